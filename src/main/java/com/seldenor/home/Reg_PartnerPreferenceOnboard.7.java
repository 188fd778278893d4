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
import com.seldenor.registration.LocalData;
import com.seldenor.registration.RegSearchSelectList;
import com.seldenor.search.MultiSearchSelectList;
import com.seldenor.search.RefineAnnualFragment;
import com.seldenor.search.SearchSelectList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import app.api.ResponseListener;
import app.state.SearchFilters;
import app.util.UiHelper;

/**
 * Partner-preference summary screen. It fills the age, height, income and caste text and rebuilds
 * the checkbox lists. Every list keeps the same shape: an "any" row with key 0 at index 0, then
 * the entries re-flagged from a selected-id list. Key 0 in a selection means "any".
 */
public class Reg_PartnerPreferenceOnboard extends BaseActivity implements View.OnClickListener, ResponseListener,
        SearchSelectList.SearchListInterface, MultiSearchSelectList.MultiSearchListInterface,
        RefineAnnualFragment.MultiSearchSpinnerInterface, CompoundButton.OnCheckedChangeListener,
        RegSearchSelectList.RegSearchListInterface, EditProfMultiSrchSelectList.EditMultiSrchListInterface {

    public ArrayList<Integer> MATCHCASTE;
    public ArrayList<Integer> MATCHINDIANCITY;
    public ArrayList<Integer> MATCHINDIANSTATES;
    public ArrayList<Integer> MATCHOCCUPATIONSELECTED;
    public ArrayList<Integer> MATCHSUBCASTE;
    public ArrayList<Integer> MATCHUSSTATES;
    public ArrayList<Integer> PPGOTHRAID;
    public ArrayList<Integer> PPMOTHERTONGUE;
    public ArrayList<Integer> STARID;
    public ArrayList<ChkBoxArrayClass> casteArrayList;
    public ArrayList<ChkBoxArrayClass> cityList;
    public ArrayList<ChkBoxArrayClass> gothraArrayList;
    public LinkedHashMap<Integer, String> height_list_map;
    public ArrayList<ChkBoxArrayClass> motherTongueArrayList;
    public ArrayList<ChkBoxArrayClass> occupationList;
    public TextView regAge_pp;
    public TextView regCaste_pp;
    public TextView regHeight_pp;
    public TextView regIncome_pp;
    public ArrayList<ChkBoxArrayClass> starArrayList;
    public ArrayList<ChkBoxArrayClass> stateIndList;
    public ArrayList<ChkBoxArrayClass> stateUsList;
    public ArrayList<ChkBoxArrayClass> subcasteArrayList;
    public String annualtxt = "";
    public final ExceptionTrack exe_track = ExceptionTrack.getInstance();

    /**
     * Compares Value case-insensitively, so Value must be non-null on every entry sorted with this
     * comparator.
     */
    class AlphaSort implements Comparator<ChkBoxArrayClass> {
        public AlphaSort() {
        }

        @Override
        public int compare(ChkBoxArrayClass left, ChkBoxArrayClass right) {
            return left.Value.compareToIgnoreCase(right.Value);
        }
    }

    private void restoreRefineSearchForm() {
        // Each step has its own try block, so a failure while filling one field is logged and does
        // not stop the remaining fields from being set.
        try {

            // Heights are kept in two slots. Slot 1 is used when the refine started from new
            // matches, slot 0 otherwise. Nothing is changed unless heightchanged is set.
            if (Constants.heightchanged) {
                if (AppState.getInstance().isRefinedFromNewMatches) {
                    SearchFilters.heightFrom = getKeyWithValue(Constants.st_height[1]);
                    SearchFilters.heightTo = getKeyWithValue(Constants.end_height[1]);
                } else {
                    SearchFilters.heightFrom = getKeyWithValue(Constants.st_height[0]);
                    SearchFilters.heightTo = getKeyWithValue(Constants.end_height[0]);
                }
            }

        } catch (Exception e) {
           exe_track.TrackLog(e);
        }
        try {
            // For example, ageFrom 25 and ageTo 30 display as "25 yrs - 30 yrs" in grey.
            regAge_pp.setText(Constants.fromAppHtml("<font color=#777777>" + SearchFilters.ageFrom + " yrs" + " - " + SearchFilters.ageTo + " yrs" + "</font>"));
        } catch (Exception e) {
            exe_track.TrackLog(e);
        }
        try {

            // A lower bound below 7 is raised to 7, but an upper bound below 7 is set to 37, so an
            // unset range shows as the full 7–37 span rather than collapsing to 7–7. Both values
            // are then used as keys into height_list_map.
            if (SearchFilters.heightFrom < 7) {
                SearchFilters.heightFrom = 7;
            }
            if (SearchFilters.heightTo < 7) {
                SearchFilters.heightTo = 37;
            }

            regHeight_pp.setText(Constants.fromAppHtml(height_list_map.get(SearchFilters.heightFrom) + " - " + height_list_map.get(SearchFilters.heightTo)));

        } catch (Exception e) {
            exe_track.TrackLog(e);
        }
        String incomelist[] = null;
        try {
            setIndOrUsIncome();
            // statusChanged is set by setIndOrUsIncome just above. It chooses between income_array
            // and income_dol_array, and each list has its own set of reset values (29 or 16).
            if ((SearchFilters.statusChanged)) {
                incomelist = getResources().getStringArray(R.array.income_array);
                SearchFilters.summaryText = incomelist[SearchFilters.minIncome];
                // These max values reset the income range to one label: minIncome becomes 0, so
                // nothing is appended after the max label. Note that minIncome has already been
                // used as an index by this point, so an out-of-range minIncome throws and is
                // logged before this reset can happen.
                if (SearchFilters.maxIncome == 0 || SearchFilters.maxIncome == 1 || SearchFilters.maxIncome == 29) {
                    SearchFilters.summaryText = "";
                    SearchFilters.minIncome = 0;
                }

            } else {
                incomelist = getResources().getStringArray(R.array.income_dol_array);
                SearchFilters.summaryText = incomelist[SearchFilters.minIncome];
                if (SearchFilters.maxIncome == 0 || SearchFilters.maxIncome == 1 || SearchFilters.maxIncome == 16) {
                    SearchFilters.summaryText = "";
                    SearchFilters.minIncome = 0;
                }
            }
        } catch (Exception e) {
            exe_track.TrackLog(e);
        }
        try {
            if (incomelist != null)
                if (incomelist[SearchFilters.maxIncome] != null) {
                    // The max label is also stored in SearchFilters.maritalValueText.
                    annualtxt = SearchFilters.maritalValueText = incomelist[SearchFilters.maxIncome];
                }
            // The max label comes first and the min label follows. For example, maxIncome 5 with
            // minIncome 3 gives incomelist[5] + " - " + incomelist[3]. A minIncome of 0 shows the
            // max label alone.
            annualtxt += (SearchFilters.minIncome != 0 ? " - " + SearchFilters.summaryText : "");
            regIncome_pp.setText(Constants.fromAppHtml(annualtxt));
        } catch (Exception e) {
            exe_track.TrackLog(e);
        }
    }

    private void setIndOrUsIncome() {
        // Reset first so that a true value from an earlier call cannot persist. A null casteIds
        // therefore selects the dollar income list.
        SearchFilters.statusChanged = false;
        if (SearchFilters.casteIds != null) {
            for (int item : SearchFilters.casteIds) {
                if (item == 98 || item == 0) {
                    SearchFilters.statusChanged = true;
                    break;
                }
            }
        }
    }

    private void showCasteTxt() {
        // The caste text is built from the entries of casteArrayList whose keys appear in
        // MATCHCASTE.
        regCaste_pp.setText(Constants.fromAppHtml(FindValuesinArray(casteArrayList, MATCHCASTE)));
    }


    private void resetStateArrayList() {
        if (SearchFilters.castFilters != null) {
            // Bold rows are inserted only when casteIds is exactly [98]. casteIds must be non-null
            // whenever castFilters is, because it is dereferenced without a check.
            if ((SearchFilters.casteIds.contains(98)) && (SearchFilters.casteIds.size() == 1)) {
                if (SearchFilters.castFilters.size() > 37) {
                    // Indices go from 6 down to 0 so that each removal leaves the lower indices
                    // where they were; removing upward from 0 would skip rows. The seven rows
                    // removed are the ones an earlier pass put in front of the sorted list: the
                    // "any" row at 0 and the bold rows at 1 and up.
                    SearchFilters.castFilters.remove(6);
                    SearchFilters.castFilters.remove(5);
                    SearchFilters.castFilters.remove(4);
                    SearchFilters.castFilters.remove(3);
                    SearchFilters.castFilters.remove(2);
                    SearchFilters.castFilters.remove(1);
                    SearchFilters.castFilters.remove(0);
                } else {
                    SearchFilters.castFilters.remove(0);
                }
            } else {
                SearchFilters.castFilters.remove(0);
            }

            // A TreeSet with no comparator orders entries by ChkBoxArrayClass's own ordering,
            // which must be Comparable. That ordering, not AlphaSort, decides the final order, and
            // entries that compare equal collapse into one.
            TreeSet<ChkBoxArrayClass> langSet = new TreeSet<ChkBoxArrayClass>();

            if (SearchFilters.castFilters.size() > 0) {
                Collections.sort(SearchFilters.castFilters, new AlphaSort());
            }

            for (ChkBoxArrayClass item : SearchFilters.castFilters) {
                int key = item.key;
                String value = item.Value;
                if (SearchFilters.countryIds.contains(key)) {
                    langSet.add(new ChkBoxArrayClass(key, value, true));
                } else {
                    langSet.add(new ChkBoxArrayClass(key, value, false));
                }
            }

            SearchFilters.castFilters = UiHelper.replaceListContents(SearchFilters.castFilters, langSet);
            // The "any" row at index 0 is checked when the selection contains key 0. In that case
            // every bold row inserted after it is left unchecked.
            if (SearchFilters.countryIds.contains(0)) {
                SearchFilters.castFilters.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
                if ((SearchFilters.casteIds.contains(98)) && (SearchFilters.casteIds.size() == 1)) {
                    int loop = 1;
                    // A null set skips the bold rows and leaves only "any" plus the sorted list.
                    Set dynamic = LocalData.getDynamicArray(getApplicationContext(), 115, "1002", false);
                    if (dynamic != null) {
                        for (Map.Entry item : (Set<Map.Entry>) dynamic) {
                            int key = UiHelper.parseEntryKey(item);
                            String value = item.getValue().toString();
                            // Bold rows go in at 1, 2, … in the set's iteration order, ahead of
                            // the sorted entries. The next pass must strip them again.
                            SearchFilters.castFilters.add(loop, new ChkBoxArrayClass(key, UiHelper.concatThreeStrings("<b>", value, "</b>"), false));
                            loop++;
                        }
                    }
                }
            } else {
                SearchFilters.castFilters.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));
                // Without "any", each bold row is checked only if its key is in countryIds.
                if ((SearchFilters.casteIds.contains(98)) && (SearchFilters.casteIds.size() == 1)) {
                    int loop = 1;
                    Set dynamic = LocalData.getDynamicArray(getApplicationContext(), 115, "1002", false);
                    if (dynamic != null) {
                        for (Map.Entry item : (Set<Map.Entry>) dynamic) {
                            int key = UiHelper.parseEntryKey(item);
                            String value = item.getValue().toString();
                            if (SearchFilters.countryIds.contains(key)) {
                                SearchFilters.castFilters.add(loop, new ChkBoxArrayClass(key, UiHelper.concatThreeStrings("<b>", value, "</b>"), true));
                            } else {
                                SearchFilters.castFilters.add(loop, new ChkBoxArrayClass(key, UiHelper.concatThreeStrings("<b>", value, "</b>"), false));
                            }
                            loop++;
                        }
                    }
                }

            }
            langSet.clear();
        } else {
            LoadCorrespondingStateArrayList();
        }
    }


    private void resetIndStateList() {
        if (stateIndList != null) {
            // Same strip as in resetStateArrayList, removed from the highest index down. Here the
            // bold rows are added on every pass, not only for a particular caste selection.
            if (stateIndList.size() > 37) {
                stateIndList.remove(6);
                stateIndList.remove(5);
                stateIndList.remove(4);
                stateIndList.remove(3);
                stateIndList.remove(2);
                stateIndList.remove(1);
                stateIndList.remove(0);
            } else {
                stateIndList.remove(0);
            }

            TreeSet<ChkBoxArrayClass> langSet = new TreeSet<ChkBoxArrayClass>();

            if (stateIndList.size() > 0) {
                Collections.sort(stateIndList, new AlphaSort());
            }

            for (ChkBoxArrayClass item : stateIndList) {
                int key = item.key;
                String Value = item.Value;

                if (MATCHINDIANSTATES.contains(key)) {
                    langSet.add(new ChkBoxArrayClass(key, Value, true));
                } else {
                    langSet.add(new ChkBoxArrayClass(key, Value, false));
                }
            }

            stateIndList = UiHelper.replaceListContents(stateIndList, langSet);

            String incomeUS = "1002";
            Set dynamic = LocalData.getDynamicArray(getApplicationContext(), 115, incomeUS, false);

            // The "any" row is inserted before the loop so that bold rows start at index 1.
            if (MATCHINDIANSTATES.contains(0)) {
                stateIndList.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
            } else {
                stateIndList.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));
            }
            int loop = 1;
            if (MATCHINDIANSTATES.contains(0)) {
                for (Map.Entry item : (Set<Map.Entry>) dynamic) {
                    int key = UiHelper.parseEntryKey(item);
                    String Value = item.getValue().toString();

                    stateIndList.add(loop, new ChkBoxArrayClass(key, UiHelper.concatThreeStrings("<b>", Value, "</b>"), false));
                    loop++;
                }
            } else {
                // Bold rows mirror MATCHINDIANSTATES only when "any" is not selected.
                for (Map.Entry item : (Set<Map.Entry>) dynamic) {
                    int key = UiHelper.parseEntryKey(item);
                    String Value = item.getValue().toString();

                    if (MATCHINDIANSTATES.contains(key)) {
                        stateIndList.add(loop, new ChkBoxArrayClass(key, UiHelper.concatThreeStrings("<b>", Value, "</b>"), true));

                    } else {
                        stateIndList.add(loop, new ChkBoxArrayClass(key, UiHelper.concatThreeStrings("<b>", Value, "</b>"), false));
                    }
                    loop++;
                }
            }
            langSet.clear();
        } else {
            loadIndianState();
        }
    }

    private void resetUsStateList() {
        if (stateUsList != null) {
            // Index 0 holds the "any" row added at the end of the previous pass. It is rebuilt
            // below from MATCHUSSTATES.
            TreeSet<ChkBoxArrayClass> langSet = UiHelper.removeAtToTreeSet(stateUsList, 0);

            if (stateUsList.size() > 0) {
                Collections.sort(stateUsList, new AlphaSort());
            }

            for (ChkBoxArrayClass item : stateUsList) {
                int key = item.key;
                String Value = item.Value;
                if (MATCHUSSTATES.contains(key)) {
                    UiHelper.addCheckBoxToSet(key, Value, true, langSet);
                } else {
                    UiHelper.addCheckBoxToSet(key, Value, false, langSet);
                }
            }

            stateUsList = UiHelper.replaceListContents(stateUsList, langSet);

            if (MATCHUSSTATES.contains(0)) {
                stateUsList.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
            } else {
                stateUsList.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));
            }
            langSet.clear();
        } else {
            loadUsState();
        }
    }

    private void resetOccupationArrayList() {
        // incomeFilters must be non-null here. The new list is filled with fresh objects, so
        // clearing the old list afterwards leaves the new one intact.
        ArrayList<ChkBoxArrayClass> ls = SearchFilters.incomeFilters;
        SearchFilters.incomeFilters = new ArrayList<>();

        for (ChkBoxArrayClass item : ls) {
            // The check state comes only from starDefaultIds; any previous flag on the item is
            // dropped.
            if (SearchFilters.starDefaultIds.contains(item.key)) {
                SearchFilters.incomeFilters.add(new ChkBoxArrayClass(item.key, item.Value, true));
            } else {
                SearchFilters.incomeFilters.add(new ChkBoxArrayClass(item.key, item.Value, false));
            }
        }
        ls.clear();
    }

    private void resetOccupationList() {
        occupationList = new ArrayList<ChkBoxArrayClass>();

        for (ChkBoxArrayClass item : occupationList) {
            int key = item.key;
            String value = item.Value;

            if (MATCHOCCUPATIONSELECTED.contains(key)) {
                UiHelper.addCheckBoxToList(key, value, true, occupationList);
            } else {
                UiHelper.addCheckBoxToList(key, value, false, occupationList);
            }
        }
        occupationList.clear();
    }

    private void resetCityList() {
        if (this.cityList != null) {
            TreeSet<ChkBoxArrayClass> langSet = UiHelper.removeAtToTreeSet(this.cityList, 0);

            if (this.cityList.size() > 0) {
                Collections.sort(this.cityList, new AlphaSort());
            }

            for (ChkBoxArrayClass item : this.cityList) {
                int key = item.key;
                String value = item.Value;

                // Entries are checked when their key is in MATCHINDIANCITY. The "any" row follows
                // the same rule through key 0.
                if (MATCHINDIANCITY.contains(key)) {
                    UiHelper.addCheckBoxToSet(key, value, true, langSet);
                } else {
                    UiHelper.addCheckBoxToSet(key, value, false, langSet);
                }
            }

            this.cityList = UiHelper.replaceListContents(this.cityList, langSet);

            //chk for any case
            if (MATCHINDIANCITY.contains(0)) {
                this.cityList.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
            } else {
                this.cityList.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));
            }
            langSet.clear();
        }
    }

    private void resetMotherTng() {
        if (this.motherTongueArrayList != null) {
            TreeSet<ChkBoxArrayClass> langSet = UiHelper.removeAtToTreeSet(this.motherTongueArrayList, 0);

            if (this.motherTongueArrayList.size() > 0) {
                Collections.sort(this.motherTongueArrayList, new AlphaSort());
            }

            for (ChkBoxArrayClass item : this.motherTongueArrayList) {
                int key = item.key;
                String value = item.Value;

                if (PPMOTHERTONGUE.contains(key)) {
                    UiHelper.addCheckBoxToSet(key, value, true, langSet);
                } else {
                    UiHelper.addCheckBoxToSet(key, value, false, langSet);
                }
            }

            this.motherTongueArrayList = UiHelper.replaceListContents(this.motherTongueArrayList, langSet);

            //chk for any case
            if (PPMOTHERTONGUE.contains(0)) {
                this.motherTongueArrayList.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
            } else {
                this.motherTongueArrayList.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));
            }
            langSet.clear();
        } else {
            loadMotherTng();
        }
    }


    private void resetMothrTongueArrayList() {
        ArrayList<ChkBoxArrayClass> langArrayList = SearchFilters.educationOptions;
        if (langArrayList != null) {
            TreeSet<ChkBoxArrayClass> langSet = UiHelper.removeAtToTreeSet(langArrayList, 0);
            if (SearchFilters.educationOptions.size() > 0) {
                Collections.sort(SearchFilters.educationOptions, new AlphaSort());
            }

            for (ChkBoxArrayClass item : SearchFilters.educationOptions) {
                // Check state for these entries comes from maritalIds.
                if (SearchFilters.maritalIds.contains(item.key)) {
                    langSet.add(new ChkBoxArrayClass(item.key, item.Value, true));
                } else {
                    langSet.add(new ChkBoxArrayClass(item.key, item.Value, false));
                }
            }
            SearchFilters.educationOptions = UiHelper.replaceListContents(SearchFilters.educationOptions, langSet);
            if (SearchFilters.maritalIds.contains(0)) {
                SearchFilters.educationOptions.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
            } else {
                SearchFilters.educationOptions.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));
            }

            langSet.clear();
        } else {
            loadMotherTongueArrayList();
        }
    }

    private void resetStarArrayList() {
        ArrayList<ChkBoxArrayClass> maritalArrayList = SearchFilters.maritalFilters;
        if (maritalArrayList != null) {
            TreeSet<ChkBoxArrayClass> langSet = UiHelper.removeAtToTreeSet(maritalArrayList, 0);
            if (SearchFilters.maritalFilters.size() > 0) {
                Collections.sort(SearchFilters.maritalFilters, new AlphaSort());
            }
            for (ChkBoxArrayClass item : SearchFilters.maritalFilters) {
                // Check state for these entries comes from incomeDefaultIds.
                if (SearchFilters.incomeDefaultIds.contains(item.key)) {
                    langSet.add(new ChkBoxArrayClass(item.key, item.Value, true));
                } else {
                    langSet.add(new ChkBoxArrayClass(item.key, item.Value, false));
                }
            }
            SearchFilters.maritalFilters = UiHelper.replaceListContents(SearchFilters.maritalFilters, langSet);
            if (SearchFilters.incomeDefaultIds.contains(0)) {
                SearchFilters.maritalFilters.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
            } else {
                SearchFilters.maritalFilters.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));
            }
            langSet.clear();
        } else {
            loadStarArrayList();
        }
    }

    private void resetStarList() {
        if (this.starArrayList != null) {
            TreeSet<ChkBoxArrayClass> langSet = UiHelper.removeAtToTreeSet(this.starArrayList, 0);

            if (this.starArrayList.size() > 0) {
                Collections.sort(this.starArrayList, new AlphaSort());
            }

            for (ChkBoxArrayClass item : this.starArrayList) {
                int key = item.key;
                String value = item.Value;

                if (STARID.contains(key)) {
                    UiHelper.addCheckBoxToSet(key, value, true, langSet);
                } else {
                    UiHelper.addCheckBoxToSet(key, value, false, langSet);
                }
            }

            this.starArrayList = UiHelper.replaceListContents(this.starArrayList, langSet);

            //chk for any case
            if (STARID.contains(0)) {
                this.starArrayList.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
            } else {
                this.starArrayList.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));
            }
            langSet.clear();
        } else {
            loadStar();
        }
    }

    private void resetSubCasteArrayList() {
        if (this.subcasteArrayList != null) {
            TreeSet<ChkBoxArrayClass> langSet = UiHelper.removeAtToTreeSet(this.subcasteArrayList, 0);

            if (this.subcasteArrayList.size() > 0) {
                Collections.sort(this.subcasteArrayList, new AlphaSort());
            }

            // The subcaste list has no rebuild branch, so a null list stays null here.
            for (ChkBoxArrayClass item : this.subcasteArrayList) {
                int key = item.key;
                String value = item.Value;

                if (MATCHSUBCASTE.contains(key)) {
                    UiHelper.addCheckBoxToSet(key, value, true, langSet);
                } else {
                    UiHelper.addCheckBoxToSet(key, value, false, langSet);
                }
            }

            this.subcasteArrayList = UiHelper.replaceListContents(this.subcasteArrayList, langSet);
            //chk for any case
            if (MATCHSUBCASTE.contains(0)) {
                this.subcasteArrayList.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
            } else {
                this.subcasteArrayList.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));
            }

            langSet.clear();
        }
    }

    private void resetSubCasteGothra() {
        if (MATCHSUBCASTE != null) {
            // clear() empties the old list object itself, so any other reference still holding it
            // also sees it empty. A new list is then created with the default selection.
            MATCHSUBCASTE.clear();
        }
        // Subcaste defaults to key 0, the "any" entry.
        MATCHSUBCASTE = new ArrayList<>();
        MATCHSUBCASTE.add(0);

        if (PPGOTHRAID != null) {
            PPGOTHRAID.clear();
        }
        PPGOTHRAID = new ArrayList<>();
        // Gothra defaults to the single id 998.
        PPGOTHRAID.add(998);


        if (this.subcasteArrayList != null) {
            this.subcasteArrayList.clear();
        }
        // Both lists are set to null. resetSubCasteArrayList then does nothing until the list is
        // loaded again.
        this.subcasteArrayList = null;


        if (this.gothraArrayList != null) {
            this.gothraArrayList.clear();
        }
        this.gothraArrayList = null;

    }

}
