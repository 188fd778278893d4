/*
 * Summarises one profile as a flat set of public fields: identity, location, occupation, religion,
 * communication and photo details, mostly strings with some ints. Horoscope data is nested in
 * HoroscopeDetail. SearchResponse and ShortlistResponse hold lists of these.
 */
package app.model;

public class ProfileSummary extends BaseResponse {

	public String NAME;
	public String MATRIID;
	public String PROFILESHORTLISTED;
	public String CARDIMAGENAME;
	public String ONLINESTATUS;
	public String ALREADYVIEWED;
	public String VIEWEDONDATE;
	public String IGNORED;
	public String BLOCKED;
	public String PHOTOIMAGE;
	public String DATE;

	public String DATELABEL;
	public String EMPLOYEDIN;
	public String CITY;
	public String BasicDetails;
	public String OCCUPATION;
	public String EDUCATION;
	public String MATCHOFTHEDAY;
	public String CASTE;
	public String HEIGHT;
	/**
	 * LASTCOMMUNICATION is an int here but a String in ProfileStatusInfo.
	 */
	public int LASTCOMMUNICATION;
	public String PHONEHIDDEN;
	public String PROFILECREATEDFOR;
	public String HIGHLIGHTTYPE;
	public int INSTANTALERT;
	public int EIPMDET;
	public int PROFILEHIGHLIGHTTYPE;
	public int RANDOMDISCOVERID;
	public String SUBCASTE;
	public int NRITAG;
	public String THUMBNAME;
	public String AGE;
    public String ENCMOBNO;
	public String LASTLOGIN;
    public String COUNTRYCODE;
	public int PROFILESTATUS;
	public String LASTCOMMUNICATIONID;
	public String MUTUAL;
	public String LASTCOMMUNICATIONDATE;
	public String GENDER;
	public String COMM_MSG;
	public String ANNUALINCOME;
    public String COUNTRY;
    public String STAR;
    public String STATE;
    public String PHONEVERIFIED;
    public String PHOTOPROTECTED;
    public String PHOTOAVAILABLE;
    public String IDEALMATCH;
	public String RELIGION;
    /**
     * The only boolean field; it starts false until something sets it.
     */
    public boolean memberstatus = false;
    public int PHOTOREQUESTSENT;
    public int SEARCHRESTYPE;
	public HoroscopeDetail HORODET;
	public int ACTIONSEND;

    /**
     * HOROTYPE is an int, while the availability and protection flags are strings.
     */
    static public class HoroscopeDetail{
    	public int HOROTYPE; 
        public String HOROSCOPEAVAILABLE;
        public String HOROPROTECTED;
    }
}
