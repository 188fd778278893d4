/*
 * Holds a single string field, IPCOUNTRYCODE, which is null until assigned.
 */
package app.model;

public class IpCountryResponse extends BaseResponse {
    public String IPCOUNTRYCODE;
}
