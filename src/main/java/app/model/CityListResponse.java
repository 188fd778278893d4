/*
 * Holds residing-city pairs in a LinkedHashMap, which keeps insertion order.
 */
package app.model;

import java.util.LinkedHashMap;

public class CityListResponse extends BaseResponse {
    public LinkedHashMap<String, String> RESIDINGCITY;
}
