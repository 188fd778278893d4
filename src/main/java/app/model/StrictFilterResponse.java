/*
 * Holds STRICTFILTERPARAMS as a single string alongside a MESSAGE string.
 */
package app.model;

public class StrictFilterResponse extends BaseResponse {

    public String STRICTFILTERPARAMS;
    public String MESSAGE;

}
