/*
 * Fetches the member's trust-badge status and submits social badge links through the Retrofit
 * service, then reports results to the screen through TrustBadgesCallback. getTrustBadgeStatus and
 * addSocialBadge each enqueue a call through ApiClient, with this object as the listener and a
 * request code. onReceiveResult switches on that code to parse the response. A status response is
 * flattened into four TrustBadgePojo rows in badgesList and sets levelType and gestureImgUrl,
 * which the screen reads after onBadgesStatusReceived. setTrustBadgesCallback must run before any
 * response or click arrives, because every path calls callback.
 */
package com.seldenor.trustbadge;

import RetrofitBase.BmApiInterface;

import app.api.ApiClient;
import app.api.ResponseListener;

import app.model.NotesListResponse;
import app.model.VerificationBadges;

import app.params.ApiUrlBuilder;
import app.params.RequestParamsBuilder;

import app.util.UiHelper;

import com.seldenor.AppState;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Constants;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class TrustBadgesViewModel implements ResponseListener
{
    public TrustBadgesActivity activity;
    /**
     * Rebuilt on each successful status response in a fixed order: identity, profession, profile,
     * social. Code that reads by position can rely on that order.
     */
    public ArrayList<TrustBadgePojo> badgesList = new ArrayList<>();
    /**
     * Copied from LEVELTYPE of the last successful status response, and 0 until one arrives.
     */
    public int levelType;
    /**
     * Starts as "" and is only overwritten by a non-null GESTUREIMG, so it never becomes null and
     * keeps the earlier URL when the server omits one.
     */
    public String gestureImgUrl = "";

    public TrustBadgesCallback callback;
    /**
     * Created once per view model and shared by both request methods.
     */
    public BmApiInterface retroApiCall = UiHelper.createService(BmApiInterface.class);

    public interface TrustBadgesCallback
    {
        void onBadgesStatusReceived();

        void onAddSocialBadgeReceived();

        void onReceiveError(int reqCode,String errorCode);

        void onBackClick();
    }

    public TrustBadgesViewModel(TrustBadgesActivity activity)
    {
        this.activity = activity;
    }

    public void setTrustBadgesCallback(TrustBadgesCallback callback)
    {
        this.callback = callback;
    }

    /**
     * Forwards straight to the callback, so the screen decides how to close.
     */
    public void onBackClick()
    {
        callback.onBackClick();
    }

    public void getTrustBadgeStatus()
    {
        Map<String, String> data = Constants.constructApiUrlMap(
                new ApiUrlBuilder().buildUrl("GetTrustBadgeStatus"));
        Call<VerificationBadges> getTrustBagesCall =
                retroApiCall .getTrustBadgeStatus(AppState.getInstance().getMemberMatriID(), data);
        // Request code 1504 routes the response to the matching case in onReceiveResult, so the
        // two must change together.
        ApiClient.getInstance().enqueue(getTrustBagesCall, this, 1504);
    }

    public void addSocialBadge(String accounttype, String profileurl)
    {
        // The ID argument joins the member id and the app version code with "~", for example
        // "M1~45" for member "M1" and code 45. The request params take the account type and then
        // the profile URL, in that order.
        Call<NotesListResponse> socialBadgeCall=
                retroApiCall.addSocialBadge(
                        AppState.getInstance().getMemberMatriID() + "~" +Constants.APPVERSIONCODE ,
                        new RequestParamsBuilder().buildRequestParams(
                                "SocialBadge", new String[]{accounttype,profileurl}));

        // Request code 1414 selects the social-badge case in onReceiveResult.
        ApiClient.getInstance().enqueue(socialBadgeCall, this, 1414);
    }

    @Override
    public void onReceiveResult(int reqCode, Response result, String logTag)
    {
        switch (reqCode)
        {
            case 1504:
                try
                {
                    VerificationBadges pojo=ApiClient.getInstance().parseResponse(result, VerificationBadges.class);
                    // Success needs RESPONSECODE 1 and ERRCODE 0. Any other pair leaves the list
                    // and fields as they were and fires no callback at all.
                    if (pojo.RESPONSECODE == 1 && pojo.ERRCODE == 0)
                    {
                        // Clearing first stops the rows from piling up when the status is fetched
                        // again.
                        badgesList.clear();
                        TrustBadgePojo dataStatus = new TrustBadgePojo();

                        dataStatus.BADGETYPE=TrustBadgePojo.BADGE_IDENTITY;
                        dataStatus.IDENTITYVERIFIED=pojo.BADGES.IDENTITYVERIFIED;
                        dataStatus.IDENTITYDOCUMENT=pojo.BADGES.IDENTITYDOCUMENT;
                        dataStatus.IDENTITYSTATUS=pojo.BADGES.IDENTITYSTATUS;
                        badgesList.add(dataStatus);

                        // Each row needs a fresh instance; reusing the previous object would make
                        // the list entries point at the same object.
                        dataStatus = new TrustBadgePojo();
                        dataStatus.BADGETYPE=TrustBadgePojo.BADGE_PROFESSION;
                        dataStatus.EDUCATIONVERIFIED=pojo.BADGES.EDUCATIONVERIFIED;
                        dataStatus.SALARYSLIPVERIFIED=pojo.BADGES.SALARYSLIPVERIFIED;
                        dataStatus.EDUCATIONSTATUS=pojo.BADGES.EDUCATIONSTATUS;
                        dataStatus.SALARYSLIPSTATUS=pojo.BADGES.SALARYSLIPSTATUS;
                        badgesList.add(dataStatus);

                        dataStatus = new TrustBadgePojo();
                        dataStatus.BADGETYPE=TrustBadgePojo.BADGE_PROFILE;
                        dataStatus.PROFILEVERIFIED=pojo.BADGES.PROFILEVERIFIED;
                        dataStatus.PROFILESTATUS=pojo.BADGES.PROFILESTATUS;
                        dataStatus.LOCATIONSTATUS=pojo.BADGES.LOCATIONSTATUS;
                        badgesList.add(dataStatus);

                        dataStatus = new TrustBadgePojo();
                        dataStatus.BADGETYPE=TrustBadgePojo.BADGE_SOCIAL;
                        dataStatus.FACEBOOKVERIFIED=pojo.BADGES.FACEBOOKVERIFIED;
                        dataStatus.LINKEDINVERIFIED=pojo.BADGES.LINKEDINVERIFIED;
                        dataStatus.FACEBOOKSTATUS=pojo.BADGES.FACEBOOKSTATUS;
                        badgesList.add(dataStatus);

                        levelType=pojo.LEVELTYPE;
                        if (pojo.GESTUREIMG != null)
                            gestureImgUrl=pojo.GESTUREIMG;
                        // Called only after the list, levelType and gestureImgUrl are all set, so
                        // the receiver sees a consistent state.
                        callback.onBadgesStatusReceived();
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    // Parse failures, and a null BADGES that throws while the rows are copied, are
                    // reported as errors with the exception text as the error code.
                    callback.onReceiveError(reqCode, e.toString());
                }
                break;

            case 1414:
                try
                {
                    NotesListResponse pojo=ApiClient.getInstance().parseResponse(result, NotesListResponse.class);
                    if (pojo.RESPONSECODE == 1 && pojo.ERRCODE == 0)
                    {
                        // The event label is fixed and does not depend on the account type that
                        // was sent.
                        AnalyticsManager.sendEvent("TrustBadge", "social badge upload",
                                "facebook-click");

                        callback.onAddSocialBadgeReceived();

                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    callback.onReceiveError(reqCode, e.toString());
                }
                break;
        }
    }

    @Override
    public void onReceiveError(int reqCode, String errorCode)
    {
        // Errors that ApiClient reports before any parsing are passed on unchanged, with their
        // original request code.
        callback.onReceiveError(reqCode,errorCode);
    }

}
