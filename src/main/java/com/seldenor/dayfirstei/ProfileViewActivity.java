/*
 * Shows a suggested member's name and photo from the launching intent and lets the member send an
 * interest or skip. Sending enqueues request 17 through ApiClient with this activity as the
 * listener. The button stays disabled until a reply or an error comes back. A good reply and a
 * skip both end the screen through finishWith, differing only in result code, and closing the
 * screen sets AppState's VIEW_PROFILE_FLAG.
 */
package com.seldenor.dayfirstei;

import RetrofitBase.BmApiInterface;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.home.BaseActivity;

import app.api.ApiClient;
import app.api.ResponseListener;
import app.model.CommunicationListResponse;
import app.params.ApiUrlBuilder;
import app.util.UiHelper;
import retrofit2.Call;
import retrofit2.Response;

/**
 * A suggested profile opened from dayfirsteisuggestion's card (extras MatriId, Member_Name,
 * Member_Photo): the member sends an interest (request 17) or skips it. It answers with action
 * "Success" and the result code the suggestion screen removes the card by: 17 for a sent interest,
 * 1148 for a skip (the suggestion screen marks the profile viewed on its own).
 */
public class ProfileViewActivity extends BaseActivity implements ResponseListener, View.OnClickListener {

    /**
     * A Retrofit service built once per activity; its appeisend2 call carries the interest.
     */
    public BmApiInterface RetroApiCall = UiHelper.createService(BmApiInterface.class);
    public String matriId;
    public TextView send_interest_btn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_view);
        // The profile id the interest is sent to; it comes only from the intent.
        matriId = getIntent().getStringExtra("MatriId");
        ((TextView) findViewById(R.id.profile_name)).setText(getIntent().getStringExtra("Member_Name"));
        String photo = getIntent().getStringExtra("Member_Photo");
        // A missing or empty photo URL leaves the layout's own image in place.
        if (photo != null && !photo.equals("")) {
            Glide.with(this).load(photo).into((ImageView) findViewById(R.id.profile_photo));
        }
        send_interest_btn = (TextView) findViewById(R.id.send_interest_btn);
        send_interest_btn.setOnClickListener(this);
        findViewById(R.id.skip_btn).setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // dayfirsteisuggestion blocks a second launch until this is back
        AppState.getInstance().VIEW_PROFILE_FLAG = true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send_interest_btn:
                if (!Config.getInstance().isNetworkAvailable()) {
                    Config.getInstance().showToast(this, getResources().getString(R.string.no_internet));
                    return;
                }
                // Disabled so a second tap cannot queue a duplicate interest while the first is in
                // flight; both reply callbacks enable it again.
                send_interest_btn.setEnabled(false);
                // The header string is built by UiHelper and ends in "~" followed by the app
                // version code. The parameters come from buildUrl for request 17 with the target
                // profile's id.
                Call<CommunicationListResponse> call = RetroApiCall.appeisend2(UiHelper.appendMatriIdThenString(new StringBuilder(), "~")
                        .append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(17, matriId)));
                ApiClient.getInstance().enqueue(call, this, 17);
                break;
            case R.id.skip_btn:
                finishWith(1148);
                break;
        }
    }

    /**
     * The caller reads action "Success" together with the result code; the intent carries no other
     * data.
     */
    private void finishWith(int resultCode) {
        Intent result = new Intent();
        result.setAction("Success");
        setResult(resultCode, result);
        finish();
    }

    @Override
    public void onReceiveResult(int requestId, Response response, String requestName) {
        send_interest_btn.setEnabled(true);
        // Any exception while parsing or reading the reply falls to the generic retry toast, and
        // the screen stays open.
        try {
            CommunicationListResponse reply = ApiClient.getInstance().parseResponse(response, CommunicationListResponse.class);
            // Only RESPONSECODE 1 with ERRCODE 0 counts as sent. For example, RESPONSECODE 1 with
            // ERRCODE 2 shows the server's ERRORMSG, or the retry text when that is null.
            if (reply.RESPONSECODE == 1 && reply.ERRCODE == 0) {
                finishWith(17);
            } else {
                Config.getInstance().showToast(this, reply.ERRORMSG != null ? reply.ERRORMSG : getResources().getString(R.string.try_ltr));
            }
        } catch (Exception e) {
            Config.getInstance().showToast(this, getResources().getString(R.string.try_ltr));
        }
    }

    @Override
    public void onReceiveError(int requestId, String errorCode) {
        // After a failed call the button is enabled again so the member can retry.
        send_interest_btn.setEnabled(true);
        Config.getInstance().showToast(this, getResources().getString(R.string.try_ltr));
    }
}
