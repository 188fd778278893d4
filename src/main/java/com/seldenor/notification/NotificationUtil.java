/*
 * Holds app-wide notification state and helpers: a lazily created singleton plus static lists,
 * timestamps and counters shared across screens. Items are built from a Bundle by
 * createNotificationItem, which can first persist the bundle to SocketChatDB; addItem places them
 * in ITEMS, and calcTime gives each one a relative age string that updateTime can recompute later.
 * callNavigation routes a tapped notification to a screen by its "type" value. Three timestamps
 * live both in static fields and in PreferenceStore: savetime writes them and getTime reads them
 * lazily. CustomSetter maps notification type and CTA codes to row images.
 */
package com.seldenor.notification;

import de.hdodenhof.circleimageview.CircleImageView;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;

import app.util.UiHelper;

import com.seldenor.R;
import com.seldenor.common.Constants;
import com.seldenor.dailyswipe.DailySwipe;
import com.seldenor.home.HomeScreen;
import com.seldenor.newviewprofile.ViewProfileIntentData;
import com.seldenor.socketchat.SocketChatDB;

import app.prefs.PreferenceStore;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public final class NotificationUtil extends BaseObservable {

    /**
     * Created in the static block below; addItem inserts into it with newest-first or append
     * order.
     */
    public static final List<NotificationItem> ITEMS;

    public static final LinkedList<NotificationItem> ITEMS_STORE;

    public static String LANDING_IDS = "";

    public static boolean FROM_LOGIN;

    public static long LOGINTIME;

    public boolean fromnotficationlist = false;

    public int tabpos;

    /**
     * The flag is stored only in PreferenceStore under "NOTIFICATION_SERVICE", not in a field, so
     * each read goes back to the store.
     */
    public void setServiceEnabled(boolean serviceEnabled) {
        new PreferenceStore().putValue("NOTIFICATION_SERVICE", serviceEnabled);
    }

    public boolean isServiceEnabled() {
        // Reads false when the key has never been written.
        return (boolean) new PreferenceStore().getValue("NOTIFICATION_SERVICE", false);
    }

    public static NotificationUtil instance = null;

    /**
     * Synchronized so concurrent first calls still share a single instance; after that, every
     * caller gets the same object and its instance fields (fromnotficationlist, tabpos,
     * mNotifyfragment).
     */
    public static synchronized NotificationUtil getInstance() {
        if (instance == null) {
            instance = new NotificationUtil();
        }
        return instance;
    }

    public NotificationFragment mNotifyfragment;

    /**
     * Linear search of sourcearray for notifytype. It returns false for an empty array, and a null
     * array throws NullPointerException. For example, 29 against GCM_NOTIFICATION gives true.
     */
    public static boolean checknotification(int notifytype, int[] sourcearray) {
        boolean isavailable = false;
        for (int i : sourcearray) {
            if (i == notifytype) {
                isavailable = true;
                break;
            }
        }
        return isavailable;
    }

    public void refreshviews() {
        // Id 0 is the data binding library's id for all properties, so every bound property of
        // this observable is refreshed.
        notifyPropertyChanged(0);
    }


    /**
     * One notification row. Fields are filled only by the Bundle constructor and are public, so
     * callers such as updateTime change them in place.
     */
    public static class NotificationItem {
        public String NOTIFY_IDS;

        public String DISP_TIME;

        public String UNIQUE_ID;

        public String MATRIID;

        public String OPP_MATRIID;

        public String NAME;

        public String CONTENT;

        public long NOTIFYTIME;

        public int TYPE;

        public int NOTIFY_TYPE;

        public String PHOTOURL;

        public int READSTATUS;

        public String PRIMARY_CONTENT;

        public String SECONDARY_CONTENT;

        public int PRIMARY_CTA;

        public int SECONDARY_CTA;

        /**
         * Missing keys fall back to Bundle defaults: null for strings and 0 for ints and longs. A
         * missing "dateadded" therefore measures the age from the epoch and gives a large day
         * count.
         */
        public NotificationItem(Bundle bundle) {
            CONTENT = bundle.getString("message");
            MATRIID = bundle.getString("matriid");
            UNIQUE_ID = bundle.getString("ngrpid");
            NOTIFY_IDS = bundle.getString("notifyids");
            OPP_MATRIID = bundle.getString("senderid");
            // The age is frozen at construction time against the current clock; updateTime must be
            // called to refresh it later.
            DISP_TIME = calcTime(Calendar.getInstance().getTimeInMillis(), bundle.getLong("dateadded"));
            NOTIFYTIME = bundle.getLong("dateadded");
            TYPE = bundle.getInt("msg_id");
            NOTIFY_TYPE = bundle.getInt("msgtype");
            PHOTOURL = bundle.getString("image");
            READSTATUS = bundle.getInt("readstatus");
            PRIMARY_CTA = bundle.getInt("primary_cta");
            SECONDARY_CTA = bundle.getInt("secondary_cta");

            PRIMARY_CONTENT = bundle.getString("primary_cnt");
            SECONDARY_CONTENT = bundle.getString("secondary_cnt");

            NAME = bundle.getString("sendername");
        }

    }

    public static final int COUNT = 5;

    static {
        ITEMS = new ArrayList<>();
        ITEMS_STORE = new LinkedList<>();
    }

    /**
     * Dispatches on the bundle's "type": 4 opens DailySwipe, 3 switches a HomeScreen tab, 2 opens
     * the mailbox, and 1 opens the profile named by "matriid". Any other value does nothing.
     */
    public void callNavigation(Activity activity, Context con, Bundle bundle) {

        int nottype = bundle.getInt("type");
        String mid = bundle.getString("matriid");

        switch (nottype) {
            case 4:
                activity.startActivity(new Intent(activity, DailySwipe.class));
                activity.overridePendingTransition(R.anim.left_right, R.anim.right_left);
                break;
            case 3:
                // The flag and tab index are stored on this instance before moveTab is called.
                fromnotficationlist = true;
                tabpos = bundle.getInt("tab");
                // Type 3 requires the passed activity to be a HomeScreen; any other activity
                // throws ClassCastException here.
                HomeScreen tabmove = (HomeScreen) activity;
                tabmove.moveTab();
                break;
            case 2:
                Bundle nbundle = new Bundle();
                nbundle.putBoolean("notifytray", true);
                nbundle.putInt("fromPushNotification", 1);
                nbundle.putInt("messagetype", 28);
                HomeScreen.callMailBox(nbundle);
                activity.overridePendingTransition(R.anim.left_right, R.anim.right_left);
                break;
            case 1:
                ViewProfileIntentData viewProfileIntentData = new ViewProfileIntentData();
                // A missing "matriid" leaves MatriId unset instead of throwing, unlike
                // callViewProfile below.
                if (mid != null)
                    viewProfileIntentData.MatriId = mid.toUpperCase();
                viewProfileIntentData.inbox_photoviewer = "inbox_photoviewer";
                viewProfileIntentData.FromPage = "INAPPNOTIFY";
                Constants.callViewProfile(con, viewProfileIntentData, false, 2);
                break;
        }
    }

    /**
     * Builds the same profile request as case 1 of callNavigation, but mid must be non-null
     * because toUpperCase is called on it directly.
     */
    public void callViewProfile(Context con, String mid) {
        ViewProfileIntentData viewProfileIntentData = new ViewProfileIntentData();
        viewProfileIntentData.MatriId = mid.toUpperCase();
        viewProfileIntentData.inbox_photoviewer = "inbox_photoviewer";
        viewProfileIntentData.FromPage = "INAPPNOTIFY";
        Constants.callViewProfile(con, viewProfileIntentData, false, 2);
    }

    public static long NOTIFY_TIME = 0;
    public static long VISITTIME = 0;

    /**
     * pagesource picks the slot: 1 is the notify time, 2 the login time, 3 the page visit. Each
     * write updates the static field and PreferenceStore together; any other value is ignored.
     */
    public void savetime(int pagesource, long currenttime) {
        switch (pagesource) {
            case 1:
                NOTIFY_TIME = currenttime;
                new PreferenceStore().putValue("notifytime", currenttime);
                break;
            case 2:
                LOGINTIME = currenttime;
                new PreferenceStore().putValue("LOGINTIME", currenttime);
                break;
            case 3:
                VISITTIME = currenttime;
                new PreferenceStore().putValue("PAGEVISIT", currenttime);
                break;
        }
    }

    /**
     * Treats 0 as "not loaded yet" and then reads the stored value once. A stored 0 is therefore
     * re-read on every call. An unknown pagesource returns 0.
     */
    public long getTime(int pagesource) {
        PreferenceStore prefs;
        switch (pagesource) {
            case 1:
                if (NOTIFY_TIME == 0) {
                    prefs = new PreferenceStore();
                    NOTIFY_TIME = (long) prefs.getValue("notifytime", 0L);
                }
                return NOTIFY_TIME;
            case 2:
                if (LOGINTIME == 0) {
                    prefs = new PreferenceStore();
                    LOGINTIME = (long) prefs.getValue("LOGINTIME", 0L);
                }
                return LOGINTIME;
            case 3:
                if (VISITTIME == 0) {
                    prefs = new PreferenceStore();
                    VISITTIME = (long) prefs.getValue("PAGEVISIT", 0L);
                }
                return VISITTIME;
        }
        return 0;
    }

    public static int NOTIFY_COUNT = 0;
    public static int STLIMIT = 0;
    public static int ENDLIMIT = 100;
    public static boolean FROMBACKGROUND = false;
    public static int TOTALCOUNT = 0;

    /**
     * Recomputes each item's DISP_TIME against newtime, using the same rules as calcTime.
     */
    public void updateTime(LinkedList<NotificationItem> items, long newtime) {
        for (int i = 0; i < items.size(); i++)
            items.get(i).DISP_TIME = calcTime(newtime, items.get(i).NOTIFYTIME);
    }

    /**
     * Returns the age of comptime relative to dbtime as the largest nonzero whole unit. Example:
     * dbtime minus comptime = 90 minutes gives 0 days and 1 hour, so "1 h"; a 30-second gap rounds
     * to no unit and shows as "1 m".
     */
    public static String calcTime(Long dbtime, Long comptime) {

        String dispTime = "";
        try {
            long diffInDays;
            long diffInHoures;
            long diffInMinutes;
            // Formatting to whole seconds and parsing back drops the milliseconds from both
            // instants before they are subtracted.
            SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.getDefault());
            String currentTime1 = format.format(new Date(dbtime));
            String currentTime2 = format.format(new Date(comptime));
            Date date1 = format.parse(currentTime1), date2 = format.parse(currentTime2);
            // The difference is signed: if comptime is after dbtime, the parts are negative, for
            // example "-2 h".
            long diff = date1.getTime() - date2.getTime();
            diffInMinutes = diff / (60 * 1000) % 60;
            diffInHoures = diff / (60 * 60 * 1000) % 24;
            diffInDays = diff / (24 * 60 * 60 * 1000);
            // Hours and minutes use modulo, so only the leading unit is shown: 1 day 5 hours
            // prints as "1 d".
            dispTime = diffInDays != 0 ? diffInDays + "" + " d" : diffInHoures != 0 ? diffInHoures + "" + " h" : diffInMinutes != 0 ? diffInMinutes + "" + " m" : "1" + " m";
        } catch (Exception e) {

        }
        // Any exception, including a null Long unboxed inside the try, leaves the empty string as
        // the result.
        return dispTime;
    }

    /**
     * With pagesource 1 the raw bundle is inserted into the database before the item is built;
     * other sources only build the item.
     */
    public static NotificationItem createNotificationItem(int pagesource, SocketChatDB notifydb, Bundle bundle) {
        if (pagesource == 1)
            notifydb.insertNotification(bundle);
        return new NotificationItem(bundle);
    }

    public static class CustomSetter {

        /**
         * Types 100, 29, 15, 11 and 5 always show a fixed drawable and ignore url. Otherwise a
         * null, empty or "avatar" url loads a placeholder with an empty url, and any other url is
         * loaded with that placeholder.
         */
        public static void setImgSrc(CircleImageView imageView, String url, int notify_type) {
            switch (notify_type) {
                case 100:
                    imageView.setImageDrawable(ContextCompat.getDrawable(imageView.getContext(), R.drawable.ic_launcher));
                    break;
                case 29:
                    imageView.setImageDrawable(ContextCompat.getDrawable(imageView.getContext(), R.drawable.eipending));
                    break;
                case 15:
                    imageView.setImageDrawable(ContextCompat.getDrawable(imageView.getContext(), R.drawable.shape_14));
                    break;
                case 11:
                    imageView.setImageDrawable(ContextCompat.getDrawable(imageView.getContext(), R.drawable.daily_reco));
                    break;
                case 5:
                    imageView.setImageDrawable(ContextCompat.getDrawable(imageView.getContext(), R.drawable.new_matches));
                    break;
                default:
                    if (url == null || url.equalsIgnoreCase("")) {
                        // When the member gender matches "M", the f placeholder is chosen;
                        // otherwise the m one.
                        if (UiHelper.isMemberGenderIgnoreCase("M")) {
                            Constants.loadGlideImage(imageView.getContext(), "", imageView, R.drawable.add_photo_f_75x75_avatar, -1, 1);
                        } else {
                            Constants.loadGlideImage(imageView.getContext(), "", imageView, R.drawable.add_photo_m_75x75_avatar, -1, 1);
                        }
                    } else if (url.contains("avatar")) {
                        if (UiHelper.isMemberGenderIgnoreCase("M"))
                            Constants.loadGlideImage(imageView.getContext(), "", imageView, R.drawable.add_photo_f_75x75_avatar, -1, 1);
                        else
                            Constants.loadGlideImage(imageView.getContext(), "", imageView, R.drawable.add_photo_m_75x75_avatar, -1, 1);
                    } else if (UiHelper.isMemberGenderIgnoreCase("M")) {
                        Constants.loadGlideImage(imageView.getContext(), url, imageView, R.drawable.add_photo_f_75x75_avatar, -1, 1);
                    } else {
                        Constants.loadGlideImage(imageView.getContext(), url, imageView, R.drawable.add_photo_m_75x75_avatar, -1, 1);
                    }
                    break;

            }
        }

        /**
         * Cleared first so a reused view never keeps the previous row's icon when no case matches.
         */
        public static void setNotifyimg(ImageView img, int nottype, int status) {
            img.setImageDrawable(null);
            switch (nottype) {
                case 1001:
                    img.setImageDrawable(ContextCompat.getDrawable(img.getContext(), R.drawable.paid_member));
                    break;
                case 1002:
                    img.setImageDrawable(ContextCompat.getDrawable(img.getContext(), R.drawable.updated_photo));
                    break;
                case 1003:
                    img.setImageDrawable(ContextCompat.getDrawable(img.getContext(), R.drawable.updated_horoscope));
                    break;
                case 1004:
                    img.setImageDrawable(ContextCompat.getDrawable(img.getContext(), R.drawable.viewed));
                    break;
                case 1005:
                    img.setImageDrawable(ContextCompat.getDrawable(img.getContext(), R.drawable.interest_read));
                    break;
                case 1006:
                    img.setImageDrawable(ContextCompat.getDrawable(img.getContext(), R.drawable.message_read));
                    break;
                case 1007:
                    // For type 1007, status 1 shows received, 2 shows accepted, and any other
                    // value shows declined.
                    if (status == 1)
                        img.setImageDrawable(ContextCompat.getDrawable(img.getContext(), R.drawable.interest_received));
                    else if (status == 2)
                        img.setImageDrawable(ContextCompat.getDrawable(img.getContext(), R.drawable.interest_accepted));
                    else
                        img.setImageDrawable(ContextCompat.getDrawable(img.getContext(), R.drawable.interest_declined));
                    break;
                case 1008:
                case 1009:
                    img.setImageDrawable(ContextCompat.getDrawable(img.getContext(), R.drawable.interest_accepted));
                    break;
                default:
                    img.setImageDrawable(null);
            }
        }

        /**
         * CTA 1 shows a tick and 2 a call icon; any other value leaves the view empty.
         */
        public static void setPrimaryimg(ImageView img, int cta) {
            img.setImageDrawable(null);
            if (cta == 1)
                img.setImageDrawable(ContextCompat.getDrawable(img.getContext(), R.drawable.icn_circletick));
            else if (cta == 2)
                img.setImageDrawable(ContextCompat.getDrawable(img.getContext(), R.drawable.call));
        }

        /**
         * Only CTA 1 gets an icon (a cross); every other value leaves the view empty.
         */
        public static void setsecondaryimg(ImageView img, int cta) {
            img.setImageDrawable(null);
            if (cta == 1)
                img.setImageDrawable(ContextCompat.getDrawable(img.getContext(), R.drawable.icn_cross));
        }
    }


    /**
     * pagetype 1 inserts at the head so newer items come first, and 2 appends at the tail. Other
     * values add nothing.
     */
    public static void addItem(int pagetype, NotificationItem item) {
        if (pagetype == 1)
            ITEMS.add(0, item);
        else if (pagetype == 2)
            ITEMS.add(item);
    }

    public static Long Startvisit = 0L;
    public static Long Envisit = 0L;
    public static boolean resetprofiles = true;
    /**
     * Type codes checked with checknotification; 11, 5, 29, 15 and 100 are also the types
     * setImgSrc draws with fixed icons.
     */
    public static int[] GCM_NOTIFICATION = new int[]{11, 5, 29, 15,100,83};

    public interface ItemClickHandler {
        void onItemClick(View v);
    }
}
