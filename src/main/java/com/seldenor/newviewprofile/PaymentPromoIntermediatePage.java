/*
 * Shows a promotional web page in a WebView and lets that page start the payment flow or close the
 * screen. onCreate reads the caller's page tag and URL from the intent, styles the status bar and
 * close button by that tag, installs two JavaScript bridges, appends member and app parameters to
 * the URL and loads it. When no package list is cached in AppState, it also requests one after a
 * short delay, and onReceiveResult caches the JSON so the package bridge can pass it to
 * PaymentOptions. The package bridge and the fetch both write to shared PaymentConfig fields.
 */
package com.seldenor.newviewprofile;

import RetrofitBase.BmApiInterface;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;

import app.api.ApiClient;
import app.api.ResponseListener;
import app.model.PackageListResponse;
import app.params.ApiUrlBuilder;
import app.state.PaymentConfig;
import app.util.UiHelper;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.MyWebViewClient;
import com.seldenor.upgrade.PaymentOptions;

import com.seldenor.home.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.prefs.PreferenceStore;

import retrofit2.Call;
import retrofit2.Response;

public class PaymentPromoIntermediatePage extends BaseActivity implements View.OnClickListener, ResponseListener {
    public WebView mWebView;
    public String fromPage, webViewUrl;
    public ImageView close;
    public int loginCount;
    /**
     * Retrofit service used by the delayed package request.
     */
    public BmApiInterface RetroApiCall = UiHelper.createService(BmApiInterface.class);
    /**
     * Kept as a field because inside the anonymous Runnable, this would refer to the Runnable
     * rather than the activity.
     */
    public ResponseListener mListener = this;
    /*Extracts the background colour from the "SegmentVPBGcolor=" parameter
    of the segment URL and returns it as a "#"-prefixed colour string.*/
    private String getBGColor(String segmentcolor) {
        String ValueBuilder = "";
        if (segmentcolor != null && !segmentcolor.equals("")) {
            // Everything after the marker becomes the colour; for a URL ending in
            // "&SegmentVPBGcolor=FF6600" the result is "#FF6600". A null or empty URL returns the
            // initial value unchanged.
            String[] getcolor = segmentcolor.split("SegmentVPBGcolor=");
            ValueBuilder = UiHelper.newStringBuilder("#").append(getcolor[1]).toString();
        }
        return ValueBuilder;
    }
    /**
     * Sets the given bits in the window's flags when on is true and clears them otherwise, then
     * writes the attributes back; any exception is swallowed.
     */
    public static void setWindowFlag(Activity activity, final int bits, boolean on) {
        try {
            Window win = activity.getWindow();
            WindowManager.LayoutParams winParams = win.getAttributes();
            if (on) {winParams.flags |= bits;
            } else {winParams.flags &= ~bits;
            }
            win.setAttributes(winParams);
        } catch (Exception e) {
        }
    }
    private void statusbartransparent(String SegmentStatuscolor) {
        try {
            // API 19 and 20 only get a translucent status bar, since setStatusBarColor exists from
            // API 21.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                // From API 21 the window must draw system bar backgrounds and drop translucency
                // for the colour set below to show.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                // A string Color.parseColor cannot read, such as an empty one from getBGColor,
                // throws here, and the catch silently skips the rest.
                window.setStatusBarColor(Color.parseColor(SegmentStatuscolor));
                // A white bar gets the light-status-bar flag so the status icons are drawn dark
                // and stay visible.
                if (SegmentStatuscolor.equalsIgnoreCase("#FFFFFF")) {
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                finish();
                break;
        }
    }
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.viewprofileswipepromo);
        mWebView = (WebView) findViewById(R.id.segment_webView);
        close = (ImageView) findViewById(R.id.close);
        close.setOnClickListener(this);
        //total app launch count
        loginCount = (Integer) new PreferenceStore().getValue("PREF_TOTAL_LAUNCH_COUNT", 0);
        if (getIntent() != null && getIntent().getStringExtra("fromPage") != null) {
            fromPage = getIntent().getStringExtra("fromPage");
        }
        //segment page URL passed by the caller
        if (getIntent() != null && getIntent().getStringExtra("SegmentWebUrl") != null) {
            webViewUrl = getIntent().getStringExtra("SegmentWebUrl");
        }
        // Get the offer value from the shared preference Segment offer value
        String offerval = (String) new PreferenceStore().getValue("Segment_OFFERVALUE", "");
        /*
        Close button visibility and status bar colour depend on the calling page
         */
        if (fromPage.equalsIgnoreCase("viewprofile")) {
            close.setVisibility(View.VISIBLE);
            String Colorcode = getBGColor(webViewUrl);
            statusbartransparent(Colorcode);
        } else if (fromPage.equalsIgnoreCase("intermediate")) {
            String Colorcode = "#FFFFFF";
            statusbartransparent(Colorcode);
            close.setVisibility(View.GONE);
        }
        // Settings and bridges are installed before loadUrl so the page's scripts can reach the
        // bridges from the first load; each bridge is visible to JavaScript under the given name.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setBuiltInZoomControls(false);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setDisplayZoomControls(false);
        mWebView.addJavascriptInterface(new PackagedetResponse(), "PackagedetResponse");
        mWebView.addJavascriptInterface(new SegmentpageResponse(), "SegmentpageResponse");
        mWebView.setWebViewClient(new MyWebViewClient(this, mWebView, this) {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
            /*
            On a load error, dismiss the loading dialog and close the page
            */
            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                // Any load error ends the screen rather than leaving a broken page open.
                dialog.dismiss();
                finish();
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links open inside this same WebView instead of an external browser.
                view.loadUrl(url);
                return false;
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        /*
        Append app and member parameters to the segment page URL.
         */
        webViewUrl = webViewUrl + "&FROMAPPTYPE=" + Constants.APPTYPE +
                "&ENCID=" + ApiUrlBuilder.encryptId(AppState.getInstance().getMemberMatriID()) +
                "&TOKENID=" + AppState.getInstance().getMemberTokenID() +
                "&APPVERSION=" + Constants.APPVERSION
                + "&APPVERSIONCODE=" + Constants.APPVERSIONCODE +
                "&OFFERVALUE=" + offerval +
                "&ENTRYTYPE=" + AppState.getInstance().getMemberType();
        // the login intermediate page also sends the member id and the launch count
        if (fromPage.equalsIgnoreCase("intermediate")) {
            webViewUrl = webViewUrl + "&ID=" + AppState.getInstance().getMemberMatriID()
                    + "&logincount=" + loginCount;
        }
        mWebView.loadUrl(webViewUrl);
        // The package list is fetched only when none is cached; postDelayed runs the request on
        // the main thread at least 100 ms later, after onCreate has returned.
        if (AppState.getInstance().mobPaymentPKGDetails == null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    UiHelper.putBundleString("urlConstant", "payments");
                    StringBuilder builder = new StringBuilder();
                    UiHelper.appendWithSeparator(builder, "~");
                    Call<PackageListResponse> call_api = RetroApiCall.getpaymentpackagesdet(builder.append(Constants.APPVERSIONCODE).toString(),
                            Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1111, new String[]{""})));
                    // Request code 1111 ties this call to the branch in onReceiveResult, and
                    // results arrive through mListener, which is this activity.
                    ApiClient.getInstance().enqueue(call_api, mListener, 1111);
                }
            }, 100L);
        }
    }
    /*
    JavaScript bridge that opens the payment options for the package chosen on the page
     */
    private class PackagedetResponse {
        PackagedetResponse() {
        }
        @JavascriptInterface
        public void PackageResponse(String result) {
            String packageid = "";
            // On bad JSON or a missing key, packageid stays empty and the call does nothing.
            try {JSONObject jsonObj = new JSONObject(result);packageid = jsonObj.getString("PackageId");
            } catch (JSONException e) {e.printStackTrace();}
            if (packageid != null && !packageid.equalsIgnoreCase("")) {
                // A non-empty CN is stored as the helpline value; otherwise "IN" is stored.
                if (AppState.getInstance().CN != null && !AppState.getInstance().CN.equals("")) {
                    PaymentConfig.helplinePhoneOne = AppState.getInstance().CN;
                } else {
                    PaymentConfig.helplinePhoneOne = "IN";
                }
                // PackageId must be numeric, since parseInt throws NumberFormatException on
                // anything else.
                PaymentConfig.promoFlag = Integer.parseInt(packageid);
                Intent intent = new Intent(getApplicationContext(), PaymentOptions.class);
                intent.putExtra("FROM_SEGMENT", true);
                Bundle bundle = new Bundle();
                // Passes the cached package JSON, which is still null if the fetch started in
                // onCreate has not completed.
                bundle.putString("APIResults", AppState.getInstance().mobPaymentPKGDetails);
                intent.putExtra("upgrade_payment_plan", bundle);
                startActivity(intent);
                // The analytics label depends on which caller opened the page.
                if(fromPage.equalsIgnoreCase("intermediate")){
                    AnalyticsManager.sendEvent("UpgradePromoBanner","LoginInterSegZero-one","Clicked");
                }else {
                    AnalyticsManager.sendEvent("UpgradePromoBanner","VP-SegZero-one","Clicked");
                }
            }
        }
    }
    /*
    JavaScript bridge that lets the page close this screen
     */
    private class SegmentpageResponse {
        SegmentpageResponse() {
        }
        @JavascriptInterface
        public void SegmentRedirect() {
            finish();
        }
    }

    @Override
    public void onReceiveError(int requestCode, String error) {

    }

    @Override
    public void onReceiveResult(int requestCode, Response result, String resultMessage) {
        if (result != null) {
            // Only the package request, code 1111, is handled here.
            if (requestCode == 1111) {
                try {
                    PackageListResponse mPaymentPackagesResponse = ApiClient.getInstance().parseResponse(result, PackageListResponse.class);
                    // Success needs RESPONSECODE 1 together with ERRCODE 0; anything else logs an
                    // error event and leaves the cache empty.
                    if ((mPaymentPackagesResponse.RESPONSECODE == 1) && (mPaymentPackagesResponse.ERRCODE == 0)) {
                        String paymentresult = ApiClient.getInstance().getGson().toJson(mPaymentPackagesResponse);
                        // Caching the serialised response lets PackageResponse pass it to
                        // PaymentOptions and stops onCreate fetching again while it stays set.
                        AppState.getInstance().mobPaymentPKGDetails = paymentresult;
                        // The first package in the PKG list becomes the default promo flag; an
                        // empty or absent list throws and lands in the catch below.
                        PaymentConfig.promoFlag = mPaymentPackagesResponse.PKGINFO.get("PKG").get(0).PKGID;
                        PaymentConfig.loadPaymentSettings(mPaymentPackagesResponse);
                        Intent intent = new Intent(this, com.seldenor.upgrade.PaymentOptions.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("APIResults", paymentresult);
                        intent.putExtra("upgrade_payment_plan", bundle);
                        // PHONENO1 is preferred and PHONENO2 is the fallback; with both null the
                        // previous helplinePhone is kept.
                        if (mPaymentPackagesResponse.PAYMENTHELPLINE.PHONENO1 != null) {
                            PaymentConfig.helplinePhone = mPaymentPackagesResponse.PAYMENTHELPLINE.PHONENO1;
                        } else if (mPaymentPackagesResponse.PAYMENTHELPLINE.PHONENO2 != null) {
                            PaymentConfig.helplinePhone = mPaymentPackagesResponse.PAYMENTHELPLINE.PHONENO2;
                        }
                        AnalyticsManager.sendScreenViewFA(this, "UpgradeMembership");
                    } else {
                        AnalyticsManager.sendEvent("ERRORS", "ERRORCODE 8", "REGPAYMENTPAGE");
                    }
                } catch (Exception e) {
                    // Any parse or data error is reported as a network problem tagged with the
                    // request code.
                    Config.getInstance().reportNetworkProblem(this, String.valueOf(requestCode));
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow closes the screen, and the item is still passed to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
