// Stand-in for the app's backend (not the real service): the chat and call calls — the chat
// buddy list (members of the other gender online now, grouped as already contacted, shortlisted and
// the rest), the call gate before a member-to-member call (interMediateApiCall: an in-app voice call
// to a member online, call patching to one who is not, an upgrade for a free member, a message once
// the day's calls to the member are used up), the call-patching request and the call log.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.Store.array;
import static backend.Store.text;

public class ChatEndpoints {
    /** Calls a member may place to the same member. */
    public static final int CALL_LIMIT = 3;

    /** One call the log holds: caller, receiver, action (1 missed, 2 answered, 3 declined ...), duration. */
    public static class CallRecord {
        public final String caller, receiver, action, duration;

        CallRecord(String caller, String receiver, String action, String duration) {
            this.caller = caller;
            this.receiver = receiver;
            this.action = action;
            this.duration = duration;
        }
    }

    public final List<CallRecord> calls = new ArrayList<>();
    /** Call attempts (in-app or patched) from the caller to the receiver, "caller>receiver". */
    public final List<String> attempts = new ArrayList<>();
    /** The attempts the member asked to have connected through the exchange (call patching). */
    public final List<String> patched = new ArrayList<>();

    static void register(BackendServer server) {
        Store store = server.store;
        ChatEndpoints state = new ChatEndpoints();
        server.add("buddylistsphinx", request -> {
            String me = text(request.member, "MATRIID");
            JsonArray list = new JsonArray();
            for (JsonObject member : store.members) {
                String id = text(member, "MATRIID");
                if (id.equalsIgnoreCase(me) || text(member, "GENDER").equals(text(request.member, "GENDER")) || !store.online(id)) {
                    continue;
                }
                int group = store.interest(me, id) != null || store.interest(id, me) != null ? 1
                        : contains(array(request.member, "SHORTLISTIDS"), id) ? 2 : 3;
                JsonArray photos = array(member, "PHOTOS");
                JsonObject entry = new JsonObject();
                entry.addProperty("ID", id);
                entry.addProperty("N", text(member, "NAME"));
                entry.addProperty("S", "available");
                entry.addProperty("GR", group);
                entry.addProperty("A", text(member, "AGE"));
                entry.addProperty("AL", photos.size() > 0 ? Profiles.photoUrl(server, photos.get(0).getAsString()) : "");
                entry.addProperty("BASICVIEW", text(member, "AGE") + " Yrs, " + text(member, "CITYVAL"));
                entry.addProperty("MU", text(member, "MEMBERTYPE").equals("P") ? 1 : 0);
                list.add(entry);
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("BUDDY_COUNT", list.size());
            reply.add("BUDDY_LISTS", list);
            if (list.size() == 0) {
                reply.addProperty("ERRMSG", "No members are online to chat with now.");
            }
            return reply;
        });
        server.add("interMediateApiCall", request -> {
            String me = text(request.member, "MATRIID");
            JsonObject other = store.member(request.get("OPPOSITEID"));
            if (other == null) {
                return BackendServer.error(2, "This profile is not available.");
            }
            String id = text(other, "MATRIID");
            JsonObject reply = new JsonObject();
            int made = state.count(me, id);
            reply.addProperty("CALLATTEMPT", String.valueOf(made));
            if (!text(request.member, "MEMBERTYPE").equals("P")) {
                reply.addProperty("CALLTYPE", "2"); // only paid members call: the phone-number screen offers the upgrade
            } else if (made >= CALL_LIMIT) {
                reply.addProperty("CALLTYPE", "3");
                reply.addProperty("CALLCONTENT", "limitcrossed");
                reply.addProperty("ERRORMSG", "You have called " + text(other, "NAME") + " " + CALL_LIMIT
                        + " times. Send a personalised message instead.");
            } else if (store.online(id)) {
                state.attempts.add(me + ">" + id);
                reply.addProperty("CALLTYPE", "0");
                reply.addProperty("PHONENOCOUNT", String.valueOf(CALL_LIMIT - made - 1)); // the voice-call dialog's "contacts remain"
                reply.addProperty("REGID", id);
                reply.addProperty("APPTYPE", "2");
            } else {
                state.attempts.add(me + ">" + id);
                reply.addProperty("CALLTYPE", "1");
                reply.addProperty("CALLDURATION", "3");
                reply.addProperty("PHONENOCOUNT", String.valueOf(CALL_LIMIT - made - 1));
                reply.addProperty("CALLPATCHNO", "+91 44 4000 0000");
            }
            return reply;
        });
        // the ids come encrypted (not read here): the request is queued for the member's latest patched call
        server.add("callPatchingAPI", request -> {
            String me = text(request.member, "MATRIID") + ">";
            String last = null;
            for (String attempt : state.attempts) {
                if (attempt.startsWith(me)) last = attempt;
            }
            if (last == null) {
                return BackendServer.error(2, "There is no call to connect.");
            }
            state.patched.add(last);
            JsonObject reply = new JsonObject();
            reply.addProperty("RESPONSECODE", 1); // (else the server's envelope would set ERRCODE 0 over the 1 the app shows the message for)
            reply.addProperty("ERRCODE", 1);
            reply.addProperty("ERRMSG", "You will get a call shortly connecting you to the member.");
            return reply;
        });
        server.add("insertCallStatus", request -> {
            state.calls.add(new CallRecord(request.get("ID"), request.get("RECEIVERID"), request.get("CALLACTION"), request.get("CALLDURATION")));
            return new JsonObject();
        });
    }

    int count(String caller, String receiver) {
        int n = 0;
        for (String attempt : attempts) {
            if (attempt.equalsIgnoreCase(caller + ">" + receiver)) n++;
        }
        return n;
    }

    static boolean contains(JsonArray ids, String id) {
        for (JsonElement e : ids) {
            if (e.getAsString().equalsIgnoreCase(id)) return true;
        }
        return false;
    }
}
