/*
 * Lets the member type or pick a personal message and sends it to the member in MatriId as request
 * 30. onCreate builds the editor and may prefill the last saved message. onResume copies in a
 * draft chosen in DraftMsgActivity; both paths communicate through AppState values that are
 * cleared once read. send checks the text and the network, builds the request fields by hand and
 * enqueues the request. onReceiveResult returns the communication record to the caller or shows
 * the server's message, and the send button stays disabled while a request is outstanding.
 */
package com.seldenor.viewprofile;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.collection.ArrayMap;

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
import app.state.LoginState;
import app.util.UiHelper;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Compose and send a personal message to one member (extras MatriId, Member_Name, the photo as
 * "imagebitmap" or MEMBERIMAGE, CommunicationId, FROM_PAGE). With AppState.draftprefill set the
 * editor starts with the member's last saved message; the drafts button opens DraftMsgActivity,
 * whose pick comes back through AppState.DraftSelected. An empty message shows pls_ent_msg.
 * The message goes out as request 30 (sendmsg); on success the screen closes with result code 30
 * and the communication's fields (ComActionTag ... ComInfoId), otherwise the server's message shows.
 */
public class PMActivity extends BaseActivity implements ResponseListener, View.OnClickListener {
    /**
     * Serves as both request id and result code, so the caller gets 30 instead of RESULT_OK.
     */
    public static final int SEND_MESSAGE = 30;

    public String MatriId, MemberName = "";
    public TextView pm_member_name, pm_error, pm_send, pm_drafts, pm_cancel;
    public EditText pm_message;
    public ImageView pm_member_photo;
    public ProgressBar pm_progress;
    public BmApiInterface RetroApiCall = UiHelper.createService(BmApiInterface.class);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the check is true nothing else in onCreate runs, so the views and listeners stay
        // unset.
        if (Config.getInstance().bouncedEmailCheck(this)) {
            return;
        }
        setContentView(R.layout.activity_pm);
        MatriId = getIntent().getStringExtra("MatriId");
        if (getIntent().getStringExtra("Member_Name") != null) {
            MemberName = getIntent().getStringExtra("Member_Name");
        }
        pm_member_name = findViewById(R.id.pm_member_name);
        pm_error = findViewById(R.id.pm_error);
        pm_send = findViewById(R.id.pm_send);
        pm_drafts = findViewById(R.id.pm_drafts);
        pm_cancel = findViewById(R.id.pm_cancel);
        pm_message = findViewById(R.id.pm_message);
        pm_member_photo = findViewById(R.id.pm_member_photo);
        pm_progress = findViewById(R.id.pm_progress);
        pm_member_name.setText(MemberName + " (" + MatriId + ")");
        // A passed bitmap wins. Otherwise the MEMBERIMAGE address is loaded through Glide, with
        // the avatar drawable as placeholder and error image. With neither, the layout's own image
        // stays.
        Bitmap photo = getIntent().getParcelableExtra("imagebitmap");
        if (photo != null) {
            pm_member_photo.setImageBitmap(photo);
        } else if (getIntent().getStringExtra("MEMBERIMAGE") != null) {
            Constants.loadGlideImage(this, getIntent().getStringExtra("MEMBERIMAGE"), pm_member_photo,
                    R.drawable.add_photo_m_75x75_avatar, R.drawable.add_photo_m_75x75_avatar, 1);
        }
        // the draft prefill is asked for once, by the screen that opened this one
        if (AppState.getInstance().draftprefill) {
            AppState.getInstance().draftprefill = false;
            // Reads the last saved text stored under the member's id plus "_LASTSAVESENDMSG_1";
            // the default is empty.
            String last = (String) new app.prefs.PreferenceStore().get(AppState.getInstance().getMemberMatriID() + "_LASTSAVESENDMSG_1", "");
            pm_message.setText(last);
        }
        // A pick left over from an earlier screen is dropped so that onResume does not paste it
        // here.
        AppState.getInstance().DraftSelected = null;
        pm_send.setOnClickListener(this);
        pm_drafts.setOnClickListener(this);
        pm_cancel.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // a draft picked in DraftMsgActivity replaces the text
        if (AppState.getInstance().DraftSelected != null) {
            // The draft is rendered from its markup, and the shared value is cleared so it is
            // applied only once.
            pm_message.setText(Constants.fromAppHtml(AppState.getInstance().DraftSelected));
            AppState.getInstance().DraftSelected = null;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.pm_cancel) {
            finish();
        } else if (id == R.id.pm_drafts) {
            Intent drafts = new Intent(getApplicationContext(), DraftMsgActivity.class);
            // Tells the drafts screen whether the editor already holds text: "1" when the trimmed
            // text is non-empty, otherwise "2".
            drafts.putExtra("editcontent", UiHelper.getTrimmedText(pm_message).length() > 0 ? "1" : "2");
            startActivity(drafts);
        } else if (id == R.id.pm_send) {
            send();
        }
    }

    private void send() {
        String message = UiHelper.getTrimmedText(pm_message);
        // The checks run in order, an empty trimmed message first and then the network, and each
        // one stops before any request is made.
        if (message.length() == 0) {
            pm_error.setVisibility(View.VISIBLE);
            pm_error.setText(R.string.pls_ent_msg);
            return;
        }
        if (!Config.getInstance().isNetworkAvailable()) {
            pm_error.setVisibility(View.VISIBLE);
            pm_error.setText(R.string.no_internet);
            return;
        }
        pm_error.setVisibility(View.GONE);
        // The button stays disabled until an answer or an error arrives, which prevents a
        // duplicate send.
        pm_send.setEnabled(false);
        pm_progress.setVisibility(View.VISIBLE);
        // The text is saved before the request goes out, whatever the request's outcome.
        AppState.getInstance().setLastSaveSendMsg(message, 1);
        // The receiver's id is stored upper-cased in the shared login state.
        LoginState.loginId = MatriId.toUpperCase();
        // the device details are filled the first time a request needs them, as RequestParamsBuilder does
        if (AppState.getInstance().DeviceDetail == null || AppState.getInstance().DeviceDetail.equals("")) {
            AppState.getInstance().DeviceDetail = Config.getInstance().bmUrlEncode(Config.getInstance().getDeviceId(getApplicationContext()));
        }
        // The fields are built by hand rather than through ApiUrlBuilder. RECEIVERID and MESSAGE
        // carry the message, and the rest identify the sender, the app and the device.
        ArrayMap<String, String> hm = new ArrayMap<>();
        hm.put("ID", AppState.getInstance().getMemberMatriID());
        hm.put("ENCID", ApiUrlBuilder.encryptId(AppState.getInstance().getMemberMatriID()));
        hm.put("APPVERSION", Double.toString(Constants.APPVERSION));
        hm.put("OUTPUTTYPE", "2");
        hm.put("APPTYPE", Integer.toString(Constants.APPTYPE));
        hm.put("TOKENID", AppState.getInstance().getMemberTokenID());
        hm.put("APPVERSIONCODE", Integer.toString(Constants.APPVERSIONCODE));
        hm.put("DEVICEDET", AppState.getInstance().DeviceDetail);
        hm.put("RECEIVERID", MatriId);
        hm.put("MESSAGE", message);
        Call<CommunicationListResponse> call = RetroApiCall.sendmsg(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE, hm);
        ApiClient.getInstance().enqueue(call, this, SEND_MESSAGE);
    }

    @Override
    public void onReceiveResult(int requestId, Response response, String message) {
        // Only request 30 is handled.
        if (requestId != SEND_MESSAGE) {
            return;
        }
        pm_progress.setVisibility(View.GONE);
        CommunicationListResponse result = ApiClient.getInstance().parseResponse(response, CommunicationListResponse.class);
        // Success needs code 1 and a RECORDLIST. Its fields and the caller's position (0 when
        // absent) go back as result extras, and the server's OUTPUTMESSAGE shows as a toast.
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
            Config.getInstance().showToast(getApplicationContext(), result.OUTPUTMESSAGE);
            setResult(SEND_MESSAGE, data);
            finish();
        } else {
            pm_send.setEnabled(true);
            pm_error.setVisibility(View.VISIBLE);
            // A parse failure shows try_ltr and any other failure shows the server's message;
            // either way the button is usable again.
            pm_error.setText(Constants.fromAppHtml(result == null ? getString(R.string.try_ltr) : result.OUTPUTMESSAGE));
        }
    }

    @Override
    public void onReceiveError(int requestId, String errorMsg) {
        // A transport failure of the send shows try_ltr and re-enables sending.
        if (requestId == SEND_MESSAGE) {
            pm_progress.setVisibility(View.GONE);
            pm_send.setEnabled(true);
            pm_error.setVisibility(View.VISIBLE);
            pm_error.setText(R.string.try_ltr);
        }
    }
}
