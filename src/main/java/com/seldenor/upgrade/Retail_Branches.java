/*
 * Fragment that shows branch offices: it may first get one device location fix, then asks the
 * server for the office list and draws it in a RecyclerView, with state and city spinners to
 * narrow the search when the country code is "IN". Control runs through the lifecycle (onAttach,
 * onCreate, onCreateView, onActivityCreated), then the location setup or a direct init(), and then
 * each server reply comes back through onReceiveResult keyed by request code. A branch reply goes
 * to initViews, and a city-list reply rebuilds the city spinner. Spinner choices and the search
 * icon send new requests that come back the same way. The selected keys, the touched flags and the
 * parallel key/label lists are fields shared across all of these callbacks.
 */
package com.seldenor.upgrade;

import RetrofitBase.BmApiInterface;

import Util.LinearlayoutManager;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;
import app.api.ResponseListener;
import app.model.CityListResponse;
import app.model.CountryPhoneResponse;
import app.model.OfficeListResponse;
import app.params.ApiUrlBuilder;
import app.util.UiHelper;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.ArrayClass;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.home.BranchLocator;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class Retail_Branches extends Fragment implements View.OnClickListener,
        ResponseListener, AdapterView.OnItemSelectedListener {
    /**
     * Host activity used for location services and dialogs; set in onAttach and again in
     * onActivityCreated if still null, so onCreate can build the fused client from it.
     */
    public Activity Ainstance;
    public ExceptionTrack exe_track = ExceptionTrack.getInstance();
    /**
     * Retrofit service that every branch and city request in this fragment goes through.
     */
    public BmApiInterface RetroApiCall = UiHelper.createService(BmApiInterface.class);
    public CityListResponse Retail_Branches_list;
    public OfficeListResponse Retail_Branches_list_show;
    /**
     * The fragment itself as the callback target, so each enqueued call reports back to
     * onReceiveResult with its request code.
     */
    public ResponseListener mListener = this;
    /**
     * Spinner labels with "Select" at index 0 followed by the state names in STATEARRAYLIST order,
     * so spinner position p maps to STATEARRAYLIST index p - 1.
     */
    public ArrayList<String> Statearraylistselect;
    public ArrayList<String> Cityarraylistselect;
    public ArrayList<String> Cityarrayvalues;
    public ArrayList<String> Statearrayvalues;
    /**
     * Numeric state and city keys held as strings; set from the server reply or from spinner
     * choices. The value "99" (what FindValueinArray returns on no match) counts as no selection.
     */
    public String City_select, State_select;

    /*Phone no variable*/
    public String phone;

    /**
     * Result of Constants.checkPermissions for "LOCATION"; only the value 1 goes on to the
     * settings check.
     */
    public int permissionflag;
    public Location mCurrentLocation;
    public RelativeLayout no_loc_found;
    public ArrayList<OfficeListResponse.OfficeDetails> cont_us_profile_main;
    public ArrayList<CountryPhoneResponse.CountryPhoneList> cont_us_profile;
    /*global integer for callback passing*/
    public int type;
    public RelativeLayout title_container;
    public RelativeLayout state_lay;
    public TextView state_txt, city_txt;
    public View view_city_divider;
    public ProgressBar city_progress;

    public ImageView branch_icn_srch;

    public String branch_titletxt;
    /**
     * One entry per office, holding latitude, longitude and address joined by "~~", in the same
     * order as cont_us_profile_main; it is passed to the adapter with it.
     */
    public ArrayList<String> LATITUDE_ARRAY;
    /**
     * True only after a real touch (ACTION_DOWN) on the spinner, or when forced. It lets
     * onItemSelected ignore the selection callbacks that setAdapter and setSelection fire on their
     * own, which would otherwise start server calls.
     */
    public boolean state_spinnerTouched = false;
    public boolean city_spinnerTouched = false;
    /**
     * Value read from the "FROMPAGE" argument and passed to the adapter; it stays empty when that
     * argument is absent.
     */
    public String frompage = "";

    /**
     * Created in onCreate from Ainstance, so onAttach must have run first.
     */
    public FusedLocationProviderClient mFusedLocationClient;

    // Location api
    public LocationCallback mLocationCallback;
    public LocationRequest mLocationRequest;
    /**
     * Built by setLocationBuilder from mLocationRequest; getLocationSettings checks it, so
     * setLocationRequest and setLocationBuilder must run before it.
     */
    public LocationSettingsRequest mLocationSettingsRequest;
    /**
     * Rebuilt on each getLocationSettings call after the old one is disconnected, and disconnected
     * again in onDestroy.
     */
    private GoogleApiClient mGoogleApiClient;

    /**
     * Host cast to BranchLocator in onCreateView; it supplies getLocationData and showCommonWarn,
     * so the fragment works only inside that activity.
     */
    public BranchLocator activity;
    public View view_inflater;
    public TextView branch_title;
    public LinearLayout progressBar;
    public LinearLayout TryAgain;
    public TextView try_again_text_view1;
    public AppCompatSpinner branch_state;
    public AppCompatSpinner branch_city;

    /**
     * Key/label pairs in server map order. Index i here matches index i + 1 in the matching
     * "select" label list, and that offset is why the lookups below add 1.
     */
    public ArrayList<ArrayClass> CITYARRAYLIST;
    public ArrayList<ArrayClass> STATEARRAYLIST;


    /**
     * Factory that packs the two values into the argument Bundle before the framework attaches the
     * fragment.
     */
    public static Retail_Branches newInstance(int someInt, String someTitle) {
        Retail_Branches retail_branches = new Retail_Branches();
        Bundle args = new Bundle();
        args.putInt("someInt", someInt);
        args.putString("someTitle", someTitle);
        retail_branches.setArguments(args);
        return retail_branches;
    }

    /**
     * Sends the branch-list request with request code 1114. It needs progressBar, so it may only
     * run after onActivityCreated has bound the views.
     */
    private void init() {
        progressBar.setVisibility(View.VISIBLE);
        String state_key = "";
        String city_key = "";
        // When AppState holds nonzero coordinates, both keys stay empty. Otherwise the keys come
        // from UiHelper.buildParamAlt with "0" as the default value.
        if (AppState.getInstance().locationLatitude != 0.0 && AppState.getInstance().locationLongitude != 0.0) {
            type = 1114;
        } else {
            type = 1114;
            state_key = (String) UiHelper.buildParamAlt("RememberPassword", "PI_state_key", (Object) "0");
            city_key = (String) UiHelper.buildParamAlt("RememberPassword", "PI_Rescity_key", (Object) "0");
        }
        // The first parameter is UiHelper's prefix and "~", followed by the version code; the map
        // holds the "ContactUs" URL built from the state and city keys.
        StringBuilder builder = new StringBuilder();
        UiHelper.appendPrefix(builder, "~");
        Call<OfficeListResponse> call = RetroApiCall.appcontactus(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("ContactUs", new String[]{state_key, city_key})));
        // Registered in ApiClient.pendingCalls after enqueuing, so other code holding that list
        // can reach the in-flight call.
        ApiClient.getInstance().enqueue(call, mListener, type);
        ApiClient.pendingCalls.add(call);
        LATITUDE_ARRAY = new ArrayList<>();
    }

    /**
     * Binds every view, then picks one of three startup paths based on activity.getLocationData().
     * Two paths set up location and wait for a fix before init(), and the third calls init() at
     * once.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        branch_state = view_inflater.findViewById(R.id.branch_state);
        branch_city = view_inflater.findViewById(R.id.branch_city);
        branch_title = view_inflater.findViewById(R.id.branch_title);
        branch_icn_srch = view_inflater.findViewById(R.id.branch_icn_srch);
        title_container = view_inflater.findViewById(R.id.title_container);
        state_lay = view_inflater.findViewById(R.id.state_lay);
        no_loc_found = view_inflater.findViewById(R.id.no_loc_found);
        state_txt = view_inflater.findViewById(R.id.state_txt);
        city_txt = view_inflater.findViewById(R.id.city_txt);
        view_city_divider = view_inflater.findViewById(R.id.view_city_divider);
        branch_icn_srch.setOnClickListener(this);
        LATITUDE_ARRAY = new ArrayList<>();
        // progressBar is bound here, before any path below can reach init(), which sets its
        // visibility.
        progressBar = view_inflater.findViewById(R.id.ProgressBar);
        TryAgain = view_inflater.findViewById(R.id.try_again_layout);
        try_again_text_view1 = view_inflater.findViewById(R.id.try_again_text_view1);
        city_progress = view_inflater.findViewById(R.id.city_progress);
        if (Ainstance == null)
            Ainstance = getActivity();

        // With no arguments at all, frompage keeps its initial empty value.
        if (getArguments() != null) {
            if (getArguments().getString("FROMPAGE") != null)
                frompage = getArguments().getString("FROMPAGE");
            else
                frompage = "";
        }
        // Location request, settings request and callback are built first because
        // getLocationSettings and the callback rely on all three. On API 23 and above the runtime
        // permission is checked first; if it is not granted, this method starts nothing further.
        if (activity.getLocationData() <= 1) {
            setLocationRequest();
            setLocationBuilder();
            setLocationCallback();
            //first-check the permission, if permission granted then call on location result
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                permissionflag = Constants.checkPermissions(getActivity(), "LOCATION");
                if (permissionflag == 1) {
                    getLocationSettings();
                }
            } else
                getLocationSettings();
        } else if (activity.getLocationData() == 3 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // For value 3 on API 23 and above, the settings check runs with no permission check
            // here; updates still start only if onSuccess finds the permission granted.
            setLocationRequest();
            setLocationBuilder();
            setLocationCallback();
            getLocationSettings();
        } else {
            // Every other value skips location entirely and loads branches using the saved or
            // default keys.
            init();
        }


    }

    /**
     * Sets Ainstance early so onCreate can build the fused location client from it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Ainstance = getActivity();
    }

    /**
     * Search icon handler. It sends the selected state and city to the server and reuses the last
     * request code in type, so the reply is handled as a branch list.
     */
    @Override
    public void onClick(View view) {
        try {
            int id = view.getId();
            if (id == R.id.branch_icn_srch) {
                // A state must be chosen: null, empty and "99" (the "Select" placeholder) all show
                // the toast instead. City_select may be null or "99" and is sent as it is.
                if (State_select != null && !State_select.equals("") && !State_select.equals("99")) {
                    progressBar.setVisibility(View.VISIBLE);
                    // Unlike init(), the first parameter here is the member ID from AppState
                    // joined to the version code with "~".
                    Call<OfficeListResponse> call = RetroApiCall.appcontactus(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE, Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("ContactUs", new String[]{State_select, City_select})));
                    ApiClient.getInstance().enqueue(call, mListener, type);
                    ApiClient.pendingCalls.add(call);
                } else {
                    Toast.makeText(activity, "Please select State", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Runs after onAttach, so Ainstance is already set when the fused client is created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(Ainstance);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {

        // The host is cast to BranchLocator; any other host activity throws ClassCastException
        // here.
        activity = (BranchLocator) getActivity();
        view_inflater = layoutInflater.inflate(R.layout.activity_retail__branches, viewGroup, false);
        return view_inflater;
    }


    /**
     * Shows the no-internet warning through the host, hides the spinner and shows the retry layout
     * with its HTML message.
     */
    private void tryAgain() {
        activity.showCommonWarn(getResources().getString(R.string.no_internet), 1);
        progressBar.setVisibility(View.GONE);
        TryAgain.setVisibility(View.VISIBLE);
        try_again_text_view1.setText(Constants.fromAppHtml(getResources().getString(R.string.error116)));
        TryAgain.setOnClickListener(this);
    }

    /**
     * Rebuilds the list and filter UI from the current fields. Cases in order: offices found while
     * contact_location is set; else cont_us_profile has entries; else empty states. Any exception
     * here is swallowed, so a failure partway leaves the views as far as they were set.
     */
    private void initViews() {
        try {
            RecyclerView recyclerView = (RecyclerView) view_inflater.findViewById(R.id.card_recycler_view);
            // The RecyclerView and its layout manager are set up again on every call, so repeated
            // replies replace the adapter instead of stacking views.
            recyclerView.setHasFixedSize(true);
            LinearlayoutManager linearLayoutManager = new LinearlayoutManager(activity);
            linearLayoutManager.setItemPrefetchEnabled(true);
            recyclerView.setLayoutManager(linearLayoutManager);
            no_loc_found.setVisibility(View.GONE);
            title_container.setVisibility(View.GONE);
            // Constants.contact_location is set to true by onReceiveResult just before it calls
            // this method.
            if (Constants.contact_location && cont_us_profile_main != null && cont_us_profile_main.size() > 0) {
                RecyclerView.Adapter rtgsneftAdapterRecycle = new Rtgs_Neft_DataAdapter(getActivity(), cont_us_profile_main, LATITUDE_ARRAY, cont_us_profile, frompage);
                recyclerView.setAdapter(rtgsneftAdapterRecycle);
                // Only for country code "IN" are the state and city filters and the nearest-branch
                // title shown; other countries get the list alone.
                if (AppState.getInstance().CN.equals("IN")) {
                    title_container.setVisibility(View.VISIBLE);
                    state_lay.setVisibility(View.VISIBLE);
                    if (Statearraylistselect != null && Statearraylistselect.size() > 0) {
                        // Spinner position is the list index plus 1 because of the "Select" entry.
                        // Example: STATEARRAYLIST keys [5, 12, 20] and State_select "12" match at
                        // sel = 1, so lastselect = 2, which is "Select", A, B, C → B.
                        int lastselect = 0;
                        if (State_select == null || State_select.equals("") || State_select.equals("99"))
                            lastselect = 0;
                        else {
                            // A non-numeric State_select makes Integer.parseInt throw, and the
                            // catch at the end of this method absorbs it.
                            for (int sel = 0; sel < STATEARRAYLIST.size(); sel++) {
                                if (STATEARRAYLIST.get(sel).getKey() == Integer.parseInt(State_select)) {
                                    lastselect = sel + 1;
                                    state_spinnerTouched = false;
                                }
                            }
                        }
                        Spinner spinner = view_inflater.findViewById(R.id.branch_state);
                        ArrayAdapter adapter = new ArrayAdapter<>(activity, R.layout.dropdown_retail_branch_item, Statearraylistselect);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spinner.setAdapter(adapter);
                        // This selection and the adapter change fire onItemSelected without a
                        // touch, so the state flag below decides whether that callback loads
                        // cities.
                        spinner.setSelection(lastselect);
                        // Marks a real finger press; returning false leaves the event to the
                        // spinner so it still opens its dropdown.
                        spinner.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                    state_spinnerTouched = true;
                                }
                                return false;
                            }
                        });
                        spinner.setOnItemSelectedListener(this);
                    }
                    // With no city list loaded yet, the state flag is forced true so the state
                    // spinner's own first selection callback fetches cities for the preselected
                    // state. If no state is preselected, position 0 resolves to 99 and nothing is
                    // fetched.
                    if (Cityarraylistselect == null) {
                        state_spinnerTouched = true;
                    } else
                        city_spinnerTouched = false;
                    // City preselection follows the same rule as the state spinner: index plus 1,
                    // or 0 when City_select is null, empty or "99".
                    if (Cityarraylistselect != null && Cityarraylistselect.size() > 0) {
                        int lastselect = 0;
                        if (City_select == null || City_select.equals("") || City_select.equals("99"))
                            lastselect = 0;
                        else {
                            for (int sel = 0; sel < CITYARRAYLIST.size(); sel++) {
                                if (CITYARRAYLIST.get(sel).getKey() == Integer.parseInt(City_select)) {
                                    lastselect = sel + 1;
                                    city_spinnerTouched = false;
                                }
                            }
                        }
                        branch_city.setVisibility(View.VISIBLE);
                        city_txt.setVisibility(View.VISIBLE);
                        view_city_divider.setVisibility(View.VISIBLE);
                        ArrayAdapter adapter = new ArrayAdapter(activity, R.layout.dropdown_retail_branch_item, Cityarraylistselect);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        branch_city.setAdapter(adapter);
                        // Passing false for animate sets the position at once; city_spinnerTouched
                        // stays false, so the callback from this setSelection does not trigger a
                        // reload.
                        branch_city.setSelection(lastselect, false);
                        branch_city.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                    city_spinnerTouched = true;
                                }
                                return false;
                            }
                        });
                        branch_city.setOnItemSelectedListener(this);
                    }

                    // The title text is built from a format string with the app name filled in and
                    // shown as HTML.
                    branch_titletxt = getResources().getString(R.string.nearestbranch_name, getString(R.string.app_name));
                    branch_title.setText(Constants.fromAppHtml(branch_titletxt));
                } else {
                    if(cont_us_profile.size() ==0)
                        no_loc_found.setVisibility(View.VISIBLE);
                }
            } else if (cont_us_profile != null && cont_us_profile.size() > 0) {
                // Builds the same adapter type from the same fields as the first case; this case
                // runs when contact_location is false or there are no offices.
                RecyclerView.Adapter contactsRecycleAdapter = new Rtgs_Neft_DataAdapter(getActivity(), cont_us_profile_main, LATITUDE_ARRAY, cont_us_profile, frompage);
                recyclerView.setAdapter(contactsRecycleAdapter);
            } else {
                // With no offices and no cont_us_profile entries, the "no location found" view is
                // shown. For "IN" the state spinner is still filled so the user can pick another
                // state.
                if (Constants.contact_location) {
                    if (AppState.getInstance().CN.equals("IN")) {
                        no_loc_found.setVisibility(View.VISIBLE);
                        if (Statearraylistselect != null && Statearraylistselect.size() > 0) {
                            state_lay.setVisibility(View.VISIBLE);
                            int lastselect = 0;
                            if (State_select == null || State_select.equals("") || State_select.equals("99"))
                                lastselect = 0;
                            else {
                                for (int sel = 0; sel < STATEARRAYLIST.size(); sel++) {
                                    if (STATEARRAYLIST.get(sel).getKey() == Integer.parseInt(State_select)) {
                                        lastselect = sel + 1;
                                    }
                                }
                            }
                            Spinner spinner = view_inflater.findViewById(R.id.branch_state);
                            ArrayAdapter adapter = new ArrayAdapter<>(activity, R.layout.dropdown_retail_branch_item, Statearraylistselect);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            spinner.setAdapter(adapter);
                            spinner.setSelection(lastselect);
                            spinner.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                        state_spinnerTouched = true;
                                    }
                                    return false;
                                }
                            });
                            spinner.setOnItemSelectedListener(this);
                        }
                    } else {
                        if(cont_us_profile_main.size() ==0)
                            no_loc_found.setVisibility(View.VISIBLE);
                    }
                } else {
                    no_loc_found.setVisibility(View.VISIBLE);
                }

            }
            // onInterceptTouchEvent returns false, so touches on rows go on to the item views.
            recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                public GestureDetector gestureDetector = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        return true;
                    }
                });

                @Override
                public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
                    return false;
                }

                @Override
                public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
                }

                @Override
                public void onRequestDisallowInterceptTouchEvent(boolean b) {

                }
            });
        } catch (Exception e) {

        }

    }

    /**
     * Both spinners land here and are told apart by view ID. Any exception, such as a null list,
     * is swallowed.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        try {
            switch (parent.getId()) {
                case R.id.branch_city:
                    // A city choice, if touched by the user, resolves its label to a key and
                    // reloads branches for the current state and that city.
                    if (city_spinnerTouched) {
                        City_select = String.valueOf(FindValueinArray(CITYARRAYLIST, parent.getItemAtPosition(position).toString()));
                        progressBar.setVisibility(View.VISIBLE);
                        Call<OfficeListResponse> call = RetroApiCall.appcontactus(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE, Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("ContactUs", new String[]{State_select, City_select})));
                        ApiClient.getInstance().enqueue(call, mListener, type);
                        ApiClient.pendingCalls.add(call);
                    }
                    break;
                case R.id.branch_state:
                    if (state_spinnerTouched) {
                        // A state choice sets State_select even when it resolves to "99", so the
                        // "Select" entry clears the state for the search icon.
                        State_select = String.valueOf(FindValueinArray(STATEARRAYLIST, parent.getItemAtPosition(position).toString()));
                        // For a real state, the city row is hidden and a city-list request with
                        // code 1339 is sent. The reply refills the city spinner in
                        // onReceiveResult.
                        if (!State_select.equals("99")) {
                            branch_city.setVisibility(View.GONE);
                            city_txt.setVisibility(View.GONE);
                            view_city_divider.setVisibility(View.GONE);
                            // Load the cities of the selected state
                            city_progress.setVisibility(View.VISIBLE);
                            Call<CityListResponse> call = RetroApiCall.apploadbranchcitylist(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE, Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1339, new String[]{State_select})));
                            ApiClient.getInstance().enqueue(call, mListener, 1339);
                        }
                    }
                    break;
            }
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Linear, case-insensitive search on labels; it returns the key of the first match. Example:
     * "select" matches no entry, so 99 comes back.
     */
    private int FindValueinArray(ArrayList<ArrayClass> arrayList, String value) {
        for (ArrayClass clazz : arrayList) {
            if (clazz.getValue().equalsIgnoreCase(value)) {
                return clazz.getKey();
            }
        }
        // Not found, including the "Select" placeholder, gives 99, which callers treat as no
        // choice.
        return 99;
    }

    /**
     * Rebuilds the three state lists from the server map, keeping map iteration order so that keys
     * and labels stay aligned.
     */
    private void loadstatearraylist(Map<String, String> statelist) {

        STATEARRAYLIST = new ArrayList<>();
        Statearrayvalues = new ArrayList<>();
        Statearraylistselect = new ArrayList<>();
        // "Select" goes in before any names, which sets the +1 offset used for every spinner
        // position.
        Statearraylistselect.add("Select");
        try {
            for (Map.Entry<String, String> horo : statelist.entrySet()) {
                int key = Integer.parseInt(horo.getKey());
                STATEARRAYLIST.add(new ArrayClass(key, horo.getValue()));
                Statearrayvalues.add(horo.getValue());
            }
            // Names are added only after the whole loop. If a key fails to parse, STATEARRAYLIST
            // keeps the entries so far, but the spinner list holds just "Select".
            Statearraylistselect.addAll(Statearrayvalues);
        } catch (Exception e) {
            exe_track.TrackLog(e);
        }
    }

    /**
     * Same build as the state lists, for cities: parallel key/label lists and a "Select"-prefixed
     * spinner list, in map order.
     */
    private void loadcityarraylist(Map<String, String> cjcitylist) {

        CITYARRAYLIST = new ArrayList<>();
        Cityarrayvalues = new ArrayList<>();
        Cityarraylistselect = new ArrayList<>();
        Cityarraylistselect.add("Select");
        try {

            for (Map.Entry<String, String> horo : cjcitylist.entrySet()) {
                int key = Integer.parseInt(horo.getKey());
                CITYARRAYLIST.add(new ArrayClass(key, horo.getValue()));
                Cityarrayvalues.add(horo.getValue());
            }
            Cityarraylistselect.addAll(Cityarrayvalues);
        } catch (Exception e) {
            exe_track.TrackLog(e);
        }

    }

    /**
     * Sends each reply by request code: 1114 carries the branch list and filter data, and 1339
     * carries the city list for a state. Other codes are ignored.
     */
    @Override
    public void onReceiveResult(int requestCode, Response response, String requestmsg) {

        switch (requestCode) {
            // Branch list
            case 1114:
                try {
                    // The city row is hidden on every branch reply. It comes back only through
                    // initViews when a city list exists, or through a new 1339 reply.
                    progressBar.setVisibility(View.GONE);
                    branch_city.setVisibility(View.GONE);
                    city_txt.setVisibility(View.GONE);
                    view_city_divider.setVisibility(View.GONE);
                    // Cleared before parsing so the coordinates match only this reply's offices.
                    LATITUDE_ARRAY = new ArrayList<>();
                    if (response != null) {
                        Retail_Branches_list_show = ApiClient.getInstance().parseResponse(response, OfficeListResponse.class);
                        // Success (RESPONSECODE 1, ERRCODE 0) fills the office list. The 2/1 pair
                        // handled below gives only state data.
                        if (Retail_Branches_list_show.RESPONSECODE == 1 && Retail_Branches_list_show.ERRCODE == 0) {

                            cont_us_profile_main = new ArrayList<>();
                            if (Retail_Branches_list_show.OFFICEDET != null && Retail_Branches_list_show.OFFICEDET.OFFICEID != null && Retail_Branches_list_show.OFFICEDET.OFFICEID.size() > 0) {
                                int count = Retail_Branches_list_show.OFFICEDET.OFFICEID.size();
                                int contcount;
                                // State and city keys from the server replace the current
                                // selection only when both are present.
                                if (Retail_Branches_list_show.STATEKEY != null) {
                                    if (Retail_Branches_list_show.STATEKEY != null && Retail_Branches_list_show.CITYKEY != null) {
                                        State_select = Retail_Branches_list_show.STATEKEY;
                                        City_select = Retail_Branches_list_show.CITYKEY;
                                    }

                                }
                                for (int i = 0; i < count; i++) {
                                    String Address = Retail_Branches_list_show.OFFICEDET.OFFICEID.get(i).ADDRESS;
                                    // The shared Constants.total is overwritten for each office.
                                    // Example: latitude L, longitude G, address A gives "L~~G~~A".
                                    Constants.total = Retail_Branches_list_show.OFFICEDET.OFFICEID.get(i).LATITUDE + "~~" + Retail_Branches_list_show.OFFICEDET.OFFICEID.get(i).LONGITUDE + "~~" + Address;
                                    LATITUDE_ARRAY.add(Constants.total);
                                    contcount = Retail_Branches_list_show.OFFICEDET.OFFICEID.get(i).CONTACTNO.size();
                                    for (int j = 0; j < contcount; j++) {
                                        phone = Retail_Branches_list_show.OFFICEDET.OFFICEID.get(i).CONTACTNO.get(j).PHONE;
                                        String stringBuil = "";
                                        // A " / " goes after every phone except the last. Example:
                                        // three numbers P1, P2, P3 append "P1 / P2 / P3" to
                                        // whatever ContactUs_combine already held.
                                        if (contcount > 1) {
                                            if (j < contcount - 1)
                                                stringBuil = " / ";
                                        }
                                        // The combined string is written back onto the office
                                        // object, which then goes into cont_us_profile_main for
                                        // the adapter.
                                        Retail_Branches_list_show.OFFICEDET.OFFICEID.get(i).ContactUs_combine = Retail_Branches_list_show.OFFICEDET.OFFICEID.get(i).ContactUs_combine + phone + stringBuil;
                                    }
                                    cont_us_profile_main.add(Retail_Branches_list_show.OFFICEDET.OFFICEID.get(i));
                                }
                            }
                            // The state lists are rebuilt only when the reply includes STATELIST;
                            // otherwise the previous lists stay.
                            if (Retail_Branches_list_show.STATELIST != null)
                                loadstatearraylist(Retail_Branches_list_show.STATELIST);
                            // Set before initViews, which reads it to choose its first case.
                            Constants.contact_location = true;
                            initViews();
                        } else if (Retail_Branches_list_show.RESPONSECODE == 2 && Retail_Branches_list_show.ERRCODE == 1) {
                            // With no offices, "IN" users still get the state picker. Other
                            // countries see only the "no location found" view, and initViews is
                            // not called.
                            if (AppState.getInstance().CN.equals("IN")) {
                                if (Retail_Branches_list_show.STATELIST != null)
                                    loadstatearraylist(Retail_Branches_list_show.STATELIST);
                                if (Retail_Branches_list_show.STATEKEY != null && Retail_Branches_list_show.CITYKEY != null) {
                                    State_select = Retail_Branches_list_show.STATEKEY;
                                    City_select = Retail_Branches_list_show.CITYKEY;
                                }
                                // Forced true so the state spinner's first automatic selection
                                // loads cities for the state key the server sent.
                                state_spinnerTouched = true;
                                Constants.contact_location = true;
                                initViews();
                            } else {
                                no_loc_found.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } catch (Exception e) {
                    exe_track.TrackLog(e);
                }
                break;
            // City list of the selected state
            case 1339:
                try {
                    city_progress.setVisibility(View.GONE);
                    // City reply: on success with a non-null RESIDINGCITY map, the city lists and
                    // spinner are rebuilt; otherwise only the progress indicator is hidden.
                    Retail_Branches_list = ApiClient.getInstance().parseResponse(response, CityListResponse.class);
                    if (Retail_Branches_list.RESPONSECODE == 1 && Retail_Branches_list.ERRCODE == 0 && Retail_Branches_list.RESIDINGCITY != null) {
                        loadcityarraylist(Retail_Branches_list.RESIDINGCITY);
                        branch_city.setVisibility(View.VISIBLE);
                        view_city_divider.setVisibility(View.VISIBLE);
                        Spinner spinner_city = view_inflater.findViewById(R.id.branch_city);
                        city_txt.setVisibility(View.VISIBLE);
                        view_city_divider.setVisibility(View.VISIBLE);
                        // City_select from an earlier branch reply is preselected when its key is
                        // among the new cities; otherwise position 0 ("Select") is used.
                        if (Cityarraylistselect != null && Cityarraylistselect.size() > 0) {
                            int lastselect = 0;
                            if (City_select == null || City_select.equals("") || City_select.equals("99"))
                                lastselect = 0;
                            else {
                                for (int sel = 0; sel < CITYARRAYLIST.size(); sel++) {
                                    if (CITYARRAYLIST.get(sel).getKey() == Integer.parseInt(City_select)) {
                                        lastselect = sel + 1;
                                        // Reset so the callback from the preselection below does
                                        // not send a branch request.
                                        city_spinnerTouched = false;
                                    }
                                }
                            }
                            branch_city.setVisibility(View.VISIBLE);
                            city_txt.setVisibility(View.VISIBLE);
                            view_city_divider.setVisibility(View.VISIBLE);
                            ArrayAdapter adapter = new ArrayAdapter(activity, R.layout.dropdown_retail_branch_item, Cityarraylistselect);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            spinner_city.setAdapter(adapter);
                            // animate false sets the position at once; user touches then set
                            // city_spinnerTouched again through the touch listener.
                            spinner_city.setSelection(lastselect, false);
                            spinner_city.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                        city_spinnerTouched = true;
                                    }
                                    return false;
                                }
                            });
                            spinner_city.setOnItemSelectedListener(this);
                        }
                    }
                } catch (Exception e) {
                    // Failures in this case only print a stack trace, unlike the 1114 case, which
                    // logs them through exe_track.
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onReceiveError(int requestCode, String errmsg) {

    }

    /**
     * Stops location updates and the API client so no callback reaches this fragment after it is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        if (mFusedLocationClient != null && mLocationCallback != null)
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        if (mGoogleApiClient != null)
            mGoogleApiClient.disconnect();
        super.onDestroy();
    }

    /**
     * Checks the device location settings against mLocationSettingsRequest. On success it starts
     * updates, and setLocationCallback's handler then calls init(). With no activity it calls
     * init() at once.
     */
    private void getLocationSettings() {
        if (getActivity() != null) {
            GoogleApiClient.Builder builder = new GoogleApiClient.Builder(getActivity());
            builder.addApi(LocationServices.API);
            // Build the api client and connect it
            if (mGoogleApiClient != null)
                mGoogleApiClient.disconnect();
            // Any earlier client was disconnected above, so only one client stays connected at a
            // time.
            mGoogleApiClient = builder.build();
            mGoogleApiClient.connect();
            // High accuracy priority
            new LocationRequest().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

            // The settings check runs asynchronously, and only one of the two listeners below runs
            // for a given check.
            Task<LocationSettingsResponse> result = LocationServices.getSettingsClient(Ainstance).checkLocationSettings(mLocationSettingsRequest);
            result.addOnSuccessListener(new OnSuccessListener<LocationSettingsResponse>() {

                @Override
                public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                    // Either fine or coarse permission is enough. With neither, no updates start,
                    // init() is never reached, and the progress state stays as it was.
                    if (ContextCompat.checkSelfPermission(Ainstance, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(Ainstance, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        // Updates go to the calling thread's looper, so onLocationResult runs on
                        // that thread.
                        mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());
                    }
                    // All location settings are satisfied. The client can initialize location requests here.
                }
            });
            // Registered against the activity, so the listener is dropped when that activity
            // stops.
            result.addOnFailureListener(Ainstance, new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    // The cast assumes the failure is an ApiException; any other exception type
                    // would throw ClassCastException here.
                    int statusCode = ((ApiException) e).getStatusCode();
                    switch (statusCode) {
                        // Resolution required
                        case 6:
                            // Location settings are not satisfied, but this can be fixed
                            // by showing the user a dialog.
                            try {
                                if (progressBar != null)
                                    progressBar.setVisibility(View.GONE);
                                // Show the dialog and check the result in onActivityResult().
                                ResolvableApiException rae = (ResolvableApiException) e;
                                // The dialog is started from the activity with request code 1247,
                                // so its result goes to the activity's onActivityResult and not to
                                // this fragment.
                                rae.startResolutionForResult(Ainstance, 1247);
                            } catch (IntentSender.SendIntentException sie) {
                                // Ignore the error.
                                e.printStackTrace();
                            }
                            // Every failure case removes the location callback. After this, no
                            // location result will reach init().
                            stopLocationUpdates();
                            break;
                        // Settings change unavailable
                        case 8502:
                            // Location settings are not satisfied. However, we have no way to fix the
                            // settings so we won't show the dialog.
                            stopLocationUpdates();
                            Toast.makeText(Ainstance, "Location Services Unavailable", Toast.LENGTH_LONG).show();
                            break;
                        default:
                            stopLocationUpdates();
                            break;
                    }
                }
            });
        } else
            init();
    }

    /**
     * Asks for fixes about every 10 s and accepts them as often as every 5 s, at high accuracy.
     */
    private void setLocationRequest() {
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(10000L);
        mLocationRequest.setFastestInterval(5000L);
        // High accuracy priority
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * The settings request wraps mLocationRequest; if setLocationRequest has not run, it is built
     * with no location requests.
     */
    private void setLocationBuilder() {
        ArrayList<LocationRequest> requests = new ArrayList<LocationRequest>();
        // This builder will help to build the Location Request Creation
        if (mLocationRequest != null)
            requests.add(mLocationRequest);

        mLocationSettingsRequest = new LocationSettingsRequest.Builder().addAllLocationRequests(requests).build();
    }

    /**
     * Handles one location result: it stores the last fix in AppState, loads branches, then stops
     * updates.
     */
    private void setLocationCallback() {
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                // getLastLocation can return null; such a result is skipped and the fragment keeps
                // waiting for the next update.
                mCurrentLocation = locationResult.getLastLocation();
                if (mCurrentLocation != null) {
                    AppState.getInstance().locationLatitude = mCurrentLocation.getLatitude();
                    AppState.getInstance().locationLongitude = mCurrentLocation.getLongitude();
                    // init() sees the nonzero coordinates now in AppState and sends empty state
                    // and city keys.
                    init();
                    stopLocationUpdates();
                }
            }
        };
    }

    /**
     * Removes mLocationCallback from the fused client; the completion listener takes no action.
     */
    private void stopLocationUpdates() {
        if (mFusedLocationClient != null) {
            mFusedLocationClient.removeLocationUpdates(mLocationCallback)
                    .addOnCompleteListener(Ainstance, new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(Task<Void> task) {
                        }
                    });
        }
    }


}
