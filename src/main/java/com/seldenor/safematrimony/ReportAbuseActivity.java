package com.seldenor.safematrimony;

import RetrofitBase.BmApiInterface;

import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.seldenor.R;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.home.BaseActivity;

import app.api.ApiClient;
import app.api.ResponseListener;
import app.collection.ParamMap;
import app.model.MessageResponse;
import app.util.UiHelper;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Report abuse about a member, opened from a profile, the phone-number view, a chat or the
 * safe-matrimony screen with the member's id in "FRM_VIEWPROFILE_MATRIID" (callers may pass the
 * text "null" when they had none; the field is then left for the member to fill). The phone-number
 * view also passes "flag_redeem" 1 and the member's name in "redeem_name". The report goes out
 * as a feedback report (1308) with the reason and the comments, REPORTON naming the member.
 */
public class ReportAbuseActivity extends BaseActivity implements View.OnClickListener, ResponseListener {
    public EditText editText_matriid;
    public EditText editText_comments;
    public Spinner reason_spinner;
    public TextView report_about;
    public ExceptionTrack exe_track = ExceptionTrack.getInstance();
    public BmApiInterface RetroApiCall = UiHelper.createService(BmApiInterface.class);
    public ResponseListener mListener = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_abuse);
        setToolbarTitle(getString(R.string.report_abuse));
        editText_matriid = (EditText) findViewById(R.id.editText_matriid);
        editText_comments = (EditText) findViewById(R.id.editText_comments);
        reason_spinner = (Spinner) findViewById(R.id.reason_spinner);
        report_about = (TextView) findViewById(R.id.report_about);
        ArrayAdapter<String> reasons = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                getResources().getStringArray(R.array.report_abuse_reasons));
        reasons.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        reason_spinner.setAdapter(reasons);

        String matriId = getIntent().getStringExtra("FRM_VIEWPROFILE_MATRIID");
        if (matriId != null && !matriId.equals("") && !matriId.equals("null")) {
            editText_matriid.setText(matriId);
            editText_matriid.setEnabled(false);
        }
        String name = getIntent().getStringExtra("redeem_name");
        if (getIntent().getIntExtra("flag_redeem", 0) == 1 && name != null) {
            report_about.setText(getString(R.string.report_abuse_about, name));
            report_about.setVisibility(View.VISIBLE);
        } else {
            report_about.setVisibility(View.GONE);
        }
        findViewById(R.id.btn_reportabuse).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_cancel) {
            finish();
            return;
        }
        boolean ok = true;
        if (UiHelper.textEquals(editText_matriid, "")) {
            editText_matriid.setError(getString(R.string.report_abuse_enter_id));
            ok = false;
        }
        if (UiHelper.textEquals(editText_comments, "")) {
            editText_comments.setError("Enter your message");
            ok = false;
        }
        if (ok) {
            sendReport();
        }
    }

    private void sendReport() {
        ParamMap<String, String> report = new ParamMap<>(2);
        UiHelper.putMemberMatriId(report, "MatriId");
        report.put("OUTPUTTYPE", "2");
        report.put("APPTYPE", Integer.toString(Constants.APPTYPE));
        UiHelper.putEncodedMatriId(report, "ENCID");
        UiHelper.putMemberTokenId(report, "TOKENID");
        report.put("PageType", "5");
        report.put("APPVersion", String.valueOf(Constants.APPVERSION));
        report.put("Rating", "0.0");
        report.put("DeviceDetails", Build.MANUFACTURER + "," + Build.MODEL + "," + Constants.APPVERSION);
        report.put("Comments", reason_spinner.getSelectedItem() + ": " + editText_comments.getText().toString());
        report.put("REPORTON", editText_matriid.getText().toString().trim());
        StringBuilder builder = new StringBuilder();
        UiHelper.appendMemberMatriId(builder, "~");
        Call<MessageResponse> call = RetroApiCall.appfeedbackreport(builder.append(Constants.APPVERSIONCODE).toString(), report);
        ApiClient.getInstance().enqueue(call, mListener, 1308);
    }

    @Override
    public void onReceiveResult(int requestId, Response response, String tag) {
        try {
            if (response != null && requestId == 1308) {
                MessageResponse reply = ApiClient.getInstance().parseResponse(response, MessageResponse.class);
                if (reply.RESPONSECODE == 1) {
                    Config.getInstance().showToast(getApplicationContext(), getString(R.string.report_abuse_sent));
                    finish();
                } else {
                    Config.getInstance().showToast(getApplicationContext(), getString(R.string.try_again_later));
                }
            }
        } catch (Exception e) {
            exe_track.TrackLog(e);
        }
    }

    @Override
    public void onReceiveError(int requestId, String error) {
        Config.getInstance().showToast(getApplicationContext(), getString(R.string.try_again_later));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
