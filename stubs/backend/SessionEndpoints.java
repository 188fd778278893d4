// Stand-in for the app's backend (not the real service): log in (password check), log in again
// with a stored token, renew an expired token, log out. The login reply is the app's
// MemberProfile: session, member, membership, partner preferences and the first matches.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static backend.Store.array;
import static backend.Store.number;
import static backend.Store.text;

public class SessionEndpoints {

    private static final JsonObject COUNTRY_CODES = RegistrationEndpoints.load(RegistrationEndpoints.LISTS).getAsJsonObject("COUNTRYCODES");

    static void register(BackendServer server) {
        server.addOpen("applogin", request -> {
            JsonObject member = server.store.memberByLogin(request.get("USERID").trim());
            if (member == null || !text(member, "PASSWORD").equals(request.get("PASSWORD"))) {
                JsonObject reply = BackendServer.error(2, "Invalid Matrimony ID / E-mail or Password.");
                // the login reply's model (MemberProfile) carries its text in MESSAGE
                reply.addProperty("MESSAGE", text(reply, "ERRMSG"));
                return reply;
            }
            member.addProperty("LASTLOGIN", java.time.LocalDateTime.now().withNano(0).toString());
            return memberProfile(server, member, server.store.newToken(text(member, "MATRIID")));
        });
        server.addOpen("appautologin", request -> {
            String matriId = request.get("ID");
            int code = server.store.checkToken(matriId, request.get("TOKENID"));
            if (code != 0) {
                return BackendServer.error(code, "Please log in again.");
            }
            // the same session goes on: its token is answered back
            return memberProfile(server, server.store.member(matriId), request.get("TOKENID"));
        });
        server.addOpen("apptokengenerate", request -> {
            String token = server.store.renewToken(request.get("ID"), request.get("TOKENID"));
            if (token == null) {
                return BackendServer.error(70, "Please log in again.");
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("TOKEN", token);
            return reply;
        });
        server.add("getLogoutAPI", request -> {
            server.store.endSessions(text(request.member, "MATRIID"));
            JsonObject reply = new JsonObject();
            reply.addProperty("MESSAGE", "Logged out");
            return reply;
        });
    }

    /** The login reply (app.model.MemberProfile) of member with session token. */
    static JsonObject memberProfile(BackendServer server, JsonObject member, String token) {
        String matriId = text(member, "MATRIID");
        JsonObject reply = new JsonObject();
        reply.addProperty("MATRIID", matriId);
        reply.addProperty("TOKENID", token);
        reply.addProperty("GENDER", text(member, "GENDER"));
        reply.addProperty("MEMBERTYPE", text(member, "MEMBERTYPE"));
        reply.addProperty("MEMBERSHIPNAME", text(member, "MEMBERSHIPNAME"));
        reply.addProperty("VALIDDAYS", number(member, "VALIDDAYS"));
        reply.addProperty("CASTE", text(member, "CASTEVAL"));
        // the app reads MOTHERTONGUE as a number (StorePrefData: Integer.parseInt) and PAYMENTOFFER
        // without a null check (StorePrefData.setUserMemDetAppStatevalue)
        reply.addProperty("MOTHERTONGUE", String.valueOf(number(member, "MOTHERTONGUE")));
        reply.add("PAYMENTOFFER", new JsonObject());
        reply.addProperty("MEMBEREMAIL", text(member, "EMAIL"));
        // the member's gothra ("0": none given); the refine form compares it (AppState.GetMemberGothra)
        reply.addProperty("GOTHRAID", String.valueOf(number(member, "GOTHRAID")));
        // the member's country as its ISO code: the app keeps it as AppState.CN ("IN": domestic payments)
        reply.addProperty("MEMBERLOCATION", text(COUNTRY_CODES, String.valueOf(number(member, "COUNTRY"))));
        reply.addProperty("MEMBERSTATUS", 1);
        // chat: on, at the chat stand-in's address, when one runs (-Dchat.url, tests set it)
        String chatUrl = System.getProperty("chat.url", "");
        reply.addProperty("CHATENABLE", chatUrl.isEmpty() ? 1 : 2);
        if (!chatUrl.isEmpty()) reply.addProperty("CHATURL", chatUrl);
        reply.addProperty("RETRORETRYATTEMPT", 2);
        reply.addProperty("ENABLEDASHBOARD", "1");
        // rewards (DashboardEndpoints): the menu entry, and the points the member holds
        reply.addProperty("ENABLEREWARDS", "1");
        reply.addProperty("REWARDPOINTS", String.valueOf(number(member, "REWARDPOINTS")));
        // "members also viewed" under a profile (ViewProfileEndpoints): on
        reply.addProperty("WHOVIEWEDALSOVIEWEDFLAG", 1);

        JsonObject own = new JsonObject();
        own.addProperty("MATRIID", matriId);
        own.addProperty("MEMNAME", text(member, "NAME"));
        own.addProperty("MEMTYPE", text(member, "MEMBERTYPE"));
        own.addProperty("CASTE", text(member, "CASTEVAL"));
        own.addProperty("CITY", text(member, "CITYVAL"));
        own.addProperty("EDUCATION", text(member, "EDUCATION"));
        own.addProperty("COUNTRYSELECTED", text(member, "COUNTRY"));
        own.addProperty("RESIDINGSTATE", text(member, "STATE"));
        // the height as the profile shows it ("5 Ft 1 In / 155 Cms"): the partner preference form starts from it (PROF_HT)
        own.addProperty("HEIGHT", ViewProfileEndpoints.height(number(member, "HEIGHT")));
        // the lifestyle habits the member has given ("0": not yet; the add-detail prompts ask for them)
        for (String[] habit : new String[][]{{"EATINGHABIT", "EATING"}, {"DRINKINGHABIT", "DRINKING"}, {"SMOKINGHABIT", "SMOKING"}}) {
            own.addProperty(habit[0], text(member, habit[1]).isEmpty() ? "0" : text(member, habit[1]));
        }
        JsonArray ownList = new JsonArray();
        ownList.add(own);
        JsonObject profileIds = new JsonObject();
        profileIds.add("PROFILEID", ownList);
        reply.add("PROFILEIDS", profileIds);
        // the services: the promotion of the member's type and the wedding-service partners (ServicesEndpoints)
        ServicesEndpoints.promotions(server, member, reply, own);

        JsonArray photos = array(member, "PHOTOS");
        JsonObject stats = new JsonObject();
        stats.addProperty("PHOTOAVAILABLE", photos.size() > 0 ? "Y" : "N");
        stats.addProperty("PHOTOTHUMB", photos.size() > 0 ? Profiles.photoUrl(server, photos.get(0).getAsString()) : "");
        stats.addProperty("PHOTODOMAIN", server.hostAndPort());
        stats.addProperty("NOOFPHOTOS", photos.size());
        stats.addProperty("PARTNERPREFSET", "Y");
        JsonObject counts = new JsonObject();
        int received = 0, accepted = 0;
        for (Store.Interest interest : server.store.interests) {
            if (interest.receiver.equalsIgnoreCase(matriId) && interest.status == 0) {
                received++;
            }
            if ((interest.receiver.equalsIgnoreCase(matriId) || interest.sender.equalsIgnoreCase(matriId)) && interest.status == 1) {
                accepted++;
            }
        }
        counts.addProperty("NEW", received);
        counts.addProperty("ACCEPTED", accepted);
        stats.add("COUNTDET", counts);
        reply.add("MEMBERSTATS", stats);
        // the own photos as the privacy screen's photo section reads them (protected: its option 2)
        JsonObject photoStatus = new JsonObject();
        photoStatus.addProperty("PHOTOAVAILABLE", photos.size() > 0 ? "Y" : "N");
        photoStatus.addProperty("PHOTOPROTECTED", number(member, "PRIVACY_PHOTO") == 2 ? "Y" : "N");
        reply.add("MEMBERSTATSPHOTO", photoStatus);

        reply.add("MEMBERPREF", Profiles.preference(member));
        JsonObject matches = Profiles.searchReply(server, member,
                Profiles.search(server.store, member, Profiles.preferenceCriteria(member)), 0);
        reply.add("SEARCHRES", matches.get("SEARCHRES"));
        reply.add("TOTALRESULTS", matches.get("TOTALRESULTS"));

        JsonObject version = new JsonObject();
        version.addProperty("VERSIONNO", 0);
        version.addProperty("OUTDATEDVERSIONCODE", 0);
        reply.add("VERSIONDET", version);
        return reply;
    }
}
