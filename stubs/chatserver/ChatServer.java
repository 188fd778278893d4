// Stand-in for the app's chat server (not the real service): the smallest socket.io server the app's
// socket.io client (io.socket:socket.io-client 2.1.0: Engine.IO 4, HTTP long-polling, no upgrade)
// can talk to, on the JDK's com.sun.net.httpserver. It relays the chat events between members, keeps
// the history in memory, and marks delivery and read status; the voice-call signalling events (bm*)
// are passed on to the member they name. Events (client -> server): Login/UpdateActivity (who this
// connection is), Send, MyChatWindow, MyLatestMSG, ReceivedStatus, DeliveredStatus, MessageDelivery,
// ClearConversation, DeleteChatHistory, MyChatList (ack: the conversation list), bmRtcCall/bmCallAnswer/
// bmCallEnd/bmICECandidate/bmRtcError. Server -> client: Receive, SendStatus, ReadStatus, ChatHistory,
// and the bm* events as sent. Run: java chatserver.ChatServer <port>; tests start it on a free port.
package chatserver;

import backend.BackendServer;
import backend.Profiles;
import backend.Store;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

/**
 * Each HTTP request does one of three things. A request without a sid opens a session: a new
 * Session goes into the shared map and the handshake is returned. A POST feeds its packets through
 * enginePacket and socketPacket to the synchronized event method. Any other request long-polls
 * that session's queue. Replies travel by emitTo, which queues a packet on every session whose
 * member matches, ignoring case, so a member with several connections gets each one; a waiting
 * poll then drains the queue, joined by the record separator. The messages list is appended in
 * send order, with strictly rising times from nextTime. Status only ever rises, and clearing or
 * deleting hides a message for one member instead of removing it.
 */
public class ChatServer {
    static final String SEP = "\u001e";
    static final long PING_INTERVAL = 10000, PING_TIMEOUT = 10000;

    /** One Engine.IO connection: what waits to go to the client, and the member it speaks for. */
    static class Session {
        final String sid = UUID.randomUUID().toString().replace("-", "");
        final LinkedBlockingQueue<String> out = new LinkedBlockingQueue<>();
        volatile String member;
    }

    /** One chat message; status 1 sent, 2 delivered, 3 read; hidden for the members who cleared it. */
    public static class Message {
        public final String from, to, text;
        public final long time;
        public int status = 1;
        final Set<String> hiddenFor = new CopyOnWriteArraySet<>();

        Message(String from, String to, String text, long time) {
            this.from = from;
            this.to = to;
            this.text = text;
            this.time = time;
        }

        boolean between(String a, String b) {
            return (from.equalsIgnoreCase(a) && to.equalsIgnoreCase(b)) || (from.equalsIgnoreCase(b) && to.equalsIgnoreCase(a));
        }
    }

    public final List<Message> messages = new ArrayList<>();
    final Map<String, Session> sessions = new ConcurrentHashMap<>();
    /** The name and photo of a member id, for the conversation list: from the backend stand-in started in this JVM (null: the id alone). */
    public Function<String, String[]> profiles = id -> {
        BackendServer backend = BackendServer.last;
        JsonObject member = backend == null ? null : backend.store.member(id);
        if (member == null) return null;
        JsonArray photos = Store.array(member, "PHOTOS");
        return new String[]{Store.text(member, "NAME"), photos.size() > 0 ? Profiles.photoUrl(backend, photos.get(0).getAsString()) : ""};
    };
    private final HttpServer http;
    private long lastTime;

    public ChatServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "chat-stand-in");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/socket.io/", this::serve);
    }

    public static ChatServer start(int port) throws IOException {
        ChatServer server = new ChatServer(port);
        server.http.start();
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        ChatServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 3000);
        System.out.println("chat stand-in at " + server.url());
    }

    // ---- Engine.IO long-polling ----

    private void serve(HttpExchange ex) throws IOException {
        String query = ex.getRequestURI().getRawQuery() == null ? "" : ex.getRequestURI().getRawQuery();
        String sid = param(query, "sid");
        String answer;
        int code = 200;
        if (sid == null) {
            Session s = new Session();
            // A session leaves the map only when its client sends a close packet. This stub never
            // times one out and never checks for pongs, unlike an Engine.IO server, which drops a
            // session whose client misses the ping window.
            sessions.put(s.sid, s);
            answer = "0{\"sid\":\"" + s.sid + "\",\"upgrades\":[],\"pingInterval\":" + PING_INTERVAL
                    + ",\"pingTimeout\":" + PING_TIMEOUT + ",\"maxPayload\":1000000}";
        } else if (!sessions.containsKey(sid)) {
            code = 400;
            answer = "{\"code\":1,\"message\":\"Session ID unknown\"}";
        } else if ("POST".equals(ex.getRequestMethod())) {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String packet : body.split(SEP)) {
                enginePacket(sessions.get(sid), packet);
            }
            answer = "ok";
        } else {
            answer = poll(sessions.get(sid));
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** Waits for what is due to the client; after a quiet interval, a ping. */
    private String poll(Session s) {
        try {
            String first = s.out.poll(PING_INTERVAL, TimeUnit.MILLISECONDS);
            if (first == null) return "2";
            StringBuilder sb = new StringBuilder(first);
            for (String next; (next = s.out.poll()) != null; ) sb.append(SEP).append(next);
            return sb.toString();
        } catch (InterruptedException e) {
            return "6";
        }
    }

    private void enginePacket(Session s, String packet) {
        if (packet.isEmpty() || s == null) return;
        switch (packet.charAt(0)) {
            case '1': // close
                sessions.remove(s.sid);
                s.out.add("6");
                break;
            case '4': // a socket.io packet
                socketPacket(s, packet.substring(1));
                break;
            default: // 3 pong, 2 ping from old clients
                if (packet.charAt(0) == '2') s.out.add("3");
        }
    }

    private void socketPacket(Session s, String p) {
        if (p.isEmpty()) return;
        char type = p.charAt(0);
        int i = 1;
        // The namespace is skipped and the packet is handled as if it were for "/", unlike a
        // socket.io server, which keeps namespaces apart and answers a connect to an unknown
        // namespace with an error.
        if (i < p.length() && p.charAt(i) == '/') { // a namespace: only "/" is served
            int comma = p.indexOf(',', i);
            i = comma < 0 ? p.length() : comma + 1;
        }
        int idStart = i;
        while (i < p.length() && Character.isDigit(p.charAt(i))) i++;
        String ackId = i > idStart ? p.substring(idStart, i) : null;
        String data = p.substring(i);
        if (type == '0') {
            s.out.add("40{\"sid\":\"" + UUID.randomUUID().toString().replace("-", "") + "\"}");
        } else if (type == '1') {
            s.member = null;
        } else if (type == '2') {
            JsonArray args = JsonParser.parseString(data).getAsJsonArray();
            String event = args.get(0).getAsString();
            JsonObject payload = args.size() > 1 && args.get(1).isJsonObject() ? args.get(1).getAsJsonObject() : new JsonObject();
            JsonElement reply = event(s, event, payload);
            if (ackId != null) {
                JsonArray ack = new JsonArray();
                ack.add(reply == null ? new JsonObject() : reply);
                s.out.add("43" + ackId + ack);
            }
        }
    }

    /** Sends an event to every connection of the member. */
    void emitTo(String member, String event, JsonObject payload) {
        if (member == null) return;
        JsonArray packet = new JsonArray();
        packet.add(event);
        packet.add(payload);
        for (Session s : sessions.values()) {
            if (member.equalsIgnoreCase(s.member)) s.out.add("42" + packet);
        }
    }

    // ---- the chat ----

    synchronized JsonElement event(Session s, String event, JsonObject p) {
        // who this connection is: the events name the member first (the status events name the peer first)
        String me = first(p, "userid", "SenderId", "uId");
        if (me != null && !event.endsWith("Status") && !event.equals("MessageDelivery")) s.member = me;
        switch (event) {
            case "Send": {
                long now = nextTime();
                Message m = new Message(text(p, "userid"), text(p, "toid"), text(p, "message"), now);
                messages.add(m);
                JsonObject status = new JsonObject();
                status.addProperty("toid", m.to);
                status.addProperty("randomno", p.has("randomno") ? p.get("randomno").getAsLong() : 0);
                status.addProperty("timestamp", String.valueOf(now));
                emitTo(m.from, "SendStatus", status);
                JsonObject in = new JsonObject();
                in.addProperty("SenderId", m.from);
                // the sender's name, which the app's chat window and notification show (ChatListResponse.SenderName)
                String[] sender = profiles.apply(m.from);
                in.addProperty("SenderName", sender != null ? sender[0] : m.from);
                in.addProperty("ReceiverId", m.to);
                in.addProperty("message", m.text);
                in.addProperty("timestamp", String.valueOf(now));
                emitTo(m.to, "Receive", in);
                return null;
            }
            case "MyChatWindow":
                emitTo(s.member, "ChatHistory", history(text(p, "SenderId"), text(p, "ReceiverId"), 0, false));
                return null;
            case "MyLatestMSG":
                emitTo(s.member, "ChatHistory", history(text(p, "uId"), text(p, "rId"), parseLong(text(p, "lastMsgTime")), true));
                return null;
            case "ReceivedStatus": // the member got the peer's messages
                mark(text(p, "SenderId"), text(p, "ReceiverId"), Long.MAX_VALUE, 2);
                return null;
            case "DeliveredStatus": // the member read the open chat's messages
                mark(text(p, "SenderId"), text(p, "ReceiverId"), Long.MAX_VALUE, 3);
                return null;
            case "MessageDelivery":
                mark(text(p, "SenderId"), text(p, "ReceiverId"), parseLong(text(p, "milliseconds")),
                        "1".equals(text(p, "calledfrom")) ? 3 : 2);
                return null;
            case "ClearConversation":
                for (Message m : messages) if (m.between(text(p, "userid"), text(p, "receiverid"))) m.hiddenFor.add(text(p, "userid").toUpperCase());
                return null;
            case "DeleteChatHistory": {
                String who = text(p, "SenderId");
                String millis = "~" + text(p, "Messages") + "~", seconds = "~" + text(p, "Time") + "~";
                for (Message m : messages) {
                    if (m.between(who, text(p, "ReceiverId"))
                            && (millis.contains("~" + m.time + "~") || seconds.contains("~" + m.time / 1000 + "~"))) m.hiddenFor.add(who.toUpperCase());
                }
                return null;
            }
            case "MyChatList":
                return conversations(text(p, "userid"));
            default:
                if (event.startsWith("bm")) { // call signalling: on to the partner
                    JsonObject relay = p.deepCopy();
                    emitTo(text(p, "pId"), event, relay);
                    JsonObject ok = new JsonObject();
                    ok.addProperty("status", "ok");
                    return ok;
                }
                return null; // Login, UpdateActivity, Notificationcnt ...: who is online is kept in sessions
        }
    }

    /** Marks the messages from sender to receiver up to a time (raising only) and tells the sender. */
    private void mark(String sender, String receiver, long upTo, int status) {
        long last = -1;
        for (Message m : messages) {
            if (m.from.equalsIgnoreCase(sender) && m.to.equalsIgnoreCase(receiver) && m.time <= upTo && m.status < status) {
                m.status = status;
                last = Math.max(last, m.time);
            }
        }
        if (last < 0) return;
        JsonObject read = new JsonObject();
        read.addProperty("SenderId", receiver);
        read.addProperty("timestamp", String.valueOf(last));
        read.addProperty("status", status);
        emitTo(sender, "ReadStatus", read);
    }

    private JsonObject history(String me, String partner, long after, boolean latest) {
        JsonArray list = new JsonArray();
        for (Message m : messages) {
            if (!m.between(me, partner) || m.hiddenFor.contains(me.toUpperCase()) || m.time <= after) continue;
            JsonObject row = new JsonObject();
            row.addProperty("message", m.text);
            row.addProperty("senderId", m.from);
            row.addProperty("receiverId", m.to);
            row.addProperty("readstatus", m.status);
            row.addProperty("millitimestamp", String.valueOf(m.time));
            row.addProperty("time", String.valueOf(m.time / 1000));
            list.add(row);
        }
        JsonObject chatList = new JsonObject();
        chatList.add("CHATDET", list);
        JsonObject reply = new JsonObject();
        reply.addProperty("PartnerId", partner);
        reply.addProperty("flag", latest ? "1" : "0");
        reply.addProperty("TOTALCHATLIST", list.size());
        reply.add("CHATLIST", chatList);
        return reply;
    }

    /** The member's conversations, newest first: the last message, its status, the unread count. */
    private JsonObject conversations(String me) {
        Map<String, JsonObject> byPartner = new java.util.LinkedHashMap<>();
        for (int i = messages.size() - 1; i >= 0; i--) {
            Message m = messages.get(i);
            if (!(m.from.equalsIgnoreCase(me) || m.to.equalsIgnoreCase(me)) || m.hiddenFor.contains(me.toUpperCase())) continue;
            String partner = m.from.equalsIgnoreCase(me) ? m.to : m.from;
            JsonObject row = byPartner.get(partner.toUpperCase());
            if (row == null) {
                String[] profile = profiles.apply(partner);
                row = new JsonObject();
                row.addProperty("MATRIID", partner);
                row.addProperty("NAME", profile != null ? profile[0] : partner);
                row.addProperty("PHOTOURL", profile != null ? profile[1] : "");
                row.addProperty("MESSAGE", m.text);
                row.addProperty("TIMESTAMP", m.time);
                row.addProperty("MSGFLAG", m.from.equalsIgnoreCase(me) ? 0 : 1);
                row.addProperty("READSTATUS", m.status);
                row.addProperty("MSGUNREADCOUNT", 0);
                row.addProperty("BLOCKED", "N");
                row.addProperty("IGNORED", "N");
                byPartner.put(partner.toUpperCase(), row);
            }
            if (m.to.equalsIgnoreCase(me) && m.status < 3) {
                row.addProperty("MSGUNREADCOUNT", row.get("MSGUNREADCOUNT").getAsInt() + 1);
            }
        }
        JsonArray list = new JsonArray();
        int unread = 0;
        for (JsonObject row : byPartner.values()) {
            list.add(row);
            if (row.get("MSGUNREADCOUNT").getAsInt() > 0) unread++;
        }
        JsonObject records = new JsonObject();
        records.add("RECORDDET", list);
        JsonObject reply = new JsonObject();
        reply.add("RECORDLIST", records);
        reply.addProperty("TOTALREC", list.size());
        reply.addProperty("TOTALUNREADCOUNT", unread);
        return reply;
    }

    private long nextTime() {
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        return lastTime;
    }

    private static String first(JsonObject p, String... names) {
        for (String n : names) if (p.has(n) && !p.get(n).isJsonNull() && !p.get(n).getAsString().isEmpty()) return p.get(n).getAsString();
        return null;
    }

    private static String text(JsonObject p, String name) {
        return p.has(name) && !p.get(name).isJsonNull() ? p.get(name).getAsString() : "";
    }

    private static long parseLong(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String param(String query, String name) {
        for (String kv : query.split("&")) {
            if (kv.startsWith(name + "=")) return kv.substring(name.length() + 1);
        }
        return null;
    }
}
