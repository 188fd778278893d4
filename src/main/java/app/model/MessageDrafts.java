/*
 * Holds message drafts in two lists, DEFAULTDRAFT and VIEWDRAFT; each Draft carries its id, name,
 * content and time as strings.
 */
package app.model;

import java.util.ArrayList;

public class MessageDrafts extends BaseResponse {
	public String ERRORMSG;
	public String DEFAULTMSG;
	/**
	 * DRAFTCOUNT is kept as a string, not a number.
	 */
	public String DRAFTCOUNT;

	public ArrayList<Draft> DEFAULTDRAFT;
	public ArrayList<Draft> VIEWDRAFT;
	
	static public class Draft{
		public String DRAFTID;
		public String DRAFTNAME;
		public String DRAFTCONTENT;
		public String DRAFTEDTIME;
	}
}
