/*
 * Shows the signed-in member's own profile for editing. It fetches the profile (request 1048)
 * after a one-second delay, stores the parsed result in the shared AppState, hands its JSON to
 * OwnProfileEditFragment, animates the completeness bar and builds a pager of cards for details
 * still missing. Network replies arrive in onReceiveResult or onReceiveError keyed by request
 * code, and screens started from here report back through onActivityResult, onResume and static
 * flags, which often end in another profile fetch. Card taps record their action code in AppState
 * so the next load can reopen the pager near the tapped card. The Handler created by
 * callownprofile is later reused by the progress animation and by updateField.
 */
package com.seldenor.editprof;

import RetrofitBase.BmApiInterface;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.R;
import com.seldenor.WebViewActivity;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.BMThread;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.GAVariables;
import com.seldenor.common.LogBuilder;
import com.seldenor.home.BaseActivity;
import com.seldenor.home.BulkAcceptActivity;
import com.seldenor.home.HomeScreen;
import com.seldenor.modifiedunified.UnifiedHomeFragment;
import com.seldenor.newviewprofile.ViewProfileIntentData;
import com.seldenor.photo.AddPhotoScreen;
import com.seldenor.photo.ManagePhotos;
import com.seldenor.trustbadge.TrustBadgesActivity;
import com.seldenor.view.AddDetail.AddDetailPopup;
import com.seldenor.viewprofile.HoroDialogActivity;

import app.api.ApiClient;
import app.api.ResponseListener;

import app.model.GenericResponse;
import app.model.MessageResponse;
import app.model.PartnerPrefResponse;
import app.model.ProfileResponse;
import app.model.SearchResponse;

import app.params.ApiUrlBuilder;

import app.prefs.PreferenceStore;

import app.state.GlobalLoginState;

import app.util.UiHelper;

import popups.PopupManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import retrofit2.Call;
import retrofit2.Response;

public class
OwnProfileEdit extends BaseActivity implements ResponseListener,View.OnClickListener {
    /**
     * Log tag, also passed to AnalyticsManager.sendErrorCode when the profile request comes back
     * with response code 2.
     */
    public static final String TAG = LogBuilder.makeLogTag("OwnProfile");
    /**
     * Static, so it outlives this instance: set true when the preview menu item opens the profile
     * view, and reset to false in every onResume.
     */
    public static boolean frompreview = false;
    /**
     * Static hand-off flags. onResume reads horo_generated_flag and aadhaar_verified_flag and
     * clears each after acting on a 1. setProfilePic treats img_upload_flag 1 as a photo pending
     * validation, then resets it to 0.
     */
    public static int horo_generated_flag = 0;
    public static int img_upload_flag = 0;
    public static int aadhaar_verified_flag = 0;
    /**
     * searchCnt holds the partner-preference match total from request 1014, or 0 on failure or no
     * results; member_age and member_height are copied from the fetched profile.
     */
    public static int searchCnt, member_age, tempCnt;
    /**
     * When 1, the back and home actions go to HomeScreen through backToHome instead of only
     * finishing; backToHome resets it to 0.
     */
    public static int homepage_reload_ppsave = 0;
    /**
     * Message type from the launching bundle; a value of 17 makes init open the horoscope editor
     * straight away.
     */
    public static Integer msgtype = 0;
    public static String member_height;
    public TextView edit_photo_txt, edit_horoscope_txt, profile_percent_comp;
    public LinearLayout edit_horoscope_lay, edit_photo_lay, edit_procomp_lay, edit_contact_lay;
    /**
     * Current value of the completeness animation; a background thread writes it and Runnables
     * posted to the main thread read it.
     */
    public int progressStatus = 0;
    public ProgressBar progressBar;
    public Intent returnintent;
    public String profileName, profileMatriId;
    public String Horo_Check;
    public String Horo_Protected;
    public ImageView profimage, add_photo_under_valid, generate_horoscope_view;
    /**
     * Main-thread Handler created in callownprofile; the progress animation and updateField post
     * through it, so both need callownprofile to have run first.
     */
    public Handler handler;
    public LinearLayout ownprofile_progressbar, ed_top_layout, view_top, edit_try_again_layout;
    public Activity Ainstance;
    public ProgressDialog progress;
    public boolean checkProfPicOnResume;
    public View img_view_place;
    public Bundle receive_bundle;
    /**
     * Holds each card's submit button by pager position, filled as pages are instantiated; the
     * array has ten slots.
     */
    public TextView[] submit_data = new TextView[10];
    /**
     * edprof_pagecount is the visit count read back after EDITCOUNT is incremented;
     * PCSCardPosition comes from the launching intent and is forwarded to the fragment.
     */
    public int id = 0, edprof_pagecount = 0, PCSCardPosition;
    /**
     * viewpager_count is the card index the pager should show, persisted as EDITVIEWCOUNT;
     * positionmove is the base index used when a horoscope result (1142) arrives.
     */
    public int viewpager_count = 0, positionmove;
    /**
     * vp_photourl is the main photo URL from the last profile fetch; edit_result_output is that
     * whole response serialised to JSON for the fragment.
     */
    public String vp_photourl = "", edit_result_output = "";
    public EditCompleteProfileAdapter editcpadapter;
    public Menu menu;
    /**
     * Cards for missing profile details, rebuilt on each successful fetch while completeness is at
     * most 100; the pager adapter reads this list directly.
     */
    public ArrayList<CompProftext> profileComp;
    public ViewPager ed_view_pager;
    public ArrayList<String> currArrayKey;
    /**
     * photocount is the number of thumbnails in the fetched profile; pcompvalue is the
     * completeness percentage that drives the bar.
     */
    public int photocount = 0;
    public int pcompvalue = 0;
    public static LinkedHashMap<Integer, LinkedHashMap<String,String>> currency_hash = null;
    /**
     * Income currency key, replaced by the profile's INCOMECURRENCY when the income card is built.
     */
    public String CurrencyKey="98";

    public ExceptionTrack exe_track = ExceptionTrack.getInstance();
    /**
     * 0 until any activity result arrives, then 1; init uses it to forward the fromEditPreference
     * and fromBadge launch flags only on the first load.
     */
    public int onActivityResult = 0;

    /**
     * Read from the launching intent; when true, leaving the screen goes to HomeScreen instead of
     * only finishing.
     */
    public boolean fromRatingCard = false;
    // Toolbar
    public Toolbar toolbar;
    public NestedScrollView editscroll;

    // PCS Trust Badges

    public String mIdentityStats,mProfessBadgeStats,mSocialBadgeStats,mProfileBadgeStats;

    // End PCS

    public String QueryString="";
    /**
     * Retrofit service used for every call this screen makes.
     */
    public BmApiInterface RetroApiCall = UiHelper.createService(BmApiInterface.class);
    /**
     * This activity as the ResponseListener passed to ApiClient.enqueue, so replies come back to
     * onReceiveResult and onReceiveError.
     */
    public final ResponseListener mListener = this;

    /**
     * Binds views, reads the launch extras, increments the persisted visit counter and starts the
     * first profile fetch; the screen's content stays hidden until that fetch succeeds.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.own_profile);
        toolbar = findViewById(R.id.toolbar);
        setToolbarTitle(getResources().getString(R.string.lp_edit_prof));

        Ainstance = this;
        returnintent = new Intent();

        // Setting the Custom Dimension
        AnalyticsManager.setCustomDimension(3, AppState.getInstance().dimensionValue);

        AnalyticsManager.setCustomDimension(4, getString(R.string.app_name));

        // Deep links (ACTION_VIEW) carry no OwnProfileBundle, so the message type and name are
        // read only for ordinary launches.
        if (!"android.intent.action.VIEW".equals(getIntent().getAction())) {
            receive_bundle = getIntent().getBundleExtra("OwnProfileBundle");
            if (receive_bundle != null) {
                msgtype = receive_bundle.getInt("messageType", 0);
                profileName = receive_bundle.getString("Member_Name", "");
            }
        }

        // The rating-card flag and card position are plain extras, read for every launch type
        // including deep links.
        fromRatingCard = getIntent().getBooleanExtra("fromRatingCard",false);
        PCSCardPosition = getIntent().getIntExtra("PCSCardPosition", 0);

        //BackButton
        int backId = Resources.getSystem().getIdentifier("up", "id", "android");
        // Looks up the platform's "up" view id at run time and, only if that id and view exist,
        // swaps its image for the app's left arrow.
        if (backId > 0) {
            ImageView imageView = (ImageView) findViewById(backId);
            if(imageView!=null)
            imageView.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.left));
        }

        editscroll = findViewById(R.id.editscroll);

        AppState.getInstance().isFromRefineSearch = false;
        // Own matri id, trimmed and upper-cased, later passed to the horoscope dialog.
        profileMatriId = AppState.getInstance().getMemberMatriID().trim().toUpperCase();
        // Marks the current page with the same code that the own-profile request uses.
        AppState.getInstance().CURRENT_PAGE_TYPE = 1048;
        progressBar = findViewById(R.id.progressBar2);
        profile_percent_comp = findViewById(R.id.profile_percent_comp);
        ownprofile_progressbar = findViewById(R.id.ownprofile_progressbar);
        edit_try_again_layout = findViewById(R.id.try_again_layout);

        // Both the card strip and the top layout start hidden; the 1048 handler and init reveal
        // them once profile data arrives.
        view_top = findViewById(R.id.view_top);
        if (view_top != null)
            view_top.setVisibility(View.GONE);

        ed_top_layout = findViewById(R.id.ed_top_layout);
        if (ed_top_layout != null)
            ed_top_layout.setVisibility(View.GONE);

        edit_photo_txt = findViewById(R.id.edit_photo_txt);
        edit_horoscope_txt = findViewById(R.id.edit_horoscope_txt);

        edit_horoscope_lay = findViewById(R.id.edit_horoscope_lay);
        edit_contact_lay = findViewById(R.id.edit_contact_lay);
        edit_photo_lay = findViewById(R.id.edit_photo_lay);
        edit_procomp_lay = findViewById(R.id.edit_procomp_lay);

        add_photo_under_valid = findViewById(R.id.add_photo_under_valid);

        img_view_place = findViewById(R.id.img_view_place);

        // These four rows open their screens through onClick; the photo row's listener is replaced
        // in the 1048 handler when thumbnails exist.
        edit_horoscope_lay.setOnClickListener(this);
        edit_contact_lay.setOnClickListener(this);
        edit_photo_lay.setOnClickListener(this);
        edit_procomp_lay.setOnClickListener(this);

        // One progress dialog for the screen, dismissed when an update reply or an activity result
        // arrives.
        progress = new ProgressDialog(Ainstance);

        AppState.getInstance().edpf = false;
        checkProfPicOnResume = false;
        // Increments the persisted EDITCOUNT and keeps the new value; on visits whose count is a
        // multiple of 3 the 1048 handler may advance the starting card. Example: a stored 5
        // becomes 6, and 6 % 3 == 0.
        int count = (int) new PreferenceStore().getValue("EDITCOUNT", 0);
        new PreferenceStore().putValue("EDITCOUNT", ++count);
        edprof_pagecount = (int) new PreferenceStore().getValue("EDITCOUNT", 0);
        // Card index shown last time, so the pager can resume where it left off.
        viewpager_count = (int) new PreferenceStore().getValue("EDITVIEWCOUNT", 0);

        callownprofile(1);
    }

    /**
     * Handles every reply by request code: 1013 partner preferences (which then chains search
     * 1014), 1014 match count, 1048 own profile, 1129 profile update and 1190 request update. A
     * null response shows the try-again layout; any exception lands in the final catch.
     */
    @Override
    @SuppressLint("InlinedApi")
    public void onReceiveResult(int requestCode, Response response, String URLString) {
        // Re-enables the profile preview, which ViewProfileCall turns off after each opening.
        AppState.getInstance().VIEW_PROFILE_FLAG = true;
        try {
            // The spinner is hidden before any parsing, so it disappears on success and on failure
            // alike.
            ownprofile_progressbar.setVisibility(View.GONE);

            if (response == null) {
                edit_try_again_layout.setVisibility(View.VISIBLE);
                edit_try_again_layout.setOnClickListener(this);
                return;
            }

            if (requestCode == 1013) {

                PartnerPrefResponse ppPeferenceResponse = ApiClient.getInstance().parseResponse(response,PartnerPrefResponse.class);

                // Only a reply with RESPONSECODE 1 and ERRCODE 0 is copied; otherwise AppState
                // keeps its earlier preferences and no search is started.
                if ((ppPeferenceResponse.RESPONSECODE == 1) && (ppPeferenceResponse.ERRCODE == 0)) {


                    // Age bounds are copied as they are; a missing or empty height bound falls
                    // back to 1 for the lower bound and 37 for the upper.
                    AppState.getInstance().Member_PP_AgeFrom = ppPeferenceResponse.MEMBERPREF.AGE.FROM;
                    AppState.getInstance().Member_PP_AgeTo = ppPeferenceResponse.MEMBERPREF.AGE.TO;
                    if (ppPeferenceResponse.MEMBERPREF.HEIGHT.FROM != null && !ppPeferenceResponse.MEMBERPREF.HEIGHT.FROM.equals("")) {
                        AppState.getInstance().Member_PP_HeightFrom = Integer.parseInt(ppPeferenceResponse.MEMBERPREF.HEIGHT.FROM);
                    } else {
                        AppState.getInstance().Member_PP_HeightFrom = 1;
                    }
                    if (ppPeferenceResponse.MEMBERPREF.HEIGHT.TO != null && !ppPeferenceResponse.MEMBERPREF.HEIGHT.TO.equals("")) {
                        AppState.getInstance().Member_PP_HeightTo = Integer.parseInt(ppPeferenceResponse.MEMBERPREF.HEIGHT.TO);
                    } else {
                        AppState.getInstance().Member_PP_HeightTo = 37;
                    }
                    // A list counts as unset when its first entry is the empty string; marital
                    // status then falls back to a single entry of 1. Every entry goes through
                    // Integer.parseInt, so a non-numeric value throws into the outer catch.
                    if (ppPeferenceResponse.MEMBERPREF.MARITALSTATUS != null && !ppPeferenceResponse.MEMBERPREF.MARITALSTATUS.get(0).equals("")) {
                        AppState.getInstance().Member_PP_MaritalStatus = new int[ppPeferenceResponse.MEMBERPREF.MARITALSTATUS.size()];
                        for (int nidx = 0; nidx < ppPeferenceResponse.MEMBERPREF.MARITALSTATUS.size(); nidx++) {
                            AppState.getInstance().Member_PP_MaritalStatus[nidx] = Integer.parseInt(ppPeferenceResponse.MEMBERPREF.MARITALSTATUS.get(nidx));
                        }
                    } else {
                        AppState.getInstance().Member_PP_MaritalStatus = new int[1];
                        AppState.getInstance().Member_PP_MaritalStatus[0] = 1;
                    }
                    // Only the first religion entry is kept; when unset, religion falls back to 1.
                    if (ppPeferenceResponse.MEMBERPREF.RELIGION != null && !ppPeferenceResponse.MEMBERPREF.RELIGION.get(0).equals("")) {
                        AppState.getInstance().Member_PP_Religion = Integer.parseInt(ppPeferenceResponse.MEMBERPREF.RELIGION.get(0));
                    } else {
                        AppState.getInstance().Member_PP_Religion = 1;
                    }

                    // Each list is cleared and reused when it already exists, so ids from an
                    // earlier load are dropped; an unset preference is stored as a single 0.
                    if (AppState.getInstance().Member_PP_MotherTongue == null) {
                        AppState.getInstance().Member_PP_MotherTongue = new ArrayList<Integer>();
                    } else {
                        AppState.getInstance().Member_PP_MotherTongue.clear();
                    }
                    if (ppPeferenceResponse.MEMBERPREF.MOTHERTONGUE != null && !ppPeferenceResponse.MEMBERPREF.MOTHERTONGUE.get(0).equals("")) {
                        for (String motherTongue : ppPeferenceResponse.MEMBERPREF.MOTHERTONGUE) {
                            int value = Integer.parseInt(motherTongue);
                            AppState.getInstance().Member_PP_MotherTongue.add(value);
                        }
                    } else {
                        AppState.getInstance().Member_PP_MotherTongue.add(0);
                    }
                    if (AppState.getInstance().Member_PP_Caste == null) {
                        AppState.getInstance().Member_PP_Caste = new ArrayList<Integer>();
                    } else {
                        AppState.getInstance().Member_PP_Caste.clear();
                    }
                    if (ppPeferenceResponse.MEMBERPREF.CASTE != null && !ppPeferenceResponse.MEMBERPREF.CASTE.get(0).equals("")) {
                        for (String caste : ppPeferenceResponse.MEMBERPREF.CASTE) {
                            int value = Integer.parseInt(caste);
                            AppState.getInstance().Member_PP_Caste.add(value);
                        }
                    } else {
                        AppState.getInstance().Member_PP_Caste.add(0);
                    }
                    if (AppState.getInstance().Member_PP_country == null) {
                        AppState.getInstance().Member_PP_country = new ArrayList<Integer>();
                    } else {
                        AppState.getInstance().Member_PP_country.clear();
                    }
                    if (ppPeferenceResponse.MEMBERPREF.COUNTRY != null && !ppPeferenceResponse.MEMBERPREF.COUNTRY.get(0).equals("")) {
                        for (String country : ppPeferenceResponse.MEMBERPREF.COUNTRY) {
                            int value = Integer.parseInt(country);
                            AppState.getInstance().Member_PP_country.add(value);
                        }
                    } else {
                        AppState.getInstance().Member_PP_country.add(0);
                    }
                    if (AppState.getInstance().Member_PP_education == null) {
                        AppState.getInstance().Member_PP_education = new ArrayList<Integer>();
                    } else {
                        AppState.getInstance().Member_PP_education.clear();
                    }
                    if (ppPeferenceResponse.MEMBERPREF.EDUCATION != null && !ppPeferenceResponse.MEMBERPREF.EDUCATION.get(0).equals("")) {

                        for (String edu : ppPeferenceResponse.MEMBERPREF.EDUCATION) {
                            int value = Integer.parseInt(edu);
                            AppState.getInstance().Member_PP_education.add(value);
                        }
                    } else {
                        AppState.getInstance().Member_PP_education.add(0);
                    }
                    if (AppState.getInstance().Member_PP_state == null) {
                        AppState.getInstance().Member_PP_state = new ArrayList<Integer>();
                    } else {
                        AppState.getInstance().Member_PP_state.clear();
                    }
                    if (ppPeferenceResponse.MEMBERPREF.RESIDINGSTATE != null && !ppPeferenceResponse.MEMBERPREF.RESIDINGSTATE.get(0).equals("")) {
                        for (String residingState : ppPeferenceResponse.MEMBERPREF.RESIDINGSTATE) {
                            int value = Integer.parseInt(residingState);
                            AppState.getInstance().Member_PP_state.add(value);
                        }
                    } else {
                        AppState.getInstance().Member_PP_state.add(0);
                    }

                    /* Construct PP url */
                    AppState.getInstance().Member_PP_Url = PartnerPrefResponse.ConstructPPUrl(ppPeferenceResponse.MEMBERPREF);
                    // The return values of these two URL builders are not stored by this method.
                    PartnerPrefResponse.ConstructFeaturedPPUrl(ppPeferenceResponse.MEMBERPREF);
                    PartnerPrefResponse.constructNodePPUrl(ppPeferenceResponse.MEMBERPREF);

                    // The matching and new-matching URLs start as copies of the base
                    // partner-preference URL; the city URL is also persisted to the default
                    // PreferenceStore.
                    AppState.getInstance().Member_PP_Matching_Url = AppState.getInstance().Member_PP_Url;
                    AppState.getInstance().Member_PP_NewMatching_Url = AppState.getInstance().Member_PP_Url;
                    AppState.getInstance().Member_City_Url = PartnerPrefResponse.ConstructCityUrl(ppPeferenceResponse.MEMBERPREF);

                    PreferenceStore.getDefaultStore().putValue("Member_City_Url", AppState.getInstance().Member_City_Url);

                    // Chains the match-count search: the partner-preference URL plus VIEWED=1,
                    // PPMETER=1 and the member's PARTNERPREFSET stat, answered under code 1014.
                    // The call is also added to ApiClient.pendingCalls.
                    Call<SearchResponse> call=RetroApiCall.getSearchResultAPI(AppState.getInstance().getMemberMatriID()+"~"+Constants.APPVERSIONCODE,
                            Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("SearchResults",new String[]{AppState.getInstance().Member_PP_Matching_Url + "^VIEWED=1^PPMETER=1^PPSET=" + (String) AppState.getInstance().getMemberStats().get("PARTNERPREFSET")})));
                    ApiClient.getInstance().enqueue(call,mListener,1014);
                    ApiClient.pendingCalls.add(call);

                }


            } else if (requestCode == 1014) {

                SearchResponse ppSearchResponse = ApiClient.getInstance().parseResponse( response,SearchResponse.class);

                // A positive TOTALRESULTS is kept; a failed reply or a total of zero or less
                // leaves 0.
                if ((ppSearchResponse.RESPONSECODE == 1) && (ppSearchResponse.ERRCODE == 0)) {
                    if (ppSearchResponse.TOTALRESULTS > 0)
                        searchCnt = ppSearchResponse.TOTALRESULTS;
                    else
                        searchCnt = 0;
                } else
                    searchCnt = 0;

            } else if (requestCode == 1048) {

                // The parsed profile is stored in the shared AppState and serialised back to JSON
                // before init runs, because init passes edit_result_output to the fragment as
                // EDITPROFILEDATA.
                AppState.getInstance().vp_obj = ApiClient.getInstance().parseResponse(response, ProfileResponse.class);
                edit_result_output= ApiClient.getInstance().getGson().toJson(AppState.getInstance().vp_obj);

                if (AppState.getInstance().vp_obj.RESPONSECODE == 1 && AppState.getInstance().vp_obj.ERRCODE==0) {


                    // init has to run first because it binds profimage, which the photo code below
                    // loads into.
                    init();

                    if (AppState.getInstance().vp_obj.PROFILEDET.PHOTOINFO != null) {

                        if (AppState.getInstance().vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGS != null) {
                            // The thumbnail count decides what the photo row does when tapped; the
                            // main URL is also stored as the PHOTOTHUMB member stat, which
                            // setProfilePic later checks.
                            photocount = AppState.getInstance().vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGS.THUMBIMG.length;
                            vp_photourl = AppState.getInstance().vp_obj.PROFILEDET.PHOTOINFO.PHOTOURL;
                            AppState.getInstance().getMemberStats().put("PHOTOTHUMB", vp_photourl);
                            // Shows img_view_place for two seconds, then hides it again.
                            img_view_place.setVisibility(View.VISIBLE);
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    img_view_place.setVisibility(View.GONE);
                                }
                            }, 2000);
                            // Replaces the activity-level listener for the photo row: exactly 40
                            // thumbnails shows the limit alert first, and any other count opens
                            // ManagePhotos directly.
                            edit_photo_lay.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (photocount == 40)
                                        showInvokePhotoAlert();
                                    else
                                        InvokeMyPhotos();
                                }
                            });
                        }

                        // With a photo available, the main URL is loaded into the profile image,
                        // with the gender-based avatar as the default picture.
                        if (AppState.getInstance().getMemberStats().get("PHOTOAVAILABLE").equals("Y")) {
                            int defaultPic = 0;
                            if (AppState.getInstance().getMemberGender().equals("M")) {
                                defaultPic = R.drawable.edit_avatar_male;
                            } else {
                                defaultPic = R.drawable.edit_avatar_female;
                            }
                            Constants.loadGlideImage(getApplicationContext(), vp_photourl, profimage, defaultPic, -1, 1);
                            profimage.setOnClickListener(this);
                        }
                    } else {
                        // Without a PHOTOINFO block, setProfilePic chooses between the stored
                        // thumbnail, a pending-validation marker and the default avatar.
                        setProfilePic();
                    }


                    //TrustBadge
                    if (AppState.getInstance().vp_obj.PROFILEDET != null && AppState.getInstance().vp_obj.PROFILEDET.TRUSTBADGE != null) {
                        mIdentityStats = AppState.getInstance().vp_obj.PROFILEDET.TRUSTBADGE.IDENTITYBADGE;
                        mProfileBadgeStats = AppState.getInstance().vp_obj.PROFILEDET.TRUSTBADGE.PROFILEBADGE;
                        mProfessBadgeStats = AppState.getInstance().vp_obj.PROFILEDET.TRUSTBADGE.PROFESSIONALBADGE;
                        mSocialBadgeStats = AppState.getInstance().vp_obj.PROFILEDET.TRUSTBADGE.SOCIALBADGE;
                    }

                    // A missing, empty or "()" completeness becomes 1; otherwise the string is
                    // parsed, so "75" gives 75. The value is written to AppState only when it
                    // differs from the stored one.
                    String pcompvalstr = AppState.getInstance().vp_obj.PROFILEDET.PROFILECOMPVAL;
                    if ((pcompvalstr == null) || (pcompvalstr.equals("")) || (pcompvalstr.equals("()")))
                        pcompvalue = 1;
                    else
                        pcompvalue = Integer.parseInt(pcompvalstr);

                    if (AppState.getInstance().getMemberProfileCompleteness() != pcompvalue) {
                        AppState.getInstance().setMemberProfileCompleteness(pcompvalue);
                    }

                    // Animates the bar from 0 up to pcompvalue in steps of one, every 15 ms on a
                    // background thread, posting each step to the main thread through handler.
                    // Example: 75% takes 75 steps, about 1.1 seconds.
                    progressStatus = 0;
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            while (progressStatus < pcompvalue) {
                                progressStatus += 1;
                                // Update the progress bar and display the current value in text view
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        progressBar.setProgress(progressStatus);
                                        profile_percent_comp.setText(progressStatus + "%");
                                    }
                                });
                                try {
                                    //Just to display the progress slowly
                                    Thread.sleep(15);
                                } catch (InterruptedException e) {
                                    exe_track.TrackLog(e);
                                }
                            }
                        }
                    }).start();

                    // The age is parsed into both AppState.Mem_Age and the static member_age; a
                    // non-numeric age throws into the outer catch.
                    if (!TextUtils.isEmpty(AppState.getInstance().vp_obj.PROFILEDET.PERSONALINFO.AGE))
                        AppState.getInstance().Mem_Age = Integer.parseInt(AppState.getInstance().vp_obj.PROFILEDET.PERSONALINFO.AGE);

                    if (!TextUtils.isEmpty(AppState.getInstance().vp_obj.PROFILEDET.PERSONALINFO.AGE))
                        member_age = Integer.parseInt(AppState.getInstance().vp_obj.PROFILEDET.PERSONALINFO.AGE);
                    if (!TextUtils.isEmpty(AppState.getInstance().vp_obj.PROFILEDET.PERSONALINFO.HEIGHT))
                        member_height = AppState.getInstance().vp_obj.PROFILEDET.PERSONALINFO.HEIGHT;

                    // get name details
                    profileName = AppState.getInstance().vp_obj.PROFILEDET.PERSONALINFO.NAME;

                    // Names longer than 30 characters are cut to their first 28 plus "..", which
                    // keeps 30 characters. Example: a 35-character name keeps its first 28.
                    if (profileName != null && profileName.length() > 30)
                        profileName = profileName.substring(0, 28) + "..";

                    // Horoscope based
                    if (AppState.getInstance().vp_obj.PROFILEDET.HORODET != null &&
                            AppState.getInstance().vp_obj.PROFILEDET.HORODET.HOROSCOPEAVAILABLE.equals("Y")) {
                        // When the server reports a horoscope, this branch keeps its protection
                        // state, sets the local horoscope status to N, sets Horoscope_available to
                        // 1 and UploadHoroScope_available to 0, and labels the row as manage.
                        Horo_Protected = AppState.getInstance().vp_obj.PROFILEDET.HORODET.HOROSCOPEPROTECTED;
                        PreferenceStore.getStore("RememberPassword").putString("HOROSTATUS", "N");
                        AppState.getInstance().horo_status = "N";
                        Horo_Check = AppState.getInstance().vp_obj.PROFILEDET.HORODET.HOROSCOPEAVAILABLE;
                        edit_horoscope_txt.setText(getResources().getString(R.string.edit_new_managehoroscope));
                        PreferenceStore.getStore("RememberPassword").putValue("UploadHoroScope_available", 0);
                        PreferenceStore.getStore("RememberPassword").putValue("Horoscope_available", 1);
                    } else if ((AppState.getInstance().horo_status != null && AppState.getInstance().horo_status.equals("Y")) || (AppState.getInstance().GetHoroStatus()!= null &&AppState.getInstance().GetHoroStatus().equals("Y"))) {
                        edit_horoscope_txt.setText(getResources().getString(R.string.edit_new_managehoroscope));
                    } else if ((int) PreferenceStore.getStore("RememberPassword").getValue("UploadHoroScope_available", 0) == 1) {
                        edit_horoscope_txt.setText(getResources().getString(R.string.edit_new_managehoroscope));
                    } else {
                        Horo_Check = "NA";
                        edit_horoscope_txt.setText(getResources().getString(R.string.edit_new_addhoroscope));
                    }

                    // Completion cards are only built while the profile is not beyond 100%
                    if (pcompvalue <= 100) {
                        // Cards are added in a fixed order, and each carries an action code that
                        // the adapter's click handler switches on: 0 photo, 1 horoscope, 2
                        // organisation, 3 income, 4 star, 5 college, 6 father, 7 mother, 8
                        // siblings, 11 Aadhaar, 12 trust badge.
                        String but_name;
                        String text;
                        String texthint_value;

                        // The list is rebuilt from scratch on each fetch, so cards for details
                        // filled in since the last load disappear.
                        profileComp = new ArrayList<CompProftext>();

                        //add photo
                        if (!AppState.getInstance().getMemberStats().get("PHOTOAVAILABLE").equals("Y")) {
                            // The photo card is added only while PHOTOAVAILABLE is not Y.
                            text = getResources().getString(R.string.EDIT_ADDPHOTO);
                            but_name = getResources().getString(R.string.UPLOAD_PHOTO);
                            texthint_value = "";
                            profileComp.add(new CompProftext(R.drawable.img_add_photo_ed, text, but_name, texthint_value, 0));
                        }

                        //Horoscope
                        if (AppState.getInstance().vp_obj.PROFILEDET.RELIGIOUSINFO.STAR != null &&
                                !AppState.getInstance().vp_obj.PROFILEDET.RELIGIOUSINFO.STAR.equals("") &&
                                !AppState.getInstance().vp_obj.PROFILEDET.RELIGIOUSINFO.STAR.equalsIgnoreCase("Not Specified")) {
                            // The horoscope card needs a set star (not empty and not Not
                            // Specified), no horoscope on the server and no pending upload.
                            if (AppState.getInstance().vp_obj.PROFILEDET.HORODET == null ||
                                    (AppState.getInstance().vp_obj.PROFILEDET.HORODET != null &&
                                            !AppState.getInstance().vp_obj.PROFILEDET.HORODET.HOROSCOPEAVAILABLE.equals("Y"))) {
                                if ((int) PreferenceStore.getStore("RememberPassword").getValue("UploadHoroScope_available", 0) == 0) {
                                    text = getResources().getString(R.string.find_horo);
                                    but_name = getResources().getString(R.string.add_horo);
                                    texthint_value = "";
                                    profileComp.add(new CompProftext(R.drawable.img_horoscope_ed, text, but_name, texthint_value, 1));
                                }
                            }
                        }

                        //Organization Details
                        if (AppState.getInstance().vp_obj.PROFILEDET.PROFESSIONALINFO.ORGANISATIONNAME == null ||
                                AppState.getInstance().vp_obj.PROFILEDET.PROFESSIONALINFO.ORGANISATIONNAME.equals("") ||
                                AppState.getInstance().vp_obj.PROFILEDET.PROFESSIONALINFO.ORGANISATIONNAME.equals(getResources().getString(R.string.tv_vp_not_specified))) {
                            // Organisation, income, college and the family fields count as missing
                            // when they are null, empty or equal to the localised not-specified
                            // text.
                            text = getResources().getString(R.string.add_organization);
                            but_name = getResources().getString(R.string.Adddetail);
                            texthint_value = getResources().getString(R.string.PCS_OCCUPATION_HINT);
                            profileComp.add(new CompProftext(R.drawable.img_occupation_ed, text, but_name, texthint_value, 2));
                        }

                        //Annual Income
                        if (AppState.getInstance().vp_obj.PROFILEDET.PROFESSIONALINFO.ANNUALINCOME == null ||
                                AppState.getInstance().vp_obj.PROFILEDET.PROFESSIONALINFO.ANNUALINCOME.equals("") ||
                                AppState.getInstance().vp_obj.PROFILEDET.PROFESSIONALINFO.ANNUALINCOME.equals(getResources().getString(R.string.tv_vp_not_specified))) {
                            if (AppState.getInstance().vp_obj.PROFILEDET.PROFESSIONALINFO != null &&
                                    AppState.getInstance().vp_obj.PROFILEDET.PROFESSIONALINFO.INCOMECURRENCY != null) {
                                // The income card also takes the profile's INCOMECURRENCY as
                                // CurrencyKey when one is given.
                                CurrencyKey = AppState.getInstance().vp_obj.PROFILEDET.PROFESSIONALINFO.INCOMECURRENCY;
                            }
                            text = getResources().getString(R.string.add_annualInc);
                            but_name = getResources().getString(R.string.Adddetail);
                            texthint_value = getResources().getString(R.string.add_annualIncbt);
                            profileComp.add(new CompProftext(R.drawable.img_income_ed, text, but_name, texthint_value, 3));
                        }

                        //Star Only
                        if (AppState.getInstance().vp_obj.PROFILEDET.RELIGIOUSINFO.STAR != null) {
                            // The star card is added when the star is present but empty or not
                            // specified; a null star adds neither this card nor the horoscope
                            // card.
                            if (AppState.getInstance().vp_obj.PROFILEDET.RELIGIOUSINFO.STAR.equals("") ||
                                    AppState.getInstance().vp_obj.PROFILEDET.RELIGIOUSINFO.STAR.equalsIgnoreCase(getResources().getString(R.string.tv_vp_not_specified))) {
                                text = getResources().getString(R.string.PCS_STAROnly);
                                but_name = getResources().getString(R.string.Adddetail);
                                texthint_value = "";
                                profileComp.add(new CompProftext(R.drawable.img_horoscope_ed, text, but_name, texthint_value, 4));
                            }
                        }

                       //College
                        if (AppState.getInstance().vp_obj.PROFILEDET.PROFESSIONALINFO.INSTITUTIONNAME == null ||
                                AppState.getInstance().vp_obj.PROFILEDET.PROFESSIONALINFO.INSTITUTIONNAME.equals("") ||
                                AppState.getInstance().vp_obj.PROFILEDET.PROFESSIONALINFO.INSTITUTIONNAME.equals(getResources().getString(R.string.tv_vp_not_specified))) {
                            text = getResources().getString(R.string.Edit_college_institude);
                            but_name = getResources().getString(R.string.Adddetail);
                            texthint_value = getResources().getString(R.string.PCS_Education_HINT);
                            profileComp.add(new CompProftext(R.drawable.img_education_ed, text, but_name, texthint_value, 5));
                        }

                        // Father Occupation
                        if (AppState.getInstance().vp_obj.PROFILEDET.FAMILYINFO != null) {

                            // Family and Aadhaar cards are considered only when FAMILYINFO exists.
                            if (AppState.getInstance().vp_obj.PROFILEDET.FAMILYINFO.FATHEROCCUPATION == null ||
                                    AppState.getInstance().vp_obj.PROFILEDET.FAMILYINFO.FATHEROCCUPATION.equals("") ||
                                    AppState.getInstance().vp_obj.PROFILEDET.FAMILYINFO.FATHEROCCUPATION.equals(getResources().getString(R.string.tv_vp_not_specified))) {
                                text = getResources().getString(R.string.PCS_FATHER_OCC);
                                but_name = getResources().getString(R.string.Adddetail);
                                texthint_value = "";
                                profileComp.add(new CompProftext(R.drawable.img_family_status_ed, text, but_name, texthint_value, 6));
                            }

                            //Mother Occupation
                            if (AppState.getInstance().vp_obj.PROFILEDET.FAMILYINFO.MOTHEROCCUPATION == null ||
                                    AppState.getInstance().vp_obj.PROFILEDET.FAMILYINFO.MOTHEROCCUPATION.equals("") ||
                                    AppState.getInstance().vp_obj.PROFILEDET.FAMILYINFO.MOTHEROCCUPATION.equals(getResources().getString(R.string.tv_vp_not_specified))) {
                                text = getResources().getString(R.string.PCS_MOTHER_OCC);
                                but_name = getResources().getString(R.string.Adddetail);
                                texthint_value = "";
                                profileComp.add(new CompProftext(R.drawable.img_family_status_ed, text, but_name, texthint_value, 7));
                            }

                            //Sibling
                            if (AppState.getInstance().vp_obj.PROFILEDET.FAMILYINFO.BROTHERS.NOOFBROTHERS == null ||
                                    AppState.getInstance().vp_obj.PROFILEDET.FAMILYINFO.BROTHERS.NOOFBROTHERS.equals("") ||
                                    AppState.getInstance().vp_obj.PROFILEDET.FAMILYINFO.BROTHERS.NOOFBROTHERS.equals("-") ||
                                    AppState.getInstance().vp_obj.PROFILEDET.FAMILYINFO.BROTHERS.NOOFBROTHERS.equals(getResources().getString(R.string.tv_vp_not_specified))) {
                                // The brother count also counts as missing when it is "-".
                                text = getResources().getString(R.string.EDIT_SIBLING);
                                but_name = getResources().getString(R.string.Adddetail);
                                texthint_value = "";
                                profileComp.add(new CompProftext(R.drawable.img_family_status_ed, text, but_name, texthint_value, 8));
                            }

                            //Aadhaar Check
                            if (AppState.getInstance().vp_obj.PROFILEDET.PERSONALINFO.AADHAARVERIFIED == null ||
                                    AppState.getInstance().vp_obj.PROFILEDET.PERSONALINFO.AADHAARVERIFIED.equals("0") ||
                                    AppState.getInstance().vp_obj.PROFILEDET.PERSONALINFO.AADHAARVERIFIED.equals("") ||
                                    AppState.getInstance().vp_obj.PROFILEDET.PERSONALINFO.AADHAARVERIFIED.equals("-") ||
                                    AppState.getInstance().vp_obj.PROFILEDET.PERSONALINFO.AADHAARVERIFIED.equals(getResources().getString(R.string.tv_vp_not_specified))) {
                                // Aadhaar counts as unverified when it is null, "0", empty, "-" or
                                // not specified; otherwise its value is saved as Aadhar in the
                                // default store and no card is added.
                                text = getResources().getString(R.string.becomeVerified);
                                but_name = getResources().getString(R.string.PCS_AADHAAR_btn);
                                texthint_value = "";
                                profileComp.add(new CompProftext(R.drawable.adhar, text, but_name, texthint_value, 11));
                            } else {
                                if (AppState.getInstance().vp_obj.PROFILEDET.PERSONALINFO.AADHAARVERIFIED != null &&
                                        !AppState.getInstance().vp_obj.PROFILEDET.PERSONALINFO.AADHAARVERIFIED.equals("0") &&
                                        !AppState.getInstance().vp_obj.PROFILEDET.PERSONALINFO.AADHAARVERIFIED.equals("") &&
                                        !AppState.getInstance().vp_obj.PROFILEDET.PERSONALINFO.AADHAARVERIFIED.equals("-") &&
                                        !AppState.getInstance().vp_obj.PROFILEDET.PERSONALINFO.AADHAARVERIFIED.equals(getResources().getString(R.string.tv_vp_not_specified))) {
                                    PreferenceStore.getDefaultStore().putValue("Aadhar", AppState.getInstance().vp_obj.PROFILEDET.PERSONALINFO.AADHAARVERIFIED);
                                }
                            }
                        }

                        // The trust-badge card appears only when the stored TrustBadgeStatus is
                        // "1" and TrustBadgeVerified is still "0"; both default to "0".
                        String photo_flag = (String) PreferenceStore.getStore("RememberPassword").getValue("TrustBadgeVerified", "0");
                        String aadharYes = (String) PreferenceStore.getStore("RememberPassword").getValue("TrustBadgeStatus", "0");
                        if (aadharYes.equals("1") && photo_flag.equals("0")){
                            text = getResources().getString(R.string.PCS_trust_badge);
                            but_name = getResources().getString(R.string.add);
                            texthint_value = "";
                            profileComp.add(new CompProftext(R.drawable.pcs_trust_badge, text, but_name, texthint_value, 12));
                        }

                        editcpadapter = null;

                        ed_view_pager = findViewById(R.id.ed_view_pager);
                        if (null != ed_view_pager) {
                            // Horizontal padding with clipping turned off lets neighbouring cards
                            // show at the pager's edges.
                            ed_view_pager.setClipToPadding(false);
                        }
                        float paddingDP = 5;
                        float densityPad = Ainstance.getResources().getDisplayMetrics().density;
                        float marginDP = 8;
                        float densityMargin = Ainstance.getResources().getDisplayMetrics().density;

                        // Converts dp to px, rounding to nearest. At density 2.0, 5 dp gives
                        // (int)10.5 = 10 px of left padding and 8 dp gives 16 px of right padding,
                        // and the page margin becomes -16 so pages are drawn closer together.
                        int paddingPx = (int)(paddingDP * densityPad + 0.5);
                        int marginPx = (int)(marginDP * densityMargin + 0.5);
                        ed_view_pager.setPadding(Math.round(paddingPx),0,Math.round(marginPx),0);
                        ed_view_pager.setPageMargin(-(Math.round(marginPx)));

                        // A new adapter is created for each fetch and reads profileComp directly.
                        editcpadapter = new EditCompleteProfileAdapter();

                        ed_view_pager.setAdapter(editcpadapter);

                        // Chooses the starting card. A saved index equal to the card count wraps
                        // to 0 and resets EDITVIEWCOUNT. On every third visit, unless the return
                        // comes from a card tap, the index advances by one and wraps at the end.
                        // Example: 5 cards, EDITVIEWCOUNT 2 and EDITCOUNT 6 give card 3, which is
                        // saved.
                        ed_view_pager.setCurrentItem(viewpager_count, true);
                        if (profileComp.size() == viewpager_count) {
                            PreferenceStore.getDefaultStore().putValue("EDITVIEWCOUNT", 0);
                            ed_view_pager.setCurrentItem(0, true);
                            editcpadapter.notifyDataSetChanged();
                        } else if ((profileComp.size() > viewpager_count) && (edprof_pagecount > 0) && (edprof_pagecount % 3 == 0) && ((!AppState.getInstance().OWNPROFPAGER) || (AppState.getInstance().OWNPROFPAGERPOS == 0))) {

                            viewpager_count++;
                            if (viewpager_count == profileComp.size()) {

                                PreferenceStore.getDefaultStore().putValue("EDITVIEWCOUNT", 0);
                                ed_view_pager.setCurrentItem(0, true);
                            } else {
                                PreferenceStore.getDefaultStore().putValue("EDITVIEWCOUNT", viewpager_count);
                                ed_view_pager.setCurrentItem(viewpager_count, true);
                            }
                            editcpadapter.notifyDataSetChanged();
                        } else if ((AppState.getInstance().OWNPROFPAGER) && (AppState.getInstance().OWNPROFPAGERPOS != 0)) {
                            AppState.getInstance().OWNPROFPAGER = false;

                            if (profileComp.size() < 8) {
                                int dif = 8 - profileComp.size();
                                viewpager_count = AppState.getInstance().OWNPROFPAGERPOS - dif;
                            } else {
                                viewpager_count = AppState.getInstance().OWNPROFPAGERPOS - 1;
                            }
                            if (viewpager_count == profileComp.size())
                                ed_view_pager.setCurrentItem(0, true);
                            else
                                ed_view_pager.setCurrentItem(viewpager_count, true);
                            editcpadapter.notifyDataSetChanged();

                        }

                        // The card strip shows only when at least one card exists.
                        if (profileComp.size() > 0)
                            view_top.setVisibility(View.VISIBLE);
                        else
                            view_top.setVisibility(View.GONE);
                    }


                    // A deep link whose data contains addhoroscope after the first character opens
                    // the horoscope flow as if the row had been tapped.
                    if (Intent.ACTION_VIEW.equals(getIntent().getAction()) && getIntent().getData().toString().indexOf("addhoroscope") > 0) {
                        edit_horoscope_lay.performClick();
                    }

                    String photoAvail = (String) PreferenceStore.getStore("RememberPassword").getValue("Photo_available", null);
                    int HoroAvail = (int) PreferenceStore.getStore("RememberPassword").getValue("Horoscope_available", 0);
                    String StarAvail = (String) PreferenceStore.getStore("RememberPassword").getValue("Star", null);

                } else if (AppState.getInstance().vp_obj.RESPONSECODE == 2) {

                    // Response code 2 sends ERRCODE to analytics and offers a retry; other codes
                    // change nothing here.
                    AnalyticsManager.sendErrorCode(AppState.getInstance().vp_obj.ERRCODE,Constants.str_ExURL,TAG);
                    edit_try_again_layout.setVisibility(View.VISIBLE);
                    edit_try_again_layout.setOnClickListener(this);
                }

            } else if (requestCode == 1129) {

                // Update reply: the progress dialog is dismissed first; on success the screen
                // shows a toast and reloads the profile so the cards reflect the change.
                MessageResponse editprof_obj = ApiClient.getInstance().parseResponse(response, MessageResponse.class);
                if (progress != null)
                    progress.dismiss();

                if (editprof_obj.RESPONSECODE == 1) {
                    Toast.makeText(Ainstance, "Updated successfully", Toast.LENGTH_SHORT).show();
                    callownprofile(0);
                } else if (editprof_obj.ERRCODE == 2)
                    Toast.makeText(Ainstance, "Oops! Something went wrong.", Toast.LENGTH_SHORT).show();
            } else if (requestCode == 1190){

                GenericResponse genericResponse = null;
                // A parsing exception is caught and printed here, which leaves genericResponse
                // null.
                try {
                    genericResponse = ApiClient.getInstance().parseResponse( response,GenericResponse.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if ((genericResponse.RESPONSECODE == 1) && (genericResponse.ERRCODE == 0)) {

                    String reqdetail = "";

                    // The request detail sent to BulkAcceptActivity is 108 when QueryString
                    // contains college, and 119 otherwise.
                    if(QueryString.contains("college"))
                        reqdetail = "108";
                    else
                        reqdetail = "119";

                    // Opens BulkAcceptActivity with the unified request id under request code 111,
                    // then shows the server's SUCCESSCONTENT as a long toast.
                    Intent sendIntent = new Intent(this, BulkAcceptActivity.class);
                    sendIntent.putExtra("reqType", "other");
                    sendIntent.putExtra("reqDetail", reqdetail);
                    sendIntent.putExtra("FromSource", "MailBox");
                    sendIntent.putExtra("FullFillMent", UnifiedHomeFragment.UnifiedrequestID);
                    startActivityForResult(sendIntent, 111);
                    Toast.makeText(this, Constants.fromAppHtml(genericResponse.SUCCESSCONTENT), Toast.LENGTH_LONG).show();

                }
            }else if (requestCode == 1029)
            {

            }

        } catch (Exception e) {
            // Any exception during handling is reported together with the request code; only a
            // failed profile load (1048) offers a retry.
            Config.getInstance().reportNetworkProblem(Ainstance, requestCode + "");
            if (requestCode == 1048) {
                edit_try_again_layout.setVisibility(View.VISIBLE);
                edit_try_again_layout.setOnClickListener(this);
            }
            exe_track.TrackLog(e);
        }

    }

    /**
     * Transport failures: only the profile request (1048) reacts, by hiding the spinner, showing
     * the error text and making the try-again layout clickable; failures of other codes are
     * ignored.
     */
    @Override
    public void onReceiveError(int requestCode, String URLString) {

        if (requestCode == 1048) {
            ownprofile_progressbar.setVisibility(View.GONE);
            TextView tryagainText = findViewById(R.id.try_again_text_view2);
            UiHelper.setTextFromActivityResource(Ainstance, R.string.err_msg, tryagainText);
            edit_try_again_layout.setVisibility(View.VISIBLE);
            edit_try_again_layout.setOnClickListener(this);
        }

        if (requestCode == 1048) {
            ownprofile_progressbar.setVisibility(View.GONE);
            edit_try_again_layout.setVisibility(View.VISIBLE);
            edit_try_again_layout.setOnClickListener(this);
        }
    }

    /**
     * Runs after each successful profile fetch: it reveals the top layout, binds the profile image
     * and replaces the fragment in register_frame with one that receives the profile JSON and the
     * launch flags.
     */
    private void init() {

        AppState.getInstance().EditDetails = 0;
        ed_top_layout.setVisibility(View.VISIBLE);

        add_photo_under_valid.setVisibility(View.GONE);

        profimage = findViewById(R.id.profimage);
        profimage.setOnClickListener(this);

        Bundle bundle = new Bundle();

        // fromEditPreference and fromBadge are forwarded only while onActivityResult is 0, so a
        // reload after returning from another screen sends 0 instead of repeating the launch
        // request.
        if (getIntent().getIntExtra("fromEditPreference", 0) == 1 && onActivityResult == 0) {
            bundle.putInt("fromEditPreference", 1);
        } else {
            bundle.putInt("fromEditPreference", 0);
        }

        if (getIntent().getIntExtra("fromBadge", 0) == 1 && onActivityResult == 0) {
            bundle.putInt("fromBadge", 1);
        } else {
            bundle.putInt("fromBadge", 0);
        }

        bundle.putInt("PCSCardPosition", PCSCardPosition);

        bundle.putString("EDITPROFILEDATA", edit_result_output);

        androidx.fragment.app.Fragment editProfileFragment = new OwnProfileEditFragment();
        editProfileFragment.setArguments(bundle);
        // Skipped while finishing; commitAllowingStateLoss lets the replace go through even after
        // state has been saved, since this runs from a network callback.
        if (!Ainstance.isFinishing()) {
            androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.register_frame, editProfileFragment, null);
            transaction.commitAllowingStateLoss();
        }

        // Message type 17 opens the horoscope editor under request code 1142 and logs a
        // push-notification analytics event.
        if (msgtype == 17) {
            Intent horo_intent = new Intent(Ainstance, ActivityEditProfile.class);
            horo_intent.putExtra("HOROSTATUS", "YES");
            startActivityForResult(horo_intent, 1142);
            Ainstance.overridePendingTransition(R.anim.anim_window_in, R.anim.anim_window_out);
            AnalyticsManager.sendEvent("Push Notification Hits", "Horoscope", "Action 2");
        }
    }

    /**
     * Chooses what the profile image and photo row show. A stored thumbnail without "tmp" loads
     * vp_photourl. Otherwise, or when img_upload_flag is 1, the photo counts as pending: the
     * under-validation marker shows, the row reads manage, and a leading upload-photo card is
     * removed. With no photo and no pending upload, the default avatar and the add text show.
     */
    private void setProfilePic() {
        int defaultPic = 0;
        if (UiHelper.isMemberGender("M")) {
            defaultPic = R.drawable.edit_avatar_male;
        } else {
            defaultPic = R.drawable.edit_avatar_female;
        }
        if (((String) UiHelper.getMemberStat("PHOTOAVAILABLE")).equalsIgnoreCase ("Y")){
            String thumbImg = (String) UiHelper.getMemberStat ("PHOTOTHUMB");
            // A thumbnail path containing tmp is handled like no thumbnail, as a photo still
            // pending.
            if (!thumbImg.isEmpty() && !thumbImg.contains ("tmp"))
                Constants.loadGlideImage(getApplicationContext(), vp_photourl, profimage, defaultPic, -1, 1);
            else {
                add_photo_under_valid.setVisibility(View.VISIBLE);
                UiHelper.setTextFromActivityResource (this, R.string.edit_new_managephoto, edit_photo_txt);
                if (profileComp != null && profileComp.size() > 0) {
                    // Only the first card is checked, because the photo card is always added
                    // first; the card strip hides once no cards remain.
                    if (profileComp.get(0).but_name.equals(getResources().getString(R.string.UPLOAD_PHOTO))) {
                        profileComp.remove(0);
                        editcpadapter.notifyDataSetChanged();
                    }
                    if(profileComp.size()==0)
                        view_top.setVisibility(View.GONE);
                }
                Constants.loadGlideImage(getApplicationContext(), "", profimage, defaultPic, defaultPic, 1);
            }
        }else{
            if (img_upload_flag == 1) {
                add_photo_under_valid.setVisibility(View.VISIBLE);
                UiHelper.setTextFromActivityResource (this, R.string.edit_new_managephoto, edit_photo_txt);
                if (profileComp != null && profileComp.size() > 0) {
                    if (profileComp.get(0).but_name.equals(getResources().getString(R.string.UPLOAD_PHOTO))) {
                        profileComp.remove(0);
                        editcpadapter.notifyDataSetChanged();
                    }
                    if(profileComp.size()==0)
                        view_top.setVisibility(View.GONE);
                }
                Constants.loadGlideImage(getApplicationContext(), "", profimage, defaultPic, defaultPic, 1);
            } else {
                Constants.loadGlideImage(getApplicationContext(), "", profimage, defaultPic, defaultPic, 1);
                UiHelper.setTextFromActivityResource (this, R.string.edit_new_addphoto, edit_photo_txt);
            }
        }
        // Cleared after each check, so a pending upload is shown once for each time the flag is
        // set.
        img_upload_flag=0;
        profimage.setOnClickListener(this);
    }

    /**
     * When online, starts the own-profile request (1048): it hides the content, shows the spinner,
     * clears EditProfileDetails so onResume does not fetch again, and enqueues the call one second
     * later on a fresh Handler. When offline, it reports the problem and re-enables the preview.
     */
    private void callownprofile(int flag) {
        if (Config.getInstance().isNetworkAvailable()) {
            ed_top_layout.setVisibility(View.GONE);
            ownprofile_progressbar.setVisibility(View.VISIBLE);

            AppState.getInstance().EditProfileDetails = 0;

            // This Handler is the one that the progress animation and updateField post to.
            handler = new Handler();
            handler.postDelayed(new BMThread() {
                @Override
                public void run() {

                    StringBuilder builder = new StringBuilder();
                    UiHelper.appendMatriId(builder, "~");
                    // The request is tagged with the matri id and app version joined by ~, and the
                    // URL map is built for OwnProfile with the upper-cased matri id.
                    Call<ProfileResponse> userCall = RetroApiCall.appownprofile(builder.append(Constants.APPVERSIONCODE).toString(),
                            Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("OwnProfile",new String[]{AppState.getInstance().getMemberMatriID().toUpperCase()})));
                    ApiClient.getInstance().enqueue(userCall,mListener,1048);

                }
            }, 1000);

        } else {
            Config.getInstance().reportNetworkProblem();
            AppState.getInstance().VIEW_PROFILE_FLAG = true;
        }
    }

    /**
     * Pager adapter over profileComp; each page is a card with an image, a text and a submit
     * button whose action code picks the screen or dialog to open.
     */
    class EditCompleteProfileAdapter extends PagerAdapter {

        private int getItem(int i) {
            return ed_view_pager.getCurrentItem() + i;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
        }

        /**
         * POSITION_NONE makes every notifyDataSetChanged rebuild all pages, so a card removed from
         * profileComp disappears at once.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages are plain views added to the container, so destroying one only removes it.
            container.removeView((View) object); // Remove the page
        }

        @Override
        public int getCount() {
            // The page count follows profileComp, so the list must exist before the adapter is
            // attached; the 1048 handler builds it first.
            return profileComp.size();
        }

        /**
         * Inflates the card for a position, fills the text and button from profileComp, and plays
         * a 300 ms scale-up with overshoot on the image, growing from zero size around its centre.
         */
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Define and Inflate the view
            LayoutInflater mLayoutInflater = (LayoutInflater) container.getContext().getSystemService(LAYOUT_INFLATER_SERVICE);
            View view = mLayoutInflater.inflate(R.layout.editcompleteprofile, container, false);
            ImageView photo = view.findViewById(R.id.pc_image);
            TextView text = view.findViewById(R.id.pc_text);

            submit_data[position] = view.findViewById(R.id.pc_submit_data);
            text.setText(profileComp.get(position).text);
            submit_data[position].setText(profileComp.get(position).but_name);
            try {
                photo.setBackgroundResource(profileComp.get(position).photo);
                ScaleAnimation growAnim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
                growAnim.setDuration(300);
                growAnim.setInterpolator(new OvershootInterpolator());

                photo.startAnimation(growAnim);
            } catch (Exception e) {
                exe_track.TrackLog(e);
            }

            // Records that the next return comes from a card tap and stores the card's action code
            // in OWNPROFPAGERPOS, which the next fetch maps back to a pager index. Organisation
            // (2) and college (5) open a picker dialog whose choice goes to updateField with type
            // 0 or 1.
            submit_data[position].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppState.getInstance().OWNPROFPAGER = true;
                    if (profileComp.get(position).button_action == 0) {
                        performSubmitAction(0);
                        AppState.getInstance().OWNPROFPAGERPOS = 0;
                    } else if (profileComp.get(position).button_action == 1) {
                        performSubmitAction(1);
                        AppState.getInstance().OWNPROFPAGERPOS = 1;
                    } else if (profileComp.get(position).button_action == 2) {
                        AppState.getInstance().OWNPROFPAGERPOS = 2;
                        PopupManager.instance.showOrganizationDialog(OwnProfileEdit.this, 0, new PopupManager.OrganizationSelectListener() {
                            @Override
                            public void getSelectedValue(String key ,String value) {
                                updateField(0, key, value);
                            }
                        });

                    } else if (profileComp.get(position).button_action == 3) {
                        AppState.getInstance().OWNPROFPAGERPOS = 3;
                        performSubmitAction(3);
                    } else if (profileComp.get(position).button_action == 4) {
                        AppState.getInstance().OWNPROFPAGERPOS = 4;
                        performSubmitAction(4);
                    }
                    else if (profileComp.get(position).button_action == 5) {
                        AppState.getInstance().OWNPROFPAGERPOS = 5;
                        PopupManager.instance.showOrganizationDialog(OwnProfileEdit.this, 1, new PopupManager.OrganizationSelectListener() {
                            @Override
                            public void getSelectedValue(String key ,String value) {
                                updateField(1, key, value);
                            }
                        });

                    }
                    else if (profileComp.get(position).button_action == 6) {
                        AppState.getInstance().OWNPROFPAGERPOS = 6;
                        performSubmitAction(6);
                    }else if (profileComp.get(position).button_action == 7) {
                        AppState.getInstance().OWNPROFPAGERPOS = 7;
                        performSubmitAction(7);
                    }else if (profileComp.get(position).button_action == 8) {
                        AppState.getInstance().OWNPROFPAGERPOS = 8;
                        performSubmitAction(8);
                    }else if (profileComp.get(position).button_action == 11) {
                        AppState.getInstance().OWNPROFPAGERPOS = 11;
                        performSubmitAction(11);
                    }
                    else if (profileComp.get(position).button_action == 12) {
                        AppState.getInstance().OWNPROFPAGERPOS = 12;
                        performSubmitAction(12);
                    }
                }
            });

            // Add the newly created View to the ViewPager
            container.addView(view, 0);

            return view;
        }

        /**
         * Each page's key object is its own view.
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }

        /**
         * Opens the screen for an action code when online; when offline nothing happens. Screens
         * started for a result use request 111 (1142 for the horoscope), and a 111 result reloads
         * the profile in onActivityResult.
         */
        public void performSubmitAction(int editaction) {

            if (Config.getInstance().isNetworkAvailable()) {
                switch (editaction) {
                    case 0:
                        // Makes onResume refresh the profile image after the photo screen closes.
                        checkProfPicOnResume = true;
                        Intent photoScreen = new Intent(getApplicationContext(), AddPhotoScreen.class);
                        photoScreen.putExtra("AddPhotoPageSource", "OwnProfileEdit");
                        startActivity(photoScreen);
                        break;
                    case 1:

                        Intent horo_intent = new Intent(Ainstance, ActivityEditProfile.class);
                        horo_intent.putExtra("HOROSTATUS", "YES");
                        startActivityForResult(horo_intent, 1142);
                        Ainstance.overridePendingTransition(R.anim.left_right, R.anim.right_left);
                        break;
                    case 2:
                        // Organisation, income, star and college use AddRequestPopup with
                        // ADDREQUEST values 8, 9, 4 and 7.
                        Intent i = new Intent(Ainstance, AddRequestPopup.class);
                        i.putExtra("ADDREQUEST", 8);
                        startActivityForResult(i, 111);
                        break;
                    case 3:
                        Intent in = new Intent(Ainstance, AddRequestPopup.class);
                            in.putExtra("ADDREQUEST", 9);
                        startActivityForResult(in, 111);
                        break;
                    case 4:
                        Intent inte = new Intent(Ainstance, AddRequestPopup.class);
                        inte.putExtra("ADDREQUEST", 4);
                        startActivityForResult(inte, 111);
                        break;
                    case 5:
                        Intent requestIntent = new Intent(Ainstance, AddRequestPopup.class);
                        requestIntent.putExtra("ADDREQUEST",7);
                        startActivityForResult(requestIntent, 111);
                        break;
                    case 6:
                    case 7:
                    case 8:
                        // father's occupation, mother's occupation, siblings: AddDetailPopup's "2", "3", "4"
                        Intent addprofile = new Intent(Ainstance.getApplicationContext(), AddDetailPopup.class);
                        addprofile.putExtra("ADDDETAIL", String.valueOf(editaction - 4));
                        addprofile.putExtra("From", "EditProfile");
                        startActivityForResult(addprofile, 111);
                        break;
                    case 11:
                        // Aadhaar opens WebViewActivity with the WebViewTymlivepe extra set to
                        // 1371 and logs an analytics event.
                        Intent testy = new Intent(BmAppstate.getInstance().getContext(), WebViewActivity.class);
                        testy.putExtra("WebViewTymlivepe", 1371);
                        startActivity(testy);
                        AnalyticsManager.sendEvent("Aadhar-Add", "Edit Profile Card", "Clicked");
                        break;
                    case 12:
                        startActivity(new Intent(OwnProfileEdit.this, TrustBadgesActivity.class));
                        AnalyticsManager.sendEvent("TrustBadge", "trust badge source", " editprofile-Click");
                        break;
                }
            }
        }

    }

    /**
     * Reacts to work done on other screens: it fetches again when EditProfileDetails is 1,
     * refreshes the photo if a photo screen was opened, and drops the horoscope or Aadhaar card
     * when their static flags are set.
     */
    @Override
    public void onResume() {
        super.onResume();

        frompreview = false;
        // Restores a fully opaque toolbar background.
        toolbar.getBackground().setAlpha(255);

        AnalyticsManager.sendScreenViewFA(this,"EditProfile");


        // callownprofile resets EditProfileDetails to 0, so one flag causes only one reload.
        if (AppState.getInstance().EditProfileDetails == 1) {
            if(AppState.getInstance().PpMeterChanges == 1)
                callownprofile(1);
            else
                callownprofile(0);
        }

        if (checkProfPicOnResume) {
            checkProfPicOnResume = false;
            setProfilePic();
        }
        // A generated horoscope switches the row to manage and removes cards whose button reads
        // add_horo; the card strip hides if none remain.
        if (horo_generated_flag == 1) {
            horo_generated_flag = 0;
            UiHelper.setTextFromActivityResource (this, R.string.edit_new_managehoroscope, edit_horoscope_txt);
            if (profileComp != null && profileComp.size() > 0) {
                for (int i = 0; i < profileComp.size(); i++) {
                    if (profileComp.get(i).but_name.equals(getResources().getString(R.string.add_horo))){
                        profileComp.remove(i);
                        editcpadapter.notifyDataSetChanged();
                    }
                }
            }
            if(profileComp!=null && profileComp.size()==0)
                view_top.setVisibility(View.GONE);
        }

        // Aadhaar verification removes cards whose button text matches add_aadhaar.
        if (aadhaar_verified_flag == 1) {
            aadhaar_verified_flag = 0;
            if (profileComp != null && profileComp.size() > 0) {
                for (int i = 0; i < profileComp.size(); i++) {
                    if (profileComp.get(i).but_name.equals(getResources().getString(R.string.add_aadhaar))){
                        profileComp.remove(i);
                        editcpadapter.notifyDataSetChanged();
                    }
                }
            }
        }

        // With neither Horoscope_available nor UploadHoroScope_available set, the row goes back to
        // the add text, overriding the text set during the fetch.
        if((int) UiHelper.getPrefValue("RememberPassword", "Horoscope_available", 0)==0 && (int) UiHelper.getPrefValue("RememberPassword", "UploadHoroScope_available", 0)==0) {
            UiHelper.setTextFromActivityResource (this, R.string.edit_new_addhoroscope, edit_horoscope_txt);
        }
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.edit_horoscope_lay:
                // When preventDoubleClick returns an empty string, the tap is ignored.
                if(Constants.preventDoubleClick().equals(""))
                    return;

                // Horoscope row: an available horoscope with no pending upload opens the dialog
                // with Y; a pending upload or a Y horoscope status opens it as processing;
                // otherwise the editor opens under request 1142.
                if (Horo_Check != null && Horo_Check.equals("Y")
                        && (int) UiHelper.getPrefValue("RememberPassword", "UploadHoroScope_available", 0) == 0){
                    call_HoroDialogActivity(Horo_Check);
                }
                else if((int) UiHelper.getPrefValue("RememberPassword", "UploadHoroScope_available", 0) == 1) {
                    call_HoroDialogActivity("processing");
                }else if((AppState.getInstance().horo_status!=null && AppState.getInstance().horo_status.equals("Y"))||
                    (AppState.getInstance().GetHoroStatus()!=null && AppState.getInstance().GetHoroStatus().equals("Y"))){
                    call_HoroDialogActivity("processing");
                }
                else {
                    intent = new Intent(Ainstance, ActivityEditProfile.class);
                    intent.putExtra("HOROSTATUS", "YES");
                    startActivityForResult(intent, 1142);
                    Ainstance.overridePendingTransition(R.anim.anim_window_in, R.anim.anim_window_out);
                }
                break;
            case R.id.profimage:
            case R.id.edit_photo_lay:
                // Photo row and image, when online: with a photo, ManagePhotos opens. Without one,
                // AddPhotoScreen opens while the count is under 40, with checkProfPicOnResume set
                // so onResume refreshes the image; at 40 or more a toast shows instead.
                if (Config.getInstance().isNetworkAvailable()){
                    if (AppState.getInstance().getMemberStats() != null && UiHelper.getMemberStat("PHOTOAVAILABLE").equals("Y"))
                        InvokeMyPhotos();
                    else {
                        if (AppState.getInstance().total_photo_count < 40) {
                            checkProfPicOnResume = true;
                            intent = new Intent(getApplicationContext(), AddPhotoScreen.class);
                            intent.putExtra("AddPhotoPageSource", "OwnProfileEdit");
                            startActivity(intent);
                        }else {
                            Toast.makeText(this, getString(R.string.cannot_more_than_40_photos), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
            case R.id.edit_contact_lay:
                intent = new Intent(Ainstance, ProfileContactInfo.class);
                startActivity(intent);
                overridePendingTransition(R.anim.left_right, R.anim.right_left);
                break;
            case R.id.try_again_layout:
                // Retry hides the layout and removes its listener before fetching again, so
                // repeated taps do not stack requests; when offline the tap does nothing.
                if (Config.getInstance().isNetworkAvailable()) {
                    edit_try_again_layout.setVisibility(View.GONE);
                    edit_try_again_layout.setOnClickListener(null);
                    callownprofile(0);
                }
                break;

        }
    }

    /**
     * Puts the preview icon over the first character of the first menu item's title through an
     * ImageSpan on index 0 to 1, so the title must have at least one character; on KitKat and
     * older the title is first set to PREVIEW.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.editprofilepreview, menu);
        String title;
        MenuItem item = menu.getItem(0);

        if(android.os.Build.VERSION.SDK_INT<=android.os.Build.VERSION_CODES.KITKAT) {
            title = "PREVIEW";
            item.setTitle(title);
        }

        SpannableString spanString = new SpannableString(item.getTitle());

        Drawable previewIcon = ContextCompat.getDrawable(Ainstance,R.drawable.profile_preview_img);
        // Bounds are set to the intrinsic size because a Drawable's bounds start empty and the
        // span would draw nothing.
        previewIcon.setBounds(0, 0, previewIcon.getIntrinsicWidth(), previewIcon.getIntrinsicHeight());
        spanString.setSpan(new ImageSpan(previewIcon, ImageSpan.ALIGN_BOTTOM), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);  //MAKE MY ICON - INDEX 0 FROM MENU

        item.setTitle(spanString);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees Glide's memory cache as the screen is destroyed.
        com.bumptech.glide.Glide.get(getApplicationContext()).clearMemory();
    }

    /**
     * Preview marks frompreview and opens the member's own profile view. Home leaves through
     * backToHome when fromRatingCard is set or homepage_reload_ppsave is 1, and otherwise just
     * finishes.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        int id = item.getItemId();
        switch (id) {
            case R.id.edit_profile_preview:
                frompreview = true;
                ViewProfileCall();
                break;

            case android.R.id.home:
                if(fromRatingCard || homepage_reload_ppsave==1) {
                    backToHome();
                }
                else
                    finish();
                overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back follows the same exit rule as the home button, applied after the default back handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if(fromRatingCard || homepage_reload_ppsave==1) {
            backToHome();
        }
        else
            finish();
        overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Clears both exit flags, selects the first home tab and opens HomeScreen with FromDailySwipe
     * before finishing.
     */
    private void backToHome()
    {
        fromRatingCard = false;
        if(homepage_reload_ppsave==1)
            homepage_reload_ppsave = 0;

        HomeScreen.tab_selected = 0;
        Intent i=new Intent(BmAppstate.getInstance().getContext(), HomeScreen.class);
        i.putExtra("FromDailySwipe",true);
        startActivity(i);
        finish();
    }

    /**
     * One completion card: its image resource, text, button label, hint and the action code
     * dispatched on tap.
     */
    class CompProftext {
        public int photo;
        public String text;
        public String but_name;
        public int button_action;
        public String texthint_value;

        public CompProftext(int photo, String texts, String buttext_name, String hint_value, int action) {
            this.photo = photo;
            this.text = texts;
            this.but_name = buttext_name;
            this.button_action = action;
            this.texthint_value = hint_value;
        }
    }

    /**
     * Opens the own profile view only while VIEW_PROFILE_FLAG is true. The flag flips to false
     * after opening and returns to true on the next network reply, so a second tap before then
     * does nothing.
     */
    private void ViewProfileCall() {
        if (Config.getInstance().isNetworkAvailable()) {
            if (AppState.getInstance().VIEW_PROFILE_FLAG) {
                Ainstance.getFragmentManager().popBackStack();

                // Request data: the upper-cased own matri id, marked as coming from OWNPROFILE and
                // not to be blocked.
                ViewProfileIntentData data = new ViewProfileIntentData();
                data.MatriId = AppState.getInstance().getMemberMatriID().trim().toUpperCase();
                data.inbox_photoviewer = "inbox_photoviewer";
                data.DONT_BLOCK = true;
                data.from_refine_search = true;
                data.FromPage = "OWNPROFILE";

                Constants.callViewProfile(Ainstance, data, false, 2);
                AppState.getInstance().VIEW_PROFILE_FLAG = !AppState.getInstance().VIEW_PROFILE_FLAG;
            }
        }
    }

    /**
     * Opens ManagePhotos under request 1085 after setting the analytics pre-action.
     */
    private void InvokeMyPhotos() {
        GAVariables.EVENT_PRE_ACTION = "Add Photos";
        Intent photoScreen = new Intent(this, ManagePhotos.class);
        startActivityForResult(photoScreen, 1085);
    }

    /**
     * When online, opens the horoscope dialog with the name, matri id, the given status and
     * Horo_Protected; the matri id is also stored upper-cased in GlobalLoginState.
     */
    private void call_HoroDialogActivity(String Horo_status) {
        if (Config.getInstance().isNetworkAvailable()) {
            Intent hdscreen;
            hdscreen = new Intent(this, HoroDialogActivity.class);
            GlobalLoginState.matriId = profileMatriId.toUpperCase();
            hdscreen.putExtra("Member_Name", profileName);
            hdscreen.putExtra("MatriId", profileMatriId);
            hdscreen.putExtra("Horo_Check", Horo_status);
            hdscreen.putExtra("Horo_Protected", Horo_Protected);
            startActivity(hdscreen);
            overridePendingTransition(R.anim.left_right, R.anim.right_left);
        }
    }

    /**
     * Shown when the photo tap finds exactly 40 thumbnails; Cancel only closes the alert, and the
     * edit button still opens ManagePhotos.
     */
    private void showInvokePhotoAlert() {

        AlertDialog.Builder alt_bld = new AlertDialog.Builder(Ainstance, R.style.MyAlertDialogStyle);

        alt_bld.setTitle("Manage Photos");
        alt_bld.setMessage("Looks like you've reach the max limit on the no of photos allowed");
        alt_bld.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        alt_bld.setPositiveButton(getResources().getString(R.string.edit_photos), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                InvokeMyPhotos();
            }
        });
        alt_bld.show();
    }

    /**
     * Handles returns from child screens. It first records that a result has arrived, which stops
     * init from forwarding the launch flags again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (progress != null)
                progress.dismiss();

            onActivityResult = 1;

            // For requests 1080 and 1081, RESULT_OK is rewritten to the request code so that later
            // checks can compare against it. Example: request 1080 with RESULT_OK continues as
            // result 1080.
            if ((requestCode == 1080 || requestCode == 1081) && (resultCode == RESULT_OK))
                resultCode = requestCode;

            // Result 1085 restarts this screen with its original intent when online, which gives a
            // full reload.
            if (resultCode == 1085) {
                if (AppState.getInstance().leftmenuRefresh)
                    AppState.getInstance().leftmenuRefresh = false;
                if (Config.getInstance().isNetworkAvailable()) {
                    finish();
                    startActivity(getIntent());
                }
            }

            // A return with both request and result code 111 triggers a profile reload.
            if (requestCode == 111 && resultCode == 111)
            {
                callownprofile(0);
            }

            // Horoscope result: Horo_Check becomes NA and the pager moves to the card after
            // positionmove, provided the list has more than positionmove cards.
            if(resultCode==1142) {
                Horo_Check="NA";
                if(profileComp.size()>positionmove)
                ed_view_pager.setCurrentItem(positionmove+1, true);
            }
        } catch (Exception e) {
            exe_track.TrackLog(e);
        }
    }

    /**
     * Sends a request update for a picked organisation (type 0) or college (any other type). The
     * query holds the name, its id, collegeAvail=1 and profilemodFlg=1, and stays in QueryString
     * for the 1190 reply. Example: type 1, key 12 and value X give
     * college=X^collegeid=12^collegeAvail=1^profilemodFlg=1.
     */
    public void updateField(int type, String key , String value)
    {
        // Keeps the soft keyboard hidden after the picker closes.
        if(getWindow()!=null)
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        if(type == 0)//Organization
            QueryString = "organisation="+value+"^organisationid="+key+"^collegeAvail=1^profilemodFlg=1";
        else
            QueryString = "college="+value+"^collegeid="+key+"^collegeAvail=1^profilemodFlg=1";

        // Posted through handler; the URL uses the unified request id, an empty field and 5, and
        // the reply comes back under code 1190.
        handler.post(new Runnable() {
            @Override
            public void run() {
                StringBuilder builder = new StringBuilder();
                UiHelper.appendMatriId(builder, "~");
                Call<GenericResponse> userCall=RetroApiCall.editrequestcall(builder.append(Constants.APPVERSIONCODE).toString(),
                        Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("requestupdate",new String[]{QueryString,UnifiedHomeFragment.UnifiedrequestID,"","5"})));
                ApiClient.getInstance().enqueue(userCall,mListener,1190);

            }
        });
    }
}
