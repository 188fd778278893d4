/*
 * Loads the member's list into AppState's Basiclist, which the adapter reads, in pages of 20 keyed
 * by AppState's ST_LIMIT. check_matriId holds the ids already listed, so a page cannot add a
 * profile twice. reload resets both and picks a query from HomeScreen.tab_selected and reqType.
 * The requests queued here report to onReceiveResult, which switches on the request id to fill the
 * list, swap in the discover adapter or apply a card action's reply. Skips and interests wait in
 * OnAppDestroy's maps behind a 4-second undo bar run on a main-thread Handler. flushSkipped sends
 * whatever is still waiting when a new skip starts or the view is destroyed.
 */
package com.seldenor.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.AllowPhotoListener;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.GAVariables;
import com.seldenor.home.CardPagerAdapter;
import com.seldenor.home.HomeScreen;
import com.seldenor.home.OnAppDestroy;
import com.seldenor.newviewprofile.ViewProfileIntentData;
import com.seldenor.photo.PhotoViewer;
import com.seldenor.socketchat.SocketChatWindow;
import com.seldenor.viewprofile.PMActivity;
import com.seldenor.viewprofile.reply_activity;

import java.util.ArrayList;
import java.util.Map;

import RetrofitBase.BmApiInterface;
import app.api.ApiClient;
import app.api.ResponseListener;
import app.model.BlockEvent;
import app.model.CommunicationListResponse;
import app.model.DiscoverListResponse;
import app.model.GenericResponse;
import app.model.ProfileSummary;
import app.model.SearchResponse;
import app.model.ShortlistResponse;
import app.params.ApiUrlBuilder;
import app.state.ByWhomConstants;
import app.util.UiHelper;
import retrofit2.Call;
import retrofit2.Response;

/**
 * The matches tab of HomeScreen: a paged list (20 a page) of the member's matches, or of the list
 * its "reqType" argument names (1017 my matches, 1387 online, 1500 mutual, 1501 members looking
 * for me), with pull-to-refresh and list/grid views. HomeScreen.tab_selected picks the sub-list (3
 * shortlisted, 5 discover: the matches in sections, 7 near you). SearchResultRecyclerviewAdapter
 * binds the rows and calls back the card actions here: interest or message (undoable for a few seconds before it is sent), shortlist,
 * notify-me, skip (undoable; then reported as viewed), chat, photo and view profile.
 */
public class SearchResultFragment extends Fragment implements ResponseListener, SwipeRefreshLayout.OnRefreshListener, AllowPhotoListener {

    /** Long-press selection of rows (see SearchResultActivity.RecyclerTouchListner). */
    public interface ClickListner {
        void OnLongClick(View view, int position);
    }

    // State shared with the adapter, HomeScreen and the screens opened from the list.
    public static String currentScreen = "Matches-List";
    /**
     * This static field is replaced in onCreateView, so every reader, ViewedProfiles included,
     * uses the service from the latest view.
     */
    public static BmApiInterface RetroApiCall = UiHelper.createService(BmApiInterface.class);
    public static int DISCOVER_PROMOTION_POSITION;
    public static int EIPENDINGPOSITION, EISUGGESTPOSITION, SHORTLISTTTOEIPOSITION;
    public static boolean extendedapicall, extendedapicalled, makeextendedapicall;
    public static int extendedmatches, extendedmatches_pos;
    public static int forBanner_swipe_pos = -1;
    public static boolean from_noprofile, invokechat_mod, IsLongPressListener, IsMarkIgnorePressListener;
    public static boolean isTimerRunning, locationService, near_you_banner, NoProfileNearYou;
    public static int loc_check_again, loc_check_user, shortlist_to_ei_InApp_Day7;
    public static CardPagerAdapter cardPagerAdapter;
    public static HorizontalCardsView horizontalCardadapter;
    public static ShortListToEIHorizontalAdapter ShortlistEIadapter;
    public static SearchResultRecyclerviewAdapter.ViewHolderEIHorzontalSuggestion VHeiHSNew;

    public static ExceptionTrack exceptiontrack = ExceptionTrack.getInstance();

    /** Footer row: 0 none, 1 loading the next page, 2 offline / tap to retry. */
    public int addFooterToList;
    public int addRecentyJoined = -1;
    public String footerTapToRetry = "";
    public PostEISUggestionsAdapter mPostEISuggestionadapter;
    /**
     * The listener given to every call queued here. ViewedProfiles reaches it through its fragment
     * reference.
     */
    public ResponseListener mSearchListener = this;
    public CountDownTimer myCountTimer;
    public boolean near_you_state_loaded;
    public SwipeRefreshLayout swipeLayout;

    /**
     * Stays 1017 (my matches) unless the "reqType" argument overrides it.
     */
    public int reqType = 1017;
    public RecyclerView listview;
    public SearchResultRecyclerviewAdapter SearchResAdapter;
    public ProgressBar progressBar;
    public View tryAgain, undoBar;
    public TextView tryAgainText, undoText;
    /**
     * True from the start of a query until its result or error arrives. The scroll listener asks
     * for no further page while it is set.
     */
    public boolean loading;
    /** The skipped profile and where it stood, until its undo time runs out. */
    public ProfileSummary skipped;
    /**
     * skippedPos is -1 until a skip happens. temp_position is the row the last card action acted
     * on, read again when that action's reply or result comes back.
     */
    public int skippedPos = -1, temp_position;
    /**
     * Runs the undo timeouts on the main thread. undo and flushSkipped remove all of its callbacks
     * at once.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.search_result_fragment, container, false);
        // the calls go to the backend the app is set to now
        RetroApiCall = UiHelper.createService(BmApiInterface.class);
        swipeLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh);
        listview = (RecyclerView) view.findViewById(R.id.search_result_list);
        progressBar = (ProgressBar) view.findViewById(R.id.search_progress);
        tryAgain = view.findViewById(R.id.try_again_layout);
        tryAgainText = (TextView) view.findViewById(R.id.try_again_text_view1);
        undoBar = view.findViewById(R.id.undo_bar);
        undoText = (TextView) view.findViewById(R.id.undo_text);
        view.findViewById(R.id.undo_button).setOnClickListener(v -> undo());
        tryAgain.setOnClickListener(v -> reload());
        swipeLayout.setOnRefreshListener(this);
        if (getArguments() != null) {
            reqType = getArguments().getInt("reqType", 1017);
        }
        Constants.CurrentReqType = reqType;
        // The screen name used for analytics and view-profile's FromPage, chosen by the current
        // list or grid view.
        currentScreen = AppState.getInstance().ViewType ? "Matches-Grid" : "Matches-List";
        AppState.getInstance().IGNORE_PROFILE_FLAG = true;
        AppState.getInstance().VIEW_PROFILE_FLAG = true;
        // Grid view shows two columns.
        listview.setLayoutManager(AppState.getInstance().ViewType ? new GridLayoutManager(getActivity(), 2) : new LinearLayoutManager(getActivity()));
        // The adapter gets AppState's Basiclist itself, not a copy, so every change made here
        // shows after a notify.
        SearchResAdapter = new SearchResultRecyclerviewAdapter(this, getActivity(), AppState.getInstance().Basiclist, AppState.getInstance().ViewType, reqType);
        listview.setAdapter(SearchResAdapter);
        listview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                // GridLayoutManager extends LinearLayoutManager, so both views report a last
                // visible position. Any other manager gives -1 and never pages.
                int last = manager instanceof LinearLayoutManager ? ((LinearLayoutManager) manager).findLastVisibleItemPosition() : -1;
                // the next page when the last rows come into view and more remain
                if (!loading && addFooterToList == 1 && last >= SearchResAdapter.getItemCount() - 2) {
                    // With an item count of 40, paging starts once position 38 is visible. Footer
                    // value 1 means a next page exists, and loading blocks a second request. The
                    // shortlist tab pages from ST_LIMIT, as does near you, which reads ST_LIMIT
                    // inside its query.
                    if (HomeScreen.tab_selected == 3) {
                        MakeShortListQuery(AppState.getInstance().ST_LIMIT);
                    } else if (HomeScreen.tab_selected == 7) {
                        MakeLocationQuery();
                    } else {
                        FetchNextSetProfiles(AppState.getInstance().ST_LIMIT);
                    }
                }
            }
        });
        // The first page loads as soon as the view exists.
        reload();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // ViewProfileCall clears this flag after opening a profile, so at most one profile screen
        // opens from a tap until the fragment resumes.
        AppState.getInstance().VIEW_PROFILE_FLAG = true;
        if (SearchResAdapter != null) {
            // Redraws the rows in case another screen changed the shared list or its items.
            SearchResAdapter.notifyDataSetChanged();
        }
    }

    /** The list from its first page. */
    public void reload() {
        // Restarting at ST_LIMIT 0 also makes showProfiles clear the list again when the first
        // page arrives.
        AppState.getInstance().ST_LIMIT = 0;
        AppState.getInstance().Basiclist.clear();
        AppState.getInstance().check_matriId.clear();
        tryAgain.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        // Discover replaces the adapter with DiscoverHomeAdapter. Any other tab puts the matches
        // adapter back before loading.
        if (HomeScreen.tab_selected != 5 && listview.getAdapter() != SearchResAdapter) {
            listview.setAdapter(SearchResAdapter);
        }
        if (HomeScreen.tab_selected == 3) {
            MakeShortListQuery(0);
        } else if (HomeScreen.tab_selected == 7) {
            MakeLocationQuery();
        } else if (HomeScreen.tab_selected == 5) {
            MakeDiscoverQuery();
        } else {
            FetchNextSetProfiles(0);
        }
    }

    @Override
    public void onRefresh() {
        // The flag is cleared again when the next result arrives.
        AppState.getInstance().pull_to_refresh_chk = true;
        reload();
    }

    /** The member's partner-preference criteria ("NAME=value^..."), as the login stored them. */
    public static String ppCriteria() {
        // Member_PP_Url takes precedence over the matching URL. The narrow-by calls below write
        // Member_PP_Url, so their criteria stay in force for later loads.
        String url = AppState.getInstance().Member_PP_Url;
        if (url == null) {
            url = AppState.getInstance().Member_PP_Matching_Url;
        }
        // Gives an empty string when neither URL is set, so the query still carries its "^ST="
        // part.
        return url == null ? "" : url;
    }

    /** The page of the list from start_limit. */
    public void FetchNextSetProfiles(final int start_limit) {
        // Offline: stops both spinners and shows the retry screen or footer instead of queueing a
        // call.
        if (!Config.getInstance().isNetworkAvailable()) {
            progressBar.setVisibility(View.GONE);
            swipeLayout.setRefreshing(false);
            searchTapToRetry();
            return;
        }
        loading = true;
        // With criteria "A=1" and a start of 40 this gives "A=1^ST=40".
        String criteria = ppCriteria() + "^ST=" + start_limit;
        Call<SearchResponse> call;
        // Online, mutual and looking-for-me lists use their own calls. The online call also passes
        // the start and a page size of 20.
        if (reqType == 1387) {
            call = RetroApiCall.getDashboardOnlineMembers(matriIdAndVersion(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("DashboardOnlineMatches", new String[]{criteria, String.valueOf(start_limit), "20"})));
        } else if (reqType == 1500) {
            call = RetroApiCall.getMutualMatchesList(matriIdAndVersion(), AppState.getInstance().getMemberMatriID(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("MUTUAL_MATCHES_NODE", new String[]{"ST=" + start_limit})));
        } else if (reqType == 1501) {
            call = RetroApiCall.getMLFMList(matriIdAndVersion(), AppState.getInstance().getMemberMatriID(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("MLFM_MATCHES_NODE", new String[]{"ST=" + start_limit})));
        } else {
            call = RetroApiCall.getSearchResultAPI(matriIdAndVersion(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("SearchResults", new String[]{criteria})));
        }
        // My matches replies under 1014 and the other list types under their own reqType;
        // showProfiles handles all of them.
        ApiClient.getInstance().enqueue(call, mSearchListener, reqType == 1017 ? 1014 : reqType);
        // List loads are kept in ApiClient.pendingCalls.
        ApiClient.pendingCalls.add(call);
    }

    /** Near you: the matches living in the member's city. */
    public void MakeLocationQuery() {
        loading = true;
        near_you_banner = true;
        // the member's residing city, as the login keeps it
        app.prefs.PreferenceStore login = new app.prefs.PreferenceStore("RememberPassword");
        // Reads the residing-city key first, then the city key, then falls back to an empty
        // string.
        String city = (String) login.get("PI_Rescity_key", login.get("PI_city_key", ""));
        Call<SearchResponse> call = RetroApiCall.getSearchResultAPI(matriIdAndVersion(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("SearchResults",
                new String[]{ppCriteria() + "^RESIDINGCITY=" + city + "^ST=" + AppState.getInstance().ST_LIMIT})));
        // Replies under 1014, so showProfiles treats near you like the matches list. Its offset
        // comes from AppState's ST_LIMIT rather than a parameter.
        ApiClient.getInstance().enqueue(call, mSearchListener, 1014);
    }

    /** Discover: the member's matches in sections (by city, profession, education), 1349. */
    public void MakeDiscoverQuery() {
        loading = true;
        // Discover sends only the partner criteria and is not paged.
        Call<DiscoverListResponse> call = RetroApiCall.Discovermatches(AppState.getInstance().getMemberMatriID(),
                Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1349, new String[]{ppCriteria()})));
        ApiClient.getInstance().enqueue(call, mSearchListener, 1349);
    }

    /** The member's shortlisted profiles (1016), from start_limit. */
    public void MakeShortListQuery(int start_limit) {
        loading = true;
        // An empty second parameter asks for the member's own shortlist. MakeWhoShortListQuery
        // passes "WHOSHORTLISTED" and replies under the same id 1016, so one handler serves both.
        Call<ShortlistResponse> call = RetroApiCall.getShortlistAPI(matriIdAndVersion(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("ShortlistedProfileList", new String[]{String.valueOf(start_limit), ""})));
        ApiClient.getInstance().enqueue(call, mSearchListener, 1016);
    }

    /** The members who shortlisted the member: the same list call, the member's side of it. */
    public void MakeWhoShortListQuery(int start_limit) {
        loading = true;
        Call<ShortlistResponse> call = RetroApiCall.getShortlistAPI(matriIdAndVersion(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("ShortlistedProfileList", new String[]{String.valueOf(start_limit), "WHOSHORTLISTED"})));
        ApiClient.getInstance().enqueue(call, mSearchListener, 1016);
    }

    @Override
    public void onReceiveResult(int requestId, Response response, String url) {
        // A reply that arrives after the fragment was detached is dropped, since getActivity would
        // return null and the views may be gone.
        if (!isAdded()) {
            return;
        }
        // Every reply ends loading and stops both spinners first, whatever its id.
        loading = false;
        progressBar.setVisibility(View.GONE);
        swipeLayout.setRefreshing(false);
        AppState.getInstance().pull_to_refresh_chk = false;
        try {
            switch (requestId) {
                case 1014:
                case 1387:
                case 1500:
                case 1501:
                    // All four list types share the SearchResponse shape and go through
                    // showProfiles.
                    showProfiles(ApiClient.getInstance().parseResponse(response, SearchResponse.class), requestId);
                    break;
                case 1016:
                    ShortlistResponse shortlist = ApiClient.getInstance().parseResponse(response, ShortlistResponse.class);
                    // Repackages the shortlist reply as a SearchResponse, so showProfiles applies
                    // the same paging, filters and empty screen to it.
                    SearchResponse asSearch = new SearchResponse();
                    asSearch.RESPONSECODE = shortlist.RESPONSECODE;
                    asSearch.ERRCODE = shortlist.ERRCODE;
                    asSearch.TOTALRESULTS = shortlist.TOTALSHORTLIST;
                    asSearch.SEARCHRES = new SearchResponse.SearchResultMap();
                    ArrayList<ProfileSummary> profiles = new ArrayList<>();
                    // A missing SHLSTID group gives an empty page. That leads to the empty screen
                    // when nothing was listed before.
                    if (shortlist.SHORTLISTEDIDS != null && shortlist.SHORTLISTEDIDS.get("SHLSTID") != null) {
                        for (ShortlistResponse.ShortlistedProfile item : shortlist.SHORTLISTEDIDS.get("SHLSTID")) {
                            profiles.add(item.PROFILE);
                        }
                    }
                    asSearch.SEARCHRES.put("PROFILE", profiles);
                    showProfiles(asSearch, 1016);
                    break;
                case 1349:
                    DiscoverListResponse discover = ApiClient.getInstance().parseResponse(response, DiscoverListResponse.class);
                    if (discover.RESPONSECODE == 1 && discover.DISCOVERLISTALL != null && !discover.DISCOVERLISTALL.isEmpty()) {
                        // Discover takes over the list with its own adapter. reload puts the
                        // matches adapter back when another tab is chosen.
                        listview.setAdapter(new DiscoverHomeAdapter(getActivity(), discover.DISCOVERLISTALL));
                    } else {
                        tryAgainText.setText(R.string.srch_no_profiles_discover);
                        tryAgain.setVisibility(View.VISIBLE);
                    }
                    break;
                case 17:
                    CommunicationListResponse sent = ApiClient.getInstance().parseResponse(response, CommunicationListResponse.class);
                    // The interest reply shows the server's message either way, with a fixed text
                    // when the error message is missing.
                    if (sent.RESPONSECODE == 1) {
                        Config.getInstance().showToast(getActivity(), sent.OUTPUTMESSAGE);
                    } else {
                        Config.getInstance().showToast(getActivity(), sent.ERRORMSG != null ? sent.ERRORMSG : getString(R.string.ei_not_sent));
                    }
                    break;
                case 1134:
                    BlockEvent unblocked = ApiClient.getInstance().parseResponse(response, BlockEvent.class);
                    // temp_position was set by the action that offered the unblock. The bounds
                    // check covers a list that shrank in the meantime.
                    if (unblocked.RESPONSECODE == 1 && unblocked.UNBLOCK == 1 && temp_position < AppState.getInstance().Basiclist.size()) {
                        AppState.getInstance().Basiclist.get(temp_position).BLOCKED = "N";
                        AppState.getInstance().Basiclist.get(temp_position).IGNORED = "N";
                        SearchResAdapter.notifyDataSetChanged();
                    }
                    break;
                default:
                    // 1032 shortlist, 1021 delete, 1037 notify-me, 1330 mark viewed, 1214 ignore, 1320 viewed
                    GenericResponse reply = ApiClient.getInstance().parseResponse(response, GenericResponse.class);
                    // Failed card calls are logged to analytics; only the shortlist ones also
                    // change the screen.
                    if (reply.RESPONSECODE != 1) {
                        AnalyticsManager.sendErrorCode(reply.ERRCODE, Constants.str_ExURL, "SearchResultFragment");
                        // ShortListProfileInvoke flips the mark before its call goes out, so a
                        // failed 1032 resets it to "N" and a failed 1021 to "Y".
                        if (requestId == 1032 || requestId == 1021) {
                            // the shortlist mark went ahead of the reply: set it back
                            restoreShortlist(requestId == 1032 ? "N" : "Y");
                        }
                    } else if (requestId == 1037) {
                        // Notify-me is the only successful card call that shows a message.
                        Config.getInstance().showToast(getActivity(), reply.MESSAGE);
                    }
                    break;
            }
        } catch (Exception e) {
            // Any exception while parsing or applying a reply is logged and shown as the retry
            // state.
            exceptiontrack.TrackLog(e);
            searchTapToRetry();
        }
    }

    @Override
    public void onReceiveError(int requestId, String error) {
        if (!isAdded()) {
            return;
        }
        loading = false;
        progressBar.setVisibility(View.GONE);
        swipeLayout.setRefreshing(false);
        // Only list loads show retry. A failed card action leaves the screen as it is.
        if (requestId == 1014 || requestId == 1016 || requestId == 1387 || requestId == 1500 || requestId == 1501) {
            searchTapToRetry();
        }
    }

    /** Adds the page's profiles (verified, not blocked, live) to the list; the empty screen when none. */
    private void showProfiles(SearchResponse searchResponse, int from) {
        // A response code other than 1, or any error code, is handled as a failed load.
        if (searchResponse.RESPONSECODE != 1 || searchResponse.ERRCODE != 0) {
            searchTapToRetry();
            return;
        }
        AppState state = AppState.getInstance();
        ArrayList<ProfileSummary> page = searchResponse.SEARCHRES != null ? searchResponse.SEARCHRES.get("PROFILE") : null;
        if (searchResponse.TOTALRESULTS > 0 && page != null) {
            state.SEARCH_TOTAL_CNT = searchResponse.TOTALRESULTS;
            // On the first page the list is cleared again, so rows added after reload cannot mix
            // with it.
            if (state.ST_LIMIT == 0) {
                state.Basiclist.clear();
                state.check_matriId.clear();
            }
            // The offset grows by 20 only for a full page. A page of 20 at ST_LIMIT 0 gives 20; a
            // page of 12 leaves the offset as it was.
            if (page.size() > 19) {
                state.ST_LIMIT += 20;
            }
            // Footer 1 needs both an offset below the total and a full page. With a total of 45,
            // pages of 20, 20 and 5 leave the offset at 40 and end paging on the third.
            addFooterToList = state.ST_LIMIT < state.SEARCH_TOTAL_CNT && page.size() > 19 ? 1 : 0;
            for (ProfileSummary profile : page) {
                // Only profiles that are phone-verified, not blocked, in status 0, 3, 6 or 7 and
                // not already listed are added. A page may therefore add fewer rows than it
                // brought.
                if (profile != null && "Y".equals(profile.PHONEVERIFIED) && "N".equalsIgnoreCase(profile.BLOCKED)
                        && (profile.PROFILESTATUS == 0 || profile.PROFILESTATUS == 3 || profile.PROFILESTATUS == 6 || profile.PROFILESTATUS == 7)
                        && !state.check_matriId.contains(profile.MATRIID)) {
                    // Records which request brought the profile.
                    profile.SEARCHRESTYPE = from;
                    // The detail line is built once here and stored on the profile for binding.
                    profile.BasicDetails = SearchResultBasicView.SearchBasicView(profile, getActivity());
                    state.Basiclist.add(profile);
                    state.check_matriId.add(profile.MATRIID);
                }
            }
        }
        // Checked after every page, so a page whose profiles are all filtered out still leads to
        // the empty screen when nothing else is listed.
        if (state.Basiclist.isEmpty()) {
            addFooterToList = 0;
            // My matches on the first tab has its own empty text.
            tryAgainText.setText(reqType == 1017 && HomeScreen.tab_selected == 0 ? R.string.srch_no_profiles : R.string.search_no_profiles);
            tryAgain.setVisibility(View.VISIBLE);
        } else {
            tryAgain.setVisibility(View.GONE);
        }
        SearchResAdapter.notifyDataSetChanged();
    }

    private void searchTapToRetry() {
        // With an empty list, the full-screen retry shows. With rows already listed, footer value
        // 2 offers retry below them, so they stay visible.
        if (AppState.getInstance().Basiclist.isEmpty()) {
            tryAgainText.setText(R.string.tap_to_retry);
            tryAgain.setVisibility(View.VISIBLE);
        } else {
            addFooterToList = 2;
            footerTapToRetry = getString(R.string.tap_to_retry);
            SearchResAdapter.notifyDataSetChanged();
        }
    }

    // ---- card actions ----

    /** Opens the profile at the tapped row (the swipeable profiles from there). */
    public void ViewProfileCall(int position, int adapterClickPosition) {
        // Does nothing during long-press selection, or while a profile screen opened from here is
        // still up (the flag is cleared below and set again in onResume).
        if (IsLongPressListener || !AppState.getInstance().VIEW_PROFILE_FLAG) {
            return;
        }
        if (!Config.getInstance().isNetworkAvailable()) {
            Config.getInstance().reportNetworkProblem();
            return;
        }
        ViewProfileIntentData data = new ViewProfileIntentData();
        data.position = position;
        data.FromPage = currentScreen;
        // Passes the row position and reqType on to the profile screen.
        Constants.callViewProfile(getActivity(), data, false, 1, reqType);
        AppState.getInstance().VIEW_PROFILE_FLAG = false;
        // Opening a profile also marks it viewed locally and on the server.
        markasviewed(position);
    }

    /**
     * Interest (free members) or personal message (paid members) to the profile at position of
     * list. A blocked or ignored profile is first offered to be unblocked. The interest is
     * confirmed in the confirm popup (1377) and sent after its undo time.
     */
    public void ExpressInterestInvoke(int position, ImageView image, int adapterClickPosition, ArrayList<ProfileSummary> list, int... singleClick) {
        // temp_position keeps the row for onActivityResult and for the unblock reply.
        ProfileSummary profile = list.get(position);
        temp_position = position;
        if ("Y".equalsIgnoreCase(profile.BLOCKED) || "Y".equalsIgnoreCase(profile.IGNORED)) {
            askUnblock(profile);
            return;
        }
        String details = Constants.Confirm_EI_popup_BasicDetails(profile.COUNTRY, profile.STATE, profile.CITY, profile.HEIGHT, profile.AGE);
        // Free members ("F") confirm an interest in the popup, and onActivityResult handles its
        // answer as 1377.
        if ("F".equals(AppState.getInstance().getMemberType())) {
            GAVariables.EVENT_CATEGORY = "EI";
            GAVariables.EVENT_LABEL = "Send Interest";
            Constants.openConfirmEIpoup(getActivity(), this, profile.MATRIID, profile.NAME, details, profile.THUMBNAME, "0");
            return;
        }
        Intent intent;
        // A paid member replies to a pending communication message when the profile has one.
        // Otherwise a new personal message opens with draft prefill on.
        if (profile.COMM_MSG != null && profile.COMM_MSG.length() > 0) {
            intent = new Intent(getActivity(), reply_activity.class);
            intent.putExtra("CommunicationMsg", profile.COMM_MSG);
            intent.putExtra("CommunicationId", 30);
        } else {
            GAVariables.EVENT_CATEGORY = "PM";
            GAVariables.EVENT_LABEL = "Send";
            intent = new Intent(getActivity(), PMActivity.class);
            AppState.getInstance().draftprefill = true;
        }
        intent.putExtra("MatriId", profile.MATRIID);
        intent.putExtra("Member_Name", profile.NAME);
        intent.putExtra("position", position);
        intent.putExtra("MEMBERIMAGE", profile.THUMBNAME);
        intent.putExtra("profBasicDetails", details);
        intent.putExtra("TABSELECTED", HomeScreen.tab_selected);
        if (image != null) {
            // The card's photo goes along compressed when one is given.
            intent.putExtras(Config.getInstance().CompressImage(image));
        }
        // Request 30 lets onActivityResult mark the member as contacted.
        startActivityForResult(intent, 30);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // the confirm popup: the interest waits out its undo time, then goes
        if (requestCode == 1377 && resultCode == 1377 && data != null && temp_position < AppState.getInstance().Basiclist.size()) {
            ProfileSummary profile = AppState.getInstance().Basiclist.get(temp_position);
            String matriId = profile.MATRIID;
            // The interest is parked in EISentMatriids during the undo time. undo clears the map,
            // and flushSkipped sends whatever is still parked.
            OnAppDestroy.EISentMatriids.put(matriId, temp_position);
            if ("1".equals(data.getStringExtra("Photo_allow"))) {
                Constants.PhotoAllowAPI(matriId, mSearchListener, RetroApiCall);
            }
            // After the undo time the runnable sends only if the id is still parked, so an undone
            // or already flushed interest is not sent again.
            showUndo(getString(R.string.ei_sent_undo, profile.NAME), () -> {
                if (OnAppDestroy.EISentMatriids.remove(matriId) != null) {
                    call_EI_Info(matriId);
                }
            });
        } else if (requestCode == 30 && resultCode != Activity.RESULT_CANCELED && temp_position < AppState.getInstance().Basiclist.size()) {
            // the message screen sent its message: the card shows the member as contacted
            AppState.getInstance().Basiclist.get(temp_position).LASTCOMMUNICATION = 1;
            // Any result other than cancel counts as a sent message.
            SearchResAdapter.notifyDataSetChanged();
        }
    }

    /** Sends the interest (17). */
    public void call_EI_Info(String matriId) {
        // The reply comes back as 17 and shows a toast.
        Call<CommunicationListResponse> call = RetroApiCall.appeisend2(matriIdAndVersion(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(17, new String[]{matriId})));
        ApiClient.getInstance().enqueue(call, mSearchListener, 17);
    }

    /** Shortlists the profile, or takes it off the shortlist when it is on it. */
    public void ShortListProfileInvoke(int position, ImageView image, int adapterClickPosition, ArrayList<ProfileSummary> list) {
        ProfileSummary profile = list.get(position);
        temp_position = position;
        if ("Y".equalsIgnoreCase(profile.BLOCKED) || "Y".equalsIgnoreCase(profile.IGNORED)) {
            askUnblock(profile);
            return;
        }
        Call<GenericResponse> call;
        // The mark is flipped and shown before the server answers; restoreShortlist sets it back
        // if the reply fails.
        if (!"Y".equalsIgnoreCase(profile.PROFILESHORTLISTED)) {
            // The shortlist call takes the profile id from this static, not from its arguments.
            ByWhomConstants.profileMatriId = profile.MATRIID;
            call = RetroApiCall.shortlist(matriIdAndVersion(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("ShortlistProfile", "")));
            ApiClient.getInstance().enqueue(call, mSearchListener, 1032);
            profile.PROFILESHORTLISTED = "Y";
            Config.getInstance().showToast(getActivity(), profile.NAME + " is shortlisted.");
            AnalyticsManager.sendEvent("Shortlist", currentScreen, "Shortlisted");
        } else {
            // Delete also takes its id from a static, here Constants.SHORTLIST_PROFILE_ID.
            Constants.SHORTLIST_PROFILE_ID = profile.MATRIID;
            call = RetroApiCall.deleteshortlist(matriIdAndVersion(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("ShortListDelete", new String[]{})));
            ApiClient.getInstance().enqueue(call, mSearchListener, 1021);
            profile.PROFILESHORTLISTED = "N";
            AnalyticsManager.sendEvent("Shortlist", currentScreen, "UnShortlisted");
        }
        ApiClient.pendingCalls.add(call);
        SearchResAdapter.notifyDataSetChanged();
    }

    private void restoreShortlist(String mark) {
        // Guards against a list that shrank before the reply came.
        if (temp_position < AppState.getInstance().Basiclist.size()) {
            AppState.getInstance().Basiclist.get(temp_position).PROFILESHORTLISTED = mark;
            SearchResAdapter.notifyDataSetChanged();
        }
    }

    /** Asks to be told when the member comes online (1037). */
    public void notifymeEnable(int position, ArrayList<ProfileSummary> list) {
        temp_position = position;
        // A successful reply shows the server's message through the 1037 branch.
        Call<GenericResponse> call = RetroApiCall.NotifyEnable(matriIdAndVersion(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("NotifyProfile", new String[]{list.get(position).MATRIID})));
        ApiClient.getInstance().enqueue(call, mSearchListener, 1037);
    }

    /** Marks the profile at position as viewed (1330). */
    public void markasviewed(int position) {
        // Out-of-range positions are ignored.
        if (position >= AppState.getInstance().Basiclist.size()) {
            return;
        }
        ProfileSummary profile = AppState.getInstance().Basiclist.get(position);
        // The profile is marked locally at once, whatever the server replies.
        profile.ALREADYVIEWED = "Y";
        Call<GenericResponse> call = RetroApiCall.markasviewed(matriIdAndVersion(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("MARK_AS_VIEWED_PROFILE", new String[]{profile.MATRIID})));
        ApiClient.getInstance().enqueue(call, mSearchListener, 1330);
    }

    /** Skips the profile: off the list with an undo; when not undone it is reported viewed. */
    public void ViewPopupInvoke(int position, int type, int adapterClickPosition) {
        if (position >= AppState.getInstance().Basiclist.size()) {
            return;
        }
        // A skip still in its undo time is committed first, since skipped holds only one profile.
        flushSkipped();
        skipped = AppState.getInstance().Basiclist.remove(position);
        skippedPos = position;
        // Dropping the id from check_matriId lets a later page list the profile again.
        AppState.getInstance().check_matriId.remove(skipped.MATRIID);
        // The skip is parked in AViewedMatriids until its undo time ends.
        OnAppDestroy.AViewedMatriids.put(skipped.MATRIID, position);
        SearchResAdapter.notifyDataSetChanged();
        final String matriId = skipped.MATRIID;
        // When the time runs out with the id still parked, the skip becomes final and is reported
        // as viewed on a background thread.
        showUndo(getString(R.string.skiped_profile), () -> {
            if (OnAppDestroy.AViewedMatriids.remove(matriId) != null) {
                skipped = null;
                new Thread(new ViewedProfiles(this, matriId)).start();
            }
        });
    }

    /** Reports the viewed profile ids ("~" between them) to the server (1320), behind the UI work. */
    public static class ViewedProfiles implements Runnable {
        public final SearchResultFragment fragment;
        public final String viewedIds;

        public ViewedProfiles(SearchResultFragment fragment, String viewedIds) {
            this.fragment = fragment;
            this.viewedIds = viewedIds;
        }

        @Override
        public void run() {
            // 10 is Android's background thread priority, so this request stays behind UI work.
            Process.setThreadPriority(10);
            // The builder receives the member id part and then "~" before the version code is
            // appended.
            StringBuilder builder = new StringBuilder();
            UiHelper.appendMatriIdThenString(builder, "~");
            // The first argument is the appendMatriIdThenString output followed by
            // Constants.APPVERSIONCODE.
            Call<GenericResponse> viewedProfileAPI = SearchResultFragment.RetroApiCall.getViewedProfileAPI(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("VIEWED_PROFILE", new String[] {
                viewedIds
            })));
            // 1320 tags this call's result for mSearchListener.
            ApiClient.getInstance().enqueue(viewedProfileAPI, fragment.mSearchListener, 1320);
            ApiClient.pendingCalls.add(viewedProfileAPI);
        }
    }

    /** The undo of the last skip or interest. */
    public void undo() {
        // Removing the handler's callbacks cancels every pending timeout, so neither a skip report
        // nor a parked interest goes out.
        undoBar.setVisibility(View.GONE);
        handler.removeCallbacksAndMessages(null);
        if (skipped != null) {
            OnAppDestroy.AViewedMatriids.remove(skipped.MATRIID);
            // Puts the profile back where it was, or at the end if the list shrank. skippedPos 7
            // in a 5-row list gives index 5.
            AppState.getInstance().Basiclist.add(Math.min(skippedPos, AppState.getInstance().Basiclist.size()), skipped);
            AppState.getInstance().check_matriId.add(skipped.MATRIID);
            skipped = null;
            SearchResAdapter.notifyDataSetChanged();
        }
        // Clearing the map drops any parked interest, which is how undo cancels an interest.
        OnAppDestroy.EISentMatriids.clear();
    }

    private void flushSkipped() {
        // Nothing happens unless the undo bar is showing.
        if (undoBar.getVisibility() == View.VISIBLE) {
            handler.removeCallbacksAndMessages(null);
            undoBar.setVisibility(View.GONE);
            // Iterates over a copy because entries are removed from the map inside the loop.
            for (Map.Entry<String, Integer> entry : new ArrayList<>(OnAppDestroy.AViewedMatriids.entrySet())) {
                OnAppDestroy.AViewedMatriids.remove(entry.getKey());
                // Each id parked for a skip is reported on its own thread.
                new Thread(new ViewedProfiles(this, entry.getKey())).start();
            }
            for (String matriId : new ArrayList<>(OnAppDestroy.EISentMatriids.keySet())) {
                OnAppDestroy.EISentMatriids.remove(matriId);
                call_EI_Info(matriId);
            }
            skipped = null;
        }
    }

    private void showUndo(String message, Runnable whenDone) {
        undoText.setText(message);
        undoBar.setVisibility(View.VISIBLE);
        // After 4000 ms the bar hides and the action runs, unless undo or flushSkipped removed the
        // callback first.
        handler.postDelayed(() -> {
            undoBar.setVisibility(View.GONE);
            whenDone.run();
        }, 4000);
    }

    /** Offers to unblock (or take off the ignored list) a profile before acting on it. */
    private void askUnblock(final ProfileSummary profile) {
        // Blocked takes precedence over ignored for both the message and the flag sent with the
        // unblock call.
        final boolean blocked = "Y".equalsIgnoreCase(profile.BLOCKED);
        String message = blocked
                ? getString(R.string.unblk_mem_confrm) + profile.NAME + "(" + profile.MATRIID + ") " + getString(R.string.unblk_mem_confrm_lang)
                : getString(R.string.rem_mem_confrm) + profile.NAME + "(" + profile.MATRIID + ") " + getString(R.string.frm_ign_lst);
        new AlertDialog.Builder(getActivity()).setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    Call<BlockEvent> call = RetroApiCall.getUnBlockUsersAPI(matriIdAndVersion(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("UnBlockUsers",
                            new String[]{profile.MATRIID, blocked ? "&BLK=1" : "&IGN=1"})));
                    // Reply 1134 clears both marks on the row at temp_position.
                    ApiClient.getInstance().enqueue(call, mSearchListener, 1134);
                })
                .setNegativeButton(android.R.string.cancel, null).show();
    }

    /** Chat with the member (the chat window). */
    public void InvokeChat(ProfileSummary profile, ImageView image, int position) {
        Intent intent = new Intent(getActivity(), SocketChatWindow.class);
        intent.putExtra("MatriId", profile.MATRIID);
        intent.putExtra("Member_Name", profile.NAME);
        intent.putExtra("PhotoUrl", profile.THUMBNAME);
        if (image != null) {
            intent.putExtras(Config.getInstance().CompressImage(image));
        }
        startActivity(intent);
    }

    /** The profile's photos, enlarged. */
    public void PhotoInvoke(int position, ImageView image) {
        // Reads Basiclist; Matchoftheday_PhotoInvoke reads HomeScreen's list instead.
        openPhotos(AppState.getInstance().Basiclist.get(position), position, image);
    }

    public void Matchoftheday_PhotoInvoke(int position, ImageView image) {
        openPhotos(HomeScreen.MATCHOFTHEDAYLIST.get(position), position, image);
    }

    private void openPhotos(ProfileSummary profile, int position, ImageView image) {
        Intent intent = new Intent(getActivity(), PhotoViewer.class);
        intent.putExtra("MatriId", profile.MATRIID);
        intent.putExtra("Member_Name", profile.NAME);
        intent.putExtra("page_type", 1078);
        intent.putExtra("Horo_Protected", profile.PHOTOPROTECTED);
        intent.putExtra("position", position);
        intent.putExtra("homescreen", true);
        if (image != null) {
            intent.putExtras(Config.getInstance().CompressImage(image));
        }
        startActivity(intent);
    }

    // ---- promo and card rows ----

    /** A promotion (1 accepted, 2 pending interests) tapped: that mailbox list. */
    public void AcceptPromo(String name, String photo, int promoType) {
        AnalyticsManager.sendEvent("Promo", currentScreen, promoType == 1 ? "Accepted-" + name : "Pending-" + name);
        Bundle bundle = new Bundle();
        // An accepted promo (1) opens mailbox type 1271; any other type opens 1270.
        bundle.putInt("MAILBOX_TYPE", promoType == 1 ? 1271 : 1270);
        HomeScreen.callMailBox(bundle);
    }

    /** An upgrade banner at position was tapped: the membership packages. */
    public void Banner(int position) {
        AnalyticsManager.sendEvent("UpgradePromoBanner", currentScreen, "Clicked-" + position);
        Intent intent = new Intent();
        // Opened by class name, so this class has no compile-time reference to the upgrade screen.
        intent.setClassName(requireContext(), "com.seldenor.upgrade.UpgradeMain");
        intent.putExtra("source", String.valueOf(position));
        startActivity(intent);
    }

    public void Banner_PAID() {
        Banner(222);
    }

    /** The wedding-services card. */
    public void weddingPartner() {
        Intent intent = new Intent();
        intent.setClassName(requireContext(), "com.seldenor.services.WeddingServiceActivity");
        startActivity(intent);
    }

    /** Narrow the partner preference: the matches within a smaller age range. */
    public void callNarrowPPAge(String fromAge, String toAge) {
        // Ages 25 and 30 append "^STAGE=25^ENDAGE=30" to the criteria.
        narrowTo("^STAGE=" + fromAge + "^ENDAGE=" + toAge);
    }

    public void callNarrowPPHeight(String fromHeight, String toHeight) {
        narrowTo("^STHEIGHT=" + fromHeight + "^ENDHEIGHT=" + toHeight);
    }

    public void callNarrowPPLocation(String indiaStates, String usStates) {
        // The second state list is joined with "~" only when it is present.
        narrowTo("^RESIDINGSTATE=" + indiaStates + (usStates == null || usStates.isEmpty() ? "" : "~" + usStates));
    }

    /** Matches with the given star. */
    public void CallPPstarAPI(int star) {
        narrowTo("^STARRIGHT=" + star);
    }

    private void narrowTo(String extra) {
        // Writes the narrowed criteria back, so later loads and narrows build on them. Narrowing
        // twice appends both filters.
        AppState.getInstance().Member_PP_Url = ppCriteria() + extra;
        reload();
    }

    /** Takes the pending-interest card at position off the horizontal cards. */
    public static void removePage(int position) {
        // Out-of-range positions are ignored, and the static adapter is notified only when it is
        // set.
        if (position >= 0 && position < HomeScreen.EIPENDINGLIST.size()) {
            HomeScreen.EIPENDINGLIST.remove(position);
            if (horizontalCardadapter != null) {
                horizontalCardadapter.notifyDataSetChanged();
            }
        }
    }

    public static void removeShortListToEIPage(int position) {
        if (position >= 0 && position < HomeScreen.SHORTLISTTOEILIST.size()) {
            HomeScreen.SHORTLISTTOEILIST.remove(position);
            if (ShortlistEIadapter != null) {
                ShortlistEIadapter.notifyDataSetChanged();
            }
        }
    }

    /** Takes the profile-completion card at position off the cards (its step is done). */
    public static void removePCScard(int position) {
        if (position >= 0 && position < HomeScreen.profileComp.size()) {
            HomeScreen.profileComp.remove(position);
            if (cardPagerAdapter != null) {
                cardPagerAdapter.notifyDataSetChanged();
            }
        }
    }

    public static int convertDipToPixels(float dips, Context context) {
        // Rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5, cast to 28 px.
        return (int) (dips * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void onPhotoAllow(CommunicationListResponse response, String profileId, int pos) {
        // Allowing a photo sends the photo-allow call; declining does nothing.
        Constants.PhotoAllowAPI(profileId, mSearchListener, RetroApiCall);
    }

    @Override
    public void onPhotoDecline(CommunicationListResponse response, String profileId, int pos) {
    }

    private static String matriIdAndVersion() {
        return AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE;
    }

    @Override
    public void onDestroyView() {
        // Commits a pending skip or interest before the views go, since the handler's callbacks
        // will not run afterwards to send them.
        flushSkipped();
        super.onDestroyView();
    }
}
