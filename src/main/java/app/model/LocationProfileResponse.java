package app.model;

/**
 * The member's own location details for the location edit form (request 1029, form 4).
 */
public class LocationProfileResponse extends BaseResponse {
}
