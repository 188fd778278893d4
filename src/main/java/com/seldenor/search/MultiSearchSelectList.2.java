package com.seldenor.search;

import RetrofitBase.BmApiInterface;

import android.app.Activity;
import android.view.View;
import com.seldenor.MultiSelectListAdapter;
import com.seldenor.R;
import com.seldenor.common.ChkBoxArrayClass;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.registration.LocalData;

import app.api.ApiClient;
import app.api.ResponseListener;
import app.model.DropdownOptions;
import app.params.ApiUrlBuilder;
import app.state.SearchFilters;
import helper.SharedHelper;

import g.n.a.h_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import retrofit2.Call;

/**
 * Builds the checkbox lists for the refine screen's multi-select filters (city, mother tongue,
 * education, gothra) and starts the requests that supply them. Every list is read from and written
 * to the slot sortrefinefor of the per-slot arrays in mSortrefinedatastore.
 */
public class MultiSearchSelectList extends h_2 implements View.OnClickListener,ResponseListener, MultiSelectListAdapter.onItemClickListner {

    public Activity activity;
    public ExceptionTrack exe_track = ExceptionTrack.getInstance();

    public BmApiInterface RetroApiCall = (BmApiInterface) SharedHelper.createService(BmApiInterface.class);

    /**
     * SHOWALLVAUES == 1 lists every value without counts; any other value keeps only values
     * present in the facet output and appends their counts.
     */
    public int sortrefinefor, SHOWALLVAUES = 0;
    public SortRefineDataStore mSortrefinedatastore;

    public ResponseListener mMultiselectlistner = this;

    /**
     * Element 0 of each list maps an id to its result count. The load methods clear both the list
     * and that map after one use, so in facet mode the list must be refilled before the next load,
     * or get(0) throws IndexOutOfBoundsException.
     */
    public ArrayList<LinkedHashMap<String, String>> FACET_OUTPUT_CITYLIST, FACET_OUTPUT_SUBCASTEGOTHRA;


    /**
     * Maps a synthetic education group id (505050 upward) to that group's education id-to-name
     * entries.
     */
    public LinkedHashMap<Integer, LinkedHashMap<String, String>> refine_foreduOcuu;




    /**
     * Joins the selected mother tongue and caste ids with '~', with no trailing separator. For
     * example, {3, 7, 12} becomes "3~7~12", and an empty set becomes "". The response comes back
     * to this listener under request code 1107.
     */
    private void constructUrlForFetchSubcasteAndGothra() {
        String Religion_Id = new StringBuilder("").append(mSortrefinedatastore.religionSelectedkey[sortrefinefor]).toString();
        StringBuilder motherTongueIds = new StringBuilder();
        int counts = 0;
        for (Integer motherTongueId : mSortrefinedatastore.MOTHERTONGUE[sortrefinefor]) {
            motherTongueIds.append(motherTongueId);
            if (counts < mSortrefinedatastore.MOTHERTONGUE[sortrefinefor].size() - 1) {
                motherTongueIds.append("~");
            }
            counts++;
        }
        StringBuilder casteKeys = new StringBuilder();
        int casteCount = 0;
        for (Integer casteKey : mSortrefinedatastore.CASTELIST[sortrefinefor]) {
            casteKeys.append(casteKey);
            if (casteCount < mSortrefinedatastore.CASTELIST[sortrefinefor].size() - 1) {
                casteKeys.append("~");
            }
            casteCount++;
        }

        SharedHelper.applyParam("urlConstant", "subcastegothraload");

        StringBuilder versionBuilder = new StringBuilder();
        SharedHelper.appendVersionPrefix(versionBuilder, "~");
        Call<DropdownOptions> getSubcasteLoad = RetroApiCall.getCityEducationAPI(versionBuilder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1107, new String[]{motherTongueIds.toString(), casteKeys.toString(), Religion_Id})));
        ApiClient.getInstance().enqueue(getSubcasteLoad, mMultiselectlistner, 1107);
        ApiClient.pendingCalls.add(getSubcasteLoad);

    }

    /**
     * Country ids go into SearchFilters.casteText and state ids into SearchFilters.religionText,
     * despite those names. buildUrl gets no arguments, so these static fields are the only place
     * the ids are carried. The response comes back under request code 1108.
     */
    private void constructUrlForFetchCity() {

        // '~'-separated country ids
        SearchFilters.casteText = "";
        int casteCount = 0;
        for (Integer casteKey : mSortrefinedatastore.COUNTRYLIST[sortrefinefor]) {
            SearchFilters.casteText += casteKey;
            if (casteCount < mSortrefinedatastore.COUNTRYLIST[sortrefinefor].size() - 1) {
                SearchFilters.casteText += "~";
            }
            casteCount++;
        }

        // '~'-separated state ids
        SearchFilters.religionText = "";
        casteCount = 0;
        for (Integer casteKey : mSortrefinedatastore.STATELIST[sortrefinefor]) {
            SearchFilters.religionText += casteKey;
            if (casteCount < mSortrefinedatastore.STATELIST[sortrefinefor].size() - 1) {
                SearchFilters.religionText += "~";
            }
            casteCount++;
        }

        StringBuilder versionBuilder = new StringBuilder();
        SharedHelper.appendVersionPrefix(versionBuilder, "~");
        Call<DropdownOptions> getregisterfieldsdet = RetroApiCall.getregisterfieldsdet(versionBuilder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("cityload", new String[0])));
        ApiClient.getInstance().enqueue(getregisterfieldsdet, mMultiselectlistner, 1108);
        ApiClient.pendingCalls.add(getregisterfieldsdet);

    }


    /**
     * Rebuilds the city checkboxes from the id-to-name response map. Keys must be numeric, because
     * parseInt throws NumberFormatException here and nothing catches it.
     */
    private void loadCityArrayList(Map<String, String> objCity) {

        // Clearing the old list also empties it for anything still holding that reference.
        if (mSortrefinedatastore.SelectedCity[sortrefinefor] != null) {
            mSortrefinedatastore.SelectedCity[sortrefinefor].clear();
        }


        //Loading the city list
        mSortrefinedatastore.SelectedCity[sortrefinefor] = new ArrayList<ChkBoxArrayClass>();
        if (SHOWALLVAUES != 1) {
            LinkedHashMap<String, String> cityListMap = FACET_OUTPUT_CITYLIST.get(0);
            for (Map.Entry<String, String> currentEntry : objCity.entrySet()) {
                if (cityListMap.containsKey(currentEntry.getKey())) {
                    int key = Integer.parseInt(currentEntry.getKey());
                    String cityValues = "";
                    if (cityListMap.get(currentEntry.getKey()) != null
                            && !cityListMap.get(currentEntry.getKey()).equalsIgnoreCase("0")
                            && !cityListMap.get(currentEntry.getKey()).isEmpty()) {
                        // A count is shown only when it is non-null, non-empty and not "0". For
                        // example, name "X" with count "42" becomes "X (42)".
                        cityValues = " (" + cityListMap.get(currentEntry.getKey()) + ")";
                    }
                    if (mSortrefinedatastore.CITYLIST[sortrefinefor].contains(key)) {
                        mSortrefinedatastore.SelectedCity[sortrefinefor].add(new ChkBoxArrayClass(key, currentEntry.getValue() + cityValues, true));
                    } else {
                        mSortrefinedatastore.SelectedCity[sortrefinefor].add(new ChkBoxArrayClass(key, currentEntry.getValue() + cityValues, false));
                    }
                }
            }
            FACET_OUTPUT_CITYLIST.clear();
            cityListMap.clear();
        } else {
            for (Map.Entry<String, String> currentEntry : objCity.entrySet()) {
                int key = Integer.parseInt(currentEntry.getKey());
                if (mSortrefinedatastore.CITYLIST[sortrefinefor].contains(key)) {
                    mSortrefinedatastore.SelectedCity[sortrefinefor].add(new ChkBoxArrayClass(key, currentEntry.getValue(), true));
                } else {
                    mSortrefinedatastore.SelectedCity[sortrefinefor].add(new ChkBoxArrayClass(key, currentEntry.getValue(), false));
                }
            }
        }
        //for including (ANY) field on position one
        if (mSortrefinedatastore.CITYLIST[sortrefinefor].contains(0)) {
            mSortrefinedatastore.SelectedCity[sortrefinefor].add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
        } else {
            mSortrefinedatastore.SelectedCity[sortrefinefor].add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));
        }
    }




    /**
     * In this response map the values are counts, not names. Names come from local table 113, and
     * only ids found in both are listed. If the table is null, the list holds only "Any". This
     * method goes through the activity's sortRefineDataStore, so activity must be a
     * RefineNewActivity or the cast throws ClassCastException.
     */
    private void loadMotherTongueArrayList(LinkedHashMap<String,String> objMotherTongue) {

        // The TreeSet orders rows by ChkBoxArrayClass's natural ordering and drops any row that
        // compares equal to one already present.
        TreeSet<ChkBoxArrayClass> motherTongueSet = new TreeSet<>();
        Set allMotherTongues = LocalData.getDynamicArray(activity.getApplicationContext(), 113, null, false);
        LinkedHashMap<String, String> motherTongueSort = new LinkedHashMap<String, String>();
        if (allMotherTongues != null) {
            for (Object allMotherTongue : allMotherTongues) {
                Map.Entry currentEntry = (Map.Entry) allMotherTongue;
                motherTongueSort.put((String) currentEntry.getKey(), (String) currentEntry.getValue());
            }
            for (Map.Entry<String, String> currentEntry : objMotherTongue.entrySet()) {
                int motherTongueKey = Integer.parseInt(currentEntry.getKey());
                if (motherTongueSort.get(currentEntry.getKey()) != null) {
                    String motherTongueValue = "";
                    if (currentEntry.getValue() != null && !currentEntry.getValue().equalsIgnoreCase("0") && !currentEntry.getValue().isEmpty()) {
                        motherTongueValue = " (" + currentEntry.getValue() + ")";
                    }
                    if (((RefineNewActivity)activity).sortRefineDataStore.MOTHERTONGUE[sortrefinefor].contains(motherTongueKey)) {
                        motherTongueSet.add(new ChkBoxArrayClass(motherTongueKey, motherTongueSort.get(currentEntry.getKey()) + motherTongueValue, true));
                    } else {
                        motherTongueSet.add(new ChkBoxArrayClass(motherTongueKey, motherTongueSort.get(currentEntry.getKey()) + motherTongueValue, false));
                    }
                }
            }
            allMotherTongues.clear();
        }

        if (((RefineNewActivity)activity).sortRefineDataStore.SelectedMothertongue[sortrefinefor] != null) {
            ((RefineNewActivity)activity).sortRefineDataStore.SelectedMothertongue[sortrefinefor].clear();
        }
        ((RefineNewActivity)activity).sortRefineDataStore.SelectedMothertongue[sortrefinefor] = new ArrayList<ChkBoxArrayClass>(motherTongueSet);
        if (((RefineNewActivity)activity).sortRefineDataStore.MOTHERTONGUE[sortrefinefor].contains(0)) {
            ((RefineNewActivity)activity).sortRefineDataStore.SelectedMothertongue[sortrefinefor].add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
        } else {
            ((RefineNewActivity)activity).sortRefineDataStore.SelectedMothertongue[sortrefinefor].add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));
        }
        motherTongueSet.clear();
    }

    /**
     * Returns the sub-map of local table 115 whose key string equals key. If several entries
     * match, the last one wins. If none match, the result is an empty map.
     */
    private LinkedHashMap<String, String> clusterkeys(Integer key) {
        Set AdditionalCatKeyValues = LocalData.getDynamicArray(activity.getApplicationContext(), 115, "1001", false);
        LinkedHashMap<String, String> subCastData = new LinkedHashMap<>();
        for (Object AdditionalCatKeyValue : AdditionalCatKeyValues) {
            Map.Entry catObj = (Map.Entry) AdditionalCatKeyValue;
            if (catObj.getKey().toString().equals(key.toString())) {
                subCastData = (LinkedHashMap<String, String>) catObj.getValue();
            }

        }
        return subCastData;
    }

    /**
     * Flattens the local education table into one list. Each group adds a header row and then its
     * items that appear in the response, and a group with no such item is left out. Any exception
     * is logged and swallowed, so the list may be left partly built.
     */
    private void loadEducationArrayList(LinkedHashMap<String, String> objEducation) {

        try {
            if (refine_foreduOcuu != null) {
                refine_foreduOcuu.clear();
            } else {
                refine_foreduOcuu = new LinkedHashMap<>();
            }


            //Loading the education list; each group header gets an id counting up from 505050
            int eduGroupTwo = 505050;
            Set educationDetails = LocalData.getDynamicArray(activity.getApplicationContext(), 8, null, false);

            if (mSortrefinedatastore.SelectedEducation[sortrefinefor] != null) {
                mSortrefinedatastore.SelectedEducation[sortrefinefor].clear();
            }
            mSortrefinedatastore.SelectedEducation[sortrefinefor] = new ArrayList<ChkBoxArrayClass>();

            if (educationDetails != null) {
                LinkedHashMap<String, String> educationTwoLevel = new LinkedHashMap<>();
                if (mSortrefinedatastore.EDUCATION_IDLIST[sortrefinefor].contains(0)) {
                    mSortrefinedatastore.SelectedEducation[sortrefinefor].add(new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
                } else {
                    mSortrefinedatastore.SelectedEducation[sortrefinefor].add(new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));
                }

                // Rows for the current group are collected here and copied into the list only once
                // an item matches, so the header is never added without items.
                ArrayList<ChkBoxArrayClass> education5050Types = new ArrayList<>();
                Iterator itrminor = educationDetails.iterator();
                while (itrminor.hasNext()) {
                    boolean flag = false;
                    Map.Entry minorObj = (Map.Entry) itrminor.next();
                    LinkedHashMap<String, String> minorStrObj = (LinkedHashMap<String, String>) minorObj.getValue();

                    String clusterName = (String) minorObj.getKey();
                    education5050Types.add(new ChkBoxArrayClass(eduGroupTwo, clusterName, false));

                    Iterator fas = minorStrObj.entrySet().iterator();
                    while (fas.hasNext()) {
                        Map.Entry curr = (Map.Entry) fas.next();
                        String cityValues = "";
                        // Values in objEducation are counts. The name shown comes from the local
                        // table.
                        if (objEducation.get(curr.getKey()) != null
                                && !objEducation.get(curr.getKey()).equalsIgnoreCase("0")
                                && !objEducation.get(curr.getKey()).isEmpty()) {
                            cityValues = " (" + objEducation.get(curr.getKey()) + ")";
                        }
                        // A non-numeric key throws here, and the catch below ends the whole load.
                        int eduMainId = Integer.parseInt((String) curr.getKey());
                        if (objEducation.containsKey(curr.getKey())) {
                            flag = true;
                            if (mSortrefinedatastore.EDUCATION_IDLIST[sortrefinefor].contains(eduMainId)) {
                                education5050Types.add(new ChkBoxArrayClass(eduMainId, curr.getValue() + cityValues, true));
                            } else {
                                education5050Types.add(new ChkBoxArrayClass(eduMainId, curr.getValue() + cityValues, false));
                            }
                            educationTwoLevel.put((String) curr.getKey(), (String) curr.getValue());
                        }
                    }
                    if (educationTwoLevel.size() > 0) {
                        refine_foreduOcuu.put(eduGroupTwo, educationTwoLevel);
                    }
                    eduGroupTwo++;
                    if (flag) {
                        mSortrefinedatastore.SelectedEducation[sortrefinefor].addAll(education5050Types);
                        educationTwoLevel.clear();
                    }
                    education5050Types.clear();
                }
                educationDetails.clear();
            }
        } catch (Exception ex) {
            exe_track.TrackLog(ex);
        }
    }

    /**
     * This removes ids 999, 9999 and 9998 from the caller's map itself, not from a copy.
     */
    private void loadGothraArrayList(Map<String, String> objGothra) {
        //Removing gothras
        objGothra.remove("999");
        objGothra.remove("9999");
        objGothra.remove("9998");

        //Loading the gothra list
        if (mSortrefinedatastore.SelectedGothralist[sortrefinefor] != null) {
            mSortrefinedatastore.SelectedGothralist[sortrefinefor].clear();
        }
        mSortrefinedatastore.SelectedGothralist[sortrefinefor] = new ArrayList<ChkBoxArrayClass>();
        if (mSortrefinedatastore.GOTHRALIST[sortrefinefor].contains(0)) {
            // The "all except" row is always first and carries id 998, but its checked state
            // follows whether GOTHRALIST holds 0.
            mSortrefinedatastore.SelectedGothralist[sortrefinefor].add(new ChkBoxArrayClass(998, getString(R.string.all_except_gothra), true));
        } else {
            mSortrefinedatastore.SelectedGothralist[sortrefinefor].add(new ChkBoxArrayClass(998, getString(R.string.all_except_gothra), false));
        }
        // Facet mode works as it does for cities: only gothras present in the subcaste/gothra
        // facet map are listed, with non-zero counts appended. That map is then cleared.
        if (SHOWALLVAUES != 1) {
            LinkedHashMap<String, String> gothraMap = FACET_OUTPUT_SUBCASTEGOTHRA.get(0);
            for (Map.Entry<String, String> currentEntry : objGothra.entrySet()) {
                if (gothraMap.containsKey(currentEntry.getKey())) {
                    String cityValues = "";
                    if (gothraMap.get(currentEntry.getKey()) != null
                            && !gothraMap.get(currentEntry.getKey()).equalsIgnoreCase("0")
                            && !gothraMap.get(currentEntry.getKey()).isEmpty()) {
                        cityValues = " (" + gothraMap.get(currentEntry.getKey()) + ")";
                    }
                    int key = Integer.parseInt(currentEntry.getKey());
                    if (mSortrefinedatastore.GOTHRALIST[sortrefinefor].contains(key)) {
                        mSortrefinedatastore.SelectedGothralist[sortrefinefor].add(new ChkBoxArrayClass(key, currentEntry.getValue() + cityValues, true));
                    } else {
                        mSortrefinedatastore.SelectedGothralist[sortrefinefor].add(new ChkBoxArrayClass(key, currentEntry.getValue() + cityValues, false));
                    }
                }
            }
            FACET_OUTPUT_SUBCASTEGOTHRA.clear();
            gothraMap.clear();
        } else {
            for (Map.Entry<String, String> currentEntry : objGothra.entrySet()) {
                int key = Integer.parseInt(currentEntry.getKey());
                if (mSortrefinedatastore.GOTHRALIST[sortrefinefor].contains(key)) {
                    mSortrefinedatastore.SelectedGothralist[sortrefinefor].add(new ChkBoxArrayClass(key, currentEntry.getValue(), true));
                } else {
                    mSortrefinedatastore.SelectedGothralist[sortrefinefor].add(new ChkBoxArrayClass(key, currentEntry.getValue(), false));
                }
            }
        }
    }

}
