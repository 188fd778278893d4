/*
 * Shows the member's reward points and reward lists, and lets the member claim a reward. Listing
 * and claiming both go through one REWARDS_DETAIL call in request(): no parameters for the list,
 * and the reward id and upsell id for a claim. The request code comes back in onReceiveResult to
 * pick the branch. A list reply rebuilds the adapter; a claim reply opens RewardsPopupActivity,
 * whose result code 2 reloads the list, while the adapter's offer-expiry timer follows onResume
 * and onPause.
 */
package com.seldenor.rewards;

import RetrofitBase.BmApiInterface;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.GAVariables;
import com.seldenor.home.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiClient;
import app.api.ResponseListener;
import app.model.RewardsResponse;
import app.params.RequestParamsBuilder;
import app.prefs.PreferenceStore;
import app.util.UiHelper;
import retrofit2.Call;
import retrofit2.Response;

/**
 * The rewards screen (left menu "Get rewards", or RewardsIntermediate's claim button): the member's
 * points, the rewards on offer (slot "SLOT1") and the offers already availed (slot "SLOT2"), one
 * RewardsAdapter row each. A reward's card opens its details with "Get this deal", which claims it
 * (REWARDS_DETAIL with the reward id) and shows the result in RewardsPopupActivity; that popup's
 * result (code 2) reloads the list.
 */
public class RewardsActivity extends BaseActivity implements ResponseListener {

    /**
     * Request codes for the two uses of the same REWARDS_DETAIL call; onReceiveResult tells the
     * replies apart only by these values.
     */
    public static final int REWARDS_LIST = 1;
    public static final int REWARDS_CLAIM = 2;
    /**
     * Request code for startActivityForResult, checked in onActivityResult; it never goes to the
     * API client.
     */
    public static final int REWARD_POPUP = 3;

    public BmApiInterface RetroApiCall = UiHelper.createService(BmApiInterface.class);

    public TextView rewards_points_txt, rewards_error_txt;
    public ProgressBar rewards_progress;
    public RecyclerView rewards_recycler;
    public RewardsAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rewards);
        setTitle(getResources().getString(R.string.rewards_title));
        rewards_points_txt = (TextView) findViewById(R.id.rewards_points_txt);
        rewards_error_txt = (TextView) findViewById(R.id.rewards_error_txt);
        rewards_progress = (ProgressBar) findViewById(R.id.rewards_progress);
        rewards_recycler = (RecyclerView) findViewById(R.id.rewards_recycler);
        rewards_recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        new PreferenceStore().putValue("REWARDSVISITED", 1);
        AnalyticsManager.sendEvent("MatrimonyRewards", GAVariables.REWARDS_SCREEN_TRACK, "view");
        loadRewards();
    }

    /** Asks for the points, the rewards and the availed offers. */
    public void loadRewards() {
        // An empty parameter array is what makes this the list request rather than a claim.
        request(REWARDS_LIST, new String[0]);
    }

    /** Claims a reward: its id, the upsell id of its offer (if any). */
    public void claimReward(String rewardId, String upselId) {
        // upselId is null when the reward has no offer (see showviewofferdetails) and is passed on
        // as is.
        request(REWARDS_CLAIM, new String[]{rewardId, upselId});
    }

    private void request(int requestId, String[] params) {
        // When offline, the error text is shown and nothing is queued, so the progress bar is
        // never shown and no reply callback follows.
        if (!Config.getInstance().isNetworkAvailable()) {
            rewards_error_txt.setText(getResources().getString(R.string.no_internet));
            rewards_error_txt.setVisibility(View.VISIBLE);
            return;
        }
        rewards_error_txt.setVisibility(View.GONE);
        rewards_progress.setVisibility(View.VISIBLE);
        Call<RewardsResponse> call = RetroApiCall.rewardsdetail(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE,
                new RequestParamsBuilder().buildRequestParams("REWARDS_DETAIL", params));
        ApiClient.getInstance().enqueue(call, this, requestId);
    }

    @Override
    public void onReceiveResult(int requestId, Response response, String requestName) {
        // Hidden first, so that every branch below, including the catch, leaves the progress bar
        // hidden.
        rewards_progress.setVisibility(View.GONE);
        try {
            RewardsResponse reply = ApiClient.getInstance().parseResponse(response, RewardsResponse.class);
            // Success needs both RESPONSECODE 1 and ERRCODE 0; a reply with RESPONSECODE 1 and
            // ERRCODE 3, for example, shows its ERRMSG instead.
            if (reply.RESPONSECODE != 1 || reply.ERRCODE != 0) {
                showError(reply.ERRMSG);
                return;
            }
            switch (requestId) {
                case REWARDS_LIST:
                    showRewards(reply);
                    break;
                case REWARDS_CLAIM:
                    AppState.getInstance().Rewards_Txn_Status = true;
                    Bundle bundle = new Bundle();
                    // The whole reply is serialized with the client's Gson and sent as a JSON
                    // string under "APIResults", inside a bundle stored as the
                    // "REWARDRESPONSEDATA" extra.
                    bundle.putString("APIResults", ApiClient.getInstance().getGson().toJson(reply));
                    Intent popup = new Intent(this, RewardsPopupActivity.class);
                    popup.putExtra("REWARDRESPONSEDATA", bundle);
                    startActivityForResult(popup, REWARD_POPUP);
                    break;
            }
        } catch (Exception e) {
            // Any exception from parsing or handling the reply, including reading fields of a
            // missing reply, ends in the generic try-later message.
            showError(null);
        }
    }

    @Override
    public void onReceiveError(int requestId, String errorCode) {
        rewards_progress.setVisibility(View.GONE);
        // A failed call shows the generic try-later text, not the no-internet text used when the
        // network check fails.
        showError(null);
    }

    private void showError(String message) {
        rewards_error_txt.setText(message != null && !message.equals("") ? message : getResources().getString(R.string.try_ltr));
        rewards_error_txt.setVisibility(View.VISIBLE);
    }

    /** The points (also kept for RewardsIntermediate), then one row of rewards and one of availed offers. */
    private void showRewards(RewardsResponse reply) {
        // A missing points value is saved and shown as "0"; it is saved as a String.
        String points = reply.REWARDSPOINTS == null ? "0" : reply.REWARDSPOINTS;
        new PreferenceStore().putValue("RewardPoints", points);
        rewards_points_txt.setText(getResources().getString(R.string.rewards_your_points, points));
        if (mAdapter != null) {
            // The old adapter's timer is stopped before the reference is replaced; after that,
            // nothing here could reach that adapter to stop it.
            mAdapter.stopOfferExpiryTimer();
        }
        mAdapter = new RewardsAdapter(this);
        // Null lists become empty ones, so the rewards row is always added, even with no rewards,
        // while the availed row is added only when at least one offer exists.
        List<RewardsResponse.RewardItem> rewards = reply.REWARDS != null ? reply.REWARDS : new ArrayList<RewardsResponse.RewardItem>();
        List<RewardsResponse.AvailedOffer> availed = reply.AVAILEDOFFERS != null ? reply.AVAILEDOFFERS : new ArrayList<RewardsResponse.AvailedOffer>();
        mAdapter.addSnap(new SnapHelp(Gravity.START, getResources().getString(R.string.rewards_benefits_title), "SLOT1", rewards, SnapHelp.LIST_TYPE_REWARDS));
        if (availed.size() > 0) {
            mAdapter.addSnap(new SnapHelp(Gravity.START, getResources().getString(R.string.rewards_availed_title), "SLOT2", availed, SnapHelp.LIST_TYPE_AVAILED));
        }
        rewards_recycler.setAdapter(mAdapter);
    }

    /** A reward card's details, with "Get this deal" to claim it. */
    public void showviewofferdetails(int position, List<RewardsResponse.RewardItem> rewardsList) {
        final RewardsResponse.RewardItem item = rewardsList.get(position);
        StringBuilder details = new StringBuilder();
        // With an offer, the text is its first title followed by "<br>", then its benefits (title
        // T and benefits B give "T<br>B"); without an offer, REWARDOFFERCONTENT is used. Both
        // title and text go through Constants.fromAppHtml.
        if (item.REWARDOFFER != null) {
            if (item.REWARDOFFER.REWARDOFFERTITLE1 != null) details.append(item.REWARDOFFER.REWARDOFFERTITLE1).append("<br>");
            if (item.REWARDOFFER.REWARDBENEFITS != null) details.append(item.REWARDOFFER.REWARDBENEFITS);
        } else if (item.REWARDOFFERCONTENT != null) {
            details.append(item.REWARDOFFERCONTENT);
        }
        // Captured once here for the button handler; it is null when the reward has no offer.
        final String upselId = item.REWARDOFFER != null ? item.REWARDOFFER.UPSELID : null;
        new AlertDialog.Builder(this)
                .setTitle(Constants.fromAppHtml(item.REWARDNAME))
                .setMessage(Constants.fromAppHtml(details.toString()))
                .setPositiveButton(getResources().getString(R.string.rewards_get_this_deal), (dialog, which) -> {
                    // The analytics event, labelled with the reward id, is sent before the claim
                    // request is queued.
                    AnalyticsManager.sendEvent("MatrimonyRewards", GAVariables.REWARDS_GETDEAL_CLICK, item.REWARDID);
                    claimReward(item.REWARDID, upselId);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** An availed offer's voucher: its code and the number to call. */
    public void showvoucherdetails(int position, List<RewardsResponse.AvailedOffer> availedList) {
        RewardsResponse.AvailedOffer offer = availedList.get(position);
        String message = getResources().getString(R.string.rewards_voucher_code, offer.COUPONCODE);
        // The toll-free line is added only for a non-empty number, while the coupon code line is
        // always present.
        if (offer.TOLLFREENO != null && !offer.TOLLFREENO.equals("")) {
            message += "\n" + getResources().getString(R.string.rewards_toll_free, offer.TOLLFREENO);
        }
        AnalyticsManager.sendEvent("MatrimonyRewards", GAVariables.REWARDS_COUPON_CLICK, offer.REWARDID);
        new AlertDialog.Builder(this)
                .setTitle(getResources().getString(R.string.rewards_discount_voucher))
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // the result popup answers 2 for a voucher: the list shows it among the availed offers
        if (requestCode == REWARD_POPUP && resultCode == 2) {
            // Other result codes from the popup leave the current list as it is.
            loadRewards();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mAdapter stays null until the first list reply, so resuming before then starts no timer.
        if (mAdapter != null) mAdapter.startOfferExpiryTimer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopped on every pause, so the timer does not run while the screen is not in front.
        if (mAdapter != null) mAdapter.stopOfferExpiryTimer();
    }
}
