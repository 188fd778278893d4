/*
 * Retrofit callback that ignores both responses and failures; its constructor argument is not
 * kept.
 */
package app.api;

import app.model.BaseResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmptyCallback implements Callback<BaseResponse> {

    public EmptyCallback(ErrorTrackingTask errorTrackingTask) {

    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {

    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {

    }

}
