package com.seldenor.newviewprofile;

import Util.CircleImageView;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.api.ResponseListener;
import app.model.ProfileResponse;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.WebViewActivity;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.search.ViewUtil;

import g.b.a.n_2;
import g.n.a.h_2;

import prefs.PreferenceStore;

@SuppressLint({"NewApi", "SimpleDateFormat"})
public class ViewProfileFragment extends h_2 implements ResponseListener, VPRequestListener,
        View.OnClickListener, ViewProfileActivity.moveVoiceInterface, FragmentCommunicator {

    public String profileMatriId;
    public String profileName;
    public boolean saveNotes_flag = false;
    public TextView notes_edit_btn, notes_send_comm_btn;
    public String memPhotoUrl = null;

    public LinearLayout notes_top_layout, notes_top_layoutnew, notes_edit_layout, notes_compose_layout, progressBar_notes;
    public CircleImageView member_photo;
    public TextView member_name, member_text, edit_notes_textView;
    public EditText editText_notes;
    public TextView submit, cancel;
    public String profBasicDetails;
    public int mail_to_message;
    public final ViewUtil viewUtil = new ViewUtil(this);
    public String CATEGORY_ACTION;
    public String memCity;

    public ProfileResponse vp_obj;

    public n_2 alertDialog_notes = null;
    public String COMINFOID;
    public String blur_value = null;
    public Activity Ainstance;

    public String Photo_protected;
    public Context mContext;

    public String edit_notes_content = null;

    public boolean notes_comm_flag = true;

    public String mPartnerRegID = "";
    public String mPartnerAppType = "";
    public String mVoipToken = "";

    public Menu menu;
    public boolean fromNotesMenu = false;
    public boolean fromUserClick = true;

    private void moveVoiceCallActivity() {
        // With no network only a toast is shown and nothing is launched.
        if (Config.getInstance().isNetworkAvailable()) {
            // Stored in a shared static field before launch.
            Constants.VOIP_RECEIVER_ID = profileMatriId;
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            intent.putExtra("EXTRA_VIDEO_CALL", false);
            // Room id is the sender id, "_", then the receiver id followed directly by the current
            // millis, e.g. "A1_B21700000000000".
            intent.putExtra("EXTRA_ROOMID", AppState.getInstance().getMemberMatriID() + "_" + profileMatriId + String.valueOf(System.currentTimeMillis()));
            intent.putExtra("EXTRA_SENDER_ID", AppState.getInstance().getMemberMatriID());
            intent.putExtra("EXTRA_RECEIVER_ID", profileMatriId);
            intent.putExtra("EXTRA_PARTNER_REG_ID", mPartnerRegID);
            intent.putExtra("EXTRA_PARTNER_APP_TYPE", mPartnerAppType);
            intent.putExtra("EXTRA_PARTNER_VOIP_TOKEN", mVoipToken);
            intent.putExtra("EXTRA_PARTNER_ID", profileMatriId);

            // The image extra is always a non-null string: empty when there is no photo info or
            // the URL is null or empty. vp_obj.PROFILEDET must be non-null here.
            if (vp_obj.PROFILEDET.PHOTOINFO != null) {
                if (vp_obj.PROFILEDET.PHOTOINFO.PHOTOURL != null &&
                        !vp_obj.PROFILEDET.PHOTOINFO.PHOTOURL.equals("")) {
                    intent.putExtra("EXTRA_USER_IMG", "" + vp_obj.PROFILEDET.PHOTOINFO.PHOTOURL);
                } else {
                    intent.putExtra("EXTRA_USER_IMG", "");
                }
            } else
                intent.putExtra("EXTRA_USER_IMG", "");

            intent.putExtra("EXTRA_USER_NAME", profileName);
            intent.putExtra("WebViewTymlivepe", 1406);
            startActivity(intent);
        } else {
            Toast.makeText(getContext(), getString(R.string.check_network_connection), Toast.LENGTH_SHORT).show();
        }
    }

    // Arguments set through setArguments are kept when the system recreates the fragment.
    public static ViewProfileFragment newInstance(Bundle extras) {
        ViewProfileFragment fragment = new ViewProfileFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    // SAVE NOTES* START

    private void notesDialog_init() {
        n_2.a_2 builder = new n_2.a_2(getActivity(), R.style.MyAlertDialogStyle);
        View view = getActivity().getLayoutInflater().inflate(R.layout.save_notes_dialog, null);
        builder.a(view);

        // The dialog is built only when none exists. The cancel listener sets it to null, so the
        // next call builds a fresh one.
        if (alertDialog_notes == null && Ainstance != null) {
            alertDialog_notes = builder.a();
        }

        notes_top_layout = (LinearLayout) view.findViewById(R.id.notes_top_layout);
        notes_top_layoutnew = (LinearLayout) view.findViewById(R.id.notes_top_layoutnew);
        member_name = (TextView) view.findViewById(R.id.notes_vp_name);
        member_text = (TextView) view.findViewById(R.id.notes_vp_text);
        member_photo = (CircleImageView) view.findViewById(R.id.notes_comm_image);
        progressBar_notes = view.findViewById(R.id.vp_ProgressBar_notes);

        TextView txt_min = (TextView) view.findViewById(R.id.minimumtxt);
        TextView txt_err_min = (TextView) view.findViewById(R.id.errminimumtxt);

        notes_compose_layout = (LinearLayout) view.findViewById(R.id.notes_compose_layout);
        editText_notes = (EditText) view.findViewById(R.id.editText_notes);
        submit = (TextView) view.findViewById(R.id.notes_btn_submit);
        cancel = (TextView) view.findViewById(R.id.notes_btn_cancel);

        notes_edit_layout = (LinearLayout) view.findViewById(R.id.notes_edit_layout);
        edit_notes_textView = (TextView) view.findViewById(R.id.edit_notes_textView);
        notes_edit_btn = (TextView) view.findViewById(R.id.notes_edit_btn);
        notes_send_comm_btn = (TextView) view.findViewById(R.id.notes_send_comm_btn);

        editText_notes.requestFocus();
        // saveNotes_flag true means a note already exists. Show the read-only view with a spinner
        // while the saved text is fetched. menu must already be set here.
        if (saveNotes_flag) {
            progressBar_notes.setVisibility(View.VISIBLE);
            notes_edit_layout.setVisibility(View.VISIBLE);
            notes_compose_layout.setVisibility(View.GONE);
            notes_top_layout.setVisibility(View.VISIBLE);
            menu.findItem(R.id.vp_notes).setIcon(R.drawable.notes_write);
            alertDialog_notes.setCanceledOnTouchOutside(true);
            /** Hit Server API_ Get Notes*/
            callgetSavedNotes_ContentAPI();

        } else {
            notes_top_layoutnew.setVisibility(View.VISIBLE);
            alertDialog_notes.setCanceledOnTouchOutside(false);
            showKeyboard();
            notes_compose_layout.setVisibility(View.VISIBLE);
            notes_edit_layout.setVisibility(View.GONE);
        }

        // The send button appears only when COMINFOID is "0" or empty and notes_comm_flag is set.
        // For "P" members the label depends on mail_to_message; other members see the interest
        // label.
        if (COMINFOID != null && (COMINFOID.equals("0") || COMINFOID.equals("")) && notes_comm_flag) {
            notes_send_comm_btn.setVisibility(View.VISIBLE);

            if (AppState.getInstance().getMemberType().equalsIgnoreCase("P")) {

                if (mail_to_message == 1) {
                    notes_send_comm_btn.setText(R.string.mail_to_message_text);
                } else {
                    notes_send_comm_btn.setText(R.string.srch_basic_mail);
                }
            } else {
                notes_send_comm_btn.setText(R.string.interest);
            }
        } else {
            notes_send_comm_btn.setVisibility(View.GONE);
        }

        // Example: a USA profile with STATE "Texas" shows "Texas, USA". India shows the city; any
        // other country shows the country name.
        if (vp_obj.PROFILEDET.LOCATIONINFO.COUNTRY.equalsIgnoreCase("INDIA")) {
            memCity = vp_obj.PROFILEDET.LOCATIONINFO.CITY;
        } else if (vp_obj.PROFILEDET.LOCATIONINFO.COUNTRY.equalsIgnoreCase("United States of America")) {
            memCity = vp_obj.PROFILEDET.LOCATIONINFO.STATE + ", USA";
        } else {
            memCity = vp_obj.PROFILEDET.LOCATIONINFO.COUNTRY;
        }
        String heightData = vp_obj.PROFILEDET.PERSONALINFO.HEIGHT;
        String height1 = null;
        String ageInMonths = "";
        // HEIGHT must contain '/'. Only the text before the first '/' is kept, e.g. "X/Y" gives
        // "X".
        height1 = heightData.substring(0, heightData.indexOf('/'));

        if(vp_obj.PROFILEDET.PERSONALINFO.AGEINMONTHS != null && !vp_obj.PROFILEDET.PERSONALINFO.AGEINMONTHS.equals("")){
            ageInMonths = vp_obj.PROFILEDET.PERSONALINFO.AGEINMONTHS;
        }

        String age = "";
        String age_month = " Yrs ";
        age = vp_obj.PROFILEDET.PERSONALINFO.AGE;
        // Example: AGE "28", AGEINMONTHS "" and height "X" give "28 Yrs , X". City or country is
        // added later for member_text.
        profBasicDetails = age + age_month + ageInMonths + ", "+ height1;
        member_name.setText(vp_obj.PROFILEDET.PERSONALINFO.NAME);
        member_text.setText(Constants.fromAppHtml(profBasicDetails + ", " + memCity));
        if (vp_obj.PROFILEDET.PHOTOINFO != null && vp_obj.PROFILEDET.PHOTOINFO.PHOTOAVAILABLE.equals("Y")
                && vp_obj.PROFILEDET.PHOTOINFO.PHOTOPROTECTED.equalsIgnoreCase("N")) {
            // The thumbnail source depends on the NodeCallFromApi preference. 0 takes the first
            // THUMBIMGS entry and 1 takes the first THUMBIMGSDET entry. Any other value leaves
            // memPhotoUrl unchanged.
            if ((Integer) new PreferenceStore().get("NodeCallFromApi", 0) == 0) {
                if (vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGS != null)
                    memPhotoUrl = vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGS.THUMBIMG[0];
            } else if ((Integer) new PreferenceStore().get("NodeCallFromApi", 0) == 1) {
                if (vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGSDET != null)
                    memPhotoUrl = vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGSDET.get(0);
            }
        }

        // Protected photos ("Y" or "C") still load a thumbnail, but they are marked for blurring.
        if (vp_obj.PROFILEDET.PHOTOINFO != null && vp_obj.PROFILEDET.PHOTOINFO.PHOTOAVAILABLE.equals("Y")
                && (vp_obj.PROFILEDET.PHOTOINFO.PHOTOPROTECTED.equalsIgnoreCase("Y")
                || vp_obj.PROFILEDET.PHOTOINFO.PHOTOPROTECTED.equalsIgnoreCase("C"))) {
            if ((Integer) new PreferenceStore().get("NodeCallFromApi", 0) == 0) {
                if (vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGS != null)
                    memPhotoUrl = vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGS.THUMBIMG[0];
            } else if ((Integer) new PreferenceStore().get("NodeCallFromApi", 0) == 1) {
                if (vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGSDET != null)
                    memPhotoUrl = vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGSDET.get(0);
            }
            blur_value = "1";
        }

        // Default to "0" so the equals("1") check below never sees null.
        if (blur_value == null)
            blur_value = "0";

        int dummyImage;
        // The placeholder shows the opposite gender to the logged-in member.
        if (AppState.getInstance().getMemberGender().equals("M")) {
            dummyImage = R.drawable.add_photo_f_75x75_avatar;
        } else {
            dummyImage = R.drawable.add_photo_m_75x75_avatar;
        }

        if (null == memPhotoUrl || memPhotoUrl.length() <= 0) {
            member_photo.setImageResource(dummyImage);
        } else {
            Constants.loadGlideImage(getActivity().getApplicationContext(), memPhotoUrl, member_photo, dummyImage, -1, 1);
        }

        if (blur_value.equals("1")) {
            // Only a protected photo (blur_value "1") takes this path. The image loads again with
            // no placeholder, and the result is masked to a circle and then blurred.
            Bitmap bitmap = Constants.loadGlideImage(getActivity().getApplicationContext(), memPhotoUrl, member_photo, -1, R.color.grey, 2);
            if (bitmap != null) {
                int w = bitmap.getWidth();
                int h = bitmap.getHeight();
                CircleImageView ci = member_photo;

                // Crop the bitmap into a circle
                Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                if (output != null) {
                    Canvas canvas = new Canvas(output);

                    final int color = 0xff424242;
                    final Paint paint = new Paint();
                    final Rect rect = new Rect(0, 0, w, h);

                    paint.setAntiAlias(true);
                    // Clear the new bitmap to fully transparent before drawing the circle mask.
                    canvas.drawARGB(0, 0, 0, 0);
                    paint.setColor(color);
                    canvas.drawCircle(w / 2 + 0.7f, h / 2 + 0.7f,
                            w / 2 + 0.1f, paint);

                    // SRC_IN keeps bitmap pixels only where the circle was drawn, so everything
                    // outside the circle stays transparent.
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                    canvas.drawBitmap(bitmap, rect, rect, paint);
                }
                ci.setImageBitmap(output);

                // On API 17 and above, the circle crop set just before is replaced: by the plain
                // bitmap when the blur flag is 2, otherwise by a blurred copy. On API 16 and below
                // the circle crop stays.
                if (Build.VERSION.SDK_INT > 16) {

                    if (AppState.getInstance().getPhotoBlurFlag() == 2) {

                        member_photo.setImageBitmap(bitmap);
                    } else {
                        final float radius = 23f;

                        Bitmap result = viewUtil.blur(bitmap, radius, member_photo);

                        member_photo.setImageBitmap(result);
                    }
                }
            }
        }

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!saveNotes_flag)
                    AnalyticsManager.sendEvent("Profile-Notes", "AddNotes-VP", "Cancel");
                // Reset so the next opening is reported as a user tap unless the menu sets it
                // otherwise.
                fromUserClick = true;
                alertDialog_notes.cancel();
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Ainstance != null) {
                    // Trimmed text of 1 to 500 characters is saved: UPDATE when a note exists,
                    // INSERT otherwise. Over 500 shows the length error. Empty text deletes an
                    // existing note. Empty text with no note shows a warning.
                    if (editText_notes.getText().toString().trim().length() > 0 &&
                            editText_notes.getText().toString().trim().length() <= 500) {

                        txt_min.setVisibility(View.VISIBLE);
                        txt_err_min.setVisibility(View.GONE);

                        InputMethodManager imm = (InputMethodManager)
                                Ainstance.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(editText_notes.getWindowToken(), 0);

                        progressBar_notes.setVisibility(View.VISIBLE);
                        String sendtype = "";
                        if (saveNotes_flag) {
                            sendtype = "UPDATE";
                        } else {
                            sendtype = "INSERT";
                        }

                        /** Hit Server API_ Send Save Notes*/
                        callSaveNoteAPI(editText_notes.getText().toString().trim(), sendtype);

                        if (saveNotes_flag) {
                            // Only an edit opened from the menu, not by a user tap, is reported
                            // under the menu label.
                            if (fromNotesMenu && !fromUserClick) {
                                AnalyticsManager.sendEvent("Profile-Notes", "EditNotes-Menu", "Edit Notes Submitted");
                            } else {
                                AnalyticsManager.sendEvent("Profile-Notes", "EditNotes-VP", "Edit Notes Submitted");
                            }
                        } else {
                            AnalyticsManager.sendEvent("Profile-Notes", "AddNotes-VP", "Notes-Submitted");
                        }

                    } else if (editText_notes.getText().toString().trim().length() > 500) {

                        txt_min.setVisibility(View.GONE);
                        txt_err_min.setVisibility(View.VISIBLE);

                    } else if (saveNotes_flag && editText_notes.getText().toString().trim().length() == 0) {
                        progressBar_notes.setVisibility(View.VISIBLE);
                        calldeleteSavedNotes();

                    } else {
                        Toast.makeText(mContext, Constants.fromAppHtml(mContext.getResources().getString(R.string.view_profile_notes_warn)), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        notes_edit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Editing needs the fetched note text. Until it arrives, the button does nothing.
                if (edit_notes_content != null) {
                    showKeyboard();
                    notes_top_layoutnew.setVisibility(View.VISIBLE);
                    notes_top_layout.setVisibility(View.GONE);
                    notes_edit_layout.setVisibility(View.GONE);
                    notes_compose_layout.setVisibility(View.VISIBLE);
                    editText_notes.setText(Constants.fromAppHtml(edit_notes_content));
                    // Outside taps are disabled while composing so the draft is not lost by a
                    // stray touch. The cursor is moved to the end of the pre-filled text.
                    alertDialog_notes.setCanceledOnTouchOutside(false);
                    editText_notes.setSelection(editText_notes.getText().length());
                }
            }
        });

        notes_send_comm_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CATEGORY_ACTION = "Notes";
                if (AppState.getInstance().getMemberType().equalsIgnoreCase("P")) {
                    if (notes_comm_flag) {
                        // A "P" member who has ignored this profile gets a toast instead of a
                        // message. Protected photos go through the confirm popup; others go to the
                        // undo flow.
                        if (vp_obj != null && vp_obj.PROFILEDET != null && vp_obj.PROFILEDET.OTHERINFO != null && vp_obj.PROFILEDET.OTHERINFO.IGNORED != null && vp_obj.PROFILEDET.OTHERINFO.IGNORED.equalsIgnoreCase("Y")) {
                            Toast.makeText(mContext, "You ignored the member.Remove from ignore list to send message.", Toast.LENGTH_SHORT).show();
                        } else {
                            if (Photo_protected != null && Photo_protected.equals("Y")) {
                                confirm_ei_basicdetails();
                                Constants.openConfirmEIpoup(null, ViewProfileFragment.this, profileMatriId, profileName, profBasicDetails, memPhotoUrl, blur_value);
                            } else {
                                showPMUndo();
                            }
                        }
                    }
                } else {
                    sendinterestOrsendmail();
                }
                // The dialog closes on every path, which also triggers the cancel listener below.
                alertDialog_notes.cancel();
            }
        });

        alertDialog_notes.show();

        alertDialog_notes.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Refresh the options menu so the notes icon matches the new state, then drop the
                // dialog so it is rebuilt next time.
                getActivity().invalidateOptionsMenu();
                alertDialog_notes = null;
            }
        });
        if (saveNotes_flag) {
            if (fromUserClick) // calls from user touch event
                AnalyticsManager.sendEvent("Profile-Notes", "EditNotes-VP", "Opened");
            else
                // calls from menu when menu is clicked
                AnalyticsManager.sendEvent("Profile-Notes", "EditNotes-Menu", "Opened");
        } else {
            AnalyticsManager.sendEvent("Profile-Notes", "AddNotes-VP", "Opened");
        }
        AnalyticsManager.sendScreenViewFA(mContext, "Edit Notes");
    }
}
