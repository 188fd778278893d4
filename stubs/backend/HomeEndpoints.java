// Stand-in for the app's backend (not the real service): home and dashboard data — the
// membership summary and the matches for the dashboard's lists.
package backend;

import com.google.gson.JsonObject;

import static backend.Store.number;
import static backend.Store.text;

public class HomeEndpoints {

    static void register(BackendServer server) {
        server.add("memberdashboard", request -> {
            JsonObject member = request.member;
            boolean paid = text(member, "MEMBERTYPE").equals("P");
            JsonObject detail = new JsonObject();
            detail.addProperty("MATRIMONYID", text(member, "MATRIID"));
            detail.addProperty("MEMBERSHIPSTATUS", paid ? "Paid" : "Free");
            detail.addProperty("MEMBERSHIPTYPE", text(member, "MEMBERSHIPNAME"));
            detail.addProperty("MEMBERSHIPVALIDITY", paid ? number(member, "VALIDDAYS") + " days" : "");
            JsonObject reply = new JsonObject();
            reply.add("MEMBERSHIPDET", detail);
            reply.addProperty("EMAILID", text(member, "EMAIL"));
            reply.addProperty("RELIGION", number(member, "RELIGION"));
            reply.add("MOBILENOCNT", ViewProfileEndpoints.phoneCount(member));
            return reply;
        });
        // the dashboard's match lists: the criteria sent (the member's partner preferences), from ST
        server.add("getDashboardOnlineMembers", request -> Profiles.searchReply(server, request.member,
                Profiles.search(server.store, request.member, request.fields), request.getInt("ST", 0)));
    }
}
