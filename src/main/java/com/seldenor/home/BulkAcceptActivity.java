/*
 * Shows a title with an inform and a close button. Inform sends one request through ApiClient, and
 * the reply comes back to this activity on onReceiveResult or onReceiveError. Success closes the
 * screen; a failure turns the button back on and shows the message in bulk_result.
 */
package com.seldenor.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;

import RetrofitBase.BmApiInterface;
import app.api.ApiClient;
import app.api.ResponseListener;
import app.model.CommunicationResponse;
import app.params.ApiUrlBuilder;
import app.util.UiHelper;
import retrofit2.Call;
import retrofit2.Response;

/**
 * After the member adds a profile detail others asked for (extras reqDetail, the detail;
 * reqType; FromSource; ReqTitle, an own question): asks whether to tell all those members, and
 * if so answers their requests at once (request 1283 without a member: every request for the
 * detail). Closes with RESULT_OK once told, else RESULT_CANCELED.
 */
public class BulkAcceptActivity extends BaseActivity implements ResponseListener, View.OnClickListener {
    /**
     * Serves both as the request type given to ApiUrlBuilder and as the request id the listener
     * gets back.
     */
    public static final int INFORM_ALL = 1283;

    public String reqDetail;
    public TextView bulk_title, bulk_result;
    public BmApiInterface RetroApiCall = UiHelper.createService(BmApiInterface.class);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bulk_accept);
        // After this, reqDetail is never null, so the title format and the request parameters get
        // "" instead.
        reqDetail = getIntent().getStringExtra("reqDetail") == null ? "" : getIntent().getStringExtra("reqDetail");
        bulk_title = findViewById(R.id.bulk_title);
        bulk_result = findViewById(R.id.bulk_result);
        String title = getIntent().getStringExtra("ReqTitle");
        bulk_title.setText(title != null ? Constants.fromAppHtml(title) : getString(R.string.bulk_accept_title, reqDetail));
        findViewById(R.id.bulk_inform).setOnClickListener(this);
        findViewById(R.id.bulk_close).setOnClickListener(this);
        // Set before any click, so back, the close button or a failed call all leave the caller
        // with a cancelled result.
        setResult(RESULT_CANCELED);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bulk_close) {
            finish();
        } else if (Config.getInstance().isNetworkAvailable()) {
            // Only the inform button reaches here. It is disabled so a second tap cannot send
            // another request while one is in flight.
            v.setEnabled(false);
            // The member id and the app version code are joined with "~". The URL parameters leave
            // the member slot empty and carry the detail.
            Call<CommunicationResponse> call = RetroApiCall.apprequestinfoaccept(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE,
                    Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(INFORM_ALL, new String[]{"", reqDetail})));
            ApiClient.getInstance().enqueue(call, this, INFORM_ALL);
        } else {
            bulk_result.setText(R.string.no_internet);
        }
    }

    @Override
    public void onReceiveResult(int requestId, Response response, String message) {
        CommunicationResponse result = ApiClient.getInstance().parseResponse(response, CommunicationResponse.class);
        // Only RESPONSECODE 1 counts as success. A reply that does not parse (null) shows the
        // generic retry text, and any other code shows the server's message.
        if (result != null && result.RESPONSECODE == 1) {
            Config.getInstance().showToast(getApplicationContext(), result.OUTPUTMESSAGE);
            setResult(RESULT_OK);
            finish();
        } else {
            findViewById(R.id.bulk_inform).setEnabled(true);
            bulk_result.setText(Constants.fromAppHtml(result == null ? getString(R.string.try_ltr) : result.OUTPUTMESSAGE));
        }
    }

    @Override
    public void onReceiveError(int requestId, String errorMsg) {
        // The result from onCreate stays RESULT_CANCELED, and the button becomes usable again.
        findViewById(R.id.bulk_inform).setEnabled(true);
        bulk_result.setText(R.string.try_ltr);
    }
}
