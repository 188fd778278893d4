/*
 * Holds an int member status and a message string.
 */
package app.model;

public class MemberStatusResponse extends BaseResponse {
    public int MEMBERSTATUS;
    public String MESSAGE;
}
