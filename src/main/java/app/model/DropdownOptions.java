/*
 * Holds dropdown option tables as insertion-ordered maps. EDUCATION and OCCUPATION nest a map
 * under each key, while the others are flat string maps.
 */
package app.model;

import java.util.LinkedHashMap;

public class DropdownOptions extends BaseResponse {

    public LinkedHashMap<String, LinkedHashMap<String, String>> EDUCATION;
    public LinkedHashMap<String, LinkedHashMap<String, String>> OCCUPATION;
    public LinkedHashMap<String, String> COMMONSTAR;
    public LinkedHashMap<String, String> RESIDINGCITY;
    public LinkedHashMap<String, String> RESIDINGDISTCITY;
    public LinkedHashMap<String, String> GOTHRA;
    public LinkedHashMap<String, String> SUBCASTE;
    /**
     * separator starts as "&" at construction; every map starts as null.
     */
    public String separator = "&";
}
