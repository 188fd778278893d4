/*
 * Collects the reported member's id and a description, then checks both and the network before
 * sending anything. It posts the report with the member's own session fields and device details
 * through ApiClient under request id 1308. The ResponseListener callbacks hide the progress bar
 * and show the server's HTML message, or a fixed fallback, as a toast. The screen closes only when
 * the reply's response code is 1.
 */
package com.seldenor.safematrimony;

import RetrofitBase.BmApiInterface;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.collection.ArrayMap;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.home.BaseActivity;

import app.api.ApiClient;
import app.api.ResponseListener;
import app.model.MessageResponse;
import app.params.ApiUrlBuilder;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Reports a member to the safety team (report abuse, request 1308): the member's id (from the
 * profile, "FRM_VIEWPROFILE_MATRIID", or typed) and what happened. From the contact-number screen
 * ("flag_redeem" 1) the report is of a number that does not work ("redeem_name" names the member).
 * Both are required; the team's answer is shown and the screen closes.
 */
public class ReportAbuseActivity extends BaseActivity implements ResponseListener {

    private EditText matriId;
    private EditText comments;
    private ProgressBar progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.report_abuse);
        matriId = findViewById(R.id.report_matriid);
        comments = findViewById(R.id.report_comments);
        progress = findViewById(R.id.report_progress);
        String reported = getIntent().getStringExtra("FRM_VIEWPROFILE_MATRIID");
        // The literal string "null" is treated like a missing extra, so the id field stays empty
        // for the member to type.
        if (reported != null && !reported.equals("null")) {
            matriId.setText(reported);
        }
        if (getIntent().getIntExtra("flag_redeem", 0) == 1) {
            // Coming from the contact-number screen, the description is prefilled from a template
            // with the member's name filled in.
            comments.setText(getString(R.string.p7_report_wrong_number, getIntent().getStringExtra("redeem_name")));
        }
        findViewById(R.id.report_submit).setOnClickListener(v -> send());
    }

    private void send() {
        String on = matriId.getText().toString().trim();
        String text = comments.getText().toString().trim();
        // Validation stops at the first empty field and marks it with an error, so nothing is
        // sent. Both values are trimmed first, so only spaces count as empty.
        if (on.isEmpty()) {
            matriId.setError(getString(R.string.p7_report_no_id));
            return;
        }
        if (text.isEmpty()) {
            comments.setError(getString(R.string.p7_report_empty));
            return;
        }
        if (!Config.getInstance().isNetworkAvailable()) {
            Config.getInstance().reportNetworkProblem();
            return;
        }
        // The reporting member's own id goes under MatriId and ID and, encrypted, under ENCID.
        // REPORTON carries the member being reported.
        String me = AppState.getInstance().getMemberMatriID();
        ArrayMap<String, String> report = new ArrayMap<>();
        report.put("MatriId", me);
        report.put("ID", me);
        report.put("ENCID", ApiUrlBuilder.encryptId(me));
        report.put("TOKENID", AppState.getInstance().getMemberTokenID());
        report.put("OUTPUTTYPE", "2");
        report.put("APPTYPE", Integer.toString(Constants.APPTYPE));
        report.put("APPVersion", String.valueOf(Constants.APPVERSION));
        report.put("PageType", "5");
        report.put("Rating", "0.0");
        // Joins manufacturer, model and OS release with spaces, e.g. "Maker Model 12".
        report.put("DeviceDetails", Build.MANUFACTURER + " " + Build.MODEL + " " + Build.VERSION.RELEASE);
        report.put("Comments", text);
        report.put("REPORTON", on);
        progress.setVisibility(View.VISIBLE);
        // The path argument is the member's id and the app version code joined by "~".
        Call<MessageResponse> call = ApiClient.getInstance().getRetrofit().create(BmApiInterface.class)
                .appfeedbackreport(me + "~" + Constants.APPVERSIONCODE, report);
        // ApiClient hands the reply to this activity's onReceiveResult or onReceiveError with id
        // 1308. The call is also kept in pendingCalls with other queued calls.
        ApiClient.getInstance().enqueue(call, this, 1308);
        ApiClient.pendingCalls.add(call);
        // The analytics label tells which entry point sent the report, using the same flag_redeem
        // test as onCreate.
        AnalyticsManager.sendEvent("ReportAbuse", getIntent().getIntExtra("flag_redeem", 0) == 1 ? "ContactNumber" : "ViewProfile", "Submit");
    }

    @Override
    public void onReceiveResult(int requestId, Response response, String url) {
        progress.setVisibility(View.GONE);
        MessageResponse answer = ApiClient.getInstance().parseResponse(response, MessageResponse.class);
        // Success needs a parsed answer with RESPONSECODE 1. A null answer falls to the failure
        // toast.
        if (answer != null && answer.RESPONSECODE == 1) {
            Config.getInstance().showToast(this, answer.SUCCESSCONTENT != null
                    ? Constants.fromAppHtml(answer.SUCCESSCONTENT) : getString(R.string.p7_report_sent));
            // Only success closes the screen. On failure the fields keep their text so the member
            // can send again.
            finish();
        } else {
            Config.getInstance().showToast(this, answer != null && answer.ERRORCONTENT != null
                    ? Constants.fromAppHtml(answer.ERRORCONTENT) : getString(R.string.p7_request_failed));
        }
    }

    @Override
    public void onReceiveError(int requestId, String error) {
        // A transport error leaves the screen open with its fields filled.
        progress.setVisibility(View.GONE);
        Config.getInstance().showToast(this, getString(R.string.p7_request_failed));
    }
}
