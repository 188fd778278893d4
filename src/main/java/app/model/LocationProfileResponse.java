package app.model;

/**
 * The member's own location details for the location edit form (request 1029, form 4): ids as
 * strings ("" when not set), and the city's and area's names.
 */
public class LocationProfileResponse extends BaseResponse {
    public LocationInfo LOCATIONINFO;

    public static class LocationInfo {
        public String COUNTRYSELECTED;
        public String RESIDINGSTATE;
        public String RESIDINGAREA;
        public String RESIDINGCITYID;
        public String RESIDINGCITYVALUE;
        public String RESIDINGCITY;
        public String CITIZENSHIP;
        public String RESIDENTSTATUS;
    }
}
