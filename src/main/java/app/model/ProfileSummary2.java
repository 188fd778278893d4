/*
 * A flat summary of one profile. AGE and PROFILESTATUS are ints that read 0 when unset, while
 * every other value, HEIGHT included, is a String.
 */
package app.model;

public class ProfileSummary2 extends BaseResponse {
	public String SUCCESSCONTENT;
	public String ONLINESTATUS;
	public String PHONENO;
	public String COUNTRY;
	public int PROFILESTATUS;
	public String THUMBNAME;
	public String HEIGHT;
	public String STATE;
	public int AGE;
	public String CASTE;
	public String EDUCATION;
	public String NAME;
	public String MATRIID;
	public String LASTLOGIN;
	public String OCCUPATION;
	public String CITY;
	public String RELIGION;
	public String STAR;
	public String SUBCASTE;
	public String PHONEVERIFIED;
	public String PHOTOPROTECTED;
	public String PHOTOAVAILABLE;
}
