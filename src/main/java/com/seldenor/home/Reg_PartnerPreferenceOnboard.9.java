package com.seldenor.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.ListAdapter;
import com.seldenor.MultiSelectListAdapter;
import com.seldenor.R;
import com.seldenor.common.ArrayClass;
import com.seldenor.common.ChkBoxArrayClass;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.editprof.BulkEiPromo;
import com.seldenor.editprof.EditProfMultiSrchSelectList;
import com.seldenor.quicktour.DemoView;
import com.seldenor.registration.RegSearchSelectList;
import com.seldenor.search.MultiSearchSelectList;
import com.seldenor.search.RefineAnnualFragment;
import com.seldenor.search.SearchSelectList;
import com.seldenor.upgrade.UpgradeMain;

import app.api.ResponseListener;
import prefs.PreferenceStore;
import app.state.ByWhomConstants;
import app.state.ProfileState;

import java.util.ArrayList;

/**
 * Onboarding screen where a newly registered member sets partner preferences. Every picker opens
 * in the right-hand drawer. The shared AppState.loadType records which field the drawer is
 * editing, so the selection callbacks know where to write the result.
 */
@SuppressWarnings("ResourceType")
public class Reg_PartnerPreferenceOnboard extends BaseActivity implements SearchSelectList.SearchListInterface,
        View.OnClickListener, ResponseListener, MultiSearchSelectList.MultiSearchListInterface,
        RefineAnnualFragment.MultiSearchSpinnerInterface,
        CompoundButton.OnCheckedChangeListener, RegSearchSelectList.RegSearchListInterface,
        EditProfMultiSrchSelectList.EditMultiSrchListInterface
{
    public FrameLayout refine_right_menu_frame;
    public DrawerLayout refineDrawerLayout;
    public LinearLayout progressBar;
    public TextView regAge_pp, regHeight_pp, regPhysical_ppStatus, regMaritalStatus_pp,regMothertongue_pp,regReligion_pp,regCaste_pp,regStar_pp,regCountry_pp,regState_pp,regCity_pp;
    public TextView regEducation_pp,regOccupation_pp,regIncome_pp,regManglik_pp,regStateUS_pp,regStateUS_layout,regState_layout,regCitizenship_pp,regCity_layout;
    public TextView regSubCaste_pp,regSubCaste_textview,reglifestyle_ppStatus,regCaste_pp_textview,regCitizenship_textview,reg_btn_complete,regpptoptxt;
    /**
     * Name-value pairs built in onCreate with initial capacity 2.
     */
    public g.f.b_2<String, String> nameValuePairs;
    public ArrayList<ArrayClass> phyStatList, religionArrayList;
    /**
     * Keys of the chosen physical status and religion, taken from ArrayClass.getKey().
     */
    public int PHYSICALSTATUS, MATCHRELIGION;
    public ArrayList<ChkBoxArrayClass> mariStateList,  manglikList, lifestyleList, motherTongueArrayList, citizenshipList;
    public ArrayList<ChkBoxArrayClass> casteArrayList, subcasteArrayList,countryList, stateIndList, stateUsList,cityList;
    public ArrayList<ChkBoxArrayClass> educationList, occupationList,starArrayList;
    /**
     * Selected caste and mother-tongue keys. A list holding only 0 means "any".
     */
    public ArrayList<Integer> MATCHCASTE, PPMOTHERTONGUE;
    /**
     * Set together before the subcaste/gothra fetch. This class only ever sets subcaste true and
     * gothra false.
     */
    public boolean isSubCasteCliked = false;
    public boolean isGothraClicked = false;
    @Override
    public void getUserSelectedMultiVal(ArrayList<ChkBoxArrayClass> ppMultiValues) {
        closeDrawer();
        // only the multi-select lists of this form take the selection
        switch (AppState.getInstance().loadType) {
            // These are the loadType values that onClick sets before opening a
            // MultiSelectListAdapter. Single-select types (106, 111) and any other value are
            // ignored here.
            case 24:
            case 80:
            case 81:
            case 82:
            case 83:
            case 84:
            case 90:
            case 91:
            case 102:
            case 112:
            case 113:
            case 114:
            case 115:
            case 116:
            case 117:
                fillUserSelectedMultiVal(ppMultiValues);
                break;
            default:
                break;
        }
    }

    @Override
    public void getUserSelectedVal(ArrayClass ppValues) {
        closeDrawer();
        storeValueFromMultipleSearchList();

        // Physical status (106) and religion (111) are the only single-select pickers here. All
        // other fields come back through getUserSelectedMultiVal.
        if ((AppState.getInstance().loadType == 106)) {
            regPhysical_ppStatus.setText(Constants.fromAppHtml(ppValues.getValue()));
            PHYSICALSTATUS = ppValues.getKey();
        }
        if ((AppState.getInstance().loadType == 111)) {
            regReligion_pp.setText(Constants.fromAppHtml(ppValues.getValue()));
            MATCHRELIGION = ppValues.getKey();
            // Religion key 3 switches the global Constants.CHRISTIAN_RELI flag and the caste label
            // to the alternate wording. Any other key sets the flag back to 0, so switching
            // religion away again restores the default label.
            if(MATCHRELIGION == 3)
            {
                Constants.CHRISTIAN_RELI =3;
                regCaste_pp_textview.setText(getResources().getString(R.string.srch_frm_lbl_caste2).toUpperCase());
            }
            else{
                Constants.CHRISTIAN_RELI =0;
                regCaste_pp_textview.setText(getResources().getString(R.string.srch_frm_lbl_caste).toUpperCase());
            }
            // Mother tongue and caste depend on religion, so a new religion resets both to the
            // single key 0, shown as "any". The old list is cleared before the new one replaces
            // it, so anything still holding the old list also sees it emptied.
            if(PPMOTHERTONGUE != null) PPMOTHERTONGUE.clear();//reset motherTongueSearch
            PPMOTHERTONGUE = new ArrayList<>();
            PPMOTHERTONGUE.add(Integer.valueOf(0));
            regMothertongue_pp.setText(getResources().getString(R.string.any));

            if(MATCHCASTE != null) MATCHCASTE.clear();//reset caste
            MATCHCASTE = new ArrayList<>();
            MATCHCASTE.add(Integer.valueOf(0));
            regCaste_pp.setText(getResources().getString(R.string.any));
            // Setting the caste list to null makes the next caste click rebuild it for the new
            // religion instead of showing the old religion's castes.
            if(casteArrayList!=null) casteArrayList.clear();
            casteArrayList=null;
        }

        // Runs after the new values are stored, so the form is redrawn from the updated
        // selections.
        restoreRefineSearchForm();
        reloadlist();
    }
    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg__partner_preference_onboard);
        setToolbarTitle(getResources().getString(R.string.onboard_pp_title));
        getSupportActionBar().c(false);

        refine_right_menu_frame = findViewById(R.id.refine_right_menu_frame);
        refineDrawerLayout = findViewById(R.id.refine_drawer_layout);
        // Binds the drawer to the right-hand frame that hosts every picker fragment.
        refineDrawerLayout.a(1, refine_right_menu_frame);

        ActionBarDrawerToggle refineactionBarDrawerToggle = new ActionBarDrawerToggle(this, refineDrawerLayout,R.string.drawer_open, R.string.drawer_close) {
            @Override
            public void onDrawerClosed(View view) {
                try {
                    // Hides the soft keyboard whenever the drawer opens or closes.
                    // getCurrentFocus() can be null when no view has focus, and the resulting
                    // exception is deliberately swallowed.
                    InputMethodManager inputManager = (InputMethodManager)
                            getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);

                    inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                } catch (Exception ignored) {}
            }
            @Override
            public void onDrawerOpened(View drawerView) {
                try {
                    InputMethodManager inputManager = (InputMethodManager)
                            getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);

                    inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);

                } catch (Exception ignored) {}
            }
        };
        refineDrawerLayout.a(refineactionBarDrawerToggle);
        refineDrawerLayout.b(R.drawable.drawer_shadow, GravityCompat.START);

        // Created empty before MakePartPrefQuery runs.
        nameValuePairs = new g.f.b_2<>(2);

        progressBar = findViewById(R.id.ProgressBar);

        regAge_pp = findViewById(R.id.regAge_pp);
        regHeight_pp = findViewById(R.id.regHeight_pp);
        regMothertongue_pp = findViewById(R.id.regMothertongue_pp);
        regMaritalStatus_pp = findViewById(R.id.regMaritalStatus_pp);
        regPhysical_ppStatus = findViewById(R.id.regPhysical_ppStatus);
        regReligion_pp = findViewById(R.id.regReligion_pp);
        regCaste_pp = findViewById(R.id.regCaste_pp);
        regCaste_pp_textview = findViewById(R.id.regCaste_pp_textview);
        regStar_pp = findViewById(R.id.regStar_pp);
        regCountry_pp = findViewById(R.id.regCountry_pp);
        regState_pp = findViewById(R.id.regState_pp);
        regCity_pp = findViewById(R.id.regCity_pp);
        regEducation_pp = findViewById(R.id.regEducation_pp);
        regOccupation_pp = findViewById(R.id.regOccupation_pp);
        regIncome_pp = findViewById(R.id.regIncome_pp);
        regManglik_pp = findViewById(R.id.regManglik_pp);
        regStateUS_pp = findViewById(R.id.regStateUS_pp);
        regStateUS_layout = findViewById(R.id.regStateUS_layout);
        regState_layout = findViewById(R.id.regState_layout);
        regCitizenship_textview = findViewById(R.id.regCitizenship_textview);
        regCitizenship_pp = findViewById(R.id.regCitizenship_pp);
        regCity_layout = findViewById(R.id.regCity_layout);

        regSubCaste_pp = findViewById(R.id.regSubCaste_pp);
        regSubCaste_textview = findViewById(R.id.regSubCaste_textview);
        reglifestyle_ppStatus = findViewById(R.id.reglifestyle_ppStatus);
        reg_btn_complete = findViewById(R.id.reg_btn_complete);
        regpptoptxt = findViewById(R.id.regpptoptxt);
        // The heading string is passed through Constants.fromAppHtml, so it can carry markup.
        regpptoptxt.setText(Constants.fromAppHtml(getResources().getString(R.string.reg_pp_heading)));

        regAge_pp.setOnClickListener(Reg_PartnerPreferenceOnboard.this);
        regHeight_pp.setOnClickListener(Reg_PartnerPreferenceOnboard.this);
        regMothertongue_pp.setOnClickListener(Reg_PartnerPreferenceOnboard.this);
        regMaritalStatus_pp.setOnClickListener(Reg_PartnerPreferenceOnboard.this);
        regPhysical_ppStatus.setOnClickListener(Reg_PartnerPreferenceOnboard.this);
        regReligion_pp.setOnClickListener(Reg_PartnerPreferenceOnboard.this);
        regCaste_pp.setOnClickListener(Reg_PartnerPreferenceOnboard.this);
        regStar_pp.setOnClickListener(Reg_PartnerPreferenceOnboard.this);
        regCountry_pp.setOnClickListener(Reg_PartnerPreferenceOnboard.this);
        regState_pp.setOnClickListener(Reg_PartnerPreferenceOnboard.this);
        regCity_pp.setOnClickListener(Reg_PartnerPreferenceOnboard.this);
        regEducation_pp.setOnClickListener(Reg_PartnerPreferenceOnboard.this);
        regOccupation_pp.setOnClickListener(Reg_PartnerPreferenceOnboard.this);
        regIncome_pp.setOnClickListener(Reg_PartnerPreferenceOnboard.this);
        regManglik_pp.setOnClickListener(Reg_PartnerPreferenceOnboard.this);
        regStateUS_pp.setOnClickListener(Reg_PartnerPreferenceOnboard.this);
        regCitizenship_pp.setOnClickListener(Reg_PartnerPreferenceOnboard.this);
        regSubCaste_pp.setOnClickListener(Reg_PartnerPreferenceOnboard.this);
        reglifestyle_ppStatus.setOnClickListener(Reg_PartnerPreferenceOnboard.this);
        reg_btn_complete.setOnClickListener(Reg_PartnerPreferenceOnboard.this);

        // Runs after every field view is bound, so it can fill them.
        MakePartPrefQuery();

        // Marks partner-preference onboarding as unfinished and stores the time in whole seconds.
        // For example, 1700000000123 ms is stored as "1700000000". The Skip action writes "0" to
        // both keys.
        new PreferenceStore().putValue("REG_INCOMPLETE_PPONBOARD", "1", new int[0]);
        // Epoch milliseconds divided by 1000 gives seconds. Integer division drops the remainder.
        Long loginTime = System.currentTimeMillis() / 1000L;
        new PreferenceStore().putValue("REG_INCOMPLETE_TIME", loginTime.toString(), new int[0]);

    }

    /**
     * Each branch sets loadType and the drawer adapter before LoadRightFragment. The callbacks
     * dispatch on whatever loadType was set last, so changing that order would send a selection to
     * the wrong field. LoadRightFragment(1) is paired with a single-select ListAdapter and
     * LoadRightFragment(2) with a MultiSelectListAdapter.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.regAge_pp:
                AppState.getInstance().loadType = 21;
                LoadRightFragment(9);
                break;
            case R.id.regHeight_pp:
                AppState.getInstance().loadType = 22;
                LoadRightFragment(10);
                break;
            case R.id.regMothertongue_pp:
                resetMotherTng();
                // isFromRefineSearch is cleared because the same list fragment is shared with
                // refine search. Here it is editing partner preferences.
                AppState.getInstance().isFromRefineSearch = false; //for PP
                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(this, motherTongueArrayList);
                AppState.getInstance().loadType = 112;
                LoadRightFragment(2);
                break;
            case R.id.regMaritalStatus_pp:
                loadMariStateList();
                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(this, mariStateList);
                AppState.getInstance().loadType = 102;
                LoadRightFragment(2);
                break;
            case R.id.regPhysical_ppStatus:
                loadPhysicalList();
                // If the list could not be built, a toast is shown and the drawer stays closed, so
                // the fragment never gets a null list.
                if(phyStatList != null) {
                    AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(this, phyStatList);
                    AppState.getInstance().loadType = 106;
                    LoadRightFragment(1);
                } else{
                    Config.getInstance().showToast(this,"Unable to load");
                }
                break;
            case R.id.regReligion_pp:
                loadReligion();
                if(religionArrayList != null) {
                    AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(this, religionArrayList,MATCHRELIGION);
                    AppState.getInstance().loadType = 111;
                    LoadRightFragment(1);
                }else{
                    Config.getInstance().showToast(this,"Unable to load");
                }
                break;
            case R.id.regCaste_pp:
                resetCasteList();
                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(this, casteArrayList);
                AppState.getInstance().loadType = 113;
                LoadRightFragment(2);
                break;
            case R.id.regStar_pp:
                // The star list must already be loaded to open the picker. Otherwise this click
                // only triggers loadStarfirst, and the drawer does not open.
                if(starArrayList != null) {
                    resetStarList();
                    AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(this, starArrayList);
                    AppState.getInstance().loadType = 116;
                    LoadRightFragment(2);
                }
                else{
                    loadStarfirst();
                }
                break;
            case R.id.regCountry_pp:
                loadCountryList();
                AppState.getInstance().isFromRefineSearch = false;
                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(this, countryList);
                AppState.getInstance().loadType = 80;
                LoadRightFragment(2);
                break;
            case R.id.regState_pp:
                resetIndStateList();
                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(this, stateIndList);
                AppState.getInstance().loadType = 81;
                LoadRightFragment(2);
                break;
            case R.id.regCity_pp:
                // The city list is fetched on first use. The drawer opens with a null adapter and
                // is filled when the response arrives. With no network nothing opens, and the next
                // click tries again because cityList is still null.
                if (cityList == null) {
                    AppState.getInstance().loadType = 83;
                    AppState.getInstance().Search_multi_List_Adpter = null;
                    if (Config.getInstance().isNetworkAvailable()) {
                        LoadRightFragment(2);
                        loadCityFromWebService();
                    }
                } else {
                    resetCityList();
                    AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(this, cityList);
                    AppState.getInstance().loadType = 83;
                    LoadRightFragment(2);
                }
                break;
            case R.id.regEducation_pp:
                loadEducation();
                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(this, educationList);
                AppState.getInstance().loadType = 90;
                LoadRightFragment(2);
                break;
            case R.id.regOccupation_pp:
                // The occupation list is built only once. Later clicks reuse it, so earlier ticks
                // stay selected.
                if(occupationList == null){
                    resetOccupationList();    //reset occupation arrayList
                    loadOccupationList();    //load occupation list
                }
                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(this, occupationList);
                AppState.getInstance().loadType = 91;
                LoadRightFragment(2);
                break;
            case R.id.regIncome_pp:
                setIndOrUsIncome();
                // Income uses its own fragment (8). setIndOrUsIncome runs first so the fragment
                // gets the matching income set.
                AppState.getInstance().loadType = 20;
                LoadRightFragment(8);
                break;
            case R.id.regManglik_pp:
                loadManglikList();
                if(manglikList != null) {
                    loadManglikList();
                    AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(this, manglikList);
                    AppState.getInstance().loadType = 117;
                    LoadRightFragment(2);
                }else{
                    Config.getInstance().showToast(this,"Unable to load");
                }
                break;
            case R.id.regStateUS_pp:
                resetUsStateList();
                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(this, stateUsList);
                AppState.getInstance().loadType = 82;
                LoadRightFragment(2);
                break;
            case R.id.regCitizenship_pp:
                loadcitizenshipList();
                AppState.getInstance().isFromRefineSearch = false;
                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(this, citizenshipList);
                AppState.getInstance().loadType = 84;
                LoadRightFragment(2);
                break;
            case R.id.regSubCaste_pp:
                // Same lazy fetch as the city list. The two flags are set before the call to mark
                // the pending request as a subcaste request rather than a gothra request.
                if (subcasteArrayList == null) {
                    isSubCasteCliked = true;
                    isGothraClicked = false;
                    AppState.getInstance().loadType = 114;
                    AppState.getInstance().Search_multi_List_Adpter = null;
                    if (Config.getInstance().isNetworkAvailable()) {
                        LoadRightFragment(2);
                         callSubcasteGothraWebService();
                    }
                } else {
                    resetSubCasteArrayList();
                    AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(this, subcasteArrayList);
                    AppState.getInstance().loadType = 114;
                    LoadRightFragment(2);
                }
                break;
            case R.id.reglifestyle_ppStatus:
                loadLifestyle();
                if(lifestyleList != null) {
                    AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(this, lifestyleList);
                    AppState.getInstance().loadType = 24;
                    LoadRightFragment(2);
                } else{
                    Config.getInstance().showToast(this,"Unable to load");
                }
                break;
            // Completing the form builds and submits the partner-preference request.
            case R.id.reg_btn_complete:
                ConstructPPurl_onboard();
                break;
        }
    }


    /**
     * Reuses the signup menu and retitles its only action as Skip.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.signup, menu);
        MenuItem item = menu.findItem(R.id.signup_me);
        item.setTitle(getResources().getString(R.string.skip_caps));
        item.setVisible(true);
        return true;
    }

    /**
     * Takes a raw key code. Only the back key acts on the drawer, and only once the drawer layout
     * exists.
     */
    public void onKeyDown(int keyCode) {
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            if(refineDrawerLayout != null) {
                refineDrawerLayout.a(refine_right_menu_frame);
            }
        }
    }

    /**
     * Skip clears both incomplete-onboarding keys before leaving, so this screen is not treated as
     * pending afterwards.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
           case R.id.signup_me:
               PreferenceStore regstatus = new PreferenceStore();
               regstatus.putValue("REG_INCOMPLETE_PPONBOARD", "0", new int[0]);
               regstatus.putValue("REG_INCOMPLETE_TIME", "0", new int[0]);

               // Female members with frommobverifyskip == 0 go to BulkEiPromo. Otherwise,
               // userMessages 98 with a profile-created-for value other than 8 or 9 goes to
               // UpgradeMain. Everyone else goes to DemoView.
               if (AppState.getInstance().frommobverifyskip == 0 && AppState.getInstance().getMemberGender().equalsIgnoreCase("F")) {
                   startActivity(new Intent(this, BulkEiPromo.class));
               } else if((ProfileState.userMessages == 98) && (AppState.getInstance().MemProfilecreatedfor != 8)
                       && (AppState.getInstance().MemProfilecreatedfor != 9)){
                   Intent i = new Intent(BmAppstate.getInstance().getContext(),UpgradeMain.class);
                   i.putExtra("parentreg",true);
                   i.putExtra("bywhom", ByWhomConstants.byWhom);
                   i.putExtra("ENABLEGAMOOGA",0);
                   overridePendingTransition(R.anim.left_right, R.anim.right_left);
                   startActivity(i);
               } else {
                   Intent i = new Intent(getApplicationContext(), DemoView.class);
                   i.putExtra("fromsplash", true);
                   overridePendingTransition(R.anim.anim_window_in, R.anim.anim_window_out);
                   startActivity(i);
               }
               // Every Skip route finishes this activity, so Back does not return to the
               // onboarding form.
               finish();
               break;
           // The toolbar home button leaves without touching the incomplete-onboarding keys, so
           // onboarding remains marked unfinished.
           case android.R.id.home:
               finish();
               break;
       }

        return super.onOptionsItemSelected(item);
    }
}
