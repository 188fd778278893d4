/*
 * Builds its form from the ADDREQUEST number: requests with a choice array get radio buttons, the
 * rest get a text field. save reads whichever control is visible, requires a non-empty value and a
 * network, then posts an edit with the member's identity and app fields plus one detail field. The
 * reply callback hides the progress bar and either shows an error or finishes with the result the
 * caller expects.
 */
package com.seldenor.editprof;

import RetrofitBase.BmApiInterface;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.home.BaseActivity;

import app.api.ApiClient;
import app.api.ResponseListener;
import app.model.MessageResponse;
import app.params.ApiUrlBuilder;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Asks the member for one missing detail of one's own profile ("ADDREQUEST": 1 smoking, 2
 * drinking, 3 eating habits — picked from a list —, 4 gothra, 5 star, 6 ancestral origin, 7
 * education, 8 occupation, 9 annual income — typed —) and saves it (request 1129). The screen
 * that asked gets result 111 with ACTIONTYPE (the ADDREQUEST), ACTIONTAKEN true and the
 * "ActualTextValue" it passed, the other member's detail it may now show.
 */
public class AddRequestPopup extends BaseActivity implements ResponseListener {

    /** ADDREQUEST -> the field saved, the detail's name, the choices (0: typed). */
    private static final String[] FIELDS = {"", "SMOKING", "DRINKING", "EATING", "GOTHRA", "STAR", "ANCESTRALORIGIN",
            "EDUCATION", "OCCUPATION", "ANNUALINCOME"};
    /**
     * Indexed like FIELDS; entry 0 is the fallback name for an unknown request.
     */
    private static final int[] NAMES = {R.string.p7_detail_other, R.string.p7_detail_smoking, R.string.p7_detail_drinking,
            R.string.p7_detail_eating, R.string.p7_detail_gothra, R.string.p7_detail_star, R.string.p7_detail_ancestral,
            R.string.p7_detail_education, R.string.p7_detail_occupation, R.string.p7_detail_income};
    /**
     * A nonzero entry is a string array of choices, present only for requests 1 to 3; zero means
     * the detail is typed.
     */
    private static final int[] CHOICES = {0, R.array.edit_pp_smoke_habits, R.array.edit_pp_drinking_habits,
            R.array.edit_pp_eating_habits, 0, 0, 0, 0, 0, 0};

    private int request;
    private String detail;
    private RadioGroup choices;
    private EditText typed;
    private ProgressBar progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_request_popup);
        request = getIntent().getIntExtra("ADDREQUEST", 0);
        // Any request outside 1..9, including a missing extra (0), falls back to index 0 so the
        // lookups below stay in range. For example, 12 gives kind 0 and a typed field.
        int kind = request > 0 && request < FIELDS.length ? request : 0;
        detail = getString(NAMES[kind]);
        ((TextView) findViewById(R.id.add_request_title)).setText(getString(R.string.p7_add_detail_title, detail));
        choices = findViewById(R.id.add_request_choices);
        typed = findViewById(R.id.add_request_text);
        progress = findViewById(R.id.add_request_progress);
        if (CHOICES[kind] != 0) {
            String[] items = getResources().getStringArray(CHOICES[kind]);
            // the first entry ("doesn't matter") is a partner-preference answer, not one's own
            for (int i = 1; i < items.length; i++) {
                RadioButton choice = new RadioButton(this);
                // Each radio's id is its index in the array, and save sends that id as the value,
                // so picking items[2] sends "2". Ids start at 1, so a checked id above 0 means a
                // choice was made.
                choice.setId(i);
                choice.setText(items[i]);
                choices.addView(choice);
            }
        } else {
            choices.setVisibility(View.GONE);
            typed.setVisibility(View.VISIBLE);
            typed.setHint(getString(R.string.p7_add_detail_hint, detail));
        }
        findViewById(R.id.add_request_save).setOnClickListener(v -> save());
    }

    private void save() {
        String value;
        // The visible control shows which kind of form onCreate built.
        if (typed.getVisibility() == View.VISIBLE) {
            value = typed.getText().toString().trim();
        } else {
            // getCheckedRadioButtonId returns -1 when nothing is checked, which becomes "" and
            // leads to the empty-value toast.
            value = choices.getCheckedRadioButtonId() > 0 ? String.valueOf(choices.getCheckedRadioButtonId()) : "";
        }
        if (value.isEmpty()) {
            Config.getInstance().showToast(this, getString(R.string.p7_add_detail_empty, detail));
            return;
        }
        if (!Config.getInstance().isNetworkAvailable()) {
            Config.getInstance().reportNetworkProblem();
            return;
        }
        String matriId = AppState.getInstance().getMemberMatriID();
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("ID", matriId);
        params.put("MATRIID", matriId);
        // ID and MATRIID both carry the member's own id; ENCID is its encrypted form from
        // ApiUrlBuilder.
        params.put("ENCID", ApiUrlBuilder.encryptId(matriId));
        params.put("TOKENID", AppState.getInstance().getMemberTokenID());
        params.put("APPTYPE", Integer.toString(Constants.APPTYPE));
        params.put("APPVERSION", Double.toString(Constants.APPVERSION));
        params.put("APPVERSIONCODE", Integer.toString(Constants.APPVERSIONCODE));
        params.put("OUTPUTTYPE", "2");
        params.put("EDITFORM", "ADDREQUEST");
        // The value goes under the request's field name, so request 2 uses "DRINKING". An
        // out-of-range request hits the empty entry 0 and uses "DETAIL".
        params.put(FIELDS[request > 0 && request < FIELDS.length ? request : 0].isEmpty() ? "DETAIL" : FIELDS[request], value);
        progress.setVisibility(View.VISIBLE);
        Call<MessageResponse> call = ApiClient.getInstance().getRetrofit().create(BmApiInterface.class)
                .editProfileUpdate(matriId + "~" + Constants.APPVERSIONCODE, params);
        ApiClient.getInstance().enqueue(call, this, 1129);
        ApiClient.pendingCalls.add(call);
    }

    @Override
    public void onReceiveResult(int requestCode, Response response, String url) {
        progress.setVisibility(View.GONE);
        // A null parse result, or any RESPONSECODE other than 1, is a failure. The server's
        // ERRORCONTENT, decoded by fromAppHtml, is shown in preference to the generic message.
        MessageResponse answer = ApiClient.getInstance().parseResponse(response, MessageResponse.class);
        if (answer == null || answer.RESPONSECODE != 1) {
            Config.getInstance().showToast(this, answer != null && answer.ERRORCONTENT != null
                    ? Constants.fromAppHtml(answer.ERRORCONTENT) : getString(R.string.p7_request_failed));
            return;
        }
        if (answer.SUCCESSCONTENT != null) {
            Config.getInstance().showToast(this, Constants.fromAppHtml(answer.SUCCESSCONTENT));
        }
        Intent result = new Intent();
        result.putExtra("ACTIONTYPE", request);
        result.putExtra("ACTIONTAKEN", true);
        // ActualTextValue is the launch intent's own extra, returned as it was received.
        result.putExtra("ActualTextValue", getIntent().getStringExtra("ActualTextValue"));
        setResult(111, result);
        finish();
    }

    @Override
    public void onReceiveError(int requestCode, String error) {
        // After a failed call the form stays open and the member can save again.
        progress.setVisibility(View.GONE);
        Config.getInstance().showToast(this, getString(R.string.p7_request_failed));
    }
}
