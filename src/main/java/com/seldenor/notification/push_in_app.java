/*
 * Shows the page named by the intent's "url" extra in a WebView under a themed toolbar, with
 * JavaScript, DOM storage and pinch zoom enabled. onDestroy releases the WebView, and finish asks
 * for a garbage collection before closing.
 */
package com.seldenor.notification;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.seldenor.R;
import com.seldenor.common.LogBuilder;
import com.seldenor.common.MyWebViewClient;
import com.seldenor.home.BaseActivity;

public class push_in_app extends BaseActivity {

    public WebView myWebView;
    public Toolbar toolbar;
    public TextView toolbar_title;
    public static final String TAG = LogBuilder.makeLogTag("push_in_app");

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview);
        String url = getIntent().getStringExtra("url");
        String up = "up";
        // getIdentifier returns 0 when the platform has no "up" id, so the icon swap is skipped in
        // that case.
        int id = Resources.getSystem().getIdentifier(up, "id", "android");
        if (id > 0) {
            ImageView imageResponse = (ImageView) findViewById(id);
            if (imageResponse != null) {
                imageResponse.setImageDrawable(ContextCompat.getDrawable(push_in_app.this, R.drawable.left));
            }
        }
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar_title = toolbar.findViewById(R.id.toolbar_title);
        toolbar.setAlpha((float) 1.0);
        toolbar.setBackgroundColor(ContextCompat.getColor(push_in_app.this, R.color.themegreen));
        toolbar_title.setText(getString(R.string.app_name));
        myWebView = (WebView) findViewById(R.id.webView1);
        // The WebView client is set before loadUrl so that it handles the first page load too.
        myWebView.getSettings().setJavaScriptEnabled(true);
        myWebView.getSettings().setBuiltInZoomControls(true);
        myWebView.setWebViewClient(new MyWebViewClient(this, myWebView, this));
        myWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        myWebView.getSettings().setUseWideViewPort(true);
        myWebView.getSettings().setLoadWithOverviewMode(true);
        myWebView.getSettings().setDomStorageEnabled(true);
        myWebView.getSettings().setDisplayZoomControls(false);
        myWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        myWebView.loadUrl(url);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy. It assumes onCreate reached the WebView assignment, or
        // myWebView is still null here.
        myWebView.destroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Finishes only for menu items without an icon; the item is still passed to the superclass
        // afterward.
        if (item.getIcon() == null)
            finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void finish() {
        // Only a request to the VM to collect garbage; the activity closes whether or not a
        // collection runs.
        System.gc();
        super.finish();
    }
}
