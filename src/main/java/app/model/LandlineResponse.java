/*
 * Adds one string field, MOBILELANDLINENO, to BaseResponse.
 */
package app.model;

public class LandlineResponse extends BaseResponse {

    public String MOBILELANDLINENO;

}
