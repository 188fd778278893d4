/*
 * Shows one search or refine filter as a checkbox list, keeps the per-slot selections of the
 * sort-refine store in step with it, and reports the ticked values back to the host screen. In
 * refine mode onActivityCreated sends a facet request whose code is the refineType argument.
 * onReceiveResult routes each reply by that code to a builder that rebuilds one list for slot
 * sortrefinefor, puts a new MultiSelectListAdapter into the AppState singleton and binds it
 * through setlistadapter; city (26) and subcaste or gothra (20, 27) replies first chain a second
 * request answered as 1108 or 1107. Outside refine mode the adapter already held by AppState is
 * shown as it is. Taps arrive in onItemClick, which keeps the Any row, group headers and tick
 * counts consistent by AppState's loadType, and the done or submit handlers gather ticked rows
 * with keys below 505050 for SearchFilters.religionOptions or the store's ReceiveCommonResult.
 */
package com.seldenor.search;

import RetrofitBase.BmApiInterface;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.AppState;
import com.seldenor.MultiSelectListAdapter;
import com.seldenor.R;
import com.seldenor.common.ChkBoxArrayClass;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.registration.LocalData;
import com.google.android.material.textfield.TextInputLayout;

import app.api.ResponseListener;
import app.state.SearchFilters;
import app.util.UiHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.TreeSet;

import Util.LinearlayoutManager;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import androidx.fragment.app.Fragment;
import app.api.ApiClient;
import app.model.DropdownOptions;
import app.model.FacetResponse;
import app.params.ApiUrlBuilder;
import com.seldenor.common.Config;
import com.seldenor.common.RecyclerviewItenDecorator;
import com.seldenor.editprof.contactfilter;
import com.seldenor.home.HomeScreen;
import com.seldenor.home.Reg_PartnerPreferenceOnboard;
import com.seldenor.modifiedunified.UnifiedHomeFragment;
import java.util.Iterator;
import retrofit2.Call;

/**
 * Builds the checkbox lists for the refine screen's multi-select filters (city, mother tongue,
 * education, gothra) and starts the requests that supply them. Every list is read from and written
 * to the slot sortrefinefor of the per-slot arrays in mSortrefinedatastore.
 *
 * Fragment that shows one refine filter as a multi-select checkbox list. activity must be a
 * RefineNewActivity, because every branch casts it and the cast throws ClassCastException
 * otherwise.
 *
 * Handles taps in the multi-select list. Each tap flips one entry in the shared adapter held by
 * AppState and applies the rules for the current loadType.
 *
 * Fragment that shows a multi-select list for search and refine filters. Each server reply is
 * routed by its request code, and the list it builds is handed to the shared adapter in AppState.
 */
public class MultiSearchSelectList extends Fragment implements View.OnClickListener, ResponseListener, MultiSelectListAdapter.onItemClickListner {

    /**
     * Static, so the list outlives this fragment and is shared with later instances. The done and
     * submit handlers gather ticked rows only while it is empty: outside refine mode they empty it
     * first, and in refine mode they point it at the adapter's dumvalues list when they gather.
     */
    public static List<ChkBoxArrayClass> tempClear = new ArrayList<ChkBoxArrayClass>();
    public static int str;
    public RelativeLayout search_submit,selectlist_container;
    public ImageView multi_search_back_button;
    public ImageView doneSelect;
    public RecyclerView listview;
    public TextView no_multi_found_view;
    /**
     * Row currently treated as the Any entry. It is set when a key 0 row is ticked, when key 998
     * is ticked under AppState loadType 5, or when a full tick count switches to the row at pos,
     * and onItemClick unticks it when an ordinary row is ticked afterwards.
     */
    public ChkBoxArrayClass anyobj;
    /**
     * Mirrors whether the Any row is ticked; setlistadapter loads it from the row at anypos, and
     * onItemClick and performEducationSelection update it as rows change.
     */
    public boolean anySelectedFlag = false;
    /**
     * Guard for the "Division" hint branch in onActivityCreated; it is set to 1 there and put back
     * to 0 before that method returns.
     */
    public int flag4 = 0;
    /**
     * Index of the Any row in the adapter's lists: 7 under the unified custom filter, 4 under the
     * unified call with spinnerSelected 0, and 0 in the other cases, as chosen in
     * onActivityCreated.
     */
    public int anypos = 0;
    /**
     * Count of ticked ordinary rows under the unified custom filters; onItemClick compares it with
     * listsize and, when they match, clears the ticks and ticks the row at pos instead.
     */
    public int ticksize = 0;
    /**
     * pos and listsize are recomputed by onItemClick on each counted tap; listsize is the number
     * of tickable rows, taken as the dumvalues size minus 9, 5 or 1 by mode.
     */
    public int pos = 0;
    public int listsize = 0;
    public ExceptionTrack exe_track = ExceptionTrack.getInstance();
    /**
     * Filter code from the "refineType" argument; it is the request code of the facet call and
     * picks between gothra (27) and subcaste (20) when the 1107 reply arrives. Tap rules read
     * AppState's loadType instead, which is a separate value.
     */
    public int loadType = 0;
    /**
     * True when opened with "sortrefine"; data then comes from the network and selections are kept
     * in mSortrefinedatastore, while in the other case the adapter already in AppState is used and
     * results go to SearchFilters.
     */
    public boolean sortrefine = false;
    public int habitValue = 505050;
    public BmApiInterface RetroApiCall = UiHelper.createService(BmApiInterface.class);
    /**
     * This fragment as the ResponseListener passed to ApiClient.enqueue, so each reply started
     * here comes back to onReceiveResult carrying its request code.
     */
    public ResponseListener mMultiselectlistner = this;
    /**
     * Host callbacks; onActivityCreated assigns it when the activity is a
     * Reg_PartnerPreferenceOnboard or a HomeScreen, or when AppState's isFromRefineSearch is set
     * outside refine mode.
     */
    public MultiSearchListInterface interfaceobj;
    public LinkedHashMap<String, String> cityvallist = new LinkedHashMap<String, String>();
    /**
     * Facet counts from a 20 or 27 reply, held until the chained 1107 reply; loadGothraArrayList
     * or loadSubCasteArrayList reads element 0 and then clears the list when SHOWALLVAUES is not
     * 1.
     */
    public ArrayList<LinkedHashMap<String, String>> FACET_OUTPUT_SUBCASTEGOTHRA;
    /**
     * Facet counts from a 26 reply, held until the chained 1108 reply, where loadCityArrayList
     * reads element 0 and clears the list when SHOWALLVAUES is not 1.
     */
    public ArrayList<LinkedHashMap<String, String>> FACET_OUTPUT_CITYLIST;
    /**
     * Copied from the 26, 20 or 27 reply. When it is 1 the city, gothra and subcaste builders list
     * every entry of the dropdown reply without counts; otherwise they keep just the keys found in
     * the facet map and show its counts.
     */
    public int SHOWALLVAUES = 0;
    /**
     * Maps a group header key (505050 upward) to the option keys and labels of that group that had
     * facet hits; filled by loadEducationArrayList or loadOccupationArrayList and read by
     * checkMultipleCheckBox in refine mode to find how many rows a group spans.
     */
    public LinkedHashMap<Integer, LinkedHashMap<String, String>> refine_foreduOcuu;
    /**
     * Rows whose labels contain "Brahmin", rebuilt on taps under AppState loadType 3 so the key
     * 1000 row can be kept in step with them.
     */
    public List<ChkBoxArrayClass> brahminAll;
    /**
     * Ticked rows gathered by the done and submit handlers; emptied in onCreateView, onViewCreated
     * and again in onActivityCreated.
     */
    public ArrayList<ChkBoxArrayClass> ac = new ArrayList<ChkBoxArrayClass>();
    public EditText filterList;
    public TextInputLayout filterList_hint;
    public LinearLayout multiselcet_progressbar;
    /**
     * Keys of ticked rows under AppState loadType 14, with key 0 kept out; onItemClick compares
     * its size with the row count to decide when the Any row should be ticked.
     */
    public SparseBooleanArray mSelectedFilterIds = new SparseBooleanArray();
    /**
     * Host activity captured in onAttach; the builders and click handlers cast it to
     * RefineNewActivity or contactfilter as the mode needs.
     */
    public Activity activity;
    /**
     * Index into the per-slot arrays of the store, from the "SearchResultActivity" argument; every
     * builder reads and writes just this slot.
     */
    public int sortrefinefor;

    /**
     * Set in onActivityCreated from RefineNewActivity's static sortRefineDataStore in refine mode,
     * so the builders that cast the activity and read sortRefineDataStore reach the same store.
     */
    public SortRefineDataStore mSortrefinedatastore;


    /**
     * Filters the shared adapter as the user types. The flag in Constants is cleared before each
     * edit and set afterwards to whether the box holds text, so other code sees it true only while
     * a filter string is present.
     */
    public final TextWatcher ListFilterWatcher = new TextWatcher() {

        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
            Constants.filtersearch = false;
        }

        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {

            // The adapter can be absent while a facet request is still pending, so typing at that
            // point filters nothing.
            if (AppState.getInstance().Search_multi_List_Adpter != null) {
                AppState.getInstance().Search_multi_List_Adpter.getFilter().filter(s);
            }

            // Marks that the list was filtered, the same flag the key listener sets on the enter
            // key.
            AppState.getInstance().filterrefine = true;

        }

        public void afterTextChanged(Editable s) {
            Constants.filtersearch = filterList.getText().length() > 0;
        }
    };

    /**
     * Orders rows by their display text ignoring case; LoadMaritalStatus applies it after the
     * TreeSet has collected rows, so the final order follows the labels.
     */
    class AlphaSort implements Comparator<ChkBoxArrayClass> {

        public AlphaSort() {
        }

        @Override
        public int compare(ChkBoxArrayClass lhs, ChkBoxArrayClass rhs) {
            // Value includes the count suffix, so two labels that match up to the suffix are
            // ordered by its text: "A (12)" comes before "A (3)" because the character 1 sorts
            // before 3.
            return lhs.Value.compareToIgnoreCase(rhs.Value);
        }

    }


    /**
     * Builds the caste rows for reply 17 into SelectedCasteList. Caste names come from LocalData
     * for the stored religion; each facet key with a known name becomes a row labelled with the
     * name and count, ticked when CASTELIST holds it. Unticked rows leave out a few excluded keys,
     * and the Any row is put first, ticked when CASTELIST holds 0.
     */
    private void LoadCorrespondingCasteArrayList(LinkedHashMap<String, String> valmap) {

        // The TreeSet drops rows that ChkBoxArrayClass treats as equal and orders the rest by that
        // class's own comparison before the list is copied out.
        TreeSet<ChkBoxArrayClass> assembly = new TreeSet<ChkBoxArrayClass>();
        String strName;

        // Holds the stored mother tongues for religion 1, of which only the first element is read
        // later. It stays {0} unless religion is 1 and MOTHERTONGUE lacks -1; a stored first
        // mother tongue of 0 reads the same as the default.
        int[] mtList = {0};

        // A negative religion returns before SelectedCasteList is rebuilt, so the 17 reply then
        // shows the list left from an earlier build.
        if (Integer.valueOf(mSortrefinedatastore.sReligion[sortrefinefor]) < 0)
            return;

        int religion = Integer.valueOf(mSortrefinedatastore.sReligion[sortrefinefor]);

        if (religion == 1) {
            if (!mSortrefinedatastore.MOTHERTONGUE[sortrefinefor].contains(-1)) {
                mtList = new int[mSortrefinedatastore.MOTHERTONGUE[sortrefinefor].size()];

                for (int i = 0; i < mSortrefinedatastore.MOTHERTONGUE[sortrefinefor].size(); i++)
                    mtList[i] = mSortrefinedatastore.MOTHERTONGUE[sortrefinefor].get(i);
            }
        }

        // Religion 0 is looked up in LocalData as 9.
        if (religion == 0)
            religion = 9;

        // The mother-tongue argument passed is the fixed array {0}; mtList is used later only to
        // decide which keys to leave out of the unticked rows.
        Set<Entry<String, String>> setCasteInfo = LocalData.DynamicCasteList(religion, new int[]{0}, activity.getApplicationContext(), 0);


        // Copy of the caste set keyed by the caste id string, so each facet key can be looked up
        // by name below.
        LinkedHashMap<String, String> mapcaste = new LinkedHashMap();


        // With no caste data no rows are collected, and the list ends up holding just the Any row.
        if (setCasteInfo != null) {
            for (Entry<String, String> mentry : setCasteInfo) {
                mapcaste.put(mentry.getKey(), mentry.getValue());
            }


            for (Entry<String, String> entry : valmap.entrySet()) {
                // A non-numeric facet key throws here; onReceiveResult's catch prints it and no
                // adapter is installed for this reply.
                int key = Integer.parseInt(entry.getKey());

                if (mapcaste.get("" + key) != null) {

                    // Count suffix: a null, "0" or empty count gives none, otherwise the count is
                    // wrapped in " (" and ")", e.g. "14" gives " (14)".
                    if (entry.getValue() == null || entry.getValue().equalsIgnoreCase("0") || entry.getValue().isEmpty())
                        strName = "";
                    else
                        strName = UiHelper.appendTwoStrings(UiHelper.newBuilder(" ("), entry.getValue(), ")");

                    // Key 0 is skipped because the Any row is inserted separately at index 0.
                    if (key != 0) {


                        // A stored selection is listed and ticked even for keys that the
                        // exclusions below would leave out.
                        if (mSortrefinedatastore.CASTELIST[sortrefinefor].contains(key)) {
                            strName = UiHelper.appendTwoStrings(new StringBuilder(), mapcaste.get("" + key), strName);

                            assembly.add(new ChkBoxArrayClass(key, strName, true));
                        } else {


                            // Unticked rows leave out keys 1000 and 9999 when religion is 1 and
                            // mtList[0] is 0, and keys 999 and 9999 in the other cases.
                            if (religion == 1 && mtList[0] == 0) {
                                if (key != 1000 && key != 9999) {

                                    strName = UiHelper.appendTwoStrings(new StringBuilder(), mapcaste.get("" + key), strName);

                                    assembly.add(new ChkBoxArrayClass(key, strName, false));
                                }
                            } else if (key != 999 && key != 9999) {


                                strName = UiHelper.appendTwoStrings(new StringBuilder(), mapcaste.get("" + key), strName);


                                assembly.add(new ChkBoxArrayClass(key, strName, false));
                            }
                        }
                    }
                }
            }

            setCasteInfo.clear();
        }


        // Clearing the old list empties it for anything still holding that object; the slot then
        // gets a fresh list built from the sorted set.
        if (mSortrefinedatastore.SelectedCasteList[sortrefinefor] != null) mSortrefinedatastore.SelectedCasteList[sortrefinefor].clear();
        mSortrefinedatastore.SelectedCasteList[sortrefinefor] = new ArrayList<ChkBoxArrayClass>(assembly);

        // The Any row is ticked exactly when CASTELIST holds 0.
        if (mSortrefinedatastore.CASTELIST[sortrefinefor].contains(0))
            mSortrefinedatastore.SelectedCasteList[sortrefinefor].add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
        else
            mSortrefinedatastore.SelectedCasteList[sortrefinefor].add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));


        assembly.clear();


    }


    /**
     * Builds country (reply 21) or citizenship (reply 51) rows. Countries come from LocalData in
     * groups; the first two groups get a header row with key 505050, and for each group the facet
     * keys found in that group's map become rows labelled with name and count, ticked when
     * COUNTRYLIST (21) or CitizenList (51) holds them. The list is stored in the slot with the Any
     * row first, and the adapter is installed here, so onReceiveResult calls setlistadapter
     * straight after.
     */
    private void LoadCountryList(LinkedHashMap<String, String> valmap,
                                 int loadType) {

        String strName;

        ArrayList<ChkBoxArrayClass> citizenList = new ArrayList<ChkBoxArrayClass>();

        Set<Entry<String, LinkedHashMap<String, String>>> setEduInfo = LocalData.getDynamicArray(activity.getApplicationContext(),
                5, null, false);

        String strGroupName = "";


        // With no country data neither the list nor the adapter changes, and setlistadapter then
        // shows whatever adapter AppState holds.
        if (setEduInfo != null) {
            int i = 0;
            for (Entry<String, LinkedHashMap<String, String>> mentry : setEduInfo) {
                // i counts groups from 1, so headers go in for groups 1 and 2, and rows of later
                // groups follow under the second header.
                i++;

                // The first two groups get a header row
                if (i == 1) {
                    strGroupName = mentry.getKey();
                    // Header rows carry key 505050 and are added ticked; the done handlers skip
                    // them because they keep keys below 505050.
                    citizenList.add(new ChkBoxArrayClass(505050, strGroupName, true));
                } else if (i == 2) {
                    strGroupName = mentry.getKey();
                    citizenList.add(new ChkBoxArrayClass(505050, strGroupName, true));
                }

                LinkedHashMap<String, String> lCountryList = mentry.getValue();

                // The whole facet map is scanned for each group, so a key named in two groups'
                // maps appears twice.
                for (Entry<String, String> entry : valmap.entrySet()) {
                    int key = Integer.valueOf(entry.getKey());

                    if (entry.getValue() == null || entry.getValue().equalsIgnoreCase("0") || entry.getValue().isEmpty())
                        strName = "";
                    else
                        strName = UiHelper.appendTwoStrings(UiHelper.newBuilder(" ("), entry.getValue(), ")");


                    // Only facet keys named in this group's map become rows here; the others wait
                    // for a group that names them.
                    if (lCountryList.get(entry.getKey()) != null) {
                        // Here loadType is the reply code passed in, not the field: 21 ticks from
                        // COUNTRYLIST and any other code ticks from CitizenList.
                        if (loadType == 21) {
                            if (mSortrefinedatastore.COUNTRYLIST[sortrefinefor].contains(key)) {
                                strName = UiHelper.appendTwoStrings(new StringBuilder(), lCountryList.get(entry.getKey()), strName);

                                citizenList.add(new ChkBoxArrayClass(key, strName, true));
                            } else {
                                strName = UiHelper.appendTwoStrings(new StringBuilder(), lCountryList.get(entry.getKey()), strName);


                                citizenList.add(new ChkBoxArrayClass(key, strName, false));
                            }
                        } else {
                            if (mSortrefinedatastore.CitizenList[sortrefinefor].contains(key)) {
                                strName = UiHelper.appendTwoStrings(new StringBuilder(), lCountryList.get(entry.getKey()), strName);

                                citizenList.add(new ChkBoxArrayClass(key, strName, true));
                            } else {
                                strName = UiHelper.appendTwoStrings(new StringBuilder(), lCountryList.get(entry.getKey()), strName);


                                citizenList.add(new ChkBoxArrayClass(key, strName, false));
                            }
                        }
                    }
                }


                // After each group a last row labelled "MORE OPTIONS", in any case, is removed.
                // The first group adds a header before this check, so the list holds a row when
                // the check first runs.
                if (citizenList.get(citizenList.size() - 1).Value.equalsIgnoreCase("MORE OPTIONS")) {
                    citizenList.remove(citizenList.get(citizenList.size() - 1));

                }

            }

            if (loadType == 21) {
                // The store is reached through the activity cast, which reads the same static
                // field mSortrefinedatastore came from, so writes through either name land in one
                // list.
                if (((RefineNewActivity) activity).sortRefineDataStore.SelectedCountry[sortrefinefor] != null)
                    ((RefineNewActivity) activity).sortRefineDataStore.SelectedCountry[sortrefinefor].clear();
                ((RefineNewActivity) activity).sortRefineDataStore.SelectedCountry[sortrefinefor] = new ArrayList<ChkBoxArrayClass>();

                // The Any row goes first, ticked when COUNTRYLIST holds 0; the country rows,
                // headers included, follow in group order.
                if (mSortrefinedatastore.COUNTRYLIST[sortrefinefor].contains(0))
                    mSortrefinedatastore.SelectedCountry[sortrefinefor].add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
                else
                    mSortrefinedatastore.SelectedCountry[sortrefinefor].add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));

                mSortrefinedatastore.SelectedCountry[sortrefinefor].addAll(citizenList);
                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, ((RefineNewActivity) activity).sortRefineDataStore.SelectedCountry[sortrefinefor]);


            } else {


                if (((RefineNewActivity) activity).sortRefineDataStore.SelectCitizenList[sortrefinefor] != null)
                    ((RefineNewActivity) activity).sortRefineDataStore.SelectCitizenList[sortrefinefor].clear();
                ((RefineNewActivity) activity).sortRefineDataStore.SelectCitizenList[sortrefinefor] = new ArrayList<ChkBoxArrayClass>();

                // Citizenship list built the same way, with CitizenList deciding whether the Any
                // row is ticked.
                if (mSortrefinedatastore.CitizenList[sortrefinefor].contains(0))
                    mSortrefinedatastore.SelectCitizenList[sortrefinefor].add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
                else
                    mSortrefinedatastore.SelectCitizenList[sortrefinefor].add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));

                mSortrefinedatastore.SelectCitizenList[sortrefinefor].addAll(citizenList);
                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, ((RefineNewActivity) activity).sortRefineDataStore.SelectCitizenList[sortrefinefor]);

            }

            setEduInfo.clear();
        }


        citizenList.clear();
    }


    /**
     * Builds marital status rows for reply 19. Each facet key indexes a string array of labels
     * chosen by the member's gender, and the row is ticked when MARITALSTATUS holds the key; rows
     * are then sorted by label and the Any row is put first.
     */
    private void LoadMaritalStatus(LinkedHashMap<String, String> valmap) {

        int key;


        String[] keyvalues;

        String strName;


        // When isMemberGender("M") is true the female array is used, otherwise the male array.
        if (UiHelper.isMemberGender("M"))
            keyvalues = getResources().getStringArray(R.array.martialstatus_female_array);
        else
            keyvalues = getResources().getStringArray(R.array.martialstatus_male_array);


        TreeSet<ChkBoxArrayClass> assembly = new TreeSet<ChkBoxArrayClass>();


        for (Entry<String, String> entry : valmap.entrySet()) {
            // The key doubles as the array index, so a key outside the array throws and
            // onReceiveResult's catch leaves the list unbuilt.
            key = Integer.parseInt(entry.getKey());

            if (entry.getValue() == null || entry.getValue().equalsIgnoreCase("0") || entry.getValue().isEmpty())
                strName = "";
            else
                strName = UiHelper.appendTwoStrings(UiHelper.newBuilder(" ("), entry.getValue(), ")");

            if (mSortrefinedatastore.MARITALSTATUS[sortrefinefor].contains(key)) {


                // E.g. key 2 with count "5" gives the third string of the array followed by "
                // (5)".
                strName = UiHelper.appendTwoStrings(new StringBuilder(), keyvalues[key], strName);


                assembly.add(new ChkBoxArrayClass(key, strName, true));

            } else {
                strName = UiHelper.appendTwoStrings(new StringBuilder(), keyvalues[key], strName);
                assembly.add(new ChkBoxArrayClass(key, strName, false));
            }
        }


        // The old list is emptied before the slot gets a fresh copy of the set.
        if (mSortrefinedatastore.SelectedMaritalStatus[sortrefinefor] != null) mSortrefinedatastore.SelectedMaritalStatus[sortrefinefor].clear();
        mSortrefinedatastore.SelectedMaritalStatus[sortrefinefor] = new ArrayList<ChkBoxArrayClass>(assembly);

        // Sorted before the Any row is added, so the Any row stays at index 0.
        if (mSortrefinedatastore.SelectedMaritalStatus[sortrefinefor].size() > 0)
            Collections.sort(mSortrefinedatastore.SelectedMaritalStatus[sortrefinefor], new AlphaSort());

        if (mSortrefinedatastore.MARITALSTATUS[sortrefinefor].contains(0))
            mSortrefinedatastore.SelectedMaritalStatus[sortrefinefor].add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
        else
            mSortrefinedatastore.SelectedMaritalStatus[sortrefinefor].add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));


        assembly.clear();

    }


    /**
     * Handles taps on a group header under AppState loadType 10 or 11. intValues is the tapped
     * position and groupValue its key; when the key names a group in the chosen map, the rows
     * after the header, as many as the group has options, are flipped together, and the Any row is
     * cleared unless loadType is 10. performEducationSelection then runs for every call that had a
     * group map.
     */
    private void checkMultipleCheckBox(int intValues, int groupValue) {

        LinkedHashMap<Integer, LinkedHashMap<String, String>> aa;

        // Outside refine mode the groups come from SearchFilters.searchLabels; in refine mode from
        // refine_foreduOcuu, which was built together with the list.
        if (!sortrefine)
            aa = SearchFilters.searchLabels;
        else
            aa = refine_foreduOcuu;
        if (aa != null) {
            boolean isSelectFlag = false;
            List<String> masterVal = new ArrayList<String>();
            try {
                int selectedVal = 0;
                for (Map.Entry<Integer, LinkedHashMap<String, String>> entRefine : aa.entrySet()) {
                    // The group key is compared with the tapped row's key; in refine mode groups
                    // are keyed from 505050, so tapping an option row matches no group and the
                    // loop changes nothing.
                    if (groupValue == entRefine.getKey()) {
                        for (Map.Entry<String, String> entry : entRefine.getValue().entrySet()) {
                            masterVal.add(entry.getKey());
                        }
                        // The group's rows are taken to follow the header directly in values. E.g.
                        // a header at position 5 with 3 options gives from 6 and to 9, so rows 6,
                        // 7 and 8 are read.
                        int from = intValues + 1;
                        int to = (intValues + 1) + masterVal.size();
                        // selectedVal counts ticked rows, while isSelectFlag ends up holding the
                        // state of the last row alone.
                        for (int i = from; i < to; i++) {
                            if (AppState.getInstance().Search_multi_List_Adpter.values.get(i).isChecked) {
                                selectedVal = selectedVal + 1;
                                isSelectFlag = true;
                            } else {
                                isSelectFlag = false;
                            }
                        }


                        // Trace for rows 6 to 8: if row 8 is ticked the first branch unticks all
                        // three; if rows 6 and 7 are ticked but 8 is not, the second branch ticks
                        // all three; if none is ticked, selectedVal is 0 and the last branch ticks
                        // all three.
                        if (isSelectFlag && selectedVal < to) {
                            for (int i = from; i < to; i++) {
                                AppState.getInstance().Search_multi_List_Adpter.values.get(i).setIsChecked(false);

                            }
                            isSelectFlag = false;
                        } else if (selectedVal < to && selectedVal != 0) {
                            //when some of the values are checked
                            for (int i = from; i < to; i++) {
                                AppState.getInstance().Search_multi_List_Adpter.values.get(i).setIsChecked(true);
                            }
                        } else if (selectedVal == to) {
                            for (int i = from; i < to; i++) {
                                AppState.getInstance().Search_multi_List_Adpter.values.get(i).setIsChecked(false);
                            }

                        } else if (selectedVal == 0) {
                            //when none of the values are checked
                            for (int i = from; i < to; i++) {
                                AppState.getInstance().Search_multi_List_Adpter.values.get(i).setIsChecked(true);
                            }

                        }
                        // Outside loadType 10 the Any row at anypos is unticked and the list
                        // redrawn; under 10 performEducationSelection settles the Any row instead.
                        if (AppState.getInstance().loadType != 10 ) {
                            AppState.getInstance().Search_multi_List_Adpter.values.get(anypos).setIsChecked(false);
                            anySelectedFlag = false;
                            AppState.getInstance().Search_multi_List_Adpter.notifyDataSetChanged();
                        }
                    }
                }
                // Passes the tapped key and position + 1, which performEducationSelection turns
                // back into the tapped index.
                performEducationSelection(groupValue, intValues + 1);
            } catch (Exception e) {
                // Index or null errors inside are logged through ExceptionTrack and printed; ticks
                // changed before the error stay as they are.
                exe_track.TrackLog(e);
                e.printStackTrace();
            }
        }

    }

    /**
     * Callbacks to the host: the ticked rows on done, a back press in plain mode, and applying the
     * mailbox filter.
     */
    public interface MultiSearchListInterface{
        public void getUserSelectedMultiVal(List<ChkBoxArrayClass> lsMultiDDSelectedList) ;
        public void emptyMultiselected();
        public void mailboxfilter();
    }








    /**
     * Second step for subcaste and gothra. The stored mother tongues and castes are joined with
     * '~', e.g. [3, 7] gives "3~7", the stored religion key is added, and request 1107 is sent;
     * its reply goes to loadGothraArrayList or loadSubCasteArrayList. The call is also added to
     * ApiClient.pendingCalls.
     */
    private void constructUrlForFetchSubcasteAndGothra() {
        String Religion_Id = new StringBuilder("").append(mSortrefinedatastore.religionSelectedkey[sortrefinefor]).toString();
        StringBuilder motherTongueIds = new StringBuilder();
        int counts = 0;
        for (Integer motherTongueId : mSortrefinedatastore.MOTHERTONGUE[sortrefinefor]) {
            motherTongueIds.append(motherTongueId);
            // The separator goes between items: the last item has counts equal to size − 1 and
            // gets none, and an empty list gives an empty string.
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

        UiHelper.createBundle("urlConstant", "subcastegothraload");

        StringBuilder versionBuilder = new StringBuilder();
        // The first request argument is whatever appendVersionPrefix writes, followed by
        // APPVERSIONCODE.
        UiHelper.appendVersionPrefix(versionBuilder, "~");
        Call<DropdownOptions> getSubcasteLoad = RetroApiCall.getCityEducationAPI(versionBuilder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1107, new String[]{motherTongueIds.toString(), casteKeys.toString(), Religion_Id})));
        // Code 1107 routes the reply in onReceiveResult; the progress bar set by the 20 or 27
        // branch stays up until it arrives.
        ApiClient.getInstance().enqueue(getSubcasteLoad, mMultiselectlistner, 1107);
        ApiClient.pendingCalls.add(getSubcasteLoad);

    }

    /**
     * Second step for cities. The stored country ids and state ids are joined with '~' into
     * SearchFilters.casteText and SearchFilters.religionText, then request 1108 is sent, built
     * from "cityload"; loadCityArrayList turns its reply into rows.
     */
    private void constructUrlForFetchCity() {

        // '~'-separated country ids
        SearchFilters.casteText = "";
        int casteCount = 0;
        for (Integer casteKey : mSortrefinedatastore.COUNTRYLIST[sortrefinefor]) {
            // E.g. countries [98, 222] give "98~222"; an empty list leaves an empty string.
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
        UiHelper.appendVersionPrefix(versionBuilder, "~");
        Call<DropdownOptions> getregisterfieldsdet = RetroApiCall.getregisterfieldsdet(versionBuilder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("cityload")));
        // Code 1108 routes the reply to the city branch of onReceiveResult.
        ApiClient.getInstance().enqueue(getregisterfieldsdet, mMultiselectlistner, 1108);
        ApiClient.pendingCalls.add(getregisterfieldsdet);

    }


    /**
     * Builds city rows for reply 1108 from the city names in that reply. A city is ticked when
     * CITYLIST holds its key, and the Any row is put first, ticked when CITYLIST holds 0.
     */
    private void loadCityArrayList(Map<String, String> objCity) {

        if (mSortrefinedatastore.SelectedCity[sortrefinefor] != null) {
            mSortrefinedatastore.SelectedCity[sortrefinefor].clear();
        }


        //Loading the city list
        mSortrefinedatastore.SelectedCity[sortrefinefor] = new ArrayList<ChkBoxArrayClass>();
        if (SHOWALLVAUES != 1) {
            // Element 0 of the facet reply maps city keys to counts; cities with no facet entry
            // are left out.
            LinkedHashMap<String, String> cityListMap = FACET_OUTPUT_CITYLIST.get(0);
            for (Map.Entry<String, String> currentEntry : objCity.entrySet()) {
                if (cityListMap.containsKey(currentEntry.getKey())) {
                    int key = Integer.parseInt(currentEntry.getKey());
                    String cityValues = "";
                    if (cityListMap.get(currentEntry.getKey()) != null
                            && !cityListMap.get(currentEntry.getKey()).equalsIgnoreCase("0")
                            && !cityListMap.get(currentEntry.getKey()).isEmpty()) {
                        // E.g. count "7" for a city named X gives the label "X (7)"; a null, "0"
                        // or empty count adds nothing.
                        cityValues = " (" + cityListMap.get(currentEntry.getKey()) + ")";
                    }
                    if (mSortrefinedatastore.CITYLIST[sortrefinefor].contains(key)) {
                        mSortrefinedatastore.SelectedCity[sortrefinefor].add(new ChkBoxArrayClass(key, currentEntry.getValue() + cityValues, true));
                    } else {
                        mSortrefinedatastore.SelectedCity[sortrefinefor].add(new ChkBoxArrayClass(key, currentEntry.getValue() + cityValues, false));
                    }
                }
            }
            // The facet data is consumed here, so a later 1108 reply needs a new 26 reply to
            // refill it.
            FACET_OUTPUT_CITYLIST.clear();
            cityListMap.clear();
        } else {
            // With SHOWALLVAUES 1 every city of the reply is listed, without counts.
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
     * Builds mother tongue rows for reply 15. Names come from LocalData; a facet key is listed
     * when a name exists for it, labelled with that name and the facet count, ticked when
     * MOTHERTONGUE holds it, and the Any row goes first.
     */
    private void loadMotherTongueArrayList(LinkedHashMap<String,String> objMotherTongue) {

        TreeSet<ChkBoxArrayClass> motherTongueSet = new TreeSet<>();
        // The raw set is copied into a map so names can be looked up by key string.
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
                    // Unlike the city and gothra builders, the count here is the value of the
                    // facet entry itself.
                    if (currentEntry.getValue() != null && !currentEntry.getValue().equalsIgnoreCase("0") && !currentEntry.getValue().isEmpty()) {
                        motherTongueValue = " (" + currentEntry.getValue() + ")";
                    }
                    // Read through the activity cast, the same static store as
                    // mSortrefinedatastore.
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
     * Looks up the keys grouped under key in LocalData's set for "1001" and returns that group's
     * map, whose keys are the member option keys. An empty map comes back when no group matches;
     * with duplicate matches the last one wins.
     */
    private LinkedHashMap<String, String> clusterkeys(Integer key) {
        Set AdditionalCatKeyValues = LocalData.getDynamicArray(activity.getApplicationContext(), 115, "1001", false);
        LinkedHashMap<String, String> subCastData = new LinkedHashMap<>();
        for (Object AdditionalCatKeyValue : AdditionalCatKeyValues) {
            Map.Entry catObj = (Map.Entry) AdditionalCatKeyValue;
            if (catObj.getKey().toString().equals(key.toString())) {
                // The value is cast to a map of strings; a value of another type would throw
                // ClassCastException here.
                subCastData = (LinkedHashMap<String, String>) catObj.getValue();
            }

        }
        return subCastData;
    }

    /**
     * Builds education rows for reply 23 in groups. Each LocalData group gets a header row whose
     * key starts at 505050 and rises by one per group; the header and its options go into
     * SelectedEducation when at least one option appears in the facet map. refine_foreduOcuu
     * records the listed options per header key so checkMultipleCheckBox can find a group's size
     * later.
     */
    private void loadEducationArrayList(LinkedHashMap<String, String> objEducation) {

        try {
            // The map is reused, so it is emptied to drop groups from an earlier build.
            if (refine_foreduOcuu != null) {
                refine_foreduOcuu.clear();
            } else {
                refine_foreduOcuu = new LinkedHashMap<>();
            }


            //Loading the education list; each group header gets an id counting up from 505050
            int eduGroupTwo = 505050;
            // Raw set of group name to option map; when it is null SelectedEducation keeps just
            // the freshly created empty list.
            Set educationDetails = LocalData.getDynamicArray(activity.getApplicationContext(), 8, null, false);

            if (mSortrefinedatastore.SelectedEducation[sortrefinefor] != null) {
                mSortrefinedatastore.SelectedEducation[sortrefinefor].clear();
            }
            mSortrefinedatastore.SelectedEducation[sortrefinefor] = new ArrayList<ChkBoxArrayClass>();

            if (educationDetails != null) {
                LinkedHashMap<String, String> educationTwoLevel = new LinkedHashMap<>();
                // The Any row goes first, ticked when EDUCATION_IDLIST holds 0.
                if (mSortrefinedatastore.EDUCATION_IDLIST[sortrefinefor].contains(0)) {
                    mSortrefinedatastore.SelectedEducation[sortrefinefor].add(new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
                } else {
                    mSortrefinedatastore.SelectedEducation[sortrefinefor].add(new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));
                }

                // Holds one group's header and rows until it is known whether the group had a
                // facet hit.
                ArrayList<ChkBoxArrayClass> education5050Types = new ArrayList<>();
                Iterator itrminor = educationDetails.iterator();
                while (itrminor.hasNext()) {
                    boolean flag = false;
                    Map.Entry minorObj = (Map.Entry) itrminor.next();
                    LinkedHashMap<String, String> minorStrObj = (LinkedHashMap<String, String>) minorObj.getValue();

                    String clusterName = (String) minorObj.getKey();
                    // Header rows are unticked, and their keys from 505050 keep them out of the
                    // done result.
                    education5050Types.add(new ChkBoxArrayClass(eduGroupTwo, clusterName, false));

                    Iterator fas = minorStrObj.entrySet().iterator();
                    while (fas.hasNext()) {
                        Map.Entry curr = (Map.Entry) fas.next();
                        String cityValues = "";
                        // Count suffix from the facet value for this option, e.g. "3" gives "
                        // (3)".
                        if (objEducation.get(curr.getKey()) != null
                                && !objEducation.get(curr.getKey()).equalsIgnoreCase("0")
                                && !objEducation.get(curr.getKey()).isEmpty()) {
                            cityValues = " (" + objEducation.get(curr.getKey()) + ")";
                        }
                        int eduMainId = Integer.parseInt((String) curr.getKey());
                        // Options without a facet entry are left out; a single hit sets flag and
                        // keeps the whole group.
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
                        // A copy is stored, so clearing educationTwoLevel afterwards does not
                        // empty it.
                        refine_foreduOcuu.put(eduGroupTwo, new LinkedHashMap<>(educationTwoLevel));
                    }
                    // The header key rises even for a dropped group, so ids follow group order:
                    // groups A, B and C with hits in A and C get headers 505050 and 505052.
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
            // An error ends the build; rows added so far stay in SelectedEducation.
            exe_track.TrackLog(ex);
        }
    }

    /**
     * Builds gothra rows for reply 1107 under loadType 27. Three keys are removed from the reply's
     * map first, then a first row with key 998 and the all_except_gothra text is added, ticked
     * when GOTHRALIST holds 0; the remaining rows follow SHOWALLVAUES as in the city builder.
     */
    private void loadGothraArrayList(Map<String, String> objGothra) {
        //Removing gothras
        objGothra.remove("999");
        // remove changes the reply's own map.
        objGothra.remove("9999");
        objGothra.remove("9998");

        //Loading the gothra list
        if (mSortrefinedatastore.SelectedGothralist[sortrefinefor] != null) {
            mSortrefinedatastore.SelectedGothralist[sortrefinefor].clear();
        }
        mSortrefinedatastore.SelectedGothralist[sortrefinefor] = new ArrayList<ChkBoxArrayClass>();
        if (mSortrefinedatastore.GOTHRALIST[sortrefinefor].contains(0)) {
            // Key 998 stands where the other lists put key 0; onItemClick treats 998 like the Any
            // row when AppState loadType is 5.
            mSortrefinedatastore.SelectedGothralist[sortrefinefor].add(new ChkBoxArrayClass(998, getString(R.string.all_except_gothra), true));
        } else {
            mSortrefinedatastore.SelectedGothralist[sortrefinefor].add(new ChkBoxArrayClass(998, getString(R.string.all_except_gothra), false));
        }
        if (SHOWALLVAUES != 1) {
            // Element 0 of the facet reply maps gothra keys to counts; keys missing there are left
            // out.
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
            // The facet data is consumed; a later 1107 reply needs a new 20 or 27 reply first.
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

    /**
     * Builds occupation rows for reply 24 with the same grouping as loadEducationArrayList: header
     * keys from 505050 rising per group, a group kept when one of its options has a facet entry,
     * and refine_foreduOcuu filled with the kept options per header.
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
            // cvalue holds the parsed option key; a non-numeric key throws and onReceiveResult's
            // catch stops the build.
            int cvalue = 0;
            if (mSortrefinedatastore.OCCUPATIONLIST[sortrefinefor].contains(0))
                mSortrefinedatastore.SelectedOccupation[sortrefinefor].add(new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
            else
                mSortrefinedatastore.SelectedOccupation[sortrefinefor].add(new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));
            for (Map.Entry<String, LinkedHashMap<String, String>> entry : lmapset) {
                LinkedHashMap<String, String> subcasteMap = entry.getValue();
                Fkey = entry.getKey();
                // Header rows are unticked and use keys from 505050, so the done handlers skip
                // them.
                subcastearraylist.add(new ChkBoxArrayClass(i, Fkey, false));
                boolean valueAdded = false;
                for (Map.Entry<String, String> centry : subcasteMap.entrySet()) {
                    String key = centry.getKey();
                    String value = centry.getValue();
                    String cnt = null;
                    // Count suffix, e.g. a facet count "9" gives " (9)".
                    if (SearchClass.get(key) != null && !SearchClass.get(key).equalsIgnoreCase("0") && !SearchClass.get(key).isEmpty())
                        cnt = " (" + SearchClass.get(key) + ")";
                    else
                        cnt = "";

                    // Only options present in the facet map are listed.
                    boolean chk = SearchClass.containsKey(key);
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
                    refine_foreduOcuu.put(i, new LinkedHashMap<>(subcastehashmap));
                // i rises for every group, with hits or without, so header ids follow the local
                // group order.
                i++;
                if (valueAdded) {
                    mSortrefinedatastore.SelectedOccupation[sortrefinefor].addAll(subcastearraylist);
                    subcastehashmap.clear();
                }
                subcastearraylist.clear();
            }

            lmapset.clear();
        }
    }

    /**
     * Builds star rows for reply 18. Names come from LocalData plus a "99" entry; a facet key with
     * a name becomes a row labelled with name and count, ticked when STARLIST holds it, and then
     * the Any row goes first.
     */
    private void loadStarArrayList(LinkedHashMap<String, String> SearchClass) {
        TreeSet<ChkBoxArrayClass> sortedStar = new TreeSet<ChkBoxArrayClass>();
        Set<Map.Entry<String, String>> lmapset;
        lmapset = LocalData.getDynamicArray(activity.getApplicationContext(), 14, null, false);
        // With no local data SelectedStar is not rebuilt, and the 18 reply shows the list left
        // from before.
        if (lmapset != null) {
            // Local names copied into a map keyed by star id string for the lookups below.
            LinkedHashMap<String, String> starDetailsMap = new LinkedHashMap<String, String>();
            for (Map.Entry<String, String> entry : lmapset) {
                starDetailsMap.put(entry.getKey(), entry.getValue());
            }
            // Put after copying, so key 99 gets this label even when LocalData has one.
            starDetailsMap.put("99", "Not Specified");
            int SelectedStar;
            for (Map.Entry<String, String> centry : SearchClass.entrySet()) {
                // Integer.valueOf throws here on a non-numeric key, which onReceiveResult catches.
                SelectedStar = Integer.valueOf(centry.getKey());
                if (starDetailsMap.get(centry.getKey()) != null) {

                    String cnt = null;
                    if (centry.getValue() != null && !centry.getValue().equalsIgnoreCase("0") && !centry.getValue().isEmpty())
                        cnt = " (" + centry.getValue() + ")";
                    else
                        cnt = "";
                    if (mSortrefinedatastore.STARLIST[sortrefinefor].contains(SelectedStar))
                        sortedStar.add(new ChkBoxArrayClass(SelectedStar, starDetailsMap.get(centry.getKey()) + cnt, true));
                    else
                        sortedStar.add(new ChkBoxArrayClass(SelectedStar, starDetailsMap.get(centry.getKey()) + cnt, false));
                }
            }
            lmapset.clear();

            if (((RefineNewActivity) activity).sortRefineDataStore.SelectedStar[sortrefinefor] != null)
                ((RefineNewActivity) activity).sortRefineDataStore.SelectedStar[sortrefinefor].clear();
            ((RefineNewActivity) activity).sortRefineDataStore.SelectedStar[sortrefinefor] = new ArrayList<ChkBoxArrayClass>(sortedStar);
            if (((RefineNewActivity) activity).sortRefineDataStore.STARLIST[sortrefinefor].contains(0))
                ((RefineNewActivity) activity).sortRefineDataStore.SelectedStar[sortrefinefor].add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
            else
                ((RefineNewActivity) activity).sortRefineDataStore.SelectedStar[sortrefinefor].add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));
        }
        sortedStar.clear();
    }

    /**
     * Builds state rows for reply 22. State names are gathered for stored countries 98 and 222
     * alone; a facet key with a gathered name becomes a row labelled with name and count, ticked
     * when STATELIST holds it, and the Any row goes first.
     */
    private void loadStateArrayList(LinkedHashMap<String, String> stateMap) {
        TreeSet<ChkBoxArrayClass> sortedStar = new TreeSet<ChkBoxArrayClass>();
        Set<Map.Entry<String, String>> localDataArray;
        LinkedHashMap<String, String> stateNewMap = new LinkedHashMap<String, String>();
        if (mSortrefinedatastore.SelectedState[sortrefinefor] != null) {
            mSortrefinedatastore.SelectedState[sortrefinefor].clear();
        }

        // For stored countries other than 98 and 222 no names are gathered, so their facet states
        // are left out.
        for (int Country : mSortrefinedatastore.COUNTRYLIST[sortrefinefor]) {

            if (Country == 98 || Country == 222) {
                String countryIndia = String.valueOf(Country);
                localDataArray = LocalData.getDynamicArray(activity.getApplicationContext(), 7, countryIndia, false);
                if (localDataArray != null) {
                    for (Map.Entry<String, String> centry : localDataArray) {
                        stateNewMap.put(centry.getKey(), centry.getValue());
                    }
                }
            }
        }
        int SelectedState;
        String cnt;
        for (Map.Entry<String, String> entry : stateMap.entrySet()) {
            // Parsed before the name check, so a non-numeric key throws even when it would have
            // been left out.
            SelectedState = Integer.valueOf(entry.getKey());

            if (entry.getValue() != null && !entry.getValue().equalsIgnoreCase("0") && !entry.getValue().isEmpty()) {
                cnt = " (" + entry.getValue() + ")";
            } else {
                cnt = "";
            }
            if (stateNewMap.get(entry.getKey()) != null) {
                if (mSortrefinedatastore.STATELIST[sortrefinefor].contains(SelectedState))
                    sortedStar.add(new ChkBoxArrayClass(Integer.parseInt(entry.getKey()), stateNewMap.get(entry.getKey()) + cnt, true));
                else
                    sortedStar.add(new ChkBoxArrayClass(Integer.parseInt(entry.getKey()), stateNewMap.get(entry.getKey()) + cnt, false));
            }
        }
        // Replaced with a fresh list before the sorted rows go in, through the same static field
        // as mSortrefinedatastore.
        if (((RefineNewActivity) activity).sortRefineDataStore.SelectedState[sortrefinefor] != null)
            ((RefineNewActivity) activity).sortRefineDataStore.SelectedState[sortrefinefor].clear();
        ((RefineNewActivity) activity).sortRefineDataStore.SelectedState[sortrefinefor] = new ArrayList<ChkBoxArrayClass>();
        mSortrefinedatastore.SelectedState[sortrefinefor].addAll(sortedStar);
        if (mSortrefinedatastore.STATELIST[sortrefinefor].contains(0))
            mSortrefinedatastore.SelectedState[sortrefinefor].add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
        else
            mSortrefinedatastore.SelectedState[sortrefinefor].add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));

        sortedStar.clear();
    }

    /**
     * Builds subcaste rows for reply 1107 under loadType 20. Three keys are removed from the
     * reply's map, the Any row goes first, ticked when SUBCASTEARRAYLIST holds 0, and the rows
     * follow SHOWALLVAUES as in the gothra builder.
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
        if (SHOWALLVAUES != 1) {
            // Element 0 of the facet reply maps subcaste keys to counts; keys missing there are
            // left out.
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
            // The facet data is consumed; a later 1107 reply needs a new 20 or 27 reply first.
            facetSubcastemap.clear();
            FACET_OUTPUT_SUBCASTEGOTHRA.clear();
        } else {
            // With SHOWALLVAUES 1 every subcaste of the reply is listed, without counts.
            for (Map.Entry<String, String> entry : localdataSubcasteArray.entrySet()) {
                cvalue = Integer.parseInt(entry.getKey());
                if (mSortrefinedatastore.SUBCASTEARRAYLIST[sortrefinefor].contains(cvalue))
                    mSortrefinedatastore.SelectedSubcasteArraylist[sortrefinefor].add(new ChkBoxArrayClass(cvalue, entry.getValue(), true));
                else
                    mSortrefinedatastore.SelectedSubcasteArraylist[sortrefinefor].add(new ChkBoxArrayClass(cvalue, entry.getValue(), false));
            }
        }
    }

	// Builds the checkbox items for the refine filter given by eduGroupType, marks the stored
	// selections as checked and installs a new adapter for them.
	private void makeArrayList(LinkedHashMap<String, String> list, int eduGroupType) {
		ArrayList<ChkBoxArrayClass> arrayList = new ArrayList<>();

		LinkedHashMap<String, String> refineSelectItems = new LinkedHashMap<String, String>();
		// Option map of the handled filter; stays null for an unhandled eduGroupType
		LinkedHashMap<String, String> optionItems = null;

		// eduGroupType is the reply code from onReceiveResult. Each branch follows one pattern:
		// fill a key-to-label map, copy it to refineSelectItems, add the Any row, add a row per
		// facet key with its label and count ticked when the stored list holds it, then store the
		// list in the slot and install a new adapter.
		if (eduGroupType == 1) {
			LinkedHashMap<String, String> Employment = new LinkedHashMap<String, String>();
			optionItems = Employment;
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.any, Employment, "0");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_employed_government, Employment, "1");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_employed_defence, Employment, "2");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_employed_private, Employment, "3");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_employed_business, Employment, "4");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_employed_self, Employment, "6");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_srch_dosham_not_spec, Employment, "99");

			for(Map.Entry<String, String> Ref:Employment.entrySet())
			{
				refineSelectItems.put(Ref.getKey(),Ref.getValue());
			}

			// The Any row is ticked only when the stored list is exactly [0]; e.g. [0, 3] leaves
			// it unticked.
			if ((((RefineNewActivity) activity).sortRefineDataStore.EmpInList[sortrefinefor].size() == 1) &&
					(((RefineNewActivity) activity).sortRefineDataStore.EmpInList[sortrefinefor].get(0) == 0))
			{
				arrayList.add(new ChkBoxArrayClass(0, activity.getResources().getString(R.string.any), true));
			} else
			{
				arrayList.add(new ChkBoxArrayClass(0, activity.getResources().getString(R.string.any), false));
			}
			for (Map.Entry<String, String> entry : list.entrySet())
			{
				// A non-numeric facet key throws here; the exception reaches onReceiveResult's
				// catch before an adapter is installed.
				int searchTag = Integer.parseInt(entry.getKey());
				String extraContent = "";
				// E.g. a facet value "21" gives " (21)" after the label.
				if (entry.getValue() != null && !(entry.getValue().equalsIgnoreCase("0")) && !entry.getValue().isEmpty())
				{
					extraContent = " (" + entry.getValue() + ")";
				}
				if (((RefineNewActivity) activity).sortRefineDataStore.EmpInList[sortrefinefor].contains(searchTag))
				{
					arrayList.add(new ChkBoxArrayClass(searchTag, refineSelectItems.get(entry.getKey()) + extraContent, true));
				} else
				{
					arrayList.add(new ChkBoxArrayClass(searchTag, refineSelectItems.get(entry.getKey()) + extraContent, false));
				}
			}
			// The old slot list is emptied before the slot gets a fresh copy of arrayList.
			if (((RefineNewActivity) activity).sortRefineDataStore.SelectEmpInList[sortrefinefor] != null) {
				((RefineNewActivity) activity).sortRefineDataStore.SelectEmpInList[sortrefinefor].clear();
			}
			((RefineNewActivity) activity).sortRefineDataStore.SelectEmpInList[sortrefinefor] = new ArrayList<>(arrayList);
			AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, ((RefineNewActivity) activity).sortRefineDataStore.SelectEmpInList[sortrefinefor], new int[]{});

		}  else if (eduGroupType == 2)
		{
			LinkedHashMap<String, String> Relation = new LinkedHashMap<String, String>();
			optionItems = Relation;
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.any, Relation, "0");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_srch_prof_cre_by_self, Relation, "1");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_srch_prof_cre_by_parents, Relation, "2");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_srch_prof_cre_by_sibling, Relation, "3");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_srch_prof_cre_by_relative, Relation, "4");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_srch_prof_cre_by_friend, Relation, "5");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_srch_child_notspec, Relation, "99");

			for(Map.Entry<String, String> Ref:Relation.entrySet())
			{
				refineSelectItems.put(Ref.getKey(),Ref.getValue());
			}

			if ((((RefineNewActivity) activity).sortRefineDataStore.CreatedByList[sortrefinefor].size() == 1) &&
					(((RefineNewActivity) activity).sortRefineDataStore.CreatedByList[sortrefinefor].get(0) == 0))
			{
				arrayList.add(new ChkBoxArrayClass(0, activity.getResources().getString(R.string.any), true));
			} else
			{
				arrayList.add(new ChkBoxArrayClass(0, activity.getResources().getString(R.string.any), false));
			}
			for (Map.Entry<String, String> entry : list.entrySet())
			{
				int searchTag = Integer.parseInt(entry.getKey());
				String extraContent = "";
				if (entry.getValue() != null && !(entry.getValue().equalsIgnoreCase("0")) && !entry.getValue().isEmpty())
				{
					extraContent = " (" + entry.getValue() + ")";
				}
				if (((RefineNewActivity) activity).sortRefineDataStore.CreatedByList[sortrefinefor].contains(searchTag))
				{
					arrayList.add(new ChkBoxArrayClass(searchTag,  refineSelectItems.get(entry.getKey()) + extraContent, true));
				} else
				{
					arrayList.add(new ChkBoxArrayClass(searchTag, refineSelectItems.get(entry.getKey()) + extraContent, false));
				}
			}
			if (((RefineNewActivity) activity).sortRefineDataStore.SelectCreatedByList[sortrefinefor] != null) {
				((RefineNewActivity) activity).sortRefineDataStore.SelectCreatedByList[sortrefinefor].clear();
			}
			((RefineNewActivity) activity).sortRefineDataStore.SelectCreatedByList[sortrefinefor] = new ArrayList<>(arrayList);
			AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, ((RefineNewActivity) activity).sortRefineDataStore.SelectCreatedByList[sortrefinefor], new int[]{});

		} else if (eduGroupType == 3)
		{
			// This branch has fixed English labels and no Any row, so index 0 holds the first
			// facet option, which is the row setlistadapter reads when anypos is 0.
			LinkedHashMap<String, String> CreatedOn = new LinkedHashMap<String, String>();
			optionItems = CreatedOn;
			CreatedOn.put("1", "Within a day");
			CreatedOn.put("2", "Within a week");
			CreatedOn.put("3", "Within a month");

			for(Map.Entry<String, String> Ref:CreatedOn.entrySet())
			{
				refineSelectItems.put(Ref.getKey(),Ref.getValue());
			}

			for (Map.Entry<String, String> entry : list.entrySet())
			{
				int searchTag = Integer.parseInt(entry.getKey());
				String extraContent = "";
				if (entry.getValue() != null && !(entry.getValue().equalsIgnoreCase("0")) && !entry.getValue().isEmpty())
				{
					extraContent = " (" + entry.getValue() + ")";
				}
				// Ticks follow CreatedOnList; there is no exact-[0] test here because there is no
				// Any row.
				if (((RefineNewActivity) activity).sortRefineDataStore.CreatedOnList[sortrefinefor].contains(searchTag))
				{
					arrayList.add(new ChkBoxArrayClass(searchTag,  refineSelectItems.get(entry.getKey()) + extraContent, true));
				} else
				{
					arrayList.add(new ChkBoxArrayClass(searchTag, refineSelectItems.get(entry.getKey()) + extraContent, false));
				}
			}
			if (((RefineNewActivity) activity).sortRefineDataStore.SelectCreatedOnList[sortrefinefor] != null) {
				((RefineNewActivity) activity).sortRefineDataStore.SelectCreatedOnList[sortrefinefor].clear();
			}
			((RefineNewActivity) activity).sortRefineDataStore.SelectCreatedOnList[sortrefinefor] = new ArrayList<>(arrayList);
			AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, ((RefineNewActivity) activity).sortRefineDataStore.SelectCreatedOnList[sortrefinefor], new int[]{});

		} else if (eduGroupType == 4)
		{
			LinkedHashMap<String, String> ProfileType = new LinkedHashMap<String, String>();
			optionItems = ProfileType;
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.any, ProfileType, "0");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_srch_show_profiles_photo, ProfileType, "1");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_srch_show_profiles_horo, ProfileType, "2");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_srch_show_profiles_online, ProfileType, "3");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_srch_show_profiles_premium, ProfileType, "4");

			for(Map.Entry<String, String> Ref:ProfileType.entrySet())
			{
				refineSelectItems.put(Ref.getKey(),Ref.getValue());
			}

			if ((((RefineNewActivity) activity).sortRefineDataStore.PtypeList[sortrefinefor].size() == 1) &&
					(((RefineNewActivity) activity).sortRefineDataStore.PtypeList[sortrefinefor].get(0) == 0))
			{
				arrayList.add(new ChkBoxArrayClass(0, activity.getResources().getString(R.string.any), true));
			} else
			{
				arrayList.add(new ChkBoxArrayClass(0, activity.getResources().getString(R.string.any), false));
			}
			for (Map.Entry<String, String> entry : list.entrySet())
			{
				int searchTag = Integer.parseInt(entry.getKey());
				String extraContent = "";
				if (entry.getValue() != null && !(entry.getValue().equalsIgnoreCase("0")) && !entry.getValue().isEmpty())
				{
					extraContent = " (" + entry.getValue() + ")";
				}
				if (((RefineNewActivity) activity).sortRefineDataStore.PtypeList[sortrefinefor].contains(searchTag))
				{
					arrayList.add(new ChkBoxArrayClass(searchTag,  refineSelectItems.get(entry.getKey()) + extraContent, true));
				} else
				{
					arrayList.add(new ChkBoxArrayClass(searchTag, refineSelectItems.get(entry.getKey()) + extraContent, false));
				}
			}
			if (((RefineNewActivity) activity).sortRefineDataStore.SelectPtypeList[sortrefinefor] != null) {
				((RefineNewActivity) activity).sortRefineDataStore.SelectPtypeList[sortrefinefor].clear();
			}
			((RefineNewActivity) activity).sortRefineDataStore.SelectPtypeList[sortrefinefor] = new ArrayList<>(arrayList);
			AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, ((RefineNewActivity) activity).sortRefineDataStore.SelectPtypeList[sortrefinefor], new int[]{});


		} else if (eduGroupType == 5) {
			LinkedHashMap<String, String> ResidentStatus = new LinkedHashMap<String, String>();
			optionItems = ResidentStatus;
			// The label map keys the Any text as "49000", while the Any row below still uses key
			// 0; a facet key "49000" would get that label.
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.any, ResidentStatus, "49000");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_resident_status_citizen, ResidentStatus, "1");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_resident_status_permanent, ResidentStatus, "2");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_resident_status_work, ResidentStatus, "3");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_resident_status_student, ResidentStatus, "4");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_resident_status_temporary, ResidentStatus, "5");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_srch_dosham_not_spec, ResidentStatus, "99");

			for(Map.Entry<String, String> Ref:ResidentStatus.entrySet())
			{
				refineSelectItems.put(Ref.getKey(),Ref.getValue());
			}

			// The Any row is ticked only when ResStatusList is exactly [0].
			if ((((RefineNewActivity) activity).sortRefineDataStore.ResStatusList[sortrefinefor].size() == 1) &&
					(((RefineNewActivity) activity).sortRefineDataStore.ResStatusList[sortrefinefor].get(0) == 0))
			{
				arrayList.add(new ChkBoxArrayClass(0, activity.getResources().getString(R.string.any), true));
			} else
			{
				arrayList.add(new ChkBoxArrayClass(0, activity.getResources().getString(R.string.any), false));
			}
			for (Map.Entry<String, String> entry : list.entrySet())
			{
				int searchTag = Integer.parseInt(entry.getKey());
				String extraContent = "";
				if (entry.getValue() != null && !(entry.getValue().equalsIgnoreCase("0")) && !entry.getValue().isEmpty())
				{
					extraContent = " (" + entry.getValue() + ")";
				}
				if (((RefineNewActivity) activity).sortRefineDataStore.ResStatusList[sortrefinefor].contains(searchTag))
				{
					arrayList.add(new ChkBoxArrayClass(searchTag,  refineSelectItems.get(entry.getKey()) + extraContent, true));
				} else
				{
					arrayList.add(new ChkBoxArrayClass(searchTag, refineSelectItems.get(entry.getKey()) + extraContent, false));
				}
			}
			if (((RefineNewActivity) activity).sortRefineDataStore.SelectResStatusList[sortrefinefor] != null) {
				((RefineNewActivity) activity).sortRefineDataStore.SelectResStatusList[sortrefinefor].clear();
			}
			((RefineNewActivity) activity).sortRefineDataStore.SelectResStatusList[sortrefinefor] = new ArrayList<>(arrayList);
			AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, ((RefineNewActivity) activity).sortRefineDataStore.SelectResStatusList[sortrefinefor], new int[]{});


		}  else if (eduGroupType == 7) {
			LinkedHashMap<String, String> PhyStatus = new LinkedHashMap<String, String>();
			optionItems = PhyStatus;
			// The label map here has no "0" entry, yet the Any row is still added below from
			// R.string.any.
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.srch_frm_lbl_physical_nrml, PhyStatus, "1");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.srch_frm_lbl_physical_chal, PhyStatus, "2");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.srch_frm_lbl_physical_ntmt, PhyStatus, "3");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_srch_dosham_not_spec, PhyStatus, "99");

			for(Map.Entry<String, String> Ref:PhyStatus.entrySet())
			{
				refineSelectItems.put(Ref.getKey(),Ref.getValue());
			}

			if ((((RefineNewActivity) activity).sortRefineDataStore.PhyStatusList[sortrefinefor].size() == 1) &&
					(((RefineNewActivity) activity).sortRefineDataStore.PhyStatusList[sortrefinefor].get(0) == 0))
			{
				arrayList.add(new ChkBoxArrayClass(0, activity.getResources().getString(R.string.any), true));
			} else
			{
				arrayList.add(new ChkBoxArrayClass(0, activity.getResources().getString(R.string.any), false));
			}
			for (Map.Entry<String, String> entry : list.entrySet())
			{
				int searchTag = Integer.parseInt(entry.getKey());
				String extraContent = "";
				if (entry.getValue() != null && !(entry.getValue().equalsIgnoreCase("0")) && !entry.getValue().isEmpty())
				{
					extraContent = " (" + entry.getValue() + ")";
				}
				if (((RefineNewActivity) activity).sortRefineDataStore.PhyStatusList[sortrefinefor].contains(searchTag))
				{
					arrayList.add(new ChkBoxArrayClass(searchTag,  refineSelectItems.get(entry.getKey()) + extraContent, true));
				} else
				{
					arrayList.add(new ChkBoxArrayClass(searchTag, refineSelectItems.get(entry.getKey()) + extraContent, false));
				}
			}
			if (((RefineNewActivity) activity).sortRefineDataStore.SelectPhyStatusList[sortrefinefor] != null) {
				((RefineNewActivity) activity).sortRefineDataStore.SelectPhyStatusList[sortrefinefor].clear();
			}
			((RefineNewActivity) activity).sortRefineDataStore.SelectPhyStatusList[sortrefinefor] = new ArrayList<>(arrayList);
			AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, ((RefineNewActivity) activity).sortRefineDataStore.SelectPhyStatusList[sortrefinefor], new int[]{});


		}  else if (eduGroupType == 8) {
			LinkedHashMap<String, String> ComplesionStatus = new LinkedHashMap<String, String>();
			optionItems = ComplesionStatus;
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.any, ComplesionStatus, "0");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_srch_color_very_fair, ComplesionStatus, "1");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_srch_color_fair, ComplesionStatus, "2");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_srch_color_wheatish, ComplesionStatus, "3");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_srch_color_wheatish_brown, ComplesionStatus, "4");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_srch_color_dark, ComplesionStatus, "5");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_srch_dosham_not_spec, ComplesionStatus, "99");

			for(Map.Entry<String, String> Ref:ComplesionStatus.entrySet())
			{
				refineSelectItems.put(Ref.getKey(),Ref.getValue());
			}

			if ((((RefineNewActivity) activity).sortRefineDataStore.COMPLEXION[sortrefinefor].size() == 1) &&
					(((RefineNewActivity) activity).sortRefineDataStore.COMPLEXION[sortrefinefor].get(0) == 0))
			{
				arrayList.add(new ChkBoxArrayClass(0, activity.getResources().getString(R.string.any), true));
			} else
			{
				arrayList.add(new ChkBoxArrayClass(0, activity.getResources().getString(R.string.any), false));
			}
			for (Map.Entry<String, String> entry : list.entrySet())
			{
				int searchTag = Integer.parseInt(entry.getKey());
				String extraContent = "";
				if (entry.getValue() != null && !(entry.getValue().equalsIgnoreCase("0")) && !entry.getValue().isEmpty())
				{
					extraContent = " (" + entry.getValue() + ")";
				}
				if (((RefineNewActivity) activity).sortRefineDataStore.COMPLEXION[sortrefinefor].contains(searchTag))
				{
					arrayList.add(new ChkBoxArrayClass(searchTag,  refineSelectItems.get(entry.getKey()) + extraContent, true));
				} else
				{
					arrayList.add(new ChkBoxArrayClass(searchTag, refineSelectItems.get(entry.getKey()) + extraContent, false));
				}
			}
			if (((RefineNewActivity) activity).sortRefineDataStore.SelectComplesion[sortrefinefor] != null) {
				((RefineNewActivity) activity).sortRefineDataStore.SelectComplesion[sortrefinefor].clear();
			}
			((RefineNewActivity) activity).sortRefineDataStore.SelectComplesion[sortrefinefor] = new ArrayList<>(arrayList);
			AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, ((RefineNewActivity) activity).sortRefineDataStore.SelectComplesion[sortrefinefor], new int[]{});


		} else if (eduGroupType == 9) {
			LinkedHashMap<String, String> BodyType = new LinkedHashMap<String, String>();
			optionItems = BodyType;
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.any, BodyType, "0");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_srch_body_type_ave, BodyType, "1");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_srch_body_type_ath, BodyType, "2");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_srch_body_type_slim, BodyType, "3");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_srch_body_type_heavy, BodyType, "4");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_srch_dosham_not_spec, BodyType, "99");

			for(Map.Entry<String, String> Ref:BodyType.entrySet())
			{
				refineSelectItems.put(Ref.getKey(),Ref.getValue());
			}

			if ((((RefineNewActivity) activity).sortRefineDataStore.BodyTypeList[sortrefinefor].size() == 1) &&
					(((RefineNewActivity) activity).sortRefineDataStore.BodyTypeList[sortrefinefor].get(0) == 0))
			{
				arrayList.add(new ChkBoxArrayClass(0, activity.getResources().getString(R.string.any), true));
			} else
			{
				arrayList.add(new ChkBoxArrayClass(0, activity.getResources().getString(R.string.any), false));
			}
			for (Map.Entry<String, String> entry : list.entrySet()) {
				int searchTag = Integer.parseInt(entry.getKey());
				String extraContent = "";
				if (entry.getValue() != null && !(entry.getValue().equalsIgnoreCase("0")) && !entry.getValue().isEmpty())
				{
					extraContent = " (" + entry.getValue() + ")";
				}
				if (((RefineNewActivity) activity).sortRefineDataStore.BodyTypeList[sortrefinefor].contains(searchTag))
				{
					arrayList.add(new ChkBoxArrayClass(searchTag,  refineSelectItems.get(entry.getKey()) + extraContent, true));
				} else
				{
					arrayList.add(new ChkBoxArrayClass(searchTag, refineSelectItems.get(entry.getKey()) + extraContent, false));
				}
			}
			if (((RefineNewActivity) activity).sortRefineDataStore.SelectBodyType[sortrefinefor] != null) {
				((RefineNewActivity) activity).sortRefineDataStore.SelectBodyType[sortrefinefor].clear();
			}
			((RefineNewActivity) activity).sortRefineDataStore.SelectBodyType[sortrefinefor] = new ArrayList<>(arrayList);
			AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, ((RefineNewActivity) activity).sortRefineDataStore.SelectBodyType[sortrefinefor], new int[]{});

		} else if (eduGroupType == 10) {
			LinkedHashMap<String, String> FamilyVal = new LinkedHashMap<String, String>();
			optionItems = FamilyVal;
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.any, FamilyVal, "0");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_srch_fam_type_ortho, FamilyVal, "1");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_srch_fam_type_trad, FamilyVal, "2");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_srch_fam_type_mod, FamilyVal, "3");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_srch_fam_type_lib, FamilyVal, "4");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_srch_dosham_not_spec, FamilyVal, "99");

			for(Map.Entry<String, String> Ref:FamilyVal.entrySet())
			{
				refineSelectItems.put(Ref.getKey(),Ref.getValue());
			}

			if ((((RefineNewActivity) activity).sortRefineDataStore.FamilyValList[sortrefinefor].size() == 1) &&
					(((RefineNewActivity) activity).sortRefineDataStore.FamilyValList[sortrefinefor].get(0) == 0))
			{
				arrayList.add(new ChkBoxArrayClass(0, activity.getResources().getString(R.string.any), true));
			} else
			{
				arrayList.add(new ChkBoxArrayClass(0, activity.getResources().getString(R.string.any), false));
			}
			for (Map.Entry<String, String> entry : list.entrySet())
			{
				int searchTag = Integer.parseInt(entry.getKey());
				String extraContent = "";
				if (entry.getValue() != null && !(entry.getValue().equalsIgnoreCase("0")) && !entry.getValue().isEmpty())
				{
					extraContent = " (" + entry.getValue() + ")";
				}
				if (((RefineNewActivity) activity).sortRefineDataStore.FamilyValList[sortrefinefor].contains(searchTag))
				{
					arrayList.add(new ChkBoxArrayClass(searchTag,  refineSelectItems.get(entry.getKey()) + extraContent, true));
				} else
				{
					arrayList.add(new ChkBoxArrayClass(searchTag, refineSelectItems.get(entry.getKey()) + extraContent, false));
				}
			}
			if (((RefineNewActivity) activity).sortRefineDataStore.SelectFamilyVal[sortrefinefor] != null) {
				((RefineNewActivity) activity).sortRefineDataStore.SelectFamilyVal[sortrefinefor].clear();
			}
			((RefineNewActivity) activity).sortRefineDataStore.SelectFamilyVal[sortrefinefor] = new ArrayList<>(arrayList);
			AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, ((RefineNewActivity) activity).sortRefineDataStore.SelectFamilyVal[sortrefinefor], new int[]{});


		}  else if (eduGroupType == 11) {
			LinkedHashMap<String, String> FamilyType = new LinkedHashMap<String, String>();
			optionItems = FamilyType;
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.any, FamilyType, "0");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_srch_fam_joint, FamilyType, "1");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_srch_fam_nuc, FamilyType, "2");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_srch_fam_others, FamilyType, "3");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_srch_dosham_not_spec, FamilyType, "99");

			for(Map.Entry<String, String> Ref:FamilyType.entrySet())
			{
				refineSelectItems.put(Ref.getKey(),Ref.getValue());
			}

			if ((((RefineNewActivity) activity).sortRefineDataStore.FamilyTypeList[sortrefinefor].size() == 1) &&
					(((RefineNewActivity) activity).sortRefineDataStore.FamilyTypeList[sortrefinefor].get(0) == 0))
			{
				arrayList.add(new ChkBoxArrayClass(0, activity.getResources().getString(R.string.any), true));
			} else
			{
				arrayList.add(new ChkBoxArrayClass(0, activity.getResources().getString(R.string.any), false));
			}
			for (Map.Entry<String, String> entry : list.entrySet())
			{
				int searchTag = Integer.parseInt(entry.getKey());
				String extraContent = "";
				if (entry.getValue() != null && !(entry.getValue().equalsIgnoreCase("0")) && !entry.getValue().isEmpty())
				{
					extraContent = " (" + entry.getValue() + ")";
				}
				if (((RefineNewActivity) activity).sortRefineDataStore.FamilyTypeList[sortrefinefor].contains(searchTag))
				{
					arrayList.add(new ChkBoxArrayClass(searchTag,  refineSelectItems.get(entry.getKey()) + extraContent, true));
				} else
				{
					arrayList.add(new ChkBoxArrayClass(searchTag, refineSelectItems.get(entry.getKey()) + extraContent, false));
				}
			}
			if (((RefineNewActivity) activity).sortRefineDataStore.SelectFamilyType[sortrefinefor] != null) {
				((RefineNewActivity) activity).sortRefineDataStore.SelectFamilyType[sortrefinefor].clear();
			}
			((RefineNewActivity) activity).sortRefineDataStore.SelectFamilyType[sortrefinefor] = new ArrayList<>(arrayList);
			AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, ((RefineNewActivity) activity).sortRefineDataStore.SelectFamilyType[sortrefinefor], new int[]{});


		} else if (eduGroupType == 28) {
			LinkedHashMap<String, String> FamilyStatus = new LinkedHashMap<String, String>();
			optionItems = FamilyStatus;
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.any, FamilyStatus, "0");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_srch_fam_statue_middle, FamilyStatus, "1");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_srch_fam_statue_upper, FamilyStatus, "2");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_srch_fam_statue_rich, FamilyStatus, "3");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_srch_fam_statue_affl, FamilyStatus, "4");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_srch_dosham_not_spec, FamilyStatus, "99");

			for(Map.Entry<String, String> Ref:FamilyStatus.entrySet())
			{
				refineSelectItems.put(Ref.getKey(),Ref.getValue());
			}

			if ((((RefineNewActivity) activity).sortRefineDataStore.FamilyStatusList[sortrefinefor].size() == 1) &&
					(((RefineNewActivity) activity).sortRefineDataStore.FamilyStatusList[sortrefinefor].get(0) == 0))
			{
				arrayList.add(new ChkBoxArrayClass(0, activity.getResources().getString(R.string.any), true));
			} else
			{
				arrayList.add(new ChkBoxArrayClass(0, activity.getResources().getString(R.string.any), false));
			}
			for (Map.Entry<String, String> entry : list.entrySet())
			{
				int searchTag = Integer.parseInt(entry.getKey());
				String extraContent = "";
				if (entry.getValue() != null && !(entry.getValue().equalsIgnoreCase("0")) && !entry.getValue().isEmpty())
				{
					extraContent = " (" + entry.getValue() + ")";
				}
				if (((RefineNewActivity) activity).sortRefineDataStore.FamilyStatusList[sortrefinefor].contains(searchTag))
				{
					arrayList.add(new ChkBoxArrayClass(searchTag,  refineSelectItems.get(entry.getKey()) + extraContent, true));
				} else
				{
					arrayList.add(new ChkBoxArrayClass(searchTag, refineSelectItems.get(entry.getKey()) + extraContent, false));
				}
			}
			if (((RefineNewActivity) activity).sortRefineDataStore.SelectFamilyStatus[sortrefinefor] != null) {
				((RefineNewActivity) activity).sortRefineDataStore.SelectFamilyStatus[sortrefinefor].clear();
			}
			((RefineNewActivity) activity).sortRefineDataStore.SelectFamilyStatus[sortrefinefor] = new ArrayList<>(arrayList);
			AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, ((RefineNewActivity) activity).sortRefineDataStore.SelectFamilyStatus[sortrefinefor], new int[]{});
		}
		// The label map is emptied once the rows have been built from it.
		optionItems.clear();

	}

    /**
     * Builds habit rows for reply 6, grouped under three headers. Labels are flattened from a
     * fixed map of the three groups; then for each group key in the reply a header row, an Any row
     * with key 100, 200 or 300 in reply order, and the group's options with counts are added.
     * Ticks come from HabbitsList, and the list is stored in SelectHobbies with a new adapter.
     */
    private void makeArrayListnew(LinkedHashMap<String,LinkedHashMap<String,String>> temparrayList , int selectedid) {
        ArrayList<ChkBoxArrayClass> arrayList = new ArrayList<>();
        LinkedHashMap<String,String> dummyLabelMap = new LinkedHashMap<String,String>();
        if (selectedid == 6) {
            // Double-brace maps: anonymous LinkedHashMap subclasses filled in their initializers,
            // which call getResources() on this fragment and so need it attached.
            LinkedHashMap<String,LinkedHashMap<String,String>> HabitsIdcol_map = new  LinkedHashMap<String,LinkedHashMap<String,String>>() {{

                put(getResources().getString(R.string.srch_frm_lbl_eating).toUpperCase(), new  LinkedHashMap<String,String>() {{

                    put("99",getResources().getString(R.string.refine_srch_dosham_not_spec));
                    put("1",getResources().getString(R.string.srch_frm_lbl_eating_veg));
                    put("2",getResources().getString(R.string.srch_frm_lbl_eating_nonveg));
                    put("3",getResources().getString(R.string.srch_frm_lbl_eating_egg));
                }});

                put(getResources().getString(R.string.drinkinghabits).toUpperCase(), new  LinkedHashMap<String,String>() {{
                    // "199" and "299" sit where "99" sits in the first group, so the three
                    // not-specified options keep distinct keys in the flattened map.
                    put("199",getResources().getString(R.string.refine_srch_dosham_not_spec));
                    put("4",getResources().getString(R.string.drinkinghabits_non));
                    put("5",getResources().getString(R.string.drinkinghabits_light));
                    put("6",getResources().getString(R.string.drinkinghabits_regular));
                }});

                put(getResources().getString(R.string.smokinghabits).toUpperCase(),new  LinkedHashMap<String,String>() {{
                    put("299",getResources().getString(R.string.refine_srch_dosham_not_spec));
                    put("7",getResources().getString(R.string.smokinghabits_non));
                    put("8",getResources().getString(R.string.smokinghabits_light));
                    put("9",getResources().getString(R.string.smokinghabits_regular));
                }});
            }};

            for (Map.Entry<String,LinkedHashMap<String,String>> entrychild : HabitsIdcol_map.entrySet()) {
                // Group titles go in with an empty label and option keys map to their labels, so
                // one map serves the lookups for all three groups.
                dummyLabelMap.put(entrychild.getKey(),"");
                if (entrychild.getValue().size() > 0)
                    for (Map.Entry<String,String> nextitem : entrychild.getValue().entrySet()) {
                        Integer.parseInt(nextitem.getKey());
                        dummyLabelMap.put(nextitem.getKey(), nextitem.getValue());
                    }
            }
            String lable = "";
            // anykey rises by 100 per group in reply order, while the tick test below pairs
            // 505050, 505051 and 505052 with 100, 200 and 300; the two agree when the reply lists
            // the groups in that order.
            int anykey = 100;
            // Walks the groups in the reply's order; each inner map holds option keys and their
            // counts.
            for (Map.Entry<String,LinkedHashMap<String,String>> entryparent : temparrayList.entrySet()) {
                final int keyparent = Integer.parseInt(entryparent.getKey());
                // A parent key other than these three keeps the label of the previous group, or ""
                // for the first.
                if (keyparent == 505050) {
                    lable = getResources().getString(R.string.srch_frm_lbl_eating).toUpperCase();
                }else if (keyparent == 505051) {
                    lable = getResources().getString(R.string.drinkinghabits).toUpperCase();
                }else if (keyparent == 505052) {
                    lable = getResources().getString(R.string.smokinghabits).toUpperCase();
                }

                // Header rows are added ticked; keys from 505050 keep them out of the done result.
                arrayList.add(new ChkBoxArrayClass(keyparent, lable, true));

                // The "any" entry of a habit group is unchecked when a value of that group is selected
                if ((((RefineNewActivity)activity).sortRefineDataStore.HabbitsList[sortrefinefor].contains(1) || ((RefineNewActivity)activity).sortRefineDataStore.HabbitsList[sortrefinefor].contains(2) || ((RefineNewActivity)activity).sortRefineDataStore.HabbitsList[sortrefinefor].contains(3) ||
                        ((RefineNewActivity)activity).sortRefineDataStore.HabbitsList[sortrefinefor].contains(99)) && keyparent == 505050) {
                    String label = activity.getResources().getString(R.string.any);
                    arrayList.add(new ChkBoxArrayClass(anykey, label, false));
                }else if ((((RefineNewActivity)activity).sortRefineDataStore.HabbitsList[sortrefinefor].contains(4) || ((RefineNewActivity)activity).sortRefineDataStore.HabbitsList[sortrefinefor].contains(5) || ((RefineNewActivity)activity).sortRefineDataStore.HabbitsList[sortrefinefor].contains(6) ||
                        ((RefineNewActivity)activity).sortRefineDataStore.HabbitsList[sortrefinefor].contains(199)) && keyparent == 505051) {
                    String label = activity.getResources().getString(R.string.any);
                    arrayList.add(new ChkBoxArrayClass(anykey, label, false));
                }else if ((((RefineNewActivity)activity).sortRefineDataStore.HabbitsList[sortrefinefor].contains(7) || ((RefineNewActivity)activity).sortRefineDataStore.HabbitsList[sortrefinefor].contains(8) || ((RefineNewActivity)activity).sortRefineDataStore.HabbitsList[sortrefinefor].contains(9) ||
                        ((RefineNewActivity)activity).sortRefineDataStore.HabbitsList[sortrefinefor].contains(299)) && keyparent == 505052) {
                    String label = activity.getResources().getString(R.string.any);
                    arrayList.add(new ChkBoxArrayClass(anykey, label, false));
                }
                else if (!(((RefineNewActivity)activity).sortRefineDataStore.HabbitsList[sortrefinefor].contains(100) && keyparent == 505050) &&
                        !(((RefineNewActivity)activity).sortRefineDataStore.HabbitsList[sortrefinefor].contains(200) && keyparent == 505051) &&
                        !(((RefineNewActivity)activity).sortRefineDataStore.HabbitsList[sortrefinefor].contains(300) && keyparent == 505052))
                {
                    // Reached when no option of this group is stored: the Any row is unticked
                    // unless HabbitsList holds 100, 200 or 300 for header 505050, 505051 or
                    // 505052, and that case falls to the last branch, which ticks it.
                    String label = activity.getResources().getString(R.string.any);
                    arrayList.add(new ChkBoxArrayClass(anykey, label, false));
                }
                else {
                    String label = activity.getResources().getString(R.string.any);
                    arrayList.add(new ChkBoxArrayClass(anykey, label, true));
                }

                // A group with no options in the reply gets just its header and Any row.
                if (entryparent.getValue().size() > 0) {
                    for (Map.Entry<String,String> entry : entryparent.getValue().entrySet()) {
                        int key = Integer.parseInt(entry.getKey());
                        String DummyCounts = "";
                        if (entry.getValue() != null && !entry.getValue().equalsIgnoreCase("0") && !entry.getValue().isEmpty())
                            DummyCounts = " (" + entry.getValue() + ")";

                        // E.g. stored key 5 with count "2" gives a ticked row with the label from
                        // dummyLabelMap followed by " (2)".
                        if (((RefineNewActivity)activity).sortRefineDataStore.HabbitsList[sortrefinefor].contains(key)) {
                            String label = dummyLabelMap.get(entry.getKey()) + DummyCounts;
                            arrayList.add(new ChkBoxArrayClass(key, label, true));
                        }
                        else {
                            String label = dummyLabelMap.get(entry.getKey()) + DummyCounts;
                            arrayList.add(new ChkBoxArrayClass(key, label, false));

                        }
                    }
                }

                anykey += 100;
            }
            // The fixed label map is emptied after use.
            HabitsIdcol_map.clear();

            if (((RefineNewActivity)activity).sortRefineDataStore.SelectHobbies[sortrefinefor] != null)
                ((RefineNewActivity)activity).sortRefineDataStore.SelectHobbies[sortrefinefor].clear();

            ((RefineNewActivity)activity).sortRefineDataStore.SelectHobbies[sortrefinefor] = new ArrayList<>(arrayList);

           AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, ((RefineNewActivity)activity).sortRefineDataStore.SelectHobbies[sortrefinefor]);

        }
    }

    /**
     * Settles the Any row after a tap under AppState loadType 10; other load types return at once.
     * The tapped row values[position − 1] is flipped here; tapping key 0 gives every dumvalues row
     * the new state, ticking a row or tapping a header ticks the Any row when no option row
     * (non-zero key below 505050) is left unticked, and unticking an option row clears it.
     */
    private void performEducationSelection(int ScrollKey, int position) {
        if (AppState.getInstance().loadType == 10)  {
            // position is the tapped index + 1 from checkMultipleCheckBox, so position − 1 is the
            // row that was tapped.
            boolean correctedFlag = !AppState.getInstance().Search_multi_List_Adpter.values.get(position - 1).isChecked;
            AppState.getInstance().Search_multi_List_Adpter.values.get(position - 1).setIsChecked(correctedFlag);

            if(ScrollKey == 0)  {
                for (ChkBoxArrayClass item : AppState.getInstance().Search_multi_List_Adpter.dumvalues)  {
                    item.setIsChecked(correctedFlag);
                }
            } else if(correctedFlag || ScrollKey >= 505050) {
                // Starts true and turns false at the first unticked option row; headers (505050
                // and up) and key 0 are not tested. E.g. four options all ticked give true.
                correctedFlag = true;
                for (ChkBoxArrayClass item : AppState.getInstance().Search_multi_List_Adpter.dumvalues) {
                    if (!item.isChecked && (item.key != 0 && item.key < 505050)) {
                        correctedFlag = false;
                        break;
                    }
                }
            } else  {
                // Unticking an ordinary option clears the Any row.
                correctedFlag = false;

            }
            // Written into dumvalues at anypos, and the flag follows it.
            AppState.getInstance().Search_multi_List_Adpter.dumvalues.get(anypos).setIsChecked(correctedFlag);
            anySelectedFlag = correctedFlag;

            AppState.getInstance().Search_multi_List_Adpter.notifyDataSetChanged();

        }
    }

    /**
     * Binds the adapter held by AppState to the list, with this fragment as its click listener. It
     * reads whether the Any row at anypos is ticked; under AppState loadType 10, 14 or 102 a
     * ticked Any row ticks every row, and under 14 the ticked keys are recorded in
     * mSelectedFilterIds without key 0.
     */
    private void setlistadapter() {
        LinearlayoutManager layoutManager = new LinearlayoutManager(activity);
        listview.setLayoutManager(layoutManager);
        RecyclerviewItenDecorator mDividerItemDecoration = new RecyclerviewItenDecorator(androidx.core.content.ContextCompat.getDrawable(activity.getApplication(),R.drawable.list_divider_no_padding));
        listview.addItemDecoration(mDividerItemDecoration);
        // Needs a builder or the caller to have installed the adapter in AppState first.
        AppState.getInstance().Search_multi_List_Adpter.setOnclicklistner(this);

        listview.setAdapter(AppState.getInstance().Search_multi_List_Adpter);
        listview.setVisibility(View.VISIBLE);

        if(AppState.getInstance().Search_multi_List_Adpter != null && AppState.getInstance().Search_multi_List_Adpter.values != null)
            anySelectedFlag = AppState.getInstance().Search_multi_List_Adpter.values.get(anypos).isChecked;
        if (anySelectedFlag) {
            anyobj = AppState.getInstance().Search_multi_List_Adpter.values.get(anypos);
        }
        // brahminAll starts empty for each newly bound list.
        if (brahminAll != null && !brahminAll.isEmpty()) {
            brahminAll.clear();
        }
        brahminAll = new ArrayList<ChkBoxArrayClass>();
        if (AppState.getInstance().loadType == 10 || AppState.getInstance().loadType == 14 || AppState.getInstance().loadType == 102) {
            for (ChkBoxArrayClass next : AppState.getInstance().Search_multi_List_Adpter.values) {
                if (anySelectedFlag) {
                    next.setIsChecked(true);
                }
                if (next.isChecked && AppState.getInstance().loadType == 14)
                    mSelectedFilterIds.append(next.key, true);
            }
            // Key 0 is dropped so the ids hold option keys alone.
            mSelectedFilterIds.delete(0);
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the casts, lookups and view searches in the rest of the class.
        activity = this.getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Drops rows gathered by an earlier done in this instance.
        ac.clear();
        // Hides the soft keyboard for the focused view before the list appears.
        View focusedView = activity.getCurrentFocus();
        if (focusedView != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
        }
        // Views are looked up later through activity.findViewById, which finds them once this
        // layout is attached to the activity.
        return inflater.inflate(R.layout.form_multi_option_list_textinputlyt, container, false);
    }

    /**
     * Wires the screen in a fixed order: arguments are read before the store and interfaceobj are
     * chosen, views and hints are set up, anypos is fixed, and then either the existing adapter is
     * shown or the facet request is sent. The done, submit and filter listeners are attached last.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LinearLayout multi_select_everything_else = (LinearLayout) activity.findViewById(R.id.general_multi);
        // Setting a null listener still makes the view clickable in Android, so taps on this area
        // are absorbed without action.
        multi_select_everything_else.setOnClickListener(null);
        multi_search_back_button = (ImageView)activity.findViewById(R.id.multi_search_back_button);
        multi_search_back_button.setOnClickListener(this);
        multiselcet_progressbar = (LinearLayout)activity.findViewById(R.id.multiselcet_progressbar);
        multiselcet_progressbar.setVisibility(View.VISIBLE);
        if(getArguments()!=null) {
            // refineType is also the request code at the enqueue below, so onReceiveResult's case
            // matches it.
            loadType = getArguments().getInt("refineType", 0);
            sortrefine = getArguments().getBoolean("sortrefine", false);
        }
        if (sortrefine) {
            RefineNewActivity refineNewActivity = (RefineNewActivity) getActivity();
            // A static read; the local refineNewActivity is not used.
            mSortrefinedatastore = RefineNewActivity.sortRefineDataStore; // Sort & Refine
            // Reads the arguments again; they are present because sortrefine came from them.
            sortrefinefor = getArguments().getInt("SearchResultActivity",0);
        }
        // interfaceobj is set here in three cases; the plain-mode done, back and apply paths call
        // it.
        if(AppState.getInstance().isFromRefineSearch && !sortrefine)
            interfaceobj = (MultiSearchListInterface) activity;
        else if(activity instanceof Reg_PartnerPreferenceOnboard)
            interfaceobj = (MultiSearchListInterface) activity;
        else if(activity instanceof HomeScreen)
            interfaceobj = (MultiSearchListInterface) activity;

        selectlist_container=(RelativeLayout)activity.findViewById(R.id.selectlist_container);
        no_multi_found_view=(TextView)activity.findViewById(R.id.no_multi_found_view);
        no_multi_found_view.setVisibility(View.GONE);
        filterList = (EditText) activity.findViewById(R.id.cmn_list_edit_txt);
        doneSelect = (ImageView)activity.findViewById(R.id.multi_search_button);
        search_submit = (RelativeLayout)activity.findViewById(R.id.search_submit);

        RelativeLayout searchBar = (RelativeLayout)activity.findViewById(R.id.searchBar);
        RelativeLayout ApplyFilterBar = (RelativeLayout)activity.findViewById(R.id.ApplyFilter);

        // Under the unified filter call the apply bar takes the place of the search bar and the
        // submit button.
        if(AppState.getInstance().UnifiedFilterCall==1) {
            ApplyFilterBar.setVisibility(View.VISIBLE);
            searchBar.setVisibility(View.GONE);
            ApplyFilterBar.setOnClickListener(this);
            search_submit.setVisibility(View.GONE);
        } else {
            ApplyFilterBar.setVisibility(View.GONE);
            search_submit.setVisibility(View.VISIBLE);
        }


        // The search bar shows for an English device locale, and the unified call hides it again
        // below.
        if(!Constants.getcurrentlocaleofdevice(1).equals("en")){
            searchBar.setVisibility(View.GONE);
        } else {
            searchBar.setVisibility(View.VISIBLE);
        }
        if(AppState.getInstance().UnifiedFilterCall == 1){
            searchBar.setVisibility(View.GONE);
        }

        // The "Division" hint is shown for filterType 3 when VALUE1 is 1, and VALUE1 is reset so
        // the next open uses the usual hint unless it is set to 1 again.
        if(SearchFilters.filterType == 3 && Constants.VALUE1 == 1 && flag4 == 0){
            filterList.setHint("Division");
            Constants.VALUE1 = 0;
            flag4 = 1;
        } else {
            flag4 = 0;
            // The default hint is the string resource named "hint" plus AppState's loadType, e.g.
            // loadType 8 reads "hint8"; getIdentifier returns 0 for a missing name and
            // getString(0) then throws Resources.NotFoundException.
            filterList.setHint(activity.getResources().getString(activity.getResources().getIdentifier("hint" + AppState.getInstance().loadType, "string", activity.getPackageName())));
        }
        flag4 =0;
        // Focus goes to the filter box so typing filters at once.
        filterList.requestFocus();
        listview = (RecyclerView)activity.findViewById(R.id.multi_list_view);

        // Picks the Any row index to match the row layout of each unified mode.
        if (AppState.getInstance().UnifiedFilterCall == 1 && UnifiedHomeFragment.Unifiedcustomfilter == 1) {
            anypos = 7;
        } else if (AppState.getInstance().UnifiedFilterCall == 1 && UnifiedHomeFragment.spinnerSelected == 0 ) {
            anypos = 4;
        } else {
            anypos = 0;
        }


        // Plain mode: the adapter comes from AppState as the caller set it up; an empty one shows
        // the no-results view instead of the list.
        if(!sortrefine) {
            multiselcet_progressbar.setVisibility(View.GONE);
            listview.setVisibility(View.VISIBLE);
            if (AppState.getInstance().Search_multi_List_Adpter != null && AppState.getInstance().Search_multi_List_Adpter.values.size() == 0) {
                multiselcet_progressbar.setVisibility(View.GONE);
                selectlist_container.setVisibility(View.GONE);
                no_multi_found_view.setVisibility(View.VISIBLE);
            } else {
               setlistadapter();
            }
        } else if(sortrefine) {
            // Refine mode with a filter code: the list stays hidden until the facet reply for the
            // "url" argument arrives in onReceiveResult.
            if (loadType != 0) {
                multiselcet_progressbar.setVisibility(View.VISIBLE);
                listview.setVisibility(View.GONE);

                String CacheUrl = getArguments().getString("url");
                StringBuilder builder = new StringBuilder();
                UiHelper.appendToken(builder, "~");
                Call<FacetResponse> mResultData = RetroApiCall.getSearchFactingValue(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(CacheUrl));
                ApiClient.getInstance().enqueue(mResultData,mMultiselectlistner,getArguments().getInt("refineType"));
                ApiClient.pendingCalls.add(mResultData);
            }  else {
               // Refine mode without a code shows the adapter AppState already holds.
               setlistadapter();
                multiselcet_progressbar.setVisibility(View.GONE);
                listview.setVisibility(View.VISIBLE);
            }
        }
        // The store's shared result list is emptied when the list opens, so it holds nothing until
        // done or submit gathers rows in this instance.
        if (sortrefine && null!= mSortrefinedatastore && null != mSortrefinedatastore.ReceiveCommonResult) {
            mSortrefinedatastore.ReceiveCommonResult.clear();
        }
        if(ac!=null)
            ac.clear();

        // Done gathers ticked rows with keys below 505050 into ac, skipping repeats, unless the
        // no-results view shows or tempClear is not empty. Under AppState loadType 10, 14 or 102 a
        // ticked key 0 row replaces what was gathered and ends the scan. The result goes to
        // SearchFilters.religionOptions in plain mode or to the store's ReceiveCommonResult when
        // non-empty, then the contact filter screen, RefineNewActivity.doneselected or
        // interfaceobj is told.
        doneSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                try{
                    Constants.filtersearch = false;
                    Config.getInstance().hideSoftKeyboard(activity);
                    // Plain mode empties the static tempClear so gathering can run.
                    if(!sortrefine && tempClear.size()>0) {
                        tempClear.clear();
                    }

                    if(no_multi_found_view.getVisibility()==View.GONE && AppState.getInstance().Search_multi_List_Adpter != null && AppState.getInstance().Search_multi_List_Adpter.dumvalues != null && tempClear!=null && tempClear.size() == 0 ){
                        // tempClear takes the adapter's dumvalues list object, not a copy, and
                        // stays non-empty while that list has rows.
                        if(sortrefine)
                            tempClear = AppState.getInstance().Search_multi_List_Adpter.dumvalues;
                        for (Iterator<ChkBoxArrayClass> i = AppState.getInstance().Search_multi_List_Adpter.dumvalues.iterator(); i.hasNext(); ) {
                            ChkBoxArrayClass cbac = i.next();
                            if ((cbac.key < 505050) && (cbac.isChecked)) {
                                if(!ac.contains(cbac)) {
                                    ac.add(cbac);
                                }
                                // E.g. with the Any row (key 0) and key 5 both ticked and Any
                                // first, ac becomes [Any] under loadType 14, while under other
                                // types both stay in ac.
                                if (cbac.key == 0 && (AppState.getInstance().loadType == 10 || AppState.getInstance().loadType == 14 || AppState.getInstance().loadType == 102)) {
                                    ac.clear();
                                    ac.add(cbac);
                                    break;
                                }
                            }
                        }

                        if (!sortrefine) {
                            // The static field now shares this list object, so a later ac.clear()
                            // or gathering in this fragment changes it too.
                            SearchFilters.religionOptions = ac;
                        }else if(ac.size()>0){
                            // An empty gathering leaves ReceiveCommonResult as onActivityCreated
                            // left it.
                            mSortrefinedatastore.ReceiveCommonResult = ac;
                        }
                    }
                    // AppState's contactfilter takes priority over refine mode when telling the
                    // host.
                    if(AppState.getInstance().contactfilter == 1){
                        ((contactfilter)activity).loadRightMenu(2);
                    }else if(sortrefine) {
                        ((RefineNewActivity) activity).doneselected();
                    }else{
                        interfaceobj.getUserSelectedMultiVal(SearchFilters.religionOptions);
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }
        });

        // Submit repeats the done steps line for line; a change to one handler needs the same
        // change in the other.
        search_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    Constants.filtersearch = false;
                    Config.getInstance().hideSoftKeyboard(activity);
                    if(!sortrefine && tempClear.size()>0) {
                        tempClear.clear();
                    }

                    if(no_multi_found_view.getVisibility()==View.GONE && AppState.getInstance().Search_multi_List_Adpter != null && AppState.getInstance().Search_multi_List_Adpter.dumvalues != null && tempClear!=null && tempClear.size() == 0 ){
                        if(sortrefine)
                            tempClear = AppState.getInstance().Search_multi_List_Adpter.dumvalues;
                        for (Iterator<ChkBoxArrayClass> i = AppState.getInstance().Search_multi_List_Adpter.dumvalues.iterator(); i.hasNext(); ) {
                            ChkBoxArrayClass cbac = i.next();
                            if ((cbac.key < 505050) && (cbac.isChecked)) {
                                if(!ac.contains(cbac)) {
                                    ac.add(cbac);
                                }
                                if (cbac.key == 0 && (AppState.getInstance().loadType == 10 || AppState.getInstance().loadType == 14 || AppState.getInstance().loadType == 102)) {
                                    ac.clear();
                                    ac.add(cbac);
                                    break;
                                }
                            }
                        }

                        if (!sortrefine) {
                            SearchFilters.religionOptions = ac;
                        }else if(ac.size()>0){
                            mSortrefinedatastore.ReceiveCommonResult = ac;
                        }
                    }
                    if(AppState.getInstance().contactfilter == 1){
                        ((contactfilter)activity).loadRightMenu(2);
                    }else if(sortrefine) {
                        ((RefineNewActivity) activity).doneselected();
                    }else{
                        interfaceobj.getUserSelectedMultiVal(SearchFilters.religionOptions);
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }
        });

        // Unknown or enter keys mark the list as filtered; returning false lets the EditText still
        // handle the key.
        filterList.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                if((keyEvent.KEYCODE_UNKNOWN==i)||(keyEvent.KEYCODE_ENTER==i)){
                    AppState.getInstance().filterrefine = true;
                }
                return false;
            }
        });

        filterList.addTextChangedListener(ListFilterWatcher);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.multi_search_back_button:
                // Back goes to RefineNewActivity.emptySpinnerselected in refine mode, to the
                // contact filter menu when contactfilter is 1, nowhere under the unified call, and
                // to interfaceobj.emptyMultiselected otherwise; no ticked rows are gathered on
                // this path.
                if(sortrefine){
                    Config.getInstance().hideSoftKeyboard(activity);
                    ((RefineNewActivity)activity).emptySpinnerselected();

                }else if(AppState.getInstance().contactfilter == 1){
                    Config.getInstance().hideSoftKeyboard(activity);
                    ((contactfilter)activity).loadRightMenu(2);
                }else if(AppState.getInstance().UnifiedFilterCall == 1){
                    break;
                }else{
                    Config.getInstance().hideSoftKeyboard(activity);
                    interfaceobj.emptyMultiselected();
                }
                break;
            case R.id.ApplyFilter:
                Config.getInstance().hideSoftKeyboard(activity);

               // Apply: ticked rows with keys below 505050 become SearchFilters.religionOptions;
               // if none are ticked, rows whose label equals "ALL" exactly (case-sensitive) are
               // used, which may be none, and then mailboxfilter is called.
               Iterator<ChkBoxArrayClass> selectedItems = AppState.getInstance().Search_multi_List_Adpter.dumvalues.iterator();
                ArrayList<ChkBoxArrayClass> mulId = new ArrayList<>();
                while (selectedItems.hasNext()){
                    ChkBoxArrayClass cbac = selectedItems.next();
                    if((cbac.key<505050) && (cbac.isChecked)){
                        mulId.add(cbac);
                    }
                }

                Iterator<ChkBoxArrayClass> selectedAll = AppState.getInstance().Search_multi_List_Adpter.dumvalues.iterator();
                ArrayList<ChkBoxArrayClass> selectAllItems = new ArrayList<>();
                // Nothing checked: fall back to the "ALL" entry
                if(mulId.size() == 0) {
                    while (selectedAll.hasNext()) {
                        ChkBoxArrayClass AllTick = selectedAll.next();
                        if (AllTick.Value.equals("ALL")) {
                            selectAllItems.add(AllTick);
                        }
                    }
                    mulId = selectAllItems;
                }
                SearchFilters.religionOptions = mulId;
                interfaceobj.mailboxfilter();
                break;
        }
    }

    /**
     * Runs on each tap of a row with its position. Under AppState loadType 10 or 11
     * checkMultipleCheckBox runs first, and for 10 that is the whole tick handling. For other
     * types the checkbox's state before the tap chooses the unticking or the ticking branch, each
     * applying the Any row, group and count rules of the type. The loadType 102 rule runs last for
     * every type.
     */
    @Override
    public void onItemClick(View view,Integer position) {
        boolean cheked1 = false;
        boolean cheked2 = false;
        boolean part_select = false;
        // The checkbox's state before the tap decides the branch; the handler then sets both the
        // checkbox and the row's flag itself.
        CheckBox checkbox = (CheckBox) view.findViewById(R.id.multi_check_box);

        if (AppState.getInstance().loadType == 11 || AppState.getInstance().loadType == 10) {
            checkMultipleCheckBox(position, AppState.getInstance().Search_multi_List_Adpter.values.get(position).key);
        }
        if (AppState.getInstance().loadType != 10) {
            if (checkbox.isChecked()) {
                // loadType 14 untick: a non-zero key unticks the first dumvalues row, the key
                // leaves mSelectedFilterIds, and unticking key 0 empties the ids.
                if (AppState.getInstance().loadType == 14) {
                    int tempKey = AppState.getInstance().Search_multi_List_Adpter.values.get(position).key;
                    if(tempKey != 0){
                        AppState.getInstance().Search_multi_List_Adpter.dumvalues.get(0).isChecked = false;
                    }
                    if (mSelectedFilterIds.get(tempKey)) {
                        mSelectedFilterIds.delete(tempKey);
                    }
                    if (AppState.getInstance().Search_multi_List_Adpter.values.get(position).key ==  0) {
                        anySelectedFlag = false;
                        mSelectedFilterIds.clear();
                    }
                }
                checkbox.setChecked(false);
                AppState.getInstance().Search_multi_List_Adpter.values.get(position).setIsChecked(false);

                if (AppState.getInstance().Search_multi_List_Adpter.values.get(position).key ==  0) {
                    anySelectedFlag = false;
                }

                // loadType 8 with a key from 1001 to 1006 unticks every dumvalues row whose key
                // belongs to that group in clusterkeys.
                if (AppState.getInstance().loadType == 8 && (AppState.getInstance().Search_multi_List_Adpter.values.get(position).key == 1001 || AppState.getInstance().Search_multi_List_Adpter.values.get(position).key == 1002 || AppState.getInstance().Search_multi_List_Adpter.values.get(position).key == 1003 || AppState.getInstance().Search_multi_List_Adpter.values.get(position).key == 1004 || AppState.getInstance().Search_multi_List_Adpter.values.get(position).key == 1005 || AppState.getInstance().Search_multi_List_Adpter.values.get(position).key == 1006)) {
                    LinkedHashMap<String, String> index = clusterkeys(AppState.getInstance().Search_multi_List_Adpter.values.get(position).key);
                    for (ChkBoxArrayClass newobj : AppState.getInstance().Search_multi_List_Adpter.dumvalues) {
                        for (String key : index.keySet()) {
                            if(Integer.parseInt(key) == newobj.key) {
                                newobj.setIsChecked(false);
                            }
                        }
                    }
                    AppState.getInstance().Search_multi_List_Adpter.notifyDataSetChanged();
                }

                // loadType 3: brahminAll is filled from ticked rows labelled with "Brahmin" when
                // it is empty. Unticking key 1000 unticks those rows; unticking another row
                // unticks the key 1000 row. The loop repeats the same pass once per brahminAll
                // row.
                if (AppState.getInstance().loadType == 3) {

                    if (brahminAll == null || (brahminAll != null && brahminAll.size()==0)) {
                        brahminAll = new ArrayList<ChkBoxArrayClass>();
                        for (ChkBoxArrayClass newobj : AppState.getInstance().Search_multi_List_Adpter.values) {
                            if(newobj.Value.contains("Brahmin")&& newobj.isChecked){
                                brahminAll.add(new ChkBoxArrayClass(newobj.key, newobj.Value,true));
                            }
                        }
                    }
                    if(brahminAll != null && brahminAll.size()>0) {
                        for(int i = 0 ; i < brahminAll.size(); i++){
                            if (AppState.getInstance().Search_multi_List_Adpter.values.get(position).key == 1000) {
                                for (ChkBoxArrayClass newobj : AppState.getInstance().Search_multi_List_Adpter.values) {
                                    if (newobj.key == brahminAll.get(i).key) {
                                        newobj.setIsChecked(false);
                                    }
                                }
                            }else{
                                for (ChkBoxArrayClass newobj : AppState.getInstance().Search_multi_List_Adpter.values) {
                                    if (newobj.key == 1000) {
                                        newobj.setIsChecked(false);
                                    }
                                }
                            }
                        }
                        AppState.getInstance().Search_multi_List_Adpter.notifyDataSetChanged();
                    }
                }

                // Under custom filter 2, key 0 is not counted. The exempt keys are never counted.
                // The count is floored at 0.
                if((UnifiedHomeFragment.Unifiedcustomfilter == 1 || (UnifiedHomeFragment.Unifiedcustomfilter==2 && AppState.getInstance().Search_multi_List_Adpter.values.get(position).key != 0)) && AppState.getInstance().Search_multi_List_Adpter.values.get(position).key != 18 && AppState.getInstance().Search_multi_List_Adpter.values.get(position).key != 19 && AppState.getInstance().Search_multi_List_Adpter.values.get(position).key != 21 && AppState.getInstance().Search_multi_List_Adpter.values.get(position).key != 22 && AppState.getInstance().Search_multi_List_Adpter.values.get(position).key != 23 && AppState.getInstance().Search_multi_List_Adpter.values.get(position).key != 24) {
                    if (ticksize > 0) {
                        ticksize = ticksize - 1;
                    } else {
                        ticksize = 0;
                    }
                }
                // Unticking an ordinary row unticks the first row if it has key 0. Unticking key 0
                // itself, or key 998 under loadType 5, unticks every row, e.g. unticking Any with
                // three options ticked clears all four.
                if (AppState.getInstance().Search_multi_List_Adpter.values.get(position).key != 0 && (AppState.getInstance().Search_multi_List_Adpter.values.get(position).key != 998 || AppState.getInstance().loadType != 5)) {
                    if (AppState.getInstance().Search_multi_List_Adpter.values.size() > 0) {
                        ChkBoxArrayClass newobj = AppState.getInstance().Search_multi_List_Adpter.values.get(0);
                        if (newobj.key == 0) {
                            if (newobj.isChecked) {
                                newobj.setIsChecked(false);
                            }
                        }
                        AppState.getInstance().Search_multi_List_Adpter.notifyDataSetChanged();
                    }
                }else{
                    for (ChkBoxArrayClass newobj : AppState.getInstance().Search_multi_List_Adpter.values) {
                        newobj.setIsChecked(false);
                    }
                    AppState.getInstance().Search_multi_List_Adpter.notifyDataSetChanged();
                }

            } else {
                // loadType 14 tick: the key joins mSelectedFilterIds; when key 0 is absent from
                // the ids and their count + 1 equals the dumvalues size, every option is ticked,
                // so the first row is ticked if it has key 0 and part_select keeps the code below
                // from unticking it. E.g. Any plus four options: ticking the fourth option gives 4
                // + 1 = 5.
                if (AppState.getInstance().loadType == 14) {
                    int tempKey = AppState.getInstance().Search_multi_List_Adpter.values.get(position).key;
                    if (!mSelectedFilterIds.get(tempKey) && tempKey != 0) {
                        mSelectedFilterIds.append(tempKey, true);
                        if (mSelectedFilterIds.indexOfKey(0) == -1 && (mSelectedFilterIds.size() + 1 == AppState.getInstance().Search_multi_List_Adpter.dumvalues.size())) {
                            if (AppState.getInstance().Search_multi_List_Adpter.values.get(0).key == 0) {
                                AppState.getInstance().Search_multi_List_Adpter.values.get(0).setIsChecked(true);
                                anyobj = AppState.getInstance().Search_multi_List_Adpter.values.get(0);
                                anySelectedFlag = true;
                            }
                            part_select = true;
                        }
                    }
                }
                checkbox.setChecked(true);

                if (AppState.getInstance().Search_multi_List_Adpter.values.size() > 0) {
                    AppState.getInstance().Search_multi_List_Adpter.values.get(position).setIsChecked(true);
                }

                // loadType 8 with a key from 1001 to 1006 ticks every dumvalues row in that group.
                if (AppState.getInstance().loadType == 8 && (AppState.getInstance().Search_multi_List_Adpter.values.get(position).key == 1001 || AppState.getInstance().Search_multi_List_Adpter.values.get(position).key == 1002 || AppState.getInstance().Search_multi_List_Adpter.values.get(position).key == 1003 || AppState.getInstance().Search_multi_List_Adpter.values.get(position).key == 1004 || AppState.getInstance().Search_multi_List_Adpter.values.get(position).key == 1005 || AppState.getInstance().Search_multi_List_Adpter.values.get(position).key == 1006)) {
                    LinkedHashMap<String, String> index = clusterkeys(AppState.getInstance().Search_multi_List_Adpter.values.get(position).key);
                    for (ChkBoxArrayClass newobj : AppState.getInstance().Search_multi_List_Adpter.dumvalues) {
                        for (String key : index.keySet()) {
                            if(Integer.parseInt(key) == newobj.key) {
                                newobj.setIsChecked(true);
                            }
                        }
                    }
                    AppState.getInstance().Search_multi_List_Adpter.notifyDataSetChanged();
                }

                // loadType 24 keeps three sets apart from their group rows: ticking 100 unticks
                // 101–103, 1–3 and 99, and ticking one of those unticks 100; 200 pairs likewise
                // with 201–203, 4–6 and 199, and 300 with 301–303, 7–9 and 299.
                if (AppState.getInstance().loadType == 24) {
                    for (ChkBoxArrayClass newobj : AppState.getInstance().Search_multi_List_Adpter.values) {
                        if(AppState.getInstance().Search_multi_List_Adpter.values.get(position).key == 100){
                            if((newobj.key == 101 && newobj.isChecked)|| (newobj.key == 102 && newobj.isChecked)|| (newobj.key == 103 && newobj.isChecked)|| (newobj.key == 1 && newobj.isChecked)|| (newobj.key == 2 && newobj.isChecked)|| (newobj.key == 3 && newobj.isChecked)|| (newobj.key == 99 && newobj.isChecked)){
                                newobj.setIsChecked(false);
                            }
                        }else{
                            if((AppState.getInstance().Search_multi_List_Adpter.values.get(position).key >= 101 && AppState.getInstance().Search_multi_List_Adpter.values.get(position).key <= 103) || (AppState.getInstance().Search_multi_List_Adpter.values.get(position).key >= 1 && AppState.getInstance().Search_multi_List_Adpter.values.get(position).key <= 3) || AppState.getInstance().Search_multi_List_Adpter.values.get(position).key == 99){
                                if(newobj.key == 100 && newobj.isChecked){
                                    newobj.setIsChecked(false);
                                }
                            }
                        }
                        if(AppState.getInstance().Search_multi_List_Adpter.values.get(position).key == 200){
                            if((newobj.key == 201 && newobj.isChecked)|| (newobj.key == 202 && newobj.isChecked)|| (newobj.key == 203 && newobj.isChecked)|| (newobj.key == 4 && newobj.isChecked)|| (newobj.key == 5 && newobj.isChecked)|| (newobj.key == 6 && newobj.isChecked)|| (newobj.key == 199 && newobj.isChecked)){
                                newobj.setIsChecked(false);
                            }
                        }else{
                            if((AppState.getInstance().Search_multi_List_Adpter.values.get(position).key >= 201 && AppState.getInstance().Search_multi_List_Adpter.values.get(position).key <= 203) || (AppState.getInstance().Search_multi_List_Adpter.values.get(position).key >= 4 && AppState.getInstance().Search_multi_List_Adpter.values.get(position).key <= 6) || AppState.getInstance().Search_multi_List_Adpter.values.get(position).key == 199){
                                if(newobj.key == 200 && newobj.isChecked){
                                    newobj.setIsChecked(false);
                                }
                            }
                        }
                        if(AppState.getInstance().Search_multi_List_Adpter.values.get(position).key == 300){
                            if((newobj.key == 301 && newobj.isChecked)|| (newobj.key == 302 && newobj.isChecked)|| (newobj.key == 303 && newobj.isChecked)|| (newobj.key == 7 && newobj.isChecked)|| (newobj.key == 8 && newobj.isChecked)|| (newobj.key == 9 && newobj.isChecked)|| (newobj.key == 299 && newobj.isChecked)){
                                newobj.setIsChecked(false);
                            }
                        }else{
                            if((AppState.getInstance().Search_multi_List_Adpter.values.get(position).key >= 301 && AppState.getInstance().Search_multi_List_Adpter.values.get(position).key <= 303) || (AppState.getInstance().Search_multi_List_Adpter.values.get(position).key >= 7 && AppState.getInstance().Search_multi_List_Adpter.values.get(position).key <= 9) || AppState.getInstance().Search_multi_List_Adpter.values.get(position).key == 299){
                                if(newobj.key == 300 && newobj.isChecked){
                                    newobj.setIsChecked(false);
                                }
                            }
                        }

                    }
                    AppState.getInstance().Search_multi_List_Adpter.notifyDataSetChanged();

                }

                // loadType 3 tick: ticking 1000 ticks every row whose label contains "Brahmin";
                // ticking another row ticks 1000 once all such rows other than 1000 are ticked.
                // brahminAll is rebuilt either way.
                if (AppState.getInstance().loadType == 3) {
                    if (brahminAll != null && !brahminAll.isEmpty()) {
                        brahminAll.clear();
                    }
                    brahminAll = new ArrayList<ChkBoxArrayClass>();
                    if (AppState.getInstance().Search_multi_List_Adpter.values.get(position).key ==  1000) {
                        for (ChkBoxArrayClass newobj : AppState.getInstance().Search_multi_List_Adpter.values) {
                            if(newobj.Value.contains("Brahmin")) {
                                newobj.setIsChecked(true);
                                brahminAll.add(new ChkBoxArrayClass(newobj.key, newobj.Value, true));
                            }
                        }
                    } else {
                        int count = 0;
                        for (ChkBoxArrayClass newobj : AppState.getInstance().Search_multi_List_Adpter.values) {
                            if(newobj.Value.contains("Brahmin")&& newobj.key != 1000) {
                                brahminAll.add(new ChkBoxArrayClass(newobj.key, newobj.Value,true));
                                if(newobj.isChecked){
                                    count++;
                                }
                            }
                        }
                        // E.g. three such rows with the third now ticked give count 3 equal to
                        // size 3, so the 1000 row is ticked.
                        if(brahminAll.size() == count){
                            for (ChkBoxArrayClass newobj : AppState.getInstance().Search_multi_List_Adpter.values) {
                                if (newobj.key ==  1000) {
                                    newobj.setIsChecked(true);
                                }
                            }
                        }
                    }
                    AppState.getInstance().Search_multi_List_Adpter.notifyDataSetChanged();
                }

                // Under 119 the block below never unticks anyobj, since the flag is false here
                // unless the next check sets it along with cheked1.
                if (AppState.getInstance().loadType == 119) {
                    anySelectedFlag = false;
                }

                // Ticking key 0, or key 998 under loadType 5, makes that row the Any row and
                // resets the tick count.
                if (AppState.getInstance().Search_multi_List_Adpter.values.get(position).key ==  0 || (AppState.getInstance().loadType == 5 && AppState.getInstance().Search_multi_List_Adpter.values.get(position).key == 998)) {
                    cheked1 = true;
                    ticksize = 0;
                    anyobj = AppState.getInstance().Search_multi_List_Adpter.values.get(position);
                    anySelectedFlag = true;
                }

                // Ticking an ordinary row while the Any row is ticked unticks it, except for keys
                // 18, 19 and 21 to 24 under custom filter 1 and keys 23 and 24 under the unified
                // call with spinnerSelected 0.
                if(anySelectedFlag && cheked1 == false && part_select==false && AppState.getInstance().loadType != 10){
                    if(UnifiedHomeFragment.Unifiedcustomfilter == 1){
                        if(AppState.getInstance().Search_multi_List_Adpter.values.get(position).key != 18 && AppState.getInstance().Search_multi_List_Adpter.values.get(position).key != 19 && AppState.getInstance().Search_multi_List_Adpter.values.get(position).key != 21 && AppState.getInstance().Search_multi_List_Adpter.values.get(position).key != 22 && AppState.getInstance().Search_multi_List_Adpter.values.get(position).key != 23 && AppState.getInstance().Search_multi_List_Adpter.values.get(position).key != 24) {
                            anyobj.setIsChecked(false);
                        }
                    }
                    else if(UnifiedHomeFragment.spinnerSelected == 0 && AppState.getInstance().UnifiedFilterCall == 1) {
                        if (AppState.getInstance().Search_multi_List_Adpter.values.get(position).key != 23 && AppState.getInstance().Search_multi_List_Adpter.values.get(position).key != 24) {
                            anyobj.setIsChecked(false);
                        }
                    }else {
                        anyobj.setIsChecked(false);
                    }
                }
                // After the Any row is ticked, the other rows are unticked: under loadType 5 every
                // row but key 998, otherwise every row but key 0 and the exempt keys of the mode.
                for (ChkBoxArrayClass newobj : AppState.getInstance().Search_multi_List_Adpter.dumvalues) {
                    if (cheked1 == true) {
                        if(AppState.getInstance().loadType == 5){
                            if(newobj.key != 998){
                                newobj.setIsChecked(false);
                            }
                         }else{
                            if (newobj.key ==  0) {
                            } else {
                                if(UnifiedHomeFragment.Unifiedcustomfilter == 1){
                                    if(newobj.key !=  18 && newobj.key != 19 && newobj.key != 21 && newobj.key !=22 && newobj.key !=23 && newobj.key !=24) {
                                        newobj.setIsChecked(false);
                                    }
                                }
                                else if(UnifiedHomeFragment.spinnerSelected == 0 && AppState.getInstance().UnifiedFilterCall == 1) {
                                    if(newobj.key != 23 && newobj.key !=24) {
                                        newobj.setIsChecked(false);
                                    }
                                }else {
                                    newobj.setIsChecked(false);
                                }
                            }
                        }
                    }
                }
                // Under the unified custom filters ticked ordinary rows are counted, and the count
                // is compared with the number of tickable rows.
                if(UnifiedHomeFragment.Unifiedcustomfilter == 1 || (UnifiedHomeFragment.Unifiedcustomfilter==2 && AppState.getInstance().Search_multi_List_Adpter.values.get(position).key != 0)) {
                    if(AppState.getInstance().Search_multi_List_Adpter.values.get(position).isChecked && AppState.getInstance().Search_multi_List_Adpter.values.get(position).key != 18 && AppState.getInstance().Search_multi_List_Adpter.values.get(position).key != 19 && AppState.getInstance().Search_multi_List_Adpter.values.get(position).key != 21 && AppState.getInstance().Search_multi_List_Adpter.values.get(position).key != 22 && AppState.getInstance().Search_multi_List_Adpter.values.get(position).key != 23 && AppState.getInstance().Search_multi_List_Adpter.values.get(position).key != 24) {
                        ticksize = ticksize + 1;
                    }
                    // E.g. custom filter 1 with 20 rows gives pos 7 and listsize 11; the default
                    // case with 20 rows gives pos 0 and listsize 19.
                    if(UnifiedHomeFragment.Unifiedcustomfilter==1) {
                        pos = 7;
                        listsize = (AppState.getInstance().Search_multi_List_Adpter.dumvalues.size()-9);
                    }
                    else if(AppState.getInstance().UnifiedFilterCall == 1 && UnifiedHomeFragment.spinnerSelected == 0) {
                        pos = 4;
                        listsize = (AppState.getInstance().Search_multi_List_Adpter.dumvalues.size()-5);
                    }
                    else {
                        pos = 0;
                        listsize = (AppState.getInstance().Search_multi_List_Adpter.dumvalues.size()-1);
                    }

                    // Every option is ticked: switch to the "any" entry instead
                    if(ticksize==(listsize)) {
                        for (ChkBoxArrayClass newobj : AppState.getInstance().Search_multi_List_Adpter.dumvalues) {
                            if(newobj.key !=  18 && newobj.key != 19 && newobj.key != 21 && newobj.key !=22 && newobj.key !=23 && newobj.key !=24) {
                                newobj.setIsChecked(false);
                            }
                        }
                        // The count starts again from 0 and the row at pos becomes the ticked Any
                        // row.
                        ticksize = 0;
                        cheked1 = true;
                        anySelectedFlag = true;
                        // Taken from values at pos, the Any row index of the mode.
                        anyobj = AppState.getInstance().Search_multi_List_Adpter.values.get(pos);
                        anyobj.setIsChecked(true);
                    }
                }
                // loadType 10 or 14: ticking key 0 ticks every row and records each non-zero key;
                // the list is redrawn when an Any row was ticked.
                if (AppState.getInstance().loadType == 10 || AppState.getInstance().loadType == 14) {
                    cheked2 = AppState.getInstance().Search_multi_List_Adpter.values.get(position).key == 0;
                    if (cheked1 || anySelectedFlag || cheked2) {
                        if (cheked2) {
                            for (ChkBoxArrayClass newobj : AppState.getInstance().Search_multi_List_Adpter.values) {
                                newobj.setIsChecked(true);
                                if(newobj.key != 0){
                                    mSelectedFilterIds.append(newobj.key, true);
                                }
                            }
                        }
                        AppState.getInstance().Search_multi_List_Adpter.notifyDataSetChanged();
                    }
                } else {
                    if(cheked1 || anySelectedFlag) {
                        AppState.getInstance().Search_multi_List_Adpter.notifyDataSetChanged();
                    }
                }
            }
        }
        if (AppState.getInstance().loadType == 102) {
            // The first entry stays ticked only while every other entry is ticked
            boolean allChecked = true;
            if(AppState.getInstance().Search_multi_List_Adpter.values.get(position).key != 0 ) {
                for (ChkBoxArrayClass anyobj : AppState.getInstance().Search_multi_List_Adpter.dumvalues) {
                    if (anyobj.key != 0 && !anyobj.isChecked) {
                        allChecked = false;
                        break;
                    }
                }
            }
            else {
                // Tapping key 0 copies its new state to every row; e.g. unticking it clears the
                // whole list.
                allChecked = AppState.getInstance().Search_multi_List_Adpter.values.get(position).isChecked;
                for (ChkBoxArrayClass temp : AppState.getInstance().Search_multi_List_Adpter.dumvalues) {
                    temp.setIsChecked(allChecked);
                }
            }
            // The first dumvalues row takes the result, which assumes it is the key 0 row.
            if(AppState.getInstance().Search_multi_List_Adpter.dumvalues.size()>0) {
                AppState.getInstance().Search_multi_List_Adpter.dumvalues.get(0).setIsChecked(allChecked);
                AppState.getInstance().Search_multi_List_Adpter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Routes each reply by its request code. Codes 1–11, 21, 28 and 51 are plain facet lists; 15,
     * 17, 18, 19, 22, 23 and 24 have their own builders; 26, 20 and 27 keep their facet data and
     * chain a second request answered as 1108 or 1107. A failed or empty reply hides the list and
     * shows the no-results view, and an exception is printed with the screen left as it was at
     * that point.
     */
    @Override
    public void onReceiveResult(int when, retrofit2.Response response, String retrofitError) {
        FacetResponse facetResponse=null;
        try{
                switch (when) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                    case 21:
                    case 28:
                    case 51: {
                        facetResponse = ApiClient.getInstance().parseResponse(response,FacetResponse.class);
                        multiselcet_progressbar.setVisibility(View.GONE);
                        // Facet replies count as success with RESPONSECODE 1 and ERRCODE 0.
                        if (facetResponse.RESPONSECODE == 1 && facetResponse.ERRCODE == 0) {
                            ArrayList<LinkedHashMap<String, String>> FacetOutput = facetResponse.FACET_OUTPUT;
                            // Code 6 with grouped hobby data skips the FACET_OUTPUT checks and
                            // goes to the nested builder.
                            if (when == 6 && facetResponse.FACET_HOBB_OUTPUT != null) {
                                // Hobbies come grouped, so they are built from the nested map
                                makeArrayListnew(facetResponse.FACET_HOBB_OUTPUT.HOBB_OUTPUT, when);
                                setlistadapter();
                            } else if (FacetOutput == null || FacetOutput.size() <= 0) {
                                selectlist_container.setVisibility(View.GONE);
                                no_multi_found_view.setVisibility(View.VISIBLE);
                            } else if (when == 21 || when == 51) {
                                // Country and citizenship lists install their adapter inside
                                // LoadCountryList.
                                LoadCountryList(facetResponse.FACET_OUTPUT.get(0), when);
                                setlistadapter();
                            } else {
                                // The remaining codes go to makeArrayList with the code as its
                                // group type.
                                makeArrayList(facetResponse.FACET_OUTPUT.get(0), when);
                                setlistadapter();
                            }
                        } else {
                            selectlist_container.setVisibility(View.GONE);
                            no_multi_found_view.setVisibility(View.VISIBLE);
                        }
                    }
                    break;

                    case 26:
                        facetResponse = ApiClient.getInstance().parseResponse(response,FacetResponse.class);
                        if (facetResponse.RESPONSECODE == 1 && facetResponse.ERRCODE == 0) {
                            ArrayList<LinkedHashMap<String, String>> FacetOutput = facetResponse.FACET_OUTPUT;
                            if (FacetOutput != null && FacetOutput.size() > 0) {
                                // Facet data and SHOWALLVAUES are kept for the 1108 reply; the
                                // progress bar stays up until it arrives.
                                FACET_OUTPUT_CITYLIST = facetResponse.FACET_OUTPUT;
                                SHOWALLVAUES = facetResponse.SHOWALLVAUES;
                                constructUrlForFetchCity();
                            } else {
                                multiselcet_progressbar.setVisibility(View.GONE);
                                selectlist_container.setVisibility(View.GONE);
                                no_multi_found_view.setVisibility(View.VISIBLE);
                            }
                        } else {
                            multiselcet_progressbar.setVisibility(View.GONE);
                            selectlist_container.setVisibility(View.GONE);
                            no_multi_found_view.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 20:
                    case 27:
                        facetResponse = ApiClient.getInstance().parseResponse(response,FacetResponse.class);
                        if (facetResponse.RESPONSECODE == 1 && facetResponse.ERRCODE == 0) {
                            ArrayList<LinkedHashMap<String, String>> FacetOutput = facetResponse.FACET_OUTPUT;
                            if (FacetOutput == null || FacetOutput.size() <= 0) {
                                multiselcet_progressbar.setVisibility(View.GONE);
                                selectlist_container.setVisibility(View.GONE);
                                no_multi_found_view.setVisibility(View.VISIBLE);
                            } else {
                                // Kept for the 1107 reply; the loadType field decides whether
                                // gothra or subcaste rows are built from it.
                                FACET_OUTPUT_SUBCASTEGOTHRA = facetResponse.FACET_OUTPUT;
                                SHOWALLVAUES = facetResponse.SHOWALLVAUES;
                                constructUrlForFetchSubcasteAndGothra();
                            }
                        } else {
                            multiselcet_progressbar.setVisibility(View.GONE);
                            selectlist_container.setVisibility(View.GONE);
                            no_multi_found_view.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 1107: {
                            DropdownOptions dropdownOptions = ApiClient.getInstance().parseResponse(response,DropdownOptions.class);
                            multiselcet_progressbar.setVisibility(View.GONE);
                            // Dropdown replies count as success with RESPONSECODE 0 and ERRCODE 0.
                            if (dropdownOptions.RESPONSECODE == 0 && dropdownOptions.ERRCODE == 0) {
                                // The loadType field, from the "refineType" argument, picks the
                                // builder; with neither 27 nor 20, setlistadapter shows whatever
                                // adapter AppState holds.
                                if(loadType == 27){
                                    if(dropdownOptions.GOTHRA != null){
                                        loadGothraArrayList(dropdownOptions.GOTHRA);
                                        AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, ((RefineNewActivity) activity).sortRefineDataStore.SelectedGothralist[sortrefinefor]);
                                    }else{
                                        selectlist_container.setVisibility(View.GONE);
                                        no_multi_found_view.setVisibility(View.VISIBLE);
                                    }
                                }else if(loadType == 20){
                                    if(dropdownOptions.SUBCASTE != null){
                                        loadSubCasteArrayList(dropdownOptions.SUBCASTE);
                                        AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, ((RefineNewActivity) activity).sortRefineDataStore.SelectedSubcasteArraylist[sortrefinefor]);
                                    }else{
                                        selectlist_container.setVisibility(View.GONE);
                                        no_multi_found_view.setVisibility(View.VISIBLE);
                                    }
                                }
                                setlistadapter();
                            } else {
                                selectlist_container.setVisibility(View.GONE);
                                no_multi_found_view.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                    case 1108:
                        DropdownOptions city_obj = ApiClient.getInstance().parseResponse(response,DropdownOptions.class);
                        // Without a city map the builder is skipped and setlistadapter shows the
                        // adapter AppState already holds.
                        if (city_obj.RESIDINGDISTCITY != null) {
                            loadCityArrayList(city_obj.RESIDINGDISTCITY);
                            AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, ((RefineNewActivity) activity).sortRefineDataStore.SelectedCity[sortrefinefor]);
                        }
                        multiselcet_progressbar.setVisibility(View.GONE);
                        setlistadapter();
                        break;
                    case 17:
                        facetResponse = ApiClient.getInstance().parseResponse(response,FacetResponse.class);
                        multiselcet_progressbar.setVisibility(View.GONE);
                        if (facetResponse.RESPONSECODE == 1 && facetResponse.ERRCODE == 0) {
                            ArrayList<LinkedHashMap<String, String>> FacetOutput = facetResponse.FACET_OUTPUT;
                            if(FacetOutput == null || FacetOutput.size() <= 0){
                                selectlist_container.setVisibility(View.GONE);
                                no_multi_found_view.setVisibility(View.VISIBLE);
                            }else{
                                // Caste rows; a negative stored religion leaves the earlier list
                                // in place for this adapter.
                                LoadCorrespondingCasteArrayList(facetResponse.FACET_OUTPUT.get(0));
                                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, ((RefineNewActivity) activity).sortRefineDataStore.SelectedCasteList[sortrefinefor]);
                                setlistadapter();
                            }
                        } else {
                            selectlist_container.setVisibility(View.GONE);
                            no_multi_found_view.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 18: {
                            facetResponse = ApiClient.getInstance().parseResponse(response,FacetResponse.class);
                            multiselcet_progressbar.setVisibility(View.GONE);
                            if (facetResponse.RESPONSECODE == 1 && facetResponse.ERRCODE == 0) {
                                ArrayList<LinkedHashMap<String, String>> FacetOutput = facetResponse.FACET_OUTPUT;
                                if (FacetOutput == null || FacetOutput.size() <= 0) {
                                    selectlist_container.setVisibility(View.GONE);
                                    no_multi_found_view.setVisibility(View.VISIBLE);
                                } else {
                                    loadStarArrayList(facetResponse.FACET_OUTPUT.get(0));
                                    AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, ((RefineNewActivity) activity).sortRefineDataStore.SelectedStar[sortrefinefor]);
                                    setlistadapter();
                                }
                            } else {
                                selectlist_container.setVisibility(View.GONE);
                                no_multi_found_view.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                    case 19:
                        facetResponse = ApiClient.getInstance().parseResponse(response,FacetResponse.class);
                        multiselcet_progressbar.setVisibility(View.GONE);
                        if (facetResponse.RESPONSECODE == 1 && facetResponse.ERRCODE == 0) {
                            ArrayList<LinkedHashMap<String, String>> FacetOutput = facetResponse.FACET_OUTPUT;
                            if(FacetOutput == null || FacetOutput.size() <= 0){
                                selectlist_container.setVisibility(View.GONE);
                                no_multi_found_view.setVisibility(View.VISIBLE);
                            }else{
                                LoadMaritalStatus(facetResponse.FACET_OUTPUT.get(0));
                                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, ((RefineNewActivity) activity).sortRefineDataStore.SelectedMaritalStatus[sortrefinefor]);
                                setlistadapter();
                            }
                        } else {
                            selectlist_container.setVisibility(View.GONE);
                            no_multi_found_view.setVisibility(View.VISIBLE);
                        }
                        break;

                    case 24:
                        facetResponse = ApiClient.getInstance().parseResponse(response,FacetResponse.class);
                        multiselcet_progressbar.setVisibility(View.GONE);
                        if (facetResponse.RESPONSECODE == 1 && facetResponse.ERRCODE == 0) {
                            ArrayList<LinkedHashMap<String, String>> FacetOutput = facetResponse.FACET_OUTPUT;
                            if(FacetOutput == null || FacetOutput.size() <= 0){
                                selectlist_container.setVisibility(View.GONE);
                                no_multi_found_view.setVisibility(View.VISIBLE);
                            }else{
                                loadOccupationArrayList(facetResponse.FACET_OUTPUT.get(0));
                                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, ((RefineNewActivity) activity).sortRefineDataStore.SelectedOccupation[sortrefinefor]);
                                setlistadapter();
                            }
                        } else {
                            selectlist_container.setVisibility(View.GONE);
                            no_multi_found_view.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 23:
                        facetResponse = ApiClient.getInstance().parseResponse(response,FacetResponse.class);
                        multiselcet_progressbar.setVisibility(View.GONE);
                        if (facetResponse.RESPONSECODE == 1 && facetResponse.ERRCODE == 0) {
                            ArrayList<LinkedHashMap<String, String>> FacetOutput = facetResponse.FACET_OUTPUT;
                            if(FacetOutput == null || FacetOutput.size() <= 0){
                                selectlist_container.setVisibility(View.GONE);
                                no_multi_found_view.setVisibility(View.VISIBLE);
                            }else{
                                loadEducationArrayList(facetResponse.FACET_OUTPUT.get(0));
                                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, ((RefineNewActivity) activity).sortRefineDataStore.SelectedEducation[sortrefinefor]);
                                setlistadapter();
                            }
                        } else {
                            selectlist_container.setVisibility(View.GONE);
                            no_multi_found_view.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 22:
                        facetResponse = ApiClient.getInstance().parseResponse(response,FacetResponse.class);
                        multiselcet_progressbar.setVisibility(View.GONE);
                        if (facetResponse.RESPONSECODE == 1 && facetResponse.ERRCODE == 0) {
                            ArrayList<LinkedHashMap<String, String>> FacetOutput = facetResponse.FACET_OUTPUT;
                            if(FacetOutput == null || FacetOutput.size() <= 0){
                                selectlist_container.setVisibility(View.GONE);
                                no_multi_found_view.setVisibility(View.VISIBLE);
                            }else{
                                loadStateArrayList(facetResponse.FACET_OUTPUT.get(0));
                                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, ((RefineNewActivity) activity).sortRefineDataStore.SelectedState[sortrefinefor]);
                                setlistadapter();
                            }
                        } else {
                            selectlist_container.setVisibility(View.GONE);
                            no_multi_found_view.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 15:
                        facetResponse = ApiClient.getInstance().parseResponse(response,FacetResponse.class);
                        multiselcet_progressbar.setVisibility(View.GONE);
                        if (facetResponse.RESPONSECODE == 1 && facetResponse.ERRCODE == 0) {
                            ArrayList<LinkedHashMap<String, String>> FacetOutput = facetResponse.FACET_OUTPUT;
                            if(FacetOutput == null || FacetOutput.size() <= 0){
                                selectlist_container.setVisibility(View.GONE);
                                no_multi_found_view.setVisibility(View.VISIBLE);
                            }else{
                                loadMotherTongueArrayList(facetResponse.FACET_OUTPUT.get(0));
                                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, ((RefineNewActivity) activity).sortRefineDataStore.SelectedMothertongue[sortrefinefor]);
                                setlistadapter();
                            }
                        } else {
                            selectlist_container.setVisibility(View.GONE);
                            no_multi_found_view.setVisibility(View.VISIBLE);
                        }
                        break;

            }
        }catch (Exception e) {
            // The exception is printed; no error view is shown and the progress bar keeps its last
            // state.
            e.printStackTrace();
        }

    }




    @Override
    public void onReceiveError(int when, String retrofitError) {
    }



    /**
     * Makes the root view focusable and focused so it receives the back key, which is consumed.
     * Back presses done in plain mode and the back button in refine mode, or calls mailboxfilter
     * under the unified call.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        ac.clear();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Plain mode presses done, so back still reports the ticked rows; refine mode
                    // presses the back button instead.
                    if (AppState.getInstance().UnifiedFilterCall!=1) {
                        if (sortrefine) {
                            multi_search_back_button.performClick();
                        } else {
                            doneSelect.performClick();
                        }
                    } else {
                        interfaceobj.mailboxfilter();
                    }
                    return true;
                }
                return false;
            }
        });
    }
}
