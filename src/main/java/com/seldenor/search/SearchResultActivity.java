package com.seldenor.search;

import RetrofitBase.BmApiInterface;

import Util.LinearlayoutManager;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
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

/**
 * This screen lists search results page by page in AppState.Basiclist, tracking the page offset in
 * AppState.ST_LIMIT.
 */
public class SearchResultActivity extends BaseActivity implements ResponseListener,AllowPhotoListener,SwipeRefreshLayout.OnRefreshListener,View.OnClickListener {
    public Toolbar toolbar;
    public String API_URL = "",fromsec="",frm_vp_screen="",savedsearchid;
    public static LinkedHashMap<String,String> Discoverppinfo;
    public String Activity_name = "SEARCH RESULTS";
    public HorizontalScrollView discover_pp_container;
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
    public boolean pull_flag = false;
    public boolean pull_touch_control = true;
    public boolean refresh = true;
    public SwipeRefreshLayout Search_swipeLayout;
    public boolean fromdashboard = false;
    public static boolean IsLongPressListener = false;
    public SearchActivityAdapter SearchResAdapter;
    public BmAppstate Apps;
    public Activity activity;
    public String Title;
    public String memPhotoUrl;
    public String profile_matriid;
    public String delete_matriId;
    public static String[] NON_BANK_CITRUS= new String[0];

    public ShortlistProfileRecyclerviewAdapter ShortlistProfileAdapter;
    public MembershipInfo memberShipParser;
    public SortRefineDataStore sortRefineDataStore;
    public FrameLayout demoview_frame;

    public static final String TAG = LogBuilder.makeLogTag("SearchResultFragment");
    public int Viewedpos;
    public static String tollfree_number = "";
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
    public g.f.b_2<String, String> nameValuePairs;
    public static ArrayList<ProfileSummary> SearchResult_Basiclist = new ArrayList<ProfileSummary>(new LinkedHashSet<ProfileSummary>());
    public  boolean notifyadapter=true;

    public int mail_to_message;
    public static ArrayList <Integer> ignorearrayList = new ArrayList<Integer>();
    public String blocked_profile = null;
    public String ignored_profile = null,ignored_MatriId= "";
    public int ReqType =0;
    public boolean network_error_check = false;
    public boolean searchResToast = false;
    public static boolean tap_to_retry = false;
    public String confirm_EI_BasicDetails,confirm_Post_EI_BasicDetails;
    public BmApiInterface RetroApiCall = (BmApiInterface) UiHelper.createService(BmApiInterface.class);
    public BmApiInterface RetroApiCallNode = ApiClient.getInstance().getNodeRetrofit().create(BmApiInterface.class);
    public BmApiInterface retrofitSearchNode = ApiClient.getInstance().getSearchNodeRetrofit().create(BmApiInterface.class);
    public ResponseListener mSearchListener = this;
    public AllowPhotoListener mAllowListener = this;
    public int OptionSelected;

    public Intent unblock_intent;

    public int tmp_position = 0;
    public String Photo_allow;

    public int unblock_type = 0;

    public boolean eiundo = false;
    public int previousStLimit;

    public Handler pmunHandler;
    public Runnable pmunRunnable;

    /**
     * This pairs a profile with its adapter position so the row can be updated later.
     */
    static class SearchProfileAndPosition {
        public SearchProfileAndPosition(ProfileSummary p, int pos){
            profile = p;
            position = pos;
        }
        public ProfileSummary profile;
        public int position;
    }

    public SearchProfileAndPosition ViewPoPupList;

    public int temp_position = 0;
    public int scrolledDistance = 0;
    public boolean controlsVisible = true;
    public double scrollspeed;
    public boolean scrollstate;

    public String blur_value,inappids="";
    public LinkedHashMap<String,String> PhotoRequestMatriIds = new LinkedHashMap<>();
    public LinearLayout Search_ProgressBar;
    public RelativeLayout refinesearch_layout;
    public int state=0;
    public boolean frominapp_notify = false,fromSavedSearch_notify=false,fromdiscover = false,fromsave_search = false;
    public int post_pm_matriid = 0;
    public boolean ei_via_posteisugg = false,pm_via_posteisugg = false;

    public boolean hide_discover_lay;
    public int adapterClickPosition_PM = 0,adapterClickPosition_EI = 0;
    public boolean discover_chech_sel_flag = false,shut_api = false,shut_loadpp = false,makeposteicall = false,sendMailfromPostei = false;
    public int loadScrollStates = 0;
    public ArrayList <Integer> EISentPos = new ArrayList();
    public Handler mHandler;
    public int total_count=0;
    public String city_id = null, country_id = null, edu_id = null ,state_id = null;
    public boolean citytier = false,horizontalPM = false;
    public ArrayList <String> Discover_loc_array = new ArrayList<String>();
    public ArrayList <Integer> Discover_edu_array = new ArrayList<Integer>();
    public ArrayList <Integer> Discover_occu_array = new ArrayList<Integer>();
    public ArrayList <String> Discover_star_array = new ArrayList<String>();

    public ActionMode.Callback mActionmode = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            AppState.getInstance().actionmode = mode;
            getMenuInflater().inflate(R.menu.contextual_menu, menu);
            // The delete action does not apply to search results.
            menu.findItem(R.id.item_delete).setVisible(false);
            // The title starts at one selected item, since action mode opens from a single long
            // press.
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
            if (item.getItemId() == R.id.ignore) {
                ignored_MatriId = "";
                try {

                    ArrayList<Integer> selected = SearchResAdapter.getSelection();

                    // Positions are ordered from highest to lowest, so the joined ids follow
                    // descending list position.
                    if (selected.size() > 0) {
                        Collections.sort(selected);
                        Collections.reverse(selected);
                    }

                    // Join the selected matri ids with "~"
                    for (int k : selected) {
                        ignored_MatriId += AppState.getInstance().Basiclist.get(k).MATRIID + "~";
                    }

                    // This drops the trailing "~"; positions 5 and 2 give "id5~id2". With nothing
                    // selected the string is empty, so substring(0, -1) throws. The catch then
                    // logs it and no ignore request is sent.
                    ignored_MatriId = ignored_MatriId.substring(0, ignored_MatriId.length() - 1);

                    CallIgnoreProfile(ignored_MatriId);
                }
                catch (Exception e)
                {
                    exceptiontrack.TrackLog(e);
                }
            }
            // Every action item, including ones other than ignore, ends long-press mode and
            // returns false.
            IsLongPressListener = false;
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Selection is cleared however the mode ends, whether through an action or by
            // dismissal.
            SearchResAdapter.clearSelection();
            IsLongPressListener=false;
        }
    };

    private void CallIgnoreProfile(final String IgnoreMatriid)
    {
        // The new Handler uses the calling thread's looper, so the body runs later on that same
        // thread. enqueue itself is asynchronous, and the response is routed to mSearchListener
        // under code 1214.
        Handler handle = new Handler();
        handle.post(new Runnable() {
            @Override
            public void run() {
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                StringBuilder builder = new StringBuilder();
                UiHelper.appendMatriIdThenString(builder, "~");
                Call<GenericResponse> call = RetroApiCall.getIgnoreProfileAPI(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("IGNORED_PROFILE",new String[]{IgnoreMatriid})));
                ApiClient.getInstance().enqueue(call, mSearchListener, 1214);
                // The call is kept in pendingCalls as well as being enqueued.
                ApiClient.pendingCalls.add(call);
            }
        });

    }

    private void CallmarkasviewedProfile(final String matriId, int position)
    {
        // The position is saved before the request is posted so the response handler can find the
        // row.
        Viewedpos = position;
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                StringBuilder builder = new StringBuilder();
                UiHelper.appendMatriIdThenString(builder, "~");
                Call<GenericResponse> call = RetroApiCall.getMarkAsViewedAPI(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("MARK_AS_VIEWED",new String[]{matriId})));
                ApiClient.getInstance().enqueue(call, mSearchListener, Constants.MARK_AS_VIEWED);
                ApiClient.pendingCalls.add(call);
            }
        });
    }

    /**
     * The Matriid extra comes from the profile_matriid field, not from profile, so that field must
     * be set first. The result returns under request code 999.
     */
    private void InvokeAssistedDialog(String str, int increase_limit, ProfileSummary profile) {
        Intent signSignOptions = new Intent(BmAppstate.getInstance().getContext(), PaidPromoDialogActivity.class);
        signSignOptions.putExtra("CommonMsg", "" + str);
        // PHOTOPROTECTED "N" sends the thumbnail as is, while "Y" or "C" sends it with blur_value
        // "1". PHOTOAVAILABLE must not be null.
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
     * memPhotoUrl is left unchanged when PHOTOAVAILABLE is neither "Y" nor "N", or when THUMBNAME
     * is null.
     */
    private void Confirm_EI_popup_PhotoURL(ProfileSummary profile) {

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
        // blur_value is only ever raised to "1" here. A value left from an earlier profile is
        // kept, and null becomes "0".
        if (blur_value == null)
            blur_value = "0";
    }

    private void Confirm_Post_EI_popup_PhotoURL(SimilarProfilesResponse2.MatchProfile matchProfile)
    {
        // Only the first photo URL is used, and blur_value is not raised for these profiles.
        if(matchProfile.PHOTOAVAILABLE.equals("Y"))
            memPhotoUrl = matchProfile.PHOTOURL[0];
        if(blur_value == null)
            blur_value = "0";
    }



    private void  ConstructSearchResult(Response response,int Searchresultsfrom)
    {
        int flag = 0;
        try {
            SearchResponse searchResponse =  ApiClient.getInstance().parseResponse(response,SearchResponse.class);
            if(searchResponse.RESPONSECODE == 1 && searchResponse.ERRCODE == 0)
            {
                Search_ProgressBar.setVisibility(View.GONE);

                if (fromdiscover && !hide_discover_lay) {
                    discover_pp_container.setVisibility(View.VISIBLE);
                }

                AppState.getInstance().AGE = searchResponse.AGE;
                AppState.getInstance().HEIGHT = searchResponse.HEIGHT;
                AppState.getInstance().LOCATION = searchResponse.LOCATION;
                // Each bound is overwritten only when the response carries it, so a missing key
                // keeps the previous value.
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

                // The log id is stored only for the first page, and which setter runs depends on
                // the caller's request code.
                if (AppState.getInstance().ST_LIMIT == 0 && Searchresultsfrom == 1024) {
                    AppState.getInstance().setUidNewMatches(searchResponse.LOGRANDOMNO);
                }
                else if (AppState.getInstance().ST_LIMIT == 0 && Searchresultsfrom == 1017) {
                    AppState.getInstance().setUidMatches(searchResponse.LOGRANDOMNO);
                }
                // SEARCHRES must also contain a "PROFILE" list, because a missing key throws and
                // ends at the retry screen.
                if (searchResponse.TOTALRESULTS > 0 && searchResponse.SEARCHRES != null) {


                    AppState.getInstance().SEARCH_TOTAL_CNT = searchResponse.TOTALRESULTS;

                    total_count = AppState.getInstance().SEARCH_TOTAL_CNT;
                    int footerLimit = ((AppState.getInstance().SEARCH_TOTAL_CNT / 20) * 20);

                    // Show the load-more footer only while further pages remain
                    if (((AppState.getInstance().ST_LIMIT >= footerLimit)
                            && ((AppState.getInstance().ST_LIMIT + 20) >= AppState.getInstance().SEARCH_TOTAL_CNT))
                            || (AppState.getInstance().SEARCH_TOTAL_CNT < 20)
                            || (AppState.getInstance().ST_LIMIT + 20 >= AppState.getInstance().SEARCH_TOTAL_CNT))
                        addFooterToList = 0;
                    else
                        addFooterToList = 1;

                    if(AppState.getInstance().ST_LIMIT == 0){
                        AppState.getInstance().Basiclist.clear();
                        AppState.getInstance().LLTIMESTAMP=searchResponse.LLTIMESTAMP;

                    }
                    // ST_LIMIT moves forward only when the page holds at least 20 profiles, and by
                    // no more than 20. A page of 25 adds 20, and a page of 12 leaves the offset
                    // where it was. It counts every profile returned, including those the filter
                    // below drops.
                    if (searchResponse.SEARCHRES.get("PROFILE").size() > 19) {

                        int total = searchResponse.SEARCHRES.get("PROFILE").size();

                        if (total > 20)
                            total = 20;
                        AppState.getInstance().ST_LIMIT += total;
                    }

                    for (int i = 0; i < searchResponse.SEARCHRES.get("PROFILE").size(); i++) {

                        ProfileSummary basicvalue;
                        basicvalue = searchResponse.SEARCHRES.get("PROFILE").get(i);
                        // The null check covers only the profile itself. A null PHONEVERIFIED or
                        // BLOCKED throws, and the outer catch turns that into the "!!" retry
                        // screen.
                        if (basicvalue != null && basicvalue.PHONEVERIFIED.equals("Y") && basicvalue.BLOCKED.equalsIgnoreCase("N")) {

                            // Only profiles in these statuses are listed
                            if (basicvalue.PROFILESTATUS == 0 || basicvalue.PROFILESTATUS == 3 || basicvalue.PROFILESTATUS == 6 || basicvalue.PROFILESTATUS == 7) {
                                // Each profile is tagged with the request code that fetched it.
                                basicvalue.SEARCHRESTYPE = Searchresultsfrom;
                                basicvalue.BasicDetails = SearchResultBasicView.SearchBasicView(basicvalue, this);
                                if (AppState.getInstance().Basiclist.size() > 0) {
                                    // When containsMatriId returns true, the profile is appended
                                    // and its id is recorded in check_matriId. Otherwise
                                    // isStatusChanged gives the index of an entry to overwrite in
                                    // place, and -1 leaves the list as it is.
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
                                // flag is set only when at least one profile passed the filters.
                                // The list view is reloaded only in that case.
                                flag = 1;
                            }
                        }
                    }

                    if (listview != null) {
                        // Nested scrolling is turned off for fewer than 3 rows and is not turned
                        // back on here.
                        if (AppState.getInstance().Basiclist.size() < 3) {
                            listview .setNestedScrollingEnabled(false);
                        }
                    }

                    if (flag == 1) {
                        loadListView();
                    }
                }
                // The no-results screen appears only when nothing passed the filters and the list
                // is still empty. A later page that adds nothing keeps the profiles already shown.
                if ((flag == 0) && (AppState.getInstance().Basiclist.size() == 0)){

                    Search_frame.setVisibility(View.GONE);
                    showcount(getResources().getString(R.string.search_no_profiles), 0);
                    // Stop any pull-to-refresh on the no-results page
                    Search_ProgressBar.setVisibility(View.GONE);
                    cancelPullToRefresh();

                    TryAgain.setVisibility(View.VISIBLE);
                    TryAgain.setEnabled(true);
                    if(fromdiscover)
                        ((TextView) tryagain_button_search.findViewById(R.id.try_again_text_view1)).setText(getResources().getString(R.string.srch_no_profiles_discover));
                    else
                        ((TextView) tryagain_button_search.findViewById(R.id.try_again_text_view1)).setText(getResources().getString(R.string.srch_no_profiles));
                    tryagain_button_search.findViewById(R.id.try_again_text_view2).setVisibility(View.GONE);
                    ((ImageView) tryagain_button_search.findViewById(R.id.error_img)).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icn_error_screen));

                    if(fromdiscover){
                        AppState.getInstance().Basiclist.clear();
                        ((TextView) tryagain_button_search.findViewById(R.id.try_again_text_view1)).setText(getResources().getString(R.string.srch_no_profiles));
                    }

                    if(TryAgain != null)
                    {
                        // A tap only leaves the screen for discover results; for other sources it
                        // does nothing.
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

                    if(citytier){
                        citytier = false;
                        HomeScreen.fromcitymatch = true;
                    }
                }
            }
            else if(searchResponse.RESPONSECODE == 2 && searchResponse.ERRCODE == 2)
            {
                searchTapToRetry("..");
            }
            else if(searchResponse.ERRCODE == 61)
                searchTapToRetry("...");

            // This runs after every response code, error branches included. Once profiles are
            // listed, a failed later page hides the retry panel and keeps them visible.
            if(AppState.getInstance().Basiclist.size() > 0 ){
                TryAgain.setVisibility(View.GONE);
                TryAgain.setEnabled(false);
            }
        }
        catch (Exception e)
        {
            // Any failure while parsing or building the list ends at the "!!" retry screen.
            e.printStackTrace();
            exceptiontrack.TrackLog(e);
            searchTapToRetry("!!");
        }
    }
}
