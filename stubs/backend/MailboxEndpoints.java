// Stand-in for the app's backend (not the real service): the mailbox lists — interests received
// (1270 pending, 1271 accepted, 1272 declined, 1275 filtered) and sent (1273 all, 1274 awaiting a
// reply), 20 a page from ST, with the counts (COUNTDET, a JSON string as the app reads it).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.Store.text;

public class MailboxEndpoints {

    static void register(BackendServer server) {
        BackendServer.Endpoint list = request -> {
            String me = text(request.member, "MATRIID");
            String type = request.get("REQTYPE");
            List<Store.Interest> picked = new ArrayList<>();
            int pending = 0, accepted = 0, declined = 0, all = 0;
            for (Store.Interest interest : server.store.interests) {
                boolean received = interest.receiver.equalsIgnoreCase(me);
                boolean sent = interest.sender.equalsIgnoreCase(me);
                if (received) {
                    all++;
                    pending += interest.status == 0 ? 1 : 0;
                    accepted += interest.status == 1 ? 1 : 0;
                    declined += interest.status == 2 ? 1 : 0;
                }
                boolean wanted;
                switch (type) {
                    case "1270": wanted = received && interest.status == 0; break;
                    case "1271": wanted = (received || sent) && interest.status == 1; break;
                    case "1272": wanted = (received || sent) && interest.status == 2; break;
                    case "1273": wanted = sent; break;
                    case "1274": wanted = sent && interest.status == 0; break;
                    default: wanted = false; // 1275: nothing is filtered out here
                }
                if (wanted) {
                    picked.add(interest);
                }
            }
            picked.sort((a, b) -> Long.compare(b.date, a.date));
            JsonArray records = new JsonArray();
            for (int i = Math.max(request.getInt("ST", 0), 0); i < picked.size() && records.size() < Profiles.PAGE; i++) {
                Store.Interest interest = picked.get(i);
                boolean received = interest.receiver.equalsIgnoreCase(me);
                JsonObject other = server.store.member(received ? interest.sender : interest.receiver);
                JsonObject record = new JsonObject();
                record.addProperty("COMINFOID", interest.id);
                record.addProperty("COMID", interest.id);
                record.addProperty("COMTYPE", "EI");
                record.addProperty("COMDATE", String.valueOf(interest.date));
                record.addProperty("COMSTATUS", interest.status);
                record.addProperty("COMACTIONHEADING", received ? text(other, "NAME") + " is interested in you"
                        : "You sent interest to " + text(other, "NAME"));
                record.add("PROFILE", Profiles.card(server, other, request.member));
                records.add(record);
            }
            JsonObject counts = new JsonObject();
            counts.addProperty("ALL", all);
            counts.addProperty("NEW", pending);
            counts.addProperty("PENDING", pending);
            counts.addProperty("ACCEPTED", accepted);
            counts.addProperty("DECLINED", declined);
            JsonObject reply = new JsonObject();
            reply.addProperty("TOTALREC", picked.size());
            reply.add("RECORDLIST", records);
            reply.addProperty("COUNTDET", counts.toString());
            if (picked.isEmpty()) {
                reply.addProperty("ERRMSG", "No communication found.");
            }
            return reply;
        };
        server.add("appinboxui", list);
        server.add("appsentboxui", list);
    }
}
