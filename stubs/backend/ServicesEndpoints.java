// Stand-in for the app's backend (not the real service): the contact-us helplines, the numbers of
// each country (appcontactus1). The office list (appcontactus) is PaymentEndpoints', the reports
// to the safety team (appfeedbackreport) ViewProfileEndpoints'.
// Data: stubs/backend/services.json (setting "backend.servicesSeed" names another file).
package backend;

import com.google.gson.Gson;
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
