package com.seldenor.newviewprofile;

import RetrofitBase.BmApiInterface;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.R;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.modifiedunified.UnifiedHomeFragment;
import com.seldenor.search.SearchResultBasicView;
import com.seldenor.viewprofile.PaidPromoDialogActivity;

import app.api.ApiClient;
import app.api.ResponseListener;
import app.util.a_2;
import i.h.b.b.j.l.A;
import app.model.CommunicationListResponse;
import app.model.ProfileSummary;
import app.model.SearchResponse;
import app.model.ShortlistResponse;
import app.params.ApiUrlBuilder;
import app.state.ByWhomConstants;

import java.io.IOException;

import l.p_2;

import retrofit2.Call;
import retrofit2.Response;

@SuppressLint({"SimpleDateFormat", "NewApi"})
public class ViewProfileFragment extends Fragment implements ResponseListener, VPRequestListener, View.OnClickListener, ViewProfileActivity.moveVoiceInterface, FragmentCommunicator {
    public ExceptionTrack exe_track = ExceptionTrack.getInstance();
    public BmApiInterface retrofitSearchNode = ApiClient.getInstance().getNodeRetrofit().create(BmApiInterface.class);
    public boolean fromparentcontact = false;
    public Activity Ainstance;

    public BmApiInterface RetroApiCall = (BmApiInterface) a_2.a(BmApiInterface.class);

    public int page_type;
    // Responses from every enqueued call are routed back to this fragment.
    public ResponseListener mListener = this;

    // Merges one search page into the shared AppState paging state and profile list. State changes
    // only when RESPONSECODE is 1, ERRCODE is 0 and TOTALRESULTS is above 0. A parse IOException
    // is tracked with datatypeid and leaves state untouched.
    private void ConstructSearchResult(Response resultData, int datatypeid) {

        try {
            SearchResponse oSearchResponse = ApiClient.getInstance().parseResponse(resultData, SearchResponse.class);

            if ((oSearchResponse != null) && (oSearchResponse.RESPONSECODE == 1) && ( oSearchResponse.ERRCODE == 0) && ( oSearchResponse.TOTALRESULTS > 0)) {
                // A null SEARCHRES gives a size of 0, so the loop adds nothing.
                int searchRessultSize = oSearchResponse.SEARCHRES != null ? oSearchResponse.SEARCHRES.get("PROFILE").size() : 0;

                // Page 1213 takes its total from MATCHINGCOUNT. Every other page uses
                // TOTALRESULTS.
                if(page_type == 1213){
                    AppState.getInstance().SEARCH_TOTAL_CNT = oSearchResponse.MATCHINGCOUNT;
                }else{
                    AppState.getInstance().SEARCH_TOTAL_CNT = oSearchResponse.TOTALRESULTS;
                }

                // LLTIMESTAMP is taken only from the first page (ST_LIMIT 0). Later pages keep
                // that value. FetchNextSetProfiles clears it when asked for offset 0.
                if (AppState.getInstance().ST_LIMIT == 0) {
                    AppState.getInstance().LLTIMESTAMP = oSearchResponse.LLTIMESTAMP;
                }
                // ST_LIMIT grows by the full page size the server returned, including profiles the
                // filter below drops, so it tracks the server offset rather than the list length.
                // For example, 20 returned with 5 not phone-verified gives ST_LIMIT +20 but
                // Basiclist +15.
                AppState.getInstance().ST_LIMIT = AppState.getInstance().ST_LIMIT + oSearchResponse.SEARCHRES.get("PROFILE").size();
                for (int i = 0; i < searchRessultSize; i++) {

                    ProfileSummary oprofilesummary = oSearchResponse.SEARCHRES.get("PROFILE").get(i);

                    // only phone-verified profiles with a listable status are added
                    if (oprofilesummary != null && oprofilesummary.PHONEVERIFIED.equals("Y")) {
                        // Only PROFILESTATUS 0, 3 or 6 is kept.
                        if (oprofilesummary.PROFILESTATUS == 0 || oprofilesummary.PROFILESTATUS == 3 || oprofilesummary.PROFILESTATUS == 6)
                        {
                            oprofilesummary.BasicDetails = SearchResultBasicView.SearchBasicView(oprofilesummary, Ainstance);
                            // check_matriId and Basiclist change together, so an ID enters the set
                            // only along with its profile. A MATRIID already present, from this
                            // page or an earlier one, is skipped. The empty-set branch adds
                            // without checking, which gives the same result because the set is
                            // empty then.
                            if (AppState.getInstance().check_matriId.size() > 0) {
                                if (!AppState.getInstance().check_matriId.contains(oprofilesummary.MATRIID)) {
                                    AppState.getInstance().Basiclist.add(oprofilesummary);
                                    AppState.getInstance().check_matriId.add(oprofilesummary.MATRIID);
                                }
                            } else {
                                AppState.getInstance().check_matriId.add(oprofilesummary.MATRIID);
                                AppState.getInstance().Basiclist.add(oprofilesummary);
                            }
                        }
                    }
                }
            }

        }catch (IOException e1) {exe_track.TrackResponseCatch(e1, String.valueOf(datatypeid), resultData);}

    }

    // Merges a shortlist page into AppState and tags each kept profile with SEARCHRESTYPE 1016 and
    // its shortlist date. A parse failure is only printed, which leaves the response null and all
    // state unchanged.
    private void ConstructShortlistResult(Response resultData) {
        ShortlistResponse shortlistResponse = null;
        try {
            shortlistResponse = ApiClient.getInstance().parseResponse(resultData, ShortlistResponse.class);
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        if ((shortlistResponse != null) && (shortlistResponse.RESPONSECODE == 1) && (shortlistResponse.ERRCODE == 0) && (shortlistResponse.TOTALSHORTLIST > 0)) {

            int shlstIdSize = shortlistResponse.SHORTLISTEDIDS.get("SHLSTID").size();
            // The total count is replaced only on page 1016. ST_LIMIT still advances for any page
            // that lands here.
            if (page_type == 1016) {
                AppState.getInstance().SEARCH_TOTAL_CNT = shortlistResponse.TOTALSHORTLIST;
            }
            AppState.getInstance().ST_LIMIT = AppState.getInstance().ST_LIMIT + shortlistResponse.SHORTLISTEDIDS.get("SHLSTID").size();

            String timings = getString(R.string.shrt_prof_title_timings);
            for (int i = 0; i < shlstIdSize; i++) {
                ShortlistResponse.ShortlistedProfile oprofilesummary = shortlistResponse.SHORTLISTEDIDS.get("SHLSTID").get(i);
                if ((oprofilesummary!=null) && (oprofilesummary.PROFILE.PHONEVERIFIED.equals("Y"))) {
                    if (oprofilesummary.PROFILE.PROFILESTATUS == 0 || oprofilesummary.PROFILE.PROFILESTATUS == 3 || oprofilesummary.PROFILE.PROFILESTATUS == 6)
                    {
                        oprofilesummary.PROFILE.SEARCHRESTYPE = 1016;

                        oprofilesummary.PROFILE.DATELABEL = a_2.a(timings, " ");


                        oprofilesummary.PROFILE.DATE = oprofilesummary.SHLSTDATE;

                        oprofilesummary.PROFILE.BasicDetails = SearchResultBasicView.SearchBasicView(oprofilesummary.PROFILE, Ainstance);

                        if (AppState.getInstance().check_matriId.size() > 0) {
                            if (!AppState.getInstance().check_matriId.contains(oprofilesummary.PROFILE.MATRIID)) {

                                if (AppState.getInstance().pull_to_refresh_chk) {
                                    // With pull_to_refresh_chk set, each kept profile is inserted
                                    // at index 0, so one response lands at the head in reverse
                                    // order: A, B, C become C, B, A. The empty-set branch below
                                    // always appends, even during a refresh.
                                    AppState.getInstance().Basiclist.add(0, oprofilesummary.PROFILE);
                                } else {
                                    AppState.getInstance().Basiclist.add(oprofilesummary.PROFILE);
                                }
                                AppState.getInstance().check_matriId.add(oprofilesummary.PROFILE.MATRIID);
                            }
                        } else {
                            AppState.getInstance().check_matriId.add(oprofilesummary.PROFILE.MATRIID);
                            AppState.getInstance().Basiclist.add(oprofilesummary.PROFILE);
                        }
                    }
                }
            }
        }
    }

    // Same merge as ConstructShortlistResult, but it tags profiles with 1300 and sets the total
    // only on page 1300.
    private void ConstructWhoShortlistResult(Response resultData)
    {
        ShortlistResponse shortlistResponse = null;
        try {
            shortlistResponse = ApiClient.getInstance().parseResponse(resultData, ShortlistResponse.class);
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        if ((shortlistResponse != null) && (shortlistResponse.RESPONSECODE == 1) && (shortlistResponse.ERRCODE == 0) && (shortlistResponse.TOTALSHORTLIST > 0))
        {

            int shlstIdSize = shortlistResponse.SHORTLISTEDIDS.get("SHLSTID").size();
            if (page_type == 1300) {
                AppState.getInstance().SEARCH_TOTAL_CNT = shortlistResponse.TOTALSHORTLIST;
            }
            AppState.getInstance().ST_LIMIT = AppState.getInstance().ST_LIMIT + shortlistResponse.SHORTLISTEDIDS.get("SHLSTID").size();

            String timings = getString(R.string.shrt_prof_title_timings);
            for (int i = 0; i < shlstIdSize; i++) {
                ShortlistResponse.ShortlistedProfile oprofilesummary = shortlistResponse.SHORTLISTEDIDS.get("SHLSTID").get(i);
                if ((oprofilesummary!=null) && (oprofilesummary.PROFILE.PHONEVERIFIED.equals("Y"))) {
                    if (oprofilesummary.PROFILE.PROFILESTATUS == 0 || oprofilesummary.PROFILE.PROFILESTATUS == 3 ||oprofilesummary.PROFILE.PROFILESTATUS == 6) {
                        oprofilesummary.PROFILE.SEARCHRESTYPE = 1300;

                        oprofilesummary.PROFILE.DATELABEL = a_2.a(timings, " ");


                        oprofilesummary.PROFILE.DATE = oprofilesummary.SHLSTDATE;

                        oprofilesummary.PROFILE.BasicDetails = SearchResultBasicView.SearchBasicView(oprofilesummary.PROFILE, Ainstance);

                        if (AppState.getInstance().check_matriId.size() > 0) {
                            if (!AppState.getInstance().check_matriId.contains(oprofilesummary.PROFILE.MATRIID)) {

                                if (AppState.getInstance().pull_to_refresh_chk) {
                                    AppState.getInstance().Basiclist.add(0, oprofilesummary.PROFILE);
                                } else {
                                    AppState.getInstance().Basiclist.add(oprofilesummary.PROFILE);
                                }
                                AppState.getInstance().check_matriId.add(oprofilesummary.PROFILE.MATRIID);
                            }
                        } else {
                            AppState.getInstance().check_matriId.add(oprofilesummary.PROFILE.MATRIID);
                            AppState.getInstance().Basiclist.add(oprofilesummary.PROFILE);
                        }
                    }
                }
            }
        }
    }

    // Does nothing without a network. Otherwise it posts the request building to a Handler on the
    // calling thread's Looper. Each page_type sends at most one request, with responses delivered
    // to mListener under the given id.
    private void FetchNextSetProfiles(final int start_limit) {
        if (Config.getInstance().isNetworkAvailable()) {

            Runnable runnable = new Runnable() {

                @Override
                public void run() {

                    String PPUrl = "";

                    // Offset 0 marks a fresh list, so the saved timestamp is cleared before the
                    // first page is fetched.
                    if (start_limit == 0) {
                        AppState.getInstance().LLTIMESTAMP = 0;
                    }
                    A.o = start_limit;
                    int view_page = page_type;

                    if (view_page == 1270) {
                        String stype = "";
                            // With neither filter 23 nor 24 pending, stype falls back to
                            // requesting both, "23~24".
                            if (UnifiedHomeFragment.PendingFilter.contains(23)) {
                                stype = "23~";
                            }
                            if (UnifiedHomeFragment.PendingFilter.contains(24)) {
                                stype = a_2.a(stype, "24");
                            }
                        if (stype.equals("")) {
                            stype = "23~24";
                        }
                        StringBuilder versionBuilder = new StringBuilder();
                        a_2.b(versionBuilder, "~");
                        Call<CommunicationListResponse> inboxCall = RetroApiCall.appinboxui(versionBuilder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1270, new String[]{"1", "16", UnifiedHomeFragment.mPendingFilter, stype, String.valueOf(start_limit), "1"})));
                        ApiClient.getInstance().enqueue(inboxCall, mListener, 1270);
                        ApiClient.pendingCalls.add(inboxCall);
                    }
                    if (view_page == 1213 || view_page == 1390) {

                        StringBuilder versionBuilder = new StringBuilder();
                        a_2.b(versionBuilder, "~");
                        Call<SearchResponse> call = RetroApiCall.appwhoviewedprofile(versionBuilder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("WHO_VIEWED_MYPROFILE", new String[]{""})));
                        // Pages 1213 and 1390 both report under id 1213.
                        ApiClient.getInstance().enqueue(call, mListener, 1213);
                        ApiClient.pendingCalls.add(call);
                    } else if (view_page == 1016) {
                        // The shortlist URLs are built with empty arguments. The offset reaches
                        // the request only through ByWhomConstants.startLimit, which must be set
                        // before buildUrl runs.
                        ByWhomConstants.startLimit = start_limit;
                        StringBuilder versionBuilder = new StringBuilder();
                        a_2.b(versionBuilder, "~");
                        Call<ShortlistResponse> getCall = RetroApiCall.viewshortlistids(versionBuilder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("ShortlistedProfileList", new String[]{"", ""})));
                        ApiClient.getInstance().enqueue(getCall, mListener, 1016);
                        ApiClient.pendingCalls.add(getCall);
                    } else if (view_page == 1343) {
                        ByWhomConstants.startLimit = start_limit;
                        StringBuilder versionBuilder = new StringBuilder();
                        a_2.b(versionBuilder, "~");
                        Call<ShortlistResponse> getCall = RetroApiCall.viewshortlistids(versionBuilder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("ShortlistedProfileListNotify", new String[]{"", ""})));
                        ApiClient.getInstance().enqueue(getCall, mListener, 1343);
                        ApiClient.pendingCalls.add(getCall);
                    } else if (view_page == 1300) {
                        StringBuilder versionBuilder = new StringBuilder();
                        a_2.b(versionBuilder, "~");
                        Call<ShortlistResponse> getCall = RetroApiCall.whoshortlistedme(versionBuilder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("WhoShortistMe", new String[]{""})));
                        ApiClient.getInstance().enqueue(getCall, mListener, 1300);
                    } else if (view_page == 1015) {
                        StringBuilder versionBuilder = new StringBuilder();
                        a_2.b(versionBuilder, "~");
                        Call<SearchResponse> call = RetroApiCall.appsearchresCity(versionBuilder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("SearchResultsCity", new String[]{""})));
                        // Pages 1015 and the default branch both report under id 1014, so their
                        // responses are handled as the same request type.
                        ApiClient.getInstance().enqueue(call, mListener, 1014);
                        ApiClient.pendingCalls.add(call);
                    } else if (view_page == 1387) {
                        // A null matching URL is sent as an empty string. The offset comes from
                        // ST_LIMIT, not start_limit.
                        if (AppState.getInstance().Member_PP_Matching_Url != null) {
                            PPUrl = AppState.getInstance().Member_PP_Matching_Url;
                        } else {
                            PPUrl = "";
                        }
                        StringBuilder versionBuilder = new StringBuilder();
                        a_2.b(versionBuilder, "~");
                        Call<SearchResponse> call = RetroApiCall.getDashboardOnlineMembers(versionBuilder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("DashboardOnlineMatches", new String[]{PPUrl, String.valueOf(AppState.getInstance().ST_LIMIT)})));
                        ApiClient.getInstance().enqueue(call, mListener, 1387);
                        ApiClient.pendingCalls.add(call);
                    } else if (view_page == 1500) {

                        PPUrl =  AppState.getInstance().getMemberNodePPUrl();
                        Call<SearchResponse> getCall = retrofitSearchNode.getMutualMatchesList(AppState.getInstance().getMemberMatriID(),AppState.getInstance().getMemberMatriID(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("MUTUAL_MATCHES_NODE", new String[]{PPUrl})));
                        ApiClient.getInstance().enqueue(getCall, mListener, 1500);

                    } else if (view_page == 1501) {

                        PPUrl =  AppState.getInstance().getMemberNodePPUrl();
                        // Page 1501 sends nothing when the node URL is null or blank. Page 1500
                        // sends regardless.
                        if ( PPUrl != null && !PPUrl.trim().equals("")){
                            Call<SearchResponse> getCall = retrofitSearchNode.getMLFMList(AppState.getInstance().getMemberMatriID(), AppState.getInstance().getMemberMatriID(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("MLFM_MATCHES_NODE", new String[]{PPUrl})));
                            ApiClient.getInstance().enqueue(getCall, mListener, 1501);
                        }


                    } else {
                        // When the in-memory URL is missing, a value is read with the
                        // "RememberPassword"/"PPUrl" keys. If it is still missing,
                        // MakePartPrefQuery runs instead of a search.
                        if ((AppState.getInstance().Member_PP_Url == null) || (AppState.getInstance().Member_PP_Url.isEmpty())) {
                            AppState.getInstance().Member_PP_Url = (String) a_2.b("RememberPassword", "PPUrl", (Object) null);
                        }

                        if ((AppState.getInstance().Member_PP_Url == null) || (AppState.getInstance().Member_PP_Url.isEmpty())) {
                            MakePartPrefQuery();
                        } else {
                            String pp_url;
                            if (view_page == 1017) {
                                pp_url = AppState.getInstance().Member_PP_Url;
                            } else {
                                // Pages 1024/1386 and 1342/1389 add fixed type parameters to the
                                // member URL. Page 1017 and any other page send it unchanged.
                                if (view_page == 1024 || view_page == 1386) {
                                    pp_url = a_2.a(new StringBuilder(), AppState.getInstance().Member_PP_Url, "&STYPE=", "TMW");
                                } else if (page_type == 1342 || page_type == 1389) {
                                    pp_url = a_2.a(new StringBuilder(), AppState.getInstance().Member_PP_Url, "^memtype=p^STYPE=premem");
                                } else if (page_type == 1388) {
                                    // on the first page, exclude the profiles already listed
                                    StringBuilder matriid = new StringBuilder();
                                    // Only on the first page (ST_LIMIT 0), the MATRIIDs already in
                                    // Basiclist are joined with "~": [M1, M2, M3] gives
                                    // "M1~M2~M3". Later pages send an empty EXCLUDEIDS.
                                    if (AppState.getInstance().ST_LIMIT == 0 && AppState.getInstance().Basiclist != null && AppState.getInstance().Basiclist.size() > 0) {
                                        for (int pos = 0; pos < AppState.getInstance().Basiclist.size(); pos++) {
                                            matriid.append(AppState.getInstance().Basiclist.get(pos).MATRIID);
                                            if (pos != AppState.getInstance().Basiclist.size() - 1) {
                                                matriid.append("~");
                                            }
                                        }
                                    }
                                    pp_url = AppState.getInstance().Member_PP_Url + "^EXTENDEDMATCHES=1^EXCLUDEIDS=" + matriid.toString();
                                    // replaceAll takes a regex, but "PPMETER=1" has no
                                    // metacharacters, so it is removed literally.
                                    pp_url = pp_url.replaceAll("PPMETER=1", "");
                                } else {
                                    pp_url = AppState.getInstance().Member_PP_Url;
                                }
                            }
                            StringBuilder versionBuilder = new StringBuilder();
                            a_2.b(versionBuilder, "~");
                            Call<SearchResponse> call = RetroApiCall.appsearchresCity(versionBuilder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("SearchResults", new String[]{pp_url})));
                            ApiClient.getInstance().enqueue(call, mListener, 1014);
                            ApiClient.pendingCalls.add(call);
                        }
                    }

                }
            };
            new Handler().post(runnable);
        }
    }



    // Shows an onboarding prompt only when isBetter is true and the target is mutual_icon or
    // score_parent. Any exception, including one from getActivity() while the fragment is
    // detached, is logged rather than thrown.
    private void IdealOnboardDemo(boolean isBetter, final int position, final View targetid, String showWhat, String happenWhat){
        try {
            if ((targetid.getId() == R.id.mutual_icon) && (isBetter))
            {
                l.r_2 promptBuilder3 = new p_2.b_2(Ainstance);
                promptBuilder3.a(targetid);
                promptBuilder3.i_3 = ContextCompat.getColor(getActivity().getApplicationContext(), R.color.holo_blue_light);
                promptBuilder3.j = ContextCompat.getColor(getActivity().getApplicationContext(), R.color.blue1);
                promptBuilder3.a(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.white));
                promptBuilder3.e = showWhat;
                promptBuilder3.k = 1.0f;
                promptBuilder3.J = false;
                promptBuilder3.b(R.dimen._18sdp);
                promptBuilder3.c(R.dimen._10sdp);
                promptBuilder3.f = happenWhat;
                promptBuilder3.s = true;
                promptBuilder3.v = true;
                promptBuilder3.z = true;
                promptBuilder3.t = new p_2.c_2() {
                    @Override
                    public void onPromptStateChanged(p_2 prompt, int state) {
                        // For the mutual_icon prompt, states 3 and 8 clear idealistwopromo.
                        if (state == 3 || state == 8) {
                            if (targetid.getId() == R.id.mutual_icon) {

                                if (AppState.getInstance().idealistwopromo) {
                                    AppState.getInstance().idealistwopromo = false;
                                }
                            }
                        }
                    }
                };
                promptBuilder3.e();
            } else if ((targetid.getId() == R.id.score_parent) && (isBetter))
            {
                l.r_2 promptBuilder3 = new p_2.b_2(Ainstance);
                promptBuilder3.a(targetid);
                promptBuilder3.i_3 = ContextCompat.getColor(getActivity().getApplicationContext(), R.color.holo_blue_light);
                promptBuilder3.j = ContextCompat.getColor(getActivity().getApplicationContext(), R.color.blue1);
                promptBuilder3.a(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.white));
                promptBuilder3.e = showWhat;
                promptBuilder3.b(R.dimen._18sdp);
                promptBuilder3.c(R.dimen._10sdp);
                promptBuilder3.f = happenWhat;
                promptBuilder3.s = true;
                promptBuilder3.v = true;
                promptBuilder3.z = true;
                promptBuilder3.t = new p_2.c_2() {
                    @Override
                    public void onPromptStateChanged(p_2 prompt, int state) {
                    }
                };
                promptBuilder3.e();
            }

        }catch (Exception e2){exe_track.TrackLog(e2);}
    }

    // Opens PaidPromoDialogActivity with request code 999, so onActivityResult can tell this
    // dialog's result apart. The message says "her" when a_2.b("M") is true and "his" otherwise.
    private void InvokeAssistedDialog(ImageView imageView, String trim) {

        String sentence;

        if (a_2.b((Object) "M")) {
            sentence = "Contact her Relationship Manager right away" + "- ";
        } else {
            sentence = "Contact his Relationship Manager right away" + " - ";
        }

        Intent assisted_dailog_Intent = new Intent(BmAppstate.getInstance().getContext(), PaidPromoDialogActivity.class);
        assisted_dailog_Intent.putExtra("CommonMsg", "" + sentence);
        // The extras from CompressImage are merged into the intent alongside the message, flag and
        // MATRIID.
        assisted_dailog_Intent.putExtras(Config.getInstance().CompressImage(imageView));
        assisted_dailog_Intent.putExtra("flag_assisted", 1);
        assisted_dailog_Intent.putExtra("Matriid", trim);
        // fromparentcontact is forwarded so the dialog receives the caller's flag.
        assisted_dailog_Intent.putExtra("fromparentcontact", fromparentcontact);
        startActivityForResult(assisted_dailog_Intent, 999);
    }

}
