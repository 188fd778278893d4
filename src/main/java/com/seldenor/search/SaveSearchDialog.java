/*
 * A dialog-styled activity for saving the current search. OK trims the name, checks it and the
 * network, then queues appsavesearch_1 through ApiClient under request id 1019. The map for that
 * call is built from the name and the caller's criteria. The reply decides between an inline error
 * and RESULT_OK followed by closing. Cancel finishes without setting a result.
 */
package com.seldenor.search;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.home.BaseActivity;

import RetrofitBase.BmApiInterface;
import app.api.ApiClient;
import app.api.ResponseListener;
import app.model.SavedSearchResponse;
import app.params.ApiUrlBuilder;
import app.util.UiHelper;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Saves the current search under a name the member gives: "SaveSearch" holds its criteria
 * ("NAME=value^NAME=value", Search_Fragment.prepareUrlParamsForSavedSearch or the result list's
 * SAVE_SEARCH_URL). On success it returns RESULT_OK to the caller (request 1018) and closes; an
 * empty name, a name in use or a failed save shows its message and stays open.
 */
public class SaveSearchDialog extends BaseActivity implements ResponseListener {

    /**
     * One service instance is created with each dialog.
     */
    public BmApiInterface RetroApiCall = UiHelper.createService(BmApiInterface.class);
    public EditText searchName;
    public TextView error;
    public ProgressBar progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.save_search_dialog);
        searchName = (EditText) findViewById(R.id.save_search_name);
        error = (TextView) findViewById(R.id.save_search_error);
        progress = (ProgressBar) findViewById(R.id.save_search_progress);
        findViewById(R.id.save_search_cancel).setOnClickListener(v -> finish());
        findViewById(R.id.save_search_ok).setOnClickListener(v -> save());
    }

    private void save() {
        String name = searchName.getText().toString().trim();
        // A name of only spaces counts as empty after the trim.
        if (name.isEmpty()) {
            error.setText(R.string.save_search_enter_name);
            return;
        }
        if (!Config.getInstance().isNetworkAvailable()) {
            error.setText(R.string.check_network_connection);
            return;
        }
        // Clears a previous error message before the new attempt.
        error.setText("");
        progress.setVisibility(View.VISIBLE);
        // The first argument is the member id and the app version code joined by "~". The URL
        // builder takes the "SaveSearch" key, the typed name and the criteria extra. That extra is
        // null if the caller sent none.
        Call<SavedSearchResponse> call = RetroApiCall.appsavesearch_1(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE,
                Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("SaveSearch", name, getIntent().getStringExtra("SaveSearch"))));
        ApiClient.getInstance().enqueue(call, this, 1019);
    }

    @Override
    public void onReceiveResult(int requestId, Response response, String url) {
        progress.setVisibility(View.GONE);
        SavedSearchResponse reply = ApiClient.getInstance().parseResponse(response, SavedSearchResponse.class);
        // Failure covers three cases: a reply that did not parse, a response code other than 1, or
        // a non-zero error code. Only ERRCODE 3 has its own message; the rest show the generic
        // retry text.
        if (reply == null || reply.RESPONSECODE != 1 || reply.ERRCODE != 0) {
            // ERRCODE 3: the member has a saved search of this name already
            error.setText(reply != null && reply.ERRCODE == 3 ? R.string.save_search_name_taken : R.string.try_ltr);
            return;
        }
        Toast.makeText(getApplicationContext(), R.string.save_search_saved, Toast.LENGTH_SHORT).show();
        // The caller's onActivityResult receives RESULT_OK.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onReceiveError(int requestId, String message) {
        progress.setVisibility(View.GONE);
        // Transport errors show the generic retry message and keep the dialog open for another
        // try.
        error.setText(R.string.try_ltr);
    }
}
