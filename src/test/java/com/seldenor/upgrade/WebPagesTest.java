/*
 * Checks that WebViewActivity's pages other than payment still behave. A terms page given by
 * intent extras must load exactly its URL. An HTTP auth request from that page's web view client
 * must never be answered with credentials. The profile-deletion page's JavaScript bridge must send
 * a cancelled deletion back to the home screen.
 */
package com.seldenor.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;

import com.seldenor.R;
import com.seldenor.WebViewActivity;
import com.seldenor.home.HomeScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;

/** WebViewActivity's other pages keep working: a plain page (terms) and profile deletion. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest extends PaymentTestBase {

    @Test
    public void aPlainPageLoadsItsAddress() {
        // The WebViewTymlivepe extra picks the page; with this value the test expects the
        // HoroUrlData address to load unchanged.
        Intent terms = new Intent().putExtra("HoroType", 0).putExtra("WebViewTymlivepe", 1119)
                .putExtra("HoroUrlData", "https://profile.site.example/register/addtermspage.shtml?en");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, terms).setup().get();
        WebView web = page.findViewById(R.id.common_webView);
        assertEquals("https://profile.site.example/register/addtermspage.shtml?en", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aPageElsewhereAskingForALoginGetsNoneOfTheAppsCredentials() {
        Intent terms = new Intent().putExtra("HoroType", 0).putExtra("WebViewTymlivepe", 1119)
                .putExtra("HoroUrlData", "https://profile.site.example/register/addtermspage.shtml?en");
        WebView web = Robolectric.buildActivity(WebViewActivity.class, terms).setup().get().findViewById(R.id.common_webView);
        // A one-element array lets the anonymous handler record a call, since a captured local
        // must be effectively final.
        boolean[] proceeded = {false};
        // The client's callback is called directly with a handler whose proceed only sets the
        // flag, so any attempt to supply credentials shows up.
        shadowOf(web).getWebViewClient().onReceivedHttpAuthRequest(web, new HttpAuthHandler() {
            @Override
            public void proceed(String username, String password) {
                proceeded[0] = true;
            }
        }, "profile.site.example", "members");
        // The flag stays false only if the client never called proceed, whatever else it did with
        // the handler.
        assertFalse(proceeded[0]);
    }

    @Test
    public void cancellingProfileDeletionGoesHome() throws Exception {
        // No URL extra is passed, so the deletion address checked below is one the activity builds
        // itself.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra("WebViewTymlivepe", 1235)).setup().get();
        WebView web = page.findViewById(R.id.common_webView);
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("deleteprofileintermediate.php?ID=M100002"));
        Object bridge = shadowOf(web).getJavascriptInterface("DeleteProfileResponse");
        Method answer = bridge.getClass().getDeclaredMethod("dpResponse", String.class);
        answer.setAccessible(true);
        // The bridge gets the JSON the page would send when the member cancels the deletion.
        answer.invoke(bridge, "{\"Error\":\"DeleteCancel\"}");
        assertNotNull(started(page, HomeScreen.class));
    }
}
