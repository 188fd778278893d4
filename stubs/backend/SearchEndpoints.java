// Stand-in for the app's backend (not the real service): the member's partner preferences and
// the search by criteria (the stored members the criteria admit, 20 a page from ST).
package backend;

import com.google.gson.JsonObject;

public class SearchEndpoints {

    static void register(BackendServer server) {
        server.add("getSearchPartnerPrefAPI", request -> {
            JsonObject reply = new JsonObject();
            reply.add("MEMBERPREF", Profiles.preference(request.member));
            return reply;
        });
        // without the members the viewer blocked or ignored, cards marked for the viewer (MatchesEndpoints)
        BackendServer.Endpoint search = request -> MatchesEndpoints.reply(server, request,
                Profiles.search(server.store, request.member, request.fields));
        server.add("getSearchResultAPI", search);
        server.add("appsearchresCity", search);
    }
}
