/*
 * Hosts a Juspay browser fragment that loads a payment page, then reacts to the result and closes
 * itself. onCreate passes the URL and post data from the intent to the fragment. When the fragment
 * reports its WebView ready, initWebView adds four JavaScript bridges and a client that watches
 * each finished page's title. A result can arrive through a bridge's callback or through a page
 * titled "Juspay Payment Response". Either path may record the status with GodelTracker, set flags
 * on AppState, open a success or failure screen and finish. Back and toolbar actions first send a
 * tracking call, then let the fragment handle going back.
 */
package com.seldenor.upgrade;

import RetrofitBase.BmApiInterface;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.home.BaseActivity;
import com.seldenor.home.PaymentSuccess;
import com.seldenor.search.SearchResultFragment;

import app.api.ResponseListener;
import app.api.ApiClient;

import app.params.ApiUrlBuilder;
import app.util.UiHelper;
import app.prefs.PreferenceStore;

import androidx.fragment.app.FragmentTransaction;

import in.juspay.godel.analytics.GodelTracker;
import in.juspay.godel.browser.JuspayWebViewClient;
import in.juspay.godel.ui.JuspayBrowserFragment;
import in.juspay.godel.ui.JuspayWebView;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class JusPayActivity extends BaseActivity implements ResponseListener {

    public static final String TAG = "JusPayActivity";
    public JuspayBrowserFragment browserFragment;
    public ExceptionTrack exe_track = ExceptionTrack.getInstance();
    /**
     * Passed to ApiClient.enqueue as the receiver of the back and toolbar tracking calls; both
     * receiver methods at the end of the class are empty, so those replies are dropped.
     */
    public ResponseListener mListener = this;

    /**
     * Extends the Juspay client rather than replacing it, so the fragment's own handling keeps
     * running through the super calls.
     */
    private class JusPayWebView extends JuspayWebViewClient {
        public JusPayWebView(WebView webView, JuspayBrowserFragment browserFragment) {
            super(webView, browserFragment);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // getTitle can return null before a page sets a title; returning here keeps the equals
            // call below from throwing.
            if( view.getTitle() == null ) return;
            else if (view.getTitle().equals("Juspay Payment Response")) {
              // The whole URL of the finished page is passed on; handlePaymentResponse matches
              // substrings of it, not an exact result code.
              handlePaymentResponse(url);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            int primaryError = error.getPrimaryError();
            switch (primaryError) {
                case -1:
                    handler.proceed();
                    break;
                default:
                    handler.cancel();
                    break;
            }
        }
    }

    @SuppressLint({ "SetJavaScriptEnabled", "JavascriptInterface", "AddJavascriptInterface"  })
    private void initWebView(JuspayWebView webView, final JuspayBrowserFragment browserFragment) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        JusPayWebView webViewClient = new JusPayWebView(webView,
                browserFragment);
        // Each bridge object is exposed to page scripts under the quoted name, so a page calls,
        // for example, RegionalPaymentResponse.pgResponse(json). Renaming a string breaks the
        // pages that use it.
        webView.addJavascriptInterface(new ApppaymentResponse(),
                "RegionalPaymentResponse");
        webView.addJavascriptInterface(new JsPayUInterface(), "PayuResponse");
        webView.addJavascriptInterface(new JsPayPalInterface(), "PapalResponse");
        webView.addJavascriptInterface(new RewardpayResponse(), "AddonResponse");
        // Set after the bridges so that onPageFinished in JusPayWebView starts seeing this view's
        // pages.
        webView.setWebViewClient(webViewClient);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_juspay);
        AnalyticsManager.initializeAnalyticsTracker(getApplicationContext());

        // Looks up the platform's "up" view id at run time; 0 means it was not found, so the home
        // icon swap is skipped.
        int homeId = Resources.getSystem().getIdentifier("up", "id", "android");
        if (homeId > 0) {
            ImageView homeIcon = (ImageView) this.findViewById(homeId);
            if(homeIcon != null)
                homeIcon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.left));
        }

        setToolbarTitle(JusPayActivity.this.getString(R.string.title_activity_splash_secondary));

        // Pay load data
        String urlData = getIntent().getStringExtra("PaymentUrlData");
        String postData = getIntent().getStringExtra("PAY_POST_DATA");

        getApplicationContext();
        JuspayBrowserFragment.bw = true;
        final String clientId = "bharat_matrimony_android";
        final String merchantId = "bharat_matrimony";

        // The fragment reads merchantId, clientId, url and postData from these arguments when it
        // starts; a null url or postData from the intent is passed through as is.
        browserFragment = new JuspayBrowserFragment();
        Bundle bun = new Bundle();
        bun.putString("merchantId", merchantId);
        bun.putString("clientId", clientId);
        bun.putString("url", urlData);
        bun.putString("postData", postData);
        browserFragment.setArguments(bun);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.paycontainer, browserFragment, null);
        // commit runs the add later, so the callbacks below are registered before the fragment
        // builds its WebView and can still catch webviewReady.
        transaction.commit();
        JuspayBrowserFragment.JuspayWebviewCallback callback = new JuspayBrowserFragment.JuspayWebviewCallback() {

            @Override
            public void webviewReady() {
                // getWebView is called only from this callback, after the fragment says the view
                // exists, so initWebView gets a built view.
                JuspayWebView webView = browserFragment.getWebView();
                initWebView(webView, browserFragment);
            }
        };

        browserFragment.setupJuspayWebviewCallbackInterface(callback );

        browserFragment.setupJuspayBackButtonCallbackInterface(new JuspayBrowserFragment.JuspayBackButtonCallback() {
            @Override
            public void transactionCancelled(JSONObject transactionStatus) throws JSONException {
                JusPayActivity.this.finish();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // With the field null, onBackPressed falls back to the default back handling.
        browserFragment = null;
    }

    /**
     * #<H>handlePaymentResponse</H>
     * <p>
     * <b>DESCRIPTION:</b><br>
     * handle the webview response of Juspay
     * </p>
     */
    private void handlePaymentResponse(String url) {
        if (url.contains("success")) {
            String sharedKey = "paidwelcomebanner";
            PreferenceStore preferenceStore = new PreferenceStore();
            // The boolean key is built by UiHelper.appendMemberMatriIdAndString from
            // "paidwelcomebanner", so the flag belongs to one member.
            preferenceStore.putValue(UiHelper.appendMemberMatriIdAndString(new StringBuilder(), sharedKey), true);
            startActivity(new Intent(getApplicationContext(), PaymentSuccess.class));
        } else if (url.contains("failure")) {
            Config.getInstance().showToast(getApplicationContext(), JusPayActivity.this.getString(R.string.payment_failure));
            final Timer gamoogatimer = new Timer();
            // The one-shot task runs 5000 ms later, after finish below has already run. That is
            // why it uses the application context. The task cancels its own Timer, so the timer
            // thread ends after the single run.
            gamoogatimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    gamoogatimer.cancel();
                    Constants.openGamoogaChat(getApplicationContext(), "3", null, "PaymentFailure");
                    AppState.getInstance().gamoogaSendMsg = false;

                }
            }, 5000);
            finish();
        } else {
            Config.getInstance().showToast(getApplicationContext(), JusPayActivity.this.getString(R.string.payment_failure));
            final Timer gamooga = new Timer();
            gamooga.schedule(new TimerTask() {
                @Override
                public void run() {
                    gamooga.cancel();
                    Constants.openGamoogaChat(getApplicationContext(), "3", null, "PaymentFailure");
                    AppState.getInstance().gamoogaSendMsg = false;
                }
            }, 5000);
            finish();
        }
    }

    /**
     * class for handling JS calls for regional payment response
     */
    class ApppaymentResponse {
        /**
         * Fields are read in order, and getString throws on a missing key, so any field after it
         * keeps its "" default. Example: {"TxStatus":"Success","TransactionId":"7"} sets
         * transStatus, throws on "Reason", and leaves transId "", so the success screen opens but
         * nothing is sent to the tracker. Called from JavaScript, not from the UI thread.
         */
        @JavascriptInterface
        public void pgResponse(String response) {
            JSONObject resObj;
            String payMode = "";
            String reason = "";
            String transStatus = "";
            String transId = "";
            try {
                resObj = new JSONObject(response);
                transStatus = resObj.getString("TxStatus");
                reason = resObj.getString("Reason");
                transId = resObj.getString("TransactionId");
                payMode = resObj.getString("PaymentMode");
            } catch (JSONException e) {
                exe_track.TrackLog(e);
            } catch (NullPointerException e) {
                exe_track.TrackLog(e);
            }

            // "TUMUpselling" is handled the same as "Success". Any other status, including ""
            // after a parse error, skips both branches.
            if (transStatus.equals("Success") || transStatus.equals("TUMUpselling")) {
                /** Set track purchase event for GoDel tracker */
                if(transId!=null && !transId.equalsIgnoreCase("")) {
                    GodelTracker.getInstance().trackPaymentStatus(transId, "SUCCESS");
                }
                PreferenceStore preferenceStore = new PreferenceStore();
                String sharedKey = "paidwelcomebanner";
                preferenceStore.putValue(UiHelper.appendMemberMatriIdAndString(new StringBuilder(), sharedKey), true);
                Intent i = new Intent(getApplicationContext(),
                        PaymentSuccess.class);
                startActivity(i);
            } else if (transStatus.equals("Failure")) {
                if(transId!=null && !transId.equalsIgnoreCase("")) {
                    GodelTracker.getInstance().trackPaymentStatus(transId, "FAILURE");
                }
                Intent i = new Intent(getApplicationContext(), PaymentFailure.class);
                AppState.getInstance().Failure_gamooga = true;
                i.putExtra("Reason", reason);
                i.putExtra("PaymentMode", payMode);
                startActivity(i);
            }
            // Runs whatever the status, so an unknown status still closes the payment screen with
            // no result screen.
            finish(); // will destroy this acitivity

        }

    }

    /**
     * class for handling PayU's JS calls
     */
    class JsPayUInterface {
        /**
         * Only "FAILURE" in upper case is acted on. Any other value, or a parse error, leaves the
         * payment page open.
         */
        @JavascriptInterface
        public void pgResponse(String response) {
            JSONObject resObj;
            String transStatus = "";
            String transId = "";

            try {
                resObj = new JSONObject(response);
                transStatus = resObj.getString("TxStatus");
                transId = resObj.getString("TransactionId");
            } catch (JSONException e) {
                exe_track.TrackLog(e);
            } catch (NullPointerException e) {
                exe_track.TrackLog(e);
            }

            if (transStatus.equals("FAILURE")) {
                if(transId!=null && !transId.equalsIgnoreCase("")) {
                    GodelTracker.getInstance().trackPaymentStatus(transId, "FAILURE");
                }
                Config.getInstance().showToast(getApplicationContext(), JusPayActivity.this.getString(R.string.payment_failure));
                // Only the flag is set here; unlike the PapalResponse bridge, no chat is opened.
                AppState.getInstance().Failure_gamooga = true;
                finish();
            }

        }
    }

    /**
     * class for handling PayPal failure response
     */
    class JsPayPalInterface {
        /**
         * Reads the status from the "Result" key, not "TxStatus" as the other bridges do.
         */
        @JavascriptInterface
        public void pgResponse(String response) {
            JSONObject resObj;
            String transStatus = "";
            String transId = "";
            try {
                resObj = new JSONObject(response);
                transStatus = resObj.getString("Result");
                transId = resObj.getString("TransactionId");
            } catch (JSONException e) {
                exe_track.TrackLog(e);
            } catch (NullPointerException e) {
                exe_track.TrackLog(e);
            }

            if (transStatus.equals("FAILURE")) {
                if(transId!=null && !transId.equalsIgnoreCase("")) {
                    GodelTracker.getInstance().trackPaymentStatus(transId, "FAILURE");
                }
                Config.getInstance().showToast(getApplicationContext(), JusPayActivity.this.getString(R.string.payment_failure));
                // Opens the chat at once. handlePaymentResponse, by contrast, waits 5000 ms before
                // doing the same.
                Constants.openGamoogaChat(getApplicationContext(), "3", null, "PaymentFailure");
                AppState.getInstance().gamoogaSendMsg = false;
                finish();
            }

        }
    }

    /**
     * class for handling rewardspay's JS calls
     */
    class RewardpayResponse {
        /**
         * Each key is checked with has before it is read, so a missing or empty field leaves its
         * "" default instead of throwing.
         */
        @JavascriptInterface
        public void adResponse(String response) {
            JSONObject resObj;
            String transStatus = "";
            String transId = "";
            try {
                resObj = new JSONObject(response);

                if(resObj.has("TxStatus") && (!resObj.getString("TxStatus").equals("")))
                    transStatus = resObj.getString("TxStatus");

                if(resObj.has("TransactionId") && (!resObj.getString("TransactionId").equals("")))
                    transId = resObj.getString("TransactionId");

                // Both "SUCCESS" and "Success" count, and the failure branch likewise takes both
                // cases. Any other status leaves the activity open.
                if(transStatus.equals("SUCCESS") || transStatus.equals("Success")){
                    if(transId!=null && !transId.equalsIgnoreCase("")) {
                        GodelTracker.getInstance().trackPaymentStatus(transId, "SUCCESS");
                    }
                    // Only the AppState flag records the result; no screen is started, so the
                    // screen below this activity is shown after finish.
                    AppState.getInstance().Rewards_Txn_Status=true;
                    finish();
                }else if(transStatus.equals("FAILURE") || transStatus.equals("Failure")){
                    if(transId!=null && !transId.equalsIgnoreCase("")) {
                        GodelTracker.getInstance().trackPaymentStatus(transId, "FAILURE");
                    }
                    AppState.getInstance().Failure_gamooga=true;
                    finish();
                }
            } catch (JSONException e) {
                exe_track.TrackLog(e);
            } catch (NullPointerException e) {
                exe_track.TrackLog(e);
            }
        }
    }

    /**
     * #<H>onBackPressed</H>
     * <p>
     * <b>DESCRIPTION:</b><br>
     * used for calling the previous screen on back pressed in juspay
     * </p>
     */
    @Override
    public void onBackPressed() {
        BmApiInterface retrofit =  SearchResultFragment.RetroApiCall;
        StringBuilder email = new StringBuilder();
        // The tracking parameter is the text that appendMatriIdThenString writes with "~",
        // followed by Constants.APPVERSIONCODE.
        UiHelper.appendMatriIdThenString(email, "~");
        String Appversioncode = email.append(Constants.APPVERSIONCODE).toString();
        //call the service
        Call call = UiHelper.paymentTrackCall(new ApiUrlBuilder(), 1219, new String[]{"4","2"}, retrofit,Appversioncode);
        ApiClient.getInstance().enqueue(call, mListener, 1219);
        // While the fragment exists, it handles back itself and finishes the activity through the
        // back-button callback set in onCreate.
        if (browserFragment != null)
            browserFragment.juspayBackPressedHandler(true);
        else super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        BmApiInterface retrofit =  SearchResultFragment.RetroApiCall;
        StringBuilder email = new StringBuilder();
        UiHelper.appendMatriIdThenString(email, "~");
        String Appversioncode = email.append(Constants.APPVERSIONCODE).toString();
        //call the service
        Call call = UiHelper.paymentTrackCall(new ApiUrlBuilder(), 1219, new String[]{"4","1"}, retrofit,Appversioncode);
        ApiClient.getInstance().enqueue(call, mListener, 1219);
        switch (item.getItemId()) {
            case android.R.id.home:
                if (browserFragment != null) // For juspay back press handle
                    browserFragment.juspayBackPressedHandler(true);
                break;
        }
        // Still called for home after the fragment handler, so the base activity's handling of the
        // item also runs.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Left empty on purpose: the replies to the 1219 tracking calls are not used.
     */
    @Override
    public void onReceiveResult(int ServiceId, Response response, String apiName) {
    }

    @Override
    public void onReceiveError(int ServiceId, String message) {
    }
}
