/*
 * Holds two string-to-string maps, ANCESTRIALORGIN and ANCESTRIALORGINTM, and their LinkedHashMap
 * type keeps insertion order.
 */
package app.model;

import java.util.LinkedHashMap;

public class AncestralOriginMap extends  BaseResponse{

    public LinkedHashMap<String,String> ANCESTRIALORGIN;
    public LinkedHashMap<String,String> ANCESTRIALORGINTM;
}
