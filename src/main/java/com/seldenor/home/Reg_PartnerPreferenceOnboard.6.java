package com.seldenor.home;

import android.graphics.Typeface;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.seldenor.AppState;
import com.seldenor.MultiSelectListAdapter;
import com.seldenor.R;
import com.seldenor.common.ArrayClass;
import com.seldenor.common.ChkBoxArrayClass;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.editprof.EditProfMultiSrchSelectList;
import com.seldenor.registration.LocalData;
import com.seldenor.registration.RegSearchSelectList;
import com.seldenor.search.MultiSearchSelectList;
import com.seldenor.search.RefineAnnualFragment;
import com.seldenor.search.SearchSelectList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import app.api.ResponseListener;
import app.util.UiHelper;
import app.state.ProfileState;
import app.state.SearchFilters;

/**
 * Onboarding screen that prefills partner preference fields from AppState, mirrors some of them
 * into SearchFilters, and receives the results of the list pickers shown in the right menu.
 */
public class Reg_PartnerPreferenceOnboard extends BaseActivity implements SearchSelectList.SearchListInterface, View.OnClickListener,
        ResponseListener, MultiSearchSelectList.MultiSearchListInterface, RefineAnnualFragment.MultiSearchSpinnerInterface,
        CompoundButton.OnCheckedChangeListener,
        RegSearchSelectList.RegSearchListInterface, EditProfMultiSrchSelectList.EditMultiSrchListInterface {

    public TextView regAge_pp, regHeight_pp, regMaritalStatus_pp, regReligion_pp, regMothertongue_pp, regCountry_pp, regState_pp, regCaste_pp, regManglik_pp, regEducation_pp, regOccupation_pp, regCity_pp,regStar_pp,
            regIncome_pp, reglifestyle_ppStatus,regCitizenship_pp, regStateUS_pp;
    public TextView regPhysical_ppStatus;
    /**
     * This is the shared key for every group header row in the citizenship list, so headers cannot
     * be told apart by key.
     */
    public int loadValue = 505050;
    public LinkedHashMap<Integer, String> height_list_map;
    public ArrayList<Integer> mstatKeys, MATCHCASTE;
    public ArrayList<ChkBoxArrayClass> mariStateList, motherTongueArrayList, countryList, occupationList,
            casteArrayList, educationList, stateIndList, stateUsList,manglikList,starArrayList,	citizenshipList;
    public ArrayList<ArrayClass> phyStatList,religionArrayList;
    public int PHYSICALSTATUS, MATCHRELIGION;
    public ArrayList<Integer> PPMOTHERTONGUE, MATCHCOUNTRY, MATCHEDUCATION, MATCHINDIANSTATES, MATCHINDIANCITY, MATCHOCCUPATIONSELECTED,STARID,MANGLIK,MATCHUSSTATES,MATCHCITIZENSHIP ;
    /**
     * para starts as a single space and prefillpp appends to it without resetting, so a second
     * prefill repeats every marital label.
     */
    public String maritalstatus = "", para = " ";
    public final ExceptionTrack exe_track = ExceptionTrack.getInstance();
    public TextView regState_layout,regCity_layout,regStateUS_layout;
    public TextView regCitizenship_textview;

    /**
     * Builds the citizenship checklist: an "Any" row, then, for each group, a header row followed
     * by its numbered entries.
     */
    private void loadcitizenshipList() {
        Set<Map.Entry<String, LinkedHashMap<String, String>>> CityErrmap = LocalData.getDynamicArray(getApplicationContext(), 5, null, false);
        citizenshipList = new ArrayList<ChkBoxArrayClass>();
        // MATCHCITIZENSHIP is a new empty list, so every row built here starts unchecked.
        MATCHCITIZENSHIP = new ArrayList<>();
        if (citizenshipList != null) {
            citizenshipList.clear();
        }
        if (MATCHCITIZENSHIP.contains(0)) {
            citizenshipList.add(new ChkBoxArrayClass(0,getString(R.string.srch_frm_any_txt),true));
        } else
            citizenshipList.add(new ChkBoxArrayClass(0,getString(R.string.srch_frm_any_txt),false));
        if (CityErrmap != null) {
            for( Map.Entry entry1 : CityErrmap) {
                String keyvalue = (String) entry1.getKey();
                LinkedHashMap<String,String> ErrValuekeys = (LinkedHashMap<String, String>) entry1.getValue();
                // group header row
                citizenshipList.add(new ChkBoxArrayClass(loadValue, keyvalue,false));
                for(Map.Entry entrySet : ErrValuekeys.entrySet()){
                    String Indiankeys = (String ) entrySet.getKey();
                    // Entry keys must be numeric strings; parseInt throws NumberFormatException
                    // otherwise.
                    int InradioId = Integer.parseInt(Indiankeys);
                    if (MATCHCITIZENSHIP.contains(InradioId)) {
                        citizenshipList.add(new ChkBoxArrayClass(InradioId,(String)entrySet.getValue(), true));
                    } else {
                        citizenshipList.add(new ChkBoxArrayClass(InradioId,(String)entrySet.getValue(), false));
                    }

                }

            }
            // The returned set is emptied once its rows are copied into citizenshipList.
            CityErrmap.clear();


        }
    }



    /**
     * Fills every partner preference field. Order matters: each list is loaded or reset before its
     * summary text is built from it.
     */
    private void prefillpp() {

        try {
            // The age text and filters are set only when both ends are non-zero. Any failure here
            // is logged and the remaining fields are still filled.
            if ((AppState.getInstance().Member_PP_AgeFrom != 0) && (AppState.getInstance().Member_PP_AgeTo != 0)) {
                regAge_pp.setText(Constants.fromAppHtml("<font color=#777777>" + AppState.getInstance().Member_PP_AgeFrom + " yrs" + " - " + AppState.getInstance().Member_PP_AgeTo + " yrs" + "</font>"));

                // keep the age range in the search filters
                SearchFilters.ageFrom = AppState.getInstance().Member_PP_AgeFrom;
                SearchFilters.ageTo = AppState.getInstance().Member_PP_AgeTo;
            }
        } catch (Exception e) {
            exe_track.TrackLog(e);
        }
        height_list_map = Constants.getEditProfileHeightArr();

        try {
            // Heights below 7 are out of range. A low start becomes 7 and a low end becomes 37, so
            // stored values 0 and 0 give the range 7 to 37.
            if (AppState.getInstance().Member_PP_HeightFrom < 7) {
                AppState.getInstance().Member_PP_HeightFrom = 7;
            }
            if (AppState.getInstance().Member_PP_HeightTo < 7) {
                AppState.getInstance().Member_PP_HeightTo = 37;
            }
            SearchFilters.heightFrom = AppState.getInstance().Member_PP_HeightFrom;
            SearchFilters.heightTo = AppState.getInstance().Member_PP_HeightTo;

            // A height key missing from height_list_map is printed as "null" by the string
            // concatenation.
            regHeight_pp.setText(Constants.fromAppHtml(height_list_map.get(AppState.getInstance().Member_PP_HeightFrom) + " - " + height_list_map.get(AppState.getInstance().Member_PP_HeightTo)));
        }catch (Exception e) {
            exe_track.TrackLog(e);
        }
        mariStateList = new ArrayList<ChkBoxArrayClass>();
        // mstatKeys is complete before loadMariStateList runs.
        mstatKeys = new ArrayList<Integer>();
        // maritalstatus must hold "~"-separated integer ids; the default "" splits to one empty
        // piece and Integer.parseInt throws on it, and this loop has no try. Pieces are trimmed
        // for parsing but not for the label checks, so " 2" is stored as 2 and adds no label.
        String[] tempmsarr = maritalstatus.split("~");
        for (String tempmsstr : tempmsarr) {
            mstatKeys.add(Integer.parseInt(tempmsstr.trim()));
            if (tempmsstr.equals("0"))
                para += getResources().getString(R.string.any) + " ";
            if (tempmsstr.equals("1"))
                para +=  getResources().getString(R.string.pp_mari_status_never) + " ";
            if (tempmsstr.equals("2"))
                para += getResources().getString(R.string.pp_mari_status_wid) + " ";
            if (tempmsstr.equals("3"))
                para += getResources().getString(R.string.pp_mari_status_div) + " ";
            // Status 4 is the only label with the space before it, so "1~4" reads " Never ...
            // Awaiting" with no trailing space.
            if (tempmsstr.equals("4"))
                para += " " + getResources().getString(R.string.pp_mari_status_await);
        }
        loadMariStateList();
        regMaritalStatus_pp.setText(para);
        //religion
        loadReligion();
        if (AppState.getInstance().Member_PP_Religion != 0) {
            MATCHRELIGION = AppState.getInstance().Member_PP_Religion;
            SearchFilters.weightText = FindValueinArray(religionArrayList ,AppState.getInstance().Member_PP_Religion);
            regReligion_pp.setText(Constants.fromAppHtml(SearchFilters.weightText));
        }

        //mothertongue
        resetMotherTng();
        if (AppState.getInstance().Member_PP_MotherTongue != null) {
            PPMOTHERTONGUE = AppState.getInstance().Member_PP_MotherTongue;
            regMothertongue_pp.setText(Constants.fromAppHtml(FindValuesinArray(motherTongueArrayList, AppState.getInstance().Member_PP_MotherTongue)));
        }
        //caste
        resetCasteList();
        if (AppState.getInstance().Member_PP_Caste != null) {

            MATCHCASTE = AppState.getInstance().Member_PP_Caste;
            regCaste_pp.setText(Constants.fromAppHtml(FindValuesinArray(casteArrayList,AppState.getInstance().Member_PP_Caste)));
        }

        //country
        MATCHCOUNTRY = new ArrayList<Integer>();
        loadCountryList();
        if (AppState.getInstance().Member_PP_country != null) {
            // These are assignments, not copies. MATCHCOUNTRY, SearchFilters.countryIds and
            // Member_PP_country become one list object, so a change through one shows in all
            // three.
            MATCHCOUNTRY = AppState.getInstance().Member_PP_country;
            SearchFilters.countryIds = AppState.getInstance().Member_PP_country;
            regCountry_pp.setText(Constants.fromAppHtml(FindValuesinArray(countryList, AppState.getInstance().Member_PP_country)));
        }

        // state
        resetIndStateList();
        resetUsStateList();
        // 98 is tested before 222, so a list holding both takes the first branch and the US views
        // stay as they were. A list with neither leaves every visibility unchanged.
        if (AppState.getInstance().Member_PP_country != null) {
           if(AppState.getInstance().Member_PP_country.contains(98)) {
                MATCHINDIANSTATES = AppState.getInstance().Member_PP_state;
                regState_pp.setText(Constants.fromAppHtml(FindValuesinArray(stateIndList,AppState.getInstance().Member_PP_state)));

               regCitizenship_pp.setVisibility(View.GONE);
               regCitizenship_textview.setVisibility(View.GONE);

            } else if(AppState.getInstance().Member_PP_country.contains(222)) {
               regState_pp.setVisibility(View.GONE);
               regState_layout.setVisibility(View.GONE);
               regCity_pp.setVisibility(View.GONE);
               regCity_layout.setVisibility(View.GONE);
               regStateUS_pp.setVisibility(View.VISIBLE);
               regStateUS_layout.setVisibility(View.VISIBLE);
               regCitizenship_pp.setVisibility(View.VISIBLE);
               regCitizenship_textview.setVisibility(View.VISIBLE);
               MATCHUSSTATES = AppState.getInstance().Member_PP_state;
               regStateUS_pp.setText(Constants.fromAppHtml(FindValuesinArray(stateUsList,AppState.getInstance().Member_PP_state)));

            }
        }

        //physical status
        loadPhysicalList();
        PHYSICALSTATUS = ProfileState.userHeight;
        regPhysical_ppStatus.setText(Constants.fromAppHtml(FindValueinArray(phyStatList,PHYSICALSTATUS)));

        //education
        MATCHEDUCATION = new ArrayList<Integer>();
        loadEducation();
        if (AppState.getInstance().Member_PP_education != null) {
            MATCHEDUCATION = AppState.getInstance().Member_PP_education;
            regEducation_pp.setText(Constants.fromAppHtml(FindValuesinArray(educationList,AppState.getInstance().Member_PP_education)));
        }
        //star
        STARID = new ArrayList<Integer>();
        STARID.add(0);
        resetStarList();
        regStar_pp.setText(Constants.fromAppHtml(FindValuesinArray(starArrayList,STARID)));

        //manglik
        MANGLIK = new ArrayList<Integer>();
        MANGLIK.add(0);
        loadManglikList();
        regManglik_pp.setText(Constants.fromAppHtml(FindValuesinArray(manglikList,MANGLIK)));

        //city

        MATCHINDIANCITY = new ArrayList<Integer>();
        MATCHINDIANCITY.add(0);
        resetCityList();
        regCity_pp.setText(Constants.fromAppHtml(getResources().getString(R.string.any)));

        //occupation
        MATCHOCCUPATIONSELECTED = new ArrayList<Integer>();
        MATCHOCCUPATIONSELECTED.add(0);
        resetOccupationList();
        loadOccupationList();
        regOccupation_pp.setText(Constants.fromAppHtml(FindValuesinArray(occupationList,MATCHOCCUPATIONSELECTED)));

        regOccupation_pp.setTypeface(Typeface.DEFAULT);
        regIncome_pp.setText(Constants.fromAppHtml(getResources().getString(R.string.any)));
        SearchFilters.drinkingIds = new ArrayList<>();
        SearchFilters.drinkingIds.add(100);
        SearchFilters.drinkingIds.add(200);
        SearchFilters.drinkingIds.add(300);
        loadLifestyle();
        UiHelper.setTextColorRes(this,R.string.any,reglifestyle_ppStatus);
    }
    /**
     * Orders rows by label, ignoring case. A row with a null Value throws NullPointerException.
     */
    class AlphaSort implements Comparator<ChkBoxArrayClass> {
        public AlphaSort() {}

        @Override
        public int compare(ChkBoxArrayClass o1, ChkBoxArrayClass o2) {
            return o1.Value.compareToIgnoreCase(o2.Value);
        }
    }
    /**
     * Reloads the multi-select list that the refine search asked for and shows it in the right menu.
     */
    private void reloadlist() {
        // The flag is cleared before any branch runs, so a refine request is served once. An
        // unmatched type still clears the flag and loads nothing.
        if (AppState.getInstance().filterrefine && AppState.getInstance().refineloadtype != null && !AppState.getInstance().refineloadtype.equals("")) {
            AppState.getInstance().filterrefine = false;
            if (AppState.getInstance().refineloadtype.equalsIgnoreCase("mothertongue")) {
                resetMothrTongueArrayList();
                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(Reg_PartnerPreferenceOnboard.this, SearchFilters.educationOptions);
                AppState.getInstance().loadType = 2;
                AppState.getInstance().isFromRefineSearch = true;
                SearchFilters.religionOptions = null;
                LoadRightFragment(4);
            } else if (AppState.getInstance().refineloadtype.equalsIgnoreCase("caste")) {
                resetCasteArrayList();
                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(Reg_PartnerPreferenceOnboard.this, SearchFilters.castFilters);
                AppState.getInstance().loadType = 3;
                AppState.getInstance().isFromRefineSearch = true;
                SearchFilters.religionOptions = null;
                Constants.VALUE1 = 1;
                LoadRightFragment(4);
            } else if (AppState.getInstance().refineloadtype.equalsIgnoreCase("country")) {

                loadCountryArrayList();
                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(Reg_PartnerPreferenceOnboard.this, SearchFilters.occupationOptions);
                AppState.getInstance().loadType = 6;
                AppState.getInstance().isFromRefineSearch = true;
                SearchFilters.religionOptions = null;
                LoadRightFragment(4);
            } else if (AppState.getInstance().refineloadtype.equalsIgnoreCase("star")) {

                resetStarArrayList();
                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(Reg_PartnerPreferenceOnboard.this, SearchFilters.maritalFilters);
                AppState.getInstance().loadType = 14;
                AppState.getInstance().isFromRefineSearch = true;
                SearchFilters.religionOptions = null;
                LoadRightFragment(4);
            } else if (AppState.getInstance().refineloadtype.equalsIgnoreCase("state")) {

                resetStateArrayList();
                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(Reg_PartnerPreferenceOnboard.this, SearchFilters.stateFilters);
                AppState.getInstance().loadType = 8;
                AppState.getInstance().isFromRefineSearch = true;
                SearchFilters.religionOptions = null;
                LoadRightFragment(4);
            } else if (AppState.getInstance().refineloadtype.equalsIgnoreCase("city")) {
                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(Reg_PartnerPreferenceOnboard.this, SearchFilters.smokingFilters);
                AppState.getInstance().loadType = 9;
                AppState.getInstance().isFromRefineSearch = true;
                SearchFilters.religionOptions = null;
                LoadRightFragment(4);

            } else if (AppState.getInstance().refineloadtype.equalsIgnoreCase("education")) {

                loadEducationArrayList();
                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(Reg_PartnerPreferenceOnboard.this, SearchFilters.countryOptions);
                AppState.getInstance().loadType = 10;
                AppState.getInstance().isFromRefineSearch = true;
                SearchFilters.religionOptions = null;
                LoadRightFragment(4);
                Constants.filtersearch = false;

            } else if (AppState.getInstance().refineloadtype.equalsIgnoreCase("occupation")) {

                loadOccupationArrayList();
                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(Reg_PartnerPreferenceOnboard.this, SearchFilters.incomeFilters);
                AppState.getInstance().loadType = 11;
                AppState.getInstance().isFromRefineSearch = true;
                Constants.filtersearch = false;
                SearchFilters.religionOptions = null;
                LoadRightFragment(4);

            } else if (AppState.getInstance().refineloadtype.equalsIgnoreCase("ancestrial")) {

                resetAncestrialArrayList();
                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(Reg_PartnerPreferenceOnboard.this, SearchFilters.motherTongueFilters);
                AppState.getInstance().loadType = 17;
                AppState.getInstance().isFromRefineSearch = true;
                SearchFilters.religionOptions = null;
                LoadRightFragment(4);

            } else if (AppState.getInstance().refineloadtype.equalsIgnoreCase("employedin")) {
                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(Reg_PartnerPreferenceOnboard.this, SearchFilters.starFilters);
                AppState.getInstance().loadType = 18;
                AppState.getInstance().isFromRefineSearch = true;
                SearchFilters.religionOptions = null;
                LoadRightFragment(4);
            }else if (AppState.getInstance().refineloadtype.equalsIgnoreCase("doshatype")) {
                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(Reg_PartnerPreferenceOnboard.this, SearchFilters.countryFilters);
                AppState.getInstance().loadType = 25;
                AppState.getInstance().isFromRefineSearch = true;
                SearchFilters.religionOptions = null;
                LoadRightFragment(4);
            }
        }
    }
    /**
     * Only the two picker fragment types carry a progress indicator to remove; any other fragment
     * in the frame, or none, is ignored.
     */
    private void removeEditProgess(int loadtype) {
        Fragment rightFragment = getSupportFragmentManager().findFragmentById(R.id.refine_right_menu_frame);
        if (rightFragment != null && rightFragment instanceof SearchSelectList) {
            ((SearchSelectList) rightFragment).removeEditProfileProgress(loadtype);
        }else  if (rightFragment != null && rightFragment instanceof EditProfMultiSrchSelectList) {
            ((EditProfMultiSrchSelectList) rightFragment).removeEditProfileProgress(loadtype);

        }
    }
    /**
     * Rebuilds the list so each row's checked flag follows maritalDefaultIds. New row objects
     * replace the old ones, so earlier flags are dropped. A null list is loaded from scratch
     * instead.
     */
    private void resetAncestrialArrayList(){
        if (SearchFilters.motherTongueFilters != null) {
            TreeSet<ChkBoxArrayClass> countrysets = UiHelper.removeAtToTreeSet(SearchFilters.motherTongueFilters,0);

            int sum = SearchFilters.motherTongueFilters.size();
            if (sum>0){
                Collections.sort(SearchFilters.motherTongueFilters,new AlphaSort());
            }
            for (ChkBoxArrayClass clist : SearchFilters.motherTongueFilters) {
                int key = clist.key;
                String value = clist.Value;
                if (SearchFilters.maritalDefaultIds.contains(key)){
                    countrysets.add(new ChkBoxArrayClass(key,value,true));
                }else{
                    countrysets.add(new ChkBoxArrayClass(key,value,false));
                }

            }
            // "Any" is inserted at index 0 only after the contents are replaced, so no sorting can
            // move it from the top.
            SearchFilters.motherTongueFilters = UiHelper.replaceListContents(SearchFilters.motherTongueFilters,countrysets);
            // "Any" always goes first
            if(SearchFilters.maritalDefaultIds.contains(0)){
                SearchFilters.motherTongueFilters.add(0,new ChkBoxArrayClass(0,getString(R.string.srch_frm_any_txt),true));
            }else{
                SearchFilters.motherTongueFilters.add(0,new ChkBoxArrayClass(0,getString(R.string.srch_frm_any_txt),false));
            }

            // The temporary set is emptied once its rows are in the list.
            countrysets.clear();
        }else{
            loadAncestrialArrayList();
        }
    }
    /**
     * Same rebuild as above, with checked flags taken from SearchFilters.religionIds. A null list
     * falls back to the loader.
     */
    private void resetCasteArrayList(){
        if (SearchFilters.castFilters != null) {
            TreeSet<ChkBoxArrayClass> countrysets = UiHelper.removeAtToTreeSet(SearchFilters.castFilters,0);

            int sum = SearchFilters.castFilters.size();
            if (sum>0){
                Collections.sort(SearchFilters.castFilters,new AlphaSort());
            }
            for (ChkBoxArrayClass clist : SearchFilters.castFilters) {
                int key = clist.key;
                String value = clist.Value;
                if (SearchFilters.religionIds.contains(key)){
                    countrysets.add(new ChkBoxArrayClass(key,value,true));
                }else{
                    countrysets.add(new ChkBoxArrayClass(key,value,false));
                }

            }
            SearchFilters.castFilters = UiHelper.replaceListContents(SearchFilters.castFilters,countrysets);
            // "Any" always goes first
            if(SearchFilters.religionIds.contains(0)){
                SearchFilters.castFilters.add(0,new ChkBoxArrayClass(0,getString(R.string.srch_frm_any_txt),true));
            }else{
                SearchFilters.castFilters.add(0,new ChkBoxArrayClass(0,getString(R.string.srch_frm_any_txt),false));
            }

            countrysets.clear();
        }else{
            LoadCorrespondingCasteArrayList();
        }
    }

    /**
     * Same rebuild for the caste picker, with checked flags taken from MATCHCASTE. MATCHCASTE must
     * be non-null whenever casteArrayList exists, or contains throws.
     */
    private void resetCasteList(){
        if (casteArrayList != null) {
            TreeSet<ChkBoxArrayClass> countrysets = UiHelper.removeAtToTreeSet(casteArrayList,0);

            int sum = casteArrayList.size();
            if (sum>0){
                Collections.sort(casteArrayList,new AlphaSort());
            }
            for (ChkBoxArrayClass clist : casteArrayList) {
                int key = clist.key;
                String value = clist.Value;
                if (MATCHCASTE.contains(key)){
                    UiHelper.addCheckBoxToSet(key, value, true, countrysets);
                }else{
                    UiHelper.addCheckBoxToSet(key, value, false, countrysets);
                }

            }
            // The "Any" row is added after the replace so it always sits first.
            casteArrayList = UiHelper.replaceListContents(casteArrayList,countrysets);
            // "Any" always goes first
            if(MATCHCASTE.contains(0)){
                casteArrayList.add(0,new ChkBoxArrayClass(0,getString(R.string.srch_frm_any_txt),true));
            }else{
                casteArrayList.add(0,new ChkBoxArrayClass(0,getString(R.string.srch_frm_any_txt),false));
            }

            countrysets.clear();
        }else{
            loadCaste();
        }
    }
}
