package com.seldenor.viewprofile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.Constants;
import com.seldenor.home.BaseActivity;

import java.io.IOException;

import RetrofitBase.BmApiInterface;
import app.api.ApiClient;
import app.api.ResponseListener;
import app.model.GenericResponse;
import app.params.ApiUrlBuilder;
import app.state.ByWhomConstants;
import app.util.UiHelper;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Shortlists the member in "MatriId" ("ShortlistProfileCheck" N), or takes the member off the
 * shortlist (Y), shows the outcome and returns it: resultCode 1032 (shortlisted) or 1021
 * (removed) with the action "Success", and OPEN_EI_PROMO TRUE after a new shortlist of a member
 * not yet contacted ("LASTCOMM" 0), so the caller can offer to send an interest.
 */
public class ShortlistDialogActivity extends BaseActivity implements ResponseListener {

    public BmApiInterface RetroApiCall = (BmApiInterface) UiHelper.createService(BmApiInterface.class);
    public TextView message;
    public ProgressBar progress;
    public boolean shortlisting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shortlist_dialog);
        message = (TextView) findViewById(R.id.shortlist_message);
        progress = (ProgressBar) findViewById(R.id.shortlist_progress);
        findViewById(R.id.shortlist_close).setOnClickListener(v -> finish());
        String matriId = getIntent().getStringExtra("MatriId");
        shortlisting = !"Y".equalsIgnoreCase(getIntent().getStringExtra("ShortlistProfileCheck"));
        String version = AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE;
        Call<GenericResponse> call;
        if (shortlisting) {
            ByWhomConstants.profileMatriId = matriId;
            call = RetroApiCall.shortlist(version, Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("ShortlistProfile", "")));
        } else {
            Constants.SHORTLIST_PROFILE_ID = matriId;
            call = RetroApiCall.deleteshortlist(version, Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("ShortListDelete", new String[]{})));
        }
        ApiClient.getInstance().enqueue(call, this, shortlisting ? 1032 : 1021);
    }

    @Override
    public void onReceiveResult(int requestId, Response response, String url) {
        progress.setVisibility(View.GONE);
        GenericResponse reply;
        try {
            reply = ApiClient.getInstance().parseResponse(response, GenericResponse.class);
        } catch (IOException e) {
            onReceiveError(requestId, e.getMessage());
            return;
        }
        if (reply.RESPONSECODE != 1) {
            message.setText(reply.ERRMSG != null ? reply.ERRMSG : getString(R.string.shortlist_failed));
            return;
        }
        String name = getIntent().getStringExtra("Member_Name");
        message.setText(shortlisting ? getString(R.string.shortlisted_member, name) : getString(R.string.unshortlisted_member, name));
        Intent result = new Intent("Success");
        result.putExtra("MatriId", getIntent().getStringExtra("MatriId"));
        result.putExtra("position", getIntent().getIntExtra("position", -1));
        if (shortlisting && getIntent().getIntExtra("LASTCOMM", 0) == 0) {
            result.putExtra("OPEN_EI_PROMO", "TRUE");
        }
        setResult(requestId, result);
    }

    @Override
    public void onReceiveError(int requestId, String error) {
        progress.setVisibility(View.GONE);
        message.setText(R.string.shortlist_failed);
    }
}
