/*
 * Adds three string fields, NAME, PHONENO and GENDER, to BaseResponse.
 */
package app.model;

public class PersonSummary extends BaseResponse {

    public String NAME;
    public String PHONENO;
    public String GENDER;
}
