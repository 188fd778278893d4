package com.seldenor.search;

import RetrofitBase.BmApiInterface;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.seldenor.AppState;
import com.seldenor.MultiSelectListAdapter;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.ChkBoxArrayClass;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.GAVariables;
import com.seldenor.home.HomeScreen;
import com.google.android.material.textfield.TextInputLayout;

import app.api.ApiClient;
import app.api.ResponseListener;
import app.util.UiHelper;
import app.model.DropdownOptions;
import app.params.ApiUrlBuilder;
import prefs.PreferenceStore;
import app.state.SearchFilters;
import java.util.Comparator;

import retrofit2.Call;
import retrofit2.Response;

public class Search_Fragment extends Fragment implements View.OnClickListener, ResponseListener, CompoundButton.OnCheckedChangeListener, SearchSelectList.SearchListInterface, MultiSearchSelectList.MultiSearchListInterface, RefineAnnualFragment.MultiSearchSpinnerInterface, SearchProfileContainerFarg.ChangeFilterValue {

    /**
     * Runs refine-form work by request code on the handler. Every branch hides the progress bar
     * and shows the footer itself, except 1003 and 1004 with network, which leave that to
     * onReceiveResult.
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
                        getPartnerPreferenceValueSet();
                        LoadSearchFormValues();
                        // The first-time flag is cleared so both match headers refresh only once.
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
                        getSavedSrchParams();
                        LoadSearchFormValues();
                        SetPartnerPreferenceValueSet();
                        SetSavedRefineValueSet();
                        // Cleared after the saved values are applied.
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
                            Call<DropdownOptions> objCity_Load_Call = RetroApiCall.getCityEducationAPI(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE,Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("subcastegothraload", new String[0])));
                            ApiClient.getInstance().enqueue(objCity_Load_Call, mListener, 1107);
                            ApiClient.pendingCalls.add(objCity_Load_Call);
                        } else {
                            refine_progressbar.setVisibility(View.GONE);
                            refine_footer_menu.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 1004:
                        // The reply arrives in onReceiveResult as request 1108.
                        if (Config.getInstance().isNetworkAvailable()) {
                    /*Load Refine CityLoad*/
                            Bundle dataBundle = new Bundle();
                            dataBundle.putString("urlConstant", "cityload");
                            Call<DropdownOptions> objCity_Load_Call = RetroApiCall.getregisterfieldsdet(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE,Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("cityload", new String[0])));
                            ApiClient.getInstance().enqueue(objCity_Load_Call, mListener, 1108);
                            ApiClient.pendingCalls.add(objCity_Load_Call);
                        } else {
                            refine_footer_menu.setVisibility(View.VISIBLE);
                            refine_progressbar.setVisibility(View.GONE);
                        }
                        break;
                    // Resets filters to their defaults before partner preferences are read again,
                    // so the form reflects preferences rather than the old refine. Only the list
                    // the refine came from has its header refreshed.
                    case 1005:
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
     * Orders by Value ignoring case; a null Value on the left-hand item throws.
     */
    class AlphaSort implements Comparator<ChkBoxArrayClass> {

        public AlphaSort() {}

        @Override
        public int compare(ChkBoxArrayClass o1, ChkBoxArrayClass o2) {
            return (o1.Value).compareToIgnoreCase(o2.Value);
        }

    }
    public int checkvalue = 0;
    public String SearchID = "", mem_domain;
    public DropdownOptions objRegisterSecond;

    public EditText search_by_id_edit_text;
    public TextInputLayout search_by_id_edit_text_hint;

    public Handler handler;

    public LinearLayout refine_progressbar, refine_errLayout, cityLayout, subCasteLayout, gothraLayout;

    public FrameLayout refine_footer_menu;

    public Handler mHandler;


    public final ExceptionTrack exe_track = ExceptionTrack.getInstance();
    public BmApiInterface RetroApiCall = (BmApiInterface) UiHelper.createService(BmApiInterface.class);
    public ResponseListener mListener = this;
    public Activity activity;
    public openOptionsDrawer openOptionsDrawerlistner;
    public boolean isSubCasteCliked = false, isGothraClicked = false;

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
                        if (objCityLoad.GOTHRA != null) {
                            // Gothra options are loaded only while the list is still null, so a
                            // repeated response keeps the existing list and any selections in it.
                            // The drawer opens only if the user asked for gothra.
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
                            // The same rule applies to sub-caste: load once, open the drawer only
                            // after a click.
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
                        // Unlike gothra and sub-caste, the city list is reloaded and the drawer
                        // opened on every response that carries cities.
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
                // The footer is shown again on every path, including request codes not handled
                // above.
                refine_footer_menu.setVisibility(View.VISIBLE);
            } else {
                refine_errLayout.setVisibility(View.VISIBLE);
                refine_progressbar.setVisibility(View.GONE);
                refine_footer_menu.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // The request code is passed as text so the report identifies which load failed.
            Config.getInstance().reportNetworkProblem(activity, String.valueOf(requestType));
            refine_errLayout.setVisibility(View.VISIBLE);
            refine_progressbar.setVisibility(View.GONE);
            refine_footer_menu.setVisibility(View.VISIBLE);
            exe_track.TrackLog(e);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        HomeScreen.Menupos = 5;
        HomeScreen activity = (HomeScreen) getActivity();
        AppState.getInstance().RefActivity = "RefineSearch";
        // Reloads only once checkvalue exceeds 1. With no extra count: first resume sees 0, second
        // sees 1, third sees 2 and reloads. With the extra count from onViewCreated, the second
        // resume already sees 2.
        if(checkvalue > 1 && checkSearchVariableisNull()) {
            getPartnerPreferenceValueSet();
            LoadSearchFormValues();
            removeCheckedEntries();
            SetPartnerPreferenceValueSet();
            SetRefineValueSet();
        }
        checkvalue++;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        AppState.getInstance().RefActivity = "RefineSearch";

        // Counting one extra here when any partner-preference age or height bound is 0 (and the
        // screen was not opened from a mailer) makes the reload in onResume start one resume
        // earlier.
        if((AppState.getInstance().Member_PP_AgeFrom == 0 || AppState.getInstance().Member_PP_AgeTo == 0 || AppState.getInstance().Member_PP_HeightFrom == 0 || AppState.getInstance().Member_PP_HeightTo == 0) && !HomeScreen.fromMailer)
            checkvalue++;

        PreferenceStore preference = new PreferenceStore("RememberPassword");
        mem_domain = (String) preference.getValue("User_Domain", "");

        search_by_id_edit_text = (EditText) view.findViewById(R.id.search_by_id_edit_text);
        search_by_id_edit_text_hint = (TextInputLayout) view.findViewById(R.id.search_by_id_edit_text_hint);

        mHandler = new Handler();
    }

    /**
     * The handler must be non-null before this is called. The footer stays hidden until request
     * 1005 finishes 500 ms later.
     */
    public void resetRefineSearchForm() {
        if (activity == null)
            activity = getActivity();
        refine_progressbar.setVisibility(View.VISIBLE);
        refine_footer_menu.setVisibility(View.GONE);
        handler.postDelayed(new CustomRunnable(1005), 500);
    }


    /**
     * Every list drawer opened in this class uses position 4.
     */
    public interface openOptionsDrawer {
        void loadRifhtFragment(int position);
    }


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
                // Compares the field text, not SearchID, with the member's own ID, ignoring case,
                // to open the own profile instead of another one.
                if (search_by_id_edit_text.getText().toString().equalsIgnoreCase(AppState.getInstance().getMemberMatriID())) {
                    callOwnProfile();
                } else {

                    ViewProfileCall();
                }
                // The field is cleared after both valid and invalid IDs. The analytics event is
                // sent only for valid ones.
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


    /**
     * Intentionally a no-op.
     */
    @Override
    public void emptySpinnerselected() {

    }

    /**
     * Intentionally a no-op.
     */
    @Override
    public void emptyMultiselected() {

    }

    @Override
    public void mailboxfilter() {}

}
