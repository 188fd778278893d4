// Stand-in for the app's backend (not the real service): view a member's profile (the app's
// ProfileResponse, its PROFILEDET sections), recording who viewed whom.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static backend.Store.array;
import static backend.Store.text;

public class ProfileEndpoints {

    static void register(BackendServer server) {
        BackendServer.Endpoint view = request -> {
            JsonObject member = server.store.member(request.get("PROFILEID"));
            if (member == null) {
                return BackendServer.error(3, "This profile is not available.");
            }
            JsonArray viewers = array(member, "VIEWEDBY");
            viewers.add(text(request.member, "MATRIID"));
            member.add("VIEWEDBY", viewers);
            JsonObject reply = new JsonObject();
            reply.add("PROFILEDET", detail(server, member, request.member));
            return reply;
        };
        server.add("appviewprofilefromVP", view);
        server.add("appviewprofilefromVPNode", view);
    }

    static JsonObject detail(BackendServer server, JsonObject member, JsonObject viewer) {
        JsonObject photo = new JsonObject();
        JsonArray urls = new JsonArray();
        for (JsonElement path : array(member, "PHOTOS")) {
            urls.add(Profiles.photoUrl(server, path.getAsString()));
        }
        photo.addProperty("PHOTOAVAILABLE", urls.size() > 0 ? "Y" : "N");
        photo.addProperty("PHOTOCOUNT", String.valueOf(urls.size()));
        photo.addProperty("PHOTOPROTECTED", "N");
        photo.addProperty("PHOTOURL", urls.size() > 0 ? urls.get(0).getAsString() : "");
        photo.add("THUMBIMGSDET", urls);
        // the same list as the app reads it (THUMBIMGS.THUMBIMG, its first entry taken when present)
        if (urls.size() > 0) {
            JsonObject thumbs = new JsonObject();
            thumbs.add("THUMBIMG", urls);
            photo.add("THUMBIMGS", thumbs);
        }

        JsonObject personal = new JsonObject();
        personal.addProperty("NAME", text(member, "NAME"));
        personal.addProperty("AGE", text(member, "AGE"));
        personal.addProperty("GENDER", text(member, "GENDER").equals("F") ? "Female" : "Male");
        personal.addProperty("HEIGHT", text(member, "HEIGHT") + " cm");
        personal.addProperty("MARITALSTATUS", new String[]{"", "Never Married", "Widowed", "Divorced", "Awaiting Divorce"}[Store.number(member, "MARITALSTATUS")]);
        personal.addProperty("MOTHERTONGUE", text(member, "MOTHERTONGUEVAL"));
        personal.addProperty("ABOUTME", text(member, "ABOUTME"));
        personal.addProperty("PROFILECREATEDFOR", text(member, "PROFILECREATEDFOR"));

        JsonObject religious = new JsonObject();
        religious.addProperty("RELIGION", text(member, "RELIGIONVAL"));
        religious.addProperty("CASTE", text(member, "CASTEVAL"));

        JsonObject professional = new JsonObject();
        professional.addProperty("EDUCATIONDETAIL", text(member, "EDUCATION"));
        professional.addProperty("EDUCATIONID", text(member, "EDUCATIONID"));
        professional.addProperty("OCCUPATION", text(member, "OCCUPATION"));
        professional.addProperty("ANNUALINCOME", text(member, "ANNUALINCOME"));

        JsonObject location = new JsonObject();
        location.addProperty("CITY", text(member, "CITYVAL"));
        location.addProperty("STATE", text(member, "STATEVAL"));
        location.addProperty("COUNTRY", text(member, "COUNTRYVAL"));

        JsonObject detail = new JsonObject();
        detail.add("PHOTOINFO", photo);
        detail.add("PERSONALINFO", personal);
        detail.add("RELIGIOUSINFO", religious);
        detail.add("PROFESSIONALINFO", professional);
        detail.add("LOCATIONINFO", location);
        return detail;
    }
}
