package com.seldenor.home;

import android.app.Activity;
import android.content.Intent;

import com.seldenor.common.AnalyticsManager;
import com.seldenor.notification.push_in_app;

import app.prefs.PreferenceStore;

/**
 * Opens the page behind a dashboard promotion in the in-app browser (push_in_app): type 9 is the
 * member survey, whose address the login reply gave (SURVEYURL, kept by StorePrefData). A url given
 * is opened instead; with no address there is nothing to open.
 */
public class IntermediateDisplay {

    public static final int PROMO_SURVEY = 9;

    public static void navigateIntermediatePromo(int promoType, Activity activity, String url, String gaLabel) {
        String address = url;
        if (address == null && promoType == PROMO_SURVEY) {
            address = new PreferenceStore("RememberPassword").getString("SURVEYURL", "");
        }
        if (address == null || address.equals("")) {
            return;
        }
        Intent intent = new Intent(activity, push_in_app.class);
        intent.putExtra("url", address);
        activity.startActivity(intent);
        AnalyticsManager.sendEvent("Dashboard", "IntermediatePromo-" + promoType, gaLabel != null ? gaLabel : "Click");
    }
}
