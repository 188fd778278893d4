// Stand-in for the app's backend (not the real service): send an interest to a member
// (appeisend2), recorded for both members' mailboxes; the reply is the app's
// CommunicationListResponse.
package backend;

import com.google.gson.JsonObject;

import static backend.Store.text;

public class InterestEndpoints {

    static void register(BackendServer server) {
        server.add("appeisend2", request -> {
            String sender = text(request.member, "MATRIID");
            JsonObject receiver = server.store.member(request.get("RECEIVERID"));
            if (receiver == null) {
                return CommunicationEndpoints.fail(3, "This profile is not available.");
            }
            if (text(receiver, "GENDER").equals(text(request.member, "GENDER"))) {
                return CommunicationEndpoints.fail(5, "You can send interest only to members of the opposite gender.");
            }
            if (server.store.interest(sender, text(receiver, "MATRIID")) != null) {
                return CommunicationEndpoints.fail(4, "You have already sent interest to this member.");
            }
            Store.Interest interest = server.store.addInterest(sender, text(receiver, "MATRIID"));
            JsonObject record = new JsonObject();
            record.addProperty("COMINFOID", interest.id);
            record.addProperty("COMID", interest.id);
            record.addProperty("COMDATE", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(interest.date * 1000)));
            record.addProperty("COMSTATUS", interest.status);
            record.addProperty("COMACTIONTYPE", 1);
            record.addProperty("COMACTIONTAG", "EI");
            record.addProperty("COMACTIONHEADING", "Interest sent");
            record.addProperty("COMACTIONCONTENT", "You have sent interest to " + text(receiver, "NAME") + ".");
            // what the sender can do next, as the mailbox offers it (the app reads it unchecked), with
            // the one secondary action of the single-record replies
            record.add("COMMUNICATIONACTION", CommunicationEndpoints.single(server, interest, request.member, "").getAsJsonObject("RECORDLIST").get("COMMUNICATIONACTION"));
            JsonObject reply = new JsonObject();
            reply.addProperty("MATRIID", text(receiver, "MATRIID"));
            reply.addProperty("NAME", text(receiver, "NAME"));
            reply.addProperty("OUTPUTMESSAGE", "Your interest has been sent to " + text(receiver, "NAME") + ".");
            reply.add("RECORDLIST", record);
            return reply;
        });
    }
}
