// Stand-in for the app's backend (not the real service): the contact-us helplines, the numbers of
// each country (appcontactus1); the login reply's services part: the promotion of the member's type
// (PAYMENTOFFER's landing and Elite switch, the assisted banner) and the wedding-service partners.
// The office list (appcontactus) is PaymentEndpoints', the reports to the safety team
// (appfeedbackreport) ViewProfileEndpoints'.
// Data: stubs/backend/services.json (setting "backend.servicesSeed" names another file).
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class ServicesEndpoints {

    static void register(BackendServer server) {
        JsonObject data = load();
        server.add("appcontactus1", request -> {
            JsonObject reply = new JsonObject();
            reply.add("COUNTRYLIST", data.getAsJsonArray("helplines"));
            return reply;
        });
    }

    /**
     * Into the login reply: the promotion of the member's type (PAYMENTOFFER, ASSISTBANNER, the
     * banner's picture served under /photos/) and, in the member's own entry, the wedding-service
     * partners as the JSON list WEDDINGPARTNER (ID: the partner's tab, NAME, IMAGE, LINK).
     */
    static void promotions(BackendServer server, JsonObject member, JsonObject reply, JsonObject own) {
        JsonObject data = load();
        JsonObject promotion = data.getAsJsonObject("promotions").getAsJsonObject(Store.text(member, "MEMBERTYPE"));
        if (promotion != null) {
            reply.add("PAYMENTOFFER", promotion.get("PAYMENTOFFER").deepCopy());
            JsonObject banner = promotion.getAsJsonObject("ASSISTBANNER").deepCopy();
            banner.addProperty("DASHBOARDASSISTIMG", Profiles.photoUrl(server, Store.text(banner, "DASHBOARDASSISTIMG")));
            reply.add("ASSISTBANNER", banner);
        }
        JsonArray partners = new JsonArray();
        for (JsonElement listed : data.getAsJsonArray("weddingpartners")) {
            JsonObject partner = listed.getAsJsonObject().deepCopy();
            partner.addProperty("IMAGE", Profiles.photoUrl(server, Store.text(partner, "IMAGE")));
            partner.addProperty("LINK", "http://" + server.hostAndPort() + Store.text(partner, "LINK"));
            partners.add(partner);
        }
        own.addProperty("WEDDINGPARTNER", partners.toString());
    }

    private static JsonObject load() {
        String file = System.getProperty("backend.servicesSeed", "stubs/backend/services.json");
        try {
            return new Gson().fromJson(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8),
                    JsonObject.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
