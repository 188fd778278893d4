// Stand-in for the app's backend (not the real service): the settings part — privacy per section
// (getphoneprivacy / setphoneprivacy), the notification settings (managenotification /
// managenotificationupdate), SMS alerts (smsalert), the call preference (unsubscribecall /
// unsubscribecallaction), the VoIP call devices (getDeviceList / upDateDeviceVoIpCall), push
// receipts (push_notification_track), missed VoIP calls (insertCallStatus), WhatsApp alerts (registerwhatsapp /
// resendpinwhatsapp / verifywhatsappotp / enablewhatsappnotification) and change password
// (changepassword: a code "texted" to the member, then the new password). Choices are stored on
// the member.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;

import static backend.Store.number;
import static backend.Store.text;

public class SettingsEndpoints {

    /** The privacy options of each section: id -> "title~description". */
    static final Map<String, Map<Integer, String>> PRIVACY = new LinkedHashMap<>();

    static {
        Map<Integer, String> phone = new LinkedHashMap<>();
        phone.put(1, "All paid members~Paid members can view your mobile number");
        phone.put(2, "Members I contacted or responded to~Only they can view your mobile number");
        phone.put(5, "Receive calls without showing my number~Calls reach you through the app");
        PRIVACY.put("PHONE", phone);
        Map<Integer, String> photo = new LinkedHashMap<>();
        photo.put(1, "All members~Everyone can view your photos");
        photo.put(2, "Members I contacted or responded to~Only they can view your photos");
        PRIVACY.put("PHOTO", photo);
        Map<Integer, String> horo = new LinkedHashMap<>();
        horo.put(1, "All members~Everyone can view your horoscope");
        horo.put(2, "Members I contacted or responded to~Only they can view your horoscope");
        PRIVACY.put("HORO", horo);
        Map<Integer, String> profile = new LinkedHashMap<>();
        profile.put(1, "Show my profile~Your profile appears in searches");
        profile.put(2, "Show my profile to logged-in members only~Visitors do not see it");
        PRIVACY.put("PROFILE", profile);
    }

    /** The 13 notification settings in the order the app sends them ("v1~...~v13"). */
    static final String[] NOTIFICATIONS = {"DAILYRECOMMENDATIONS", "PROFILEVIEWS", "NEWMATCHES", "PR", "SHORTLISTS",
            "PMW", "PHONENOVIEWS", "REQUESTS", "CHATS", "BASEDONACTIVITY", "PREMIUM", "EI", "PM"};

    static final SecureRandom RANDOM = new SecureRandom();

    static void register(BackendServer server) {
        server.add("getphoneprivacy", request -> {
            String page = request.get("ARG2");
            Map<Integer, String> options = PRIVACY.get(page);
            if (options == null) {
                return BackendServer.error(2, "Unknown privacy section.");
            }
            JsonObject map = new JsonObject();
            options.forEach((id, label) -> map.addProperty(String.valueOf(id), label));
            JsonObject reply = new JsonObject();
            reply.add("PRIVACYOPTION", map);
            reply.addProperty("OPTIONSELECTED", number(request.member, "PRIVACY_" + page));
            return reply;
        });
        server.add("setphoneprivacy", request -> {
            String page = request.get("ARG3");
            int option = request.getInt("ARG2", -1);
            Map<Integer, String> options = PRIVACY.get(page);
            // the profile section's option 2 comes as 0 (a stored 0 reads back as option 2)
            if (options == null || !options.containsKey(option) && !(page.equals("PROFILE") && option == 0)) {
                JsonObject refused = BackendServer.error(2, "Choose one of the options.");
                // the app shows the reply's MESSAGE either way
                refused.addProperty("MESSAGE", text(refused, "ERRMSG"));
                return refused;
            }
            request.member.addProperty("PRIVACY_" + page, option);
            JsonObject reply = new JsonObject();
            reply.addProperty("MESSAGE", "Your privacy setting has been saved.");
            return reply;
        });

        server.add("managenotification", request -> {
            JsonObject m = request.member;
            JsonObject activity = new JsonObject(), matches = new JsonObject(), others = new JsonObject();
            for (String name : NOTIFICATIONS) {
                String value = String.valueOf(notification(m, name));
                if (name.equals("DAILYRECOMMENDATIONS") || name.equals("NEWMATCHES") || name.equals("BASEDONACTIVITY")) {
                    matches.addProperty(name, value);
                } else if (name.equals("PREMIUM")) {
                    others.addProperty(name, value);
                } else {
                    activity.addProperty(name, value);
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("MEMBERACTIVITY", activity);
            reply.add("MATCHES", matches);
            reply.add("OTHERS", others);
            return reply;
        });
        server.add("managenotificationupdate", request -> {
            String list = request.get("NOTIFIYDET").isEmpty() ? request.get("ARG1") : request.get("NOTIFIYDET");
            String[] values = list.split("~");
            if (values.length != NOTIFICATIONS.length) {
                return BackendServer.error(2, "Incomplete notification settings.");
            }
            for (int i = 0; i < values.length; i++) {
                int value;
                try {
                    value = Integer.parseInt(values[i].trim());
                } catch (NumberFormatException e) {
                    return BackendServer.error(2, "Incomplete notification settings.");
                }
                request.member.addProperty("NOTIFY_" + NOTIFICATIONS[i], value);
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("MESSAGE", "Notification settings updated.");
            return reply;
        });
        server.add("smsalert", request -> {
            int on = request.getInt("ARG1", 0) == 1 ? 1 : 0;
            request.member.addProperty("SMSALERT", on);
            JsonObject reply = new JsonObject();
            reply.addProperty("MESSAGE", on == 1 ? "SMS alerts switched on." : "SMS alerts switched off.");
            return reply;
        });

        // the call preference: 5 calls from the assistance team welcome (the app lists it first), 1 not
        server.add("unsubscribecall", request -> {
            JsonObject dontCall = new JsonObject();
            dontCall.addProperty("5", "Call me about matches that suit me");
            dontCall.addProperty("1", "Do not call me about matches");
            JsonObject reply = new JsonObject();
            reply.add("DONTCALL", dontCall);
            reply.addProperty("OPTIONSELECTED", number(request.member, "DONTCALL"));
            return reply;
        });
        server.add("unsubscribecallaction", request -> {
            request.member.addProperty("DONTCALL", request.getInt("ARG2", 0) == 1 ? 1 : 5);
            JsonObject reply = new JsonObject();
            reply.addProperty("MESSAGE", "Successfully updated!");
            return reply;
        });

        // VoIP call devices: the phones the member logged in on; one of them takes the calls
        server.add("getDeviceList", request -> {
            JsonObject m = request.member;
            JsonArray devices = new JsonArray();
            if (!text(m, "DEVICES").isEmpty()) {
                devices = com.google.gson.JsonParser.parseString(text(m, "DEVICES")).getAsJsonArray();
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("DEVICECOUNT", String.valueOf(devices.size()));
            reply.add("DEVICEINFOLIST", devices);
            reply.addProperty("MOBILENO", text(m, "MOBILE"));
            reply.addProperty("CALLPATCHINGNO", text(m, "MOBILE"));
            return reply;
        });
        server.add("upDateDeviceVoIpCall", request -> {
            JsonObject m = request.member;
            JsonArray devices = text(m, "DEVICES").isEmpty() ? new JsonArray()
                    : com.google.gson.JsonParser.parseString(text(m, "DEVICES")).getAsJsonArray();
            String regId = request.get("REGISTERID");
            boolean found = false;
            for (int i = 0; i < devices.size(); i++) {
                JsonObject device = devices.get(i).getAsJsonObject();
                boolean chosen = text(device, "REGID").equals(regId);
                device.addProperty("SELECTED", chosen ? "1" : "0");
                found |= chosen;
            }
            if (!found) {
                if (regId.isEmpty()) {
                    return BackendServer.error(2, "No device given.");
                }
                JsonObject device = new JsonObject();
                device.addProperty("DEVICEID", String.valueOf(devices.size() + 1));
                device.addProperty("DEVICENAMENAME", request.get("EDIT").isEmpty() ? "This phone" : request.get("EDIT"));
                device.addProperty("APPTYPE", request.get("REQAPPTYPE"));
                device.addProperty("SELECTED", "1");
                device.addProperty("REGID", regId);
                devices.add(device);
            }
            m.addProperty("DEVICES", devices.toString());
            return new JsonObject();
        });

        // receipts of pushes and missed VoIP calls, counted on the member
        server.add("push_notification_track", request -> {
            request.member.addProperty("PUSHRECEIPTS", number(request.member, "PUSHRECEIPTS") + 1);
            JsonObject reply = new JsonObject();
            reply.addProperty("SERVERTIME", String.valueOf(System.currentTimeMillis() / 1000));
            return reply;
        });
        server.add("insertCallStatus", request -> {
            if (request.get("RECEIVERID").isEmpty()) {
                return BackendServer.error(2, "No call given.");
            }
            request.member.addProperty("MISSEDCALLS", number(request.member, "MISSEDCALLS") + 1);
            return new JsonObject();
        });

        // WhatsApp alerts: a new number gets a PIN (kept on the member, "sent" to WhatsApp); consent
        // is stored with the number it is for
        BackendServer.Endpoint sendPin = request -> {
            String number = request.get("NEWMOBILENO").isEmpty() ? request.get("MOBILENO") : request.get("NEWMOBILENO");
            if (number.length() < 6) {
                return BackendServer.error(2, "Enter a valid mobile number.");
            }
            request.member.addProperty("WHATSAPPPENDING", number);
            request.member.addProperty("WHATSAPPPIN", String.format("%04d", RANDOM.nextInt(10000)));
            JsonObject reply = new JsonObject();
            reply.addProperty("SUCCESSCONTENT", "A PIN has been sent to " + number + " on WhatsApp.");
            return reply;
        };
        server.add("registerwhatsapp", sendPin);
        server.add("resendpinwhatsapp", sendPin);
        server.add("verifywhatsappotp", request -> {
            JsonObject m = request.member;
            if (!request.get("MOBILENO").equals(text(m, "WHATSAPPPENDING")) || text(m, "WHATSAPPPIN").isEmpty()
                    || !text(m, "WHATSAPPPIN").equals(request.get("PINNO"))) {
                return BackendServer.error(2, "The PIN you entered is incorrect.");
            }
            m.addProperty("WHATSAPPNO", request.get("MOBILENO"));
            m.remove("WHATSAPPPIN");
            m.remove("WHATSAPPPENDING");
            return new JsonObject();
        });
        server.add("enablewhatsappnotification", request -> {
            JsonObject m = request.member;
            if (!request.get("Consent").equals("Y")) {
                return BackendServer.error(2, "No consent given.");
            }
            String number = text(m, "WHATSAPPNO").isEmpty() ? text(m, "MOBILE") : text(m, "WHATSAPPNO");
            m.addProperty("WHATSAPPNO", number);
            m.addProperty("WHATSAPPALERTS", 1);
            JsonObject reply = new JsonObject();
            reply.addProperty("SUCCESSCONTENT", "You will get alerts on WhatsApp at " + number + ".");
            return reply;
        });

        server.add("changepassword", request -> {
            JsonObject m = request.member;
            if (request.get("ACTION").equals("SENDOTP")) {
                String otp = String.format("%04d", RANDOM.nextInt(10000));
                m.addProperty("CHANGEPASSWORDOTP", otp);
                String mobile = text(m, "MOBILE");
                JsonObject reply = new JsonObject();
                reply.addProperty("SUCCESSCONTENT", "A code has been sent to your mobile ending "
                        + (mobile.length() > 4 ? mobile.substring(mobile.length() - 4) : mobile) + ".");
                return reply;
            }
            String otp = text(m, "CHANGEPASSWORDOTP");
            if (otp.isEmpty() || !otp.equals(request.get("OTP"))) {
                return BackendServer.error(2, "The code you entered is incorrect.");
            }
            String password = request.get("NEWPASSWORD");
            if (password.length() < 6) {
                return BackendServer.error(2, "The password needs at least 6 characters.");
            }
            m.addProperty("PASSWORD", password);
            m.remove("CHANGEPASSWORDOTP");
            JsonObject reply = new JsonObject();
            reply.addProperty("SUCCESSCONTENT", "Your password has been changed.");
            return reply;
        });
    }

    /** A notification setting of the member: on (1) until changed. */
    static int notification(JsonObject m, String name) {
        return m.has("NOTIFY_" + name) ? number(m, "NOTIFY_" + name) : 1;
    }
}
