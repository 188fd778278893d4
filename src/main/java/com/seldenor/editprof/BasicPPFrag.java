/*
 * Edits a member's basic partner preferences: age range, marital status, children, height range,
 * physical status, and eating, drinking and smoking habits. On activity creation it fetches the
 * stored preferences as request 1029. When the preference meter is on, it also requests a live
 * match count as 1014, first fetching partner preferences as 1013 if no matching URL is cached.
 * Every response arrives in onReceiveResult, which fills the int and key-list fields, builds the
 * option lists and writes the row labels. Tapping a row puts an adapter and a loadType code into
 * AppState and opens the ActivityEditProfile right menu. FillUserSelectedVal and
 * fillUserSelectedMultiVal apply a chosen value for the current loadType and call
 * constructBasicPPUrl(1) to refresh the count, while the save button validates and calls
 * constructBasicPPUrl(0) to post the update as 1129.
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
import android.widget.Toast;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;

import com.seldenor.AppState;
import com.seldenor.BmAppstate;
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
import com.seldenor.search.SearchResultFragment;
import com.seldenor.search.SortRefineDataStore;
import com.google.android.material.textfield.TextInputLayout;

import app.api.ApiClient;
import app.api.ResponseListener;

import app.params.ApiUrlBuilder;

import app.util.UiHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.model.MessageResponse;
import app.model.PartnerPrefResponse;
import app.model.PartnerPreferences;
import app.model.SearchResponse;

import app.prefs.PreferenceStore;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The fragment is both the network callback and the click handler, so every request is enqueued
 * with mListener and every reply is routed by its action code in onReceiveResult or
 * onReceiveError. Every click is routed by view id in onClick.
 */
public class BasicPPFrag extends Fragment implements ResponseListener, View.OnClickListener {
    /**
     * Captured in onActivityCreated so that the 1014 handler can pass it to the count animation.
     */
    public Resources mResources;
    /**
     * The listener handed to ApiClient for every request made here, including those posted from
     * Handler runnables, where a bare this would mean the Runnable.
     */
    public final ResponseListener mListener=this;
    /**
     * Each row is an EditText that only acts as a tap target; onClick opens a picker for it, and
     * the show* methods and selection handlers write its label.
     */
    public EditText pp_agefrm_row,pp_ageto_row,pp_mari_row,pp_hav_chi_row,pp_heightfrm_row,pp_heightto_row,pp_phy_row,pp_eat_row,pp_drink_row,pp_smoke_row;
    /**
     * Hidden and shown together with pp_hav_chi_row by showHideHavChildText, so the field's
     * floating label disappears along with the row.
     */
    public TextInputLayout pp_hav_chi_row_parent;
    /**
     * One map is reused for every request that constructBasicPPUrl builds; each call overwrites
     * the same keys, so a key such as PID that is put on one call stays in the map for later
     * calls.
     */
    public ArrayMap<String, String> nameValuePairs;
    public View view;
    public static final String TAG = "BasicPPFrag";
    public TextView runOnnumber,edit_pp_save_btn;
    public ImageView viewmeteralign;
    public RelativeLayout edit_pp_prof_lay;
    /**
     * Read from the fragment arguments; after a successful save it tells SearchResultFragment
     * which card to remove.
     */
    public int PCSCardPosition;
    /**
     * progressBar is an overlay shown while the fetch or the save is pending;
     * edit_try_again_layout is shown when the fetch cannot run or fails, and tapping it retries.
     */
    public LinearLayout progressBar,edit_try_again_layout;
    public SortRefineDataStore sortRefineDataStore;
    public View havchildline;

    /**
     * Static, so it is shared by every instance. It is set before the first count request so that
     * the first 1014 reply stores its total as OwnProfileEdit.searchCnt. The flag is then cleared,
     * and later replies only animate from that stored count.
     */
    public static boolean getsearchcount=false;
    /**
     * Single-choice option lists. Each item's key is the value stored in the matching int field,
     * and each list is handed to a ListAdapter when its row is tapped.
     */
    public ArrayList<ArrayClass> ageArrayList,ageArrayListTo,havChildList,heightArrayList,heightArrayListTo,phyStatList;
    /**
     * Multi-choice option lists, rebuilt from the current key lists on every tap so that their
     * checked state reflects the latest selection.
     */
    public ArrayList<ChkBoxArrayClass> mariStateList,eatHabList,drinkList,smokeList;
    /**
     * Key lists parsed from "~"-separated server strings in the 1029 handler. An empty server
     * string becomes a default first, so each list holds at least one key once that reply has been
     * handled. constructBasicPPUrl iterates all ten, so it needs the 1029 reply first.
     */
    public ArrayList<Integer> mstatKeys,STARID,MANGLIK,PPGOTHRAID,MATCHSUBCASTE,MATCHCASTE,PPMOTHERTONGUE,EATINGHABITSPREF,DRINKINGHABITSPREF,SMOKINGHABITSPREF;
    public String[] heightArray;
    public ExceptionTrack exe_track = ExceptionTrack.getInstance();
    /**
     * Retrofit service used for every call made here; each call is handed to ApiClient.enqueue
     * along with an action code.
     */
    public BmApiInterface RetroApiCall = UiHelper.createService(BmApiInterface.class);

    /**
     * STAGE and ENDAGE are ages in years, and STHEIGHT and ENDHEIGHT are keys into heightMap.
     * HAVINGCHILDREN and PHYSICALSTATUS are indexes into their string arrays, and MATCHRELIGION is
     * passed through to the update unchanged. A value of 0 for an age or height fails
     * ValidateBasisPPFrag.
     */
    public int STAGE,ENDAGE, HAVINGCHILDREN,STHEIGHT,ENDHEIGHT,PHYSICALSTATUS,MATCHRELIGION;

    /**
     * Maps a height key to the label shown in the height rows; it is rebuilt by every height
     * loader.
     */
    public ArrayMap<Integer, String> heightMap;
    public Handler handler;
    public Activity activity;
    /**
     * member_height is the part of the stored profile height before the first "/". ValidateMsg
     * holds the text that the save click shows when validation fails.
     */
    public String member_height,ValidateMsg="";
    public int get_mem_height;

    public BasicPPFrag() {
        // Required empty public constructor
    }


    /**
     * Only inflates and keeps the root view. Each findViewById and listener setup happens in
     * onActivityCreated through this stored field.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.edit_prof_pp_bas_textinputlyt,container,false);
        return view;
    }

    /**
     * Loads the member's current preferences. The response comes back as action 1029, which fills
     * every field this form edits, so until it arrives the pickers that need loaded data show
     * "Unable to load".
     */
    private void callEditWebservice() {
        if (Config.getInstance().isNetworkAvailable()) {
            progressBar.setVisibility(View.VISIBLE);
            // The fetch is posted 600 ms later on the handler while the progress overlay is
            // already visible, so the overlay appears before the request is queued.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    StringBuilder builder = new StringBuilder();
                    // The first argument is built as the member id, "~" and the app version code;
                    // every request in this class builds it the same way.
                    UiHelper.appendMatriId(builder, "~");
                    Call<PartnerPreferences> call = RetroApiCall.fetchppbasic(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(
                            new ApiUrlBuilder().buildUrl("editpproffetch", new String[]{"9", "editpproffetch"})));
                    ApiClient.getInstance().enqueue(call, mListener, 1029);
                }
            },600L);
        } else {
            // Offline case: no request is made. The retry layout takes this fragment as its click
            // listener, and its onClick branch calls back into this method once the network is up.
            edit_try_again_layout.setVisibility(View.VISIBLE);
            edit_try_again_layout.setOnClickListener(this);
        }
    }

    /**
     * Wires views and listeners, draws the current match count and meter image, and starts the
     * count request and the preference fetch. It reads the view field, so it relies on
     * onCreateView having run first.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if(activity==null)
        {
            activity = getActivity();
        }
        mResources = getResources();
        pp_hav_chi_row_parent = view.findViewById(R.id.pp_hav_chi_row_parent);
        Bundle bundle = getArguments();
        // Expects the fragment to have been created with an arguments bundle; a missing key yields
        // 0.
        PCSCardPosition = bundle.getInt("PCSCardPosition");

        // Created on the thread running this lifecycle callback, so the delayed runnables also run
        // there.
        handler = new Handler();
        progressBar= view.findViewById(R.id.ProgressBar);
        // Setting even a null listener makes the overlay clickable, so taps on it are consumed
        // instead of reaching the rows underneath.
        progressBar.setOnClickListener(null);
        edit_pp_prof_lay =  view.findViewById(R.id.edit_pp_prof_lay);
        PreferenceStore pref = new PreferenceStore("RememberPassword");

        // The preference meter flag defaults to 1 when nothing is stored. It decides here whether
        // the meter layout shows and whether a count is requested, and constructBasicPPUrl reads
        // it again to decide whether a preview count is sent.
        int editppmeter = pref.getDataOrDefault("editppmeter", 1);

        if(editppmeter == 1)
            edit_pp_prof_lay.setVisibility(View.VISIBLE);
        else
            edit_pp_prof_lay.setVisibility(View.GONE);

        nameValuePairs = new ArrayMap<String, String>(2);

        pp_agefrm_row = (EditText) view.findViewById(R.id.pp_agefrm_row);
        pp_ageto_row = (EditText) view.findViewById(R.id.pp_ageto_row);
        pp_mari_row = (EditText) view.findViewById(R.id.pp_mari_row);
        pp_hav_chi_row = (EditText) view.findViewById(R.id.pp_hav_chi_row);
        pp_heightfrm_row = (EditText) view.findViewById(R.id.pp_heightfrm_row);
        pp_heightto_row = (EditText) view.findViewById(R.id.pp_heightto_row);
        pp_phy_row = (EditText) view.findViewById(R.id.pp_phy_row);
        pp_eat_row = (EditText) view.findViewById(R.id.pp_eat_row);

        runOnnumber = (TextView) view.findViewById(R.id.runonNumber);
        // Masks off the alpha byte to get a six-digit HTML color; for example, a color int of
        // 0xFF000000 gives "#000000".
        String blackHex = String.format("#%06X", 0xFFFFFF & getResources().getColor(R.color.bm_black));
        // Counts above 1 get the plural matches string; 0 and 1 get the singular one. The count
        // itself is shown in bold and large.
        if (OwnProfileEdit.searchCnt>1){
            runOnnumber.setText(Html.fromHtml(new StringBuilder().append("<font color=").append(blackHex).append("><b><big>")
                    .append(Integer.toString(OwnProfileEdit.searchCnt)).append("</big></b></font>&nbsp;")
                    .append(getResources().getString(R.string.PPmeter_matches)).toString()));
        } else {
            runOnnumber.setText(Html.fromHtml(new StringBuilder().append("<font color=").append(blackHex).append("><b><big>")
                    .append(Integer.toString(OwnProfileEdit.searchCnt)).append("</big></b></font>&nbsp;")
                    .append(getResources().getString(R.string.PPmeter_match)).toString()));
        }

        pp_drink_row = (EditText) view.findViewById(R.id.pp_drink_row);
        viewmeteralign =  view.findViewById(R.id.viewmeteralign);
        // Counts from 21 to 99 get one meter image and counts from 0 to 20 another. Counts of 100
        // or more, or below 0, leave the image the layout already has.
        if(OwnProfileEdit.searchCnt < 100 && OwnProfileEdit.searchCnt > 20)
            viewmeteralign.setImageDrawable(getResources().getDrawable(R.drawable.meter_04));
        else if(OwnProfileEdit.searchCnt >=0 && OwnProfileEdit.searchCnt <=20)
            viewmeteralign.setImageDrawable(getResources().getDrawable(R.drawable.meter_05));

        pp_smoke_row = (EditText) view.findViewById(R.id.pp_smoke_row);
        edit_try_again_layout = view.findViewById(R.id.try_again_layout);
        edit_pp_save_btn = view.findViewById(R.id.edit_save);

        //clicklistener

        pp_agefrm_row.setOnClickListener(this);
        pp_ageto_row.setOnClickListener(this);
        pp_mari_row.setOnClickListener(this);
        pp_hav_chi_row.setOnClickListener(this);
        pp_heightfrm_row.setOnClickListener(this);
        pp_heightto_row.setOnClickListener(this);
        pp_phy_row.setOnClickListener(this);
        pp_eat_row.setOnClickListener(this);
        pp_drink_row.setOnClickListener(this);
        pp_smoke_row.setOnClickListener(this);
        edit_pp_save_btn.setOnClickListener(this);
        // Arms getsearchcount so the first count reply becomes the baseline count.
        if (editppmeter == 1) {
            getsearchcount = true;
            // A cached matching URL is used directly, extended with the viewed, meter and recent
            // flags and the PARTNERPREFSET member stat. Otherwise the partner preferences are
            // fetched as 1013, and that handler builds the URL and then requests the count itself.
            if (AppState.getInstance().Member_PP_Matching_Url != null) {
                StringBuilder builder = new StringBuilder();
                UiHelper.appendMatriId(builder, "~");
                Call<SearchResponse> call = RetroApiCall.getSearchResultAPI(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().
                        buildUrl("SearchResults", new String[]{AppState.getInstance().Member_PP_Matching_Url + "^VIEWED=1^PPMETER=1^RECENT=1^PPSET=" +
                                (String) AppState.getInstance().getMemberStats().get("PARTNERPREFSET")})));
                ApiClient.getInstance().enqueue(call, mListener, 1014);
                ApiClient.pendingCalls.add(call);
            } else {
                StringBuilder builder = new StringBuilder();
                UiHelper.appendMatriId(builder, "~");
                Call<PartnerPrefResponse> call = RetroApiCall.getSearchPartnerPrefAPI(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().
                        buildUrl("PartnerPreference")));
                ApiClient.getInstance().enqueue(call, mListener, 1013);
                ApiClient.pendingCalls.add(call);
            }
        }
        //calling edit web service
        callEditWebservice();

    }


    /**
     * Each row case builds or checks its option list, then stores an adapter and a loadType code
     * (100 to 109) in AppState. It then asks the host for menu 1 for single choice or 2 for
     * multi-choice. The cast means the host must be an ActivityEditProfile.
     */
    @Override
    public void onClick(View view) {
        // Re-reads the activity in case onAttach ran before it was available.
        if(activity==null)
        {
            activity = getActivity();
        }
        switch (view.getId()){
            case R.id.pp_agefrm_row:
                // The age pickers are rebuilt on every tap. Male lists start at 18 and female
                // lists at 21, and only the female lists carry a "-Select-" entry with key 0.
                if (UiHelper.isMemberGender("M")){
                    loadMaleAgeList();
                } else {
                    loadFemaleAgeList();
                }
                if (ageArrayList!=null) {
                    AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, ageArrayList);
                    AppState.getInstance().loadType = 100;
                    ((ActivityEditProfile) activity).loadRightMenu(1);
                } else {
                    Config.getInstance().showToast(activity, "Unable to load");
                }
                break;
            case R.id.pp_ageto_row:
                // The "to" list depends on the current STAGE, so it must be rebuilt after each
                // start-age change.
                if (UiHelper.isMemberGender("M"))
                    loadMaleAgeListTo();
                else
                    loadFemaleAgeListTo();
                if (ageArrayListTo!=null) {
                    AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, ageArrayListTo);
                    AppState.getInstance().loadType = 101;
                    ((ActivityEditProfile) activity).loadRightMenu(1);
                } else {
                    Config.getInstance().showToast(activity, "Unable to load");
                }
                break;
            case R.id.pp_mari_row:
                // mstatKeys is null until the 1029 reply is handled, so tapping before the data
                // loads gives the toast instead of a list with no checked state.
                if (mstatKeys!=null) {
                    loadMariStateList();
                    AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, mariStateList);
                    AppState.getInstance().loadType = 102;
                    ((ActivityEditProfile) activity).loadRightMenu(2);
                } else {
                    Config.getInstance().showToast(activity, "Unable to load");
                }
                break;
            case R.id.pp_hav_chi_row:
                // havChildList is built only in the 1029 handler, so this picker works only after
                // that reply.
                if (havChildList!=null) {
                    AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, havChildList);
                    AppState.getInstance().loadType = 103;
                    ((ActivityEditProfile) activity).loadRightMenu(1);
                } else {
                    Config.getInstance().showToast(activity, "Unable to load");
                }
                break;
            case R.id.pp_heightfrm_row:
                // Both branches build the same list; the gender test only picks between two
                // loaders with identical bodies.
                if (UiHelper.isMemberGender("M"))
                    loadMaleHeightListfrom();
                else
                    loadHeightListfrom();
                if (heightArrayList!=null) {
                    AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, heightArrayList);
                    AppState.getInstance().loadType = 104;
                    ((ActivityEditProfile) activity).loadRightMenu(1);
                } else {
                    Config.getInstance().showToast(activity, "Unable to load");
                }
                break;
            case R.id.pp_heightto_row:
                if (UiHelper.isMemberGender("M"))
                    loadMaleHeightListTo();
                else
                    loadHeightListTo();
                if (heightArrayListTo!=null) {
                    AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, heightArrayListTo);
                    AppState.getInstance().loadType = 105;
                    ((ActivityEditProfile) activity).loadRightMenu(1);
                } else {
                    Config.getInstance().showToast(activity, "Unable to load");
                }
                break;
            case R.id.pp_phy_row:
                // Like havChildList, phyStatList exists only after the 1029 reply.
                if (phyStatList!=null) {
                    AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, phyStatList);
                    AppState.getInstance().loadType = 106;
                    ((ActivityEditProfile) activity).loadRightMenu(1);
                } else {
                    Config.getInstance().showToast(activity, "Unable to load");
                }
                break;
            case R.id.pp_eat_row:
                // Each habit picker needs its key list from the 1029 reply to mark the current
                // choices as checked.
                if (EATINGHABITSPREF!=null) {
                    loadEatList();
                    AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity,eatHabList);
                    AppState.getInstance().loadType = 107;
                    ((ActivityEditProfile) activity).loadRightMenu(2);
                } else {
                    Config.getInstance().showToast(activity, "Unable to load");
                }
                break;
            case R.id.pp_drink_row:
                if (DRINKINGHABITSPREF!=null) {
                    loadDrinkList();
                    AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity,drinkList);
                    AppState.getInstance().loadType = 108;
                    ((ActivityEditProfile) activity).loadRightMenu(2);
                } else {
                    Config.getInstance().showToast(activity, "Unable to load");
                }
                break;
            case R.id.pp_smoke_row:
                if (SMOKINGHABITSPREF!=null) {
                    loadSmokeList();
                    AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity,smokeList);
                    AppState.getInstance().loadType = 109;
                    ((ActivityEditProfile) activity).loadRightMenu(2);
                } else {
                    Config.getInstance().showToast(activity, "Unable to load");
                }
                break;
            case R.id.edit_save:
                //calling edit update webservice
                if(ValidateBasisPPFrag())
                    constructBasicPPUrl(0);
                else
                    Config.getInstance().showToast(activity,ValidateMsg);
                break;
            case R.id.try_again_layout:
                // The retry is ignored while still offline, so the layout stays visible.
                if(Config.getInstance().isNetworkAvailable()) {
                    edit_try_again_layout.setVisibility(View.GONE);
                    edit_try_again_layout.setOnClickListener(null);
                    callEditWebservice();
                }
                break;
        }
    }

    /**
     * Builds ages 18 to 67, 50 entries, each with the age as both key and label text.
     */
    private void loadMaleAgeList(){
        ageArrayList = new ArrayList<ArrayClass>();
        int OwnAge = OwnProfileEdit.member_age;
        int canditAge = 18;
        for (int i = 0; canditAge <= 67; i++)
        {
            ageArrayList.add(new ArrayClass(canditAge, UiHelper.concatStringInt("", canditAge)));
            canditAge++;
        }
    }

    /**
     * Same as the male picker list but up to 70, 53 entries. The 1029 handler uses it so that any
     * stored age up to 70, including the empty-value default of 70, has a label.
     */
    private void loadMaleAgeListInit(){
        ageArrayList = new ArrayList<ArrayClass>();
        int canditAge = 18;
        for (int i = 0; canditAge <= 70; i++)
        {
            ageArrayList.add(new ArrayClass(canditAge, UiHelper.concatStringInt("", canditAge)));
            canditAge++;
        }
    }



    /**
     * Ages 21 to 67 give 47 entries; "-Select-" with key 0 is then put first, making 48. Picking
     * it sets STAGE to 0, which fails validation.
     */
    private void loadFemaleAgeList(){
        ageArrayList = new ArrayList<ArrayClass>();
        int canditAge = 21;
        for (int i = 0; canditAge <= 67; i++)
        {
            ageArrayList.add(new ArrayClass(canditAge, UiHelper.concatStringInt("", canditAge)));
            canditAge++;
        }

        ageArrayList.add(0,new ArrayClass(0, "-Select-"));
    }

    /**
     * Ages 21 to 70, 50 entries, with no "-Select-" entry; used by the 1029 handler to label
     * stored ages.
     */
    private void loadFemaleAgeListInit(){
        ageArrayList = new ArrayList<ArrayClass>();
        int canditAge = 21;
        for (int i = 0; canditAge <= 70; i++)
        {
            ageArrayList.add(new ArrayClass(canditAge, UiHelper.concatStringInt("", canditAge)));
            canditAge++;

        }
    }

    /**
     * The list runs up to 70. For STAGE 25 it starts at 28 and holds 43 entries. For STAGE 69 it
     * starts at 69 and holds 69 and 70. For STAGE 0 it starts at 3.
     */
    private void loadMaleAgeListTo(){
        ageArrayListTo = new ArrayList<ArrayClass>();
        int canditAge = STAGE;
        int OwnAge = OwnProfileEdit.member_age;
        // the list starts three years above the start age unless that passes the upper limit
        if (STAGE < 68)
            canditAge = STAGE + 3;
        for (int i = 0; canditAge <= 70; i++)
        {
            ageArrayListTo.add(new ArrayClass(canditAge, UiHelper.concatStringInt("", canditAge)));
            canditAge++;
        }


    }

    /**
     * Same start rule as the male version, followed by a "-Select-" entry with key 0 at the front;
     * picking it sets ENDAGE to 0.
     */
    private void loadFemaleAgeListTo(){
        ageArrayListTo = new ArrayList<ArrayClass>();
        int canditAge = STAGE;
        if (STAGE < 68)
            canditAge = STAGE + 3;
        for (int i = 0; canditAge <= 70; i++)
        {
            ageArrayListTo.add(new ArrayClass(canditAge, UiHelper.concatStringInt("", canditAge)));
            canditAge++;
        }

        ageArrayListTo.add(0,new ArrayClass(0, "-Select-"));
    }

    /**
     * Each item's key is its index in the string array, starting at 0, which matches the values
     * HAVINGCHILDREN holds.
     */
    private void loadHavChildList(){
        havChildList = new ArrayList<ArrayClass>();
        String[] HavChildArray = getResources().getStringArray(R.array.edit_pp_hav_child);
        int key = 0;
        for (String child : HavChildArray) {
            havChildList.add(new ArrayClass(key,child));
            key++;
        }

    }

    /**
     * Used only by the 1029 handler. It fills heightArrayList and heightMap and then reads the
     * member's own stored height through get_mem_heights.
     */
    private void loadHeightList(){
        heightMap= new ArrayMap<Integer, String>();
        heightArrayList = Constants.getHeightlist(0);
        heightMap.putAll(Constants.getEditProfileHeightArr());
        heightArray = Constants.getHeightArray();
        get_mem_heights();

    }

    /**
     * Refreshes the "from" list and heightMap on every tap of the start-height row.
     */
    private void loadHeightListfrom(){
        heightMap= new ArrayMap<Integer, String>();
        heightArrayList = Constants.getHeightlist(0);
        heightMap.putAll(Constants.getEditProfileHeightArr());
        heightArray = Constants.getHeightArray();

    }

    private void loadMaleHeightListfrom(){
        heightMap= new ArrayMap<Integer, String>();
        heightArrayList = Constants.getHeightlist(0);
        heightMap.putAll(Constants.getEditProfileHeightArr());
        heightArray = Constants.getHeightArray();

    }

    /**
     * Picks the start value passed to Constants.getHeightlist. For example, STHEIGHT 10 gives 16,
     * STHEIGHT 33 gives 39, and any STHEIGHT of 34 or more gives 36.
     */
    private void loadHeightListTo(){

        int val = 0;
        if(STHEIGHT >= 34)
            val = 36;
        else
            val = STHEIGHT+6;

        heightMap= new ArrayMap<Integer, String>();
        heightArrayListTo = Constants.getHeightlist(val);
        heightMap.putAll(Constants.getEditProfileHeightArr());
        heightArray = Constants.getHeightArray();
    }

    /**
     * Same body as loadHeightListTo; the caller chooses between them by gender.
     */
    private void loadMaleHeightListTo(){

        int val = 0;
        if(STHEIGHT >= 34)
            val = 36;
        else
            val = STHEIGHT+6;

        heightMap= new ArrayMap<Integer, String>();
        heightArrayListTo = Constants.getHeightlist(val);
        heightMap.putAll(Constants.getEditProfileHeightArr());
        heightArray = Constants.getHeightArray();
    }

    /**
     * Keys are array indexes from 0, matching PHYSICALSTATUS.
     */
    private void loadPhysicalList(){
        phyStatList = new ArrayList<ArrayClass>();
        String[] phyArray = getResources().getStringArray(R.array.edit_pp_phy_status);
        int key = 0;
        for (String phy : phyArray) {
            phyStatList.add(new ArrayClass(key,phy));
            key++;
        }
    }

    /**
     * Each option's key is its array index. It is added checked when mstatKeys already holds that
     * key, so mstatKeys must be set before this runs.
     */
    private void loadMariStateList() {

        mariStateList = new ArrayList<ChkBoxArrayClass>();

        String[] mariStateListValues = getResources().getStringArray(R.array.pp_mari_status);
        int key = 0;
        for (String mariStateListValue : mariStateListValues) {
            if (mstatKeys.contains(key)){
                UiHelper.addCheckBoxToList(key,mariStateListValue,true,mariStateList);
            }else  {
                UiHelper.addCheckBoxToList(key,mariStateListValue,false,mariStateList);
            }
            key++;
        }
    }

    /**
     * Same pattern as the marital list; reads DRINKINGHABITSPREF, so that list must be loaded
     * first.
     */
    private void loadDrinkList() {

        drinkList = new ArrayList<ChkBoxArrayClass>();

        String[] drinkListValues = getResources().getStringArray(R.array.edit_pp_drinking_habits);
        int key = 0;
        for (String drinkListValue : drinkListValues) {
            if (DRINKINGHABITSPREF.contains(key)) {
                UiHelper.addCheckBoxToList(key, drinkListValue, true, drinkList);
            } else {
                UiHelper.addCheckBoxToList(key,drinkListValue,false,drinkList);
            }
            key++;
        }
    }

    /**
     * Checks each index against EATINGHABITSPREF, so that list must be loaded first.
     */
    private void loadEatList() {

        eatHabList = new ArrayList<ChkBoxArrayClass>();

        String[] eatListValues = getResources().getStringArray(R.array.edit_pp_eating_habits);
        int key = 0;
        for (String eatListValue : eatListValues) {
            if (EATINGHABITSPREF.contains(key)){
                UiHelper.addCheckBoxToList(key,eatListValue,true,eatHabList);
            }else {
                UiHelper.addCheckBoxToList(key,eatListValue,false,eatHabList);
            }
            key++;
        }
    }

    /**
     * Checks each index against SMOKINGHABITSPREF, so that list must be loaded first.
     */
    private void loadSmokeList() {

        smokeList = new ArrayList<ChkBoxArrayClass>();

        String[] smokeListValues = getResources().getStringArray(R.array.edit_pp_smoke_habits);
        int key = 0;
        for (String smokeListValue : smokeListValues) {
            if (SMOKINGHABITSPREF.contains(key)){
                UiHelper.addCheckBoxToList(key,smokeListValue,true,smokeList);
            } else {
                UiHelper.addCheckBoxToList(key, smokeListValue, false, smokeList);
            }
            key++;
        }
    }

    /**
     * Looks up the label for STAGE in ageArrayList through the host activity and appends " yrs".
     */
    private void showStartAge(){
        pp_agefrm_row.setText(Constants.fromAppHtml(((ActivityEditProfile) activity).FindValueinArray(ageArrayList, STAGE) + " yrs"));
    }

    /**
     * Also looks up ageArrayList rather than ageArrayListTo. The 1029 handler builds ageArrayList
     * with the Init loaders, which reach 70, so any end age up to 70 has a label.
     */
    private void showEndAge(){

        pp_ageto_row.setText(Constants.fromAppHtml(((ActivityEditProfile) activity).FindValueinArray(ageArrayList, ENDAGE) + " yrs"));
    }

    /**
     * Joins the labels of every key in mstatKeys using the host's FindValuesinArray, so
     * mariStateList must already be built.
     */
    private void showMariStateText(){
        pp_mari_row.setText(Constants.fromAppHtml(((ActivityEditProfile) activity).FindValuesinArray(mariStateList, mstatKeys)));
    }

    private void showHavChildText(){
        pp_hav_chi_row.setText(Constants.fromAppHtml(((ActivityEditProfile) activity).FindValueinArray(havChildList, HAVINGCHILDREN)));
    }

    /**
     * The clamp writes back to STHEIGHT, so values below 7 are stored as 7 for later validation
     * and requests; for example, 3 becomes 7.
     */
    private void showStartHeight(){
        if (STHEIGHT < 7)
            STHEIGHT = 7;
        pp_heightfrm_row.setText(Constants.fromAppHtml( heightMap.get(STHEIGHT)));
    }

    /**
     * Same clamp for ENDHEIGHT, also written back to the field.
     */
    private void showEndHeight(){
        if (ENDHEIGHT < 7)
            ENDHEIGHT = 7;
        pp_heightto_row.setText(Constants.fromAppHtml( heightMap.get(ENDHEIGHT)));
    }

    private void showPhysicalText(){
        pp_phy_row.setText(Constants.fromAppHtml(((ActivityEditProfile) activity).FindValueinArray(phyStatList, PHYSICALSTATUS)));
    }

    private void showEatText(){

        pp_eat_row.setText(Constants.fromAppHtml(((ActivityEditProfile) activity).FindValuesinArray(eatHabList, EATINGHABITSPREF)));

    }

    private void showDrinkText(){
        pp_drink_row.setText(Constants.fromAppHtml(((ActivityEditProfile) activity).FindValuesinArray(drinkList, DRINKINGHABITSPREF)));
    }

    private void showSmokeText(){
        pp_smoke_row.setText(Constants.fromAppHtml(((ActivityEditProfile) activity).FindValuesinArray(smokeList, SMOKINGHABITSPREF)));
    }
    /**
     * The children row shows when any of marital keys 0, 2, 3 or 4 is selected. When none is, for
     * example when mstatKeys is [1], the row and its parent are hidden and HAVINGCHILDREN is reset
     * to 0, so the hidden value is sent as 0.
     */
    private void showHideHavChildText(){
        if(mstatKeys.contains(0) || mstatKeys.contains(2) || mstatKeys.contains(3) || mstatKeys.contains(4)) {
            pp_hav_chi_row.setVisibility(View.VISIBLE);
            pp_hav_chi_row_parent.setVisibility(View.VISIBLE);
        }
        else{
            HAVINGCHILDREN = 0;
            pp_hav_chi_row.setVisibility(View.GONE);
            pp_hav_chi_row_parent.setVisibility(View.GONE);
        }
    }

    /**
     * Applies a single-choice pick according to AppState.loadType, fixes up the paired range value
     * where needed, and usually requests a preview count with constructBasicPPUrl(1). Codes
     * without a case, such as 102, do nothing here.
     */
    public void FillUserSelectedVal(ArrayClass arrayClass){
        int endage;
        switch (AppState.getInstance().loadType) {
            case 100:
                // Key 0 is the "-Select-" entry, which is shown without the " yrs" suffix.
                STAGE = arrayClass.getKey();
                if(STAGE>0)
                    pp_agefrm_row.setText(Constants.fromAppHtml(arrayClass.getValue() + " yrs"));
                else
                    pp_agefrm_row.setText(Constants.fromAppHtml(arrayClass.getValue()));

                // When ENDAGE is less than 3 above STAGE, ENDAGE is pushed to STAGE + 3 and a
                // warning is shown. For example, STAGE 30 with ENDAGE 31 sets ENDAGE to 33. A
                // STAGE above ENDAGE, such as 40 against 35, is left as is here and is caught only
                // by validation on save.
                if((STAGE <= ENDAGE) && ((ENDAGE - STAGE) < 3)){
                    if( ((ENDAGE - STAGE) < 3) || (STAGE == ENDAGE) ){
                        ENDAGE = STAGE + 3;
                        pp_ageto_row.setText(Constants.fromAppHtml(ENDAGE + " yrs"));
                    }
                    if (UiHelper.isMemberGender("M")){
                        Toast.makeText(activity, getString(R.string.basicpp_maleageval), Toast.LENGTH_LONG).show();
                    }else {
                        Toast.makeText(activity, getString(R.string.basicpp_ageval), Toast.LENGTH_LONG).show();
                    }
                }

                // Sent in every start-age case, including after the end age has been moved.
                constructBasicPPUrl(1);
                break;
            case 101:
                ENDAGE = arrayClass.getKey();
                endage = ENDAGE;
                if(endage>0)
                    pp_ageto_row.setText(Constants.fromAppHtml(arrayClass.getValue()+" yrs"));
                else
                    pp_ageto_row.setText(Constants.fromAppHtml(arrayClass.getValue()));

                // An end age from 0 to 2 years above STAGE only warns, with no count request. For
                // example, STAGE 30 with ENDAGE 32 warns, while 30 with 40, or an ENDAGE below
                // STAGE, requests a count.
                if((STAGE <= ENDAGE) && ((ENDAGE - STAGE) < 3)) {
                    if (UiHelper.isMemberGender("M")){
                        Toast.makeText(activity, getString(R.string.basicpp_maleageval), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(activity, getString(R.string.basicpp_ageval), Toast.LENGTH_LONG).show();
                    }
                }
                else{
                    constructBasicPPUrl(1);
                }
                break;
            case 103:
                // The key returned by bindArrayClassToText becomes HAVINGCHILDREN.
                HAVINGCHILDREN = UiHelper.bindArrayClassToText(arrayClass,pp_hav_chi_row);
                constructBasicPPUrl(1);
                break;
            case 104:
                // Traces: with the end below the start, for example 20 over 15, ENDHEIGHT becomes
                // 26, a warning shows and a count is requested, since the gap is now 6. A gap
                // under 6, for example 10 to 13, warns, sets ENDHEIGHT to 16 and sends nothing. A
                // gap of 6 or more just requests the count.
                STHEIGHT =  UiHelper.bindArrayClassToText(arrayClass,pp_heightfrm_row);

                if ((ENDHEIGHT - STHEIGHT) != 0){
                    if (STHEIGHT > ENDHEIGHT){
                        pp_heightfrm_row.setText(Constants.fromAppHtml(heightMap.get(STHEIGHT)));
                        if (AppState.getInstance().getMemberGender().equals("M")){
                            Config.getInstance().showToast(activity, getString(R.string.basicpp_maleheitval));
                        } else {
                            Config.getInstance().showToast(activity, getString(R.string.basicpp_heitval));
                        }
                        ENDHEIGHT = STHEIGHT + 6;
                        pp_heightto_row.setText(Constants.fromAppHtml(heightMap.get(ENDHEIGHT)));
                    }
                    if (STHEIGHT < ENDHEIGHT && ((ENDHEIGHT - STHEIGHT)) < 6){
                        if (UiHelper.isMemberGender("M")){
                            Config.getInstance().showToast(activity, getString(R.string.basicpp_maleheitval));
                        } else {
                            Config.getInstance().showToast(activity, getString(R.string.basicpp_heitval));
                        }
                        ENDHEIGHT = STHEIGHT + 6;
                        pp_heightto_row.setText(Constants.fromAppHtml(heightMap.get(ENDHEIGHT)));
                    }
                    else {
                        constructBasicPPUrl(1);
                    }
                    break;
                }
                // Reached only when both heights are equal. ENDHEIGHT moves 6 keys up and a count
                // is requested; for example, 12 and 12 gives an end of 18. The warning below is
                // then shown as well.
                if(STHEIGHT == ENDHEIGHT){
                    ENDHEIGHT = STHEIGHT + 6;
                    pp_heightto_row.setText(Constants.fromAppHtml(heightMap.get(ENDHEIGHT)));
                    constructBasicPPUrl(1);
                }

                if (UiHelper.isMemberGender("M")){
                    Config.getInstance().showToast(activity, getString(R.string.basicpp_maleheitval));
                } else {
                    Config.getInstance().showToast(activity, getString(R.string.basicpp_heitval));
                }
                break;
            case 105:
                // A gap from 1 to 5 keys above the start warns and sends nothing. A larger gap, or
                // an end below the start, requests a count. An equal pair warns for members whose
                // gender is "M" or "F" and requests a count only when the gender is neither.
                ENDHEIGHT = UiHelper.bindArrayClassToText(arrayClass,pp_heightto_row);

                if ((ENDHEIGHT - STHEIGHT) != 0){
                    if (STHEIGHT < ENDHEIGHT && (ENDHEIGHT - STHEIGHT) < 6){
                        if (UiHelper.isMemberGender("M")){
                            Config.getInstance().showToast(activity, getString(R.string.basicpp_maleheitval));
                        } else {
                            Config.getInstance().showToast(activity, getString(R.string.basicpp_heitval));
                        }
                    } else {
                        constructBasicPPUrl(1);
                    }
                } else{
                    if (UiHelper.isMemberGender("M"))
                        Config.getInstance().showToast(activity, getString(R.string.basicpp_maleheitval));
                    else if (UiHelper.isMemberGender("F"))
                        Config.getInstance().showToast(activity, getString(R.string.basicpp_heitval));
                    else
                        constructBasicPPUrl(1);
                }
                break;
            case 106:
                // The index returned by bindArrayClassToText becomes PHYSICALSTATUS, and a preview
                // count is requested.
                PHYSICALSTATUS = UiHelper.bindArrayClassToText(arrayClass,pp_phy_row);
                constructBasicPPUrl(1);
                break;
        }
    }

    /**
     * Replaces the key list for the current loadType with the keys of the items passed in. An
     * empty selection is stored as [0], so each list keeps at least one key for
     * constructBasicPPUrl to join. Codes without a case, such as 100, do nothing.
     */
    public void fillUserSelectedMultiVal(ArrayList<ChkBoxArrayClass> chkMulArrayClassArrayList){
        switch (AppState.getInstance().loadType) {
            case 102:
                if (mstatKeys!=null){
                    mstatKeys.clear();
                }
                mstatKeys = new ArrayList<Integer>();
                for (ChkBoxArrayClass chkMulArrayClass1 : chkMulArrayClassArrayList) {
                    mstatKeys.add(chkMulArrayClass1.key);
                }
                if(mstatKeys.isEmpty()){
                    mstatKeys.add(0);
                }
                showMariStateText();
                showHideHavChildText();
                // After any marital change, the children choice goes back to 0 and its label is
                // refreshed, even when the row stays visible.
                HAVINGCHILDREN=0;
                showHavChildText();
                constructBasicPPUrl(1);
                break;
            case 107:
                if (EATINGHABITSPREF!=null){
                    EATINGHABITSPREF.clear();
                }
                EATINGHABITSPREF = new ArrayList<Integer>();
                for (ChkBoxArrayClass chkMulArrayClass1 : chkMulArrayClassArrayList) {
                    EATINGHABITSPREF.add(chkMulArrayClass1.key);
                }
                if(EATINGHABITSPREF.isEmpty()){
                    EATINGHABITSPREF.add(0);
                }
                showEatText();
                constructBasicPPUrl(1);
                break;
            case 108:
                if (DRINKINGHABITSPREF!=null){
                    DRINKINGHABITSPREF.clear();
                }
                DRINKINGHABITSPREF = new ArrayList<Integer>();
                for (ChkBoxArrayClass chkMulArrayClass1 : chkMulArrayClassArrayList) {
                    DRINKINGHABITSPREF.add(chkMulArrayClass1.key);
                }
                if(DRINKINGHABITSPREF.isEmpty()){
                    DRINKINGHABITSPREF.add(0);
                }
                // The count request reads the key lists, not the row text, so building it before
                // the label refresh gives the same request.
                constructBasicPPUrl(1);
                showDrinkText();
                break;
            case 109:
                if (SMOKINGHABITSPREF!=null){
                    SMOKINGHABITSPREF.clear();
                }
                SMOKINGHABITSPREF = new ArrayList<Integer>();
                for (ChkBoxArrayClass chkMulArrayClass1 : chkMulArrayClassArrayList) {
                    SMOKINGHABITSPREF.add(chkMulArrayClass1.key);
                }
                if(SMOKINGHABITSPREF.isEmpty()){
                    SMOKINGHABITSPREF.add(0);
                }
                constructBasicPPUrl(1);
                showSmokeText();
                break;
        }
    }

    /**
     * Keeps the activity for the show* lookups and the popups, which cast or use it directly.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    /**
     * Fills nameValuePairs from the current fields. Save 0 fills the EditUpdatePP object, posts
     * the update 600 ms later as 1129 and sets EditProfileDetails. Save 1 fills the
     * EditTempPPUpdate object and, when the meter flag is 1 and a temp URL exists, requests a
     * preview count as 1014. All ten key lists are iterated, so the 1029 reply must have been
     * handled first.
     */
    public void constructBasicPPUrl(int Save){
        StringBuilder MaritalStatus = new StringBuilder("");
        StringBuilder Eating = new StringBuilder("");
        StringBuilder Drinking = new StringBuilder("");
        StringBuilder Smoking = new StringBuilder("");
        EditUpdatePP Person = new EditUpdatePP();
        EditTempPPUpdate TempPerson = new EditTempPPUpdate();
        LinkedHashMap<String,Integer> feet = Constants.getHeightByKey();
        // Identity, app and token fields are written on every call, so a request never goes out
        // with only the preference values.
        UiHelper.putMemberMatriId(nameValuePairs, "MATRIID");
        nameValuePairs.put("OUTPUTTYPE", "2");
        nameValuePairs.put("APPTYPE", Integer.toString(Constants.APPTYPE));
        nameValuePairs.put("APPVERSION", String.valueOf(Constants.APPVERSION));
        nameValuePairs.put("APPVERSIONCODE", Integer.toString(Constants.APPVERSIONCODE));
        UiHelper.putEncodedMatriId(nameValuePairs, "ENCID");
        UiHelper.putMemberTokenId(nameValuePairs, "TOKENID");
        //pp age
        UiHelper.appendIntAndPut(UiHelper.newStringBuilder(""), STAGE, nameValuePairs, "STAGE");
        UiHelper.appendIntAndPut(UiHelper.newStringBuilder(""), ENDAGE, nameValuePairs, "ENAGE");

        if (Save == 0) {
            Person.setppStAge(STAGE);
            Person.setppEndAge(ENDAGE);
        }
        else {
            TempPerson.setppStAge(STAGE);
            TempPerson.setppEndAge(ENDAGE);
        }

        // PID is added only when the unified request id is non-empty; an earlier value stays in
        // the shared map otherwise.
        if (!UnifiedHomeFragment.UnifiedrequestID.equalsIgnoreCase(""))
            nameValuePairs.put("PID",UnifiedHomeFragment.UnifiedrequestID);

        //Marital status

        int c2 = 0;
        // Joins keys with "~" between them but not after the last one; for example, [1, 3, 4]
        // becomes "1~3~4" and [0] becomes "0". The same loop shape is used for every list below.
        for (Integer mstatkey : mstatKeys) {
            MaritalStatus.append(mstatkey);
            if (c2 < mstatKeys.size() - 1) {
                MaritalStatus.append("~");
                c2++;
            }
        }
        if (Save == 0) {
            Person.setppMartialStatus(MaritalStatus.toString());
            Person.setppPhyStatus(PHYSICALSTATUS);
            Person.setppHaveChildren(HAVINGCHILDREN);
        }
        else
        {
            TempPerson.setppMartialStatus(MaritalStatus.toString());
            TempPerson.setppPhyStatus(PHYSICALSTATUS);
            TempPerson.setppHaveChildren(HAVINGCHILDREN);
        }
        nameValuePairs.put("MARITAL_STATUS", MaritalStatus.toString());
        UiHelper.appendIntAndPut(UiHelper.newStringBuilder(""), HAVINGCHILDREN, nameValuePairs, "HAVECHILDREN");

        //height

        int minevalkey= 0,enEndVal = 0;

        // The row text must be a key of the height map: "7 ft" is looked up as is, and any other
        // text with a trailing space added. The int unboxing throws if the lookup returns null.
        String hragevalue = UiHelper.getTrimmedText(pp_heightfrm_row);
        if (hragevalue.equals("7 ft"))
            minevalkey=feet.get(hragevalue);
        else
            minevalkey=feet.get(hragevalue+" ");
        if (Save == 0)
            Person.setppStHeight(minevalkey);
        else
            TempPerson.setppStHeight(minevalkey);
        // Turns the label into a compact form. For example, "5 ft 4 in" loses "ft" and then "in"
        // to leave "5  4", and the double space becomes "-", giving "5-4".
        hragevalue = hragevalue.replace( "ft", "" ).trim()
                .replace( "in", "" ).trim()
                .replace( "  ", "-" ).trim();
        nameValuePairs.put("FROMFEET", hragevalue+"");

        // Same lookup and conversion for the end height, stored under TOFEET.
        hragevalue = UiHelper.getTrimmedText(pp_heightto_row);
        if (hragevalue.equals("7 ft"))
            enEndVal=feet.get(hragevalue);
        else
            enEndVal=feet.get(hragevalue+" " );
        if (Save == 0)
            Person.setppEndHeight(enEndVal);
        else
            TempPerson.setppEndHeight(enEndVal);
        hragevalue = hragevalue.replace( "ft", "" ).trim()
                .replace( "in", "" ).trim()
                .replace( "  ", "-" ).trim();
        nameValuePairs.put("TOFEET", hragevalue+"");

        //Physical status
        UiHelper.appendIntAndPut(UiHelper.newStringBuilder(""), PHYSICALSTATUS, nameValuePairs, "PHYSICALSTATUS");



        int c3 = 0;
        for (Integer eatkey : EATINGHABITSPREF) {
            Eating.append(eatkey);
            if (c3 < EATINGHABITSPREF.size() - 1) {
                Eating.append("~");
                c3++;
            }

        }nameValuePairs.put("EATINGHABITS", Eating.toString());
        // The eating keys are sent under two names, and the drinking and smoking keys below are as
        // well.
        nameValuePairs.put("memeatingval",Eating.toString());

        // Built here but used only by the preview branch at the end, where it is appended to the
        // temp search URL.
        String eatPPViewedPara = "^VIEWED=" + "1" + "^PPMETER=1^PPSET=" + (String) UiHelper.getMemberStat("PARTNERPREFSET");

        //Drinking habbits
        int c4 = 0;
        for (Integer drinkkey : DRINKINGHABITSPREF) {
            Drinking.append(drinkkey);
            if (c4 < DRINKINGHABITSPREF.size() - 1) {
                Drinking.append("~");
                c4++;
            }
        }
        nameValuePairs.put("DRINKING", Drinking.toString());
        nameValuePairs.put("memdrinkingval",Drinking.toString());

        //smoking habbits
        int c5 = 0;
        for (Integer smokekey : SMOKINGHABITSPREF) {
            Smoking.append(smokekey);
            if (c5 < SMOKINGHABITSPREF.size() - 1) {
                Smoking.append("~");
                c5++;
            }
        }
        nameValuePairs.put("SMOKING", "" + Smoking);
        nameValuePairs.put("memsmokingval","" + Smoking);

        // Religion, mother tongue, caste, subcaste, gothra, star and manglik are not edited in
        // this form. They are sent with the values the 1029 reply loaded, so an update carries
        // them through.
        nameValuePairs.put("RELIGION", "" + MATCHRELIGION);

        if (Save == 0) {
            Person.setPpEatingHabbit(Eating.toString());
            Person.setPpDrinkingHabbit(Drinking.toString());
            Person.setPpSmokingHabbit(Smoking.toString());
        } else {
            TempPerson.setPpEatingHabbit(Eating.toString());
            TempPerson.setPpDrinkingHabbit(Drinking.toString());
            TempPerson.setPpSmokingHabbit(Smoking.toString());
        }

        //mothertongue
        StringBuilder MotherTongue = new StringBuilder("");
        int mts = 0;
        for (Integer mtkey : PPMOTHERTONGUE) {
            MotherTongue.append(mtkey);
            if (mts < PPMOTHERTONGUE.size() - 1) {
                MotherTongue.append("~");
                mts++;
            }
        }
        nameValuePairs.put("MOTHERTONGUE", MotherTongue.toString());

        StringBuilder Caste = new StringBuilder("");
        mts=0;
        for (Integer cskey : MATCHCASTE) {
            Caste.append(cskey);
            if (mts < MATCHCASTE.size() - 1) {
                Caste.append("~");
                mts++;
            }

        }
        nameValuePairs.put("CASTE", Caste.toString());

        StringBuilder SubCaste = new StringBuilder("");
        mts=0;
        for (Integer sckey : MATCHSUBCASTE) {
            SubCaste.append(sckey);
            if (mts < MATCHSUBCASTE.size() - 1) {
                SubCaste.append("~");
                mts++;
            }

        }
        nameValuePairs.put("SUBCASTE", SubCaste.toString());

        StringBuilder Gothra = new StringBuilder("");
        mts=0;
        for (Integer gkey : PPGOTHRAID) {
            Gothra.append(gkey);
            if (mts < PPGOTHRAID.size() - 1) {
                Gothra.append("~");
                mts++;
            }
        }
        nameValuePairs.put("GOTHRA", Gothra.toString());

        StringBuilder Star = new StringBuilder("");
        mts=0;
        for (Integer starkey : STARID) {
            Star.append(starkey);
            if (mts < STARID.size() - 1) {
                Star.append("~");
                mts++;
            }
        }
        nameValuePairs.put("STAR", Star.toString());


        StringBuilder Manglik = new StringBuilder("");
        mts=0;
        for (Integer manglikkey : MANGLIK) {
            Manglik.append(manglikkey);
            if (mts < MANGLIK.size() - 1) {
                Manglik.append("~");
                mts++;
            }
        }
        nameValuePairs.put("MANGLIK", Manglik.toString());

        // The same form number appears in the fetch URL in callEditWebservice.
        nameValuePairs.put("EDITFORM", Integer.toString(9));
        String lang = Constants.getcurrentlocaleofdevice(1);
        String LangVal = "";
        // Only a device locale of "ta" sends "tm"; every other locale sends "en".
        if (lang.equals("ta"))
            LangVal = "tm";
        else
            LangVal = "en";
        nameValuePairs.put("Lang", LangVal);

        // Only the object filled for this Save mode runs onEditUpdatePP; the other one stays
        // empty.
        if (Save == 0)
            Person.onEditUpdatePP();
        else
            TempPerson.onEditUpdatePP();

        PreferenceStore pref = new PreferenceStore("RememberPassword");
        int editppmeter = pref.getDataOrDefault("editppmeter", 1);

        // Save path: show the overlay, log the dashboard event when DASHBOARD_PP is "Y" in any
        // case, then post the update 600 ms later so the response lands as 1129.
        if(Save == 0){
            progressBar.setVisibility(View.VISIBLE);
            if(((String)pref.getData("DASHBOARD_PP") != null) && ((String)pref.getData("DASHBOARD_PP")).equalsIgnoreCase("Y")){
                AnalyticsManager.sendEvent("Dashboard", "Partner preference", "Edit PP");
            }

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    StringBuilder builder = new StringBuilder();
                    UiHelper.appendMatriId(builder, "~");
                    Call<MessageResponse> call = RetroApiCall.editProfileUpdate(builder.append(Constants.APPVERSIONCODE).toString(), nameValuePairs);
                    ApiClient.getInstance().enqueue(call, mListener, 1129);
                }
            },600L);
            // Set as soon as the save is posted, before any reply.
            AppState.getInstance().EditProfileDetails = 1;
        } else if(editppmeter == 1 && Save == 1){
            // The preview count uses the temp URL from AppState, extended with the viewed, meter
            // and PPSET parameters, FROMPAGE=0 and RECENT=1; its reply is handled as 1014.
            if(AppState.getInstance().Member_PP_Temp_Url != "" && AppState.getInstance().Member_PP_Temp_Url != null){
                AppState.getInstance().Member_PP_Temp_Url = AppState.getInstance().Member_PP_Temp_Url + eatPPViewedPara + "^PPSET=" + (String) AppState.getInstance().getMemberStats().get("PARTNERPREFSET") + "^FROMPAGE=0^RECENT=1";
                StringBuilder builder = new StringBuilder();
                UiHelper.appendMatriId(builder, "~");
                Call<SearchResponse> call = RetroApiCall.getSearchResultAPI(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().
                        buildUrl("SearchResults", new String[]{AppState.getInstance().Member_PP_Temp_Url})));
                ApiClient.getInstance().enqueue(call, mListener, 1014);
                ApiClient.pendingCalls.add(call);
            }

        }
    }

    //validation
    public boolean ValidateBasisPPFrag(){
        // Ages fail when either is 0, for example a "-Select-" pick, or when the start is above
        // the end, for example 40 to 35. Heights use the same tests. Equal start and end values
        // pass.
        if (STAGE == 0 || ENDAGE == 0 || (STAGE > ENDAGE)){
            ValidateMsg = getString(R.string.basicpp_invage);
            return false;
        } else if(STHEIGHT == 0 || ENDHEIGHT == 0 || (STHEIGHT > ENDHEIGHT)){
            ValidateMsg = getString(R.string.basicpp_invheigt);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Lowercases the text before the lookup; the text must then be a key of the map, or the
     * unboxing throws.
     */
    private int getHeightSuper(String mem_height)
    {
        LinkedHashMap<String,Integer> feet = Constants.getHeightByKey();
        return feet.get(mem_height.toLowerCase());
    }

    /**
     * Reads PROF_HT from the "RememberPassword" store and keeps the part before the first "/", so
     * the stored value must contain a "/". For example, "abc/def" gives "abc". The looked-up key
     * is then raised to at least 7.
     */
    private void get_mem_heights(){
        PreferenceStore pref = new PreferenceStore("RememberPassword");

        String ht_val = pref.getSavedData("PROF_HT", "");
        member_height = ht_val.substring(0, ht_val.indexOf("/"));

        get_mem_height=getHeightSuper(member_height);
        if (get_mem_height <= 7)
            get_mem_height = 7;
    }

    /**
     * Routes each reply by its action code. Any exception thrown while parsing or handling a reply
     * drops to the catch block, which hides the overlay, shows the try-later popup for a save
     * (1129) and the retry layout for a fetch (1029), and logs the exception.
     */
    @Override
    public void onReceiveResult(int action, Response result, String url) {
        try {
            if (result != null && !result.equals("")) {
                switch (action) {
                    case 1014:
                    {
                        SearchResponse searchResults = ApiClient.getInstance().parseResponse(result, SearchResponse.class);
                        if (searchResults.RESPONSECODE == 1 && searchResults.ERRCODE == 0){
                            // Only the first count after arming the flag becomes the stored count.
                            // Every reply then animates from the stored count to the new total and
                            // updates the meter image.
                            if (getsearchcount){
                                OwnProfileEdit.searchCnt = searchResults.TOTALRESULTS;
                                getsearchcount = false;
                            }
                            ActivityEditProfile.startCountAnimation(runOnnumber,OwnProfileEdit.searchCnt,searchResults.TOTALRESULTS,viewmeteralign,mResources);
                        }
                    }
                    break;
                    case 1013: {
                        PartnerPrefResponse ppSearchResButton = ApiClient.getInstance().parseResponse(result, PartnerPrefResponse.class);
                        if (ppSearchResButton.RESPONSECODE == 1 && ppSearchResButton.ERRCODE == 0) {
                            // Sets defaults when fields are empty: height from becomes 1, height
                            // to 37, marital status {1} and religion 1. Only the first element of
                            // each list is tested for empty before every element is parsed.
                            AppState.getInstance().Member_PP_AgeFrom = ppSearchResButton.MEMBERPREF.AGE.FROM;
                            AppState.getInstance().Member_PP_AgeTo = ppSearchResButton.MEMBERPREF.AGE.TO;
                            if(ppSearchResButton.MEMBERPREF.HEIGHT.FROM != null && !ppSearchResButton.MEMBERPREF.HEIGHT.FROM.equals(""))
                                AppState.getInstance().Member_PP_HeightFrom = Integer.parseInt(ppSearchResButton.MEMBERPREF.HEIGHT.FROM);
                            else
                                AppState.getInstance().Member_PP_HeightFrom = 1;
                            if(ppSearchResButton.MEMBERPREF.HEIGHT.TO != null && !ppSearchResButton.MEMBERPREF.HEIGHT.TO.equals(""))
                                AppState.getInstance().Member_PP_HeightTo = Integer.parseInt(ppSearchResButton.MEMBERPREF.HEIGHT.TO);
                            else
                                AppState.getInstance().Member_PP_HeightTo = 37;
                            if(ppSearchResButton.MEMBERPREF.MARITALSTATUS != null && !ppSearchResButton.MEMBERPREF.MARITALSTATUS.get(0).equals(""))
                            {
                                AppState.getInstance().Member_PP_MaritalStatus = new int[ppSearchResButton.MEMBERPREF.MARITALSTATUS.size()];
                                for (int i = 0; i < ppSearchResButton.MEMBERPREF.MARITALSTATUS.size(); i++)
                                    AppState.getInstance().Member_PP_MaritalStatus[i] = Integer.parseInt(ppSearchResButton.MEMBERPREF.MARITALSTATUS.get(i));
                            }
                            else
                                AppState.getInstance().Member_PP_MaritalStatus = new int[]{1};
                            if(ppSearchResButton.MEMBERPREF.RELIGION != null && !ppSearchResButton.MEMBERPREF.RELIGION.get(0).equals(""))
                                AppState.getInstance().Member_PP_Religion = Integer.parseInt(ppSearchResButton.MEMBERPREF.RELIGION.get(0));
                            else
                                AppState.getInstance().Member_PP_Religion = 1;
                            // The shared AppState lists are reused: cleared when present, created
                            // when null, and given [0] when the server list is empty.
                            if (AppState.getInstance().Member_PP_MotherTongue == null) {
                                AppState.getInstance().Member_PP_MotherTongue = new ArrayList<>();
                            } else {
                                AppState.getInstance().Member_PP_MotherTongue.clear();
                            }
                            if(ppSearchResButton.MEMBERPREF.MOTHERTONGUE != null && !ppSearchResButton.MEMBERPREF.MOTHERTONGUE.get(0).equals(""))
                            {
                                for (String mother : ppSearchResButton.MEMBERPREF.MOTHERTONGUE) {
                                    AppState.getInstance().Member_PP_MotherTongue.add(Integer.parseInt(mother));
                                }
                            }
                            else
                                AppState.getInstance().Member_PP_MotherTongue.add(0);
                            if (AppState.getInstance().Member_PP_Caste == null) {
                                AppState.getInstance().Member_PP_Caste = new ArrayList<>();
                            } else {
                                AppState.getInstance().Member_PP_Caste.clear();
                            }
                            if(ppSearchResButton.MEMBERPREF.CASTE != null && !ppSearchResButton.MEMBERPREF.CASTE.get(0).equals(""))
                            {
                                for (String caste : ppSearchResButton.MEMBERPREF.CASTE) {
                                    AppState.getInstance().Member_PP_Caste.add(Integer.parseInt(caste));
                                }
                            }
                            else
                                AppState.getInstance().Member_PP_Caste.add(0);
                            if (AppState.getInstance().Member_PP_country == null) {
                                AppState.getInstance().Member_PP_country = new ArrayList<>();
                            } else {
                                AppState.getInstance().Member_PP_country.clear();
                            }
                            if(ppSearchResButton.MEMBERPREF.COUNTRY != null && !ppSearchResButton.MEMBERPREF.COUNTRY.get(0).equals(""))
                            {
                                for (String country : ppSearchResButton.MEMBERPREF.COUNTRY) {
                                    AppState.getInstance().Member_PP_country.add(Integer.parseInt(country));
                                }
                            }
                            else
                                AppState.getInstance().Member_PP_country.add(0);
                            if (AppState.getInstance().Member_PP_education == null) {
                                AppState.getInstance().Member_PP_education = new ArrayList<>();
                            } else {
                                AppState.getInstance().Member_PP_education.clear();
                            }
                            if(ppSearchResButton.MEMBERPREF.EDUCATION != null  && !ppSearchResButton.MEMBERPREF.EDUCATION.get(0).equals(""))
                            {
                                for (String education : ppSearchResButton.MEMBERPREF.EDUCATION) {
                                    AppState.getInstance().Member_PP_education.add(Integer.parseInt(education));
                                }
                            }
                            else
                                AppState.getInstance().Member_PP_education.add(0);
                            if (AppState.getInstance().Member_PP_state == null) {
                                AppState.getInstance().Member_PP_state = new ArrayList<>();
                            } else {
                                AppState.getInstance().Member_PP_state.clear();
                            }
                            if(ppSearchResButton.MEMBERPREF.RESIDINGSTATE != null && !ppSearchResButton.MEMBERPREF.RESIDINGSTATE.get(0).equals(""))
                            {
                                for (String state : ppSearchResButton.MEMBERPREF.RESIDINGSTATE) {
                                    AppState.getInstance().Member_PP_state.add(Integer.parseInt(state));
                                }
                            }
                            else
                                AppState.getInstance().Member_PP_state.add(0);
                            // After the preference URLs are built, the matching URL equals the
                            // preference URL. A count is then requested with only "^VIEWED=1"
                            // added, and because getsearchcount is still set, that reply becomes
                            // the baseline count.
                            AppState.getInstance().Member_PP_Url = PartnerPrefResponse.ConstructPPUrl(ppSearchResButton.MEMBERPREF);
                            PartnerPrefResponse.ConstructFeaturedPPUrl(ppSearchResButton.MEMBERPREF);
                            PartnerPrefResponse.constructNodePPUrl(ppSearchResButton.MEMBERPREF);
                            AppState.getInstance().Member_PP_Matching_Url = AppState.getInstance().Member_PP_Url;
                            AppState.getInstance().Member_PP_NewMatching_Url = AppState.getInstance().Member_PP_Url;
                            AppState.getInstance().Member_City_Url = PartnerPrefResponse.ConstructCityUrl(ppSearchResButton.MEMBERPREF);
                            PreferenceStore.getDefaultInstance().putData("Member_City_Url", AppState.getInstance().Member_City_Url);
                            Call<SearchResponse> call = RetroApiCall.getSearchResultAPI(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE, Constants.constructApiUrlMap(new ApiUrlBuilder().
                                    buildUrl("SearchResults", new String[]{AppState.getInstance().Member_PP_Matching_Url + "^VIEWED=1"})));
                            ApiClient.getInstance().enqueue(call, mListener, 1014);
                            ApiClient.pendingCalls.add(call);
                        }
                        break;
                    }
                    case 1029:
                    {
                        PartnerPreferences parsedData = ApiClient.getInstance().parseResponse(result, PartnerPreferences.class);
                        // The overlay is hidden before parsing, so it also goes away if a later
                        // step throws.
                        progressBar.setVisibility(View.GONE);

                        // A PARTNERPREFSET of "1" loads the member's saved values; otherwise the
                        // SYS-prefixed values are used. Empty strings get defaults: start age 18
                        // when the gender is "M" and 21 otherwise, end age 70, start height 7, end
                        // height 37, gothra 998 and 0 for the rest.
                        if (parsedData.PARTNERPREFBASICINFO.PARTNERPREFSET.equals("1"))   {
                            if(parsedData.PARTNERPREFBASICINFO.STAGE.equals("")) {
                                parsedData.PARTNERPREFBASICINFO.STAGE = AppState.getInstance().getMemberGender().equals("M") ? "18" : "21";
                            }
                            STAGE = Integer.parseInt(parsedData.PARTNERPREFBASICINFO.STAGE);
                            if(parsedData.PARTNERPREFBASICINFO.ENDAGE.equals(""))
                                parsedData.PARTNERPREFBASICINFO.ENDAGE = "70";
                            ENDAGE = Integer.parseInt(parsedData.PARTNERPREFBASICINFO.ENDAGE);
                            if(parsedData.PARTNERPREFBASICINFO.MATCHMARITALSTATUS.equals(""))
                                parsedData.PARTNERPREFBASICINFO.MATCHMARITALSTATUS = "0";
                            mstatKeys = new ArrayList<>();
                            // Splits on "~" and trims each part; for example, "1~ 3" gives [1, 3].
                            // A part that is not a number throws, and the catch then shows the
                            // retry layout.
                            String[] mstatKeysArray = parsedData.PARTNERPREFBASICINFO.MATCHMARITALSTATUS.split("~");
                            for (String mstatKey : mstatKeysArray) {
                                mstatKeys.add(Integer.parseInt(mstatKey.trim()));
                            }

                            if(parsedData.PARTNERPREFBASICINFO.HAVINGCHILDREN.equals(""))
                                parsedData.PARTNERPREFBASICINFO.HAVINGCHILDREN = "0";
                            HAVINGCHILDREN = Integer.parseInt(parsedData.PARTNERPREFBASICINFO.HAVINGCHILDREN);

                            if(parsedData.PARTNERPREFBASICINFO.PPSTARTINCHFEET.equals(""))
                                parsedData.PARTNERPREFBASICINFO.PPSTARTINCHFEET = "7";
                            STHEIGHT = Integer.parseInt(parsedData.PARTNERPREFBASICINFO.PPSTARTINCHFEET);
                            // Clamped here for saved values; in the other branch, the clamp
                            // happens when showStartHeight and showEndHeight run.
                            if (STHEIGHT < 7)
                                STHEIGHT = 7;
                            if(parsedData.PARTNERPREFBASICINFO.PPENDINCHFEET.equals(""))
                                parsedData.PARTNERPREFBASICINFO.PPENDINCHFEET = "37";
                            ENDHEIGHT = Integer.parseInt(parsedData.PARTNERPREFBASICINFO.PPENDINCHFEET);
                            if (ENDHEIGHT < 7)
                                ENDHEIGHT = 7;

                            if(parsedData.PARTNERPREFBASICINFO.PHYSICALSTATUS.equals(""))
                                parsedData.PARTNERPREFBASICINFO.PHYSICALSTATUS = "0";
                            PHYSICALSTATUS = Integer.parseInt(parsedData.PARTNERPREFBASICINFO.PHYSICALSTATUS);

                            if(parsedData.PARTNERPREFBASICINFO.EATINGHABITSPREF.equals(""))
                                parsedData.PARTNERPREFBASICINFO.EATINGHABITSPREF = "0";
                            EATINGHABITSPREF = new ArrayList<>();
                            String[] eatInHabArray = parsedData.PARTNERPREFBASICINFO.EATINGHABITSPREF.split("~");
                            for (String eatInHab : eatInHabArray) {
                                EATINGHABITSPREF.add(Integer.parseInt(eatInHab.trim()));
                            }

                            if(parsedData.PARTNERPREFBASICINFO.DRINKINGHABITSPREF.equals(""))
                                parsedData.PARTNERPREFBASICINFO.DRINKINGHABITSPREF = "0";
                            DRINKINGHABITSPREF = new ArrayList<>();
                            String[] dHabArray = parsedData.PARTNERPREFBASICINFO.DRINKINGHABITSPREF.split("~");
                            for (String dHab : dHabArray) {
                                DRINKINGHABITSPREF.add(Integer.parseInt(dHab.trim()));
                            }

                            if(parsedData.PARTNERPREFBASICINFO.SMOKINGHABITSPREF.equals(""))
                                parsedData.PARTNERPREFBASICINFO.SMOKINGHABITSPREF = "0";
                            SMOKINGHABITSPREF = new ArrayList<>();
                            String[] sHabArray = parsedData.PARTNERPREFBASICINFO.SMOKINGHABITSPREF.split("~");
                            for (String sHab : sHabArray) {
                                SMOKINGHABITSPREF.add(Integer.parseInt(sHab.trim()));
                            }

                            if(parsedData.PARTNERPREFBASICINFO.MATCHRELIGION.equals(""))
                                parsedData.PARTNERPREFBASICINFO.MATCHRELIGION = "0";
                            MATCHRELIGION = Integer.parseInt(parsedData.PARTNERPREFBASICINFO.MATCHRELIGION);

                            if(parsedData.PARTNERPREFBASICINFO.PPMOTHERTONGUE.equals(""))
                                parsedData.PARTNERPREFBASICINFO.PPMOTHERTONGUE = "0";
                            PPMOTHERTONGUE = new ArrayList<>();
                            String[] motherArray = parsedData.PARTNERPREFBASICINFO.PPMOTHERTONGUE.split("~");
                            for (String mother : motherArray) {
                                PPMOTHERTONGUE.add(Integer.parseInt(mother.trim()));
                            }

                            if(parsedData.PARTNERPREFBASICINFO.MATCHCASTE.equals(""))
                                parsedData.PARTNERPREFBASICINFO.MATCHCASTE = "0";
                            MATCHCASTE = new ArrayList<>();
                            String[] casteArray = parsedData.PARTNERPREFBASICINFO.MATCHCASTE.split("~");
                            for (String caste : casteArray) {
                                MATCHCASTE.add(Integer.parseInt(caste.trim()));
                            }

                            if(parsedData.PARTNERPREFBASICINFO.MATCHSUBCASTE.equals(""))
                                parsedData.PARTNERPREFBASICINFO.MATCHSUBCASTE = "0";
                            MATCHSUBCASTE = new ArrayList<>();
                            String[] subCaste = parsedData.PARTNERPREFBASICINFO.MATCHSUBCASTE.split("~");
                            for (String subc : subCaste) {
                                MATCHSUBCASTE.add(Integer.parseInt(subc.trim()));
                            }

                            if(parsedData.PARTNERPREFBASICINFO.PPGOTHRAID.equals(""))
                                parsedData.PARTNERPREFBASICINFO.PPGOTHRAID = "998";
                            PPGOTHRAID = new ArrayList<>();
                            String[] gothra = parsedData.PARTNERPREFBASICINFO.PPGOTHRAID.split("~");
                            for (String goth : gothra) {
                                PPGOTHRAID.add(Integer.parseInt(goth.trim()));
                            }

                            if(parsedData.PARTNERPREFBASICINFO.STARID.equals(""))
                                parsedData.PARTNERPREFBASICINFO.STARID = "0";
                            STARID = new ArrayList<>();
                            String[] star = parsedData.PARTNERPREFBASICINFO.STARID.split("~");
                            for (String stars : star) {
                                STARID.add(Integer.parseInt(stars.trim()));
                            }

                            if(parsedData.PARTNERPREFBASICINFO.MANGLIK.equals(""))
                                parsedData.PARTNERPREFBASICINFO.MANGLIK = "0";
                            MANGLIK = new ArrayList<>();
                            String[] manglik = parsedData.PARTNERPREFBASICINFO.MANGLIK.split("~");
                            for (String mang : manglik) {
                                MANGLIK.add(Integer.parseInt(mang.trim()));
                            }
                        }
                        else
                        {
                            if(parsedData.PARTNERPREFBASICINFO.SYSSTAGE.equals(""))
                                parsedData.PARTNERPREFBASICINFO.SYSSTAGE = AppState.getInstance().getMemberGender().equals("M") ? "18" : "21";
                            STAGE = Integer.parseInt(parsedData.PARTNERPREFBASICINFO.SYSSTAGE);
                            if(parsedData.PARTNERPREFBASICINFO.SYSENDAGE.equals(""))
                                parsedData.PARTNERPREFBASICINFO.SYSENDAGE = "70";
                            ENDAGE = Integer.parseInt(parsedData.PARTNERPREFBASICINFO.SYSENDAGE);

                            // Without a saved set, marital status, smoking, drinking, manglik and
                            // star are fixed at [0] instead of being read from the reply.
                            mstatKeys = new ArrayList<>();
                            mstatKeys.add(0);

                            if(parsedData.PARTNERPREFBASICINFO.SYSHAVINGCHILDREN.equals(""))
                                parsedData.PARTNERPREFBASICINFO.SYSHAVINGCHILDREN = "0";
                            HAVINGCHILDREN = Integer.parseInt(parsedData.PARTNERPREFBASICINFO.SYSHAVINGCHILDREN);

                            if(parsedData.PARTNERPREFBASICINFO.SYSPPSTARTINCHFEET.equals(""))
                                parsedData.PARTNERPREFBASICINFO.SYSPPSTARTINCHFEET = "7";
                            STHEIGHT = Integer.parseInt(parsedData.PARTNERPREFBASICINFO.SYSPPSTARTINCHFEET);

                            if(parsedData.PARTNERPREFBASICINFO.SYSPPENDINCHFEET.equals(""))
                                parsedData.PARTNERPREFBASICINFO.SYSPPENDINCHFEET = "37";
                            ENDHEIGHT = Integer.parseInt(parsedData.PARTNERPREFBASICINFO.SYSPPENDINCHFEET);

                            if(parsedData.PARTNERPREFBASICINFO.SYSPHYSICALSTATUS.equals(""))
                                parsedData.PARTNERPREFBASICINFO.SYSPHYSICALSTATUS = "0";
                            PHYSICALSTATUS = Integer.parseInt(parsedData.PARTNERPREFBASICINFO.SYSPHYSICALSTATUS);

                            if(parsedData.PARTNERPREFBASICINFO.SYSEATINGHABITSPREF.equals(""))
                                parsedData.PARTNERPREFBASICINFO.SYSEATINGHABITSPREF = "0";
                            EATINGHABITSPREF = new ArrayList<>();
                            String[] sysEatArray = parsedData.PARTNERPREFBASICINFO.SYSEATINGHABITSPREF.split("~");
                            for (String syseat : sysEatArray) {
                                EATINGHABITSPREF.add(Integer.parseInt(syseat.trim()));
                            }

                            SMOKINGHABITSPREF = new ArrayList<>();
                            SMOKINGHABITSPREF.add(0);
                            DRINKINGHABITSPREF = new ArrayList<>();
                            DRINKINGHABITSPREF.add(0);

                            if(parsedData.PARTNERPREFBASICINFO.SYSMATCHRELIGION.equals(""))
                                parsedData.PARTNERPREFBASICINFO.SYSMATCHRELIGION = "0";
                            MATCHRELIGION = Integer.parseInt(parsedData.PARTNERPREFBASICINFO.SYSMATCHRELIGION);

                            if(parsedData.PARTNERPREFBASICINFO.SYSPPMOTHERTONGUE.equals(""))
                                parsedData.PARTNERPREFBASICINFO.SYSPPMOTHERTONGUE = "0";
                            PPMOTHERTONGUE = new ArrayList<>();
                            String [] sysMother = parsedData.PARTNERPREFBASICINFO.SYSPPMOTHERTONGUE.split("~");
                            for (String sympother : sysMother) {
                                PPMOTHERTONGUE.add(Integer.parseInt(sympother.trim()));
                            }

                            if(parsedData.PARTNERPREFBASICINFO.SYSMATCHCASTE.equals(""))
                                parsedData.PARTNERPREFBASICINFO.SYSMATCHCASTE = "0";
                            MATCHCASTE = new ArrayList<>();
                            String[] sysCateArray = parsedData.PARTNERPREFBASICINFO.SYSMATCHCASTE.split("~");
                            for (String sycaste : sysCateArray) {
                                MATCHCASTE.add(Integer.parseInt(sycaste.trim()));
                            }

                            if(parsedData.PARTNERPREFBASICINFO.SYSMATCHSUBCASTE.equals(""))
                                parsedData.PARTNERPREFBASICINFO.SYSMATCHSUBCASTE = "0";
                            MATCHSUBCASTE = new ArrayList<>();
                            String[] sysSCaste = parsedData.PARTNERPREFBASICINFO.SYSMATCHSUBCASTE.split("~");
                            for (String sysSubCas : sysSCaste) {
                                MATCHSUBCASTE.add(Integer.parseInt(sysSubCas.trim()));
                            }

                            if(parsedData.PARTNERPREFBASICINFO.SYSPPGOTHRAID.equals(""))
                                parsedData.PARTNERPREFBASICINFO.SYSPPGOTHRAID = "998";
                            PPGOTHRAID = new ArrayList<>();
                            String[] sysGothra = parsedData.PARTNERPREFBASICINFO.SYSPPGOTHRAID.split("~");
                            for (String sysGothr : sysGothra) {
                                PPGOTHRAID.add(Integer.parseInt(sysGothr.trim()));
                            }

                            MANGLIK = new ArrayList<>();
                            MANGLIK.add(0);
                            STARID = new ArrayList<>();
                            STARID.add(0);
                        }
                        // The age lists built here run to 70 so that every stored age, including
                        // the default end age of 70, gets a label.
                        if (AppState.getInstance().getMemberGender().equals("M"))
                            loadMaleAgeListInit();
                        else
                            loadFemaleAgeListInit();
                        // Each list is loaded before the show method that reads it.
                        // showHideHavChildText runs before showHavChildText because it may reset
                        // HAVINGCHILDREN to 0.
                        showStartAge();showEndAge();
                        loadMariStateList();showMariStateText();
                        loadHavChildList();showHideHavChildText();showHavChildText();
                        // loadHeightList fills heightMap, which both height labels read.
                        loadHeightList();showStartHeight();showEndHeight();
                        loadPhysicalList();showPhysicalText();
                        loadEatList();showEatText();
                        loadDrinkList();showDrinkText();
                        loadSmokeList();showSmokeText();
                    }
                    break;
                    // Reply to a save. A positive tempCnt replaces the shown count first. Success
                    // resets sort and refine values, opens EditSuccessPopup with the success text
                    // for request code 10 and marks PP_Status. ERRCODE 2 logs the code and shows
                    // the error text. Other replies open no popup.
                    case 1129: {
                        progressBar.setVisibility(View.GONE);

                        MessageResponse get_msg = ApiClient.getInstance().parseResponse(result, MessageResponse.class);

                        if(OwnProfileEdit.tempCnt>0)
                            OwnProfileEdit.searchCnt = OwnProfileEdit.tempCnt;

                        if (get_msg.RESPONSECODE == 1)
                        {
                            if(sortRefineDataStore == null)
                                sortRefineDataStore = SortRefineDataStore.getInstance();
                            if(sortRefineDataStore != null)
                                sortRefineDataStore.resetSortRefineValue();

                            Intent editIntent = new Intent(BmAppstate.getInstance().getContext(), EditSuccessPopup.class);
                            editIntent.putExtra("editcontent", get_msg.SUCCESSCONTENT);
                            editIntent.putExtra("successFailure",true);
                            activity.startActivityForResult(editIntent, 10);
                            PreferenceStore.getInstance("RememberPassword").putData("PP_Status", "1");
                        }
                        else if (get_msg.ERRCODE == 2)
                        {
                            AnalyticsManager.sendErrorCode(get_msg.ERRCODE, Constants.str_ExURL,"BasicPPFrag");
                            Intent editIntent = new Intent(BmAppstate.getInstance().getContext(), EditSuccessPopup.class);
                            editIntent.putExtra("editcontent", get_msg.ERRORCONTENT);
                            activity.startActivity(editIntent);
                        }
                        // The card at PCSCardPosition is removed only while a search card pager
                        // exists, the card flag is 1 and profile-completion entries are present.
                        // The flag is then cleared, so the removal happens at most once while it
                        // stays 0.
                        if(SearchResultFragment.cardPagerAdapter != null) {
                            if (CardPagerAdapter.PP_CARD_AVAILABLE == 1) {
                                if (HomeScreen.profileComp != null && HomeScreen.profileComp.size() > 0) {
                                    SearchResultFragment.removePCScard(PCSCardPosition);
                                    PreferenceStore.getInstance("RememberPassword").putData("PP_Status", "1");
                                    CardPagerAdapter.PP_CARD_AVAILABLE = 0;
                                }
                            }
                        }
                    }
                    break;
                }//switch
            }//if
            else{
                Config.getInstance().reportNetworkProblem();
            }
        }
        catch (Exception ex) {
            // The overlay is hidden for every action, even those started with no overlay showing.
            progressBar.setVisibility(View.GONE);
            switch (action) {
                case 1129:
                {
                    Intent editIntent = new Intent(BmAppstate.getInstance().getContext(), EditSuccessPopup.class);
                    editIntent.putExtra("editcontent", getString(R.string.edit_try_later));
                    activity.startActivity(editIntent);
                }
                break;
                case 1029:
                    edit_try_again_layout.setVisibility(View.VISIBLE);
                    edit_try_again_layout.setOnClickListener(this);
                    break;

            }
            exe_track.TrackLog(ex);
        }
    }

    /**
     * Mirrors the exception path, but only while the fragment is still attached to an activity, so
     * a late error after detaching touches no views.
     */
    @Override
    public void onReceiveError(int action, String url) {
        activity = getActivity();
        if (activity != null && isAdded()) {
            progressBar.setVisibility(View.GONE);
            switch (action) {
                case 1129:
                {
                    Intent editIntent = new Intent(BmAppstate.getInstance().getContext(), EditSuccessPopup.class);
                    editIntent.putExtra("editcontent", getString(R.string.edit_try_later));
                    activity.startActivity(editIntent);
                }
                break;
                case 1029:
                    edit_try_again_layout.setVisibility(View.VISIBLE);
                    edit_try_again_layout.setOnClickListener(this);
                    break;
            }
        }
    }
}
