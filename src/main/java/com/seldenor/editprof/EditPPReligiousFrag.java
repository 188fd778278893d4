/*
 * Edits the religious part of a member's partner preference (religion, mother tongue, caste,
 * sub-caste, gothra, star and manglik) inside ActivityEditProfile and sends the complete
 * preference back to the server. Setup binds the views, may ask for a live match count, then
 * fetches the saved preference (request 1029), whose reply fills the integer selection lists and
 * the option lists behind each row. Tapping a row puts an adapter and a loadType in AppState and
 * calls the host's loadRightMenu; FillUserSelectedVal and fillUserSelectedMultiVal then apply the
 * choice by loadType and rerun the count through constructBasicPPUrl(1). Saving calls
 * constructBasicPPUrl(0), and every reply is routed by request code in onReceiveResult or
 * onReceiveError.
 */
package com.seldenor.editprof;

import RetrofitBase.BmApiInterface;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldenor.AppState;
import com.seldenor.ListAdapter;
import com.seldenor.MultiSelectListAdapter;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.ArrayClass;
import com.seldenor.common.ChkBoxArrayClass;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.home.CardPagerAdapter;
import com.seldenor.home.HomeScreen;
import com.seldenor.modifiedunified.UnifiedHomeFragment;
import com.seldenor.registration.LocalData;
import com.seldenor.search.SearchResultFragment;
import com.seldenor.search.SortRefineDataStore;
import com.google.android.material.textfield.TextInputLayout;

import app.api.ApiClient;
import app.api.ResponseListener;
import app.params.ApiUrlBuilder;
import app.prefs.PreferenceStore;
import app.state.SearchFilters;
import app.util.UiHelper;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import app.model.DropdownOptions;
import app.model.MessageResponse;
import app.model.PartnerPrefResponse;
import app.model.PartnerPreferences;
import app.model.SearchResponse;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Acts as its own ResponseListener, so every request enqueued here comes back to onReceiveResult
 * or onReceiveError tagged with the integer request code it was enqueued with. It is also the
 * click listener for the field rows, the save button and the retry layout. The host activity is
 * cast to ActivityEditProfile throughout, so the fragment only works inside that activity.
 */
public class EditPPReligiousFrag extends Fragment implements ResponseListener, View.OnClickListener {

    public static final String TAG = "EditPPReligiousFrag";
    /**
     * Captured in onAttach and re-read from getActivity() in onActivityCreated and onClick when
     * still null; it supplies resources, toasts, popups and the host's side-menu methods.
     */
    public Activity activity;
    public Resources mResources;
    /**
     * Created in onActivityCreated; every request in this class is posted through it after a short
     * delay, so no request method may run before that point.
     */
    public Handler handler;
    /**
     * Progress overlay shown while the preference fetch (1029) or the save (1129) is in flight; it
     * is hidden in their reply branches, in the exception path and in onReceiveError.
     */
    public LinearLayout progressBar;
    public View view;
    /**
     * These rows act as buttons: each is registered with this click listener and only shows text
     * built from the current selection.
     */
    public EditText pp_reli_row, pp_moth_row, pp_caste_row, pp_subcaste_row, pp_gothra_row, pp_star_row, pp_mang_row;
    public TextInputLayout pp_caste_row_hint, pp_subcaste_row_parent, pp_gothra_row_parent,pp_mang_row_hint;
    public TextView runOnnumber;
    /**
     * Request parameters for the save and preview calls. One map is created in onActivityCreated
     * and refilled by every constructBasicPPUrl call, so each key is overwritten in place and a
     * key that a later call skips, such as PID, keeps its earlier value.
     */
    public ArrayMap<String, String> nameValuePairs;
    /**
     * Static flag raised during setup when the meter is enabled; the first successful 1014 reply
     * clears it and is the only reply that stores its total as OwnProfileEdit.searchCnt.
     */
    public static boolean getsearchcount;
    public int loadValue = 505050;
    /**
     * Single-select religion options rebuilt from local data by loadReligion, with the any item
     * keyed 0 at the front.
     */
    public ArrayList<ArrayClass> religionArrayList;
    /**
     * Multi-select option lists for the side menu. Index 0 holds an item keyed 0 (any, the
     * all-except item for gothra, or the first fixed manglik option) whose checked flag mirrors
     * the matching selection list. Null means not built yet; for sub-caste and gothra a null list
     * makes a tap fetch the options through request 1107.
     */
    public ArrayList<ChkBoxArrayClass> motherTongueArrayList,casteArrayList,subcasteArrayList, gothraArrayList,starArrayList, manglikList;
    /**
     * Selected keys per preference field, parsed from the 1029 reply. Key 0 means any, except in
     * PPGOTHRAID where 998 marks the all-except choice. Whenever the user edits one of these lists
     * an empty pick is replaced by the any value, so they are not left empty afterwards. The
     * marital, eating, drinking and smoking lists are not edited here and are only resent on save.
     */
    public ArrayList<Integer> PPMOTHERTONGUE,MATCHCASTE,STARID,MANGLIK,mstatKeys,PPGOTHRAID,MATCHSUBCASTE,EATINGHABITSPREF,DRINKINGHABITSPREF,SMOKINGHABITSPREF;
    /**
     * Single-valued fields from the 1029 reply; apart from MATCHRELIGION they are only resent by
     * constructBasicPPUrl, which also raises the two heights to at least 7.
     */
    public int HAVINGCHILDREN,STAGE,ENDAGE,ENDHEIGHT,STHEIGHT,PHYSICALSTATUS,MATCHRELIGION;
    public RelativeLayout edit_pp_prof_lay;
    public ImageView viewmeteralign;
    public LinearLayout try_again_layout;
    /**
     * isSubCasteCliked and isGothraClicked record which row started a 1107 fetch so that its reply
     * opens the right list; subCastVisi and gothraVisi are the outputs of subCasteAndGothraVisi.
     */
    public boolean isSubCasteCliked = false,isGothraClicked = false,subCastVisi,gothraVisi;
    /**
     * SHOWMORE_CASTEVALUE is a one-shot flag: fillUserSelectedMultiVal sets it to 9999 and the
     * next loadCaste consumes it and sets it back to 0. PCSCardPosition comes from the fragment
     * arguments and is passed to SearchResultFragment.removePCScard after a save reply.
     */
    public int SHOWMORE_CASTEVALUE = 0,PCSCardPosition;
    /**
     * Static toggle written when the caste row is tapped.
     */
    public static int flag6;
    /**
     * Display text for the sub-caste and gothra rows taken from the 1029 reply, shown while their
     * option lists are still null.
     */
    public String subFreeTxt = "",gothraFreetxt = "";
    /**
     * Fetched lazily on a successful save so the stored sort and refine values can be reset.
     */
    public SortRefineDataStore sortRefineDataStore;
    public ExceptionTrack exe_track = ExceptionTrack.getInstance();
    public BmApiInterface RetroApiCall = UiHelper.createService(BmApiInterface.class);
    /**
     * Alias of this fragment so the anonymous Runnables below can pass it as the response
     * listener.
     */
    public final ResponseListener mListener = this;

    /**
     * Fetches the saved partner preference. When online it shows the progress overlay and enqueues
     * request 1029 after 600 ms; that reply fills every selection list the rest of the screen
     * depends on. When offline it shows the retry layout instead, whose click calls this method
     * again.
     */
    private void callEditWebservice() {// Adding to queue
        if (Config.getInstance().isNetworkAvailable()) {
            progressBar.setVisibility(View.VISIBLE);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    StringBuilder matriIdBuilder = new StringBuilder();
                    // The first API argument is built the same way for every call in this class:
                    // whatever appendMatriIdThenString writes with the tilde, followed by the app
                    // version code.
                    UiHelper.appendMatriIdThenString(matriIdBuilder, "~");
                    Call<PartnerPreferences> reportcall = RetroApiCall.appfetchppbasic(matriIdBuilder.append(Constants.APPVERSIONCODE).toString()
                            , Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("editpproffetch", new String[]{"9", "editpproffetch"})));

                    // Request code 1029 routes the reply to the preference-parsing branch of
                    // onReceiveResult and selects the retry layout in both failure paths.
                    int REQUESTCODE = 1029;
                    ApiClient.getInstance().enqueue(reportcall, mListener, REQUESTCODE);
                }
            }, 600);


        } else {
            // The click listener is attached only while the layout is shown; the retry case in
            // onClick removes it again before refetching.
            try_again_layout.setVisibility(View.VISIBLE);
            try_again_layout.setOnClickListener(this);
        }
    }

    /**
     * Loads sub-caste and gothra options for the current religion, mother tongue and caste. The
     * shared SearchFilters fields are written synchronously before request 1107 is enqueued 500 ms
     * later. Unlike callEditWebservice it does not check the network itself; both callers in
     * onClick check first.
     */
    private void callSubcasteGothraWebService() {// Adding to queue
        constructUrlForFetchSubcasteAndGothra();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                StringBuilder matriIdBuilder = new StringBuilder();
                UiHelper.appendMatriIdThenString(matriIdBuilder, "~");
                Call<DropdownOptions> reportcall = RetroApiCall.getCityEducationAPI(matriIdBuilder.append(Constants.APPVERSIONCODE).toString()
                        , Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("subcastegothraload")));

                int REQUESTCODE = 1107;
                ApiClient.getInstance().enqueue(reportcall, mListener, REQUESTCODE);
            }
        }, 500);
    }

    /**
     * Writes the selection into static SearchFilters fields named for country, mother tongue and
     * occupation, joining list items with a tilde and no trailing separator. With MATCHRELIGION 1,
     * PPMOTHERTONGUE [3, 7] and MATCHCASTE [42] the fields become "1", "3~7" and "42".
     */
    private void constructUrlForFetchSubcasteAndGothra() {
        SearchFilters.countryText = UiHelper.newStringBuilder("").append(MATCHRELIGION).toString();
        SearchFilters.motherTongueText = "";
        // Each pass appends one key, then the separator unless it is the last index; an empty list
        // leaves the field empty.
        for (int searchoption = 0; searchoption < PPMOTHERTONGUE.size(); searchoption++) {
            SearchFilters.motherTongueText += String.valueOf(PPMOTHERTONGUE.get(searchoption));
            if (searchoption < PPMOTHERTONGUE.size() - 1)
                SearchFilters.motherTongueText = UiHelper.appendTwoStrings(new StringBuilder(), SearchFilters.motherTongueText, "~");
        }
        SearchFilters.occupationText = "";
        for (int searchoption = 0; searchoption < MATCHCASTE.size(); searchoption++) {
            SearchFilters.occupationText += String.valueOf(MATCHCASTE.get(searchoption));
            if (searchoption < MATCHCASTE.size() - 1)
                SearchFilters.occupationText = UiHelper.appendTwoStrings(new StringBuilder(), SearchFilters.occupationText, "~");
        }

    }

    /**
     * Keeps the hosting activity as soon as the fragment is attached, before any click or reply
     * can arrive.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    /**
     * Runs after onCreateView, so the inflated view is available for every lookup below. It binds
     * the rows, shows the match meter, starts the optional count request and finally the
     * preference fetch.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (activity == null) {
            activity = getActivity();
        }
        // Kept for the count animation in the 1014 reply.
        mResources = getResources();
        handler = new Handler();

        progressBar = (LinearLayout) view.findViewById(R.id.ProgressBar);

        progressBar.setOnClickListener(null);
        progressBar.setOnClickListener(null);
        // The arguments bundle must be present; PCSCardPosition reads as 0 when the key is absent.
        Bundle bundle = getArguments();
        PCSCardPosition =  bundle.getInt("PCSCardPosition");
        // initialize;
        try_again_layout = (LinearLayout) view.findViewById(R.id.try_again_layout);
        pp_gothra_row_parent = (TextInputLayout) view.findViewById(R.id.pp_gothra_row_parent);
        pp_subcaste_row_parent = (TextInputLayout) view.findViewById(R.id.pp_subcaste_row_parent);
        pp_reli_row = (EditText) view.findViewById(R.id.pp_reli_row);
        pp_moth_row = (EditText) view.findViewById(R.id.pp_moth_row);
        runOnnumber = (TextView) view.findViewById(R.id.runonNumber);
        edit_pp_prof_lay = (RelativeLayout) view.findViewById(R.id.edit_pp_prof_lay);

        // A stored editppmeter value of 1, which is also the default, shows the meter layout and,
        // further down, starts the initial match-count request; any other value hides it and skips
        // that request.
        int editppmeter = (Integer) new PreferenceStore("RememberPassword").getValue("editppmeter", 1);
        if(editppmeter == 1){
            edit_pp_prof_lay.setVisibility(View.VISIBLE);
        } else {
            edit_pp_prof_lay.setVisibility(View.GONE);
        }


        // A count above 1 uses the plural string, 1 or less the singular. The color is masked to
        // its low 24 bits and formatted as six hex digits, so an opaque 0xFF123456 becomes
        // "#123456".
        if (OwnProfileEdit.searchCnt > 1) {
            runOnnumber.setText(Html.fromHtml("<font color=\"" + String.format("#%06X", 0xFFFFFF & getResources().getColor(R.color.bm_black)) + "\"><b><big>" + Integer.toString(OwnProfileEdit.searchCnt) + "</big></b></font>&nbsp;" + getResources().getString(R.string.PPmeter_matches)));
        } else {
            runOnnumber.setText(Html.fromHtml("<font color=\"" + String.format("#%06X", 0xFFFFFF & getResources().getColor(R.color.bm_black)) + "\"><b><big>" + Integer.toString(OwnProfileEdit.searchCnt) + "</big></b></font>&nbsp;" + getResources().getString(R.string.PPmeter_match)));
        }
        viewmeteralign = (ImageView) view.findViewById(R.id.viewmeteralign);

        // Counts 21 to 99 pick meter_04 and 0 to 20 pick meter_05; 100 or more, or a negative
        // count, leaves the image from the layout.
        if (OwnProfileEdit.searchCnt < 100 && OwnProfileEdit.searchCnt > 20) {
            viewmeteralign.setImageDrawable(getResources().getDrawable(R.drawable.meter_04));
        } else if (OwnProfileEdit.searchCnt >= 0 && OwnProfileEdit.searchCnt <= 20) {
            viewmeteralign.setImageDrawable(getResources().getDrawable(R.drawable.meter_05));
        }

        pp_caste_row = (EditText) view.findViewById(R.id.pp_caste_row);
        pp_caste_row_hint = (TextInputLayout) view.findViewById(R.id.pp_caste_row_hint);
        pp_subcaste_row = (EditText) view.findViewById(R.id.pp_subcaste_row);
        pp_gothra_row = (EditText) view.findViewById(R.id.pp_gothra_row);
        pp_star_row = (EditText) view.findViewById(R.id.pp_star_row);
        pp_mang_row = (EditText) view.findViewById(R.id.pp_mang_row);
        pp_mang_row_hint = (TextInputLayout) view.findViewById(R.id.pp_mang_row_hint);

        ((TextView) view.findViewById(R.id.edit_save)).setOnClickListener(this);
        pp_reli_row.setOnClickListener(this);
        pp_moth_row.setOnClickListener(this);
        pp_caste_row.setOnClickListener(this);
        pp_subcaste_row.setOnClickListener(this);
        pp_gothra_row.setOnClickListener(this);
        pp_star_row.setOnClickListener(this);
        pp_mang_row.setOnClickListener(this);

        // Must exist before any constructBasicPPUrl call, which writes into it without a check.
        nameValuePairs = new ArrayMap<>(2);
        if(editppmeter == 1){
            // Marks the next successful 1014 reply as the one that records the baseline count.
            getsearchcount = true;


            // With a matching URL already known, the count search runs at once (1014). Otherwise
            // the member preference is fetched first (1013), and that reply builds the URL and
            // then issues the same 1014 search.
            if (AppState.getInstance().Member_PP_Matching_Url != null) {
                StringBuilder matriIdBuilder = new StringBuilder();
                UiHelper.appendMatriIdThenString(matriIdBuilder, "~");
                // The search URL is the stored matching URL plus VIEWED, PPMETER, RECENT and the
                // member's PARTNERPREFSET value, each joined with a ^ separator.
                Call<SearchResponse> reportcall = RetroApiCall.getSearchResultAPI(matriIdBuilder.append(Constants.APPVERSIONCODE).toString()
                        , Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("SearchResults", new String[]{AppState.getInstance().Member_PP_Matching_Url + "^VIEWED=1^PPMETER=1^RECENT=1^PPSET="
                                + AppState.getInstance().getMemberStats().get("PARTNERPREFSET")})));

                int REQUESTCODE = 1014;
                ApiClient.getInstance().enqueue(reportcall, mListener, REQUESTCODE);
                // Each of these calls is also kept in ApiClient.pendingCalls alongside being
                // enqueued.
                ApiClient.pendingCalls.add(reportcall);
            } else {
                StringBuilder matriIdBuilder = new StringBuilder();
                UiHelper.appendMatriIdThenString(matriIdBuilder, "~");
                Call<PartnerPrefResponse> reportcall = RetroApiCall.getSearchPartnerPrefAPI(matriIdBuilder.append(Constants.APPVERSIONCODE).toString()
                        , Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("PartnerPreference")));

                int REQUESTCODE = 1013;
                ApiClient.getInstance().enqueue(reportcall, mListener, REQUESTCODE);
                ApiClient.pendingCalls.add(reportcall);
            }
        }
        // Runs whether or not the meter is enabled; the rows stay empty until its 1029 reply
        // arrives.
        callEditWebservice();
    }

    /**
     * Inflates the layout into the view field that onActivityCreated uses for every lookup.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.edit_pp_religious_textinputlyt, container, false);
        return view;
    }

    /**
     * Handles the registered rows plus save and retry. Row taps share one pattern: refresh or
     * build the option list, put an adapter in AppState, set loadType to the code the fill methods
     * switch on (111 religion, 112 mother tongue, 113 caste, 114 sub-caste, 115 gothra, 116 star,
     * 117 manglik), then call the host's loadRightMenu, with 1 for the single-select religion list
     * and 2 for the multi-select lists.
     */
    @Override
    public void onClick(View view) {

        // The parameter shadows the view field, so the ids below come from the clicked view.
        if (activity == null)
            activity = getActivity();

        switch (view.getId()) {

            // Saving enforces a 30-caste limit unless the stored CASTEMORETHAN30 flag is 1. With
            // the flag 0 and 31 castes selected only a toast appears and nothing is sent; a flag
            // value other than 0 or 1 sends nothing either.
            case R.id.edit_save:
                int casteMorethan30 = (Integer) new PreferenceStore("RememberPassword").readValue("CASTEMORETHAN30", 0);
                if(casteMorethan30 == 1){
                    constructBasicPPUrl(0);
                } else if(casteMorethan30 == 0){
                    if(MATCHCASTE.size() > 30) {
                        Config.getInstance().showToast(activity, "you can select only up to 30 castes");
                    } else {
                        constructBasicPPUrl(0);
                    }
                }

                break;
            // The caste list is refreshed from the current selection, or built by loadCaste when
            // still null, before the adapter is created.
            case R.id.pp_caste_row:
                resetCasteList();
                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, casteArrayList);
                AppState.getInstance().loadType = 113;
                // Religion 3 switches the caste hint and Constants.CHRISTIAN_RELI to the
                // alternative label; flag6 is set back to 0 right after, so the next tap evaluates
                // the same test again.
                if (MATCHRELIGION == 3 && flag6 == 0) {
                    flag6 = 1;
                    Constants.CHRISTIAN_RELI = 3;
                    pp_caste_row_hint.setHint(activity.getResources().getString(R.string.srch_frm_lbl_caste2));
                } else {
                    flag6 = 0;
                    Constants.CHRISTIAN_RELI = 0;
                    pp_caste_row_hint.setHint(activity.getResources().getString(R.string.srch_frm_lbl_caste));
                }
                flag6 = 0;
                ((ActivityEditProfile) activity).loadRightMenu(2);
                break;
            // An existing gothra list is only refreshed and shown. A null list means the options
            // are not loaded for the current caste: the flags record that gothra asked, the
            // adapter is cleared, and when online the side menu is opened and request 1107 sent,
            // whose reply installs the adapter. Offline, nothing opens.
            case R.id.pp_gothra_row:
                if (gothraArrayList != null) {
                    resetGothraArrayList();
                    AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, gothraArrayList);
                    AppState.getInstance().loadType = 115;
                    ((ActivityEditProfile) activity).loadRightMenu(2);
                } else {
                    // Here i need to fetch the gothra
                    isSubCasteCliked = false;
                    isGothraClicked = true;
                    AppState.getInstance().loadType = 115;
                    AppState.getInstance().Search_multi_List_Adpter = null;
                    if (Config.getInstance().isNetworkAvailable()) {
                        ((ActivityEditProfile) activity).loadRightMenu(2);
                        callSubcasteGothraWebService();
                    }
                }
                break;
            // Manglik, star and religion lists exist only after the 1029 reply; before that these
            // taps only show a toast.
            case R.id.pp_mang_row:
                if (manglikList != null) {
                    // An existing manglik list is rebuilt from scratch so its checked flags match
                    // MANGLIK.
                    loadManglikList();
                    AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, manglikList);
                    AppState.getInstance().loadType = 117;
                    ((ActivityEditProfile) activity).loadRightMenu(2);
                } else
                    Config.getInstance().showToast(activity, "Unable to load");
                break;
            case R.id.pp_moth_row:
                // resetMotherTng builds the list on first use, so this row needs no null check.
                resetMotherTng();
                // The refine-search flag is cleared before the shared multi-select list opens.
                AppState.getInstance().isFromRefineSearch = false;
                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, motherTongueArrayList);
                AppState.getInstance().loadType = 112;
                ((ActivityEditProfile) activity).loadRightMenu(2);
                break;
            case R.id.pp_reli_row:
                if (religionArrayList != null) {
                    // The ListAdapter receives MATCHRELIGION as the current single selection.
                    AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, religionArrayList, MATCHRELIGION);
                    AppState.getInstance().loadType = 111;
                    ((ActivityEditProfile) activity).loadRightMenu(1);
                } else
                    Config.getInstance().showToast(activity, "Unable to load");
                break;
            case R.id.pp_star_row:
                if (starArrayList != null) {
                    resetStarList();
                    AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, starArrayList);
                    AppState.getInstance().loadType = 116;
                    ((ActivityEditProfile) activity).loadRightMenu(2);
                } else
                    Config.getInstance().showToast(activity, "Unable to load");
                break;
            // Same lazy fetch as the gothra row, with the flags reversed so the 1107 reply opens
            // the sub-caste list.
            case R.id.pp_subcaste_row:
                if (subcasteArrayList != null) {
                    resetSubCasteArrayList();
                    AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, subcasteArrayList);
                    AppState.getInstance().loadType = 114;
                    ((ActivityEditProfile) activity).loadRightMenu(2);
                } else {
                    // Here to fetch the subcaste and gothra
                    isSubCasteCliked = true;
                    isGothraClicked = false;
                    AppState.getInstance().loadType = 114;
                    AppState.getInstance().Search_multi_List_Adpter = null;
                    if (Config.getInstance().isNetworkAvailable()) {
                        ((ActivityEditProfile) activity).loadRightMenu(2);
                        callSubcasteGothraWebService();
                    }
                }
                break;
            // Retry refetches only when the network is back; otherwise the layout stays visible
            // and clickable.
            case R.id.try_again_layout:
                if (Config.getInstance().isNetworkAvailable()) {
                    try_again_layout.setVisibility(View.GONE);
                    try_again_layout.setOnClickListener(null);
                    callEditWebservice();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Rebuilds the religion options from local data type 1 in the order the returned set gives,
     * parsing each key as an int, then puts the any item keyed 0 first. A non-numeric key throws
     * NumberFormatException.
     */
    private void loadReligion() {
        religionArrayList = new ArrayList<>();
        Set<Map.Entry<String, String>> mRelkeywordDb1 = LocalData.getDynamicArray(activity.getApplicationContext(), 1, null, false);

        for (Map.Entry<String, String> key1 : mRelkeywordDb1) {
            int ky = Integer.parseInt(key1.getKey());
            religionArrayList.add(new ArrayClass(ky, key1.getValue().toString()));
        }
        religionArrayList.add(0, new ArrayClass(0, activity.getResources().getString(R.string.srch_frm_any_txt)));
    }

    /**
     * Shows the label the host's FindValueinArray returns for MATCHRELIGION, passed through
     * Constants.fromAppHtml.
     */
    private void showReliText() {
        pp_reli_row.setText(Constants.fromAppHtml(((ActivityEditProfile) activity).FindValueinArray(religionArrayList, MATCHRELIGION)));
    }

    /**
     * Builds the mother-tongue options from local data type 113, checking each entry whose key is
     * in PPMOTHERTONGUE. A TreeSet gathers them, so their order, and which entries count as
     * duplicates, follow ChkBoxArrayClass's own ordering. A null result from LocalData leaves only
     * the any item.
     */
    private void loadMotherTng() {

        TreeSet<ChkBoxArrayClass> motherTng = new TreeSet<>();
        Set<Map.Entry<String, String>> mRelkeywordDb2 = LocalData.getDynamicArray(activity.getApplicationContext(), 113, null, false);

        if (mRelkeywordDb2 != null) {
            for (Map.Entry<String, String> key2 : mRelkeywordDb2) {
                int ky2 = UiHelper.parseEntryKey(key2);
                if (PPMOTHERTONGUE.contains(ky2)) {
                    motherTng.add(new ChkBoxArrayClass(ky2, key2.getValue().toString(), true));
                } else {
                    motherTng.add(new ChkBoxArrayClass(ky2, key2.getValue().toString(), false));
                }
            }
        }

        // A new list replaces the old one, so anything still holding the old list sees it emptied.
        if (motherTongueArrayList != null) {
            motherTongueArrayList.clear();
        }
        motherTongueArrayList = new ArrayList<>(motherTng);

        // The any item goes first and is checked only when the selection holds 0; with
        // PPMOTHERTONGUE [0] it is the only checked entry.
        if (PPMOTHERTONGUE.contains(0)) {
            motherTongueArrayList.add(0, new ChkBoxArrayClass(0, activity.getResources().getString(R.string.srch_frm_any_txt), true));
        } else {
            motherTongueArrayList.add(0, new ChkBoxArrayClass(0, activity.getResources().getString(R.string.srch_frm_any_txt), false));
        }

        motherTng.clear();
    }

    private void showMotherTngTxt() {
        pp_moth_row.setText(Constants.fromAppHtml(((ActivityEditProfile) activity).FindValuesinArray(motherTongueArrayList, PPMOTHERTONGUE)));
    }

    /**
     * Builds caste options for the current religion from LocalData.DynamicCasteList. Religion 1
     * passes the selected mother tongues as the ID array; other religions pass {0}. Religion 0 is
     * looked up as 9. A negative MATCHRELIGION leaves casteArrayList unchanged.
     */
    private void loadCaste() {

        TreeSet<ChkBoxArrayClass> tempCaste = new TreeSet<>();
        if (MATCHRELIGION >= 0) {
            int[] Religion_ID = {0};
            // With religion 1 and PPMOTHERTONGUE [3, 7] the array becomes {3, 7}.
            if (MATCHRELIGION == 1) {
                Religion_ID = new int[PPMOTHERTONGUE.size()];
                for (int moth_obj = 0; moth_obj < PPMOTHERTONGUE.size(); moth_obj++) {
                    Religion_ID[moth_obj] = PPMOTHERTONGUE.get(moth_obj);
                }
            }

            int show_morereli = MATCHRELIGION;
            if (show_morereli == 0)
                show_morereli = 9;

            // After a 9999 pick the lookup is widened to religion 1 with {0}; the flag is reset
            // here, so the next call uses the normal religion again.
            if (SHOWMORE_CASTEVALUE == 9999) {
                SHOWMORE_CASTEVALUE = 0;
                Arrays.fill(Religion_ID, 0);
                show_morereli = 1;
                Religion_ID = new int[]{0};
            }
            Set<Map.Entry<String, String>> mCastekeywordDb = LocalData.DynamicCasteList(show_morereli, Religion_ID, activity.getApplicationContext(), 2);


            if (mCastekeywordDb != null) {
                for (Map.Entry<String, String> key3 : mCastekeywordDb) {
                    int ky3 = Integer.parseInt(key3.getKey());
                    // Key 0 is skipped because the any item is added separately at index 0.
                    // Selected keys are kept and checked. Unselected key 1000 is dropped when the
                    // lookup is religion 1 with a first ID of 0, which includes the widened case;
                    // unselected 999 and 998 are dropped in every other lookup.
                    if (ky3 == 0) {
                        continue;
                    } else if (MATCHCASTE.contains(ky3)) {
                        tempCaste.add(new ChkBoxArrayClass(ky3, key3.getValue().toString(), true));
                    } else if (show_morereli == 1 && Religion_ID[0] == 0) {
                        if (ky3 != 1000) {
                            tempCaste.add(new ChkBoxArrayClass(ky3, key3.getValue().toString(), false));
                        }
                    } else if (ky3 != 999 && ky3 != 998) {
                        tempCaste.add(new ChkBoxArrayClass(ky3, key3.getValue().toString(), false));
                    }
                }
                mCastekeywordDb.clear();
            }
            if (casteArrayList != null) {
                casteArrayList.clear();
            }
            // casteArrayList is replaced by a new list built from the set, not refilled.
            casteArrayList = new ArrayList<>(tempCaste);

            if (MATCHCASTE.contains(0)) {
                casteArrayList.add(0, new ChkBoxArrayClass(0, activity.getResources().getString(R.string.srch_frm_any_txt), true));
            } else {
                casteArrayList.add(0, new ChkBoxArrayClass(0, activity.getResources().getString(R.string.srch_frm_any_txt), false));
            }

            tempCaste.clear();
        }
    }
    /**
     * Refreshes an existing mother-tongue list instead of rereading local data:
     * UiHelper.removeAtToTreeSet(list, 0) supplies the set the entries are rebuilt into, each
     * entry is re-added with its checked flag recomputed from PPMOTHERTONGUE, and the any item is
     * inserted first again. With no list yet it falls back to loadMotherTng.
     */
    private void resetMotherTng() {
        if (motherTongueArrayList != null) {
            TreeSet<ChkBoxArrayClass> tempList = (TreeSet<ChkBoxArrayClass>) UiHelper.removeAtToTreeSet(motherTongueArrayList, 0);
            // Sorting by AlphaSort orders the entries by label before they are added to the set.
            if (motherTongueArrayList.size() > 0)
                Collections.sort(motherTongueArrayList, new AlphaSort());

            for (ChkBoxArrayClass cb : motherTongueArrayList) {
                int ky = cb.key;
                String val = cb.Value;
                if (PPMOTHERTONGUE.contains(ky)) {
                    UiHelper.addCheckBoxToSet(ky, val, true, tempList);
                } else {
                    UiHelper.addCheckBoxToSet(ky, val, false,tempList);
                }
            }

            // replaceListContents returns the list that is kept from here on, so the field takes
            // whatever object it returns.
            motherTongueArrayList = UiHelper.replaceListContents(motherTongueArrayList,tempList);

            if (PPMOTHERTONGUE.contains(0)) {
                motherTongueArrayList.add(0, new ChkBoxArrayClass(0, activity.getResources().getString(R.string.srch_frm_any_txt), true));
            } else {
                motherTongueArrayList.add(0, new ChkBoxArrayClass(0, activity.getResources().getString(R.string.srch_frm_any_txt), false));
            }
            tempList.clear();
        } else {
            loadMotherTng();
        }
    }

    /**
     * Same refresh as resetMotherTng, applied to castes and MATCHCASTE, falling back to loadCaste
     * when the list is null.
     */
    private void resetCasteList() {
        if (casteArrayList != null) {
            TreeSet<ChkBoxArrayClass> sorted = (TreeSet<ChkBoxArrayClass>) UiHelper.removeAtToTreeSet(casteArrayList, 0);
            if (casteArrayList.size() > 0)
                Collections.sort(casteArrayList, new AlphaSort());

            for (ChkBoxArrayClass cb : casteArrayList) {
                int ky = cb.key;
                String val = cb.Value;
                if (MATCHCASTE.contains(ky)) {
                    UiHelper.addCheckBoxToSet(ky, val, true, sorted);
                } else {
                    UiHelper.addCheckBoxToSet(ky, val, false,sorted);
                }
            }

            casteArrayList = UiHelper.replaceListContents(casteArrayList,sorted);

            if (MATCHCASTE.contains(0)) {
                casteArrayList.add(0, new ChkBoxArrayClass(0, activity.getResources().getString(R.string.srch_frm_any_txt), true));
            } else {
                casteArrayList.add(0, new ChkBoxArrayClass(0, activity.getResources().getString(R.string.srch_frm_any_txt), false));
            }
            sorted.clear();
        } else {
            loadCaste();
        }
    }


    /**
     * Religion 3 uses the division hint, any other religion the caste hint; the text lists the
     * labels of the selected castes.
     */
    private void showCasteTxt() {
        if (MATCHRELIGION == 3) {
            pp_caste_row_hint.setHint(activity.getResources().getString(R.string.vp_profile_division));
        } else {
            pp_caste_row_hint.setHint(activity.getResources().getString(R.string.vp_profile_caste));
        }
        pp_caste_row.setText(Constants.fromAppHtml(((ActivityEditProfile) activity).FindValuesinArray(casteArrayList, MATCHCASTE)));
    }

    /**
     * Orders checkbox items by label ignoring case, so "apple" sorts before "Banana".
     */
    class AlphaSort implements Comparator<ChkBoxArrayClass> {

        @Override
        public int compare(ChkBoxArrayClass f1, ChkBoxArrayClass f2) {
            return f1.Value.compareToIgnoreCase(f2.Value);
        }
    }

    /**
     * Same refresh as resetMotherTng for the star list and STARID, falling back to loadStar.
     */
    private void resetStarList() {
        if (starArrayList != null) {
            TreeSet<ChkBoxArrayClass> tempList = (TreeSet<ChkBoxArrayClass>) UiHelper.removeAtToTreeSet(starArrayList, 0);
            if (starArrayList.size() > 0)
                Collections.sort(starArrayList, new AlphaSort());

            for (ChkBoxArrayClass cb : starArrayList) {
                int ky = cb.key;
                String val = cb.Value;
                if (STARID.contains(ky)) {
                    UiHelper.addCheckBoxToSet(ky, val, true, tempList);
                } else {
                    UiHelper.addCheckBoxToSet(ky, val, false, tempList);
                }
            }

            starArrayList = UiHelper.replaceListContents(starArrayList, tempList);
            if (STARID.contains(0)) {
                starArrayList.add(0, new ChkBoxArrayClass(0, activity.getResources().getString(R.string.srch_frm_any_txt), true));
            } else {
                starArrayList.add(0, new ChkBoxArrayClass(0, activity.getResources().getString(R.string.srch_frm_any_txt), false));
            }
            tempList.clear();
        } else {
            loadStar();
        }
    }

    /**
     * Builds star options from local data type 14 the same way loadMotherTng does, checking keys
     * in STARID and putting the any item first.
     */
    private void loadStar() {

        TreeSet<ChkBoxArrayClass> tempStr = new TreeSet<>();
        Set<Map.Entry<String, String>> mCastekeywordDb1 = LocalData.getDynamicArray(activity.getApplicationContext(), 14, null, false);

        if (mCastekeywordDb1 != null) {
            for (Map.Entry<String, String> key5 : mCastekeywordDb1) {
                int ky5 = Integer.parseInt(key5.getKey());

                if (STARID.contains(ky5)) {
                    tempStr.add(new ChkBoxArrayClass(ky5, key5.getValue().toString(), true));
                } else {
                    tempStr.add(new ChkBoxArrayClass(ky5, key5.getValue().toString(), false));
                }
            }
            mCastekeywordDb1.clear();
        }

        if (starArrayList != null) {
            starArrayList.clear();
        }
        starArrayList = new ArrayList<>(tempStr);

        if (STARID.contains(0)) {
            starArrayList.add(0, new ChkBoxArrayClass(0, activity.getResources().getString(R.string.srch_frm_any_txt), true));
        } else {
            starArrayList.add(0, new ChkBoxArrayClass(0, activity.getResources().getString(R.string.srch_frm_any_txt), false));
        }

        tempStr.clear();
    }


    private void showStarTxt() {
        pp_star_row.setText(Constants.fromAppHtml(((ActivityEditProfile) activity).FindValuesinArray(starArrayList, STARID)));
    }

    /**
     * Builds the sub-caste options from the 1107 reply. The server's order is kept because the
     * entries come from a LinkedHashMap and no set is used; the any item comes first, checked when
     * MATCHSUBCASTE holds 0.
     */
    private void loadSubCasteArrayList(LinkedHashMap<String, String> subcasteList) {
        Iterator<Map.Entry<String, String>> iterator = subcasteList.entrySet().iterator();
        if (subcasteArrayList != null)
            subcasteArrayList.clear();
        subcasteArrayList = new ArrayList<>();
        if (MATCHSUBCASTE.contains(0)) {
            subcasteArrayList.add(new ChkBoxArrayClass(0, activity.getResources().getString(R.string.srch_frm_any_txt), true));
        } else
            subcasteArrayList.add(new ChkBoxArrayClass(0, activity.getResources().getString(R.string.srch_frm_any_txt), false));
        while (iterator.hasNext()) {
            Map.Entry<String, String> key1 = iterator.next();
            // Keys must be numeric; parseInt throws otherwise and the whole 1107 reply falls into
            // the catch handler.
            int ky = Integer.parseInt(key1.getKey());
            String val = key1.getValue();
            if (MATCHSUBCASTE.contains(ky)) {
                subcasteArrayList.add(new ChkBoxArrayClass(ky, val, true));
            } else {
                subcasteArrayList.add(new ChkBoxArrayClass(ky, val, false));
            }
        }
    }

    /**
     * Refreshes an existing sub-caste list like resetMotherTng; when the list is null it does
     * nothing, since sub-castes come only from request 1107.
     */
    private void resetSubCasteArrayList() {
        if (subcasteArrayList != null) {
            TreeSet<ChkBoxArrayClass> sorted = (TreeSet<ChkBoxArrayClass>) UiHelper.removeAtToTreeSet(subcasteArrayList, 0);
            if (subcasteArrayList.size() > 0)
                Collections.sort(subcasteArrayList, new AlphaSort());

            for (ChkBoxArrayClass cb : subcasteArrayList) {
                int ky = cb.key;
                String val = cb.Value;
                if (MATCHSUBCASTE.contains(ky)) {
                    UiHelper.addCheckBoxToSet(ky, val, true, sorted);
                } else {
                    UiHelper.addCheckBoxToSet(ky, val, false, sorted);
                }
            }

            subcasteArrayList = UiHelper.replaceListContents(subcasteArrayList,sorted);


            if (MATCHSUBCASTE.contains(0)) {
                subcasteArrayList.add(0, new ChkBoxArrayClass(0, activity.getResources().getString(R.string.srch_frm_any_txt), true));
            } else {
                subcasteArrayList.add(0, new ChkBoxArrayClass(0, activity.getResources().getString(R.string.srch_frm_any_txt), false));
            }


            sorted.clear();
        }
    }

    private void showSubCasteText() {
        pp_subcaste_row.setText(Constants.fromAppHtml(((ActivityEditProfile) activity).FindValuesinArray(subcasteArrayList, MATCHSUBCASTE)));
    }

    /**
     * Same refresh for gothra, but the first item is the all-except entry keyed 0, checked when
     * PPGOTHRAID holds 998.
     */
    private void resetGothraArrayList() {
        if (gothraArrayList != null) {
            TreeSet<ChkBoxArrayClass> sorted = (TreeSet<ChkBoxArrayClass>) UiHelper.removeAtToTreeSet(gothraArrayList, 0);
            if (gothraArrayList.size() > 0)
                Collections.sort(gothraArrayList, new AlphaSort());

            for (ChkBoxArrayClass cb : gothraArrayList) {
                int ky = cb.key;
                String val = cb.Value;
                if (PPGOTHRAID.contains(ky)) {
                    UiHelper.addCheckBoxToSet(ky, val, true, sorted);
                } else {
                    UiHelper.addCheckBoxToSet(ky, val, false, sorted);
                }
            }

            gothraArrayList = UiHelper.replaceListContents(gothraArrayList,sorted);

            if (PPGOTHRAID.contains(998)) {
                gothraArrayList.add(0, new ChkBoxArrayClass(0, getString(R.string.all_except_gothra), true));
            } else {
                gothraArrayList.add(0, new ChkBoxArrayClass(0, getString(R.string.all_except_gothra), false));
            }

            sorted.clear();
        }
    }

    /**
     * Builds gothra options from the 1107 reply in server order, starting with the all-except item
     * keyed 0. That item is checked by the 998 marker, not by key 0, so the listed key and the
     * stored value differ; fillUserSelectedMultiVal maps 0 back to 998.
     */
    private void loadGothraArrayList(LinkedHashMap<String, String> gothraList) {
        Iterator<Map.Entry<String, String>> iterator = gothraList.entrySet().iterator();
        if (gothraArrayList != null)
            gothraArrayList.clear();
        gothraArrayList = new ArrayList<>();
        if (PPGOTHRAID.contains(998)) {
            gothraArrayList.add(new ChkBoxArrayClass(0, getString(R.string.all_except_gothra), true));
        } else
            gothraArrayList.add(new ChkBoxArrayClass(0, getString(R.string.all_except_gothra), false));
        while (iterator.hasNext()) {
            Map.Entry<String, String> key1 = iterator.next();
            int ky = Integer.parseInt(key1.getKey());
            String val = key1.getValue();
            if (PPGOTHRAID.contains(ky)) {
                gothraArrayList.add(new ChkBoxArrayClass(ky, val, true));
            } else {
                gothraArrayList.add(new ChkBoxArrayClass(ky, val, false));
            }
        }
    }

    /**
     * Manglik has three fixed options keyed 0, 1 and 2 with labels from resources, each checked
     * when MANGLIK contains its key. With MANGLIK [1, 2] the first stays unchecked and the other
     * two are checked.
     */
    private void loadManglikList() {
        manglikList = new ArrayList<>();
        if (MANGLIK.contains(0)) {
            manglikList.add(new ChkBoxArrayClass(0, activity.getResources().getString(R.string.refine_srch_dosham_does), true));
        } else
            manglikList.add(new ChkBoxArrayClass(0, activity.getResources().getString(R.string.refine_srch_dosham_does), false));

        if (MANGLIK.contains(1)) {
            manglikList.add(new ChkBoxArrayClass(1, activity.getResources().getString(R.string.yes), true));
        } else {
            manglikList.add(new ChkBoxArrayClass(1, activity.getResources().getString(R.string.yes), false));
        }

        if (MANGLIK.contains(2)) {
            manglikList.add(new ChkBoxArrayClass(2, activity.getResources().getString(R.string.no), true));
        } else {
            manglikList.add(new ChkBoxArrayClass(2, activity.getResources().getString(R.string.no), false));
        }
    }

    private void showManglikTxt() {
        pp_mang_row.setText(Constants.fromAppHtml(((ActivityEditProfile) activity).FindValuesinArray(manglikList, MANGLIK)));
    }

    /**
     * Applies a single-select choice; only loadType 111 (religion) is handled. A new religion
     * resets what depends on it: mother tongue and caste go back to [0] with their rows showing
     * any, the caste options are dropped so the next tap rebuilds them, sub-caste and gothra are
     * hidden and reset, and the count is refreshed through constructBasicPPUrl(1).
     */
    public void FillUserSelectedVal(ArrayClass ObjAC) {
        if (AppState.getInstance().loadType == 111) {
            // bindArrayClassToText puts the chosen item into the row and returns the key kept as
            // the new religion.
            MATCHRELIGION = UiHelper.bindArrayClassToText(ObjAC, pp_reli_row);

            if (MATCHRELIGION == 3) {
                Constants.CHRISTIAN_RELI = 3;
                pp_caste_row_hint.setHint(activity.getResources().getString(R.string.srch_frm_lbl_caste2));
            } else {
                Constants.CHRISTIAN_RELI = 0;
                pp_caste_row_hint.setHint(activity.getResources().getString(R.string.srch_frm_lbl_caste));
            }

            if (PPMOTHERTONGUE != null) {
                PPMOTHERTONGUE.clear();
            }
            PPMOTHERTONGUE = new ArrayList<>();
            PPMOTHERTONGUE.add(0);
            UiHelper.setEditTextFromResource(activity,R.string.any, pp_moth_row);

            if (MATCHCASTE != null) {
                MATCHCASTE.clear();
            }
            MATCHCASTE = new ArrayList<>();
            MATCHCASTE.add(0);
            UiHelper.setEditTextFromResource(activity,R.string.any, pp_caste_row);
            if (casteArrayList != null) {
                casteArrayList.clear();
            }
            // A null list makes resetCasteList fall back to loadCaste on the next caste tap.
            casteArrayList = null;

            pp_subcaste_row.setVisibility(View.GONE);
            pp_subcaste_row_parent.setVisibility(View.GONE);
            pp_gothra_row.setVisibility(View.GONE);
            pp_gothra_row_parent.setVisibility(View.GONE);
            resetSubCasteGothra();
            constructBasicPPUrl(1);
        }
    }

    /**
     * Puts sub-caste and gothra back to their defaults, [0] and the [998] all-except marker, and
     * drops both option lists so the next tap on either row fetches them again through request
     * 1107.
     */
    private void resetSubCasteGothra() {
        if (MATCHSUBCASTE != null) {
            MATCHSUBCASTE.clear();
        }
        MATCHSUBCASTE = new ArrayList<>();
        MATCHSUBCASTE.add(0);

        if (PPGOTHRAID != null) {
            PPGOTHRAID.clear();
        }
        PPGOTHRAID = new ArrayList<>();
        PPGOTHRAID.add(998);

        if (subcasteArrayList != null)
            subcasteArrayList.clear();
        subcasteArrayList = null;

        if (gothraArrayList != null)
            gothraArrayList.clear();
        gothraArrayList = null;
    }

    /**
     * Applies a multi-select result by AppState.loadType. Each case replaces the selection list
     * with the keys of mList, substitutes the any value when mList is empty, and updates the row
     * text; most cases then call constructBasicPPUrl(1) to refresh the count. An unknown loadType
     * is ignored.
     */
    public void fillUserSelectedMultiVal(ArrayList<ChkBoxArrayClass> mList) {
        switch (AppState.getInstance().loadType) {
            // A new mother-tongue set changes the caste options, so castes reset to [0], the caste
            // list is dropped and sub-caste and gothra are hidden and reset, as after a religion
            // change.
            case 112:
                if (PPMOTHERTONGUE != null) {
                    PPMOTHERTONGUE.clear();
                }
                PPMOTHERTONGUE = new ArrayList<>();
                for (ChkBoxArrayClass cbj : mList) {
                    PPMOTHERTONGUE.add(cbj.key);
                }

                // When the user unticks everything, PPMOTHERTONGUE becomes [0] and the row shows
                // any.
                if (PPMOTHERTONGUE.isEmpty()) {
                    PPMOTHERTONGUE.add(0);
                }
                showMotherTngTxt();

                if (MATCHCASTE != null) {
                    MATCHCASTE.clear();
                }
                MATCHCASTE = new ArrayList<>();
                MATCHCASTE.add(0);
                UiHelper.setEditTextFromResource(activity,R.string.any, pp_caste_row);
                if (casteArrayList != null) {
                    casteArrayList.clear();
                }
                casteArrayList = null;

                pp_subcaste_row.setVisibility(View.GONE);
                pp_subcaste_row_parent.setVisibility(View.GONE);
                pp_gothra_row.setVisibility(View.GONE);
                pp_gothra_row_parent.setVisibility(View.GONE);
                resetSubCasteGothra();
                constructBasicPPUrl(1);

                break;
            case 113:
                if (MATCHCASTE != null) {
                    MATCHCASTE.clear();
                }

                MATCHCASTE = new ArrayList<>();
                for (ChkBoxArrayClass cbj : mList) {
                    MATCHCASTE.add(cbj.key);
                }

                if (MATCHCASTE.isEmpty()) {
                    MATCHCASTE.add(0);
                }
                // Picking the 9999 entry asks for the wider caste list: the flag makes loadCaste
                // query religion 1 with {0}, and the side menu is reopened on the new list with
                // loadType still 113, without committing the text or refreshing the count.
                // MATCHCASTE still contains 9999 at this point.
                if (MATCHCASTE.contains(9999)) {
                    SHOWMORE_CASTEVALUE = 9999;
                    loadCaste();
                    AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, casteArrayList);
                    AppState.getInstance().loadType = 113;
                    ((ActivityEditProfile) activity).loadRightMenu(2);
                } else {
                    // Otherwise the sub-caste and gothra rows are shown only for a single caste
                    // listed in Constants.casteHavingSubCaste or casteHavingGothra, with default
                    // text, and their selections and lists are reset so the next tap fetches
                    // options for the new caste.
                    showCasteTxt();
                    subCasteAndGothraVisi();
                    if (subCastVisi) {
                        pp_subcaste_row.setVisibility(View.VISIBLE);
                        pp_subcaste_row_parent.setVisibility(View.VISIBLE);
                        UiHelper.setEditTextFromResource(activity,R.string.srch_frm_any_txt, pp_subcaste_row);
                        subcasteArrayList = null;
                    } else {
                        pp_subcaste_row.setVisibility(View.GONE);
                        pp_subcaste_row_parent.setVisibility(View.GONE);
                    }

                    if (gothraVisi) {
                        pp_gothra_row.setVisibility(View.VISIBLE);
                        pp_gothra_row_parent.setVisibility(View.VISIBLE);
                        pp_gothra_row.setText(R.string.all_except_gothra);
                        gothraArrayList = null;
                    } else {
                        pp_gothra_row.setVisibility(View.GONE);
                        pp_gothra_row_parent.setVisibility(View.GONE);
                    }

                    resetSubCasteGothra();
                    constructBasicPPUrl(1);
                }
                break;
            // Sub-caste choices only update the row text; no count refresh is made in this case.
            case 114:
                if (MATCHSUBCASTE != null) {
                    MATCHSUBCASTE.clear();
                }

                MATCHSUBCASTE = new ArrayList<>();

                for (ChkBoxArrayClass cbj : mList) {
                    MATCHSUBCASTE.add(cbj.key);
                }

                if (MATCHSUBCASTE.isEmpty()) {
                    MATCHSUBCASTE.add(0);
                }
                showSubCasteText();
                break;
            case 115:
                if (PPGOTHRAID != null) {
                    PPGOTHRAID.clear();
                }
                PPGOTHRAID = new ArrayList<>();
                // With the all-except item and gothra 12 ticked, the keys 0 and 12 are stored as
                // [998, 12].
                for (ChkBoxArrayClass cbj : mList) {
                    // the "all except" option is listed with key 0 but stored as 998
                    if (cbj.key == 0) {
                        cbj.key = 998;
                    }
                    PPGOTHRAID.add(cbj.key);
                }

                // An empty pick falls back to the all-except marker 998, not 0.
                if (PPGOTHRAID.isEmpty()){
                    PPGOTHRAID.add(998);
                }
                // With PPGOTHRAID [998, 12], showGothraText shows only the all-except label.
                showGothraText();
                constructBasicPPUrl(1);
                break;
            case 116:
                if (STARID != null) {
                    STARID.clear();
                }
                STARID = new ArrayList<>();
                for (ChkBoxArrayClass cbj : mList) {
                    STARID.add(cbj.key);
                }

                if (STARID.isEmpty()){
                    STARID.add(0);
                }

                showStarTxt();
                constructBasicPPUrl(1);
                break;
            case 117:
                if (MANGLIK != null) {
                    MANGLIK.clear();
                }
                MANGLIK = new ArrayList<>();
                for (ChkBoxArrayClass cbj : mList) {
                    MANGLIK.add(cbj.key);
                }

                // Like star, an empty manglik pick defaults to [0].
                if (MANGLIK.isEmpty())
                    MANGLIK.add(0);

                showManglikTxt();
                constructBasicPPUrl(1);
                break;
            default:
                break;
        }
    }

    /**
     * Any selection containing 998 shows the all-except label regardless of other keys; otherwise
     * the selected gothra labels come from gothraArrayList.
     */
    private void showGothraText() {
        if (PPGOTHRAID.contains(998)) {
            pp_gothra_row.setText(R.string.all_except_gothra);
        } else {
            pp_gothra_row.setText(Constants.fromAppHtml(((ActivityEditProfile) activity).FindValuesinArray(gothraArrayList, PPGOTHRAID)));
        }
    }

    /**
     * Builds the full preference request in nameValuePairs from every field, including the
     * non-religious ones read at fetch time. frm_pop_up 0 is a save: the values go to an
     * EditUpdatePP object and request 1129 is sent. Any other value is a preview: the values go to
     * an EditTempPPUpdate object and, with the meter enabled, a count search (1014) runs on
     * AppState.Member_PP_Temp_Url. It expects the 1029 reply to have filled every selection list.
     */
    public void constructBasicPPUrl(int frm_pop_up) {
        int mothertongueInt;
        StringBuilder mothId = new StringBuilder();

        // Only the religion, mother tongue, caste, gothra, star and manglik values are handed to
        // these objects; sub-caste and the remaining fields go only into the request map.
        EditUpdatePP editObj = new EditUpdatePP();
        EditTempPPUpdate tempedit = new EditTempPPUpdate();

        // Identity, app version, encoded id and token parameters are filled first through UiHelper
        // helpers.
        UiHelper.requireParam(nameValuePairs,"MATRIID");
        nameValuePairs.put("OUTPUTTYPE", "2");
        nameValuePairs.put("APPTYPE", Integer.toString(Constants.APPTYPE));
        UiHelper.addStringParam(Constants.APPVERSION,nameValuePairs,"APPVERSION");
        nameValuePairs.put("APPVERSIONCODE", Integer.toString(Constants.APPVERSIONCODE));
        UiHelper.putEncodedParam(nameValuePairs,"ENCID");
        UiHelper.putTokenParam(nameValuePairs,"TOKENID");

        // PID is added only when UnifiedHomeFragment holds a non-empty request id.
        if (!UnifiedHomeFragment.UnifiedrequestID.equalsIgnoreCase("")) {
            nameValuePairs.put("PID", UnifiedHomeFragment.UnifiedrequestID);
        }

        UiHelper.appendIntParam(UiHelper.newStringBuilder(""),MATCHRELIGION,nameValuePairs,"RELIGION");
        if (frm_pop_up == 0)
            editObj.setppReligion(MATCHRELIGION);
        else
            tempedit.setppReligion(MATCHRELIGION);

        //Mother tongues
        int mothCount = 0;
        // Every list is joined the same way: keys separated by tildes with none after the last,
        // the counter only advancing when a separator is written. PPMOTHERTONGUE [3, 7, 12] gives
        // "3~7~12", and [0] gives "0".
        for (int p : PPMOTHERTONGUE) {
            mothertongueInt = p;
            mothId.append(mothertongueInt);
            if (mothCount < PPMOTHERTONGUE.size() - 1) {
                mothId.append("~");
                mothCount++;
            }
        }
        if (frm_pop_up == 0)
            editObj.setppMotherTongue(mothId.toString());
        else
            tempedit.setppMotherTongue(mothId.toString());
        nameValuePairs.put("MOTHERTONGUE", mothId.toString());

        //Caste
        StringBuilder casteId = new StringBuilder();
        int casteCount = 0;
        for (int c : MATCHCASTE) {
            casteId.append(c);
            if (casteCount < MATCHCASTE.size() - 1) {
                casteId.append("~");
                casteCount++;
            }
        }
        if (frm_pop_up == 0)
            editObj.setppCaste(casteId.toString());
        else
            tempedit.setppCaste(casteId.toString());
        nameValuePairs.put("CASTE", casteId.toString());

        //SubCaste
        StringBuilder subcasteId = new StringBuilder();
        int subcasteCount = 0;
        for (int subcaste : MATCHSUBCASTE) {
            subcasteId.append(subcaste);
            if (subcasteCount < MATCHSUBCASTE.size() - 1) {
                subcasteId.append("~");
                subcasteCount++;
            }
        }
        // Sub-caste is joined the same way but goes only into the request map.
        nameValuePairs.put("SUBCASTE", subcasteId.toString());

        //Gothra
        StringBuilder gothraId = new StringBuilder();
        int gothraCount = 0;
        for (int gothra : PPGOTHRAID) {
            gothraId.append(gothra);
            if (gothraCount < PPGOTHRAID.size() - 1) {
                gothraId.append("~");
                gothraCount++;
            }
        }
        nameValuePairs.put("GOTHRA", gothraId.toString());
        if (frm_pop_up == 0)
            editObj.setPpgothra(gothraId.toString());
        else
            tempedit.setPpgothra(gothraId.toString());

        //Star
        StringBuilder star = new StringBuilder();
        int starCount = 0;
        for (int nt : STARID) {
            star.append(nt);
            if (starCount < STARID.size() - 1) {
                star.append("~");
                starCount++;
            }
        }
        nameValuePairs.put("STAR", star.toString());
        if (frm_pop_up == 0)
            editObj.setPpStar(star.toString());
        else
            tempedit.setPpStar(star.toString());

        //Manglik
        StringBuilder mang = new StringBuilder();
        int manCount = 0;
        for (int mng : MANGLIK) {
            mang.append(mng);
            if (manCount < MANGLIK.size() - 1) {
                mang.append("~");
                manCount++;
            }
        }
        nameValuePairs.put("MANGLIK", mang.toString());
        if (frm_pop_up == 0)
            editObj.setPpdosham(mang.toString());
        else
            tempedit.setPpdosham(mang.toString());
        /********** Fetching the values with the help of the webservice *************/
        UiHelper.appendIntParam(UiHelper.newStringBuilder(""),STAGE,nameValuePairs,"STAGE");
        nameValuePairs.put("ENAGE", UiHelper.newStringBuilder("").append(ENDAGE).toString());

        // Marital status
        StringBuilder mStatus = new StringBuilder();
        int mcnt = 0;
        // Marital status, eating, drinking and smoking are joined the same way from the lists read
        // at fetch time.
        for (int nt : mstatKeys) {
            mStatus.append(nt);
            if (mcnt < mstatKeys.size() - 1) {
                mStatus.append("~");
                mcnt++;
            }
        }
        nameValuePairs.put("MARITAL_STATUS", mStatus.toString());

        // Having Children
        nameValuePairs.put("HAVECHILDREN", UiHelper.newStringBuilder("").append(HAVINGCHILDREN).toString());

        // Heights are sent as labels from Constants.getEditProfileHeightArr, looked up by index.
        // Indexes below 7 are raised to 7 first, which rewrites STHEIGHT and ENDHEIGHT themselves,
        // so later calls send the raised value too.
        LinkedHashMap<Integer, String> heightArr = Constants.getEditProfileHeightArr();

        if (STHEIGHT < 7) {
            STHEIGHT = 7;
        }

        // The label loses "ft" and "in", is trimmed, and a double space becomes a dash; a label
        // such as "5 ft 4 in" ends as "5-4", while a single space between the numbers is left
        // unchanged.
        String ST_height = heightArr.get(STHEIGHT).replace("ft", "").trim().replace("in", "").trim().replace("  ", "-").trim();
        nameValuePairs.put("FROMFEET", "" + ST_height);

        // ENDHEIGHT
        if (ENDHEIGHT < 7) {
            ENDHEIGHT = 7;
        }
        String end_height = heightArr.get(ENDHEIGHT).replace("ft", "").trim().replace("in", "").trim().replace("  ", "-").trim();
        nameValuePairs.put("TOFEET", "" + end_height);

        // Physical Status
        nameValuePairs.put("PHYSICALSTATUS", UiHelper.newStringBuilder("").append(PHYSICALSTATUS).toString());

        // Eating Habits
        StringBuilder Eating = new StringBuilder();
        int eatCnt = 0;
        for (int nt : EATINGHABITSPREF) {
            Eating.append(nt);
            if (eatCnt < EATINGHABITSPREF.size() - 1) {
                Eating.append("~");
                eatCnt++;
            }
        }
        nameValuePairs.put("EATINGHABITS", Eating.toString());

        // Drinking Habits
        StringBuilder drinking = new StringBuilder();
        int drinkingcnt = 0;
        for (int nt : DRINKINGHABITSPREF) {
            drinking.append(nt);
            if (drinkingcnt < DRINKINGHABITSPREF.size() - 1) {
                drinking.append("~");
                drinkingcnt++;
            }
        }
        nameValuePairs.put("DRINKING", drinking.toString());

        // Smoking habits
        StringBuilder smoking = new StringBuilder();
        int smokingcnt = 0;
        for (int nt : SMOKINGHABITSPREF) {
            smoking.append(nt);
            if (smokingcnt < SMOKINGHABITSPREF.size() - 1) {
                smoking.append("~");
                smokingcnt++;
            }
        }
        nameValuePairs.put("SMOKING", "" + smoking);

        nameValuePairs.put("EDITFORM", Integer.toString(9));

        // A device locale of "ta" sends Lang "tm"; every other locale sends "en".
        String lang = "en";
        if (Constants.getcurrentlocaleofdevice(1).equals("ta"))
            lang = "tm";

        nameValuePairs.put("Lang", lang);

        // onEditUpdatePP runs on the chosen object after all its setters above.
        if (frm_pop_up == 0)
            editObj.onEditUpdatePP();
        else
            tempedit.onEditUpdatePP();

        // Read again so a preview queries the count only when the meter is enabled; a save is sent
        // regardless.
        int meterappear = (Integer) new PreferenceStore("RememberPassword").getValue("editppmeter", 1);

        if (frm_pop_up == 0) {
            progressBar.setVisibility(View.VISIBLE);
            // An analytics event is sent only when DASHBOARD_PP is stored as "Y" in any letter
            // case.
            if (new PreferenceStore("RememberPassword").getStoredValue("DASHBOARD_PP") != null && ((String) new PreferenceStore("RememberPassword").getStoredValue("DASHBOARD_PP")).equalsIgnoreCase("Y")) {
                AnalyticsManager.sendEvent("Dashboard", "Partner preference", "Edit PP");
            }
            // The map is read when the runnable runs, 600 ms after posting, and its reply comes
            // back as request 1129.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    StringBuilder matriIdBuilder = new StringBuilder();
                    UiHelper.appendMatriIdThenString(matriIdBuilder, "~");
                    Call<MessageResponse> reportcall = RetroApiCall.editProfileUpdate(matriIdBuilder.append(Constants.APPVERSIONCODE).toString(), nameValuePairs);

                    int REQUESTCODE = 1129;
                    ApiClient.getInstance().enqueue(reportcall, mListener, REQUESTCODE);
                }
            }, 600);
            // Set as soon as the save is posted, before its reply arrives.
            AppState.getInstance().EditProfileDetails = 1;

        } else if (meterappear == 1) {
            if (frm_pop_up == 1) {
                // Without a non-empty temporary URL no preview search is made.
                if (AppState.getInstance().Member_PP_Temp_Url != null) {
                    if (!AppState.getInstance().Member_PP_Temp_Url.equals("")) {
                        // The meter parameters are appended to the shared field itself, and that
                        // extended value is what the search URL is built from.
                        AppState.getInstance().Member_PP_Temp_Url = AppState.getInstance().Member_PP_Temp_Url + "^VIEWED=1^PPMETER=1^PPSET=" + AppState.getInstance().getMemberStats().get("PARTNERPREFSET")
                                + "^FROMPAGE=0^RECENT=1";
                        StringBuilder matriIdBuilder = new StringBuilder();
                        UiHelper.appendMatriIdThenString(matriIdBuilder, "~");
                        Call<SearchResponse> reportcall = RetroApiCall.getSearchResultAPI(
                                matriIdBuilder.append(Constants.APPVERSIONCODE).toString(),
                                Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("SearchResults", new String[]{AppState.getInstance().Member_PP_Temp_Url})));

                        ApiClient.getInstance().enqueue(reportcall, mListener, 1014);
                        ApiClient.pendingCalls.add(reportcall);
                    }
                }
            }
        }

    }

    /**
     * Handles every reply by request code. The whole body runs in a try block: a parse failure or
     * any exception in a branch lands in the catch, which applies the same per-request recovery as
     * onReceiveError and logs the exception. A null response only reports a network problem.
     */
    @Override
    public void onReceiveResult(int requestId, Response response, String message) {
        try {
            if (response != null) {
                MessageResponse messageResponse;
                int errorcode;
                switch (requestId) {
                    // Sub-caste and gothra options for the current caste. Each list is built only
                    // if still null, so a list built by an earlier reply is kept. If the row that
                    // started the fetch is gothra, or below sub-caste, the new list becomes the
                    // side-menu adapter and the host is told through removeEditProgess(1).
                    case 1107:
                        DropdownOptions mEduLoadPojo = ApiClient.getInstance().parseResponse(response, DropdownOptions.class);
                        if (mEduLoadPojo.GOTHRA != null) {
                            if (gothraArrayList == null) {
                                loadGothraArrayList(mEduLoadPojo.GOTHRA);
                                if (isGothraClicked) {
                                    AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, gothraArrayList);
                                    AppState.getInstance().loadType = 115;
                                    ((ActivityEditProfile) activity).removeEditProgess(1);
                                }
                            }
                        } else {
                            // No gothra options for this caste: the row is hidden and the
                            // selection returns to the 998 marker; if gothra started the fetch the
                            // host gets removeEditProgess(2) and closeDrawer.
                            if (isGothraClicked) {
                                ((ActivityEditProfile) activity).removeEditProgess(2);
                                ((ActivityEditProfile) activity).closeDrawer();
                            }
                            pp_gothra_row.setVisibility(View.GONE);
                            pp_gothra_row_parent.setVisibility(View.GONE);
                            if (PPGOTHRAID != null) {
                                PPGOTHRAID.clear();
                            }
                            PPGOTHRAID = new ArrayList<>();
                            PPGOTHRAID.add(998);
                        }

                        if (mEduLoadPojo.SUBCASTE != null) {
                            if (subcasteArrayList == null) {
                                loadSubCasteArrayList(mEduLoadPojo.SUBCASTE);
                                if (isSubCasteCliked) {
                                    AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, subcasteArrayList);
                                    AppState.getInstance().loadType = 114;
                                    ((ActivityEditProfile) activity).removeEditProgess(1);
                                }
                            }
                        } else {
                            // Sub-castes follow the same rules, falling back to [0] when none are
                            // returned.
                            if (isSubCasteCliked) {
                                ((ActivityEditProfile) activity).removeEditProgess(2);
                                ((ActivityEditProfile) activity).closeDrawer();
                            }
                            pp_subcaste_row.setVisibility(View.GONE);
                            pp_subcaste_row_parent.setVisibility(View.GONE);
                            if (MATCHSUBCASTE != null) {
                                MATCHSUBCASTE.clear();
                            }
                            MATCHSUBCASTE = new ArrayList<>();
                            MATCHSUBCASTE.add(0);
                        }
                        break;

                    // Reply to a save; the progress overlay is hidden first.
                    case 1129:
                        progressBar.setVisibility(View.GONE);
                        messageResponse = ApiClient.getInstance().parseResponse(response, MessageResponse.class);
                        // A positive OwnProfileEdit.tempCnt becomes the stored match count.
                        if (OwnProfileEdit.tempCnt > 0)
                            OwnProfileEdit.searchCnt = OwnProfileEdit.tempCnt;

                        // On success the saved sort and refine values are reset, the success popup
                        // starts for a result with request code 10, and PP_Status is stored as
                        // "1". Otherwise only error code 2 is reported and shown; other failures
                        // show nothing.
                        if (messageResponse.RESPONSECODE == 1) {//success case
                            if (sortRefineDataStore == null) {
                                sortRefineDataStore = SortRefineDataStore.getInstance();
                            }
                            if (sortRefineDataStore != null) {
                                sortRefineDataStore.resetSortRefineValue();
                            }

                            Intent editAlert = new Intent(activity.getApplicationContext(), EditSuccessPopup.class);
                            editAlert.putExtra("editcontent", messageResponse.SUCCESSCONTENT);
                            editAlert.putExtra("successFailure", true);
                            activity.startActivityForResult(editAlert, 10);
                            PreferenceStore.getInstance("RememberPassword").putValue("PP_Status","1");
                        } else {
                            errorcode = messageResponse.ERRCODE;
                            if (errorcode == 2) {
                                AnalyticsManager.sendErrorCode(errorcode, Constants.str_ExURL, EditPPReligiousFrag.class.getSimpleName());
                                Intent editAlert = new Intent(activity.getApplicationContext(), EditSuccessPopup.class);
                                editAlert.putExtra("editcontent", messageResponse.ERRORCONTENT);
                                activity.startActivity(editAlert);
                            }
                        }

                        // Whatever the outcome, when the search results hold a partner-preference
                        // card and HomeScreen.profileComp is non-empty, the card at
                        // PCSCardPosition is removed and the card flag cleared.
                        if (SearchResultFragment.cardPagerAdapter != null && CardPagerAdapter.PP_CARD_AVAILABLE == 1 && HomeScreen.profileComp != null && HomeScreen.profileComp.size() > 0) {
                            SearchResultFragment.removePCScard(PCSCardPosition);
                            PreferenceStore.getInstance("RememberPassword").putValue("PP_Status", "1");
                            CardPagerAdapter.PP_CARD_AVAILABLE = 0;
                        }
                        break;

                    // Reply to the preference fetch. PARTNERPREFSET "1" reads the member's own
                    // values; any other value reads the SYS-prefixed values. In both branches an
                    // empty field is replaced by its default before parsing.
                    case 1029:
                        progressBar.setVisibility(View.GONE);
                        PartnerPreferences partnerPrefResponse = ApiClient.getInstance().parseResponse(response, PartnerPreferences.class);

                        if (partnerPrefResponse.PARTNERPREFBASICINFO.PARTNERPREFSET.equals("1")) {

                            if (partnerPrefResponse.PARTNERPREFBASICINFO.MATCHRELIGION.equals("")) {
                                partnerPrefResponse.PARTNERPREFBASICINFO.MATCHRELIGION = "0"; // any
                            }

                            MATCHRELIGION = Integer.parseInt(partnerPrefResponse.PARTNERPREFBASICINFO.MATCHRELIGION);

                            if (partnerPrefResponse.PARTNERPREFBASICINFO.PPMOTHERTONGUE.equals("")) {
                                partnerPrefResponse.PARTNERPREFBASICINFO.PPMOTHERTONGUE = "0"; // any
                            }

                            // Multi-valued fields arrive tilde-separated: "3~ 7" splits into "3"
                            // and " 7", each trimmed and parsed to [3, 7]. A non-numeric part
                            // throws, and the catch shows the retry layout.
                            PPMOTHERTONGUE = new ArrayList<>();

                            for (String str : partnerPrefResponse.PARTNERPREFBASICINFO.PPMOTHERTONGUE.split("~")) {
                                PPMOTHERTONGUE.add(Integer.parseInt(str.trim()));
                            }

                            if (partnerPrefResponse.PARTNERPREFBASICINFO.MATCHCASTE.equals("")) {
                                partnerPrefResponse.PARTNERPREFBASICINFO.MATCHCASTE = "0"; // any
                            }

                            MATCHCASTE = new ArrayList<>();
                            for (String str : partnerPrefResponse.PARTNERPREFBASICINFO.MATCHCASTE.split("~")) {
                                MATCHCASTE.add(Integer.parseInt(str.trim()));
                            }

                            if (partnerPrefResponse.PARTNERPREFBASICINFO.MATCHSUBCASTE.equals("")) {
                                partnerPrefResponse.PARTNERPREFBASICINFO.MATCHSUBCASTE = "0";
                            }

                            MATCHSUBCASTE = new ArrayList<>();
                            for (String str : partnerPrefResponse.PARTNERPREFBASICINFO.MATCHSUBCASTE.split("~")) {
                                MATCHSUBCASTE.add(Integer.parseInt(str.trim()));
                            }

                            // An empty gothra field defaults to "998", the all-except marker,
                            // rather than "0".
                            if(partnerPrefResponse.PARTNERPREFBASICINFO.PPGOTHRAID.equals("")){
                                partnerPrefResponse.PARTNERPREFBASICINFO.PPGOTHRAID = "998";
                            }
                            PPGOTHRAID = new ArrayList<>();
                            for (String str : partnerPrefResponse.PARTNERPREFBASICINFO.PPGOTHRAID.split("~")) {
                                PPGOTHRAID.add(Integer.parseInt(str.trim()));
                            }

                            if (partnerPrefResponse.PARTNERPREFBASICINFO.STARID.equals("")) {
                                partnerPrefResponse.PARTNERPREFBASICINFO.STARID = "0";
                            }
                            STARID = new ArrayList<>();
                            for (String str : partnerPrefResponse.PARTNERPREFBASICINFO.STARID.split("~")) {
                                STARID.add(Integer.parseInt(str.trim()));
                            }

                            if (partnerPrefResponse.PARTNERPREFBASICINFO.MANGLIK.equals("")) {
                                partnerPrefResponse.PARTNERPREFBASICINFO.MANGLIK = "0";
                            }

                            // A non-empty MANGLIKLABEL replaces the manglik row hint.
                            if(!partnerPrefResponse.PARTNERPREFBASICINFO.MANGLIKLABEL.equals("")){
                                pp_mang_row_hint.setHint(Constants.fromAppHtml(partnerPrefResponse.PARTNERPREFBASICINFO.MANGLIKLABEL));
                            }

                            MANGLIK = new ArrayList<>();
                            for (String str : partnerPrefResponse.PARTNERPREFBASICINFO.MANGLIK.split("~")) {
                                MANGLIK.add(Integer.parseInt(str.trim()));
                            }
                            // An empty start age defaults to 18 when getMemberGender() is "M" and
                            // to 21 otherwise; an empty end age defaults to 70.
                            if (partnerPrefResponse.PARTNERPREFBASICINFO.STAGE.equals("")) {
                                partnerPrefResponse.PARTNERPREFBASICINFO.STAGE = AppState.getInstance().getMemberGender().equals("M") ? 18 + "" : 21 + "";
                            }
                            STAGE = Integer.parseInt(partnerPrefResponse.PARTNERPREFBASICINFO.STAGE);

                            if (partnerPrefResponse.PARTNERPREFBASICINFO.ENDAGE.equals("")) {
                                partnerPrefResponse.PARTNERPREFBASICINFO.ENDAGE = "70";
                            }
                            ENDAGE = Integer.parseInt(partnerPrefResponse.PARTNERPREFBASICINFO.ENDAGE);

                            if (partnerPrefResponse.PARTNERPREFBASICINFO.MATCHMARITALSTATUS.equals("")) {
                                partnerPrefResponse.PARTNERPREFBASICINFO.MATCHMARITALSTATUS = "0";
                            }

                            mstatKeys = new ArrayList<>();
                            for (String str : partnerPrefResponse.PARTNERPREFBASICINFO.MATCHMARITALSTATUS.split("~")) {
                                mstatKeys.add(Integer.parseInt(str.trim()));
                            }

                            if (partnerPrefResponse.PARTNERPREFBASICINFO.HAVINGCHILDREN.equals("")) {
                                partnerPrefResponse.PARTNERPREFBASICINFO.HAVINGCHILDREN = "0";
                            }
                            HAVINGCHILDREN = Integer.parseInt(partnerPrefResponse.PARTNERPREFBASICINFO.HAVINGCHILDREN);

                            // A start height of "" or "1" becomes index 7, and an empty end height
                            // becomes 37.
                            if (partnerPrefResponse.PARTNERPREFBASICINFO.PPSTARTINCHFEET.equals("") || partnerPrefResponse.PARTNERPREFBASICINFO.PPSTARTINCHFEET.equals("1")) {
                                partnerPrefResponse.PARTNERPREFBASICINFO.PPSTARTINCHFEET = "7";
                            }
                            STHEIGHT = Integer.parseInt(partnerPrefResponse.PARTNERPREFBASICINFO.PPSTARTINCHFEET);

                            if (partnerPrefResponse.PARTNERPREFBASICINFO.PPENDINCHFEET.equals("")) {
                                partnerPrefResponse.PARTNERPREFBASICINFO.PPENDINCHFEET = "37";
                            }

                            ENDHEIGHT = Integer.parseInt(partnerPrefResponse.PARTNERPREFBASICINFO.PPENDINCHFEET);

                            if (partnerPrefResponse.PARTNERPREFBASICINFO.PHYSICALSTATUS.equals("")) {
                                partnerPrefResponse.PARTNERPREFBASICINFO.PHYSICALSTATUS = "0";
                            }
                            PHYSICALSTATUS = Integer.parseInt(partnerPrefResponse.PARTNERPREFBASICINFO.PHYSICALSTATUS);

                            if (partnerPrefResponse.PARTNERPREFBASICINFO.EATINGHABITSPREF.equals("")) {
                                partnerPrefResponse.PARTNERPREFBASICINFO.EATINGHABITSPREF = "0";
                            }
                            EATINGHABITSPREF = new ArrayList<>();
                            for (String str : partnerPrefResponse.PARTNERPREFBASICINFO.EATINGHABITSPREF.split("~")) {
                                EATINGHABITSPREF.add(Integer.parseInt(str.trim()));
                            }

                            if (partnerPrefResponse.PARTNERPREFBASICINFO.DRINKINGHABITSPREF.equals("")) {
                                partnerPrefResponse.PARTNERPREFBASICINFO.DRINKINGHABITSPREF = "0";
                            }

                            DRINKINGHABITSPREF = new ArrayList<>();
                            for (String str : partnerPrefResponse.PARTNERPREFBASICINFO.DRINKINGHABITSPREF.split("~")) {
                                DRINKINGHABITSPREF.add(Integer.parseInt(str.trim()));
                            }
                            // smoking habits
                            if (partnerPrefResponse.PARTNERPREFBASICINFO.SMOKINGHABITSPREF.equals("")) {
                                partnerPrefResponse.PARTNERPREFBASICINFO.SMOKINGHABITSPREF = "0";
                            }
                            SMOKINGHABITSPREF = new ArrayList<>();
                            for (String str : partnerPrefResponse.PARTNERPREFBASICINFO.SMOKINGHABITSPREF.split("~")) {
                                SMOKINGHABITSPREF.add(Integer.parseInt(str.trim()));
                            }

                            // The display texts are replaced only when present, so a null keeps
                            // the previous text, initially empty.
                            if (partnerPrefResponse.PARTNERPREFBASICINFO.MATCHSUBCASTEVALUES != null){
                                subFreeTxt = partnerPrefResponse.PARTNERPREFBASICINFO.MATCHSUBCASTEVALUES;
                            }
                            if(partnerPrefResponse.PARTNERPREFBASICINFO.PPGOTHRAVALUES != null){
                                gothraFreetxt = partnerPrefResponse.PARTNERPREFBASICINFO.PPGOTHRAVALUES;
                            }
                        } else {

                            // Without a saved preference, religion, mother tongue, caste,
                            // sub-caste, gothra, manglik, ages, children, heights, physical status
                            // and eating habits come from the SYS fields, while star, marital
                            // status, smoking and drinking are forced to [0].
                            if (partnerPrefResponse.PARTNERPREFBASICINFO.SYSMATCHRELIGION.equals("")) {
                                partnerPrefResponse.PARTNERPREFBASICINFO.SYSMATCHRELIGION = "0"; // any
                            }

                            MATCHRELIGION = Integer.parseInt(partnerPrefResponse.PARTNERPREFBASICINFO.SYSMATCHRELIGION);

                            if (partnerPrefResponse.PARTNERPREFBASICINFO.SYSPPMOTHERTONGUE.equals("")) {
                                partnerPrefResponse.PARTNERPREFBASICINFO.SYSPPMOTHERTONGUE = "0"; // any
                            }

                            PPMOTHERTONGUE = new ArrayList<>();

                            for (String str : partnerPrefResponse.PARTNERPREFBASICINFO.SYSPPMOTHERTONGUE.split("~")) {
                                PPMOTHERTONGUE.add(Integer.parseInt(str.trim()));
                            }

                            if (partnerPrefResponse.PARTNERPREFBASICINFO.SYSMATCHCASTE.equals("")) {
                                partnerPrefResponse.PARTNERPREFBASICINFO.SYSMATCHCASTE = "0"; // any
                            }

                            MATCHCASTE = new ArrayList<>();
                            for (String str : partnerPrefResponse.PARTNERPREFBASICINFO.SYSMATCHCASTE.split("~")) {
                                MATCHCASTE.add(Integer.parseInt(str.trim()));
                            }

                            if (partnerPrefResponse.PARTNERPREFBASICINFO.SYSMATCHSUBCASTE.equals("")) {
                                partnerPrefResponse.PARTNERPREFBASICINFO.SYSMATCHSUBCASTE = "0";
                            }

                            MATCHSUBCASTE = new ArrayList<>();
                            for (String str : partnerPrefResponse.PARTNERPREFBASICINFO.SYSMATCHSUBCASTE.split("~")) {
                                MATCHSUBCASTE.add(Integer.parseInt(str.trim()));
                            }

                            if(partnerPrefResponse.PARTNERPREFBASICINFO.SYSPPGOTHRAID.equals("")){
                                partnerPrefResponse.PARTNERPREFBASICINFO.SYSPPGOTHRAID = "998";
                            }
                            PPGOTHRAID = new ArrayList<>();
                            for (String str : partnerPrefResponse.PARTNERPREFBASICINFO.SYSPPGOTHRAID.split("~")) {
                                PPGOTHRAID.add(Integer.parseInt(str.trim()));
                            }
                            STARID = new ArrayList<>();
                            STARID.add(0);

                            if (partnerPrefResponse.PARTNERPREFBASICINFO.SYSMANGLIK.equals("")) {
                                partnerPrefResponse.PARTNERPREFBASICINFO.SYSMANGLIK = "0";
                            }

                            MANGLIK = new ArrayList<>();
                            for (String str : partnerPrefResponse.PARTNERPREFBASICINFO.SYSMANGLIK.split("~")) {
                                MANGLIK.add(Integer.parseInt(str.trim()));
                            }
                            if (partnerPrefResponse.PARTNERPREFBASICINFO.SYSSTAGE.equals("")) {
                                partnerPrefResponse.PARTNERPREFBASICINFO.SYSSTAGE = AppState.getInstance().getMemberGender().equals("M") ? 18 + "" : 21 + "";
                            }
                            STAGE = Integer.parseInt(partnerPrefResponse.PARTNERPREFBASICINFO.SYSSTAGE);

                            if (partnerPrefResponse.PARTNERPREFBASICINFO.SYSENDAGE.equals("")) {
                                partnerPrefResponse.PARTNERPREFBASICINFO.SYSENDAGE = "70";
                            }
                            ENDAGE = Integer.parseInt(partnerPrefResponse.PARTNERPREFBASICINFO.SYSENDAGE);

                            mstatKeys = new ArrayList<>();
                            mstatKeys.add(0);

                            if (partnerPrefResponse.PARTNERPREFBASICINFO.SYSHAVINGCHILDREN.equals("")) {
                                partnerPrefResponse.PARTNERPREFBASICINFO.SYSHAVINGCHILDREN = "0";
                            }
                            HAVINGCHILDREN = Integer.parseInt(partnerPrefResponse.PARTNERPREFBASICINFO.SYSHAVINGCHILDREN);

                            if (partnerPrefResponse.PARTNERPREFBASICINFO.SYSPPSTARTINCHFEET.equals("") || partnerPrefResponse.PARTNERPREFBASICINFO.SYSPPSTARTINCHFEET.equals("1")) {
                                partnerPrefResponse.PARTNERPREFBASICINFO.SYSPPSTARTINCHFEET = "7";
                            }
                            STHEIGHT = Integer.parseInt(partnerPrefResponse.PARTNERPREFBASICINFO.SYSPPSTARTINCHFEET);

                            if (partnerPrefResponse.PARTNERPREFBASICINFO.SYSPPENDINCHFEET.equals("")) {
                                partnerPrefResponse.PARTNERPREFBASICINFO.SYSPPENDINCHFEET = "37";
                            }

                            ENDHEIGHT = Integer.parseInt(partnerPrefResponse.PARTNERPREFBASICINFO.SYSPPENDINCHFEET);

                            if (partnerPrefResponse.PARTNERPREFBASICINFO.SYSPHYSICALSTATUS.equals("")) {
                                partnerPrefResponse.PARTNERPREFBASICINFO.SYSPHYSICALSTATUS = "0";
                            }
                            PHYSICALSTATUS = Integer.parseInt(partnerPrefResponse.PARTNERPREFBASICINFO.SYSPHYSICALSTATUS);

                            if (partnerPrefResponse.PARTNERPREFBASICINFO.SYSEATINGHABITSPREF.equals("")) {
                                partnerPrefResponse.PARTNERPREFBASICINFO.SYSEATINGHABITSPREF = "0";
                            }
                            EATINGHABITSPREF = new ArrayList<>();
                            for (String str : partnerPrefResponse.PARTNERPREFBASICINFO.SYSEATINGHABITSPREF.split("~")) {
                                EATINGHABITSPREF.add(Integer.parseInt(str.trim()));
                            }

                            SMOKINGHABITSPREF = new ArrayList<>();
                            SMOKINGHABITSPREF.add(0);

                            DRINKINGHABITSPREF = new ArrayList<>();
                            DRINKINGHABITSPREF.add(0);

                            if (partnerPrefResponse.PARTNERPREFBASICINFO.SYSMATCHSUBCASTEVALUES != null){
                                subFreeTxt = partnerPrefResponse.PARTNERPREFBASICINFO.SYSMATCHSUBCASTEVALUES;
                            }
                            if(partnerPrefResponse.PARTNERPREFBASICINFO.SYSPPGOTHRAVALUES != null){
                                gothraFreetxt = partnerPrefResponse.PARTNERPREFBASICINFO.SYSPPGOTHRAVALUES;
                            }
                        }

                        // With every selection parsed, the option lists are rebuilt and each row's
                        // text refreshed. Caste must follow mother tongue, since loadCaste reads
                        // PPMOTHERTONGUE for religion 1.
                        loadReligion();
                        showReliText();

                        loadMotherTng();
                        showMotherTngTxt();

                        loadCaste();
                        showCasteTxt();
                        // Sub-caste and gothra rows are shown only for a single qualifying caste;
                        // their options are not loaded here, so the lists are set to null and the
                        // rows show the server text until tapped.
                        subCasteAndGothraVisi();

                        if (subCastVisi) {
                            pp_subcaste_row.setVisibility(View.VISIBLE);
                            pp_subcaste_row_parent.setVisibility(View.VISIBLE);

                            // A sub-caste text of "-" or empty shows the any label instead.
                            if(subFreeTxt.equalsIgnoreCase("-") || subFreeTxt.equalsIgnoreCase("")){
                                subFreeTxt = activity.getResources().getString(R.string.srch_frm_any_txt);
                            }

                            pp_subcaste_row.setText(Constants.fromAppHtml(subFreeTxt));
                            subcasteArrayList = null;
                        } else {
                            pp_subcaste_row.setVisibility(View.GONE);
                            pp_subcaste_row_parent.setVisibility(View.GONE);
                        }

                        if (gothraVisi) {
                            pp_gothra_row.setVisibility(View.VISIBLE);
                            pp_gothra_row_parent.setVisibility(View.VISIBLE);
                            pp_gothra_row.setText(Constants.fromAppHtml(gothraFreetxt));
                            gothraArrayList = null;
                        } else {
                            pp_gothra_row.setVisibility(View.GONE);
                            pp_gothra_row_parent.setVisibility(View.GONE);
                        }
                        loadStar();
                        showStarTxt();

                        loadManglikList();
                        showManglikTxt();
                        break;
                    // Match-count reply; only a success with error code 0 is used. The first one
                    // after setup stores TOTALRESULTS as the baseline; every success then animates
                    // the meter from that baseline to the new total, so the first animation runs
                    // from a value to itself.
                    case 1014:

                        SearchResponse searchResponse1 = ApiClient.getInstance().parseResponse(response, SearchResponse.class);
                        if (searchResponse1.RESPONSECODE == 1 && searchResponse1.ERRCODE == 0) {
                            if (getsearchcount == true) {
                                getsearchcount = false;
                                OwnProfileEdit.searchCnt = searchResponse1.TOTALRESULTS;

                            }

                            ActivityEditProfile.startCountAnimation(runOnnumber, OwnProfileEdit.searchCnt, searchResponse1.TOTALRESULTS, viewmeteralign, mResources);
                        }
                        break;
                    // Member preference reply, requested only when no matching URL was known at
                    // setup. Once the response and error codes say success it copies the
                    // preference into AppState, using defaults where fields are null or empty:
                    // height from 1 and to 37, marital status {1}, religion 1 and [0] for the list
                    // fields. It then builds the preference URLs and issues the 1014 count search
                    // with them.
                    case 1013:

                        PartnerPrefResponse partnerPrefResponse1 = ApiClient.getInstance().parseResponse(response, PartnerPrefResponse.class);

                        if (partnerPrefResponse1.RESPONSECODE == 1 && partnerPrefResponse1.ERRCODE == 0) {
                            /**
                             * Storing Partner Preference setting to AppState in integer value
                             */
                            AppState.getInstance().Member_PP_AgeFrom = partnerPrefResponse1.MEMBERPREF.AGE.FROM;
                            AppState.getInstance().Member_PP_AgeTo = partnerPrefResponse1.MEMBERPREF.AGE.TO;


                            if (partnerPrefResponse1.MEMBERPREF.HEIGHT.FROM != null && !partnerPrefResponse1.MEMBERPREF.HEIGHT.FROM.equals(""))
                                AppState.getInstance().Member_PP_HeightFrom = Integer.parseInt(partnerPrefResponse1.MEMBERPREF.HEIGHT.FROM);
                            else
                                AppState.getInstance().Member_PP_HeightFrom = 1; // Set 1 as Default

                            if (partnerPrefResponse1.MEMBERPREF.HEIGHT.TO != null && !partnerPrefResponse1.MEMBERPREF.HEIGHT.TO.equals(""))
                                AppState.getInstance().Member_PP_HeightTo = Integer.parseInt(partnerPrefResponse1.MEMBERPREF.HEIGHT.TO);
                            else
                                AppState.getInstance().Member_PP_HeightTo = 37; // Set 37 as Default

                            // A list counts as empty when it is null or its first element is
                            // empty; otherwise every element is parsed.
                            if (partnerPrefResponse1.MEMBERPREF.MARITALSTATUS != null && !partnerPrefResponse1.MEMBERPREF.MARITALSTATUS.get(0).equals("")) {
                                AppState.getInstance().Member_PP_MaritalStatus = new int[partnerPrefResponse1.MEMBERPREF.MARITALSTATUS.size()];
                                for (int i1 = 0; i1 < partnerPrefResponse1.MEMBERPREF.MARITALSTATUS.size(); i1++) {
                                    AppState.getInstance().Member_PP_MaritalStatus[i1] = Integer.parseInt(partnerPrefResponse1.MEMBERPREF.MARITALSTATUS.get(i1));
                                }
                            } else
                                AppState.getInstance().Member_PP_MaritalStatus = new int[]{1}; // Set 1 as Default


                            if (partnerPrefResponse1.MEMBERPREF.RELIGION != null && !partnerPrefResponse1.MEMBERPREF.RELIGION.get(0).equals(""))
                                AppState.getInstance().Member_PP_Religion = Integer.parseInt(partnerPrefResponse1.MEMBERPREF.RELIGION.get(0));
                            else
                                AppState.getInstance().Member_PP_Religion = 1; // Set 1 as Default

                            // Existing AppState lists are cleared and reused, so any other holder
                            // of these lists sees the new values.
                            if (AppState.getInstance().Member_PP_MotherTongue == null) {
                                AppState.getInstance().Member_PP_MotherTongue = new ArrayList<>();
                            } else {
                                AppState.getInstance().Member_PP_MotherTongue.clear();
                            }

                            /**
                             * Adding MotherTongue to AppState in Array List
                             */
                            if (partnerPrefResponse1.MEMBERPREF.MOTHERTONGUE != null && !partnerPrefResponse1.MEMBERPREF.MOTHERTONGUE.get(0).equals("")) {
                                for (String str : partnerPrefResponse1.MEMBERPREF.MOTHERTONGUE) {
                                    AppState.getInstance().Member_PP_MotherTongue.add(Integer.parseInt(str));
                                }
                            } else {
                                AppState.getInstance().Member_PP_MotherTongue.add(0); //setting as any if MOTHERTONGUE is empty
                            }

                            if (AppState.getInstance().Member_PP_Caste == null) {
                                AppState.getInstance().Member_PP_Caste = new ArrayList<>();
                            } else {
                                AppState.getInstance().Member_PP_Caste.clear();
                            }

                            /**
                             * Adding Caste to AppState in Array List
                             */
                            if (partnerPrefResponse1.MEMBERPREF.CASTE != null && !partnerPrefResponse1.MEMBERPREF.CASTE.get(0).equals("")) {
                                for (String cs : partnerPrefResponse1.MEMBERPREF.CASTE) {
                                    AppState.getInstance().Member_PP_Caste.add(Integer.parseInt(cs));
                                }

                            } else {
                                AppState.getInstance().Member_PP_Caste.add(0);
                            }

                            if (AppState.getInstance().Member_PP_country == null) {
                                AppState.getInstance().Member_PP_country = new ArrayList<>();
                            } else {
                                AppState.getInstance().Member_PP_country.clear();
                            }

                            /**
                             * Adding Country to AppState in Array List
                             */
                            if (partnerPrefResponse1.MEMBERPREF.COUNTRY != null && !partnerPrefResponse1.MEMBERPREF.COUNTRY.get(0).equals("")) {
                                for (String ct : partnerPrefResponse1.MEMBERPREF.COUNTRY) {
                                    AppState.getInstance().Member_PP_country.add(Integer.parseInt(ct));
                                }
                            } else {
                                AppState.getInstance().Member_PP_country.add(0);
                            }

                            if (AppState.getInstance().Member_PP_education == null) {
                                AppState.getInstance().Member_PP_education = new ArrayList<>();
                            } else {
                                AppState.getInstance().Member_PP_education.clear();
                            }

                            /**
                             * Adding Education to AppState in Array List
                             */
                            if (partnerPrefResponse1.MEMBERPREF.EDUCATION != null && !partnerPrefResponse1.MEMBERPREF.EDUCATION.get(0).equals("")) {
                                for (String ct : partnerPrefResponse1.MEMBERPREF.EDUCATION) {
                                    AppState.getInstance().Member_PP_education.add(Integer.parseInt(ct));
                                }
                            } else {
                                AppState.getInstance().Member_PP_education.add(0);
                            }

                            if (AppState.getInstance().Member_PP_state == null) {
                                AppState.getInstance().Member_PP_state = new ArrayList<>();
                            } else {
                                AppState.getInstance().Member_PP_state.clear();
                            }

                            /**
                             * Adding Residing State to AppState in Array List
                             */
                            if (partnerPrefResponse1.MEMBERPREF.RESIDINGSTATE != null && !partnerPrefResponse1.MEMBERPREF.RESIDINGSTATE.get(0).equals("")) {
                                for (String st : partnerPrefResponse1.MEMBERPREF.RESIDINGSTATE) {
                                    AppState.getInstance().Member_PP_state.add(Integer.parseInt(st));
                                }
                            } else {
                                AppState.getInstance().Member_PP_state.add(0);
                            }

                            AppState.getInstance().Member_PP_Url = PartnerPrefResponse.ConstructPPUrl(partnerPrefResponse1.MEMBERPREF);
                            PartnerPrefResponse.ConstructFeaturedPPUrl(partnerPrefResponse1.MEMBERPREF);
                            PartnerPrefResponse.constructNodePPUrl(partnerPrefResponse1.MEMBERPREF);

                            // The matching and new-matching URLs both take the member preference
                            // URL; the city URL is also saved to the default preference store.
                            AppState.getInstance().Member_PP_Matching_Url = AppState.getInstance().Member_PP_Url;
                            AppState.getInstance().Member_PP_NewMatching_Url = AppState.getInstance().Member_PP_Url;
                            AppState.getInstance().Member_City_Url = PartnerPrefResponse.ConstructCityUrl(partnerPrefResponse1.MEMBERPREF);
                            PreferenceStore.getDefaultInstance().putValue("Member_City_Url", AppState.getInstance().Member_City_Url);

                            // Unlike the setup search, this one adds only ^VIEWED=1 and joins
                            // getMemberMatriID() and the version code with a tilde directly.
                            Call<SearchResponse> reportcall = RetroApiCall.getSearchResultAPI(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE, Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("SearchResults", new String[]{AppState.getInstance().Member_PP_Matching_Url + "^VIEWED=1"})));
                            int REQUESTCODE = 1014;
                            ApiClient.getInstance().enqueue(reportcall, mListener, REQUESTCODE);
                            ApiClient.pendingCalls.add(reportcall);

                        }
                        break;
                    default:
                        break;
                }
            } else {
                Config.getInstance().reportNetworkProblem();
            }
        } catch (Exception ex) {
            // Recovery mirrors onReceiveError: the fetch shows the retry layout, the sub-caste and
            // gothra fetch closes the host's drawer with a toast, and the save opens the popup
            // with the try-later text. Other request codes only hide the overlay and log.
            progressBar.setVisibility(View.GONE);
            if(requestId == 1029){
                try_again_layout.setVisibility(View.VISIBLE);
                try_again_layout.setOnClickListener(this);
            } else if(requestId == 1107){
                ((ActivityEditProfile) activity).removeEditProgess(2);
                ((ActivityEditProfile) activity).closeDrawer();
                Config.getInstance().showToast(activity, "Unable to load subcaste or gothra(m) list");
            } else if(requestId == 1129){
                Intent editAlert = new Intent(activity.getApplicationContext(), EditSuccessPopup.class);
                editAlert.putExtra("editcontent", getString(R.string.edit_try_later));
                activity.startActivity(editAlert);
            }
            exe_track.TrackLog(ex);
        }
    }

    /**
     * Decides whether the sub-caste and gothra rows apply. Both stay hidden unless religion is
     * exactly 1 and both caste and mother tongue hold exactly one key other than 0. Then each flag
     * is set when that caste appears in Constants.casteHavingSubCaste or casteHavingGothra. With
     * religion 1, mother tongue [5] and caste [42], the result depends only on those two arrays;
     * caste [42, 43] hides both.
     */
    private void subCasteAndGothraVisi() {

        if (MATCHRELIGION != 1
                || MATCHCASTE.contains(0)
                || MATCHCASTE.size() > 1
                || PPMOTHERTONGUE.contains(0)
                || PPMOTHERTONGUE.size() > 1) {
            subCastVisi = false;
            gothraVisi = false;
        } else {
            subCastVisi = false;
            for (int subCasteCaste : Constants.casteHavingSubCaste) {
                if (MATCHCASTE.contains(subCasteCaste)) {
                    subCastVisi = true;
                    break;
                }
            }


            gothraVisi = false;
            for (int gothraCaste : Constants.casteHavingGothra) {
                if (MATCHCASTE.contains(gothraCaste)) {
                    gothraVisi = true;
                    break;
                }
            }
        }
    }

    /**
     * Network failure for a request, handled with the same per-request recovery as the exception
     * path in onReceiveResult. Failures of the 1013 and 1014 count requests only hide the overlay.
     */
    @Override
    public void onReceiveError(int requestId, String errorMsg) {
        progressBar.setVisibility(View.GONE);
        if(requestId == 1029){
            try_again_layout.setVisibility(View.VISIBLE);
            try_again_layout.setOnClickListener(this);
        } else if( requestId == 1107){
            ((ActivityEditProfile) activity).removeEditProgess(2);
            ((ActivityEditProfile) activity).closeDrawer();
            Config.getInstance().showToast(activity, "Unable to load subcaste or gothra(m) list");
        } else if(requestId == 1129){
            Intent editAlert = new Intent(activity.getApplicationContext(), EditSuccessPopup.class);
            editAlert.putExtra("editcontent", getString(R.string.edit_try_later));
            activity.startActivity(editAlert);
        }
    }
}
