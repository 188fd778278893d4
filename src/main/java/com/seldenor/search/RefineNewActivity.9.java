package com.seldenor.search;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import app.api.ResponseListener;
import app.state.SearchFilters;
import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.Constants;
import com.seldenor.home.BaseActivity;
import com.seldenor.registration.LocalData;
import prefs.PreferenceStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

/**
 * Refine screen for one result list, chosen by sortrefinefor. Each filter row has a label view and
 * a value view. The value view gets refinenewoval when its stored value differs from the
 * reference, or refinenewovaltrans when it matches. The label gets the refine_edit icon when the
 * value matches.
 */
public class RefineNewActivity extends BaseActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, RefineAnnualFragment.MultiSearchSpinnerInterface,
        ResponseListener, SearchSelectList.SearchListInterface {

    /**
     * Static and shared, so every array in it is indexed by sortrefinefor and keeps values across
     * activity instances.
     */
    public static SortRefineDataStore sortRefineDataStore;
    public TextView BodyTypeFilter, BodyTypetxt, Castetxt, Citizenshipfilter, Citizenshipfilter_Txt, CityTxt,
            ComplexionFilter, Complexiontxt, CreatedByFilter, CreatedByTxt, DateCreatedFilter, DateCreatedTxt,
            DontShowFilter, DontShowtxt, EducationTxt, EmpInFilter, EmpTxt, FamilyStatusFilter, FamilyStatustxt,
            FamilyTypeFilter, FamilyTypetxt, FamilyValueFilter, FamilyValuetxt, Gothrafilter, Gothratxt, HabitsTxt,
            Habitsfilter, HaveChild, Hgttxtfilter, Httxt, IncomeFilter, IncomeTxt, Mangliktxt, MotherTongue,
            MotherTonguefilter, OccupationTxt, PhysicalStatusfilter, PhysicalStatustxt, ProfileTypeFilter,
            ProfileTypeTxt, Resident_status_Txt, Resident_status_filter, ScasteTxt, Startxt, Statetxt,
            SuddhaJadhagam, SugwddhaJadhagamfilter, actionDone, agetxt, agetxtfilter, castefilter, cityfilter,
            countryfilter, countrytxt, educationfilter, haveChildfilter, manglikfilter, martialstatus,
            martialstatusfilter, occupationfilter, religionfilter, religiontxt, reset_refine_values, starfilter,
            statefilter, subcastefilter;

    public String mem_domain, doshamstring;

    public LinearLayout comm_progressBar, manglik_layout, SuddhaJadhagam_layout, religion_dependency;
    public RelativeLayout actionlayout;
    public View citydivider, resident_divider;
    public ScrollView scrollView;

    /**
     * Index into the per-list arrays of sortRefineDataStore. The reset switch below handles 0 to 4
     * and ignores other values.
     */
    public int sortrefinefor;
    /**
     * When false and sortrefinefor is 3, values are compared against the SearchFilters defaults
     * instead of the member's partner preference.
     */
    public boolean initialize_to_PP;
    /**
     * Set by the physical-status check: true when the stored physical-status list differs from its
     * reference.
     */
    public boolean Physical_status_changed = false;

    /**
     * Only the physical-status step adds to this list, and it does not clear the list first, so
     * repeated refreshes can add the same entry again.
     */
    public ArrayList<String> Refine_list = new ArrayList<String>();
    /**
     * Copy of the selected sort key taken before the sort display is refreshed. A reset replaces
     * it with the default key when one exists.
     */
    public int sortby_tmp_key = 0;
    /**
     * Maps height ids to display labels. It must contain both the start and end height ids before
     * the height text is set at the end.
     */
    public LinkedHashMap<Integer, String> height_list_map;

    // Refreshes the refine filter views and change markers from the stored partner preference and sort values.
    private void setinitialRefinevalue(int initialize_from) {
        // initialize_from picks the mode. 0 and 2 both reload partner-preference values first. 0
        // also clears REFINECHANGES and refreshes the sort display. 2 forces the display-text
        // filters back to "any" and clears every change counter at the end. Any other value only
        // recomputes the markers from what is already stored.
        try {
            if (initialize_from == 0 || initialize_from == 2) {
                getPartnerPreferenceValueSet(initialize_from);
            }

            // Only the "christian" religion, case-insensitive, switches the caste label to the
            // caste2 string.
            if (!sortRefineDataStore.displayReligion[sortrefinefor].equalsIgnoreCase(null) &&
                    !sortRefineDataStore.displayReligion[sortrefinefor].equalsIgnoreCase("") &&
                    sortRefineDataStore.displayReligion[sortrefinefor].equalsIgnoreCase("christian")) {
                Castetxt.setText(Constants.fromAppHtml(getResources().getString(R.string.srch_frm_lbl_caste2) + " "));
            } else

                Castetxt.setText(Constants.fromAppHtml(getResources().getString(R.string.srch_frm_lbl_caste) + " "));


            // This must run before the checks below, because every mismatch found after it sets
            // the flag back to "1".
            if (initialize_from == 0) {
                sortRefineDataStore.REFINECHANGES[sortrefinefor] = " ";
            }

            // The partner-preference default for having children is "0". For list 3 without
            // partner preference, the reference is String.valueOf(SearchFilters.pageCount).
            if ((sortrefinefor == 3 && !initialize_to_PP || sortRefineDataStore.sHavechildren[sortrefinefor].equalsIgnoreCase("0"))) {
                if ((sortrefinefor == 3 && !initialize_to_PP) && !sortRefineDataStore.sHavechildren[sortrefinefor].equalsIgnoreCase(String.valueOf(SearchFilters.pageCount))) {
                    sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                    sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                    haveChildfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                } else {
                    HaveChild.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                    haveChildfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                }
            } else {
                haveChildfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
            }

            // The dosham partner preference is read from the "RememberPassword" preferences under
            // "RefinePPDosham". An empty default means only an empty sDosham counts as unchanged.
            String doshamPpref = (String) PreferenceStore.getPreferences("RememberPassword")
                    .getString("RefinePPDosham", "");
            if ((sortrefinefor == 3 && !initialize_to_PP) || sortRefineDataStore.sDosham[sortrefinefor].equalsIgnoreCase(doshamPpref)) {
                // For list 3, the reference is the text of SearchFilters.pageSize, not the stored
                // preference.
                if ((sortrefinefor == 3 && !initialize_to_PP) && !sortRefineDataStore.sDosham[sortrefinefor].equalsIgnoreCase(String.valueOf(SearchFilters.pageSize))) {
                    manglikfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                    sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                    sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                } else {
                    Mangliktxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                    manglikfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                }
            } else {
                manglikfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
            }

            // Sets the expected Suddha Jadhagam value. On the kerala domain it is "2", except for
            // list 3, where it is "1" unless SearchFilters.resultCount is 2. On other domains it
            // is "", so any stored value marks a change.
            if ((sortrefinefor == 3 && !initialize_to_PP)) {
                if (sortrefinefor == 3) {
                    String selected_dash = "";
                    String use_desc = "";
                    if (mem_domain.equalsIgnoreCase("kerala")) {
                        if (SearchFilters.resultCount == 2) {
                            selected_dash = "2";
                        } else {
                            selected_dash = "1";
                        }
                    }
                    use_desc = selected_dash;

                    if (!use_desc.equalsIgnoreCase(sortRefineDataStore.sSuddhaJadhagam[sortrefinefor])) {
                        sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                        sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                        SugwddhaJadhagamfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                    } else {
                        SuddhaJadhagam.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                        SugwddhaJadhagamfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                    }
                }
            } else {
                String desc = "";
                if (mem_domain.equalsIgnoreCase("kerala")) {

                    desc = "2";
                }

                if (!desc.equalsIgnoreCase(sortRefineDataStore.sSuddhaJadhagam[sortrefinefor])) {
                    sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                    sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                    SugwddhaJadhagamfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                } else {
                    SuddhaJadhagam.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                    SugwddhaJadhagamfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                }
            }

            // This pattern repeats for each list filter. If the partner-preference check passes,
            // list 3 compares against the SearchFilters ids instead. A failed partner-preference
            // check always marks a change.
            if ((sortrefinefor == 3 && !initialize_to_PP) ||
                    !checkValueChanged(AppState.getInstance().Member_PP_Caste, sortRefineDataStore.CASTELIST[sortrefinefor])) {
                if ((sortrefinefor == 3 && !initialize_to_PP) &&
                        checkValueChanged(SearchFilters.casteIds, sortRefineDataStore.CASTELIST[sortrefinefor])) {
                    sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                    sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                    castefilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                } else {
                    Castetxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                    castefilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                }
            } else {
                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                castefilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
            }

            // A subcaste list holding exactly one 0 counts as the unchanged default. Any other
            // content marks a change.
            if ((sortrefinefor == 3 && !initialize_to_PP) ||
                    ((sortRefineDataStore.SUBCASTEARRAYLIST[sortrefinefor].size() == 1) &&
                            (sortRefineDataStore.SUBCASTEARRAYLIST[sortrefinefor].get(0) == 0))) {
                if ((sortrefinefor == 3 && !initialize_to_PP) &&
                        checkValueChanged(SearchFilters.ageDefaultIds, sortRefineDataStore.SUBCASTEARRAYLIST[sortrefinefor])) {
                    sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                    sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                    subcastefilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                } else {
                    ScasteTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                    subcastefilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                }
            } else {
                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                subcastefilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
            }


            // is_changes is true only for a single-entry gothra list whose entry differs from the
            // default. The default is 0 when the member gothra is "0", and 998 otherwise. With the
            // member gothra "5" and the list [998], is_changes is false.
            boolean is_changes = (sortRefineDataStore.GOTHRALIST[sortrefinefor].size() == 1) && (AppState.getInstance().GetMemberGothra().equalsIgnoreCase("0") ?
                    sortRefineDataStore.GOTHRALIST[sortrefinefor].get(0) != 0 : sortRefineDataStore.GOTHRALIST[sortrefinefor].get(0) != 998);
            if ((sortrefinefor == 3 && !initialize_to_PP) || !is_changes) {
                if ((sortrefinefor == 3 && !initialize_to_PP) &&
                        checkValueChanged(SearchFilters.statusDefaultIds, sortRefineDataStore.GOTHRALIST[sortrefinefor])) {
                    sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                    sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                    Gothrafilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                } else {
                    Gothratxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                    Gothrafilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                }
            } else {
                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                Gothrafilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
            }

            if ((sortrefinefor == 3 && !initialize_to_PP) ||
                    !checkValueChanged(AppState.getInstance().Member_PP_MotherTongue, sortRefineDataStore.MOTHERTONGUE[sortrefinefor])) {
                if ((sortrefinefor == 3 && !initialize_to_PP) &&
                        checkValueChanged(SearchFilters.maritalIds, sortRefineDataStore.MOTHERTONGUE[sortrefinefor])) {
                    sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                    sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                    MotherTonguefilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                } else {
                    MotherTongue.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                    MotherTonguefilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                }
            } else {
                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                MotherTonguefilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
            }

            if ((sortrefinefor == 3 && !initialize_to_PP) ||
                    !checkValueChanged(AppState.getInstance().Member_PP_country, sortRefineDataStore.COUNTRYLIST[sortrefinefor])) {
                if ((sortrefinefor == 3 && !initialize_to_PP) &&
                        checkValueChanged(SearchFilters.countryIds, sortRefineDataStore.COUNTRYLIST[sortrefinefor])) {
                    countryfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                    sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                    sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                } else {
                    countrytxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                    countryfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                }
            } else {
                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                countryfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
            }

            // When the country list is exactly [98], the resident-status row and its divider are
            // hidden. This step never shows them again.
            if ((sortRefineDataStore.COUNTRYLIST[sortrefinefor].size() == 1)) {
                if (sortRefineDataStore.COUNTRYLIST[sortrefinefor].get(0) == 98) {
                    Resident_status_Txt.setVisibility(View.GONE);
                    Resident_status_filter.setVisibility(View.GONE);
                    resident_divider.setVisibility(View.GONE);
                }
            }

            if ((sortrefinefor == 3 && !initialize_to_PP) ||
                    !checkValueChanged(AppState.getInstance().Member_PP_education, sortRefineDataStore.EDUCATIONLIST[sortrefinefor])) {
                if ((sortrefinefor == 3 && !initialize_to_PP) &&
                        checkValueChanged(SearchFilters.motherTongueIds, sortRefineDataStore.EDUCATIONLIST[sortrefinefor])) {
                    sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                    sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                    educationfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                } else {
                    EducationTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                    educationfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                }
            } else {

                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                educationfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);

            }

            // Education ids use the same marker view as education names, so this step can
            // overwrite the marker set just above.
            if ((sortrefinefor == 3 && !initialize_to_PP) ||
                    !checkValueChanged(AppState.getInstance().Member_PP_education_id, sortRefineDataStore.EDUCATION_IDLIST[sortrefinefor])) {
                if ((sortrefinefor == 3 && !initialize_to_PP) &&
                        checkValueChanged(SearchFilters.occupationIds, sortRefineDataStore.EDUCATION_IDLIST[sortrefinefor])) {
                    sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                    sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                    educationfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);

                } else {
                    EducationTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                    educationfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                }
            } else {
                educationfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";

            }

            if ((sortrefinefor == 3 && !initialize_to_PP) ||
                    !checkValueChanged(AppState.getInstance().Member_PP_state, sortRefineDataStore.STATELIST[sortrefinefor])) {
                if ((sortrefinefor == 3 && !initialize_to_PP) &&
                        checkValueChanged(SearchFilters.stateListIds, sortRefineDataStore.STATELIST[sortrefinefor])) {
                    statefilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                    sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                    sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                } else {
                    Statetxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                    statefilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                }
            } else {

                statefilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;

            }
            // The city row is shown only when the first state id is non-zero. An empty list, or
            // one starting with 0, hides the city row and its divider.
            if (sortRefineDataStore.STATELIST[sortrefinefor].size() > 0) {
                if (sortRefineDataStore.STATELIST[sortrefinefor].get(0) != 0) {

                    cityfilter.setVisibility(cityfilter.VISIBLE);
                    cityfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                    CityTxt.setVisibility(View.VISIBLE);
                    citydivider.setVisibility(View.VISIBLE);

                } else {
                    cityfilter.setVisibility(cityfilter.GONE);
                    CityTxt.setVisibility(View.GONE);
                    citydivider.setVisibility(View.GONE);

                }
            } else {

                cityfilter.setVisibility(cityfilter.GONE);
                CityTxt.setVisibility(View.GONE);
                citydivider.setVisibility(View.GONE);

            }


            if ((sortrefinefor == 3 && !initialize_to_PP)) {
                if (sortrefinefor == 3) {
                    // The marital check needs equal sizes and each reference id present in the
                    // stored list. Order is ignored. With reference {1,2}, the list [2,1] matches,
                    // while [1,3] is marked changed when 2 is not found.
                    if (SearchFilters.stateIds.size() == sortRefineDataStore.MARITALSTATUS[sortrefinefor].size()) {
                        List<Integer> mstatus = SearchFilters.stateIds;
                        for (int states : mstatus) {
                            if (!sortRefineDataStore.MARITALSTATUS[sortrefinefor].contains(states)) {
                                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                                martialstatusfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                                break;
                            }

                            // This runs for every matching id before a mismatch is found. The
                            // break keeps the changed marker from being replaced by the unchanged
                            // one afterwards.
                            martialstatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                            martialstatusfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                        }

                    } else {
                        sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                        sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                        martialstatusfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                    }
                }
            } else {
                // The same check, against the member's partner-preference marital ids. With an
                // empty array and an empty list, the loop does not run and no marker is set.
                if (AppState.getInstance().Member_PP_MaritalStatus.length == sortRefineDataStore.MARITALSTATUS[sortrefinefor].size()) {
                    int[] mstatus = AppState.getInstance().Member_PP_MaritalStatus;
                    for (int states : mstatus) {
                        if (!sortRefineDataStore.MARITALSTATUS[sortrefinefor].contains(states)) {
                            sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                            sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                            martialstatusfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                            break;
                        }

                        martialstatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                        martialstatusfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                    }

                } else {
                    sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                    sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                    martialstatusfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                }

            }


            // Both ends of the age range must match, or the row is marked changed. For example, a
            // preference of 21-30 against a stored 21-31 is marked changed.
            if ((sortrefinefor == 3 && !initialize_to_PP) ||
                    (AppState.getInstance().Member_PP_AgeFrom == sortRefineDataStore.startage[sortrefinefor]
                            && AppState.getInstance().Member_PP_AgeTo == sortRefineDataStore.endage[sortrefinefor])) {
                if ((sortrefinefor == 3 && !initialize_to_PP) && (SearchFilters.ageFrom != sortRefineDataStore.startage[sortrefinefor]
                        || SearchFilters.ageTo != sortRefineDataStore.endage[sortrefinefor])) {
                    agetxtfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                    sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                    sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                } else {
                    agetxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                    agetxtfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                }
            } else {
                agetxtfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
            }


            if ((sortrefinefor == 3 && !initialize_to_PP) ||
                    (AppState.getInstance().Member_PP_HeightFrom == sortRefineDataStore.startHeight[sortrefinefor]
                            && AppState.getInstance().Member_PP_HeightTo == sortRefineDataStore.endheight[sortrefinefor])) {
                if ((sortrefinefor == 3 && !initialize_to_PP) && (SearchFilters.heightFrom != sortRefineDataStore.startHeight[sortrefinefor]
                        || SearchFilters.heightTo != sortRefineDataStore.endheight[sortrefinefor])) {
                    Hgttxtfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                    sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                    sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                } else {
                    Httxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                    Hgttxtfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                }
            } else {
                Hgttxtfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
            }

            // For list 3, the stored religion key is compared with SearchFilters.incomeFrom.
            if ((sortrefinefor == 3 && !initialize_to_PP) ||
                    (AppState.getInstance().Member_PP_Religion == sortRefineDataStore.religionSelectedkey[sortrefinefor])) {
                if ((sortrefinefor == 3 && !initialize_to_PP) &&
                        (SearchFilters.incomeFrom != sortRefineDataStore.religionSelectedkey[sortrefinefor])) {
                    religionfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                    sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                    sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                } else {
                    religiontxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                    religionfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                }
            } else {
                religionfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
            }

            // Religion key 0 hides the religion-dependent rows. This step does not show them again
            // for other keys.
            if (sortRefineDataStore.religionSelectedkey[sortrefinefor] == 0) {
                religion_dependency.setVisibility(View.GONE);
            }

            // The single-entry list [0] is the "any" reference for stars. A stored list with
            // exactly [0] is unchanged.
            ArrayList<Integer> item_list = new ArrayList<Integer>();
            item_list.add(0, 0);

            if ((sortrefinefor == 3 && !initialize_to_PP) ||
                    !checkValueChanged(item_list, sortRefineDataStore.STARLIST[sortrefinefor])) {
                if ((sortrefinefor == 3 && !initialize_to_PP) &&
                        checkValueChanged(SearchFilters.incomeDefaultIds, sortRefineDataStore.STARLIST[sortrefinefor])) {
                    sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                    sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                    starfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                } else {
                    Startxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                    starfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                }

            } else {
                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                starfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
            }


            //set Employed in
            if (sortRefineDataStore.displayEmployedIn[sortrefinefor] != null && !sortRefineDataStore.displayEmployedIn[sortrefinefor].equalsIgnoreCase("")
                    && !sortRefineDataStore.displayEmployedIn[sortrefinefor].equalsIgnoreCase("0") && initialize_from != 2) {
                EmpInFilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayEmployedIn[sortrefinefor]));
                EmpInFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
            } else {
                EmpInFilter.setText(Constants.fromAppHtml(getResources().getString(R.string.any)));
                sortRefineDataStore.displayEmployedIn[sortrefinefor] = "";
                EmpTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                EmpInFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
            }

            // Profile type is unchanged when it is null, empty, equal to "any", or during a reset.
            // For list 3 without partner preference, a real value is still displayed but keeps the
            // edit icon.
            if ((sortrefinefor == 3 && !initialize_to_PP) || sortRefineDataStore.displayProfileType[sortrefinefor] == null ||
                    sortRefineDataStore.displayProfileType[sortrefinefor].equalsIgnoreCase("") || sortRefineDataStore.displayProfileType[sortrefinefor].equalsIgnoreCase(getResources().getString(R.string.any))
                    || initialize_from == 2) {
                if ((sortrefinefor == 3 && !initialize_to_PP) &&
                        (!sortRefineDataStore.displayProfileType[sortrefinefor].equalsIgnoreCase(null) &&
                                !sortRefineDataStore.displayProfileType[sortrefinefor].equalsIgnoreCase("") && !sortRefineDataStore.displayProfileType[sortrefinefor].equalsIgnoreCase(getResources().getString(R.string.any)))
                        && initialize_from != 2) {
                    String ed = sortRefineDataStore.displayProfileType[sortrefinefor];
                    // Text over 45 characters shows its first 40 plus the read-more string. For
                    // example, a 50-character text shows 40 characters followed by read-more.
                    if (ed.length() > 45) {
                        ProfileTypeFilter.setText(Constants.fromAppHtml(ed.substring(0, 40)
                                + getResources().getString(R.string.refine_read_more)));
                    } else {
                        ProfileTypeFilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayProfileType[sortrefinefor]));
                    }
                    ProfileTypeTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                } else {
                    ProfileTypeFilter.setText(Constants.fromAppHtml(getResources().getString(R.string.any)));
                    sortRefineDataStore.displayProfileType[sortrefinefor] = "";
                    ProfileTypeTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                    ProfileTypeFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                }
            } else {
                String ed = sortRefineDataStore.displayProfileType[sortrefinefor];
                if (ed.length() > 45) {
                    ProfileTypeFilter.setText(Constants.fromAppHtml(ed.substring(0, 40)
                            + getResources().getString(R.string.refine_read_more)));
                } else {
                    ProfileTypeFilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayProfileType[sortrefinefor]));
                }
                ProfileTypeFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
            }

            // An empty list, a first key of 0 or below, list 3 without partner preference, or a
            // reset all show "any". They also empty the stored created-date list, so the cleared
            // state persists.
            if (((sortrefinefor == 3 && !initialize_to_PP) || sortRefineDataStore.Pcreatearray[sortrefinefor].size() <= 0 ||
                    sortRefineDataStore.Pcreatearray[sortrefinefor].get(0).getKey() == 0 ||
                    sortRefineDataStore.Pcreatearray[sortrefinefor].get(0).getKey() <= 0) || initialize_from == 2) {

                DateCreatedFilter.setText(Constants.fromAppHtml(getResources().getString(R.string.any)));
                sortRefineDataStore.Pcreatearray[sortrefinefor].clear();
                DateCreatedTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                DateCreatedFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
            } else {
                // Only the text before the first "(" is shown. For example, "Label (n)" shows as
                // "Label ".
                DateCreatedFilter.setText(Constants.fromAppHtml(sortRefineDataStore.Pcreatearray[sortrefinefor].get(0).getValue().split("\\(")[0]));
                DateCreatedFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
            }

            // Every partner-preference citizenship id must be present in CitizenList. Extra
            // entries in CitizenList do not count as a change. checkForCountry records the result.
            if ((sortrefinefor != 3 || initialize_to_PP) && AppState.getInstance().Member_PP_Citizenship != null) {

                int[] cit = AppState.getInstance().Member_PP_Citizenship;
                for (int countries : cit) {
                    if (!sortRefineDataStore.CitizenList[sortrefinefor].contains(countries)) {
                        sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                        sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                        sortRefineDataStore.checkForCountry[sortrefinefor] = true;
                        Citizenshipfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                        break;
                    }

                    sortRefineDataStore.checkForCountry[sortrefinefor] = false;
                    Citizenshipfilter_Txt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                    Citizenshipfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                }

            } else {
                // Here a non-"any" display text marks a change. The reset branch stores the "any"
                // string itself, not "", unlike the other display fields.
                if (sortRefineDataStore.displayCitizen[sortrefinefor] != null &&
                        !sortRefineDataStore.displayCitizen[sortrefinefor].equalsIgnoreCase(getResources().getString(R.string.any)) && initialize_from != 2) {
                    Citizenshipfilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayCitizen[sortrefinefor]));
                    Citizenshipfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                    sortRefineDataStore.checkForCountry[sortrefinefor] = true;
                    sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                    sortRefineDataStore.facatingChanges[sortrefinefor] = 1;

                } else {
                    Citizenshipfilter.setText(Constants.fromAppHtml(getResources().getString(R.string.any)));
                    sortRefineDataStore.displayCitizen[sortrefinefor] = getResources().getString(R.string.any);
                    sortRefineDataStore.checkForCountry[sortrefinefor] = false;
                    Citizenshipfilter_Txt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                    Citizenshipfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                }
            }


            //set Profile Created By
            if (sortRefineDataStore.displayProfileCreatedBy[sortrefinefor] != null &&
                    !sortRefineDataStore.displayProfileCreatedBy[sortrefinefor].equalsIgnoreCase("") && initialize_from != 2) {
                CreatedByFilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayProfileCreatedBy[sortrefinefor]));
                CreatedByFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;

            } else {

                CreatedByFilter.setText(Constants.fromAppHtml(getResources().getString(R.string.any)));
                sortRefineDataStore.displayProfileCreatedBy[sortrefinefor] = "";
                CreatedByTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                CreatedByFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
            }


            //set Resident Status
            if (sortRefineDataStore.displayResidentStatus[sortrefinefor] != null &&
                    !sortRefineDataStore.displayResidentStatus[sortrefinefor].equalsIgnoreCase("") && initialize_from != 2) {
                Resident_status_filter.setText(Constants.fromAppHtml(sortRefineDataStore.displayResidentStatus[sortrefinefor]));
                Resident_status_filter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;

            } else {
                Resident_status_filter.setText(Constants.fromAppHtml(getResources().getString(R.string.any)));
                sortRefineDataStore.displayResidentStatus[sortrefinefor] = "";
                Resident_status_Txt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                Resident_status_filter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
            }


            // Stored habit text over 60 characters is cut to 60 plus read-more.
            if (sortRefineDataStore.displayHobb[sortrefinefor] != null &&
                    !sortRefineDataStore.displayHobb[sortrefinefor].equalsIgnoreCase("") && initialize_from != 2) {
                String dd = sortRefineDataStore.displayHobb[sortrefinefor];
                if (dd.length() > 60) {
                    Habitsfilter.setText(Constants.fromAppHtml(dd.substring(0, 60) + getResources().getString(R.string.refine_read_more)));
                } else
                    Habitsfilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayHobb[sortrefinefor]));
                Habitsfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
            } else {
                // With no lifestyle preference, or for list 3 without partner preference, the
                // generic habits-any label is shown.
                if ((sortrefinefor == 3 && !initialize_to_PP) || AppState.getInstance().Member_PP_LifeStyle == null) {
                    Habitsfilter.setText(Constants.fromAppHtml(getResources().getString(R.string.habbits_any)));
                } else {
                    // Maps lifestyle keys to labels. Key "0" is eating-any and "99" is the
                    // not-specified label.
                    LinkedHashMap<String, String> lifeStyle_list = new LinkedHashMap<String, String>() {
                        {
                            put("0", RefineNewActivity.this.getResources().getString(R.string.eats_any) + " - "
                                    + RefineNewActivity.this.getResources().getString(R.string.any));
                            put("99", RefineNewActivity.this.getResources().getString(R.string.refine_srch_dosham_not_spec));
                            put("1", RefineNewActivity.this.getResources().getString(R.string.srch_frm_lbl_eating_veg));
                            put("2", RefineNewActivity.this.getResources().getString(R.string.srch_frm_lbl_eating_nonveg));
                            put("3", RefineNewActivity.this.getResources().getString(R.string.srch_frm_lbl_eating_egg));
                        }
                    };

                    int value = 0;

                    StringBuilder str = new StringBuilder();
                    for (int key : AppState.getInstance().Member_PP_LifeStyle) {
                        str.append(lifeStyle_list.get(String.valueOf(key)));
                        // ", " goes between entries but not after the last. The drinking/smoking
                        // text is then appended directly, with no separator.
                        if (value < AppState.getInstance().Member_PP_LifeStyle.length - 1)
                            str.append(", ");
                        value++;
                    }
                    str.append(getResources().getString(R.string.drinking_smoking_any));
                    // Composed text over 60 characters is cut to 55 plus read-more. This is
                    // shorter than the 60-character cut used for stored text.
                    if (str.length() > 60) {
                        Habitsfilter.setText(Constants.fromAppHtml(str.substring(0, 55) + getResources().getString(R.string.refine_read_more)));
                    } else
                        Habitsfilter.setText(Constants.fromAppHtml(String.valueOf(str)));
                }
                // The stored habit text is cleared even when the label was built from the partner
                // preference. Only a stored, user-chosen value marks this row changed.
                sortRefineDataStore.displayHobb[sortrefinefor] = "";
                HabitsTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                Habitsfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
            }

            // Stored physical-status ids are compared minus one against the partner-preference
            // list. For example, a stored 2 must appear as 1 in Member_PP_PhysicalStatus.
            if ((sortrefinefor != 3 || initialize_to_PP) && AppState.getInstance().Member_PP_PhysicalStatus != null) {
                for (Integer physicalStatus : sortRefineDataStore.PhyStatusList[sortrefinefor]) {
                    if (!AppState.getInstance().Member_PP_PhysicalStatus.contains((physicalStatus - 1))) {
                        sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                        sortRefineDataStore.facatingChanges[sortrefinefor] = 1;

                        Physical_status_changed = true;
                        PhysicalStatusfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                        break;
                    }

                    // This runs once per matching id. The break above keeps a found mismatch from
                    // being overwritten by these unchanged markers.
                    Physical_status_changed = false;
                    PhysicalStatustxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                    PhysicalStatusfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                }
            } else {
                // Without a partner preference, the row is changed only when the first id is
                // non-zero and displaySpecialCase is not "any".
                if (sortRefineDataStore.PhyStatusList[sortrefinefor].size() > 0 && sortRefineDataStore.PhyStatusList[sortrefinefor].get(0) != 0
                        && !sortRefineDataStore.displaySpecialCase[sortrefinefor].equalsIgnoreCase(getResources().getString(R.string.any))) {
                    PhysicalStatusfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                    sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                    sortRefineDataStore.facatingChanges[sortrefinefor] = 1;

                    Physical_status_changed = true;
                    Refine_list.add("Physical Status");

                } else {
                    Physical_status_changed = false;
                    PhysicalStatustxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                    PhysicalStatusfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                }
            }


            //set Complexion
            if (sortRefineDataStore.displsyComplexion[sortrefinefor] != null &&
                    !sortRefineDataStore.displsyComplexion[sortrefinefor].equalsIgnoreCase("") && initialize_from != 2) {
                ComplexionFilter.setText(Constants.fromAppHtml(sortRefineDataStore.displsyComplexion[sortrefinefor]));
                ComplexionFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
            } else {
                ComplexionFilter.setText(Constants.fromAppHtml(getResources().getString(R.string.any)));
                sortRefineDataStore.displsyComplexion[sortrefinefor] = "";
                Complexiontxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                ComplexionFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
            }

            //set Body Type
            if (sortRefineDataStore.displayBodyType[sortrefinefor] != null &&
                    !sortRefineDataStore.displayBodyType[sortrefinefor].equalsIgnoreCase("") && initialize_from != 2) {
                BodyTypeFilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayBodyType[sortrefinefor]));
                BodyTypeFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
            } else {
                BodyTypeFilter.setText(Constants.fromAppHtml(getResources().getString(R.string.any)));
                sortRefineDataStore.displayBodyType[sortrefinefor] = "";
                BodyTypetxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                BodyTypeFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
            }


            //set Family Values
            if (sortRefineDataStore.displayFamilyValue[sortrefinefor] != null &&
                    !sortRefineDataStore.displayFamilyValue[sortrefinefor].equalsIgnoreCase("") && initialize_from != 2) {
                FamilyValueFilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayFamilyValue[sortrefinefor]));
                FamilyValueFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
            } else {
                FamilyValueFilter.setText(Constants.fromAppHtml(getResources().getString(R.string.any)));
                sortRefineDataStore.displayFamilyValue[sortrefinefor] = "";
                FamilyValuetxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                FamilyValueFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
            }


            //set Family Type

            if (sortRefineDataStore.displayFamilyType[sortrefinefor] != null &&
                    !sortRefineDataStore.displayFamilyType[sortrefinefor].equalsIgnoreCase("") && initialize_from != 2) {
                FamilyTypeFilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayFamilyType[sortrefinefor]));
                FamilyTypeFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
            } else {
                FamilyTypeFilter.setText(Constants.fromAppHtml(getResources().getString(R.string.any)));
                sortRefineDataStore.displayFamilyType[sortrefinefor] = "";
                FamilyTypetxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                FamilyTypeFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
            }


            //set Family Status
            if (sortRefineDataStore.displayFStatus[sortrefinefor] != null &&
                    !sortRefineDataStore.displayFStatus[sortrefinefor].equalsIgnoreCase("") && initialize_from != 2) {
                FamilyStatusFilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayFStatus[sortrefinefor]));
                FamilyStatusFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;

            } else {
                FamilyStatusFilter.setText(Constants.fromAppHtml(getResources().getString(R.string.any)));
                sortRefineDataStore.displayFStatus[sortrefinefor] = "";
                FamilyStatustxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                FamilyStatusFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
            }

            // Dont-show text over 45 characters shows its first 38 plus read-more.
            String temp_array_list_disp = sortRefineDataStore.displayDontShowtatus[sortrefinefor];
            if (temp_array_list_disp.length() > 45) {
                DontShowFilter.setText(Constants.fromAppHtml(temp_array_list_disp.substring(0, 38) + getResources().getString(R.string.refine_read_more)));
            } else {
                DontShowFilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayDontShowtatus[sortrefinefor]));
            }

            // The dont-show row is unchanged when the list is null, has 4 or more entries, or
            // during a reset. In the other case only the flags are set, and the value marker is
            // left as it was.
            if ((sortrefinefor == 3 && !initialize_to_PP) || sortRefineDataStore.DontShowList[sortrefinefor] == null
                    || sortRefineDataStore.DontShowList[sortrefinefor].size() >= 4 || initialize_from == 2) {

                DontShowtxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                DontShowFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
            } else {
                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
            }

            setFeildVAlues();

            // Dosham rows appear only for religion key 1. On the kerala domain the Suddha Jadhagam
            // row is always shown, and the manglik row is shown only when Suddha Jadhagam is "2".
            // Other domains show manglik and hide Suddha Jadhagam.
            if (sortRefineDataStore.religionSelectedkey[sortrefinefor] == 1) {
                if (mem_domain.equalsIgnoreCase("kerala")) {
                    SuddhaJadhagam_layout.setVisibility(View.VISIBLE);
                    String use_desc = String.valueOf(2);
                    if (sortRefineDataStore.sSuddhaJadhagam[sortrefinefor].equalsIgnoreCase(use_desc)) {
                        manglik_layout.setVisibility(View.VISIBLE);
                    } else {
                        manglik_layout.setVisibility(View.GONE);
                    }
                } else {
                    manglik_layout.setVisibility(View.VISIBLE);
                    SuddhaJadhagam_layout.setVisibility(View.GONE);
                }
                int frsresid;

                // The tamil, telugu and kerala domains use the dosham label and the "Dosham"
                // string. All other domains use the manglik label.
                if (mem_domain.equalsIgnoreCase("tamil") ||
                        mem_domain.equalsIgnoreCase("telugu") ||
                        mem_domain.equalsIgnoreCase("kerala")) {
                    doshamstring = "Dosham";
                    frsresid = R.string.srch_frm_lbl_manglik_dosham;
                } else {
                    frsresid = R.string.srch_frm_lbl_manglik_others;
                    doshamstring = "Manglik";
                }

                Mangliktxt.setText(Constants.fromAppHtml(getString(frsresid) + " "));
            } else {
                manglik_layout.setVisibility(View.GONE);
                SuddhaJadhagam_layout.setVisibility(View.GONE);
            }

            if (sortrefinefor == 3 && !initialize_to_PP) {

                // For list 3, income is unchanged when the start equals SearchFilters.maxIncome
                // and the end equals SearchFilters.minIncome.
                if (sortrefinefor == 3) {
                    if (sortRefineDataStore.startAnnualIncome[sortrefinefor] == SearchFilters.maxIncome && sortRefineDataStore.endAnnualIncome[sortrefinefor] == SearchFilters.minIncome) {
                        IncomeTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                        IncomeFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                    } else
                        IncomeFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                }
            } else if (sortRefineDataStore.startAnnualIncome[sortrefinefor] == 0 && sortRefineDataStore.endAnnualIncome[sortrefinefor] == 0) {
                IncomeTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                IncomeFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
            } else
                IncomeFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);

            // Same single-entry [0] "any" reference as for stars, this time for occupation.
            ArrayList<Integer> item_list1 = new ArrayList<Integer>();
            item_list1.add(0, 0);

            if ((sortrefinefor == 3 && !initialize_to_PP) || !checkValueChanged(item_list1, sortRefineDataStore.OCCUPATIONLIST[sortrefinefor])) {
                if ((sortrefinefor == 3 && !initialize_to_PP) &&
                        checkValueChanged(SearchFilters.starDefaultIds, sortRefineDataStore.OCCUPATIONLIST[sortrefinefor])) {
                    sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                    sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                    occupationfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                } else {
                    OccupationTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                    occupationfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                }
            } else {
                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                occupationfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
            }


            // The sort display is refreshed only in mode 0. SORTVAL defaults to 1 when it is not
            // stored.
            if (initialize_from == 0) {
                int sort_by_select = (Integer) PreferenceStore.getPreferences().getValue("SORTVAL", Integer.valueOf(1));
                sortby_tmp_key = sortRefineDataStore.sortbySelectedkey[sortrefinefor];
                if ((sortrefinefor == 3 && !initialize_to_PP) || AppState.getInstance().Search_SortOrder == sortRefineDataStore.sortbySelectedkey[sortrefinefor]) {
                    if ((sortrefinefor == 3 && !initialize_to_PP) && AppState.getInstance().Search_SortOrder != sortRefineDataStore.sortbySelectedkey[sortrefinefor]) {
                        // When SORTVAL is 2, keys 2, 3 and 1 are shown as 1, 2 and 3. Any other
                        // key passes through unchanged. The same mapping repeats in each branch
                        // below.
                        if (sort_by_select == 2) {
                            if (sortRefineDataStore.sortbySelectedkey[sortrefinefor] == 2)
                                sortorderdisplay(1);
                            else if (sortRefineDataStore.sortbySelectedkey[sortrefinefor] == 3)
                                sortorderdisplay(2);
                            else if (sortRefineDataStore.sortbySelectedkey[sortrefinefor] == 1)
                                sortorderdisplay(3);
                            else
                                sortorderdisplay(sortRefineDataStore.sortbySelectedkey[sortrefinefor]);
                        } else {

                            sortorderdisplay(sortRefineDataStore.sortbySelectedkey[sortrefinefor]);
                        }
                    } else {
                        // An empty displaysortby text means the sort display is left as it is.
                        if (!sortRefineDataStore.displaysortby[sortrefinefor].equalsIgnoreCase("")) {
                            if (sort_by_select == 2) {
                                if (sortRefineDataStore.sortbySelectedkey[sortrefinefor] == 2)
                                    sortorderdisplay(1);
                                else if (sortRefineDataStore.sortbySelectedkey[sortrefinefor] == 3)
                                    sortorderdisplay(2);
                                else if (sortRefineDataStore.sortbySelectedkey[sortrefinefor] == 1)
                                    sortorderdisplay(3);
                                else
                                    sortorderdisplay(sortRefineDataStore.sortbySelectedkey[sortrefinefor]);
                            } else
                                sortorderdisplay(sortRefineDataStore.sortbySelectedkey[sortrefinefor]);
                        }
                    }
                } else {
                    if (sort_by_select == 2) {
                        if (sortRefineDataStore.sortbySelectedkey[sortrefinefor] == 2)
                            sortorderdisplay(1);
                        else if (sortRefineDataStore.sortbySelectedkey[sortrefinefor] == 3)
                            sortorderdisplay(2);
                        else if (sortRefineDataStore.sortbySelectedkey[sortrefinefor] == 1)
                            sortorderdisplay(3);
                        else
                            sortorderdisplay(sortRefineDataStore.sortbySelectedkey[sortrefinefor]);

                    } else {
                        sortorderdisplay(sortRefineDataStore.sortbySelectedkey[sortrefinefor]);
                    }

                }
            }



            // The progress bar is hidden only after every step above succeeds. An exception thrown
            // earlier skips this and all later steps.
            comm_progressBar.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            actionlayout.setVisibility(View.VISIBLE);

            // For example, ages 21 and 30 show as "21 yrs - 30 yrs".
            agetxtfilter.setText(Constants.fromAppHtml(sortRefineDataStore.startage[sortrefinefor] + " yrs - " + sortRefineDataStore.endage[sortrefinefor] + " yrs"));
            Hgttxtfilter.setText(Constants.fromAppHtml(height_list_map.get(sortRefineDataStore.startHeight[sortrefinefor]) + " - " + height_list_map.get(sortRefineDataStore.endheight[sortrefinefor])));


            // Reset mode hides the reset button and shows the Done button with the disabled
            // background.
            if (initialize_from == 2) {
                Toast.makeText(RefineNewActivity.this, Constants.fromAppHtml(getResources().getString(R.string.refine_filter_reset)), Toast.LENGTH_SHORT).show();
                reset_refine_values.setVisibility(View.GONE);
                actionDone.setBackground(getResources().getDrawable(R.drawable.oval_disable_btn));

                if (sortRefineDataStore.sortbydefaultval != null)
                    sortby_tmp_key = sortRefineDataStore.sortbydefaultval[sortrefinefor];
                // Clears the app-wide change counter for this list index. Indexes outside 0 to 4
                // leave every counter as it is.
                switch (sortrefinefor) {
                    case 0:
                        AppState.getInstance().RefineChanges_Matches = 0;
                        break;
                    case 1:
                        AppState.getInstance().RefineChanges_NewMatches = 0;
                        break;
                    case 2:
                        AppState.getInstance().RefineChanges_NearYou = 0;
                        break;
                    case 3:
                        AppState.getInstance().RefineChanges_SearchNow = 0;
                        break;
                    case 4:
                        AppState.getInstance().RefineChanges_Premium = 0;
                        break;
                    default:
                        break;
                }

                // These lines must stay after all the checks above. They override any "1" those
                // checks set during a reset.
                sortRefineDataStore.facatingChanges[sortrefinefor] = 0;
                sortRefineDataStore.REFINECHANGES[sortrefinefor] = " ";
                loadsortbyarraylist();
            }


        } catch (Exception e) {

        }
    }




    /**
     * Rebuilds the mother-tongue display text from the stored ids, using the dynamic language set.
     */
    private void setmothertongue() {
        final Set languageset = LocalData.getDynamicArray(getApplicationContext(), 113, null, false);

        sortRefineDataStore.displayMotherTongue[sortrefinefor] = getvalueforkeys(languageset, sortRefineDataStore.MOTHERTONGUE[sortrefinefor]);

    }
}
