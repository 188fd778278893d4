/*
 * Reports an error string to the server when run. It reads the Akamai IP from the ApiClient and
 * builds a token from the member id and error details. It then enqueues the error-capture call
 * with a callback that drops the result.
 */
package app.api;

import RetrofitBase.BmApiInterface;

import com.seldenor.AppState;
import com.seldenor.common.Constants;

import app.params.ApiUrlBuilder;

public class ErrorTrackingTask implements Runnable {

    public final String errorDetails;
    public final ApiClient apiClient;

    public ErrorTrackingTask(ApiClient apiService, String errorDetails) {

        this.apiClient = apiService;
        this.errorDetails = errorDetails;
    }

    @Override
    public void run() {
        String akamaiIp = ApiClient.getAkamaiIp(apiClient);
        BmApiInterface api = apiClient.getRetrofit().create(BmApiInterface.class);
        ApiUrlBuilder builder = new ApiUrlBuilder();
        // The second value has the form "AKAMAIIP:<ip>##<details>", joining the IP and the error
        // text into one field.
        String apitoken = builder.buildUrl("ERROR_TRACKING", new String[]{AppState.getInstance().getMemberMatriID(), "AKAMAIIP:" + akamaiIp + "##" + errorDetails});
        // The first call argument is the member id, a "~", then the app version code.
        String matriId = AppState.getInstance().getMemberMatriID() + "~";
        api.LtErrorCapture(matriId + Constants.APPVERSIONCODE, Constants.constructApiUrlMap(apitoken)).enqueue(new EmptyCallback(this));
    }
}
