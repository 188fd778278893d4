/*
 * Turns one incoming push message into a posted Android notification, an entry in the local
 * Bm_Notification table, and receipt and analytics tracking calls. issueNotification is the entry
 * point. It copies the message into instance fields, lets setNotificationchannel pick the channel
 * and group, may download the message photo synchronously and crop it to a circle, and builds a
 * base NotificationCompat builder. It then dispatches on messageType to one helper, which adds tap
 * targets and action buttons. The helpers share state only through fields such as
 * notifymsgBuilder, bm, photo_flag, mNotificationManager and the static notifyDetails and
 * notification_count, so they work only after issueNotification has filled those fields. When the
 * helper returns, issueNotification adds sound and vibration, posts the notification and any group
 * summary, and then stores or refreshes the in-app notification entry.
 */
package com.seldenor;

import RetrofitBase.BmApiInterface;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.LogBuilder;
import com.seldenor.home.HomeScreen;
import com.seldenor.login.SplashScreen;
import com.seldenor.notification.NotificationFragment;
import com.seldenor.notification.NotificationUtil;
import com.seldenor.notification.push_in_app;
import com.seldenor.socketchat.SocketChatDB;
import com.seldenor.viewprofile.ViewCmmnDialogActivity;

import app.api.ApiClient;
import app.api.ResponseListener;
import app.model.BaseResponse;
import app.model.PushNotificationMessage;
import app.params.ApiUrlBuilder;
import app.prefs.PreferenceStore;

import androidx.collection.ArrayMap;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.TaskStackBuilder;

import androidx.core.content.ContextCompat;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Keeps all per-message state in public mutable fields, so one instance handles one message at a
 * time and is not safe to share across threads. It implements ResponseListener with empty
 * callbacks so it can be the listener for the receipt-tracking request. It implements
 * GetBitmapImageFromRetrofit so the downloaded photo passes through the bitmap field.
 */
@SuppressLint("SimpleDateFormat")
public class Push_notification implements ResponseListener, GetBitmapImageFromRetrofit {
    /**
     * The constructor stores the application context here, never the caller's own context. The
     * voice-call branch relies on this when it casts mcontext to BmAppstate.
     */
    public Context mcontext;
    /**
     * Set to this instance on every issueNotification call and passed as the callback of the
     * receipt-tracking request; both callbacks are empty, so that response is ignored.
     */
    public ResponseListener mListener;
    public static final String TAG = LogBuilder.makeLogTag("Push_notification");
    /**
     * Created in issueNotification. showBannerViewHigher and setMissedCallNotification call notify
     * on it without a null check, so they may only run after issueNotification has set it.
     */
    public NotificationManagerCompat mNotificationManager;
    /**
     * Static, so it counts messages across all instances for the life of the process. It is
     * incremented once per issueNotification and never reset here. It is sent as the
     * NotificationCount extra and bounds the PendingIntent loops in the helpers, which run
     * notification_count + 1 passes.
     */
    public static int notification_count = 0;
    /**
     * Base builder created in issueNotification. The helpers add content intents and action
     * buttons to this same builder and rebuild notifyDetails from it, so actions added by one step
     * remain in later builds.
     */
    public NotificationCompat.Builder notifymsgBuilder;
    public TaskStackBuilder stackBuilder;
    /**
     * Only assigned for grouped user-communication types on API 24 and later. issueNotification
     * posts it under the id messageType after giving it the small icon, which is chosen only after
     * the channel is set.
     */
    public NotificationCompat.Builder summaryNotificationBuilder;
    /**
     * Drawable resource id for the small icon. issueNotification chooses it after
     * setNotificationchannel has run, which is why the summary builder receives it only at posting
     * time.
     */
    public int setSmallIcon;
    public CharSequence name = "";
    public String description = "";
    /**
     * Overwritten from the parsed message on each call. RegId, mtongue and password, like
     * savedsearchid, timeStamp and rtcID on the next line, are assigned only for their own message
     * type, so on a reused instance they keep values from an earlier message.
     */
    public String senderId, photourl, receiverId, received_message, sendername = "", lastcommunicationid = "", RegId = "", mtongue = "", password = "";
    public String timeStamp, rtcID, receivedate, savedsearchid = "";
    public String totalResult, PNTitle;
    public RemoteViews contentView;
    /**
     * notification_id is the current time in milliseconds narrowed to int, so it keeps only the
     * low 32 bits. For example, 5,000,000,000 ms becomes 705,032,704, and the value can be
     * negative. A result of 0 suppresses posting in several places.
     */
    public int notification_id = 0, messageType = 0, landing = 0, pkg_id;
    public String in_app_url = "";
    public Intent resultIntent = null;
    /**
     * Written only through setBitmap by the download path and read through getBitmap in
     * issueNotification. It holds the decoded photo, null, or a fallback copy of bm.
     */
    public Bitmap bitmap = null;
    /**
     * Static and shared by all instances: the notification that was built last. Each helper
     * replaces it with a fresh build. issueNotification then adds defaults and flags to whatever
     * it holds and posts it.
     */
    public static Notification notifyDetails;
    /**
     * Starts false and is set to true only at the image-extension check in issueNotification. It
     * tells the helpers to use the photo as the large icon or as a big picture.
     */
    public boolean photo_flag = false;
    /**
     * Large icon for the notification: the app logo by default, replaced by the downloaded photo
     * (uncropped for types 6 and 7, circle-cropped for the rest).
     */
    public Bitmap bm;
    /**
     * notification_enable is false when the channel's importance is NONE (API 26 and later), when
     * app notifications are off (below 26), or when the Notification1 preference is not 1. It
     * gates receipt tracking and the analytics call. einotify comes from the einotify extra of the
     * incoming intent.
     */
    public boolean notification_enable, einotify;
    public String mGAMsgType = "";
    public ExceptionTrack exe_track = ExceptionTrack.getInstance();
    /**
     * 1 after a failed photo download or decode, 0 after a decode attempt that did not throw.
     * showBannerViewHigher uses the big-picture layout only when this is 0.
     */
    public int ExceptionEnter = 0;
    public BmApiInterface RetroApiCall;
    public int remindlater;
    /**
     * Running missed-call total, loaded from and saved back to the missed_call_count preference by
     * setMissedCallNotification.
     */
    public int combinedNotificationCounter;
    /**
     * Filled from the comma-separated Webrtc_Matriid preference in the voice-call branch, so a
     * sender gets at most one expired-call missed-call notification. The list is appended to and
     * never cleared on this instance.
     */
    public ArrayList<String> Webrtc_MatriidList = new ArrayList<>();
    /**
     * Supplied by the creator. It may be null, in which case an incoming call never triggers
     * screen navigation.
     */
    public moveVoiceCallNavigation mMoveNavigationInterFace;

    /**
     * Only the application context is kept, so the instance holds no Activity alive. The
     * navigation callback may be null.
     */
    public Push_notification(Context context, moveVoiceCallNavigation moveNavigationInterface) {
        mcontext = context.getApplicationContext();
        mMoveNavigationInterFace = moveNavigationInterface;
    }

    /**
     * Both are reassigned by setNotificationchannel for each message before any builder is
     * created, because NotificationCompat.Builder needs the channel id when it is constructed.
     */
    public String CHANNEL_ID = "", group_name = "";

    /**
     * Maps messageType to one of three channel string resources (user communication, system
     * communication, payment). Unlisted types fall back to the user channel. Example: type 8 gives
     * the system channel, type 74 the payment channel, and type 99 the user channel. On API 24 and
     * later, some user-channel types also get a group-summary builder.
     */
    private void setNotificationchannel() {
        switch (messageType) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 10:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 24:
            case 26:
            case 27:
            case 29:
            case 30:
            case 31:
            case 36:
            case 37:
            case 38:
            case 39:
            case 40:
            case 41:
            case 42:
            case 43:
            case 44:
            case 45:
            case 46:
            case 47:
            case 48:
            case 49:
            case 50:
            case 51:
            case 52:
            case 53:
            case 54:
            case 55:
            case 61:
            case 75:
            case 81:
            case 82:
            case 83:
            case 85:
            case 86:
                CHANNEL_ID = mcontext.getString(R.string.channel_user_comm_id);
                break;
            case 5:
            case 8:
            case 9:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 25:
            case 28:
            case 32:
            case 33:
            case 56:
            case 57:
            case 58:
            case 60:
            case 62:
            case 63:
            case 64:
            case 65:
            case 66:
            case 70:
            case 71:
            case 72:
            case 73:
            case 77:
            case 78:
            case 79:
            case 80:
            case 87:
                CHANNEL_ID = mcontext.getString(R.string.channel_system_comm_id);
                break;
            case 6:
            case 7:
            case 74:
            case 76:
                CHANNEL_ID = mcontext.getString(R.string.channel_payment_comm_id);
                break;
            default:
                CHANNEL_ID = mcontext.getString(R.string.channel_user_comm_id);
                break;
        }
        // Type 7 normally uses the payment channel. With landing 3 and no lastcommunicationid it
        // moves to the system channel. This check must run after the switch so it can override the
        // switch's choice.
        if (messageType == 7 && landing == 3) {
            if (lastcommunicationid == null) {
                CHANNEL_ID = mcontext.getString(R.string.channel_system_comm_id);
            }
        }
        // The group key is just the decimal type, for example "16" for type 16, so all
        // notifications of one type stack under one summary.
        group_name = String.valueOf(messageType) + "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (CHANNEL_ID.equalsIgnoreCase(mcontext.getString(R.string.channel_user_comm_id))) {
                // This list of grouped types is repeated where issueNotification posts the
                // summary. Both copies must change together, or a summary would be built but never
                // posted, or the reverse.
                if (messageType == 1 || messageType == 3 || messageType == 10 || messageType == 16
                        || messageType == 17 || messageType == 20 || messageType == 29
                        || messageType == 46 || messageType == 47 || messageType == 48
                        || messageType == 49 || messageType == 50 || messageType == 51
                        || messageType == 52 || messageType == 53 || messageType == 54
                        || messageType == 55 || messageType == 61) {

                    // The summary has an empty title and text because the system shows it only as
                    // the collapsed group header. Its small icon is set later in
                    // issueNotification, once setSmallIcon has been chosen.
                    summaryNotificationBuilder = new NotificationCompat.Builder(mcontext, CHANNEL_ID);
                    summaryNotificationBuilder.setGroup(group_name);
                    summaryNotificationBuilder.setGroupSummary(true);
                    summaryNotificationBuilder.setContentTitle("");
                    summaryNotificationBuilder.setContentText((CharSequence) "");
                    summaryNotificationBuilder.setAutoCancel(true);
                    Intent Summary_intent = new Intent(mcontext, HomeScreen.class);
                    Summary_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    Summary_intent.putExtra("FromPushnotification", true);
                    Summary_intent.putExtra("FORUNIFIEDINBOX", true);
                    Summary_intent.putExtra("notificationType", messageType);
                    Summary_intent.putExtra("messageType", 1000);
                    // Uses request code 0 with FLAG_ONE_SHOT; the group name as action keeps each
                    // type's summary target apart. The messageType extra is fixed at
                    // 1000; the real type travels as notificationType.
                    Summary_intent.setAction(group_name);
                    PendingIntent pendingintnet = PendingIntent.getActivity(mcontext, 0, Summary_intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                    summaryNotificationBuilder.setContentIntent(pendingintnet);
                }
            }
        }
    }

    /**
     * Builds the notification for type 6 when landing is not 22–26, and sends the user to a
     * payment screen. The target is SplashScreen for landings 2 and 21, or when no member is
     * logged in, or when receiverId differs from the logged-in member; otherwise it is HomeScreen.
     * The method posts the result itself. issueNotification later posts notifyDetails again under
     * the same id with sound and vibration added.
     */
    @SuppressLint("WrongConstant")
    @TargetApi(16)
    private void showBannerViewHigher(String imageTitle, int id, String title) {

        Intent intent = null;
        PendingIntent contentPending = null;

        // Landings 2 and 21 always start at the splash screen, whatever the login state.
        if ((landing == 2) || (landing == 21)) {
            intent = new Intent(mcontext, SplashScreen.class);
        } else {
            // HomeScreen is chosen only when a member token is present and the member id equals
            // receiverId. A null receiverId falls back to SplashScreen.
            if (AppState.getInstance().getMemberTokenID() != null && !AppState.getInstance().getMemberTokenID().equals("")) {
                if ((receiverId != null) && AppState.getInstance().getMemberMatriID().equals(receiverId)) {
                    intent = new Intent(mcontext, HomeScreen.class);
                } else {
                    intent = new Intent(mcontext, SplashScreen.class);
                }
            } else {
                intent = new Intent(mcontext, SplashScreen.class);
            }
        }

        intent.putExtra("FromPushnotification", true);
        intent.putExtra("messageType", messageType);
        intent.putExtra("receivedate", receivedate);
        intent.putExtra("notification_Id", id);
        intent.putExtra("NotificationCount", notification_count);

        // Landing 2 stores pkg_id under UpgradePackageIDForPay and turns lastcommunicationid into
        // a landOnPage value. 5 and 33 give 0, 6 gives 1, 21 gives 2, 8 gives 3, and 11–18 pass
        // through unchanged; for example "14" gives 14. Any other number adds no landOnPage.
        if (landing == 2) {
            new PreferenceStore().setValue("UpgradePackageIDForPay", pkg_id);
            AppState.getInstance().CURRENT_PAGE_TYPE = 1111;
            intent.putExtra("payments", "payments");
            intent.putExtra("contains_receiverid", 1);
            intent.putExtra("receiverid", receiverId);
            intent.putExtra("Landing", landing);
            intent.putExtra("source", "74");
            // A null or non-numeric lastcommunicationid makes parseInt throw
            // NumberFormatException. Nothing here catches it, so it ends issueNotification at its
            // outer catch and nothing is posted.
            int lastComm = Integer.parseInt(lastcommunicationid);
            switch (lastComm) {
                case 5:
                    intent.putExtra("landOnPage", 0);
                    intent.putExtra("isOnRefreshCall", 1);
                    break;
                case 6:
                    intent.putExtra("landOnPage", 1);
                    intent.putExtra("isOnRefreshCall", 1);
                    break;
                case 8:
                    intent.putExtra("landOnPage", 3);
                    intent.putExtra("isOnRefreshCall", 1);
                    break;
                case 21:
                    intent.putExtra("landOnPage", 2);
                    intent.putExtra("isOnRefreshCall", 1);
                    break;
                case 33:
                    intent.putExtra("landOnPage", 0);
                    intent.putExtra("isOnRefreshCall", 1);
                    break;
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                case 17:
                case 18:
                    intent.putExtra("landOnPage", lastComm);
                    intent.putExtra("isOnRefreshCall", 1);
                    break;
            }
        }
        // Landing 3 opens the photo intermediate screen. Every other landing, including 2 and 21,
        // also gets the SearchMatchingProfiles extra.
        if (landing == 3) {
            intent.putExtra("photo_intermediate", "photo_intermediate");
        } else {
            intent.putExtra("SearchMatchingProfiles", "SearchMatchingProfiles");
        }
        if (landing == 21) {
            AppState.getInstance().CURRENT_PAGE_TYPE = 1111;
            intent.putExtra("payments", "payments");
            intent.putExtra("contains_receiverid", 1);
            intent.putExtra("receiverid", receiverId);
            intent.putExtra("landOnPage", 0);
            intent.putExtra("isOnRefreshCall", 1);
            intent.putExtra("source", "75");
        }

        if (lastcommunicationid != null) {
            intent.putExtra("ONBOARDINGDAY", lastcommunicationid);
        }

        // Set unconditionally after the landing checks, so AppState is always left at 1146 when
        // this method returns, whatever value the landing 2 or 21 branch wrote.
        AppState.getInstance().CURRENT_PAGE_TYPE = 1146;
        stackBuilder = TaskStackBuilder.create(mcontext);
        stackBuilder.addNextIntent(intent);

        // Every pass requests code 0 with FLAG_UPDATE_CURRENT, so the PendingIntent from the last
        // pass is the one kept. The Bundle is passed as the options argument of getPendingIntent,
        // not as intent extras. PendingIntent matching ignores extras but compares actions, so the
        // action "id~~receiverId" (for example "12345~~R1") keeps this target apart from those of
        // other notifications.
        for (int i = 0; i <= notification_count; i++) {
            Bundle bundle = new Bundle();
            bundle.putString("msg1", imageTitle);
            bundle.putInt("count1", i);
            intent.setAction(id + "~~" + receiverId);
            contentPending = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE, bundle);
        }

        // The big-picture layout needs both a qualifying photo URL and a download that did not
        // throw. Otherwise the notification built in issueNotification is reused and only its
        // content intent is replaced.
        if (photo_flag && ExceptionEnter == 0) {
            NotificationCompat.BigPictureStyle notifystyle = new NotificationCompat.BigPictureStyle();
            notifystyle.bigPicture(bm);
            notifystyle.setBigContentTitle(title);
            notifystyle.setSummaryText(imageTitle);
            // In big-picture mode the app logo becomes the large icon, because the photo in bm is
            // shown as the expanded picture.
            Bitmap bm_logo = ((BitmapDrawable) ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) ? ContextCompat.getDrawable(mcontext, R.drawable.notification) : ContextCompat.getDrawable(mcontext, R.drawable.ic_launcher))).getBitmap();
            NotificationCompat.Builder notifyBuilder = new NotificationCompat.Builder(mcontext, CHANNEL_ID);
            notifyBuilder.setContentTitle(title);
            notifyBuilder.setContentText((CharSequence) imageTitle);
            notifyBuilder.setSmallIcon(setSmallIcon);
            notifyBuilder.setLargeIcon(bm_logo);
            notifyBuilder.setContentIntent(contentPending);
            notifyBuilder.setAutoCancel(true);
            notifyBuilder.setStyle(notifystyle);
            notifyDetails = notifyBuilder.build();
        } else {
            intent.setAction(id + "~~" + receiverId);
            intent.addFlags(notifyDetails.flags |= Notification.FLAG_AUTO_CANCEL);
            notifyDetails.contentIntent = contentPending;
        }

        // A zero id skips posting here. issueNotification applies the same rule before its own
        // notify.
        if (notification_id != 0)
            mNotificationManager.notify(notification_id, notifyDetails);
    }

    /**
     * Handles one push. custom must not be null: a non-empty JSON string replaces
     * pushNotificationMessage, and an empty string keeps it. intent supplies the einotify and
     * Reminder_Count extras. Any exception thrown along the way, including one from a helper that
     * does not catch its own, ends up in the outer catch, which reports the type and the raw
     * custom payload.
     */
    @SuppressLint({"NewApi", "SimpleDateFormat"})
    public void issueNotification(PushNotificationMessage pushNotificationMessage, String custom, Intent intent) {
        try {
            int saveToChat = 1;
            // The manager, listener and Retrofit interface are rebuilt on each call, so a fresh
            // instance is ready after this point. Helpers that use them must be called from here.
            mNotificationManager = NotificationManagerCompat.from(mcontext);
            mListener = this;
            einotify = intent.getBooleanExtra("einotify", false);
            remindlater = intent.getIntExtra("Reminder_Count", 0);
            RetroApiCall = ApiClient.getInstance().getRetrofit().create(BmApiInterface.class);
            // The id comes from the clock, so two pushes in the same millisecond get the same id
            // and the second replaces the first in the shade.
            notification_id = (int) Calendar.getInstance().getTimeInMillis();
            PushNotificationMessage pnMessage;
            // Incremented before anything else, so the first message in a process sees 1 and the
            // helper loops run at least twice.
            notification_count = notification_count + 1;
            pnMessage = pushNotificationMessage;
            // Gson parses the custom payload straight into PushNotificationMessage. A malformed
            // payload throws and ends the call at the outer catch.
            if (!custom.equalsIgnoreCase("")) {
                pnMessage = ApiClient.getInstance().getGson().fromJson(custom, PushNotificationMessage.class);
            }
            // Reset to true on each message and lowered only by the channel check, the API-level
            // check or the Notification1 preference below.
            notification_enable = true;
            if (pnMessage != null) {
                senderId = pnMessage.senderid;
                pkg_id = pnMessage.productid;
                receiverId = pnMessage.receiverid;
                photourl = pnMessage.images;
                received_message = pnMessage.message;
                sendername = pnMessage.sendername;
                in_app_url = pnMessage.webURL;
                messageType = pnMessage.messagetype;
                landing = pnMessage.landing;
                lastcommunicationid = pnMessage.lastcommunicationid;
                receivedate = pnMessage.receivedate;
                // Type-specific fields are copied only for their own type, so the helpers that
                // read RegId, password, savedsearchid or rtcID see this message's values only for
                // that type.
                if (messageType == 25) {
                    RegId = pnMessage.Regid;
                    mtongue = pnMessage.mtongue;
                }
                if (messageType == 10) {
                    receivedate = pnMessage.receivedate;
                }
                if (messageType == 60) {
                    password = pnMessage.Password;
                }
                if (messageType == 70) {
                    savedsearchid = pnMessage.savedsearchid;
                }
                if (messageType == 79) {
                    timeStamp = pnMessage.timestamp;
                    rtcID = pnMessage.rtcId;
                }
                // Must come after messageType, landing and lastcommunicationid are assigned,
                // because the channel choice reads all three.
                setNotificationchannel();
                try {
                    // On API 26 and later, a channel that exists with importance NONE disables
                    // tracking. A channel that has not been created yet leaves notification_enable
                    // true. Any exception is logged and ignored.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !(TextUtils.isEmpty(CHANNEL_ID))) {
                        // This local variable has the same name as the NotificationManagerCompat
                        // field but the platform type, because getNotificationChannel is only on
                        // NotificationManager.
                        NotificationManager mNotificationManager = (NotificationManager) mcontext.getSystemService(Context.NOTIFICATION_SERVICE);
                        NotificationChannel mNotificationChannel = mNotificationManager.getNotificationChannel(CHANNEL_ID);
                        if (mNotificationChannel != null) {
                            notification_enable = !(mNotificationChannel.getImportance() == NotificationManager.IMPORTANCE_NONE);
                        }
                    }
                } catch (Exception e) {
                    exe_track.TrackLog(e);
                }
            }
            // Below O there are no channels, so the value comes from NotificationManagerCompat instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                notification_enable = NotificationManagerCompat.from(mcontext).areNotificationsEnabled();
            }
            // The Notification1 preference defaults to 1. Any other value skips building, posting
            // and analytics, because notification_enable is set false. The Bm_Notification table
            // step further down still runs.
            int Alloweddialog = (Integer) PreferenceStore.getInstance().getValue("Notification1", 1);
            if (Alloweddialog == 1) {
                // Default icons. From API 20 (KITKAT_WATCH) the monochrome notification_logo and
                // the notification drawable replace the launcher images.
                bm = BitmapFactory.decodeResource(mcontext.getResources(), R.drawable.ic_launcher);
                setSmallIcon = R.drawable.launcher_color_44;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                    setSmallIcon = R.drawable.notification_logo;
                    bm = ((BitmapDrawable) ContextCompat.getDrawable(mcontext, R.drawable.notification)).getBitmap();
                }
                // Only non-empty URLs ending in .jpg, .png or .jpeg, with case-sensitive matching,
                // are downloaded here; "p.JPG" does not qualify. getImageBitmap blocks this thread
                // until the network call completes.
                if ((photourl != null && (!photourl.equals(""))) && ((photourl.endsWith(".jpg")
                        || photourl.endsWith(".png") || photourl.endsWith(".jpeg")))) {
                    getImageBitmap(photourl);
                    // Types 6 and 7 keep the downloaded image rectangular. All other types get the
                    // circle crop below.
                    if (messageType == 6 || messageType == 7) {
                        if (getBitmap() != null) {
                            bm = getBitmap();
                        }
                    } else {
                        if (getBitmap() != null) {
                            Bitmap bitmap = getBitmap();
                            Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                            if (output != null) {
                                // Crop the photo to a circle
                                Canvas canvas = new Canvas(output);
                                final int grey = 0xFF424242;
                                final Paint paint = new Paint();
                                final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

                                paint.setAntiAlias(true);
                                canvas.drawARGB(0, 0, 0, 0);
                                paint.setColor(grey);
                                // The opaque circle is centred on the image, offset by 0.7 px,
                                // with radius half the width plus 0.1 px. Example: a 100×100 photo
                                // gives centre (50.7, 50.7) and radius 50.1. A 100×200 photo gives
                                // centre (50.7, 100.7) and radius 50.1, so its top and bottom are
                                // cut away.
                                canvas.drawCircle(bitmap.getWidth() / 2 + 0.7f, bitmap.getHeight() / 2 + 0.7f,
                                        bitmap.getWidth() / 2 + 0.1f, paint);
                                // SRC_IN keeps the photo's pixels only where the circle already
                                // has alpha, so everything outside the disk stays transparent from
                                // the earlier drawARGB(0,0,0,0).
                                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                                canvas.drawBitmap(bitmap, rect, rect, paint);
                            }
                            bm = output;
                        }
                    }
                    // Set whenever the URL qualifies, even if the download failed. ExceptionEnter
                    // records the failure separately.
                    photo_flag = true;
                }
                // For einotify messages, any non-empty URL is downloaded again and circle-cropped,
                // whatever its extension and whatever the type, including 6 and 7. photo_flag is
                // not changed here.
                if (einotify) {
                    if ((photourl != null && (!photourl.equals("")))) {
                        getImageBitmap(photourl);
                        if (getBitmap() != null) {
                            Bitmap bitmap = getBitmap();
                            Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                            if (output != null) {
                                Canvas canvas = new Canvas(output);
                                final int grey = 0xFF424242;
                                final Paint paint = new Paint();
                                final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
                                paint.setAntiAlias(true);
                                canvas.drawARGB(0, 0, 0, 0);
                                paint.setColor(grey);
                                canvas.drawCircle(bitmap.getWidth() / 2 + 0.7f, bitmap.getHeight() / 2 + 0.7f,
                                        bitmap.getWidth() / 2 + 0.1f, paint);
                                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                                canvas.drawBitmap(bitmap, rect, rect, paint);
                            }
                            bm = output;
                        }
                    }
                }
                String content = "";
                int showDialog;
                // showDialog 0 means a member is logged in, receiverId is a different member, and
                // the type is not 25. In that case no helper runs, nothing is posted and no
                // receipt tracking is sent, but the table step still runs. Logged-out users get
                // showDialog 1.
                if (AppState.getInstance().getMemberTokenID() != null && (!AppState.getInstance().getMemberTokenID().equals("")) &&
                        (!AppState.getInstance().getMemberMatriID().equals(receiverId)) &&
                        (!(messageType == 25))) {
                    showDialog = 0;
                } else {
                    showDialog = 1;
                }

                // The title falls back to the app name only when the message title is null. An
                // empty title is used as it is.
                String ticker_txt;
                if (pnMessage.title == null)
                    ticker_txt = mcontext.getString(R.string.app_name);
                else
                    ticker_txt = pnMessage.title;

                // Only the first line of the message is shown. For example, "Hi\nthere" becomes
                // "Hi", and a null or empty message leaves content as "".
                if (received_message != null && !received_message.equals("")) {
                    if (received_message.contains("\n"))
                        content = received_message.substring(0, received_message.indexOf("\n"));
                    else
                        content = received_message;
                }

                // Names longer than 9 characters keep 7 characters plus "..". For example,
                // "ABCDEFGHIJ" becomes "ABCDEFG..", and a 9-character name is unchanged.
                if (sendername != null && sendername.length() > 9)
                    sendername = sendername.substring(0, 7) + "..";

                // The base notification every helper extends. Title, text, big-text style and
                // subtext set here carry into each later rebuild.
                notifymsgBuilder = new NotificationCompat.Builder(mcontext, CHANNEL_ID);
                notifymsgBuilder.setSmallIcon(setSmallIcon);
                notifymsgBuilder.setLargeIcon(bm);
                notifymsgBuilder.setAutoCancel(true);
                notifymsgBuilder.setContentTitle(ticker_txt);
                notifymsgBuilder.setContentText((CharSequence) content);
                notifymsgBuilder.setSubText(mcontext.getString(R.string.msg_from_seldenor));
                NotificationCompat.BigTextStyle bigtextstyle = new NotificationCompat.BigTextStyle();
                bigtextstyle.bigText(content);
                notifymsgBuilder.setStyle(bigtextstyle);

                // On API 24 and later each notification joins the group named by its type,
                // matching the summary made in setNotificationchannel.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    notifymsgBuilder.setGroup(group_name);
                    notifymsgBuilder.setGroupSummary(false);
                }
                // Type 11 gets maximum priority. It is also posted under the fixed id 11, so a new
                // type-11 push replaces the previous one.
                if (messageType == 11) {
                    notifymsgBuilder.setPriority(Notification.PRIORITY_MAX);
                }
                // Built now so notifyDetails is valid even when the switch below adds nothing.
                // Each helper rebuilds it from the same builder.
                notifyDetails = (notifymsgBuilder.build());
                // Formats the device time as, for example, "03:07 PM". CommonNotifity writes it
                // into its custom layout.
                SimpleDateFormat formatter = new SimpleDateFormat("hh:mm a", Locale.getDefault());
                Date dt = new Date();
                String currentTime = formatter.format(dt);
                // content is never null at this point because it starts as "". The real gates are
                // a non-zero type, a non-zero id and showDialog.
                if ((messageType != 0) && (content != null) && (notification_id != 0) && (showDialog != 0)) {
                    // Picks the helper by type. CommonEIPMNotify adds profile and interest
                    // actions, CommonNotifity handles most system and mailer types, and 8, 9, 32
                    // and 79 have their own paths. Unlisted types keep the plain base
                    // notification.
                    switch (messageType) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 10:
                        case 16:
                        case 17:
                        case 18:
                        case 19:
                        case 20:
                        case 21:
                        case 24:
                        case 61:
                        case 78:
                            CommonEIPMNotify(content, notification_id, messageType);
                            break;
                        case 5:
                        case 7:
                        case 11:
                        case 12:
                        case 13:
                        case 14:
                        case 15:
                        case 25:
                        case 26:
                        case 27:
                        case 28:
                        case 29:
                        case 30:
                        case 31:
                        case 33:
                        case 36:
                        case 37:
                        case 38:
                        case 39:
                        case 40:
                        case 41:
                        case 42:
                        case 43:
                        case 44:
                        case 45:
                        case 46:
                        case 47:
                        case 48:
                        case 49:
                        case 50:
                        case 51:
                        case 52:
                        case 53:
                        case 54:
                        case 55:
                        case 56:
                        case 57:
                        case 58:
                        case 60:
                        case 62:
                        case 63:
                        case 64:
                        case 65:
                        case 70:
                        case 71:
                        case 72:
                        case 73:
                        case 74:
                        case 75:
                        case 76:
                        case 77:
                        case 80:
                        case 81:
                        case 82:
                        case 83:
                        case 86:
                        case 87:
                            CommonNotifity(currentTime, content, notification_id);
                            break;
                        // Type 6 uses the banner builder unless landing is 22–26. Those landings
                        // go through CommonNotifity, which adds a Pay Now button. The break inside
                        // the if keeps the banner case from reaching CommonNotifity.
                        case 6:
                            if (landing != 22 && landing != 23 && landing != 24 && landing != 25 && landing != 26) {
                                showBannerViewHigher(content, notification_id, ticker_txt);
                                break;
                            }
                            CommonNotifity(currentTime, content, notification_id);
                            break;
                        case 8:
                            Inapp_browser();
                            break;
                        case 9:
                        case 32:
                            google_playStore(content, notification_id, pnMessage);
                            break;
                        // Voice-call push. When the phone is in a call
                        // (TelephonyManagerReceiver.phoneattend), a missed call is shown at once.
                        // Otherwise the branch depends on saveRtcRoomId(rtcID). When it returns
                        // true, an expired landing-1 call becomes a missed call and a fresh one
                        // may open the call screen. When it returns false, a landing-2 message
                        // ends the call in the open web view.
                        case 79:
                            boolean isExpired;
                            Constants.mCallInitiateServerTime = timeStamp;
                            // timeStamp must be a decimal millisecond string. Anything else throws
                            // NumberFormatException and ends issueNotification at the outer catch.
                            Timestamp paymentDate = new Timestamp(Long.parseLong(timeStamp));
                            String Webrtc_Matriid;
                            long currentTimeStamp;
                            // Server time is preferred when AppState has it, so a device with a
                            // wrong clock still measures the call age against the server.
                            if (AppState.getInstance().SERVER_CURRENTTIME.isEmpty()) {
                                currentTimeStamp = System.currentTimeMillis();
                            } else {
                                currentTimeStamp = Long.parseLong(AppState.getInstance().SERVER_CURRENTTIME);
                            }
                            Timestamp currentDate = new Timestamp(currentTimeStamp);
                            Webrtc_Matriid = (String) PreferenceStore.getInstance().getValue("Webrtc_Matriid", "");
                            if (!Webrtc_Matriid.equalsIgnoreCase("")) {
                                // split drops the trailing empty entry, so the stored "A,B,"
                                // becomes ["A","B"].
                                String[] Webrtc_MatriidArray = Webrtc_Matriid.split(",");
                                Collections.addAll(Webrtc_MatriidList, Webrtc_MatriidArray);
                            }

                            // While the user is already on a call, every call push becomes a
                            // missed-call notification, without the expiry or duplicate checks
                            // below.
                            if (TelephonyManagerReceiver.phoneattend) {
                                setMissedCallNotification();
                            } else {
                                if (Constants.saveRtcRoomId(rtcID)) {
                                    isExpired = Constants.compareTwoTimeStamps(currentDate, paymentDate) > 30;
                                    // The call counts as expired when compareTwoTimeStamps returns
                                    // more than 30. Only landing-1 messages from senders not
                                    // already listed produce a missed call, so repeated pushes for
                                    // one sender are shown once.
                                    if ((isExpired) && (landing == 1)) {
                                        if (!(Webrtc_MatriidList.contains(senderId))) {
                                            Webrtc_MatriidList.add(senderId);
                                            // The preference keeps a comma-terminated list. Adding
                                            // "B" to "A," gives "A,B,", and adding "A" to an empty
                                            // value gives "A,".
                                            if (!Webrtc_Matriid.equalsIgnoreCase("")) {
                                                Webrtc_Matriid = Webrtc_Matriid + senderId + ",";
                                            } else {
                                                Webrtc_Matriid = senderId + ",";
                                            }
                                            PreferenceStore.getInstance().setValue("Webrtc_Matriid", Webrtc_Matriid);
                                            setMissedCallNotification();
                                        }
                                    } else {
                                        // A landing-2 message remembers its room id, so a later
                                        // landing-1 message for the same room does not open the
                                        // call screen again.
                                        if (landing == 2) {
                                            PreferenceStore.getInstance().setValue("WebRTCID", rtcID);
                                        }
                                        // Navigation happens only for landing 1, and only when no
                                        // room id is stored or the stored one differs from this
                                        // rtcID.
                                        if (((landing == 1) && PreferenceStore.getInstance().getValue("WebRTCID", null) != null && !(PreferenceStore.getInstance().getValue("WebRTCID", null).equals(rtcID))) || (landing == 1 && PreferenceStore.getInstance().getValue("WebRTCID", null) == null)) {
                                            // The callback is used only when the socket is missing
                                            // or disconnected, and only if the creator supplied
                                            // one.
                                            if (mMoveNavigationInterFace != null && (AppState.getInstance().mSocket == null || !AppState.getInstance().mSocket.connected())) {
                                                mMoveNavigationInterFace.moveScreen(pnMessage);
                                            }
                                        }
                                    }
                                } else {
                                    // A landing-2 message with no new room ends the call on the
                                    // open web call screen. This needs both the static web view
                                    // and a current activity.
                                    if (landing == 2) {
                                        Activity activity = ((BmAppstate) mcontext).getCurrentActivity();
                                        if (WebViewActivity.mWebView != null) {
                                            if (activity != null) {
                                                WebViewActivity webViewActivity = (WebViewActivity) activity;
                                                webViewActivity.callEndScreen(rtcID);
                                            }
                                        }
                                    }
                                }
                            }
                            break;
                        case 85:
                            AppState.getInstance().CURRENT_PAGE_TYPE = 1417;
                            CommonNotifity(currentTime, content, notification_id);
                            break;
                        default:
                            break;
                    }
                    // Counted for every message that passed the gate, including types with no
                    // helper.
                    AppState.getInstance().setBatchCount(AppState.getInstance().getBatchCount() + 1);
                }
                // Sound, vibration and auto-cancel are added to the final Notification object
                // rather than the builder, so they apply whichever helper built it last.
                if (notifyDetails != null) {
                    notifyDetails.defaults |= Notification.DEFAULT_SOUND;
                    notifyDetails.defaults |= Notification.DEFAULT_VIBRATE;
                    notifyDetails.flags |= Notification.FLAG_AUTO_CANCEL;
                    // Posting follows the same id and showDialog gates as the dispatch switch. The
                    // inner checks then decide per type whether and under which id the
                    // notification is posted.
                    if ((notification_id != 0) && (showDialog != 0)) {
                        try {
                            // Type 10 is posted only while BmAppstate reports the app in the
                            // background. All other types pass this check.
                            if ((messageType == 10 && BmAppstate.isAppIsInBackground()) || messageType != 10) {
                                // Type 11 is posted under the fixed id 11, so it replaces itself.
                                // Types 79 and 85 are excluded from the general post: 79 posts its
                                // own missed-call notification.
                                if (messageType == 11) {
                                    mNotificationManager.notify(messageType, notifyDetails);
                                } else {
                                    if (messageType != 79 && messageType != 85) {
                                        mNotificationManager.notify(notification_id, notifyDetails);
                                    } else {
                                        // Type 85 posts for landing 1 only while REWARDSVISITED is
                                        // still 0, always for landing 2, and never for other
                                        // landings.
                                        if (messageType == 85) {
                                            int rewards_visited = (int) PreferenceStore.getInstance().getValue("REWARDSVISITED", 0);
                                            if (landing == 1 && rewards_visited == 0) {
                                                mNotificationManager.notify(notification_id, notifyDetails);
                                            } else if (landing == 2) {
                                                mNotificationManager.notify(notification_id, notifyDetails);
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // When posting throws, the post is tried once more under
                            // notification_id. A second exception goes to the outer catch.
                            mNotificationManager.notify(notification_id, notifyDetails);
                        }
                        // The summary is posted under the id messageType, so type 16's summary
                        // uses id 16 and group "16". This is the id cancelGroupNotification
                        // receives as messageClassID.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            if (CHANNEL_ID.equalsIgnoreCase(mcontext.getString(R.string.channel_user_comm_id))) {
                                if (messageType == 1 || messageType == 3 || messageType == 10 || messageType == 16
                                        || messageType == 17 || messageType == 20 || messageType == 29
                                        || messageType == 46 || messageType == 47 || messageType == 48
                                        || messageType == 49 || messageType == 50 || messageType == 51
                                        || messageType == 52 || messageType == 53 || messageType == 54
                                        || messageType == 55 || messageType == 61) {
                                    if (summaryNotificationBuilder != null) {
                                        summaryNotificationBuilder.setSmallIcon(setSmallIcon);
                                        mNotificationManager.notify(messageType, summaryNotificationBuilder.build());
                                    }
                                }
                            }
                        }
                    }
                }
                // Receipt tracking is sent for every shown message except voice calls.
                if (showDialog != 0) {
                    if (messageType != 79) {
                        notification_receive_tracking(pnMessage);
                    }
                }
            } else {
                notification_enable = false;
            }

            // The table step runs whenever checknotification accepts the type, even when posting
            // was skipped by the Notification1 preference or by showDialog.
            if (NotificationUtil.checknotification(messageType, NotificationUtil.GCM_NOTIFICATION)) {

                // A type-15 landing-1 message does not add a new entry, but an existing entry is
                // still refreshed below.
                if (messageType == 15 && landing == 1) {
                    saveToChat = 0;
                }

                // Type 83 with landing 2 is stored as 84. The field itself changes, so the
                // analytics call below also receives 84.
                if (messageType == 83 && landing == 2) {
                    messageType = 84;
                }

                String tableName = "Bm_Notification";
                // If the helper does not return an open database, the database file is opened
                // directly by name instead.
                SQLiteDatabase myDB = new SocketChatDB.SqliteHelper(mcontext).getWritableDatabase();
                myDB = myDB != null && myDB.isOpen() ? myDB : mcontext.openOrCreateDatabase("BMchat_db", Context.MODE_PRIVATE, null);

                // Counts the existing rows for this type and the logged-in member with msgtype 3.
                // The count decides between adding a new entry and refreshing the old one.
                Cursor cur = myDB.query(tableName, null, "msgtype=? AND msg_id=? AND matriid=?", new String[]{"3", String.valueOf(messageType), AppState.getInstance().getMemberMatriID()}, null, null, null, null);
                int rowCount = cur.getCount();
                cur.close();
                myDB.close();
                // With no existing row, a bundle with fixed defaults (unread, display status 0, no
                // CTAs, msgtype 3) and the current time is passed to
                // NotificationFragment.addNotification.
                if (rowCount == 0) {
                    Bundle bundle = new Bundle();

                    bundle.putInt("msg_id", messageType);
                    bundle.putString("matriid", receiverId);
                    bundle.putString("senderid", senderId);
                    bundle.putString("ngrpid", "");
                    bundle.putString("notifyids", "");
                    bundle.putString("message", received_message);
                    bundle.putString("image", photourl);
                    bundle.putInt("readstatus", 0);
                    bundle.putInt("msgtype", 3);
                    bundle.putInt("primary_cta", 0);
                    bundle.putInt("secondary_cta", 0);
                    bundle.putInt("disp_status", 0);
                    bundle.putString("secondary_cnt", "");
                    bundle.putString("primary_cnt", "");
                    bundle.putString("sendername", "");
                    bundle.putLong("dateadded", Calendar.getInstance().getTimeInMillis());

                    if (saveToChat != 0)
                        NotificationFragment.getInstance().addNotification(mcontext, 1, bundle);
                } else {
                    // With an existing row, only the date, message, display status and read status
                    // change, so the entry moves up as unread.
                    tableName = "Bm_Notification";
                    myDB = new SocketChatDB.SqliteHelper(mcontext).getWritableDatabase();
                    myDB = myDB != null && myDB.isOpen() ? myDB : mcontext.openOrCreateDatabase("BMchat_db", Context.MODE_PRIVATE, null);
                    ContentValues cv = new ContentValues();
                    cv.put("dateadded", System.currentTimeMillis());
                    cv.put("message", received_message);
                    cv.put("disp_status", 0);
                    cv.put("readstatus", 0);
                    myDB.update(tableName, cv, "msg_id= ? AND matriid= ?", new String[]{String.valueOf(messageType), AppState.getInstance().getMemberMatriID()});
                    myDB.close();
                }
            }
            // Analytics runs only for a non-zero type with notifications enabled, and uses the
            // type after the 83-to-84 change.
            if (messageType != 0 && notification_enable)
                Constants.trackGA(messageType, lastcommunicationid, landing, "Push Notification");

        } catch (Exception e) {
            e.printStackTrace();
            // The raw custom payload is sent with the failure report, so the message that failed
            // can be inspected.
            exe_track.TrackPush_NotificationFailure(e, Integer.toString(messageType), custom);
        }
    }

    /**
     * Builds the content target and action buttons for profile and interest types; header is
     * messageType. resultIntent opens on a tap. new_Intent is the primary action (Yes, Accept, Add
     * photo, Add horoscope or Call). viewProfile is type 4's View Profile button. Exceptions are
     * logged and leave notifyDetails as last built.
     */
    @SuppressLint({"NewApi", "WrongConstant"})
    private void CommonEIPMNotify(String cTicker, int id, int header) {
        PendingIntent contentPending = null, actionPending = null, actionhscope1 = null;
        Bundle bundle = null;
        Intent new_Intent = null;
        try {
            if (photo_flag) {
                notifymsgBuilder.setLargeIcon(bm);
                notifyDetails = notifymsgBuilder.build();
            }

            // When a member is logged in but receiverId is someone else, only type 25 gets a new
            // intent. issueNotification never calls this method in that case, because showDialog
            // is then 0.
            if ((AppState.getInstance().getMemberTokenID() != null && (!AppState.getInstance().getMemberTokenID().equals("")))) {
                if (AppState.getInstance().getMemberMatriID().equals(receiverId)) {
                    resultIntent = new Intent(mcontext, HomeScreen.class);
                    if (header == 7) {
                        resultIntent = new Intent(mcontext, SplashScreen.class);
                    }
                } else {
                    if (header == 25)
                        resultIntent = new Intent(mcontext, SplashScreen.class);
                }
            } else
                resultIntent = new Intent(mcontext, SplashScreen.class);

            if (resultIntent != null) {
                resultIntent.putExtra("RECEIVEMSG", "RECEIVEMSG");
                resultIntent.putExtra("FromPushnotification", true);
                if (header == 11) {
                    resultIntent.putExtra("notification_Id", header);
                } else {
                    resultIntent.putExtra("notification_Id", notification_id);
                }
                resultIntent.putExtra("NotificationCount", notification_count);
                resultIntent.putExtra("MatriId", senderId);
                resultIntent.putExtra("PhotoUrl", photourl);
                resultIntent.putExtra("Member_Name", sendername);
                resultIntent.putExtra("messageType", header);
            }
            // The action target defaults to the splash screen. HomeScreen is used only for a
            // logged-in member matching receiverId with type 1, 3, 4, 16, 20 or 17.
            new_Intent = new Intent(mcontext, SplashScreen.class);
            if ((AppState.getInstance().getMemberTokenID() != null) && (!AppState.getInstance().getMemberTokenID().equals("")))
                if (receiverId != null && AppState.getInstance().getMemberMatriID().equals(receiverId))
                    if (header == 1 || header == 3 || header == 4 || header == 16 || header == 20)
                        new_Intent = new Intent(mcontext, HomeScreen.class);
                    else if (header == 17) {
                        new_Intent = new Intent(mcontext, HomeScreen.class);
                        new_Intent.putExtra("messageType", header);
                    }

            new_Intent.putExtra("MatriId", senderId);
            new_Intent.putExtra("Member_Name", sendername);
            new_Intent.putExtra("FromPushnotification", true);
            new_Intent.putExtra("notification_Id", id);

            // Types 1, 3, 4, 16 and 20 open the sender's message view with interest-promo extras.
            // Type 17 marks the horoscope action, and type 10 adds the chat payload to the tap
            // target.
            if ((header == 1) || (header == 3) || (header == 20) || (header == 16) || (header == 4)) {
                new_Intent.putExtra("RECEIVEMSG", "RECEIVEMSG");
                new_Intent.putExtra("notification_Id", notification_id);
                new_Intent.putExtra("MatriId", senderId);
                new_Intent.putExtra("PhotoUrl", photourl);
                new_Intent.putExtra("messageType", header);
                new_Intent.putExtra("InterestPromo", 1);
            } else if (header == 17) {
                new_Intent.putExtra("HOROSTATUS", "YES");
                new_Intent.putExtra("notification_Id", id);
            } else if (header == 10) {
                resultIntent.putExtra("CHATNOTIFICATION", 1);
                resultIntent.putExtra("TIMESTAMP", receivedate);
                resultIntent.putExtra("MESSAGE", received_message);
            }

            // CommunicationId varies by type: 3 sends 7, 20 sends 22 and 16 sends 20. Type 1 sends
            // only the count.
            if ((header == 1) || (header == 3)) {
                new_Intent.putExtra("NotificationCount", notification_count);
                if (header == 3)
                    new_Intent.putExtra("CommunicationId", 7);
            }

            if (header == 20)
                new_Intent.putExtra("CommunicationId", 22);

            if ((header == 1) || (header == 3) || (header == 20))
                new_Intent.putExtra("FromPushnotification", true);

            if (header == 16)
                new_Intent.putExtra("CommunicationId", 20);

            // Filled only for type 4, where it backs the View Profile button. For other types it
            // is created but never filled.
            Intent viewProfile = new Intent(mcontext, HomeScreen.class);

            // Type 4 marks the tap target with contentlanding, and adds InterestPromo only for
            // members whose type is "F".
            if (header == 4) {
                resultIntent.putExtra("contentlanding", 1);
                if (AppState.getInstance().getMemberType().equalsIgnoreCase("F"))
                    resultIntent.putExtra("InterestPromo", 1);
                viewProfile.putExtra("MatriId", senderId);
                viewProfile.putExtra("Member_Name", sendername);
                viewProfile.putExtra("FromPushnotification", true);
                viewProfile.putExtra("RECEIVEMSG", "RECEIVEMSG");
                viewProfile.putExtra("MatriId", senderId);
                viewProfile.putExtra("PhotoUrl", photourl);
                viewProfile.putExtra("messageType", header);
                viewProfile.putExtra("notification_Id", id);
            }
            resultIntent.putExtra("messageType", header);
            resultIntent.putExtra("receivedate", receivedate);
            // addNextIntentWithParentStack also adds the parent activities declared in the
            // manifest, so Back from the opened screen goes to its parent instead of leaving the
            // app.
            stackBuilder = TaskStackBuilder.create(mcontext);
            stackBuilder.addNextIntentWithParentStack(resultIntent);
            Intent intnet = new Intent(mcontext, ViewCmmnDialogActivity.class);
            intnet.putExtra("MatriId", senderId);
            intnet.putExtra("Member_Name", sendername);
            intnet.putExtra("FromPushnotification", true);
            intnet.putExtra("notification_Id", id);

            // Each target has its own request code (0 content, 1 action, 2 dialog, 3 view
            // profile), so they do not replace one another. The action and view-profile targets
            // use FLAG_ONE_SHOT and work only once.
            for (int k = 0; k <= notification_count; k++) {
                bundle = new Bundle();
                bundle.putString("msg1", cTicker);
                bundle.putInt("count1", k);
                contentPending = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE, bundle);
                // The action is, for example, "12345~~S1~~null" when there is no photo. It is set
                // after the getActivity calls, so only the second and later passes request intents
                // that carry it. notification_count is at least 1 here, so the loop always makes a
                // second pass.
                String Action = id + "~~" + senderId + "~~" + photourl;
                resultIntent.setAction(Action);
                resultIntent.addFlags(notifyDetails.flags |= Notification.FLAG_AUTO_CANCEL);
                actionPending = PendingIntent.getActivity(mcontext, 1, new_Intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                new_Intent.setAction(Action);
                intnet.setAction(Action);
                PendingIntent.getActivity(mcontext, 2, intnet, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                actionhscope1 = PendingIntent.getActivity(mcontext, 3, viewProfile, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                viewProfile.setAction(Action);
                notifymsgBuilder.setContentIntent(contentPending);
                notifyDetails = notifymsgBuilder.build();
            }
            // Adds two buttons per type. From API 20 the push-style icons are used, otherwise the
            // older ones. Types 18, 19, 21, 24 and 61 add a blank first action, so View Profile is
            // the second button.
            switch (header) {
                case 1:
                case 3:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                        notifymsgBuilder.addAction(R.drawable.icn_view_profile_push, mcontext.getString(R.string.view_prof), contentPending);
                        notifymsgBuilder.addAction(R.drawable.icn_yes, mcontext.getString(R.string.yes), actionPending);
                        notifyDetails = notifymsgBuilder.build();
                    } else {
                        notifymsgBuilder.addAction(R.drawable.icn_view_profile1, mcontext.getString(R.string.view_prof), contentPending);
                        notifymsgBuilder.addAction(R.drawable.icn_yes_1, mcontext.getString(R.string.yes), actionPending);
                        notifyDetails = notifymsgBuilder.build();
                    }
                    break;
                case 24:
                    notifymsgBuilder.addAction(0, " ", contentPending);
                    notifymsgBuilder.addAction(R.drawable.icn_view_profile_push, mcontext.getString(R.string.view_prof), contentPending);
                    notifyDetails = notifymsgBuilder.build();
                    break;
                case 61:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                        notifymsgBuilder.addAction(0, " ", contentPending);
                        notifymsgBuilder.addAction(R.drawable.icn_view_profile_push, mcontext.getString(R.string.view_prof), contentPending);
                        notifyDetails = notifymsgBuilder.build();
                    } else {
                        notifymsgBuilder.addAction(0, " ", contentPending);
                        notifymsgBuilder.addAction(R.drawable.icn_view_profile1, mcontext.getString(R.string.view_prof), contentPending);
                        notifyDetails = notifymsgBuilder.build();
                    }
                    break;
                case 4:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                        // Type 4's Call Now uses the one-shot action target, and its View Profile
                        // uses the separate code-3 target built from viewProfile.
                        notifymsgBuilder.addAction(R.drawable.icn_call_ep, mcontext.getString(R.string.call_now), actionPending);
                        notifymsgBuilder.addAction(R.drawable.icn_view_profile_push, mcontext.getString(R.string.view_prof), actionhscope1);
                        notifyDetails = notifymsgBuilder.build();
                    } else {
                        notifymsgBuilder.addAction(R.drawable.icn_call_ep, mcontext.getString(R.string.call_now), actionPending);
                        notifymsgBuilder.addAction(R.drawable.icn_view_profile1, mcontext.getString(R.string.view_prof), actionhscope1);
                        notifyDetails = notifymsgBuilder.build();
                    }
                    break;
                case 16:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                        notifymsgBuilder.addAction(R.drawable.icn_view_profile1, mcontext.getString(R.string.view_prof), contentPending);
                        notifymsgBuilder.addAction(R.drawable.icn_add_photo, mcontext.getString(R.string.lp_addpto), actionPending);
                        notifyDetails = notifymsgBuilder.build();
                    } else {
                        notifymsgBuilder.addAction(R.drawable.icn_view_profile1, mcontext.getString(R.string.view_prof), contentPending);
                        notifymsgBuilder.addAction(R.drawable.icn_add_photo_1, mcontext.getString(R.string.lp_addpto), actionPending);
                        notifyDetails = notifymsgBuilder.build();
                    }
                    break;
                case 17:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                        notifymsgBuilder.addAction(R.drawable.icn_view_profile1, mcontext.getString(R.string.view_prof), contentPending);
                        notifymsgBuilder.addAction(R.drawable.icn_horoscope, mcontext.getString(R.string.add_horo), actionPending);
                        notifyDetails = notifymsgBuilder.build();
                    } else {
                        notifymsgBuilder.addAction(R.drawable.icn_view_profile1, mcontext.getString(R.string.view_prof), contentPending);
                        notifymsgBuilder.addAction(R.drawable.icn_horoscope_1, mcontext.getString(R.string.add_horo), actionPending);
                        notifyDetails = notifymsgBuilder.build();
                    }
                    break;
                case 18:
                case 19:
                case 21:
                    notifymsgBuilder.addAction(0, " ", contentPending);
                    notifymsgBuilder.addAction(R.drawable.icn_view_profile1, mcontext.getString(R.string.view_prof), contentPending);
                    notifyDetails = notifymsgBuilder.build();
                    break;
                case 20:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                        notifymsgBuilder.addAction(R.drawable.icn_view_profile1, mcontext.getString(R.string.view_prof), contentPending);
                        notifymsgBuilder.addAction(R.drawable.icn_yes, "Accept", actionPending);
                        notifyDetails = notifymsgBuilder.build();
                    } else {
                        notifymsgBuilder.addAction(R.drawable.icn_view_profile1, mcontext.getString(R.string.view_prof), contentPending);
                        notifymsgBuilder.addAction(R.drawable.icn_yes_1, "Accept", actionPending);
                        notifyDetails = notifymsgBuilder.build();
                    }
                    break;
            }

        } catch (Exception e) {
            exe_track.TrackLog(e);
        }
    }

    /**
     * Builds the notification for types 9 and 32, which open the app's store page. Type 32 with a
     * photo gets a big-picture layout, and type 9 gets an Upgrade button. Any exception is
     * swallowed, leaving notifyDetails as last built.
     */
    @SuppressLint({"NewApi", "WrongConstant"})
    private void google_playStore(String cTicker, int id, PushNotificationMessage pnMessage) {
        PendingIntent contentPending = null;
        PendingIntent actionPending = null;
        try {
            Bundle bundle = null;
            Intent intnet = new Intent(Intent.ACTION_VIEW);
            intnet.setData(Uri.parse("market://details?id=com." + Constants.PACKAGE_NAME));
            if (intnet.resolveActivity(mcontext.getPackageManager()) == null) {
                intnet.setData(Uri.parse("https://play.google.com/store/apps/details?id=com." + Constants.PACKAGE_NAME));
            }
            Intent intent_upgrade = new Intent(Intent.ACTION_VIEW);
            intent_upgrade.putExtra("notification_Id", id);
            intent_upgrade.setData(Uri.parse("market://details?id=com." + Constants.PACKAGE_NAME));
            if (intent_upgrade.resolveActivity(mcontext.getPackageManager()) == null) {
                intent_upgrade.setData(Uri.parse("https://play.google.com/store/apps/details?id=com." + Constants.PACKAGE_NAME));
            }
            // resultIntent is set only for a logged-out user or a matching receiver. Otherwise it
            // keeps its previous value from the field.
            if ((AppState.getInstance().getMemberTokenID() != null) && (!AppState.getInstance().getMemberTokenID().equals(""))) {
                if (AppState.getInstance().getMemberMatriID().equals(receiverId)) {
                    resultIntent = new Intent(mcontext, HomeScreen.class);
                }
            } else {
                resultIntent = new Intent(mcontext, SplashScreen.class);
            }
            stackBuilder = TaskStackBuilder.create(mcontext);
            stackBuilder.addNextIntent(resultIntent);
            // Both store targets use fixed request codes 0 and 1 with FLAG_UPDATE_CURRENT, so
            // every pass replaces the same two PendingIntents.
            for (int k = 0; k <= notification_count; k++) {
                bundle = new Bundle();
                bundle.putString("msg1", cTicker);
                bundle.putInt("count1", k);
                contentPending = PendingIntent.getActivity(mcontext, 0, intnet, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                actionPending = PendingIntent.getActivity(mcontext, 1, intent_upgrade, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                notifyDetails.flags |= Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS;
                notifyDetails.flags |= Notification.FLAG_AUTO_CANCEL;
                String Action = id + "~~" + receiverId;
                resultIntent.setAction(Action);
                // Type 32 with a photo gets a separate big-picture builder, with the logo as large
                // icon and the message title or app name as title. The actions from
                // notifymsgBuilder are not part of that builder.
                if (messageType == 32) {
                    if (photo_flag) {
                        NotificationCompat.BigPictureStyle notifystyle = new NotificationCompat.BigPictureStyle();
                        notifystyle.bigPicture(bm);
                        String titlestring;
                        if (pnMessage.title == null)
                            titlestring = mcontext.getString(R.string.app_name);
                        else
                            titlestring = pnMessage.title;

                        notifystyle.setBigContentTitle(titlestring);
                        notifystyle.setSummaryText(cTicker);
                        Bitmap bm_logo = ((BitmapDrawable) ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) ? ContextCompat.getDrawable(mcontext, R.drawable.notification) : ContextCompat.getDrawable(mcontext, R.drawable.ic_launcher))).getBitmap();
                        NotificationCompat.Builder notifyBuilder = new NotificationCompat.Builder(mcontext, CHANNEL_ID);
                        notifyBuilder.setContentTitle(titlestring);
                        notifyBuilder.setContentText((CharSequence) cTicker);
                        notifyBuilder.setSmallIcon(setSmallIcon);
                        notifyBuilder.setLargeIcon(bm_logo);
                        notifyBuilder.setContentIntent(contentPending);
                        notifyBuilder.setAutoCancel(true);
                        notifyBuilder.setStyle(notifystyle);
                        notifyDetails = notifyBuilder.build();
                    } else {
                        notifyDetails.contentIntent = contentPending;
                        notifymsgBuilder.setContentIntent(contentPending);
                        notifyDetails = notifymsgBuilder.build();
                    }
                } else {
                    notifyDetails.contentIntent = contentPending;
                    notifymsgBuilder.setContentIntent(contentPending);
                    notifyDetails = notifymsgBuilder.build();
                }
            }
            // Type 9 gets a blank first action, so Upgrade appears as the second button. Both
            // buttons use the store target.
            if (messageType == 9) {
                notifymsgBuilder.addAction(0, " ", actionPending);
                notifymsgBuilder.addAction(R.drawable.icn_upgrade1, mcontext.getString(R.string.push_upgrade), actionPending);
                notifyDetails = notifymsgBuilder.build();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Handles most system, mailer and payment types. It picks the tap target, adds per-type extras
     * and AppState page types, creates the content PendingIntent, and chooses the action buttons.
     * It also fills a custom RemoteViews layout with the content, time and optional photo.
     * Exceptions are logged.
     */
    @SuppressLint({"NewApi", "WrongConstant"})
    private void CommonNotifity(String currentTime, String content, int id) {
        try {
            PendingIntent contentPending = null;
            Bundle bundle = null;
            contentView = new RemoteViews(mcontext.getPackageName(), R.layout.push_common_contentview);
            contentView.setTextViewText(R.id.notifyContent, content);
            contentView.setViewVisibility(R.id.smallIcon, View.GONE);
            if (currentTime != null)
                contentView.setTextViewText(R.id.notifyTime, currentTime);
            // SplashScreen is the default. HomeScreen is used for a logged-in member matching
            // receiverId, except for types 85, 7, 25, 60, 62 and 77, which always start at the
            // splash screen.
            Intent intnet = new Intent(mcontext, SplashScreen.class);
            if ((AppState.getInstance().getMemberTokenID() != null) && (!AppState.getInstance().getMemberTokenID().equals("")))
                if (receiverId != null && AppState.getInstance().getMemberMatriID().equals(receiverId)) {
                    if (messageType != 85 && messageType != 7 && messageType != 25 && messageType != 60 && messageType != 62 && messageType != 77) {
                        intnet = new Intent(mcontext, HomeScreen.class);
                    }
                }
            intnet.putExtra("FromPushnotification", true);
            intnet.putExtra("messageType", messageType);
            intnet.putExtra("receivedate", receivedate);
            // For type 11 the id extra is 11, the fixed id the notification is posted under, so
            // the opened screen gets the id that can cancel it.
            if (messageType == 11) {
                intnet.putExtra("notification_Id", messageType);
            } else {
                intnet.putExtra("notification_Id", id);
            }
            if (messageType == 70) {
                intnet.putExtra("SavedSearchId", savedsearchid);
            }

            stackBuilder = TaskStackBuilder.create(mcontext);
            stackBuilder.addNextIntentWithParentStack(intnet);
            Intent intnet1 = new Intent(mcontext, HomeScreen.class);
            intnet1.putExtra("FromPushnotification", true);
            intnet1.putExtra("messageType", messageType);
            intnet1.putExtra("notification_Id", id);
            // Sets page type and extras per type. Several types with landing 1 (5, 33, 56, 15, 63,
            // 64, 73, 83, plus 12 with landing 1 or 3) open the sender's profile and put the photo
            // in the custom layout when one was downloaded.
            switch (messageType) {
                case 5:
                case 33:
                case 56:
                    if (landing == 1) {
                        AppState.getInstance().CURRENT_PAGE_TYPE = 1030;
                        if (photo_flag)
                            contentView.setImageViewBitmap(R.id.img_lower_common, bm);
                        intnet.putExtra("RECEIVEMSG", "RECEIVEMSG");
                        intnet.putExtra("MatriId", senderId);
                        intnet.putExtra("PhotoUrl", photourl);
                        break;
                    }
                    // For types 5, 33 and 56 with landing other than 1, each type gets its own
                    // match-list extra and page type.
                    if (messageType == 5) {
                        AppState.getInstance().CURRENT_PAGE_TYPE = 1113;
                        intnet.putExtra("pushnotification_mailer_type", "SearchMatchingProfiles");
                        break;
                    }
                    if (messageType == 56) {
                        AppState.getInstance().CURRENT_PAGE_TYPE = 1113;
                        intnet.putExtra("pushnotification_pwmmailer_type", "SearchMatchingProfiles");
                        break;
                    }
                    if (messageType == 33) {
                        AppState.getInstance().CURRENT_PAGE_TYPE = 1017;
                        intnet.putExtra("pushnotification_premium_matches", "SearchMatchingProfiles");
                    }
                    break;
                case 6:
                    AppState.getInstance().CURRENT_PAGE_TYPE = 1111;
                    intnet.putExtra("payments", "payments");
                    intnet.putExtra("Landing", landing);
                    // Landings 22 and 23 clear the stored package id to 0. Landings 24, 25 and 26
                    // store the message's pkg_id. Each landing sends its own source code; other
                    // landings set neither.
                    switch (landing) {
                        case 22:
                            PreferenceStore.getInstance().setValue("UpgradePackageIDForPay", 0);
                            intnet.putExtra("source", "76");
                            break;
                        case 23:
                            PreferenceStore.getInstance().setValue("UpgradePackageIDForPay", 0);
                            intnet.putExtra("source", "77");
                            break;
                        case 24:
                            PreferenceStore.getInstance().setValue("UpgradePackageIDForPay", pkg_id);
                            intnet.putExtra("source", "79");
                            break;
                        case 25:
                            PreferenceStore.getInstance().setValue("UpgradePackageIDForPay", pkg_id);
                            intnet.putExtra("source", "80");
                            break;
                        case 26:
                            PreferenceStore.getInstance().setValue("UpgradePackageIDForPay", pkg_id);
                            intnet.putExtra("source", "78");
                            break;
                        default:
                            break;
                    }
                    if (lastcommunicationid != null)
                        intnet.putExtra("ONBOARDINGDAY", lastcommunicationid);
                    break;
                case 7:
                    if (landing == 2) {
                        AppState.getInstance().CURRENT_PAGE_TYPE = 1111;
                        intnet.putExtra("payments", "payments");
                        // The constant-first comparison is false for a null lastcommunicationid.
                        // Only "25" adds the photo and message used by its Call and Send Mail
                        // buttons.
                        if ("25".equals(lastcommunicationid)) {
                            intnet.putExtra("PHOTOURL", photourl);
                            intnet.putExtra("MESSAGE", received_message);
                        }
                    } else if (landing == 3) {
                        intnet.putExtra("photo_intermediate", "photo_intermediate");
                    } else {
                        intnet.putExtra("SearchMatchingProfiles", "SearchMatchingProfiles");
                    }
                    if (lastcommunicationid != null)
                        intnet.putExtra("ONBOARDINGDAY", lastcommunicationid);
                    break;
                case 11:
                    AppState.getInstance().CURRENT_PAGE_TYPE = 1146;
                    intnet.putExtra("DAILY6_YETTOVIEW", "SearchMatchingProfiles");
                    break;
                // Landings 1 and 3 open the sender's profile. Any other landing opens the
                // who-viewed list.
                case 12:
                    if (landing != 1 && landing != 3) {
                        AppState.getInstance().CURRENT_PAGE_TYPE = 1213;
                        intnet.putExtra("WHO_VIEWED_MYPROFILE", "WHO_VIEWED_MYPROFILE");
                        break;
                    }
                    AppState.getInstance().CURRENT_PAGE_TYPE = 1030;
                    if (photo_flag)
                        contentView.setImageViewBitmap(R.id.img_lower_common, bm);
                    intnet.putExtra("RECEIVEMSG", "RECEIVEMSG");
                    intnet.putExtra("MatriId", senderId);
                    intnet.putExtra("PhotoUrl", photourl);
                    break;
                case 13:
                case 57:
                    AppState.getInstance().CURRENT_PAGE_TYPE = 1220;
                    intnet.putExtra("YETTOBEVIEWEDPROFILE", "YETTOBEVIEWEDPROFILE");
                    break;
                case 14:
                    AppState.getInstance().CURRENT_PAGE_TYPE = 1221;
                    intnet.putExtra("PHOTOMATCHWATCH", "PHOTOMATCHWATCH");
                    break;
                case 15:
                    if (landing == 1) {
                        AppState.getInstance().CURRENT_PAGE_TYPE = 1030;
                        if (photo_flag)
                            contentView.setImageViewBitmap(R.id.img_lower_common, bm);
                        intnet.putExtra("RECEIVEMSG", "RECEIVEMSG");
                        intnet.putExtra("MatriId", senderId);
                        intnet.putExtra("PhotoUrl", photourl);
                        break;
                    }
                    AppState.getInstance().CURRENT_PAGE_TYPE = 1300;
                    intnet.putExtra("WhoShortistMe", "WhoShortistMe");
                    break;
                case 25:
                    intnet.putExtra("RegID", RegId);
                    intnet.putExtra("MotherTongue", mtongue);
                    break;
                case 26:
                    AppState.getInstance().CURRENT_PAGE_TYPE = 1016;
                    intnet.putExtra("ShortlistedProfileList", 3);
                    break;
                case 27:
                case 28:
                case 29:
                case 30:
                case 31:
                    intnet.putExtra("FORUNIFIEDINBOX", true);
                    break;
                case 36:
                case 37:
                case 38:
                case 39:
                case 40:
                case 41:
                case 42:
                case 43:
                case 44:
                case 45:
                case 46:
                case 47:
                case 48:
                case 49:
                case 50:
                case 51:
                case 52:
                case 53:
                case 54:
                case 55:
                    AppState.getInstance().CURRENT_PAGE_TYPE = 1030;
                    if (photo_flag)
                        contentView.setImageViewBitmap(R.id.img_lower_common, bm);
                    intnet.putExtra("RECEIVEMSG", "RECEIVEMSG");
                    intnet.putExtra("MatriId", senderId);
                    intnet.putExtra("PhotoUrl", photourl);
                    break;
                case 58:
                    AppState.getInstance().CURRENT_PAGE_TYPE = 1017;
                    intnet.putExtra("PENDINGHIGHLIGHT", "PENDINGHIGHLIGHT");
                    intnet.putExtra("Landing", landing);
                    break;
                // Sends receiverId and the password from the type-60 message to the splash screen
                // as login extras.
                case 60:
                    AppState.getInstance().CURRENT_PAGE_TYPE = 1017;
                    intnet.putExtra("PRCaseNotification", "PRCaseNotification");
                    intnet.putExtra("loginusername", receiverId);
                    intnet.putExtra("loginpassword", password);
                    break;
                case 62:
                    AppState.getInstance().CURRENT_PAGE_TYPE = 1325;
                    intnet.putExtra("pushnotification_msg_type_city_matches", "CityMatches");
                    break;
                case 63:
                    if (landing == 1) {
                        AppState.getInstance().CURRENT_PAGE_TYPE = 1030;
                        if (photo_flag)
                            contentView.setImageViewBitmap(R.id.img_lower_common, bm);
                        intnet.putExtra("RECEIVEMSG", "RECEIVEMSG");
                        intnet.putExtra("MatriId", senderId);
                        intnet.putExtra("PhotoUrl", photourl);
                        break;
                    }
                    AppState.getInstance().CURRENT_PAGE_TYPE = 1016;
                    if (landing == 2) {
                        intnet.putExtra("Landing", 2);
                    } else {
                        intnet.putExtra("Landing", 3);
                    }
                    intnet.putExtra("ShortlistedProfileList", 3);
                    break;
                case 64:
                    if (landing == 1) {
                        AppState.getInstance().CURRENT_PAGE_TYPE = 1030;
                        if (photo_flag)
                            contentView.setImageViewBitmap(R.id.img_lower_common, bm);
                        intnet.putExtra("RECEIVEMSG", "RECEIVEMSG");
                        intnet.putExtra("MatriId", senderId);
                        intnet.putExtra("PhotoUrl", photourl);
                        break;
                    }
                    AppState.getInstance().CURRENT_PAGE_TYPE = 1326;
                    intnet.putExtra("msg_type_ei_pending_highlighter", "msg_type_ei_pending_highlighter");
                    break;
                case 65:
                    AppState.getInstance().CURRENT_PAGE_TYPE = 1353;
                    intnet.putExtra("pushnotification_msg_type_discover_matches", "DiscoverMatches");
                    break;
                case 70:
                    AppState.getInstance().CURRENT_PAGE_TYPE = 1354;
                    intnet.putExtra("pushnotification_msg_type_saved_search", "SavedSearch");
                    break;
                case 71:
                    AppState.getInstance().CURRENT_PAGE_TYPE = 1017;
                    intnet.putExtra("DAYFIRSTEISUGGEST", "DAYFIRSTEISUGGEST");
                    break;
                case 72:
                    intnet.putExtra("ADDPHOTOINCREASE30DAYS", "ADDPHOTOINCREASE30DAYS");
                    intnet.putExtra("Landing", landing);
                    break;
                case 73:
                    if (landing == 1) {
                        AppState.getInstance().CURRENT_PAGE_TYPE = 1030;
                        if (photo_flag)
                            contentView.setImageViewBitmap(R.id.img_lower_common, bm);
                        intnet.putExtra("RECEIVEMSG", "RECEIVEMSG");
                        intnet.putExtra("MatriId", senderId);
                        intnet.putExtra("PhotoUrl", photourl);
                        break;
                    }
                    intnet.putExtra("FORUNIFIEDINBOX", true);
                    break;
                case 74:
                    PreferenceStore.getInstance().setValue("UpgradePackageIDForPay", pkg_id);
                    intnet.putExtra("payments", "payments");
                    intnet.putExtra("Landing", landing);
                    break;
                case 75:
                    AppState.getInstance().CURRENT_PAGE_TYPE = 1030;
                    if (photo_flag)
                        contentView.setImageViewBitmap(R.id.img_lower_common, bm);
                    intnet.putExtra("RECEIVEMSG", "RECEIVEMSG");
                    intnet.putExtra("MatriId", senderId);
                    intnet.putExtra("PhotoUrl", photourl);
                    break;
                // A non-empty web URL is passed to the opened screen. Without one, a fixed flag
                // extra is sent instead.
                case 76:
                    if (in_app_url != null && !in_app_url.equals("") && in_app_url.length() != 0) {
                        intnet.putExtra("NOTIFICATIONWEBURL", in_app_url);
                        break;
                    }
                    intnet.putExtra("FORBAJAJFINSERV", "1");
                    break;
                case 77:
                    intnet.putExtra("MOBILEVERIFY", "MOBILEVERIFY");
                    break;
                case 80:
                    intnet.putExtra("FromPushnotification", true);
                    AppState.getInstance().CURRENT_PAGE_TYPE = 1405;
                    intnet.putExtra("privacy_settings", "SearchMatchingProfiles");
                    break;
                case 81:
                case 82:
                    intnet.putExtra("FORUNIFIEDINBOX", true);
                    break;
                case 83:
                    if (landing == 1) {
                        AppState.getInstance().CURRENT_PAGE_TYPE = 1030;
                        if (photo_flag)
                            contentView.setImageViewBitmap(R.id.img_lower_common, bm);
                        intnet.putExtra("RECEIVEMSG", "RECEIVEMSG");
                        intnet.putExtra("MatriId", senderId);
                        intnet.putExtra("PhotoUrl", photourl);
                        break;
                    }
                    intnet.putExtra("FORUNIFIEDINBOX", true);
                    break;
                case 85:
                    intnet.putExtra("REWARDS_DETAIL", "REWARDS_DETAIL");
                case 86:
                    intnet.putExtra("EnableWhatsappNotification", "EnableWhatsappNotification");
                    break;
                case 87:
                    intnet.putExtra("TrustBadgeNotify", true);
                    break;
                // Types without their own case open the login-reminder listing.
                default:
                    AppState.getInstance().CURRENT_PAGE_TYPE = 1143;
                    intnet.putExtra("pushnotification_mailer_type_login_reminder", "SearchMatchingProfiles");
                    break;
            }
            // All passes share request code 0 with FLAG_UPDATE_CURRENT, so the last pass's
            // PendingIntent is kept. The same target is wired to both the notification tap and the
            // custom layout's root view.
            for (int k = 0; k <= notification_count; k++) {
                bundle = new Bundle();
                bundle.putString("msg1", content);
                bundle.putInt("count1", k);
                contentPending = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE, bundle);
                contentView.setOnClickPendingIntent(R.id.commonlayout, contentPending);
                String Action = id + "~~" + receiverId;
                intnet.setAction(Action);
                intnet1.setAction(Action);
                notifymsgBuilder.setContentIntent(contentPending);
                notifyDetails = notifymsgBuilder.build();
            }
            // Type 72 gets a blank first action and an Add Now button, both using the tap target.
            if (messageType == 72) {
                notifymsgBuilder.addAction(0, " ", contentPending);
                notifymsgBuilder.addAction(0, "Add Now", contentPending);
                notifyDetails = notifymsgBuilder.build();
            }
            // Button choice after the tap target. Payment landings of type 6 get Pay Now. Type 7
            // with landing 2 and a lastcommunicationid other than "25" gets Upgrade Now. Listed
            // profile types get View Profile, and the excluded set (5, 11, 12, 15, 26, 29, 58, 62,
            // 65, 63 with landing 2 or 3, 73 with landing 2) gets View Now. For example, type 46
            // gets View Profile and type 70 gets no button.
            if (messageType == 6 && (landing == 22 || landing == 23 || landing == 24 || landing == 25 || landing == 26)) {
                notifymsgBuilder.addAction(0, " ", contentPending);
                notifymsgBuilder.addAction(R.drawable.icn_upgrade1, "Pay Now", contentPending);
                notifyDetails = notifymsgBuilder.build();
            } else if (messageType == 7 && landing == 2 && lastcommunicationid != null && !lastcommunicationid.equals("25")) {
                notifymsgBuilder.addAction(0, " ", contentPending);
                notifymsgBuilder.addAction(R.drawable.icn_upgrade1, "Upgrade Now", contentPending);
                notifyDetails = notifymsgBuilder.build();
            } else if (messageType != 11 && messageType != 5 && messageType != 12 && messageType != 15
                    && messageType != 26 && messageType != 29 && messageType != 62
                    && !(messageType == 63 && (landing == 2 || landing == 3)) && messageType != 58 && messageType != 65
                    && !(messageType == 73 && landing == 2)) {
                // Reached by types not excluded above. Types 24, 27, 31, 36–55, and 63 or 73 with
                // landing 1, skip to View Profile. Remaining types get buttons only in the type-7
                // case below.
                if (messageType != 24 && messageType != 31 && messageType != 27
                        && !(messageType >= 36 && messageType <= 55)
                        && !(messageType == 63 && landing == 1) && !(messageType == 73 && landing == 1)) {
                    // Type 7, landing 2, lastcommunicationid "25" gets Call Now and Send Mail.
                    // Both go to the splash screen with an ACTION extra, using request codes 1 and
                    // 2 so the two targets stay distinct.
                    if (messageType == 7 && landing == 2 && lastcommunicationid != null && lastcommunicationid.equals("25")) {
                        Intent callIntent = new Intent(mcontext, SplashScreen.class);
                        callIntent.putExtra("FromPushnotification", true);
                        callIntent.putExtra("messageType", messageType);
                        callIntent.putExtra("notification_Id", id);
                        callIntent.putExtra("payments", "payments");
                        callIntent.putExtra("PHOTOURL", photourl);
                        callIntent.putExtra("MESSAGE", received_message);
                        callIntent.putExtra("ACTION", "ACTIONCALL");
                        if (lastcommunicationid != null)
                            callIntent.putExtra("ONBOARDINGDAY", lastcommunicationid);
                        callIntent.addFlags(notifyDetails.flags |= Notification.FLAG_AUTO_CANCEL);
                        PendingIntent callPending = PendingIntent.getActivity(mcontext, 1, callIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                        Intent mailIntent = new Intent(mcontext, SplashScreen.class);
                        mailIntent.putExtra("FromPushnotification", true);
                        mailIntent.putExtra("messageType", messageType);
                        mailIntent.putExtra("notification_Id", id);
                        mailIntent.putExtra("payments", "payments");
                        mailIntent.putExtra("PHOTOURL", photourl);
                        mailIntent.putExtra("MESSAGE", received_message);
                        mailIntent.putExtra("ACTION", "ACTIONSENDMAIL");
                        if (lastcommunicationid != null)
                            mailIntent.putExtra("ONBOARDINGDAY", lastcommunicationid);
                        mailIntent.addFlags(notifyDetails.flags |= Notification.FLAG_AUTO_CANCEL);
                        PendingIntent mailPending = PendingIntent.getActivity(mcontext, 2, mailIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                        notifymsgBuilder.addAction(R.drawable.icn_call_ep, mcontext.getString(R.string.call_now), callPending);
                        notifyDetails = notifymsgBuilder.build();
                        notifymsgBuilder.addAction(R.drawable.icn_send_message, "Send Mail", mailPending);
                        notifyDetails = notifymsgBuilder.build();
                    }
                } else {
                    notifymsgBuilder.addAction(0, " ", contentPending);
                    notifymsgBuilder.addAction(R.drawable.icn_view_profile_push, mcontext.getString(R.string.view_prof), contentPending);
                    notifyDetails = notifymsgBuilder.build();
                }
            } else {
                notifymsgBuilder.addAction(0, " ", contentPending);
                notifymsgBuilder.addAction(R.drawable.icn_view_profile_push, mcontext.getString(R.string.view_now), contentPending);
                notifyDetails = notifymsgBuilder.build();
            }

        } catch (Exception e) {
            exe_track.TrackLog(e);
        }
    }

    /**
     * Merges missed calls into a single notification under the fixed id 500. It increments the
     * stored missed-call count, adds the sender to the stored callerID map, and shows either the
     * singular title or "N" plus the plural title. The text lists the stored names. It then
     * reports the call through insertCallStatus.
     */
    private void setMissedCallNotification() {
        // A missing or zero count starts from 0, so the first missed call gives 1. A stored 2
        // becomes 3, and the title then uses the plural string.
        if ((int) new PreferenceStore().getValue("missed_call_count", 0) != 0) {
            combinedNotificationCounter = (int) new PreferenceStore().getValue("missed_call_count", 0);
        } else {
            combinedNotificationCounter = 0;
        }
        Bitmap launcherIcon = BitmapFactory.decodeResource(mcontext.getResources(), R.drawable.ic_launcher);
        combinedNotificationCounter++;
        new PreferenceStore().setValue("missed_call_count", combinedNotificationCounter);
        Map<String, String> map = new HashMap<>();

        // The callerID preference holds a JSON object of sender id to sender name. A JSON parse
        // error is printed and the map then contains only this sender.
        if (new PreferenceStore().getValue("callerID", null) != null) {
            String callerIDMap = (String) new PreferenceStore().getValue("callerID", null);
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(callerIDMap);

                Iterator<?> keys = jsonObject.keys();

                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    String value = (String) jsonObject.get(key);
                    map.put(key, value);
                }
                if (map.size() > 0) {
                    map.put(senderId, sendername);
                } else {
                    map.put(senderId, sendername);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            map.put(senderId, sendername);
        }
        // Keys are sender ids, so a repeat caller overwrites its own entry. Two calls from one
        // sender give a count of 2 but one name in the text.
        JSONObject jsonObject = new JSONObject(map);
        String jsonString = jsonObject.toString();
        new PreferenceStore().setValue("callerID", jsonString);

        StringBuilder stringBuilder = new StringBuilder();
        // Joins the map values, which are sender names despite the loop variable's name;
        // {"S1":"N1","S2":"N2"} gives "N1,N2", in HashMap order. The map always holds this sender,
        // so there is always a trailing comma to delete.
        for (String matriid : map.values()) {
            stringBuilder.append(matriid).append(",");
        }
        stringBuilder.deleteCharAt(stringBuilder.lastIndexOf(","));

        String ContentTitle;

        notifymsgBuilder = new NotificationCompat.Builder(mcontext, CHANNEL_ID);
        notifymsgBuilder.setSmallIcon(setSmallIcon);
        notifymsgBuilder.setLargeIcon(launcherIcon);
        if (combinedNotificationCounter == 1)
            ContentTitle = mcontext.getString(R.string.missed_call);
        else
            ContentTitle = combinedNotificationCounter + " " + mcontext.getString(R.string.missed_calls);
        notifymsgBuilder.setContentTitle(ContentTitle);
        notifymsgBuilder.setContentText(stringBuilder);

        // Dismissing the notification sends a broadcast to NotificationClearReciever.
        Intent notificationClearIntent = new Intent(mcontext, NotificationClearReciever.class);
        PendingIntent notificationClearPendingIntent = PendingIntent.getBroadcast(mcontext, 0, notificationClearIntent, PendingIntent.FLAG_IMMUTABLE);
        notifymsgBuilder.setDeleteIntent(notificationClearPendingIntent);
        notifymsgBuilder.setAutoCancel(true);

        Intent notificationIntent = new Intent(mcontext, HomeScreen.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // A random action makes each intent distinct, so the FLAG_ONE_SHOT request with code 0
        // always yields a new PendingIntent instead of matching an earlier one.
        notificationIntent.setAction(String.valueOf(Math.random()));

        notificationIntent.putExtra("FromPushnotification", true);
        AppState.getInstance().CURRENT_PAGE_TYPE = 1405;
        notificationIntent.putExtra("voip_missed_call", "SearchMatchingProfiles");
        PendingIntent pendingintnet = PendingIntent.getActivity(mcontext, 0, notificationIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        notifymsgBuilder.setContentIntent(pendingintnet);
        Notification notificationDetail = notifymsgBuilder.build();
        notificationDetail.flags |= Notification.FLAG_AUTO_CANCEL;
        notificationDetail.defaults |= Notification.DEFAULT_SOUND;
        // The fixed id 500 makes each new missed call replace the previous combined notification
        // instead of adding another.
        mNotificationManager.notify(500, notificationDetail);

        // Reports the missed call to the server after the notification is shown.
        insertCallStatus();
    }

    /**
     * messageClassID is the summary's id, which issueNotification posts under messageType, and
     * notifyID is the child to cancel. On API 24 and later, the group key is taken from the active
     * notification with messageClassID, and the active notifications with that key are counted.
     * Below API 24, or with notifyID 0, nothing happens. Exceptions are printed.
     */
    public void cancelGroupNotification(Context context, int messageClassID, int notifyID) {

        try {
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && notifyID != 0) {
                StatusBarNotification[] activeNotifications = mNotificationManager.getActiveNotifications();
                String groupKey = "";
                int notificaionCount = 0;

                // If no active notification has the id messageClassID, groupKey stays an empty
                // string.
                for (StatusBarNotification sbn : activeNotifications) {

                    if (messageClassID == sbn.getId()) {
                        groupKey = sbn.getGroupKey();
                        break;
                    }
                }

                for (StatusBarNotification sbn : activeNotifications) {
                    if (sbn.getGroupKey().equals(groupKey)) {
                        notificaionCount = notificaionCount + 1;
                    }
                }

                // Only the summary and this notification are left in the group
                if (notificaionCount == 2)
                    mNotificationManager.cancel(notifyID);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels the notification messageClassID, first constructing a NotificationManagerCompat when this instance
     * has not yet run issueNotification. On an exception the call is repeated once; a second
     * failure propagates.
     */
    public void cancelNotification(int messageClassID, Context context) {
        try {
            if (mNotificationManager != null) {
                mNotificationManager.cancel(messageClassID);
            } else {
                mNotificationManager = NotificationManagerCompat.from(mcontext);
                mNotificationManager.cancel(messageClassID);
            }
        } catch (Exception e) {
            if (mNotificationManager != null) {
                mNotificationManager.cancel(messageClassID);
            }
        }
    }

    /**
     * Notification processing for opening Inapp Browser
     **/

    @SuppressLint({"NewApi", "WrongConstant"})
    private void Inapp_browser() {
        // Used for type 8. It targets push_in_app with the message's web URL when one is present.
        // Exceptions are swallowed, leaving notifyDetails as last built.
        try {
            Intent intent = new Intent(mcontext, push_in_app.class);
            if (in_app_url != null && !in_app_url.equals("") && in_app_url.length() != 0)
                intent.putExtra("url", in_app_url);
            PendingIntent contentPending1 = null;
            if (photo_flag) {
                notifymsgBuilder.setLargeIcon(bm);
                notifyDetails = notifymsgBuilder.build();
            }
            // FLAG_ONE_SHOT under the notification's id, so the target works once and each
            // notification keeps its own page. Only the last pass's PendingIntent is kept.
            for (int k = 0; k <= notification_count; k++) {
                contentPending1 = PendingIntent.getActivity(mcontext, notification_id, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                intent.addFlags(notifyDetails.flags |= Notification.FLAG_AUTO_CANCEL);
                notifyDetails.contentIntent = contentPending1;
                notifymsgBuilder.setContentIntent(contentPending1);
                notifyDetails = notifymsgBuilder.build();
            }
            // The blank first action pushes the View button into the second slot. Both actions
            // reuse the tap target.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                notifymsgBuilder.addAction(0, " ", contentPending1);
                notifymsgBuilder.addAction(R.drawable.icn_view_push, "View", contentPending1);
                notifyDetails = notifymsgBuilder.build();
            } else {
                notifymsgBuilder.addAction(0, " ", contentPending1);
                notifymsgBuilder.addAction(R.drawable.icn_view1, "View", contentPending1);
                notifyDetails = notifymsgBuilder.build();
            }

        } catch (Exception e) {
        }

    }

    /**
     * Left empty: the result of the receipt-tracking request that uses this instance as its
     * listener is ignored.
     */
    @Override
    public void onReceiveResult(int i, Response response, String STATUSMSG) {
    }

    /**
     * Left empty: tracking errors are ignored, and the notification flow does not depend on them.
     */
    @Override
    public void onReceiveError(int i, String STATUSMSG) {

    }

    /**
     * The request runs synchronously on the calling thread. If it throws, ExceptionEnter becomes 1
     * and the bitmap field is cleared to null.
     */
    private void getImageBitmap(String photo_url) {
        Call<ResponseBody> notificationImage = RetroApiCall.getNotificationImage(photo_url);
        try {
            downloadFile(notificationImage.execute().body());
        } catch (Exception e) {
            ExceptionEnter = 1;
            setBitmap(null);
        }
    }

    /**
     * Decodes the whole response body into a bitmap through an 8 KB buffer. decodeStream returns
     * null for data it cannot decode, which stores null while ExceptionEnter stays 0. On an
     * exception, including a null body, the current bm is stored and ExceptionEnter becomes 1. The
     * body is closed in every case.
     */
    private void downloadFile(ResponseBody body) {
        try {
            InputStream input = new BufferedInputStream(body.byteStream(), 8192);
            Bitmap bitstream = BitmapFactory.decodeStream(input);
            setBitmap(bitstream);
            ExceptionEnter = 0;
        } catch (Exception e) {
            ExceptionEnter = 1;
            setBitmap(bm);
        } finally {
            if (body != null) {
                body.close();
            }
        }
    }

    /**
     * Returns the last value stored by the download path, which issueNotification reads right
     * after calling getImageBitmap.
     */
    @Override
    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public void setBitmap(Bitmap returnbitmap) {
        this.bitmap = returnbitmap;
    }

    /**
     * Reports the missed call with fixed CALLACTION, CALLTYPE and OUTPUTTYPE values, zero
     * duration, and the timestamp from the push. ENCID is the logged-in member id passed through
     * ApiUrlBuilder.encryptId.
     */
    private void insertCallStatus() {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("ID", senderId);
        params.put("RECEIVERID", receiverId);
        params.put("OUTPUTTYPE", "2");
        params.put("APPTYPE", String.valueOf(Constants.APPTYPE));
        params.put("ENCID", ApiUrlBuilder.encryptId(AppState.getInstance().getMemberMatriID()));
        params.put("TOKENID", AppState.getInstance().getMemberTokenID());
        params.put("CALLACTION", "1");
        params.put("CALLTYPE", "2");
        params.put("CALLDURATION", "0");
        params.put("APPVERSIONCODE", String.valueOf(Constants.APPVERSIONCODE));
        params.put("TIMESTAMP", timeStamp);
        // The path key is the member id, "~" and the version code, the same form the
        // receipt-tracking call uses.
        Call<BaseResponse> Call = RetroApiCall.insertCallStatus(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE, params);
        // Queued with request code 1404 and empty callbacks, so the result is never checked and a
        // failed report is not retried.
        ApiClient.getInstance().enqueue(Call, new ResponseListener() {
            @Override
            public void onReceiveResult(int Method, Response response, String errormsg) {

            }

            @Override
            public void onReceiveError(int Method, String errormsg) {

            }
        }, 1404);
    }

    /**
     * Sends a RECEIVE event for a shown push. It runs only when the notificationtrackingflag
     * preference is 1, a tracking URL is set, receivedate is non-empty and notifications are
     * enabled. Any exception, such as a null receivedate, is swallowed and nothing is sent.
     */
    private void notification_receive_tracking(PushNotificationMessage pushNotificationMessage) {

        try {
            PreferenceStore preferenceStore = new PreferenceStore();
            String network = "";
            long timestampmills = 0;
            int trackingflag = (int) preferenceStore.getValue("notificationtrackingflag", 0);
            if (trackingflag == 1 && AppState.getInstance().getTrackingUrl() != null && !AppState.getInstance().getTrackingUrl().equalsIgnoreCase("") && !pushNotificationMessage.receivedate.equalsIgnoreCase("") && notification_enable) {
                TelephonyManager telephonyManager = ((TelephonyManager) mcontext.getSystemService(Context.TELEPHONY_SERVICE));
                // The carrier name stays empty when the TelephonyManager is missing or reports an
                // empty operator.
                if (telephonyManager != null && !telephonyManager.getNetworkOperatorName().equals("")) {
                    network = telephonyManager.getNetworkOperatorName();
                }
                // receivedate is read as "yyyy-MM-dd HH:mm:ss" in the device's time zone. An
                // unparsable value such as "abc" prints the error and sends 0 as the time.
                String pattern = "yyyy-MM-dd HH:mm:ss";
                SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
                Date date = null;
                try {
                    date = sdf.parse(pushNotificationMessage.receivedate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (date != null) {
                    timestampmills = date.getTime();
                }
                // Builds API 1346's URL from the member id, type, sender, receive time in
                // milliseconds, carrier name and the fixed event "RECEIVE".
                Call<BaseResponse> trackingcall = RetroApiCall.push_notification_track(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE,
                        Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1346, new String[]{AppState.getInstance().getMemberMatriID(), Integer.toString(messageType), senderId,
                                Long.toString(timestampmills), network, "RECEIVE"})));
                ApiClient.getInstance().enqueue(trackingcall, mListener, 1346);
            }
        } catch (Exception e) {

        }
    }


    /**
     * Implemented by the creator of this class. It receives the full message when a fresh incoming
     * call on landing 1 should open the call screen while the socket is not connected.
     */
    public interface moveVoiceCallNavigation {
        void moveScreen(PushNotificationMessage pushNotificationMessage);
    }
}
