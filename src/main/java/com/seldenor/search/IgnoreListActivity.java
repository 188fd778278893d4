/*
 * Shows a paged list of ignored profiles kept in the shared AppState.Basiclist. Pages are fetched
 * with request code 1311, and ConstructSearchResult appends them, skips ids already in
 * check_matriId and advances ST_LIMIT for the next page. onCreate only builds the views and
 * empties the shared lists; the first page is requested in onResume when IGNORE_PROFILE_CLK is 1
 * and search_position is 7. Later pages come from ContinuousScroll, from pull-to-refresh via init,
 * or from ViewProfileCall near the end of the list. A long press starts a contextual mode whose
 * delete sends one bulk request (1323), a photo tap on a blocked or ignored row confirms and sends
 * an unblock request (1262), and every reply is dispatched by request code in onReceiveResult.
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
import android.os.Process;
import android.view.ActionMode;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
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

import app.model.BlockEvent;
import app.model.BlockList;
import app.model.BulkActionResponse;
import app.model.CommunicationListResponse;
import app.model.GenericResponse;

import app.params.ApiUrlBuilder;
import app.util.UiHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;

import retrofit2.Call;
import retrofit2.Response;

public class IgnoreListActivity extends BaseActivity implements ResponseListener, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    /**
     * Log tag, also passed to sendErrorCode whenever a reply carries a failure code.
     */
    public static final String TAG = LogBuilder.makeLogTag("DiscoverActivity");
    /**
     * Read from the "Discover_Position" extra; only the value 7 lets pages be requested and the
     * adapter be created, so any other value leaves the list empty.
     */
    public int search_position = 0;
    /**
     * Read from the "DiscoverCategory" extra; 1311 selects the toolbar title, and the value is
     * copied into SEARCHRESTYPE of every accepted profile.
     */
    public int pageType;
    /**
     * Set by callAPIUnblock and read when the 1262 reply arrives, to name the member in the toast.
     */
    public String Blocked_person_name = null;
    /**
     * Set true after a profile is opened; the next 1311 page, unless it was requested for
     * prev/next, clears the list and id set first, so that page replaces the rows instead of being
     * appended.
     */
    public static Boolean check;
    public String title = "";
    /**
     * Row index of the pending unblock request; -1 until callAPIUnblock stores the confirmed row.
     */
    public int blocklist_pos = -1;
    public static int profilecount;
    /**
     * Gates the swipe layout's touch listener: after a release during a refresh it turns false so
     * the loading title is set once, and every reply sets it back to true.
     */
    public boolean pull_touch_control = true;
    /**
     * True while a pull-to-refresh is in progress, so onRefresh ignores repeated pulls; replies,
     * errors, loadListView and the no-network path clear it.
     */
    public boolean pull_flag = false;
    /**
     * Cleared when scrolling triggers a page fetch and not set true again in this class; the
     * "matches" toast in onReceiveResult needs it true.
     */
    public boolean refresh = true;
    /**
     * True when ViewProfileCall had to fetch the next page before opening a profile;
     * ConstructSearchResult then opens the row saved in scratchIndex.
     */
    public boolean prev_next = false;
    public int scratchIndex;
    public RecyclerView list_view_common;
    public SearchResultRecyclerviewAdapter SearchresultRecyclerview;
    public ExceptionTrack exceptiontrack;
    public ImageView error_img;
    public LinearLayout discover_ProgressBar;
    public LinearLayout discover_try_again_layout;
    public TextView try_again_text_view1, try_again_text_view2;
    public LinearLayout discover_frame;
    public TextView discover_count_txt;
    /**
     * True while rows are being selected, so a tap in ViewProfileCall toggles selection instead of
     * opening the profile.
     */
    public boolean IsLongPressListener = false;
    /**
     * Tilde-joined ids of the rows removed by the last bulk delete, for example "A~B"; a
     * successful 1323 reply empties it.
     */
    public String deleted_MatriId = "";
    /**
     * Static, so the open contextual mode is shared by every instance of this activity.
     */
    public static ActionMode actionmode = null;
    public LinearLayout toastRoot;
    public String toaststring;
    public ExceptionTrack exe_track = ExceptionTrack.getInstance();
    /**
     * Number of rows removed by the last bulk delete.
     */
    public int NotIgnoreCount = 0;
    public String adapterfor;
    public Handler mHandler;
    public LinearlayoutManager mLayoutManger;

    public SwipeRefreshLayout discover_swipeLayout;

    public BmApiInterface RetroApiCall = UiHelper.createService(BmApiInterface.class);
    /**
     * Passed to every enqueue call, so all replies come back to onReceiveResult or onReceiveError
     * here.
     */
    public ResponseListener mListener = this;

    public interface OnFragmentInteractionListener {
        public void tab_update(String alert_flag, String shortlistcount, String photoreqcount, String notificaionsCount);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, because the findViewById calls below look up views in it.
        setContentView(R.layout.discover_act_frame);
        exceptiontrack = ExceptionTrack.getInstance();
        check = false;
        pageType = getIntent().getIntExtra("DiscoverCategory", 0);
        search_position = getIntent().getIntExtra("Discover_Position", 0);
        final BmAppstate appcontroller = (BmAppstate) getApplicationContext();
        mHandler = new Handler();
        // Marks 1311 as the current request type in the global Constants.
        Constants.CurrentReqType = 1311;
        // The LinkedHashSet adds no elements, so this is a plain empty ArrayList; duplicates are
        // kept out only through check_matriId in ConstructSearchResult.
        AppState.getInstance().Basiclist = new ArrayList<>(new LinkedHashSet<>());
        discover_frame = (LinearLayout) findViewById(R.id.discover_frame);
        discover_count_txt = (TextView) findViewById(R.id.discover_count_txt);
        // The list layout is inflated without a parent; it is added to discover_frame further
        // down.
        View Mainmenu = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.common_listview, null);
        toastRoot = (LinearLayout)findViewById(R.id.ei_accept_undo);
        // The undo bar starts hidden; its button is handled in onClick.
        toastRoot.setVisibility(View.GONE);
        View undo_btn = findViewById(R.id.my_ei_undo);
        undo_btn.setOnClickListener(this);
        TextView my_ei_result = (TextView) findViewById(R.id.my_ei_result);
        discover_ProgressBar = (LinearLayout) findViewById(R.id.ProgressBar);
        discover_try_again_layout = (LinearLayout) findViewById(R.id.try_again_layout);
        try_again_text_view1 = (TextView) findViewById(R.id.try_again_text_view1);
        try_again_text_view2 = (TextView) findViewById(R.id.try_again_text_view2);
        error_img = (ImageView) findViewById(R.id.error_img);
        list_view_common = (RecyclerView) Mainmenu.findViewById(R.id.list_view_common);
        // ContinuousScroll reads its visible and total counts from this layout manager; it
        // prefetches four items ahead.
        mLayoutManger = new LinearlayoutManager(BmAppstate.getInstance().getContext());
        mLayoutManger.setItemPrefetchEnabled(true);
        mLayoutManger.setInitialPrefetchItemCount(4);
        list_view_common.setLayoutManager(mLayoutManger);
        list_view_common.addOnScrollListener(new ContinuousScroll());
        View tickView_id = Mainmenu.findViewById(R.id.demoview_frame);
        tickView_id.setVisibility(View.GONE);
        Mainmenu.invalidate();

        // A long press opens the delete mode and toggles that row; if the toggle leaves nothing
        // selected, the mode ends at once.
        list_view_common.addOnItemTouchListener(new RecyclerTouchListner(IgnoreListActivity.this, list_view_common, new ClickListner() {
            @Override
            public void OnLongClick(View view, final int position) {
                actionmode = startActionMode(mActionmode);
                SearchresultRecyclerview.setNewSelection(position);
                if (SearchresultRecyclerview.selectedArray.size() == 0 && actionmode != null) {
                    actionmode.finish();
                    actionmode = null;
                }
                IsLongPressListener = true;
            }
        }));

        // pull_flag is still false here, so the row separator is always added.
        if (!pull_flag) {
            int padding = Constants.convertDp(R.dimen.srlst_res_basic_padding_exp_action);
            list_view_common.addItemDecoration(new ItemSeparator(padding));// for Recycler view
        }

        discover_frame.addView(Mainmenu);
        pull_touch_control = true;
        // Empties the shared rows and id set and sets ST_LIMIT to 0, so the first page starts from
        // an empty state at offset 0.
        if (AppState.getInstance().Basiclist != null && AppState.getInstance().Basiclist.size() > 0) {
            AppState.getInstance().Basiclist.clear();
        }


        if (AppState.getInstance().check_matriId != null && AppState.getInstance().check_matriId.size() > 0) {
            AppState.getInstance().check_matriId.clear();
        }
        AppState.getInstance().ST_LIMIT = 0;
        if (AppState.getInstance().Basiclist == null) {
            AppState.getInstance().Basiclist = new ArrayList<>(new LinkedHashSet<>());
        }
        // The progress bar stays up and the list frame stays hidden until loadListView or an error
        // screen replaces them.
        discover_ProgressBar.setVisibility(View.VISIBLE);
        discover_frame.setVisibility(View.GONE);
        // The title is set only for page type 1311; otherwise it stays empty.
        if (pageType == 1311) {
            title = getResources().getString(R.string.ignored_profile_title);
        }
        setToolbarTitle(title);
    }

    interface ClickListner {
        void OnLongClick(View view, int position);
    }

    /**
     * Passes every intercepted touch to a GestureDetector and returns false, so the touches still
     * reach the rows; only a long press is reported, through ClickListner.
     */
    private class RecyclerTouchListner implements RecyclerView.OnItemTouchListener {
        public GestureDetector gestureDetector;
        public ClickListner clickListner;

        public RecyclerTouchListner(Context appcontroller, final RecyclerView recycleView, final ClickListner clickListner) {
            this.clickListner = clickListner;
            gestureDetector = new GestureDetector(appcontroller, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public void onLongPress(MotionEvent e) {

                    // The row is looked up in list_view_common, not in the RecyclerView given to
                    // the constructor.
                    View childView = list_view_common.findChildViewUnder(e.getX(), e.getY());
                    if (childView != null && clickListner != null) {
                        clickListner.OnLongClick(childView, list_view_common.getChildAdapterPosition(childView));
                    }
                }
            });
        }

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

    // Contextual action mode for deleting the selected profiles from the ignore list
    public ActionMode.Callback mActionmode = new ActionMode.Callback() {

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // The mode is also stored in AppState.
            AppState.getInstance().actionmode = mode;
            MenuInflater inflater = getMenuInflater();
            inflater.inflate(R.menu.contextual_menu, menu);
            // The ignore item of the contextual menu is hidden, so delete is the only action
            // handled below.
            menu.findItem(R.id.ignore).setVisible(false);
            mode.setTitle("Delete Profiles");
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false tells the framework the menu was not changed.
            return false;
        }

        @Override
        public boolean onActionItemClicked(final ActionMode mode, MenuItem item) {
            final ArrayList<Integer> temp;

            switch (item.getItemId()) {
                case R.id.item_delete:

                    try {
                        // Indices are sorted in descending order so each removal leaves the lower
                        // indices valid. For the selection [2,5], row 5 goes first, then row 2; in
                        // ascending order, removing 2 would shift the old row 5 to index 4.
                        temp = SearchresultRecyclerview.getSelection();
                        if (temp.size() > 0) {
                            Collections.sort(temp);
                            Collections.reverse(temp);
                        }
                        NotIgnoreCount = temp.size();
                        deleted_MatriId = "";
                        // The loop variable is an unboxed int, so remove(i) removes by index, not
                        // by value.
                        for (int i : temp) {
                            deleted_MatriId = deleted_MatriId + AppState.getInstance().Basiclist.get(i).MATRIID + "~";
                            AppState.getInstance().Basiclist.remove(i);
                        }
                        // Drops the trailing separator: "A~B~" becomes "A~B".
                        deleted_MatriId = deleted_MatriId.substring(0,deleted_MatriId.length() - 1);
                        // The rows leave the list before the request is sent; the 1323 reply does
                        // not change the list.
                        SearchresultRecyclerview.notifyDataSetChanged();

                        if (AppState.getInstance().Basiclist.size() == 0) {
                            showErrorScreen1();
                        }

                        Bundle args = new Bundle();
                        args.putString("urlConstant", "IGNORE_MULTIPLE_DELETE");
                        args.putString("MultipleDeleteMatriId", deleted_MatriId);
                        // The user token is the member id, "~", then the app version code.
                        String userToken = AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE;
                        Call<BulkActionResponse> call = RetroApiCall.appdeleteignore(userToken, Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("IGNORE_MULTIPLE_DELETE", new String[]{deleted_MatriId})));
                        // The reply comes back under 1323; the call is also recorded in
                        // pendingCalls.
                        ApiClient.getInstance().enqueue(call, mListener, 1323);
                        ApiClient.pendingCalls.add(call);
                        // Finishing the mode runs onDestroyActionMode, which clears the selection
                        // too.
                        mode.finish();
                        IsLongPressListener = false;
                        SearchresultRecyclerview.clearSelection();
                        actionmode = null;
                    } catch (Exception ex) {
                        // Any failure is logged, and the item still counts as handled.
                        exe_track.TrackLog(ex);
                    }
                    return true;

                default:
                    return false;
            }
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Runs however the mode ends, whether by delete or by the user closing it; the static
            // actionmode is not reset here.
            SearchresultRecyclerview.clearSelection();
            IsLongPressListener = false;
        }
    };

    @Override
    public void onClick(View v) {
        // Undo hides the bar, then posts request 1047; with no network nothing happens. Its reply
        // reaches the generic branch of onReceiveResult, where ConstructSearchResult ignores it.
        switch (v.getId()) {
            case R.id.my_ei_undo:
                if (Config.getInstance().isNetworkAvailable()) {
                    UiHelper.setVisibilityWithHandler(toastRoot, View.GONE).post(new Runnable() {
                        @Override
                        public void run() {
                            UiHelper.putBundleString("urlConstant", "EISendUndo");
                            StringBuilder builder = new StringBuilder();
                            // Builds the token as the member id and "~"; the version code is
                            // appended on the next line.
                            UiHelper.appendMatriIdThenString(builder, "~");
                            Call<CommunicationListResponse> call = RetroApiCall.appeisendundo(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1047, new String[]{"EISendUndo"})));
                            ApiClient.getInstance().enqueue(call, mListener, 1047);
                            ApiClient.pendingCalls.add(call);
                        }
                    });
                }
                break;
        }
    }

    /**
     * With pull_to_refresh_chk set, it refetches from offset 0. Otherwise it shows the loaded
     * rows, or fetches from offset 20 when there are none. onRefresh sets the flag just before
     * calling this, so the offset-0 branch is the one taken here.
     */
    private void init() {
        if (AppState.getInstance().pull_to_refresh_chk) {
            FetchNextSetProfiles(0);
        } else {
            if (AppState.getInstance().Basiclist.size() > 0) {
                loadListView();
            } else {
                FetchNextSetProfiles(20);
            }
        }
    }

    // fetch the list of profiles to display
    private void FetchNextSetProfiles(int ST_ATCNT) {
        // Sends nothing when there is no network or search_position is not 7. The page size is
        // fixed at 20, starting at offset ST_ATCNT, and the reply arrives as 1311.
        if (Config.getInstance().isNetworkAvailable()) {
            Bundle args = new Bundle();
            if (search_position == 7) {
                args.putString("urlConstant", "IGNORE_PROFILESLIST");
                args.putString("ST", String.valueOf(ST_ATCNT));
                args.putString("LT", "20");
                StringBuilder builder = new StringBuilder();
                UiHelper.appendMatriIdThenString(builder, "~");
                Call<BlockList> call = RetroApiCall.ignorelistall(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1311, new String[]{"IGNORE_PROFILESLIST", String.valueOf(ST_ATCNT), "20"})));
                ApiClient.getInstance().enqueue(call, mListener, 1311);
                ApiClient.pendingCalls.add(call);

            }
        }
    }

    /**
     * Requests the next page as the user nears the end of the list.
     */
    class ContinuousScroll extends RecyclerView.OnScrollListener {
        public int previousTotal = 0; // The total number of items in the dataset after the last load
        public boolean loading = true; // True if we are still waiting for the last set of data to load.
        public final int visibleThreshold = 4;
        private int firstVisibleItem, visibleItemCount, totalItemCount;
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Any change of scroll state hides the position counter.
            discover_count_txt.setVisibility(View.GONE);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            try {
                visibleItemCount  = mLayoutManger.getChildCount();
                totalItemCount    = mLayoutManger.getItemCount();
                firstVisibleItem  = mLayoutManger.findFirstVisibleItemPosition();
                // Acts only while the server total is at least the number of loaded items.
                if (AppState.getInstance().SEARCH_TOTAL_CNT >= totalItemCount) {
                    // The counter, showing the last visible position, appears only once more than
                    // three rows are on screen.
                    if(list_view_common.getChildCount() > 3)
                    {
                        discover_count_txt.setVisibility(View.VISIBLE);
                        discover_count_txt.setText(String.valueOf(mLayoutManger.findLastVisibleItemPosition()));
                    }
                    // loading is cleared once the item count grows past the count recorded at the
                    // last load.
                    if (loading) {
                        if (totalItemCount > previousTotal) {
                            loading = false;
                            previousTotal = totalItemCount;
                        }
                    }
                    if (AppState.getInstance().SEARCH_TOTAL_CNT >= totalItemCount) {
                        // Fetches when the last row is within four of the visible window and a new
                        // offset exists. Example: 20 loaded, 5 visible, first visible 11 gives
                        // 20-5=15 <= 11+4=15. ST_LIMIT must also differ from the last offset
                        // requested and be below the total. A short last page leaves ST_LIMIT
                        // unchanged, so no more fetches follow.
                        if ((totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold) && (previousStLimit != AppState.getInstance().ST_LIMIT) && AppState.getInstance().SEARCH_TOTAL_CNT > AppState.getInstance().ST_LIMIT) {
                            refresh = false;
                            FetchNextSetProfiles(AppState.getInstance().ST_LIMIT);
                            // Recording the offset stops the same page being requested again on
                            // every scroll event.
                            previousStLimit = AppState.getInstance().ST_LIMIT;
                            loading = true;
                        }
                    }

                }
            } catch (Exception e) {
                exceptiontrack.TrackLog(e);
            }
        }
    }

    public void showCustomView_pulltorefresh_Search() {
        setToolbarTitle(getString(R.string.refresh_pull_down));
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsManager.sendScreenViewFA(this, "Privacy/Ignoredprofiles");
        // When IGNORE_PROFILE_CLK is 1 and search_position is 7, the list reloads from offset 0.
        // Shared state is reset only when an adapter already exists; on the first resume, onCreate
        // has already emptied it.
        if (AppState.getInstance().IGNORE_PROFILE_CLK == 1) {
            if (search_position == 7) {
                if (AppState.getInstance().Basiclist != null && SearchresultRecyclerview != null) {
                    discover_ProgressBar.setVisibility(View.VISIBLE);
                    previousStLimit = 0;
                    AppState.getInstance().ST_LIMIT = 0;
                    AppState.getInstance().Basiclist.clear();
                    AppState.getInstance().check_matriId.clear();
                    SearchresultRecyclerview.notifyDataSetChanged();
                }
                // The request is posted to the handler, so it runs after onResume returns.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Bundle args = new Bundle();
                        args.putString("ST", "0");
                        args.putString("LT", "20");
                        args.putString("urlConstant", "IGNORE_PROFILESLIST");
                        StringBuilder builder = new StringBuilder();
                        UiHelper.appendMatriIdThenString(builder, "~");
                        Call<BlockList> call = RetroApiCall.ignorelistall(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1311, new String[]{"IGNORE_PROFILESLIST", "0", "20"})));
                        ApiClient.getInstance().enqueue(call, mListener, 1311);
                        ApiClient.pendingCalls.add(call);
                    }
                });
            }
        }
        setToolbarTitle(title);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Calls the overridden finish, which clears the shared list when IGNORE_PROFILE_CLK is 1.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // Sets blkprfenable in AppState before leaving with the slide-back animation.
                AppState.getInstance().blkprfenable = true;
                finish();
                overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Handles a tap on row listpos. It runs only with a network and while VIEW_PROFILE_FLAG is
     * true; opening a profile flips that flag.
     */
    public void ViewProfileCall(final int listpos) {
        try {
            GAVariables.EVENT_PRE_ACTION = "Ignored";
            if (Config.getInstance().isNetworkAvailable()) {
                if (AppState.getInstance().VIEW_PROFILE_FLAG) {
                    // Near the end of the loaded rows, a profile needs the next page for
                    // prev/next. With more than 18 results, this covers a tap on one of the last
                    // four loaded rows that is not the final result overall. Example: 20 loaded,
                    // total 45, tap row 17 (=20-3) with ST_LIMIT 20 fetches offset 20 first.
                    if ((AppState.getInstance().SEARCH_TOTAL_CNT > 18) && (listpos == AppState.getInstance().Basiclist.size() - 1
                            || listpos == AppState.getInstance().Basiclist.size() - 2 || listpos == AppState.getInstance().Basiclist.size() - 3 || listpos == AppState.getInstance().Basiclist.size() - 4) && (listpos != AppState.getInstance().SEARCH_TOTAL_CNT - 1)) {
                        synchronized (this) {
                            // If rows remain on the server, the profile opens only after the page
                            // arrives, in ConstructSearchResult; otherwise it opens at once.
                            if (AppState.getInstance().SEARCH_TOTAL_CNT > AppState.getInstance().ST_LIMIT) {
                                prev_next = true;
                                scratchIndex = listpos;
                                FetchNextSetProfiles(AppState.getInstance().ST_LIMIT);
                            } else {
                                callViewProfilePrevNext(listpos);
                                check = true;
                            }
                        }
                    } else if (!IsLongPressListener) {

                        prev_next = false;
                        ViewProfileIntentData data = new ViewProfileIntentData();
                        data.position = listpos;
                        Constants.callViewProfile(this, data, true,1);

                        AppState.getInstance().VIEW_PROFILE_FLAG = !AppState.getInstance().VIEW_PROFILE_FLAG;
                        check = true;
                    } else {
                        SearchresultRecyclerview.setNewSelection(listpos);
                        if (SearchresultRecyclerview.selectedArray.size() == 0 && actionmode != null) {
                            actionmode.finish();
                            actionmode = null;
                        }
                    }
                }
            }

        } catch (Exception ex) {
            exceptiontrack.TrackLog(ex);
        }
    }

    /**
     * Cancels every pending ApiClient call, then opens the profile with prev/next and flips
     * VIEW_PROFILE_FLAG.
     */
    private void callViewProfilePrevNext(final int position) {
        ApiClient.cancelAll();
        prev_next = false;
        ViewProfileIntentData data = new ViewProfileIntentData();
        data.position = position;
        Constants.callViewProfile(this, data,false,1);
        AppState.getInstance().VIEW_PROFILE_FLAG = !AppState.getInstance().VIEW_PROFILE_FLAG;
    }


    /**
     * Offset of the last page requested by scrolling; onResume resets it to 0.
     */
    public int previousStLimit = 0;
    /**
     * Never assigned here, so the adapter receives 0.0.
     */
    public double scrollspeed;

    @Override
    public void onReceiveResult(int requestCode, Response response, String error) {
        try {
            // Any reply ends the pull state and re-enables the swipe touch handling.
            pull_touch_control = true;
            pull_flag = false;
            // A null response shows the try-again screen.
            if (response != null) {
                // Replies to 1261 only report a failure code to analytics.
                if (requestCode == 1261) {
                    GenericResponse grModelObj = ApiClient.getInstance().parseResponse(response, GenericResponse.class);
                    if (grModelObj.RESPONSECODE != 1) {
                        AnalyticsManager.sendErrorCode(grModelObj.ERRCODE, Constants.str_ExURL, TAG);
                    }
                } else if (requestCode == 1262) {
                    discover_ProgressBar.setVisibility(View.GONE);
                    BlockEvent blk_model_obj = ApiClient.getInstance().parseResponse(response, BlockEvent.class);
                    // unblockParm "BLK=1" means the confirmed row was blocked, so only BLOCKED
                    // changes to "N". Any other successful unblock removes the row at
                    // blocklist_pos.
                    if (blk_model_obj.RESPONSECODE == 1 && blk_model_obj.UNBLOCK == 1 && unblockParm.equals("BLK=1")) {
                        // Only the block was lifted: the profile stays on the ignored list.
                        AppState.getInstance().Basiclist.get(blocklist_pos).BLOCKED = "N";
                        SearchresultRecyclerview.notifyDataSetChanged();
                        Config.getInstance().showToast(this, getResources().getString(R.string.is_unblock_confrm) + " " + Blocked_person_name + " " + getResources().getString(R.string.is_unblock_confrm_after));
                    } else if (blk_model_obj.RESPONSECODE == 1 && blk_model_obj.UNBLOCK == 1) {
                        AppState.getInstance().Basiclist.remove(blocklist_pos);
                        SearchresultRecyclerview.notifyDataSetChanged();
                        Config.getInstance().showToast(this, Blocked_person_name + " removed from Ignored list");
                    }
                    // Removing the last row switches to the empty-list screen.
                    if (AppState.getInstance().Basiclist.size() == 0) {
                        showErrorScreen1();
                    }
                } else if (requestCode == 1323) {
                    BulkActionResponse bulkResponse = ApiClient.getInstance().parseResponse(response, BulkActionResponse.class);
                    // On success, the server's MESSAGE is shown and the stored ids are cleared.
                    if (bulkResponse.RESPONSECODE == 1) {
                        Config.getInstance().showToast(this, bulkResponse.MESSAGE);
                        deleted_MatriId = "";
                    } else {
                        AnalyticsManager.sendErrorCode(bulkResponse.ERRCODE, Constants.str_ExURL, TAG);
                    }
                } else {
                    // Page replies (1311) and undo replies (1047) come here; ConstructSearchResult
                    // acts only on 1311.
                    ConstructSearchResult(response, requestCode);
                    cancelPullToRefresh();
                    if (refresh && AppState.getInstance().SEARCH_TOTAL_CNT != 0) {
                        if (requestCode != 1311)
                            Config.getInstance().showToast(this, AppState.getInstance().SEARCH_TOTAL_CNT + " matches");
                    }
                }
            } else {
                showErrorScreen();
            }
        } catch (Exception ex) {
            // Any exception while handling a reply reports a network problem for that request code
            // and logs it.
            Config.getInstance().reportNetworkProblem(this, String.valueOf(requestCode));
            exceptiontrack.TrackLog(ex);
        }
    }

    @Override
    public void onReceiveError(int requestCode, String error) {
        // Ends the pull state and shows the try-again screen, whatever the request was.
        pull_flag = false;
        showErrorScreen();
    }

    // show try again screen
    private void showErrorScreen() {
        // Unlike showErrorScreen1, this stops pull-to-refresh and keeps the default try-again text
        // and image.
        cancelPullToRefresh();
        discover_ProgressBar.setVisibility(View.GONE);
        discover_try_again_layout.setVisibility(View.VISIBLE);
        discover_count_txt.setVisibility(View.GONE);
        discover_frame.setVisibility(View.GONE);
    }

    // empty ignore list screen, without the error image
    private void showErrorScreen1() {
        discover_ProgressBar.setVisibility(View.GONE);
        discover_try_again_layout.setVisibility(View.VISIBLE);
        discover_count_txt.setVisibility(View.GONE);
        // Replaces the second line with the no-ignored-profiles text, then hides the first line
        // and the image.
        UiHelper.setTextFromActivityResource(this, R.string.no_ignored_profiles, try_again_text_view2);
        try_again_text_view1.setVisibility(View.GONE);
        error_img.setVisibility(View.GONE);
        discover_frame.setVisibility(View.GONE);
    }

    private void ConstructSearchResult(Response response, int requestCode) {
        if (requestCode == 1311) {
            try {
                BlockList raw_obj2 = ApiClient.getInstance().parseResponse(response, BlockList.class);
                // A page counts only when RESPONSECODE is 1 and ERRCODE is 0; anything else shows
                // the try-again screen.
                if ((raw_obj2.RESPONSECODE == 1) && (raw_obj2.ERRCODE == 0)) {
                    // The server's total of ignored profiles drives both scrolling and the
                    // prev/next checks.
                    AppState.getInstance().SEARCH_TOTAL_CNT = raw_obj2.TOTALIGNORELIST;

                    if (AppState.getInstance().SEARCH_TOTAL_CNT == 0) {
                        showErrorScreen1();
                    }
                    // After a profile was opened by an ordinary tap, the new page replaces the
                    // rows; prev/next fetches keep them.
                    if (check && !prev_next)
                    {
                        AppState.getInstance().Basiclist.clear();
                        AppState.getInstance().check_matriId.clear();
                        check = false;
                    }
                    // ST_LIMIT advances only for a full page of at least 20 entries outside a
                    // refresh. A page of 20 moves it from 0 to 20; a page of 7 leaves it, so
                    // scrolling requests nothing more.
                    if (raw_obj2.IGNOREDIDS.get("IGNOREID").size() > 19)
                    {
                        if (!AppState.getInstance().pull_to_refresh_chk) {
                            AppState.getInstance().ST_LIMIT += raw_obj2.IGNOREDIDS.get("IGNOREID").size();
                        }
                    }
                    int ii = 0;
                    for (BlockList.IgnoredEntry temp_obj : raw_obj2.IGNOREDIDS.get("IGNOREID")) {
                        if (temp_obj != null) {
                            // Only profiles with status 0, 3 or 6 are shown; others are skipped.
                            if (temp_obj.PROFILE.PROFILESTATUS == 0 || temp_obj.PROFILE.PROFILESTATUS == 3 || temp_obj.PROFILE.PROFILESTATUS == 6) {
                                temp_obj.PROFILE.SEARCHRESTYPE = pageType;
                                /*
                                 * For Search Result -  { Basic View Details }
                                 */
                                temp_obj.PROFILE.BasicDetails = SearchResultBasicView.SearchBasicView(temp_obj.PROFILE, this);
                                // Skips ids already present. During a refresh, new rows go to the
                                // top one at a time, so new A then B end up as B, A above the old
                                // rows. The first profile, added to an empty id set, is added
                                // without a check.
                                if (AppState.getInstance().check_matriId.size() > 0) {
                                    if (!AppState.getInstance().check_matriId.contains(temp_obj.PROFILE.MATRIID)) {
                                        if (AppState.getInstance().pull_to_refresh_chk) {
                                            AppState.getInstance().Basiclist.add(0, temp_obj.PROFILE);
                                        } else {
                                            AppState.getInstance().Basiclist.add(temp_obj.PROFILE);
                                        }
                                        AppState.getInstance().check_matriId.add(temp_obj.PROFILE.MATRIID);
                                    }
                                } else {
                                    AppState.getInstance().check_matriId.add(temp_obj.PROFILE.MATRIID);
                                    AppState.getInstance().Basiclist.add(temp_obj.PROFILE);
                                }
                                // Marks that at least one profile from this page was accepted.
                                ii = 1;
                            }
                        }
                        // This check runs inside the loop, so loadListView runs again for every
                        // entry after the first accepted one.
                        if (ii == 1) {
                            if (AppState.getInstance().Basiclist != null && AppState.getInstance().Basiclist.size() != 0) {
                                discover_try_again_layout.setVisibility(View.GONE);
                                loadListView();
                            } else {
                                showErrorScreen1();
                            }
                        } else {
                            if ((AppState.getInstance().Basiclist == null || AppState.getInstance().Basiclist.size() == 0)) {
                                showErrorScreen1();
                            }
                        }
                    }
                    // A page fetched for prev/next now opens the profile at the saved row.
                    if (prev_next) {
                        callViewProfilePrevNext(scratchIndex);
                        check = true;
                    }
                } else {
                    showErrorScreen();
                }
            } catch (Exception ex) {
                showErrorScreen();
                exceptiontrack.TrackLog(ex);
            }
        }
    }

    private void loadListView() {
        try {
            AppState.getInstance().push_new_match = false;
            pull_flag = false;
            // The swipe layout and its listeners are set up again on every call.
            discover_swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
            discover_swipeLayout.setOnRefreshListener(this);
            discover_swipeLayout.setColorSchemeResources(R.color.themegreen);
            discover_swipeLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    // On release during a refresh, it shows the loading title and disables itself
                    // until the next reply. Returning false leaves the gesture to the swipe
                    // layout.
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

            runOnUiThread(new Runnable() {
                public void run() {
                    // The adapter is created once, over the shared Basiclist itself, so removals
                    // made elsewhere show after notifyDataSetChanged.
                    if (SearchresultRecyclerview == null && AppState.getInstance().Basiclist != null) {
                        if (search_position == 7) {
                            SearchresultRecyclerview = new SearchResultRecyclerviewAdapter(IgnoreListActivity.this, AppState.getInstance().Basiclist, false, scrollspeed, 1311);
                        }
                        list_view_common.setAdapter(SearchresultRecyclerview);
                    } else if (SearchresultRecyclerview != null) {
                        SearchresultRecyclerview.notifyDataSetChanged();
                    }
                    discover_ProgressBar.setVisibility(View.GONE);
                    discover_frame.setVisibility(View.VISIBLE);
                    cancelPullToRefresh();
                    SearchresultRecyclerview.notifyDataSetChanged();
                }
            });
        } catch (Exception e) {
            exceptiontrack.TrackLog(e);
        }
    }


    /**
     * A photo tap opens the viewer only for an unprotected, available photo; otherwise it is
     * treated as a row tap.
     */
    public void PhotoInvoke(final int imgpos, ImageView putimageview) {
        try {
            Intent deact = null;
            if (AppState.getInstance().Basiclist.get(imgpos).PHOTOPROTECTED.equals("N") && AppState.getInstance().Basiclist.get(imgpos).PHOTOAVAILABLE.equals("Y")) {

                deact = new Intent(getApplicationContext(), PhotoViewer.class);
                deact.putExtra("MatriId", AppState.getInstance().Basiclist.get(imgpos).MATRIID);
                deact.putExtra("Horo_Protected", AppState.getInstance().Basiclist.get(imgpos).PHOTOPROTECTED);
                deact.putExtra("page_type", 1078);
                deact.putExtra("LASTLOGIN", AppState.getInstance().Basiclist.get(imgpos).LASTLOGIN);
                deact.putExtra("LastCommunication", AppState.getInstance().Basiclist.get(imgpos).LASTCOMMUNICATION);
                deact.putExtra("LastCommunicationDate", AppState.getInstance().Basiclist.get(imgpos).LASTCOMMUNICATIONDATE);
                deact.putExtra("Member_Name", AppState.getInstance().Basiclist.get(imgpos).NAME);
                deact.putExtra("ONLINESTATUS", AppState.getInstance().Basiclist.get(imgpos).ONLINESTATUS);
                deact.putExtra("Blocked", AppState.getInstance().Basiclist.get(imgpos).BLOCKED);
                deact.putExtra("ShortlistProfileCheck", AppState.getInstance().Basiclist.get(imgpos).PROFILESHORTLISTED);
                deact.putExtra("position", imgpos);
                deact.putExtra("Country", AppState.getInstance().Basiclist.get(imgpos).COUNTRY);
                deact.putExtra("State", AppState.getInstance().Basiclist.get(imgpos).STATE);
                deact.putExtra("City", AppState.getInstance().Basiclist.get(imgpos).CITY);
                deact.putExtra("Height", AppState.getInstance().Basiclist.get(imgpos).HEIGHT);
                deact.putExtra("Age", AppState.getInstance().Basiclist.get(imgpos).AGE);
                // The compressed image from the tapped ImageView is added to the viewer's extras.
                deact.putExtras(Config.getInstance().CompressImage(putimageview));

                String blk_status = AppState.getInstance().Basiclist.get(imgpos).BLOCKED;
                String ign_status = AppState.getInstance().Basiclist.get(imgpos).IGNORED;
                String person_name = AppState.getInstance().Basiclist.get(imgpos).NAME;
                String matri_id = AppState.getInstance().Basiclist.get(imgpos).MATRIID;

                // Blocked is checked before ignored, and each asks for confirmation with its own
                // flag. The viewer opens, under 1078, only when neither status is "Y".
                if ((blk_status != null && blk_status.equalsIgnoreCase("Y")) || (ign_status != null && ign_status.equalsIgnoreCase("Y"))) {
                    if (blk_status != null && blk_status.equalsIgnoreCase("Y")) {
                        showBlockIgnoreAlert(pageType, deact, this, getString(R.string.unblk_mem_confrm) + person_name + "(" + matri_id + ") " + getResources().getString(R.string.unblk_mem_confrm_lang), "&BLK=1", matri_id, imgpos);
                    } else if (ign_status.equalsIgnoreCase("Y")) {
                        showBlockIgnoreAlert(pageType, deact, this, getString(R.string.rem_mem_confrm) + person_name + "(" + matri_id + ") " + getResources().getString(R.string.frm_ign_lst), "&IGN=1", matri_id, imgpos);
                    }
                } else {
                    startActivityForResult(deact, 1078);
                }
            } else {
                ViewProfileCall(imgpos);
                check = true;
            }
        } catch (Exception e) {
            exceptiontrack.TrackLog(e);
        }
    }

    private void showBlockIgnoreAlert(int pageType, Intent intent, Activity act, String msg, final String ignParm, final String matri_id, final int listpos) {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(act, R.style.MyAlertDialogStyle);
        String alertTitle = getResources().getString(R.string.app_name);
        alertDialogBuilder.setTitle(alertTitle).setMessage(msg).setCancelable(false).setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        }).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Strips the leading "&": "&BLK=1" becomes "BLK=1". callAPIUnblock sends this
                // value, and the 1262 handler compares against it.
                unblockParm = ignParm.substring(1);
                // The name is read from the list when Yes is pressed.
                callAPIUnblock(matri_id, AppState.getInstance().Basiclist.get(listpos).NAME, listpos);
            }
        });
        final AlertDialog alertDialog = alertDialogBuilder.create();
        try {
            // The button colours are set in onShow, since the dialog's buttons are available only
            // once it is shown.
            alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface arg0) {
                    alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(IgnoreListActivity.this, R.color.theme_orange));
                    alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(IgnoreListActivity.this, R.color.theme_orange));
                }
            });
            alertDialog.show();
        } catch (Exception ex) {
            exceptiontrack.TrackLog(ex);
        }
    }

    /**
     * Shows the view, then hides it 4000 ms later, through a Handler on the calling thread's
     * looper.
     */
    public static void showUndo(final View undoView) {
        undoView.setVisibility(View.VISIBLE);
        Handler mHandler= new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                undoView.setVisibility(View.GONE);
            }
        }, 4000);
    }

    /**
     * Flag sent with the unblock request; showBlockIgnoreAlert replaces it before each request.
     */
    private String unblockParm = "IGN=1";

    /**
     * Shows progress and saves the name and row for the 1262 reply, then posts the request.
     */
    private void callAPIUnblock(final String ef_id, final String pName, final int listpos) {
        discover_ProgressBar.setVisibility(View.VISIBLE);
        Blocked_person_name = pName;
        blocklist_pos = listpos;
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                Bundle args = new Bundle();
                args.putString("urlConstant", "unblock_profile");
                args.putString("UnBlockMatriId", ef_id);
                StringBuilder builder = new StringBuilder();
                UiHelper.appendMatriIdThenString(builder, "~");
                // The request carries the flag of the alert that triggered it.
                Call<BlockEvent> call = RetroApiCall.unblockfromVP(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("UnBlockUsers", new String[]{ef_id, unblockParm})));
                ApiClient.getInstance().enqueue(call, mListener, 1262);
                ApiClient.pendingCalls.add(call);
            }
        });
    }

    private void cancelPullToRefresh() {
        try {
            // Acts only while a refresh is marked. Before loadListView has run,
            // discover_swipeLayout is null; that exception is caught and logged.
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

    @Override
    public void onRefresh() {
        // Refresh work is posted with a 1 ms delay rather than run inside the swipe callback.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // pull_flag blocks a second refresh until a response arrives or the refresh ends.
                if (!pull_flag) {
                    pull_flag = true;
                    AppState.getInstance().pull_to_refresh_chk = true;
                    init();
                    // With no network, init sent nothing, so the pull state and spinner end at
                    // once.
                    if (!Config.getInstance().isNetworkAvailable()) {
                        pull_flag = false;
                        cancelPullToRefresh();
                    }
                    if (SearchresultRecyclerview != null)
                        SearchresultRecyclerview.notifyDataSetChanged();
                }
            }
        }, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try{
            // After the viewer (1078) or a profile returns, the adapter redraws the shared rows,
            // which may have changed meanwhile.
            if (SearchresultRecyclerview != null)
                SearchresultRecyclerview.notifyDataSetChanged();
        }catch(Exception ex){
            exceptiontrack.TrackLog(ex);
        }
    }

    @Override
    public void finish() {
        // After finishing, the shared list is emptied when IGNORE_PROFILE_CLK is 1. onDestroy and
        // onBackPressed also call this, so it can run more than once.
        super.finish();
        if (AppState.getInstance().IGNORE_PROFILE_CLK == 1) {
            if (AppState.getInstance().Basiclist != null) {
                AppState.getInstance().Basiclist.clear();
            }
        }
        if (SearchresultRecyclerview != null) {
            SearchresultRecyclerview.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes the activity; finish runs again before the
        // slide-back animation.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
    }
}
