/*
 * Handles referrer broadcasts and also listens for API responses. A referrer containing "Memdet"
 * is only URL-decoded and split. Any other referrer is decoded, has "=" and "&" replaced, and is
 * saved under two preference keys before the intent goes to CampaignReceiver and analytics. As a
 * ResponseListener it handles request 1341 by parsing a LoginRequest. On success it stores the
 * user id and decrypted password in GlobalLoginState and in the "RememberPassword" preferences.
 */
package com.seldenor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;

import app.api.ApiClient;
import app.api.ResponseListener;

import app.state.GlobalLoginState;
import app.integration.external.client.campaign.CampaignReceiver;

import app.model.LoginRequest;

import app.prefs.PreferenceStore;

import retrofit2.Response;

public class CustomReceiver extends BroadcastReceiver implements ResponseListener {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Any exception is caught and printed, including the one a missing referrer extra causes
        // at the contains call.
        try {

            /*campaign code*/
            if (new PreferenceStore().get("CampaignTypeCustom", "") != null) {
                new PreferenceStore().get("CampaignTypeCustom", "");
            }
            String bmReferrer =  intent.getStringExtra("referrer");

            if((intent.getStringExtra("referrer")).contains("Memdet")){
                String ReferrerStr = Config.getInstance().bmUrlDecode(intent.getStringExtra("referrer")).split("Memdet=")[1];
            }else {

                String videoUrlStr = Config.getInstance().bmUrlDecode(bmReferrer);
                // String.replace is literal, not a regex. For example, "a=b&c=d" first becomes
                // "a$$b&c$$d" and then "a$$b~~c$$d".
                videoUrlStr =videoUrlStr.replace("=", "$$");
                videoUrlStr =videoUrlStr.replace("&","~~");
                // save the received value only if not empty
                if(videoUrlStr != null && ! videoUrlStr.equals(""))
                {
                    // keep both logging value and registration value the same.
                    new PreferenceStore().put("CampaignTypeCustom" ,videoUrlStr);
                    new PreferenceStore().put("RegCampaignTypeCustom" ,videoUrlStr);
                }
                // The intent is forwarded only on this branch, so "Memdet" referrers never reach
                // CampaignReceiver or analytics.
                new CampaignReceiver().onReceive(context,intent);
                AnalyticsManager.sendEvent("Campaign", intent.getAction() + "referrer::" + intent.getStringExtra("referrer"), "Click");
                AnalyticsManager.sendCampaign("referrer::" + intent.getStringExtra("referrer"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReceiveResult(int i, Response response, String source) {
        // Only request id 1341 with a non-null response is handled; other ids are ignored.
        if (i == 1341 && response != null)
        {
            try {
                LoginRequest loginRequest = ApiClient.getInstance().parseResponse(response, LoginRequest.class);
                // Credentials are stored only when RESPONSECODE is 1 and ERRCODE is 0.
                if(loginRequest.RESPONSECODE == 1 && loginRequest.ERRCODE == 0)
                {
                    GlobalLoginState.username = loginRequest.USERID;
                    GlobalLoginState.password = Config.getInstance().getDecryptedPhoneDetails(loginRequest.PASSWORD);
                    new PreferenceStore("RememberPassword").save("Username", GlobalLoginState.username);
                    new PreferenceStore("RememberPassword").save("Password", GlobalLoginState.password);
                }
            }catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onReceiveError(int i, String s) {

    }
}
