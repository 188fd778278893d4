/*
 * Both actions find the pick by its position in the shared AppState daily6_list, build a Retrofit
 * call whose first argument is the member id and app version code joined by "~", and enqueue it
 * through ApiClient with the action code as the request id. Each call is also added to
 * ApiClient.pendingCalls. Replies come back on an anonymous ResponseListener. On success it
 * changes a flag on the same ProfileSearchItem object the list holds, so any screen reading
 * daily6_list later sees the pick as interest-sent or shortlisted.
 */
package com.seldenor.daily6;

import RetrofitBase.BmApiInterface;

import android.app.Activity;
import android.widget.ImageView;

import com.seldenor.AppState;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;

import app.api.ApiClient;
import app.api.ResponseListener;
import app.model.CommunicationListResponse;
import app.model.GenericResponse;
import app.model.ProfileSearchItem;
import app.params.ApiUrlBuilder;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The actions on a daily pick (AppState daily6_list) taken from its profile or photos: send an
 * interest (17) or shortlist it (1032). The pick is marked (interest sent, shortlisted) once the
 * server has it, and the server's answer is shown. From_Match_Score tells that the interest came
 * from the profile's match score (analytics), for one action.
 */
public class daily6_action {

    /**
     * Every interest attempt that passes the guard reads the flag and then clears it, so a caller
     * sets it just before ExpressInterestInvoke; shortlisting never touches it.
     */
    public static boolean From_Match_Score;

    /**
     * A position outside the list, such as -1, or 6 in a six-pick list, gives null, and both
     * actions then return without a request.
     */
    private static ProfileSearchItem pick(int position) {
        return position >= 0 && position < AppState.getInstance().daily6_list.size()
                ? AppState.getInstance().daily6_list.get(position) : null;
    }

    private static BmApiInterface api() {
        return ApiClient.getInstance().getRetrofit().create(BmApiInterface.class);
    }

    private static String version() {
        return AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE;
    }

    public static void ExpressInterestInvoke(int position, ImageView image, final Activity activity) {
        final ProfileSearchItem item = pick(position);
        if (item == null || activity == null) {
            return;
        }
        AnalyticsManager.sendEvent("EI", From_Match_Score ? "ViewProfile-MatchScore" : "DailyRecommendations", "Send Interest");
        // The flag is cleared before the request goes out, so a request that later fails has still
        // used it up.
        From_Match_Score = false;
        // The URL is built from action code 17 with the pick's ID as its only argument, then
        // turned into the request's parameter map.
        Call<CommunicationListResponse> call = api().appeisend2(version(),
                Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(17, new String[]{item.ID})));
        ApiClient.getInstance().enqueue(call, new ResponseListener() {
            @Override
            public void onReceiveResult(int requestId, Response response, String name) {
                CommunicationListResponse answer = ApiClient.getInstance().parseResponse(response, CommunicationListResponse.class);
                // A reply that cannot be parsed counts as a failure, as does any code other than
                // 1; the toast then shows the error message, or an empty string when there is
                // none.
                if (answer != null && answer.RESPONSECODE == 1) {
                    item.EXPRESS_SENMAIL_CHCEK = "Y";
                    Config.getInstance().showToast(activity, Constants.fromAppHtml(answer.OUTPUTMESSAGE));
                } else {
                    Config.getInstance().showToast(activity, answer != null && answer.ERRORMSG != null
                            ? Constants.fromAppHtml(answer.ERRORMSG) : "");
                }
            }

            @Override
            public void onReceiveError(int requestId, String error) {
                // A network failure leaves the pick's flag unchanged and reports the problem under
                // the action code as a string.
                Config.getInstance().reportNetworkProblem(activity, "17");
            }
        }, 17);
        ApiClient.pendingCalls.add(call);
    }

    public static void ShortListProfileInvoke(int position, ImageView image, final Activity activity) {
        final ProfileSearchItem item = pick(position);
        if (item == null || activity == null) {
            return;
        }
        Call<GenericResponse> call = api().shortlist(version(),
                Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("ShortlistProfile", item.ID)));
        ApiClient.getInstance().enqueue(call, new ResponseListener() {
            @Override
            public void onReceiveResult(int requestId, Response response, String name) {
                GenericResponse answer = ApiClient.getInstance().parseResponse(response, GenericResponse.class);
                // Only a successful shortlist marks the pick and sends the analytics event.
                if (answer != null && answer.RESPONSECODE == 1) {
                    item.PROFILESHORTLISTED = "Y";
                    AnalyticsManager.sendEvent("Shortlist", "DailyRecommendations", "Shortlisted");
                }
                // The toast shows MESSAGE on success and ERRMSG otherwise, or an empty string when
                // the reply could not be parsed.
                Config.getInstance().showToast(activity, answer == null ? "" : answer.RESPONSECODE == 1
                        ? answer.MESSAGE : answer.ERRMSG);
            }

            @Override
            public void onReceiveError(int requestId, String error) {
                Config.getInstance().reportNetworkProblem(activity, "1032");
            }
        }, 1032);
        ApiClient.pendingCalls.add(call);
    }
}
