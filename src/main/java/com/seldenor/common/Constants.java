package com.seldenor.common;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.text.Html;
import android.text.Spanned;
import android.widget.ImageView;

import androidx.collection.ArrayMap;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.gamooga.livechat.client.LiveChatActivity;
import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.BuildConfig;
import com.seldenor.R;
import com.seldenor.newviewprofile.ViewProfileIntentData;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import RetrofitBase.BmApiInterface;
import app.api.ApiClient;
import app.api.ResponseListener;
import app.model.ResponseMessage;
import app.model.PushNotificationMessage;
import app.params.ApiUrlBuilder;
import app.prefs.PreferenceStore;
import retrofit2.Call;

/**
 * App-wide constants, the shared static flags the screens pass between each other, and the small
 * helpers every screen uses (request maps, HTML text, photo loading, permissions, height tables,
 * opening a profile).
 */
public class Constants {

    // ---- app identity (from the build) ----
    public static final int APPTYPE = BuildConfig.appType;
    public static final double APPVERSION = Double.parseDouble(BuildConfig.VERSION_NAME);
    public static final int APPVERSIONCODE = BuildConfig.VERSION_CODE;
    /** The bare product name: its readers make the store id ("com." + it) and the site ("www." + it + ".com"). */
    public static final String PACKAGE_NAME = BuildConfig.APPLICATION_ID.substring("com.".length());
    /** Google Analytics property and Freshchat app of this build (not part of this code). */
    public static final String PROPERTY_ID_RELEASE = "";
    public static final String FRESHCHAT_APPID = "";
    public static final String FRESHCHAT_APPKEY = "";
    public static final String FRESHCHAT_PROJECT_ID = "";

    // ---- preference keys and request ids ----
    public static final String WEBRTC_FLAG = "WEBRTC_FLAG";
    public static final String RESOLUTION_FLAG = "RESOLUTION_FLAG";
    public static final String PHONE_STATE_ASKED = "PHONE_STATE_ASKED";
    public static final int MARK_AS_VIEWED = 1333;
    private static final String RTC_ROOM_IDS = "RTC_ROOM_IDS";
    private static final String APP_LANGUAGE = "APP_LANGUAGE";

    public static final int CHRISTIAN_RELI_DEFAULT = 3;
    public static int CHRISTIAN_RELI = CHRISTIAN_RELI_DEFAULT;

    // ---- font scales the screens compare Configuration.fontScale with ----
    public static final float font_scale_small = 0.85f;
    public static final float font_scale_normal = 1.0f;
    public static final float font_scale_large = 1.15f;
    public static final float font_scale_huge = 1.3f;

    // ---- shared state between screens ----
    public static String CALLDUARTION = "";
    public static String CALLPATCH_PROFILE_ID = "";
    public static String SHORTLIST_PROFILE_ID = "";
    public static boolean clicked = false;
    public static boolean clickedFromPhoto = false;
    public static boolean contact_location = false;
    public static int CurrentReqType = 0;
    public static String education = "";
    public static String occupation = "";
    public static String EISENT_ID = "";
    public static int st_age = 0;
    public static int end_age = 0;
    /** Chosen height labels: slot 0 for search/refine, slot 1 for new-matches and sort refine. */
    public static String[] st_height = new String[]{"", ""};
    public static String[] end_height = new String[]{"", ""};
    public static final String ft = "ft";
    public static final String in = "in";
    public static boolean filtersearch = false;
    public static boolean flag = false;
    public static boolean heightchanged = false;
    public static int maxHeight = 0;
    public static int maxWidth = 0;
    public static String mCallInitiateServerTime = "";
    public static boolean mCallPatchBool = false;
    public static int NOTIFICATION_TYPE = 0;
    public static int onBoardingCount = 0;
    public static String onboardingNotify = "";
    public static List<String> permissionsList = new ArrayList<>();
    public static PushNotificationMessage pushparser;
    public static int REFINE_MORE_ENABLE = 0;
    public static boolean search_by_ID = false;
    public static boolean searchform_flag = false;
    public static String show_parent_pcs = "";
    public static String show_self_pcs = "";
    public static boolean show_popup = false;
    /** The last request sent (for error reports) and the page it came from. */
    public static String strApiurl = "";
    public static String str_ExURL = "";
    public static String total = "";
    public static int VALUE1 = 0;
    public static int viewnoalreadyviewed = 0;
    public static int viewphonenopage = 0;
    public static boolean VOIP_CALL_FLAG = false;
    public static String VOIP_RECEIVER_ID = "";

    // ---- caste / mother-tongue tables deciding when sub-caste and gothra are asked ----
    public static List<Integer> casteHavingGothra = Arrays.asList(101, 102, 103, 104, 105);
    public static List<Integer> casteHavingSubCaste = Arrays.asList(101, 102, 103, 106, 107, 108);
    public static List<Integer> casteHavingSubCasteforFaciting = Arrays.asList(101, 102, 103);
    /** domain -> castes of that domain that have gothras. */
    public static Map<Integer, int[]> DomainGothra = new HashMap<>();
    /** mother tongue -> the domains its gothra castes come from. */
    public static Map<Integer, int[]> MotherTongueDomainForGothra = new HashMap<>();

    /** Mother tongues and their domains; 47 is the merged list every language also sees. */
    public static void addvaluetoMap() {
        MotherTongueDomainForGothra.put(47, new int[]{1, 2, 3});
        MotherTongueDomainForGothra.put(1, new int[]{1});
        MotherTongueDomainForGothra.put(2, new int[]{2});
        MotherTongueDomainForGothra.put(3, new int[]{3});
    }

    public static void createDomainList() {
        DomainGothra.put(1, new int[]{101, 102});
        DomainGothra.put(2, new int[]{103, 104});
        DomainGothra.put(3, new int[]{105});
    }

    // ---- request maps ----

    /**
     * The fields of an ApiUrlBuilder URL ("path?NAME=value&NAME=value") as the form map of a call.
     * Values are URL-decoded; a piece without '=' is skipped.
     */
    public static ArrayMap<String, String> constructApiUrlMap(String url) {
        ArrayMap<String, String> map = new ArrayMap<>();
        if (url == null) {
            return map;
        }
        strApiurl = url;
        int q = url.indexOf('?');
        String query = q >= 0 ? url.substring(q + 1) : url;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(pair.substring(0, eq), Config.getInstance().bmUrlDecode(pair.substring(eq + 1)));
            }
        }
        return map;
    }

    /** The path part of an ApiUrlBuilder URL, for calls that post to a built URL. */
    public static String constructApiUrlSchema(String url) {
        if (url == null) {
            return "";
        }
        strApiurl = url;
        int q = url.indexOf('?');
        return q >= 0 ? url.substring(0, q) : url;
    }

    /** The request that unblocks (or un-ignores) a member, as an ApiUrlBuilder URL. */
    public static String UnBlockUsers(int reqType, String matriId, String blockIgnore) {
        return new ApiUrlBuilder().buildUrl(reqType, new String[]{matriId, blockIgnore});
    }

    /**
     * Grants the member an interest was just sent to access to the sender's protected photo
     * (grantphotoaccess, request 1366), when the confirm popup's "allow photo" box was ticked.
     */
    public static void PhotoAllowAPI(String matriId, ResponseListener listener, BmApiInterface api) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("PhotoAccess", "1");
        params.put("ID", AppState.getInstance().getMemberMatriID());
        params.put("viewid", matriId);
        params.put("mode", "1");
        params.put("APPTYPE", String.valueOf(APPTYPE));
        params.put("APPVERSION", String.valueOf(APPVERSION));
        params.put("APPVERSIONCODE", String.valueOf(APPVERSIONCODE));
        params.put("ENCID", ApiUrlBuilder.encryptId(AppState.getInstance().getMemberMatriID()));
        params.put("TOKENID", AppState.getInstance().getMemberTokenID());
        Call<ResponseMessage> call = api.grantphotoaccess(AppState.getInstance().getMemberMatriID() + "~" + APPVERSIONCODE, params);
        ApiClient.getInstance().enqueue(call, listener, 1366);
    }

    // ---- text ----

    /** Server text with HTML markup and entities, as shown in views; null gives "". */
    @SuppressWarnings("deprecation")
    public static Spanned fromAppHtml(String html) {
        if (html == null) {
            html = "";
        }
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }

    public static String[] split(String value, String separator) {
        if (value == null || value.isEmpty()) {
            return new String[0];
        }
        return value.split(java.util.regex.Pattern.quote(separator));
    }

    /** "28 Yrs, 5 ft 6 in, City, State, Country" with the empty parts left out. */
    public static String Confirm_EI_popup_BasicDetails(String country, String state, String city, String height, String age) {
        StringBuilder sb = new StringBuilder();
        for (String part : new String[]{age == null || age.isEmpty() ? null : age + " Yrs", height, city, state, country}) {
            if (part != null && !part.trim().isEmpty()) {
                if (sb.length() > 0) {
                    sb.append(", ");
                }
                sb.append(part.trim());
            }
        }
        return sb.toString();
    }

    /** Value-sorted copy (case-insensitive), keeping each key with its value. */
    public static LinkedHashMap<String, String> sortHashMapByValues(LinkedHashMap<String, String> map) {
        List<Map.Entry<String, String>> entries = new ArrayList<>(map.entrySet());
        Collections.sort(entries, (a, b) -> String.valueOf(a.getValue()).compareToIgnoreCase(String.valueOf(b.getValue())));
        LinkedHashMap<String, String> sorted = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : entries) {
            sorted.put(e.getKey(), e.getValue());
        }
        return sorted;
    }

    // ---- double taps ----
    private static long lastClickTime = 0;

    /** "" for a tap within 1 s of the last accepted one (ignored), else the tap time. */
    public static String preventDoubleClick() {
        long now = android.os.SystemClock.elapsedRealtime();
        if (now - lastClickTime < 1000) {
            return "";
        }
        lastClickTime = now;
        return String.valueOf(now);
    }

    // ---- sizes ----

    /** A dimension resource in pixels. */
    public static int convertDp(int dimenRes) {
        return (int) context().getResources().getDimension(dimenRes);
    }

    // ---- language ----

    /** mode 1: the language code ("en"); mode 0: "&lang=" + code, for page addresses. */
    public static String getcurrentlocaleofdevice(int mode) {
        String lang = (String) new PreferenceStore().get(APP_LANGUAGE, "");
        if (lang == null || lang.isEmpty()) {
            lang = Locale.getDefault().getLanguage();
            if (!lang.equals("ta")) {
                lang = "en";
            }
        }
        return mode == 1 ? lang : "&lang=" + lang;
    }

    /** Stores the chosen language and applies it to the app's resources. */
    @SuppressWarnings("deprecation")
    public static void changeLocale(String lang, int save) {
        if (save == 1) {
            new PreferenceStore().put(APP_LANGUAGE, lang, 1);
        }
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Resources res = context().getResources();
        Configuration config = new Configuration(res.getConfiguration());
        config.setLocale(locale);
        res.updateConfiguration(config, res.getDisplayMetrics());
    }

    // ---- heights: ids 1..37 are 4 ft 0 in .. 7 ft 0 in ----
    private static final int HEIGHT_COUNT = 37;

    private static int heightFeet(int id) {
        return 4 + (id - 1) / 12;
    }

    private static int heightInches(int id) {
        return (id - 1) % 12;
    }

    /** "5 ft 4 in", and "7 ft" for the top height: the form the pickers show and getHeightByKey reads back. */
    private static String heightLabel(int id) {
        return heightFeet(id) < 7 ? heightFeet(id) + " " + ft + " " + heightInches(id) + " " + in : heightFeet(id) + " " + ft;
    }

    /** id -> label, e.g. 31 -> "6 ft 6 in". */
    public static LinkedHashMap<Integer, String> getEditProfileHeightArr() {
        LinkedHashMap<Integer, String> map = new LinkedHashMap<>();
        for (int id = 1; id <= HEIGHT_COUNT; id++) {
            map.put(id, heightLabel(id));
        }
        return map;
    }

    /** The labels in id order. */
    public static String[] getHeightArray() {
        return getEditProfileHeightArr().values().toArray(new String[0]);
    }

    /** "5 ft 6 in " -> id; keys below 7 ft end with a space, "7 ft" does not. */
    public static LinkedHashMap<String, Integer> getHeightByKey() {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        for (int id = 1; id <= HEIGHT_COUNT; id++) {
            map.put(heightLabel(id) + (heightFeet(id) < 7 ? " " : ""), id);
        }
        return map;
    }

    /** The heights from id start on (0: all), as picker entries. */
    public static ArrayList<ArrayClass> getHeightlist(int start) {
        ArrayList<ArrayClass> list = new ArrayList<>();
        for (Map.Entry<Integer, String> e : getEditProfileHeightArr().entrySet()) {
            if (e.getKey() >= start) {
                list.add(new ArrayClass(e.getKey(), e.getValue()));
            }
        }
        return list;
    }

    // ---- picker lists ----

    private static ArrayList<ArrayClass> list(String... values) {
        ArrayList<ArrayClass> list = new ArrayList<>();
        for (int i = 0; i < values.length; i++) {
            list.add(new ArrayClass(i + 1, values[i]));
        }
        return list;
    }

    public static ArrayList<ArrayClass> getproflist(Context context) {
        // keyed as registration reads them (RegistrationFirstfrag: 1 myself, 8 son, 9 daughter, 10 brother, 11 sister, 4 relative, 5 friend)
        return new ArrayList<>(Arrays.asList(new ArrayClass(1, "Myself"), new ArrayClass(8, "Son"), new ArrayClass(9, "Daughter"),
                new ArrayClass(10, "Brother"), new ArrayClass(11, "Sister"), new ArrayClass(4, "Relative"), new ArrayClass(5, "Friend")));
    }

    public static ArrayList<ArrayClass> getemployedin(Activity activity) {
        // keyed as the search's employment list (1 government, 2 defence, 3 private, 4 business, 6 self) and step 3 (5 not working)
        return new ArrayList<>(Arrays.asList(new ArrayClass(1, activity.getString(R.string.refine_employed_government)), new ArrayClass(3, activity.getString(R.string.refine_employed_private)),
                new ArrayClass(4, activity.getString(R.string.refine_employed_business)), new ArrayClass(2, activity.getString(R.string.refine_employed_defence)),
                new ArrayClass(6, activity.getString(R.string.refine_employed_self)), new ArrayClass(5, "Not working")));
    }

    public static ArrayList<ArrayClass> getmanglist() {
        return list("No", "Yes", "Don't know");
    }

    public static ArrayList<ArrayClass> getcontactpreference(Context context) {
        return list("Call me", "Message me", "Either");
    }

    public static ArrayList<ArrayClass> getAncestralStateList() {
        return list("Andhra Pradesh", "Karnataka", "Kerala", "Maharashtra", "Tamil Nadu", "Telangana", "Other");
    }

    /** The occupations most chosen in the member's city, with the "others" entry last. */
    public static ArrayList<ArrayClass> frequentOccupationList(Activity activity, String city) {
        // each row carries its id in the app's occupation list (res/raw/localdata.json, type 12), which registration sends
        ArrayList<ArrayClass> list = new ArrayList<>(Arrays.asList(new ArrayClass(7, "Software Professional"), new ArrayClass(18, "Teacher"),
                new ArrayClass(10, "Doctor"), new ArrayClass(9, "Engineer"), new ArrayClass(1, "Manager"), new ArrayClass(25, "Business Owner")));
        list.add(new ArrayClass(505050, "Others"));
        return list;
    }

    /** Loads the member's stored discover preferences (occupations, cities, stars) into AppState. */
    public static void getppprefvalues() {
        PreferenceStore pref = new PreferenceStore("RememberPassword");
        AppState state = AppState.getInstance();
        state.Discover_PP_City_Url = (String) pref.get("Discover_PP_City_Url", "");
        state.Discover_PP_Star_Url = (String) pref.get("Discover_PP_Star_Url", "");
        state.Discover_Occu_array_pp = new ArrayList<>();
        for (String s : split((String) pref.get("Discover_PP_Occupation_Url", ""), "~")) {
            try {
                state.Discover_Occu_array_pp.add(Integer.parseInt(s.trim()));
            } catch (NumberFormatException ignored) {
            }
        }
    }

    /** The partner-preference flags a profile view reads next (photo, hobbies, horoscope, habits, family). */
    public static void reset_preference(String photo, String hobbies, int horoscope, int uploadHoroscope, String eating,
                                        String drinking, String smoking, String father, String mother, String sibling) {
        PreferenceStore pref = new PreferenceStore("RememberPassword");
        pref.put("Photo_available", photo, 1);
        pref.put("Hobbieinterest", hobbies, 1);
        pref.put("Horoscope_available", horoscope, 1);
        pref.put("uploadHoroscope_available", uploadHoroscope, 1);
        pref.put("Eating", eating, 1);
        pref.put("Drinking", drinking, 1);
        pref.put("Smoking", smoking, 1);
        pref.put("Father_Status", father, 1);
        pref.put("Mother_Status", mother, 1);
        pref.put("Sibling_Details", sibling, 1);
    }

    /** "page~step~apptype~version" for registration tracking. */
    public static String registration_track(int page, int step) {
        return page + "~" + step + "~" + APPTYPE + "~" + APPVERSIONCODE;
    }

    // ---- calls ----

    /** 1 when the member's call setting allows in-app (VoIP) calls ("1" or "3"). */
    public static int WEBRTCENABLE() {
        Object flag = new PreferenceStore().get(WEBRTC_FLAG, "");
        String f = flag == null ? "" : flag.toString();
        return f.equals("1") || f.equals("3") ? 1 : 0;
    }

    /** true for a call room not seen before (and remembers it); false for a repeated push. */
    public static boolean saveRtcRoomId(String rtcId) {
        if (rtcId == null || rtcId.isEmpty()) {
            return false;
        }
        PreferenceStore pref = new PreferenceStore();
        String seen = (String) pref.get(RTC_ROOM_IDS, "");
        if (Arrays.asList(split(seen, "~")).contains(rtcId)) {
            return false;
        }
        pref.put(RTC_ROOM_IDS, seen.isEmpty() ? rtcId : seen + "~" + rtcId, 1);
        return true;
    }

    /** Seconds from second to first. */
    public static int compareTwoTimeStamps(Timestamp first, Timestamp second) {
        return (int) ((first.getTime() - second.getTime()) / 1000);
    }

    // ---- analytics ----

    public static void trackGA(int messageType, String communicationId, int landing, String category) {
        AnalyticsManager.sendEvent(category, "Type-" + messageType, "Landing-" + landing + (communicationId == null ? "" : "-" + communicationId));
    }

    // ---- photos ----

    /**
     * Loads a photo into the view (placeholder and error image when not -1). type 5 crops it to a
     * circle. The photo's bitmap is returned when it can be had at once (already shown, or a load
     * off the main thread), else null.
     */
    public static Bitmap loadGlideImage(Context context, String url, ImageView view, int placeholder, int error, int type) {
        try {
            RequestOptions options = new RequestOptions();
            if (placeholder != -1) {
                options = options.placeholder(placeholder);
            }
            if (error != -1) {
                options = options.error(error);
            }
            if (type == 5) {
                options = options.circleCrop();
            }
            if (type == 2 && Looper.myLooper() != Looper.getMainLooper()) {
                return Glide.with(context).asBitmap().load(url).apply(options).submit().get();
            }
            if (view != null) {
                RequestBuilder<Drawable> request = Glide.with(context).load(url).apply(options);
                request.into(view);
                Drawable d = view.getDrawable();
                if (type == 2 && d instanceof BitmapDrawable) {
                    return ((BitmapDrawable) d).getBitmap();
                }
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
        return null;
    }

    // ---- permissions ----

    private static String[] permissionsOf(String type) {
        switch (type) {
            case "PHOTO":
                return new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
            case "VOICE":
                return new String[]{Manifest.permission.RECORD_AUDIO};
            case "LOCATION":
                return new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
            default:
                return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        }
    }

    private static int requestCodeOf(String type) {
        switch (type) {
            case "PHOTO":
                return 124;
            case "LOCATION":
                return 125;
            case "VOICE":
                return 131;
            default:
                return 129;
        }
    }

    public static int checkPermissions(Activity activity, String type) {
        return checkPermissions(activity, type, false);
    }

    /**
     * 1 when every permission of the type is granted. Otherwise the missing ones are kept in
     * permissionsList and, unless checkOnly, asked for with the type's request code (STORAGE 129,
     * PHOTO 124, LOCATION 125, VOICE 131); 0 is returned.
     */
    public static int checkPermissions(Activity activity, String type, boolean checkOnly) {
        permissionsList.clear();
        for (String p : permissionsOf(type)) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(p);
            }
        }
        if (permissionsList.isEmpty()) {
            return 1;
        }
        if (!checkOnly) {
            ActivityCompat.requestPermissions(activity, permissionsList.toArray(new String[0]), requestCodeOf(type));
        }
        return 0;
    }

    /** After a denial: tells where to allow the permission, with a button to the app's settings page. */
    public static void showPermissionpathpopup(Object host, String type) {
        final Activity activity = host instanceof Fragment ? ((Fragment) host).getActivity() : (Activity) host;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        String what;
        switch (type) {
            case "PHOTO":
                what = "Camera and Storage";
                break;
            case "VOICE":
                what = "Microphone";
                break;
            case "LOCATION":
                what = "Location";
                break;
            default:
                what = "Storage";
        }
        new AlertDialog.Builder(activity)
                .setMessage(activity.getString(R.string.permission_path_msg, what))
                .setPositiveButton(R.string.permission_path_settings, (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(intent);
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    // ---- navigation ----

    /**
     * Opens a profile: type 1 the swipeable list at data.position (ViewProfilePagerActivity),
     * type 2 the single profile (ViewProfileActivity). fromRefine is passed as from_refine_search.
     */
    public static void callViewProfile(Context context, ViewProfileIntentData data, boolean fromRefine, int type) {
        callViewProfile(context, data, fromRefine, type, 0);
    }

    public static void callViewProfile(Context context, ViewProfileIntentData data, boolean fromRefine, int type, int requestType) {
        Intent intent = new Intent();
        intent.setClassName(context, type == 1 ? "com.seldenor.newviewprofile.ViewProfilePagerActivity"
                : "com.seldenor.newviewprofile.ViewProfileActivity");
        Bundle bundle = new Bundle();
        bundle.putParcelable("parcelVpData", data);
        intent.putExtra("vpdetails", bundle);
        intent.putExtra("from_refine_search", fromRefine);
        if (requestType != 0) {
            intent.putExtra("RequestType", requestType);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The confirm-interest popup's screen (its layout is confirmei_popup, its model ConfirmEIPopupViewModel). */
    public static final String CONFIRM_EI_POPUP = "com.seldenor.viewmodel.confirmei.ConfirmEIPopupActivity";

    /**
     * Asks the member to confirm an interest before it is sent: the popup shows the name, details
     * line and photo (blurred when blur is "1") and a box to allow the member to see one's photo.
     * It returns 1377 with "Photo_allow" ("1" ticked); the caller (the fragment when given) then
     * sends the interest and, when allowed, PhotoAllowAPI.
     */
    public static void openConfirmEIpoup(Activity activity, Fragment fragment, String matriId, String name,
                                         String basicDetails, String photoUrl, String blur) {
        Context context = fragment != null ? fragment.getActivity() : activity;
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(context, CONFIRM_EI_POPUP);
        intent.putExtra("MatriId", matriId);
        intent.putExtra("Member_Name", name);
        intent.putExtra("BasicDetails", basicDetails);
        intent.putExtra("PhotoUrl", photoUrl);
        intent.putExtra("blur_value", blur);
        if (fragment != null) {
            fragment.startActivityForResult(intent, 1377);
        } else {
            activity.startActivityForResult(intent, 1377);
        }
    }

    /**
     * After an action on a member ("REQUEST2", "IDEI", ...), a free member is shown the upgrade
     * promotion for it (ContextualPromotions) with the member's name, photo and phone line.
     */
    public static void checkContextualEnable(Activity activity, String promoType, String name, ImageView photo, String mobile, Object unused) {
        if (activity == null || !"F".equals(AppState.getInstance().getMemberType())) {
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(activity, "com.seldenor.ContextualPromotions");
        if (photo != null) {
            intent.putExtras(Config.getInstance().CompressImage(photo));
        } else {
            intent.putExtras(new Bundle());
        }
        intent.putExtra("PROMO_TYPE", promoType);
        intent.putExtra("MEMBER_NAME", name);
        intent.putExtra("MEMBER_MOBILE", mobile);
        activity.startActivity(intent);
    }

    /** Customer-support live chat (Gamooga); type names the entry point. */
    public static void openGamooga(Context context, String type, Object data) {
        openGamoogaChat(context, type, data, "Support");
    }

    public static void openGamoogaChat(Context context, String type, Object data, String source) {
        AnalyticsManager.sendEvent("LiveChat", source, "Type-" + type);
        Intent intent = new Intent(context, LiveChatActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("source", source);
        intent.putExtra("MatriId", AppState.getInstance().getMemberMatriID());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static Context context() {
        return BmAppstate.getInstance().getContext();
    }
}
