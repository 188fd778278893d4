// Stand-in for the app's backend (not the real service): the match and result lists — saved-search,
// online, mutual and "looking for me" matches — and the card actions on them: shortlist and its
// list, notify-me, viewed / mark as viewed, ignore and the ignore list, block list and unblock,
// undo of the last interest. Each member's lists are kept in memory beside the Store.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import static backend.Store.text;

public class MatchesEndpoints {

    /** One member's lists: matri id -> when it was added (seconds), in the order added. */
    public static class Lists {
        public final Map<String, Long> shortlisted = new LinkedHashMap<>();
        public final Map<String, Long> blocked = new LinkedHashMap<>();
        public final Map<String, Long> ignored = new LinkedHashMap<>();
        public final Set<String> notify = new LinkedHashSet<>();
        public final Set<String> viewed = new LinkedHashSet<>();
        /** saved-search id -> its criteria (NAME -> value), as the search form saves them. */
        public final Map<String, Map<String, String>> savedSearches = new LinkedHashMap<>();
    }

    private static final Map<Store, Map<String, Lists>> LISTS = new WeakHashMap<>();

    /** The lists of a member (created empty on first use). */
    public static Lists of(Store store, String matriId) {
        return LISTS.computeIfAbsent(store, s -> new HashMap<>())
                .computeIfAbsent(matriId.toUpperCase(), id -> new Lists());
    }

    static void register(BackendServer server) {
        Store store = server.store;

        server.add("getSavedSearchResultAPI", request -> {
            Map<String, String> criteria = of(store, me(request)).savedSearches.get(request.get("SAVEDSEARCHID"));
            if (criteria == null) {
                return BackendServer.error(3, "This saved search is not available.");
            }
            return reply(server, request, Profiles.search(store, request.member, criteria));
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

        server.add("shortlist", request -> {
            JsonObject profile = store.member(request.get("PROFILEID"));
            if (profile == null) {
                return BackendServer.error(3, "This profile is not available.");
            }
            of(store, me(request)).shortlisted.put(text(profile, "MATRIID"), now());
            return message(text(profile, "NAME") + " has been shortlisted.");
        });
        server.add("deleteshortlist", request -> {
            if (of(store, me(request)).shortlisted.remove(request.get("PROFILEID").toUpperCase()) == null) {
                return BackendServer.error(3, "This profile is not in your shortlist.");
            }
            return message("The profile has been removed from your shortlist.");
        });
        server.add("getShortlistAPI", request -> {
            Lists lists = of(store, me(request));
            JsonArray entries = new JsonArray();
            int total = 0;
            for (Map.Entry<String, Long> entry : lists.shortlisted.entrySet()) {
                JsonObject member = store.member(entry.getKey());
                // EXCLUDEDCONTACT: the profiles the member has already sent an interest to are left out
                if (member == null || (request.get("FILTER").equals("EXCLUDEDCONTACT")
                        && store.interest(me(request), entry.getKey()) != null)) {
                    continue;
                }
                if (total++ >= request.getInt("ST", 0) && entries.size() < Profiles.PAGE) {
                    JsonObject item = new JsonObject();
                    item.addProperty("SHLSTDATE", String.valueOf(entry.getValue()));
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
            of(store, me(request)).notify.add(text(profile, "MATRIID"));
            return message("You will be notified when " + text(profile, "NAME") + " is online.");
        });
        BackendServer.Endpoint markViewed = request -> {
            JsonObject profile = store.member(request.get("PROFILEID"));
            if (profile == null) {
                return BackendServer.error(3, "This profile is not available.");
            }
            of(store, me(request)).viewed.add(text(profile, "MATRIID"));
            JsonObject reply = message("Marked as viewed.");
            reply.addProperty("VIEWED", "Y");
            return reply;
        };
        server.add("markasviewed", markViewed);
        server.add("getMarkAsViewedAPI", markViewed);
        // the cards seen in a list, "~" or "," between ids
        server.add("getViewedProfileAPI", request -> {
            Lists lists = of(store, me(request));
            for (String id : request.get("VIEWEDIDS").split("[~,]")) {
                if (store.member(id.trim()) != null) {
                    lists.viewed.add(id.trim().toUpperCase());
                }
            }
            return message("");
        });

        server.add("getIgnoreProfileAPI", request -> {
            JsonObject profile = store.member(request.get("PROFILEID"));
            if (profile == null) {
                return BackendServer.error(3, "This profile is not available.");
            }
            of(store, me(request)).ignored.put(text(profile, "MATRIID"), now());
            return message(text(profile, "NAME") + " has been added to your ignored list.");
        });
        server.add("ignorelistall", request ->
                listReply(server, request, of(store, me(request)).ignored, "IGNOREDIDS", "IGNOREID", "TOTALIGNORELIST"));
        server.add("appdeleteignore", request -> {
            Lists lists = of(store, me(request));
            List<String> removed = new ArrayList<>();
            for (String id : request.get("PROFILEIDS").split("[~,]")) {
                if (lists.ignored.remove(id.trim().toUpperCase()) != null) {
                    removed.add(id.trim().toUpperCase());
                }
            }
            if (removed.isEmpty()) {
                return BackendServer.error(3, "These profiles are not in your ignored list.");
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("SUCCESSIDS", String.join("~", removed));
            reply.addProperty("RESPONSEMSG", removed.size() + " profile(s) removed from your ignored list.");
            return reply;
        });

        server.add("viewblockids", request ->
                listReply(server, request, of(store, me(request)).blocked, "BLOCKEDIDS", "BLOCKID", "TOTALBLOCKLIST"));
        // unblock (BLK=1) or remove from the ignored list (IGN=1); the list-screen unblock sends neither
        BackendServer.Endpoint unblock = request -> {
            Lists lists = of(store, me(request));
            String id = request.get("PROFILEID").toUpperCase();
            boolean ignoreList = request.get("IGN").equals("1") || request.get("PARAM").contains("IGN=1");
            boolean done = (ignoreList ? lists.ignored : lists.blocked).remove(id) != null;
            JsonObject reply = new JsonObject();
            reply.addProperty("UNBLOCK", done ? 1 : 0);
            reply.addProperty("EVENTTRIGGER", ignoreList ? "IGNORE" : "BLOCK");
            if (!done) {
                reply.addProperty("ERRMSG", ignoreList ? "This profile is not in your ignored list." : "This profile is not blocked.");
            }
            return reply;
        };
        server.add("unblockfromVP", unblock);
        server.add("unblockfromblocklistall", unblock);
        server.add("getUnBlockUsersAPI", unblock);

        // undo the member's latest interest while the receiver has not answered it
        server.add("appeisendundo", request -> {
            for (int i = store.interests.size() - 1; i >= 0; i--) {
                Store.Interest interest = store.interests.get(i);
                if (interest.sender.equalsIgnoreCase(me(request))) {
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

    /** Blocks a member for matriId (the block call itself belongs to the view-profile screens). */
    public static void block(Store store, String matriId, String blockedId) {
        of(store, matriId).blocked.put(blockedId.toUpperCase(), now());
    }

    /** A result card with the viewer's shortlist, ignore, block and viewed marks. */
    public static JsonObject card(BackendServer server, BackendServer.Request request, JsonObject member) {
        JsonObject card = Profiles.card(server, member, request.member);
        Lists lists = of(server.store, me(request));
        String id = text(member, "MATRIID").toUpperCase();
        card.addProperty("PROFILESHORTLISTED", lists.shortlisted.containsKey(id) ? "Y" : "N");
        card.addProperty("IGNORED", lists.ignored.containsKey(id) ? "Y" : "N");
        card.addProperty("BLOCKED", lists.blocked.containsKey(id) ? "Y" : "N");
        card.addProperty("ALREADYVIEWED", lists.viewed.contains(id) ? "Y" : "N");
        card.addProperty("ONLINESTATUS", server.store.online(id) ? "Y" : "N");
        return card;
    }

    /**
     * A search reply (SearchResponse) of the found members the viewer has not blocked or ignored,
     * the page from ST, each card marked for the viewer.
     */
    public static JsonObject reply(BackendServer server, BackendServer.Request request, List<JsonObject> found) {
        Lists lists = of(server.store, me(request));
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject member : found) {
            String id = text(member, "MATRIID").toUpperCase();
            if (!lists.blocked.containsKey(id) && !lists.ignored.containsKey(id)) {
                shown.add(member);
            }
        }
        JsonObject reply = Profiles.searchReply(server, request.member, shown, request.getInt("ST", 0));
        JsonArray page = reply.getAsJsonObject("SEARCHRES").getAsJsonArray("PROFILE");
        JsonArray marked = new JsonArray();
        for (JsonElement card : page) {
            marked.add(card(server, request, server.store.member(text(card.getAsJsonObject(), "MATRIID"))));
        }
        reply.getAsJsonObject("SEARCHRES").add("PROFILE", marked);
        return reply;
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

    /** A block or ignore list (BlockList): {map: {key: [{BLOCKEDDATE, PROFILE}]}, total}, 20 a page from ST. */
    private static JsonObject listReply(BackendServer server, BackendServer.Request request, Map<String, Long> list,
                                        String mapName, String key, String totalName) {
        JsonArray entries = new JsonArray();
        int index = 0;
        for (Map.Entry<String, Long> entry : list.entrySet()) {
            JsonObject member = server.store.member(entry.getKey());
            if (member != null && index++ >= request.getInt("ST", 0) && entries.size() < request.getInt("LT", Profiles.PAGE)) {
                JsonObject item = new JsonObject();
                item.addProperty("BLOCKEDDATE", String.valueOf(entry.getValue()));
                item.add("PROFILE", card(server, request, member));
                entries.add(item);
            }
        }
        JsonObject map = new JsonObject();
        map.add(key, entries);
        JsonObject reply = new JsonObject();
        reply.addProperty(totalName, list.size());
        reply.add(mapName, map);
        return reply;
    }

    private static JsonObject message(String text) {
        JsonObject reply = new JsonObject();
        reply.addProperty("MESSAGE", text);
        reply.addProperty("OUTPUTMESSAGE", text);
        return reply;
    }

    private static String me(BackendServer.Request request) {
        return text(request.member, "MATRIID");
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
