package com.seldenor.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.ListAdapter;
import com.seldenor.MultiSelectListAdapter;
import com.seldenor.R;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.GAVariables;
import com.seldenor.common.Show_Common_Alert_Dialog;
import com.seldenor.home.HomeScreen;

import app.api.ApiClient;
import app.api.ResponseListener;

import app.state.SearchFilters;
import app.state.SearchQueryBuilder;

/**
 * Refine-search screen. Taps on filter rows either expand or collapse an inline option group, or
 * fill shared AppState and SearchFilters data and open a side panel through LoadRightFragment.
 */
public class Search_Fragment extends Fragment implements View.OnClickListener, ResponseListener, CompoundButton.OnCheckedChangeListener, SearchSelectList.SearchListInterface, MultiSearchSelectList.MultiSearchListInterface, RefineAnnualFragment.MultiSearchSpinnerInterface, SearchProfileContainerFarg.ChangeFilterValue {

    public TextView dontshowprofilewith_txt, showprofilewith_txt;
    public AppCompatCheckBox refsrchViewed, refsrchShortlisted, refsrchpremiummem, refsrchContacted, refsrchPhoto, refsrchHoro, refsrchCurrOnline, ignoredprofile;
    public RadioGroup radionoofchildren, manglikStatus;
    public TextView noofchildren, manglikTextView, MaritalStsTxt;
    public AppCompatCheckBox mariStat0, mariStat1, mariStat2, mariStat3, mariStat4;
    public LinearLayout refine_errLayout;
    public Handler handler;
    public Activity activity;
    public boolean isSubCasteCliked = false, isGothraClicked = false;
    public RadioGroup suddajadhagam_radio;
    public TextView suddajadhagam_txt;
    public boolean stateListCheck = false, cityListVisible = false;
    public String GA_dontshowprofiles,GA_showprofiles, GA_MaritalStatus,GA_HaveChildren,GA_DoshamManglik,mem_domain;
    public DrawerLayout refineDrawerLayout;
    public FrameLayout refine_right_menu_frame;
    public FrameLayout refine_footer_menu;
    public LinearLayout refine_progressbar;
    public final ExceptionTrack exe_track = ExceptionTrack.getInstance();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search, container, false);
    }

    @Override
    public void onClick(View view) {
        // Any exception in a click is logged through exe_track and dropped. The tap then has no
        // further effect, and the steps before the throw stay applied.
        try {
            // activity is filled lazily from getActivity(), since the field may still be null when
            // the first click arrives. Drawables and list adapters below are built from it.
            if (activity == null)
                activity = getActivity();

            switch (view.getId()) {

                case R.id.layout_suddajadhagam:
                    // Each expandable row shows a down arrow while collapsed and an up arrow while
                    // open. The arrow is set in the same branch as the visibility so the two stay
                    // matched.
                    if (suddajadhagam_radio.getVisibility() == View.VISIBLE) {
                        suddajadhagam_txt.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(activity, R.drawable.ic_arrow_down), null);
                        suddajadhagam_radio.setVisibility(View.GONE);
                    } else {
                        suddajadhagam_txt.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(activity, R.drawable.icn_up_arrow), null);
                        suddajadhagam_radio.setVisibility(View.VISIBLE);
                    }
                    break;
                case R.id.dontshowprofilewith_txt:
                    GA_dontshowprofiles = "DontShowProfiles";
                    sendScroll();
                    // Each collapsible group takes its state from one member's visibility:
                    // refsrchContacted here, refsrchPhoto and mariStat0 below. Every member must
                    // be shown or hidden together, or the next tap goes out of step.
                    if (refsrchContacted.getVisibility() == View.VISIBLE) {
                        dontshowprofilewith_txt.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(activity, R.drawable.ic_arrow_down), null);
                        refsrchContacted.setVisibility(View.GONE);
                        refsrchShortlisted.setVisibility(View.GONE);
                        ignoredprofile.setVisibility(View.GONE);
                        refsrchViewed.setVisibility(View.GONE);
                    } else {
                        dontshowprofilewith_txt.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(activity, R.drawable.icn_up_arrow), null);
                        refsrchContacted.setVisibility(View.VISIBLE);
                        refsrchShortlisted.setVisibility(View.VISIBLE);
                        ignoredprofile.setVisibility(View.VISIBLE);
                        refsrchViewed.setVisibility(View.VISIBLE);
                    }

					/*
					 * When refined from New Matches, the ignored and viewed
					 * options stay hidden; otherwise they follow the other options.
					 */
                    if (AppState.getInstance().isRefinedFromNewMatches) {
                        ignoredprofile.setVisibility(View.GONE);
                        refsrchViewed.setVisibility(View.GONE);
                    } else {
                        if (refsrchContacted.getVisibility() == View.GONE) {
                            ignoredprofile.setVisibility(View.GONE);
                            refsrchViewed.setVisibility(View.GONE);
                        } else {
                            ignoredprofile.setVisibility(View.VISIBLE);
                            refsrchViewed.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                case R.id.showprofilewith_txt:
                    GA_showprofiles = "OnlyShowProfiles";
                    sendScroll();
                    if (refsrchPhoto.getVisibility() == View.VISIBLE) {
                        showprofilewith_txt.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity().getApplicationContext(), R.drawable.ic_arrow_down), null);
                        refsrchPhoto.setVisibility(View.GONE);
                        refsrchHoro.setVisibility(View.GONE);
                        refsrchCurrOnline.setVisibility(View.GONE);
                        refsrchpremiummem.setVisibility(View.GONE);
                    } else {
                        showprofilewith_txt.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity().getApplicationContext(), R.drawable.icn_up_arrow), null);
                        refsrchPhoto.setVisibility(View.VISIBLE);
                        refsrchHoro.setVisibility(View.VISIBLE);
                        refsrchCurrOnline.setVisibility(View.VISIBLE);
                        refsrchpremiummem.setVisibility(View.VISIBLE);
                    }
                    break;
                case R.id.layout_noofchildren:
                    GA_HaveChildren = "HaveChildren";
                    if (radionoofchildren.getVisibility() == View.VISIBLE) {
                        noofchildren.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(activity, R.drawable.ic_arrow_down), null);
                        radionoofchildren.setVisibility(View.GONE);
                    } else {
                        noofchildren.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(activity, R.drawable.icn_up_arrow), null);
                        radionoofchildren.setVisibility(View.VISIBLE);
                    }
                    break;
                case R.id.layout_gothra:
                    GAVariables.EDIT_FIELD = "Gothra";
                    // The gothra list is fetched only when it is null. An empty but non-null list
                    // opens an empty panel, unlike subcaste, which also refetches when the list is
                    // empty. On a fetch this click only shows the progress bar and hides the
                    // footer. CustomRunnable(1003) is posted after 500 ms, and the return skips
                    // the panel setup below.
                    if (SearchFilters.drinkingFilters == null) {
                        // Subcaste and gothra share fetch code 1003. These two flags, always set
                        // to opposite values, are the only record of which row started the fetch.
                        isSubCasteCliked = false;
                        isGothraClicked = true;
                        refine_progressbar.setVisibility(View.VISIBLE);
                        refine_footer_menu.setVisibility(View.GONE);
                        constructUrlForFetchSubcasteAndGothra();
                        handler.postDelayed(new CustomRunnable(1003), 500);
                        return;
                    }
                    resetGothraArrayList();
                    AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, SearchFilters.drinkingFilters);
                    AppState.getInstance().loadType = 5;
                    AppState.getInstance().isFromRefineSearch = true;
                    SearchFilters.religionOptions = null;
                    // The AppState adapter, loadType and isFromRefineSearch are all written before
                    // the panel is opened, so it starts with this row's values and not the last
                    // row's.
                    LoadRightFragment(4);
                    break;
                case R.id.layout_dosham:
                    loadNewArrayList(3);
                    AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, SearchFilters.countryFilters);
                    AppState.getInstance().refineloadtype = "doshatype";
                    // Each filter row writes its own loadType (gothra 5, dosham 25, star 14, caste
                    // 3, mother tongue 2, education 10, occupation 11, subcaste 4, country 6,
                    // state 8, city 9, religion 1, income 20, age 21, height 22, ancestral 17). A
                    // new row needs a value none of these use.
                    AppState.getInstance().loadType = 25;
                    AppState.getInstance().isFromRefineSearch = true;
                    SearchFilters.religionOptions = null;
                    LoadRightFragment(4);
                    Constants.filtersearch = false;
                    break;
                case R.id.layout_commonstar:
                    GAVariables.EDIT_FIELD = "Star";
                    AppState.getInstance().refineloadtype = "star";
                    resetStarArrayList();
                    AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, SearchFilters.maritalFilters);
                    AppState.getInstance().loadType = 14;
                    AppState.getInstance().isFromRefineSearch = true;
                    SearchFilters.religionOptions = null;
                    LoadRightFragment(4);
                    break;
                case R.id.marital_status_txt:
                    GA_MaritalStatus = "MaritalStatus";
                    if (mariStat0.getVisibility() == View.VISIBLE) {
                        MaritalStsTxt.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(activity, R.drawable.ic_arrow_down), null);
                        mariStat0.setVisibility(View.GONE);
                        mariStat1.setVisibility(View.GONE);
                        mariStat2.setVisibility(View.GONE);
                        mariStat3.setVisibility(View.GONE);
                        mariStat4.setVisibility(View.GONE);
                    } else {
                        MaritalStsTxt.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(activity, R.drawable.icn_up_arrow), null);
                        mariStat0.setVisibility(View.VISIBLE);
                        mariStat1.setVisibility(View.VISIBLE);
                        mariStat2.setVisibility(View.VISIBLE);
                        mariStat3.setVisibility(View.VISIBLE);
                        mariStat4.setVisibility(View.VISIBLE);
                    }
                    break;
                case R.id.manglik_txt_view:
                    // mem_domain has to be set before this row is tapped. If it is null, this call
                    // throws, the outer catch logs it, and the section does not toggle. The match
                    // is case-insensitive: tamil, telugu and kerala are tracked as "Dosham", and
                    // every other domain as "Manglik".
                    if (mem_domain.equalsIgnoreCase("tamil") || mem_domain.equalsIgnoreCase("telugu")|| mem_domain.equalsIgnoreCase("kerala")) {
                        GA_DoshamManglik = "Dosham";
                    } else {
                        GA_DoshamManglik = "Manglik";
                    }

                    if (manglikStatus.getVisibility() == View.VISIBLE) {
                        manglikTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(activity, R.drawable.ic_arrow_down), null);
                        manglikStatus.setVisibility(View.GONE);
                    } else {
                        manglikTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(activity, R.drawable.icn_up_arrow), null);
                        manglikStatus.setVisibility(View.VISIBLE);
                    }
                    break;
                case R.id.refine_sav_frm_srch_btn:
                    // The selected profile and religion options are cleared before both saving and
                    // searching, so neither carries a value from an earlier panel.
                    SearchFilters.selectedProfile = null;
                    SearchFilters.religionOptions = null;
                    SearchQueryBuilder selectionlabel = AppState.getInstance().forMatches;
                    SearchQueryBuilder header = AppState.getInstance().forMatches;
                    // Offline or with an invalid form, no dialog opens. Request code 1018
                    // identifies the save-search result when it comes back to this fragment.
                    if (Config.getInstance().isNetworkAvailable()) {
                        if (validateRefineSearchForm()) {
                            //Open Save Search Dialog
                            Intent intentver = new Intent(BmAppstate.getInstance().getContext(), SaveSearchDialog.class);
                            intentver.putExtra("SaveSearch", prepareUrlParamsForSavedSearch());
                            startActivityForResult(intentver, 1018);
                        }
                    }
                    break;
                case R.id.refine_frm_srch_btn_second:
                    SearchFilters.selectedProfile = null;
                    SearchFilters.religionOptions = null;
                    validateAndSearch();
                    break;
                case R.id.layout_caste:
                    GAVariables.EDIT_FIELD = "Caste";
                    AppState.getInstance().refineloadtype = "caste";
                    // A caste id of 0 is the "no specific caste" marker, the same 0 the country
                    // and state rows reject as not specific. When it is the only selected id, the
                    // full caste list is loaded; otherwise the current selection is kept by
                    // resetting the existing list.
                    if (SearchFilters.casteIds.size() == 1 && SearchFilters.casteIds.contains(0)) {
                        LoadCorrespondingCasteArrayList();
                    } else {
                        resetCasteArrayList();
                    }
                    AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, SearchFilters.religionFilters);
                    AppState.getInstance().loadType = 3;
                    AppState.getInstance().isFromRefineSearch = true;
                    SearchFilters.religionOptions = null;
                    Constants.VALUE1 = 1;
                    LoadRightFragment(4);
                    break;
                case R.id.layout_mt:
                    GAVariables.EDIT_FIELD = "MotherTongue";
                    AppState.getInstance().refineloadtype = "mothertongue";
                    resetMothrTongueArrayList();
                    AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, SearchFilters.educationOptions);
                    AppState.getInstance().loadType = 2;
                    AppState.getInstance().isFromRefineSearch = true;
                    SearchFilters.religionOptions = null;
                    LoadRightFragment(4);
                    break;
                case R.id.layout_education:
                    GAVariables.EDIT_FIELD = "Education";
                    loadEducationArrayList();
                    AppState.getInstance().refineloadtype = "education";
                    AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, SearchFilters.countryOptions);
                    AppState.getInstance().loadType = 10;
                    AppState.getInstance().isFromRefineSearch = true;
                    SearchFilters.religionOptions = null;
                    LoadRightFragment(4);
                    Constants.filtersearch = false;
                    break;
                case R.id.layout_occupation:
                    GAVariables.EDIT_FIELD = "Occupation";
                    loadOccupationArrayList();
                    AppState.getInstance().refineloadtype = "occupation";
                    AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, SearchFilters.incomeFilters);
                    AppState.getInstance().loadType = 11;
                    AppState.getInstance().isFromRefineSearch = true;
                    Constants.filtersearch = false;
                    SearchFilters.religionOptions = null;
                    LoadRightFragment(4);
                    break;
                case R.id.layout_subcaste:
                    GAVariables.EDIT_FIELD = "Subcaste";
                    AppState.getInstance().refineloadtype = "subcaste";
                    if (SearchFilters.eatingFilters == null || SearchFilters.eatingFilters.isEmpty()) {
                        isSubCasteCliked = true;
                        isGothraClicked = false;
                        refine_progressbar.setVisibility(View.VISIBLE);
                        refine_footer_menu.setVisibility(View.GONE);
                        constructUrlForFetchSubcasteAndGothra();
                        handler.postDelayed(new CustomRunnable(1003), 500);
                    } else {
                        resetSubCasteArrayList();
                        AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, SearchFilters.eatingFilters);
                        AppState.getInstance().loadType = 4;
                        AppState.getInstance().isFromRefineSearch = true;
                        SearchFilters.religionOptions = null;
                        LoadRightFragment(4);
                    }
                    break;
                case R.id.layout_country:
                    GAVariables.EDIT_FIELD = "Country";
                    AppState.getInstance().refineloadtype = "country";
                    loadCountryArrayList();
                    AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, SearchFilters.occupationOptions);
                    AppState.getInstance().loadType = 6;
                    AppState.getInstance().isFromRefineSearch = true;
                    SearchFilters.religionOptions = null;
                    Constants.filtersearch = false;
                    LoadRightFragment(4);
                    break;
                case R.id.layout_state:
                    GAVariables.EDIT_FIELD = "State";
                    // State needs both a specific country (no 0 in countryIds) and stateListCheck
                    // true. Otherwise a toast explains which one is missing.
                    if (!SearchFilters.countryIds.contains(0)) {
                        if (stateListCheck) {
                            AppState.getInstance().refineloadtype = "state";
                            resetStateArrayList();
                            AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, SearchFilters.castFilters);
                            AppState.getInstance().loadType = 8;
                            AppState.getInstance().isFromRefineSearch = true;
                            SearchFilters.religionOptions = null;
                            LoadRightFragment(4);
                        } else {
                            Config.getInstance().showToast(activity, "State not available");
                        }
                    } else {
                        Config.getInstance().showToast(activity, "Select specific country");
                    }
                    break;
                case R.id.layout_city:
                    GAVariables.EDIT_FIELD = "City";
                    if (!SearchFilters.countryIds.contains(0) && !stateListCheck) { // A specific country is chosen but it has no state list
                        Config.getInstance().showToast(activity, "City not available");
                        return;
                    }
                    // Reached when the country is still 0 or the country has a state list. A 0 in
                    // stateIds, including one left over from a 0 country, ends in "Select specific
                    // state".
                    if (!SearchFilters.stateIds.contains(0)) {
                        if (cityListVisible) {
                            AppState.getInstance().refineloadtype = "city";
                            // The city list is fetched when it is null or empty, using code 1004.
                            // Any non-empty list is reused as is, so it must be cleared when the
                            // state selection changes, or the old cities are shown.
                            if (SearchFilters.smokingFilters == null || SearchFilters.smokingFilters.isEmpty()) {
                                refine_progressbar.setVisibility(View.VISIBLE);
                                refine_footer_menu.setVisibility(View.GONE);
                                constructUrlForFetchCity();
                                handler.postDelayed(new CustomRunnable(1004), 500);
                            } else {
                                resetCityArrayList();
                                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, SearchFilters.smokingFilters);
                                AppState.getInstance().loadType = 9;
                                AppState.getInstance().isFromRefineSearch = true;
                                SearchFilters.religionOptions = null;
                                LoadRightFragment(4);
                            }
                        } else {
                            Config.getInstance().showToast(activity, "City not available");
                        }
                    } else {
                        Config.getInstance().showToast(activity, "Select specific state");
                    }
                    break;
                case R.id.layout_region:
                    GAVariables.EDIT_FIELD = "Religion";
                    // Religion uses a single-choice ListAdapter and panel 1, and clears
                    // selectedProfile instead of religionOptions.
                    AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, SearchFilters.selectedArrays, SearchFilters.incomeFrom);
                    AppState.getInstance().loadType = 1;
                    AppState.getInstance().isFromRefineSearch = true;
                    SearchFilters.selectedProfile = null;
                    LoadRightFragment(1);
                    break;
                case R.id.layout_annual:
                    GAVariables.EDIT_FIELD = "AnnualIncome";
                    AppState.getInstance().isFromRefineSearch = true;
                    AppState.getInstance().loadType = 20;
                    // Income, age and height open their own panels (8, 9, 10) without building a
                    // list adapter, unlike the multi-select rows that share panel 4.
                    LoadRightFragment(8);
                    break;

                case R.id.layout_age:
                    GAVariables.EDIT_FIELD = "Age";
                    AppState.getInstance().isFromRefineSearch = true;
                    AppState.getInstance().loadType = 21;
                    LoadRightFragment(9);
                    break;

                case R.id.layout_height:
                    GAVariables.EDIT_FIELD = "Height";
                    AppState.getInstance().isFromRefineSearch = true;
                    AppState.getInstance().loadType = 22;
                    LoadRightFragment(10);
                    break;

                case R.id.ancestrial:
                    GAVariables.EDIT_FIELD = "AncestralOrigin";
                    AppState.getInstance().refineloadtype = "ancestrial";
                    resetAncestrialArrayList();
                    AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, SearchFilters.motherTongueFilters);
                    AppState.getInstance().loadType = 17;
                    AppState.getInstance().isFromRefineSearch = true;
                    SearchFilters.religionOptions = null;
                    LoadRightFragment(4);
                    break;
                case R.id.refine_search_reset:
                    // Reset only asks for confirmation here; this fragment is passed as the
                    // callback for the user's answer.
                    Show_Common_Alert_Dialog.showAlertDialogForReset(getString(R.string.do_wnt_reset), Search_Fragment.this);
                    break;
                case R.id.refine_errLayout:
                    // Tapping the error banner is the only way it is hidden in this code.
                    refine_errLayout.setVisibility(View.GONE);
                    break;

            }
        } catch (Exception e) {
            exe_track.TrackLog(e);
        }
    }

    /**
     * Pending ApiClient calls are cancelled here, so no fetch started from this screen completes
     * after the fragment is gone. search_by_ID is also reset for the next search.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Constants.search_by_ID = false;
        ApiClient.cancelAll();
        // toastflag is set back to true in onDestroyView, onDetach and onDestroy, so it is
        // restored whichever teardown callback is actually reached.
        HomeScreen.toastflag = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HomeScreen.toastflag = true;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        HomeScreen.toastflag = true;
    }

    // Closes the refine drawer on back press
    public void onKeyDown(int keyCode) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (refineDrawerLayout != null)
                refineDrawerLayout.closeDrawer(refine_right_menu_frame);
        }
    }

    @Override
    public void onReceiveError(int taskType, String message) {
        // This undoes the loading state set before the subcaste, gothra and city fetches: progress
        // hidden, footer back. It also shows the error banner, which stays until the user taps it.
        // taskType and message are not used, so every failed request looks the same.
        refine_errLayout.setVisibility(View.VISIBLE);
        refine_progressbar.setVisibility(View.GONE);
        refine_footer_menu.setVisibility(View.VISIBLE);
    }

}
