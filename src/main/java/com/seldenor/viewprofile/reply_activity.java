/*
 * Lets the signed-in member write a message to another member: a reply to a received mail when
 * ActionType is 2, or a new mail otherwise, which is sent under request code 30. The screen can
 * also save drafts, send a not-interested answer and grant photo access. onCreate reads the launch
 * extras, fills the header and may start an unblock (1134) or message-view (1040) request. Taps in
 * onClick enqueue further Retrofit calls through ApiClient with this activity as listener, and the
 * answers reach onReceiveResult keyed by the code given to enqueue. That method updates the view
 * and gathers extras in returnIntent and a result code in returntype, which back, up or backToHome
 * hand to the caller with setResult.
 */
package com.seldenor.viewprofile;

import RetrofitBase.BmApiInterface;

import androidx.collection.ArrayMap;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.seldenor.AppState;
import com.seldenor.Push_notification;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.BMThread;
import com.seldenor.common.BmToast;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.GAVariables;
import com.seldenor.home.BaseActivity;
import com.seldenor.login.SplashScreen;

import app.api.ApiClient;
import app.api.ResponseListener;

import app.util.UiHelper;
import app.model.CommunicationListResponse;
import app.model.CommunicationResponse;
import app.model.GenericResponse;
import app.model.ResponseMessage;
import app.model.SearchResults;
import app.params.ApiUrlBuilder;
import app.prefs.PreferenceStore;
import app.state.LoginState;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements ResponseListener so that the calls enqueued here with mListener report back to
 * onReceiveResult or onReceiveError. Implements View.OnClickListener so the draft, save-and-send,
 * not-interested and reply buttons share one onClick switch keyed by view id.
 */
public class reply_activity extends BaseActivity implements ResponseListener, View.OnClickListener {
    /**
     * MatriId is the other member's ID from the "MatriId" extra and goes into the title and every
     * request. MatriName starts as "" so the length check and the toolbar title in onCreate never
     * see null when the "Member_Name" extra is missing.
     */
    public String MatriId, MatriName = "", Photo_available, Photo_protected;
    /**
     * Index into AppState's shared Basiclist, read from the "position" extra with -1 as the
     * default; used only after a successful send to mark that list entry.
     */
    public int position = 0;
    public LinearLayout vcmn_progressBar, threaded_view_content_layout;
    public TextView tv_vp_ei_pm_err_msg;
    public String gatrack_landing_pagetype = "";
    public ImageView replyactivity_img;
    public String COMMUNICATION_MSG = "";
    public String ComId = "";
    public String firstPMAccept ="";
    public CheckBox grant_photo_access;
    public LinearLayout grant_photo_access_cont;
    public String Photoprotected_status = "";
    public TextView photo_share_txt;
    /**
     * Mode of the screen, taken from the "CommunicationId" extra: 2 means reply (replymsg, result
     * code 2), and any other value sends new mail (sendmsgreply, result code 30).
     */
    public int ActionType;
    public String new_inbox_reply_msg;
    public LinearLayout new_reply_edit;
    public TextView new_reply_txt;
    public TextView new_vcmmn_reply;
    public RelativeLayout new_reply_edit_after_result;
    public TextView unified_after_reply;
    public TextView new_reply_separator;
    public TextView new_reply_close;
    public EditText new_viewcmmn_msg_det;
    public TextView after_reply_rec_time, btn_vp_draft, btn_vp_save_mail_ok;
    public LinearLayout reply_main_layout;
    public int ReqType;
    public static final String TAG = "reply_activity";
    /**
     * Collects exceptions thrown while onReceiveResult handles a response, so a malformed response
     * is logged instead of crashing the screen.
     */
    public ExceptionTrack exe_track = ExceptionTrack.getInstance();
    /**
     * Created in onCreate and filled only when a reply is sent with the photo-access box checked;
     * it is a field, so a later fill writes over the same keys.
     */
    public ArrayMap<String, String> nameValuePairs;
    /**
     * Retrofit service built by UiHelper.createService; each of its methods returns a Call that is
     * not run here but handed to ApiClient.enqueue together with a numeric request code.
     */
    public BmApiInterface RetroApiCall = UiHelper.createService(BmApiInterface.class);
    /**
     * Listener passed to each ApiClient.enqueue call in this class; it is this activity, so every
     * response comes back to onReceiveResult or onReceiveError here.
     */
    public ResponseListener mListener = this;
    /**
     * Created on the main thread in onCreate, so the reply runnable posted to it in onClick runs
     * on the main thread after the click handler returns.
     */
    public Handler vmhandler;
    /**
     * Result extras for the caller. Response handlers and backToHome add keys here, and the screen
     * hands the intent over with setResult when it closes.
     */
    public Intent returnIntent;
    /**
     * Result code for setResult. It stays 0 until a response sets 2, 30 or 4, or backToHome
     * derives one from the launch mode.
     */
    public int returntype;
    /**
     * Static text of the last save-and-send tap. callInsertDraftService reads it one second later
     * and passes it to DraftMsgActivity when the draft limit is reached.
     */
    public static String mail_msg; // save and send mail

    /**
     * Set only after a successful send (code 30), so that back or up then leaves through
     * backToHome instead of the plain result path.
     */
    public boolean backTOhome_withIntent = false;

    //Exit Function
    @Override
    public void finish() {
        // Clears the outgoing message text that the reply flow parks in LoginState.loginPassword,
        // so it does not outlive the screen; every close that calls finish passes here.
        LoginState.loginPassword = "";
        System.gc();
        super.finish();
        overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
    }

    /**
     * Used when no member token exists after the layout is set. The screen finishes first, then
     * the splash screen is started from the application context.
     */
    private void MoveToSplashScreen() {
        finish();
        Intent sp = new Intent(getApplicationContext(), SplashScreen.class);
        startActivity(sp);
    }

    /**
     * Hides the whole reply form and shows a read-only panel with the given content rendered
     * through Constants.fromAppHtml; no request is started by this swap.
     */
    private void ThreadedActionContentView(String content) {
        reply_main_layout.setVisibility(View.GONE);
        threaded_view_content_layout.setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.threaded_view_content_txt)).setText(Constants.fromAppHtml(content));
    }

    /**
     * Settles returntype and returnIntent before closing. A launch marked "firstPMAccept" copies
     * the launch's own "m…" extras back, a plain reply or send screen reports its mode, and a code
     * already set by a response is kept.
     */
    private void backToHome() {
        if (firstPMAccept != null) {
            if (firstPMAccept.equals("firstPMAccept")) {
                // Only when no response has set a code yet. Launch extras are mapped back under
                // the Com…/Primary…/Secondary… names, with defaults of 2 for mActType, mIdPrimary
                // and mPendingCnt, 0 for mIdSec, and an empty SecondaryLabel.
                if (returntype == 0) {
                    returntype = 2;
                    returnIntent.putExtra("ComActionTag", getIntent().getStringExtra("mTag"));
                    returnIntent.putExtra("ComActionType", getIntent().getIntExtra("mActType", 2));
                    returnIntent.putExtra("ComActionHeading", getIntent().getStringExtra("mHead"));
                    returnIntent.putExtra("ComActionContent", getIntent().getStringExtra("mContent"));
                    returnIntent.putExtra("ComDate", getIntent().getStringExtra("mDate"));
                    returnIntent.putExtra("PrimaryId", getIntent().getIntExtra("mIdPrimary", 2));
                    returnIntent.putExtra("PrimaryLabel", getIntent().getStringExtra("mPrimaryLabel"));
                    returnIntent.putExtra("SecondaryId", getIntent().getIntExtra("mIdSec", 0));
                    returnIntent.putExtra("SecondaryLabel", "");
                    returnIntent.putExtra("PendingCount", getIntent().getIntExtra("mPendingCnt", 2));
                    setResult(returntype, returnIntent);
                }
            }
        } else if (returntype == 0) {
            if (ActionType == 2 || ActionType == 30) {
                returntype = ActionType;
                // ACTIONTAKEN defaults to false only if a response has not already written it, so
                // a value set earlier is not overwritten.
                if (!returnIntent.hasExtra("ACTIONTAKEN")) {
                    returnIntent.putExtra("ACTIONTAKEN", false);
                }
            }
        }

        // "IGNORED_PROFILE" is compared case-insensitively, so "y" also marks the result with
        // IGNORE_FROM "Sendmail".
        if (getIntent().getStringExtra("IGNORED_PROFILE") != null && getIntent().getStringExtra("IGNORED_PROFILE").equalsIgnoreCase("Y")) {
            returnIntent.putExtra("IGNORE_FROM", "Sendmail");
        }

        // If neither branch above set a code, for example when "firstPMAccept" holds some other
        // text, the result code stays 0.
        setResult(returntype, returnIntent);

        finish();
        overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The two early returns below happen before setContentView, so on those paths none of the
        // view fields are bound.
        super.onCreate(savedInstanceState);

        // When Config reports a bounced email it takes over, and this screen stops setting itself
        // up here.
        if (Config.getInstance().bouncedEmailCheck(reply_activity.this)) {
            return;//Verifying bounced email
        }

        // Without a member token no request can be authorised; the screen closes and the splash
        // screen starts instead.
        if (AppState.getInstance().getMemberTokenID() == null || AppState.getInstance().getMemberTokenID().equals("")) { // for splash screen values
            finish();
            startActivity(new Intent(this, SplashScreen.class));
            return;
        }

        setContentView(R.layout.reply_msg_view);

        overridePendingTransition(R.anim.anim_window_in, R.anim.anim_window_out);

        if (AppState.getInstance().getMemberTokenID() == null || AppState.getInstance().getMemberTokenID().equals("")) { // for splash screen values
            MoveToSplashScreen();
        }

        nameValuePairs = new ArrayMap<>();
        Photo_available = (String) UiHelper.buildParamWithKey("RememberPassword", "Mem_Photo_available", null);
        Photo_protected = (String) UiHelper.buildParamWithKey("RememberPassword", "Mem_Photo_protected", null);

        vmhandler = new Handler();

        String Recieved_Date = null;

        // A missing "position" extra reads as -1, which the Basiclist check after a successful
        // send treats as "no list entry".
        position = getIntent().getIntExtra("position", -1);

        returnIntent = new Intent();
        // A missing "CommunicationId" extra defaults to 2, so such a launch opens in reply mode.
        ActionType = getIntent().getIntExtra("CommunicationId", 2);
        int unified_reply_activity_action = getIntent().getIntExtra("UNIFIED_REPLY_ACTIVITY_ACTION", 0);
        MatriId = getIntent().getStringExtra("MatriId");
        firstPMAccept = getIntent().getStringExtra("firstPMAccept");
        // A missing extra becomes "", so the equals calls in the photo-share check below have a
        // non-null receiver.
        Photoprotected_status = (getIntent().getStringExtra("PHOTOPROTECTED_STATUS") == null ?
                "" : getIntent().getStringExtra("PHOTOPROTECTED_STATUS"));

        if (getIntent().getStringExtra("Member_Name") != null)
            MatriName = getIntent().getStringExtra("Member_Name");
        if (getIntent().getStringExtra("CommunicationMsg") != null)
            COMMUNICATION_MSG = getIntent().getStringExtra("CommunicationMsg");
        if (getIntent().getStringExtra("ComId") != null)
            ComId = getIntent().getStringExtra("ComId");

        replyactivity_img = (ImageView) findViewById(R.id.replyactivity_img);
        replyactivity_img.setVisibility(View.VISIBLE);
        // The caller may pass the other member's thumbnail as a Bitmap parcelable under
        // "imagebitmap".
        Bitmap bitmap = (Bitmap) getIntent().getExtras().getParcelable("imagebitmap");

        //setting the small profile photo
        if (bitmap != null) {
            replyactivity_img.setImageBitmap(bitmap);
        } else {
            // Without a passed photo a bundled avatar is shown: if the own gender is "M" the
            // female avatar drawable is used, otherwise the male one.
            if (UiHelper.isMemberGender("M")) {
                bitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.add_photo_f_75x75_avatar);
                replyactivity_img.setImageBitmap(bitmap);
            } else {
                bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.add_photo_m_75x75_avatar);
                replyactivity_img.setImageBitmap(bitmap);
            }
        }

        //Clear push notification hits
        int message_type = getIntent().getIntExtra("messageType", 0);
        long ComInfoId = getIntent().getLongExtra("ComInfoId", 0);
        boolean fromPushNotification = getIntent().getBooleanExtra("FromPushnotification", false);
        int notification_Id = getIntent().getIntExtra("notification_Id", 0);

        if (fromPushNotification) {
            // An id of 0 means there is no posted notification to cancel.
            if (notification_Id != 0) {
                clearNotification(notification_Id);
            }
            // Message type 1 also triggers the delayed first-time PM accept request, whose result
            // (code 1306) shows a confirmation toast.
            if (message_type == 1) {
                //Analytics Event - PushNotification Hits
                AnalyticsManager.sendEvent("Push Notification Hits", "New Message", "Action 2");

                //first time PM Accept
                firstTimePMAccept(MatriId);
            }
            //Push Notification End
        }

        reply_main_layout = (LinearLayout) findViewById(R.id.reply_main_layout);
        grant_photo_access = (CheckBox) findViewById(R.id.grant_photo_access);
        threaded_view_content_layout = (LinearLayout) findViewById(R.id.threaded_view_content_layout);
        grant_photo_access_cont = (LinearLayout) findViewById(R.id.grant_photo_access_cont);
        photo_share_txt = (TextView) findViewById(R.id.photo_share_txt);

        // A threaded-action launch swaps the form for read-only content; a missing content extra
        // shows the fixed "No Communication Message" text.
        if (getIntent().getBooleanExtra("UNIFIED_THREADED_ACTION_CHECK", false)) {
            String contentStr = getIntent().getStringExtra("UNIFIED_THREADED_ACTION_CONTENT");
            if (contentStr != null) {
                ThreadedActionContentView(contentStr);
            } else {
                ThreadedActionContentView("No Communication Message");
            }
        }
        if (getIntent().getStringExtra("LastCommunicationDate") != null)
            Recieved_Date = getIntent().getStringExtra("LastCommunicationDate");

        // Truncate long member names
        if (MatriName.length() > 20) {
            StringBuilder stringBuilder = new StringBuilder();
            MatriName = UiHelper.appendSubstring(MatriName, 0, 20, stringBuilder, "..");
        }
        String imgview = getIntent().getStringExtra("Member_Photo");

        // Title is "Name (ID)", built from the possibly shortened name.
        setToolbarTitle(MatriName + " (" + MatriId + ")");

        // Looks up the platform's "up" view by resource name and swaps its icon for
        // R.drawable.left; if the id is 0 or the view is not in this layout, nothing changes.
        int upId = Resources.getSystem().getIdentifier("up", "id", "android");
        if (upId > 0) {
            ImageView up = (ImageView) findViewById(upId);
            if (up != null) {
                up.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.left));
            }
        }

        TextView new_reply_rec_time = (TextView) findViewById(R.id.new_reply_rec_time);
        TextView tv_matri_id = (TextView) findViewById(R.id.tv_matri_id);
        new_reply_txt = (TextView) findViewById(R.id.new_reply_txt);
        new_vcmmn_reply = (TextView) findViewById(R.id.new_vcmmn_reply);
        tv_vp_ei_pm_err_msg = (TextView) findViewById(R.id.tv_vp_ei_pm_err_msg);
        btn_vp_draft = (TextView) findViewById(R.id.btn_vp_draft);
        btn_vp_save_mail_ok = (TextView) findViewById(R.id.btn_vp_save_mail_ok);
        TextView new_reply_recieved = (TextView) findViewById(R.id.new_reply_wrote);
        TextView new_reply_title_green = (TextView) findViewById(R.id.new_reply_txt_result);
        unified_after_reply = (TextView) findViewById(R.id.unified_after_reply);
        final TextView not_interested_btn = (TextView) findViewById(R.id.new_vcmmn_not_interest);
        new_reply_separator = (TextView) findViewById(R.id.new_reply_separator);
        after_reply_rec_time = (TextView) findViewById(R.id.after_reply_rec_time);
        final TextView unified_reply_new_title = (TextView) findViewById(R.id.unified_reply_new_title);
        vcmn_progressBar = (LinearLayout) findViewById(R.id.unified_basic_progressBar);
        new_reply_edit_after_result = (RelativeLayout) findViewById(R.id.new_reply_edit_after_result);
        new_reply_edit = (LinearLayout) findViewById(R.id.new_reply_edit);
        new_viewcmmn_msg_det = (EditText) findViewById(R.id.new_viewcmmn_msg_det);

        //Photo Share Check
        if ((AppState.getInstance().Photo_available != null) && (AppState.getInstance().Photo_available.equals("Y"))) {
            if ((AppState.getInstance().Photo_protected.equals("Y"))) {
                if (!Photoprotected_status.equals("") && !Photoprotected_status.equals("1") && !Photoprotected_status.equals("3") &&
                        !Photoprotected_status.equals("6")) {
                    grant_photo_access_cont.setVisibility(View.VISIBLE);
                }
            }
        }

        String setAs;
        // The pronoun refers to the other member: an own gender of "M" gives "her", any other
        // gives "him".
        if (UiHelper.isMemberGenderIgnoreCase("M")) {
            setAs = "her";
        } else {
            setAs = "him";
        }

        photo_share_txt.setText("Share my photo with "+setAs);


        //Draft UI Changes
        String draft_string = "";
        // Draft button label from the shared draft count: 0 or less hides the button, 1 gives "1
        // Draft", and 2 gives "2 Drafts".
        if (AppState.getInstance().draftcount <= 0) {
            btn_vp_draft.setVisibility(View.GONE);
        } else if (AppState.getInstance().draftcount <= 1) {
            draft_string = " Draft";
        } else {
            draft_string = " Drafts";
        }
        btn_vp_draft.setText(AppState.getInstance().draftcount + draft_string);


        btn_vp_draft.setOnClickListener(this);

        btn_vp_save_mail_ok.setOnClickListener(this);

        // Only onTextChanged acts: as soon as the editor holds non-blank text, the "please enter a
        // message" error is hidden again.
        new_viewcmmn_msg_det.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (new_viewcmmn_msg_det.getText().toString().trim().length() > 0) {
                    tv_vp_ei_pm_err_msg.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //PM Accept based condition check
        if (ActionType == 2) { // reply to mail
            new_reply_recieved.setText(Constants.fromAppHtml(MatriId));
            tv_matri_id.setText(Constants.fromAppHtml(MatriName));
            UiHelper.appendAndSetHtml(new StringBuilder().append("Reply to "), MatriId, ":", unified_reply_new_title);
            if (unified_reply_activity_action > 0) {
                not_interested_btn.setVisibility(View.GONE);
            } else {
                not_interested_btn.setVisibility(View.GONE);
            }
        } else // sending mail
        {
            new_reply_recieved.setText(AppState.getInstance().getMemberMatriID());
            tv_matri_id.setText(getResources().getString(R.string.you_wrote));
            UiHelper.appendAndSetHtml(new StringBuilder().append("Send mail to <b>"), MatriId, "</b>", unified_reply_new_title);
            not_interested_btn.setVisibility(View.GONE);
        }

        if (ComInfoId == 0 && ActionType == 30) {
            new_reply_recieved.setVisibility(View.GONE);
            new_reply_rec_time.setVisibility(View.GONE);
            tv_matri_id.setVisibility(View.GONE);
        }

        not_interested_btn.setOnClickListener(this);
        new_vcmmn_reply.setOnClickListener(this);


        // This visibility decision runs after the ComInfoId check above, so the header rows end up
        // shown exactly when a communication message was passed, and hidden otherwise.
        if (COMMUNICATION_MSG != null && COMMUNICATION_MSG.length() > 0) {
            new_reply_rec_time.setVisibility(View.VISIBLE);
            new_reply_recieved.setVisibility(View.VISIBLE);
            tv_matri_id.setVisibility(View.VISIBLE);
            new_reply_txt.setText(Constants.fromAppHtml(COMMUNICATION_MSG));
        } else {
            new_reply_rec_time.setVisibility(View.GONE);
            new_reply_recieved.setVisibility(View.GONE);
            tv_matri_id.setVisibility(View.GONE);
        }

        // The received date is shown only when present and not one of the two literal values
        // listed; otherwise the view keeps its layout text.
        if (Recieved_Date != null && !Recieved_Date.equals("0000-00-00")
                && !Recieved_Date.equals("30-Nov-0002")) {
            new_reply_rec_time.setText(Constants.fromAppHtml(Recieved_Date));
        }

        // A non-zero "type" extra starts with an unblock request (1134) built from MatriId and the
        // "Block_Ignore" extra; on success that result handler chains the message-view request
        // itself.
        if(getIntent().getIntExtra("type",0) != 0){
            Handler detailHandler = new Handler();
            detailHandler.post(new Runnable() {
                @Override
                public void run() {

                    // Posted rather than run inline, so the call is enqueued after onCreate
                    // finishes.
                    Call<GenericResponse> call2 = RetroApiCall.unblockfromChat(AppState.getInstance().getMemberMatriID()+"~"+Constants.APPVERSIONCODE, Constants.constructApiUrlMap(Constants.UnBlockUsers(1134,MatriId,getIntent().getStringExtra("Block_Ignore"))));
                    ApiClient.getInstance().enqueue(call2, mListener, 1134);

                }
            });

        }else if (ComId != null && !ComId.equals("")) {
            Bundle b = new Bundle();

            Call<GenericResponse> profileInfo = RetroApiCall.viewmsg(
                    AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE, Constants
                            .constructApiUrlMap(new ApiUrlBuilder().buildUrl(1040, new String[]{MatriId, ComId, ComId})));
            ApiClient.getInstance().enqueue(profileInfo, this.mListener, 1040);
        }


    }

    /**
     * Cancels the posted notification with the given id through Push_notification.
     */
    private void clearNotification(int notification_Id) {
        Push_notification notification = new Push_notification(getApplicationContext(), null);
        notification.cancelNotification(notification_Id, getApplicationContext());
    }

    /**
     * Posts the PM-accept request (code 1306) to run one second later on the main thread that
     * created this Handler.
     */
    private void firstTimePMAccept(final String matriId) {


        Handler detailHandler = new Handler();
        detailHandler.postDelayed(new BMThread() {
            @Override
            public void run() {
                Call<SearchResults> pmAcceptDetails = RetroApiCall.apppmaccept(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE, Constants
                        .constructApiUrlMap(new ApiUrlBuilder().buildUrl(1306, new String[]{matriId})));
                ApiClient.getInstance().enqueue(pmAcceptDetails, mListener, 1306);
            }
        }, 1000);
    }

    /**
     * Dispatches the four buttons wired in onCreate; views with other ids fall through the switch
     * with no effect.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_vp_draft:
                Intent draft_intent = new Intent(this.getApplicationContext(), DraftMsgActivity.class);
                // Tells the draft list that the editor already holds text by adding "editcontent"
                // = "1"; a blank editor sends no flag.
                if (new_viewcmmn_msg_det.getText().toString().trim().length() > 0)
                    draft_intent.putExtra("editcontent", "1");

                startActivity(draft_intent);

                break;

            // Save and send stores the text as a draft: while fewer than three drafts exist it
            // inserts one, and at exactly three it opens the draft list instead.
            case R.id.btn_vp_save_mail_ok: //Save and send mail

                mail_msg = UiHelper.getTrimmedText(new_viewcmmn_msg_det);

                if (mail_msg.trim().length() > 0) {
                    if (v.getId() == R.id.btn_vp_save_mail_ok) {
                        AnalyticsManager.sendEvent("PM", "Save and Send", "Send");
                        // Records the trimmed text with mode 1 in AppState and logs the analytics
                        // event before the draft path is chosen.
                        AppState.getInstance().setLastSaveSendMsg(mail_msg.trim(), 1);
                    }

                    // With three drafts stored, the draft list opens with the text and the
                    // "replysavedraft" flag, and this screen closes without a request.
                    if (AppState.getInstance().draftcount == 3) {

                        Intent intent = new Intent(this, DraftMsgActivity.class);
                        intent.putExtra("mail_msg", mail_msg);
                        intent.putExtra("replysavedraft", true);
                        startActivity(intent);

                        finish();
                    } else {
                        // The draft insert fires after a one-second delay; its result (1316)
                        // closes this screen, so the progress bar shown here stays until then.
                        callInsertDraftService();
                        vcmn_progressBar.setVisibility(View.VISIBLE);
                    }
                } else {
                    tv_vp_ei_pm_err_msg.setVisibility(View.VISIBLE);
                    tv_vp_ei_pm_err_msg.setText(R.string.pls_ent_msg);
                }

                break;

            case R.id.new_vcmmn_not_interest:

                // Acts only while the editor is visible and the network is up; otherwise the tap
                // does nothing.
                if (new_viewcmmn_msg_det.isShown() && Config.getInstance().isNetworkAvailable()) {
                    vcmn_progressBar.setVisibility(View.VISIBLE);
                    Runnable apiCall = new Runnable() {
                        public void run() {
                            Call<CommunicationResponse> declineCall = RetroApiCall.declinemsg(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE, Constants
                                    .constructApiUrlMap(new ApiUrlBuilder().buildUrl(4, new String[]{MatriId})));
                            ApiClient.getInstance().enqueue(declineCall, mListener, 4);
                        }
                    };
                    // run is called directly on the main thread; only the enqueued decline request
                    // (code 4) completes later.
                    apiCall.run();
                }
                break;

            case R.id.new_vcmmn_reply:
                // When the editor is hidden, the first tap only reveals it and nothing is sent.
                if (new_viewcmmn_msg_det.isShown()) {
                    Config.getInstance().hideSoftKeyboard(this);
                    final String rplymsg = UiHelper.getTrimmedText(new_viewcmmn_msg_det);
                    // The same trimmed text is kept in new_inbox_reply_msg, which the result
                    // handlers show in the after-send panel.
                    new_inbox_reply_msg = UiHelper.getTrimmedText(new_viewcmmn_msg_det);
                    if (new_inbox_reply_msg.length() > 0) {
                        tv_vp_ei_pm_err_msg.setVisibility(View.GONE);
                        new_reply_txt.setVisibility(View.GONE);
                        // Without a network the tap does nothing visible, and the button stays
                        // enabled.
                        if (Config.getInstance().isNetworkAvailable()) {
                            // The button stays disabled until a failed response, so a second tap
                            // cannot send the message again.
                            new_vcmmn_reply.setEnabled(false);
                            vcmn_progressBar.setVisibility(View.VISIBLE);
                            Date d = new Date();
                            // The timestamp's comma becomes a line break, so the date sits on the
                            // first line and the time, after two spaces, on the second.
                            String s = new SimpleDateFormat("dd-MMM-yyyy,  hh:mm a", Locale.getDefault()).format(d);

                            after_reply_rec_time.setText(s.replace(",", "\n"));

                            // The text is parked in LoginState.loginPassword and read back as
                            // MESSAGE by the posted runnable; finish clears it.
                            LoginState.loginPassword = rplymsg;
                            Bundle b = new Bundle();
                            b.putString("MatriId", MatriId);

                            // Posted to the main-thread handler, so the request is built after
                            // this click handler returns.
                            vmhandler.post(new Runnable() {

                                public void run() {
                                    // Reply mode sends replymsg with REPLYTOID under code 2; the
                                    // header fields identify the sender and token, and OUTPUTTYPE
                                    // 2 asks for JSON.
                                    if (ActionType == 2) {

                                        ArrayMap<String, String> hm = new ArrayMap<>();
                                        hm.put("ID", AppState.getInstance().getMemberMatriID());
                                        hm.put("ENCID", ApiUrlBuilder.encryptId(AppState.getInstance().getMemberMatriID()));
                                        hm.put("APPVERSION", Double.toString(Constants.APPVERSION));
                                        hm.put("OUTPUTTYPE","2");//Outputtype for json response
                                        hm.put("APPVERSIONCODE", Integer.toString(Constants.APPVERSIONCODE));
                                        hm.put("DEVICEDET", AppState.getInstance().DeviceDetail);
                                        hm.put("APPTYPE", Integer.toString(Constants.APPTYPE));
                                        hm.put("TOKENID", AppState.getInstance().getMemberTokenID());
                                        hm.put("REPLYTOID", MatriId);
                                        hm.put("MESSAGE", LoginState.loginPassword);

                                        Call<CommunicationResponse> call2 = RetroApiCall.replymsg(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE, hm);
                                        ApiClient.getInstance().enqueue(call2, mListener, 2);

                                        // A checked share-photo box sends a separate grant request
                                        // (code 1366) right after the reply; it is not sent in
                                        // send-mail mode.
                                        if (grant_photo_access.isChecked()) {
                                            nameValuePairs.put("PhotoAccess", "1");
                                            UiHelper.putMatriId(nameValuePairs, "matriId");
                                            nameValuePairs.put("viewid", getIntent().getStringExtra("MatriId"));
                                            nameValuePairs.put("mode", "1");
                                            nameValuePairs.put("map", String.valueOf(Constants.APPTYPE));
                                            nameValuePairs.put("APPVERSION", String.valueOf(Constants.APPVERSION));
                                            nameValuePairs.put("APPVERSIONCODE", String.valueOf(Constants.APPVERSIONCODE));
                                            nameValuePairs.put("ENCID", String.valueOf(ApiUrlBuilder.encryptId(AppState.getInstance().getMemberMatriID())));
                                            nameValuePairs.put("TOKENID", String.valueOf(AppState.getInstance().getMemberTokenID()));

                                            Call<ResponseMessage> call = RetroApiCall.grantphotoaccess(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE, nameValuePairs);
                                            ApiClient.getInstance().enqueue(call, mListener, 1366);
                                        }

                                    } else {
                                        ArrayMap<String, String> hm = new ArrayMap<>();
                                        // With LoginState.rememberMe set, the send request also
                                        // carries ACTION 11 and DAILY6 1.
                                        if (LoginState.rememberMe) {
                                            hm.put("ACTION", "11");
                                            hm.put("DAILY6", "1");
                                        }
                                        hm.put("ID", AppState.getInstance().getMemberMatriID());
                                        hm.put("ENCID", ApiUrlBuilder.encryptId(AppState.getInstance().getMemberMatriID()));
                                        hm.put("APPVERSION", Double.toString(Constants.APPVERSION));
                                        hm.put("OUTPUTTYPE","2");//Outputtype for json response
                                        hm.put("APPTYPE", Integer.toString(Constants.APPTYPE));
                                        hm.put("TOKENID", AppState.getInstance().getMemberTokenID());
                                        hm.put("APPVERSIONCODE", Integer.toString(Constants.APPVERSIONCODE));
                                        hm.put("DEVICEDET", AppState.getInstance().DeviceDetail);
                                        hm.put("RECEIVERID", MatriId);
                                        hm.put("MESSAGE", LoginState.loginPassword);

                                        Call<CommunicationResponse> call2 = RetroApiCall.sendmsgreply(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE, hm);
                                        // New mail uses sendmsgreply with RECEIVERID and code 30;
                                        // its success enables the backToHome exit.
                                        ApiClient.getInstance().enqueue(call2, mListener, 30);
                                    }
                                }
                            });
                        }
                    } else {

                        tv_vp_ei_pm_err_msg.setVisibility(View.VISIBLE);
                        tv_vp_ei_pm_err_msg.setText(R.string.pls_ent_msg);
                    }
                } else {
                    new_viewcmmn_msg_det.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The base handler runs first, but its return value is ignored and back is reported as
            // consumed.
            super.onKeyDown(keyCode, event);
            // After a successful send, back goes through backToHome so the send's details reach
            // the caller, and the flag is reset afterwards.
            if (backTOhome_withIntent) {
                backToHome();
                backTOhome_withIntent = false;
            } else {
                // Otherwise the caller gets whatever returntype holds, with ACTIONTAKEN false
                // unless a response already set it.
                if (!returnIntent.hasExtra("ACTIONTAKEN"))
                    returnIntent.putExtra("ACTIONTAKEN", false);
                setResult(returntype, returnIntent);
                Config.getInstance().hideSoftKeyboard(this);
                finish();
                overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar up button follows the same two exits as back, but the method still returns
        // the base class's answer.
        if (item.getItemId() == android.R.id.home) {
            if (backTOhome_withIntent) {
                backToHome();
                backTOhome_withIntent = false;
            } else {
                if (!returnIntent.hasExtra("ACTIONTAKEN"))
                    returnIntent.putExtra("ACTIONTAKEN", false);
                setResult(returntype, returnIntent);
                Config.getInstance().hideSoftKeyboard(this);
                finish();
                overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
            }
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows msg through BmToast.createToast for the given duration.
     */
    public void showCommonWarn(String msg, int duration) {
        BmToast.createToast(this, msg, duration);
    }

    @Override
    public void onReceiveError(int ServiceCode, String ErrorMsg) {
        // Any failed request ends the screen after a generic toast; the message is looked up by
        // the resource name "error116" at runtime.
        Config.getInstance().showToast(this, getResources().getIdentifier("error116", "string", getPackageName()));
        finish();
    }

    @SuppressLint("ShowToast")
    @Override
    public void onReceiveResult(int resulttype, Response object, String url) {
        try {
            if (object != null) {
                //set photo request
                if (resulttype == 1366) {
                    ResponseMessage para_grant = ApiClient.getInstance().parseResponse(object, ResponseMessage.class);
                    if (para_grant.ERRCODE == 0 && para_grant.RESPONSECODE == 1) {

                        String setAs;
                        if (AppState.getInstance().getMemberGender().equalsIgnoreCase("M")) {
                            setAs = "her";
                        } else {
                            setAs = "him";
                        }

                        photo_share_txt.setText("Share my photo with " + setAs);
                        Toast.makeText(getApplicationContext(), para_grant.RESMESSAGE, Toast.LENGTH_LONG).show();
                    }
                }

                //first pm accept
                if (resulttype == 1306) {
                    SearchResults pmAcceptRes = ApiClient.getInstance().parseResponse(object, SearchResults.class);
                    if (pmAcceptRes.ERRCODE == 0 && pmAcceptRes.RESPONSECODE == 1) {
                        Toast.makeText(getApplicationContext(), "You have accepted the Personalized Message", Toast.LENGTH_SHORT).show();

                        String comActiontag = null, comActionheading = null, comdate = null;
                        int comActiontype;
                        int idPrimary, idSe;
                        String mPrimaryLabel, mlabelSe;

                        if (pmAcceptRes.RECORDLIST.get(0).COMACTIONTAG != null)
                            comActiontag = pmAcceptRes.RECORDLIST.get(0).COMACTIONTAG;

                        comActiontype = pmAcceptRes.RECORDLIST.get(0).COMACTIONTYPE;

                        if (pmAcceptRes.RECORDLIST.get(0).COMACTIONHEADING != null)
                            comActionheading = pmAcceptRes.RECORDLIST.get(0).COMACTIONHEADING;

                        if (pmAcceptRes.RECORDLIST.get(0).COMDATE != null)
                            comdate = pmAcceptRes.RECORDLIST.get(0).COMDATE;

                        if (pmAcceptRes.RECORDLIST.get(0).COMMUNICATIONACTION.PRIMARYACTION != null) {
                            idPrimary = pmAcceptRes.RECORDLIST.get(0).COMMUNICATIONACTION.PRIMARYACTION.ID;
                            mPrimaryLabel = pmAcceptRes.RECORDLIST.get(0).COMMUNICATIONACTION.PRIMARYACTION.LABEL;
                        }

                        if (pmAcceptRes.RECORDLIST.get(0).COMMUNICATIONACTION.SECONDARYACTION != null) {
                            idSe = pmAcceptRes.RECORDLIST.get(0).COMMUNICATIONACTION.SECONDARYACTION.get(0).ID;
                            mlabelSe = pmAcceptRes.RECORDLIST.get(0).COMMUNICATIONACTION.SECONDARYACTION.get(0).LABEL;
                        }

                    }
                    int pendingCnt = pmAcceptRes.RECORDLIST.get(0).PENDINGCOUNT;
                }

                // Draft insert closes the screen at once, then toasts ERRORMSG through the
                // application context whether or not it succeeded.
                if (resulttype == 1316) {
                    CommunicationListResponse res = ApiClient.getInstance().parseResponse(object, CommunicationListResponse.class);
                    finish();
                    if (res.RESPONSECODE == 1 && res.ERRCODE == 0) {

                        Toast.makeText(getApplicationContext(), res.ERRORMSG, Toast.LENGTH_LONG).show();
                        // The count is capped at three and saved under "draftcount": a count of 2
                        // becomes 3 and is stored, while 3 stays 3.
                        if (AppState.getInstance().draftcount < 3) {
                            AppState.getInstance().draftcount++;
                            PreferenceStore.getInstance().saveValue("draftcount", Integer.valueOf(AppState.getInstance().draftcount));
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), res.ERRORMSG, Toast.LENGTH_LONG).show();
                    }

                }

                // Unblock result: on success "blocked" = "N" is returned to the caller, and if a
                // communication id is known the message-view request (1040) follows.
                if (resulttype == 1134) {
                    GenericResponse para = ApiClient.getInstance().parseResponse(object, GenericResponse.class);
                    if (para.RESPONSECODE == 1 && para.ERRCODE == 0) {
                        returnIntent.putExtra("blocked", "N");
                        if (ComId != null && !ComId.equals("")) {
                            Call<GenericResponse> profileInfo = RetroApiCall.viewmsg(
                                    AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE, Constants
                                            .constructApiUrlMap(new ApiUrlBuilder().buildUrl(1040, new String[]{MatriId, ComId, ComId})));
                            ApiClient.getInstance().enqueue(profileInfo, this.mListener, 1040);
                        } else
                            vcmn_progressBar.setVisibility(View.GONE);
                        new_reply_txt.setVisibility(View.VISIBLE);
                    } else {
                        // On failure, a MEMBERSTATUS of 3 is stored and can hand over to the
                        // bounced-email check, which ends handling here.
                        AnalyticsManager.sendErrorCode(para.ERRCODE, Constants.str_ExURL, "reply_activity");
                        if (para.MEMBERSTATUS == 3) {
                            Config.getInstance().updateMemberStatusInShared(para.MEMBERSTATUS, reply_activity.this);
                            if (Config.getInstance().bouncedEmailCheck(reply_activity.this)) {
                                return;
                            }
                        }
                        // The toast text is looked up by name from ERRCODE, so ERRCODE 7 resolves
                        // the string resource "error7".
                        Config.getInstance().showToast(getApplicationContext(), getResources().getIdentifier("error" + para.ERRCODE, "string", this.getPackageName()));
                        vcmn_progressBar.setVisibility(View.GONE);
                        new_reply_txt.setVisibility(View.VISIBLE);
                    }
                } else if (resulttype != 1366 && resulttype != 1306 && resulttype != 1316) {
                    vcmn_progressBar.setVisibility(View.GONE);
                    new_reply_txt.setVisibility(View.VISIBLE);
                    CommunicationResponse para = ApiClient.getInstance().parseResponse(object, CommunicationResponse.class);
                    // RESPONSECODE 2 with MEMBERSTATUS 3 skips all per-code handling and only
                    // reports and stores the status.
                    if (para.RESPONSECODE == 2 && para.MEMBERSTATUS == 3) {
                        AnalyticsManager.sendErrorCode(para.ERRCODE, Constants.str_ExURL, TAG);
                        if (para.MEMBERSTATUS == 3) {
                            Config.getInstance().updateMemberStatusInShared(para.MEMBERSTATUS, reply_activity.this);
                            if (Config.getInstance().bouncedEmailCheck(reply_activity.this)) {
                                return;
                            }
                        }
                    } else {
                        // Reply result: the form is swapped for the sent-text panel before the
                        // outcome is known.
                        if (resulttype == 2) { // Reply Mail
                            new_reply_edit.setVisibility(View.GONE);
                            new_reply_edit_after_result.setVisibility(View.VISIBLE);
                            unified_after_reply.setText(new_inbox_reply_msg);
                            if (para.RESPONSECODE == 1 && para.ERRCODE == 0) {
                                String sendmsg = "Your reply has been sent successfully to " + MatriName
                                        + " (" + MatriId + ").";

                                AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY,
                                                                GAVariables.EVENT_ACTION, GAVariables.EVENT_LABEL);

                                Config.getInstance().showToast(getApplicationContext(), sendmsg);
                            } else {
                                // A failed reply toasts OUTPUTMESSAGE only when it is non-empty;
                                // otherwise no message is shown.
                                if (para.OUTPUTMESSAGE != null && !para.OUTPUTMESSAGE.equalsIgnoreCase(""))
                                    Config.getInstance().showToast(getApplicationContext(), para.OUTPUTMESSAGE);
                            }

                            // Code 2 and ACTIONTAKEN true are recorded whether the reply succeeded
                            // or not.
                            returntype = 2;

                            returnIntent.putExtra("ACTIONTAKEN", true);
                        } else if (resulttype == 30) { // Send Mail
                            if (para.RESPONSECODE == 1) {

                                // Tells the caller the last communication is now "35"; the
                                // matching Basiclist entry gets the number 35 further down.
                                returnIntent.putExtra("LastCommunication", "35");
                                new_reply_edit.setVisibility(View.GONE);
                                new_reply_edit_after_result.setVisibility(View.VISIBLE);
                                unified_after_reply.setText(new_inbox_reply_msg);// just after sending mail content shown

                                // R.string.msg_sent_sucess is filled with the name first and the
                                // ID second.
                                String sendmsg = String.format(getResources().getString(R.string.msg_sent_sucess), MatriName, MatriId);

                                AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY,
                                        GAVariables.EVENT_ACTION, GAVariables.EVENT_LABEL);

                                Config.getInstance().showToast(getApplicationContext(), sendmsg);
                                returntype = 30;
                                backTOhome_withIntent = true;
                                if (para.RECORDLIST != null) {
                                    if (para.RECORDLIST.COMACTIONTAG != null)
                                        returnIntent.putExtra("ComActionTag", para.RECORDLIST.COMACTIONTAG);
                                    returnIntent.putExtra("ComActionType", para.RECORDLIST.COMACTIONTYPE);

                                    if (para.RECORDLIST.COMACTIONHEADING != null)
                                        returnIntent.putExtra("ComActionHeading", para.RECORDLIST.COMACTIONHEADING);
                                    if (para.RECORDLIST.COMACTIONCONTENT != null)
                                        returnIntent.putExtra("ComActionContent", para.RECORDLIST.COMACTIONCONTENT);

                                    if (para.RECORDLIST.COMDATE != null)
                                        returnIntent.putExtra("ComDate", para.RECORDLIST.COMDATE);

                                    if (para.RECORDLIST.COMINFOID != null)
                                        returnIntent.putExtra("ComInfoId", para.RECORDLIST.COMINFOID);

                                    if (para.RECORDLIST.COMMUNICATIONACTION.PRIMARYACTION != null) {
                                        returnIntent.putExtra("PrimaryId", para.RECORDLIST.COMMUNICATIONACTION.PRIMARYACTION.ID);
                                        returnIntent.putExtra("PrimaryLabel", para.RECORDLIST.COMMUNICATIONACTION.PRIMARYACTION.LABEL);
                                    }
                                    if (para.RECORDLIST.COMMUNICATIONACTION.SECONDARYACTION != null) {
                                        returnIntent.putExtra("SecondaryId", para.RECORDLIST.COMMUNICATIONACTION.SECONDARYACTION.ID);
                                        returnIntent.putExtra("SecondaryLabel", para.RECORDLIST.COMMUNICATIONACTION.SECONDARYACTION.LABEL);
                                    }

                                    // A missing or empty PENDINGCOUNT is returned as "0".
                                    if (para.RECORDLIST.PENDINGCOUNT != null && !para.RECORDLIST.PENDINGCOUNT.equals("")) {
                                        returnIntent.putExtra("PendingCount", para.RECORDLIST.PENDINGCOUNT);

                                    } else {
                                        returnIntent.putExtra("PendingCount", "0");
                                    }
                                }

                                // Only a position passed with the launch updates the shared
                                // Basiclist entry, and only when that entry is this member: a
                                // missing extra reads as -1, and screens opened from outside the
                                // list pass 0.
                                if (position >= 0 && position < AppState.getInstance().Basiclist.size()
                                        && AppState.getInstance().Basiclist.get(position).MATRIID.equalsIgnoreCase(MatriId)) {
                                    AppState.getInstance().Basiclist.get(position).LASTCOMMUNICATION = 35;
                                }

                            } else {
                                AnalyticsManager.sendErrorCode(para.ERRCODE, Constants.str_ExURL, TAG);
                                if (para.MEMBERSTATUS == 3) {
                                    Config.getInstance().updateMemberStatusInShared(para.MEMBERSTATUS, reply_activity.this);
                                    if (Config.getInstance().bouncedEmailCheck(reply_activity.this)) {
                                        return;
                                    }
                                }
                                // Failure text comes from OUTPUTMESSAGE when present, otherwise
                                // from the "error" + ERRCODE string resource.
                                if (para.OUTPUTMESSAGE != null) {
                                    Config.getInstance().showToast(getApplicationContext(), para.OUTPUTMESSAGE);
                                } else
                                    Config.getInstance().showToast(getApplicationContext(), getResources().getIdentifier("error" + para.ERRCODE, "string", this.getPackageName()));
                            }
                        } else if (resulttype == 4) { // Not Interested

                            // Not-interested result: the sent-text panel and its separator are
                            // shown before the outcome is checked.
                            new_reply_edit.setVisibility(View.GONE);
                            new_reply_edit_after_result.setVisibility(View.VISIBLE);
                            new_reply_separator.setVisibility(View.VISIBLE);
                            unified_after_reply.setText(new_inbox_reply_msg);

                            // On success the record is copied back with code 4, and backToHome
                            // closes the screen.
                            if (para.RESPONSECODE == 1) {
                                String msg = getString(R.string.vew_cmm_msg3);
                                Config.getInstance().showToast(getApplicationContext(), msg);
                                AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY,
                                        GAVariables.EVENT_ACTION, GAVariables.EVENT_LABEL);
                                returntype = 4;
                                if (para.RECORDLIST != null) {
                                    if (para.RECORDLIST.COMACTIONTAG != null)
                                        returnIntent.putExtra("ComActionTag", para.RECORDLIST.COMACTIONTAG);
                                    returnIntent.putExtra("ComActionType", para.RECORDLIST.COMACTIONTYPE);

                                    if (para.RECORDLIST.COMACTIONHEADING != null)
                                        returnIntent.putExtra("ComActionHeading", para.RECORDLIST.COMACTIONHEADING);
                                    if (para.RECORDLIST.COMACTIONCONTENT != null)
                                        returnIntent.putExtra("ComActionContent", para.RECORDLIST.COMACTIONCONTENT);

                                    if (para.RECORDLIST.COMDATE != null)
                                        returnIntent.putExtra("ComDate", para.RECORDLIST.COMDATE);

                                    if (para.RECORDLIST.COMMUNICATIONACTION.PRIMARYACTION != null) {
                                        returnIntent.putExtra("PrimaryId", para.RECORDLIST.COMMUNICATIONACTION.PRIMARYACTION.ID);
                                        returnIntent.putExtra("PrimaryLabel", para.RECORDLIST.COMMUNICATIONACTION.PRIMARYACTION.LABEL);
                                    }
                                    if (para.RECORDLIST.COMMUNICATIONACTION.SECONDARYACTION != null) {
                                        returnIntent.putExtra("SecondaryId", para.RECORDLIST.COMMUNICATIONACTION.SECONDARYACTION.ID);
                                        returnIntent.putExtra("SecondaryLabel", para.RECORDLIST.COMMUNICATIONACTION.SECONDARYACTION.LABEL);
                                    }

                                    if (para.RECORDLIST.PENDINGCOUNT != null && !para.RECORDLIST.PENDINGCOUNT.equals("")) {
                                        returnIntent.putExtra("PendingCount", Integer.parseInt(para.RECORDLIST.PENDINGCOUNT));

                                    } else {
                                        returnIntent.putExtra("PendingCount", "0");
                                    }
                                }
                                backToHome();
                            } else if (para.RESPONSECODE == 2){
                                AnalyticsManager.sendErrorCode(para.ERRCODE, Constants.str_ExURL, TAG);
                                if (para.MEMBERSTATUS == 3) {
                                    Config.getInstance().updateMemberStatusInShared(para.MEMBERSTATUS, reply_activity.this);
                                    if (Config.getInstance().bouncedEmailCheck(reply_activity.this)) {
                                        return;
                                    }
                                }
                                String msg = para.MESSAGE;
                                Config.getInstance().showToast(getApplicationContext(), msg);
                            }
                        }
                    }

                    // Pass the communication details back to the caller
                    if (para.RESPONSECODE == 1) {
                        // This block runs after the per-code branches, for 1040 as well, and its
                        // putExtra calls replace earlier values under the same keys, so these
                        // values are what the caller receives.
                        if (para.RECORDLIST != null) {
                            if (para.RECORDLIST.COMACTIONTAG != null)
                                returnIntent.putExtra("ComActionTag", para.RECORDLIST.COMACTIONTAG);
                            returnIntent.putExtra("ComActionType", para.RECORDLIST.COMACTIONTYPE);

                            if (para.RECORDLIST.COMACTIONHEADING != null)
                                returnIntent.putExtra("ComActionHeading", para.RECORDLIST.COMACTIONHEADING);
                            if (para.RECORDLIST.COMACTIONCONTENT != null)
                                returnIntent.putExtra("ComActionContent", para.RECORDLIST.COMACTIONCONTENT);

                            if (para.RECORDLIST.COMDATE != null)
                                returnIntent.putExtra("ComDate", para.RECORDLIST.COMDATE);

                            if (para.RECORDLIST.COMMUNICATIONACTION.PRIMARYACTION != null) {
                                returnIntent.putExtra("PrimaryId", para.RECORDLIST.COMMUNICATIONACTION.PRIMARYACTION.ID);
                                returnIntent.putExtra("PrimaryLabel", para.RECORDLIST.COMMUNICATIONACTION.PRIMARYACTION.LABEL);
                            }
                            if (para.RECORDLIST.COMMUNICATIONACTION.SECONDARYACTION != null) {
                                returnIntent.putExtra("SecondaryId", para.RECORDLIST.COMMUNICATIONACTION.SECONDARYACTION.ID);
                                returnIntent.putExtra("SecondaryLabel", para.RECORDLIST.COMMUNICATIONACTION.SECONDARYACTION.LABEL);
                            }

                            if (para.RECORDLIST.PENDINGCOUNT != null && !para.RECORDLIST.PENDINGCOUNT.equals("")) {
                                returnIntent.putExtra("PendingCount", para.RECORDLIST.PENDINGCOUNT);

                            } else {
                                returnIntent.putExtra("PendingCount", "0");
                            }
                        }
                    } else {
                        // Only a failed reply or send re-enables the button that the tap disabled.
                        if (resulttype == 2 || resulttype == 30)
                            new_vcmmn_reply.setEnabled(true);
                        // Marks the failures already reported above (status-3 responses, every
                        // failed send and a not-interested RESPONSECODE 2) so each error code is
                        // sent once; for example, a reply failing with RESPONSECODE 3 is reported
                        // here.
                        boolean reported = (para.RESPONSECODE == 2 && para.MEMBERSTATUS == 3) || resulttype == 30
                                || (resulttype == 4 && para.RESPONSECODE == 2);
                        if (!reported)
                            AnalyticsManager.sendErrorCode(para.ERRCODE, Constants.str_ExURL, TAG);
                        // A MEMBERSTATUS of 3 is stored even when the bounced-email check was
                        // already run above.
                        if (para.MEMBERSTATUS == 3) {
                            Config.getInstance().updateMemberStatusInShared(para.MEMBERSTATUS, reply_activity.this);
                        }
                    }
                }

            } else {
                // A null response body is treated as a network problem, and the view is left
                // unchanged.
                Config.getInstance().reportNetworkProblem();
            }
        } catch (Exception e) {
            // Any exception while parsing or updating views is logged through ExceptionTrack, and
            // the screen stays as it is.
            exe_track.TrackLog(e);
        }

    }

    @Override
    public void onResume() {
        // A draft picked in the draft list replaces the editor's text once; other resumes keep
        // the typed text. The draft label is refreshed after returning from the draft list.
        super.onResume();
        if (AppState.getInstance().DraftSelected != null) {
            new_viewcmmn_msg_det.setText(Constants.fromAppHtml(AppState.getInstance().DraftSelected));
            AppState.getInstance().DraftSelected = null;
        }

        //Draft UI Changes
        String draft_string = "";
        // Same thresholds as in onCreate, so a draft stored from the draft list shows up in the
        // label here, for example a count of 1 reads "1 Draft".
        if (AppState.getInstance().draftcount <= 0) {
            btn_vp_draft.setVisibility(View.GONE);
        } else if (AppState.getInstance().draftcount <= 1) {
            draft_string = " Draft";
        } else {
            draft_string = " Drafts";
        }
        btn_vp_draft.setText(AppState.getInstance().draftcount + draft_string);
    }


    /**********For InsertDraft Api Call**********/

    private void callInsertDraftService() {
        Handler handler = new Handler();

        handler.postDelayed(new BMThread() {
            @Override
            public void run() {

                // The draft is named from the count read when the runnable runs: with one draft
                // stored the new one is named "Draft 2", and the static mail_msg supplies the
                // text.
                Call<CommunicationListResponse> call = RetroApiCall.draftinfoapi2(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE,
                        Constants.constructApiUrlMap(new ApiUrlBuilder()
                                .buildUrl("insertdraft", new String[]{mail_msg, "Draft " + (AppState.getInstance().draftcount + 1)})));
                ApiClient.getInstance().enqueue(call, mListener, 1316);

            }
        }, 1000);
    }


}
