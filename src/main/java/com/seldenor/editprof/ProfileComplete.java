/*
 * Shows how complete the member's profile is. onCreate starts the own-profile request when the
 * network is up, and onReceiveResult parses PROFILECOMPVAL, stores it in AppState, then fills the
 * bar and the text. A parse failure, a response code other than 1, a missing value or the error
 * callback each end in one network-problem report. The button opens OwnProfileEdit and closes this
 * screen.
 */
package com.seldenor.editprof;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.home.BaseActivity;

import RetrofitBase.BmApiInterface;
import app.api.ApiClient;
import app.api.ResponseListener;
import app.model.ProfileResponse;
import app.params.ApiUrlBuilder;
import app.util.UiHelper;
import retrofit2.Call;
import retrofit2.Response;

/**
 * "Complete your profile" (the match list's banner): how complete the member's profile is, from
 * the own-profile call, and the way to the own-profile screen where the sections are edited. The
 * registration screens leave the member's birth date, gender, mother tongue and country here.
 */
public class ProfileComplete extends BaseActivity implements ResponseListener {

    /**
     * Static, so these values outlive each screen instance; this class only declares them.
     */
    public static int DOBDay, DOBMonth, DOBYear, Mothertongue;
    public static String Gender, CountryName;

    public final BmApiInterface RetroApiCall = UiHelper.createService(BmApiInterface.class);
    public TextView percentText;
    public ProgressBar percentBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile_complete);
        setToolbarTitle(getString(R.string.profile_complete_title));
        percentText = findViewById(R.id.profile_complete_percent);
        percentBar = findViewById(R.id.profile_complete_bar);
        findViewById(R.id.profile_complete_btn).setOnClickListener(v -> {
            startActivity(new Intent(this, OwnProfileEdit.class));
            finish();
        });
        if (Config.getInstance().isNetworkAvailable()) {
            // The first argument joins the member id and the app version code with "~".
            Call<ProfileResponse> call = RetroApiCall.appownprofile(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE,
                    Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("OwnProfile", AppState.getInstance().getMemberMatriID())));
            // This request code comes back as requestCode in both callbacks and is the text passed
            // to the failure report.
            ApiClient.getInstance().enqueue(call, this, 1048);
        } else {
            Config.getInstance().reportNetworkProblem();
        }
    }

    @Override
    public void onReceiveResult(int requestCode, Response response, String url) {
        try {
            ProfileResponse profile = ApiClient.getInstance().parseResponse(response, ProfileResponse.class);
            // All three conditions must hold, or the code falls through to the report below. For
            // example, PROFILECOMPVAL " 75 " becomes 75 after trim.
            if (profile.RESPONSECODE == 1 && profile.PROFILEDET != null && profile.PROFILEDET.PROFILECOMPVAL != null) {
                // A non-numeric value throws NumberFormatException, which the catch turns into the
                // report below.
                int percent = Integer.parseInt(profile.PROFILEDET.PROFILECOMPVAL.trim());
                AppState.getInstance().setMemberProfileCompleteness(percent);
                percentBar.setProgress(percent);
                percentText.setText(getString(R.string.profile_complete_percent, percent));
                // The return is what skips the failure report on success.
                return;
            }
        } catch (Exception e) {
            // reported below
        }
        Config.getInstance().reportNetworkProblem(this, String.valueOf(requestCode));
    }

    @Override
    public void onReceiveError(int requestCode, String url) {
        Config.getInstance().reportNetworkProblem(this, String.valueOf(requestCode));
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
