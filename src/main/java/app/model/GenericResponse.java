/*
 * Gathers message, error, status and count fields in one class; fields a reply leaves unset stay
 * null, or 0 for the ints.
 */
package app.model;

public class GenericResponse extends BaseResponse {
    public String CONTENT;
    public String ERRMESSAGE;
    public String ERRMSG;
    public String INVITEINFO;
    public int MEMBERSTATUS;
    public String MESSAGE;
    public String MSG;
    public String OUTPUTMESSAGE;
    public String PRIVILEGEINFO;
    public String SUCCESS;
    public String SUCCESSCONTENT;
    public int TOTALREQUESTSENT;
    public String VIEWED;
}
