package com.seldenor.registration;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.seldenor.AppState;
import com.seldenor.OnBoardingAlarmReceiver;
import com.seldenor.R;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.databinding.RegistrationFourthBinding;
import com.seldenor.home.Reg_PartnerPreferenceOnboard;
import com.seldenor.photo.AddPhotoAfterRegistration;

import app.api.ApiClient;
import app.api.ResponseListener;
import app.model.GenericResponse;
import app.params.ApiUrlBuilder;
import app.prefs.PreferenceStore;
import app.state.GlobalLoginState;
import app.state.MemberDetails;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Registration step 4: verify the new member's mobile. On opening, a PIN is sent to the number
 * given in step 1; the member types it and taps verify (an empty PIN gets the field's error).
 * A right PIN marks the mobile verified; then, as after "skip", the member goes on to add photos
 * (AddPhotoAfterRegistration, which reads frommobverifyskip through ChooseProfilePicture and only
 * finishes when done or skipped) over setting partner preferences (Reg_PartnerPreferenceOnboard,
 * which leads on to the home screen). "Resend" sends a new PIN. Opening it also sets the
 * reminders to complete the profile (OnBoardingAlarmReceiver).
 */
public class RegistrationVerifyfrag extends Fragment implements ResponseListener {

    public static final int SEND_PIN = 1501, VERIFY_PIN = 1502;

    public RegistrationFourthBinding binding;
    public Activity activity;
    public final ExceptionTrack exceptiontrack = ExceptionTrack.getInstance();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        binding = DataBindingUtil.inflate(inflater, R.layout.registration_fourth, container, false);
        binding.setAction(this);
        // the new member's session: the id and token registration step 3 stored, the gender of step 1
        PreferenceStore remember = new PreferenceStore("RememberPassword");
        AppState.getInstance().setMemberMatriID(remember.getString("UserMatriId", ""));
        AppState.getInstance().setMemberTokenID(remember.getString("User_Token", ""));
        AppState.getInstance().setMemberGender(MemberDetails.memberCity);
        // a new registration is a free member until it pays
        AppState.getInstance().setMemberType("F");
        binding.memMatriid.setText(AppState.getInstance().getMemberMatriID());
        binding.memMobile.setText(MemberDetails.memberProfession);
        binding.invalidMobilenum.setVisibility(View.GONE);
        // the profile is created: reminders to complete it after 1, 3 and 7 days
        new OnBoardingAlarmReceiver().setAlarm(activity);
        ContextCompat.registerReceiver(activity, smsReceived, new IntentFilter("EDITMOBILE_SMSRECEIVED"), ContextCompat.RECEIVER_NOT_EXPORTED);
        sendPin();
        return binding.getRoot();
    }

    /** The PIN read from the SMS (SmsReceiver, started at step 1) goes into the PIN field. */
    private final BroadcastReceiver smsReceived = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            binding.mobilePinno.setText(intent.getStringExtra("otp"));
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        activity.unregisterReceiver(smsReceived);
    }

    private void sendPin() {
        binding.progress1.setVisibility(View.VISIBLE);
        Call<GenericResponse> call = ((RegistrationActivity) activity).RetroApiCall.sendMobilePin(
                AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE,
                Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("MobilePinSend")));
        ApiClient.getInstance().enqueue(call, this, SEND_PIN);
    }

    /** The step's buttons (bound in registration_fourth). */
    public void RegVerifyActions(View view) {
        if (view == binding.mobileVerify) {
            String pin = binding.mobilePinno.getText().toString().trim();
            if (pin.isEmpty()) {
                binding.mobilePinno.setError(getString(R.string.reg_verify_enter_pin));
                binding.mobilePinno.requestFocus();
                return;
            }
            Config.getInstance().hideSoftKeyboard(activity);
            binding.progress1.setVisibility(View.VISIBLE);
            Call<GenericResponse> call = ((RegistrationActivity) activity).RetroApiCall.verifyMobilePin(
                    AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE,
                    Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("MobilePinVerify", new String[]{pin})));
            ApiClient.getInstance().enqueue(call, this, VERIFY_PIN);
        } else if (view == binding.resendPin) {
            binding.mobilePinno.setText("");
            sendPin();
        } else if (view == binding.skipnow) {
            AppState.getInstance().frommobverifyskip = 1;
            openPartnerPreference();
        }
    }

    private void openPartnerPreference() {
        GlobalLoginState.matriId = AppState.getInstance().getMemberMatriID();
        startActivity(new Intent(activity, Reg_PartnerPreferenceOnboard.class));
        startActivity(new Intent(activity, AddPhotoAfterRegistration.class));
        activity.finish();
    }

    @Override
    public void onReceiveResult(int requestType, Response response, String tag) {
        binding.progress1.setVisibility(View.GONE);
        GenericResponse reply = null;
        try {
            reply = ApiClient.getInstance().parseResponse(response, GenericResponse.class);
        } catch (Exception e) {
            exceptiontrack.TrackLog(e);
        }
        if (reply == null) {
            ((RegistrationActivity) activity).showCommonWarn(getString(R.string.no_internet), 1);
            return;
        }
        boolean ok = reply.RESPONSECODE == 1 && reply.ERRCODE == 0;
        if (requestType == SEND_PIN) {
            binding.confmmsg.setText(ok ? reply.MESSAGE : Config.getInstance().DisplayError(activity, reply.ERRCODE, ""));
        } else if (requestType == VERIFY_PIN) {
            if (ok) {
                AppState.getInstance().frommobverifyskip = 0;
                new PreferenceStore().putValue("REG_VERIFY_ONBOARD", "1");
                openPartnerPreference();
            } else {
                binding.invalidMobilenum.setVisibility(View.VISIBLE);
                binding.mobilePinno.setError(reply.ERRMSG != null ? reply.ERRMSG : getString(R.string.reg_verify_wrong_pin));
            }
        }
    }

    @Override
    public void onReceiveError(int requestType, String errorMessage) {
        binding.progress1.setVisibility(View.GONE);
        ((RegistrationActivity) activity).showCommonWarn(getString(R.string.no_internet), 1);
    }
}
