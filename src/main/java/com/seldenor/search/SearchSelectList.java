/*
 * Shows a searchable single-choice list and reports the tapped entry to the host activity through
 * SearchListInterface. onActivityCreated picks the list's source. It may build fixed entries for
 * certain AppState loadType values, reuse an adapter already held in AppState, fetch horoscope
 * state or city lists, or fetch facet counts for the sort/refine screen. Replies reach
 * onReceiveResult by request code, which fills SortRefineDataStore slots or AppState adapters and
 * then calls listviewAction to attach one. Adapters live on the shared AppState singleton, so
 * listviewAction, the text filter and onitemclick all choose among them from the same
 * horo_state_city and selector strings.
 */
package com.seldenor.search;

import RetrofitBase.BmApiInterface;

import Util.LinearlayoutManager;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.AppState;
import com.seldenor.ListAdapter;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.ArrayClass;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.RecyclerviewItenDecorator;
import com.seldenor.editprof.ProfileComplete;
import com.seldenor.home.HomeScreen;
import com.seldenor.home.Reg_PartnerPreferenceOnboard;
import com.seldenor.registration.LocalData;

import app.api.ApiClient;
import app.api.ResponseListener;

import app.params.ApiUrlBuilder;

import app.state.SearchFilters;

import app.util.UiHelper;

import app.model.CityMap;
import app.model.FacetResponse;
import app.model.StateMap;

import androidx.fragment.app.Fragment;

import app.prefs.PreferenceStore;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The fragment is its own network callback and its own row-click listener. Requests and adapters
 * are given this instance, and replies and taps come back to the methods below.
 */
public class SearchSelectList extends Fragment implements View.OnClickListener, ResponseListener, ListAdapter.OnItemCLiCk {

    public static final String TAG = "SearchSelectList";

    public RelativeLayout list_container;
    public List<ArrayClass> countryArray;
    public List<ArrayClass> StateArrayList;
    /**
     * Host callback that receives the chosen entry or the back action. It is assigned in onAttach
     * and again in onActivityCreated. For a HomeScreen host it is assigned only when
     * isFromRefineSearch is set and sortrefine is false.
     */
    public SearchListInterface Srch_arr_list;
    public int flag2 = 0;
    public LinearLayout edit_progressbar, progressbar;
    public TextView no_resultFound_view;
    public ListView listviewtemp;
    /**
     * Set from the "refineType" argument, default 0. It is separate from AppState.loadType. The
     * 16/26 reply handler reads it, and a value of 3 there builds the profile-created list instead
     * of the religion list.
     */
    public int loadType = 0;
    /**
     * Borrowed from the RefineNewActivity host. Its arrays hold one slot per screen, indexed by
     * sortrefinefor.
     */
    public SortRefineDataStore mSortrefinedatastore;
    public RecyclerView listview;

    public boolean sortrefine;

    /**
     * Index into the data store's per-screen arrays. It comes from the "SearchResultActivity"
     * argument and defaults to 0.
     */
    public int sortrefinefor;
    public RelativeLayout search_prominence_lay;
    /**
     * Holds the fixed options for the hard-coded loadType values. Each branch clears it before
     * adding, so running setup again on the same fragment does not duplicate rows.
     */
    public final List<ArrayClass> arraylist = new ArrayList<>();
    public Activity activity;

    public ExceptionTrack exceptiontrack = ExceptionTrack.getInstance();

    public BmApiInterface RetroApiCall = UiHelper.createService(BmApiInterface.class);
    /**
     * Holds this fragment under the ResponseListener type. Inside the posted Runnables, "this"
     * would mean the Runnable, so those calls pass this field instead.
     */
    public ResponseListener mListener = this;

   @Override
    public void onAttach(Context context) {
        activity = getActivity();
        if (getArguments() != null) {
            loadType = getArguments().getInt("refineType", 0);
            sortrefine = getArguments().getBoolean("sortrefine", false);
        }
        else {
            sortrefine = false;
        }
        if (activity instanceof ProfileComplete) {
            Srch_arr_list = (SearchListInterface) activity;
        } else if (activity instanceof RefineNewActivity) {
            Srch_arr_list = (SearchListInterface) activity;
        } else if (activity instanceof Reg_PartnerPreferenceOnboard) {
            Srch_arr_list = (SearchListInterface) activity;
        } else if (activity instanceof HomeScreen) {
            if (activity instanceof HomeScreen && AppState.getInstance().isFromRefineSearch && !sortrefine)
                Srch_arr_list = (SearchListInterface) activity;
        } else
            Srch_arr_list = (SearchListInterface) activity;
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view;
        View cv = activity.getCurrentFocus();
        if (cv != null) {
            InputMethodManager imm = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(cv.getWindowToken(), 0);
        }
        view = inflater.inflate(R.layout.form_option_list, container,
                false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            if (activity == null)
                activity = getActivity();

            // Hosts other than HomeScreen always get the callback here. A HomeScreen host keeps
            // whatever onAttach chose.
            if (!(activity instanceof HomeScreen)) {
                Srch_arr_list = (SearchListInterface) activity;
            }
            if (activity instanceof ProfileComplete) {
                Srch_arr_list = (SearchListInterface) activity;
            }


            Handler handler = new Handler();
            final String countrycode;
            final String statecode;
            // Drops any click listener set earlier on general_single.
            activity.findViewById(R.id.general_single).setOnClickListener(null);
            progressbar = activity.findViewById(R.id.vp_ProgressBar);
            TextView progressText = activity.findViewById(R.id.progress_text);
            edit_progressbar = activity.findViewById(R.id.edit_progressbar);
            ImageView backbutton = activity.findViewById(R.id.multi_search_back_button);

            //Global Search View
            list_container = activity.findViewById(R.id.list_container);
            search_prominence_lay = activity.findViewById(R.id.search_prominence_lay);
            no_resultFound_view = activity.findViewById(R.id.no_found_view);
            no_resultFound_view.setVisibility(View.GONE);


            // Arguments are read again here. With no arguments, loadType keeps its current value
            // and sortrefine becomes false.
            if(getArguments() != null) {
                loadType = getArguments().getInt("refineType", 0);
                sortrefine = getArguments().getBoolean("sortrefine", false);
            }
            else {
                sortrefine = false;
            }

            // The sort/refine flow requires a RefineNewActivity host. Any other host throws
            // ClassCastException, the outer catch handles it, and the rest of setup is skipped.
            if (sortrefine) {
                RefineNewActivity activitynew = (RefineNewActivity) getActivity();
                mSortrefinedatastore = activitynew.sortRefineDataStore;
                sortrefinefor = getArguments().getInt("SearchResultActivity", 0);
            }


            // The back button is wired only in the refine-search flow and is hidden otherwise.
            if (AppState.getInstance().isFromRefineSearch) {
                backbutton.setOnClickListener(this);
            } else {
                backbutton.setVisibility(View.GONE);
            }
            EditText txt_hint = activity.findViewById(R.id.cmn_list_edit_txt_single);
            txt_hint.requestFocus();

            // The prominence layout is shown only when Constants.getcurrentlocaleofdevice(1)
            // returns "en".
            if (!Constants.getcurrentlocaleofdevice(1).equals("en")) {
                search_prominence_lay.setVisibility(View.GONE);
            } else {
                search_prominence_lay.setVisibility(View.VISIBLE);
            }

            // Each branch sets the hint from AppState.loadType. Values 20, 30, 31, 32, 33 and 1000
            // build a fixed list and a new adapter. 50 only sets the hint and keeps whatever
            // adapter AppState already holds. 122 builds from the data store, and any other value
            // takes its hint from resources.
            if (AppState.getInstance().loadType == 20) {
                txt_hint.setHint("Search ChartStyle");
                arraylist.clear();
                arraylist.add(new ArrayClass(1, activity.getResources().getString(R.string.south_indian)));
                arraylist.add(new ArrayClass(2, activity.getResources().getString(R.string.north_indian)));
                arraylist.add(new ArrayClass(3, activity.getResources().getString(R.string.east_indian)));
                arraylist.add(new ArrayClass(4, activity.getResources().getString(R.string.kerala)));
                // The ArrayClass keys are the ids handed back to the host through
                // getUserSelectedVal when a row is tapped.
                AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, arraylist);
            }else if (AppState.getInstance().loadType == 50) {
                txt_hint.setHint("Search Additional degree");
            }
            else if (AppState.getInstance().loadType == 30) {
                txt_hint.setHint("Search Language");
                arraylist.clear();
                arraylist.add(new ArrayClass(5, activity.getResources().getString(R.string.english)));
                arraylist.add(new ArrayClass(6, activity.getResources().getString(R.string.tamil)));
                arraylist.add(new ArrayClass(7, activity.getResources().getString(R.string.malayalam)));
                arraylist.add(new ArrayClass(8, activity.getResources().getString(R.string.kannada)));
                arraylist.add(new ArrayClass(9, activity.getResources().getString(R.string.telugu)));
                arraylist.add(new ArrayClass(10, activity.getResources().getString(R.string.hindi)));
                arraylist.add(new ArrayClass(11, activity.getResources().getString(R.string.marati)));
                arraylist.add(new ArrayClass(12, activity.getResources().getString(R.string.gujarati)));
                arraylist.add(new ArrayClass(13, activity.getResources().getString(R.string.bengali)));
                AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, arraylist);
            } else if (AppState.getInstance().loadType == 31) {
                txt_hint.setHint("Select Gender");
                arraylist.clear();
                arraylist.add(new ArrayClass(1, "Male"));
                arraylist.add(new ArrayClass(2, "Female"));
                AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, arraylist);
            } else if (AppState.getInstance().loadType == 32) {
                txt_hint.setHint("Select Relationship");
                arraylist.clear();
                arraylist.add(new ArrayClass(1, "Relative"));
                arraylist.add(new ArrayClass(2, "Friend"));
                arraylist.add(new ArrayClass(3, "Colleague"));
                arraylist.add(new ArrayClass(4, "Others"));
                AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, arraylist);
            } else if (AppState.getInstance().loadType == 33) {
                txt_hint.setHint("Years known to me");
                arraylist.clear();
                arraylist.add(new ArrayClass(1, "Less than 1 year"));
                arraylist.add(new ArrayClass(2, "1 year"));
                arraylist.add(new ArrayClass(3, "2 year"));
                arraylist.add(new ArrayClass(4, "3 year"));
                arraylist.add(new ArrayClass(5, "4 year"));
                arraylist.add(new ArrayClass(6, "5 year"));
                arraylist.add(new ArrayClass(7, "6 year"));
                arraylist.add(new ArrayClass(8, "7 year"));
                arraylist.add(new ArrayClass(9, "8 year"));
                arraylist.add(new ArrayClass(10, "9 year"));
                arraylist.add(new ArrayClass(11, "10 year"));
                arraylist.add(new ArrayClass(12, "more than 10 year"));
                AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, arraylist);
            } else if (AppState.getInstance().loadType == 1000) {
                txt_hint.setHint("Time Correction");
                arraylist.clear();
                // Keys in this list start at 0, unlike the other fixed lists, which start at 1 or
                // higher.
                arraylist.add(new ArrayClass(0, "Standard Time"));
                arraylist.add(new ArrayClass(1, "Daylight Saving"));
                AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, arraylist);
            } else if (AppState.getInstance().loadType == 122) {
                txt_hint.setHint("Search Sort By");
                sortrefinefor = getArguments().getInt("SearchResultActivity", 0);
                RefineNewActivity activitynew = (RefineNewActivity) getActivity();
                mSortrefinedatastore = activitynew.sortRefineDataStore;
                AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, mSortrefinedatastore.SortbyList[sortrefinefor], new int[] {mSortrefinedatastore.sortbySelectedkey[sortrefinefor]});
            } else {
                try {
                    // The "Division" hint applies only when AppState.loadType is 3,
                    // Constants.CHRISTIAN_RELI equals 3 and flag2 is 0. flag2 is reset to 0 right
                    // after, so each pass tests the condition afresh.
                    if (AppState.getInstance().loadType == 3 && Constants.CHRISTIAN_RELI == 3 && flag2 == 0) {
                        flag2 = 1;
                        txt_hint.setHint("Division");
                    } else {
                        flag2 = 0;
                        // Looks up a string resource named "hint" plus the loadType, so loadType 7
                        // looks for "hint7". If no such resource exists, getIdentifier returns 0
                        // and setHint(0) throws Resources.NotFoundException. The catch then sets
                        // the hint to "Select".
                        txt_hint.setHint(activity.getResources().getIdentifier("hint" + AppState.getInstance().loadType, "string", activity.getPackageName()));
                    }
                    flag2 = 0;
                } catch (Exception e) {
                    txt_hint.setHint("Select");
                    exceptiontrack.TrackLog(e);
                }
            }

            listview = activity.findViewById(R.id.single_recyclerview);
            Drawable dividerDrawable = androidx.core.content.ContextCompat.getDrawable(activity, R.drawable.list_divider_no_padding);
            RecyclerviewItenDecorator dividerItemDecoration = new RecyclerviewItenDecorator(dividerDrawable);
            listview.addItemDecoration(dividerItemDecoration);
            LinearlayoutManager mLayoutManager = new LinearlayoutManager(activity);
            listview.setLayoutManager(mLayoutManager);
            String loadType_state_city_type = AppState.getInstance().horo_state_city;
            // The time-correction list clears both horoscope flags. Otherwise a leftover
            // "STATELIST" or "CITYLIST" would steer listviewAction, the filter and onitemclick to
            // the horoscope adapters instead of this list.
            if (AppState.getInstance().loadType == 1000) {
                AppState.getInstance().horo_state_city_selector_flag = "";
                AppState.getInstance().horo_state_city = "";
                loadType_state_city_type = "";
            }

            // For loadTypes 49, 45, 50, 4, 5 and 9 with no adapter yet, this only shows the
            // spinner. removeEditProfileProgress(1) later hides it and attaches the adapter.
            if (AppState.getInstance().Search_Array_List_Adpter == null && (AppState.getInstance().loadType == 49 || AppState.getInstance().loadType == 45 || AppState.getInstance().loadType == 50 || AppState.getInstance().loadType == 4 || AppState.getInstance().loadType == 5 || AppState.getInstance().loadType == 9)) {
                edit_progressbar.setVisibility(View.VISIBLE);
            } else if (loadType_state_city_type != null && loadType_state_city_type.equals("STATELIST")) {
                // Bundle.getInt returns 0 for a missing key, so a missing CountryKey becomes "0".
                // Missing arguments throw here and end setup through the outer catch.
                countrycode = Integer.valueOf(getArguments().getInt("CountryKey")).toString();
                txt_hint.setHint("Search State of Birth");
                listview.setVisibility(View.GONE);
                progressbar.setVisibility(View.VISIBLE);
                progressText.setVisibility(View.GONE);
                // The request is posted 500 ms later on the handler created in this method.
                // Request code 1138 routes the reply to the state branch of onReceiveResult.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Bundle bundle = UiHelper.createBundle("urlConstant", "HORO_STATELIST");
                        bundle.putString("countrycode", countrycode);
                        StringBuilder builder = new StringBuilder();
                        UiHelper.appendMatriIdThenString(builder, "~");
                        // The first argument is built by UiHelper.appendMatriIdThenString with
                        // "~", then Constants.APPVERSIONCODE is appended. The query map comes from
                        // the HORO_STATELIST URL built with the country code.
                        Call<StateMap> call = RetroApiCall.apphoroloadstates(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("HORO_STATELIST", new String[]{countrycode})));
                        ApiClient.getInstance().enqueue(call, mListener, 1138);
                    }
                }, 500);

            } else if (loadType_state_city_type != null && loadType_state_city_type.equals("CITYLIST")) {
                countrycode = Integer.valueOf(getArguments().getInt("CountryKey")).toString();
                txt_hint.setHint("Search City of Birth");
                // Both CountryKey and StateKey fall back to "0" when missing.
                statecode = Integer.valueOf(getArguments().getInt("StateKey")).toString();
                listview.setVisibility(View.GONE);
                progressbar.setVisibility(View.VISIBLE);
                progressText.setVisibility(View.GONE);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Bundle bundle = UiHelper.createBundle("urlConstant", "HORO_CITYLIST");
                        bundle.putString("countrycode", countrycode);
                        bundle.putString("statecode", statecode);
                        StringBuilder builder = new StringBuilder();
                        UiHelper.appendMatriIdThenString(builder, "~");
                        // Same request shape as the state call, but for HORO_CITYLIST with country
                        // and state codes. Request code 1139 sends the reply to getCityList.
                        Call<CityMap> call = RetroApiCall.apphoroloadcities(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("HORO_CITYLIST", new String[]{countrycode, statecode})));
                        ApiClient.getInstance().enqueue(call, mListener, 1139);
                    }
                }, 500);

            } else if (sortrefine) {
                // reqtype selects the hint and also serves as the request code, so the reply lands
                // in the case of the same number in onReceiveResult. reqtype 19 has no hint case
                // here but is still requested, and 0 sends nothing.
                int reqtype = getArguments().getInt("reqtype", 0);
                switch (reqtype) {
                    case 16:
                        txt_hint.setHint("Search Religion");
                        break;

                    case 17:
                        // If the "title" argument is absent, string concatenation makes the hint
                        // read "Search null".
                        txt_hint.setHint("Search " + (getArguments().getString("title")));
                        break;
                    case 18:
                        txt_hint.setHint("Search SuddhaJadhagam");
                        break;
                    case 26:
                        txt_hint.setHint("Search Created On");
                        break;
                }

                if (reqtype != 0) {
                    edit_progressbar.setVisibility(View.VISIBLE);
                    // The facet URL is the "url" argument followed by "^PIINFO=" and the stored
                    // PIINFO preference, which is empty when unset.
                    String url = getArguments().getString("url") + "^PIINFO=" + String.valueOf(PreferenceStore.getInstance().getData("PIINFO", ""));
                    Call<FacetResponse> call = RetroApiCall.getSearchFactingValue(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE, Constants.constructApiUrlMap(url));
                    ApiClient.getInstance().enqueue(call, mListener, reqtype);
                    // Only the facet calls are added to ApiClient.pendingCalls. The state and city
                    // calls are not.
                    ApiClient.pendingCalls.add(call);
                }
            } else {
                // No network load is needed, so whichever adapter is already available is attached
                // now.
                listviewAction();
            }

            // The watcher is added after the adapter has been chosen, so typing filters the
            // adapter that was set up above.
            txt_hint.addTextChangedListener(ListFilterWatcher);
        } catch (Exception e) {
            exceptiontrack.TrackLog(e);
        }
    }

    /**
     * Turns the server's code-to-name map into ArrayClass rows and stores the adapter as
     * Search_Array_List_Adpter_Horo. listviewAction can then attach it, because horo_state_city is
     * "STATELIST" on this path.
     */
    private void getStateList(LinkedHashMap<Integer, String>  json) {

        StateArrayList = new ArrayList<>();
        String name;
        int code;
        for (Map.Entry<Integer, String> stringStringEntry : json.entrySet()) {
            Map.Entry entry = (Map.Entry) stringStringEntry;
            code = (int) entry.getKey();
            name = entry.getValue().toString();
            StateArrayList.add(new ArrayClass(code, name));
        }

        Comparator<ArrayClass> cityListOrder = new Comparator<ArrayClass>() {

            // compare returns only 0 or 1. With 1, each new element sorts after those already in
            // the set, so the set keeps the map's iteration order. A 0 would make the TreeSet drop
            // the new element as a duplicate, which happens when arrayA is in StateArrayList and
            // arrayB is not.
            @Override
            public int compare(ArrayClass arrayA, ArrayClass arrayB) {

                if (StateArrayList.contains(arrayA) && !StateArrayList.contains(arrayB)) {
                    return 0;
                } else {
                    return 1;
                }
            }
        };
        TreeSet<ArrayClass> citiyList = new TreeSet<ArrayClass>(cityListOrder);

        Config.getInstance().hideSoftKeyboard(activity);

        int kyy;
        String ndme;
        for (Map.Entry<Integer, String> stringStringEntry : json.entrySet()) {
            Map.Entry entry = stringStringEntry;
            kyy = (int) entry.getKey();
            ndme = entry.getValue().toString();
            citiyList.add(new ArrayClass(kyy, ndme));
        }
        // The list built in the first loop is replaced by the set's contents, so the adapter sees
        // the TreeSet's order.
        if (StateArrayList != null)
            StateArrayList.clear();
        StateArrayList = new ArrayList<>(citiyList);

        AppState.getInstance().Search_Array_List_Adpter_Horo = new ListAdapter(activity, StateArrayList);
        listview.setVisibility(View.VISIBLE);
        progressbar.setVisibility(View.GONE);
        listviewAction();
    }

    /**
     * Same conversion as getStateList but without the TreeSet pass, so rows keep the map's order.
     * The adapter is stored as Search_Array_List_Adpter_Horo_City.
     */
    private void getCityList(LinkedHashMap<Integer, String>  json) {

        StateArrayList = new ArrayList<>();
        String name;
        int code;
        for (Map.Entry<Integer, String> stringStringEntry : json.entrySet()) {
            Map.Entry entry = (Map.Entry) stringStringEntry;
            code = (int) entry.getKey();
            name = entry.getValue().toString();
            StateArrayList.add(new ArrayClass(code, name));
        }
        Config.getInstance().hideSoftKeyboard(activity);
        AppState.getInstance().Search_Array_List_Adpter_Horo_City = new ListAdapter(activity, StateArrayList);
        listview.setVisibility(View.VISIBLE);
        progressbar.setVisibility(View.GONE);
        listviewAction();
    }

    public final TextWatcher ListFilterWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        // Adapters are checked in order: state, then city, then the general adapter. The horoscope
        // adapters are chosen by horo_state_city_selector_flag, not by horo_state_city, which
        // listviewAction and onitemclick use. The first non-null match receives the query text.
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (AppState.getInstance().Search_Array_List_Adpter_Horo != null && AppState.getInstance().horo_state_city_selector_flag.equals("STATELIST")) {
                AppState.getInstance().Search_Array_List_Adpter_Horo.getFilter().filter(s);
            } else if (AppState.getInstance().Search_Array_List_Adpter_Horo_City != null && AppState.getInstance().horo_state_city_selector_flag.equals("CITYLIST")) {
                AppState.getInstance().Search_Array_List_Adpter_Horo_City.getFilter().filter(s);
            } else if (AppState.getInstance().Search_Array_List_Adpter != null) {
                AppState.getInstance().Search_Array_List_Adpter.getFilter().filter(s);
            }
        }

        public void afterTextChanged(Editable s) {
        }
    };

    @Override
    public void onReceiveResult(int requestcode, Response result, String tag) {
        if (result != null) {
            try {
                FacetResponse res;
                switch (requestcode) {
                    case 1138:
                        StateMap resp = ApiClient.getInstance().parseResponse(result, StateMap.class);
                        // Success means RESPONSECODE 1 and ERRCODE 0. On any other pair, only the
                        // error code is sent to analytics.
                        if (resp.RESPONSECODE == 1 && resp.ERRCODE == 0) {
                            getStateList(resp.STATE);
                        } else {
                            AnalyticsManager.sendErrorCode(resp.ERRCODE,Constants.str_ExURL,"SearchSelectList");
                        }
                        break;

                    case 1139:
                        CityMap resp1 = ApiClient.getInstance().parseResponse(result, CityMap.class);
                        if (resp1.RESPONSECODE == 1 && resp1.ERRCODE == 0) {
                            getCityList(resp1.CITY);
                        } else {
                            AnalyticsManager.sendErrorCode(resp1.ERRCODE,Constants.str_ExURL,"SearchSelectList");
                        }
                        break;

                    // The Suddha Jadhagam facet uses the first map of FACET_OUTPUT. The stored
                    // selection sSuddhaJadhagam is a string parsed with Integer.parseInt, so a
                    // non-numeric value throws and falls into the catch.
                    case 18:
                        res = ApiClient.getInstance().parseResponse(result, FacetResponse.class);
                        edit_progressbar.setVisibility(View.GONE);
                        if (res.RESPONSECODE == 1 && res.ERRCODE == 0) {
                            if (res.FACET_OUTPUT != null && res.FACET_OUTPUT.size() > 0) {
                                if (res.FACET_OUTPUT != null) {
                                    LoadSudhjadgam(res.FACET_OUTPUT.get(0));
                                    AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, mSortrefinedatastore.SelectedSuddhaJadhagam[sortrefinefor], new int[] {Integer.parseInt(mSortrefinedatastore.sSuddhaJadhagam[sortrefinefor])});
                                    listviewAction();
                                }

                            } else {
                                edit_progressbar.setVisibility(View.GONE);
                                no_resultFound_view.setVisibility(View.VISIBLE);
                                list_container.setVisibility(View.GONE);
                            }
                        } else {
                            edit_progressbar.setVisibility(View.GONE);
                            no_resultFound_view.setVisibility(View.VISIBLE);
                            list_container.setVisibility(View.GONE);
                        }
                        break;
                    case 19:
                        res = ApiClient.getInstance().parseResponse(result, FacetResponse.class);
                        edit_progressbar.setVisibility(View.GONE);
                        if (res.RESPONSECODE == 1 && res.ERRCODE == 0) {
                            if (res.FACET_OUTPUT != null && res.FACET_OUTPUT.size() > 0) {
                                if (res.FACET_OUTPUT != null) {

                                    // The have-children rows go into the data store slot. The
                                    // stored selection string sHavechildren is parsed to an int as
                                    // the selected key.
                                    LoadHAveChildrenArrayList(res.FACET_OUTPUT.get(0));
                                    AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, mSortrefinedatastore.SelectedHaveChildren[sortrefinefor], new int[] {Integer.parseInt(mSortrefinedatastore.sHavechildren[sortrefinefor])});
                                    listviewAction();
                                }

                            } else {
                                edit_progressbar.setVisibility(View.GONE);
                                no_resultFound_view.setVisibility(View.VISIBLE);
                                list_container.setVisibility(View.GONE);
                            }
                        } else {
                            edit_progressbar.setVisibility(View.GONE);
                            no_resultFound_view.setVisibility(View.VISIBLE);
                            list_container.setVisibility(View.GONE);
                        }
                        break;
                    case 17:
                        res = ApiClient.getInstance().parseResponse(result, FacetResponse.class);
                        if (res.RESPONSECODE == 1 && res.ERRCODE == 0) {
                            if (res.FACET_OUTPUT != null && res.FACET_OUTPUT.size() > 0) {
                                if (res.FACET_OUTPUT != null) {
                                    LoadDoshamArrayList(res.FACET_OUTPUT.get(0));
                                    // Unlike the other facets, the selected key for the dosham
                                    // list comes from AppState.Member_PP_Dosham rather than from
                                    // the data store.
                                    AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, mSortrefinedatastore.SelectedDosham[sortrefinefor], new int[] {AppState.getInstance().Member_PP_Dosham});
                                    edit_progressbar.setVisibility(View.GONE);
                                    listviewAction();
                                }

                            } else {
                                edit_progressbar.setVisibility(View.GONE);
                                no_resultFound_view.setVisibility(View.VISIBLE);
                                list_container.setVisibility(View.GONE);
                            }
                        } else {
                            edit_progressbar.setVisibility(View.GONE);
                            no_resultFound_view.setVisibility(View.VISIBLE);
                            list_container.setVisibility(View.GONE);
                        }
                        break;
                    // Both codes parse the same facet shape. The fragment's own loadType decides
                    // the list: 3 builds the profile-created list, and anything else builds the
                    // religion list.
                    case 16:
                    case 26:
                        res = ApiClient.getInstance().parseResponse(result, FacetResponse.class);
                        if (res.RESPONSECODE == 1 && res.ERRCODE == 0) {
                            if (res.FACET_OUTPUT != null && res.FACET_OUTPUT.size() > 0) {
                                if (loadType == 3) {
                                    if (mSortrefinedatastore.Pcreatearray != null)
                                        mSortrefinedatastore.Pcreatearray[sortrefinefor].clear();

                                    mSortrefinedatastore.Pcreatearray[sortrefinefor] = new ArrayList<>();
                                    TreeSet<ArrayClass> sortedSet = new TreeSet<ArrayClass>();
                                    // Labels exist only for keys "0" to "3". Each facet key with a
                                    // label gets a row, and a count suffix is added unless the
                                    // count is empty or "0". For example,
                                    // {"1":"12","2":"0","7":"5"} gives label1 (12), then label2
                                    // with no suffix, and skips "7".
                                    LinkedHashMap<String, String> creationarray = new LinkedHashMap<>();
                                    creationarray.put("0", activity.getResources().getString(R.string.any));
                                    creationarray.put("1", activity.getResources().getString(R.string.refine_srch_prof_cre_day));
                                    creationarray.put("2", activity.getResources().getString(R.string.refine_srch_prof_cre_week));
                                    creationarray.put("3", activity.getResources().getString(R.string.refine_srch_prof_cre_month));
                                    String proflablename;
                                    for (Map.Entry<String, String> value : creationarray.entrySet()) {
                                        creationarray.put(value.getKey(), value.getValue());
                                    }
                                    for (Map.Entry<String, String> entry : res.FACET_OUTPUT.get(0).entrySet()) {

                                        if (entry.getValue() != null && !entry.getValue().equalsIgnoreCase("0") && !entry.getValue().isEmpty()) {
                                            proflablename = " (" + entry.getValue() + ")";
                                        } else {
                                            proflablename = "";
                                        }
                                        if (creationarray.get(entry.getKey()) != null) {
                                            mSortrefinedatastore.Pcreatearray[sortrefinefor].add(new ArrayClass(Integer.parseInt(entry.getKey()), creationarray.get(entry.getKey()) + proflablename));
                                        }

                                        AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, mSortrefinedatastore.Pcreatearray[sortrefinefor], new int[] {mSortrefinedatastore.Latest[sortrefinefor]});
                                    }
                                    creationarray.clear();
                                } else {
                                    // Religion rows get their names from local data. The adapter's
                                    // selected key is the data store's religionSelectedkey for
                                    // this screen.
                                    loadReligionArrayList(res.FACET_OUTPUT.get(0));
                                    AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, mSortrefinedatastore.ReligionArraylist[sortrefinefor], new int[] {mSortrefinedatastore.religionSelectedkey[sortrefinefor]});
                                }

                                edit_progressbar.setVisibility(View.GONE);
                                listviewAction();

                            } else {
                                edit_progressbar.setVisibility(View.GONE);
                                no_resultFound_view.setVisibility(View.VISIBLE);
                                list_container.setVisibility(View.GONE);
                            }
                        } else {
                            edit_progressbar.setVisibility(View.GONE);
                            no_resultFound_view.setVisibility(View.VISIBLE);
                            list_container.setVisibility(View.GONE);
                        }
                        break;

                }
            } catch (Exception e) {
                Config.getInstance().reportNetworkProblem(activity, String.valueOf(requestcode));
                exceptiontrack.TrackLog(e);
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onReceiveError(int requestcode, String errorMessage) {

        edit_progressbar.setVisibility(View.GONE);
        progressbar.setVisibility(View.GONE);
        no_resultFound_view.setVisibility(View.VISIBLE);
        list_container.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.multi_search_back_button:
                Srch_arr_list.emptyselected();
                break;

        }
    }

    /**
     * Attaches the first usable adapter. With "STATELIST" set and a state adapter present, that is
     * the state adapter. With "CITYLIST" set and a city adapter present, it is the city adapter.
     * Failing both, the general adapter is used if non-null, and with none of these the list keeps
     * its current adapter.
     */
    private void listviewAction() {
        if (AppState.getInstance().horo_state_city != null && AppState.getInstance().horo_state_city.equals("STATELIST") && AppState.getInstance().Search_Array_List_Adpter_Horo != null) {
            listview.setAdapter(AppState.getInstance().Search_Array_List_Adpter_Horo);
            AppState.getInstance().Search_Array_List_Adpter_Horo.setonitmclick(this);
        } else if (AppState.getInstance().horo_state_city != null && AppState.getInstance().horo_state_city.equals("CITYLIST") && AppState.getInstance().Search_Array_List_Adpter_Horo != null && AppState.getInstance().Search_Array_List_Adpter_Horo_City != null) {
            listview.setAdapter(AppState.getInstance().Search_Array_List_Adpter_Horo_City);
            AppState.getInstance().Search_Array_List_Adpter_Horo_City.setonitmclick(this);
        } else if (AppState.getInstance().horo_state_city != null && AppState.getInstance().horo_state_city.equals("CITYLIST") && AppState.getInstance().Search_Array_List_Adpter_Horo_City != null) {
            listview.setAdapter(AppState.getInstance().Search_Array_List_Adpter_Horo_City);
            AppState.getInstance().Search_Array_List_Adpter_Horo_City.setonitmclick(this);
        } else if (AppState.getInstance().Search_Array_List_Adpter != null) {
            listview.setAdapter(AppState.getInstance().Search_Array_List_Adpter);
            AppState.getInstance().Search_Array_List_Adpter.setonitmclick(this);
        }

    }

    @Override
    public void onitemclick(int position) {
        Config.getInstance().hideSoftKeyboard(activity);
        if (AppState.getInstance().horo_state_city != null && AppState.getInstance().horo_state_city.equals("STATELIST") && AppState.getInstance().Search_Array_List_Adpter_Horo.values.size() > position) {
            Srch_arr_list.getUserSelectedVal(AppState.getInstance().Search_Array_List_Adpter_Horo.values.get(position));
        } else if (AppState.getInstance().horo_state_city != null && AppState.getInstance().horo_state_city.equals("CITYLIST") && AppState.getInstance().Search_Array_List_Adpter_Horo_City.values.size() > position) {
            Srch_arr_list.getUserSelectedVal(AppState.getInstance().Search_Array_List_Adpter_Horo_City.values.get(position));
        } else {
            if (AppState.getInstance().Search_Array_List_Adpter.values.size() > position) {
                // Rows with key 505050 are never reported to the host.
                if (AppState.getInstance().Search_Array_List_Adpter.values.get(position).getKey() != 505050) {
                    // When a refine search runs inside HomeScreen, the chosen row is also stored
                    // in SearchFilters.selectedProfile before being passed on.
                    if (AppState.getInstance().isFromRefineSearch && activity instanceof HomeScreen) {
                        SearchFilters.selectedProfile = AppState.getInstance().Search_Array_List_Adpter.values.get(position);
                        Srch_arr_list.getUserSelectedVal(SearchFilters.selectedProfile);
                    } else {
                        Srch_arr_list.getUserSelectedVal(AppState.getInstance().Search_Array_List_Adpter.values.get(position));
                    }
                }
            }
        }

    }

    /**
     * A value of 1 hides the spinner and attaches the adapter now available in AppState. A value
     * of 2 only hides the spinner, and any other value does nothing.
     */
    public void removeEditProfileProgress(int val) {
        switch (val) {
            case 1:
                edit_progressbar.setVisibility(View.GONE);
                listviewAction();
                break;
            case 2:

                edit_progressbar.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * Contract for the host. getUserSelectedVal receives the tapped row, and emptyselected is
     * called from the back button.
     */
    public interface SearchListInterface {
        void getUserSelectedVal(ArrayClass temparray);
        void emptyselected();
    }


    /**
     * Builds the religion rows for this screen's slot. The first row is always "any" with key 0.
     * After it come facet keys that have a local name, each with a count suffix unless the count
     * is empty or "0". If getDynamicArray returns null, the slot stays an empty list.
     */
    private void loadReligionArrayList(LinkedHashMap<String, String> res) {

        if (mSortrefinedatastore.ReligionArraylist[sortrefinefor] != null)
            mSortrefinedatastore.ReligionArraylist[sortrefinefor].clear();

        mSortrefinedatastore.ReligionArraylist[sortrefinefor] = new ArrayList<>();
        Set<Map.Entry<String, String>> entries;

        entries = LocalData.getDynamicArray(activity.getApplicationContext(), 1, null, false);
        if (entries != null) {
            LinkedHashMap<String, String> administrativeArea = new LinkedHashMap<>();
            for (Map.Entry<String, String> entry1 : entries) {
                administrativeArea.put(entry1.getKey(), entry1.getValue());
            }

            mSortrefinedatastore.ReligionArraylist[sortrefinefor].clear();
            mSortrefinedatastore.ReligionArraylist[sortrefinefor].add(new ArrayClass(0, activity.getResources().getString(R.string.any)));
            entries.clear();

            // For example, a facet of {"2":"40","9":"3"} where only "2" has a local name gives the
            // rows any(0) and name2 (40).
            for (Map.Entry<String, String> entry : res.entrySet()) {
                if (administrativeArea.get(entry.getKey()) != null) {
                    String value;
                    if (entry.getValue() != null && !entry.getValue().equalsIgnoreCase("0") && !entry.getValue().isEmpty()) {
                        value = " (" + entry.getValue() + ")";
                    } else {
                        value = "";
                    }
                    mSortrefinedatastore.ReligionArraylist[sortrefinefor].add(new ArrayClass(Integer.parseInt(entry.getKey()), administrativeArea.get(entry.getKey()) + value));

                }
            }
        }
    }

    /**
     * Only facet keys 1 and 2 map to the yes and no labels, and any other key is skipped. Keys are
     * parsed with Integer.parseInt, so a non-numeric key throws to onReceiveResult's catch.
     */
    private void LoadSudhjadgam(LinkedHashMap<String, String> res) {
        String sudhaJadhagamName;
        if (mSortrefinedatastore.SelectedSuddhaJadhagam[sortrefinefor] != null)
            mSortrefinedatastore.SelectedSuddhaJadhagam[sortrefinefor].clear();

        mSortrefinedatastore.SelectedSuddhaJadhagam[sortrefinefor] = new ArrayList<>();
        LinkedHashMap<Integer, String> sudhhajadhgam = new LinkedHashMap<>();

        sudhhajadhgam.put(1, activity.getResources().getString(R.string.refine_srch_dosham_yes));
        sudhhajadhgam.put(2, activity.getResources().getString(R.string.refine_srch_dosham_no));

        for (Map.Entry<String, String> entry : res.entrySet()) {
            String value;
            if (entry.getValue() != null && !entry.getValue().equalsIgnoreCase("0") && !entry.getValue().isEmpty()) {
                value = " (" + entry.getValue() + ")";
            } else {
                value = "";
            }
            sudhaJadhagamName = sudhhajadhgam.get(Integer.parseInt(entry.getKey()));
            if (sudhaJadhagamName != null) {
                mSortrefinedatastore.SelectedSuddhaJadhagam[sortrefinefor].add(new ArrayClass(Integer.parseInt(entry.getKey()), sudhaJadhagamName + value));
            }
        }
        sudhhajadhgam.clear();
    }

    /**
     * Known keys are 0, 1, 2, 3 and 99. Labels come from the fragment's getResources(), which
     * needs the fragment to be attached, unlike the other loaders, which use the activity.
     */
    private void LoadHAveChildrenArrayList(LinkedHashMap<String, String> res) {

        if (mSortrefinedatastore.SelectedHaveChildren[sortrefinefor] != null)
            mSortrefinedatastore.SelectedHaveChildren[sortrefinefor].clear();

        mSortrefinedatastore.SelectedHaveChildren[sortrefinefor] = new ArrayList<>();
        LinkedHashMap<Integer, String> havechildren = new LinkedHashMap<>();
        havechildren.put(0, getResources().getString(R.string.refine_srch_child_does));
        havechildren.put(1, getResources().getString(R.string.refine_srch_child_living));
        havechildren.put(2, getResources().getString(R.string.refine_srch_child_not_living));
        havechildren.put(3, getResources().getString(R.string.refine_srch_child_no));
        havechildren.put(99, getResources().getString(R.string.refine_srch_child_notspec));

        String dosnamname;
        // For example, the entry "99" with count "0" yields the not-specified label with no
        // suffix. The entry "5" has no label and is skipped.
        for (Map.Entry<String, String> entry : res.entrySet()) {
            String value;
            if (entry.getValue() != null && !entry.getValue().equalsIgnoreCase("0") && !entry.getValue().isEmpty()) {
                value = " (" + entry.getValue() + ")";
            } else {
                value = "";
            }
            if (havechildren.get(Integer.valueOf(entry.getKey())) != null) {
                dosnamname = havechildren.get(Integer.valueOf(entry.getKey()));
                mSortrefinedatastore.SelectedHaveChildren[sortrefinefor].add(new ArrayClass(Integer.parseInt(entry.getKey()), dosnamname + value));
            }
        }
        havechildren.clear();
    }

    /**
     * Known dosham keys are 0, 1, 2 and 99. Unknown keys are skipped, and each kept row gets a
     * count suffix unless the count is empty or "0".
     */
    private void LoadDoshamArrayList(LinkedHashMap<String, String> res) {

        if (mSortrefinedatastore.SelectedDosham[sortrefinefor] != null)
            mSortrefinedatastore.SelectedDosham[sortrefinefor].clear();

        mSortrefinedatastore.SelectedDosham[sortrefinefor] = new ArrayList<>();
        LinkedHashMap<Integer, String> dosham = new LinkedHashMap<>();
        dosham.put(0, activity.getResources().getString(R.string.refine_srch_dosham_does));
        dosham.put(1, activity.getResources().getString(R.string.refine_srch_dosham_yes));
        dosham.put(2, activity.getResources().getString(R.string.refine_srch_dosham_no));
        dosham.put(99, activity.getResources().getString(R.string.refine_srch_dosham_not_spec));

        String dosnamname;
        for (Map.Entry<String, String> entry : res.entrySet()) {
            String value = "";
            if (entry.getValue() != null && !entry.getValue().equalsIgnoreCase("0") && !entry.getValue().isEmpty()) {
                value = " (" + entry.getValue() + ")";
            } else {
                value = "";
            }
            if (dosham.get(Integer.valueOf(entry.getKey())) != null) {
                dosnamname = dosham.get(Integer.valueOf(entry.getKey()));
                mSortrefinedatastore.SelectedDosham[sortrefinefor].add(new ArrayClass(Integer.parseInt(entry.getKey()), dosnamname + value));
            }

        }
        dosham.clear();

    }
}
