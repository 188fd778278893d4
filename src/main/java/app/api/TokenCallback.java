/*
 * Handles the reply to a token request. On success it puts the new token into the saved parameter
 * string, stores it in preferences and AppState, then reissues the original call by method name
 * with a RecallCallback. Any failure reports error "1" to the listener.
 */
package app.api;

import RetrofitBase.BmApiInterface;

import com.seldenor.AppState;
import com.seldenor.common.Constants;

import androidx.collection.ArrayMap;

import app.model.BaseResponse;
import app.prefs.PreferenceStore;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TokenCallback implements Callback<BaseResponse> {
    public final String baseParams;
    public final BmApiInterface apiInterface;
    public final ResponseListener listener;
    public final String recallEndpoint;
    public final int requestId;

    /**
     * The ApiClient argument is not stored.
     */
    public TokenCallback(ApiClient apiService, String apiToken, BmApiInterface api, String methodName, ResponseListener listener, int requestId) {
        this.baseParams = apiToken;
        this.apiInterface = api;
        this.recallEndpoint = methodName;
        this.listener = listener;
        this.requestId = requestId;
    }

    public void onFailure(Call<BaseResponse> call, Throwable throwable) {
        this.listener.onReceiveError(this.requestId, "1");
        call.cancel();
    }

    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        // A null response does nothing, so the listener is not called in that case.
        if (response != null) {
            try {
                BaseResponse resultSet = response.body();
                ArrayMap<String, String> params = Constants.constructApiUrlMap(baseParams);
                // Removing before putting makes the new token replace any old TOKENID entry.
                params.remove("TOKENID");
                params.put("TOKENID", resultSet.TOKEN);
                PreferenceStore pref = new PreferenceStore("RememberPassword");
                pref.put("User_Token", resultSet.TOKEN);
                AppState.getInstance().TOKENID = resultSet.TOKEN;
                this.apiInterface.getRecallJsonAPI(this.recallEndpoint, params).enqueue(new RecallCallback(this));
            } catch (Exception ignored) {
                // This also covers a null body, whose TOKEN read throws, and the listener then
                // gets "1".
                this.listener.onReceiveError(this.requestId, "1");
            }
        }
    }
}
