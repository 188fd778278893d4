// Stand-in for the app's backend (not the real service): the member's photos — upload (multipart
// "UPLOADPHOTO", kept in memory and served back under /photos/), the photo list of the full-screen
// viewer, set main photo, delete — success-story photo uploads, and the trust badges (document
// upload, social badge, badge status).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

import static backend.Store.array;
import static backend.Store.text;

public class PhotoEndpoints {

    /** Photos a member may keep. */
    public static final int MAX_PHOTOS = 40;
    /** Largest picture accepted, in bytes (ERRCODE 2 above it). */
    public static final int MAX_BYTES = 8 * 1024 * 1024;

    static void register(BackendServer server) {
        server.add("uploadImageFile", request -> upload(server, request));
        server.add("uploadImageFilesuccessStories", request -> successStories(server, request));
        server.add("enlargephoto", request -> photos(server, server.store.member(request.get("MATRIID"))));
        server.add("enlargephotodisplay", request -> photos(server, request.member));
        server.add("mainphoto", request -> mainPhoto(request));
        server.add("photodelete", request -> deletePhoto(server, request));
        server.add("addtrustbadge.php", request -> trustDocument(server, request));
        server.add("getTrustBadgeStatus", request -> trustStatus(request.member));
        server.add("addSocialBadge", request -> socialBadge(request));
        server.add("getSocialBadgeInfo", request -> socialBadgeInfo(server, request));
    }

    /** Documents that earn a badge; the two-sided ones need both pages. */
    static final List<String> DOCUMENTS = Arrays.asList("licence", "pan", "passport", "education", "salaryslip", "selfie");
    static final List<String> TWO_SIDED = Arrays.asList("licence", "passport");
    /** A document's state: not submitted, under review, verified, rejected (as the app's badge rows read them). */
    static final String NONE = "0", REVIEW = "1", VERIFIED = "2", REJECTED = "3";

    /** A trust-badge document (multipart UPLOADPHOTO, DOCNAME, DOCPAGE): kept, and under review once complete. */
    static JsonObject trustDocument(BackendServer server, BackendServer.Request request) {
        String document = request.get("DOCNAME");
        String page = request.get("DOCPAGE");
        byte[] picture = request.files.get("UPLOADPHOTO");
        if (!DOCUMENTS.contains(document)) {
            return BackendServer.error(1, "Please choose a document.");
        }
        if (TWO_SIDED.contains(document) && !page.equals("front") && !page.equals("back")) {
            return BackendServer.error(1, "Please say which side of the document this is.");
        }
        if (picture == null || picture.length == 0) {
            return BackendServer.error(1, "Please choose a photo of the document.");
        }
        if (picture.length > MAX_BYTES) {
            return BackendServer.error(2, "This photo is too large.");
        }
        JsonObject member = request.member;
        JsonObject docs = object(member, "TRUSTDOCS");
        String path = "photos/TB_" + text(member, "MATRIID") + "_" + document + (page.isEmpty() ? "" : "_" + page) + ".jpg";
        server.store.photoFiles.put(path, picture);
        JsonObject pages = object(docs, document + "_pages");
        pages.addProperty(page.isEmpty() ? "single" : page, path);
        docs.add(document + "_pages", pages);
        boolean complete = !TWO_SIDED.contains(document) || (pages.has("front") && pages.has("back"));
        if (complete && !VERIFIED.equals(text(docs, document))) {
            docs.addProperty(document, REVIEW);
        }
        if (document.equals("selfie")) {
            docs.addProperty("selfie_location", request.get("LOCATION"));
        }
        member.add("TRUSTDOCS", docs);
        JsonObject reply = new JsonObject();
        reply.addProperty("MESSAGE", complete ? "Your document has been received. We will verify it shortly."
                : "Now please upload the other side.");
        return reply;
    }

    /** The member's badges as the trust-badge screen reads them (app.model.VerificationBadges). */
    static JsonObject trustStatus(JsonObject member) {
        JsonObject docs = object(member, "TRUSTDOCS");
        String identity = best(text(docs, "licence"), text(docs, "pan"), text(docs, "passport"));
        String education = state(text(docs, "education"));
        String salary = state(text(docs, "salaryslip"));
        String selfie = state(text(docs, "selfie"));
        boolean profile = VERIFIED.equals(selfie) && array(member, "PHOTOS").size() > 0;
        boolean facebook = !text(member, "FBID").isEmpty();
        JsonObject badges = new JsonObject();
        badges.addProperty("IDENTITYSTATUS", identity);
        badges.addProperty("IDENTITYVERIFIED", yes(VERIFIED.equals(identity)));
        badges.addProperty("IDENTITYDOCUMENT", firstSubmitted(docs, "licence", "pan", "passport"));
        badges.addProperty("EDUCATIONSTATUS", education);
        badges.addProperty("EDUCATIONVERIFIED", yes(VERIFIED.equals(education)));
        badges.addProperty("SALARYSLIPSTATUS", salary);
        badges.addProperty("SALARYSLIPVERIFIED", yes(VERIFIED.equals(salary)));
        badges.addProperty("PROFILESTATUS", selfie);
        badges.addProperty("PROFILEVERIFIED", yes(profile));
        badges.addProperty("LOCATIONSTATUS", text(member, "CITYVAL").isEmpty() ? NONE : VERIFIED);
        badges.addProperty("FACEBOOKSTATUS", facebook ? VERIFIED : NONE);
        badges.addProperty("FACEBOOKVERIFIED", yes(facebook));
        badges.addProperty("LINKEDINVERIFIED", "N");
        int level = 0;
        for (boolean earned : new boolean[]{VERIFIED.equals(identity), VERIFIED.equals(education) || VERIFIED.equals(salary), profile, facebook}) {
            level += earned ? 1 : 0;
        }
        JsonObject reply = new JsonObject();
        reply.add("BADGES", badges);
        reply.addProperty("LEVELTYPE", level);
        reply.addProperty("GESTUREIMG", "");
        return reply;
    }

    /** The social badge: the member's Facebook sign-in (token and user id) is recorded. */
    static JsonObject socialBadge(BackendServer.Request request) {
        if (request.get("FBACCESSTOKEN").isEmpty() || request.get("FBID").isEmpty()) {
            return BackendServer.error(1, "Facebook sign-in did not complete.");
        }
        request.member.addProperty("FBID", request.get("FBID"));
        JsonObject reply = new JsonObject();
        reply.addProperty("MESSAGE", "Your social badge has been added.");
        return reply;
    }

    /** What the social badge verified of the viewed member (app.model.BasicProfile), once they have it. */
    static JsonObject socialBadgeInfo(BackendServer server, BackendServer.Request request) {
        JsonObject member = server.store.member(request.get("VIEWEDID"));
        if (member == null || text(member, "FBID").isEmpty()) {
            return BackendServer.error(3, "This member has no social badge.");
        }
        String name = text(member, "NAME");
        int space = name.indexOf(' ');
        JsonObject reply = new JsonObject();
        reply.addProperty("NAME", name);
        reply.addProperty("FIRSTNAME", space < 0 ? name : name.substring(0, space));
        reply.addProperty("LASTNAME", space < 0 ? "" : name.substring(space + 1));
        reply.addProperty("GENDER", text(member, "GENDER").equals("F") ? "female" : "male");
        reply.addProperty("EMAIL", text(member, "EMAIL"));
        reply.addProperty("BIRTHDAY", "");
        reply.addProperty("LOCATION", text(member, "CITYVAL"));
        reply.addProperty("HOMETOWN", text(member, "STATEVAL"));
        JsonArray photos = new JsonArray();
        for (JsonElement path : array(member, "PHOTOS")) {
            photos.add(Profiles.photoUrl(server, path.getAsString()));
        }
        reply.add("PHOTOS", photos);
        reply.addProperty("PROFILEIMAGE", photos.size() > 0 ? photos.get(0).getAsString() : "");
        return reply;
    }

    private static String state(String status) {
        return status.isEmpty() ? NONE : status;
    }

    /** Of several documents' states, the one that says most: verified, under review, rejected, none. */
    private static String best(String... states) {
        for (String wanted : new String[]{VERIFIED, REVIEW, REJECTED}) {
            for (String state : states) {
                if (wanted.equals(state)) {
                    return wanted;
                }
            }
        }
        return NONE;
    }

    private static String firstSubmitted(JsonObject docs, String... documents) {
        for (String document : documents) {
            if (!state(text(docs, document)).equals(NONE)) {
                return document;
            }
        }
        return "";
    }

    private static String yes(boolean value) {
        return value ? "Y" : "N";
    }

    private static JsonObject object(JsonObject parent, String name) {
        JsonElement value = parent.get(name);
        return value != null && value.isJsonObject() ? value.getAsJsonObject() : new JsonObject();
    }

    static JsonObject upload(BackendServer server, BackendServer.Request request) {
        byte[] picture = request.files.get("UPLOADPHOTO");
        JsonObject member = request.member;
        if (picture == null || picture.length == 0) {
            return BackendServer.error(1, "Please choose a photo to upload.");
        }
        if (picture.length > MAX_BYTES) {
            return BackendServer.error(2, "This photo is too large.");
        }
        JsonArray photos = array(member, "PHOTOS");
        if (photos.size() >= MAX_PHOTOS) {
            return BackendServer.error(3, "You can't add more than " + MAX_PHOTOS + " photos.");
        }
        int id = nextPhotoId(member);
        String path = "photos/" + text(member, "MATRIID") + "_" + id + ".jpg";
        server.store.photoFiles.put(path, picture);
        photos.add(path);
        member.add("PHOTOS", photos);
        JsonObject reply = new JsonObject();
        reply.addProperty("PHOTOPATHID", id);
        reply.addProperty("MESSAGE", "Your photo has been added.");
        return reply;
    }

    /** A member's photos, main photo first (app.model.ProfileStatusInfo). */
    static JsonObject photos(BackendServer server, JsonObject member) {
        if (member == null) {
            return BackendServer.error(3, "This profile is not available.");
        }
        JsonArray list = new JsonArray();
        for (JsonElement path : array(member, "PHOTOS")) {
            JsonObject photo = new JsonObject();
            photo.addProperty("PHOTOID", photoId(path.getAsString()));
            photo.addProperty("PHOTOURL", Profiles.photoUrl(server, path.getAsString()));
            photo.addProperty("PHOTOTHUMB", Profiles.photoUrl(server, path.getAsString()));
            photo.addProperty("PHOTOSTATUS", 0);
            list.add(photo);
        }
        JsonObject detail = new JsonObject();
        detail.add("PHOTO", list);
        JsonObject reply = new JsonObject();
        reply.addProperty("NAME", text(member, "NAME"));
        reply.addProperty("PROFILECREATEDFOR", text(member, "PROFILECREATEDFOR").isEmpty() ? "myself" : text(member, "PROFILECREATEDFOR"));
        reply.addProperty("PHONEVERIFIED", text(member, "PHONEVERIFIED"));
        reply.addProperty("PROFILEVERIFIED", "N");
        reply.addProperty("BLOCKED", "N");
        reply.addProperty("ONLINESTATUS", "0");
        reply.addProperty("LASTCOMMUNICATION", "");
        reply.addProperty("SENTSTATUS", "0");
        reply.addProperty("HIGHLIGHTTYPE", "");
        reply.addProperty("HIDEPHOTO", 0);
        reply.addProperty("TOTALPHOTOS", list.size());
        reply.add("PHOTODET", detail);
        return reply;
    }

    /** The photo PHOTOID becomes the member's main (first) photo. */
    static JsonObject mainPhoto(BackendServer.Request request) {
        JsonArray photos = array(request.member, "PHOTOS");
        int at = indexOf(photos, request.getInt("PHOTOID", -1));
        if (at < 0) {
            return BackendServer.error(4, "This photo is not on your profile.");
        }
        JsonElement main = photos.remove(at);
        JsonArray reordered = new JsonArray();
        reordered.add(main);
        reordered.addAll(photos);
        request.member.add("PHOTOS", reordered);
        return new JsonObject();
    }

    /** The photo PHOTOID leaves the member's photos. */
    static JsonObject deletePhoto(BackendServer server, BackendServer.Request request) {
        JsonArray photos = array(request.member, "PHOTOS");
        int at = indexOf(photos, request.getInt("PHOTOID", -1));
        if (at < 0) {
            return BackendServer.error(4, "This photo is not on your profile.");
        }
        server.store.photoFiles.remove(photos.remove(at).getAsString());
        request.member.add("PHOTOS", photos);
        return new JsonObject();
    }

    private static int indexOf(JsonArray photos, int id) {
        for (int i = 0; i < photos.size(); i++) {
            if (photoId(photos.get(i).getAsString()) == id) {
                return i;
            }
        }
        return -1;
    }

    static JsonObject successStories(BackendServer server, BackendServer.Request request) {
        JsonObject member = request.member;
        // the horoscope upload sends its pages the same way
        boolean horoscope = request.get("FROMPAGE").equals("Uploadhoroscope");
        String list = horoscope ? "HOROSCOPEPHOTOS" : "SUCCESSSTORYPHOTOS";
        JsonArray stories = array(member, list);
        int added = 0;
        for (int i = 0; request.files.containsKey("UPLOADPHOTO[" + i + "]"); i++) {
            byte[] picture = request.files.get("UPLOADPHOTO[" + i + "]");
            if (picture.length == 0 || picture.length > MAX_BYTES) {
                return BackendServer.error(2, "Photo " + (i + 1) + " could not be accepted.");
            }
            String path = "photos/" + (horoscope ? "HORO_" : "SS_") + text(member, "MATRIID") + "_" + (stories.size() + 1) + ".jpg";
            server.store.photoFiles.put(path, picture);
            stories.add(path);
            added++;
        }
        if (added == 0) {
            return BackendServer.error(1, "Please choose a photo to upload.");
        }
        member.add(list, stories);
        JsonObject reply = new JsonObject();
        reply.addProperty("MESSAGE", horoscope ? "Your horoscope has been added." : added + " photo(s) added to your success story.");
        return reply;
    }

    /** A photo's id: the number after the last '_' of its path. */
    static int photoId(String path) {
        String name = path.substring(path.lastIndexOf('_') + 1);
        int dot = name.indexOf('.');
        try {
            return Integer.parseInt(dot < 0 ? name : name.substring(0, dot));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int nextPhotoId(JsonObject member) {
        int max = 0;
        for (JsonElement path : array(member, "PHOTOS")) {
            max = Math.max(max, photoId(path.getAsString()));
        }
        return max + 1;
    }
}
