/*
 * Adds a single error message string, ERRMSG, to BaseResponse.
 */
package app.model;

public class ErrorResponse2 extends BaseResponse {
    public String ERRMSG;
}
