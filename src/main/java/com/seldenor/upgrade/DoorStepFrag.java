/*
 * Validates the member's address and phone and sends a doorstep-collection request for the package
 * being paid, then shows the backend's reply in the status text. onCreateView wires the fields and
 * prefills the phone from PaymentConfig.memberMobile. The submit button calls
 * doorstepsubmitleadpass, which checks the input and enqueues apppromolead. The reply arrives in
 * onReceiveResult or onReceiveError.
 */
package com.seldenor.upgrade;

import RetrofitBase.BmApiInterface;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.api.ApiClient;
import app.api.ResponseListener;
import app.model.GenericResponse;
import app.params.ApiUrlBuilder;
import app.state.PaymentConfig;
import app.util.UiHelper;

import com.seldenor.R;
import com.seldenor.common.Constants;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Pay at home: the member's address, city and phone, sent as a doorstep-collection request for
 * the package being paid (apppromolead, "DoorStep"). No payment is taken here; an executive
 * collects it.
 */
public class DoorStepFrag extends Fragment implements View.OnClickListener, ResponseListener {

    /**
     * Bound in onCreateView; doorstepsubmitleadpass reads them, so it runs only after the view
     * exists.
     */
    public EditText dooraddresstxt1, doorcitytxt, doorphonetxt;
    public TextView doorstatus;
    public BmApiInterface RetroApiCall = UiHelper.createService(BmApiInterface.class);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.doorstep_frag, container, false);
        dooraddresstxt1 = view.findViewById(R.id.dooraddresstxt1);
        doorcitytxt = view.findViewById(R.id.doorcitytxt);
        doorphonetxt = view.findViewById(R.id.doorphonetxt);
        doorstatus = view.findViewById(R.id.doorstatus);
        view.findViewById(R.id.doorsubmit).setOnClickListener(this);
        // Prefill only; the member can edit the number before sending.
        if (PaymentConfig.memberMobile != null) {
            doorphonetxt.setText(PaymentConfig.memberMobile);
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        doorstepsubmitleadpass();
    }

    /** Checks the address and phone, then sends the request. */
    public void doorstepsubmitleadpass() {
        String address = dooraddresstxt1.getText().toString().trim();
        // Only digits count: "(044) 1234 5678" becomes "04412345678", eleven digits, which passes
        // the length check below.
        String phone = doorphonetxt.getText().toString().replaceAll("[^0-9]", "");
        if (address.isEmpty()) {
            Toast.makeText(getActivity(), R.string.doorstep_enter_address, Toast.LENGTH_SHORT).show();
            return;
        }
        // Fewer than eight digits stops the request with a toast; the city is never checked and
        // may be sent empty.
        if (phone.length() < 8) {
            Toast.makeText(getActivity(), R.string.doorstep_enter_phone, Toast.LENGTH_SHORT).show();
            return;
        }
        // The parameters go in this order: "DoorStep", the package id from PaymentConfig.promoFlag
        // (set by subscribeMemberShip when a package is chosen), the address, the city and the
        // phone digits.
        Call<GenericResponse> call = RetroApiCall.apppromolead(UiHelper.getMatriId() + "~" + Constants.APPVERSIONCODE,
                Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("DoorStep",
                        String.valueOf(PaymentConfig.promoFlag), address, doorcitytxt.getText().toString().trim(), phone)));
        // Request id 1307; the reply handlers do not look at the id, as this fragment sends only
        // this request.
        ApiClient.getInstance().enqueue(call, this, 1307);
    }

    @Override
    public void onReceiveResult(int requestId, Response response, String requestName) {
        // The reply can arrive after the fragment has left its activity, when getString and the
        // views can no longer be used.
        if (!isAdded()) {
            return;
        }
        GenericResponse reply = response == null ? null : ApiClient.getInstance().parseResponse(response, GenericResponse.class);
        // Success needs both RESPONSECODE 1 and ERRCODE 0.
        if (reply != null && reply.RESPONSECODE == 1 && reply.ERRCODE == 0) {
            doorstatus.setText(getString(R.string.doorstep_request_sent));
        } else {
            // The backend's own message is shown when present; otherwise the generic error text.
            doorstatus.setText(reply != null && reply.ERRMSG != null ? reply.ERRMSG : getString(R.string.error116));
        }
    }

    @Override
    public void onReceiveError(int requestId, String errorCode) {
        if (isAdded()) {
            doorstatus.setText(getString(R.string.error116));
        }
    }
}
