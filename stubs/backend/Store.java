// Stand-in for the app's backend (not the real service): the data it keeps in memory — members
// (profile, photos, partner preferences, membership), sessions, interests, messages — seeded
// from a JSON file (stubs/backend/seed.json by default).
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Store {

    public static final String DEFAULT_SEED = "stubs/backend/seed.json";

    /** A session token: whose it is and until when it is good. */
    static class Session {
        final String matriId;
        long expiresAt;

        Session(String matriId, long expiresAt) {
            this.matriId = matriId;
            this.expiresAt = expiresAt;
        }
    }

    /** An interest (or message) sent from one member to another; STATUS 0 pending, 1 accepted, 2 declined. */
    public static class Interest {
        public final String id;
        public final String sender;
        public final String receiver;
        public final long date;
        public int status;
        public String message;

        Interest(String id, String sender, String receiver, long date) {
            this.id = id;
            this.sender = sender;
            this.receiver = receiver;
            this.date = date;
        }
    }

    public final List<JsonObject> members = new ArrayList<>();
    public final List<Interest> interests = new ArrayList<>();
    /** Client error reports, as received. */
    public final List<String> clientErrors = new ArrayList<>();
    /** Uploaded pictures, by the path the member's photo list keeps ("photos/<file>"). */
    public final Map<String, byte[]> photoFiles = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    /** How long a token stays good after its last use, in ms ("backend.tokenTtl" seconds, default 1 h). */
    public long tokenTtl = Long.getLong("backend.tokenTtl", 3600L) * 1000L;
    private int nextId = 1;

    public static Store load(String seedFile) throws IOException {
        String seed = new String(Files.readAllBytes(Paths.get(seedFile)), StandardCharsets.UTF_8);
        Store store = new Store();
        for (JsonElement member : new Gson().fromJson(seed, JsonObject.class).getAsJsonArray("members")) {
            store.members.add(member.getAsJsonObject());
        }
        return store;
    }

    /** The member with this matri id (any case), or null. */
    public JsonObject member(String matriId) {
        for (JsonObject member : members) {
            if (member.get("MATRIID").getAsString().equalsIgnoreCase(matriId)) {
                return member;
            }
        }
        return null;
    }

    /** The member whose matri id or e-mail this is, or null. */
    public JsonObject memberByLogin(String userId) {
        for (JsonObject member : members) {
            if (member.get("MATRIID").getAsString().equalsIgnoreCase(userId)
                    || member.get("EMAIL").getAsString().equalsIgnoreCase(userId)) {
                return member;
            }
        }
        return null;
    }

    // ---- sessions ----

    public String newToken(String matriId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, new Session(matriId, System.currentTimeMillis() + tokenTtl));
        return token;
    }

    /** 0: a live session of matriId (its time renewed); 61: the member's token has expired; 70: no such session. */
    public int checkToken(String matriId, String token) {
        Session session = sessions.get(token);
        if (session == null || !session.matriId.equalsIgnoreCase(matriId)) {
            return 70;
        }
        long now = System.currentTimeMillis();
        if (session.expiresAt < now) {
            return 61;
        }
        session.expiresAt = now + tokenTtl;
        return 0;
    }

    /** A new token in place of the member's old one (expired or live); null if the old one is not theirs. */
    public String renewToken(String matriId, String oldToken) {
        Session session = sessions.get(oldToken);
        if (session == null || !session.matriId.equalsIgnoreCase(matriId)) {
            return null;
        }
        sessions.remove(oldToken);
        return newToken(session.matriId);
    }

    /** Whether the member has a live session (is online). */
    public boolean online(String matriId) {
        long now = System.currentTimeMillis();
        for (Session session : sessions.values()) {
            if (session.matriId.equalsIgnoreCase(matriId) && session.expiresAt >= now) {
                return true;
            }
        }
        return false;
    }

    /** Ends every session of the member. */
    public void endSessions(String matriId) {
        sessions.values().removeIf(session -> session.matriId.equalsIgnoreCase(matriId));
    }

    /** Lets the member's sessions run out now (their tokens answer 61 from here on). */
    public void expireSessions(String matriId) {
        for (Session session : sessions.values()) {
            if (session.matriId.equalsIgnoreCase(matriId)) {
                session.expiresAt = 0;
            }
        }
    }

    // ---- interests ----

    public Interest addInterest(String sender, String receiver) {
        Interest interest = new Interest(String.valueOf(nextId++), sender, receiver, System.currentTimeMillis() / 1000);
        interests.add(interest);
        return interest;
    }

    /** The latest interest between the two members in this direction, or null. */
    public Interest interest(String sender, String receiver) {
        for (int i = interests.size() - 1; i >= 0; i--) {
            Interest interest = interests.get(i);
            if (interest.sender.equalsIgnoreCase(sender) && interest.receiver.equalsIgnoreCase(receiver)) {
                return interest;
            }
        }
        return null;
    }

    // ---- helpers for the handlers ----

    public static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    public static int number(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? 0 : value.getAsInt();
    }

    public static JsonArray array(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value != null && value.isJsonArray() ? value.getAsJsonArray() : new JsonArray();
    }
}
