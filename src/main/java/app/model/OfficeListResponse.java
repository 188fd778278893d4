/*
 * Holds office listings: an OfficeList wrapping OfficeDetails entries, each with address,
 * coordinates and tagged phone numbers, plus state and city keys and an ordered state list.
 */
package app.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Office list response model.
 */
public class OfficeListResponse extends BaseResponse {
    public String CITYKEY;
    public OfficeList OFFICEDET;
    public String STATEKEY;
    public LinkedHashMap<String, String> STATELIST;

    public static class OfficeList {
        public ArrayList<OfficeDetails> OFFICEID;
    }

    public static class OfficeDetails {
        public String ADDRESS;
        public String CITY;
        public String CONTACTEMAIL;
        public ArrayList<OfficePhone> CONTACTNO;
        public String COUNTRY;
        /**
         * LATITUDE and LONGITUDE are Strings, so any map or distance use needs parsing first.
         */
        public String LATITUDE;
        public String LOCALITY;
        public String LONGITUDE;
        public String OFFICETIMING;
        public String STATE;

        /**
         * ContactUs_combine starts as an empty string, not null, so it can be appended to
         * directly.
         */
        public String ContactUs_combine = "";
    }

    public static class OfficePhone {
        public String PHONE;
        public String TAG;
    }
}
