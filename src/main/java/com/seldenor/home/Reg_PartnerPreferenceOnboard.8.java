package com.seldenor.home;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.ChkBoxArrayClass;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.editprof.EditProfMultiSrchSelectList;
import com.seldenor.registration.RegSearchSelectList;
import com.seldenor.search.MultiSearchSelectList;
import com.seldenor.search.RefineAnnualFragment;
import com.seldenor.search.SearchSelectList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import app.api.ResponseListener;
import app.state.SearchFilters;

/**
 * Holds the partner-preference choices as paired lists: each ChkBoxArrayClass list holds the
 * options and the matching Integer list holds the picked keys that the show*Text methods turn into
 * display text. The Integer lists are read without null checks, so they must be filled before any
 * show or visibility method runs.
 */
public class Reg_PartnerPreferenceOnboard extends BaseActivity implements SearchSelectList.SearchListInterface, View.OnClickListener, ResponseListener, MultiSearchSelectList.MultiSearchListInterface, RefineAnnualFragment.MultiSearchSpinnerInterface, CompoundButton.OnCheckedChangeListener, RegSearchSelectList.RegSearchListInterface, EditProfMultiSrchSelectList.EditMultiSrchListInterface {

    public final ExceptionTrack exe_track = ExceptionTrack.getInstance();

    public ArrayList<ChkBoxArrayClass> cityList;
    public ArrayList<ChkBoxArrayClass> countryList;
    public ArrayList<ChkBoxArrayClass> mariStateList;
    public ArrayList<ChkBoxArrayClass> motherTongueArrayList;
    public ArrayList<ChkBoxArrayClass> stateIndList;
    public ArrayList<ChkBoxArrayClass> subcasteArrayList;
    public ArrayList<ChkBoxArrayClass> manglikList;
    public ArrayList<ChkBoxArrayClass> occupationList;
    public ArrayList<Integer> MATCHINDIANSTATES;
    public ArrayList<Integer> MATCHCOUNTRY;
    public ArrayList<Integer> PPMOTHERTONGUE;
    public ArrayList<Integer> MATCHCASTE;
    public ArrayList<Integer> MATCHSUBCASTE;
    public ArrayList<Integer> MATCHOCCUPATIONSELECTED;
    public ArrayList<Integer> MANGLIK;
    public ArrayList<Integer> MATCHINDIANCITY;
    public ArrayList<Integer> mstatKeys;
    public ArrayList<ChkBoxArrayClass> stateUsList;
    public ArrayList<Integer> MATCHUSSTATES;
    public ArrayList<ChkBoxArrayClass> citizenshipList;
    public ArrayList<Integer> MATCHCITIZENSHIP;
    public ArrayList<ChkBoxArrayClass> starArrayList;
    public ArrayList<Integer> STARID;
    public ArrayList<ChkBoxArrayClass> lifestyleList;
    public TextView regMothertongue_pp;
    public TextView regCity_layout;
    public TextView regMaritalStatus_pp;
    public TextView regStar_pp;
    public TextView regCountry_pp;
    public TextView regSubCaste_pp;
    public TextView regManglik_pp;
    public TextView regState_layout;
    public TextView regStateUS_layout;
    public TextView regState_pp;
    public TextView regStateUS_pp;
    public TextView regCity_pp;
    public TextView regOccupation_pp;
    public TextView reglifestyle_ppStatus;
    public TextView regCitizenship_textview, regCitizenship_pp;

    public boolean subCastVisi;
    public boolean gothraVisi;
    public int MATCHRELIGION;


    /**
     * sort the items in Alphabetical order, ignoring case
     */
    class AlphaSort implements Comparator<ChkBoxArrayClass> {
        public AlphaSort() {}

        @Override
        public int compare(ChkBoxArrayClass a1, ChkBoxArrayClass a2) {
            // Values that differ only in case compare as 0, and Collections.sort is stable, so
            // "abc" and "ABC" keep the order they already had. A null Value throws.
            return a1.Value.compareToIgnoreCase(a2.Value);
        }
    }

    /**
     * Show the lifestyle values
     */
    private void showLifestyletxt() {
        reglifestyle_ppStatus.setText(Constants.fromAppHtml(getLifeStyleText(lifestyleList, SearchFilters.drinkingIds)));
    }

    /**
     * Show the star values
     */
    private void showStarTxt() {
        regStar_pp.setText(Constants.fromAppHtml(FindValuesinArray(starArrayList, STARID)));
    }

    private void showCountryText() {
        regCountry_pp.setText(Constants.fromAppHtml(FindValuesinArray(countryList, MATCHCOUNTRY)));
        // After this assignment SearchFilters.casteIds and MATCHCOUNTRY refer to one list. While
        // they share it, the clear() and add() calls in case 6 of storeValueFromMultipleSearchList
        // also change MATCHCOUNTRY.
        SearchFilters.casteIds = MATCHCOUNTRY;
        // Reads the text set just above, so this test must stay after setText. The choice depends
        // on the rendered label, not on the keys: only an exact "Any" or "India", case ignored,
        // hides the citizenship row.
        if (regCountry_pp.getText().toString().equalsIgnoreCase("Any") || regCountry_pp.getText().toString().equalsIgnoreCase("India")) {
            regCitizenship_pp.setVisibility(View.GONE);
            regCitizenship_textview.setVisibility(View.GONE);
        } else {
            regCitizenship_pp.setVisibility(View.VISIBLE);
            regCitizenship_textview.setVisibility(View.VISIBLE);
        }
    }

    private void showcitizenshipText() {
        regCitizenship_pp.setText(Constants.fromAppHtml(FindValuesinArray(citizenshipList, MATCHCITIZENSHIP)));
    }

    private void showMariStateText() {
        regMaritalStatus_pp.setText(Constants.fromAppHtml(FindValuesinArray(mariStateList, mstatKeys)));
    }

    private void showUsStateText() {
        regStateUS_pp.setText(Constants.fromAppHtml(FindValuesinArray(stateUsList, MATCHUSSTATES)));
    }

    private void showIndianStateText() {
        regState_pp.setText(Constants.fromAppHtml(FindIndiainValuesArray(stateIndList, MATCHINDIANSTATES)));
    }

    private void showcityText() {
        regCity_pp.setText(Constants.fromAppHtml(FindValuesinArray(cityList, MATCHINDIANCITY)));
    }

    private void showMotherTngTxt() {
        regMothertongue_pp.setText(Constants.fromAppHtml(FindValuesinArray(motherTongueArrayList, PPMOTHERTONGUE)));
    }

    private void showSubCasteText() {
        regSubCaste_pp.setText(Constants.fromAppHtml(FindValuesinArray(subcasteArrayList, MATCHSUBCASTE)));
    }

    private void showOccuText() {
        regOccupation_pp.setText(Constants.fromAppHtml(FindValuesinArray(occupationList, MATCHOCCUPATIONSELECTED)));
    }

    private void showManglikTxt() {
        regManglik_pp.setText(Constants.fromAppHtml(FindValuesinArray(manglikList, MANGLIK)));
    }

    /** To check whether sub caste and Gothra should be visible or not */
    private void subCasteAndGothraVisi() {
        // All conditions must hold: religion key 1, and caste and mother tongue each with at most
        // one key and no key 0. An empty MATCHCASTE passes the size test but matches no caste
        // below, so both flags stay false. In effect, exactly one caste key is needed.
        if (MATCHRELIGION == 1 && !MATCHCASTE.contains(0) && MATCHCASTE.size() <= 1 && !PPMOTHERTONGUE.contains(0) && PPMOTHERTONGUE.size() <= 1) {
            subCastVisi = false;
            // Each flag is reset before its search, so a true left from an earlier call cannot
            // survive.
            for (int casteKey : Constants.casteHavingSubCaste) {
                if (MATCHCASTE.contains(casteKey)) {
                    subCastVisi = true;
                    break;
                }
            }
            gothraVisi = false;
            for (int casteKey : Constants.casteHavingGothra) {
                if (MATCHCASTE.contains(casteKey)) {
                    gothraVisi = true;
                    break;
                }
            }
        } else {
            // Any failed condition clears both flags.
            subCastVisi = false;
            gothraVisi = false;
        }
    }

    private boolean showHideCityVisi() {
        // City needs key 98 in the country list and a state pick without key 0, so it is shown
        // only when the Indian state row from showHideIndStateVisi is also shown. The return value
        // reports the new visibility.
        if (MATCHCOUNTRY.contains(98) && !MATCHINDIANSTATES.contains(0)) {
            regCity_pp.setVisibility(View.VISIBLE);
            regCity_layout.setVisibility(View.VISIBLE);
            return true;
        } else {
            regCity_pp.setVisibility(View.GONE);
            regCity_layout.setVisibility(View.GONE);
            return false;
        }
    }

    /**
     * Field and label are toggled together and the result is returned, so callers can act on the
     * visibility without reading the views.
     */
    private boolean showHideIndStateVisi() {
        if (MATCHCOUNTRY.contains(98)) {
            regState_pp.setVisibility(View.VISIBLE);
            regState_layout.setVisibility(View.VISIBLE);
            return true;
        } else {
            regState_pp.setVisibility(View.GONE);
            regState_layout.setVisibility(View.GONE);
            return false;
        }
    }

    private boolean showHideUsStateVisi() {
        // Same pattern for key 222 and the US state row. A country list holding both 98 and 222
        // shows both state rows.
        if (MATCHCOUNTRY.contains(222)) {
            regStateUS_pp.setVisibility(View.VISIBLE);
            regStateUS_layout.setVisibility(View.VISIBLE);
            return true;
        } else {
            regStateUS_pp.setVisibility(View.GONE);
            regStateUS_layout.setVisibility(View.GONE);
            return false;
        }
    }

    /**
     * Stores the values picked in the list and refreshes the form
     */
    @Override
    public void doneselected() {
        // The store must run before restoreRefineSearchForm so the form is rebuilt from the new
        // filters. storeValueFromMultipleSearchList catches its own exceptions, so the form is
        // still restored after a failed store.
        closeDrawer();
        storeValueFromMultipleSearchList();
        restoreRefineSearchForm();
    }

    /**
     * Copies the values picked in the list into the search filters of the current load type
     */
    private void storeValueFromMultipleSearchList() {
        try {
            // Shared by all cases. Only one case runs per call, so it starts at 0 for that case's
            // loop.
            int index = 0;
            // Sorting first makes both the joined text and the key list come out in alphabetical
            // order. Load type 1 is skipped because it reads selectedProfile instead of
            // religionOptions.
            if (AppState.getInstance().loadType != 1 && SearchFilters.religionOptions != null && SearchFilters.religionOptions.size() > 0) {
                Collections.sort(SearchFilters.religionOptions, new AlphaSort());
            }
            // Each case follows one pattern. The text starts as " " and values are joined with ",
            // ", so picks "Alpha" and "Beta" give " Alpha, Beta" with keys in the same order. An
            // empty pick stores the single key -1. religionOptions is set to null afterwards so
            // the same pick is not applied twice. A null religionOptions leaves that case's
            // filters untouched.
            switch (AppState.getInstance().loadType) {
                case 1:
                    // selectedProfile is consumed and set to null. The mother tongue and caste key
                    // sets are cleared along with it.
                    if (SearchFilters.selectedProfile != null) {
                        SearchFilters.incomeFrom = SearchFilters.selectedProfile.getKey();
                        SearchFilters.weightText = SearchFilters.selectedProfile.getValue();
                        clearMotherTngKeysSet();
                        clearCasteKeysSet();
                        SearchFilters.selectedProfile = null;
                    }
                    break;
                case 14:
                    if (SearchFilters.religionOptions != null) {
                        SearchFilters.heightLabel = " ";
                        if (SearchFilters.ageDefaultIds == null)
                            SearchFilters.ageDefaultIds = new ArrayList<>();
                        else
                            SearchFilters.ageDefaultIds.clear();
                        if (SearchFilters.religionOptions.size() == 0) {
                            SearchFilters.ageDefaultIds.add(-1);
                        } else {
                            for (ChkBoxArrayClass obj : SearchFilters.religionOptions) {
                                SearchFilters.heightLabel += obj.Value;
                                if (index < SearchFilters.religionOptions.size() - 1)
                                    SearchFilters.heightLabel += ", ";
                                SearchFilters.ageDefaultIds.add(obj.key);
                                index++;
                            }
                        }
                        SearchFilters.religionOptions = null;
                    }
                    break;
                case 4:
                    if (SearchFilters.religionOptions != null) {
                        SearchFilters.incomeDefaultText = " ";
                        if (SearchFilters.incomeDefaultIds == null)
                            SearchFilters.incomeDefaultIds = new ArrayList<>();
                        else
                            SearchFilters.incomeDefaultIds.clear();
                        if (SearchFilters.religionOptions.size() == 0) {
                            SearchFilters.incomeDefaultIds.add(-1);
                        } else {
                            for (ChkBoxArrayClass obj : SearchFilters.religionOptions) {
                                SearchFilters.incomeDefaultText += obj.Value;
                                if (index < SearchFilters.religionOptions.size() - 1)
                                    SearchFilters.incomeDefaultText += ", ";
                                SearchFilters.incomeDefaultIds.add(obj.key);
                                index++;
                            }
                        }
                        SearchFilters.religionOptions = null;
                    }
                    break;
                case 5:
                    if (SearchFilters.religionOptions != null) {
                        SearchFilters.educationText = " ";
                        if (SearchFilters.smokingIds == null)
                            SearchFilters.smokingIds = new ArrayList<>();
                        else
                            SearchFilters.smokingIds.clear();
                        if (SearchFilters.religionOptions.size() == 0) {
                            SearchFilters.smokingIds.add(-1);
                        } else {
                            for (ChkBoxArrayClass obj : SearchFilters.religionOptions) {
                                SearchFilters.educationText += obj.Value;
                                if (index < SearchFilters.religionOptions.size() - 1)
                                    SearchFilters.educationText += ", ";
                                SearchFilters.smokingIds.add(obj.key);
                                index++;
                            }
                        }
                        SearchFilters.religionOptions = null;
                    }
                    break;
                case 17:
                    if (SearchFilters.religionOptions != null) {
                        SearchFilters.sortField = " ";
                        if (SearchFilters.maritalDefaultIds == null)
                            SearchFilters.maritalDefaultIds = new ArrayList<>();
                        else
                            SearchFilters.maritalDefaultIds.clear();
                        if (SearchFilters.religionOptions.size() == 0) {
                            SearchFilters.maritalDefaultIds.add(-1);
                        } else {
                            for (ChkBoxArrayClass obj : SearchFilters.religionOptions) {
                                SearchFilters.maritalDefaultIds.add(obj.key);
                                SearchFilters.sortField += obj.Value;
                                if (index < SearchFilters.religionOptions.size() - 1)
                                    SearchFilters.sortField += ", ";
                                index++;
                            }
                        }
                        SearchFilters.religionOptions = null;
                    }
                    break;
                case 3:
                    if (SearchFilters.religionOptions != null) {
                        SearchFilters.weightValue = " ";
                        if (SearchFilters.religionIds == null)
                            SearchFilters.religionIds = new ArrayList<>();
                        else
                            SearchFilters.religionIds.clear();
                        if (SearchFilters.religionOptions.size() == 0) {
                            SearchFilters.religionIds.add(-1);
                        } else {
                            for (ChkBoxArrayClass obj : SearchFilters.religionOptions) {
                                SearchFilters.religionIds.add(obj.key);
                                SearchFilters.weightValue += obj.Value;
                                if (index < SearchFilters.religionOptions.size() - 1)
                                    SearchFilters.weightValue += ", ";
                                index++;
                            }
                        }
                        // Runs after religionIds is refilled and before religionOptions is
                        // dropped, so the visibility check sees the new religion keys.
                        checkSubCasteAndGothraVisi();
                        SearchFilters.religionOptions = null;
                    }
                    break;
                case 2:
                    if (SearchFilters.religionOptions != null) {
                        SearchFilters.ageText = " ";
                        if (SearchFilters.maritalIds == null)
                            SearchFilters.maritalIds = new ArrayList<>();
                        else
                            SearchFilters.maritalIds.clear();
                        if (SearchFilters.religionOptions.size() == 0) {
                            SearchFilters.maritalIds.add(-1);
                        } else {
                            for (ChkBoxArrayClass obj : SearchFilters.religionOptions) {
                                SearchFilters.maritalIds.add(obj.key);
                                SearchFilters.ageText += obj.Value;
                                if (index < SearchFilters.religionOptions.size() - 1)
                                    SearchFilters.ageText += ", ";
                                index++;
                            }
                        }
                        // A new pick here clears the caste keys, so earlier caste choices do not
                        // carry over.
                        clearCasteKeysSet();
                        SearchFilters.religionOptions = null;
                    }
                    break;
                case 9:
                    if (SearchFilters.religionOptions != null) {
                        SearchFilters.ageLabel = " ";
                        if (SearchFilters.heightDefaultIds == null)
                            SearchFilters.heightDefaultIds = new ArrayList<>();
                        else
                            SearchFilters.heightDefaultIds.clear();
                        if (SearchFilters.religionOptions.size() == 0) {
                            SearchFilters.heightDefaultIds.add(-1);
                        } else {
                            for (ChkBoxArrayClass obj : SearchFilters.religionOptions) {
                                SearchFilters.ageLabel += obj.Value;
                                if (index < SearchFilters.religionOptions.size() - 1)
                                    SearchFilters.ageLabel += ", ";
                                SearchFilters.heightDefaultIds.add(obj.key);
                                index++;
                            }
                        }
                        SearchFilters.religionOptions = null;
                    }
                    break;
                case 10:
                    if (SearchFilters.religionOptions != null) {
                        SearchFilters.starValue = " ";
                        if (SearchFilters.occupationIds == null)
                            SearchFilters.occupationIds = new ArrayList<>();
                        else
                            SearchFilters.occupationIds.clear();
                        if (SearchFilters.religionOptions.size() == 0) {
                            SearchFilters.occupationIds.add(-1);
                        } else {
                            for (ChkBoxArrayClass obj : SearchFilters.religionOptions) {
                                SearchFilters.starValue += obj.Value;
                                if (index < SearchFilters.religionOptions.size() - 1)
                                    SearchFilters.starValue += ", ";
                                SearchFilters.occupationIds.add(obj.key);
                                index++;
                            }
                        }
                        SearchFilters.religionOptions = null;
                    }
                    break;
                case 11:
                    if (SearchFilters.religionOptions != null) {
                        SearchFilters.incomeLabel = " ";
                        if (SearchFilters.starDefaultIds == null)
                            SearchFilters.starDefaultIds = new ArrayList<>();
                        else
                            SearchFilters.starDefaultIds.clear();
                        if (SearchFilters.religionOptions.size() == 0) {
                            SearchFilters.starDefaultIds.add(-1);
                        } else {
                            for (ChkBoxArrayClass obj : SearchFilters.religionOptions) {
                                SearchFilters.incomeLabel += obj.Value;
                                if (index < SearchFilters.religionOptions.size() - 1)
                                    SearchFilters.incomeLabel += ", ";
                                SearchFilters.starDefaultIds.add(obj.key);
                                index++;
                            }
                        }
                        SearchFilters.religionOptions = null;
                    } else {
                        // With nothing pending, this load type resets the occupation list instead
                        // of leaving it as it was.
                        resetOccupationArrayList();
                    }

                    break;
                case 6:
                    if (SearchFilters.religionOptions != null) {
                        SearchFilters.incomeValue = " ";
                        if (SearchFilters.casteIds == null)
                            SearchFilters.casteIds = new ArrayList<>();
                        else
                            SearchFilters.casteIds.clear();
                        // Picking here also resets dependent filters: countryIds becomes [0] with
                        // the "any" text, heightDefaultIds becomes [-1], and the income range goes
                        // back to 0 to 0.
                        SearchFilters.searchActive = false;
                        if (SearchFilters.countryIds == null)
                            SearchFilters.countryIds = new ArrayList<>();
                        else
                            SearchFilters.countryIds.clear();
                        SearchFilters.countryIds.add(0);
                        SearchFilters.salaryValue = getString(R.string.srch_frm_any_txt);
                        if (SearchFilters.religionOptions.size() == 0) {
                            SearchFilters.casteIds.add(-1);
                        } else {
                            for (ChkBoxArrayClass obj : SearchFilters.religionOptions) {
                                SearchFilters.incomeValue += obj.Value;
                                if (index < SearchFilters.religionOptions.size() - 1)
                                    SearchFilters.incomeValue += ", ";
                                // searchActive ends true if any picked key is 98 or 222, and
                                // castFilters is then dropped. Otherwise it stays false from the
                                // reset above.
                                if (obj.key == 98 || obj.key == 222) {
                                    SearchFilters.searchActive = true;
                                    SearchFilters.castFilters = null;
                                }
                                SearchFilters.casteIds.add(obj.key);
                                index++;
                            }
                        }
                        SearchFilters.weightChanged = false;
                        SearchFilters.ageLabel = " ";
                        if (SearchFilters.heightDefaultIds == null)
                            SearchFilters.heightDefaultIds = new ArrayList<>();
                        else
                            SearchFilters.heightDefaultIds.clear();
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
                        SearchFilters.salaryValue = " ";
                        if (SearchFilters.countryIds == null)
                            SearchFilters.countryIds = new ArrayList<>();
                        else
                            SearchFilters.countryIds.clear();
                        if (SearchFilters.religionOptions.size() == 0) {
                            SearchFilters.countryIds.add(-1);
                        } else {
                            for (ChkBoxArrayClass obj : SearchFilters.religionOptions) {
                                // When casteIds is exactly [98], values containing "Anywhere" are
                                // left out of the text and add no separator, but their key is
                                // still stored. For example, "Anywhere", "X" gives " X". casteIds
                                // is read directly here, so it must be non-null.
                                if (SearchFilters.casteIds.contains(98) && SearchFilters.casteIds.size() == 1) {
                                    if (!obj.Value.contains("Anywhere"))
                                        SearchFilters.salaryValue += obj.Value;
                                    if (index < SearchFilters.religionOptions.size() - 1 && !obj.Value.contains("Anywhere"))
                                        SearchFilters.salaryValue += ", ";
                                    SearchFilters.countryIds.add(obj.key);
                                } else {
                                    SearchFilters.salaryValue += obj.Value;
                                    if (index < SearchFilters.religionOptions.size() - 1)
                                        SearchFilters.salaryValue += ", ";
                                    SearchFilters.countryIds.add(obj.key);
                                }
                                index++;
                            }
                        }
                        // Key 0, key -1 or a false IsIndia() leaves heightDefaultIds at [-1] with
                        // weightChanged false. Otherwise it becomes [0] with the "any" text and
                        // weightChanged true. smokingFilters is cleared either way.
                        if (SearchFilters.countryIds.contains(0) || SearchFilters.countryIds.contains(-1) || !IsIndia()) {
                            SearchFilters.weightChanged = false;
                            SearchFilters.ageLabel = " ";
                            if (SearchFilters.heightDefaultIds == null)
                                SearchFilters.heightDefaultIds = new ArrayList<>();
                            else
                                SearchFilters.heightDefaultIds.clear();
                            SearchFilters.heightDefaultIds.add(-1);
                            SearchFilters.smokingFilters = null;
                        } else {
                            SearchFilters.weightChanged = true;
                            SearchFilters.ageLabel = getString(R.string.srch_frm_any_txt);
                            if (SearchFilters.heightDefaultIds == null)
                                SearchFilters.heightDefaultIds = new ArrayList<>();
                            else
                                SearchFilters.heightDefaultIds.clear();
                            SearchFilters.heightDefaultIds.add(0);
                            SearchFilters.smokingFilters = null;
                        }
                        SearchFilters.religionOptions = null;
                    }
                    break;
                case 25:
                    if (SearchFilters.religionOptions != null) {
                        SearchFilters.weightLabel = " ";
                        if (SearchFilters.statusDefaultIds == null)
                            SearchFilters.statusDefaultIds = new ArrayList<>();
                        else
                            SearchFilters.statusDefaultIds.clear();
                        if (SearchFilters.religionOptions.size() == 0) {
                            SearchFilters.statusDefaultIds.add(-1);
                        } else {
                            for (ChkBoxArrayClass obj : SearchFilters.religionOptions) {
                                SearchFilters.weightLabel += obj.Value;
                                if (index < SearchFilters.religionOptions.size() - 1)
                                    SearchFilters.weightLabel += ", ";
                                SearchFilters.statusDefaultIds.add(obj.key);
                                index++;
                            }
                        }
                        SearchFilters.religionOptions = null;
                    }
                    break;
            }
        } catch (Exception e) {
            // An exception in any case is only logged. Filters already changed in that case stay
            // changed, and religionOptions may still be set.
            exe_track.TrackLog(e);
        }
    }

    /**
     * Closes the drawer when nothing was selected
     */
    @Override
    public void emptyselected() {
        // Closes the drawer only. No filter and no pending religionOptions is touched here.
        closeDrawer();
    }

    @Override
    public void emptyMultiselected() {
        closeDrawer();
    }

    @Override
    public void emptySpinnerselected() {
        closeDrawer();
    }

    @Override
    public void emptyUserSelVal() {
        closeDrawer();
    }

}
