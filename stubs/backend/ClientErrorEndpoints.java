// Stand-in for the app's backend (not the real service): receives the app's client error reports
// (LtErrorCapture, sent by ErrorTrackingTask after a failed attempt) and keeps them in memory.
package backend;

import com.google.gson.JsonObject;

public class ClientErrorEndpoints {

    static void register(BackendServer server) {
        // reports may come before a login, so no session is asked for
        server.addOpen("LtErrorCapture", request -> {
            server.store.clientErrors.add(request.get("MATRIID") + " " + request.get("ERRORDETAILS"));
            return new JsonObject();
        });
    }
}
