/*
 * Holds one CommunicationRecord under RECORDLIST plus status ints and message, id and name strings
 * alongside it. The record carries its own action objects and texts.
 */
package app.model;

import app.action.Action;
import app.action.SecondaryAction;

public class CommunicationListResponse extends BaseResponse {

    public Action LASTCOMMUNICATION;
    public int MEMBERSTATUS;
    public String EXPINTID;
    public String MESSAGE;
    public String ERRORMSG;
    public String MATRIID;
    public String NAME;
    public String OUTPUTMESSAGE;
    public int UNBLOCK;
    public CommunicationRecord RECORDLIST;

    public static class CommunicationRecord {

        public String COMDATE;
        public String PHONENO;
        public String COMACTIONHEADING;
        public String COMACTIONCONTENT;
        public String COMACTIONTAG;
        /**
         * COMACTIONTYPE and COMSTATUS are ints and read 0 when unset, while PENDINGCOUNT is kept
         * as a String.
         */
        public int COMACTIONTYPE;
        public Action PRIMARYACTION;
        public SecondaryAction SECONDARYACTION;
        public CommunicationActions COMMUNICATIONACTION;
        public String COMID;
        public String COMINFOID;
        public int COMSTATUS;
        public String PENDINGCOUNT;
    }

    /**
     * Types its two fields with ProfileResponse's label classes, whereas CommunicationRecord's
     * fields of the same names use the app.action types.
     */
    public static class CommunicationActions {

        public ProfileResponse.ActionLabelA PRIMARYACTION;
        public ProfileResponse.ActionLabelB SECONDARYACTION;
    }
}
