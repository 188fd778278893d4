/*
 * Holds one message's text, sender and receiver ids, read status, time string and two further int
 * fields.
 */
package app.model;

public class MessageDetails extends BaseResponse{

    public String MESSAGE;
    public String SENDERID;
    public String RECEIVERID;
    public int READSTATUS;
    public String MILLISEC;
    public int RANDOMNO;
    public int JSONTYPE;
}
