package com.seldenor.home;

import android.view.View;
import android.widget.CompoundButton;

import app.api.ResponseListener;
import app.state.SearchFilters;
import app.util.UiHelper;
import com.seldenor.R;
import com.seldenor.common.ArrayClass;
import com.seldenor.common.ChkBoxArrayClass;
import com.seldenor.editprof.EditProfMultiSrchSelectList;
import com.seldenor.registration.LocalData;
import com.seldenor.registration.RegSearchSelectList;
import com.seldenor.search.MultiSearchSelectList;
import com.seldenor.search.RefineAnnualFragment;
import com.seldenor.search.SearchSelectList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class Reg_PartnerPreferenceOnboard extends BaseActivity implements SearchSelectList.SearchListInterface, View.OnClickListener,
        ResponseListener, MultiSearchSelectList.MultiSearchListInterface, RefineAnnualFragment.MultiSearchSpinnerInterface,
        CompoundButton.OnCheckedChangeListener, RegSearchSelectList.RegSearchListInterface, EditProfMultiSrchSelectList.EditMultiSrchListInterface {

    public ArrayList<ChkBoxArrayClass> motherTongueArrayList;
    /**
     * Static, so its contents are shared by every instance and outlive this activity. Keys are
     * occupation header and counter ids; values are the option maps of each group.
     */
    public static LinkedHashMap<Integer, LinkedHashMap<String, String>> occu_hash;
    public static LinkedHashMap<Integer, LinkedHashMap<String, String>> refine_work;
    public ArrayList<Integer> MATCHUSSTATES;
    public ArrayList<Integer> PPMOTHERTONGUE;
    public ArrayList<Integer> MATCHSUBCASTE;
    public ArrayList<Integer> MATCHOCCUPATIONSELECTED;
    public ArrayList<Integer> STARID;
    public ArrayList<Integer> MANGLIK;
    public ArrayList<ChkBoxArrayClass> stateUsList;
    public ArrayList<ChkBoxArrayClass> subcasteArrayList;
    public ArrayList<ChkBoxArrayClass> starArrayList;

    public ArrayList<ChkBoxArrayClass> manglikList;
    // Ids for the group header rows of the lifestyle and occupation lists start here
    public int habitValue = 505050;
    /**
     * Shared by both occupation loaders and never reset in this class, so header ids keep growing
     * across calls.
     */
    public int occupationValue = 505050;
    public ArrayList<ArrayClass> religionArrayList;
    public ArrayList<ArrayClass> phyStatList;
    public ArrayList<ChkBoxArrayClass> occupationList;
    public ArrayList<ChkBoxArrayClass> lifestyleList;
    public ArrayList<ChkBoxArrayClass> mariStateList;
    public ArrayList<Integer> mstatKeys;

    /**
     * Builds the lifestyle checklist. Each of the three habit groups gets a header row followed by
     * its options. Option ids come from the string keys, so the eating group uses 100 to 103,
     * drinking 200 to 203 and smoking 300 to 303.
     */
    private void loadLifestyle(){
        lifestyleList = new ArrayList<ChkBoxArrayClass>();

        // This local map shadows the static refine_work field, so the static field is left
        // untouched here. Insertion order fixes the group order: eating, drinking, smoking.
        LinkedHashMap<String, LinkedHashMap<String, String>> refine_work = new LinkedHashMap<String, LinkedHashMap<String, String>>() {
            {
                put(getResources().getString(R.string.srch_frm_lbl_eating).toUpperCase(),
                        new LinkedHashMap<String, String>() {
                            {
                                UiHelper.putResourceString(Reg_PartnerPreferenceOnboard.this, R.string.lifestyle_doesntmatter, this, "100");
                                UiHelper.putResourceString(Reg_PartnerPreferenceOnboard.this, R.string.srch_frm_lbl_eating_veg, this, "101");
                                UiHelper.putResourceString(Reg_PartnerPreferenceOnboard.this, R.string.srch_frm_lbl_eating_nonveg, this, "102");
                                UiHelper.putResourceString(Reg_PartnerPreferenceOnboard.this, R.string.srch_frm_lbl_eating_egg, this, "103");
                            }
                        });
                put(getResources().getString(R.string.drinkinghabits).toUpperCase(),
                        new LinkedHashMap<String, String>() {
                            {
                                UiHelper.putResourceString(Reg_PartnerPreferenceOnboard.this, R.string.lifestyle_doesntmatter, this, "200");
                                UiHelper.putResourceString(Reg_PartnerPreferenceOnboard.this, R.string.drinkinghabits_non, this, "201");
                                UiHelper.putResourceString(Reg_PartnerPreferenceOnboard.this, R.string.drinkinghabits_light, this, "202");
                                UiHelper.putResourceString(Reg_PartnerPreferenceOnboard.this, R.string.drinkinghabits_regular, this, "203");
                            }
                        });
                put(getResources().getString(R.string.smokinghabits).toUpperCase(),
                        new LinkedHashMap<String, String>() {
                            {
                                UiHelper.putResourceString(Reg_PartnerPreferenceOnboard.this, R.string.lifestyle_doesntmatter, this, "300");
                                UiHelper.putResourceString(Reg_PartnerPreferenceOnboard.this, R.string.smokinghabits_non, this, "301");
                                UiHelper.putResourceString(Reg_PartnerPreferenceOnboard.this, R.string.smokinghabits_light, this, "302");
                                UiHelper.putResourceString(Reg_PartnerPreferenceOnboard.this, R.string.smokinghabits_regular, this, "303");
                            }
                        });
            }
        };

        if (refine_work.size() > 0) {

            for (Map.Entry<String, LinkedHashMap<String, String>> entry : refine_work
                    .entrySet()) {
                // Header rows are never checked. Each one takes the current habitValue, which goes
                // up by one per group, so three groups give 505050, 505051 and 505052 on a first
                // call.
                lifestyleList.add(new ChkBoxArrayClass(habitValue, entry.getKey(), false));
                if (entry.getValue().size() > 0) {

                    for (Map.Entry<String, String> entry2 : entry.getValue().entrySet()) {
                        int i = Integer.parseInt(entry2.getKey());
                        // When nothing was chosen before, all three "doesn't matter" ids are
                        // seeded. With that default every row in all three groups comes out
                        // checked.
                        if (SearchFilters.drinkingIds == null) {
                            SearchFilters.drinkingIds = new ArrayList<>();
                            SearchFilters.drinkingIds.add(100);
                            SearchFilters.drinkingIds.add(200);
                            SearchFilters.drinkingIds.add(300);
                        }
                        // A selected x00 id checks every option strictly above it within that
                        // hundred. The x00 row itself is checked by the contains(i) branch. For
                        // example, with drinkingIds [101, 200], rows 101 and 200 to 203 are
                        // checked, while 102, 103 and all 3xx rows are not.
                        if (SearchFilters.drinkingIds.contains(100) && (i > 100) && (i < 200)) {
                            lifestyleList.add(new ChkBoxArrayClass(i, entry2.getValue(), true));
                        } else if (SearchFilters.drinkingIds.contains(200) && (i > 200) && (i < 300)) {
                            lifestyleList.add(new ChkBoxArrayClass(i, entry2.getValue(), true));
                        } else if (SearchFilters.drinkingIds.contains(300) && (i > 300) && (i < 400)) {
                            lifestyleList.add(new ChkBoxArrayClass(i, entry2.getValue(), true));
                        } else if ((SearchFilters.drinkingIds != null) && (SearchFilters.drinkingIds.contains(i))) {
                            lifestyleList.add(new ChkBoxArrayClass(i, entry2.getValue(), true));
                        } else {
                            lifestyleList.add(new ChkBoxArrayClass(i, entry2.getValue(), false));
                        }
                    }
                }
                // habitValue is never reset, so every later call keeps numbering header rows from
                // where the last call stopped.
                habitValue++;
            }

            refine_work.clear();
        }
    }


    /**
     * Builds the state checklist. The TreeSet sorts entries and drops duplicates using
     * ChkBoxArrayClass's natural ordering. That ordering must exist, or TreeSet.add throws
     * ClassCastException.
     */
    private void loadUsState() {
        Set<Map.Entry<String, String>> set;
        TreeSet<ChkBoxArrayClass> treeSet = new TreeSet<>();
        MATCHUSSTATES = new ArrayList<>();
        set = LocalData.getDynamicArray(getApplicationContext(), 7, "222", false);

        if (set != null) {
            for (Map.Entry<String, String> entry : set) {
                int id = UiHelper.parseEntryKey(entry);
                if (MATCHUSSTATES.contains(id)) {
                    treeSet.add(new ChkBoxArrayClass(id, entry.getValue().toString(), true));
                } else {
                    treeSet.add(new ChkBoxArrayClass(id, entry.getValue().toString(), false));
                }
            }
        }

        if (stateUsList != null) {
            stateUsList.clear();
        }
        stateUsList = new ArrayList<>(treeSet);

        // The "Any" row, id 0, is inserted after sorting so it always stays at index 0.
        if (MATCHUSSTATES.contains(0)) {
            stateUsList.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
        } else {
            stateUsList.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));
        }

        treeSet.clear();
    }

    /**
     * MANGLIK must be non-null. The list always has exactly three rows, with ids 0 ("doesn't
     * matter"), 1 (yes) and 2 (no).
     */
    private void loadManglikList() {
        manglikList = new ArrayList<>();
        if (MANGLIK.contains(0)) {
            manglikList.add(new ChkBoxArrayClass(0, getResources().getString(R.string.lifestyle_doesntmatter), true));
        } else {
            manglikList.add(new ChkBoxArrayClass(0, getResources().getString(R.string.lifestyle_doesntmatter), false));
        }

        if (MANGLIK.contains(1)) {
            manglikList.add(new ChkBoxArrayClass(1, getResources().getString(R.string.yes), true));
        } else {
            manglikList.add(new ChkBoxArrayClass(1, getResources().getString(R.string.yes), false));
        }

        if (MANGLIK.contains(2)) {
            manglikList.add(new ChkBoxArrayClass(2, getResources().getString(R.string.no), true));
        } else {
            manglikList.add(new ChkBoxArrayClass(2, getResources().getString(R.string.no), false));
        }

    }

    /**
     * Ids are positions in the pp_mari_status array, so reordering that array changes what each
     * stored id means. mstatKeys must be non-null.
     */
    private void loadMariStateList(){
        mariStateList = new ArrayList<>();
        String[] phyStatmstringList = getResources().getStringArray(R.array.pp_mari_status);
        int initprim = 0;
        for (String phy_stat : phyStatmstringList) {
            if (mstatKeys.contains(initprim)) {
                UiHelper.addCheckBoxToList(initprim,phy_stat,true,mariStateList);
            } else {
                UiHelper.addCheckBoxToList(initprim,phy_stat,false,mariStateList);
            }
            initprim++;
        }
    }

    /**
     * Same pattern as loadUsState: sorted and de-duplicated entries with "Any" at index 0.
     * PPMOTHERTONGUE is replaced with a new list before it is read.
     */
    private void loadMotherTng() {

        Set<Map.Entry<String, String>> set;

        TreeSet<ChkBoxArrayClass> treeSet = new TreeSet<>();
        PPMOTHERTONGUE = new ArrayList<>();
        set = LocalData.getDynamicArray(getApplicationContext(), 113, null, false);
        if (set != null) {
            for (Map.Entry<String, String> entry : set) {
                int id = UiHelper.parseEntryKey(entry);
                if (PPMOTHERTONGUE.contains(id)) {
                    treeSet.add(new ChkBoxArrayClass(id, entry.getValue().toString(), true));
                } else {
                    treeSet.add(new ChkBoxArrayClass(id, entry.getValue().toString(), false));
                }
            }
        }

        if (motherTongueArrayList != null) {
            motherTongueArrayList.clear();
        }
        motherTongueArrayList = new ArrayList<>(treeSet);

        if (PPMOTHERTONGUE.contains(0)) {
            motherTongueArrayList.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
        } else {
            motherTongueArrayList.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));
        }

        treeSet.clear();
    }

    private void loadMotherTongueArrayList() {
        Set<Map.Entry<String, String>> set;
        TreeSet<ChkBoxArrayClass> treeSet = new TreeSet<>();

        set = LocalData.getDynamicArray(getApplicationContext(), 113, null, false);
        if (set != null) {
            for (Map.Entry<String, String> entry : set) {
                int id;
                id = Integer.parseInt(entry.getKey());
                if (SearchFilters.maritalIds.contains(id)) {
                    treeSet.add(new ChkBoxArrayClass(id, entry.getValue(), true));
                } else {
                    treeSet.add(new ChkBoxArrayClass(id, entry.getValue(), false));
                }
            }

            set.clear();
        }

        // Clearing before reassigning empties the previous list for any code that still holds that
        // object.
        if (SearchFilters.educationOptions != null) {
            SearchFilters.educationOptions.clear();
        }
        SearchFilters.educationOptions = new ArrayList<>(treeSet);

        if (SearchFilters.maritalIds.contains(0)) {
            SearchFilters.educationOptions.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
        } else {
            SearchFilters.educationOptions.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));
        }

        treeSet.clear();
    }

    /**
     * Keeps the iteration order of subCasteMap without sorting, with "Any" added first.
     * subCasteMap and MATCHSUBCASTE must both be non-null.
     */
    private void loadSubCasteArrayList(LinkedHashMap<String, String> subCasteMap) {
        String value;
        int i;
        Iterator<Map.Entry<String, String>> iterator = subCasteMap.entrySet().iterator();

        if (subcasteArrayList != null){
            subcasteArrayList.clear();
        }
        subcasteArrayList = new ArrayList<>();

        if (MATCHSUBCASTE.contains(0)) {
            subcasteArrayList.add(new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
        } else {
            subcasteArrayList.add(new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));
        }

        while (iterator.hasNext()) {
            Map.Entry<String, String> me = iterator.next();
            i = Integer.parseInt(me.getKey());
            value = me.getValue();

            if (MATCHSUBCASTE.contains(i)) {
                subcasteArrayList.add(new ChkBoxArrayClass(i, value, true));
            } else {
                subcasteArrayList.add(new ChkBoxArrayClass(i, value, false));
            }
        }
    }

    /**
     * Builds the occupation checklist as an "Any" row, then one unchecked header row per group
     * followed by that group's options.
     */
    private void loadOccupationList() {
            if (occu_hash != null) {
                occu_hash.clear();
            }
            occu_hash = new LinkedHashMap<>();
            Set<Map.Entry<String, LinkedHashMap<String, String>>> set = LocalData.getDynamicArray(getApplicationContext(), 12, null, false);

            if (occupationList != null) {
                occupationList.clear();
            }
            occupationList = new ArrayList<>();
            if (MATCHOCCUPATIONSELECTED.contains(0)) {
                occupationList.add(new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
            } else {
                occupationList.add(new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));
            }

            if (set != null) {
                for (Map.Entry<String, LinkedHashMap<String, String>> entry : set) {
                    String prof_level = entry.getKey();
                    LinkedHashMap<String, String> sub_map = (LinkedHashMap<String, String>) entry.getValue();
                    // A header row takes the counter's current value, and the counter then
                    // advances once per option in the group.
                    occupationList.add(new ChkBoxArrayClass(occupationValue, prof_level, false));
                    for (Map.Entry<String, String> sub_entry : sub_map.entrySet()) {
                        int i = Integer.parseInt(sub_entry.getKey());
                        if (MATCHOCCUPATIONSELECTED.contains(i)) {
                            occupationList.add(new ChkBoxArrayClass(i, sub_entry.getValue(), true));
                        } else {
                            occupationList.add(new ChkBoxArrayClass(i, sub_entry.getValue(), false));

                        }
                        // Every counter value used by a group maps to that group's sub_map,
                        // including the header's own id. For example, a header at 505050 with
                        // three options stores keys 505050 to 505052, and the next header gets
                        // 505053.
                        occu_hash.put(occupationValue, sub_map);
                        occupationValue++;
                    }
                }
                set.clear();
            }

    }

    /**
     * Uses the same occupation data and numbering as loadOccupationList and shares the
     * occupationValue counter with it. Whichever method runs second numbers its headers after the
     * ids the first one consumed. SearchFilters.starDefaultIds must be non-null.
     */
    private void loadOccupationArrayList() {
        if (refine_work != null) {
            refine_work.clear();
        }
        refine_work = new LinkedHashMap<>();
        Set<Map.Entry<String, LinkedHashMap<String, String>>> set = LocalData.getDynamicArray(getApplicationContext(), 12, null, false);
        if (SearchFilters.incomeFilters != null) {
            SearchFilters.incomeFilters.clear();
        }

        SearchFilters.incomeFilters = new ArrayList<>();
        if (SearchFilters.starDefaultIds.contains(0)) {
            SearchFilters.incomeFilters.add(new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
        } else {
            SearchFilters.incomeFilters.add(new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));
        }

        if (set != null) {
            for (Map.Entry<String, LinkedHashMap<String, String>> entry : set) {
                LinkedHashMap<String, String> sub_map = (LinkedHashMap<String, String>) entry.getValue();
                SearchFilters.incomeFilters.add(new ChkBoxArrayClass(occupationValue, entry.getKey(), false));
                for (Map.Entry<String, String> sub_entry : sub_map.entrySet()) {
                    int i = Integer.parseInt(sub_entry.getKey());
                    if (SearchFilters.starDefaultIds.contains(i)) {
                        SearchFilters.incomeFilters.add(new ChkBoxArrayClass(i, sub_entry.getValue(), true));
                    } else {
                        SearchFilters.incomeFilters.add(new ChkBoxArrayClass(i, sub_entry.getValue(), false));

                    }
                    refine_work.put(occupationValue, sub_map);
                    occupationValue++;
                }
            }
            set.clear();
        }

        // SearchFilters.searchLabels and the static refine_work field now refer to the same map.
        // The next call clears that map before creating a new one.
        SearchFilters.searchLabels = refine_work;
    }

    /**
     * Ids are positions in the edit_pp_phy_status array. These rows carry no checked state.
     */
    private void loadPhysicalList() {
        phyStatList = new ArrayList<>();
        String[] phyStatmstringList = getResources().getStringArray(R.array.edit_pp_phy_status);
        int initprim = 0;
        for (String phy_stat : phyStatmstringList) {
            phyStatList.add(new ArrayClass(initprim, phy_stat));
            initprim++;
        }
    }

    /**
     * Religion entries keep the order of the source data and are not sorted.
     */
    private void loadReligion() {
        religionArrayList = new ArrayList<>();
        Set<Map.Entry<String, String>> set = LocalData.getDynamicArray(getApplicationContext(), 1, null, false);
        if (set != null) {
            for (Map.Entry<String, String> entry : set) {
                religionArrayList.add(new ArrayClass(Integer.parseInt(entry.getKey()), entry.getValue().toString()));
            }
        }
        // "Any" goes in after the loop. If the lookup returns null, it is the only row.
        religionArrayList.add(0, new ArrayClass(0, getString(R.string.srch_frm_any_txt)));
    }

    /**
     * Sets STARID to a new list before building the star checklist. The checklist is sorted and
     * de-duplicated by TreeSet, with "Any" at index 0.
     */
    private void loadStarfirst() {

        TreeSet<ChkBoxArrayClass> treeSet = new TreeSet<>();
        STARID = new ArrayList<>();

        Set<Map.Entry<String, String>> set = LocalData.getDynamicArray(getApplicationContext(), 14, null, false);
        if (set != null) {
            for (Map.Entry<String, String> entry : set) {
                int i = Integer.parseInt(entry.getKey());
                if (STARID.contains(i)) {
                    treeSet.add(new ChkBoxArrayClass(i, entry.getValue().toString(), true));
                } else {
                    treeSet.add(new ChkBoxArrayClass(i, entry.getValue().toString(), false));
                }
            }

            set.clear();
        }

        if (starArrayList != null) {
            starArrayList.clear();
        }
        starArrayList = new ArrayList<>(treeSet);
        if (STARID.contains(0)) {
            starArrayList.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
        } else {
            starArrayList.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));
        }
        treeSet.clear();
    }

    /**
     * Same as loadStarfirst, except that STARID is kept as it is. STARID must therefore already be
     * non-null.
     */
    private void loadStar(){
        TreeSet<ChkBoxArrayClass> treeSet = new TreeSet<>();
        Set<Map.Entry<String, String>> set = LocalData.getDynamicArray(getApplicationContext(), 14, null, false);
        if (set != null) {
            for (Map.Entry<String, String> entry : set) {
                int i = Integer.parseInt(entry.getKey());
                if (STARID.contains(i)) {
                    treeSet.add(new ChkBoxArrayClass(i, entry.getValue().toString(), true));
                } else {
                    treeSet.add(new ChkBoxArrayClass(i, entry.getValue().toString(), false));
                }
            }
            set.clear();
        }
        if (starArrayList != null) {
            starArrayList.clear();
        }
        starArrayList = new ArrayList<>(treeSet);
        if (STARID.contains(0)) {
            starArrayList.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
        } else {
            starArrayList.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));
        }
        treeSet.clear();
    }

    /**
     * Fills SearchFilters.maritalFilters with star entries and reads checked state from
     * SearchFilters.incomeDefaultIds. incomeDefaultIds must be non-null.
     */
    private void loadStarArrayList() {
        TreeSet<ChkBoxArrayClass> treeSet = new TreeSet<>();
        Set<Map.Entry<String, String>> set = LocalData.getDynamicArray(getApplicationContext(), 14, null, false);
        if (set != null) {
            for (Map.Entry<String, String> entry : set) {
                int i = Integer.parseInt(entry.getKey());
                if (SearchFilters.incomeDefaultIds.contains(i)) {
                    treeSet.add(new ChkBoxArrayClass(i, entry.getValue(), true));
                } else {
                    treeSet.add(new ChkBoxArrayClass(i, entry.getValue(), false));
                }
            }

            set.clear();
        }

        if (SearchFilters.maritalFilters != null) {
            SearchFilters.maritalFilters.clear();
        }
        SearchFilters.maritalFilters = new ArrayList<>(treeSet);
        if (SearchFilters.incomeDefaultIds.contains(0)) {
            SearchFilters.maritalFilters.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
        } else {
            SearchFilters.maritalFilters.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));
        }

        treeSet.clear();
    }

}
