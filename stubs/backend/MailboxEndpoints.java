// Stand-in for the app's backend (not the real service): the mailbox lists — interests and
// messages received (1270 pending, 1271 accepted, 1272 declined, 1275 filtered: pending ones from
// members the member's partner preferences do not admit) and sent (1273 all, 1274 awaiting a
// reply), 20 a page from ST, of the conversation type FILTER names (2 messages, 3 interests,
// 1 all), with the counts (COUNTDET, a JSON string as the app reads it; PENDINGHIGHLIGHTS: the
// pending interests and requests received, as profilehighlight lists them); rows
// as CommunicationEndpoints.record builds them, those the member deleted left out.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static backend.Store.text;

public class MailboxEndpoints {

    static void register(BackendServer server) {
        BackendServer.Endpoint list = request -> {
            String me = text(request.member, "MATRIID");
            String type = request.get("REQTYPE");
            List<Store.Interest> picked = new ArrayList<>();
            int pending = 0, accepted = 0, declined = 0, all = 0, highlights = 0;
            Set<String> admitted = new HashSet<>();
            for (JsonObject member : Profiles.search(server.store, request.member, Profiles.preferenceCriteria(request.member))) {
                admitted.add(text(member, "MATRIID").toUpperCase());
            }
            for (Store.Interest interest : server.store.interests) {
                if (!CommunicationEndpoints.visible(server.store, interest, me)) {
                    continue;
                }
                boolean filtered = !admitted.contains(interest.sender.toUpperCase());
                boolean received = interest.receiver.equalsIgnoreCase(me);
                boolean sent = interest.sender.equalsIgnoreCase(me);
                if (received) {
                    all++;
                    pending += interest.status == 0 ? 1 : 0;
                    accepted += interest.status == 1 ? 1 : 0;
                    declined += interest.status == 2 ? 1 : 0;
                    highlights += interest.status == 0 && CommunicationEndpoints.passes("3~13", interest) ? 1 : 0;
                }
                boolean wanted;
                switch (type) {
                    case "1270": wanted = received && interest.status == 0 && !filtered; break;
                    case "1271": wanted = (received || sent) && interest.status == 1; break;
                    case "1272": wanted = (received || sent) && interest.status == 2; break;
                    case "1273": wanted = sent; break;
                    case "1274": wanted = sent && interest.status == 0; break;
                    default: wanted = received && interest.status == 0 && filtered; // 1275
                }
                if (wanted && CommunicationEndpoints.passes(request.get("FILTER"), interest)) {
                    picked.add(interest);
                }
            }
            picked.sort((a, b) -> a.date != b.date ? Long.compare(b.date, a.date) : Integer.compare(Integer.parseInt(b.id), Integer.parseInt(a.id)));
            JsonArray records = new JsonArray();
            for (int i = Math.max(request.getInt("ST", 0), 0); i < picked.size() && records.size() < Profiles.PAGE; i++) {
                records.add(CommunicationEndpoints.record(server, picked.get(i), request.member));
            }
            JsonObject counts = new JsonObject();
            counts.addProperty("ALL", all);
            counts.addProperty("NEW", pending);
            counts.addProperty("PENDING", pending);
            counts.addProperty("ACCEPTED", accepted);
            counts.addProperty("DECLINED", declined);
            counts.addProperty("PENDINGHIGHLIGHTS", highlights);
            JsonObject reply = new JsonObject();
            reply.addProperty("TOTALREC", picked.size());
            reply.add("RECORDLIST", records);
            reply.addProperty("COUNTDET", counts.toString());
            if (picked.isEmpty()) {
                // the empty list's message: the app shows it with its hint joined straight after
                reply.addProperty("OUTPUTMESSAGE", "No communication found. ");
            }
            return reply;
        };
        server.add("appinboxui", list);
        server.add("appsentboxui", list);
    }
}
