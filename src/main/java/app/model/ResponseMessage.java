/*
 * Adds a RESMESSAGE string to GenericResponse rather than to BaseResponse like the neighbouring
 * types.
 */
package app.model;

public class ResponseMessage extends GenericResponse {

    public String RESMESSAGE;

}
