/*
 * Wraps one FamilyInfo object in FAMILYINFO, which keeps every family detail, such as parents'
 * occupations, sibling fields and ancestral origin, as a string.
 */
package app.model;

public class FamilyDetails extends BaseResponse{
	
	public FamilyInfo FAMILYINFO;
	
	static public class FamilyInfo{
		public String FATHEROCCUPATION; 
		public String MOTHEROCCUPATION;
		public String BROTHERS;
		public String SISTERS;
		public String BROTHERSMARRIED;
		public String SISTERSMARRIED;
		public String FAMILYSTATUS;
		public String FAMILYTYPE;
		public String FAMILYVALUE;
		public String ANCESTRALORIGIN;
		public String ANCESTRALSTATE;
		public String NEWDROPSTATUS;
		
	}

}
