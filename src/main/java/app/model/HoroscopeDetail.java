/*
 * Pairs a member NAME with one horoscope link and its int type.
 */
package app.model;

public class HoroscopeDetail extends BaseResponse {

	public static class HoroscopeLink {
		public String HOROURL;
		public int HOROTYPE;
	}

	public HoroscopeLink HORODET;
	public String NAME;
}
