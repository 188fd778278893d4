/*
 * Sends an unblock request for one profile, using the Retrofit service and listener of the
 * ViewPhoneNoDialogActivity that owns it. showBlockIgnoreAlert posts it on a Handler after the
 * user confirms. run builds the version string, then builds the parameter map from request type
 * 1134, the profile id and the block/ignore text such as "&BLK=1". It enqueues the call with the
 * activity's listener and records it in ApiClient.pendingCalls.
 */
package com.seldenor.viewprofile;

import RetrofitBase.BmApiInterface;

import com.seldenor.common.Constants;

import app.api.ApiClient;

import app.model.GenericResponse;

import app.util.UiHelper;

import retrofit2.Call;

final class UnblockRequestRunnable implements Runnable {

  @Override
  public void run() {
    BmApiInterface apiInterface = activity.RetroApiCall;
    StringBuilder versionBuilder = new StringBuilder();
    UiHelper.appendVersionPrefix(versionBuilder, "~");
    Call<GenericResponse> call = apiInterface
        .unblockfromChat(
            versionBuilder.append(Constants.APPVERSIONCODE).toString(),
            Constants
                .constructApiUrlMap(Constants.UnBlockUsers(1134, profileMatriId, blockIgnore))
        );
    ApiClient.getInstance().enqueue(call, activity.mListener, 1134);
    ApiClient.pendingCalls.add(call);
  }

  UnblockRequestRunnable(ViewPhoneNoDialogActivity activity, String profileMatriId, String blockIgnore) {
    this.activity = activity;
    this.profileMatriId = profileMatriId;
    this.blockIgnore = blockIgnore;
  }

  private final ViewPhoneNoDialogActivity activity;
  private final String profileMatriId;
  private final String blockIgnore;

}
