/*
 * Sending a code and changing the password both go through call(), which enqueues the
 * changepassword request with an action and a request id. onReceiveResult branches on that id:
 * SEND_OTP shows the text the server returns, and CHANGE updates any remembered password and
 * closes the screen. newPassword is stored just before the CHANGE request so the result handler
 * can save it.
 */
package com.seldenor.viewmodel.changepassword;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.BaseObservable;

import com.seldenor.R;
import com.seldenor.common.Constants;
import com.seldenor.databinding.ActivityChangepasswordBinding;

import RetrofitBase.BmApiInterface;
import app.api.ApiClient;
import app.api.ResponseListener;
import app.model.GenericResponse;
import app.params.ApiUrlBuilder;
import app.prefs.PreferenceStore;
import app.util.UiHelper;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Change password: a one-time code is texted to the member's mobile (sent when the screen opens,
 * again on resend); the new password is set when the code, the new password (6 or more
 * characters) and its confirmation are given and the code matches.
 */
public class ChangePasswordViewModel extends BaseObservable implements ResponseListener {
    /**
     * Request ids that tell onReceiveResult which reply has arrived.
     */
    public static final int SEND_OTP = 1, CHANGE = 2;

    public final Activity activity;
    public final ActivityChangepasswordBinding binding;
    public BmApiInterface RetroApiCall = UiHelper.createService(BmApiInterface.class);
    public String newPassword;

    public ChangePasswordViewModel(Activity activity, ActivityChangepasswordBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    public void sendOtp() {
        // No code or password is needed to ask for a code, so both are sent empty.
        call(SEND_OTP, "SENDOTP", "", "");
    }

    public void ChangePasswordActions(View view) {
        if (view == binding.closeBtn) {
            activity.finish();
        } else if (view == binding.changepassResend) {
            sendOtp();
        } else if (view == binding.changepassAction) {
            String otp = text(binding.layoutOtpTxt), password = text(binding.newpasswordTxt), confirm = text(binding.confirmpasswordTxt);
            // All errors are cleared first, so only the current check's message shows.
            binding.otpTxtInputLayout.setError(null);
            binding.newPasswordInputLay.setError(null);
            binding.confirmPasswordInputLay.setError(null);
            // Checked in order and only the first failure is flagged. For example, a filled code
            // with "abc12" typed twice fails on length (5 < 6) before the match is checked.
            if (otp.isEmpty()) {
                binding.otpTxtInputLayout.setError(activity.getString(R.string.change_password_enter_otp));
            } else if (password.length() < 6) {
                binding.newPasswordInputLay.setError(activity.getString(R.string.change_password_min_length));
            } else if (!password.equals(confirm)) {
                binding.confirmPasswordInputLay.setError(activity.getString(R.string.change_password_mismatch));
            } else {
                // Stored before the request so onReceiveResult can write it to the remembered
                // login.
                newPassword = password;
                call(CHANGE, "CHANGE", otp, password);
            }
        }
    }

    private static String text(android.widget.EditText editText) {
        // Trimmed, so "  secret1 " counts and is sent as "secret1". A null Editable reads as "".
        return editText.getText() == null ? "" : editText.getText().toString().trim();
    }

    private void call(int reqId, String action, String otp, String password) {
        StringBuilder builder = new StringBuilder();
        UiHelper.appendMatriIdThenString(builder, "~");
        Call<GenericResponse> call = RetroApiCall.changepassword(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("changepassword", action, otp, password)));
        ApiClient.getInstance().enqueue(call, this, reqId);
    }

    @Override
    public void onReceiveResult(int requestId, Response response, String requestName) {
        // A reply that does not parse is dropped without any message.
        GenericResponse result = ApiClient.getInstance().parseResponse(response, GenericResponse.class);
        if (result == null)
            return;
        if (result.RESPONSECODE != 1) {
            // A refused change is shown under the code field; a refused send is shown as a toast.
            if (requestId == CHANGE)
                binding.otpTxtInputLayout.setError(result.ERRMSG);
            else
                Toast.makeText(activity, result.ERRMSG, Toast.LENGTH_SHORT).show();
            return;
        }
        if (requestId == SEND_OTP) {
            // The server's text, such as where the code was sent, is shown above the code field.
            binding.otpTextContent.setText(result.SUCCESSCONTENT);
        } else {
            // the remembered login keeps working with the new password
            PreferenceStore remember = new PreferenceStore("RememberPassword");
            // Updated only when a password is already stored, so a member who never saved one does
            // not get one saved now.
            if (!remember.getString("Password", "").isEmpty())
                remember.put("Password", newPassword);
            Toast.makeText(activity, result.SUCCESSCONTENT, Toast.LENGTH_SHORT).show();
            activity.finish();
        }
    }

    @Override
    public void onReceiveError(int requestId, String errorCode) {
        // Network failures of either request get the same generic message.
        Toast.makeText(activity, activity.getString(R.string.change_password_failed), Toast.LENGTH_SHORT).show();
    }
}
