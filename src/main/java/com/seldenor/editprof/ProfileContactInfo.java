/*
 * loadContactInfo shows the progress row and sends the request. onReceiveResult hides the row,
 * keeps a good reply in `details` and fills the four texts. The edit links read `details` to fill
 * ProfileContactInfoEditDetails and wait for its result. An OK result calls loadContactInfo again.
 * `details` is replaced only by a reply with response code 1 and error code 0, so after a failed
 * reload the links keep using the previous details, and before any good reply they do nothing.
 */
package com.seldenor.editprof;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.home.BaseActivity;

import RetrofitBase.BmApiInterface;
import app.api.ApiClient;
import app.api.ResponseListener;
import app.model.ContactDetails;
import app.params.RequestParamsBuilder;
import app.util.UiHelper;
import retrofit2.Call;
import retrofit2.Response;

/**
 * The member's own contact details (e-mail, mobile, parent's mobile, contact preference), fetched
 * with the PROFILECONTACTINFO request (no profile id: the member's own), each with an edit link
 * that opens ProfileContactInfoEditDetails for that field ("evalue" 1–4) behind the password
 * check; a finished edit fetches the details again.
 */
public class ProfileContactInfo extends BaseActivity implements ResponseListener, View.OnClickListener {

    /**
     * Used only for the API callback; EDIT_REQUEST below is the separate code for the edit
     * screen's result.
     */
    public static final int CONTACT_INFO_REQUEST = 1031;
    public static final int EDIT_REQUEST = 1305;
    public BmApiInterface RetroApiCall = UiHelper.createService(BmApiInterface.class);
    /**
     * Null until the first good reply, and onClick ignores taps until then.
     */
    public ContactDetails details;
    public LinearLayout progressBar;
    public TextView emailText, mobileText, parentMobileText, preferenceText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile_contact_info);
        setToolbarTitle(getString(R.string.Edit_con_info));
        progressBar = findViewById(R.id.ProgressBar);
        emailText = findViewById(R.id.contact_email_txt);
        mobileText = findViewById(R.id.contact_mobile_txt);
        parentMobileText = findViewById(R.id.contact_parent_mobile_txt);
        preferenceText = findViewById(R.id.contact_pref_txt);
        findViewById(R.id.edit_email_btn).setOnClickListener(this);
        findViewById(R.id.edit_mobile_btn).setOnClickListener(this);
        findViewById(R.id.edit_parent_mobile_btn).setOnClickListener(this);
        findViewById(R.id.edit_pref_btn).setOnClickListener(this);
        loadContactInfo();
    }

    public void loadContactInfo() {
        // When offline, the progress row is never shown, and on the first load the links stay
        // inert.
        if (!Config.getInstance().isNetworkAvailable()) {
            Config.getInstance().reportNetworkProblem();
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        Call<ContactDetails> call = RetroApiCall.appviewphoneno(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE,
                new RequestParamsBuilder().buildRequestParams("PROFILECONTACTINFO"));
        ApiClient.getInstance().enqueue(call, this, CONTACT_INFO_REQUEST);
    }

    @Override
    public void onReceiveResult(int requestCode, Response response, String url) {
        // The progress row is hidden before parsing, so every path, the exception path included,
        // clears it.
        progressBar.setVisibility(View.GONE);
        try {
            ContactDetails reply = ApiClient.getInstance().parseResponse(response, ContactDetails.class);
            if (reply != null && reply.RESPONSECODE == 1 && reply.ERRCODE == 0) {
                details = reply;
                emailText.setText(value(reply.EMAILID));
                // Without PHONEDET the three phone texts keep whatever they already showed.
                if (reply.PHONEDET != null) {
                    mobileText.setText(value(phone(reply.PHONEDET.COUNTRYCODE, reply.PHONEDET.MOBILENO)));
                    parentMobileText.setText(value(phone(reply.PHONEDET.ALTERNATECOUNTRYCODE, reply.PHONEDET.ALTERNATEMOBILENO)));
                    preferenceText.setText(value(reply.PHONEDET.RELATIONSHIP));
                }
            } else {
                Config.getInstance().reportNetworkProblem(this, String.valueOf(requestCode));
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
            Config.getInstance().reportNetworkProblem(this, String.valueOf(requestCode));
        }
    }

    @Override
    public void onReceiveError(int requestCode, String url) {
        progressBar.setVisibility(View.GONE);
        Config.getInstance().reportNetworkProblem(this, String.valueOf(requestCode));
    }

    /**
     * Null, empty or whitespace-only text shows the "not specified" string; any other text is
     * returned untrimmed.
     */
    private String value(String text) {
        return text == null || text.trim().isEmpty() ? getString(R.string.tv_vp_not_specified) : text;
    }

    /**
     * phone("91", "9876543210") gives "+91 9876543210", and a null or empty code gives the number
     * alone. A blank number gives "", which value() then shows as "not specified".
     */
    private static String phone(String code, String number) {
        if (number == null || number.trim().isEmpty()) {
            return "";
        }
        return (code == null || code.isEmpty() ? "" : "+" + code + " ") + number;
    }

    @Override
    public void onClick(View v) {
        if (details == null) {
            return;
        }
        // A reply without PHONEDET still opens the editor, reading its phone fields from a fresh
        // PhoneDetail instead of dereferencing null.
        ContactDetails.PhoneDetail phone = details.PHONEDET != null ? details.PHONEDET : new ContactDetails.PhoneDetail();
        Intent intent = new Intent(this, ProfileContactInfoEditDetails.class);
        int id = v.getId();
        if (id == R.id.edit_email_btn) {
            // "evalue" is sent as the strings "1" to "4". The email and phone extras replace null
            // with "", but the preference extras below pass their values as they are, nulls
            // included.
            intent.putExtra("evalue", "1");
            intent.putExtra("oldemail", details.EMAILID == null ? "" : details.EMAILID);
        } else if (id == R.id.edit_mobile_btn) {
            intent.putExtra("evalue", "2");
            intent.putExtra("passcountrycode", phone.COUNTRYCODE == null ? "" : phone.COUNTRYCODE);
            intent.putExtra("passmobilenum", phone.MOBILENO == null ? "" : phone.MOBILENO);
        } else if (id == R.id.edit_pref_btn) {
            intent.putExtra("evalue", "3");
            intent.putExtra("contactdet", phone.RELATIONSHIP);
            intent.putExtra("contactdetid", phone.RELATIONSHIPID);
            intent.putExtra("contactname", phone.CONTACTPERSON);
            intent.putExtra("timecall", phone.TIMETOCALL);
            intent.putExtra("descpref", phone.DESCRIPTION);
        } else if (id == R.id.edit_parent_mobile_btn) {
            intent.putExtra("evalue", "4");
            intent.putExtra("passparentcountrycode", phone.ALTERNATECOUNTRYCODE == null ? "" : phone.ALTERNATECOUNTRYCODE);
            intent.putExtra("passparentmobilenum", phone.ALTERNATEMOBILENO == null ? "" : phone.ALTERNATEMOBILENO);
        } else {
            // A click from any other view starts nothing.
            return;
        }
        startActivityForResult(intent, EDIT_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result reloads, so cancelling the edit keeps the shown details.
        if (requestCode == EDIT_REQUEST && resultCode == RESULT_OK) {
            loadContactInfo();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow just closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
