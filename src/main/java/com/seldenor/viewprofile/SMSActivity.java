/*
 * Loads the mobile number of the member in the "MatriId" extra with a single request tagged 1031
 * when the screen is created. It then lets the user send typed text to that number through
 * whatever app handles an smsto: intent. The number field is written only by onReceiveResult,
 * which also enables the send button, and sendSms reads it. Server refusals and network failures
 * are added below the recipient line, and the screen stays open.
 */
package com.seldenor.viewprofile;

import RetrofitBase.BmApiInterface;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.home.BaseActivity;

import app.api.ApiClient;
import app.api.ResponseListener;
import app.model.ContactDetails;
import app.params.ApiUrlBuilder;

import retrofit2.Call;
import retrofit2.Response;

/**
 * An SMS to a member: the member's mobile number is asked for (request 1031, the same view of the
 * contact details the paid membership allows), then the typed text goes to the phone's SMS app
 * addressed to it. A refusal (e.g. a free member) is shown as the server words it.
 */
public class SMSActivity extends BaseActivity implements ResponseListener {

    /**
     * Null until a successful reply, then "+<country code><mobile>", or only the mobile number
     * when the reply has no country code.
     */
    private String number;
    private TextView to;
    private EditText text;
    private Button send;
    private ProgressBar progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sms_activity);
        to = findViewById(R.id.sms_to);
        text = findViewById(R.id.sms_message);
        send = findViewById(R.id.sms_send);
        progress = findViewById(R.id.sms_progress);
        String name = getIntent().getStringExtra("Member_Name");
        String matriId = getIntent().getStringExtra("MatriId");
        // With a name N and id M1 the line reads "N (M1)"; without a name it shows the id alone.
        to.setText(name != null ? name + " (" + matriId + ")" : matriId);
        send.setOnClickListener(v -> sendSms());

        // The first argument is the logged-in member's id and the app version joined by "~"; the
        // url map comes from the "ViewPhoneNo" request built with the viewed member's id.
        Call<ContactDetails> call = ApiClient.getInstance().getRetrofit().create(BmApiInterface.class).appviewphoneno(
                AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE,
                Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("ViewPhoneNo", new String[]{matriId})));
        // Request code 1031 comes back in both callbacks; the call is also recorded in
        // ApiClient.pendingCalls.
        ApiClient.getInstance().enqueue(call, this, 1031);
        ApiClient.pendingCalls.add(call);
    }

    private void sendSms() {
        String body = text.getText().toString().trim();
        // Text that is empty after trimming is refused with an error on the field, and nothing is
        // sent.
        if (body.isEmpty()) {
            text.setError(getString(R.string.p7_sms_empty));
            return;
        }
        // ACTION_SENDTO with an smsto: uri goes to messaging apps; the text travels in the
        // "sms_body" extra.
        Intent sms = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + number));
        sms.putExtra("sms_body", body);
        try {
            startActivity(sms);
            // The event is logged and the screen closed only if an app took the intent; otherwise
            // the screen stays open and a toast is shown.
            AnalyticsManager.sendEvent("SMS", "ViewProfile", "Send");
            finish();
        } catch (ActivityNotFoundException e) {
            Config.getInstance().showToast(this, getString(R.string.p7_request_failed));
        }
    }

    @Override
    public void onReceiveResult(int requestCode, Response response, String url) {
        progress.setVisibility(View.GONE);
        ContactDetails details = ApiClient.getInstance().parseResponse(response, ContactDetails.class);
        // Every condition must hold: a parsed reply, RESPONSECODE 1, a PHONEDET block and a
        // non-empty MOBILENO.
        if (details != null && details.RESPONSECODE == 1 && details.PHONEDET != null && details.PHONEDET.MOBILENO != null
                && !details.PHONEDET.MOBILENO.isEmpty()) {
            String code = details.PHONEDET.COUNTRYCODE;
            // For example, COUNTRYCODE "91" and MOBILENO "9876543210" give "+919876543210"; a null
            // or empty code gives "9876543210".
            number = (code == null || code.isEmpty() ? "" : "+" + code) + details.PHONEDET.MOBILENO;
            to.append("\n" + number);
            send.setEnabled(true);
        } else {
            // the refusal worded by its code (error<ERRCODE>), as the profile screens word it
            int error = details == null ? 0 : getResources().getIdentifier("error" + details.ERRCODE, "string", getPackageName());
            to.append("\n" + getString(error != 0 ? error : R.string.p7_request_failed));
        }
    }

    @Override
    public void onReceiveError(int requestCode, String error) {
        // A transport failure shows the same generic text as an unrecognised refusal.
        progress.setVisibility(View.GONE);
        to.append("\n" + getString(R.string.p7_request_failed));
    }
}
