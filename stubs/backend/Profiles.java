// Stand-in for the app's backend (not the real service): builds the JSON shapes the app's models
// read (profile card, partner preferences) from a stored member, and finds the members a set of
// search criteria admits.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.Store.array;
import static backend.Store.number;
import static backend.Store.text;

public class Profiles {

    /** Search page size. */
    public static final int PAGE = 20;

    /** A photo's address on this server; the seed keeps paths. */
    public static String photoUrl(BackendServer server, String path) {
        return "http://" + server.hostAndPort() + "/" + path;
    }

    /** The profile card of a result list (app.model.ProfileSummary), as viewer sees it. */
    public static JsonObject card(BackendServer server, JsonObject member, JsonObject viewer) {
        JsonObject card = new JsonObject();
        for (String name : new String[]{"MATRIID", "NAME", "GENDER", "EDUCATION", "OCCUPATION", "ANNUALINCOME", "PHONEVERIFIED"}) {
            card.addProperty(name, text(member, name));
        }
        card.addProperty("AGE", text(member, "AGE"));
        card.addProperty("HEIGHT", ViewProfileEndpoints.height(number(member, "HEIGHT")));
        card.addProperty("RELIGION", text(member, "RELIGIONVAL"));
        card.addProperty("CASTE", text(member, "CASTEVAL"));
        card.addProperty("CITY", text(member, "CITYVAL"));
        card.addProperty("STATE", text(member, "STATEVAL"));
        card.addProperty("COUNTRY", text(member, "COUNTRYVAL"));
        card.addProperty("PROFILESTATUS", number(member, "PROFILESTATUS"));
        JsonArray photos = array(member, "PHOTOS");
        card.addProperty("PHOTOAVAILABLE", photos.size() > 0 ? "Y" : "N");
        card.addProperty("PHOTOPROTECTED", "N");
        String photo = photos.size() > 0 ? photoUrl(server, photos.get(0).getAsString()) : "";
        card.addProperty("PHOTOIMAGE", photo);
        card.addProperty("THUMBNAME", photo);
        card.addProperty("BLOCKED", "N");
        card.addProperty("IGNORED", "N");
        card.addProperty("ONLINESTATUS", "N");
        if (viewer != null) {
            Store.Interest sent = server.store.interest(text(viewer, "MATRIID"), text(member, "MATRIID"));
            card.addProperty("LASTCOMMUNICATION", sent != null ? 1 : 0);
        }
        return card;
    }

    /** The member's partner preferences (app.model.MemberProfile.MemberPreference). */
    public static JsonObject preference(JsonObject member) {
        JsonObject pp = member.getAsJsonObject("PARTNERPREF");
        JsonObject pref = new JsonObject();
        pref.addProperty("GENDER", text(member, "GENDER").equals("M") ? "F" : "M");
        JsonObject age = new JsonObject();
        age.addProperty("FROM", number(pp, "AGEFROM"));
        age.addProperty("TO", number(pp, "AGETO"));
        pref.add("AGE", age);
        JsonObject height = new JsonObject();
        height.addProperty("FROM", EditProfileEndpoints.heightId(number(pp, "HEIGHTFROM")));
        height.addProperty("TO", EditProfileEndpoints.heightId(number(pp, "HEIGHTTO")));
        pref.add("HEIGHT", height);
        for (String name : new String[]{"MARITALSTATUS", "RELIGION", "MOTHERTONGUE", "COUNTRY"}) {
            JsonArray ids = array(pp, name);
            if (ids.size() == 0) {
                // "any": the app reads the first id of each list, "" standing for any
                ids = new JsonArray();
                ids.add("");
            }
            pref.add(name, ids);
        }
        return pref;
    }

    /** The criteria of the member's partner preferences, as the app sends them (PartnerPrefResponse). */
    public static Map<String, String> preferenceCriteria(JsonObject member) {
        JsonObject pp = member.getAsJsonObject("PARTNERPREF");
        Map<String, String> criteria = new java.util.HashMap<>();
        criteria.put("GENDER", text(member, "GENDER").equals("M") ? "F" : "M");
        criteria.put("STAGE", text(pp, "AGEFROM"));
        criteria.put("ENDAGE", text(pp, "AGETO"));
        criteria.put("STHEIGHT", EditProfileEndpoints.heightId(number(pp, "HEIGHTFROM")));
        criteria.put("ENDHEIGHT", EditProfileEndpoints.heightId(number(pp, "HEIGHTTO")));
        criteria.put("MARITALSTATUS", join(array(pp, "MARITALSTATUS")));
        criteria.put("RELIGION", join(array(pp, "RELIGION")));
        criteria.put("MOTHERTONGUERIGHT", join(array(pp, "MOTHERTONGUE")));
        criteria.put("COUNTRYRIGHT1", join(array(pp, "COUNTRY")));
        return criteria;
    }

    /** criteria name -> the member attribute it selects on, for the id-list criteria. */
    private static final String[][] LISTS = {
            {"MARITALSTATUS", "MARITALSTATUS"}, {"RELIGION", "RELIGION"}, {"CASTERIGHT1", "CASTE"},
            {"MOTHERTONGUERIGHT", "MOTHERTONGUE"}, {"COUNTRYRIGHT1", "COUNTRY"}, {"EDUCATIONID", "EDUCATIONID"},
            {"RESIDINGSTATE", "STATE"}, {"RESIDINGCITY", "CITY"},
            // the search form's (Search_Fragment) names and lists (SearchFormEndpoints gives the seed members these)
            {"RESIDINGSTATERIGHT", "STATE"}, {"RESIDINGCITYRIGHT", "CITY"}, {"STARRIGHT", "STAR"},
            {"SUBCASTEID", "SUBCASTE"}, {"GOTHRAID", "GOTHRAID"}, {"OCCUPATIONSELECTED", "OCCUPATIONID"}};

    /**
     * The members the criteria admit, viewer excluded: GENDER (else the viewer's opposite), the age
     * range STAGE..ENDAGE, the height range STHEIGHT..ENDHEIGHT (the app's height ids), id lists joined
     * by "~" or "," (empty or "0": any), PHOTO_OPT=Y (with photo only), CONTACTED/SHORTLISTED/VIEWED=1 (not those).
     */
    public static List<JsonObject> search(Store store, JsonObject viewer, Map<String, String> criteria) {
        String gender = value(criteria, "GENDER");
        if (gender.isEmpty() && viewer != null) {
            gender = text(viewer, "GENDER").equals("M") ? "F" : "M";
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject member : store.members) {
            if (viewer != null && text(member, "MATRIID").equals(text(viewer, "MATRIID"))) {
                continue;
            }
            if (!gender.isEmpty() && !text(member, "GENDER").equalsIgnoreCase(gender)) {
                continue;
            }
            if (!inRange(number(member, "AGE"), value(criteria, "STAGE"), value(criteria, "ENDAGE"))
                    || !inRange(heightId(member), value(criteria, "STHEIGHT"), value(criteria, "ENDHEIGHT"))) {
                continue;
            }
            boolean admitted = true;
            for (String[] list : LISTS) {
                Set<String> ids = ids(value(criteria, list[0]));
                if (!ids.isEmpty() && !ids.contains(text(member, list[1]))) {
                    admitted = false;
                    break;
                }
            }
            if (admitted && value(criteria, "PHOTO_OPT").equals("Y") && array(member, "PHOTOS").size() == 0) {
                admitted = false;
            }
            // with horoscope only; premium (paid) members only; online only (POWERPACK=1)
            if (admitted && (value(criteria, "HOROSCOPE_OPT").equals("Y") && !text(member, "HOROSCOPE").equals("Y")
                    || value(criteria, "PREMIUM").equals("1") && !text(member, "MEMBERTYPE").equals("P")
                    || value(criteria, "POWERPACK").equals("1") && !store.online(text(member, "MATRIID")))) {
                admitted = false;
            }
            // don't show (=1): those the viewer sent an interest or message to, shortlisted, viewed
            String id = text(member, "MATRIID");
            if (admitted && viewer != null && (value(criteria, "CONTACTED").equals("1") && store.interest(text(viewer, "MATRIID"), id) != null
                    || value(criteria, "SHORTLISTED").equals("1") && MatchesEndpoints.has(viewer, "SHORTLISTIDS", id)
                    || value(criteria, "VIEWED").equals("1") && MatchesEndpoints.has(viewer, "VIEWED", id))) {
                admitted = false;
            }
            if (admitted) {
                found.add(member);
            }
        }
        return found;
    }

    /** A search reply (app.model.SearchResponse): the page from ST (20 a page) and the total. */
    public static JsonObject searchReply(BackendServer server, JsonObject viewer, List<JsonObject> found, int start) {
        JsonArray page = new JsonArray();
        for (int i = Math.max(start, 0); i < found.size() && page.size() < PAGE; i++) {
            page.add(card(server, found.get(i), viewer));
        }
        JsonObject results = new JsonObject();
        results.add("PROFILE", page);
        JsonObject reply = new JsonObject();
        reply.addProperty("TOTALRESULTS", found.size());
        reply.addProperty("MATCHINGCOUNT", found.size());
        reply.add("SEARCHRES", results);
        if (found.isEmpty()) {
            reply.addProperty("ERRMSG", "No profiles match your criteria.");
        }
        return reply;
    }

    /** The member's height (kept in cm) as the app's height id, 0 when not given. */
    private static int heightId(JsonObject member) {
        String id = EditProfileEndpoints.heightId(number(member, "HEIGHT"));
        return id.isEmpty() ? 0 : Integer.parseInt(id);
    }

    private static String value(Map<String, String> criteria, String name) {
        String value = criteria.get(name);
        return value == null ? "" : value.trim();
    }

    private static boolean inRange(int value, String from, String to) {
        try {
            if (!from.isEmpty() && Integer.parseInt(from) > 0 && value < Integer.parseInt(from)) {
                return false;
            }
            return to.isEmpty() || Integer.parseInt(to) <= 0 || value <= Integer.parseInt(to);
        } catch (NumberFormatException e) {
            return true;
        }
    }

    private static Set<String> ids(String list) {
        Set<String> ids = new HashSet<>(Arrays.asList(list.split("[~,]")));
        ids.remove("");
        ids.remove("0");
        return ids;
    }

    private static String join(JsonArray values) {
        StringBuilder joined = new StringBuilder();
        for (JsonElement value : values) {
            if (joined.length() > 0) {
                joined.append('~');
            }
            joined.append(value.getAsString());
        }
        return joined.toString();
    }
}
