/*
 * A fragment that lists contact details, either offices with coordinates or phone numbers grouped
 * by country. onActivityCreated binds the views and picks one of two requests from the stored
 * location. init sends it with that request code, and onReceiveResult, called back through
 * ResponseListener with the same code, builds the row data and hands it to loadMainListView. For
 * offices it also fills LATITUDE_ARRAY, which onItemClick passes with the tapped position to
 * ContactUs_Map so that screen can page between offices. Lost network or a rejected response shows
 * a retry layout that runs init again.
 */
package com.seldenor.services;

import RetrofitBase.BmApiInterface;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.GAVariables;
import com.seldenor.common.LogBuilder;
import com.seldenor.home.HomeScreen;

import app.api.ApiClient;
import app.api.ResponseListener;

import app.params.ApiUrlBuilder;

import app.util.UiHelper;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import app.model.CountryPhoneResponse;
import app.model.OfficeListResponse;

import retrofit2.Call;
import retrofit2.Response;

public class Contactus_main extends Fragment implements AdapterView.OnItemClickListener, View.OnClickListener,ResponseListener
{
    public TextView try_again_text_view1;
    public ExceptionTrack exe_track = ExceptionTrack.getInstance();
    
    public double app_version = 2.5;
    public double Current_version;
    public boolean upgrade_flag = false;
    public static final String TAG = LogBuilder.makeLogTag("Contactus_main");
    /**
     * Rows for the office list, filled only by request 1114.
     */
    public ArrayList<OfficeListResponse.OfficeDetails> cont_us_profile_main;
    /**
     * Rows for the country list, filled only by request 1115; the adapter receives both lists, so
     * one of them can still be null.
     */
    public ArrayList<CountryPhoneResponse.CountryPhoneList> cont_us_profile;
    /**
     * Last parsed office response, kept because onItemClick reads coordinates and address straight
     * from it by row position.
     */
    public OfficeListResponse cp_obj;

    /**
     * One "latitude~~longitude~~address" string per office, in the same order as OFFICEID.
     */
    public ArrayList<String> LATITUDE_ARRAY;

    public Activity Ainstance;
    public ListView listview;

    public int GA_EventLabelType = 1;
    public LinearLayout progressBar;
    public LinearLayout TryAgain;
    /**
     * Request code for the current load, 1114 or 1115; it is passed to enqueue and comes back as
     * requestCode in onReceiveResult.
     */
    public int type;

    public BmApiInterface RetroApiCall;
    public ResponseListener mListener;

    /**
     * Each instance creates its own Retrofit service, and mListener is the fragment itself, so
     * replies arrive in onReceiveResult or onReceiveError.
     */
    public Contactus_main()
    {
        RetroApiCall =  UiHelper.createService(BmApiInterface.class);
        mListener = this;
    }
    /**
     * Puts both values into the fragment arguments, which Android restores when it recreates the
     * fragment through the no-argument constructor.
     */
    public static Contactus_main newInstance(int someInt, String someTitle)
    {
        Contactus_main cont_main = new Contactus_main();
        Bundle manageTrustedAsistBundle = new Bundle();
        manageTrustedAsistBundle.putInt("someInt", someInt);
        manageTrustedAsistBundle.putString("someTitle", someTitle);
        cont_main.setArguments(manageTrustedAsistBundle);
        return cont_main;
    }

    /**
     * Posts the work to a Handler on the calling thread's looper, so the request goes out after
     * the current lifecycle callback returns. Both branches use the same "ContactUs" URL with two
     * empty parameters and a prefix from UiHelper.appendPrefix with "~" followed by
     * APPVERSIONCODE; they differ only in the Retrofit method and response type.
     */
    private void init()
    {
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (type == 1115)
                {
                    StringBuilder userPrefix = new StringBuilder();
                    UiHelper.appendPrefix(userPrefix, "~");
                    Call<CountryPhoneResponse> mCall = RetroApiCall.appcontactus1(userPrefix.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("ContactUs", new String[]{"", ""})));
                    ApiClient.getInstance().enqueue(mCall, mListener, type);
                    // The call is recorded in ApiClient.pendingCalls; onDestroy calls
                    // ApiClient.cancelAll.
                    ApiClient.pendingCalls.add(mCall);
                }

                else if (type == 1114)
                {
                    StringBuilder userPrefix = new StringBuilder();
                    UiHelper.appendPrefix(userPrefix, "~");
                    Call<OfficeListResponse> mCall = RetroApiCall.appcontactus(userPrefix.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("ContactUs", new String[]{"", ""})));
                    ApiClient.getInstance().enqueue(mCall, mListener, type);
                    ApiClient.pendingCalls.add(mCall);
                }
            }
        });

    }

    /**
     * The first load creates the adapter, attaches it and hides the progress bar; later loads only
     * call notifyDataSetChanged on that adapter. The adapter keeps the list references it was
     * given at that first load.
     */
    private void loadMainListView()
    {
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (contactus_adpt == null)
                {
                    contactus_adpt = new ContactUs_Main_Adapter(getActivity(), Contactus_main.this.cont_us_profile_main, cont_us_profile);
                    listview.setAdapter(contactus_adpt);
                    progressBar.setVisibility(View.GONE);
                    listview.setFocusable(false);
                }
                else
                {
                    contactus_adpt.notifyDataSetChanged();
                }

            }
        });
    }


    public ContactUs_Main_Adapter contactus_adpt;
    public View view_inflater;

    @Override
    @SuppressLint("SimpleDateFormat")
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // When the fragment has no view, no views are bound and no request is sent.
        if (view_inflater == null)
            return;
        if(Ainstance == null)
            Ainstance = getActivity();

        progressBar = (LinearLayout) view_inflater.findViewById(R.id.ProgressBar);
        progressBar.setVisibility(View.VISIBLE);
        TryAgain = (LinearLayout)view_inflater.findViewById(R.id.try_again_layout);
        try_again_text_view1 = (TextView) view_inflater.findViewById(R.id.try_again_text_view1);

        LATITUDE_ARRAY = new ArrayList<String>();

        listview = (ListView) view_inflater.findViewById(R.id.contactus_listview);
        // The shared page type is set to 1114 whichever request is chosen below.
        AppState.getInstance().CURRENT_PAGE_TYPE = 1114;
        // When both coordinates of the last location fix are positive, the office list is requested and rows become
        // clickable. Otherwise the country phone list loads, and its rows have no click handler.
        if (AppState.getInstance().locationLatitude > 0.0 && AppState.getInstance().locationLongitude > 0.0)
        {
            type = 1114;
            listview.setOnItemClickListener(this);
        }
        else
            type = 1115;
        // With no network, no request is sent; tryAgain shows the retry layout, whose click
        // handler tries again.
        if (Config.getInstance().isNetworkAvailable()) {

            init();

        } else {
            tryAgain();
        }
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // Ainstance is cast to HomeScreen in every error path, so the host activity must be a
        // HomeScreen or those casts throw ClassCastException.
        Ainstance = getActivity();
    }

    /**
     * Only the retry layout is handled; if the network is still down, the tap does nothing and the
     * layout stays visible.
     */
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {

            case R.id.try_again_layout:
                if (Config.getInstance().isNetworkAvailable()) {
                    TryAgain.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    init();
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        // The inflated view is kept in a field because onActivityCreated looks up every child view
        // through it.
        view_inflater = inflater.inflate(R.layout.contactus, container, false);
        return view_inflater;
    }
    @Override
    public void onDestroy()
    {
        super.onDestroy();

        // Outstanding calls are cancelled through ApiClient when the fragment is destroyed.
        ApiClient.cancelAll();
        ApiClient.cancelAll();
    }

    /**
     * Attached only for request 1114. Reads the office at the row position from cp_obj, so it
     * relies on row order matching OFFICEID order and LATITUDE_ARRAY order. The analytics event is
     * sent before the map screen starts.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,long id)
    {
        GAVariables.EVENT_CATEGORY = "Contact Us";
        GAVariables.EVENT_ACTION= "Store Locator Screen";
        GAVariables.EVENT_LABEL = "Click";
        AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, GAVariables.EVENT_LABEL);
        String latitude = cp_obj.OFFICEDET.OFFICEID.get(position).LATITUDE;
        String longitude = cp_obj.OFFICEDET.OFFICEID.get(position).LONGITUDE;
        String Address = cp_obj.OFFICEDET.OFFICEID.get(position).ADDRESS;

        Intent contactmap_intent = new Intent(getActivity().getApplicationContext(), ContactUs_Map.class);
        contactmap_intent.putExtra("lat", latitude);
        contactmap_intent.putExtra("lng", longitude);
        contactmap_intent.putExtra("addr", Address);
        // The whole list and the position are passed so the map screen can step through offices;
        // ContactUs_Map treats "pos" as an index into this list.
        contactmap_intent.putExtra("latitude_array", LATITUDE_ARRAY);
        contactmap_intent.putExtra("pos",position);
        startActivity(contactmap_intent);
    }

    @Override
    public void onReceiveError(int requestCode, String errorMessage) {
        // Hides the progress bar and shows a warning; the retry layout is not shown on this path.
        progressBar.setVisibility(View.GONE);
        ((HomeScreen) Ainstance).showCommonWarn(getResources().getString(R.string.try_again_later), 1);
    }

    @Override
    public void onReceiveResult(int requestCode, Response response, String objTag)
    {
        // A null response goes to tryAgain and shows the no-internet message.
        if(response != null) {
            try {
                switch (requestCode) {
                    case 1114: {
                        cp_obj = ApiClient.getInstance().parseResponse(response, OfficeListResponse.class);
                        // Success needs RESPONSECODE 1 together with ERRCODE 0; any other pair
                        // shows the retry layout.
                        if (cp_obj.RESPONSECODE == 1 && cp_obj.ERRCODE == 0) {

                            int count = cp_obj.OFFICEDET.OFFICEID.size();
                            cont_us_profile_main = new ArrayList<OfficeListResponse.OfficeDetails>();
                            for (int i = 0; i < count; i++) {
                                String Address = cp_obj.OFFICEDET.OFFICEID.get(i).ADDRESS;
                                // Constants.total is a shared static rewritten for each office, so
                                // it ends holding the last office. Example: "12.9", "77.6" and
                                // "Office A" give "12.9~~77.6~~Office A".
                                Constants.total = cp_obj.OFFICEDET.OFFICEID.get(i).LATITUDE + "~~" + cp_obj.OFFICEDET.OFFICEID.get(i).LONGITUDE + "~~" + Address;
                                LATITUDE_ARRAY.add(Constants.total);
                                int phone_size = cp_obj.OFFICEDET.OFFICEID.get(i).CONTACTNO.size();
                                for (int j = 0; j < phone_size; j++) {
                                    String phone_no = cp_obj.OFFICEDET.OFFICEID.get(i).CONTACTNO.get(j).PHONE;
                                    // Example: phones "111" and "222" append " 111<br/> 222<br/>"
                                    // to that office's ContactUs_combine.
                                    cp_obj.OFFICEDET.OFFICEID.get(i).ContactUs_combine += " " + phone_no + "<br/>";
                                }
                                cont_us_profile_main.add(cp_obj.OFFICEDET.OFFICEID.get(i));
                            }
                            // Shared static flag recording which list was loaded: true for
                            // offices, false for countries.
                            Constants.contact_location = true;
                            loadMainListView();
                        } else {
                            progressBar.setVisibility(View.GONE);
                            TryAgain.setVisibility(View.VISIBLE);
                            TryAgain.setOnClickListener(this);
                        }
                        break;
                    }

                    case 1115: {
                        CountryPhoneResponse cp_obj1 = ApiClient.getInstance().parseResponse(response, CountryPhoneResponse.class);
                        if (cp_obj1.RESPONSECODE == 1 && cp_obj1.ERRCODE == 0) {
                            cont_us_profile = new ArrayList<CountryPhoneResponse.CountryPhoneList>();
                            for (int i = 0; i < cp_obj1.COUNTRYLIST.size(); i++) {
                                int phone_size = cp_obj1.COUNTRYLIST.get(i).PHONELIST.size();
                                for (int j = 0; j < phone_size; j++) {
                                    String tag = cp_obj1.COUNTRYLIST.get(i).PHONELIST.get(j).TAG;
                                    String phone = cp_obj1.COUNTRYLIST.get(i).PHONELIST.get(j).PHONE;
                                    // Example: tag "Sales" with phone "111" appends "Sales
                                    // 111<br/>" to that country's ContactUs_combine.
                                    cp_obj1.COUNTRYLIST.get(i).ContactUs_combine += tag + "  " + phone + "<br/>";
                                }
                                cont_us_profile.add(cp_obj1.COUNTRYLIST.get(i));
                            }
                            Constants.contact_location = false;
                            loadMainListView();
                        } else {
                            progressBar.setVisibility(View.GONE);
                            TryAgain.setVisibility(View.VISIBLE);
                            TryAgain.setOnClickListener(this);
                        }
                        break;
                    }
                }
            } catch (Exception e) {
                // Any exception while parsing or building rows is reported with the request code
                // as text, and a warning replaces the progress bar.
                Config.getInstance().reportNetworkProblem(getActivity(),String.valueOf(requestCode));
                progressBar.setVisibility(View.GONE);
                ((HomeScreen) Ainstance).showCommonWarn(getResources().getString(R.string.try_again_later), 1);
            }
        }
        else {
                try
                {
                    tryAgain();
                }
                catch (Exception e) {
                    Config.getInstance().reportNetworkProblem(getActivity(),String.valueOf(requestCode));
                    progressBar.setVisibility(View.GONE);
                    ((HomeScreen) Ainstance).showCommonWarn(getResources().getString(R.string.try_again_later), 1);
                }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Screen analytics and custom dimensions 3 and 4 are sent only once an activity is
        // attached.
        if (Ainstance != null) {
            AnalyticsManager.sendScreenViewFA(getActivity(), "Contact Us");
            AnalyticsManager.setCustomDimension(3, AppState.getInstance().dimensionValue);
            AnalyticsManager.setCustomDimension(4, getString(R.string.app_name));
        }
    }

    /**
     * Warns that there is no internet, swaps the progress bar for the retry layout, fills its text
     * from error116 through fromAppHtml and makes it clickable.
     */
    private void tryAgain()
    {
        ((HomeScreen) Ainstance).showCommonWarn(getResources().getString(R.string.no_internet), 1);
        progressBar.setVisibility(View.GONE);
        TryAgain.setVisibility(View.VISIBLE);
        try_again_text_view1.setText(Constants.fromAppHtml(getResources().getString(R.string.error116)));
        TryAgain.setOnClickListener(this);
    }

}
