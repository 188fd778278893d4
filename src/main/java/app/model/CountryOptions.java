/*
 * Holds two insertion-ordered string maps, COUNTRY and COUNTRYTM, on top of BaseResponse.
 */
package app.model;

import java.util.LinkedHashMap;

public class CountryOptions extends BaseResponse {

    public LinkedHashMap<String, String> COUNTRY;
    public LinkedHashMap<String, String> COUNTRYTM;

}
