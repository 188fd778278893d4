package com.seldenor.common;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.R;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.prefs.PreferenceStore;

/**
 * Shared helpers of the screens (one instance): network state and its error notice, toasts,
 * keyboard, image hand-over between screens, date texts, input checks, refine ranges and the
 * member-status flags kept in preferences.
 */
public class Config {

    private static Config instance;

    /** Height labels of the refine spinners (filled by refineHeightRange). */
    public static String[] HeightList = new String[0];
    /** Ages of the refine spinners (filled by refineAgeRange). */
    public ArrayList<String> refineAgeList = new ArrayList<>();

    private static final String SERVER_DATE = "yyyy-MM-dd HH:mm:ss";
    private static final String SHORTLIST2EI_DATE = "SHORTLIST2EI_DATE";

    public static synchronized Config getInstance() {
        if (instance == null) {
            instance = new Config();
        }
        return instance;
    }

    private static Context app() {
        return BmAppstate.getInstance().getContext();
    }

    // ---- network ----

    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The same check; the flag is the callers' "quiet" form (no notice is shown either way). */
    public boolean isNetworkAvailable(boolean quiet) {
        return isNetworkAvailable();
    }

    /** A request could not complete: "no internet" when offline, else "try later". */
    public void reportNetworkProblem() {
        showToast(app(), isNetworkAvailable() ? R.string.try_ltr : R.string.no_internet);
    }

    /** The same notice from a screen, with the failed request recorded for analytics. */
    public void reportNetworkProblem(Context activity, String request) {
        AnalyticsManager.sendEvent("Network Problem", activity == null ? "" : activity.getClass().getSimpleName(), request);
        showToast(activity == null ? app() : activity, isNetworkAvailable() ? R.string.try_ltr : R.string.no_internet);
    }

    /** An empty answer to the given requests. */
    public void reportNetworkProblem(int[] requestIds) {
        StringBuilder ids = new StringBuilder();
        for (int id : requestIds) {
            ids.append(ids.length() == 0 ? "" : ",").append(id);
        }
        AnalyticsManager.sendEvent("Network Problem", "Empty response", ids.toString());
        reportNetworkProblem();
    }

    // ---- notices ----

    public void showToast(Context context, CharSequence message) {
        if (context != null && message != null && message.length() > 0) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    /** A string resource; 0 (a getIdentifier miss) shows nothing. */
    public void showToast(Context context, int resId) {
        if (context != null && resId != 0) {
            Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
        }
    }

    public void toast(Context context, int resId, int duration, int unused) {
        if (context != null && resId != 0) {
            Toast.makeText(context, resId, duration).show();
        }
    }

    /** The text of server error code code ("error" + code), or the generic one. */
    public String DisplayError(Context context, int code, String fallback) {
        int id = context.getResources().getIdentifier("error" + code, "string", context.getPackageName());
        if (id != 0) {
            return context.getString(id);
        }
        return fallback != null && !fallback.isEmpty() ? fallback : context.getString(R.string.try_ltr);
    }

    /** Tells the member an interest went to name (a local notification). */
    public void EINotify(String photo, String name) {
        Context context = app();
        String channel = "interest";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            nm.createNotificationChannel(new NotificationChannel(channel, "Interests", NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channel)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText("Interest sent to " + name)
                .setAutoCancel(true);
        try {
            NotificationManagerCompat.from(context).notify(1017, builder.build());
        } catch (SecurityException e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    // ---- keyboard, views, images ----

    public void hideSoftKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public int getDeviceWidth(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** Frees the drawables of a screen's view tree when it is destroyed. */
    public void unbindDrawables(View view) {
        if (view == null) {
            return;
        }
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                unbindDrawables(group.getChildAt(i));
            }
            if (!(view instanceof AdapterView)) {
                group.removeAllViews();
            }
        }
    }

    /**
     * The photo shown in an image view, scaled to at most 200 px, as "imagebitmap" in a bundle for
     * the next screen (empty bundle when the view shows nothing).
     */
    public Bundle CompressImage(ImageView view) {
        Bundle bundle = new Bundle();
        if (view == null || view.getDrawable() == null) {
            return bundle;
        }
        Drawable d = view.getDrawable();
        Bitmap bitmap;
        if (d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap() != null) {
            bitmap = ((BitmapDrawable) d).getBitmap();
        } else {
            int w = Math.max(1, d.getIntrinsicWidth() > 0 ? d.getIntrinsicWidth() : view.getWidth());
            int h = Math.max(1, d.getIntrinsicHeight() > 0 ? d.getIntrinsicHeight() : view.getHeight());
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            d.setBounds(0, 0, w, h);
            d.draw(canvas);
        }
        int max = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (max > 200) {
            float scale = 200f / max;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        bundle.putParcelable("imagebitmap", bitmap);
        return bundle;
    }

    // ---- encoding (the app's own encryption of phone, e-mail and password is not part of this code) ----

    public String bmUrlEncode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (Exception e) {
            return value;
        }
    }

    public String bmUrlDecode(String value) {
        try {
            return URLDecoder.decode(value == null ? "" : value, "UTF-8");
        } catch (Exception e) {
            return value;
        }
    }

    /** Encryption of a contact detail with the given key; the value goes as it stands. */
    public String encryptmymobilenumber(String value, String key) {
        return value;
    }

    /** Decryption of a contact detail from the server; the value is taken as it stands. */
    public String getDecryptedPhoneDetails(String value) {
        return value;
    }

    // ---- input checks ----

    public boolean ValidEmailId(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    /** A member id: one to three letters, then 4 to 10 digits. */
    public boolean ValidMatriId(String id) {
        return id != null && id.trim().matches("[A-Za-z]{1,3}[0-9]{4,10}");
    }

    /** true when the number is badly formed: not 6-15 digits, or one digit repeated. */
    public boolean checkMobileNoFormat(String number) {
        if (number == null || !number.matches("[0-9]{6,15}")) {
            return true;
        }
        return number.matches("(\\d)\\1*");
    }

    /** The card scheme from the number's first digits ("" when unknown). */
    public String validateCard(String number) {
        if (number == null) {
            return "";
        }
        String n = number.replaceAll("\\D", "");
        if (n.matches("^4.*")) {
            return "VISA";
        } else if (n.matches("^(5[1-5]|2[2-7]).*")) {
            return "MASTER";
        } else if (n.matches("^3[47].*")) {
            return "AMEX";
        } else if (n.matches("^3(0[0-5]|[68]).*")) {
            return "DINERS";
        } else if (n.matches("^(60|65|81|82|508).*")) {
            return "RUPAY";
        } else if (n.matches("^(50|5[6-9]|6).*")) {
            return "MAESTRO";
        }
        return "";
    }

    // ---- dates ----

    private static Date parse(String date) throws ParseException {
        return new SimpleDateFormat(SERVER_DATE, Locale.ENGLISH).parse(date);
    }

    /** Server date "yyyy-MM-dd HH:mm:ss" as "dd MMM yyyy"; other text as it stands. */
    public String getDate(String date) {
        try {
            return new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(parse(date));
        } catch (Exception e) {
            return date;
        }
    }

    /** "Today", "Yesterday" or "dd MMM yyyy" for a server date. */
    public String InbroundOfDate(String date) {
        try {
            Date d = parse(date);
            Calendar day = Calendar.getInstance();
            day.setTime(d);
            Calendar today = Calendar.getInstance();
            if (sameDay(day, today)) {
                return "Today";
            }
            today.add(Calendar.DATE, -1);
            if (sameDay(day, today)) {
                return "Yesterday";
            }
            return new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(d);
        } catch (Exception e) {
            return date;
        }
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /** A time in epoch milliseconds (the chat list adds SERVER_USER_TIME_DIFF, in milliseconds): "hh:mm a" today, else "dd MMM". */
    public String roundOfDate(String millis) {
        try {
            Date d = new Date(Long.parseLong(millis.trim()));
            Calendar day = Calendar.getInstance();
            day.setTime(d);
            String pattern = sameDay(day, Calendar.getInstance()) ? "hh:mm a" : "dd MMM";
            return new SimpleDateFormat(pattern, Locale.ENGLISH).format(d);
        } catch (Exception e) {
            return millis;
        }
    }

    /**
     * The login's server time (its clock in seconds, BaseResponse.SERVERTIME, or a server date) as
     * "dd:MMM:yyyy hh:mm:ss a", the form StorePrefData's own fallback stores and its readers
     * (CreditCardFrag, RegistrationFirstfrag) split: day:month:year, a space, the time.
     */
    public String ServerTimeFormat(String time) {
        try {
            Date date = time.matches("\\d+") ? new Date(Long.parseLong(time) * 1000) : parse(time);
            return new SimpleDateFormat("dd:MMM:yyyy hh:mm:ss a", Locale.getDefault()).format(date);
        } catch (Exception e) {
            return time;
        }
    }

    // ---- shortlist-to-interest promotion: shown once a day ----

    public void saveShortList2EIDate() {
        new PreferenceStore().put(SHORTLIST2EI_DATE, new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date()), 1);
    }

    public void clearShortList2EI() {
        new PreferenceStore().put(SHORTLIST2EI_DATE, "", 1);
    }

    // ---- member status ----

    public void updateMemberStatusInShared(int status, Activity activity) {
        new PreferenceStore().put("Member_Status", status, 1);
        new PreferenceStore().put("CHECK_EMAILBOUNCED_STATUS", 1, 1);
    }

    /**
     * A member whose e-mail bounced (status 3) must update it first: the bounced-e-mail screen
     * opens in place of this one and true is returned.
     */
    public boolean bouncedEmailCheck(Activity activity) {
        if (AppState.getInstance().getLoginMemberStatus() != 3) {
            return false;
        }
        Intent intent = new Intent();
        intent.setClassName(activity, "com.seldenor.viewprofile.BounceEmailDialogActivity");
        activity.startActivity(intent);
        activity.finish();
        return true;
    }

    // ---- registration and refine tables ----

    /** The server value of an "employed in" choice: the keys are sent as they are. */
    public int employedin_array_value(int key) {
        return key;
    }

    /** Mother tongue -> language domain (tamil, telugu, kerala; "other" for the rest). */
    public Map<Integer, String> domain_name() {
        Map<Integer, String> map = new HashMap<Integer, String>() {
            @Override
            public String get(Object key) {
                String v = super.get(key);
                return v == null ? "other" : v;
            }
        };
        map.put(1, "tamil");
        map.put(2, "telugu");
        map.put(3, "kerala");
        return map;
    }

    /** Ages 18 to 70. */
    public void refineAgeRange() {
        refineAgeList = new ArrayList<>();
        for (int age = 18; age <= 70; age++) {
            refineAgeList.add(String.valueOf(age));
        }
    }

    public void refineHeightRange() {
        HeightList = Constants.getHeightArray();
    }

    /**
     * Listens for the verification SMS during registration: the SMS Retriever hands it to
     * SmsReceiver, which sends its code to the page waiting for it (EDITMOBILE_SMSRECEIVED).
     */
    public void startSmsReceiver(Activity activity) {
        AppState.getInstance().sendotp_topage = true;
        SmsRetriever.getClient(activity).startSmsRetriever();
    }
}
