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

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.TreeSet;

public class MultiSearchSelectList extends Fragment implements View.OnClickListener, ResponseListener, MultiSelectListAdapter.onItemClickListner {

    public static List<ChkBoxArrayClass> tempClear = new ArrayList<ChkBoxArrayClass>();
    public static int str;
    public RelativeLayout search_submit,selectlist_container;
    public ImageView multi_search_back_button;
    public ImageView doneSelect;
    public RecyclerView listview;
    public TextView no_multi_found_view;
    public ChkBoxArrayClass anyobj;
    public boolean anySelectedFlag = false;
    public int flag4 = 0;
    public int anypos = 0;
    public int ticksize = 0;
    public int pos = 0;
    public int listsize = 0;
    public ExceptionTrack exe_track = ExceptionTrack.getInstance();
    public int loadType = 0;
    public boolean sortrefine = false;
    public int habitValue = 505050;
    public BmApiInterface RetroApiCall = (BmApiInterface) UiHelper.createService(BmApiInterface.class);
    public ResponseListener mMultiselectlistner = this;
    public MultiSearchListInterface interfaceobj;
    public LinkedHashMap<String, String> cityvallist = new LinkedHashMap<String, String>();
    public ArrayList<LinkedHashMap<String, String>> FACET_OUTPUT_SUBCASTEGOTHRA;
    public ArrayList<LinkedHashMap<String, String>> FACET_OUTPUT_CITYLIST;
    public int SHOWALLVAUES = 0;
    public LinkedHashMap<Integer, LinkedHashMap<String, String>> refine_foreduOcuu;
    public List<ChkBoxArrayClass> brahminAll;
    public ArrayList<ChkBoxArrayClass> ac = new ArrayList<ChkBoxArrayClass>();
    public EditText filterList;
    public TextInputLayout filterList_hint;
    public LinearLayout multiselcet_progressbar;
    public SparseBooleanArray mSelectedFilterIds = new SparseBooleanArray();
    public Activity activity;
    public int sortrefinefor;

    public SortRefineDataStore mSortrefinedatastore;


    public final TextWatcher ListFilterWatcher = new TextWatcher() {

        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
            // The flag is reset before every edit and set again afterwards, so it is true only
            // while the box holds text.
            Constants.filtersearch = false;
        }

        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {

            // Filtering is skipped when no adapter exists yet, but filterrefine is still set.
            if (AppState.getInstance().Search_multi_List_Adpter != null) {
                AppState.getInstance().Search_multi_List_Adpter.getFilter().filter(s);
            }

            AppState.getInstance().filterrefine = true;

        }

        public void afterTextChanged(Editable s) {
            Constants.filtersearch = filterList.getText().length() > 0;
        }
    };




    /**
     * Orders rows by Value ignoring case; a row with a null Value throws.
     */
    class AlphaSort implements Comparator<ChkBoxArrayClass> {
        public AlphaSort() {
        }

        @Override
        public int compare(ChkBoxArrayClass source1, ChkBoxArrayClass source2) {
            return source1.Value.compareToIgnoreCase(source2.Value);
        }

    }


    private void LoadCorrespondingCasteArrayList(LinkedHashMap<String, String> valmap) {

        // TreeSet keeps at most one row per ordering-equal element, so the element ordering
        // decides both the display order and which duplicates are dropped.
        TreeSet<ChkBoxArrayClass> assembly = new TreeSet<ChkBoxArrayClass>();
        String strName;

        // Stays {0} unless religion is 1 and the mother-tongue selection does not contain -1; the
        // exclusion rule below keys off its first element.
        int[] mtList = {0};

        // A negative religion returns before anything is built, so SelectedCasteList for this slot
        // keeps whatever it held before.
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

        // Religion 0 is looked up as 9; the remapped value is also what the religion == 1 checks
        // below compare against.
        if (religion == 0)
            religion = 9;

        Set<Entry<String, String>> setCasteInfo = LocalData.DynamicCasteList(religion, new int[]{0}, activity.getApplicationContext(), 0);


        LinkedHashMap<String, String> mapcaste = new LinkedHashMap();


        if (setCasteInfo != null) {
            for (Entry<String, String> mentry : setCasteInfo) {
                mapcaste.put(mentry.getKey(), mentry.getValue());
            }


            for (Entry<String, String> entry : valmap.entrySet()) {
                int key = Integer.parseInt(entry.getKey());

                // Counts for castes the religion's local list does not know are dropped.
                if (mapcaste.get("" + key) != null) {

                    // A null, empty or "0" count shows no suffix; a count of "12" becomes " (12)",
                    // giving a label like "Name (12)".
                    if (entry.getValue() == null || entry.getValue().equalsIgnoreCase("0") || entry.getValue().isEmpty())
                        strName = "";
                    else
                        strName = UiHelper.appendTwoStrings(UiHelper.newBuilder(" ("), entry.getValue(), ")");

                    // Key 0 is skipped here because the "Any" row is inserted at the top once the
                    // list is built.
                    if (key != 0) {


                        // A caste already selected is always listed, even if its key is one the
                        // exclusion rules below would drop.
                        if (mSortrefinedatastore.CASTELIST[sortrefinefor].contains(key)) {
                            strName = UiHelper.appendTwoStrings(new StringBuilder(), mapcaste.get("" + key), strName);

                            assembly.add(new ChkBoxArrayClass(key, strName, true));
                        } else {


                            // With religion 1 and no mother tongue narrowing, keys 1000 and 9999
                            // are left out; in every other case 999 and 9999 are left out instead.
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


        // Clearing empties the previous list in place, so any adapter or caller still holding it
        // sees it empty before the new list replaces it.
        if (mSortrefinedatastore.SelectedCasteList[sortrefinefor] != null) mSortrefinedatastore.SelectedCasteList[sortrefinefor].clear();
        mSortrefinedatastore.SelectedCasteList[sortrefinefor] = new ArrayList<ChkBoxArrayClass>(assembly);

        // The "Any" row always goes to index 0 and is ticked only when 0 is among the selected
        // castes.
        if (mSortrefinedatastore.CASTELIST[sortrefinefor].contains(0))
            mSortrefinedatastore.SelectedCasteList[sortrefinefor].add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
        else
            mSortrefinedatastore.SelectedCasteList[sortrefinefor].add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));


        assembly.clear();


    }


    /**
     * loadType 21 builds the country list from COUNTRYLIST; any other value builds the citizenship
     * list from CitizenList. The activity must be a RefineNewActivity.
     */
    private void LoadCountryList(LinkedHashMap<String, String> valmap,
                                 int loadType) {

        String strName;

        ArrayList<ChkBoxArrayClass> citizenList = new ArrayList<ChkBoxArrayClass>();

        Set<Entry<String, LinkedHashMap<String, String>>> setEduInfo = LocalData.getDynamicArray(activity.getApplicationContext(),
                5, null, false);

        String strGroupName = "";


        if (setEduInfo != null) {
            int i = 0;
            for (Entry<String, LinkedHashMap<String, String>> mentry : setEduInfo) {
                i++;

                // The first two groups get a header row
                if (i == 1) {
                    strGroupName = mentry.getKey();
                    // Header rows use id 505050 and are created checked; only the first two groups
                    // get one.
                    citizenList.add(new ChkBoxArrayClass(505050, strGroupName, true));
                } else if (i == 2) {
                    strGroupName = mentry.getKey();
                    citizenList.add(new ChkBoxArrayClass(505050, strGroupName, true));
                }

                LinkedHashMap<String, String> lCountryList = mentry.getValue();

                // The whole count map is scanned once per group, and only keys present in that
                // group's country map are added.
                for (Entry<String, String> entry : valmap.entrySet()) {
                    int key = Integer.valueOf(entry.getKey());

                    if (entry.getValue() == null || entry.getValue().equalsIgnoreCase("0") || entry.getValue().isEmpty())
                        strName = "";
                    else
                        strName = UiHelper.appendTwoStrings(UiHelper.newBuilder(" ("), entry.getValue(), ")");


                    if (lCountryList.get(entry.getKey()) != null) {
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


                // A trailing "MORE OPTIONS" row is dropped after each group. The list is never
                // empty here because the first group always adds a header.
                if (citizenList.get(citizenList.size() - 1).Value.equalsIgnoreCase("MORE OPTIONS")) {
                    citizenList.remove(citizenList.get(citizenList.size() - 1));

                }

            }

            if (loadType == 21) {
                // The new list is created through the activity's store but filled through
                // mSortrefinedatastore, so both must refer to the same store.
                if (((RefineNewActivity) activity).sortRefineDataStore.SelectedCountry[sortrefinefor] != null)
                    ((RefineNewActivity) activity).sortRefineDataStore.SelectedCountry[sortrefinefor].clear();
                ((RefineNewActivity) activity).sortRefineDataStore.SelectedCountry[sortrefinefor] = new ArrayList<ChkBoxArrayClass>();

                if (mSortrefinedatastore.COUNTRYLIST[sortrefinefor].contains(0))
                    mSortrefinedatastore.SelectedCountry[sortrefinefor].add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
                else
                    mSortrefinedatastore.SelectedCountry[sortrefinefor].add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));

                mSortrefinedatastore.SelectedCountry[sortrefinefor].addAll(citizenList);
                // The shared adapter is replaced and bound to the stored list, so later ticks edit
                // that list directly.
                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, ((RefineNewActivity) activity).sortRefineDataStore.SelectedCountry[sortrefinefor], new int[0]);


            } else {


                if (((RefineNewActivity) activity).sortRefineDataStore.SelectCitizenList[sortrefinefor] != null)
                    ((RefineNewActivity) activity).sortRefineDataStore.SelectCitizenList[sortrefinefor].clear();
                ((RefineNewActivity) activity).sortRefineDataStore.SelectCitizenList[sortrefinefor] = new ArrayList<ChkBoxArrayClass>();

                if (mSortrefinedatastore.CitizenList[sortrefinefor].contains(0))
                    mSortrefinedatastore.SelectCitizenList[sortrefinefor].add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
                else
                    mSortrefinedatastore.SelectCitizenList[sortrefinefor].add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));

                mSortrefinedatastore.SelectCitizenList[sortrefinefor].addAll(citizenList);
                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, ((RefineNewActivity) activity).sortRefineDataStore.SelectCitizenList[sortrefinefor], new int[0]);

            }

            setEduInfo.clear();
        }


        citizenList.clear();
    }


    private void LoadMaritalStatus(LinkedHashMap<String, String> valmap) {

        int key;


        String[] keyvalues;

        String strName;


        // A member of gender "M" gets the female marital-status labels, otherwise the male ones.
        if (UiHelper.isMemberGender("M"))
            keyvalues = getResources().getStringArray(R.array.martialstatus_female_array);
        else
            keyvalues = getResources().getStringArray(R.array.martialstatus_male_array);


        TreeSet<ChkBoxArrayClass> assembly = new TreeSet<ChkBoxArrayClass>();


        for (Entry<String, String> entry : valmap.entrySet()) {
            key = Integer.parseInt(entry.getKey());

            if (entry.getValue() == null || entry.getValue().equalsIgnoreCase("0") || entry.getValue().isEmpty())
                strName = "";
            else
                strName = UiHelper.appendTwoStrings(UiHelper.newBuilder(" ("), entry.getValue(), ")");

            if (mSortrefinedatastore.MARITALSTATUS[sortrefinefor].contains(key)) {


                // Each key is used as an index into the label array, so every key in valmap must
                // be within its bounds.
                strName = UiHelper.appendTwoStrings(new StringBuilder(), keyvalues[key], strName);


                assembly.add(new ChkBoxArrayClass(key, strName, true));

            } else {
                strName = UiHelper.appendTwoStrings(new StringBuilder(), keyvalues[key], strName);
                assembly.add(new ChkBoxArrayClass(key, strName, false));
            }
        }


        if (mSortrefinedatastore.SelectedMaritalStatus[sortrefinefor] != null) mSortrefinedatastore.SelectedMaritalStatus[sortrefinefor].clear();
        mSortrefinedatastore.SelectedMaritalStatus[sortrefinefor] = new ArrayList<ChkBoxArrayClass>(assembly);

        // Rows are sorted by label before "Any" is inserted, so "Any" stays first whatever its
        // text.
        if (mSortrefinedatastore.SelectedMaritalStatus[sortrefinefor].size() > 0)
            Collections.sort(mSortrefinedatastore.SelectedMaritalStatus[sortrefinefor], new AlphaSort());

        if (mSortrefinedatastore.MARITALSTATUS[sortrefinefor].contains(0))
            mSortrefinedatastore.SelectedMaritalStatus[sortrefinefor].add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
        else
            mSortrefinedatastore.SelectedMaritalStatus[sortrefinefor].add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));


        assembly.clear();

    }


    /**
     * intValues is the position of the group's header row; the group's items follow it, one row
     * per label in that group. For a header at 4 with 3 labels, rows 5, 6 and 7 are toggled (from
     * 5, to 8).
     */
    private void checkMultipleCheckBox(int intValues, int groupValue) {

        LinkedHashMap<Integer, LinkedHashMap<String, String>> aa;

        // Refine mode reads group labels from refine_foreduOcuu, search mode from
        // SearchFilters.searchLabels.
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
                    if (groupValue == entRefine.getKey()) {
                        for (Map.Entry<String, String> entry : entRefine.getValue().entrySet()) {
                            masterVal.add(entry.getKey());
                        }
                        int from = intValues + 1;
                        int to = (intValues + 1) + masterVal.size();
                        for (int i = from; i < to; i++) {
                            if (AppState.getInstance().Search_multi_List_Adpter.values.get(i).isChecked) {
                                selectedVal = selectedVal + 1;
                                isSelectFlag = true;
                            } else {
                                isSelectFlag = false;
                            }
                        }


                        // After the loop isSelectFlag reflects only the group's last row, so this
                        // branch runs when that row is checked and unticks the whole group.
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
                        // Outside loadType 10, ticking a group also unticks the "Any" row at
                        // anypos and redraws the list.
                        if (AppState.getInstance().loadType != 10 ) {
                            AppState.getInstance().Search_multi_List_Adpter.values.get(anypos).setIsChecked(false);
                            anySelectedFlag = false;
                            AppState.getInstance().Search_multi_List_Adpter.notifyDataSetChanged();
                        }
                    }
                }
                // Runs after the group toggling, with the position of the group's first item row.
                performEducationSelection(groupValue, intValues + 1);
            } catch (Exception e) {
                exe_track.TrackLog(e);
                e.printStackTrace();
            }
        }

    }



    /**
     * Callback for the screen hosting this list; getUserSelectedMultiVal receives the rows the
     * user picked.
     */
    public  interface MultiSearchListInterface{
        public void getUserSelectedMultiVal(List<ChkBoxArrayClass> userSelected);
        public void mailboxfilter();
        public void emptyMultiselected();

    }




}
