/*
 * Holds sender and receiver ids, an int READSTATUS and a MSGDELIVERD string.
 */
package app.model;

public class MessageStatus extends BaseResponse{

    public String SENDERID;
    public String RECEIVERID;
    public int READSTATUS;
    public String MSGDELIVERD;
}
