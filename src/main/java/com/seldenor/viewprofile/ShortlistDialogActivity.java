package com.seldenor.viewprofile;

import RetrofitBase.BmApiInterface;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Constants;
import com.seldenor.home.BaseActivity;

import app.api.ApiClient;
import app.api.ResponseListener;
import app.model.GenericResponse;
import app.params.ApiUrlBuilder;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Shortlists a member ("ShortlistProfileCheck" N: request 1032) or takes the member off the
 * shortlist (any other value: request 1021), shows the outcome and returns it to the screen that
 * opened it as the result code (1032 / 1021). After a shortlist, "OPEN_EI_PROMO" TRUE asks that
 * screen to offer an interest too (when "SHORTLISTTOEI" allowed it).
 */
public class ShortlistDialogActivity extends BaseActivity implements ResponseListener {

    private String matriId;
    private String name;
    private boolean shortlist;
    private TextView message;
    private ProgressBar progress;
    private Button ok;
    private final Intent result = new Intent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shortlist_dialog);
        message = findViewById(R.id.shortlist_message);
        progress = findViewById(R.id.shortlist_progress);
        ok = findViewById(R.id.shortlist_ok);
        ok.setOnClickListener(v -> finish());

        matriId = getIntent().getStringExtra("MatriId");
        name = getIntent().getStringExtra("Member_Name");
        if (name == null) {
            name = matriId;
        }
        String check = getIntent().getStringExtra("ShortlistProfileCheck");
        shortlist = check == null || check.equalsIgnoreCase("N");
        result.putExtra("MatriId", matriId);
        result.putExtra("CONTEXTUAL", "0");
        setResult(RESULT_CANCELED, result);

        BmApiInterface api = ApiClient.getInstance().getRetrofit().create(BmApiInterface.class);
        String version = AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE;
        Call<GenericResponse> call;
        if (shortlist) {
            message.setText(getString(R.string.p7_shortlisting, name));
            call = api.shortlist(version, Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("ShortlistProfile", new String[]{matriId})));
        } else {
            message.setText(getString(R.string.p7_unshortlisting, name));
            call = api.deleteshortlist(version, Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("ShortListDelete", new String[]{matriId})));
        }
        ApiClient.getInstance().enqueue(call, this, shortlist ? 1032 : 1021);
        ApiClient.pendingCalls.add(call);
    }

    @Override
    public void onReceiveResult(int requestCode, Response response, String url) {
        progress.setVisibility(View.GONE);
        ok.setVisibility(View.VISIBLE);
        GenericResponse answer = ApiClient.getInstance().parseResponse(response, GenericResponse.class);
        if (answer == null || answer.RESPONSECODE != 1) {
            message.setText(answer != null && answer.ERRMSG != null ? answer.ERRMSG : getString(R.string.p7_request_failed));
            return;
        }
        String state = shortlist ? "Y" : "N";
        int position = getIntent().getIntExtra("position", -1);
        if (position >= 0 && position < AppState.getInstance().Basiclist.size()
                && matriId != null && matriId.equalsIgnoreCase(AppState.getInstance().Basiclist.get(position).MATRIID)) {
            AppState.getInstance().Basiclist.get(position).PROFILESHORTLISTED = state;
        }
        if (shortlist) {
            message.setText(getString(R.string.p7_shortlisted, name));
            result.putExtra("OPEN_EI_PROMO", getIntent().getBooleanExtra("SHORTLISTTOEI", false) ? "TRUE" : "FALSE");
            AnalyticsManager.sendEvent("Shortlist", "ViewProfile", "Shortlisted");
        } else {
            message.setText(getString(R.string.p7_unshortlisted, name));
            AnalyticsManager.sendEvent("Shortlist", "ViewProfile", "UnShortlisted");
        }
        setResult(requestCode, result);
    }

    @Override
    public void onReceiveError(int requestCode, String error) {
        progress.setVisibility(View.GONE);
        ok.setVisibility(View.VISIBLE);
        message.setText(R.string.p7_request_failed);
    }
}
