/*
 * Lists communication records, each with its profile, status, type, date and an optional third
 * action label, plus a total count.
 */
package app.model;

import java.util.ArrayList;

public class RecordListResponse extends BaseResponse {
    public String OUTPUTMESSAGE;
    public ArrayList<CommunicationRecord> RECORDLIST;
    /**
     * TOTALREC is stored separately; nothing here ties it to the size of RECORDLIST.
     */
    public int TOTALREC;

    public static class ActionLabel {
        public String ID;
        public String LABEL;
    }

    public static class CommunicationActions {
        public ActionLabel THIRDACTION;
    }

    public static class CommunicationRecord {
        public String COMACTIONHEADING;
        public String COMACTIONTAG;
        public String COMDATE;
        public String COMID;
        public String COMINFOID;
        public String COMMATRIID;
        public CommunicationActions COMMUNICATIONACTION;
        public String COMSTATUS;
        public String COMTYPE;
        public String DISPLAYSTATUS;
        public BasicProfile PROFILE;

        /**
         * isOpened defaults to false and changes only when code sets it.
         */
        public boolean isOpened = false;
    }
}
