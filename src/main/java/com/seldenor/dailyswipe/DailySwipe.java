/*
 * Runs the daily recommendations screen. It fetches a short list of unseen profiles and shows them
 * as a swipeable card stack: a left swipe skips, a right swipe sends an interest or message, and
 * an upward swipe shortlists. When the stack runs out it shows a countdown screen, a two-package
 * payment promo or an awareness page. Every server call is enqueued through ApiClient with an
 * integer tag, and onReceiveResult or onReceiveError switch on that tag. The adapter and every
 * action handler index the shared AppState daily6_list by card position, so it and mData must keep
 * the same order. Two Timers drive the benefits carousel and the minute countdown until onDestroy
 * cancels them.
 */
package com.seldenor.dailyswipe;

import RetrofitBase.BmApiInterface;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.StateListDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.daily6.Daily6Progress;
import com.seldenor.daily6.Daily6ViewprofileActivity;
import com.seldenor.home.BaseActivity;
import com.seldenor.home.HomeScreen;
import com.seldenor.home.PPAwarenessPage;
import com.seldenor.upgrade.PaymentOptions;
import com.seldenor.upgrade.UpgradeMain;

import app.api.ApiClient;
import app.api.ResponseListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import app.params.ApiUrlBuilder;

import app.prefs.PreferenceStore;

import app.state.ByWhomConstants;
import app.state.LoginState;
import app.state.PaymentConfig;

import app.util.UiHelper;

import indicator.PageIndicator;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import app.model.CommunicationListResponse;
import app.model.GenericResponse;
import app.model.PackageListResponse;
import app.model.ProfileSearchItem;
import app.model.ResponseMessage;
import app.model.YetToBeViewedResponse;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Answers its own API calls, receives swipe results and drag progress from SwipeStack, and handles
 * clicks on the go-to-matching link and the coach mark.
 */
public class DailySwipe extends BaseActivity implements ResponseListener, SwipeStack.SwipeStackListener, SwipeStack.SwipeProgressListener, View.OnClickListener {

    public String memPhotoUrl, blur_value, shortlist_member_name;
    /**
     * RetroApiCall serves most requests. RetroApiCall_ForNode is used for the viewed-profile
     * insert only when the NodeCallFromApi preference is 1.
     */
    public BmApiInterface RetroApiCall = UiHelper.createService(BmApiInterface.class),
            RetroApiCall_ForNode = ApiClient.getInstance().getNodeRetrofit().create(BmApiInterface.class);
    /**
     * Passed to every enqueue, so responses come back to onReceiveResult or onReceiveError with
     * the tag given at enqueue time.
     */
    public ResponseListener mListener = this;
    /**
     * Backing list of the card adapter. It is filled in the same order as AppState daily6_list,
     * because button and swipe handlers look profiles up in daily6_list by the card's position.
     */
    public ArrayList<ProfileSearchItem> mData;
    public SwipeStack mSwipeStack;
    public SwipeStackAdapter mAdapter;
    public Activity Ainstance;
    /**
     * screenPage decides which TextView getReminingTime writes to: 1 is the timer on the card
     * screen, 2 is the completed screen, and any other value writes nothing. D6RECOMM counts
     * failed recommendation fetches, which limits retries to one.
     */
    public int screenPage = 0, D6RECOMM = 0;
    /**
     * Static flag that is true from onCreate until onDestroy, so other classes can read whether
     * this screen is alive.
     */
    public static boolean daily6page;
    public Toolbar toolbar;
    public int seconds = 0, second = 0;
    /**
     * Server time from the recommendation response, in seconds since the epoch.
     * basic_details_timer and loadCurrentDateTime multiply it by 1000, and 0 means the device
     * clock is used instead.
     */
    public static long current_date;
    public String sec_str = "";
    /**
     * Both flags are set true before a button tap or profile view and set false once the stack
     * reports the matching swipe. onActivityResult removes the top card only while the relevant
     * flag is still true.
     */
    public boolean swipped_left = true, swipped_right = true;
    /**
     * False while a drag is in progress (set in onSwipeProgress) and true again in onSwipeEnd. The
     * card buttons ignore taps while it is false, so a tap during a drag cannot start a second
     * swipe.
     */
    public boolean swipe_falg = true;
    public NestedScrollView daily6_complete;
    public int d6_promolanding; // 0 means tab1 is selected, 1 means tab2 is selected
    public RelativeLayout linear_timer, daily6PaymentPromo;
    public Calendar calendar;
    /**
     * timer drives the minute countdown and benifitstimer drives the benefits carousel. Each runs
     * on its own thread, and onDestroy cancels both.
     */
    public Timer timer, benifitstimer;
    public LinearLayout daily6_error_screen, progress_complete, package1, package2, package2_offer, progress_timer;
    /**
     * Record whether the current swipe was started by a card button rather than a drag, which
     * selects the analytics label. onSwipeEnd clears both.
     */
    public boolean ga_interest_btn_clicked = false, ga_skip_btn_clicked = false;
    /**
     * Static count of interests sent by F members from this screen, reset to 0 in each onCreate.
     */
    public static int d_swipe_LikedCount;
    /**
     * Start time and elapsed milliseconds of the recommendation fetch, reported as a load-timing
     * event.
     */
    public long loadingdailySecs = 0, loadingdailyStart = 0;
    public String confirm_EI_BasicDetails;
    /**
     * disp_coach mirrors the DISPLAY_COACH_MARK preference. daily_disp_alert mirrors
     * DAILY_ALERT_MSG, where 0 means the one-time swipe-right alert has not been shown yet.
     */
    public int disp_coach = 0, daily_disp_alert = 0;
    public TextView daily6_timer_txt, package2_txt, package1_txt, package2_rate,
            package1_rate, offer, pay_now, progress_complete_txt,
            daily6_visit, daily_coach2, daily6_reload_btn;
    public ImageView package1_tick, package2_tick;
    public RotateAnimation newAnim;
    public RotateAnimation rAnim;
    public ViewPager benifits_viewpager;
    public PackageListResponse pymnt_obj;
    public String jsonInString;
    public PageIndicator benifits_indicator;
    /**
     * Next page index for the benefits carousel. It wraps to 0 when it reaches the number of
     * benefit entries.
     */
    public int currentPage = 0;
    public ArrayList<BenifitsText> details;
    public final long DELAY_MS = 2000;//delay in milliseconds before task is to be executed
    public final long PERIOD_MS = 3000; // time in milliseconds between successive task executions.
    /**
     * Set true when an F member skips or sends an interest. While it is true, the finished screen
     * requests the payment promo instead of showing the countdown.
     */
    public static boolean daily6Promo;
    public LinearLayout daily_swipe_ProgressBar;
    public String Photo_protected;
    public ExceptionTrack exe_track = ExceptionTrack.getInstance();
    public RequestListener requestListener;
    public String Photo_allow;
    public FrameLayout daily_coach_mark;
    public String skip_member_name;
    /**
     * show_flag lets the first-time alert open at most once per activity instance.
     * show_confirm_ei_flag lets the confirm popup open at most once per drag and is reset in
     * onSwipeEnd.
     */
    public boolean show_flag = true, show_confirm_ei_flag = true;
    /**
     * temp_position keeps the card of the last interest or message so its response can send the
     * photo-allow request. The frm_daily_promo fields hold the Position and Cdate extras.
     * viewed_pos is the last shortlisted position.
     */
    public int temp_position, frm_daily_promo_position = 0, frm_daily_promo_cdate = 0, viewed_pos = 0;
    public Daily6Progress mprogress;
    /**
     * 1 means an interest must be confirmed in a popup first. It is read from the confirm_EI_falg
     * preference only for F members, so for anyone else it stays 0.
     */
    public int confirm_ei_flg = 0;
    public BroadcastReceiver network_receiver;
    /**
     * Boolean intent extra marking a launch from the dashboard; such a launch takes the
     * cached-list path, as a promo launch does.
     */
    public static final String KEY_FROM_DASHBOARD = "FromDashboard";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Binds views, wires the package tiles and pay button, and starts the benefits carousel.
        // It then fills the stack from the cached list on a promo or dashboard launch, or from a
        // fresh fetch otherwise. Last, it attaches the adapter and swipe listeners and builds the
        // connectivity receiver.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dailyswipecard);
        setToolbarTitle(getString(R.string.daily6_title));
        toolbar       = (Toolbar) findViewById(R.id.toolbar);
        mSwipeStack   = (SwipeStack) findViewById(R.id.swipeStack);
        Ainstance     = this;
        daily_swipe_ProgressBar = (LinearLayout) findViewById(R.id.ProgressBar);
        daily_coach2   = (TextView) findViewById(R.id.coachMark_Right);
        daily6PaymentPromo = (RelativeLayout)findViewById(R.id.payment_promo);
        TextView daily6_go_to_matching = (TextView) findViewById(R.id.daily6_go_to_matching);
        daily6_error_screen = (LinearLayout) findViewById(R.id.daily6_error_screen);
        daily6_reload_btn = (TextView) findViewById(R.id.daily6_reload_btn);
        daily6_timer_txt   = (TextView) findViewById(R.id.daily6_timer_txt);
        progress_timer  = (LinearLayout) findViewById(R.id.progress_timer);
        linear_timer    = (RelativeLayout) findViewById(R.id.linear_timer);
        daily_coach_mark = (FrameLayout) findViewById(R.id.daily_coach_mark);
        benifits_viewpager = (ViewPager) findViewById(R.id.benifits_viewpager);
        benifits_indicator = (PageIndicator) findViewById(R.id.benifits_indicator);
        package2 = (LinearLayout) findViewById(R.id.package2);
        package1 = (LinearLayout) findViewById(R.id.package1);
        package2_offer = (LinearLayout) findViewById(R.id.package2_offer);
        package1_txt = (TextView) findViewById(R.id.package1_txt);
        package2_txt = (TextView) findViewById(R.id.package2_txt);
        package1_rate = (TextView) findViewById(R.id.package1_rate);
        package2_rate = (TextView) findViewById(R.id.package2_rate);
        offer = (TextView) findViewById(R.id.offer);
        pay_now = (TextView) findViewById(R.id.pay_now);
        // A tile, its name and its rate all select the same package, so a tap anywhere on a tile
        // has the same effect.
        package2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                package2_Click();
            }
        });
        package1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                package1_Click();
            }
        });
        package2_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                package2_Click();
            }
        });
        package1_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                package1_Click();
            }
        });
        package2_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                package2_Click();
            }
        });
        package1_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                package1_Click();

            }
        });
        pay_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paynow_Click();
            }
        });
        // Five fixed benefit pages. The pager adapter and the auto-advance task both read this
        // list, so it is filled before the adapter is set.
        details = new ArrayList<BenifitsText>();
        details.add(new BenifitsText(R.drawable.benifits_call,
                getString(R.string.d6_benifits1)));
        details.add(new BenifitsText(R.drawable.benifits_chat,
                getString(R.string.d6_benifits2)));
        details.add(new BenifitsText(R.drawable.benifits_message,
                getString(R.string.d6_benifits3)));
        details.add(new BenifitsText(R.drawable.benifits_horoscope,
                getString(R.string.d6_benifits4)));
        details.add(new BenifitsText(R.drawable.benifits_response,
                getString(R.string.d6_benifits5)));
        benifits_viewpager.setAdapter(new BenifitsPagerAdapter(BmAppstate.getInstance().getContext()));
        benifits_indicator.setViewPager(benifits_viewpager);
        daily6page = true;

        if (UiHelper.isMemberType("F"))
            confirm_ei_flg = (Integer) new PreferenceStore().get("confirm_EI_falg", 0);
        // Photo_protected equal to "Y" has the same effect as confirm_ei_flg 1: an interest tap or
        // a right drag goes through the confirm popup.
        Photo_protected = (String) UiHelper.buildParamWithKey("RememberPassword", "Mem_Photo_protected", null);
        /*
         * After every 3 seconds automatically change the image
         */
        final Handler handler = new Handler();
        // Runs on the main thread through handler. setCurrentItem gets the value before the
        // increment, so the pages go 0, 1, 2, 3, 4. On the sixth run currentPage equals
        // details.size() (5) and is reset, so page 0 is shown again.
        final Runnable Update = new Runnable() {
            public void run() {
                if (currentPage == details.size()) {
                    currentPage = 0;
                }
                benifits_viewpager.setCurrentItem(currentPage++, true);
            }
        };
        // The TimerTask runs on the Timer's own thread, so it only posts Update to the Handler
        // created on the main thread. The first run comes after DELAY_MS (2000 ms), then one every
        // PERIOD_MS (3000 ms): at 2 s, 5 s, 8 s and so on.
        benifitstimer = new Timer(); // This will create a new Thread
        benifitstimer.schedule(new TimerTask() { // task to be scheduled

            @Override
            public void run() {
                handler.post(Update);
            }
        }, DELAY_MS, PERIOD_MS);
        // findViewById can return null for this id, so the listener is attached only when the view
        // exists.
        if (daily6_go_to_matching != null) {
            daily6_go_to_matching.setOnClickListener(this);
        }
        daily_coach_mark.setOnClickListener(this);
        daily6_reload_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                makeapicall();
            }
        });
        // mAdapter wraps mData itself, so a later addAll followed by notifyDataSetChanged is
        // enough to show the cards.
        mData         = new ArrayList<>();
        mAdapter      = new SwipeStackAdapter(mData);
        // Created here so loadCurrentDateTime, which creates a timer only when this one is null,
        // schedules onto it.
        timer         = new Timer("DigitalClock");
        daily6Promo   = false;
        d_swipe_LikedCount = 0;

        // Stores in preferences that the screen has been visited.
        new PreferenceStore().put("DAILY6VISIT", "1");
        // logic for promo click from daily 6
        boolean fromPromo = false;
        boolean fromDashboard = false;
        // A promo launch needs the FROMPROMO extra to be present and to equal "1".
        if (getIntent() != null && getIntent().getStringExtra("FROMPROMO") != null && UiHelper.extraEquals(this, "FROMPROMO", "1")) {
            fromPromo = true;
        }
        if (getIntent() != null && getIntent().getBooleanExtra(KEY_FROM_DASHBOARD, false)) {
            fromDashboard = true;
        }

        // Promo and dashboard launches reuse the cached AppState list and move the profile at
        // Position to the front. A missing Position extra reads as 0, which leaves the order
        // unchanged.
        if (fromPromo) {
            frm_daily_promo_position = getIntent().getExtras().getInt("Position");
            frm_daily_promo_cdate = getIntent().getExtras().getInt("Cdate");
            dail6_sorting(frm_daily_promo_position,frm_daily_promo_cdate);

        }else if(fromDashboard)
        {
            AnalyticsManager.sendScreenViewFA(this, "Dashboard Dailyrecommedation");
            frm_daily_promo_position = getIntent().getExtras().getInt("Position");
            frm_daily_promo_cdate = getIntent().getExtras().getInt("Cdate");
            dail6_sorting(frm_daily_promo_position,frm_daily_promo_cdate);
        }
        else {

            // A normal launch clears the home screen's availability marker and fetches a fresh
            // list.
            HomeScreen.DAILY6AVAILABLE = 0;
            makeapicall();
        }

        // On the cached-list path the cards are already in mData when the adapter is attached. On
        // the fetch path they arrive later through notifyDataSetChanged.
        mSwipeStack.setAdapter(mAdapter);
        mSwipeStack.setListener(this);
        mSwipeStack.setSwipeProgressListener(this);

        // On each connectivity broadcast, swiping is enabled only when there is an active network
        // that is connected and available. Otherwise the stack is disabled and a toast asks the
        // user to check the connection. The receiver is registered in onResume and unregistered in
        // onDestroy.
        network_receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                ConnectivityManager cm = (ConnectivityManager) BmAppstate
                        .getInstance().getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                boolean isConnected = activeNetwork != null && activeNetwork.isConnected() && activeNetwork.isAvailable();
                if (isConnected)
                    mSwipeStack.setEnabled(true);
                else {
                    mSwipeStack.setEnabled(false);
                    Toast.makeText(context, Constants.fromAppHtml(getResources().getString(R.string.check_network_connection)), Toast.LENGTH_SHORT).show();
                }


            }
        };

    }

    /**
     * Card adapter over a list of profiles, with the position used as the item id. Each card's
     * buttons act on AppState daily6_list at the same position.
     */
    class SwipeStackAdapter extends BaseAdapter {

        public List<ProfileSearchItem> mData;

        public SwipeStackAdapter(List<ProfileSearchItem> data) {
            this.mData = data;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public ProfileSearchItem getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Reuses convertView when one is given, then rebinds the text, photo and click
            // listeners for the profile at position.
            View v = convertView;
            if (v == null) {
                LayoutInflater inflater = getLayoutInflater();
                v = inflater.inflate(R.layout.dailyswipecardinfo, parent, false);
            }

            TextView name_Title = (TextView) v.findViewById(R.id.daily_prof_name_title);
            TextView mem_MatriId = (TextView) v.findViewById(R.id.daily_prof_matriid);
            TextView mem_Details = (TextView) v.findViewById(R.id.daily_prof_location);
            TextView photo_count = (TextView) v.findViewById(R.id.photocountForDaily6);
            final TextView action_title = (TextView) v.findViewById(R.id.daily_action_title);
            final ImageView photo = (ImageView) v.findViewById(R.id.daily_swipe_profile_photo);
            final ImageView Interest = (ImageView) v.findViewById(R.id.daily_action_Interest);
            final ImageView Skip = (ImageView) v.findViewById(R.id.daily_action_Skip);
            final ImageView Shortlist = (ImageView) v.findViewById(R.id.daily_action_Shortlist);
            Shortlist.setVisibility(View.VISIBLE);

            final View daily_Skip = v.findViewById(R.id.item_swipe_right_indicator);
            final View daily_Interest = v.findViewById(R.id.item_swipe_left_indicator);
            final View daily_Shortlist = v.findViewById(R.id.item_swipe_top_indicator);
            final View background_view = v.findViewById(R.id.background_view);

            // Right-aligns the action title only when the device locale is English.
            if (Constants.getcurrentlocaleofdevice(1).equals("en"))
                action_title.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);

            // Chooses the "like her" or "like him" title from the member's own gender.
            if (UiHelper.isMemberGenderIgnoreCase("M"))
                UiHelper.setTextColorRes(DailySwipe.this, R.string.like_her, action_title);
            else
                UiHelper.setTextColorRes(DailySwipe.this, R.string.like_him, action_title);

            final ProfileSearchItem daily_member_details = mData.get(position);

            String member_Id = UiHelper.appendTwoStrings(UiHelper.newStringBuilder("("), daily_member_details.ID, ")");
            String prof_name = daily_member_details.NAME;
            // Names longer than 12 characters are shortened with ".." on screens of density 1.5 or
            // less, and names longer than 16 characters on denser screens. For example, a
            // 14-character name is shortened at density 1.5 but kept whole at 2.0. A null name is
            // left as it is.
            if (getResources().getDisplayMetrics().density <= 1.5 && (prof_name != null && prof_name.length() > 12)) {
                prof_name = UiHelper.appendSubstring(prof_name, 0, 12, new StringBuilder(), "..");
            } else {
                if ((prof_name != null && prof_name.length() > 16)) {
                    prof_name = UiHelper.appendSubstring(prof_name, 0, 16, new StringBuilder(), "..");
                }
            }

            name_Title.setText(prof_name);
            mem_MatriId.setText(member_Id);

            // The count view is made visible only when the profile has at least one photo.
            if (daily_member_details.PHOTOCOUNT > 0) {
                photo_count.setVisibility(View.VISIBLE);
                photo_count.setText(String.valueOf(daily_member_details.PHOTOCOUNT));
            }
            String prof_height_word = daily_member_details.HEIGHT;
            // HEIGHT must contain '/', because only the text before it is kept. That text is
            // lower-cased, "ft" becomes ', "in" becomes " and spaces are removed, so "5 Ft 6 In /
            // 168 Cms" becomes 5'6".
            prof_height_word = prof_height_word.substring(0, prof_height_word.indexOf('/')).toLowerCase().replace("ft", "'").replace("in", "\"").replace(" ", "");

            // For AGE 28 and the height above this gives: 28 Yrs, 5'6".
            String age_height = new StringBuilder().append(daily_member_details.AGE).append(" Yrs, ").append(prof_height_word).toString();


            String Relg_Cste = new StringBuilder().append(daily_member_details.RELIGION).append(":").append(daily_member_details.CASTE).toString();

            String address_city = "", address_state = "", address_country = "";

            // City and state are added with a trailing comma only when they are not null, "-" or
            // empty. The country always comes last, followed by a full stop, on the line after the
            // <br/>.
            if (daily_member_details.CITY != null && !(daily_member_details.CITY).equals("-") && !(daily_member_details.CITY).equals(""))
                address_city = UiHelper.appendTwoStrings(new StringBuilder(), daily_member_details.CITY, ", ");
            if (daily_member_details.STATE != null && !(daily_member_details.STATE).equals("-") && !(daily_member_details.STATE).equals(""))
                address_state = UiHelper.appendTwoStrings(new StringBuilder(), daily_member_details.STATE, ", ");
            address_country = daily_member_details.COUNTRY;

            String prof_dailyHReason = age_height + ", " + Relg_Cste + ", <br/>"
                    + UiHelper.appendTwoStrings(UiHelper.concatToBuilder(address_city, address_state), address_country, ".");

            mem_Details.setText(Constants.fromAppHtml(prof_dailyHReason));

            // Both callbacks return false, which leaves Glide's normal handling in place. A failed
            // load is additionally reported with the photo URL.
            requestListener = new RequestListener() {
                @Override
                public boolean onResourceReady(Object resource,
                                               Object model, Target target,
                                               DataSource dataSource, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onLoadFailed(GlideException e, Object model,
                                            Target target, boolean isFirstResource) {
                    exe_track.TrackImageFailure(e, "DAILY6IMAGE", daily_member_details.PHOTOURL);
                    return false;
                }
            };
            Glide.with(getApplicationContext()).load(daily_member_details.PHOTOURL).listener(requestListener).into(photo);

            // Ignored during a drag or when offline. When confirmation is required, the confirm
            // popup opens instead of a swipe. Otherwise the interest indicator and background are
            // shown and the card is swiped right 500 ms later, so the highlight is seen before the
            // card leaves.
            Interest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (swipe_falg) {
                        ga_interest_btn_clicked = true;
                        if (Config.getInstance().isNetworkAvailable()) {
                            if (confirm_ei_flg == 1 || (Photo_protected != null && Photo_protected.equals("Y"))) {
                                // The popup data comes from AppState daily6_list at this card's
                                // position, which matches mData because both are filled in the
                                // same order.
                                ProfileSearchItem Confirm_Profile = AppState.getInstance().daily6_list.get(position);
                                confirm_EI_BasicDetails = Constants.Confirm_EI_popup_BasicDetails(Confirm_Profile.COUNTRY, Confirm_Profile.STATE,
                                        Confirm_Profile.CITY, Confirm_Profile.HEIGHT, String.valueOf(Confirm_Profile.AGE));
                                Confirm_EI_popup_PhotoURL(AppState.getInstance().daily6_list.get(position));
                                Constants.openConfirmEIpoup(DailySwipe.this, null, AppState.getInstance().daily6_list.get(position).ID,
                                        AppState.getInstance().daily6_list.get(position).NAME, confirm_EI_BasicDetails, memPhotoUrl, blur_value);
                            } else {
                                // An empty result from preventDoubleClick drops the tap, the same
                                // way it does in every other handler here.
                                if (Constants.preventDoubleClick().equals(""))
                                    return;
                                swipped_right = true;
                                daily_Interest.setAlpha(1);
                                background_view.setAlpha(1);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mSwipeStack.swipeTopViewToRight();
                                    }
                                }, 500);
                            }
                        }
                    }
                }
            });

            // Same sequence as the interest button but for a left swipe, with no confirm step.
            Skip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (swipe_falg) {
                        ga_skip_btn_clicked = true;
                        if (Config.getInstance().isNetworkAvailable()) {
                            if (Constants.preventDoubleClick().equals(""))
                                return;
                            swipped_left = true;
                            daily_Skip.setAlpha(1);
                            background_view.setAlpha(1);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mSwipeStack.swipeTopViewToLeft();
                                }
                            }, 500);
                        }
                    }
                }
            });
            action_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

            // Swipes the card up after 500 ms, showing the shortlist indicator first. Like the
            // other buttons, it does nothing during a drag or when offline.
            Shortlist.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (swipe_falg && Config.getInstance().isNetworkAvailable()) {
                        if (Constants.preventDoubleClick().equals(""))
                            return;
                        daily_Shortlist.setAlpha(1);
                        background_view.setAlpha(1);
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                mSwipeStack.swipeTopViewToTop();
                            }
                        }, 500);
                    }
                }
            });

            return v;
        }

    }

    private void makeapicall() {
        // Requests the yet-to-be-viewed list under tag 1147. When offline it only shows the error
        // screen, whose reload button calls this method again.
        if (Config.getInstance().isNetworkAvailable()) {
            daily6_error_screen.setVisibility(View.GONE);
            if (daily_swipe_ProgressBar != null)
                daily_swipe_ProgressBar.setVisibility(View.VISIBLE);
            // Read back in the 1147 response to report how long the load took.
            loadingdailyStart = System.currentTimeMillis();
            StringBuilder builder = new StringBuilder();
            // The first argument is built from the member id, "~" and the app version code, the
            // same shape other calls here build by hand.
            UiHelper.appendMatriIdThenString(builder, "~");
            Call<YetToBeViewedResponse> call = RetroApiCall.yettobeviewed
                    (builder.append(Constants.APPVERSIONCODE).toString(),
                            Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("DAILY6_YETTOVIEW", new String[]{})));
            ApiClient.getInstance().enqueue(call, mListener, 1147);
        } else {
            daily6_error_screen.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow behaves like the back button, and the item is still passed to
        // super.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onReceiveError(int httpcode, String msg) {
        // Only tag 1147 is handled. The first failure schedules one retry after 1 s if the device
        // is online. D6RECOMM is never reset, so a second failure (count 2) goes straight to the
        // finished screen. If the device is offline when the retry fires, nothing further happens.
        // Errors for other tags only hide the spinner.
        daily_swipe_ProgressBar.setVisibility(View.GONE);
        switch (httpcode) {
            case 1147:  //D6_DailyRecomm
                D6RECOMM++;
                if (D6RECOMM <= 1) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            if (Config.getInstance().isNetworkAvailable()) {
                                loadingdailyStart = System.currentTimeMillis();
                                StringBuilder builder = new StringBuilder();
                                UiHelper.appendMatriIdThenString(builder, "~");
                                Call<YetToBeViewedResponse> call = RetroApiCall.yettobeviewed
                                        (builder.append(Constants.APPVERSIONCODE).toString(),
                                                Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("DAILY6_YETTOVIEW", new String[]{})));
                                ApiClient.getInstance().enqueue(call, mListener, 1147);
                                Log.v("DAILY6", "OnReceive Tried");
                            }
                        }
                    }, 1000);
                } else {
                    Log.v("DAILY6", "OnReceive Error");
                    daily_swipe_noprofiles();
                }
                break;
        }
    }

    @Override
    public void onReceiveResult(int responseCode, Response result, String value) {
        // Dispatches on the tag given at enqueue time. Any exception while parsing or binding is
        // reported and the spinner is hidden. For tag 1147 the finished screen is then shown.
        try {

            if (result != null) {
                switch (responseCode) {
                    case 1147://D6_DailyRecomm
                        loadingdailySecs = (System.currentTimeMillis() - loadingdailyStart);
                        AnalyticsManager.sendTiming("Loading Time", loadingdailySecs, "Time taken for Daily Recommendations", "Load");
                        daily_swipe_ProgressBar.setVisibility(View.GONE);
                        YetToBeViewedResponse D6RecommResponse = ApiClient.getInstance().parseResponse(result, YetToBeViewedResponse.class);
                        daily6_error_screen.setVisibility(View.GONE);
                        // Success requires RESPONSECODE 1 and ERRCODE 0. Anything else goes to the
                        // finished screen.
                        if (D6RecommResponse.RESPONSECODE == 1 && D6RecommResponse.ERRCODE == 0) {
                            // The shared list is replaced with a new one. The clear also empties
                            // the old list object for anything still holding a reference to it.
                            if (AppState.getInstance().daily6_list != null) {
                                AppState.getInstance().daily6_list.clear();
                                AppState.getInstance().daily6_list = new ArrayList<>();
                            } else
                                AppState.getInstance().daily6_list = new ArrayList<>();
                            // Only entries whose ACT is 0 are kept. For ACT values [0, 1, 0], the
                            // first and third profiles are kept and become positions 0 and 1.
                            for (int i = 0; i < D6RecommResponse.YETTOBEVIEWED.YETTOBEVIEWED_IDS.size(); i++) {
                                if (D6RecommResponse.YETTOBEVIEWED.YETTOBEVIEWED_IDS.get(i).ACT == 0) {
                                    AppState.getInstance().daily6_list.add(D6RecommResponse.YETTOBEVIEWED.YETTOBEVIEWED_IDS.get(i));
                                }
                            }
                            // With at least one profile, this records the server time and shows
                            // the cards, coach marks and countdown. It then reports the first card
                            // as viewed under tag 1148, because that card is on screen
                            // immediately. Later cards are reported when they are skipped or
                            // shortlisted.
                            if (AppState.getInstance().daily6_list.size() > 0) {
                                current_date = D6RecommResponse.CURRENT_DATE;
                                mData.addAll(AppState.getInstance().daily6_list);
                                mAdapter.notifyDataSetChanged();
                                dsiplay_coach_marks();
                                basic_details_timer();

                                // performing daily6 appviewedprofileinsert call
                                Call call;
                                // The endpoint depends on the NodeCallFromApi preference; both
                                // report the profile at index 0 and share tag 1148.
                                if ((int) PreferenceStore.getInstance().get("NodeCallFromApi", 0) == 1) {
                                    call = RetroApiCall_ForNode.appviewedprofileinsertNode(new StringBuilder().append(AppState.getInstance().getMemberMatriID()).append("~").append(Constants.APPVERSIONCODE).toString(),
                                            Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(112, new String[]{AppState.getInstance().daily6_list.get(0).ID, "Daily6"})));

                                } else {
                                    call = RetroApiCall.appviewprofile(new StringBuilder().append(AppState.getInstance().getMemberMatriID()).append("~").append(Constants.APPVERSIONCODE).toString(),
                                            Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("DAILY6_NO", new String[]{AppState.getInstance().daily6_list.get(0).ID})));
                                }
                                ApiClient.getInstance().enqueue(call, mListener, 1148);
                                ApiClient.pendingCalls.add(call);
                            } else {
                                daily_swipe_noprofiles();
                                Log.v("DAILY6", "No Profiles");
                            }
                        } else {
                            daily_swipe_noprofiles();
                            Log.v("DAILY6", "ErrorCode Issue");
                        }
                        break;
                    // The viewed-profile report needs no handling of its reply.
                    case 1148://D6ViewedProfileInsert Response

                        break;
                    // After an interest or message reply, a Photo_allow value of "1" (set in
                    // onActivityResult) also sends the photo-allow request for the profile at
                    // temp_position.
                    case 17://send interest for daily recommend
                    case 30://send message for daily recommend
                        if (Photo_allow != null && Photo_allow.equals("1"))
                            Constants.PhotoAllowAPI(AppState.getInstance().daily6_list.get(temp_position).ID, mListener, RetroApiCall);
                        break;
                    case 1032:
                        // Clears the pending shortlist id and logs the event. On success it
                        // reports the shortlisted profile as viewed, except at position 0, which
                        // was already reported when the list loaded.
                        ByWhomConstants.shortlistMatriId = "";
                        AnalyticsManager.sendEvent("Shortlist", "DailyRecommendations", "Shortlisted");
                        GenericResponse ShortlistResponse = ApiClient.getInstance().parseResponse(result, GenericResponse.class);
                        if (ShortlistResponse.RESPONSECODE == 1 && ShortlistResponse.ERRCODE == 0 && viewed_pos != 0) {
                            daily_shortlist_viewed(viewed_pos);
                        }
                        break;
                    case 1111: // package list response
                        // Package list for the payment promo. With ENABLESEGMENT 1 the full
                        // upgrade screen replaces this one. Otherwise the first two packages fill
                        // the two tiles.
                        daily_swipe_ProgressBar.setVisibility(View.GONE);
                        pymnt_obj = (PackageListResponse) ApiClient.getInstance().parseResponse(result, PackageListResponse.class);
                        int segment_enable = (int) PreferenceStore.getNamedInstance("RememberPassword").get("ENABLESEGMENT", 0);
                        if (pymnt_obj.RESPONSECODE == 1 && pymnt_obj.ERRCODE == 0) {
                            if (segment_enable == 1) {
                                startActivity(new Intent(BmAppstate.getInstance().getContext(), UpgradeMain.class));
                                finish();
                            } else {
                                // Each package name needs at least two space-separated words.
                                // "Gold Plus" becomes "Gold" and "plus" on two lines, with a
                                // double-size span over the first character.
                                String[] splitpkgname_one = pymnt_obj.PACKAGELIST.get(0).PACKAGENAME.split(" ");
                                String word_one = splitpkgname_one[0];
                                String word_two = splitpkgname_one[1];
                                String pkgname_one = word_one + "\n" + word_two.toLowerCase();
                                SpannableString split_one = new SpannableString(pkgname_one);
                                split_one.setSpan(new RelativeSizeSpan(2f), 0, 1, 0);
                                package1_txt.setText(Constants.fromAppHtml(String.valueOf(split_one)));

                                String[] splitpkgname_two = pymnt_obj.PACKAGELIST.get(1).PACKAGENAME.split(" ");
                                String word_three = splitpkgname_two[0];
                                String word_four = splitpkgname_two[1];
                                String pkgname_two = word_three + "\n" + word_four.toLowerCase();
                                SpannableString split_two = new SpannableString(pkgname_two);
                                split_two.setSpan(new RelativeSizeSpan(2f), 0, 1, 0);
                                package2_txt.setText(Constants.fromAppHtml(String.valueOf(split_two)));

                                if (AppState.getInstance().CN != null && AppState.getInstance().CN.equalsIgnoreCase("IN")) {
                                    // A non-zero PKGRATE is shown; when PKGRATE is 0,
                                    // PKGACTUALRATE is shown instead. The value goes after
                                    // PKGCURRENCY and a space.
                                    String pkg_1_rate = pymnt_obj.PKGINFO.get("PKG").get(0).PKGRATE != 0 ? String.valueOf(pymnt_obj.PKGINFO.get("PKG").get(0).PKGRATE) : String.valueOf(pymnt_obj.PKGINFO.get("PKG").get(0).PKGACTUALRATE);
                                    String pkg_1_price = pymnt_obj.PKGCURRENCY + " " + pkg_1_rate;
                                    SpannableString pkg_1_price_text = new SpannableString(pkg_1_price);
                                    package1_rate.setText(Constants.fromAppHtml(String.valueOf(pkg_1_price_text)));

                                    String pkg_2_rate = pymnt_obj.PKGINFO.get("PKG").get(1).PKGRATE != 0 ? String.valueOf(pymnt_obj.PKGINFO.get("PKG").get(1).PKGRATE) : String.valueOf(pymnt_obj.PKGINFO.get("PKG").get(1).PKGACTUALRATE);
                                    String pkg_2_price = pymnt_obj.PKGCURRENCY + " " + pkg_2_rate;
                                    package2_rate.setText(Constants.fromAppHtml(String.valueOf(pkg_2_price)));
                                } else {
                                    String pkg_1_rate = pymnt_obj.PKGINFO.get("PKG").get(0).PKGRATE != 0 ? String.valueOf(pymnt_obj.PKGINFO.get("PKG").get(0).PKGRATE) : String.valueOf(pymnt_obj.PKGINFO.get("PKG").get(0).PKGACTUALRATE);
                                    String pkg_1_price = pymnt_obj.PKGCURRENCY + " " + pkg_1_rate;
                                    package1_rate.setText(Constants.fromAppHtml(String.valueOf(pkg_1_price)));

                                    String pkg_2_rate = pymnt_obj.PKGINFO.get("PKG").get(1).PKGRATE != 0 ? String.valueOf(pymnt_obj.PKGINFO.get("PKG").get(1).PKGRATE) : String.valueOf(pymnt_obj.PKGINFO.get("PKG").get(1).PKGACTUALRATE);
                                    String pkg_2_price = pymnt_obj.PKGCURRENCY + " " + pkg_2_rate;
                                    package2_rate.setText(Constants.fromAppHtml(String.valueOf(pkg_2_price)));
                                }
                                // daily6_complete is looked up in daily_swipe_noprofiles, which
                                // always runs before this request is sent. The promo opens with
                                // the second package preselected (d6_promolanding 1 and promoFlag
                                // set to its PKGID), the same state package2_Click produces.
                                daily6_complete.setVisibility(View.GONE);
                                daily6PaymentPromo.setVisibility(View.VISIBLE);
                                PaymentConfig.promoFlag = pymnt_obj.PKGINFO.get("PKG").get(1).PKGID;
                                d6_promolanding = 1;
                                // The whole response is serialized so paynow_Click can pass it to
                                // the payment screen.
                                jsonInString = ApiClient.getInstance().getGson().toJson(pymnt_obj);
                                PaymentConfig.memberEmail = pymnt_obj.PKGCURRENCY;
                                if (pymnt_obj.PAYMENTHELPLINE.PHONENO1 != null) {
                                    PaymentConfig.helplinePhone = pymnt_obj.PAYMENTHELPLINE.PHONENO1;
                                }
                                PaymentConfig.razorpayUpiEnabled = pymnt_obj.RAZORPAYUPI;
                                AppState.getInstance().removal_flag = pymnt_obj.REMOVALFLAG;

                                // Mobile number and email are saved only when the response
                                // includes them.
                                if (pymnt_obj.MOBILENO != null)
                                    PreferenceStore.getInstance().put("Mem_Mobile", pymnt_obj.MOBILENO);
                                if (pymnt_obj.EMAILID != null)
                                    PreferenceStore.getInstance().put("Mem_Email", pymnt_obj.EMAILID);
                                // Gateway and card-type switches are copied into static
                                // PaymentConfig fields. Each of the credit and debit card lists
                                // needs at least one entry.
                                PaymentConfig.citrusGatewayStatus = pymnt_obj.CITRUSPAY.CITRUSPAYGATEWAYSTATUS;
                                PaymentConfig.citrusDebitCardStatus = pymnt_obj.CITRUSPAY.CITRUSPAYDEBITCARDSTATUS;
                                PaymentConfig.citrusCreditCardStatus = pymnt_obj.CITRUSPAY.CITRUSPAYCREDITCARDSTATUS;
                                PaymentConfig.citrusNetBankingStatus = pymnt_obj.CITRUSPAY.CITRUSPAYNETBANKINGSTATUS;
                                PaymentConfig.masterCreditStatus = pymnt_obj.CITRUSPAY.CITRUSPAYCREDITCARDLIST.get(0).MASTERCARDSTATUS;
                                PaymentConfig.visaCreditStatus = pymnt_obj.CITRUSPAY.CITRUSPAYCREDITCARDLIST.get(0).VISACARDSTATUS;
                                PaymentConfig.masterOCreditStatus = pymnt_obj.CITRUSPAY.CITRUSPAYCREDITCARDLIST.get(0).MASTEROCARDSTATUS;
                                PaymentConfig.amexCreditStatus = pymnt_obj.CITRUSPAY.CITRUSPAYCREDITCARDLIST.get(0).AMEXCARDSTATUS;
                                PaymentConfig.discoverCreditStatus = pymnt_obj.CITRUSPAY.CITRUSPAYCREDITCARDLIST.get(0).DISCOVERCARDSTATUS;
                                PaymentConfig.masterDebitStatus = pymnt_obj.CITRUSPAY.CITRUSPAYDEBITCARDLIST.get(0).MASTERCARDSTATUS;
                                PaymentConfig.visaDebitStatus = pymnt_obj.CITRUSPAY.CITRUSPAYDEBITCARDLIST.get(0).VISACARDSTATUS;
                                PaymentConfig.masterODebitStatus = pymnt_obj.CITRUSPAY.CITRUSPAYDEBITCARDLIST.get(0).MASTEROCARDSTATUS;
                                PaymentConfig.amexDebitStatus = pymnt_obj.CITRUSPAY.CITRUSPAYDEBITCARDLIST.get(0).AMEXCARDSTATUS;
                                PaymentConfig.discoverDebitStatus = pymnt_obj.CITRUSPAY.CITRUSPAYDEBITCARDLIST.get(0).DISCOVERCARDSTATUS;
                                PaymentConfig.juspayCreditStatus = pymnt_obj.CITRUSPAY.JUSPAYCREDITCARDSTATUS;
                                PaymentConfig.juspayDebitStatus = pymnt_obj.CITRUSPAY.JUSPAYDEBITCARDSTATUS;
                            }
                        }
                        break;
                    case 1366:
                        // Shows the server's message as a toast only on success.
                        ResponseMessage resp = ApiClient.getInstance().parseResponse(result, ResponseMessage.class);
                        if (resp.ERRCODE == 0 && resp.RESPONSECODE == 1) {
                            Toast.makeText(getApplicationContext(), Constants.fromAppHtml(resp.RESMESSAGE), Toast.LENGTH_LONG).show();
                        }
                        break;
                }
            } else {
                // A null response sends only the recommendation fetch to the finished screen. For
                // other tags it just hides the spinner.
                daily_swipe_ProgressBar.setVisibility(View.GONE);
                if (responseCode == 1147)
                    daily_swipe_noprofiles();
                Log.v("DAILY6", "Response Null");
            }
        } catch (Exception ex) {
            Config.getInstance().reportNetworkProblem(this, String.valueOf(responseCode));
            exe_track.TrackResponseCatch(ex, String.valueOf(responseCode), result);
            daily_swipe_ProgressBar.setVisibility(View.GONE);
            if (responseCode == 1147)
                daily_swipe_noprofiles();
        }
    }

    @Override
    public void OnViewClicked(int position) {
        // Tapping a card opens its full profile. Both swipe flags are set so a result from that
        // screen can remove the top card.
        if (Constants.preventDoubleClick().equals(""))
            return;
        swipped_left = true;
        swipped_right = true;
        ViewProfileCall(position);

    }

    @Override
    public void onViewSwipedToLeft(int position) {
        // Acts only when online. Position 0 gets just the toast, because its viewed report was
        // sent at load. Later positions go through daily_swipe_skip_actions, which sends the
        // report and shows its own toast. The analytics label depends on member type and on
        // whether the Skip button started the swipe.
        swipped_left = false;
        if (Config.getInstance().isNetworkAvailable()) {
            if (position == 0) {
                Config.getInstance().showToast(DailySwipe.this, AppState.getInstance().daily6_list.get(position).NAME + " removed from recommendation");
            }

            if (position != 0) {
                daily_swipe_skip_actions(position);
            }

            // GA analytics for skip
            if (ga_skip_btn_clicked) {
                if (UiHelper.isMemberType("F")) {
                    AnalyticsManager.sendEvent("EI", "DailyRecommendations", "Skip");
                } else {
                    AnalyticsManager.sendEvent("PM", "DailyRecommendations", "Skip");
                }
            } else {
                if (UiHelper.isMemberType("F")) {
                    AnalyticsManager.sendEvent("EI", "DailyRecommendations", "Skip-Swipe Left");
                } else {
                    AnalyticsManager.sendEvent("PM", "DailyRecommendations", "Skip-Swipe Left");
                }
            }
        }
    }

    @Override
    public void onViewSwipedToRight(int position) {
        // Offline right swipes do nothing further. The label combines button versus drag, the
        // confirm setting and member type. For non-F members the confirm setting makes no
        // difference, since confirm_ei_flg is read only for them when they are F.
        swipped_right = false;
        if (Config.getInstance().isNetworkAvailable()) {
            daily_swipe_interest_actions(position);
            if (ga_interest_btn_clicked) { // GA analytics for send interest
                if (confirm_ei_flg == 1) {
                    if (UiHelper.isMemberType("F"))
                        AnalyticsManager.sendEvent("EI", "DailyRecommendations", "Send Interest Confirm Popup");
                    else
                        AnalyticsManager.sendEvent("PM", "DailyRecommendations", "Send Interest");
                } else {
                    if (UiHelper.isMemberType("F"))
                        AnalyticsManager.sendEvent("EI", "DailyRecommendations", "Send Interest");
                    else
                        AnalyticsManager.sendEvent("PM", "DailyRecommendations", "Send Interest");
                }
            } else {
                if (confirm_ei_flg == 1) {
                    if (UiHelper.isMemberType("F"))
                        AnalyticsManager.sendEvent("EI", "DailyRecommendations", "Send Interest-Swipe Right Confirm Popup");
                    else
                        AnalyticsManager.sendEvent("PM", "DailyRecommendations", "Send Interest-Swipe Right");
                } else {
                    if (UiHelper.isMemberType("F"))
                        AnalyticsManager.sendEvent("EI", "DailyRecommendations", "Send Interest-Swipe Right");
                    else
                        AnalyticsManager.sendEvent("PM", "DailyRecommendations", "Send Interest-Swipe Right");
                }
            }
        }
    }

    @Override
    public void onViewSwipedToTop(int position) {
        // Shortlisting happens only when online.
        if (Config.getInstance().isNetworkAvailable()) {
            daily_swipe_shortlist_actions(position);
        }
    }

    @Override
    public void onStackEmpty() {
        // Running out of cards leads to the same finished-screen logic as an empty or failed
        // fetch.
        daily_swipe_noprofiles();
        Log.v("DAILY6", "Stack Empty");
    }

    @Override
    public void onSwipeStart(int position) {
    }

    @Override
    public void onSwipeProgress(int position, float progress, View currentview) {
        // Called repeatedly while a card is dragged, and blocks the card buttons until onSwipeEnd.
        // Progress is signed by direction, and the two side indicators switch at ±0.05, so small
        // movement near the centre shows neither.
        swipe_falg = false;
        final View item = mSwipeStack.getTopView();
        final View daily_Interest = item.findViewById(R.id.item_swipe_right_indicator);
        final View daily_Skip = item.findViewById(R.id.item_swipe_left_indicator);
        final View daily_Shortlist = item.findViewById(R.id.item_swipe_top_indicator);
        final View background = item.findViewById(R.id.background_view);

        daily_Interest.setAlpha(progress < -0.05 ? 1 : 0);
        daily_Skip.setAlpha(progress > 0.05 ? 1 : 0);


        // The shortlist indicator needs a nearly vertical drag: |progress| under 0.03, the card's
        // x between 25 and 50, and y below -170. For example, progress 0.02 with x 30 and y -200
        // shows it.
        if (progress > 0 && progress < 0.03 && currentview.getX() > 25 && currentview.getX() < 50
                && currentview.getY() < -170) {
            daily_Shortlist.setAlpha(1);
            background.setAlpha(1);
        } else if (progress > -0.03 && progress < 0 && currentview.getX() > 25 && currentview.getX() < 50
                && currentview.getY() < -170) {
            daily_Shortlist.setAlpha(1);
            background.setAlpha(1);
        } else {
            daily_Shortlist.setAlpha(0);
        }

        // Past ±0.05 the background is turned fully on. Inside that band it keeps its previous
        // alpha unless the shortlist branch set it.
        if (progress > 0.05) {
            background.setAlpha(progress > 0.05 ? 1 : 0);
        } else if (progress < -0.05) {
            background.setAlpha(progress < -0.05 ? 1 : 0);
        }

        // Past 0.15 to the right, and only after the first-time alert has been seen
        // (daily_disp_alert 1), a required confirmation disables the stack and opens the popup
        // once for this drag.
        if (progress > 0.15 && (confirm_ei_flg == 1 || (Photo_protected != null && Photo_protected.equals("Y")))) {
            if (show_confirm_ei_flag && daily_disp_alert == 1) {
                mSwipeStack.setEnabled(false);
                show_confirm_ei_flag = false;
                ProfileSearchItem Confirm_Profile = AppState.getInstance().daily6_list.get(position);
                confirm_EI_BasicDetails = Constants.Confirm_EI_popup_BasicDetails(Confirm_Profile.COUNTRY, Confirm_Profile.STATE,
                        Confirm_Profile.CITY, Confirm_Profile.HEIGHT, String.valueOf(Confirm_Profile.AGE));
                Confirm_EI_popup_PhotoURL(AppState.getInstance().daily6_list.get(position));
                Constants.openConfirmEIpoup(DailySwipe.this, null, AppState.getInstance().daily6_list.get(position).ID,
                        AppState.getInstance().daily6_list.get(position).NAME, confirm_EI_BasicDetails, memPhotoUrl, blur_value);
            }
        }

        // The first time a member drags past 0.15 with the alert not yet seen, swiping is paused
        // and the one-time alert is shown.
        if (progress > 0.15 && show_flag && daily_disp_alert == 0) {
            show_flag = false;
            mSwipeStack.setEnabled(false);
            dailyshowAlertfirstime();
        }
    }

    @Override
    public void onSwipeEnd(int position) {
        // Re-enables the card buttons and the confirm popup for the next drag, hides every
        // indicator on the current top view, and clears the button-origin flags.
        swipe_falg = true;
        show_confirm_ei_flag = true;
        final View item = mSwipeStack.getTopView();
        final View daily_Interest = item.findViewById(R.id.item_swipe_right_indicator);
        final View daily_Skip = item.findViewById(R.id.item_swipe_left_indicator);
        final View daily_Shortlist = item.findViewById(R.id.item_swipe_top_indicator);
        final View background = item.findViewById(R.id.background_view);

        daily_Interest.setAlpha(0);
        daily_Skip.setAlpha(0);
        daily_Shortlist.setAlpha(0);
        background.setAlpha(0);
        ga_interest_btn_clicked = false;
        ga_skip_btn_clicked = false;
    }

    private void ViewProfileCall(int position) {
        // Opens the profile with request code 1144 only when online and while VIEW_PROFILE_FLAG is
        // true. The flag is then flipped, so another tap is ignored until something sets it true
        // again.
        if (Config.getInstance().isNetworkAvailable()) {
            if (AppState.getInstance().VIEW_PROFILE_FLAG) {
                Intent intent = new Intent(this, Daily6ViewprofileActivity.class);

                intent.putExtra("position", position);
                intent.putExtra("MatriId", AppState.getInstance().daily6_list.get(position).ID);
                intent.putExtra("Member_Photo", AppState.getInstance().daily6_list.get(position).PHOTOURL);

                intent.putExtra("Member_Name", AppState.getInstance().daily6_list.get(position).NAME);
                intent.putExtra("inbox_photoviewer", "inbox_photoviewer");

                intent.putExtra("position", position);
                intent.putExtra("DAILY6_YETTOVIEW", "DAILY6_YETTOVIEW");
                intent.putExtra("viewprof", AppState.getInstance().daily6_list.get(position).ID);
                startActivityForResult(intent, 1144);
                AppState.getInstance().VIEW_PROFILE_FLAG = !AppState.getInstance().VIEW_PROFILE_FLAG;
            }


        }
    }

    @Override
    public void onBackPressed() {
        // Finishes with a slide-out animation after the normal back handling.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
    }

    private void daily_swipe_skip_actions(int position) {
        // For a position inside the list, reports the skipped profile as viewed under tag 1148,
        // using the Node or standard endpoint, and shows a removal toast. F members also switch
        // the finished screen to the payment promo.
        if (UiHelper.isMemberType("F")) {
            daily6Promo = true;
        }
        if (AppState.getInstance().daily6_list.size() > position) {
            String DAILY6_MATRIID = AppState.getInstance().daily6_list.get(position).ID;
            skip_member_name = AppState.getInstance().daily6_list.get(position).NAME;

            Call<GenericResponse> call;
            if ((int) new PreferenceStore().get("NodeCallFromApi", 0) == 1) {
                StringBuilder builder = new StringBuilder();
                UiHelper.appendMatriIdThenString(builder, "~");
                call = RetroApiCall_ForNode.appviewedprofileinsertNode(builder.append(Constants.APPVERSIONCODE).toString(),
                        Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(112, new String[]{DAILY6_MATRIID, "Daily6"})));
            } else {
                StringBuilder builder = new StringBuilder();
                UiHelper.appendMatriIdThenString(builder, "~");
                call = RetroApiCall.appviewprofile(builder.append(Constants.APPVERSIONCODE).toString(),
                        Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("DAILY6_NO", new String[]{DAILY6_MATRIID})));
            }
            ApiClient.getInstance().enqueue(call, mListener, 1148);
            ApiClient.pendingCalls.add(call);

            Config.getInstance().showToast(DailySwipe.this, skip_member_name + " removed from recommendation");
        }
    }

    private void daily_swipe_shortlist_actions(int position) {
        try {
            // The target id goes into the static ByWhomConstants.shortlistMatriId before the call,
            // with only an empty string in the URL parameters; the 1032 reply clears it. The first
            // shortlist ever shows a long explanatory toast and stores first_shortlist_count 1.
            // Later shortlists show a short toast. Failures are only logged.
            viewed_pos = position;
            ByWhomConstants.shortlistMatriId = AppState.getInstance().daily6_list.get(position).ID;
            shortlist_member_name = AppState.getInstance().daily6_list.get(position).NAME;
            Call<GenericResponse> call = RetroApiCall.shortlist(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE, Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("ShortlistProfile", new String[]{""})));
            ApiClient.getInstance().enqueue(call, mListener, 1032);
            ApiClient.pendingCalls.add(call);
            int first_shortlist = (int) new PreferenceStore().get("first_shortlist_count", 0);
            if (first_shortlist == 0) {
                new PreferenceStore().put("first_shortlist_count", 1);
                Toast.makeText(DailySwipe.this, shortlist_member_name + " has been shortlisted. All your shortlisted profiles appear under the 'Shortlisted' tab. You can view them later and take actions.", Toast.LENGTH_LONG).show();
            } else
                Config.getInstance().showToast(DailySwipe.this, new StringBuilder().append(shortlist_member_name).append(" is shortlisted.").toString());
        } catch (Exception Ex) {
            exe_track.TrackLog(Ex);
        }
    }

    private void package1_Click() {
        // Selects the first package. d6_promolanding 0 makes paynow_Click use PKG entry 0, and
        // promoFlag takes that entry's PKGID. The tile is tinted blue, the second tile gets the
        // deselected background and the offer badge is hidden. Requires pymnt_obj from the 1111
        // reply.
        d6_promolanding = 0;
        offer.setVisibility(View.INVISIBLE);
        package2_offer.setBackground(null);
        package1_txt.setTextColor(ContextCompat.getColor(this, R.color.white));
        package1_rate.setTextColor(ContextCompat.getColor(this, R.color.white));
        package2_txt.setTextColor(ContextCompat.getColor(this, R.color.bm_font_grey));
        package2_rate.setTextColor(ContextCompat.getColor(this, R.color.bm_font_grey));
        StateListDrawable myGrad1 = (StateListDrawable) package1.getBackground();
        if (myGrad1 != null) {
            myGrad1.setColorFilter(ContextCompat.getColor(this, R.color.bm_blue), PorterDuff.Mode.SRC_IN);
        }
        package2.setBackground(ContextCompat.getDrawable(this, R.drawable.promo_deselect_right));
        PaymentConfig.promoFlag = pymnt_obj.PKGINFO.get("PKG").get(0).PKGID;
    }

    private void package2_Click() {
        // Selects the second package. It clears the tints on both tiles, restores their selector
        // backgrounds and shows the offer badge.
        d6_promolanding = 1;
        package2_offer.setBackground(ContextCompat.getDrawable(this, R.drawable.d6_promo_offerbg));
        offer.setVisibility(View.VISIBLE);
        package2_txt.setTextColor(ContextCompat.getColor(this, R.color.white));
        package2_rate.setTextColor(ContextCompat.getColor(this, R.color.white));
        package1_txt.setTextColor(ContextCompat.getColor(this, R.color.bm_font_grey));
        package1_rate.setTextColor(ContextCompat.getColor(this, R.color.bm_font_grey));
        StateListDrawable myGrad1 = (StateListDrawable) package1.getBackground();
        if (myGrad1 != null) {
            myGrad1.setColorFilter(null);
        }
        StateListDrawable myGrad2 = (StateListDrawable) package2.getBackground();
        if (myGrad2 != null) {
            myGrad2.setColorFilter(null);
        }
        package1.setBackground(ContextCompat.getDrawable(this, R.drawable.promo_selector_left));
        package2.setBackground(ContextCompat.getDrawable(this, R.drawable.promo_selector_right));
        PaymentConfig.promoFlag = pymnt_obj.PKGINFO.get("PKG").get(1).PKGID;
    }

    private void paynow_Click() {
        // Passes the selected PKG entry (index d6_promolanding) to the payment screen. The price
        // is PKGRATE, or PKGACTUALRATE when PKGRATE is 0, and the serialized package reply is sent
        // along in a bundle.
        Intent paymentIntent = new Intent(getApplicationContext(), PaymentOptions.class);
        paymentIntent.putExtra("PCKGNAME", pymnt_obj.PKGINFO.get("PKG").get(d6_promolanding).PKGNAME);
        paymentIntent.putExtra("PCKGCURRENCY", pymnt_obj.PKGCURRENCY);
        if (pymnt_obj.PKGINFO.get("PKG").get(d6_promolanding).PKGRATE != 0) {
            paymentIntent.putExtra("PCKGPRICE", pymnt_obj.PKGINFO.get("PKG").get(d6_promolanding).PKGRATE);
        } else {
            paymentIntent.putExtra("PCKGPRICE", pymnt_obj.PKGINFO.get("PKG").get(d6_promolanding).PKGACTUALRATE);
        }
        paymentIntent.putExtra("PCKGPRICEVALUE", Constants.fromAppHtml(String.valueOf(pymnt_obj.PKGINFO.get("PKG").get(d6_promolanding).PKGDISCOUNTEDRATE)));
        paymentIntent.putExtra("PKGID", PaymentConfig.promoFlag);
        Bundle bundle = new Bundle();
        bundle.putString("APIResults", jsonInString);
        paymentIntent.putExtra("upgrade_payment_plan", bundle);
        startActivity(paymentIntent);
        overridePendingTransition(R.anim.anim_window_in, R.anim.anim_window_out);
    }

    @Override
    public void onResume() {
        // Registers the connectivity receiver on each resume. A failure is logged rather than
        // thrown.
        try {
            super.onResume();
            IntentFilter ii = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
            registerReceiver(network_receiver, ii);
        } catch (Exception ex) {
            exe_track.TrackLog(ex);
        }
    }

    @Override
    public void onDestroy() {
        // Resets the static markers other screens read, unregisters the receiver, and then stops
        // the progress looper, timers and animations. Any failure in that cleanup is logged.
        super.onDestroy();
        Glide.get(getApplicationContext()).clearMemory();
        AppState.getInstance().Daily6_last_activity = false;
        HomeScreen.fromPushNotification = false;
        daily6page = false;
        unregisterReceiver(network_receiver);
        try {
            if(mprogress != null) {
                mprogress.stopLooper();
                mprogress = null;
            }
            if(progress_complete!=null && progress_complete.isShown()){
                progress_complete.clearAnimation();
            }
            if (timer != null) {
                timer.cancel();
            }
            if (benifitstimer != null) {
                benifitstimer.cancel();
            }
            if (newAnim != null) {
                newAnim.cancel();
                newAnim.reset();
            }
            if (rAnim != null) {
                rAnim.cancel();
                rAnim.reset();
            }
        } catch (Exception ex) {
            exe_track.TrackLog(ex);
        }
    }

    /* =======================================================================================
    Shows the timer until the next set of recommendations
    * ======================================================================================= */
    private void basic_details_timer() {
        // Shows the countdown on the card screen (screenPage 1) and starts the minute timer, using
        // the server time when one was received.
        linear_timer.setVisibility(View.VISIBLE);
        screenPage = 1;
        loadCurrentDateTime();
        calendar = Calendar.getInstance();
        if (current_date != 0) {
            calendar.setTimeInMillis(current_date * 1000);
        }
        // seconds counts down to the next whole minute of the reference time. At :45 it is 14,
        // giving "14". At :52 it is 7, padded to "07" and parsed back to 7.
        seconds = 59 - calendar.get(Calendar.SECOND);
        sec_str = String.valueOf((seconds < 10 ? "0" : "") + seconds);
        second = Integer.parseInt(sec_str);
    }

    /*============================================================================================
     * Shows the completed screen, the payment promo or the awareness page once no profiles are left
     *=========================================================================================*/
    private void daily_swipe_noprofiles() {
        try {
            // Hides the cards and the card-screen timer. The completed-screen views are looked up
            // here, so code that uses daily6_complete or progress_complete_txt depends on this
            // method having run.
            mSwipeStack.setVisibility(View.GONE);
            linear_timer.setVisibility(View.GONE);
            daily6_complete =(NestedScrollView) findViewById(R.id.daily6_complete);
            daily6_visit = (TextView) findViewById(R.id.daily6_visit);
            progress_complete = (LinearLayout) findViewById(R.id.progress_complete);
            progress_complete_txt = (TextView) findViewById(R.id.progress_complete_txt);
            // Makes the minute timer write to the completed screen from now on.
            screenPage = 2;
            // The rating preferences are keyed by member id. RatingSubmitDate is in epoch
            // milliseconds and defaults to 0.
            long RatingSubmitDate = (long) new PreferenceStore().get("RatingSubmitDate" + AppState.getInstance().getMemberMatriID(), 0L);
            int RatingSubmit = (int) new PreferenceStore().get("RatingSubmit" + AppState.getInstance().getMemberMatriID(), 0);
            int total_launch_count = (int) new PreferenceStore().get("PREF_TOTAL_LAUNCH_COUNT", 0);
            Calendar calendarLocal = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
            long difference = calendarLocal.getTimeInMillis() - RatingSubmitDate;
            long r = TimeUnit.MILLISECONDS.toDays(difference);
            // The countdown or promo is shown when the member rated within the last 30 days, or
            // when the launch count is not a multiple of 5. Otherwise the awareness page replaces
            // this screen. For example, with no rating, a launch count of 7 stays here, while 10
            // or 0 opens the awareness page.
            if ((RatingSubmit != 0 && r <= 30) || total_launch_count % 5 != 0) {
                // Without a promo trigger the completed countdown is shown. With one, the spinner
                // appears and the package list is requested under tag 1111, which then shows the
                // promo tiles.
                if (!daily6Promo) {
                    loadCurrentDateTime();
                    daily6_complete.setVisibility(View.VISIBLE);
                    daily6_visit.setText(Constants.fromAppHtml("View your next set of <br><font color='#4ab883'>Daily Recommendation</font> In:"), TextView.BufferType.SPANNABLE);
                    daily6PaymentPromo.setVisibility(View.GONE);
                } else {
                    daily_swipe_ProgressBar.setVisibility(View.VISIBLE);
                    daily6_complete.setVisibility(View.GONE);
                    // Uses the stored country code, or "IN" when there is none.
                    if (AppState.getInstance().CN != null && !AppState.getInstance().CN.equals(""))
                        PaymentConfig.helplinePhoneOne = AppState.getInstance().CN;
                    else
                        PaymentConfig.helplinePhoneOne = "IN";
                    Call<PackageListResponse> call = RetroApiCall.getpaymentpackagesdet
                            (AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE,
                                    Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1111, new String[]{"OTHERPAYSOURCE", "37"})));
                    ApiClient.getInstance().enqueue(call, mListener, 1111);
                }
            } else {
                startActivity(new Intent(this, PPAwarenessPage.class));
                finish();
            }
        } catch (Exception e) {
            // If anything fails here, the error screen with its reload button is shown.
            e.printStackTrace();
            daily6_error_screen.setVisibility(View.VISIBLE);
            exe_track.TrackLog(e);
        }
    }

    private void getReminingTime() {
        int hours, mins;
        // Counts the hours and minutes left until local midnight on the device clock, not
        // current_date. At 14:20 it gives "09 : 39" on the card screen and "09:39" on the
        // completed screen.
        calendar = Calendar.getInstance();
        hours = 23 - calendar.get(Calendar.HOUR_OF_DAY);
        mins = 59 - calendar.get(Calendar.MINUTE);
        String hrs_str = String.valueOf((hours < 10 ? "0" : "") + hours);
        String min_str = String.valueOf((mins < 10 ? "0" : "") + mins);

        if (screenPage == 1)
            daily6_timer_txt.setText(new StringBuilder().append(hrs_str).append(" : ").append(min_str).toString());
        else if (screenPage == 2) {
            progress_complete_txt.setText(new StringBuilder().append(hrs_str).append(":").append(min_str).toString());
        }

    }

    private void loadCurrentDateTime() {
        // Aligns the minute task with the next whole second of the reference time: at 250 ms the
        // first run comes after 749 ms, then one every 60 000 ms. Each call adds another task to
        // the same timer. Updates go through runOnUiThread because a TimerTask runs off the main
        // thread.
        if (timer == null)
            timer = new Timer("DigitalClock");
        calendar = Calendar.getInstance();
        if (current_date != 0) {
            calendar.setTimeInMillis(current_date * 1000);
        }

        final Runnable updateTask = new Runnable() {
            @Override
            public void run() {
                getReminingTime();
            }
        };

        int remainInterval = 999 - calendar.get(Calendar.MILLISECOND);

        if (timer != null)
            timer.scheduleAtFixedRate(new TimerTask() {
                public void run() {
                    runOnUiThread(updateTask);
                }
            }, remainInterval, 1000 * 60);

    }

    private void dail6_sorting(final int position,int date) {
        // Moves the profile at position to the front of the cached list and keeps the rest in
        // order, so [A, B, C, D] with position 2 becomes [C, A, B, D]. An out-of-range position
        // leaves the order unchanged. With no cached list it falls back to a fresh fetch.
        // Exceptions are only printed.
        ArrayList<ProfileSearchItem>list,updated_list;
        list = new ArrayList<>();
        updated_list = new ArrayList<>();

        try {
            if (AppState.getInstance().daily6_list != null) {
                int lsize = AppState.getInstance().daily6_list.size();

                for (int i = 0; i < lsize; i++) {
                    if (position == i)
                        updated_list.add(AppState.getInstance().daily6_list.get(i));
                    else
                        list.add(AppState.getInstance().daily6_list.get(i));

                }

                AppState.getInstance().daily6_list.clear();
                AppState.getInstance().daily6_list.addAll(updated_list);
                AppState.getInstance().daily6_list.addAll(list);


                lsize = AppState.getInstance().daily6_list.size();

                // Same steps as a successful fetch: show the cards, coach marks and countdown,
                // then report the front profile as viewed under tag 1148.
                if (lsize > 0) {
                    // date is stored as the server time in seconds, just as the fetch stores
                    // CURRENT_DATE.
                    current_date = date;
                    mData.addAll(AppState.getInstance().daily6_list);
                    mAdapter.notifyDataSetChanged();
                    dsiplay_coach_marks();
                    basic_details_timer();

                    // Performing dailysix viewedprofileinsert
                    Call call;
                    if ((int) new PreferenceStore().get("NodeCallFromApi", 0) == 1) {
                        call = RetroApiCall_ForNode.appviewedprofileinsertNode(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE,
                                Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(112, new String[]{AppState.getInstance().daily6_list.get(0).ID, "Daily6"})));

                    } else {
                        call = RetroApiCall.appviewprofile(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE,
                                Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("DAILY6_NO", new String[]{AppState.getInstance().daily6_list.get(0).ID})));
                    }
                    ApiClient.getInstance().enqueue(call, mListener, 1148);
                    ApiClient.pendingCalls.add(call);
                }
            } else {
                makeapicall();
            }
        } catch (Exception Ex) {
            Ex.printStackTrace();
        }

    }

    /**
     * A visible photo sets memPhotoUrl and blur_value to "0". A photo protected with "Y" or "C" also sets
     * blur_value to "1". With no photo the URL is cleared, and blur_value defaults to "0" only
     * while it is still null.
     */
    private void Confirm_EI_popup_PhotoURL(ProfileSearchItem profileListDTO) {
        // PHOTOAVAILABLE and PHOTOPROTECTED must be non-null, because they are compared without a
        // check.
        if (profileListDTO.PHOTOAVAILABLE.equals("Y") && profileListDTO.PHOTOURL != null && profileListDTO.PHOTOPROTECTED.equalsIgnoreCase("N")) {
            memPhotoUrl = profileListDTO.PHOTOURL;
            blur_value = "0";
        } else if (profileListDTO.PHOTOAVAILABLE.equals("N"))
            memPhotoUrl = "";
        if (profileListDTO.PHOTOAVAILABLE.equals("Y") && profileListDTO.PHOTOURL != null && (profileListDTO.PHOTOPROTECTED.equalsIgnoreCase("Y") || profileListDTO.PHOTOPROTECTED.equalsIgnoreCase("C"))) {
            memPhotoUrl = profileListDTO.PHOTOURL;
            blur_value = "1";
        }
        if (blur_value == null)
            blur_value = "0";
    }


    private void dailyshowAlertfirstime() {
        // Stores DAILY_ALERT_MSG 1 as soon as the alert opens, so either button reloads
        // daily_disp_alert as 1 and the alert is not shown again while that preference holds. The
        // dialog cannot be cancelled, so the member must choose a button. Both buttons re-enable
        // the stack, and OK also completes the right swipe.
        String alertText = (UiHelper.isMemberType("F") ? getResources().getString(R.string.swipe_right_interest) : getResources().getString(R.string.swipe_right_message));
        new PreferenceStore().put("DAILY_ALERT_MSG", 1);
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(DailySwipe.this);
        LayoutInflater inflater = getLayoutInflater();
        View dialoglayout = inflater.inflate(R.layout.quick_onetime_alert, null);
        TextView popUp_title = (TextView) dialoglayout.findViewById(R.id.alert_title);
        TextView popUp_note = (TextView) dialoglayout.findViewById(R.id.alert_note);
        TextView cancel = (TextView) dialoglayout.findViewById(R.id.alert_cancel);
        TextView ok = (TextView) dialoglayout.findViewById(R.id.alert_ok);

        popUp_title.setText(getResources().getString(R.string.swipe_right_warn, alertText));
        popUp_note.setText(getResources().getString(R.string.swipe_right_hence_warn, alertText));

        alertDialog.setView(dialoglayout);
        alertDialog.setCancelable(false);

        final AlertDialog dialog = alertDialog.create();
        dialog.show();

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSwipeStack.setEnabled(true);
                daily_disp_alert = (int) new PreferenceStore().get("DAILY_ALERT_MSG", 0);
                dialog.dismiss();
            }
        });

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSwipeStack.setEnabled(true);
                dialog.dismiss();
                daily_disp_alert = (int) new PreferenceStore().get("DAILY_ALERT_MSG", 0);
                mSwipeStack.swipeTopViewToRight();
            }
        });
    }

    private void dsiplay_coach_marks() {
        // DISPLAY_COACH_MARK defaults to 1, so the overlay shows on the first load and the stored
        // value 2 hides it afterwards. P members get the d6_coach4 text. This method also
        // refreshes daily_disp_alert from preferences before any drag.
        disp_coach = (int) new PreferenceStore().get("DISPLAY_COACH_MARK", 1);
        daily_disp_alert = (int) new PreferenceStore().get("DAILY_ALERT_MSG", 0);
        if (disp_coach == 1) {
            new PreferenceStore().put("DISPLAY_COACH_MARK", 2);
            daily_coach_mark.setVisibility(View.VISIBLE);
            if (AppState.getInstance().getMemberType().equals("P")) {
                UiHelper.setTextColorRes(this, R.string.d6_coach4, daily_coach2);
            } else {
                UiHelper.setTextColorRes(this, R.string.d6_coach2, daily_coach2);
            }
        } else {
            daily_coach_mark.setVisibility(View.GONE);
        }
    }

    private void daily_swipe_interest_actions(int position) {
        // temp_position lets the 17 or 30 reply send the photo-allow request for this same card.
        temp_position = position;
        // F members send an interest under tag 17 for a position inside the list, mark the profile
        // liked, count it, and switch the finished screen to the promo. An empty profile id sends
        // nothing.
        if (UiHelper.isMemberType("F")) {
            if (AppState.getInstance().daily6_list.size() > position) {
                AppState.getInstance().daily6_list.get(position).liked = 1;

                d_swipe_LikedCount++;

                daily6Promo = true;
                String toMemID = AppState.getInstance().daily6_list.get(position).ID;
                LoginState.rememberMe = true;
                if (!toMemID.equals("")) {
                    StringBuilder builder = new StringBuilder();
                    UiHelper.appendMatriIdThenString(builder, "~");
                    Call<CommunicationListResponse> call = RetroApiCall.appeisend2(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(17, new String[]{toMemID})));
                    ApiClient.getInstance().enqueue(call, mListener, 17);
                    ApiClient.pendingCalls.add(call);
                    Config.getInstance().showToast(DailySwipe.this, Constants.fromAppHtml(String.format(getResources().getString(R.string.Int_sent), AppState.getInstance().daily6_list.get(position).NAME)));
                }
            }

        } else {
            // Other members send a message under tag 30, built on a posted Runnable. For P members
            // the text is the saved MAIL_DRAFT, or the default template when the draft is empty.
            final String mem_MatriId = AppState.getInstance().daily6_list.get(position).ID;
            final String mem_prof_name = AppState.getInstance().daily6_list.get(position).NAME;
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    ArrayMap<String, String> packageParams = new ArrayMap<>();
                    if (AppState.getInstance().getMemberType().contentEquals("P")) {
                        String default_mailer = (String) UiHelper.buildParam("MAIL_DRAFT", "");
                        if (default_mailer == null || default_mailer.equals(""))
                            LoginState.loginPassword = getResources().getString(R.string.mailer_def_temp);
                        else
                            LoginState.loginPassword = default_mailer;
                    }
                    // The form fields are built here rather than through ApiUrlBuilder, with the
                    // recipient in RECEIVERID and the text held in LoginState.loginPassword.
                    packageParams.put("ACTION", "11");
                    packageParams.put("DAILY6", "1");
                    packageParams.put("ID", AppState.getInstance().getMemberMatriID());
                    packageParams.put("ENCID", ApiUrlBuilder.encryptId(AppState.getInstance().getMemberMatriID()));
                    packageParams.put("APPVERSION", Double.toString(Constants.APPVERSION));
                    packageParams.put("OUTPUTTYPE", "2");
                    packageParams.put("APPTYPE", Integer.toString(Constants.APPTYPE));
                    packageParams.put("TOKENID", AppState.getInstance().getMemberTokenID());
                    packageParams.put("APPVERSIONCODE", Integer.toString(Constants.APPVERSIONCODE));
                    packageParams.put("DEVICEDET", AppState.getInstance().DeviceDetail);
                    packageParams.put("RECEIVERID", mem_MatriId);
                    packageParams.put("MESSAGE", LoginState.loginPassword);
                    StringBuilder builder = new StringBuilder();
                    UiHelper.appendMatriIdThenString(builder, "~");
                    Call<CommunicationListResponse> call = RetroApiCall.sendmsg(builder.append(Constants.APPVERSIONCODE).toString(), packageParams);
                    ApiClient.getInstance().enqueue(call, mListener, 30);
                    ApiClient.pendingCalls.add(call);
                    // The "%1$s" placeholder in the sent-message text is replaced with the
                    // profile's name.
                    Toast.makeText(Ainstance, Constants.fromAppHtml(getResources().getString(R.string.Msg_Sent).replace("%1$s", mem_prof_name)), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    private void daily_shortlist_viewed(int position) {

        try {
            String memberID = AppState.getInstance().daily6_list.get(position).ID;
            Call call;
            if ((int) new PreferenceStore().get("NodeCallFromApi", 0) == 1) {
                call = RetroApiCall_ForNode.appviewedprofileinsertNode(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE,
                        Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(112, new String[]{memberID, "Daily6"})));

            } else {
                call = RetroApiCall.appviewprofile(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE,
                        Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("DAILY6_NO", new String[]{memberID})));
            }
            ApiClient.getInstance().enqueue(call, mListener, 1148);
            ApiClient.pendingCalls.add(call);
        } catch (Exception e) {
            exe_track.TrackLog(e);
        }
    }

    @Override
    public void onClick(View view) {
        // The go-to-matching link returns to the home screen's first tab with CLEAR_TOP and closes
        // this screen. A tap on the coach mark hides it.
        if (Constants.preventDoubleClick().equals(""))
            return;
        switch (view.getId()) {
            case R.id.daily6_go_to_matching:
                HomeScreen.tab_selected = 0;
                Intent intent = new Intent(BmAppstate.getInstance().getContext(), HomeScreen.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("FromDailySwipe", true);
                startActivity(intent);
                finish();
                break;
            case R.id.daily_coach_mark:
                daily_coach_mark.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results whose intent action is "Success" are handled, switching on the result code.
        // For 1377 and 1378, Photo_allow is kept for the later photo-allow request. Those two and
        // 1374 re-enable the stack, which is disabled when the confirm popup opens from a drag,
        // and then swipe right. For 17, 30 and 1148 the top card is removed only while the
        // matching swipe flag is still true.
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && data.getAction() != null && data.getAction().equals("Success")) {
            Intent returnIntent = new Intent();
            returnIntent.setAction("Success");
            switch (resultCode) {
                case 1377:
                case 1378:
                    Photo_allow = data.getStringExtra("Photo_allow");
                    mSwipeStack.setEnabled(true);
                    mSwipeStack.swipeTopViewToRight();
                    break;
                case 1374:
                    mSwipeStack.setEnabled(true);
                    mSwipeStack.swipeTopViewToRight();
                    break;
                case 1379:
                    AnalyticsManager.sendEvent("EI", "DailyRecommendations", (ga_interest_btn_clicked ? "Skip Confirm Popup " : "Skip-Swipe Left Confirm Popup "));
                    break;
                case 17:
                case 30:
                    if (swipped_right)
                        mSwipeStack.removeTopView();
                    break;
                case 1148:
                    if (swipped_left)
                        mSwipeStack.removeTopView();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Pager over the benefit entries. instantiateItem returns the page view itself as its key,
     * which is why isViewFromObject compares identity.
     */
    class BenifitsPagerAdapter extends PagerAdapter {

        public Context mcontext;

        public BenifitsPagerAdapter(Context context) {
            mcontext = context;
        }


        @Override
        public int getCount() {
            return details.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            container.removeView(view);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LayoutInflater layoutInflater = LayoutInflater.from(mcontext);
            ViewGroup view = (ViewGroup) layoutInflater.inflate(R.layout.daily6_benifits_pagerlayout, container, false);
            ImageView benifits_pic = (ImageView) view.findViewById(R.id.benifits_pic);
            TextView benifits_txt = (TextView) view.findViewById(R.id.benifits_txt);
            if (details.size() > 0) {
                benifits_txt.setText(Constants.fromAppHtml(details.get(position).text));
                try {
                    // The benefit image skips the memory cache, starts from a tenth-size thumbnail
                    // over a grey placeholder, and logs any load error.
                    Glide.with(mcontext).asBitmap().load(details.get(position).photo).apply(
                            new RequestOptions().skipMemoryCache(true).placeholder(R.color.grey).fitCenter()
                            ).thumbnail(0.1f).into(benifits_pic);
                } catch (Exception e) {
                    exe_track.TrackLog(e);
                }
            }

            container.addView(view);
            return view;
        }
    }

    /**
     * One carousel page: a drawable resource id and its caption.
     */
    class BenifitsText {
        public final int photo;
        public final String text;

        public BenifitsText(int photo, String text) {
            this.photo = photo;
            this.text = text;
        }
    }

    /**
     * Converts a fixed 6 dp to pixels, rounding half up: density 2.0 gives (int) 12.5 = 12, and
     * density 2.625 gives (int) 16.25 = 16.
     */
    public static int convertDipToPixels(Activity activity) {
        // Get the screen's density scale
        final float scale = activity.getResources().getDisplayMetrics().density;
        // Convert the dps to pixels, based on density scale
        return (int) (6 * scale + 0.5f);
    }
}
