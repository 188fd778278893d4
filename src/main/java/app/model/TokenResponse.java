package app.model;

/**
 * Token Id response model.
 */
public class TokenResponse extends BaseResponse {
    /**
     * All three fields are Strings and stay null unless set.
     */
    public String MATRIID;
    public String MESSAGE;
    public String TOKENID;
}
