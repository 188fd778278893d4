package app.model;

import java.util.ArrayList;

/**
 * The conversation with one member (request 1156): its records, their count and the message
 * status flags.
 */
public class CommunicationHistoryResponse extends BaseResponse {
    public ArrayList<CommunicationThread> RECORDLIST;
    public int TOTALREC;
    public int MESSAGECOMSTATUS;
    public int MESSAGECOMREPLIEDSTATUS;

    /** One communication of the conversation; the same record the mailbox lists carry. */
    public static class CommunicationThread extends SearchResults.CommunicationRecord {
    }
}
