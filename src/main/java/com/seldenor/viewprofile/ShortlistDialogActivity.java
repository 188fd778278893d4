/*
 * When created, sends one request that either adds the member to the shortlist or removes them,
 * chosen by the "ShortlistProfileCheck" extra. The outcome is shown in the dialog's message text.
 * On success it also updates the cached list entry in AppState and sets an activity result whose
 * code is the request id; the dialog stays open until the close view is tapped. The shortlisting
 * flag set in onCreate is read again in onReceiveResult to choose the text, the stored "Y"/"N"
 * value and the promo extra.
 */
package com.seldenor.viewprofile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Constants;
import com.seldenor.home.BaseActivity;

import RetrofitBase.BmApiInterface;
import app.api.ApiClient;
import app.api.ResponseListener;
import app.model.GenericResponse;
import app.params.ApiUrlBuilder;
import app.util.UiHelper;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Shortlists the member in "MatriId" ("ShortlistProfileCheck" N: request 1032), or takes the
 * member off the shortlist (Y: request 1021), shows the outcome and returns it: resultCode 1032
 * (shortlisted) or 1021 (removed), with the action "Success". After a new shortlist,
 * OPEN_EI_PROMO TRUE asks the caller to offer an interest too: the profile screen says whether
 * it may ("SHORTLISTTOEI"), the result lists that the member was not yet contacted ("LASTCOMM" 0).
 * The list entry at "position" (AppState Basiclist) is marked shortlisted or not.
 */
public class ShortlistDialogActivity extends BaseActivity implements ResponseListener {

    /**
     * Each dialog instance builds its own service when its fields are initialised.
     */
    public BmApiInterface RetroApiCall = UiHelper.createService(BmApiInterface.class);
    public TextView message;
    public ProgressBar progress;
    public boolean shortlisting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shortlist_dialog);
        message = (TextView) findViewById(R.id.shortlist_message);
        progress = (ProgressBar) findViewById(R.id.shortlist_progress);
        findViewById(R.id.shortlist_close).setOnClickListener(v -> finish());
        String matriId = getIntent().getStringExtra("MatriId");
        // Only "Y", in any case, means remove; any other value, including a missing extra, means
        // add.
        shortlisting = !"Y".equalsIgnoreCase(getIntent().getStringExtra("ShortlistProfileCheck"));
        String version = AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE;
        Call<GenericResponse> call;
        if (shortlisting) {
            call = RetroApiCall.shortlist(version, Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("ShortlistProfile", matriId)));
        } else {
            call = RetroApiCall.deleteshortlist(version, Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("ShortListDelete", matriId)));
        }
        // The request id is later reused as the activity result code, so 1032 reports an addition
        // and 1021 a removal.
        ApiClient.getInstance().enqueue(call, this, shortlisting ? 1032 : 1021);
        ApiClient.pendingCalls.add(call);
    }

    @Override
    public void onReceiveResult(int requestId, Response response, String url) {
        progress.setVisibility(View.GONE);
        GenericResponse reply = ApiClient.getInstance().parseResponse(response, GenericResponse.class);
        // On failure the server's ERRMSG is shown when present, otherwise a generic text;
        // setResult is not called, so the caller receives the default cancelled result.
        if (reply == null || reply.RESPONSECODE != 1) {
            message.setText(reply != null && reply.ERRMSG != null ? reply.ERRMSG : getString(R.string.shortlist_failed));
            return;
        }
        String matriId = getIntent().getStringExtra("MatriId");
        String name = getIntent().getStringExtra("Member_Name");
        message.setText(shortlisting ? getString(R.string.shortlisted_member, name) : getString(R.string.unshortlisted_member, name));
        int position = getIntent().getIntExtra("position", -1);
        // The cached entry changes only if the position is in range and that entry's MATRIID
        // matches the id, ignoring case; a missing "position" extra gives -1 and skips the update.
        if (position >= 0 && position < AppState.getInstance().Basiclist.size()
                && matriId != null && matriId.equalsIgnoreCase(AppState.getInstance().Basiclist.get(position).MATRIID)) {
            AppState.getInstance().Basiclist.get(position).PROFILESHORTLISTED = shortlisting ? "Y" : "N";
        }
        Intent result = new Intent("Success");
        result.putExtra("MatriId", matriId);
        result.putExtra("position", position);
        result.putExtra("CONTEXTUAL", "0");
        // SHORTLISTTOEI decides when it is present; otherwise LASTCOMM decides, and a missing
        // LASTCOMM defaults to 0, so with neither extra an interest is offered.
        boolean offerInterest = getIntent().hasExtra("SHORTLISTTOEI")
                ? getIntent().getBooleanExtra("SHORTLISTTOEI", false)
                : getIntent().getIntExtra("LASTCOMM", 0) == 0;
        if (shortlisting && offerInterest) {
            result.putExtra("OPEN_EI_PROMO", "TRUE");
        }
        AnalyticsManager.sendEvent("Shortlist", "ShortlistDialog", shortlisting ? "Shortlisted" : "UnShortlisted");
        // Calling setResult without finish keeps the dialog on screen with its message; the result
        // reaches the caller when the user closes the dialog.
        setResult(requestId, result);
    }

    @Override
    public void onReceiveError(int requestId, String error) {
        // A network failure shows the same text whether adding or removing.
        progress.setVisibility(View.GONE);
        message.setText(R.string.shortlist_failed);
    }
}
