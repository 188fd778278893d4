package com.seldenor.search;

import RetrofitBase.BmApiInterface;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seldenor.AppState;
import com.seldenor.common.AllowPhotoListener;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.home.BaseActivity;
import com.seldenor.home.HomeScreen;
import com.seldenor.viewprofile.EIActivity;
import com.seldenor.viewprofile.PMActivity;

import app.api.ResponseListener;
import app.api.ApiClient;
import app.model.SearchResponse;
import model.SimilarMembersResponse;
import app.params.ApiUrlBuilder;
import app.state.LoginState;
import g.f.b_2;
import i.h.b.b.j.l.A;
import prefs.PreferenceStore;

import retrofit2.Call;

public class SearchResultActivity extends BaseActivity implements ResponseListener,AllowPhotoListener,SwipeRefreshLayout.OnRefreshListener,View.OnClickListener {

    public static ExceptionTrack exceptiontrack;

    public String API_URL = "",Title;

    /**
     * Selects the discover section: 0 city, 1 occupation, 2 star, 3 education, 4 featured.
     */
    public int frm_sec_discover = 0;

    public PostEISUggestionsAdapter mPostEISuggestionadapter;

    public String savedsearchid;

    public int tmp_position;

    public SearchActivityAdapter SearchResAdapter;

    public int addFooterToList = 0;

    public Handler mHandler;

    public boolean pull_touch_control = true;

    public boolean fromdiscover = false;

    public boolean fromOnlineMatches;

    public boolean fromMutualMatches;

    public boolean fromMLFM;

    public boolean ei_via_posteisugg = false;
    public boolean pm_via_posteisugg = false;

    public BmApiInterface RetroApiCall = ApiClient.getInstance().getRetrofit().create(BmApiInterface.class);

    public BmApiInterface retrofitSearchNode = ApiClient.getInstance().getRetrofit().create(BmApiInterface.class);

    public ResponseListener mSearchListener = this;

    public boolean frominapp_notify = false;
    public boolean fromSavedSearch_notify = false;
    public boolean sendMailfromPostei = false;
    public Activity activity;

    public String blur_value;
    public String confirm_Post_EI_BasicDetails;
    public String memPhotoUrl;
    public b_2<String, String> nameValuePairs;
    public String inappids = "";
    /**
     * Target state and country for the city discover section. state_id is treated as "0" when
     * null.
     */
    public String state_id = null;
    public String country_id = null;


    /**
     * Starts express interest or a personal message for a profile in a horizontal list. from
     * selects the source list, and any position argument keeps paid members on this screen.
     */
    public void ExpressInterestInvokeFromHorizontal(int tmp_position, ImageView profImage,int from,int... position){
        try {
            // While pull_touch_control is false, taps are ignored entirely.
            if (pull_touch_control) {
                this.tmp_position = tmp_position;
                Intent intent = null;
                // Members of type "F" open EIActivity. All others open PMActivity with draft
                // prefill on and the mail flag reset.
                if (AppState.getInstance().getMemberType().equals("F")) {
                    intent = new Intent(getApplicationContext(), EIActivity.class);
                }
                else {
                    sendMailfromPostei = false;
                    intent = new Intent(getApplicationContext(), PMActivity.class);
                    AppState.getInstance().draftprefill = true;
                }
                // 0 reads from the HomeScreen lists and 1 from POST_EI_SUGGESTIONS_LIST. Any other
                // value does nothing.
                if (from == 0) {
                    if (HomeScreen.SuggestiveMatches == 1) {
                        // LoginState.loginId is overwritten with the chosen profile's id before
                        // the screen opens.
                        LoginState.loginId = HomeScreen.MUTUALMATCHESLIST.get(this.tmp_position).MATRIID;
                        intent.putExtra("MatriId", HomeScreen.MUTUALMATCHESLIST.get(this.tmp_position).MATRIID);
                        intent.putExtra("Member_Name", HomeScreen.MUTUALMATCHESLIST.get(this.tmp_position).NAME);
                    } else {
                        LoginState.loginId = HomeScreen.EISUGGESTIONLIST.get(this.tmp_position).MATRIID;
                        intent.putExtra("MatriId", HomeScreen.EISUGGESTIONLIST.get(this.tmp_position).MATRIID);
                        intent.putExtra("Member_Name", HomeScreen.EISUGGESTIONLIST.get(this.tmp_position).NAME);
                    }
                    intent.putExtra("position", this.tmp_position);
                    intent.putExtras(Config.getInstance().CompressImage(profImage));
                    // The result returns to onActivityResult with request code 999.
                    startActivityForResult(intent, 999);
                }else if (from == 1){

                    final SimilarMembersResponse.PostEiSuggestion postEIsugg = AppState.getInstance().POST_EI_SUGGESTIONS_LIST.get(tmp_position);
                    // The basic details are built before either popup or the intent is prepared,
                    // because all of them read confirm_Post_EI_BasicDetails.
                    confirm_Post_EI_BasicDetails = Constants.Confirm_EI_popup_BasicDetails(postEIsugg.COUNTRY, postEIsugg.STATE, postEIsugg.CITY, postEIsugg.HEIGHT, postEIsugg.AGE);
                    Confirm_Post_EI_popup_PhotoURL(AppState.getInstance().POST_EI_SUGGESTIONS_LIST.get(tmp_position));
                    AppState.getInstance().POST_EI_SUGGESTIONS_SCROLLPOS = tmp_position;
                    ei_via_posteisugg = true;
                    if (AppState.getInstance().getMemberType().equalsIgnoreCase("F")) {
                        int confirm_EI_falg = (int) new PreferenceStore().get("confirm_EI_falg", 0);
                        String showPhotook = (String) new PreferenceStore("RememberPassword").get("Mem_Photo_protected", null);
                        // The confirm popup opens when the stored flag is 1 or the member's photo
                        // is protected ("Y"). Otherwise the member-specific popup is shown.
                        if (confirm_EI_falg == 1 || (showPhotook != null && showPhotook.equals("Y"))) {
                            Constants.openConfirmEIpoup(this, null, AppState.getInstance().POST_EI_SUGGESTIONS_LIST.get(this.tmp_position).ID, AppState.getInstance().POST_EI_SUGGESTIONS_LIST.get(this.tmp_position).NAME, confirm_Post_EI_BasicDetails, memPhotoUrl, blur_value);
                        } else {
                            confirm_POST_EI_Popup(AppState.getInstance().POST_EI_SUGGESTIONS_LIST, this.tmp_position);
                        }
                    } else {
                        // Only the length of the varargs matters, never its values. Any extra
                        // argument keeps the flow on this screen instead of launching PMActivity.
                        if (position != null && position.length > 0) {
                            pm_via_posteisugg = true;
                            String showPhotook = (String) new PreferenceStore("RememberPassword").get("Mem_Photo_protected", null);
                            if (showPhotook != null && showPhotook.equals("Y")) {
                                Constants.openConfirmEIpoup(this, null, AppState.getInstance().POST_EI_SUGGESTIONS_LIST.get(this.tmp_position).ID, AppState.getInstance().POST_EI_SUGGESTIONS_LIST.get(this.tmp_position).NAME, confirm_Post_EI_BasicDetails, memPhotoUrl, blur_value);
                            } else {
                                showHorizontalPMUndo(tmp_position);
                            }
                        } else {
                            // This is the only path that sets sendMailfromPostei to true.
                            sendMailfromPostei = true;
                            intent.putExtra("MatriId", AppState.getInstance().POST_EI_SUGGESTIONS_LIST.get(this.tmp_position).ID);
                            intent.putExtra("Member_Name", AppState.getInstance().POST_EI_SUGGESTIONS_LIST.get(this.tmp_position).NAME);
                            intent.putExtra("position", this.tmp_position);
                            // MEMBERIMAGE is added only when a photo is available, using the first
                            // photo URL.
                            if (AppState.getInstance().POST_EI_SUGGESTIONS_LIST.get(this.tmp_position).PHOTOAVAILABLE.equalsIgnoreCase("Y")) {
                                intent.putExtra("MEMBERIMAGE", AppState.getInstance().POST_EI_SUGGESTIONS_LIST.get(this.tmp_position).PHOTOURL[0]);
                            }
                            intent.putExtra("profBasicDetails", confirm_Post_EI_BasicDetails);
                            intent.putExtras(Config.getInstance().CompressImage(profImage));
                            intent.putExtra("TABSELECTED", HomeScreen.tab_selected);
                            intent.putExtra("POST_EI_SUGGESTIONS", true);
                            startActivityForResult(intent, 999);
                        }

                    }
                    // The adapter is refreshed after every from == 1 path, and skipped when it has
                    // not been set.
                    if (mPostEISuggestionadapter != null) {
                        mPostEISuggestionadapter.notifyDataSetChanged();
                    }
                }

            }
        }catch (Exception e){
            e.printStackTrace();
            exceptiontrack.TrackLog(e);
        }
    }

    /**
     * Builds the search query for the current mode and requests profiles from start_limit. Without
     * a network, it only updates the footer.
     */
    public void FetchNextSetProfiles(final int start_limit) {
        if (Config.getInstance().isNetworkAvailable()) {
            // The query is built and sent inside the runnable posted to mHandler, so mHandler must
            // be set before the first page is requested.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // A start_limit of 0 means a fresh first page, so the stored timestamp is
                    // reset.
                    if (start_limit == 0) {
                        AppState.getInstance().LLTIMESTAMP = 0;
                    }
                    A.o = start_limit;
                    // This local API_URL shadows the field of the same name, so the default branch
                    // further down reads the field through SearchResultActivity.this.
                    String API_URL = "";
                    String str;
                    // An active sort refine at slot 3 overrides both the discover and the default
                    // query.
                    if (AppState.getInstance().SortRefineActive[3]) {
                        str = AppState.getInstance().SortRefine_SearchNow;
                        str += "^OptionSelected=" + SortActivity.sortByArray[3];
                        API_URL = str;
                    } else if (fromdiscover) {
                        String ResState = (String) new PreferenceStore("RememberPassword").get("PPState", null);
                        String ResCountry = (String) new PreferenceStore("RememberPassword").get("PPCountry", null);
                        String EduId = (String) new PreferenceStore("RememberPassword").get("PPEducationId", null);
                        String EduRight = (String) new PreferenceStore("RememberPassword").get("PPEducation", null);
                        String OCCUPATION = (String) new PreferenceStore("RememberPassword").get("Discover_PP_Occupation_Url", null);
                        String ppUrl = (String) new PreferenceStore("RememberPassword").get("PPUrl", null);
                        // Falls back to the member's in-memory URL when none is stored.
                        if (ppUrl == null) {
                            ppUrl = AppState.getInstance().Member_PP_Url;
                        }
                        String featPpurl = (String) new PreferenceStore("RememberPassword").get("FeaturedPPUrl", null);
                        // Sections 0 to 3 all edit this base URL.
                        API_URL = ppUrl + "^PHYSICAL_STATUS=" + genDisPPUrl(7);
                        // A missing PPState is searched for as "0", so the replacements look for
                        // "^RESIDINGSTATE=0" rather than "^RESIDINGSTATE=null".
                        if (ResState == null) {
                            ResState = "0";
                        }

                        if (frm_sec_discover == 0) {      //Discover by residing city
                            if (state_id == null) {
                                state_id = "0";
                            }

                            // String.replace swaps only the exact text "^KEY=" plus the stored
                            // value. If the stored value differs from what the URL holds, the URL
                            // stays as it was. For example, "X^RESIDINGSTATE=5" with ResState "5"
                            // and state_id "12" becomes "X^RESIDINGSTATE=12".
                            API_URL = API_URL.replace("^EDUCATIONID=" + EduId, "");
                            API_URL = API_URL.replace("^EDUCATIONRIGHT1=" + EduRight, "");
                            API_URL = API_URL.replace("^RESIDINGSTATE=" + ResState, "^RESIDINGSTATE=" + state_id);
                            API_URL = API_URL.replace("^COUNTRYRIGHT1=" + ResCountry, "^COUNTRYRIGHT1=" + country_id);
                            // Unlike the other sections, the city section keeps the residing state
                            // and country, pointing them at state_id and country_id.
                            API_URL = API_URL + "^RESIDINGCITY=" + genDisPPUrl(frm_sec_discover) + "^IGNORED=1" + "^VIEWED=1" + "^REFINESEARCH=Y^FROMPAGE=" + Title;
                        }

                        else if (frm_sec_discover == 1) {  //Discover By Occupation
                            // Removed keys here leave a bare "^" in their place. EDUCATIONRIGHT1
                            // is removed with no separator left behind.
                            API_URL = API_URL.replace("^COUNTRYRIGHT1=" + ResCountry, "^");
                            API_URL = API_URL.replace("^RESIDINGSTATE=" + ResState, "^");
                            API_URL = API_URL.replace("^EDUCATIONID=" + EduId, "^");
                            API_URL = API_URL.replace("^EDUCATIONRIGHT1=" + EduRight, "");
                            API_URL = API_URL + "^IGNORED=1" + "^VIEWED=1" + "^REFINESEARCH=Y^FROMPAGE=" + Title + "^OCCUPATIONCATEGORY=" + genDisPPUrl(frm_sec_discover);
                        }

                        else if (frm_sec_discover == 2) //Discover By Star
                        {
                            API_URL = API_URL.replace("^COUNTRYRIGHT1=" + ResCountry, "^");
                            API_URL = API_URL.replace("^RESIDINGSTATE=" + ResState, "^");
                            API_URL = API_URL.replace("^EDUCATIONID=" + EduId, "^");
                            API_URL = API_URL.replace("^EDUCATIONRIGHT1=" + EduRight, "");
                            API_URL = API_URL + "^IGNORED=1" + "^VIEWED=1" + "^REFINESEARCH=Y^FROMPAGE=" + Title + "^STARRIGHT=" + genDisPPUrl(2);
                        }

                        else if (frm_sec_discover == 3) { //Discover By Education
                            // The education section swaps in the chosen education id and keeps
                            // EDUCATIONRIGHT1.
                            API_URL = API_URL.replace("^EDUCATIONID=" + EduId, "^EDUCATIONID=" + genDisPPUrl(frm_sec_discover));
                            API_URL = API_URL.replace("^COUNTRYRIGHT1=" + ResCountry, "^");
                            API_URL = API_URL.replace("^RESIDINGSTATE=" + ResState, "^");
                            API_URL = API_URL + "^IGNORED=1" + "^VIEWED=1" + "^REFINESEARCH=Y^FROMPAGE=" + Title;
                        }
                        else if (frm_sec_discover == 4) { //featured profiles
                            // Featured profiles start from FeaturedPPUrl and drop every edit made
                            // to ppUrl above.
                            API_URL = featPpurl + "^IGNORED=1" + "^VIEWED=1" + "^REFINESEARCH=Y^TYPE=FEATUREDPROFILES^FROMPAGE=" + Title;
                        }
                    } else {
                        // The default query is the field API_URL plus the slot-3 sort option.
                        API_URL = SearchResultActivity.this.API_URL + "^OptionSelected=" + SortActivity.sortByArray[3];
                    }


                    if (API_URL == null) {
                        MakePartPrefQuery();
                    }

                    // Branch order sets precedence: discover, then in-app notification, saved
                    // search, online, mutual, MLFM, and plain search last. A discover request
                    // never reaches the later branches while its URL is non-empty.
                    if (API_URL != null && !API_URL.equals("") && fromdiscover) {
                        API_URL = API_URL + "^FROMPAGE=9";

                        // The match-of-the-day profile is excluded only when its id has been
                        // stored.
                        String matchOfday = (String) new PreferenceStore().get("MATCHOFTHEDAY_ID", null);

                        if (matchOfday != null) {
                            API_URL = API_URL + "^EXCLUDEIDS=" + matchOfday;
                        }

                        Call<SearchResponse> call = null;
                        if (frm_sec_discover == 1) {
                            call = RetroApiCall.getSearchResultAPI(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE, Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("SearchResults", new String[]{API_URL})));
                            ApiClient.getInstance().enqueue(call, mSearchListener, 1014);
                            // Calls from this branch are tracked in ApiClient.pendingCalls. The
                            // in-app, mutual and MLFM requests are not.
                            ApiClient.pendingCalls.add(call);
                        } else {
                            // Only the occupation section (1) keeps OCCUPATIONCATEGORY. Every
                            // other discover section strips that key from the map before sending.
                            b_2<String, String> urlMap = Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("SearchResults", new String[]{API_URL}));
                            urlMap.remove("OCCUPATIONCATEGORY");
                            call = RetroApiCall.getSearchResultAPI(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE, urlMap);
                            ApiClient.getInstance().enqueue(call, mSearchListener, 1014);
                            ApiClient.pendingCalls.add(call);
                        }
                    } else if (frominapp_notify) {

                        // nameValuePairs must already be created. The same map is reused and
                        // overwritten on every page.
                        nameValuePairs.put("ID", AppState.getInstance().getMemberMatriID());
                        nameValuePairs.put("OUTPUTTYPE", "2");
                        nameValuePairs.put("APPTYPE", Integer.toString(Constants.APPTYPE));
                        nameValuePairs.put("APPVERSION", Constants.APPVERSION + "");
                        nameValuePairs.put("ENCID", AppState.getInstance().getMemberEncId(AppState.getInstance().getMemberMatriID()));
                        nameValuePairs.put("TOKENID", AppState.getInstance().getMemberLoginToken());
                        nameValuePairs.put("APPVERSIONCODE", Integer.toString(Constants.APPVERSIONCODE));
                        nameValuePairs.put("INAPPIDS", inappids);
                        nameValuePairs.put("FROMINAPP", "1");
                        // GENDER starts as "M" and is switched to "F" for male members, so the
                        // opposite gender is requested.
                        nameValuePairs.put("GENDER", "M");

                        if (AppState.getInstance().getMemberGender().equalsIgnoreCase("M")) {
                            nameValuePairs.put("GENDER", "F");
                        }

                        Call<SearchResponse> call = RetroApiCall.getinappbasiclist(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE, nameValuePairs);
                        ApiClient.getInstance().enqueue(call, mSearchListener, 1347);
                    } else if (fromSavedSearch_notify) {
                        Call<SearchResponse> call = RetroApiCall.getSavedSearchResultAPI(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE, Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("SavedSearchResults", new String[]{savedsearchid})));
                        ApiClient.getInstance().enqueue(call, mSearchListener, 1355);
                        ApiClient.pendingCalls.add(call);
                    } else if (fromOnlineMatches) {
                        String urls = AppState.getInstance().Member_PP_Matching_Url;
                        // The fixed "0" and "20" are passed whatever start_limit is.
                        Call<SearchResponse> call = RetroApiCall.getDashboardOnlineMembers(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE, Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("DashboardOnlineMatches", new String[]{urls, "0", "20"})));
                        ApiClient.getInstance().enqueue(call, mSearchListener, 1387);
                        ApiClient.pendingCalls.add(call);
                    } else if (fromMutualMatches) {
                        String MemNodeUrl = AppState.getInstance().getMemberNodePPUrl();
                        // With a blank node URL, no request is made and the footer is left
                        // unchanged.
                        if (MemNodeUrl != null && !MemNodeUrl.trim().equals("")) {
                            Call<SearchResponse> call = retrofitSearchNode.getMutualMatchesList(AppState.getInstance().getMemberMatriID(), AppState.getInstance().getMemberMatriID(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("MUTUAL_MATCHES_NODE", new String[]{MemNodeUrl})));
                            ApiClient.getInstance().enqueue(call, mSearchListener, 1500);
                        }
                    } else if (fromMLFM) {
                        String MemNodeUrl = AppState.getInstance().getMemberNodePPUrl();
                        if (MemNodeUrl != null && !MemNodeUrl.trim().equals("")) {
                            Call<SearchResponse> call = retrofitSearchNode.getMLFMList(AppState.getInstance().getMemberMatriID(), AppState.getInstance().getMemberMatriID(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("MLFM_MATCHES_NODE", new String[]{MemNodeUrl})));
                            ApiClient.getInstance().enqueue(call, mSearchListener, 1501);
                        }
                    } else if (API_URL != null && !API_URL.equals("") && !frominapp_notify && !fromdiscover && !fromSavedSearch_notify) {
                        // FROMPAGE=8 marks the plain search, and discover sends 9.
                        API_URL = API_URL + "^FROMPAGE=8";
                        String matchOfday = (String) new PreferenceStore().get("MATCHOFTHEDAY_ID", null);
                        if (matchOfday != null) {
                            API_URL = API_URL + "^EXCLUDEIDS=" + matchOfday;
                        }
                        Call<SearchResponse> call = RetroApiCall.getSearchResultAPI(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE, Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("SearchResults", new String[]{API_URL})));
                        ApiClient.getInstance().enqueue(call, mSearchListener, 1014);
                        ApiClient.pendingCalls.add(call);
                    }

                }
            });
        } else {
            // no network: footer shows the offline state
            addFooterToList = 2;
            if (SearchResAdapter != null)
                SearchResAdapter.notifyDataSetChanged();
        }
    }

}
