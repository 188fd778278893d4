/*
 * Holds search hits as name and id pairs, with TOTALNOOFREC as a separate String count.
 */
package app.model;

import java.util.ArrayList;

public class SearchResponse2 extends BaseResponse {

	public static class SearchResultItem {
		public String NAME;
		public String DOCID;
	}

	public String MSG;
	public String TOTALNOOFREC;
	public ArrayList<SearchResultItem> SEARCHRESULT;
}
