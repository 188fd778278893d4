/*
 * Holds a list of DiscoverSection entries. Each section carries TITLE, LABEL, two int counts and
 * its own PROFILEDET list of DiscoverProfile records made of strings.
 */
package app.model;

import java.util.ArrayList;

public class DiscoverListResponse extends BaseResponse {

    public ArrayList<DiscoverSection> DISCOVERLISTALL;


    public static class DiscoverSection {

        public ArrayList<DiscoverProfile> PROFILEDET;
        public String TITLE;
        public int NEWCOUNT;
        public int TOTALS;
        public String LABEL;

        /**
         * NAME and THUMBNAME start as empty strings, so they are non-null unless set to null. The
         * section's other fields start as null or 0.
         */
        public String NAME = "";
        public String THUMBNAME = "";

    }

    public static class DiscoverProfile {

        public String MATRIID;
        public String THUMBNAME;
        public String COUNTRY;
        public String AGE;
        public String CITY;
        public String NAME;
        public String PHOTOAVAILABLE;


    }
}
