/*
 * Holds an ArrayMap of options that does not keep insertion order, a LinkedHashMap that does, and
 * an OPTIONSELECTED int that reads 0 when unset.
 */
package app.model;

import androidx.collection.ArrayMap;
import java.util.LinkedHashMap;

public class PrivacySettings extends  BaseResponse{

    public ArrayMap<Integer,String> PRIVACYOPTION;
    public LinkedHashMap<Integer,String> DONTCALL;
    public int OPTIONSELECTED;
}
