/*
 * Holds partner preferences as one block of String fields, ages and heights included, which
 * callers must parse. Ranges come as start and end pairs such as STAGE and ENDAGE. Most settings
 * also have a SYS-prefixed twin, but GENDER, STHEIGHT, ENDHEIGHT, STARID, MANGLIKLABEL,
 * MATCHMARITALSTATUS, DRINKINGHABITSPREF, SMOKINGHABITSPREF and PARTNERPREFSET do not.
 */
package app.model;

public class PartnerPreferences extends BaseResponse {

	public static class PartnerPrefDetails {
		public String STAGE;
		public String GENDER;
		public String ENDAGE;
		public String STHEIGHT;
		public String ENDHEIGHT;
		public String PPSTARTINCHFEET;
		public String PPENDINCHFEET;
		public String PHYSICALSTATUS;
		public String STARID;
		public String MANGLIK;
		public String MANGLIKLABEL;
		/**
		 * Gothra and subcaste choices each come as an id or match field plus a separate values
		 * field, both Strings, and nothing here splits or matches them.
		 */
		public String PPGOTHRAID;
		public String PPGOTHRAVALUES;
		public String MATCHMARITALSTATUS;
		public String HAVINGCHILDREN;
		public String EATINGHABITSPREF;
		public String DRINKINGHABITSPREF;
		public String SMOKINGHABITSPREF;
		public String MATCHRELIGION;
		public String MATCHCASTE;
		public String MATCHSUBCASTE;
		public String MATCHSUBCASTEVALUES;
		public String PPMOTHERTONGUE;
		public String PARTNERPREFSET;
		public String SYSSTAGE;
		public String SYSENDAGE;
		public String SYSPPSTARTINCHFEET;
		public String SYSPPENDINCHFEET;
		public String SYSPHYSICALSTATUS;
		public String SYSPPGOTHRAID;
		public String SYSPPGOTHRAVALUES;
		public String SYSHAVINGCHILDREN;
		public String SYSEATINGHABITSPREF;
		public String SYSMATCHRELIGION;
		public String SYSMATCHCASTE;
		public String SYSMATCHSUBCASTE;
		public String SYSMATCHSUBCASTEVALUES;
		public String SYSPPMOTHERTONGUE;
		public String SYSMANGLIK;
	}

	public PartnerPrefDetails PARTNERPREFBASICINFO;

}
