// Stand-in for Razorpay's Razorpay (its "customui" artifact is not served by any registry): no
// payment gateway stands behind it, so a submitted payment is never made: the listener always
// gets onPaymentError with an error JSON ({"error":{"code","description"}}) on the main thread.
package com.razorpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

public class Razorpay extends BaseRazorpay {
    /** Error code passed to onPaymentError when the payment could not be made. */
    public static final int PAYMENT_NOT_MADE = 2;

    private final Activity activity;
    private WebView webView;

    public Razorpay(Activity activity) {
        this.activity = activity;
    }

    public void setWebView(WebView webView) {
        this.webView = webView;
    }

    public void submit(JSONObject payload, PaymentResultListener listener) {
        String response;
        try {
            JSONObject error = new JSONObject();
            error.put("code", "BAD_REQUEST_ERROR");
            error.put("description", "Payment not made: no payment service is available");
            error.put("order_id", payload.optString("order_id"));
            response = new JSONObject().put("error", error).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onPaymentError(PAYMENT_NOT_MADE, response));
    }

    /** No UPI app is opened by this stand-in, so there is no result to take. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
