package com.seldenor.search;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.home.BaseActivity;

import app.api.ResponseListener;
import prefs.PreferenceStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Refine and sort screen. Each filter row pairs a label TextView with a value TextView, and both
 * route taps to this activity's onClick. The four sortorder rows pick the sort key.
 */
public class RefineNewActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, RefineAnnualFragment.MultiSearchSpinnerInterface, ResponseListener, SearchSelectList.SearchListInterface {

    public DrawerLayout filter_drawer_layout;
    public DrawerLayout refinefilter_drawer_layout;
    public FrameLayout right_menu_frame_multisel;
    public TextView agetxtfilter, martialstatusfilter, Hgttxtfilter, Httxtfilter, Httxt, agetxt, martialstatus, haveChildfilter, HaveChild, religionfilter, castefilter, subcastefilter, Scastefilter, starfilter, Starfilter, manglikfilter, countryfilter, statefilter, cityfilter, educationfilter, occupationfilter, incomeFilter, religiontxt, Castetxt, ScasteTxt, Startxt, Mangliktxt, countrytxt, Statetxt, CityTxt, EducationTxt, OccupationTxt, IncomeTxt, ProfileTypeFilter,
            Resident_status_filter, PhysicalStatusfilter, ComplexionFilter, BodyTypeFilter, FamilyValueFilter, FamilyTypeFilter, Citizenshipfilter, Habitsfilter, EmpInFilter, ProfileTypeTxt, Resident_status_Txt, PhysicalStatustxt, Complexiontxt, BodyTypetxt, FamilyValuetxt, FamilyTypetxt, CreatedByTxt,
            CreatedByFilter, DateCreatedTxt, DateCreatedFilter, Citizenshipfilter_Txt, HabitsTxt, EmpTxt, FamilyStatustxt, FamilyStatusFilter,SuddhaJadhagam,SugwddhaJadhagamfilter;
    public LinearLayout CloseimgViewlayout,religion_dependency,SuddhaJadhagam_layout;
    public TextView toolbar_title1, IncomeFilter,Gothratxt,Gothrafilter,DontShowFilter,DontShowtxt,MotherTongue,MotherTonguefilter;
    public ImageView CloseimgView;

    public TextView filtermore;
    /**
     * Static, so one store is shared by every instance of this screen and outlives an activity's
     * recreation.
     */
    public static SortRefineDataStore sortRefineDataStore;

    public TextView actionDone;
    public String mem_domain;
    public LinearLayout middle_view;
    public LinearLayout statecity_layout, gothra_layout,subcaste_layout, havechildren_layout, manglik_layout;

    public String[] maritalStatusArray;
    /**
     * Index into the per-slot arrays REFINECHANGES, sortbySelectedkey and sortbydefaultval. It
     * must be in range before initialiazationofVariable runs; otherwise the lookup throws and the
     * outer catch skips the rest of the setup.
     */
    public int sortrefinefor;
    public TextView reset_refine_values, sortbytxt;
    public View citydivider, resident_divider;
    public ImageView sortorder_img_one, sortorder_img_two, sortorder_img_three, sortorder_img_four;
    public LinearLayout sortorder_lay_one, sortorder_lay_two, sortorder_lay_three, sortorder_lay_four;
    public TextView sortorder_txt_one, sortorder_txt_two, sortorder_txt_three, sortorder_txt_four;

    /**
     * getvalueforkeys function is used to get the refine values for keys
     */
    private String getvalueforkeys(Set<Map.Entry<String, String>> commonArray, ArrayList<Integer> arrayList) {
        // An empty selection, or one holding only 0, shows "any". A 0 mixed with other ids is
        // looked up like any other key.
        if (arrayList.size() == 0 || (arrayList.size() == 1 && arrayList.get(0) == 0)) {
            return getResources().getString(R.string.any);
        } else {
            // Output order follows arrayList, not this map. For example, entries {"1":"A","2":"B"}
            // with list [2] give "B".
            Map<Integer, String> sortedMap_Magnikfriend = new LinkedHashMap<>();
            // map the entries by their integer keys

            for (Map.Entry<String, String> entry : commonArray) {
                // Keys must be decimal integer strings, or Integer.valueOf throws
                // NumberFormatException. Keys that parse to the same number collapse, and the last
                // one wins.
                Integer key = Integer.valueOf(entry.getKey());
                sortedMap_Magnikfriend.put(key, entry.getValue());
            }

            // matching values are joined with comma separation
            StringBuilder stringBuilder = new StringBuilder();
            for (Integer i : arrayList) {
                // Ids with no entry in commonArray are skipped without adding anything. Repeated
                // ids in arrayList are appended once per occurrence.
                if (sortedMap_Magnikfriend.get(i) != null) {
                    stringBuilder.append(sortedMap_Magnikfriend.get(i));
                    // The separator test uses the size of the whole list, not the position of the
                    // item. With a one-element list the value is appended with no separator.
                    if (!(arrayList.size() - 1 > 0))
                        continue;
                    stringBuilder.append(", ");
                }
            }
            return stringBuilder.toString();
        }

    }

    /**
     * getvalue function is used to get the refine values for string id
     */
   private String getvalue(Set<Map.Entry<String, LinkedHashMap<String, String>>> commonArray, ArrayList<Integer> arrayList) {

        // Same "any" rule as getvalueforkeys: an empty list, or a lone 0, means no selection.
        if (arrayList.size() == 0 || (arrayList.size() == 1 && arrayList.get(0) == 0)) {
            return getResources().getString(R.string.any);
        } else {
            // matching values are joined with comma separation
            StringBuilder stringBuilder = new StringBuilder();
            // The outer loop runs over the selected ids, so output follows the selection order.
            for (Integer i : arrayList) {
                // Every group is searched for each id. An id found in several groups is appended
                // once per group, in the set's iteration order.
                for (Map.Entry<String, LinkedHashMap<String, String>> entry : commonArray) {
                    if (entry.getValue().get(String.valueOf(i)) != null) {
                        stringBuilder.append(entry.getValue().get(String.valueOf(i)));
                        if (!(arrayList.size() - 1 > 0))
                            continue;
                        stringBuilder.append(", ");
                    }
                }
            }
            return stringBuilder.toString();
        }
    }

    /**
     * initialiazationofVariable function to init all the id's and textview values to set.
     */
    private void initialiazationofVariable() {
        // Any exception in this block ends the whole setup silently. Every later step is then
        // skipped, including the reset-link state and setinitialRefinevalue.
        try {
            middle_view = findViewById(R.id.middle_view);
            religion_dependency = findViewById(R.id.religion_dependency);
            filtermore = findViewById(R.id.filtermore);
            filtermore.setOnClickListener(this);
            right_menu_frame_multisel = findViewById(R.id.right_menu_frame_abuse);

            refinefilter_drawer_layout = findViewById(R.id.filter_drawer_layout);
            refinefilter_drawer_layout.setFocusable(false);
            // Registered only as a drawer listener, so the soft keyboard is hidden whenever the
            // drawer settles open or closed.
            ActionBarDrawerToggle abuseToggle_multiselect = new ActionBarDrawerToggle(this, refinefilter_drawer_layout, R.string.drawer_open,
                    R.string.drawer_close) {

                /** Called when a drawer has settled in a completely closed state. */
                public void onDrawerClosed(View view) {
                    try {
                        InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                        // With no focused view there is no window token to pass, so hiding is
                        // skipped.
                        if (getCurrentFocus() != null)
                            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                /** Called when a drawer has settled in a completely open state. */
                public void onDrawerOpened(View drawerView) {
                    try {
                        InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            refinefilter_drawer_layout.addDrawerListener(abuseToggle_multiselect);
            // Locked closed, the right frame cannot be swiped open. It opens only through a
            // programmatic openDrawer call.
            refinefilter_drawer_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED,
                    right_menu_frame_multisel);
            actionDone = findViewById(R.id.actionDone);
            actionDone.setOnClickListener(this);
            agetxtfilter = findViewById(R.id.agetxtfilter);
            martialstatusfilter = findViewById(R.id.martialstatusfilter);
            Hgttxtfilter = findViewById(R.id.Httxtfilter);
            haveChildfilter = findViewById(R.id.HaveChildfilter);
            BodyTypeFilter = findViewById(R.id.BodyTypeFilter);
            religionfilter = findViewById(R.id.religionfilter);
            castefilter = findViewById(R.id.castefilter);
            subcastefilter = findViewById(R.id.Scastefilter);
            starfilter = findViewById(R.id.Starfilter);
            manglikfilter = findViewById(R.id.Manglikfilter);
            countryfilter = findViewById(R.id.countryfilter);
            statefilter = findViewById(R.id.Statefilter);
            cityfilter = findViewById(R.id.Cityfilter);
            educationfilter = findViewById(R.id.Educationfilter);
            occupationfilter = findViewById(R.id.Occupationfilter);
            CreatedByFilter = findViewById(R.id.CreatedByFilter);
            incomeFilter = findViewById(R.id.IncomeFilter);
            ProfileTypeTxt = findViewById(R.id.ProfileTypeTxt);
            PhysicalStatustxt = findViewById(R.id.PhysicalStatustxt);
            Complexiontxt = findViewById(R.id.Complexiontxt);
            BodyTypetxt = findViewById(R.id.BodyTypetxt);
            FamilyValuetxt = findViewById(R.id.FamilyValuetxt);
            FamilyTypetxt = findViewById(R.id.FamilyTypetxt);
            DateCreatedTxt = findViewById(R.id.DateCreatedTxt);
            Resident_status_Txt = findViewById(R.id.Resident_status_Txt);
            Citizenshipfilter_Txt = findViewById(R.id.Citizenshipfilter_Txt);
            HabitsTxt = findViewById(R.id.HabitsTxt);
            CreatedByTxt = findViewById(R.id.CreatedByTxt);
            EmpTxt = findViewById(R.id.EmpTxt);
            // The same view id as incomeFilter, so both fields refer to one view, and a listener
            // set through either replaces the other.
            IncomeFilter = findViewById(R.id.IncomeFilter);
            DateCreatedFilter = findViewById(R.id.DateCreatedFilter);
            FamilyStatustxt = findViewById(R.id.FamilyStatustxt);
            ProfileTypeFilter = findViewById(R.id.ProfileTypeFilter);
            Resident_status_filter = findViewById(R.id.Resident_status_filter);
            PhysicalStatusfilter = findViewById(R.id.PhysicalStatusfilter);
            ComplexionFilter = findViewById(R.id.ComplexionFilter);
            Habitsfilter = findViewById(R.id.Habitsfilter);
            MotherTongue = findViewById(R.id.MotherTongue);
            MotherTonguefilter = findViewById(R.id.MotherTonguefilter);
            EmpInFilter = findViewById(R.id.EmpInFilter);
            CloseimgView = findViewById(R.id.CloseimgView);
            CloseimgViewlayout = findViewById(R.id.CloseimgViewlayout);
            toolbar_title1 = findViewById(R.id.toolbar_title1);
            FamilyValueFilter = findViewById(R.id.FamilyValueFilter);
            FamilyTypeFilter = findViewById(R.id.FamilyTypeFilter);
            Citizenshipfilter = findViewById(R.id.Citizenshipfilter);
            agetxt = findViewById(R.id.agetxt);
            Httxt = findViewById(R.id.Httxt);
            martialstatus = findViewById(R.id.martialstatus);
            HaveChild = findViewById(R.id.HaveChild);
            religiontxt = findViewById(R.id.religiontxt);
            Castetxt = findViewById(R.id.Castetxt);
            ScasteTxt = findViewById(R.id.ScasteTxt);
            Startxt = findViewById(R.id.Startxt);
            Mangliktxt = findViewById(R.id.Mangliktxt);
            countrytxt = findViewById(R.id.countrytxt);
            Statetxt = findViewById(R.id.Statetxt);
            CityTxt = findViewById(R.id.CityTxt);
            EducationTxt = findViewById(R.id.EducationTxt);
            OccupationTxt = findViewById(R.id.OccupationTxt);
            IncomeTxt = findViewById(R.id.IncomeTxt);
            Gothratxt = findViewById(R.id.Gothratxt);
            Gothrafilter = findViewById(R.id.Gothrafilter);
            DontShowFilter = findViewById(R.id.DontShowFilter);
            DontShowtxt = findViewById(R.id.DontShowtxt);
            FamilyStatusFilter = findViewById(R.id.FamilyStatusFilter);
            SuddhaJadhagam_layout = findViewById(R.id.SuddhaJadhagam_layout);
            SuddhaJadhagam = findViewById(R.id.SuddhaJadhagam);
            SuddhaJadhagam = findViewById(R.id.SuddhaJadhagam);
            SugwddhaJadhagamfilter = findViewById(R.id.SuddhaJadhagamfilter);
            // Hidden at setup, so the click listener set on it below receives no taps until the
            // layout is made visible.
            SuddhaJadhagam_layout.setVisibility(View.GONE);
            gothra_layout = findViewById(R.id.gothra_layout);
            subcaste_layout = findViewById(R.id.subcaste_layout);
            manglik_layout = findViewById(R.id.manglik_layout);
            havechildren_layout = findViewById(R.id.havechildren_layout);
            statecity_layout = findViewById(R.id.statecity_layout);

            sortbytxt = findViewById(R.id.sortbytxt);
            reset_refine_values = findViewById(R.id.reset_refine_values);
            citydivider = findViewById(R.id.citydivider);
            resident_divider = findViewById(R.id.resident_divider);

            sortorder_txt_one = findViewById(R.id.sortorder_txt_one);
            sortorder_txt_two = findViewById(R.id.sortorder_txt_two);
            sortorder_txt_three = findViewById(R.id.sortorder_txt_three);
            sortorder_txt_four = findViewById(R.id.sortorder_txt_four);
            sortorder_img_one = findViewById(R.id.sortorder_img_one);
            sortorder_img_two = findViewById(R.id.sortorder_img_two);
            sortorder_img_three = findViewById(R.id.sortorder_img_three);
            sortorder_img_four = findViewById(R.id.sortorder_img_four);
            sortorder_lay_one = findViewById(R.id.sortorder_lay_one);
            sortorder_lay_two = findViewById(R.id.sortorder_lay_two);
            sortorder_lay_three = findViewById(R.id.sortorder_lay_three);
            sortorder_lay_four = findViewById(R.id.sortorder_lay_four);

            sortorder_lay_one.setOnClickListener(this);
            sortorder_lay_two.setOnClickListener(this);
            sortorder_lay_three.setOnClickListener(this);
            sortorder_lay_four.setOnClickListener(this);

            sortbytxt.setOnClickListener(this);
            reset_refine_values.setOnClickListener(this);
            IncomeFilter.setOnClickListener(this);
            IncomeTxt.setOnClickListener(this);
            martialstatus.setOnClickListener(this);
            martialstatus.setOnClickListener(this);
            countrytxt.setOnClickListener(this);
            MotherTongue.setOnClickListener(this);
            MotherTonguefilter.setOnClickListener(this);
            agetxtfilter.setOnClickListener(this);
            agetxt.setOnClickListener(this);
            martialstatusfilter.setOnClickListener(this);
            Hgttxtfilter.setOnClickListener(this);
            Httxt.setOnClickListener(this);
            haveChildfilter.setOnClickListener(this);
            HaveChild.setOnClickListener(this);
            religionfilter.setOnClickListener(this);
            religiontxt.setOnClickListener(this);
            Castetxt.setOnClickListener(this);
            castefilter.setOnClickListener(this);
            subcastefilter.setOnClickListener(this);
            ScasteTxt.setOnClickListener(this);
            Gothratxt.setOnClickListener(this);
            Gothrafilter.setOnClickListener(this);
            starfilter.setOnClickListener(this);
            Startxt.setOnClickListener(this);
            manglikfilter.setOnClickListener(this);
            Mangliktxt.setOnClickListener(this);
            countryfilter.setOnClickListener(this);
            countrytxt.setOnClickListener(this);
            Statetxt.setOnClickListener(this);
            statefilter.setOnClickListener(this);
            cityfilter.setOnClickListener(this);
            CityTxt.setOnClickListener(this);
            educationfilter.setOnClickListener(this);
            EducationTxt.setOnClickListener(this);
            occupationfilter.setOnClickListener(this);
            OccupationTxt.setOnClickListener(this);
            incomeFilter.setOnClickListener(this);
            CreatedByFilter.setOnClickListener(this);
            CreatedByTxt.setOnClickListener(this);
            DateCreatedFilter.setOnClickListener(this);
            DateCreatedTxt.setOnClickListener(this);
            ProfileTypeFilter.setOnClickListener(this);
            ProfileTypeTxt.setOnClickListener(this);
            Resident_status_filter.setOnClickListener(this);
            Resident_status_Txt.setOnClickListener(this);
            PhysicalStatusfilter.setOnClickListener(this);
            PhysicalStatustxt.setOnClickListener(this);
            ComplexionFilter.setOnClickListener(this);
            Complexiontxt.setOnClickListener(this);
            BodyTypeFilter.setOnClickListener(this);
            BodyTypetxt.setOnClickListener(this);
            FamilyValueFilter.setOnClickListener(this);
            FamilyValuetxt.setOnClickListener(this);
            FamilyTypeFilter.setOnClickListener(this);
            FamilyTypetxt.setOnClickListener(this);
            Citizenshipfilter.setOnClickListener(this);
            Citizenshipfilter_Txt.setOnClickListener(this);
            Habitsfilter.setOnClickListener(this);
            HabitsTxt.setOnClickListener(this);
            EmpInFilter.setOnClickListener(this);
            EmpTxt.setOnClickListener(this);
            CloseimgViewlayout.setOnClickListener(this);
            toolbar_title1.setOnClickListener(this);
            FamilyStatusFilter.setOnClickListener(this);
            FamilyStatustxt.setOnClickListener(this);
            SuddhaJadhagam_layout.setOnClickListener(this);
            DontShowFilter.setOnClickListener(this);
            DontShowtxt.setOnClickListener(this);
            // Falls back to the given default when no domain is stored under "User_Domain".
            mem_domain = (String) PreferenceStore.forName("RememberPassword").getValue("User_Domain", "");

            // A gender of exactly "M" loads the female marital-status array; any other value loads
            // the male one. A null gender throws here, and the catch skips the remaining setup.
            if (AppState.getInstance().getMemberGender().equals("M"))
                maritalStatusArray = getResources().getStringArray(R.array.martialstatus_female_array);
            else
                maritalStatusArray = getResources().getStringArray(R.array.martialstatus_male_array);

            // Fetched lazily on first setup and reused afterwards, because the field is static.
            if (sortRefineDataStore == null) {
                sortRefineDataStore = SortRefineDataStore.getInstance();
            }
            // REFINECHANGES[sortrefinefor] being "1" shows the reset link and the orange Done
            // button. A single space plus a sort key that differs from its default shows the reset
            // link but keeps Done disabled. Any other state hides the reset link.
            if (sortRefineDataStore != null && sortRefineDataStore.REFINECHANGES[sortrefinefor] != null &&
                    sortRefineDataStore.REFINECHANGES[sortrefinefor].equals("1")) {
                reset_refine_values.setVisibility(View.VISIBLE);
                actionDone.setBackground(getResources().getDrawable(R.drawable.oval_orange_button1));
            } else if (sortRefineDataStore != null && sortRefineDataStore.REFINECHANGES[sortrefinefor] != null &&
                    sortRefineDataStore.REFINECHANGES[sortrefinefor].equals(" ") &&
                    sortRefineDataStore.sortbydefaultval != null &&
                    sortRefineDataStore.sortbySelectedkey[sortrefinefor] != sortRefineDataStore.sortbydefaultval[sortrefinefor]) {
                reset_refine_values.setVisibility(View.VISIBLE);
                actionDone.setBackground(getResources().getDrawable(R.drawable.oval_disable_btn));
            } else {
                reset_refine_values.setVisibility(View.GONE);
                actionDone.setBackground(getResources().getDrawable(R.drawable.oval_disable_btn));
            }

            // Runs last, after every view above is bound and the button state is set. It never
            // runs if an earlier step threw.
            setinitialRefinevalue(0);

        } catch (Exception e) {
        }

    }

 }
