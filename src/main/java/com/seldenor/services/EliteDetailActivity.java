/*
 * Shows a service page with a single "get in touch" link. Tapping it logs an analytics event and
 * posts a lead request with type 2 under request code 1307. A successful reply thanks the user
 * with a toast, closes the screen and sets the AppState flag eliteinterestcheck.
 */
package com.seldenor.services;

import RetrofitBase.BmApiInterface;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.GAVariables;
import com.seldenor.home.BaseActivity;

import app.api.ApiClient;
import app.api.ResponseListener;

import app.params.ApiUrlBuilder;

import app.util.UiHelper;

import app.model.BaseResponse;
import app.model.GenericResponse;

import retrofit2.Call;
import retrofit2.Response;

public class EliteDetailActivity extends BaseActivity implements View.OnClickListener,ResponseListener {
    public ExceptionTrack exe_track = ExceptionTrack.getInstance();
    public Activity activity;

    public BmApiInterface RetroApiCall;
    public ResponseListener mListener;

    /**
     * The Retrofit service is created when the activity is instantiated, and mListener is the
     * activity itself, so replies arrive in onReceiveResult.
     */
    public EliteDetailActivity()
    {
        RetroApiCall =  UiHelper.createService(BmApiInterface.class);
        mListener = this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.elite_matrimony_more);
        final BmAppstate appState = (BmAppstate) getApplicationContext();
        activity = this;
        setToolbarTitle(getString(R.string.elite_matrimony));
        TextView interest_text = (TextView)findViewById(R.id.interest_text);
        interest_text.setOnClickListener(this);

        // The analytics tracker is initialised before the screen view and custom dimensions 3 and
        // 4 are sent.
        AnalyticsManager.initializeAnalyticsTracker(getApplicationContext());
        AnalyticsManager.sendScreenViewFA(this, "EliteService");
        AnalyticsManager.setCustomDimension(3, AppState.getInstance().dimensionValue);
        AnalyticsManager.setCustomDimension(4, getString(R.string.app_name));


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.interest_text:
                AnalyticsManager.sendEvent(GAVariables.CATEGORY_SERVICES, "EliteMatrimony", "Elite-Getintouch");
                // Type 2 becomes the only path parameter of the "assisted" URL built in
                // callService.
                callService(2);
        }
    }

    @Override
    public void onReceiveResult(int requestCode, Response response, String objTag) {
        BaseResponse baseresponse;
        if(response != null) {
            try {
                baseresponse = ApiClient.getInstance().parseResponse(response, GenericResponse.class);
                // Success needs request code 1307 together with RESPONSECODE 1 and ERRCODE 0. Any
                // other outcome, parse exceptions included, leaves the screen open with no
                // message.
                if (requestCode == 1307 && baseresponse.RESPONSECODE == 1 && baseresponse.ERRCODE == 0) {
                    Toast.makeText(activity, "Thank you for your interest. We will get in touch with you shortly", Toast.LENGTH_LONG).show();
                    // finish only schedules the close, so the flag on the next line is still set.
                    finish();
                    AppState.getInstance().eliteinterestcheck = true;
                }
            } catch (Exception ee) {
            }
        }

    }

    @Override
    public void onReceiveError(int requestCode, String errorMessage) {

    }

    /**This block to call interface*/
    private void callService(int type)
    {
        StringBuilder userPrefix = new StringBuilder();
        UiHelper.appendPrefix(userPrefix, "~");
        String promolead_url = new ApiUrlBuilder().buildUrl("assisted", new String[] {String.valueOf(type)});
        Call<GenericResponse> mCall = RetroApiCall.apppromolead(userPrefix.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(promolead_url));
        // 1307 is the request code that onReceiveResult checks for.
        ApiClient.getInstance().enqueue(mCall, mListener, 1307);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            // overridePendingTransition takes the enter animation first, so anim_window_in plays
            // for the incoming screen and no exit animation is used.
            overridePendingTransition(R.anim.anim_window_in, 0);
        }
        return super.onOptionsItemSelected(item);
    }

}
