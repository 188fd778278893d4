package com.seldenor.search;

import android.app.Activity;
import android.view.View;
import com.seldenor.MultiSelectListAdapter;
import com.seldenor.R;
import com.seldenor.common.ChkBoxArrayClass;
import com.seldenor.registration.LocalData;

import g.n.a.h_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class MultiSearchSelectList extends h_2 implements View.OnClickListener, app.api.ResponseListener, MultiSelectListAdapter.onItemClickListner {

    public int SHOWALLVAUES = 0;
    public Activity activity;
    public int sortrefinefor;
    public SortRefineDataStore mSortrefinedatastore;
    public ArrayList<LinkedHashMap<String, String>> FACET_OUTPUT_SUBCASTEGOTHRA;

    public LinkedHashMap<Integer, LinkedHashMap<String, String>> refine_foreduOcuu;

    /**
     * Rebuilds the occupation checklist for the current sortrefinefor slot. Each local-data group
     * gets a header row, followed by only those occupations whose keys appear in SearchClass. A
     * group with no such occupation is left out, header included.
     */
    private void loadOccupationArrayList(LinkedHashMap<String, String> SearchClass) {
        if (refine_foreduOcuu != null)
            refine_foreduOcuu.clear();
        else
            refine_foreduOcuu = new LinkedHashMap<>();

        Set<Map.Entry<String, LinkedHashMap<String, String>>> lmapset;
        lmapset = LocalData.getDynamicArray(activity.getApplicationContext(), 12, null, false);
        String Fkey = "";
        if (mSortrefinedatastore.SelectedOccupation[sortrefinefor] != null)
            mSortrefinedatastore.SelectedOccupation[sortrefinefor].clear();
        mSortrefinedatastore.SelectedOccupation[sortrefinefor] = new ArrayList<ChkBoxArrayClass>();
        if (lmapset != null) {

            ArrayList<ChkBoxArrayClass> subcastearraylist = new ArrayList<ChkBoxArrayClass>();
            LinkedHashMap<String, String> subcastehashmap = new LinkedHashMap<String, String>();
            // Ids given to the group headers
            int i = 505050;
            int cvalue = 0;
            // The "Any" row always has id 0 and comes first. It is ticked when 0 is among the
            // chosen occupations.
            if (mSortrefinedatastore.OCCUPATIONLIST[sortrefinefor].contains(0))
                mSortrefinedatastore.SelectedOccupation[sortrefinefor].add(new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
            else
                mSortrefinedatastore.SelectedOccupation[sortrefinefor].add(new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));
            for (Map.Entry<String, LinkedHashMap<String, String>> entry : lmapset) {
                LinkedHashMap<String, String> subcasteMap = entry.getValue();
                Fkey = entry.getKey();
                // The header is staged before its children. It is kept only if at least one child
                // is added below.
                subcastearraylist.add(new ChkBoxArrayClass(i, Fkey, false));
                boolean valueAdded = false;
                for (Map.Entry<String, String> centry : subcasteMap.entrySet()) {
                    String key = centry.getKey();
                    String value = centry.getValue();
                    String cnt = null;
                    // A count is shown only when it is non-null, not "0" and not empty. For
                    // example, "12" becomes " (12)" after the label.
                    if (SearchClass.get(key) != null && !SearchClass.get(key).equalsIgnoreCase("0") && !SearchClass.get(key).isEmpty())
                        cnt = " (" + SearchClass.get(key) + ")";
                    else
                        cnt = "";

                    boolean chk = SearchClass.containsKey(key);
                    // Keys must be numeric, or parseInt throws NumberFormatException. This happens
                    // even for keys missing from SearchClass.
                    cvalue = Integer.parseInt(key);
                    if (chk) {
                        if (mSortrefinedatastore.OCCUPATIONLIST[sortrefinefor].contains(cvalue))
                            subcastearraylist.add(new ChkBoxArrayClass(cvalue, value + cnt, true));
                        else
                            subcastearraylist.add(new ChkBoxArrayClass(cvalue, value + cnt, false));
                        subcastehashmap.put(key, value);
                        valueAdded = true;
                    }
                }
                if (subcastehashmap.size() > 0)
                    refine_foreduOcuu.put(i, subcastehashmap);
                i++;
                if (valueAdded) {
                    mSortrefinedatastore.SelectedOccupation[sortrefinefor].addAll(subcastearraylist);
                    subcastehashmap.clear();
                }
                // The staging list is reused for every group, so it must be emptied whether or not
                // the group was added.
                subcastearraylist.clear();
            }

            lmapset.clear();
        }
    }

    /**
     * Builds the star checklist from the facet counts in SearchClass. Only keys that have a label
     * in local data (or "99") are listed.
     */
    private void loadStarArrayList(LinkedHashMap<String, String> SearchClass) {
        TreeSet<ChkBoxArrayClass> sortedStar = new TreeSet<ChkBoxArrayClass>();
        Set<Map.Entry<String, String>> lmapset;
        lmapset = LocalData.getDynamicArray(activity.getApplicationContext(), 14, null, false);
        if (lmapset != null) {
            LinkedHashMap<String, String> starDetailsMap = new LinkedHashMap<String, String>();
            for (Map.Entry<String, String> entry : lmapset) {
                starDetailsMap.put(entry.getKey(), entry.getValue());
            }
            // Facet key "99" has no local-data entry, so it is given a label here so it can still
            // be listed.
            starDetailsMap.put("99", "Not Specified");
            int SelectedStar;
            for (Map.Entry<String, String> centry : SearchClass.entrySet()) {
                // Every facet key must be numeric, or valueOf throws before the label lookup.
                SelectedStar = Integer.valueOf(centry.getKey());
                if (starDetailsMap.get(centry.getKey()) != null) {

                    String cnt = null;
                    if (centry.getValue() != null && !centry.getValue().equalsIgnoreCase("0") && !centry.getValue().isEmpty())
                        cnt = " (" + centry.getValue() + ")";
                    else
                        cnt = "";
                    // The TreeSet orders rows by ChkBoxArrayClass's own ordering. Rows that
                    // compare equal are kept only once.
                    if (mSortrefinedatastore.STARLIST[sortrefinefor].contains(SelectedStar))
                        sortedStar.add(new ChkBoxArrayClass(SelectedStar, (String) starDetailsMap.get(centry.getKey()) + cnt, true));
                    else
                        sortedStar.add(new ChkBoxArrayClass(SelectedStar, (String) starDetailsMap.get(centry.getKey()) + cnt, false));
                }
            }
            lmapset.clear();

            if (((RefineNewActivity) activity).sortRefineDataStore.SelectedStar[sortrefinefor] != null)
                ((RefineNewActivity) activity).sortRefineDataStore.SelectedStar[sortrefinefor].clear();
            ((RefineNewActivity) activity).sortRefineDataStore.SelectedStar[sortrefinefor] = new ArrayList<ChkBoxArrayClass>(sortedStar);
            // "Any" (id 0) is inserted at index 0 after the sorted copy, so it stays on top.
            if (((RefineNewActivity) activity).sortRefineDataStore.STARLIST[sortrefinefor].contains(0))
                ((RefineNewActivity) activity).sortRefineDataStore.SelectedStar[sortrefinefor].add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
            else
                ((RefineNewActivity) activity).sortRefineDataStore.SelectedStar[sortrefinefor].add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));
        }
        sortedStar.clear();
    }

    /**
     * Builds the state checklist. State names are loaded only for the countries 98 and 222 in the
     * chosen country list. Any other country adds no states, so its facet keys are skipped.
     */
    private void loadStateArrayList(LinkedHashMap<String, String> stateMap) {
        TreeSet<ChkBoxArrayClass> sortedStar = new TreeSet<ChkBoxArrayClass>();
        Set<Map.Entry<String, String>> localDataArray;
        LinkedHashMap<String, String> stateNewMap = new LinkedHashMap<String, String>();
        if (mSortrefinedatastore.SelectedState[sortrefinefor] != null) {
            mSortrefinedatastore.SelectedState[sortrefinefor].clear();
        }

        for (int Country : mSortrefinedatastore.COUNTRYLIST[sortrefinefor]) {

            if (Country == 98 || Country == 222) {
                String countryIndia = String.valueOf(Country);
                localDataArray = LocalData.getDynamicArray(activity.getApplicationContext(), 7, countryIndia, false);
                if (localDataArray != null) {
                    for (Map.Entry<String, String> centry : localDataArray) {
                        // States from both countries share one map. A key present in both keeps
                        // the later country's name.
                        stateNewMap.put(centry.getKey(), centry.getValue());
                    }
                }
            }
        }
        int SelectedState;
        String cnt;
        for (Map.Entry<String, String> entry : stateMap.entrySet()) {
            // Keys must be numeric, or valueOf throws.
            SelectedState = Integer.valueOf(entry.getKey());

            if (entry.getValue() != null && !entry.getValue().equalsIgnoreCase("0") && !entry.getValue().isEmpty()) {
                cnt = " (" + entry.getValue() + ")";
            } else {
                cnt = "";
            }
            if (stateNewMap.get(entry.getKey()) != null) {
                if (mSortrefinedatastore.STATELIST[sortrefinefor].contains(SelectedState))
                    sortedStar.add(new ChkBoxArrayClass(Integer.parseInt(entry.getKey()), (String) stateNewMap.get(entry.getKey()) + cnt, true));
                else
                    sortedStar.add(new ChkBoxArrayClass(Integer.parseInt(entry.getKey()), (String) stateNewMap.get(entry.getKey()) + cnt, false));
            }
        }
        if (((RefineNewActivity) activity).sortRefineDataStore.SelectedState[sortrefinefor] != null)
            ((RefineNewActivity) activity).sortRefineDataStore.SelectedState[sortrefinefor].clear();
        ((RefineNewActivity) activity).sortRefineDataStore.SelectedState[sortrefinefor] = new ArrayList<ChkBoxArrayClass>();
        mSortrefinedatastore.SelectedState[sortrefinefor].addAll(sortedStar);
        // As with stars, "Any" goes in at index 0 after the sorted states.
        if (mSortrefinedatastore.STATELIST[sortrefinefor].contains(0))
            mSortrefinedatastore.SelectedState[sortrefinefor].add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
        else
            mSortrefinedatastore.SelectedState[sortrefinefor].add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));

        sortedStar.clear();
    }

    /**
     * Builds the subcaste checklist. It also removes keys 1008, 9999 and 9998 from the caller's
     * map.
     */
    private void loadSubCasteArrayList(Map<String, String> localdataSubcasteArray) {
        localdataSubcasteArray.remove("1008");
        localdataSubcasteArray.remove("9999");
        localdataSubcasteArray.remove("9998");
        if (mSortrefinedatastore.SelectedSubcasteArraylist[sortrefinefor] != null)
            mSortrefinedatastore.SelectedSubcasteArraylist[sortrefinefor].clear();
        mSortrefinedatastore.SelectedSubcasteArraylist[sortrefinefor] = new ArrayList<ChkBoxArrayClass>();
        int cvalue;
        if (mSortrefinedatastore.SUBCASTEARRAYLIST[sortrefinefor].contains(0))
            mSortrefinedatastore.SelectedSubcasteArraylist[sortrefinefor].add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
        else
            mSortrefinedatastore.SelectedSubcasteArraylist[sortrefinefor].add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));
        // When SHOWALLVAUES is 1, every local subcaste is listed without counts. Otherwise only
        // those present in the first facet map are listed, with counts.
        if (SHOWALLVAUES != 1) {
            // FACET_OUTPUT_SUBCASTEGOTHRA must hold at least one map here, or get(0) throws.
            LinkedHashMap<String, String> facetSubcastemap = FACET_OUTPUT_SUBCASTEGOTHRA.get(0);
            String cnt = null;
            for (Map.Entry<String, String> entry : localdataSubcasteArray.entrySet()) {
                String key = entry.getKey();
                if (facetSubcastemap.containsKey(key)) {

                    if (facetSubcastemap.get(key) != null && !facetSubcastemap.get(key).equalsIgnoreCase("0") && !facetSubcastemap.get(key).isEmpty())
                        cnt = " (" + facetSubcastemap.get(key) + ")";
                    else
                        cnt = "";

                    cvalue = Integer.parseInt(key);
                    if (mSortrefinedatastore.SUBCASTEARRAYLIST[sortrefinefor].contains(cvalue))
                        mSortrefinedatastore.SelectedSubcasteArraylist[sortrefinefor].add(new ChkBoxArrayClass(cvalue, entry.getValue() + cnt, true));
                    else
                        mSortrefinedatastore.SelectedSubcasteArraylist[sortrefinefor].add(new ChkBoxArrayClass(cvalue, entry.getValue() + cnt, false));
                }
            }
            // The facet output is used up by this call. It must be refilled before this branch
            // runs again.
            facetSubcastemap.clear();
            FACET_OUTPUT_SUBCASTEGOTHRA.clear();
        } else {
            for (Map.Entry<String, String> entry : localdataSubcasteArray.entrySet()) {
                cvalue = Integer.parseInt(entry.getKey());
                if (mSortrefinedatastore.SUBCASTEARRAYLIST[sortrefinefor].contains(cvalue))
                    mSortrefinedatastore.SelectedSubcasteArraylist[sortrefinefor].add(new ChkBoxArrayClass(cvalue, entry.getValue(), true));
                else
                    mSortrefinedatastore.SelectedSubcasteArraylist[sortrefinefor].add(new ChkBoxArrayClass(cvalue, entry.getValue(), false));
            }
        }
    }
}
