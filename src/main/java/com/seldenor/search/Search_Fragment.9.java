package com.seldenor.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import app.api.ResponseListener;
import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.ArrayClass;
import com.seldenor.common.ChkBoxArrayClass;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.GAVariables;
import com.google.android.material.appbar.AppBarLayout;

import app.state.SearchFilters;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Search form screen. Each checkbox change is written straight into the static SearchFilters
 * fields, and the name of every field the user edits is collected in Search_list for analytics on
 * save.
 */
public class Search_Fragment extends Fragment implements View.OnClickListener,ResponseListener, CompoundButton.OnCheckedChangeListener,SearchSelectList.SearchListInterface,MultiSearchSelectList.MultiSearchListInterface, RefineAnnualFragment.MultiSearchSpinnerInterface,SearchProfileContainerFarg.ChangeFilterValue {

    public Activity activity;
    public Handler handler;
    public FrameLayout refine_footer_menu;
    public AppCompatCheckBox mariStat0;
    public AppCompatCheckBox mariStat1;
    public AppCompatCheckBox mariStat2;
    public AppCompatCheckBox mariStat3;
    public AppCompatCheckBox mariStat4;
    public LinearLayout refine_progressbar;
    public RadioGroup radionoofchildren;
    public LinearLayout layout_noofchildren;
    public int checkvalue = 0;
    public AppCompatRadioButton noofchildren0;
    public String API_URL = "";
    public List<String> Search_list = new ArrayList<>();
    /**
     * Scratch set used only to remove duplicates from Search_list when a search is saved. It is
     * empty between uses.
     */
    public Set<String> hs = new HashSet<>();

    public openOptionsDrawer openOptionsDrawerlistner;

    public interface openOptionsDrawer {
        void loadRifhtFragment(int index);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (activity == null) {
            activity = getActivity();
        }
        handler = new Handler();
        // Cleared before the form is built so an earlier screen's field name is not logged as an
        // edit here.
        GAVariables.EDIT_FIELD = "";
        PrepareSearchForm();
        // A fresh visit resets all static filter state. Returning from refine search keeps it and
        // redraws the form from it.
        if (!AppState.getInstance().isFromRefineSearch) {
            Constants.REFINE_MORE_ENABLE = 0;
            SearchFilters.resetDefaults();
            SearchFilters.resetSearch();
            SearchFilters.searchOption = null;
            AppState.getInstance().isRefineSearched = false;
            // The progress bar stays up and the footer stays hidden until task 1001 runs 500 ms
            // later.
            refine_progressbar.setVisibility(View.VISIBLE);
            refine_footer_menu.setVisibility(View.GONE);
            handler.postDelayed(new CustomRunnable(1001), 500);
        } else {
            reAssignRefineSrch();
        }
        checkvalue++;

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1018:
                    // Remove duplicate edited fields before reporting them
                    hs.addAll(Search_list);
                    // A HashSet keeps no order, so events go out in set order, not in the order
                    // the fields were edited.
                    Search_list.clear();
                    Search_list.addAll(hs);
                    hs.clear();
                    for (int i = 0; i < Search_list.size(); i++) {
                        AnalyticsManager.sendEvent("SearchForm-Field-Edit", Search_list.get(i), " Edit-Save search");
                    }
                    // Emptied so the same edits are not reported again on the next save.
                    Search_list.clear();
                    break;
                case 1244:
                    // API_URL is only replaced when the result carries a URL. An empty value falls
                    // back to the member's default search URL.
                    if (data.getStringExtra("SAVE_SEARCH_URL") != null) {
                        API_URL = data.getStringExtra("SAVE_SEARCH_URL");
                    }
                    if (API_URL != null && API_URL.equals("")) {
                        API_URL = AppState.getInstance().Member_Search_Url;
                    }
                    Intent SearchIntent = new Intent(activity, SearchResultActivity.class);
                    SearchIntent.putExtra("SEARCH_RESULT_URL", API_URL);
                    startActivity(SearchIntent);
                    activity.overridePendingTransition(R.anim.left_right, R.anim.right_left);
                    break;
                // Any other successful result rebuilds the search parameters from the current
                // filters.
                default:
                    prepareUrlParamsForSearch();
                    break;
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
        // The host activity must implement openOptionsDrawer; otherwise attaching throws
        // ClassCastException.
        openOptionsDrawerlistner = (openOptionsDrawer) context;

        // Stops the home app bar from being dragged while this form is attached. This only applies
        // when the host layout has that app bar.
        if (getActivity().findViewById(R.id.homescreen_appbar) != null) {
            final AppBarLayout appBar = (AppBarLayout) getActivity().findViewById(R.id.homescreen_appbar);
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBar.getLayoutParams();
            AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params.getBehavior();
            behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                @Override
                public boolean canDrag(AppBarLayout appBarLayout) {
                    return false;
                }
            });
        }
    }

    /**
     * setChecked on another box re-enters this method for that box, so each case only sets its own
     * flags and lets the re-entry handle the rest.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        switch (buttonView.getId()) {
            case R.id.already_viewed:
                SearchFilters.hideViewedChecked = isChecked;
                // Only "already viewed" is mirrored into AppState as well as SearchFilters.
                AppState.getInstance().ALREADYVIEWED = isChecked;
                showDontShowProfiles();
                break;
            case R.id.ignored_profile:
                SearchFilters.hideIgnoredChecked = isChecked;
                showDontShowProfiles();
                break;
            case R.id.already_shortlisted:
                SearchFilters.hideShortlistedChecked = isChecked;
                showDontShowProfiles();
                break;
            case R.id.already_contacted:
                SearchFilters.hideContactedChecked = isChecked;
                showDontShowProfiles();
                break;
            case R.id.srchPhoto:
                SearchFilters.photoOnlyChecked = isChecked;
                showOnlyShowProfiles();
                break;
            case R.id.srchHoro:
                SearchFilters.horoscopeOnlyChecked = isChecked;
                showOnlyShowProfiles();
                break;
            case R.id.curr_online:
                SearchFilters.onlineOnlyChecked = isChecked;
                showOnlyShowProfiles();
                break;
            case R.id.premium_members:
                SearchFilters.premiumOnlyChecked = isChecked;
                showOnlyShowProfiles();
                break;
            // Status 0 excludes 1 to 4. Checking it clears them, hides the children section and
            // resets the children count to noofchildren0.
            case R.id.check_marti_status_0:
                if (isChecked) {
                    SearchFilters.maritalStatus0Checked = true;
                    SearchFilters.maritalStatus1Checked = false;
                    SearchFilters.maritalStatus2Checked = false;
                    SearchFilters.maritalStatus3Checked = false;
                    SearchFilters.maritalStatus4Checked = false;
                    mariStat1.setChecked(false);
                    mariStat2.setChecked(false);
                    mariStat3.setChecked(false);
                    mariStat4.setChecked(false);
                    layout_noofchildren.setVisibility(View.GONE);
                    noofchildren0.setChecked(true);
                } else {
                    SearchFilters.maritalStatus0Checked = false;
                }
                genAndShowMariStatus();
                break;
            case R.id.check_marti_status_1:
                if (isChecked) {
                    layout_noofchildren.setVisibility(View.GONE);
                    SearchFilters.maritalStatus1Checked = true;
                    // If all of 1 to 4 are now checked, status 0 is checked instead. Its handler
                    // then unchecks 1 to 4. Otherwise status 0 is unchecked, which only clears its
                    // own flag.
                    if (SearchFilters.maritalStatus1Checked && SearchFilters.maritalStatus2Checked && SearchFilters.maritalStatus3Checked && SearchFilters.maritalStatus4Checked) {
                        mariStat0.setChecked(true);
                    } else {
                        mariStat0.setChecked(false);
                    }
                } else {
                    SearchFilters.maritalStatus1Checked = false;
                }
                // Status 1 alone hides the children section. It is shown again if any of 2 to 4 is
                // still selected.
                if (SearchFilters.maritalStatus2Checked || SearchFilters.maritalStatus3Checked || SearchFilters.maritalStatus4Checked) {
                    layout_noofchildren.setVisibility(View.VISIBLE);
                }
                genAndShowMariStatus();
                break;
            case R.id.check_marti_status_2:
                if (isChecked) {
                    // The children section is visible while any of statuses 2, 3 or 4 is selected.
                    layout_noofchildren.setVisibility(View.VISIBLE);
                    SearchFilters.maritalStatus2Checked = true;
                    if (SearchFilters.maritalStatus1Checked && SearchFilters.maritalStatus2Checked && SearchFilters.maritalStatus3Checked && SearchFilters.maritalStatus4Checked) {
                        mariStat0.setChecked(true);
                    } else {
                        mariStat0.setChecked(false);
                    }
                } else {
                    SearchFilters.maritalStatus2Checked = false;
                    // When none of 2 to 4 remain, the section is hidden. Only this case also
                    // clears the radio group and re-selects noofchildren0.
                    if (!SearchFilters.maritalStatus2Checked && !SearchFilters.maritalStatus3Checked && !SearchFilters.maritalStatus4Checked) {
                        radionoofchildren.clearCheck();
                        noofchildren0.setChecked(true);
                        layout_noofchildren.setVisibility(View.GONE);
                    }
                }
                genAndShowMariStatus();
                break;
            case R.id.check_marti_status_3:
                if (isChecked) {
                    layout_noofchildren.setVisibility(View.VISIBLE);
                    SearchFilters.maritalStatus3Checked = true;
                    if (SearchFilters.maritalStatus1Checked && SearchFilters.maritalStatus2Checked && SearchFilters.maritalStatus3Checked && SearchFilters.maritalStatus4Checked) {
                        mariStat0.setChecked(true);
                    } else {
                        mariStat0.setChecked(false);
                    }
                } else {
                    SearchFilters.maritalStatus3Checked = false;
                    if (!SearchFilters.maritalStatus2Checked && !SearchFilters.maritalStatus3Checked && !SearchFilters.maritalStatus4Checked) {
                        layout_noofchildren.setVisibility(View.GONE);
                    }
                }
                genAndShowMariStatus();
                break;
            case R.id.check_marti_status_4:
                if (isChecked) {
                    layout_noofchildren.setVisibility(View.VISIBLE);
                    SearchFilters.maritalStatus4Checked = true;
                    if (SearchFilters.maritalStatus1Checked && SearchFilters.maritalStatus2Checked && SearchFilters.maritalStatus3Checked && SearchFilters.maritalStatus4Checked) {
                        mariStat0.setChecked(true);
                    } else {
                        mariStat0.setChecked(false);
                    }
                } else {
                    SearchFilters.maritalStatus4Checked = false;
                    if (!SearchFilters.maritalStatus2Checked && !SearchFilters.maritalStatus3Checked && !SearchFilters.maritalStatus4Checked) {
                        layout_noofchildren.setVisibility(View.GONE);
                    }
                }
                genAndShowMariStatus();
                break;
            default:
                break;
        }

    }

    @Override
    public void emptySpinnerselected_interface() {
        emptySpinnerselected();
    }

    @Override
    public void emptyselected() {
        Config.getInstance().hideSoftKeyboard(getActivity());
    }

    @Override
    public void emptyselected_interface() {
        emptyselected();
    }

    /**
     * The selected values are read back through storeValueFromMultipleSearchList. Each pick
     * appends the current edit field even if it repeats; duplicates are removed on save.
     */
    @Override
    public void getUserSelectedMultiVal(List<ChkBoxArrayClass> selectedVal) {
        storeValueFromMultipleSearchList();
        restoreRefineSearchForm();
        reloadlist();
        Search_list.add(GAVariables.EDIT_FIELD);
    }

    /**
     * The _interface callbacks from the list and spinner screens delegate to the matching plain
     * handler.
     */
    @Override
    public void getUserSelectedMultiVal_interface(List<ChkBoxArrayClass> selectedVal) {
        getUserSelectedMultiVal(selectedVal);
    }

    @Override
    public void getUserSelectedVal(ArrayClass spnrVal) {
        storeValueFromMultipleSearchList();
        restoreRefineSearchForm();
        reloadlist();
        Search_list.add(GAVariables.EDIT_FIELD);
    }

    @Override
    public void getuserselectedval_interface(ArrayClass spnrVal) {
        getUserSelectedVal(spnrVal);
    }

}
