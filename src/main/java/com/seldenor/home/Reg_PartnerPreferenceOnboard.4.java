package com.seldenor.home;

import RetrofitBase.BmApiInterface;
import android.os.Handler;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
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

import app.api.ApiClient;
import app.api.ResponseListener;
import app.util.UiHelper;
import app.params.ApiUrlBuilder;
import app.state.SearchFilters;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import app.model.DropdownOptions;

import retrofit2.Call;

public class Reg_PartnerPreferenceOnboard extends BaseActivity implements RegSearchSelectList.RegSearchListInterface, CompoundButton.OnCheckedChangeListener, View.OnClickListener, ResponseListener, EditProfMultiSrchSelectList.EditMultiSrchListInterface, MultiSearchSelectList.MultiSearchListInterface, SearchSelectList.SearchListInterface, RefineAnnualFragment.MultiSearchSpinnerInterface {


    public ArrayList<ChkBoxArrayClass> cityList, educationList, countryList, gothraArrayList, stateIndList, casteArrayList;
    public ArrayList<Integer> PPMOTHERTONGUE, PPGOTHRAID, MATCHCASTE, MATCHINDIANCITY, MATCHEDUCATION, MATCHCOUNTRY, MATCHINDIANSTATES;
    /**
     * These static maps are shared across every instance and are replaced on each load.
     */
    public static LinkedHashMap<Integer, LinkedHashMap<String, String>> occu_hash;
    public static LinkedHashMap<Integer, LinkedHashMap<String, String>> refine_work;
    public static LinkedHashMap<Integer, Integer> eduDegreeBranchMap;
    /**
     * Synthetic group ids start at 505050 and increase from there, so they must not collide with
     * real option ids.
     */
    public int occupationValue = 505050;
    public int loadValue = 505050;
    public int MATCHRELIGION;
    public int SHOWMORE_CASTEVALUE = 0;
    public TextView regEducation_pp;
    public final ResponseListener mListener = this;
    public final ExceptionTrack exe_track = ExceptionTrack.getInstance();
    public BmApiInterface RetroApiCall = UiHelper.createService(BmApiInterface.class);

    private void loadIndianState() {

            TreeSet<ChkBoxArrayClass> cityOfTreeSet = new TreeSet<ChkBoxArrayClass>();
            MATCHINDIANSTATES = new ArrayList<>();
            Set<Map.Entry<String, String>> status = LocalData.getDynamicArray(getApplicationContext(), 7, "98", false);
            if (status != null) {

                for (Map.Entry<String, String> entrydup : status) {
                    int sval = UiHelper.parseEntryKey(entrydup);

                    if (MATCHINDIANSTATES.contains(sval))
                        cityOfTreeSet.add(new ChkBoxArrayClass(sval, entrydup.getValue().toString(), true));
                    else
                        cityOfTreeSet.add(new ChkBoxArrayClass(sval, entrydup.getValue().toString(), false));
                }


            }

            if (stateIndList != null)
                stateIndList.clear();
            // The TreeSet orders rows by ChkBoxArrayClass's natural ordering and drops rows that
            // compare equal. "Any" is inserted afterwards so it always stays first.
            stateIndList = new ArrayList<>(cityOfTreeSet);

            if (MATCHINDIANSTATES.contains(0))
                stateIndList.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
            else
                stateIndList.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));
            cityOfTreeSet.clear();
        }

    private void loadCityArrayList(LinkedHashMap<String, String> cities) {

        Iterator entries = cities.entrySet().iterator();
        if (cityList != null)
            cityList.clear();
        TreeSet<ChkBoxArrayClass> cityOfTreeSet = new TreeSet<>();
        while (entries.hasNext()) {
            Map.Entry thisEntry = (Map.Entry) entries.next();
            int sval = Integer.parseInt(thisEntry.getKey().toString());
            if (MATCHINDIANCITY.contains(sval))
                cityOfTreeSet.add(new ChkBoxArrayClass(sval, thisEntry.getValue().toString(), true));
            else
                cityOfTreeSet.add(new ChkBoxArrayClass(sval, thisEntry.getValue().toString(), false));
        }
        // Keys must be numeric, or Integer.parseInt throws. MATCHINDIANCITY must be set before
        // this call.
        cityList = new ArrayList<>(cityOfTreeSet);

        if (MATCHINDIANCITY.contains(0))
            cityList.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
        else
            cityList.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));
        cityOfTreeSet.clear();
    }

    private void loadCaste() {
        int[] ppMotherTongueArray;
        TreeSet<ChkBoxArrayClass> CasteTree = new TreeSet<>();
        MATCHCASTE = new ArrayList<>();
        // A negative religion rebuilds nothing, so casteArrayList keeps its earlier contents while
        // MATCHCASTE is still reset.
        if (MATCHRELIGION >= 0) {
            switch (MATCHRELIGION) {
                case 1:
                    // With religion 1, PPMOTHERTONGUE must be non-empty, because
                    // ppMotherTongueArray[0] is read below.
                    ppMotherTongueArray = new int[PPMOTHERTONGUE.size()];
                    for (int i = 0; i < PPMOTHERTONGUE.size(); i++)
                        ppMotherTongueArray[i] = PPMOTHERTONGUE.get(i);
                    break;
                default:
                    ppMotherTongueArray = new int[]{0};
                    break;
            }
            // Religion 0 falls back to caste group 9
            int MATCHCASTEID = 9;

            if (MATCHRELIGION != 0)
                MATCHCASTEID = MATCHRELIGION;

            // 9999 is a one-shot request: the field is reset at once, so the next call goes back
            // to the religion's own caste group. This load uses caste group 1 with mother tongue
            // 0.
            if (SHOWMORE_CASTEVALUE == 9999) {
                SHOWMORE_CASTEVALUE = 0;
                Arrays.fill(ppMotherTongueArray, 0);
                ppMotherTongueArray = new int[]{0};
                MATCHCASTEID = 1;
            }
            Set<Map.Entry<String, String>> caste = LocalData.DynamicCasteList(MATCHCASTEID, ppMotherTongueArray, getApplicationContext(), 2);
            if (caste != null) {
                for (Map.Entry<String, String> entrydup : caste) {
                    int sval = Integer.parseInt(entrydup.getKey());
                    // Key 0 is skipped because the "Any" row is inserted separately at index 0.
                    if (sval == 0)
                        continue;
                    if (MATCHCASTE.contains(sval))
                        CasteTree.add(new ChkBoxArrayClass(sval, entrydup.getValue().toString(), true));
                    else if (MATCHCASTEID == 1 && ppMotherTongueArray[0] == 0) {
                        if(sval != 1000)
                            CasteTree.add(new ChkBoxArrayClass(sval, entrydup.getValue().toString(), false));
                    } else {
                        if (sval != 999 && sval != 998)
                            CasteTree.add(new ChkBoxArrayClass(sval, entrydup.getValue().toString(), false));
                    }
                }
                caste.clear();
            }

            if (casteArrayList != null)
                casteArrayList.clear();
            casteArrayList = new ArrayList<>(CasteTree);

            if (MATCHCASTE.contains(0))
                casteArrayList.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
            else
                casteArrayList.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));
            CasteTree.clear();
        }
    }

    private void loadCityFromWebService() {
        constructUrlForFetchCity();
        // new Handler() binds to the calling thread's Looper, so this must run on a Looper thread
        // such as the main thread. The request is sent 500 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                StringBuilder builder = new StringBuilder();
                UiHelper.appendPrefix(builder, "~");
                Call<DropdownOptions> call = RetroApiCall.getregisterfieldsdet(builder.append(Constants.APPVERSIONCODE).toString(),
                        Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("cityload", new String[]{})));
                // Request code 1108 is how the response listener tells the city load apart from
                // other calls.
                ApiClient.getInstance().enqueue(call, mListener, 1108);
            }
        }, 500);
    }

    private void loadGothraArrayList(LinkedHashMap<String, String> gothra) {

        Iterator entries = gothra.entrySet().iterator();
        if (gothraArrayList != null)
            gothraArrayList.clear();
        gothraArrayList = new ArrayList<>();
        // The leading row has id 0, but its checked state follows id 998 in PPGOTHRAID, not id 0.
        if (PPGOTHRAID.contains(998))
            gothraArrayList.add(new ChkBoxArrayClass(0, getString(R.string.all_except_gothra), true));
        else
            gothraArrayList.add(new ChkBoxArrayClass(0, getString(R.string.all_except_gothra), false));


        // No TreeSet is used here, so gothra rows keep the map's insertion order.
        while (entries.hasNext()) {
            Map.Entry thisEntry = (Map.Entry) entries.next();
            int sval = Integer.parseInt(thisEntry.getKey().toString());
            if (PPGOTHRAID.contains(sval))
                gothraArrayList.add(new ChkBoxArrayClass(sval, thisEntry.getValue().toString(), true));
            else
                gothraArrayList.add(new ChkBoxArrayClass(sval, thisEntry.getValue().toString(), false));


        }
    }

    private void loadCountryList() {

        Set<Map.Entry<String, LinkedHashMap<String, String>>> status = LocalData.getDynamicArray(getApplicationContext(), 5, null, false);
        if (countryList != null)
            countryList.clear();
        countryList = new ArrayList<>();
        if (MATCHCOUNTRY.contains(0))
            countryList.add(new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
        else
            countryList.add(new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));
        if (status != null) {

            for (Map.Entry<String, LinkedHashMap<String, String>> entrydup : status) {
                String sval = entrydup.getKey();
                LinkedHashMap<String, String> work = entrydup.getValue();
                Iterator countryIterator = work.entrySet().iterator();
                // Every country group header shares the id loadValue and always starts unchecked.
                countryList.add(new ChkBoxArrayClass(loadValue, sval, false));
                while (countryIterator.hasNext()) {
                    Map.Entry thisEntry = (Map.Entry) countryIterator.next();
                    int val = Integer.parseInt((String) thisEntry.getKey());
                    if (MATCHCOUNTRY.contains(val)) {
                        countryList.add(new ChkBoxArrayClass(val, (String) thisEntry.getValue(), true));
                    } else {
                        countryList.add(new ChkBoxArrayClass(val, (String) thisEntry.getValue(), false));
                    }
                }


            }
            status.clear();

        }

    }

    private void loadEducation() {
        try {

        if (occu_hash != null) {
            occu_hash.clear();
        }
        occu_hash = new LinkedHashMap<>();
        Set<Map.Entry<String, LinkedHashMap<String, String>>> status = LocalData.getDynamicArray(getApplicationContext(), 8, null, false);
        if (educationList != null)
            educationList.clear();
        educationList = new ArrayList<>();
        eduDegreeBranchMap = new LinkedHashMap<>();
        // Group ids restart at 505050 on every call, which keeps occu_hash and eduDegreeBranchMap
        // consistent with the rows built below.
        occupationValue = 505050;
        if (MATCHEDUCATION.contains(0))
            educationList.add(new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
        else
            educationList.add(new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));
        // Ids 555 and 666 are fixed rows listed ahead of all clusters.
        if (MATCHEDUCATION.contains(555))
            educationList.add(new ChkBoxArrayClass(555, getString(R.string.Edit_pp_prof_bac), true));
        else
            educationList.add(new ChkBoxArrayClass(555, getString(R.string.Edit_pp_prof_bac), false));
        if (MATCHEDUCATION.contains(666))
            educationList.add(new ChkBoxArrayClass(666, getString(R.string.Edit_pp_prof_mas), true));
        else
            educationList.add(new ChkBoxArrayClass(666, getString(R.string.Edit_pp_prof_mas), false));


        if (status != null) {

            for (Map.Entry<String, LinkedHashMap<String, String>> entrydup : status) {
                String sval = entrydup.getKey();
                int matchCount = 0;
                LinkedHashMap<String, String> work = entrydup.getValue();
                Iterator occupationIterator = work.entrySet().iterator();
                int findLoopIterationSize;
                // The match target is one lower for the five named clusters and two lower for the
                // sixth, because excluded degrees are never counted. The header starts checked
                // only when every listable degree of the cluster is selected.
                if (entrydup.getKey().equals(getResources().getString(R.string.edu_cluster_exc_1)) ||
                        entrydup.getKey().equals(getResources().getString(R.string.edu_cluster_exc_2)) ||
                        entrydup.getKey().equals(getResources().getString(R.string.edu_cluster_exc_3)) ||
                        entrydup.getKey().equals(getResources().getString(R.string.edu_cluster_exc_4)) ||
                        entrydup.getKey().equals(getResources().getString(R.string.edu_cluster_exc_5)))
                    findLoopIterationSize = work.size() - 1;
                else if (entrydup.getKey().equals(getResources().getString(R.string.edu_cluster_exc_6)))
                    findLoopIterationSize = work.size() - 2;
                else
                    findLoopIterationSize = work.size();

                while (occupationIterator.hasNext()) {
                    Map.Entry thisEntry = (Map.Entry) occupationIterator.next();

                    int val = Integer.parseInt((String) thisEntry.getKey());
                    // Degree ids 4, 1, 2, 34, 41, 40 and 42 are never counted or listed. The same
                    // set is repeated in the second loop, so the two lists must change together.
                    if (val == 4 || val == 1 || val == 2 || val == 34 || val == 41 || val == 40 || val == 42) {
                        continue;
                    } else {
                        // occupationValue only advances in the second loop, so at this point it
                        // still holds this cluster's header id. Each degree is therefore mapped to
                        // the header of its own cluster.
                        eduDegreeBranchMap.put(val, occupationValue);
                        if (MATCHEDUCATION.contains(val))
                            matchCount++;
                    }
                }
                if (matchCount == findLoopIterationSize) {
                    educationList.add(new ChkBoxArrayClass(occupationValue, sval, true));
                } else {
                    educationList.add(new ChkBoxArrayClass(occupationValue, sval, false));
                }
                Iterator occupationIterator1 = work.entrySet().iterator();
                while (occupationIterator1.hasNext()) {
                    Map.Entry thisEntry = (Map.Entry) occupationIterator1.next();
                    int val = Integer.parseInt((String) thisEntry.getKey());
                    // Excluded degrees are not listed but still advance the group counter
                    if (val != 4 && val != 1 && val != 2 && val != 34 && val != 41 && val != 40 && val != 42) {
                        if (MATCHEDUCATION.contains(val)) {
                            educationList.add(new ChkBoxArrayClass(val, (String) thisEntry.getValue(), true));
                        } else {
                            educationList.add(new ChkBoxArrayClass(val, (String) thisEntry.getValue(), false));
                        }
                    }

                    // This runs for every degree, excluded ones included, so group ids step by
                    // cluster size rather than by one, and every id in the cluster's range maps to
                    // the same degree map. Example: a first cluster of 3 degrees takes ids 505050
                    // to 505052, and the next cluster's header is 505053.
                    occu_hash.put(occupationValue, work);
                    occupationValue++;
                }
            }
            status.clear();

        }

        SearchFilters.groupHash = occu_hash;

    } catch (Exception e) {
        exe_track.TrackLog(e);
    }
    }

    private void loadEducationArrayList() {

        try {
            if (refine_work != null)
                refine_work.clear();
            refine_work = new LinkedHashMap<>();
            Set<Map.Entry<String, LinkedHashMap<String, String>>> status = LocalData.getDynamicArray(getApplicationContext(), 8, null, false);
            if (SearchFilters.educationList != null)
                SearchFilters.educationList.clear();
            SearchFilters.educationList = new ArrayList<>();
            if (SearchFilters.selectedEducationIds != null && SearchFilters.selectedEducationIds.contains(0))
                SearchFilters.educationList.add(new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
            else
                SearchFilters.educationList.add(new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));
            if (status != null) {
                // With no selected ids, only the "Any" row is built and groupHash receives an
                // empty map.
                if (SearchFilters.selectedEducationIds != null) {
                    Boolean diploma1 = false;
                    for (Map.Entry<String, LinkedHashMap<String, String>> entrydup : status) {
                        String sval = entrydup.getKey();
                        LinkedHashMap<String, String> work = entrydup.getValue();
                        Iterator occupationIterator = work.entrySet().iterator();
                        // occupationValue is not reset here, so these header ids carry on from the
                        // previous loader's last value. Headers always start unchecked.
                        SearchFilters.educationList.add(new ChkBoxArrayClass(occupationValue, sval, false));
                        while (occupationIterator.hasNext()) {
                            Map.Entry thisEntry = (Map.Entry) occupationIterator.next();
                            int val = Integer.parseInt((String) thisEntry.getKey());
                            // If degree 49 or 50 is selected, degree 4 is shown checked as well.
                            // The flag is cleared after that one row, so it never carries over to
                            // the next degree.
                            if ((SearchFilters.selectedEducationIds.contains(49) || SearchFilters.selectedEducationIds.contains(50)) && val == 4) {
                                diploma1 = true;
                            }
                            if (SearchFilters.selectedEducationIds.contains(val) || diploma1) {
                                diploma1 = false;
                                SearchFilters.educationList.add(new ChkBoxArrayClass(val, (String) thisEntry.getValue(), true));

                            } else {
                                SearchFilters.educationList.add(new ChkBoxArrayClass(val, (String) thisEntry.getValue(), false));

                            }

                            refine_work.put(occupationValue, work);
                            occupationValue++;
                        }
                    }
                    status.clear();
                }
            }

            // This replaces any groupHash set by loadEducation.
            SearchFilters.groupHash = refine_work;

        } catch (Exception e) {
            exe_track.TrackLog(e);
        }

    }

    private void loadAncestrialArrayList() {
        TreeSet<ChkBoxArrayClass> cityOfTreeSet = new TreeSet<>();
        Set<Map.Entry<String, String>> savedPrefCity = LocalData.getDynamicArray(getApplicationContext(), 112, null, false);
        if (savedPrefCity != null) {
            for (Map.Entry<String, String> entrydup : savedPrefCity) {
                int sval = Integer.parseInt(entrydup.getKey());
                if (SearchFilters.selectedAncestralIds.contains(sval))
                    cityOfTreeSet.add(new ChkBoxArrayClass(sval, entrydup.getValue(), true));
                else
                    cityOfTreeSet.add(new ChkBoxArrayClass(sval, entrydup.getValue(), false));
            }
            savedPrefCity.clear();
        }

        if (SearchFilters.ancestralList != null)
            SearchFilters.ancestralList.clear();
        SearchFilters.ancestralList = new ArrayList<>(cityOfTreeSet);

        // selectedAncestralIds has no null check here, so it must be set before this runs.
        if (SearchFilters.selectedAncestralIds.contains(0))
            SearchFilters.ancestralList.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
        else
            SearchFilters.ancestralList.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));

        cityOfTreeSet.clear();
    }

    private void loadCountryArrayList() {

        if (refine_work != null)
            refine_work.clear();
        refine_work = new LinkedHashMap<>();
        Set<Map.Entry<String, LinkedHashMap<String, String>>> status = LocalData.getDynamicArray(getApplicationContext(), 5, null, false);


        if (SearchFilters.countryList != null)
            SearchFilters.countryList.clear();
        SearchFilters.countryList = new ArrayList<>();
        if (SearchFilters.selectedCountryIds != null && SearchFilters.selectedCountryIds.contains(0))
            SearchFilters.countryList.add(new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
        else
            SearchFilters.countryList.add(new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));
        int contryIterationCount = 0;
        int contryMatchCount = 0;
        boolean isPartialyMatchExist = true;
        if (status != null) {
            for (Map.Entry<String, LinkedHashMap<String, String>> entrydup : status) {
                int val;
                LinkedHashMap<String, String> country_work = entrydup.getValue();
                int sizeOfEachCountry = entrydup.getValue().size();
                // The count is reset when the second group begins, so only matches in the first
                // group are counted. After two or more groups it ends at 0.
                if (contryIterationCount == 1) {
                    contryMatchCount = 0;
                }
                contryIterationCount++;
                Iterator countryIterator = country_work.entrySet().iterator();
                // First pass adds every selected country, from all groups, right after the "Any"
                // row and ahead of any group header.
                while (countryIterator.hasNext()) {
                    Map.Entry thisEntry = (Map.Entry) countryIterator.next();
                    val = Integer.parseInt((String) thisEntry.getKey());

                    // selectedCountryIds is read here without the null check used above, so it
                    // must be non-null whenever the country data loads.
                    if (SearchFilters.selectedCountryIds.contains(val)) {
                        if (contryIterationCount == 1) {
                            contryMatchCount++;
                        }
                        SearchFilters.countryList.add(new ChkBoxArrayClass(val, (String) thisEntry.getValue(), true));

                    }
                }

                // The first group counts as fully selected only when every one of its countries is
                // selected. In that case no header is added for it in the second pass.
                if (contryIterationCount == 1) {
                    if (contryMatchCount == sizeOfEachCountry) {
                        isPartialyMatchExist = false;
                    }
                }
            }

        }
        /**
         * The first country gets a selected group cell only when it is not fully selected;
         * the second country always gets one.
         */

            if (status != null) {
                // Second pass: headers are added checked, only for the first two groups, and both
                // reuse the same occupationValue. Countries already added as selected are skipped,
                // so each id appears once.
                int occupationIterationCount = 0;
                for (Map.Entry<String, LinkedHashMap<String, String>> entrydup : status) {
                    occupationIterationCount++;
                    String sval = entrydup.getKey();
                    LinkedHashMap<String, String> work = entrydup.getValue();
                    int val;
                    Iterator occupationIterator = work.entrySet().iterator();
                    if (occupationIterationCount == 1 && (contryMatchCount < entrydup.getValue().size()) && isPartialyMatchExist) {
                        SearchFilters.countryList.add(new ChkBoxArrayClass(occupationValue, sval, true));
                    } else if (occupationIterationCount == 2) {
                        SearchFilters.countryList.add(new ChkBoxArrayClass(occupationValue, sval, true));
                    }

                    while (occupationIterator.hasNext()) {
                        Map.Entry thisEntry = (Map.Entry) occupationIterator.next();
                        val = Integer.parseInt((String) thisEntry.getKey());
                        if (SearchFilters.selectedCountryIds.contains(val)) {
                            continue;
                        } else {
                            SearchFilters.countryList.add(new ChkBoxArrayClass(val, (String) thisEntry.getValue(), false));

                        }
                    }
                }
                status.clear();
            }


        // refine_work is never filled in this method, so groupHash is left holding an empty map.
        SearchFilters.groupHash = refine_work;
    }

    private void loadEduText() {

        // educationList and MATCHEDUCATION must already be built by loadEducation, or this reads
        // stale or null lists.
        regEducation_pp.setText(Constants.fromAppHtml(FindEducationValuesinArray(educationList, MATCHEDUCATION)));

    }


}
