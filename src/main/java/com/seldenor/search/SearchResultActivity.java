package com.seldenor.search;

import RetrofitBase.BmApiInterface;

import Util.LinearlayoutManager;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.R;
import com.seldenor.common.AllowPhotoListener;
import com.seldenor.common.Constants;
import com.seldenor.newviewprofile.ViewProfileIntentData;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.LogBuilder;
import com.seldenor.home.BaseActivity;
import com.seldenor.home.HomeScreen;
import com.seldenor.viewprofile.PaidPromoDialogActivity;

import app.api.ApiClient;
import app.api.ResponseListener;

import app.model.GenericResponse;
import app.model.MembershipInfo;
import app.model.ProfileSummary;
import app.model.SearchResponse;
import app.model.SimilarProfilesResponse2;

import app.params.ApiUrlBuilder;
import app.util.UiHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import retrofit2.Call;
import retrofit2.Response;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import app.api.ApiClient;
import app.model.BlockEvent;
import app.model.CommunicationListResponse;
import app.model.CommunicationResponse;
import app.model.DropdownOptions;
import app.model.PartnerPrefResponse;
import app.model.ResponseMessage;
import app.model.SimilarProfilesResponse;
import app.state.ByWhomConstants;
import app.state.LoginState;
import app.state.PaymentConfig;
import com.google.android.material.snackbar.Snackbar;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.BmToast;
import com.seldenor.common.Config;
import com.seldenor.common.GAVariables;
import com.seldenor.editprof.OwnProfileEdit;
import com.seldenor.home.OnAppDestroy;
import com.seldenor.modifiedunified.ItemSeparator;
import com.seldenor.newviewprofile.VpCommonDet;
import com.seldenor.photo.PhotoViewer;
import com.seldenor.registration.LocalData;
import com.seldenor.services.ServicesActivity;
import com.seldenor.socketchat.SocketChatWindow;
import com.seldenor.upgrade.UpgradeMain;
import com.seldenor.upgrade.UpgradePayment;
import com.seldenor.viewprofile.BounceEmailDialogActivity;
import com.seldenor.viewprofile.EIActivity;
import com.seldenor.viewprofile.PMActivity;
import com.seldenor.viewprofile.ShortlistDialogActivity;
import com.seldenor.viewprofile.reply_activity;
import androidx.collection.ArrayMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import org.json.JSONException;
import org.json.JSONObject;
import app.prefs.PreferenceStore;

/**
 * This screen lists search results page by page in AppState.Basiclist, tracking the page offset in
 * AppState.ST_LIMIT.
 *
 * Lists search results and handles the timed undo toasts for interests, PMs, profile views and
 * photo requests.
 *
 * Search-result screen that handles upgrade banners, payment hand-off and the send-interest /
 * personal-message flow for a tapped profile.
 *
 * Search results screen. It receives every API reply for its actions and updates the shared
 * AppState lists and the adapters that show them.
 */
public class SearchResultActivity extends BaseActivity implements ResponseListener,AllowPhotoListener,SwipeRefreshLayout.OnRefreshListener,View.OnClickListener {
    public Toolbar toolbar;
    /**
     * API_URL is the base query from the intent extra "SEARCH_RESULT_URL". The plain-search path
     * in FetchNextSetProfiles appends the sort option and "^FROMPAGE=8" to a local copy of it.
     * savedsearchid is read only when fromSavedSearch_notify is set and is the one argument of the
     * saved-search request. frm_vp_screen, when not empty, is the analytics screen name that
     * getScreenName uses first for discover screens.
     */
    public String API_URL = "",fromsec="",frm_vp_screen="",savedsearchid;
    /**
     * Location labels keyed by id, taken from the RESIDINGDISTCITY field of reply 1108 and drawn
     * as buttons by loaddiscoverpp. The field is static, so a later screen can still find the last
     * map that was loaded here.
     */
    public static LinkedHashMap<String,String> Discoverppinfo;
    public String Activity_name = "SEARCH RESULTS";
    public HorizontalScrollView discover_pp_container;
    /**
     * frm_sec_discover comes from the intent extra FROM_SEC_DISCOVER and picks the discover
     * section: 0 location, 1 occupation, 2 star, 3 education, 4 featured. The code here sets
     * addFooterToList to 0 when no pages remain, 1 when more can be loaded, and 2 when the last
     * fetch found no network.
     */
    public int frm_sec_discover = 0,addFooterToList = 0;
    public LinearlayoutManager mLayoutManger;
    public LinearLayout tryagain_button_search,TryAgain,ei_toast,mainLayout,Search_frame;
    public TextView try_again_text_view1, try_again_text_view2,sortSearch,refinesearch,Search_count_txt,View_undo,my_ei_result,my_ei_undo,my_pm_undo,my_req_undo,editprofile_tab;
    public RecyclerView listview, list_view_common;
    public PostEISUggestionsAdapter mPostEISuggestionadapter;
    public final Handler mWeakHandler = new Handler();
    public int IgnoreCount=0;
    public LinearLayout linear;
    public static final int HIDE_THRESHOLD = 20;
    /**
     * pull_flag is set by onRefresh and cleared by loadListView, so a second pull while the first
     * refresh is loading does nothing. pull_touch_control gates the row actions;
     * ExpressInterestInvoke, PhotoInvoke, ShortListProfileInvoke, InvokeChat and ViewProfileCall
     * act only while it is true. The swipe layout's touch listener clears it when a finger lifts
     * during a refresh.
     */
    public boolean pull_flag = false;
    public boolean pull_touch_control = true;
    public boolean refresh = true;
    public SwipeRefreshLayout Search_swipeLayout;
    public boolean fromdashboard = false;
    /**
     * Static, and true while the long-press multi-select action mode is running. In that mode
     * ViewProfileCall toggles the tapped row's selection instead of opening the profile. The
     * action mode callback and the long-press handler in onCreate set and clear it.
     */
    public static boolean IsLongPressListener = false;
    public SearchActivityAdapter SearchResAdapter;
    public BmAppstate Apps;
    public Activity activity;
    public String Title;
    public String memPhotoUrl;
    public String profile_matriid;
    public String delete_matriId;
    /**
     * Bank codes split from DISABLENETBANKINGLIST by subscribeMemberShip. A value without "~"
     * leaves whatever array was stored before.
     */
    public static String[] NON_BANK_CITRUS= new String[0];

    public ShortlistProfileRecyclerviewAdapter ShortlistProfileAdapter;
    public MembershipInfo memberShipParser;
    public SortRefineDataStore sortRefineDataStore;
    public FrameLayout demoview_frame;

    public static final String TAG = LogBuilder.makeLogTag("SearchResultFragment");
    /**
     * Row index recorded by the two mark-as-viewed helpers when they send their request.
     */
    public int Viewedpos;
    public static String tollfree_number = "";
    /**
     * mav_pos, mav_popup, mav_actionMenu, mav_inflater and mav_viewed_ids hold the row and menu
     * given to openPopup. Reply 1330 passes them back into openPopup together with the VIEWED
     * value from the server.
     */
    public int mav_pos;
    public PopupMenu mav_popup;
    public Menu mav_actionMenu;
    public MenuInflater mav_inflater;
    public String mav_viewed_ids;

    public static ExceptionTrack exceptiontrack;
    public String content;
    public boolean fromMutualMatches = false;
    public boolean fromOnlineMatches = false;
    public boolean fromMLFM = false;
    public boolean prev_next = false;
    public final static String KEY_FROM_MUTUAL_MATCHES = "FromMutualMatches";
    public final static String KEY_FROM_ONLINE_MATCHES = "FromOnlineMatches";
    public final static String KEY_FROM_MLFM_MATCHES = "FromMLFMMatches";
    public ArrayMap<String, String> nameValuePairs;
    /**
     * Static second copy of a result list. The interest paths in showUndo and in reply 17 read it
     * instead of Basiclist when AppState POST_EI_VP_SERACH_RESULT is true. It starts empty,
     * because it is built from an empty LinkedHashSet.
     */
    public static ArrayList<ProfileSummary> SearchResult_Basiclist = new ArrayList<ProfileSummary>(new LinkedHashSet<ProfileSummary>());
    /**
     * onActivityResult refreshes the adapter at its end unless a case cleared this flag. The flag
     * is then set back to true for the next result.
     */
    public  boolean notifyadapter=true;

    public int mail_to_message;
    /**
     * Static list of row indexes to drop when reply 1214 arrives, used when the adapter has no
     * selection of its own. The popup menu's ignore action fills it with one index.
     */
    public static ArrayList <Integer> ignorearrayList = new ArrayList<Integer>();
    public String blocked_profile = null;
    public String ignored_profile = null,ignored_MatriId= "";
    /**
     * Request code for this screen's list source: 1014 by default, or 1387, 1500 or 1501 for the
     * dashboard lists. The blocked and ignored flows overwrite it with 1134 or 30.
     * ContinuousScroll shows and hides the bar and writes the tracking log only for some of these
     * values, so the current value changes how scrolling behaves.
     */
    public int ReqType =0;
    public boolean network_error_check = false;
    public boolean searchResToast = false;
    /**
     * Static flag. While it is true, the retry view fetches again from the current ST_LIMIT; while
     * it is false, the same tap closes the screen and clears the sort state.
     */
    public static boolean tap_to_retry = false;
    public String confirm_EI_BasicDetails,confirm_Post_EI_BasicDetails;
    /**
     * RetroApiCall carries most requests. RetroApiCallNode is used for similar profiles only when
     * the stored NodeCallFromApi is 1. retrofitSearchNode carries the mutual and MLFM lists.
     */
    public BmApiInterface RetroApiCall = UiHelper.createService(BmApiInterface.class);
    public BmApiInterface RetroApiCallNode = ApiClient.getInstance().getNodeRetrofit().create(BmApiInterface.class);
    public BmApiInterface retrofitSearchNode = ApiClient.getInstance().getSearchNodeRetrofit().create(BmApiInterface.class);
    public ResponseListener mSearchListener = this;
    public AllowPhotoListener mAllowListener = this;
    public int OptionSelected;

    public Intent unblock_intent;

    public int tmp_position = 0;
    /**
     * Set from the "Photo_allow" extra of results 1377 and 1378. When it is "1", a PhotoAllowAPI
     * call follows the interest or message that is sent next.
     */
    public String Photo_allow;

    /**
     * Tells reply 30 apart from an ordinary message reply. PhotoInvoke sets it to 30 before the
     * unblock call, and the reply then starts unblock_intent. The "No" button of the block alert
     * resets it to 0.
     */
    public int unblock_type = 0;

    /**
     * Set by the interest undo tap and by reply 17. While it is true, the delayed runnable in
     * showUndo skips the EINotify banner for the entry it is handling, and then sets the flag back
     * to false.
     */
    public boolean eiundo = false;
    /**
     * ST_LIMIT at the time of the last page request. ContinuousScroll asks for a page only when
     * ST_LIMIT differs from it, so the same offset is never requested twice in a row.
     */
    public int previousStLimit;

    /**
     * Only one single-click message waits at a time. showPMUndo and showHorizontalPMUndo send any
     * earlier one at once and cancel its runnable before posting a new one on pmunHandler.
     */
    public Handler pmunHandler;
    public Runnable pmunRunnable;
    /**
     * A profile removed by ViewPopupInvoke, kept with its old index so the View_undo tap can put
     * it back in the same place.
     */
    static class SearchProfileAndPosition {
        public ProfileSummary profile;
        public int position;

        public SearchProfileAndPosition(ProfileSummary profile, int position) {
            this.profile = profile;
            this.position = position;
        }
    }

    /**
     * Only the most recent skip is kept. Undoing an older skip reinserts this profile instead.
     */
    public SearchProfileAndPosition ViewPoPupList;

    /**
     * Basiclist index of the last row acted on, read again when replies and activity results
     * arrive. tmp_position plays the same role for the post-interest suggestion list and the
     * HomeScreen lists.
     */
    public int temp_position = 0;
    /**
     * Used by ContinuousScroll. scrolledDistance adds up dy in one direction; once it passes 20
     * either way it flips controlsVisible and scrollstate and starts again from 0.
     */
    public int scrolledDistance = 0;
    public boolean controlsVisible = true;
    public double scrollspeed;
    public boolean scrollstate;

    public String blur_value,inappids="";
    /**
     * Members waiting for a photo request. Keys and values are the same id. callPhotoRequest sends
     * all of them when the first pending timer runs out, and the request undo removes one id.
     */
    public LinkedHashMap<String,String> PhotoRequestMatriIds = new LinkedHashMap<>();
    public LinearLayout Search_ProgressBar;
    public RelativeLayout refinesearch_layout;
    public int state=0;
    public boolean frominapp_notify = false,fromSavedSearch_notify=false,fromdiscover = false,fromsave_search = false;
    /**
     * Holds a Basiclist index (copied from temp_position), not an id. The result-30 path reads it
     * to know which profile's suggestions to load.
     */
    public int post_pm_matriid = 0;
    public boolean ei_via_posteisugg = false,pm_via_posteisugg = false;

    public boolean hide_discover_lay;
    /**
     * Adapter position that was clicked, passed to setPostEiShortList so the suggestion row is
     * placed after the row the action came from.
     */
    public int adapterClickPosition_PM = 0,adapterClickPosition_EI = 0;
    /**
     * shut_api is true when onCreate already fetched, so onResume does not fetch discover results
     * again. shut_loadpp keeps the topics row to one load. makeposteicall asks the result-30
     * handler to load suggestions after a message. sendMailfromPostei marks a message sent from
     * the suggestion row, so reply 30 flags that suggestion as sent.
     */
    public boolean discover_chech_sel_flag = false,shut_api = false,shut_loadpp = false,makeposteicall = false,sendMailfromPostei = false;
    /**
     * Set to 1 after the search-tracking log has been sent once from ContinuousScroll, so later
     * scrolls send nothing.
     */
    public int loadScrollStates = 0;
    /**
     * Rows with an interest waiting behind the undo bar. showUndo empties it only when the first
     * interest is queued while no other is pending. Reply 17 walks through it to update each row.
     */
    public ArrayList <Integer> EISentPos = new ArrayList();
    public Handler mHandler;
    public int total_count=0;
    /**
     * Filters for discover by location. When state_id or country_id is null, FetchNextSetProfiles
     * uses "0" in its place.
     */
    public String city_id = null, country_id = null, edu_id = null ,state_id = null;
    public boolean citytier = false,horizontalPM = false;
    /**
     * The ids currently selected in each discover section. The button listeners change them, and
     * genDisPPUrl joins them into the request.
     */
    public ArrayList <String> Discover_loc_array = new ArrayList<String>();
    public ArrayList <Integer> Discover_edu_array = new ArrayList<Integer>();
    public ArrayList <Integer> Discover_occu_array = new ArrayList<Integer>();
    public ArrayList <String> Discover_star_array = new ArrayList<String>();

    /**
     * Callback for the long-press multi-select mode. The mode starts from the long-press handler
     * in onCreate with one row already selected.
     */
    public ActionMode.Callback mActionmode = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // Kept in AppState so that ViewProfileCall, the long-press handler and reply 1214 can
            // finish the mode from outside the callback.
            AppState.getInstance().actionmode = mode;
            getMenuInflater().inflate(R.menu.contextual_menu, menu);
            menu.findItem(R.id.item_delete).setVisible(false);
            // The count starts at 1 because the mode opens on the first long-pressed row; the
            // adapter tracks any further selections.
            mode.setTitle( 1 + " " +getResources().getString(R.string.search_res_selected));
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false tells the framework the menu was not changed.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            // Ignore sends one request for all the selected members together. Reply 1214 later
            // removes the rows and finishes the mode.
            if (item.getItemId() == R.id.ignore) {
                ignored_MatriId = "";
                try {

                    ArrayList<Integer> selected = SearchResAdapter.getSelection();

                    if (selected.size() > 0) {
                        // Sorting then reversing puts the indexes in descending order, so the
                        // joined ids run from the last selected row to the first.
                        Collections.sort(selected);
                        Collections.reverse(selected);
                    }

                    // Join the selected matri ids with "~"
                    for (int k : selected) {
                        ignored_MatriId += AppState.getInstance().Basiclist.get(k).MATRIID + "~";
                    }

                    // Drops the trailing "~". For rows 3 and 7 the result is "idOf7~idOf3". With
                    // no selection the string is empty, so substring throws; the catch below logs
                    // it and no call is made.
                    ignored_MatriId = ignored_MatriId.substring(0, ignored_MatriId.length() - 1);

                    CallIgnoreProfile(ignored_MatriId);
                }
                catch (Exception e)
                {
                    exceptiontrack.TrackLog(e);
                }
            }
            // The mode stays open here. Reply 1214 finishes it after the rows are removed.
            IsLongPressListener = false;
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Runs whether the mode ends by back, by the done button or by a finish call from
            // outside, so the adapter never keeps a stale selection.
            SearchResAdapter.clearSelection();
            IsLongPressListener=false;
        }
    };

    /**
     * Sends the ignore request for one id or a "~" joined list. The reply comes back to
     * onReceiveResult as 1214, where rows are removed either from the adapter selection or from
     * ignorearrayList.
     */
    private void CallIgnoreProfile(final String IgnoreMatriid)
    {
        Handler handle = new Handler();
        handle.post(new Runnable() {
            @Override
            public void run() {
                // new Handler() binds to the calling thread's looper. When called from the UI
                // thread, the runnable runs on the main looper and the priority change is skipped.
                if (Looper.myLooper() != Looper.getMainLooper()) android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                StringBuilder builder = new StringBuilder();
                UiHelper.appendMatriIdThenString(builder, "~");
                // UiHelper writes a prefix into the builder, and the app version code is appended
                // after "~". The result is the first argument of every call built this way.
                Call<GenericResponse> call = RetroApiCall.getIgnoreProfileAPI(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("IGNORED_PROFILE",new String[]{IgnoreMatriid})));
                // Kept in ApiClient.pendingCalls together with this screen's other calls, which
                // onDestroy and callViewProfilePrevNext pass to ApiClient.cancelAll.
                ApiClient.getInstance().enqueue(call, mSearchListener, 1214);
                ApiClient.pendingCalls.add(call);
            }
        });

    }

    /**
     * Mark-as-viewed request from the row menu. It stores the row in Viewedpos and enqueues under
     * Constants.MARK_AS_VIEWED, on the same handler pattern as CallIgnoreProfile.
     */
    private void CallmarkasviewedProfile(final String matriId, int position)
    {
        Viewedpos = position;
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (Looper.myLooper() != Looper.getMainLooper()) android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                StringBuilder builder = new StringBuilder();
                UiHelper.appendMatriIdThenString(builder, "~");
                Call<GenericResponse> call = RetroApiCall.getMarkAsViewedAPI(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("MARK_AS_VIEWED",new String[]{matriId})));
                ApiClient.getInstance().enqueue(call, mSearchListener, Constants.MARK_AS_VIEWED);
                ApiClient.pendingCalls.add(call);
            }
        });
    }

    /**
     * Opens PaidPromoDialogActivity for an assisted profile, passing str as "CommonMsg". It reads
     * the id from profile_matriid, so the caller must set that field first. The result comes back
     * under request code 999, the same code the suggestion-row flows use.
     */
    private void InvokeAssistedDialog(String str, int increase_limit, ProfileSummary profile) {
        Intent signSignOptions = new Intent(BmAppstate.getInstance().getContext(), PaidPromoDialogActivity.class);
        signSignOptions.putExtra("CommonMsg", "" + str);
        // The thumbnail is sent only when a photo exists. A protected photo (PHOTOPROTECTED "Y" or
        // "C") also sends blur_value "1" so the dialog can blur it.
        if (profile.PHOTOAVAILABLE.equalsIgnoreCase("Y") && profile.PHOTOPROTECTED.equalsIgnoreCase("N")) {
            signSignOptions.putExtra("MemPhoto", profile.THUMBNAME);
        }

        if (profile.PHOTOAVAILABLE.equalsIgnoreCase("Y") && (profile.PHOTOPROTECTED.equalsIgnoreCase("Y") || profile.PHOTOPROTECTED.equalsIgnoreCase("C"))) {
            signSignOptions.putExtra("MemPhoto", profile.THUMBNAME);
            signSignOptions.putExtra("blur_value", "1");
        }

        signSignOptions.putExtra("flag_assisted", 1);
        signSignOptions.putExtra("assisted_from_search", 1);
        signSignOptions.putExtra("Matriid", profile_matriid);
             startActivityForResult(signSignOptions, 999);

    }

    /**
     * memPhotoUrl is empty when PHOTOAVAILABLE is neither "Y" nor "N", or when THUMBNAME is null.
     */
    private void Confirm_EI_popup_PhotoURL(ProfileSummary profile) {
        // Both outputs are fields that the confirm popup calls read right after this returns.
        // Resetting them first stops the previous profile's photo or blur from carrying over.
        memPhotoUrl = "";
        blur_value = null;
        if (profile.PHOTOAVAILABLE.equals("Y") && profile.THUMBNAME != null && profile.PHOTOPROTECTED.equalsIgnoreCase("N"))
            memPhotoUrl = profile.THUMBNAME;
        else if (profile.PHOTOAVAILABLE.equals("N"))
            memPhotoUrl = "";
        // Protected photos are shown blurred
        if (profile.PHOTOAVAILABLE.equals("Y") && profile.THUMBNAME != null && (profile.PHOTOPROTECTED.equalsIgnoreCase("Y")
        || profile.PHOTOPROTECTED.equalsIgnoreCase("C"))) {
            memPhotoUrl = profile.THUMBNAME;
            blur_value = "1";
        }
        // blur_value starts from null for each profile, so only a protected photo gives "1" and
        // null becomes "0".
        if (blur_value == null)
            blur_value = "0";
    }

    /**
     * Photo for the confirm popup of a post-interest suggestion. It takes the first entry of
     * PHOTOURL when a photo exists.
     */
    private void Confirm_Post_EI_popup_PhotoURL(SimilarProfilesResponse2.MatchProfile matchProfile)
    {
        if(matchProfile.PHOTOAVAILABLE.equals("Y"))
            memPhotoUrl = matchProfile.PHOTOURL[0];
        if(blur_value == null)
            blur_value = "0";
    }



    /**
     * Parses a list reply for the given request code. On success it copies the system age and
     * height ranges into AppState, sets the footer state and merges the page into Basiclist. It
     * draws the list when any profile was accepted, or shows the no-results page when the list is
     * still empty. Error codes and exceptions lead to searchTapToRetry.
     */
    private void  ConstructSearchResult(Response response,int Searchresultsfrom)
    {
        // Becomes 1 when at least one profile from this page passes the filters below. The
        // no-results branch needs both this flag at 0 and an empty list.
        int flag = 0;
        try {
            SearchResponse searchResponse =  ApiClient.getInstance().parseResponse(response,SearchResponse.class);
            if(searchResponse.RESPONSECODE == 1 && searchResponse.ERRCODE == 0)
            {
                Search_ProgressBar.setVisibility(View.GONE);

                if (fromdiscover && !hide_discover_lay) {
                    discover_pp_container.setVisibility(View.VISIBLE);
                }

                // AGE, HEIGHT and LOCATION are copied as sent. The SYSAGE and SYSHEIGHT bounds
                // change AppState only for keys that are present, so a missing key keeps the
                // earlier value.
                AppState.getInstance().AGE = searchResponse.AGE;
                AppState.getInstance().HEIGHT = searchResponse.HEIGHT;
                AppState.getInstance().LOCATION = searchResponse.LOCATION;
                if(searchResponse.SYSAGE != null) {
                    if (searchResponse.SYSAGE.get("AGEFROM") != null)
                        AppState.getInstance().SysFromAge = searchResponse.SYSAGE.get("AGEFROM");
                    if (searchResponse.SYSAGE.get("AGETO") != null)
                        AppState.getInstance().SysToAge = searchResponse.SYSAGE.get("AGETO");
                }

                if(searchResponse.SYSHEIGHT != null) {
                    if (searchResponse.SYSHEIGHT.get("HEIGHTFROM") != null)
                        AppState.getInstance().SysFromHeight = searchResponse.SYSHEIGHT.get("HEIGHTFROM");
                    if (searchResponse.SYSHEIGHT.get("HEIGHTTO") != null)
                        AppState.getInstance().SysToHeight = searchResponse.SYSHEIGHT.get("HEIGHTTO");
                }

                // The log random number is stored only for the first page (ST_LIMIT 0), and only
                // for these two codes.
                if (AppState.getInstance().ST_LIMIT == 0 && Searchresultsfrom == 1024) {
                    AppState.getInstance().setUidNewMatches(searchResponse.LOGRANDOMNO);
                }
                else if (AppState.getInstance().ST_LIMIT == 0 && Searchresultsfrom == 1017) {
                    AppState.getInstance().setUidMatches(searchResponse.LOGRANDOMNO);
                }
                // A page with no results or no SEARCHRES leaves the list alone and goes straight
                // to the no-results check.
                if (searchResponse.TOTALRESULTS > 0 && searchResponse.SEARCHRES != null) {


                    AppState.getInstance().SEARCH_TOTAL_CNT = searchResponse.TOTALRESULTS;

                    total_count = AppState.getInstance().SEARCH_TOTAL_CNT;
                    // footerLimit is the total rounded down to a multiple of 20; for 57 it is 40.
                    // ST_LIMIT here is still the offset of the page just asked for. ST_LIMIT 20:
                    // 40 is below 57, so the footer stays (1). ST_LIMIT 40: 60 is at least 57, so
                    // the footer goes (0). Under 20 results there is never a footer.
                    int footerLimit = ((AppState.getInstance().SEARCH_TOTAL_CNT / 20) * 20);

                    // Show the load-more footer only while further pages remain
                    if (((AppState.getInstance().ST_LIMIT >= footerLimit)
                            && ((AppState.getInstance().ST_LIMIT + 20) >= AppState.getInstance().SEARCH_TOTAL_CNT))
                            || (AppState.getInstance().SEARCH_TOTAL_CNT < 20)
                            || (AppState.getInstance().ST_LIMIT + 20 >= AppState.getInstance().SEARCH_TOTAL_CNT))
                        addFooterToList = 0;
                    else
                        addFooterToList = 1;

                    // A first page replaces the list rather than adding to it. Its LLTIMESTAMP is
                    // kept in AppState.
                    if(AppState.getInstance().ST_LIMIT == 0){
                        AppState.getInstance().Basiclist.clear();
                        AppState.getInstance().LLTIMESTAMP=searchResponse.LLTIMESTAMP;

                    }
                    // ST_LIMIT moves forward only for a full page, at most 20. Pages of 20 give
                    // offsets 0, 20, 40. A short page, say 12, leaves ST_LIMIT where it was, so
                    // ContinuousScroll's previousStLimit check blocks any further request.
                    if (searchResponse.SEARCHRES.get("PROFILE").size() > 19) {

                        int total = searchResponse.SEARCHRES.get("PROFILE").size();

                        if (total > 20)
                            total = 20;
                        AppState.getInstance().ST_LIMIT += total;
                    }

                    // Every profile in the page is checked, so a page of more than 20 still adds
                    // all rows that pass, even though ST_LIMIT moved by only 20.
                    for (int i = 0; i < searchResponse.SEARCHRES.get("PROFILE").size(); i++) {

                        ProfileSummary basicvalue;
                        basicvalue = searchResponse.SEARCHRES.get("PROFILE").get(i);
                        // Only phone-verified, unblocked profiles with status 0, 3, 6 or 7 are
                        // listed. They are stamped with the request code and given their prebuilt
                        // BasicDetails text.
                        if (basicvalue != null && basicvalue.PHONEVERIFIED.equals("Y") && basicvalue.BLOCKED.equalsIgnoreCase("N")) {

                            // Only profiles in these statuses are listed
                            if (basicvalue.PROFILESTATUS == 0 || basicvalue.PROFILESTATUS == 3 || basicvalue.PROFILESTATUS == 6 || basicvalue.PROFILESTATUS == 7) {
                                basicvalue.SEARCHRESTYPE = Searchresultsfrom;
                                basicvalue.BasicDetails = SearchResultBasicView.SearchBasicView(basicvalue, this);
                                // When AppState.containsMatriId returns true, the profile is
                                // appended and its id added to check_matriId. When it returns
                                // false, isStatusChanged gives an index at which the new copy
                                // replaces the old one, or -1, and then the profile is dropped. An
                                // empty list takes the profile directly.
                                if (AppState.getInstance().Basiclist.size() > 0) {
                                    if (AppState.getInstance().containsMatriId(AppState.getInstance().Basiclist, basicvalue.MATRIID, basicvalue.PROFILEHIGHLIGHTTYPE)) {
                                        AppState.getInstance().Basiclist.add(basicvalue);
                                        AppState.getInstance().check_matriId.add(basicvalue.MATRIID);
                                    } else {
                                        int isid = AppState.getInstance().isStatusChanged(AppState.getInstance().Basiclist, basicvalue);
                                        if(isid!=-1)
                                            AppState.getInstance().Basiclist.set(isid,basicvalue);
                                    }
                                } else {
                                    AppState.getInstance().check_matriId.add(basicvalue.MATRIID);
                                    AppState.getInstance().Basiclist.add(basicvalue);
                                }
                                flag = 1;
                            }
                        }
                    }

                    if (listview != null) {
                        // With fewer than three rows, nested scrolling is turned off for listview,
                        // when that field is set.
                        if (AppState.getInstance().Basiclist.size() < 3) {
                            listview .setNestedScrollingEnabled(false);
                        }
                    }

                    if (flag == 1) {
                        loadListView();
                    }
                }
                // A later empty page keeps the rows already shown. The no-results page appears
                // only when nothing was ever accepted.
                if ((flag == 0) && (AppState.getInstance().Basiclist.size() == 0)){

                    Search_frame.setVisibility(View.GONE);
                    showcount(getResources().getString(R.string.search_no_profiles), 0);
                    // Stop any pull-to-refresh on the no-results page
                    Search_ProgressBar.setVisibility(View.GONE);
                    cancelPullToRefresh();

                    // The same try-again layout serves as the no-results page. Its first text line
                    // and error image are switched to the no-profiles message.
                    TryAgain.setVisibility(View.VISIBLE);
                    TryAgain.setEnabled(true);
                    if(fromdiscover)
                        ((TextView) tryagain_button_search.findViewById(R.id.try_again_text_view1)).setText(getResources().getString(R.string.srch_no_profiles_discover));
                    else
                        ((TextView) tryagain_button_search.findViewById(R.id.try_again_text_view1)).setText(getResources().getString(R.string.srch_no_profiles));
                    tryagain_button_search.findViewById(R.id.try_again_text_view2).setVisibility(View.GONE);
                    ((ImageView) tryagain_button_search.findViewById(R.id.error_img)).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icn_error_screen));

                    // For discover the list is cleared and the text set above is replaced with the
                    // generic no-profiles message. The tap handler below then closes the screen.
                    if(fromdiscover){
                        AppState.getInstance().Basiclist.clear();
                        ((TextView) tryagain_button_search.findViewById(R.id.try_again_text_view1)).setText(getResources().getString(R.string.srch_no_profiles));
                    }

                    if(TryAgain != null)
                    {
                        // The listener acts only for discover screens. It sets
                        // HomeScreen.fromDiscover_NOProfiles and finishes. For other sources the
                        // tap does nothing until searchTapToRetry or ViewPopupInvoke sets this
                        // activity as the listener.
                        tryagain_button_search.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                if(fromdiscover)
                                {
                                    HomeScreen.fromDiscover_NOProfiles = true;
                                    finish();
                                }
                            }
                        });
                    }

                    // citytier is set in onCreate when the intent carries a Title or comes from a
                    // saved-search notification. An empty result reports it to HomeScreen through
                    // fromcitymatch, once.
                    if(citytier){
                        citytier = false;
                        HomeScreen.fromcitymatch = true;
                    }
                }
            }
            else if(searchResponse.RESPONSECODE == 2 && searchResponse.ERRCODE == 2)
            {
                // These two error replies show the retry view, each with its own suffix on the
                // tap-to-retry text. The ERRCODE 61 case below does the same with another suffix.
                searchTapToRetry("..");
            }
            else if(searchResponse.ERRCODE == 61)
                searchTapToRetry("...");

            // This runs after every outcome, including the error branches, so the retry view is
            // hidden whenever earlier pages left rows on screen.
            if(AppState.getInstance().Basiclist.size() > 0 ){
                TryAgain.setVisibility(View.GONE);
                TryAgain.setEnabled(false);
            }
        }
        catch (Exception e)
        {
            // A parse failure or a missing view ends in the retry view with its own suffix.
            // searchTapToRetry also reloads from page 0 when the network is up.
            e.printStackTrace();
            exceptiontrack.TrackLog(e);
            searchTapToRetry("!!");
        }
    }


    /**
     * Builds the "~" separated value list of the selected discover preferences of the given type.
     */
    private String genDisPPUrl(int type) {
        // Type 0 is location, 1 occupation, 2 star, 3 education (the frm_sec_discover values), and
        // 7 reads the member's physical-status list from AppState. Any other type returns "".
        String result = "";
        int index = 0;
        if (type == 0) {
            ArrayList<String> list = Discover_loc_array;
            if (list != null && list.size() > 0) {
                for (String value : list) {
                    result = result + value;
                    if (index < list.size() - 1) {
                        result = result + "~";
                    }
                    index++;
                }
            }
            // Only the location type has a fallback: an empty selection sends "0" in RESIDINGCITY.
            // The other types send an empty value. For example, Discover_edu_array [12, 45] gives
            // "12~45".
            if (result.equals("")) {
                result = "0";
            }
        } else if (type == 1) {
            // Occupation ids are Integers and are written as their int values, with the same
            // separator rule as the location strings.
            ArrayList<Integer> list = Discover_occu_array;
            if (list != null && list.size() > 0) {
                for (Integer value : list) {
                    result = result + value.intValue();
                    if (index < list.size() - 1) {
                        result = result + "~";
                    }
                    index++;
                }
            }
        } else if (type == 2) {
            ArrayList<String> list = Discover_star_array;
            if (list != null && list.size() > 0) {
                for (String value : list) {
                    result = result + value;
                    if (index < list.size() - 1) {
                        result = result + "~";
                    }
                    index++;
                }
            }
        } else if (type == 3) {
            ArrayList<Integer> list = Discover_edu_array;
            if (list != null && list.size() > 0) {
                for (Integer value : list) {
                    result = result + value.intValue();
                    if (index < list.size() - 1) {
                        result = result + "~";
                    }
                    index++;
                }
            }
        } else if (type == 7) {
            // Uses the member's own partner-preference list instead of a discover selection. It is
            // appended to every discover query as PHYSICAL_STATUS.
            ArrayList<Integer> list = AppState.getInstance().Member_PP_PhysicalStatus;
            if (list != null && list.size() > 0) {
                for (Integer value : list) {
                    result = result + value.intValue();
                    if (index < list.size() - 1) {
                        result = result + "~";
                    }
                    index++;
                }
            }
        }
        return result;
    }

    /**
     * Picks the toolbar title and the analytics screen name. For each discover section a non-empty
     * frm_vp_screen comes first, then the dashboard name, then the section's plain name. Other
     * screens check saved search, mutual, then MLFM; online matches and plain searches both report
     * "SearchResults". It is called from every onResume, so a screen view is sent on each return
     * to the screen.
     */
    private void getScreenName(boolean isDiscover, int discoverType, String vpScreenName, boolean isSavedSearch) {
        if (isDiscover) {
            // Discover screens never show the sort and refine bar.
            refinesearch_layout = (RelativeLayout) findViewById(R.id.refinesearch_layout);
            refinesearch_layout.setVisibility(View.GONE);
            if (discoverType == 0) {
                Title = getResources().getString(R.string.search_discover_loc_title);
                SearchResultFragment.currentScreen = "DiscoverMatchesCity";
                GAVariables.EVENT_PRE_ACTION = "DiscoverMatchesCity";
                // The section name just set is overwritten by the first entry of
                // DISCOVERVP_SCREEN_ARR when the screen came from a view-profile screen.
                if (!vpScreenName.equalsIgnoreCase("")) {
                    AnalyticsManager.sendScreenViewFA(this, vpScreenName);
                    SearchResultFragment.currentScreen = GAVariables.DISCOVERVP_SCREEN_ARR[0];
                    GAVariables.EVENT_PRE_ACTION = GAVariables.DISCOVERVP_SCREEN_ARR[0];
                } else if (fromdashboard) {
                    AnalyticsManager.sendScreenViewFA(this, "Dashboard DiscoverMatchesCity");
                    SearchResultFragment.currentScreen = "Dashboard DiscoverMatchesCity";
                    GAVariables.EVENT_PRE_ACTION = "Dashboard DiscoverMatchesCity";
                } else {
                    AnalyticsManager.sendScreenViewFA(this, "DiscoverMatchesCity");
                }
            }
            if (discoverType == 1) {
                Title = getResources().getString(R.string.search_discover_prof_title);
                SearchResultFragment.currentScreen = "DiscoverMatchesProfession";
                GAVariables.EVENT_PRE_ACTION = "DiscoverMatchesProfession";
                if (!vpScreenName.equalsIgnoreCase("")) {
                    AnalyticsManager.sendScreenViewFA(this, vpScreenName);
                    SearchResultFragment.currentScreen = GAVariables.DISCOVERVP_SCREEN_ARR[0];
                    GAVariables.EVENT_PRE_ACTION = GAVariables.DISCOVERVP_SCREEN_ARR[0];
                } else if (fromdashboard) {
                    AnalyticsManager.sendScreenViewFA(this, "Dashboard DiscoverMatchesProfession");
                    SearchResultFragment.currentScreen = "Dashboard DiscoverMatchesProfession";
                    GAVariables.EVENT_PRE_ACTION = "Dashboard DiscoverMatchesProfession";
                } else {
                    AnalyticsManager.sendScreenViewFA(this, "DiscoverMatchesProfession");
                }
            }
            if (discoverType == 2) {
                Title = getResources().getString(R.string.search_discover_star_title);
                SearchResultFragment.currentScreen = "DiscoverMatchesStar";
                GAVariables.EVENT_PRE_ACTION = "DiscoverMatchesStar";
                if (!vpScreenName.equalsIgnoreCase("")) {
                    AnalyticsManager.sendScreenViewFA(this, vpScreenName);
                    SearchResultFragment.currentScreen = GAVariables.DISCOVERVP_SCREEN_ARR[0];
                    GAVariables.EVENT_PRE_ACTION = GAVariables.DISCOVERVP_SCREEN_ARR[0];
                } else if (fromdashboard) {
                    AnalyticsManager.sendScreenViewFA(this, "Dashboard DiscoverMatchesStar");
                    SearchResultFragment.currentScreen = "Dashboard DiscoverMatchesStar";
                    GAVariables.EVENT_PRE_ACTION = "Dashboard DiscoverMatchesStar";
                } else {
                    AnalyticsManager.sendScreenViewFA(this, "DiscoverMatchesStar");
                }
            }
            if (discoverType == 3) {
                Title = getResources().getString(R.string.search_discover_edu_title);
                SearchResultFragment.currentScreen = "DiscoverMatchesEducation";
                GAVariables.EVENT_PRE_ACTION = "DiscoverMatchesEducation";
                if (!vpScreenName.equalsIgnoreCase("")) {
                    AnalyticsManager.sendScreenViewFA(this, vpScreenName);
                    SearchResultFragment.currentScreen = GAVariables.DISCOVERVP_SCREEN_ARR[0];
                    GAVariables.EVENT_PRE_ACTION = GAVariables.DISCOVERVP_SCREEN_ARR[0];
                } else if (fromdashboard) {
                    AnalyticsManager.sendScreenViewFA(this, "Dashboard DiscoverMatchesEducation");
                    SearchResultFragment.currentScreen = "Dashboard DiscoverMatchesEducation";
                    GAVariables.EVENT_PRE_ACTION = "Dashboard DiscoverMatchesEducation";
                } else {
                    AnalyticsManager.sendScreenViewFA(this, "DiscoverMatchesEducation");
                }
            }
            if (discoverType == 4) {
                Title = getResources().getString(R.string.search_discover_featured_title);
                SearchResultFragment.currentScreen = "DiscoverFeaturedProfile";
                GAVariables.EVENT_PRE_ACTION = "DiscoverFeaturedProfile";
                if (!vpScreenName.equalsIgnoreCase("")) {
                    AnalyticsManager.sendScreenViewFA(this, vpScreenName);
                    SearchResultFragment.currentScreen = GAVariables.DISCOVERVP_SCREEN_ARR[0];
                    GAVariables.EVENT_PRE_ACTION = GAVariables.DISCOVERVP_SCREEN_ARR[0];
                } else if (fromdashboard) {
                    AnalyticsManager.sendScreenViewFA(this, "DashboardDiscoverFeaturedProfile");
                    SearchResultFragment.currentScreen = "DashboardDiscoverFeaturedProfile";
                    GAVariables.EVENT_PRE_ACTION = "DashboardDiscoverFeaturedProfile";
                } else {
                    AnalyticsManager.sendScreenViewFA(this, "DiscoverFeaturedProfile");
                }
            }
            // Title is also used by FetchNextSetProfiles as the FROMPAGE value of discover
            // queries, so it must be set before the first discover fetch; onResume calls this
            // before fetching.
            setToolbarTitle(Title);
            // partner preference topics are loaded only once per discover screen
            if (!shut_loadpp) {
                Constants.getppprefvalues();
                LoadPreferredTopics(discoverType);
                shut_loadpp = true;
            }
        } else if (isSavedSearch) {
            SearchResultFragment.currentScreen = "SavedSearchResults";
            GAVariables.EVENT_PRE_ACTION = "SavedSearchResults";
            AnalyticsManager.sendScreenViewFA(this, "SavedSearchResults");
        } else if (fromMutualMatches) {
            SearchResultFragment.currentScreen = "Dashboard Mutual Matches";
            GAVariables.EVENT_PRE_ACTION = "Dashboard Mutual Matches";
            AnalyticsManager.sendScreenViewFA(this, "Dashboard Mutual Matches");
        } else if (fromMLFM) {
            SearchResultFragment.currentScreen = "Dashboard MLFM";
            GAVariables.EVENT_PRE_ACTION = "Dashboard MLFM";
            AnalyticsManager.sendScreenViewFA(this, "Dashboard MLFM");
        } else {
            SearchResultFragment.currentScreen = "SearchResults";
            GAVariables.EVENT_PRE_ACTION = "SearchResults";
            AnalyticsManager.sendScreenViewFA(this, "SearchResults");
        }
    }


    /**
     * Entry point of a pull-to-refresh. onRefresh sets pull_to_refresh_chk just before calling
     * this, so the refresh path always asks for page 0. Any other caller with the flag false just
     * redraws the rows already held.
     */
    private void init() {
        // In-app notification lists cannot be pulled to refresh.
        if (frominapp_notify) {
            Search_swipeLayout.setEnabled(false);
        }
        if (AppState.getInstance().pull_to_refresh_chk) {
            FetchNextSetProfiles(0);
        } else {
            if (AppState.getInstance().Basiclist.size() > 0) {
                loadListView();
            }
        }
    }

    /**
     * Builds the payload of the "searchTrack" socket event. For request 1014 the track text is
     * "REGSRCH." + uid + "-" + searchId + "@" followed by trackInfo, and the url gets the suffix
     * "appsrchdisptrack". For uid u, id M1 and ids "A~B" the track is "REGSRCH.u-M1@A~B". Other
     * codes send trackInfo alone to the base url.
     */
    private JSONObject jsonMySearchdata(String searchId, String trackInfo, int requestType) {
        JSONObject object = new JSONObject();
        String track = "";
        String urlSuffix;
        if (requestType == 1014) {
            track = new StringBuilder("REGSRCH.").append(AppState.getInstance().getUidMatches()).append("-")
                    .append(searchId).append("@").toString();
            urlSuffix = "appsrchdisptrack";
        } else {
            urlSuffix = "";
        }
        try {
            // A JSONException leaves the object without the failing key. It is logged, and the
            // partly filled object is still returned.
            object.put("url", AppState.getInstance().SearchTrackURl + urlSuffix);
            object.put("track", track + trackInfo);
        } catch (JSONException e) {
            e.printStackTrace();
            exceptiontrack.TrackLog(e);
        }
        return object;
    }

    /**
     * Handles the click on a discover location button.
     *
     * @param text_view the clicked button
     * @param section   the discover section
     * @param locationId the location value of the button
     * @return handle onclick object
     */
    private View.OnClickListener handleOnClick(final TextView text_view, final int section, final String locationId) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // toggles the location in the discover selection
                if (Discover_loc_array.contains(locationId)) {
                    Discover_loc_array.remove(locationId);
                    // The colour pair is the selection marker that later code reads back: white
                    // text on discover_select means selected, orange text on discover_default
                    // means not selected. discover_occu_with_profile_suggestion tests for the
                    // white text to decide.
                    text_view.setBackground(ContextCompat.getDrawable(SearchResultActivity.this, R.drawable.discover_default));
                    text_view.setTextColor(Color.parseColor("#FF9800"));
                } else {
                    Discover_loc_array.add(locationId);
                    text_view.setBackground(ContextCompat.getDrawable(SearchResultActivity.this, R.drawable.discover_select));
                    text_view.setTextColor(Color.parseColor("#ffffff"));
                }
            }
        };
    }

    /**
     * One education button stands for a group of ids. allIds is "~" joined, for example "4~9~",
     * and selectedIds and position are not read here. If any id of the group is selected, a tap
     * removes all of them; otherwise it adds each one that is missing. Ids 4 and 9 with selection
     * [9] become []; with selection [] they become [4, 9].
     */
    private View.OnClickListener handleOnClickedu(final TextView text_view, int section, final String selectedIds, final String allIds, int position) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // toggles every education id of this button in the discover selection
                boolean selected = false;
                // split drops trailing empty strings, so "4~9~" yields "4" and "9". The empty
                // check covers an empty allIds, which splits to a single "".
                for (String id : allIds.split("~")) {
                    if (!id.equals("") && Discover_edu_array.contains(Integer.valueOf(id))) {
                        selected = true;
                    }
                }
                // The second pass works from the decision of the first, so a partly selected group
                // is cleared completely rather than toggled id by id.
                for (String id : allIds.split("~")) {
                    if (id.equals("")) {
                        continue;
                    }
                    Integer value = Integer.valueOf(id);
                    if (selected) {
                        Discover_edu_array.remove(value);
                    } else if (!Discover_edu_array.contains(value)) {
                        Discover_edu_array.add(value);
                    }
                }
                if (selected) {
                    text_view.setBackground(ContextCompat.getDrawable(SearchResultActivity.this, R.drawable.discover_default));
                    text_view.setTextColor(Color.parseColor("#FF9800"));
                } else {
                    text_view.setBackground(ContextCompat.getDrawable(SearchResultActivity.this, R.drawable.discover_select));
                    text_view.setTextColor(Color.parseColor("#ffffff"));
                }
            }
        };
    }

    /**
     * Same group toggle as handleOnClickedu, applied to Discover_occu_array. The occupation row
     * built in loaddiscoveroccuupp uses discover_occu_with_profile_suggestion instead.
     */
    private View.OnClickListener handleOnClickoccu(final TextView text_view, int section, final String selectedIds, final String allIds, int position) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // toggles every occupation id of this button in the discover selection
                boolean selected = false;
                for (String id : allIds.split("~")) {
                    if (!id.equals("") && Discover_occu_array.contains(Integer.valueOf(id))) {
                        selected = true;
                    }
                }
                for (String id : allIds.split("~")) {
                    if (id.equals("")) {
                        continue;
                    }
                    Integer value = Integer.valueOf(id);
                    if (selected) {
                        Discover_occu_array.remove(value);
                    } else if (!Discover_occu_array.contains(value)) {
                        Discover_occu_array.add(value);
                    }
                }
                if (selected) {
                    text_view.setBackground(ContextCompat.getDrawable(SearchResultActivity.this, R.drawable.discover_default));
                    text_view.setTextColor(Color.parseColor("#FF9800"));
                } else {
                    text_view.setBackground(ContextCompat.getDrawable(SearchResultActivity.this, R.drawable.discover_select));
                    text_view.setTextColor(Color.parseColor("#ffffff"));
                }
            }
        };
    }

    /**
     * Star buttons stand for single string ids, so a tap simply adds or removes starId in
     * Discover_star_array.
     */
    private View.OnClickListener handleOnClickstr(final TextView text_view, int section, final String starId) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // toggles the star in the discover selection
                if (Discover_star_array.contains(starId)) {
                    Discover_star_array.remove(starId);
                    text_view.setBackground(ContextCompat.getDrawable(SearchResultActivity.this, R.drawable.discover_default));
                    text_view.setTextColor(Color.parseColor("#FF9800"));
                } else {
                    Discover_star_array.add(starId);
                    text_view.setBackground(ContextCompat.getDrawable(SearchResultActivity.this, R.drawable.discover_select));
                    text_view.setTextColor(Color.parseColor("#ffffff"));
                }
            }
        };
    }


    /**
     * Builds the education row of the discover topics. There is one button per education group
     * from LocalData set 8, and buttons with a selected id are moved to the front. Group keys look
     * like "label/...", and every id in a group must parse as an int, or parseInt throws out of
     * this method.
     */
    final void loaddiscoveredupp() {

        linear = (LinearLayout) findViewById(R.id.button_list);
        linear.removeAllViews();

        discover_pp_container.fullScroll(View.FOCUS_LEFT);
        int i = 0, j;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(7, 5, 7, 5);
        lp.gravity = Gravity.CENTER;


        // The label is the part of each entry key before the first "/". The entry value maps ids
        // to names.
        Set<Map.Entry<String, LinkedHashMap>> entrySet = LocalData.getDynamicArray(getApplicationContext(), 8, null, false);
        String[] ResponseId;
        String[] store = new String[entrySet.size()];
        String[] resid_key = new String[entrySet.size()];
        Iterator<Map.Entry<String, LinkedHashMap>> entries = entrySet.iterator();
        int sel_flag = 0, select_txt = 0;

        TextView button[] = new TextView[entrySet.size()];
        TextView selectedButton[] = new TextView[entrySet.size()];

        while (entries.hasNext()) {
            Map.Entry<String, LinkedHashMap> entry = entries.next();

            // ResponseId[0] is the button text. The rest of the key is not used.
            ResponseId = entry.getKey().split("/");
            LinkedHashMap value = entry.getValue();

            store[i] = "";

            button[i] = new TextView(getApplicationContext());
            button[i].setText(Constants.fromAppHtml(ResponseId[0]));
            button[i].setAllCaps(true);

            button[i].setHeight((int) getResources().getDimension(R.dimen._36sdp));
            button[i].setLayoutParams(lp);
            button[i].setGravity(Gravity.CENTER);
            button[i].setBackground(ContextCompat.getDrawable(this, R.drawable.discover_default));
            button[i].setTextColor(Color.parseColor("#FF9800"));

            Set<Map.Entry<String, String>> entries1 = value.entrySet();
            Iterator<Map.Entry<String, String>> iterator = entries1.iterator();

            // resid_key[i] holds every id of the group as "id~id~", and store[i] only the selected
            // ones. Both are handed to the button's listener.
            resid_key[i] = "";
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry1 = iterator.next();
                resid_key[i] = resid_key[i] + (Integer.parseInt(entry1.getKey())) + "~";
            }
            sel_flag = 0;

            Set<Map.Entry<String, String>> entries2 = value.entrySet();

            // Any selected id in the group colours the whole button as selected.
            for (Map.Entry<String, String> entry2 : entries2) {
                int res = Integer.parseInt(entry2.getKey());

                if (Discover_edu_array.contains(res)) {
                    store[i] = store[i] + res + "~";

                    button[i].setBackground(ContextCompat.getDrawable(this, R.drawable.discover_select));
                    button[i].setTextColor(Color.parseColor("#ffffff"));
                    sel_flag = 1;
                }
            }
            linear.addView(button[i]);

            // selected buttons are moved to the front of the list afterwards
            if (sel_flag == 1) {
                selectedButton[select_txt] = button[i];
                select_txt++;
                linear.removeView(button[i]);
            }
            button[i].setOnClickListener(handleOnClickedu(button[i], frm_sec_discover, store[i], resid_key[i], i));

            i++;
        }

        // The selected buttons were taken out of the row after being added. Here they go back in
        // at indexes 0, 1, … in the order they were found. Groups A (1, 2), B (3) and C (4) with
        // selection [4] give the row C, A, B.
        if (selectedButton.length > 0) {
            for (j = 0; j < selectedButton.length; j++) {
                if (selectedButton[j] != null) {
                    linear.addView(selectedButton[j], j);
                }
            }
        }
    }


    /**
     * Draws the current Basiclist. It sets up the swipe layout and its touch listener, creates the
     * adapter on the first call, and shows the result count once per fetch cycle. It also restores
     * the scroll position and may open the bounced-email dialog. Exceptions are logged, not
     * thrown.
     */
    private void loadListView() {
        try {

            AppState.getInstance().push_new_match = false;
            pull_flag = false;

            // The swipe layout is looked up here. Before the first call Search_swipeLayout is
            // null, which cancelPullToRefresh allows for.
            Search_swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
            Search_swipeLayout.setOnRefreshListener(this);
            Search_swipeLayout.setColorSchemeResources(R.color.themegreen);


            // Only reacts while pull_touch_control is true, and never consumes the event, so the
            // swipe layout still handles the pull.
            Search_swipeLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (pull_touch_control) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                break;
                            case MotionEvent.ACTION_UP:
                            case MotionEvent.ACTION_CANCEL:
                                // A finger lifted while a refresh is pending shows the loading
                                // title and turns pull_touch_control off, which blocks the row
                                // actions. Otherwise the normal title with the count comes back.
                                if (AppState.getInstance().pull_to_refresh_chk && (!frominapp_notify) && (!fromdiscover)) {
                                    setToolbarTitle(getString(R.string.pull_to_refresh_loading));
                                    pull_touch_control = false;
                                } else {
                                    showDropDownView_pulltorefresh();
                                }
                                break;
                            case MotionEvent.ACTION_MOVE:
                                break;
                        }
                    }
                    return false;
                }
            });

            // The adapter is given the AppState list itself, not a copy, so every later add,
            // remove or clear on Basiclist shows up after notifyDataSetChanged. It is always
            // created with code 1014, whatever the source.
            if (SearchResAdapter == null && AppState.getInstance().Basiclist != null) {
                SearchResAdapter = new SearchActivityAdapter(SearchResultActivity.this, AppState.getInstance().Basiclist, false, scrollspeed, 1014);
                list_view_common.setAdapter(SearchResAdapter);
            } else if (SearchResAdapter != null) {
                SearchResAdapter.notifyDataSetChanged();
            }
            // Pull-to-refresh is stopped here and not when the reply arrives, so the spinner keeps
            // turning until the list is redrawn.
            Search_ProgressBar.setVisibility(View.GONE);
            Search_frame.setVisibility(View.VISIBLE);

            cancelPullToRefresh();
            SearchResAdapter.notifyDataSetChanged();

            // searchResToast limits the count message and the title with the count to once per
            // fetch cycle. Retry, refresh, sort and onResume clear it again. showcount treats
            // Toast.LENGTH_LONG, which is 1, as the plain-search case and shows the refine bar
            // with the count.
            if (!searchResToast) {
                showcount(total_count + " " + getString(R.string.srch_title_matchingprofiles), Toast.LENGTH_LONG);
                searchResToast = true;
                if (!frominapp_notify && !fromdiscover) {
                    if (Title != null) {
                        setToolbarTitle(Title + " (" + total_count + ")");
                    } else {
                        setToolbarTitle(Activity_name);
                    }
                }
            }

            if (listview != null) {
                listview.scrollToPosition(AppState.getInstance().mCurrentX);
            }

            // Opens the bounced-email dialog once, only when the AppState flag is set and the
            // stored Member_Status is 3. The flag is cleared first so a second redraw does not
            // open it again.
            if (AppState.getInstance().SearchShowBouncingEmailPopup
                    && ((Integer) new PreferenceStore().getValue("Member_Status", 0)).intValue() == 3) {
                AppState.getInstance().SearchShowBouncingEmailPopup = false;
                Intent intent = new Intent(getApplicationContext(), BounceEmailDialogActivity.class);
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
            exceptiontrack.TrackLog(e);
        }

    }

    /* discover pp */
    final void loaddiscoverpp() {

        // Builds the location row of the discover topics from Discoverppinfo, with the selected
        // locations first. When no options have loaded, it shows the progress bar and hides the
        // row. Any exception while building is swallowed.
        try {
            if (Discoverppinfo != null && Discoverppinfo.size() > 0) {
                linear = findViewById(R.id.button_list);
                linear.removeAllViews();
                discover_pp_container.fullScroll(HorizontalScrollView.FOCUS_LEFT);
                LinearLayout.LayoutParams btnTag = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                btnTag.setMargins(7, 5, 7, 5);
                btnTag.gravity = Gravity.CENTER;
                int btnClick = 0;
                TextView[] btnT1 = new TextView[Discoverppinfo.size()];
                LinkedHashMap<String, String> discoverpploclist = new LinkedHashMap<>();
                // A leading "0" is removed from the selection before the row is drawn.
                if (Discover_loc_array.size() > 0) {
                    if(Discover_loc_array.get(0).equals("0")){
                        Discover_loc_array.remove(0);
                    }
                    for (int i = 0; i < Discover_loc_array.size(); i++) {
                        discoverpploclist.put(Discover_loc_array.get(i), Integer.toString(i));
                    }
                }

                // Selected ids are inserted first, with their index as a placeholder value. putAll
                // from Discoverppinfo then replaces the values with labels but keeps the insertion
                // order. Selection ["7"] over {3: A, 7: B} gives buttons B then A, and B is
                // coloured selected.
                LinkedHashMap<String, String> discoverppinfolist = new LinkedHashMap<>();
                discoverppinfolist.putAll(discoverpploclist);
                discoverppinfolist.putAll(Discoverppinfo);

                for (Map.Entry<String, String> entLT : discoverppinfolist.entrySet()) {
                    int loc_id = Integer.parseInt(entLT.getKey());
                    // Entries whose value is "0" get no button. This also drops a selected id
                    // missing from Discoverppinfo whose index placeholder is "0".
                    if (!entLT.getValue().equals("0")) {
                        btnT1[btnClick] = new TextView(getApplicationContext());
                        btnT1[btnClick].setText(Constants.fromAppHtml(entLT.getValue()));
                        btnT1[btnClick].setAllCaps(true);
                        btnT1[btnClick].setHeight((int) getResources().getDimension(R.dimen._36sdp));

                        btnT1[btnClick].setLayoutParams(btnTag);
                        btnT1[btnClick].setGravity(Gravity.CENTER);
                        // Selected entries come first in the map, so the first
                        // Discover_loc_array.size() buttons are the selected ones and are coloured
                        // that way.
                        if (Discover_loc_array.size() > 0) {
                            if (btnClick < Discover_loc_array.size()) {
                                btnT1[btnClick].setTextColor(Color.parseColor("#ffffff"));
                                btnT1[btnClick].setBackground(ContextCompat.getDrawable(SearchResultActivity.this, R.drawable.discover_select));
                            } else {
                                btnT1[btnClick].setTextColor(Color.parseColor("#FF9800"));
                                btnT1[btnClick].setBackground(ContextCompat.getDrawable(SearchResultActivity.this, R.drawable.discover_default));
                            }
                        } else {
                            btnT1[btnClick].setTextColor(Color.parseColor("#FF9800"));
                            btnT1[btnClick].setBackground(ContextCompat.getDrawable(SearchResultActivity.this, R.drawable.discover_default));
                        }
                        linear.addView(btnT1[btnClick]);
                        // the section flag is taken as it is when the button is built
                        final int discoverSection = frm_sec_discover;
                        final String locId = Integer.toString(loc_id);
                        btnT1[btnClick].setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // In section 0 a tap makes this location the only entry of
                                // AppState.Discover_LocPP_list and empties the row. In other
                                // sections the tap goes to FilterSectionFunction, which reloads
                                // its location list as radio buttons or checkboxes.
                                if(discoverSection == 0){
                                    AppState.getInstance().Discover_LocPP_list.clear();
                                    AppState.getInstance().Discover_LocPP_list.add(locId);
                                    linear.removeAllViews();
                                } else {
                                    FilterSectionFunction.filterById(v);
                                    if(FilterSectionFunction.location_filter == 1){
                                        FilterSectionFunction.loadfilterlocRadio();
                                    }else {
                                        FilterSectionFunction.loadfilterloc("1");
                                    }
                                }
                            }
                        });
                        btnClick++;
                    }
                }
            } else{
                // hide_discover_lay stops ConstructSearchResult from showing the empty container
                // when results arrive. Reply 1108 shows it again and fills Discoverppinfo.
                mHandler = new Handler();
                Search_ProgressBar = findViewById(R.id.ProgressBar);
                discover_pp_container = findViewById(R.id.discover_pp_container);
                Search_ProgressBar.setVisibility(View.VISIBLE);
                discover_pp_container.setVisibility(View.GONE);
                hide_discover_lay = true;
                discover_pp_container.setVisibility(View.GONE);
            }
        }catch (Exception e){
        }

    }

    /**
     * Builds the occupation row from LocalData set 12, one button per group, with groups that hold
     * a selected id moved to the front. Each button gets a discover_occu_with_profile_suggestion
     * listener with that group's ids.
     */
    final void loaddiscoveroccuupp() {
        linear = findViewById(R.id.button_list);
        linear.removeAllViews();
        discover_pp_container.fullScroll(HorizontalScrollView.FOCUS_LEFT);
        LinearLayout.LayoutParams btnTag = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        btnTag.setMargins(7, 5, 7, 5);
        btnTag.gravity = Gravity.CENTER;
        // Keys are "label/...", and the part before "/" is the button text. Values map the group's
        // occupation ids, which must parse as ints, to names.
        Set<Map.Entry<String, LinkedHashMap<String, String>>> secList = LocalData.getDynamicArray(getApplicationContext(), 12, null, false);
        String[] SectionIdSet;
        int btnClick = 0;
        Iterator iterator = secList.iterator();
        String[] discover_pp_id_list = new String[secList.size()];
        TextView[] btnT1 = new TextView[secList.size()];
        TextView[] selected_discoverpp = new TextView[secList.size()];
        int selectedclick = 0;
        while (iterator.hasNext()) {
            Map.Entry mapElement = (Map.Entry) iterator.next();
            // The text before the first "/" is the button label. The rest of the key is ignored.
            SectionIdSet = ((String) mapElement.getKey()).split("/");
            LinkedHashMap<String, String> groupInfo = (LinkedHashMap<String, String>) mapElement.getValue();
            btnT1[btnClick] = new TextView(getApplicationContext());
            btnT1[btnClick].setText(Constants.fromAppHtml(SectionIdSet[0]));
            btnT1[btnClick].setAllCaps(true);
            btnT1[btnClick].setHeight((int) getResources().getDimension(R.dimen._36sdp));

            btnT1[btnClick].setLayoutParams(btnTag);
            btnT1[btnClick].setGravity(Gravity.CENTER);
            btnT1[btnClick].setBackground(ContextCompat.getDrawable(SearchResultActivity.this, R.drawable.discover_default));
            btnT1[btnClick].setTextColor(Color.parseColor("#FF9800"));

            boolean discover_loc_selected = false;
            Iterator iterator1 = groupInfo.entrySet().iterator();
            String disoccu = "";
            String discover_all_ids_pp_list = "";
            // Every id of the group is joined as "id~id~" into the full list, which the listener
            // uses to clear the group from the selection.
            while (iterator1.hasNext()) {
                Map.Entry mapElement1 = (Map.Entry) iterator1.next();
                int secid = Integer.parseInt((String) mapElement1.getKey());
                discover_all_ids_pp_list = discover_all_ids_pp_list + secid + "~";
            }
            discover_pp_id_list[btnClick] = discover_all_ids_pp_list;
            Iterator iterator2 = groupInfo.entrySet().iterator();
            while (iterator2.hasNext()) {
                Map.Entry mapElement2 = (Map.Entry) iterator2.next();
                int sectionid = Integer.parseInt((String) mapElement2.getKey());
                if (Discover_occu_array.contains(sectionid)) {
                    disoccu = disoccu + sectionid + "~";

                    btnT1[btnClick].setBackground(ContextCompat.getDrawable(SearchResultActivity.this, R.drawable.discover_select));
                    btnT1[btnClick].setTextColor(Color.parseColor("#ffffff"));
                    discover_loc_selected = true;

                }

            }
            // For a selected group this overwrites the full id list from above with only the ids
            // already in Discover_occu_array. For example, group ids 4~9~ with the selection [9]
            // leave "9~".
            discover_pp_id_list[btnClick] = discover_loc_selected ? disoccu : discover_all_ids_pp_list;
            linear.addView(btnT1[btnClick]);
            if (discover_loc_selected) {
                selected_discoverpp[selectedclick] = btnT1[btnClick];
                selectedclick++;
                linear.removeView(btnT1[btnClick]);
            }
            final String discoverlocpp = discover_pp_id_list[btnClick];
            final String all_disc_loc = discover_all_ids_pp_list;
            // A new listener per button captures both lists at build time. A selection change
            // after this does not reach existing buttons until the row is rebuilt.
            btnT1[btnClick].setOnClickListener(new SearchResultActivity.discover_occu_with_profile_suggestion(btnT1[btnClick], discoverlocpp, all_disc_loc));
            btnClick++;
        }
        // selected groups are moved to the front of the row
        if (selected_discoverpp.length > 0) {
            for (int c = 0; c < selected_discoverpp.length; c++) {
                if (selected_discoverpp[c] != null) {
                    linear.addView(selected_discoverpp[c], c);
                }
            }
        }
    }

    /**
     * Builds the star row from LocalData set 14, with the selected stars first. A star gets a
     * button only when its key is in AppState Discover_Star_array_pp.
     */
    final void loaddiscoverstarpp() {
        linear = findViewById(R.id.button_list);
        linear.removeAllViews();
        discover_pp_container.fullScroll(HorizontalScrollView.FOCUS_LEFT);
        LinearLayout.LayoutParams btnTag = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        btnTag.setMargins(7, 5, 7, 5);
        btnTag.gravity = Gravity.CENTER;
        // Each entry maps a star id to its label. The entries are copied into starppinfo and later
        // merged after the selected ids.
        Set<Map.Entry<String, String>> discover_Star_list = LocalData.getDynamicArray(getApplicationContext(), 14, null, false);
        LinkedHashMap<String, String> starppinfo = new LinkedHashMap<>();
        for (Map.Entry<String, String> elem : discover_Star_list) {
            starppinfo.put(elem.getKey(), elem.getValue());
        }
        // As in the location row, selected ids go in first with index placeholders so they keep
        // the front positions, and putAll then fills in their labels.
        LinkedHashMap<String, String> discoverstarlist = new LinkedHashMap<>();
        for (int i = 0; i < Discover_star_array.size(); i++) {
            discoverstarlist.put(Discover_star_array.get(i), Integer.toString(i));
        }
        LinkedHashMap<String, String> discoverstarinfolist = new LinkedHashMap<>();
        discoverstarinfolist.putAll(discoverstarlist);
        discoverstarinfolist.putAll(starppinfo);
        int btnClick = 0;
        TextView[] btnT1 = new TextView[discover_Star_list.size()];

        for (Map.Entry<String, String> entLST : discoverstarinfolist.entrySet()) {
            final String key = entLST.getKey();
            // Stars outside Discover_star_array_pp are skipped. The button array is sized to the
            // whole set, so some slots stay null.
            if (AppState.getInstance().Discover_Star_array_pp.contains(key)) {
                btnT1[btnClick] = new TextView(getApplicationContext());
                btnT1[btnClick].setText(Constants.fromAppHtml(entLST.getValue()));
                btnT1[btnClick].setAllCaps(true);
                btnT1[btnClick].setHeight((int) getResources().getDimension(R.dimen._36sdp));
                btnT1[btnClick].setLayoutParams(btnTag);
                btnT1[btnClick].setGravity(Gravity.CENTER);
                // The first Discover_star_array.size() buttons built are coloured selected. This
                // matches the selected stars only when all of them pass the filter above.
                if (btnClick < Discover_star_array.size()) {
                    btnT1[btnClick].setTextColor(Color.parseColor("#ffffff"));
                    btnT1[btnClick].setBackground(ContextCompat.getDrawable(SearchResultActivity.this, R.drawable.discover_select));
                } else {
                    btnT1[btnClick].setTextColor(Color.parseColor("#FF9800"));
                    btnT1[btnClick].setBackground(ContextCompat.getDrawable(SearchResultActivity.this, R.drawable.discover_default));
                }
                linear.addView(btnT1[btnClick]);

                btnT1[btnClick].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unlike the location row, the section is read when the button is tapped.
                        // In section 0 the tapped star is stored in Discover_Star_IDPP_Handling
                        // and the row is emptied; other sections hand the button to
                        // FilterSectionFunction.
                        if (frm_sec_discover == 0) {
                            AppState.getInstance().Discover_Star_IDPP_Handling = key;
                            linear.removeAllViews();
                        } else {
                            FilterSectionFunction.filterById(v);
                            FilterSectionFunction.load_filterstarpp(GAVariables.VALUE_DISCOVER);
                        }
                    }
                });
                btnClick++;
            }
        }
        // The set returned by LocalData is emptied once the buttons are built.
        discover_Star_list.clear();
    }


    /* Click handler for an occupation group button */
    class discover_occu_with_profile_suggestion implements View.OnClickListener {
        /**
         * discoverpp_list holds the ids the tap will select, and all_loc every id of the group.
         * discoverclick is the button, whose text colour shows whether the group was selected.
         */
        String discoverpp_list;
        TextView discoverclick;
        String all_loc;

        /**
         * The three values come from loaddiscoveroccuupp when the row is built.
         */
        discover_occu_with_profile_suggestion(TextView discover_click, String discover_id_pp, String all_discover_loc) {
            this.discoverpp_list = discover_id_pp;
            this.discoverclick = discover_click;
            this.all_loc = all_discover_loc;
        }

        @Override
        public void onClick(View view) {
            // A tap restarts the analytics list of chosen occupations and empties the row; the
            // filter screen or the next load rebuilds it.
            AppState.getInstance().Discover_PP_Occu_List_CleverTap = new ArrayList<>();
            linear.removeAllViews();
            // First every id of this group is removed from the selection, so the ids added below
            // are never duplicated.
            String[] occuppids = Constants.split("" + all_loc, "~");
            for (String occuid1 : occuppids) {
                if (Discover_occu_array.contains(Integer.parseInt(occuid1))) {
                    Discover_occu_array.remove(Integer.valueOf(Integer.parseInt(occuid1)));
                }
            }
            // A white label means the group was selected. Then the whole occupation selection is
            // dropped, other groups included, and only this group's previously selected ids are
            // added back. With group 4 and 9, selection [9, 12] and white text, the result is [9].
            // With orange text the group's ids are appended to what remains.
            if(discoverclick.getCurrentTextColor() == Color.parseColor("#FFFFFF")){
                Discover_occu_array = new ArrayList<>();
            }

            // discoverpp_list holds the ids of this group that were already selected when the row
            // was built, or all of its ids when none of them was.
            String[] discid = Constants.split(discoverpp_list, "~");
            for (String dissid : discid) {
                Discover_occu_array.add(Integer.parseInt(dissid));
                AppState.getInstance().Discover_PP_Occu_List_CleverTap.add(dissid);
            }
            // Outside section 0 the filter screen also gets the tap and reloads its occupation
            // radio list.
            if(frm_sec_discover != 0) {
                FilterSectionFunction.filterById(view);
                FilterSectionFunction.loadfilterOccuRadio();
            }
        }
    }

    /**
     * menuType "N" fills the action_matches menu and any other non-"0" value fills action_viewed.
     * Both then get their ignore and mark-as-viewed titles reset and their click handling
     * attached. The menu is shown only for non-"0" types, and reply 1330 calls this again with the
     * server's VIEWED value.
     */
    private void openPopup(String viewed_ids, int pos, PopupMenu mav_popup, MenuInflater inflater, Menu mav_actionMenu,
            String menuType) {
        // "0" only keeps the popup state; any other type fills and shows the menu
        if (menuType.equals("0")) {
            mav_inflater = mav_popup.getMenuInflater();
        }
        mav_viewed_ids = viewed_ids;
        mav_pos = pos;
        this.mav_popup = mav_popup;
        this.mav_actionMenu = mav_actionMenu;
        // The second call, made from reply 1330, uses the inflater stored by the "0" call. So the
        // "0" call has to run before any other type.
        if (!menuType.equals("0")) {
            if (!menuType.equals("") && menuType.equals("N")) {
                inflater.inflate(R.menu.action_matches, mav_popup.getMenu());
            } else {
                inflater.inflate(R.menu.action_viewed, mav_popup.getMenu());
            }
            Menu menu = mav_popup.getMenu();
            // The titles are rebuilt as SpannableStrings with no spans added, so they look the
            // same.
            for (int menuItemId : new int[]{R.id.action_ignore, R.id.action_mav}) {
                SpannableString title = new SpannableString(menu.findItem(menuItemId).getTitle());
                menu.findItem(menuItemId).setTitle(title);
            }
            mav_popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    int itemId = item.getItemId();
                    // Mark-as-viewed sends its request through markAsViewed with the saved id and
                    // row.
                    if (itemId != R.id.action_ignore) {
                        if (itemId == R.id.action_mav) {
                            markAsViewed(viewed_ids, pos);
                            GAVariables.ignore_markasviewed = 1;
                        }
                    } else {
                        // The row index waits in the static ignorearrayList until reply 1214
                        // removes it. Any index left from an earlier ignore is cleared first.
                        SearchResultActivity.ignorearrayList.clear();
                        SearchResultActivity.ignorearrayList.add(Integer.valueOf(pos));
                        CallIgnoreProfile(viewed_ids);
                        GAVariables.ignore_markasviewed = 1;
                    }
                    return true;
                }
            });
            mav_popup.show();
        }
    }

    /**
     * Message flow when the member's photo is not protected. The row is marked sent (EIPMDET 5)
     * and the timed message undo bar is shown. Then, unless ViewType is set or suggestions were
     * already loaded for this member, the similar-profiles request goes out and the suggestion row
     * is placed.
     */
    private void popup_PM_photoprotect(final ArrayList<ProfileSummary> Basiclist, final int position) {
        AppState.getInstance().Basiclist.get(position).EIPMDET = 5;
        if (SearchResAdapter != null) {
            SearchResAdapter.notifyDataSetChanged();
        }
        showPMUndo(position);

        boolean emptysugarray = false;
        if (!AppState.getInstance().ViewType) {
            // POST_EI_APICALL_FOR holds the member whose suggestions were last requested. Acting
            // on the same member again does not refetch.
            if (!AppState.getInstance().ViewType && (AppState.getInstance().POST_EI_APICALL_FOR.isEmpty() || !AppState.getInstance().POST_EI_APICALL_FOR.equalsIgnoreCase(AppState.getInstance().Basiclist.get(position).MATRIID))) {
                viewSimilarRequest(AppState.getInstance().Basiclist.get(position).MATRIID);
                emptysugarray = true;
                AppState.getInstance().POST_EI_SUGGESTIONS_LIST.clear();
            }

        }

        // The suggestion row is placed before the reply arrives. Reply 1280 fills the list, or
        // clears the row again when fewer than three matches come back.
        if (emptysugarray) {
            if (!AppState.getInstance().ViewType)
                setPostEiShortList(position, adapterClickPosition_PM);
        }
    }


    /**
     * On the first drag of a plain search that has results, the sort and refine bar comes back
     * with the scroll text of the edit-preference tab. Exceptions, such as a missing view, are
     * ignored.
     */
    private void removecountonscroll(int scrollState) {
        try {
            if (scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {//Stop on finger down
                if (total_count > 0 && !fromdiscover && !fromSavedSearch_notify && !frominapp_notify && !fromdashboard && !fromMutualMatches && !fromOnlineMatches && !fromMLFM) {
                    refinesearch_layout.setVisibility(View.VISIBLE);
                    editprofile_tab.setText(Constants.fromAppHtml(getResources().getString(R.string.go_to_edit_scroll)));
                }
            }
        } catch (Exception e) { }
    }

    /**
     * Removes the post-interest suggestion row and redraws whichever list adapters exist.
     * removeposteishortlist resets the same keys without a redraw but also clears POST_EI_VP.
     */
    private void removepost_ei() {
        AppState.getInstance().POST_EI_SUGGESTIONS_SCROLLPOS = 0;
        AppState.getInstance().POST_EI_APICALL_FOR = "";
        AppState.getInstance().POST_EI_SUGGESTIONS = 0;
        AppState.getInstance().POST_EI_SUGGESTIONS_LIST.clear();
        AppState.getInstance().POST_EI_SIMILARTOPROFILE = "";
        if (SearchResAdapter != null)
            SearchResAdapter.notifyDataSetChanged();

        if (ShortlistProfileAdapter != null) {
            ShortlistProfileAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Used when the screen opens and closes. It also creates POST_EI_SUGGESTIONS_LIST when it is
     * null, so later code can call clear and add on it.
     */
    private void removeposteishortlist() {
        AppState.getInstance().POST_EI_APICALL_FOR = "";
        AppState.getInstance().POST_EI_SUGGESTIONS = 0;
        AppState.getInstance().POST_EI_SUGGESTIONS_SCROLLPOS = 0;
        AppState.getInstance().POST_EI_VP = false;
        if (AppState.getInstance().POST_EI_SUGGESTIONS_LIST != null)
            AppState.getInstance().POST_EI_SUGGESTIONS_LIST.clear();
        else
            AppState.getInstance().POST_EI_SUGGESTIONS_LIST = new ArrayList<>();
    }

    /**
     * Error path for list replies. It hides the progress bar and stops refresh, then calls
     * ReloadScreen. ReloadScreen asks for page 0 again when the network is up, or reports the
     * problem when it is not. The retry view is then shown with tap_to_retry set, so a tap fetches
     * from ST_LIMIT.
     */
    private void searchTapToRetry(String msg) {
        Search_ProgressBar.setVisibility(View.GONE);
        cancelPullToRefresh();
        // This reload runs before the retry view appears, so the retry view can be showing while a
        // page-0 request is already on its way.
        ReloadScreen();
        tap_to_retry = true;
        TryAgain.setVisibility(View.VISIBLE);
        TryAgain.setEnabled(true);
        TextView header = tryagain_button_search.findViewById(R.id.try_again_text_view2);
        header.setText(getResources().getString(R.string.TAP_TO_RETRY_NEW)+msg);
        // The retry layout's tap goes to onClick, which reads tap_to_retry to choose between
        // fetching again and leaving the screen.
        if(TryAgain != null) {
            tryagain_button_search.setOnClickListener(this);
        }
    }

    /**
     * Places the post-interest suggestion row. It sets the label POST_EI_SIMILARTOPROFILE from the
     * member at pos_list and the row's adapter position POST_EI_SUGGESTIONS from pos, redraws, and
     * scrolls to the row. With neither adapter present, everything is reset instead.
     */
    private void setPostEiShortList(int pos_list, int pos) {

        if (SearchResAdapter != null) {
            AppState.getInstance().POST_EI_SIMILARTOPROFILE = AppState.getInstance().Basiclist.get(pos_list).NAME;
            // Names over 15 characters keep their first 13 characters plus "..".
            // "ABCDEFGHIJKLMNOPQ" (17) becomes "ABCDEFGHIJKLM..", then upper case.
            if (AppState.getInstance().POST_EI_SIMILARTOPROFILE.length() > 15)
                AppState.getInstance().POST_EI_SIMILARTOPROFILE = AppState.getInstance().POST_EI_SIMILARTOPROFILE.substring(0, 13) + "..";

            AppState.getInstance().POST_EI_SIMILARTOPROFILE = AppState.getInstance().POST_EI_SIMILARTOPROFILE.toUpperCase();
            // A row already placed at or before pos stays at pos; otherwise it goes right after
            // the clicked row. For example: current 0 and pos 6 give 7; current 7 and pos 12 give
            // 12; current 7 and pos 3 give 4.
            if (AppState.getInstance().POST_EI_SUGGESTIONS <= pos && AppState.getInstance().POST_EI_SUGGESTIONS != 0)
                AppState.getInstance().POST_EI_SUGGESTIONS = pos;
            else
                AppState.getInstance().POST_EI_SUGGESTIONS = pos + 1;

            SearchResAdapter.notifyDataSetChanged();
        } else if (ShortlistProfileAdapter != null) {
            AppState.getInstance().POST_EI_SIMILARTOPROFILE = AppState.getInstance().Basiclist.get(pos_list).NAME;
            if (AppState.getInstance().POST_EI_SIMILARTOPROFILE.length() > 15)
                AppState.getInstance().POST_EI_SIMILARTOPROFILE = AppState.getInstance().POST_EI_SIMILARTOPROFILE.substring(0, 13) + "..";

            AppState.getInstance().POST_EI_SIMILARTOPROFILE = AppState.getInstance().POST_EI_SIMILARTOPROFILE.toUpperCase();
            if (AppState.getInstance().POST_EI_SUGGESTIONS <= pos && AppState.getInstance().POST_EI_SUGGESTIONS != 0)
                AppState.getInstance().POST_EI_SUGGESTIONS = pos;
            else
                AppState.getInstance().POST_EI_SUGGESTIONS = pos + 1;
            ShortlistProfileAdapter.notifyDataSetChanged();
        } else {
            // Without an adapter there is nothing to draw the row in, so the suggestion state is
            // cleared.
            AppState.getInstance().POST_EI_APICALL_FOR = "";
            AppState.getInstance().POST_EI_SIMILARTOPROFILE = "";
            AppState.getInstance().POST_EI_SUGGESTIONS = 0;
        }
        // When the row index is at or past the number of profiles, the list just scrolls to it.
        // Otherwise the row before it is aligned with the top.
        if (AppState.getInstance().POST_EI_SUGGESTIONS >= AppState.getInstance().Basiclist.size()) {
            mLayoutManger.scrollToPosition(AppState.getInstance().POST_EI_SUGGESTIONS);
        } else {
            mLayoutManger.scrollToPositionWithOffset(AppState.getInstance().POST_EI_SUGGESTIONS - 1, 0);
        }

    }


    /**
     * Confirmation dialog for acting on a blocked or ignored member. "No" cancels, and for ReqType
     * 30 also resets unblock_type. "Yes" adds block_ignore to the intent as "Block_Ignore". For
     * 1134 it starts the intent directly; for other codes it sends UnBlockUsers first, and the
     * reply for that code finishes the flow.
     */
    private void showBlockIgnoreAlert(final int ReqType, final Intent intent, final Activity activity, String message,
                                      final String block_ignore, final String profileMatriId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MyAlertDialogStyle);
        builder.setTitle(getString(R.string.app_name));
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the photo flow sets unblock_type to 30, so only that flow has to clear it
                // when the member declines.
                if (ReqType == 30) unblock_type = 0;
                dialog.cancel();
            }
        });
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                new Handler().post(new Runnable() {
                    @Override
                    public void run() {

                        if (Looper.myLooper() != Looper.getMainLooper()) Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

                        // The extra is added for every code, so the started activity sees the same
                        // "&BLK=1" or "&IGN=1" text as the unblock call would.
                        intent.putExtra("Block_Ignore", block_ignore);
                        // The 1134 path skips the unblock call and leaves the unblocking to the
                        // started activity, which returns under request code 1134.
                        if (ReqType == 1134) {
                            startActivityForResult(intent, ReqType);
                        } else {

                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {

                                    if (Looper.myLooper() != Looper.getMainLooper()) Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

                                    // The second parameter is a prefix chosen by ReqType with
                                    // block_ignore appended. For ReqType 7 the suffix follows
                                    // "EIID=". A code outside the listed ones sends an empty
                                    // parameter.
                                    String Param = "";
                                    if (ReqType == 17) {
                                        Param = "APPEISEND=1" + block_ignore;
                                    } else if (ReqType == 30 || ReqType == 2 ||
                                            ReqType == 1046 || ReqType == 1134) {
                                        Param = "APPMSG=1" + block_ignore;
                                    } else if (ReqType == 1032) {
                                        Param = "APPSHORTLIST=1" + block_ignore;
                                    } else if (ReqType == 7) {
                                        Param = "APPEIACC=1^EIID=" + block_ignore;
                                    } else if (ReqType == 11) {
                                        Param = "APPEIDEC=1" + block_ignore;
                                    }

                                    StringBuilder versionBuilder = new StringBuilder();
                                    UiHelper.appendMatriIdThenString(versionBuilder, "~");
                                    Call<BlockEvent> unBlockUsersAPICall = RetroApiCall.getUnBlockUsersAPI(
                                            versionBuilder.append(Constants.APPVERSIONCODE).toString(),
                                            Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("UnBlockUsers",
                                                    new String[]{profileMatriId, Param}))
                                    );


                                    // The reply arrives under ReqType. For 30 with unblock_type
                                    // 30, onReceiveResult clears the row's blocked and ignored
                                    // flags and starts unblock_intent.
                                    ApiClient.getInstance().enqueue(unBlockUsersAPICall, mSearchListener, ReqType);

                                    ApiClient.pendingCalls.add(unBlockUsersAPICall);

                                }
                            });

                        }
                    }
                });
            }
        });

        Dialog dialog = builder.create();

        // A failure to show the dialog is logged rather than thrown.
        try {
            dialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
            exceptiontrack.TrackLog(ex);
        }
    }

    /**
     * BmToast gets the message as HTML-formatted text with the warning type passed as it is.
     */
    private void showCommonWarn(String warnmsg, int wrntype) {
        BmToast.createToast(this, Constants.fromAppHtml(warnmsg), wrntype);
    }

    /**
     * Puts back the normal toolbar title with the count after a pull is let go without a pending
     * refresh. In-app notification and discover screens keep their own titles.
     */
    private void showDropDownView_pulltorefresh() {
        if (frominapp_notify || fromdiscover) {
        } else {
            if (Title != null) {
                setToolbarTitle(Title + " (" + total_count + ")");
            } else {
                setToolbarTitle(Activity_name);
            }
        }
    }

    /**
     * Message undo bar for a member in the post-interest suggestion row. The bar holds the
     * receiver id in ei_toast's tag. After 4000 ms the bar hides and, if the tag is still set,
     * call_PM_Info sends the message. The undo tap clears the tag and cancels the runnable.
     */
    private void showHorizontalPMUndo(final int position) {

        horizontalPM = true;

        final String profilematriId = AppState.getInstance().POST_EI_SUGGESTIONS_LIST.get(position).ID;

        // A message still waiting from an earlier tap is sent right away and its timer cancelled,
        // so only one runnable and one tag are live.
        if (ei_toast.getTag() != null) {
            call_PM_Info(ei_toast.getTag().toString());

            if (pmunRunnable != null)
                pmunHandler.removeCallbacks(pmunRunnable);

        }

        if (mPostEISuggestionadapter != null)
            mPostEISuggestionadapter.notifyDataSetChanged();

        my_pm_undo.setVisibility(View.VISIBLE);
        // The tag is the suggestion index. The undo and photo-decline handlers read it back to
        // reset INTERESETSENT.
        my_pm_undo.setTag(position);

        my_ei_undo.setVisibility(View.GONE);

        View_undo.setVisibility(View.GONE);

        my_req_undo.setVisibility(View.GONE);

        // call_PM_Info accepts "id" or "id~name" here and clears the tag once it has sent.
        ei_toast.setTag(profilematriId);

        // content is the format chosen in onCreate from MAILTOMESSAGE. Names over 10 characters
        // are cut to 10 plus "...".
        if (AppState.getInstance().POST_EI_SUGGESTIONS_LIST.get(position).NAME.length() > 10) {
            my_ei_result.setText(String.format(content, AppState.getInstance().POST_EI_SUGGESTIONS_LIST.get(position).NAME.substring(0, 10) + "..."));
        } else {
            my_ei_result.setText(String.format(content, AppState.getInstance().POST_EI_SUGGESTIONS_LIST.get(position).NAME));
        }

        ei_toast.setVisibility(View.VISIBLE);

        // The suggestion is marked sent before the timer runs, so the row shows the sent state at
        // once. This uses tmp_position, which ExpressInterestInvokeFromHorizontal has set to the
        // same index.
        AppState.getInstance().POST_EI_SUGGESTIONS_LIST.get(tmp_position).INTERESETSENT = 1;

        // Runs on pmunHandler's looper, which is the main thread, since the handler is created in
        // onCreate. The priority line only applies on another looper.
        pmunRunnable = new Runnable() {
            @Override
            public void run() {
                if (Looper.myLooper() != Looper.getMainLooper()) Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

                ei_toast.setVisibility(View.GONE);

                if (ei_toast.getTag() != null) {
                    call_PM_Info(ei_toast.getTag().toString());
                }
            }
        };
        pmunHandler.postDelayed(pmunRunnable, 4000);
    }

    /**
     * Same flow as showHorizontalPMUndo for a row of Basiclist, with the row index as the undo tag
     * and LASTCOMMUNICATION 5 as the pending state.
     */
    private void showPMUndo(final int position) {
        final String profilematriId = AppState.getInstance().Basiclist.get(position).MATRIID;

        if (ei_toast.getTag() != null) {

            call_PM_Info(ei_toast.getTag().toString());

            if (pmunRunnable != null)
                pmunHandler.removeCallbacks(pmunRunnable);
        }

        // The row shows as sent while the undo bar is up. The undo tap and a failed reply 30 set
        // EIPMDET back to 0.
        AppState.getInstance().Basiclist.get(position).LASTCOMMUNICATION = 5;

        if (SearchResAdapter != null)
            SearchResAdapter.notifyDataSetChanged();

        my_pm_undo.setVisibility(View.VISIBLE);
        my_pm_undo.setTag(position);

        my_ei_undo.setVisibility(View.GONE);

        View_undo.setVisibility(View.GONE);

        my_req_undo.setVisibility(View.GONE);

        ei_toast.setTag(profilematriId);

        if (AppState.getInstance().Basiclist.get(position).NAME.length() > 10) {
            my_ei_result.setText(String.format(content, AppState.getInstance().Basiclist.get(position).NAME.substring(0, 10) + "..."));
        } else {
            my_ei_result.setText(String.format(content, AppState.getInstance().Basiclist.get(position).NAME));
        }

        ei_toast.setVisibility(View.VISIBLE);

        pmunRunnable = new Runnable() {
            @Override
            public void run() {
                if (Looper.myLooper() != Looper.getMainLooper()) Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

                ei_toast.setVisibility(View.GONE);

                if (ei_toast.getTag() != null) {
                    call_PM_Info(ei_toast.getTag().toString());

                }

            }
        };
        pmunHandler.postDelayed(pmunRunnable, 4000);
    }

    /**
     * Photo-request flow for a member without a photo. profilename holds {matriId, name}. A first
     * request marks the row, shows the request undo bar and queues the id. Any other profilename
     * shape opens the profile instead.
     */
    private void showRequestUndo(final View toast, String profilename[], final int position) {
        my_ei_undo.setVisibility(View.GONE);
        View_undo.setVisibility(View.GONE);
        my_pm_undo.setVisibility(View.GONE);
        // The sent flag is read from temp_position, which PhotoInvoke sets to the same row as
        // position.
        if (profilename != null && profilename.length == 2) {
            if (AppState.getInstance().Basiclist.get(temp_position).PHOTOREQUESTSENT != 0) {
                Toast.makeText(this,
                        Constants.fromAppHtml("You already sent a request sent to "
                                + profilename[1]), Toast.LENGTH_SHORT).show();
            } else {
                my_ei_result.setText(getResources().getString(R.string.photo_request_sent));
                AppState.getInstance().Basiclist.get(temp_position).PHOTOREQUESTSENT = 1;

                if (SearchResAdapter != null) {
                    SearchResAdapter.notifyDataSetChanged();
                }
                my_req_undo.setVisibility(View.VISIBLE);
                my_req_undo.setTag(profilename[0] + "~" + profilename[1]);
                toast.setVisibility(View.VISIBLE);


                // Each tap starts its own 4000 ms timer, but the first one to finish sends every
                // queued id and empties the map. Later timers then find it empty.
                PhotoRequestMatriIds.put(profilename[0], profilename[0]);

                // The undo tap removes the id from PhotoRequestMatriIds before the timer runs out,
                // so it is not sent.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        if (Looper.myLooper() != Looper.getMainLooper()) Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

                        try {

                            toast.setVisibility(View.GONE);
                            if (PhotoRequestMatriIds.size() > 0) {
                                callPhotoRequest(PhotoRequestMatriIds);
                                PhotoRequestMatriIds.clear();
                            }

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }, 4000);
            }
        } else {
            // Reached when no {id, name} pair was built, so the tap just opens the profile.
            ViewProfileCall(position);
        }
    }

    /**
     * Queues an action behind the undo bar. Type 1 is an interest, type 2 a skipped (viewed)
     * profile, type 3 a mail, and each is stored in its OnAppDestroy map keyed by member id with
     * the row index. A timer then sends whatever is still in the interest or viewed map. Undo taps
     * remove entries first, so undone ones are never sent. The mutualmatches varargs, when given,
     * only hide the interest undo button.
     */
    private void showUndo(final View toast, final String profilematriId, String profilename[], final int position, final int Action_Type, final int... mutualmatches) {

        // The tag "id~name" is read back by the undo tap to find the entry to remove.
        if (Action_Type == 1) {
            my_ei_undo.setTag(profilename[0] + "~" + profilename[1]);

            // Keyed by matri id, so sending to the same id again replaces the stored position,
            // while EISentPos keeps every position added since no other interest was pending.
            OnAppDestroy.EISentMatriids.put(profilename[0], position);

            if (OnAppDestroy.EISentMatriids.size() == 1) {
                EISentPos.clear();
            }
            EISentPos.add(position);

            // With the extra argument the bar still shows and the interest is still queued, but
            // there is no undo button.
            if (mutualmatches != null && mutualmatches.length > 0) {
                my_ei_undo.setVisibility(View.GONE);
            } else {
                my_ei_undo.setVisibility(View.VISIBLE);
            }

            my_req_undo.setVisibility(View.GONE);

            my_pm_undo.setVisibility(View.GONE);

            View_undo.setVisibility(View.GONE);

            toast.setVisibility(View.VISIBLE);

        } else if (Action_Type == 2) {
            // View_undo's tag is split on the tap to remove this id from AViewedMatriids.
            // ViewPoPupList supplies the profile to reinsert.
            View_undo.setTag(profilename[0] + "~" + profilename[1]);
            OnAppDestroy.AViewedMatriids.put(profilename[0], position);

            my_ei_undo.setVisibility(View.GONE);

            my_req_undo.setVisibility(View.GONE);

            my_pm_undo.setVisibility(View.GONE);


            View_undo.setVisibility(View.VISIBLE);
            toast.setVisibility(View.VISIBLE);
        } else if (Action_Type == 3) {
            // Mail entries are only recorded. The runnable below has no branch for type 3, and its
            // timer runs only when interest or viewed entries are pending.
            my_ei_undo.setTag(profilename[0] + "~" + profilename[1]);
            OnAppDestroy.MailSentMatriids.put(profilename[0], position);

            my_ei_undo.setVisibility(View.GONE);

            my_pm_undo.setVisibility(View.GONE);

            my_req_undo.setVisibility(View.GONE);

            toast.setVisibility(View.VISIBLE);
        }

        // Delay grows by 500 ms for every pending profile
        int MakeCall = 4000;

        // The delay is 500 ms per pending entry plus 3500. One pending interest waits 4000 ms and
        // three wait 5000 ms. Viewed entries count only when no interest is pending.
        if (OnAppDestroy.EISentMatriids.size() > 0) {
            MakeCall = 500 * OnAppDestroy.EISentMatriids.size() + (4000 - 500);
        } else if (OnAppDestroy.AViewedMatriids.size() > 0) {
            MakeCall = 500 * OnAppDestroy.AViewedMatriids.size() + (4000 - 500);
        }

        // No timer is posted when both maps are empty, for example after every entry was undone.
        if (OnAppDestroy.EISentMatriids.size() > 0 || OnAppDestroy.AViewedMatriids.size() > 0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    if (Looper.myLooper() != Looper.getMainLooper()) Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

                    try {

                        // Every pending interest is sent, not just this call's, so a later timer
                        // usually finds the map already empty. A thumbnail banner follows unless
                        // an undo happened. POST_EI_VP_SERACH_RESULT chooses the list the saved
                        // index points into.
                        if (Action_Type == 1 && OnAppDestroy.EISentMatriids.size() > 0) {

                            for (Map.Entry<String, Integer> item : OnAppDestroy.EISentMatriids.entrySet()) {
                                String matriids = item.getKey();
                                Integer items_pos = item.getValue();
                                toast.setVisibility(View.GONE);
                                if (OnAppDestroy.EISentMatriids.containsKey(matriids)) {
                                    call_EI_Info(matriids);
                                    OnAppDestroy.EISentMatriids.remove(matriids);
                                } else {
                                    OnAppDestroy.EISentMatriids.remove(matriids);
                                }
                                // A profile without a thumbnail gets no EINotify banner, but the
                                // interest is still sent above.
                                if (!AppState.getInstance().POST_EI_VP_SERACH_RESULT && !eiundo &&
                                        AppState.getInstance().Basiclist.get(items_pos).THUMBNAME != null &&
                                        !AppState.getInstance().Basiclist.get(items_pos).THUMBNAME.equalsIgnoreCase("")) {
                                    Config.getInstance().EINotify(AppState.getInstance().Basiclist.get(items_pos).THUMBNAME, AppState.getInstance().Basiclist.get(items_pos).NAME);
                                } else if (AppState.getInstance().POST_EI_VP_SERACH_RESULT && !eiundo &&
                                        SearchResult_Basiclist.get(items_pos).THUMBNAME != null &&
                                        !SearchResult_Basiclist.get(items_pos).THUMBNAME.equalsIgnoreCase("")) {

                                    Config.getInstance().EINotify(SearchResult_Basiclist.get(items_pos).THUMBNAME, SearchResult_Basiclist.get(items_pos).NAME);
                                }

                                eiundo = false;

                            }
                        } else if (Action_Type == 2 && OnAppDestroy.AViewedMatriids.size() > 0) {
                            // Viewed entries are sent with the position captured by this call, not
                            // the index stored in the map.
                            for (Map.Entry<String, Integer> item : OnAppDestroy.AViewedMatriids.entrySet()) {
                                String matriids = item.getKey();
                                Integer view_pos = item.getValue();
                                toast.setVisibility(View.GONE);

                                if (OnAppDestroy.AViewedMatriids.containsKey(matriids)) {
                                    callViewedProfileInfo(matriids, position);
                                    OnAppDestroy.AViewedMatriids.remove(matriids);
                                    continue;
                                }
                                OnAppDestroy.AViewedMatriids.remove(matriids);

                            }
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }
            }, MakeCall);
        }
    }

    /**
     * msgtype 1 on a plain search with results shows the sort and refine bar with the count, in
     * place of a message. Any other call, such as the no-results text with 0, shows a centred
     * Snackbar. Exceptions, such as a missing root view, are ignored.
     */
    private void showcount(String showcount, int msgtype) {
        try {
            // The bar is kept off discover, notification, dashboard and online, mutual and MLFM
            // lists, which have no refine screen.
            if (msgtype == 1 && total_count > 0 && !fromdiscover && !fromSavedSearch_notify && !frominapp_notify && !fromdashboard &&
                    !fromMutualMatches && !fromOnlineMatches && !fromMLFM) {
                refinesearch_layout.setVisibility(View.VISIBLE);
                editprofile_tab.setText(total_count + " " + getResources().getString(R.string.go_to_edit));
            } else {
                refinesearch_layout.setVisibility(View.GONE);
                Snackbar mSnackbar = Snackbar.make(findViewById(R.id.root_view), showcount, Snackbar.LENGTH_SHORT);
                View snackbarView = mSnackbar.getView();
                snackbarView.setBackgroundColor(ContextCompat.getColor(this, R.color.toastcolor));
                TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
                textView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._16sp));

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                } else {
                    textView.setGravity(Gravity.CENTER_HORIZONTAL);
                }

                mSnackbar.show();
            }
        } catch (Exception e) {

        }
    }

	/*Stores the payment gateway settings and opens the payment page for the chosen package*/
	private void subscribeMemberShip(int pckgid,int price,int pricedetailid,String pckgname)
	{
		// The chosen package id is stored in preferences and PaymentConfig.promoFlag before the
		// payment screen opens.
		PreferenceStore mPrefs = new PreferenceStore();
		mPrefs.putValue("UpgradePackageIDForPay", pckgid);
		Bundle Get_data = new Bundle();
		Get_data.putString("urlConstant","subscriptions");
		Get_data.putString("Page_type", "2");
		PaymentConfig.promoFlag = pckgid;
		Call cal_details = null;
		StringBuilder versionBuilder = new StringBuilder();
		UiHelper.appendPrefix(versionBuilder, "~");
		// A payment tracking call is enqueued under 1219 before the package details are copied.
		cal_details = UiHelper.paymentTrackCall(new ApiUrlBuilder(),1219, new String[]{"2",""}, RetroApiCall, versionBuilder.append(Constants.APPVERSIONCODE).toString());
		ApiClient.getInstance().enqueue(cal_details, mSearchListener, 1219);
		// The helpline country falls back to "IN" when AppState CN is missing or empty.
		if(AppState.getInstance().CN!= null && !AppState.getInstance().CN.equals("")){
			PaymentConfig.helplinePhoneOne=AppState.getInstance().CN;
		}else{
			PaymentConfig.helplinePhoneOne="IN";
		}
		MembershipInfo.PackageInfo MemPkgInfo = memberShipParser.ADDONPKGINFO;
		PaymentConfig.memberEmail = MemPkgInfo.PKGCURRENCY;
		String disable_bank = MemPkgInfo.CITRUSPAY.DISABLENETBANKINGLIST;
		// The value is split only when it holds "~". A single entry leaves NON_BANK_CITRUS as it
		// was.
		if(disable_bank!=null && disable_bank.contains("~")){
			NON_BANK_CITRUS = disable_bank.split("~");
		}
		if (memberShipParser.PAYMENTHELPLINE!=null) {
			if (memberShipParser.PAYMENTHELPLINE.PHONENO1!=null) {
				PaymentConfig.helplinePhone = memberShipParser.PAYMENTHELPLINE.PHONENO1;
			}
		}
		tollfree_number = String.valueOf(PaymentConfig.helplinePhone);

		AppState.getInstance().removal_flag = memberShipParser.REMOVALFLAG;
		// Gateway, card-type and network status values are copied from the add-on package into the
		// static PaymentConfig fields, where UpgradePayment can find them.
		PaymentConfig.citrusGatewayStatus = MemPkgInfo.CITRUSPAY.CITRUSPAYGATEWAYSTATUS;
		PaymentConfig.citrusDebitCardStatus = MemPkgInfo.CITRUSPAY.CITRUSPAYDEBITCARDSTATUS;
		PaymentConfig.citrusCreditCardStatus = MemPkgInfo.CITRUSPAY.CITRUSPAYCREDITCARDSTATUS;
		PaymentConfig.citrusNetBankingStatus = MemPkgInfo.CITRUSPAY.CITRUSPAYNETBANKINGSTATUS;

		PaymentConfig.masterCreditStatus = MemPkgInfo.CITRUSPAY.CITRUSPAYCREDITCARDLIST.MASTERCARDSTATUS;
		PaymentConfig.visaCreditStatus = MemPkgInfo.CITRUSPAY.CITRUSPAYCREDITCARDLIST.VISACARDSTATUS;
		PaymentConfig.masterOCreditStatus = MemPkgInfo.CITRUSPAY.CITRUSPAYCREDITCARDLIST.MASTEROCARDSTATUS;
		PaymentConfig.amexCreditStatus = MemPkgInfo.CITRUSPAY.CITRUSPAYCREDITCARDLIST.AMEXCARDSTATUS;
		PaymentConfig.discoverCreditStatus = MemPkgInfo.CITRUSPAY.CITRUSPAYCREDITCARDLIST.DISCOVERCARDSTATUS;

		PaymentConfig.masterDebitStatus = MemPkgInfo.CITRUSPAY.CITRUSPAYDEBITCARDLIST.MASTERCARDSTATUS;
		PaymentConfig.visaDebitStatus = MemPkgInfo.CITRUSPAY.CITRUSPAYDEBITCARDLIST.VISACARDSTATUS;
		PaymentConfig.masterODebitStatus = MemPkgInfo.CITRUSPAY.CITRUSPAYDEBITCARDLIST.MASTEROCARDSTATUS;
		PaymentConfig.amexDebitStatus = MemPkgInfo.CITRUSPAY.CITRUSPAYDEBITCARDLIST.AMEXCARDSTATUS;
		PaymentConfig.discoverDebitStatus = MemPkgInfo.CITRUSPAY.CITRUSPAYDEBITCARDLIST.DISCOVERCARDSTATUS;

		PaymentConfig.juspayCreditStatus = MemPkgInfo.CITRUSPAY.JUSPAYCREDITCARDSTATUS;
		PaymentConfig.juspayDebitStatus = MemPkgInfo.CITRUSPAY.JUSPAYDEBITCARDSTATUS;

		// The payment screen opens for request 1111. When both display values exist and the home
		// tab is 4, the WVMP add-on display replaces the add-on one in PCKGPRICEVALUE.
		Intent upgradeIntent = new Intent(SearchResultActivity.this, UpgradePayment.class);
		upgradeIntent.putExtra("PCKGNAME", pckgname);
		upgradeIntent.putExtra("PCKGCURRENCY", MemPkgInfo.PKGCURRENCY);
		upgradeIntent.putExtra("PCKGPRICE", price);
		if(AppState.getInstance().ADDON_PKGRATEDISPLAY != null)
			upgradeIntent.putExtra("PCKGPRICEVALUE", Constants.fromAppHtml(AppState.getInstance().ADDON_PKGRATEDISPLAY).toString());
		if(AppState.getInstance().WVMPADDON_PKGRATEDISPLAY != null) {
			if (HomeScreen.tab_selected == 4) {
				upgradeIntent.putExtra("PCKGPRICEVALUE", Constants.fromAppHtml(AppState.getInstance().WVMPADDON_PKGRATEDISPLAY).toString());
			}
		}
		upgradeIntent.putExtra("PKGID", pckgid);
		startActivityForResult(upgradeIntent, 1111);
	}

	/**
	 * Opens the upgrade screen for a promotion banner in the list, passing the member's id and
	 * name, and sets AppState eiacceptpromo. promoType 1 and 2 send different analytics labels;
	 * other values send none.
	 */
	public void AcceptPromo(String name, String matriid, int promoType) {
		Intent upgradeintentcall = new Intent(BmAppstate.getInstance().getContext(), UpgradeMain.class);
		upgradeintentcall.putExtra("IntermediateCall", 1);
		upgradeintentcall.putExtra("fromsrchURL", matriid);
		upgradeintentcall.putExtra("Member_Name", name);
		startActivity(upgradeintentcall);
		overridePendingTransition(R.anim.anim_window_in, R.anim.anim_window_out);
		AppState.getInstance().eiacceptpromo=true;
		if(promoType == 1) {
			AnalyticsManager.sendEvent("UpgradePromoBanner", "EIAcceptPromo/Listview", "Clicked");
		}

		else if (promoType == 2) {
			AnalyticsManager.sendEvent("UpgradePromoBanner", "EIPendingPromo/Listview", "Clicked");
		}
	}

		/**
		 * General upgrade banner. The click event is skipped only when the screen name is
		 * "Matches-List" or "Matches-Grid".
		 */
		public void Banner(){
		if(!GAVariables.EVENT_PRE_ACTION.equals("Matches-List") && !GAVariables.EVENT_PRE_ACTION.equals("Matches-Grid")) {
			AnalyticsManager.sendEvent("UpgradePromoBanner", GAVariables.EVENT_PRE_ACTION, "Clicked");
		}

		// PROMOLANDING "4" opens the services screen. Anything else opens the upgrade screen,
		// where payment promo types 2 and 3 set elitepage and type 2 also sets matcheseliteassist.
		if(AppState.getInstance().PROMOLANDING != null && AppState.getInstance().PROMOLANDING.equalsIgnoreCase("4")) {
			AppState.getInstance().promolanding=true;
			Intent servicesIntent = new Intent(BmAppstate.getInstance().getContext(), ServicesActivity.class);
			startActivity(servicesIntent);
		}else {
			Intent i = new Intent(SearchResultActivity.this, UpgradeMain.class);
			startActivity(i);
			overridePendingTransition(R.anim.anim_window_in, R.anim.anim_window_out);
			if (AppState.getInstance().PAYMENTPROMOTYPE == 2 || AppState.getInstance().PAYMENTPROMOTYPE == 3){
				AppState.getInstance().elitepage = true;
			}
			if (AppState.getInstance().PAYMENTPROMOTYPE == 2) {
				AppState.getInstance().matcheseliteassist = true;
				AnalyticsManager.sendEvent(GAVariables.CATEGORY_ELITEASSISTEDPROMO, "Assisted", "Matches-Clicked");
			}
		}
	}

	public void Banner_PAID(){
		/*Handles a click on the banner shown when PAYMENTEXPIRYBANNER or WVMPPAIDBANNER is present*/
		if(!AppState.getInstance().PAYMENTEXPIRYBANNER.equalsIgnoreCase("") || (AppState.getInstance().WVMPPAIDBANNER != null && !AppState.getInstance().WVMPPAIDBANNER.equalsIgnoreCase(""))){
			// Landing values "1" or "2", or a WVMP landing of "1", fetch the membership details
			// first (reply 1259), and that reply opens the payment screen through
			// subscribeMemberShip. "4" opens services, and "5" or "3" the upgrade screen.
			if(AppState.getInstance().PROMOLANDING.equalsIgnoreCase("1") || AppState.getInstance().PROMOLANDING.equalsIgnoreCase("2") || (AppState.getInstance().WVMPPROMOLANDING != null && AppState.getInstance().WVMPPROMOLANDING.equalsIgnoreCase("1"))){
				callMemberShipApi();
			}else if(AppState.getInstance().PROMOLANDING.equalsIgnoreCase("4")) {
				AppState.getInstance().promolanding=true;
				Intent servicesIntent = new Intent(BmAppstate.getInstance().getContext(), ServicesActivity.class);
				startActivity(servicesIntent);
			}else if(AppState.getInstance().PROMOLANDING.equalsIgnoreCase("5") || AppState.getInstance().PROMOLANDING.equalsIgnoreCase("3")){
				Intent i = new Intent(activity.getApplicationContext(), UpgradeMain.class);
				startActivity(i);
			}
		}
	}

	/*To Open the PM and EI Page*/
	public void ExpressInterestInvoke(int temp_position, ImageView imgBtmp , Activity activity, int adapterClickPos,int... vonChange){
		// Entry point for the interest and message buttons on a row. Member type "F" uses
		// EIActivity. Other members use reply_activity when the row carries a COMM_MSG, and
		// PMActivity otherwise. Blocked or ignored members go through the unblock alert first.
		Intent mPm_Ei = null;
		try {
			// Row actions are ignored while a pulled refresh is pending.
			if (pull_touch_control) {
				this.temp_position = temp_position;
				// temp_position is saved first, because the confirm popup, results 1374, 1377 and
				// 1378 and replies 17 and 30 all read it back later.
				if (AppState.getInstance().getMemberType().equals("F")) {
					// EI
					GAVariables.EVENT_CATEGORY = "EI";
					GAVariables.EVENT_ACTION = GAVariables.EVENT_PRE_ACTION;
					GAVariables.EVENT_LABEL = "Send Interest";

					mPm_Ei = new Intent(activity, EIActivity.class);

				} else {
					// PM
                    String CommMsg = AppState.getInstance().Basiclist.get(temp_position).COMM_MSG;
                    // A pending communication message opens the reply screen with CommunicationId
                    // 30. The analytics values and draft prefill below are set only for a new
                    // message.
                    if(CommMsg != null && CommMsg.length()>0) {
                    		mPm_Ei = new Intent(activity, reply_activity.class);
                    		mPm_Ei.putExtra("CommunicationMsg", CommMsg);
                    		mPm_Ei.putExtra("CommunicationId",30);
                	}else{
                        GAVariables.EVENT_CATEGORY = "PM";
                        GAVariables.EVENT_ACTION = GAVariables.EVENT_PRE_ACTION;
                        GAVariables.EVENT_LABEL = "Send";

                        mPm_Ei = new Intent(activity, PMActivity.class);
                        AppState.getInstance().draftprefill = true;
                    }
				}

				// LoginState.loginId is set to the receiver's id before either screen opens. The
				// interest undo tap later clears it.
				LoginState.loginId = AppState.getInstance().Basiclist.get(this.temp_position).MATRIID;
				mPm_Ei.putExtra("MatriId", AppState.getInstance().Basiclist.get(this.temp_position).MATRIID);
				mPm_Ei.putExtra("Member_Name", AppState.getInstance().Basiclist.get(this.temp_position).NAME);
				mPm_Ei.putExtra("position", this.temp_position);
				mPm_Ei.putExtra("MEMBERIMAGE", AppState.getInstance().Basiclist.get(this.temp_position).THUMBNAME);
				mPm_Ei.putExtras(Config.getInstance().CompressImage(imgBtmp));
				mPm_Ei.putExtra("TABSELECTED", HomeScreen.tab_selected);
				// Confirm_EI_popup_PhotoURL fills memPhotoUrl and blur_value, which
				// openConfirmEIpoup receives next.
				blocked_profile = AppState.getInstance().Basiclist.get(temp_position).BLOCKED;
				ignored_profile = AppState.getInstance().Basiclist.get(temp_position).IGNORED;
				String Member_Name = AppState.getInstance().Basiclist.get(temp_position).NAME;
				String profMatriId = AppState.getInstance().Basiclist.get(temp_position).MATRIID;
				confirm_EI_BasicDetails = Constants.Confirm_EI_popup_BasicDetails(AppState.getInstance().Basiclist.get(temp_position).COUNTRY,
				AppState.getInstance().Basiclist.get(temp_position).STATE, AppState.getInstance().Basiclist.get(temp_position).CITY, 
				AppState.getInstance().Basiclist.get(temp_position).HEIGHT, AppState.getInstance().Basiclist.get(temp_position).AGE);
				Confirm_EI_popup_PhotoURL(AppState.getInstance().Basiclist.get(temp_position));

				mPm_Ei.putExtra("profBasicDetails", confirm_EI_BasicDetails);
				// Blocked is checked before ignored, so a member who is both gets the unblock
				// message.
				if ((blocked_profile != null && blocked_profile.equalsIgnoreCase("Y")) || (ignored_profile != null && ignored_profile.equalsIgnoreCase("Y"))) {
					// With ReqType 1134, "Yes" in the alert starts mPm_Ei directly. unblock_type
					// only goes into the intent's "type" extra.
					ReqType = 1134;
					if (AppState.getInstance().getMemberType().equals("F")) {
						unblock_type = 17;
						mPm_Ei.putExtra("type", unblock_type);
					} else {
						unblock_type = 1134;
						mPm_Ei.putExtra("type", unblock_type);
					}

					if (blocked_profile != null && blocked_profile.equalsIgnoreCase("Y")) {
						mPm_Ei.putExtra("blocked_profile", blocked_profile);
						showBlockIgnoreAlert(ReqType, mPm_Ei, activity, getString(R.string.unblk_mem_confrm)+Member_Name+"("+profMatriId+") "+getResources().getString(R.string.unblk_mem_confrm_lang), "&BLK=1", profMatriId);
					} else if (ignored_profile != null && ignored_profile.equalsIgnoreCase("Y")) {
						mPm_Ei.putExtra("IGNORED_PROFILE", ignored_profile);
						showBlockIgnoreAlert(ReqType, mPm_Ei, activity, getString(R.string.rem_mem_confrm)+Member_Name+"("+profMatriId+") "+getResources().getString(R.string.frm_ign_lst), "&IGN=1", profMatriId);
					}
				} else if (AppState.getInstance().getMemberType().equals("F")) {
					// Sending an interest goes straight to the undo queue only when the stored
					// confirm_EI_falg is not 1 and the member's own photo is not protected.
					// Otherwise the confirm popup opens first, and its result (1374, 1377 or 1378)
					// queues the interest.
					adapterClickPosition_EI=adapterClickPos;
					PreferenceStore store = new PreferenceStore();
					int confirm_EI_falg = (Integer) store.getValue("confirm_EI_falg", 0);
					PreferenceStore loginStore = new PreferenceStore("RememberPassword");
					String photoProtected = (String) loginStore.getValue("Mem_Photo_protected", (Object) null);
					// Written as the negation of the condition in
					// ExpressInterestInvokeFromHorizontal, so both entry points choose the same
					// way.
					if((confirm_EI_falg != 1) && (photoProtected==null || !photoProtected.equals("Y"))){
						confirm_EI_Popup(AppState.getInstance().Basiclist, temp_position);
					}else{
						Constants.openConfirmEIpoup(SearchResultActivity.this, null, profMatriId, Member_Name, confirm_EI_BasicDetails, memPhotoUrl,blur_value);
					}

				}
				else {
					adapterClickPosition_PM=adapterClickPos;
					// With the extra argument the message is sent in a single click. A protected
					// member photo opens the confirm popup; otherwise the timed undo bar takes
					// over.
					if (vonChange != null && vonChange.length > 0) {
						PreferenceStore store = new PreferenceStore("RememberPassword");
						String photoProtected = (String) store.getValue("Mem_Photo_protected", (Object) null);
						if(photoProtected!=null && photoProtected.equals("Y")){
							Constants.openConfirmEIpoup(SearchResultActivity.this, null, profMatriId, Member_Name, confirm_EI_BasicDetails, memPhotoUrl,blur_value);
						}else{
							popup_PM_photoprotect(AppState.getInstance().Basiclist, temp_position);
						}
					}else{
						// Without the extra argument the message screen opens for request 30. The
						// result-30 handler then reads post_pm_matriid and makeposteicall to place
						// suggestions.
						makeposteicall = true;
						post_pm_matriid = temp_position;
						startActivityForResult(mPm_Ei,30);
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			SearchResultActivity.exceptiontrack.TrackLog(ex);
		}
	}

	/*Requests the profiles similar to the given member*/
	private void viewSimilarRequest(String matriId) {
		// The similar-profiles request behind the suggestion row. It resets the row's scroll and
		// records the member so the same profile is not requested twice. The request is sent on
		// the node service when NodeCallFromApi is 1, and on the default one otherwise. The reply
		// arrives as 1280.
		AppState.getInstance().POST_EI_SUGGESTIONS_SCROLLPOS = 0;
		AppState.getInstance().POST_EI_APICALL_FOR = matriId;

        int RespUC = 1280;

		Call < SimilarProfilesResponse2 > Call_ViewSimilarProfile = null;
		// Both branches send the same arguments: matriId, "0" and "15".
		if (((Integer) new PreferenceStore().getValue("NodeCallFromApi", 0)) == 1) {
			StringBuilder versionBuilder = new StringBuilder();
			UiHelper.appendPrefix(versionBuilder, "~");
			Call_ViewSimilarProfile = RetroApiCallNode.appviewsimilarprofileNode(versionBuilder.append(Constants.APPVERSIONCODE).toString(),Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(RespUC,new String[]{
					matriId,
					"0",
					"15"
			})));
		}else {
			StringBuilder versionBuilder = new StringBuilder();
			UiHelper.appendPrefix(versionBuilder, "~");
			Call_ViewSimilarProfile = RetroApiCall.appviewsimilarprofile(versionBuilder.append(Constants.APPVERSIONCODE).toString(),Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(RespUC,new String[]{
					matriId,
					"0",
					"15"
			})));
		}
		ApiClient.getInstance().enqueue(Call_ViewSimilarProfile, mSearchListener, RespUC);
		ApiClient.pendingCalls.add(Call_ViewSimilarProfile);
	}


    /**
     * Interest and message taps from two other lists. from 0 uses the HomeScreen mutual-matches or
     * EI-suggestion list (chosen by SuggestiveMatches) and opens the screen for request 999. from
     * 1 uses POST_EI_SUGGESTIONS_LIST and follows the same confirm, undo or screen choices as
     * ExpressInterestInvoke.
     */
    public void ExpressInterestInvokeFromHorizontal(int tmp_position, ImageView profImage,int from,int... position){
        try {
            if (pull_touch_control) {
                this.tmp_position = tmp_position;
                Intent intent = null;
                if (AppState.getInstance().getMemberType().equals("F")) {
                    intent = new Intent(getApplicationContext(), EIActivity.class);
                }
                else {
                    sendMailfromPostei = false;
                    intent = new Intent(getApplicationContext(), PMActivity.class);
                    AppState.getInstance().draftprefill = true;
                }
                // Other from values build the intent but take no action.
                if (from == 0) {
                    if (HomeScreen.SuggestiveMatches == 1) {
                        LoginState.loginId = HomeScreen.MUTUALMATCHESLIST.get(this.tmp_position).MATRIID;
                        intent.putExtra("MatriId", HomeScreen.MUTUALMATCHESLIST.get(this.tmp_position).MATRIID);
                        intent.putExtra("Member_Name", HomeScreen.MUTUALMATCHESLIST.get(this.tmp_position).NAME);
                    } else {
                        LoginState.loginId = HomeScreen.EISUGGESTIONLIST.get(this.tmp_position).MATRIID;
                        intent.putExtra("MatriId", HomeScreen.EISUGGESTIONLIST.get(this.tmp_position).MATRIID);
                        intent.putExtra("Member_Name", HomeScreen.EISUGGESTIONLIST.get(this.tmp_position).NAME);
                    }
                    intent.putExtra("position", this.tmp_position);
                    intent.putExtras(Config.getInstance().CompressImage(profImage));
                    startActivityForResult(intent, 999);
                }else if (from == 1){

                    // The confirm popup text and photo are prepared first, since both the popup
                    // and the queued interest may need them.
                    final SimilarProfilesResponse2.MatchProfile postEIsugg = AppState.getInstance().POST_EI_SUGGESTIONS_LIST.get(tmp_position);
                    confirm_Post_EI_BasicDetails = Constants.Confirm_EI_popup_BasicDetails(postEIsugg.COUNTRY, postEIsugg.STATE, postEIsugg.CITY, postEIsugg.HEIGHT, postEIsugg.AGE);
                    Confirm_Post_EI_popup_PhotoURL(AppState.getInstance().POST_EI_SUGGESTIONS_LIST.get(tmp_position));
                    AppState.getInstance().POST_EI_SUGGESTIONS_SCROLLPOS = tmp_position;
                    ei_via_posteisugg = true;
                    if (AppState.getInstance().getMemberType().equalsIgnoreCase("F")) {
                        int confirm_EI_falg = (int) new PreferenceStore().get("confirm_EI_falg", 0);
                        String showPhotook = (String) new PreferenceStore("RememberPassword").get("Mem_Photo_protected", null);
                        // The same choice as in ExpressInterestInvoke: a confirm flag of 1 or a
                        // protected member photo opens the popup first; otherwise the interest is
                        // queued at once.
                        if (confirm_EI_falg == 1 || (showPhotook != null && showPhotook.equals("Y"))) {
                            Constants.openConfirmEIpoup(this, null, AppState.getInstance().POST_EI_SUGGESTIONS_LIST.get(this.tmp_position).ID, AppState.getInstance().POST_EI_SUGGESTIONS_LIST.get(this.tmp_position).NAME, confirm_Post_EI_BasicDetails, memPhotoUrl, blur_value);
                        } else {
                            confirm_POST_EI_Popup(AppState.getInstance().POST_EI_SUGGESTIONS_LIST, this.tmp_position);
                        }
                    } else {
                        // A single-click message from the suggestion row goes through the
                        // horizontal undo bar, unless the member's photo is protected.
                        if (position != null && position.length > 0) {
                            pm_via_posteisugg = true;
                            String showPhotook = (String) new PreferenceStore("RememberPassword").get("Mem_Photo_protected", null);
                            if (showPhotook != null && showPhotook.equals("Y")) {
                                Constants.openConfirmEIpoup(this, null, AppState.getInstance().POST_EI_SUGGESTIONS_LIST.get(this.tmp_position).ID, AppState.getInstance().POST_EI_SUGGESTIONS_LIST.get(this.tmp_position).NAME, confirm_Post_EI_BasicDetails, memPhotoUrl, blur_value);
                            } else {
                                showHorizontalPMUndo(tmp_position);
                            }
                        } else {
                            // The full message screen for a suggestion returns under 999 with
                            // result 30. sendMailfromPostei tells that handler and reply 30 to
                            // update the suggestion rather than the home lists.
                            sendMailfromPostei = true;
                            intent.putExtra("MatriId", AppState.getInstance().POST_EI_SUGGESTIONS_LIST.get(this.tmp_position).ID);
                            intent.putExtra("Member_Name", AppState.getInstance().POST_EI_SUGGESTIONS_LIST.get(this.tmp_position).NAME);
                            intent.putExtra("position", this.tmp_position);
                            if (AppState.getInstance().POST_EI_SUGGESTIONS_LIST.get(this.tmp_position).PHOTOAVAILABLE.equalsIgnoreCase("Y")) {
                                intent.putExtra("MEMBERIMAGE", AppState.getInstance().POST_EI_SUGGESTIONS_LIST.get(this.tmp_position).PHOTOURL[0]);
                            }
                            intent.putExtra("profBasicDetails", confirm_Post_EI_BasicDetails);
                            intent.putExtras(Config.getInstance().CompressImage(profImage));
                            intent.putExtra("TABSELECTED", HomeScreen.tab_selected);
                            intent.putExtra("POST_EI_SUGGESTIONS", true);
                            startActivityForResult(intent, 999);
                        }

                    }
                    if (mPostEISuggestionadapter != null) {
                        mPostEISuggestionadapter.notifyDataSetChanged();
                    }
                }

            }
        }catch (Exception e){
            e.printStackTrace();
            exceptiontrack.TrackLog(e);
        }
    }

    /**
     * Requests the page starting at start_limit for whichever source flag is set. The work is
     * posted to mHandler, so ST_LIMIT and LLTIMESTAMP change only when the runnable runs. Without
     * a network, the request is skipped and the footer shows the offline state.
     */
    public void FetchNextSetProfiles(final int start_limit) {
        if (Config.getInstance().isNetworkAvailable()) {
            // mHandler is created in onCreate on the main thread, so the runnable runs there after
            // the current callback returns.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // A first page resets the time stamp, and ConstructSearchResult then stores
                    // the new one from the reply.
                    if (start_limit == 0) {
                        AppState.getInstance().LLTIMESTAMP = 0;
                    }
                    AppState.getInstance().ST_LIMIT = start_limit;
                    String API_URL = "";
                    String str;
                    // An active sort-refine state replaces the base query. Its text is built here,
                    // but the request is still chosen by the source flags further down.
                    if (AppState.getInstance().SortRefineActive[3]) {
                        str = AppState.getInstance().SortRefine_SearchNow;
                        str += "^OptionSelected=" + SortActivity.sortByArray[3];
                        API_URL = str;
                    } else if (fromdiscover) {
                        // Discover queries start from the member's saved partner-preference url
                        // (the AppState one when none is saved) plus the physical-status list.
                        // Each section then swaps or strips saved parameters. Every replace
                        // matches only when the url contains exactly the saved value.
                        String ResState = (String) new PreferenceStore("RememberPassword").get("PPState", null);
                        String ResCountry = (String) new PreferenceStore("RememberPassword").get("PPCountry", null);
                        String EduId = (String) new PreferenceStore("RememberPassword").get("PPEducationId", null);
                        String EduRight = (String) new PreferenceStore("RememberPassword").get("PPEducation", null);
                        String OCCUPATION = (String) new PreferenceStore("RememberPassword").get("Discover_PP_Occupation_Url", null);
                        String ppUrl = (String) new PreferenceStore("RememberPassword").get("PPUrl", null);
                        if (ppUrl == null) {
                            ppUrl = AppState.getInstance().Member_PP_Url;
                        }
                        String featPpurl = (String) new PreferenceStore("RememberPassword").get("FeaturedPPUrl", null);
                        // The featured section (4) rebuilds the url from featPpurl below, so only
                        // sections 0 to 3 keep this base.
                        API_URL = ppUrl + "^PHYSICAL_STATUS=" + genDisPPUrl(7);
                        if (ResState == null) {
                            ResState = "0";
                        }

                        // The location section keeps the state and country but replaces them with
                        // state_id and country_id. It drops the education filters and appends the
                        // chosen cities.
                        if (frm_sec_discover == 0) {      //Discover by residing city
                            if (state_id == null) {
                                state_id = "0";
                            }
                            // nothing sets country_id: like the state, an unset one is "0" (any),
                            // not the text "null"
                            if (country_id == null) {
                                country_id = "0";
                            }

                            // The education pair is removed entirely, so location results are not
                            // limited by education.
                            API_URL = API_URL.replace("^EDUCATIONID=" + EduId, "");
                            API_URL = API_URL.replace("^EDUCATIONRIGHT1=" + EduRight, "");
                            API_URL = API_URL.replace("^RESIDINGSTATE=" + ResState, "^RESIDINGSTATE=" + state_id);
                            API_URL = API_URL.replace("^COUNTRYRIGHT1=" + ResCountry, "^COUNTRYRIGHT1=" + country_id);
                            API_URL = API_URL + "^RESIDINGCITY=" + genDisPPUrl(frm_sec_discover) + "^IGNORED=1" + "^VIEWED=1" + "^REFINESEARCH=Y^FROMPAGE=" + Title;
                        }

                        else if (frm_sec_discover == 1) {  //Discover By Occupation
                            // Occupation, star and education sections replace country, state and
                            // education id with a bare "^", so only the section's own filter and
                            // the rest of the preferences apply.
                            API_URL = API_URL.replace("^COUNTRYRIGHT1=" + ResCountry, "^");
                            API_URL = API_URL.replace("^RESIDINGSTATE=" + ResState, "^");
                            API_URL = API_URL.replace("^EDUCATIONID=" + EduId, "^");
                            API_URL = API_URL.replace("^EDUCATIONRIGHT1=" + EduRight, "");
                            API_URL = API_URL + "^IGNORED=1" + "^VIEWED=1" + "^REFINESEARCH=Y^FROMPAGE=" + Title + "^OCCUPATIONCATEGORY=" + genDisPPUrl(frm_sec_discover);
                        }

                        else if (frm_sec_discover == 2) //Discover By Star
                        {
                            API_URL = API_URL.replace("^COUNTRYRIGHT1=" + ResCountry, "^");
                            API_URL = API_URL.replace("^RESIDINGSTATE=" + ResState, "^");
                            API_URL = API_URL.replace("^EDUCATIONID=" + EduId, "^");
                            API_URL = API_URL.replace("^EDUCATIONRIGHT1=" + EduRight, "");
                            API_URL = API_URL + "^IGNORED=1" + "^VIEWED=1" + "^REFINESEARCH=Y^FROMPAGE=" + Title + "^STARRIGHT=" + genDisPPUrl(2);
                        }

                        else if (frm_sec_discover == 3) { //Discover By Education
                            // The education section keeps its key but swaps in the chosen ids, so
                            // an empty selection sends an empty EDUCATIONID.
                            API_URL = API_URL.replace("^EDUCATIONID=" + EduId, "^EDUCATIONID=" + genDisPPUrl(frm_sec_discover));
                            API_URL = API_URL.replace("^COUNTRYRIGHT1=" + ResCountry, "^");
                            API_URL = API_URL.replace("^RESIDINGSTATE=" + ResState, "^");
                            API_URL = API_URL + "^IGNORED=1" + "^VIEWED=1" + "^REFINESEARCH=Y^FROMPAGE=" + Title;
                        }
                        else if (frm_sec_discover == 4) { //featured profiles
                            // Featured profiles use their own saved url and a TYPE marker instead
                            // of the preference url.
                            API_URL = featPpurl + "^IGNORED=1" + "^VIEWED=1" + "^REFINESEARCH=Y^TYPE=FEATUREDPROFILES^FROMPAGE=" + Title;
                        }
                    } else {
                        // The plain search appends the current sort option to the intent's base
                        // query, which is kept unchanged in the field.
                        API_URL = SearchResultActivity.this.API_URL + "^OptionSelected=" + SortActivity.sortByArray[3];
                    }


                    if (API_URL == null) {
                        MakePartPrefQuery();
                    }

                    // Discover requests are sent under 1014 with "^FROMPAGE=9", and exclude the
                    // stored match-of-the-day id when there is one.
                    if (API_URL != null && !API_URL.equals("") && fromdiscover) {
                        API_URL = API_URL + "^FROMPAGE=9";

                        String matchOfday = (String) new PreferenceStore().get("MATCHOFTHEDAY_ID", null);

                        if (matchOfday != null) {
                            API_URL = API_URL + "^EXCLUDEIDS=" + matchOfday;
                        }

                        Call<SearchResponse> call = null;
                        // Only the occupation section keeps the OCCUPATIONCATEGORY entry in the
                        // request map. The other sections remove it.
                        if (frm_sec_discover == 1) {
                            call = RetroApiCall.getSearchResultAPI(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE, Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("SearchResults", new String[]{API_URL})));
                            ApiClient.getInstance().enqueue(call, mSearchListener, 1014);
                            ApiClient.pendingCalls.add(call);
                        } else {
                            ArrayMap<String, String> urlMap = Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("SearchResults", new String[]{API_URL}));
                            urlMap.remove("OCCUPATIONCATEGORY");
                            call = RetroApiCall.getSearchResultAPI(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE, urlMap);
                            ApiClient.getInstance().enqueue(call, mSearchListener, 1014);
                            ApiClient.pendingCalls.add(call);
                        }
                    } else if (frominapp_notify) {

                        // In-app notification lists send a hand-built parameter map with the
                        // INAPPIDS from the intent, under 1347. This call is not added to
                        // pendingCalls.
                        nameValuePairs.put("ID", AppState.getInstance().getMemberMatriID());
                        nameValuePairs.put("OUTPUTTYPE", "2");
                        nameValuePairs.put("APPTYPE", Integer.toString(Constants.APPTYPE));
                        nameValuePairs.put("APPVERSION", Constants.APPVERSION + "");
                        nameValuePairs.put("ENCID", AppState.getInstance().getMemberEncId(AppState.getInstance().getMemberMatriID()));
                        nameValuePairs.put("TOKENID", AppState.getInstance().getMemberLoginToken());
                        nameValuePairs.put("APPVERSIONCODE", Integer.toString(Constants.APPVERSIONCODE));
                        nameValuePairs.put("INAPPIDS", inappids);
                        nameValuePairs.put("FROMINAPP", "1");
                        // GENDER asks for the opposite of the member's gender: a male member asks
                        // for "F", and any other for "M".
                        nameValuePairs.put("GENDER", "M");

                        if (AppState.getInstance().getMemberGender().equalsIgnoreCase("M")) {
                            nameValuePairs.put("GENDER", "F");
                        }

                        Call<SearchResponse> call = RetroApiCall.getinappbasiclist(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE, nameValuePairs);
                        ApiClient.getInstance().enqueue(call, mSearchListener, 1347);
                    } else if (fromSavedSearch_notify) {
                        // Saved search results are requested by savedsearchid under 1355.
                        Call<SearchResponse> call = RetroApiCall.getSavedSearchResultAPI(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE, Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("SavedSearchResults", new String[]{savedsearchid})));
                        ApiClient.getInstance().enqueue(call, mSearchListener, 1355);
                        ApiClient.pendingCalls.add(call);
                    } else if (fromOnlineMatches) {
                        String urls = AppState.getInstance().Member_PP_Matching_Url;
                        // The online list always asks with "0" and "20", whatever start_limit is.
                        Call<SearchResponse> call = RetroApiCall.getDashboardOnlineMembers(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE, Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("DashboardOnlineMatches", new String[]{urls, "0", "20"})));
                        ApiClient.getInstance().enqueue(call, mSearchListener, 1387);
                        ApiClient.pendingCalls.add(call);
                    } else if (fromMutualMatches) {
                        // Mutual and MLFM lists need the member's node preference url. When it is
                        // empty, nothing is requested and the progress bar stays up.
                        String MemNodeUrl = AppState.getInstance().getMemberNodePPUrl();
                        if (MemNodeUrl != null && !MemNodeUrl.trim().equals("")) {
                            Call<SearchResponse> call = retrofitSearchNode.getMutualMatchesList(AppState.getInstance().getMemberMatriID(), AppState.getInstance().getMemberMatriID(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("MUTUAL_MATCHES_NODE", new String[]{MemNodeUrl})));
                            ApiClient.getInstance().enqueue(call, mSearchListener, 1500);
                        }
                    } else if (fromMLFM) {
                        String MemNodeUrl = AppState.getInstance().getMemberNodePPUrl();
                        if (MemNodeUrl != null && !MemNodeUrl.trim().equals("")) {
                            Call<SearchResponse> call = retrofitSearchNode.getMLFMList(AppState.getInstance().getMemberMatriID(), AppState.getInstance().getMemberMatriID(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("MLFM_MATCHES_NODE", new String[]{MemNodeUrl})));
                            ApiClient.getInstance().enqueue(call, mSearchListener, 1501);
                        }
                    } else if (API_URL != null && !API_URL.equals("") && !frominapp_notify && !fromdiscover && !fromSavedSearch_notify) {
                        // Plain searches send "^FROMPAGE=8" and exclude the match-of-the-day id.
                        // The reply comes back as 1014.
                        API_URL = API_URL + "^FROMPAGE=8";
                        String matchOfday = (String) new PreferenceStore().get("MATCHOFTHEDAY_ID", null);
                        if (matchOfday != null) {
                            API_URL = API_URL + "^EXCLUDEIDS=" + matchOfday;
                        }
                        Call<SearchResponse> call = RetroApiCall.getSearchResultAPI(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE, Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("SearchResults", new String[]{API_URL})));
                        ApiClient.getInstance().enqueue(call, mSearchListener, 1014);
                        ApiClient.pendingCalls.add(call);
                    }

                }
            });
        } else {
            // no network: footer shows the offline state
            addFooterToList = 2;
            if (SearchResAdapter != null)
                SearchResAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Opens socket chat with the member on a row. Paid members ("P") can open it only when
     * getChatEnable() is 2. Other member types always open it, marked with FreeMemberChatTrail 1.
     */
    public void InvokeChat(ProfileSummary ceo, ImageView image, int position, final Activity context) {
        try {
            Intent intent; // START SOC CHAT
            if (pull_touch_control) {
                // Taps are ignored while a pulled refresh is pending, as with the other row
                // actions.
                if (AppState.getInstance().getMemberType().equals("P")) {
                    if (AppState.getInstance().getChatEnable() == 2) {
                        intent = new Intent(context, SocketChatWindow.class);
                        intent.putExtra("MemID", ceo.MATRIID);
                        intent.putExtra("MemName", ceo.NAME);
                        // Photo extras follow the same rule as InvokeAssistedDialog: unprotected
                        // photos are sent plain, and "Y" or "C" protected ones with blur_value
                        // "1".
                        if (ceo.PHOTOAVAILABLE.equalsIgnoreCase("Y")) // FOR PHOTO IMPLEMENTATION
                            if (ceo.PHOTOPROTECTED.equalsIgnoreCase("N")) {
                                intent.putExtra("MemPhoto", ceo.THUMBNAME);// FOR PHOTO IMPLEMENTATION
                            }
                        if (ceo.PHOTOAVAILABLE.equalsIgnoreCase("Y"))
                            if (ceo.PHOTOPROTECTED.equalsIgnoreCase("Y") || ceo.PHOTOPROTECTED.equalsIgnoreCase("C")) {
                                intent.putExtra("MemPhoto", ceo.THUMBNAME);
                                intent.putExtra("blur_value", "1");
                            }
                        intent.putExtra("MemAge", ceo.AGE);
                        // The location line is the city for INDIA, the city plus ", USA" for USA,
                        // and the country for anywhere else.
                        if (ceo.COUNTRY.equalsIgnoreCase("INDIA"))
                            intent.putExtra("MemCity", ceo.CITY);
                        else if (ceo.COUNTRY.equalsIgnoreCase("USA")) {
                            intent.putExtra("MemCity", ceo.CITY + ", USA");
                        } else
                            intent.putExtra("MemCity", ceo.COUNTRY);
                        intent.putExtra("BLOCKED", ceo.BLOCKED);
                        intent.putExtra("IGNORED", ceo.IGNORED);
                        context.startActivity(intent);
                    }
                } else {
                    intent = new Intent(context, SocketChatWindow.class);
                    intent.putExtra("MemID", ceo.MATRIID);
                    intent.putExtra("MemName", ceo.NAME);
                    if (ceo.PHOTOAVAILABLE.equalsIgnoreCase("Y")) // FOR PHOTO IMPLEMENTATION
                        if (ceo.PHOTOPROTECTED.equalsIgnoreCase("N")) {
                            intent.putExtra("MemPhoto", ceo.THUMBNAME);// FOR PHOTO IMPLEMENTATION
                        }
                    if (ceo.PHOTOAVAILABLE.equalsIgnoreCase("Y"))
                        if (ceo.PHOTOPROTECTED.equalsIgnoreCase("Y") || ceo.PHOTOPROTECTED.equalsIgnoreCase("C")) {
                            intent.putExtra("MemPhoto", ceo.THUMBNAME);
                            intent.putExtra("blur_value", "1");
                        }
                    intent.putExtra("MemAge", ceo.AGE);
                    if (ceo.COUNTRY.equalsIgnoreCase("INDIA"))
                        intent.putExtra("MemCity", ceo.CITY);
                    else if (ceo.COUNTRY.equalsIgnoreCase("USA")) {
                        intent.putExtra("MemCity", ceo.CITY + ", USA");
                    } else
                        intent.putExtra("MemCity", ceo.COUNTRY);
                    intent.putExtra("BLOCKED", ceo.BLOCKED);
                    intent.putExtra("IGNORED", ceo.IGNORED);
                    intent.putExtra("FreeMemberChatTrail",1);
                    context.startActivity(intent);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            SearchResultActivity.exceptiontrack.TrackLog(ex);
        }
    }

    /**
     * Photo tap on a row. An unprotected photo opens PhotoViewer for 1078, going through the
     * unblock alert first for blocked or ignored members. A missing photo starts a photo request
     * with an undo bar. A protected photo opens the profile.
     */
    public void PhotoInvoke(final int profile_position, ImageView image, Activity context) {
        Intent intent;    //START PHOTO
        try {
            if (pull_touch_control) {
                temp_position = profile_position;
                // The viewer receives the row's details and the compressed thumbnail so it can
                // show the member without a new request.
                if (AppState.getInstance().Basiclist.get(profile_position).PHOTOPROTECTED.equals("N") &&
                        AppState.getInstance().Basiclist.get(profile_position).PHOTOAVAILABLE.equals("Y")) {
                    intent = new Intent(context, PhotoViewer.class);
                    intent.putExtra("MatriId", AppState.getInstance().Basiclist.get(profile_position).MATRIID);
                    intent.putExtra("Horo_Protected", AppState.getInstance().Basiclist.get(profile_position).PHOTOPROTECTED);
                    intent.putExtra("page_type", 1078);
                    intent.putExtra("LASTLOGIN", AppState.getInstance().Basiclist.get(profile_position).LASTLOGIN);
                    intent.putExtra("LastCommunication", AppState.getInstance().Basiclist.get(profile_position).LASTCOMMUNICATION);
                    intent.putExtra("LastCommunicationDate", AppState.getInstance().Basiclist.get(profile_position).LASTCOMMUNICATIONDATE);
                    intent.putExtra("Member_Name", AppState.getInstance().Basiclist.get(profile_position).NAME);
                    intent.putExtra("ONLINESTATUS", AppState.getInstance().Basiclist.get(profile_position).ONLINESTATUS);
                    intent.putExtra("Blocked", AppState.getInstance().Basiclist.get(profile_position).BLOCKED);
                    intent.putExtra("ShortlistProfileCheck", AppState.getInstance().Basiclist.get(profile_position).PROFILESHORTLISTED);
                    intent.putExtra("position", profile_position);
                    intent.putExtra("Country",AppState.getInstance().Basiclist.get(profile_position).COUNTRY);
                    intent.putExtra("State",AppState.getInstance().Basiclist.get(profile_position).STATE);
                    intent.putExtra("City",AppState.getInstance().Basiclist.get(profile_position).CITY);
                    intent.putExtra("Height",AppState.getInstance().Basiclist.get(profile_position).HEIGHT);
                    intent.putExtra("Age",AppState.getInstance().Basiclist.get(profile_position).AGE);
                    Bundle compressim = Config.getInstance().CompressImage(image);
                    intent.putExtras(compressim);
                    blocked_profile = AppState.getInstance().Basiclist.get(profile_position).BLOCKED;
                    ignored_profile = AppState.getInstance().Basiclist.get(profile_position).IGNORED;
                    String Name = AppState.getInstance().Basiclist.get(profile_position).NAME;
                    String MatriID = AppState.getInstance().Basiclist.get(profile_position).MATRIID;

                    // The intent is kept in unblock_intent. After "Yes", the reply to the unblock
                    // call (request 30) starts it.
                    if ((blocked_profile != null && blocked_profile.equalsIgnoreCase("Y")) || (ignored_profile != null && ignored_profile.equalsIgnoreCase("Y"))) {
                        unblock_intent = intent;
                        // ReqType and unblock_type are both 30, so the alert sends the unblock
                        // call and reply 30 takes the unblock branch.
                        ReqType = 30;
                        unblock_type = 30;
                        if (blocked_profile != null && blocked_profile.equalsIgnoreCase("Y")) {

                            showBlockIgnoreAlert(ReqType, intent, context, getString(R.string.unblk_mem_confrm) + Name + "(" + MatriID + ") " + getResources().getString(R.string.unblk_mem_confrm_lang), "&BLK=1", MatriID);

                        } else if (ignored_profile.equalsIgnoreCase("Y")) {
                            showBlockIgnoreAlert(ReqType, intent, context, getString(R.string.rem_mem_confrm) + Name + "(" + MatriID + ") " + getResources().getString(R.string.frm_ign_lst), "&IGN=1", MatriID);

                        }
                    } else {
                        // The viewer returns under 1078.
                        startActivityForResult(intent, 1078);
                    }
                } else if (!AppState.getInstance().Basiclist.get(profile_position).PHOTOAVAILABLE.equals("Y")) {
                    // The {id, name} pair makes showRequestUndo send a photo request rather than
                    // open the profile.
                    String[] NoPhoto = {(AppState.getInstance().Basiclist.get(profile_position).MATRIID), AppState.getInstance().Basiclist.get(profile_position).NAME};
                    showRequestUndo(ei_toast, NoPhoto, profile_position);

                } else {
                    // Protected photos, either "Y" or "C", are not opened in the viewer. The
                    // profile is opened instead.
                    ViewProfileCall(profile_position);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            SearchResultActivity.exceptiontrack.TrackLog(ex);
        }
    }

    /**
     * Shortlist toggle on a row. Blocked or ignored members go through the alert, which opens
     * ShortlistDialogActivity for 1134. Otherwise the row's PROFILESHORTLISTED flag decides
     * between shortlisting (1032) and removal (1021).
     */
    public void ShortListProfileInvoke(final int position, ImageView image, final Activity context, int pos) {
        //START SHORTLIST
        Intent intent;
        try {
            GAVariables.EVENT_ACTION = SearchResultFragment.currentScreen;
            if (pull_touch_control) {


                String ShortlistProfileFlag;
                temp_position = position;
                ShortlistProfileFlag = AppState.getInstance().Basiclist.get(position).PROFILESHORTLISTED;
                intent = new Intent(context, ShortlistDialogActivity.class);
                ByWhomConstants.profileMatriId = AppState.getInstance().Basiclist.get(position).MATRIID;
                intent.putExtra("MatriId", AppState.getInstance().Basiclist.get(position).MATRIID);
                intent.putExtra("position", position);
                intent.putExtra("Member_Name", AppState.getInstance().Basiclist.get(position).NAME);
                intent.putExtra("ShortlistProfileCheck", ShortlistProfileFlag);
                intent.putExtra("LASTCOMM", AppState.getInstance().Basiclist.get(position).LASTCOMMUNICATION);
                Bundle compressim = Config.getInstance().CompressImage(image);
                intent.putExtras(compressim);
                blocked_profile = AppState.getInstance().Basiclist.get(position).BLOCKED;
                ignored_profile = AppState.getInstance().Basiclist.get(position).IGNORED;
                String Name = AppState.getInstance().Basiclist.get(position).NAME;
                String MatriID = AppState.getInstance().Basiclist.get(position).MATRIID;

                // For a blocked member the block_ignore text is "View&BLK=1", unlike the other
                // flows.
                if ((blocked_profile != null && blocked_profile.equalsIgnoreCase("Y")) || (ignored_profile != null && ignored_profile.equalsIgnoreCase("Y"))) {
                    ReqType = 1134;
                    if (blocked_profile != null && blocked_profile.equalsIgnoreCase("Y")) {

                        showBlockIgnoreAlert(ReqType, intent, context, getString(R.string.unblk_mem_confrm) + Name + "(" + MatriID + ") " + getResources().getString(R.string.unblk_mem_confrm_lang), "View&BLK=1", MatriID);
                    } else if (ignored_profile.equalsIgnoreCase("Y")) {

                        showBlockIgnoreAlert(ReqType, intent, context, getString(R.string.rem_mem_confrm) + Name + "(" + MatriID + ") " + getResources().getString(R.string.frm_ign_lst), "&IGN=1", MatriID);
                    }
                } else if (ShortlistProfileFlag.equalsIgnoreCase("N")) {
                    // The shortlist and removal calls get no id argument here.
                    // ByWhomConstants.profileMatriId and Constants.SHORTLIST_PROFILE_ID are set
                    // before the matching call is built.
                    Call<GenericResponse> searchCall = RetroApiCall.shortlist(AppState.getInstance().getMemberMatriID()+"~"+Constants.APPVERSIONCODE, Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("ShortlistProfile","")));
                    ApiClient.getInstance().enqueue(searchCall, mSearchListener, 1032);
                    ApiClient.pendingCalls.add(searchCall);

                    // The row is marked shortlisted before the reply arrives, so the icon changes
                    // at once.
                    AppState.getInstance().Basiclist.get(temp_position).PROFILESHORTLISTED = "Y";
                    if (SearchResAdapter != null) {
                        SearchResAdapter.notifyDataSetChanged();
                    }
                    // The first shortlist ever shows a long explanatory toast and stores
                    // ideal_shortlistcount 1. Later ones show a short toast.
                    int first = (int) new PreferenceStore().getValue("ideal_shortlistcount", 0);
                    if (first == 0) {
                        Toast.makeText(getApplicationContext(), AppState.getInstance().Basiclist.get(temp_position).NAME + " has been shortlisted. All your shortlisted profiles appear under the 'Shortlisted' tab. You can view them later and take actions.", Toast.LENGTH_LONG).show();
                        new PreferenceStore().putValue("ideal_shortlistcount", 1);
                        new PreferenceStore().putValue("first_shortlist_count", 1);
                    } else {
                        Config.getInstance().showToast(getApplicationContext(), AppState.getInstance().Basiclist.get(temp_position).NAME + " is shortlisted.");
                    }

                    // Shortlisting also loads suggestions for that member, unless ViewType is set
                    // or they were already loaded.
                    if(!AppState.getInstance().ViewType){
                        if (AppState.getInstance().POST_EI_APICALL_FOR.isEmpty() ||
                                !AppState.getInstance().POST_EI_APICALL_FOR.equalsIgnoreCase(AppState.getInstance().Basiclist.get(position).MATRIID)) {
                            viewSimilarRequest(MatriID);
                            AppState.getInstance().POST_EI_SUGGESTIONS_LIST.clear();
                            setPostEiShortList(position, pos);
                        }

                    }

                    AnalyticsManager.sendEvent("Shortlist", SearchResultFragment.currentScreen, "Shortlisted");

                } else {
                    // Removal clears the flag at once. Reply 1021 removes the suggestion row when
                    // it belonged to this member.
                    Constants.SHORTLIST_PROFILE_ID = AppState.getInstance().Basiclist.get(position).MATRIID;
                    AppState.getInstance().Basiclist.get(temp_position).PROFILESHORTLISTED = "N";

                    Call<GenericResponse> searchCall = RetroApiCall.deleteshortlist(AppState.getInstance().getMemberMatriID()+"~"+Constants.APPVERSIONCODE, Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("ShortListDelete",new String[]{})));
                    ApiClient.getInstance().enqueue(searchCall, mSearchListener, 1021);
                    ApiClient.pendingCalls.add(searchCall);

                    AnalyticsManager.sendEvent("Shortlist", SearchResultFragment.currentScreen, "UnShortlisted");
                    if (SearchResAdapter != null) {
                        SearchResAdapter.notifyDataSetChanged();
                    }

                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            SearchResultActivity.exceptiontrack.TrackLog(ex);
        }
    }

    /**
     * Skips a profile: it stores the profile and its index for View_undo and removes the row. When
     * no rows remain it shows the no-results page. The viewed report is then queued through
     * showUndo type 2. positionv is not used.
     */
    public void ViewPopupInvoke(int ViewPopup, int positionv) {
        ViewPoPupList = new SearchProfileAndPosition(AppState.getInstance().Basiclist.get(ViewPopup), ViewPopup);
        temp_position = ViewPopup;  //DELETE ITEM
        String MatriId = AppState.getInstance().Basiclist.get(ViewPopup).MATRIID;
        String[] NoPhoto = {(AppState.getInstance().Basiclist.get(ViewPopup).MATRIID), AppState.getInstance().Basiclist.get(ViewPopup).NAME};
        my_ei_result.setText(Constants.fromAppHtml(getResources().getString(R.string.skiped_profile)));
        // The row is removed before the report is sent. Undo puts it back at the same index, which
        // assumes no other row was removed in between.
        AppState.getInstance().Basiclist.remove(ViewPopup);

        // When the last row is skipped, the no-results page appears at once, without waiting for a
        // reply.
        if (AppState.getInstance().Basiclist.size() == 0) {
            String title;
            if (Title != null)
                title = Title;
            else
                title = Activity_name;
            setToolbarTitle(title);

            Search_frame.setVisibility(View.GONE);
            showcount(getResources().getString(R.string.search_no_profiles), 0);
            Search_ProgressBar.setVisibility(View.GONE);
            cancelPullToRefresh();
            TryAgain.setVisibility(View.VISIBLE);
            TryAgain.setEnabled(true);
            TextView tryAgainTextView1 = (TextView) tryagain_button_search.findViewById(R.id.try_again_text_view1);

            UiHelper.setTextFromActivityResource(SearchResultActivity.this, R.string.srch_no_profiles, tryAgainTextView1);
            tryagain_button_search.findViewById(R.id.try_again_text_view2).setVisibility(View.GONE);
            ((ImageView) tryagain_button_search.findViewById(R.id.error_img)).
                    setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icn_error_screen));
            if (TryAgain != null) {
                tryagain_button_search.setOnClickListener(this);
            }
        }

        if (SearchResAdapter != null)
            SearchResAdapter.notifyDataSetChanged();

        // The undo bar's text was set to the skipped-profile message just above, before the row
        // was removed.
        showUndo(ei_toast, MatriId, NoPhoto, ViewPopup, 2);
    }


    /**
     * Sends the mark-as-viewed request for a menu and records the row in Viewedpos. Reply 1330
     * passes the VIEWED value to openPopup.
     */
    public void markasviewed_update(final String MatriId, int matched) {
        // MARK AS VIEWED
        Viewedpos=matched;
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // MARK AS VIEWED
                if (Looper.myLooper() != Looper.getMainLooper()) android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                StringBuilder builder = new StringBuilder();
                UiHelper.appendPrefix(builder, "~");
                Call<GenericResponse> searchCall = RetroApiCall.markasviewed(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("MARK_AS_VIEWED_PROFILE", new String[]{MatriId})));
                ApiClient.getInstance().enqueue(searchCall, mSearchListener, 1330);
                ApiClient.pendingCalls.add(searchCall);
            }
        });
        //END MARK AS VIEWED
    }

    /**
     * Row tap. In normal mode it opens the profile when the network is up, reloading the list
     * otherwise. In multi-select mode it toggles the row's selection.
     */
    public void ViewProfileCall(int profile_pos) {

        try {
            // Any pending refresh spinner is stopped before the profile opens.
            if (!IsLongPressListener) {

                cancelPullToRefresh();

                if (Config.getInstance().isNetworkAvailable()) {
                    network_error_check = false;
                    // VIEW_PROFILE_FLAG flips on every call to callViewProfilePrevNext, so a
                    // second tap is ignored until the flag is set back to true.
                    if (AppState.getInstance().VIEW_PROFILE_FLAG) {
                        if (pull_touch_control) {
                            callViewProfilePrevNext(profile_pos);
                        }
                    }
                } else {
                    ReloadScreen();

                }
            } else {

                // At most five rows can be selected. A sixth new row only shows a warning, but a
                // row already selected can still be tapped to remove it.
                if ((SearchResAdapter.selectedArray.size() >= 5) && !(SearchResAdapter.selectedArray.contains(profile_pos))) {
                    Config.getInstance().showToast(this, getResources().getString(R.string.search_res_selected_warning));

                } else {
                    SearchResAdapter.setNewSelection(profile_pos);

                    // Removing the last selected row ends the action mode.
                    if (SearchResAdapter.selectedArray.size() == 0 && AppState.getInstance().actionmode != null) {
                        AppState.getInstance().actionmode.finish();
                        AppState.getInstance().actionmode = null;
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            SearchResultActivity.exceptiontrack.TrackLog(ex);
        }
    }


    /**
     * Asks to be told when the member comes online (1037). temp_position is saved so the reply can
     * flag the row's INSTANTALERT.
     */
    public void notifymeEnable(final int position, ArrayList<ProfileSummary> Basiclist_notify) {
        String ProfileId = Basiclist_notify.get(position).MATRIID;
        temp_position = position;
        StringBuilder builder = new StringBuilder();
        UiHelper.appendPrefix(builder, "~");
        Call<GenericResponse> searchCall = RetroApiCall.NotifyEnable(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("NotifyProfile", new String[]{ProfileId})));
        ApiClient.getInstance().enqueue(searchCall, mSearchListener, 1037);
        ApiClient.pendingCalls.add(searchCall);
    }
    /**
     * Handles results by resultCode, not requestCode. Only case 30 also reads requestCode. Most
     * cases update the row at temp_position or tmp_position, and the adapter is redrawn at the end
     * unless notifyadapter was cleared.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            switch (resultCode) {
                // Coming back from a profile restores the list scroll to AppState mCurrentX, when
                // it is past the first row.
                case 1144:
                    if (AppState.getInstance().mCurrentX > 0) {
                        list_view_common.clearFocus();
                        list_view_common.post(new Runnable() {
                            @Override
                            public void run() {
                                if (Looper.myLooper() != Looper.getMainLooper()) Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                                list_view_common.scrollToPosition(AppState.getInstance().mCurrentX);
                            }
                        });
                    }
                    break;
                case 1047:
                    // The row's communication state is cleared.
                    AppState.getInstance().Basiclist.get(temp_position).LASTCOMMUNICATION = 0;
                    break;
                // The confirm popup was accepted: the interest is queued behind the undo bar, for
                // a suggestion or for a list row.
                case 1374:
                    if (!ei_via_posteisugg) {
                        confirm_EI_Popup(AppState.getInstance().Basiclist, temp_position);
                    } else if (ei_via_posteisugg) {
                        confirm_POST_EI_Popup(AppState.getInstance().POST_EI_SUGGESTIONS_LIST, tmp_position);
                    }
                    break;
                case 30:
                    // Request 999 comes from the HomeScreen lists or from the suggestion row. The
                    // HomeScreen branch marks ACTIONSEND. The suggestion branch redraws and turns
                    // off the final refresh.
                    if (requestCode == 999) {
                        if (!sendMailfromPostei) {
                            if (HomeScreen.SuggestiveMatches == 1)
                                HomeScreen.MUTUALMATCHESLIST.get(tmp_position).ACTIONSEND = 1;
                            else {
                                SimilarProfilesResponse.SimilarProfile similarprofile = HomeScreen.EISUGGESTIONLIST.get(tmp_position);
                                similarprofile.ACTIONSEND = 1;
                                HomeScreen.EISUGGESTIONLIST.set(tmp_position,similarprofile);
                            }
                        } else {

                            if (mPostEISuggestionadapter != null)
                                mPostEISuggestionadapter.notifyDataSetChanged();
                            notifyadapter = false;
                        }

                    } else {
                        // In case 30 resultCode is always 30, so this branch is the one that runs.
                        // It marks the row sent (5) and places the suggestion row when the message
                        // screen was opened with makeposteicall.
                        if (resultCode == 30) {
                            AppState.getInstance().Basiclist.get(temp_position).LASTCOMMUNICATION = 5;
                            AppState.getInstance().Basiclist.get(temp_position).EIPMDET = 5;
                            // post_pm_matriid and adapterClickPosition_PM were saved by
                            // ExpressInterestInvoke before it opened the message screen. Both are
                            // reset afterwards.
                            if (!AppState.getInstance().ViewType && makeposteicall) {
                                if (AppState.getInstance().POST_EI_APICALL_FOR.isEmpty() || !AppState.getInstance().POST_EI_APICALL_FOR.equalsIgnoreCase(AppState.getInstance().Basiclist.get(post_pm_matriid).MATRIID)) {
                                    viewSimilarRequest(AppState.getInstance().Basiclist.get(post_pm_matriid).MATRIID);
                                    AppState.getInstance().POST_EI_SUGGESTIONS_LIST.clear();
                                    setPostEiShortList(post_pm_matriid,adapterClickPosition_PM);
                                }
                            }
                            makeposteicall = false;
                            post_pm_matriid = 0;
                            adapterClickPosition_PM = 0;
                        } else {
                            if (data.getStringExtra("ComActionHeading") != null) {
                                String stringExtra = data.getStringExtra("ComActionHeading");
                                my_ei_result.setText(stringExtra);
                            }
                            if (AppState.getInstance().getMemberType().equals("F") && AppState.getInstance().Basiclist.get(temp_position).HIGHLIGHTTYPE.equalsIgnoreCase("AM")) {
                                profile_matriid = AppState.getInstance().Basiclist.get(temp_position).MATRIID;
                                InvokeAssistedDialog(AppState.getInstance().getMemberGender().equals("M")
                                        ? "Contact her right away through her Relationship Manager - "
                                        : "Contact him right away through his Relationship Manager - ", 1,
                                        AppState.getInstance().Basiclist.get(temp_position));
                            }
                            AppState.getInstance().Basiclist.get(temp_position).LASTCOMMUNICATION = 9;
                        }

                        // Reset the blocked and ignored flags of the returned profile
                        if (data != null && data.getStringExtra("blocked") != null && (AppState.getInstance().Basiclist.get(temp_position) != null && AppState.getInstance().Basiclist.get(temp_position).BLOCKED.equals("Y") || AppState.getInstance().Basiclist.get(temp_position).IGNORED.equals("Y"))) {
                            AppState.getInstance().Basiclist.get(temp_position).BLOCKED = "N";
                            AppState.getInstance().Basiclist.get(temp_position).IGNORED = "N";
                        }
                    }
                    break;
                // The row is marked shortlisted without a network call.
                case 1032:
                    AppState.getInstance().Basiclist.get(temp_position).PROFILESHORTLISTED = "Y";
                    break;
                // The Basiclist row is removed only when the shortlist adapter is in use. The
                // suggestion row is dropped when it belonged to the returned member and that
                // member is no longer shortlisted.
                case 1021:
                    if (ShortlistProfileAdapter != null) {
                        AppState.getInstance().SEARCH_TOTAL_CNT--;
                        AppState.getInstance().Basiclist.remove(temp_position);
                        ShortlistProfileAdapter.notifyDataSetChanged();
                    }
                    // SHORTLISTDELETEFOR is an index into Basiclist and SHORTLISTDELETEFOR_ID the
                    // member id. Both must be in the data, or the calls below throw and the outer
                    // catch logs it.
                    int fromViewProfileProfileTemp = data.getIntExtra("SHORTLISTDELETEFOR", 0);
                    if (data.getStringExtra("SHORTLISTDELETEFOR_ID").equalsIgnoreCase(AppState.getInstance().POST_EI_APICALL_FOR) && AppState.getInstance().Basiclist.get(fromViewProfileProfileTemp).PROFILESHORTLISTED.equalsIgnoreCase("N")) {
                        removepost_ei();
                    }
                    break;
                // The photo permission chosen in the popup is kept in Photo_allow. Then the
                // interest (type "F") or the message continues along the path it started on.
                case 1377:
                case 1378:
                    Photo_allow = data.getStringExtra("Photo_allow");
                    // Confirmation popup after sending interest
                    if (AppState.getInstance().getMemberType().equals("F")) {
                        if (ei_via_posteisugg) {
                            confirm_POST_EI_Popup(AppState.getInstance().POST_EI_SUGGESTIONS_LIST, tmp_position);
                        } else {
                            confirm_EI_Popup(AppState.getInstance().Basiclist, temp_position);
                        }
                    } else {
                        if (pm_via_posteisugg) {
                            showHorizontalPMUndo(tmp_position);
                        } else
                            popup_PM_photoprotect(AppState.getInstance().Basiclist, temp_position);
                    }
                    break;
                // Sort or refine was applied. The icons are updated, and the list, dedupe set,
                // ST_LIMIT and selection are reset before page 0 is fetched.
                case 1327:
                    OptionSelected = data.getIntExtra("OptionSelected", 1);
                    if ((SortActivity.sortByArray[3] > 1) && AppState.getInstance().SortChanges_SearchNow == 1) {
                        sortSearch.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.icn_sort_added), null, null, null);
                        sortSearch.setTypeface(null, Typeface.BOLD);
                    } else {
                        sortSearch.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.icn_sort), null, null, null);
                        sortSearch.setTypeface(null, Typeface.NORMAL);
                    }
                    if (AppState.getInstance().RefineChanges_SearchNow == 1) {
                        refinesearch.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.sort_icon_active), null, null, null);
                    } else {
                        refinesearch.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.sort_icon), null, null, null);
                    }

                    // Refine/Sort Apply Logic
                    Search_ProgressBar.setVisibility(View.VISIBLE);
                    // mCurrentX goes back to 0 so the new results open at the top.
                    AppState.getInstance().mCurrentX = 0;
                    AppState.getInstance().Basiclist.clear();
                    AppState.getInstance().check_matriId.clear();
                    AppState.getInstance().ST_LIMIT = 0;
                    if (SearchResAdapter != null) {
                        SearchResAdapter.clearSelection();
                        SearchResAdapter.notifyDataSetChanged();
                    }
                    // previousStLimit is -1 only while the request is posted and is then set to 0.
                    // Once page 0 has moved ST_LIMIT to 20, ContinuousScroll may ask for page 20.
                    previousStLimit = -1;
                    FetchNextSetProfiles(0);
                    previousStLimit = 0;
                    // The banner flags are reset so the long-press position mapping starts clean
                    // for the new list.
                    AppState.getInstance().BANNER_SIX = 0;
                    AppState.getInstance().BANNER_SIXTEEN = 0;
                    AppState.getInstance().BANNER_TWENTYSIX = 0;
                    break;
                // Only analytics: a skipped confirm popup is logged, with the post-interest label
                // when the GA flag is set, and the flag is then cleared.
                case 1379:
                    if (GAVariables.POST_EI_SEND_INTREST.equals("POST_EI_SEND_INTREST")) {
                        AnalyticsManager.sendEvent("EI","PST-After-SHT-EI" + "/" + SearchResultFragment.currentScreen,"Skip Confirm Popup ");
                        GAVariables.POST_EI_SEND_INTREST = "";
                    } else {
                        AnalyticsManager.sendEvent("EI", SearchResultFragment.currentScreen, "Skip Confirm Popup ");
                    }
                    break;
            }

            // The shortlist adapter takes precedence. The search adapter is redrawn only when
            // there is no shortlist adapter.
            if (notifyadapter) {
                if (ShortlistProfileAdapter != null) {
                    ShortlistProfileAdapter.notifyDataSetChanged();
                } else if (SearchResAdapter != null) {
                    SearchResAdapter.notifyDataSetChanged();
                }
            }

            notifyadapter = true;

        } catch (Exception e) {
            e.printStackTrace();
            exceptiontrack.TrackLog(e);
        }
    }

    /**
     * Leaving the screen undoes the shared state set for it. The list's sort state and
     * extended-match flags are cleared, Basiclist is pointed back at the home tab's list, and the
     * suggestion state is reset.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        HomeScreen.fromPushNotification = false;
        // Index 3 is the sort and refine slot this screen uses. onCreate's fetch checks
        // SortRefineActive[3].
        AppState.getInstance().SortRefineActive[3] = false;
        sortRefineDataStore.resetParticularSortRefineValue(3);
        SearchResultFragment.extendedmatches = 0;
        SearchResultFragment.extendedmatches_pos = 0;
        SearchResultFragment.makeextendedapicall = false;
        SearchResultFragment.extendedapicall = false;
        SearchResultFragment.extendedapicalled = false;
        if (citytier) {
            citytier = false;
            HomeScreen.fromcitymatchBack = true;
            HomeScreen.fromPushNotification = false;
        }
        // The counter is decremented on every back press from this screen.
        AppState.getInstance().viewmorefromDiscoverCount--;
        // Basiclist now refers to the home tab's list again, so the home screen does not see this
        // screen's results.
        AppState.getInstance().Basiclist = AppState.getInstance().getProfileArrayList(HomeScreen.tab_selected);
        AppState.getInstance().fromSearchResultActivity=false;
        removeposteishortlist();
        finish();
        overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
    }

    /**
     * Shared click handler for the bar, the retry view and the undo buttons. Each undo acts only
     * when the network is up and removes its entry from the pending queue before the timer sends
     * it.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Sort and refine both return under 1327, which onActivityResult treats as "apply and
            // reload".
            case R.id.sortSearch:
                Intent intent1 = new Intent(getApplicationContext(), SortActivity.class);
                intent1.putExtra("Sortfor", 3);
                intent1.putExtra("tab_selected", 8);
                startActivityForResult(intent1, 1327);
                break;
            case R.id.refinesearch:
                Intent intent = new Intent(getApplicationContext(), RefineNewActivity.class);
                intent.putExtra("SearchResultActivity", true);
                if (getIntent().getStringExtra("Title") != null) {
                    intent.putExtra("FromCityNotification", true);
                }
                startActivityForResult(intent, 1327);
                break;
            // Puts the skipped profile back at its old index and removes its id from
            // AViewedMatriids, so the pending timer does not report it.
            case R.id.View_undo:
                if (Config.getInstance().isNetworkAvailable()) {
                    String[] viewUndoSplit = ((String) View_undo.getTag()).split("~");
                    // ViewPoPupList holds only the last skip, so this always reinserts that
                    // profile, whichever undo bar is on screen.
                    AppState.getInstance().Basiclist.add(ViewPoPupList.position, ViewPoPupList.profile);
                    if (SearchResAdapter != null)
                        SearchResAdapter.notifyDataSetChanged();
                    OnAppDestroy.AViewedMatriids.remove(viewUndoSplit[0]);
                    ei_toast.setVisibility(View.GONE);
                    AnalyticsManager.sendEvent("Mark As viewed", GAVariables.EVENT_PRE_ACTION, "Undo");
                }
                break;
            case R.id.try_again_text_view2:
            case R.id.tryagain:
            case R.id.try_again_window:
                if (Config.getInstance().isNetworkAvailable()) {
                    cancelPullToRefresh();
                    // After an error, the retry view fetches again from the current offset.
                    // Otherwise (no results) the same tap clears the sort state and leaves.
                    if (tap_to_retry) {
                        tap_to_retry = false;
                        TryAgain.setVisibility(View.GONE);
                        Search_ProgressBar.setVisibility(View.VISIBLE);
                        searchResToast = false;
                        FetchNextSetProfiles(AppState.getInstance().ST_LIMIT);
                    } else {
                        // Same reset of the sort slot as in onBackPressed.
                        sortRefineDataStore.resetParticularSortRefineValue(3);
                        AppState.getInstance().SortRefineActive[3] = false;
                        finish();
                        overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
                    }
                }
                break;
            // Interest undo. The row or suggestion goes back to its unsent state, the suggestion
            // row is removed when it was placed for this member, the interest count is
            // decremented, and the id leaves EISentMatriids so the timer skips it.
            case R.id.my_ei_undo:
                if (Config.getInstance().isNetworkAvailable()) {
                    // eiundo stops the timer from showing the EINotify banner for the entry it is
                    // handling.
                    eiundo = true;
                    if (ei_via_posteisugg) {
                        AppState.getInstance().POST_EI_SUGGESTIONS_LIST.get(tmp_position).INTERESETSENT = 0;
                        if (mPostEISuggestionadapter != null)
                            mPostEISuggestionadapter.notifyDataSetChanged();
                    } else {
                        AppState.getInstance().Basiclist.get(temp_position).EIPMDET = 0;
                        AppState.getInstance().Basiclist.get(temp_position).LASTCOMMUNICATION = 0;
                        if (AppState.getInstance().POST_EI_APICALL_FOR.equalsIgnoreCase(AppState.getInstance().Basiclist.get(temp_position).MATRIID)) {
                            removepost_ei();
                        }
                        if (ShortlistProfileAdapter != null)
                            ShortlistProfileAdapter.notifyDataSetChanged();
                        else if (SearchResAdapter != null) {
                            SearchResAdapter.notifyDataSetChanged();
                        }
                    }
                    LoginState.loginId = "";
                    LoginState.loginToken = "";
                    // The count is decremented on the assumption that the queued interest had been
                    // counted when it was queued.
                    AppState.getInstance().Interest_count--;
                    String[] undo_ei = ((String) my_ei_undo.getTag()).split("~");
                    // The id is the first part of the "id~name" tag that showUndo set.
                    OnAppDestroy.EISentMatriids.remove(undo_ei[0]);
                    Config.getInstance().showToast(this, R.string.swipe_exp_int_cancelled);
                    ei_toast.setVisibility(View.GONE);
                    if (GAVariables.POST_EI_SEND_INTREST.equals("POST_EI_SEND_INTREST")) {
                        AnalyticsManager.sendEvent("EI","PST-After-SHT-EI" + "/" + SearchResultFragment.currentScreen,"Undo Interest");
                        GAVariables.POST_EI_SEND_INTREST = "";
                    }
                    else
                        AnalyticsManager.sendEvent("EI", SearchResultFragment.currentScreen, "Undo Interest");
                }
                break;
            // Message undo. The pending runnable is cancelled and the sent marker reset, for a
            // suggestion (horizontalPM) or a list row. Clearing ei_toast's tag at the end makes
            // sure no later timer or new send finds the message.
            case R.id.my_pm_undo:
                if (Config.getInstance().isNetworkAvailable()) {
                    if (SearchResAdapter != null)
                        SearchResAdapter.notifyDataSetChanged();
                    ei_toast.setVisibility(View.GONE);
                    // Removing the callback stops the send. The timer is the only thing that would
                    // send it.
                    if (pmunRunnable != null)
                        pmunHandler.removeCallbacks(pmunRunnable);
                    // Suggestion messages keep their index in my_pm_undo's tag. It is cleared
                    // after use so a later decline cannot reset the wrong entry.
                    if (horizontalPM) {
                        if(mPostEISuggestionadapter != null && AppState.getInstance().POST_EI_SUGGESTIONS_LIST!=null && my_pm_undo.getTag() != null) {
                            AppState.getInstance().POST_EI_SUGGESTIONS_LIST.get(Integer.valueOf(my_pm_undo.getTag().toString())).INTERESETSENT = 0;
                            mPostEISuggestionadapter.notifyDataSetChanged();
                            my_pm_undo.setTag(null);
                        }

                        horizontalPM = false;
                        AnalyticsManager.sendEvent("PM",  SearchResultFragment.currentScreen + "/" + "PST-After-SHT-EI", "Undo");
                    } else {
                        // A row message is reset only while the tag is set, that is, while the
                        // message has not yet been sent.
                        if (ei_toast.getTag() != null) {
                            AppState.getInstance().Basiclist.get(temp_position).EIPMDET = 0;
                            if (my_pm_undo.getTag() != null && AppState.getInstance().POST_EI_APICALL_FOR.equalsIgnoreCase(AppState.getInstance().Basiclist.get(Integer.valueOf(my_pm_undo.getTag().toString())).MATRIID)) {
                                removepost_ei();
                                my_pm_undo.setTag(null);
                            }
                        }
                        if (SearchResAdapter != null)
                            SearchResAdapter.notifyDataSetChanged();
                        AnalyticsManager.sendEvent("PM", SearchResultFragment.currentScreen, "Undo");
                    }

                    ei_toast.setTag(null);
                }
                break;
            // Photo request undo. The row flag is reset and the id removed from the batch before
            // the timer sends it.
            case R.id.my_req_undo:
                if (Config.getInstance().isNetworkAvailable()) {
                    // The tag is the "id~name" pair set by showRequestUndo.
                    String[] undo_ei = ((String) my_req_undo.getTag()).split("~");
                    AppState.getInstance().Basiclist.get(temp_position).PHOTOREQUESTSENT = 0;
                    if (SearchResAdapter != null)
                        SearchResAdapter.notifyDataSetChanged();
                    PhotoRequestMatriIds.remove(undo_ei[0]);
                    ei_toast.setVisibility(View.GONE);
                }
                break;
            case R.id.edit_pref_option:
                Intent refine_pref_intent = new Intent(getApplicationContext(), OwnProfileEdit.class);
                refine_pref_intent.putExtra("fromEditPreference", 1);
                startActivity(refine_pref_intent);
                AnalyticsManager.sendEvent("EditPreference", "SearchResults", "Click");
                break;
            default:
                break;
        }
    }

    /**
     * The long-press hook that onCreate passes to RecyclerTouchListner is
     * SearchResultFragment.ClickListner, not this interface.
     */
    public interface ClickListner {
        public void OnLongClick(View view, int position);
    }

    /**
     * Sets up the screen. It reads the source flags from the intent, resets the shared AppState
     * lists, counters and pending maps, and builds the list inside Search_frame with its scroll
     * and long-press listeners. The first page is fetched here only when a URL or a dashboard or
     * notification flag is present; discover screens fetch from onResume.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.searchresultactivity_layout);
        // The banner flags decide how the long-press handler maps list positions back to profiles.
        // They start at 0 for every new screen.
        AppState.getInstance().BANNER_SIX = 0;
        AppState.getInstance().BANNER_SIXTEEN = 0;
        AppState.getInstance().BANNER_TWENTYSIX = 0;
        // Pending interests and views left by another screen are dropped, so their timers here
        // find nothing to send.
        OnAppDestroy.EISentMatriids.clear();
        OnAppDestroy.AViewedMatriids.clear();
        frominapp_notify = getIntent().getBooleanExtra("fromnotify", false);
        fromSavedSearch_notify = getIntent().getBooleanExtra("fromSavedSearchnotify", false);
        fromdiscover = getIntent().getBooleanExtra("FROM_DISCOVER", false);
        fromdashboard = getIntent().getBooleanExtra("FROM_DASHBOARD", false);
        fromsave_search = getIntent().getBooleanExtra("FROM_SAVE_SEARCH", false);
        // getExtras() is assumed to be non-null here. An intent without extras would throw before
        // the list is set up.
        frm_sec_discover = getIntent().getExtras().getInt("FROM_SEC_DISCOVER");
        frm_vp_screen = getIntent().getExtras().getString("FROM_VP_SCREEN", "");

        discover_pp_container = (HorizontalScrollView) findViewById(R.id.discover_pp_container);

        // MAILTOMESSAGE picks the undo bar text for messages. 1 uses the string resource and
        // anything else the literal "Mail sent to %1$s". showPMUndo fills in the name with
        // String.format.
        mail_to_message = (int) new PreferenceStore().get("MAILTOMESSAGE", 0);

        if (mail_to_message == 1)
            content = getResources().getString(R.string.Msg_Sent);
        else
            content = "Mail sent to %1$s";

        // For members of type "F" the stored match-of-the-day id is cleared, so their searches do
        // not exclude it.
        if (UiHelper.isMemberTypeIgnoreCase("F")) {
            new PreferenceStore().put("MATCHOFTHEDAY_ID", null);
        }

        inappids = getIntent().getStringExtra("inappids");
        if (frominapp_notify && !getIntent().getStringExtra("title").equalsIgnoreCase("")) {
            setToolbarTitle(getIntent().getStringExtra("title"));
        }

        if (fromSavedSearch_notify) {
            savedsearchid = getIntent().getStringExtra("savedsearchid");
            citytier = true;
        }

        Activity_name = getResources().getString(R.string.search_results_title);
        //To Call Exceptional Tracking
        exceptiontrack = ExceptionTrack.getInstance();
        mHandler = new Handler();
        pmunHandler = new Handler();

        // The suggestion state from any earlier screen is reset before this screen's list exists.
        removeposteishortlist();
        AppState.getInstance().Basiclist = new ArrayList<>(new LinkedHashSet<>());
        if (sortRefineDataStore == null)
            sortRefineDataStore = SortRefineDataStore.getInstance();
        // An intent Title also marks the screen as a city-tier list. ConstructSearchResult and
        // onBackPressed report that to HomeScreen.
        if (getIntent().getStringExtra("Title") != null) {
            citytier = true;
            Title = getIntent().getStringExtra("Title");
        }
        if (getIntent().getStringExtra("SEARCH_RESULT_URL") != null)
            API_URL = getIntent().getStringExtra("SEARCH_RESULT_URL");
        nameValuePairs = new ArrayMap<>(2);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            fromOnlineMatches = extras.getBoolean("FromOnlineMatches", false);
            fromMutualMatches = extras.getBoolean("FromMutualMatches", false);
            fromMLFM = extras.getBoolean("FromMLFMMatches", false);
        }

        // ReqType is 0 on a fresh instance, so the default list code is 1014. The dashboard flags
        // then replace it and publish it in Constants.CurrentReqType.
        if (ReqType == 0)
            ReqType = 1014;


        if (fromOnlineMatches) {
            Activity_name = getString(R.string.dash_online_matches);
            ReqType = 1387;
            Constants.CurrentReqType = ReqType;
        } else if (fromMutualMatches) {
            Activity_name = getString(R.string.mutual_matches);
            Constants.CurrentReqType = ReqType = 1500;
        } else if (fromMLFM) {
            Activity_name = getString(R.string.mlfm);
            Constants.CurrentReqType = ReqType = 1501;
        } else {
            Constants.CurrentReqType = 1014;
        }

        searchResToast = false;

        // The list layout is inflated apart from the activity layout and later added to
        // Search_frame. Views inside it are looked up on view, not on the activity.
        LayoutInflater mInflater = (LayoutInflater) this.getSystemService(SearchResultActivity.this.LAYOUT_INFLATER_SERVICE);
        final View view = mInflater.inflate(R.layout.common_listview, null);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        Search_frame = findViewById(R.id.Search_frame);
        Search_count_txt = (TextView) findViewById(R.id.Search_count_txt);
        Search_ProgressBar = findViewById(R.id.ProgressBar);
        ei_toast = findViewById(R.id.ei_accept_undo);
        ei_toast.setVisibility(View.GONE);

        my_ei_undo = (TextView) findViewById(R.id.my_ei_undo);
        my_ei_result = (TextView) findViewById(R.id.my_ei_result);

        View_undo = (TextView) findViewById(R.id.View_undo);
        View_undo.setOnClickListener(this);

        my_pm_undo = (TextView) findViewById(R.id.my_pm_undo);
        my_pm_undo.setOnClickListener(this);

        // This is the RecyclerView the adapter and the scroll and touch listeners use. The
        // listview field is separate and is only null-checked.
        list_view_common = (RecyclerView) view.findViewById(R.id.list_view_common);

        demoview_frame = view.findViewById(R.id.demoview_frame);

        // The layout manager prefetches four rows ahead. ContinuousScroll reads counts and first
        // and last visible positions from it.
        mLayoutManger = new LinearlayoutManager(BmAppstate.getInstance().getContext());
        mLayoutManger.setItemPrefetchEnabled(true);
        mLayoutManger.setInitialPrefetchItemCount(4);
        list_view_common.setLayoutManager(mLayoutManger);

        // Paging is driven by ContinuousScroll. There is no explicit load-more button.
        list_view_common.addOnScrollListener(new ContinuousScroll());

        Search_ProgressBar.setVisibility(View.VISIBLE);

        my_ei_undo.setOnClickListener(this);
        my_req_undo = (TextView) findViewById(R.id.my_req_undo);
        my_req_undo.setOnClickListener(this);

        tryagain_button_search = (LinearLayout) findViewById(R.id.try_again_window);
        TryAgain = (LinearLayout) findViewById(R.id.try_again_layout);

        try_again_text_view1 = (TextView) findViewById(R.id.try_again_text_view1);
        try_again_text_view2 = (TextView) findViewById(R.id.try_again_text_view2);

        refinesearch_layout = (RelativeLayout) findViewById(R.id.refinesearch_layout);
        sortSearch = (TextView) findViewById(R.id.sortSearch);
        sortSearch.setOnClickListener(this);
        refinesearch = (TextView) findViewById(R.id.refinesearch);
        refinesearch.setOnClickListener(this);
        refinesearch.setTypeface(null, Typeface.NORMAL);
        sortSearch.setTypeface(null, Typeface.NORMAL);
        editprofile_tab = (TextView) findViewById(R.id.edit_pref_option);
        if (!Constants.getcurrentlocaleofdevice(1).equals("en")) {
            editprofile_tab.setVisibility(View.GONE);
        }
        editprofile_tab.setOnClickListener(this);
        Apps = (BmAppstate) getApplicationContext();
        refinesearch_layout.setVisibility(View.GONE);
        demoview_frame.setVisibility(View.GONE);


        view.invalidate();

        // Long press starts multi-select. Presses on banner rows, and on the suggestion row, are
        // ignored.
        list_view_common.addOnItemTouchListener(new RecyclerTouchListner(this, list_view_common, new SearchResultFragment.ClickListner() {
            @Override
            public void OnLongClick(View view, int pos) {
                // Long press is ignored on banner rows and on the post-EI suggestion row
                if (!(AppState.getInstance().EI_ACCEPT == 1 || AppState.getInstance().EI_PENDING == 1 || AppState.getInstance().THIRD_BANNER == 1) ||
                        ((pos != 5) && (!((pos > 60) && (pos % 60) == 5)) &&
                                (pos != 15) && (!((pos > 60) && (pos % 60) == 15)) &&
                                (pos != 25) && (!((pos > 60) && (pos % 60) == 25))))
                {

                    // A long press on the suggestion row itself does nothing.
                    if((AppState.getInstance().POST_EI_SUGGESTIONS > 0)  && (pos == AppState.getInstance().POST_EI_SUGGESTIONS))
                    {
                        AppState.getInstance().actionmode = null;
                    }
                    else {

                        // Map the list position to the profile position by skipping inserted rows
                        int banposition = getbannerposition(6, pos);
                        // List positions include banner and suggestion rows, so they are turned
                        // back into Basiclist indexes. Subtract 1 when past the suggestion row,
                        // then 1 for each banner repetition at or before the press. With only
                        // BANNER_SIX set, position 10 gives 9, position 70 (after banners 6 and
                        // 66) gives 68, and position 3 stays 3.
                        int newposition = pos;
                        if ( (AppState.getInstance().POST_EI_SUGGESTIONS > 0)  && (pos > AppState.getInstance().POST_EI_SUGGESTIONS) &&
                                (ReqType != 1263) && (ReqType != 1311))
                            newposition = newposition - 1;

                        // banposition / 60 + 1 counts the banner copies at 6, 66, 126, … up to
                        // banposition. For 66 that is 2.
                        if (pos >= banposition && ReqType != 1263 && ReqType != 1311 && AppState.getInstance().BANNER_SIX == 1) {
                            newposition = newposition - ((banposition / 60) + 1);
                        }

                        banposition = getbannerposition(16, pos);
                        if (pos >= banposition && ReqType != 1263 && ReqType != 1311 && AppState.getInstance().BANNER_SIXTEEN == 1) {
                            newposition = newposition - ((banposition / 60) + 1);
                        }

                        banposition = getbannerposition(26, pos);
                        if (pos >= banposition && ReqType != 1263 && ReqType != 1311 && AppState.getInstance().BANNER_TWENTYSIX == 1) {
                            newposition = newposition - ((banposition / 60) + 1);
                        }

                        // The action mode is started before the selection, so its title shows 1
                        // for the first row.
                        AppState.getInstance().actionmode = SearchResultActivity.this.startActionMode(mActionmode);

                        SearchResAdapter.setNewSelection(newposition);

                        if (SearchResAdapter.selectedArray.size() == 0 && AppState.getInstance().actionmode != null) {
                            AppState.getInstance().actionmode.finish();
                            AppState.getInstance().actionmode = null;
                        }
                        IsLongPressListener = true;
                    }

                } else {
                    AppState.getInstance().actionmode = null;
                }
            }
        }));

        // pull_flag is always false in onCreate, so the separator is always added.
        if (!pull_flag) {
            int rvHpading = Constants.convertDp(R.dimen.srlst_res_basic_padding_exp_action);
            list_view_common.addItemDecoration(new ItemSeparator(rvHpading));
        }
        Search_frame.addView(view);
        pull_touch_control = true;
        makeposteicall = false;

        // fromSearchResultActivity stays true until onBackPressed. Other screens can read it to
        // know this screen owns Basiclist.
        AppState.getInstance().fromSearchResultActivity = true;
        // Basiclist and check_matriId are nulled and rebuilt empty, so every shared row list and
        // dedupe set starts fresh before the first fetch. ST_LIMIT and the total count start at 0.
        AppState.getInstance().Basiclist = null;
        AppState.getInstance().SEARCH_TOTAL_CNT = 0;
        AppState.getInstance().ST_LIMIT = 0;
        AppState.getInstance().check_matriId = null;
        previousStLimit = 0;
        if (AppState.getInstance().Basiclist != null && AppState.getInstance().Basiclist.size() > 0)
            AppState.getInstance().Basiclist.clear();

        if (AppState.getInstance().Basiclist == null) {
            AppState.getInstance().Basiclist = new ArrayList<>(new LinkedHashSet<>());
        }

        AppState.getInstance().check_matriId = new LinkedHashSet<>();
        // Notification, dashboard and URL screens fetch at once. shut_api then stops onResume from
        // fetching again for discover.
        if ((API_URL != null && !API_URL.equals("")) || frominapp_notify || fromSavedSearch_notify || fromOnlineMatches || fromMutualMatches || fromMLFM) {
            FetchNextSetProfiles(0);
            shut_api = true;
        }
    }

    /*
    * Create search options menu
    * */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //Inflate the menu; this adds items to the action bar if it is present.
        if (!fromOnlineMatches && !fromMutualMatches && !fromMLFM) {
            // The save-search item is not added to the online, mutual or MLFM lists.
            // onPrepareOptionsMenu hides it for notification, discover and saved screens.
            MenuItem item;
            getMenuInflater().inflate(R.menu.save_search_menu, menu);
            item = menu.getItem(0);
            // On KitKat and older the item title is replaced by plain "SAVE" before the icon is
            // added.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT)
                item.setTitle("SAVE");

            // The drawable replaces the first character of the title through an ImageSpan over
            // index 0 to 1.
            SpannableString s = new SpannableString(item.getTitle());
            Drawable drawable = ContextCompat.getDrawable(SearchResultActivity.this, R.drawable.editsave);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
            s.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            item.setTitle(s);
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Cancels all calls in ApiClient, stops the refresh and frees the list's drawables before the
     * adapters are dropped. A later reply that reaches onReceiveResult finds null adapters, and
     * most paths check for that.
     */
    @Override
    public void onDestroy() {
        try {
            // Outstanding list, action and suggestion requests are cancelled, so their replies do
            // not touch a destroyed screen.
            ApiClient.cancelAll();
            cancelPullToRefresh();
            Config.getInstance().unbindDrawables(listview);
            System.gc();
            SearchResAdapter = null;
            ShortlistProfileAdapter = null;
        } catch (Exception e) {
            exceptiontrack.TrackLog(e);
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /*
    * Handle search option click events
    * */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // Opens the save dialog for request 1018 with the intent's SAVE_SEARCH_URL. That value
            // is not the same as API_URL.
            case R.id.save_search_txt:
                // A missing extra passes null to the dialog.
                String url = getIntent().getStringExtra("SAVE_SEARCH_URL");

                Intent intent = new Intent(BmAppstate.getInstance().getContext(), SaveSearchDialog.class);
                intent.putExtra("SaveSearch", url);
                startActivityForResult(intent, 1018);
                break;
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Photo permission granted from the confirm popup. Type 1 sends the waiting message, and any
     * other type the interest.
     */
    @Override
    public void onPhotoAllow(CommunicationListResponse commResp,String receiverId,int type) {
        /*
        * if PhotoRequest set
        * is Allow ==> then make EI or PM  of Profile
        * */
        if(type == 1) {
            call_PM_Info(receiverId);

        } else {
            call_EI_Info(receiverId);
        }
    }

    /**
     * Photo permission declined, which undoes the pending send. For a suggestion message, the
     * index in my_pm_undo's tag resets INTERESETSENT. For a list row, EIPMDET is reset and the
     * suggestion row removed.
     */
    @Override
    public void onPhotoDecline(CommunicationListResponse commResp,String receiverId,int type) {
        // horizontalPM is set only by showHorizontalPMUndo and cleared here or by the message
        // undo.
        if (horizontalPM){
            if((mPostEISuggestionadapter != null) && (AppState.getInstance().POST_EI_SUGGESTIONS_LIST != null))
            {
                AppState.getInstance().POST_EI_SUGGESTIONS_LIST.get(Integer.parseInt(my_pm_undo.getTag().toString())).INTERESETSENT = 0;
                mPostEISuggestionadapter.notifyDataSetChanged();
            }
            horizontalPM = false;
        } else {
            AppState.getInstance().Basiclist.get(temp_position).EIPMDET = 0;
            removepost_ei();
            if (SearchResAdapter != null) {
                SearchResAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The save item is hidden for in-app and saved-search notifications, discover and saved-search
     * screens.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.save_search_txt);

        if (frominapp_notify || fromSavedSearch_notify || fromdiscover || fromsave_search) {
            item.setVisible(false);
        }


        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Turns the retry view into its network-error form. The error image and first line are hidden,
     * and both the tryagain view and the second text line lead to onClick.
     */
    @Override
    public void onReceiveError(int reqType, String error) {
        network_error_check = false;
        ((TextView) tryagain_button_search.findViewById(R.id.try_again_text_view2)).setText(getResources().getString(R.string.TAP_TO_RETRY_NEW) + ".!");
        tryagain_button_search.findViewById(R.id.try_again_text_view2).setOnClickListener(this);
        ((ImageView) tryagain_button_search.findViewById(R.id.error_img)).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icn_load_more));
        ((ImageView) tryagain_button_search.findViewById(R.id.error_img)).setVisibility(View.GONE);
        // Unlike searchTapToRetry, tap_to_retry is not set here, so a tap follows whatever state
        // the flag already has.
        tryagain_button_search.findViewById(R.id.tryagain).setVisibility(View.VISIBLE);
        tryagain_button_search.findViewById(R.id.tryagain).setOnClickListener(this);
        tryagain_button_search.findViewById(R.id.try_again_text_view1).setVisibility(View.GONE);
        Config.getInstance().reportNetworkProblem();
    }

    /**
     * Sends every reply from calls enqueued here to its handler by request code. A null response
     * is ignored. Any exception in a handler is reported as a network problem for that code and
     * logged with the response.
     */
    @Override
    public void onReceiveResult(int val, Response Json_obj, String ApiUrl) {
        if (Json_obj != null) {
            // Any failure while handling a response is reported as a network problem
            try {
                // All list sources share ConstructSearchResult, and the code is stamped on each
                // profile as its SEARCHRESTYPE.
                switch (val) {
                    case 1014:
                    case 1347:
                    case 1355:
                    case 1387:
                    case 1500:
                    case 1501: {
                        try {
                            ConstructSearchResult(Json_obj, val);
                        } catch (Exception e) {
                            Config.getInstance().reportNetworkProblem(SearchResultActivity.this, String.valueOf(val));
                            exceptiontrack.TrackResponseCatch(e, String.valueOf(ReqType), Json_obj);
                        }
                    }
                    break;
					// Partner-preference reply. It fills the member's AppState preference values,
					// using fixed defaults for empty fields, builds the search, featured, node and
					// city urls from them, and then fetches page 0.
					case 1013: {
							PartnerPrefResponse ServiceResponse = ApiClient.getInstance().parseResponse(Json_obj, PartnerPrefResponse.class);

								if (ServiceResponse.RESPONSECODE == 1 && ServiceResponse.ERRCODE == 0) {
									// The range values are stored as sent. Empty height bounds
									// fall back to 1 and 37.
									AppState.getInstance().Member_PP_AgeFrom = ServiceResponse.MEMBERPREF.AGE.FROM;
									AppState.getInstance().Member_PP_AgeTo = ServiceResponse.MEMBERPREF.AGE.TO;
									// An empty list field is detected by its first element. A list
									// that comes back with no elements throws, and the outer catch
									// reports it.
									if (ServiceResponse.MEMBERPREF.HEIGHT.FROM != null && !ServiceResponse.MEMBERPREF.HEIGHT.FROM.equals(""))
										AppState.getInstance().Member_PP_HeightFrom = Integer.parseInt(ServiceResponse.MEMBERPREF.HEIGHT.FROM);
									else
										AppState.getInstance().Member_PP_HeightFrom = 1;
									if (ServiceResponse.MEMBERPREF.HEIGHT.TO != null && !ServiceResponse.MEMBERPREF.HEIGHT.TO.equals(""))
										AppState.getInstance().Member_PP_HeightTo = Integer.parseInt(ServiceResponse.MEMBERPREF.HEIGHT.TO);
									else
										AppState.getInstance().Member_PP_HeightTo = 37;
									// Marital status becomes an int array. Religion keeps only its
									// first value.
									if (ServiceResponse.MEMBERPREF.MARITALSTATUS != null && !ServiceResponse.MEMBERPREF.MARITALSTATUS.get(0).equals("")) {
										AppState.getInstance().Member_PP_MaritalStatus = new int[ServiceResponse.MEMBERPREF.MARITALSTATUS.size()];
										for (int i = 0; i < ServiceResponse.MEMBERPREF.MARITALSTATUS.size(); i++)
											AppState.getInstance().Member_PP_MaritalStatus[i] = Integer.parseInt(ServiceResponse.MEMBERPREF.MARITALSTATUS.get(i));
									} else
										AppState.getInstance().Member_PP_MaritalStatus = new int[]{1};
									if (ServiceResponse.MEMBERPREF.RELIGION != null && !ServiceResponse.MEMBERPREF.RELIGION.get(0).equals(""))
										AppState.getInstance().Member_PP_Religion = Integer.parseInt(ServiceResponse.MEMBERPREF.RELIGION.get(0));
									else
										AppState.getInstance().Member_PP_Religion = 1;

									// Each preference list is reused when it exists and cleared
									// before filling. An empty field stores a single 0.
									if (AppState.getInstance().Member_PP_MotherTongue == null) {
										AppState.getInstance().Member_PP_MotherTongue = new ArrayList<Integer>();
									} else {
										AppState.getInstance().Member_PP_MotherTongue.clear();
									}

									if (ServiceResponse.MEMBERPREF.MOTHERTONGUE != null && !ServiceResponse.MEMBERPREF.MOTHERTONGUE.get(0).equals(""))
										for (String motherTongue : ServiceResponse.MEMBERPREF.MOTHERTONGUE)
											AppState.getInstance().Member_PP_MotherTongue.add(Integer.parseInt(motherTongue));
									else
										AppState.getInstance().Member_PP_MotherTongue.add(0);


									if (AppState.getInstance().Member_PP_Caste == null) {
										AppState.getInstance().Member_PP_Caste = new ArrayList<Integer>();
									} else {
										AppState.getInstance().Member_PP_Caste.clear();
									}

									if (ServiceResponse.MEMBERPREF.CASTE != null && !ServiceResponse.MEMBERPREF.CASTE.get(0).equals(""))
										for (String caste : ServiceResponse.MEMBERPREF.CASTE)
											AppState.getInstance().Member_PP_Caste.add(Integer.parseInt(caste));
									else
										AppState.getInstance().Member_PP_Caste.add(0);


									if (AppState.getInstance().Member_PP_country == null) {
										AppState.getInstance().Member_PP_country = new ArrayList<Integer>();
									} else {
										AppState.getInstance().Member_PP_country.clear();
									}

									if (ServiceResponse.MEMBERPREF.COUNTRY != null && !ServiceResponse.MEMBERPREF.COUNTRY.get(0).equals(""))
										for (String Country : ServiceResponse.MEMBERPREF.COUNTRY)
											AppState.getInstance().Member_PP_country.add(Integer.parseInt(Country));
									else
										AppState.getInstance().Member_PP_country.add(0);


									if (AppState.getInstance().Member_PP_education == null) {
										AppState.getInstance().Member_PP_education = new ArrayList<Integer>();
									} else {
										AppState.getInstance().Member_PP_education.clear();
									}


									if (ServiceResponse.MEMBERPREF.EDUCATION != null && !ServiceResponse.MEMBERPREF.EDUCATION.get(0).equals(""))
										for (String education : ServiceResponse.MEMBERPREF.EDUCATION)
											AppState.getInstance().Member_PP_education.add(Integer.parseInt(education));
									else
										AppState.getInstance().Member_PP_education.add(0);


									if (AppState.getInstance().Member_PP_state == null) {
										AppState.getInstance().Member_PP_state = new ArrayList<Integer>();
									} else {
										AppState.getInstance().Member_PP_state.clear();
									}
									if (ServiceResponse.MEMBERPREF.RESIDINGSTATE != null && !ServiceResponse.MEMBERPREF.RESIDINGSTATE.get(0).equals(""))
										for (String residingState : ServiceResponse.MEMBERPREF.RESIDINGSTATE)
											AppState.getInstance().Member_PP_state.add(Integer.parseInt(residingState));
									else
										AppState.getInstance().Member_PP_state.add(0);
									// The matching, new-matching and search urls are all set to
									// the same preference url.
									AppState.getInstance().Member_PP_Url = PartnerPrefResponse.ConstructPPUrl(ServiceResponse.MEMBERPREF);
									PartnerPrefResponse.ConstructFeaturedPPUrl(ServiceResponse.MEMBERPREF);
									PartnerPrefResponse.constructNodePPUrl(ServiceResponse.MEMBERPREF);
									AppState.getInstance().Member_PP_Matching_Url = AppState.getInstance().Member_PP_Url;
									AppState.getInstance().Member_PP_NewMatching_Url = AppState.getInstance().Member_PP_Url;
									AppState.getInstance().Member_Search_Url = AppState.getInstance().Member_PP_Url;
                                    AppState.getInstance().Member_City_Url =  PartnerPrefResponse.ConstructCityUrl(ServiceResponse.MEMBERPREF);
									PreferenceStore.getInstance().put("Member_City_Url",AppState.getInstance().Member_City_Url);

									// The fetch happens only after the urls exist. An error code
									// only records the error, and no list is requested.
									FetchNextSetProfiles(0);
								} else {
									AnalyticsManager.sendErrorCode(ServiceResponse.ERRCODE, "", TAG);
								}

					}
					break;

                    // Code 30 covers both the unblock reply from the photo flow and the message
                    // send reply. unblock_type tells them apart.
                    case 30: {
                            // An unblock success clears the row's blocked and ignored flags and
                            // opens the saved viewer intent for request 30. A failure records the
                            // error code.
                            if (unblock_type == 30) {
                                unblock_type = 0;
                                GenericResponse NotBlockResponse = ApiClient.getInstance().parseResponse(Json_obj, GenericResponse.class);
                                if (NotBlockResponse.RESPONSECODE == 1 &&
                                        NotBlockResponse.ERRCODE == 0) {
                                    AppState.getInstance().Basiclist.get(temp_position).BLOCKED = "N";
                                    AppState.getInstance().Basiclist.get(temp_position).IGNORED = "N";
                                    // unblock_intent was saved by PhotoInvoke.
                                    startActivityForResult(unblock_intent, 30);

                                } else {
                                    AnalyticsManager.sendErrorCode(NotBlockResponse.ERRCODE, "", TAG);
                                }
                            } else {
                              // Message reply. Success marks the row or home-tab entry as sent
                              // (5); failure resets it (0) and shows the server message. Then the
                              // photo permission follows when it was granted, and the suggestion
                              // row is updated.
                              try {
                                CommunicationListResponse ServiceResponse = ApiClient.getInstance().parseResponse(Json_obj, CommunicationListResponse.class);
                                if (ServiceResponse.RESPONSECODE == 1) {
                                    // POST_EI_VP sends the update to the home tab's list at the
                                    // same index instead of Basiclist.
                                    if (!AppState.getInstance().POST_EI_VP) {
                                        AppState.getInstance().Basiclist.get(temp_position).LASTCOMMUNICATION = 5;
                                        AppState.getInstance().Basiclist.get(temp_position).EIPMDET = 5;
                                    } else {
                                        AppState.getInstance().getProfileArrayList(HomeScreen.tab_selected).get(temp_position).LASTCOMMUNICATION = 5;
                                        AppState.getInstance().getProfileArrayList(HomeScreen.tab_selected).get(temp_position).EIPMDET = 5;
                                    }
                                } else {
                                    if (!AppState.getInstance().POST_EI_VP) {
                                        AppState.getInstance().Basiclist.get(temp_position).LASTCOMMUNICATION = 0;
                                        AppState.getInstance().Basiclist.get(temp_position).EIPMDET = 0;
                                    } else {
                                        AppState.getInstance().getProfileArrayList(HomeScreen.tab_selected).get(temp_position).LASTCOMMUNICATION = 0;
                                        AppState.getInstance().getProfileArrayList(HomeScreen.tab_selected).get(temp_position).EIPMDET = 0;
                                    }
                                    Config.getInstance().showToast(getApplicationContext(), ServiceResponse.OUTPUTMESSAGE);
                                }

                                if (SearchResAdapter != null) {
                                    SearchResAdapter.notifyDataSetChanged();
                                }

                                // A list-row message sends the photo permission for the row at
                                // temp_position. A suggestion message sends it for tmp_position
                                // and clears pm_via_posteisugg.
                                if(!pm_via_posteisugg) {
                                    if (Photo_allow != null && Photo_allow.equals("1")) {
                                        Constants.PhotoAllowAPI(AppState.getInstance().Basiclist.get(temp_position).MATRIID, mSearchListener, RetroApiCall);
                                    }
                                }else {
                                    if (Photo_allow != null && Photo_allow.equals("1")) {
                                        pm_via_posteisugg = false;
                                        Constants.PhotoAllowAPI(AppState.getInstance().POST_EI_SUGGESTIONS_LIST.get(tmp_position).ID, mSearchListener, RetroApiCall);
                                    }
                                }
                                if(mPostEISuggestionadapter != null) {
                                    // A message sent from the suggestion screen marks that
                                    // suggestion as sent only now, when the reply arrives.
                                    if (sendMailfromPostei) {
                                        AppState.getInstance().POST_EI_SUGGESTIONS_LIST.get(tmp_position).INTERESETSENT = 1;
                                        sendMailfromPostei = false;
                                        if (mPostEISuggestionadapter != null) {
                                            if (Photo_allow != null && Photo_allow.equals("1")) {
                                                Constants.PhotoAllowAPI(AppState.getInstance().POST_EI_SUGGESTIONS_LIST.get(tmp_position).ID, mSearchListener, RetroApiCall);
                                            }
                                        }
                                    }

                                    mPostEISuggestionadapter.notifyDataSetChanged();
                                }

                                // The GA flag marks the send as coming from the suggestion row,
                                // and it is cleared after one use.
                                if (GAVariables.POST_EI_SEND_INTREST.equals("POST_EI_SEND_INTREST")) {
                                    AnalyticsManager.sendEvent("PM", "PST-After-SHT-EI/" + SearchResultFragment.currentScreen, "Send");
                                    GAVariables.POST_EI_SEND_INTREST = "";
                                } else {
                                    AnalyticsManager.sendEvent("PM", SearchResultFragment.currentScreen, "Send-Direct");
                                }
                              } catch(Exception e){
                                  Config.getInstance().reportNetworkProblem(SearchResultActivity.this, String.valueOf(val));
                                  exceptiontrack.TrackResponseCatch(e, String.valueOf(ReqType), Json_obj);
                              }
                            }
                }
                break;

                    // Interest reply. eiundo is set first, which affects the EINotify check in
                    // showUndo's running loop. Success updates every row in EISentPos, or only the
                    // photo permission for a suggestion. Code 2 rolls back the rows whose id
                    // matches the reply.
                    case 17: {
                            CommunicationListResponse ServiceResponse = ApiClient.getInstance().parseResponse(Json_obj, CommunicationListResponse.class);
                        eiundo = true;
                        if (ServiceResponse.RESPONSECODE == 1) {
							// All pending rows are updated for a single reply, since call_EI_Info
							// sends them one by one while EISentPos holds all of them.
							if (EISentPos.size() > 0 && !ei_via_posteisugg) {
								for (Integer Sentpos : EISentPos){
									AppState.getInstance().EI_UNDO_POPUP = 1;
								if (!AppState.getInstance().POST_EI_VP_SERACH_RESULT) {
									// Names shown as "Later" or "OnRequest" are replaced by the
									// member label once the interest has gone through.
									if (AppState.getInstance().Basiclist.get(Sentpos).NAME.equalsIgnoreCase("Later") || AppState.getInstance().Basiclist.get(Sentpos).NAME.equalsIgnoreCase("OnRequest")) {
										AppState.getInstance().Basiclist.get(Sentpos).NAME = (getString(R.string.mem));
									}
								} else if (AppState.getInstance().POST_EI_VP_SERACH_RESULT) {
									if (SearchResult_Basiclist.get(Sentpos).NAME.equalsIgnoreCase("Later") || SearchResult_Basiclist.get(Sentpos).NAME.equalsIgnoreCase("OnRequest")) {
										SearchResult_Basiclist.get(Sentpos).NAME = (getString(R.string.mem));
									}
								}

								// The undo bar text takes the reply's action heading when one is
								// given.
								if (ServiceResponse.RECORDLIST.COMACTIONHEADING != null) {
									String CommunicationHeading = (ServiceResponse.RECORDLIST.COMACTIONHEADING);
									my_ei_result.setText(CommunicationHeading);
								}
								// An assisted dialog opens when the row at temp_position has
								// HIGHLIGHTTYPE "AM" and the member is type "F". It runs once per
								// pending row and uses that row's id.
								if (!AppState.getInstance().POST_EI_VP_SERACH_RESULT && AppState.getInstance().getMemberType().equals("F") && AppState.getInstance().Basiclist.get(temp_position).HIGHLIGHTTYPE.equalsIgnoreCase("AM")) {
									profile_matriid = AppState.getInstance().Basiclist.get(Sentpos).MATRIID;
									InvokeAssistedDialog(AppState.getInstance().getMemberGender().equals("M") ? "Contact her right away through her Relationship Manager - " : "Contact him right away through his Relationship Manager - ", 1, AppState.getInstance().Basiclist.get(temp_position));
								} else if (AppState.getInstance().POST_EI_VP_SERACH_RESULT && AppState.getInstance().getMemberType().equals("F") && SearchResult_Basiclist.get(temp_position).HIGHLIGHTTYPE.equalsIgnoreCase("AM")) {
									profile_matriid = SearchResult_Basiclist.get(Sentpos).MATRIID;
									InvokeAssistedDialog(AppState.getInstance().getMemberGender().equals("M") ? "Contact her right away through her Relationship Manager - " : "Contact him right away through his Relationship Manager - ", 1, SearchResult_Basiclist.get(temp_position));
								}


								// Communication state 9 marks the interest as sent, in the list
								// that POST_EI_VP_SERACH_RESULT chooses.
								if (!AppState.getInstance().POST_EI_VP_SERACH_RESULT) {
									AppState.getInstance().Basiclist.get(Sentpos).LASTCOMMUNICATION = 9;
								} else {
									SearchResult_Basiclist.get(Sentpos).LASTCOMMUNICATION = 9;
								}
							}

								// The photo permission is sent once after the loop, for the row at
								// temp_position.
								if(Photo_allow != null && Photo_allow.equals("1")) {
									Constants.PhotoAllowAPI(AppState.getInstance().Basiclist.get(temp_position).MATRIID, mSearchListener, RetroApiCall);
								}
						}else if(ei_via_posteisugg){
								// A suggestion interest only sends the photo permission. Its
								// INTERESETSENT flag was set when it was queued.
								if(Photo_allow != null && Photo_allow.equals("1")) {
									Constants.PhotoAllowAPI(AppState.getInstance().POST_EI_SUGGESTIONS_LIST.get(tmp_position).ID, mSearchListener, RetroApiCall);
								}

							}

							// The analytics label records whether the confirm popup was turned on.
							String EI_Action_Type = "Send Interest";
							if (((Integer) PreferenceStore.getInstance().get("confirm_EI_falg", 0)) == 1) {
								EI_Action_Type = "Send Interest Confirm Popup";
							}
							if (GAVariables.POST_EI_SEND_INTREST.equals("POST_EI_SEND_INTREST")) { //GA
								AnalyticsManager.sendEvent("EI", "PST-After-SHT-EI/" + SearchResultFragment.currentScreen, EI_Action_Type);
								GAVariables.POST_EI_SEND_INTREST = "";
							} else {
								AnalyticsManager.sendEvent("EI", SearchResultFragment.currentScreen, EI_Action_Type); //GA
							}

						} else if (ServiceResponse.RESPONSECODE == 2) {
							// A failed suggestion interest clears its sent flag.
							if (ei_via_posteisugg) {
								AppState.getInstance().POST_EI_SUGGESTIONS_LIST.get(tmp_position).INTERESETSENT = 0;
								if (mPostEISuggestionadapter != null) {

									mPostEISuggestionadapter.notifyDataSetChanged();
								}
							} else if(EISentPos.size() > 0){
								// Only rows whose id matches the reply's MATRIID are rolled back,
								// so other pending rows keep their sent state.
								for (Integer Sentpos : EISentPos) {
									String PostView_matriid = "";
									if (!AppState.getInstance().POST_EI_VP_SERACH_RESULT)
										PostView_matriid = AppState.getInstance().Basiclist.get(Sentpos).MATRIID;
									else
										PostView_matriid = SearchResult_Basiclist.get(Sentpos).MATRIID;
									// The id is read from Basiclist or SearchResult_Basiclist,
									// following the same flag as the success path.
									if (ServiceResponse.MATRIID.equalsIgnoreCase(PostView_matriid)) {
										AnalyticsManager.sendErrorCode(ServiceResponse.ERRCODE, com.seldenor.common.Constants.str_ExURL, TAG);
										if (!AppState.getInstance().POST_EI_VP_SERACH_RESULT) {
											AppState.getInstance().Basiclist.get(Sentpos).EIPMDET = 0;
											AppState.getInstance().Basiclist.get(Sentpos).LASTCOMMUNICATION = 0;
										} else {
											SearchResult_Basiclist.get(Sentpos).EIPMDET = 0;
											SearchResult_Basiclist.get(Sentpos).LASTCOMMUNICATION = 0;
										}

										if (ShortlistProfileAdapter != null) {
											ShortlistProfileAdapter.notifyDataSetChanged();
										} else if (SearchResAdapter != null) {
											SearchResAdapter.notifyDataSetChanged();
										}


										// Error codes 235 and 236 share one message. Other errors
										// show the server's text when there is one.
										if (ServiceResponse.ERRCODE == 235 || ServiceResponse.ERRCODE == 236) {
											com.seldenor.common.Config.getInstance().showToast(getApplicationContext(), R.string.error236);
										} else if (ServiceResponse.OUTPUTMESSAGE != null && !ServiceResponse.OUTPUTMESSAGE.equals("")) {
											com.seldenor.common.Config.getInstance().showToast(getApplicationContext(), ServiceResponse.OUTPUTMESSAGE);
										}
									}
								}
							}
						}
				}
				break;
                    // Removal from the shortlist succeeded. The suggestion row is dropped when it
                    // was placed for this member.
                    case 1021: {
                            GenericResponse serviceResponse = ApiClient.getInstance().parseResponse(Json_obj, GenericResponse.class);
                                if (serviceResponse.RESPONSECODE == 1 && serviceResponse.ERRCODE == 0) {
                                    // The check reads the row at temp_position, which
                                    // ShortListProfileInvoke set when the removal started.
                                    if (AppState.getInstance().Basiclist.get(temp_position).MATRIID.equalsIgnoreCase(AppState.getInstance().POST_EI_APICALL_FOR) && AppState.getInstance().Basiclist.get(temp_position).PROFILESHORTLISTED.equalsIgnoreCase("N")) {
                                        removepost_ei();
                                    }
                                    SearchResAdapter.notifyDataSetChanged();
                                    com.seldenor.common.Config.getInstance().showToast(getApplicationContext(), AppState.getInstance().Basiclist.get(temp_position).NAME + " has been removed from your shortlist.");
                                }
                    }
                    break;
                    // Mark-as-viewed reply. On success the popup menu is shown, chosen by the
                    // VIEWED value. An error shows the string resource named "error" plus the
                    // code.
                    case 1330: {
                        try {
                            GenericResponse serviceResponse = ApiClient.getInstance().parseResponse(Json_obj, GenericResponse.class);
                                if (serviceResponse.RESPONSECODE == 1 && serviceResponse.ERRCODE == 0) {
                                    // All the other arguments are the ones stored by the first
                                    // openPopup call.
                                    openPopup(mav_viewed_ids, mav_pos, mav_popup, mav_inflater, mav_actionMenu, serviceResponse.VIEWED);
                                } else {
                                    AnalyticsManager.sendErrorCode(serviceResponse.ERRCODE, "Viewed Profile URL", TAG);
                                    Config.getInstance().showToast(getApplicationContext(), getResources().getIdentifier("error" + serviceResponse.ERRCODE, "string", getPackageName()));
                                }
                        } catch (Exception e) {
                            e.printStackTrace();
                            exceptiontrack.TrackLog(e);
                        }
                    }
                    break;
                    // Skipped-profile report reply. Success redraws, and shows the no-results page
                    // when the list has run empty. Failure shows the server message or the error
                    // string.
                    case 1320: {
                        try {
                            GenericResponse serviceResponse = ApiClient.getInstance().parseResponse(Json_obj, GenericResponse.class);
                                if (serviceResponse.RESPONSECODE == 1) {
                                    if (SearchResAdapter != null) {
                                        SearchResAdapter.notifyDataSetChanged();
                                    }
                                    AnalyticsManager.sendEvent("Mark As viewed", GAVariables.EVENT_PRE_ACTION, "Selected");
                                    // ViewPopupInvoke already removed the row, so an empty list
                                    // here means the last profile was skipped.
                                    if (AppState.getInstance().Basiclist.size() == 0) {
                                        if (Title != null) {
                                            setToolbarTitle(Title);
                                        } else {
                                            setToolbarTitle(Activity_name);
                                        }
                                        Search_frame.setVisibility(View.GONE);
                                        showcount(getResources().getString(R.string.search_no_profiles), 0);
                                        Search_ProgressBar.setVisibility(View.GONE);
                                        cancelPullToRefresh();
                                        TryAgain.setVisibility(View.VISIBLE);
                                        TryAgain.setEnabled(true);
                                        ((TextView) tryagain_button_search.findViewById(R.id.try_again_text_view1)).setText(getResources().getString(R.string.srch_no_profiles));
                                        tryagain_button_search.findViewById(R.id.try_again_text_view2).setVisibility(View.GONE);
                                        ((ImageView) tryagain_button_search.findViewById(R.id.error_img)).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icn_error_screen));
                                        if (TryAgain != null) {
                                            tryagain_button_search.setOnClickListener(this);
                                        }
                                    }

                                    // The ignore or mark-as-viewed flag set by the popup menu is
                                    // cleared after its second event.
                                    if (GAVariables.ignore_markasviewed == 1) {
                                        AnalyticsManager.sendEvent("Mark As viewed", GAVariables.EVENT_PRE_ACTION, "Selected");
                                        GAVariables.ignore_markasviewed = 0;
                                    }
                                } else {
                                    if (serviceResponse.MESSAGE != null) {
                                        showCommonWarn(serviceResponse.MESSAGE, 1);
                                        if (SearchResAdapter != null) {
                                            SearchResAdapter.notifyDataSetChanged();
                                        }
                                    } else {
                                        AnalyticsManager.sendErrorCode(serviceResponse.ERRCODE, "Viewed Profile URL", TAG);
                                        if (SearchResAdapter != null) {
                                            SearchResAdapter.notifyDataSetChanged();
                                        }
                                        Config.getInstance().showToast(getApplicationContext(), getResources().getIdentifier("error" + serviceResponse.ERRCODE, "string", getPackageName()));
                                    }
                                }
                        } catch (Exception e) {
                            e.printStackTrace();
                            exceptiontrack.TrackLog(e);
                        }

                    }
                    break;
                    // Ignore reply. On success the warning is shown and the ignored rows are
                    // removed. The total count drops by one per row, the action mode finishes, and
                    // IgnoreCount records how many rows went.
                    case 1214: {
                        try {
                            GenericResponse serviceResponse = ApiClient.getInstance().parseResponse(Json_obj, GenericResponse.class);
                                if (serviceResponse.RESPONSECODE == 1) {
                                    String LargeText;
                                    // Without a server message, the text ends with delete_matriId.
                                    if (serviceResponse.MESSAGE != null && !serviceResponse.MESSAGE.equals("")) {
                                        LargeText = serviceResponse.MESSAGE;
                                    } else {
                                        LargeText = getString(R.string.is_ignore_confrm) + " " + getString(R.string.mem) + " " + delete_matriId;
                                    }
                                    showCommonWarn(LargeText, 1);

                                    // Positions to drop: the adapter's current selection, else the pending ignore list
                                    ArrayList<Integer> selectedPositions = null;
                                    // Multi-select ignores use the adapter's selection. Popup-menu
                                    // ignores use the index queued in ignorearrayList.
                                    if (SearchResAdapter.getSelection().size() > 0) {
                                        selectedPositions = SearchResAdapter.getSelection();
                                    } else if (ignorearrayList.size() > 0) {
                                        selectedPositions = ignorearrayList;
                                    }
                                    if (selectedPositions != null && selectedPositions.size() > 0) {
                                        // Rows are removed from the highest index down, so earlier
                                        // indexes stay valid. A selection of [2, 7, 4] is removed
                                        // as 7, 4, 2.
                                        Collections.sort(selectedPositions);
                                        Collections.reverse(selectedPositions);
                                        for (int idx : selectedPositions) {
                                            AppState.getInstance().Basiclist.remove(idx);
                                            AppState.getInstance().SEARCH_TOTAL_CNT--;

                                        }
                                        ignorearrayList.clear();
                                        SearchResAdapter.clearSelection();
                                        SearchResAdapter.notifyDataSetChanged();
                                    }


                                    if (AppState.getInstance().actionmode != null) {
                                        AppState.getInstance().actionmode.finish();
                                        AppState.getInstance().actionmode = null;
                                    }
                                    // With no positions to remove, the count is 0.
                                    IgnoreCount = selectedPositions != null ? selectedPositions.size() : 0;
                                    if (GAVariables.ignore_markasviewed == 1) {
                                        GAVariables.ignore_markasviewed = 0;
                                    }

                                } else {
                                    if (serviceResponse.MESSAGE != null) {
                                        showCommonWarn(serviceResponse.MESSAGE, 1);
                                    } else {
                                        AnalyticsManager.sendErrorCode(serviceResponse.ERRCODE, "", TAG);
                                        Config.getInstance().showToast(getApplicationContext(), getResources().getIdentifier("error" + serviceResponse.ERRCODE, "string", getPackageName()));
                                    }
                                }
                        } catch (Exception e) {
                            e.printStackTrace();
                            exceptiontrack.TrackLog(e);
                        }
                    }
                    break;
                    // Membership details arrived, so the payment screen opens for the stored
                    // add-on package. The add-on duration is passed in the price-detail slot.
                    case 1259: {
                        memberShipParser = ApiClient.getInstance().parseResponse(Json_obj, MembershipInfo.class);
                        subscribeMemberShip(AppState.getInstance().ADDON_PKGID, AppState.getInstance().ADDON_PKGRATE, AppState.getInstance().ADDON_PKGDURATION, AppState.getInstance().ADDON_PKGNAME);
                    }
                    break;
                    // Similar-profiles reply. Matches are appended to the suggestion list. When
                    // the list then holds fewer than three, it is cleared together with
                    // POST_EI_APICALL_FOR and the row position, so no row is shown. Errors clear
                    // the same way.
                    case 1280: {
                            SimilarProfilesResponse2 ServiceResponse = ApiClient.getInstance().parseResponse(Json_obj, SimilarProfilesResponse2.class);
                            if(AppState.getInstance().POST_EI_SUGGESTIONS_LIST == null){
                                AppState.getInstance().POST_EI_SUGGESTIONS_LIST = new ArrayList<>();
                            }
                                if (ServiceResponse.RESPONSECODE == 1 && ServiceResponse.ERRCODE == 0) {
                                    // Matches are added to whatever the list already holds.
                                    // Callers clear it right after sending the request.
                                    if (ServiceResponse.TOTAL_FOUND > 0 && ServiceResponse.PROFILEDET.SIMILARPROFILES != null) {
                                        if(ServiceResponse.PROFILEDET.SIMILARPROFILES.MATCHES.size() > 0) {
                                            AppState.getInstance().POST_EI_SUGGESTIONS_LIST.addAll(ServiceResponse.PROFILEDET.SIMILARPROFILES.MATCHES);
                                        }

                                        // Two matches or fewer are not shown.
                                        if(AppState.getInstance().POST_EI_SUGGESTIONS_LIST.size() < 3){
                                            AppState.getInstance().POST_EI_SUGGESTIONS_LIST.clear();
                                            AppState.getInstance().POST_EI_APICALL_FOR = "";
                                            AppState.getInstance().POST_EI_SUGGESTIONS = 0;
                                        }
                                    } else {
                                        AppState.getInstance().POST_EI_SUGGESTIONS_LIST.clear();
                                        AppState.getInstance().POST_EI_APICALL_FOR = "";
                                        AppState.getInstance().POST_EI_SUGGESTIONS = 0;
                                    }

                                } else {
                                    AppState.getInstance().POST_EI_SUGGESTIONS_LIST.clear();
                                    AppState.getInstance().POST_EI_APICALL_FOR = "";
                                    AppState.getInstance().POST_EI_SUGGESTIONS = 0;
                                }
                                if (SearchResAdapter != null) {
                                    SearchResAdapter.notifyDataSetChanged();
                                } else if(ShortlistProfileAdapter != null){
                                    ShortlistProfileAdapter.notifyDataSetChanged();
                                }
                    }
                        break;
                    // The instant online alert is on. The server message is shown, the row's
                    // INSTANTALERT is set to 1, and both adapters are redrawn.
                    case 1037: {
                            GenericResponse serviceResponse = ApiClient.getInstance().parseResponse(Json_obj, GenericResponse.class);
                                if (serviceResponse.RESPONSECODE == 1 && serviceResponse.ERRCODE == 0) {

                                    if (serviceResponse.MESSAGE != null && !serviceResponse.MESSAGE.equalsIgnoreCase("")) {
                                        Toast.makeText(getApplicationContext(), Constants.fromAppHtml(serviceResponse.MESSAGE), Toast.LENGTH_LONG).show();
                                    }
                                    AppState.getInstance().Basiclist.get(temp_position).INSTANTALERT = 1;
                                    if (SearchResAdapter != null) {
                                        SearchResAdapter.notifyDataSetChanged();
                                    }
                                    if (ShortlistProfileAdapter != null) {
                                        ShortlistProfileAdapter.notifyDataSetChanged();
                                    }
                                    AnalyticsManager.sendEvent("Chat-InstantAlert", SearchResultFragment.currentScreen, "NotifyMeOnline-Clicked");
                                }
                    }
                        break;
                    // City options for the location row arrived. The container is shown, and the
                    // row is built when RESIDINGDISTCITY is present.
                    case 1108: {
                            DropdownOptions DiscoverCityParser;
                            DiscoverCityParser = ApiClient.getInstance().parseResponse(Json_obj, DropdownOptions.class);
                            discover_pp_container.setVisibility(View.VISIBLE);
                            if(DiscoverCityParser.RESIDINGDISTCITY != null){
                                Discoverppinfo = DiscoverCityParser.RESIDINGDISTCITY;
                                loaddiscoverpp();
                            }
                    }
                        break;
                    // Unblock reply for the 1134 flows. Success clears the row's flags and starts
                    // unblock_intent for request 1078.
                    case 1134: {
                            BlockEvent responseParser = ApiClient.getInstance().parseResponse(Json_obj, BlockEvent.class);
                            String Profile_Id = AppState.getInstance().Basiclist.get(temp_position).MATRIID;
                            if (responseParser.RESPONSECODE == 1 && responseParser.UNBLOCK == 1) {
                                // The toast names the member by the id of the row at
                                // temp_position.
                                String baseMsg = getString(R.string.is_unblock_confrm) + " " + getString(R.string.mem) + " " + Profile_Id + " " + getResources().getString(R.string.is_unblock_confrm_after);
                                Toast.makeText(getApplicationContext(), baseMsg, Toast.LENGTH_SHORT).show();
                                AppState.getInstance().Basiclist.get(temp_position).BLOCKED = "N";
                                AppState.getInstance().Basiclist.get(temp_position).IGNORED = "N";
                                startActivityForResult(unblock_intent, 1078);
                            }
                    }
                    break;
                    // Only a success message is shown. Failures are silent.
                    case 1366: {
                            ResponseMessage serviceResponse = ApiClient.getInstance().parseResponse(Json_obj, ResponseMessage.class);
                                if (serviceResponse.ERRCODE == 0 && serviceResponse.RESPONSECODE == 1) {
                                    Toast.makeText(getApplicationContext(), Constants.fromAppHtml(serviceResponse.RESMESSAGE), Toast.LENGTH_LONG).show();
                                }
                    }
                    break;
                    case 1200: {
                            CommunicationResponse serviceResponse = ApiClient.getInstance().parseResponse(Json_obj, CommunicationResponse.class);
                    }
                    break;
                } // ReqTyoe Switch ends
            } catch (Exception e) {
                Config.getInstance().reportNetworkProblem(SearchResultActivity.this, String.valueOf(val));
                exceptiontrack.TrackResponseCatch(e, String.valueOf(ReqType), Json_obj);
            }
        }

    }//ResponseListener Override

    /**
     * Pull-to-refresh. Offline, it shows the retry view with tap_to_retry set and leaves
     * pull_to_refresh_chk true. Online, the first pull marks a refresh and calls init, which asks
     * for page 0.
     */
    @Override
    public void onRefresh() {
        boolean isconnectionAvbl_refresh = Config.getInstance().isNetworkAvailable();
        // The refine bar and list are hidden so only the retry view shows.
        if (!isconnectionAvbl_refresh) {
            refinesearch_layout.setVisibility(View.GONE);
            Search_frame.setVisibility(View.GONE);
            Search_ProgressBar.setVisibility(View.GONE);
            TryAgain.setVisibility(View.VISIBLE);
            TryAgain.setEnabled(true);
            TryAgain.findViewById(R.id.error_img).setVisibility(View.GONE);
            TryAgain.findViewById(R.id.tryagain).setVisibility(View.VISIBLE);
            TryAgain.findViewById(R.id.tryagain).setOnClickListener(SearchResultActivity.this);
            tryagain_button_search.setOnClickListener(this);
            tap_to_retry = true;
            AppState.getInstance().pull_to_refresh_chk = true;
            cancelPullToRefresh();
        } else {
            // pull_flag blocks further pulls until loadListView clears it once the new page is
            // drawn.
            if (!pull_flag) {
                pull_flag = true;
                AppState.getInstance().pull_to_refresh_chk = true;
                searchResToast = false;
                init();
                if (SearchResAdapter != null)
                    SearchResAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Runs on each return to the screen. It reports the screen name, checks the network, and
     * fetches discover results when onCreate did not. It may also open a profile requested from
     * the enlarged view, drop rows that became blocked elsewhere, recompute the footer and reset
     * the title.
     */
    @Override
    public void onResume() {
        super.onResume();
        // getScreenName also loads the discover topics row on its first call, which is why
        // shut_loadpp is already true by the time of the check below.
        getScreenName(fromdiscover, frm_sec_discover, frm_vp_screen, fromsave_search);
        boolean isconnectionAvbl_refresh = Config.getInstance().isNetworkAvailable();
        if (!isconnectionAvbl_refresh) {
            Search_frame.setVisibility(View.GONE);
            Search_ProgressBar.setVisibility(View.GONE);
            TryAgain.setVisibility(View.VISIBLE);
            TryAgain.setEnabled(true);
            TryAgain.findViewById(R.id.error_img).setVisibility(View.GONE);
            TryAgain.findViewById(R.id.tryagain).setVisibility(View.VISIBLE);
            TryAgain.findViewById(R.id.tryagain).setOnClickListener(SearchResultActivity.this);
            tryagain_button_search.setOnClickListener(this);
            tap_to_retry = true;
        }
        // For discover, shut_api stays false unless onCreate fetched, so each resume asks for page
        // 0 again with the current selection.
        if (fromdiscover && !shut_api) {
            Constants.getppprefvalues();
            // Normally skipped, because getScreenName has just loaded the topics and set
            // shut_loadpp.
            if (!shut_loadpp) {
                LoadPreferredTopics(frm_sec_discover);
            }
            FetchNextSetProfiles(0);
        }
        // A profile picked from the enlarged view opens once, and then both VpCommonDet values are
        // reset. Position 0 is treated as "none".
        if(VpCommonDet.mfromEnlargeEi) {
            if(VpCommonDet.mfromEnlargeEi_pos != 0) {
                ViewProfileCall(VpCommonDet.mfromEnlargeEi_pos);
                VpCommonDet.mfromEnlargeEi_pos = 0;
                VpCommonDet.mfromEnlargeEi = false;
            }
        }
        // Rows blocked while another screen was open are removed before the list is redrawn.
        if (AppState.getInstance().Basiclist != null) {
            for (int i = 0; i < AppState.getInstance().Basiclist.size(); i++) {
                if (AppState.getInstance().Basiclist.get(i).BLOCKED.equalsIgnoreCase("Y")) {
                    AppState.getInstance().Basiclist.remove(i);
                    // the next profile has moved into this index, check it again
                    i--;
                    if (SearchResAdapter != null) {
                        SearchResAdapter.notifyDataSetChanged();
                    }
                    if (ShortlistProfileAdapter != null) {
                        ShortlistProfileAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
        // Same end-of-list rule as ConstructSearchResult. Total 57 and ST_LIMIT 60: 60 is at least
        // 40 and 80 is at least 57, so the footer goes. This only clears the footer and never
        // turns it on.
        int mod = AppState.getInstance().SEARCH_TOTAL_CNT / 20;
        int lastpage = (mod) * 20;

        if ((AppState.getInstance().ST_LIMIT >= lastpage && AppState.getInstance().ST_LIMIT + 20 >= AppState.getInstance().SEARCH_TOTAL_CNT) || AppState.getInstance().SEARCH_TOTAL_CNT < 20) {
            addFooterToList = 0;
        }

        if (SearchResAdapter != null) {
            SearchResAdapter.notifyDataSetChanged();
        }

        if (listview != null) {
            listview.scrollToPosition(AppState.getInstance().mCurrentX);
        }


        // The title shows the total only while rows exist. Otherwise searchResToast is cleared so
        // the next loaded page shows the count again.
        if (total_count > 0 && AppState.getInstance().Basiclist.size() > 0 && !frominapp_notify && !fromdiscover) {
            if (Title != null) {
                setToolbarTitle(Title + " (" + total_count + ")");
            } else {
                setToolbarTitle(Activity_name);
            }
        } else {
            searchResToast = false;
            if (Title != null && !frominapp_notify && !fromdiscover) {
                setToolbarTitle(Title);
            } else if(!frominapp_notify && !fromdiscover){
                setToolbarTitle(Activity_name);
            }
        }


        // The refine icon goes back to normal when no refine change is active on a plain search
        // with results.
        if (total_count > 0 && !fromdiscover && !fromSavedSearch_notify && !frominapp_notify && !fromdashboard && !fromMutualMatches && !fromOnlineMatches && !fromMLFM && AppState.getInstance().RefineChanges_SearchNow == 0)
            refinesearch.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.sort_icon), null, null, null);
        // The toolbar background is set fully opaque on every resume.
        toolbar.getBackground().setAlpha(255);
    }

    // Last multiple-of-60 step from start that does not pass end, or start if none.
    private int getbannerposition(int start, int end) {
        // getbannerposition(6, 70) steps 6, 66, 126, stops past 70 and gives 66. For (6, 3) the
        // loop never runs, 6 minus 60 is negative, and 6 is returned.
        int t = start;
        while (t <= end)
            t += 60;
        t -= 60;
        t = t < 0 ? start : t;

        return t;
    }

    /**
     * Scroll listener. It shows the visible-position counter, flips the bar state by scroll
     * direction, sends the search-tracking log once, and asks for the next page as the end comes
     * near.
     */
    class ContinuousScroll extends RecyclerView.OnScrollListener{
        /**
         * loading and previousTotal are updated as the list grows. Whether a page is requested
         * depends on previousStLimit, ST_LIMIT and SEARCH_TOTAL_CNT.
         */
        public boolean loading = true;
        public final int visibleThreshold = 4;
        /**
         * previousTotal keeps the profile count seen when loading last cleared.
         */
        public int previousTotal = 0;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The counter is hidden on every change of scroll state, and onScrolled shows it
                // again while moving.
                Search_count_txt.setVisibility(View.GONE);
             state = newState;
            removecountonscroll(state);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            try {

                // Counts come from the layout manager, so they include banner, suggestion and
                // footer rows.
                int visibleItemCount = mLayoutManger
                        .getChildCount();
                int totalItemCount = mLayoutManger.getItemCount();
                int firstVisibleItem = mLayoutManger
                        .findFirstVisibleItemPosition();
                // This works out to Basiclist.size(), so extra adapter rows do not count. An
                // adapter with 23 rows and 20 profiles gives 20.
                totalItemCount = totalItemCount - (totalItemCount - AppState.getInstance().Basiclist.size());
                // Nothing happens while more profiles are held than the server total, for example
                // after rows were removed and the total dropped.
                if (AppState.getInstance().SEARCH_TOTAL_CNT >= totalItemCount) {
                    if(list_view_common.getChildCount() > 3) {
                        Search_count_txt.setVisibility(View.VISIBLE);
                        Search_count_txt.setText(String.valueOf(mLayoutManger.findLastVisibleItemPosition()));
                    }
                    // Only the plain list codes change the bar state. Dashboard and block-flow
                    // codes skip this.
                    if (ReqType == 1017 || ReqType == 1024 || ReqType == 1014 || ReqType == 1015){
                        if (scrolledDistance > 20 && controlsVisible) {
                            controlsVisible = false;
                            scrollstate = false;
                            scrolledDistance = 0;
                        } else if (scrolledDistance < -20 && !controlsVisible) {
                            if(!frominapp_notify && !fromdiscover && !fromSavedSearch_notify){
                                if(refinesearch_layout.getVisibility() == View.VISIBLE) {
                                    refinesearch_layout.setVisibility(View.VISIBLE);
                                }
                            }
                            controlsVisible = true;
                            scrollstate = true;
                            scrolledDistance = 0;
                        }
                        if (scrollstate && refinesearch_layout.getVisibility() == View.VISIBLE
                                && !frominapp_notify && !fromdiscover && !(fromSavedSearch_notify)) {
                            refinesearch_layout.setVisibility(View.VISIBLE);

                        }
                        // Distance adds up only while moving against the current state, so a small
                        // reverse scroll starts counting afresh.
                        if ((controlsVisible && dy > 0) || (!controlsVisible && dy < 0)) {
                            scrolledDistance += dy;
                        }
                    }

                    // The log needs the listview field to be set, SEARCHTRACKINGLOG 1, request
                    // code 1014 and a live socket. It runs at most once per screen.
                    if (listview != null ){
                        Search_count_txt.setVisibility(View.VISIBLE);
                        //Tracking Log
                        if (AppState.getInstance().SEARCHTRACKINGLOG == 1) {
                            if (loadScrollStates == 0 && ReqType == 1014) {
                                loadScrollStates = 1;
                                // When there are more visible rows than profiles, one extra row
                                // (such as the footer) is left out of the id list.
                                int lastindex = visibleItemCount;
                                String searchIDS = "";
                                if (visibleItemCount > AppState.getInstance().Basiclist.size()) {
                                    lastindex = lastindex - 1;
                                }
                                for (int k = 0; k < lastindex; k++) {
                                    searchIDS = searchIDS + AppState.getInstance().Basiclist.get(k).MATRIID + "~";
                                }
                                if (AppState.getInstance().mSocket != null) {
                                    // The ids are joined with "~" and the trailing separator
                                    // removed, then sent with the member's id through
                                    // jsonMySearchdata.
                                    AppState.getInstance().mSocket.emit("searchTrack", jsonMySearchdata(AppState.getInstance().getMemberMatriID(), searchIDS.substring(0, searchIDS.length() - 1), ReqType));
                                }
                            }
                        }
                    }


                    // previousTotal follows the profile count. Nothing below reads these two
                    // values.
                    if (loading && (totalItemCount > previousTotal)) {
                        loading = false;
                        previousTotal = totalItemCount;
                    }
                    // The next page is asked for once the first visible row plus 4 reaches the
                    // number of rows not yet on screen. With 20 profiles and 6 visible, first
                    // visible 10 gives 14 ≥ 14, so the page at offset 20 is requested.
                    if (AppState.getInstance().SEARCH_TOTAL_CNT >= totalItemCount) {
                        if ((firstVisibleItem + visibleThreshold) >=
                                (totalItemCount - visibleItemCount)) {

                            // An offset already requested is not requested again, and no request
                            // goes past the server total.
                            if (previousStLimit != AppState.getInstance().ST_LIMIT &&
                                    AppState.getInstance().SEARCH_TOTAL_CNT > AppState.getInstance().ST_LIMIT) {
                                refresh = false;
                                searchResToast = true;
                                FetchNextSetProfiles(AppState.getInstance().ST_LIMIT);
                                previousStLimit = AppState.getInstance().ST_LIMIT;
                                loading = true;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                exceptiontrack.TrackLog(e);
            }
        }
    }

    /**
     * Feeds touches to a GestureDetector so a long press on a row reaches the ClickListner given
     * in onCreate. Taps and scrolls pass through untouched.
     */
    private class RecyclerTouchListner implements RecyclerView.OnItemTouchListener {

        public SearchResultFragment.ClickListner clickListner;

        public GestureDetector gestureDetector;

        public RecyclerTouchListner(Context context, RecyclerView recycleView, final SearchResultFragment.ClickListner clickListner) {
            this.clickListner = clickListner;
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public void onLongPress(MotionEvent e) {
                    // The row is found under the press point of list_view_common, the list this
                    // listener is attached to.
                    View child = list_view_common.findChildViewUnder(e.getX(), e.getY());
                    // Rows that are being removed report a negative adapter position and are
                    // skipped.
                    if (child != null && clickListner != null && list_view_common.getChildAdapterPosition(child)>=0) {
                        clickListner.OnLongClick(child, list_view_common.getChildAdapterPosition(child));
                    }

                }
            });
        }


        /**
         * Returning false never takes over the gesture, so row clicks and scrolling still work.
         * The detector only watches.
         */
        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

            View child = rv.findChildViewUnder(e.getX(), e.getY());
            gestureDetector.onTouchEvent(e);
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {

        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }
    }

    /** Stops the pull-to-refresh spinner and its state. */
    private void cancelPullToRefresh() {
        // Also clears pull_to_refresh_chk, which init and the swipe touch listener read to decide
        // whether a refresh is pending.
        if (Search_swipeLayout != null) {
            Search_swipeLayout.setRefreshing(false);
        }
        AppState.getInstance().pull_to_refresh_chk = false;
    }

    /** The list again from its first page, or the network message when offline. */
    private void ReloadScreen() {
        // When the network is down nothing is cleared, so the rows already on screen stay.
        if (!Config.getInstance().isNetworkAvailable()) {
            Config.getInstance().reportNetworkProblem();
            return;
        }
        // The dedupe set is cleared with the list, so page 0 is merged as new.
        AppState.getInstance().ST_LIMIT = 0;
        AppState.getInstance().Basiclist.clear();
        AppState.getInstance().check_matriId.clear();
        if (SearchResAdapter != null) {
            SearchResAdapter.notifyDataSetChanged();
        }
        FetchNextSetProfiles(0);
    }

    /** The discover list again from its first page for the filter chosen in its topics row. */
    public void reloadFromFilter() {
        ReloadScreen();
    }

    /** The discover topics row of the section: 0 location, 1 occupation, 2 star, 3 education. */
    private void LoadPreferredTopics(int section) {
        // Section 4 (featured) has no topics row.
        if (section == 0) {
            loaddiscoverpp();
        } else if (section == 1) {
            loaddiscoveroccuupp();
        } else if (section == 2) {
            loaddiscoverstarpp();
        } else if (section == 3) {
            loaddiscoveredupp();
        }
    }

    /** The member's partner preferences (1013); the reply builds the search URL and fetches the list. */
    private void MakePartPrefQuery() {
        Call<PartnerPrefResponse> call = RetroApiCall.getSearchPartnerPrefAPI(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE,
                Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("PartnerPreference", new String[]{""})));
        ApiClient.getInstance().enqueue(call, mSearchListener, 1013);
        ApiClient.pendingCalls.add(call);
    }

    /** The member's membership and add-on package details (1259), for subscribing from the list. */
    private void callMemberShipApi() {
        Call<MembershipInfo> call = RetroApiCall.memberdashboard(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE,
                Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1259, new String[]{})));
        ApiClient.getInstance().enqueue(call, mSearchListener, 1259);
    }

    /** Mark as viewed from the row's menu. */
    private void markAsViewed(String matriId, int position) {
        CallmarkasviewedProfile(matriId, position);
    }

    /** Opens the profile at the position in the swipeable profiles. */
    private void callViewProfilePrevNext(int position) {
        // Pending requests, including a page fetch in progress, are cancelled before the profile
        // screen opens.
        ApiClient.cancelAll();
        ViewProfileIntentData data = new ViewProfileIntentData();
        data.position = position;
        Constants.callViewProfile(SearchResultActivity.this, data, false, 1);
        // The flag flips on each call. ViewProfileCall opens a profile only while it is true.
        AppState.getInstance().VIEW_PROFILE_FLAG = !AppState.getInstance().VIEW_PROFILE_FLAG;
    }

    /**
     * The interest to the profile at position is confirmed: it waits behind the undo bar and is
     * sent when the bar's time runs out (showUndo, call_EI_Info).
     */
    private void confirm_EI_Popup(ArrayList<ProfileSummary> list, int position) {
        // Marks the row as pending (1) so it shows as sent while the undo bar is up. The undo tap
        // sets both values back to 0.
        ei_via_posteisugg = false;
        ProfileSummary profile = list.get(position);
        profile.EIPMDET = 1;
        profile.LASTCOMMUNICATION = 1;
        my_ei_result.setText(Constants.fromAppHtml(getString(R.string.ei_sent_undo, profile.NAME)));
        if (SearchResAdapter != null) {
            SearchResAdapter.notifyDataSetChanged();
        }
        showUndo(ei_toast, profile.MATRIID, new String[]{profile.MATRIID, profile.NAME}, position, 1);
    }

    /** As confirm_EI_Popup, for a member of the post-interest suggestions. */
    private void confirm_POST_EI_Popup(ArrayList<SimilarProfilesResponse2.MatchProfile> list, int position) {
        // ei_via_posteisugg tells the undo tap, results 1374, 1377 and 1378, and reply 17 that the
        // pending interest belongs to a suggestion.
        ei_via_posteisugg = true;
        SimilarProfilesResponse2.MatchProfile profile = list.get(position);
        profile.INTERESETSENT = 1;
        my_ei_result.setText(Constants.fromAppHtml(getString(R.string.ei_sent_undo, profile.NAME)));
        if (mPostEISuggestionadapter != null) {
            mPostEISuggestionadapter.notifyDataSetChanged();
        }
        showUndo(ei_toast, profile.ID, new String[]{profile.ID, profile.NAME}, position, 1);
    }

    /** Sends the interest (17); the photo of the member is shown to the receiver when Photo_allow is "1". */
    private void call_EI_Info(String receiverId) {
        Call<CommunicationListResponse> call = RetroApiCall.appeisend2(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE,
                Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(17, new String[]{receiverId})));
        ApiClient.getInstance().enqueue(call, mSearchListener, 17);
        // Photo_allow is emptied after use, so the permission goes with one interest only.
        if ("1".equals(Photo_allow)) {
            Constants.PhotoAllowAPI(receiverId, mSearchListener, RetroApiCall);
            Photo_allow = "";
        }
    }

    /** Sends the single-click personal message (30) to "matriId" or "matriId~name" with the member's saved draft. */
    private void call_PM_Info(String receiver) {
        // Only the id before "~" is sent. "M1~Name" sends "M1".
        String receiverId = receiver.split("~")[0];
        ArrayMap<String, String> params = Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(30, new String[]{}));
        params.put("DEVICEDET", AppState.getInstance().DeviceDetail);
        params.put("SINGLECLICK", "1");
        params.put("RECEIVERID", receiverId);
        params.put("MESSAGE", (String) new PreferenceStore().getValue("MAIL_DRAFT", ""));
        Call<CommunicationListResponse> call = RetroApiCall.sendmsg(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE, params);
        ApiClient.getInstance().enqueue(call, mSearchListener, 30);
        ApiClient.pendingCalls.add(call);
        // Clearing the tag tells the timers and the undo tap that nothing is pending.
        ei_toast.setTag(null);
    }

    /** Reports the skipped profile as viewed (1320). */
    private void callViewedProfileInfo(String matriId, int position) {
        Call<GenericResponse> call = RetroApiCall.getViewedProfileAPI(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE,
                Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("VIEWED_PROFILE", new String[]{matriId})));
        ApiClient.getInstance().enqueue(call, mSearchListener, 1320);
    }

    /** Sends the photo requests (1290) to the batched members. */
    private void callPhotoRequest(LinkedHashMap<String, String> matriIds) {
        // The ids are copied before the loop. The caller clears the map right after this returns.
        for (String matriId : new ArrayList<>(matriIds.keySet())) {
            // "1": the photo request among the member's information requests
            Call<GenericResponse> call = RetroApiCall.getSendInfoRequest(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE,
                    Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1290, new String[]{"send_info_request", matriId, "1"})));
            ApiClient.getInstance().enqueue(call, mSearchListener, 1290);
        }
    }
}
