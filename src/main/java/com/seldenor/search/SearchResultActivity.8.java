package com.seldenor.search;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Process;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.AllowPhotoListener;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.GAVariables;
import com.seldenor.editprof.OwnProfileEdit;
import com.seldenor.home.BaseActivity;
import com.seldenor.home.HomeScreen;
import com.seldenor.home.OnAppDestroy;

import app.api.ResponseListener;
import app.model.ProfileSummary;
import app.model.SimilarProfilesResponse;
import app.state.LoginState;

import java.util.LinkedHashMap;

public class SearchResultActivity extends BaseActivity
        implements ResponseListener, AllowPhotoListener, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    public RecyclerView listview;
    public SearchActivityAdapter SearchResAdapter;
    public LinearLayout TryAgain;
    public LinearLayout Search_ProgressBar;
    /**
     * tap_to_retry is static, so its value is shared by every instance of this screen.
     */
    public static boolean tap_to_retry = false;

    public int temp_position;
    public int tmp_position;
    public static ExceptionTrack exceptiontrack;
    public int OptionSelected;
    public TextView sortSearch, refinesearch;
    public String Photo_allow, profile_matriid;
    public boolean notifyadapter = true;
    public LinearLayout ei_toast;
    public TextView my_ei_undo, View_undo, my_pm_undo, my_req_undo, my_ei_result;
    public boolean ei_via_posteisugg = false, pm_via_posteisugg = false;
    public boolean eiundo = false;
    public RecyclerView list_view_common;
    public int previousStLimit;

    // Sort&Refine
    public SortRefineDataStore sortRefineDataStore;

    public Runnable pmunRunnable;
    public Handler pmunHandler;
    public ShortlistProfileRecyclerviewAdapter ShortlistProfileAdapter;
    public PostEISUggestionsAdapter mPostEISuggestionadapter;
    public boolean searchResToast = false;
    /**
     * Keys are MATRIIDs, kept in the order the requests were made.
     */
    public LinkedHashMap<String, String> PhotoRequestMatriIds = new LinkedHashMap<>();
    public boolean citytier = false;
    public SearchProfileAndPosition ViewPoPupList;
    public boolean makeposteicall = false;
    public boolean sendMailfromPostei = false;
    public int post_pm_matriid = 0;
    public int adapterClickPosition_PM = 0;
    public boolean horizontalPM = false;
    /**
     * Holds a hidden profile with its list index so View undo can put it back in place.
     */
    static class SearchProfileAndPosition {
        public ProfileSummary profile;
        public int position;
        public SearchProfileAndPosition(ProfileSummary profile, int position) {
            this.profile = profile;
            this.position = position;
        }
    }
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // The switch keys on the result code that the child activity returns, not on the
            // request code. Sort and refine both start with request code 1327 and are handled here
            // only if the child also returns 1327 as its result.
            switch (resultCode) {
                case 1144:
                    // Position 0 is already the top, so the scroll is only posted for a larger
                    // saved position. Posting defers it until pending layout has run.
                    if (AppState.getInstance().mCurrentX > 0) {
                        list_view_common.clearFocus();
                        list_view_common.post(new Runnable() {
                            @Override
                            public void run() {
                                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                                listview.scrollToPosition(AppState.getInstance().mCurrentX);
                            }
                        });
                    }
                    break;
                case 1047:
                    AppState.getInstance().Basiclist.get(temp_position).LASTCOMMUNICATION = 0;
                    break;
                case 1374:
                    // Post-EI suggestions are indexed by tmp_position, and the main Basiclist by
                    // temp_position. The flag decides which list and which index to use.
                    if (!ei_via_posteisugg) {
                        confirm_EI_Popup(AppState.getInstance().Basiclist, temp_position);
                    } else if (ei_via_posteisugg) {
                        confirm_POST_EI_Popup(AppState.getInstance().POST_EI_SUGGESTIONS_LIST, tmp_position);
                    }
                    break;
                case 30:
                    if (requestCode == 999) {
                        if (!sendMailfromPostei) {
                            // When SuggestiveMatches is 1 the mutual-matches list is updated.
                            // Otherwise the entry in EISUGGESTIONLIST is changed and written back
                            // at the same index.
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
                        if (resultCode == 30) {
                            AppState.getInstance().Basiclist.get(temp_position).LASTCOMMUNICATION = 5;
                            AppState.getInstance().Basiclist.get(temp_position).EIPMDET = 5;
                            if (!AppState.getInstance().ViewType && makeposteicall) {
                                // The suggestions call is made only when none has been made yet,
                                // or when the last one was for a different MATRIID.
                                // post_pm_matriid is used here as an index into Basiclist, not as
                                // an id.
                                if (AppState.getInstance().POST_EI_APICALL_FOR.isEmpty() || !AppState.getInstance().POST_EI_APICALL_FOR.equalsIgnoreCase(AppState.getInstance().Basiclist.get(post_pm_matriid).MATRIID)) {
                                    viewSimilarRequest(AppState.getInstance().Basiclist.get(post_pm_matriid).MATRIID);
                                    AppState.getInstance().POST_EI_SUGGESTIONS_LIST.clear();
                                    setPostEiShortList(post_pm_matriid,adapterClickPosition_PM);
                                }
                            }
                            // These are one-shot values and are cleared so a later result does not
                            // reuse them.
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
                case 1032:
                    AppState.getInstance().Basiclist.get(temp_position).PROFILESHORTLISTED = "Y";
                    break;
                case 1021:
                    if (ShortlistProfileAdapter != null) {
                        // The row is removed only when the shortlist adapter exists.
                        // SEARCH_TOTAL_CNT is decremented together with the removal so the two
                        // stay in step.
                        AppState.getInstance().SEARCH_TOTAL_CNT--;
                        AppState.getInstance().Basiclist.remove(temp_position);
                        ShortlistProfileAdapter.notifyDataSetChanged();
                    }
                    // SHORTLISTDELETEFOR falls back to 0, so a missing extra checks Basiclist
                    // entry 0.
                    int fromViewProfileProfileTemp = data.getIntExtra("SHORTLISTDELETEFOR", 0);
                    if (data.getStringExtra("SHORTLISTDELETEFOR_ID").equalsIgnoreCase(AppState.getInstance().POST_EI_APICALL_FOR) && AppState.getInstance().Basiclist.get(fromViewProfileProfileTemp).PROFILESHORTLISTED.equalsIgnoreCase("N")) {
                        removepost_ei();
                    }
                    break;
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
                case 1327:
                    // OptionSelected defaults to 1 when the extra is absent.
                    OptionSelected = data.getIntExtra("OptionSelected", 1);
                    // Index 3 is this screen's sort/refine slot. It is the same slot sent as
                    // Sortfor and reset in onBackPressed.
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
                    // Scroll position, profile list, seen-id set and offset are all reset before
                    // the refetch from offset 0. Otherwise new results would be added after the
                    // old ones.
                    AppState.getInstance().mCurrentX = 0;
                    AppState.getInstance().Basiclist.clear();
                    AppState.getInstance().check_matriId.clear();
                    AppState.getInstance().ST_LIMIT = 0;
                    if (SearchResAdapter != null) {
                        // The adapter selection is cleared together with the list, so no selection
                        // is left pointing at removed rows.
                        SearchResAdapter.clearSelection();
                        SearchResAdapter.notifyDataSetChanged();
                    }
                    // previousStLimit is -1 only for the duration of FetchNextSetProfiles(0) and
                    // is 0 once that call returns. Keep this order.
                    previousStLimit = -1;
                    FetchNextSetProfiles(0);
                    previousStLimit = 0;
                    // These counters are reset together with the list, so they start over with the
                    // refetched results.
                    AppState.getInstance().BANNER_SIX = 0;
                    AppState.getInstance().BANNER_SIXTEEN = 0;
                    AppState.getInstance().BANNER_TWENTYSIX = 0;
                    break;
                case 1379:
                    // The POST_EI_SEND_INTREST marker is cleared after one event, so later events
                    // use the plain screen label.
                    if (GAVariables.POST_EI_SEND_INTREST.equals("POST_EI_SEND_INTREST")) {
                        AnalyticsManager.sendEvent("EI","PST-After-SHT-EI" + "/" + SearchResultFragment.currentScreen,"Skip Confirm Popup ");
                        GAVariables.POST_EI_SEND_INTREST = "";
                    } else {
                        AnalyticsManager.sendEvent("EI", SearchResultFragment.currentScreen, "Skip Confirm Popup ");
                    }
                    break;
            }

            // notifyadapter is false only after case 30 with sendMailfromPostei, which has already
            // refreshed the post-EI adapter. It is set back to true below so the next result
            // refreshes the list again.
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

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        HomeScreen.fromPushNotification = false;
        // Only slot 3 is reset, leaving the sort/refine state of other screens untouched.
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
        // The home screen's list for the selected tab is restored into Basiclist, because this
        // screen replaced its contents.
        AppState.getInstance().viewmorefromDiscoverCount--;
        AppState.getInstance().Basiclist = AppState.getInstance().getProfileArrayList(HomeScreen.tab_selected);
        AppState.getInstance().fromSearchResultActivity=false;
        removeposteishortlist();
        finish();
        overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sortSearch:
                Intent intent1 = new Intent(getApplicationContext(), SortActivity.class);
                intent1.putExtra("Sortfor", 3);
                // The sort and refine screens share request code 1327, so both results go through
                // the same reset-and-refetch path.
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
            case R.id.View_undo:
                if (Config.getInstance().isNetworkAvailable()) {
                    // The tag is a String whose first "~" field is the MATRIID. A non-String tag
                    // throws here, and onClick has no catch.
                    String[] viewUndoSplit = ((String) View_undo.getTag()).split("~");
                    // The hidden profile is reinserted at its old index. That index must not
                    // exceed the current list size.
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
                    // With tap_to_retry set, the fetch resumes from the current ST_LIMIT.
                    // Otherwise this screen's sort slot is reset and the screen closes.
                    if (tap_to_retry) {
                        tap_to_retry = false;
                        TryAgain.setVisibility(View.GONE);
                        Search_ProgressBar.setVisibility(View.VISIBLE);
                        searchResToast = false;
                        FetchNextSetProfiles(AppState.getInstance().ST_LIMIT);
                    } else {
                        sortRefineDataStore.resetParticularSortRefineValue(3);
                        AppState.getInstance().SortRefineActive[3] = false;
                        finish();
                        overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
                    }
                }
                break;
            case R.id.my_ei_undo:
                if (Config.getInstance().isNetworkAvailable()) {
                    eiundo = true;
                    if (ei_via_posteisugg) {
                        // In the suggestions row the undo clears INTERESETSENT. In the main list
                        // it clears EIPMDET and LASTCOMMUNICATION instead.
                        AppState.getInstance().POST_EI_SUGGESTIONS_LIST.get(tmp_position).INTERESETSENT = 0;
                        if (mPostEISuggestionadapter != null)
                            mPostEISuggestionadapter.notifyDataSetChanged();
                    } else {
                        AppState.getInstance().Basiclist.get(temp_position).EIPMDET = 0;
                        AppState.getInstance().Basiclist.get(temp_position).LASTCOMMUNICATION = 0;
                        // If post-EI suggestions were loaded for this profile, they are removed
                        // together with the interest.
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
                    // The interest counter goes down once per undo tap, so it stays in step with
                    // the id removed below.
                    AppState.getInstance().Interest_count--;
                    String[] undo_ei = ((String) my_ei_undo.getTag()).split("~");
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
            case R.id.my_pm_undo:
                if (Config.getInstance().isNetworkAvailable()) {
                    if (SearchResAdapter != null)
                        SearchResAdapter.notifyDataSetChanged();
                    ei_toast.setVisibility(View.GONE);
                    // The pending runnable is cancelled first so it cannot run after the undo.
                    // pmunHandler must be set whenever pmunRunnable is.
                    if (pmunRunnable != null)
                        pmunHandler.removeCallbacks(pmunRunnable);
                    if (horizontalPM) {
                        if(mPostEISuggestionadapter != null && AppState.getInstance().POST_EI_SUGGESTIONS_LIST!=null && my_pm_undo.getTag() != null) {
                            // In this branch the undo tag holds an index into
                            // POST_EI_SUGGESTIONS_LIST as text. It is cleared so a second tap does
                            // nothing.
                            AppState.getInstance().POST_EI_SUGGESTIONS_LIST.get(Integer.valueOf(my_pm_undo.getTag().toString())).INTERESETSENT = 0;
                            mPostEISuggestionadapter.notifyDataSetChanged();
                            my_pm_undo.setTag(null);
                        }

                        horizontalPM = false;
                        AnalyticsManager.sendEvent("PM",  SearchResultFragment.currentScreen + "/" + "PST-After-SHT-EI", "Undo");
                    } else {
                        // A non-null ei_toast tag marks a pending main-list message. The tag is
                        // cleared below after either branch.
                        if (ei_toast.getTag() != null) {
                            AppState.getInstance().Basiclist.get(temp_position).EIPMDET = 0;
                            // Here the undo tag is an index into Basiclist, not into the
                            // suggestions list.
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
            case R.id.my_req_undo:
                if (Config.getInstance().isNetworkAvailable()) {
                    // The tag's first "~" field is the MATRIID used as the key in
                    // PhotoRequestMatriIds.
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
}
