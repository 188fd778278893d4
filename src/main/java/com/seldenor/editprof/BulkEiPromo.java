/*
 * Loads the member's suggestions (request 1287) on create and turns each into a checkbox in
 * bulk_ei_list. The ticks list stays parallel to suggestions, index for index. Send collects the
 * ticked ids, fires one request 17 for each and counts the replies down in pendingReplies. replyIn
 * finishes the screen when the last reply, success or not, is in.
 */
package com.seldenor.editprof;

import RetrofitBase.BmApiInterface;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.home.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiClient;
import app.api.ResponseListener;
import app.model.CommunicationListResponse;
import app.model.SimilarProfilesResponse;
import app.params.ApiUrlBuilder;
import retrofit2.Response;

/**
 * Interests to several suggested members at once: the member's suggestions (suggestedmatches,
 * 1287: matches with no interest either way) with a tick each, all ticked, or only the one tapped
 * when opened from the dashboard's suggestion card (extras fromdashboard, CurrentPosition). "Send
 * interest" sends one interest (17) a ticked member and answers RESULT_OK with action "Success"
 * once every reply is in. ViewProfileActionTaken records what a profile opened from here did (1
 * interest sent, 2 a bulk-interest entry), for the profile screen.
 */
public class BulkEiPromo extends BaseActivity implements ResponseListener, View.OnClickListener {

    /**
     * Static, so it is shared across instances and outlives this screen; nothing in this class
     * writes it.
     */
    public static int ViewProfileActionTaken;

    public BmApiInterface RetroApiCall = app.util.UiHelper.createService(BmApiInterface.class);
    public LinearLayout bulk_ei_list;
    public List<SimilarProfilesResponse.SimilarProfile> suggestions = new ArrayList<>();
    public List<CheckBox> ticks = new ArrayList<>();
    public int pendingReplies, sentCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bulk_ei_promo);
        bulk_ei_list = (LinearLayout) findViewById(R.id.bulk_ei_list);
        findViewById(R.id.bulk_ei_send).setOnClickListener(this);
        findViewById(R.id.bulk_ei_skip).setOnClickListener(this);
        // Without a network the list is never requested and stays empty; the buttons are already
        // wired, so Send finds nothing ticked and shows the none-selected toast.
        if (!Config.getInstance().isNetworkAvailable()) {
            Config.getInstance().showToast(this, getString(R.string.no_internet));
            return;
        }
        ApiClient.getInstance().enqueue(RetroApiCall.suggestedmatches(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE,
                Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1287, new String[]{AppState.getInstance().getMemberMatriID().toUpperCase(), "LIST"}))), this, 1287);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bulk_ei_skip) {
            finish();
            return;
        }
        List<String> chosen = new ArrayList<>();
        // Index i of ticks matches index i of suggestions, since showSuggestions fills both
        // together, so a ticked box's profile id is found by position.
        for (int i = 0; i < ticks.size(); i++) {
            if (ticks.get(i).isChecked()) {
                chosen.add(suggestions.get(i).MATRIID);
            }
        }
        if (chosen.isEmpty()) {
            Config.getInstance().showToast(this, getString(R.string.bulk_ei_none_selected));
            return;
        }
        if (!Config.getInstance().isNetworkAvailable()) {
            Config.getInstance().showToast(this, getString(R.string.no_internet));
            return;
        }
        // Stays disabled, because the screen finishes once every reply is in.
        findViewById(R.id.bulk_ei_send).setEnabled(false);
        // Set to the number of requests before any is enqueued, so the countdown in replyIn
        // reaches 0 only after the last reply.
        pendingReplies = chosen.size();
        sentCount = 0;
        for (String matriId : chosen) {
            ApiClient.getInstance().enqueue(RetroApiCall.appeisend2(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE,
                    Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(17, matriId))), this, 17);
        }
    }

    @Override
    public void onReceiveResult(int requestId, Response response, String requestName) {
        try {
            if (requestId == 1287) {
                SimilarProfilesResponse reply = ApiClient.getInstance().parseResponse(response, SimilarProfilesResponse.class);
                // A missing PROFILEDET, SIMILARPROFILES or MATCHES keeps the current list, which
                // is empty at first and then shown as "no matches".
                if (reply.PROFILEDET != null && reply.PROFILEDET.SIMILARPROFILES != null && reply.PROFILEDET.SIMILARPROFILES.MATCHES != null) {
                    suggestions = reply.PROFILEDET.SIMILARPROFILES.MATCHES;
                }
                showSuggestions();
            } else if (requestId == 17) {
                CommunicationListResponse reply = ApiClient.getInstance().parseResponse(response, CommunicationListResponse.class);
                // Only RESPONSECODE 1 with ERRCODE 0 adds to sentCount; every reply, good or bad,
                // still counts down.
                if (reply.RESPONSECODE == 1 && reply.ERRCODE == 0) {
                    sentCount++;
                }
                replyIn();
            }
        } catch (Exception e) {
            // A parse failure still counts as a reply for request 17, so the countdown cannot
            // stall; for 1287, the list already held is shown.
            if (requestId == 17) {
                replyIn();
            } else if (requestId == 1287) {
                showSuggestions();
            }
        }
    }

    @Override
    public void onReceiveError(int requestId, String errorCode) {
        // An error for request 17 counts as a reply without adding to sentCount.
        if (requestId == 17) {
            replyIn();
        }
    }

    private void showSuggestions() {
        bulk_ei_list.removeAllViews();
        ticks.clear();
        if (suggestions.isEmpty()) {
            Config.getInstance().showToast(this, getString(R.string.bulk_ei_no_matches));
            return;
        }
        // From the dashboard, only the tapped row starts ticked: CurrentPosition 2 checks the
        // third row alone, and the default -1 ticks none. Otherwise every row starts ticked.
        boolean one = getIntent().getBooleanExtra("fromdashboard", false);
        int tapped = getIntent().getIntExtra("CurrentPosition", -1);
        for (int i = 0; i < suggestions.size(); i++) {
            SimilarProfilesResponse.SimilarProfile profile = suggestions.get(i);
            CheckBox tick = new CheckBox(this);
            // The label is the name and age, plus the city when one is present.
            tick.setText(profile.NAME + ", " + profile.AGE + (profile.CITY != null ? ", " + profile.CITY : ""));
            tick.setChecked(!one || i == tapped);
            bulk_ei_list.addView(tick);
            ticks.add(tick);
        }
    }

    private void replyIn() {
        // Pre-decrement: with 3 sends, the first two replies leave 2 and then 1 and return. The
        // third reaches 0 and finishes, with the toast showing sentCount, for example 2 if one
        // send failed.
        if (--pendingReplies > 0) {
            return;
        }
        Config.getInstance().showToast(this, getString(R.string.bulk_ei_sent, sentCount));
        Intent result = new Intent();
        result.setAction("Success");
        setResult(RESULT_OK, result);
        finish();
    }
}
