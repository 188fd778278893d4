package com.seldenor.search;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.fragment.app.Fragment;

import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.R;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.editprof.OwnProfileEdit;
import com.seldenor.newviewprofile.ViewProfileIntentData;

import app.api.ResponseListener;
import app.state.SearchFilters;

import java.util.ArrayList;

public class Search_Fragment extends Fragment implements View.OnClickListener, ResponseListener, CompoundButton.OnCheckedChangeListener,
        SearchSelectList.SearchListInterface,MultiSearchSelectList.MultiSearchListInterface, RefineAnnualFragment.MultiSearchSpinnerInterface,
        SearchProfileContainerFarg.ChangeFilterValue {

    public Activity activity;
    public LinearLayout gothraLayout, subCasteLayout, cityLayout;
    public TextView CasteTxt, subCasteTxtViw, occupationTxtViw, annualIncomeTxtViw,refineStarTxtViw , gothraTxtViw, cityTxtViw;
    public RadioGroup manglikStatus;
    public AppCompatRadioButton manglikNtMt, noofchildren0, suddajadhagam_radio_no;
    public TextView suddajadhagam_txt, showprofilewith_txt, ancestrial;
    public AppCompatCheckBox refsrchPhoto, refsrchHoro, refsrchCurrOnline, refsrchpremiummem, refsrchContacted , refsrchShortlisted , ignoredprofile , refsrchViewed;
    public String annualtxt = "";
    public boolean cityListVisible = false;
    public String SearchID = "";
    public final ExceptionTrack exe_track = ExceptionTrack.getInstance();
    public TextView refineSrchBtn_second;

    /**
     * The request code 1048 is also passed as OwnProfile and page_type. The result arrives in
     * onActivityResult under the same code. MatriId is trimmed and upper-cased before it is sent.
     */
    private void callOwnProfile() {

        Bundle j = new Bundle();
        j.putInt("OwnProfile", 1048);
        j.putInt("page_type", 1048);
        j.putString("MatriId", AppState.getInstance().getMemberMatriID().trim().toUpperCase());
        Intent own = new Intent(BmAppstate.getInstance().getContext(), OwnProfileEdit.class);
        own.putExtra("OwnProfileBundle", j);
        startActivityForResult(own, 1048);
    }

    /**
     * This returns true when any partner-preference value is missing: a zero age or height bound,
     * a null or empty marital-status array, or any of the other arrays being null. Only marital
     * status is checked for emptiness.
     */
    public static boolean checkAppstatevalue(){
        if (AppState.getInstance().Member_PP_AgeFrom == 0 || AppState.getInstance().Member_PP_AgeTo == 0
                || AppState.getInstance().Member_PP_HeightFrom == 0 || AppState.getInstance().Member_PP_HeightTo == 0
                || AppState.getInstance().Member_PP_MaritalStatus == null || AppState.getInstance().Member_PP_MaritalStatus.length == 0
                || AppState.getInstance().Member_PP_MotherTongue == null || AppState.getInstance().Member_PP_Caste == null
                || AppState.getInstance().Member_PP_country == null || AppState.getInstance().Member_PP_education == null
                || AppState.getInstance().Member_PP_education_id == null || AppState.getInstance().Member_PP_state == null){
                    return  true;
        } else {
            return false;
        }
    }

    /**
     * This resets every refine filter to its default and redraws the labels. The isAdded guard is
     * needed because getString and getResources throw when the fragment is not attached to an
     * activity.
     */
    private void SetRefineValueSet() {
        if (!isAdded()) {
            return;
        }
        try {
            int state = SearchFilters.incomeFrom;
            // An incomeFrom of 3 switches the first label to the division string and sets
            // CHRISTIAN_RELI to 3. Every other value uses the caste string and sets it to 0.
            if (state == 3) {
                CasteTxt.setText(Constants.fromAppHtml(String.format(getResources().getString(R.string.refine_search_division), SearchFilters.weightValue)));
                Constants.CHRISTIAN_RELI = 3;
            } else {
                Constants.CHRISTIAN_RELI = 0;
                CasteTxt.setText(Constants.fromAppHtml(String.format(getResources().getString(R.string.refine_search_caste), SearchFilters.weightValue)));
            }
            // This must run before the ageChanged and heightChanged checks below, because it
            // recomputes both flags.
            checkSubCasteAndGothraVisi();

            if (SearchFilters.ageChanged) {
                subCasteLayout.setVisibility(View.VISIBLE);
                subCasteTxtViw.setText(Constants.fromAppHtml(getString(R.string.registeration_frm_tv_text_subcaste) + " : <font color=#C1C1C1>" + SearchFilters.heightLabel + "</font>"));
            } else {
                subCasteLayout.setVisibility(View.GONE);
            }
            if (SearchFilters.heightChanged) {
                gothraLayout.setVisibility(View.VISIBLE);
                gothraTxtViw.setText(Constants.fromAppHtml(String.format(getResources().getString(R.string.refine_search_gothra), SearchFilters.weightLabel)));
            } else {
                gothraLayout.setVisibility(View.GONE);
            }

            // The city row is only offered when search is active, countryIds has no 0 entry, and
            // IsIndia() holds. Its selection is reset to the single 0 entry paired with the "any"
            // label.
            if (SearchFilters.searchActive && !SearchFilters.countryIds.contains(0) && IsIndia()) {
                SearchFilters.weightChanged = true;

                SearchFilters.ageLabel = getString(R.string.srch_frm_any_txt);
                if (SearchFilters.heightDefaultIds ==  null){
                    SearchFilters.heightDefaultIds = new ArrayList<>();
                } else {
                    SearchFilters.heightDefaultIds.clear();
                }
                SearchFilters.heightDefaultIds.add(0);
                SearchFilters.smokingFilters = null;
                cityLayout.setVisibility(View.VISIBLE);
                cityTxtViw.setText(Constants.fromAppHtml(String.format(getResources().getString(R.string.refine_search_residing_city), SearchFilters.ageLabel)));
                cityListVisible = true;
            } else {
                cityListVisible = false;
                cityTxtViw.setText(Constants.fromAppHtml(String.format(getResources().getString(R.string.refine_search_residing_city), getString(R.string.srch_frm_any_txt))));
            }

            SearchFilters.incomeLabel = getString(R.string.srch_frm_any_txt);
            SearchFilters.maritalValueText = getString(R.string.srch_frm_any_txt);
            occupationTxtViw.setText(Constants.fromAppHtml(String.format(getResources().getString(R.string.refine_search_occupation), SearchFilters.incomeLabel)));
            annualIncomeTxtViw.setText(Constants.fromAppHtml(String.format(getResources().getString(R.string.refine_search_annualincome), SearchFilters.maritalValueText)));

            SearchFilters.starLabel = getString(R.string.srch_frm_any_txt);
            refineStarTxtViw.setText(Constants.fromAppHtml(String.format(getResources().getString(R.string.refine_search_star), SearchFilters.starLabel)));
            // This relies on the activity field being set, since the view is looked up there and
            // not in the fragment's own view.
            if(SearchFilters.incomeFrom == 0) {
                ((LinearLayout) activity.findViewById(R.id.layout_commonstar)).setVisibility(View.GONE);
            }
            // pageSize is later used as the child index into manglikStatus when a saved search is
            // restored. It must stay within that group's child count.
            SearchFilters.pageSize = 0;
            manglikNtMt.setChecked(true);
            SearchFilters.pageCount = 0;
            noofchildren0.setChecked(true);
            SearchFilters.resultCount = 2;
            suddajadhagam_txt.setText(Constants.fromAppHtml(getString(R.string.suddajadhagam) + " : <font color=#777777>" + getString(R.string.suddajadhagam_no) + "</font>"));
            suddajadhagam_radio_no.setChecked(true);
            refsrchPhoto.setChecked(false);
            SearchFilters.smokingChecked = false;
            refsrchHoro.setChecked(false);
            SearchFilters.incomeChecked = false;
            refsrchCurrOnline.setChecked(false);
            SearchFilters.starChecked = false;
            refsrchpremiummem.setChecked(false);
            SearchFilters.dietChecked = false;
            showprofilewith_txt.setText(Constants.fromAppHtml(String.format(getResources().getString(R.string.refine_search_onlyshowprofile), "")));

            SearchFilters.maritalChecked = true;
            refsrchContacted.setChecked(true);
            SearchFilters.educationChecked = true;
            refsrchShortlisted.setChecked(true);
            SearchFilters.employmentChecked = true;
            ignoredprofile.setChecked(true);
            SearchFilters.salaryChecked = true;
            refsrchViewed.setChecked(true);
            AppState.getInstance().ALREADYVIEWED = true;

            // One try wraps this whole method, so an exception at any step skips every later reset
            // and is only logged.
            if (SearchFilters.sortField.equalsIgnoreCase("")) {
                ancestrial.setText(Constants.fromAppHtml(getString(R.string.ancestrial) + " : <font color=#777777>" + getString(R.string.srch_frm_any_txt) + "</font>"));
                SearchFilters.maritalDefaultIds.clear();
                SearchFilters.maritalDefaultIds.add(0);
            } else {
                ancestrial.setText(Constants.fromAppHtml(getString(R.string.ancestrial) + " : <font color=#777777>" + SearchFilters.sortField + "</font>"));
            }

        } catch (Exception e) {
            // Failures are logged through ExceptionTrack and not rethrown, so the screen may be
            // left half-reset.
            exe_track.TrackLog(e);
        }
    }

    private void SetSavedRefineValueSet() {
        // Defaults are applied first so the saved ids below overwrite them. Each section has its
        // own try, so one failing section does not stop the rest from being restored.
        checkSubCasteAndGothraVisi();

        try {
            if (SearchFilters.ageChanged) {
                String SplitSubCaste[] = null;
                // An empty SUBCASTEID is turned into "0" before splitting, because "".split("~")
                // yields one empty piece and Integer.parseInt("") would throw. A saved "12~45"
                // becomes [12, 45]. Any non-numeric piece throws, the exception is logged, and the
                // sub-caste row is left as checkSubCasteAndGothraVisi set it.
                if (SearchFilters.searchOption.SUBCASTEID.equals("")) {
                    SearchFilters.searchOption.SUBCASTEID = "0";
                }
                SplitSubCaste = SearchFilters.searchOption.SUBCASTEID.split("~");

                if (SearchFilters.ageDefaultIds == null){
                    SearchFilters.ageDefaultIds = new ArrayList<>();
                } else {
                    SearchFilters.ageDefaultIds.clear();
                }
                for (String aSplitSubCaste : SplitSubCaste) {
                    SearchFilters.ageDefaultIds.add(Integer.parseInt(aSplitSubCaste));
                }

                SearchFilters.heightLabel = SearchFilters.searchOption.SUBCASTEVALUES;
                subCasteLayout.setVisibility(View.VISIBLE);
                subCasteTxtViw.setText(Constants.fromAppHtml(getString(R.string.registeration_frm_tv_text_subcaste) + " : <font color=#C1C1C1>" + SearchFilters.heightLabel + "</font>"));
            } else {
                subCasteLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            exe_track.TrackLog(e);
        }

        try {
            if (SearchFilters.heightChanged) {
                String SplitgotraId[] = null;
                // This uses the same rule as for sub-caste: an empty GOTHRAID becomes "0" so the
                // split-and-parse loop gets one parseable piece.
                if (SearchFilters.searchOption.GOTHRAID.equals("")) {
                    SearchFilters.searchOption.GOTHRAID = "0";
                }
                SplitgotraId = SearchFilters.searchOption.GOTHRAID.split("~");

                if (SearchFilters.statusDefaultIds == null){
                    SearchFilters.statusDefaultIds = new ArrayList<>();
                } else {
                    SearchFilters.statusDefaultIds.clear();
                }
                for (String aSplitgotraId : SplitgotraId) {
                    SearchFilters.statusDefaultIds.add(Integer.parseInt(aSplitgotraId));
                }

                SearchFilters.weightLabel = SearchFilters.searchOption.GOTHRAVALUES;
                gothraLayout.setVisibility(View.VISIBLE);
                gothraTxtViw.setText(Constants.fromAppHtml(String.format(getResources().getString(R.string.refine_search_gothra), SearchFilters.weightLabel)));
            } else {
                gothraLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            exe_track.TrackLog(e);
        }

        String[] incomeArray = null;
        try {
            if (SearchFilters.searchActive && !SearchFilters.countryIds.contains(0) && IsIndia()) {
                SearchFilters.weightChanged = true;
                SearchFilters.ageLabel = SearchFilters.searchOption.CITYVALUES;
                SearchFilters.smokingFilters = null;
                cityLayout.setVisibility(View.VISIBLE);
                cityTxtViw.setText(Constants.fromAppHtml(String.format(getResources().getString(R.string.refine_search_residing_city), SearchFilters.ageLabel)));
                cityListVisible = true;
            } else {
                cityListVisible = false;
                cityTxtViw.setText(Constants.fromAppHtml(String.format(getResources().getString(R.string.refine_search_residing_city), getString(R.string.srch_frm_any_txt))));
            }
        } catch (Exception e) {
            exe_track.TrackLog(e);
        }

        try {
            // The looked-up names are appended to the existing label rather than replacing it.
            SearchFilters.incomeLabel = SearchFilters.incomeLabel + FindValuesinArray(SearchFilters.incomeFilters, SearchFilters.starDefaultIds);
            occupationTxtViw.setText(Constants.fromAppHtml(getString(R.string.edit_occupation) + " : <font color=#777777>" + SearchFilters.incomeLabel + "</font>"));
            occupationTxtViw.setText(Constants.fromAppHtml(String.format(getResources().getString(R.string.refine_search_occupation), SearchFilters.incomeLabel)));

            SearchFilters.starLabel = SearchFilters.starLabel + FindValuesinArray(SearchFilters.maritalFilters, SearchFilters.incomeDefaultIds);
            refineStarTxtViw.setText(Constants.fromAppHtml(String.format(getResources().getString(R.string.refine_search_star), SearchFilters.starLabel)));

            annualIncomeTxtViw.setText(Constants.fromAppHtml(String.format(getResources().getString(R.string.refine_search_annualincome), SearchFilters.maritalValueText)));
        } catch (Exception e) {
            exe_track.TrackLog(e);
        }

        (( AppCompatRadioButton ) manglikStatus.getChildAt(SearchFilters.pageSize)).setChecked(true);

        // Only Resources.NotFoundException is caught here. minIncome must be a valid index into
        // whichever array is chosen, or the array access throws out of this method and the steps
        // below never run.
        try {
            setIndOrUsIncome();

            if(SearchFilters.statusChanged) {
                incomeArray = getResources().getStringArray(R.array.income_array);
                SearchFilters.summaryText = incomeArray[SearchFilters.minIncome];
                // When maxIncome is 0, 1 or the array's top value (29 here, 16 in the other
                // branch), the second part is dropped and minIncome is forced to 0. For example,
                // maxIncome 5 and minIncome 8 show "incomeArray[5] - incomeArray[8]", while
                // maxIncome 1 shows incomeArray[1] alone.
                SearchFilters.summaryText = (SearchFilters.maxIncome == 0 || SearchFilters.maxIncome == 1 || SearchFilters.maxIncome == 29) ? "" : SearchFilters.summaryText;
                SearchFilters.minIncome = (SearchFilters.maxIncome == 0 || SearchFilters.maxIncome == 1 || SearchFilters.maxIncome == 29) ? 0 : SearchFilters.minIncome;
            } else {
                incomeArray = getResources().getStringArray(R.array.income_dol_array);
                SearchFilters.summaryText = incomeArray[SearchFilters.minIncome];
                SearchFilters.summaryText = (SearchFilters.maxIncome == 0 || SearchFilters.maxIncome == 1 || SearchFilters.maxIncome == 16) ? "" : SearchFilters.summaryText;
                SearchFilters.minIncome = (SearchFilters.maxIncome == 0 || SearchFilters.maxIncome == 1 || SearchFilters.maxIncome == 16) ? 0 : SearchFilters.minIncome;
            }
        } catch (Resources.NotFoundException e) {
            exe_track.TrackLog(e);
        }

        try {
            // incomeArray is null only if the resource lookup above failed. annualtxt then keeps
            // its earlier value and only gets the range suffix appended.
            if (incomeArray != null && incomeArray[SearchFilters.maxIncome] != null) {
                annualtxt = SearchFilters.maritalValueText = incomeArray[SearchFilters.maxIncome];
            }

            annualtxt = annualtxt + (SearchFilters.minIncome == 0 ? "" : " - " + SearchFilters.summaryText);
            annualIncomeTxtViw.setText(Constants.fromAppHtml(String.format(getResources().getString(R.string.refine_search_annualincome), annualtxt)));
        } catch (Exception e) {
            exe_track.TrackLog(e);
        }

        try {
            // Saved flags only ever turn these boxes on. A false value leaves the box in whatever
            // state the view already had.
            if (!SearchFilters.smokingChecked && !SearchFilters.incomeChecked) {
                showprofilewith_txt.setText(Constants.fromAppHtml(String.format(getResources().getString(R.string.refine_search_onlyshowprofile), "")));
            } else {
                if (SearchFilters.smokingChecked) {
                    refsrchPhoto.setChecked(true);
                }
                if (SearchFilters.incomeChecked) {
                    refsrchHoro.setChecked(true);
                }
            }
        } catch (Exception e) {
            exe_track.TrackLog(e);
        }

        // The contacted, shortlisted, ignored and viewed options are forced on regardless of the
        // saved search, exactly as in SetRefineValueSet.
        try {
            SearchFilters.maritalChecked = true;
            refsrchContacted.setChecked(true);
            SearchFilters.educationChecked = true;
            refsrchShortlisted.setChecked(true);
            SearchFilters.employmentChecked = true;
            ignoredprofile.setChecked(true);
            SearchFilters.salaryChecked = true;
            refsrchViewed.setChecked(true);
            AppState.getInstance().ALREADYVIEWED = true;
            refineSrchBtn_second.setOnClickListener(this);

        } catch (Exception e) {
            exe_track.TrackLog(e);
        }
    }


    /**
     * This opens the profile for SearchID only when the network is up and VIEW_PROFILE_FLAG is
     * true. The flag is then flipped to false, so further calls do nothing until something sets it
     * again.
     */
    private void ViewProfileCall() {
        if (Config.getInstance().isNetworkAvailable() && AppState.getInstance().VIEW_PROFILE_FLAG) {
            getActivity().getFragmentManager().popBackStack();
            ViewProfileIntentData newViewProfileStr = new ViewProfileIntentData();
            newViewProfileStr.MatriId = SearchID.toUpperCase();
            newViewProfileStr.inbox_photoviewer = "inbox_photoviewer";
            newViewProfileStr.DONT_BLOCK = true;
            newViewProfileStr.from_refine_search = true;
            newViewProfileStr.from_search_byid = true;
            Constants.callViewProfile(getActivity(), newViewProfileStr, false, 2);
            AppState.getInstance().VIEW_PROFILE_FLAG = !AppState.getInstance().VIEW_PROFILE_FLAG;
        }
    }

    /**
     * This returns true when any required search value is zero, null or, for heightText, empty.
     * The id lists are only null-checked, so an empty list counts as present.
     */
    private boolean checkSearchVariableisNull() {
        return !(SearchFilters.ageFrom != 0 && SearchFilters.ageTo != 0 && SearchFilters.heightFrom != 0 &&
                SearchFilters.heightTo != 0 && SearchFilters.heightText != null && !SearchFilters.heightText.isEmpty() &&
                SearchFilters.maritalIds != null && SearchFilters.religionIds != null && SearchFilters.casteIds != null && SearchFilters.motherTongueIds != null && SearchFilters.occupationIds != null &&
                SearchFilters.countryIds != null && SearchFilters.statusDefaultIds != null && SearchFilters.ageDefaultIds != null &&
                SearchFilters.heightDefaultIds != null && SearchFilters.starDefaultIds != null && SearchFilters.incomeDefaultIds != null);
    }

    /**
     * This recomputes ageChanged and heightChanged, which decide whether the sub-caste and gothra
     * rows show. It also resets their ids and labels to defaults, so callers must run it before
     * reading the flags or writing saved values into those lists.
     */
    private void checkSubCasteAndGothraVisi() {

        // Reset sub-caste and gothra selections to their defaults
        SearchFilters.heightLabel = getString(R.string.srch_frm_any_txt);

        if (SearchFilters.ageDefaultIds == null){
            SearchFilters.ageDefaultIds = new ArrayList<>();
        } else {
            SearchFilters.ageDefaultIds.clear();
        }
        SearchFilters.ageDefaultIds.add(0);
        SearchFilters.eatingFilters = null;

        SearchFilters.weightLabel = getString(R.string.all_except_gothra);
        if (SearchFilters.statusDefaultIds == null){
            SearchFilters.statusDefaultIds = new ArrayList<>();
        } else {
            SearchFilters.statusDefaultIds.clear();
        }
        // The default gothra list is the single value 998, paired with the all_except_gothra
        // label. Keep the two in step.
        SearchFilters.statusDefaultIds.add(998);
        SearchFilters.drinkingFilters = null;

        // Sub-caste and gothra rows are only offered when incomeFrom is 1 and maritalIds and
        // religionIds each hold at most one entry that is neither 0 nor -1. An empty list passes
        // these checks but matches no key below, so both flags stay false. Both lists must be
        // non-null here.
        if (SearchFilters.incomeFrom == 1 && !SearchFilters.maritalIds.contains(0) && !SearchFilters.maritalIds.contains(-1) &&
                SearchFilters.maritalIds.size() <= 1 && !SearchFilters.religionIds.contains(-1) &&
                !SearchFilters.religionIds.contains(0) && SearchFilters.religionIds.size() <= 1) {
            SearchFilters.ageChanged = false;

            for (int KeySubCaste : Constants.casteHavingSubCaste) {
                if (SearchFilters.religionIds.contains(KeySubCaste)) {
                    SearchFilters.ageChanged = true;
                    break;
                }
            }

            SearchFilters.heightChanged = false;

            for (int keyGothra : Constants.casteHavingGothra) {

                if (SearchFilters.religionIds.contains(keyGothra)) {
                    SearchFilters.heightChanged = true;
                    break;
                }
            }

        } else {
            SearchFilters.ageChanged = false;
            SearchFilters.heightChanged = false;
        }
    }

    /**
     * The religion list is reset to the single 0 entry, paired with the "any" label.
     */
    private void clearCasteKeysSet() {
        if (SearchFilters.religionIds == null){
            SearchFilters.religionIds = new ArrayList<>();
        } else {
            SearchFilters.religionIds.clear();
        }
        SearchFilters.religionIds.add(0);
        SearchFilters.weightValue = getString(R.string.srch_frm_any_txt);
    }

    /**
     * The marital list is reset to the single 0 entry, paired with the "any" label.
     */
    private void clearMotherTngKeysSet() {
        if (SearchFilters.maritalIds == null){
            SearchFilters.maritalIds = new ArrayList<>();
        } else {
            SearchFilters.maritalIds.clear();
        }
        SearchFilters.maritalIds.add(0);
        SearchFilters.ageText = getString(R.string.srch_frm_any_txt);
    }

    /**
     * Cleared rows use -1 and an empty label rather than 0 and "any". Only rows currently visible
     * are cleared; hidden ones keep their values.
     */
    private void clearSubcasteAndGothraKeysSet() {

        if (subCasteLayout.getVisibility() == View.VISIBLE) {
            SearchFilters.ageChanged = false;
            SearchFilters.heightLabel = "";
            if (SearchFilters.ageDefaultIds == null){
                SearchFilters.ageDefaultIds = new ArrayList<>();
            } else {
                SearchFilters.ageDefaultIds.clear();
            }
            SearchFilters.ageDefaultIds.add(-1);
            SearchFilters.eatingFilters = null;
        }

        if (gothraLayout.getVisibility() == View.VISIBLE) {
            SearchFilters.heightChanged = false;
            SearchFilters.weightLabel = "";
            if (SearchFilters.statusDefaultIds == null){
                SearchFilters.statusDefaultIds = new ArrayList<>();
            } else {
                SearchFilters.statusDefaultIds.clear();
            }

            SearchFilters.statusDefaultIds.add(-1);
            SearchFilters.drinkingFilters = null;
        }
    }

    /**
     * This joins ids with "~" and no trailing separator, so [3, 7, 12] becomes "3~7~12" and an
     * empty list becomes "". casteIds goes into casteText and countryIds into religionText. Both
     * lists must be non-null.
     */
    private void constructUrlForFetchCity() {

        StringBuilder tempCaste = new StringBuilder();
        StringBuilder tempReli = new StringBuilder();
        int count = 0;
        SearchFilters.casteText = "";
        for (Integer casteList : SearchFilters.casteIds) {
            tempCaste.append(casteList);
            if (count < SearchFilters.casteIds.size() - 1) {
                tempCaste.append("~");
            }
            count++;
        }
        SearchFilters.casteText = tempCaste.toString();

        count = 0;
        SearchFilters.religionText = "";
        for (Integer religionList : SearchFilters.countryIds) {
            tempReli.append(religionList);
            if (count < SearchFilters.countryIds.size() - 1) {
                tempReli.append("~");
            }
            count++;
        }
        SearchFilters.religionText = tempReli.toString();
    }

    /**
     * This uses the same "~" joining. The mapping is maritalIds to motherTongueText, religionIds
     * to occupationText, incomeFrom to countryText, casteIds to casteText, motherTongueIds to
     * stateText and occupationIds to cityText. Each list must be non-null.
     */
    private void constructUrlForFetchRefineSearchData() {

        StringBuilder tempMarital = new StringBuilder();
        StringBuilder tempReli = new StringBuilder();
        StringBuilder tempOccupation = new StringBuilder();
        StringBuilder tempmotherTng = new StringBuilder();
        StringBuilder tempCaste = new StringBuilder();

        int count = 0;
        SearchFilters.motherTongueText = "";
        for (Integer maritalList : SearchFilters.maritalIds) {
            tempMarital.append(maritalList);
            if (count < SearchFilters.maritalIds.size() - 1) {
                tempMarital.append("~");
            }
            count++;
        }
        SearchFilters.motherTongueText = tempMarital.toString();

        count = 0;
        SearchFilters.occupationText = "";
        for (Integer religionList : SearchFilters.religionIds) {
            tempReli.append(religionList);
            if (count < SearchFilters.religionIds.size() - 1) {
                tempReli.append("~");
            }
            count++;
        }
        SearchFilters.occupationText = tempReli.toString();

        SearchFilters.countryText = "" + SearchFilters.incomeFrom;
        count = 0;
        SearchFilters.casteText = "";
        for (Integer casteList : SearchFilters.casteIds) {
            tempCaste.append(casteList);
            if (count < SearchFilters.casteIds.size() - 1) {
                tempCaste.append("~");
            }
            count++;
        }
        SearchFilters.casteText = tempCaste.toString();

        count = 0;
        SearchFilters.stateText = "";
        for (Integer motherTngList : SearchFilters.motherTongueIds) {
            tempmotherTng.append(motherTngList);
            if (count < SearchFilters.motherTongueIds.size() - 1) {
                tempmotherTng.append("~");
            }
            count++;
        }
        SearchFilters.stateText = tempmotherTng.toString();

        count = 0;
        SearchFilters.cityText = "";
        for (Integer occupationList : SearchFilters.occupationIds) {
            tempOccupation.append(occupationList);
            if (count < SearchFilters.occupationIds.size() - 1) {
                tempOccupation.append("~");
            }
            count++;
        }
        SearchFilters.cityText = tempOccupation.toString();
    }

    /**
     * This uses the same "~" joining: maritalIds go into motherTongueText and religionIds into
     * occupationText, with incomeFrom written to countryText.
     */
    private void constructUrlForFetchSubcasteAndGothra() {

        StringBuilder tempMarital = new StringBuilder();
        StringBuilder tempReli = new StringBuilder();
        SearchFilters.countryText = "" + SearchFilters.incomeFrom;
        SearchFilters.motherTongueText = "";

        int count = 0;
        for (Integer mariatalList : SearchFilters.maritalIds) {
            tempMarital.append(mariatalList);
            if (count < SearchFilters.maritalIds.size() - 1) {
                tempMarital.append("~");
            }
            count++;
        }
        SearchFilters.motherTongueText = tempMarital.toString();

        count = 0;
        SearchFilters.occupationText = "";
        for (Integer religionList : SearchFilters.religionIds) {
            tempReli.append(religionList);
            if (count < SearchFilters.religionIds.size() - 1) {
                tempReli.append("~");
            }
            count++;
        }

        SearchFilters.occupationText = tempReli.toString();
    }
}
