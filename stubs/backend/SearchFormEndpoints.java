// Stand-in for the app's backend (not the real service): the search form's calls — the subcaste /
// gothra and city lists (getCityEducationAPI, getregisterfieldsdet), the horoscope states and
// cities, the refine facets (getSearchFactingValue: how many of the members the refine criteria
// admit have each value of the facet asked for) and the member's saved searches (list, save,
// delete, run). Reference lists come from stubs/backend/search_lists.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import static backend.Store.array;
import static backend.Store.number;
import static backend.Store.text;

public class SearchFormEndpoints {

    public static final String LISTS = "stubs/backend/search_lists.json";

    /** facet name (RefineNewActivity's refineUrlMap) -> the member attribute it counts. */
    private static final Map<String, String> FACETS = new HashMap<>();

    static {
        FACETS.put("Religion", "RELIGION");
        FACETS.put("OccupationCategory", "OCCUPATIONID");
    }

    /** The saved-search fields (app.model.SavedSearchResponse.SearchCriteria) from the criteria names. */
    private static final String[][] SAVED = {
            {"GENDER", "GENDER"}, {"MARITALSTATUS", "MARITALSTATUS"}, {"RELIGION", "RELIGION"},
            {"CASTERIGHT1", "CASTE"}, {"MOTHERTONGUERIGHT", "MOTHERTONGUE"}, {"COUNTRYRIGHT1", "COUNTRY"},
            {"EDUCATIONID", "EDUCATIONID"}, {"OCCUPATIONSELECTED", "OCCUPATIONSELECTED"}, {"STARRIGHT", "STAR"},
            {"SUBCASTEID", "SUBCASTEID"}, {"GOTHRAID", "GOTHRAID"}, {"GOTHRA", "GOTHRA"}, {"MANGLIK", "MANGLIK"},
            {"HAVECHILDREN", "HAVECHILDREN"}, {"STANNUALINCOME", "STANNUALINCOME"}, {"ENDANNUALINCOME", "ENDANNUALINCOME"},
            {"PHOTO_OPT", "PHOTOOPT"}, {"HOROSCOPE_OPT", "HOROSCOPEOPT"}, {"PREMIUM", "PREMIUM"},
            {"CONTACT_OPT", "CONTACTOPT"}, {"SHORTLIST_OPT", "SHORTLISTOPT"}, {"VIEWED_OPT", "VIEWOPT"},
            {"IGNORED_OPT", "IGNOREOPT"}, {"ANCESTRALSTATE", "ANCESTRALSTATE"}, {"SUDDHAJADHAGAM", "SUDDHAJADHAGAM"}};

    /** The text fields of app.model.SavedSearchResponse.SearchCriteria. */
    private static final String[] ALL_FIELDS = {"SEARCHNAME", "COUNTRY", "RELIGION", "CASTE", "SUBCASTEID", "GOTHRA",
            "GOTHRAID", "PREMIUM", "STAR", "SUDDHAJADHAGAM", "MANGLIK", "PROFCRETEBY", "EDUCATIONID", "EDUCATION",
            "SEARCHTYPE", "OCCUPATIONSELECTED", "RESIDINGUSA", "VIEWOPT", "RESIDINGINDIA", "MOTHERTONGUE", "STANNUALINCOME",
            "EMPLOYIN", "HOROSCOPEOPT", "MARITALSTATUS", "GOTHRAVALUES", "PHYSICALSTATUS", "PHOTOOPT", "SUBCASTEVALUES",
            "DRINKING", "MATRIID", "SHORTLISTOPT", "GENDER", "SMOKING", "ANCESTRALSTATE", "HAVECHILDREN", "IGNOREOPT",
            "CONTACTOPT", "CITYVALUES", "EATINGHABITS", "RESIDINGDISTRICT", "ENDANNUALINCOME"};

    static void register(BackendServer server) {
        JsonObject lists = load(server.store);
        server.add("getCityEducationAPI", request -> {
            JsonObject reply = new JsonObject();
            JsonObject subcastes = new JsonObject();
            JsonObject byCaste = lists.getAsJsonObject("SUBCASTES");
            Set<String> castes = ids(request.get("CASTE"));
            for (Map.Entry<String, JsonElement> caste : byCaste.entrySet()) {
                if (castes.isEmpty() || castes.contains(caste.getKey())) {
                    copy(caste.getValue().getAsJsonObject(), subcastes);
                }
            }
            reply.add("SUBCASTE", subcastes);
            reply.add("GOTHRA", lists.getAsJsonObject("GOTHRAS"));
            return reply;
        });
        server.add("getregisterfieldsdet", request -> {
            // the cities of the states asked for, else of every state of the countries asked for
            JsonObject cities = new JsonObject();
            Set<String> states = ids(request.get("RESIDINGSTATE"));
            if (states.isEmpty()) {
                for (String country : ids(request.get("COUNTRY"))) {
                    JsonObject ofCountry = lists.getAsJsonObject("STATES").getAsJsonObject(country);
                    if (ofCountry != null) {
                        states.addAll(ofCountry.keySet());
                    }
                }
            }
            for (String state : states) {
                JsonObject ofState = lists.getAsJsonObject("CITIES").getAsJsonObject(state);
                if (ofState != null) {
                    copy(ofState, cities);
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("RESIDINGCITY", cities);
            reply.add("RESIDINGDISTCITY", cities);
            return reply;
        });
        server.add("apphoroloadstates", request -> {
            JsonObject states = lists.getAsJsonObject("STATES").getAsJsonObject(request.get("COUNTRYID"));
            if (states == null) {
                return BackendServer.error(2, "No states for this country");
            }
            JsonObject reply = new JsonObject();
            reply.add("STATE", states);
            return reply;
        });
        server.add("apphoroloadcities", request -> {
            JsonObject cities = lists.getAsJsonObject("CITIES").getAsJsonObject(request.get("STATEID"));
            if (cities == null) {
                return BackendServer.error(2, "No cities for this state");
            }
            JsonObject reply = new JsonObject();
            reply.add("CITY", cities);
            return reply;
        });
        server.add("getSearchFactingValue", request -> {
            String facet = request.get("FACET");
            String attribute = FACETS.get(facet);
            Map<String, Integer> counts = new TreeMap<>();
            for (JsonObject member : Profiles.search(server.store, request.member, request.fields)) {
                if (facet.equals("profiletype")) {
                    // profile types (RefineNewActivity's PtypeList): 1 with photo, 2 with horoscope, 4 premium
                    if (array(member, "PHOTOS").size() > 0) counts.merge("1", 1, Integer::sum);
                    if (text(member, "HOROSCOPE").equals("Y")) counts.merge("2", 1, Integer::sum);
                    if (text(member, "MEMBERTYPE").equals("P")) counts.merge("4", 1, Integer::sum);
                    continue;
                }
                String value = attribute == null ? "" : text(member, attribute);
                // a value the member never gave counts as "not specified" (99)
                counts.merge(value.isEmpty() ? "99" : value, 1, Integer::sum);
            }
            JsonObject values = new JsonObject();
            counts.forEach((key, count) -> values.addProperty(key, String.valueOf(count)));
            JsonArray output = new JsonArray();
            output.add(values);
            JsonObject reply = new JsonObject();
            reply.add("FACET_OUTPUT", output);
            reply.addProperty("SHOWALLVAUES", 0);
            return reply;
        });
        server.add("appsavesearch_1", request -> {
            JsonArray saved = saved(request.member);
            String name = request.get("SEARCHNAME").trim();
            if (request.fields.containsKey("SEARCHNAME")) {
                if (name.isEmpty()) {
                    return BackendServer.error(2, "Enter a name for the search");
                }
                for (JsonElement item : saved) {
                    if (text(item.getAsJsonObject(), "SEARCHNAME").equalsIgnoreCase(name)) {
                        return BackendServer.error(3, "A saved search has this name already");
                    }
                }
                saved.add(criteria(request, name, nextId(saved)));
            }
            JsonObject list = new JsonObject();
            list.addProperty("COUNT", saved.size());
            list.add("ITEMS", saved);
            JsonObject reply = new JsonObject();
            reply.add("SAVEDSEARCH", list);
            return reply;
        });
        server.add("removesavedsearch", request -> {
            JsonArray saved = saved(request.member);
            for (int i = 0; i < saved.size(); i++) {
                if (text(saved.get(i).getAsJsonObject(), "SEARCHID").equals(request.get("SEARCHID").trim())) {
                    saved.remove(i);
                    JsonObject reply = new JsonObject();
                    reply.addProperty("MESSAGE", "Saved search deleted");
                    return reply;
                }
            }
            return BackendServer.error(4, "No such saved search");
        });
        server.add("getSavedSearchResultAPI", request -> {
            for (JsonElement item : saved(request.member)) {
                JsonObject search = item.getAsJsonObject();
                if (text(search, "SEARCHID").equals(request.get("SAVEDSEARCHID").trim())) {
                    Map<String, String> criteria = new HashMap<>();
                    for (String[] field : SAVED) {
                        criteria.put(field[0], text(search, field[1]));
                    }
                    criteria.put("STAGE", text(search, "STAGE"));
                    criteria.put("ENDAGE", text(search, "ENDAGE"));
                    criteria.put("STHEIGHT", text(search, "STHEIGHT"));
                    criteria.put("ENDHEIGHT", text(search, "ENDHEIGHT"));
                    return Profiles.searchReply(server, request.member,
                            Profiles.search(server.store, request.member, criteria), request.getInt("ST", 0));
                }
            }
            return BackendServer.error(4, "No such saved search");
        });
    }

    /** The reference lists; the seed members get the attributes the lists give them. */
    private static JsonObject load(Store store) {
        JsonObject lists = RegistrationEndpoints.load(LISTS);
        JsonObject attributes = lists.getAsJsonObject("MEMBERS");
        for (JsonObject member : store.members) {
            JsonObject extra = attributes.getAsJsonObject(text(member, "MATRIID"));
            if (extra != null) {
                for (Map.Entry<String, JsonElement> attribute : extra.entrySet()) {
                    if (!member.has(attribute.getKey())) {
                        member.add(attribute.getKey(), attribute.getValue());
                    }
                }
            }
        }
        return lists;
    }

    /** The member's saved searches (kept with the member). */
    private static JsonArray saved(JsonObject member) {
        if (!member.has("SAVEDSEARCHES")) {
            member.add("SAVEDSEARCHES", new JsonArray());
        }
        return member.getAsJsonArray("SAVEDSEARCHES");
    }

    private static int nextId(JsonArray saved) {
        int id = 0;
        for (JsonElement item : saved) {
            id = Math.max(id, number(item.getAsJsonObject(), "SEARCHID"));
        }
        return id + 1;
    }

    /** A saved search (SearchCriteria) from the criteria the form sent. */
    private static JsonObject criteria(BackendServer.Request request, String name, int id) {
        JsonObject search = new JsonObject();
        search.addProperty("SEARCHID", id);
        search.addProperty("SEARCHNAME", name);
        search.addProperty("MATRIID", text(request.member, "MATRIID"));
        search.addProperty("STAGE", request.getInt("STAGE", 0));
        search.addProperty("ENDAGE", request.getInt("ENDAGE", 0));
        search.addProperty("STHEIGHT", request.getInt("STHEIGHT", 0));
        search.addProperty("ENDHEIGHT", request.getInt("ENDHEIGHT", 0));
        for (String[] field : SAVED) {
            search.addProperty(field[1], request.get(field[0]));
        }
        search.addProperty("EDUCATION", request.get("EDUCATIONID"));
        search.addProperty("RESIDINGINDIA", request.get("RESIDINGSTATE"));
        // every field of a saved search is sent; the numbers the app parses are 0 when not given
        for (String field : ALL_FIELDS) {
            if (!search.has(field)) {
                search.addProperty(field, "");
            }
        }
        for (String number : new String[]{"RELIGION", "STANNUALINCOME", "ENDANNUALINCOME", "HAVECHILDREN", "PREMIUM"}) {
            if (search.get(number).getAsString().isEmpty()) {
                search.addProperty(number, "0");
            }
        }
        return search;
    }

    private static void copy(JsonObject from, JsonObject to) {
        for (Map.Entry<String, JsonElement> entry : from.entrySet()) {
            to.add(entry.getKey(), entry.getValue());
        }
    }

    private static Set<String> ids(String list) {
        Set<String> ids = new HashSet<>(Arrays.asList(list.split("[~,]")));
        ids.remove("");
        ids.remove("0");
        return ids;
    }
}
