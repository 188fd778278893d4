/*
 * Runs the screen where a member chooses who may contact them: anyone, or only members matching
 * saved religion, caste, mother tongue, marital status, country, age and education filters. After
 * creation it requests the saved filter. onReceiveResult builds the option lists from local data
 * and parses the saved ids into the static SearchFilters lists, which every other step then reads
 * and writes. Tapping a filter row fills a checkbox adapter and a loadType code in AppState and
 * opens a right-hand drawer. loadRightMenu(2) copies the drawer's picks back by that code, and
 * Done joins all lists into one caret-separated update request.
 */
package com.seldenor.editprof;

import RetrofitBase.BmApiInterface;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import com.seldenor.AppState;
import com.seldenor.MultiSelectListAdapter;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.ArrayClass;
import com.seldenor.common.ChkBoxArrayClass;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.EducationFilterDAO;
import com.seldenor.common.GATrackDAO;
import com.seldenor.home.BaseActivity;
import com.seldenor.registration.LocalData;
import com.seldenor.search.MultiSearchSelectList;
import com.seldenor.search.RefineAnnualFragment;
import com.seldenor.search.SearchSelectList;

import app.api.ApiClient;
import app.api.ResponseListener;
import app.params.ApiUrlBuilder;
import app.state.SearchFilters;
import app.util.UiHelper;

import app.model.ContactFilterResponse;
import app.model.ShortlistResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Orders checkbox rows by their Value text with case ignored, so "apple" and "Apple" compare equal
 * and "b" sorts after "A".
 */
class AlphaSort implements Comparator<ChkBoxArrayClass> {
    public int compare(final ChkBoxArrayClass arg0,final ChkBoxArrayClass arg1) {
        return (arg0.Value.compareToIgnoreCase(arg1.Value));
    }
}

/**
 * Handles its own clicks, the select-list callbacks and both network responses. The response
 * listener is this activity itself, through mListener.
 */
public class contactfilter extends BaseActivity implements View.OnClickListener,SearchSelectList.SearchListInterface, ResponseListener {
    /**
     * Both codes go to ApiUrlBuilder and to enqueue, and come back as TIMEOUT_CODE in
     * onReceiveResult. That is how the select response is told apart from the update response.
     */
    private static final int TIMEOUT_CALL_CONTACTFILTERINFO = 1312;
    private static final int TIMEOUT_UPDATE_CONTACTFILTERINFO = 1310;
    public LinearLayout middle_view,contactFilterbtn;
    public LinearLayout bottom_view;
    public TextView filterSubtitle, filtermore, actionDone;
    /**
     * Marital status rows. Each key is the row's index in the pp_mari_status string array, not an
     * id from local data.
     */
    public ArrayList<ChkBoxArrayClass> mariStateList;
    //For Caste
    public ArrayList<ChkBoxArrayClass> casteArrayList;

    public DrawerLayout mDrawerLayout;
    public FrameLayout rightFrame;

    public TextView agetxtfilter,
            mtonguefilter, castefilter, martialstatusfilter, countryfilter,
            religionfilter;

    //For Religion
    public ArrayList<ChkBoxArrayClass> religionArrayList;
    //For Mother Tongue
    public ArrayList<ChkBoxArrayClass> motherTongueArrayList;
    //For Education
    public LinkedHashMap<Integer, Integer> eduDegreeBranchMap;
    public RelativeLayout rlEducationFilter;

    /**
     * Options list for the country filter. It holds an Any row, then one heading row per outer
     * entry, each followed by its own id rows.
     */
    public ArrayList<ChkBoxArrayClass> countryList;
    public RadioButton privacy1, privacy2;
    public ScrollView scrollview;
    /**
     * Starts at 1. A privacy click or the select response replaces it with 0 or 2. Done sends the
     * filter lists only when it is 2; any other value is sent as it stands in OPTIONTOCONTACT.
     */
    public int privacyoptSelected = 1;
    /**
     * Key given to every country heading row in countryList. All heading rows share this one key
     * instead of a real id.
     */
    public int loadValue = 505050;
    /**
     * Written by the Done click and read later by the posted update runnable. The runnable sees
     * whatever value the field holds when it runs.
     */
    public String URL = "",FILTERSAVAILABLE;

    public BmApiInterface RetroApiCall = UiHelper.createService(BmApiInterface.class);
    /**
     * Passed to every enqueue call so both responses arrive in onReceiveResult, and failures in
     * onReceiveError.
     */
    public ResponseListener mListener = this;
    public Handler handler;
    /**
     * Degree-to-branch maps from local data set 8, loaded once by loadEducation. onReceiveResult
     * matches saved education ids against these branch keys.
     */
    public Set<Map.Entry<String, LinkedHashMap<String,String>>> eduSet=null;
    public TextView tvEducationFilter;
    /**
     * Education ids sent as EDUCATIONID on Done. The single entry 0 stands for Any.
     */
    public ArrayList<Integer> selectedEducationsList = new ArrayList<>();
    public ArrayList<EducationFilterDAO> educationList = new ArrayList<>();
    /**
     * onActivityResult drops any returned education row whose key is at or above this value, so no
     * such row becomes a selected id.
     */
    public int topHeaderValue = 505050;
    /**
     * Request code for EducationFilterActivity. onActivityResult acts only on this code.
     */
    public final int EDUCATION_REQUEST_CODE = 111;
    public LinearLayout comm_progressBar;
    /**
     * Analytics events gathered per filter type while the member edits. Done sends and clears them
     * only in filtered mode. Duplicates are skipped through contains, which relies on GATrackDAO's
     * equality.
     */
    public ArrayList<GATrackDAO> trackList = new ArrayList<>();

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        setContentView( R.layout.activity_contactfilter);
        String capsTitle = getResources().getString( R.string.contact_filter).toUpperCase();
        setToolbarTitle(capsTitle);
        AnalyticsManager.initializeAnalyticsTracker(getApplicationContext());
        // Dimensions 3 and 4 are set before any event is sent from this screen, so later events
        // carry them.
        AnalyticsManager.setCustomDimension(3, AppState.getInstance().dimensionValue);
        AnalyticsManager.setCustomDimension(4, getString( R.string.app_name));

        privacy1 = (RadioButton) findViewById( R.id.privacy1);
        privacy2 = (RadioButton) findViewById( R.id.privacy2);
        // A transparent button drawable hides the radio circles, leaving only the text and
        // background to show the choice.
        privacy1.setButtonDrawable(android.R.color.transparent);
        privacy2.setButtonDrawable( android.R.color.transparent);
        middle_view = (LinearLayout) findViewById( R.id.middle_view);
        comm_progressBar = (LinearLayout) findViewById( R.id.comm_progressBar);
        contactFilterbtn = (LinearLayout) findViewById( R.id.contactFilterbtn);
        bottom_view = (LinearLayout) findViewById( R.id.bottom_view);
        scrollview = (ScrollView) findViewById(R.id.scrollView);
        filtermore = (TextView) findViewById( R.id.filtermore);
        actionDone = (TextView) findViewById( R.id.actionDone);

        filterSubtitle = (TextView) findViewById( R.id.Filtersubtitle);

        castefilter = (TextView) findViewById( R.id.castefilter);
        mtonguefilter = (TextView) findViewById( R.id.mtonguefilter);
        agetxtfilter = (TextView) findViewById( R.id.agetxtfilter);
        countryfilter = (TextView) findViewById( R.id.countryfilter);
        martialstatusfilter = (TextView) findViewById( R.id.martialstatusfilter);
        mDrawerLayout = (DrawerLayout) findViewById( R.id.filter_drawer_layout);
        rightFrame = (FrameLayout) findViewById( R.id.right_menu_frame_abuse);
        religionfilter = (TextView) findViewById( R.id.religionfilter);
        // Locks the right drawer closed against swipe gestures. The code opens it only through
        // openDrawer when a filter row is tapped.
        mDrawerLayout.setDrawerLockMode( DrawerLayout.LOCK_MODE_LOCKED_CLOSED
                , rightFrame);

        // The "anyone" option is shown as chosen until the select response says otherwise.
        privacy1.setChecked( true);
        privacy1.setOnClickListener( this);
        privacy2.setOnClickListener( this);

        martialstatusfilter.setOnClickListener( this);
        religionfilter.setOnClickListener( this);
        castefilter.setOnClickListener( this);
        mtonguefilter.setOnClickListener( this);
        agetxtfilter.setOnClickListener( this);
        filtermore.setOnClickListener( this);
        countryfilter.setOnClickListener( this);
        actionDone.setOnClickListener( this);
        // Clears any picks left over from an earlier visit. storeValueFromMultipleFilterList acts
        // only when this holds a fresh selection.
        SearchFilters.religionOptions = null;
        tvEducationFilter = (TextView)findViewById(R.id.tvEducationFilter);
        rlEducationFilter = (RelativeLayout)findViewById(R.id.rlEducationFilter);
        rlEducationFilter.setOnClickListener(this);
        // Runs before the request so that eduSet and educationList exist by the time the select
        // response is handled.
        loadEducation();

        handler = new Handler();
        // Posting defers the select request until after onCreate returns. The response comes back
        // later through mListener.
        handler.post(new Runnable() {
            @Override
            public void run() {
                Bundle request_details = new Bundle();
                request_details.putString("urlConstant", "SELECTCONTACTFILTER");
                request_details.putString("classname", "contactfilter");
                StringBuilder requestKey = new StringBuilder();
                // The request key is the helper's output followed by the app version code, with
                // "~" passed to the helper.
                UiHelper.appendRequestKey(requestKey, "~");
                Call<ContactFilterResponse> call = RetroApiCall.selectcontactfilterinfo(requestKey.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(TIMEOUT_CALL_CONTACTFILTERINFO,new String[]{"SELECTCONTACTFILTER",""})));
                ApiClient.getInstance().enqueue(call,mListener,TIMEOUT_CALL_CONTACTFILTERINFO);
            }
        });

    }

    /**
     * Builds religionArrayList from local data set 1. A row is checked when its id is in
     * SearchFilters.ageIds, which holds the religion selection. Rows pass through a TreeSet, so
     * order and duplicate removal follow ChkBoxArrayClass's own ordering. An unchecked Any row
     * with key 0 goes first.
     */
    private void filterloadReligion() {
        religionArrayList = new ArrayList<>();

        Set<Map.Entry<String, String>> religionSet = LocalData.getDynamicArray( getApplicationContext(), 1, null, false);

        if (religionArrayList.size() > 0)
            Collections.sort( religionArrayList, new AlphaSort());

        TreeSet<ChkBoxArrayClass> searchReligionList = new TreeSet<>();
        if (religionSet != null) {
            for (Map.Entry<String, String> entry : religionSet) {
                int religionid = UiHelper.parseEntryKey( entry);
                //Check the criteria values selected from the My Criteria.
                if (SearchFilters.ageIds != null && SearchFilters.ageIds.size() > 0) {
                    // Example: with ageIds [3, 7], rows 3 and 7 are checked. With ageIds null or
                    // empty, every row is unchecked.
                    if (SearchFilters.ageIds.contains( religionid))
                        searchReligionList.add( new ChkBoxArrayClass( religionid, entry.getValue().toString(), true));
                    else
                        searchReligionList.add( new ChkBoxArrayClass( religionid, entry.getValue().toString(), false));
                } else searchReligionList.add( new ChkBoxArrayClass( religionid, entry.getValue().toString(), false));
            }

        }//religionSet
        if (religionArrayList != null) religionArrayList.clear();
        religionArrayList = new ArrayList<>(searchReligionList);
        //Add Any option as default
        religionArrayList.add( 0, new ChkBoxArrayClass( 0, getString( R.string.srch_frm_any_txt), false));
        searchReligionList.clear();
    }

    /**
     * Refreshes the checked state of an existing religion list from SearchFilters.ageIds without
     * reloading local data. When the list is null, it builds it fresh through filterloadReligion
     * instead.
     */
    private void filterresetreligion() {
        if (religionArrayList != null) {
            TreeSet<ChkBoxArrayClass> filterResetTreeSet = UiHelper.removeAtToTreeSet( religionArrayList, 0);
            // Rows are sorted by label before the loop, so they are fed to the helper set in
            // alphabetical order.
            if (religionArrayList.size() > 0) Collections.sort( religionArrayList, new AlphaSort());
            for (ChkBoxArrayClass currentObj : religionArrayList) {
                int key = currentObj.key;
                String value = currentObj.Value;
                if (SearchFilters.ageIds != null && SearchFilters.ageIds.size() > 0) {
                    if (SearchFilters.ageIds.contains( key)) {
                        UiHelper.addCheckBoxToSet( key, value, true, filterResetTreeSet);
                    } else UiHelper.addCheckBoxToSet( key, value, false, filterResetTreeSet);
                } else UiHelper.addCheckBoxToSet( key, value, false, filterResetTreeSet);
            }//For Loop
            // The list is replaced with the helper set's rows, and only then is the Any row put
            // back at index 0.
            religionArrayList = UiHelper.replaceListContents( religionArrayList, filterResetTreeSet);
            // Any is checked only when ageIds contains 0. For example, ageIds [0] checks Any and
            // leaves the others clear.
            if (SearchFilters.ageIds != null && SearchFilters.ageIds.size() > 0) {
                if (SearchFilters.ageIds.contains( 0))
                    religionArrayList.add( 0, new ChkBoxArrayClass( 0, getString( R.string.srch_frm_any_txt), true));
                else
                    religionArrayList.add( 0, new ChkBoxArrayClass( 0, getString( R.string.srch_frm_any_txt), false));
            } else religionArrayList.add( 0, new ChkBoxArrayClass( 0, "Any", false));
            filterResetTreeSet.clear();
        }//(religionArrayList != null)
        else filterloadReligion();
    }

    /**
     * Builds the mother tongue list from local data set 113 with every row unchecked and Any
     * checked. FilterresetMotherTng sets the real checked state later from
     * SearchFilters.maritalIds.
     */
    private void filterloadMotherTng() {
        TreeSet<ChkBoxArrayClass> sortTree = new TreeSet<>();
        Set<Map.Entry<String, String>> sortSet = LocalData.getDynamicArray( getApplicationContext(), 113, null, false);
        if (sortSet != null) {
            for (Map.Entry<String, String> entry : sortSet) {
                int key = UiHelper.parseEntryKey( entry);
                sortTree.add( new ChkBoxArrayClass( key, entry.getValue().toString(), false));
            }
        }// sortedSet
        if (motherTongueArrayList != null) motherTongueArrayList.clear();
        motherTongueArrayList = new ArrayList<>(sortTree);
        //Add Any option as default
        motherTongueArrayList.add( 0, new ChkBoxArrayClass( 0, getString( R.string.srch_frm_any_txt), true));
        sortTree.clear();
    }

    /**
     * Same refresh as for religion, but it reads SearchFilters.maritalIds, which holds the mother
     * tongue selection. It falls back to filterloadMotherTng when the list is null.
     */
    private void FilterresetMotherTng() {
        if (motherTongueArrayList != null) {
            TreeSet<ChkBoxArrayClass> filterResetTreeSet = UiHelper.removeAtToTreeSet( motherTongueArrayList, 0);
            if (motherTongueArrayList.size() > 0) Collections.sort( motherTongueArrayList, new AlphaSort());
            for (ChkBoxArrayClass currentObj : motherTongueArrayList) {
                int key = currentObj.key;
                String value = currentObj.Value;
                if (SearchFilters.maritalIds != null && SearchFilters.maritalIds.size() > 0) {
                    if (SearchFilters.maritalIds.contains( key)) {
                        UiHelper.addCheckBoxToSet( key, value, true, filterResetTreeSet);
                    } else UiHelper.addCheckBoxToSet( key, value, false, filterResetTreeSet);

                } else UiHelper.addCheckBoxToSet( key, value, false, filterResetTreeSet);
            }//For Loop
            motherTongueArrayList = UiHelper.replaceListContents( motherTongueArrayList, filterResetTreeSet);
            // An Any row goes back at index 0 only when maritalIds has entries. It is checked if 0
            // is among them.
            if (SearchFilters.maritalIds != null && SearchFilters.maritalIds.size() > 0) {
                if (SearchFilters.maritalIds.contains( 0))
                    motherTongueArrayList.add( 0, new ChkBoxArrayClass( 0, getString( R.string.srch_frm_any_txt), true));
                else
                    motherTongueArrayList.add( 0, new ChkBoxArrayClass( 0, getString( R.string.srch_frm_any_txt), false));
            }
            filterResetTreeSet.clear();
        }
        else filterloadMotherTng();
    }

    /**
     * Builds the caste list from DynamicCasteList. Key 0 is skipped because an Any row with key 0
     * is added separately, checked by default; filterresetCasteList sets the real checked state
     * later.
     */
    private void filterloadCaste() {
        TreeSet<ChkBoxArrayClass> sortTree = new TreeSet<>();
        // A one-element array is passed by reference, so the call may write into it. The loop
        // reads slot 0 after the call to decide which keys to drop.
        int[] subcastes = new int[1];
        subcastes[0] = 0;
        Set<Map.Entry<String, String>> sortSet = LocalData.DynamicCasteList( 1, subcastes, getApplicationContext(), 2);

        if (sortSet != null) {
            for (Map.Entry<String, String> entry : sortSet) {
                // parseInt throws on a non-numeric key. The exception reaches the caller, which in
                // onReceiveResult is inside a try.
                int key = Integer.parseInt( entry.getKey());
                if (key == 0)
                    continue;
                // When slot 0 is still 0, key 1000 is left out; otherwise keys 999 and 998 are
                // left out.
                if (subcastes[0] == 0) {
                    if (key != 1000) {
                        sortTree.add( new ChkBoxArrayClass( key, entry.getValue().toString(), false));
                    }
                } else {
                    if (key != 999 && key != 998) {
                        sortTree.add( new ChkBoxArrayClass( key, entry.getValue().toString(), false));
                    }
                }

            }
            sortSet.clear();
        }// sortedSet

        if (casteArrayList != null) casteArrayList.clear();
        casteArrayList = new ArrayList( sortTree);
        //Add Any option as default
        casteArrayList.add( 0, new ChkBoxArrayClass( 0, getString( R.string.srch_frm_any_txt), true));
        sortTree.clear();
    }

    /**
     * Same refresh as for religion, reading SearchFilters.religionIds, which holds the caste
     * selection. It falls back to filterloadCaste when the list is null.
     */
    private void filterresetCasteList() {
        if (casteArrayList != null) {
            TreeSet<ChkBoxArrayClass> filterResetTreeSet = UiHelper.removeAtToTreeSet( casteArrayList, 0);
            if (casteArrayList.size() > 0) Collections.sort( casteArrayList, new AlphaSort());
            for (ChkBoxArrayClass currentObj : casteArrayList) {
                int key = currentObj.key;
                String value = currentObj.Value;
                if (SearchFilters.religionIds != null && SearchFilters.religionIds.size() > 0) {
                    if (SearchFilters.religionIds.contains( key)) {
                        UiHelper.addCheckBoxToSet( key, value, true, filterResetTreeSet);
                    } else UiHelper.addCheckBoxToSet( key, value, false, filterResetTreeSet);

                } else UiHelper.addCheckBoxToSet( key, value, false, filterResetTreeSet);
            }//For Loop
            casteArrayList = UiHelper.replaceListContents( casteArrayList, filterResetTreeSet);
            if (SearchFilters.religionIds != null && SearchFilters.religionIds.size() > 0) {
                if (SearchFilters.religionIds.contains( 0))
                    casteArrayList.add( 0, new ChkBoxArrayClass( 0, getString( R.string.srch_frm_any_txt), true));
                else casteArrayList.add( 0, new ChkBoxArrayClass( 0, getString( R.string.srch_frm_any_txt), false));
            }
            filterResetTreeSet.clear();
        }
        else filterloadCaste();
    }

    /**
     * Rebuilds the marital status list on every call. Row keys are array indexes, checked when
     * SearchFilters.heightIds, which holds the marital selection, contains that index.
     */
    private void filterloadMariStateList() {
        mariStateList = new ArrayList<>();
        String[] mari = getResources().getStringArray( R.array.pp_mari_status);
        int j = 0;
        for (String marioption : mari) {
            // Example: with four strings and heightIds [0, 2], rows 0 and 2 are checked and rows 1
            // and 3 are not.
            if (SearchFilters.heightIds != null && SearchFilters.heightIds.size() > 0) {
                if (SearchFilters.heightIds.contains( j)) {
                    UiHelper.addCheckBoxToList( j, marioption, true, mariStateList);
                } else UiHelper.addCheckBoxToList( j, marioption, false, mariStateList);
            } else UiHelper.addCheckBoxToList( j, marioption, false, mariStateList);
            j++;
        }
    }

    /**
     * Rebuilds the country list on every call from local data set 5. Each outer entry's key
     * becomes a heading row's label, and its inner entries become id rows. Checked state comes
     * from SearchFilters.casteIds, which holds the country selection.
     */
    private void filterloadCountryList() {
        Set<Map.Entry<String, LinkedHashMap<String, String>>> CountryCityMap = LocalData.getDynamicArray( getApplicationContext(), 5, null, false);
        if (countryList != null) countryList.clear();
        countryList = new ArrayList<>();
        // Any, with key 0, is always first. It is checked only when casteIds contains 0.
        if (SearchFilters.casteIds != null && SearchFilters.casteIds.size() > 0) {
            if (SearchFilters.casteIds.contains( 0))
                countryList.add( new ChkBoxArrayClass( 0, getString( R.string.srch_frm_any_txt), true));
            else countryList.add( new ChkBoxArrayClass( 0, getString( R.string.srch_frm_any_txt), false));
        } else countryList.add( new ChkBoxArrayClass( 0, getString( R.string.srch_frm_any_txt), false));
        if (CountryCityMap != null) {
            for (java.util.Map.Entry<String, LinkedHashMap<String, String>> entry : CountryCityMap) {
                String ckey = entry.getKey();
                LinkedHashMap<String, String> hcity = entry.getValue();
                // Heading rows all carry loadValue as their key and are never checked here.
                countryList.add( new ChkBoxArrayClass( loadValue, ckey, false));
                for (Map.Entry<String, String> cty : hcity.entrySet()) {
                    int ctyKey = Integer.parseInt( cty.getKey());
                    if (SearchFilters.casteIds != null && SearchFilters.casteIds.size() > 0) {
                        if (SearchFilters.casteIds.contains( ctyKey))
                            countryList.add( new ChkBoxArrayClass( ctyKey, cty.getValue(), true));
                        else countryList.add( new ChkBoxArrayClass( ctyKey, cty.getValue(), false));
                    } else countryList.add( new ChkBoxArrayClass( ctyKey, cty.getValue(), false));
                }
            }
            CountryCityMap.clear();
        }
    }

    /**
     * Type 1 opens the drawer and shows MultiSearchSelectList in the right frame. onClick has
     * already stored the adapter and loadType in AppState. Type 2 saves the picks and closes the
     * drawer. Any other type does nothing, and exceptions in either case are swallowed.
     */
    public void loadRightMenu(int type) {
        switch (type) {
            case 1:
                try {
                    openDrawer();
                    androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    MultiSearchSelectList dSFil1 = new MultiSearchSelectList();
                    transaction.replace( R.id.right_menu_frame_abuse, dSFil1, null);
                    transaction.commit();
                    Config.getInstance().hideSoftKeyboard(this);
                } catch (Exception e) {
                }
                break;

            case 2:
                try {
                    storeValueFromMultipleFilterList();
                    closeDrawer();
                } catch (Exception e) {
                }
                break;
        }
    }

    /**
     * Copies the drawer's picks from SearchFilters.religionOptions into the id list that
     * AppState.loadType names, and redraws that row's label. Each list case acts only when
     * religionOptions is non-null, then sets it back to null so a repeat call without new picks
     * changes nothing. An empty pick list stores [0].
     */
    private void storeValueFromMultipleFilterList() {
        try {
            // The code was set by onClick: 80 country, 102 marital status, 111 religion, 112
            // mother tongue, 113 caste, 115 age.
            int loadtype = AppState.getInstance().loadType;
            int j = 0;

            switch (loadtype) {
                case 80: // Country
                    GATrackDAO gatrack = new GATrackDAO("ContactFilter", "MyCriteria", "Country-UpdateFilter");
                    if (!trackList.contains(gatrack))
                        trackList.add(gatrack);
                    // Example: options (12,"A") and (40,"B") give casteIds [12, 40] and text " A,
                    // B". The text starts with a space, so length 1 means nothing was appended,
                    // and Any is shown.
                    if (SearchFilters.religionOptions != null) {
                        SearchFilters.incomeValue = " ";
                        if (SearchFilters.casteIds == null)
                            SearchFilters.casteIds = new ArrayList<>();
                        else
                            SearchFilters.casteIds.clear();

                        // j counts appended labels so no comma follows the last one. Only one case
                        // runs per call, so j starts at 0 for that case.
                        if (SearchFilters.religionOptions.size() == 0) {
                            SearchFilters.casteIds.add(0);
                        } else {
                            for (ChkBoxArrayClass currentObj : SearchFilters.religionOptions) {
                                SearchFilters.casteIds.add(currentObj.key);
                                SearchFilters.incomeValue += currentObj.Value;
                                if (j < (SearchFilters.religionOptions.size() - 1))
                                    SearchFilters.incomeValue += ", ";
                                j++;
                            }
                        }

                        if (SearchFilters.incomeValue.length() == 1)
                            SearchFilters.incomeValue = getString(R.string.srch_frm_any_txt);

                        countryfilter.setText(Constants.fromAppHtml(getResources().getString(R.string.country_living_txt) + " <font color=#777777>" + SearchFilters.incomeValue + "</font>"));
                        SearchFilters.religionOptions = null;
                    }
                    break;
                // Marital picks go into heightIds and statusText, following the same steps as the
                // country case.
                case 102: // Martial Status
                    GATrackDAO gatrac = new GATrackDAO("ContactFilter", "MyCriteria", "MartialStatus-UpdateFilter");
                    if (!trackList.contains(gatrac))
                        trackList.add(gatrac);
                    if (SearchFilters.religionOptions != null) {
                        SearchFilters.statusText = " ";
                        if (SearchFilters.heightIds == null)
                            SearchFilters.heightIds = new ArrayList<>();
                        else
                            SearchFilters.heightIds.clear();


                        if (SearchFilters.religionOptions.size() == 0) {
                            SearchFilters.heightIds.add(0);
                        } else {
                            for (ChkBoxArrayClass currentObj : SearchFilters.religionOptions) {
                                SearchFilters.heightIds.add(currentObj.key);
                                SearchFilters.statusText += currentObj.Value;
                                if (j < (SearchFilters.religionOptions.size() - 1))
                                    SearchFilters.statusText += ", ";
                                j++;
                            }
                        }

                        if (SearchFilters.statusText.length() == 1)
                            SearchFilters.statusText = getString(R.string.srch_frm_any_txt);

                        martialstatusfilter.setText(Constants.fromAppHtml(getResources().getString(R.string.marrital_status_txt) + " <font color=#777777>" + SearchFilters.statusText + "</font>"));
                        SearchFilters.religionOptions = null;
                    }
                    break;
                // Religion picks go into ageIds and weightText.
                case 111: // Religion
                    GATrackDAO gatra = new GATrackDAO("ContactFilter", "MyCriteria", "Religion-UpdateFilter");
                    if (!trackList.contains(gatra))
                        trackList.add(gatra);
                    if (SearchFilters.religionOptions != null) {
                        // Unlike the other cases, the text starts empty. With no picks it stays
                        // "", and the second branch below shows the label with Any.
                        SearchFilters.weightText = "";
                        if (SearchFilters.ageIds == null)
                            SearchFilters.ageIds = new ArrayList<>();
                        else
                            SearchFilters.ageIds.clear();

                        if (SearchFilters.religionOptions.size() == 0) {
                            SearchFilters.ageIds.add(0);
                        } else {
                            for (ChkBoxArrayClass currentObj : SearchFilters.religionOptions) {
                                SearchFilters.ageIds.add(currentObj.key);
                                SearchFilters.weightText += currentObj.Value;
                                if (j < (SearchFilters.religionOptions.size() - 1))
                                    SearchFilters.weightText += ", ";
                                j++;
                            }//For Loop
                            // The length-1 check runs only after labels were appended. So here it
                            // swaps a one-character label for Any.
                            if (SearchFilters.weightText.length() == 1)
                                SearchFilters.weightText = getString(R.string.srch_frm_any_txt);
                        }

                        if (!SearchFilters.weightText.equalsIgnoreCase(""))
                            religionfilter.setText(Constants.fromAppHtml(getResources().getString(R.string.edit_reli) + " <font color=#777777>" + SearchFilters.weightText + "</font>"));
                        else
                            religionfilter.setText(Constants.fromAppHtml(getString(R.string.edit_reli) + " : <font color=#777777>" + getString(R.string.srch_frm_any_txt) + "</font>"));
                        SearchFilters.religionOptions = null;
                    }
                    break;
                // Mother tongue picks go into maritalIds and ageText, following the same steps as
                // the country case.
                case 112: // Mother Tongue
                    GATrackDAO gat = new GATrackDAO("ContactFilter", "MyCriteria", "MotherTongue-UpdateFilter");
                    if (!trackList.contains(gat))
                        trackList.add(gat);
                    if (SearchFilters.religionOptions != null) {
                        SearchFilters.ageText = " ";
                        if (SearchFilters.maritalIds == null)
                            SearchFilters.maritalIds = new ArrayList<>();
                        else
                            SearchFilters.maritalIds.clear();


                        if (SearchFilters.religionOptions.size() == 0) {
                            SearchFilters.maritalIds.add(0);
                        } else {
                            for (ChkBoxArrayClass currentObj : SearchFilters.religionOptions) {
                                SearchFilters.maritalIds.add(currentObj.key);
                                SearchFilters.ageText += currentObj.Value;
                                if (j < (SearchFilters.religionOptions.size() - 1))
                                    SearchFilters.ageText += ", ";
                                j++;
                            }
                        }

                        if (SearchFilters.ageText.length() == 1)
                            SearchFilters.ageText = getString(R.string.srch_frm_any_txt);

                        mtonguefilter.setText(Constants.fromAppHtml(getResources().getString(R.string.mother_tongue_txt) + " <font color=#777777>" + SearchFilters.ageText + "</font>"));
                        SearchFilters.religionOptions = null;
                    }
                    break;
                // Caste picks go into religionIds and weightValue, following the same steps as the
                // country case.
                case 113: // Caste
                    GATrackDAO ga = new GATrackDAO("ContactFilter", "MyCriteria", "Caste-UpdateFilter");
                    if (!trackList.contains(ga))
                        trackList.add(ga);
                    if (SearchFilters.religionOptions != null) {
                        SearchFilters.weightValue = " ";
                        if (SearchFilters.religionIds == null)
                            SearchFilters.religionIds = new ArrayList<>();
                        else
                            SearchFilters.religionIds.clear();


                        if (SearchFilters.religionOptions.size() == 0) {
                            SearchFilters.religionIds.add(0);
                        } else {
                            for (ChkBoxArrayClass currentObj : SearchFilters.religionOptions) {
                                SearchFilters.religionIds.add(currentObj.key);
                                SearchFilters.weightValue += currentObj.Value;
                                if (j < (SearchFilters.religionOptions.size() - 1))
                                    SearchFilters.weightValue += ", ";
                                j++;
                            }
                        }
                        if (SearchFilters.weightValue.length() == 1)
                            SearchFilters.weightValue = getString(R.string.srch_frm_any_txt);

                        castefilter.setText(Constants.fromAppHtml(getResources().getString(R.string.caste_txt) + " <font color=#777777>" + SearchFilters.weightValue + "</font>"));
                        SearchFilters.religionOptions = null;
                    }
                    break;
                // Age does not read religionOptions. It records the event and redraws the label
                // from whatever SearchFilters.ageFrom and ageTo hold now.
                case 115: // Age
                    GATrackDAO gat1 = new GATrackDAO("ContactFilter", "MyCriteria", "Age-UpdateFilter");
                    if (!trackList.contains(gat1))
                        trackList.add(gat1);
                    agetxtfilter.setText(Constants.fromAppHtml(getResources().getString(R.string.age_txt) + " <font color=#777777>" + SearchFilters.ageFrom + " yrs - " + SearchFilters.ageTo + " yrs</font>"));
            }
        } catch (Exception e) {
        }

    }

    /**
     * Both SearchListInterface callbacks are left empty. Selections reach this screen through
     * SearchFilters.religionOptions and loadRightMenu(2).
     */
    @Override
    public void getUserSelectedVal(ArrayClass obj) {
    }

    @Override
    public void emptyselected() {
    }

    @Override
    public void onClick(View v) {

        // Both AppState flags are set on every click before the switch, whichever view was tapped.
        // onPause sets contactfilter back to 0.
        AppState.getInstance().isFromRefineSearch = false;
        AppState.getInstance().contactfilter = 1;
        switch (v.getId()) {
            // Each list filter follows the same order: refresh the list from the stored ids, wrap
            // it in the shared adapter, set loadType, then open the drawer. The adapter must exist
            // before loadRightMenu(1) shows the fragment.
            case R.id.castefilter:
                filterresetCasteList();
                AppState.getInstance().isFromRefineSearch = false;
                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter( this, casteArrayList);
                AppState.getInstance().loadType = 113;
                loadRightMenu( 1);
                break;
            // Age opens the drawer first, then places RefineAnnualFragment with refineType 1. Its
            // label is redrawn under loadType 115.
            case R.id.agetxtfilter:
                openDrawer();
                Bundle bundle = new Bundle();
                bundle.putInt( "refineType", 1);
                RefineAnnualFragment f = new RefineAnnualFragment();
                f.setArguments( bundle);
                androidx.fragment.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.replace( R.id.right_menu_frame_abuse, f, null);
                ft.commit();
                AppState.getInstance().loadType = 115;
                break;
            // Mother tongue uses the refresh-or-load path, so its checked rows follow
            // SearchFilters.maritalIds.
            case R.id.mtonguefilter:
                FilterresetMotherTng();
                AppState.getInstance().isFromRefineSearch = false;
                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter( this, motherTongueArrayList);
                AppState.getInstance().loadType = 112;
                loadRightMenu( 1);

                break;
            case R.id.religionfilter:
                filterresetreligion();
                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter( this, religionArrayList);
                AppState.getInstance().loadType = 111;
                loadRightMenu( 1);
                break;
            // Country has no refresh variant. The whole list is rebuilt from local data on every
            // tap.
            case R.id.countryfilter:
                filterloadCountryList();
                AppState.getInstance().isFromRefineSearch = false;
                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(this, countryList );
                AppState.getInstance().loadType = 80;
                loadRightMenu(1);
                break;
            // Reveals the remaining filter sections and hides this link.
            case R.id.filtermore:
                middle_view.setVisibility( View.VISIBLE);
                bottom_view.setVisibility( View.VISIBLE);
                filtermore.setVisibility( View.GONE);
                // Posting the scroll lets the newly visible sections be laid out first. Scrolling
                // at once would stop short of them.
                scrollview.post( new Runnable() {
                    public void run() {
                        scrollview.fullScroll( ScrollView.FOCUS_DOWN);
                    }
                });
                break;
            case R.id.martialstatusfilter:
                filterloadMariStateList();
                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(this, mariStateList);
                AppState.getInstance().loadType = 102;
                loadRightMenu(1);
                break;
            // "Anyone" hides the filter sections and sets option 0. It also restores privacy2's
            // listener, which privacy2 removes from itself.
            case R.id.privacy1:
                middle_view.setVisibility( View.GONE);
                bottom_view.setVisibility( View.GONE);
                privacy2.setOnClickListener( this);
                privacyoptSelected = 0;
                break;
            // Filtered mode shows the filters and removes its own listener, so repeat taps on an
            // already chosen option do nothing until privacy1 is tapped.
            case R.id.privacy2:
                middle_view.setVisibility( View.VISIBLE);
                filtermore.setVisibility( View.VISIBLE);
                privacy2.setOnClickListener( null);
                privacyoptSelected = 2;
                break;
            case R.id.actionDone:
                // Only filtered mode sends the filter lists and the gathered analytics events.
                // Each static list read below must be non-null; onReceiveResult sets all five once
                // the select response is handled.
                if (privacyoptSelected == 2) {
                    if(trackList != null) {
                        AnalyticsManager.sendMultipleGAEvents(trackList);
                        trackList.clear();
                    }
                    // Each id is followed by "~". For example, ageIds [3, 7] gives
                    // "RELIGION=3~7~".
                    StringBuilder RELIGIONIDS = new StringBuilder().append( "RELIGION=");
                    for (int religionCount = 0; religionCount < SearchFilters.ageIds.size(); religionCount++) {
                        RELIGIONIDS.append( SearchFilters.ageIds.get( religionCount)).append( "~");
                    }
                    StringBuilder CASTEIDS = new StringBuilder().append( "^CASTE=");
                    for (int casteCount = 0; casteCount < SearchFilters.religionIds.size(); casteCount++) {
                        CASTEIDS.append( SearchFilters.religionIds.get( casteCount)).append( "~");
                    }
                    StringBuilder MOTHERTONGUEIDS = new StringBuilder().append( "^MOTHERTONGUE=");
                    for (int motherTongueCount = 0; motherTongueCount < SearchFilters.maritalIds.size(); motherTongueCount++) {
                        MOTHERTONGUEIDS.append( SearchFilters.maritalIds.get( motherTongueCount)).append( "~");
                    }
                    StringBuilder MARITIALIDS = new StringBuilder().append( "^MARITIALSTATUS=");
                    for (int statusCount = 0; statusCount < SearchFilters.heightIds.size(); statusCount++) {
                        MARITIALIDS.append( SearchFilters.heightIds.get( statusCount)).append( "~");
                    }
                    StringBuilder COUNTRYIDS = new StringBuilder().append( "^COUNTRY=");
                    for (int eduCount = 0; eduCount < SearchFilters.casteIds.size(); eduCount++) {
                        COUNTRYIDS.append( SearchFilters.casteIds.get( eduCount)).append( "~");
                    }
                    StringBuilder EDUCATIONIDS = new StringBuilder().append( "^EDUCATIONID=");
                    for (int eduDegreeCount : selectedEducationsList) {
                        EDUCATIONIDS.append( eduDegreeCount).append( "~");
                    }

                    StringBuilder AGEID = new StringBuilder().append( "^AGEABOVE=").append( SearchFilters.ageFrom).append( "^AGEBELOW=").append( SearchFilters.ageTo);

                    // Order: religion, caste, marital, mother tongue, country, age, education,
                    // option, edit flag. Example:
                    // "RELIGION=3~7~^CASTE=0~^MARITIALSTATUS=1~^MOTHERTONGUE=0~^COUNTRY=12~^AGEABOVE=21^AGEBELOW=30^EDUCATIONID=0~^OPTIONTOCONTACT=2^EDIT=1".
                    URL = new StringBuilder().append( RELIGIONIDS).append( CASTEIDS).append( MARITIALIDS).append( MOTHERTONGUEIDS).append( COUNTRYIDS).append( AGEID).append( EDUCATIONIDS).append( "^OPTIONTOCONTACT=").append( privacyoptSelected).append( "^EDIT=1").toString();

                } else {
                    // Outside filtered mode, only the option value and edit flag are sent, for
                    // example "OPTIONTOCONTACT=0^EDIT=1".
                    AnalyticsManager.sendEvent( "ContactFilter", "Anyone", "UpdateFilter");
                    URL = new StringBuilder().append( "OPTIONTOCONTACT=").append(privacyoptSelected).append("^EDIT=1").toString();
                }
                // The update request is built when the runnable runs, reading URL then. Its result
                // comes back with TIMEOUT_UPDATE_CONTACTFILTERINFO.
                handler.post( new Runnable() {
                    @Override
                    public void run() {
                        UiHelper.createBundle( "urlConstant", "UPDATECONTACTFILTER").putString( "UPDATEFILTER",URL);
                        StringBuilder requestKey = new StringBuilder();
                        UiHelper.appendRequestKey(requestKey, "~");
                        Call<ShortlistResponse> call = RetroApiCall.updatecontactfilterinfo(requestKey.append( Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap( new ApiUrlBuilder().buildUrl( TIMEOUT_UPDATE_CONTACTFILTERINFO, new String[]{"UPDATECONTACTFILTER", URL})));
                        ApiClient.getInstance().enqueue(call,mListener,TIMEOUT_UPDATE_CONTACTFILTERINFO);

                    }
                });
                break;
            // Sends the current education ids as "SelectedEducationsKeys" and waits for the result
            // in onActivityResult under EDUCATION_REQUEST_CODE.
            case R.id.rlEducationFilter:
                Bundle b= new Bundle();
                b.putIntegerArrayList("SelectedEducationsKeys", selectedEducationsList);
                Intent intent = new Intent(getApplicationContext(),EducationFilterActivity.class);
                intent.putExtras( b);
                startActivityForResult(intent, EDUCATION_REQUEST_CODE);
                overridePendingTransition(R.anim.left_right,R.anim.right_left);

                break;
        }// switch
    }

    /**
     * Returns "" when either list is null or no row matches. onReceiveResult then shows a literal
     * Any for that filter.
     */
    private String FindValueinArray(ArrayList<ChkBoxArrayClass> sourceList, ArrayList<Integer> selectedList) {
        StringBuilder values = new StringBuilder();
        if (sourceList != null && selectedList != null) {
            int selected_size = selectedList.size();
            int i = 0;
            for (ChkBoxArrayClass obj : sourceList) {
                // Labels come out in sourceList order, not selection order. The separator
                // goes before every label but the first. For source rows 3 "X" and 7 "Y" with selection
                // [7, 3] the result is "X, Y". Ids missing from sourceList are skipped.
                if (selectedList.contains(obj.key)) {
                    if (i > 0)
                        values.append(", ");
                    values.append(obj.Value);
                    i++;
                }
            }
        }
        return values.toString();
    }

    /**
     * It also rewrites the value of any key-0 row to the localized Any text. That changes the
     * caller's own objects before matching. For example, a selection of [0] yields that localized
     * text.
     */
    private String findEducationValuesInArray(ArrayList<EducationFilterDAO> sourceList,ArrayList<Integer> selectedList) {
        StringBuilder eduValues = new StringBuilder();
        int i=0;
        if(sourceList != null && selectedList!= null) {
            int selected_size = selectedList.size();
            for(EducationFilterDAO obj : sourceList){
                //for 'Any' string translation
                if(obj.key == 0)
                    obj.value = getString(R.string.srch_frm_any_txt);

                if (selectedList.contains(obj.key)) {
                    // The grouped rows 555 and 666 never get a label, and they do not advance i.
                    // The separator goes before every label but the first.
                    if(obj.key!= 555 && obj.key!=666) {
                        if (i > 0)
                            eduValues.append(", ");
                        eduValues.append(obj.value);
                        i++;
                    }

                }
            }// for loop
        }
        return eduValues.toString();
    }

    /**
     * Rebuilds educationList on every call. Three fixed rows come first (0, 555 and 666, each
     * passing 2 as the last argument), then each degree's branch rows passing 3. When eduSet is
     * null the list stays empty.
     */
    private void loadEducation() {
        try {
        eduSet = LocalData.getDynamicArray(getApplicationContext(), 8,null,false);
        if(educationList != null)educationList.clear();
        educationList = new ArrayList<>();
        if(eduSet!= null) {
            educationList.add(new EducationFilterDAO(0, getString( R.string.srch_frm_any_txt), false, 2));
            educationList.add(new EducationFilterDAO(555, getString( R.string.any_bach_degree), false, 2));
            educationList.add(new EducationFilterDAO(666,getString( R.string.any_master_degree), false, 2));

            // An exception here, such as a non-numeric branch key, is swallowed and leaves the
            // list as built so far.
            for (Map.Entry<String, LinkedHashMap<String,String>> degree : eduSet) {
                LinkedHashMap<String, String> degree_map = degree.getValue();
                for(Map.Entry<String, String> branch : degree_map.entrySet()){
                    int branch_key = Integer.parseInt(branch.getKey());
                    // Branch keys 4, 1, 2, 34, 40, 41 and 42 are kept out of educationList, though
                    // they stay in eduSet.
                    if(branch_key!= 4 && branch_key!=1 && branch_key!=2 && branch_key!=34 && branch_key!= 41 && branch_key!=40&& branch_key!=42)
                        educationList.add(new EducationFilterDAO(branch_key, branch.getValue(), false, 3));
                }// branch map

            }// main map

        }//eduSet null

        }catch (Exception e){}

    }

    /**
     * finish runs after super, then the slide-out animation plays.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
    }

    /**
     * Handles only the first back press, not repeats. Other keys and repeated back events go to
     * super.
     */
    @Override
    public boolean onKeyDown( int keyCode,  KeyEvent event) {
        // on back, close the drawer if it is open
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            // With the drawer open, back only closes it and returns false without calling super or
            // onBackPressed, so the screen stays.
            if (mDrawerLayout != null && rightFrame != null && mDrawerLayout.isDrawerOpen( rightFrame)) {
                closeDrawer();
                return false;
            } else {
                onBackPressed();
                return true;
            }

        }
        return super.onKeyDown( keyCode, event);
    }

    /**
     * The home button finishes with the same animation as back, and the item is still passed to
     * super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The lookups run only when a field is null; onCreate normally sets both fields.
     */
    private void openDrawer() {
        if (mDrawerLayout == null)
            mDrawerLayout = (DrawerLayout) findViewById( R.id.abuse_drawer);

        if (rightFrame == null)
            rightFrame = (FrameLayout) findViewById( R.id.right_menu_frame_abuse);

        mDrawerLayout.openDrawer(rightFrame);
    }

    private void closeDrawer() {
        if (mDrawerLayout == null)
            mDrawerLayout = (DrawerLayout) findViewById( R.id.abuse_drawer);

        if (rightFrame == null)
            rightFrame = (FrameLayout) findViewById( R.id.right_menu_frame_abuse);

        mDrawerLayout.closeDrawer( rightFrame);
    }
    /**
     * Adds one "MyCriteria" event for the given action unless an equal event is already in
     * trackList.
     */
    private void addMyCriteriaGAList(String eventAction){
        GATrackDAO gatrack = new GATrackDAO("ContactFilter", "MyCriteria", eventAction);
        if (!trackList.contains(gatrack))
            trackList.add(gatrack);
    }
    /**
     * Acts only on the education request with RESULT_OK and non-null extras. Otherwise the stored
     * selection and label are unchanged.
     */
    @Override
    public void onActivityResult( int requestCode, int resultCode,  Intent data) {
        super.onActivityResult( requestCode, resultCode, data);
        if(requestCode == EDUCATION_REQUEST_CODE) {
            if(resultCode == RESULT_OK) {
                if(data == null || data.getExtras() == null)
                    return;
                GATrackDAO gatrack = new GATrackDAO("ContactFilter", "MyCriteria", "Education-UpdateFilter" );
                if(!trackList.contains(gatrack))
                    trackList.add(gatrack);
                // The returned rows are walked in order to rebuild selectedEducationsList from
                // scratch.
                ArrayList<EducationFilterDAO> selectedEducationList = data.getExtras().getParcelableArrayList("SelectedEducationsList");
                if (selectedEducationList != null) {
                    selectedEducationsList = new ArrayList<>();
                    for (EducationFilterDAO educationDAO : selectedEducationList) {
                        if (!educationDAO.isChecked)
                            continue;
                        // Rows with keys at or above topHeaderValue are skipped. So are 555 and
                        // 666, which are never added as ids.
                        if(educationDAO.key >= topHeaderValue)
                            continue;
                        if (educationDAO.key != 555 && educationDAO.key!=666)
                            selectedEducationsList.add(educationDAO.key);
                        // A checked 0 wipes any ids gathered so far and stops the loop. Example:
                        // checked rows 12, then 0, give [0].
                        if (educationDAO.key == 0) {
                            educationDAO.value = getString( R.string.srch_frm_any_txt);
                            selectedEducationsList.clear();
                            selectedEducationsList.add(educationDAO.key);
                            break;
                        }
                    }// educationlist
                    // Example: with only 555 checked, nothing is added and the list becomes [0].
                    if (selectedEducationsList.isEmpty())
                        selectedEducationsList.add(0);

                    TextView textView = tvEducationFilter;
                    StringBuilder educations = new StringBuilder( 100);
                    educations.append( getResources().getString( R.string.contact_education)).
                            append( " <font color=#777777>");
                    // The label is built from the returned rows, not from educationList. Ids with
                    // no matching returned row add no text.
                    textView.setText( Constants.fromAppHtml( educations.toString() +
                            findEducationValuesInArray( selectedEducationList, selectedEducationsList) + "</font>"));

                }// education list null
            }// resultCode ok
        }// educationRequestCode
    }

    /**
     * Clears the contactfilter flag that onClick sets to 1.
     */
    @Override
    public void onPause() {
        super.onPause();
        AppState.getInstance().contactfilter=0;
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsManager.sendScreenViewFA( this, "AdvancedSettings/ContactFilter");
    }



    /**
     * For the select code, this builds every option list, parses the saved filter into the static
     * SearchFilters lists and fills each row's label. For the update code, it reports the save
     * result. Other codes are ignored.
     */
    @Override
    public void onReceiveResult(int TIMEOUT_CODE, Response result, String url) {
        switch (TIMEOUT_CODE) {
            case TIMEOUT_CALL_CONTACTFILTERINFO:
                try {
                    // The lists are built before the response's ids are parsed, so their checked
                    // rows reflect earlier SearchFilters values. onClick refreshes them from the
                    // new ids when a row is opened. Labels here need only keys and values.
                    filterloadMotherTng();
                    filterresetreligion();
                    filterresetCasteList();
                    filterloadMariStateList();
                    filterloadCountryList();
                    // Everything below runs in one try. Bad data, such as an empty id list
                    // reaching get(0) or a non-numeric id reaching parseInt, throws. The catch
                    // then swallows it, leaves the later filters as they were and hides the
                    // progress bar.
                    ContactFilterResponse results = ApiClient.getInstance().parseResponse(result,ContactFilterResponse.class);

                    // Content is shown only for code pair 1 and 0. Other pairs leave the progress
                    // bar in place.
                    if (results.RESPONSECODE == 1 && results.ERRORCODE == 0) {
                        comm_progressBar.setVisibility(View.GONE);
                        contactFilterbtn.setVisibility( View.VISIBLE);
                        scrollview.setVisibility(View.VISIBLE);
                        // SELECTEDOPTION 2 puts the screen in filtered mode as if privacy2 were
                        // tapped. Any other value selects "anyone" with option 0.
                        if (results.SELECTEDOPTION == 2) {
                            privacy2.setChecked( true);
                            privacyoptSelected = 2;
                            middle_view.setVisibility( View.VISIBLE);
                            filtermore.setVisibility( View.VISIBLE);
                            privacy2.setOnClickListener( null);
                        } else {
                            privacy1.setChecked( true);
                            privacyoptSelected = 0;
                        }
                        // The value is stored only when the response says "0" and the member's
                        // gender is "F". Otherwise the field keeps its old value.
                        if(results.FILTERSAVAILABLE != null && results.FILTERSAVAILABLE.equalsIgnoreCase( "0") && AppState.getInstance().getMemberGender().equalsIgnoreCase( "F")){
                            FILTERSAVAILABLE = results.FILTERSAVAILABLE;
                        }
                        filterSubtitle.setText(getResources().getString(R.string.filter_title1));
                        // Both ages 0 mean no saved range. Example: a member with gender "M" gets
                        // 18 to 70 yrs, and any other gender gets 21 to 70.
                        if(results.CONTACTFILTER.AGE.FROM ==0 && results.CONTACTFILTER.AGE.TO ==0) {
                            if (AppState.getInstance().getMemberGender().equals("M")) {
                                results.CONTACTFILTER.AGE.FROM = 18;
                                results.CONTACTFILTER.AGE.TO = 70;
                            } else {
                                results.CONTACTFILTER.AGE.FROM = 21;
                                results.CONTACTFILTER.AGE.TO = 70;
                            }
                        }
                        SearchFilters.ageFrom = results.CONTACTFILTER.AGE.FROM;
                        SearchFilters.ageTo = results.CONTACTFILTER.AGE.TO;
                        agetxtfilter.setText(Constants.fromAppHtml(getResources().getString(R.string.age_txt) + " <font color=#777777>" + results.CONTACTFILTER.AGE.FROM + " yrs - " + results.CONTACTFILTER.AGE.TO + " yrs</font>"));
                        // A non-null list whose first entry is non-empty is parsed into
                        // maritalIds. Here empty and null entries are skipped, so ["5", "", "9"]
                        // gives [5, 9]. Otherwise the list becomes [0].
                        if (results.CONTACTFILTER.MOTHERTONGUE != null && !results.CONTACTFILTER.MOTHERTONGUE.get(0).equals("")) {
                            if (SearchFilters.maritalIds == null)
                                SearchFilters.maritalIds = new ArrayList<>();
                            else SearchFilters.maritalIds.clear();
                            SearchFilters.ageText = "";

                            for (String aResults : results.CONTACTFILTER.MOTHERTONGUE) {
                                if (aResults != null && !aResults.equals(""))
                                    SearchFilters.maritalIds.add( Integer.parseInt( aResults));
                            }
                        }
                        else {
                            if (SearchFilters.maritalIds == null)
                                SearchFilters.maritalIds = new ArrayList<>();
                            else SearchFilters.maritalIds.clear();
                            SearchFilters.maritalIds.add(0);
                        }
                        // Labels follow motherTongueArrayList order, not the saved order, and ""
                        // falls back to the literal Any.
                        SearchFilters.ageText = FindValueinArray(motherTongueArrayList, SearchFilters.maritalIds);

                        if (!SearchFilters.ageText.equals("")) {

                            mtonguefilter.setText(Constants.fromAppHtml(getResources().getString(R.string.mother_tongue_txt) + " <font color=#777777>" + SearchFilters.ageText + "</font>"));
                        } else
                            mtonguefilter.setText(Constants.fromAppHtml(getResources().getString(R.string.mother_tongue_txt) + " <font color=#777777>Any</font>"));


                        // Religion ids go into ageIds with no empty-entry check, so a later empty
                        // string reaches parseInt and throws.
                        if (results.CONTACTFILTER.RELIGION != null && !results.CONTACTFILTER.RELIGION.get(0).equals("")) {
                            if (SearchFilters.ageIds == null)
                                SearchFilters.ageIds = new ArrayList<>();
                            else
                                SearchFilters.ageIds.clear();
                            SearchFilters.weightText = "";
                            for (String aResults : results.CONTACTFILTER.RELIGION) {
                                SearchFilters.ageIds.add( Integer.parseInt( aResults));

                            }
                        }
                        else {
                            if (SearchFilters.ageIds == null)
                                SearchFilters.ageIds = new ArrayList<>();
                            else
                                SearchFilters.ageIds.clear();
                            SearchFilters.ageIds.add(0);
                        }
                        SearchFilters.weightText = FindValueinArray(religionArrayList, SearchFilters.ageIds);

                        if (!SearchFilters.weightText.equals("")) {

                            religionfilter.setText(Constants.fromAppHtml(getResources().getString(R.string.religion_txt) + " <font color=#777777>" + SearchFilters.weightText + "</font>"));
                        } else
                            religionfilter.setText(Constants.fromAppHtml(getResources().getString(R.string.religion_txt) + " <font color=#777777>Any</font>"));


                        // Caste ids go into religionIds. A missing list or blank first entry
                        // stores [0], which maps to the Any row's label.
                        if (results.CONTACTFILTER.CASTE != null && !results.CONTACTFILTER.CASTE.get(0).equals("")) {
                            if (SearchFilters.religionIds == null)
                                SearchFilters.religionIds = new ArrayList<>();
                            else
                                SearchFilters.religionIds.clear();
                            SearchFilters.weightValue = "";
                            for (String aResults : results.CONTACTFILTER.CASTE) {
                                SearchFilters.religionIds.add( Integer.parseInt( aResults));

                            }
                        }
                        else {
                            if (SearchFilters.religionIds == null)
                                SearchFilters.religionIds = new ArrayList<>();
                            else
                                SearchFilters.religionIds.clear();
                            SearchFilters.religionIds.add(0);
                        }


                        SearchFilters.weightValue = FindValueinArray(casteArrayList, SearchFilters.religionIds);

                        if (!SearchFilters.weightValue.equals("")) {

                            castefilter.setText(Constants.fromAppHtml(getResources().getString(R.string.caste_txt) + " <font color=#777777>" + SearchFilters.weightValue + "</font>"));
                        } else
                            castefilter.setText(Constants.fromAppHtml(getResources().getString(R.string.caste_txt) + " <font color=#777777>Any</font>"));

                        // Marital ids go into heightIds. Their labels come from mariStateList,
                        // where keys are array indexes.
                        if (results.CONTACTFILTER.MARITALSTATUS != null && !results.CONTACTFILTER.MARITALSTATUS.get(0).equals("")) {
                            if (SearchFilters.heightIds == null)
                                SearchFilters.heightIds = new ArrayList<>();
                            else
                                SearchFilters.heightIds.clear();
                            SearchFilters.statusText = "";
                            for (String aResults : results.CONTACTFILTER.MARITALSTATUS) {
                                SearchFilters.heightIds.add( Integer.parseInt( aResults));

                            }
                        }
                        else {
                            if (SearchFilters.heightIds == null)
                                SearchFilters.heightIds = new ArrayList<>();
                            else
                                SearchFilters.heightIds.clear();
                            SearchFilters.heightIds.add(0);
                        }


                        SearchFilters.statusText = FindValueinArray(mariStateList, SearchFilters.heightIds);

                        if (!SearchFilters.statusText.equals("")) {

                            martialstatusfilter.setText(Constants.fromAppHtml(getResources().getString(R.string.marrital_status_txt) + " <font color=#777777>" + SearchFilters.statusText + "</font>"));
                        } else
                            martialstatusfilter.setText(Constants.fromAppHtml(getResources().getString(R.string.marrital_status_txt) + " <font color=#777777>Any</font>"));

                        // Country ids go into casteIds. Labels come from countryList, including
                        // its Any row for id 0.
                        if (results.CONTACTFILTER.COUNTRY != null && !results.CONTACTFILTER.COUNTRY.get(0).equals("")) {
                            if (SearchFilters.casteIds == null)
                                SearchFilters.casteIds = new ArrayList<>();
                            else
                                SearchFilters.casteIds.clear();
                            SearchFilters.incomeValue = "";
                            for (String aResults : results.CONTACTFILTER.COUNTRY) {
                                SearchFilters.casteIds.add( Integer.parseInt( aResults));

                            }
                        }
                        else {
                            if (SearchFilters.casteIds == null)
                                SearchFilters.casteIds = new ArrayList<>();
                            else
                                SearchFilters.casteIds.clear();
                            SearchFilters.casteIds.add(0);
                        }

                        SearchFilters.incomeValue = FindValueinArray(countryList, SearchFilters.casteIds);

                        if (!SearchFilters.incomeValue.equals("")) {

                            countryfilter.setText(Constants.fromAppHtml(getResources().getString(R.string.country_living_txt) + " <font color=#777777>" + SearchFilters.incomeValue + "</font>"));
                        } else
                            countryfilter.setText(Constants.fromAppHtml(getResources().getString(R.string.country_living_txt) + " <font color=#777777>Any</font>"));

                        // Education is set only when EDUCATIONID is non-null. Otherwise
                        // selectedEducationsList and its label keep their earlier state.
                        if(results.CONTACTFILTER.EDUCATIONID != null) {
                            selectedEducationsList.clear();
                            // A "0" entry, or a null eduSet, skips matching and leaves [0].
                            // Otherwise each id is kept once per degree whose branch map has it,
                            // in degree order. Example: ["12", "40"] gives [12, 40] when some
                            // degree holds each.
                            if(!results.CONTACTFILTER.EDUCATIONID.contains("0") && eduSet != null) {
                                for(Map.Entry<String, LinkedHashMap<String, String>> degree : eduSet){
                                    for(String id: results.CONTACTFILTER.EDUCATIONID){
                                        if(degree.getValue().containsKey(id)){
                                            selectedEducationsList.add(Integer.parseInt(id));
                                        }// branch id
                                    }// eduid list
                                }
                            }
                            // Ids are checked against eduSet, not educationList. An id kept here
                            // but absent from educationList adds no label text.
                            if(selectedEducationsList.isEmpty())
                                selectedEducationsList.add(0);

                            TextView textView = tvEducationFilter;
                            StringBuilder educations = new StringBuilder( 100);
                            educations.append( getResources().getString( R.string.contact_education)).
                                    append( " <font color=#777777>");
                            textView.setText( Constants.fromAppHtml( educations.toString() +
                                    findEducationValuesInArray( educationList, selectedEducationsList) + "</font>"));

                        }// education id null
                    }//RESPONSECODE
                    else if (results.RESPONSECODE == 2 && results.ERRORCODE == 2) {
                        // Pair 2 and 2 shows the server's message. The progress bar stays visible
                        // in this case.
                        Toast.makeText( contactfilter.this, Constants.fromAppHtml( results.ERRMSG), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    comm_progressBar.setVisibility(View.GONE);
                }
                break;
            // On code 1 the filter is marked available. The subtitle and the server's message are
            // shown whatever the code. Parse failures are swallowed.
            case TIMEOUT_UPDATE_CONTACTFILTERINFO:
                try {
                    ShortlistResponse results = ApiClient.getInstance().parseResponse(result,ShortlistResponse.class);
                    if (results.RESPONSECODE == 1 ) {
                        FILTERSAVAILABLE = "1";
                    }
                    filterSubtitle.setText(getResources().getString(R.string.filter_title1));
                    Toast.makeText(contactfilter.this, Constants.fromAppHtml(results.ERRMSG), Toast.LENGTH_LONG).show();

                } catch (Exception e) {
                }
                break;

        }
    }
    /**
     * Any failed request, select or update, only hides the progress bar. No message is shown.
     */
    @Override
    public void onReceiveError(int TIMEOUT_CODE, String result) {
        comm_progressBar.setVisibility(View.GONE);
    }
}
