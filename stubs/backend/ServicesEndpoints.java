// Stand-in for the app's backend (not the real service): the support and safety calls. It serves
// the helpline numbers of each country (appcontactus1; the office list, appcontactus, is
// PaymentEndpoints') and takes the feedback / fraud / abuse reports (appfeedbackreport), keeping
// them in memory; a report about a member names one that exists.
// Data: stubs/backend/services.json (setting "backend.servicesSeed" names another file).
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static backend.Store.text;

public class ServicesEndpoints {

    /** One report as received: who sent it, about whom (may be empty) and all its fields. */
    public static class Report {
        public final String matriId;
        public final String reportOn;
        public final Map<String, String> fields;

        Report(String matriId, String reportOn, Map<String, String> fields) {
            this.matriId = matriId;
            this.reportOn = reportOn;
            this.fields = fields;
        }
    }

    /** Reports received (per server). */
    public final List<Report> reports = new ArrayList<>();
    private final JsonObject data;

    ServicesEndpoints(JsonObject data) {
        this.data = data;
    }

    static void register(BackendServer server) {
        ServicesEndpoints services = new ServicesEndpoints(load());
        server.services = services;
        server.add("appcontactus1", request -> {
            JsonObject reply = new JsonObject();
            reply.add("COUNTRYLIST", services.data.getAsJsonArray("helplines"));
            return reply;
        });
        server.add("appfeedbackreport", request -> services.report(server, request));
    }

    private JsonObject report(BackendServer server, BackendServer.Request request) {
        JsonObject reply = new JsonObject();
        String reportOn = request.get("REPORTON").trim();
        if (request.get("Comments").trim().isEmpty()) {
            return failure(reply, "Enter your message");
        }
        if (!reportOn.isEmpty() && server.store.member(reportOn) == null) {
            return failure(reply, "No member has the Matri ID " + reportOn);
        }
        if (reportOn.equalsIgnoreCase(text(request.member, "MATRIID"))) {
            return failure(reply, "You cannot report your own profile");
        }
        reports.add(new Report(text(request.member, "MATRIID"), reportOn, new HashMap<>(request.fields)));
        reply.addProperty("SUCCESSCONTENT", "Thank you. Our team will look into your report.");
        return reply;
    }

    private static JsonObject failure(JsonObject reply, String message) {
        reply.addProperty("RESPONSECODE", 2);
        reply.addProperty("ERRCODE", 1);
        reply.addProperty("ERRORCONTENT", message);
        return reply;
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
