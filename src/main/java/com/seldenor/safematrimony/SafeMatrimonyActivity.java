/*
 * Shows a safety screen whose rows dial a support number, open a privacy page in a web view, open
 * fraud-identification and abuse-report screens, or pop up a dialog that sends a fraud report.
 * onCreate must run first, because it creates the shared parameter map and the Handler that the
 * dialog's send path uses, and it registers this activity as click listener for five views.
 * Sending a report fills reportabusePop and, after a 500 ms delay, enqueues a request under
 * request id 1308 with this activity as listener. onReceiveResult matches that id and, when
 * RESPONSECODE is 1, shows a toast, closes the dialog and finishes the screen; any exception there
 * is logged through the exception tracker.
 */
package com.seldenor.safematrimony;

import RetrofitBase.BmApiInterface;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.WebViewActivity;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.home.BaseActivity;

import app.api.ApiClient;
import app.api.ResponseListener;

import app.model.MessageResponse;

import app.util.UiHelper;

import app.collection.ParamMap;

import retrofit2.Call;
import retrofit2.Response;

public class SafeMatrimonyActivity extends BaseActivity implements View.OnClickListener , ResponseListener{
    public final Context context = this;
    /**
     * Holds the most recently opened report dialog; each tap on the report row replaces it, and
     * onReceiveResult dismisses it, so it must be set before a 1308 response arrives.
     */
    public Dialog dialog = null;
    public String comment;
    public TextView txt_contactusphone;
    public TextView privacy_policy;
    /**
     * Shared request parameters for the fraud report, created in onCreate and reused across sends,
     * so keys from an earlier report stay in the map unless a later send overwrites them.
     */
    public ParamMap<String, String> reportabusePop;

    public Handler handler;
    public ExceptionTrack exe_track = ExceptionTrack.getInstance();
    public BmApiInterface RetroApiCall = UiHelper.createService(BmApiInterface.class);
    //Response Listener
    public ResponseListener mListener = this;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        int id = v.getId();
        if (id == R.id.linear_contactphone ) {
            Intent intent1 = new Intent(Intent.ACTION_DIAL);
            // Builds a "tel:" URI from the displayed phone text, e.g. "12345" becomes tel:12345;
            // ACTION_DIAL only opens the dialer with the number filled in and places no call.
            intent1.setData(Uri.parse(UiHelper.newBuilder("tel:").append(txt_contactusphone.getText().toString()).toString()));
            startActivity(intent1);
        } else if (id == R.id.privacy_policy) {
            AnalyticsManager.sendScreenViewFA(SafeMatrimonyActivity.this, "Safematrimony/privacypolicy");
            Intent privacy = new Intent(getApplicationContext(), WebViewActivity.class);
            privacy.putExtra("HoroType", 0);
            // The query carries the country code held in AppState and the app type, and the page
            // is sent to WebViewActivity with type 0 and the value 1120 under the extra keys
            // shown.
            privacy.putExtra("HoroUrlData", "https://www." + Constants.PACKAGE_NAME + ".com/privacy.php?"
                    + "COUNTRYCODE=" + AppState.getInstance().CN
                    + "&APPTYPE=" + Constants.APPTYPE);
            privacy.putExtra("WebViewTymlivepe", 1120);
            startActivity(privacy);
        } else if (id == R.id.linear_contact_reportus) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.report_fraud);
            final TextView reportfraud = (TextView) dialog.findViewById(R.id.btn_reportfraud);
            final TextView cancel = (TextView) dialog.findViewById(R.id.btn_cancel);
            final EditText editText_comments = (EditText) dialog.findViewById(R.id.editText_comments);
            final EditText editText_matriid = (EditText) dialog.findViewById(R.id.editText_matriid);
            reportfraud.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // An empty comment only marks the field with an error and sends nothing; a
                    // non-empty comment goes on to callServicePop.
                    if (UiHelper.textEquals(editText_comments, "")) {
                        editText_comments.setError("Enter your message");
                    }
                    if (!UiHelper.textEquals(editText_comments, "")) {
                        callServicePop();
                    }
                }

                // Collects the comment, a device string "MANUFACTURER,MODEL,APPVERSION", the
                // member and encoded ids and token, plus fixed values OUTPUTTYPE 2, PageType 5 and
                // Rating 0.0, into the shared map.
                private void callServicePop() {
                    comment = editText_comments.getText().toString();
                    String APPVERSION = String.valueOf(Constants.APPVERSION);
                    String details = Build.MANUFACTURER + "," +Build.MODEL + "," + APPVERSION;
                    UiHelper.putMemberMatriId(reportabusePop, "MatriId");
                    reportabusePop.put("OUTPUTTYPE", "2");
                    reportabusePop.put("APPTYPE", Integer.toString(Constants.APPTYPE));
                    UiHelper.putEncodedMatriId(reportabusePop, "ENCID");
                    UiHelper.putMemberTokenId(reportabusePop, "TOKENID");
                    reportabusePop.put("PageType","5");
                    reportabusePop.put("APPVersion", String.valueOf(Constants.APPVERSION));
                    reportabusePop.put("Rating", "0.0");
                    reportabusePop.put("DeviceDetails", details);
                    // Comments and the reported id in REPORTON are added only together, so a
                    // report never carries REPORTON without a comment.
                    if (!comment.equals("") && comment != null) {
                        reportabusePop.put("Comments", comment);
                        reportabusePop.put("REPORTON", editText_matriid.getText().toString());
                    }
                    // The call is posted 500 ms later on the Handler from onCreate; the dialog
                    // stays open until a successful response dismisses it.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Call<MessageResponse> reportAbusereports ;
                            StringBuilder builder = new StringBuilder();
                            // UiHelper writes the member id and "~" into the builder, then the app
                            // version code is appended to form the first argument of
                            // appfeedbackreport.
                            UiHelper.appendMemberMatriId(builder, "~");
                            reportAbusereports = RetroApiCall.appfeedbackreport(builder.append(Constants.APPVERSIONCODE).toString(),reportabusePop);
                            // Request id 1308 is the only id onReceiveResult acts on, so it must
                            // match the check there.
                            ApiClient.getInstance().enqueue(reportAbusereports, mListener, 1308);
                        }
                    }, 500);
                }


            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else if (id == R.id.rel_identifyfraud) {
            AnalyticsManager.sendScreenViewFA(SafeMatrimonyActivity.this, "Safematrimony/identifyfraudsters");
            startActivity(new Intent(getApplicationContext(), IdentifyFraudActivity.class));
        } else if (id == R.id.rel_reportabuse) {
            AnalyticsManager.sendScreenViewFA(SafeMatrimonyActivity.this, "Safematrimony/reportabuse");
            intent = new Intent(getApplicationContext(), ReportAbuseActivity.class);
            Bundle extras = getIntent().getExtras();
            // Extras can be absent when the screen is started without them; if present but lacking
            // the key, string concatenation forwards the text "null".
            if (extras != null) {
                intent.putExtra("FRM_VIEWPROFILE_MATRIID", "" + extras.getString("FRM_VIEWPROFILE_MATRIID"));
            }
            startActivity(intent);
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safe_matrimony);
        // Both the map and the Handler must exist before the report dialog can send, since
        // callServicePop writes into the map and posts on the Handler.
        reportabusePop = new ParamMap<>(2);
        handler = new Handler();
        TextView safematricontent = (TextView) findViewById(R.id.safematricontent);
        RelativeLayout rel_identifyfraud = (RelativeLayout) findViewById(R.id.rel_identifyfraud);
        RelativeLayout rel_reportabuse = (RelativeLayout) findViewById(R.id.rel_reportabuse);
        LinearLayout linear_contactphone = (LinearLayout) findViewById(R.id.linear_contactphone);
        LinearLayout linear_contact_reportus = (LinearLayout) findViewById(R.id.linear_contact_reportus);
        txt_contactusphone = (TextView) findViewById(R.id.txt_contactusphone);
        privacy_policy = (TextView) findViewById(R.id.privacy_policy);
        // Constants.fromAppHtml turns the markup into styled text so the first words show as an
        // underlined link.
        privacy_policy.setText(Constants.fromAppHtml("<font color='#327fc3'><u>Click Here</u></font> to view our Privacy Policy."));

        setToolbarTitle(getString(R.string.safematrimony));

        rel_identifyfraud.setOnClickListener(this);
        rel_reportabuse.setOnClickListener(this);
        linear_contactphone.setOnClickListener(this);
        linear_contact_reportus.setOnClickListener(this);
        privacy_policy.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onReceiveResult(int requestId, Response response, String response_code) {
        try{
            if(response!=null){
                // Only the fraud-report request is handled; any other response code leaves the
                // dialog open and shows nothing.
                if(requestId == 1308){
                    MessageResponse responseModel = ApiClient.getInstance().parseResponse(response, MessageResponse.class);
                    if (responseModel.RESPONSECODE == 1) {
                        Config.getInstance().showToast(getApplicationContext(), "Report Sent");
                        dialog.dismiss();
                        finish();
                    }
                }
            }
        } catch (Exception e) {
            // A parse failure or a missing dialog lands here and is only logged, so the screen
            // stays as it was.
            exe_track.TrackLog(e);
        }
    }

    @Override
    public void onReceiveError(int requestId, String error_code) {

    }
}
