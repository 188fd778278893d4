package app.integration.external.client.campaign;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.prefs.PreferenceStore;

/**
 * Install-referrer campaign receiver (CustomReceiver hands it the INSTALL_REFERRER broadcast):
 * keeps the raw referrer, so the campaign stays known after the first launch.
 */
public class CampaignReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String referrer = intent.getStringExtra("referrer");
        if (referrer != null && !referrer.equals("")) {
            new PreferenceStore().put("InstallReferrer", referrer);
        }
    }
}
