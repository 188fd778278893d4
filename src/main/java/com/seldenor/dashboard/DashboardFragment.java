package com.seldenor.dashboard;

import RetrofitBase.BmApiInterface;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.databinding.FragmentDashboardBinding;
import com.seldenor.home.HomeScreen;
import com.seldenor.newviewprofile.ViewProfileIntentData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.api.ApiClient;
import app.api.ResponseListener;
import app.model.CommunicationResponse;
import app.model.ContactInfo2;
import app.model.ProfileSummary;
import app.model.SearchResponse;
import app.model.SearchResults;
import app.model.SimilarProfilesResponse;
import app.model.YetToBeViewedResponse;
import app.params.ApiUrlBuilder;
import app.util.UiHelper;
import retrofit2.Call;
import retrofit2.Response;

/**
 * The dashboard tab: one SnapAdapter row (a Snap) per slot, each filled by its own backend call —
 * SLOT0 the daily recommendations (1385, yettobeviewed; its card opens DailySwipe), SLOT1 the
 * members whose partner preference admits the member (1501, MLFM), SLOT4 the interests and
 * messages awaiting the member's response (1270, with accept / decline on the card), SLOT8 the
 * mutual matches (1500), SLOT9 the suggested matches (1287, suggestedmatches; a card opens
 * BulkEiPromo), SLOT7 the payment promotions (for a free member, an "awaiting reply" card for the
 * latest interest the member sent that has no reply: 1274; a card opens UpgradeMain) and SLOT12
 * the count of the member's matches (1017; its button opens the matches tab). From the login
 * reply: SLOT11 the assisted-service banner (PROMOLANDING 4; it opens ServicesActivity) and SLOT13
 * the wedding-service partners (HomeScreen.weddingservicelist; a card opens WeddingServiceActivity).
 * A slot stays empty until its reply has rows. A row's title arrow (its position) or a card's
 * "view all" (the slot's request type) opens the match list tab (HomeScreen.LoadHomeScreenCenterPage)
 * with the slot's request type.
 */
public class DashboardFragment extends Fragment implements ResponseListener, SnapAdapter.OnSnapListItemClickListener {

    public static DashboardFragment instance;

    /** The slots' rows, in this order. */
    public static final int POS_DAILY_RECOMMENDS = 0, POS_MATCHES = 1, POS_AWAITING = 2, POS_MUTUAL = 3, POS_SUGGESTED = 4, POS_PROMO = 5, POS_COUNT = 6, POS_SERVICES = 7, POS_WEDDING = 8;

    /** Request types: the slots' lists, and the awaiting card's actions (offset by the action id). */
    public static final int REQ_DAILY_RECOMMENDS = 1385, REQ_MATCHES = 1501, REQ_AWAITING = 1270, REQ_MUTUAL = 1500;
    public static final int REQ_SUGGESTED = 1287, REQ_SENT_AWAITING = 1274, REQ_COUNT = 1017;
    public static final int REQ_AWAITING_ACTION = 10000;
    public static final int REQ_FIELD_UPDATE = 1129;

    /** COMTYPEs of requests (photo, horoscope, reference...) whose card shows the decline button. */
    public List<Integer> add_req_array = new ArrayList<>(Arrays.asList(5, 6, 7, 8, 9));
    /** Primary action ids that answer a request: such cards get the request tag. */
    public List<Integer> req_notify_arr = new ArrayList<>(Arrays.asList(1283));

    public FragmentDashboardBinding binding;
    public SnapAdapter mSnapAdapter;
    public BmApiInterface RetroApiCall = UiHelper.createService(BmApiInterface.class);
    public ArrayList<SearchResults.CommunicationRecord> awaitingList = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        instance = this;
        binding = FragmentDashboardBinding.inflate(inflater, container, false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mSnapAdapter = new SnapAdapter(this, getActivity());
        mSnapAdapter.setOnSnapListItemClickListener(this);
        for (int i = 0; i <= POS_WEDDING; i++) {
            mSnapAdapter.addSnap(emptySnap());
        }
        binding.recyclerView.setAdapter(mSnapAdapter);
        loadDashboard();
        // from the login reply: the assisted-service banner (SLOT11) when its promotion lands on the
        // services (PROMOLANDING 4), and the wedding-service partners' cards (SLOT13)
        if ("4".equals(AppState.getInstance().PROMOLANDING)) {
            show(POS_SERVICES, new Snap(Gravity.START, "", new ArrayList<>(Arrays.asList(new App(getString(R.string.dash_slot10_asssited_title), 0, "", ""))),
                    "SLOT11", Snap.LIST_TYPE_APPS, false, Snap.REQUEST_TYPE_NONE, 1), 1);
        }
        if (getActivity() instanceof HomeScreen) {
            ArrayList<App> partners = ((HomeScreen) getActivity()).weddingservicelist;
            show(POS_WEDDING, new Snap(Gravity.START, getString(R.string.lp_weddingservice), partners, "SLOT13", Snap.LIST_TYPE_APPS,
                    false, Snap.REQUEST_TYPE_NONE, partners.size()), partners.size());
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mSnapAdapter != null) {
            mSnapAdapter.stopDailyRecomTimer();
        }
        if (instance == this) {
            instance = null;
        }
    }

    private static Snap emptySnap() {
        return new Snap(Gravity.START, "", new ArrayList<>(), "SLOT_EMPTY", -1, false, Snap.REQUEST_TYPE_NONE, 0);
    }

    private String matriIdAndVersion() {
        return AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE;
    }

    /** Asks for every slot's list. */
    public void loadDashboard() {
        if (!Config.getInstance().isNetworkAvailable()) {
            Config.getInstance().showToast(getActivity(), getString(R.string.no_internet));
            return;
        }
        ApiClient.getInstance().enqueue(RetroApiCall.yettobeviewed(matriIdAndVersion(),
                Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("DAILY6_YETTOVIEW", new String[]{}))), this, REQ_DAILY_RECOMMENDS);
        ApiClient.getInstance().enqueue(RetroApiCall.getMLFMList(matriIdAndVersion(), AppState.getInstance().getMemberMatriID(),
                Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("MLFM_MATCHES_NODE", new String[]{"ST=0"}))), this, REQ_MATCHES);
        ApiClient.getInstance().enqueue(RetroApiCall.appinboxui(matriIdAndVersion(),
                Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1270, new String[]{"1", "0", "1", "", "0", "3", "1"}))), this, REQ_AWAITING);
        ApiClient.getInstance().enqueue(RetroApiCall.getMutualMatchesList(matriIdAndVersion(), AppState.getInstance().getMemberMatriID(),
                Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("MUTUAL_MATCHES_NODE", new String[]{"ST=0"}))), this, REQ_MUTUAL);
        ApiClient.getInstance().enqueue(RetroApiCall.suggestedmatches(matriIdAndVersion(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(REQ_SUGGESTED,
                new String[]{AppState.getInstance().getMemberMatriID().toUpperCase(), "LIST"}))), this, REQ_SUGGESTED);
        if (UiHelper.isMemberType((Object) "F")) {
            ApiClient.getInstance().enqueue(RetroApiCall.appsentboxui(matriIdAndVersion(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(REQ_SENT_AWAITING,
                    new String[]{"2", "8", "3", "0"}))), this, REQ_SENT_AWAITING);
        }
        ApiClient.getInstance().enqueue(RetroApiCall.getSearchResultAPI(matriIdAndVersion(),
                Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("SearchResults", new String[]{ppCriteria() + "^ST=0"}))), this, REQ_COUNT);
    }

    /** The member's partner-preference search criteria, as the login stored them. */
    private static String ppCriteria() {
        String url = AppState.getInstance().Member_PP_Url;
        if (url == null) {
            url = AppState.getInstance().Member_PP_Matching_Url;
        }
        return url == null ? "" : url;
    }

    /** The first page of a match list reply. */
    private static ArrayList<ProfileSummary> profiles(SearchResponse reply) {
        ArrayList<ProfileSummary> page = reply.SEARCHRES != null ? reply.SEARCHRES.get("PROFILE") : null;
        return page != null ? page : new ArrayList<ProfileSummary>();
    }

    private void show(int position, Snap snap, int rows) {
        mSnapAdapter.setSnap(position, rows > 0 ? snap : emptySnap());
        mSnapAdapter.notifyItemChanged(position);
    }

    @Override
    public void onReceiveResult(int requestId, Response response, String requestName) {
        if (!isAdded() || response == null) {
            return;
        }
        try {
            switch (requestId) {
                case REQ_DAILY_RECOMMENDS: {
                    YetToBeViewedResponse reply = ApiClient.getInstance().parseResponse(response, YetToBeViewedResponse.class);
                    if (reply.RESPONSECODE == 1 && reply.ERRCODE == 0 && reply.YETTOBEVIEWED != null) {
                        AppState.getInstance().daily6_list = new ArrayList<>(reply.YETTOBEVIEWED.YETTOBEVIEWED_IDS);
                        show(POS_DAILY_RECOMMENDS, new Snap(Gravity.START, getString(R.string.dash_daily_recom_title), AppState.getInstance().daily6_list,
                                "SLOT0", Snap.LIST_TYPE_DAILY_RECOMMENDS, false, REQ_DAILY_RECOMMENDS, reply.YETTOBEVIEWED_COUNT), AppState.getInstance().daily6_list.size());
                    }
                    break;
                }
                case REQ_MATCHES:
                case REQ_MUTUAL: {
                    SearchResponse reply = ApiClient.getInstance().parseResponse(response, SearchResponse.class);
                    if (reply.RESPONSECODE == 1 && reply.ERRCODE == 0) {
                        ArrayList<ProfileSummary> found = profiles(reply);
                        boolean matches = requestId == REQ_MATCHES;
                        Snap snap = new Snap(Gravity.START, getString(matches ? R.string.dash_matches_title : R.string.dash_mutual_title), found,
                                matches ? "SLOT1" : "SLOT8", Snap.LIST_TYPE_MATCHES, true, requestId, reply.TOTALRESULTS);
                        snap.setNewProfileCount(reply.NEWCOUNT);
                        show(matches ? POS_MATCHES : POS_MUTUAL, snap, found.size());
                    }
                    break;
                }
                case REQ_SUGGESTED: {
                    SimilarProfilesResponse reply = ApiClient.getInstance().parseResponse(response, SimilarProfilesResponse.class);
                    List<SimilarProfilesResponse.SimilarProfile> found = reply.PROFILEDET != null && reply.PROFILEDET.SIMILARPROFILES != null
                            && reply.PROFILEDET.SIMILARPROFILES.MATCHES != null ? reply.PROFILEDET.SIMILARPROFILES.MATCHES : new ArrayList<SimilarProfilesResponse.SimilarProfile>();
                    show(POS_SUGGESTED, new Snap(Gravity.START, getString(R.string.dash_suggested_title), found, "SLOT9",
                            Snap.LIST_TYPE_SUGGEST_MATCHES, false, REQ_SUGGESTED, reply.TOTAL_FOUND), found.size());
                    break;
                }
                case REQ_SENT_AWAITING: {
                    SearchResults reply = ApiClient.getInstance().parseResponse(response, SearchResults.class);
                    ArrayList<ContactInfo2> promos = new ArrayList<>();
                    if (reply.RECORDLIST != null && !reply.RECORDLIST.isEmpty() && reply.RECORDLIST.get(0).PROFILE != null) {
                        SearchResults.ProfileSummary profile = reply.RECORDLIST.get(0).PROFILE;
                        ContactInfo2 card = new ContactInfo2();
                        card.TYPE = "AwaitingEI";
                        card.NAME = profile.NAME;
                        card.PHOTO = "Y".equalsIgnoreCase(profile.PHOTOAVAILABLE) ? profile.THUMBNAME : "";
                        promos.add(card);
                    }
                    show(POS_PROMO, new Snap(Gravity.START, "", promos, "SLOT7", Snap.LIST_TYPE_PROMOTIONS, false, REQ_SENT_AWAITING, promos.size()), promos.size());
                    break;
                }
                case REQ_COUNT: {
                    SearchResponse reply = ApiClient.getInstance().parseResponse(response, SearchResponse.class);
                    if (reply.RESPONSECODE == 1 && reply.ERRCODE == 0) {
                        show(POS_COUNT, new Snap(Gravity.START, "", new ArrayList<>(Arrays.asList(reply.TOTALRESULTS)), "SLOT12",
                                Snap.LIST_TYPE_MATCH_COUNT, false, REQ_COUNT, reply.TOTALRESULTS), reply.TOTALRESULTS);
                    }
                    break;
                }
                case REQ_AWAITING: {
                    SearchResults reply = ApiClient.getInstance().parseResponse(response, SearchResults.class);
                    awaitingList = reply.RECORDLIST != null ? reply.RECORDLIST : new ArrayList<SearchResults.CommunicationRecord>();
                    showAwaiting();
                    break;
                }
                case REQ_FIELD_UPDATE: {
                    app.model.MessageResponse reply = ApiClient.getInstance().parseResponse(response, app.model.MessageResponse.class);
                    Config.getInstance().showToast(getActivity(), reply.RESPONSECODE == 1 && reply.ERRCODE == 0 && reply.SUCCESSCONTENT != null
                            ? reply.SUCCESSCONTENT : getString(R.string.try_ltr));
                    break;
                }
                default:
                    if (requestId > REQ_AWAITING_ACTION) {
                        CommunicationResponse reply = ApiClient.getInstance().parseResponse(response, CommunicationResponse.class);
                        if (reply.RESPONSECODE == 1 && reply.ERRCODE == 0) {
                            // answered: the card leaves the list
                            ApiClient.getInstance().enqueue(RetroApiCall.appinboxui(matriIdAndVersion(),
                                    Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1270, new String[]{"1", "0", "1", "", "0", "3", "1"}))), this, REQ_AWAITING);
                        } else {
                            Config.getInstance().showToast(getActivity(), getString(R.string.try_ltr));
                        }
                    }
                    break;
            }
        } catch (Exception ignored) {
        }
    }

    private void showAwaiting() {
        show(POS_AWAITING, new Snap(Gravity.START, getString(R.string.dash_awaiting_title), awaitingList,
                "SLOT4", Snap.LIST_TYPE_MAILBOX, true, REQ_AWAITING, awaitingList.size()), awaitingList.size());
    }

    @Override
    public void onReceiveError(int requestId, String errorCode) {
    }

    /**
     * An awaiting card's action: 0 its primary action (accept an interest, send a reminder; a reply
     * or a mail opens the profile), 1 its decline. The card goes once the backend has it.
     */
    public void AwaitingResponseactions(int position, List<SearchResults.CommunicationRecord> list, int action, ImageView imageView) {
        if (position < 0 || position >= list.size()) {
            return;
        }
        SearchResults.CommunicationRecord record = list.get(position);
        int actionId = 0;
        if (record.COMMUNICATIONACTION != null) {
            if (action == 0 && record.COMMUNICATIONACTION.PRIMARYACTION != null) {
                actionId = record.COMMUNICATIONACTION.PRIMARYACTION.ID;
            } else if (action == 1 && record.COMMUNICATIONACTION.SECONDARYACTION != null && record.COMMUNICATIONACTION.SECONDARYACTION.size() > 0) {
                actionId = record.COMMUNICATIONACTION.SECONDARYACTION.get(0).ID;
            }
        }
        String matriId = record.PROFILE != null ? record.PROFILE.MATRIID : null;
        if (actionId == 0 || matriId == null) {
            return;
        }
        if (actionId == 2 || actionId == 30) {
            ViewProfileIntentData data = new ViewProfileIntentData();
            data.MatriId = matriId.toUpperCase();
            data.Member_Name = record.PROFILE.NAME;
            data.inbox_photoviewer = "inbox_photoviewer";
            Constants.callViewProfile(getActivity(), data, false, 2, REQ_AWAITING);
            return;
        }
        String url = new ApiUrlBuilder().buildUrl(actionId, new String[]{matriId});
        Call<CommunicationResponse> call = RetroApiCall.commanRequestByViewCmmn(Constants.constructApiUrlSchema(url), Constants.constructApiUrlMap(url));
        ApiClient.getInstance().enqueue(call, this, REQ_AWAITING_ACTION + actionId);
    }

    /** The college (type 1, edit part 7) or organisation (type 0, edit part 8) picked on the completeness card: saved to the profile. */
    public void updateField(int type, String id, String value, int editPart) {
        if (!Config.getInstance().isNetworkAvailable()) {
            Config.getInstance().showToast(getActivity(), getString(R.string.no_internet));
            return;
        }
        androidx.collection.ArrayMap<String, String> params = Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("1129", new String[]{}));
        params.put("EDITFORM", String.valueOf(editPart));
        params.put(type == 0 ? "ORGANIZATIONID" : "COLLEGEID", id);
        params.put(type == 0 ? "ORGANIZATION" : "COLLEGE", value);
        ApiClient.getInstance().enqueue(RetroApiCall.editProfileUpdate(matriIdAndVersion(), params), this, REQ_FIELD_UPDATE);
    }

    /** The assisted-service banner: the services screen, opened as the assisted banner's source (71). */
    public void call_DashAssis_Service() {
        Intent intent = new Intent(getActivity(), com.seldenor.services.ServicesActivity.class);
        intent.putExtra("source", "71");
        startActivity(intent);
    }

    /** A wedding-service card: the wedding services screen, with the partners' links, on that card's tab (1-based). */
    public void weddingserviceslist(int position) {
        startActivity(((HomeScreen) getActivity()).weddingServices(position + 1, "BM-APP-DASHBOARD"));
    }

    /** After the interest intermediate: the dashboard's lists again. */
    public static void callFromEIIntermediate() {
        if (instance != null && instance.isAdded()) {
            instance.loadDashboard();
        }
    }

    @Override
    public void onTitleClicked(int listType, String slot) {
        openList(listType);
    }

    /**
     * A card's "view all": SnapRowAdapter passes its request type. The suggestions' list is the bulk
     * interest screen (all ticked); the others are match lists.
     */
    @Override
    public void onViewAllClicked(int requestType, String slot) {
        if (requestType == REQ_SUGGESTED) {
            startActivity(new Intent(getActivity(), com.seldenor.editprof.BulkEiPromo.class));
        } else if (getActivity() instanceof HomeScreen) {
            ((HomeScreen) getActivity()).LoadHomeScreenCenterPage(requestType);
        }
    }

    /** The match list tab with the list of the row at this position. */
    private void openList(int position) {
        if (position < 0 || position >= mSnapAdapter.mSnaps.size() || !(getActivity() instanceof HomeScreen)) {
            return;
        }
        ((HomeScreen) getActivity()).LoadHomeScreenCenterPage(mSnapAdapter.mSnaps.get(position).getRequestType());
    }
}
