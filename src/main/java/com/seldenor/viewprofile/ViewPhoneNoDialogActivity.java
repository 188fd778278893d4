/*
 * Dialog-style screen that shows a profile's phone numbers, a membership step before them, or an
 * upgrade prompt, chosen from the intent extras. onCreate picks one of four layouts and may queue
 * a Retrofit request through ApiClient, with this activity as the listener. onReceiveResult fills
 * the screen for request type 1031 (ContactDetails) or 1259 (MembershipInfo), and onClick handles
 * calling, WhatsApp, reporting, upgrading, Send Interest and the deferred number fetch. Fetched
 * numbers are kept in static fields so the click handlers can dial them. Every finish() call sets
 * the result from returntype and returnIntent, and blocked profiles go through
 * showBlockIgnoreAlert, which schedules an UnblockRequestRunnable before continuing.
 */
package com.seldenor.viewprofile;

import RetrofitBase.BmApiInterface;

import de.hdodenhof.circleimageview.CircleImageView;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.LogBuilder;
import com.seldenor.home.BaseActivity;
import com.seldenor.safematrimony.ReportAbuseActivity;
import com.seldenor.upgrade.UpgradeMain;

import app.api.ApiClient;
import app.api.ResponseListener;

import app.model.ContactDetails;
import app.model.MembershipInfo;

import app.params.ApiUrlBuilder;

import app.prefs.PreferenceStore;

import app.state.LoginState;

import app.util.UiHelper;

import java.net.URLEncoder;

import retrofit2.Call;
import retrofit2.Response;

public class ViewPhoneNoDialogActivity extends BaseActivity implements View.OnClickListener, ResponseListener, View.OnLongClickListener {
    public static final String TAG = LogBuilder.makeLogTag("ViewPhoneNoDialogActivity");
    /**
     * Result data that finish() hands back. It is created in onCreate and filled by
     * onReceiveResult with communication-action extras only after a successful 1031 response.
     */
    public Intent returnIntent;
    public ImageView image;
    public Bitmap bmp;
    public String Member_Name, member_gender;
    /**
     * These are static, so values written by one instance stay visible to later instances.
     * onReceiveResult writes MobileNo and ParentContact, and onClick and openWhatsApp read them.
     */
    public static String ParentContact, MobileNo, PhoneNo;
    public TextView txt_view_vp_mobile_no, txt_View_parent_number, issue_txt, issue_click, txt_view_vp_phone_no_det;
    public String MatriId, Contact_Person;
    /**
     * Assigned only when the intent has a blocked_profile extra. The value "Y", in any case, makes
     * callSMSActivity and callExpressSendMail ask for an unblock before they continue.
     */
    public String blocked_profile;
    public int COMMUNICATION_ID;
    public Integer position = 0;
    /**
     * Result code that finish() reports. It stays 0 unless a number view succeeds (1031) or Send
     * Interest is tapped (1086).
     */
    public int returntype;
    /**
     * Comes from the Horo_Protected extra. "C", "R" or "Y" (Y in any case) sends onCreate straight
     * to the number request. On the protected-number screen, "C" in any case hides the SMS option
     * and picks the msg text over msg_sms.
     */
    public String protectedFlag;
    public boolean isPhoneViewFromOwnProf;
    /**
     * Created while the activity is constructed, so it posts to that thread's looper. It is used
     * only for the own-profile request, which is delayed by 500 ms.
     */
    public final Handler vpHandler = new Handler();
    public LinearLayout vp_phone_no_layout, vp_phone_no_details_layout, vp_phone_no_ProgressBar, vp_phone_no_ProgressBar_phone, vp_phone_no_outer_layout;
    public TableLayout vp_phone_no_inner_layout;
    public RelativeLayout phone_count_layout;

    public final String ignored_profile = null;
    public ExceptionTrack exe_track = ExceptionTrack.getInstance();
    /**
     * One Retrofit service per activity instance. UnblockRequestRunnable reaches it through this
     * field instead of creating its own.
     */
    public BmApiInterface RetroApiCall = UiHelper.createService(BmApiInterface.class);
    /**
     * Every enqueue in this activity and in UnblockRequestRunnable passes this listener, so all
     * responses come back to onReceiveResult or onReceiveError.
     */
    public ResponseListener mListener = this;
    /**
     * Order of the checks decides the screen. A C/R/Y protectedFlag fetches contact details (1031)
     * at once, even for the member's own id. A Member_type of "P" viewing another id first fetches
     * membership details (1259) and leaves the number fetch to a button tap. The member's own id
     * fetches 1031 after 500 ms. Anything else shows the paid-member prompt and sends no request.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        AnalyticsManager.initializeAnalyticsTracker(getApplicationContext());

        Intent intent = getIntent();
        MatriId = intent.getStringExtra("MatriId");

        // Marks this page as open. onPause sets it back to 0.
        Constants.viewphonenopage = 1;

        // Bounced-email check runs only when viewing another member's id. If it returns true,
        // onCreate stops here before any layout, avatar or returnIntent is set up.
        if (!(AppState.getInstance().getMemberMatriID().equalsIgnoreCase(MatriId))) {
            if (Config.getInstance().bouncedEmailCheck(ViewPhoneNoDialogActivity.this))
                return;
        }

        overridePendingTransition(
                R.anim.slide_in_from_top,
                R.anim.slide_in_from_bottom);

        // requestWindowFeature has to run before the setContentView calls below, because the
        // platform rejects window features once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        returnIntent = new Intent();
        isPhoneViewFromOwnProf = getIntent().getBooleanExtra("PhoneViewFromOwnProf", false);
        if (getIntent().getStringExtra("blocked_profile") != null) {
            blocked_profile = getIntent().getStringExtra("blocked_profile");
        }

        // position defaults to 0 and is passed on to EIActivity by callExpressSendMail.
        position = getIntent().getIntExtra("position", 0);

        image = (ImageView) findViewById(R.id.comm_image);

        // getExtras() must not be null at this point. The bitmap itself may be missing, in which
        // case bmp stays null and a placeholder avatar is shown wherever the photo would go.
        bmp = getIntent().getExtras().getParcelable("imagebitmap");

        Member_Name = getIntent().getStringExtra("Member_Name");
        member_gender = getIntent().getStringExtra("viewprofilegender");

        String Member_type = getIntent().getStringExtra("Member_type");

        protectedFlag = getIntent().getStringExtra("Horo_Protected");

        // Member_Name must be present in the intent, or this call throws. The values "Later" and
        // "OnRequest" are replaced by the generic R.string.mem text before any screen shows the
        // name.
        if (Member_Name.equalsIgnoreCase("Later") || Member_Name.equalsIgnoreCase("OnRequest"))
            Member_Name = getString(R.string.mem);

        // content is used only in the paid-member branch. When UiHelper.isMemberGender("M") is
        // true the on_her_ph wording is used, otherwise on_his_ph. The name is wrapped in a Font
        // tag that Constants.fromAppHtml renders later.
        String content;
        if (UiHelper.isMemberGender("M"))
            content = getString(R.string.con_wth) + " " + "<Font color='#515050'>"
                    + Member_Name + "</Font> " + getString(R.string.on_her_ph) + ". " + getString(R.string.bec_paid_nw);
        else
            content = getString(R.string.con_wth) + " " + "<Font color='#515050'>"
                    + Member_Name + "</Font> " + getString(R.string.on_his_ph) + ". " + getString(R.string.bec_paid_nw);

        // Protected-profile path. The details block and inner table stay hidden and only the
        // spinner shows. The 1031 response then becomes either the number table or the
        // protected-number screen in onReceiveResult.
        if (protectedFlag != null && (protectedFlag.equals("C") || protectedFlag.equals("R") || protectedFlag.equalsIgnoreCase("Y"))) {
            setContentView(R.layout.vp_phone_no);
            vp_phone_no_layout = (LinearLayout) findViewById(R.id.vp_phone_no_layout);
            vp_phone_no_details_layout = (LinearLayout) findViewById(R.id.vp_phone_no_details_layout);
            vp_phone_no_inner_layout = (TableLayout) findViewById(R.id.vp_phone_no_inner_layout);
            vp_phone_no_ProgressBar = (LinearLayout) findViewById(R.id.vp_phone_no_ProgressBar);
            vp_phone_no_details_layout.setVisibility(View.GONE);
            vp_phone_no_inner_layout.setVisibility(View.GONE);

            vp_phone_no_layout.setVisibility(View.VISIBLE);
            // Request is built inside a Runnable posted through the object that
            // setVisibilityWithHandler returns. It is sent on a later turn of the message loop,
            // not during onCreate itself.
            UiHelper.setVisibilityWithHandler(vp_phone_no_ProgressBar, View.VISIBLE).post(new Runnable() {
                @Override
                public void run() {
                    Bundle profileBundle = new Bundle();
                    profileBundle.putString("MatriId", MatriId);
                    profileBundle.putString("urlConstant", "ViewPhoneNo");

                    // First argument is the version string: whatever appendVersionPrefix writes
                    // with "~", followed by Constants.APPVERSIONCODE. Second is the parameter map
                    // from the ViewPhoneNo URL constant and this profile id. The same pattern is
                    // used for every request in this file.
                    StringBuilder versionBuilder = new StringBuilder();
                    UiHelper.appendVersionPrefix(versionBuilder, "~");
                    Call<ContactDetails> call = RetroApiCall.appviewphoneno(versionBuilder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().
                            buildUrl("ViewPhoneNo", new String[]{MatriId})));
                    // 1031 is the request type that onReceiveResult switches on. The call is also
                    // added to ApiClient.pendingCalls.
                    ApiClient.getInstance().enqueue(call, mListener, 1031);
                    ApiClient.pendingCalls.add(call);

                }
            });
        }

        else if (Member_type.equals("P") && !(AppState.getInstance().getMemberMatriID().equals(MatriId))) {
            // Reached only when the profile is not protected. Request 1259 loads the membership
            // panel. The numbers are fetched only after a tap on btn_vp_view_phone_no, in onClick.
            setContentView(R.layout.vp_phone_no);
            vp_phone_no_details_layout = (LinearLayout) findViewById(R.id.vp_phone_no_details_layout);
            vp_phone_no_outer_layout = (LinearLayout) findViewById(R.id.vp_phone_no_outer_layout);
            vp_phone_no_ProgressBar_phone = (LinearLayout) findViewById(R.id.vp_phone_no_ProgressBar_phone);
            vp_phone_no_ProgressBar = (LinearLayout) findViewById(R.id.vp_phone_no_ProgressBar);
            vp_phone_no_inner_layout = (TableLayout) findViewById(R.id.vp_phone_no_inner_layout);
            // Details stay hidden until a 1259 response with RESPONSECODE 1 and ERRORCODE 0 shows
            // them together with vp_phone_no_outer_layout.
            vp_phone_no_details_layout.setVisibility(View.GONE);


            UiHelper.setVisibilityWithHandler(vp_phone_no_ProgressBar_phone, View.VISIBLE).post(new Runnable() {
                @Override
                public void run() {
                    Bundle profileBundle = new Bundle();
                    profileBundle.putString("MatriId", MatriId);
                    profileBundle.putString("urlConstant", "ViewPhoneNo");

                    StringBuilder versionBuilder = new StringBuilder();
                    UiHelper.appendVersionPrefix(versionBuilder, "~");
                    Call<MembershipInfo> call = RetroApiCall.memberdashboard(versionBuilder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().
                            buildUrl("ViewPhoneNo", new String[]{MatriId})));
                    ApiClient.getInstance().enqueue(call, mListener, 1259);
                    ApiClient.pendingCalls.add(call);

                }
            });

        }

        else if (AppState.getInstance().getMemberMatriID().equals(MatriId)) {
            // Own profile with no protection flag: the same 1031 fetch as the protected path, but
            // the spinner is shown directly and the request waits a fixed 500 ms on vpHandler.
            setContentView(R.layout.vp_phone_no);
            vp_phone_no_layout = (LinearLayout) findViewById(R.id.vp_phone_no_layout);
            vp_phone_no_details_layout = (LinearLayout) findViewById(R.id.vp_phone_no_details_layout);
            vp_phone_no_inner_layout = (TableLayout) findViewById(R.id.vp_phone_no_inner_layout);
            vp_phone_no_ProgressBar = (LinearLayout) findViewById(R.id.vp_phone_no_ProgressBar);
            vp_phone_no_details_layout.setVisibility(View.GONE);
            vp_phone_no_inner_layout.setVisibility(View.GONE);
            vp_phone_no_layout.setVisibility(View.VISIBLE);
            vp_phone_no_ProgressBar.setVisibility(View.VISIBLE);

            vpHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Bundle profileBundle = new Bundle();
                    profileBundle.putString("MatriId", MatriId);
                    profileBundle.putString("urlConstant", "ViewPhoneNo");

                    StringBuilder versionBuilder = new StringBuilder();
                    UiHelper.appendVersionPrefix(versionBuilder, "~");
                    Call<ContactDetails> call = RetroApiCall.appviewphoneno(versionBuilder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().
                            buildUrl("ViewPhoneNo", new String[]{MatriId})));
                    ApiClient.getInstance().enqueue(call, mListener, 1031);
                    ApiClient.pendingCalls.add(call);

                }
            }, 500);

        } else {
            // Showing Paid member request
            setContentView(R.layout.paidmember);
            // Paid-member prompt. No request is sent; the dialog offers an offer banner, Send
            // Interest (comm_right_action) and close, all handled in onClick.
            image = (ImageView) findViewById(R.id.comm_image);
            final TextView offer_term = (TextView) findViewById(R.id.comm_msg_det);
            TextView comm_right_action_upgrade = (TextView) findViewById(R.id.comm_left_action);
            comm_right_action_upgrade.setVisibility(View.GONE);

            TextView comm_right_action_close = (TextView) findViewById(R.id.comm_left_action_close);

            RelativeLayout upg_layout = (RelativeLayout) findViewById(R.id.offer_layout);
            upg_layout.setOnClickListener(this);
            TextView upg_text = (TextView) findViewById(R.id.offer_txt);
            // Banner text is chosen in this order: the stored offer when it is non-empty;
            // otherwise the generic speed-up text for member type "F"; otherwise the banner stays
            // hidden.
            final String UPG_MSG = AppState.getInstance().StoredOffer;
            final String UPG_MSG1 = getString(R.string.speedup_your_partener_search);
            if (UPG_MSG != null && !UPG_MSG.equals("")) {
                upg_layout.setVisibility(View.VISIBLE);
                upg_text.setVisibility(View.VISIBLE);
                upg_text.setText(UPG_MSG);
            } else {
                upg_layout.setVisibility(View.GONE);
                upg_text.setVisibility(View.GONE);
            }
            if (UiHelper.isMemberType("F") && (UPG_MSG == null || UPG_MSG.equals(""))) {
                upg_layout.setVisibility(View.VISIBLE);
                upg_text.setVisibility(View.VISIBLE);
                upg_text.setText(UPG_MSG1);
            }
            TextView comm_right_action_send = (TextView) findViewById(R.id.comm_right_action);
            comm_right_action_close.setVisibility(View.VISIBLE);

            comm_right_action_close.setOnClickListener(this);
            comm_right_action_send.setOnClickListener(this);
            // Only the presence of the VIEW_PHONE_CHAT extra is checked. Any non-null value
            // switches to the chat wording instead of content.
            if (getIntent().getStringExtra("VIEW_PHONE_CHAT") != null)
                offer_term.setText(Constants.fromAppHtml("Become a paid member and Chat with " + "<Font color='#515050'>" + Member_Name + "</Font>" + " directly!"));
            else
                offer_term.setText(Constants.fromAppHtml(content));

            // With no photo, a viewer whose gender is "M" gets the f placeholder and anyone else
            // gets the m placeholder. The early return skips the circle crop below.
            if (bmp == null) {
                if (AppState.getInstance().getMemberGender().equalsIgnoreCase("M"))
                    image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.add_photo_f_75x75_avatar));
                else
                    image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.add_photo_m_75x75_avatar));
                return;
            }
            // Crop the profile photo into a circle
            final Bitmap croppedImage = Bitmap.createBitmap(bmp.getWidth(),
                    bmp.getHeight(), Bitmap.Config.ARGB_8888);
            // Circle crop: a transparent ARGB_8888 bitmap the size of the photo gets a filled
            // circle, then the photo is drawn over it with SRC_IN so only pixels inside the circle
            // remain. For a 151×100 photo, integer halves give centre (75.7, 50.7) and radius
            // 75.1, so the circle follows the width and is clipped at top and bottom.
            if (croppedImage != null) {
                Canvas c1 = new Canvas(croppedImage);
                Paint paint2 = new Paint();
                Rect dest = new Rect(0, 0, bmp.getWidth(), bmp.getHeight());
                paint2.setAntiAlias(true);
                c1.drawARGB(0, 0, 0, 0);
                // SRC_IN keeps only the destination's alpha, so this colour never shows; only its
                // opaque alpha marks the circle.
                paint2.setColor(0xff424242);
                c1.drawCircle(bmp.getWidth() / 2 + 0.7f,
                        bmp.getHeight() / 2 + 0.7f, bmp.getWidth() / 2 + 0.1f,
                        paint2);
                paint2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                c1.drawBitmap(bmp, dest, dest, paint2);
            }
            image.setImageBitmap(croppedImage);

        }
    }

    /**
     * Every request this screen starts is also added to ApiClient.pendingCalls.
     * ApiClient.cancelAll() runs here before the base class teardown.
     */
    @Override
    public void onDestroy() {
        ApiClient.cancelAll();
        super.onDestroy();
    }

    /**
     * One click handler for every view this activity registers. User_Domain comes from the
     * RememberPassword preferences, defaults to "", and is used only in analytics labels.
     */
    @Override
    public void onClick(View v) {
        String User_Domain = (String) UiHelper.buildParamAlt("RememberPassword","User_Domain","");

        switch (v.getId()) {

            // MobileNo is preferred over PhoneNo, and nothing happens if neither is set. The
            // MobileNo stored by onReceiveResult already holds the country code and a space, so
            // "44 7000" becomes "tel:+44 7000".
            case R.id.vphone_call:
            case R.id.txt_view_vp_mobile_no: {

                String PhNo = null;
                if (MobileNo != null && MobileNo.length() > 0) {

                    PhNo = "+" + String.valueOf(MobileNo);
                } else if (PhoneNo != null && PhoneNo.length() > 0) {

                    PhNo = "+" + String.valueOf(PhoneNo);
                }

                if (PhNo != null && PhNo.length() > 0) {
                    // finish() runs first so the result is set and the dialog closes. ACTION_DIAL
                    // only opens the dialer with the number filled in; it does not place the call.
                    finish();

                    Intent call_two2 = new Intent(Intent.ACTION_DIAL);

                    call_two2.setData(Uri.parse("tel:" + PhNo));
                    startActivity(call_two2);
                    AnalyticsManager.sendEvent("ViewPhoneNo-" + User_Domain, User_Domain + ":ViewProfile", "View-CallNow");
                }
                break;
            }
            // Same flow for the second number, which onReceiveResult stores in ParentContact from
            // the PHONENO field. No analytics event is sent here.
            case R.id.txt_View_parent_number: {

                String ParentNo = null;
                if (ParentContact != null && ParentContact.length() > 0) {

                    ParentNo = "+" + ParentContact;
                }

                if (ParentNo != null && ParentNo.length() > 0) {
                    finish();
                    Intent call_two2 = new Intent(Intent.ACTION_DIAL);

                    call_two2.setData(Uri.parse("tel:" + ParentNo));
                    startActivity(call_two2);
                }
                break;
            }
            case R.id.vp_whatsApp: {
                // Passes MobileNo as stored, without the "+" that the dial paths add.
                openWhatsApp(MobileNo);
                break;
            }
            // Always closes. Members whose type is not "P" are also sent to UpgradeMain.
            case R.id.offer_layout: {
                finish();
                if (!AppState.getInstance().getMemberType().equals("P"))
                    UiHelper.startActivityOf(ViewPhoneNoDialogActivity.this,UpgradeMain.class);
                break;
            }
            case R.id.issue_txt: {
                callReportAbuse();
                break;
            }
            // Second step of the Member_type "P" path. It looks the views up again in the same
            // vp_phone_no layout, shows the spinner and sends request 1031 after 200 ms. With no
            // network, nothing changes.
            case R.id.btn_vp_view_phone_no: {

                if (Config.getInstance().isNetworkAvailable()) {

                    vp_phone_no_details_layout = (LinearLayout) findViewById(R.id.vp_phone_no_details_layout);
                    vp_phone_no_inner_layout = (TableLayout) findViewById(R.id.vp_phone_no_inner_layout);
                    vp_phone_no_layout = (LinearLayout) findViewById(R.id.vp_phone_no_layout);
                    vp_phone_no_ProgressBar = (LinearLayout) findViewById(R.id.vp_phone_no_ProgressBar);
                    vp_phone_no_details_layout.setVisibility(View.GONE);
                    vp_phone_no_inner_layout.setVisibility(View.GONE);
                    vp_phone_no_layout.setVisibility(View.VISIBLE);
                    UiHelper.setVisibilityWithHandler(vp_phone_no_ProgressBar, View.VISIBLE).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Bundle profileBundle = new Bundle();
                            profileBundle.putString("MatriId", MatriId);
                            profileBundle.putString("urlConstant", "ViewPhoneNo");

                            StringBuilder versionBuilder = new StringBuilder();
                            UiHelper.appendVersionPrefix(versionBuilder, "~");
                            Call<ContactDetails> call = RetroApiCall.appviewphoneno(versionBuilder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().
                                    buildUrl("ViewPhoneNo", new String[]{MatriId})));
                            ApiClient.getInstance().enqueue(call, mListener, 1031);
                            ApiClient.pendingCalls.add(call);

                        }
                    }, 200);

                }
                break;
            }
            // Send Interest: returntype is set to 1086 before finishDialog so the result carries
            // it. callExpressSendMail then starts EIActivity or first asks to unblock.
            case R.id.comm_right_action: {
                returntype = 1086;
                finishDialog(v);
                callExpressSendMail();
                AnalyticsManager.sendEvent("EI", "ViewProfile", "Send Interest");
                break;
            }
            case R.id.comm_left_action_close:
            case R.id.comm_close:
                AnalyticsManager.sendEvent("ViewPhoneNo-" + User_Domain, User_Domain + ":ViewProfile", "Cancel");
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Long-pressing either number copies its shown text to the clipboard. Returning true for any
     * view consumes the long press, so no normal click follows it.
     */
    @Override
    public boolean onLongClick(View button) {
        switch (button.getId()) {

            case R.id.txt_view_vp_mobile_no: {
                copytoClipboard(txt_view_vp_mobile_no);

                break;
            }

            case R.id.txt_View_parent_number: {
                copytoClipboard(txt_View_parent_number);

                break;
            }
        }
        return true;
    }

    /**
     * Every finish() call, including those from onClick, onReceiveError and openWhatsApp, sets the
     * result from returntype and returnIntent first. overridePendingTransition comes right after
     * super.finish(), which is where the platform applies the exit animation.
     */
    @Override
    public void finish() {

        setResult(returntype, returnIntent);
        System.gc();
        super.finish();
        overridePendingTransition(R.anim.anim_slide_in_bottom_linear, R.anim.slide_out_to_bottom);

    }

    /**
     * Sets the result and exit animation the same way the finish() override does; only Send
     * Interest uses it.
     */
    private void finishDialog(View v) {
        setResult(returntype, returnIntent);
        finish();
        overridePendingTransition(R.anim.anim_slide_in_bottom_linear, R.anim.slide_out_to_bottom);
    }

    /**
     * Opens ReportAbuseActivity for the viewed id with flag_redeem 1 and the member name. The
     * issue_txt link on the number screen leads here.
     */
    private void callReportAbuse() {
        final Intent intent = new Intent(
                getApplicationContext(), ReportAbuseActivity.class);
        intent.putExtra("FRM_VIEWPROFILE_MATRIID", MatriId);
        intent.putExtra("flag_redeem", 1);
        intent.putExtra("redeem_name", Member_Name);
        startActivity(intent);
    }

    /**
     * selectedMsg 1 opens SMSActivity with the photo bitmap; any other value opens PMActivity with
     * the Member_Photo extra when present and sets AppState.draftprefill. With no network nothing
     * starts. Callers have already called finish(), so any activity started here is launched from
     * a finishing screen.
     */
    private void callSMSActivity(int selectedMsg) {
        if (Config.getInstance().isNetworkAvailable()) {

            Intent intent;
            if (selectedMsg == 1) {
                intent = new Intent(
                        BmAppstate.getInstance().getContext(), SMSActivity.class);
                intent.putExtra("BitmapImage", bmp);
                intent.putExtra("PHONEACTIVITY", "1");
            } else {
                intent = new Intent(
                        BmAppstate.getInstance().getContext(), PMActivity.class);
                if (getIntent().getStringExtra("Member_Photo") != null) {
                    intent.putExtra("MEMBERIMAGE",
                            getIntent().getStringExtra("Member_Photo"));
                }
                AppState.getInstance().draftprefill = true;
            }
            intent.putExtra("MatriId", MatriId);
            intent.putExtra("Member_Name", Member_Name);

            // A blocked profile gets type 1211 and a confirm alert instead of a direct start. For
            // 1211 the alert only schedules the unblock and never starts this intent.
            if (blocked_profile != null
                    && blocked_profile.equalsIgnoreCase("Y")) {
                intent.putExtra("type", 1211);
                intent.putExtra("blocked_profile", blocked_profile);
                intent.putExtra("IGNORED_PROFILE", ignored_profile);
                showBlockIgnoreAlert(1211, intent, ViewPhoneNoDialogActivity.this, getString(R.string.unblk_mem_confrm)
                        + Member_Name + "(" + MatriId + ") " + getResources().getString(R.string.unblk_mem_confrm_lang), "&BLK=1", MatriId);

            } else if (ignored_profile != null && ignored_profile.equalsIgnoreCase("Y")) {
                intent.putExtra("type", 1211);
                intent.putExtra("IGNORED_PROFILE", ignored_profile);
                intent.putExtra("blocked_profile", blocked_profile);
                showBlockIgnoreAlert(1211, intent, ViewPhoneNoDialogActivity.this, getString(R.string.rem_mem_confrm) + Member_Name + "(" + MatriId + ") " + getResources().getString(R.string.frm_ign_lst), "&IGN=1", MatriId);
            } else {
                // Request code 1 is used by every startActivityForResult in this file.
                startActivityForResult(intent, 1);
            }
        }
    }

    /**
     * Starts EIActivity for the viewed profile, passing the name, image extras, CommunicationId
     * and position. Blocked profiles first go through the unblock alert with type 1134, which
     * starts EIActivity right after the unblock is scheduled.
     */
    private void callExpressSendMail() {
        if (Config.getInstance().isNetworkAvailable()) {
            final Intent intent = new Intent(ViewPhoneNoDialogActivity.this,
                    EIActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // LoginState.loginId is shared static state; it is set to the viewed id in upper case
            // before EIActivity starts.
            LoginState.loginId = MatriId.toUpperCase();
            intent.putExtra("MatriId", MatriId);
            intent.putExtra("Member_Name", Member_Name);
            // CompressImage turns the ImageView's current picture into a Bundle, which is merged
            // into the intent's extras.
            intent.putExtras(Config.getInstance().CompressImage(image));
            intent.putExtra("CommunicationId", COMMUNICATION_ID);
            intent.putExtra("position", position);
            if (blocked_profile != null
                    && blocked_profile.equalsIgnoreCase("Y")) {
                // Type 17 goes to member type "F", type 30 to all others. The same rule applies in
                // the ignored branch.
                if (UiHelper.isMemberType("F"))
                    intent.putExtra("type", 17);
                else
                    intent.putExtra("type", 30);
                intent.putExtra("blocked_profile", blocked_profile);
                intent.putExtra("IGNORED_PROFILE", ignored_profile);
                showBlockIgnoreAlert(1134, intent, ViewPhoneNoDialogActivity.this, getString(R.string.unblk_mem_confrm)
                        + Member_Name + "(" + MatriId + ") " + getResources().getString(R.string.unblk_mem_confrm_lang), "&BLK=1", MatriId);
            } else if (ignored_profile != null && ignored_profile.equalsIgnoreCase("Y")) {
                if (UiHelper.isMemberType("F"))
                    intent.putExtra("type", 17);
                else
                    intent.putExtra("type", 30);
                intent.putExtra("IGNORED_PROFILE", ignored_profile);
                intent.putExtra("blocked_profile", blocked_profile);
                showBlockIgnoreAlert(1134, intent, ViewPhoneNoDialogActivity.this, getString(R.string.rem_mem_confrm)
                        + Member_Name + "(" + MatriId + ") " + getResources().getString(R.string.frm_ign_lst), "&IGN=1", MatriId);
            } else {
                startActivityForResult(intent, 1);
            }
        }
    }

    /**
     * Confirm dialog that back or an outside tap cannot dismiss. "No" only dismisses it. "Yes"
     * schedules UnblockRequestRunnable 500 ms later with mId and text ("&BLK=1" or "&IGN=1"),
     * then, for any type other than 1211, starts the prepared intent at once with request code 1,
     * without waiting for the unblock response.
     */
    private void showBlockIgnoreAlert(final int type,
                                      final Intent intent, final Activity activity, final String message,
                                      final String text, final String mId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MyAlertDialogStyle);
        builder.setTitle(getString(
                R.string.app_name))
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton("No",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.cancel();
                            }
                        });


        builder.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Remove the profile from the block or ignore list before continuing
                        Handler handlerObj = new Handler();
                        // Handler is bound to the looper of the thread running the click. The
                        // runnable keeps a reference to the activity, so the request is still sent
                        // after the dialog and the activity close.
                        handlerObj.postDelayed(new UnblockRequestRunnable(ViewPhoneNoDialogActivity.this, mId, text), 500);

                        dialog.cancel();
                        if (type != 1211) {
                            startActivityForResult(intent, 1);
                        }

                    }
                });
        Dialog alertDialog = builder.create();
        // Callers reach this method after finish(), so show() runs on a finishing activity. Any
        // exception it throws is logged through exe_track instead of being passed up.
        try {
            alertDialog.show();
        } catch (Exception e) {
            exe_track.TrackLog(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsManager.initializeAnalyticsTracker(getApplicationContext());

    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears the flag that onCreate set to 1.
        Constants.viewphonenopage = 0;

    }

    /**
     * Copies the TextView's rendered text, not the HTML behind it. The mobile number is copied as
     * " +44 7000 ", with its spaces.
     */
    private void copytoClipboard(TextView textViewId) {
        ClipboardManager clipboard = null;

        clipboard = (ClipboardManager) getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);

        ClipData clip = ClipData.newPlainText("Text Label", textViewId.getText().toString());

        clipboard.setPrimaryClip(clip);

        Toast.makeText(getApplicationContext(), "Copied", Toast.LENGTH_SHORT).show();
    }

    /**
     * All views are looked up before the response is checked, because the error branches hide or
     * show them too. 1031 fills the number table, the protected-number screen or an error message;
     * 1259 fills the membership step. A null response only reports a network problem. Any
     * exception while handling a response is logged and replaced by the error70 message.
     */
    @Override
    @SuppressLint("StringFormatInvalid")
    public void onReceiveResult(int requestType, Response response, String tag) {

        TextView phone_id = (TextView) findViewById(R.id.txt_view_vp_phn_no_of);
        TextView id_no = (TextView) findViewById(R.id.txt_view_vp_id_no);
        TextView ID_PROTECTED = (TextView) findViewById(R.id.txt_view_vp_protected);

        TextView contact_details = (TextView) findViewById(R.id.contact_detail);
        View view_contact_details = findViewById(R.id.view_contact);
        LinearLayout header_contact = (LinearLayout) findViewById(R.id.header_contact);

        TextView textView_mobile_no_lbl = (TextView) findViewById(R.id.txt_view_vp_mobile_no_lbl);
        txt_view_vp_mobile_no = (TextView) findViewById(R.id.txt_view_vp_mobile_no);

        TextView textView_contact_person_lbl = (TextView) findViewById(R.id.txt_view_cnct_lbl);
        TextView textView_contact_person = (TextView) findViewById(R.id.txt_view_cnct);

        TextView textView_call_time_lbl = (TextView) findViewById(R.id.txt_view_ctocall_lbl);
        TextView textView_call_time = (TextView) findViewById(R.id.txt_view_ctocall);

        TextView textView_err_msg = (TextView) findViewById(R.id.txt_view_vp_phn_no_err_msg);

        TextView textView_parent_no_lbl = (TextView) findViewById(R.id.txt_View_parent);
        TextView textView_parent_colon = (TextView) findViewById(R.id.txt_View_parent_colon);
        txt_View_parent_number = (TextView) findViewById(R.id.txt_View_parent_number);

        TextView textView_txt_view_count = (TextView) findViewById(R.id.count_remain_value);
        TextView textView_txt_validity = (TextView) findViewById(R.id.validity_value);
        TextView textView_txt_renewal = (TextView) findViewById(R.id.expiry_value);

        TextView textView_content = (TextView) findViewById(R.id.noteContent);


        if (response != null) {

            try {

                switch (requestType) {
                    case 1031: {

                        ContactDetails conPhoneNoDetails = ApiClient.getInstance().parseResponse(response, ContactDetails.class);

                        int resultCode = conPhoneNoDetails.RESPONSECODE;


                        // Success needs RESPONSECODE 1 and ERRCODE 0; RESPONSECODE 2 is the error
                        // branch further down.
                        if (resultCode == 1) {

                            if (conPhoneNoDetails.ERRCODE == 0) {


                                String User_Domain = (String) PreferenceStore.of("RememberPassword").getValue("User_Domain", "");
                                AnalyticsManager.sendEvent("ViewPhoneNo-" + User_Domain, User_Domain + ":ViewProfile", "View");
                                Constants.viewnoalreadyviewed = 1;
                                vp_phone_no_layout = (LinearLayout) findViewById(R.id.vp_phone_no_layout);
                                vp_phone_no_details_layout = (LinearLayout) findViewById(R.id.vp_phone_no_details_layout);
                                LinearLayout report_layout = (LinearLayout) findViewById(R.id.Contact_issue);
                                // vp_phone_no_ProgressBar and vp_phone_no_inner_layout were
                                // assigned in onCreate or in the btn_vp_view_phone_no click. In
                                // the Member_type "P" path, that click is the only way a 1031
                                // request is sent.
                                vp_phone_no_ProgressBar.setVisibility(View.GONE);
                                vp_phone_no_details_layout.setVisibility(View.GONE);

                                vp_phone_no_layout.setVisibility(View.VISIBLE);
                                vp_phone_no_inner_layout.setVisibility(View.VISIBLE);


                                Button visit_whatsApp = (Button) findViewById(R.id.vp_whatsApp);
                                View view_add = findViewById(R.id.view_vp);
                                TextView issue_txt = (TextView) findViewById(R.id.issue_txt);
                                CircleImageView img_add_user = (CircleImageView) findViewById(R.id.comm_image_ph_detail);
                                visit_whatsApp.setVisibility(View.VISIBLE);


                                // Report text is filled only when REDEEMFLAG is 0. Its click
                                // listener and the WhatsApp listener are attached either way.
                                if (conPhoneNoDetails.REDEEMFLAG == 0) {

                                    report_layout.setVisibility(View.VISIBLE);
                                    if (AppState.getInstance().getMemberGender().equals("M"))
                                        issue_txt.setText(
                                                String.format(getResources().getString(R.string.concern_msg), getResources().getString(R.string.her)));
                                    else
                                        issue_txt.setText(
                                                String.format(getResources().getString(R.string.concern_msg), getResources().getString(R.string.his)));
                                    issue_txt.append(Constants.fromAppHtml("<u><b>" + getString(R.string.tap_here) + "</b></u>"));
                                }

                                issue_txt.setOnClickListener(this);
                                visit_whatsApp.setOnClickListener(this);
                                phone_id.setText(Constants.fromAppHtml(Member_Name));
                                id_no.setText("(" + MatriId + ")");


                                // Call-now button appears only for another member's profile. Its
                                // pronoun follows the viewer's gender, and a gender other than M
                                // or F keeps the layout's default text.
                                if (!MatriId.equals(AppState.getInstance().getMemberMatriID())) {

                                    TextView btn_vphone_call = (TextView) findViewById(R.id.vphone_call);
                                    btn_vphone_call.setVisibility(View.VISIBLE);
                                    if (AppState.getInstance().getMemberGender().equalsIgnoreCase("M"))
                                        btn_vphone_call.setText(
                                                String.format(getResources().getString(R.string.call_now_text), getResources().getString(R.string.her)));
                                    else if (AppState.getInstance().getMemberGender().equalsIgnoreCase("F"))
                                        btn_vphone_call.setText(
                                                String.format(getResources().getString(R.string.call_now_text), getResources().getString(R.string.him)));
                                    btn_vphone_call.setOnClickListener(this);

                                }

                                // Same placeholder rule and circle crop as in onCreate, applied
                                // here to the detail avatar.
                                if (bmp == null) {
                                    if (AppState.getInstance().getMemberGender().equalsIgnoreCase("M"))
                                        img_add_user.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.add_photo_f_75x75_avatar));
                                    else
                                        img_add_user.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.add_photo_m_75x75_avatar));
                                } else {
                                    final Bitmap croppedImage = Bitmap.createBitmap(bmp.getWidth(),
                                            bmp.getHeight(), Bitmap.Config.ARGB_8888);
                                    if (croppedImage != null) {
                                        Canvas c1 = new Canvas(croppedImage);
                                        Paint paint2 = new Paint();
                                        Rect dest = new Rect(0, 0, bmp.getWidth(), bmp.getHeight());
                                        paint2.setAntiAlias(true);
                                        c1.drawARGB(0, 0, 0, 0);
                                        paint2.setColor(0xff424242);
                                        c1.drawCircle(bmp.getWidth() / 2 + 0.7f,
                                                bmp.getHeight() / 2 + 0.7f, bmp.getWidth() / 2 + 0.1f,
                                                paint2);
                                        paint2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                                        c1.drawBitmap(bmp, dest, dest, paint2);
                                    }
                                    img_add_user.setImageBitmap(croppedImage);
                                }

                                phone_id.setVisibility(View.VISIBLE);
                                id_no.setVisibility(View.VISIBLE);
                                header_contact.setVisibility(View.VISIBLE);
                                contact_details.setVisibility(View.VISIBLE);
                                view_contact_details.setVisibility(View.VISIBLE);
                                view_add.setVisibility(View.VISIBLE);

                                // First letter is upper-cased for the cnt_detils heading, so "her"
                                // becomes "Her". gen stays "" when the viewer's gender is neither
                                // M nor F.
                                String gen = "";
                                if (AppState.getInstance().getMemberGender().equalsIgnoreCase("M")) {
                                    gen = getResources().getString(R.string.her).substring(0, 1).toUpperCase() + getResources().getString(R.string.her).substring(1);
                                } else if (AppState.getInstance().getMemberGender().equalsIgnoreCase("F")) {
                                    gen = getResources().getString(R.string.his).substring(0, 1).toUpperCase() + getResources().getString(R.string.his).substring(1);
                                }

                                contact_details.setText(String.format(getResources().getString(R.string.cnt_detils), gen));
                                phone_id.setText(Constants.fromAppHtml(Member_Name));
                                id_no.setText("(" + MatriId + ")");

                                TextView textView_mobile_no_lbl_colon = (TextView) findViewById(R.id.txt_view_vp_mobile_no_colon);
                                TextView textView_contact_person_lbl_colon = (TextView) findViewById(R.id.txt_view_cnct_colon);
                                TextView textView_call_time_lbl_colon = (TextView) findViewById(R.id.txt_view_ctocall_colon);

                                // Both branches pass COUNTRYCODE through getDecryptedPhoneDetails
                                // and append a space. The non-empty check only decides whether
                                // that prefix is used below. With COUNTRYCODE "44" and MOBILENO
                                // "7000" after getDecryptedPhoneDetails, MobileNo becomes "44
                                // 7000" and the row shows " +44 7000 ".
                                String CountryCode, CompleteMobileNo;

                                if (conPhoneNoDetails.PHONEDET.COUNTRYCODE != null && conPhoneNoDetails.PHONEDET.COUNTRYCODE.trim().length() > 0) {

                                    CountryCode = Config.getInstance().getDecryptedPhoneDetails(conPhoneNoDetails.PHONEDET.COUNTRYCODE);
                                    CountryCode = CountryCode + " ";
                                } else {
                                    CountryCode = Config.getInstance().getDecryptedPhoneDetails(conPhoneNoDetails.PHONEDET.COUNTRYCODE) + " ";
                                }


                                // MobileNo is static, so it is cleared first; otherwise a number
                                // from an earlier profile could be dialled when this response has
                                // none.
                                MobileNo = null;
                                if (conPhoneNoDetails.PHONEDET.MOBILENO != null && conPhoneNoDetails.PHONEDET.MOBILENO.trim().length() > 0) {
                                    if (conPhoneNoDetails.PHONEDET.COUNTRYCODE != null && conPhoneNoDetails.PHONEDET.COUNTRYCODE.trim().length() > 0) {
                                        CompleteMobileNo = Config.getInstance().getDecryptedPhoneDetails(conPhoneNoDetails.PHONEDET.MOBILENO);
                                        CompleteMobileNo = CountryCode + CompleteMobileNo;
                                        MobileNo = CompleteMobileNo;
                                    } else {
                                        CompleteMobileNo = Config.getInstance().getDecryptedPhoneDetails(conPhoneNoDetails.PHONEDET.MOBILENO);
                                        MobileNo = CompleteMobileNo;
                                    }
                                    textView_mobile_no_lbl.setVisibility(View.VISIBLE);
                                    textView_mobile_no_lbl_colon.setVisibility(View.VISIBLE);
                                    txt_view_vp_mobile_no.setVisibility(View.VISIBLE);
                                    txt_view_vp_mobile_no.setText(Constants.fromAppHtml("<Font color='#ff973e'>" + " +" + MobileNo + " " + "</Font>"));
                                    txt_view_vp_mobile_no.setOnClickListener(this);
                                    txt_view_vp_mobile_no.setOnLongClickListener(this);
                                }

                                // PHONENO follows the same country-code rule, is stored in
                                // ParentContact and shown underlined on the parent-number row with
                                // its own click and long-click handlers.
                                if (conPhoneNoDetails.PHONEDET.PHONENO != null && conPhoneNoDetails.PHONEDET.PHONENO.trim().length() > 0) {

                                    if (conPhoneNoDetails.PHONEDET.COUNTRYCODE != null && conPhoneNoDetails.PHONEDET.COUNTRYCODE.trim().length() > 0) {
                                        CompleteMobileNo = Config.getInstance().getDecryptedPhoneDetails(conPhoneNoDetails.PHONEDET.PHONENO);
                                        CompleteMobileNo = CountryCode + CompleteMobileNo;
                                        ParentContact = CompleteMobileNo;
                                    } else {
                                        CompleteMobileNo = Config.getInstance().getDecryptedPhoneDetails(conPhoneNoDetails.PHONEDET.PHONENO);
                                        ParentContact = CompleteMobileNo;
                                    }


                                    textView_parent_no_lbl.setVisibility(View.VISIBLE);
                                    textView_parent_colon.setVisibility(View.VISIBLE);
                                    txt_View_parent_number.setVisibility(View.VISIBLE);
                                    txt_View_parent_number.setText(Constants.fromAppHtml("<u> +" + ParentContact + " " + "</u>"));
                                    txt_View_parent_number.setOnClickListener(this);
                                    txt_View_parent_number.setOnLongClickListener(this);

                                }

                                // Contact person is shown only when the field is non-empty.
                                // Contact_Person is kept in a field because the relationship step
                                // below reuses it.
                                if (conPhoneNoDetails.PHONEDET.CONTACTPERSON != null && conPhoneNoDetails.PHONEDET.CONTACTPERSON.trim().length() > 0) {

                                    Contact_Person = Config.getInstance().getDecryptedPhoneDetails(conPhoneNoDetails.PHONEDET.CONTACTPERSON);

                                    textView_contact_person_lbl.setVisibility(View.VISIBLE);
                                    textView_contact_person_lbl_colon.setVisibility(View.VISIBLE);
                                    textView_contact_person.setVisibility(View.VISIBLE);
                                    textView_contact_person.setText(Constants.fromAppHtml(Contact_Person));
                                }

                                // Relationship is added in brackets unless it reads "Not
                                // available" in any case, for example "Name (Father)". This
                                // overwrites the text set just above.
                                if (conPhoneNoDetails.PHONEDET.RELATIONSHIP != null && conPhoneNoDetails.PHONEDET.RELATIONSHIP.trim().length() > 0) {
                                    String relationship = Config.getInstance().getDecryptedPhoneDetails(conPhoneNoDetails.PHONEDET.RELATIONSHIP);
                                    if (relationship != null && !(relationship.equalsIgnoreCase("Not available")))
                                        textView_contact_person.setText(Constants.fromAppHtml(Contact_Person + " (" + relationship + ")"));
                                }

                                // Time to call goes through the same getDecryptedPhoneDetails step
                                // and is shown only when non-empty.
                                if (conPhoneNoDetails.PHONEDET.TIMETOCALL != null && conPhoneNoDetails.PHONEDET.TIMETOCALL.trim().length() > 0) {

                                    String TIMETOCALL = Config.getInstance().getDecryptedPhoneDetails(conPhoneNoDetails.PHONEDET.TIMETOCALL);

                                    textView_call_time_lbl.setVisibility(View.VISIBLE);
                                    textView_call_time_lbl_colon.setVisibility(View.VISIBLE);
                                    textView_call_time.setVisibility(View.VISIBLE);
                                    textView_call_time.setText(Constants.fromAppHtml(TIMETOCALL));
                                }

                                // From here on, finish() reports 1031, and returnIntent also
                                // carries fromWhichActivity 1031 when RECORDLIST is present.
                                returntype = 1031;

                                // RECORDLIST is optional. Inside it, COMACTIONTYPE is always
                                // copied, while the tag, heading and date are copied only when
                                // non-null.
                                if (conPhoneNoDetails.RECORDLIST != null) {

                                    if (conPhoneNoDetails.RECORDLIST.COMACTIONTAG != null) {

                                        returnIntent.putExtra("ComActionTag", conPhoneNoDetails.RECORDLIST.COMACTIONTAG);
                                    }
                                    returnIntent.putExtra("fromWhichActivity", returntype);


                                    returnIntent.putExtra("ComActionType", conPhoneNoDetails.RECORDLIST.COMACTIONTYPE);

                                    if (conPhoneNoDetails.RECORDLIST.COMACTIONHEADING != null) {
                                        returnIntent.putExtra("ComActionHeading", conPhoneNoDetails.RECORDLIST.COMACTIONHEADING);
                                    }

                                    if (conPhoneNoDetails.RECORDLIST.COMDATE != null) {
                                        returnIntent.putExtra("ComDate", conPhoneNoDetails.RECORDLIST.COMDATE);
                                    }

                                    // Primary and secondary action ids and labels are copied only
                                    // for another member's profile; COMMUNICATIONACTION must be
                                    // non-null on that path.
                                    if (!MatriId.equals(AppState.getInstance().getMemberMatriID())) {
                                        if (conPhoneNoDetails.RECORDLIST.COMMUNICATIONACTION.PRIMARYACTION != null) {
                                            returnIntent.putExtra("PrimaryId", conPhoneNoDetails.RECORDLIST.COMMUNICATIONACTION.PRIMARYACTION.ID);
                                            returnIntent.putExtra("PrimaryLabel", conPhoneNoDetails.RECORDLIST.COMMUNICATIONACTION.PRIMARYACTION.LABEL);
                                        }

                                        if (conPhoneNoDetails.RECORDLIST.COMMUNICATIONACTION.SECONDARYACTION != null) {

                                            returnIntent.putExtra("SecondaryId", conPhoneNoDetails.RECORDLIST.COMMUNICATIONACTION.SECONDARYACTION.ID);
                                            returnIntent.putExtra("SecondaryLabel", conPhoneNoDetails.RECORDLIST.COMMUNICATIONACTION.SECONDARYACTION.LABEL);
                                        }
                                    }

                                    // PendingCount is always a String extra: the server value, or
                                    // "0" when it is missing or empty.
                                    if (conPhoneNoDetails.RECORDLIST.PENDINGCOUNT != null && !(conPhoneNoDetails.RECORDLIST.PENDINGCOUNT.equals(""))) {
                                        returnIntent.putExtra("PendingCount", conPhoneNoDetails.RECORDLIST.PENDINGCOUNT);
                                    } else {
                                        returnIntent.putExtra("PendingCount", 0 + "");

                                    }
                                }

                            }

                        } else if (resultCode == 2) {

                            // MEMBERSTATUS 3 first stores the new status. If the bounced-email
                            // check then returns true, the rest of this response is skipped.
                            if (conPhoneNoDetails.MEMBERSTATUS == 3) {
                                Config.getInstance().updateMemberStatusInShared(conPhoneNoDetails.MEMBERSTATUS, ViewPhoneNoDialogActivity.this);
                                if (Config.getInstance().bouncedEmailCheck(ViewPhoneNoDialogActivity.this)) {
                                    return;
                                }
                            }

                            // ERRCODE 112 or 51 shows the protected-number screen with send-SMS
                            // and send-mail links. Any other ERRCODE shows a message looked up by
                            // code.
                            if (conPhoneNoDetails.ERRCODE == 112 || conPhoneNoDetails.ERRCODE == 51) {

                                // Phone number is protected: offer SMS / mail instead
                                AnalyticsManager.sendErrorCode(conPhoneNoDetails.ERRCODE, Constants.str_ExURL, ViewPhoneNoDialogActivity.TAG);
                                vp_phone_no_layout = (LinearLayout) findViewById(R.id.vp_phone_no_layout);
                                vp_phone_no_details_layout = (LinearLayout) findViewById(R.id.vp_phone_no_details_layout);
                                View view_phone_layout = findViewById(R.id.view_vp);
                                vp_phone_no_ProgressBar.setVisibility(View.GONE);
                                vp_phone_no_details_layout.setVisibility(View.GONE);
                                view_phone_layout.setVisibility(View.GONE);

                                vp_phone_no_layout.setVisibility(View.VISIBLE);
                                vp_phone_no_inner_layout.setVisibility(View.VISIBLE);
                                TextView msg = (TextView) findViewById(R.id.phoneprotected);

                                // SMS is offered unless protectedFlag is "C" in any case, while
                                // mail is always offered. A null protectedFlag throws here and
                                // ends in the error70 message from the catch block.
                                if (!protectedFlag.equalsIgnoreCase("C")) {
                                    TextView send_sms = (TextView) findViewById(R.id.ph_send_sms);
                                    send_sms.setVisibility(View.VISIBLE);
                                    send_sms.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // finish() runs before callSMSActivity, so any unblock
                                            // alert it needs is shown by a finishing activity;
                                            // showBlockIgnoreAlert wraps show() in a try for that
                                            // reason.
                                            finish();
                                            callSMSActivity(1);
                                        }
                                    });
                                }
                                TextView send_mail = (TextView) findViewById(R.id.ph_sendmail);
                                send_mail.setVisibility(View.VISIBLE);
                                send_mail.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        finish();
                                        callSMSActivity(2);
                                    }
                                });

                                ImageView img_add_user = (ImageView) findViewById(R.id.comm_image_ph_detail);

                                if (bmp != null) {
                                    final Bitmap croppedImage = Bitmap.createBitmap(bmp.getWidth(),
                                            bmp.getHeight(), Bitmap.Config.ARGB_8888);
                                    if (croppedImage != null) {
                                        Canvas c1 = new Canvas(croppedImage);
                                        Paint paint2 = new Paint();
                                        Rect dest = new Rect(0, 0, bmp.getWidth(), bmp.getHeight());
                                        paint2.setAntiAlias(true);
                                        c1.drawARGB(0, 0, 0, 0);
                                        paint2.setColor(0xff424242);
                                        c1.drawCircle(bmp.getWidth() / 2 + 0.7f,
                                                bmp.getHeight() / 2 + 0.7f, bmp.getWidth() / 2 + 0.1f,
                                                paint2);
                                        paint2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                                        c1.drawBitmap(bmp, dest, dest, paint2);
                                    }
                                    img_add_user.setImageBitmap(croppedImage);

                                } else {
                                    if (AppState.getInstance().getMemberGender().equalsIgnoreCase("M"))
                                        img_add_user.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.add_photo_f_75x75_avatar));
                                    else
                                        img_add_user.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.add_photo_m_75x75_avatar));
                                }

                                contact_details.setVisibility(View.GONE);
                                phone_id.setVisibility(View.VISIBLE);
                                id_no.setVisibility(View.VISIBLE);
                                ID_PROTECTED.setVisibility(View.VISIBLE);
                                header_contact.setVisibility(View.VISIBLE);
                                phone_id.setText(Constants.fromAppHtml(Member_Name));
                                id_no.setText("(" + MatriId + ")");
                                // Pronouns here are literal English words, not string resources:
                                // "her" and "She"/"her" for a viewer of gender M, "him" and
                                // "He"/"his" otherwise.
                                String g = "";
                                if (AppState.getInstance().getMemberGender().equalsIgnoreCase("M"))
                                    g = "her";
                                else g = "him";
                                if (!protectedFlag.equalsIgnoreCase("C"))
                                    msg.setText(String.format(getResources().getString(R.string.msg_sms), g));
                                else
                                    msg.setText(String.format(getResources().getString(R.string.msg), g));
                                msg.setVisibility(View.VISIBLE);
                                if (AppState.getInstance().getMemberGender().equalsIgnoreCase("M"))
                                    ID_PROTECTED.setText(String.format(getResources().getString(R.string.producted_msg), "She", "her"));
                                else
                                    ID_PROTECTED.setText(String.format(getResources().getString(R.string.producted_msg), "He", "his"));
                            } else {
                                // Other error codes look up the message resource by name, "error"
                                // + ERRCODE, so ERRCODE 7 reads R.string.error7. If no such string
                                // exists, getIdentifier returns 0, setText(0) throws, and the
                                // catch block shows error70.
                                vp_phone_no_ProgressBar.setVisibility(View.GONE);
                                vp_phone_no_inner_layout.setVisibility(View.GONE);
                                ID_PROTECTED.setVisibility(View.GONE);
                                header_contact.setVisibility(View.GONE);

                                textView_err_msg.setVisibility(View.VISIBLE);
                                textView_err_msg.setText(getResources().getIdentifier("error" + conPhoneNoDetails.ERRCODE, "string", getPackageName()));

                                phone_id.setVisibility(View.GONE);
                                id_no.setVisibility(View.GONE);

                            }
                        }
                    }
                    break;

                    case 1259: {

                        // Membership response for the Member_type "P" path. It uses ERRORCODE
                        // where the contact response uses ERRCODE.
                        MembershipInfo memberPlanInfo = ApiClient.getInstance().parseResponse(response, MembershipInfo.class);

                        int resultcode = memberPlanInfo.RESPONSECODE;

                        // Only RESPONSECODE 1 with ERRORCODE 0 fills the panel. RESPONSECODE 2
                        // only hides the spinner, and any other result leaves the screen
                        // unchanged.
                        if (resultcode == 1 && memberPlanInfo.ERRORCODE == 0) {

                            vp_phone_no_details_layout.setVisibility(View.VISIBLE);
                            vp_phone_no_ProgressBar_phone.setVisibility(View.GONE);
                            CircleImageView img_add_user = (CircleImageView) findViewById(R.id.ph_comm_image);
                            TextView view_name = (TextView) findViewById(R.id.txt_view_vp_phone_name);
                            TextView view_id = (TextView) findViewById(R.id.txt_view_vp_id);
                            TextView view_text = (TextView) findViewById(R.id.view_text);


                            if (bmp != null) {
                                final Bitmap croppedImage = Bitmap.createBitmap(bmp.getWidth(),
                                        bmp.getHeight(), Bitmap.Config.ARGB_8888);
                                if (croppedImage != null) {
                                    Canvas c1 = new Canvas(croppedImage);
                                    Paint paint2 = new Paint();
                                    Rect dest = new Rect(0, 0, bmp.getWidth(), bmp.getHeight());
                                    paint2.setAntiAlias(true);
                                    c1.drawARGB(0, 0, 0, 0);
                                    paint2.setColor(0xff424242);
                                    c1.drawCircle(bmp.getWidth() / 2 + 0.7f,
                                            bmp.getHeight() / 2 + 0.7f, bmp.getWidth() / 2 + 0.1f,
                                            paint2);
                                    paint2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                                    c1.drawBitmap(bmp, dest, dest, paint2);
                                }
                                img_add_user.setImageBitmap(croppedImage);

                            } else {
                                if (AppState.getInstance().getMemberGender().equalsIgnoreCase("M"))
                                    img_add_user.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.add_photo_f_75x75_avatar));
                                else
                                    img_add_user.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.add_photo_m_75x75_avatar));
                            }

                            view_name.setText(Constants.fromAppHtml(Member_Name));
                            view_id.setText("(" + MatriId + ")");

                            // Unlike the 1031 path, this pronoun comes from member_gender, the
                            // viewprofilegender extra: M gives "her", F gives "his", and anything
                            // else leaves view_text unset. member_gender must be non-null.
                            if (member_gender.equalsIgnoreCase("M"))
                                view_text.setText(String.format(getResources().getString(R.string.view_no_msg), getResources().getString(R.string.her)));
                            else if (member_gender.equalsIgnoreCase("F"))
                                view_text.setText(String.format(getResources().getString(R.string.view_no_msg), getResources().getString(R.string.his)));

                            // COUNTLEFT is split on "/" and only the trimmed first part is kept,
                            // so "12 / 40" shows "12". A value with no "/" is shown whole.
                            textView_txt_view_count.setText(memberPlanInfo.MOBILENOCNT.COUNTLEFT.split("/")[0].trim());
                            textView_txt_validity.setText(Constants.fromAppHtml(memberPlanInfo.MEMBERSHIPDET.MEMBERSHIPVALIDITY));
                            textView_txt_renewal.setText(Constants.fromAppHtml(memberPlanInfo.MEMBERSHIPDET.RENEWALDUEDATE));

                            if (memberPlanInfo.MEMBERSHIPDET.NOTECONTENT != null)
                                textView_content.setText(Constants.fromAppHtml(memberPlanInfo.MEMBERSHIPDET.NOTECONTENT));

                            TextView btn_vphone_call = (TextView) findViewById(R.id.btn_vp_view_phone_no);
                            TextView btn_vphone_close = (TextView) findViewById(R.id.comm_close);

                            // View button is tinted theme_orange and close is made transparent.
                            // Both go to onClick, whose btn_vp_view_phone_no case sends the 1031
                            // request.
                            chaneDrawableBackground(btn_vphone_call, "v");
                            chaneDrawableBackground(btn_vphone_close, "c");
                            btn_vphone_close.setOnClickListener(this);
                            btn_vphone_call.setOnClickListener(this);

                            vp_phone_no_outer_layout.setVisibility(View.VISIBLE);
                        } else if (resultcode == 2)
                            vp_phone_no_ProgressBar_phone.setVisibility(View.GONE);

                    }
                    break;
                }
            } catch (Exception e) {

                // Any failure while handling a response ends here, for example a missing nested
                // object in the parsed data. The screen switches to the error70 message and a
                // network problem is reported.
                exe_track.TrackLog(e);
                vp_phone_no_ProgressBar.setVisibility(View.GONE);
                vp_phone_no_inner_layout.setVisibility(View.GONE);
                textView_err_msg.setVisibility(View.VISIBLE);
                ID_PROTECTED.setVisibility(View.GONE);
                header_contact.setVisibility(View.GONE);
                phone_id.setVisibility(View.GONE);
                id_no.setVisibility(View.GONE);
                Config.getInstance().reportNetworkProblem();
                textView_err_msg.setText(getResources().getIdentifier("error70", "string", getPackageName()));
            }

        } else {
            // A null response only reports a network problem. The error views change only if
            // reportNetworkProblem itself throws.
            try {
                Config.getInstance().reportNetworkProblem();
            } catch (Exception e) {
                exe_track.TrackLog(e);
                vp_phone_no_ProgressBar.setVisibility(View.GONE);
                vp_phone_no_inner_layout.setVisibility(View.GONE);
                textView_err_msg.setVisibility(View.VISIBLE);
                ID_PROTECTED.setVisibility(View.GONE);
                header_contact.setVisibility(View.GONE);
                phone_id.setVisibility(View.GONE);
                id_no.setVisibility(View.GONE);
                Config.getInstance().reportNetworkProblem();
                textView_err_msg.setText(getResources().getIdentifier("error70", "string", getPackageName()));
            }
        }
    }

    /**
     * Any transport error shows error116 as a toast and closes the dialog. finish() still reports
     * the current returntype, which is 0 unless a number view has already succeeded.
     */
    @Override
    public void onReceiveError(int requestType, String tag) {
        Config.getInstance().showToast(ViewPhoneNoDialogActivity.this, getResources().getIdentifier("error116", "string", getPackageName()));
        finish();

    }

    /**
     * Background must be a LayerDrawable with a GradientDrawable layer whose id is
     * gradientDrawble, or the casts throw. A flag of "c" in any case sets the layer transparent;
     * any other flag sets theme_orange.
     */
    private void chaneDrawableBackground(View v, String flag) {
        LayerDrawable drawable = (LayerDrawable) v.getBackground();
        GradientDrawable gradientDrawable = (GradientDrawable) drawable.findDrawableByLayerId(R.id.gradientDrawble);
        if (flag.equalsIgnoreCase("c"))
            gradientDrawable.setColor(ContextCompat.getColor(this, R.color.bm_transparent));
        else
            gradientDrawable.setColor(ContextCompat.getColor(this, R.color.theme_orange));
    }

    /**
     * Checks that the app's package is installed and shows a toast if it is not. It then builds a
     * send link with the given number and a UTF-8 URL-encoded greeting from chat_via_msg, the app
     * name and the member's own id. The link opens only if an activity in that package resolves.
     * The analytics event is sent whether or not it opened, and any other exception is printed and
     * ignored.
     */
    private void openWhatsApp(String mobileNo) {

        PackageManager pm = getPackageManager();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        try {

            pm.getPackageInfo("com.whatsapp", 1);

            try {

                String url = "https://api.whatsapp.com/send?phone=" + mobileNo + "&text=" + URLEncoder.encode(String.format(getResources().getString(R.string.chat_via_msg), getResources().getString(R.string.app_name),
                        AppState.getInstance().getMemberMatriID()), "UTF-8");

                // setPackage limits intent resolution to that one app, so resolveActivity returns
                // null instead of choosing another handler such as a browser.
                intent.setPackage("com.whatsapp");

                intent.setData(Uri.parse(url));
                if (intent.resolveActivity(pm) != null) {
                    finish();
                    startActivity(intent);

                }
                String User_Domain = (String) new PreferenceStore("RememberPassword").getValue("User_Domain", "");

                AnalyticsManager.sendEvent("ViewPhoneNo-" + User_Domain, User_Domain + ":ViewProfile", "View-Chatviawhatapps");

            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (PackageManager.NameNotFoundException e2) {

            Config.getInstance().showToast(ViewPhoneNoDialogActivity.this, getResources().getString(R.string.whatsApp_not_installed));
        }
    }
}
