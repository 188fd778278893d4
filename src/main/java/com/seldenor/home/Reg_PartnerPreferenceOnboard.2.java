package com.seldenor.home;

import RetrofitBase.BmApiInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import com.seldenor.R;
import com.seldenor.common.ArrayClass;
import com.seldenor.common.ChkBoxArrayClass;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.editprof.EditProfMultiSrchSelectList;
import com.seldenor.registration.LocalData;
import com.seldenor.registration.RegSearchSelectList;
import com.seldenor.search.MultiSearchSelectList;
import com.seldenor.search.RefineAnnualFragment;
import com.seldenor.search.SearchSelectList;

import app.api.ApiClient;
import app.api.ResponseListener;

import app.model.DropdownOptions;
import app.model.PartnerPrefResponse;

import app.params.ApiUrlBuilder;

import app.state.ProfileState;
import app.state.SearchFilters;

import app.util.UiHelper;

import g.n.a.G;
import g.n.a.a_2;
import g.n.a.h_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import retrofit2.Call;

public class Reg_PartnerPreferenceOnboard extends BaseActivity implements SearchSelectList.SearchListInterface,
        View.OnClickListener, ResponseListener, MultiSearchSelectList.MultiSearchListInterface,
        RefineAnnualFragment.MultiSearchSpinnerInterface,
        CompoundButton.OnCheckedChangeListener, RegSearchSelectList.RegSearchListInterface,
        EditProfMultiSrchSelectList.EditMultiSrchListInterface {

    public FrameLayout refine_right_menu_frame;
    public DrawerLayout refineDrawerLayout;
    public BmApiInterface RetroApiCall = (BmApiInterface) UiHelper.createService(BmApiInterface.class);
    /**
     * Both requests report to this activity and are told apart by their tags, 1013 and 1107.
     */
    public final ResponseListener mListener = this;
    public int MATCHRELIGION;
    public ArrayList<Integer> MATCHCASTE;
    public ArrayList<Integer> MATCHINDIANSTATES;
    public ArrayList<Integer> PPMOTHERTONGUE;
    public LinearLayout progressBar;

    /**
     * Orders rows by display text, ignoring case; the key plays no part. Two values that differ
     * only in case sort as equal.
     */
    class AlphaSort implements Comparator<ChkBoxArrayClass> {
        public AlphaSort() {}

        @Override
        public int compare(final ChkBoxArrayClass e1, final ChkBoxArrayClass e2) {
            final String number1 = e1.Value;
            final String number2 = e2.Value;
            return number1.compareToIgnoreCase(number2);
        }
    }

    private void MakePartPrefQuery() {
        // With no network, nothing happens: no request is sent and the progress bar is not shown.
        if (Config.getInstance().isNetworkAvailable()) {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    android.os.Process.setThreadPriority(10);
                    Bundle bundle = new Bundle();
                    bundle.putString("urlConstant", "PartnerPreference");
                    bundle.putString("classname", "SearchResultFragment");
                    progressBar.setVisibility(View.VISIBLE);
                    // The query is a run of "^Key=value" segments ending in "^Regflag=1". Eating,
                    // drinking and smoking habits are always sent as 0.
                    StringBuilder query = new StringBuilder();
                    query.append("");
                    query.append("^Age=");
                    query.append(ProfileState.age);
                    query.append("^Gender=");
                    query.append(ProfileState.gender);
                    query.append("^MaritalStatus=");
                    query.append(ProfileState.maritalStatus);
                    query.append("^FEET=");
                    UiHelper.appendFourValues(query, ProfileState.height, "^CMS=", "", "^EDUCATION=");
                    String partPrefQuery = UiHelper.appendTwoStrings(query.append(ProfileState.education).append("^Religion=").append(ProfileState.religion)
                            .append("^EatingHabits=").append(0).append("^DrinkingHabits=").append(0)
                            .append("^SmokingHabits=").append(0).append("^Caste=").append(ProfileState.caste).append("^CasteOthers=")
                            .append(ProfileState.casteOthers).append("^CasteNoBar=").append(ProfileState.casteNoBar).append("^SubCaste=").append(ProfileState.subCaste)
                            .append("^Gothra=").append(ProfileState.gothra).append("^gothramid=").append(ProfileState.gothraId)
                            .append("^MotherTongue=").append(ProfileState.motherTongue).append("^Language=").append(ProfileState.language)
                            .append("^CountrySelected=").append(ProfileState.country).append("^Manglik=").append(ProfileState.manglik)
                            .append("^residingstateval="), ProfileState.residingState, "^Regflag=1");
                    BmApiInterface methodName = RetroApiCall;
                    StringBuilder tempCall = new StringBuilder();
                    UiHelper.appendMatriIdThenString(tempCall, "~");
                    // The first argument is the helper's output, then "~", then APPVERSIONCODE.
                    Call<PartnerPrefResponse> getPartnerPref = methodName.getSearchPartnerPrefAPI(tempCall.append(Constants.APPVERSIONCODE).toString(),
                            Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("PartnerPreference", new String[]{partPrefQuery})));
                    // The reply arrives on mListener tagged 1013. This call, unlike the 1107 one,
                    // is also registered in ApiClient.pendingCalls.
                    ApiClient.getInstance().enqueue(getPartnerPref, mListener, 1013);
                    ApiClient.pendingCalls.add(getPartnerPref);
                }
            });
        }
    }

    private void checkSubCasteAndGothraVisi() {
        // This resets the defaults every time: ageDefaultIds becomes [0], statusDefaultIds becomes
        // [998], and eatingFilters and drinkingFilters become null.
        SearchFilters.heightLabel = getString(R.string.srch_frm_any_txt);
        if (SearchFilters.ageDefaultIds == null) {
            SearchFilters.ageDefaultIds = new ArrayList<>();
        } else {
            SearchFilters.ageDefaultIds.clear();
        }
        SearchFilters.ageDefaultIds.add(0);
        SearchFilters.eatingFilters = null;
        SearchFilters.weightLabel = getString(R.string.all_except_gothra);

        if (SearchFilters.statusDefaultIds == null) {
            SearchFilters.statusDefaultIds = new ArrayList<>();
        } else {
            SearchFilters.statusDefaultIds.clear();
        }
        SearchFilters.statusDefaultIds.add(998);
        SearchFilters.drinkingFilters = null;

        // Both flags can become true only when incomeFrom is 1, at most one marital id and at most
        // one religion id are set, and neither list holds 0 or -1. An empty religion list passes
        // this test but leaves both flags false.
        if (SearchFilters.incomeFrom == 1 && !SearchFilters.maritalIds.contains(0) && !SearchFilters.maritalIds.contains(-1)
                && SearchFilters.maritalIds.size() <= 1 && !SearchFilters.religionIds.contains(-1) && !SearchFilters.religionIds.contains(0)
                && SearchFilters.religionIds.size() <= 1) {
            SearchFilters.ageChanged = false;
            // ageChanged follows casteHavingSubCaste and heightChanged follows casteHavingGothra.
            // Both use the single religion id, and the first match ends the search.
            for (int type : Constants.casteHavingSubCaste) {
                if (SearchFilters.religionIds.contains(type)) {
                    SearchFilters.ageChanged = true;
                    break;
                }
            }
            SearchFilters.heightChanged = false;
            for (int type : Constants.casteHavingGothra) {
                if (SearchFilters.religionIds.contains(type)) {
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
     * The id texts are filled in synchronously first, then the request follows 500 ms later. It
     * passes no parameters of its own, and its reply arrives on mListener tagged 1107.
     */
    private void callSubcasteGothraWebService() {
        constructUrlForFetchSubcasteAndGothra();
        // Calling web service to fetch Subcaste and Gothra
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                BmApiInterface methodName = RetroApiCall;
                StringBuilder tempCall = new StringBuilder();
                UiHelper.appendMatriIdThenString(tempCall, "~");
                Call<DropdownOptions> getSubCaste = methodName.getCityEducationAPI(tempCall.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("subcastegothraload", new String[]{})));
                ApiClient.getInstance().enqueue(getSubCaste, mListener, 1107);
            }
        }, 500);
    }

    /**
     * Returns true only if casteIds contains 98. A null list gives false.
     */
    private boolean IsIndia() {
        boolean isChecked = false;
        if (SearchFilters.casteIds != null) {
            for (Integer selectionId : SearchFilters.casteIds) {
                if (selectionId == 98) {
                    isChecked = true;
                    break;
                }
            }
        }
        return isChecked;
    }

    private void LoadCorrespondingStateArrayList() {
        int index;
        String casteKeys;

        TreeSet<ChkBoxArrayClass> allKeyValId = new TreeSet<>();

        for (Integer casteKey : SearchFilters.casteIds) {
            // Only caste keys 98 and 222 add entries here; every other key is ignored. Entries
            // that compare equal under ChkBoxArrayClass ordering collapse into one in the TreeSet.
            if (casteKey != 98 && casteKey != 222) {
                continue;
            }
            casteKeys = Integer.toString(casteKey);
            Set keyValSet = LocalData.getDynamicArray(getApplicationContext(), 7, casteKeys, false);
            if (keyValSet != null) {
                for (Map.Entry entry : (Set<Map.Entry>) keyValSet) {
                    int key = UiHelper.parseEntryKey(entry);
                    boolean itemChecked = false;
                    for (int keySelectedId : SearchFilters.countryIds) {
                        if (keySelectedId == key) {
                            itemChecked = true;
                            break;
                        }
                    }
                    if (itemChecked) {
                        allKeyValId.add(new ChkBoxArrayClass(key, entry.getValue().toString(), true));
                    } else {
                        allKeyValId.add(new ChkBoxArrayClass(key, entry.getValue().toString(), false));
                    }
                }
            }
        }

        if (SearchFilters.castFilters != null) {
            // Clearing the old list empties it for any other holder of that reference before the
            // new list replaces it.
            SearchFilters.castFilters.clear();
        }
        SearchFilters.castFilters = new ArrayList<>(allKeyValId);

        // Check whether "Any" is selected
        boolean checked = false;
        for (int selectionId : SearchFilters.countryIds) {
            if (selectionId == 0) {
                checked = true;
                break;
            }
        }
        if (checked) {
            SearchFilters.castFilters.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
            // These entries go in only when 98 is the sole caste id and "Any" is checked. They are
            // inserted from index 1 upward, so with three entries they take indexes 1 to 3 and the
            // TreeSet items shift down behind them. Each value is wrapped in <b>…</b>, and each
            // starts unchecked.
            if (SearchFilters.casteIds.contains(98) && SearchFilters.casteIds.size() == 1) {
                // Only India selected: list extra entries in bold right after "Any"
                Set keyValSet = LocalData.getDynamicArray(getApplicationContext(), 115, "1002", false);
                if (keyValSet != null) {
                    index = 1;
                    for (Map.Entry entry : (Set<Map.Entry>) keyValSet) {
                        int key = UiHelper.parseEntryKey(entry);
                        String value = entry.getValue().toString();
                        String value1 = UiHelper.concatThreeStrings("<b>", value, "</b>");
                        SearchFilters.castFilters.add(index, new ChkBoxArrayClass(key, value1, false));
                        index++;
                    }
                }
            }
        } else {
            SearchFilters.castFilters.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));
        }

        // castFilters was built as a copy of the set, so clearing the set leaves that list intact.
        allKeyValId.clear();
    }

    private void LoadCorrespondingCasteArrayList() {
        TreeSet<ChkBoxArrayClass> allKeyValId = new TreeSet<>();
        // A negative incomeFrom leaves religionFilters untouched.
        if (SearchFilters.incomeFrom >= 0) {
            int[] maritalStatusArray;
            int tempCIN = SearchFilters.incomeFrom;
            switch (SearchFilters.incomeFrom) {
                case 0:
                default:
                    maritalStatusArray = new int[]{0};
                    break;
                case 1:
                    // Marital ids are passed through only when -1 is absent. With -1 present, or
                    // for any incomeFrom other than 1, the lookup uses {0}.
                    if (!SearchFilters.maritalIds.contains(-1)) {
                        maritalStatusArray = new int[SearchFilters.maritalIds.size()];
                        for (int i = 0; i < SearchFilters.maritalIds.size(); i++) {
                            maritalStatusArray[i] = SearchFilters.maritalIds.get(i);
                        }
                    } else {
                        maritalStatusArray = new int[]{0};
                    }
                    break;
            }

            // An incomeFrom of 0 is looked up as 9. Other values pass through unchanged, so
            // incomeFrom 2 is looked up as 2 with the marital array {0}.
            if (tempCIN == 0) {
                tempCIN = 9;
            }

            Set castFilters = LocalData.DynamicCasteList(tempCIN,
                    maritalStatusArray, this.getApplicationContext(), 0);
            if (castFilters != null) {
                for (Map.Entry el : (Set<Map.Entry>) castFilters) {
                    // Keys must be numeric strings; a non-numeric key throws
                    // NumberFormatException. Key 0 is skipped here because the "Any" row is added
                    // separately at index 0.
                    int getKey = Integer.parseInt((String) el.getKey());
                    if (getKey != 0) {
                        boolean itemChecked = false;
                        for (int keySelectedId : SearchFilters.religionIds) {
                            if (keySelectedId == getKey) {
                                itemChecked = true;
                                break;
                            }
                        }
                        if (itemChecked) {
                            allKeyValId.add(new ChkBoxArrayClass(getKey, (String) el.getValue(), true));
                        } else {
                            // When nothing is selected, the hidden keys depend on the case: if
                            // tempCIN is 1 and the first marital id is 0, keys 1000 and 9999 are
                            // left out; otherwise 999 and 9999 are. A key the user already
                            // selected is kept even if it would be left out here.
                            if (tempCIN == 1 && maritalStatusArray[0] == 0) {
                                if (getKey != 1000 && getKey != 9999) {
                                    allKeyValId.add(new ChkBoxArrayClass(getKey, (String) el.getValue(), false));
                                }
                            } else {
                                if (getKey != 999 && getKey != 9999) {
                                    allKeyValId.add(new ChkBoxArrayClass(getKey, (String) el.getValue(), false));
                                }
                            }
                        }

                    }
                }
                castFilters.clear();
            }

            if (SearchFilters.religionFilters != null) {
                SearchFilters.religionFilters.clear();
            }
            SearchFilters.religionFilters = new ArrayList<>(allKeyValId);

            if (SearchFilters.religionFilters.size() > 0) {
                // Sorting by display text happens before "Any" is inserted, so "Any" always stays
                // first. Without this, the list keeps the TreeSet's own ordering.
                Collections.sort(SearchFilters.religionFilters, new AlphaSort());
            }

            // Prepend the "Any" entry
            if (SearchFilters.religionIds.contains(0)) {
                SearchFilters.religionFilters.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
            } else {
                SearchFilters.religionFilters.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));
            }
            allKeyValId.clear();
        }
    }

    private void LoadRightFragment(int refineType) {

        // The refineType passed to each fragment differs from the case value. Case 4 passes 0 with
        // sortrefine false, 8 passes 3, 9 passes 1 with refineFrom "onBoarding", 10 passes 2, and
        // 99 passes 99. Cases 1 and 2 pass no arguments. Any other value does nothing.
        switch (refineType) {
            case 4:
                refineDrawerLayout.l(refine_right_menu_frame);
                Bundle motherTongueBundle = new Bundle();
                motherTongueBundle.putInt("refineType", 0);
                motherTongueBundle.putBoolean("sortrefine", false);
                h_2 motherTongueFragment = new MultiSearchSelectList();
                motherTongueFragment.setArguments(motherTongueBundle);
                a_2 transactionMT = (a_2) getSupportFragmentManager()
                        .a();
                transactionMT.a(R.id.refine_right_menu_frame, motherTongueFragment, null);
                transactionMT.a();
                break;
            case 1:
                refineDrawerLayout.l(refine_right_menu_frame);
                a_2 transaction1;
                G activity = getSupportFragmentManager()
                        .a();
                SearchSelectList fra = new SearchSelectList();
                transaction1 = (a_2) activity;
                transaction1.a(R.id.refine_right_menu_frame, fra, null);
                transaction1.a();
                break;
            case 99:
                refineDrawerLayout.l(refine_right_menu_frame);
                Bundle caste9201Bundle = new Bundle();
                caste9201Bundle.putInt("refineType", 99);
                h_2 caste9201Fragment = new MultiSearchSelectList();
                caste9201Fragment.setArguments(caste9201Bundle);
                a_2 transactionsCAS = (a_2) getSupportFragmentManager()
                        .a();
                transactionsCAS.a(R.id.refine_right_menu_frame, caste9201Fragment, null);
                transactionsCAS.a();
                break;
            case 2:
                refineDrawerLayout.l(refine_right_menu_frame);
                a_2 transaction2;
                G activity2 = getSupportFragmentManager()
                        .a();
                EditProfMultiSrchSelectList fra2 = new EditProfMultiSrchSelectList();
                transaction2 = (a_2) activity2;
                transaction2.a(R.id.refine_right_menu_frame, fra2, null);
                transaction2.a();
                break;
            case 8:
                refineDrawerLayout.l(refine_right_menu_frame);
                Bundle ageBundle = new Bundle();
                ageBundle.putInt("refineType", 3);
                h_2 ageFragment = new RefineAnnualFragment();
                ageFragment.setArguments(ageBundle);
                a_2 transactionage = (a_2) getSupportFragmentManager()
                        .a();
                transactionage.a(R.id.refine_right_menu_frame, ageFragment, null);
                transactionage.a();
                break;
            case 9:
                refineDrawerLayout.l(refine_right_menu_frame);
                Bundle bundle = new Bundle();
                bundle.putInt("refineType", 1);
                bundle.putString("refineFrom","onBoarding");
                h_2 fragment = new RefineAnnualFragment();
                fragment.setArguments(bundle);
                a_2 transaction = (a_2) getSupportFragmentManager()
                        .a();
                transaction.a(R.id.refine_right_menu_frame, fragment, null);
                transaction.a();
                break;
            case 10:
                refineDrawerLayout.l(refine_right_menu_frame);
                Bundle martialBundle = new Bundle();
                martialBundle.putInt("refineType", 2);
                h_2 martialFragment = new RefineAnnualFragment();
                martialFragment.setArguments(martialBundle);
                a_2 transMartial = (a_2) getSupportFragmentManager()
                        .a();
                transMartial.a(R.id.refine_right_menu_frame, martialFragment, null);
                transMartial.a();
                break;
        }
    }

    /**
     * Resets religionIds to [0], which matches the "Any" row at index 0 of religionFilters.
     */
    private void clearCasteKeysSet() {
        if (SearchFilters.religionIds == null) {
            SearchFilters.religionIds = new ArrayList<>();
        } else {
            SearchFilters.religionIds.clear();
        }
        SearchFilters.religionIds.add(0);
        SearchFilters.weightValue = getString(R.string.srch_frm_any_txt);
    }

    /**
     * Resets maritalIds to [0], the same single "Any" id.
     */
    private void clearMotherTngKeysSet() {
        if (SearchFilters.maritalIds == null) {
            SearchFilters.maritalIds = new ArrayList<>();
        } else {
            SearchFilters.maritalIds.clear();
        }
        SearchFilters.maritalIds.add(0);
        SearchFilters.ageText = getString(R.string.srch_frm_any_txt);
    }

    private String FindEducationValuesinArray(ArrayList<ChkBoxArrayClass> getArrayName, ArrayList<Integer> getIds) {
        StringBuilder retVal = new StringBuilder();
        if (getArrayName != null && getIds != null) {
            int arrCount = 0;
            for (ChkBoxArrayClass count : getArrayName) {
                if (getIds.contains(count.key)) {
                    // Keys 555 and 666 are left out of the summary. Output follows the order of
                    // getArrayName, not getIds. Null inputs give "".
                    if (count.key != 555 && count.key != 666) {
                        retVal.append(count.Value);
                        if (arrCount < (getIds.size() - 1)) {
                            retVal.append(", ");
                        }
                        arrCount++;
                    }
                }
            }
        }
        return retVal.toString();
    }

    private String FindIndiainValuesArray(ArrayList<ChkBoxArrayClass> getArrayName,
                                          ArrayList<Integer> getIds) {
        // Keys 1001 to 1006 are never shown in the summary, even when they are selected.
        Integer[] notValid = {1001, 1002, 1003, 1004, 1005, 1006};
        int arrCount = 0;
        StringBuilder retVal = new StringBuilder();
        if (getArrayName != null && getIds != null) {
            for (ChkBoxArrayClass count : getArrayName) {
                List<Integer> reject = Arrays.asList(notValid);
                if (getIds.contains(count.key) && !reject.contains(count.key)) {
                    retVal.append(count.Value);
                    if (arrCount < (getIds.size() - 1) && !reject.contains(count.key)) {
                        retVal.append(", ");
                    }
                    arrCount++;
                }
            }
        }

        // If nothing matches, or either argument is null, this returns the literal "Any" rather
        // than the srch_frm_any_txt resource.
        String return_string = "";
        if (retVal.toString().equals(return_string)) {
            return_string = "Any";
        } else {
            return_string = retVal.toString();
        }

        return return_string;
    }

    /**
     * For example, the ids [2,5] against entries 2=A, 5=B give "A, B". Null inputs give "".
     */
    private String FindValuesinArray(ArrayList<ChkBoxArrayClass> getArrayName, ArrayList<Integer> getIds) {
        StringBuilder retVal = new StringBuilder();
        if (getArrayName != null && getIds != null) {
            int arrCount = 0;
            for (ChkBoxArrayClass count : getArrayName) {
                if (getIds.contains(count.key)) {
                    retVal.append(count.Value);
                    if (arrCount < (getIds.size() - 1)) {
                        retVal.append(", ");
                    }
                    arrCount++;
                }
            }
        }
        return retVal.toString();
    }

    /**
     * No break, so when several entries share the key the last match wins. No match gives "".
     */
    private String FindValueinArray(ArrayList<ArrayClass> getArrayName, int getKey) {
        String retVal = "";
        for (ArrayClass count : getArrayName) {
            if (count.getKey() == getKey) {
                retVal = count.getValue();
            }
        }
        return retVal;
    }

    private void closeDrawer() {
        refineDrawerLayout.a(refine_right_menu_frame);
    }

    private void constructUrlForFetchCity() {

        // Constructing Ids for City Query
        SearchFilters.casteText = String.valueOf(98);
        SearchFilters.religionText = "";

        // MATCHINDIANSTATES must be non-null. For example, [3,7,12] becomes "3~7~12", and an empty
        // list gives "".
        for (int i = 0; i < MATCHINDIANSTATES.size(); i++) {
            SearchFilters.religionText += String.valueOf(MATCHINDIANSTATES.get(i));
            if (i < MATCHINDIANSTATES.size() - 1) {
                SearchFilters.religionText = UiHelper.appendTwoStrings(new StringBuilder(),
                        SearchFilters.religionText, "~");
            }
        }

    }

    /**
     * MATCHRELIGION, PPMOTHERTONGUE and MATCHCASTE must be set before this runs; the lists must be
     * non-null. Each list is joined with "~" between items, for example [4,9] becomes "4~9".
     */
    private void constructUrlForFetchSubcasteAndGothra() {
        // Constructing Ids for Subcaste and Gothra Query
        SearchFilters.countryText = UiHelper.newStringBuilder("").append(MATCHRELIGION).toString();
        SearchFilters.motherTongueText = "";

        for (int i = 0; i < PPMOTHERTONGUE.size(); i++) {
            SearchFilters.motherTongueText += String.valueOf(PPMOTHERTONGUE.get(i));
            if (i < PPMOTHERTONGUE.size() - 1) {
                SearchFilters.motherTongueText = UiHelper.appendTwoStrings(new StringBuilder(), SearchFilters.motherTongueText, "~");
            }
        }

        SearchFilters.occupationText = "";
        for (int i = 0; i < MATCHCASTE.size(); i++) {
            SearchFilters.occupationText += String.valueOf(MATCHCASTE.get(i));
            if (i < MATCHCASTE.size() - 1) {
                SearchFilters.occupationText = UiHelper.appendTwoStrings(new StringBuilder(), SearchFilters.occupationText, "~");
            }
        }
    }
}
