/*
 * Holds two message strings, SUCCESSIDS as one string, and an int PENDINGCOUNT that reads 0 when
 * unset.
 */
package app.model;

public class BulkActionResponse extends BaseResponse {
    public String RESPONSEMSG;
    public String MESSAGE;
    public String SUCCESSIDS;
    public int PENDINGCOUNT ;
}
