/*
 * Groups counts into activity, match-type and other sections. Every count is a String that callers
 * must parse before any arithmetic, and a section never set stays null.
 */
package app.model;

public class MatchSummary extends BaseResponse {
	public static class ActivityCounts {
		public String PROFILEVIEWS;
		public String PM;
		public String REQUESTS;
		public String PMW;
		public String EI;
		public String CHATS;
		public String SHORTLISTS;
		public String PHONENOVIEWS;
		public String PR;
	}

	public static class MatchTypeCounts {
		public String NEWMATCHES;
		public String BASEDONACTIVITY;
		public String DAILYRECOMMENDATIONS;
	}

	public static class OtherCounts {
		public String PREMIUM;
	}

	public ActivityCounts MEMBERACTIVITY;
	public MatchTypeCounts MATCHES;
	public OtherCounts OTHERS;
}
