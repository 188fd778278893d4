/*
 * Drives a PIN check of the member's mobile against the backend. onCreate binds the layout with
 * this activity as the action handler and asks for a PIN at once. VerifyAction routes taps on the
 * bound views. onReceiveResult reads each reply by the request code it was enqueued with. The
 * ObservableBoolean fields are the state the layout reads, and they change only after a send
 * reply.
 */
package com.seldenor.home;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.BmToast;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.databinding.MobileverifyPopupBinding;

import RetrofitBase.BmApiInterface;
import app.api.ApiClient;
import app.api.ResponseListener;
import app.model.GenericResponse;
import app.params.ApiUrlBuilder;
import app.util.UiHelper;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Popup that verifies a logged-in member's mobile with a PIN (mobileverify_popup): the PIN is
 * sent when it opens; "verify" checks the typed PIN, "resend" sends another, close ends it. The
 * verify options show until a PIN was sent, then the PIN entry.
 */
public class MobileVerificationPopup extends BaseActivity implements ResponseListener {

    /**
     * Request codes passed to enqueue and handed back in onReceiveResult; any code other than
     * SEND_PIN is handled there as a verify reply.
     */
    public static final int SEND_PIN = 1501, VERIFY_PIN = 1502;

    public final ObservableBoolean missedcall_visibility = new ObservableBoolean(false);
    public final ObservableBoolean verify_visibility = new ObservableBoolean(false);
    public final ObservableBoolean verifyopt_visibility = new ObservableBoolean(true);

    public MobileverifyPopupBinding binding;
    public BmApiInterface RetroApiCall = UiHelper.createService(BmApiInterface.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.mobileverify_popup);
        binding.setAction(this);
        binding.displaymobile.setText(getIntent().getStringExtra("mobile"));
        sendPin();
    }

    private String id() {
        // Member key shared by both calls, built as matriId~appVersionCode; for id M123 and
        // version 50 it is M123~50.
        return AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE;
    }

    private void sendPin() {
        Call<GenericResponse> call = RetroApiCall.sendMobilePin(id(),
                Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("MobilePinSend")));
        ApiClient.getInstance().enqueue(call, this, SEND_PIN);
    }

    public void VerifyAction(View view) {
        if (view == binding.mobileVerify || view == binding.tapDone) {
            String pin = binding.mobilePinno.getText().toString().trim();
            // A blank or whitespace-only PIN is stopped here with a field error, and no request is
            // sent.
            if (pin.isEmpty()) {
                binding.mobilePinno.setError(getString(R.string.reg_verify_enter_pin));
                return;
            }
            Config.getInstance().hideSoftKeyboard(this);
            Call<GenericResponse> call = RetroApiCall.verifyMobilePin(id(),
                    Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("MobilePinVerify", new String[]{pin})));
            ApiClient.getInstance().enqueue(call, this, VERIFY_PIN);
        } else if (view == binding.resendPin) {
            binding.mobilePinno.setText("");
            sendPin();
        } else if (view == binding.callClose) {
            finish();
        }
    }

    @Override
    public void onReceiveResult(int requestType, Response response, String tag) {
        // A parse failure is only logged and leaves reply null, which the check below counts as a
        // failure.
        GenericResponse reply = null;
        try {
            reply = ApiClient.getInstance().parseResponse(response, GenericResponse.class);
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
        // Success needs both RESPONSECODE 1 and ERRCODE 0; for example, RESPONSECODE 1 with
        // ERRCODE 2 counts as failed.
        boolean ok = reply != null && reply.RESPONSECODE == 1 && reply.ERRCODE == 0;
        if (requestType == SEND_PIN) {
            // A failed send keeps the verify options and hides the PIN entry, while a good one
            // swaps them and shows the server message as the hint.
            verifyopt_visibility.set(!ok);
            verify_visibility.set(ok);
            if (ok) binding.pinHint.setText(reply.MESSAGE);
        } else if (ok) {
            BmToast.createToast(this, reply.MESSAGE, 1);
            finish();
        } else {
            binding.mobilePinno.setError(reply != null && reply.ERRMSG != null ? reply.ERRMSG : getString(R.string.reg_verify_wrong_pin));
        }
    }

    @Override
    public void onReceiveError(int requestType, String errorMessage) {
        // Transport errors on either request show the same no-internet toast and leave the
        // visibility flags unchanged.
        BmToast.createToast(this, getString(R.string.no_internet), 1);
    }
}
