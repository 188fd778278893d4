/*
 * Carries a member's basic profile details as public string fields, plus PHOTOS, a list of
 * strings.
 */
package app.model;

import java.util.ArrayList;

public class BasicProfile extends BaseResponse{
	
	public String NAME;
	public String PROFILEIMAGE;
	public String FIRSTNAME;
	public String LASTNAME;
	public String EMAIL;
	public String GENDER;
	public String BIRTHDAY;
	public String LOCATION;
	public String HOMETOWN;
	
	public ArrayList<String> PHOTOS;
	
}
