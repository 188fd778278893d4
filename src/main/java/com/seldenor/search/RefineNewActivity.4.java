package com.seldenor.search;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.Constants;
import com.seldenor.home.BaseActivity;
import app.api.ResponseListener;
import app.prefs.PreferenceStore;
import app.state.SearchFilters;
import app.util.UiHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class RefineNewActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener,
        RefineAnnualFragment.MultiSearchSpinnerInterface, ResponseListener, SearchSelectList.SearchListInterface {

    /**
     * Static, so one store is shared by every instance of this screen. Each array in it is indexed
     * by sortrefinefor.
     */
    public static SortRefineDataStore sortRefineDataStore;
    public TextView PhysicalStatusfilter;
    public LinearLayout havechildren_layout;
    /**
     * When false, slot 3 is filled from SearchFilters rather than from the member's partner
     * preferences.
     */
    public boolean initialize_to_PP;
    public String[] maritalStatusArray;
    public String mem_domain;
    /**
     * Index into every per-slot array of the store. Slot 3 can take its values from SearchFilters
     * instead of partner preferences.
     */
    public int sortrefinefor;
    public LinearLayout statecity_layout;

    /**
     * Fills every refine field of slot sortrefinefor in the shared store, then pushes the result
     * to the views. The values come either from SearchFilters (slot 3 when initialize_to_PP is
     * false) or from the member's partner preferences. An info_type of 2 resets the fields that
     * are already filled instead of keeping them.
     */
    private void getPartnerPreferenceValueSet(int info_type) {
        try {
            // A zero bound means the in-memory partner preferences were not loaded, so they are
            // reloaded for this slot before anything reads them.
            if(AppState.getInstance().Member_PP_AgeFrom == 0 || AppState.getInstance().Member_PP_AgeTo == 0){
                AppState.getInstance().reinitializePPFromSharedPref(sortrefinefor);
            }

            // Created on demand so the code below can add to these lists without a null check.
            if(sortRefineDataStore.ReceiveCommonResult == null)
                sortRefineDataStore.ReceiveCommonResult = new ArrayList<>();
            if(sortRefineDataStore.Pcreatearray[sortrefinefor] == null)
                sortRefineDataStore.Pcreatearray[sortrefinefor] = new ArrayList<>();
            // pCreated and Latest are reset on every call, whatever the branch.
            sortRefineDataStore.pCreated[sortrefinefor] = "";
            sortRefineDataStore.Latest[sortrefinefor] = 0;

            // This test decides where every field below comes from, and the same test repeats for
            // each list. Because && binds tighter than ||, the branch is taken for slot 3 when
            // initialize_to_PP is false, or for any slot whose list already exists while info_type
            // is not 2. Otherwise the member's partner preferences are used. So info_type 2 always
            // forces a reload from preferences unless slot 3 is in search mode.
            if (sortrefinefor == 3 && !initialize_to_PP ||
                    sortRefineDataStore.MARITALSTATUS[sortrefinefor] != null && info_type != 2) {
                // Only slot 3 is written inside this branch, and only when its list is still null
                // or a reset is asked for. Other slots that already hold a list keep their current
                // values untouched.
                if(sortrefinefor == 3 && (sortRefineDataStore.MARITALSTATUS[sortrefinefor] == null || info_type == 2)){
                    sortRefineDataStore.startage[sortrefinefor] = SearchFilters.ageFrom;
                    sortRefineDataStore.endage[sortrefinefor] = SearchFilters.ageTo;
                    sortRefineDataStore.startHeight[sortrefinefor] = SearchFilters.heightFrom;
                    sortRefineDataStore.endheight[sortrefinefor] = SearchFilters.heightTo;
                    sortRefineDataStore.religionSelectedkey[sortrefinefor] = SearchFilters.incomeFrom;
                    sortRefineDataStore.displayReligion[sortrefinefor] = loadReligion(SearchFilters.incomeFrom);
                    sortRefineDataStore.startAnnualIncome[sortrefinefor] = SearchFilters.maxIncome;
                    sortRefineDataStore.endAnnualIncome[sortrefinefor] = SearchFilters.minIncome;

                    sortRefineDataStore.sDosham[sortrefinefor] = SearchFilters.pageSize + "";
                    // Appends " - " plus the summary only when the summary is not empty. For
                    // example, "A" and "B" give "A - B", while "A" and "" give "A".
                    sortRefineDataStore.displayannualIncome[sortrefinefor] = SearchFilters.maritalValueText + (SearchFilters.summaryText.equals("") ? "" : (" - " + SearchFilters.summaryText));
                    sortRefineDataStore.displayCity[sortrefinefor] = SearchFilters.ageLabel;
                    sortRefineDataStore.displayDosham[sortrefinefor] = SearchFilters.religionValue;
                    sortRefineDataStore.displaySuddhaJadhagam[sortrefinefor] = SearchFilters.sortOrder;
                    if(mem_domain.equalsIgnoreCase("kerala")){
                        // For the kerala domain, resultCount 2 maps to "2" and anything else to
                        // "1". Other domains always get an empty value.
                        if (SearchFilters.resultCount == 2)
                            sortRefineDataStore.sSuddhaJadhagam[sortrefinefor] = "2";
                        else
                            sortRefineDataStore.sSuddhaJadhagam[sortrefinefor] = "1";
                    }else{
                        sortRefineDataStore.sSuddhaJadhagam[sortrefinefor] = "";
                    }
                    if (sortRefineDataStore.MARITALSTATUS[sortrefinefor] == null)
                        sortRefineDataStore.MARITALSTATUS[sortrefinefor] = new ArrayList<Integer>();
                    else
                        sortRefineDataStore.MARITALSTATUS[sortrefinefor].clear();

                    // A member of gender "M" is shown the female label array, and anyone else the
                    // male one. Stored ids index this array directly, so it must cover indices 0
                    // to 4.
                    if (AppState.getInstance().getMemberGender().equals("M"))
                        maritalStatusArray = getResources().getStringArray(R.array.martialstatus_female_array);
                    else
                        maritalStatusArray = getResources().getStringArray(R.array.martialstatus_male_array);
                    //Here we are filling Marital status ArrayList
                    for (Integer maritalId : SearchFilters.stateIds) {
                        {
                            // Only ids 0 to 4 are copied. Any other id, such as -1, is dropped, so
                            // the label lookup below stays inside the array.
                            switch (maritalId) {
                                case 0:
                                    sortRefineDataStore.MARITALSTATUS[sortrefinefor].add(0);
                                    break;
                                case 1:
                                    sortRefineDataStore.MARITALSTATUS[sortrefinefor].add(1);
                                    break;
                                case 2:
                                    sortRefineDataStore.MARITALSTATUS[sortrefinefor].add(2);
                                    break;
                                case 3:
                                    sortRefineDataStore.MARITALSTATUS[sortrefinefor].add(3);
                                    break;
                                case 4:
                                    sortRefineDataStore.MARITALSTATUS[sortrefinefor].add(4);
                                    break;
                            }
                        }
                    }
                    sortRefineDataStore.displayMaritalStatus[sortrefinefor] = "";
                    // Joins the labels with ", " and no trailing separator. Ids [1, 3] give
                    // "label1, label3".
                    int index=0;
                    for (Integer marsts : sortRefineDataStore.MARITALSTATUS[sortrefinefor]) {
                        sortRefineDataStore.displayMaritalStatus[sortrefinefor] += maritalStatusArray[marsts];
                        if (index < sortRefineDataStore.MARITALSTATUS[sortrefinefor].size() - 1)
                            sortRefineDataStore.displayMaritalStatus[sortrefinefor] += ", ";
                        index++;
                    }
                }
            } else {
                //Here we are filling age values
                if (sortRefineDataStore.startage[sortrefinefor] == 0 && sortRefineDataStore.endage[sortrefinefor] == 0 || info_type == 2) {
                    sortRefineDataStore.startage[sortrefinefor] = AppState.getInstance().Member_PP_AgeFrom;
                    sortRefineDataStore.endage[sortrefinefor] = AppState.getInstance().Member_PP_AgeTo;
                }

                //Here we are filling height values
                if (sortRefineDataStore.startHeight[sortrefinefor] == 0 && sortRefineDataStore.endheight[sortrefinefor] == 0 || info_type == 2) {
                    sortRefineDataStore.startHeight[sortrefinefor] = AppState.getInstance().Member_PP_HeightFrom;
                    sortRefineDataStore.endheight[sortrefinefor] = AppState.getInstance().Member_PP_HeightTo;
                }

                //Here we are filling Religion values
                sortRefineDataStore.religionSelectedkey[sortrefinefor] = AppState.getInstance().Member_PP_Religion;
                sortRefineDataStore.displayReligion[sortrefinefor] = loadReligion(AppState.getInstance().Member_PP_Religion);

                //Here we are filling AnnualIncome values
                sortRefineDataStore.startAnnualIncome[sortrefinefor] = 0;
                sortRefineDataStore.endAnnualIncome[sortrefinefor] = 0;

                sortRefineDataStore.sDosham[sortrefinefor] = "" + AppState.getInstance().Member_PP_Dosham;

                // The saved RefinePPDosham string, empty by default, is what sDosham finally
                // holds.
                String Refine_PP_Dosham = (String) PreferenceStore.getInstance("RememberPassword").getValue("RefinePPDosham","");
                sortRefineDataStore.sDosham[sortrefinefor] = Refine_PP_Dosham;

                sortRefineDataStore.displayannualIncome[sortrefinefor] = getResources().getString(R.string.any);
                // Slot 2 and the near-you banner keep whatever city text is already there. Other
                // slots get "any" only when the text is null or empty.
                if (sortrefinefor != 2 && !SearchResultFragment.near_you_banner) {
                    if (sortRefineDataStore.displayCity[sortrefinefor] == null || sortRefineDataStore.displayCity[sortrefinefor].isEmpty()) {
                        sortRefineDataStore.displayCity[sortrefinefor] = getResources().getString(R.string.any);
                    }
                }
                LinkedHashMap<Integer, String> DoshamMap = new LinkedHashMap<Integer, String>();
                DoshamMap.put(0, getResources().getString(R.string.refine_srch_dosham_does));
                DoshamMap.put(1, getResources().getString(R.string.refine_srch_dosham_yes));
                DoshamMap.put(2, getResources().getString(R.string.refine_srch_dosham_no));
                DoshamMap.put(99, getResources().getString(R.string.refine_srch_dosham_not_spec));
                // A dosham id other than 0, 1, 2 or 99 gives a null display text.
                sortRefineDataStore.displayDosham[sortrefinefor] = DoshamMap.get(AppState.getInstance().Member_PP_Dosham);
                sortRefineDataStore.displaySuddhaJadhagam[sortrefinefor] = getResources().getString(R.string.refine_srch_dosham_no);

                sortRefineDataStore.displayHaveChildren[sortrefinefor] = getResources().getString(R.string.refine_srch_child_does);

                if(mem_domain.equalsIgnoreCase("kerala")){
                    sortRefineDataStore.sSuddhaJadhagam[sortrefinefor] = "2";
                } else {
                    sortRefineDataStore.sSuddhaJadhagam[sortrefinefor] = "";
                }

                //Here we are filling MaritialStatus values
                sortRefineDataStore.MARITALSTATUS[sortrefinefor] = new ArrayList<Integer>();
                if (AppState.getInstance().getMemberGender().equals("M"))
                    maritalStatusArray = getResources().getStringArray(R.array.martialstatus_female_array);
                else
                    maritalStatusArray = getResources().getStringArray(R.array.martialstatus_male_array);

                // The list was just replaced, so the preference statuses are copied in. Ids
                // outside 0 to 4 are dropped.
                if (sortRefineDataStore.MARITALSTATUS[sortrefinefor].size() == 0 || info_type == 2) {
                    for (int i : AppState.getInstance().Member_PP_MaritalStatus) {
                        switch (i) {
                            case 0:
                                sortRefineDataStore.MARITALSTATUS[sortrefinefor].add(0);
                                break;
                            case 1:
                                sortRefineDataStore.MARITALSTATUS[sortrefinefor].add(1);
                                break;
                            case 2:
                                sortRefineDataStore.MARITALSTATUS[sortrefinefor].add(2);
                                break;
                            case 3:
                                sortRefineDataStore.MARITALSTATUS[sortrefinefor].add(3);
                                break;
                            case 4:
                                sortRefineDataStore.MARITALSTATUS[sortrefinefor].add(4);
                                break;
                        }
                    }
                    sortRefineDataStore.displayMaritalStatus[sortrefinefor] = "";
                    int index=0;
                    for (Integer marsts : sortRefineDataStore.MARITALSTATUS[sortrefinefor]) {
                        sortRefineDataStore.displayMaritalStatus[sortrefinefor] += maritalStatusArray[marsts];
                        if (index < sortRefineDataStore.MARITALSTATUS[sortrefinefor].size() - 1)
                            sortRefineDataStore.displayMaritalStatus[sortrefinefor] += ", ";
                        index++;
                    }
                }
                // After a reset, the income range comes from the saved RefinePPIncomeFrom and
                // RefinePPIncomeTo values, which default to 0.
                if (info_type == 2) {
                    sortRefineDataStore.startAnnualIncome[sortrefinefor] = (Integer) PreferenceStore.getInstance("RememberPassword").getValue("RefinePPIncomeFrom", 0);
                    sortRefineDataStore.endAnnualIncome[sortrefinefor] = (Integer) PreferenceStore.getInstance("RememberPassword").getValue("RefinePPIncomeTo", 0);
                }
            }

            // Hide the have-children option when only "never married" is selected
            if (sortRefineDataStore.MARITALSTATUS[sortrefinefor].size() == 1 &&
                    (sortRefineDataStore.MARITALSTATUS[sortrefinefor].contains(1) || sortRefineDataStore.MARITALSTATUS[sortrefinefor].contains(-1))) {
                // A single entry of 1 or of -1 hides the have-children row. Any second status
                // shows it again.
                havechildren_layout.setVisibility(View.GONE);
            } else {
                havechildren_layout.setVisibility(View.VISIBLE);
            }

            //Here we are filling Have Children values
            if(sortrefinefor == 3 && !initialize_to_PP ||
                    sortRefineDataStore.HAVECHILDREN[sortrefinefor] != null && info_type != 2) {
                if(sortrefinefor == 3 && (sortRefineDataStore.HAVECHILDREN[sortrefinefor] == null || info_type == 2) ){
                    sortRefineDataStore.HAVECHILDREN[sortrefinefor] = new ArrayList<Integer>();

                    LinkedHashMap<Integer, String> HaveChildMap = new LinkedHashMap<Integer, String>();
                    HaveChildMap.put(0, getResources().getString(R.string.refine_srch_child_does));
                    HaveChildMap.put(1, getResources().getString(R.string.refine_srch_child_living));
                    HaveChildMap.put(2, getResources().getString(R.string.refine_srch_child_not_living));
                    HaveChildMap.put(3, getResources().getString(R.string.refine_srch_child_no));
                    HaveChildMap.put(99, getResources().getString(R.string.refine_srch_child_notspec));

                    sortRefineDataStore.HAVECHILDREN[sortrefinefor].add(SearchFilters.pageCount);
                    sortRefineDataStore.sHavechildren[sortrefinefor] = SearchFilters.pageCount + "";
                    sortRefineDataStore.displayHaveChildren[sortrefinefor] = HaveChildMap.get(SearchFilters.pageCount);
                    HaveChildMap.clear();
                }
            } else {
                // Outside the slot-3 paths, have-children is always reset to the single id 0,
                // whatever was stored before.
                sortRefineDataStore.HAVECHILDREN[sortrefinefor] = new ArrayList<Integer>();
                sortRefineDataStore.HAVECHILDREN[sortrefinefor].add(0);
                sortRefineDataStore.sHavechildren[sortrefinefor] = "0";
            }

            //Here we are filling Mother Tongue values
            if(sortrefinefor == 3 && !initialize_to_PP ||
                    sortRefineDataStore.MOTHERTONGUE[sortrefinefor] != null && info_type != 2) {
                if(sortrefinefor == 3 && (sortRefineDataStore.MOTHERTONGUE[sortrefinefor] == null || info_type == 2) ){
                    // A -1 in the source list means "any", so the list falls back to the single id
                    // 0. Otherwise a copy is taken, so later edits to the slot do not change
                    // SearchFilters.
                    if(SearchFilters.maritalIds!=null && !SearchFilters.maritalIds.contains(-1))
                        sortRefineDataStore.MOTHERTONGUE[sortrefinefor] = new ArrayList<Integer>(SearchFilters.maritalIds);
                    else {
                        sortRefineDataStore.MOTHERTONGUE[sortrefinefor] = new ArrayList<Integer>();
                        sortRefineDataStore.MOTHERTONGUE[sortrefinefor].add(0);
                    }
                }
            } else if (AppState.getInstance().Member_PP_MotherTongue != null) {
                // Copied so that edits to the refine list leave the partner-preference list
                // unchanged.
                sortRefineDataStore.MOTHERTONGUE[sortrefinefor] = new ArrayList<Integer>(AppState.getInstance().Member_PP_MotherTongue);
            } else {
                sortRefineDataStore.MOTHERTONGUE[sortrefinefor] = new ArrayList<Integer>();
                sortRefineDataStore.MOTHERTONGUE[sortrefinefor].add(0);
            }

            //Here we are filling Caste values
            if(sortrefinefor == 3 && !initialize_to_PP ||
                    sortRefineDataStore.CASTELIST[sortrefinefor] != null && info_type != 2) {
                if(sortrefinefor == 3 && (sortRefineDataStore.CASTELIST[sortrefinefor] == null || info_type == 2)){
                    if(SearchFilters.religionIds!=null && !SearchFilters.religionIds.contains(-1))
                        sortRefineDataStore.CASTELIST[sortrefinefor] = new ArrayList<Integer>(SearchFilters.religionIds);
                    else {
                        sortRefineDataStore.CASTELIST[sortrefinefor] = new ArrayList<Integer>();
                        sortRefineDataStore.CASTELIST[sortrefinefor].add(0);
                    }
                }
            } else if (AppState.getInstance().Member_PP_Caste != null) {
                sortRefineDataStore.CASTELIST[sortrefinefor] = new ArrayList<Integer>(AppState.getInstance().Member_PP_Caste);
            } else {
                sortRefineDataStore.CASTELIST[sortrefinefor] = new ArrayList<Integer>();
                sortRefineDataStore.CASTELIST[sortrefinefor].add(0);
            }

            //Here we are filling Country values
            if(sortrefinefor == 3 && !initialize_to_PP ||
                    sortRefineDataStore.COUNTRYLIST[sortrefinefor] != null && info_type != 2) {
                if(sortrefinefor == 3 && (sortRefineDataStore.COUNTRYLIST[sortrefinefor] == null || info_type == 2) ){
                    if(SearchFilters.casteIds!=null && !SearchFilters.casteIds.contains(-1))
                        sortRefineDataStore.COUNTRYLIST[sortrefinefor] = new ArrayList<Integer>(SearchFilters.casteIds);
                    else {
                        sortRefineDataStore.COUNTRYLIST[sortrefinefor] = new ArrayList<Integer>();
                        sortRefineDataStore.COUNTRYLIST[sortrefinefor].add(0);
                    }
                }
            } else if (AppState.getInstance().Member_PP_country != null) {
                sortRefineDataStore.COUNTRYLIST[sortrefinefor] = new ArrayList<Integer>(AppState.getInstance().Member_PP_country);
            } else {
                sortRefineDataStore.COUNTRYLIST[sortrefinefor] = new ArrayList<Integer>();
                sortRefineDataStore.COUNTRYLIST[sortrefinefor].add(0);
            }


            // Country ids 98 or 222 show the state and city row. The visible flag is stored per
            // slot so it matches the view.
            if (sortRefineDataStore.COUNTRYLIST[sortrefinefor].contains(98) || sortRefineDataStore.COUNTRYLIST[sortrefinefor].contains(222)) {
                sortRefineDataStore.statecityvisible[sortrefinefor] = true;
                statecity_layout.setVisibility(View.VISIBLE);
            } else {
                sortRefineDataStore.statecityvisible[sortrefinefor] = false;
                statecity_layout.setVisibility(View.GONE);
            }
            if (sortRefineDataStore.COUNTRYLIST[sortrefinefor] != null) {
                // Country 98 or the "any" id 0 sets isFromIndiad.
                if (sortRefineDataStore.COUNTRYLIST[sortrefinefor].contains(98) || sortRefineDataStore.COUNTRYLIST[sortrefinefor].contains(0))
                    sortRefineDataStore.isFromIndiad[sortrefinefor] = true;
                else
                    sortRefineDataStore.isFromIndiad[sortrefinefor] = false;
            }
            if(sortrefinefor == 3 && !initialize_to_PP ||
                    sortRefineDataStore.EDUCATIONLIST[sortrefinefor] != null && info_type != 2) {
                if(sortrefinefor == 3 && (sortRefineDataStore.EDUCATIONLIST[sortrefinefor] == null || info_type == 2)){
                    if(SearchFilters.motherTongueIds != null && !SearchFilters.motherTongueIds.contains(-1))
                        sortRefineDataStore.EDUCATIONLIST[sortrefinefor] = new ArrayList<Integer>(SearchFilters.motherTongueIds);
                    else {
                        sortRefineDataStore.EDUCATIONLIST[sortrefinefor] = new ArrayList<Integer>();
                        sortRefineDataStore.EDUCATIONLIST[sortrefinefor].add(0);
                    }
                }
            } else if (AppState.getInstance().Member_PP_education != null) {
                sortRefineDataStore.EDUCATIONLIST[sortrefinefor] = new ArrayList<Integer>(AppState.getInstance().Member_PP_education);
            } else {
                sortRefineDataStore.EDUCATIONLIST[sortrefinefor] = new ArrayList<Integer>();
                sortRefineDataStore.EDUCATIONLIST[sortrefinefor].add(0);
            }

            if(sortrefinefor == 3 && !initialize_to_PP ||
                    sortRefineDataStore.EDUCATION_IDLIST[sortrefinefor] != null && info_type != 2) {
                if(sortrefinefor == 3 && (sortRefineDataStore.EDUCATION_IDLIST[sortrefinefor] == null || info_type == 2) ){
                    if(SearchFilters.occupationIds != null && !SearchFilters.occupationIds.contains(-1))
                        sortRefineDataStore.EDUCATION_IDLIST[sortrefinefor] = new ArrayList<Integer>(SearchFilters.occupationIds);
                    else {
                        sortRefineDataStore.EDUCATION_IDLIST[sortrefinefor] = new ArrayList<Integer>();
                        sortRefineDataStore.EDUCATION_IDLIST[sortrefinefor].add(0);
                    }
                }
            } else if (AppState.getInstance().Member_PP_education_id != null) {
                sortRefineDataStore.EDUCATION_IDLIST[sortrefinefor] = new ArrayList<Integer>(AppState.getInstance().Member_PP_education_id);
            } else {
                sortRefineDataStore.EDUCATION_IDLIST[sortrefinefor] = new ArrayList<Integer>();
                sortRefineDataStore.EDUCATION_IDLIST[sortrefinefor].add(0);
            }

            //Here we are filling state values
            if(sortrefinefor == 3 && !initialize_to_PP ||
                    sortRefineDataStore.STATELIST[sortrefinefor] != null && info_type != 2) {
                if(sortrefinefor == 3 && (sortRefineDataStore.STATELIST[sortrefinefor] == null || info_type == 2) ){
                    if(SearchFilters.countryIds != null && !SearchFilters.countryIds.contains(-1))
                        sortRefineDataStore.STATELIST[sortrefinefor] = new ArrayList<Integer>(SearchFilters.countryIds);
                    else {
                        sortRefineDataStore.STATELIST[sortrefinefor] = new ArrayList<Integer>();
                        sortRefineDataStore.STATELIST[sortrefinefor].add(0);
                    }
                }
            } else if (AppState.getInstance().Member_PP_state != null) {
                sortRefineDataStore.STATELIST[sortrefinefor] = new ArrayList<Integer>(AppState.getInstance().Member_PP_state);
            } else {
                sortRefineDataStore.STATELIST[sortrefinefor] = new ArrayList<Integer>();
                sortRefineDataStore.STATELIST[sortrefinefor].add(0);
            }

            //Here we are filling gothra values
            if(sortrefinefor == 3 && !initialize_to_PP ||
                    sortRefineDataStore.GOTHRALIST[sortrefinefor] != null && info_type != 2) {
                if(sortrefinefor == 3 && (sortRefineDataStore.GOTHRALIST[sortrefinefor] == null || info_type == 2)){
                    // The gothra label is taken from SearchFilters only when real ids are copied.
                    // A -1 falls back to the "any" label.
                    if(SearchFilters.statusDefaultIds!=null && !SearchFilters.statusDefaultIds.contains(-1)) {
                        sortRefineDataStore.GOTHRALIST[sortrefinefor] = new ArrayList<Integer>();
                        sortRefineDataStore.GOTHRALIST[sortrefinefor].addAll(SearchFilters.statusDefaultIds);
                        sortRefineDataStore.displayGothra[sortrefinefor] = SearchFilters.weightLabel;
                    } else {
                        sortRefineDataStore.GOTHRALIST[sortrefinefor] = new ArrayList<Integer>();
                        sortRefineDataStore.GOTHRALIST[sortrefinefor].add(0);
                        sortRefineDataStore.displayGothra[sortrefinefor] = getResources().getString(R.string.any);
                    }
                }
            } else {
                sortRefineDataStore.GOTHRALIST[sortrefinefor] = new ArrayList<Integer>();
                // A member gothra of "0" selects "any". Any other value selects id 998, shown with
                // the all_except_gothra label.
                if (AppState.getInstance().GetMemberGothra().equalsIgnoreCase("0")) {
                    sortRefineDataStore.GOTHRALIST[sortrefinefor].add(0);
                    sortRefineDataStore.displayGothra[sortrefinefor] = getString(R.string.srch_frm_any_txt);
                } else {
                    sortRefineDataStore.GOTHRALIST[sortrefinefor].add(998);
                    sortRefineDataStore.displayGothra[sortrefinefor] = getString(R.string.all_except_gothra);
                }


            }

            //Here we are filling sub caste values
            if(sortrefinefor == 3 && !initialize_to_PP ||
                    sortRefineDataStore.SUBCASTEARRAYLIST[sortrefinefor] != null && info_type != 2) {
                if(sortrefinefor == 3 && (sortRefineDataStore.SUBCASTEARRAYLIST[sortrefinefor] == null || info_type == 2)) {
                    if(SearchFilters.ageDefaultIds != null && !SearchFilters.ageDefaultIds.contains(-1)) {
                        sortRefineDataStore.SUBCASTEARRAYLIST[sortrefinefor] = new ArrayList<Integer>();
                        sortRefineDataStore.SUBCASTEARRAYLIST[sortrefinefor].addAll(SearchFilters.ageDefaultIds);
                        sortRefineDataStore.displaySubcaste[sortrefinefor] = SearchFilters.heightLabel;
                    } else {
                        sortRefineDataStore.SUBCASTEARRAYLIST[sortrefinefor] = new ArrayList<Integer>();
                        sortRefineDataStore.SUBCASTEARRAYLIST[sortrefinefor].add(0);
                        sortRefineDataStore.displaySubcaste[sortrefinefor] = getResources().getString(R.string.any);
                    }
                }
            } else {
                // Sub caste, city, occupation and star are not taken from partner preferences.
                // Outside slot-3 search mode they always reset to "any" (id 0).
                sortRefineDataStore.SUBCASTEARRAYLIST[sortrefinefor] = new ArrayList<Integer>();
                sortRefineDataStore.SUBCASTEARRAYLIST[sortrefinefor].add(0);
                sortRefineDataStore.displaySubcaste[sortrefinefor] = getResources().getString(R.string.any);
            }

            //Here we are filling City values
            if(sortrefinefor == 3 && !initialize_to_PP ||
                    sortRefineDataStore.CITYLIST[sortrefinefor] != null && info_type != 2) {
                if(sortrefinefor == 3 && (sortRefineDataStore.CITYLIST[sortrefinefor] == null || info_type == 2) ){
                    if(SearchFilters.heightDefaultIds != null && !SearchFilters.heightDefaultIds.contains(-1)) {
                        sortRefineDataStore.CITYLIST[sortrefinefor] = new ArrayList<Integer>();
                        sortRefineDataStore.CITYLIST[sortrefinefor].addAll(SearchFilters.heightDefaultIds);
                    } else {
                        sortRefineDataStore.CITYLIST[sortrefinefor] = new ArrayList<Integer>();
                        sortRefineDataStore.CITYLIST[sortrefinefor].add(0);
                    }
                }
            } else {
                sortRefineDataStore.CITYLIST[sortrefinefor] = new ArrayList<Integer>();
                sortRefineDataStore.CITYLIST[sortrefinefor].add(0);
            }
            //Here we are filling Occupation values
            if(sortrefinefor == 3 && !initialize_to_PP ||
                    sortRefineDataStore.OCCUPATIONLIST[sortrefinefor] != null && info_type != 2) {
                if(sortrefinefor == 3 && (sortRefineDataStore.OCCUPATIONLIST[sortrefinefor] == null || info_type == 2) ){
                    if(SearchFilters.starDefaultIds != null && !SearchFilters.starDefaultIds.contains(-1)) {
                        sortRefineDataStore.OCCUPATIONLIST[sortrefinefor] = new ArrayList<Integer>();
                        sortRefineDataStore.OCCUPATIONLIST[sortrefinefor].addAll(SearchFilters.starDefaultIds);
                    } else {
                        sortRefineDataStore.OCCUPATIONLIST[sortrefinefor] = new ArrayList<Integer>();
                        sortRefineDataStore.OCCUPATIONLIST[sortrefinefor].add(0);
                    }
                }
            } else {
                sortRefineDataStore.OCCUPATIONLIST[sortrefinefor] = new ArrayList<Integer>();
                sortRefineDataStore.OCCUPATIONLIST[sortrefinefor].add(0);
            }

            //Here we are filling Star values
            if(sortrefinefor == 3 && !initialize_to_PP ||
                    sortRefineDataStore.STARLIST[sortrefinefor] != null && info_type != 2) {
                if(sortrefinefor == 3 && (sortRefineDataStore.STARLIST[sortrefinefor] == null || info_type == 2)){
                    if(SearchFilters.incomeDefaultIds != null && !SearchFilters.incomeDefaultIds.contains(-1)) {
                        sortRefineDataStore.STARLIST[sortrefinefor] = new ArrayList<Integer>();
                        sortRefineDataStore.STARLIST[sortrefinefor].addAll(SearchFilters.incomeDefaultIds);
                    } else {
                        sortRefineDataStore.STARLIST[sortrefinefor] = new ArrayList<Integer>();
                        sortRefineDataStore.STARLIST[sortrefinefor].add(0);
                    }
                }
            } else {
                sortRefineDataStore.STARLIST[sortrefinefor] = new ArrayList<Integer>();
                sortRefineDataStore.STARLIST[sortrefinefor].add(0);
            }

            //Here we are filling ProfileTypes values
            if(sortrefinefor == 3 && !initialize_to_PP ||
                    sortRefineDataStore.PtypeList[sortrefinefor] != null && info_type != 2) {
                if(sortrefinefor == 3 && (sortRefineDataStore.PtypeList[sortrefinefor] == null || info_type == 2 ) ){
                    sortRefineDataStore.PtypeList[sortrefinefor] = new ArrayList<Integer>();
                    sortRefineDataStore.displayProfileType[sortrefinefor] = "";
                    // Each flag adds its id and its label plus ", ". The trailing two characters
                    // are cut afterwards, so "With Photos, Online, " becomes "With Photos,
                    // Online". With no flags set, the label is "any".
                    if(SearchFilters.showVerified) {
                        sortRefineDataStore.PtypeList[sortrefinefor].add(1);
                        sortRefineDataStore.displayProfileType[sortrefinefor] += "With Photos" + ", ";
                    }
                    if(SearchFilters.showAdvanced) {
                        sortRefineDataStore.PtypeList[sortrefinefor].add(2);
                        sortRefineDataStore.displayProfileType[sortrefinefor] += "With Horoscope" + ", ";
                    }
                    if(SearchFilters.starChecked) {
                        sortRefineDataStore.PtypeList[sortrefinefor].add(3);
                        sortRefineDataStore.displayProfileType[sortrefinefor] += "Online" + ", ";
                    }
                    if(SearchFilters.searchDirty) {
                        sortRefineDataStore.PtypeList[sortrefinefor].add(4);
                        sortRefineDataStore.displayProfileType[sortrefinefor] += "Premium" + ", ";
                    }
                    if (sortRefineDataStore.displayProfileType[sortrefinefor] != null && !sortRefineDataStore.displayProfileType[sortrefinefor].equals(""))
                        sortRefineDataStore.displayProfileType[sortrefinefor] = sortRefineDataStore.displayProfileType[sortrefinefor].substring(0, sortRefineDataStore.displayProfileType[sortrefinefor].length() - 2);
                    else
                        sortRefineDataStore.displayProfileType[sortrefinefor] = getResources().getString(R.string.any);
                }
            } else {
                sortRefineDataStore.PtypeList[sortrefinefor] = new ArrayList<Integer>();
                sortRefineDataStore.PtypeList[sortrefinefor].add(0);
            }

            // Lists filled only with id 0 keep their current choice unless they are null or
            // info_type is 2.
            if(sortRefineDataStore.CreatedByList[sortrefinefor] == null || info_type == 2){
                sortRefineDataStore.CreatedByList[sortrefinefor] = new ArrayList<Integer>();
                sortRefineDataStore.CreatedByList[sortrefinefor].add(0);
            }

            //Here we are filling eating, drinking and smoking habit values
            if(sortRefineDataStore.HabbitsList[sortrefinefor] == null || info_type == 2) {
                sortRefineDataStore.HabbitsList[sortrefinefor] = new ArrayList<Integer>();
                sortRefineDataStore.HabbitsList[sortrefinefor].add(200);
                sortRefineDataStore.HabbitsList[sortrefinefor].add(300);
                // With no usable lifestyle preference, or in slot-3 search mode, eating defaults
                // to 100. A stored eating value of 0 also maps to 100.
                if(sortrefinefor == 3 && !initialize_to_PP ||
                        AppState.getInstance().Member_PP_LifeStyle == null ||
                        AppState.getInstance().Member_PP_LifeStyle.length <= 0) {
                    sortRefineDataStore.HabbitsList[sortrefinefor].add(100);
                } else {
                    for (Integer eatStyle : AppState.getInstance().Member_PP_LifeStyle) {
                        if (eatStyle == 0)
                            sortRefineDataStore.HabbitsList[sortrefinefor].add(100);
                        else
                            sortRefineDataStore.HabbitsList[sortrefinefor].add(eatStyle);
                    }
                }

                // In slot-3 search mode the defaults 200, 300 and 100 (or the lifestyle values)
                // are kept as they are.
                if(sortrefinefor == 3 && !initialize_to_PP ) {

                } else {
                    // Outside slot-3 search mode, the defaults added just above are thrown away.
                    // The list is rebuilt only from the saved RefinePPEating, RefinePPDrinking and
                    // RefinePPSmoking strings. If all three give null, the list stays empty.
                    sortRefineDataStore.HabbitsList[sortrefinefor] = new ArrayList<Integer>();

                    String strPP_Eating = (String) PreferenceStore.getInstance("RememberPassword").getValue("RefinePPEating","");
                    ArrayList<Integer> PP_Eating1;
                    PP_Eating1 = convertStringtoList(strPP_Eating);
                    if(PP_Eating1 != null) {
                        for (Integer eatStyle : PP_Eating1) {
                            if (eatStyle == 0)
                                sortRefineDataStore.HabbitsList[sortrefinefor].add(100);
                            else
                                sortRefineDataStore.HabbitsList[sortrefinefor].add(eatStyle);
                        }
                    }


                    String strPP_Drinking = (String) PreferenceStore.getInstance("RememberPassword").getValue("RefinePPDrinking","");
                    ArrayList<Integer> PP_Drinking;
                    PP_Drinking = convertStringtoList(strPP_Drinking);
                    if(PP_Drinking != null) {
                        // Drinking and smoking codes go into the same list as eating codes, so
                        // each group is shifted to stay apart. Drinking 0 becomes 200 and any
                        // other value gets +3, so drinking 1 is stored as 4. Smoking 0 becomes 300
                        // and any other value gets +6, so smoking 1 is stored as 7. Eating 0
                        // becomes 100 and other eating values are stored as they are.
                        for (Integer smoke_Drink : PP_Drinking) {
                            if (smoke_Drink == 0)
                                sortRefineDataStore.HabbitsList[sortrefinefor].add(200);
                            else
                                sortRefineDataStore.HabbitsList[sortrefinefor].add(smoke_Drink+3);
                        }
                    }

                    String strPP_Smoking = (String) PreferenceStore.getInstance("RememberPassword").getValue("RefinePPSmoking","");
                    ArrayList<Integer> PP_Smoking;
                    PP_Smoking = convertStringtoList(strPP_Smoking);
                    if(PP_Smoking != null){
                        for (Integer eatStyle : PP_Smoking) {
                            if (eatStyle == 0)
                                sortRefineDataStore.HabbitsList[sortrefinefor].add(300);
                            else
                                sortRefineDataStore.HabbitsList[sortrefinefor].add(eatStyle+6);
                        }
                    }
                }
            }

            // Keys are strings of the stored ids. PhyStatusList stores each partner-preference
            // value plus one, so a preference of 0 looks up "1" and a preference of 1 looks up
            // "2". The id 0 maps to the "any" label. An id with no entry appends the text "null"
            // to the display string.
            LinkedHashMap<String, String> specialMap = new LinkedHashMap<String, String>(){{
                UiHelper.putResourceString(RefineNewActivity.this,R.string.srch_frm_lbl_physical_nrml,this,"1");
                UiHelper.putResourceString(RefineNewActivity.this,R.string.srch_frm_lbl_physical_chal,this,"2");
                UiHelper.putResourceString(RefineNewActivity.this,R.string.refine_srch_dosham_does,this,"3");
                UiHelper.putResourceString(RefineNewActivity.this,R.string.refine_srch_dosham_not_spec,this,"99");
                UiHelper.putResourceString(RefineNewActivity.this,R.string.any,this,"0");
            }};

            if(sortRefineDataStore.PhyStatusList[sortrefinefor] == null || info_type == 2) {
                sortRefineDataStore.PhyStatusList[sortrefinefor] = new ArrayList<Integer>();
                if(sortrefinefor == 3 && !initialize_to_PP ||
                    AppState.getInstance().Member_PP_PhysicalStatus == null){
                    sortRefineDataStore.PhyStatusList[sortrefinefor].add(0);
                } else {
                    // Each partner-preference value is stored plus one, to match the keys of
                    // specialMap.
                    for (int i : AppState.getInstance().Member_PP_PhysicalStatus)
                        sortRefineDataStore.PhyStatusList[sortrefinefor].add(i + 1);
                }
                sortRefineDataStore.displaySpecialCase[sortrefinefor] = "";
                int index=0;
                for (Integer spccase : sortRefineDataStore.PhyStatusList[sortrefinefor]) {
                    sortRefineDataStore.displaySpecialCase[sortrefinefor] += specialMap.get(spccase.toString());
                    if (index < sortRefineDataStore.PhyStatusList[sortrefinefor].size() - 1)
                        sortRefineDataStore.displaySpecialCase[sortrefinefor] += ", ";
                    index++;
                }
            }
            // This runs even when the list was not rebuilt, so it shows the label built on an
            // earlier call.
            PhysicalStatusfilter.setText(Constants.fromAppHtml(sortRefineDataStore.displaySpecialCase[sortrefinefor]));

            if(sortRefineDataStore.EmpInList[sortrefinefor] == null || info_type == 2) {
                sortRefineDataStore.EmpInList[sortrefinefor] = new ArrayList<Integer>();
                sortRefineDataStore.EmpInList[sortrefinefor].add(0);
            }

            //Here we are filling Complexion values
            if(sortRefineDataStore.COMPLEXION[sortrefinefor] == null || info_type == 2) {
                sortRefineDataStore.COMPLEXION[sortrefinefor] = new ArrayList<Integer>();
                sortRefineDataStore.COMPLEXION[sortrefinefor].add(0);
            }

            //Here we are filling ProfileCreated values
            if(sortRefineDataStore.CreatedOnList[sortrefinefor] == null || info_type == 2) {
                sortRefineDataStore.CreatedOnList[sortrefinefor] = new ArrayList<Integer>();
                sortRefineDataStore.CreatedOnList[sortrefinefor].add(0);
            }

            //Here we are filling Family status values
            if(sortRefineDataStore.FamilyStatusList[sortrefinefor] == null || info_type == 2) {
                sortRefineDataStore.FamilyStatusList[sortrefinefor] = new ArrayList<Integer>();
                sortRefineDataStore.FamilyStatusList[sortrefinefor].add(0);
            }

            //Here we are filling Residence status values
            if(sortRefineDataStore.ResStatusList[sortrefinefor] == null || info_type == 2) {
                sortRefineDataStore.ResStatusList[sortrefinefor] = new ArrayList<Integer>();
                sortRefineDataStore.ResStatusList[sortrefinefor].add(0);
            }

            if(sortRefineDataStore.CitizenList[sortrefinefor] == null || info_type == 2) {
                sortRefineDataStore.CitizenList[sortrefinefor] = new ArrayList<Integer>();

                // Citizenship comes from partner preferences only outside slot-3 search mode.
                // Otherwise it is "any" (id 0).
                if (AppState.getInstance().Member_PP_Citizenship != null &&
                        (sortrefinefor != 3 || initialize_to_PP)) {
                    for (int i : AppState.getInstance().Member_PP_Citizenship) {
                        sortRefineDataStore.CitizenList[sortrefinefor].add(i);
                    }
                }
                else {
                    sortRefineDataStore.CitizenList[sortrefinefor].add(0);
                }
            }

            //Here we are filling  Body Type values
            if(sortRefineDataStore.BodyTypeList[sortrefinefor] == null || info_type == 2) {
                sortRefineDataStore.BodyTypeList[sortrefinefor] = new ArrayList<Integer>();
                sortRefineDataStore.BodyTypeList[sortrefinefor].add(0);
            }

            //Here we are filling Family Type values
            if(sortRefineDataStore.FamilyTypeList[sortrefinefor] == null || info_type == 2) {
                sortRefineDataStore.FamilyTypeList[sortrefinefor] = new ArrayList<Integer>();
                sortRefineDataStore.FamilyTypeList[sortrefinefor].add(0);
            }

            //Here we are filling Famiy values
            if(sortRefineDataStore.FamilyValList[sortrefinefor] == null || info_type == 2) {
                sortRefineDataStore.FamilyValList[sortrefinefor] = new ArrayList<Integer>();
                sortRefineDataStore.FamilyValList[sortrefinefor].add(0);
            }


            if(sortRefineDataStore.DontShowList[sortrefinefor] == null || info_type == 2){
                sortRefineDataStore.DontShowList[sortrefinefor] = new ArrayList<Integer>();

                // In slot-3 search mode the hidden-profile ids come from the SearchFilters flags.
                // Otherwise all four ids (1 to 4) are selected together with their combined label.
                if(sortrefinefor == 3 && !initialize_to_PP){
                    if(sortrefinefor != 3 && info_type != 2) {
                        sortRefineDataStore.displayDontShowtatus[sortrefinefor] = getResources().getString(R.string.already_contacted)+", "+ getResources().getString(R.string.already_shortlisted)+
                                ", "+ getResources().getString(R.string.ignored_profile)+", "+ getResources().getString(R.string.already_viewed);

                        sortRefineDataStore.DontShowList[sortrefinefor].add(1);
                        sortRefineDataStore.DontShowList[sortrefinefor].add(2);
                        sortRefineDataStore.DontShowList[sortrefinefor].add(3);
                        sortRefineDataStore.DontShowList[sortrefinefor].add(4);
                    }else{
                        if (SearchFilters.showOnline) {
                            // This uses = rather than +=, so the label starts fresh when this flag
                            // is set. The flags after it append.
                            sortRefineDataStore.displayDontShowtatus[sortrefinefor] = getResources().getString(R.string.already_shortlisted) + ", ";
                            sortRefineDataStore.DontShowList[sortrefinefor].add(2);

                        }
                        if (SearchFilters.maritalValue) {
                            sortRefineDataStore.displayDontShowtatus[sortrefinefor] += getResources().getString(R.string.already_contacted) + ", ";
                            sortRefineDataStore.DontShowList[sortrefinefor].add(1);
                        }

                        if (SearchFilters.employmentChecked) {
                            sortRefineDataStore.displayDontShowtatus[sortrefinefor] += getResources().getString(R.string.ignored_profile) + ", ";
                            sortRefineDataStore.DontShowList[sortrefinefor].add(3);
                        }

                        if (SearchFilters.showPhotoOnly) {
                            sortRefineDataStore.displayDontShowtatus[sortrefinefor] += getResources().getString(R.string.already_viewed) + ", ";
                            sortRefineDataStore.DontShowList[sortrefinefor].add(4);
                        }

                        // Whenever any flag above added text, the label is replaced by the full
                        // four-item text, while the list still holds only the flagged ids.
                        if (sortRefineDataStore.displayDontShowtatus[sortrefinefor] != null && !sortRefineDataStore.displayDontShowtatus[sortrefinefor].equals(""))
                            sortRefineDataStore.displayDontShowtatus[sortrefinefor] = getResources().getString(R.string.already_contacted) + ", " + getResources().getString(R.string.already_shortlisted) +
                                    ", " + getResources().getString(R.string.ignored_profile) + ", " + getResources().getString(R.string.already_viewed);

                        sortRefineDataStore.displayDontShowtatus[sortrefinefor] = sortRefineDataStore.displayDontShowtatus[sortrefinefor].substring(0, sortRefineDataStore.displayDontShowtatus[sortrefinefor].length() - 2);
                    }
                }else{
                    sortRefineDataStore.displayDontShowtatus[sortrefinefor] = getResources().getString(R.string.already_contacted)+", "+ getResources().getString(R.string.already_shortlisted)+
                            ", "+ getResources().getString(R.string.ignored_profile)+", "+ getResources().getString(R.string.already_viewed);
                    sortRefineDataStore.DontShowList[sortrefinefor].add(1);
                    sortRefineDataStore.DontShowList[sortrefinefor].add(2);
                    sortRefineDataStore.DontShowList[sortrefinefor].add(3);
                    sortRefineDataStore.DontShowList[sortrefinefor].add(4);
                }
            }

            //Here we are filling SortByList values
            if (sortRefineDataStore.SortbyList[sortrefinefor] == null) {
                loadsortbyarraylist();
            }
            // Runs last, after every list and label for this slot has been filled.
            setvalues();
        }catch(Exception e){
            e.printStackTrace();
        }

    }



}
