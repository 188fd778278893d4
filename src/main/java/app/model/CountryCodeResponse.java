/*
 * Holds two int values and a REGID string from a country-code reply.
 */
package app.model;

public class  CountryCodeResponse extends BaseResponse {
    public int COUNTRYCODE;
    public int FRUADPHONE;
    public String REGID;
}
