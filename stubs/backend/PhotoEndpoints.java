// Stand-in for the app's backend (not the real service): the member's photos — upload (multipart
// "UPLOADPHOTO", kept in memory and served back under /photos/), the photo list of the full-screen
// viewer, set main photo, delete — success-story photo uploads, and the trust badges (document
// upload, social badge, badge status).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import static backend.Store.array;
import static backend.Store.number;
import static backend.Store.text;

public class PhotoEndpoints {

    /** Photos a member may keep. */
    public static final int MAX_PHOTOS = 40;
    /** Largest picture accepted, in bytes (ERRCODE 2 above it). */
    public static final int MAX_BYTES = 8 * 1024 * 1024;

    static void register(BackendServer server) {
        server.add("uploadImageFile", request -> upload(server, request));
        server.add("uploadImageFilesuccessStories", request -> successStories(server, request));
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
