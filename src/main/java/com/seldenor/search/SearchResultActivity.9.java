package com.seldenor.search;


import Util.LinearlayoutManager;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.R;
import com.seldenor.common.AllowPhotoListener;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.home.BaseActivity;
import com.seldenor.home.OnAppDestroy;
import com.seldenor.modifiedunified.ItemSeparator;

import app.api.ResponseListener;
import app.api.ApiClient;
import app.model.CommunicationListResponse;
import app.util.UiHelper;
import storage.PreferenceStore;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public class SearchResultActivity extends BaseActivity implements ResponseListener, AllowPhotoListener, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    public static ExceptionTrack exceptiontrack;
    public BmAppstate Apps;
    public Activity activity;
    public String Title;
    public ShortlistProfileRecyclerviewAdapter ShortlistProfileAdapter;
    public int frm_sec_discover = 0;
    public String frm_vp_screen = "";
    public TextView my_ei_undo, my_pm_undo;
    public boolean horizontalPM = false;
    public SearchActivityAdapter SearchResAdapter;
    public Handler mHandler, pmunHandler;
    public boolean pull_flag = false;
    public boolean fromdashboard = false, pull_touch_control = true;
    public String API_URL = "";
    public int ReqType = 0, previousStLimit;
    public boolean network_error_check = false;
    public boolean searchResToast = false;
    public Toolbar toolbar;
    public LinearLayout Search_frame, ei_toast;
    public g.f.b_2<String, String> nameValuePairs;
    public LinearLayout Search_ProgressBar, TryAgain;
    public FrameLayout demoview_frame;
    public TextView refinesearch, my_req_undo, Search_count_txt, my_ei_result, editprofile_tab, sortSearch, try_again_text_view1, try_again_text_view2, View_undo;
    public boolean frominapp_notify = false, fromSavedSearch_notify = false, fromdiscover = false;
    public boolean fromsave_search = false;
    public String inappids = "";
    public LinearlayoutManager mLayoutManger;
    public PostEISUggestionsAdapter mPostEISuggestionadapter;
    public boolean citytier = false;
    public boolean shut_api = false;
    public RecyclerView listview, list_view_common;
    public boolean makeposteicall = false;
    public String content, Activity_name = "SEARCH RESULTS";
    public RelativeLayout refinesearch_layout;
    public SortRefineDataStore sortRefineDataStore;
    public String savedsearchid;
    public boolean fromOnlineMatches = false, fromMLFM = false, fromMutualMatches = false;
    public static boolean IsLongPressListener = false;
    public int temp_position, mail_to_message;
    public LinearLayout tryagain_button_search;

    public HorizontalScrollView discover_pp_container;

    public interface ClickListner {
        void OnLongClick(View view, int position);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.searchresultactivity_layout);
        // Banner flags start at 0 for each new result screen. The long-press mapping only
        // subtracts banner rows whose flag is 1.
        AppState.getInstance().BANNER_SIX = 0;
        AppState.getInstance().BANNER_SIXTEEN = 0;
        AppState.getInstance().BANNER_TWENTYSIX = 0;
        // The EI-sent and viewed ID sets are cleared at the start of every result screen.
        OnAppDestroy.EISentMatriids.clear();
        OnAppDestroy.AViewedMatriids.clear();
        frominapp_notify = getIntent().getBooleanExtra("fromnotify", false);
        fromSavedSearch_notify = getIntent().getBooleanExtra("fromSavedSearchnotify", false);
        fromdiscover = getIntent().getBooleanExtra("FROM_DISCOVER", false);
        fromdashboard = getIntent().getBooleanExtra("FROM_DASHBOARD", false);
        fromsave_search = getIntent().getBooleanExtra("FROM_SAVE_SEARCH", false);
        // This requires the launching intent to carry extras. A missing FROM_SEC_DISCOVER reads as
        // 0.
        frm_sec_discover = getIntent().getExtras().getInt("FROM_SEC_DISCOVER");
        frm_vp_screen = getIntent().getExtras().getString("FROM_VP_SCREEN", "");

        discover_pp_container = (HorizontalScrollView) findViewById(R.id.discover_pp_container);

        mail_to_message = (int) new PreferenceStore().get("MAILTOMESSAGE", 0);

        // With MAILTOMESSAGE equal to 1 the localized string is used. Otherwise the English text
        // keeps a %1$s slot for later formatting.
        if (mail_to_message == 1)
            content = getResources().getString(R.string.Msg_Sent);
        else
            content = "Mail sent to %1$s";

        if (UiHelper.isMemberTypeIgnoreCase("F")) {
            // For member type "F" the stored MATCHOFTHEDAY_ID is cleared.
            new PreferenceStore().put("MATCHOFTHEDAY_ID", null, new int[0]);
        }

        inappids = getIntent().getStringExtra("inappids");
        // When fromnotify is true, the intent must also carry a non-null "title" extra.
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

        removeposteishortlist();
        AppState.getInstance().Basiclist = new ArrayList<>(new LinkedHashSet<>());
        if (sortRefineDataStore == null)
            sortRefineDataStore = SortRefineDataStore.getInstance();
        if (getIntent().getStringExtra("Title") != null) {
            citytier = true;
            Title = getIntent().getStringExtra("Title");
        }
        if (getIntent().getStringExtra("SEARCH_RESULT_URL") != null)
            API_URL = getIntent().getStringExtra("SEARCH_RESULT_URL");
        nameValuePairs = new g.f.b_2<>(2);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            fromOnlineMatches = extras.getBoolean("FromOnlineMatches", false);
            fromMutualMatches = extras.getBoolean("FromMutualMatches", false);
            fromMLFM = extras.getBoolean("FromMLFMMatches", false);
        }

        // ReqType defaults to 1014. The online, mutual and MLFM flags replace it with 1387, 1500
        // or 1501, and Constants.CurrentReqType mirrors the chosen value.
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
            // A plain search always publishes 1014 globally.
            Constants.CurrentReqType = 1014;
        }

        searchResToast = false;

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

        list_view_common = (RecyclerView) view.findViewById(R.id.list_view_common);

        demoview_frame = view.findViewById(R.id.demoview_frame);

        // Four rows are prefetched ahead of the visible ones while scrolling.
        mLayoutManger = new LinearlayoutManager(BmAppstate.getInstance().getContext());
        mLayoutManger.setItemPrefetchEnabled(true);
        mLayoutManger.setInitialPrefetchItemCount(4);
        list_view_common.setLayoutManager(mLayoutManger);

        // Pagination is driven by this scroll listener on the inner list.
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
        // The edit-preference tab is shown only when the device locale is "en".
        if (!Constants.getcurrentlocaleofdevice(1).equals("en")) {
            editprofile_tab.setVisibility(View.GONE);
        }
        editprofile_tab.setOnClickListener(this);
        Apps = (BmAppstate) getApplicationContext();
        refinesearch_layout.setVisibility(View.GONE);
        demoview_frame.setVisibility(View.GONE);


        view.invalidate();

        list_view_common.addOnItemTouchListener(new RecyclerTouchListner(this, list_view_common, new SearchResultFragment.ClickListner() {
            @Override
            public void OnLongClick(View view, int pos) {
                // Long press is ignored on banner rows and on the post-EI suggestion row
                if (!(AppState.getInstance().EI_ACCEPT == 1 || AppState.getInstance().EI_PENDING == 1 || AppState.getInstance().THIRD_BANNER == 1) ||
                        ((pos != 5) && (!((pos > 60) && (pos % 60) == 5)) &&
                                (pos != 15) && (!((pos > 60) && (pos % 60) == 15)) &&
                                (pos != 25) && (!((pos > 60) && (pos % 60) == 25))))
                {

                    // Pressing the suggestion row itself selects nothing and only clears the
                    // stored action mode.
                    if((AppState.getInstance().POST_EI_SUGGESTIONS > 0)  && (pos == AppState.getInstance().POST_EI_SUGGESTIONS))
                    {
                        AppState.getInstance().actionmode = null;
                    }
                    else {

                        // Map the list position to the profile position by skipping inserted rows
                        int banposition = getbannerposition(6, pos);
                        int newposition = pos;
                        // Rows after the post-EI suggestion row are one higher than the profile
                        // they show, so one is taken off. ReqType 1263 and 1311 are left
                        // unshifted.
                        if ( (AppState.getInstance().POST_EI_SUGGESTIONS > 0)  && (pos > AppState.getInstance().POST_EI_SUGGESTIONS) &&
                                (ReqType != 1263) && (ReqType != 1311))
                            newposition = newposition - 1;

                        // Each enabled banner at or before the pressed row takes off (banposition
                        // / 60) + 1 rows. For example, banposition 65 gives 65 / 60 + 1 = 2.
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

                        AppState.getInstance().actionmode = SearchResultActivity.this.startActionMode(mActionmode);

                        // newposition must index the adapter's profile list, not the list row,
                        // after every inserted row above it has been removed.
                        SearchResAdapter.setNewSelection(newposition);

                        // If this press left no selection, the action mode just started is closed
                        // again so an empty one never stays open.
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

        if (!pull_flag) {
            int rvHpading = Constants.convertDp(R.dimen.srlst_res_basic_padding_exp_action);
            list_view_common.addItemDecoration(new ItemSeparator(rvHpading));
        }
        // The inflated list only appears on screen once it is added to Search_frame.
        Search_frame.addView(view);
        pull_touch_control = true;
        makeposteicall = false;

        AppState.getInstance().fromSearchResultActivity = true;
        // By this point the shared list is reset to an empty list, with no count, a limit of 0 and
        // a fresh matri-ID set, before the first fetch.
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
        // A fetch starts only with a non-empty SEARCH_RESULT_URL or one of the listed entry
        // sources. Otherwise the screen stays on the progress bar.
        if ((API_URL != null && !API_URL.equals("")) || frominapp_notify || fromSavedSearch_notify || fromOnlineMatches || fromMutualMatches || fromMLFM) {
            FetchNextSetProfiles(0);
            // shut_api is set once the initial fetch has been issued.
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
            MenuItem item;
            getMenuInflater().inflate(R.menu.save_search_menu, menu);
            item = menu.getItem(0);
            // On KitKat and below the menu title is replaced with "SAVE" before the icon span is
            // applied.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT)
                item.setTitle("SAVE");

            SpannableString s = new SpannableString(item.getTitle());
            Drawable drawable = ContextCompat.getDrawable(SearchResultActivity.this, R.drawable.editsave);
            // An ImageSpan drawable needs bounds to be drawn, so its intrinsic size is used.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
            // The icon replaces the first character of the title. The title must therefore be at
            // least one character long, or setSpan throws.
            s.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            item.setTitle(s);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // Teardown errors are logged and swallowed so that super.onDestroy always runs.
        try {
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
            case R.id.save_search_txt:
                String url = getIntent().getStringExtra("SAVE_SEARCH_URL");

                Intent intent = new Intent(BmAppstate.getInstance().getContext(), SaveSearchDialog.class);
                intent.putExtra("SaveSearch", url);
                // Request code 1018 identifies the save-search dialog's result.
                startActivityForResult(intent, 1018);
                break;
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPhotoAllow(CommunicationListResponse commResp,String receiverId,int type) {
        /*
        * if PhotoRequest set
        * is Allow ==> then make EI or PM  of Profile
        * */
        if(type == 1) {
            // Type 1 continues with a personalised message. Any other type sends an expression of
            // interest.
            call_PM_Info(receiverId);

        } else {
            call_EI_Info(receiverId);
        }
    }

    @Override
    public void onPhotoDecline(CommunicationListResponse commResp,String receiverId,int type) {
        // A decline from the horizontal suggestion list resets INTERESETSENT on the suggestion
        // whose index is held in my_pm_undo's tag. That tag must hold an integer string.
        if (horizontalPM){
            if((mPostEISuggestionadapter != null) && (AppState.getInstance().POST_EI_SUGGESTIONS_LIST != null))
            {
                AppState.getInstance().POST_EI_SUGGESTIONS_LIST.get(Integer.parseInt(my_pm_undo.getTag().toString())).INTERESETSENT = 0;
                mPostEISuggestionadapter.notifyDataSetChanged();
            }
            // horizontalPM is cleared so the next decline goes to the main list.
            horizontalPM = false;
        } else {
            // temp_position must still index Basiclist. EIPMDET is reset to 0 and the post-EI row
            // is removed before redrawing.
            AppState.getInstance().Basiclist.get(temp_position).EIPMDET = 0;
            removepost_ei();
            if (SearchResAdapter != null) {
                SearchResAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.save_search_txt);

        // Save search is hidden when the screen was opened from a notification, a saved-search
        // notification, discover or a saved search.
        if (frominapp_notify || fromSavedSearch_notify || fromdiscover || fromsave_search) {
            item.setVisible(false);
        }


        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onReceiveError(int reqType, String error) {
        // network_error_check is reset so that a later error or retry starts again.
        network_error_check = false;
        ((TextView) tryagain_button_search.findViewById(R.id.try_again_text_view2)).setText(getResources().getString(R.string.TAP_TO_RETRY_NEW) + ".!");
        tryagain_button_search.findViewById(R.id.try_again_text_view2).setOnClickListener(this);
        ((ImageView) tryagain_button_search.findViewById(R.id.error_img)).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icn_load_more));
        ((ImageView) tryagain_button_search.findViewById(R.id.error_img)).setVisibility(View.GONE);
        tryagain_button_search.findViewById(R.id.tryagain).setVisibility(View.VISIBLE);
        tryagain_button_search.findViewById(R.id.tryagain).setOnClickListener(this);
        tryagain_button_search.findViewById(R.id.try_again_text_view1).setVisibility(View.GONE);
        // Every receive error is also reported as a network problem, whatever reqType failed.
        Config.getInstance().reportNetworkProblem();
    }
}
