/*
 * Loads a member's saved location (country, state, city, citizenship, resident status), lets the
 * user change it through pick lists or free-text fields, and sends the changes back to the server.
 * A delayed fetch (request 1029) fills the fields and the lists they pick from. Taps publish a
 * ListAdapter and a loadType through the shared AppState singleton and open the host activity's
 * right menu. The host then calls FillUserSelectedVal, which stores the chosen id and clears the
 * fields that depend on it. Save runs validateLocationFrag and then constructLocationUrl (request
 * 1129), and a city list is fetched on demand (request 1108).
 */
package com.seldenor.editprof;

import RetrofitBase.BmApiInterface;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;

import com.seldenor.AppState;
import com.seldenor.ListAdapter;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.ArrayClass;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.modifiedunified.UnifiedHomeFragment;
import com.seldenor.registration.LocalData;
import com.seldenor.trustbadge.DismissCallBackInterface;
import com.google.android.material.textfield.TextInputLayout;

import app.api.ApiClient;
import app.api.ResponseListener;

import app.model.DropdownOptions;
import app.model.LocationProfileResponse;
import app.model.MessageResponse;

import app.params.ApiUrlBuilder;

import app.state.SearchFilters;

import app.util.UiHelper;

import popups.PopupManager;

import app.prefs.PreferenceStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements ResponseListener, so every network reply for the three request codes comes back to
 * onReceiveResult or onReceiveError. The casts to ActivityEditProfile throughout mean this
 * fragment must be hosted by that activity, or the first cast throws ClassCastException.
 */
public class EditLocationFrag extends Fragment implements ResponseListener ,View.OnClickListener,
        AdapterView.OnItemSelectedListener {

    public static final String TAG = EditLocationFrag.class.getSimpleName();//Define Tag for Location
    /**
     * Set by showHideFreeStateVisi and showHideCityVisi from the current country. When true, state
     * or city is read from a free-text field instead of a picked id, and validation and the saved
     * parameters follow that mode.
     */
    public boolean freeStateVisi = false,freeCityVisi = false;
    /**
     * Holds the message of the first failed check in validateLocationFrag; onClick shows it as a
     * toast when Save is refused.
     */
    public String ValidateMsg                              = "";
    public TextView edit_country,edit_state,edit_city,edit_cityship,
            edit_resident_status,edit_cancel;
    public EditText edit_country_row,edit_state_row,edit_state_freetxt_row,edit_city_row,
            edit_city_freetxt_row, citiship_row,resident_status_row;
    public EditText edit_city_freetext,edit_state_freetext;
    public TextInputLayout edit_city_row_parent,edit_state_row_parent,edit_state_freetxt_row_parent,
            edit_city_freetxt_row_parent,resident_status_row_parent;
    /**
     * Reused for every save. Each put replaces the value for the same key, so a second save
     * overwrites the first one's fields rather than adding to them.
     */
    public ArrayMap<String, String> nameValuePairs;
    public LinearLayout progressBar,edit_try_again_layout;
    /**
     * Selected ids, where 0 means nothing is chosen. OLDCOUNTRYSELECTED keeps the country as first
     * loaded, so that after a successful save the code can tell whether the country changed. It is
     * also sent next to the new country in memcountry.
     */
    public int RESIDINGSTATE                               = 0,RESIDINGCITYID = 0,  COUNTRYSELECTED,OLDCOUNTRYSELECTED, CITIZENSHIP,
            RESIDENTSTATUS;
    /**
     * Original free-text state and city values from the server. They are sent after the "!~!"
     * separator alongside the newly typed text.
     */
    public String RESIDINGAREA = "",RESIDINGCITY ="";
    /**
     * Country ids whose state is picked from a list. Any country not in this list gets a free-text
     * state field (see showHideFreeStateVisi), and validation uses the same list to decide whether
     * a state is required.
     */
    public List<Integer> array_find                        ;
    public View view;
    public String mBadgeStatusStr = "";

    /**
     * Items for each pick list. Each built list starts with a "select" entry whose id is 0, so
     * position 0 never maps to a real value.
     */
    public ArrayList<ArrayClass> countryArrayList, stateArrayList, cityArrayList,residentStatusList,citizenshipList;
    public Activity activity; public Handler handler;
    public ExceptionTrack exe_track = ExceptionTrack.getInstance();

    /**
     * Retrofit service proxy used to build the fetch, update and city-list calls.
     */
    public BmApiInterface RetroApiCall = UiHelper.createService(BmApiInterface.class);
    /**
     * Held as a field so the anonymous Runnables can hand this fragment to ApiClient as the
     * callback.
     */
    public final ResponseListener mListener = this;

    public EditLocationFrag(){}

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.edit_location_detail_textinputlyt, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (activity == null)
            activity = getActivity();
        // Created on the main thread here, so the delayed Runnables that start requests are posted
        // to that thread.
        handler = new Handler();
        progressBar = (LinearLayout) view.findViewById(R.id.ProgressBar);
        // Setting a click listener, even null, makes the overlay clickable, so taps on it do not
        // reach the form underneath while it is shown.
        progressBar.setOnClickListener(null);
        resident_status_row_parent = (TextInputLayout) view.findViewById(R.id.resident_status_row_parent);
        edit_state_row_parent = (TextInputLayout) view.findViewById(R.id.edit_state_row_parent);
        edit_state_freetxt_row_parent = (TextInputLayout) view.findViewById(R.id.edit_state_freetxt_row_parent);
        edit_city_row_parent = (TextInputLayout) view.findViewById(R.id.edit_city_row_parent);
        edit_city_freetxt_row_parent = (TextInputLayout) view.findViewById(R.id.edit_city_freetxt_row_parent);
        edit_country_row = (EditText) view.findViewById(R.id.edit_country_row);
        edit_country_row.setOnClickListener(this);
        edit_state_row = (EditText) view.findViewById(R.id.edit_state_row);
        edit_state_row.setOnClickListener(this);
        edit_state_freetxt_row = (EditText) view.findViewById(R.id.edit_state_freetxt_row);
        edit_city_row = (EditText) view.findViewById(R.id.edit_city_row);
        edit_city_row.setOnClickListener(this);
        edit_city_freetxt_row = (EditText) view.findViewById(R.id.edit_city_freetxt_row);
        citiship_row = (EditText) view.findViewById(R.id.citiship_row);
        citiship_row.setOnClickListener(this);
        resident_status_row = (EditText) view.findViewById(R.id.resident_status_row);
        resident_status_row.setOnClickListener(this);
        edit_try_again_layout = (LinearLayout)view.findViewById(R.id.try_again_layout);
        TextView edit_save = (TextView) view.findViewById(R.id.edit_save);
        edit_save.setOnClickListener(this);
        nameValuePairs = new ArrayMap<>(2);
        // Fixed list of country ids that use a state pick list instead of free text.
        array_find = Arrays.asList(222, 98, 195, 13, 39,221,80,220,161,17,18,173,129,114,185,189);
        // getArguments() must not be null here; a fragment created without arguments would fail at
        // this line.
        if (getArguments().getString("badge_status") != null) {
            mBadgeStatusStr = getArguments().getString("badge_status");
        }
        // Must run after handler and progressBar are assigned, because callEditWebService uses
        // both.
        callEditWebService();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (view.getId()){
            case R.id.resident_status_row : RESIDENTSTATUS =  position+1; break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Starts request 1029 when the network is up and otherwise shows the try-again layout, whose
     * click handler calls this method again.
     */
    private void callEditWebService(){
        if (Config.getInstance().isNetworkAvailable()) {
            progressBar.setVisibility(View.VISIBLE);
            // The request is built and enqueued 600 ms later on the main thread while the overlay
            // stays visible. onReceiveResult or onReceiveError hides it again.
            handler.postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            StringBuilder builder = new StringBuilder();
                            // First path argument is the member id followed by "~" and the app
                            // version code.
                            UiHelper.appendMatriIdThenString(builder, "~");
                            Call<LocationProfileResponse> mCall = RetroApiCall.fetchprofilelocation(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("editpproffetch", new String[]{"4", "editpproffetch"})));

                            ApiClient.getInstance().enqueue(mCall, mListener, 1029);
                        }
                    }, 600L
            );
        } else {
            edit_try_again_layout.setVisibility(View.VISIBLE);
            edit_try_again_layout.setOnClickListener(this);
        }
    }

    @Override
    public void onReceiveResult(int requestCode, Response response, String url) {
        try {
            // Hidden first so the overlay goes away on every reply, including a null response.
            progressBar.setVisibility(View.GONE);
            if (response != null) {
                switch (requestCode) {
                    case 1029: // location details fetch

                        LocationProfileResponse locationInfoResp = ApiClient.getInstance().parseResponse(response, LocationProfileResponse.class);

                        // Empty ids are turned into "0" before parsing, so Integer.parseInt does
                        // not throw and the field reads as not selected.
                        if (locationInfoResp.LOCATIONINFO.COUNTRYSELECTED.equals("")) {
                            locationInfoResp.LOCATIONINFO.COUNTRYSELECTED = "0";
                        }           // Case if no value was loaded from webService then assign default value

                        // The country list must exist before FindValueinArray looks up the saved
                        // country's display text in it.
                        loadCountry();
                        // Both the current and the original country start out as the loaded value,
                        // so an unchanged save sends the same id twice in memcountry.
                        OLDCOUNTRYSELECTED = COUNTRYSELECTED = Integer.parseInt(locationInfoResp.LOCATIONINFO.COUNTRYSELECTED);
                        edit_country_row.setText(Constants.fromAppHtml(((ActivityEditProfile) activity).FindValueinArray(countryArrayList, COUNTRYSELECTED)));
                        // Decides state mode from the loaded country before any state value is
                        // read. In list mode the saved id is parsed, and in free-text mode
                        // RESIDINGAREA is shown instead.
                        showHideFreeStateVisi();
                        if (!freeStateVisi) {
                            if (locationInfoResp.LOCATIONINFO.RESIDINGSTATE.equals("")) {
                                locationInfoResp.LOCATIONINFO.RESIDINGSTATE = "0";
                            }       // Case if no value was loaded from webService then assign default value

                            loadState();
                            RESIDINGSTATE = Integer.parseInt(locationInfoResp.LOCATIONINFO.RESIDINGSTATE);
                            edit_state_row.setText(Constants.fromAppHtml(((ActivityEditProfile) activity).FindValueinArray(stateArrayList, RESIDINGSTATE)));
                        } else {
                            // In free-text mode the saved area becomes both the field text and
                            // RESIDINGAREA; a null area leaves the field empty.
                            if (locationInfoResp.LOCATIONINFO.RESIDINGAREA != null) {
                                edit_state_freetxt_row.setText(Constants.fromAppHtml(locationInfoResp.LOCATIONINFO.RESIDINGAREA));
                                RESIDINGAREA = locationInfoResp.LOCATIONINFO.RESIDINGAREA;
                            }
                        }
                        // City mode is chosen the same way: only country id 98 uses the city pick
                        // list, and every other country uses free text.
                        showHideCityVisi();
                        if (!freeCityVisi) {
                            if (locationInfoResp.LOCATIONINFO.RESIDINGCITYID.equals("")) {
                                locationInfoResp.LOCATIONINFO.RESIDINGCITYID = "0";
                            }                                    // Case if no value was loaded from webService then assign default value
                            // The city name comes straight from RESIDINGCITYVALUE because
                            // cityArrayList is not loaded yet. It is only fetched the first time
                            // the city row is tapped.
                            edit_city_row.setText(Constants.fromAppHtml(locationInfoResp.LOCATIONINFO.RESIDINGCITYVALUE));
                            RESIDINGCITYID = Integer.parseInt(locationInfoResp.LOCATIONINFO.RESIDINGCITYID);
                        } else {
                            if (locationInfoResp.LOCATIONINFO.RESIDINGCITY != null) {
                                edit_city_freetxt_row.setText(Constants.fromAppHtml(locationInfoResp.LOCATIONINFO.RESIDINGCITY));
                                RESIDINGCITY = locationInfoResp.LOCATIONINFO.RESIDINGCITY;
                            }
                        }
                        if (locationInfoResp.LOCATIONINFO.CITIZENSHIP.equals("")) {
                            locationInfoResp.LOCATIONINFO.CITIZENSHIP = "0";
                        }          // Case if no value was loaded from webService then assign default value
                        // Citizenship is picked from the same country data (dynamic array type 5),
                        // so it reuses the grouped layout built for countries.
                        loadcitizenShipList();
                        CITIZENSHIP = Integer.parseInt(locationInfoResp.LOCATIONINFO.CITIZENSHIP);
                        citiship_row.setText(Constants.fromAppHtml(((ActivityEditProfile) activity).FindValueinArray(citizenshipList, CITIZENSHIP)));

                        if (locationInfoResp.LOCATIONINFO.RESIDENTSTATUS.equals("")) {
                            locationInfoResp.LOCATIONINFO.RESIDENTSTATUS = "0";
                        }   // Case if no value was loaded from webService then assign default value
                        // The UAE resident-status set (country 220) is chosen from the originally
                        // loaded country, before the saved status is parsed against it.
                        if(OLDCOUNTRYSELECTED == 220) {
                            loadResidentStatus(R.array.resident_status_uae);
                        }else{
                            loadResidentStatus(R.array.edit_resident_status);
                        }
                        // May be replaced right away: when country equals citizenship and the
                        // country is not 220, enableDisableResStatus forces it to 1 and hides the
                        // row, and the text is then not filled in.
                        RESIDENTSTATUS = Integer.parseInt(locationInfoResp.LOCATIONINFO.RESIDENTSTATUS);
                        if (enableDisableResStatus()) {
                            showResidentTxt();
                        }

                        // The watchers are attached only after the free-text fields have been
                        // filled, so loading saved values does not mark the form as changed.
                        edit_city_freetxt_row.addTextChangedListener(txtwatcher);
                        edit_state_freetxt_row.addTextChangedListener(txtwatcher);
                        break;
                    case 1129: // location update

                        MessageResponse updateResp = ApiClient.getInstance().parseResponse(response, MessageResponse.class);
                        // RESPONSECODE 1 means the update succeeded. Any other code shows a popup
                        // only when ERRCODE is 2; other failures show nothing.
                        if (updateResp.RESPONSECODE == 1) {
                            // With badge status "1" and a changed country, a trust-badge dialog is
                            // shown whose dismiss also finishes the activity. In every other
                            // success case the success popup is started with request code 10.
                            if(mBadgeStatusStr.equals("1")) {
                                if (OLDCOUNTRYSELECTED != COUNTRYSELECTED) {
                                    PopupManager.instance.showTrustBadgeDialog(activity, getString(R.string.loc_update), getString(R.string.ok), getString(R.string.canc),
                                            new DismissCallBackInterface() {
                                                @Override
                                                public void dismissCallBack(Dialog dialog) {
                                                    dialog.dismiss();
                                                    activity.finish();
                                                }
                                            });
                                }else{
                                    Intent editPopUpsuc = new Intent(activity.getApplicationContext(), EditSuccessPopup.class);
                                    editPopUpsuc.putExtra("editcontent", updateResp.SUCCESSCONTENT);
                                    editPopUpsuc.putExtra("successFailure", true);
                                    activity.startActivityForResult(editPopUpsuc, 10);
                                }
                            }
                            else{
                                Intent editPopUpsuc = new Intent(activity.getApplicationContext(), EditSuccessPopup.class);
                                editPopUpsuc.putExtra("editcontent", updateResp.SUCCESSCONTENT);
                                editPopUpsuc.putExtra("successFailure", true);
                                activity.startActivityForResult(editPopUpsuc, 10);
                            }
                            // After any success the shown country name and its id are saved to the
                            // "RememberPassword" preferences.
                            new PreferenceStore("RememberPassword").putValue("CountrySelected", edit_country_row.getText().toString().trim());
                            new PreferenceStore("RememberPassword").putValue("PI_country_key", COUNTRYSELECTED);
                        } else {
                            // Only ERRCODE 2 is logged to analytics and shown to the user with the
                            // server's ERRORCONTENT.
                            if (updateResp.ERRCODE == 2) {
                                AnalyticsManager.sendErrorCode(updateResp.ERRCODE,Constants.str_ExURL,"EditLocationFrag");
                                Intent editPopUp = new Intent(activity.getApplicationContext(), EditSuccessPopup.class);
                                editPopUp.putExtra("editcontent", updateResp.ERRORCONTENT);
                                activity.startActivity(editPopUp);
                            }
                        }
                        break;
                    case 1108: // city list load

                        // A missing RESIDINGCITY map counts as failure: the host's progress is
                        // removed with code 2, the drawer closes and a toast is shown.
                        DropdownOptions dropdownOptions = ApiClient.getInstance().parseResponse(response, DropdownOptions.class);
                        if (dropdownOptions.RESIDINGCITY != null) {
                            loadCityArrayList(dropdownOptions.RESIDINGCITY);
                            // Publishes the new city adapter with the current RESIDINGCITYID and
                            // loadType 9. The right menu was already opened by the city-row tap,
                            // and removeEditProgess(1) then clears its progress.
                            AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, cityArrayList, RESIDINGCITYID);
                            AppState.getInstance().loadType     = 9;
                            ((ActivityEditProfile) activity).removeEditProgess(1);
                        } else {
                            ((ActivityEditProfile) activity).removeEditProgess(2);
                            ((ActivityEditProfile) activity).closeDrawer();
                            Config.getInstance().showToast(activity, "Unable to load city list");
                        }
                        break;
                }
            } else {
                // A null response only reports a network problem. The form stays as it was, and
                // for request 1029 no try-again layout is shown.
                Config.getInstance().reportNetworkProblem();
            }
        } catch (Exception e) {
            progressBar.setVisibility(View.GONE);
            // Mirrors onReceiveError for each request code, so a parse or fill failure looks the
            // same to the user as a failed call.
            switch (requestCode) {
                case 1029:
                    edit_try_again_layout.setVisibility(View.VISIBLE);
                    edit_try_again_layout.setOnClickListener(this);
                    break;
                case 1129:
                    Intent editPopUpsuc = new Intent(activity.getApplicationContext(), EditSuccessPopup.class);
                    editPopUpsuc.putExtra("editcontent", getString(R.string.edit_try_later));
                    activity.startActivity(editPopUpsuc);  break;
                case 1108:
                    ((ActivityEditProfile) activity).removeEditProgess(2);
                    ((ActivityEditProfile) activity).closeDrawer();
                    Config.getInstance().showToast(activity, "Unable to load city list");
                    break;
            }
            // The exception is logged after the user-facing handling, whichever request code
            // failed.
            exe_track.TrackLog(e);
        }
    }

    @Override
    public void onReceiveError(int requestCode, String url) {
        activity = (Activity) getActivity();
        if (activity != null && isAdded()) {
            progressBar.setVisibility(View.GONE);
            switch (requestCode){
                case 1029:
                    edit_try_again_layout.setVisibility(View.VISIBLE);
                    edit_try_again_layout.setOnClickListener(this);
                    break;
                case 1129:
                    Intent editPopUpsuc = new Intent(activity.getApplicationContext(), EditSuccessPopup.class);
                    editPopUpsuc.putExtra("editcontent", getString(R.string.edit_try_later));
                    activity.startActivity(editPopUpsuc);
                    break;
                case 1108:
                    ((ActivityEditProfile) activity).removeEditProgess(2);
                    ((ActivityEditProfile) activity).closeDrawer();
                    Config.getInstance().showToast(activity, "Unable to load city list");
                    break;
            }

        }
    }

    /**
     * Builds the country list from dynamic array type 5, a set of group entries whose values map
     * id strings to names. Each group adds a header item with id 505050, then its members. For
     * example, a group "G" holding {"7":"X"} gives [Select(0), G(505050), X(7)] once the select
     * item is inserted at index 0.
     */
    private void loadCountry(){
        Set COUNTRY_SET = LocalData.getDynamicArray(activity.getApplicationContext(), 5,null, false);
        countryArrayList = new ArrayList<>();
        if(COUNTRY_SET != null){
            Iterator<Map.Entry> it = COUNTRY_SET.iterator();
            while(it.hasNext()) {
                Map.Entry entry   = it.next();
                String key        = (String) entry.getKey();
                LinkedHashMap map = (LinkedHashMap) entry.getValue();
                countryArrayList.add(new ArrayClass(505050,key));
                Iterator<Map.Entry> it1 = map.entrySet().iterator();
                while(it1.hasNext()) {
                    Map.Entry entry1 = it1.next();
                    // Keys must be numeric strings, or parseInt throws and the fetch handling
                    // falls into the catch block.
                    int countryValue = Integer.parseInt((String) entry1.getKey());
                    countryArrayList.add(new ArrayClass(countryValue, (String) entry1.getValue()));
                }
            }
            // The source set is emptied once its entries have been copied into countryArrayList.
            COUNTRY_SET.clear();
        }
        countryArrayList.add(0, new ArrayClass(0, activity.getResources().getString(R.string.reg_profile_com_body_select)));
    }

    /**
     * Rebuilds the state list for the current COUNTRYSELECTED from dynamic array type 7. A null
     * set gives a list holding only the select item.
     */
    private void loadState() {
        if(stateArrayList!=null){
            stateArrayList.clear();
        }
        stateArrayList = new ArrayList<>();
        // The country id is passed as a decimal string to select which states to load.
        Set STATE_SET = LocalData.getDynamicArray(activity.getApplicationContext(), 7, UiHelper.newBuilder("").append(COUNTRYSELECTED).toString(), false);
        Iterator<Map.Entry> it      = (STATE_SET == null) ? null : STATE_SET.iterator();
        while (it != null && it.hasNext()) {
            Map.Entry entry     = it.next();
            int _id             = UiHelper.entryKeyToInt(entry);
            stateArrayList.add(new ArrayClass(_id, entry.getValue().toString()));
        }
        stateArrayList.add(0, new ArrayClass(0, activity.getResources().getString(R.string.reg_profile_com_body_select)));
    }

    /**
     * Puts the country and state ids, as strings, into shared static fields of SearchFilters just
     * before the city request is built.
     */
    private void constructUrlForFetchCity(){
        SearchFilters.casteText = UiHelper.newBuilder("").append(COUNTRYSELECTED).toString();
        SearchFilters.religionText = UiHelper.newBuilder("").append(RESIDINGSTATE).toString();
    }

    /**
     * Fills nameValuePairs for the update request and sends it after 600 ms as request 1129.
     * Callers must have run validateLocationFrag first, since this method checks nothing itself.
     */
    private void constructLocationUrl() {
        // Identity, session and version parameters are added first, ahead of the location fields.
        UiHelper.putMatriIdParam(nameValuePairs,"MATRIID");
        nameValuePairs.put("OUTPUTTYPE", "2");                                          //   Outputtype as 2

        nameValuePairs.put("APPTYPE", Integer.toString(Constants.APPTYPE));
        UiHelper.putEncIdParam(nameValuePairs,"ENCID");
        UiHelper.putTokenIdParam(nameValuePairs,"TOKENID");
        UiHelper.putStringParam(Constants.APPVERSION, nameValuePairs, "APPVERSION");
        nameValuePairs.put("APPVERSIONCODE", Integer.toString(Constants.APPVERSIONCODE));// Build constants Version Code
        // memcountry: COUNTRYSELECTED!~!OLDCOUNTRYSELECTED
        UiHelper.appendIntAndPut(new StringBuilder().append(COUNTRYSELECTED).append("!~!"), OLDCOUNTRYSELECTED, nameValuePairs, "memcountry");
        UiHelper.appendIntAndPut(UiHelper.newBuilder(""), CITIZENSHIP, nameValuePairs, "memcitizen");
        UiHelper.appendIntAndPut(UiHelper.newBuilder(""), RESIDENTSTATUS, nameValuePairs, "memresistatus");
        // Free-text mode sends the typed state and the original RESIDINGAREA joined by "!~!". List
        // mode sends the state id followed by "!~!" and also saves the id under "PI_state_key".
        if(freeStateVisi){
            // memresistate: free text!~!RESIDINGAREA
            UiHelper.appendStringAndPut(new StringBuilder().append(edit_state_freetxt_row.getText().toString().trim()).append("!~!"), RESIDINGAREA, nameValuePairs, "memresistate");
        }else{
            nameValuePairs.put("memresistate", RESIDINGSTATE + "!~!");
            PreferenceStore preferenceStore = new PreferenceStore("RememberPassword");
            preferenceStore.putString("PI_state_key", String.valueOf(RESIDINGSTATE));
        }
        // City follows the same pattern: free text plus the original RESIDINGCITY, or the id plus
        // "!~!", which is also saved under "PI_Rescity_key".
        if(freeCityVisi){
            // memresicity: free text!~!RESIDINGCITY
            UiHelper.appendStringAndPut(new StringBuilder().append(edit_city_freetxt_row.getText().toString().trim()).append("!~!"), RESIDINGCITY, nameValuePairs, "memresicity");
        }else{
            nameValuePairs.put("memresicity", RESIDINGCITYID + "!~!");
            PreferenceStore preferenceStore = new PreferenceStore("RememberPassword");
            preferenceStore.putString("PI_Rescity_key", String.valueOf(RESIDINGCITYID));
        }

        nameValuePairs.put("EDITFORM", Integer.toString(4));

        // PID is added only when UnifiedHomeFragment holds a non-empty request id.
        if(!UnifiedHomeFragment.UnifiedrequestID.equalsIgnoreCase("")){
            nameValuePairs.put("PID", UnifiedHomeFragment.UnifiedrequestID);
        }
        // The language code is "tm" when the device locale is "ta" and "en" otherwise.
        String Lang = "en";
        if(Constants.getcurrentlocaleofdevice(1).equals("ta")){
            Lang = "tm";
        }
        nameValuePairs.put("Lang", Lang);
        // The overlay is shown at once, while the request itself starts 600 ms later.
        progressBar.setVisibility(View.VISIBLE);
        handler.postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        StringBuilder builder = new StringBuilder();
                        UiHelper.appendMatriIdThenString(builder, "~");
                        Call<MessageResponse> mCall = RetroApiCall.editProfileUpdate(builder.append(Constants.APPVERSIONCODE).toString(), nameValuePairs);
                        ApiClient.getInstance().enqueue(mCall, mListener, 1129);
                    }
                }, 600L
        );

        // Set as soon as the save is queued, before any reply is received.
        AppState.getInstance().EditProfileDetails = 1;

    }

    /**
     * Turns the server's id-to-name map into cityArrayList, keeping the map's order, and puts the
     * select item (id 0) first. Keys that are not numbers make parseInt throw, and the caller's
     * catch then handles request 1108 as a failure.
     */
    private void loadCityArrayList(LinkedHashMap<String, String> City) {
        Iterator it = City.entrySet().iterator();
        cityArrayList = new ArrayList<>();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            int _id = Integer.parseInt((String) entry.getKey());
            cityArrayList.add(new ArrayClass(_id, (String) entry.getValue()));
        }
        cityArrayList.add(0, new ArrayClass(0, activity.getResources().getString(R.string.reg_profile_com_body_select)));
    }

    @Override
    public void onClick(View v) {
        // A click can arrive before activity is set, so it is filled in from getActivity() here.
        if(activity == null){
            activity = (Activity) getActivity();
        }
        switch (v.getId()) {
            // Each picker row stores an adapter marked with the current id, plus a loadType code,
            // in AppState. FillUserSelectedVal later uses that loadType to route the user's choice
            // back to the right field.
            case R.id.edit_country_row:
                if (countryArrayList != null) {
                    AppState.getInstance().isFromRefineSearch   = false;
                    AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, countryArrayList, COUNTRYSELECTED);
                    AppState.getInstance().loadType             = 6;
                    ((ActivityEditProfile) activity).loadRightMenu(1);
                } else {
                    Config.getInstance().showToast(activity, "Unable to load");
                }
                break;
            case R.id.edit_state_row:
                // stateArrayList is set to null when the country or state selection resets, so the
                // list is rebuilt here from the current country.
                if (stateArrayList == null) {
                    loadState();
                }
                AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, stateArrayList, RESIDINGSTATE);
                AppState.getInstance().loadType = 8;
                ((ActivityEditProfile) activity).loadRightMenu(1);
                break;
            case R.id.edit_city_row:
               // With no cached city list, the drawer opens with no adapter and the list is
               // fetched (request 1108). Offline, nothing opens and no message is shown.
               if (cityArrayList == null) {
                   AppState.getInstance().Search_Array_List_Adpter = null;
                   AppState.getInstance().loadType = 9;
                   if (Config.getInstance().isNetworkAvailable()) {
                       ((ActivityEditProfile) activity).loadRightMenu(1);
                       loadcity();

                   }
               } else {
                   AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, cityArrayList, RESIDINGCITYID);
                   AppState.getInstance().loadType                 = 9;
                   ((ActivityEditProfile) activity).loadRightMenu(1);
               }
                break;
            case R.id.citiship_row:
                if (citizenshipList != null) {
                    AppState.getInstance().isFromRefineSearch = false;
                    AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, citizenshipList, CITIZENSHIP);
                    AppState.getInstance().loadType           = 51;
                    ((ActivityEditProfile) activity).loadRightMenu(1);
                } else {
                    Config.getInstance().showToast(activity, "Unable to load");
                }
                break;
            case R.id.resident_status_row:
                if (residentStatusList != null) {
                    AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, residentStatusList, RESIDENTSTATUS);
                    AppState.getInstance().loadType                 = 120;
                    ((ActivityEditProfile) activity).loadRightMenu(1);
                } else {
                    Config.getInstance().showToast(activity, "Unable to load");
                }
                break;
            // The first failed validation blocks the save, and its message is shown as a toast.
            case R.id.edit_save:
                if (validateLocationFrag()) {
                    constructLocationUrl();
                }else {
                    Config.getInstance().showToast(activity, ValidateMsg);
                }
                break;
            // The retry hides the layout and removes its listener only when the network is
            // available, then repeats the location fetch.
            case R.id.try_again_layout:
                if (Config.getInstance().isNetworkAvailable()) {
                    edit_try_again_layout.setVisibility(View.GONE);
                    edit_try_again_layout.setOnClickListener(null);
                    callEditWebService();
                }
                break;
        }
    }

    /**
     * Applies a choice from the right menu, routed by the loadType set when the picker opened.
     * Each case stores the returned id and clears the fields that depend on it, so no state or
     * city from an earlier country survives.
     */
    public void FillUserSelectedVal(ArrayClass arraynew) {
        switch (AppState.getInstance().loadType) {
            case 6: // country
                // The country is stored first so that both show-hide methods below use the new
                // value.
                COUNTRYSELECTED = UiHelper.bindArrayClassToText(arraynew, edit_country_row);
                showHideFreeStateVisi();
                showHideCityVisi();
                // Clears state and city in both modes. In list mode the cached lists are set to
                // null, so the next tap reloads states or fetches cities for the new country.
                RESIDINGAREA = "";
                RESIDINGSTATE = 0;
                RESIDINGCITY = "";
                RESIDINGCITYID = 0;
                if(freeStateVisi){
                    edit_state_freetxt_row.setText("");
                }else {
                    UiHelper.setEditTextFromResource(activity, R.string.select_, edit_state_row);
                    if (stateArrayList != null) stateArrayList.clear();
                    stateArrayList = null;
                }
                if(freeCityVisi){
                    edit_city_freetxt_row.setText("");
                }else {
                    UiHelper.setEditTextFromResource(activity, R.string.select_, edit_city_row);
                    if (cityArrayList != null) cityArrayList.clear();
                    cityArrayList = null;
                }
                // Resident status is reset because the citizenship rule and the UAE list depend on
                // the country. enableDisableResStatus may then set it to 1 and hide the row.
                RESIDENTSTATUS = 0;
                if(enableDisableResStatus()){   showResidentTxt();  }
                break;
            case 8: // state
                // A new state clears the city and drops the cached city list, so the next city tap
                // fetches cities for this state.
                RESIDINGSTATE = UiHelper.bindArrayClassToText(arraynew, edit_state_row);
                RESIDINGCITY    = "";
                RESIDINGCITYID  = 0;
                if(freeCityVisi){
                    edit_city_freetxt_row.setText("");
                }else {
                    UiHelper.setEditTextFromResource(activity, R.string.select_, edit_city_row);
                    if (cityArrayList != null) cityArrayList.clear();
                    cityArrayList = null;
                }
                break;
            case 9: // city
                RESIDINGCITYID = UiHelper.bindArrayClassToText(arraynew, edit_city_row);
                break;
            case 51: // citizenship
                CITIZENSHIP = UiHelper.bindArrayClassToText(arraynew, citiship_row);
                // Citizenship also drives the rule that hides resident status, so the status is
                // reset and the row re-evaluated just as after a country change.
                RESIDENTSTATUS = 0;
                if(enableDisableResStatus()){
                    showResidentTxt();
                }
                break;
            case 120: // resident status
                RESIDENTSTATUS = UiHelper.bindArrayClassToText(arraynew, resident_status_row);
                break;
        }

    }

    /**
     * Chooses between the state pick list and the free-text state field from array_find. Both the
     * field and its TextInputLayout parent are toggled, and freeStateVisi records the mode.
     */
    private void showHideFreeStateVisi(){
            if (!array_find.contains(COUNTRYSELECTED)) {
                /*EditText Visible */
                freeStateVisi                   = true;
                edit_state_row.setVisibility(View.GONE);
                edit_state_row_parent.setVisibility(View.GONE);
                edit_state_freetxt_row.setVisibility(View.VISIBLE);
                edit_state_freetxt_row_parent.setVisibility(View.VISIBLE);
            } else {
                /*TextView Visible */
                freeStateVisi                   = false;
                edit_state_row.setVisibility(View.VISIBLE);
                edit_state_row_parent.setVisibility(View.VISIBLE);
                edit_state_freetxt_row.setVisibility(View.GONE);
                edit_state_freetxt_row_parent.setVisibility(View.GONE);
            }
    }

    /**
     * Only country id 98 gets the city pick list; every other country, including 0, shows the
     * free-text city field.
     */
    private void showHideCityVisi(){
        if (COUNTRYSELECTED != 98) {
            /*EditText Visible */
            freeCityVisi                = true;
            edit_city_row.setVisibility(View.GONE);
            edit_city_row_parent.setVisibility(View.GONE);
            edit_city_freetxt_row.setVisibility(View.VISIBLE);
            edit_city_freetxt_row_parent.setVisibility(View.VISIBLE);
        } else {
            freeCityVisi                = false;
            edit_city_row.setVisibility(View.VISIBLE);
            edit_city_row_parent.setVisibility(View.VISIBLE);
            edit_city_freetxt_row.setVisibility(View.GONE);
            edit_city_freetxt_row_parent.setVisibility(View.GONE);
        }
    }

    /**
     * Writes the filter fields first, then builds and enqueues request 1108 after 500 ms. The
     * reply lands in onReceiveResult, which fills cityArrayList.
     */
    private void loadcity() {
        constructUrlForFetchCity();
        handler.postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        StringBuilder builder = new StringBuilder();
                        UiHelper.appendMatriIdThenString(builder, "~");
                        Call<DropdownOptions> mCall = RetroApiCall.getregisterfieldsdet(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("cityload")));
                        ApiClient.getInstance().enqueue(mCall, mListener, 1108);
                    }
                }, 500L
        );

    }

    /**
     * Checks are made in a fixed order: country, state, city, citizenship, resident status. The
     * first failure stores its message and returns false, so only one problem is reported at a
     * time.
     */
    private boolean validateLocationFrag() {
        if(COUNTRYSELECTED == 0) {
            ValidateMsg                 = getString(R.string.bas_loc_cont);
            return false;
        } else if(freeStateVisi && array_find.contains(COUNTRYSELECTED)){
            if (edit_state_freetxt_row.getText().toString().trim().equals("")) {
                ValidateMsg             = getString(R.string.bas_loc_resstate_free);
                return false;
            }
        } else if (RESIDINGSTATE == 0 && array_find.contains(COUNTRYSELECTED)) {
            ValidateMsg                 = getString(R.string.bas_loc_resstate);
            return false;
        }
        // Countries 222, 195, 13, 39, 221 and 80 in free-text mode need non-blank city text.
        // Country 98 uses the list, so it reaches the next branch and needs RESIDINGCITYID to be
        // non-zero.
        if(freeCityVisi && (COUNTRYSELECTED == 222 || COUNTRYSELECTED == 195 || COUNTRYSELECTED == 13 || COUNTRYSELECTED == 39 ||
                COUNTRYSELECTED == 221 || COUNTRYSELECTED == 80)){
            if (edit_city_freetxt_row.getText().toString().trim().equals("")) {
                ValidateMsg             = getString(R.string.bas_loc_rescity_free);
                return false;
            }
        }else if (RESIDINGCITYID == 0 && (COUNTRYSELECTED == 222 || COUNTRYSELECTED == 195 || COUNTRYSELECTED == 13 || COUNTRYSELECTED == 39 ||
                COUNTRYSELECTED == 221 || COUNTRYSELECTED == 80 || COUNTRYSELECTED == 98)) {
            ValidateMsg                 = getString(R.string.bas_loc_rescity);
            return false;
        }
        // Citizenship 0 is the select item, so a value must have been picked or loaded.
        if (CITIZENSHIP == 0) {
            ValidateMsg                 = getString(R.string.bas_loc_cityship);
            return false;
        }         //   Citizen ship should be selected
        if (RESIDENTSTATUS == 0) {         //   Residing Status should be selected
            ValidateMsg                 = getString(R.string.bas_loc_resstatus);
            return false;
        }
        // Cleared on success so no stale message is left behind.
        ValidateMsg                     = "";
        return true;
    }

    /**
     * Returns false after hiding the status row and forcing status 1 when country and citizenship
     * match, except for country 220. Otherwise it rebuilds the status list for the country and
     * shows the row. For example, country 5 with citizenship 5 gives status 1 and a hidden row,
     * while country 220 with citizenship 220 keeps the row.
     */
    private boolean enableDisableResStatus(){
        if(COUNTRYSELECTED == CITIZENSHIP && COUNTRYSELECTED != 220){
            RESIDENTSTATUS              = 1;
            resident_status_row.setVisibility(View.GONE);
            resident_status_row_parent.setVisibility(View.GONE);
            return false;
        }
        if(COUNTRYSELECTED == 220){     /* * UAE Country code - 220 * */
            loadResidentStatus(R.array.resident_status_uae);
        }else{
            loadResidentStatus(R.array.edit_resident_status);
        }
        resident_status_row.setVisibility(View.VISIBLE);
        resident_status_row_parent.setVisibility(View.VISIBLE);
        return true;
    }


    /**
     * Looks up the display text for RESIDENTSTATUS in residentStatusList, so the list must be
     * rebuilt before this is called.
     */
    private void showResidentTxt(){
        String resiStatusTxt = ((ActivityEditProfile) activity).FindValueinArray(residentStatusList, RESIDENTSTATUS);
        resident_status_row.setText(Constants.fromAppHtml(resiStatusTxt));    //  Print resident Status in edittext
    }

    /**
     * Builds the status list from a string-array resource, giving each string in order an id from
     * a fixed table. The resource must not have more strings than the table has ids, or the lookup
     * runs past the table's end.
     */
    private void loadResidentStatus(int arrayId) {
        residentStatusList  = new ArrayList<>();
        String[] statusList = getResources().getStringArray(arrayId);
        if(COUNTRYSELECTED == 220) {
            // UAE type
            int[] statusSetId = {0, 2, 3, 4, 5};
            int _id = 0;
            for (String s : statusList) {
                residentStatusList.add(new ArrayClass(statusSetId[_id], s));
                _id++;
            }
        }else{
            // Other countries map positions straight to ids 0 to 5, where the first string (id 0)
            // matches the unselected value.
            int[] statusSetId = {0, 1, 2, 3, 4, 5};
            int _id = 0;
            for (String s : statusList) {
                residentStatusList.add(new ArrayClass(statusSetId[_id], s));
                _id++;
            }
        }
    }

    /**
     * Builds the citizenship list from the same country data, in the same grouped layout (header
     * id 505050, then members), with the select item placed first.
     */
    private void loadcitizenShipList() {
        Set GOTHRA_SET = LocalData.getDynamicArray(activity.getApplicationContext(), 5,null, false);
        citizenshipList = new ArrayList<>();
        if(GOTHRA_SET != null){
            Iterator<Map.Entry> it = GOTHRA_SET.iterator();
            while(it.hasNext()) {
                Map.Entry entry   = it.next();
                String key        = (String) entry.getKey();
                LinkedHashMap map = (LinkedHashMap) entry.getValue();
                citizenshipList.add(new ArrayClass(505050,key));
                Iterator<Map.Entry> it1 = map.entrySet().iterator();
                while(it1.hasNext()) {
                    Map.Entry entry1 = it1.next();
                    int countryValue = Integer.parseInt((String) entry1.getKey());
                    citizenshipList.add(new ArrayClass(countryValue, (String) entry1.getValue()));
                }
            }
        }
        citizenshipList.add(0, new ArrayClass(0, activity.getResources().getString(R.string.reg_profile_com_body_select)));

    }

    /**
     * Shared by both free-text fields. Any edit sets AppState.EditFromChanged, recording that the
     * form has unsaved changes.
     */
    public final TextWatcher txtwatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            AppState.getInstance().EditFromChanged = true;
        }
        @Override
        public void afterTextChanged(Editable s) {

        }
    };
}
