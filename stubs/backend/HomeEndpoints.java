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
            if (paid) {
                addons(server, member, reply);
            }
            return reply;
        });
        // the dashboard's match lists: the criteria sent (the member's partner preferences), from ST
        server.add("getDashboardOnlineMembers", request -> Profiles.searchReply(server, request.member,
                Profiles.search(server.store, request.member, request.fields), request.getInt("ST", 0)));
    }

    /**
     * A paid member's add-ons: none held (no add-on is sold here) and those on offer, from the
     * payment packages (PaymentEndpoints), with their payment options and helpline, in the shape
     * the membership screen reads (one card-status object, not a list).
     */
    static void addons(BackendServer server, JsonObject member, JsonObject reply) {
        JsonObject held = new JsonObject();
        held.addProperty("TOTALADDONCNT", "0");
        reply.add("ADDONPKG", held);
        JsonObject packages = server.payments.packages(member);
        JsonObject offer = new JsonObject();
        offer.addProperty("PKGCURRENCY", text(packages, "PKGCURRENCY"));
        for (com.google.gson.JsonElement pkg : packages.getAsJsonObject("ADDONPKGINFO").getAsJsonArray("PKG")) {
            if (text(pkg.getAsJsonObject(), "PKGNAME").equals("Profile Highlighter")) {
                offer.add("PROFILEHIGHLIGHTER", pkg);
            }
        }
        JsonObject gateways = packages.getAsJsonObject("CITRUSPAY");
        for (String list : new String[]{"CITRUSPAYCREDITCARDLIST", "CITRUSPAYDEBITCARDLIST"}) {
            gateways.add(list, gateways.getAsJsonArray(list).get(0));
        }
        offer.add("CITRUSPAY", gateways);
        reply.add("ADDONPKGINFO", offer);
        reply.add("PAYMENTHELPLINE", packages.get("PAYMENTHELPLINE"));
        reply.add("RAZORPAYUPI", packages.get("RAZORPAYUPI"));
    }
}
