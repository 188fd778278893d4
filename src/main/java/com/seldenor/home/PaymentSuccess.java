/*
 * Sends one membership request from onCreate and fills the status text when a successful reply
 * with membership details arrives. The continue button goes to the home screen whatever happened
 * to the request.
 */
package com.seldenor.home;

import RetrofitBase.BmApiInterface;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.api.ApiClient;
import app.api.ResponseListener;
import app.model.MembershipInfo;
import app.params.ApiUrlBuilder;
import app.util.UiHelper;

import com.seldenor.R;
import com.seldenor.common.Constants;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The page a gateway's success reply opens. It marks nothing itself: it asks the backend for the
 * member's membership (memberdashboard, 1259) and shows the status the backend reports, then
 * goes on to the home screen.
 */
public class PaymentSuccess extends BaseActivity implements ResponseListener, View.OnClickListener {

    public TextView pay_success_status;
    public ProgressBar pay_success_progress;
    public BmApiInterface RetroApiCall = UiHelper.createService(BmApiInterface.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_success);
        pay_success_status = findViewById(R.id.pay_success_status);
        pay_success_progress = findViewById(R.id.pay_success_progress);
        findViewById(R.id.pay_success_continue).setOnClickListener(this);
        // The request is keyed by matriId~appVersionCode, and 1259 serves both for the url and as
        // the request code.
        Call<MembershipInfo> call = RetroApiCall.memberdashboard(UiHelper.getMatriId() + "~" + Constants.APPVERSIONCODE,
                Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1259)));
        ApiClient.getInstance().enqueue(call, this, 1259);
    }

    @Override
    public void onReceiveResult(int requestId, Response response, String requestName) {
        pay_success_progress.setVisibility(View.GONE);
        // A null response is handled like one that cannot be parsed; in either case, or when
        // RESPONSECODE is not 1, the status text keeps its layout default.
        MembershipInfo info = response == null ? null : ApiClient.getInstance().parseResponse(response, MembershipInfo.class);
        if (info != null && info.RESPONSECODE == 1 && info.MEMBERSHIPDET != null) {
            pay_success_status.setText(getString(R.string.pay_success_status, info.MEMBERSHIPDET.MEMBERSHIPSTATUS));
        }
    }

    @Override
    public void onReceiveError(int requestId, String errorCode) {
        // Errors only stop the spinner and leave the default status text.
        pay_success_progress.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        Intent home = new Intent(getApplicationContext(), HomeScreen.class);
        // CLEAR_TOP removes any activities above an existing HomeScreen in the task, so back does
        // not return to them, and finish() removes this page as well.
        home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(home);
        finish();
    }
}
