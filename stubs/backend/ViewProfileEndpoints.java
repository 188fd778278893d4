// Stand-in for the app's backend (not the real service): the calls of the profile screen and its
// actions — the full profile (appviewprofilefromVP: it answers here with every section the
// screen reads, in place of ProfileEndpoints' shorter one), profiles viewed, similar profiles,
// "members also viewed", the contact number (members with a paid membership; one free for a
// free member), the relationship manager of an assisted profile (call-back requests), requests to add a
// detail, private notes, horoscope, horoscope match and astro match report, reports to the
// safety team (appfeedbackreport: FEEDBACK on the reporter), block, and unblock or un-ignore from the
// contact and chat screens (shortlist, notify-me, ignore and the block list's unblock are
// MatchesEndpoints'). What a member did is kept on the member's stored record: VIEWED,
// BLOCKEDIDS, IGNOREDIDS, SHORTLISTIDS, NOTES, INFOREQUESTS, PHONEVIEWED. Contact numbers, lifestyle and
// horoscopes come from stubs/backend/viewprofile.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.model.ProfileResponse;

import static backend.MatchesEndpoints.add;
import static backend.MatchesEndpoints.has;
import static backend.MatchesEndpoints.remove;
import static backend.Store.array;
import static backend.Store.number;
import static backend.Store.text;

public class ViewProfileEndpoints {

    static final String DATA = "stubs/backend/viewprofile.json";
    /** The 27 birth stars in their order; a match is scored by how far apart two stars are. */
    static final String[] STARS = {"Ashwini", "Bharani", "Krithigai", "Rohini", "Mirugasirisham", "Thiruvathirai",
            "Punarpoosam", "Poosam", "Ayilyam", "Makam", "Pooram", "Uthiram", "Hastham", "Chithirai", "Swathi",
            "Visakam", "Anusham", "Kettai", "Moolam", "Pooradam", "Uthiradam", "Thiruvonam", "Avittam", "Sathayam",
            "Poorattathi", "Uthirattathi", "Revathi"};

    static void register(BackendServer server) {
        JsonObject data = load();

        BackendServer.Endpoint view = request -> {
            JsonObject viewer = request.member;
            JsonObject member = server.store.member(request.get("PROFILEID"));
            if (member == null || has(member, "BLOCKEDIDS", id(viewer))) {
                return BackendServer.error(3, "This profile is not available.");
            }
            JsonObject extra = extra(data, member);
            JsonObject detail = ProfileEndpoints.detail(server, member, viewer);
            fill(detail);
            // the photos also as the THUMBIMGS list the app reads; none at all when there are none
            JsonObject photo = detail.getAsJsonObject("PHOTOINFO");
            JsonArray urls = array(photo, "THUMBIMGSDET");
            if (urls.size() > 0) {
                JsonObject thumbs = new JsonObject();
                thumbs.add("THUMBIMG", urls);
                photo.add("THUMBIMGS", thumbs);
            } else {
                photo.remove("THUMBIMGS");
                photo.remove("THUMBIMGSDET");
            }
            // the height as the app shows and parses it: feet and inches / centimetres
            detail.getAsJsonObject("PERSONALINFO").addProperty("HEIGHT", height(number(member, "HEIGHT")));
            detail.getAsJsonObject("RELIGIOUSINFO").addProperty("STAR", text(extra, "STAR"));
            detail.getAsJsonObject("RELIGIOUSINFO").addProperty("RAASI", text(extra, "RAASI"));
            JsonObject lifestyle = detail.getAsJsonObject("LIFESTYLEINFO");
            for (String habit : new String[]{"EATINGHABITS", "SMOKINGHABITS", "DRINKINGHABITS"}) {
                // one not given reads "Not Specified" (the app then offers to ask for it)
                lifestyle.addProperty(habit, extra.has(habit) ? text(extra, habit) : "Not Specified");
            }
            JsonObject horoscope = detail.getAsJsonObject("HORODET");
            horoscope.addProperty("HOROSCOPEAVAILABLE", extra.has("HOROTYPE") ? "Y" : "N");
            horoscope.addProperty("HOROSCOPEPROTECTED", "N");
            horoscope.addProperty("HOROTYPE", text(extra, "HOROTYPE"));

            JsonObject other = detail.getAsJsonObject("OTHERINFO");
            other.addProperty("BLOCKED", has(viewer, "BLOCKEDIDS", id(member)) ? "Y" : "N");
            other.addProperty("IGNORED", has(viewer, "IGNOREDIDS", id(member)) ? "Y" : "N");
            other.addProperty("PROFILESHORTLISTED", has(viewer, "SHORTLISTIDS", id(member)) ? "Y" : "N");
            other.addProperty("PHONEVERIFIED", text(member, "PHONEVERIFIED"));
            // phone privacy 5 (SettingsEndpoints: calls through the app, number hidden): "V", the profile's call button places a voice call
            if (number(member, "PRIVACY_PHONE") == 5) other.addProperty("PHONEHIDDEN", "V");
            other.addProperty("ONLINESTATUS", "N");
            other.addProperty("INSTANTALERT", has(viewer, "NOTIFYIDS", id(member)) ? 1 : 0);
            Store.Interest sent = server.store.interest(id(viewer), id(member));
            Store.Interest received = server.store.interest(id(member), id(viewer));
            JsonObject flags = other.getAsJsonObject("SKIPPRIVACY");
            flags.addProperty("INTERESTCOMSTATUS", sent != null ? 1 : 0);
            flags.addProperty("INTERESTCOMDECLINED", sent != null && sent.status == 2 ? 1 : 0);
            other.addProperty("LASTCOMMUNICATION", sent != null || received != null ? "1" : "0");
            JsonObject communication = detail.getAsJsonObject("COMMUNICATIONACTION");
            Store.Interest last = sent != null ? sent : received;
            communication.addProperty("COMINFOID", last != null ? last.id : "0");
            // the follow-up actions on the communication (none here): the screen reads the first
            // secondary one whenever the section is there
            JsonObject noAction = new JsonObject();
            noAction.addProperty("ID", 0);
            noAction.addProperty("LABEL", "");
            JsonArray secondary = new JsonArray();
            secondary.add(noAction);
            communication.add("SECONDARYACTION", secondary);
            if (last != null) {
                communication.addProperty("COMMUNICATIONDATE", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(last.date * 1000)));
                communication.addProperty("ACTIONHEADING", last == sent ? "You have sent an interest" : "Interest received");
            }
            JsonObject requests = detail.getAsJsonObject("REQUESTINFO");
            // "1" asked already, "0" missing and still to be asked for (the app offers the request)
            for (Map.Entry<String, String> type : REQUEST_FIELDS.entrySet()) {
                requests.addProperty(type.getValue(), requested(member, id(viewer), type.getKey()) ? "1"
                        : missing(detail, type.getValue()) ? "0" : "");
            }
            requests.addProperty("SAVENOTES", notes(viewer).has(id(member)) ? "1" : "0");
            viewed(server, viewer, member);
            JsonObject reply = new JsonObject();
            reply.add("PROFILEDET", detail);
            reply.addProperty("VIEWID", id(member));
            return reply;
        };
        server.add("appviewprofilefromVP", view);
        server.add("appviewprofilefromVPNode", view);

        BackendServer.Endpoint insertViewed = request -> {
            JsonObject member = server.store.member(request.get("PROFILEID"));
            if (member == null) {
                return BackendServer.error(3, "This profile is not available.");
            }
            viewed(server, request.member, member);
            return new JsonObject();
        };
        server.add("appviewedprofileinsert", insertViewed);
        server.add("appviewedprofileinsertNode", insertViewed);

        BackendServer.Endpoint similar = request -> {
            JsonObject profile = server.store.member(request.get("PROFILEID"));
            if (profile == null) {
                return BackendServer.error(3, "This profile is not available.");
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject other : server.store.members) {
                if (!id(other).equals(id(profile)) && !id(other).equals(id(request.member))
                        && text(other, "GENDER").equals(text(profile, "GENDER")) && visible(request.member, other)) {
                    found.add(other);
                }
            }
            found.sort(Comparator.comparingInt((JsonObject other) -> -likeness(profile, other)).thenComparing(ViewProfileEndpoints::id));
            JsonArray matches = page(server, data, request, found);
            JsonObject list = new JsonObject();
            list.add("MATCHES", matches);
            JsonObject profiles = new JsonObject();
            profiles.add("SIMILARPROFILES", list);
            JsonObject reply = new JsonObject();
            reply.add("PROFILEDET", profiles);
            reply.addProperty("TOTAL_FOUND", found.size());
            return reply;
        };
        server.add("appviewsimilarprofile", similar);
        server.add("appviewsimilarprofileNode", similar);

        BackendServer.Endpoint alsoViewed = request -> {
            String profileId = request.get("PROFILEID");
            // the profiles the viewers of this one viewed too, the most viewed first
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (JsonObject other : server.store.members) {
                if (!has(other, "VIEWED", profileId)) {
                    continue;
                }
                for (JsonElement seen : array(other, "VIEWED")) {
                    counts.merge(seen.getAsString().toUpperCase(), 1, Integer::sum);
                }
            }
            List<JsonObject> found = new ArrayList<>();
            for (String seenId : counts.keySet()) {
                JsonObject seen = server.store.member(seenId);
                if (seen != null && !seenId.equalsIgnoreCase(profileId) && !seenId.equalsIgnoreCase(id(request.member))
                        && !text(seen, "GENDER").equals(text(request.member, "GENDER")) && visible(request.member, seen)) {
                    found.add(seen);
                }
            }
            found.sort(Comparator.comparingInt((JsonObject seen) -> -counts.get(id(seen))));
            JsonObject list = new JsonObject();
            list.add("MATCHES", page(server, data, request, found));
            JsonObject profiles = new JsonObject();
            profiles.add("WHOVIEWEDALSOVIEWED", list);
            JsonObject reply = new JsonObject();
            reply.add("PROFILES", profiles);
            reply.addProperty("TOTALFOUND", found.size());
            return reply;
        };
        server.add("apppeoplealsoviewed", alsoViewed);
        server.add("apppeoplealsoviewedNode", alsoViewed);

        server.add("appviewphoneno", request -> {
            JsonObject member = server.store.member(request.get("PROFILEID"));
            if (member == null || has(member, "BLOCKEDIDS", id(request.member))) {
                return BackendServer.error(3, "This profile is not available.");
            }
            if (!text(request.member, "MEMBERTYPE").equals("P")) {
                return BackendServer.error(17, "Upgrade your membership to view contact numbers.");
            }
            // a paid membership comes with PAID_NUMBERS numbers to view; one seen before stays free
            if (!has(request.member, "PHONEVIEWED", id(member))
                    && array(request.member, "PHONEVIEWED").size() >= PAID_NUMBERS) {
                return BackendServer.error(18, "You have viewed all the contact numbers of your membership.");
            }
            JsonObject extra = extra(data, member);
            JsonObject phone = new JsonObject();
            phone.addProperty("COUNTRYCODE", text(extra, "COUNTRYCODE"));
            phone.addProperty("MOBILENO", text(extra, "MOBILENO"));
            phone.addProperty("CONTACTPERSON", text(member, "NAME"));
            phone.addProperty("RELATIONSHIP", "Self");
            JsonArray viewedNumbers = array(request.member, "PHONEVIEWED");
            if (!has(request.member, "PHONEVIEWED", id(member))) {
                viewedNumbers.add(id(member));
                request.member.add("PHONEVIEWED", viewedNumbers);
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("MATRIID", id(member));
            reply.add("PHONEDET", phone);
            reply.addProperty("REDEEMFLAG", 1);
            return reply;
        });

        // a free member may see one contact number for free (the upsell's offer)
        server.add("getViewPhoneFree", request -> {
            JsonObject member = server.store.member(request.get("PROFILEID"));
            if (member == null || has(member, "BLOCKEDIDS", id(request.member))) {
                return BackendServer.error(3, "This profile is not available.");
            }
            boolean paid = text(request.member, "MEMBERTYPE").equals("P");
            if (!paid && !has(request.member, "PHONEVIEWED", id(member)) && array(request.member, "PHONEVIEWED").size() > 0) {
                return BackendServer.error(17, "You have used your free contact number. Upgrade to view more.");
            }
            add(request.member, "PHONEVIEWED", id(member));
            JsonObject extra = extra(data, member);
            JsonObject reply = new JsonObject();
            reply.addProperty("PHONENO", "+" + text(extra, "COUNTRYCODE") + " " + text(extra, "MOBILENO"));
            return reply;
        });

        server.add("getRelationshipManager", request -> {
            JsonObject member = server.store.member(request.get("PROFILEID"));
            JsonObject extra = member == null ? new JsonObject() : extra(data, member);
            if (!extra.has("RMNAME")) {
                return BackendServer.error(12, "No relationship manager for this profile.");
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("NAME", text(extra, "RMNAME"));
            reply.addProperty("PHONENO", text(extra, "RMPHONENO"));
            reply.addProperty("GENDER", "F");
            return reply;
        });

        // the assisted service: ask the profile's relationship manager to call back (and take it
        // back), or note a WhatsApp chat with the manager
        server.add("getAssistedAPI", request -> {
            JsonObject member = server.store.member(request.get("PROFILEID"));
            JsonObject extra = member == null ? new JsonObject() : extra(data, member);
            if (!extra.has("RMNAME")) {
                return BackendServer.error(12, "No relationship manager for this profile.");
            }
            JsonObject reply = new JsonObject();
            switch (request.get("REQTYPE")) {
                case "RequestCallBack":
                    if (!add(request.member, "CALLBACKIDS", id(member))) {
                        return BackendServer.error(13, "You have already asked for a call back.");
                    }
                    reply.addProperty("INVITEINFO", id(member));
                    reply.addProperty("PRIVILEGEINFO", text(extra, "RMNAME"));
                    reply.addProperty("MESSAGE", text(extra, "RMNAME") + " will call you shortly.");
                    return reply;
                case "RequestCallBackUndo":
                    if (!remove(request.member, "CALLBACKIDS", id(member))) {
                        return BackendServer.error(13, "There is no call back to cancel.");
                    }
                    reply.addProperty("MESSAGE", "Call back cancelled.");
                    return reply;
                default:
                    add(request.member, "RMCHATIDS", id(member));
                    return reply;
            }
        });

        server.add("getSendInfoRequest", request -> {
            JsonObject member = server.store.member(request.get("PROFILEID"));
            String type = request.get("REQUESTTYPE");
            if (member == null) {
                return BackendServer.error(3, "This profile is not available.");
            }
            if (!REQUEST_FIELDS.containsKey(type)) {
                return BackendServer.error(2, "Unknown request.");
            }
            if (requested(member, id(request.member), type)) {
                return BackendServer.error(6, "You have already sent this request.");
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("FROM", id(request.member));
            entry.addProperty("TYPE", type);
            entry.addProperty("DATE", System.currentTimeMillis() / 1000);
            JsonArray requests = array(member, "INFOREQUESTS");
            requests.add(entry);
            member.add("INFOREQUESTS", requests);
            JsonObject reply = new JsonObject();
            reply.addProperty("OUTPUTMESSAGE", "Your request has been sent to " + text(member, "NAME") + ".");
            // the requests this member has sent so far (the app's promotion follows the second)
            int sent = 0;
            for (JsonObject other : server.store.members) {
                for (JsonElement sentOne : array(other, "INFOREQUESTS")) {
                    sent += text(sentOne.getAsJsonObject(), "FROM").equals(id(request.member)) ? 1 : 0;
                }
            }
            reply.addProperty("TOTALREQUESTSENT", sent);
            return reply;
        });

        // one path for saving (METHOD), reading (REQTYPE GetSavedNotes) and deleting notes
        server.add("saveNotesAPI", request -> {
            JsonObject notes = notes(request.member);
            String viewed = request.get("VIEWEDID").toUpperCase();
            JsonObject reply = new JsonObject();
            switch (request.get("REQTYPE")) {
                case "GetSavedNotes": {
                    JsonArray list = new JsonArray();
                    List<String> ids = new ArrayList<>(notes.keySet());
                    ids.sort(Comparator.comparingLong((String noted) -> -notes.getAsJsonObject(noted).get("SAVEDTIME").getAsLong()));
                    for (String noted : ids) {
                        JsonObject member = server.store.member(noted);
                        if (member == null || (request.get("NOTESTYPE").equals("Single") && !noted.equals(viewed))) {
                            continue;
                        }
                        JsonObject card = Profiles.card(server, member, request.member);
                        card.addProperty("COMMENTS", text(notes.getAsJsonObject(noted), "COMMENTS"));
                        card.addProperty("SAVEDTIME", text(notes.getAsJsonObject(noted), "SAVEDTIME"));
                        list.add(card);
                    }
                    reply.add("NOTESLIST", list);
                    reply.addProperty("TOTALRESULTS", list.size());
                    return reply;
                }
                case "DeleteSavedNotes":
                    if (notes.remove(viewed) == null) {
                        return notesError(4, "There is no note on this profile.");
                    }
                    reply.addProperty("MESSAGE", "Your note has been deleted.");
                    return reply;
                default: {
                    String comments = request.get("COMMENTS").trim();
                    if (server.store.member(viewed) == null) {
                        return notesError(3, "This profile is not available.");
                    }
                    if (comments.isEmpty()) {
                        return notesError(5, "Please type your note.");
                    }
                    JsonObject note = new JsonObject();
                    note.addProperty("COMMENTS", comments);
                    note.addProperty("SAVEDTIME", System.currentTimeMillis());
                    notes.add(viewed, note);
                    reply.addProperty("MESSAGE", "Your note has been saved.");
                    return reply;
                }
            }
        });


        server.add("apphorotoviewhoro", request -> {
            JsonObject member = server.store.member(request.get("PROFILEID"));
            if (member == null) {
                return BackendServer.error(3, "This profile is not available.");
            }
            JsonObject reply = new JsonObject();
            if (!extra(data, member).has("HOROTYPE")) {
                reply.addProperty("RESPONSECODE", 2);
                reply.addProperty("ERRCODE", 7);
                reply.addProperty("MESSAGE", text(member, "NAME") + " has not added a horoscope yet.");
                return reply;
            }
            // the member's own, or another's once the viewer has one: 2 may view, 1 must add one first
            boolean own = id(member).equals(id(request.member));
            boolean mayView = own || extra(data, request.member).has("HOROTYPE");
            reply.addProperty("HOROSCOPERESULT", mayView ? 2 : 1);
            reply.addProperty("HOROSCOPETYPE", Integer.parseInt(text(extra(data, member), "HOROTYPE")));
            if (mayView) {
                reply.addProperty("HOROSCOPEURL", "http://" + server.hostAndPort() + "/horoscopes/" + id(member) + ".html");
            }
            return reply;
        });

        server.add("horomatch", request -> {
            JsonObject member = server.store.member(request.get("PROFILEID"));
            int mine = star(text(extra(data, request.member), "STAR"));
            int theirs = member == null ? -1 : star(text(extra(data, member), "STAR"));
            if (mine < 0 || theirs < 0) {
                return BackendServer.error(7, "Both horoscopes are needed for a match.");
            }
            int apart = Math.floorMod(theirs - mine, STARS.length);
            apart = Math.min(apart, STARS.length - apart);
            JsonObject reply = new JsonObject();
            reply.addProperty("HOROPERCENTAGE", 100 - apart * 100 / (STARS.length / 2 + 1));
            return reply;
        });

        // the astro match report of the member and a profile: its address, or why there is none
        server.add("appgenhoromatchastrovision", request -> {
            JsonObject member = server.store.member(request.get("PROFILEID"));
            JsonObject reply = new JsonObject();
            if (member == null || star(text(extra(data, member), "STAR")) < 0
                    || star(text(extra(data, request.member), "STAR")) < 0) {
                reply.addProperty("RESPONSECODE", 2);
                reply.addProperty("ERRCODE", 7);
                reply.addProperty("HOROERRORMESSAGE", "Both horoscopes are needed for an astro match.");
                return reply;
            }
            reply.addProperty("HOROMATCHURL", "http://" + server.hostAndPort() + "/horoscopes/match-"
                    + id(request.member) + "-" + id(member) + ".html");
            return reply;
        });

        // a report to the safety team (report abuse: PageType 5 and the member REPORTON), kept on
        // the reporter's record
        server.add("appfeedbackreport", request -> {
            String comments = request.get("Comments").trim();
            if (comments.isEmpty()) {
                JsonObject reply = BackendServer.error(5, "Please tell us what happened.");
                reply.addProperty("ERRORCONTENT", "Please tell us what happened.");
                return reply;
            }
            if (!request.get("REPORTON").isEmpty() && server.store.member(request.get("REPORTON")) == null) {
                JsonObject reply = BackendServer.error(3, "There is no member with this Matrimony ID.");
                reply.addProperty("ERRORCONTENT", "There is no member with this Matrimony ID.");
                return reply;
            }
            JsonObject report = new JsonObject();
            report.addProperty("PAGETYPE", request.get("PageType"));
            report.addProperty("REPORTON", request.get("REPORTON").toUpperCase());
            report.addProperty("COMMENTS", comments);
            report.addProperty("RATING", request.get("Rating"));
            JsonArray reports = array(request.member, "FEEDBACK");
            reports.add(report);
            request.member.add("FEEDBACK", reports);
            JsonObject reply = new JsonObject();
            reply.addProperty("SUCCESSCONTENT", "Thank you. We will look into it.");
            return reply;
        });

        server.add("appblock", request -> {
            JsonObject member = server.store.member(request.get("PROFILEID"));
            if (member == null || id(member).equals(id(request.member))) {
                return BackendServer.error(3, "This profile is not available.");
            }
            if (!add(request.member, "BLOCKEDIDS", id(member))) {
                return BackendServer.error(8, text(member, "NAME") + " is already blocked.");
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("MESSAGE", text(member, "NAME") + " has been blocked.");
            return reply;
        });
        // from chat and the contact screen the member unblocks (BLK=1) or takes off the ignored list (IGN=1)
        server.add("unblockfromChat", request -> unblock(server, request,
                request.get("IGN").equals("1") ? "IGNOREDIDS" : "BLOCKEDIDS"));

    }

    /** Takes the member off the viewer's blocked or ignored list; UNBLOCK 1 when done. */
    static JsonObject unblock(BackendServer server, BackendServer.Request request, String list) {
        JsonObject member = server.store.member(request.get("PROFILEID"));
        if (member == null) {
            return BackendServer.error(3, "This profile is not available.");
        }
        if (!remove(request.member, list, id(member))) {
            return BackendServer.error(9, text(member, "NAME") + (list.equals("BLOCKEDIDS")
                    ? " is not blocked." : " is not in your ignored list."));
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("UNBLOCK", 1);
        reply.addProperty("MESSAGE", text(member, "NAME") + (list.equals("BLOCKEDIDS")
                ? " has been unblocked." : " has been removed from your ignored list."));
        return reply;
    }

    /** Contact numbers a paid membership may view. */
    static final int PAID_NUMBERS = 40;

    /** The membership's contact numbers (MOBILENOCNT of the member's dashboard): "left/total". */
    static JsonObject phoneCount(JsonObject member) {
        int total = text(member, "MEMBERTYPE").equals("P") ? PAID_NUMBERS : 0;
        int left = Math.max(total - array(member, "PHONEVIEWED").size(), 0);
        JsonObject count = new JsonObject();
        count.addProperty("TOTALCOUNT", String.valueOf(total));
        count.addProperty("COUNTLEFT", left + "/" + total);
        return count;
    }

    /** REQUESTTYPE of a request to add a detail -> the profile's REQUESTINFO field saying it was sent. */
    static final Map<String, String> REQUEST_FIELDS = new LinkedHashMap<>();

    static {
        REQUEST_FIELDS.put("1", "EATINGHABITSREQUEST");
        REQUEST_FIELDS.put("2", "DRINKINGHABITSREQUEST");
        REQUEST_FIELDS.put("3", "SMOKINGHABITSREQUEST");
        REQUEST_FIELDS.put("4", "GOTHRAREQUEST");
        REQUEST_FIELDS.put("5", "STARRAASIREQUEST");
        REQUEST_FIELDS.put("6", "ABOUTFAMILYREQUEST");
        REQUEST_FIELDS.put("7", "EDUCATIONDETAILREQUEST");
        REQUEST_FIELDS.put("8", "OCCUPATIONDETAILREQUEST");
        REQUEST_FIELDS.put("9", "ANNUALINCOMEREQUEST");
        REQUEST_FIELDS.put("10", "ANCESTRALORIGINREQUEST");
    }

    static JsonObject load() {
        try {
            return new Gson().fromJson(new String(Files.readAllBytes(Paths.get(DATA)), StandardCharsets.UTF_8), JsonObject.class);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + DATA, e);
        }
    }

    static String id(JsonObject member) {
        return member == null ? "" : text(member, "MATRIID").toUpperCase();
    }

    static JsonObject extra(JsonObject data, JsonObject member) {
        JsonElement extra = data.get(id(member));
        return extra != null && extra.isJsonObject() ? extra.getAsJsonObject() : new JsonObject();
    }

    /** Blocked and ignored members (either way) are left out of the lists a member is shown. */
    static boolean visible(JsonObject viewer, JsonObject member) {
        return !has(viewer, "BLOCKEDIDS", id(member)) && !has(viewer, "IGNOREDIDS", id(member))
                && !has(member, "BLOCKEDIDS", id(viewer));
    }

    static boolean requested(JsonObject member, String from, String type) {
        for (JsonElement entry : array(member, "INFOREQUESTS")) {
            JsonObject request = entry.getAsJsonObject();
            if (text(request, "FROM").equalsIgnoreCase(from) && text(request, "TYPE").equals(type)) {
                return true;
            }
        }
        return false;
    }

    /** The detail a request (REQUESTINFO field) asks for is empty on the profile. */
    static boolean missing(JsonObject detail, String request) {
        String field = request.replace("REQUEST", "").replace("STARRAASI", "STAR");
        for (String section : new String[]{"LIFESTYLEINFO", "RELIGIOUSINFO", "PROFESSIONALINFO", "FAMILYINFO"}) {
            JsonObject values = detail.getAsJsonObject(section);
            if (values != null && values.has(field)) {
                return text(values, field).isEmpty() || text(values, field).equals("Not Specified");
            }
        }
        return false;
    }

    static JsonObject notes(JsonObject member) {
        JsonElement notes = member.get("NOTES");
        if (notes == null || !notes.isJsonObject()) {
            notes = new JsonObject();
            member.add("NOTES", notes);
        }
        return notes.getAsJsonObject();
    }

    /** The notes calls answer failures with ERR_MESSAGE, the field the app reads there. */
    static JsonObject notesError(int code, String message) {
        JsonObject reply = BackendServer.error(code, message);
        reply.addProperty("ERR_MESSAGE", message);
        return reply;
    }

    /** The viewer's profiles viewed (latest last) and the member's viewers. */
    static void viewed(BackendServer server, JsonObject viewer, JsonObject member) {
        if (id(viewer).equals(id(member))) {
            return;
        }
        remove(viewer, "VIEWED", id(member));
        add(viewer, "VIEWED", id(member));
        add(member, "VIEWEDBY", id(viewer));
    }

    /** How alike two profiles are: religion and mother tongue 3 each, city 2, age within 3 years 1. */
    static int likeness(JsonObject one, JsonObject other) {
        int score = 0;
        if (number(one, "RELIGION") == number(other, "RELIGION")) score += 3;
        if (number(one, "MOTHERTONGUE") == number(other, "MOTHERTONGUE")) score += 3;
        if (number(one, "CITY") == number(other, "CITY")) score += 2;
        if (Math.abs(number(one, "AGE") - number(other, "AGE")) <= 3) score += 1;
        return score;
    }

    /** 160 -> "5 Ft 3 In / 160 Cms". */
    static String height(int cm) {
        int inches = Math.round(cm / 2.54f);
        return inches / 12 + " Ft " + inches % 12 + " In / " + cm + " Cms";
    }

    static int star(String name) {
        for (int i = 0; i < STARS.length; i++) {
            if (STARS[i].equalsIgnoreCase(name)) {
                return i;
            }
        }
        return -1;
    }

    /** The page ST..LT (1-based, inclusive; all when not given) of found, as the app's match cards. */
    static JsonArray page(BackendServer server, JsonObject data, BackendServer.Request request, List<JsonObject> found) {
        int from = Math.max(request.getInt("ST", 1), 1);
        int to = request.getInt("LT", found.size());
        JsonArray matches = new JsonArray();
        for (int i = from - 1; i < Math.min(to, found.size()); i++) {
            JsonObject member = found.get(i);
            JsonObject match = new JsonObject();
            match.addProperty("ID", id(member));
            for (String name : new String[]{"NAME", "EDUCATION", "OCCUPATION", "PHONEVERIFIED"}) {
                match.addProperty(name, text(member, name));
            }
            match.addProperty("AGE", text(member, "AGE"));
            match.addProperty("HEIGHT", text(member, "HEIGHT") + " cm");
            match.addProperty("RELIGION", text(member, "RELIGIONVAL"));
            match.addProperty("CASTE", text(member, "CASTEVAL"));
            match.addProperty("CITY", text(member, "CITYVAL"));
            match.addProperty("STATE", text(member, "STATEVAL"));
            match.addProperty("COUNTRY", text(member, "COUNTRYVAL"));
            match.addProperty("STAR", text(extra(data, member), "STAR"));
            match.addProperty("HOROSCOPEAVAILABLE", extra(data, member).has("HOROTYPE") ? "Y" : "N");
            match.addProperty("ONLINESTATUS", "N");
            match.addProperty("INTERESETSENT", server.store.interest(id(request.member), id(member)) != null ? 1 : 0);
            JsonArray photos = new JsonArray();
            for (JsonElement path : array(member, "PHOTOS")) {
                photos.add(Profiles.photoUrl(server, path.getAsString()));
            }
            match.addProperty("PHOTOAVAILABLE", photos.size() > 0 ? "Y" : "N");
            if (photos.size() == 0) {
                photos.add(""); // the app reads the first entry as the card's thumbnail, photo or not
            }
            match.add("PHOTOURL", photos);
            matches.add(match);
        }
        return matches;
    }

    /**
     * Every section of the profile the app's ProfileResponse names, with its texts empty and its
     * numbers 0 where the store has nothing: the profile screen reads them without checks (lists
     * are left out: the screen reads a list's first entry whenever the list is there).
     */
    static void fill(JsonObject detail) {
        for (Field field : ProfileResponse.ProfileDetail.class.getFields()) {
            JsonElement present = detail.get(field.getName());
            JsonObject section = present != null && present.isJsonObject() ? present.getAsJsonObject() : null;
            if (field.getType() == String.class) {
                if (present == null) {
                    detail.addProperty(field.getName(), "");
                }
            } else if (!Collection.class.isAssignableFrom(field.getType())) {
                detail.add(field.getName(), blank(field.getType(), section == null ? new JsonObject() : section, 0));
            }
        }
    }

    private static JsonObject blank(Class<?> type, JsonObject into, int depth) {
        for (Field field : type.getFields()) {
            if (Modifier.isStatic(field.getModifiers()) || into.has(field.getName())) {
                continue;
            }
            Class<?> kind = field.getType();
            if (kind == String.class) {
                into.addProperty(field.getName(), "");
            } else if (kind == int.class || kind == long.class || kind == double.class) {
                into.addProperty(field.getName(), 0);
            } else if (kind.isArray() || Collection.class.isAssignableFrom(kind)) {
                continue; // lists are there only with entries: the app reads their first one
            } else if (!kind.isPrimitive() && kind.getName().startsWith("app.model") && depth < 2) {
                into.add(field.getName(), blank(kind, new JsonObject(), depth + 1));
            }
        }
        return into;
    }
}
