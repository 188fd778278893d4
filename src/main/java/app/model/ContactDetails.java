/*
 * Carries a member's contact data: the id, the email and a PhoneDetail block, plus one
 * CommunicationRecord whose actions reuse the label types declared in ProfileResponse. It has only
 * public fields and no logic.
 */
package app.model;

public class ContactDetails extends BaseResponse {

	public static class PhoneDetail {
		public String MOBILENO;
		public String CONTACTPERSON;
		public String PHONENO;
		public String RELATIONSHIP;
		public String TIMETOCALL;
		public String COUNTRYCODE;
		public String ALTERNATEMOBILENO;
		public String DESCRIPTION;
		public String AREACODE;
		public String RELATIONSHIPID;
		public String ALTERNATECOUNTRYCODE;
	}

	public String MATRIID;
	/**
	 * Int flags default to 0 when never set, so an unset value reads the same as a zero.
	 */
	public int MEMBERSTATUS;
	public String EMAILID;
	public PhoneDetail PHONEDET;
	public int REDEEMFLAG;
	public CommunicationRecord RECORDLIST;

	public static class CommunicationActions {
		public ProfileResponse.ActionLabelA PRIMARYACTION;
		public ProfileResponse.ActionLabelB SECONDARYACTION;
	}

	public static class CommunicationRecord {
		public String COMACTIONTAG;
		public String PENDINGCOUNT;
		public String COMACTIONHEADING;
		public String COMID;
		public CommunicationActions COMMUNICATIONACTION;
		public String COMDATE;
		public int COMACTIONTYPE;
	}


}
