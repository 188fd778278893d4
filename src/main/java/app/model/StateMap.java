/*
 * Maps Integer keys to String values under STATE, kept in insertion order by LinkedHashMap.
 */
package app.model;

import java.util.LinkedHashMap;

public class StateMap extends  BaseResponse{

    public LinkedHashMap<Integer,String> STATE;
}
