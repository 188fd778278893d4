/*
 * Runs the settings screen. One layout switches between a settings menu, an account panel and a
 * membership-details panel by changing which views are visible, and taps either open other screens
 * or send network requests. Each request is built from the Retrofit interface and queued through
 * ApiClient with a numeric id and this activity as its listener. onReceiveResult and
 * onReceiveError then branch on that id. Static flags such as accountScreen, the notification
 * flags and viewTypesettingChanged carry state between the handlers. The membership response is
 * kept in memberShipParser, and both the tables and the add-on purchase flow read from it, so
 * those taps need that response to have arrived first.
 */
package com.seldenor.home;

import RetrofitBase.BmApiInterface;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.R;
import com.seldenor.WebViewActivity;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.BmToast;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.GAVariables;
import com.seldenor.common.LogBuilder;
import com.seldenor.settings.AdvancedSettings;
import com.seldenor.settings.NotificationSettings;
import com.seldenor.upgrade.PaymentOptions;
import com.seldenor.upgrade.UpgradeMain;
import com.seldenor.view.privacy.PrivacyTab;
import com.freshchat.consumer.sdk.Freshchat;

import app.api.ApiClient;
import app.api.ResponseListener;

import app.model.BaseResponse;
import app.model.MembershipInfo;
import app.model.MatchSummary;
import app.model.ShortlistResponse;

import app.params.ApiUrlBuilder;
import app.prefs.PreferenceStore;
import app.state.PaymentConfig;
import app.util.UiHelper;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Serves as its own click listener, compound-button listener and API response listener. Each
 * handler therefore branches on a view id or on the request id it passed to ApiClient.
 */
public class SettingsFragment extends BaseActivity implements View.OnClickListener, ResponseListener, CompoundButton.OnCheckedChangeListener {
    public static final String TAG = LogBuilder.makeLogTag("SettingsFragment");
    /**
     * Set to true whenever the user changes the list/grid choice on this screen. Nothing in this
     * class sets it back to false.
     */
    public static boolean directlyFromSettings = false;
    /**
     * True while the account or membership panel is showing. onBackPressed and
     * onOptionsItemSelected read it to return to the settings menu instead of closing the
     * activity.
     */
    public static boolean accountScreen = false;
    public LinearLayout settings_parent_Linear, linear_layout_setting, linear_mobile_privacy, layout_settings, update_layout, safematri, addon_upgrade;
    public TextView settings_changepassword, settings_logout, language_head, settings_delete, mobile_number_count, sms_count_text, prospects_count_text, am_content, ph_content;
    public TextView MemberShip_details, auto_renewel_redirection, add_on_packages, astromatch_text, profile_highliter_text, MEM_DETAILS, portfolio_man_name, portfolio_man_mobile;
    public TextView Updateaction;
    public RadioButton radioViewType, language_english_checked, language_tamil_checked;
    /**
     * Each flag holds 0 or 1. callSettingsActionAPI joins them in the order all, d6, wvm, mw,
     * ph_mw, wsm, pr, which is not the order they are declared in. pr_flg alone starts at 1.
     */
    public static int pr_flg = 1, all_flg, d6_flg, mw_flg, wvm_flg, ph_mw, wsm_flg;
    /**
     * Set to false only while EnableNotificationIcons or setDisabledNotifcationToggles change the
     * switches from code, and set back to true straight afterwards.
     */
    public static boolean makeapicall = true;
    public RelativeLayout call_me, ph_upgrade, am_upgrade, portfolio_man_lay, language_layout;
    /**
     * Filled in subscribeMemberShip by splitting the disable list on "~". It keeps its earlier
     * contents when the list has no "~".
     */
    public static String[] NON_BANK_CITRUS = {};
    public static String tollfree_number = "";
    /**
     * Holds the auto-renewal block of the last membership response whose status was 0 or 1.
     * constructTableMemberShip sets it.
     */
    public static MembershipInfo.AutoRenewalList AUTORENEWALOBJ;
    /**
     * viewTypesettingChanged is reset in onCreate and set by changeViewTypeSetting.
     * isBackButtonClicked and callListClicked are written only by up navigation. portfolioapicall
     * is set by callMemberShipApi and cleared once the tables are built.
     */
    public static boolean viewTypesettingChanged, isBackButtonClicked = false, callListClicked = false, portfolioapicall = false;

    public View portfolio_man_strip, view_membership_det_strip, view_membership_det, view_mobile_count, view_sms_count, view_prospect_count;
    public LinearLayout linear_layout_payment;
    public RadioGroup LanguageviewTypeGroup;
    public TableLayout viewAdd_on_packages,astroTable,smsTable,viewMobile_number_count,prospectTable,ProfileHightLighterTable, profile_highliter_table_upgrade, viewMyaccount;
    /**
     * Built once for each activity instance. Every request method in this class creates its Call
     * from this service.
     */
    public BmApiInterface RetroApiCall = UiHelper.createService(BmApiInterface.class);
    public Activity activity;
    public ProgressBar settings_progress;
    public Handler handler;
    /**
     * Passed to each ApiClient.enqueue call, so responses and errors come back to onReceiveResult
     * and onReceiveError here.
     */
    public ResponseListener mListener = this;
    public SwitchCompat tb_smsalert, tb = null, toggle_daily6, toggle_match_watch, toggle_who_shortlisted_me, toggle_who_viewed, toggle_photo_match;
    public SharedPreferences spSMSalert;
    /**
     * Holds the astro-match iterator from the latest constructTableMemberShip call.
     * ConstructViewMyaccount uses it up while building rows.
     */
    public Iterator it_astro_table;
    /**
     * Holds the last membership dashboard response (request 1259) and stays null until it arrives.
     * The buy buttons and know-more dialogs dereference it. If it is missing, the exception is
     * caught in onClick and the try-later toast is shown.
     */
    public MembershipInfo memberShipParser;
    public ExceptionTrack exe_track = ExceptionTrack.getInstance();
    public ImageView portfolio_man_img;
    /**
     * The logout dialog. Both response handlers check whether it is showing to decide that a
     * logout is in progress and the user must go to the splash screen.
     */
    public ProgressDialog progress;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById call below. Otherwise each lookup
        // returns null.
        setContentView(R.layout.settings);
        // Reset on every visit, so the flag reports only a change made during this visit.
        viewTypesettingChanged = false;
        AnalyticsManager.initializeAnalyticsTracker(getApplicationContext());
        AnalyticsManager.setCustomDimension(3, AppState.getInstance().dimensionValue);
        AnalyticsManager.setCustomDimension(4, getString(R.string.app_name));
        setToolbarTitle(getString(R.string.lp_lgout));
        // Shows the up arrow. Its tap arrives in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Created on the main thread, so callInitialAPI's delayed Runnable also runs on the main
        // thread.
        handler = new Handler();
        settings_progress = (ProgressBar) findViewById(R.id.settings_progress);
        settings_parent_Linear = (LinearLayout) findViewById(R.id.settings_parent_Linear);
        safematri = (LinearLayout) findViewById(R.id.safematri);
        addon_upgrade = (LinearLayout) findViewById(R.id.addon_upgrade);

        layout_settings = (LinearLayout) findViewById(R.id.layout_settings);
        linear_layout_setting = (LinearLayout) findViewById(R.id.linear_layout_settings);
        linear_mobile_privacy = (LinearLayout) findViewById(R.id.linear_mobile_privacy);


        update_layout = (LinearLayout) findViewById(R.id.update_layout);
        Updateaction = (TextView) findViewById(R.id.Updateaction);
        // The update prompt stays hidden until the Account case shows it, and only when the
        // UPGRADE preference is true.
        update_layout.setVisibility(View.GONE);



        settings_progress.setVisibility(View.GONE);
        // Serves as the Context for intents, resources and toasts throughout the class. It is
        // assigned only if it has not been set already.
        if (activity == null)
            activity = SettingsFragment.this;
        RelativeLayout parent = (RelativeLayout) findViewById(R.id.settings_layout);
        ph_upgrade = (RelativeLayout) findViewById(R.id.ph_upgrade);
        am_upgrade = (RelativeLayout) findViewById(R.id.am_upgrade);
        ImageView know_more_am = (ImageView) findViewById(R.id.know_more_am);
        ImageView know_more_ph = (ImageView) findViewById(R.id.know_more_ph);
        know_more_am.setOnClickListener(this);
        know_more_ph.setOnClickListener(this);
        parent.setOnClickListener(null);
        Updateaction.setOnClickListener(this);
        RadioButton listcheck = (RadioButton) findViewById(R.id.checked_list);
        RadioButton gridcheck = (RadioButton) findViewById(R.id.checked_grid);
        // Transparent button drawables hide the radio circles, so only each button's text and
        // background show.
        listcheck.setButtonDrawable(android.R.color.transparent);
        gridcheck.setButtonDrawable(android.R.color.transparent);
        RadioGroup viewTypeGroup = (RadioGroup) findViewById(R.id.viewTypeGroup);
        RadioGroup viewTypeCallme = (RadioGroup) findViewById(R.id.callme_15_days);
        language_english_checked = (RadioButton) findViewById(R.id.language_english_checked);
        language_tamil_checked = (RadioButton) findViewById(R.id.language_tamil_checked);
        LanguageviewTypeGroup = (RadioGroup) findViewById(R.id.LanguageviewTypeGroup);
        language_layout = (RelativeLayout) findViewById(R.id.language_layout);
        language_head = (TextView) findViewById(R.id.language_head);


        settings_logout = (TextView) findViewById(R.id.settings_logout);
        settings_delete = (TextView) findViewById(R.id.settings_delete);
        settings_changepassword = (TextView) findViewById(R.id.settings_changepassword);
        TextView settings_myaccount = (TextView) findViewById(R.id.Account);
        TextView settings_mobile_privacy = (TextView) findViewById(R.id.Mobile_privacy);
        TextView settings_notification_head = (TextView) findViewById(R.id.notification_head);
        TextView settings_privacy_head = (TextView) findViewById(R.id.settings_privacy);
        TextView advanced_settings = (TextView) findViewById(R.id.advanced_settings);



        MemberShip_details = (TextView) findViewById(R.id.MemberShip_details);
        TextView edit_renew = (TextView) findViewById(R.id.edit_renew);
        TextView profile_highlight_upgrade_button = (TextView) findViewById(R.id.profile_highlight_upgrade_button);
        TextView astro_match_upgrade_button = (TextView) findViewById(R.id.astro_match_upgrade_button);
        MEM_DETAILS = (TextView) findViewById(R.id.MEM_DETAILS);
        mobile_number_count = (TextView) findViewById(R.id.mobile_number_count);
        sms_count_text = (TextView) findViewById(R.id.sms_count_text);
        prospects_count_text = (TextView) findViewById(R.id.prospects_count_text);
        add_on_packages = (TextView) findViewById(R.id.add_on_packages);
        astromatch_text = (TextView) findViewById(R.id.astromatch_text);
        profile_highliter_text = (TextView) findViewById(R.id.profile_highliter_text);
        ph_content = (TextView) findViewById(R.id.ph_content);
        am_content = (TextView) findViewById(R.id.am_content);
        portfolio_man_strip = findViewById(R.id.portfolio_man_strip);
        portfolio_man_lay = (RelativeLayout) findViewById(R.id.portfolio_man_lay);
        portfolio_man_img = (ImageView) findViewById(R.id.portfolio_man_img);
        portfolio_man_name = (TextView) findViewById(R.id.portfolio_man_name);
        portfolio_man_mobile = (TextView) findViewById(R.id.portfolio_man_mobile);
        view_membership_det = findViewById(R.id.view_membership_det);
        view_membership_det_strip = findViewById(R.id.view_membership_det_strip);
        view_mobile_count = findViewById(R.id.view_mobile_count);
        view_sms_count = findViewById(R.id.view_sms_count);
        view_prospect_count = findViewById(R.id.view_prospect_count);

        call_me = (RelativeLayout) findViewById(R.id.relative_layout_setting);
        linear_layout_payment = (LinearLayout) findViewById(R.id.linear_layout_payment);

        // Sends every tap listed here to onClick. The two know-more images were wired earlier.
        call_me.setOnClickListener(this);
        MemberShip_details.setOnClickListener(this);

        settings_logout.setOnClickListener(this);
        settings_delete.setOnClickListener(this);
        settings_changepassword.setOnClickListener(this);
        settings_myaccount.setOnClickListener(this);
        settings_notification_head.setOnClickListener(this);
        edit_renew.setOnClickListener(this);
        profile_highlight_upgrade_button.setOnClickListener(this);
        astro_match_upgrade_button.setOnClickListener(this);
        settings_privacy_head.setOnClickListener(this);
        advanced_settings.setOnClickListener(this);
        linear_layout_payment.setOnClickListener(this);
        linear_mobile_privacy.setOnClickListener(this);

        // Deep-link entry. For a VIEW intent whose data URI contains "deleteprofile" after its
        // first character, a synthetic tap opens the account panel; "callpref" opens advanced
        // settings instead. A VIEW intent is expected to carry a data URI. performClick runs
        // onClick at once, so this must stay after the views the Account case touches have been
        // looked up.
        if ("android.intent.action.VIEW".equals(getIntent().getAction()) && getIntent().getData().toString().indexOf("deleteprofile") > 0) {
            settings_myaccount.performClick();
        } else if ("android.intent.action.VIEW".equals(getIntent().getAction()) && getIntent().getData().toString().indexOf("callpref") > 0) {
            advanced_settings.performClick();
        }
        viewMyaccount = (TableLayout) findViewById(R.id.table_Myaccount);
        auto_renewel_redirection = (TextView)findViewById(R.id.auto_renewel_redirection);
        // Hidden until the membership response carries an auto-renewal status of 0 or 1.
        auto_renewel_redirection.setVisibility(View.GONE);
        viewMobile_number_count = (TableLayout) findViewById(R.id.table_Mobile_number_count);
        smsTable = (TableLayout) findViewById(R.id.sms_count_table);
        astroTable = (TableLayout) findViewById(R.id.astromatch_table);
        prospectTable = (TableLayout) findViewById(R.id.prospects_count_table);
        ProfileHightLighterTable = (TableLayout) findViewById(R.id.profile_highliter_table);

        // A ViewType of true means grid and false means list, matching the argument
        // changeViewTypeSetting receives.
        if (AppState.getInstance().ViewType) {
            gridcheck.setChecked(true);
            listcheck.setChecked(false);
        } else {
            gridcheck.setChecked(false);
            listcheck.setChecked(true);
        }

        // Registered after the radios are preset, so restoring the saved choice does not fire this
        // listener or call changeViewTypeSetting.
        viewTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                directlyFromSettings = true;
                radioViewType = (RadioButton) findViewById(checkedId);
                // Matches on the button's visible text against the string resources. If those
                // labels are renamed or localised out of step, neither branch runs.
                if (radioViewType.getText().toString().equals(getResources().getString(R.string.list_view))) {
                    // List view brings back the match-of-the-day item only when HomeScreen reports
                    // one available and its list is non-empty. Grid view always clears it.
                    if (HomeScreen.MATCHOFTHEDAYAVAILABLE == 1 && HomeScreen.MATCHOFTHEDAYLIST.size() > 0) {
                        AppState.getInstance().MATCH_OF_THE_DAY_ITEM = 1;
                    }
                    changeViewTypeSetting(false);
                } else if (radioViewType.getText().toString().equals(getResources().getString(R.string.grid_view))) {
                    AppState.getInstance().MATCH_OF_THE_DAY_ITEM = 0;
                    changeViewTypeSetting(true);
                }
            }
        });

        String item = (String) new PreferenceStore().get("ShowLanguageoptions", "0");

        // The language section is always hidden here, so the language listeners below take effect
        // only if something else makes it visible.
        language_layout.setVisibility(View.GONE);
        language_head.setOnClickListener(this);
        LanguageviewTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioLanguage = (RadioButton) findViewById(checkedId);
                // The radio tag decides both the analytics label and the locale code passed to
                // changeLocale. "ta" and "en" are the only tags that send an event.
                if(radioLanguage.getTag().toString().equals("ta")){
                    AnalyticsManager.sendEvent("VernaSettings", "Settings-Langset", "SelectedLang-enTotm");
                }else if(radioLanguage.getTag().toString().equals("en")){
                    AnalyticsManager.sendEvent("VernaSettings", "Settings-Langset", "SelectedLang-tmToen");
                }
                Constants.changeLocale(radioLanguage.getTag().toString(),1);
            }
        });

        // With the paidclick extra set to 1, the screen opens straight on the membership panel,
        // using the same visibility set as the MemberShip_details case. accountScreen is not set,
        // so back and up close the activity instead of showing the menu.
        if (getIntent().getIntExtra("paidclick", 0) == 1) {

            layout_settings.setVisibility(View.GONE);
            call_me.setVisibility(View.GONE);
            settings_changepassword.setVisibility(View.GONE);
            settings_logout.setVisibility(View.GONE);
            MemberShip_details.setVisibility(View.GONE);
            settings_delete.setVisibility(View.GONE);
            update_layout.setVisibility(View.GONE);
            linear_mobile_privacy.setVisibility(View.GONE);
            linear_layout_payment.setVisibility(View.VISIBLE);
            setToolbarTitle(getResources().getString(R.string.membership_details_));
            callMemberShipApi();
        }
    }

    private boolean checkNetworkNotAvail() {
        // Returns the inverse of Config's availability check, so callers can read as "if offline".
        return !Config.getInstance().isNetworkAvailable();
    }

    /**
     * Writes both AppState view-type fields and persists "viewtype", so the choice survives a
     * restart. viewTypesettingChanged then tells the calling screen to refresh.
     */
    private void changeViewTypeSetting(boolean type) {
        AppState.getInstance().ViewType = type;
        AppState.getInstance().listGridViewType = type;
        new PreferenceStore().put("viewtype", AppState.getInstance().ViewType);
        viewTypesettingChanged = true;
    }

    private void callInitialAPI() {
        // Waits 500 ms on the main-thread handler, then requests the full notification settings
        // (id 1220) only if the network is up. Offline, nothing is sent and nothing is retried.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (Config.getInstance().isNetworkAvailable()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("urlConstant", "NOTIFICATION_SETTINGS_ALL");
                    String append = "~";
                    // Like every request in this class, the first argument is "~" followed by the
                    // app version code, and the URL map comes from ApiUrlBuilder keyed by the same
                    // id passed to enqueue.
                    Call<MatchSummary> call = RetroApiCall.managenotification(append + Constants.APPVERSIONCODE, Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1220, new String[]{"NOTIFICATION_SETTINGS_ALL"})));
                    ApiClient.getInstance().enqueue(call, mListener,1220);
                    // Each Call is also recorded in ApiClient.pendingCalls, as every request here
                    // is.
                    ApiClient.pendingCalls.add(call);

                }
            }
        }, 500);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the master notification switch (toggle_button) is handled. Any other switch id
        // falls through and does nothing.
        switch (buttonView.getId()) {
            case R.id.toggle_button: {
                if (checkNetworkNotAvail()) {
                    // Offline, the switch is flipped back, so it keeps showing the state the
                    // server still holds.
                    tb.toggle();
                } else {
                    // Marking the change as "ALL" makes the 1221 response refresh every inner
                    // switch, not just one preference.
                    AppState.getInstance().CURRENT_NOTIFICATION_CHECKED_TOGGLE = "ALL";
                    // All seven flags are cleared and then set to 1 only when the master switch is
                    // on, so the request always carries a uniform value.
                    all_flg = 0;
                    d6_flg = 0;
                    mw_flg = 0;
                    wvm_flg = 0;
                    ph_mw = 0;
                    wsm_flg = 0;
                    pr_flg = 0;
                    if (isChecked) {
                        all_flg = 1;
                        d6_flg = 1;
                        mw_flg = 1;
                        wvm_flg = 1;
                        ph_mw = 1;
                        wsm_flg = 1;
                        pr_flg = 1;
                    }
                    callSettingsActionAPI();
                }
            }
            break;
        }
    }

    private void callSettingsActionAPI() {
        // Posting to a new Handler on the current looper defers the request until the switch
        // callback has returned.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                settings_progress.setVisibility(View.VISIBLE);
                // Example: switching the master toggle on yields "1~1~1~1~1~1~1", and switching it
                // off yields seven zeros joined by "~".
                String par = all_flg + "~" + d6_flg + "~" + wvm_flg + "~" + mw_flg + "~" + ph_mw + "~" + wsm_flg + "~" + pr_flg;
                Bundle bundle = new Bundle();
                bundle.putString("urlConstant", "NOTIFICATION_SETTINGS_ACTION");
                bundle.putString("settings_params", par);
                Call<? extends BaseResponse> call = RetroApiCall.managenotificationupdate("~" + Constants.APPVERSIONCODE, Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1221, new String[]{par, "NOTIFICATION_SETTINGS_ACTION"})));
                ApiClient.getInstance().enqueue(call, mListener,1221);
                ApiClient.pendingCalls.add(call);
            }
        });
    }

    /**
     * Sends the SMS-alert choice as the only URL parameter of request 1241. The 1241 response
     * either keeps the switch or flips it back.
     */
    private void callSMSalertAPI(int sType) {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                settings_progress.setVisibility(View.VISIBLE);
                Bundle bundle = new Bundle();
                String par = sType + "";
                bundle.putString("urlConstant", "NOTIFICATION_SMS_ALERT");
                bundle.putString("smsalert_params", par);
                Call<ShortlistResponse> call = RetroApiCall.smsalert("~" + Constants.APPVERSIONCODE, Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1241, new String[]{par})));
                ApiClient.getInstance().enqueue(call, mListener,1241);
                ApiClient.pendingCalls.add(call);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The analytics action and label are set before dispatch, for every tap.
        GAVariables.EVENT_ACTION = "Settings";
        GAVariables.EVENT_LABEL = "Click";
        // A single try covers all cases. Any exception, such as a missing membership response
        // behind the buy buttons, is logged and replaced by a try-later toast.
        try {
            switch (v.getId()) {
                // Each do-not-call option sends its state number: 5, 1, 2, 3 or 4 in the order
                // listed. The 1258 response shows a toast only on success.
                case R.id.checked_list0:
                    callDontCallStateChangedApi(5);
                    break;
                case R.id.checked_list01:
                    callDontCallStateChangedApi(1);
                    break;
                case R.id.checked_grid01:
                    callDontCallStateChangedApi(2);
                    break;
                case R.id.checked_grid02:
                    callDontCallStateChangedApi(3);
                    break;
                case R.id.checked_grid03:
                    callDontCallStateChangedApi(4);
                    break;


                case R.id.Account:
                    AnalyticsManager.sendScreenViewFA(SettingsFragment.this, "Account");
                    accountScreen = true;
                    layout_settings.setVisibility(View.GONE);
                    call_me.setVisibility(View.GONE);
                    // The membership-details link appears only for member type "P". The update row
                    // appears only while the UPGRADE preference is true.
                    if(AppState.getInstance().getMemberType().equals("P"))
                        MemberShip_details.setVisibility(View.VISIBLE);
                    if((Boolean) new PreferenceStore().get("UPGRADE",false)){
                        update_layout.setVisibility(View.VISIBLE);
                        AnalyticsManager.sendEvent("VersionUpdate", "Account", "Served");
                    }

                    settings_changepassword.setVisibility(View.VISIBLE);
                    settings_logout.setVisibility(View.VISIBLE);
                    settings_delete.setVisibility(View.VISIBLE);
                    linear_layout_payment.setVisibility(View.GONE);
                    linear_mobile_privacy.setVisibility(View.GONE);
                    setToolbarTitle(getResources().getString(R.string.account));
                    break;
                case R.id.MemberShip_details:
                    // Hides the menu and account rows, shows the payment layout, and requests the
                    // dashboard. The tables fill in only when response 1259 arrives.
                    accountScreen = true;
                    layout_settings.setVisibility(View.GONE);
                    call_me.setVisibility(View.GONE);
                    settings_changepassword.setVisibility(View.GONE);
                    settings_logout.setVisibility(View.GONE);
                    MemberShip_details.setVisibility(View.GONE);
                    settings_delete.setVisibility(View.GONE);
                    update_layout.setVisibility(View.GONE);
                    linear_mobile_privacy.setVisibility(View.GONE);
                    linear_layout_payment.setVisibility(View.VISIBLE);
                    setToolbarTitle(getResources().getString(R.string.membership_details_));
                    callMemberShipApi();
                    AnalyticsManager.sendScreenViewFA(SettingsFragment.this, "PaidMemberDashboard");
                    AnalyticsManager.setCustomDimension(3, AppState.getInstance().dimensionValue);
                    AnalyticsManager.setCustomDimension(4, getString(R.string.app_name));
                    break;
                case R.id.Updateaction:
                    final String appPackageName = getApplication().getPackageName();
                    try {
                        // Tries the store app's market: link first. If no app can handle it,
                        // ActivityNotFoundException falls back to the web URL.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                    }
                    AnalyticsManager.sendEvent("VersionUpdate", "Account", "Click");
                    break;
                case R.id.auto_renewel_redirection:
                    startActivity(new Intent(activity, AutoRenewalActivity.class));
                    break;
                case R.id.advanced_settings:
                    Intent advancedSettings = new Intent(activity,AdvancedSettings.class);
                    startActivity(advancedSettings);
                    break;

                case R.id.settings_privacy:
                    Intent PrivacySettings = new Intent(activity,PrivacyTab.class);
                    startActivity(PrivacySettings);
                    activity.overridePendingTransition(R.anim.anim_window_in, R.anim.anim_window_out);
                    AnalyticsManager.sendScreenViewFA(SettingsFragment.this, "PrivacySettings");
                    break;



                case R.id.notification_head:
                    Intent notificationSettings = new Intent(activity,NotificationSettings.class);
                    startActivity(notificationSettings);
                    break;
                case R.id.settings_changepassword:
                    // Offline, taps on change password, delete and logout do nothing and show no
                    // message.
                    if (Config.getInstance().isNetworkAvailable()) {
                        AnalyticsManager.sendScreenViewFA(SettingsFragment.this, "Account/ChangePassword");
                        startActivity(new Intent(this, ChangePasswordActivity.class));
                    }
                    break;
                case R.id.settings_delete:
                    if (Config.getInstance().isNetworkAvailable()) {
                        Intent deleteIntent = new Intent(this, WebViewActivity.class);
                        // The web view is started for result with 1235. onActivityResult reacts to
                        // result code 1235, not to the request code.
                        deleteIntent.putExtra("WebViewTymlivepe", 1235);
                        startActivityForResult(deleteIntent, 1235);
                    }
                    break;
                case R.id.settings_logout:
                    if (Config.getInstance().isNetworkAvailable()) {
                        // The dialog cannot be cancelled by the user. It stays until a response or
                        // error arrives, and its showing state is what sends the user to the
                        // splash screen then.
                        progress = new ProgressDialog(SettingsFragment.this);
                        progress.setIndeterminate(false);
                        progress.setCancelable(false);
                        progress.setMessage(getString(R.string.lging_out));
                        progress.show();
                        new PreferenceStore().put("PENDINGHIGHLIGHT_CNT", 0);
                        memberLogout();
                        // The permissions list is cleared after the logout request has been
                        // queued, not after it completes.
                        Constants.permissionsList.clear();
                    }
                    break;
                case R.id.profile_highlight_upgrade_button:
                    AnalyticsManager.sendEvent("Addons-Packages", "Profile Highlighter", "MembershipDetails-BuyNow");
                // Arguments map by position: package id, rate (received as "activity"), duration,
                // name (received as "action"), and the source code "82" (received as
                // "packageName").
                subscribeMemberShip(memberShipParser.ADDONPKGINFO.PROFILEHIGHLIGHTER.PKGID,memberShipParser.ADDONPKGINFO.PROFILEHIGHLIGHTER.PKGRATE,memberShipParser.ADDONPKGINFO.PROFILEHIGHLIGHTER.PKGDURATION,memberShipParser.ADDONPKGINFO.PROFILEHIGHLIGHTER.PKGNAME,"82");
                    break;
                case R.id.astro_match_upgrade_button:
                    AnalyticsManager.sendEvent("Addons-Packages", "Astro Match", "MembershipDetails-BuyNow");
                subscribeMemberShip(memberShipParser.ADDONPKGINFO.ASTROMATCH.PKGID,memberShipParser.ADDONPKGINFO.ASTROMATCH.PKGRATE,memberShipParser.ADDONPKGINFO.ASTROMATCH.PKGDURATION,memberShipParser.ADDONPKGINFO.ASTROMATCH.PKGNAME,"81");
                    break;
                case R.id.edit_renew:
                    Intent intent = new Intent(activity,UpgradeMain.class);
                    // Tags the upgrade screen with source "83", in the same way the buy buttons
                    // pass "82" and "81".
                    intent.putExtra("source","83");
                    startActivity(intent);
                    activity.overridePendingTransition(R.anim.anim_window_in, R.anim.anim_window_out);
                    break;
                case R.id.know_more_ph: {
                    AnalyticsManager.sendEvent("Addons-Packages", "Profile Highlighter", "MembershipDetails-Know More");
                    // The dialog is shown before its text is filled in. The close handler captures
                    // this local, effectively final dialog.
                    Dialog knowmoredialog = new Dialog(this, R.style.Theme_D1NoTitleDim);
                    knowmoredialog.setContentView(R.layout.know_more);
                    knowmoredialog.show();
                    TextView phhighlgihterknowmore = (TextView) knowmoredialog.findViewById(R.id.know_more_content);
                    // The text is filled from the profile highlighter's package duration in the
                    // membership response.
                    phhighlgihterknowmore.setText(getResources().getString(R.string.payknowmore,Integer.toString(memberShipParser.ADDONPKGINFO.PROFILEHIGHLIGHTER.PKGDURATION)));
                    TextView knowmore_close = (TextView) knowmoredialog.findViewById(R.id.know_more_close);
                    knowmore_close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            knowmoredialog.dismiss();
                        }
                    });
                    break;
                }
                case R.id.know_more_am: {
                    AnalyticsManager.sendEvent("Addons-Packages", "Astro Match", "MembershipDetails-Know More");
                    Dialog knowmoredialog = new Dialog(this, R.style.Theme_D1NoTitleDim);
                    knowmoredialog.setContentView(R.layout.know_more_am);
                    knowmoredialog.show();
                    TextView astroknowmore = (TextView) knowmoredialog.findViewById(R.id.astro_validity);
                    astroknowmore.setVisibility(View.VISIBLE);
                    // The validity text uses the astro-match match count and package duration,
                    // both converted to strings.
                    astroknowmore.setText(getResources().getString(R.string.validity_am,Integer.toString(memberShipParser.ADDONPKGINFO.ASTROMATCH.MATCHCOUNT),Integer.toString(memberShipParser.ADDONPKGINFO.ASTROMATCH.PKGDURATION)));
                    TextView knowmore_close_am = (TextView) knowmoredialog.findViewById(R.id.know_more_close);
                    knowmore_close_am.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            knowmoredialog.dismiss();
                        }
                    });
                    break;
                }
                case R.id.language_head:
                    // Toggles the language group and swaps the trailing arrow between down and up.
                    // The leading language icon stays the same.
                    if (LanguageviewTypeGroup.getVisibility() == View.VISIBLE) {
                        LanguageviewTypeGroup.setVisibility(View.GONE);
                        language_head.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.menu_language), null,
                                ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.arrow_down), null);
                    } else {
                        LanguageviewTypeGroup.setVisibility(View.VISIBLE);
                        language_head.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.menu_language), null,
                                ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.arrow_up), null);
                    }
                    break;
            }
        } catch (Exception e) {
            exe_track.TrackLog(e);
            BmToast.createToast(SettingsFragment.this, getString(R.string.try_ltr), 1);
        }
    }

    /**
     * Asks ApiClient to cancel every request and hides the spinner if it is showing. Because
     * onPause calls it, opening another screen from here abandons any request still in flight,
     * such as the membership fetch.
     */
    private void cancelAPICall() {
        ApiClient.cancelAll();
        if (settings_progress.isShown())
            settings_progress.setVisibility(View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();
        cancelAPICall();
    }

    @Override
    public void onDestroy() {
        // The profile-click block is cleared before teardown, whichever way the screen closes.
        AppState.getInstance().BLOCK_PROFILE_CLK = 0;
        super.onDestroy();
        cancelAPICall();
    }

    @Override
    public void onBackPressed() {
        // From the account or membership panel, back returns to the settings menu. This reset list
        // mirrors the one in onOptionsItemSelected, so the two must change together. edit_renew is
        // hidden again because the 1259 response showed it.
        if(accountScreen){
            AppState.getInstance().BLOCK_PROFILE_CLK = 0;
            accountScreen = false;
            settings_changepassword.setVisibility(View.GONE);
            settings_logout.setVisibility(View.GONE);
            settings_delete.setVisibility(View.GONE);
            update_layout.setVisibility(View.GONE);
            layout_settings.setVisibility(View.VISIBLE);
            call_me.setVisibility(View.GONE);
            MemberShip_details.setVisibility(View.GONE);
            linear_layout_payment.setVisibility(View.GONE);
            linear_mobile_privacy.setVisibility(View.GONE);
            TextView edit_renew = (TextView) findViewById(R.id.edit_renew);
            edit_renew.setVisibility(View.GONE);
            // The literal "Settings" title is used here, not a string resource.
            setToolbarTitle("Settings");

        }else{
            AppState.getInstance().BLOCK_PROFILE_CLK = 0;
            super.onBackPressed();
            finish();
            // The slide-out animation is applied only when the activity actually closes.
            overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
        }

    }

    private void constructTableMemberShip(MembershipInfo membershipInfo) {
        // LinkedHashMap keeps insertion order, so rows appear in the order put is called. A
        // repeated label keeps its first position but takes the later value.
        LinkedHashMap<String, String> astro_table = new LinkedHashMap<String, String>();
        LinkedHashMap<String, String> mobile_count_table = new LinkedHashMap<String, String>();
        LinkedHashMap<String, String> addon_table = new LinkedHashMap<String, String>();
        LinkedHashMap<String, String> prospects_table = new LinkedHashMap<String, String>();
        LinkedHashMap<String, String> astromatch_table = new LinkedHashMap<String, String>();
        LinkedHashMap<String, String> sms_table = new LinkedHashMap<String, String>();
        LinkedHashMap<String, String> profile_highliter = new LinkedHashMap<String, String>();
        mobile_count_table.clear();
        astro_table.clear();
        addon_table.clear();
        prospects_table.clear();
        astromatch_table.clear();
        sms_table.clear();
        profile_highliter.clear();
        // Without MEMBERSHIPDET, the whole membership block is skipped, including the auto-renewal
        // link and the view_membership_det divider.
        if (membershipInfo.MEMBERSHIPDET != null) {
            MEM_DETAILS.setVisibility(View.VISIBLE);
        astro_table.put(getResources().getString(R.string.membership_det_id), membershipInfo.MEMBERSHIPDET.MATRIMONYID);
        astro_table.put(getResources().getString(R.string.membership_det_type), membershipInfo.MEMBERSHIPDET.MEMBERSHIPTYPE);
        astro_table.put(getResources().getString(R.string.membership_det_status), membershipInfo.MEMBERSHIPDET.MEMBERSHIPSTATUS);
        astro_table.put(getResources().getString(R.string.membership_det_validity), membershipInfo.MEMBERSHIPDET.MEMBERSHIPVALIDITY);

        // Only auto-renewal statuses 0 and 1 change the labels. Status 1 labels the due date "Auto
        // Renewal due date". A PKGTOTALPAYMENTCOUNT of 2 or more labels the last renewal "Auto
        // Renewed", and a count of 1 keeps the standard label. Any other status, or no list, uses
        // the standard labels.
        if(membershipInfo.AUTORENEWALLIST != null && (membershipInfo.AUTORENEWALLIST.AUTORENEWALSTATUS == 0 || membershipInfo.AUTORENEWALLIST.AUTORENEWALSTATUS == 1)){
            if(membershipInfo.AUTORENEWALLIST.AUTORENEWALSTATUS == 1) {
                astro_table.put("Auto Renewal due date", membershipInfo.MEMBERSHIPDET.RENEWALDUEDATE);
            } else {
                astro_table.put(getResources().getString(R.string.membership_det_renewal_due_date), membershipInfo.MEMBERSHIPDET.RENEWALDUEDATE);
            }
            if(membershipInfo.AUTORENEWALLIST.PKGTOTALPAYMENTCOUNT > 1){
               astro_table.put("Auto Renewed", membershipInfo.MEMBERSHIPDET.LASTRENEWED);
            }else{
                astro_table.put(getResources().getString(R.string.membership_det_last_renewed), membershipInfo.MEMBERSHIPDET.LASTRENEWED);
            }
        }else{
            astro_table.put(getResources().getString(R.string.membership_det_renewal_due_date), membershipInfo.MEMBERSHIPDET.RENEWALDUEDATE);
            astro_table.put(getResources().getString(R.string.membership_det_last_renewed), membershipInfo.MEMBERSHIPDET.LASTRENEWED);
        }

        if(membershipInfo.AUTORENEWALLIST != null && (membershipInfo.AUTORENEWALLIST.AUTORENEWALSTATUS == 0 || membershipInfo.AUTORENEWALLIST.AUTORENEWALSTATUS == 1)) {
            AUTORENEWALOBJ = membershipInfo.AUTORENEWALLIST;
               auto_renewel_redirection.setVisibility(View.VISIBLE);

            String Autorenewallist_ownercall = membershipInfo.AUTORENEWALLIST.PKGTOLLFREENUMBER;
            // The toll-free number is appended to a fixed sentence, and the two clickable spans
            // below are placed by character offset into this text. The number is expected to be
            // non-null.
            SpannableString Autorenewallistowner_span = new SpannableString("Click here to manage your subscription. Feel free to contact us on "+Autorenewallist_ownercall);

                // Tapping "Click here" opens the auto-renewal screen. Turning off the underline
                // keeps only the orange colour as the link cue.
                ClickableSpan Autorenewal_owner=new ClickableSpan() {
                    @Override
                    public void onClick(View textView) {
                        Intent in = new Intent(activity,AutoRenewalActivity.class);
                        startActivity(in);
                    }
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                    }
                };
            ClickableSpan call_span =new ClickableSpan() {
                @Override
                public void onClick(View textView) {
                    // ACTION_DIAL only pre-fills the dialer with the number; the user still has to
                    // place the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + Autorenewallist_ownercall));
                    startActivity(intent);
            }
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            };
            // the phone number starts right after the fixed prefix text
            int index = "Click here to manage your subscription. Feel free to contact us on ".length();
            // The range 0 to 10 covers exactly "Click here". If the sentence changes, this end
            // offset and the prefix used for index must change with it.
            Autorenewallistowner_span.setSpan(Autorenewal_owner, 0, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            Autorenewallistowner_span.setSpan(call_span, index, index + Autorenewallist_ownercall.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            Autorenewallistowner_span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getApplicationContext(), R.color.bm_orange)), 0, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            Autorenewallistowner_span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getApplicationContext(), R.color.bm_orange)), index, index + Autorenewallist_ownercall.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            auto_renewel_redirection.setText(Autorenewallistowner_span);
            auto_renewel_redirection.setHighlightColor(ContextCompat.getColor(getApplicationContext(), R.color.bm_orange));
            // LinkMovementMethod is what routes taps to the ClickableSpans. The highlight colour
            // sets the pressed tint.
            auto_renewel_redirection.setMovementMethod(LinkMovementMethod.getInstance());
        }
        // Rows are drawn in insertion order: id, type, status, validity, due date, then last
        // renewed.
        Iterator it_membership_det = astro_table.entrySet().iterator();
            viewMyaccount.setVisibility(View.VISIBLE);
        ConstructViewMyaccount(it_membership_det, viewMyaccount);
            view_membership_det.setVisibility(View.VISIBLE);
        }
        // Each count section draws two rows, total and remaining, and appears only when its block
        // is present in the response.
        if (membershipInfo.MOBILENOCNT != null) {
            mobile_number_count.setVisibility(View.VISIBLE);
            mobile_count_table.put(getResources().getString(R.string.membership_det_total_count), membershipInfo.MOBILENOCNT.TOTALCOUNT);
            mobile_count_table.put(getResources().getString(R.string.membership_det_count_left), membershipInfo.MOBILENOCNT.COUNTLEFT);
            Iterator it_mobile_number_count = mobile_count_table.entrySet().iterator();
            viewMobile_number_count.setVisibility(View.VISIBLE);
            ConstructViewMyaccount(it_mobile_number_count, viewMobile_number_count);
            view_mobile_count.setVisibility(View.VISIBLE);
        }
        if (membershipInfo.SMSCOUNT != null) {
            sms_count_text.setVisibility(View.VISIBLE);
            sms_table.put(getResources().getString(R.string.membership_det_total_count), membershipInfo.SMSCOUNT.TOTALCOUNT);
            sms_table.put(getResources().getString(R.string.membership_det_count_left), membershipInfo.SMSCOUNT.COUNTLEFT);
            Iterator it_sms_table = sms_table.entrySet().iterator();
            smsTable.setVisibility(View.VISIBLE);
            ConstructViewMyaccount(it_sms_table, smsTable);
            view_sms_count.setVisibility(View.VISIBLE);
        }
        if (membershipInfo.PROSPECTSCNT != null) {
            prospects_count_text.setVisibility(View.VISIBLE);
            prospects_table.put(getResources().getString(R.string.membership_det_total_count), membershipInfo.PROSPECTSCNT.TOTALCOUNT);
            prospects_table.put(getResources().getString(R.string.membership_det_count_left), membershipInfo.PROSPECTSCNT.COUNTLEFT);
            Iterator it_prospects_table = prospects_table.entrySet().iterator();
            prospectTable.setVisibility(View.VISIBLE);
            ConstructViewMyaccount(it_prospects_table, prospectTable);
            view_prospect_count.setVisibility(View.VISIBLE);
        }
        if (membershipInfo.ADDONPKG != null && membershipInfo.ADDONPKG.TOTALADDONCNT != null) {
            add_on_packages.setVisibility(View.VISIBLE);
            addon_table.put("Total Addon Count", membershipInfo.ADDONPKG.TOTALADDONCNT);
            Iterator it_add_on_packages = addon_table.entrySet().iterator();

        }if (membershipInfo.ADDONPKG != null && (membershipInfo.ADDONPKG.ASTROMATCH != null || membershipInfo.ADDONPKG.PROFILEHIGHLIGHTER != null)) {
            add_on_packages.setVisibility(View.VISIBLE);

        }  if (membershipInfo.ADDONPKG != null && membershipInfo.ADDONPKG.PROFILEHIGHLIGHTER != null) {
            profile_highliter_text.setVisibility(View.VISIBLE);
            // The profile highlighter rows are validity, last renewed and renewal due date, in
            // that order.
            profile_highliter.put("Package Validity", membershipInfo.ADDONPKG.PROFILEHIGHLIGHTER.PACKAGEVALIDITY);
            profile_highliter.put(getResources().getString(R.string.membership_det_last_renewed), membershipInfo.ADDONPKG.PROFILEHIGHLIGHTER.LASTRENEWED);
            profile_highliter.put(getResources().getString(R.string.membership_det_renewal_due_date), membershipInfo.ADDONPKG.PROFILEHIGHLIGHTER.RENEWEDDUEDATE);
            Iterator it_mobile_number_count = profile_highliter.entrySet().iterator();
            ProfileHightLighterTable.setVisibility(View.VISIBLE);
            ConstructViewMyaccount(it_mobile_number_count, ProfileHightLighterTable);
        }
        if (membershipInfo.ADDONPKG != null && membershipInfo.ADDONPKG.ASTROMATCH != null) {
            astromatch_text.setVisibility(View.VISIBLE);
            astromatch_table.put(getResources().getString(R.string.membership_det_total_count), membershipInfo.ADDONPKG.ASTROMATCH.TOTALCOUNT);
            astromatch_table.put(getResources().getString(R.string.membership_det_count_left), membershipInfo.ADDONPKG.ASTROMATCH.COUNTLEFT);
             it_astro_table = astromatch_table.entrySet().iterator();
            astroTable.setVisibility(View.VISIBLE);
            ConstructViewMyaccount(it_astro_table, astroTable);

        }
        // The divider strip appears only when the add-on count is exactly the string "1". A count
        // of "2" leaves it hidden.
        if (membershipInfo.ADDONPKG != null && membershipInfo.ADDONPKG.TOTALADDONCNT != null && membershipInfo.ADDONPKG.TOTALADDONCNT.equals("1")) {
            view_membership_det_strip.setVisibility(View.VISIBLE);
        }

        // The offer price may contain HTML, so it is turned into plain text before being placed
        // into the formatted price string.
        if (membershipInfo.ADDONPKGINFO != null  && membershipInfo.ADDONPKGINFO.PROFILEHIGHLIGHTER != null) {
            addon_upgrade.setVisibility(View.VISIBLE);
            ph_content.setText(getResources().getString(R.string.profile_highlight_price,
                    Constants.fromAppHtml(membershipInfo.ADDONPKGINFO.PROFILEHIGHLIGHTER.PKGDISCOUNTEDRATE).toString()));
            ph_upgrade.setVisibility(View.VISIBLE);
        }
        if (membershipInfo.ADDONPKGINFO != null && membershipInfo.ADDONPKGINFO.ASTROMATCH != null) {
            addon_upgrade.setVisibility(View.VISIBLE);
            am_content.setText(getResources().getString(R.string.astro_match_price,
                    Constants.fromAppHtml(membershipInfo.ADDONPKGINFO.ASTROMATCH.PKGDISCOUNTEDRATE).toString()));
            am_upgrade.setVisibility(View.VISIBLE);
        }
        // portfolioapicall is cleared once rendering gets this far, whatever the response
        // contained.
        portfolioapicall = false;
            // The portfolio manager cached from an earlier response is shown first, and only when
            // both name and phone are non-empty. A current response without a manager therefore
            // still shows the cached one.
            String pf_name = (String) new PreferenceStore().get("PORTFOLIOMANAGER_NAME", "");
            String pf_mobile = (String) new PreferenceStore().get("PORTFOLIOMANAGER_PHONENO", "");
            String pf_photo = (String) new PreferenceStore().get("PORTFOLIOMANAGER_PHOTOURL", "");
            if(pf_name !=null && !pf_name.equals("") && pf_mobile!=null && !pf_mobile.equals("")){
                addon_upgrade.setVisibility(View.VISIBLE);
                portfolio_man_strip.setVisibility(View.VISIBLE);
                portfolio_man_lay.setVisibility(View.VISIBLE);
                portfolio_man_name.setText(pf_name);
                portfolio_man_mobile.setText(pf_mobile);
                portfolio_man_img = (ImageView) findViewById(R.id.portfolio_man_img);
                Constants.loadGlideImage(this,pf_photo, portfolio_man_img,R.drawable.ic_avatar,-1,1);
            }
        // A complete manager (name, phone and photo all non-null) replaces the cache and the
        // views. Setting PORTFOLIOCALL to "1" stops later callMemberShipApi calls from setting
        // portfolioapicall.
        if(membershipInfo.PORTFOLIOMANAGER != null && membershipInfo.PORTFOLIOMANAGER.NAME != null && membershipInfo.PORTFOLIOMANAGER.PHONENO != null && membershipInfo.PORTFOLIOMANAGER.PHOTOURL != null) {
            new PreferenceStore().put("PORTFOLIOCALL","1");
            new PreferenceStore().put("PORTFOLIOMANAGER_NAME",membershipInfo.PORTFOLIOMANAGER.NAME);
            new PreferenceStore().put("PORTFOLIOMANAGER_PHONENO",membershipInfo.PORTFOLIOMANAGER.PHONENO);
            new PreferenceStore().put("PORTFOLIOMANAGER_PHOTOURL",membershipInfo.PORTFOLIOMANAGER.PHOTOURL);
            addon_upgrade.setVisibility(View.VISIBLE);
            portfolio_man_strip.setVisibility(View.VISIBLE);
            portfolio_man_lay.setVisibility(View.VISIBLE);
            portfolio_man_name.setText(membershipInfo.PORTFOLIOMANAGER.NAME);
            portfolio_man_mobile.setText(membershipInfo.PORTFOLIOMANAGER.PHONENO);
            portfolio_man_img = (ImageView) findViewById(R.id.portfolio_man_img);
            Constants.loadGlideImage(this,membershipInfo.PORTFOLIOMANAGER.PHOTOURL, portfolio_man_img,R.drawable.ic_avatar,-1,1);
        }
    }
    /**
     * Rebuilds a table from label/value entries, one row per entry, using up the iterator. Entries
     * must be String keys and values, or the casts below throw.
     */
    private void ConstructViewMyaccount(Iterator it_astro_table2, TableLayout viewMyaccount2) {

        // Clears the old rows so a repeat membership response does not append duplicates.
        viewMyaccount2.removeAllViewsInLayout();
        while (it_astro_table2.hasNext()) {
            Map.Entry pairs = (Map.Entry) it_astro_table2.next();
            String key = (String) pairs.getKey();
            String value = (String) pairs.getValue();
            TableRow tableRow = new TableRow(this);
            TableLayout.LayoutParams layoutparps = new TableLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            tableRow.setLayoutParams(layoutparps);

            TextView t1v = new TextView(this);
            TextView t3v =  new TextView(this);
            TextView t2v =  new TextView(this);
            ImageView iv = new ImageView(this);

            // The label, colon and value share each row by weights 0.5, 0.4 and 0.6.
            t1v.setLayoutParams(new TableRow.LayoutParams(5, ViewGroup.LayoutParams.WRAP_CONTENT, 0.5f));
            t3v.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.4f));
            t2v.setLayoutParams(new TableRow.LayoutParams(5, ViewGroup.LayoutParams.WRAP_CONTENT, 0.6f));
                iv.setLayoutParams(new TableRow.LayoutParams(1, ViewGroup.LayoutParams.WRAP_CONTENT, 0.2f));

            t1v.setPadding(0, 1, 7, 1);
            t2v.setPadding(0, 4, 7, 4);
            iv.setPadding(0, 8, 4, 2);
            // The dimension is already in pixels, so text sizes are set in COMPLEX_UNIT_PX to
            // avoid scaling twice.
            t1v.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._12sp));
            t2v.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._12sp));
            t3v.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._12sp));

            tableRow.addView(t1v);
            tableRow.addView(t3v);
            tableRow.addView(t2v);
            // The row is added before its text is set, so an entry with a blank or "-" value still
            // takes up an empty row.
            viewMyaccount2.addView(tableRow);
            // rows with an empty or "-" value keep their labels blank
            if (value != null) {
                try {
                    if(value.trim().length() > 0 && !value.trim().equals("-")) {
                        t1v.setText(key);
                        // Values may carry HTML markup, which fromAppHtml renders.
                        t2v.setText(Constants.fromAppHtml(value));
                        t3v.setText(":");
                        t3v.setGravity(Gravity.CENTER);
                        // The whole label must equal "Auto Renewal", ignoring case, so a key such
                        // as "Auto Renewal due date" does not qualify.
                        if (key.equalsIgnoreCase("Auto Renewal")) {
                            t2v.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._14sp));
                            t2v.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.bm_orange));
                            t2v.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                Intent in = new Intent(activity, AutoRenewalActivity.class);
                                in.putExtra("Package",memberShipParser.MEMBERSHIPDET.MEMBERSHIPTYPE);
                                in.putExtra("MatriId",memberShipParser.MEMBERSHIPDET.MATRIMONYID);
                                // A request code of -1 means no result comes back to
                                // onActivityResult.
                                startActivityForResult(in, -1);
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    exe_track.TrackLog(e);
                }
            }

        }
    }


    /**
     * Shows the spinner and sends the chosen do-not-call state as request 1258. Unlike the other
     * senders, it does not check the network first.
     */
    private void callDontCallStateChangedApi(int state) {
        settings_progress.setVisibility(View.VISIBLE);
            Bundle bundle = new Bundle();
            bundle.putString("urlConstant", "UNSUBSCRIBE_DONTCALL_CLIECKED");
            bundle.putString("DNDVAL", Integer.toString(state));
            Call<? extends BaseResponse> call = RetroApiCall.unsubscribecallaction("~" + Constants.APPVERSIONCODE, Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1258, new String[]{"UNSUBSCRIBE_DONTCALL_CLIECKED",Integer.toString(state)})));
            ApiClient.getInstance().enqueue(call, mListener,1258);
            ApiClient.pendingCalls.add(call);
    }

    @Override
    public void onReceiveError(int urlConstant, String errorMessage) {
        try {
            // Errors hide the spinner. If the logout dialog is up, the user is still taken to the
            // splash screen, so logout finishes locally even when the request fails. Exceptions
            // here are ignored.
            if (settings_progress.isShown())
                settings_progress.setVisibility(View.GONE);
            if (progress != null && progress.isShowing()) {
                progress.cancel();
                HomeScreen.instance.MoveToSplashScreen();
            }
        } catch (Exception e) {}
        // For request id 1028, tb is set back to checked when it exists.
        if (urlConstant == 1028 && tb != null) {
            tb.setChecked(true);
        }
        // The error toast appears only when the network is actually down. Other failures pass
        // silently.
        if (!Config.getInstance().isNetworkAvailable())
            Toast.makeText(activity, Constants.fromAppHtml(activity.getResources().getString(R.string.error116)), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onReceiveResult(int urlConstant, Response result, String tag) {
        try {
            // Runs before the id switch, for any id. Any response arriving while the logout dialog
            // is up cancels it, clears setting_param and goes to the splash screen.
            if (progress != null && progress.isShowing()) {
                progress.cancel();
                AppState.getInstance().setting_param = "";
                HomeScreen.instance.MoveToSplashScreen();
            }
          if (result != null) {
              switch (urlConstant) {
                  case 1118:
                      BaseResponse changepassres = ApiClient.getInstance().parseResponse(result, ShortlistResponse.class);
                      progress.cancel();
                      accountScreen = false;
                      // Logout counts as done when RESPONSECODE is 1 with ERRCODE 0, or whenever
                      // ERRCODE is 61. Example: RESPONSECODE 2 with ERRCODE 61 still finishes the
                      // activity.
                      if ((changepassres.RESPONSECODE == 1 && changepassres.ERRCODE == 0) || changepassres.ERRCODE == 61) {
                          finish();
                          HomeScreen.instance.MoveToSplashScreen();
                      } else {
                          BmToast.createToast(SettingsFragment.this, getString(R.string.try_ltr), 1);
                          AnalyticsManager.sendErrorCode(changepassres.ERRCODE, Constants.str_ExURL, TAG);
                      }
                      break;
                  case 1221:
                      settings_progress.setVisibility(View.GONE);
                      ShortlistResponse alertpmsres = ApiClient.getInstance().parseResponse(result, ShortlistResponse.class);
                       if (alertpmsres.RESPONSECODE == 1) {
                           // On success, the toggle recorded before sending decides what is
                           // stored. "ALL" refreshes every inner switch, and each single toggle
                           // saves its preference: D6 to Notification2, MW to 4, WVMP to 3, PMW to
                           // 5, WSM to 6.
                           switch (AppState.getInstance().CURRENT_NOTIFICATION_CHECKED_TOGGLE) {
                               case "ALL":
                                   /*Enable all notification inner toggle when user enable in the ALL toggle*/
                                   if (tb.isChecked()) {
                                       EnableNotificationIcons();
                                   } else {
                                       setDisabledNotifcationToggles();
                                   }
                                   break;
                               case "D6":
                                   if (toggle_daily6.isChecked())
                                       new PreferenceStore().put("Notification2", 1);
                                   else
                                       new PreferenceStore().put("Notification2", 0);
                                   break;
                               case "MW":
                                   if (toggle_match_watch.isChecked())
                                       new PreferenceStore().put("Notification4", 1);
                                   else
                                       new PreferenceStore().put("Notification4", 0);
                                   break;
                               case "WVMP":
                                   if (toggle_who_viewed.isChecked())
                                       new PreferenceStore().put("Notification3", 1);
                                   else
                                       new PreferenceStore().put("Notification3", 0);
                                   break;
                               case "PMW":
                                   if (toggle_photo_match.isChecked())
                                       new PreferenceStore().put("Notification5", 1);
                                   else
                                       new PreferenceStore().put("Notification5", 0);
                                   break;
                               case "WSM":
                                   if (toggle_who_shortlisted_me.isChecked())
                                       new PreferenceStore().put("Notification6", 1);
                                   else
                                       new PreferenceStore().put("Notification6", 0);
                                   break;
                               default:
                                   break;
                           }
                       } else {
                           // On failure, the settings content is hidden behind the spinner and the
                           // full notification settings are reloaded through callInitialAPI after
                           // 500 ms.
                           AnalyticsManager.sendErrorCode(alertpmsres.ERRCODE, Constants.str_ExURL, TAG);
                           settings_progress.setVisibility(View.GONE);
                           settings_progress.setVisibility(View.VISIBLE);
                           settings_parent_Linear.setVisibility(View.GONE);
                           callInitialAPI();
                       }
                       break;
                  case 1258:
                      settings_progress.setVisibility(View.GONE);
                       BaseResponse shortlistResponse1 = ApiClient.getInstance().parseResponse(result, ShortlistResponse.class);
                       // Success is confirmed only when RESPONSECODE is 1 and ERRCODE is 0. Any
                       // failure shows no message.
                       if (shortlistResponse1.RESPONSECODE == 1 && shortlistResponse1.ERRCODE == 0) {
                           Toast.makeText(getApplicationContext(), "Successfully updated!", Toast.LENGTH_SHORT).show();
                       }
                       break;
                  case 1241:
                      settings_progress.setVisibility(View.GONE);
                       BaseResponse alertres = ApiClient.getInstance().parseResponse(result, ShortlistResponse.class);
                       // On success, the SP_SMSALERT preference is saved to match the switch. On
                       // failure, the switch is flipped back: a user who just turned it on sees it
                       // off again.
                       if (alertres.RESPONSECODE == 1 && alertres.ERRCODE == 0) {
                           tb_smsalert.setEnabled(true);
                           if (tb_smsalert.isChecked()) {
                               tb_smsalert.setChecked(true);
                               new PreferenceStore().put("SP_SMSALERT", true);
                           } else {
                               tb_smsalert.setChecked(false);
                               new PreferenceStore().put("SP_SMSALERT", false);
                           }
                       } else {
                           if (tb_smsalert.isChecked())
                               tb_smsalert.setChecked(false);
                           else
                               tb_smsalert.setChecked(true);
                       }
                       break;
                  case 1259:
                      settings_progress.setVisibility(View.GONE);
                      // The sections hidden by callMemberShipApi are shown again before parsing.
                      // An exception while building the tables leaves whatever was drawn up to
                      // that point.
                      safematri.setVisibility(View.VISIBLE);
                      TextView edit_renew2 = (TextView) findViewById(R.id.edit_renew);
                      edit_renew2.setVisibility(View.VISIBLE);
                       memberShipParser = (MembershipInfo) ApiClient.getInstance().parseResponse(result, MembershipInfo.class);
                       try {
                           constructTableMemberShip(memberShipParser);
                       } catch (Exception e) { e.printStackTrace(); }
                       break;
                  default:
                      break;
              }
          } else {
              // A null result only hides the spinner and shows no message.
              settings_progress.setVisibility(View.GONE);
          }
      } catch(Exception e){
          // Any exception while handling a response falls back to the same steps as
          // onReceiveError, then also reports a network problem tagged with the request id.
          if (settings_progress.isShown())
              settings_progress.setVisibility(View.GONE);
          if (progress != null && progress.isShowing()) {
              progress.cancel();
              HomeScreen.instance.MoveToSplashScreen();
          }
          if (urlConstant == 1028 && tb != null) {
              tb.setChecked(true);
          }
          if (!Config.getInstance().isNetworkAvailable())
              Toast.makeText(activity, Constants.fromAppHtml(activity.getResources().getString(R.string.error116)), Toast.LENGTH_SHORT).show();
          Config.getInstance().reportNetworkProblem(activity, String.valueOf(urlConstant));
      }
    }

    private void memberLogout() {
        // The chat socket is disconnected only when chat mode is 2. The Freshchat user is reset
        // only when that flag is 1, and any failure of that reset is ignored.
        if(AppState.getInstance().getChatEnable() == 2)
            new HomeScreen().disConnectSocket(0);
        if(AppState.getInstance().getFreshchatflag() == 1) {
            try {
                Freshchat.resetUser(BmAppstate.getInstance().getContext());
            } catch (Exception e) {
            }
        }
        // The logout request, id 1118, is queued only while online. Its response, or an error,
        // closes the logout dialog.
        if(Config.getInstance().isNetworkAvailable()) {
            Bundle bundle = new Bundle();
            bundle.putString("urlConstant", "LogOut");
            String append = "~";
            Call<? extends BaseResponse> call = RetroApiCall.getLogoutAPI(append + Constants.APPVERSIONCODE, Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1118, new String[]{"LogOut"})));
            ApiClient.getInstance().enqueue(call, mListener, 1118);
            ApiClient.pendingCalls.add(call);
        }
    }

    private void subscribeMemberShip(int opposedId, int activity, int duration, String action, String packageName) {
        // The package id is saved in preferences and also set as PaymentConfig.promoFlag. The
        // subscription request, id 1219, is queued with "2", an empty value and the source code.
        new PreferenceStore().put("UpgradePackageIDForPay", opposedId);
        Bundle bundle = new Bundle();
        bundle.putString("urlConstant", "subscriptions");
        PaymentConfig.promoFlag = opposedId;
        // The request is queued and the payment screen is started below without waiting for a
        // reply. onReceiveResult has no case for 1219.
        Call call = RetroApiCall.subscribenow("~" + Constants.APPVERSIONCODE, Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1219, new String[]{"2", "", packageName})));
        ApiClient.getInstance().enqueue(call, mListener,1219);
        // The first helpline value comes from AppState.CN when it is non-empty, and falls back to
        // "IN" otherwise.
        if (AppState.getInstance().CN != null && !AppState.getInstance().CN.equals(""))
            PaymentConfig.helplinePhoneOne = AppState.getInstance().CN;
        else
            PaymentConfig.helplinePhoneOne = "IN";
        PaymentConfig.memberEmail = memberShipParser.ADDONPKGINFO.PKGCURRENCY;
        PaymentConfig.razorpayUpiEnabled = memberShipParser.RAZORPAYUPI;
        String disablenetbanking = memberShipParser.ADDONPKGINFO.CITRUSPAY.DISABLENETBANKINGLIST;
        if(disablenetbanking!=null && disablenetbanking.contains("~")) {
            // Example: "A~B" becomes ["A", "B"]. A single entry without "~" leaves NON_BANK_CITRUS
            // as it was.
            NON_BANK_CITRUS = disablenetbanking.split("~");
        }
        String HELPLINE_Phone = memberShipParser.PAYMENTHELPLINE.PHONENO1;
        // If the response has no first helpline phone, the previous PaymentConfig value is kept
        // and reused for tollfree_number.
        if(HELPLINE_Phone != null)
            PaymentConfig.helplinePhone = HELPLINE_Phone;
        tollfree_number = String.valueOf(PaymentConfig.helplinePhone);
        AppState.getInstance().removal_flag = memberShipParser.REMOVALFLAG;
        PaymentConfig.citrusGatewayStatus = memberShipParser.ADDONPKGINFO.CITRUSPAY.CITRUSPAYGATEWAYSTATUS;

        // Contact details are saved only when present, so absent values do not overwrite earlier
        // ones.
        if(memberShipParser.MOBILENO != null)
        new PreferenceStore().put("Mem_Mobile", memberShipParser.MOBILENO);
        if(memberShipParser.EMAILID != null)
        new PreferenceStore().put("Mem_Email", memberShipParser.EMAILID);

        PaymentConfig.citrusDebitCardStatus = memberShipParser.ADDONPKGINFO.CITRUSPAY.CITRUSPAYDEBITCARDSTATUS;
        PaymentConfig.citrusCreditCardStatus = memberShipParser.ADDONPKGINFO.CITRUSPAY.CITRUSPAYCREDITCARDSTATUS;
        PaymentConfig.citrusNetBankingStatus = memberShipParser.ADDONPKGINFO.CITRUSPAY.CITRUSPAYNETBANKINGSTATUS;

        // The credit and debit card statuses are copied field by field from the response into
        // static PaymentConfig state, which the payment screen reads.
        PaymentConfig.masterCreditStatus = memberShipParser.ADDONPKGINFO.CITRUSPAY.CITRUSPAYCREDITCARDLIST.MASTERCARDSTATUS;
        PaymentConfig.visaCreditStatus = memberShipParser.ADDONPKGINFO.CITRUSPAY.CITRUSPAYCREDITCARDLIST.VISACARDSTATUS;
        PaymentConfig.masterOCreditStatus = memberShipParser.ADDONPKGINFO.CITRUSPAY.CITRUSPAYCREDITCARDLIST.MASTEROCARDSTATUS;
        PaymentConfig.amexCreditStatus = memberShipParser.ADDONPKGINFO.CITRUSPAY.CITRUSPAYCREDITCARDLIST.AMEXCARDSTATUS;
        PaymentConfig.discoverCreditStatus = memberShipParser.ADDONPKGINFO.CITRUSPAY.CITRUSPAYCREDITCARDLIST.DISCOVERCARDSTATUS;

        PaymentConfig.masterDebitStatus = memberShipParser.ADDONPKGINFO.CITRUSPAY.CITRUSPAYDEBITCARDLIST.MASTERCARDSTATUS;
        PaymentConfig.visaDebitStatus =  memberShipParser.ADDONPKGINFO.CITRUSPAY.CITRUSPAYDEBITCARDLIST.VISACARDSTATUS;
        PaymentConfig.masterODebitStatus = memberShipParser.ADDONPKGINFO.CITRUSPAY.CITRUSPAYDEBITCARDLIST.MASTEROCARDSTATUS;
        PaymentConfig.amexDebitStatus = memberShipParser.ADDONPKGINFO.CITRUSPAY.CITRUSPAYDEBITCARDLIST.AMEXCARDSTATUS;
        PaymentConfig.discoverDebitStatus = memberShipParser.ADDONPKGINFO.CITRUSPAY.CITRUSPAYDEBITCARDLIST.DISCOVERCARDSTATUS;

        PaymentConfig.juspayCreditStatus = memberShipParser.ADDONPKGINFO.CITRUSPAY.JUSPAYCREDITCARDSTATUS;
        PaymentConfig.juspayDebitStatus = memberShipParser.ADDONPKGINFO.CITRUSPAY.JUSPAYDEBITCARDSTATUS;

        Intent intent = new Intent(getApplicationContext(), PaymentOptions.class);
        intent.putExtra("PCKGNAME", action);
        intent.putExtra("PCKGCURRENCY", memberShipParser.ADDONPKGINFO.PKGCURRENCY);
        // Inside this method, "activity" is the rate parameter, which shadows the field.
        intent.putExtra("PCKGPRICE", activity);
        // Package id 101 selects the profile highlighter price, and any other id selects the
        // astro-match price. The astro button therefore relies on its package id not being 101.
        if(opposedId==101)
            intent.putExtra("PCKGPRICEVALUE", Constants.fromAppHtml(memberShipParser.ADDONPKGINFO.PROFILEHIGHLIGHTER.PKGDISCOUNTEDRATE).toString());
        else
            intent.putExtra("PCKGPRICEVALUE", Constants.fromAppHtml(memberShipParser.ADDONPKGINFO.ASTROMATCH.PKGDISCOUNTEDRATE).toString());
        intent.putExtra("PKGID", opposedId);
        // The payment screen is started with request code 1111. onActivityResult here acts only on
        // result code 1235.
        startActivityForResult(intent, 1111);
    }

    private void callMemberShipApi() {
        // The section stays hidden and the spinner shows until response 1259 arrives.
        safematri.setVisibility(View.GONE);
        settings_progress.setVisibility(View.VISIBLE);
        String pf_call = (String) new PreferenceStore().get("PORTFOLIOCALL", "0");
        // PORTFOLIOCALL defaults to "0", so portfolioapicall is set on every fetch until a
        // response with a complete portfolio manager stores "1".
        if(pf_call != null && !pf_call.equals("") &&  pf_call.equals("0")){
            portfolioapicall = true;
        }
        Bundle bundle = new Bundle();
        bundle.putString("urlConstant", "");
        String append = "~";
        // The dashboard request takes no extra URL parameters beyond its id.
        Call<MembershipInfo> call = RetroApiCall.memberdashboard(append + Constants.APPVERSIONCODE, Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1259, new String[]{})));
        ApiClient.getInstance().enqueue(call, mListener,1259);
        ApiClient.pendingCalls.add(call);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1235 sends the user to the splash screen, whatever request produced it.
        if(resultCode == 1235){
            HomeScreen.instance.MoveToSplashScreen();
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation mirrors onBackPressed, and also records that the back button was used and
        // clears callListClicked.
        if (item.getItemId() == android.R.id.home) {
            callListClicked = false;
            isBackButtonClicked = true;
            if(accountScreen){
                accountScreen = false;
                settings_changepassword.setVisibility(View.GONE);
                settings_logout.setVisibility(View.GONE);
                settings_delete.setVisibility(View.GONE);
                update_layout.setVisibility(View.GONE);
                layout_settings.setVisibility(View.VISIBLE);
                call_me.setVisibility(View.GONE);
                MemberShip_details.setVisibility(View.GONE);
                linear_layout_payment.setVisibility(View.GONE);
                linear_mobile_privacy.setVisibility(View.GONE);
                TextView edit_renew = (TextView) findViewById(R.id.edit_renew);
                edit_renew.setVisibility(View.GONE);
                setToolbarTitle("Settings");
            }else{
            finish();
            overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
            }
        }
        // The superclass result is returned even when this branch has handled the tap.
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onResume() {
        super.onResume();
        // If a logout happened elsewhere, the screen closes as soon as it resumes.
        if(AppState.getInstance().logout)
            finish();
        // The auto-renewal flag triggers a single membership refresh and is then cleared, so later
        // resumes do not fetch again.
        if (AppState.getInstance().autorenewclik) {
            callMemberShipApi();
            AppState.getInstance().autorenewclik = false;
        }
        AnalyticsManager.sendScreenViewFA(SettingsFragment.this, "Settings");

    }

    private void EnableNotificationIcons() {
        // All seven notification preferences are written, though only five of them have a switch
        // here.
        new PreferenceStore().put("Notification1", 1);
        new PreferenceStore().put("Notification2", 1);
        new PreferenceStore().put("Notification3", 1);
        new PreferenceStore().put("Notification4", 1);
        new PreferenceStore().put("Notification5", 1);
        new PreferenceStore().put("Notification6", 1);
        new PreferenceStore().put("Notification7", 1);
        makeapicall = false;
        // The switches are enabled before being checked. makeapicall stays false across these
        // setChecked calls and is restored to true at the end.
        toggle_daily6.setEnabled(true);
        toggle_match_watch.setEnabled(true);
        toggle_who_viewed.setEnabled(true);
        toggle_photo_match.setEnabled(true);
        toggle_who_shortlisted_me.setEnabled(true);
        toggle_daily6.setChecked(true);
        toggle_match_watch.setChecked(true);
        toggle_who_viewed.setChecked(true);
        toggle_photo_match.setChecked(true);
        toggle_who_shortlisted_me.setChecked(true);
        /*to make api enable*/
        makeapicall = true;
    }

    private void setEnabledNotificatioToggles() {
        // Restores the five inner switches and their flags from preferences, treating a missing
        // value as 1 (on). Example: a saved Notification4 of 0 gives mw_flg 0 and an unchecked
        // match-watch switch.
        if ((Integer) new PreferenceStore().get("Notification2", 1) == 1) {
            d6_flg = 1;
            toggle_daily6.setChecked(true);
        } else {
            d6_flg = 0;
            toggle_daily6.setChecked(false);
        }
        if ((Integer) new PreferenceStore().get("Notification4", 1) == 1) {
            mw_flg = 1;
            toggle_match_watch.setChecked(true);
        } else {
            mw_flg = 0;
            toggle_match_watch.setChecked(false);
        }
        if ((Integer) new PreferenceStore().get("Notification3", 1) == 1) {
            wvm_flg = 1;
            toggle_who_viewed.setChecked(true);
        } else {
            wvm_flg = 0;
            toggle_who_viewed.setChecked(false);
        }
        if ((Integer) new PreferenceStore().get("Notification5", 1) == 1) {
            ph_mw = 1;
            toggle_photo_match.setChecked(true);
        } else {
            ph_mw = 0;
            toggle_photo_match.setChecked(false);
        }
        if ((Integer) new PreferenceStore().get("Notification6", 1) == 1) {
            wsm_flg = 1;
            toggle_who_shortlisted_me.setChecked(true);
        } else {
            wsm_flg = 0;
            toggle_who_shortlisted_me.setChecked(false);
        }
    }

    private void setDisabledNotifcationToggles(){
        // The mirror of EnableNotificationIcons: all seven preferences are stored as 0, and the
        // five switches are disabled and unchecked while makeapicall is held false.
        new PreferenceStore().put("Notification1", 0);
        new PreferenceStore().put("Notification2", 0);
        new PreferenceStore().put("Notification3", 0);
        new PreferenceStore().put("Notification4", 0);
        new PreferenceStore().put("Notification5", 0);
        new PreferenceStore().put("Notification6", 0);
        new PreferenceStore().put("Notification7", 0);



        makeapicall = false;
        toggle_daily6.setEnabled(false);
        toggle_match_watch.setEnabled(false);
        toggle_who_viewed.setEnabled(false);
        toggle_photo_match.setEnabled(false);
        toggle_who_shortlisted_me.setEnabled(false);
        toggle_daily6.setChecked(false);
        toggle_match_watch.setChecked(false);
        toggle_who_viewed.setChecked(false);
        toggle_photo_match.setChecked(false);
        toggle_who_shortlisted_me.setChecked(false);
        /*to make api enable*/
        makeapicall = true;
    }
}
