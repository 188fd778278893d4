/*
 * Runs as a small confirmation dialog for one communication action, or as a read-only view of the
 * latest exchange when no action id is given. In action mode, the confirm view sends one request
 * built from CommunicationId and the member id. A successful reply is copied into a result Intent,
 * quick_remove_card is raised, and the dialog finishes with the action id as result code. In view
 * mode, one history request tagged HISTORY fills the title and content. Both requests go through
 * request(), which hides the error line and shows progress; showError reverses this and re-enables
 * confirm so the user can retry.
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
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.home.BaseActivity;

import RetrofitBase.BmApiInterface;
import app.api.ApiClient;
import app.api.ResponseListener;
import app.model.CommunicationHistoryResponse;
import app.model.CommunicationResponse;
import app.params.ApiUrlBuilder;
import app.util.UiHelper;
import retrofit2.Call;
import retrofit2.Response;

/**
 * One communication with a member, as a dialog (extras MatriId, Member_Name, ComInfoId, the
 * photo as "imagebitmap", CommunicationId the action to take, forDecline, declineText).
 * With an action id it asks to confirm the action (accept 7/38/39, decline 4/11/32/33, reminder
 * 1/6, request answers 22/25/1200-1207 ...) and sends it as that request; on success it closes with
 * result code = the action id and the communication's new fields (ComActionTag, ComActionHeading,
 * ComActionContent, ComDate, ComInfoId, PrimaryId/PrimaryLabel, SecondaryId/SecondaryLabel,
 * PendingCount, ACTIONTAKEN), else the server's message shows. Without an action (a push) it shows
 * the latest communication with the member (request 1156).
 */
public class ViewCmmnDialogActivity extends BaseActivity implements ResponseListener, View.OnClickListener {
    /**
     * Request id of the history lookup; onReceiveResult tests it before comparing the reply with
     * CommunicationId.
     */
    public static final int HISTORY = 1156;

    /** Set when an action succeeded, so the quick-response stack drops the card it was taken on. */
    public static boolean quick_remove_card;

    /**
     * 0 selects view mode; any other value is at once the confirmation title's key, the request id
     * and the result code.
     */
    public int CommunicationId;
    public String MatriId, MemberName = "";
    public TextView vcd_title, vcd_content, vcd_error, vcd_confirm, vcd_cancel;
    public ImageView vcd_photo;
    public ProgressBar vcd_progress;
    public BmApiInterface RetroApiCall = UiHelper.createService(BmApiInterface.class);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the check returns true, onCreate stops before setContentView, so no view is bound
        // and no request is sent.
        if (Config.getInstance().bouncedEmailCheck(this)) {
            return;
        }
        setContentView(R.layout.activity_view_cmmn_dialog);
        CommunicationId = getIntent().getIntExtra("CommunicationId", 0);
        MatriId = getIntent().getStringExtra("MatriId");
        // MemberName stays "" without the extra, so the title formats an empty name instead of
        // null.
        if (getIntent().getStringExtra("Member_Name") != null) {
            MemberName = getIntent().getStringExtra("Member_Name");
        }
        vcd_title = findViewById(R.id.vcd_title);
        vcd_content = findViewById(R.id.vcd_content);
        vcd_error = findViewById(R.id.vcd_error);
        vcd_confirm = findViewById(R.id.vcd_confirm);
        vcd_cancel = findViewById(R.id.vcd_cancel);
        vcd_photo = findViewById(R.id.vcd_photo);
        vcd_progress = findViewById(R.id.vcd_progress);
        Bitmap photo = getIntent().getParcelableExtra("imagebitmap");
        if (photo != null) {
            vcd_photo.setImageBitmap(photo);
        }
        vcd_confirm.setOnClickListener(this);
        vcd_cancel.setOnClickListener(this);
        if (CommunicationId == 0) {
            // nothing to do but show the latest communication with the member
            vcd_confirm.setVisibility(View.GONE);
            vcd_title.setText(MemberName);
            request(HISTORY, RetroApiCall.communicationhistory(prefix(),
                    Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("UnifiedInboxThreaded", new String[]{MatriId}))));
        } else {
            // Each title string takes the member name as its format argument.
            vcd_title.setText(getString(titleOf(CommunicationId), MemberName));
            String declineText = getIntent().getStringExtra("declineText");
            // The decline text replaces the content only when forDecline is 1 and the text exists;
            // otherwise the layout's content stays.
            if (getIntent().getIntExtra("forDecline", 0) == 1 && declineText != null) {
                vcd_content.setText(Constants.fromAppHtml(declineText));
            }
        }
    }

    /** The confirmation question of an action id. */
    static int titleOf(int actionId) {
        // Ids not listed fall to vcd_send_request. For example, 1202 gives the accept-request
        // text, 1203 the decline-request text, and 1200, 1201, 1204 or 1205 the send-request text.
        switch (actionId) {
            case 1:
            case 6:
                return R.string.vcd_reminder;
            case 7:
            case 38:
            case 39:
                return R.string.vcd_accept_interest;
            case 11:
                return R.string.vcd_decline_interest;
            case 4:
                return R.string.vcd_decline_message;
            case 22:
            case 25:
            case 1202:
            case 1206:
                return R.string.vcd_accept_request;
            case 32:
            case 33:
            case 1203:
            case 1207:
                return R.string.vcd_decline_request;
            default:
                return R.string.vcd_send_request;
        }
    }

    /**
     * The same "<member id>~<app version>" prefix that the other screens send with each request.
     */
    private String prefix() {
        return AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE;
    }

    /**
     * Every request first clears an earlier error and shows progress, then is enqueued with its id
     * as the request code.
     */
    private void request(int id, Call<?> call) {
        vcd_error.setVisibility(View.GONE);
        vcd_progress.setVisibility(View.VISIBLE);
        ApiClient.getInstance().enqueue(call, this, id);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.vcd_cancel) {
            finish();
        } else if (v.getId() == R.id.vcd_confirm) {
            // The network check comes before confirm is disabled, so an offline tap leaves the
            // button usable.
            if (!Config.getInstance().isNetworkAvailable()) {
                showError(getString(R.string.no_internet));
                return;
            }
            // Confirm stays disabled while the request runs, which blocks a second send; showError
            // enables it again.
            vcd_confirm.setEnabled(false);
            // The url is built from the action id itself and the member id; one url gives both the
            // schema and the parameter map.
            String url = new ApiUrlBuilder().buildUrl(CommunicationId, new String[]{MatriId});
            request(CommunicationId, RetroApiCall.commanRequestByViewCmmn(Constants.constructApiUrlSchema(url), Constants.constructApiUrlMap(url)));
        }
    }

    /**
     * Used by both modes; enabling confirm has no visible effect in view mode, where confirm is
     * hidden.
     */
    private void showError(String message) {
        vcd_progress.setVisibility(View.GONE);
        vcd_confirm.setEnabled(true);
        vcd_error.setVisibility(View.VISIBLE);
        vcd_error.setText(Constants.fromAppHtml(message));
    }

    @Override
    public void onReceiveResult(int requestId, Response response, String message) {
        // Only the first record of the history is shown; an empty or unparsed reply shows "try
        // later".
        if (requestId == HISTORY) {
            vcd_progress.setVisibility(View.GONE);
            CommunicationHistoryResponse history = ApiClient.getInstance().parseResponse(response, CommunicationHistoryResponse.class);
            if (history != null && history.RECORDLIST != null && !history.RECORDLIST.isEmpty()) {
                vcd_title.setText(Constants.fromAppHtml(history.RECORDLIST.get(0).COMACTIONHEADING));
                vcd_content.setText(Constants.fromAppHtml(history.RECORDLIST.get(0).COMACTIONCONTENT));
            } else {
                showError(getString(R.string.try_ltr));
            }
            return;
        }
        // Replies whose id is neither HISTORY nor the current action are ignored, and progress
        // stays visible.
        if (requestId != CommunicationId) {
            return;
        }
        CommunicationResponse result = ApiClient.getInstance().parseResponse(response, CommunicationResponse.class);
        // A parsed refusal shows the server's OUTPUTMESSAGE; only an unparsable reply shows "try
        // later".
        if (result == null || result.RESPONSECODE != 1 || result.RECORDLIST == null) {
            showError(result == null ? getString(R.string.try_ltr) : result.OUTPUTMESSAGE);
            return;
        }
        vcd_progress.setVisibility(View.GONE);
        // RECORDLIST holds a single record here, not a list.
        CommunicationResponse.CommunicationRecordItem record = result.RECORDLIST;
        Intent data = new Intent();
        data.putExtra("ComActionTag", record.COMACTIONTAG);
        // ComActionType is sent too, although the class comment does not list it.
        data.putExtra("ComActionType", record.COMACTIONTYPE);
        data.putExtra("ComActionHeading", record.COMACTIONHEADING);
        data.putExtra("ComActionContent", record.COMACTIONCONTENT);
        data.putExtra("ComDate", record.COMDATE);
        data.putExtra("ComInfoId", record.COMINFOID);
        // Follow-up actions are added only when present, so the caller must treat missing
        // PrimaryId/SecondaryId extras as no such action.
        if (record.COMMUNICATIONACTION != null && record.COMMUNICATIONACTION.PRIMARYACTION != null) {
            data.putExtra("PrimaryId", record.COMMUNICATIONACTION.PRIMARYACTION.ID);
            data.putExtra("PrimaryLabel", record.COMMUNICATIONACTION.PRIMARYACTION.LABEL);
        }
        if (record.COMMUNICATIONACTION != null && record.COMMUNICATIONACTION.SECONDARYACTION != null) {
            data.putExtra("SecondaryId", record.COMMUNICATIONACTION.SECONDARYACTION.ID);
            data.putExtra("SecondaryLabel", record.COMMUNICATIONACTION.SECONDARYACTION.LABEL);
        }
        if (record.PENDINGCOUNT != null) {
            data.putExtra("PendingCount", record.PENDINGCOUNT);
        }
        data.putExtra("ACTIONTAKEN", true);
        // The caller's card and highlight positions are echoed back only if they were passed in;
        // they are not defaulted.
        if (getIntent().hasExtra("POPUPHIGHLIGHTPOSITION")) {
            data.putExtra("POPUPHIGHLIGHTPOSITION", getIntent().getIntExtra("POPUPHIGHLIGHTPOSITION", 0));
        }
        if (getIntent().hasExtra("CARDVIEWPOSITION")) {
            data.putExtra("CARDVIEWPOSITION", getIntent().getIntExtra("CARDVIEWPOSITION", 0));
        }
        // The toast uses the application context, which outlives this activity as it finishes just
        // below.
        Config.getInstance().showToast(getApplicationContext(), result.OUTPUTMESSAGE);
        // Static, so every instance shares it; this class only ever sets it to true.
        quick_remove_card = true;
        // The result code is the action id, for example 7 after an accept.
        setResult(CommunicationId, data);
        finish();
    }

    @Override
    public void onReceiveError(int requestId, String errorMsg) {
        showError(getString(R.string.try_ltr));
    }

    /**
     * The answer a communication's result hands back (its record's heading, content, date, id and
     * follow-up actions), for a screen that sent the request itself (the profile page's photo
     * request, 22).
     */
    public Intent returnIntentInitialize(CommunicationResponse result, boolean actionTaken, int communicationId) {
        // Builds the same extras as a successful reply, minus the positions, and adds
        // CommunicationId, with ACTIONTAKEN taken from the argument. When result or its record is
        // null, only ACTIONTAKEN and CommunicationId are set. It reads no state of this activity
        // and shows no toast.
        Intent data = new Intent();
        CommunicationResponse.CommunicationRecordItem record = result != null ? result.RECORDLIST : null;
        if (record != null) {
            data.putExtra("ComActionTag", record.COMACTIONTAG);
            data.putExtra("ComActionType", record.COMACTIONTYPE);
            data.putExtra("ComActionHeading", record.COMACTIONHEADING);
            data.putExtra("ComActionContent", record.COMACTIONCONTENT);
            data.putExtra("ComDate", record.COMDATE);
            data.putExtra("ComInfoId", record.COMINFOID);
            if (record.COMMUNICATIONACTION != null && record.COMMUNICATIONACTION.PRIMARYACTION != null) {
                data.putExtra("PrimaryId", record.COMMUNICATIONACTION.PRIMARYACTION.ID);
                data.putExtra("PrimaryLabel", record.COMMUNICATIONACTION.PRIMARYACTION.LABEL);
            }
            if (record.COMMUNICATIONACTION != null && record.COMMUNICATIONACTION.SECONDARYACTION != null) {
                data.putExtra("SecondaryId", record.COMMUNICATIONACTION.SECONDARYACTION.ID);
                data.putExtra("SecondaryLabel", record.COMMUNICATIONACTION.SECONDARYACTION.LABEL);
            }
            if (record.PENDINGCOUNT != null) {
                data.putExtra("PendingCount", record.PENDINGCOUNT);
            }
        }
        data.putExtra("ACTIONTAKEN", actionTaken);
        data.putExtra("CommunicationId", communicationId);
        return data;
    }
}
