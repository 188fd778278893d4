package app.api;

import com.google.gson.JsonElement;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands the reply of a request repeated with a refreshed token (TokenCallback) to the listener of
 * the original request, under its request id. It does not recall again.
 */
public class RecallCallback implements Callback<JsonElement> {

    public final TokenCallback tokenCallback;

    public RecallCallback(TokenCallback tokenCallback) {
        this.tokenCallback = tokenCallback;
    }

    @Override
    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
        if (response.code() == 200 && response.body() != null) {
            tokenCallback.listener.onReceiveResult(tokenCallback.requestId, response, tokenCallback.recallEndpoint);
        } else {
            tokenCallback.listener.onReceiveError(tokenCallback.requestId, response.code() == 200 ? "3" : "2");
        }
    }

    @Override
    public void onFailure(Call<JsonElement> call, Throwable t) {
        tokenCallback.listener.onReceiveError(tokenCallback.requestId, "1");
    }
}
