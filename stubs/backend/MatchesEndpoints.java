// Stand-in for the app's backend (not the real service): the match and result lists — saved-search,
// online, mutual and "looking for me" matches — and the card actions on them: shortlist and its
// list, notify-me, viewed / mark as viewed, ignore and the ignore list, block list and unblock,
// undo of the last interest. What a member did is kept on the member's stored record, in the lists
// the view-profile calls keep too: SHORTLISTIDS, BLOCKEDIDS, IGNOREDIDS, NOTIFYIDS, VIEWED.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static backend.Store.array;
import static backend.Store.text;

public class MatchesEndpoints {

    static void register(BackendServer server) {
        Store store = server.store;

        // the member's saved searches: SAVEDSEARCHES {id: {criteria}} on the member's record
        server.add("getSavedSearchResultAPI", request -> {
            JsonObject saved = request.member.has("SAVEDSEARCHES") ? request.member.getAsJsonObject("SAVEDSEARCHES") : new JsonObject();
            JsonElement criteria = saved.get(request.get("SAVEDSEARCHID"));
            if (criteria == null || !criteria.isJsonObject()) {
                return BackendServer.error(3, "This saved search is not available.");
            }
            Map<String, String> fields = new java.util.HashMap<>();
            for (Map.Entry<String, JsonElement> field : criteria.getAsJsonObject().entrySet()) {
                fields.put(field.getKey(), field.getValue().getAsString());
            }
            return reply(server, request, Profiles.search(store, request.member, fields));
        });
        server.add("getDashboardOnlineMembers", request -> {
            List<JsonObject> online = new ArrayList<>();
            for (JsonObject member : Profiles.search(store, request.member, request.fields)) {
                if (store.online(text(member, "MATRIID"))) {
                    online.add(member);
                }
            }
            return reply(server, request, online);
        });
        // mutual: my preferences admit them and theirs admit me; MLFM: theirs admit me
        server.add("getMutualMatchesList", request -> {
            List<JsonObject> mine = Profiles.search(store, request.member, Profiles.preferenceCriteria(request.member));
            List<JsonObject> mutual = new ArrayList<>();
            for (JsonObject member : lookingFor(store, request.member)) {
                if (mine.contains(member)) {
                    mutual.add(member);
                }
            }
            return reply(server, request, mutual);
        });
        server.add("getMLFMList", request -> reply(server, request, lookingFor(store, request.member)));
        // discover: the member's matches in sections (0 the member's city, 1 same profession, 3 same education)
        server.add("Discovermatches", request -> {
            List<JsonObject> matches = new ArrayList<>();
            for (JsonObject member : Profiles.search(store, request.member, Profiles.preferenceCriteria(request.member))) {
                if (!has(request.member, "BLOCKEDIDS", id(member)) && !has(request.member, "IGNOREDIDS", id(member))) {
                    matches.add(member);
                }
            }
            JsonArray sections = new JsonArray();
            String[][] kinds = {{"0", "CITY", "Profiles from "}, {"1", "OCCUPATION", "Profession: "}, {"3", "EDUCATION", "Education: "}};
            for (String[] kind : kinds) {
                Map<String, JsonArray> groups = new java.util.LinkedHashMap<>();
                for (JsonObject member : matches) {
                    String value = text(member, kind[1].equals("CITY") ? "CITYVAL" : kind[1]);
                    if (!value.isEmpty()) {
                        groups.computeIfAbsent(value, v -> new JsonArray()).add(discoverProfile(server, member));
                    }
                }
                for (Map.Entry<String, JsonArray> group : groups.entrySet()) {
                    JsonObject section = new JsonObject();
                    section.addProperty("LABEL", kind[0]);
                    section.addProperty("TITLE", kind[2] + group.getKey());
                    section.addProperty("NAME", group.getKey());
                    section.addProperty("TOTALS", group.getValue().size());
                    JsonArray shown = new JsonArray();
                    for (int i = 0; i < group.getValue().size() && i < 3; i++) {
                        shown.add(group.getValue().get(i));
                    }
                    section.add("PROFILEDET", shown);
                    sections.add(section);
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("DISCOVERLISTALL", sections);
            return reply;
        });

        server.add("shortlist", request -> {
            JsonObject profile = store.member(request.get("PROFILEID"));
            if (profile == null || profile == request.member) {
                return BackendServer.error(3, "This profile is not available.");
            }
            if (!add(request.member, "SHORTLISTIDS", id(profile))) {
                return BackendServer.error(10, text(profile, "NAME") + " is already shortlisted.");
            }
            return message(text(profile, "NAME") + " is shortlisted.");
        });
        server.add("deleteshortlist", request -> {
            if (!remove(request.member, "SHORTLISTIDS", request.get("PROFILEID"))) {
                return BackendServer.error(11, "This profile is not in your shortlist.");
            }
            return message("Removed from your shortlist.");
        });
        server.add("getShortlistAPI", request -> {
            JsonArray entries = new JsonArray();
            int total = 0;
            for (JsonElement shortlisted : array(request.member, "SHORTLISTIDS")) {
                JsonObject member = store.member(shortlisted.getAsString());
                // EXCLUDEDCONTACT: the profiles the member has already sent an interest to are left out
                if (member == null || (request.get("FILTER").equals("EXCLUDEDCONTACT")
                        && store.interest(id(request.member), id(member)) != null)) {
                    continue;
                }
                if (total++ >= request.getInt("ST", 0) && entries.size() < Profiles.PAGE) {
                    JsonObject item = new JsonObject();
                    item.addProperty("SHLSTDATE", "");
                    item.add("PROFILE", card(server, request, member));
                    entries.add(item);
                }
            }
            JsonObject ids = new JsonObject();
            ids.add("SHLSTID", entries);
            JsonObject reply = new JsonObject();
            reply.addProperty("TOTALSHORTLIST", total);
            reply.add("SHORTLISTEDIDS", ids);
            return reply;
        });

        server.add("NotifyEnable", request -> {
            JsonObject profile = store.member(request.get("PROFILEID"));
            if (profile == null) {
                return BackendServer.error(3, "This profile is not available.");
            }
            boolean on = add(request.member, "NOTIFYIDS", id(profile)) || !remove(request.member, "NOTIFYIDS", id(profile));
            return message(on ? "You will be told when " + text(profile, "NAME") + " is online."
                    : "You will no longer be told when " + text(profile, "NAME") + " is online.");
        });
        BackendServer.Endpoint markViewed = request -> {
            JsonObject profile = store.member(request.get("PROFILEID"));
            if (profile == null) {
                return BackendServer.error(3, "This profile is not available.");
            }
            viewed(request.member, profile);
            JsonObject reply = message("Marked as viewed.");
            reply.addProperty("VIEWED", "Y");
            return reply;
        };
        server.add("markasviewed", markViewed);
        server.add("getMarkAsViewedAPI", markViewed);
        // the cards seen in a list, "~" or "," between ids
        server.add("getViewedProfileAPI", request -> {
            for (String viewedId : request.get("VIEWEDIDS").split("[~,]")) {
                JsonObject profile = store.member(viewedId.trim());
                if (profile != null) {
                    viewed(request.member, profile);
                }
            }
            return new JsonObject();
        });

        server.add("getIgnoreProfileAPI", request -> {
            JsonObject profile = store.member(request.get("PROFILEID"));
            if (profile == null || profile == request.member) {
                return BackendServer.error(3, "This profile is not available.");
            }
            if (!add(request.member, "IGNOREDIDS", id(profile))) {
                return BackendServer.error(8, text(profile, "NAME") + " is already in your ignored list.");
            }
            return message(text(profile, "NAME") + " has been added to your ignored list.");
        });
        server.add("ignorelistall", request -> listReply(server, request, "IGNOREDIDS", "IGNOREID", "TOTALIGNORELIST"));
        server.add("appdeleteignore", request -> {
            List<String> removed = new ArrayList<>();
            for (String ignored : request.get("PROFILEID").split("[~,]")) {
                if (!ignored.trim().isEmpty() && remove(request.member, "IGNOREDIDS", ignored.trim())) {
                    removed.add(ignored.trim().toUpperCase());
                }
            }
            if (removed.isEmpty()) {
                return BackendServer.error(9, "These profiles are not in your ignored list.");
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("SUCCESSIDS", String.join("~", removed));
            reply.addProperty("RESPONSEMSG", removed.size() + " profile(s) removed from your ignored list.");
            return reply;
        });

        server.add("viewblockids", request -> listReply(server, request, "BLOCKEDIDS", "BLOCKID", "TOTALBLOCKLIST"));
        // unblock (BLK=1, or no mark: the block list's own unblock) or take off the ignored list (IGN=1)
        BackendServer.Endpoint unblock = request -> {
            JsonObject profile = store.member(request.get("PROFILEID"));
            if (profile == null) {
                return BackendServer.error(3, "This profile is not available.");
            }
            boolean ignoreList = request.get("IGN").equals("1") || request.get("PARAM").contains("IGN=1");
            if (!remove(request.member, ignoreList ? "IGNOREDIDS" : "BLOCKEDIDS", id(profile))) {
                return BackendServer.error(9, text(profile, "NAME") + (ignoreList ? " is not in your ignored list." : " is not blocked."));
            }
            JsonObject reply = message(text(profile, "NAME") + (ignoreList ? " has been removed from your ignored list." : " has been unblocked."));
            reply.addProperty("UNBLOCK", 1);
            reply.addProperty("EVENTTRIGGER", ignoreList ? "IGNORE" : "BLOCK");
            return reply;
        };
        server.add("unblockfromVP", unblock);
        server.add("unblockfromblocklistall", unblock);
        server.add("getUnBlockUsersAPI", unblock);

        // undo the member's latest interest (to RECEIVERID when it names a member) while it is unanswered
        server.add("appeisendundo", request -> {
            JsonObject receiver = store.member(request.get("RECEIVERID"));
            for (int i = store.interests.size() - 1; i >= 0; i--) {
                Store.Interest interest = store.interests.get(i);
                if (interest.sender.equalsIgnoreCase(id(request.member))
                        && (receiver == null || interest.receiver.equalsIgnoreCase(id(receiver)))) {
                    if (interest.status != 0) {
                        return BackendServer.error(6, "The member has already replied to your interest.");
                    }
                    store.interests.remove(i);
                    JsonObject reply = message("Your interest has been withdrawn.");
                    reply.addProperty("MATRIID", interest.receiver);
                    return reply;
                }
            }
            return BackendServer.error(3, "There is no interest to undo.");
        });
    }

    /** A result card with the viewer's shortlist, ignore, block, notify and viewed marks. */
    public static JsonObject card(BackendServer server, BackendServer.Request request, JsonObject member) {
        JsonObject card = Profiles.card(server, member, request.member);
        JsonObject viewer = request.member;
        card.addProperty("PROFILESHORTLISTED", has(viewer, "SHORTLISTIDS", id(member)) ? "Y" : "N");
        card.addProperty("IGNORED", has(viewer, "IGNOREDIDS", id(member)) ? "Y" : "N");
        card.addProperty("BLOCKED", has(viewer, "BLOCKEDIDS", id(member)) ? "Y" : "N");
        card.addProperty("ALREADYVIEWED", has(viewer, "VIEWED", id(member)) ? "Y" : "N");
        card.addProperty("INSTANTALERT", has(viewer, "NOTIFYIDS", id(member)) ? 1 : 0);
        card.addProperty("ONLINESTATUS", server.store.online(id(member)) ? "Y" : "N");
        return card;
    }

    /**
     * A search reply (SearchResponse) of the found members the viewer has not blocked or ignored
     * and who have not blocked the viewer, the page from ST, each card marked for the viewer.
     */
    public static JsonObject reply(BackendServer server, BackendServer.Request request, List<JsonObject> found) {
        JsonObject viewer = request.member;
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject member : found) {
            if (!has(viewer, "BLOCKEDIDS", id(member)) && !has(viewer, "IGNOREDIDS", id(member))
                    && !has(member, "BLOCKEDIDS", id(viewer))) {
                shown.add(member);
            }
        }
        // the sort sheet's option (SortActivity): 2 last login, 3 date created (latest first), 4 with photo first; else as found
        int option = request.getInt("OptionSelected", 1);
        if (option == 2 || option == 3) {
            shown.sort(Comparator.comparing((JsonObject member) -> text(member, option == 2 ? "LASTLOGIN" : "DATECREATED")).reversed());
        } else if (option == 4) {
            shown.sort(Comparator.comparing((JsonObject member) -> array(member, "PHOTOS").size() == 0));
        }
        JsonObject reply = Profiles.searchReply(server, viewer, shown, request.getInt("ST", 0));
        JsonArray marked = new JsonArray();
        for (JsonElement card : reply.getAsJsonObject("SEARCHRES").getAsJsonArray("PROFILE")) {
            marked.add(card(server, request, server.store.member(text(card.getAsJsonObject(), "MATRIID"))));
        }
        reply.getAsJsonObject("SEARCHRES").add("PROFILE", marked);
        return reply;
    }

    /** A profile of a discover section (DiscoverListResponse.DiscoverProfile). */
    static JsonObject discoverProfile(BackendServer server, JsonObject member) {
        JsonObject card = Profiles.card(server, member, null);
        JsonObject profile = new JsonObject();
        for (String name : new String[]{"MATRIID", "NAME", "AGE", "CITY", "COUNTRY", "THUMBNAME", "PHOTOAVAILABLE"}) {
            profile.add(name, card.get(name));
        }
        return profile;
    }

    /** The members of the opposite gender whose partner preferences admit the member. */
    static List<JsonObject> lookingFor(Store store, JsonObject me) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject member : store.members) {
            if (member != me && member.has("PARTNERPREF")
                    && Profiles.search(store, member, Profiles.preferenceCriteria(member)).contains(me)) {
                found.add(member);
            }
        }
        return found;
    }

    /** A block or ignore list (BlockList): {map: {key: [{BLOCKEDDATE, PROFILE}]}, total}, LT (20) a page from ST. */
    private static JsonObject listReply(BackendServer server, BackendServer.Request request, String list, String key, String totalName) {
        JsonArray entries = new JsonArray();
        int total = 0;
        for (JsonElement listed : array(request.member, list)) {
            JsonObject member = server.store.member(listed.getAsString());
            if (member == null) {
                continue;
            }
            if (total++ >= request.getInt("ST", 0) && entries.size() < request.getInt("LT", Profiles.PAGE)) {
                JsonObject item = new JsonObject();
                item.addProperty("BLOCKEDDATE", "");
                item.add("PROFILE", card(server, request, member));
                entries.add(item);
            }
        }
        JsonObject map = new JsonObject();
        map.add(key, entries);
        JsonObject reply = new JsonObject();
        reply.addProperty(totalName, total);
        reply.add(list, map);
        return reply;
    }

    /** The member viewed the profile: it goes (again) to the end of the member's VIEWED list. */
    static void viewed(JsonObject viewer, JsonObject member) {
        remove(viewer, "VIEWED", id(member));
        add(viewer, "VIEWED", id(member));
    }

    public static String id(JsonObject member) {
        return member == null ? "" : text(member, "MATRIID").toUpperCase();
    }

    /** Whether id is on the member's list (SHORTLISTIDS, BLOCKEDIDS, ...). */
    public static boolean has(JsonObject member, String list, String id) {
        for (JsonElement entry : array(member, list)) {
            if (entry.getAsString().equalsIgnoreCase(id)) {
                return true;
            }
        }
        return false;
    }

    /** Adds id to the member's list; false when it was there already. */
    public static boolean add(JsonObject member, String list, String id) {
        if (has(member, list, id)) {
            return false;
        }
        JsonArray entries = array(member, list);
        entries.add(id.toUpperCase());
        member.add(list, entries);
        return true;
    }

    /** Takes id off the member's list; false when it was not there. */
    public static boolean remove(JsonObject member, String list, String id) {
        JsonArray entries = array(member, list);
        for (int i = 0; i < entries.size(); i++) {
            if (entries.get(i).getAsString().equalsIgnoreCase(id)) {
                entries.remove(i);
                member.add(list, entries);
                return true;
            }
        }
        return false;
    }

    private static JsonObject message(String text) {
        JsonObject reply = new JsonObject();
        reply.addProperty("MESSAGE", text);
        reply.addProperty("OUTPUTMESSAGE", text);
        return reply;
    }
}
