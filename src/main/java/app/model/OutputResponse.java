/*
 * Adds one string field, OUTPUTMESSAGE, to BaseResponse.
 */
package app.model;

public class OutputResponse extends BaseResponse {

    public String OUTPUTMESSAGE;

}
