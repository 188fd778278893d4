/*
 * Hosts a WebView that runs several unrelated flows picked by intent extras: horoscope and
 * astro-match pages, payment and upgrade pages, member pages built from session values, surveys,
 * and a peer-to-peer voice call driven by page script. onCreate reads the extras, chooses layout
 * and title, configures the WebView, registers JavaScript bridge objects so page script can report
 * results, and loads a URL picked by the WebViewType switch. In the 1406 mode the page loads in
 * onResume instead, and the call is driven through script calls, socket emits, timers and a
 * proximity sensor. Server replies come back through onReceiveResult keyed by request code; they
 * fill static PaymentConfig values and update the screen. Many fields (mWebView, WebViewType,
 * knowmoreDialog, sTabFocus and others) are static, so each new instance overwrites what an
 * earlier one set.
 */
package com.seldenor;

import RetrofitBase.BmApiInterface;

import de.hdodenhof.circleimageview.CircleImageView;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.PowerManager;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.GAVariables;
import com.seldenor.common.LogBuilder;
import com.seldenor.common.MyWebViewClient;
import com.seldenor.common.Show_Common_Alert_Dialog;
import com.seldenor.editprof.ActivityEditProfile;
import com.seldenor.editprof.OwnProfileEdit;
import com.seldenor.home.BaseActivity;
import com.seldenor.home.CardItem;
import com.seldenor.home.HomeScreen;
import com.seldenor.home.PaymentSuccess;
import com.seldenor.login.SplashScreen;
import com.seldenor.search.SearchResultFragment;
import com.seldenor.socketchat.SocketEmitter;
import com.seldenor.upgrade.ChooseUpgradePackages;
import com.seldenor.upgrade.DoorstepCollectionDialog;
import com.seldenor.upgrade.PaymentFailure;
import com.seldenor.upgrade.PaymentOptions;
import com.seldenor.upgrade.UpgradeCommon;
import com.seldenor.upgrade.UpgradeMain;
import com.seldenor.uploadsuccessstoriesphotos.AddPhotoForSuccessStories;
import com.seldenor.viewprofile.AddHoroFragment;
import com.seldenor.viewprofile.Astro_Match_Check;
import com.gamooga.livechat.client.LiveChatActivity;
import com.razorpay.BaseRazorpay;
import com.razorpay.PaymentResultListener;
import com.razorpay.Razorpay;

import app.api.ApiClient;
import app.api.ResponseListener;

import app.model.AstroMatchResponse;
import app.model.BaseResponse;
import app.model.CallSignalMessage;
import app.model.ErrorWrapper;
import app.model.GenericResponse;
import app.model.MembershipInfo;

import app.params.ApiUrlBuilder;

import app.state.PaymentConfig;

import app.util.UiHelper;

import popups.CallNotificationHelper;

import app.prefs.PreferenceStore;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.google.gson.internal.Primitives;
import com.google.gson.Gson;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements ResponseListener so Retrofit replies are delivered back here through mListener,
 * View.OnClickListener for the astro-match, know-more and helpline views, and the socket emit
 * callback used in voice-call mode to end the screen when an emit fails.
 */
public class WebViewActivity extends BaseActivity implements ResponseListener, View.OnClickListener, SocketEmitter.emitVoiceCallSuccessCallBack {
    public static final String TAG = LogBuilder.makeLogTag("WebViewActivity");
    /**
     * Set by raResponse to 1, 2, 3 or 0 depending on which RETURN result the page reports, just
     * before the activity finishes; this class only writes it.
     */
    public static int sTabFocus = 0;
    public static boolean flag;
    public Toolbar toolbar;
    /**
     * Copied from the SameGender extra; only a value of 0 allows the membership dashboard request
     * in onCreate.
     */
    public static int same_gender_check;
    /**
     * When 1, onPrepareOptionsMenu hides the edit and delete horoscope menu items.
     */
    public static int fromownview_horo;
    public static int horo_per_web;
    /**
     * Static dialog recreated in every onCreate; onClick fills it with the know-more layout when
     * the member lacks the astro-match add-on.
     */
    public static Dialog knowmoreDialog;
    /**
     * Receives HOROMATCHURL from a successful 1281 reply before it is handed to a new astro-match
     * instance.
     */
    public String customHtml = "";
    public TextView astro_match_check, btn_astromatch_check;
    public String fname;
    /**
     * From the FROMPAGE extra; a value of 1 selects the scrolling layout, the horoscope title and
     * the 60 percent initial scale, and helps gate the dashboard request.
     */
    public int From_page;
    public static int From_View_To_Web;
    /**
     * Main mode switch read from the WebViewTymlivepe extra; it picks the load path in onCreate
     * and changes the behaviour of onPause, onKeyDown, onBackPressed, onResume and onDestroy.
     */
    public static int WebViewType;
    public String MEM_NAME, VIEWMATRIID;
    public String UrlData;
    public boolean download_enable;
    /**
     * From the ASTROENABLE extra; 1 selects the astro-match title, menu, download folder and
     * analytics labels.
     */
    public int astro_enable;
    public AudioManager mAudioManager;
    /**
     * Shared tracker that every catch block in this class passes its exception to.
     */
    public ExceptionTrack exe_track = ExceptionTrack.getInstance();
    /**
     * Static so phoneState can reach it without an instance; onDestroy in call mode sets it to
     * null.
     */
    public static WebView mWebView;
    public String download_url, mActivityTitle;
    public Menu menu;
    /**
     * ACTION becomes the analytics action sent on SurveySuccess: "Take Survey" when GA_Survey is
     * FromHelpcenter, otherwise "Intermediate".
     */
    public String ACTION, GA_Survey;
    public ImageView mDeclineImg;
    public boolean page_title_tamilpay = false;
    public LinearLayout progressBar;
    /**
     * Member ID, its encrypted form and the session token, filled just before they are appended to
     * intermediate page URLs.
     */
    public String encryID, tokenID, PostData, matriID;
    public String str_citrus_redirectURL;
    /**
     * Default output folder; downloadHoro replaces it with an AstroMatch or Horoscope subfolder
     * before each download.
     */
    public String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + "/AppDownloads";
    public NotificationCompat.Builder mBuilder;
    public ProgressDialog mDialog;
    public NotificationManager mNotificationManager, mNotifyManager;
    public BmApiInterface RetroApiCall = UiHelper.createService(BmApiInterface.class);
    /**
     * Passed to every enqueue call so replies land in onReceiveResult of this activity.
     */
    public ResponseListener mListener = this;
    public BmAppstate mBmApplication;
    public View myLayout;
    /**
     * PCSCardPosition uses 100 as its "no card" value, the default of the extra and the value
     * tested in the AadhaarSuccess branch.
     */
    public int PCSCardPosition, ADDHOROTOVIEWHORO = 0;
    public SensorManager mySensorManager;
    public Sensor myProximitySensor;

    /**
     * From DISPLAYPOP; when true, the home button asks for exit confirmation instead of finishing.
     */
    public boolean showPopup = true;
    /**
     * Set from FROM_SEGMENT; selects the scrolling layout, a white toolbar, the help bar, the
     * segment URL in case 1223, and tracking calls when the user leaves.
     */
    public boolean from_segment;
    /**
     * Rendered sizes recorded by MyPictureListener; DownloadFileFromURL sizes its snapshot bitmap
     * from webview_height and webview_width_initial.
     */
    public int horotype, setWapheight, webview_height = 0, webview_width = 0, webview_height_initial = 0, webview_width_initial = 0;
    /**
     * The WebView microphone request held until the runtime permission result arrives, then
     * granted in onRequestPermissionsResult or askForPermission.
     */
    public PermissionRequest myRequest;
    public TextView toolbar_title, horo_percentage_text;
    public Ringtone mCurrentRingtone;
    public static boolean initatorCutCall = false;
    /**
     * Set to 1 after a horoscope deletion reply reports success; this class only writes it.
     */
    public static int dabbu = 0;
    public BroadcastReceiver broadcastReceiver = null;
    /**
     * Tells MyPictureListener to start the snapshot download after the next complete render;
     * downloadHoro sets it and the listener clears it.
     */
    public boolean download_click = false;
    public static String tollfree_number = "";
    public String from_segment_page = "";

    /**
     * Music volume saved before the call screen raises it, restored in onDestroy.
     */
    public int media_current_volume;
    public int media_max_volume;
    public boolean wedding_flag = false;
    /**
     * Set to 1 when any storage permission is refused, and reset to 0 once that result has been
     * handled.
     */
    public static int permissiondenied = 0;
    public RelativeLayout vp_horomatch;
    public ProgressBar horo_progressbar;
    public RelativeLayout web_pay_assitance;
    /**
     * Created only when the UPI flag is 1 and the from_razorpay extra is true; its presence also
     * makes the back key ask for exit confirmation.
     */
    public Razorpay razorpay;
    public BroadcastReceiver mHardWareBtnReceiver = null;
    private BroadcastReceiver mScreenStateReceiver = null;
    /**
     * Null until the 1259 dashboard reply arrives; onClick reads its add-on data, so the
     * astro-match buttons need that reply first.
     */
    public MembershipInfo memberShipParser;

    /**
     * Set when the user answers, rejects or the page reports a socket emit; onDestroy reports an
     * unanswered incoming call only when it is still false.
     */
    public boolean mUserActionBool = false;
    public Vibrator vibrate;
    /**
     * mSDPStr keeps the last session description the page sent with enableconn; mUserImgStr is the
     * caller image shown on the call overlay.
     */
    public String mSDPStr = "", mUserImgStr = "";

    public int savedAudioMode = AudioManager.MODE_INVALID;
    /**
     * mPageStartedBool is set by onPageStarted and cleared on rtcError; onPageFinished only starts
     * call script after a real page start.
     */
    public boolean savedIsSpeakerPhoneOn = false, mPageStartedBool = false;
    /**
     * Wake-lock level passed to newWakeLock; initProximitySensor tries to replace it by reading a
     * PowerManager constant through reflection and keeps this value when that fails.
     */
    public int field = 0x00000020;
    /**
     * mCountDownTimer is the 35-second answer window on the incoming side;
     * mCallWaitingCountDownTimer is the ring timeout on the calling side.
     */
    public CountDownTimer mCountDownTimer, mCallWaitingCountDownTimer;
    public MediaPlayer mediaPlayer;
    public PowerManager powerManager;
    public PowerManager.WakeLock wakeLock;
    /**
     * onResumeCallCountInt grows on each call-mode onResume before the page has loaded, and
     * onPageFinished uses a value above 1 to reissue call script; currentNotificationID is the ID
     * for showLocalNotification and clearAllNotifications.
     */
    public int onResumeCallCountInt = 1, currentNotificationID = 100;
    /**
     * Non-null only for an incoming call, taken from the obj extra; most call branches test it to
     * choose between the answering side and the calling side.
     */
    public CallSignalMessage mVoiceChatReceiverParser = null;

    public Activity Ainstance;
    public String imagePath;
    public String trim_name;
    public SocketEmitter mSocketEmitter;
    public int volumePrev = 0;
    /**
     * Current time in milliseconds cast to int, keeping only the low 32 bits, so each instance
     * gets a different ID for its download notifications.
     */
    public int notification_id = (int) Calendar.getInstance().getTimeInMillis();

    @Override
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface", "AddJavascriptInterface"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application object must be a BmAppstate; call mode uses it to record the current
        // activity.
        mBmApplication = (BmAppstate) this.getApplicationContext();
        Ainstance = this;
        // The same condition is tested again before razorpay.setWebView, so razorpay is never null
        // on that path.
        if (PaymentConfig.razorpayUpiEnabled == 1 && getIntent() != null && getIntent().getBooleanExtra("from_razorpay", false)) {
            razorpay = new Razorpay(this);
        }

        // Extras are read before setContentView because they decide which layout and title to use.
        From_View_To_Web = getIntent().getIntExtra("FromViewToWeb", 0);
        From_page = getIntent().getIntExtra("FROMPAGE", 0);
        ADDHOROTOVIEWHORO = getIntent().getIntExtra("ADDHOROTOVIEWHORO", 0);
        same_gender_check = getIntent().getIntExtra("SameGender", 0);
        astro_enable = getIntent().getIntExtra("ASTROENABLE", 0);
        fromownview_horo = getIntent().getIntExtra("FROMOWNVIEW", 0);
        if (getIntent() != null)
            from_segment = getIntent().getBooleanExtra("FROM_SEGMENT", false);
        // Progress dialog for segment pages; onPageFinished dismisses it once the page has loaded.
        if (from_segment) {
            mDialog = new ProgressDialog(WebViewActivity.this);
            mDialog.setMessage(getString(R.string.load_pls_w));
            mDialog.show();
        }
        wedding_flag = getIntent().getBooleanExtra("wedding_flag", false);
        page_title_tamilpay = getIntent().getBooleanExtra("PAYMENTPAGETITLETAMIL", false);

        // Must run before any WebView is created so that draw() renders the whole document, which
        // the snapshot download depends on when it draws mWebView into a bitmap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebView.enableSlowWholeDocumentDraw();
        }
        // Astro, horoscope and segment pages use the scrolling layout; every other mode uses the
        // common layout.
        if (astro_enable == 1 || From_View_To_Web == 1 || From_page == 1 || from_segment) {
            setContentView(R.layout.scrollwebview);
        } else {
            setContentView(R.layout.commonwebview);

        }
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        toolbar_title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        View view0 = findViewById(R.id.view0);
        toolbar.setAlpha(255);
        toolbar.setBackgroundColor(androidx.core.content.ContextCompat.getColor(WebViewActivity.this, R.color.themegreen));
        flag = false;
        if (getIntent() != null && getIntent().getStringExtra("GA_Survey") != null)
            GA_Survey = getIntent().getStringExtra("GA_Survey");
        if (GA_Survey != null && GA_Survey.equals("FromHelpcenter"))
            ACTION = "Take Survey";
        else
            ACTION = "Intermediate";
        PCSCardPosition = getIntent().getIntExtra("PCSCardPosition", 100);
        // Title precedence is astro match, then segment, then horoscope, then wedding, Tamil
        // payment or the default title; WebViewType 1369 and 1195 overwrite it further down.
        if (astro_enable == 1) {
            toolbar_title.setText("ASTRO MATCH");
        } else if (from_segment) {
            view0.setVisibility(View.VISIBLE);
            // Segment pages get a black back arrow and bold black title on a white toolbar.
            Drawable mDrawable = getResources().getDrawable(R.drawable.icn_back);
            mDrawable.setColorFilter(getResources().getColor(R.color.bm_black), PorterDuff.Mode.SRC_ATOP);
            getSupportActionBar().setHomeAsUpIndicator(mDrawable);
            toolbar.setBackgroundColor(androidx.core.content.ContextCompat.getColor(WebViewActivity.this, R.color.white));
            toolbar_title.setText(getString(R.string.segment_page_title));
            toolbar_title.setAllCaps(false);
            toolbar_title.setTypeface(toolbar_title.getTypeface(), Typeface.BOLD);
            toolbar_title.setTextColor(getResources().getColor(R.color.bm_black));
        } else if (From_View_To_Web == 1 || From_page == 1) {
            toolbar_title.setText(getString(R.string.viewhoroscope));
        } else {
            if (wedding_flag) {
                toolbar_title.setText(getString(R.string.lp_wedding));
            } else if (page_title_tamilpay) {
                toolbar_title.setText("PAYMENT OPTIONS");
            } else {
                toolbar_title.setText(getString(R.string.title_caps));
            }
        }
        knowmoreDialog = new Dialog(this, R.style.Theme_D1NoTitleDim);

        progressBar = (LinearLayout) findViewById(R.id.ProgressBar);
        vp_horomatch = (RelativeLayout) findViewById(R.id.vp_horomatch);
        horo_progressbar = (ProgressBar) findViewById(R.id.horo_progressbar);
        horo_percentage_text = (TextView) findViewById(R.id.horo_percentage_text);
        astro_match_check = (TextView) findViewById(R.id.astro_match_check);

        // Tapping this text goes to onClick, which reads memberShipParser, so it relies on the
        // dashboard reply having arrived.
        astro_match_check.setOnClickListener(this);

        // The help bar with the helpline number and chat link exists only on segment pages; both
        // views route their clicks through onClick.
        if (from_segment) {
            web_pay_assitance = (RelativeLayout) findViewById(R.id.web_pay_assitance);
            TextView membership_toll_number = (TextView) findViewById(R.id.membership_toll_number);
            TextView tv_chatnow = (TextView) findViewById(R.id.tv_chatnow);
            membership_toll_number.setOnClickListener(this);
            tv_chatnow.setOnClickListener(this);
            membership_toll_number.setText(String.valueOf(PaymentConfig.helplinePhone));
            web_pay_assitance.setVisibility(View.VISIBLE);
        }

        // Dashboard request 1259 is sent only for a horoscope page opened with FROMPAGE 1, not
        // same-gender and not coming from the add-horoscope flow; its reply fills memberShipParser
        // and PaymentConfig.
        if(same_gender_check == 0 && From_page == 1 && ADDHOROTOVIEWHORO==0)
        {
            Call<MembershipInfo> call = RetroApiCall.memberdashboard(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE, Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1259)));
            ApiClient.getInstance().enqueue(call, mListener, 1259);
        }

        // Looks up the platform's internal up view by name; getIdentifier returns 0 when no such
        // ID exists, and the icon is swapped only when the view is also found.
        int id = Resources.getSystem().getIdentifier("up", "id", "android");

        if (id > 0) {

            ImageView up = (ImageView) findViewById(id);

            if (up != null) {
                up.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.left));
            }
        }
        horotype = getIntent().getIntExtra("HoroType", 0);
        setWapheight = getIntent().getIntExtra("setWapheight", 0);
        UrlData = getIntent().getStringExtra("HoroUrlData");
        showPopup = getIntent().getBooleanExtra("DISPLAYPOP", true);
        download_enable = getIntent().getBooleanExtra("DOWNLOAD", false);
        download_url = getIntent().getStringExtra("DOWNLOADURL");
        VIEWMATRIID = getIntent().getStringExtra("VIEWMATRIID");
        MEM_NAME = getIntent().getStringExtra("MEM_NAME");
        // The key string is used as it stands; every mode decision below reads WebViewType.
        WebViewType = getIntent().getIntExtra("WebViewTymlivepe", 0);
        if (WebViewType == 1369) {
            toolbar_title.setText("BAJAJ FINSERV");
        }
        if (WebViewType == 1195) {
            toolbar_title.setText("SURVEY");
        }
        str_citrus_redirectURL = getIntent().getStringExtra("url");
        // PostData is only read for 1223, where it becomes the body of postUrl when the page is
        // not a segment page.
        if (WebViewType == 1223) {
            PostData = getIntent().getStringExtra("PAY_POST_DATA");
        }
        mWebView = (WebView) findViewById(R.id.common_webView);

        // Any in-app URL, and modes 1235 and 1406, stretch the WebView to fill its parent.
        if ((AppState.getInstance().inAppURL != null && !AppState.getInstance().inAppURL.equals("")) || (WebViewType == 1235) || (WebViewType == 1406)) {
            // Full-screen web view for in-app URLs, profile deletion and voice calls
            mWebView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        }
        mWebView.getSettings().setJavaScriptEnabled(true);

        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setDomStorageEnabled(true);

        mWebView.getSettings().setDisplayZoomControls(false);
        // Because && binds tighter than ||, the SDK test only limits the astro case: a horoscope
        // page opened with FromViewToWeb or FROMPAGE 1 gets scale 60 on every Android version.
        if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP && astro_enable == 1) || From_View_To_Web == 1 || From_page == 1) {
            //zoom: 60%;
            mWebView.setInitialScale(60);
        }

        // Call-mode setup: volume, the caller overlay, the socket emitter, media settings and the
        // microphone permission bridge.
        if (WebViewType == 1406) {
            mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            int amStreamMusicMaxVol = mAudioManager.getStreamVolume(AudioManager.STREAM_RING);

            int amStreamMusicMaxVol1 = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_RING);
            // The music volume is set from the ring volume: 7 or less is doubled, higher is kept;
            // a ring volume of 5 gives music 10, a ring volume of 9 gives 9.
            amStreamMusicMaxVol1 = (amStreamMusicMaxVol <= 7 ? (amStreamMusicMaxVol * 2) : amStreamMusicMaxVol);
            // The media volume is saved before it changes so onDestroy can put it back.
            media_current_volume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            media_max_volume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, amStreamMusicMaxVol1, 0);

            // Overlay with caller details shown while the page loads; onPageFinished hides it.
            myLayout = findViewById(R.id.before_load_lay);
            mDeclineImg = (ImageView) myLayout.findViewById(R.id.decline_btn);
            myLayout.setVisibility(View.VISIBLE);

            final TextView callerNameTxt = (TextView) myLayout.findViewById(R.id.callerName_Txt);
            final TextView idTxt = (TextView) myLayout.findViewById(R.id.id_txt);
            final CircleImageView callerImg = (CircleImageView) myLayout.findViewById(R.id.caller_img);
            ImageView acceptBtn = (ImageView) myLayout.findViewById(R.id.accept_btn);

            // Created only in call mode; declineCall, the timers and WebRtcInterface all emit
            // through it.
            mSocketEmitter = new SocketEmitter();

            // Call audio must play without a user gesture, and nothing should be cached between
            // calls.
            mWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            mWebView.getSettings().setAppCacheEnabled(false);
            // Long presses are consumed so no selection or context menu appears over the call
            // page.
            mWebView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });

            mWebView.setLongClickable(false);
            mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
            mWebView.setHapticFeedbackEnabled(false);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            } else {
                mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            // The chrome client exists only in call mode; an audio capture request is held in
            // myRequest and the OS permission is asked with request code 1, which
            // onRequestPermissionsResult completes. Other resource types in the request are not
            // handled.
            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                @TargetApi(21)
                public void onPermissionRequest(PermissionRequest request) {
                    if (WebViewType == 1406) {
                        myRequest = request;
                        for (String permission : request.getResources()) {
                            switch (permission) {
                                case "android.webkit.resource.AUDIO_CAPTURE":
                                    askForPermission(request.getOrigin().toString(), Manifest.permission.RECORD_AUDIO, 1);
                                    break;
                            }
                        }
                    }
                }
            });


            // Incoming call when the PARTNER extra is present and UiHelper.extraEquals matches;
            // the caller data then comes from the serialized obj extra, otherwise the outgoing
            // call reads the EXTRA_USER_* extras.
            if (getIntent().getStringExtra("PARTNER") != null && UiHelper.extraEquals(this, "PARTNER", "PARTNER_ID")) {// incoming call
                mVoiceChatReceiverParser = (CallSignalMessage) getIntent().getSerializableExtra("obj");
                callerNameTxt.setText(mVoiceChatReceiverParser.sName);
                idTxt.setText("(" + mVoiceChatReceiverParser.uId + ")");
                mUserImgStr = mVoiceChatReceiverParser.sImage;
                // An empty image string falls back to a default avatar; the incoming side uses the
                // male avatar and the outgoing side the female one.
                Glide.with(this).load(mUserImgStr.isEmpty() ? R.drawable.edit_avatar_male : mUserImgStr).into(callerImg);
                acceptBtn.setVisibility(View.VISIBLE);
            } else {
                callerNameTxt.setText(getIntent().getStringExtra("EXTRA_USER_NAME"));
                idTxt.setText("(" + getIntent().getStringExtra("EXTRA_PARTNER_ID") + ")");
                mUserImgStr = getIntent().getStringExtra("EXTRA_USER_IMG");
                acceptBtn.setVisibility(View.GONE);
                Glide.with(this).load(mUserImgStr.isEmpty() ? R.drawable.edit_avatar_female : mUserImgStr).into(callerImg);
            }
            // The decline button passes "0", which declineCall treats as a rejection rather than a
            // call duration.
            mDeclineImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    declineCall("0");
                }
            });
        }
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        // The second argument is the global name page script calls; JsInterfaceDelete is
        // registered three times, so delete, AadhaarResponse and SurveyResponse pages all land in
        // dpResponse.
        mWebView.addJavascriptInterface(new JsPayUInterface(), "PayuResponse");
        mWebView.addJavascriptInterface(new JsInterface(), "CitrusResponse");
        mWebView.addJavascriptInterface(new WebRtcInterface(), "WebRtcWebResponse");
        mWebView.addJavascriptInterface(new RaInterface(), "ReturntoAppResponse");
        mWebView.addJavascriptInterface(new JsInterfaceDelete(), "DeleteProfileResponse");
        mWebView.addJavascriptInterface(new JsInterfacePromo(), "PromoProfileResponse");
        mWebView.addJavascriptInterface(new JsPayPalInterface(), "PapalResponse");
        mWebView.addJavascriptInterface(new AppPaymentResponse(), "PaymentResponse");
        mWebView.addJavascriptInterface(new RegionalTamilpaymentResponse(), "RegionalPaymentResponse");
        mWebView.addJavascriptInterface(new JsInterfaceDelete(), "AadhaarResponse");
        mWebView.addJavascriptInterface(new JsInterfaceDelete(), "SurveyResponse");
        mWebView.addJavascriptInterface(new PackagedetResponse(), "PackagedetResponse");

        // UPI flow: the payment library drives this WebView, and the order values come from intent
        // extras while the email and phone come from stored preferences decrypted through Config.
        if (PaymentConfig.razorpayUpiEnabled == 1 && getIntent() != null && getIntent().getBooleanExtra("from_razorpay", false)) {
            razorpay.setWebView(mWebView);

            PreferenceStore mPreferenceStore = new PreferenceStore();
            final String memberMobile = (String) mPreferenceStore.getData("Mem_Mobile", "9000000000");
            final String memberEmail = (String) UiHelper.buildParam("Mem_Email", "member@mail.example");
            try {
                // The payload uses the keys the payment library expects, forcing the upi method
                // with the intent flow.
                final JSONObject data = new JSONObject();
                data.put("amount", getIntent().getStringExtra("amount"));
                data.put("currency", getIntent().getStringExtra("currency"));
                data.put("order_id", getIntent().getStringExtra("order_id"));
                data.put("email", Config.getInstance().getDecryptedPhoneDetails(memberEmail));
                data.put("contact", Config.getInstance().getDecryptedPhoneDetails(memberMobile));
                data.put("method", "upi");
                data.put("_[flow]", "intent");
                // Fields are validated first; submit is only reached from onValidationSuccess, and
                // a validation failure only shows a toast naming the field.
                razorpay.validateFields(data, new BaseRazorpay.ValidationListener() {
                    @Override
                    public void onValidationSuccess() {
                        try {
                            razorpay.submit(data, new PaymentResultListener() {
                                @Override
                                public void onPaymentSuccess(String s) {
                                    // On success the order is verified with request 1384 before
                                    // the activity closes; the reply is delivered through
                                    // onReceiveResult.
                                    verifyOrder(s);
                                    finish();
                                }

                                @Override
                                public void onPaymentError(int i, String s) {
                                    try {
                                        // Parsing with JSONObject first makes a non-JSON error
                                        // string raise JSONException, which leads to the generic
                                        // error message instead of the Gson path.
                                        JSONObject errorRazorPay = new JSONObject(s);
                                        Gson gson = new Gson();
                                        Object mErrorWrapper = gson.fromJson(s, (Type) ErrorWrapper.class);
                                        // For a non-primitive class Primitives.wrap returns the
                                        // same class, so this is a plain cast to ErrorWrapper.
                                        ErrorWrapper errorWrapper = Primitives.wrap(ErrorWrapper.class).cast(mErrorWrapper);
                                        callTxnFailurePage(errorWrapper.error.description, "CREDIT");
                                        finish();
                                    } catch (JSONException e) {
                                        callTxnFailurePage(getResources().getString(R.string.razor_pay_error), "CREDIT");
                                        finish();
                                    }
                                }
                            });
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onValidationError(Map<String, String> error) {
                        Toast.makeText(WebViewActivity.this, "Validation: " + error.get("field") + " " + error.get("description"), Toast.LENGTH_SHORT).show();
                    }
                });
            } catch (Exception e) {
                Toast.makeText(this, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }

        // Extends MyWebViewClient, whose static dialog field is the loading dialog dismissed here
        // and by the script bridges.
        mWebView.setWebViewClient(new MyWebViewClient(WebViewActivity.this, mWebView, this) {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Marks that a real page load began so onPageFinished does not start call script
                // for a load that never started.
                mPageStartedBool = true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                dialog.dismiss();
                // In call mode a load error ends the call in the page and closes the screen, run
                // on the UI thread because WebView calls need it.
                if ((mWebView != null) && (WebViewType == 1406)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mWebView.loadUrl("javascript:callend(1)");
                            finish();
                        }
                    });
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Modes 1235, 1369 and 1371 keep every link inside this WebView; mailto strips the
                // seven characters of the scheme, so "mailto:x" yields the recipient "x".
                if (WebViewType == 1235 || WebViewType == 1369 || WebViewType == 1371) {
                    view.loadUrl(url);
                    return true;
                } else if (url.startsWith("mailto:")) {
                    String email = url.substring(7, url.length());
                    Intent i = new Intent(Intent.ACTION_SEND);
                    String[] recipients = {email};
                    i.putExtra(Intent.EXTRA_EMAIL, recipients);
                    i.setType("message/rfc822");
                    view.getContext().startActivity(i);
                    return true;
                } else if (url.contains("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    view.getContext().startActivity(intent);
                    return true;
                } else if (url.contains("moboptusupgradation.php") || url.contains("mobpaysealpayment.php")) {
                    view.clearCache(true);
                } else if (url.contains("mobwap/login.php")) {
                    finish();
                    return true;
                }
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (mWebView != null) {
                    // First finished load in call mode: hide the overlay and set
                    // mPageUrlLoadedBool so this runs once and onResume stops reloading; the
                    // answering side enables the page and calls acceptCall, the calling side
                    // starts the 90-second timeout, calls initiateCall and loops a beep.
                    if ((WebViewType == 1406) && (!mPageUrlLoadedBool) && (mPageStartedBool)) {
                        myLayout.setVisibility(View.GONE);
                        mPageUrlLoadedBool = true;
                        if (mVoiceChatReceiverParser != null) {
                            mWebView.loadUrl("javascript:enable();");
                            // The session description goes through toJsLiteral and the caller
                            // image and name through toJsString, so quotes or percent signs in
                            // them cannot break the script URL.
                            mWebView.loadUrl("javascript:acceptCall(" + toJsLiteral(getIntent().getStringExtra("session_description")) + ",'" + AppState.getInstance().getMemberMatriID() + "','" + Constants.VOIP_RECEIVER_ID + "'," + toJsString(mVoiceChatReceiverParser.sImage) + "," + toJsString(mVoiceChatReceiverParser.sName) + ",'tone',2)");
                        } else {
                            if ((dialog != null) && (dialog.isShowing()))
                                dialog.dismiss();
                            // 90000 ms is the ring timeout on the calling side; when the ICE state
                            // reports connected it is replaced by a 30000 ms timer.
                            callWaitingTimer(90000);
                            mWebView.loadUrl("javascript:initiateCall('" + AppState.getInstance().getMemberMatriID() + "','" + Constants.VOIP_RECEIVER_ID + "','" + getIntent().getStringExtra("EXTRA_USER_IMG") + "','" + getIntent().getStringExtra("EXTRA_USER_NAME") + "','tone',1)");

                            // The beep restarts on every completion until another path stops and
                            // nulls mediaPlayer, which the null check in the listener respects.
                            mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.beep);
                            mediaPlayer.start();
                            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    if (mediaPlayer != null) {
                                        mediaPlayer.start();
                                    }
                                }
                            });
                        }
                    } else {
                        // Normal pages and later call-mode loads dismiss the client dialog, hide
                        // the overlay and dismiss the segment progress dialog.
                        if ((dialog != null) && (dialog.isShowing())) {
                            myLayout.setVisibility(View.GONE);
                            dialog.dismiss();
                        }
                        if ((mDialog != null) && (mDialog.isShowing()))
                            mDialog.dismiss();
                        // After the page has loaded once, a later started load in a resumed call
                        // screen issues acceptCall or initiateCall again on the new page.
                        if ((onResumeCallCountInt > 1) && mPageStartedBool) {
                            myLayout.setVisibility(View.GONE);
                            if (mVoiceChatReceiverParser != null) {
                                mWebView.loadUrl("javascript:acceptCall(" + toJsLiteral(getIntent().getStringExtra("session_description")) + ",'" + AppState.getInstance().getMemberMatriID() + "','" + Constants.VOIP_RECEIVER_ID + "'," + toJsString(mVoiceChatReceiverParser.sImage) + "," + toJsString(mVoiceChatReceiverParser.sName) + ",'tone',2)");
                            } else {

                                mWebView.loadUrl("javascript:initiateCall('" + AppState.getInstance().getMemberMatriID() + "','" + Constants.VOIP_RECEIVER_ID + "','" + getIntent().getStringExtra("EXTRA_USER_IMG") + "','" + getIntent().getStringExtra("EXTRA_USER_NAME") + "','tone',1)");

                            }
                        }
                    }
                }

            }
        });


        // MyPictureListener records rendered sizes and starts a pending snapshot download once the
        // page is fully drawn.
        mWebView.setPictureListener(new MyPictureListener());

        mWebView.clearCache(true);
        // Chooses how the page is loaded for each mode; modes not listed, including 1406, load
        // nothing here.
        switch (WebViewType) {
            case 1119:
            case 1120:
                mWebView.setPadding(0, 0, 0, 0);
                // Horoscope image pages scale to the screen width through getScale.
                mWebView.setInitialScale(getScale());
                mWebView.loadUrl(UrlData);
                break;

            case 1034:
                mWebView.getSettings().setSupportZoom(true);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                }
                mWebView.getSettings().setBuiltInZoomControls(true);
                // horotype 3 is a URL, while 1 and 2 carry HTML markup that is loaded directly as
                // text/html.
                if (horotype == 3) {
                    mWebView.loadUrl(UrlData);
                } else if (horotype == 1 || horotype == 2) {
                    mWebView.loadData(UrlData, "text/html", "UTF-8");
                }
                break;
            // Builds the delete-profile intermediate URL from the stored domain plus member ID,
            // encrypted ID, token, app type, versions and device detail.
            case 1235:
                matriID = AppState.getInstance().getMemberMatriID();
                encryID = ApiUrlBuilder.encryptId(matriID);
                tokenID = AppState.getInstance().getMemberTokenID();
                UrlData = new StringBuilder().append("https://").append(
                        (String) UiHelper.buildParamAlt("RememberPassword", "DeleteProfileDomain",
                                ""))
                        .append("/mobwap/deleteprofileintermediate.php?ID=").append(matriID)
                        .append("&FROMAPPTYPE=").append(Constants.APPTYPE)
                        .append("&ENCID=").append(encryID)
                        .append("&TOKENID=").append(tokenID)
                        .append("&APPVERSION=").append(
                        Constants.APPVERSION)
                        .append("&APPVERSIONCODE=")
                        .append(
                                Constants.APPVERSIONCODE)
                        .append("&DEVICEDET=")
                        .append(AppState.getInstance().DeviceDetail
                               ).toString();
                mWebView.loadUrl(UrlData);
                break;
            // Same intermediate page as 1235 with view=AADHAAR appended.
            case 1371:
                matriID = AppState.getInstance().getMemberMatriID();
                encryID = ApiUrlBuilder.encryptId(matriID);
                tokenID = AppState.getInstance().getMemberTokenID();
                UrlData = new StringBuilder().append("https://").append(
                        (String) UiHelper.buildParamAlt("RememberPassword", "DeleteProfileDomain",
                                ""))
                        .append("/mobwap/deleteprofileintermediate.php?ID=").append(matriID)
                        .append("&FROMAPPTYPE=").append(Constants.APPTYPE)
                        .append("&ENCID=").append(encryID)
                        .append("&TOKENID=").append(tokenID)
                        .append("&APPVERSION=").append(
                        Constants.APPVERSION)
                        .append("&APPVERSIONCODE=")
                        .append(
                                Constants.APPVERSIONCODE)
                        .append("&DEVICEDET=")
                        .append(AppState.getInstance().DeviceDetail)
                        .append("&view=").append("AADHAAR").toString();
                mWebView.loadUrl(UrlData);
                break;
            // Same query parameters as the delete page sent to a different intermediate page, with
            // the Bajajfrompage extra as frompage, or empty when the extra is missing.
            case 1369:
                matriID = AppState.getInstance().getMemberMatriID();
                encryID = ApiUrlBuilder.encryptId(matriID);
                tokenID = AppState.getInstance().getMemberTokenID();
                String frompage_web = "";
                if (getIntent().getStringExtra("Bajajfrompage") != null) {
                    frompage_web = getIntent().getStringExtra("Bajajfrompage");
                }
                UrlData = new StringBuilder().append("https://").append(
                        (String) UiHelper.buildParamAlt("RememberPassword", "DeleteProfileDomain",
                                ""))
                        .append("/mobwap/bajajintermediate.php?ID=").append(matriID)
                        .append("&FROMAPPTYPE=").append(Constants.APPTYPE)
                        .append("&ENCID=").append(encryID)
                        .append("&TOKENID=").append(tokenID)
                        .append("&APPVERSION=").append(
                        Constants.APPVERSION)
                        .append("&APPVERSIONCODE=")
                        .append(
                                Constants.APPVERSIONCODE)
                        .append("&DEVICEDET=")
                        .append(AppState.getInstance().DeviceDetail)
                        .append("&frompage=")
                        .append(frompage_web).toString();
                mWebView.loadUrl(UrlData);
                break;
            case 3221:

                mWebView.loadUrl(str_citrus_redirectURL);
                break;
            // Loads the in-app URL held in AppState, the same value that made the WebView full
            // screen above.
            case 1240:
                UrlData = AppState.getInstance().inAppURL;
                mWebView.loadUrl(UrlData);
                break;

            // Segment pages load the configured segment URL with member and offer values, or
            // nothing when none is configured; the break inside the if keeps them from reaching
            // postUrl. Other 1223 pages post PostData to UrlData.
            case 1223:
                if (from_segment) {
                    matriID = AppState.getInstance().getMemberMatriID();
                    encryID = ApiUrlBuilder.encryptId(matriID);
                    tokenID = AppState.getInstance().getMemberTokenID();
                    String offerValue = (String) UiHelper.buildParam("Segment_OFFERVALUE", "");
                    String segmentUrl = (String) UiHelper.readParam("RememberPassword", "ENABLESEGMENTURL", "");
                    if (!segmentUrl.equals("")) {
                        mWebView.loadUrl(new StringBuilder().append(segmentUrl).append("?ID=").append(matriID)
                                .append("&FROMAPPTYPE=").append(Constants.APPTYPE)
                                .append("&ENCID=").append(encryID)
                                .append("&TOKENID=").append(tokenID)
                                .append("&APPVERSION=").append(Constants.APPVERSION)
                                .append("&APPVERSIONCODE=").append(Constants.APPVERSIONCODE)
                                .append("&OFFERVALUE=").append(offerValue)
                                .append("&ENTRYTYPE=").append(AppState.getInstance().getMemberType())
                                .toString());
                    }
                    break;
                }
                mWebView.postUrl(UrlData, PostData.getBytes());
                break;
            case 1145:
            case 1229:
                mWebView.loadUrl(UrlData);
                break;
            // Loads the astro-match URL stored by the 1281 reply of the instance that launched
            // this one.
            case 1281:
                UrlData = AppState.getInstance().View_astromatch_url;
                mWebView.loadUrl(UrlData);
                break;
            case 1195:
                mWebView.loadUrl(UrlData);
                break;
            default:
                break;
        }
        // Registers the single_tap_otp receiver; onStop removes it and onResume adds it back.
        initReceiver();

    }

    @Override
    public void emitAckSuccess(boolean isSuccess) {
        if (!isSuccess) {
            finish();
            Constants.mCallPatchBool = true;
        }
    }

    /**
     * Bridge named PackagedetResponse; runs on the WebView's JavaScript thread, reads PackageId
     * from the page JSON and opens PaymentOptions for that package.
     */
    private class PackagedetResponse {
        @SuppressWarnings("unused")
        @android.webkit.JavascriptInterface
        public void PackageResponse(String phrase) {
            try {
                JSONObject packageJson = new JSONObject(phrase);

                String packageId = packageJson.getString("PackageId");

                // A missing PackageId makes getString throw JSONException, so the empty check only
                // covers a present but empty value.
                if (packageId != null && !packageId.equalsIgnoreCase("")) {
                    if (AppState.getInstance().CN != null && !AppState.getInstance().CN.equals(""))
                        PaymentConfig.helplinePhoneOne = AppState.getInstance().CN;
                    else
                        PaymentConfig.helplinePhoneOne = "IN";
                    // A PackageId such as "12" becomes promoFlag 12; the APIResults string is
                    // copied from the upgrade_payment_plan bundle this activity was started with.
                    PaymentConfig.promoFlag = Integer.parseInt(packageId);
                    Intent mIntent = new Intent(getApplicationContext(), PaymentOptions.class);
                    mIntent.putExtra("FROM_SEGMENT", true);
                    Bundle i_details = getIntent().getBundleExtra("upgrade_payment_plan");
                    String api_values = i_details.getString("APIResults");
                    Bundle apiValues = new Bundle();
                    apiValues.putString("APIResults", api_values);
                    mIntent.putExtra("upgrade_payment_plan", apiValues);
                    startActivity(mIntent);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }


        }
    }

    /**
     * Creates a receiver for the single_tap_otp action that loads the js extra as a URL in the
     * WebView, so other parts of the app can run script in this page; it is registered as not
     * exported.
     */
    private void initReceiver() {
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                String jsCmd = intent.getStringExtra("js");
                mWebView.loadUrl(jsCmd);
            }
        };
        androidx.core.content.ContextCompat.registerReceiver(this, broadcastReceiver, new IntentFilter("single_tap_otp"), androidx.core.content.ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Unregisters the receiver and nulls it so onResume knows to register a new one.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }

    }

    /**
     * Confirmation dialog for deleting the horoscope; Yes calls Horodelete on the hosting activity
     * when it is a WebViewActivity, No just closes.
     */
    public static class MyAlertDialogFragment extends androidx.fragment.app.DialogFragment {
        public static MyAlertDialogFragment newInstance(int title) {
            MyAlertDialogFragment frag = new MyAlertDialogFragment();
            Bundle args = new Bundle();
            args.putInt("title", title);
            frag.setArguments(args);
            return frag;
        }

        /**
         * onCreateDialog does not read the title argument, so the dialog always shows the delete
         * warning text.
         */
        public void showDialog() {
            final int ERROR_DIALOG = 234;
            MyAlertDialogFragment.newInstance(ERROR_DIALOG).show(getFragmentManager(), "dialog");
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert);
            String message = getResources().getString(R.string.delete_horo_warn);
            builder.setMessage(message);
            builder.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int whichButton) {
                    androidx.fragment.app.FragmentActivity activity = getActivity();
                    if (activity instanceof WebViewActivity) {
                        ((WebViewActivity) activity).Horodelete();
                    }
                }
            });

            builder.setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int whichButton) {
                }
            });
            return builder.create();
        }

        public void doPositiveClick() {
        }

        public void doNegativeClick() {
        }
    }

    /**
     * Shows the progress bar and sends request 1253; the path carries member ID and app version
     * code joined by a tilde, and onReceiveResult hides the bar and clears the horoscope flags on
     * success.
     */
    private void Horodelete() {
        progressBar.setVisibility(View.VISIBLE);
        String DeleteHoroscopeUrl = new StringBuilder().append("https://")
                .append(AppState.getInstance().getPhotoDomain())
                .append("/apphoroscope/appdeletehoroscope.php?SEDBMMATRIID=").append(AppState
                        .getInstance().getMemberMatriID())
                .append("~").append(Constants.APPVERSIONCODE)
                .toString();
        Call<GenericResponse> delete = RetroApiCall.deletehoroscope(DeleteHoroscopeUrl, Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("DeleteHoroscope", new String[]{"DeleteHoroscope"})));
        ApiClient.getInstance().enqueue(delete, mListener, 1253);
    }

    //--------------------------------
    // Custom JavaScript interface for the webview.
    //-------------------------------
    private class JsPayUInterface {
        @SuppressWarnings("unused")
        @android.webkit.JavascriptInterface
        public void pgResponse(final String phrase) {

            String Tx_Status = "";
            try {
                JSONObject object = new JSONObject(phrase);
                Tx_Status = object.getString("TxStatus");

            } catch (JSONException e1) {
                exe_track.TrackLog(e1);
            } catch (NullPointerException e) {
                exe_track.TrackLog(e);
            }

            if (Tx_Status.equals("FAILURE")) {
                Config.getInstance().showToast(getApplicationContext(), getString(R.string.payment_failure));
                Constants.openGamoogaChat(getApplicationContext(), "3", null,"PaymentFailure");
                AppState.getInstance().gamoogaSendMsg = false;
                MyWebViewClient.dialog.dismiss();
                finish();
                onBackPressed();
            }
        }
    }

    //PapalPayment
    private class JsPayPalInterface {
        @SuppressWarnings("unused")
        @android.webkit.JavascriptInterface
        public void pgResponse(final String phrase) {

            String Result = "";
            try {
                JSONObject object = new JSONObject(phrase);
                Result = object.getString("Result");

            } catch (JSONException e1) {
                exe_track.TrackLog(e1);
            } catch (NullPointerException e) {
                exe_track.TrackLog(e);
            }

            if (Result.equals("FAILURE")) {
                Config.getInstance().showToast(getApplicationContext(), getString(R.string.payment_failure));
                Constants.openGamoogaChat(getApplicationContext(), "3", null,"PaymentFailure");
                AppState.getInstance().gamoogaSendMsg = false;
                MyWebViewClient.dialog.dismiss();
                finish();
                onBackPressed();
            }
        }
    }

    /**
     * Bridge named CitrusResponse; SUCCESS stores the paid welcome banner flag and restarts the
     * app at SplashScreen with a cleared task, and any other status, including an unparsable body,
     * marks the current card type unusable and shows a failure notification.
     */
    private class JsInterface {

        @SuppressWarnings("unused")
        @android.webkit.JavascriptInterface
        public void pgResponse(final String phrase) {

            String Tx_Status = "";
            try {
                JSONObject object = new JSONObject(phrase);
                Tx_Status = object.getString("TxStatus");

            } catch (JSONException e) {
                exe_track.TrackLog(e);
            } catch (NullPointerException e) {
                exe_track.TrackLog(e);
            }

            if (Tx_Status.equals("SUCCESS")) {
                PreferenceStore PreferenceStore = new PreferenceStore();
                PreferenceStore.saveData(AppState.getInstance().getMemberMatriID() + "paidwelcomebanner", true);
                AnalyticsManager.sendEvent("CitrusPayment", "Package-" + PaymentConfig.memberMobile, "SUCCESS");
                Toast.makeText(getApplicationContext(), "Transaction Successful!", Toast.LENGTH_LONG).show();
                MyWebViewClient.dialog.dismiss();
                finish();
                Intent intent = new Intent(getApplicationContext(), SplashScreen.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            } else {
                AnalyticsManager.sendEvent("CitrusPayment", "Package-" + PaymentConfig.memberMobile, "FAILED");
                disableCitrus();
                new UpgradeCommon(WebViewActivity.this).failureNotification();
            }
        }
    }

    //----------------------------------------------------------------------
    // Javascript Interface for the redirect from the Credit and Debit Payment
    //-----------------------------------------------------------------------

    private class RaInterface {
        @SuppressWarnings({"unused", "EmptyCatchBlock"})
        @android.webkit.JavascriptInterface
        public void raResponse(String phrase) {
            String result = "";
            try {
                JSONObject object = new JSONObject(phrase);
                result = object.getString("Result");
            } catch (JSONException e) {
                exe_track.TrackLog(e);
            } catch (NullPointerException e) {
                exe_track.TrackLog(e);
            }

            switch (result) {
                case "RETURNCREDIT":
                    sTabFocus = 1;
                    MyWebViewClient.dialog.dismiss();
                    finish();
                    break;
                case "RETURNDEBIT":
                    sTabFocus = 2;
                    MyWebViewClient.dialog.dismiss();
                    finish();
                    break;
                case "RETURNNET":
                    sTabFocus = 3;
                    MyWebViewClient.dialog.dismiss();
                    finish();
                    break;
                case "RETURNDOOR":
                    sTabFocus = 0;
                    MyWebViewClient.dialog.dismiss();
                    finish();
                    Intent intent = new Intent(getApplicationContext(), DoorstepCollectionDialog.class);
                    startActivity(intent);
                    break;
                case "RETURNCALL":
                    sTabFocus = 0;
                    MyWebViewClient.dialog.dismiss();
                    Intent intent1 = new Intent(Intent.ACTION_DIAL);
                    intent1.setData(Uri.parse(new StringBuilder().append("tel:").append(PaymentConfig.helplinePhone).toString()));
                    startActivity(intent1);
                    break;
            }
        }
    }

    //----------------------------------------------------------------------
    // Javascript Interface for the redirect from Delete Profile
    //-----------------------------------------------------------------------

    private class JsInterfaceDelete {

        @SuppressWarnings("unused")
        @android.webkit.JavascriptInterface
        public void dpResponse(String responseObject) {
            String DPResult = "";
            try {
                JSONObject object = new JSONObject(responseObject);
                DPResult = object.getString("Error");

            } catch (JSONException e1) {
                exe_track.TrackLog(e1);
            } catch (NullPointerException e) {
                exe_track.TrackLog(e);
            }
            switch (DPResult) {
                case "Deleted":
                    MyWebViewClient.dialog.dismiss();
                    // memberLogout sends request 1118; the reply sets result 1235 and finishes
                    // this activity.
                    memberLogout();
                    break;
                case "SeldeNor":
                case "Wedsnapper":
                    // Opens the store app for the named package, falling back to the web store
                    // page when no activity can open the market link.
                    if (DPResult.equals("SeldeNor")) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("market://details?id=com.seldenor"));
                            startActivity(intent);
                        } catch (Exception e) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.seldenor"));
                            startActivity(intent);
                            exe_track.TrackLog(e);
                        }
                    } else if (DPResult.equals("Wedsnapper")) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("market://details?id=com.wedsnapper.app"));
                            startActivity(intent);
                        } catch (Exception e) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.wedsnapper.app"));
                            startActivity(intent);
                            exe_track.TrackLog(e);
                        }
                    }
                    MyWebViewClient.dialog.dismiss();
                    memberLogout();
                    finish();
                    break;
                case "DeleteCancel":
                    // Returns to the first home tab, clearing activities above HomeScreen.
                    HomeScreen.tab_selected = 0;
                    Intent mIntent = new Intent(getApplicationContext(), HomeScreen.class);
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(mIntent);
                    break;
                // Opens the own-profile editor scrolled to the partner preference section.
                case "Edit My Preference": {
                    finish();
                    Bundle mPhotoInfoBundle = new Bundle();
                    mPhotoInfoBundle.putInt("OwnProfile", 1048);
                    mPhotoInfoBundle.putInt("page_type", 1048);
                    mPhotoInfoBundle.putString("SCROLLTO", "PP");
                    mPhotoInfoBundle.putString("MatriId", AppState.getInstance().getMemberMatriID().toUpperCase());
                    mPhotoInfoBundle.putString("Member_Name", AppState.getInstance().getMemberName());
                    Intent i = new Intent(getApplicationContext(), OwnProfileEdit.class);
                    i.putExtra("OwnProfileBundle", mPhotoInfoBundle);
                    i.putExtra("fromEditPreference", 1);
                    startActivity(i);
                    break;
                }
                // Request codes 10 and 11 tell onActivityResult whether to answer the page with
                // photo1 or photo2.
                case "photo1": {
                    Intent mCameraIntent = new Intent(getApplicationContext(), AddPhotoForSuccessStories.class);
                    mCameraIntent.putExtra("frompage", "Uploadsuccessstories");
                    AddHoroFragment.frompage = "Uploadsuccessstories";
                    startActivityForResult(mCameraIntent, 10);
                    break;
                }
                case "photo2": {
                    Intent mCameraIntent = new Intent(getApplicationContext(), AddPhotoForSuccessStories.class);
                    mCameraIntent.putExtra("frompage", "Uploadsuccessstories");
                    AddHoroFragment.frompage = "Uploadsuccessstories";
                    startActivityForResult(mCameraIntent, 11);
                    break;
                }
                // Leaves the page, then stores bajajfinclick as 1 in the RememberPassword
                // preferences.
                case "Skip to my home":
                    onBackPressed();
                    PreferenceStore mPrestorebajaj = new PreferenceStore("RememberPassword");
                    mPrestorebajaj.storeData("bajajfinclick", 1);
                    break;
                // Marks the ID as verified, then removes the matching profile-completion card: the
                // card position from the extras if one was given, otherwise the first card in
                // HomeScreen.profileComp whose button action is 11.
                case "AadhaarSuccess":
                    OwnProfileEdit.aadhaar_verified_flag = 1;
                    PreferenceStore mPreferenceStoreAadhar = new PreferenceStore("RememberPassword");
                    mPreferenceStoreAadhar.saveData("Aadhar", "1");
                    if (PCSCardPosition != 100) {
                        MyWebViewClient.dialog.dismiss();
                        finish();
                        SearchResultFragment.removePCScard(PCSCardPosition);
                    } else {
                        ArrayList<CardItem> ProfileCompletion = HomeScreen.profileComp;
                        if(ProfileCompletion != null && ProfileCompletion.size() > 0) {
                            // Linear search with 100 as the not-found value; a list whose
                            // action-11 card is at index 2 removes card 2, and a list without one
                            // just closes the screen.
                            int pcsIndex = 100;
                            int i = 0;
                            while (i < HomeScreen.profileComp.size()) {
                                if (HomeScreen.profileComp.get(i).getButton_action() == 11) {
                                    pcsIndex = i;
                                    break;
                                }
                                i++;
                            }
                            if (pcsIndex != 100) {
                                MyWebViewClient.dialog.dismiss();
                                finish();
                                SearchResultFragment.removePCScard(pcsIndex);
                            } else {
                                MyWebViewClient.dialog.dismiss();
                                finish();
                            }
                        }else{
                            MyWebViewClient.dialog.dismiss();
                            finish();
                        }
                    }
                    break;
                case "AadhaarFailure":
                    MyWebViewClient.dialog.dismiss();
                    finish();
                    break;
                // Records the completed survey per member, clears the survey flag and returns
                // result code 1368 to the caller.
                case "SurveySuccess":
                    AnalyticsManager.sendEvent("InApp-Survey", ACTION, "Complete");
                    AppState.getInstance().Take_survey_flag = 0;
                    PreferenceStore mPrestore = new PreferenceStore();
                    mPrestore.saveData("takesurvey_" + AppState.getInstance().getMemberMatriID(), 1);
                    setResult(1368);
                    finish();
                    break;
                case "SurveyFailure":
                    finish();
                    break;
                default:
                    MyWebViewClient.dialog.dismiss();
                    finish();
                    break;
            }
        }
    }

    /**
     * Sends request 1118 only when the network is available; without it nothing happens and the
     * screen stays open.
     */
    private void memberLogout() {

        if (Config.getInstance().isNetworkAvailable()) {

            Call<GenericResponse> mResponseCall = RetroApiCall.getLogoutAPI(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE, Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1118)));
            ApiClient.getInstance().enqueue(mResponseCall, mListener, 1118);
        }
    }

    /**
     * Bridge named PromoProfileResponse; Payment opens UpgradeMain, Matching and Close just close,
     * and any parse error also closes.
     */
    private class JsInterfacePromo {

        @SuppressWarnings("unused")
        @android.webkit.JavascriptInterface
        public void dpPromoResponse(String responseObject) {
            String Result = "";
            try {
                JSONObject object = new JSONObject(responseObject);
                Result = object.getString("Reason");

                switch (Result) {
                    case "Payment":
                        finish();
                        startActivity(new Intent(getApplicationContext(),UpgradeMain.class));
                        overridePendingTransition(R.anim.anim_window_in, R.anim.anim_window_out);
                        break;
                    case "Matching":
                        MyWebViewClient.dialog.dismiss();
                        finish();
                        break;
                    case "Close":
                        MyWebViewClient.dialog.dismiss();
                        finish();
                        break;
                }

            } catch (Exception e1) {
                finish();
                exe_track.TrackLog(e1);
            }
        }
    }

    /**
     * Bridge named PaymentResponse; the keys are read in order, so a body with only TxStatus
     * "Success" still opens PaymentSuccess while Reason and PaymentMode stay empty. The screen
     * closes for every outcome.
     */
    private class AppPaymentResponse
    {
        @SuppressWarnings("unused")
        @android.webkit.JavascriptInterface
        public void PaymentResponseArray(String responseObject) {
            String Result = "";
            String Reason = "";
            String PaymentMode = "";
            try {
                JSONObject object = new JSONObject(responseObject);
                Result = object.getString("TxStatus");
                Reason = object.getString("Reason");
                PaymentMode = object.getString("PaymentMode");
            } catch (JSONException e) {
                exe_track.TrackLog(e);
            } catch (NullPointerException e) {
                exe_track.TrackLog(e);
            }
            if (Result.equals("Success")) {

                Intent intent = new Intent(getApplicationContext(), PaymentSuccess.class);
                startActivity(intent);
            } else if (Result.equals("Failure")) {
                Intent intent = new Intent(getApplicationContext(), PaymentFailure.class);
                intent.putExtra("Reason", Reason);
                intent.putExtra("PaymentMode", PaymentMode);
                startActivity(intent);
            }
            finish();
        }
    }

    /**
     * Bridge named RegionalPaymentResponse; Success or TUMUpselling set the banner flag and open
     * PaymentSuccess without closing this screen, Failure opens PaymentFailure and closes, any
     * other status does nothing.
     */
    private class RegionalTamilpaymentResponse
    {
        @SuppressWarnings("unused")
        @android.webkit.JavascriptInterface
        public void pgResponse(String responseObject) {
            String Result = "";
            String Reason = "";
            String PaymentMode = "";
            try {
                JSONObject object = new JSONObject(responseObject);
                Result = object.getString("TxStatus");
                Reason = object.getString("Reason");
                PaymentMode = object.getString("PaymentMode");
            } catch (JSONException e) {
                exe_track.TrackLog(e);
            } catch (NullPointerException e) {
                exe_track.TrackLog(e);
            }
            if (Result.equals("Success") || Result.equals("TUMUpselling")) {
                // Flag for showing the paid welcome banner
                PreferenceStore mPreferenceStore = new PreferenceStore();
                mPreferenceStore.saveData(AppState.getInstance().getMemberMatriID() + "paidwelcomebanner", true);
                Intent intent = new Intent(getApplicationContext(), PaymentSuccess.class);
                startActivity(intent);
            } else if (Result.equals("Failure")) {
                Intent intent = new Intent(getApplicationContext(), PaymentFailure.class);
                intent.putExtra("Reason", Reason);
                intent.putExtra("PaymentMode", PaymentMode);
                startActivity(intent);
                finish();
            }
        }
    }

    @SuppressWarnings("unused")
    @Override
    public void finish() {
        // Requests garbage collection before the normal finish.
        System.gc();
        super.finish();
    }

    @SuppressLint("NewApi")
    @Override
    public void onTrimMemory(int level) {
        // Always passes TRIM_MEMORY_UI_HIDDEN (20) to the superclass
        super.onTrimMemory(20);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater inflater = getMenuInflater();
        astro_enable = getIntent().getIntExtra("ASTROENABLE", 0);
        if (astro_enable == 1) {
            inflater.inflate(R.menu.view_astromatch, menu);
        } else if (From_View_To_Web == 1) {
            inflater.inflate(R.menu.edit_horoscope, menu);
        } else if (download_enable) {
            inflater.inflate(R.menu.download_horoscope, menu);
        } else {
            inflater.inflate(R.menu.webview_menu, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Returns the screen width as a percentage of 450 px; a 1080 px wide screen gives 240 and a
     * 720 px one 160, with any fraction dropped.
     */
    private int getScale() {

        WindowManager wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Double val = new Double(display.getWidth()) / new Double(450);
        val = val * 100d;
        return val.intValue();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        if (fromownview_horo == 1) {
            MenuItem item = menu.findItem(R.id.edit_horoscope_one);
            MenuItem item1 = menu.findItem(R.id.delete_horoscope);
            item.setVisible(false);
            item1.setVisible(false);

        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            // On Marshmallow and later the download starts only when Constants.checkPermissions
            // returns 1; after a grant, the 129 case in onRequestPermissionsResult starts it.
            case R.id.download_horo:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (Constants.checkPermissions(this, "STORAGE") == 1) {
                        downloadHoro();
                    }
                } else {
                    downloadHoro();
                }

                break;
            case R.id.edit_astro_match:
                Intent mIntent = new Intent(getApplicationContext(), Astro_Match_Check.class);
                mIntent.putExtra("MEM_NAME", MEM_NAME);
                mIntent.putExtra("VIEWMATRIID", VIEWMATRIID);
                startActivity(mIntent);
                AnalyticsManager.sendEvent("AstroMatch", "Edit", "Click");
                break;
            case R.id.edit_horoscope_one:
                // Opens the horoscope editor with request code 1142.
                Intent intent = new Intent(getApplicationContext(), ActivityEditProfile.class);
                intent.putExtra("HOROSTATUS", "yes");
                intent.putExtra("string", 5);
                startActivityForResult(intent, 1142);
                return true;

            case R.id.delete_horoscope:

                androidx.fragment.app.DialogFragment mDialogFragment = new MyAlertDialogFragment();
                mDialogFragment.show(getSupportFragmentManager().beginTransaction(), "delete_activity");
                return true;
            // Segment pages send tracking call 1219 and close. Otherwise the back stack count
            // decides: 1 with showPopup asks to exit, 2 or 3 pops one entry, and other counts
            // close directly when there is no popup or it is a wedding page, else ask to exit.
            case android.R.id.home:
                int index = getSupportFragmentManager().getBackStackEntryCount();
                if (from_segment) {
                    from_segment_page = "1";
                    Call call = UiHelper.buildTrackCall(new ApiUrlBuilder(), 1219, new String[]{"1", "1", "", from_segment_page}, RetroApiCall, AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE);
                    ApiClient.getInstance().enqueue(call, mListener, 1219);
                    finish();
                } else if ((index == 1) && (showPopup)) {
                    Show_Common_Alert_Dialog.showAlertDialog(getString(R.string.do_wnt_exit), WebViewActivity.this);
                } else if (index >= 2 && (index < 4)) {
                    getSupportFragmentManager().popBackStack();
                } else if ((!showPopup) || (wedding_flag)) {
                    finish();
                } else {
                    Show_Common_Alert_Dialog.showAlertDialog(getString(R.string.do_wnt_exit), WebViewActivity.this);
                }
                break;

        }

        return super.onOptionsItemSelected(menuItem);
    }


    /**
     * Outside call mode the loading dialog is dismissed when the screen pauses; in call mode it
     * stays.
     */
    @SuppressWarnings("unused")
    @Override
    public void onPause() {
        if (WebViewType != 1406) {
            if (MyWebViewClient.dialog != null) {
                MyWebViewClient.dialog.dismiss();
            }
        }
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(razorpay!=null)
            razorpay.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10) {
            if (resultCode == Activity.RESULT_OK) {
                if ((data.getStringExtra("RESPONSECODE") != null) && (data.getStringExtra("ERRCODE") != null)) {
                    int StatusCode = Integer.parseInt(data
                            .getStringExtra("RESPONSECODE"));
                    int ErrorCode = Integer.parseInt(data
                            .getStringExtra("ERRCODE"));
                    mWebView.loadUrl(new StringBuilder().append("javascript:getphotoResponse('photo1','").append(StatusCode)
                            .append("','").append(ErrorCode).append("')").toString());
                } else {
                    Toast.makeText(WebViewActivity.this, String.valueOf(data.getExtras().get("MESSAGE")), Toast.LENGTH_SHORT).show();
                }
            }
        } else if (requestCode == 11) {
            if (resultCode == Activity.RESULT_OK) {
                if ((data.getStringExtra("RESPONSECODE") != null)
                        && (data.getStringExtra("ERRCODE") != null)) {
                    int StatusCode = Integer.parseInt(data
                            .getStringExtra("RESPONSECODE"));
                    int ErrorCode = Integer.parseInt(data
                            .getStringExtra("ERRCODE"));
                    mWebView.loadUrl(new StringBuilder().append("javascript:getphotoResponse('photo2','").append(StatusCode)
                            .append("','").append(ErrorCode).append("')").toString());
                } else {
                    Toast.makeText(WebViewActivity.this, Constants.fromAppHtml(String.valueOf(data.getExtras().get("MESSAGE"))), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 129: {
                // Stops at the first refused permission; any refusal shows the permission-path
                // popup, otherwise the download starts and the shared permission list is cleared.
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        permissiondenied = 1;
                        AnalyticsManager.sendEvent("OS-Permissions", "LOCATION", "DENY");
                        break;
                    } else {
                        AnalyticsManager.sendEvent("OS-Permissions", "LOCATION", "ALLOW");
                    }
                }

                if (permissiondenied == 1) {

                    Constants.showPermissionpathpopup(this, "STORAGE");

                } else {
                    downloadHoro();
                    Constants.permissionsList.clear();
                }
                permissiondenied = 0;
                break;
            }
            case 1: {
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    myRequest.grant(myRequest.getResources());
                } else {
                    declineCall("0");
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Asks for the permission the page needs whether or not a rationale is suggested; when it is
     * already granted the held WebView request is granted at once. The result of the OS request
     * arrives in onRequestPermissionsResult under requestCode.
     */
    public void askForPermission(final String origin, String permission, int requestCode) {
        if (androidx.core.content.ContextCompat.checkSelfPermission(getApplicationContext(),
                permission)
                != PackageManager.PERMISSION_GRANTED) {

            if (androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(WebViewActivity.this,
                    permission)) {

                androidx.core.app.ActivityCompat.requestPermissions(WebViewActivity.this, new String[]{permission}, requestCode);

            } else {

                androidx.core.app.ActivityCompat.requestPermissions(WebViewActivity.this, new String[]{permission}, requestCode);

            }
        } else {
            // Permission already granted
            myRequest.grant(myRequest.getResources());
        }
    }

    /**
     * Prepares the output path and file name, posts a progress notification, then either downloads
     * the file from download_url or arranges a snapshot of the rendered page through
     * MyPictureListener.
     */
    private void downloadHoro() {
        if (astro_enable == 1) {
            root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + "/AppDownloads/AstroMatch";

        } else {
            root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + "/AppDownloads/Horoscope";
        }
        // Names longer than eight characters are cut to eight: "ABCDEFGHIJ" gives trim_name
        // "ABCDEFGH" and file "ABCDEFGH_" plus the viewed ID plus ".jpg".
        if (MEM_NAME.length() > 8) {
            fname = MEM_NAME.subSequence(0, 8) + "_" + VIEWMATRIID + ".jpg";
            trim_name = MEM_NAME.subSequence(0, 8).toString();
        } else {
            fname = MEM_NAME.toString() + "_" + VIEWMATRIID + ".jpg";
            trim_name = MEM_NAME;
        }

        mNotifyManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        mBuilder = new NotificationCompat.Builder(getApplicationContext(), getString(R.string.channel_system_comm_id));
        String comment = null;
        if (astro_enable == 1) {
            comment = "AstroMatch";
        } else {
            comment = "Horoscope";
        }

        // The notification title uses the member's own name when the page was opened with
        // FromViewToWeb, but the file name keeps the viewed member's name.
        if (From_View_To_Web == 1) {

            trim_name = AppState.getInstance().getMemberName();

        }

        Bitmap icon = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_launcher);

        // Use the notification drawable as the large icon on API 20 and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            icon = ((BitmapDrawable) androidx.core.content.ContextCompat.getDrawable(getApplicationContext(), R.drawable.notification)).getBitmap();
        }

        mBuilder.setContentTitle(trim_name + "'s " + comment);
        mBuilder.setContentText((CharSequence) "Download in progress");
        mBuilder.setSmallIcon(android.R.drawable.stat_sys_download);
        mBuilder.setLargeIcon(icon);
        // The notification_id is reused in onPostExecute so the completion notice replaces this
        // one.
        mNotifyManager.notify(notification_id, mBuilder.build());
        if (astro_enable == 1) {

            AnalyticsManager.sendEvent("AstroMatch", "Download", "Click");
            // Overview mode, scale and wide viewport are set again before the capture, since the
            // snapshot is drawn from the WebView at whatever size it then has.
            mWebView.getSettings().setLoadWithOverviewMode(false);
            mWebView.getSettings().setLoadWithOverviewMode(true);


            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                //zoom: 60%;
                mWebView.setInitialScale(60);
            } else {
                mWebView.setInitialScale(0);
            }
            mWebView.getSettings().setUseWideViewPort(true);

            // Normally MyPictureListener sees this flag after the next full render and starts the
            // download; on API 18 the flag is cleared and a 2-second delayed start is used
            // instead.
            download_click = true;
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN_MR2)
            //set wait time 2 seconds for 4.3v
            {
                download_click = false;
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new DownloadFileFromURL().execute(download_url);
                    }
                }, 2000);
            }

        } else {
            AnalyticsManager.sendEvent("Horoscope", "Download", "Click");
            if (horotype == 3) {
                mWebView.getSettings().setLoadWithOverviewMode(false);
                mWebView.getSettings().setLoadWithOverviewMode(true);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    //zoom: 60%;
                    mWebView.setInitialScale(60);
                } else {
                    mWebView.setInitialScale(0);
                }

                mWebView.getSettings().setUseWideViewPort(true);
                download_click = true;
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN_MR2)
                //set wait time 2 seconds for 4.3v
                {
                    download_click = false;
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            new DownloadFileFromURL().execute(download_url);
                        }
                    }, 2000);
                }

            } else if (horotype == 1 || horotype == 2) {
                new DownloadFileFromURL().execute(download_url);

            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.astro_match_check:
                AnalyticsManager.sendEvent("Horoscope", "Horoscope Match", "Click");
                boolean Astro_flag = true;
                // Without the astro-match add-on the know-more dialog shows validity from the
                // add-on package info; with it, request 1281 asks for the match page for the
                // viewed profile.
                if (memberShipParser.ADDONPKG.ASTROMATCH != null) {
                    Astro_flag = true;
                } else {
                    Astro_flag = false;
                }

                if (!Astro_flag) {
                    knowmoreDialog.setContentView(R.layout.know_more_am);
                    knowmoreDialog.show();
                    TextView astro_validity = (TextView) knowmoreDialog.findViewById(R.id.astro_validity);
                    astro_validity.setVisibility(View.VISIBLE);
                    astro_validity.setText(getResources().getString(R.string.validity_am, memberShipParser.ADDONPKGINFO.ASTROMATCH.MATCHCOUNT, memberShipParser.ADDONPKGINFO.ASTROMATCH.PKGDURATION));
                    TextView Know_more_close = (TextView) knowmoreDialog.findViewById(R.id.know_more_close);
                    TextView Know_more_buy = (TextView) knowmoreDialog.findViewById(R.id.know_more_buy);
                    Know_more_buy.setVisibility(View.VISIBLE);
                    Know_more_close.setOnClickListener(this);
                    Know_more_buy.setOnClickListener(this);

                } else {
                    Call<AstroMatchResponse> call = RetroApiCall.appgenhoromatchastrovision(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE, Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("ViewAstroMatch", new String[]{VIEWMATRIID, "0"})));
                    ApiClient.getInstance().enqueue(call, mListener, 1281);
                }

                break;

            case R.id.know_more_close:
                knowmoreDialog.dismiss();
                break;
            // Sends tracking call 1219, stores the add-on package ID, copies the package and UPI
            // settings into PaymentConfig and opens PaymentOptions with request code 1111.
            case R.id.know_more_buy:
                Call call = UiHelper.buildTrackCall(new ApiUrlBuilder(), 1219, new String[]{"2", "", "84"}, RetroApiCall, AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE);
                ApiClient.getInstance().enqueue(call, mListener, 1219);
                new PreferenceStore().saveData("UpgradePackageIDForPay", memberShipParser.ADDONPKGINFO.ASTROMATCH.PKGID);
                AnalyticsManager.sendEvent("Horoscope", "Astro Match-BuyNow", "Click");
                if (AppState.getInstance().CN != null && !AppState.getInstance().CN.equals(""))
                    PaymentConfig.helplinePhoneOne = AppState.getInstance().CN;
                else
                    PaymentConfig.helplinePhoneOne = "IN";

                PaymentConfig.memberEmail = memberShipParser.ADDONPKGINFO.PKGCURRENCY;
                PaymentConfig.promoFlag = memberShipParser.ADDONPKGINFO.ASTROMATCH.PKGID;
                PaymentConfig.memberEmail = memberShipParser.ADDONPKGINFO.PKGCURRENCY;
                PaymentConfig.razorpayUpiEnabled = memberShipParser.RAZORPAYUPI;
                Intent mIntent = new Intent(getApplicationContext(), PaymentOptions.class);
                mIntent.putExtra("PCKGNAME", memberShipParser.ADDONPKGINFO.ASTROMATCH.PKGNAME);
                mIntent.putExtra("PCKGCURRENCY", memberShipParser.ADDONPKGINFO.PKGCURRENCY);
                mIntent.putExtra("PCKGPRICE", memberShipParser.ADDONPKGINFO.ASTROMATCH.PKGRATE);
                mIntent.putExtra("PCKGPRICEVALUE", memberShipParser.ADDONPKGINFO.ASTROMATCH.PKGDISCOUNTEDRATE);
                mIntent.putExtra("PKGID", memberShipParser.ADDONPKGINFO.ASTROMATCH.PKGID);
                startActivityForResult(mIntent, 1111);
                break;
            case R.id.membership_toll_number:
                // Dial the payment helpline
                try {
                    closeGamooga();
                    AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, GAVariables.EVENT_LABEL);
                    Intent mDialCall = new Intent("android.intent.action.DIAL");
                    mDialCall.setData(Uri.parse("tel:" + PaymentConfig.helplinePhone));
                    startActivity(mDialCall);
                } catch (Exception e) {
                    exe_track.TrackLog(e);
                }
                break;

            // Opens support chat with the PaymentMode source and clears the gamoogaSendMsg flag.
            case R.id.tv_chatnow:
                Constants.openGamoogaChat(getApplicationContext(), "1", null,"PaymentMode");
                AppState.getInstance().gamoogaSendMsg = false;
                break;
            default:
                break;
        }
    }

    /**
     * Class that Download horoscope on menu click
     */
    class DownloadFileFromURL extends AsyncTask<String, String, String> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();

        }

        /**
         * Downloading file in background thread
         */
        @Override
        public String doInBackground(String... file_url) {
            FileOutputStream fos = null;
            BufferedInputStream input = null;


            if (horotype == 1 || horotype == 2) {
                try {
                    URL url = new URL(file_url[0]);

                    URLConnection conection = url.openConnection();
                    conection.connect();
                    conection.getContentLength();

                    // The stream is read in 1024-byte chunks through an 8192-byte buffer,
                    // replacing any existing file of the same name.
                    input = new BufferedInputStream(url.openStream(), 8192);

                    File dirfile = new File(root);
                    dirfile.mkdirs();

                    File files = new File(dirfile, fname);

                    if (files.exists())
                        files.delete();
                    fos = new FileOutputStream(files);
                    byte data[] = new byte[1024];

                    int count;
                    while ((count = input.read(data)) != -1) {
                        fos.write(data, 0, count);
                    }
                    fos.flush();
                    fos.close();
                    input.close();
                } catch (Exception e) {
                    exe_track.TrackLog(e);
                } finally {
                    try {
                        if (input != null)
                            input.close();
                    } catch (Exception exece) {
                        exe_track.TrackLog(exece);
                    }
                    try {
                        fos.close();
                    } catch (Exception exece) {
                        exe_track.TrackLog(exece);
                    }
                }
            } else {
                // The snapshot needs MyPictureListener to have run so both sizes are positive;
                // with content height 2000 at scale 1.5, webview_height is 3000 and the bitmap is
                // 2999 pixels tall.
                int height = webview_height - 1;
                int width = webview_width_initial - 1;
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                mWebView.draw(canvas);
                File dirfile = new File(root);
                dirfile.mkdirs();
                File files = new File(dirfile, fname);
                if (files.exists())
                    files.delete();
                try {

                    fos = new FileOutputStream(files);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                    fos.close();
                } catch (Exception except) {
                    exe_track.TrackLog(except);
                }

            }
            return null;
        }

        /**
         * Shows the download-completed notification
         */
        @Override
        public void onPostExecute(String result) {
            Intent launchIntent = new Intent(Intent.ACTION_VIEW);

            File file = new File(root + "/" + fname);

            Uri photoURI = FileProvider.getUriForFile(WebViewActivity.this, getPackageName() + ".provider", file);
            launchIntent.setDataAndType(photoURI, "image/*");
            launchIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);// grant read permission
            PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 1, launchIntent, PendingIntent.FLAG_ONE_SHOT);
            mBuilder.setContentText((CharSequence) "Download completed");
            mBuilder.setContentIntent(pendingIntent);
            mBuilder.setAutoCancel(true);
            mBuilder.setSmallIcon(android.R.drawable.stat_sys_download_done);
            mNotifyManager.notify(notification_id, mBuilder.build());
            Toast toast = Toast.makeText(getApplicationContext(), "Download completed", Toast.LENGTH_LONG);
            toast.show();


        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (broadcastReceiver == null)
            initReceiver();
        if ((WebViewType == 1406) && (!mPageUrlLoadedBool) && (mWebView != null)) {
            // The blank load comes first so a page from an earlier resume is cleared before the
            // new URL is loaded.
            mWebView.loadUrl("about:blank");
            onResumeCallCountInt += 1;
            initProximitySensor();
            String mChatUrl = (String) UiHelper.buildParam("ChatUrl", "");
            if (mChatUrl == null) {
                mChatUrl = "https://chat.example/";
            }

            mBmApplication.setCurrentActivity(this);
            PreferenceStore mPrestore = new PreferenceStore();
            // Stored WebRTC IDs are cleared before each new call page.
            mPrestore.saveData("WebRTCID", null);
            mPrestore.saveData("WebRTCIDSocket", null);

            Constants.VOIP_CALL_FLAG = true;
            toolbar.setVisibility(View.GONE);

            mWebView.getSettings().setSupportZoom(false);
            mWebView.getSettings().setBuiltInZoomControls(false);
            if (mVoiceChatReceiverParser != null) {
                // An incoming call must show over the lock screen and keep the screen on;
                // callInt=2 marks the answering side and 1 the calling side, and the time value
                // makes each URL different.
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
                UrlData = mChatUrl + "bmvoice?uid=" + AppState.getInstance().getMemberMatriID() + "&rid=" + Constants.VOIP_RECEIVER_ID + "&gender=" + AppState.getInstance().getMemberGender() + "&callInt=2&random=" + System.currentTimeMillis();
                IntentFilter mIntentFilter = new IntentFilter(Intent.ACTION_SCREEN_ON);
                mIntentFilter.addAction(Intent.ACTION_SCREEN_OFF);
                // Any earlier screen receiver is removed before a new one is registered, so
                // repeated resumes do not stack receivers.
                releaseScreenStateReceiver();
                registerReceiver(mScreenStateReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        final String action = intent.getAction();
                        if (action.equals(Intent.ACTION_SCREEN_OFF)) {
                            if (mediaPlayer != null) {
                                mediaPlayer.stop();
                                mediaPlayer.release();
                                mediaPlayer = null;
                                // The receiver unregisters itself when it stops the ringing;
                                // releaseScreenStateReceiver later catches the
                                // IllegalArgumentException from unregistering it again.
                                unregisterReceiver(this);
                            }
                            if (mCurrentRingtone != null) {
                                if (mCurrentRingtone.isPlaying()) {
                                    mCurrentRingtone.stop();
                                    unregisterReceiver(this);
                                }
                            }

                        }
                    }
                }, mIntentFilter);
                AnalyticsManager.sendEvent("WebRTC", "VOIP", "webrtc-callrecevied");
            } else {
                UrlData = mChatUrl + "bmvoice?uid=" + AppState.getInstance().getMemberMatriID() + "&rid=" + Constants.VOIP_RECEIVER_ID + "&gender=" + AppState.getInstance().getMemberGender() + "&callInt=1&random=" + System.currentTimeMillis();
                // On the calling side this activity becomes AppState's socket connect callback.
                AppState.getInstance().mSocketConnectCallback = this;
                AnalyticsManager.sendEvent("WebRTC", "VOIP", "webrtc-callinitiated");
            }
            mWebView.loadUrl(UrlData);
        }
        if (astro_enable == 1)
            AnalyticsManager.sendScreenViewFA(this, "AstroMatch");

    }

    /**
     * Stops and releases the ringing or beep player, stops the ringtone, cancels both call timers
     * and clears the ongoing notification; safe to call when any of these was never started.
     */
    public void stopMediaPlayerTimer() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (mCurrentRingtone != null && mCurrentRingtone.isPlaying()) {
            mCurrentRingtone.stop();
        }
        if (mCallWaitingCountDownTimer != null) {
            mCallWaitingCountDownTimer.cancel();
        }
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        clearAllNotifications();

    }

    /**
     * Cancels the current notification and sets the ID to 0, so the next showLocalNotification
     * posts under ID 0.
     */
    private void clearAllNotifications() {
        if (mNotificationManager != null) {
            mNotificationManager.cancel(currentNotificationID);
            currentNotificationID = 0;
        }
    }

    /**
     * Posts an ongoing, non-cancelable notification that reopens this activity, creating the user
     * channel first on Oreo and later.
     */
    public void showLocalNotification(String title, String msg) {
        mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, new Intent(this, WebViewActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
        Bitmap icon = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_launcher);
        String channelId = getString(R.string.channel_user_comm_id);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.channel_user_comm);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel(channelId, name, importance);
            mNotificationManager.createNotificationChannel(mChannel);
        }
        NotificationCompat.Builder mNotificationBuilder = new NotificationCompat.Builder(this, channelId);
        mNotificationBuilder.setSmallIcon(R.drawable.ic_launcher);
        mNotificationBuilder.setLargeIcon(icon);
        mNotificationBuilder.setContentTitle(title);
        mNotificationBuilder.setGroupSummary(true);
        mNotificationBuilder.setOngoing(true);
        mNotificationBuilder.setAutoCancel(false);
        mNotificationBuilder.setContentIntent(contentIntent);
        mNotificationBuilder.setContentText((CharSequence) msg);
        Notification mNotification = mNotificationBuilder.build();
        mNotification.defaults |= 1;
        mNotificationManager.notify(currentNotificationID, mNotification);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (WebViewType == 1406) {
            releaseScreenStateReceiver();
            if (equals(mBmApplication.getCurrentActivity())) {
                mBmApplication.setCurrentActivity(null);
            }
            HomeScreen.PUSH_FOR_VOICECALLBOOL = false;
            // An incoming call that the user neither answered nor rejected is passed to
            // CallNotificationHelper as unanswered.
            if ((getIntent().getStringExtra("PARTNER") != null) && (!mUserActionBool)) {
                CallNotificationHelper.INSTANCE.handleUnansweredCall(getApplicationContext(), mVoiceChatReceiverParser, false);
            }
            if (vibrate != null) {
                vibrate.cancel();
            }
            if (mCountDownTimer != null) {
                mCountDownTimer.cancel();
            }
            if (mySensorManager != null) {
                mySensorManager.unregisterListener(proximitySensorEventListener, myProximitySensor);
            }
            if ((wakeLock != null) && (wakeLock.isHeld())) {
                wakeLock.release();
            }
            stopMediaPlayerTimer();
            mWebView.loadUrl("about:blank");
            mWebView = null;
            if (mAudioManager != null) {
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, media_current_volume, 0);
                mAudioManager = null;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (getIntent().getStringExtra("PARTNER") != null && UiHelper.extraEquals(this, "PARTNER", "PARTNER_ID")) {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            if (mCurrentRingtone != null && mCurrentRingtone.isPlaying()) {
                mCurrentRingtone.stop();
            }
        }
        if (WebViewType != 1406 && (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP)) {
            return super.onKeyDown(keyCode, event);
        }
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            mWebView.loadUrl("javascript:changeVolume(2)");
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            mWebView.loadUrl("javascript:changeVolume(1)");
            return true;
        }
        // Back asks for exit confirmation on 1145 pages and during the UPI payment, and sends
        // tracking call 1219 on segment pages.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            super.onKeyDown(keyCode, event);
            if (WebViewType == 1145) {
                Show_Common_Alert_Dialog.showAlertDialog(getString(R.string.do_wnt_exit), WebViewActivity.this);
                return true;
            }
            if (razorpay != null) {
                Show_Common_Alert_Dialog.showAlertDialog(getString(R.string.do_wnt_exit), WebViewActivity.this);
                return true;
            }
            if (from_segment) {
                from_segment_page = "1";
                Call call = UiHelper.buildTrackCall(new ApiUrlBuilder(), 1219, new String[]{"1", "2", "", from_segment_page}, RetroApiCall, AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE);
                ApiClient.getInstance().enqueue(call, mListener, 1219);
            }
        }
        return true;
    }

    /**
     * Ends the call only when the given room ID matches the current one, compared without case:
     * the incoming side uses the parser's rtcId, the calling side the EXTRA_ROOMID extra.
     */
    public void callEndScreen(String exitRoomID) {
        String rtcID = (mVoiceChatReceiverParser != null) ? mVoiceChatReceiverParser.rtcId : getIntent().getStringExtra("EXTRA_ROOMID");
        if (exitRoomID.equalsIgnoreCase(rtcID)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mWebView.loadUrl("javascript:callend(1)");
                }
            });
            Constants.VOIP_CALL_FLAG = false;
            finish();
        }
    }

    /**
     * Finishes LiveChatActivity.a when it is not null, logging any exception.
     */
    private void closeGamooga() {
        if (LiveChatActivity.a != null) {
            try {
                LiveChatActivity.a.finish();
            } catch (Exception e) {
                exe_track.TrackLog(e);
            }
        }
    }

    /**
     * Sends request 1384 with the string from onPaymentSuccess; its reply opens PaymentSuccess or
     * PaymentFailure.
     */
    private void verifyOrder(String s) {
        Call<GenericResponse> call = RetroApiCall.verifyPayTMChecksum(Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1384, new String[]{s})));
        ApiClient.getInstance().enqueue(call, this, 1384);
    }

    /**
     * Opens PaymentFailure with the given reason and payment mode; the caller decides whether to
     * finish.
     */
    private void callTxnFailurePage(String msg, String mode) {
        Intent intent = new Intent(getApplicationContext(), PaymentFailure.class);
        intent.putExtra("Reason", msg);
        intent.putExtra("PaymentMode", mode);
        startActivity(intent);
    }

    /**
     * Turns a Java string into a quoted JavaScript string literal; percent signs become %25
     * because javascript: URLs passed to loadUrl are percent-decoded, so "50%" arrives in the page
     * as "50%". A null value becomes the empty string literal.
     */
    private static String toJsString(String value) {
        return JSONObject.quote(value).replace("%", "%25");
    }

    /**
     * Turns a JSON text into a script literal: a JSON string is requoted, objects, arrays and
     * numbers are written back as JSON, and percent signs are escaped as in toJsString. A null or
     * malformed input yields the literal null.
     */
    private static String toJsLiteral(String raw) {
        try {
            Object value = new JSONTokener(raw).nextValue();
            String literal = (value instanceof String) ? JSONObject.quote((String) value) : String.valueOf(value);
            return literal.replace("%", "%25");
        } catch (Exception e) {
            return "null";
        }
    }

    /**
     * Unregisters the screen receiver if one is held and always clears the field; the catch covers
     * a receiver that already removed itself.
     */
    private void releaseScreenStateReceiver() {
        if (mScreenStateReceiver != null) {
            try {
                unregisterReceiver(mScreenStateReceiver);
            } catch (IllegalArgumentException ignored) {
            }
            mScreenStateReceiver = null;
        }
    }

    /**
     * Static so other code can end the call with callend(2) without an instance; it needs mWebView
     * to be non-null, which onDestroy in call mode undoes.
     */
    public static void phoneState() {
        mWebView.loadUrl("javascript:callend(2)");
    }

    @Override
    public void onReceiveResult(int reqType, Response response, String statusDesc) {
        try {
            if (response == null || response.equals("")) {
                Config.getInstance().reportNetworkProblem();
                return;
            }
            switch (reqType) {
                case 1118:
                    GenericResponse MemberLogout = ApiClient.getInstance().parseResponse(response, GenericResponse.class);
                    // Logout counts as done when RESPONSECODE is 1 and ERRCODE 0, or when ERRCODE
                    // is 61 alone; the activity then returns 1235 and closes.
                    if ((MemberLogout.RESPONSECODE == 1 && MemberLogout.ERRCODE == 0) || MemberLogout.ERRCODE == 61) {
                        setResult(1235);
                        AnalyticsManager.sendEvent("Delete Profile", "Delete Account Screen", "Click");
                        finish();
                    }
                    break;

                case 1253:
                    GenericResponse genericResponseDelete = ApiClient.getInstance().parseResponse(response, GenericResponse.class);
                    progressBar.setVisibility(View.GONE);
                    // On success the horoscope flags are cleared in memory and in the
                    // RememberPassword preferences before closing; either way the server message
                    // is shown.
                    if (genericResponseDelete.RESPONSECODE == 1) {
                        dabbu = 1;
                        Toast.makeText(getApplicationContext(), " " + genericResponseDelete.ERRMSG, Toast.LENGTH_LONG).show();
                        AppState.getInstance().EditProfileDetails = 1;
                        AppState.getInstance().horo_status = "";
                        PreferenceStore mPrestoreDelete = PreferenceStore.getNamedInstance("RememberPassword");
                        mPrestoreDelete.saveData("UploadHoroScope_CurrentTime", 0);
                        mPrestoreDelete.saveData("UploadHoroScope_available", 0);
                        mPrestoreDelete.saveData("Horoscope_available", 0);
                        finish();
                    } else {
                        Toast.makeText(getApplicationContext(), " " + genericResponseDelete.ERRMSG, Toast.LENGTH_LONG).show();
                    }
                    break;

                case 1259:
                    memberShipParser = (MembershipInfo) ApiClient.getInstance().parseResponse(response, MembershipInfo.class);
                    if (memberShipParser.RESPONSECODE == 1 && memberShipParser.ERRORCODE == 0) {

                        // The match-percentage bar appears only for horotype 2 or 3, RELIGION 1,
                        // HOROSCOPEAVAILABLE 2 or 3 and a non-zero stored percentage.
                        if ((horotype == 3 || horotype == 2) && memberShipParser.RELIGION == 1 && (memberShipParser.HOROSCOPEAVAILABLE == 3 || memberShipParser.HOROSCOPEAVAILABLE == 2) && AppState.getInstance().Horoscope_per != 0) {


                            vp_horomatch.setVisibility(View.VISIBLE);
                            horo_progressbar.setProgress(AppState.getInstance().Horoscope_per);
                            horo_percentage_text.setText(String.valueOf(AppState.getInstance().Horoscope_per) + "%");

                        }
                        // The disabled net-banking list is split on tildes, so "A~B" gives two
                        // entries; a list without a tilde leaves the earlier PaymentConfig value
                        // unchanged.
                        String netbankingList = memberShipParser.ADDONPKGINFO.CITRUSPAY.DISABLENETBANKINGLIST;
                        if (netbankingList != null && netbankingList.contains("~")) {
                            PaymentConfig.netBankingDisabledList = netbankingList.split("~");
                        }
                        // The helpline number is replaced only when the reply carries one;
                        // tollfree_number copies whatever value is current.
                        if (memberShipParser.PAYMENTHELPLINE.PHONENO1 != null)
                            PaymentConfig.helplinePhone = memberShipParser.PAYMENTHELPLINE.PHONENO1;
                        tollfree_number = String.valueOf(PaymentConfig.helplinePhone);

                        //Citrus Upgrade Variable
                        PaymentConfig.citrusGatewayStatus = memberShipParser.ADDONPKGINFO.CITRUSPAY.CITRUSPAYGATEWAYSTATUS;
                        if (memberShipParser.MOBILENO != null) {
                            PreferenceStore mPreferenceStore = PreferenceStore.getInstance();
                            mPreferenceStore.saveData("Mem_Mobile", memberShipParser.MOBILENO);
                        }
                        if (memberShipParser.EMAILID != null) {
                            PreferenceStore mPreferenceStore1 = PreferenceStore.getInstance();
                            mPreferenceStore1.saveData("Mem_Email", memberShipParser.EMAILID);
                        }
                        PaymentConfig.citrusDebitCardStatus = memberShipParser.ADDONPKGINFO.CITRUSPAY.CITRUSPAYDEBITCARDSTATUS;
                        PaymentConfig.citrusCreditCardStatus = memberShipParser.ADDONPKGINFO.CITRUSPAY.CITRUSPAYCREDITCARDSTATUS;
                        PaymentConfig.citrusNetBankingStatus = memberShipParser.ADDONPKGINFO.CITRUSPAY.CITRUSPAYNETBANKINGSTATUS;
                        //Credit Card
                        PaymentConfig.masterCreditStatus = memberShipParser.ADDONPKGINFO.CITRUSPAY.CITRUSPAYCREDITCARDLIST.MASTERCARDSTATUS;
                        PaymentConfig.visaCreditStatus = memberShipParser.ADDONPKGINFO.CITRUSPAY.CITRUSPAYCREDITCARDLIST.VISACARDSTATUS;
                        PaymentConfig.masterOCreditStatus = memberShipParser.ADDONPKGINFO.CITRUSPAY.CITRUSPAYCREDITCARDLIST.MASTEROCARDSTATUS;
                        PaymentConfig.amexCreditStatus = memberShipParser.ADDONPKGINFO.CITRUSPAY.CITRUSPAYCREDITCARDLIST.AMEXCARDSTATUS;
                        PaymentConfig.discoverCreditStatus = memberShipParser.ADDONPKGINFO.CITRUSPAY.CITRUSPAYCREDITCARDLIST.DISCOVERCARDSTATUS;

                        //Debit Card
                        PaymentConfig.masterDebitStatus = memberShipParser.ADDONPKGINFO.CITRUSPAY.CITRUSPAYDEBITCARDLIST.MASTERCARDSTATUS;
                        PaymentConfig.visaDebitStatus = memberShipParser.ADDONPKGINFO.CITRUSPAY.CITRUSPAYDEBITCARDLIST.VISACARDSTATUS;
                        PaymentConfig.masterODebitStatus = memberShipParser.ADDONPKGINFO.CITRUSPAY.CITRUSPAYDEBITCARDLIST.MASTEROCARDSTATUS;
                        PaymentConfig.amexDebitStatus = memberShipParser.ADDONPKGINFO.CITRUSPAY.CITRUSPAYDEBITCARDLIST.AMEXCARDSTATUS;
                        PaymentConfig.discoverDebitStatus = memberShipParser.ADDONPKGINFO.CITRUSPAY.CITRUSPAYDEBITCARDLIST.DISCOVERCARDSTATUS;

                        //Juspay card status
                        PaymentConfig.juspayCreditStatus = memberShipParser.ADDONPKGINFO.CITRUSPAY.JUSPAYCREDITCARDSTATUS;
                        PaymentConfig.juspayDebitStatus = memberShipParser.ADDONPKGINFO.CITRUSPAY.JUSPAYDEBITCARDSTATUS;

                    }
                    break;
                // Verification of the UPI payment: success stores the paid banner flag and opens
                // PaymentSuccess, otherwise a toast and the failure page with an empty reason.
                case 1384:
                    progressBar.setVisibility(View.GONE);
                    try {
                        GenericResponse mVerifyPaytmChecksumParser = ApiClient.getInstance().parseResponse(response, GenericResponse.class);
                        if ((mVerifyPaytmChecksumParser.RESPONSECODE == 1) && (mVerifyPaytmChecksumParser.ERRCODE == 0)) {
                            Toast.makeText(getApplicationContext(), mVerifyPaytmChecksumParser.MESSAGE, Toast.LENGTH_SHORT).show();
                            PreferenceStore mPrestore = PreferenceStore.getInstance();
                            mPrestore.saveData(AppState.getInstance().getMemberMatriID() + "paidwelcomebanner", true);
                            mPrestore.saveData(AppState.getInstance().getMemberMatriID() + "paidwelcomebanner", true);

                            Intent mIntent = new Intent(getApplicationContext(), PaymentSuccess.class);
                            startActivity(mIntent);
                        } else {
                            Toast.makeText(getApplicationContext(), mVerifyPaytmChecksumParser.ERRMESSAGE, Toast.LENGTH_SHORT).show();
                            callTxnFailurePage("", "CREDIT");
                        }
                    } catch (Exception e) {
                        progressBar.setVisibility(View.GONE);
                        e.printStackTrace();
                    }
                    break;

                // On success the match URL is stored in AppState and a new instance is opened in
                // astro mode with WebViewType 1281, which loads that stored URL; otherwise the
                // server's horoscope error message is shown when present.
                case 1281:
                    AstroMatchResponse obj = ApiClient.getInstance().parseResponse(response, AstroMatchResponse.class);

                    if (obj.RESPONSECODE == 1 && obj.ERRCODE == 0) {
                        customHtml = obj.HOROMATCHURL;
                        AppState.getInstance().View_astromatch_url = customHtml;
                        Intent mIntent = new Intent(getApplicationContext(), WebViewActivity.class);
                        mIntent.putExtra("ASTROENABLE", 1);
                        mIntent.putExtra("MEM_NAME", MEM_NAME);
                        mIntent.putExtra("HoroUrlData", customHtml);
                        mIntent.putExtra("WebViewTymlivepe", 1281);
                        mIntent.putExtra("VIEWMATRIID", VIEWMATRIID);
                        startActivity(mIntent);
                    } else if (obj.HOROERRORMESSAGE != null && !obj.HOROERRORMESSAGE.equals("")) {
                        Config.getInstance().showToast(getApplicationContext(), obj.HOROERRORMESSAGE);
                    }
                    break;

            }
        } catch (Exception ex) {
            exe_track.TrackLog(ex);
        }
    }

    /**
     * Every failed request, whatever its code, only reports a network problem.
     */
    @Override
    public void onReceiveError(int reqType, String errorMsg) {
        Config.getInstance().reportNetworkProblem();
    }

    @Override
    public void onBackPressed() {
        if (WebViewType == 1406) {
            return;
        }
        super.onBackPressed();
    }


    @Override
    public void onLowMemory() {
        System.gc();
        Glide.get(getApplicationContext()).clearMemory();
        super.onLowMemory();
    }

    /**
     * Called for each new picture; acts only when loading has reached 100 percent.
     */
    class MyPictureListener implements WebView.PictureListener {
        @Override
        public void onNewPicture(WebView view, Picture picture) {
            if (view.getProgress() == 100) {
                if (mWebView != null) {
                    mWebView.setScrollContainer(true);
                    // Zoom stays off on segment pages and is turned back on for all others.
                    if (from_segment) {
                        mWebView.getSettings().setBuiltInZoomControls(false);
                        mWebView.getSettings().setSupportZoom(false);
                    } else {
                        mWebView.getSettings().setBuiltInZoomControls(true);
                        mWebView.getSettings().setSupportZoom(true);
                    }

                    webview_height = mWebView.getContentHeight();
                    webview_width = mWebView.getWidth();
                    // Width and height are captured from the first complete render only; the width
                    // used by the snapshot never changes afterwards.
                    if (webview_height_initial == 0) {
                        webview_height_initial = mWebView.getContentHeight();
                        webview_width_initial = mWebView.getWidth();
                    }

                    // The height in screen pixels is the content height times the current scale,
                    // so 1200 at scale 2.0 gives 2400.
                    webview_height = (int) Math.floor(mWebView.getContentHeight() * mWebView.getScale());
                    // A download waiting on download_click starts 2 seconds after the render, and
                    // the flag is cleared so the next picture does not start another.
                    if (download_click) {
                        download_click = false;
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                new DownloadFileFromURL().execute(download_url);
                            }
                        }, 2000);
                    }
                }
            }
        }
    }

    /**
     * Registers the proximity listener and creates the wake lock it uses; any failure is
     * swallowed, leaving mySensorManager or wakeLock unset.
     */
    private void initProximitySensor() {
        try {

            mySensorManager = ((SensorManager) getSystemService(SENSOR_SERVICE));
            myProximitySensor = mySensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);

            if (myProximitySensor != null) {
                mySensorManager.registerListener(proximitySensorEventListener, myProximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
            }
            try {
                field = PowerManager.class.getClass().getField("PROXIMITY_SCREEN_OFF_WAKE_LOCK").getInt(null);
            } catch (Throwable ignored) {
            }
            powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
            wakeLock = powerManager.newWakeLock(field, getLocalClassName());
        } catch (Exception e) {
        }
    }

    /**
     * Distances of exactly 0, 1, 2 or 3 count as near: the screen is blanked through the window
     * brightness and the wake lock is held. Any other reading, such as 5.0, restores brightness
     * and releases the lock. wakeLock must have been created by initProximitySensor.
     */
    public SensorEventListener proximitySensorEventListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            if (event.sensor.getType() == Sensor.TYPE_PROXIMITY) {
                float distance = event.values[0];
                if ((distance == 0.0f) || (distance == 1.0f) || (distance == 2.f) || (distance == 3.f)) {
                    params.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    params.screenBrightness =
                            WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_OFF;
                    getWindow().setAttributes(params);
                    if (!wakeLock.isHeld()) {
                        wakeLock.acquire();
                    }
                } else {
                    params.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    params.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
                    getWindow().setAttributes(params);
                    if (wakeLock.isHeld()) {
                        wakeLock.release();
                    }
                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int i) {

        }
    };

    @SuppressLint("CheckResult")
    private void declineCall(final String callDur) {
        String rtcID = "";
        String userID = "";
        String partnerRegID = "";
        String jot = "";
        if (mVoiceChatReceiverParser != null) {
            rtcID = mVoiceChatReceiverParser.rtcId;
            userID = mVoiceChatReceiverParser.uId;
            // On the answering side a rejection stores "reject" as the duration and logs status 3
            // with mUserActionBool set; a real duration is logged with status 1.
            Constants.CALLDUARTION = callDur.equals("0") ? "reject" : callDur;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mWebView != null)
                        mWebView.loadUrl("javascript:callend(1)");
                    if (callDur.equalsIgnoreCase("0")) {
                        insertCallStatus(mVoiceChatReceiverParser.uId, AppState.getInstance().getMemberMatriID(), "3", callDur, "");
                        mUserActionBool = true;
                    } else {

                        insertCallStatus(mVoiceChatReceiverParser.uId, AppState.getInstance().getMemberMatriID(), "1", callDur, "");
                    }
                }
            });
        } else {
            // On the calling side the room, receiver and partner details come from the intent
            // extras so the end emit reaches the partner.
            Constants.CALLDUARTION = callDur;
            rtcID = getIntent().getStringExtra("EXTRA_ROOMID");
            userID = getIntent().getStringExtra("EXTRA_RECEIVER_ID");
            partnerRegID = getIntent().getStringExtra("EXTRA_PARTNER_REG_ID");
            jot = getIntent().getStringExtra("EXTRA_PARTNER_APP_TYPE");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mWebView != null)
                        mWebView.loadUrl("javascript:callend(1)");
                    insertCallStatus(AppState.getInstance().getMemberMatriID(), getIntent().getStringExtra("EXTRA_RECEIVER_ID"), "1", callDur, "");
                }
            });
        }
        mSocketEmitter.emitVoiceCall(rtcID, userID, partnerRegID, jot, "", "2", "", "3");
        finish();
    }

    /**
     * Answer window for an incoming call: after 35 seconds without answer it emits the end with
     * duration 0 and closes. enableconn, answer and socketEmit cancel it.
     */
    private void startTimer() {
        mCountDownTimer = new CountDownTimer(35000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                if (getIntent().getSerializableExtra("obj") != null) {
                    String rtcID = mVoiceChatReceiverParser.rtcId;
                    String userID = mVoiceChatReceiverParser.uId;
                    Constants.CALLDUARTION = "0";
                    mSocketEmitter.emitVoiceCall(rtcID, userID, "", "", "", "2", "", "3");
                    finish();
                }
            }
        }.start();
    }

    /**
     * Ring timeout on the calling side: when it runs out it logs the outcome with duration 0,
     * emits the end and closes; the toast appears only for the 30000 ms timer started after the
     * connection state becomes connected.
     */
    private void callWaitingTimer(final long times) {
        mCallWaitingCountDownTimer = new CountDownTimer(times, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                String rtcID = getIntent().getStringExtra("EXTRA_ROOMID");
                String userID = getIntent().getStringExtra("EXTRA_RECEIVER_ID");
                insertCallStatus(AppState.getInstance().getMemberMatriID(), userID, "1", "0", "");
                Constants.CALLDUARTION = "0";
                if (times == 30000) {
                    Toast.makeText(getApplicationContext(), getString(R.string.user_unable_pick_call), Toast.LENGTH_LONG).show();
                }
                mSocketEmitter.emitVoiceCall(rtcID, userID, "", "", "", "2", "", "3");
                finish();
            }
        }.start();
    }


    @SuppressLint("CheckResult")
    private void insertCallStatus(String receieverID, String userId, String profileID, String callStatus, String callDur) {
        androidx.collection.ArrayMap<String, String> apiParams = new androidx.collection.ArrayMap<>();
        apiParams.put("ID", receieverID);
        apiParams.put("RECEIVERID", userId);
        apiParams.put("OUTPUTTYPE", "2");
        apiParams.put("APPTYPE", String.valueOf(Constants.APPTYPE));
        apiParams.put("ENCID", ApiUrlBuilder.encryptId(AppState.getInstance().getMemberMatriID()));
        apiParams.put("TOKENID", AppState.getInstance().getMemberTokenID());
        apiParams.put("CALLACTION", profileID);
        apiParams.put("CALLTYPE", "2");
        apiParams.put("CALLDURATION", callStatus);
        apiParams.put("FAILUREREASON", callDur);
        apiParams.put("APPVERSIONCODE", String.valueOf(Constants.APPVERSIONCODE));
        Call<BaseResponse> call = RetroApiCall.insertCallStatus(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE, apiParams);
        // The reply is parsed and its error code read, but nothing acts on it; errors are ignored.
        ApiClient.getInstance().enqueue(call, new ResponseListener() {
            @Override
            public void onReceiveResult(int reqType, Response response, String statusDesc) {
                try {
                    BaseResponse mInsertCallStatusParser = ApiClient.getInstance().parseResponse(response, BaseResponse.class);
                    int errCode = mInsertCallStatusParser.ERRCODE;

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onReceiveError(int reqType, String errorMsg) {

            }
        }, 1404);
    }

    /**
     * Set once the call page has finished its first load; onResume and onPageFinished test it so
     * the page is loaded and call script started only once.
     */
    public boolean mPageUrlLoadedBool = false;

    /**
     * Bridge named WebRtcWebResponse; runs on the JavaScript thread and relays call events from
     * the page to the socket, where the last emit argument tells the kind of message.
     */
    private class WebRtcInterface {
        @android.webkit.JavascriptInterface
        public void WebrtcResponse(String response, String responseKey, String rtcStatus) throws JSONException {
            Intent intent = getIntent();
            try {
                switch (responseKey) {
                    // The answering side's connection data is stored in mSDPStr and forwarded to
                    // the caller; the answer window is cancelled first.
                    case "enableconn": {
                        if (mCountDownTimer != null)
                            mCountDownTimer.cancel();
                        mSDPStr = response;
                        if (mVoiceChatReceiverParser != null) {
                            mSocketEmitter.emitVoiceCall(mVoiceChatReceiverParser.rtcId, mVoiceChatReceiverParser.uId, "", "", mSDPStr, "2", "", "4");
                        }
                        break;
                    }
                    case "iceCallInit": {
                        mSocketEmitter.emitVoiceCall(intent.getStringExtra("EXTRA_ROOMID"), Constants.VOIP_RECEIVER_ID, "", "", response, "2", "", "4");
                        break;
                    }
                    // The page reports the call duration, which declineCall logs and emits.
                    case "callEnd":
                        String callDur = response;
                        declineCall(callDur);
                        break;
                    case "answer":
                        if (mCountDownTimer != null)
                            mCountDownTimer.cancel();
                        if (mVoiceChatReceiverParser != null) {
                            mSocketEmitter.emitVoiceCall(mVoiceChatReceiverParser.rtcId, mVoiceChatReceiverParser.uId, "", "", response, "1", "", "2");
                        }
                        break;
                    // Stops all ringing and the answer window and forwards the page response with
                    // its status.
                    case "socketEmit": {
                        mUserActionBool = true;
                        if (mediaPlayer != null) {
                            mediaPlayer.stop();
                            mediaPlayer.release();
                            mediaPlayer = null;
                        }
                        if (vibrate != null) {
                            vibrate.cancel();
                        }
                        if (mCurrentRingtone != null && mCurrentRingtone.isPlaying()) {
                            mCurrentRingtone.stop();
                        }
                        if (mCountDownTimer != null) {
                            mCountDownTimer.cancel();
                        }
                        if (mVoiceChatReceiverParser != null) {
                            mSocketEmitter.emitVoiceCall(mVoiceChatReceiverParser.rtcId, mVoiceChatReceiverParser.uId, "", "", response, "", rtcStatus, "5");
                        }
                        break;
                    }
                    case "offer":
                        mSocketEmitter.emitVoiceCall(intent.getStringExtra("EXTRA_ROOMID"), getIntent().getStringExtra("EXTRA_RECEIVER_ID"), getIntent().getStringExtra("EXTRA_PARTNER_REG_ID"), getIntent().getStringExtra("EXTRA_PARTNER_APP_TYPE"), response, "", "", "1");
                        break;
                    case "resendoffer":
                        mSocketEmitter.emitVoiceCall(intent.getStringExtra("EXTRA_ROOMID"), getIntent().getStringExtra("EXTRA_RECEIVER_ID"), getIntent().getStringExtra("EXTRA_PARTNER_REG_ID"), getIntent().getStringExtra("EXTRA_PARTNER_APP_TYPE"), response, "", "", "6");
                        break;
                    // Status 1 means failure on the calling side: the failure is logged and
                    // mCallPatchBool is set with the receiver ID before closing. Otherwise the
                    // answering side reports the error and closes.
                    case "rtcError": {
                        mPageStartedBool = false;
                        if (rtcStatus.equalsIgnoreCase("1")) {
                            insertCallStatus(AppState.getInstance().getMemberMatriID(), getIntent().getStringExtra("EXTRA_RECEIVER_ID"), "", "0", response);
                            Constants.CALLPATCH_PROFILE_ID = getIntent().getStringExtra("EXTRA_RECEIVER_ID");
                            Constants.mCallPatchBool = true;
                            finish();
                        } else {
                            if (mVoiceChatReceiverParser != null) {
                                mSocketEmitter.emitVoiceCall(mVoiceChatReceiverParser.rtcId, mVoiceChatReceiverParser.uId, "", "", response, "", rtcStatus, "7");
                                insertCallStatus(mVoiceChatReceiverParser.uId, AppState.getInstance().getMemberMatriID(), "", "0", response);
                                mUserActionBool = true;
                                finish();
                            }
                        }
                        break;
                    }
                    // Errors are emitted with the room and user of whichever side this is, with
                    // the response key and status passed along.
                    case "Error": {
                        String rtcID = "";
                        String userID = "";
                        if (mVoiceChatReceiverParser != null) {
                            rtcID = mVoiceChatReceiverParser.rtcId;
                            userID = mVoiceChatReceiverParser.uId;
                        } else {
                            rtcID = getIntent().getStringExtra("EXTRA_ROOMID");
                            userID = getIntent().getStringExtra("EXTRA_RECEIVER_ID");
                        }
                        mSocketEmitter.emitVoiceCall(rtcID, userID, "", response, responseKey, rtcStatus, "", "9");
                        break;
                    }
                    // Connected on the answering side starts the answer window and rings with the
                    // default ringtone, or vibrates when no player can be made; on the calling
                    // side it restarts the ring timeout at 30 seconds and loops the earpiece ring
                    // tone.
                    case "iceConState":
                        if (rtcStatus.equalsIgnoreCase(getString(R.string.connnected))) {
                            if (mVoiceChatReceiverParser != null) {
                                if ((MyWebViewClient.dialog != null) && (MyWebViewClient.dialog.isShowing()))
                                    MyWebViewClient.dialog.dismiss();
                                startTimer();
                                Uri alert = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
                                mediaPlayer = MediaPlayer.create(BmAppstate.getInstance().getContext(), alert);
                                if (mediaPlayer == null) {
                                    vibrate = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                                    // Before Oreo the pattern repeats from index 0 until
                                    // cancelled; from Oreo on a single 500 ms vibration is used.
                                    long[] vibPattern = {0, 500, 1000};
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        vibrate.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                                    } else {
                                        vibrate.vibrate(vibPattern, 0);
                                    }
                                } else {
                                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                        @Override
                                        public void onCompletion(MediaPlayer mp) {
                                            mediaPlayer.start();
                                        }
                                    });
                                    mediaPlayer.start();
                                }
                            } else {
                                if (mCallWaitingCountDownTimer != null) {
                                    mCallWaitingCountDownTimer.cancel();
                                }
                                callWaitingTimer(30000);
                                mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.ring_ear_peice);
                                mediaPlayer.start();
                                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        if (mediaPlayer != null) {
                                            mediaPlayer.start();
                                        }
                                    }
                                });
                            }
                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets the static flag of the card type in use to 0, for tab types 1 to 3 only; other values
     * change nothing.
     */
    private void disableCitrus() {
        switch (AppState.getInstance().sTabTypeCitrus) {
            case 1:
                ChooseUpgradePackages.int_citrus_credit = 0;
                break;
            case 2:
                ChooseUpgradePackages.int_citrus_debit = 0;
                break;
            case 3:
                ChooseUpgradePackages.int_citrus_netbank = 0;
                break;
        }
    }

}
