/*
 * Retrofit callback that decides, per request id and failure type, whether to retry a call or
 * report an error code to the listener. On a failure it re-enqueues a clone of the call with
 * itself, so its counters carry across attempts. On a response it checks the HTTP code and the
 * server ERRCODE, then either passes the result on, asks ApiClient to retry, or records an error
 * state. Listener error strings are "1" for a transport failure, "2" for a non-200 reply and "3"
 * for a 200 with no body.
 */
package app.api;

import android.widget.Toast;

import com.seldenor.BmAppstate;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import app.model.BaseResponse;
import app.prefs.PreferenceStore;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RetryCallback implements Callback {
    public final ApiClient apiClient;
    public final String endpoint;
    public final ResponseListener listener;
    public final int requestId;
    public final String requestName;
    /** Retries of this one call (the clones re-enqueued with this callback count here too). */
    private int connectionRetries, retries;

    public RetryCallback(ApiClient apiService, String name, String endpoint, ResponseListener listener, int requestId) {
        this.apiClient = apiService;
        this.requestName = name;
        this.endpoint = endpoint;
        this.listener = listener;
        this.requestId = requestId;
    }

    public void onFailure(Call call, Throwable throwable) {
        try {
            PreferenceStore sharedPref = new PreferenceStore("RememberPassword");
            int retryAttempts = (Integer) sharedPref.getValue("RETRORETRYATTEMPT", 0);
            // The attempt limit comes from preferences and defaults to 0, so with no stored value
            // this branch never runs. A listed id retries on any failure; other ids retry only on
            // host, timeout or TLS handshake errors. Example: a limit of 2 and id 1001 timing out
            // gives two retries, and the third failure drops to the last branch.
            if (this.connectionRetries < retryAttempts && (this.requestId == 1001 || this.requestId == 1237 || this.requestId == 1014 || this.requestId == 1013 || this.requestId == 1345 || this.requestId == 1360 || this.requestId == 1125 || this.requestId == 1126 || (throwable instanceof UnknownHostException) || (throwable instanceof SocketTimeoutException) || (throwable instanceof SSLHandshakeException))) {
                // Ids 1346, 1348 and 1356 are not in the id list, so they reach this check only
                // through a network-type error, and they are never retried here.
                if (!(this.requestId == 1346 || this.requestId == 1348 || this.requestId == 1356)) {
                    this.connectionRetries++;
                    Toast.makeText(BmAppstate.getInstance().getContext(), "Unable to connect. Trying to reconnect now.", Toast.LENGTH_SHORT).show();
                    ApiClient.analytics.TrackFailure(false, throwable, Integer.toString(this.requestId), this.requestName);
                    ApiClient.saveRetryError(this.apiClient, this.requestName, Integer.valueOf(this.requestId), throwable);
                    // A Retrofit Call runs only once, so a clone is enqueued; passing this keeps
                    // the same retry counters.
                    call.clone().enqueue(this);
                } else {
                    this.listener.onReceiveError(this.requestId, "1");
                    call.cancel();
                }
            } else if (this.retries < 1 && (this.requestId == 1186 || this.requestId == 1006 || this.requestId == 1007 || this.requestId == 1010 || this.requestId == 1009)) {
                if ((throwable instanceof UnknownHostException) || (throwable instanceof SocketTimeoutException) || (throwable instanceof SSLHandshakeException)) {
                    this.retries++;
                    Toast.makeText(BmAppstate.getInstance().getContext(), "Unable to connect. Trying to reconnect now.", Toast.LENGTH_SHORT).show();
                    ApiClient.analytics.TrackFailure(false, throwable, Integer.toString(this.requestId), this.requestName);
                    ApiClient.saveRetryError(this.apiClient, this.requestName, Integer.valueOf(this.requestId), throwable);
                    call.clone().enqueue(this);
                } else {
                    this.listener.onReceiveError(this.requestId, "1");
                    call.cancel();
                }
            } else {
                // The final branch always tells the listener and cancels the call. A network-type
                // failure is also logged through saveRetryError, except for the three excluded
                // ids.
                if (!(this.requestId == 1346 || this.requestId == 1348 || this.requestId == 1356)) {
                    if ((throwable instanceof UnknownHostException) || (throwable instanceof SocketTimeoutException) || (throwable instanceof SSLHandshakeException)) {
                        ApiClient.saveRetryError(this.apiClient, this.requestName, Integer.valueOf(this.requestId), throwable);
                    }
                }
                this.listener.onReceiveError(this.requestId, "1");
                call.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onResponse(Call call, Response response) {
        try {
            // A non-200 reply has no body here (Retrofit keeps it in errorBody()).
            if (response.code() != 200 || response.body() != null && response.body() != "") {
                if (response.code() == 200) {
                    BaseResponse resultSet = (BaseResponse) response.body();
                    // ERRCODE 61 or 70 hands the same name, endpoint and listener back to
                    // ApiClient.retryRequest, and the listener is not called here.
                    if (resultSet.ERRCODE == 61 || resultSet.ERRCODE == 70) {
                        ApiClient.retryRequest(this.apiClient, this.requestName,
                                this.endpoint, this.listener, this.requestId);
                    } else if (resultSet.ERRCODE == 500) {
                        // Server error codes 500, 501 and 666 map to error states 2, 3 and 4; the listener
                        // gets the code as its error.
                        ApiClient.setErrorState(this.apiClient, this.requestId, 2);
                        this.listener.onReceiveError(this.requestId, "500");
                    } else if (resultSet.ERRCODE == 501) {
                        ApiClient.setErrorState(this.apiClient, this.requestId, 3);
                        this.listener.onReceiveError(this.requestId, "501");
                    } else if (resultSet.ERRCODE == 666) {
                        ApiClient.setErrorState(this.apiClient, this.requestId, 4);
                        this.listener.onReceiveError(this.requestId, "666");
                    } else {
                        // On success the listener gets the whole Response. For id 1032 a date is
                        // saved only after the listener returns.
                        this.listener.onReceiveResult(this.requestId, response, this.requestName);
                        if (this.requestId == 1032) {
                            Config.getInstance().saveShortList2EIDate();
                        }
                    }
                } else {
                    // The code is kept in a static field, and analytics gets text like "404 - <api
                    // url> - 1001".
                    ApiClient.lastResponseCode = response.code();
                    StringBuilder str = new StringBuilder();
                    str.append(ApiClient.lastResponseCode);
                    str.append(" - ");
                    str.append(Constants.strApiurl);
                    str.append(" - ");
                    str.append(this.requestId);
                    AnalyticsManager.sendErrorCode(500, str.toString(), "API Error");
                    this.listener.onReceiveError(this.requestId, "2");
                    // Only these four ids record error state 1; every non-200 reply still reaches
                    // the listener as "2".
                    if (this.requestId == 1001 || this.requestId == 1014 || this.requestId == 1030 || this.requestId == 1270) {
                        ApiClient.setErrorState(this.apiClient, this.requestId, 1);
                    }
                    call.cancel();
                }
            } else {
                this.listener.onReceiveError(this.requestId, "3");
                Config.getInstance().reportNetworkProblem(new int[]{this.requestId});
                call.cancel();
            }
        } catch (Exception e) {
            // Exceptions here, such as a body that is not a BaseResponse, are logged, and the
            // listener is not told.
            ApiClient.analytics.TrackLog(e, this.requestId);
        }
    }
}
