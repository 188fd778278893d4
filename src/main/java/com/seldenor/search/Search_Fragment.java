/*
 * Drives a refine-search screen whose state lives in static SearchFilters and AppState fields, so
 * the views here only mirror those fields. onActivityCreated binds the views, then posts a
 * CustomRunnable after 500 ms that fills SearchFilters from partner preferences (1001), from a
 * saved search (1002) or from a reset (1005), builds check box lists from LocalData tables and
 * writes every row label. Tapping a row stores an adapter and a loadType on AppState and asks the
 * host activity, through openOptionsDrawer, to open a side panel. The panel answers through the
 * selection callbacks, which run storeValueFromMultipleSearchList and restoreRefineSearchForm; two
 * of them also run reloadlist. Sub-caste, gothra and city lists come from server calls whose
 * replies reach onReceiveResult as request types 1107 and 1108. Searching or saving turns
 * SearchFilters into '^'-separated KEY=VALUE strings and starts SearchResultActivity or the save
 * dialog.
 */
package com.seldenor.search;

import RetrofitBase.BmApiInterface;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.drawerlayout.widget.DrawerLayout;
import com.seldenor.R;
import com.seldenor.common.ArrayClass;
import com.seldenor.common.ChkBoxArrayClass;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.registration.LocalData;
import com.google.android.material.textfield.TextInputLayout;

import app.api.ResponseListener;
import app.model.DropdownOptions;
import app.state.SearchFilters;
import app.util.UiHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import app.api.ApiClient;
import app.params.ApiUrlBuilder;
import app.state.SearchQueryBuilder;
import com.google.android.material.appbar.AppBarLayout;
import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.ListAdapter;
import com.seldenor.MultiSelectListAdapter;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.GAVariables;
import com.seldenor.common.Show_Common_Alert_Dialog;
import com.seldenor.editprof.OwnProfileEdit;
import com.seldenor.home.HomeScreen;
import com.seldenor.home.SaveSearchFragment;
import com.seldenor.newviewprofile.ViewProfileIntentData;
import java.util.Arrays;
import app.prefs.PreferenceStore;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Refine search form. All filter state lives in the static SearchFilters; these views only mirror
 * it and write changes back to it.
 *
 * Fragment that fills the static SearchFilters fields from saved search options or partner
 * preferences, and builds the labels, "~"-joined id strings and check box lists from them.
 *
 * Builds the checkbox lists for the search and refine forms into the static SearchFilters fields.
 * It also turns the current filters into the saved search parameter string.
 *
 * Builds the refine-search query as '^'-separated KEY=VALUE pairs from SearchFilters. It also
 * keeps the multi-select lists and checkboxes in step with the saved selections.
 *
 * Search form screen. Each checkbox change is written straight into the static SearchFilters
 * fields, and the name of every field the user edits is collected in Search_list for analytics on
 * save.
 *
 * Refine-search screen. Taps on filter rows either expand or collapse an inline option group, or
 * fill shared AppState and SearchFilters data and open a side panel through LoadRightFragment.
 */
public class Search_Fragment extends Fragment implements View.OnClickListener, ResponseListener, CompoundButton.OnCheckedChangeListener, SearchSelectList.SearchListInterface, MultiSearchSelectList.MultiSearchListInterface, RefineAnnualFragment.MultiSearchSpinnerInterface, SearchProfileContainerFarg.ChangeFilterValue {
    public LinearLayout more_parent;
    public LinearLayout more_item;

    /**
     * Counts lifecycle passes so onResume reloads only from the second pass on. onViewCreated may
     * add one, onActivityCreated adds one and every onResume adds one after its check. onResume
     * reloads only when the count is above 1. After a normal creation the first resume sees 1 and
     * skips the reload; with the extra count from onViewCreated it already sees 2.
     */
    public int checkvalue = 0;
    /**
     * Annual income text for the income row. SetSavedRefineValueSet builds it from the start
     * entry, adding ' - ' and the end entry when minIncome is not 0. restoreRefineSearchForm
     * rebuilds it from maritalValueText and summaryText.
     */
    public String annualtxt = "";

    /**
     * Height ids mapped to display text. The height labels read it by id, and getKeyWithValue
     * reverses it from text to id.
     */
    public LinkedHashMap<Integer, String> height_list_map;
    /**
     * Indexed by SearchFilters.pageCount (0 to 3) in genAndShowchildrenStatus, so the resource
     * array needs at least four entries.
     */
    public String[] nofochildernarray;
    /**
     * Indexed by SearchFilters.pageSize (0 to 2) in genAndAShowManglikStatus.
     */
    public String[] manglikStatArray;
    /**
     * Indexed by marital ids 0 to 4 in genAndShowMariStatus; its first five entries also label
     * mariStat0 to mariStat4. PrepareSearchForm picks the male or the female resource array.
     */
    public String[] maritalStatusArray;
    /**
     * Indexed 0 to 3 by showOnlyShowProfiles, one entry each for the photo, horoscope, online and
     * premium boxes in that order.
     */
    public String[] onlyProfilesArray;
    /**
     * Labels for the contacted, shortlisted, ignored and viewed options, indexed 0 to 3 by
     * showDontShowProfiles.
     */
    public String[] dontShowArray_Matches;
    /**
     * Used instead of dontShowArray_Matches when AppState.isRefinedFromNewMatches is set. Only
     * indices 0 and 1 are read then, because the ignored and viewed options are left out.
     */
    public String[] dontShowArray_NewMatches;
    /**
     * These two flags record which row started request 1003, so that onReceiveResult opens only
     * that row's panel when the shared sub-caste and gothra reply arrives.
     */
    public boolean isSubCasteCliked = false;
    public boolean isGothraClicked = false;
    /**
     * True when the chosen countries come with a state list, that is, when 98 or 222 was chosen.
     * The state row opens its panel only then; otherwise a tap shows a toast.
     */
    public boolean stateListCheck = false;
    /**
     * Gates the city row: true only when the city filter was switched on for the current country
     * and state choice.
     */
    public boolean cityListVisible = false;
    public TextView CasteTxt, State_txt, age_txt, height_txt, MaritalStsTxt, ReligionTxt, MotherTngTxt, Country_txt, Education_txt;
    public TextView ancestrial, annualIncomeTxtViw, cityTxtViw, dontshowprofilewith_txt, gothraTxtViw, manglikTextView, manglikType_txt,
            noofchildren, occupationTxtViw, refineStarTxtViw, showprofilewith_txt, subCasteTxtViw, suddajadhagam_txt;
    /**
     * The host activity, cast in onAttach. Every side panel is opened through it.
     */
    public openOptionsDrawer openOptionsDrawerlistner;
    public Activity activity;
    public Button search_by_id_button;
    public final ExceptionTrack exe_track = ExceptionTrack.getInstance();
    public EditText search_by_id_edit_text;
    public LinearLayout cityLayout, gothraLayout, subCasteLayout, stateLayout, layout_manglik, layout_noofchildren, layout_suddajadhagam, manglikTypeLayout;
    public RadioGroup suddajadhagam_radio;
    public TextInputLayout search_by_id_edit_text_hint;
    public ScrollView refineScroll;
    /**
     * Search string returned by the saved-search list under request 1244. When that string is
     * empty, AppState.Member_Search_Url is used instead.
     */
    public String API_URL = "";
    public String SearchID = "";
    /**
     * Handed to ApiClient.enqueue, so that replies and errors come back to onReceiveResult and
     * onReceiveError on this fragment.
     */
    public ResponseListener mListener = this;
    /**
     * Names of edited fields, collected for analytics events. The list is reported and then
     * emptied when searching or after the save dialog returns.
     */
    public List<String> Search_list = new ArrayList<>();
    /**
     * Scratch set, used only to drop duplicate names from Search_list before the events are sent.
     * It is emptied right after each use.
     */
    public Set<String> hs = new HashSet<>();
    public LinearLayout refine_errLayout;
    public DrawerLayout refineDrawerLayout;
    public LinearLayout refine_progressbar;
    public byte righttab = 0;
    /**
     * Posts the delayed clearing of the search-by-ID error hint.
     */
    public Handler mHandler;
    public FrameLayout refine_footer_menu;
    public FrameLayout refine_right_menu_frame;
    public String mem_domain;
    public ImageView menuChat, menuHome, menuMail, menuNotification, menuProfile, menuSearch;
    public AppCompatCheckBox mariStat0, mariStat1, mariStat2, mariStat3, mariStat4, ignoredprofile;
    /**
     * Running key for group header rows in the education, occupation and country lists. The
     * education and occupation loaders add one per child row, and this class only ever increases
     * it, so header keys keep growing across rebuilds.
     */
    public int occupationValue = 505050;
    public int habitValue = 505050;
    /**
     * Each of these is set when its row is tapped. The matching label method adds it to
     * Search_list only after that, so untouched rows are never reported.
     */
    public String GA_MaritalStatus, GA_DoshamManglik, GA_showprofiles, GA_dontshowprofiles, GA_HaveChildren;
    public RadioGroup radionoofchildren, manglikStatus;
    public AppCompatRadioButton phyNtMt, manglikNtMt, suddajadhagam_radio_no, noofchildren0;
    /**
     * Runs the delayed CustomRunnable jobs on the main thread.
     */
    public Handler handler;
    public AppCompatCheckBox refsrchHoro , refsrchPhoto , refsrchCurrOnline , refsrchpremiummem ,refsrchViewed , refsrchContacted, refsrchShortlisted ;
    /**
     * Last parsed reply of request 1107 or 1108. reloadlist rebuilds the city list from its
     * RESIDINGDISTCITY.
     */
    public DropdownOptions objRegisterSecond;
    public TextView refineSrchBtn_second;

    /**
     * Static map rebuilt by the education, occupation and country loaders and published as
     * SearchFilters.refineWorkMap. Each loader clears the previous map object before making a new
     * one, so the published map is emptied as well.
     */
    public static LinkedHashMap<Integer, LinkedHashMap<String, String>> refine_work;
    /**
     * Retrofit service built through UiHelper.createService. Requests 1003 and 1004 use it.
     */
    public BmApiInterface RetroApiCall = UiHelper.createService(BmApiInterface.class);


    /**
     * Implemented by the host activity. onClick passes position 1 for the single-choice religion
     * panel, 4 for the multi-select panel, 8 for annual income, 9 for age and 10 for height.
     */
    public interface openOptionsDrawer {
        void loadRifhtFragment(int position);
    }

    /*----------------------------------- Find Value of given number from String Array Responses -----------------------------------*/
    private String FindValueinArray(ArrayList<ArrayClass> arraylist, int loc) {
        // Scans the whole list, so when several entries share the key the last one's value wins;
        // an absent key gives ''. It turns incomeFrom into the religion label, using the list in
        // selectedArrays.
        String valuetxt = "";
        for (ArrayClass valArray : arraylist) {
            if (valArray.getKey() == loc) {
                valuetxt = valArray.getValue();
            }

        }
        return valuetxt;
    }

    /*----------------------------------- Find Value of given number from String Array Responses -----------------------------------*/

    // Joins the values of the selected keys, separated by commas
    private String FindValuesinArray(ArrayList<ChkBoxArrayClass> arraylist, ArrayList<Integer> selectedKeys) {
        // Output follows the order of arraylist, not of selectedKeys. A separator is written after
        // a match while fewer than size - 1 matches have been written: with keys [7, 3] and a list
        // ordered 3, 7, the result is '<value 3>, <value 7>'. A null list or null keys give ''.
        String valuetxt = "";
        if (arraylist != null && selectedKeys != null) {
            int size = selectedKeys.size();
            int count = 0;
            for (ChkBoxArrayClass valArray : arraylist) {
                if (selectedKeys.contains(valArray.key)) {
                    valuetxt = UiHelper.toStringBuilder(valuetxt).append(valArray.Value).toString();
                    if (count < size - 1) {
                        valuetxt = UiHelper.concat(valuetxt, ", ");
                    }
                    count++;
                }
            }
        }
        return valuetxt;
    }

    /**
     * Reads selectedCountryIds and stops at the first 98; a null list gives false. The city rules
     * in SetRefineValueSet, SetSavedRefineValueSet and storeValueFromMultipleSearchList case 8
     * depend on it.
     */
    private boolean IsIndia() {
        boolean bool = false;
        if (SearchFilters.selectedCountryIds != null)
            for (int i : SearchFilters.selectedCountryIds) {
                if (i == 98) {
                    bool = true;
                    break;
                }
            }
        return bool;
    }

    /**
     * Rebuilds SearchFilters.religionFilters, the caste list, from LocalData.DynamicCasteList.
     * Rows whose id is in religionIds come checked, unselected rows are filtered by reserved ids,
     * the list is sorted with AlphaSort, and an 'Any' row (key 0) goes first. resetCasteArrayList
     * falls back to this when the list is null, and the caste row calls it when only 'Any' is
     * chosen.
     */
    @SuppressWarnings({"unchecked", "IfCanBeSwitch"})
    private void LoadCorrespondingCasteArrayList() {
        Set<Map.Entry<String, String>> responseMap_caste = null;
        TreeSet<ChkBoxArrayClass> treeSet = new TreeSet<ChkBoxArrayClass>();
        // A negative incomeFrom skips the rebuild, so religionFilters keeps whatever it held.
        if (SearchFilters.incomeFrom >= 0) {
            int[] rid_Array;
            // rid_Array carries maritalIds as a plain int array only when incomeFrom is 1 and the
            // empty-selection marker -1 is absent; every other case asks for {0}. For incomeFrom 1
            // and maritalIds [12, 40] the lookup gets {12, 40}.
            if (SearchFilters.incomeFrom == 1) {
                if (!SearchFilters.maritalIds.contains(-1)) {
                    rid_Array = new int[SearchFilters.maritalIds.size()];
                    for (int i = 0; i < SearchFilters.maritalIds.size(); i++) {
                        rid_Array[i] = SearchFilters.maritalIds.get(i);
                    }
                } else {
                    rid_Array = new int[]{0};
                }
            } else {
                rid_Array = new int[]{0};
            }

            // An incomeFrom of 0, the 'Any' religion, is looked up as 9, so a caste table is still
            // loaded.
            int relg_Id = (SearchFilters.incomeFrom == 0) ? 9 : SearchFilters.incomeFrom;
            responseMap_caste = LocalData.DynamicCasteList(relg_Id, rid_Array, activity.getApplicationContext(), 0);
            if (responseMap_caste != null) {
                Iterator it = responseMap_caste.iterator();
                while (it.hasNext()) {
                    Map.Entry eachresponse = (Map.Entry) it.next();
                    int id = Integer.parseInt((String) eachresponse.getKey());
                    // Key 0 is skipped here because the 'Any' row is added separately at index 0
                    // further down.
                    if (id == 0) {
                        continue;
                    }
                    // Selected ids are always kept. Unselected ones drop 1000 and 9999 when the
                    // lookup is for religion 1 with rid_Array starting at 0, and drop 999 and 9999
                    // otherwise, so a selected 9999 stays while an unselected one goes.
                    if (SearchFilters.religionIds.contains(id)) {
                        treeSet.add(new ChkBoxArrayClass(id, (String) eachresponse.getValue(), true));
                    } else if (relg_Id == 1 && rid_Array[0] == 0) {
                        if (id != 1000 && id != 9999)
                            treeSet.add(new ChkBoxArrayClass(id, (String) eachresponse.getValue(), false));
                    } else {
                        if (id != 999 && id != 9999)
                            treeSet.add(new ChkBoxArrayClass(id, (String) eachresponse.getValue(), false));
                    }
                }
                responseMap_caste.clear();
            }
            if (SearchFilters.religionFilters != null)
                SearchFilters.religionFilters.clear();
            // The old list is cleared and a new ArrayList is made from the TreeSet. As with any
            // TreeSet, rows that the ChkBoxArrayClass ordering treats as equal have already been
            // merged.
            SearchFilters.religionFilters = new ArrayList<>(treeSet);
            if (SearchFilters.religionFilters.size() > 0)
                Collections.sort(SearchFilters.religionFilters, new AlphaSort());
            // 'Any' is inserted after sorting so that it stays first. It is checked when
            // religionIds holds 0.
            if (SearchFilters.religionIds.contains(0)) {
                SearchFilters.religionFilters.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
            } else {
                SearchFilters.religionFilters.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));
            }
            treeSet.clear();
        }
    }

    /**
     * Orders rows by Value with String.compareToIgnoreCase. The list builders here sort before
     * inserting the leading 'Any' row, so that row stays at index 0.
     */
    class AlphaSort implements Comparator<ChkBoxArrayClass> {
        public AlphaSort() {}

        @Override
        public int compare(ChkBoxArrayClass Obj1, ChkBoxArrayClass Obj2) {
            String str_a = Obj1.Value;
            String str_b = Obj2.Value;
            return str_a.compareToIgnoreCase(str_b);
        }
    }

    /**
     * Rebuilds SearchFilters.stateList from LocalData table 7, looked up by each selected country
     * id. Only ids 98 and 222 are looked up, so other countries add no rows. Rows are checked when
     * their id is in selectedStateIds. Both selectedCountryIds and selectedStateIds must be
     * non-null. SetPartnerPreferenceValueSet calls this when a state-capable country is chosen.
     */
    @SuppressWarnings("unchecked")
    private void LoadCorrespondingStateArrayList() {
        TreeSet<ChkBoxArrayClass> treeSet = new TreeSet<ChkBoxArrayClass>();
        for (int Key : SearchFilters.selectedCountryIds) {
            if (Key == 98 || Key == 222) {
                String key = Integer.toString(Key);
                Set<Map.Entry<String, String>> responseMap_State = LocalData.getDynamicArray(activity.getApplicationContext(), 7, key, false);
                if (responseMap_State != null) {
                    for (Map.Entry<String, String> eachresponse : responseMap_State) {
                        int id = UiHelper.parseEntryKey(eachresponse);
                        boolean find = false;
                        for (int st_id : SearchFilters.selectedStateIds) {
                            if (st_id == id) {
                                find = true;
                                break;
                            }
                        }
                        if (find) {
                            treeSet.add(new ChkBoxArrayClass(id, eachresponse.getValue().toString(), true));
                        } else {
                            treeSet.add(new ChkBoxArrayClass(id, eachresponse.getValue().toString(), false));
                        }
                    }
                }

            }
        }
        if (SearchFilters.stateList != null)
            SearchFilters.stateList.clear();
        SearchFilters.stateList = new ArrayList<>(treeSet);
        // 'Any' is checked when selectedStateIds holds 0. Only then, and only when 98 is the sole
        // selected country, the rows of table 115 under key '1002' are inserted after it, wrapped
        // in <b> tags and unchecked.
        boolean find = false;
        for (int stGD_id : SearchFilters.selectedStateIds) {
            if (stGD_id == 0) {
                find = true;
                break;
            }
        }
        if (find) {
            SearchFilters.stateList.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
            if (SearchFilters.selectedCountryIds.contains(98) && SearchFilters.selectedCountryIds.size() == 1) {
                Set<Map.Entry<String, String>> responseMap_territory = LocalData.getDynamicArray(activity.getApplicationContext(), 115, "1002", false);
                if (responseMap_territory != null) {
                    // Insertion starts at 1, so these rows sit between 'Any' and the states in the
                    // table's order. With three such rows they take positions 1 to 3, and the
                    // first state moves to 4.
                    int index = 1;
                    for (Map.Entry<String, String> territory : responseMap_territory) {
                        int id = UiHelper.parseEntryKey(territory);
                        String value = territory.getValue().toString();
                        String boldValue = UiHelper.concatThreeStrings("<b>",value,"</b>");
                        SearchFilters.stateList.add(index, new ChkBoxArrayClass(id, boldValue, false));

                        index++;
                    }
                }
            }

        } else {
            SearchFilters.stateList.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));
        }
        treeSet.clear();
    }

    /**
     * Needs onAttach to have set the listener; a null listener throws here.
     */
    private void LoadRightFragment(int position) {
        openOptionsDrawerlistner.loadRifhtFragment(position);
    }

    /**
     * Rebuilds every option list from the LocalData tables and the current SearchFilters ids. It
     * has to run after getPartnerPreferenceValueSet or getSavedSrchParams fill the ids, and before
     * the labels are read from the lists. It returns early when the fragment is detached, since
     * getString needs a context.
     */
    private void LoadSearchFormValues() {

        if (!isAdded()) return;
        try {
            // One try covers every loader, so an exception in one skips all the loaders after it.
            // Only the call with 3 makes loadNewArrayList build anything. Country, education and
            // occupation each replace refine_work and clear the one published before, so the
            // occupation map is what refineWorkMap holds afterwards.
            loadReligionArrayList();
            loadNewArrayList(1);
            loadNewArrayList(2);
            loadNewArrayList(3);
            loadNewArrayList(4);
            loadMotherTongueArrayList();
            LoadCorrespondingCasteArrayList();
            loadTopTenArrayList();
            loadCountryArrayList();
            loadEducationArrayList();
            loadOccupationArrayList();
            loadStarArrayList();
        } catch (Exception e) {
            exe_track.TrackLog(e);
        }
    }


    /**
     * Finds every form view in the activity, attaches this fragment as click and check listener,
     * and installs the three radio group listeners. It runs first in onActivityCreated, before any
     * value is shown. One try wraps the body, so a missing view stops the binding of every view
     * after it and leaves those fields null.
     */
    private void PrepareSearchForm() {
        try {
        refine_progressbar = (LinearLayout) activity
                .findViewById(R.id.refine_progressbar);
        refineScroll = (ScrollView) activity
                .findViewById(R.id.refine_scroll);
        age_txt = (TextView)activity.findViewById(R.id.age_txt);
        ((LinearLayout)activity.findViewById(R.id.layout_age)).setOnClickListener(this);
        //height
        try {
            // A failure to load the height map is logged without stopping the rest of the binding;
            // the height labels then fail inside their own try.
            height_list_map = Constants.getEditProfileHeightArr();
        }catch (Exception e){
            exe_track.TrackLog(e);
        }
        height_txt = (TextView)activity.findViewById(R.id.height_txt);
        ((LinearLayout)activity.findViewById(R.id.layout_height)).setOnClickListener(this);
        //martial status
        maritalStatusArray = getResources().getStringArray(R.array.martialstatus_male_array);

        if (AppState.getInstance().getMemberGender().equals("M")) {
            maritalStatusArray = getResources().getStringArray(R.array.martialstatus_female_array);
        }
        // Each box gets this fragment as listener, so every later setChecked, including those in
        // SetPartnerPreferenceValueSet and restoreRefineSearchForm, runs onCheckedChanged and
        // updates SearchFilters.
        mariStat0 = (AppCompatCheckBox)activity.findViewById(R.id.check_marti_status_0);
        mariStat0.setText(maritalStatusArray[0]);
        mariStat0.setOnCheckedChangeListener(this);
        mariStat1 = (AppCompatCheckBox)activity.findViewById(R.id.check_marti_status_1);
        mariStat1.setText(maritalStatusArray[1]);
        mariStat1.setOnCheckedChangeListener(this);
        mariStat2 = (AppCompatCheckBox)activity.findViewById(R.id.check_marti_status_2);
        mariStat2.setText(maritalStatusArray[2]);
        mariStat2.setOnCheckedChangeListener(this);
        mariStat3 = (AppCompatCheckBox)activity.findViewById(R.id.check_marti_status_3);
        mariStat3.setText(maritalStatusArray[3]);
        mariStat3.setOnCheckedChangeListener(this);
        mariStat4 = (AppCompatCheckBox)activity.findViewById(R.id.check_marti_status_4);
        mariStat4.setText(maritalStatusArray[4]);
        mariStat4.setOnCheckedChangeListener(this);

        MaritalStsTxt = (TextView)activity.findViewById(R.id.marital_status_txt);
        MaritalStsTxt.setOnClickListener(this);

        // Religion
        ReligionTxt = (TextView)activity.findViewById(R.id.srch_frm_reg_txt_id);
        ((LinearLayout)activity.findViewById(R.id.layout_region)).setOnClickListener(this);

        // Mother Tongue
        MotherTngTxt = (TextView)activity.findViewById(R.id.srch_frm_mthr_tng_txt_id);
        ((LinearLayout)activity.findViewById(R.id.layout_mt)).setOnClickListener(this);
        // Caste
        CasteTxt = (TextView)activity.findViewById(R.id.srch_frm_cst_txt_id);
        ((LinearLayout)activity.findViewById(R.id.layout_caste)).setOnClickListener(this);
        subCasteTxtViw = (TextView) activity
                .findViewById(R.id.refine_sub_caste);
        subCasteLayout = (LinearLayout)activity.findViewById(R.id.layout_subcaste);
        subCasteLayout.setOnClickListener(this);
        gothraTxtViw = (TextView) activity.findViewById(R.id.refine_gothra);
        gothraLayout = (LinearLayout)activity.findViewById(R.id.layout_gothra);
        gothraLayout.setOnClickListener(this);
        // Common Star
        refineStarTxtViw = (TextView) activity.findViewById(R.id.refine_star);
        ((LinearLayout)activity.findViewById(R.id.layout_commonstar)).setOnClickListener(this);

        // Country
        Country_txt = (TextView)activity.findViewById(R.id.srch_frm_cntry_txt_id);
        ((LinearLayout)activity.findViewById(R.id.layout_country)).setOnClickListener(this);

        // State
        State_txt = (TextView)activity.findViewById(R.id.srch_frm_state_txt_id);
        stateLayout = (LinearLayout)activity.findViewById(R.id.layout_state);
        stateLayout.setVisibility(View.VISIBLE);
        stateLayout.setOnClickListener(this);
        // City
        cityTxtViw = (TextView) activity.findViewById(R.id.refine_city);
        cityLayout = (LinearLayout)activity.findViewById(R.id.layout_city);
        cityLayout.setOnClickListener(this);
        Education_txt = (TextView)activity.findViewById(R.id.srch_frm_edu_txt_id);
        ((LinearLayout)activity.findViewById(R.id.layout_education)).setOnClickListener(this);
        occupationTxtViw = (TextView) activity.findViewById(R.id.refine_occupation);
        ((LinearLayout)activity.findViewById(R.id.layout_occupation)).setOnClickListener(this);
        manglikStatArray = activity.getResources()
                .getStringArray(R.array.manglik_array);
        manglikTextView = (TextView) activity.findViewById(R.id.manglik_txt_view);
        manglikTextView.setOnClickListener(this);

        manglikStatus = (RadioGroup) activity.findViewById(R.id.radio_manglik_status);
        manglikTypeLayout = (LinearLayout) activity.findViewById(R.id.layout_dosham);
        manglikType_txt = (TextView) activity.findViewById(R.id.dosham_txt);
        manglikTypeLayout.setOnClickListener(this);
        manglikNtMt = (AppCompatRadioButton)activity.findViewById(R.id.radio_manglik_doesntmatter);
        AppCompatRadioButton manglikYes = (AppCompatRadioButton)activity.findViewById(R.id.radio_manglik_yes);
        AppCompatRadioButton manglikNo = (AppCompatRadioButton)activity.findViewById(R.id.radio_manglik_no);
        // Each choice writes 0, 1 or 2 to SearchFilters.pageSize, refreshes both manglik labels
        // and hides the dosham type row. SetSavedRefineValueSet and restoreRefineSearchForm later
        // check the child at index pageSize, so the order of buttons in the group has to match
        // these values.
        manglikStatus
                .setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        switch (checkedId) {
                            case R.id.radio_manglik_doesntmatter:
                                SearchFilters.pageSize = 0 ;
                                genAndAShowManglikStatus();
                                manglikTypeLayout.setVisibility(View.GONE);
                                break;
                            case R.id.radio_manglik_yes:
                                SearchFilters.pageSize = 1;
                                genAndAShowManglikStatus();
                                manglikTypeLayout.setVisibility(View.GONE);
                                break;
                            case R.id.radio_manglik_no:
                                SearchFilters.pageSize = 2;
                                genAndAShowManglikStatus();
                                manglikTypeLayout.setVisibility(View.GONE);
                                break;
                            default:
                                break;
                        }
                    }
                });
        annualIncomeTxtViw = (TextView)activity.findViewById(R.id.annual_income_txt);
        ((LinearLayout)activity.findViewById(R.id.layout_annual)).setOnClickListener(this);
        onlyProfilesArray = activity.getResources().getStringArray(R.array.srch_frm_onlyProfiles_array);
        showprofilewith_txt = (TextView)activity.findViewById(R.id.showprofilewith_txt);
        showprofilewith_txt.setOnClickListener(this);
        refsrchPhoto = (AppCompatCheckBox)activity.findViewById(R.id.srchPhoto);
        refsrchPhoto.setOnCheckedChangeListener(this);
        refsrchHoro = (AppCompatCheckBox)activity.findViewById(R.id.srchHoro);
        refsrchHoro.setOnCheckedChangeListener(this);
        refsrchCurrOnline = (AppCompatCheckBox)activity.findViewById(R.id.curr_online);
        refsrchCurrOnline.setOnCheckedChangeListener(this);
        refsrchpremiummem = (AppCompatCheckBox)activity.findViewById(R.id.premium_members);
        refsrchpremiummem.setOnCheckedChangeListener(this);

        dontShowArray_Matches = activity.getResources()
                .getStringArray(R.array.dontShowArray_Matches);
        dontShowArray_NewMatches = activity.getResources()
                .getStringArray(R.array.dontShowArray_NewMatches);
        dontshowprofilewith_txt = (TextView) activity.findViewById(R.id.dontshowprofilewith_txt);
        dontshowprofilewith_txt.setOnClickListener(this);
        refsrchContacted = (AppCompatCheckBox)activity.findViewById(R.id.already_contacted);
        refsrchContacted.setOnCheckedChangeListener(this);
        refsrchShortlisted = (AppCompatCheckBox)activity.findViewById(R.id.already_shortlisted);
        refsrchShortlisted.setOnCheckedChangeListener(this);
        ignoredprofile = (AppCompatCheckBox)activity.findViewById(R.id.ignored_profile);
        ignoredprofile.setOnCheckedChangeListener(this);
        refsrchViewed = (AppCompatCheckBox)activity.findViewById(R.id.already_viewed);
        refsrchViewed.setOnCheckedChangeListener(this);

        refineSrchBtn_second = (TextView)activity.findViewById(R.id.refine_frm_srch_btn_second);
        refineSrchBtn_second.setOnClickListener(this);
        refine_errLayout = (LinearLayout)activity.findViewById(R.id.refine_errLayout);
        refine_errLayout.setOnClickListener(this);
        ((TextView)activity.findViewById(R.id.refine_search_reset)).setOnClickListener(this);
        activity.findViewById(R.id.refine_sav_frm_srch_btn).setOnClickListener(this);
        // The member's saved searches; the one picked comes back under 1244 (onActivityResult).
        activity.findViewById(R.id.saved_search_list).setOnClickListener(v -> startActivityForResult(new Intent(activity, SaveSearchFragment.class), 1244));
        refine_footer_menu = (FrameLayout) activity.findViewById(R.id.refine_footer_menu);

        ancestrial = (TextView)activity.findViewById(R.id.ancestrial);
        LinearLayout layout_ancestrial = (LinearLayout)activity.findViewById(R.id.layout_ancestrial);
        ancestrial.setOnClickListener(this);
        // showAncestral starts false on every binding and turns true only for the 'hindi' domain,
        // the only case that shows the ancestral row. mem_domain comes from onViewCreated, which
        // runs before this.
        SearchFilters.showAncestral = false;
        if(mem_domain.equalsIgnoreCase("hindi")){
            SearchFilters.showAncestral = true;
            layout_ancestrial.setVisibility(View.VISIBLE);
        }



        noofchildren = (TextView)activity.findViewById(R.id.noofchildren);
        layout_noofchildren = (LinearLayout)activity.findViewById(R.id.layout_noofchildren);
        layout_noofchildren.setOnClickListener(this);
        nofochildernarray = activity.getResources().getStringArray(R.array.srch_frm_noofchildren_array);
        radionoofchildren = (RadioGroup)activity.findViewById(R.id.radionoofchildren);
        noofchildren0 = (AppCompatRadioButton)activity.findViewById(R.id.radionoofchildren_dosentmatter);
        AppCompatRadioButton noofchildren1 = (AppCompatRadioButton)activity.findViewById(R.id.radionoofchildren_no);
        AppCompatRadioButton noofchildren2 = (AppCompatRadioButton)activity.findViewById(R.id.radionoofchildren_yeslivingtogther);
        AppCompatRadioButton noofchildren3 = (AppCompatRadioButton)activity.findViewById(R.id.radionoofchildren_yesnotlivingtogther);
        // The four choices map to pageCount 0 (doesn't matter), 1 (living together), 2 (not living
        // together) and 3 (no). restoreRefineSearchForm checks child pageCount, and
        // getSavedSrchParams reads pageCount straight from HAVECHILDREN, so both rely on this
        // numbering.
        radionoofchildren.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radionoofchildren_dosentmatter:
                        SearchFilters.pageCount = 0 ;
                        genAndShowchildrenStatus();
                        break;
                    case R.id.radionoofchildren_yeslivingtogther:
                        SearchFilters.pageCount = 1 ;
                        genAndShowchildrenStatus();
                        break;
                    case R.id.radionoofchildren_yesnotlivingtogther:
                        SearchFilters.pageCount = 2 ;
                        genAndShowchildrenStatus();
                        break;
                    case R.id.radionoofchildren_no:
                        SearchFilters.pageCount = 3 ;
                        genAndShowchildrenStatus();
                        break;
                    default:
                        break;
                }
            }
        });
        suddajadhagam_txt = (TextView)activity.findViewById(R.id.suddajadhagam_txt);
        layout_suddajadhagam = (LinearLayout)activity.findViewById(R.id.layout_suddajadhagam);
        // The suddajadhagam row is shown only for the 'kerala' domain; restoreRefineSearchForm
        // shows or hides it again with the same test.
        if(mem_domain.equalsIgnoreCase("kerala"))
            layout_suddajadhagam.setVisibility(View.VISIBLE);
        layout_manglik = (LinearLayout)activity.findViewById(R.id.layout_manglik);
        layout_suddajadhagam.setOnClickListener(this);
        suddajadhagam_radio = (RadioGroup)activity.findViewById(R.id.suddajadhagam_radio);
        suddajadhagam_radio_no = (AppCompatRadioButton)activity.findViewById(R.id.suddajadhagam_radio_no);
        AppCompatRadioButton suddajadhagam_radio_yes = (AppCompatRadioButton)activity.findViewById(R.id.suddajadhagam_radio_yes);
        // Yes writes 1 and hides the manglik row; No writes 2 and shows it again.
        // suddajadhagamText keeps the chosen word beside the number.
        suddajadhagam_radio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.suddajadhagam_radio_yes:
                        layout_manglik.setVisibility(View.GONE);
                        suddajadhagam_txt.setText(Constants.fromAppHtml(new StringBuilder().append(getString(R.string.suddajadhagam)).append(" : <font color=#777777> Yes</font>").toString()));
                        SearchFilters.suddajadhagamSelection = 1;
                        SearchFilters.suddajadhagamText = "Yes";
                        break;
                    case R.id.suddajadhagam_radio_no:
                        layout_manglik.setVisibility(View.VISIBLE);
                        suddajadhagam_txt.setText(Constants.fromAppHtml(new StringBuilder().append(getString(R.string.suddajadhagam)).append(" : <font color=#777777> No</font>").toString()));
                        SearchFilters.suddajadhagamSelection = 2;
                        SearchFilters.suddajadhagamText = "No";
                        break;
                    default:
                        break;
                }
            }
        });
    } catch (Exception e){
        exe_track.TrackLog(e);
    }
    }
    /**
     * Shows the partner-preference values held in SearchFilters on the age, height, marital,
     * religion, mother tongue, caste, country, state and education rows. Each row has its own try,
     * so one failing label is logged while the rest still update. It reads the lists built by
     * LoadSearchFormValues, so that has to run first.
     */
    private void SetPartnerPreferenceValueSet() {
        if(activity == null)
            activity = getActivity();
        if(!isAdded())
            return;
        try {
            age_txt.setText(Constants.fromAppHtml(
                    getString(R.string.srch_frm_lbl_age)
                            + " : <font color=#777777>"
                            + SearchFilters.ageFrom
                            + " yrs"
                            + " - "
                            + SearchFilters.ageTo
                            + " yrs</font>"));
        }catch (Exception e){
            exe_track.TrackLog(e);
        }

        try {

            // Height ids below 7 count as unset: the start is raised to 7 and the end is set to
            // 37. Preferences of 0 and 0 show map entries 7 and 37; 10 and 3 show 10 and 37.
            if (SearchFilters.heightFrom < 7){
                SearchFilters.heightFrom = 7 ;
            }
            if (SearchFilters.heightTo < 7){
                SearchFilters.heightTo = 37 ;
            }

            height_txt.setText(Constants.fromAppHtml(
                    String.format(getResources().getString(R.string.refine_search_height),
                            height_list_map.get(SearchFilters.heightFrom),
                            height_list_map.get(SearchFilters.heightTo))));
        }catch (Exception e){
            exe_track.TrackLog(e);
        }
        try {
            // Every setChecked fires onCheckedChanged, so the boxes interact. Checking box 0
            // clears boxes 1 to 4, and checking one of 1 to 4 unchecks box 0 unless all four are
            // set. With flags 0 and 1 both true, box 0 is checked first and then unchecked again
            // when box 1 is checked.
            if (SearchFilters.neverMarriedChecked)
                mariStat0.setChecked(true);
            if (SearchFilters.weightChecked)
                mariStat1.setChecked(true);
            if (SearchFilters.ageChecked)
                mariStat2.setChecked(true);
            if (SearchFilters.statusChecked)
                mariStat3.setChecked(true);
            if (SearchFilters.manglikChecked)
                mariStat4.setChecked(true);

        }catch (Exception e){
            exe_track.TrackLog(e);
        }

        // Refine search religion

        try {
            // religionText is the label of incomeFrom in selectedArrays; an id missing from that
            // list gives an empty label.
            SearchFilters.religionText = FindValueinArray(SearchFilters.selectedArrays, SearchFilters.incomeFrom);
            ReligionTxt.setText(Constants.fromAppHtml(
                    String.format(getResources().getString(R.string.refine_search_religion),SearchFilters.religionText)));
        }catch (Exception e){
            exe_track.TrackLog(e);
        }

        try {
            // The mother tongue label comes from educationOptions matched against maritalIds, the
            // pair that loadMotherTongueArrayList builds.
            SearchFilters.motherTongueText = FindValuesinArray(SearchFilters.educationOptions, SearchFilters.maritalIds);
            MotherTngTxt.setText(Constants.fromAppHtml(
                    String.format(getResources().getString(R.string.refine_search_mothertongue), SearchFilters.motherTongueText)));
        }catch (Exception e){
            exe_track.TrackLog(e);
        }
        try {
            // The caste label comes from religionFilters and religionIds. The caste row is hidden
            // when incomeFrom is 0, the 'Any' row of the religion list.
            SearchFilters.casteText = FindValuesinArray(SearchFilters.religionFilters, SearchFilters.religionIds);
            CasteTxt.setText(Constants.fromAppHtml(
                    String.format(getResources().getString(R.string.refine_search_caste), SearchFilters.casteText)));
            if(SearchFilters.incomeFrom == 0){
                ((LinearLayout)activity.findViewById(R.id.layout_caste)).setVisibility(View.GONE);
            }else{
                ((LinearLayout)activity.findViewById(R.id.layout_caste)).setVisibility(View.VISIBLE);
            }

        }catch (Exception e){
            exe_track.TrackLog(e);
        }
        try {
            // The country label comes from occupationOptions and casteIds, the pair that
            // loadCountryArrayList builds.
            SearchFilters.countryText = FindValuesinArray(SearchFilters.occupationOptions, SearchFilters.casteIds);
            Country_txt.setText(Constants.fromAppHtml(
                    String.format(getResources().getString(R.string.refine_search_country), SearchFilters.countryText)));
        }catch (Exception e){
            exe_track.TrackLog(e);
        }
        try {
            // isStateCountrySelected is true when countryIds holds 98 or 222. The state list is
            // built only when countryIds also lacks 0. Otherwise stateListCheck is cleared, so a
            // tap on the state row shows a toast, and the label keeps the earlier stateText or
            // shows 'Any'.
            SearchFilters.isStateCountrySelected = false;
            for (int countryList : SearchFilters.countryIds) {
                if( (countryList == 98) || (countryList == 222) ) {
                    SearchFilters.isStateCountrySelected = true;
                    break;
                }
            }

            if (!SearchFilters.countryIds.contains(0)) {

                if(SearchFilters.isStateCountrySelected){
                    stateLayout.setVisibility(View.VISIBLE);
                    LoadCorrespondingStateArrayList();
                    SearchFilters.stateText = FindValuesinArray(SearchFilters.stateList, SearchFilters.stateIds);
                    State_txt.setText(Constants.fromAppHtml(
                            String.format(getResources().getString(R.string.refine_search_state), SearchFilters.stateText)));
                    stateListCheck = true;
                }else{
                    stateListCheck = false;
                    State_txt.setText(Constants.fromAppHtml(
                            String.format(getResources().getString(R.string.refine_search_state), SearchFilters.stateText)));

                }
            } else {
                stateListCheck = false;
                State_txt.setText(Constants.fromAppHtml(
                        String.format(getResources().getString(R.string.refine_search_state),
                                getString(R.string.srch_frm_any_txt))));
            }
        }catch (Exception e){
            exe_track.TrackLog(e);
        }

        try {
            // The education label comes from educationList and educationIds.
            SearchFilters.educationText = FindValuesinArray(SearchFilters.educationList, SearchFilters.educationIds);
            Education_txt.setText(Constants.fromAppHtml(
                    String.format(getResources().getString(R.string.refine_search_education), SearchFilters.educationText)));
        }catch (Exception e){
            exe_track.TrackLog(e);
        }
    }

    /**
     * Opens the member's own profile editor, with 1048 as OwnProfile, page_type and request code.
     * onActivityResult has no case for 1048, so a RESULT_OK from that screen falls to the default
     * branch, which prepares and starts a search.
     */
    private void callOwnProfile() {

        Bundle j = new Bundle();
        j.putInt("OwnProfile", 1048);
        j.putInt("page_type", 1048);
        j.putString("MatriId", AppState.getInstance().getMemberMatriID().trim().toUpperCase());
        Intent own = new Intent(BmAppstate.getInstance().getContext(), OwnProfileEdit.class);
        own.putExtra("OwnProfileBundle", j);
        startActivityForResult(own, 1048);
    }

    /**
     * True when any partner-preference field that getPartnerPreferenceValueSet copies is 0 or
     * null, or when the marital status array is empty. That caller then reloads the preferences
     * from shared preferences with argument 3. The method is static and reads only AppState.
     */
    public static boolean checkAppstatevalue(){
        if (AppState.getInstance().Member_PP_AgeFrom == 0 || AppState.getInstance().Member_PP_AgeTo == 0
                || AppState.getInstance().Member_PP_HeightFrom == 0 || AppState.getInstance().Member_PP_HeightTo == 0
                || AppState.getInstance().Member_PP_MaritalStatus == null || AppState.getInstance().Member_PP_MaritalStatus.length == 0
                || AppState.getInstance().Member_PP_MotherTongue == null || AppState.getInstance().Member_PP_Caste == null
                || AppState.getInstance().Member_PP_country == null || AppState.getInstance().Member_PP_education == null
                || AppState.getInstance().Member_PP_education_id == null || AppState.getInstance().Member_PP_state == null){
                    return  true;
        } else {
            return false;
        }
    }

    /**
     * Puts the refine rows into their defaults: caste label, sub-caste and gothra, city, 'Any' for
     * occupation, income and star, 'doesn't matter' for manglik and children, No for
     * suddajadhagam, show-only options off and don't-show options on. Requests 1001 and 1005 and
     * onResume run it right after SetPartnerPreferenceValueSet.
     */
    private void SetRefineValueSet() {
        if (!isAdded()) {
            return;
        }
        try {
            int state = SearchFilters.incomeFrom;
            // incomeFrom 3 uses the division label instead of the caste label and sets
            // Constants.CHRISTIAN_RELI to 3; any other value sets it to 0.
            if (state == 3) {
                CasteTxt.setText(Constants.fromAppHtml(String.format(getResources().getString(R.string.refine_search_division), SearchFilters.weightValue)));
                Constants.CHRISTIAN_RELI = 3;
            } else {
                Constants.CHRISTIAN_RELI = 0;
                CasteTxt.setText(Constants.fromAppHtml(String.format(getResources().getString(R.string.refine_search_caste), SearchFilters.weightValue)));
            }
            // Resets both selections to their defaults and decides ageChanged and heightChanged,
            // which choose whether the sub-caste and gothra rows below are shown.
            checkSubCasteAndGothraVisi();

            if (SearchFilters.ageChanged) {
                subCasteLayout.setVisibility(View.VISIBLE);
                subCasteTxtViw.setText(Constants.fromAppHtml(getString(R.string.registeration_frm_tv_text_subcaste) + " : <font color=#C1C1C1>" + SearchFilters.heightLabel + "</font>"));
            } else {
                subCasteLayout.setVisibility(View.GONE);
            }
            if (SearchFilters.heightChanged) {
                gothraLayout.setVisibility(View.VISIBLE);
                gothraTxtViw.setText(Constants.fromAppHtml(String.format(getResources().getString(R.string.refine_search_gothra), SearchFilters.weightLabel)));
            } else {
                gothraLayout.setVisibility(View.GONE);
            }

            // The city row opens only when searchActive is set, countryIds lacks 0 and IsIndia is
            // true. Its selection then starts as heightDefaultIds [0] with 'Any' as label,
            // weightChanged turns on so the city goes into the search, and smokingFilters is
            // dropped so the next tap fetches the list again.
            if (SearchFilters.searchActive && !SearchFilters.countryIds.contains(0) && IsIndia()) {
                SearchFilters.weightChanged = true;

                SearchFilters.ageLabel = getString(R.string.srch_frm_any_txt);
                if (SearchFilters.heightDefaultIds ==  null){
                    SearchFilters.heightDefaultIds = new ArrayList<>();
                } else {
                    SearchFilters.heightDefaultIds.clear();
                }
                SearchFilters.heightDefaultIds.add(0);
                SearchFilters.smokingFilters = null;
                cityLayout.setVisibility(View.VISIBLE);
                cityTxtViw.setText(Constants.fromAppHtml(String.format(getResources().getString(R.string.refine_search_residing_city), SearchFilters.ageLabel)));
                cityListVisible = true;
            } else {
                cityListVisible = false;
                cityTxtViw.setText(Constants.fromAppHtml(String.format(getResources().getString(R.string.refine_search_residing_city), getString(R.string.srch_frm_any_txt))));
            }

            // Occupation, annual income and star labels start as 'Any'; their id lists are left as
            // they are.
            SearchFilters.incomeLabel = getString(R.string.srch_frm_any_txt);
            SearchFilters.maritalValueText = getString(R.string.srch_frm_any_txt);
            occupationTxtViw.setText(Constants.fromAppHtml(String.format(getResources().getString(R.string.refine_search_occupation), SearchFilters.incomeLabel)));
            annualIncomeTxtViw.setText(Constants.fromAppHtml(String.format(getResources().getString(R.string.refine_search_annualincome), SearchFilters.maritalValueText)));

            SearchFilters.starLabel = getString(R.string.srch_frm_any_txt);
            refineStarTxtViw.setText(Constants.fromAppHtml(String.format(getResources().getString(R.string.refine_search_star), SearchFilters.starLabel)));
            if(SearchFilters.incomeFrom == 0) {
                ((LinearLayout) activity.findViewById(R.id.layout_commonstar)).setVisibility(View.GONE);
            }
            // Each value goes into SearchFilters before its control is set. RadioGroup and
            // CheckBox listeners fire only when the checked state changes, so writing first keeps
            // the value right even when the control is already in that state.
            SearchFilters.pageSize = 0;
            manglikNtMt.setChecked(true);
            SearchFilters.pageCount = 0;
            noofchildren0.setChecked(true);
            SearchFilters.resultCount = 2;
            suddajadhagam_txt.setText(Constants.fromAppHtml(getString(R.string.suddajadhagam) + " : <font color=#777777>" + getString(R.string.suddajadhagam_no) + "</font>"));
            suddajadhagam_radio_no.setChecked(true);
            refsrchPhoto.setChecked(false);
            SearchFilters.smokingChecked = false;
            refsrchHoro.setChecked(false);
            SearchFilters.incomeChecked = false;
            refsrchCurrOnline.setChecked(false);
            SearchFilters.starChecked = false;
            refsrchpremiummem.setChecked(false);
            SearchFilters.dietChecked = false;
            showprofilewith_txt.setText(Constants.fromAppHtml(String.format(getResources().getString(R.string.refine_search_onlyshowprofile), "")));

            // The four don't-show options default to on. Each setChecked runs onCheckedChanged,
            // which writes the same flag again and rebuilds the don't-show label.
            SearchFilters.maritalChecked = true;
            refsrchContacted.setChecked(true);
            SearchFilters.educationChecked = true;
            refsrchShortlisted.setChecked(true);
            SearchFilters.employmentChecked = true;
            ignoredprofile.setChecked(true);
            SearchFilters.salaryChecked = true;
            refsrchViewed.setChecked(true);
            AppState.getInstance().ALREADYVIEWED = true;

            // An empty sortField means no ancestral state is chosen: the label shows 'Any' and
            // maritalDefaultIds becomes [0]. maritalDefaultIds must already be non-null here.
            if (SearchFilters.sortField.equalsIgnoreCase("")) {
                ancestrial.setText(Constants.fromAppHtml(getString(R.string.ancestrial) + " : <font color=#777777>" + getString(R.string.srch_frm_any_txt) + "</font>"));
                SearchFilters.maritalDefaultIds.clear();
                SearchFilters.maritalDefaultIds.add(0);
            } else {
                ancestrial.setText(Constants.fromAppHtml(getString(R.string.ancestrial) + " : <font color=#777777>" + SearchFilters.sortField + "</font>"));
            }

        } catch (Exception e) {
            exe_track.TrackLog(e);
        }
    }

    /**
     * Restores the refine rows of a saved search for request 1002, after getSavedSrchParams has
     * filled SearchFilters. Sub-caste and gothra ids come from SUBCASTEID and GOTHRAID, and the
     * city label from CITYVALUES. Occupation and star labels come from the freshly built lists,
     * income from its two indices, and the show-only boxes from the saved flags. searchOption must
     * still be set; request 1002 clears it only after this.
     */
    private void SetSavedRefineValueSet() {
        // Runs first so ageChanged and heightChanged follow the restored religion and caste. It
        // also sets both selections to their defaults, which the blocks below then overwrite.
        checkSubCasteAndGothraVisi();

        try {
            if (SearchFilters.ageChanged) {
                String SplitSubCaste[] = null;
                // An empty SUBCASTEID is replaced by '0' in searchOption itself and then split on
                // '~': '12~15' gives ageDefaultIds [12, 15] and '' gives [0]. A piece that is not
                // a number throws, and the catch logs it, keeping the ids parsed so far.
                if (SearchFilters.searchOption.SUBCASTEID.equals("")) {
                    SearchFilters.searchOption.SUBCASTEID = "0";
                }
                SplitSubCaste = SearchFilters.searchOption.SUBCASTEID.split("~");

                if (SearchFilters.ageDefaultIds == null){
                    SearchFilters.ageDefaultIds = new ArrayList<>();
                } else {
                    SearchFilters.ageDefaultIds.clear();
                }
                for (String aSplitSubCaste : SplitSubCaste) {
                    SearchFilters.ageDefaultIds.add(Integer.parseInt(aSplitSubCaste));
                }

                SearchFilters.heightLabel = SearchFilters.searchOption.SUBCASTEVALUES;
                subCasteLayout.setVisibility(View.VISIBLE);
                subCasteTxtViw.setText(Constants.fromAppHtml(getString(R.string.registeration_frm_tv_text_subcaste) + " : <font color=#C1C1C1>" + SearchFilters.heightLabel + "</font>"));
            } else {
                subCasteLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            exe_track.TrackLog(e);
        }

        try {
            if (SearchFilters.heightChanged) {
                String SplitgotraId[] = null;
                // Same steps for GOTHRAID into statusDefaultIds, where '' gives [0] instead of the
                // 998 default that checkSubCasteAndGothraVisi sets.
                if (SearchFilters.searchOption.GOTHRAID.equals("")) {
                    SearchFilters.searchOption.GOTHRAID = "0";
                }
                SplitgotraId = SearchFilters.searchOption.GOTHRAID.split("~");

                if (SearchFilters.statusDefaultIds == null){
                    SearchFilters.statusDefaultIds = new ArrayList<>();
                } else {
                    SearchFilters.statusDefaultIds.clear();
                }
                for (String aSplitgotraId : SplitgotraId) {
                    SearchFilters.statusDefaultIds.add(Integer.parseInt(aSplitgotraId));
                }

                SearchFilters.weightLabel = SearchFilters.searchOption.GOTHRAVALUES;
                gothraLayout.setVisibility(View.VISIBLE);
                gothraTxtViw.setText(Constants.fromAppHtml(String.format(getResources().getString(R.string.refine_search_gothra), SearchFilters.weightLabel)));
            } else {
                gothraLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            exe_track.TrackLog(e);
        }

        String[] incomeArray = null;
        try {
            // Same test as in SetRefineValueSet, but the label comes from the saved CITYVALUES.
            // heightDefaultIds keeps the district ids that getSavedSrchParams parsed from
            // RESIDINGDISTRICT.
            if (SearchFilters.searchActive && !SearchFilters.countryIds.contains(0) && IsIndia()) {
                SearchFilters.weightChanged = true;
                SearchFilters.ageLabel = SearchFilters.searchOption.CITYVALUES;
                SearchFilters.smokingFilters = null;
                cityLayout.setVisibility(View.VISIBLE);
                cityTxtViw.setText(Constants.fromAppHtml(String.format(getResources().getString(R.string.refine_search_residing_city), SearchFilters.ageLabel)));
                cityListVisible = true;
            } else {
                cityListVisible = false;
                cityTxtViw.setText(Constants.fromAppHtml(String.format(getResources().getString(R.string.refine_search_residing_city), getString(R.string.srch_frm_any_txt))));
            }
        } catch (Exception e) {
            exe_track.TrackLog(e);
        }

        try {
            // incomeLabel and starLabel are appended to rather than replaced, so each keeps its
            // earlier text followed by the names of the restored ids.
            SearchFilters.incomeLabel = SearchFilters.incomeLabel + FindValuesinArray(SearchFilters.incomeFilters, SearchFilters.starDefaultIds);
            occupationTxtViw.setText(Constants.fromAppHtml(getString(R.string.edit_occupation) + " : <font color=#777777>" + SearchFilters.incomeLabel + "</font>"));
            occupationTxtViw.setText(Constants.fromAppHtml(String.format(getResources().getString(R.string.refine_search_occupation), SearchFilters.incomeLabel)));

            SearchFilters.starLabel = SearchFilters.starLabel + FindValuesinArray(SearchFilters.maritalFilters, SearchFilters.incomeDefaultIds);
            refineStarTxtViw.setText(Constants.fromAppHtml(String.format(getResources().getString(R.string.refine_search_star), SearchFilters.starLabel)));

            annualIncomeTxtViw.setText(Constants.fromAppHtml(String.format(getResources().getString(R.string.refine_search_annualincome), SearchFilters.maritalValueText)));
        } catch (Exception e) {
            exe_track.TrackLog(e);
        }

        (( AppCompatRadioButton ) manglikStatus.getChildAt(SearchFilters.pageSize)).setChecked(true);

        try {
            // setIndOrUsIncome sets statusChanged when casteIds holds 98 or 0, which picks
            // income_array with special start 29 or income_dol_array with special start 16.
            // maxIncome is the saved start index and minIncome the end index. A start of 0, 1 or
            // the special value drops the end: summaryText becomes '' and minIncome 0. Only
            // NotFoundException is caught here, so an index out of range goes up to the caller.
            setIndOrUsIncome();

            if(SearchFilters.statusChanged) {
                incomeArray = getResources().getStringArray(R.array.income_array);
                SearchFilters.summaryText = incomeArray[SearchFilters.minIncome];
                SearchFilters.summaryText = (SearchFilters.maxIncome == 0 || SearchFilters.maxIncome == 1 || SearchFilters.maxIncome == 29) ? "" : SearchFilters.summaryText;
                SearchFilters.minIncome = (SearchFilters.maxIncome == 0 || SearchFilters.maxIncome == 1 || SearchFilters.maxIncome == 29) ? 0 : SearchFilters.minIncome;
            } else {
                incomeArray = getResources().getStringArray(R.array.income_dol_array);
                SearchFilters.summaryText = incomeArray[SearchFilters.minIncome];
                SearchFilters.summaryText = (SearchFilters.maxIncome == 0 || SearchFilters.maxIncome == 1 || SearchFilters.maxIncome == 16) ? "" : SearchFilters.summaryText;
                SearchFilters.minIncome = (SearchFilters.maxIncome == 0 || SearchFilters.maxIncome == 1 || SearchFilters.maxIncome == 16) ? 0 : SearchFilters.minIncome;
            }
        } catch (Resources.NotFoundException e) {
            exe_track.TrackLog(e);
        }

        try {
            // The label is the start entry, plus ' - ' and summaryText when minIncome is not 0.
            // Start 5 and end 9 give '<entry 5> - <entry 9>'; start 29 with statusChanged gives
            // the start entry alone. maritalValueText keeps the start entry for later redraws.
            if (incomeArray != null && incomeArray[SearchFilters.maxIncome] != null) {
                annualtxt = SearchFilters.maritalValueText = incomeArray[SearchFilters.maxIncome];
            }

            annualtxt = annualtxt + (SearchFilters.minIncome == 0 ? "" : " - " + SearchFilters.summaryText);
            annualIncomeTxtViw.setText(Constants.fromAppHtml(String.format(getResources().getString(R.string.refine_search_annualincome), annualtxt)));
        } catch (Exception e) {
            exe_track.TrackLog(e);
        }

        try {
            // Only the photo and horoscope boxes are restored from the saved search. Checking them
            // runs onCheckedChanged, which rebuilds the show-only label; with neither set, the
            // label is cleared instead.
            if (!SearchFilters.smokingChecked && !SearchFilters.incomeChecked) {
                showprofilewith_txt.setText(Constants.fromAppHtml(String.format(getResources().getString(R.string.refine_search_onlyshowprofile), "")));
            } else {
                if (SearchFilters.smokingChecked) {
                    refsrchPhoto.setChecked(true);
                }
                if (SearchFilters.incomeChecked) {
                    refsrchHoro.setChecked(true);
                }
            }
        } catch (Exception e) {
            exe_track.TrackLog(e);
        }

        try {
            // The don't-show options are switched on whatever the saved search held, the same
            // defaults as in SetRefineValueSet.
            SearchFilters.maritalChecked = true;
            refsrchContacted.setChecked(true);
            SearchFilters.educationChecked = true;
            refsrchShortlisted.setChecked(true);
            SearchFilters.employmentChecked = true;
            ignoredprofile.setChecked(true);
            SearchFilters.salaryChecked = true;
            refsrchViewed.setChecked(true);
            AppState.getInstance().ALREADYVIEWED = true;
            refineSrchBtn_second.setOnClickListener(this);

        } catch (Exception e) {
            exe_track.TrackLog(e);
        }
    }


    /**
     * Opens the profile typed into the search-by-ID box. It runs only with the network up and
     * AppState.VIEW_PROFILE_FLAG true, pops the activity's fragment back stack, and sends the
     * upper-cased SearchID with flags marking a refine search by ID. The flag is flipped
     * afterwards, so another call does nothing until the flag is true again.
     */
    private void ViewProfileCall() {
        if (Config.getInstance().isNetworkAvailable() && AppState.getInstance().VIEW_PROFILE_FLAG) {
            getActivity().getFragmentManager().popBackStack();
            ViewProfileIntentData newViewProfileStr = new ViewProfileIntentData();
            newViewProfileStr.MatriId = SearchID.toUpperCase();
            newViewProfileStr.inbox_photoviewer = "inbox_photoviewer";
            newViewProfileStr.DONT_BLOCK = true;
            newViewProfileStr.from_refine_search = true;
            newViewProfileStr.from_search_byid = true;
            Constants.callViewProfile(getActivity(), newViewProfileStr, false, 2);
            AppState.getInstance().VIEW_PROFILE_FLAG = !AppState.getInstance().VIEW_PROFILE_FLAG;
        }
    }

    /**
     * True when anything a search needs is missing: an age or height bound of 0, an empty
     * heightText, or a null id list. From the second resume on, onResume rebuilds the form from
     * partner preferences when this is true.
     */
    private boolean checkSearchVariableisNull() {
        return !(SearchFilters.ageFrom != 0 && SearchFilters.ageTo != 0 && SearchFilters.heightFrom != 0 &&
                SearchFilters.heightTo != 0 && SearchFilters.heightText != null && !SearchFilters.heightText.isEmpty() &&
                SearchFilters.maritalIds != null && SearchFilters.religionIds != null && SearchFilters.casteIds != null && SearchFilters.motherTongueIds != null && SearchFilters.occupationIds != null &&
                SearchFilters.countryIds != null && SearchFilters.statusDefaultIds != null && SearchFilters.ageDefaultIds != null &&
                SearchFilters.heightDefaultIds != null && SearchFilters.starDefaultIds != null && SearchFilters.incomeDefaultIds != null);
    }

    /**
     * Resets sub-caste to ageDefaultIds [0] with an 'Any' label, and gothra to statusDefaultIds
     * [998] with the 'all except' label. Both cached lists become null, so the next tap on either
     * row fetches them again through request 1003. Then it decides whether each row applies.
     */
    private void checkSubCasteAndGothraVisi() {

        // Reset sub-caste and gothra selections to their defaults
        SearchFilters.heightLabel = getString(R.string.srch_frm_any_txt);

        if (SearchFilters.ageDefaultIds == null){
            SearchFilters.ageDefaultIds = new ArrayList<>();
        } else {
            SearchFilters.ageDefaultIds.clear();
        }
        SearchFilters.ageDefaultIds.add(0);
        SearchFilters.eatingFilters = null;

        SearchFilters.weightLabel = getString(R.string.all_except_gothra);
        if (SearchFilters.statusDefaultIds == null){
            SearchFilters.statusDefaultIds = new ArrayList<>();
        } else {
            SearchFilters.statusDefaultIds.clear();
        }
        SearchFilters.statusDefaultIds.add(998);
        SearchFilters.drinkingFilters = null;

        // The rows apply only for religion 1 with at most one mother tongue and at most one caste,
        // and with neither list holding 0 or -1. ageChanged then follows
        // Constants.casteHavingSubCaste and heightChanged follows Constants.casteHavingGothra. For
        // religionIds [5], ageChanged is true only if 5 is in the sub-caste list; [5, 8] turns
        // both off.
        if (SearchFilters.incomeFrom == 1 && !SearchFilters.maritalIds.contains(0) && !SearchFilters.maritalIds.contains(-1) &&
                SearchFilters.maritalIds.size() <= 1 && !SearchFilters.religionIds.contains(-1) &&
                !SearchFilters.religionIds.contains(0) && SearchFilters.religionIds.size() <= 1) {
            SearchFilters.ageChanged = false;

            for (int KeySubCaste : Constants.casteHavingSubCaste) {
                if (SearchFilters.religionIds.contains(KeySubCaste)) {
                    SearchFilters.ageChanged = true;
                    break;
                }
            }

            SearchFilters.heightChanged = false;

            for (int keyGothra : Constants.casteHavingGothra) {

                if (SearchFilters.religionIds.contains(keyGothra)) {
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
     * Resets caste to 'Any': religionIds becomes [0] and weightValue, the caste label that
     * restoreRefineSearchForm shows, reads 'Any'. storeValueFromMultipleSearchList calls it when
     * religion or mother tongue changes, because the caste list is built from both.
     */
    private void clearCasteKeysSet() {
        if (SearchFilters.religionIds == null){
            SearchFilters.religionIds = new ArrayList<>();
        } else {
            SearchFilters.religionIds.clear();
        }
        SearchFilters.religionIds.add(0);
        SearchFilters.weightValue = getString(R.string.srch_frm_any_txt);
    }

    /**
     * Resets mother tongue to 'Any': maritalIds becomes [0] and ageText, its label, reads 'Any'.
     * Called when a new religion is chosen.
     */
    private void clearMotherTngKeysSet() {
        if (SearchFilters.maritalIds == null){
            SearchFilters.maritalIds = new ArrayList<>();
        } else {
            SearchFilters.maritalIds.clear();
        }
        SearchFilters.maritalIds.add(0);
        SearchFilters.ageText = getString(R.string.srch_frm_any_txt);
    }

    /**
     * Acts only on rows that are on screen. For each, the flag goes false, the label becomes
     * empty, the ids become [-1], the empty-selection marker, and the cached list becomes null. A
     * hidden row is left as it is.
     */
    private void clearSubcasteAndGothraKeysSet() {

        if (subCasteLayout.getVisibility() == View.VISIBLE) {
            SearchFilters.ageChanged = false;
            SearchFilters.heightLabel = "";
            if (SearchFilters.ageDefaultIds == null){
                SearchFilters.ageDefaultIds = new ArrayList<>();
            } else {
                SearchFilters.ageDefaultIds.clear();
            }
            SearchFilters.ageDefaultIds.add(-1);
            SearchFilters.eatingFilters = null;
        }

        if (gothraLayout.getVisibility() == View.VISIBLE) {
            SearchFilters.heightChanged = false;
            SearchFilters.weightLabel = "";
            if (SearchFilters.statusDefaultIds == null){
                SearchFilters.statusDefaultIds = new ArrayList<>();
            } else {
                SearchFilters.statusDefaultIds.clear();
            }

            SearchFilters.statusDefaultIds.add(-1);
            SearchFilters.drinkingFilters = null;
        }
    }

    /**
     * Writes casteIds '~'-joined into casteText and countryIds into religionText before request
     * 1004: [98, 222] gives '98~222' and an empty list gives ''. These fields hold display labels
     * elsewhere, so their old text is replaced here.
     */
    private void constructUrlForFetchCity() {

        StringBuilder tempCaste = new StringBuilder();
        StringBuilder tempReli = new StringBuilder();
        int count = 0;
        SearchFilters.casteText = "";
        for (Integer casteList : SearchFilters.casteIds) {
            tempCaste.append(casteList);
            if (count < SearchFilters.casteIds.size() - 1) {
                tempCaste.append("~");
            }
            count++;
        }
        SearchFilters.casteText = tempCaste.toString();

        count = 0;
        SearchFilters.religionText = "";
        for (Integer religionList : SearchFilters.countryIds) {
            tempReli.append(religionList);
            if (count < SearchFilters.countryIds.size() - 1) {
                tempReli.append("~");
            }
            count++;
        }
        SearchFilters.religionText = tempReli.toString();
    }

    /**
     * Turns five id lists into '~'-joined strings for the search parameters. maritalIds goes to
     * motherTongueText, religionIds to occupationText, casteIds to casteText, motherTongueIds to
     * stateText and occupationIds to cityText, and incomeFrom becomes countryText. [3, 17] gives
     * '3~17'. The same fields hold labels elsewhere, so they hold ids after a search is prepared,
     * until the labels are set again.
     */
    private void constructUrlForFetchRefineSearchData() {

        StringBuilder tempMarital = new StringBuilder();
        StringBuilder tempReli = new StringBuilder();
        StringBuilder tempOccupation = new StringBuilder();
        StringBuilder tempmotherTng = new StringBuilder();
        StringBuilder tempCaste = new StringBuilder();

        int count = 0;
        SearchFilters.motherTongueText = "";
        for (Integer maritalList : SearchFilters.maritalIds) {
            tempMarital.append(maritalList);
            if (count < SearchFilters.maritalIds.size() - 1) {
                tempMarital.append("~");
            }
            count++;
        }
        SearchFilters.motherTongueText = tempMarital.toString();

        count = 0;
        SearchFilters.occupationText = "";
        for (Integer religionList : SearchFilters.religionIds) {
            tempReli.append(religionList);
            if (count < SearchFilters.religionIds.size() - 1) {
                tempReli.append("~");
            }
            count++;
        }
        SearchFilters.occupationText = tempReli.toString();

        SearchFilters.countryText = "" + SearchFilters.incomeFrom;
        count = 0;
        SearchFilters.casteText = "";
        for (Integer casteList : SearchFilters.casteIds) {
            tempCaste.append(casteList);
            if (count < SearchFilters.casteIds.size() - 1) {
                tempCaste.append("~");
            }
            count++;
        }
        SearchFilters.casteText = tempCaste.toString();

        count = 0;
        SearchFilters.stateText = "";
        for (Integer motherTngList : SearchFilters.motherTongueIds) {
            tempmotherTng.append(motherTngList);
            if (count < SearchFilters.motherTongueIds.size() - 1) {
                tempmotherTng.append("~");
            }
            count++;
        }
        SearchFilters.stateText = tempmotherTng.toString();

        count = 0;
        SearchFilters.cityText = "";
        for (Integer occupationList : SearchFilters.occupationIds) {
            tempOccupation.append(occupationList);
            if (count < SearchFilters.occupationIds.size() - 1) {
                tempOccupation.append("~");
            }
            count++;
        }
        SearchFilters.cityText = tempOccupation.toString();
    }

    /**
     * Subset of the join above, used before request 1003: countryText from incomeFrom,
     * motherTongueText from maritalIds and occupationText from religionIds.
     */
    private void constructUrlForFetchSubcasteAndGothra() {

        StringBuilder tempMarital = new StringBuilder();
        StringBuilder tempReli = new StringBuilder();
        SearchFilters.countryText = "" + SearchFilters.incomeFrom;
        SearchFilters.motherTongueText = "";

        int count = 0;
        for (Integer mariatalList : SearchFilters.maritalIds) {
            tempMarital.append(mariatalList);
            if (count < SearchFilters.maritalIds.size() - 1) {
                tempMarital.append("~");
            }
            count++;
        }
        SearchFilters.motherTongueText = tempMarital.toString();

        count = 0;
        SearchFilters.occupationText = "";
        for (Integer religionList : SearchFilters.religionIds) {
            tempReli.append(religionList);
            if (count < SearchFilters.religionIds.size() - 1) {
                tempReli.append("~");
            }
            count++;
        }

        SearchFilters.occupationText = tempReli.toString();
    }


    /**
     * This method set the manglik status based on the pageSize value
     */
    private void genAndAShowManglikStatus() {
        // A pageSize outside 0 to 2 matches no case and leaves religionValue as it was.
        switch (SearchFilters.pageSize) {
            case 0:
                SearchFilters.religionValue = manglikStatArray[0];
                break;
            case 1:
                SearchFilters.religionValue = manglikStatArray[1];
                break;
            case 2:
                SearchFilters.religionValue = manglikStatArray[2];
                break;
        }
        int labelId;
        // The tamil, telugu and kerala domains use the dosham wording, every other domain the
        // manglik wording, for both the status label and the type label. The type label shows
        // educationText, which storeValueFromMultipleSearchList fills for loadType 25.
        if (mem_domain.equalsIgnoreCase("tamil") || mem_domain.equalsIgnoreCase("telugu") || mem_domain.equalsIgnoreCase("kerala"))
            labelId = R.string.srch_frm_lbl_manglik_dosham;
        else
            labelId = R.string.srch_frm_lbl_manglik_others;
        UiHelper.setFormattedHtmlText(getResources().getString(R.string.refine_search_manglik), new Object[]{getString(labelId), SearchFilters.religionValue}, manglikTextView);
        UiHelper.setFormattedHtmlText(getResources().getString(R.string.refine_search_doshamtype), new Object[]{getString(labelId), SearchFilters.educationText}, manglikType_txt);

        // GA_DoshamManglik is set only after the manglik row has been tapped, so a change made
        // without opening the row is not reported.
        if (GA_DoshamManglik != null)
            if (GA_DoshamManglik.equals("Dosham") || GA_DoshamManglik.equals("Manglik"))
                Search_list.add(GA_DoshamManglik);

    }

    /**
     * This method builds the list of checked marital statuses and shows it
     */
    private void genAndShowMariStatus() {
        // stateIds is rebuilt from the five flags, always in id order 0 to 4. genPPUrl(8) later
        // sends it as MARITALSTATUS, with '0' when it is empty.
        SearchFilters.stateIds = new ArrayList<>();

        if (SearchFilters.neverMarriedChecked) {
            SearchFilters.stateIds.add(0);
        }
        if (SearchFilters.weightChecked) {
            SearchFilters.stateIds.add(1);
        }
        if (SearchFilters.ageChecked) {
            SearchFilters.stateIds.add(2);
        }
        if (SearchFilters.statusChecked) {
            SearchFilters.stateIds.add(3);
        }
        if (SearchFilters.manglikChecked) {
            SearchFilters.stateIds.add(4);
        }

        int i = 0;
        // heightText starts with a space, and the names follow joined by ', ': flags 0 and 2 give
        // ' <name 0>, <name 2>'. With no box checked it stays ' ', which is not empty, so
        // checkSearchVariableisNull does not count it as missing.
        SearchFilters.heightText=" ";
        for (Integer stateId : SearchFilters.stateIds) {
            SearchFilters.heightText = SearchFilters.heightText + maritalStatusArray[stateId];
            if (i < SearchFilters.stateIds.size() - 1) {
                SearchFilters.heightText = UiHelper.appendTwoStrings(new StringBuilder(),SearchFilters.heightText,", ");
            }
            i++;
        }

        UiHelper.appendAndSetHtml(UiHelper.newStringBuilder("").append(getString(R.string.edit_marital))
                        .append(" : <font color=#777777>"), SearchFilters.heightText, "</font>",
                MaritalStsTxt);

        if (GA_MaritalStatus != null)
            if (GA_MaritalStatus.equals("MaritalStatus"))
                Search_list.add(GA_MaritalStatus);

    }

    /**
     * This method set the children status based on the pagecount value
     */
    private void genAndShowchildrenStatus() {
        // Returns when detached, since getResources needs a context. pageCount 0 to 3 picks the
        // text; any other value keeps the previous locationText.
        if (!isAdded())
            return;
        switch (SearchFilters.pageCount) {
            case 0:
                SearchFilters.locationText = nofochildernarray[0];
                break;
            case 1:
                SearchFilters.locationText = nofochildernarray[1];
                break;
            case 2:
                SearchFilters.locationText = nofochildernarray[2];
                break;
            case 3:
                SearchFilters.locationText = nofochildernarray[3];
                break;
        }

        UiHelper.setFormattedHtmlText(getResources().getString(R.string.refine_search_children), new Object[]{SearchFilters.locationText}, noofchildren);

        if (GA_HaveChildren != null)
            if (GA_HaveChildren.equals("HaveChildren"))
                Search_list.add(GA_HaveChildren);

    }

    /**
     *This method joins the partner preference ids of the given filter type with "~"
     *@param type filter type whose ids are joined
      */
    private String genPPUrl(int type) {
        // Each type copies one list: 2 incomeDefaultIds, 3 starDefaultIds, 4 heightDefaultIds, 5
        // maritalDefaultIds, 6 ageDefaultIds, 7 statusDefaultIds, 8 stateIds, 10 smokingIds. Type
        // 7 returns '' as soon as its list holds 0. An empty list gives '0' for type 8 and '' for
        // the rest, as does a type with no case. Only stateIds is null-checked, so the other lists
        // must be set.
        String PPUrl = "", Id = "", emptyValue;
        int i = 0;
        ArrayList<Integer> listData = new ArrayList<>();
        switch (type) {
            case 2:
                listData.addAll(SearchFilters.incomeDefaultIds);
                emptyValue = "";
                break;
            case 3:
                listData.addAll(SearchFilters.starDefaultIds);
                emptyValue = "";
                break;
            case 4:
                listData.addAll(SearchFilters.heightDefaultIds);
                emptyValue = "";
                break;
            case 5:
                listData.addAll(SearchFilters.maritalDefaultIds);
                emptyValue = "";
                break;
            case 6:
                listData.addAll(SearchFilters.ageDefaultIds);
                emptyValue = "";
                break;
            case 7:
                if (SearchFilters.statusDefaultIds.contains(0)) {
                    return "";
                }
                listData.addAll(SearchFilters.statusDefaultIds);
                emptyValue = "";
                break;
            case 8:
                if (SearchFilters.stateIds != null)
                    listData.addAll(SearchFilters.stateIds);
                emptyValue = "0";
                break;
            case 10:
                listData.addAll(SearchFilters.smokingIds);
                emptyValue = "";
                break;
            default:
                emptyValue = "";
                break;
        }
        // The separator follows every id but the last: [4, 7, 12] gives '4~7~12'.
        if (listData.size() > 0) {
            for (Integer dataId : listData) {
                if (type == 9 ) {
                    if (dataId == 20) {
                        {
                            if (UiHelper.isMemberGender("M"))
                                dataId = 9;
                            else
                                dataId = 8;
                        }
                    }
                }
                Id = UiHelper.concatStringWithObject(Id, dataId);
                if (i < listData.size() - 1)
                    Id = UiHelper.concatStrings(Id, "~");
                i++;
            }
            PPUrl = Id;
        } else
            PPUrl = emptyValue;

        listData.clear();
        return PPUrl;
    }

    /**
     * This method joins the partner preference state ids with "~"; when 98 is the only
     * country, the ids 1001 to 1006 are left out.
     * @return the partner preferences state id value
      */
    private String genStateUrl() {
        // With casteIds exactly [98], countryIds [1002, 15, 1004, 20] gives '15~20'. In every
        // other case all ids are joined, so [5, 9] gives '5~9'. It is sent as RESIDINGSTATE or
        // RESIDINGSTATERIGHT, and only when searchActive is set.
        StringBuilder locId = new StringBuilder();
        int i = 0;
        String PPUrl;
        if (SearchFilters.casteIds.contains(98) && SearchFilters.casteIds.size() == 1) {
            Integer[] cities = {1001, 1002, 1003, 1004, 1005, 1006};
            for (Integer dataId : SearchFilters.countryIds) {
                // The separator is written only before a kept id that follows another kept id,
                // so dropped ids leave no leading or trailing "~".
                if (!Arrays.asList(cities).contains(dataId)) {
                    if (locId.length() > 0) {
                        locId.append("~");
                    }
                    locId.append(dataId);
                }
                i++;
            }
            PPUrl = locId.toString();
        } else {
            for (Integer dataId : SearchFilters.countryIds) {
                locId.append(dataId);
                if (i < SearchFilters.countryIds.size() - 1) {
                    locId.append("~");
                }
                i++;
            }
            PPUrl = locId.toString();
        }
        return PPUrl;
    }

    /**
     * This method return the integer value from the linkedHashMap using its value
     */
    private Integer getKeyWithValue(String height) {
        // Reloads height_list_map from Constants on every call, then scans all entries and keeps
        // the last key whose text equals height ignoring case. When containsValue finds no exact
        // match the result is null. restoreRefineSearchForm assigns the result to heightFrom and
        // heightTo inside its own try.
        height_list_map = Constants.getEditProfileHeightArr();
        if (height_list_map.containsValue(height)) {
            Integer id = null;
            for (Map.Entry<Integer, String> entry : height_list_map.entrySet())
                if (entry.getValue().toString().equalsIgnoreCase(height))
                    id = entry.getKey();
            return id;
        } else
            return null;
    }

    /**
     * This method set the AppState Member_PP_* value to searchfilter variable
     */
    private void getPartnerPreferenceValueSet() {
        // Copies the member's partner preferences from AppState into SearchFilters, reloading them
        // from shared preferences first when checkAppstatevalue reports a gap. The body is one
        // try, so a failure partway leaves the later fields unchanged.
        try {
            if (checkAppstatevalue())
                AppState.getInstance().reinitializePPFromSharedPref(3);

            SearchFilters.ageFrom = AppState.getInstance().Member_PP_AgeFrom;
            SearchFilters.ageTo = AppState.getInstance().Member_PP_AgeTo;

            // Either age bound at 0 gives the range 21 to 70. Heights are copied as they are;
            // SetPartnerPreferenceValueSet clamps them later.
            if (SearchFilters.ageFrom == 0 || SearchFilters.ageTo == 0) {
                SearchFilters.ageFrom = 21;
                SearchFilters.ageTo = 70;
            }

            SearchFilters.heightFrom = AppState.getInstance().Member_PP_HeightFrom;
            SearchFilters.heightTo = AppState.getInstance().Member_PP_HeightTo;

            // Marital flags are only set to true here, so a flag already true stays true. Requests
            // 1001 and 1005 run SearchFilters.resetDefaults before this; onResume does not.
            for (int i : AppState.getInstance().Member_PP_MaritalStatus) {
                switch (i) {
                    case 0:
                        SearchFilters.neverMarriedChecked = true;
                        break;
                    case 1:
                        SearchFilters.weightChecked = true;
                        break;
                    case 2:
                        SearchFilters.ageChecked = true;
                        break;
                    case 3:
                        SearchFilters.statusChecked = true;
                        break;
                    case 4:
                        SearchFilters.manglikChecked = true;
                        break;
                }
            }

            SearchFilters.incomeFrom = AppState.getInstance().Member_PP_Religion;

            // Each list is copied into a new ArrayList, so later edits do not touch AppState, and
            // a null preference becomes [0], 'Any'. The pairs are: MotherTongue to maritalIds,
            // Caste to religionIds, country to casteIds, education to motherTongueIds,
            // education_id to occupationIds and state to countryIds.
            if (AppState.getInstance().Member_PP_MotherTongue != null)
                SearchFilters.maritalIds = new ArrayList<>(AppState.getInstance().Member_PP_MotherTongue);
            else {
                SearchFilters.maritalIds = new ArrayList<>();
                SearchFilters.maritalIds.add(0);
            }

            if (AppState.getInstance().Member_PP_Caste != null)
                SearchFilters.religionIds = new ArrayList<>(AppState.getInstance().Member_PP_Caste);
            else {
                SearchFilters.religionIds = new ArrayList<>();
                SearchFilters.religionIds.add(0);
            }

            if (AppState.getInstance().Member_PP_country != null)
                SearchFilters.casteIds = new ArrayList<>(AppState.getInstance().Member_PP_country);
            else {
                SearchFilters.casteIds = new ArrayList<>();
                SearchFilters.casteIds.add(0);
            }

            if (AppState.getInstance().Member_PP_education != null)
                SearchFilters.motherTongueIds = new ArrayList<>(AppState.getInstance().Member_PP_education);
            else {
                SearchFilters.motherTongueIds = new ArrayList<>();
                SearchFilters.motherTongueIds.add(0);
            }

            if (AppState.getInstance().Member_PP_education_id != null)
                SearchFilters.occupationIds = new ArrayList<>(AppState.getInstance().Member_PP_education_id);
            else {
                SearchFilters.occupationIds = new ArrayList<>();
                SearchFilters.occupationIds.add(0);
            }

            if (AppState.getInstance().Member_PP_state != null)
                SearchFilters.countryIds = new ArrayList<>(AppState.getInstance().Member_PP_state);
            else {
                SearchFilters.countryIds = new ArrayList<>();
                SearchFilters.countryIds.add(0);
            }

            // The five refine-only lists start at [0]. statusDefaultIds [0] makes genPPUrl(7)
            // return '', so no gothra ids are sent.
            SearchFilters.statusDefaultIds = new ArrayList<>();
            SearchFilters.statusDefaultIds.add(0);

            SearchFilters.ageDefaultIds = new ArrayList<>();
            SearchFilters.ageDefaultIds.add(0);

            SearchFilters.heightDefaultIds = new ArrayList<>();
            SearchFilters.heightDefaultIds.add(0);

            SearchFilters.starDefaultIds = new ArrayList<>();
            SearchFilters.starDefaultIds.add(0);

            SearchFilters.incomeDefaultIds = new ArrayList<>();
            SearchFilters.incomeDefaultIds.add(0);

        } catch (Exception e) {
            exe_track.TrackLog(e);
        }
    }

    /**
     * This method loads the saved search options into the search filter values.
      */
    private void getSavedSrchParams() {

        // Parses SearchFilters.searchOption, a saved search, into the same fields the
        // partner-preference path fills. Empty strings are replaced by '0' in searchOption itself
        // before splitting on '~', so '' means 'Any' and '3~7' gives [3, 7]. Nothing here is
        // caught: a piece that is not a number throws to CustomRunnable, which logs it and skips
        // the rest of request 1002.
        SearchFilters.ageFrom = SearchFilters.searchOption.STAGE;
        SearchFilters.ageTo = SearchFilters.searchOption.ENDAGE;

        // Only a start height below 7 is raised here; SetPartnerPreferenceValueSet clamps the end
        // later.
        SearchFilters.heightFrom = SearchFilters.searchOption.STHEIGHT;
        if (SearchFilters.searchOption.STHEIGHT < 7)
            SearchFilters.heightFrom = 7;
        SearchFilters.heightTo = SearchFilters.searchOption.ENDHEIGHT;

        if (SearchFilters.searchOption.MARITALSTATUS.equals(""))
            SearchFilters.searchOption.MARITALSTATUS = "0";

        String[] marriageId = SearchFilters.searchOption.MARITALSTATUS.split("~");
        if (SearchFilters.searchOption.HAVECHILDREN.equals(""))
            SearchFilters.searchOption.HAVECHILDREN = "0";
        // HAVECHILDREN is used as is, so it must be 0 to 3 for the children label and radio button
        // to be found.
        SearchFilters.pageCount = Integer.parseInt(SearchFilters.searchOption.HAVECHILDREN);

        // As with partner preferences, ids 0 to 4 only turn their flags on; other ids are ignored.
        for (String aMarriageId : marriageId) {
            switch (Integer.parseInt(aMarriageId)) {
                case 0:
                    SearchFilters.neverMarriedChecked = true;
                    break;
                case 1:
                    SearchFilters.weightChecked = true;
                    break;
                case 2:
                    SearchFilters.ageChecked = true;
                    break;
                case 3:
                    SearchFilters.statusChecked = true;
                    break;
                case 4:
                    SearchFilters.manglikChecked = true;
                    break;
            }
        }

        if (SearchFilters.searchOption.RELIGION.equals(""))
            SearchFilters.searchOption.RELIGION = "0";
        // RELIGION becomes incomeFrom, MOTHERTONGUE maritalIds, CASTE religionIds, COUNTRY
        // casteIds and EDUCATIONID occupationIds. Each list is cleared or created first, so no old
        // ids survive.
        SearchFilters.incomeFrom = Integer.parseInt(SearchFilters.searchOption.RELIGION);

        if (SearchFilters.searchOption.MOTHERTONGUE.equals(""))
            SearchFilters.searchOption.MOTHERTONGUE = "0";
        if (SearchFilters.maritalIds == null) {
            SearchFilters.maritalIds = new ArrayList<>();
        } else
            SearchFilters.maritalIds.clear();

        String[] marital = SearchFilters.searchOption.MOTHERTONGUE.split("~");

        for (String aMarital : marital) {
            SearchFilters.maritalIds.add(Integer.parseInt(aMarital));
        }

        if (SearchFilters.searchOption.CASTE.equals(""))
            SearchFilters.searchOption.CASTE = "0";
        if (SearchFilters.religionIds == null)
            SearchFilters.religionIds = new ArrayList<>();
        else
            SearchFilters.religionIds.clear();

        String[] religion = SearchFilters.searchOption.CASTE.split("~");
        for (String aReligion : religion) {
            SearchFilters.religionIds.add(Integer.parseInt(aReligion));
        }

        if (SearchFilters.searchOption.COUNTRY.equals(""))
            SearchFilters.searchOption.COUNTRY = "0";
        if (SearchFilters.casteIds == null)
            SearchFilters.casteIds = new ArrayList<>();
        else
            SearchFilters.casteIds.clear();

        String[] caste = SearchFilters.searchOption.COUNTRY.split("~");

        for (String aCaste : caste) {
            SearchFilters.casteIds.add(Integer.parseInt(aCaste));
        }

        if (SearchFilters.searchOption.EDUCATIONID.equals(""))
            SearchFilters.searchOption.EDUCATIONID = "0";
        if (SearchFilters.occupationIds == null)
            SearchFilters.occupationIds = new ArrayList<>();
        else
            SearchFilters.occupationIds.clear();

        String[] educationId = SearchFilters.searchOption.EDUCATIONID.split("~");

        for (String anEducationId : educationId) {
            SearchFilters.occupationIds.add(Integer.parseInt(anEducationId));
        }

        // RESIDINGINDIA and RESIDINGUSA are joined with '~' for countryIds: '10~11' and '5' give
        // [10, 11, 5], one empty part gives just the other part, and both empty give [0].
        String location = "";
        if (!SearchFilters.searchOption.RESIDINGINDIA.equals("")) {
            location = UiHelper.newStringBuilder("").append(SearchFilters.searchOption.RESIDINGINDIA)
                    .toString();
        }

        if (!SearchFilters.searchOption.RESIDINGINDIA.equals("")
                && !SearchFilters.searchOption.RESIDINGUSA.equals("")) {
            location = UiHelper.concatStrings(location, "~");
        }

        if (!SearchFilters.searchOption.RESIDINGUSA.equals("")) {
            location = UiHelper.newStringBuilder(location)
                    .append(SearchFilters.searchOption.RESIDINGUSA).toString();
        }

        if (location.equals(""))
            location = "0";

        String[] state = location.split("~");
        if (SearchFilters.countryIds == null)
            SearchFilters.countryIds = new ArrayList<>();
        else
            SearchFilters.countryIds.clear();

        for (String aState : state) {
            SearchFilters.countryIds.add(Integer.parseInt(aState));
        }

        // district list
        if (SearchFilters.heightDefaultIds == null)
            SearchFilters.heightDefaultIds = new ArrayList<>();
        else
            SearchFilters.heightDefaultIds.clear();

        // Each RESIDINGDISTRICT piece has the form 'a#b', and only b is kept: '10#301~11#402'
        // gives heightDefaultIds [301, 402]. A piece without '#' throws
        // ArrayIndexOutOfBoundsException, and an empty string gives [0].
        if (!SearchFilters.searchOption.RESIDINGDISTRICT.equals("")) {
            String[] cityData = SearchFilters.searchOption.RESIDINGDISTRICT.split("~");
            for (String aCityData : cityData) {
                String[] disData = aCityData.split("#");
                SearchFilters.heightDefaultIds.add(Integer.parseInt(disData[1]));
            }
        } else
            SearchFilters.heightDefaultIds.add(0);
        // star list
        if (SearchFilters.searchOption.STAR.equals(""))
            SearchFilters.searchOption.STAR = "0";
        if (SearchFilters.incomeDefaultIds == null)
            SearchFilters.incomeDefaultIds = new ArrayList<>();
        else
            SearchFilters.incomeDefaultIds.clear();

        // STAR fills incomeDefaultIds and OCCUPATIONSELECTED fills starDefaultIds, the ids that
        // the star and occupation lists are marked from.
        String[] star_id = SearchFilters.searchOption.STAR.split("~");
        for (String aStar_id : star_id) {
            SearchFilters.incomeDefaultIds.add(Integer.parseInt(aStar_id));
        }
        // occupation list
        if (SearchFilters.searchOption.OCCUPATIONSELECTED.equals(""))
            SearchFilters.searchOption.OCCUPATIONSELECTED = "0";
        if (SearchFilters.starDefaultIds == null)
            SearchFilters.starDefaultIds = new ArrayList<>();
        else
            SearchFilters.starDefaultIds.clear();

        String[] occuID = SearchFilters.searchOption.OCCUPATIONSELECTED.split("~");
        for (String anOccuID : occuID) {
            SearchFilters.starDefaultIds.add(Integer.parseInt(anOccuID));
        }

        if (SearchFilters.searchOption.MANGLIK.equals(""))
            SearchFilters.searchOption.MANGLIK = "0";
        // MANGLIK becomes pageSize, which later picks a radio child by index, so it must be 0 to
        // 2.
        SearchFilters.pageSize = Integer.parseInt(SearchFilters.searchOption.MANGLIK);

        if (SearchFilters.searchOption.STANNUALINCOME.equals(""))
            SearchFilters.searchOption.STANNUALINCOME = "0";
        if (SearchFilters.searchOption.ENDANNUALINCOME.equals(""))
            SearchFilters.searchOption.ENDANNUALINCOME = "0";

        // STANNUALINCOME goes to maxIncome and ENDANNUALINCOME to minIncome; both prepare methods
        // send them back under the same two keys.
        SearchFilters.maxIncome = Integer.parseInt(SearchFilters.searchOption.STANNUALINCOME);
        SearchFilters.minIncome = Integer.parseInt(SearchFilters.searchOption.ENDANNUALINCOME);

        // Only 'Y' switches a show-only flag on; any other value leaves the flag as it was.
        if (SearchFilters.searchOption.PHOTOOPT.equals("Y"))
            SearchFilters.smokingChecked = true;

        if (SearchFilters.searchOption.HOROSCOPEOPT.equals("Y"))
            SearchFilters.incomeChecked = true;

        if (SearchFilters.searchOption.PREMIUM.equals("Y"))
            SearchFilters.dietChecked = true;

        // For the kerala domain an empty SUDDHAJADHAGAM is stored as '2'. A non-empty value sets
        // resultCount, and an empty one in any other domain sets resultCount to 2.
        if (SearchFilters.searchOption.SUDDHAJADHAGAM.equals("") && mem_domain.equalsIgnoreCase("kerala"))
            SearchFilters.searchOption.SUDDHAJADHAGAM = "2";

        if (!SearchFilters.searchOption.SUDDHAJADHAGAM.isEmpty())
            SearchFilters.resultCount = Integer.parseInt(SearchFilters.searchOption.SUDDHAJADHAGAM);
        else SearchFilters.resultCount = 2;

        if (SearchFilters.searchOption.ANCESTRALSTATE.equals(""))
            SearchFilters.searchOption.ANCESTRALSTATE = "0";

        if (SearchFilters.maritalDefaultIds == null)
            SearchFilters.maritalDefaultIds = new ArrayList<>();
        else
            SearchFilters.maritalDefaultIds.clear();

        // ANCESTRALSTATE fills maritalDefaultIds; an empty value was turned into '0' above and
        // gives [0].
        String[] ancestralId = SearchFilters.searchOption.ANCESTRALSTATE.split("~");
        for (String aAncestralId : ancestralId) {
            SearchFilters.maritalDefaultIds.add(Integer.parseInt(aAncestralId));
        }
    }

    /**
     * This method builds the ancestral state check box list, with the "Any" entry first
     */
    private void loadAncestrialArrayList() {
        // Rows come from LocalData table 112 and are checked when their id is in
        // maritalDefaultIds, which must be non-null. They keep the TreeSet's order, since no
        // AlphaSort is applied. resetAncestrialArrayList uses this when the list is still null.
        TreeSet<ChkBoxArrayClass> ancestralStateNameList = new TreeSet<>();

        Set<Map.Entry<String, String>> ancestralStateTabArray = LocalData.getDynamicArray(activity.getApplicationContext(), 112, null, false);
        if (ancestralStateTabArray != null) {
            int ancestralStid = 0;
            for (Map.Entry<String, String> ancestralStateTab : ancestralStateTabArray) {
                ancestralStid = Integer.parseInt(ancestralStateTab.getKey());
                if (SearchFilters.maritalDefaultIds.contains(ancestralStid))
                    ancestralStateNameList.add(new ChkBoxArrayClass(ancestralStid, ancestralStateTab.getValue(), true));
                else
                    ancestralStateNameList.add(new ChkBoxArrayClass(ancestralStid, ancestralStateTab.getValue(), false));

            }
            ancestralStateTabArray.clear();
        }

        if (SearchFilters.motherTongueFilters != null)
            SearchFilters.motherTongueFilters.clear();

        SearchFilters.motherTongueFilters = new ArrayList<>(ancestralStateNameList);
        if (SearchFilters.maritalDefaultIds.contains(0))
            SearchFilters.motherTongueFilters.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
        else SearchFilters.motherTongueFilters.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));
        ancestralStateNameList.clear();
    }

    /**
     * This method builds the alphabetically sorted city check box list, with the "Any" entry first
     *
     * @param deviceLocationMap city ids mapped to city names
     */
    private void loadCityArrayList(Map<String, String> deviceLocationMap) {
        // The map comes from a server reply, city id to name, and its keys must parse as ints.
        // Rows are checked when the id is in heightDefaultIds. onReceiveResult passes the new
        // reply, and reloadlist passes the one kept in objRegisterSecond.
        if (SearchFilters.smokingFilters != null)
            SearchFilters.smokingFilters.clear();
        SearchFilters.smokingFilters = new ArrayList<>();
        int dataId;

        for (Map.Entry<String, String> cityMap : deviceLocationMap.entrySet()) {
            dataId = Integer.parseInt(cityMap.getKey());
            if (SearchFilters.heightDefaultIds.contains(dataId))
                SearchFilters.smokingFilters.add(new ChkBoxArrayClass(dataId, cityMap.getValue(), true));
            else
                SearchFilters.smokingFilters.add(new ChkBoxArrayClass(dataId, cityMap.getValue(), false));
        }
        if (SearchFilters.smokingFilters.size() > 0)
            Collections.sort(SearchFilters.smokingFilters, new AlphaSort());

        if (SearchFilters.heightDefaultIds.contains(0))
            SearchFilters.smokingFilters.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
        else SearchFilters.smokingFilters.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));

    }

    /**
     * build and store the sub caste List in Search filter with selection
     * @param subCasteList subCastesList for refine search filters
     */
    private void loadSubCasteArrayList(Map<String, String> subCasteList) {
        // The map passed in is changed: keys 1008, 9999 and 9998 are removed before the rows are
        // built. Rows keep the map's iteration order and are checked when their id is in
        // selectedSubCastes, and an 'Any' row with key 0 goes first.
        subCasteList.remove("1008");
        subCasteList.remove("9999");
        subCasteList.remove("9998");
        if (SearchFilters.subCasteList != null) {
            SearchFilters.subCasteList.clear();
        }
        SearchFilters.subCasteList = new ArrayList<>();
        for (Map.Entry<String, String> entry : subCasteList.entrySet()) {
            int intSubCaste = Integer.parseInt(entry.getKey());
            if (SearchFilters.selectedSubCastes.contains(intSubCaste)) {
                SearchFilters.subCasteList.add(new ChkBoxArrayClass(intSubCaste, entry.getValue(), true));
            } else {
                SearchFilters.subCasteList.add(new ChkBoxArrayClass(intSubCaste, entry.getValue(), false));
            }
        }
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
        // Removes 999, 9999 and 9998 from the passed map. The leading row has key 998, not 0, and
        // the 'all except' label, the same 998 that checkSubCasteAndGothraVisi puts into
        // statusDefaultIds.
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
        if (SearchFilters.selectedGothras.contains(998)) {
            SearchFilters.gothraList.add(0, new ChkBoxArrayClass(998, (getString(R.string.all_except_gothra)), true));
        } else {
            SearchFilters.gothraList.add(0, new ChkBoxArrayClass(998, (getString(R.string.all_except_gothra)), false));
        }
    }

    /**
     * build and store the education list in SearchFilters with selection
     */
    private void loadEducationArrayList() {
        // Table 8 is grouped. Each group adds a header row keyed by the current occupationValue,
        // then its children, and occupationValue grows by one per child. Starting at 505050 with a
        // first group of three children, the header key is 505050, refine_work maps 505050 to
        // 505052 to that group's items, and the next header gets 505053.
        try {
            if (refine_work != null) {
                refine_work.clear();
            }

            refine_work = new LinkedHashMap<>();
            java.util.Set refine_edu = LocalData.getDynamicArray(activity.getApplicationContext(), 8, null, false);

            if (SearchFilters.countryOptions != null) {
                SearchFilters.countryOptions.clear();
            }

            // Create Instance for ListOfEducation
            SearchFilters.countryOptions = new ArrayList<>();

            if ((SearchFilters.occupationIds != null) && (SearchFilters.occupationIds.contains(0))) {
                SearchFilters.countryOptions.add(new ChkBoxArrayClass(0, (getString(R.string.srch_frm_any_txt)), true));
            } else {
                SearchFilters.countryOptions.add(new ChkBoxArrayClass(0, (getString(R.string.srch_frm_any_txt)), false));
            }

            if ((refine_edu != null) && (SearchFilters.occupationIds != null)) {
                int occ_id;
                java.util.LinkedHashMap<String, String> items;
                Boolean isChildClicked = false;
                for (java.util.Map.Entry<String, LinkedHashMap<String, String>> entry : (java.util.Set<java.util.Map.Entry<String, LinkedHashMap<String, String>>>) refine_edu) {
                    items = entry.getValue();
                    SearchFilters.countryOptions.add(new ChkBoxArrayClass(occupationValue, entry.getKey(), false));
                    for (java.util.Map.Entry<String, String> entr : items.entrySet()) {
                        occ_id = Integer.parseInt(entr.getKey());
                        // When occupationIds holds 49 or 50, the child with id 4 is checked as
                        // well. isChildClicked is reset as soon as it is used, so only that one
                        // child is affected.
                        if ((SearchFilters.occupationIds.contains(49) || SearchFilters.occupationIds.contains(50)) && (occ_id == 4)) {
                            isChildClicked = true;
                        }
                        if (SearchFilters.occupationIds.contains(Integer.valueOf(occ_id)) || isChildClicked) {
                            isChildClicked = false;
                            SearchFilters.countryOptions.add(new ChkBoxArrayClass(occ_id, entr.getValue(), true));
                        } else {
                            SearchFilters.countryOptions.add(new ChkBoxArrayClass(occ_id, entr.getValue(), false));
                        }
                        refine_work.put(occupationValue, items);
                        occupationValue = occupationValue + 1;
                    }
                }
                refine_edu.clear();
            }

            // The published map is the same object the next loader clears before replacing
            // refine_work.
            SearchFilters.refineWorkMap = refine_work;
        } catch (Exception e) {
            exe_track.TrackLog(e);
        }
    }

    /**
     * build and store the occupation list in SearchFilters with selection
     */
    private void loadOccupationArrayList() {
        // Same grouped build as for education, over table 12 into incomeFilters, with rows checked
        // by starDefaultIds and 'Any' first. There is no try and no null check on starDefaultIds,
        // so it must be set before this runs.
        if (refine_work != null) {
            refine_work.clear();
        }
        refine_work = new LinkedHashMap<>();
        java.util.Set refine_occ = LocalData.getDynamicArray(activity.getApplicationContext(), 12, null, false);
        if (SearchFilters.incomeFilters != null) {
            SearchFilters.incomeFilters.clear();
        }
        SearchFilters.incomeFilters = new ArrayList<>();

        if (SearchFilters.starDefaultIds.contains(0)) {
            SearchFilters.incomeFilters.add(new ChkBoxArrayClass(0, (getString(R.string.srch_frm_any_txt)), true));
        } else {
            SearchFilters.incomeFilters.add(new ChkBoxArrayClass(0, (getString(R.string.srch_frm_any_txt)), false));
        }
        java.util.LinkedHashMap<String, String> items;
        int occ_id;
        if (refine_occ != null) {
            for (java.util.Map.Entry<String, LinkedHashMap<String, String>> entry : (java.util.Set<java.util.Map.Entry<String, LinkedHashMap<String, String>>>) refine_occ) {
                items = entry.getValue();
                SearchFilters.incomeFilters.add(new ChkBoxArrayClass(occupationValue, entry.getKey(), false));
                for (java.util.Map.Entry<String, String> entr : items.entrySet()) {
                    occ_id = Integer.parseInt(entr.getKey());
                    if (SearchFilters.starDefaultIds.contains(Integer.valueOf(occ_id))) {
                        SearchFilters.incomeFilters.add(new ChkBoxArrayClass(occ_id, entr.getValue(), true));

                    } else {
                        SearchFilters.incomeFilters.add(new ChkBoxArrayClass(occ_id, entr.getValue(), false));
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
        // Rows come from LocalData table 113, are checked when their id is in maritalIds, and keep
        // the TreeSet's order, with 'Any' first. The mother tongue label and panel both read the
        // resulting educationOptions.
        java.util.Set motherTongueHM;
        int intMotherTongueKey;
        String strMotherTongueValue;
        TreeSet<ChkBoxArrayClass> treeSetMotherTongue = new TreeSet<>();
        motherTongueHM = LocalData.getDynamicArray(activity.getApplicationContext(), 113, null, false);
        if (motherTongueHM != null) {
            for (java.util.Map.Entry<String, String> entry : (java.util.Set<java.util.Map.Entry<String, String>>) motherTongueHM) {
                intMotherTongueKey = Integer.parseInt(entry.getKey());
                strMotherTongueValue = entry.getValue();
                if (SearchFilters.maritalIds.contains(intMotherTongueKey)) {
                    treeSetMotherTongue.add(new ChkBoxArrayClass(intMotherTongueKey, strMotherTongueValue, true));
                } else {
                    treeSetMotherTongue.add(new ChkBoxArrayClass(intMotherTongueKey, strMotherTongueValue, false));
                }

            }
            motherTongueHM.clear();

        }
        if (SearchFilters.educationOptions != null) {
            SearchFilters.educationOptions.clear();
        }

        SearchFilters.educationOptions = new ArrayList<>(treeSetMotherTongue);
        if (SearchFilters.maritalIds.contains(0)) {
            SearchFilters.educationOptions.add(0, new ChkBoxArrayClass(0, (getString(R.string.srch_frm_any_txt)), true));
        } else {
            SearchFilters.educationOptions.add(0, new ChkBoxArrayClass(0, (getString(R.string.srch_frm_any_txt)), false));
        }

        treeSetMotherTongue.clear();
    }

    /**
     * build and store the manglik in SearchFilters with selection
     */
    private void loadNewArrayList(int id) {
        // Only id 3 builds anything: it fills manglikList with the domain's manglik names. Any
        // other id returns with nothing changed.
        String[] list;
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
            // Keys are handed out in order, so the first name gets 4, the second 5 and the third
            // 10. An array of more than six names runs past the keys and throws.
            int key[] = {4, 5, 10, 20, 40, 80};

            int keyWillIncrement = 0;
            for (String str : list) {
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

    /**
     * Collects the keys of LocalData table 15 into topTenIds; a missing table leaves the old list
     * in place.
     */
    private void loadTopTenArrayList() {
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

    /**
     * Builds occupationOptions, the country list, from grouped LocalData table 5. 'Any' comes
     * first, then each selected country (id in casteIds) in table order and checked, then the
     * group headers and the unselected countries. Headers use the current occupationValue as key
     * without advancing it, and are added checked. refine_work is created, but nothing is put into
     * it.
     */
    private void loadCountryArrayList() {
        int parentCount = 0;
        if (refine_work != null) {
            refine_work.clear();
        }
        refine_work = new LinkedHashMap<>();
        java.util.Set refine_countries = LocalData.getDynamicArray(activity.getApplicationContext(), 5, null, false);
        if (SearchFilters.occupationOptions != null) {
            SearchFilters.occupationOptions.clear();
        }
        SearchFilters.occupationOptions = new ArrayList<>();

        if ((SearchFilters.casteIds != null) && (SearchFilters.casteIds.contains(0))) {
            SearchFilters.occupationOptions.add(new ChkBoxArrayClass(0, (getString(R.string.srch_frm_any_txt)), true));
        } else {
            SearchFilters.occupationOptions.add(new ChkBoxArrayClass(0, (getString(R.string.srch_frm_any_txt)), false));
        }
        java.util.LinkedHashMap<String, String> items;
        int occ_id;
        // true when every entry of the first group is selected
        boolean flage_india = false;
        int count_india = 0;
        // First pass: adds the selected countries and notes whether every child of the first group
        // is selected.
        if (refine_countries != null) {
            for (java.util.Map.Entry<String, LinkedHashMap<String, String>> entry : (java.util.Set<java.util.Map.Entry<String, LinkedHashMap<String, String>>>) refine_countries) {
                items = entry.getValue();
                int items_lng = ((LinkedHashMap) entry.getValue()).size();
                if (parentCount == 1) {
                    count_india = 0;
                }
                parentCount++;
                for (java.util.Map.Entry<String, String> entr : items.entrySet()) {
                    occ_id = Integer.parseInt(entr.getKey());
                    if (SearchFilters.casteIds.contains(Integer.valueOf(occ_id))) {
                        if (parentCount == 1) {
                            count_india++;
                        }
                        SearchFilters.occupationOptions.add(new ChkBoxArrayClass(occ_id, entr.getValue(), true));
                    }
                }
                if (parentCount == 1) {
                    flage_india = (count_india == items_lng);
                }
            }
        }

        // Second pass. With a first group of five, two of them selected, and a second group of
        // three, none selected, the list is: Any, the two selected, header 1, the other three of
        // group 1, header 2, then group 2. When all five are selected, header 1 is left out.
        if (refine_countries != null) {
            parentCount = 0;
            for (java.util.Map.Entry<String, LinkedHashMap<String, String>> entry : (java.util.Set<java.util.Map.Entry<String, LinkedHashMap<String, String>>>) refine_countries) {

                parentCount++;
                items = entry.getValue();
                // group headers: the first only when not fully selected, the second always
                if (parentCount == 1) {
                    if ((count_india) < ((LinkedHashMap) entry.getValue()).size() && !flage_india) {
                        SearchFilters.occupationOptions.add(new ChkBoxArrayClass(occupationValue, entry.getKey(), true));
                    }
                } else if (parentCount == 2) {
                    SearchFilters.occupationOptions.add(new ChkBoxArrayClass(occupationValue, entry.getKey(), true));
                }

                for (java.util.Map.Entry<String, String> entr : items.entrySet()) {
                    occ_id = Integer.parseInt(entr.getKey());
                    if (!(SearchFilters.casteIds.contains(Integer.valueOf(occ_id)))) {
                        SearchFilters.occupationOptions.add(new ChkBoxArrayClass(occ_id, entr.getValue(), false));
                    }
                }
            }
            refine_countries.clear();
        }
        SearchFilters.refineWorkMap = refine_work;
    }

    /**
     * Rows come from LocalData table 14 and are checked by incomeDefaultIds, with 'Any' first. The
     * star row opens this list as loadType 14, and storeValueFromMultipleSearchList writes the
     * choice back into incomeDefaultIds.
     */
    private void loadStarArrayList() {
        java.util.Set starHM;
        int intStarKey;
        String strStarValue;
        TreeSet<ChkBoxArrayClass> treeSetStars = new TreeSet<>();
        starHM = LocalData.getDynamicArray(activity.getApplicationContext(), 14, null, false);
        if (starHM != null) {
            for (java.util.Map.Entry<String, String> entry : (java.util.Set<java.util.Map.Entry<String, String>>) starHM) {
                intStarKey = Integer.parseInt(entry.getKey());
                strStarValue = entry.getValue();
                if (SearchFilters.incomeDefaultIds.contains(intStarKey)) {
                    treeSetStars.add(new ChkBoxArrayClass(intStarKey, strStarValue, true));
                } else {
                    treeSetStars.add(new ChkBoxArrayClass(intStarKey, strStarValue, false));
                }
            }
            starHM.clear();
        }

        if (SearchFilters.maritalFilters != null) {
            SearchFilters.maritalFilters.clear();
        }
        SearchFilters.maritalFilters = new ArrayList<ChkBoxArrayClass>(treeSetStars);
        if (SearchFilters.incomeDefaultIds.contains(0)) {
            SearchFilters.maritalFilters.add(0, new ChkBoxArrayClass(0, (getString(R.string.srch_frm_any_txt)), true));
        } else {
            SearchFilters.maritalFilters.add(0, new ChkBoxArrayClass(0, (getString(R.string.srch_frm_any_txt)), false));
        }

        treeSetStars.clear();
    }

    /**
     * Builds the single-choice religion list from LocalData table 1, with 'Any' (key 0) first.
     * FindValueinArray reads labels from it, and the religion row gives it to a ListAdapter with
     * incomeFrom as the current choice.
     */
    private void loadReligionArrayList() {

        if (SearchFilters.selectedArrays != null) {
            SearchFilters.selectedArrays.clear();
        }
        SearchFilters.selectedArrays = new ArrayList<>();
        String religionKey;
        String religionVal;
        java.util.Set religionHM = LocalData.getDynamicArray(activity.getApplicationContext(), 1, null, false);

        if (religionHM != null) {
            for (java.util.Map.Entry entry : (java.util.Set<java.util.Map.Entry>) religionHM) {
                religionKey = (String) entry.getKey();
                religionVal = entry.getValue().toString();
                SearchFilters.selectedArrays.add(new ArrayClass(Integer.parseInt(religionKey), religionVal));
            }

            religionHM.clear();

        }
        SearchFilters.selectedArrays.add(0, new ArrayClass(0, (getString(R.string.srch_frm_any_txt))));
    }

    /**
     * Sets the sub-caste, gothra, city, occupation and star labels to 'Any' when their selections
     * hold 0, and re-marks the sub-caste, gothra and city lists that exist. Each of the first
     * three runs only when its refine flag is set. Only request 1000 calls it.
     */
    private void loadRefineFormItemValues() {
        if (!isAdded()) {
            return;
        }

        try {
            //Update CheckBox txt
            if (SearchFilters.subCasteRefine) {
                if (SearchFilters.selectedSubCastes.contains(0)) {
                    SearchFilters.subCasteText = (getString(R.string.srch_frm_any_txt));
                }
                if (SearchFilters.subCasteList != null) {
                    resetSubCasteArrayList();
                }
            }
            if (SearchFilters.gothraRefine) {
                if (SearchFilters.selectedGothras.contains(0)) {
                    SearchFilters.gothraText = (getString(R.string.all_except_gothra));
                }
                if (SearchFilters.gothraList != null) {
                    resetGothraArrayList();
                }
            }
            if (SearchFilters.cityRefine) {
                if (SearchFilters.selectedCities.contains(0)) {
                    SearchFilters.cityText = (getString(R.string.srch_frm_any_txt));
                }
                if (SearchFilters.cityList != null) {
                    resetCityArrayList();
                }
            }
            if (SearchFilters.selectedOccupations.contains(0)) {
                SearchFilters.occupationText = (getString(R.string.srch_frm_any_txt));
            }
            if (SearchFilters.selectedStars.contains(0)) {
                SearchFilters.starText = (getString(R.string.srch_frm_any_txt));
            }

        } catch (Exception e) {
            exe_track.TrackLog(e);
        }
    }

    /**
     * Sets the five search-form labels to 'Any' when their selection lists hold 0. A null list
     * throws into the catch and skips the labels after it.
     */
    private void loadSearchFormTxtViewTxts() {
        if (!isAdded()) {
            return;
        }

        try {
            //Update CheckBox txt
            if (SearchFilters.selectedMotherTongues.contains(0)) {
                SearchFilters.motherTongueText = (getString(R.string.srch_frm_any_txt));
            }
            if (SearchFilters.selectedCastes.contains(0)) {
                SearchFilters.casteText = (getString(R.string.srch_frm_any_txt));
            }
            if (SearchFilters.selectedCountries.contains(0)) {
                SearchFilters.countryText = (getString(R.string.srch_frm_any_txt));
            }
            if (SearchFilters.selectedEducations.contains(0)) {
                SearchFilters.educationText = (getString(R.string.srch_frm_any_txt));
            }
            if (SearchFilters.selectedMaritalStatuses.contains(0)) {
                SearchFilters.maritalStatusText = (getString(R.string.srch_frm_any_txt));
            }

        } catch (Exception e) {
            exe_track.TrackLog(e);
        }
    }

    /**
     * Builds the parameter string for saving a search and also stores it in
     * AppState.Member_PP_Url. The three calls at the top must come first: setGender fills
     * searchQuery, constructUrlForFetchRefineSearchData writes the '~'-joined ids read below, and
     * setIndOrUsIncome sets statusChanged, which picks the income rule.
     */
    private String prepareUrlParamsForSavedSearch() {

        setGender();
        constructUrlForFetchRefineSearchData();
        setIndOrUsIncome();

        // Search options, followed later by the income range
        String Member_PP_Url = "";
        // Photo and horoscope are always sent, as Y or N; the four don't-show options and premium
        // are sent only when on.
        if (SearchFilters.smokingChecked) {
            Member_PP_Url = Member_PP_Url + "^PHOTO_OPT=Y";
        } else {
            Member_PP_Url = Member_PP_Url + "^PHOTO_OPT=N";
        }


        if (SearchFilters.incomeChecked) {
            Member_PP_Url = Member_PP_Url + "^HOROSCOPE_OPT=Y";
        } else {
            Member_PP_Url = Member_PP_Url + "^HOROSCOPE_OPT=N";
        }


        if (SearchFilters.maritalChecked) {
            Member_PP_Url = Member_PP_Url + "^CONTACT_OPT=Y";
        }


        if (SearchFilters.educationChecked) {
            Member_PP_Url = Member_PP_Url + "^SHORTLIST_OPT=Y";
        }


        if (SearchFilters.employmentChecked) {
            Member_PP_Url = Member_PP_Url + "^IGNORED_OPT=Y";
        }


        if (SearchFilters.salaryChecked) {
            Member_PP_Url = Member_PP_Url + "^VIEWED_OPT=Y";
        }

        if (SearchFilters.dietChecked) {
            Member_PP_Url = Member_PP_Url + "^PREMIUM=1";
        }

        // pp_url_income is the option string so far plus the income range, and it goes at the very
        // end. A start of 0 or 1, or 29 with statusChanged, or 16 without it, sends STANNUALINCOME
        // alone; otherwise both ends go. With statusChanged, start 5 and end 9 add
        // '^STANNUALINCOME=5^ENDANNUALINCOME=9'.
        String pp_url_income;
        if (SearchFilters.statusChanged) {
            if ((SearchFilters.maxIncome != 0) && (SearchFilters.maxIncome != 1)) {
                if (SearchFilters.maxIncome == 29) {
                    pp_url_income = (new StringBuilder().append(Member_PP_Url).append("^STANNUALINCOME=").append(SearchFilters.maxIncome).toString());
                } else {
                    pp_url_income = (new StringBuilder().append(Member_PP_Url).append("^STANNUALINCOME=").append(SearchFilters.maxIncome).append("^ENDANNUALINCOME=").append(SearchFilters.minIncome).toString());
                }
            } else {
                pp_url_income = (new StringBuilder().append(Member_PP_Url).append("^STANNUALINCOME=").append(SearchFilters.maxIncome).toString());
            }
        } else {
            if ((SearchFilters.maxIncome != 0) && (SearchFilters.maxIncome != 1)) {
                if (SearchFilters.maxIncome == 16) {
                    pp_url_income = (new StringBuilder().append(Member_PP_Url).append("^STANNUALINCOME=").append(SearchFilters.maxIncome).toString());
                } else {
                    pp_url_income = (new StringBuilder().append(Member_PP_Url).append("^STANNUALINCOME=").append(SearchFilters.maxIncome).append("^ENDANNUALINCOME=").append(SearchFilters.minIncome).toString());
                }
            } else {
                pp_url_income = (new StringBuilder().append(Member_PP_Url).append("^STANNUALINCOME=").append(SearchFilters.maxIncome).toString());
            }
        }

        //Build the parameters
        Member_PP_Url = new StringBuilder().append("GENDER=").append(SearchFilters.searchQuery).append("^STAGE=").append(SearchFilters.ageFrom).append("^ENDAGE=").append(SearchFilters.ageTo).append("^STHEIGHT=").append(SearchFilters.heightFrom).append("^ENDHEIGHT=").append(SearchFilters.heightTo).append("^MARITALSTATUS=").append(genPPUrl(8)).append("^RELIGION=").append(SearchFilters.countryText).append("^MOTHERTONGUERIGHT=").append(SearchFilters.motherTongueText).append("^COUNTRYRIGHT1=").append(SearchFilters.casteText).append("^EDUCATIONID=").append(SearchFilters.cityText).append("^OCCUPATIONSELECTED=").append(genPPUrl(3)).toString();


        //Caste and Star fields
        if (SearchFilters.incomeFrom != 0) {
            // The string just built starts from scratch with the core fields, e.g.
            // 'GENDER=F^STAGE=21^ENDAGE=30...' for ages 21 to 30. Caste (occupationText) and star
            // (genPPUrl(2)) are added only when incomeFrom is not 0, the 'Any' religion.
            Member_PP_Url = Member_PP_Url + "^CASTERIGHT1=";
            Member_PP_Url = Member_PP_Url + SearchFilters.occupationText;
        }

        if (SearchFilters.incomeFrom != 0) {
            Member_PP_Url = Member_PP_Url + "^STARRIGHT=";
            Member_PP_Url = Member_PP_Url + genPPUrl(2);
        }

        //Check Children
        if (SearchFilters.pageCount >= 0) {
            // pageCount is never negative after the four radio choices, so HAVECHILDREN is present
            // for every one of them.
            Member_PP_Url = Member_PP_Url + "^HAVECHILDREN=";
            Member_PP_Url = Member_PP_Url + SearchFilters.pageCount;
        }

        if (mem_domain.equalsIgnoreCase("kerala")) {
            //Sudhdajadhagam
            Member_PP_Url = Member_PP_Url + "^SUDDHAJADHAGAM=";
            // SUDDHAJADHAGAM is sent only for the kerala domain, as resultCount.
            Member_PP_Url = Member_PP_Url + SearchFilters.resultCount;
        }
        //Residing state
        if (SearchFilters.searchActive) {
            // Residing states are sent only when searchActive is set; genStateUrl drops ids 1001
            // to 1006 when 98 is the only country.
            Member_PP_Url = Member_PP_Url + "^RESIDINGSTATERIGHT=";
            Member_PP_Url = Member_PP_Url + genStateUrl();
        }

        //Check Ancestral State
        if (SearchFilters.starChanged) {
            // Ancestral states are sent only when starChanged is set.
            Member_PP_Url = Member_PP_Url + "^ANCESTRALSTATE=";
            Member_PP_Url = Member_PP_Url + genPPUrl(5);
        }

        //***** REFINE VALUES SUBMISSION ************
        //Check Sub Caste is refine search and selected
        if (SearchFilters.ageChanged && SearchFilters.incomeFrom != 0) {
            // Sub-caste and gothra are added only while their flags are on. A gothra selection
            // holding 0 sends an empty GOTHRAID through genPPUrl(7).
            Member_PP_Url = Member_PP_Url + "^SUBCASTEID=";
            Member_PP_Url = Member_PP_Url + genPPUrl(6);
        }
        //Check Gothra is Refine Search and selected
        if (SearchFilters.heightChanged) {
            Member_PP_Url = Member_PP_Url + "^GOTHRAID=";
            Member_PP_Url = Member_PP_Url + genPPUrl(7);
        }
        //Member's own gothra
        if ((AppState.getInstance().GetMemberGothra()) != null) {
            if (SearchFilters.incomeFrom != 0) {
                // The member's own gothra is sent whenever AppState has one and a religion other
                // than 'Any' is chosen.
                Member_PP_Url = Member_PP_Url + "^GOTHRA=";
                Member_PP_Url = Member_PP_Url + AppState.getInstance().GetMemberGothra();
            }
        }
        //City Refine right submission
        if (SearchFilters.weightChanged) {//City
            // Cities are sent only while weightChanged is on, which the city rules turn on for a
            // specific state selection.
            Member_PP_Url = Member_PP_Url + "^RESIDINGCITYRIGHT=";
            Member_PP_Url = Member_PP_Url + genPPUrl(4);
        }

        // MANGLIK is always present in the saved string, unlike the search string, which leaves it
        // out when pageSize is 0.
        Member_PP_Url = Member_PP_Url + "^REFINESEARCH=Y";
        Member_PP_Url = Member_PP_Url + "^MANGLIK=";
        Member_PP_Url = Member_PP_Url + SearchFilters.pageSize;
        if (SearchFilters.pageSize == 1) { //Manglik types are sent only when manglik is 1
            Member_PP_Url = Member_PP_Url + "^TYPEOFMANGLIK=";
            Member_PP_Url = Member_PP_Url + genPPUrl(10);
        }

        Member_PP_Url = Member_PP_Url.concat(pp_url_income);

        // Stored on AppState as well as returned, so the dialog extra and AppState.Member_PP_Url
        // hold the same text.
        AppState.getInstance().Member_PP_Url = Member_PP_Url;
        return AppState.getInstance().Member_PP_Url;
    }

    /**
     * Builds the search string into AppState.Member_Search_Url, builds the save-search string too,
     * and starts SearchResultActivity with both. The option keys differ from the saved form:
     * CONTACTED, SHORTLISTED, IGNORED and VIEWED take the value 1 instead of *_OPT=Y, and photo
     * and horoscope are sent only when on.
     */
    private void prepareUrlParamsForSearch() {
        setGender();
        constructUrlForFetchRefineSearchData();
        setIndOrUsIncome();

        // Checkbox filters and the annual income range, appended after the main criteria
        String filterUrl = "";

        if (SearchFilters.smokingChecked) {
            filterUrl = filterUrl + "^PHOTO_OPT=Y";
        }
        if (SearchFilters.incomeChecked) {
            filterUrl = filterUrl + "^HOROSCOPE_OPT=Y";
        }
        if (SearchFilters.starChecked) {
            filterUrl = filterUrl + "^POWERPACK=1";
        }
        if (SearchFilters.dietChecked) {
            filterUrl = filterUrl + "^PREMIUM=1";
        }

        if (SearchFilters.maritalChecked) {
            filterUrl = filterUrl + "^CONTACTED=1";
        }
        if (SearchFilters.educationChecked) {
            filterUrl = filterUrl + "^SHORTLISTED=1";
        }
        if (SearchFilters.employmentChecked) {
            filterUrl = filterUrl + "^IGNORED=1";
        }
        if (SearchFilters.salaryChecked) {
            filterUrl = filterUrl + "^VIEWED=1";
        }
        // Income follows the same rule as in the saved string: with statusChanged a start of 29
        // sends STANNUALINCOME alone, without it 16 does, and 0 or 1 always does.
        if (SearchFilters.statusChanged) {
            if (SearchFilters.maxIncome == 0 || SearchFilters.maxIncome == 1 || SearchFilters.maxIncome == 29) {
                filterUrl = filterUrl + "^STANNUALINCOME=" + SearchFilters.maxIncome;
            }
            else {
                filterUrl = filterUrl + "^STANNUALINCOME=" + SearchFilters.maxIncome + "^ENDANNUALINCOME=" + SearchFilters.minIncome;
            }
        }
        else {
            if (SearchFilters.maxIncome == 0 || SearchFilters.maxIncome == 1 || SearchFilters.maxIncome == 16) {
                filterUrl = filterUrl + "^STANNUALINCOME=" + SearchFilters.maxIncome;
            }
            else {

                filterUrl = filterUrl + "^STANNUALINCOME=" + SearchFilters.maxIncome + "^ENDANNUALINCOME=" + SearchFilters.minIncome;

            }
        }

        // Here CASTERIGHT1 and STARRIGHT are always present, even for incomeFrom 0, and
        // occupations go under OCCUPATIONCATEGORY.
        String String_Member_Search_Url = "GENDER=" + SearchFilters.searchQuery + "^STAGE=" + SearchFilters.ageFrom + "^ENDAGE=" + SearchFilters.ageTo + "^STHEIGHT=" + SearchFilters.heightFrom + "^ENDHEIGHT=" + SearchFilters.heightTo + "^MARITALSTATUS=" + genPPUrl(8) + "^RELIGION=" + SearchFilters.countryText + "^MOTHERTONGUERIGHT=" + SearchFilters.motherTongueText + "^COUNTRYRIGHT1=" + SearchFilters.casteText + "^EDUCATIONID=" + SearchFilters.cityText + "^OCCUPATIONCATEGORY=" + genPPUrl(3) + "^CASTERIGHT1=" + SearchFilters.occupationText + "^STARRIGHT=" + genPPUrl(2);
        if(SearchFilters.pageCount >=0)
        {
            String_Member_Search_Url = String_Member_Search_Url + "^HAVECHILDREN=" + SearchFilters.pageCount;
        }

        if(mem_domain.equalsIgnoreCase("kerala"))
        {
            String_Member_Search_Url = String_Member_Search_Url + "^SUDDHAJADHAGAM=" + SearchFilters.resultCount;
        }
        if(SearchFilters.searchActive) {
            String_Member_Search_Url = String_Member_Search_Url + "^RESIDINGSTATE=" + genStateUrl();
        }
        if(SearchFilters.ageChanged && SearchFilters.incomeFrom != 0) {
            String_Member_Search_Url = String_Member_Search_Url + "^SUBCASTERIGHT=" + genPPUrl(6);
        }

        if(SearchFilters.heightChanged) {
            String_Member_Search_Url = String_Member_Search_Url + "^GOTHRARIGHT=" + genPPUrl(7);
        }
        if(AppState.getInstance().GetMemberGothra()!=null&&SearchFilters.incomeFrom != 0) {
            String_Member_Search_Url = String_Member_Search_Url + "^GOTHRA=" + AppState.getInstance().GetMemberGothra();
        }

        if(SearchFilters.weightChanged) {
            String_Member_Search_Url = String_Member_Search_Url + "^RESIDINGCITY=" + genPPUrl(4);
        }
        if(SearchFilters.starChanged) {
            String_Member_Search_Url = String_Member_Search_Url + "^ANCESTRALSTATE=" + genPPUrl(5);
        }
        // REFINESEARCH=Y is always sent, MANGLIK only when pageSize is not 0, and TYPEOFMANGLIK
        // only when it is 1. With pageSize 1 and smokingIds [4, 10] this part is
        // '^REFINESEARCH=Y^MANGLIK=1^TYPEOFMANGLIK=4~10'.
        String MangalikUrl="^REFINESEARCH=Y";
        if (SearchFilters.pageSize !=0)
        {
            MangalikUrl = "^REFINESEARCH=Y" + "^MANGLIK=" + SearchFilters.pageSize;
        }
        if(SearchFilters.pageSize ==1)
        {

            MangalikUrl = MangalikUrl + "^TYPEOFMANGLIK=" + genPPUrl(10);
        }
        // The option and income part goes last, after the manglik part.
        String_Member_Search_Url = String_Member_Search_Url + MangalikUrl + filterUrl;

        AppState.getInstance().Member_Search_Url = String_Member_Search_Url;
        // SAVE_SEARCH_URL stays empty when the network is down or validateRefineSearchForm rejects
        // the age span. Otherwise the saved form is built from the same SearchFilters and also
        // stored in AppState.Member_PP_Url.
        String searchUrl = "";
        if (Config.getInstance().isNetworkAvailable() && validateRefineSearchForm()) {
            searchUrl = prepareUrlParamsForSavedSearch();
        }
        Intent route = new Intent(activity, SearchResultActivity.class);
        route.putExtra("SEARCH_RESULT_URL", AppState.getInstance().Member_Search_Url);
        route.putExtra("SAVE_SEARCH_URL", searchUrl);
        activity.overridePendingTransition(R.anim.anim_window_in, R.anim.anim_window_out);
        startActivity(route);
    }

    /**
     * Runs when the fragment returns from a refine panel. loadType 312 with a saved search waiting
     * means one was picked: SearchFilters is reset and request 1002 is posted after 500 ms with
     * the progress bar up. Otherwise the last panel choice is stored, the rows are redrawn and
     * reloadlist may reopen a panel.
     */
    private void reAssignRefineSrch()
    {
        try
        {
            AppState.getInstance().isFromRefineSearch=false;
            if(AppState.getInstance().loadType ==312 && SearchFilters.searchOption!=null)
            {
                SearchFilters.resetDefaults();
                SearchFilters.resetSearch();
                refine_progressbar.setVisibility(View.VISIBLE);
                refine_footer_menu.setVisibility(View.GONE);
                handler.postDelayed(new CustomRunnable(1002), 500);
            }
            else
            {
                storeValueFromMultipleSearchList();
                restoreRefineSearchForm();
                reloadlist();
            }

        }
        catch (Exception e)
        {
            exe_track.TrackLog(e);
        }

    }

    /**
     * Reopens the panel named by AppState.refineloadtype when AppState.filterrefine is set. The
     * flag is cleared first, so this happens once. Each branch rebuilds or re-marks its list,
     * gives it to a new adapter with the loadType that storeValueFromMultipleSearchList expects,
     * nulls religionOptions so no stale choice is stored, and asks for panel 4.
     */
    private void reloadlist()
    {
        if (AppState.getInstance().filterrefine && AppState.getInstance().refineloadtype != null) {
            AppState.getInstance().filterrefine = false;
            if (AppState.getInstance().refineloadtype.equalsIgnoreCase("mothertongue")) {
                resetMothrTongueArrayList();
                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, SearchFilters.educationOptions);
                AppState.getInstance().loadType = 2;
                AppState.getInstance().isFromRefineSearch=true;
                SearchFilters.religionOptions=null;
                openOptionsDrawerlistner.loadRifhtFragment(4);
            }   else if (AppState.getInstance().refineloadtype.equalsIgnoreCase("caste")) {
                resetCasteArrayList();
                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, SearchFilters.religionFilters);
                AppState.getInstance().loadType = 3;
                AppState.getInstance().isFromRefineSearch=true;
                SearchFilters.religionOptions=null;
                Constants.VALUE1 = 1;

                openOptionsDrawerlistner.loadRifhtFragment(4);
            } else if (AppState.getInstance().refineloadtype.equalsIgnoreCase("country")) {
                loadCountryArrayList();

                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, SearchFilters.occupationOptions);
                AppState.getInstance().loadType = 6;
                AppState.getInstance().isFromRefineSearch=true;
                SearchFilters.religionOptions=null;
                openOptionsDrawerlistner.loadRifhtFragment(4);

            }else if (AppState.getInstance().refineloadtype.equalsIgnoreCase("star")) {
                resetStarArrayList();
                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, SearchFilters.maritalFilters);
                AppState.getInstance().loadType = 14;
                AppState.getInstance().isFromRefineSearch=true;
                SearchFilters.religionOptions=null;
                openOptionsDrawerlistner.loadRifhtFragment(4);
            }  else if (AppState.getInstance().refineloadtype.equalsIgnoreCase("state")) {
                resetStateArrayList();
                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, SearchFilters.castFilters);
                AppState.getInstance().loadType = 8;
                AppState.getInstance().isFromRefineSearch=true;
                SearchFilters.religionOptions=null;
                stateLayout.requestFocus();
                openOptionsDrawerlistner.loadRifhtFragment(4);
            } else if (AppState.getInstance().refineloadtype.equalsIgnoreCase("city")) {
                // The city list is rebuilt from the reply kept in objRegisterSecond instead of
                // being fetched again.
                loadCityArrayList(objRegisterSecond.RESIDINGDISTCITY);
                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, SearchFilters.smokingFilters);
                AppState.getInstance().loadType = 9;
                AppState.getInstance().isFromRefineSearch=true;
                SearchFilters.religionOptions=null;
                openOptionsDrawerlistner.loadRifhtFragment(4);
            } else if (AppState.getInstance().refineloadtype.equalsIgnoreCase("education")) {
                loadEducationArrayList();
                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, SearchFilters.countryOptions);
                AppState.getInstance().loadType = 10;
                AppState.getInstance().isFromRefineSearch=true;
                SearchFilters.religionOptions=null;
                openOptionsDrawerlistner.loadRifhtFragment(4);
                Constants.filtersearch = false;
            } else if (AppState.getInstance().refineloadtype.equalsIgnoreCase("occupation")) {
                loadOccupationArrayList();
                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, SearchFilters.incomeFilters);
                AppState.getInstance().loadType = 11;
                AppState.getInstance().isFromRefineSearch=true;
                Constants.filtersearch = false;
                SearchFilters.religionOptions=null;
                openOptionsDrawerlistner.loadRifhtFragment(4);

            }
            else if (AppState.getInstance().refineloadtype.equalsIgnoreCase("ancestrial")) {
                resetAncestrialArrayList();
                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, SearchFilters.motherTongueFilters);
                AppState.getInstance().loadType = 17;
                AppState.getInstance().isFromRefineSearch=true;
                SearchFilters.religionOptions=null;
                openOptionsDrawerlistner.loadRifhtFragment(4);

            }
            else if (AppState.getInstance().refineloadtype.equalsIgnoreCase("employedin")) {

                // The employedin branch shows starFilters as it is, without rebuilding it.
                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, SearchFilters.starFilters);
                AppState.getInstance().loadType = 18;
                AppState.getInstance().isFromRefineSearch=true;
                SearchFilters.religionOptions=null;
                openOptionsDrawerlistner.loadRifhtFragment(4);

            }
            else if (AppState.getInstance().refineloadtype.equalsIgnoreCase("doshatype")) {

                loadNewArrayList(2);

                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, SearchFilters.countryFilters);
                AppState.getInstance().loadType = 25;
                AppState.getInstance().isFromRefineSearch=true;
                SearchFilters.religionOptions=null;
                openOptionsDrawerlistner.loadRifhtFragment(4);

            }

        }

    }

    /**
     * Unchecks every marital, show-only and don't-show box with its listener detached during the
     * change, so SearchFilters flags and labels are left alone. Request 1005 and onResume call it
     * before SetPartnerPreferenceValueSet and SetRefineValueSet check boxes from the flags; those
     * methods only check boxes, so without this a box would stay checked from before.
     */
    private void removeCheckedEntries()
    {
        if(mariStat0.isChecked())
        {
            mariStat0.setOnCheckedChangeListener(null);
            mariStat0.setChecked(false);
            mariStat0.setOnCheckedChangeListener(this);
        }
        if(mariStat1.isChecked())
        {
            mariStat1.setOnCheckedChangeListener(null);
            mariStat1.setChecked(false);
            mariStat1.setOnCheckedChangeListener(this);
        }
        if(mariStat2.isChecked())
        {
            mariStat2.setOnCheckedChangeListener(null);
            mariStat2.setChecked(false);
            mariStat2.setOnCheckedChangeListener(this);
        }
        if(mariStat3.isChecked())
        {
            mariStat3.setOnCheckedChangeListener(null);
            mariStat3.setChecked(false);
            mariStat3.setOnCheckedChangeListener(this);
        }

        if(mariStat4.isChecked())
        {
            mariStat4.setOnCheckedChangeListener(null);
            mariStat4.setChecked(false);
            mariStat4.setOnCheckedChangeListener(this);
        }

        if(refsrchPhoto.isChecked())
        {
            refsrchPhoto.setOnCheckedChangeListener(null);
            refsrchPhoto.setChecked(false);
            refsrchPhoto.setOnCheckedChangeListener(this);
        }
        if(refsrchHoro.isChecked())
        {
            refsrchHoro.setOnCheckedChangeListener(null);
            refsrchHoro.setChecked(false);
            refsrchHoro.setOnCheckedChangeListener(this);
        }

        if(refsrchCurrOnline.isChecked())
        {
            refsrchCurrOnline.setOnCheckedChangeListener(null);
            refsrchCurrOnline.setChecked(false);
            refsrchCurrOnline.setOnCheckedChangeListener(this);
        }
        if(refsrchpremiummem.isChecked())
        {
            refsrchpremiummem.setOnCheckedChangeListener(null);
            refsrchpremiummem.setChecked(false);
            refsrchpremiummem.setOnCheckedChangeListener(this);
        }

        if(refsrchContacted.isChecked())
        {
            refsrchContacted.setOnCheckedChangeListener(null);
            refsrchContacted.setChecked(false);
            refsrchContacted.setOnCheckedChangeListener(this);
        }

        if(refsrchShortlisted.isChecked())
        {
            refsrchShortlisted.setOnCheckedChangeListener(null);
            refsrchShortlisted.setChecked(false);
            refsrchShortlisted.setOnCheckedChangeListener(this);
        }

        if(ignoredprofile.isChecked())
        {
            ignoredprofile.setOnCheckedChangeListener(null);
            ignoredprofile.setChecked(false);
            ignoredprofile.setOnCheckedChangeListener(this);
        }
        if(refsrchViewed.isChecked())
        {
            refsrchViewed.setOnCheckedChangeListener(null);
            refsrchViewed.setChecked(false);
            refsrchViewed.setOnCheckedChangeListener(this);
        }



        // A single ancestral id, whatever it is, becomes [0] and sortField is cleared, so
        // SetRefineValueSet shows 'Any' for the ancestral row; two or more ids are kept.
        if (SearchFilters.maritalDefaultIds.size() == 1) {
            ancestrial.setText(Constants.fromAppHtml(getString(R.string.ancestrial) + " : <font color=#777777>" + getString(R.string.srch_frm_any_txt) + "</font>"));
            SearchFilters.maritalDefaultIds.clear();
            SearchFilters.maritalDefaultIds.add(0);
            SearchFilters.sortField="";
        }

    }

    // The reset methods drop the leading "Any" entry, rebuild the list with the saved
    // selections marked, and put the leading entry back at the top.
    private void resetAncestrialArrayList() {
        // A null list is built from table 112 instead. A non-null list is expected to start with
        // the 'Any' row, since remove(0) drops whatever is first and throws on an empty list. Rows
        // are re-marked from maritalDefaultIds.
        if (SearchFilters.motherTongueFilters != null) {
            SearchFilters.motherTongueFilters.remove(0);
            TreeSet<ChkBoxArrayClass> act = new TreeSet<>();
            if (SearchFilters.motherTongueFilters.size() > 0)
                Collections.sort(SearchFilters.motherTongueFilters, new AlphaSort());
            for (ChkBoxArrayClass chkBoxArrayClass : SearchFilters.motherTongueFilters) {
                if (SearchFilters.maritalDefaultIds.contains(chkBoxArrayClass.key)) {
                    act.add(new ChkBoxArrayClass(chkBoxArrayClass.key, chkBoxArrayClass.Value, true));
                } else {
                    act.add(new ChkBoxArrayClass(chkBoxArrayClass.key, chkBoxArrayClass.Value, false));
                }
            }
            SearchFilters.motherTongueFilters.clear();
            SearchFilters.motherTongueFilters = new ArrayList<>(act);
            if (SearchFilters.maritalDefaultIds.contains(0)) {
                SearchFilters.motherTongueFilters.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
            } else {
                SearchFilters.motherTongueFilters.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));
            }
            act.clear();

        } else {
            loadAncestrialArrayList();

        }
    }

    private void resetCasteArrayList() {
        // Rows are re-marked from religionIds; a null list is built from scratch by
        // LoadCorrespondingCasteArrayList.
        if (SearchFilters.religionFilters != null) {
            SearchFilters.religionFilters.remove(0);
            TreeSet<ChkBoxArrayClass> act = new TreeSet<>();
            if (SearchFilters.religionFilters.size() > 0)
                Collections.sort(SearchFilters.religionFilters, new AlphaSort());
            for (ChkBoxArrayClass chkBoxArrayClass : SearchFilters.religionFilters) {
                if (SearchFilters.religionIds.contains(chkBoxArrayClass.key)) {
                    act.add(new ChkBoxArrayClass(chkBoxArrayClass.key, chkBoxArrayClass.Value, true));
                } else {
                    act.add(new ChkBoxArrayClass(chkBoxArrayClass.key, chkBoxArrayClass.Value, false));
                }
            }
            SearchFilters.religionFilters.clear();
            SearchFilters.religionFilters = new ArrayList<>(act);
            if (SearchFilters.religionIds.contains(0)) {
                SearchFilters.religionFilters.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
            } else {
                SearchFilters.religionFilters.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));
            }
            act.clear();

        } else {
            LoadCorrespondingCasteArrayList();

        }
    }

    private void resetGothraArrayList() {
        // Runs only for a non-empty list; a null or empty list is not built here, because the
        // gothra row fetches it through request 1003. The leading row has key 998 and is checked
        // when statusDefaultIds holds 998.
        if (SearchFilters.drinkingFilters != null && !SearchFilters.drinkingFilters.isEmpty()) {
            SearchFilters.drinkingFilters.remove(0);
            TreeSet<ChkBoxArrayClass> act = new TreeSet<>();
            if (SearchFilters.drinkingFilters.size() > 0)
                Collections.sort(SearchFilters.drinkingFilters, new AlphaSort());
            for (ChkBoxArrayClass chkBoxArrayClass : SearchFilters.drinkingFilters) {
                if (SearchFilters.statusDefaultIds.contains(chkBoxArrayClass.key)) {
                    act.add(new ChkBoxArrayClass(chkBoxArrayClass.key, chkBoxArrayClass.Value, true));
                } else {
                    act.add(new ChkBoxArrayClass(chkBoxArrayClass.key, chkBoxArrayClass.Value, false));
                }
            }
            SearchFilters.drinkingFilters.clear();
            SearchFilters.drinkingFilters = new ArrayList<>(act);
            if (SearchFilters.statusDefaultIds.contains(998)) {
                SearchFilters.drinkingFilters.add(0, new ChkBoxArrayClass(998, getString(R.string.all_except_gothra), true));
            } else {
                SearchFilters.drinkingFilters.add(0, new ChkBoxArrayClass(998, getString(R.string.all_except_gothra), false));
            }
            act.clear();

        }

    }

    private void resetCityArrayList() {
        // A null list stays null here; the city row then fetches it through request 1004.
        if (SearchFilters.smokingFilters != null) {
            SearchFilters.smokingFilters.remove(0);
            TreeSet<ChkBoxArrayClass> act = new TreeSet<>();
            if (SearchFilters.smokingFilters.size() > 0)
                Collections.sort(SearchFilters.smokingFilters, new AlphaSort());
            for (ChkBoxArrayClass chkBoxArrayClass : SearchFilters.smokingFilters) {
                if (SearchFilters.heightDefaultIds.contains(chkBoxArrayClass.key)) {
                    act.add(new ChkBoxArrayClass(chkBoxArrayClass.key, chkBoxArrayClass.Value, true));
                } else {
                    act.add(new ChkBoxArrayClass(chkBoxArrayClass.key, chkBoxArrayClass.Value, false));
                }
            }
            SearchFilters.smokingFilters.clear();
            SearchFilters.smokingFilters = new ArrayList<>(act);
            if (SearchFilters.heightDefaultIds.contains(0)) {
                SearchFilters.smokingFilters.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
            } else {
                SearchFilters.smokingFilters.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));
            }
            act.clear();
        }
    }

    private void resetMothrTongueArrayList() {
        // Rows are re-marked from maritalIds; a null list is built by loadMotherTongueArrayList.
        if (SearchFilters.educationOptions != null) {
            SearchFilters.educationOptions.remove(0);
            TreeSet<ChkBoxArrayClass> act = new TreeSet<>();
            if (SearchFilters.educationOptions.size() > 0)
                Collections.sort(SearchFilters.educationOptions, new AlphaSort());
            for (ChkBoxArrayClass chkBoxArrayClass : SearchFilters.educationOptions) {
                if (SearchFilters.maritalIds.contains(chkBoxArrayClass.key)) {
                    act.add(new ChkBoxArrayClass(chkBoxArrayClass.key, chkBoxArrayClass.Value, true));
                } else {
                    act.add(new ChkBoxArrayClass(chkBoxArrayClass.key, chkBoxArrayClass.Value, false));
                }
            }
            SearchFilters.educationOptions.clear();
            SearchFilters.educationOptions = new ArrayList<>(act);
            if (SearchFilters.maritalIds.contains(0)) {
                SearchFilters.educationOptions.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
            } else {
                SearchFilters.educationOptions.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));
            }
            act.clear();
        } else {
            loadMotherTongueArrayList();
        }
    }

	private void resetOccupationArrayList() {
		// Only re-marks rows from starDefaultIds, keeping the row order, group headers included,
		// and clears the old list object after copying. incomeFilters must be non-null.
		// storeValueFromMultipleSearchList calls it for loadType 11 when the panel returned
		// nothing.
		ArrayList<ChkBoxArrayClass> tempList = SearchFilters.incomeFilters;
		SearchFilters.incomeFilters = new ArrayList<>();
		for (ChkBoxArrayClass chkBoxArrayClass : tempList) {
			if (SearchFilters.starDefaultIds.contains(chkBoxArrayClass.key))
				SearchFilters.incomeFilters.add(new ChkBoxArrayClass(chkBoxArrayClass.key, chkBoxArrayClass
					.Value,true));
			else
				SearchFilters.incomeFilters.add(new ChkBoxArrayClass(chkBoxArrayClass.key, chkBoxArrayClass
					.Value,false));
		}
		tempList.clear();
	}


	private void resetStarArrayList() {
		TreeSet<ChkBoxArrayClass> incomeSet;
		// Rows are re-marked from incomeDefaultIds; a null list is built by loadStarArrayList.
		if (SearchFilters.maritalFilters != null) {
			SearchFilters.maritalFilters.remove(0);
			incomeSet = new TreeSet<>();
			if (SearchFilters.maritalFilters.size() > 0) {
				Collections.sort(SearchFilters.maritalFilters, new AlphaSort());
			}
			for (ChkBoxArrayClass sj : SearchFilters.maritalFilters) {
				if (SearchFilters.incomeDefaultIds.contains(sj.key))
					incomeSet.add(new ChkBoxArrayClass(sj.key, sj.Value,
						true)) ;
				else
					incomeSet.add(new ChkBoxArrayClass(sj.key, sj.Value, false)) ;
			}

			SearchFilters.maritalFilters.clear();
			SearchFilters.maritalFilters = new ArrayList<>(incomeSet);
			if (SearchFilters.incomeDefaultIds.contains(0))
				SearchFilters.maritalFilters.add(0, new ChkBoxArrayClass(0,
						getString(R.string.srch_frm_any_txt), true));
			else
				SearchFilters.maritalFilters.add(0, new ChkBoxArrayClass(0,
						getString(R.string.srch_frm_any_txt), false));

			incomeSet.clear();
		} else {
			loadStarArrayList();
		}
	}


	private void resetStateArrayList() {
		TreeSet<ChkBoxArrayClass> stateSet;
		// With casteIds exactly [98] and more than 37 rows, the first seven rows are removed,
		// highest index first, so each remaining index still points at the row meant; otherwise
		// only the first row goes. A null list falls through to LoadCorrespondingStateArrayList.
		if (SearchFilters.castFilters != null) {
			if (SearchFilters.casteIds.contains(98) && SearchFilters.casteIds.size() == 1) {
				if (SearchFilters.castFilters.size() > 37) {
					SearchFilters.castFilters.remove(6);
					SearchFilters.castFilters.remove(5);
					SearchFilters.castFilters.remove(4);
					SearchFilters.castFilters.remove(3);
					SearchFilters.castFilters.remove(2);
					SearchFilters.castFilters.remove(1);
					SearchFilters.castFilters.remove(0);
				} else
					SearchFilters.castFilters.remove(0);
			} else
				SearchFilters.castFilters.remove(0);
			stateSet = new TreeSet<>();
			if (SearchFilters.castFilters.size() > 0) {
				Collections.sort(SearchFilters.castFilters, new AlphaSort());
			}
			for (ChkBoxArrayClass sj : SearchFilters.castFilters) {
				if (SearchFilters.countryIds.contains(sj.key))
					stateSet.add(new ChkBoxArrayClass(sj.key, sj.Value,
						true));
				else
					stateSet.add(new ChkBoxArrayClass(sj.key, sj.Value, false));
			}

			SearchFilters.castFilters.clear();
			SearchFilters.castFilters = new ArrayList<>(stateSet);

			// After sorting and re-marking from countryIds, 'Any' goes back first. For casteIds
			// [98] the bold rows of table 115 under '1002' are inserted again from position 1.
			// While 'Any' is checked they come unchecked; otherwise each is checked when its id is
			// in countryIds.
			if (SearchFilters.countryIds.contains(0)) {
				SearchFilters.castFilters.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
				if (SearchFilters.casteIds.contains(98) && SearchFilters.casteIds.size() == 1) {
					Set<Map.Entry<String, String>> value = LocalData.getDynamicArray(activity.getApplicationContext
							(), 115, "1002", false);

					if (value != null) {
						int s = 1;
						for (Map.Entry<String, String> entry : value) {

							int key = Integer.parseInt(entry.getKey().toString());

							String a_value = entry.getValue().toString();

							SearchFilters.castFilters.add(s, new ChkBoxArrayClass(key, "<b>" + a_value + "</b>", false));

							s++;
						}
					}
				}
			} else {
				SearchFilters.castFilters.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt),false));
				if (SearchFilters.casteIds.contains(98) && SearchFilters.casteIds.size() == 1) {
					Set<Map.Entry<String, String>> value = LocalData.getDynamicArray(activity.getApplicationContext
							(), 115, "1002", false);

					if (value != null) {
						int s = 1;
						for (Map.Entry<String, String> entry : value) {

							int key = Integer.parseInt(entry.getKey().toString());

							String a_value = entry.getValue().toString();

							if (SearchFilters.countryIds.contains(key)) {
								SearchFilters.castFilters.add(s, new ChkBoxArrayClass(key, "<b>" +
									a_value + "</b>", true));
							} else
								SearchFilters.castFilters.add(s, new ChkBoxArrayClass(key, "<b>" + a_value + "</b>", false));
							s++;
						}
					}
				}
			}

			stateSet.clear();
		} else {
			LoadCorrespondingStateArrayList();
		}
	}

	private void resetSubCasteArrayList() {
		TreeSet<ChkBoxArrayClass> incomeSet;
		// A null list stays null; the sub-caste row then fetches it through request 1003.
		if (SearchFilters.eatingFilters != null) {
			SearchFilters.eatingFilters.remove(0);
			incomeSet = new TreeSet<>();
			if (SearchFilters.eatingFilters.size() > 0) {
				Collections.sort(SearchFilters.eatingFilters, new AlphaSort());
			}
			for (ChkBoxArrayClass sj : SearchFilters.eatingFilters) {
				if (SearchFilters.ageDefaultIds.contains(sj.key))
					incomeSet.add(new ChkBoxArrayClass(sj.key, sj.Value,
						true)) ;
				else
					incomeSet.add(new ChkBoxArrayClass(sj.key, sj.Value, false)) ;
			}
			SearchFilters.eatingFilters.clear();
			SearchFilters.eatingFilters = new ArrayList<>(incomeSet);
			if (SearchFilters.ageDefaultIds.contains(0))
				SearchFilters.eatingFilters.add(0, new ChkBoxArrayClass(0,
						getString(R.string.srch_frm_any_txt), true));
			else
				SearchFilters.eatingFilters.add(0, new ChkBoxArrayClass(0,
						getString(R.string.srch_frm_any_txt), false));
			incomeSet.clear();
		}
	}

	/**
	 * Selected fields will set correctly when getting the result for RefineSearch.
	 */
	private void restoreRefineSearchForm() {
		// Redraws every row from SearchFilters after a panel choice, a saved search or a refined
		// search, and sets the check boxes and radio buttons to match. It does not rebuild the
		// lists, so storeValueFromMultipleSearchList has to run first for the labels and ids it
		// reads to be current.
		if (!isAdded()){
			return;
		}
		try {
			// When Constants.heightchanged is set, both heights are read back from text through
			// getKeyWithValue: index 1 of Constants.st_height and end_height for a refine from new
			// matches, index 0 otherwise.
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
		// Age
		try {
			age_txt.setText(Constants.fromAppHtml(
					getString(R.string.srch_frm_lbl_age) + " : <font color=#777777>" + SearchFilters.ageFrom + " yrs - " + SearchFilters.ageTo + " yrs" +
							"</font>"));
		} catch (Exception e) {
			exe_track.TrackLog(e);
		}
		// height
		try {
			// Same clamp as in SetPartnerPreferenceValueSet: a start below 7 becomes 7 and an end
			// below 7 becomes 37.
			if (SearchFilters.heightFrom < 7) {
				SearchFilters.heightFrom = 7;
			}

			if (SearchFilters.heightTo < 7) {
				SearchFilters.heightTo = 37;
			}

			height_txt.setText(Constants.fromAppHtml(String.format(getResources().getString(R.string.refine_search_height), height_list_map.get(SearchFilters.heightFrom), height_list_map.get(SearchFilters.heightTo))));
		} catch (Exception e) {
			exe_track.TrackLog(e);
		}

		// Religion
		try {
			SearchFilters.weightText = FindValueinArray(SearchFilters.selectedArrays, SearchFilters.incomeFrom);
			ReligionTxt.setText(Constants.fromAppHtml(String.format(getResources().getString(R.string.refine_search_religion), SearchFilters.weightText)));
			// Religion 0 hides the caste, sub-caste and star rows; any other religion shows all
			// three. The sub-caste block further down hides that row again unless ageChanged is
			// set.
			if (SearchFilters.incomeFrom == 0) {
				LinearLayout layout_caste = (LinearLayout) activity.findViewById(R.id.layout_caste);
				LinearLayout layout_commonstar = (LinearLayout) activity.findViewById(R.id.layout_commonstar);
				layout_caste.setVisibility(View.GONE);
				subCasteLayout.setVisibility(View.GONE);
				layout_commonstar.setVisibility(View.GONE);
			} else {
				LinearLayout layout_caste = (LinearLayout) activity.findViewById(R.id.layout_caste);
				LinearLayout layout_commonstar = (LinearLayout) activity.findViewById(R.id.layout_commonstar);
				layout_caste.setVisibility(View.VISIBLE);
				subCasteLayout.setVisibility(View.VISIBLE);
				layout_commonstar.setVisibility(View.VISIBLE);
			}

		} catch (Exception e) {
			exe_track.TrackLog(e);
		}
		// Mother tongue and caste
		try {
			// Labels built by storeValueFromMultipleSearchList start with a space, so a length of
			// 1 means no name was added, as after an empty panel choice, and the label shows 'Any'
			// instead.
			if (SearchFilters.ageText.length() == 1) {
				SearchFilters.ageText = getString(R.string.srch_frm_any_txt);
			}
			MotherTngTxt.setText(Constants.fromAppHtml(String.format(getResources().getString(R.string.refine_search_mothertongue), SearchFilters.ageText)));
			if (SearchFilters.weightValue.length() == 1) {
				SearchFilters.weightValue = getString(R.string.srch_frm_any_txt);
			}
			// Religion 3 uses the division label and sets CHRISTIAN_RELI to 3; other religions use
			// the caste label.
			if (SearchFilters.incomeFrom == 3) {
				CasteTxt.setText(Constants.fromAppHtml(String.format(getResources().getString(R.string.refine_search_division), SearchFilters.weightValue)));
				Constants.CHRISTIAN_RELI = 3;
			} else {
				CasteTxt.setText(Constants.fromAppHtml(String.format(getResources().getString(R.string.refine_search_caste), SearchFilters.weightValue)));
			}

		} catch (Exception e) {
			exe_track.TrackLog(e);
		}
		// Country and education
		try {
			if (SearchFilters.incomeValue.length() == 1) {
				SearchFilters.incomeValue = getString(R.string.srch_frm_any_txt);
			}
			Country_txt.setText(Constants.fromAppHtml(String.format(getResources().getString(R.string.refine_search_country), SearchFilters.incomeValue)));
			if (SearchFilters.starValue.length() == 1) {
				SearchFilters.starValue = getString(R.string.srch_frm_any_txt);
			}
			Education_txt.setText(Constants.fromAppHtml(String.format(getResources().getString(R.string.refine_search_education), SearchFilters.starValue)));
		} catch (Exception e) {
			exe_track.TrackLog(e);
		}

		// State
		try {
			// The state label shows salaryValue only when casteIds lacks 0. The state row opens,
			// through stateListCheck, only while searchActive is set, which
			// storeValueFromMultipleSearchList turns on when country 98 or 222 is chosen.
			if (!SearchFilters.casteIds.contains(0)) {
				if (SearchFilters.salaryValue.length() == 1) {
					SearchFilters.salaryValue = getString(R.string.srch_frm_any_txt);
				}
				if (SearchFilters.searchActive) {
					stateLayout.setVisibility(View.VISIBLE);
					stateListCheck = true;
					State_txt.setText(Constants.fromAppHtml(String.format(getResources().getString(R.string.refine_search_state), SearchFilters.salaryValue)));
				} else {
					stateListCheck = false;
					State_txt.setText(Constants.fromAppHtml(String.format(getResources().getString(R.string.refine_search_state), SearchFilters.salaryValue)));
				}
			} else {
				State_txt.setText(Constants.fromAppHtml(String.format(getResources().getString(R.string.refine_search_state), getString(R.string.srch_frm_any_txt))));
			}
		} catch (Exception e) {
			exe_track.TrackLog(e);
		}

		// SubCaste
		if (SearchFilters.ageChanged) {

			subCasteLayout.setVisibility(View.VISIBLE);
			subCasteTxtViw.setText(Constants.fromAppHtml(new StringBuilder("").append(getString(R.string.registeration_frm_tv_text_subcaste)).append(" : <font color" +
					"=#777777>").append(SearchFilters.ageLabel).append("</font>").toString()));

		} else {

			subCasteLayout.setVisibility(View.GONE);
		}

		// Gothra
		if (SearchFilters.heightChanged) {
			gothraLayout.setVisibility(View.VISIBLE);
			gothraTxtViw.setText(Constants.fromAppHtml(String.format(getResources().getString(R.string.refine_search_gothra), SearchFilters.weightLabel)));

		} else {
			gothraLayout.setVisibility(View.GONE);
		}

		// residing cities

		if (SearchFilters.weightChanged) {
			// weightChanged marks the city filter as active; the city rules turn it on only for a
			// specific state selection that passes IsIndia.
			cityLayout.setVisibility(View.VISIBLE);
			if (SearchFilters.cityText.length() == 1) {
				SearchFilters.cityText = getString(R.string.srch_frm_any_txt);
			}
			cityTxtViw.setText(Constants.fromAppHtml(String.format(getResources().getString(R.string.refine_search_residing_city), SearchFilters.cityText)));
			cityListVisible = true;
		} else {
			cityListVisible = false;
			cityTxtViw.setText(Constants.fromAppHtml(String.format(getResources().getString(R.string.refine_search_residing_city), getString(R.string.srch_frm_any_txt))));
		}
		// Occupation

		if (SearchFilters.incomeLabel.length() == 1) {
			SearchFilters.incomeLabel = getString(R.string.srch_frm_any_txt);
		}

		occupationTxtViw.setText(Constants.fromAppHtml(String.format(getResources().getString(R.string.refine_search_occupation), SearchFilters.incomeLabel)));

		// Count selected occupations: ids 102 and 67 against all others
		int starNotPrefrd = 0, starPrefrdCnt = 0;
		// Only one or two selected occupations in starDefaultIds are counted, split into 102 or 67
		// against all other ids; three or more leave both counts at 0.
		if (SearchFilters.starDefaultIds.size() > 0) {
			if (SearchFilters.starDefaultIds.size() < 3) {

				for (int starIds = 0; starIds < SearchFilters.starDefaultIds.size(); starIds++) {
					if (SearchFilters.starDefaultIds.get(starIds).equals(102) ||
							SearchFilters.starDefaultIds.get(starIds).equals(67))
						starPrefrdCnt++;
					else
						starNotPrefrd++;
				}
			}
		}

		// Annual income, hidden when only occupations 102 or 67 are selected
		annualtxt = SearchFilters.maritalValueText;
		annualtxt = annualtxt + (SearchFilters.summaryText.equals("") ? "" : new StringBuilder(" - ").append(SearchFilters.summaryText).toString());
		LinearLayout layout_annual = (LinearLayout) activity.findViewById(R.id.layout_annual);
		// Selecting only 102 or 67, e.g. [102] or [67, 102], hides the income row and resets the
		// income range to 'Any'. Any other id, as in [102, 5], or no counting at all shows the row
		// with annualtxt.
		if (starPrefrdCnt > 0 && starNotPrefrd == 0) {
			layout_annual.setVisibility(View.GONE);
			SearchFilters.maxIncome=0;
			SearchFilters.minIncome=0;
			SearchFilters.summaryText="";
			SearchFilters.maritalValueText=getString(R.string.srch_frm_any_txt);

		} else if (starNotPrefrd > 0) {
			layout_annual.setVisibility(View.VISIBLE);
			annualIncomeTxtViw.setText(Constants.fromAppHtml(String.format(getResources().getString(R.string.refine_search_annualincome),annualtxt)));
		}
		else {
			layout_annual.setVisibility(View.VISIBLE);
			annualIncomeTxtViw.setText(Constants.fromAppHtml(String.format(getResources().getString(R.string.refine_search_annualincome),annualtxt)));
		}



		if(SearchFilters.starLabel.length() == 1){
			SearchFilters.starLabel = getString(R.string.srch_frm_any_txt);
		}

		refineStarTxtViw.setText(Constants.fromAppHtml(String.format(getResources().getString(R.string.refine_search_star), SearchFilters.starLabel)));

		// setChecked here runs onCheckedChanged, so the boxes interact in the same way as in
		// SetPartnerPreferenceValueSet. With none of the flags set, the label shows just the
		// marital caption.
		if (SearchFilters.neverMarriedChecked || SearchFilters.weightChecked || SearchFilters.ageChecked || SearchFilters.statusChecked || SearchFilters.manglikChecked) {
			if (SearchFilters.neverMarriedChecked)
				mariStat0.setChecked(true);
			if (SearchFilters.weightChecked)
				mariStat1.setChecked(true);
			if (SearchFilters.ageChecked)
				mariStat2.setChecked(true);
			if (SearchFilters.statusChecked)
				mariStat3.setChecked(true);
			if (SearchFilters.manglikChecked)
				mariStat4.setChecked(true);
		} else {
			MaritalStsTxt.setText(Constants.fromAppHtml(new StringBuilder("").append(getString(R.string.edit_marital)).append(" : ").toString()));
		}
		// The children row appears for flags 2, 3 or 4, and the radio child at index pageCount is
		// checked.
		if (SearchFilters.ageChecked || SearchFilters.statusChecked || SearchFilters.manglikChecked) {
			layout_noofchildren.setVisibility(View.VISIBLE);
			AppCompatRadioButton radioButton = (AppCompatRadioButton) radionoofchildren.getChildAt(SearchFilters.pageCount);
			radioButton.setChecked(true);
			if (SearchFilters.locationText.length() == 1) {
				noofchildren.setText(Constants.fromAppHtml(String.format(getResources().getString(R.string.refine_search_children), SearchFilters.locationText)));
			}
		}

		// This line is outside any try: a pageSize that is not a valid child index throws and ends
		// the method before the show-only and don't-show boxes are set.
		AppCompatRadioButton radioButturef = (AppCompatRadioButton) manglikStatus.getChildAt(SearchFilters.pageSize);
		radioButturef.setChecked(true);

		// Checking each box runs onCheckedChanged, which rebuilds the show-only label; with no
		// flag set, the label is cleared instead.
		if (SearchFilters.smokingChecked || SearchFilters.incomeChecked || SearchFilters.starChecked || SearchFilters.dietChecked) {
			if (SearchFilters.smokingChecked)
				refsrchPhoto.setChecked(true);
			if (SearchFilters.incomeChecked)
				refsrchHoro.setChecked(true);
			if (SearchFilters.starChecked)
				refsrchCurrOnline.setChecked(true);
			if (SearchFilters.dietChecked)
				refsrchpremiummem.setChecked(true);
		} else {
			showprofilewith_txt.setText(Constants.fromAppHtml(String.format(getResources().getString(R.string.refine_search_onlyshowprofile), "")));
		}

		try{
			// For a refine from new matches, the ignored and viewed boxes are unchecked; for a box
			// that was checked, this also clears employmentChecked or salaryChecked through
			// onCheckedChanged. Otherwise each box follows its flag, and showDontShowProfiles then
			// rebuilds the label.
			if(SearchFilters.maritalChecked || SearchFilters.educationChecked||SearchFilters.employmentChecked||SearchFilters.salaryChecked) {
				if(SearchFilters.employmentChecked || SearchFilters.salaryChecked){
					if (AppState.getInstance().isRefinedFromNewMatches) {
						ignoredprofile.setChecked(false);
						refsrchViewed.setChecked(false);
					} else {
						if (SearchFilters.employmentChecked)
							ignoredprofile.setChecked(true);
						if (SearchFilters.salaryChecked)
							refsrchViewed.setChecked(true);
					}
				}
				if (SearchFilters.maritalChecked)
					refsrchContacted.setChecked(true);
				if (SearchFilters.educationChecked)
					refsrchShortlisted.setChecked(true);

				showDontShowProfiles();
			}else{

				dontshowprofilewith_txt.setText(Constants.fromAppHtml(String.format(getResources().getString(R.string.refine_search_dontshowprofile), "")));
			}
			if (mem_domain.equalsIgnoreCase("kerala")) {
				layout_suddajadhagam.setVisibility(View.VISIBLE);
				// A non-empty sortOrder, the suddajadhagam text, selects radio child resultCount -
				// 1, and resultCount 1 also hides the manglik row, as Yes does.
				if(!SearchFilters.sortOrder.equalsIgnoreCase("")) {
					AppCompatRadioButton suddajadhagam_rdobtn = (AppCompatRadioButton) suddajadhagam_radio.getChildAt(SearchFilters
							.resultCount - 1);
					suddajadhagam_rdobtn.setChecked(true);
					suddajadhagam_txt.setText(Constants.fromAppHtml(getString(R.string.suddajadhagam) + " : <font color=#777777>" + SearchFilters.sortOrder + "</font>"));
					if (SearchFilters.resultCount == 1)
						layout_manglik.setVisibility(View.GONE);
				}
			}else
				layout_suddajadhagam.setVisibility(View.GONE);
			// An empty sortField becomes the 'Any' text here, so it is no longer empty on later
			// passes, and maritalDefaultIds is reset to [0].
			if(SearchFilters.sortField.equalsIgnoreCase("")){
				SearchFilters.sortField = getString(R.string.srch_frm_any_txt);
				SearchFilters.maritalDefaultIds.clear();
				SearchFilters.maritalDefaultIds.add(0);

			}

			ancestrial.setText(Constants.fromAppHtml(getString(R.string.ancestrial)+" : <font color=#777777>"+SearchFilters.sortField+"</font>"));
		}catch (Exception e){exe_track.TrackLog(e);}

	}

	/**
	 * The Handler is made on the calling thread, the main thread for a click, so the scroll runs
	 * there. The worker first sleeps 100 ms, which gives the rows just shown by the same click
	 * time to lay out before the form scrolls to the bottom.
	 */
	private void sendScroll() {

		final Handler hand = new Handler();
		Thread thread = new Thread(new Runnable() {
			public void run() {
				try {
					Thread.sleep(100);
				} catch (InterruptedException ignored) {
					exe_track.TrackLog(ignored);
				}
				hand.post(new Runnable() {
					public void run() {
						refineScroll.fullScroll(View.FOCUS_DOWN);
					}
				});
			}
		});
		thread.start();

	}

	/**
	 * searchQuery is the opposite of the member's gender: 'M' searches 'F', and any other value,
	 * an empty one included, searches 'M'.
	 */
	private void setGender() {
		if(AppState.getInstance().getMemberGender().equals("M"))
			SearchFilters.searchQuery = "F";
		else
			SearchFilters.searchQuery = "M";

	}

    /**
     * Collects the indices of the checked don't-show options (0 contacted, 1 shortlisted, 2
     * ignored, 3 viewed) and joins their labels with ', ' into motherTongueValue. For a refine
     * from new matches, ignored and viewed are left out and the new-matches labels are used.
     * Otherwise contacted plus viewed give '<label 0>, <label 3>'.
     */
    private void showDontShowProfiles() {
        ArrayList<Integer> resultArray = new ArrayList<>();
        if (SearchFilters.maritalChecked) {
            resultArray.add(0);
        }
        if (SearchFilters.educationChecked) {
            resultArray.add(1);
        }
        if (!AppState.getInstance().isRefinedFromNewMatches) {
            if (SearchFilters.employmentChecked) {
                resultArray.add(2);
            }
            if (SearchFilters.salaryChecked) {
                resultArray.add(3);
            }
        }
        SearchFilters.motherTongueValue = "";
        int j = 0;
        for (int i : resultArray) {
            if(AppState.getInstance().isRefinedFromNewMatches) {
                SearchFilters.motherTongueValue = SearchFilters.motherTongueValue + dontShowArray_NewMatches[i];
            } else {
                SearchFilters.motherTongueValue = SearchFilters.motherTongueValue + dontShowArray_Matches[i];
            }
            if (j < resultArray.size() - 1) {
                SearchFilters.motherTongueValue = UiHelper.appendTwoStrings(new StringBuilder(), SearchFilters.motherTongueValue, ", ");
            }
            j++;
        }
        dontshowprofilewith_txt.setText(Constants.fromAppHtml(String.format(getResources().getString(R.string.refine_search_dontshowprofile), (SearchFilters.motherTongueValue))));

        resultArray.clear();
        if (GA_dontshowprofiles != null && GA_dontshowprofiles.equals("DontShowProfiles")) {
            Search_list.add(GA_dontshowprofiles);
        }
    }

    /**
     * Same join for the show-only options, except that casteValue starts with a space: photo and
     * premium on give ' <label 0>, <label 3>'.
     */
    private void showOnlyShowProfiles() {
        ArrayList<Integer> resultArray = new ArrayList<>();
        if (SearchFilters.smokingChecked) {
            resultArray.add(0);
        }
        if (SearchFilters.incomeChecked) {
            resultArray.add(1);
        }
        if (SearchFilters.starChecked) {
            resultArray.add(2);
        }
        if (SearchFilters.dietChecked) {
            resultArray.add(3);
        }
        SearchFilters.casteValue = " ";
        int j = 0;
        for (int i : resultArray) {
            SearchFilters.casteValue = SearchFilters.casteValue + onlyProfilesArray[i];
            if (j < resultArray.size() - 1) {
                SearchFilters.casteValue = UiHelper.appendTwoStrings(new StringBuilder(), SearchFilters.casteValue, ", ");
            }
            j++;
        }
        showprofilewith_txt.setText(Constants.fromAppHtml(String.format(getResources().getString(R.string.refine_search_onlyshowprofile), (SearchFilters.casteValue))));

        resultArray.clear();
        if (GA_showprofiles != null && GA_showprofiles.equals("OnlyShowProfiles")) {
            Search_list.add(GA_showprofiles);
        }
    }

    @Override
    public void emptyMultiselected_interface() {
        // Delegates to emptyMultiselected, which has an empty body.
        emptyMultiselected();
    }

    /**
     * Copies the choice a side panel left in SearchFilters.religionOptions, or selectedProfile for
     * religion, into the id list and label of the field named by AppState.loadType. Each
     * multi-select case clears its list and stores -1 for an empty choice. Otherwise it adds each
     * new key once and builds the label from a leading space and the names joined by ', '.
     * religionOptions is then set to null, so a second call stores nothing.
     */
    private void storeValueFromMultipleSearchList() {
        try {
            // Panel choices are sorted by name first, except for loadType 1, whose choice is a
            // single ArrayClass.
            if (AppState.getInstance().loadType != 1 && SearchFilters.religionOptions != null && SearchFilters.religionOptions.size() > 0) {
                Collections.sort(SearchFilters.religionOptions, new AlphaSort());
            }
            switch (AppState.getInstance().loadType) {
                // Star panel: ids go to incomeDefaultIds and names to incomeLabel. A choice of (3,
                // 'A') and (7, 'B') gives [3, 7] and ' A, B'; an empty choice gives [-1] and ' '.
                case 14:
                    if (SearchFilters.religionOptions != null) {
                        int i = 0;
                        SearchFilters.incomeLabel = " ";
                        if (SearchFilters.incomeDefaultIds == null) {
                            SearchFilters.incomeDefaultIds = new ArrayList<>();
                        } else {
                            SearchFilters.incomeDefaultIds.clear();
                        }
                        if (SearchFilters.religionOptions.size() == 0) {
                            SearchFilters.incomeDefaultIds.add(-1);
                        } else {
                            for (ChkBoxArrayClass astars : SearchFilters.religionOptions) {
                                if (!SearchFilters.incomeDefaultIds.contains(astars.key)) {
                                    SearchFilters.incomeLabel = SearchFilters.incomeLabel + astars.Value;
                                    if (i < SearchFilters.religionOptions.size() - 1) {
                                        SearchFilters.incomeLabel = SearchFilters.incomeLabel + ", ";
                                    }
                                    SearchFilters.incomeDefaultIds.add(astars.key);
                                    i++;
                                }
                            }
                        }
                        SearchFilters.religionOptions = null;
                    }
                    break;
                // Ancestral panel: ids go to maritalDefaultIds and names to smokingValue.
                case 17:
                    if (SearchFilters.religionOptions != null) {
                        SearchFilters.smokingValue = " ";
                        if (SearchFilters.maritalDefaultIds == null) {
                            SearchFilters.maritalDefaultIds = new ArrayList<>();
                        } else {
                            SearchFilters.maritalDefaultIds.clear();
                        }
                        int i = 0;
                        if (SearchFilters.religionOptions.size() == 0) {
                            SearchFilters.maritalDefaultIds.add(-1);
                        } else {
                            for (ChkBoxArrayClass pphotos : SearchFilters.religionOptions) {
                                if (!SearchFilters.maritalDefaultIds.contains(pphotos.key)) {
                                    SearchFilters.maritalDefaultIds.add(pphotos.key);
                                    SearchFilters.smokingValue = SearchFilters.smokingValue + pphotos.Value;
                                    if (i < SearchFilters.religionOptions.size() - 1) {
                                        SearchFilters.smokingValue = SearchFilters.smokingValue + ", ";
                                    }
                                    i++;
                                }
                            }
                        }
                        SearchFilters.religionOptions = null;
                    }
                    break;
                // Religion: incomeFrom and weightText come from selectedProfile. Mother tongue,
                // caste, sub-caste and gothra are cleared because their lists are built for a
                // given religion.
                case 1:
                    if (SearchFilters.selectedProfile != null) {
                        SearchFilters.incomeFrom = SearchFilters.selectedProfile.getKey();
                        SearchFilters.weightText = SearchFilters.selectedProfile.getValue();
                        clearMotherTngKeysSet();
                        clearCasteKeysSet();
                        clearSubcasteAndGothraKeysSet();

                        SearchFilters.selectedProfile = null;
                    }
                    break;
                // Mother tongue: ids go to maritalIds and names to ageText. Caste, sub-caste and
                // gothra are cleared afterwards, because the caste list is built from the mother
                // tongue ids.
                case 2:
                    if (SearchFilters.religionOptions != null) {
                        int i = 0;
                        SearchFilters.ageText = " ";
                        if (SearchFilters.maritalIds == null) {
                            SearchFilters.maritalIds = new ArrayList<>();
                        } else {
                            SearchFilters.maritalIds.clear();
                        }
                        if (SearchFilters.religionOptions.size() == 0) {
                            SearchFilters.maritalIds.add(-1);
                        } else {
                            for (ChkBoxArrayClass marital : SearchFilters.religionOptions) {
                                if (!SearchFilters.maritalIds.contains(marital.key)) //Check the key is already presen in array or not?
                                {
                                    SearchFilters.maritalIds.add(marital.key);
                                    SearchFilters.ageText = SearchFilters.ageText + marital.Value;
                                    if (i < SearchFilters.religionOptions.size() - 1) {
                                        SearchFilters.ageText = SearchFilters.ageText + ", ";
                                    }
                                    i++;
                                }
                            }
                        }
                        clearCasteKeysSet();
                        clearSubcasteAndGothraKeysSet();
                        SearchFilters.religionOptions = null;
                    }
                    break;

                // Caste: ids go to religionIds and names to weightValue;
                // checkSubCasteAndGothraVisi then decides whether the sub-caste and gothra rows
                // apply to the new caste.
                case 3:
                    if (SearchFilters.religionOptions != null) {
                        int i = 0;
                        SearchFilters.weightValue = " ";
                        if (SearchFilters.religionIds == null) {
                            SearchFilters.religionIds = new ArrayList<>();
                        } else {
                            SearchFilters.religionIds.clear();
                        }
                        if (SearchFilters.religionOptions.size() == 0) {
                            SearchFilters.religionIds.add(-1);
                        } else {
                            for (ChkBoxArrayClass rels : SearchFilters.religionOptions) {

                                if (!SearchFilters.religionIds.contains(rels.key)) {
                                    SearchFilters.religionIds.add(rels.key);
                                    SearchFilters.weightValue = SearchFilters.weightValue + rels.Value;
                                    if (i < SearchFilters.religionOptions.size() - 1) {
                                        SearchFilters.weightValue = SearchFilters.weightValue + ", ";
                                    }
                                    i++;
                                }
                            }
                        }
                        checkSubCasteAndGothraVisi();
                        SearchFilters.religionOptions = null;
                    }
                    break;
                // Sub-caste: ids go to ageDefaultIds and names to heightLabel.
                case 4:
                    if (SearchFilters.religionOptions != null) {
                        int i = 0;
                        SearchFilters.heightLabel = " ";
                        if (SearchFilters.ageDefaultIds == null) {
                            SearchFilters.ageDefaultIds = new ArrayList<>();
                        } else {
                            SearchFilters.ageDefaultIds.clear();
                        }
                        if (SearchFilters.religionOptions.size() == 0) {
                            SearchFilters.ageDefaultIds.add(-1);
                        } else {
                            for (ChkBoxArrayClass agerange : SearchFilters.religionOptions) {

                                if (!SearchFilters.ageDefaultIds.contains(agerange.key)) {
                                    SearchFilters.heightLabel = SearchFilters.heightLabel + agerange.Value;
                                    if (i < SearchFilters.religionOptions.size() - 1) {
                                        SearchFilters.heightLabel = SearchFilters.heightLabel + ", ";
                                    }
                                    SearchFilters.ageDefaultIds.add(agerange.key);
                                    i++;
                                }
                            }
                        }
                        SearchFilters.religionOptions = null;
                    }
                    break;
                // Gothra: ids go to statusDefaultIds and names to weightLabel.
                case 5:
                    if (SearchFilters.religionOptions != null) {
                        int j = 0;
                        SearchFilters.weightLabel = " ";
                        if (SearchFilters.statusDefaultIds == null) {
                            SearchFilters.statusDefaultIds = new ArrayList<>();
                        } else {
                            SearchFilters.statusDefaultIds.clear();
                        }
                        if (SearchFilters.religionOptions.size() == 0) {
                            SearchFilters.statusDefaultIds.add(-1);
                        } else {
                            for (ChkBoxArrayClass heightrange : SearchFilters.religionOptions) {

                                if (!SearchFilters.statusDefaultIds.contains(heightrange.key)) {
                                    SearchFilters.weightLabel = SearchFilters.weightLabel + heightrange.Value;
                                    if (j < SearchFilters.religionOptions.size() - 1) {
                                        SearchFilters.weightLabel = SearchFilters.weightLabel + ", ";
                                    }
                                    SearchFilters.statusDefaultIds.add(heightrange.key);
                                    j++;
                                }
                            }
                        }
                        SearchFilters.religionOptions = null;
                    }
                    break;
                // Country: ids go to casteIds and names to incomeValue. A new country resets what
                // depends on it: state back to [0] and 'Any', city to [-1] with weightChanged off,
                // and income to 0 with statusChanged off. searchActive turns on only when 98 or
                // 222 is chosen, and castFilters is set to null then.
                case 6:
                    if (SearchFilters.religionOptions != null) {
                        SearchFilters.incomeValue = " ";
                        if (SearchFilters.casteIds == null) {
                            SearchFilters.casteIds = new ArrayList<>();
                        } else {
                            SearchFilters.casteIds.clear();
                        }
                        SearchFilters.searchActive = false;

                        if (SearchFilters.countryIds == null) {
                            SearchFilters.countryIds = new ArrayList<>();
                        } else {
                            SearchFilters.countryIds.clear();
                        }
                        SearchFilters.countryIds.add(0);
                        SearchFilters.salaryValue = getString(R.string.srch_frm_any_txt);
                        int j = 0;
                        if (SearchFilters.religionOptions.size() == 0) {
                            SearchFilters.casteIds.add(-1);
                        } else {
                            for (ChkBoxArrayClass castes : SearchFilters.religionOptions) {
                                if (!SearchFilters.casteIds.contains(castes.key)) {
                                    SearchFilters.incomeValue = SearchFilters.incomeValue + castes.Value;
                                    if (j < SearchFilters.religionOptions.size() - 1) {
                                        SearchFilters.incomeValue = SearchFilters.incomeValue + ", ";
                                    }
                                    if (castes.key == 98 || castes.key == 222) {
                                        SearchFilters.searchActive = true;
                                        SearchFilters.castFilters = null;
                                    }

                                    SearchFilters.casteIds.add(castes.key);

                                    j++;
                                }
                            }
                        }

                        SearchFilters.weightChanged = false;
                        SearchFilters.ageLabel = " ";
                        if (SearchFilters.heightDefaultIds == null) {
                            SearchFilters.heightDefaultIds = new ArrayList<>();
                        } else {
                            SearchFilters.heightDefaultIds.clear();
                        }
                        SearchFilters.heightDefaultIds.add(-1);

                        SearchFilters.smokingFilters = null;
                        SearchFilters.maritalValueText = getString(R.string.srch_frm_any_txt);
                        SearchFilters.summaryText = "";

                        SearchFilters.minIncome = 0;
                        SearchFilters.maxIncome = 0;

                        SearchFilters.statusChanged = false;
                        SearchFilters.religionOptions = null;

                    }
                    break;
                // State: ids go to countryIds and names to salaryValue. When casteIds is exactly
                // [98], names containing 'Anywhere' are kept as ids but left out of the label.
                case 8:
                    if (SearchFilters.religionOptions != null) {
                        int j = 0;
                        SearchFilters.salaryValue = " ";
                        if (SearchFilters.countryIds == null) {
                            SearchFilters.countryIds = new ArrayList<>();
                        } else {
                            SearchFilters.countryIds.clear();
                        }

                        if (SearchFilters.religionOptions.size() == 0) {
                            SearchFilters.countryIds.add(-1);
                        } else {
                            for (ChkBoxArrayClass countries : SearchFilters.religionOptions) {

                                if (!SearchFilters.countryIds.contains(countries.key)) {
                                    if (SearchFilters.casteIds.contains(98) && SearchFilters.casteIds.size()==1){
                                        if (!countries.Value.contains("Anywhere")) {
                                            SearchFilters.salaryValue = SearchFilters.salaryValue + countries.Value;
                                        }
                                        if (j < SearchFilters.religionOptions.size() - 1) {
                                            if (!countries.Value.contains("Anywhere")) {
                                                SearchFilters.salaryValue = SearchFilters.salaryValue + ", ";
                                            }
                                        }
                                        SearchFilters.countryIds.add(countries.key);
                                    } else {
                                        SearchFilters.salaryValue = SearchFilters.salaryValue + countries.Value;
                                        if (j < SearchFilters.religionOptions.size() - 1) {
                                            SearchFilters.salaryValue = SearchFilters.salaryValue + ", ";
                                        }
                                        SearchFilters.countryIds.add(countries.key);
                                    }
                                    j++;
                                }
                            }
                        }

                        // The city filter turns on with [0] and 'Any' only when a specific state
                        // is chosen, meaning no 0 or -1, and IsIndia is true; otherwise it turns
                        // off with [-1]. Either way smokingFilters is dropped, so the city list is
                        // fetched again.
                        if (!SearchFilters.countryIds.contains(0) &&
                                !SearchFilters.countryIds.contains(-1) &&
                                IsIndia()) {
                            SearchFilters.weightChanged = true;
                            SearchFilters.ageLabel = getString(R.string.srch_frm_any_txt);
                            if (SearchFilters.heightDefaultIds == null) {
                                SearchFilters.heightDefaultIds = new ArrayList<>();
                            } else {
                                SearchFilters.heightDefaultIds.clear();
                            }
                            SearchFilters.heightDefaultIds.add(0);

                            SearchFilters.smokingFilters = null;
                        } else {
                            SearchFilters.weightChanged = false;
                            SearchFilters.ageLabel = " ";
                            if (SearchFilters.heightDefaultIds == null) {
                                SearchFilters.heightDefaultIds = new ArrayList<>();
                            } else {
                                SearchFilters.heightDefaultIds.clear();
                            }
                            SearchFilters.heightDefaultIds.add(-1);

                            SearchFilters.smokingFilters = null;
                        }
                        SearchFilters.religionOptions = null;
                    }

                    break;
                // City: ids go to heightDefaultIds and names to ageLabel.
                case 9:
                    if (SearchFilters.religionOptions != null) {
                        int j = 0;
                        SearchFilters.ageLabel = " ";
                        if (SearchFilters.heightDefaultIds == null) {
                            SearchFilters.heightDefaultIds = new ArrayList<>();
                        } else {
                            SearchFilters.heightDefaultIds.clear();
                        }

                        if (SearchFilters.religionOptions.size() == 0) {
                            SearchFilters.heightDefaultIds.add(-1);
                        } else {
                            for (ChkBoxArrayClass states : SearchFilters.religionOptions) {

                                if (!SearchFilters.heightDefaultIds.contains(states.key)) {
                                    SearchFilters.ageLabel = SearchFilters.ageLabel + states.Value;
                                    if (j < SearchFilters.religionOptions.size() - 1) {
                                        SearchFilters.ageLabel = SearchFilters.ageLabel + ", ";
                                    }
                                    SearchFilters.heightDefaultIds.add(states.key);
                                    j++;
                                }
                            }
                        }
                        SearchFilters.religionOptions = null;
                    }

                    break;
                // Education: ids go to occupationIds and names to starValue.
                case 10:
                    if (SearchFilters.religionOptions != null) {
                        int j = 0;
                        SearchFilters.starValue = " ";
                        if (SearchFilters.occupationIds == null) {
                            SearchFilters.occupationIds = new ArrayList<>();
                        } else {
                            SearchFilters.occupationIds.clear();
                        }

                        if (SearchFilters.religionOptions.size() == 0) {
                            SearchFilters.occupationIds.add(-1);
                        } else {
                            for (ChkBoxArrayClass occuptns : SearchFilters.religionOptions) {

                                if (!SearchFilters.occupationIds.contains(occuptns.key)) {
                                    SearchFilters.starValue = SearchFilters.starValue + occuptns.Value;
                                    if (j < SearchFilters.religionOptions.size() - 1) {
                                        SearchFilters.starValue = SearchFilters.starValue + ", ";
                                    }
                                    SearchFilters.occupationIds.add(occuptns.key);
                                    j++;
                                }
                            }
                        }
                        SearchFilters.religionOptions = null;
                    }

                    break;
                // Occupation: ids go to starDefaultIds and names to starLabel. With no panel
                // result, the occupation list is only re-marked from starDefaultIds.
                case 11:
                    if (SearchFilters.religionOptions != null) {
                        int i = 0;
                        SearchFilters.starLabel = " ";
                        if (SearchFilters.starDefaultIds == null) {
                            SearchFilters.starDefaultIds = new ArrayList<>();
                        } else {
                            SearchFilters.starDefaultIds.clear();
                        }
                        if (SearchFilters.religionOptions.size() == 0) {
                            SearchFilters.starDefaultIds.add(-1);
                        } else {
                            for (ChkBoxArrayClass astars : SearchFilters.religionOptions) {
                                if (!SearchFilters.starDefaultIds.contains(astars.key)) {
                                    SearchFilters.starLabel = SearchFilters.starLabel + astars.Value;
                                    if (i < SearchFilters.religionOptions.size() - 1) {
                                        SearchFilters.starLabel = SearchFilters.starLabel + ", ";
                                    }
                                    SearchFilters.starDefaultIds.add(astars.key);
                                    i++;
                                }
                            }
                        }
                        SearchFilters.religionOptions = null;
                    } else {
                        resetOccupationArrayList();
                    }
                    break;
                // Dosham type: ids go to smokingIds and names to educationText. Both prepare
                // methods send smokingIds as TYPEOFMANGLIK when pageSize is 1.
                case 25:
                    if (SearchFilters.religionOptions != null) {
                        int i = 0;
                        SearchFilters.educationText = " ";
                        if (SearchFilters.smokingIds == null) {
                            SearchFilters.smokingIds = new ArrayList<>();
                        } else {
                            SearchFilters.smokingIds.clear();
                        }
                        if (SearchFilters.religionOptions.size() == 0) {
                            SearchFilters.smokingIds.add(-1);
                        } else {
                            for (ChkBoxArrayClass smoking : SearchFilters.religionOptions) {
                                if (!SearchFilters.smokingIds.contains(smoking.key)) {
                                    SearchFilters.educationText = SearchFilters.educationText + smoking.Value;
                                    if (i < SearchFilters.religionOptions.size() - 1) {
                                        SearchFilters.educationText = SearchFilters.educationText + ", ";
                                    }
                                    SearchFilters.smokingIds.add(smoking.key);
                                    i++;
                                }
                            }
                        }
                        SearchFilters.religionOptions = null;
                    }
                    break;
            }
        } catch (Exception e) {
            exe_track.TrackLog(e);
        }
    }

    /**
     * With the network up and a valid form, starts the search, then copies six option flags into
     * other SearchFilters fields, e.g. salaryChecked into showPhotoOnly. The analytics part runs
     * either way. The edited names pass through a HashSet to drop duplicates, which also loses
     * their order. One event is sent per name, and the list is emptied.
     */
    private void validateAndSearch() {
        if (Config.getInstance().isNetworkAvailable()) {
            if (validateRefineSearchForm()) {
                prepareUrlParamsForSearch();
                SearchFilters.maritalValue = SearchFilters.maritalChecked;
                SearchFilters.showPhotoOnly = SearchFilters.salaryChecked;
                SearchFilters.showOnline = SearchFilters.educationChecked;
                SearchFilters.showVerified = SearchFilters.smokingChecked;
                SearchFilters.showAdvanced = SearchFilters.incomeChecked;
                SearchFilters.searchDirty = SearchFilters.dietChecked;
            }
        }

        /*Search Form-Field-Edit event*/
        hs.addAll(Search_list);
        Search_list.clear();
        Search_list.addAll(hs);
        hs.clear();
        for (int i = 0; i < Search_list.size(); i++) {
            AnalyticsManager.sendEvent("SearchForm-Field-Edit", Search_list.get(i), "Edit-SearchNow");
        }
        Search_list.clear();
    }

    /**
     * Rejects an age span over 22 years with a toast: 21 to 44 fails, 21 to 43 passes. Otherwise
     * it always returns true, after setting stateListEmpty for an empty stateIds and turning each
     * list that holds -1 into [0]. The four refine-only lists are changed only while their filter
     * flag is on. Every list read here must be non-null.
     */
    private boolean validateRefineSearchForm() {
        if ((SearchFilters.ageTo - SearchFilters.ageFrom) > 22) {
            Config.getInstance().showToast(activity, R.string.age_vali);
            return false;
        }
        if (SearchFilters.stateIds!=null && SearchFilters.stateIds.size() == 0) {
            SearchFilters.stateListEmpty = true;
        }
        // Replace the empty-selection marker -1 with 0 before searching
        if(SearchFilters.maritalIds.contains(-1)) {
            SearchFilters.maritalIds.clear();
            SearchFilters.maritalIds.add(0);
        }
        if(SearchFilters.religionIds.contains(-1)) {
            SearchFilters.religionIds.clear();
            SearchFilters.religionIds.add(0);
        }
        if(SearchFilters.casteIds.contains(-1)) {
            SearchFilters.casteIds.clear();
            SearchFilters.casteIds.add(0);
        }
        if(SearchFilters.countryIds.contains(-1)) {
            SearchFilters.countryIds.clear();
            SearchFilters.countryIds.add(0);
        }
        if(SearchFilters.motherTongueIds.contains(-1)) {
            SearchFilters.motherTongueIds.clear();
            SearchFilters.motherTongueIds.add(0);
        }
        if(SearchFilters.occupationIds.contains(-1)) {
            SearchFilters.occupationIds.clear();
            SearchFilters.occupationIds.add(0);
        }
        if(SearchFilters.starDefaultIds.contains(-1)) {
            SearchFilters.starDefaultIds.clear();
            SearchFilters.starDefaultIds.add(0);
        }
        if(SearchFilters.incomeDefaultIds.contains(-1)) {
            SearchFilters.incomeDefaultIds.clear();
            SearchFilters.incomeDefaultIds.add(0);
        }
        if(SearchFilters.ageChanged && SearchFilters.ageDefaultIds.contains(-1)) {
            SearchFilters.ageDefaultIds.clear();
            SearchFilters.ageDefaultIds.add(0);
        }
        if(SearchFilters.heightChanged && SearchFilters.statusDefaultIds.contains(-1)) {
            SearchFilters.statusDefaultIds.clear();
            SearchFilters.statusDefaultIds.add(0);
        }
        if(SearchFilters.weightChanged && SearchFilters.heightDefaultIds.contains(-1)) {
            SearchFilters.heightDefaultIds.clear();
            SearchFilters.heightDefaultIds.add(0);
        }
        if(SearchFilters.starChanged && SearchFilters.maritalDefaultIds.contains(-1)) {
            SearchFilters.maritalDefaultIds.clear();
            SearchFilters.maritalDefaultIds.add(0);
        }

        return true;
    }

    @Override
    public void doneselected_interface() {
        doneselected();
    }

    /**
     * Stores the panel choice, redraws the form and records the field name set by the tapped row.
     * Unlike getUserSelectedMultiVal, it does not call reloadlist.
     */
    @Override
    public void doneselected() {
        storeValueFromMultipleSearchList();
        restoreRefineSearchForm();
        Search_list.add(GAVariables.EDIT_FIELD);
    }

    /**
     * statusChanged is true when casteIds holds 98 or 0 and false otherwise, a null list included:
     * [0] or [98, 5] give true, [222] gives false. It picks the income array and the special start
     * value, 29 or 16, used by the income code.
     */
    private void setIndOrUsIncome() {
        boolean isAnyCastSelected = false;
        SearchFilters.statusChanged = false;
        if (null != SearchFilters.casteIds) {
            for (int item : SearchFilters.casteIds) {
                if (item == 98 || item == 0) {
                    isAnyCastSelected = true;
                    break;
                }
            }
            if (isAnyCastSelected) {
                SearchFilters.statusChanged = true;
            }
        }
    }

    /**
     * Binds the views first so every later step can use them. A fresh entry, one not returning
     * from a refine panel, clears REFINE_MORE_ENABLE, resets SearchFilters, drops any saved
     * search, shows the progress bar and posts request 1001 after 500 ms. A return from a panel
     * goes through reAssignRefineSrch instead.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (activity == null) {
            activity = getActivity();
        }
        handler = new Handler();
        GAVariables.EDIT_FIELD = "";
        PrepareSearchForm();
        if (!AppState.getInstance().isFromRefineSearch) {
            Constants.REFINE_MORE_ENABLE = 0;
            SearchFilters.resetDefaults();
            SearchFilters.resetSearch();
            SearchFilters.searchOption = null;
            AppState.getInstance().isRefineSearched = false;
            refine_progressbar.setVisibility(View.VISIBLE);
            refine_footer_menu.setVisibility(View.GONE);
            handler.postDelayed(new CustomRunnable(1001), 500);
        } else {
            reAssignRefineSrch();
        }
        checkvalue++;

    }

    /**
     * Only RESULT_OK is handled. 1018, from the save dialog, reports the edited field names. 1244,
     * from the saved-search list, runs its SAVE_SEARCH_URL as is, or Member_Search_Url when that
     * is empty, without touching SearchFilters. Any other code, 1048 from the own-profile screen
     * included, prepares a search from the current filters and starts it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1018:
                    // Remove duplicate edited fields before reporting them
                    hs.addAll(Search_list);
                    Search_list.clear();
                    Search_list.addAll(hs);
                    hs.clear();
                    for (int i = 0; i < Search_list.size(); i++) {
                        AnalyticsManager.sendEvent("SearchForm-Field-Edit", Search_list.get(i), " Edit-Save search");
                    }
                    Search_list.clear();
                    break;
                case 1244:
                    if (data.getStringExtra("SAVE_SEARCH_URL") != null) {
                        API_URL = data.getStringExtra("SAVE_SEARCH_URL");
                    }
                    if (API_URL != null && API_URL.equals("")) {
                        API_URL = AppState.getInstance().Member_Search_Url;
                    }
                    Intent SearchIntent = new Intent(activity, SearchResultActivity.class);
                    SearchIntent.putExtra("SEARCH_RESULT_URL", API_URL);
                    startActivity(SearchIntent);
                    activity.overridePendingTransition(R.anim.left_right, R.anim.right_left);
                    break;
                default:
                    prepareUrlParamsForSearch();
                    break;
            }
        }
    }

    /**
     * The host activity must implement openOptionsDrawer, or the cast throws. When the activity
     * has the home screen app bar, a drag callback that always returns false is set, so the bar
     * cannot be dragged by touch.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
        openOptionsDrawerlistner = (openOptionsDrawer) context;

        if (getActivity().findViewById(R.id.homescreen_appbar) != null) {
            final AppBarLayout appBar = (AppBarLayout) getActivity().findViewById(R.id.homescreen_appbar);
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBar.getLayoutParams();
            AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params.getBehavior();
            behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                @Override
                public boolean canDrag(AppBarLayout appBarLayout) {
                    return false;
                }
            });
        }
    }

    /**
     * Writes each box straight into its SearchFilters flag and rebuilds the matching label: the
     * don't-show options go through showDontShowProfiles and the show-only options through
     * showOnlyShowProfiles. The marital boxes also keep each other consistent and show or hide the
     * children row.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        switch (buttonView.getId()) {
            case R.id.already_viewed:
                SearchFilters.salaryChecked = isChecked;
                AppState.getInstance().ALREADYVIEWED = isChecked;
                showDontShowProfiles();
                break;
            case R.id.ignored_profile:
                SearchFilters.employmentChecked = isChecked;
                showDontShowProfiles();
                break;
            case R.id.already_shortlisted:
                SearchFilters.educationChecked = isChecked;
                showDontShowProfiles();
                break;
            case R.id.already_contacted:
                SearchFilters.maritalChecked = isChecked;
                showDontShowProfiles();
                break;
            case R.id.srchPhoto:
                SearchFilters.smokingChecked = isChecked;
                showOnlyShowProfiles();
                break;
            case R.id.srchHoro:
                SearchFilters.incomeChecked = isChecked;
                showOnlyShowProfiles();
                break;
            case R.id.curr_online:
                SearchFilters.starChecked = isChecked;
                showOnlyShowProfiles();
                break;
            case R.id.premium_members:
                SearchFilters.dietChecked = isChecked;
                showOnlyShowProfiles();
                break;
            // Box 0 excludes the others. Checking it clears flags 1 to 4 and unchecks those boxes,
            // each of which runs this method again, then hides the children row with 'doesn't
            // matter' selected.
            case R.id.check_marti_status_0:
                if (isChecked) {
                    SearchFilters.neverMarriedChecked = true;
                    SearchFilters.weightChecked = false;
                    SearchFilters.ageChecked = false;
                    SearchFilters.statusChecked = false;
                    SearchFilters.manglikChecked = false;
                    mariStat1.setChecked(false);
                    mariStat2.setChecked(false);
                    mariStat3.setChecked(false);
                    mariStat4.setChecked(false);
                    layout_noofchildren.setVisibility(View.GONE);
                    noofchildren0.setChecked(true);
                } else {
                    SearchFilters.neverMarriedChecked = false;
                }
                genAndShowMariStatus();
                break;
            // Checking box 1 hides the children row unless 2, 3 or 4 is set. Checking any of 1 to
            // 4 unchecks box 0 unless all four are set; if they are, box 0 is checked and its own
            // case clears 1 to 4, so ticking the last of the four leaves only box 0.
            case R.id.check_marti_status_1:
                if (isChecked) {
                    layout_noofchildren.setVisibility(View.GONE);
                    SearchFilters.weightChecked = true;
                    if (SearchFilters.weightChecked && SearchFilters.ageChecked && SearchFilters.statusChecked && SearchFilters.manglikChecked) {
                        mariStat0.setChecked(true);
                    } else {
                        mariStat0.setChecked(false);
                    }
                } else {
                    SearchFilters.weightChecked = false;
                }
                if (SearchFilters.ageChecked || SearchFilters.statusChecked || SearchFilters.manglikChecked) {
                    layout_noofchildren.setVisibility(View.VISIBLE);
                }
                genAndShowMariStatus();
                break;
            case R.id.check_marti_status_2:
                if (isChecked) {
                    layout_noofchildren.setVisibility(View.VISIBLE);
                    SearchFilters.ageChecked = true;
                    if (SearchFilters.weightChecked && SearchFilters.ageChecked && SearchFilters.statusChecked && SearchFilters.manglikChecked) {
                        mariStat0.setChecked(true);
                    } else {
                        mariStat0.setChecked(false);
                    }
                } else {
                    // Unchecking box 2 with neither 3 nor 4 left also resets the children choice
                    // to 'doesn't matter' before hiding the row; boxes 3 and 4 only hide it.
                    SearchFilters.ageChecked = false;
                    if (!SearchFilters.ageChecked && !SearchFilters.statusChecked && !SearchFilters.manglikChecked) {
                        radionoofchildren.clearCheck();
                        noofchildren0.setChecked(true);
                        layout_noofchildren.setVisibility(View.GONE);
                    }
                }
                genAndShowMariStatus();
                break;
            case R.id.check_marti_status_3:
                if (isChecked) {
                    layout_noofchildren.setVisibility(View.VISIBLE);
                    SearchFilters.statusChecked = true;
                    if (SearchFilters.weightChecked && SearchFilters.ageChecked && SearchFilters.statusChecked && SearchFilters.manglikChecked) {
                        mariStat0.setChecked(true);
                    } else {
                        mariStat0.setChecked(false);
                    }
                } else {
                    SearchFilters.statusChecked = false;
                    if (!SearchFilters.ageChecked && !SearchFilters.statusChecked && !SearchFilters.manglikChecked) {
                        layout_noofchildren.setVisibility(View.GONE);
                    }
                }
                genAndShowMariStatus();
                break;
            case R.id.check_marti_status_4:
                if (isChecked) {
                    layout_noofchildren.setVisibility(View.VISIBLE);
                    SearchFilters.manglikChecked = true;
                    if (SearchFilters.weightChecked && SearchFilters.ageChecked && SearchFilters.statusChecked && SearchFilters.manglikChecked) {
                        mariStat0.setChecked(true);
                    } else {
                        mariStat0.setChecked(false);
                    }
                } else {
                    SearchFilters.manglikChecked = false;
                    if (!SearchFilters.ageChecked && !SearchFilters.statusChecked && !SearchFilters.manglikChecked) {
                        layout_noofchildren.setVisibility(View.GONE);
                    }
                }
                genAndShowMariStatus();
                break;
            default:
                break;
        }

    }

    @Override
    public void emptySpinnerselected_interface() {
        emptySpinnerselected();
    }

    @Override
    public void emptyselected() {
        Config.getInstance().hideSoftKeyboard(getActivity());
    }

    @Override
    public void emptyselected_interface() {
        emptyselected();
    }

    /**
     * The argument is not read; storeValueFromMultipleSearchList takes the choice from
     * SearchFilters. The form is then redrawn, reloadlist may reopen a panel, and the edited field
     * name is recorded.
     */
    @Override
    public void getUserSelectedMultiVal(List<ChkBoxArrayClass> selectedVal) {
        storeValueFromMultipleSearchList();
        restoreRefineSearchForm();
        reloadlist();
        Search_list.add(GAVariables.EDIT_FIELD);
    }

    @Override
    public void getUserSelectedMultiVal_interface(List<ChkBoxArrayClass> selectedVal) {
        getUserSelectedMultiVal(selectedVal);
    }

    /**
     * Same steps as getUserSelectedMultiVal, for the single-choice religion list; the choice comes
     * from SearchFilters.selectedProfile, not from spnrVal.
     */
    @Override
    public void getUserSelectedVal(ArrayClass spnrVal) {
        storeValueFromMultipleSearchList();
        restoreRefineSearchForm();
        reloadlist();
        Search_list.add(GAVariables.EDIT_FIELD);
    }

    @Override
    public void getuserselectedval_interface(ArrayClass spnrVal) {
        getUserSelectedVal(spnrVal);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search, container, false);
    }

    /**
     * One switch covers every tappable row and button. Toggle rows show or hide their inline
     * options and swap the arrow icon. Panel rows record the field name, build or re-mark their
     * list, put it in an adapter on AppState with the loadType that
     * storeValueFromMultipleSearchList uses, set isFromRefineSearch, clear religionOptions and
     * open panel 4. Any exception is logged.
     */
    @Override
    public void onClick(View view) {
        try {
            if (activity == null)
                activity = getActivity();

            switch (view.getId()) {

                case R.id.layout_suddajadhagam:
                    if (suddajadhagam_radio.getVisibility() == View.VISIBLE) {
                        suddajadhagam_txt.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(activity, R.drawable.ic_arrow_down), null);
                        suddajadhagam_radio.setVisibility(View.GONE);
                    } else {
                        suddajadhagam_txt.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(activity, R.drawable.icn_up_arrow), null);
                        suddajadhagam_radio.setVisibility(View.VISIBLE);
                    }
                    break;
                // sendScroll moves the form to the bottom on every tap of this row. The label
                // reports this field only after GA_dontshowprofiles is set here.
                case R.id.dontshowprofilewith_txt:
                    GA_dontshowprofiles = "DontShowProfiles";
                    sendScroll();
                    if (refsrchContacted.getVisibility() == View.VISIBLE) {
                        dontshowprofilewith_txt.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(activity, R.drawable.ic_arrow_down), null);
                        refsrchContacted.setVisibility(View.GONE);
                        refsrchShortlisted.setVisibility(View.GONE);
                        ignoredprofile.setVisibility(View.GONE);
                        refsrchViewed.setVisibility(View.GONE);
                    } else {
                        dontshowprofilewith_txt.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(activity, R.drawable.icn_up_arrow), null);
                        refsrchContacted.setVisibility(View.VISIBLE);
                        refsrchShortlisted.setVisibility(View.VISIBLE);
                        ignoredprofile.setVisibility(View.VISIBLE);
                        refsrchViewed.setVisibility(View.VISIBLE);
                    }

					/*
					 * When refined from New Matches, the ignored and viewed
					 * options stay hidden; otherwise they follow the other options.
					 */
                    if (AppState.getInstance().isRefinedFromNewMatches) {
                        ignoredprofile.setVisibility(View.GONE);
                        refsrchViewed.setVisibility(View.GONE);
                    } else {
                        if (refsrchContacted.getVisibility() == View.GONE) {
                            ignoredprofile.setVisibility(View.GONE);
                            refsrchViewed.setVisibility(View.GONE);
                        } else {
                            ignoredprofile.setVisibility(View.VISIBLE);
                            refsrchViewed.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                case R.id.showprofilewith_txt:
                    GA_showprofiles = "OnlyShowProfiles";
                    sendScroll();
                    if (refsrchPhoto.getVisibility() == View.VISIBLE) {
                        showprofilewith_txt.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity().getApplicationContext(), R.drawable.ic_arrow_down), null);
                        refsrchPhoto.setVisibility(View.GONE);
                        refsrchHoro.setVisibility(View.GONE);
                        refsrchCurrOnline.setVisibility(View.GONE);
                        refsrchpremiummem.setVisibility(View.GONE);
                    } else {
                        showprofilewith_txt.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity().getApplicationContext(), R.drawable.icn_up_arrow), null);
                        refsrchPhoto.setVisibility(View.VISIBLE);
                        refsrchHoro.setVisibility(View.VISIBLE);
                        refsrchCurrOnline.setVisibility(View.VISIBLE);
                        refsrchpremiummem.setVisibility(View.VISIBLE);
                    }
                    break;
                case R.id.layout_noofchildren:
                    GA_HaveChildren = "HaveChildren";
                    if (radionoofchildren.getVisibility() == View.VISIBLE) {
                        noofchildren.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(activity, R.drawable.ic_arrow_down), null);
                        radionoofchildren.setVisibility(View.GONE);
                    } else {
                        noofchildren.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(activity, R.drawable.icn_up_arrow), null);
                        radionoofchildren.setVisibility(View.VISIBLE);
                    }
                    break;
                // Without a gothra list, the tap starts request 1003 and returns; onReceiveResult
                // opens the panel because isGothraClicked is set. With a list, the list is
                // re-marked and opened as loadType 5.
                case R.id.layout_gothra:
                    GAVariables.EDIT_FIELD = "Gothra";
                    if (SearchFilters.drinkingFilters == null) {
                        isSubCasteCliked = false;
                        isGothraClicked = true;
                        refine_progressbar.setVisibility(View.VISIBLE);
                        refine_footer_menu.setVisibility(View.GONE);
                        constructUrlForFetchSubcasteAndGothra();
                        handler.postDelayed(new CustomRunnable(1003), 500);
                        return;
                    }
                    resetGothraArrayList();
                    AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, SearchFilters.drinkingFilters);
                    AppState.getInstance().loadType = 5;
                    AppState.getInstance().isFromRefineSearch = true;
                    SearchFilters.religionOptions = null;
                    LoadRightFragment(4);
                    break;
                // Builds the manglik type list and opens panel 4 as loadType 25. refineloadtype
                // 'doshatype' lets reloadlist reopen the same panel.
                case R.id.layout_dosham:
                    loadNewArrayList(3);
                    AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, SearchFilters.countryFilters);
                    AppState.getInstance().refineloadtype = "doshatype";
                    AppState.getInstance().loadType = 25;
                    AppState.getInstance().isFromRefineSearch = true;
                    SearchFilters.religionOptions = null;
                    LoadRightFragment(4);
                    Constants.filtersearch = false;
                    break;
                case R.id.layout_commonstar:
                    GAVariables.EDIT_FIELD = "Star";
                    AppState.getInstance().refineloadtype = "star";
                    resetStarArrayList();
                    AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, SearchFilters.maritalFilters);
                    AppState.getInstance().loadType = 14;
                    AppState.getInstance().isFromRefineSearch = true;
                    SearchFilters.religionOptions = null;
                    LoadRightFragment(4);
                    break;
                case R.id.marital_status_txt:
                    GA_MaritalStatus = "MaritalStatus";
                    if (mariStat0.getVisibility() == View.VISIBLE) {
                        MaritalStsTxt.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(activity, R.drawable.ic_arrow_down), null);
                        mariStat0.setVisibility(View.GONE);
                        mariStat1.setVisibility(View.GONE);
                        mariStat2.setVisibility(View.GONE);
                        mariStat3.setVisibility(View.GONE);
                        mariStat4.setVisibility(View.GONE);
                    } else {
                        MaritalStsTxt.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(activity, R.drawable.icn_up_arrow), null);
                        mariStat0.setVisibility(View.VISIBLE);
                        mariStat1.setVisibility(View.VISIBLE);
                        mariStat2.setVisibility(View.VISIBLE);
                        mariStat3.setVisibility(View.VISIBLE);
                        mariStat4.setVisibility(View.VISIBLE);
                    }
                    break;
                case R.id.manglik_txt_view:
                    if (mem_domain.equalsIgnoreCase("tamil") || mem_domain.equalsIgnoreCase("telugu")|| mem_domain.equalsIgnoreCase("kerala")) {
                        GA_DoshamManglik = "Dosham";
                    } else {
                        GA_DoshamManglik = "Manglik";
                    }

                    if (manglikStatus.getVisibility() == View.VISIBLE) {
                        manglikTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(activity, R.drawable.ic_arrow_down), null);
                        manglikStatus.setVisibility(View.GONE);
                    } else {
                        manglikTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(activity, R.drawable.icn_up_arrow), null);
                        manglikStatus.setVisibility(View.VISIBLE);
                    }
                    break;
                // Nothing happens offline or when validation fails. Otherwise SaveSearchDialog
                // gets the saved-search string and answers under 1018 in onActivityResult.
                case R.id.refine_sav_frm_srch_btn:
                    SearchFilters.selectedProfile = null;
                    SearchFilters.religionOptions = null;
                    SearchQueryBuilder selectionlabel = AppState.getInstance().forMatches;
                    SearchQueryBuilder header = AppState.getInstance().forMatches;
                    if (Config.getInstance().isNetworkAvailable()) {
                        if (validateRefineSearchForm()) {
                            //Open Save Search Dialog
                            Intent intentver = new Intent(BmAppstate.getInstance().getContext(), SaveSearchDialog.class);
                            intentver.putExtra("SaveSearch", prepareUrlParamsForSavedSearch());
                            startActivityForResult(intentver, 1018);
                        }
                    }
                    break;
                // Pending panel results are cleared before validateAndSearch, so a later
                // storeValueFromMultipleSearchList call has nothing old to store.
                case R.id.refine_frm_srch_btn_second:
                    SearchFilters.selectedProfile = null;
                    SearchFilters.religionOptions = null;
                    validateAndSearch();
                    break;
                // With only 'Any' chosen, the caste list is built fresh for the current religion
                // and mother tongue; otherwise the existing list is re-marked. Constants.VALUE1 is
                // set to 1 for the caste panel.
                case R.id.layout_caste:
                    GAVariables.EDIT_FIELD = "Caste";
                    AppState.getInstance().refineloadtype = "caste";
                    if (SearchFilters.religionIds.size() == 1 && SearchFilters.religionIds.contains(0)) {
                        LoadCorrespondingCasteArrayList();
                    } else {
                        resetCasteArrayList();
                    }
                    AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, SearchFilters.religionFilters);
                    AppState.getInstance().loadType = 3;
                    AppState.getInstance().isFromRefineSearch = true;
                    SearchFilters.religionOptions = null;
                    Constants.VALUE1 = 1;
                    LoadRightFragment(4);
                    break;
                case R.id.layout_mt:
                    GAVariables.EDIT_FIELD = "MotherTongue";
                    AppState.getInstance().refineloadtype = "mothertongue";
                    resetMothrTongueArrayList();
                    AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, SearchFilters.educationOptions);
                    AppState.getInstance().loadType = 2;
                    AppState.getInstance().isFromRefineSearch = true;
                    SearchFilters.religionOptions = null;
                    LoadRightFragment(4);
                    break;
                case R.id.layout_education:
                    GAVariables.EDIT_FIELD = "Education";
                    loadEducationArrayList();
                    AppState.getInstance().refineloadtype = "education";
                    AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, SearchFilters.countryOptions);
                    AppState.getInstance().loadType = 10;
                    AppState.getInstance().isFromRefineSearch = true;
                    SearchFilters.religionOptions = null;
                    LoadRightFragment(4);
                    Constants.filtersearch = false;
                    break;
                case R.id.layout_occupation:
                    GAVariables.EDIT_FIELD = "Occupation";
                    loadOccupationArrayList();
                    AppState.getInstance().refineloadtype = "occupation";
                    AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, SearchFilters.incomeFilters);
                    AppState.getInstance().loadType = 11;
                    AppState.getInstance().isFromRefineSearch = true;
                    Constants.filtersearch = false;
                    SearchFilters.religionOptions = null;
                    LoadRightFragment(4);
                    break;
                // Same fetch-or-open rule as for gothra, with isSubCasteCliked telling
                // onReceiveResult to open the sub-caste panel as loadType 4.
                case R.id.layout_subcaste:
                    GAVariables.EDIT_FIELD = "Subcaste";
                    AppState.getInstance().refineloadtype = "subcaste";
                    if (SearchFilters.eatingFilters == null || SearchFilters.eatingFilters.isEmpty()) {
                        isSubCasteCliked = true;
                        isGothraClicked = false;
                        refine_progressbar.setVisibility(View.VISIBLE);
                        refine_footer_menu.setVisibility(View.GONE);
                        constructUrlForFetchSubcasteAndGothra();
                        handler.postDelayed(new CustomRunnable(1003), 500);
                    } else {
                        resetSubCasteArrayList();
                        AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, SearchFilters.eatingFilters);
                        AppState.getInstance().loadType = 4;
                        AppState.getInstance().isFromRefineSearch = true;
                        SearchFilters.religionOptions = null;
                        LoadRightFragment(4);
                    }
                    break;
                // The country list is always rebuilt from LocalData before the panel opens as
                // loadType 6.
                case R.id.layout_country:
                    GAVariables.EDIT_FIELD = "Country";
                    AppState.getInstance().refineloadtype = "country";
                    loadCountryArrayList();
                    AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, SearchFilters.occupationOptions);
                    AppState.getInstance().loadType = 6;
                    AppState.getInstance().isFromRefineSearch = true;
                    SearchFilters.religionOptions = null;
                    Constants.filtersearch = false;
                    LoadRightFragment(4);
                    break;
                // The state panel opens only for a specific country with a state list. 'Any' or a
                // country without one shows a toast instead.
                case R.id.layout_state:
                    GAVariables.EDIT_FIELD = "State";
                    if (!SearchFilters.countryIds.contains(0)) {
                        if (stateListCheck) {
                            AppState.getInstance().refineloadtype = "state";
                            resetStateArrayList();
                            AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, SearchFilters.castFilters);
                            AppState.getInstance().loadType = 8;
                            AppState.getInstance().isFromRefineSearch = true;
                            SearchFilters.religionOptions = null;
                            LoadRightFragment(4);
                        } else {
                            Config.getInstance().showToast(activity, "State not available");
                        }
                    } else {
                        Config.getInstance().showToast(activity, "Select specific country");
                    }
                    break;
                // The city panel needs a specific country with a state list, stateIds without 0,
                // and cityListVisible. Without a city list yet, request 1004 fetches it and
                // onReceiveResult opens the panel.
                case R.id.layout_city:
                    GAVariables.EDIT_FIELD = "City";
                    if (!SearchFilters.countryIds.contains(0) && !stateListCheck) { // A specific country is chosen but it has no state list
                        Config.getInstance().showToast(activity, "City not available");
                        return;
                    }
                    if (!SearchFilters.stateIds.contains(0)) {
                        if (cityListVisible) {
                            AppState.getInstance().refineloadtype = "city";
                            if (SearchFilters.smokingFilters == null || SearchFilters.smokingFilters.isEmpty()) {
                                refine_progressbar.setVisibility(View.VISIBLE);
                                refine_footer_menu.setVisibility(View.GONE);
                                constructUrlForFetchCity();
                                handler.postDelayed(new CustomRunnable(1004), 500);
                            } else {
                                resetCityArrayList();
                                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, SearchFilters.smokingFilters);
                                AppState.getInstance().loadType = 9;
                                AppState.getInstance().isFromRefineSearch = true;
                                SearchFilters.religionOptions = null;
                                LoadRightFragment(4);
                            }
                        } else {
                            Config.getInstance().showToast(activity, "City not available");
                        }
                    } else {
                        Config.getInstance().showToast(activity, "Select specific state");
                    }
                    break;
                // Religion uses the single-choice ListAdapter and panel 1. Its choice comes back
                // through selectedProfile, which is cleared here first.
                case R.id.layout_region:
                    GAVariables.EDIT_FIELD = "Religion";
                    AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, SearchFilters.selectedArrays, SearchFilters.incomeFrom);
                    AppState.getInstance().loadType = 1;
                    AppState.getInstance().isFromRefineSearch = true;
                    SearchFilters.selectedProfile = null;
                    LoadRightFragment(1);
                    break;
                // Annual income, age and height open their own panels, 8, 9 and 10, as loadType
                // 20, 21 and 22; no list is built for them here.
                case R.id.layout_annual:
                    GAVariables.EDIT_FIELD = "AnnualIncome";
                    AppState.getInstance().isFromRefineSearch = true;
                    AppState.getInstance().loadType = 20;
                    LoadRightFragment(8);
                    break;

                case R.id.layout_age:
                    GAVariables.EDIT_FIELD = "Age";
                    AppState.getInstance().isFromRefineSearch = true;
                    AppState.getInstance().loadType = 21;
                    LoadRightFragment(9);
                    break;

                case R.id.layout_height:
                    GAVariables.EDIT_FIELD = "Height";
                    AppState.getInstance().isFromRefineSearch = true;
                    AppState.getInstance().loadType = 22;
                    LoadRightFragment(10);
                    break;

                case R.id.ancestrial:
                    GAVariables.EDIT_FIELD = "AncestralOrigin";
                    AppState.getInstance().refineloadtype = "ancestrial";
                    resetAncestrialArrayList();
                    AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, SearchFilters.motherTongueFilters);
                    AppState.getInstance().loadType = 17;
                    AppState.getInstance().isFromRefineSearch = true;
                    SearchFilters.religionOptions = null;
                    LoadRightFragment(4);
                    break;
                // Only asks for confirmation here, passing this fragment to the dialog; the public
                // resetRefineSearchForm is what posts the reset.
                case R.id.refine_search_reset:
                    Show_Common_Alert_Dialog.showAlertDialogForReset(getString(R.string.do_wnt_reset), Search_Fragment.this);
                    break;
                case R.id.refine_errLayout:
                    refine_errLayout.setVisibility(View.GONE);
                    break;

            }
        } catch (Exception e) {
            exe_track.TrackLog(e);
        }
    }

    /**
     * Clears the search-by-ID flag and asks ApiClient to cancel all its calls. It sets
     * HomeScreen.toastflag, as onDestroyView and onDetach do too.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Constants.search_by_ID = false;
        ApiClient.cancelAll();
        HomeScreen.toastflag = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HomeScreen.toastflag = true;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        HomeScreen.toastflag = true;
    }

    // Closes the refine drawer on back press
    public void onKeyDown(int keyCode) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (refineDrawerLayout != null)
                refineDrawerLayout.closeDrawer(refine_right_menu_frame);
        }
    }

    /**
     * Any failed call shows the error row, which hides itself when tapped, and puts the footer
     * back in place of the progress bar.
     */
    @Override
    public void onReceiveError(int taskType, String message) {
        refine_errLayout.setVisibility(View.VISIBLE);
        refine_progressbar.setVisibility(View.GONE);
        refine_footer_menu.setVisibility(View.VISIBLE);
    }


    /**
     * Runs on the main thread through handler, posted 500 ms after the progress bar is shown and
     * the footer hidden. reqType picks the job: 1001 is a fresh form from partner preferences,
     * 1000 a redraw, 1002 a saved search, 1003 and 1004 server fetches, 1005 a reset. The jobs
     * that finish here hide the bar themselves; the fetches leave it up for onReceiveResult. A
     * failure is logged, and the bar then stays up.
     */
    private class CustomRunnable implements Runnable {
        public final int reqType;

        public CustomRunnable(int requestType) {
            reqType = requestType;
        }

        @Override
        public void run() {
            try {
                switch (reqType) {
                    case 1001:
                        // Order matters: ids first, then the lists marked from them, then the
                        // labels read from those lists, then the refine defaults. On the first run
                        // of the app, both match headers are also marked for refresh.
                        getPartnerPreferenceValueSet();
                        LoadSearchFormValues();
                        if (AppState.getInstance().isForFirstTime) {
                            AppState.getInstance().isForFirstTime = false;
                            AppState.getInstance().forMatches.setRefreshHeader();
                            AppState.getInstance().forNewMatches.setRefreshHeader();
                        }

                        SetPartnerPreferenceValueSet();
                        SetRefineValueSet();
                        refine_progressbar.setVisibility(View.GONE);
                        refine_footer_menu.setVisibility(View.VISIBLE);
                        break;
                    case 1000:
                        LoadSearchFormValues();
                        loadSearchFormTxtViewTxts();
                        loadRefineFormItemValues();
                        restoreRefineSearchForm();
                        refine_progressbar.setVisibility(View.GONE);
                        refine_footer_menu.setVisibility(View.VISIBLE);
                        break;
                    case 1002:
                        // The saved search is read by getSavedSrchParams and
                        // SetSavedRefineValueSet and is then set to null, so reAssignRefineSrch
                        // applies it only once.
                        getSavedSrchParams();
                        LoadSearchFormValues();
                        SetPartnerPreferenceValueSet();
                        SetSavedRefineValueSet();
                        SearchFilters.searchOption = null;
                        refine_progressbar.setVisibility(View.GONE);
                        refine_footer_menu.setVisibility(View.VISIBLE);
                        break;
                    case 1003:
                        // The reply arrives in onReceiveResult as request 1107; the call is also
                        // kept in ApiClient.pendingCalls.
                        if (Config.getInstance().isNetworkAvailable()) {
                    /*Load Refine SubCaste and Gothra*/
                            Bundle dataBundle = new Bundle();
                            dataBundle.putString("urlConstant", "subcastegothraload");
                            // The first argument is the member id and the app version code joined
                            // with '~'; the url map comes from the 'subcastegothraload' constant.
                            // Offline, the progress bar is simply hidden again.
                            Call<DropdownOptions> objCity_Load_Call = RetroApiCall.getCityEducationAPI(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE,Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("subcastegothraload")));
                            ApiClient.getInstance().enqueue(objCity_Load_Call, mListener, 1107);
                            ApiClient.pendingCalls.add(objCity_Load_Call);
                        } else {
                            refine_progressbar.setVisibility(View.GONE);
                            refine_footer_menu.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 1004:
                        if (Config.getInstance().isNetworkAvailable()) {
                    /*Load Refine CityLoad*/
                            Bundle dataBundle = new Bundle();
                            dataBundle.putString("urlConstant", "cityload");
                            // City fetch: same shape, built from the 'cityload' constant, with
                            // request type 1108.
                            Call<DropdownOptions> objCity_Load_Call = RetroApiCall.getregisterfieldsdet(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE,Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("cityload")));
                            ApiClient.getInstance().enqueue(objCity_Load_Call, mListener, 1108);
                            ApiClient.pendingCalls.add(objCity_Load_Call);
                        } else {
                            refine_footer_menu.setVisibility(View.VISIBLE);
                            refine_progressbar.setVisibility(View.GONE);
                        }
                        break;
                    case 1005:
                        // Full reset: clear SearchFilters and any saved search, reload partner
                        // preferences and lists, uncheck the boxes without firing listeners, then
                        // redraw and apply the refine defaults. The header refreshed is the
                        // new-matches one when the refine came from there, otherwise the matches
                        // one.
                        SearchFilters.resetDefaults();
                        SearchFilters.resetSearch();
                        SearchFilters.searchOption = null;
                        getPartnerPreferenceValueSet();
                        LoadSearchFormValues();
                        removeCheckedEntries();
                        SetPartnerPreferenceValueSet();
                        SetRefineValueSet();
                        refine_footer_menu.setVisibility(View.VISIBLE);
                        refine_progressbar.setVisibility(View.GONE);
                        if(!AppState.getInstance().isRefinedFromNewMatches)
                            AppState.getInstance().forMatches.setRefreshHeader();
                        else
                            AppState.getInstance().forNewMatches.setRefreshHeader();
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                exe_track.TrackLog(e);
            }
        }
    }

    /**
     * A null response shows the error row. For 1107 the reply is kept in objRegisterSecond; a
     * missing gothra or sub-caste part turns its filter off and hides its row, so its ids are no
     * longer sent. A parse failure is reported with the request type and also shows the error row.
     */
    @Override
    public void onReceiveResult(int requestType, Response response, String failureMsg) {
        try {
            DropdownOptions objCityLoad;

            if (response != null) {
                switch (requestType) {
                    case 1107:
                        objCityLoad = ApiClient.getInstance().parseResponse(response, DropdownOptions.class);
                        objRegisterSecond = objCityLoad;
                        refine_progressbar.setVisibility(View.GONE);
                        // The gothra list is built only while drinkingFilters is still null, and
                        // its panel opens only when the gothra row started the fetch.
                        if (objCityLoad.GOTHRA != null) {
                            if (SearchFilters.drinkingFilters == null) {
                                loadGothraArrayList(objCityLoad.GOTHRA);
                                if (isGothraClicked) {
                                    AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, SearchFilters.drinkingFilters);
                                    AppState.getInstance().loadType = 5;
                                    AppState.getInstance().isFromRefineSearch = true;
                                    SearchFilters.religionOptions = null;
                                    openOptionsDrawerlistner.loadRifhtFragment(4);
                                }
                            }
                        } else {
                            SearchFilters.heightChanged = false;
                            gothraLayout.setVisibility(View.GONE);
                        }
                        if (objCityLoad.SUBCASTE != null) {
                            if (SearchFilters.eatingFilters == null) {
                                loadSubCasteArrayList(objCityLoad.SUBCASTE);
                                if (isSubCasteCliked) {
                                    AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, SearchFilters.eatingFilters);
                                    AppState.getInstance().loadType = 4;
                                    AppState.getInstance().isFromRefineSearch = true;
                                    SearchFilters.religionOptions = null;
                                    openOptionsDrawerlistner.loadRifhtFragment(4);
                                }
                            }
                        } else {
                            SearchFilters.ageChanged = false;
                            subCasteLayout.setVisibility(View.GONE);
                        }
                        break;
                    case 1108:
                        objCityLoad = ApiClient.getInstance().parseResponse(response, DropdownOptions.class);
                        objRegisterSecond = objCityLoad;
                        refine_progressbar.setVisibility(View.GONE);
                        // The city list is always rebuilt and its panel opened, since only the
                        // city row starts request 1108; a reply without cities turns the city
                        // filter off and hides the row.
                        if (objCityLoad.RESIDINGDISTCITY != null) {
                            loadCityArrayList(objCityLoad.RESIDINGDISTCITY);
                            AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, SearchFilters.smokingFilters);
                            AppState.getInstance().loadType = 9;
                            AppState.getInstance().isFromRefineSearch = true;
                            SearchFilters.religionOptions = null;
                            openOptionsDrawerlistner.loadRifhtFragment(4);
                        } else {
                            SearchFilters.weightChanged = false;
                            cityLayout.setVisibility(View.GONE);
                        }
                        break;
                }
                refine_footer_menu.setVisibility(View.VISIBLE);
            } else {
                refine_errLayout.setVisibility(View.VISIBLE);
                refine_progressbar.setVisibility(View.GONE);
                refine_footer_menu.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Config.getInstance().reportNetworkProblem(activity, String.valueOf(requestType));
            refine_errLayout.setVisibility(View.VISIBLE);
            refine_progressbar.setVisibility(View.GONE);
            refine_footer_menu.setVisibility(View.VISIBLE);
            exe_track.TrackLog(e);
        }
    }


    /**
     * Marks the home menu position and records the refine screen in AppState.RefActivity. From the
     * second pass on, counted by checkvalue, a missing search value makes the form rebuild from
     * partner preferences, with the boxes silently unchecked first.
     */
    @Override
    public void onResume() {
        super.onResume();
        HomeScreen.Menupos = 5;
        HomeScreen activity = (HomeScreen) getActivity();
        AppState.getInstance().RefActivity = "RefineSearch";
        if(checkvalue > 1 && checkSearchVariableisNull()) {
            getPartnerPreferenceValueSet();
            LoadSearchFormValues();
            removeCheckedEntries();
            SetPartnerPreferenceValueSet();
            SetRefineValueSet();
        }
        checkvalue++;
    }


    /**
     * Runs before onActivityCreated, so mem_domain is ready for PrepareSearchForm; an unset domain
     * reads as '' and matches none of the domain tests. With an age or height preference of 0, and
     * HomeScreen.fromMailer false, checkvalue gets an extra count, so the first onResume already
     * reloads.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        AppState.getInstance().RefActivity = "RefineSearch";

        if((AppState.getInstance().Member_PP_AgeFrom == 0 || AppState.getInstance().Member_PP_AgeTo == 0 || AppState.getInstance().Member_PP_HeightFrom == 0 || AppState.getInstance().Member_PP_HeightTo == 0) && !HomeScreen.fromMailer)
            checkvalue++;

        PreferenceStore preference = new PreferenceStore("RememberPassword");
        mem_domain = (String) preference.getValue("User_Domain", "");

        search_by_id_edit_text = (EditText) view.findViewById(R.id.search_by_id_edit_text);
        search_by_id_edit_text_hint = (TextInputLayout) view.findViewById(R.id.search_by_id_edit_text_hint);
        // The keyboard's search action searches by the ID typed.
        search_by_id_edit_text.setOnEditorActionListener((v, actionId, event) -> {
            // actionId is not checked, so every editor action runs the lookup; returning true
            // marks the action as handled.
            SearchID = v.getText().toString().trim();
            searchByIdCall();
            return true;
        });

        mHandler = new Handler();
    }

    /**
     * Public entry for the reset: shows the progress bar and posts request 1005 after 500 ms.
     * PrepareSearchForm and onActivityCreated must have run, since it needs the bound views and
     * handler.
     */
    public void resetRefineSearchForm() {
        if (activity == null)
            activity = getActivity();
        refine_progressbar.setVisibility(View.VISIBLE);
        refine_footer_menu.setVisibility(View.GONE);
        handler.postDelayed(new CustomRunnable(1005), 500);
    }


    /**
     * An empty ID shows an error hint that mRunnable clears after 2 s. A valid ID equal to the
     * member's own, ignoring case, opens the own profile editor; any other valid ID opens that
     * profile. Either way the box is emptied and an analytics event is sent. An invalid ID empties
     * the box and shows a hint that is cleared in the same way.
     */
    public void searchByIdCall() {
        Constants.searchform_flag = false;
        Constants.search_by_ID = true;
        Config.getInstance().hideSoftKeyboard(activity);

        // Clears the error hint after a short delay
        Runnable mRunnable = new Runnable() {
            @Override
            public void run() {
                search_by_id_edit_text_hint.setError("");
            }
        };
        if (SearchID.length() == 0) {
            search_by_id_edit_text_hint.setError(getActivity().getResources().getString(R.string.ent_mid));

            mHandler.postDelayed(mRunnable, 2000);
        } else {
            if (Config.getInstance().ValidMatriId(SearchID)) {
                if (search_by_id_edit_text.getText().toString().equalsIgnoreCase(AppState.getInstance().getMemberMatriID())) {
                    callOwnProfile();
                } else {

                    ViewProfileCall();
                }
                search_by_id_edit_text.setText("");
                GAVariables.EVENT_CATEGORY = "SearchById";
                GAVariables.EVENT_ACTION = "IdSearch";
                GAVariables.EVENT_LABEL = "Click";
                GAVariables.EVENT_PRE_ACTION = "SearchById";
                AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, GAVariables.EVENT_LABEL);
            } else {
                search_by_id_edit_text.setText("");
                search_by_id_edit_text_hint.setError(getActivity().getResources().getString(R.string.inv_mid));
                mHandler.postDelayed(mRunnable, 2000);
            }
        }
    }


    @Override
    public void emptySpinnerselected() {

    }

    @Override
    public void emptyMultiselected() {

    }

    @Override
    public void mailboxfilter() {}
}
