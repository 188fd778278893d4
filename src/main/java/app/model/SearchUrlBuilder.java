/*
 * Turns a saved SearchCriteria into a query string and loads the same criteria into the static
 * fields of SearchFilters. SavedConstructPPUrl builds the string alone. savevalueforrefine
 * overwrites shared SearchFilters state, calling getArrayList and getCityArrayList to turn
 * '~'-separated id text into Integer lists. genHabitsUrl reads SearchFilters.drinkingIds, so its
 * result depends on what earlier code stored there. Only genHabitsUrl is an instance method, and
 * it uses no instance state.
 */
package app.model;

import app.model.SavedSearchResponse.SearchCriteria;
import app.state.SearchFilters;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public class SearchUrlBuilder extends BaseResponse {

	/**
	 * Builds parameters in a fixed order, each as &KEY=value, starting directly with
	 * MOTHERTONGUERIGHT= with no leading '?' or '&'. EDUCATIONID is trimmed, so it must be
	 * non-null.
	 */
	public static String SavedConstructPPUrl(SearchCriteria criteria) {

		String savedSearchUrl = "";

		savedSearchUrl = "MOTHERTONGUERIGHT=" + criteria.MOTHERTONGUE
				+ "&GENDER=" + criteria.GENDER
				+ "&MARITALSTATUS=" + criteria.MARITALSTATUS
				+ "&STAGE=" + criteria.STAGE
				+ "&ENDAGE=" + criteria.ENDAGE
				+ "&STHEIGHT=" + criteria.STHEIGHT
				+ "&ENDHEIGHT=" + criteria.ENDHEIGHT
				+ "&RELIGION=" + criteria.RELIGION
				+ "&CASTERIGHT1=" + criteria.CASTE
				+ "&EDUCATIONRIGHT1=" + criteria.EDUCATION
				+ "&EDUCATIONID=" + criteria.EDUCATIONID.trim()
				+ "&COUNTRYRIGHT1=" + criteria.COUNTRY
				+ "&BLOCKFLAG=1";

		// Each flag is added only when it equals exactly "Y" (PREMIUM exactly "1"); null or any
		// other value leaves the parameter out. CONTACTOPT, SHORTLISTOPT, VIEWOPT and IGNOREOPT
		// send =1 under another key, e.g. CONTACTOPT "Y" gives &CONTACTED=1.
		if (criteria.PHOTOOPT != null && criteria.PHOTOOPT.equals("Y"))
			savedSearchUrl = savedSearchUrl + "&PHOTO_OPT=Y";

		if (criteria.HOROSCOPEOPT != null && criteria.HOROSCOPEOPT.equals("Y"))
			savedSearchUrl = savedSearchUrl + "&HOROSCOPE_OPT=Y";

		if (criteria.PREMIUM != null && criteria.PREMIUM.equals("1"))
			savedSearchUrl = savedSearchUrl + "&PREMIUM=1";

		if (criteria.CONTACTOPT != null && criteria.CONTACTOPT.equals("Y"))
			savedSearchUrl = savedSearchUrl + "&CONTACTED=1";

		if (criteria.SHORTLISTOPT != null && criteria.SHORTLISTOPT.equals("Y"))
			savedSearchUrl = savedSearchUrl + "&SHORTLISTED=1";

		if (criteria.VIEWOPT != null && criteria.VIEWOPT.equals("Y"))
			savedSearchUrl = savedSearchUrl + "&VIEWED=1";

		if (criteria.IGNOREOPT != null && criteria.IGNOREOPT.equals("Y"))
			savedSearchUrl = savedSearchUrl + "&IGNORED=1";

		// GOTHRA is added whenever it is non-null, even when it is empty.
		if (criteria.GOTHRA != null)
			savedSearchUrl = savedSearchUrl + "&GOTHRA=" + criteria.GOTHRA;

		// Keeps only the id after '#' in each entry, so "a#12~b#34" becomes RESIDINGCITY=12~34;
		// null or empty gives RESIDINGCITY=0.
		if (criteria.RESIDINGDISTRICT != null
				&& !criteria.RESIDINGDISTRICT.equals("")) {
			StringBuilder builder = new StringBuilder();
			// Entries are separated by '~'; each one carries its id after '#'
			String[] SplitCity = criteria.RESIDINGDISTRICT.split("~");
			int[] intSplitCity = new int[SplitCity.length];
			int InitArray = 0;
			int i = 0;
			for (String s : SplitCity) {
				// Each entry must contain '#' followed by an integer; otherwise
				// ArrayIndexOutOfBoundsException or NumberFormatException propagates, since this
				// method catches nothing.
				intSplitCity[InitArray++] = Integer.parseInt(s.split("#")[1]);
			}

			// Joins the ids back with '~' and leaves no trailing separator.
			for (i = 0; i < intSplitCity.length; i++) {
				builder.append(intSplitCity[i]);
				if (i < intSplitCity.length - 1) {
					builder.append("~");
				}
			}

			savedSearchUrl = savedSearchUrl + "&RESIDINGCITY=" + builder;
		} else
			savedSearchUrl = savedSearchUrl + "&RESIDINGCITY=0";

		// RESIDINGSTATE is RESIDINGINDIA and RESIDINGUSA joined, with '~' between them only when
		// both are non-empty: "3" and "7" give RESIDINGSTATE=3~7, while an empty India part and
		// "7" give RESIDINGSTATE=7.
		savedSearchUrl = savedSearchUrl + "&RESIDINGSTATE="
				+ criteria.RESIDINGINDIA;

		if (criteria.RESIDINGINDIA != null
				&& !criteria.RESIDINGINDIA.equals("")) {

			if (criteria.RESIDINGUSA != null
					&& !criteria.RESIDINGUSA.equals("")) {
				savedSearchUrl = savedSearchUrl + "~";
			}
		}

		// RESIDINGUSA is appended before the next '&', so it ends up inside the RESIDINGSTATE
		// value.
		savedSearchUrl = savedSearchUrl + criteria.RESIDINGUSA
				+ "&SUBCASTERIGHT=" + criteria.SUBCASTEID
				+ "&GOTHRARIGHT=" + criteria.GOTHRAID
				+ "&OCCUPATIONCATEGORY="
				+ criteria.OCCUPATIONSELECTED + "&STARRIGHT="
				+ criteria.STAR + "&PROFCRETEBY="
				+ criteria.PROFCRETEBY + "&EMPLOYIN="
				+ criteria.EMPLOYIN
				+ "&REFINESEARCH=Y&EATINGHABITS="
				+ criteria.EATINGHABITS;

		// MANGLIK is left out when it is null, empty or "0".
		if (criteria.MANGLIK != null && !criteria.MANGLIK.equals("0")
				&& !criteria.MANGLIK.equals("")) {
			savedSearchUrl = savedSearchUrl + "&MANGLIK=" + criteria.MANGLIK;
		}

		// The income range is added only as a pair, when both ends are non-null.
		if (criteria.STANNUALINCOME != null
				&& criteria.ENDANNUALINCOME != null)
			savedSearchUrl = savedSearchUrl + "&STANNUALINCOME="
					+ criteria.STANNUALINCOME
					+ "&ENDANNUALINCOME="
					+ criteria.ENDANNUALINCOME;

		if (!criteria.SUDDHAJADHAGAM.equalsIgnoreCase("")
				&& criteria.SUDDHAJADHAGAM != null) {
			savedSearchUrl = savedSearchUrl + "&SUDDHAJADHAGAM="
					+ criteria.SUDDHAJADHAGAM;

		}
		// ANCESTRALSTATE, DRINKING, SMOKING and HAVECHILDREN are added only when non-empty, and
		// each must be non-null for the test to run.
		if (!criteria.ANCESTRALSTATE.equalsIgnoreCase("")) {
			savedSearchUrl = savedSearchUrl + "&ANCESTRALSTATE="
					+ criteria.ANCESTRALSTATE;
		}

		if (!criteria.DRINKING.equalsIgnoreCase(""))
			savedSearchUrl = savedSearchUrl + "&DRINKING=" + criteria.DRINKING;

		if (!criteria.SMOKING.equalsIgnoreCase(""))
			savedSearchUrl = savedSearchUrl + "&SMOKING=" + criteria.SMOKING;
		if (!criteria.HAVECHILDREN.equalsIgnoreCase(""))
			savedSearchUrl = savedSearchUrl + "&HAVECHILDREN="
					+ criteria.HAVECHILDREN;

		return savedSearchUrl;
	}

	/**
	 * Collects the ids in SearchFilters.drinkingIds that fall in the band for eatHabit (100–103
	 * for 1, 200–203 for 2, 300–303 for 3). It returns their last two digits joined by '~', in the
	 * list's order. For ids [101, 202, 203] and eatHabit 2, the result is "2~3". Any other
	 * eatHabit, or no id in the band, leaves the builder empty.
	 */
	private String genHabitsUrl(int eatHabit) {

		StringBuilder stringBuilder = new StringBuilder();

		for (Integer integer : SearchFilters.drinkingIds) {

			if (eatHabit == 1) {
				if (integer >= 100 && integer < 104) {
					stringBuilder.append(integer % 100);
					stringBuilder.append("~");
				}
			}

			if (eatHabit == 2) {
				if (integer >= 200 && integer < 204) {
					stringBuilder.append(integer % 200);
					stringBuilder.append("~");
				}
			}

			if (eatHabit == 3) {
				if (integer >= 300 && integer < 304) {
					stringBuilder.append(integer % 300);
					stringBuilder.append("~");
				}
			}

		}

		// Drops the trailing '~'. On an empty builder, substring(0, -1) throws
		// StringIndexOutOfBoundsException, so at least one id must match.
		return stringBuilder.substring(0, stringBuilder.length() - 1);
	}

	/**
	 * Parses '~'-separated integers, e.g. "4~9" gives [4, 9]. Null or empty input gives [0], so
	 * the result is never empty.
	 */
	public static ArrayList<Integer> getArrayList(String resultIds) {

		ArrayList<Integer> resultValues = new ArrayList<Integer>();
		if (resultIds == null || resultIds.isEmpty()) {
			resultValues.add(0);
			return resultValues;
		}

		try {
			String[] resultValuesString = resultIds.split("~");
			for (String s : resultValuesString)
				resultValues.add(Integer.valueOf(s));
		} catch (Exception e) {
			resultValues.add(0);
		}

		return resultValues;
	}

	/**
	 * Works like getArrayList, but each entry is name#id and only the id is kept, so "a#12~b#34"
	 * gives [12, 34]. An entry without '#' ends parsing with 0 appended, as in getArrayList.
	 */
	public static ArrayList<Integer> getCityArrayList(String resultIds) {
		ArrayList<Integer> resultValues = new ArrayList<Integer>();
		if (resultIds == null || resultIds.isEmpty()) {
			resultValues.add(0);
			return resultValues;
		}
		try {
			String[] resultValuesString = resultIds.split("~");
			for (String s : resultValuesString) {
				String[] resultValuesCityString = s.split("#");
				resultValues.add(Integer.valueOf(resultValuesCityString[1]));
			}
		} catch (Exception e) {
			resultValues.add(0);
		}

		return resultValues;
	}

	/**
	 * Overwrites the static SearchFilters fields from one SearchCriteria, replacing whatever a
	 * previous call left there. RELIGION, STANNUALINCOME, ENDANNUALINCOME and HAVECHILDREN must
	 * hold integer text. MANGLIK, SUDDHAJADHAGAM and the option fields must be non-null. Otherwise
	 * an exception stops the copy part-way.
	 */
	public static void savevalueforrefine(SearchCriteria defaultSearchItems) {
		SearchFilters.ageFrom = defaultSearchItems.STAGE;
		SearchFilters.ageTo = defaultSearchItems.ENDAGE;

		SearchFilters.heightFrom = defaultSearchItems.STHEIGHT;
		SearchFilters.heightTo = defaultSearchItems.ENDHEIGHT;
		SearchFilters.incomeFrom = Integer
				.valueOf(defaultSearchItems.RELIGION);
		SearchFilters.maxIncome = Integer
				.valueOf(defaultSearchItems.STANNUALINCOME);
		SearchFilters.minIncome = Integer
				.valueOf(defaultSearchItems.ENDANNUALINCOME);
		// An empty MANGLIK becomes 0. The number then keys manglikMap, so "2" sets religionValue
		// to "No", and a key missing from the map, such as 5, sets it to null.
		if (!defaultSearchItems.MANGLIK.equals(""))
			SearchFilters.pageSize = Integer.valueOf(defaultSearchItems.MANGLIK);
		else
			SearchFilters.pageSize = 0;

		SearchFilters.ageLabel = defaultSearchItems.CITYVALUES;
		LinkedHashMap<Integer, String> manglikMap = new LinkedHashMap<Integer, String>();
		manglikMap.put(0, "Doesn't matter");
		manglikMap.put(1, "Yes");
		manglikMap.put(2, "No");
		manglikMap.put(99, "Not Specifed");
		SearchFilters.religionValue = manglikMap
				.get(SearchFilters.pageSize);

		// An empty SUDDHAJADHAGAM counts as 2, which sets sortOrder to "No". A value of 1 gives
		// "Yes", and any other number leaves sortOrder as an earlier call set it.
		int sudd = 0;
		if (defaultSearchItems.SUDDHAJADHAGAM.isEmpty())
			sudd = 2;
		else
			sudd = Integer.valueOf(defaultSearchItems.SUDDHAJADHAGAM);
		SearchFilters.resultCount = sudd;
		if (SearchFilters.resultCount == 1)
			SearchFilters.sortOrder = "Yes";
		else if (SearchFilters.resultCount == 2)
			SearchFilters.sortOrder = "No";

		SearchFilters.stateIds = getArrayList(defaultSearchItems.MARITALSTATUS);
		SearchFilters.pageCount = Integer
				.valueOf(defaultSearchItems.HAVECHILDREN);
		SearchFilters.maritalIds = getArrayList(defaultSearchItems.MOTHERTONGUE);
		SearchFilters.religionIds = getArrayList(defaultSearchItems.CASTE);
		SearchFilters.casteIds = getArrayList(defaultSearchItems.COUNTRY);
		SearchFilters.motherTongueIds = getArrayList(defaultSearchItems.EDUCATION);
		SearchFilters.occupationIds = getArrayList(defaultSearchItems.EDUCATIONID);
		// Null parts count as empty, and '~' joins them only when both are set. So "3~5" and "7"
		// give [3, 5, 7], and two empty parts give [0].
		String india = defaultSearchItems.RESIDINGINDIA == null ? "" : defaultSearchItems.RESIDINGINDIA;
		String usa = defaultSearchItems.RESIDINGUSA == null ? "" : defaultSearchItems.RESIDINGUSA;
		SearchFilters.countryIds = getArrayList(india
				+ (!india.isEmpty() && !usa.isEmpty() ? "~" : "") + usa);
		SearchFilters.statusDefaultIds = getArrayList(defaultSearchItems.GOTHRAID);
		SearchFilters.weightLabel = defaultSearchItems.GOTHRAVALUES;
		SearchFilters.ageDefaultIds = getArrayList(defaultSearchItems.SUBCASTEID);
		SearchFilters.heightLabel = defaultSearchItems.SUBCASTEVALUES;
		SearchFilters.heightDefaultIds = getCityArrayList(defaultSearchItems.RESIDINGDISTRICT);
		SearchFilters.starDefaultIds = getArrayList(defaultSearchItems.OCCUPATIONSELECTED);
		SearchFilters.incomeDefaultIds = getArrayList(defaultSearchItems.STAR);

		// These five flags compare case-insensitively, so "y" also counts, unlike the exact equals
		// test in SavedConstructPPUrl.
		if (defaultSearchItems.CONTACTOPT.equalsIgnoreCase("Y")) {
			SearchFilters.maritalChecked = true;
		} else {
			SearchFilters.maritalChecked = false;
		}
		if (defaultSearchItems.VIEWOPT.equalsIgnoreCase("Y")) {
			SearchFilters.salaryChecked = true;
		} else {
			SearchFilters.salaryChecked = false;
		}
		if (defaultSearchItems.SHORTLISTOPT.equalsIgnoreCase("Y")) {
			SearchFilters.educationChecked = true;
		} else {
			SearchFilters.educationChecked = false;
		}
		if (defaultSearchItems.PHOTOOPT.equalsIgnoreCase("Y")) {
			SearchFilters.smokingChecked = true;
		} else {
			SearchFilters.smokingChecked = false;
		}
		if (defaultSearchItems.HOROSCOPEOPT.equalsIgnoreCase("Y")) {
			SearchFilters.incomeChecked = true;
		} else {
			SearchFilters.incomeChecked = false;
		}
		// A null PREMIUM leaves dietChecked, and so searchDirty below, as an earlier call set it.
		if (defaultSearchItems.PREMIUM != null) {
			if (defaultSearchItems.PREMIUM.equalsIgnoreCase("1")) {
				SearchFilters.dietChecked = true;
			} else
				SearchFilters.dietChecked = false;
		}

		// These copies must come after the flag blocks above, because they read the values just
		// written.
		SearchFilters.maritalValue = SearchFilters.maritalChecked;

		SearchFilters.showPhotoOnly = SearchFilters.salaryChecked;

		SearchFilters.showOnline = SearchFilters.educationChecked;

		SearchFilters.showVerified = SearchFilters.smokingChecked;

		SearchFilters.showAdvanced = SearchFilters.incomeChecked;

		SearchFilters.searchDirty = SearchFilters.dietChecked;
	}
}
