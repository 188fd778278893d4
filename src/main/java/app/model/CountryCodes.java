/*
 * Holds country code tables as insertion-ordered maps. COUNTRYCODE and COUNTRYCODETM are flat
 * string maps, while the REG variants nest a further map under each key.
 */
package app.model;

import java.util.LinkedHashMap;

public class CountryCodes extends BaseResponse {

    public LinkedHashMap<String, String> COUNTRYCODE;
    public LinkedHashMap<String, LinkedHashMap<String, String>> COUNTRYCODEREG;
    public LinkedHashMap<String, String> COUNTRYCODETM;
    public LinkedHashMap<String, LinkedHashMap<String, String>> COUNTRYCODEREGTM;

}
