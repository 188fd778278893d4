package com.seldenor.search;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.ChkBoxArrayClass;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.GAVariables;

import app.api.ResponseListener;
import app.util.UiHelper;
import app.ui.base.BaseFragment2;
import app.state.SearchFilters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Search_Fragment extends BaseFragment2 implements View.OnClickListener, ResponseListener, CompoundButton.OnCheckedChangeListener, SearchSelectList.SearchListInterface, MultiSearchSelectList.MultiSearchListInterface, RefineAnnualFragment.MultiSearchSpinnerInterface, SearchProfileContainerFarg.ChangeFilterValue {
    public final ExceptionTrack exe_track = ExceptionTrack.getInstance();
    public Activity activity;
    public List<String> Search_list = new ArrayList<>();
    public Set<String> hs = new HashSet<>();
    public String GA_showprofiles, GA_dontshowprofiles;

    public String[] dontShowArray_Matches;
    public String[] dontShowArray_NewMatches;
    public String[] onlyProfilesArray;
    public TextView showprofilewith_txt,dontshowprofilewith_txt;

    /**
     * Builds the "don't show" summary from the checked options in the fixed order marital,
     * education, employment, salary (indexes 0 to 3).
     */
    private void showDontShowProfiles() {
        ArrayList<Integer> resultArray = new ArrayList<>();
        if (SearchFilters.maritalChecked) {
            resultArray.add(0);
        }
        if (SearchFilters.educationChecked) {
            resultArray.add(1);
        }
        // Employment and salary are offered only outside the new-matches flow. There only indexes
        // 0 and 1 are read from dontShowArray_NewMatches, while dontShowArray_Matches needs all
        // four entries.
        if (!AppState.getInstance().isRefinedFromNewMatches) {
            if (SearchFilters.employmentChecked) {
                resultArray.add(2);
            }
            if (SearchFilters.salaryChecked) {
                resultArray.add(3);
            }
        }
        // The text is rebuilt from empty on each call. For example, marital and salary checked
        // give "m0, m3", where m0 and m3 are dontShowArray_Matches[0] and [3].
        SearchFilters.motherTongueValue = "";
        int j = 0;
        for (int i : resultArray) {
            if(AppState.getInstance().isRefinedFromNewMatches) {
                SearchFilters.motherTongueValue = SearchFilters.motherTongueValue + dontShowArray_NewMatches[i];
            } else {
                SearchFilters.motherTongueValue = SearchFilters.motherTongueValue + dontShowArray_Matches[i];
            }
            if (j < resultArray.size() - 1) {
                SearchFilters.motherTongueValue = UiHelper.appendTwoStrings(new StringBuilder(), SearchFilters.motherTongueValue, ", ");
            }
            j++;
        }
        dontshowprofilewith_txt.setText(Constants.fromAppHtml(String.format(getResources().getString(R.string.refine_search_dontshowprofile), (SearchFilters.motherTongueValue))));

        resultArray.clear();
        // Only the exact tag "DontShowProfiles" is queued for the search-edit analytics event.
        if (GA_dontshowprofiles != null && GA_dontshowprofiles.equals("DontShowProfiles")) {
            Search_list.add(GA_dontshowprofiles);
        }
    }

    /**
     * Builds the "only show" summary from the checked options in the order smoking, income, star,
     * diet, which are indexes 0 to 3 in onlyProfilesArray.
     */
    private void showOnlyShowProfiles() {
        ArrayList<Integer> resultArray = new ArrayList<>();
        if (SearchFilters.smokingChecked) {
            resultArray.add(0);
        }
        if (SearchFilters.incomeChecked) {
            resultArray.add(1);
        }
        if (SearchFilters.starChecked) {
            resultArray.add(2);
        }
        if (SearchFilters.dietChecked) {
            resultArray.add(3);
        }
        // Unlike the "don't show" text, this one starts with a single space. For example, income
        // and diet give " o1, o3".
        SearchFilters.casteValue = " ";
        int j = 0;
        for (int i : resultArray) {
            SearchFilters.casteValue = SearchFilters.casteValue + onlyProfilesArray[i];
            if (j < resultArray.size() - 1) {
                SearchFilters.casteValue = UiHelper.appendTwoStrings(new StringBuilder(), SearchFilters.casteValue, ", ");
            }
            j++;
        }
        showprofilewith_txt.setText(Constants.fromAppHtml(String.format(getResources().getString(R.string.refine_search_onlyshowprofile), (SearchFilters.casteValue))));

        resultArray.clear();
        // Only the exact tag "OnlyShowProfiles" is queued for the analytics event.
        if (GA_showprofiles != null && GA_showprofiles.equals("OnlyShowProfiles")) {
            Search_list.add(GA_showprofiles);
        }
    }

    @Override
    public void emptyMultiselected_interface() {
        emptyMultiselected();
    }

    class AlphaSort implements Comparator<ChkBoxArrayClass> {
        @Override
        public int compare(ChkBoxArrayClass o, ChkBoxArrayClass o1) {
            return app.model.Value.compareToIgnoreCase(o1.Value);
        }
    }

    /**
     * Copies the multi-select result in SearchFilters.religionOptions into the id list and summary
     * label picked by AppState.loadType. Unlisted load types change nothing.
     */
    private void storeValueFromMultipleSearchList() {
        try {
            // Every load type except 1 sorts the chosen options before the case code builds its
            // label. Case 1 reads selectedProfile instead of this list.
            if (AppState.getInstance().loadType != 1 && SearchFilters.religionOptions != null && SearchFilters.religionOptions.size() > 0) {
                Collections.sort(SearchFilters.religionOptions, new AlphaSort());
            }
            switch (AppState.getInstance().loadType) {
                case 14:
                    if (SearchFilters.religionOptions != null) {
                        int i = 0;
                        // Each label starts with a single space and joins entries with ", ". For
                        // example, options "A" and "B" give " A, B".
                        SearchFilters.incomeLabel = " ";
                        if (SearchFilters.incomeDefaultIds == null) {
                            SearchFilters.incomeDefaultIds = new ArrayList<>();
                        } else {
                            SearchFilters.incomeDefaultIds.clear();
                        }
                        // An empty selection is stored as the marker -1, not as an empty list.
                        // validateRefineSearchForm later turns -1 into 0.
                        if (SearchFilters.religionOptions.size() == 0) {
                            SearchFilters.incomeDefaultIds.add(-1);
                        } else {
                            for (ChkBoxArrayClass astars : SearchFilters.religionOptions) {
                                // Keys already in the list are skipped, so a duplicate option adds
                                // neither a second key nor a second label entry.
                                if (!SearchFilters.incomeDefaultIds.contains(astars.key)) {
                                    SearchFilters.incomeLabel = SearchFilters.incomeLabel + astars.Value;
                                    // The separator test compares the count of entries added so
                                    // far with the full option count.
                                    if (i < SearchFilters.religionOptions.size() - 1) {
                                        SearchFilters.incomeLabel = SearchFilters.incomeLabel + ", ";
                                    }
                                    SearchFilters.incomeDefaultIds.add(astars.key);
                                    i++;
                                }
                            }
                        }
                        // The options are consumed by setting them to null, so a repeated call
                        // with this load type changes nothing until a new list is supplied.
                        SearchFilters.religionOptions = null;
                    }
                    break;
                case 17:
                    if (SearchFilters.religionOptions != null) {
                        SearchFilters.smokingValue = " ";
                        if (SearchFilters.maritalDefaultIds == null) {
                            SearchFilters.maritalDefaultIds = new ArrayList<>();
                        } else {
                            SearchFilters.maritalDefaultIds.clear();
                        }
                        int i = 0;
                        if (SearchFilters.religionOptions.size() == 0) {
                            SearchFilters.maritalDefaultIds.add(-1);
                        } else {
                            for (ChkBoxArrayClass pphotos : SearchFilters.religionOptions) {
                                if (!SearchFilters.maritalDefaultIds.contains(pphotos.key)) {
                                    SearchFilters.maritalDefaultIds.add(pphotos.key);
                                    SearchFilters.smokingValue = SearchFilters.smokingValue + pphotos.Value;
                                    if (i < SearchFilters.religionOptions.size() - 1) {
                                        SearchFilters.smokingValue = SearchFilters.smokingValue + ", ";
                                    }
                                    i++;
                                }
                            }
                        }
                        SearchFilters.religionOptions = null;
                    }
                    break;
                case 1:
                    if (SearchFilters.selectedProfile != null) {
                        SearchFilters.incomeFrom = SearchFilters.selectedProfile.getKey();
                        SearchFilters.weightText = SearchFilters.selectedProfile.getValue();
                        // Choosing a single profile value invalidates the dependent mother tongue,
                        // caste, subcaste and gothra selections.
                        clearMotherTngKeysSet();
                        clearCasteKeysSet();
                        clearSubcasteAndGothraKeysSet();

                        SearchFilters.selectedProfile = null;
                    }
                    break;
                case 2:
                    if (SearchFilters.religionOptions != null) {
                        int i = 0;
                        SearchFilters.ageText = " ";
                        if (SearchFilters.maritalIds == null) {
                            SearchFilters.maritalIds = new ArrayList<>();
                        } else {
                            SearchFilters.maritalIds.clear();
                        }
                        if (SearchFilters.religionOptions.size() == 0) {
                            SearchFilters.maritalIds.add(-1);
                        } else {
                            for (ChkBoxArrayClass marital : SearchFilters.religionOptions) {
                                if (!SearchFilters.maritalIds.contains(marital.key)) //Check the key is already presen in array or not?
                                {
                                    SearchFilters.maritalIds.add(marital.key);
                                    SearchFilters.ageText = SearchFilters.ageText + marital.Value;
                                    if (i < SearchFilters.religionOptions.size() - 1) {
                                        SearchFilters.ageText = SearchFilters.ageText + ", ";
                                    }
                                    i++;
                                }
                            }
                        }
                        // A new marital selection clears the caste, subcaste and gothra keys that
                        // may no longer apply.
                        clearCasteKeysSet();
                        clearSubcasteAndGothraKeysSet();
                        SearchFilters.religionOptions = null;
                    }
                    break;

                case 3:
                    if (SearchFilters.religionOptions != null) {
                        int i = 0;
                        SearchFilters.weightValue = " ";
                        if (SearchFilters.religionIds == null) {
                            SearchFilters.religionIds = new ArrayList<>();
                        } else {
                            SearchFilters.religionIds.clear();
                        }
                        if (SearchFilters.religionOptions.size() == 0) {
                            SearchFilters.religionIds.add(-1);
                        } else {
                            for (ChkBoxArrayClass rels : SearchFilters.religionOptions) {

                                if (!SearchFilters.religionIds.contains(rels.key)) {
                                    SearchFilters.religionIds.add(rels.key);
                                    SearchFilters.weightValue = SearchFilters.weightValue + rels.Value;
                                    if (i < SearchFilters.religionOptions.size() - 1) {
                                        SearchFilters.weightValue = SearchFilters.weightValue + ", ";
                                    }
                                    i++;
                                }
                            }
                        }
                        // A religion change rechecks whether the subcaste and gothra fields should
                        // be shown, before the options are cleared.
                        checkSubCasteAndGothraVisi();
                        SearchFilters.religionOptions = null;
                    }
                    break;
                case 4:
                    if (SearchFilters.religionOptions != null) {
                        int i = 0;
                        SearchFilters.heightLabel = " ";
                        if (SearchFilters.ageDefaultIds == null) {
                            SearchFilters.ageDefaultIds = new ArrayList<>();
                        } else {
                            SearchFilters.ageDefaultIds.clear();
                        }
                        if (SearchFilters.religionOptions.size() == 0) {
                            SearchFilters.ageDefaultIds.add(-1);
                        } else {
                            for (ChkBoxArrayClass agerange : SearchFilters.religionOptions) {

                                if (!SearchFilters.ageDefaultIds.contains(agerange.key)) {
                                    SearchFilters.heightLabel = SearchFilters.heightLabel + agerange.Value;
                                    if (i < SearchFilters.religionOptions.size() - 1) {
                                        SearchFilters.heightLabel = SearchFilters.heightLabel + ", ";
                                    }
                                    SearchFilters.ageDefaultIds.add(agerange.key);
                                    i++;
                                }
                            }
                        }
                        SearchFilters.religionOptions = null;
                    }
                    break;
                case 5:
                    if (SearchFilters.religionOptions != null) {
                        int j = 0;
                        SearchFilters.weightLabel = " ";
                        if (SearchFilters.statusDefaultIds == null) {
                            SearchFilters.statusDefaultIds = new ArrayList<>();
                        } else {
                            SearchFilters.statusDefaultIds.clear();
                        }
                        if (SearchFilters.religionOptions.size() == 0) {
                            SearchFilters.statusDefaultIds.add(-1);
                        } else {
                            for (ChkBoxArrayClass heightrange : SearchFilters.religionOptions) {

                                if (!SearchFilters.statusDefaultIds.contains(heightrange.key)) {
                                    SearchFilters.weightLabel = SearchFilters.weightLabel + heightrange.Value;
                                    if (j < SearchFilters.religionOptions.size() - 1) {
                                        SearchFilters.weightLabel = SearchFilters.weightLabel + ", ";
                                    }
                                    SearchFilters.statusDefaultIds.add(heightrange.key);
                                    j++;
                                }
                            }
                        }
                        SearchFilters.religionOptions = null;
                    }
                    break;
                case 6:
                    if (SearchFilters.religionOptions != null) {
                        SearchFilters.incomeValue = " ";
                        if (SearchFilters.casteIds == null) {
                            SearchFilters.casteIds = new ArrayList<>();
                        } else {
                            SearchFilters.casteIds.clear();
                        }
                        SearchFilters.searchActive = false;

                        // A caste change resets the dependent country selection to [0] with the
                        // "Any" label. Further down it also resets heightDefaultIds to [-1], along
                        // with the income range, summary text and statusChanged, so no stale value
                        // from the old caste survives.
                        if (SearchFilters.countryIds == null) {
                            SearchFilters.countryIds = new ArrayList<>();
                        } else {
                            SearchFilters.countryIds.clear();
                        }
                        SearchFilters.countryIds.add(0);
                        SearchFilters.salaryValue = getString(R.string.srch_frm_any_txt);
                        int j = 0;
                        if (SearchFilters.religionOptions.size() == 0) {
                            SearchFilters.casteIds.add(-1);
                        } else {
                            for (ChkBoxArrayClass castes : SearchFilters.religionOptions) {
                                if (!SearchFilters.casteIds.contains(castes.key)) {
                                    SearchFilters.incomeValue = SearchFilters.incomeValue + castes.Value;
                                    if (j < SearchFilters.religionOptions.size() - 1) {
                                        SearchFilters.incomeValue = SearchFilters.incomeValue + ", ";
                                    }
                                    // Caste keys 98 and 222 switch on searchActive and drop
                                    // castFilters. Every other key leaves searchActive false from
                                    // the reset above.
                                    if (castes.key == 98 || castes.key == 222) {
                                        SearchFilters.searchActive = true;
                                        SearchFilters.castFilters = null;
                                    }

                                    SearchFilters.casteIds.add(castes.key);

                                    j++;
                                }
                            }
                        }

                        SearchFilters.weightChanged = false;
                        SearchFilters.ageLabel = " ";
                        if (SearchFilters.heightDefaultIds == null) {
                            SearchFilters.heightDefaultIds = new ArrayList<>();
                        } else {
                            SearchFilters.heightDefaultIds.clear();
                        }
                        SearchFilters.heightDefaultIds.add(-1);

                        SearchFilters.smokingFilters = null;
                        SearchFilters.maritalValueText = getString(R.string.srch_frm_any_txt);
                        SearchFilters.summaryText = "";

                        SearchFilters.minIncome = 0;
                        SearchFilters.maxIncome = 0;

                        SearchFilters.statusChanged = false;
                        SearchFilters.religionOptions = null;

                    }
                    break;
                case 8:
                    if (SearchFilters.religionOptions != null) {
                        int j = 0;
                        SearchFilters.salaryValue = " ";
                        if (SearchFilters.countryIds == null) {
                            SearchFilters.countryIds = new ArrayList<>();
                        } else {
                            SearchFilters.countryIds.clear();
                        }

                        if (SearchFilters.religionOptions.size() == 0) {
                            SearchFilters.countryIds.add(-1);
                        } else {
                            for (ChkBoxArrayClass countries : SearchFilters.religionOptions) {

                                if (!SearchFilters.countryIds.contains(countries.key)) {
                                    if (SearchFilters.casteIds.contains(98) && SearchFilters.casteIds.size()==1){
                                        // Only when the caste selection is exactly the single key
                                        // 98 are entries whose text contains "Anywhere" left out
                                        // of the summary. Their keys are still added to
                                        // countryIds, so the search keeps them while the label
                                        // hides them.
                                        if (!countries.Value.contains("Anywhere")) {
                                            SearchFilters.salaryValue = SearchFilters.salaryValue + countries.Value;
                                        }
                                        if (j < SearchFilters.religionOptions.size() - 1) {
                                            if (!countries.Value.contains("Anywhere")) {
                                                SearchFilters.salaryValue = SearchFilters.salaryValue + ", ";
                                            }
                                        }
                                        SearchFilters.countryIds.add(countries.key);
                                    } else {
                                        SearchFilters.salaryValue = SearchFilters.salaryValue + countries.Value;
                                        if (j < SearchFilters.religionOptions.size() - 1) {
                                            SearchFilters.salaryValue = SearchFilters.salaryValue + ", ";
                                        }
                                        SearchFilters.countryIds.add(countries.key);
                                    }
                                    j++;
                                }
                            }
                        }

                        // A real country choice (no 0 "any" and no -1 "empty" marker), when
                        // IsIndia() holds, sets weightChanged and stores 0 with the "Any" label in
                        // heightDefaultIds. Any other result leaves heightDefaultIds as [-1] with
                        // weightChanged false. Either way smokingFilters is dropped, because it
                        // depends on the country.
                        if (!SearchFilters.countryIds.contains(0) &&
                                !SearchFilters.countryIds.contains(-1) &&
                                IsIndia()) {
                            SearchFilters.weightChanged = true;
                            SearchFilters.ageLabel = getString(R.string.srch_frm_any_txt);
                            if (SearchFilters.heightDefaultIds == null) {
                                SearchFilters.heightDefaultIds = new ArrayList<>();
                            } else {
                                SearchFilters.heightDefaultIds.clear();
                            }
                            SearchFilters.heightDefaultIds.add(0);

                            SearchFilters.smokingFilters = null;
                        } else {
                            SearchFilters.weightChanged = false;
                            SearchFilters.ageLabel = " ";
                            if (SearchFilters.heightDefaultIds == null) {
                                SearchFilters.heightDefaultIds = new ArrayList<>();
                            } else {
                                SearchFilters.heightDefaultIds.clear();
                            }
                            SearchFilters.heightDefaultIds.add(-1);

                            SearchFilters.smokingFilters = null;
                        }
                        SearchFilters.religionOptions = null;
                    }

                    break;
                case 9:
                    if (SearchFilters.religionOptions != null) {
                        int j = 0;
                        SearchFilters.ageLabel = " ";
                        if (SearchFilters.heightDefaultIds == null) {
                            SearchFilters.heightDefaultIds = new ArrayList<>();
                        } else {
                            SearchFilters.heightDefaultIds.clear();
                        }

                        if (SearchFilters.religionOptions.size() == 0) {
                            SearchFilters.heightDefaultIds.add(-1);
                        } else {
                            for (ChkBoxArrayClass states : SearchFilters.religionOptions) {

                                if (!SearchFilters.heightDefaultIds.contains(states.key)) {
                                    SearchFilters.ageLabel = SearchFilters.ageLabel + states.Value;
                                    if (j < SearchFilters.religionOptions.size() - 1) {
                                        SearchFilters.ageLabel = SearchFilters.ageLabel + ", ";
                                    }
                                    SearchFilters.heightDefaultIds.add(states.key);
                                    j++;
                                }
                            }
                        }
                        SearchFilters.religionOptions = null;
                    }

                    break;
                case 10:
                    if (SearchFilters.religionOptions != null) {
                        int j = 0;
                        SearchFilters.starValue = " ";
                        if (SearchFilters.occupationIds == null) {
                            SearchFilters.occupationIds = new ArrayList<>();
                        } else {
                            SearchFilters.occupationIds.clear();
                        }

                        if (SearchFilters.religionOptions.size() == 0) {
                            SearchFilters.occupationIds.add(-1);
                        } else {
                            for (ChkBoxArrayClass occuptns : SearchFilters.religionOptions) {

                                if (!SearchFilters.occupationIds.contains(occuptns.key)) {
                                    SearchFilters.starValue = SearchFilters.starValue + occuptns.Value;
                                    if (j < SearchFilters.religionOptions.size() - 1) {
                                        SearchFilters.starValue = SearchFilters.starValue + ", ";
                                    }
                                    SearchFilters.occupationIds.add(occuptns.key);
                                    j++;
                                }
                            }
                        }
                        SearchFilters.religionOptions = null;
                    }

                    break;
                case 11:
                    if (SearchFilters.religionOptions != null) {
                        int i = 0;
                        SearchFilters.starLabel = " ";
                        if (SearchFilters.starDefaultIds == null) {
                            SearchFilters.starDefaultIds = new ArrayList<>();
                        } else {
                            SearchFilters.starDefaultIds.clear();
                        }
                        if (SearchFilters.religionOptions.size() == 0) {
                            SearchFilters.starDefaultIds.add(-1);
                        } else {
                            for (ChkBoxArrayClass astars : SearchFilters.religionOptions) {
                                if (!SearchFilters.starDefaultIds.contains(astars.key)) {
                                    SearchFilters.starLabel = SearchFilters.starLabel + astars.Value;
                                    if (i < SearchFilters.religionOptions.size() - 1) {
                                        SearchFilters.starLabel = SearchFilters.starLabel + ", ";
                                    }
                                    SearchFilters.starDefaultIds.add(astars.key);
                                    i++;
                                }
                            }
                        }
                        SearchFilters.religionOptions = null;
                    } else {
                        resetOccupationArrayList();
                    }
                    break;
                case 25:
                    if (SearchFilters.religionOptions != null) {
                        int i = 0;
                        SearchFilters.educationText = " ";
                        if (SearchFilters.smokingIds == null) {
                            SearchFilters.smokingIds = new ArrayList<>();
                        } else {
                            SearchFilters.smokingIds.clear();
                        }
                        if (SearchFilters.religionOptions.size() == 0) {
                            SearchFilters.smokingIds.add(-1);
                        } else {
                            for (ChkBoxArrayClass smoking : SearchFilters.religionOptions) {
                                if (!SearchFilters.smokingIds.contains(smoking.key)) {
                                    SearchFilters.educationText = SearchFilters.educationText + smoking.Value;
                                    if (i < SearchFilters.religionOptions.size() - 1) {
                                        SearchFilters.educationText = SearchFilters.educationText + ", ";
                                    }
                                    SearchFilters.smokingIds.add(smoking.key);
                                    i++;
                                }
                            }
                        }
                        SearchFilters.religionOptions = null;
                    }
                    break;
            }
        } catch (Exception e) {
            // Any exception in a case is logged and then swallowed. Fields written before the
            // failure keep their new values.
            exe_track.TrackLog(e);
        }
    }

    /**
     * The checkbox flags are copied into the search state only when the network is available and
     * the form validates, and only after the URL parameters are prepared. The analytics events
     * below are sent either way.
     */
    private void validateAndSearch() {
        if (Config.getInstance().isNetworkAvailable()) {
            if (validateRefineSearchForm()) {
                prepareUrlParamsForSearch();
                SearchFilters.maritalValue = SearchFilters.maritalChecked;
                SearchFilters.showPhotoOnly = SearchFilters.salaryChecked;
                SearchFilters.showOnline = SearchFilters.educationChecked;
                SearchFilters.showVerified = SearchFilters.smokingChecked;
                SearchFilters.showAdvanced = SearchFilters.incomeChecked;
                SearchFilters.searchDirty = SearchFilters.dietChecked;
            }
        }

        /*Search Form-Field-Edit event*/
        hs.addAll(Search_list);
        // Passing through the HashSet sends each distinct edited field once. The set does not keep
        // the order of the list.
        Search_list.clear();
        Search_list.addAll(hs);
        hs.clear();
        for (int i = 0; i < Search_list.size(); i++) {
            AnalyticsManager.sendEvent("SearchForm-Field-Edit", Search_list.get(i), "Edit-SearchNow");
        }
        // The list is emptied after sending, so the next search reports only fields edited after
        // this one.
        Search_list.clear();
    }

    /**
     * Returns false only for the age span. Otherwise it rewrites each -1 "empty" marker to 0 in
     * place before the search is built. The lists without a null check must already exist when
     * this runs.
     */
    private boolean validateRefineSearchForm() {
        // Rejects an age span of more than 22. For example, 21 to 44 (span 23) shows the toast and
        // returns false, and 21 to 43 passes. This early return happens before any -1 marker is
        // replaced, so a rejected form keeps its markers.
        if ((SearchFilters.ageTo - SearchFilters.ageFrom) > 22) {
            Config.getInstance().showToast(activity, R.string.age_vali);
            return false;
        }
        // Only an existing but empty state list sets stateListEmpty. A null list leaves the flag
        // unchanged.
        if (SearchFilters.stateIds!=null && SearchFilters.stateIds.size() == 0) {
            SearchFilters.stateListEmpty = true;
        }
        // Replace the empty-selection marker -1 with 0 before searching
        if(SearchFilters.maritalIds.contains(-1)) {
            SearchFilters.maritalIds.clear();
            SearchFilters.maritalIds.add(0);
        }
        if(SearchFilters.religionIds.contains(-1)) {
            SearchFilters.religionIds.clear();
            SearchFilters.religionIds.add(0);
        }
        if(SearchFilters.casteIds.contains(-1)) {
            SearchFilters.casteIds.clear();
            SearchFilters.casteIds.add(0);
        }
        if(SearchFilters.countryIds.contains(-1)) {
            SearchFilters.countryIds.clear();
            SearchFilters.countryIds.add(0);
        }
        if(SearchFilters.motherTongueIds.contains(-1)) {
            SearchFilters.motherTongueIds.clear();
            SearchFilters.motherTongueIds.add(0);
        }
        if(SearchFilters.occupationIds.contains(-1)) {
            SearchFilters.occupationIds.clear();
            SearchFilters.occupationIds.add(0);
        }
        if(SearchFilters.starDefaultIds.contains(-1)) {
            SearchFilters.starDefaultIds.clear();
            SearchFilters.starDefaultIds.add(0);
        }
        if(SearchFilters.incomeDefaultIds.contains(-1)) {
            SearchFilters.incomeDefaultIds.clear();
            SearchFilters.incomeDefaultIds.add(0);
        }
        // These four lists are normalised only when their matching *Changed flag is set. Otherwise
        // a -1 marker stays in place for the search request.
        if(SearchFilters.ageChanged && SearchFilters.ageDefaultIds.contains(-1)) {
            SearchFilters.ageDefaultIds.clear();
            SearchFilters.ageDefaultIds.add(0);
        }
        if(SearchFilters.heightChanged && SearchFilters.statusDefaultIds.contains(-1)) {
            SearchFilters.statusDefaultIds.clear();
            SearchFilters.statusDefaultIds.add(0);
        }
        if(SearchFilters.weightChanged && SearchFilters.heightDefaultIds.contains(-1)) {
            SearchFilters.heightDefaultIds.clear();
            SearchFilters.heightDefaultIds.add(0);
        }
        if(SearchFilters.starChanged && SearchFilters.maritalDefaultIds.contains(-1)) {
            SearchFilters.maritalDefaultIds.clear();
            SearchFilters.maritalDefaultIds.add(0);
        }

        return true;
    }

    @Override
    public void doneselected_interface() {
        doneselected();
    }

    @Override
    public void doneselected() {
        storeValueFromMultipleSearchList();
        restoreRefineSearchForm();
        Search_list.add(GAVariables.EDIT_FIELD);
    }

    /**
     * statusChanged ends true only if casteIds contains 98 or 0. It is reset to false first, so a
     * null or non-matching caste list leaves it false.
     */
    private void setIndOrUsIncome() {
        boolean isAnyCastSelected = false;
        SearchFilters.statusChanged = false;
        if (null != SearchFilters.casteIds) {
            for (int item : SearchFilters.casteIds) {
                if (item == 98 || item == 0) {
                    isAnyCastSelected = true;
                    break;
                }
            }
            if (isAnyCastSelected) {
                SearchFilters.statusChanged = true;
            }
        }
    }

}
