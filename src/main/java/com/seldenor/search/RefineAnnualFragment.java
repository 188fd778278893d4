/*
 * Shows a From/To pair of spinners so the user can pick an age, height or annual income range,
 * with the mode taken from the "refineType" argument (1, 2 or 3). onActivityCreated fills both
 * spinners and restores the current range either from the static SearchFilters fields or, when
 * "sortrefine" is set, from one slot of the host's SortRefineDataStore arrays. onItemSelected
 * tracks each choice in fields and, for age and height, rebuilds the To list so it starts after
 * the chosen From value. onClick on the done button checks the range, writes it back to the same
 * store it was read from, and tells the host through MultiSearchSpinnerInterface or, when
 * AppState.contactfilter is 1, through contactfilter.loadRightMenu(2). All views are looked up
 * through the host activity, so the inflated layout must already be in the activity's hierarchy
 * when onActivityCreated runs.
 */
package com.seldenor.search;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.editprof.contactfilter;
import com.seldenor.home.Reg_PartnerPreferenceOnboard;

import androidx.fragment.app.Fragment;
import app.state.SearchFilters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;

/**
 * Acts as the click listener for the back and done buttons and as the selection listener for both
 * spinners, telling them apart by view id.
 */
public class RefineAnnualFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    /**
     * Host activity cached in onAttach; used for view lookups, adapters, toasts and the casts to
     * the host callback types.
     */
    public Activity activity;
    public ImageView multi_search_back_button;
    public ImageView doneSelect;
    /**
     * The same two spinners serve all three modes; only their adapters and the meaning of their
     * positions change.
     */
    public AppCompatSpinner refsrchAnnualFrom, refsrchAnnualTo;
    /**
     * Text labels backing the spinners; endAgList and endHeightList are rebuilt whenever the From
     * value changes.
     */
    public ArrayList<String> stAgeList, endAgList, stHeightList, endHeightList;
    /**
     * stAge/endAge and stHeight/endHeight hold the range the done button checks;
     * annualFromId/annualToId are spinner positions in income mode, not amounts.
     */
    public int loadType, minAge, stAge, endAge, stHeight, endHeight, annualFromId = 0, annualToId = 0;
    public LinearLayout relLayout;
    /**
     * refineFrom equal to "onBoarding" changes where the To age list starts; annualFromStr and
     * annualToStr are the income labels saved on done.
     */
    public String refineFrom, annualFromStr, annualToStr;

    /**
     * Position of the start height in stHeightList, also used as the first To position in
     * loadEndHeightList.
     */
    public int st_ht = 0;

    /**
     * To-spinner adapters, replaced each time the To list is rebuilt.
     */
    public ArrayAdapter<String> ageToAdapter, heightToAdapter;
    /**
     * Maps a stored height value to its label, so a stored value can be turned into a spinner
     * position through getPosition.
     */
    public LinkedHashMap<Integer, String> height_list_map;
    /**
     * The first-listen flags make the first selection report of each spinner in age and height
     * mode a no-op, so the restored selection is not overwritten.
     */
    public boolean selection = false, firstTimeFromListen = false, firstTimeToListen = false;
    /**
     * Host callback, assigned only in the three cases checked in onActivityCreated; otherwise it
     * stays null.
     */
    public MultiSearchSpinnerInterface interfaceobj;
    public ExceptionTrack exe_track = ExceptionTrack.getInstance();
    /**
     * Set only in sort mode; its arrays are indexed by sortrefinefor and replace the SearchFilters
     * fields for reading and saving.
     */
    public SortRefineDataStore mSortrefinedatastore;
    public boolean sortrefine = false;
    public int sortrefinefor = 0;

    /**
     * Caches the activity before onCreateView runs, since onCreateView uses it to reach the input
     * method service.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    /**
     * Hides the soft keyboard for whichever view of the activity holds focus, then inflates the
     * layout without attaching it; getCurrentFocus can be null, hence the check.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View vi = activity.getCurrentFocus();
        if (vi != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(vi.getWindowToken(), 0);
        }
        return inflater.inflate(R.layout.refine_search_annual_layout, container, false);
    }

    // refineType: 1 - age, 2 - height, 3 - annual income
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Falls back to getActivity if onAttach did not leave a value.
        if (activity == null)
            activity = getActivity();
        // Arguments must be present: getArguments() is used directly and outside the try block,
        // with "refineType" choosing the mode and "refineFrom" possibly null.
        loadType = getArguments().getInt("refineType");
        refineFrom = getArguments().getString("refineFrom");
        sortrefine = getArguments().getBoolean("sortrefine", false);
        if (sortrefine) {
            // Sort mode needs the host to be a RefineNewActivity; "SearchResultActivity" picks the
            // slot in its data store, defaulting to 0.
            mSortrefinedatastore = ((RefineNewActivity) getActivity()).sortRefineDataStore;
            sortrefinefor = getArguments().getInt("SearchResultActivity", 0);
        }
        LinearLayout rellayout = activity.findViewById(R.id.general_multi);
        // Clearing the listener on general_multi means a tap on that container no longer reaches
        // any earlier click handler.
        rellayout.setOnClickListener(null);
        relLayout = activity.findViewById(R.id.rel_layout);
        // A plain refine search and sort mode both use the host activity as the callback, as does
        // the onboarding activity; in any other case interfaceobj remains null.
        if (AppState.getInstance().isFromRefineSearch && !sortrefine)
            interfaceobj = (MultiSearchSpinnerInterface) activity;
        else if (sortrefine) {
            interfaceobj = (MultiSearchSpinnerInterface) getActivity();
        } else if (activity instanceof Reg_PartnerPreferenceOnboard) {
            interfaceobj = (MultiSearchSpinnerInterface) activity;
        }
        multi_search_back_button = activity.findViewById(R.id.multi_search_back_button);
        multi_search_back_button.setOnClickListener(this);
        doneSelect = activity.findViewById(R.id.multi_search_button);
        doneSelect.setOnClickListener(this);
        TextView mainTxt = activity.findViewById(R.id.annual_income_txt_child);
        refsrchAnnualFrom = activity.findViewById(R.id.refsrch_annual_from);
        refsrchAnnualTo = activity.findViewById(R.id.refsrch_annual_to);
        // Any exception during setup falls to the catch, which closes the panel instead of showing
        // half-filled spinners.
        try {
            switch (loadType) {
                case 1:
                    mainTxt.setText(R.string.srch_frm_lbl_age);
                    // The start age list begins at 18 for gender "M" and at 21 otherwise, so every
                    // age position below is counted from minAge.
                    if (AppState.getInstance().getMemberGender().equals("M"))
                        minAge = 18;
                    else
                        minAge = 21;
                    // loadStartAgeList depends on minAge being set first; loadEndAgeList runs
                    // while stAge is still 0, so it seeds stAge from SearchFilters.ageFrom + 3
                    // (e.g. ageFrom 25 gives 28).
                    loadStartAgeList();
                    loadEndAgeList();
                    ArrayAdapter<String> ageAdapter = new ArrayAdapter<String>(activity, R.layout.refine_spinner, stAgeList);
                    refsrchAnnualFrom.setAdapter(ageAdapter);
                    ageToAdapter = new ArrayAdapter<String>(activity, R.layout.refine_spinner, endAgList);
                    refsrchAnnualTo.setAdapter(ageToAdapter);
                    if (!sortrefine) {
                        // Position is age minus minAge because the start list begins at minAge;
                        // e.g. minAge 21 and ageFrom 25 give position 4.
                        refsrchAnnualFrom.setSelection(SearchFilters.ageFrom - minAge);
                        // The onboarding To list starts at a seeded age, so the stored end age is
                        // found by its label; if no label matches, the selection is left as it is.
                        if (refineFrom != null && refineFrom.equals("onBoarding")) {
                            String endAgeStr = "" + SearchFilters.ageTo;
                            for (int i = 0; i < endAgList.size(); i++) {
                                if (endAgList.get(i).equals(endAgeStr)) {
                                    refsrchAnnualTo.setSelection(i);
                                }
                            }
                        } else {
                            // Outside onboarding the To list starts at ageFrom, so ageTo - ageFrom
                            // is its position, e.g. 25 to 30 gives 5; a list holding only "70" can
                            // only take position 0.
                            if (endAgList.size() == 1) {
                                refsrchAnnualTo.setSelection(0);
                            } else {
                                refsrchAnnualTo.setSelection(SearchFilters.ageTo - SearchFilters.ageFrom);
                            }
                        }
                        // Seeding stAge and endAge lets done succeed even if the user changes
                        // nothing.
                        stAge = SearchFilters.ageFrom;
                        endAge = SearchFilters.ageTo;
                    } else {
                        // Sort mode reads the slot's start and end ages; loadEndAgeList started
                        // the To list at the slot's start age, so the offset works the same way.
                        refsrchAnnualFrom.setSelection(mSortrefinedatastore.startage[sortrefinefor] - minAge);
                        refsrchAnnualTo.setSelection(mSortrefinedatastore.endage[sortrefinefor] - mSortrefinedatastore.startage[sortrefinefor]);
                        stAge = mSortrefinedatastore.startage[sortrefinefor];
                        endAge = mSortrefinedatastore.endage[sortrefinefor];
                    }
                    // Listeners are attached after the preset selections, and the
                    // firstTimeFromListen/firstTimeToListen flags absorb the first report each
                    // spinner still makes afterwards.
                    refsrchAnnualFrom.setOnItemSelectedListener(this);
                    refsrchAnnualTo.setOnItemSelectedListener(this);
                    break;
                case 2:
                    mainTxt.setText(R.string.edit_height);
                    // Height map and start list must be ready before loadEndHeightList, which
                    // reads both to find the start position.
                    height_list_map = Constants.getEditProfileHeightArr();
                    loadStHeightList();
                    loadEndHeightList();
                    ArrayAdapter<String> heightAdapter = new ArrayAdapter<String>(activity, R.layout.refine_spinner, stHeightList);
                    refsrchAnnualFrom.setAdapter(heightAdapter);
                    heightToAdapter = new ArrayAdapter<String>(activity, R.layout.refine_spinner, endHeightList);
                    refsrchAnnualTo.setAdapter(heightToAdapter);
                    if (!sortrefine) {
                        // getPosition returns -1 when the stored height's label is not in the
                        // list.
                        st_ht = getPosition(height_list_map.get(SearchFilters.heightFrom), stHeightList);
                        // The chosen start label is kept in a static Constants array: slot 1 when
                        // refining from new matches, slot 0 otherwise.
                        if (AppState.getInstance().isRefinedFromNewMatches)
                            Constants.st_height[1] = height_list_map.get(SearchFilters.heightFrom);
                        else
                            Constants.st_height[0] = height_list_map.get(SearchFilters.heightFrom);
                        refsrchAnnualFrom.setSelection(st_ht);
                        int end_ht = getPosition(height_list_map.get(SearchFilters.heightTo), endHeightList);
                        if (AppState.getInstance().isRefinedFromNewMatches)
                            Constants.end_height[1] = height_list_map.get(SearchFilters.heightTo);
                        else
                            Constants.end_height[0] = height_list_map.get(SearchFilters.heightTo);
                        // A -1 position for the end height is turned into the first To entry.
                        refsrchAnnualTo.setSelection(end_ht < 0 ? 0 : end_ht);
                        // Here stHeight and endHeight take the stored filter values, while
                        // onItemSelected later sets them from spinner positions; done compares
                        // whichever pair was set last.
                        stHeight = SearchFilters.heightFrom;
                        endHeight = SearchFilters.heightTo;
                    } else {
                        st_ht = getPosition(height_list_map.get(mSortrefinedatastore.startHeight[sortrefinefor]), stHeightList);
                        refsrchAnnualFrom.setSelection(st_ht);
                        int end_ht = getPosition(height_list_map.get(mSortrefinedatastore.endheight[sortrefinefor]), endHeightList);
                        // Sort mode always writes slot 1 of the shared label arrays, whatever
                        // isRefinedFromNewMatches says.
                        Constants.st_height[1] = height_list_map.get(mSortrefinedatastore.startHeight[sortrefinefor]);
                        Constants.end_height[1] = height_list_map.get(mSortrefinedatastore.endheight[sortrefinefor]);
                        if (end_ht < 0) {
                            refsrchAnnualTo.setSelection(0);
                        } else {
                            refsrchAnnualTo.setSelection(end_ht);
                        }
                        stHeight = mSortrefinedatastore.startHeight[sortrefinefor];
                        endHeight = mSortrefinedatastore.endheight[sortrefinefor];
                    }
                    refsrchAnnualFrom.setOnItemSelectedListener(this);
                    refsrchAnnualTo.setOnItemSelectedListener(this);
                    break;
                case 3:
                    mainTxt.setText(R.string.regincome);
                    // Income mode has no first-listen guard, so the spinners' first reports fill
                    // annualFromId, annualFromStr and the To fields from the restored selection.
                    refsrchAnnualFrom.setOnItemSelectedListener(this);
                    refsrchAnnualTo.setOnItemSelectedListener(this);
                    if (!sortrefine) {
                        // statusChanged is recomputed on each entry: true if casteIds holds 98, 0
                        // or -1. It picks income_array over income_dol_array here and in onClick.
                        SearchFilters.statusChanged = false;
                        if (SearchFilters.casteIds != null)
                            for (int id : SearchFilters.casteIds) {
                                if (id == 98 || id == 0 || id == -1) {
                                    SearchFilters.statusChanged = true;
                                    break;
                                }
                            }
                        if (SearchFilters.statusChanged) {
                            ArrayAdapter<CharSequence> adapterFrmIncome = ArrayAdapter.createFromResource(activity, R.array.income_array, R.layout.refine_spinner);
                            refsrchAnnualFrom.setAdapter(adapterFrmIncome);
                            ArrayAdapter<CharSequence> adapterToIncome = ArrayAdapter.createFromResource(activity, R.array.income_array, R.layout.refine_spinner);
                            refsrchAnnualTo.setAdapter(adapterToIncome);
                            // The To position is restored only when From is not at position 0, 1
                            // or 29, because those From positions hide the To row.
                            refsrchAnnualFrom.setSelection(SearchFilters.maxIncome);
                            if (SearchFilters.maxIncome != 0 && SearchFilters.maxIncome != 1 && SearchFilters.maxIncome != 29)
                                refsrchAnnualTo.setSelection(SearchFilters.minIncome);
                        } else {
                            ArrayAdapter<CharSequence> adapterFrmIncome = ArrayAdapter.createFromResource(activity, R.array.income_dol_array, R.layout.refine_spinner);
                            refsrchAnnualFrom.setAdapter(adapterFrmIncome);
                            ArrayAdapter<CharSequence> adapterToIncome = ArrayAdapter.createFromResource(activity, R.array.income_dol_array, R.layout.refine_spinner);
                            refsrchAnnualTo.setAdapter(adapterToIncome);
                            // With income_dol_array the From position that hides the To row is 16
                            // instead of 29.
                            refsrchAnnualFrom.setSelection(SearchFilters.maxIncome);
                            if (SearchFilters.maxIncome != 0 && SearchFilters.maxIncome != 1 && SearchFilters.maxIncome != 16)
                                refsrchAnnualTo.setSelection(SearchFilters.minIncome);
                        }
                    } else {
                        // Sort mode makes the same list choice from the slot's COUNTRYLIST,
                        // checking only 98 and 0, and stores it in isFromIndiad for onItemSelected
                        // and onClick to reuse.
                        mSortrefinedatastore.isFromIndiad[sortrefinefor] = false;
                        if (mSortrefinedatastore.COUNTRYLIST[sortrefinefor] != null)
                            for (int id : mSortrefinedatastore.COUNTRYLIST[sortrefinefor]) {
                                if (id == 98 || id == 0) {
                                    mSortrefinedatastore.isFromIndiad[sortrefinefor] = true;
                                    break;
                                }
                            }
                        if (mSortrefinedatastore.isFromIndiad[sortrefinefor]) {
                            ArrayAdapter<CharSequence> adapterFrmIncome = ArrayAdapter.createFromResource(activity, R.array.income_array, R.layout.refine_spinner);
                            refsrchAnnualFrom.setAdapter(adapterFrmIncome);
                            ArrayAdapter<CharSequence> adapterToIncome = ArrayAdapter.createFromResource(activity, R.array.income_array, R.layout.refine_spinner);
                            refsrchAnnualTo.setAdapter(adapterToIncome);
                            refsrchAnnualFrom.setSelection(mSortrefinedatastore.startAnnualIncome[sortrefinefor]);
                            if (mSortrefinedatastore.startAnnualIncome[sortrefinefor] != 0 && mSortrefinedatastore.startAnnualIncome[sortrefinefor] != 1 && mSortrefinedatastore.startAnnualIncome[sortrefinefor] != 29)
                                refsrchAnnualTo.setSelection(mSortrefinedatastore.endAnnualIncome[sortrefinefor]);
                        } else {
                            ArrayAdapter<CharSequence> adapterFrmIncome = ArrayAdapter.createFromResource(activity, R.array.income_dol_array, R.layout.refine_spinner);
                            refsrchAnnualFrom.setAdapter(adapterFrmIncome);
                            ArrayAdapter<CharSequence> adapterToIncome = ArrayAdapter.createFromResource(activity, R.array.income_dol_array, R.layout.refine_spinner);
                            refsrchAnnualTo.setAdapter(adapterToIncome);
                            refsrchAnnualFrom.setSelection(mSortrefinedatastore.startAnnualIncome[sortrefinefor]);
                            if (mSortrefinedatastore.startAnnualIncome[sortrefinefor] != 0 && mSortrefinedatastore.startAnnualIncome[sortrefinefor] != 1 && mSortrefinedatastore.startAnnualIncome[sortrefinefor] != 16)
                                refsrchAnnualTo.setSelection(mSortrefinedatastore.endAnnualIncome[sortrefinefor]);
                        }
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // On a setup failure the panel is closed the same way as the back button, then the
            // exception is logged.
            if (AppState.getInstance().contactfilter == 1)
                ((contactfilter) activity).loadRightMenu(2);
            else
                interfaceobj.emptySpinnerselected();
            exe_track.TrackLog(e);
        }
    }

    /**
     * Builds labels from minAge up to 70 inclusive; minAge 18 gives 53 entries, "18" to "70".
     */
    private void loadStartAgeList() {
        stAgeList = new ArrayList<String>();
        for (int i = minAge; i <= 70; i++) {
            stAgeList.add("" + i);
        }
    }

    /**
     * Chooses where the To age list starts, then fills labels up to 70. Outside onboarding it
     * starts at ageFrom (or only "70" when the seeded stAge is above 67, e.g. ageFrom 65 gives
     * 68); sort mode starts at the slot's start age; onboarding starts at stAge, or at 70 when
     * stAge is above 67.
     */
    private void loadEndAgeList() {
        endAgList = new ArrayList<String>();
        if (stAge == 0)
            stAge = SearchFilters.ageFrom + 3;
        int i = 0;
        if (!sortrefine) {
            if (stAge > 67)
                i = 70;
            else
                i = SearchFilters.ageFrom;
        } else {
            i = mSortrefinedatastore.startage[sortrefinefor];
        }
        if (refineFrom != null && refineFrom.equals("onBoarding") && stAge <= 67) {
            i = stAge;
        } else if (refineFrom != null && refineFrom.equals("onBoarding")) {
            i = 70;
        }
        for (; i <= 70; i++) {
            endAgList.add("" + i);
        }
    }

    /**
     * Rebuilds the To age list after a new From age. Outside onboarding it starts at stAge itself,
     * e.g. 30 gives "30" to "70"; onboarding starts three years later, so 30 gives "33" to "70"
     * and 67 gives only "70".
     */
    private void loadSecEndAgeList() {
        if (endAgList != null)
            endAgList.clear();
        endAgList = new ArrayList<String>();
        int i = 0;
        if (stAge > 67)
            i = 70;
        else
            i = stAge;
        if (refineFrom != null && refineFrom.equals("onBoarding") && stAge <= 67) {
            i = stAge + 3;
        } else if (refineFrom != null && refineFrom.equals("onBoarding")) {
            i = 70;
        }
        for (; i <= 70; i++) {
            endAgList.add("" + i);
        }
    }

    /**
     * Copies the full height label array, so positions in stHeightList match that array's indexes.
     */
    private void loadStHeightList() {
        stHeightList = new ArrayList<String>();
        String[] array = Constants.getHeightArray();
        Collections.addAll(stHeightList, array);
    }

    /**
     * Finds the start height's position and builds the To list from six entries later to the end.
     * Start positions 28, 29 or 30, or a start whose +6 runs past the end, leave only entry 30;
     * e.g. start 10 gives entries 16 onward. stHeightList must hold at least 31 entries.
     */
    private void loadEndHeightList() {
        if (!sortrefine) {
            st_ht = getPosition(height_list_map.get(SearchFilters.heightFrom), stHeightList);
        } else {
            st_ht = getPosition(height_list_map.get(mSortrefinedatastore.startHeight[sortrefinefor]), stHeightList);
        }
        endHeightList = new ArrayList<String>();
        // stHeight takes a list position here, before the +6 is applied to st_ht.
        stHeight = st_ht;
        if (stHeight == 30 || stHeight == 28 || stHeight == 29) {
            endHeightList.add(stHeightList.get(30));
        } else {
            st_ht = st_ht + 6;
            if (st_ht < stHeightList.size()) {
                for (int i = st_ht; i < stHeightList.size(); i++)
                    endHeightList.add(stHeightList.get(i));
            } else {
                endHeightList.add(stHeightList.get(30));
            }
        }

    }

    /**
     * Rebuilds the To height list after a new From position. Positions 25 to 30 give only entry
     * 30; any other position moves stHeight forward by six, e.g. 10 becomes 16, and stHeight then
     * holds the index in stHeightList of the To list's first entry.
     */
    private void loadSecEndHeightList() {
        if (endHeightList != null)
            endHeightList.clear();
        endHeightList = new ArrayList<String>();
        if (stHeight == 30 || stHeight == 29 || stHeight == 28 || stHeight == 27 || stHeight == 26 || stHeight == 25) {
            endHeightList.add(stHeightList.get(30));
        } else {
            stHeight = stHeight + 6;
            for (int i = stHeight; i < stHeightList.size(); i++)
                endHeightList.add(stHeightList.get(i));
        }
    }

    /**
     * Returns the first index whose label equals selected ignoring case, but only when an exact
     * match is in the list; otherwise -1. A null list is caught and also gives -1.
     */
    private int getPosition(String selected, ArrayList<String> list) {
        int value = -1;
        try {
            boolean check = list.contains(selected);
            if (check) {
                for (int i = 0; i < list.size(); i++) {
                    String text = list.get(i);
                    if (text.equalsIgnoreCase(selected)) {
                        value = i;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            exe_track.TrackLog(e);
        }
        return value;
    }

    @Override
    public void onClick(View v) {
        // The catch sends any failure in a click to the same close path as the back button.
        try {
            switch (v.getId()) {
                case R.id.multi_search_back_button:
                    // Back closes the panel without saving and clears the height-changed flag.
                    Constants.heightchanged = false;
                    if (AppState.getInstance().contactfilter == 1)
                        ((contactfilter) activity).loadRightMenu(2);
                    else
                        interfaceobj.emptySpinnerselected();
                    break;
                case R.id.multi_search_button:
                    switch (loadType) {
                        case 1:
                            // Example: 25 to 48 spans 23 years and is rejected; 25 to 47 is
                            // accepted.
                            if (endAge > stAge && endAge - stAge > 22) // Age range should not be more than 22 years
                                Config.getInstance().showToast(activity.getApplicationContext(), R.string.age_vali);
                            else if (stAge > endAge) {
                                Config.getInstance().showToast(activity.getApplicationContext(), "Invalid Age Range");
                            } else {
                                if (!sortrefine) {
                                    SearchFilters.ageFrom = stAge;
                                    // Outside sort mode any end age above 67 is saved as 70; sort
                                    // mode saves endAge unchanged.
                                    if (endAge > 67)
                                        SearchFilters.ageTo = 70;
                                    else
                                        SearchFilters.ageTo = endAge;
                                } else {
                                    mSortrefinedatastore.startage[sortrefinefor] = stAge;
                                    mSortrefinedatastore.endage[sortrefinefor] = endAge;
                                }
                                if (AppState.getInstance().contactfilter == 1)
                                    ((contactfilter) activity).loadRightMenu(2);
                                else
                                    interfaceobj.doneselected();
                            }
                            break;
                        case 2:
                            // Height done saves no numbers here: the chosen labels are already in
                            // Constants.st_height and end_height from onItemSelected. It then
                            // calls doneselected directly, without the contactfilter branch.
                            if (stHeight > endHeight) {
                                Config.getInstance().showToast(activity.getApplicationContext(), "Invalid Height Range");
                            } else {
                                Constants.heightchanged = true;
                                interfaceobj.doneselected();
                            }
                            break;
                        case 3:
                            if (!sortrefine) {
                                if (SearchFilters.statusChanged) {
                                    // Rejected only when From is not at position 0, 1 or 29 and To
                                    // is a nonzero position below From; e.g. From 5 and To 3 fail,
                                    // while From 5 and To 0 pass.
                                    if ((annualFromId != 0 && annualFromId != 1 && annualFromId != 29) && (annualToId != 0 && annualToId < annualFromId)) {
                                        Config.getInstance().showToast(activity, "Sorry, invalid annual income range.");
                                    } else {
                                        // maxIncome and maritalValueText hold the From position
                                        // and label; minIncome and summaryText hold the To ones.
                                        // The restore in onActivityCreated reads them the same
                                        // way. An "Any" From label leaves the To summary empty.
                                        SearchFilters.maritalValueText = annualFromStr;
                                        SearchFilters.maxIncome = annualFromId;
                                        SearchFilters.summaryText = SearchFilters.maritalValueText.equalsIgnoreCase("Any") ? "" : annualToStr;
                                        SearchFilters.minIncome = annualToId;
                                        if (AppState.getInstance().contactfilter == 1)
                                            ((contactfilter) activity).loadRightMenu(2);
                                        else
                                            interfaceobj.doneselected();
                                    }
                                } else {
                                    // Same check for income_dol_array, where position 16 replaces
                                    // 29 as a From that skips the To comparison.
                                    if ((annualFromId != 0 && annualFromId != 1 && annualFromId != 16) && (annualToId != 0 && annualToId < annualFromId)) {
                                        Config.getInstance().showToast(activity, "Sorry, invalid annual income range.");
                                    } else {
                                        SearchFilters.maritalValueText = annualFromStr;
                                        SearchFilters.maxIncome = annualFromId;
                                        SearchFilters.summaryText = SearchFilters.maritalValueText.equalsIgnoreCase("Any") ? "" : annualToStr;
                                        SearchFilters.minIncome = annualToId;
                                        if (AppState.getInstance().contactfilter == 1)
                                            ((contactfilter) activity).loadRightMenu(2);
                                        else
                                            interfaceobj.doneselected();
                                    }
                                }
                            } else {
                                // Sort mode saves labels and positions into the slot's four income
                                // arrays and calls doneselected without the contactfilter branch.
                                if (mSortrefinedatastore.isFromIndiad[sortrefinefor]) {
                                    if ((annualFromId != 0 && annualFromId != 1 && annualFromId != 29) && (annualToId != 0 && annualToId < annualFromId)) {
                                        Config.getInstance().showToast(activity, "Sorry, invalid annual income range.");
                                    } else {
                                        mSortrefinedatastore.displayStartIncome[sortrefinefor] = annualFromStr;
                                        mSortrefinedatastore.startAnnualIncome[sortrefinefor] = annualFromId;
                                        mSortrefinedatastore.displayEndIncome[sortrefinefor] = annualToStr;
                                        mSortrefinedatastore.endAnnualIncome[sortrefinefor] = annualToId;
                                        interfaceobj.doneselected();
                                    }
                                } else {
                                    if ((annualFromId != 0 && annualFromId != 1 && annualFromId != 16) && (annualToId != 0 && annualToId < annualFromId)) {
                                        Config.getInstance().showToast(activity, "Sorry, invalid annual income range.");
                                    } else {
                                        mSortrefinedatastore.displayStartIncome[sortrefinefor] = annualFromStr;
                                        mSortrefinedatastore.startAnnualIncome[sortrefinefor] = annualFromId;
                                        mSortrefinedatastore.displayEndIncome[sortrefinefor] = annualToStr;
                                        mSortrefinedatastore.endAnnualIncome[sortrefinefor] = annualToId;
                                        interfaceobj.doneselected();
                                    }
                                }
                                // Runs after either branch and after the callback: an "Any" start
                                // label blanks the slot's end label, any other start label puts
                                // back annualToStr.
                                if (mSortrefinedatastore.displayStartIncome[sortrefinefor].equalsIgnoreCase("Any")) {
                                    mSortrefinedatastore.displayEndIncome[sortrefinefor] = "";
                                } else {
                                    mSortrefinedatastore.displayEndIncome[sortrefinefor] = annualToStr;
                                }
                            }
                            break;
                    }
                    break;
            }
        } catch (Exception e) {
            if (AppState.getInstance().contactfilter == 1)
                ((contactfilter) activity).loadRightMenu(2);
            else
                interfaceobj.emptySpinnerselected();
            exe_track.TrackLog(e);
        }
    }

    /**
     * Nothing to do when a spinner loses its selection; the fields keep their last values.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterview) {
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterview, View view, int position, long id) {
        try {
            int id_selected = adapterview.getId();
            switch (id_selected) {
                case R.id.refsrch_annual_from:
                    // The To label is read before its adapter is replaced, so height mode can keep
                    // the same To label in the rebuilt list.
                    String selected = refsrchAnnualTo.getSelectedItem().toString();
                    switch (loadType) {
                        case 1:
                            // The first From report after setup is skipped, so the restored range
                            // stands.
                            if (firstTimeFromListen) {
                                // The start list begins at minAge, so position 4 with minAge 21
                                // means age 25.
                                stAge = minAge + position;
                                loadSecEndAgeList();
                                ageToAdapter = new ArrayAdapter<String>(activity, R.layout.refine_spinner, endAgList);
                                refsrchAnnualTo.setAdapter(ageToAdapter);
                                int diff_pos = 0;
                                // Equal start and end would be an empty range, so the end moves
                                // three years past the start, e.g. 30 becomes 33, or to 70 when
                                // the start is above 67.
                                if (stAge == endAge) {
                                    if (stAge > 67)
                                        endAge = 70;
                                    else
                                        endAge = stAge + 3;
                                }
                                if (endAge > stAge) {
                                    // Onboarding lists start at stAge + 3, so the end age is found
                                    // by label; other lists start at stAge, so endAge - stAge is
                                    // its position, e.g. 30 to 35 gives 5.
                                    if (refineFrom != null && refineFrom.equals("onBoarding")) {
                                        String endAgeStr = "" + endAge;
                                        for (int i = 0; i < endAgList.size(); i++) {
                                            if (endAgList.get(i).equals(endAgeStr)) {
                                                refsrchAnnualTo.setSelection(i);
                                            }
                                        }
                                    } else {
                                        diff_pos = endAge - stAge;
                                        // Lists with fewer than three labels take position 0.
                                        if (endAgList.size() < 3) {
                                            refsrchAnnualTo.setSelection(0);
                                        } else {
                                            refsrchAnnualTo.setSelection(diff_pos);
                                        }
                                    }
                                } else {
                                    // An end below the new start selects the To list's first
                                    // entry; endAge keeps its old value until the To spinner
                                    // reports.
                                    refsrchAnnualTo.setSelection(0);
                                }
                            } else {
                                firstTimeFromListen = true;
                            }
                            break;
                        case 2:
                            if (firstTimeFromListen) {
                                // stHeight becomes the From position; loadSecEndHeightList then
                                // moves it six entries on.
                                stHeight = position;
                                if (AppState.getInstance().isRefinedFromNewMatches)
                                    Constants.st_height[1] = stHeightList.get(position);
                                else
                                    Constants.st_height[0] = stHeightList.get(position);
                                // Sort mode also writes slot 1, overriding a slot-0 write made
                                // above.
                                if (sortrefine)
                                    Constants.st_height[1] = stHeightList.get(position);
                                loadSecEndHeightList();
                                heightToAdapter = new ArrayAdapter<String>(activity, R.layout.refine_spinner, endHeightList);
                                refsrchAnnualTo.setAdapter(heightToAdapter);
                                // Keeps the previous To label if the rebuilt list still has it,
                                // else selects its first entry.
                                if (selected != null) {
                                    int pos = heightToAdapter.getPosition(selected);
                                    if (pos < 0) {
                                        refsrchAnnualTo.setSelection(0);
                                    } else {
                                        refsrchAnnualTo.setSelection(pos);
                                    }
                                }
                            } else {
                                firstTimeFromListen = true;
                            }
                            break;
                        case 3:
                            // Income mode records every From report, including the first, as both
                            // label and position.
                            annualFromStr = refsrchAnnualFrom.getSelectedItem().toString();
                            annualFromId = position;
                            if (!sortrefine) {
                                if (SearchFilters.statusChanged) {
                                    // From positions 0, 1 and 29 hide the To row (relLayout) and
                                    // clear the To choice so done saves an empty end; any other
                                    // position shows the row.
                                    if (position == 0 || position == 1 || position == 29) {
                                        refsrchAnnualTo.setSelection(0);
                                        relLayout.setVisibility(View.GONE);
                                        annualToStr = "";
                                        annualToId = 0;
                                    } else {
                                        relLayout.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    // Same rule for income_dol_array, with 16 in place of 29.
                                    if (position == 0 || position == 1 || position == 16) {
                                        refsrchAnnualTo.setSelection(0);
                                        relLayout.setVisibility(View.GONE);
                                        annualToStr = "";
                                        annualToId = 0;
                                    } else {
                                        relLayout.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else {
                                // Sort mode uses the isFromIndiad value stored in
                                // onActivityCreated to pick 29 or 16.
                                if (mSortrefinedatastore.isFromIndiad[sortrefinefor]) {
                                    if (position == 0 || position == 1 || position == 29) {
                                        refsrchAnnualTo.setSelection(0);
                                        relLayout.setVisibility(View.GONE);
                                        annualToStr = "";
                                        annualToId = 0;
                                    } else {
                                        relLayout.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    if (position == 0 || position == 1 || position == 16) {
                                        refsrchAnnualTo.setSelection(0);
                                        relLayout.setVisibility(View.GONE);
                                        annualToStr = "";
                                        annualToId = 0;
                                    } else {
                                        relLayout.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                            break;
                    }
                    break;
                case R.id.refsrch_annual_to:
                    switch (loadType) {
                        case 1:
                            // The first To report after setup is skipped, so endAge keeps the
                            // restored value.
                            if (firstTimeToListen) {
                                if (refineFrom != null && refineFrom.equals("onBoarding")) {
                                    endAge = Integer.parseInt(endAgList.get(position));
                                } else {
                                    // The age is read from the label, since a start above 67
                                    // gives a list holding only 70.
                                    endAge = Integer.parseInt(endAgList.get(position));
                                }
                            } else {
                                firstTimeToListen = true;
                            }
                            break;
                        case 2:
                            if (firstTimeToListen) {
                                // The chosen end label goes into the same Constants slot rule as
                                // the start label.
                                if (AppState.getInstance().isRefinedFromNewMatches)
                                    Constants.end_height[1] = endHeightList.get(position);
                                else
                                    Constants.end_height[0] = endHeightList.get(position);
                                if (sortrefine)
                                    Constants.end_height[1] = endHeightList.get(position);
                                // After a From change stHeight is the index of the To list's first
                                // entry, so this gives an index in stHeightList; e.g. From
                                // position 10 makes stHeight 16, and To position 2 gives 18.
                                endHeight = stHeight + position;
                            } else {
                                firstTimeToListen = true;
                            }
                            break;
                        case 3:
                            // Income To choices are recorded as label and position with no
                            // first-listen guard.
                            annualToStr = refsrchAnnualTo.getSelectedItem().toString();
                            annualToId = position;
                            break;
                    }
                    break;
            }
        } catch (Exception e) {
            // A failure while handling a selection closes the panel and logs the exception.
            if (AppState.getInstance().contactfilter == 1)
                ((contactfilter) activity).loadRightMenu(2);
            else
                interfaceobj.emptySpinnerselected();
            exe_track.TrackLog(e);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The root view must be focusable and focused for its key listener to receive the hardware
        // back key.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back is consumed on both press and release, but acts only on release, by
                // clicking the on-screen back button so both paths close the panel the same way.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() == KeyEvent.ACTION_UP)
                        multi_search_back_button.performClick();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Implemented by the host: doneselected follows a valid choice that has been saved,
     * emptySpinnerselected follows back or a failure.
     */
    public interface MultiSearchSpinnerInterface {
        void doneselected();

        void emptySpinnerselected();
    }
}
