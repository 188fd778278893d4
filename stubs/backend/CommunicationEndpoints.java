// Stand-in for the app's backend (not the real service): the member-to-member communication of
// the mailbox — personal messages (sendmsg, sendmsgreply 30, replymsg 2), reading one (viewmsg
// 1040), accepting and declining interests and messages (appeiaccept 7/38/39, appeidecline 11,
// apppmaccept 1306, declinemsg 4), reminders (apppmreminder 1, appeireminder 6), photo access (grantphotoaccess 1366), the conversation with one
// member (communicationhistory 1156) and deleting from it (comdelete1 1181, 1182), the mailbox
// search (mailboxSearch 1503), message drafts (draftinfocount 1313, draftinfosave 1314,
// draftinfoapi2 1316), request-info accept/decline (1283, 1284), the highlighted pending
// communications (profilehighlight 1321) and suggested matches (suggestedmatches 1287). Interests and messages are Store.Interest records (a
// message has a text); what is deleted, read, reminded and drafted is kept here, per store.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import static backend.Store.text;

public class CommunicationEndpoints {

    /** Most drafts a member keeps. */
    static final int MAX_DRAFTS = 3;

    /** The mailbox state the store itself does not keep. */
    static class Mail {
        /** communication id -> the members who deleted it from their mailbox. */
        final Map<String, Set<String>> deletedBy = new HashMap<>();
        /** ids of the communications their receiver has read. */
        final Set<String> read = new HashSet<>();
        /** communication id -> reminders sent for it. */
        final Map<String, Integer> reminders = new HashMap<>();
        /** member -> drafts {DRAFTID, DRAFTNAME, DRAFTCONTENT, DRAFTEDTIME}. */
        final Map<String, List<JsonObject>> drafts = new HashMap<>();
        /** "granter>viewer" pairs: the viewer may see the granter's protected photos. */
        final Set<String> photoAccess = new HashSet<>();
        int nextDraftId = 1;
    }

    private static final Map<Store, Mail> MAIL = new WeakHashMap<>();

    static synchronized Mail mail(Store store) {
        return MAIL.computeIfAbsent(store, s -> new Mail());
    }

    /** Whether me may see this communication (one of its two members, and not deleted by me). */
    static boolean visible(Store store, Store.Interest c, String me) {
        boolean mine = c.sender.equalsIgnoreCase(me) || c.receiver.equalsIgnoreCase(me);
        Set<String> deleted = mail(store).deletedBy.get(c.id);
        return mine && (deleted == null || !deleted.contains(me.toUpperCase()));
    }

    static boolean isMessage(Store.Interest c) {
        return c.message != null;
    }

    /**
     * Whether a communication passes the conversation-type filter the lists send ("~"-joined keys):
     * 2 messages, 3 interests; 1, an empty filter or one with neither key, all of them.
     */
    static boolean passes(String filter, Store.Interest c) {
        Set<String> keys = new HashSet<>(java.util.Arrays.asList(filter.split("~")));
        boolean messages = keys.contains("2"), interests = keys.contains("3");
        if (keys.contains("1") || (!messages && !interests)) {
            return true;
        }
        return isMessage(c) ? messages : interests;
    }

    /** A mailbox row (app.model.SearchResults.CommunicationRecord) as me sees the communication. */
    static JsonObject record(BackendServer server, Store.Interest c, JsonObject me) {
        String myId = text(me, "MATRIID");
        boolean received = c.receiver.equalsIgnoreCase(myId);
        JsonObject other = server.store.member(received ? c.sender : c.receiver);
        String name = text(other, "NAME");
        boolean message = isMessage(c);
        JsonObject record = new JsonObject();
        record.addProperty("COMINFOID", c.id);
        record.addProperty("COMID", c.id);
        // the app reads COMTYPE as a number: 2 a personal message, 12 an interest (10, 22 other interest kinds)
        record.addProperty("COMTYPE", message ? "2" : "12");
        // the app reads COMDATE as the server date "yyyy-MM-dd HH:mm:ss" (Config.InbroundOfDate, getDate)
        record.addProperty("COMDATE", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(c.date * 1000)));
        record.addProperty("COMSTATUS", c.status);
        record.addProperty("COMM_MSG", message ? 1 : 0);
        record.addProperty("COMACTIONTYPE", received ? 1 : 2);
        // the communications of the two members the row stands for ("+N more" opens them all)
        int total = 0;
        for (Store.Interest each : server.store.interests) {
            String with = each.sender.equalsIgnoreCase(myId) ? each.receiver : each.sender;
            total += visible(server.store, each, myId) && with.equalsIgnoreCase(text(other, "MATRIID")) ? 1 : 0;
        }
        record.addProperty("COMTOTALACTION", total);
        String tag = c.status == 1 ? "Accepted" : c.status == 2 ? "Declined" : message ? "Message" : "Interest";
        record.addProperty("COMACTIONTAG", tag);
        String heading;
        if (received) {
            heading = c.status == 1 ? "You accepted " + name + "'s " + (message ? "message" : "interest")
                    : c.status == 2 ? "You declined " + name + "'s " + (message ? "message" : "interest")
                    : message ? name + " has sent you a message" : name + " is interested in you";
        } else {
            heading = c.status == 1 ? name + " accepted your " + (message ? "message" : "interest")
                    : c.status == 2 ? name + " declined your " + (message ? "message" : "interest")
                    : message ? "You sent a message to " + name : "You sent interest to " + name;
        }
        record.addProperty("COMACTIONHEADING", heading);
        record.addProperty("COMACTIONCONTENT", message ? c.message : "");
        record.addProperty("SHOWBUBBLE", received && !mail(server.store).read.contains(c.id) ? "Y" : "N");
        JsonObject actions = new JsonObject();
        JsonArray secondary = new JsonArray();
        if (received && c.status == 0) {
            actions.add("PRIMARYACTION", action(message ? 2 : 7, message ? "Reply" : "Accept"));
            secondary.add(action(message ? 4 : 11, "Decline"));
        } else if (!received && c.status == 0) {
            actions.add("PRIMARYACTION", action(message ? 1 : 6, "Send Reminder"));
        } else if (c.status == 1) {
            actions.add("PRIMARYACTION", action(30, "Send Mail"));
        } else {
            actions.add("PRIMARYACTION", action(0, ""));
        }
        // the app reads every row's primary and first secondary action unchecked (its "+N more"
        // conversation link): a row with none has the empty action (ID 0), which shows no button
        if (secondary.size() == 0) {
            secondary.add(action(0, ""));
        }
        actions.add("SECONDARYACTION", secondary);
        record.add("COMMUNICATIONACTION", actions);
        JsonObject card = Profiles.card(server, other, me);
        card.addProperty("PHOTOCOUNT", String.valueOf(Store.array(other, "PHOTOS").size()));
        record.add("PROFILE", card);
        return record;
    }

    static JsonObject action(int id, String label) {
        JsonObject action = new JsonObject();
        action.addProperty("ID", id);
        action.addProperty("LABEL", label);
        return action;
    }

    /** A reply of CommunicationResponse / CommunicationListResponse: RECORDLIST the one record. */
    static JsonObject single(BackendServer server, Store.Interest c, JsonObject me, String output) {
        JsonObject reply = new JsonObject();
        JsonObject other = server.store.member(c.sender.equalsIgnoreCase(text(me, "MATRIID")) ? c.receiver : c.sender);
        reply.addProperty("MATRIID", text(other, "MATRIID"));
        reply.addProperty("NAME", text(other, "NAME"));
        reply.addProperty("OUTPUTMESSAGE", output);
        reply.addProperty("RESPONSEMSG", output);
        // the single-record replies carry one secondary action, not the list the mailbox rows have
        JsonObject record = record(server, c, me);
        JsonObject actions = record.getAsJsonObject("COMMUNICATIONACTION");
        if (actions.has("SECONDARYACTION")) {
            actions.add("SECONDARYACTION", actions.getAsJsonArray("SECONDARYACTION").get(0));
        }
        reply.add("RECORDLIST", record);
        return reply;
    }

    /** An error reply with the message also where the communication replies keep theirs. */
    static JsonObject fail(int code, String message) {
        JsonObject reply = BackendServer.error(code, message);
        reply.addProperty("OUTPUTMESSAGE", message);
        reply.addProperty("ERRORMSG", message);
        return reply;
    }

    /** The latest pending communication from sender to receiver (messages, interests or both), or null. */
    static Store.Interest pending(Store store, String sender, String receiver, Boolean message) {
        for (int i = store.interests.size() - 1; i >= 0; i--) {
            Store.Interest c = store.interests.get(i);
            if (c.sender.equalsIgnoreCase(sender) && c.receiver.equalsIgnoreCase(receiver) && c.status == 0
                    && (message == null || message == isMessage(c))) {
                return c;
            }
        }
        return null;
    }

    /** A new message from sender to the receiver, or the error reply; the checks of appeisend2. */
    static Object newMessage(BackendServer server, JsonObject sender, String receiverId, String text) {
        JsonObject receiver = server.store.member(receiverId);
        if (receiver == null) {
            return fail(3, "This profile is not available.");
        }
        if (text(receiver, "GENDER").equals(text(sender, "GENDER"))) {
            return fail(5, "You can send messages only to members of the opposite gender.");
        }
        if (text == null || text.trim().isEmpty()) {
            return fail(6, "Please enter your message.");
        }
        Store.Interest c = server.store.addInterest(text(sender, "MATRIID"), text(receiver, "MATRIID"));
        c.message = text.trim();
        return c;
    }

    static void register(BackendServer server) {
        Store store = server.store;

        BackendServer.Endpoint send = request -> {
            Object made = newMessage(server, request.member, request.get("RECEIVERID"), request.get("MESSAGE"));
            if (made instanceof JsonObject) {
                return (JsonObject) made;
            }
            Store.Interest c = (Store.Interest) made;
            return single(server, c, request.member, "Your message has been sent to " + text(store.member(c.receiver), "NAME") + ".");
        };
        server.add("sendmsg", send);
        server.add("sendmsgreply", send);

        // reply: a message back, and what the other member sent is answered (accepted)
        server.add("replymsg", request -> {
            String me = text(request.member, "MATRIID");
            String other = request.get("REPLYTOID");
            Object made = newMessage(server, request.member, other, request.get("MESSAGE"));
            if (made instanceof JsonObject) {
                return (JsonObject) made;
            }
            for (Store.Interest c : store.interests) {
                if (c.sender.equalsIgnoreCase(other) && c.receiver.equalsIgnoreCase(me) && c.status == 0) {
                    c.status = 1;
                }
            }
            return single(server, (Store.Interest) made, request.member, "Your reply has been sent.");
        });

        server.add("viewmsg", request -> {
            String me = text(request.member, "MATRIID");
            int read = 0;
            for (Store.Interest c : store.interests) {
                if (c.receiver.equalsIgnoreCase(me) && c.sender.equalsIgnoreCase(request.get("PROFILEID"))
                        && isMessage(c) && mail(store).read.add(c.id)) {
                    read++;
                }
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("VIEWED", read > 0 ? "Y" : "N");
            return reply;
        });

        // accept / decline: the latest pending communication of that kind from the other member
        answer(server, "apppmaccept", true, 1, true);
        answer(server, "declinemsg", true, 2, false);
        answer(server, "appeiaccept", false, 1, false);
        answer(server, "appeidecline", false, 2, false);

        // reminders of my pending message (1) or interest (6)
        for (String method : new String[]{"apppmreminder", "appeireminder"}) {
            boolean message = method.equals("apppmreminder");
            server.add(method, request -> {
                Store.Interest c = pending(store, text(request.member, "MATRIID"), request.get("RECEIVERID"), message);
                if (c == null) {
                    return fail(7, "There is no pending " + (message ? "message" : "interest") + " to remind.");
                }
                mail(store).reminders.merge(c.id, 1, Integer::sum);
                return single(server, c, request.member, "Reminder sent to " + text(store.member(c.receiver), "NAME") + ".");
            });
        }

        // this call names the member "matriId" (not ID): its session is checked here
        server.addOpen("grantphotoaccess", request -> {
            int session = store.checkToken(request.get("matriId"), request.get("TOKENID"));
            if (session != 0) {
                return BackendServer.error(session, "Session expired");
            }
            request.member = store.member(request.get("matriId"));
            JsonObject viewer = store.member(request.get("viewid"));
            if (viewer == null) {
                return fail(3, "This profile is not available.");
            }
            String pair = text(request.member, "MATRIID").toUpperCase() + ">" + text(viewer, "MATRIID").toUpperCase();
            boolean grant = request.get("PhotoAccess").equals("1");
            if (grant) {
                mail(store).photoAccess.add(pair);
            } else {
                mail(store).photoAccess.remove(pair);
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("RESMESSAGE", grant ? text(viewer, "NAME") + " can now view your photos."
                    : text(viewer, "NAME") + " can no longer view your photos.");
            return reply;
        });

        // the conversation with one member, newest first
        server.add("communicationhistory", request -> {
            String me = text(request.member, "MATRIID");
            String other = request.get("PROFILEID");
            if (store.member(other) == null) {
                return fail(3, "This profile is not available.");
            }
            List<Store.Interest> thread = new ArrayList<>();
            for (Store.Interest c : store.interests) {
                if (visible(store, c, me) && (c.sender.equalsIgnoreCase(other) || c.receiver.equalsIgnoreCase(other))) {
                    thread.add(0, c);
                }
            }
            JsonArray records = new JsonArray();
            int messageStatus = 0, replied = 0;
            for (Store.Interest c : thread) {
                records.add(record(server, c, request.member));
                if (isMessage(c) && c.sender.equalsIgnoreCase(other) && messageStatus == 0) {
                    messageStatus = c.status == 0 ? 1 : 2;
                    replied = c.status == 1 ? 1 : 0;
                }
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("TOTALREC", records.size());
            reply.add("RECORDLIST", records);
            reply.addProperty("MESSAGECOMSTATUS", messageStatus);
            reply.addProperty("MESSAGECOMREPLIEDSTATUS", replied);
            if (records.size() == 0) {
                reply.addProperty("ERRMSG", "No communication found.");
            }
            return reply;
        });

        // delete: one record of the conversation (COMINFOID) or every record with the members named
        server.add("comdelete1", request -> {
            String me = text(request.member, "MATRIID").toUpperCase();
            boolean thread = request.get("REQTYPE").equals("UnifiedInboxThreadedDelete") || request.get("REQTYPE").equals("1181");
            Set<String> members = new HashSet<>();
            for (String id : request.get("PROFILEIDS").split("[~,]")) {
                if (!id.trim().isEmpty()) {
                    members.add(id.trim().toUpperCase());
                }
            }
            List<String> done = new ArrayList<>();
            for (Store.Interest c : store.interests) {
                if (!visible(store, c, me)) {
                    continue;
                }
                String other = (c.sender.equalsIgnoreCase(me) ? c.receiver : c.sender).toUpperCase();
                if (thread ? c.id.equals(request.get("COMINFOID")) : members.contains(other)) {
                    mail(store).deletedBy.computeIfAbsent(c.id, k -> new HashSet<>()).add(me);
                    done.add(thread ? c.id : other);
                }
            }
            if (done.isEmpty()) {
                return fail(8, "Nothing was deleted.");
            }
            int pending = 0;
            for (Store.Interest c : store.interests) {
                pending += visible(store, c, me) && c.receiver.equalsIgnoreCase(me) && c.status == 0 ? 1 : 0;
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("RESPONSEMSG", "Deleted successfully.");
            reply.addProperty("SUCCESSIDS", String.join("~", new HashSet<>(done)));
            reply.addProperty("PENDINGCOUNT", pending);
            return reply;
        });

        // search: the latest communication with each member whose name or id holds the key
        server.add("mailboxSearch", request -> {
            String me = text(request.member, "MATRIID");
            String key = request.get("SEARCHKEY").trim().toLowerCase();
            Map<String, Store.Interest> latest = new HashMap<>();
            List<String> order = new ArrayList<>();
            for (int i = store.interests.size() - 1; i >= 0; i--) {
                Store.Interest c = store.interests.get(i);
                if (!visible(store, c, me)) {
                    continue;
                }
                JsonObject other = store.member(c.sender.equalsIgnoreCase(me) ? c.receiver : c.sender);
                String id = text(other, "MATRIID");
                if (!latest.containsKey(id) && (text(other, "NAME").toLowerCase().contains(key) || id.toLowerCase().contains(key))) {
                    latest.put(id, c);
                    order.add(id);
                }
            }
            JsonArray records = new JsonArray();
            for (String id : order) {
                records.add(record(server, latest.get(id), request.member));
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("TOTALREC", records.size());
            reply.add("RECORDLIST", records);
            if (records.size() == 0) {
                reply.addProperty("RESPONSECODE", 2);
                reply.addProperty("ERRCODE", 1);
                reply.addProperty("ERRMSG", "No results found for \"" + request.get("SEARCHKEY") + "\".");
            }
            return reply;
        });

        // drafts
        server.add("draftinfocount", request -> drafts(store, text(request.member, "MATRIID"), ""));
        server.add("draftinfosave", request -> {
            String me = text(request.member, "MATRIID").toUpperCase();
            String content = request.get("DRAFTCONTENT").trim();
            if (content.isEmpty()) {
                return fail(6, "The draft is empty.");
            }
            for (JsonObject draft : mail(store).drafts.getOrDefault(me, new ArrayList<>())) {
                if (text(draft, "DRAFTID").equals(request.get("DRAFTID"))) {
                    draft.addProperty("DRAFTCONTENT", content);
                    draft.addProperty("DRAFTEDTIME", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
                    return drafts(store, me, "Your draft has been saved.");
                }
            }
            return fail(9, "No such draft.");
        });
        server.add("draftinfoapi2", request -> {
            String me = text(request.member, "MATRIID").toUpperCase();
            String content = request.get("MESSAGE").trim();
            List<JsonObject> list = mail(store).drafts.computeIfAbsent(me, k -> new ArrayList<>());
            if (content.isEmpty()) {
                return fail(6, "The draft is empty.");
            }
            if (list.size() >= MAX_DRAFTS) {
                return fail(10, "You can save only " + MAX_DRAFTS + " drafts.");
            }
            JsonObject draft = new JsonObject();
            draft.addProperty("DRAFTID", String.valueOf(mail(store).nextDraftId++));
            draft.addProperty("DRAFTNAME", request.get("DRAFTNAME"));
            draft.addProperty("DRAFTCONTENT", content);
            draft.addProperty("DRAFTEDTIME", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
            list.add(draft);
            JsonObject reply = new JsonObject();
            reply.addProperty("OUTPUTMESSAGE", "Your draft has been saved.");
            reply.addProperty("MESSAGE", String.valueOf(list.size()));
            return reply;
        });

        // request-info accept / decline: answer the other member's pending interest or message
        server.add("apprequestinfoaccept", request -> infoAnswer(server, request, 1));
        server.add("apprequestinfodecline", request -> infoAnswer(server, request, 2));

        // suggested matches: the members the partner preferences admit that have no communication with the member yet
        server.add("suggestedmatches", request -> {
            String me = text(request.member, "MATRIID");
            JsonArray matches = new JsonArray();
            for (JsonObject member : Profiles.search(store, request.member, Profiles.preferenceCriteria(request.member))) {
                String id = text(member, "MATRIID");
                if (store.interest(me, id) != null || store.interest(id, me) != null) {
                    continue;
                }
                JsonObject card = Profiles.card(server, member, request.member);
                JsonObject match = new JsonObject();
                for (String name : new String[]{"MATRIID", "NAME", "AGE", "PHOTOAVAILABLE", "THUMBNAME", "COUNTRY", "STATE", "CITY", "OCCUPATION"}) {
                    match.add(name, card.get(name));
                }
                match.add("SPHOTO", card.get("PHOTOIMAGE"));
                matches.add(match);
            }
            JsonObject similar = new JsonObject();
            similar.add("MATCHES", matches);
            JsonObject detail = new JsonObject();
            detail.add("SIMILARPROFILES", similar);
            JsonObject reply = new JsonObject();
            reply.addProperty("TOTAL_FOUND", matches.size());
            reply.add("PROFILEDET", detail);
            return reply;
        });

        // highlighted: the pending communications received, 20 a page from ST
        server.add("profilehighlight", request -> {
            String me = text(request.member, "MATRIID");
            List<Store.Interest> picked = new ArrayList<>();
            for (int i = store.interests.size() - 1; i >= 0; i--) {
                Store.Interest c = store.interests.get(i);
                if (visible(store, c, me) && c.receiver.equalsIgnoreCase(me) && c.status == 0 && passes(request.get("FILTER"), c)) {
                    picked.add(c);
                }
            }
            JsonArray records = new JsonArray();
            for (int i = Math.max(request.getInt("ST", 0), 0); i < picked.size() && records.size() < Profiles.PAGE; i++) {
                records.add(record(server, picked.get(i), request.member));
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("TOTALREC", picked.size());
            reply.add("RECORDLIST", records);
            if (picked.isEmpty()) {
                reply.addProperty("ERRMSG", "No pending communication.");
            }
            return reply;
        });
    }

    /** Sets the status of the latest pending communication of that kind from RECEIVERID to me. */
    private static void answer(BackendServer server, String method, boolean message, int status, boolean listReply) {
        server.add(method, request -> {
            String me = text(request.member, "MATRIID");
            Store.Interest c = pending(server.store, request.get("RECEIVERID"), me, message);
            if (c == null) {
                return fail(7, "There is no pending " + (message ? "message" : "interest") + " from this member.");
            }
            c.status = status;
            String name = text(server.store.member(c.sender), "NAME");
            String output = (status == 1 ? "You have accepted " : "You have declined ") + name + "'s " + (message ? "message." : "interest.");
            JsonObject reply = single(server, c, request.member, output);
            if (listReply) {
                JsonArray list = new JsonArray();
                list.add(record(server, c, request.member));
                reply.add("RECORDLIST", list);
            }
            return reply;
        });
    }

    private static JsonObject infoAnswer(BackendServer server, BackendServer.Request request, int status) {
        String me = text(request.member, "MATRIID");
        if (request.get("RECEIVERID").isEmpty()) {
            // every request for the detail: this store keeps no requests for profile details
            JsonObject reply = new JsonObject();
            reply.addProperty("OUTPUTMESSAGE", "No member is waiting for your " + request.get("INFOTYPE") + ".");
            reply.addProperty("TOTALREQUESTSENT", 0);
            return reply;
        }
        Store.Interest c = pending(server.store, request.get("RECEIVERID"), me, null);
        if (c == null) {
            return fail(7, "There is no pending request from this member.");
        }
        c.status = status;
        return single(server, c, request.member, status == 1 ? "Request accepted." : "Request declined.");
    }

    private static JsonObject drafts(Store store, String me, String message) {
        List<JsonObject> list = mail(store).drafts.getOrDefault(me.toUpperCase(), new ArrayList<>());
        JsonArray drafts = new JsonArray();
        for (JsonObject draft : list) {
            drafts.add(draft);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("DRAFTCOUNT", String.valueOf(list.size()));
        reply.add("VIEWDRAFT", drafts);
        reply.add("DEFAULTDRAFT", new JsonArray());
        reply.addProperty("ERRORMSG", message);
        return reply;
    }
}
