package app.model;

import g.f.b_2;
import java.util.LinkedHashMap;

public class PrivacySettings extends  BaseResponse{

    public b_2<Integer,String> PRIVACYOPTION;
    /**
     * Keyed by Integer, so a string key never matches; use get(1).
     */
    public LinkedHashMap<Integer,String> DONTCALL;
    public int OPTIONSELECTED;
}
