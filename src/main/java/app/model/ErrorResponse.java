/*
 * Adds two string fields, ERRMSG and ERRMESSAGE, to BaseResponse.
 */
package app.model;

public class ErrorResponse extends BaseResponse {

    public String ERRMSG;
    public String ERRMESSAGE;

}
