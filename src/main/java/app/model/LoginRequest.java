/*
 * Holds USERID and PASSWORD strings and shares the BaseResponse parent of the response types.
 */
package app.model;

public class LoginRequest extends BaseResponse{
    public String USERID;
    public String PASSWORD;
}
