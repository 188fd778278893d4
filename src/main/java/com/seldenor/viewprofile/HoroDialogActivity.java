/*
 * Shows whether a member's horoscope can be seen and, when it can, opens it or the astro match in
 * the web view. onCreate reads the intent and uses Horo_Check to choose which buttons or which
 * message to show; both buttons lead to open. open uses the address from the intent if there is
 * one; otherwise it requests the address as 1393, and onReceiveResult continues with the returned
 * one. The astro flag set in open is read later by startWebView, so both buttons share one request
 * path.
 */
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
import com.seldenor.common.Constants;
import com.seldenor.home.BaseActivity;

import app.api.ApiClient;
import app.api.ResponseListener;
import app.model.HoroscopeResult;
import app.params.ApiUrlBuilder;
import app.prefs.PreferenceStore;
import app.state.GlobalLoginState;

import retrofit2.Call;
import retrofit2.Response;

/**
 * A member's horoscope ("Horo_Check" Y: available, "processing": the member's own is being made,
 * anything else: none). "View horoscope" opens it in the web view (type 1034); its address comes
 * with the intent ("HOROSCOPEURL_CALLBACK") or is asked for (request 1393). "Astro match" opens
 * the web view's astro match for the member.
 */
public class HoroDialogActivity extends BaseActivity implements ResponseListener {

    private String matriId;
    private String name;
    private String horoUrl;
    /**
     * Passed to the web view as HoroType; it is 0 unless the intent or the server supplies a
     * value.
     */
    private int horoType;
    /**
     * Set by open to match the button that was tapped, and read by startWebView.
     */
    private boolean astro;
    private TextView message;
    private ProgressBar progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.horo_dialog);
        matriId = getIntent().getStringExtra("MatriId");
        // Without a MatriId extra the logged-in member's id is used, and the name in turn falls
        // back to that id.
        if (matriId == null) {
            matriId = GlobalLoginState.matriId;
        }
        name = getIntent().getStringExtra("Member_Name");
        if (name == null) {
            name = matriId;
        }
        horoUrl = getIntent().getStringExtra("HOROSCOPEURL_CALLBACK");
        horoType = getIntent().getIntExtra("HOROSCOPETYPE_CALLBACK", 0);
        String check = getIntent().getStringExtra("Horo_Check");

        ((TextView) findViewById(R.id.horo_title)).setText(getString(R.string.p7_horo_title, name));
        message = findViewById(R.id.horo_message);
        progress = findViewById(R.id.horo_progress);
        Button view = findViewById(R.id.horo_view);
        Button match = findViewById(R.id.horo_match);
        // Only "Y", in any letter case, enables viewing.
        if ("Y".equalsIgnoreCase(check)) {
            view.setVisibility(View.VISIBLE);
            view.setOnClickListener(v -> open(false));
            // the astro match is of two members: not on one's own horoscope
            if (!"1".equals(getIntent().getStringExtra("FROMOWNVIEW"))) {
                match.setVisibility(View.VISIBLE);
                match.setOnClickListener(v -> open(true));
            }
        } else {
            message.setVisibility(View.VISIBLE);
            // Any value other than Y or processing, null included, shows p7_horo_none with the
            // name.
            message.setText("processing".equalsIgnoreCase(check) ? getString(R.string.p7_horo_processing)
                    : getString(R.string.p7_horo_none, name));
        }
    }

    /** Opens the horoscope (or the astro match), asking for its address first when it is not known. */
    private void open(boolean astroMatch) {
        astro = astroMatch;
        // A known address skips the request entirely.
        if (horoUrl != null) {
            startWebView();
            return;
        }
        if (!Config().isNetworkAvailable()) {
            Config().reportNetworkProblem();
            return;
        }
        progress.setVisibility(View.VISIBLE);
        // The stored availability defaults to 0 and the protection flag to "N" when absent; both
        // go into request 1393 along with the member id.
        int horoscopeAvailable = (Integer) new PreferenceStore("RememberPassword").getData("Horoscope_available", 0);
        String protectedFlag = getIntent().getStringExtra("Horo_Protected");
        Call<HoroscopeResult> call = ApiClient.getInstance().getRetrofit().create(BmApiInterface.class).apphorotoviewhoro(
                AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE,
                Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1393, new String[]{matriId,
                        protectedFlag == null ? "N" : protectedFlag, String.valueOf(horoscopeAvailable)})));
        ApiClient.getInstance().enqueue(call, this, 1393);
        ApiClient.pendingCalls.add(call);
    }

    /**
     * Shorthand for Config.getInstance(), used by open.
     */
    private static com.seldenor.common.Config Config() {
        return com.seldenor.common.Config.getInstance();
    }

    private void startWebView() {
        Intent intent = new Intent();
        intent.setClassName(this, "com.seldenor.WebViewActivity");
        intent.putExtra("WebViewTymlivepe", 1034);
        intent.putExtra("HoroType", horoType);
        intent.putExtra("HoroUrlData", horoUrl);
        // The same address serves both as the page to show and as the download target.
        intent.putExtra("DOWNLOAD", true);
        intent.putExtra("DOWNLOADURL", horoUrl);
        intent.putExtra("VIEWMATRIID", matriId);
        intent.putExtra("MEM_NAME", name);
        intent.putExtra("FromViewToWeb", 1);
        // FROMOWNVIEW arrives as the string "1" and is passed on as the int 1; anything else, null
        // included, becomes 0.
        intent.putExtra("FROMOWNVIEW", "1".equals(getIntent().getStringExtra("FROMOWNVIEW")) ? 1 : 0);
        if (astro) {
            intent.putExtra("ASTROENABLE", 1);
        }
        startActivity(intent);
        // Finishing here means back from the web view skips this dialog.
        finish();
    }

    @Override
    public void onReceiveResult(int requestCode, Response response, String url) {
        progress.setVisibility(View.GONE);
        HoroscopeResult result = ApiClient.getInstance().parseResponse(response, HoroscopeResult.class);
        // The returned address and type go into the fields because startWebView reads them from
        // there.
        if (result != null && result.RESPONSECODE == 1 && result.HOROSCOPEURL != null) {
            horoUrl = result.HOROSCOPEURL;
            horoType = result.HOROSCOPETYPE;
            startWebView();
        } else {
            message.setVisibility(View.VISIBLE);
            // A failed or empty answer shows the server's MESSAGE when present, otherwise
            // p7_horo_none.
            message.setText(result != null && result.MESSAGE != null ? Constants.fromAppHtml(result.MESSAGE)
                    : getString(R.string.p7_horo_none, name));
        }
    }

    @Override
    public void onReceiveError(int requestCode, String error) {
        progress.setVisibility(View.GONE);
        message.setVisibility(View.VISIBLE);
        message.setText(R.string.p7_request_failed);
    }
}
