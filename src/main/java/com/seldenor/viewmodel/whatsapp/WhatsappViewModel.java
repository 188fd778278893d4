/*
 * Drives the WhatsApp alert screen as a small state machine held in step. Clicks reach
 * WhatsappNotifyActions, which reads the binding's fields and sends one of four requests through
 * call; onReceiveResult then advances the screen or reports the server's message. At step 0, get
 * notified enables alerts at once. At step 1 it registers the typed number, and a successful
 * register or resend moves to step 2, where a correct PIN triggers the same enable request. Each
 * request id comes back as the callback's requestId, which matches every answer to the request
 * that made it.
 */
package com.seldenor.viewmodel.whatsapp;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.BaseObservable;

import com.seldenor.R;
import com.seldenor.common.Constants;
import com.seldenor.databinding.ActivityWhatsappNotificationBinding;

import RetrofitBase.BmApiInterface;
import app.api.ApiClient;
import app.api.ResponseListener;
import app.model.GenericResponse;
import app.params.RequestParamsBuilder;
import app.util.UiHelper;
import retrofit2.Call;
import retrofit2.Response;

/**
 * WhatsApp alerts: "get notified" gives consent for the member's registered number; with "use
 * another number" the new number first gets a PIN on WhatsApp (resend possible), and once the PIN
 * checks out the consent is given for it.
 */
public class WhatsappViewModel extends BaseObservable implements ResponseListener {
    /**
     * Request ids given to enqueue and returned to onReceiveResult; call also picks the endpoint
     * from them.
     */
    public static final int ENABLE = 1, REGISTER = 2, RESEND = 3, VERIFY = 4;
    public static final String SOURCE = "Dashboard", CONSENT_FOR = "Whatsapp";

    public final Activity activity;
    public final ActivityWhatsappNotificationBinding binding;
    public BmApiInterface RetroApiCall = UiHelper.createService(BmApiInterface.class);
    /** 0 the registered number, 1 entering another number, 2 entering the PIN sent to it. */
    public int step = 0;
    public String pin = "";

    public WhatsappViewModel(Activity activity, ActivityWhatsappNotificationBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    /**
     * Dispatches on the identity of the clicked view against the binding's views; what get
     * notified does depends on step.
     */
    public void WhatsappNotifyActions(View view) {
        if (view == binding.whatsappCloseicon) {
            activity.finish();
        } else if (view == binding.useOtherNoText) {
            // Tapping use another number again returns to step 1 and hides the PIN layout, so a
            // PIN already sent is set aside until register or resend succeeds.
            step = 1;
            binding.newNoLayout.setVisibility(View.VISIBLE);
            binding.otpLayout.setVisibility(View.GONE);
        } else if (view == binding.whatappResendOtp) {
            call(RESEND, "ResendPinWhatsapp", number(), countryCode(), pin);
        } else if (view == binding.getNotifyText) {
            if (step == 0) {
                call(ENABLE, "EnableWhatsappNotification", SOURCE, CONSENT_FOR);
            } else if (step == 1) {
                binding.whatsappNoInputLay.setError(null);
                // Numbers shorter than six characters after trimming are refused here, e.g.
                // "12345". The error is cleared first so that a corrected entry does not keep the
                // old message.
                if (number().length() < 6)
                    binding.whatsappNoInputLay.setError(activity.getString(R.string.whatsapp_enter_number));
                else
                    call(REGISTER, "Registerwhatsapp", "", "", number(), countryCode());
            } else {
                binding.whatsappOtpInputLay.setError(null);
                if (text(binding.whatsappOtpTxt).isEmpty())
                    binding.whatsappOtpInputLay.setError(activity.getString(R.string.whatsapp_enter_pin));
                else
                    call(VERIFY, "VerifyWhatsappOTP", number(), text(binding.whatsappOtpTxt));
            }
        }
    }

    private String number() {
        return text(binding.whatsappNoTxt);
    }

    /**
     * Falls back to "91" when the field is blank and drops every "+", so "+44" becomes "44".
     */
    private String countryCode() {
        String code = text(binding.countryCodeTxt);
        return code.isEmpty() ? "91" : code.replace("+", "");
    }

    /**
     * Null text counts as empty, and surrounding spaces are trimmed.
     */
    private static String text(android.widget.EditText editText) {
        return editText.getText() == null ? "" : editText.getText().toString().trim();
    }

    /**
     * The first endpoint argument is what appendMatriIdThenString writes with "~", followed by the
     * version code. ENCID, TOKENID and ID are put after buildRequestParams, so they replace any
     * same keys it produced.
     */
    private void call(int reqId, String tag, String... params) {
        StringBuilder builder = new StringBuilder();
        UiHelper.appendMatriIdThenString(builder, "~");
        String matriId = builder.append(Constants.APPVERSIONCODE).toString();
        java.util.Map<String, String> fields = new RequestParamsBuilder().buildRequestParams(tag, params);
        fields.put("ENCID", app.params.ApiUrlBuilder.encryptId(com.seldenor.AppState.getInstance().getMemberMatriID()));
        fields.put("TOKENID", com.seldenor.AppState.getInstance().getMemberTokenID());
        fields.put("ID", com.seldenor.AppState.getInstance().getMemberMatriID());
        // ENABLE, VERIFY and RESEND map to their own endpoints; any other id, REGISTER here, falls
        // through to registerwhatsapp.
        Call<GenericResponse> call = reqId == ENABLE ? RetroApiCall.enablewhatsappnotification(matriId, fields)
                : reqId == VERIFY ? RetroApiCall.verifywhatsappotp(matriId, fields)
                : reqId == RESEND ? RetroApiCall.resendpinwhatsapp(matriId, fields)
                : RetroApiCall.registerwhatsapp(matriId, fields);
        ApiClient.getInstance().enqueue(call, this, reqId);
    }

    @Override
    public void onReceiveResult(int requestId, Response response, String requestName) {
        GenericResponse result = ApiClient.getInstance().parseResponse(response, GenericResponse.class);
        // An answer that can't be parsed is dropped without any message, and the screen stays as
        // it was.
        if (result == null)
            return;
        // A failed verify puts the server's ERRMSG under the PIN field so the member can retype
        // it; other failures show it as a toast.
        if (result.RESPONSECODE != 1) {
            if (requestId == VERIFY)
                binding.whatsappOtpInputLay.setError(result.ERRMSG);
            else
                Toast.makeText(activity, result.ERRMSG, Toast.LENGTH_SHORT).show();
            return;
        }
        switch (requestId) {
            case REGISTER:
            case RESEND:
                step = 2;
                binding.otpLayout.setVisibility(View.VISIBLE);
                binding.whatsappSubtileTxt.setText(result.SUCCESSCONTENT);
                break;
            // A checked PIN chains the enable request with the same source and consent values as
            // step 0, and the screen closes only when that request succeeds.
            case VERIFY:
                call(ENABLE, "EnableWhatsappNotification", SOURCE, CONSENT_FOR);
                break;
            case ENABLE:
                Toast.makeText(activity, result.SUCCESSCONTENT, Toast.LENGTH_SHORT).show();
                activity.finish();
                break;
        }
    }

    @Override
    public void onReceiveError(int requestId, String errorCode) {
        // A transport error on any request shows one generic toast and leaves step unchanged, so
        // the same button retries.
        Toast.makeText(activity, activity.getString(R.string.whatsapp_failed), Toast.LENGTH_SHORT).show();
    }
}
