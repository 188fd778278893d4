package com.seldenor.search;


import Util.LinearlayoutManager;

import android.app.Activity;
import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.AllowPhotoListener;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.home.BaseActivity;
import com.seldenor.newviewprofile.VpCommonDet;

import app.api.ResponseListener;
import app.model.ProfileSummary;

public class SearchResultActivity extends BaseActivity implements ResponseListener, AllowPhotoListener, SwipeRefreshLayout.OnRefreshListener,View.OnClickListener {

    public static boolean tap_to_retry = false;
    public static ExceptionTrack exceptiontrack;
    public Toolbar toolbar;
    public boolean fromOnlineMatches;
    public boolean fromMutualMatches;
    public boolean fromMLFM;
    public LinearLayout TryAgain;
    public Activity activity;
    public LinearLayout tryagain_button_search;
    public int previousStLimit;
    public String Activity_name = "SEARCH RESULTS";
    public String Title;
    public TextView Search_count_txt;
    public boolean scrollstate;
    public LinearlayoutManager mLayoutManger;
    public SearchActivityAdapter SearchResAdapter;
    public ShortlistProfileRecyclerviewAdapter ShortlistProfileAdapter;
    public int addFooterToList = 0;
    public RecyclerView listview, list_view_common;
    public boolean pull_flag = false;
    public int total_count;
    public boolean fromdashboard = false;
    public boolean refresh = true, searchResToast = false;
    public int loadScrollStates = 0, ReqType = 0;
    public int scrolledDistance = 0;
    public boolean controlsVisible = true;
    public int state = 0;
    public LinearLayout Search_ProgressBar;
    public LinearLayout Search_frame;
    public RelativeLayout refinesearch_layout;
    public TextView refinesearch;
    public boolean fromdiscover = false, fromsave_search = false;
    public boolean frominapp_notify = false, fromSavedSearch_notify = false;
    public boolean shut_api = false, shut_loadpp = false;
    public int frm_sec_discover = 0;
    public String frm_vp_screen = "";

    @Override
    public void onRefresh() {
        boolean isconnectionAvbl_refresh = Config.getInstance().isNetworkAvailable();
        // Offline: hide results and show the retry view, then stop the refresh spinner so it does
        // not keep running.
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
            // pull_flag keeps a second pull from calling init() again while it is set.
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

    @Override
    public void onResume() {
        super.onResume();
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
        // Discover results are fetched from offset 0 on every resume unless shut_api is set;
        // shut_loadpp skips reloading the topics.
        if (fromdiscover && !shut_api) {
            Constants.getppprefvalues();
            if (!shut_loadpp) {
                LoadPreferredTopics(frm_sec_discover);
            }
            FetchNextSetProfiles(0);
        }
        // The enlarge flags are cleared only when a non-zero position was stored, so with position
        // 0 mfromEnlargeEi stays set.
        if(VpCommonDet.mfromEnlargeEi) {
            if(VpCommonDet.mfromEnlargeEi_pos != 0) {
                ViewProfileCall(VpCommonDet.mfromEnlargeEi_pos);
                VpCommonDet.mfromEnlargeEi_pos = 0;
                VpCommonDet.mfromEnlargeEi = false;
            }
        }
        // Profiles marked BLOCKED "Y" are removed from the shared list on return, and both
        // adapters are told to redraw.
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
        // Results come in pages of 20, and lastpage is the total rounded down to one; e.g. a total
        // of 45 gives 40.
        int mod = AppState.getInstance().SEARCH_TOTAL_CNT / 20;
        int lastpage = (mod) * 20;

        // The footer is dropped once the current offset reaches the last page and one more page
        // covers the total (45 needs offset 40, since 40 + 20 >= 45), or when there is less than
        // one page.
        if ((AppState.getInstance().ST_LIMIT >= lastpage && AppState.getInstance().ST_LIMIT + 20 >= AppState.getInstance().SEARCH_TOTAL_CNT) || AppState.getInstance().SEARCH_TOTAL_CNT < 20) {
            addFooterToList = 0;
        }

        if (SearchResAdapter != null) {
            SearchResAdapter.notifyDataSetChanged();
        }

        if (listview != null) {
            listview.scrollToPosition(AppState.getInstance().mCurrentX);
        }


        // The count goes in the title only when there are results and the screen was not opened
        // from a notification or discover.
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


        if (total_count > 0 && !fromdiscover && !fromSavedSearch_notify && !frominapp_notify && !fromdashboard && !fromMutualMatches && !fromOnlineMatches && !fromMLFM && AppState.getInstance().RefineChanges_SearchNow == 0)
            refinesearch.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.sort_icon), null, null, null);
        // 255 makes the toolbar background fully opaque again.
        toolbar.getBackground().setAlpha(255);
    }

    // Last multiple-of-60 step from start that does not pass end, or start if none.
    private int getbannerposition(int start, int end) {
        int t = start;
        while (t <= end)
            t += 60;
        t -= 60;
        // When end is below start and start is under 60, t goes negative here and start is
        // returned; e.g. start 20, end 5 gives -40, so 20. Otherwise start 10, end 130 steps 10,
        // 70, 130, 190 and returns 130.
        t = t < 0 ? start : t;

        return t;
    }

    /**
     * Loads the next page as the list nears its end and shows or hides the controls as the user
     * scrolls.
     */
    class ContinuousScroll extends RecyclerView.OnScrollListener{
        public boolean loading = true;
        public final int visibleThreshold = 4;
        public int previousTotal = 0;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                Search_count_txt.setVisibility(View.GONE);
             state = newState;
            removecountonscroll(state);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            try {

                int visibleItemCount = mLayoutManger
                        .getChildCount();
                int totalItemCount = mLayoutManger.getItemCount();
                int firstVisibleItem = mLayoutManger
                        .findFirstVisibleItemPosition();
                // This always reduces to Basiclist.size(), so extra adapter rows are left out of
                // the count; e.g. 21 adapter rows over 20 profiles gives 20.
                totalItemCount = totalItemCount - (totalItemCount - AppState.getInstance().Basiclist.size());
                if (AppState.getInstance().SEARCH_TOTAL_CNT >= totalItemCount) {
                    if(list_view_common.getChildCount() > 3) {
                        Search_count_txt.setVisibility(View.VISIBLE);
                        Search_count_txt.setText(String.valueOf(mLayoutManger.findLastVisibleItemPosition()));
                    }
                    // Show and hide tracking of the controls runs only for these request types.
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
                        // Only movement that would flip the state is added up: down while controls
                        // show, up while they are hidden. The sum is reset at each flip, so 20 px
                        // in one direction is needed before the state changes again.
                        if ((controlsVisible && dy > 0) || (!controlsVisible && dy < 0)) {
                            scrolledDistance += dy;
                        }
                    }

                    if (listview != null ){
                        Search_count_txt.setVisibility(View.VISIBLE);
                        //Tracking Log
                        if (AppState.getInstance().SEARCHTRACKINGLOG == 1) {
                            // loadScrollStates is set to 1 so the tracking log is sent once for
                            // this screen, not on every scroll.
                            if (loadScrollStates == 0 && ReqType == 1014) {
                                loadScrollStates = 1;
                                int lastindex = visibleItemCount;
                                String searchIDS = "";
                                // If more rows are visible than there are profiles, the last
                                // visible row is not a profile and is not indexed.
                                if (visibleItemCount > AppState.getInstance().Basiclist.size()) {
                                    lastindex = lastindex - 1;
                                }
                                for (int k = 0; k < lastindex; k++) {
                                    searchIDS = searchIDS + AppState.getInstance().Basiclist.get(k).MATRIID + "~";
                                }
                                if (AppState.getInstance().mSocket != null) {
                                    // IDs are joined with "~", and the trailing separator is cut
                                    // before sending.
                                    AppState.getInstance().mSocket.emit("searchTrack", jsonMySearchdata(AppState.getInstance().getMemberMatriID(), searchIDS.substring(0, searchIDS.length() - 1), ReqType));
                                }
                            }
                        }
                    }


                    if (loading && (totalItemCount > previousTotal)) {
                        loading = false;
                        previousTotal = totalItemCount;
                    }
                    if (AppState.getInstance().SEARCH_TOTAL_CNT >= totalItemCount) {
                        // Asks for the next page when the first visible row is within 4 of the
                        // last screenful; e.g. 20 profiles, 5 visible, first visible 11 gives 15
                        // >= 15.
                        if ((firstVisibleItem + visibleThreshold) >=
                                (totalItemCount - visibleItemCount)) {

                            // previousStLimit stops the same offset being requested twice during
                            // one scroll, and the total check stops requests past the end.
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

    static class SearchProfileAndPosition {
        public ProfileSummary profile;
        public int position;

        public SearchProfileAndPosition(ProfileSummary profile, int position) {
            this.profile = profile;
            this.position = position;
        }
    }

    public interface ClickListner {
        public void OnLongClick(View view, int position);
    }

    private class RecyclerTouchListner implements RecyclerView.OnItemTouchListener {

        public SearchResultFragment.ClickListner clickListner;

        public GestureDetector gestureDetector;

        public RecyclerTouchListner(Context context, RecyclerView recycleView, final SearchResultFragment.ClickListner clickListner) {
            this.clickListner = clickListner;
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public void onLongPress(MotionEvent e) {
                    // The row is looked up in list_view_common, not in the RecyclerView that
                    // delivered the touch.
                    View child = list_view_common.findChildViewUnder(e.getX(), e.getY());
                    // A negative adapter position means the row under the touch has no adapter
                    // position, so no long click is reported.
                    if (child != null && clickListner != null && list_view_common.getChildAdapterPosition(child)>=0) {
                        clickListner.OnLongClick(child, list_view_common.getChildAdapterPosition(child));
                    }

                }
            });
        }


        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

            View child = rv.findChildViewUnder(e.getX(), e.getY());
            gestureDetector.onTouchEvent(e);
            // Returning false leaves the touch to the RecyclerView; the gesture detector only
            // watches for long presses.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {

        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }
    }
}
