/*
 * Holds a member's basic profile as two public-field groups with no logic, where every value is a
 * String. CRITICALFIELDHIDDENDATA has its own NAME, MARITALSTATUS and MOTHERTONGUE beside
 * DOBUPDATED, and nothing here keeps them equal to the BASICINFO ones.
 */
package app.model;

public class BasicProfile2 extends BaseResponse {

	public static class BasicInfo {
		public String GENDER;
		public String HEIGHT;
		public String INCHFEET;
		public String WEIGHTVALUE;
		public String MARITALSTATUS;
		public String MOTHERTONGUE;
		public String COMPLEXION;
		public String BODYTYPE;
		public String NOOFCHILDREN;
		public String CHILDRENLIVINGSTATUS;
		public String EATINGHABITS;
		public String DRINKINGHABITS;
		public String SMOKINGHABITS;
		public String NAME;
		public String AGE;
		public String BYWHOM;
		public String PROMOTIONNOTIFICATION;
		/**
		 * The birth date is split across three Strings, and nothing here combines or checks them.
		 */
		public String BIRTHDAY;
		public String BIRTHMONTH;
		public String BIRTHYEAR;
		public String SPECIALCASE;
	}

	public BasicInfo BASICINFO;

	public static class CriticalFieldData {
		public String NAME;
		public String MARITALSTATUS;
		public String MOTHERTONGUE;
		public String DOBUPDATED;
	}

	public CriticalFieldData CRITICALFIELDHIDDENDATA;
}
