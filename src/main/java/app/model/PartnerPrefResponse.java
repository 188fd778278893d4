package app.model;

import com.seldenor.AppState;

import java.util.List;

import app.prefs.PreferenceStore;

/**
 * The member's partner preferences (request 1013), and the search criteria built from them:
 * "NAME=value^NAME=value", multiple ids joined by "~", the form the search screens also build.
 */
public class PartnerPrefResponse extends BaseResponse {

    public MemberProfile.MemberPreference MEMBERPREF;

    /** The criteria string of the preferences: gender, age and height range, then the id lists. */
    public static String ConstructPPUrl(MemberProfile.MemberPreference pref) {
        StringBuilder url = new StringBuilder("GENDER=").append(text(pref.GENDER));
        url.append("^STAGE=").append(pref.AGE != null ? String.valueOf(pref.AGE.FROM) : "");
        url.append("^ENDAGE=").append(pref.AGE != null ? String.valueOf(pref.AGE.TO) : "");
        url.append("^STHEIGHT=").append(pref.HEIGHT != null ? text(pref.HEIGHT.FROM) : "");
        url.append("^ENDHEIGHT=").append(pref.HEIGHT != null ? text(pref.HEIGHT.TO) : "");
        url.append("^MARITALSTATUS=").append(ids(pref.MARITALSTATUS));
        url.append("^RELIGION=").append(ids(pref.RELIGION));
        url.append("^CASTERIGHT1=").append(ids(pref.CASTE));
        url.append("^MOTHERTONGUERIGHT=").append(ids(pref.MOTHERTONGUE));
        url.append("^COUNTRYRIGHT1=").append(ids(pref.COUNTRY));
        url.append("^EDUCATIONID=").append(ids(pref.EDUCATIONID));
        url.append("^RESIDINGSTATE=").append(ids(pref.RESIDINGSTATE));
        return url.toString();
    }

    /** Keeps the criteria the featured-profiles list searches by (RememberPassword "FeaturedPPUrl"). */
    public static void ConstructFeaturedPPUrl(MemberProfile.MemberPreference pref) {
        new PreferenceStore("RememberPassword").put("FeaturedPPUrl", ConstructPPUrl(pref));
    }

    /** Keeps the criteria the node searches (mutual matches, members looking for me) send. */
    public static void constructNodePPUrl(MemberProfile.MemberPreference pref) {
        AppState.getInstance().setMemberNodePPUrl(ConstructPPUrl(pref));
    }

    /** The preferred cities' ids joined by "~". */
    public static String ConstructCityUrl(MemberProfile.MemberPreference pref) {
        return ids(pref.RESIDINGCITY);
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }

    private static String ids(List<String> values) {
        return values == null ? "" : String.join("~", values);
    }
}
