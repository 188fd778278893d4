/*
 * Lists countries, each with a name and a list of tagged phone numbers.
 */
package app.model;

import java.util.ArrayList;

/**
 * Country phone response model.
 */
public class CountryPhoneResponse extends BaseResponse {
    public ArrayList<CountryPhoneList> COUNTRYLIST;

    public static class CountryPhoneList {
        public String NAME;
        public ArrayList<PhoneEntry> PHONELIST;

        /**
         * ContactUs_combine starts as an empty string rather than null, so appending to it needs
         * no null check.
         */
        public String ContactUs_combine = "";
    }

    public static class PhoneEntry {
        public String PHONE;
        public String TAG;
    }
}
