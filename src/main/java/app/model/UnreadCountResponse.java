/*
 * Holds a MATRIID string with two int unread counts and a JSONTYPE int.
 */
package app.model;

public class UnreadCountResponse extends BaseResponse {


    public String MATRIID;
    public int NOTIFICATIONUNREADCOUNT;
    public int TOTALUNREADCOUNT;
    public int JSONTYPE;
}
