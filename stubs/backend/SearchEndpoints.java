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
        BackendServer.Endpoint search = request -> Profiles.searchReply(server, request.member,
                Profiles.search(server.store, request.member, request.fields), request.getInt("ST", 0));
        server.add("getSearchResultAPI", search);
        server.add("appsearchresCity", search);
    }
}
