/*
 * Sends one request to regenerate the astro match report for the profile in VIEWMATRIID, then
 * opens the web view on the address it returns. The check button runs check, which issues request
 * 1281. onReceiveResult either hands the new report over and closes this screen or shows the
 * server's reason, and onReceiveError shows a generic failure. The request code is never consulted
 * because check is the only place this screen starts a request.
 */
package com.seldenor.viewprofile;

import RetrofitBase.BmApiInterface;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import app.model.AstroMatchResponse;
import app.params.ApiUrlBuilder;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The astro match of the member and a profile ("VIEWMATRIID", "MEM_NAME"), asked for again from
 * the match report's edit button (ViewAstroMatch, regenerated: 1281). The new report opens in the
 * web view as the first one did; when there is none, the server's reason is shown.
 */
public class Astro_Match_Check extends BaseActivity implements ResponseListener {

    private String matriId;
    private String name;
    private TextView message;
    private ProgressBar progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.astro_match_check);
        // The title set next falls back to this id when no MEM_NAME came with the intent.
        matriId = getIntent().getStringExtra("VIEWMATRIID");
        name = getIntent().getStringExtra("MEM_NAME");
        ((TextView) findViewById(R.id.astro_title)).setText(getString(R.string.p7_astro_title, name != null ? name : matriId));
        message = findViewById(R.id.astro_message);
        progress = findViewById(R.id.astro_progress);
        findViewById(R.id.astro_check).setOnClickListener(v -> check());
    }

    /**
     * Without a network it reports the problem and sends nothing. Otherwise the spinner replaces
     * any earlier message while the call runs, and the call is also registered in pendingCalls.
     */
    private void check() {
        if (!Config.getInstance().isNetworkAvailable()) {
            Config.getInstance().reportNetworkProblem();
            return;
        }
        progress.setVisibility(View.VISIBLE);
        message.setVisibility(View.GONE);
        Call<AstroMatchResponse> call = ApiClient.getInstance().getRetrofit().create(BmApiInterface.class).appgenhoromatchastrovision(
                AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE,
                Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("ViewAstroMatch", new String[]{matriId, "1"})));
        ApiClient.getInstance().enqueue(call, this, 1281);
        ApiClient.pendingCalls.add(call);
        AnalyticsManager.sendEvent("AstroMatch", "Edit", "Check");
    }

    @Override
    public void onReceiveResult(int requestCode, Response response, String url) {
        progress.setVisibility(View.GONE);
        AstroMatchResponse match = ApiClient.getInstance().parseResponse(response, AstroMatchResponse.class);
        // A report needs code 1 and a non-null HOROMATCHURL. The address is also kept in AppState
        // before the web view opens, and finish removes this screen so back does not return to it.
        if (match != null && match.RESPONSECODE == 1 && match.HOROMATCHURL != null) {
            AppState.getInstance().View_astromatch_url = match.HOROMATCHURL;
            Intent report = new Intent();
            report.setClassName(this, "com.seldenor.WebViewActivity");
            report.putExtra("ASTROENABLE", 1);
            report.putExtra("MEM_NAME", name);
            report.putExtra("HoroUrlData", match.HOROMATCHURL);
            report.putExtra("WebViewTymlivepe", 1281);
            report.putExtra("VIEWMATRIID", matriId);
            startActivity(report);
            finish();
        } else {
            message.setVisibility(View.VISIBLE);
            // HOROERRORMESSAGE is preferred; a parse failure or a missing reason falls back to
            // p7_request_failed.
            message.setText(match != null && match.HOROERRORMESSAGE != null ? match.HOROERRORMESSAGE
                    : getString(R.string.p7_request_failed));
        }
    }

    @Override
    public void onReceiveError(int requestCode, String error) {
        progress.setVisibility(View.GONE);
        message.setVisibility(View.VISIBLE);
        message.setText(R.string.p7_request_failed);
    }
}
