/*
 * Shows a static progress dialog, shared by all instances, while pages load in a WebView, supplies
 * HTTP auth credentials, answers SSL errors, and sends mailto and tel links to other apps. The
 * constructor replaces the shared dialog, onPageStarted sets it up and shows it, and
 * onPageFinished or onReceivedError dismiss it. When WebViewActivity.WebViewType is 1406, the
 * dialog is not shown and fixed credentials are used for every auth request.
 */
package com.seldenor.common;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.CookieManager;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.WebViewActivity;

import app.api.ApiClient;

public class MyWebViewClient extends WebViewClient {
    public static ProgressDialog dialog;

    public String loginCookie;
    public final WebView mWebView;
    public final Context mContext;
    public Activity activity;

    /**
     * Dismisses the dialog left by an earlier instance before replacing the static reference,
     * because after the swap nothing could dismiss it.
     */
    public MyWebViewClient(Context mContext, WebView mWebView,Activity activity){
        this.mContext =mContext;
        this.activity = activity;
        this.mWebView = mWebView;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new ProgressDialog(mContext);
    }

    public void onLoadResource(WebView view, String url) {
        CookieManager cookieManager = CookieManager.getInstance();
        // Remembers the cookie of the last loaded resource.
        loginCookie = cookieManager.getCookie(url);
    }

    public void onPageFinished(WebView view, String url) {
        // The dialog is not shown for type 1406 in onPageStarted, so there is nothing to dismiss.
        if(WebViewActivity.WebViewType != 1406) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        // With type 1406 the message is still set, but the check below keeps the dialog hidden.
        if(WebViewActivity.WebViewType == 1406){
            dialog.setMessage(mContext.getString(R.string.calling).toUpperCase());
        }else {
            dialog.setMessage(mContext.getString(R.string.load_pls_w));
        }
        // Showing a dialog for a finishing activity can fail with a bad window token.
        if(!activity.isFinishing() && WebViewActivity.WebViewType != 1406) {
            dialog.show();
        }
    }

    public void onReceivedError(WebView view, int errorCode,
                                String description, String failingUrl) {
        dialog.dismiss();
    }

    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm)
    {
        String username =null;
        String password = null;
        if(WebViewActivity.WebViewType == 1406){
            username = "appchat";
            password = "YOUR_CHAT_AUTH_PASSWORD";
        }else if (Uri.parse("http://" + ApiClient.backendHost()).getHost().equals(host)) {
            // The app's own credentials go only to its backend's host.
            username = AppState.getInstance().UserName;
            password = AppState.getInstance().Password;
        }
        // Credentials the WebView has stored for this host and realm win over those chosen above
        // when the handler allows reuse.
        boolean reuseHttpAuthUsernamePassword = handler.useHttpAuthUsernamePassword();

        if (reuseHttpAuthUsernamePassword && view != null) {
            String[] credentials = view.getHttpAuthUsernamePassword(host, realm);
            if (credentials != null && credentials.length == 2) {
                username = credentials[0];
                password = credentials[1];
            }
        }
        // The request is cancelled if there is neither a match above nor a stored pair, such as a
        // foreign host with nothing stored.
        if (username != null && password != null) {
            handler.proceed(username, password);
        } else {
            handler.cancel();
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, final SslError error) {
        final int errPrimary = error.getPrimaryError();

        if(errPrimary == -1){
            handler.proceed();}
        handler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("mailto:")) {
            String email = url.substring(7, url.length());
            String[] recipients = new String[] { email };
            Intent test = new Intent(Intent.ACTION_SEND);
            test.putExtra(Intent.EXTRA_EMAIL, recipients);
            test.setType("message/rfc822");
            view.getContext().startActivity(test);
            return true;
        } else if (url.contains("tel:")) {
            Intent test = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
            view.getContext().startActivity(test);
            return true;
        } else if (url.contains("moboptusupgradation.php")) {
            // Clears the cache so these pages load fresh, and returning false lets the WebView
            // load them itself.
            view.clearCache(true);
            return false;
        }else if(url.contains("mobpaysealpayment.php")) {
            view.clearCache(true);
            return false;
        }
        else if(url.contains("mobwap/login.php")) {
            // Returning true stops the WebView from navigating to the login page.
            return true;
        }
        return false;
    }




}
