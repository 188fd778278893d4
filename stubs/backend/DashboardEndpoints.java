// Stand-in for the app's backend (not the real service): the dashboard part's calls — the daily
// recommendations ("daily 6": matches of the member's partner preference not yet viewed, six a day),
// a shown recommendation marked as viewed, the "first interest of the day" suggestions (matches the
// member has sent no interest to), and the rewards: the member's points, the rewards on offer and
// the offers availed, and a claim that spends the points and gives a voucher. What a member did is
// kept on the member's record: VIEWED (as the match lists keep it), REWARDPOINTS, AVAILEDREWARDS.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.Store.array;
import static backend.Store.number;
import static backend.Store.text;

public class DashboardEndpoints {

    /** Daily recommendations shown a day. */
    static final int DAILY_COUNT = 6;

    /** The rewards on offer: id, name, points it costs, what it gives, days the offer runs. */
    static final String[][] REWARDS = {
            {"1", "Membership discount", "500", "10% off any paid membership", "1"},
            {"2", "Profile highlight", "300", "Your profile highlighted in matches for 7 days", "7"},
            {"3", "Photo shoot", "800", "A professional photo session at a partner studio", "30"}};

    static void register(BackendServer server) {
        Store store = server.store;

        server.add("yettobeviewed", request -> yetToBeViewed(server, request, recommendations(store, request.member), DAILY_COUNT));
        // a recommendation shown (or said "no" to): viewed, so it is not recommended again (the node
        // form, appviewedprofileinsertNode, is the view-profile part's)
        server.add("appviewprofile", request -> {
            JsonObject profile = store.member(request.get("PROFILEID"));
            if (profile == null) {
                return BackendServer.error(3, "This profile is not available.");
            }
            MatchesEndpoints.viewed(request.member, profile);
            return new JsonObject();
        });
        server.add("dayfirsteimatches", request -> {
            List<JsonObject> matches = new ArrayList<>();
            for (JsonObject member : matches(store, request.member)) {
                if (store.interest(MatchesEndpoints.id(request.member), MatchesEndpoints.id(member)) == null) {
                    matches.add(member);
                }
            }
            return yetToBeViewed(server, request, matches, DAILY_COUNT);
        });
        server.add("rewardsdetail", request -> {
            JsonObject member = request.member;
            String rewardId = request.get("UPGRADEREWARDID");
            if (!rewardId.isEmpty()) {
                String[] reward = reward(rewardId);
                if (reward == null) {
                    return BackendServer.error(3, "This reward is not available.");
                }
                int points = number(member, "REWARDPOINTS");
                int cost = Integer.parseInt(reward[2]);
                if (points < cost) {
                    return BackendServer.error(4, "You need " + cost + " points for this reward; you have " + points + ".");
                }
                member.addProperty("REWARDPOINTS", points - cost);
                JsonArray availed = array(member, "AVAILEDREWARDS");
                JsonObject offer = new JsonObject();
                offer.addProperty("REWARDID", rewardId);
                offer.addProperty("COUPONCODE", "RW" + rewardId + MatchesEndpoints.id(member).replaceAll("\\D", "") + (availed.size() + 1));
                offer.addProperty("AVAILEDDATE", new java.text.SimpleDateFormat("dd MMM yyyy").format(new java.util.Date()));
                availed.add(offer);
                member.add("AVAILEDREWARDS", availed);
                JsonObject reply = new JsonObject();
                reply.addProperty("REWARDID", rewardId);
                reply.addProperty("MESSAGE", "You have got " + reward[1] + ". Your voucher code is " + text(offer, "COUPONCODE") + ".");
                reply.addProperty("REWARDSPOINTS", String.valueOf(points - cost));
                return reply;
            }
            return rewardsReply(member);
        });
    }

    static String[] reward(String id) {
        for (String[] reward : REWARDS) {
            if (reward[0].equals(id)) {
                return reward;
            }
        }
        return null;
    }

    /** app.model.RewardsResponse: points, the rewards on offer, the offers availed. */
    static JsonObject rewardsReply(JsonObject member) {
        JsonArray rewards = new JsonArray();
        for (String[] reward : REWARDS) {
            JsonObject item = new JsonObject();
            item.addProperty("REWARDID", reward[0]);
            item.addProperty("REWARDNAME", reward[1]);
            item.addProperty("REWARDOFFERPOINTS", reward[2] + " points");
            item.addProperty("REWARDOFFERCONTENT", reward[3]);
            item.add("REWARDOFFER", offer(reward));
            rewards.add(item);
        }
        JsonArray availed = new JsonArray();
        for (JsonElement element : array(member, "AVAILEDREWARDS")) {
            JsonObject stored = element.getAsJsonObject();
            String[] reward = reward(text(stored, "REWARDID"));
            JsonObject offer = new JsonObject();
            offer.addProperty("REWARDID", text(stored, "REWARDID"));
            offer.addProperty("COUPONCODE", text(stored, "COUPONCODE"));
            offer.addProperty("AVAILEDDATE", text(stored, "AVAILEDDATE"));
            offer.addProperty("REWARDDISPOINTS", reward[2] + " points");
            offer.addProperty("AVAILEDCONTENT", reward[1] + ": " + reward[3]);
            offer.addProperty("TOLLFREENO", "1800 000 000");
            offer.add("REWARDOFFER", offer(reward));
            availed.add(offer);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("REWARDSPOINTS", String.valueOf(number(member, "REWARDPOINTS")));
        reply.add("REWARDS", rewards);
        reply.add("AVAILEDOFFERS", availed);
        return reply;
    }

    private static JsonObject offer(String[] reward) {
        JsonObject offer = new JsonObject();
        offer.addProperty("REWARDOFFERTITLE1", reward[1]);
        offer.addProperty("REWARDBENEFITS", reward[3]);
        offer.addProperty("REWARDDISPOINTS", reward[2]);
        offer.addProperty("OFFEREXPIRESIN", reward[4]);
        offer.addProperty("UPSELID", "0");
        return offer;
    }

    /** The member's matches (partner preference, both ways of blocking and ignoring left out). */
    static List<JsonObject> matches(Store store, JsonObject viewer) {
        List<JsonObject> matches = new ArrayList<>();
        for (JsonObject member : Profiles.search(store, viewer, Profiles.preferenceCriteria(viewer))) {
            String id = MatchesEndpoints.id(member);
            if (!MatchesEndpoints.has(viewer, "BLOCKEDIDS", id) && !MatchesEndpoints.has(viewer, "IGNOREDIDS", id)
                    && !MatchesEndpoints.has(member, "BLOCKEDIDS", MatchesEndpoints.id(viewer))) {
                matches.add(member);
            }
        }
        return matches;
    }

    /** The daily recommendations: matches not yet viewed. */
    static List<JsonObject> recommendations(Store store, JsonObject viewer) {
        List<JsonObject> fresh = new ArrayList<>();
        for (JsonObject member : matches(store, viewer)) {
            if (!MatchesEndpoints.has(viewer, "VIEWED", MatchesEndpoints.id(member))) {
                fresh.add(member);
            }
        }
        return fresh;
    }

    /** app.model.YetToBeViewedResponse: up to limit profiles (ProfileSearchItem), the count, today (seconds). */
    static JsonObject yetToBeViewed(BackendServer server, BackendServer.Request request, List<JsonObject> found, int limit) {
        JsonArray ids = new JsonArray();
        int online = 0;
        for (JsonObject member : found) {
            if (server.store.online(MatchesEndpoints.id(member))) {
                online++;
            }
            if (ids.size() < limit) {
                JsonObject card = MatchesEndpoints.card(server, request, member);
                card.addProperty("ID", MatchesEndpoints.id(member));
                card.addProperty("PHOTOURL", text(card, "PHOTOIMAGE"));
                card.addProperty("THUMBIMGL", text(card, "THUMBNAME"));
                card.addProperty("PHOTOCOUNT", array(member, "PHOTOS").size());
                ids.add(card);
            }
        }
        JsonObject list = new JsonObject();
        list.add("YETTOBEVIEWED_IDS", ids);
        JsonObject reply = new JsonObject();
        reply.addProperty("YETTOBEVIEWED_COUNT", found.size());
        reply.addProperty("YETTOBEVIEWED_ONLINE_COUNT", online);
        reply.addProperty("CURRENT_DATE", System.currentTimeMillis() / 1000);
        reply.add("YETTOBEVIEWED", list);
        return reply;
    }
}
