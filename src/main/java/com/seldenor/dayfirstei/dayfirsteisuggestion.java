/*
 * Shows a stack of swipeable profile cards loaded by one API request, and lets the member skip a
 * card (swipe left), send interest (swipe right) or open a card's full profile. The loaded items
 * are copied into both the shared AppState.profile_data_list and the adapter's mData. Every card
 * position that SwipeStack reports indexes the shared list, so both lists must hold the same items
 * in the same order. Swipe callbacks send follow-up requests that mark a profile viewed or send
 * interest, but only the load request's result is handled here. A failed parse, an empty result or
 * an exhausted stack closes the screen.
 */
package com.seldenor.dayfirstei;

import RetrofitBase.BmApiInterface;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.GAVariables;
import com.seldenor.dailyswipe.SwipeStack;
import com.seldenor.home.BaseActivity;

import app.api.ResponseListener;
import app.api.ApiClient;

import com.bumptech.glide.Glide;

import app.params.ApiUrlBuilder;

import app.util.UiHelper;

import app.model.CommunicationListResponse;
import app.model.GenericResponse;
import app.model.ProfileSearchItem;
import app.model.YetToBeViewedResponse;

import app.prefs.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements ResponseListener for request results, the two SwipeStack listener interfaces for
 * swipe outcomes and drag progress, and View.OnClickListener for the coach-mark overlay.
 */
public class dayfirsteisuggestion extends BaseActivity implements ResponseListener, SwipeStack.SwipeStackListener, SwipeStack.SwipeProgressListener,
        View.OnClickListener {
    public Activity Ainstance;
    public ArrayList<ProfileSearchItem> mData;
    public SwipeStack mSwipeStack;
    public SwipeStackAdapter mAdapter;
    /**
     * One service instance is used for all three requests: load, interest and mark-viewed.
     */
    public BmApiInterface RetroApiCall = UiHelper.createService(BmApiInterface.class);
    /**
     * Passed to ApiClient.enqueue so each request reports back through onReceiveResult or
     * onReceiveError with its request code.
     */
    public ResponseListener mListener = this;
    public ExceptionTrack exe_track = ExceptionTrack.getInstance();
    public LinearLayout ProgressBar, error_screen;
    public TextView reload_btn;
    /**
     * Cached preference values read in display_coach_marks. disp_alert stays 0 until that method
     * runs, which keeps the first-time swipe alert eligible.
     */
    public int disp_coach = 0;
    public int disp_alert = 0;
    public FrameLayout disp_coach_mark;
    public TextView coach2;
    public BroadcastReceiver network_receiver;
    /**
     * True when no drag is in progress. onSwipeProgress clears it and onSwipeEnd sets it, and the
     * Interest and Skip buttons act only while it is true.
     */
    public boolean swipe_falg = true;
    /**
     * Limits the first-time swipe alert to one showing per activity instance, in addition to the
     * DAILY_ALERT_MSG preference.
     */
    public boolean show_flag = true;

    /**
     * Set false when a card is swiped in that direction, and back to true by a card tap or a
     * button press. onActivityResult removes the top card only while the matching flag is true.
     */
    public boolean swipped_left = true;
    public boolean swipped_right = true;

    /**
     * Set by the Interest and Skip buttons so the swipe callbacks can label the analytics event as
     * a button action rather than a finger swipe. onSwipeEnd clears both.
     */
    public boolean ga_interest_btn_clicked = false;
    public boolean ga_skip_btn_clicked = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dayfirsteisuggestion);
        setToolbarTitle("PROFILES CHOSEN FOR YOU");
        mSwipeStack = (SwipeStack) findViewById(R.id.swipeStack);
        Ainstance = this;

        ProgressBar = (LinearLayout) findViewById(R.id.ProgressBar);
        error_screen = (LinearLayout) findViewById(R.id.error_screen);
        reload_btn = (TextView) findViewById(R.id.reload_btn);
        disp_coach_mark = (FrameLayout) findViewById(R.id.disp_coach_mark);
        coach2 = (TextView) findViewById(R.id.coachMark_Right);
        disp_coach_mark.setOnClickListener(this);

        // The reload button repeats the member-type branch of the first load, so a member failing
        // the "F" check goes to swipe_noprofiles and the screen closes.
        reload_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (UiHelper.isMemberType((Object) "F"))
                    makeapicall();
                else
                    swipe_noprofiles();
            }
        });


        mData = new ArrayList<ProfileSearchItem>();

        // The adapter keeps a reference to mData, not a copy, so later addAll calls on mData reach
        // the adapter once notifyDataSetChanged runs.
        mAdapter = new SwipeStackAdapter(mData);
        if (UiHelper.isMemberType((Object) "F"))
            makeapicall();
        else
            swipe_noprofiles();
        mSwipeStack.setAdapter(mAdapter);
        mSwipeStack.setListener(this);
        mSwipeStack.setSwipeProgressListener(this);

        // Network Receiver to check whether the device is connected to Internet
        network_receiver = new BroadcastReceiver() {
            // This receiver is only built here. onResume registers it for connectivity changes and
            // onStop unregisters it.
            @Override
            public void onReceive(Context context, Intent intent) {
                ConnectivityManager cm = (ConnectivityManager) BmAppstate.getInstance().getContext()
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = null;

                if (cm != null) {
                    activeNetwork = cm.getActiveNetworkInfo();
                }

                // The device counts as online only when there is an active network that is both
                // connected and available. Anything less disables the stack, so no swipe can start
                // a request, and a toast is shown.
                boolean isConnected = activeNetwork != null && activeNetwork.isConnected() && activeNetwork.isAvailable();

                if (isConnected) {
                    mSwipeStack.setEnabled(true);
                } else {
                    mSwipeStack.setEnabled(false);
                    Toast.makeText(context, getResources().getString(R.string.check_network_connection), Toast.LENGTH_SHORT).show();
                }
            }
        };

    }

    /**
     * Sends the load request with request code 1361, which onReceiveResult and onReceiveError
     * match on. Without a network it only reveals the error screen, whose reload button calls this
     * method again.
     */
    private void makeapicall() {

        if (Config.getInstance().isNetworkAvailable()) {
            error_screen.setVisibility(View.GONE);
            if (ProgressBar != null)
                ProgressBar.setVisibility(View.VISIBLE);
            // The first argument is built by UiHelper.appendMatriIdThenString with "~", followed
            // by Constants.APPVERSIONCODE. The second is a parameter map built from the
            // "DAY_FIRST_EI_MATCH" URL key.
            Call<YetToBeViewedResponse> call = RetroApiCall.dayfirsteimatches(UiHelper.appendMatriIdThenString(new StringBuilder(), "~")
                    .append(Constants.APPVERSIONCODE)
                    .toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("DAY_FIRST_EI_MATCH")));
            ApiClient.getInstance().enqueue(call, mListener, 1361);

        } else {
            error_screen.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears Glide's memory cache and resets swipelayflag and the shared profile list, so AppState
     * keeps no profile data from this screen after it is destroyed.
     */
    public void onDestroy() {
        super.onDestroy();
        Glide.get(getApplicationContext()).clearMemory();
        AppState.getInstance().swipelayflag = false;
        AppState.getInstance().profile_data_list = null;
    }

    /**
     * Only request code 1361 is acted on. Results for interest (17) and mark-viewed (1320)
     * requests also arrive here but match no case, and a null response is ignored.
     */
    public void onReceiveResult(int requestCode, Response response, String url) {
        if (response != null) {
            switch (requestCode) {
                case 1361:
                    try {
                        ProgressBar.setVisibility(View.GONE);
                        YetToBeViewedResponse yetToBeViewedResponse = ApiClient.getInstance().parseResponse(response, YetToBeViewedResponse.class);
                        error_screen.setVisibility(View.GONE);
                        if (yetToBeViewedResponse.RESPONSECODE == 1 && yetToBeViewedResponse.ERRCODE == 0) {
                            // A fresh list replaces any earlier one, so card positions refer only
                            // to this response.
                            if (AppState.getInstance().profile_data_list != null) {
                                AppState.getInstance().profile_data_list.clear();
                                AppState.getInstance().profile_data_list = new ArrayList<ProfileSearchItem>();
                            } else {
                                AppState.getInstance().profile_data_list = new ArrayList<ProfileSearchItem>();
                            }
                            AppState.getInstance().profile_data_list.addAll(yetToBeViewedResponse.YETTOBEVIEWED.YETTOBEVIEWED_IDS);
                            if (AppState.getInstance().profile_data_list.size() > 0) {

                                // mData is filled from the shared list rather than from the
                                // response, which keeps the two in step. For a three-profile
                                // response, positions 0 to 2 address the same profile in both
                                // lists.
                                mData.addAll(AppState.getInstance().profile_data_list);
                                mAdapter.notifyDataSetChanged();
                                display_coach_marks();
                                // The first card is marked viewed as soon as the list loads, which
                                // is why a left swipe at position 0 does not send the mark-viewed
                                // call.
                                CallmarkasviewedProfile(AppState.getInstance().profile_data_list.get(0).ID);

                            } else
                                swipe_noprofiles();
                        } else
                            swipe_noprofiles();

                    } catch (Exception e) {
                        // Any parse or data failure is treated like an empty result: the spinner
                        // is hidden and the screen closes.
                        ProgressBar.setVisibility(View.GONE);
                        swipe_noprofiles();
                    }
            }
        }
    }

    /**
     * A failed load leaves the screen open with the error screen and its reload button showing,
     * unlike an empty or rejected response, which closes the screen.
     */
    @Override
    public void onReceiveError(int requestCode, String error) {
        if (requestCode == 1361) {
            ProgressBar.setVisibility(View.GONE);
            error_screen.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Marks the skipped profile viewed and shows the skipped toast. The position indexes
     * AppState.profile_data_list.
     */
    private void swipe_skip_actions(final int position) {

        CallmarkasviewedProfile(AppState.getInstance().profile_data_list.get(position).ID);

        Config.getInstance().showToast(this, Constants.fromAppHtml(getResources().getString(R.string.skiped_profile)));
    }

    /**
     * Resets both swipe-direction flags before opening the profile, so the result coming back can
     * remove the top card in onActivityResult. Proceeds only when Constants.preventDoubleClick()
     * returns a non-empty string.
     */
    @Override
    public void OnViewClicked(int position) {
        if (!Constants.preventDoubleClick().equals("")) {

            swipped_left = true;
            swipped_right = true;

            ViewProfileCall(position);
        }
    }

    /**
     * Running out of cards closes the screen through swipe_noprofiles.
     */
    @Override
    public void onStackEmpty() {
        swipe_noprofiles();
    }

    /**
     * While offline, the only effect is clearing swipped_left. Position 0 just gets the toast
     * because its profile was already marked viewed when the list loaded. Later positions go
     * through swipe_skip_actions, which also marks them viewed.
     */
    @Override
    public void onViewSwipedToLeft(int position) {

        swipped_left = false;

        if (Config.getInstance()
                .isNetworkAvailable()) {
            if (position == 0)
                Config.getInstance().showToast(this, Constants.fromAppHtml(getResources().getString(R.string.skiped_profile)));
            if (position != 0) {
                swipe_skip_actions(position);
            }

            // The analytics label is "Skip" when the Skip button started the swipe, and
            // "Skip-Swipe Left" for a finger swipe.
            if (ga_skip_btn_clicked) {
                AnalyticsManager.sendEvent("EI", "RegProf-SameDay-Profile-Rec",
                        "Skip");
            } else {
                AnalyticsManager.sendEvent("EI", "RegProf-SameDay-Profile-Rec",
                        "Skip" + "-Swipe Left");
            }
        }
    }

    /**
     * When online, sends interest for the card at this position. The analytics label separates a
     * button-started swipe ("Send Interest") from a finger swipe ("Send Interest-Swipe Right").
     */
    @Override
    public void onViewSwipedToRight(int position) {

        swipped_right = false;

        if (Config.getInstance()
                .isNetworkAvailable()) {
            swipe_interest_actions(position);

            if (ga_interest_btn_clicked) {
                AnalyticsManager.sendEvent("EI", "RegProf-SameDay-Profile-Rec",
                        "Send Interest");

            } else {
                AnalyticsManager.sendEvent("EI", "RegProf-SameDay-Profile-Rec",
                        "Send Interest" + "-Swipe Right");
            }

        }

    }

    @Override
    public void onViewSwipedToTop(int position) {
    }

    /**
     * Enqueues the interest request and shows a toast with the profile ID taken from the shared
     * list at this position.
     */
    private void swipe_interest_actions(final int position) {

        Callexpressinterest(AppState.getInstance().profile_data_list.get(position).ID);
        Config.getInstance().showToast(this, "You sent interest to " + AppState.getInstance().profile_data_list.get(position).ID);
    }

    /**
     * Request code 17 matches no case in onReceiveResult, so this method does not react to the
     * result. The call is also added to ApiClient.pendingCalls.
     */
    private void Callexpressinterest(String ID) {
        Call<CommunicationListResponse> call = RetroApiCall.appeisend2(UiHelper.appendMatriIdThenString(new StringBuilder(), "~")
                .append(Constants.APPVERSIONCODE)
                .toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(17, ID)));
        ApiClient.getInstance().enqueue(call, mListener, 17);
        ApiClient.pendingCalls.add(call);
    }

    /**
     * Opens the full profile with request code 1144, but only when online and
     * AppState.VIEW_PROFILE_FLAG is true. The flag is flipped after launching, so another call
     * while it is false does nothing. Failures are logged rather than thrown.
     */
    private void ViewProfileCall(int position) {
        try {

            if ((Config.getInstance().isNetworkAvailable()) && (AppState.getInstance().VIEW_PROFILE_FLAG)) {

                Intent i = new Intent(this, ProfileViewActivity.class);
                i.putExtra("position", position);
                i.putExtra("MatriId", AppState.getInstance().profile_data_list.get(position).ID);
                i.putExtra("Member_Photo", AppState.getInstance().profile_data_list.get(position).PHOTOURL);
                i.putExtra("Member_Name", AppState.getInstance().profile_data_list.get(position).NAME);
                i.putExtra("inbox_photoviewer", "inbox_photoviewer");
                i.putExtra("DAILY6_YETTOVIEW", "DAILY6_YETTOVIEW");
                i.putExtra("viewprof", AppState.getInstance().profile_data_list.get(position).ID);
                startActivityForResult(i, 1144);

                GAVariables.RegProf_SameDay_Profile = "RegProf_SameDay_Profile";

                AppState.getInstance().VIEW_PROFILE_FLAG = !AppState.getInstance().VIEW_PROFILE_FLAG;
            }

        } catch (Exception e) {
            exe_track.TrackLog(e);
        }
    }

    /**
     * Every path with nothing to show ends here: the stack is hidden and the activity finishes.
     */
    private void swipe_noprofiles() {
        try {
            mSwipeStack.setVisibility(View.GONE);
            finish();

        } catch (Exception e) {
            e.printStackTrace();
            exe_track.TrackLog(e);
        }
    }

    /**
     * Registers network_receiver on each resume, and onStop unregisters it again. Registration
     * failures are logged.
     */
    public void onResume() {

        super.onResume();
        try {
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(network_receiver, filter);

        } catch (Exception e) {
            exe_track.TrackLog(e);
        }
    }

    public void onStop() {
        super.onStop();
        if (network_receiver != null) {
            unregisterReceiver(network_receiver);
        }
    }

    /**
     * Reads both one-time preferences. The coach-mark overlay shows only while DISPLAY_COACH_MARK
     * is 0, and that value is set to 1 at once, so the overlay appears on the first successful
     * load only. Its text depends on whether the member type is "P".
     */
    private void display_coach_marks() {
        disp_coach = (int) new PreferenceStore().get("DISPLAY_COACH_MARK", 0);
        disp_alert = (int) new PreferenceStore().get("DAILY_ALERT_MSG", 0);

        if (disp_coach == 0) {
            new PreferenceStore().put("DISPLAY_COACH_MARK", 1);
            disp_coach_mark.setVisibility(View.VISIBLE);
            if (AppState.getInstance().getMemberType().equals("P"))
                UiHelper.setTextColorRes(this, R.string.d6_coach4, coach2);
            else
                UiHelper.setTextColorRes(this, R.string.d6_coach2, coach2);
        } else {
            disp_coach_mark.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the coach-mark overlay when it is tapped, once the double-click guard returns a
     * non-empty string.
     */
    @Override
    public void onClick(View view) {
        if (!Constants.preventDoubleClick().equals("")) {
            switch (view.getId()) {
                case R.id.disp_coach_mark:
                    disp_coach_mark.setVisibility(View.GONE);
                    break;
            }
        }
    }

    public void onSwipeStart(int position) {
    }

    /**
     * Ends a drag. It makes the buttons usable again, hides both direction indicators and the
     * background on the top card, and clears the button flags. The next swipe therefore counts as
     * a finger swipe unless a button sets a flag again.
     */
    @Override
    public void onSwipeEnd(int position) {

        swipe_falg = true;

        View topView = mSwipeStack.getTopView();
        topView.findViewById(R.id.item_swipe_right_indicator).setAlpha(0);
        topView.findViewById(R.id.item_swipe_left_indicator).setAlpha(0);
        topView.findViewById(R.id.background_view).setAlpha(0);

        ga_interest_btn_clicked = false;
        ga_skip_btn_clicked = false;

    }

    /**
     * progress is signed. Above 0.05 the left indicator shows, below -0.05 the right one, and
     * either case shows the background. Between -0.05 and 0.05 both indicators are hidden, while
     * the background keeps its alpha until onSwipeEnd. For example, progress 0.1 gives the left
     * indicator alpha 1, the right one 0, and the background 1.
     */
    @Override
    public void onSwipeProgress(int position, float progress, View touchView) {

        swipe_falg = false;

        View topView = mSwipeStack.getTopView();
        topView.findViewById(R.id.item_swipe_right_indicator).setAlpha((progress < -0.05) ? 1 : 0);
        topView.findViewById(R.id.item_swipe_left_indicator).setAlpha((progress > 0.05) ? 1 : 0);

        if (progress > 0.05)
            topView.findViewById(R.id.background_view).setAlpha((progress > 0.05) ? 1 : 0);
        else if (progress < -0.05)
            topView.findViewById(R.id.background_view).setAlpha((progress < -0.05) ? 1 : 0);


        // Past 0.15, the first-time alert opens at most once per instance and only while
        // disp_alert is 0. The stack stays disabled until the member answers the dialog.
        if ((progress > 0.15) && show_flag && (disp_alert == 0)) {
            show_flag = false;
            mSwipeStack.setEnabled(false);
            showAlertfirstime();
        }
    }

    /**
     * Leaves the screen with the left-slide animation pair.
     */
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
    }

    /**
     * Binds each item of the shared mData list to a recycled card layout. It also wires that
     * card's Interest and Skip buttons to the stack's animated swipes.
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
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView;
            // A card is inflated only when no recycled view is passed in. All fields below are set
            // again on every bind.
            if (v == null) {
                v = getLayoutInflater().inflate(R.layout.dailyswipecardinfo, parent, false);
            }
            TextView matri_name = (TextView) v.findViewById(R.id.daily_prof_name_title);
            TextView matri_id = (TextView) v.findViewById(R.id.daily_prof_matriid);
            TextView profile_city_state = (TextView) v.findViewById(R.id.daily_prof_location);
            TextView photoCountSet = (TextView) v.findViewById(R.id.photocountForDaily6);
            TextView like_profile_detail = (TextView) v.findViewById(R.id.daily_action_title);
            ImageView prof_pic = (ImageView) v.findViewById(R.id.daily_swipe_profile_photo);
            ImageView premiumicon = (ImageView) v.findViewById(R.id.premiumTag);
            ImageView daily_Interest = (ImageView) v.findViewById(R.id.daily_action_Interest);
            ImageView daily_Skip = (ImageView) v.findViewById(R.id.daily_action_Skip);

            // The right indicator is shown on a left swipe (skip), the left one on a right swipe (interest)
            View daily_Skip_indicator = v.findViewById(R.id.item_swipe_right_indicator);
            View daily_Interest_indicator = v.findViewById(R.id.item_swipe_left_indicator);
            View background_view = v.findViewById(R.id.background_view);

            if (UiHelper.isMemberGenderIgnoreCase("M"))
                UiHelper.setTextColorRes(dayfirsteisuggestion.this, R.string.like_her_profile, like_profile_detail);
            else
                UiHelper.setTextColorRes(dayfirsteisuggestion.this, R.string.like_his_profile, like_profile_detail);

            ProfileSearchItem profileViewData = mData.get(position);

            // Highlight types CPM, C, CS, CP and CA (in any case) get the premium tag and AM gets
            // the assisted tag. Any other value, or null, hides the tag. NRITAG "1" picks the _nri
            // drawable variant.
            if (profileViewData.HIGHLIGHTTYPE != null && (profileViewData.HIGHLIGHTTYPE.equalsIgnoreCase("CPM") || profileViewData.HIGHLIGHTTYPE.equalsIgnoreCase("C") ||
                    profileViewData.HIGHLIGHTTYPE.equalsIgnoreCase("CS") || profileViewData.HIGHLIGHTTYPE.equalsIgnoreCase("CP") ||
                    profileViewData.HIGHLIGHTTYPE.equalsIgnoreCase("CA"))) {

                premiumicon.setVisibility(View.VISIBLE);
                if (profileViewData.NRITAG != null && profileViewData.NRITAG.equals("1"))
                    premiumicon.setImageResource(R.drawable.vp_tag_premium_nri);
                else
                    premiumicon.setImageResource(R.drawable.vp_tag_premium);

            } else if (profileViewData.HIGHLIGHTTYPE != null && profileViewData.HIGHLIGHTTYPE.equalsIgnoreCase("AM")) {
                premiumicon.setVisibility(View.VISIBLE);

                if (profileViewData.NRITAG != null && profileViewData.NRITAG.equals("1"))
                    premiumicon.setImageResource(R.drawable.vp_tag_assisted_nri);
                else
                    premiumicon.setImageResource(R.drawable.vp_tag_assisted);

            } else
                premiumicon.setVisibility(View.GONE);

            String profile_id = "(" + profileViewData.ID + ")";
            String profile_name = profileViewData.NAME;
            // On screens of density 1.5 or less, names longer than 12 characters are cut to 12
            // plus "..". Elsewhere the limit is 16. A 14-character name becomes 12 characters plus
            // ".." at density 1.5, but stays whole at density 2.0.
            if (getResources().getDisplayMetrics().density <= 1.5
                    && profile_name != null && profile_name.length() > 12)
                profile_name = profile_name.substring(0, 12) + "..";
            else if (profile_name != null && profile_name.length() > 16)
                profile_name = profile_name.substring(0, 16) + "..";

            matri_name.setText(profile_name);
            matri_id.setText(profile_id);

            // The photo count is shown only when it is positive.
            if (profileViewData.PHOTOCOUNT > 0) {
                photoCountSet.setVisibility(View.VISIBLE);
                photoCountSet.setText(String.valueOf(profileViewData.PHOTOCOUNT));
            }

            String height = profileViewData.HEIGHT;
            // Expects a '/' in HEIGHT and keeps only the text before it. It then lowercases, turns
            // "ft" into ' and "in" into ", and drops spaces, so "5 ft 6 in / 168 cms" becomes
            // 5'6".
            height = height.substring(0, height.indexOf('/')).toLowerCase().replace("ft", "'").replace("in", "\"").replace(" ", "");
            String line1 = profileViewData.AGE + " Yrs, " + height;
            String line2 = profileViewData.RELIGION + ":" + profileViewData.CASTE;
            // City and state are left out when null, empty or "-". CITY "A", STATE "-", COUNTRY
            // "B" gives "A, B.", placed after an HTML line break.
            String city = (profileViewData.CITY != null && !profileViewData.CITY.equals("-") && !profileViewData.CITY.equals("")) ? profileViewData.CITY + ", " : "";
            String state = (profileViewData.STATE != null && !profileViewData.STATE.equals("-") && !profileViewData.STATE.equals("")) ? profileViewData.STATE + ", " : "";
            String line3 = city + state + profileViewData.COUNTRY + ".";
            profile_city_state.setText(Constants.fromAppHtml(line1 + ", " + line2 + ", <br/>" + line3));

            // The placeholder avatar defaults to the _m drawable and switches to the _f one when
            // the member's gender is "M". It is used whether or not a photo URL exists.
            int addphoto = R.drawable.add_photo_m_75x75_avatar;

            if (AppState.getInstance().getMemberGender().equals("M"))
                addphoto = R.drawable.add_photo_f_75x75_avatar;

            if (profileViewData.PHOTOURL != null && !profileViewData.PHOTOURL.equals(""))
                Constants.loadGlideImage(getApplicationContext(), profileViewData.PHOTOURL, prof_pic, addphoto, -1, 1);
            else
                Constants.loadGlideImage(getApplicationContext(), "", prof_pic, addphoto, -1, 1);

            // The listener captures this card's indicator and background views. It always records
            // the button press for analytics. Only when no drag is active, the device is online
            // and the double-click guard passes does it show the interest indicator and swipe
            // right 500 ms later, after the indicator has appeared.
            daily_Interest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ga_interest_btn_clicked = true;
                    if (swipe_falg) {
                        if (Config.getInstance().isNetworkAvailable()) {
                            if (!Constants.preventDoubleClick().equals("")) {
                                swipped_right = true;
                                daily_Interest_indicator.setAlpha(1);
                                background_view.setAlpha(1);

                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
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

            // Skip mirrors Interest: the same three checks, then the skip indicator, then a left
            // swipe after 500 ms.
            daily_Skip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ga_skip_btn_clicked = true;
                    if (swipe_falg) {
                        if (Config.getInstance().isNetworkAvailable()) {
                            if (!Constants.preventDoubleClick().equals("")) {
                                swipped_left = true;
                                daily_Skip_indicator.setAlpha(1);
                                background_view.setAlpha(1);

                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mSwipeStack.swipeTopViewToLeft();
                                    }
                                }, 500);
                            }
                        }
                    }
                }
            });
            like_profile_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

            return v;
        }
    }


    /**
     * Acts only on a returned intent whose action is "Success". Result codes 17 and 30 remove the
     * top card while swipped_right is still true, and 1148 does so while swipped_left is true.
     * Other codes change nothing, and exceptions are logged.
     */
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            if (data != null && data.getAction() != null && data.getAction().equals("Success")) {
                Intent intent = new Intent();
                intent.setAction("Success");
                switch (resultCode) {
                    case 17:
                    case 30:
                        if (swipped_right) {
                            mSwipeStack.removeTopView();
                        }
                        break;
                    case 1148:
                        if (swipped_left) {
                            mSwipeStack.removeTopView();
                        }
                        break;

                }
            }
        } catch (Exception e) {
            exe_track.TrackLog(e);
        }
    }

    /**
     * Posts to a Handler on the calling thread's looper, which enqueues the mark-viewed request
     * with request code 1320. onReceiveResult does not handle that code. The call is also stored
     * in ApiClient.pendingCalls.
     */
    private void CallmarkasviewedProfile(final String viewed_ids) {
        try {
            new Handler().post(new Runnable() {
                public void run() {
                    Call<GenericResponse> call = RetroApiCall.getViewedProfileAPI(UiHelper.appendMatriIdThenString(new StringBuilder(), "~")
                            .append(Constants.APPVERSIONCODE)
                            .toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("VIEWED_PROFILE", viewed_ids)));

                    ApiClient.getInstance().enqueue(call, mListener, 1320);
                    ApiClient.pendingCalls.add(call);
                }
            });
        } catch (Exception ex) {
            exe_track.TrackLog(ex);
        }
    }

    /**
     * The toolbar's home item takes the back path, including its animation. The superclass result
     * is returned for every item.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Stores DAILY_ALERT_MSG as 1 before the dialog is shown, so the alert is not offered again
     * even if it is never answered. The text is chosen by the "F" member-type check and formatted
     * into both strings.
     */
    private void showAlertfirstime() {
        String Gender;

        if (UiHelper.isMemberType((Object) "F"))
            Gender = getResources().getString(R.string.swipe_right_interest);
        else
            Gender = getResources().getString(R.string.swipe_right_message);

        new PreferenceStore().put("DAILY_ALERT_MSG", 1);

        AlertDialog.Builder builder = new AlertDialog.Builder(dayfirsteisuggestion.this);
        LayoutInflater inflater = dayfirsteisuggestion.this.getLayoutInflater();
        final View alertDialogView = inflater.inflate(R.layout.quick_onetime_alert, null);

        TextView alert_title = (TextView) alertDialogView.findViewById(R.id.alert_title);
        TextView alert_note = (TextView) alertDialogView.findViewById(R.id.alert_note);
        TextView alert_cancel = (TextView) alertDialogView.findViewById(R.id.alert_cancel);
        TextView alert_ok = (TextView) alertDialogView.findViewById(R.id.alert_ok);

        alert_title.setText(getResources().getString(R.string.swipe_right_warn, Gender));
        alert_note.setText(getResources().getString(R.string.swipe_right_hence_warn, Gender));

        builder.setView(alertDialogView);
        // The dialog cannot be cancelled, so the stack disabled in onSwipeProgress is re-enabled
        // only through one of its two buttons. OK also completes the right swipe, which sends
        // interest for the top card.
        builder.setCancelable(false);
        final AlertDialog alertDialog = builder.create();

        alertDialog.show();

        alert_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSwipeStack.setEnabled(true);
                alertDialog.dismiss();
            }
        });

        alert_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSwipeStack.setEnabled(true);
                alertDialog.dismiss();
                mSwipeStack.swipeTopViewToRight();
            }
        });
    }

}
