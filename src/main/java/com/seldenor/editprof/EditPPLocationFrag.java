/*
 * Lets the user edit the location part of a partner preference: country, Indian states, US states,
 * Indian cities and citizenship, shown inside ActivityEditProfile. After the view is created, the
 * saved values are fetched (request 1029, after a 600 ms delay), parsed into the MATCH* id lists
 * and shown as row texts. Tapping a row stores a MultiSelectListAdapter and a loadType in AppState
 * and calls the activity's loadRightMenu(2); the ticked items come back through
 * fillUserSelectedMultiVal, which rewrites the dependent lists and runs constructPPLocationUrl(1)
 * for a preview count. Save runs constructPPLocationUrl(0), which posts the '~'-joined ids as form
 * fields (request 1129). Every reply arrives in onReceiveResult keyed by its request code, and
 * failures fall back to the per-code recovery in onReceiveError.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldenor.AppState;
import com.seldenor.MultiSelectListAdapter;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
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

import app.model.DropdownOptions;
import app.model.MessageResponse;
import app.model.PartnerLocationPrefsResponse;
import app.model.PartnerPrefResponse;
import app.model.SearchResponse;

import app.params.ApiUrlBuilder;
import app.state.SearchFilters;
import app.util.UiHelper;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;

import app.prefs.PreferenceStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The fragment is its own click listener for every row and its own ResponseListener for every
 * request it queues, so both callbacks tell events apart only by view id or request code.
 */
public class EditPPLocationFrag extends Fragment implements View.OnClickListener, ResponseListener {
	public static final String TAG = "EditPPLocationFrag";
	public Resources mResources;
	/**
	 * Key given to the continent header rows in the country and citizenship lists; these headers
	 * share the key space with real country ids and are never added ticked.
	 */
	public int loadValue = 505050;
	public View view;
	/**
	 * Static flag set in onActivityCreated when the meter is on; the first successful 1014 reply
	 * copies its total into OwnProfileEdit.searchCnt as the baseline and clears the flag, so later
	 * counts animate from that baseline.
	 */
	public static boolean getsearchcount = false;
	public TextView runOnnumber;
	public ImageView viewmeteralign;
	public LinearLayout progressBar;
	public Handler handler;
	public Activity activity;
	public ExceptionTrack exe_track = ExceptionTrack.getInstance();
	/**
	 * Selected ids per field, filled from the 1029 reply and replaced by fillUserSelectedMultiVal;
	 * 0 stands for Any, and every selection case there puts a lone 0 back when the user leaves a
	 * field empty.
	 */
	public ArrayList<Integer> MATCHCITIZENSHIP, MATCHCOUNTRY;
	public ArrayList<Integer> MATCHINDIANSTATES, MATCHINDIANCITY, MATCHUSSTATES;
	public EditText pp_state_row;
	public EditText pp_city_row;
	public EditText pp_state_row_us;
	public EditText count_row;
	public EditText citiship_row;
	public View stateindline, stateusline, cityindline;
	
	/**
	 * Reused by every constructPPLocationUrl call and never cleared here, so each key is
	 * overwritten in place and the delayed 1129 request sends whatever the map holds when its
	 * Runnable runs.
	 */
	public ArrayMap<String, String> nameValuePairs;
	
	public LinearLayout edit_try_again_layout;
	public Button edit_cancel,edit_pp_resid_state_ind, edit_pp_resid_state_us, edit_pp_resid_city,edit_pp_count_livin, edit_pp_citiship;
	/**
	 * Checkbox rows for the multi-select adapter, each with an Any row keyed 0 at index 0 and
	 * ticks copied from the matching MATCH* list when built or reset; cityList stays null until a
	 * 1108 reply fills it and is set back to null when the Indian state choice changes while the
	 * city row is shown.
	 */
	public ArrayList<ChkBoxArrayClass> stateIndList, stateUsList, countryList, cityList,citizenshipList;
	public RelativeLayout edit_pp_lo_layinc;
	public TextInputLayout pp_state_row_parent,citiship_row_parent;
	public TextInputLayout pp_state_row_us_parent,pp_city_row_parent;
	
	/**
	 * Read from the fragment arguments and passed to SearchResultFragment.removePCScard when a
	 * save reply arrives and the card conditions hold.
	 */
	public int PCSCardPosition;
	public BmApiInterface RetroApiCall = UiHelper.createService(BmApiInterface.class);
	/**
	 * Alias of this, handed to every enqueue call, including the ones made from inside the delayed
	 * Runnables.
	 */
	public final ResponseListener mListener = this;
	/**
	 * Fetched lazily after a successful save so the stored sort and refine values can be reset.
	 */
	public SortRefineDataStore sortRefineDataStore;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		// Inflated without attaching to the container; onActivityCreated finds every child through
		// this view, so the lookups depend on it being set here first.
		view = inflater.inflate(R.layout.edit_pp_location_textinputlyt, container, false);
		
		return view;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Falls back to getActivity when onAttach left activity null; later handlers cast it to
		// ActivityEditProfile and use it to start popups.
		if(activity == null) {
			activity = getActivity();
		}
		mResources = getResources();

		// A Handler on the thread running onActivityCreated, the main thread; every delayed
		// request in this class is posted through it.
		handler = new Handler();
		Bundle pccard = getArguments();
		// Needs the fragment to be created with arguments, since getArguments() is dereferenced
		// directly; a missing key reads as 0.
		PCSCardPosition = pccard.getInt("PCSCardPosition");

		progressBar = (LinearLayout) view.findViewById(R.id.ProgressBar);
		progressBar.setOnClickListener(null);
		edit_try_again_layout = (LinearLayout) view.findViewById(R.id.try_again_layout);

		TextView edit_save = (TextView) view.findViewById(R.id.edit_save);
		
		pp_state_row_parent = (TextInputLayout) view.findViewById(R.id.pp_state_row_parent);
		pp_state_row_us_parent = (TextInputLayout) view.findViewById(R.id.pp_state_row_us_parent);
		pp_city_row_parent = (TextInputLayout) view.findViewById(R.id.pp_city_row_parent);
		citiship_row_parent = (TextInputLayout) view.findViewById(R.id.citiship_row_parent);
		runOnnumber = (TextView) view.findViewById(R.id.runonNumber);
		edit_pp_lo_layinc =  (RelativeLayout) view.findViewById(R.id.edit_pp_prof_lay);

		//param value For PPMETER
		int ppmeter = (int) new PreferenceStore("RememberPassword").getValue("editppmeter", 1);
		if (ppmeter == 1) {
			edit_pp_lo_layinc.setVisibility(View.VISIBLE);
		} else {
			edit_pp_lo_layinc.setVisibility(View.GONE);
		}

		// More than one match takes the plural string, while 0 and 1 take the singular one. The
		// colour is the resource colour with its alpha byte masked off, so a colour 0xFF112233 is
		// written as "#112233".
		if (OwnProfileEdit.searchCnt > 1) {
			runOnnumber.setText(Html.fromHtml("<font color=\"" + String.format("#%06X", 0xFFFFFF & getResources().getColor(R.color.bm_black)) + "\"><b><big>" + Integer.toString(OwnProfileEdit.searchCnt) + "</big></b></font>" + "&nbsp;" + getResources().getString(R.string.PPmeter_matches)));
		} else {
			runOnnumber.setText(Html.fromHtml("<font color=\"" + String.format("#%06X", 0xFFFFFF & getResources().getColor(R.color.bm_black)) + "\"><b><big>" + Integer.toString(OwnProfileEdit.searchCnt) + "</big></b></font>" + "&nbsp;" + getResources().getString(R.string.PPmeter_match)));
		}

		//ppmeter image changes
		viewmeteralign = (ImageView) view.findViewById(R.id.viewmeteralign);
		// Counts 21 to 99 show meter_04 and 0 to 20 show meter_05; for example 50 gives meter_04
		// and 20 gives meter_05, while 100 or more leaves the image set by the layout.
		if (OwnProfileEdit.searchCnt < 100 && OwnProfileEdit.searchCnt > 20) {
			viewmeteralign.setImageDrawable(getResources().getDrawable(R.drawable.meter_04));
		} else if (OwnProfileEdit.searchCnt >= 0 && OwnProfileEdit.searchCnt <= 20) {
			viewmeteralign.setImageDrawable(getResources().getDrawable(R.drawable.meter_05));
		}

		pp_state_row = (EditText)view.findViewById(R.id.pp_state_row);
		pp_city_row = (EditText)view.findViewById(R.id.pp_city_row);
		pp_city_row_parent = (TextInputLayout) view.findViewById(R.id.pp_city_row_parent);
		pp_state_row_us = (EditText)view.findViewById(R.id.pp_state_row_us);
		citiship_row = (EditText)view.findViewById(R.id.citiship_row);
		count_row = (EditText)view.findViewById(R.id.count_row);

		pp_state_row.setOnClickListener(this);
		pp_city_row.setOnClickListener(this);
		pp_state_row_us.setOnClickListener(this);
		citiship_row.setOnClickListener(this);
		count_row.setOnClickListener(this);
		edit_save.setOnClickListener(this);
		// The capacity is only a starting size; the map grows as constructPPLocationUrl adds its
		// fields.
		nameValuePairs = new ArrayMap<String, String>(2);

		// With the meter on, asks for a starting match count: directly from the stored matching
		// URL (1014) when there is one, otherwise by first fetching the partner preferences
		// (1013), whose handler builds that URL and then queues the 1014 search itself.
		if(ppmeter == 1){
			getsearchcount = true;
			if (AppState.getInstance().Member_PP_Matching_Url != null) {
				Call<SearchResponse> call_PP = RetroApiCall.getSearchResultAPI(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE, Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("SearchResults", new String[]{AppState.getInstance().Member_PP_Matching_Url + "^VIEWED=1^PPMETER=1^RECENT=1^PPSET=" + AppState.getInstance().getMemberStats().get("PARTNERPREFSET")})));
				ApiClient.getInstance().enqueue(call_PP, mListener, 1014);
				ApiClient.pendingCalls.add(call_PP);
			} else {
				Call<PartnerPrefResponse> call_Partner = RetroApiCall.getSearchPartnerPrefAPI(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE, Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("PartnerPreference")));
				ApiClient.getInstance().enqueue(call_Partner, mListener, 1013);
				ApiClient.pendingCalls.add(call_Partner);
			}
		}
		// The location fetch runs whether or not the meter is on.
		callWebService();
	}


	@Override
	public void onClick(View v){

		if(activity==null){
			activity = getActivity();
		}
		// Each selector row prepares its list, records its field in AppState.loadType and then
		// calls the activity's loadRightMenu(2); fillUserSelectedMultiVal later reads the same
		// loadType to learn which field the ticked items belong to.
		switch (v.getId()) {
		case R.id.edit_save:
			constructPPLocationUrl(0);
			break;
		case R.id.pp_city_row:
			// Cities are fetched from the server on the first tap, or again after a state change
			// has cleared cityList; the adapter is created only when the 1108 reply arrives, and
			// with no network nothing is opened.
			if (cityList == null) {
				AppState.getInstance().loadType = 83;
				AppState.getInstance().Search_multi_List_Adpter = null;
				if (Config.getInstance().isNetworkAvailable()) {
					((ActivityEditProfile) activity).loadRightMenu(2);
					loadCityFromWebService();
				}
			} else {
				// Cached cities are re-ticked against the current MATCHINDIANCITY before the
				// adapter is rebuilt on them.
				resetCityList();
				AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, cityList);
				AppState.getInstance().loadType = 83;
				((ActivityEditProfile) activity).loadRightMenu(2);
			}
			break;
		case R.id.pp_state_row:
			// Rebuilds the Indian state rows from the current selection, including the bold zone
			// rows, or loads them if none exist yet.
			resetIndStateList();
			AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, stateIndList);
			AppState.getInstance().loadType = 81;
			((ActivityEditProfile) activity).loadRightMenu(2);
			break;
		
		case R.id.pp_state_row_us:
			// Re-ticks the US rows, or loads them on the first tap.
			resetUsStateList();
			AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, stateUsList);
			AppState.getInstance().loadType = 82;
			((ActivityEditProfile) activity).loadRightMenu(2);
			break;
		case R.id.count_row:
			// Country and citizenship rows are rebuilt from local data on every tap, so their
			// ticks follow the current MATCH lists.
			loadCountryList();
			AppState.getInstance().isFromRefineSearch = false;
			AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, countryList);
			AppState.getInstance().loadType = 80;
			((ActivityEditProfile) activity).loadRightMenu(2);
			break;
		case R.id.citiship_row:
			loadcitizenshipList();
			AppState.getInstance().isFromRefineSearch = false;
			AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, citizenshipList);
			AppState.getInstance().loadType = 84;
			((ActivityEditProfile) activity).loadRightMenu(2);
			break;
		// This listener is only set by callWebService and the 1029 error paths; the tap hides the
		// prompt and retries the fetch when the network is back, and otherwise does nothing.
		case R.id.try_again_layout:
			if (Config.getInstance().isNetworkAvailable()) {
				edit_try_again_layout.setVisibility(View.GONE);
				edit_try_again_layout.setOnClickListener(null);
				callWebService();
			}
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onAttach(Context context){
		super.onAttach(context);
		activity = getActivity();
	}


	/**
	 * Shows the progress bar and queues the location fetch (1029) after 600 ms, using form number
	 * 11, the same value sent as EDITFORM on save; without network it shows the try-again layout
	 * and makes this fragment its click listener, so onClick can retry.
	 */
	private void callWebService() {
		if (Config.getInstance().isNetworkAvailable()) {
			progressBar.setVisibility(View.VISIBLE);
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					Call<PartnerLocationPrefsResponse> call = RetroApiCall.fetchpplocation(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE, Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("editpproffetch", new String[]{"11", "editpproffetch"})));
					ApiClient.getInstance().enqueue(call, mListener, 1029);
				}
			}, 600L);
		} else {
			edit_try_again_layout.setVisibility(View.VISIBLE);
			edit_try_again_layout.setOnClickListener(this);
		}
	}
	/**
	 * Joins each MATCH list into a '~'-separated id string and passes it both to the form map and
	 * to an update helper. pman 0 is a real save (EditUpdatePP, request 1129); pman 1 is a preview
	 * after each pick (EditTempPPUpdate, plus a 1014 count when the meter is on). All five MATCH
	 * lists must be non-null, which the 1029 reply sets up.
	 */
	public void constructPPLocationUrl(int pman) {
				
		// Skipped entirely while the try-again layout is visible, which callWebService and the
		// 1029 error paths set when the location fetch cannot run or fails.
		if(edit_try_again_layout.getVisibility() == View.GONE) {
	    	
			EditUpdatePP editUpdtPPObj = new EditUpdatePP();
			EditTempPPUpdate editTempPPUpdateObj = new EditTempPPUpdate();
			// Identity and client fields are written in both modes, although only pman 0 sends the
			// map.
			nameValuePairs.put("MATRIID", AppState.getInstance().getMemberMatriID());
			nameValuePairs.put("OUTPUTTYPE", "2");
			nameValuePairs.put("APPTYPE", Integer.toString(Constants.APPTYPE));
			nameValuePairs.put("APPVERSION", "" + Constants.APPVERSION);
			nameValuePairs.put("APPVERSIONCODE", Integer.toString(Constants.APPVERSIONCODE));
			nameValuePairs.put("ENCID", AppState.getInstance().getMemberEncryptMatriID());
			nameValuePairs.put("TOKENID", AppState.getInstance().getMemberToken());

			// PID is added only when the unified request id is non-empty.
			if(!UnifiedHomeFragment.UnifiedrequestID.equalsIgnoreCase("")) {
				nameValuePairs.put("PID", UnifiedHomeFragment.UnifiedrequestID);
			}

			// A separator follows every element but the last, so [98, 222] becomes "98~222", [0]
			// becomes "0" and an empty list becomes "".
			StringBuilder mentionCountryval = new StringBuilder();
			int mentonCount = 0;
			for (Integer country_id : MATCHCOUNTRY) {
				mentionCountryval.append(country_id);
				if (mentonCount < MATCHCOUNTRY.size() - 1) {
					mentionCountryval.append("~");
				}
				mentonCount++;

			}
			if(pman == 0) {
				editUpdtPPObj.setppCountry(String.valueOf(mentionCountryval.toString()));
			} else {
				editTempPPUpdateObj.setppCountry(String.valueOf(mentionCountryval.toString()));
			}
			nameValuePairs.put("COUNTRY", mentionCountryval.toString());

			StringBuilder mentionstateindval = new StringBuilder();
			int MentionstateindCount = 0;
			// zone ids are left out of the Indian state list
			Integer[] id = {1001,1002,1003,1004,1005,1006};
			for (Integer stateind_id : MATCHINDIANSTATES) {
				List<Integer> intList = Arrays.asList(id);
				if (!intList.contains(stateind_id)){
					mentionstateindval.append(stateind_id);
				}
				if (MentionstateindCount < MATCHINDIANSTATES.size() - 1 && !intList.contains(stateind_id)) {
					mentionstateindval.append("~");
				}
				MentionstateindCount++;
			}
			String mentionstateindepartner = mentionstateindval.toString();
			nameValuePairs.put("INSTATE", mentionstateindval.toString());

			StringBuilder mentionstateusval = new StringBuilder();
			int MentionstateusalCount = 0;
			for (Integer stateus_id : MATCHUSSTATES) {
				mentionstateusval.append(stateus_id);
				if (MentionstateusalCount < MATCHUSSTATES.size() - 1) {
					mentionstateusval.append("~");
				}
				MentionstateusalCount++;

			}
			
			// The helper gets a single state string: Indian only when the US string is "0", US
			// only when the Indian string is "0", and both joined by "~" when neither is "0". With
			// Indian "5~7" and US "12" that gives "5~7~12"; when both are "0", no state is set on
			// the helper.
			if(pman == 0){
				if(!mentionstateindepartner.equalsIgnoreCase("0") && mentionstateusval.toString().equalsIgnoreCase("0"))
				{
					editUpdtPPObj.setppState(String.valueOf(mentionstateindepartner));
				}else if(mentionstateindepartner.equalsIgnoreCase("0") && !mentionstateusval.toString().equalsIgnoreCase("0")){
					editUpdtPPObj.setppState(String.valueOf(mentionstateusval.toString()));
				}else if(!mentionstateindepartner.equalsIgnoreCase("0") && !mentionstateusval.toString().equalsIgnoreCase("0")){
					editUpdtPPObj.setppState(String.valueOf(mentionstateindepartner + "~" + mentionstateusval));
				}
			}else{
				if(!mentionstateindepartner.equalsIgnoreCase("0") && mentionstateusval.toString().equalsIgnoreCase("0"))
				{
					editTempPPUpdateObj.setppState(String.valueOf(mentionstateindepartner));
				}else if(mentionstateindepartner.equalsIgnoreCase("0") && !mentionstateusval.toString().equalsIgnoreCase("0")){
					editTempPPUpdateObj.setppState(String.valueOf(mentionstateusval.toString()));
				}else if(!mentionstateindepartner.equalsIgnoreCase("0") && !mentionstateusval.toString().equalsIgnoreCase("0")){
					editTempPPUpdateObj.setppState(String.valueOf(mentionstateindepartner + "~" + mentionstateusval));
				}
			}
			
			nameValuePairs.put("USASTATE", mentionstateusval.toString());
			
			StringBuilder mentionCityval = new StringBuilder();
			int MentionCityposition = 0;
			// The shared AppState city list is cleared and refilled with the city ids as strings
			// in both modes; only a save also stores the joined string in AppState and in the
			// RememberPassword store.
			AppState.getInstance().Discover_loc_array_pp.clear();
			for (Integer city_id : MATCHINDIANCITY) {
				mentionCityval.append(city_id);
				if (MentionCityposition < MATCHINDIANCITY.size() - 1) {
					mentionCityval.append("~");
				}
				MentionCityposition++;
				AppState.getInstance().Discover_loc_array_pp.add(Integer.toString(city_id));
			}
			if(pman == 0) {
				AppState.getInstance().Discover_PP_City_Url = mentionCityval.toString();
				editUpdtPPObj.setppCity(String.valueOf(mentionCityval.toString()));
				new PreferenceStore("RememberPassword").storeValue("Discover_PP_City_Url", AppState.getInstance().Discover_PP_City_Url);
			} else {
				editTempPPUpdateObj.setppCity(String.valueOf(mentionCityval.toString()));		
			}
			nameValuePairs.put("CITY", mentionCityval.toString());
			
			// After showCountryText has emptied MATCHCITIZENSHIP, this loop adds nothing and
			// CITIZENSHIP is sent as "".
			StringBuilder mentionCitizenshipval = new StringBuilder();
			int MentionCitizenshipposition = 0;
			for (Integer citizenship_id : MATCHCITIZENSHIP) {
				mentionCitizenshipval.append(citizenship_id);
				if (MentionCitizenshipposition < MATCHCITIZENSHIP.size() - 1) {
					mentionCitizenshipval.append("~");
				}
				MentionCitizenshipposition++;

			}
			// Citizenship is the last field set on the helper before its onEditUpdatePP is called.
			if(pman == 0){
				editUpdtPPObj.setPpCitizenship(String.valueOf(mentionCitizenshipval.toString()));
				editUpdtPPObj.onEditUpdatePP();
			}else{
				editTempPPUpdateObj.setPpCitizenship(String.valueOf(mentionCitizenshipval.toString()));
				editTempPPUpdateObj.onEditUpdatePP();
			}
			nameValuePairs.put("CITIZENSHIP", mentionCitizenshipval.toString());
			nameValuePairs.put("EDITFORM", Integer.toString(11));
			// A Tamil device locale ("ta") is sent as "tm", and every other locale as "en".
			nameValuePairs.put("Lang",Constants.getcurrentlocaleofdevice(1).equals("ta")? "tm":"en");

			if(pman == 0){
					editUpdtPPObj.onEditUpdatePP();
			}else{
					editTempPPUpdateObj.onEditUpdatePP();
			}

			int ppmeter = (int) new PreferenceStore("RememberPassword").getValue("editppmeter", 1);

			if(pman == 0){
				progressBar.setVisibility(View.VISIBLE);
				// An analytics event is sent only when the stored DASHBOARD_PP value equals "Y"
				// case-insensitively; a missing value skips it.
				if (new PreferenceStore("RememberPassword").getValueOrNull("DASHBOARD_PP") != null && ((String) new PreferenceStore("RememberPassword").getValueOrNull("DASHBOARD_PP")).equalsIgnoreCase("Y")) {
					// GA Events
					AnalyticsManager.sendEvent("Dashboard", "Partner preference", "Edit PP");
				}
				// The request is built inside the Runnable, so it carries nameValuePairs as it
				// stands 600 ms later, not as it was filled above.
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						Call<MessageResponse> call = RetroApiCall.editProfileUpdate(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE, nameValuePairs);
						ApiClient.getInstance().enqueue(call, mListener, 1129);
					}
				}, 600L);

				AppState.getInstance().EditProfileDetails = 1 ;

			}else{
				// A preview count needs the meter on and a non-null, non-empty
				// AppState.Member_PP_Temp_Url; the suffix is appended, the result is written back
				// to that field and then sent as a 1014 search.
				if(ppmeter == 1 && pman == 1){
					if(AppState.getInstance().Member_PP_Temp_Url != null && !AppState.getInstance().Member_PP_Temp_Url.equals("")){
						String mURL = AppState.getInstance().Member_PP_Temp_Url;
						mURL += "^VIEWED=1^PPMETER=1^PPSET=" + (String)AppState.getInstance().getMemberStats().get("PARTNERPREFSET") + "^FROMPAGE=0^RECENT=1";

						AppState.getInstance().Member_PP_Temp_Url = mURL;
						Call<SearchResponse> call = RetroApiCall.getSearchResultAPI(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE, Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("SearchResults", new String[]{mURL})));
						ApiClient.getInstance().enqueue(call, mListener, 1014);
						ApiClient.pendingCalls.add(call);
					} 
				}
			}
			
	    }
		
	}
      
      /**
       * Builds the flat country list from local lookup 5: the Any row first, then for each
       * continent a header row keyed loadValue followed by its countries, each ticked when its id
       * is in MATCHCOUNTRY. MATCHCOUNTRY must already be filled, which the 1029 reply does.
       */
      private void loadCountryList() {
			Set<Map.Entry<String, LinkedHashMap<String, String>>> CountryList = LocalData.getDynamicArray(activity.getApplicationContext(), 5,null,false);
			if (countryList != null) {
				countryList.clear();
			}
			countryList = new ArrayList<ChkBoxArrayClass>();
			// The Any row is ticked when 0 is among the chosen countries.
			if(MATCHCOUNTRY.contains(0)) {
		    	countryList.add(new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
		    	
		    }else {
		    	countryList.add(new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));
		    }
			if (CountryList != null) {
				
				for (Map.Entry<String, LinkedHashMap<String, String>> Country_Value : CountryList) {
					String continent = Country_Value.getKey();
					
					LinkedHashMap<String, String> countryTree = Country_Value.getValue();
					countryList.add(new ChkBoxArrayClass(loadValue, continent,false));
					for(Map.Entry<String,String> countryvalue:countryTree.entrySet()){
						// Keys are parsed as ints; a non-numeric key throws, and during the 1029
						// reply that ends in the try-again layout.
						int countrykey = Integer.parseInt(countryvalue.getKey());
						if(MATCHCOUNTRY.contains(countrykey)){
							countryList.add(new ChkBoxArrayClass(countrykey, countryvalue.getValue(), true));
						}else{
							countryList.add(new ChkBoxArrayClass(countrykey, countryvalue.getValue(), false));
						}
						
					}
				}
				
				CountryList.clear();
			}
	}
      
      /**
       * Sets the country text from the ticked names, then compares that text with "Any" or
       * "India", ignoring case: those two hide the citizenship row, anything else shows it. In
       * both branches MATCHCITIZENSHIP is emptied and its text reset to Any, so a caller that
       * wants citizenship kept must rebuild it afterwards, as the 1029 handler does.
       */
      private void showCountryText() {
			count_row.setText(Constants.fromAppHtml(((ActivityEditProfile)activity).FindValuesinArray(countryList, MATCHCOUNTRY)));
			
			// citizenship is only asked for countries other than Any or India
			if(count_row.getText().toString().equalsIgnoreCase("Any") || count_row.getText().toString().equalsIgnoreCase("India")) {
				citiship_row.setVisibility(View.GONE);
				
				citiship_row.setText(activity.getString(R.string.any));
				if (MATCHCITIZENSHIP != null)
					MATCHCITIZENSHIP.clear();
				citiship_row_parent.setVisibility(View.GONE);
			}
			else {
				citiship_row.setVisibility(View.VISIBLE);
				if (MATCHCITIZENSHIP != null)
					MATCHCITIZENSHIP.clear();
				citiship_row.setText(activity.getString(R.string.any));
				citiship_row_parent.setVisibility(View.VISIBLE);
			}
		}
      
      /**
       * Uses the same lookup 5 and the same Any, continent-header and country layout as
       * loadCountryList, with ticks taken from MATCHCITIZENSHIP instead.
       */
      private void loadcitizenshipList() {
			Set<Map.Entry<String, LinkedHashMap<String, String>>> CitizenshipList = LocalData.getDynamicArray(activity.getApplicationContext(),5,null,false);
			if (citizenshipList != null) {
				citizenshipList.clear();
			}
			citizenshipList = new ArrayList<ChkBoxArrayClass>();
			if(MATCHCITIZENSHIP.contains(0)) {
		    	citizenshipList.add(new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
		    	
		    }else {
		    	citizenshipList.add(new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));
		    }
			if (CitizenshipList != null) {
				
				for (Map.Entry<String, LinkedHashMap<String, String>> Country_Value : CitizenshipList) {
					String continent = Country_Value.getKey();
					
					LinkedHashMap<String, String> countryTree = Country_Value.getValue();
					citizenshipList.add(new ChkBoxArrayClass(loadValue, continent,false));
					for(Map.Entry<String,String> countryvalue:countryTree.entrySet()){
						int countrykey = Integer.parseInt(countryvalue.getKey());
						if(MATCHCITIZENSHIP.contains(countrykey)){
							citizenshipList.add(new ChkBoxArrayClass(countrykey, countryvalue.getValue(), true));
						}else{
							citizenshipList.add(new ChkBoxArrayClass(countrykey, countryvalue.getValue(), false));
						}	
					}
				}
				
				CitizenshipList.clear();
			}
	}
      
      private void showcitizenshipText() {
    	  // Each row text is produced by ActivityEditProfile.FindValuesinArray from the row list
    	  // and the chosen ids, then rendered as HTML by Constants.fromAppHtml.
    	  citiship_row.setText(Constants.fromAppHtml(((ActivityEditProfile)activity).FindValuesinArray(citizenshipList, MATCHCITIZENSHIP)));
		}
      
      private void showUsStateText() {
			pp_state_row_us.setText(Constants.fromAppHtml(((ActivityEditProfile)activity).FindValuesinArray(stateUsList, MATCHUSSTATES)));
	}
      
      
      private void showIndianStateText() {
			// The Indian state text uses the activity's separate FindIndiainValuesArray rather
			// than FindValuesinArray.
			pp_state_row.setText(Constants.fromAppHtml(((ActivityEditProfile)activity).FindIndiainValuesArray(stateIndList, MATCHINDIANSTATES)));
	}
      
      private void showcityText() {
			// Needs cityList to be loaded; selections for the city field only come from a list
			// built from it.
			pp_city_row.setText(Constants.fromAppHtml(((ActivityEditProfile)activity).FindValuesinArray(cityList, MATCHINDIANCITY)));
		}
      
    /**
     * Receives the items the user left ticked; AppState.loadType, set when the row was tapped,
     * picks the field (80 country, 81 Indian state, 82 US state, 83 city, 84 citizenship). Each
     * case swaps in a new MATCH list, puts 0 back when it is empty, refreshes the dependent rows
     * and ends with a preview through constructPPLocationUrl(1). Any other loadType does nothing.
     */
    public void fillUserSelectedMultiVal(ArrayList<ChkBoxArrayClass> list) {

    	switch (AppState.getInstance().loadType) {
    	
		case 80:// Mention country
			if (MATCHCOUNTRY != null)
				MATCHCOUNTRY.clear();
			MATCHCOUNTRY = new ArrayList<Integer>();
			for (ChkBoxArrayClass chkBoxArrayClass : list) {
				MATCHCOUNTRY.add(chkBoxArrayClass.key);
			}
	        // Only a lone 0 or 98 clears citizenship here; a pick such as [98, 222] keeps it at
	        // this point.
	        if(MATCHCOUNTRY.size()==1 && (MATCHCOUNTRY.get(0) == 0 || MATCHCOUNTRY.get(0) == 98)){   // NO Need Citizenship when country=Any or equal India
	        	if (MATCHCITIZENSHIP != null)
	    		MATCHCITIZENSHIP.clear();
	        	
	        }
			// An empty pick becomes [0], that is Any.
			if(MATCHCOUNTRY.isEmpty()){
				MATCHCOUNTRY.add(0);
			}
			
			showCountryText();

			// A country change discards the old state and city picks: both state lists restart as
			// [0], and each state row is shown only when its country is picked, 98 for the Indian
			// row and 222 for the US one.
			if (MATCHINDIANSTATES != null)
				MATCHINDIANSTATES.clear();
			MATCHINDIANSTATES = new ArrayList<Integer>();
			MATCHINDIANSTATES.add(0);
			
			boolean checkstateInd = showHideIndStateVisi();

			if (checkstateInd) {
				// The state rows are loaded once and then kept; only their ticks are redone on
				// later taps.
				if (stateIndList == null) 
					loadIndianState();
				
				showIndianStateText();
			}
			
			
			if (MATCHUSSTATES != null)
				MATCHUSSTATES.clear();
			MATCHUSSTATES = new ArrayList<Integer>();
			MATCHUSSTATES.add(0);
			
			boolean checkstateUs = showHideUsStateVisi();

			if (checkstateUs) {
				if (stateUsList == null)
					loadUsState();
				
				showUsStateText();
			}
			
			// City List View
			if (MATCHINDIANCITY != null)
				MATCHINDIANCITY.clear();
			MATCHINDIANCITY = new ArrayList<Integer>();
			MATCHINDIANCITY.add(0);
			boolean checkcity = showHideCityVisi();

			if (checkcity) {

				if (cityList != null) {
					cityList.clear();
				}
				cityList = null;
				pp_city_row.setText(activity.getString(R.string.any));
				
			}
			constructPPLocationUrl(1);
			break;

		// New Indian states make the chosen cities stale: MATCHINDIANCITY returns to [0] and, if
		// the city row stays visible, cityList is dropped so the next tap on the city row fetches
		// cities for the new states.
		case 81:// Mention Indian State
			if (MATCHINDIANSTATES != null)
				MATCHINDIANSTATES.clear();

			MATCHINDIANSTATES = new ArrayList<Integer>();
			for (ChkBoxArrayClass chkBoxArrayClass : list) {

				MATCHINDIANSTATES.add(chkBoxArrayClass.key);
				
			}

			if (MATCHINDIANSTATES.isEmpty()) {
				MATCHINDIANSTATES.add(0);
			}

			showIndianStateText();
			
			// City List Visibility
			if (MATCHINDIANCITY != null)
				MATCHINDIANCITY.clear();
			MATCHINDIANCITY = new ArrayList<Integer>();
			MATCHINDIANCITY.add(0);
			
			boolean checkciti = showHideCityVisi();

			if (checkciti) {

				if (cityList != null) {
					cityList.clear();
				}
				cityList = null;
				pp_city_row.setText(activity.getString(R.string.any));
				
			}
			constructPPLocationUrl(1);
			break;

		// US states change no other field, so only the text and the preview are redone.
		case 82:// Mention US State
			if (MATCHUSSTATES != null)
				MATCHUSSTATES.clear();
			MATCHUSSTATES = new ArrayList<Integer>();
			
			for (ChkBoxArrayClass chkBoxArrayClass : list) {

				MATCHUSSTATES.add(chkBoxArrayClass.key);
				
			}
			if (MATCHUSSTATES.isEmpty()) {
				MATCHUSSTATES.add(0);
			}
			showUsStateText();
			constructPPLocationUrl(1);
			
			break;

		// Cities come from cityList, so this case only follows a tap that loaded or reused that
		// list.
		case 83:// Mention Indian City
			if (MATCHINDIANCITY != null)
				MATCHINDIANCITY.clear();
			MATCHINDIANCITY = new ArrayList<Integer>();
			
			for (ChkBoxArrayClass chkBoxArrayClass : list) {

				MATCHINDIANCITY.add(chkBoxArrayClass.key);
			
			}
			if (MATCHINDIANCITY.isEmpty()) {
				MATCHINDIANCITY.add(0);
			}
			showcityText();
			constructPPLocationUrl(1);
			
			break;
			
		// Citizenship is stored as picked; an empty pick becomes [0].
		case 84:// Mention citizenship
			
			if (MATCHCITIZENSHIP != null)
				MATCHCITIZENSHIP.clear();
			MATCHCITIZENSHIP = new ArrayList<Integer>();
			for (ChkBoxArrayClass chkBoxArrayClass : list) {
				MATCHCITIZENSHIP.add(chkBoxArrayClass.key);
			}
			if(MATCHCITIZENSHIP.isEmpty()){
				MATCHCITIZENSHIP.add(0);
			}
			showcitizenshipText();
			constructPPLocationUrl(1);
			break;
    	}
		
	}
    
    
 /**
  * Case-insensitive order by display name. The reset methods sort with it but then copy the rows
  * into a TreeSet, whose final order comes from ChkBoxArrayClass's own comparison.
  */
 class AlphaSort implements Comparator<ChkBoxArrayClass> {
		@Override
		public int compare(ChkBoxArrayClass a, ChkBoxArrayClass b) {
			return a.Value.compareToIgnoreCase(b.Value);
		}
	}
    
    /**
     * Builds the US state rows from local lookup 7 for country 222, ticked by MATCHUSSTATES; the
     * TreeSet orders them and drops rows that compare equal, and the Any row is then inserted at
     * index 0.
     */
    private void loadUsState() {
		TreeSet<ChkBoxArrayClass> mProfileNames = new TreeSet<ChkBoxArrayClass>();
		Set<Map.Entry<String, Object>> StateList = LocalData.getDynamicArray(activity.getApplicationContext(), 7,"222",false);
		
		if (StateList != null) {

			for (Map.Entry<String, Object> entry : StateList) {

				int key = Integer.parseInt(entry.getKey());
				if (MATCHUSSTATES.contains(key)) {
					mProfileNames.add(new ChkBoxArrayClass(key, entry
							.getValue().toString(), true));
				} else {
					mProfileNames.add(new ChkBoxArrayClass(key, entry
							.getValue().toString(), false));
				}

			}
		}
		if (stateUsList != null) {
			stateUsList.clear();
		}
		stateUsList = new ArrayList<ChkBoxArrayClass>(mProfileNames);
		if (MATCHUSSTATES.contains(0)) {
			stateUsList.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));

		} else {
			stateUsList.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));
		}

		mProfileNames.clear();
	}
    
    /**
     * Same as loadUsState but for country 98 and MATCHINDIANSTATES; the bold zone rows are added
     * only by resetIndStateList.
     */
    private void loadIndianState() {
		int mvalue = 98;

		TreeSet<ChkBoxArrayClass> sCasteName = new TreeSet<ChkBoxArrayClass>();

		Set<Map.Entry<String, Object>> StateListInd = LocalData.getDynamicArray(activity.getApplicationContext(), 7, String.valueOf(mvalue),false);

		if (StateListInd != null) {

			for (Map.Entry<String, Object> entry : StateListInd) {

				int key = Integer.parseInt(entry.getKey());

				if (MATCHINDIANSTATES.contains(key)) {
					sCasteName.add(new ChkBoxArrayClass(key, entry
							.getValue().toString(), true));
				} else {
					sCasteName.add(new ChkBoxArrayClass(key, entry
							.getValue().toString(), false));
				}

			}
		}
		if (stateIndList != null) {
			stateIndList.clear();
		}
		stateIndList = new ArrayList<ChkBoxArrayClass>(sCasteName);
		if (MATCHINDIANSTATES.contains(0)) {
			stateIndList.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));

		} else {
			stateIndList.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));
		}

		sCasteName.clear();
	}
    
    /**
     * Shows the US state field and its label only when 222 is among the chosen countries, and
     * returns whether it is shown so callers build the list only then.
     */
    private boolean showHideUsStateVisi() {
		if (MATCHCOUNTRY.contains(222)) {
			pp_state_row_us.setVisibility(View.VISIBLE);
			pp_state_row_us_parent.setVisibility(View.VISIBLE);
			return true;
		} else {
			pp_state_row_us.setVisibility(View.GONE);
			pp_state_row_us_parent.setVisibility(View.GONE);
			return false;
		}
	}
    /**
     * Shows the Indian state field and its label only when 98 is among the chosen countries, and
     * returns that result.
     */
    private boolean showHideIndStateVisi() {
		if (MATCHCOUNTRY.contains(98)) {
			pp_state_row.setVisibility(View.VISIBLE);
			pp_state_row_parent.setVisibility(View.VISIBLE);

			return true;
		} else {
			pp_state_row.setVisibility(View.GONE);
			pp_state_row_parent.setVisibility(View.GONE);

			return false;
		}
	}
    
    /**
     * The city row needs 98 among the countries and a specific state choice: countries [98] with
     * states [5, 7] show it, while states [0] hide it.
     */
    private boolean showHideCityVisi() {
		if (MATCHCOUNTRY.contains(98) && !MATCHINDIANSTATES.contains(0) ) {
			pp_city_row.setVisibility(View.VISIBLE);
			pp_city_row_parent.setVisibility(View.VISIBLE);
			return true;
		} else {

			pp_city_row.setVisibility(View.GONE);
			pp_city_row_parent.setVisibility(View.GONE);

			return false;
		}
	}
    
    /**
     * Fills the shared filter fields at once, then queues cityload (1108) after 500 ms; the reply
     * builds cityList and the adapter.
     */
    private void loadCityFromWebService() {
		
		constructUrlForFetchCity();

		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				Call<DropdownOptions> call = RetroApiCall.getregisterfieldsdet(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE, Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("cityload")));
				ApiClient.getInstance().enqueue(call, mListener, 1108);
			}
		}, 500L);
	}
    
    /**
     * Writes country 98 and the chosen Indian states, joined with "~", into the static
     * SearchFilters fields; for example states [5, 7] give "5~7".
     */
    private void constructUrlForFetchCity() {

    	SearchFilters.casteText = String.valueOf(98);
		SearchFilters.religionText = "";

		for (int i = 0; i < MATCHINDIANSTATES.size(); i++) {
			SearchFilters.religionText += String.valueOf(MATCHINDIANSTATES.get(i));
			if (i < MATCHINDIANSTATES.size() - 1) {
				SearchFilters.religionText += "~";
			}

		}

	}
    
    /**
     * Turns the id-to-name map from the 1108 reply into ticked rows with Any at index 0; a
     * non-numeric id makes parseInt throw, which the 1108 catch turns into the "Unable To load
     * city list" toast.
     */
    private void loadCityArrayList(LinkedHashMap<String, String> cityList1) {

		Iterator<Map.Entry<String, String>> cityIterator = cityList1.entrySet()
				.iterator();

		if (this.cityList != null) {
			this.cityList.clear();
		}

		TreeSet<ChkBoxArrayClass> mProfileNames = new TreeSet<ChkBoxArrayClass>();

		while (cityIterator.hasNext()) {

			Map.Entry<String, String> entry = cityIterator.next();
			int key = Integer.parseInt(entry.getKey());
			if (MATCHINDIANCITY.contains(key)) {
				mProfileNames.add(new ChkBoxArrayClass(key, entry.getValue(),
						true));
			} else {
				mProfileNames.add(new ChkBoxArrayClass(key, entry.getValue(),
						false));
			}
		}
		this.cityList = new ArrayList<ChkBoxArrayClass>(mProfileNames);
		if (MATCHINDIANCITY.contains(0)) {
			this.cityList.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
		} else {
			this.cityList.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));
		}

		mProfileNames.clear();

	}
    /**
     * Re-ticks an existing Indian state list: strips its leading rows, sorts and re-ticks the
     * states, then puts Any at index 0 and the bold zone rows from lookup 115 straight after it.
     * With no list yet, it falls back to loadIndianState.
     */
    private void resetIndStateList() {
		int any = 0;
    	if (stateIndList != null) {
			// drop the "Any" entry and, when present, the zone entries ahead of the states
			if (stateIndList.size() > 37) {
				stateIndList.remove(6);
				stateIndList.remove(5);
				stateIndList.remove(4);
				stateIndList.remove(3);
				stateIndList.remove(2);
				stateIndList.remove(1);
				stateIndList.remove(0);
			} else {
				stateIndList.remove(0);
			}

			TreeSet<ChkBoxArrayClass> mProfileNames = new TreeSet<ChkBoxArrayClass>();
			if (stateIndList.size() > 0) {
				Collections.sort(stateIndList, new AlphaSort());
			}

			for (ChkBoxArrayClass map : stateIndList) {

				int key = map.key;
				String Title = map.Value;
				if (MATCHINDIANSTATES.contains(key)) {
					mProfileNames
							.add(new ChkBoxArrayClass(key, Title, true));
				} else {

					mProfileNames
					.add(new ChkBoxArrayClass(key, Title, false));
				}
			}
			stateIndList = new ArrayList<ChkBoxArrayClass>(mProfileNames);

			// In the Any case the zone rows are added unticked; otherwise each one is ticked when
			// its id is in MATCHINDIANSTATES. Each zone name is wrapped in <b> tags.
			Set<Map.Entry<String, Object>> StateListInd = LocalData.getDynamicArray(activity.getApplicationContext(), 115,"1002",false);
			// any serves both as the insert index and as the Any id, and both are 0.
			if (MATCHINDIANSTATES.contains(any)) {
				stateIndList.add(any, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
				int cnt = 1;
				for (Map.Entry<String, Object> entry : StateListInd) {
					int key = Integer.parseInt(entry.getKey());
					String value = entry.getValue().toString();
					stateIndList.add(cnt,new ChkBoxArrayClass(key, "<b>" + value + "</b>", false));
					cnt = cnt + 1;
				}
			} else {
				stateIndList.add(any, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));
				int cnt = 1;
				for (Map.Entry<String, Object> entry : StateListInd) {
					int key = Integer.parseInt(entry.getKey());
					String value = entry.getValue().toString();
					if (MATCHINDIANSTATES.contains(key))
						stateIndList.add(cnt, new ChkBoxArrayClass(key, "<b>" + value + "</b>",true));
					else
						stateIndList.add(cnt, new ChkBoxArrayClass(key, "<b>" + value + "</b>", false));
					cnt = cnt + 1;
				}
			}

			mProfileNames.clear();
		} else {
			loadIndianState();
		}
	}

	/**
	 * Removes row 0 as the Any row, re-ticks the states by MATCHUSSTATES and inserts a fresh Any
	 * row; with no list yet it loads one instead.
	 */
	private void resetUsStateList() {
		if (stateUsList != null) {
			int any = 0;
			stateUsList.remove(any);
			TreeSet<ChkBoxArrayClass> mProfileNames = new TreeSet<ChkBoxArrayClass>();
			if (stateUsList.size() > 0) {
				Collections.sort(stateUsList, new AlphaSort());
			}

			for (ChkBoxArrayClass map : stateUsList) {

				int key = map.key;
				String Title = map.Value;
				if (MATCHUSSTATES.contains(key)) {
					mProfileNames
							.add(new ChkBoxArrayClass(key, Title, true));
				} else {

					mProfileNames.add(new ChkBoxArrayClass(key, Title,
							false));
				}
			}
			stateUsList = new ArrayList<ChkBoxArrayClass>(mProfileNames);
			
			if (MATCHUSSTATES.contains(any)) {
	
				stateUsList.add(any, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
	
			} else {
				stateUsList.add(any, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));
			}

			mProfileNames.clear();
		} else {
			loadUsState();
		}
	}

	/**
	 * Same rebuild for cities; it does nothing when cityList is null, so the city tap handler
	 * checks that case before calling it.
	 */
	private void resetCityList() {
		int any = 0;
		if (cityList != null) {
			TreeSet<ChkBoxArrayClass> mProfileNames = new TreeSet<ChkBoxArrayClass>();
			cityList.remove(any);
			if(cityList.size() > 0){
				Collections.sort(cityList,new AlphaSort());
			}
			
			for (ChkBoxArrayClass map : cityList) {
				int key = map.key;
				String Title = map.Value;
				if (MATCHINDIANCITY.contains(key)) {
					mProfileNames.add(new ChkBoxArrayClass(key, Title,
							true));
				} else {
	
					mProfileNames.add(new ChkBoxArrayClass(key, Title,
							false));
				}
			}
	
			cityList = new ArrayList<ChkBoxArrayClass>(mProfileNames);
			if (MATCHINDIANCITY.contains(any)) {
	
				cityList.add(any, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
	
			} else {
				cityList.add(any, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));
			}

			mProfileNames.clear();
		} 

	}
      
@Override
public void onReceiveResult(int resultFor, Response response, String message) {
	if(response!=null){
	switch (resultFor) {
		case 1129 :
			try {
					// Save reply: the progress bar shown when the save was queued is hidden first.
					progressBar.setVisibility(View.GONE);

					MessageResponse messageResponse = ApiClient.getInstance().parseResponse(response, MessageResponse.class);

					// A positive preview count from OwnProfileEdit.tempCnt becomes the stored
					// count once the save reply is in.
					if (OwnProfileEdit.tempCnt > 0) {
						OwnProfileEdit.searchCnt = OwnProfileEdit.tempCnt;
					}
					
					// On success, shows the popup through startActivityForResult with request code
					// 10, resets the sort and refine values for the next search and stores
					// PP_Status "1".
					if (messageResponse.RESPONSECODE == 1) {
						
						Intent in = new Intent(activity.getApplicationContext(),
								EditSuccessPopup.class);
						in.putExtra("editcontent", messageResponse.SUCCESSCONTENT);
						in.putExtra("successFailure", true);
						activity.startActivityForResult(in, 10);
						
						if(sortRefineDataStore == null) {
							sortRefineDataStore = SortRefineDataStore.getInstance();
						}
						if(sortRefineDataStore != null) {
							sortRefineDataStore.resetSortRefineValue();        // reset the sort and refine values for a new search
						}

						PreferenceStore.forName("RememberPassword").putValue("PP_Status", "1");

					} else if (messageResponse.ERRCODE == 2) {
						// Only ERRCODE 2 gets an error popup, started without a result code; other
						// failure codes show nothing more.
						AnalyticsManager.sendErrorCode(messageResponse.ERRCODE, Constants.str_ExURL, "EditPPLocationFrag");
						Intent in = new Intent(activity.getApplicationContext(),
								EditSuccessPopup.class);
						in.putExtra("editcontent", messageResponse.ERRORCONTENT);
						activity.startActivity(in);
					}


					// Whatever the outcome, the PCS card is removed and its flag cleared when the
					// results pager exists, the card is flagged available and
					// HomeScreen.profileComp is non-empty.
					if (SearchResultFragment.cardPagerAdapter != null && CardPagerAdapter.PP_CARD_AVAILABLE == 1 && HomeScreen.profileComp != null && HomeScreen.profileComp.size() > 0) {
						SearchResultFragment.removePCScard(PCSCardPosition);
						PreferenceStore.forName("RememberPassword").putValue("PP_Status", "1");
						CardPagerAdapter.PP_CARD_AVAILABLE = 0;
					}

				} catch (Exception e) {
				// Shared recovery, the same as onReceiveError for this code, after which the
				// exception is logged through ExceptionTrack.
				progressBar.setVisibility(View.GONE);
				if (resultFor == 1029) {
					edit_try_again_layout.setVisibility(View.VISIBLE);
					edit_try_again_layout.setOnClickListener(this);
				} else if (resultFor == 1108) {
					((ActivityEditProfile) activity).removeEditProgess(2);
					((ActivityEditProfile) activity).closeDrawer();
					Config.getInstance().showToast(activity, "Unable To load city list");
				} else if (resultFor == 1129) {
					Intent in = new Intent(activity.getApplicationContext(), EditSuccessPopup.class);
					in.putExtra("editcontent", getString(R.string.edit_try_later));
					activity.startActivity(in);
				}
					exe_track.TrackLog(e);
				}
		break;
		
		case 1029 :
			

			 try {
		    		progressBar.setVisibility(View.GONE);

					PartnerLocationPrefsResponse partnerLocationPrefsResponse = ApiClient.getInstance().parseResponse(response, PartnerLocationPrefsResponse.class);

					 // PARTNERPREFSET "1" selects the member's own MATCH* values; anything else
					 // selects the SYSMATCH* ones. Each value is a '~'-separated id string, and ""
					 // becomes "0", so "98~222" gives [98, 222] and "" gives [0]; a non-numeric
					 // piece throws and shows the try-again layout.
					 boolean checkPPsetcheck = partnerLocationPrefsResponse.PARTNERPREFLOCATIONINFO.PARTNERPREFSET.equals("1") ? true : false;
						
			    		if (checkPPsetcheck) {
				    		if (partnerLocationPrefsResponse.PARTNERPREFLOCATIONINFO.MATCHCOUNTRY.equals("")) {
								partnerLocationPrefsResponse.PARTNERPREFLOCATIONINFO.MATCHCOUNTRY = "0";
							}
				    		
				    		MATCHCOUNTRY = new ArrayList<Integer>();
				    		
				    		for (String matchcountry : partnerLocationPrefsResponse.PARTNERPREFLOCATIONINFO.MATCHCOUNTRY
				    				.split("~")) {
								MATCHCOUNTRY.add(Integer.parseInt(matchcountry.trim()));
				    		}
			    		} else {
			    			if (partnerLocationPrefsResponse.PARTNERPREFLOCATIONINFO.SYSMATCHCOUNTRY.equals("")) {
			    				partnerLocationPrefsResponse.PARTNERPREFLOCATIONINFO.SYSMATCHCOUNTRY = "0";
		    				}
			    			
			    			MATCHCOUNTRY = new ArrayList<Integer>();
			    			
			    			for (String matchcountry : partnerLocationPrefsResponse.PARTNERPREFLOCATIONINFO.SYSMATCHCOUNTRY
			    					.split("~")) {
			    				MATCHCOUNTRY.add(Integer.parseInt(matchcountry.trim()));
							}
			    		}
			    		
			    		// Countries are applied first because the state and city rows depend on
			    		// MATCHCOUNTRY and showCountryText empties MATCHCITIZENSHIP; citizenship
			    		// is parsed last so that clearing cannot wipe it.
			    		loadCountryList();
				    	showCountryText();
			    		
			    		if (checkPPsetcheck) {
				    		if (partnerLocationPrefsResponse.PARTNERPREFLOCATIONINFO.MATCHINDIANSTATES.equals("")) {
		    					partnerLocationPrefsResponse.PARTNERPREFLOCATIONINFO.MATCHINDIANSTATES = "0";
		    				}
				    		
				    		MATCHINDIANSTATES = new ArrayList<Integer>();
				    		
				    		for (String matchindianstates : partnerLocationPrefsResponse.PARTNERPREFLOCATIONINFO.MATCHINDIANSTATES.split("~")) {
				    			MATCHINDIANSTATES.add(Integer.parseInt(matchindianstates.trim()));
				    		}
			    		} else {
			    			if (partnerLocationPrefsResponse.PARTNERPREFLOCATIONINFO.SYSMATCHINDIANSTATES.equals("")) {
			    				partnerLocationPrefsResponse.PARTNERPREFLOCATIONINFO.SYSMATCHINDIANSTATES = "0";
		    				}
			    			
			    			MATCHINDIANSTATES = new ArrayList<Integer>();
			    			
			    			for (String matchindianstates : partnerLocationPrefsResponse.PARTNERPREFLOCATIONINFO.SYSMATCHINDIANSTATES
			    					.split("~")) {
			    				MATCHINDIANSTATES.add(Integer.parseInt(matchindianstates.trim()));
							}
			    		}
			    		
			    		if (checkPPsetcheck) {
				    		if (partnerLocationPrefsResponse.PARTNERPREFLOCATIONINFO.MATCHUSSTATES.equals("")) {
		    					partnerLocationPrefsResponse.PARTNERPREFLOCATIONINFO.MATCHUSSTATES = "0";
		    				}
				    		
				    		MATCHUSSTATES = new ArrayList<Integer>();
				    		
				    		for (String matchusstates : partnerLocationPrefsResponse.PARTNERPREFLOCATIONINFO.MATCHUSSTATES
				    				.split("~")) {
				    			MATCHUSSTATES.add(Integer.parseInt(matchusstates.trim()));
				    		}
			    		} else {
			    			if (partnerLocationPrefsResponse.PARTNERPREFLOCATIONINFO.SYSMATCHUSSTATES.equals("")) {
			    				partnerLocationPrefsResponse.PARTNERPREFLOCATIONINFO.SYSMATCHUSSTATES = "0";
		    				}
			    			
			    			MATCHUSSTATES = new ArrayList<Integer>();
			    			
			    			for (String matchusstates : partnerLocationPrefsResponse.PARTNERPREFLOCATIONINFO.SYSMATCHUSSTATES
			    					.split("~")) {
			    				MATCHUSSTATES.add(Integer.parseInt(matchusstates.trim()));
							}
			    		}
			    		
			    		// State rows are built only for visible fields, so stateIndList or
			    		// stateUsList stays null until the country includes 98 or 222, and the tap
			    		// handlers then load them.
			    		boolean checkstateInd = showHideIndStateVisi();

						if (checkstateInd) {
							loadIndianState();
							showIndianStateText();
						} 
						
						boolean checkstateUS = showHideUsStateVisi();

						if (checkstateUS) {
							loadUsState();
							showUsStateText();
						} 
			    		
			    		// Cities are read only from the member's own set; with system values the
			    		// choice is just [0].
			    		MATCHINDIANCITY = new ArrayList<Integer>();
			    		
			    		if(checkPPsetcheck) {
				    		if (partnerLocationPrefsResponse.PARTNERPREFLOCATIONINFO.MATCHINDIANCITY.equals("")) {
		    					partnerLocationPrefsResponse.PARTNERPREFLOCATIONINFO.MATCHINDIANCITY = "0";
		    				}
				    		
				    		for (String mathcindiancity : partnerLocationPrefsResponse.PARTNERPREFLOCATIONINFO.MATCHINDIANCITY
				    				.split("~")) {
				    			MATCHINDIANCITY.add(Integer.parseInt(mathcindiancity.trim()));
				    		}
			    		} else {
			    			MATCHINDIANCITY.add(0);
			    		}

			    		// cityList is not loaded here: a visible row takes its text from
			    		// PPCITYVALUES, or "Any" when that is empty, and no text is set when it is
			    		// null, while the list waits for a tap.
			    		boolean checkcity = showHideCityVisi();

						if (checkcity) {
							if (partnerLocationPrefsResponse.PARTNERPREFLOCATIONINFO.PPCITYVALUES != null) {
								if (!partnerLocationPrefsResponse.PARTNERPREFLOCATIONINFO.PPCITYVALUES.equals("")) {
			    					pp_city_row.setText(Constants.fromAppHtml(partnerLocationPrefsResponse.PARTNERPREFLOCATIONINFO.PPCITYVALUES));
			    				} else {
			    					pp_city_row.setText(Constants.fromAppHtml("Any"));
			    				}
							}
						}
			    		
			    		if (checkPPsetcheck) {
				    		if (partnerLocationPrefsResponse.PARTNERPREFLOCATIONINFO.MATCHCITIZENSHIP.equals("")){
								partnerLocationPrefsResponse.PARTNERPREFLOCATIONINFO.MATCHCITIZENSHIP = "0";
							}
				    		
				    		MATCHCITIZENSHIP = new ArrayList<Integer>();
				    		
				    		for (String mathccitizenship : partnerLocationPrefsResponse.PARTNERPREFLOCATIONINFO.MATCHCITIZENSHIP.split("~")) {
								MATCHCITIZENSHIP.add(Integer.parseInt(mathccitizenship.trim()));
							}
			    		} else {
			    			if (partnerLocationPrefsResponse.PARTNERPREFLOCATIONINFO.SYSMATCHCITIZENSHIP.equals("")) {
			    				partnerLocationPrefsResponse.PARTNERPREFLOCATIONINFO.SYSMATCHCITIZENSHIP = "0";
		    				}
			    			
			    			MATCHCITIZENSHIP = new ArrayList<Integer>();
			    			
			    			for (String matchcitizenship : partnerLocationPrefsResponse.PARTNERPREFLOCATIONINFO.SYSMATCHCITIZENSHIP
			    					.split("~")) {
			    				MATCHCITIZENSHIP.add(Integer.parseInt(matchcitizenship.trim()));
							}
			    		}
			    		
			    		loadcitizenshipList();
						showcitizenshipText();
			    		
				} catch (Exception e) {
					progressBar.setVisibility(View.GONE);

					if (resultFor == 1029) {
						edit_try_again_layout.setVisibility(View.VISIBLE);
						edit_try_again_layout.setOnClickListener(this);
					} else if (resultFor == 1108) {
						((ActivityEditProfile) activity).removeEditProgess(2);
						((ActivityEditProfile) activity).closeDrawer();
						Config.getInstance().showToast(activity, "Unable To load city list");
					} else if (resultFor == 1129) {
						Intent in = new Intent(activity.getApplicationContext(), EditSuccessPopup.class);
						in.putExtra("editcontent", getString(R.string.edit_try_later));
						activity.startActivity(in);

					}
					exe_track.TrackLog(e);
				} 
		break;
		case 1108 :

		    try {

	    		// On success the adapter is created here, because the city tap only started the
	    		// fetch; removeEditProgess(1) marks a load, while removeEditProgess(2) with
	    		// closeDrawer and a toast marks a failure.
	    		DropdownOptions dropdownOptions = ApiClient.getInstance().parseResponse(response,DropdownOptions.class);

				if(dropdownOptions.RESIDINGDISTCITY != null) {
					loadCityArrayList(dropdownOptions.RESIDINGDISTCITY);
					AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, cityList);
					AppState.getInstance().loadType = 83;
					
					((ActivityEditProfile) activity).removeEditProgess(1);
				} else {
					((ActivityEditProfile) activity).removeEditProgess(2);
					((ActivityEditProfile) activity).closeDrawer();
					Config.getInstance().showToast(activity, "Unable To load city list");
				}
				
		    } catch (Exception e) {
		    	progressBar.setVisibility(View.GONE);
		    	
				if (resultFor == 1029) {
					edit_try_again_layout.setVisibility(View.VISIBLE);
					edit_try_again_layout.setOnClickListener(this);
				} else if (resultFor == 1108) {
					((ActivityEditProfile) activity).removeEditProgess(2);
					((ActivityEditProfile) activity).closeDrawer();
					Config.getInstance().showToast(activity, "Unable To load city list");
				} else if (resultFor == 1129) {
					Intent in = new Intent(activity.getApplicationContext(), EditSuccessPopup.class);
					in.putExtra("editcontent", getString(R.string.edit_try_later));
					activity.startActivity(in);
					
				}
		    	
				exe_track.TrackLog(e);
			}

		break;
			case 1014 :
					try {
						SearchResponse searchResponse = ApiClient.getInstance().parseResponse(response, SearchResponse.class);
						// Only replies with RESPONSECODE 1 and ERRCODE 0 update the meter. While
						// getsearchcount is set, searchCnt first takes this total, so the first
						// animation runs from the total to itself; later replies animate from the
						// stored searchCnt to the new total.
						if (searchResponse.RESPONSECODE == 1 && searchResponse.ERRCODE == 0) {
							if (getsearchcount) {
								OwnProfileEdit.searchCnt = searchResponse.TOTALRESULTS;
								getsearchcount = false;
							}
							ActivityEditProfile.startCountAnimation(runOnnumber,OwnProfileEdit.searchCnt,searchResponse.TOTALRESULTS, viewmeteralign, mResources);
							 
						} 
					} catch (Exception e) {
						progressBar.setVisibility(View.GONE);
						exe_track.TrackLog(e);
					} 
			break;


			case 1013 :
				try {
					// Copies the partner preferences into AppState, with fallbacks for missing
					// fields: height 1 and 37, marital status [1], religion 1 and [0] for each id
					// list. A list whose first entry is "" counts as missing. The matching URLs
					// are then built and the 1014 search is queued to give the meter its first
					// count.
					PartnerPrefResponse partnerPrefResponse = ApiClient.getInstance().parseResponse(response, PartnerPrefResponse.class);

					if (partnerPrefResponse.RESPONSECODE == 1 && partnerPrefResponse.ERRCODE == 0) {

						AppState.getInstance().Member_PP_AgeFrom = partnerPrefResponse.MEMBERPREF.AGE.FROM;
						AppState.getInstance().Member_PP_AgeTo = partnerPrefResponse.MEMBERPREF.AGE.TO;

						if (partnerPrefResponse.MEMBERPREF.HEIGHT.FROM != null && !partnerPrefResponse.MEMBERPREF.HEIGHT.FROM.equals("")) {
							AppState.getInstance().Member_PP_HeightFrom = Integer.parseInt(partnerPrefResponse.MEMBERPREF.HEIGHT.FROM);
						} else {
							AppState.getInstance().Member_PP_HeightFrom = 1;
						}

						if (partnerPrefResponse.MEMBERPREF.HEIGHT.TO != null && !partnerPrefResponse.MEMBERPREF.HEIGHT.TO.equals("")) {
							AppState.getInstance().Member_PP_HeightTo = Integer.parseInt(partnerPrefResponse.MEMBERPREF.HEIGHT.TO);
						} else {
							AppState.getInstance().Member_PP_HeightTo = 37;
						}

						// Marital status ids are parsed in order, so ["2", "3"] becomes {2, 3}.
						if (partnerPrefResponse.MEMBERPREF.MARITALSTATUS != null && !partnerPrefResponse.MEMBERPREF.MARITALSTATUS.get(0).equals("")) {
							AppState.getInstance().Member_PP_MaritalStatus = new int[partnerPrefResponse.MEMBERPREF.MARITALSTATUS.size()];
							for (int i = 0; i < partnerPrefResponse.MEMBERPREF.MARITALSTATUS.size(); i++) {
								AppState.getInstance().Member_PP_MaritalStatus[i] = Integer.parseInt(partnerPrefResponse.MEMBERPREF.MARITALSTATUS.get(i));
							}
						} else {
							AppState.getInstance().Member_PP_MaritalStatus = new int[]{1};
						}

						if (partnerPrefResponse.MEMBERPREF.RELIGION != null && !partnerPrefResponse.MEMBERPREF.RELIGION.get(0).equals("")) {
							AppState.getInstance().Member_PP_Religion = Integer.parseInt(partnerPrefResponse.MEMBERPREF.RELIGION.get(0));
						} else {
							AppState.getInstance().Member_PP_Religion = 1;
						}

						// Existing AppState lists are cleared and refilled rather than replaced,
						// so any other holder of the same list object sees the new values.
						if (AppState.getInstance().Member_PP_MotherTongue == null) {
							AppState.getInstance().Member_PP_MotherTongue = new ArrayList<Integer>();
						} else {
							AppState.getInstance().Member_PP_MotherTongue.clear();
						}

						if (partnerPrefResponse.MEMBERPREF.MOTHERTONGUE != null && !partnerPrefResponse.MEMBERPREF.MOTHERTONGUE.get(0).equals("")) {
							for (String motherTongue : partnerPrefResponse.MEMBERPREF.MOTHERTONGUE) {
								AppState.getInstance().Member_PP_MotherTongue.add(Integer.parseInt(motherTongue));
							}
						} else {
							AppState.getInstance().Member_PP_MotherTongue.add(0);
						}

						if (AppState.getInstance().Member_PP_Caste == null) {
							AppState.getInstance().Member_PP_Caste = new ArrayList<Integer>();
						} else {
							AppState.getInstance().Member_PP_Caste.clear();
						}

						if (partnerPrefResponse.MEMBERPREF.CASTE != null && !partnerPrefResponse.MEMBERPREF.CASTE.get(0).equals("")) {
							for (String caste : partnerPrefResponse.MEMBERPREF.CASTE) {
								AppState.getInstance().Member_PP_Caste.add(Integer.parseInt(caste));
							}
						} else {
							AppState.getInstance().Member_PP_Caste.add(0);
						}

						if (AppState.getInstance().Member_PP_country == null) {
							AppState.getInstance().Member_PP_country = new ArrayList<Integer>();
						} else {
							AppState.getInstance().Member_PP_country.clear();
						}

						if (partnerPrefResponse.MEMBERPREF.COUNTRY != null && !partnerPrefResponse.MEMBERPREF.COUNTRY.get(0).equals("")) {
							for (String country : partnerPrefResponse.MEMBERPREF.COUNTRY) {
								AppState.getInstance().Member_PP_country.add(Integer.parseInt(country));
							}
						} else {
							AppState.getInstance().Member_PP_country.add(0);
						}

						if (AppState.getInstance().Member_PP_education == null) {
							AppState.getInstance().Member_PP_education = new ArrayList<Integer>();
						} else {
							AppState.getInstance().Member_PP_education.clear();
						}

						if (partnerPrefResponse.MEMBERPREF.EDUCATION != null && !partnerPrefResponse.MEMBERPREF.EDUCATION.get(0).equals("")) {
							for (String education : partnerPrefResponse.MEMBERPREF.EDUCATION) {
								AppState.getInstance().Member_PP_education.add(Integer.parseInt(education));
							}
						} else {
							AppState.getInstance().Member_PP_education.add(0);
						}

						if (AppState.getInstance().Member_PP_state == null) {
							AppState.getInstance().Member_PP_state = new ArrayList<Integer>();
						} else {
							AppState.getInstance().Member_PP_state.clear();
						}

						if (partnerPrefResponse.MEMBERPREF.RESIDINGSTATE != null && !partnerPrefResponse.MEMBERPREF.RESIDINGSTATE.get(0).equals("")) {
							for (String state : partnerPrefResponse.MEMBERPREF.RESIDINGSTATE) {
								AppState.getInstance().Member_PP_state.add(Integer.parseInt(state));
							}
						} else {
							AppState.getInstance().Member_PP_state.add(0);
						}

						// The built preference URL serves as both the matching and the
						// new-matching URL; the city URL is also saved in the default preference
						// store.
						AppState.getInstance().Member_PP_Url = PartnerPrefResponse.ConstructPPUrl(partnerPrefResponse.MEMBERPREF);

						PartnerPrefResponse.ConstructFeaturedPPUrl(partnerPrefResponse.MEMBERPREF);
						PartnerPrefResponse.constructNodePPUrl(partnerPrefResponse.MEMBERPREF);
						AppState.getInstance().Member_PP_Matching_Url = AppState.getInstance().Member_PP_Url;
						AppState.getInstance().Member_PP_NewMatching_Url = AppState.getInstance().Member_PP_Url;
						AppState.getInstance().Member_City_Url = PartnerPrefResponse.ConstructCityUrl(partnerPrefResponse.MEMBERPREF);
						PreferenceStore.getDefault().putValue("Member_City_Url", AppState.getInstance().Member_City_Url);

						// This search carries only the "^VIEWED=1" suffix, unlike the one queued
						// in onActivityCreated.
						Call<SearchResponse> call = RetroApiCall.getSearchResultAPI(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE, Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("SearchResults", new String[]{AppState.getInstance().Member_PP_Matching_Url + "^VIEWED=1"})));
						ApiClient.getInstance().enqueue(call, mListener, 1014);
						ApiClient.pendingCalls.add(call);

					}
				} catch(Exception e){
					progressBar.setVisibility(View.GONE);

					if (resultFor == 1029) {
						edit_try_again_layout.setVisibility(View.VISIBLE);
						edit_try_again_layout.setOnClickListener(this);
					} else if (resultFor == 1108) {
						((ActivityEditProfile) activity).removeEditProgess(2);
						((ActivityEditProfile) activity).closeDrawer();
						Config.getInstance().showToast(activity, "Unable To load city list");
					} else if (resultFor == 1129) {
						Intent in = new Intent(activity.getApplicationContext(), EditSuccessPopup.class);
						in.putExtra("editcontent", getString(R.string.edit_try_later));
						activity.startActivity(in);
					}
					exe_track.TrackLog(e);
				}
			break;
		}
	}else{
		// A null response is reported as a network problem and the UI recovers as on an error.
		// The recovery below also runs if reporting itself throws.
		try {
			// Reports the network problem, then runs the normal error recovery for this code.
			Config.getInstance().reportNetworkProblem();
			onReceiveError(resultFor, message);
		} catch (Exception e) {
			progressBar.setVisibility(View.GONE);
			if (resultFor == 1029) {
				edit_try_again_layout.setVisibility(View.VISIBLE);
				edit_try_again_layout.setOnClickListener(this);
			} else if (resultFor == 1108) {
				((ActivityEditProfile) activity).removeEditProgess(2);
				((ActivityEditProfile) activity).closeDrawer();
				Config.getInstance().showToast(activity, "Unable To load city list");
			} else if (resultFor == 1129) {
				Intent in = new Intent(activity.getApplicationContext(),
						EditSuccessPopup.class);
				in.putExtra("editcontent", getString(R.string.edit_try_later));
				activity.startActivity(in);
			}
			exe_track.TrackLog(e);
		}
	}
}

@Override
public void onReceiveError(int resultFor, String message) {
	progressBar.setVisibility(View.GONE);
	 if(resultFor == 1029){
			edit_try_again_layout.setVisibility(View.VISIBLE);
			edit_try_again_layout.setOnClickListener(this);
	 }else if (resultFor == 1108){
			((ActivityEditProfile) activity).removeEditProgess(2);
			((ActivityEditProfile) activity).closeDrawer();
			Config.getInstance().showToast(activity, "Unable To load city list");
	 }else if (resultFor == 1129){
			Intent in = new Intent(activity.getApplicationContext(),
					EditSuccessPopup.class);
			in.putExtra("editcontent", getString(R.string.edit_try_later));
			activity.startActivity(in);
	 }
}
}
