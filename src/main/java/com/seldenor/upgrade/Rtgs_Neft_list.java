/*
 * Fetches the bank accounts a member can pay into and shows them as plain text. onCreate sets the
 * title, then enqueues the "BankDetails" request with this activity as listener. Either callback
 * hides the progress bar and shows the account text or error116. titleRes and describe are
 * overridable, so a subclass can reuse the same fetch with its own title and text.
 */
package com.seldenor.upgrade;

import RetrofitBase.BmApiInterface;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.api.ApiClient;
import app.api.ResponseListener;
import app.model.BankDetailsResponse;
import app.params.ApiUrlBuilder;
import app.util.UiHelper;

import com.seldenor.R;
import com.seldenor.common.Constants;
import com.seldenor.home.BaseActivity;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Pay by RTGS / NEFT: the accounts a member can transfer the package amount to (bank, account
 * name and number, IFSC), from the backend's bank details (NEFTLIST).
 */
public class Rtgs_Neft_list extends BaseActivity implements ResponseListener {

    public TextView bank_title, bank_details;
    public ProgressBar bank_progress;
    public BmApiInterface RetroApiCall = UiHelper.createService(BmApiInterface.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bank_details);
        bank_title = findViewById(R.id.bank_title);
        bank_details = findViewById(R.id.bank_details);
        bank_progress = findViewById(R.id.bank_progress);
        bank_title.setText(titleRes());
        // The first argument is the member id and the app version code, joined by "~".
        Call<BankDetailsResponse> call = RetroApiCall.getbankdetails(UiHelper.getMatriId() + "~" + Constants.APPVERSIONCODE,
                Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("BankDetails")));
        // Only one request is made, so the callbacks below do not check the request id they
        // receive.
        ApiClient.getInstance().enqueue(call, this, 1222);
    }

    protected int titleRes() {
        return R.string.rtgs_neft_title;
    }

    /** The text shown for the received details. */
    protected String describe(BankDetailsResponse details) {
        // Each bank becomes a four-line block followed by a blank line. The trim removes the last
        // "\n\n", and a null or empty NEFTLIST gives "".
        StringBuilder text = new StringBuilder();
        if (details.NEFTLIST != null) {
            for (BankDetailsResponse.NeftBank bank : details.NEFTLIST) {
                text.append(bank.BANKNAME).append('\n')
                        .append(bank.ACCOUNTNAME).append('\n')
                        .append("A/c ").append(bank.ACCOUNTNO).append('\n')
                        .append("IFSC ").append(bank.IFSCCODE).append("\n\n");
            }
        }
        return text.toString().trim();
    }

    @Override
    public void onReceiveResult(int requestId, Response response, String requestName) {
        bank_progress.setVisibility(View.GONE);
        // A null response skips parsing. Only RESPONSECODE 1 counts as success; anything else, or
        // a failed parse, shows error116.
        BankDetailsResponse details = response == null ? null : ApiClient.getInstance().parseResponse(response, BankDetailsResponse.class);
        bank_details.setText(details != null && details.RESPONSECODE == 1 ? describe(details) : getString(R.string.error116));
    }

    @Override
    public void onReceiveError(int requestId, String errorCode) {
        // A transport failure shows the same message as a rejected response.
        bank_progress.setVisibility(View.GONE);
        bank_details.setText(R.string.error116);
    }
}
