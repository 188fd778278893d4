/*
 * Lets a member edit one part of their contact details, picked by the "evalue" intent extra: email
 * ("1"), mobile number ("2"), contact preference ("3") or the parent/alternate mobile ("4").
 * onCreate shows the matching layout and keeps the current values in fields. A save button's click
 * reads the new input, validates it, fills the shared nameValuePairs map and posts a Retrofit call
 * 500 ms later, tagged with a request code. onReceiveResult branches on that code (1002, 1303,
 * 1304, 1309) to show a toast or open EditSuccessPopup or UpdateNumberConfirm, and
 * onActivityResult finishes this screen when those screens return. Email edits first ask for the
 * password in a dialog, and the contact-person field opens a RegSearchSelectList picker in a
 * right-side drawer.
 */
package com.seldenor.editprof;

import RetrofitBase.BmApiInterface;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import app.api.ApiClient;
import app.api.ResponseListener;
import app.model.GenericResponse;
import app.params.ApiUrlBuilder;
import app.state.MemberDetails;
import app.util.UiHelper;

import com.seldenor.AppState;
import com.seldenor.ListAdapter;
import com.seldenor.R;
import com.seldenor.common.ArrayClass;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.GAVariables;
import com.seldenor.common.LogBuilder;
import com.seldenor.common.Show_Common_Alert_Dialog;
import com.seldenor.home.BaseActivity;
import com.seldenor.registration.LocalData;
import com.seldenor.registration.RegSearchSelectList;
import com.google.android.material.textfield.TextInputLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;

import app.state.GlobalLoginState;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Response;

public class ProfileContactInfoEditDetails extends BaseActivity implements ResponseListener, View.OnClickListener, RegSearchSelectList.RegSearchListInterface {

    public static final String TAG = LogBuilder.makeLogTag("ProfileContactInfoEditDetails");
    public DrawerLayout mDrawerLayout;
    public FrameLayout rightFrame;
    /**
     * Last country code picked in either country-code dialog, as the digits only. Static, so it is
     * shared by every instance of this activity.
     */
    public static String ccode;
    /**
     * Password dialog built by checkpassword; its button handlers look up their views through this
     * reference.
     */
    public Dialog alertDialog;
    public EditText whom_to_c_edit, per_name_edit, time_call, desc_contact_edit,
                    c_edit_email_id, new_edit_email_id, new_edit_mobile, new_edit_parent_mobile, new_edit_mobile_code, new_edit_parent_mobile_code, c_edit_mobile ;
    public LinearLayout progressBar, email_edit_info, layout_prefre, layout_mobile, layout_parent_mobile;
    /**
     * Current values come from the intent (EMail_Id, mobilenum, countrycode, parentmobilenum). The
     * new* values are read when a save button is clicked. new_relationshipID is set only by the
     * picker callback.
     */
    public String MatriId, EMail_Id, newEmailID,mobilenum,newmobnum,countrycode,newccode,newparentmobnum,parentmobilenum,newparentccode, new_relationshipID;
    /**
     * Stays null until the password dialog's submit button runs; it then holds the encrypted,
     * URL-encoded password that goes out as PASSWORD.
     */
    public String MemberPassword = null;
    public TextInputLayout new_edit_mobile_hint, new_edit_parent_mobile_hint, new_edit_email_id_hint;
    public TextView new_parent_mobile;
    /**
     * Shared by all validators, which reset it to "" first; an empty string after the checks means
     * the input passed.
     */
    public String warning = "";
    public ExceptionTrack exe_track = ExceptionTrack.getInstance();
    public BmApiInterface RetroApiCall = UiHelper.createService(BmApiInterface.class);
    /**
     * This activity as the listener handed to ApiClient.enqueue, so every response comes back to
     * onReceiveResult with its request code.
     */
    public final ResponseListener mListener = this;
    /**
     * Created in onCreate; every request runnable is posted on it, so it must exist before any
     * save or forgot-password click.
     */
    public Handler handler;

    public String Member_Name, Mem_type, newdesc, new_contact_person, new_timetocall, Time2Call, RelationshipID, Contact_Person, MemberDesc;
    /**
     * One map shared by every edit request, created once in onCreate. Requests only put keys into
     * it, so a key added by an earlier request in the same screen is still sent with later ones.
     */
    public androidx.collection.ArrayMap<String,String> nameValuePairs;
    /**
     * First digit of the new mobile number, used by the +91 rule that the number must start with
     * 6, 7, 8 or 9.
     */
    public int mobile_no_subint;
    /**
     * Chosen country list entry split at "("; index 0 holds the text before the code and is
     * compared with the US and Canada names in ValidateMobilenumber.
     */
    public String[] selectedcountry;


    /**
     * Country entries shown by both country-code dialogs, filled in onCreate; dialog item
     * positions index into this array.
     */
    public String[] mCountryArray;
    public ArrayAdapter<String> edit_countrycode_adapter;

    /**
     * Set to this activity in onCreate. EditSuccessPopup is started through it with request code
     * 10, so onActivityResult here receives that result.
     */
    public Activity Ainstance;
    /*Call fogot password */
    private void Callforgetpassword() {
        // Offline clicks do nothing: no request is sent and no message is shown.
        if(Config.getInstance().isNetworkAvailable()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // The current email is stored as the login username before the request is
                    // built.
                    GlobalLoginState.username = EMail_Id;
                    StringBuilder builder = new StringBuilder();
                    UiHelper.appendRequestPrefix(builder, "~");
                    // The URL prefix is "~" plus APPVERSIONCODE, built with
                    // UiHelper.appendRequestPrefix. The query map comes from ApiUrlBuilder for
                    // "ForgotPasswordemail" with a single empty argument.
                    Call<GenericResponse> call = 	RetroApiCall.forgotpass(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("ForgotPasswordemail", new String[] {""})));
                    // Request code 1002 routes the answer to the forgot-password branch of
                    // onReceiveResult.
                    ApiClient.getInstance().enqueue(call, mListener, 1002);
                }
            });
        }
    }
    /**
     * Opens the right drawer first, then loads its content. Only value 1 puts anything into it: a
     * new RegSearchSelectList replacing whatever the frame held. The shown caller sets
     * AppState.loadType and Search_Array_List_Adpter just before calling this. Any exception,
     * including one from the fragment transaction, is only logged through exe_track.
     */
    private void loadRightMenu(int evalue) {
        openDrawer();
        try {
            switch (evalue) {
                case 1:
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.right_menu_frame_contact, new RegSearchSelectList(),null);
                    transaction.commit();
                    break;
            }
            // The keyboard is hidden after the drawer opens, so it does not cover the list.
            Config.getInstance().hideSoftKeyboard(ProfileContactInfoEditDetails.this);
        }catch(Exception e) {
            exe_track.TrackLog(e);
        }
    }
    private void openDrawer() {
        // The lazy lookups cover calls made before the views are bound; onCreate binds both views,
        // so they are normally already set.
        if(mDrawerLayout == null) {
            mDrawerLayout 		= (DrawerLayout)findViewById(R.id.dra_head);
        }
        if(rightFrame==null) {
            rightFrame      = (FrameLayout)findViewById(R.id.right_menu_frame_contact);
        }

        mDrawerLayout.openDrawer(rightFrame);
    }
    @Override
    public void getUserSelectedVal(ArrayClass arrayClass) {
        new_relationshipID = String.valueOf(arrayClass.getKey());
        whom_to_c_edit.setText(arrayClass.getValue());
        closeDrawer();
    }
    private void closeDrawer() {
        if(mDrawerLayout == null) {
            mDrawerLayout = (DrawerLayout)findViewById(R.id.dra_head);
        }
        if(rightFrame == null) {
            rightFrame      = (FrameLayout)findViewById(R.id.right_menu_frame_contact);
        }
        mDrawerLayout.closeDrawer(rightFrame);
    }
    /**
     * Reveals only the email section and shows the current address in c_edit_email_id.
     */
    private void initeditemail(String emailId) {
        email_edit_info.setVisibility(View.VISIBLE);
        c_edit_email_id.setText(emailId);
    }
    /**
     * Shows the current number as code, space, number: ccode "91" and passmobile "12345" give "91
     * 12345". The code field gets the trimmed code, which save_mobile_num later reads back. ccode
     * must be non-null because trim is called on it.
     */
    private void initeditmobilenum(String ccode,String passmobile) {
        layout_mobile.setVisibility(View.VISIBLE);
        c_edit_mobile.setText(ccode+" "+passmobile);
        new_edit_mobile_code.setText(ccode.trim());
    }
    /**
     * Shows the parent-number section and hides the main mobile section. The heading switches to
     * the alternate-number text unless MemProfilecreatedfor is 1. ccode must be non-null because
     * it is trimmed.
     */
    private void initeditparentmobilenum(String ccode,String parentmobile) {
        layout_parent_mobile.setVisibility(View.VISIBLE);
        layout_mobile.setVisibility(View.GONE);
        if (AppState.getInstance().MemProfilecreatedfor != 1) UiHelper.setTextFromActivityResource(this, R.string.alternate_mobile_num, new_parent_mobile);
        new_edit_parent_mobile.setText(parentmobile);
        new_edit_parent_mobile_code.setText(ccode.trim());

    }
    /**
     * Fills the four contact-preference fields for display. The originals stay in the fields set
     * by onCreate, and constructCmpleteContactPref compares against those.
     */
    private void initeditpreference(String contactpref,String contact_person,String time,String descprefer,String RelationshipID) {

        layout_prefre.setVisibility(View.VISIBLE);
        whom_to_c_edit.setText(contactpref);
        per_name_edit.setText(contact_person);
        time_call.setText(time);
        desc_contact_edit.setText(descprefer);


    }

    /**
     * Checks newmobnum against newccode in order; the first rule that fails sets warning.
     * Examples: "91" with "5123456789" fails on the first digit (mobile_number_length). "91" with
     * "912345" passes the digit rule but fails the length rule (reg_phone_india). "65" with a
     * 7-digit number gives enter_valid_mobile_no, since 65 and 44 need 8 digits and 971, 61 and 60
     * need 9. A clean pass shows the progress overlay and sends the request.
     */
    private void ValidateMobilenumber() {

        if (newmobnum!=null && !newmobnum.equals("") && newmobnum.length()>0){
            // Parses only the first character, so "9876" gives 9; the +91 rule further down uses
            // it.
            mobile_no_subint = Integer.parseInt(newmobnum.substring(0, 1));
        }
        warning = "";
        // Also catches re-entering the existing number unchanged (edit_mobile_warn_2) before any
        // format checks.
        if (newmobnum.equals("") || newmobnum==null) warning = getResources().getString(R.string.edit_mobile_warn_1);
        else if(mobilenum.equals(newmobnum)) warning = getResources().getString(R.string.edit_mobile_warn_2);
        else if(!newccode.equals("91") && newccode!=null && ((newmobnum.length()>0 && newmobnum.length()<4) || (newmobnum.length()>0 && newmobnum.length()>13)))
        {
        warning = getResources().getString(R.string.enter_valid_mobile_no);
    }
        else if (!newmobnum.equals("")) {
            if((newccode.equals("971")||newccode.equals("61")||newccode.equals("60")) && (newmobnum.length()<9)) warning=getResources().getString(R.string.enter_valid_mobile_no);
            else if((newccode.equals("65")||newccode.equals("44")) && (newmobnum.length()<8)) warning=getResources().getString(R.string.enter_valid_mobile_no);
            else if (newccode.equals("91") && (mobile_no_subint != 6 && mobile_no_subint != 7 && mobile_no_subint != 8 && mobile_no_subint != 9))
                warning = getResources().getString(R.string.mobile_number_length);
            else if (newmobnum.length()!=10 && newccode.equals("91")) warning = getResources().getString(R.string.reg_phone_india);
            else if (newmobnum.length()!=10 && selectedcountry!=null && selectedcountry[0]!=null && (selectedcountry[0].trim().equals("United States of America") || selectedcountry[0].trim().equals("Canada"))) warning = getResources().getString(R.string.reg_phone_india);

        }

        // The error is shown on the TextInputLayout. Otherwise the overlay is shown and
        // constructCmpletePhoneNumber sends request 1304.
        if (!warning.equals("")) new_edit_mobile_hint.setError(warning);
        else {
            progressBar.setVisibility(View.VISIBLE);
            constructCmpletePhoneNumber();// call edit url
        }

    }


    /**
     * Same pattern for the parent number. It rejects an empty or unchanged number, any number for
     * which checkMobileNoFormat returns true, and any number shorter than 8; with code 91 the
     * number must be exactly 10 long. Passing input is sent through
     * constructCmpleteParentPhoneNumber as request 1309.
     */
    private void ValidateParentMobilenumber() {

        warning = "";
        if (newparentmobnum.equals("") || newparentmobnum==null) warning = getResources().getString(R.string.edit_mobile_warn_1);
        else if(parentmobilenum.equals(newparentmobnum)) warning = getResources().getString(R.string.edit_mobile_warn_2);
        else if (Config.getInstance().checkMobileNoFormat(newparentmobnum) || newparentmobnum.length()<8) warning = getResources().getString(R.string.mobile_number_length);
        else if (newparentmobnum.length()!=10 && newparentccode.equals("91")) warning = getResources().getString(R.string.reg_phone_india);
        if (!warning.equals("")) new_edit_parent_mobile_hint.setError(warning);
        else {
            progressBar.setVisibility(View.VISIBLE);
            constructCmpleteParentPhoneNumber();// call edit url
        }

    }

    /**
     * Builds a title-less dialog from checkprofilepasswordpopup with three buttons: submit, cancel
     * and forgot password. Only submit continues the email change, by calling
     * constructCmpleteEmailUrl. So EMail_Id and newEmailID must already be set; the save_email
     * click does that before opening the dialog.
     */
    private void checkpassword() {
        alertDialog = new Dialog(ProfileContactInfoEditDetails.this,R.style.MyAlertDialogStyle);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        alertDialog.setContentView(R.layout.checkprofilepasswordpopup);

        alertDialog.findViewById(R.id.submit_url).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The analytics event category is set on every submit click, before the network
                // check.
                GAVariables.EVENT_CATEGORY = "Doorstep Collection";

                if(Config.getInstance().isNetworkAvailable()) {
                    final EditText mem_password_text = (EditText) alertDialog.findViewById(R.id.mem_password);
                    final TextInputLayout mem_password_hint = (TextInputLayout) alertDialog.findViewById(R.id.mem_password_hint);

                    try {
                        // The trimmed password is encrypted, then URL-encoded as UTF-8. If UTF-8
                        // were reported unsupported, the plain trimmed text goes through
                        // bmUrlEncode without encryption.
                        MemberPassword = (URLEncoder.encode(Config.getInstance().encryptmymobilenumber(String.valueOf(mem_password_text.getText().toString().trim()), "YOUR_ENCRYPTION_KEY"), "UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        MemberPassword = Config.getInstance().bmUrlEncode(mem_password_text.getText().toString().trim());
                        e.printStackTrace();
                    }

                    // Typing clears the field's error. The watcher is added inside the submit
                    // handler, so each submit click adds one more.
                    mem_password_text.addTextChangedListener(new TextWatcher() {

                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                            mem_password_hint.setError(null);

                        }

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {


                        }

                        @Override
                        public void afterTextChanged(Editable s) {


                        }
                    });

                    if (MemberPassword == null || MemberPassword.length() == 0) { // no password entered: show the error on the field's hint

                        mem_password_hint.setError("Please enter correct password.");

                    } else {

                        // The dialog closes before the request is built, so the progress overlay
                        // is what the user sees while waiting.
                        alertDialog.dismiss();

                        progressBar.setVisibility(View.VISIBLE);
                        constructCmpleteEmailUrl(); // call edit url method


                    }

                }
                else
                {
                    // Offline submits keep the dialog open and only show a short toast.
                    Config.getInstance().toast(ProfileContactInfoEditDetails.this,R.string.no_internet,Toast.LENGTH_SHORT,1);
                }
            }
        });

        // Cancel only dismisses; MemberPassword keeps any value set by an earlier submit.
        alertDialog.findViewById(R.id.cancel_url).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                alertDialog.dismiss();


            }
        });

        // forgot password
        alertDialog.findViewById(R.id.fpwd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Forgot password acts only when online: it sends request 1002 and closes the
                // dialog. Offline taps leave the dialog open with no message.
                if(Config.getInstance().isNetworkAvailable()) {
                    Callforgetpassword();
                    alertDialog.dismiss();
                }

            }
        });
        alertDialog.show();
    }
    /**
     * Fills the map for an email change: encrypted old and new addresses, the common session keys,
     * PASSWORD, EDITTYPE "1" and Lang. It then posts edit_contact_info with code 1303, the same
     * code contact-preference edits use, so both share one response branch. MemberPassword must be
     * non-null here, since trim is called on it.
     */
    private void constructCmpleteEmailUrl()
    {
        try
        {
            // EMail_Id and newEmailID are sent in their encrypted, URL-encoded forms.
            // The fields keep the plain addresses that onClick compares.
            if (!EMail_Id.equals("")) {
                nameValuePairs.put("EXISTINGEMAIL", URLEncoder.encode( Config.getInstance().encryptmymobilenumber(String.valueOf(EMail_Id).trim(),"YOUR_ENCRYPTION_KEY"), "UTF-8"));

            }
            // newEmailID.equals runs before the null check, so this relies on the save_email click
            // having set newEmailID.
            if (!newEmailID.equals("") && newEmailID!=null) {
                nameValuePairs.put("NEWEMAIL", URLEncoder.encode(Config.getInstance().encryptmymobilenumber(String.valueOf(newEmailID).trim(), "YOUR_ENCRYPTION_KEY"), "UTF-8"));

            }
            // The same seven keys (ID, OUTPUTTYPE "2", APPTYPE, APPVERSION, ENCID, TOKENID,
            // APPVERSIONCODE) are put by every edit builder in this class; ENCID is the member id
            // run through ApiUrlBuilder.encryptId.
            nameValuePairs.put("ID", AppState.getInstance().getMemberMatriID());
            nameValuePairs.put("OUTPUTTYPE", "2");
            nameValuePairs.put("APPTYPE", Integer.toString(Constants.APPTYPE));
            nameValuePairs.put("APPVERSION", Double.toString(Constants.APPVERSION));
            nameValuePairs.put("ENCID", ApiUrlBuilder.encryptId(AppState.getInstance().getMemberMatriID()));
            nameValuePairs.put("TOKENID", AppState.getInstance().getMemberTokenID());
            nameValuePairs.put("APPVERSIONCODE", Integer.toString(Constants.APPVERSIONCODE));
            nameValuePairs.put("PASSWORD", MemberPassword.trim());
            nameValuePairs.put("EDITTYPE", "1");
            // Lang is "tm" when the device locale code is "ta" and "en" otherwise.
            String mlocal = Constants.getcurrentlocaleofdevice(1).equals("ta")?"tm":"en";
            nameValuePairs.put("Lang", mlocal);
            // The map is read when the runnable runs 500 ms later, not now. Anything put into
            // nameValuePairs before then is sent too.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    StringBuilder builder = new StringBuilder();
                    UiHelper.appendRequestPrefix(builder, "~");
                    Call<GenericResponse> call = RetroApiCall.edit_contact_info(builder.append(Constants.APPVERSIONCODE).toString(), nameValuePairs);
                    ApiClient.getInstance().enqueue(call, mListener, 1303);
                }
            },500);
        }catch (Exception e) {
            // A failure while encrypting or encoding is logged, and nothing is posted. The
            // progress overlay the caller showed then stays visible.
            exe_track.TrackLog(e);
            e.printStackTrace();
        }

    }
    /**
     * Builds request 1309 for the alternate number. The new number is only encrypted, while the
     * country code is encrypted and then URL-encoded. Each is added only when non-empty. No
     * EDITTYPE key is put here, and it uses the editcontactinfo endpoint rather than
     * edit_contact_info.
     */
    private void constructCmpleteParentPhoneNumber() {
        try {
            nameValuePairs.put("ID", AppState.getInstance().getMemberMatriID());
            nameValuePairs.put("OUTPUTTYPE", "2");
            nameValuePairs.put("APPTYPE", Integer.toString(Constants.APPTYPE));
            nameValuePairs.put("APPVERSION", Double.toString(Constants.APPVERSION));
            nameValuePairs.put("ENCID", ApiUrlBuilder.encryptId(AppState.getInstance().getMemberMatriID()));
            nameValuePairs.put("TOKENID", AppState.getInstance().getMemberTokenID());
            nameValuePairs.put("APPVERSIONCODE", Integer.toString(Constants.APPVERSIONCODE));


            if (newparentmobnum != null && !newparentmobnum.equals("")) {
                nameValuePairs.put("NEWALTERNATEMOBILENO", Config.getInstance().encryptmymobilenumber(newparentmobnum, "YOUR_ENCRYPTION_KEY"));

            }
            if (newparentccode != null && !newparentccode.equals("")) {
                nameValuePairs.put("NEWALTERNATECOUNTRYCODE", URLEncoder.encode(Config.getInstance().encryptmymobilenumber(newparentccode, "YOUR_ENCRYPTION_KEY"), "UTF-8"));
            }
            String mlocal = Constants.getcurrentlocaleofdevice(1).equals("ta")?"tm":"en";
            nameValuePairs.put("Lang", mlocal);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    StringBuilder builder = new StringBuilder();
                    UiHelper.appendRequestPrefix(builder, "~");
                    Call<GenericResponse> call = RetroApiCall.editcontactinfo(builder.append(Constants.APPVERSIONCODE).toString(), nameValuePairs);
                    ApiClient.getInstance().enqueue(call, mListener, 1309);
                }
            },500);


        } catch (Exception e) {
            exe_track.TrackLog(e);
        }
    }

    /**
     * Builds request 1304 for both number screens. Numbers and the existing code are only
     * encrypted; the new and parent codes are encrypted and then URL-encoded. EDITPHONE is "2"
     * whenever newparentmobnum is non-null, which is the case after any parent-number save click,
     * even an empty one. It is "1" otherwise. Example: saving an empty parent field sends
     * PARENTCONTACTNO "" and EDITPHONE "2". A mobile save from screen "2" leaves newparentmobnum
     * null, so it sends no PARENTCONTACTNO and EDITPHONE "1".
     */
    private void constructCmpletePhoneNumber() {
        try {
            nameValuePairs.put("ID", AppState.getInstance().getMemberMatriID());
            nameValuePairs.put("OUTPUTTYPE", "2");
            nameValuePairs.put("APPTYPE", Integer.toString(Constants.APPTYPE));
            nameValuePairs.put("APPVERSION", Double.toString(Constants.APPVERSION));
            nameValuePairs.put("ENCID", ApiUrlBuilder.encryptId(AppState.getInstance().getMemberMatriID()));
            nameValuePairs.put("TOKENID", AppState.getInstance().getMemberTokenID());
            nameValuePairs.put("APPVERSIONCODE", Integer.toString(Constants.APPVERSIONCODE));

            if (mobilenum != null && !mobilenum.equals("")) {
                nameValuePairs.put("EXISTINGMOBILENO", Config.getInstance().encryptmymobilenumber(mobilenum, "YOUR_ENCRYPTION_KEY"));
            }
            if (newmobnum != null && !newmobnum.equals("")) {
                nameValuePairs.put("NEWMOBILENO", Config.getInstance().encryptmymobilenumber(newmobnum, "YOUR_ENCRYPTION_KEY"));
            }
            if (countrycode != null && !countrycode.equals("")) {
                nameValuePairs.put("EXISTINGCOUNTRYCODE", Config.getInstance().encryptmymobilenumber(countrycode, "YOUR_ENCRYPTION_KEY"));

            }
            if (newccode != null && !newccode.equals("")) {
                nameValuePairs.put("NEWCOUNTRYCODE", URLEncoder.encode(Config.getInstance().encryptmymobilenumber(newccode, "YOUR_ENCRYPTION_KEY"), "UTF-8"));
            }
            // A non-null empty parent number is sent as an empty PARENTCONTACTNO, which clears it
            // on the request side instead of leaving the key out.
            if (newparentmobnum != null && !newparentmobnum.equals("")) {
                nameValuePairs.put("PARENTCONTACTNO", Config.getInstance().encryptmymobilenumber(newparentmobnum, "YOUR_ENCRYPTION_KEY"));
            } else if(newparentmobnum!= null && newparentmobnum.equals("")) {
                nameValuePairs.put("PARENTCONTACTNO", "");
            }
            if (newparentccode != null && !newparentccode.equals("")) {
                nameValuePairs.put("PARENTCOUNTRYCODE", URLEncoder.encode(Config.getInstance().encryptmymobilenumber(newparentccode, "YOUR_ENCRYPTION_KEY"), "UTF-8"));
            }
            if(newparentmobnum != null) {
                nameValuePairs.put("EDITPHONE", "2");
            } else {
                nameValuePairs.put("EDITPHONE", "1");
            }
            String mlocal = Constants.getcurrentlocaleofdevice(1).equals("ta")?"tm":"en";
            nameValuePairs.put("Lang", mlocal);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    StringBuilder builder = new StringBuilder();
                    UiHelper.appendRequestPrefix(builder, "~");
                    Call<GenericResponse> call = RetroApiCall.editcontactinfo(builder.append(Constants.APPVERSIONCODE).toString(), nameValuePairs);
                    ApiClient.getInstance().enqueue(call, mListener, 1304);
                }
            },500);// call edit url

        } catch (Exception e) {
            exe_track.TrackLog(e);
        }
    }
    /**
     * Sends each existing/new pair for contact person, relationship, time to call and description,
     * each only when its value is non-empty. EDITTYPE is "3", and the answer uses code 1303.
     * Unlike the other builders, this one shows the progress overlay itself and has no try/catch.
     */
    private void constructCmpleteContactPref() {

        nameValuePairs.put("ID", AppState.getInstance().getMemberMatriID());
        nameValuePairs.put("OUTPUTTYPE", "2");
        nameValuePairs.put("APPTYPE", Integer.toString(Constants.APPTYPE));
        nameValuePairs.put("APPVERSION", Double.toString(Constants.APPVERSION));
        nameValuePairs.put("ENCID", ApiUrlBuilder.encryptId(AppState.getInstance().getMemberMatriID()));
        nameValuePairs.put("TOKENID", AppState.getInstance().getMemberTokenID());
        nameValuePairs.put("APPVERSIONCODE", Integer.toString(Constants.APPVERSIONCODE));

        if (Contact_Person != null && !Contact_Person.equals("") && Contact_Person.length()>0) nameValuePairs.put("EXISTINGCONTACTPERSON", Contact_Person);
        if (new_contact_person != null && !new_contact_person.equals("") && new_contact_person.length()>0) nameValuePairs.put("NEWCONTACTPERSON", new_contact_person);
        if (RelationshipID != null && !RelationshipID.equals("") && RelationshipID.length()>0) nameValuePairs.put("EXISTINGRELATIONSHIP", RelationshipID);
        // If the picker was not used, NEWRELATIONSHIP repeats the original RelationshipID, which
        // may be null when the intent lacked "contactdetid".
        if (new_relationshipID != null && !new_relationshipID.equals("") && new_relationshipID.length()>0) nameValuePairs.put("NEWRELATIONSHIP", new_relationshipID);
        else {
            nameValuePairs.put("NEWRELATIONSHIP", RelationshipID);
        }
        if (Time2Call != null && !Time2Call.equals("") && Time2Call.length()>0) nameValuePairs.put("EXISTINGTIMETOCALL", Time2Call);
        if (new_timetocall != null && !new_timetocall.equals("") && new_timetocall.length()>0) nameValuePairs.put("NEWTIMETOCALL", new_timetocall);
        if (MemberDesc != null && !MemberDesc.equals("") && MemberDesc.length()>0) nameValuePairs.put("EXISTINGDESC", MemberDesc);
        if (newdesc != null && !newdesc.equals("") && newdesc.length()>0) nameValuePairs.put("NEWDESC", newdesc);
        nameValuePairs.put("EDITTYPE", "3");
        String mlocal = Constants.getcurrentlocaleofdevice(1).equals("ta")?"tm":"en";
        nameValuePairs.put("Lang", mlocal);
        progressBar.setVisibility(View.VISIBLE);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                StringBuilder builder = new StringBuilder();
                UiHelper.appendRequestPrefix(builder, "~");
                Call<GenericResponse> call = RetroApiCall.edit_contact_info(builder.append(Constants.APPVERSIONCODE).toString(), nameValuePairs);
                ApiClient.getInstance().enqueue(call, mListener, 1303);
            }
        },500);

    }
    @Override
    public void onReceiveResult(int requestType, Response result, String errorCode) {
        progressBar.setVisibility(View.GONE);
        if (result != null) {
            try {
                GenericResponse response = ApiClient.getInstance().parseResponse(result, GenericResponse.class);
                switch (requestType) {
                    case 1002:
                        if(response.RESPONSECODE == 1 && response.ERRCODE == 0) {
                            Config.getInstance().showToast(ProfileContactInfoEditDetails.this,R.string.messageForgetPassword_edit);
                            // EditDetails = 1 is set on success paths; onCreate resets it to 0
                            // when this screen opens.
                            AppState.getInstance().EditDetails = 1;
                        } else
                            Config.getInstance().showToast(getApplicationContext(), "Unable to process");
                        break;

                    case 1304:

                        if(response.RESPONSECODE == 1 && response.ERRCODE == 0){
                            // A non-null newmobnum means the main mobile was saved, so the new
                            // number is stored in MemberDetails.memberProfession.
                            if (newmobnum != null) MemberDetails.memberProfession = newmobnum;
                            // A null newmobnum means the request came from the parent-number save.
                            // This screen sets RESULT_OK and finishes, and the success popup is
                            // started through Ainstance.
                            if (newmobnum==null) {
                                setResult(RESULT_OK);
                                finish();
                                Intent intent = new Intent(getApplicationContext(), EditSuccessPopup.class);
                                intent.putExtra("editcontent", "Contact details successfully updated");
                                intent.putExtra("successFailure", true);
                                Ainstance.startActivityForResult(intent,10);
                                AppState.getInstance().EditDetails = 1;
                            }
                            else
                            {
                                // The main number goes on to UpdateNumberConfirm with the number
                                // and code. Request code 1304 makes onActivityResult finish this
                                // screen when that screen returns.
                                Intent i = new Intent(getApplicationContext(),UpdateNumberConfirm.class);
                                i.putExtra("phonedet", newmobnum);
                                i.putExtra("passcountrycode", newccode);
                                startActivityForResult(i, 1304);
                                AppState.getInstance().EditDetails = 1;
                            }

                        } else {
                            // ERRCODE 69 opens UpdateNumberConfirm with only the "FraurdmobNumber"
                            // extra, and without a request code, so its return does not finish
                            // this screen.
                            if (response.ERRCODE==69) {
                                Intent j = new Intent(getApplicationContext(),UpdateNumberConfirm.class);
                                j.putExtra("FraurdmobNumber", "69");
                                startActivity(j);
                            }
                            else if (response.RESPONSECODE == 2 && response.ERRCODE == 1)
                                Config.getInstance().showToast(getApplicationContext(), response.ERRMSG);
                            else if (response.RESPONSECODE == 2 && response.ERRCODE == 2 && !response.ERRMSG.equals(""))
                                Config.getInstance().showToast(getApplicationContext(), response.ERRMSG);
                            else if (response.RESPONSECODE == 2 && response.ERRCODE == 2)
                                Config.getInstance().showToast(getApplicationContext(), "Unable to process");
                        }
                        break;

                    // Shared by the email and contact-preference edits. Success shows the server
                    // MESSAGE. A RESPONSECODE 2 / ERRCODE 2 failure with a non-empty ERRMSG shows
                    // that text as a failed popup; any other failure shows nothing.
                    case 1303:
                        if (response.RESPONSECODE ==1 && response.ERRCODE==0){
                            Intent i = new Intent(getApplicationContext(), EditSuccessPopup.class);
                            i.putExtra("editcontent", response.MESSAGE);
                            i.putExtra("successFailure", true);
                            Ainstance.startActivityForResult(i, 10);
                            AppState.getInstance().EditDetails = 1;

                        }else if(response.RESPONSECODE == 2 && response.ERRCODE==2 && !response.ERRMSG.equals("")){
                            Intent i = new Intent(getApplicationContext(), EditSuccessPopup.class);
                            i.putExtra("editcontent", response.ERRMSG);
                            i.putExtra("successFailure", false);
                            Ainstance.startActivityForResult(i, 10);

                        }
                        break;
                    // Alternate-number result. Both ERRCODE 2 and ERRCODE 1 failures under
                    // RESPONSECODE 2 show ERRMSG as a failed popup, even when it is empty.
                    case 1309:
                        if (response.RESPONSECODE ==1 && response.ERRCODE==0){
                            Intent i = new Intent(Ainstance, EditSuccessPopup.class);
                            i.putExtra("editcontent", response.MESSAGE);
                            i.putExtra("successFailure", true);
                            Ainstance.startActivityForResult(i, 10);
                            AppState.getInstance().EditDetails = 1;
                        }else if(response.RESPONSECODE == 2 && response.ERRCODE==2){
                            Intent i = new Intent(Ainstance, EditSuccessPopup.class);
                            i.putExtra("editcontent", response.ERRMSG);
                            i.putExtra("successFailure", false);
                            Ainstance.startActivityForResult(i, 10);

                        } else if(response.RESPONSECODE == 2 && response.ERRCODE==1) {
                            Intent i = new Intent(Ainstance, EditSuccessPopup.class);
                            i.putExtra("editcontent", response.ERRMSG);
                            i.putExtra("successFailure", false);
                            Ainstance.startActivityForResult(i, 10);
                        }
                        break;
                    default:
                        break;
                }
            }catch (Exception e) {
                exe_track.TrackLog(e);
            }
        }
    }
    @Override
    public void onReceiveError(int responseCode, String errorMessage) {
        // Only the overlay is hidden; no message reaches the user on transport errors.
        progressBar.setVisibility(View.GONE);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

			/* Save Email */
            case R.id.save_email:
                Config.getInstance().hideSoftKeyboard(ProfileContactInfoEditDetails.this);
                newEmailID = UiHelper.getTrimmedText(new_edit_email_id);

                warning = "";
                if (newEmailID.equals("") || newEmailID == null)
                warning = getResources().getString(R.string.edit_email_warn_1);
                else if(EMail_Id.equals(newEmailID)) warning = getResources().getString(R.string.edit_email_warn_2);
                else if(newEmailID.equals("") || newEmailID ==null || !Config.getInstance().ValidEmailId(newEmailID)) warning = getResources().getString(R.string.edit_email_warn_3);

                if (!warning.equals(""))
                    new_edit_email_id_hint.setError(warning);
                else
                {
                    checkpassword();
                }
                break;

            case R.id.save_mobile_num:
                Config.getInstance().hideSoftKeyboard(ProfileContactInfoEditDetails.this);
                // The first run of digits in the code field becomes newccode: "+(971)" gives
                // "971". If the field holds no digits, newccode keeps its earlier value, which is
                // null at first and leads to the toast.
                Pattern pattern = Pattern.compile("-?\\d+");
                Matcher matcher = pattern.matcher(new_edit_mobile_code.getText().toString());

                if (matcher.find()){
                    newccode = matcher.group();
                }
                newmobnum = UiHelper.getTrimmedText(new_edit_mobile);
                if(newccode!=null && !newccode.equalsIgnoreCase("")) ValidateMobilenumber();
                else Config.getInstance().showToast(getApplicationContext(), "Please enter countrycode.");
                break;

            // The code is read the same way as for the main number, but only the length is
            // checked: an empty number is sent to clear the alternate number, 5 to 20 characters
            // are sent as entered, and anything else shows mobile_number_length. Both accepted
            // cases go through constructCmpletePhoneNumber as request 1304.
            case R.id.save_parent_mobile_num:
                Config.getInstance().hideSoftKeyboard(ProfileContactInfoEditDetails.this);
                Pattern pattern1 = Pattern.compile("-?\\d+");
                Matcher matcher1 = pattern1.matcher(new_edit_parent_mobile_code.getText().toString());
                if (matcher1.find()){
                    newparentccode = matcher1.group();
                }
                newparentmobnum = UiHelper.getTrimmedText(new_edit_parent_mobile);
                if (newparentmobnum.equalsIgnoreCase("")) {
                    progressBar.setVisibility(View.VISIBLE);
                    constructCmpletePhoneNumber();
                }
                else if (newparentmobnum.length()>=5 && newparentmobnum.length()<=20) {
                    progressBar.setVisibility(View.VISIBLE);
                    constructCmpletePhoneNumber();
                }
                else {
                    warning = getResources().getString(R.string.mobile_number_length);
                    new_edit_parent_mobile_hint.setError(warning);
                }
                break;

            // Reads the edited person, time and description. The relationship comes from
            // new_relationshipID, set by the picker, not from the whom_to_c_edit text.
            case R.id.save_contact_info:
                Config.getInstance().hideSoftKeyboard(ProfileContactInfoEditDetails.this);
                whom_to_c_edit.getText().toString().trim();
                new_contact_person = UiHelper.getTrimmedText(per_name_edit);
                new_timetocall = UiHelper.getTrimmedText(time_call);
                newdesc = UiHelper.getTrimmedText(desc_contact_edit);
                constructCmpleteContactPref();
                break;

			/* Contact preference picker */
            case R.id.whom_to_c_edit:
                Config.getInstance().hideSoftKeyboard(ProfileContactInfoEditDetails.this);
                ArrayList<ArrayClass> contactinfoselect 	= Constants.getcontactpreference(this);
                AppState.getInstance().loadType                 = 118;
                AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(this,contactinfoselect);

                loadRightMenu(1);
                break;
            // Single-choice dialog over the filtered country list with nothing preselected (-1). A
            // pick puts "+(" code ")" into the field and keeps the name part in selectedcountry
            // for the US/Canada check. Entries without digits leave the field unchanged but still
            // close the dialog.
            case R.id.new_edit_mobile_code:
                AlertDialog.Builder alt_bld = new AlertDialog.Builder(this);
                String countrycode = getResources().getString(R.string.reglabel_ccode);
                alt_bld.setTitle(countrycode);
                alt_bld.setSingleChoiceItems(edit_countrycode_adapter, -1, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int item) {

                        Pattern pattern = Pattern.compile("-?\\d+");
                        Matcher matcher = pattern.matcher(mCountryArray[item]);
                        if (matcher.find()){
                            ccode = matcher.group();
                            new_edit_mobile_code.setText("+(" + ccode + ")");
                            selectedcountry = mCountryArray[item].split("\\(");
                        }
                        dialog.cancel();
                    }
                });
                AlertDialog alert = alt_bld.create();
                alert.show();
                break;
            // Same list and parsing for the parent code. It also overwrites selectedcountry and
            // the static ccode that the main-number dialog uses.
            case R.id.new_edit_parent_mobile_code:
                AlertDialog.Builder alt_bld_pm = new AlertDialog.Builder(this);
                String countrycode_pm = getResources().getString(R.string.reglabel_ccode);
                alt_bld_pm.setTitle(countrycode_pm);
                alt_bld_pm.setSingleChoiceItems(edit_countrycode_adapter, -1, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int item) {

                        Pattern pattern = Pattern.compile("-?\\d+");
                        Matcher matcher = pattern.matcher(mCountryArray[item]);
                        if (matcher.find()){
                            ccode = matcher.group();
                            new_edit_parent_mobile_code.setText("+(" + ccode + ")");
                            selectedcountry = mCountryArray[item].split("\\(");
                        }
                        dialog.cancel();
                    }
                });
                AlertDialog alert_pm = alt_bld_pm.create();
                alert_pm.show();
                break;
            }
        }


    @Override
    public void onBackPressed() {

        // After the default Back handling, finish is called again so the left-slide exit animation
        // can be applied.
        super.onBackPressed();

        finish();
        overridePendingTransition(R.anim.left_slide_in,R.anim.left_slide_out);
    }

    /**
     * Binds views, then picks the section from "evalue", builds the country list and turns the
     * code fields into click-only pickers. handler and nameValuePairs are created here, before any
     * click can use them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prof_contactinfoeditdetails_textinputlyt);
        String EditCond =  getResources().getString(R.string.Edit_con_info);
        setToolbarTitle(EditCond);

        // change back to left arrow.
        int upId = Resources.getSystem().getIdentifier("up", "id", "android");
        if (upId > 0) {
            ImageView up =  findViewById(upId);
            if (up != null) {
                up.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.left));
            }
        }

        Ainstance =  this;
        // Resets the edit flag so a caller can tell after this screen closes whether a save
        // succeeded here.
        AppState.getInstance().EditDetails = 0;
        handler = new Handler();
        nameValuePairs = new androidx.collection.ArrayMap<String, String>(2);

        mDrawerLayout 		= (DrawerLayout)findViewById(R.id.dra_head);
        rightFrame  		= (FrameLayout)findViewById(R.id.right_menu_frame_contact);
        // The right drawer is widened to the full device width, so the picker covers the screen.
        rightFrame.getLayoutParams().width = Config.getInstance().getDeviceWidth(this);
        // keep the right drawer locked closed
        mDrawerLayout.setDrawerLockMode(1, rightFrame);
        email_edit_info = (LinearLayout)findViewById(R.id.email_edit_info);
        layout_prefre   = (LinearLayout)findViewById(R.id.layout_prefre);
        layout_mobile   = (LinearLayout)findViewById(R.id.layout_mobile);
        layout_parent_mobile   = (LinearLayout)findViewById(R.id.layout_parent_mobile);
        c_edit_email_id	= (EditText)findViewById(R.id.c_edit_email_id);
        new_edit_email_id   = (EditText)findViewById(R.id.new_edit_email_id);
        whom_to_c_edit	= (EditText)findViewById(R.id.whom_to_c_edit);
        whom_to_c_edit.setOnClickListener(this);
        per_name_edit	= (EditText)findViewById(R.id.per_name_edit);
        time_call	= (EditText)findViewById(R.id.time_call);
        desc_contact_edit	= (EditText)findViewById(R.id.desc_contact_edit);
        c_edit_mobile = (EditText)findViewById(R.id.c_edit_mobile);
        new_edit_mobile = (EditText)findViewById(R.id.new_edit_mobile);
        new_edit_mobile_code  = (EditText)findViewById(R.id.new_edit_mobile_code);
        new_edit_parent_mobile = (EditText)findViewById(R.id.new_edit_parent_mobile);
        new_edit_parent_mobile_code  = (EditText)findViewById(R.id.new_edit_parent_mobile_code);
        new_edit_mobile_hint = (TextInputLayout)findViewById(R.id.new_edit_mobile_hint);
        new_edit_email_id_hint = (TextInputLayout)findViewById(R.id.new_edit_email_id_hint);
        new_edit_parent_mobile_hint = (TextInputLayout)findViewById(R.id.new_edit_parent_mobile_hint);
        TextView save_email = (TextView) findViewById(R.id.save_email);
        TextView save_contact_info = (TextView) findViewById(R.id.save_contact_info);
        TextView save_mobile_num = (TextView) findViewById(R.id.save_mobile_num);
        TextView save_parent_mobile_num = (TextView) findViewById(R.id.save_parent_mobile_num);
        new_parent_mobile = (TextView)findViewById(R.id.parent_mobile_head_current);

        // Clears a shown email error as soon as the user edits the field.
        new_edit_email_id.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {

                new_edit_email_id_hint.setError(null);

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Clears the parent-number error on typing. Two identical watchers are attached to this
        // field, so setError(null) runs twice per change.
        new_edit_parent_mobile.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {

                new_edit_parent_mobile_hint.setError(null);

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        new_edit_parent_mobile.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {

                new_edit_parent_mobile_hint.setError(null);

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        EditText mem_password = (EditText) findViewById(R.id.mem_password);

        save_email.setOnClickListener(this);
        save_contact_info.setOnClickListener(this);
        save_mobile_num.setOnClickListener(this);
        save_parent_mobile_num.setOnClickListener(this);

        progressBar = (LinearLayout) findViewById(R.id.ProgressBar);
        // setOnClickListener makes the overlay clickable even with a null listener, so while it is
        // visible it takes taps meant for views beneath it.
        progressBar.setOnClickListener(null);
        LinearLayout try_again_layout = (LinearLayout) findViewById(R.id.try_again_layout);
        progressBar.setVisibility(View.GONE);
        try_again_layout.setVisibility(View.GONE);

        /*Edit Info Details*/
        if(getIntent().getStringExtra("evalue")!=null)
        {
            // Unknown "evalue" values, or a missing extra, leave every section in its layout
            // default and set no current values.
            String passevalue = getIntent().getStringExtra("evalue");
            switch(passevalue){
                case "1":
                    String passoldemail = getIntent().getStringExtra("oldemail");
                    // Without an "oldemail" extra the email section stays hidden and EMail_Id
                    // stays null.
                    if (passoldemail != null) {
                        EMail_Id = getIntent().getStringExtra("oldemail").trim();
                        initeditemail(EMail_Id);
                        setToolbarTitle(getResources().getString(R.string.edit_email_title));
                    }
                    break;
                case "2":
                    countrycode = getIntent().getStringExtra("passcountrycode");
                    mobilenum = getIntent().getStringExtra("passmobilenum");
                    initeditmobilenum(countrycode, mobilenum);
                    setToolbarTitle(getResources().getString(R.string.edit_phone_title));
                    break;
                case "3":
                    String passcontactdet = getIntent().getStringExtra("contactdet");
                    // These originals are what constructCmpleteContactPref sends as the EXISTING*
                    // keys, and RelationshipID is the fallback for NEWRELATIONSHIP.
                    RelationshipID = getIntent().getStringExtra("contactdetid");
                    Contact_Person = getIntent().getStringExtra("contactname");
                    Time2Call = getIntent().getStringExtra("timecall");
                    MemberDesc = getIntent().getStringExtra("descpref");
                    initeditpreference(passcontactdet,Contact_Person,Time2Call,MemberDesc,RelationshipID);
                    setToolbarTitle(getResources().getString(R.string.edit_contact_pref_title));
                    break;
                case "4":
                    String passparentcountrycode = getIntent().getStringExtra("passparentcountrycode");
                    parentmobilenum = getIntent().getStringExtra("passparentmobilenum");
                    initeditparentmobilenum(passparentcountrycode, parentmobilenum);
                    setToolbarTitle(getResources().getString(R.string.edit_phone_title));
                    break;
            }
        }



        // Touching a field whose text equals the "not specified" placeholder empties it before
        // typing. The listener returns false, so normal focus and cursor handling still run.
        per_name_edit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                new_contact_person = per_name_edit.getText().toString().trim();
                if(new_contact_person.equals(getResources().getString(R.string.tv_vp_not_specified))) {
                    per_name_edit.setText("");
                }
                return false;
            }
        });
        time_call.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                new_timetocall = time_call.getText().toString().trim();
                if(new_timetocall.equals(getResources().getString(R.string.tv_vp_not_specified))) {
                    time_call.setText("");
                }
                return false;
            }
        });
        desc_contact_edit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                newdesc = desc_contact_edit.getText().toString().trim();
                if(newdesc.equals(getResources().getString(R.string.tv_vp_not_specified))) {
                    desc_contact_edit.setText("");
                }
                return false;
            }
        });





        // Each entry value is split at "=". It is kept, as the whole unsplit value, only when the
        // part before the first "=" is non-empty and contains a run of digits. Entries without
        // digits there never reach the dialogs.
        Set<Map.Entry<Integer, String>> entry = LocalData.getDynamicArray(getApplicationContext(),6,null,false);
        ArrayList entry_array = new ArrayList();
        for (Map.Entry<Integer, String> e : entry) {
            String value = e.getValue().toString();
            String valueSet[] = value.split("=");
            if (!valueSet[0].equalsIgnoreCase(""))
            {
                Pattern pattern = Pattern.compile("-?\\d+");
                Matcher matcher = pattern.matcher(valueSet[0]);
                if(matcher.find())
                    entry_array.add(e.getValue().toString());
            }
        }

        mCountryArray = new String[entry_array.size()];
        // toArray fills the pre-sized array, giving the String[] the adapter and the dialog
        // handlers index by position.
        mCountryArray = (String[])entry_array.toArray(mCountryArray);
        edit_countrycode_adapter = new ArrayAdapter<String>(getApplicationContext(),
                R.layout.editmobile_spinner, mCountryArray);

        // TYPE_NULL plus a null key listener stop keyboard input, so these fields change only
        // through the country dialogs opened by their click listener.
        new_edit_parent_mobile_code.setInputType(InputType.TYPE_NULL);
        new_edit_parent_mobile_code.setKeyListener(null);
        new_edit_parent_mobile_code.setOnClickListener(this);

        new_edit_mobile_code.setInputType(InputType.TYPE_NULL);
        new_edit_mobile_code.setKeyListener(null);
        new_edit_mobile_code.setOnClickListener(this);


    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if(mDrawerLayout == null) {
                mDrawerLayout = (DrawerLayout)findViewById(R.id.dra_head);
            }
            if(rightFrame == null) {
                rightFrame    = (FrameLayout)findViewById(R.id.right_menu_frame_contact);
            }
            // When mDrawerLayout.isDrawerOpen(rightFrame) holds, the panel is closed, the key is consumed,
            // and the screen stays.
            if(mDrawerLayout.isDrawerOpen(rightFrame)) {
                mDrawerLayout.closeDrawer(rightFrame);
                return true;
            }
            else if(AppState.getInstance().EditFromChanged) {
                Show_Common_Alert_Dialog.showAlertDialogForEditCancel(getString(R.string.edit_close_alert), this);
                return true;
            } else {
                // A plain Back with no open drawer and no pending changes reports RESULT_CANCELED
                // to the caller.
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        }

        // Reached after finish() too, so the default Back handling still runs for that case.
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        // The toolbar home button finishes with the slide animation but sets no result, unlike the
        // Back key, which sets RESULT_CANCELED.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.left_slide_in,R.anim.left_slide_out);

        }
        return super.onOptionsItemSelected(menuItem);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Code 10 comes from EditSuccessPopup started through Ainstance, and 1304 from
        // UpdateNumberConfirm. Either one finishes this screen with RESULT_OK, whatever resultCode
        // those screens returned.
        if (requestCode == 10 || requestCode == 1304) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
