/*
 * Holds the reply to a communication action: status and message texts, int counts, and one nested
 * record whose action pair reuses ProfileResponse's label types. CommunicationRecordItem and
 * CommunicationActionPair only hold fields and have no logic.
 */
package app.model;

import androidx.collection.ArrayMap;

/**
 * Communication response model.
 */
public class CommunicationResponse extends BaseResponse {
    /**
     * DECREASON uses the androidx ArrayMap, a memory-compact map, keyed by boxed Integer values.
     */
    public ArrayMap<Integer, String> DECREASON;
    public String ERRORMESSAGE;
    public ProfileResponse.ActionLabelA LASTCOMMUNICATION;
    public String MATRIID;
    public int MEMBERSTATUS;
    public String MESSAGE;
    public String NAME;
    public String OUTPUTMESSAGE;
    public String PENDINGCOUNT;
    public String PHONENO;
    /**
     * RECORDLIST holds a single CommunicationRecordItem, not a list.
     */
    public CommunicationRecordItem RECORDLIST;
    public int REMSMSCOUNT;
    public String RESPONSEMSG;
    public int SMSCOUNT;
    public int TOTALREQUESTSENT;

    public static class CommunicationRecordItem {
        public String COMACTIONCONTENT;
        public String COMACTIONHEADING;
        public String COMACTIONTAG;
        public int COMACTIONTYPE;
        public String COMDATE;
        public String COMID;
        public String COMINFOID;
        public CommunicationActionPair COMMUNICATIONACTION;
        public String PENDINGCOUNT;
        public String PHONENO;
    }

    public static class CommunicationActionPair {
        public ProfileResponse.ActionLabelA PRIMARYACTION;
        public ProfileResponse.ActionLabelB SECONDARYACTION;
    }
}
