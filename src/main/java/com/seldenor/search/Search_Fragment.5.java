package com.seldenor.search;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.ArrayClass;
import com.seldenor.common.ChkBoxArrayClass;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.registration.LocalData;

import app.api.ResponseListener;
import app.state.SearchFilters;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeSet;

/**
 * Builds the checkbox lists for the search and refine forms into the static SearchFilters fields.
 * It also turns the current filters into the saved search parameter string.
 */
public class Search_Fragment extends Fragment implements View.OnClickListener, ResponseListener, CompoundButton.OnCheckedChangeListener, SearchSelectList.SearchListInterface, MultiSearchSelectList.MultiSearchListInterface, RefineAnnualFragment.MultiSearchSpinnerInterface, SearchProfileContainerFarg.ChangeFilterValue {

    public Activity activity;
    public String mem_domain;
    /**
     * This map is static, so the map built last by any instance is the shared one. Each load
     * method clears the previous map before replacing it.
     */
    public static LinkedHashMap<Integer, LinkedHashMap<String, String>> refine_work;
    public final ExceptionTrack exe_track = ExceptionTrack.getInstance();
    /**
     * Header ids are taken from this counter. It is only ever increased in this class and never
     * reset.
     */
    public int occupationValue = 505050;

    /**
     * build and store the sub caste List in Search filter with selection
     * @param subCasteList subCastesList for refine search filters
     */
    private void loadSubCasteArrayList(Map<String, String> subCasteList) {
        // These keys are removed from the caller's map itself, so the caller sees them gone as
        // well.
        subCasteList.remove("1008");
        subCasteList.remove("9999");
        subCasteList.remove("9998");
        if (SearchFilters.subCasteList != null) {
            // Clearing the old list before replacing it also empties it for anything still holding
            // that reference.
            SearchFilters.subCasteList.clear();
        }
        SearchFilters.subCasteList = new ArrayList<>();
        for (Map.Entry<String, String> entry : subCasteList.entrySet()) {
            // Keys must be numeric. parseInt throws NumberFormatException otherwise, and nothing
            // in this method catches it.
            int intSubCaste = Integer.parseInt(entry.getKey());
            if (SearchFilters.selectedSubCastes.contains(intSubCaste)) {
                SearchFilters.subCasteList.add(new ChkBoxArrayClass(intSubCaste, entry.getValue(), true));
            } else {
                SearchFilters.subCasteList.add(new ChkBoxArrayClass(intSubCaste, entry.getValue(), false));
            }
        }
        // The Any row (id 0) is inserted at the head after the loop, so it is always first.
        if (SearchFilters.selectedSubCastes.contains(0)) {
            SearchFilters.subCasteList.add(0, new ChkBoxArrayClass(0, (getString(R.string.srch_frm_any_txt)), true));
        } else {
            SearchFilters.subCasteList.add(0, new ChkBoxArrayClass(0, (getString(R.string.srch_frm_any_txt)), false));
        }

    }

    /**
     * build and store the gothra list in search filters with select value
     * @param gothraList gothraList for refine search filters
     */
    private void loadGothraArrayList(Map<String, String> gothraList) {
        // As with sub castes, the caller's own map loses these keys.
        gothraList.remove("999");
        gothraList.remove("9999");
        gothraList.remove("9998");
        if (SearchFilters.gothraList != null) {
            SearchFilters.gothraList.clear();
        }
        SearchFilters.gothraList = new ArrayList<>();
        for (Map.Entry<String, String> entry : gothraList.entrySet()) {
            int intGotheraKey = Integer.parseInt(entry.getKey());
            if (SearchFilters.selectedGothras.contains(intGotheraKey)) {
                SearchFilters.gothraList.add(new ChkBoxArrayClass(intGotheraKey, entry.getValue(), true));
            } else {
                SearchFilters.gothraList.add(new ChkBoxArrayClass(intGotheraKey, entry.getValue(), false));
            }
        }
        // The gothra list's head row uses id 998, and its check state follows whether 998 is
        // selected.
        if (SearchFilters.selectedGothras.contains(Integer.valueOf(998))) {
            SearchFilters.gothraList.add(0, new ChkBoxArrayClass(998, (getString(R.string.all_except_gothra)), true));
        } else {
            SearchFilters.gothraList.add(0, new ChkBoxArrayClass(998, (getString(R.string.all_except_gothra)), false));
        }
    }

    /**
     * build and store the education list in SearchFilters with selection
     */
    private void loadEducationArrayList() {
        try {
            if (refine_work != null) {
                refine_work.clear();
            }

            refine_work = new LinkedHashMap<>();
            // Each element must be a group name mapped to its id-to-label map. Any other shape
            // fails the casts below, and the failure is caught here.
            java.util.Set refine_edu = LocalData.getDynamicArray(activity.getApplicationContext(), 8, null, false);

            if (SearchFilters.educationList != null) {
                SearchFilters.educationList.clear();
            }

            // Create Instance for ListOfEducation
            SearchFilters.educationList = new ArrayList<>();

            if ((SearchFilters.selectedEducations != null) && (SearchFilters.selectedEducations.contains(Integer.valueOf(0)))) {
                SearchFilters.educationList.add(new ChkBoxArrayClass(0, (getString(R.string.srch_frm_any_txt)), true));
            } else {
                SearchFilters.educationList.add(new ChkBoxArrayClass(0, (getString(R.string.srch_frm_any_txt)), false));
            }

            // Groups are added only when both the lookup result and the selection exist. Otherwise
            // the list holds just the Any row.
            if ((refine_edu != null) && (SearchFilters.selectedEducations != null)) {
                int occ_id;
                java.util.LinkedHashMap<String, String> items;
                Boolean isChildClicked = false;
                for (java.util.Map.Entry<String, LinkedHashMap<String, String>> entry : (java.util.Set<java.util.Map.Entry<String, LinkedHashMap<String, String>>>) refine_edu) {
                    items = entry.getValue();
                    // Each group gets a header row whose id is the current occupationValue, not a
                    // real education id. The counter then advances once per child, so from the
                    // initial value a group with three children maps 505050, 505051 and 505052 to
                    // that group and the next header gets 505053.
                    SearchFilters.educationList.add(new ChkBoxArrayClass(occupationValue, entry.getKey(), false));
                    for (java.util.Map.Entry<String, String> entr : (java.util.Set<java.util.Map.Entry<String, String>>) items.entrySet()) {
                        occ_id = Integer.parseInt(entr.getKey());
                        // When 49 or 50 is selected, child 4 is shown checked even if 4 itself is
                        // not selected. The flag is cleared as soon as it is used, so it marks
                        // only that one row.
                        if ((SearchFilters.selectedEducations.contains(Integer.valueOf(49)) || SearchFilters.selectedEducations.contains(Integer.valueOf(50))) && (occ_id == 4)) {
                            isChildClicked = true;
                        }
                        if (SearchFilters.selectedEducations.contains(Integer.valueOf(occ_id)) || isChildClicked) {
                            isChildClicked = false;
                            SearchFilters.educationList.add(new ChkBoxArrayClass(occ_id, entr.getValue(), true));
                        } else {
                            SearchFilters.educationList.add(new ChkBoxArrayClass(occ_id, entr.getValue(), false));
                        }
                        // Every key a group's children take points at that group's map, so looking
                        // up the header id finds the group's children.
                        refine_work.put(occupationValue, items);
                        occupationValue = occupationValue + 1;
                    }
                }
                refine_edu.clear();
            }

            SearchFilters.refineWorkMap = refine_work;
        } catch (Exception e) {
            // Any failure, including a non-numeric key, is logged and leaves the list as far as it
            // was built. In that case refineWorkMap is not updated.
            exe_track.TrackLog(e);
        }
    }

    /**
     * build and store the occupation list in SearchFilters with selection
     */
    private void loadOccupationArrayList() {
        if (refine_work != null) {
            refine_work.clear();
        }
        refine_work = new LinkedHashMap<>();
        java.util.Set refine_occ = LocalData.getDynamicArray(activity.getApplicationContext(), 12, null, false);
        if (SearchFilters.occupationList != null) {
            SearchFilters.occupationList.clear();
        }
        SearchFilters.occupationList = new ArrayList<>();

        if (SearchFilters.selectedOccupations.contains(Integer.valueOf(0))) {
            SearchFilters.occupationList.add(new ChkBoxArrayClass(0, (getString(R.string.srch_frm_any_txt)), true));
        } else {
            SearchFilters.occupationList.add(new ChkBoxArrayClass(0, (getString(R.string.srch_frm_any_txt)), false));
        }
        java.util.LinkedHashMap<String, String> items;
        int occ_id;
        if (refine_occ != null) {
            // This uses the same id scheme as the education list. There is no catch here, so a
            // non-numeric key throws out of this method.
            for (java.util.Map.Entry<String, LinkedHashMap<String, String>> entry : (java.util.Set<java.util.Map.Entry<String, LinkedHashMap<String, String>>>) refine_occ) {
                items = entry.getValue();
                SearchFilters.occupationList.add(new ChkBoxArrayClass(occupationValue, entry.getKey(), false));
                for (java.util.Map.Entry<String, String> entr : (java.util.Set<java.util.Map.Entry<String, String>>) items.entrySet()) {
                    occ_id = Integer.parseInt(entr.getKey());
                    if (SearchFilters.selectedOccupations.contains(Integer.valueOf(occ_id))) {
                        SearchFilters.occupationList.add(new ChkBoxArrayClass(occ_id, entr.getValue(), true));

                    } else {
                        SearchFilters.occupationList.add(new ChkBoxArrayClass(occ_id, entr.getValue(), false));
                    }
                    refine_work.put(occupationValue, items);
                    occupationValue = occupationValue + 1;
                }
            }
            refine_occ.clear();
        }
        SearchFilters.refineWorkMap = refine_work;
    }

    /**
     * build and store the mother tongue List in SearchFilters with selection
     */
    private void loadMotherTongueArrayList() {
        java.util.Set motherTongueHM;
        int intMotherTongueKey;
        String strMotherTongueValue;
        // The TreeSet orders rows by ChkBoxArrayClass's compareTo and drops rows it treats as
        // equal. The Any row is inserted after the copy, so it stays first.
        TreeSet<ChkBoxArrayClass> treeSetMotherTongue = new TreeSet<>();
        motherTongueHM = LocalData.getDynamicArray(activity.getApplicationContext(), 113, null, false);
        if (motherTongueHM != null) {
            for (java.util.Map.Entry<String, String> entry : (java.util.Set<java.util.Map.Entry<String, String>>) motherTongueHM) {
                intMotherTongueKey = Integer.parseInt(entry.getKey());
                strMotherTongueValue = entry.getValue();
                if (SearchFilters.selectedMotherTongues.contains(intMotherTongueKey)) {
                    treeSetMotherTongue.add(new ChkBoxArrayClass(intMotherTongueKey, strMotherTongueValue, true));
                } else {
                    treeSetMotherTongue.add(new ChkBoxArrayClass(intMotherTongueKey, strMotherTongueValue, false));
                }

            }
            motherTongueHM.clear();

        }
        if (SearchFilters.motherTongueList != null) {
            SearchFilters.motherTongueList.clear();
        }

        SearchFilters.motherTongueList = new ArrayList<>(treeSetMotherTongue);
        if (SearchFilters.selectedMotherTongues.contains(Integer.valueOf(0))) {
            SearchFilters.motherTongueList.add(0, new ChkBoxArrayClass(0, (getString(R.string.srch_frm_any_txt)), true));
        } else {
            SearchFilters.motherTongueList.add(0, new ChkBoxArrayClass(0, (getString(R.string.srch_frm_any_txt)), false));
        }

        treeSetMotherTongue.clear();
    }

    /**
     * build and store the manglik in SearchFilters with selection
     */
    private void loadNewArrayList(int id) {
        String[] list;
        // Only id 3 builds anything. Any other id leaves SearchFilters untouched.
        if (id == 3) {
            SearchFilters.manglikList = new ArrayList<>();
            if (mem_domain.equalsIgnoreCase("tamil")) {
                list = getResources().getStringArray(R.array.tamil_manglik);
            } else if (mem_domain.equalsIgnoreCase("telugu")) {
                list = getResources().getStringArray(R.array.telugu_manglik);
            } else if (mem_domain.equalsIgnoreCase("kerala")) {
                list = getResources().getStringArray(R.array.kerala_manglik);
            } else {
                list = getResources().getStringArray(R.array.other_manglik);
            }
            // Ids are paired with the resource strings by position. A manglik array longer than
            // six entries throws ArrayIndexOutOfBoundsException, and a shorter one leaves the last
            // ids unused.
            int key[] = {4, 5, 10, 20, 40, 80};

            int keyWillIncrement = 0;
            for (String str : list) {
                // A null selection is replaced with an empty list, so every row then starts
                // unchecked.
                if (SearchFilters.selectedManglikTypes == null) SearchFilters.selectedManglikTypes = new ArrayList<>();
                if (SearchFilters.selectedManglikTypes.contains(key[keyWillIncrement])) {
                    SearchFilters.manglikList.add(new ChkBoxArrayClass(key[keyWillIncrement], str, true));
                } else {
                    SearchFilters.manglikList.add(new ChkBoxArrayClass(key[keyWillIncrement], str, false));
                }
                keyWillIncrement++;
            }
        }
    }

    private void loadTopTenArrayList() {
        // When the lookup returns null, the previous topTenIds is kept unchanged.
        java.util.Set getTopTen = LocalData.getDynamicArray(activity.getApplicationContext(), 15, null, false);
        if (getTopTen != null) {
            if (SearchFilters.topTenIds != null) {
                SearchFilters.topTenIds.clear();
            }
            SearchFilters.topTenIds = new ArrayList<>();
            for (java.util.Map.Entry<String, String> entry : (java.util.Set<java.util.Map.Entry<String, String>>) getTopTen) {
                SearchFilters.topTenIds.add(Integer.parseInt(entry.getKey()));
            }
        }
    }

    private void loadCountryArrayList() {
        int parentCount = 0;
        if (refine_work != null) {
            refine_work.clear();
        }
        refine_work = new LinkedHashMap<>();
        java.util.Set refine_countries = LocalData.getDynamicArray(activity.getApplicationContext(), 5, null, false);
        if (SearchFilters.countryList != null) {
            SearchFilters.countryList.clear();
        }
        SearchFilters.countryList = new ArrayList<>();

        if ((SearchFilters.selectedCountries != null) && (SearchFilters.selectedCountries.contains(Integer.valueOf(0)))) {
            SearchFilters.countryList.add(new ChkBoxArrayClass(0, (getString(R.string.srch_frm_any_txt)), true));
        } else {
            SearchFilters.countryList.add(new ChkBoxArrayClass(0, (getString(R.string.srch_frm_any_txt)), false));
        }
        java.util.LinkedHashMap<String, String> items;
        int occ_id;
        // true when every entry of the first group is selected
        boolean flage_india = false;
        int count_india = 0;
        if (refine_countries != null) {
            // The first pass adds only the selected countries, all checked and in lookup order,
            // and counts how many of the first group are selected.
            for (java.util.Map.Entry<String, LinkedHashMap<String, String>> entry : (java.util.Set<java.util.Map.Entry<String, LinkedHashMap<String, String>>>) refine_countries) {
                items = entry.getValue();
                int items_lng = ((LinkedHashMap) entry.getValue()).size();
                // This runs when the second group starts, because parentCount is still 1 from the
                // first, so count_india is reset to 0. flage_india has already captured the first
                // group's result by then.
                if (parentCount == 1) {
                    count_india = 0;
                }
                parentCount++;
                for (java.util.Map.Entry<String, String> entr : (java.util.Set<java.util.Map.Entry<String, String>>) items.entrySet()) {
                    occ_id = Integer.parseInt(entr.getKey());
                    if (SearchFilters.selectedCountries.contains(Integer.valueOf(occ_id))) {
                        if (parentCount == 1) {
                            count_india++;
                        }
                        SearchFilters.countryList.add(new ChkBoxArrayClass(occ_id, entr.getValue(), true));
                    }
                }
                if (parentCount == 1) {
                    flage_india = (count_india == items_lng);
                }
            }
        }

        if (refine_countries != null) {
            parentCount = 0;
            // The second pass appends the headers and then only the unselected countries,
            // unchecked, so selected rows always come before unselected ones.
            for (java.util.Map.Entry<String, LinkedHashMap<String, String>> entry : (java.util.Set<java.util.Map.Entry<String, LinkedHashMap<String, String>>>) refine_countries) {

                parentCount++;
                items = entry.getValue();
                // group headers: the first only when not fully selected, the second always
                if (parentCount == 1) {
                    // With two or more groups count_india is 0 here, so the header appears
                    // whenever the first group is not fully selected.
                    if ((count_india) < ((LinkedHashMap) entry.getValue()).size() && !flage_india) {
                        SearchFilters.countryList.add(new ChkBoxArrayClass(occupationValue, entry.getKey(), true));
                    }
                } else if (parentCount == 2) {
                    // Both headers share the same occupationValue id because this method never
                    // advances the counter. Groups after the second get no header.
                    SearchFilters.countryList.add(new ChkBoxArrayClass(occupationValue, entry.getKey(), true));
                }

                for (java.util.Map.Entry<String, String> entr : (java.util.Set<java.util.Map.Entry<String, String>>) items.entrySet()) {
                    occ_id = Integer.parseInt(entr.getKey());
                    if (!(SearchFilters.selectedCountries.contains(Integer.valueOf(occ_id)))) {
                        SearchFilters.countryList.add(new ChkBoxArrayClass(occ_id, entr.getValue(), false));
                    }
                }
            }
            refine_countries.clear();
        }
        // Nothing is put into refine_work in this method, so refineWorkMap becomes an empty map.
        SearchFilters.refineWorkMap = refine_work;
    }

    private void loadStarArrayList() {
        java.util.Set starHM;
        int intStarKey;
        String strStarValue;
        // This follows the mother tongue pattern: rows are sorted through a TreeSet and the Any
        // row is inserted at index 0 afterwards.
        TreeSet<ChkBoxArrayClass> treeSetStars = new TreeSet<>();
        starHM = LocalData.getDynamicArray(activity.getApplicationContext(), 14, null, false);
        if (starHM != null) {
            for (java.util.Map.Entry<String, String> entry : (java.util.Set<java.util.Map.Entry<String, String>>) starHM) {
                intStarKey = Integer.parseInt(entry.getKey());
                strStarValue = entry.getValue();
                if (SearchFilters.selectedStars.contains(intStarKey)) {
                    treeSetStars.add(new ChkBoxArrayClass(intStarKey, strStarValue, true));
                } else {
                    treeSetStars.add(new ChkBoxArrayClass(intStarKey, strStarValue, false));
                }
            }
            starHM.clear();
        }

        if (SearchFilters.starList != null) {
            SearchFilters.starList.clear();
        }
        SearchFilters.starList = new ArrayList<ChkBoxArrayClass>(treeSetStars);
        if (SearchFilters.selectedStars.contains(Integer.valueOf(0))) {
            SearchFilters.starList.add(0, new ChkBoxArrayClass(0, (getString(R.string.srch_frm_any_txt)), true));
        } else {
            SearchFilters.starList.add(0, new ChkBoxArrayClass(0, (getString(R.string.srch_frm_any_txt)), false));
        }

        treeSetStars.clear();
    }

    private void loadReligionArrayList() {

        if (SearchFilters.religionList != null) {
            SearchFilters.religionList.clear();
        }
        SearchFilters.religionList = new ArrayList<>();
        String religionKey;
        String religionVal;
        java.util.Set religionHM = LocalData.getDynamicArray(activity.getApplicationContext(), 1, null, false);

        if (religionHM != null) {
            for (java.util.Map.Entry entry : (java.util.Set<java.util.Map.Entry>) religionHM) {
                religionKey = (String) entry.getKey();
                religionVal = entry.getValue().toString();
                SearchFilters.religionList.add(new ArrayClass(Integer.parseInt(religionKey), religionVal));
            }

            religionHM.clear();

        }
        // Religion rows carry no check state. The Any row with id 0 is put first.
        SearchFilters.religionList.add(0, new ArrayClass(0, (getString(R.string.srch_frm_any_txt))));
    }

    private void loadRefineFormItemValues() {
        // getString needs the fragment to be attached, so the method returns early instead of
        // throwing.
        if (!isAdded()) {
            return;
        }

        try {
            //Update CheckBox txt
            if (SearchFilters.subCasteRefine) {
                // A text is only overwritten when 0 is selected; otherwise the existing text is
                // kept. Each list reset runs only once that list has been built.
                if (SearchFilters.selectedSubCastes.contains(Integer.valueOf(0))) {
                    SearchFilters.subCasteText = (getString(R.string.srch_frm_any_txt));
                }
                if (SearchFilters.subCasteList != null) {
                    resetSubCasteArrayList();
                }
            }
            if (SearchFilters.gothraRefine) {
                if (SearchFilters.selectedGothras.contains(Integer.valueOf(0))) {
                    SearchFilters.gothraText = (getString(R.string.all_except_gothra));
                }
                if (SearchFilters.gothraList != null) {
                    resetGothraArrayList();
                }
            }
            if (SearchFilters.cityRefine) {
                if (SearchFilters.selectedCities.contains(Integer.valueOf(0))) {
                    SearchFilters.cityText = (getString(R.string.srch_frm_any_txt));
                }
                if (SearchFilters.cityList != null) {
                    resetCityArrayList();
                }
            }
            if (SearchFilters.selectedOccupations.contains(Integer.valueOf(0))) {
                SearchFilters.occupationText = (getString(R.string.srch_frm_any_txt));
            }
            if (SearchFilters.selectedStars.contains(Integer.valueOf(0))) {
                SearchFilters.starText = (getString(R.string.srch_frm_any_txt));
            }

        } catch (Exception e) {
            // A failure is logged, and the texts after it are left as they were.
            exe_track.TrackLog(e);
        }
    }

    private void loadSearchFormTxtViewTxts() {
        if (!isAdded()) {
            return;
        }

        try {
            //Update CheckBox txt
            if (SearchFilters.selectedMotherTongues.contains(Integer.valueOf(0))) {
                SearchFilters.motherTongueText = (getString(R.string.srch_frm_any_txt));
            }
            if (SearchFilters.selectedCastes.contains(Integer.valueOf(0))) {
                SearchFilters.casteText = (getString(R.string.srch_frm_any_txt));
            }
            if (SearchFilters.selectedCountries.contains(Integer.valueOf(0))) {
                SearchFilters.countryText = (getString(R.string.srch_frm_any_txt));
            }
            if (SearchFilters.selectedEducations.contains(Integer.valueOf(0))) {
                SearchFilters.educationText = (getString(R.string.srch_frm_any_txt));
            }
            if (SearchFilters.selectedMaritalStatuses.contains(Integer.valueOf(0))) {
                SearchFilters.maritalStatusText = (getString(R.string.srch_frm_any_txt));
            }

        } catch (Exception e) {
            exe_track.TrackLog(e);
        }
    }

    /**
     * Returns '^'-separated KEY=VALUE pairs, the first with no leading '^'. The same string is
     * also stored in AppState.Member_PP_Url.
     */
    private String prepareUrlParamsForSavedSearch() {

        // These run before any SearchFilters field is read below, so whatever they update is in
        // place for the string.
        setGender();
        constructUrlForFetchRefineSearchData();
        setIndOrUsIncome();

        // Search options, followed later by the income range
        String Member_PP_Url = "";
        if (SearchFilters.photoOption) {
            Member_PP_Url = Member_PP_Url + "^PHOTO_OPT=Y";
        } else {
            Member_PP_Url = Member_PP_Url + "^PHOTO_OPT=N";
        }


        if (SearchFilters.horoscopeOption) {
            Member_PP_Url = Member_PP_Url + "^HOROSCOPE_OPT=Y";
        } else {
            Member_PP_Url = Member_PP_Url + "^HOROSCOPE_OPT=N";
        }


        if (SearchFilters.contactOption) {
            Member_PP_Url = Member_PP_Url + "^CONTACT_OPT=Y";
        }


        if (SearchFilters.shortlistOption) {
            Member_PP_Url = Member_PP_Url + "^SHORTLIST_OPT=Y";
        }


        if (SearchFilters.ignoredOption) {
            Member_PP_Url = Member_PP_Url + "^IGNORED_OPT=Y";
        }


        if (SearchFilters.viewedOption) {
            Member_PP_Url = Member_PP_Url + "^VIEWED_OPT=Y";
        }

        if (SearchFilters.premiumOption) {
            Member_PP_Url = Member_PP_Url + "^PREMIUM=1";
        }

        // pp_url_income holds the option flags plus the income range. Only the start value is sent
        // when it is 0 or 1, or when it equals 29 on the Indian scale or 16 on the other.
        String pp_url_income;
        if (SearchFilters.indianIncome) {
            if ((SearchFilters.startIncome != 0) && (SearchFilters.startIncome != 1)) {
                if (SearchFilters.startIncome == 29) {
                    pp_url_income = (new StringBuilder().append(Member_PP_Url).append("^STANNUALINCOME=").append(SearchFilters.startIncome).toString());
                } else {
                    pp_url_income = (new StringBuilder().append(Member_PP_Url).append("^STANNUALINCOME=").append(SearchFilters.startIncome).append("^ENDANNUALINCOME=").append(SearchFilters.endIncome).toString());
                }
            } else {
                pp_url_income = (new StringBuilder().append(Member_PP_Url).append("^STANNUALINCOME=").append(SearchFilters.startIncome).toString());
            }
        } else {
            if ((SearchFilters.startIncome != 0) && (SearchFilters.startIncome != 1)) {
                if (SearchFilters.startIncome == 16) {
                    pp_url_income = (new StringBuilder().append(Member_PP_Url).append("^STANNUALINCOME=").append(SearchFilters.startIncome).toString());
                } else {
                    pp_url_income = (new StringBuilder().append(Member_PP_Url).append("^STANNUALINCOME=").append(SearchFilters.startIncome).append("^ENDANNUALINCOME=").append(SearchFilters.endIncome).toString());
                }
            } else {
                pp_url_income = (new StringBuilder().append(Member_PP_Url).append("^STANNUALINCOME=").append(SearchFilters.startIncome).toString());
            }
        }

        //Build the parameters
        Member_PP_Url = new StringBuilder().append("GENDER=").append(SearchFilters.gender).append("^STAGE=").append(SearchFilters.startAge).append("^ENDAGE=").append(SearchFilters.endAge).append("^STHEIGHT=").append(SearchFilters.startHeight).append("^ENDHEIGHT=").append(SearchFilters.endHeight).append("^MARITALSTATUS=").append(genPPUrl(8)).append("^RELIGION=").append(SearchFilters.religionParam).append("^MOTHERTONGUERIGHT=").append(SearchFilters.motherTongueParam).append("^COUNTRYRIGHT1=").append(SearchFilters.countryParam).append("^EDUCATIONID=").append(SearchFilters.educationParam).append("^OCCUPATIONSELECTED=").append(genPPUrl(3)).toString();


        //Caste and Star fields
        if (SearchFilters.religion != 0) {
            Member_PP_Url = Member_PP_Url + "^CASTERIGHT1=";
            Member_PP_Url = Member_PP_Url + SearchFilters.casteParam;
        }

        if (SearchFilters.religion != 0) {
            Member_PP_Url = Member_PP_Url + "^STARRIGHT=";
            Member_PP_Url = Member_PP_Url + genPPUrl(2);
        }

        //Check Children
        if (SearchFilters.haveChildren >= 0) {
            Member_PP_Url = Member_PP_Url + "^HAVECHILDREN=";
            Member_PP_Url = Member_PP_Url + SearchFilters.haveChildren;
        }

        // mem_domain must be non-null here and in loadNewArrayList, because equalsIgnoreCase is
        // called on it.
        if (mem_domain.equalsIgnoreCase("kerala")) {
            //Sudhdajadhagam
            Member_PP_Url = Member_PP_Url + "^SUDDHAJADHAGAM=";
            Member_PP_Url = Member_PP_Url + SearchFilters.suddhaJadhagam;
        }
        //Residing state
        if (SearchFilters.residingStateRefine) {
            Member_PP_Url = Member_PP_Url + "^RESIDINGSTATERIGHT=";
            Member_PP_Url = Member_PP_Url + genStateUrl();
        }

        //Check Ancestral State
        if (SearchFilters.ancestralStateRefine) {
            Member_PP_Url = Member_PP_Url + "^ANCESTRALSTATE=";
            Member_PP_Url = Member_PP_Url + genPPUrl(5);
        }

        //***** REFINE VALUES SUBMISSION ************
        //Check Sub Caste is refine search and selected
        if (SearchFilters.subCasteRefine && SearchFilters.religion != 0) {
            Member_PP_Url = Member_PP_Url + "^SUBCASTEID=";
            Member_PP_Url = Member_PP_Url + genPPUrl(6);
        }
        //Check Gothra is Refine Search and selected
        if (SearchFilters.gothraRefine) {
            Member_PP_Url = Member_PP_Url + "^GOTHRAID=";
            Member_PP_Url = Member_PP_Url + genPPUrl(7);
        }
        //Member's own gothra
        if ((AppState.getInstance().GetMemberGothra()) != null) {
            if (SearchFilters.religion != 0) {
                Member_PP_Url = Member_PP_Url + "^GOTHRA=";
                Member_PP_Url = Member_PP_Url + AppState.getInstance().GetMemberGothra();
            }
        }
        //City Refine right submission
        if (SearchFilters.cityRefine) {//City
            Member_PP_Url = Member_PP_Url + "^RESIDINGCITYRIGHT=";
            Member_PP_Url = Member_PP_Url + genPPUrl(4);
        }

        Member_PP_Url = Member_PP_Url + "^REFINESEARCH=Y";
        // MANGLIK is always sent, even when its value is 0.
        Member_PP_Url = Member_PP_Url + "^MANGLIK=";
        Member_PP_Url = Member_PP_Url + SearchFilters.manglik;
        if (SearchFilters.manglik == 1) { //Manglik types are sent only when manglik is 1
            Member_PP_Url = Member_PP_Url + "^TYPEOFMANGLIK=";
            Member_PP_Url = Member_PP_Url + genPPUrl(10);
        }

        // For example, photo on, horoscope off and Indian income 5 to 10 end the string with
        // "^MANGLIK=0^PHOTO_OPT=Y^HOROSCOPE_OPT=N^STANNUALINCOME=5^ENDANNUALINCOME=10" when
        // manglik is 0.
        Member_PP_Url = Member_PP_Url.concat(pp_url_income);

        AppState.getInstance().Member_PP_Url = Member_PP_Url;
        return AppState.getInstance().Member_PP_Url;
    }

}
