/*
 * Sends one express-interest request for the member in the MatriId extra and returns the resulting
 * communication record to the caller. onCreate fills in the name, default message and photo and
 * wires the two buttons to onClick. A send disables the button and enqueues request 17, whose
 * answer reaches onReceiveResult or onReceiveError. Both callbacks re-enable the button on
 * failure, so at most one request is outstanding at a time.
 */
package com.seldenor.viewprofile;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.GAVariables;
import com.seldenor.home.BaseActivity;

import RetrofitBase.BmApiInterface;
import app.api.ApiClient;
import app.api.ResponseListener;
import app.model.CommunicationListResponse;
import app.params.ApiUrlBuilder;
import app.util.UiHelper;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Compose and send an interest (express interest) to one member (extras MatriId, Member_Name,
 * the member's photo as "imagebitmap", and the caller's position / EISHORTLISTPOSITION /
 * ACTIONPAGETYPE). The interest goes out as request 17; on success the screen closes with result
 * code 17 and the communication's tag, type, heading, content, date and id (ComActionTag ...
 * ComInfoId) for the caller's row, otherwise the server's message shows under the text.
 */
public class EIActivity extends BaseActivity implements ResponseListener, View.OnClickListener {
    /**
     * Used as the request id, the ApiUrlBuilder key and the result code, so the caller sees 17
     * rather than RESULT_OK.
     */
    public static final int SEND_INTEREST = 17;

    /**
     * MemberName stays empty unless the Member_Name extra is present.
     */
    public String MatriId, MemberName = "";
    public TextView ei_member_name, ei_message, ei_error, ei_send, ei_cancel;
    public ImageView ei_member_photo;
    public ProgressBar ei_progress;
    public BmApiInterface RetroApiCall = UiHelper.createService(BmApiInterface.class);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // a member whose e-mail bounced updates it first
        if (Config.getInstance().bouncedEmailCheck(this)) {
            // When the check is true the layout is never set, so no view field is filled and no
            // click handler is attached.
            return;
        }
        setContentView(R.layout.activity_ei);
        MatriId = getIntent().getStringExtra("MatriId");
        if (getIntent().getStringExtra("Member_Name") != null) {
            MemberName = getIntent().getStringExtra("Member_Name");
        }
        ei_member_name = findViewById(R.id.ei_member_name);
        ei_message = findViewById(R.id.ei_message);
        ei_error = findViewById(R.id.ei_error);
        ei_send = findViewById(R.id.ei_send);
        ei_cancel = findViewById(R.id.ei_cancel);
        ei_member_photo = findViewById(R.id.ei_member_photo);
        ei_progress = findViewById(R.id.ei_progress);
        // With no name extra the line starts with a space, e.g. " (X1)" for id X1.
        ei_member_name.setText(MemberName + " (" + MatriId + ")");
        ei_message.setText(getString(R.string.ei_default_message, MemberName));
        Bitmap photo = getIntent().getParcelableExtra("imagebitmap");
        if (photo != null) {
            ei_member_photo.setImageBitmap(photo);
        }
        ei_send.setOnClickListener(this);
        ei_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the send and cancel views get this listener, so any view other than cancel sends.
        if (v.getId() == R.id.ei_cancel) {
            finish();
            return;
        }
        // Without a network the error line says so and the button stays usable.
        if (!Config.getInstance().isNetworkAvailable()) {
            ei_error.setVisibility(View.VISIBLE);
            ei_error.setText(R.string.no_internet);
            return;
        }
        ei_error.setVisibility(View.GONE);
        // Send stays disabled until an answer arrives, so a double tap cannot send two interests.
        ei_send.setEnabled(false);
        ei_progress.setVisibility(View.VISIBLE);
        Call<CommunicationListResponse> call = RetroApiCall.appeisend2(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE,
                Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(SEND_INTEREST, new String[]{MatriId})));
        ApiClient.getInstance().enqueue(call, this, SEND_INTEREST);
    }

    @Override
    public void onReceiveResult(int requestId, Response response, String message) {
        // Only request 17 is handled; any other id is ignored.
        if (requestId != SEND_INTEREST) {
            return;
        }
        ei_progress.setVisibility(View.GONE);
        CommunicationListResponse result = ApiClient.getInstance().parseResponse(response, CommunicationListResponse.class);
        // Success also needs RECORDLIST, whose fields fill the result extras the caller uses to
        // update its row.
        if (result != null && result.RESPONSECODE == 1 && result.RECORDLIST != null) {
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, GAVariables.EVENT_LABEL);
            Intent data = new Intent();
            data.putExtra("ComActionTag", result.RECORDLIST.COMACTIONTAG);
            data.putExtra("ComActionType", result.RECORDLIST.COMACTIONTYPE);
            data.putExtra("ComActionHeading", result.RECORDLIST.COMACTIONHEADING);
            data.putExtra("ComActionContent", result.RECORDLIST.COMACTIONCONTENT);
            data.putExtra("ComDate", result.RECORDLIST.COMDATE);
            data.putExtra("ComInfoId", result.RECORDLIST.COMINFOID);
            data.putExtra("ACTIONTAKEN", true);
            data.putExtra("position", getIntent().getIntExtra("position", 0));
            // EISHORTLISTPOSITION goes back only when the caller sent it, turned from int to text,
            // e.g. 3 becomes "3".
            if (getIntent().hasExtra("EISHORTLISTPOSITION")) {
                data.putExtra("EISHORTLISTPOSITION", String.valueOf(getIntent().getIntExtra("EISHORTLISTPOSITION", 0)));
            }
            Config.getInstance().showToast(getApplicationContext(), result.OUTPUTMESSAGE);
            setResult(SEND_INTEREST, data);
            finish();
        } else {
            ei_send.setEnabled(true);
            ei_error.setVisibility(View.VISIBLE);
            // An answer that can't be parsed shows try_ltr; otherwise the server's OUTPUTMESSAGE
            // is rendered from its markup.
            ei_error.setText(Constants.fromAppHtml(result == null ? getString(R.string.try_ltr) : result.OUTPUTMESSAGE));
        }
    }

    @Override
    public void onReceiveError(int requestId, String errorMsg) {
        // A transport failure of the send shows try_ltr and allows another tap.
        if (requestId == SEND_INTEREST) {
            ei_progress.setVisibility(View.GONE);
            ei_send.setEnabled(true);
            ei_error.setVisibility(View.VISIBLE);
            ei_error.setText(R.string.try_ltr);
        }
    }
}
