/*
 * Shows the member's blocked profiles as a paged list and lets the member unblock an entry after
 * confirming in a dialog. Pages of up to 20 are requested with request code 1263, using
 * AppState.ST_LIMIT as the offset. Profiles are filtered by status, deduplicated through
 * AppState.check_matriId and appended to the shared AppState.Basiclist, which the adapter
 * displays. onCreate resets that shared state, and onResume sends the first request when
 * BLOCK_PROFILE_CLK is 1. onReceiveResult routes each reply by request code: 1263 for a page, 1262
 * for an unblock and 1261 for a generic reply. ContinuousScroll and ViewProfileCall ask for
 * further pages as the member nears the end of the list.
 */
package com.seldenor.search;

import RetrofitBase.BmApiInterface;

import Util.LinearlayoutManager;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.GAVariables;
import com.seldenor.common.LogBuilder;
import com.seldenor.home.BaseActivity;
import com.seldenor.modifiedunified.ItemSeparator;
import com.seldenor.newviewprofile.ViewProfileIntentData;
import com.seldenor.photo.PhotoViewer;

import app.api.ApiClient;
import app.api.ResponseListener;

import app.util.UiHelper;

import app.params.ApiUrlBuilder;

import app.model.BlockEvent;
import app.model.BlockList;
import app.model.GenericResponse;
import app.model.ProfileSummary;
import app.model.CommunicationListResponse;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import retrofit2.Call;
import retrofit2.Response;

public class BlockListActivity extends BaseActivity implements ResponseListener, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    /**
     * Log tag built from the label "DiscoverActivity"; it is sent with error codes when a 1261
     * reply is not successful.
     */
    public static final String TAG = LogBuilder.makeLogTag("DiscoverActivity");
    public TextView discover_count_txt, try_again_text_view1, try_again_text_view2;
    public LinearlayoutManager mLayoutManger; // layout manager for the list
    public LinearLayout discover_ProgressBar, discover_try_again_layout, toastRoot;
    public LinearLayout discover_frame;

    public ImageView error_img;
    public RecyclerView list_view_common;
    public SwipeRefreshLayout discover_swipeLayout;
    /**
     * Created lazily in loadListView over the shared Basiclist. It stays null until the first page
     * is bound, which is why several callers check it for null first.
     */
    public SearchResultRecyclerviewAdapter SearchresultRecyclerview;
    /**
     * Both values come from intent extras and default to 0. pageType is stamped on each profile as
     * SEARCHRESTYPE and picks the title when it is 1263. Only a search_position of 6 makes
     * FetchNextSetProfiles or loadListView do anything.
     */
    public int pageType, search_position = 0;
    public Handler mHandler;
    /**
     * Static, so every instance shares it. When true, the next page reply that is not a prev_next
     * fetch clears Basiclist and check_matriId before adding rows. It is set after a profile is
     * opened.
     */
    public static Boolean check;
    /**
     * Row position stored by ViewProfileCall while it fetches a page first; ConstructSearchResult
     * opens this position once that page arrives.
     */
    public int scratchIndex;
    public static int profilecount;
    /**
     * Name captured by callAPIUnblock so the toast shown on a successful 1262 reply can include
     * it.
     */
    public String Blocked_person_name = null,toaststring;
    public String title="";
    /**
     * Offset of the last page requested by scrolling. The scroll listener will not request again
     * until ST_LIMIT moves away from this value, so one offset is not requested twice.
     */
    public int previousStLimit;
    public ExceptionTrack exceptiontrack;
    /**
     * Index in Basiclist of the row being unblocked; it is removed when a 1262 reply reports
     * success.
     */
    public int blocklist_pos = -1;
    /**
     * pull_touch_control enables the swipe touch handler, which turns it off when loading starts;
     * every reply turns it back on. pull_flag blocks a second onRefresh until loadListView clears
     * it. refresh is cleared by scroll paging and stops the "matches" toast.
     */
    public boolean pull_touch_control = true, pull_flag = false, refresh = true;
    public double scrollspeed;
    /**
     * True while a page is being fetched before a profile near the end of the list is opened; the
     * page reply then calls callViewProfilePrevNext.
     */
    public boolean prev_next = false;
    private ContinuousScroll continuousScroll;

    /**
     * Retrofit service proxy that builds the block-list, unblock and undo calls used here.
     */
    public BmApiInterface RetroApiCall = UiHelper.createService(BmApiInterface.class);

    /**
     * Every call is enqueued with this listener, so all replies come back to onReceiveResult or
     * onReceiveError tagged with their request code.
     */
    public ResponseListener mListener = this;

    /**
     * Clears the shared list when BLOCK_PROFILE_CLK is 1 and refreshes the adapter so it does not
     * keep stale rows. onBackPressed and onDestroy also call finish, so this can run several times
     * for one screen.
     */
    public void finish() {
        super.finish();
        if (AppState.getInstance().BLOCK_PROFILE_CLK == 1)
            if (AppState.getInstance().Basiclist != null)
                AppState.getInstance().Basiclist.clear();
        if(SearchresultRecyclerview!=null)
            SearchresultRecyclerview.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.discover_act_frame);
        exceptiontrack = ExceptionTrack.getInstance();

        check = false;
        // With both extras absent, the title stays empty and FetchNextSetProfiles sends nothing.
        pageType = getIntent().getIntExtra("DiscoverCategory", 0);
        search_position = getIntent().getIntExtra("Discover_Position", 0);

        mHandler = new Handler();

        Constants.CurrentReqType = 1263;

        // The LinkedHashSet passed in is empty, so this starts an empty ArrayList. Duplicates are
        // kept out later through check_matriId, not through this set.
        AppState.getInstance().Basiclist = new ArrayList<>(new LinkedHashSet<ProfileSummary>());

        discover_frame = findViewById(R.id.discover_frame);

        discover_count_txt = findViewById(R.id.discover_count_txt);


        LayoutInflater myvaluesXmlLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent; the RecyclerView inside it is only attached to the screen
        // when discover_frame.addView runs further down.
        final View demoview = myvaluesXmlLayoutInflater.inflate(R.layout.common_listview, null);

        // The undo bar starts hidden; taps on my_ei_undo go to onClick.
        toastRoot = findViewById(R.id.ei_accept_undo);
        toastRoot.setVisibility(View.GONE);
        TextView undo = findViewById(R.id.my_ei_undo);
        undo.setOnClickListener(this);

        demoview.findViewById(R.id.demoview_frame).setVisibility(View.GONE);
        demoview.invalidate();

        discover_ProgressBar = findViewById(R.id.ProgressBar);
        discover_try_again_layout = findViewById(R.id.try_again_layout);
        try_again_text_view1 = findViewById(R.id.try_again_text_view1);
        try_again_text_view2 = findViewById(R.id.try_again_text_view2);
        error_img = findViewById(R.id.error_img);


        // Looked up in the inflated view rather than the activity, because the view is not yet
        // part of the activity's hierarchy at this point.
        list_view_common =  demoview.findViewById(R.id.list_view_common);
        mLayoutManger = new LinearlayoutManager(BmAppstate.getInstance().getContext());
        mLayoutManger.setItemPrefetchEnabled(true);
        mLayoutManger.setInitialPrefetchItemCount(4);
        list_view_common.setLayoutManager(mLayoutManger);
        continuousScroll = new ContinuousScroll();
        // The listener is also kept in a field so onResume can reset its paging counters.
        list_view_common.addOnScrollListener(continuousScroll);

        list_view_common.addItemDecoration(new ItemSeparator(Constants.convertDp(R.dimen.srlst_res_basic_padding_exp_action)));


        discover_frame.addView(demoview);
        pull_touch_control = true;

        // Basiclist was just replaced with an empty list, so only the check_matriId clear has an
        // effect. Without it, ids left from an earlier visit would filter those profiles out of
        // the first page.
        if (AppState.getInstance().Basiclist != null && AppState.getInstance().Basiclist.size() > 0)
            AppState.getInstance().Basiclist.clear();
        if (AppState.getInstance().check_matriId != null && AppState.getInstance().check_matriId.size() > 0)
            AppState.getInstance().check_matriId.clear();

        // Paging starts again at offset 0.
        AppState.getInstance().ST_LIMIT = 0;

        if (AppState.getInstance().Basiclist == null)
            AppState.getInstance().Basiclist = new ArrayList<>(new LinkedHashSet<ProfileSummary>());


        // The progress view stays up and the list frame stays hidden until loadListView or an
        // error screen swaps them.
        discover_ProgressBar.setVisibility(View.VISIBLE);
        discover_frame.setVisibility(View.GONE);


        // For any other pageType the title stays empty.
        if(pageType==1263)
            title = getResources().getString(R.string.block_profile_title);

        setToolbarTitle(title);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            // Sets the shared blkprfenable flag before closing; super.onOptionsItemSelected still
            // runs afterwards.
            AppState.getInstance().blkprfenable = true;
            finish();
            overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Requests up to 20 ("LT") blocked profiles starting at offset ST_LIMIT ("ST"). Only
     * search_position 6 builds a call. With no network it returns without a request or an error
     * screen.
     */
    private void FetchNextSetProfiles(int ST_LIMIT) {

        if (Config.getInstance().isNetworkAvailable()) {
            int searchtype = 0;
            Bundle myBundle = new Bundle();
            switch (search_position) {
                case 6:
                    searchtype = 1263;
                    myBundle.putString("urlConstant", "BLOCK_PROFILESLIST");
                    myBundle.putString("ST", String.valueOf(ST_LIMIT));
                    myBundle.putString("LT", "20");
                    StringBuilder builder = new StringBuilder();
                    // The first argument is appendMatriId's output with "~", followed by
                    // Constants.APPVERSIONCODE.
                    UiHelper.appendMatriId(builder, "~");
                    Call<BlockList> call1;
                    // The URL map is built from request code 1263 and the values [urlConstant, ST,
                    // LT]; for example, offset 40 gives ["BLOCK_PROFILESLIST", "40", "20"].
                    call1 = RetroApiCall.viewblockids(builder.append(Constants.APPVERSIONCODE).toString(),
                            Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(searchtype, new String[]{String.valueOf(myBundle.getString("urlConstant")), String.valueOf(myBundle.getString("ST")), String.valueOf(myBundle.getString("LT"))}))
                    );
                    // Code 1263 sends the reply to ConstructSearchResult through onReceiveResult;
                    // the call is also recorded in ApiClient.pendingCalls.
                    ApiClient.getInstance().enqueue(call1, mListener, searchtype);
                    ApiClient.pendingCalls.add(call1);


            }

        }
    }

    @Override
    public void onRefresh() {
        // Posted with a 1 ms delay. pull_flag lets only one refresh run until loadListView clears
        // it. Setting pull_to_refresh_chk makes init fetch from offset 0.
        mHandler.postDelayed(() -> {
                if (!pull_flag) {
                    pull_flag = true;
                    AppState.getInstance().pull_to_refresh_chk = true;
                    init();
                    if (SearchresultRecyclerview != null)
                        SearchresultRecyclerview.notifyDataSetChanged();
                }

        }, 1);

    }



    /**
     * Chooses how to load. During a pull-to-refresh it fetches offset 0. Otherwise an empty list
     * fetches offset 20, and a non-empty list is just rebound. From onRefresh the flag is always
     * set first, so that path always takes offset 0.
     */
    private void init() {

        if (AppState.getInstance().pull_to_refresh_chk) {
            FetchNextSetProfiles(0);
        } else if (!(AppState.getInstance().Basiclist.size() > 0)) {
            FetchNextSetProfiles(20);
        } else
            loadListView();
    }


    public void showCustomView_pulltorefresh_Search() {
        setToolbarTitle(getString(R.string.refresh_pull_down));
    }


    /**
     * Turns a 1263 reply into rows. It needs RESPONSECODE 1 and ERRCODE 0, or it shows the
     * try-again screen. Any exception during parsing or traversal, such as a missing "BLOCKID"
     * list, is logged and also ends on the try-again screen.
     */
    private void ConstructSearchResult(Response response, int requestCode) {
        int jsonCount = 0;
        switch (requestCode) {
            case 1263:
                try {
                    BlockList blocktlist = ApiClient.getInstance().parseResponse(response, BlockList.class);
                    int parsedErrCode = blocktlist.ERRCODE;
                    int parsedRespCode = blocktlist.RESPONSECODE;

                    if (parsedRespCode == 1 && parsedErrCode == 0) {
                        // Total stored in SEARCH_TOTAL_CNT; the scroll listener and
                        // ViewProfileCall compare it with ST_LIMIT to decide whether more pages
                        // exist. A total of zero shows the empty screen, but processing continues.
                        AppState.getInstance().SEARCH_TOTAL_CNT = blocktlist.TOTALBLOCKLIST;
                        if (AppState.getInstance().SEARCH_TOTAL_CNT == 0) {
                            showErrorScreen1();
                        }
                        // After a profile was opened (check is true), a normal reload replaces the
                        // list instead of appending to it.
                        if (check && !prev_next) {
                            AppState.getInstance().Basiclist.clear();
                            AppState.getInstance().check_matriId.clear();
                            check = false;
                        }
                        // The offset advances only on a full page outside pull-to-refresh. For
                        // example, a first page of 20 moves ST_LIMIT from 0 to 20. A following
                        // page of 7 leaves it at 20, which equals previousStLimit, so scrolling
                        // stops requesting.
                        if (blocktlist.BLOCKEDIDS.get("BLOCKID").size() > 19 && !AppState.getInstance().pull_to_refresh_chk)
                            AppState.getInstance().ST_LIMIT += blocktlist.BLOCKEDIDS.get("BLOCKID").size();
                        for (BlockList.BlockedEntry profile : blocktlist.BLOCKEDIDS.get("BLOCKID")) {
                            // Only entries with PROFILESTATUS 0, 3 or 6 become rows; null entries
                            // and other statuses are dropped.
                            if (profile != null && (profile.PROFILE.PROFILESTATUS == 0 || profile.PROFILE.PROFILESTATUS == 3 || profile.PROFILE.PROFILESTATUS == 6)) {
                                profile.PROFILE.SEARCHRESTYPE = pageType;

                                profile.PROFILE.BasicDetails = SearchResultBasicView.SearchBasicView(profile.PROFILE, BlockListActivity.this);
                                // Once check_matriId holds ids, a profile is added only if its
                                // MATRIID is new. During pull-to-refresh each new profile is
                                // inserted at index 0, so it appears above existing rows, in
                                // reverse page order. Into an empty id list, the profile is added
                                // without a check.
                                if (AppState.getInstance().check_matriId.size() > 0) {
                                    if (!AppState.getInstance().check_matriId.contains(profile.PROFILE.MATRIID)) {
                                        if (AppState.getInstance().pull_to_refresh_chk) {
                                            AppState.getInstance().Basiclist.add(0, profile.PROFILE);
                                        } else {
                                            AppState.getInstance().Basiclist.add(profile.PROFILE);
                                        }
                                        AppState.getInstance().check_matriId.add(profile.PROFILE.MATRIID);
                                    }
                                } else {
                                    AppState.getInstance().check_matriId.add(profile.PROFILE.MATRIID);
                                    AppState.getInstance().Basiclist.add(profile.PROFILE);
                                }
                                // Set once any entry is accepted, and it stays 1 for the rest of
                                // the page.
                                jsonCount = 1;
                            }
                            // Runs for each entry inside the loop. Until the first accepted
                            // profile it shows the empty screen. After that it hides the try-again
                            // layout and calls loadListView on every iteration.
                            if (jsonCount == 1) {
                                if (AppState.getInstance().Basiclist == null || AppState.getInstance().Basiclist.size() == 0) {
                                    showErrorScreen1();
                                } else {
                                    discover_try_again_layout.setVisibility(View.GONE);
                                    loadListView();
                                }
                            } else {
                                showErrorScreen1();
                            }
                        }
                        // The page was fetched so the profile at scratchIndex could be opened;
                        // opening it now and setting check makes the next reload replace the list.
                        if (prev_next) {
                            callViewProfilePrevNext(scratchIndex);
                            check = true;
                        }
                    } else {
                        showErrorScreen();
                    }
                } catch (Exception e) {
                    showErrorScreen();
                    exceptiontrack.TrackLog(e);
                }
                break;
        }
    }



    /**
     * Scroll listener that pages the list. previousTotal is the item count when the last load
     * finished, loading stays true until that count grows, and a new page is requested when the
     * member is within visibleThreshold rows of the end.
     */
    class ContinuousScroll extends RecyclerView.OnScrollListener { // paging continuous scroll
        public int previousTotal = 0;
        public boolean loading = true;
        public final int visibleThreshold = 4;

        /**
         * The second argument is the new scroll state; any change hides the position counter.
         */
        public void onScrollStateChanged(RecyclerView view, int dx) {

            discover_count_txt.setVisibility(View.GONE);

        }

        public void onScrolled(RecyclerView view, int dx, int dy) {
            try {

                int visibleItemCount = mLayoutManger.getChildCount();
                int totalItemCount = mLayoutManger.getItemCount();
                int firstVisibleItem = mLayoutManger.findFirstVisibleItemPosition();

                // Nothing happens once the adapter holds more items than the reported total.
                if (AppState.getInstance().SEARCH_TOTAL_CNT >= totalItemCount) {
                    // With more than three rows on screen, the counter shows the first visible
                    // position plus 2, or plus 3 when row 0 is not fully visible. For example,
                    // first visible 5 with row 0 hidden shows "8".
                    if (list_view_common.getChildCount()>3) {
                        int topvisibleItemPosition = mLayoutManger.findFirstVisibleItemPosition();
                        discover_count_txt.setVisibility(View.VISIBLE);
                        if (mLayoutManger.findFirstCompletelyVisibleItemPosition() == 0) {
                            discover_count_txt.setText("" + (topvisibleItemPosition + 2));
                        } else {
                            discover_count_txt.setText("" + (topvisibleItemPosition + 3));
                        }
                    }
                    // A grown item count means the last page has been added. For example,
                    // previousTotal 0 and 20 items clears loading and records 20.
                    if (loading) {
                        if (totalItemCount > previousTotal) {
                            loading = false;
                            previousTotal = totalItemCount;
                        }
                    }
                    if (AppState.getInstance().SEARCH_TOTAL_CNT >= totalItemCount) {
                        // Asks for the next page when the end is near. For example, total 20,
                        // visible 6 and first visible 10 gives 14 <= 14. It also needs ST_LIMIT to
                        // have changed since the last request and the server total to exceed it.
                        // Clearing refresh suppresses the "matches" toast.
                        if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold) && (previousStLimit != AppState.getInstance().ST_LIMIT) && AppState.getInstance().SEARCH_TOTAL_CNT > AppState.getInstance().ST_LIMIT) {
                            refresh = false;
                            FetchNextSetProfiles(AppState.getInstance().ST_LIMIT);
                            previousStLimit = AppState.getInstance().ST_LIMIT;
                            // Stays true until the next page raises the item count past
                            // previousTotal.
                            loading = true;
                        }
                    }
                }
            } catch (Exception e) {
                exceptiontrack.TrackLog(e);
            }
        }
    }


    /**
     * When BLOCK_PROFILE_CLK is 1 and search_position is 6, every resume reloads from offset 0. If
     * rows were already shown, the list, the id set and all paging counters are reset first, so
     * scrolling starts over. Otherwise check is cleared.
     */
    public void onResume() {
        super.onResume();
        AnalyticsManager.sendScreenViewFA(BlockListActivity.this,"Privacy/Blockedprofiles");
        if (AppState.getInstance().BLOCK_PROFILE_CLK == 1) {
            if (search_position == 6) {
                if (AppState.getInstance().Basiclist != null && SearchresultRecyclerview != null) {
                    discover_ProgressBar.setVisibility(View.VISIBLE);

                    AppState.getInstance().check_matriId.clear();
                    AppState.getInstance().Basiclist.clear();
                    SearchresultRecyclerview.notifyDataSetChanged();
                    AppState.getInstance().ST_LIMIT = 0;
                    previousStLimit = 0;
                    continuousScroll.previousTotal = 0;
                    continuousScroll.loading = true;
                }
                // Posted so it runs after onResume returns. It sends the same request as
                // FetchNextSetProfiles(0), but without the network check.
                mHandler.post(() -> {
                        int searchtype = 1263;
                        Bundle myBundle = new Bundle();
                        myBundle.putString("ST", "0");
                        myBundle.putString("LT", "20");
                        myBundle.putString("urlConstant", "BLOCK_PROFILESLIST");
                        StringBuilder builder = new StringBuilder();
                        UiHelper.appendMatriId(builder, "~");
                        Call<BlockList> call1;
                        call1 = RetroApiCall.viewblockids(builder.append(Constants.APPVERSIONCODE).toString()
                                , Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(searchtype, new String[]{String.valueOf(myBundle.getString("urlConstant")), String.valueOf(myBundle.getString("ST")), String.valueOf(myBundle.getString("LT"))}))
                        );
                        ApiClient.getInstance().enqueue(call1, mListener, searchtype);
                        ApiClient.pendingCalls.add(call1);

                });
            }
        } else {
            check = false;
        }
        setToolbarTitle(title);

    }

    /**
     * Handles a tap on a row's photo. An unprotected ("N") and available ("Y") photo opens
     * PhotoViewer, unless the row is blocked or ignored, in which case an unblock prompt is shown
     * first. Any other photo state opens the full profile instead.
     */
    public void PhotoInvoke(int position, ImageView largeImage) {
        try {

            if (AppState.getInstance().Basiclist.get(position).PHOTOPROTECTED.equals("N") && AppState.getInstance().Basiclist.get(position).PHOTOAVAILABLE.equals("Y")) {

                Intent comDetails = new Intent(getApplicationContext(), PhotoViewer.class);
                comDetails.putExtra("MatriId", AppState.getInstance().Basiclist.get(position).MATRIID);
                comDetails.putExtra("Horo_Protected", AppState.getInstance().Basiclist.get(position).PHOTOPROTECTED);
                comDetails.putExtra("page_type", 1078);
                comDetails.putExtra("LASTLOGIN", AppState.getInstance().Basiclist.get(position).LASTLOGIN);
                comDetails.putExtra("LastCommunication", AppState.getInstance().Basiclist.get(position).LASTCOMMUNICATION);
                comDetails.putExtra("LastCommunicationDate", AppState.getInstance().Basiclist.get(position).LASTCOMMUNICATIONDATE);
                comDetails.putExtra("Member_Name", AppState.getInstance().Basiclist.get(position).NAME);
                comDetails.putExtra("ONLINESTATUS", AppState.getInstance().Basiclist.get(position).ONLINESTATUS);
                comDetails.putExtra("Blocked", AppState.getInstance().Basiclist.get(position).BLOCKED);
                comDetails.putExtra("ShortlistProfileCheck", AppState.getInstance().Basiclist.get(position).PROFILESHORTLISTED);
                comDetails.putExtra("position", position);
                comDetails.putExtra("Country", AppState.getInstance().Basiclist.get(position).COUNTRY);
                comDetails.putExtra("State", AppState.getInstance().Basiclist.get(position).STATE);
                comDetails.putExtra("City", AppState.getInstance().Basiclist.get(position).CITY);
                comDetails.putExtra("Height", AppState.getInstance().Basiclist.get(position).HEIGHT);
                comDetails.putExtra("Age", AppState.getInstance().Basiclist.get(position).AGE);
                // Adds the bundle of image extras that Config.CompressImage builds from the tapped
                // image.
                comDetails.putExtras(Config.getInstance().CompressImage(largeImage));
                //adding whether the user is blocked or ignored

                String sblock = AppState.getInstance().Basiclist.get(position).BLOCKED;
                String Sign = AppState.getInstance().Basiclist.get(position).IGNORED;
                String ToastName = AppState.getInstance().Basiclist.get(position).NAME;
                String ToastMatriId = AppState.getInstance().Basiclist.get(position).MATRIID;

                // Blocked takes precedence over ignored; only the prompt text differs, and both
                // prompts lead to the same unblock call.
                if ((sblock != null && sblock.equalsIgnoreCase("Y")) || (Sign != null && Sign.equalsIgnoreCase("Y"))) {

                    if (sblock != null && sblock.equalsIgnoreCase("Y")) {

                        String message = getString(R.string.unblk_mem_confrm) + ToastName + "(" + ToastMatriId + ") " + getResources().getString(R.string.unblk_mem_confrm_lang);
                        showBlockIgnoreAlert(pageType, comDetails, BlockListActivity.this, message, "&BLK=1", ToastMatriId, position);
                    } else if (Sign.equalsIgnoreCase("Y")) {
                        String message = getString(R.string.rem_mem_confrm) + ToastName + "(" + ToastMatriId + ") " + getResources().getString(R.string.frm_ign_lst);
                        showBlockIgnoreAlert(pageType, comDetails, BlockListActivity.this, message, "&IGN=1", ToastMatriId, position);
                    }
                } else {
                    // Request code 1078; onActivityResult only refreshes the rows when the viewer
                    // returns.
                    startActivityForResult(comDetails, 1078);
                }

            } else {
                ViewProfileCall(position);

                check = true;
            }
        } catch (Exception exception) {
            exceptiontrack.TrackLog(exception);
        }

    }

    /**
     * Opens the profile at position i, but only while the network is up and VIEW_PROFILE_FLAG is
     * true. With a total above 18, a tap on one of the last four rows (other than the last row
     * overall) fetches the next page first if more remain. For example, 20 rows, total 50 and
     * ST_LIMIT 20: tapping 17 fetches offset 20, then opens 17. Tapping 10 opens at once.
     */
    public void ViewProfileCall(int i) {
        try {
            GAVariables.EVENT_PRE_ACTION = "Blocked";
            if (Config.getInstance().isNetworkAvailable() && AppState.getInstance().VIEW_PROFILE_FLAG) {
                if (AppState.getInstance().SEARCH_TOTAL_CNT > 18 && (i == AppState.getInstance().Basiclist.size() - 1 || i == AppState.getInstance().Basiclist.size() - 2 || i == AppState.getInstance().Basiclist.size() - 3 || i == AppState.getInstance().Basiclist.size() - 4) && i != AppState.getInstance().SEARCH_TOTAL_CNT - 1) {

                    synchronized (this) {

                        // When every page is already loaded, the profile opens immediately
                        // instead.
                        if (AppState.getInstance().SEARCH_TOTAL_CNT > AppState.getInstance().ST_LIMIT) {
                            prev_next = true;
                            scratchIndex = i;
                            FetchNextSetProfiles(AppState.getInstance().ST_LIMIT);
                        } else {
                            callViewProfilePrevNext(i);
                            check = true;
                        }

                    }
                } else {
                    // Cancels tracked calls before leaving. Toggling VIEW_PROFILE_FLAG makes it
                    // false here, so further taps do nothing until something sets it back.
                    ApiClient.cancelAll();
                    prev_next = false;
                    ViewProfileIntentData data = new ViewProfileIntentData();
                    data.position = i;
                    Constants.callViewProfile(BlockListActivity.this, data, false, 1);
                    AppState.getInstance().VIEW_PROFILE_FLAG = !AppState.getInstance().VIEW_PROFILE_FLAG;
                    check = true;
                }
            }
        } catch (Exception ex) {
            exceptiontrack.TrackLog(ex);
        }
    }

    /**
     * Same launch steps as ViewProfileCall's direct branch; setting check is left to the callers.
     */
    private void callViewProfilePrevNext(int position) {

        ApiClient.cancelAll();
        prev_next = false;
        com.seldenor.newviewprofile.ViewProfileIntentData data = new ViewProfileIntentData();
        data.position = position;
        Constants.callViewProfile(BlockListActivity.this, data, false, 1);
        AppState.getInstance().VIEW_PROFILE_FLAG = !AppState.getInstance().VIEW_PROFILE_FLAG;
    }

    /**
     * Binds rows to the screen. Each call resets pull_flag and registers the swipe listeners
     * again. On the UI thread it creates the adapter once over the shared list, or just notifies
     * it, then swaps the progress view for the list and ends any pull-to-refresh.
     */
    private void loadListView() {
        try {
            AppState.getInstance().push_new_match = false;
            pull_flag = false;
            discover_swipeLayout = findViewById(R.id.swipe_container);
            discover_swipeLayout.setOnRefreshListener(this);
            discover_swipeLayout.setColorSchemeResources(R.color.themegreen);
            discover_swipeLayout.setOnTouchListener(new View.OnTouchListener() {

                @Override

                public boolean onTouch(View v, MotionEvent event) {

                    // When the finger lifts during a refresh, it shows the loading title and
                    // disables itself until the next reply. Returning false lets the swipe layout
                    // still handle the gesture.
                    if (pull_touch_control) {
                        switch (event.getAction()) {

                            case MotionEvent.ACTION_DOWN:
                                break;
                            case MotionEvent.ACTION_MOVE:
                                break;
                            case MotionEvent.ACTION_UP:
                            case MotionEvent.ACTION_CANCEL:
                                if (AppState.getInstance().pull_to_refresh_chk) {
                                    setToolbarTitle(getString(R.string.pull_to_refresh_loading));
                                    pull_touch_control = false;
                                } else {
                                    setToolbarTitle(title);
                                }

                                break;
                        }
                    }
                    return false;
                }

            });

            // runOnUiThread runs the block at once when the caller is already on the UI thread.
            runOnUiThread(() -> {

                    if (SearchresultRecyclerview == null && AppState.getInstance().Basiclist != null) {

                        switch (search_position) {
                            case 6:
                                // The adapter holds the AppState list itself, so later changes to
                                // Basiclist only need notifyDataSetChanged.
                                SearchresultRecyclerview = new SearchResultRecyclerviewAdapter(BlockListActivity.this, AppState.getInstance().Basiclist, false, scrollspeed, 1263);
                                break;
                        }
                        list_view_common.setAdapter(SearchresultRecyclerview);

                    } else {
                        if (SearchresultRecyclerview != null) {
                            SearchresultRecyclerview.notifyDataSetChanged();
                        }
                    }

                    discover_ProgressBar.setVisibility(View.GONE);
                    discover_frame.setVisibility(View.VISIBLE);

                    cancelPullToRefresh();
                    SearchresultRecyclerview.notifyDataSetChanged();
            });

        } catch (Exception e) {
            exceptiontrack.TrackLog(e);
        }
    }

    /**
     * Acts only while a pull-to-refresh is active: it clears the flag, stops the spinner and
     * restores the title. discover_swipeLayout is assigned in loadListView before this runs.
     */
    private void cancelPullToRefresh() {
        try {
            if (AppState.getInstance().pull_to_refresh_chk) {
                AppState.getInstance().pull_to_refresh_chk = false;
                discover_swipeLayout.setRefreshing(false);
                setToolbarTitle(title);
            }
        } catch (Exception e) {
            exceptiontrack.TrackLog(e);
        }
    }

    private void showDropDownView_pulltorefresh() {
        setToolbarTitle(title);
    }

    /**
     * Shown for failed, null or unparseable replies.
     */
    private void showErrorScreen() { //try again screen for search result
        discover_ProgressBar.setVisibility(View.GONE);
        discover_count_txt.setVisibility(View.GONE);
        discover_try_again_layout.setVisibility(View.VISIBLE);
        discover_frame.setVisibility(View.GONE);

    }

    /**
     * Shown for an empty result. It puts the no_blocked_profiles text in the second line and hides
     * the first line and the image.
     */
    private void showErrorScreen1() { //empty block list screen
        discover_ProgressBar.setVisibility(View.GONE);
        discover_try_again_layout.setVisibility(View.VISIBLE);
        discover_count_txt.setVisibility(View.GONE);
        UiHelper.setTextFromActivityResource(BlockListActivity.this, R.string.no_blocked_profiles, try_again_text_view2);
        try_again_text_view1.setVisibility(View.GONE);
        error_img.setVisibility(View.GONE);
        discover_frame.setVisibility(View.GONE);
    }


    /**
     * Builds a confirm dialog titled with the app name that cannot be dismissed by back or an
     * outside tap. Yes unblocks the row at position and reads its name at the moment of the click.
     */
    private void showBlockIgnoreAlert(int PageType, final Intent data, Activity activity, String message1, String fval, String matriId, int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MyAlertDialogStyle);
        //Setting Title
        String title = getResources().getString(R.string.app_name);
        builder.setTitle(title);
        //Seting the message
        builder.setMessage(message1);
        //Setting Cancelable
        builder.setCancelable(false);

        builder.setNegativeButton("No", (dialog, which) -> dialog.cancel());
        builder.setPositiveButton("Yes", (dialog, which) -> {
            callAPIUnblock(matriId, AppState.getInstance().Basiclist.get(position).NAME, position);
        });

        AlertDialog alertDialog = builder.create();
        try {
            // Button colours are set in the show listener because AlertDialog buttons only exist
            // once the dialog is shown.
            alertDialog.setOnShowListener(arg0 -> {
                alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(BlockListActivity.this, R.color.theme_orange));
                alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(BlockListActivity.this, R.color.theme_orange));
            });
            alertDialog.show();
        }catch (Exception e){
            exceptiontrack.TrackLog(e);
        }
    }

    /**
     * Shows progress and stores the name and row index for the 1262 reply. The request is posted
     * to a Handler on the calling thread's looper.
     */
    public void callAPIUnblock(final String UnBlockMatriId, String person_name, int pos) {
        discover_ProgressBar.setVisibility(View.VISIBLE);
        Blocked_person_name = person_name;
        blocklist_pos = pos;
        new Handler().post(() -> {
                Bundle myBundle = new Bundle();
                myBundle.putString("urlConstant", "unblock_profile");
                myBundle.putString("UnBlockMatriId", UnBlockMatriId);
                StringBuilder builder = new StringBuilder();
                UiHelper.appendMatriId(builder, "~");
                Call<BlockEvent> call = RetroApiCall.unblockfromblocklistall(builder.append(Constants.APPVERSIONCODE).toString(),
                        Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1262, new String[]{String.valueOf(myBundle.getString("urlConstant")), UnBlockMatriId}))
                );
                ApiClient.getInstance().enqueue(call, mListener, 1262);
                ApiClient.pendingCalls.add(call);
        });

    }

    /**
     * Routes every reply by request code and turns the swipe touch handler back on for each one.
     */
    @Override
    public void onReceiveResult(int requestCode, Response responseObj, String mRequestObj) {
        try {
            pull_touch_control = true;
            if (responseObj != null) {
                if (requestCode == 1261) {
                    GenericResponse GenericRespo = ApiClient.getInstance().parseResponse(responseObj, GenericResponse.class);
                    int respReCode = GenericRespo.RESPONSECODE;
                    // A 1261 reply that is not successful only reports its ERRCODE to analytics.
                    if (!(respReCode == 1)) {
                        int errCode = GenericRespo.ERRCODE;
                        AnalyticsManager.sendErrorCode(errCode, Constants.str_ExURL, TAG);
                    }
                } else if (requestCode == 1262) {
                    discover_ProgressBar.setVisibility(View.GONE);
                    BlockEvent ViewProfileEvent = ApiClient.getInstance().parseResponse(responseObj, BlockEvent.class);
                    int respReCode = ViewProfileEvent.RESPONSECODE;
                    int errCode = ViewProfileEvent.UNBLOCK;
                    // An unblock succeeded only if both RESPONSECODE and UNBLOCK equal 1.
                    if (respReCode == 1 && errCode == 1) {
                        AppState.getInstance().Basiclist.remove(blocklist_pos);
                        // The server list is now one shorter, so the next page starts one earlier.
                        // For example, ST_LIMIT 20 becomes 19, so the profile that moves up into
                        // position 19 is not skipped.
                        if (AppState.getInstance().ST_LIMIT > 0)
                            AppState.getInstance().ST_LIMIT--;
                        SearchresultRecyclerview.notifyDataSetChanged();
                        Config.getInstance().showToast(BlockListActivity.this, getResources().getString(R.string.is_unblock_confrm) + " " + Blocked_person_name + " " + getResources().getString(R.string.is_unblock_confrm_after));
                        AnalyticsManager.sendEvent("Block","Privacy/Blockedprofiles","Unblock");
                    }
                    // Checked on failure too; removing the last row leads to the empty screen.
                    if (AppState.getInstance().Basiclist.size() == 0) {
                        showErrorScreen1();
                    }
                } else {
                    // Codes 1263 and 1047 (undo) end up here; ConstructSearchResult builds rows
                    // only for 1263. The "matches" toast shows only for codes other than 1263,
                    // while refresh is true and the total is nonzero.
                    ConstructSearchResult(responseObj, requestCode);
                    if (refresh) {
                        if (AppState.getInstance().SEARCH_TOTAL_CNT != 0) {
                            if (requestCode != 1263)
                                Config.getInstance().showToast(BlockListActivity.this, AppState.getInstance().SEARCH_TOTAL_CNT + " matches");
                        }
                    }
                }
            } else {
                showErrorScreen();
            }
        } catch (final Exception e) {
            // Parse or handling failures report a network problem, tagged with the request code.
            Config.getInstance().reportNetworkProblem(BlockListActivity.this, String.valueOf(requestCode));
            exceptiontrack.TrackLog(e);

        }
    }

    @Override
    public void onReceiveError(int requestCode, String mRequestObj) {
        // Every failed request, including an unblock, ends on the try-again screen, which also
        // hides the progress view.
        showErrorScreen();
    }

    /**
     * Shows the given view and hides it again after 4000 ms. new Handler() binds to the calling
     * thread's Looper, so this must be called from a thread that has one, such as the UI thread.
     */
    public static void showUndo(View ei_undo) {
        ei_undo.setVisibility(View.VISIBLE);
        Handler handle = new Handler();
        handle.postDelayed(new Runnable() {
            @Override
            public void run() {
                ei_undo.setVisibility(View.GONE);
            }
        }, (4 * 1000));
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes the activity; the explicit finish below runs the
        // list-clearing logic again before the slide animation.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The list-clearing logic in finish also runs when the activity is destroyed for any
        // reason.
        finish();
    }


    @Override
    public void onClick(View view) {
        // Undo is sent only when the network is available. The undo bar is hidden first, then the
        // EISendUndo request with code 1047 is posted.
        if (view.getId() == R.id.my_ei_undo && Config.getInstance().isNetworkAvailable()) {
            UiHelper.applyVisibility(toastRoot, View.GONE).post(() -> {
                UiHelper.createBundle("urlConstant", "EISendUndo");
                StringBuilder builder = new StringBuilder();
                UiHelper.appendMatriId(builder, "~");
                Call<CommunicationListResponse> call = RetroApiCall.appeisendundo(builder.append(Constants.APPVERSIONCODE).toString(),
                        Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1047, new String[]{"EISendUndo"}))
                );
                ApiClient.getInstance().enqueue(call, mListener, 1047);
                ApiClient.pendingCalls.add(call);
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Neither requestCode nor resultCode is checked; any returning activity just refreshes the
        // rows.
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (SearchresultRecyclerview != null) {
                SearchresultRecyclerview.notifyDataSetChanged();
            }

        } catch (Exception e) {
            exceptiontrack.TrackLog(e);
        }
    }

}
