/*
 * Holds promo strings, totals and a list of CommunicationRecord entries. Each entry links a
 * ProfileSummary to communication details and a CommunicationAction. That action groups a primary
 * and a third ActionButton with a list of ActionItem secondary choices, and each of these carries
 * an int ID and a LABEL.
 */
package app.model;

import java.util.ArrayList;

public class SearchResults extends BaseResponse{

    public String PROMOBANNER1;
    public String PROMOCONTENT1;
    public String PROMOBANNER2;
    public String PROMOCONTENT2;
    /**
     * Typed Object, so any value can land here and readers must check its type before casting.
     */
    public Object COUNTDET;
    public int TOTALREC;
    public String MATRIID;
    public String OUTPUTMESSAGE;
    public String NAME;
    public String ERRMSG;

    /**
     * Null until assigned rather than an empty list, so iteration needs a null check.
     */
    public ArrayList<CommunicationRecord> RECORDLIST;



    public static class CommunicationRecord{


            /**
             * COMID and COMINFOID are strings, while the status and action counters below are ints
             * that read 0 when unset.
             */
            public String COMID;
            public String COMINFOID;
            public String COMTYPE;
            public String COMDATE;
            public int COMSTATUS;
            public int COMM_MSG;
            public int COMTOTALACTION;
            public int COMACTIONTYPE;
            public String COMACTIONTAG;
            public String COMACTIONHEADING;
            public String COMACTIONCONTENT;

            public int MATCHSCORE;
            public String SHOWBUBBLE;
            public  String PROFILESHORTLISTED;
            public int LASTCOMMUNICATION;
            public CommunicationAction COMMUNICATIONACTION;
            public int PENDINGCOUNT;

            /**
             * Null until assigned, so code that shows the profile checks it first.
             */
            public ProfileSummary PROFILE;
            public int RANDOMDISCOVERID;
            public int SKIPPRIVPWDSENT;
            /**
             * The same flag is read and written both directly and through the accessor pair below,
             * and it starts false.
             */
            public boolean isSelected;

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }

    public static  class CommunicationAction{
         public String ACTIONHEADING;
         public ActionButton PRIMARYACTION;
         public ArrayList<ActionItem> SECONDARYACTION;
         public ActionButton THIRDACTION;

    }

    /**
     * ActionItem and ActionButton have identical fields but are distinct types, so one cannot be
     * assigned to the other.
     */
    public static  class ActionItem{
          public int ID;
          public String LABEL;

    }

    public static  class ActionButton{
           public int ID;
           public String LABEL;
    }

    /**
     * Every field here except PROFILESTATUS, which is an int, is a string, including AGE,
     * LASTLOGIN and HOROSCOPEAVAILABLE.
     */
    public static class ProfileSummary {

        public String NAME;
        public String MATRIID;
        public String HIGHLIGHTTYPE;
        public String IGNORED;
        public String THUMBNAME;
        public String BasicDetails;
        public String OCCUPATION;
        public String PHOTOIMAGE;
        public String AGE;
        public int PROFILESTATUS;
        public String COUNTRY;
        public String EDUCATION;
        public String GENDER;
        public String HEIGHT;
        public String NRITAG;
        public String CITY;
        public String STATE;


        public String BLOCKED;
        public String HOROSCOPEAVAILABLE;
        public String HOROPROTECTED;
        public String LASTLOGIN;
        public String PHOTOAVAILABLE;
        public String PHOTOCOUNT;
        public String PHOTOPROTECTED;
        public String HOROTYPE;
        public String PHONEVERIFIED;

        /**
         * RELIGION, CASTE and SUBCASTE start as empty strings rather than null, so string calls on
         * them do not throw for null unless they are later set to null.
         */
        public String RELIGION = "";

        public String CASTE = "";

        public String SUBCASTE = "";

        public String ONLINESTATUS;

    }
}
