package com.seldenor.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.seldenor.AppState;
import com.seldenor.MultiSelectListAdapter;
import com.seldenor.R;
import com.seldenor.common.ChkBoxArrayClass;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;

import app.api.ResponseListener;
import app.model.DropdownOptions;
import app.state.SearchFilters;

import g.n.a.h_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.TreeSet;

/**
 * Builds the refine-search query as '^'-separated KEY=VALUE pairs from SearchFilters. It also
 * keeps the multi-select lists and checkboxes in step with the saved selections.
 */
public class Search_Fragment extends h_2 implements View.OnClickListener, ResponseListener,
		CompoundButton.OnCheckedChangeListener, SearchSelectList.SearchListInterface, MultiSearchSelectList.MultiSearchListInterface,
		RefineAnnualFragment.MultiSearchSpinnerInterface, SearchProfileContainerFarg.ChangeFilterValue {

    public Handler handler;

    public final ExceptionTrack exe_track = ExceptionTrack.getInstance();
    public DropdownOptions objRegisterSecond;
    public Activity activity;
    public String mem_domain;

    public FrameLayout refine_footer_menu;

	public openOptionsDrawer openOptionsDrawerlistner;
    public AppCompatCheckBox refsrchPhoto;
    public AppCompatCheckBox refsrchHoro;
    public AppCompatCheckBox refsrchCurrOnline;
    public AppCompatCheckBox refsrchpremiummem;
    public AppCompatCheckBox refsrchContacted;
    public AppCompatCheckBox refsrchShortlisted;
    public AppCompatCheckBox refsrchViewed;
    public AppCompatCheckBox ignoredprofile;
    public TextView ancestrial;
    public LinearLayout stateLayout;
    public LinearLayout refine_progressbar;

    public AppCompatCheckBox mariStat0;
    public AppCompatCheckBox mariStat1;
    public AppCompatCheckBox mariStat2;
    public AppCompatCheckBox mariStat3;
    public AppCompatCheckBox mariStat4;

    /**
     * Builds Member_Search_Url and opens SearchResultActivity with it and the saved-search URL.
     */
    private void prepareUrlParamsForSearch() {
        setGender();
        constructUrlForFetchRefineSearchData();
        setIndOrUsIncome();

        // Checkbox filters and the annual income range, appended after the main criteria
        String filterUrl = "";

        // Each checkbox flag adds one fixed pair. The pair a flag adds is set here, whatever the
        // flag's name.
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
        // The income range is written with maxIncome as the start and minIncome as the end. When
        // statusChanged is set, 0, 1 and 29 send only the start value. Otherwise 0, 1 and 16 do.
        // Example: maxIncome 5, minIncome 12 gives "^STANNUALINCOME=5^ENDANNUALINCOME=12".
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

        // Every pair after the first begins with '^', as in "GENDER=x^STAGE=21^ENDAGE=30...". The
        // optional pairs follow, then MangalikUrl, and the checkbox filterUrl goes last.
        String String_Member_Search_Url = "GENDER=" + SearchFilters.searchQuery + "^STAGE=" + SearchFilters.ageFrom + "^ENDAGE=" + SearchFilters.ageTo + "^STHEIGHT=" + SearchFilters.heightFrom + "^ENDHEIGHT=" + SearchFilters.heightTo + "^MARITALSTATUS=" + genPPUrl(8) + "^RELIGION=" + SearchFilters.countryText + "^MOTHERTONGUERIGHT=" + SearchFilters.motherTongueText + "^COUNTRYRIGHT1=" + SearchFilters.casteText + "^EDUCATIONID=" + SearchFilters.cityText + "^OCCUPATIONCATEGORY=" + genPPUrl(3) + "^CASTERIGHT1=" + SearchFilters.occupationText + "^STARRIGHT=" + genPPUrl(2);
        // A negative pageCount leaves out HAVECHILDREN, while zero is still sent.
        if(SearchFilters.pageCount >=0)
        {
            String_Member_Search_Url = String_Member_Search_Url + "^HAVECHILDREN=" + SearchFilters.pageCount;
        }

        // mem_domain must be set before this runs, or this call throws a NullPointerException.
        if(mem_domain.equalsIgnoreCase("kerala"))
        {
            String_Member_Search_Url = String_Member_Search_Url + "^SUDDHAJADHAGAM=" + SearchFilters.resultCount;
        }
        if(SearchFilters.searchActive) {
            String_Member_Search_Url = String_Member_Search_Url + "^RESIDINGSTATE=" + genStateUrl();
        }
        // SUBCASTERIGHT needs both ageChanged and a non-zero incomeFrom.
        if(SearchFilters.ageChanged && SearchFilters.incomeFrom != 0) {
            String_Member_Search_Url = String_Member_Search_Url + "^SUBCASTERIGHT=" + genPPUrl(6);
        }

        if(SearchFilters.heightChanged) {
            String_Member_Search_Url = String_Member_Search_Url + "^GOTHRARIGHT=" + genPPUrl(7);
        }
        // GOTHRA is added only when incomeFrom is non-zero and the member gothra is non-null. It
        // is read twice, so both reads must agree.
        if(AppState.getInstance().GetMemberGothra()!=null&&SearchFilters.incomeFrom != 0) {
            String_Member_Search_Url = String_Member_Search_Url + "^GOTHRA=" + AppState.getInstance().GetMemberGothra();
        }

        if(SearchFilters.weightChanged) {
            String_Member_Search_Url = String_Member_Search_Url + "^RESIDINGCITY=" + genPPUrl(4);
        }
        if(SearchFilters.starChanged) {
            String_Member_Search_Url = String_Member_Search_Url + "^ANCESTRALSTATE=" + genPPUrl(5);
        }
        // REFINESEARCH=Y is always sent. MANGLIK is added for any non-zero pageSize, and
        // TYPEOFMANGLIK only when pageSize is 1.
        String MangalikUrl="^REFINESEARCH=Y";
        if (SearchFilters.pageSize !=0)
        {
            MangalikUrl = "^REFINESEARCH=Y" + "^MANGLIK=" + SearchFilters.pageSize;
        }
        if(SearchFilters.pageSize ==1)
        {

            MangalikUrl = MangalikUrl + "^TYPEOFMANGLIK=" + genPPUrl(10);
        }
        String_Member_Search_Url = String_Member_Search_Url + MangalikUrl + filterUrl;

        // The URL is stored in AppState before the saved-search step. The intent below reads it
        // back from AppState, so it carries whatever value is there after that step.
        AppState.getInstance().Member_Search_Url = String_Member_Search_Url;
        String searchUrl = "";
        // The saved-search URL is built only when the network is up and the form validates.
        // Otherwise an empty string is passed on.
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
     * Clears isFromRefineSearch before anything else. With loadType 312 and a non-null
     * searchOption, the filters are reset, the progress bar replaces the footer, and
     * CustomRunnable(1002) is posted after 500 ms. Any other case restores the form from the
     * multi-select lists. Exceptions are only logged, so a partly applied state can remain.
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
     * Runs only when filterrefine is set and refineloadtype is non-null. The flag is cleared
     * first, so one request opens the drawer once. The type is matched without regard to case. An
     * unknown type only clears the flag. Each branch rebuilds or loads its list, wraps it in a new
     * adapter, sets loadType, marks isFromRefineSearch, nulls religionOptions and opens drawer
     * fragment 4.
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
                // Only the caste branch sets Constants.VALUE1.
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
                // The state layout gets focus before the drawer opens.
                stateLayout.requestFocus();
                openOptionsDrawerlistner.loadRifhtFragment(4);
            } else if (AppState.getInstance().refineloadtype.equalsIgnoreCase("city")) {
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
                // The education and occupation branches also clear Constants.filtersearch.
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

                // This branch uses starFilters as it stands, with no reset or load step before the
                // adapter is built.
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
     * Each checked box has its listener removed while it is unchecked and then restored. This
     * keeps onCheckedChanged from firing for these programmatic changes. Boxes already unchecked
     * are not touched.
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



        // Only a single entry in maritalDefaultIds resets the ancestral label to "Any", the ids to
        // the lone 0 entry and sortField to empty. With more entries, all three are left as they
        // are.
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
        // Requires a non-empty list whose first element is the leading entry, because remove(0)
        // drops it unchecked. Saved selections come from maritalDefaultIds.
        if (SearchFilters.motherTongueFilters != null) {
            SearchFilters.motherTongueFilters.remove(0);
            // The rebuilt order is the TreeSet's natural ordering of ChkBoxArrayClass, not the
            // AlphaSort order. Entries that compare equal collapse into one.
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
            // clear() empties the old list object itself, so any other holder of that reference
            // sees an empty list.
            SearchFilters.motherTongueFilters.clear();
            SearchFilters.motherTongueFilters = new ArrayList<>(act);
            if (SearchFilters.maritalDefaultIds.contains(0)) {
                SearchFilters.motherTongueFilters.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
            } else {
                SearchFilters.motherTongueFilters.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));
            }
            act.clear();

        } else {
            // When there is no list yet, it is built from scratch instead.
            loadAncestrialArrayList();

        }
    }

    private void resetCasteArrayList() {
        // Same rebuild, with selections taken from religionIds.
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
            // When there is no list yet, the caste list is loaded instead.
            LoadCorrespondingCasteArrayList();

        }
    }

    /**
     * Same rebuild, with selections taken from statusDefaultIds. This is the only reset that also
     * skips an empty list, and it does nothing when the list is null.
     */
    private void resetGothraArrayList() {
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
            // The leading entry here uses key 998 with the all-except-gothra text, not 0 with
            // "Any".
            if (SearchFilters.statusDefaultIds.contains(998)) {
                SearchFilters.drinkingFilters.add(0, new ChkBoxArrayClass(998, getString(R.string.all_except_gothra), true));
            } else {
                SearchFilters.drinkingFilters.add(0, new ChkBoxArrayClass(998, getString(R.string.all_except_gothra), false));
            }
            act.clear();

        }

    }

    /**
     * Same rebuild, with selections taken from heightDefaultIds. A null list is left as it is.
     */
    private void resetCityArrayList() {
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

    /**
     * Same rebuild, with selections taken from maritalIds.
     */
    private void resetMothrTongueArrayList() {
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
            // When there is no list yet, the mother tongue list is loaded instead.
            loadMotherTongueArrayList();
        }
    }

    /**
     * Orders entries by Value, ignoring case, so "apple" sorts before "Banana". A null Value
     * throws a NullPointerException.
     */
    class AlphaSort  implements Comparator<ChkBoxArrayClass> {

        public AlphaSort() {
        }

        @Override
        public int compare(ChkBoxArrayClass arg0, ChkBoxArrayClass arg1)
        {
            return arg0.Value.compareToIgnoreCase(arg1.Value);
        }
    }

}
