/*
 * Extends BaseResponse with a single String phone number.
 */
package app.model;

public class PhoneNumber extends BaseResponse {
	public String PHONENO;
}
