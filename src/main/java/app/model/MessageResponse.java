/*
 * Adds three string fields, ERRORCONTENT, SUCCESSCONTENT and MESSAGE, to BaseResponse.
 */
package app.model;

public class MessageResponse extends BaseResponse {

    public String ERRORCONTENT;
    public String SUCCESSCONTENT;
    public String MESSAGE;

}
