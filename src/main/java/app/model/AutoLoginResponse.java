/*
 * Carries an auto-login reply on top of BaseResponse: a list of photo strings, several int counts
 * and status, and String fields.
 */
package app.model;

import java.util.ArrayList;

/**
 * Auto login response model.
 */
public class AutoLoginResponse extends BaseResponse {
    public String AUTOLOGINURL;
    public String CBSMATRIID;
    public String CONTENT;
    public int MATCHCOUNT;
    public String MODULE;
    public ArrayList<String> PHOTOS;
    public int POPSHOWNCOUNT;
    public int PROFILESTATUS;
}
