package com.seldenor.newviewprofile;

import Util.CircleImageView;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.R;
import com.seldenor.ViewProfileUtil;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.GAVariables;
import com.seldenor.common.LogBuilder;
import com.seldenor.common.Show_Common_Alert_Dialog;
import com.seldenor.editprof.OwnProfileEdit;
import com.seldenor.home.HomeScreen;
import com.seldenor.modifiedunified.ReplyView;
import com.seldenor.search.SearchResultFragment;
import com.seldenor.socketchat.SocketChatWindow;
import com.seldenor.upgrade.UpgradeMain;
import com.seldenor.viewprofile.HoroDialogActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import app.api.ApiClient;
import app.api.ResponseListener;

import i.h.b.b.j.l.A;

import app.model.DiscoverListResponse;
import app.model.ProfileResponse;

import app.params.ApiUrlBuilder;

import prefs.PreferenceStore;

import retrofit2.Call;

@SuppressLint({"SimpleDateFormat", "NewApi"})
public class ViewProfileFragment extends Fragment implements ResponseListener, VPRequestListener, View.OnClickListener, ViewProfileActivity.moveVoiceInterface, FragmentCommunicator {

    public static final String TAG = LogBuilder.makeLogTag("ViewProfile");
    // Static, so every instance shares it. Each bind overwrites it from the "frompushnotification"
    // argument, defaulting to 0.
    public static Integer msgtype = 0;
    public Activity Ainstance;
    public String COMINFOID;
    // Set to 30 or 7 just before the action it selects runs.
    public int COMMUNICATION_ID;
    public String COMM_DATE;
    public RelativeLayout FullProfDetails;
    public FrameLayout FullProfPhoto;
    // "NA" when the profile has no horoscope; otherwise the response's HOROSCOPEAVAILABLE value.
    public String Horo_Check;
    public String Horo_Protected;
    // Action ids from the response; 0 hides the matching button.
    public int PRIMARYACTION;
    public String RSM_NUMBER;
    public int ReqType;
    public TextView Rm_details;
    public TextView Rm_number;
    public int SECONDARYACTION;
    public int THIRDACTION;
    public String VP_PROTECT_VOA;
    public TextView abt_fmly_det_tv;
    public TextView abt_fmly_tv;
    public TextView abt_my_fmly;
    public CircleImageView accpt_mem_img;
    public TextView accpt_mem_viewprofile_text;
    public Button add_photo_button;
    public ImageView assist_visible_icon;
    public LinearLayout assisted_pop;
    public TableRow assistednumber;
    public TextView blur_text;
    public TextView call_back;
    public String checkGender;
    public TextView conDate;
    public TextView conDesc;
    public TextView conType;
    public RelativeLayout contact_upgrade_layout;
    public AlertDialog deleteDialog;
    public View deleteDialogView;
    public int displayDiscover;
    public RelativeLayout enlphoto;
    public LayoutInflater factory;
    public TextView fmly_det_tv;
    public boolean fromDaily6;
    public boolean fromawaiting;
    public boolean fromdiscover;
    public boolean fromownprofile;
    public TextView hoby_int_tv;
    public LinearLayout horo_paid_request;
    public TextView horo_paid_request_txt;
    public RelativeLayout horo_progressview;
    public RelativeLayout horo_total;
    public CircleImageView image_add_assisted;
    public ImageButton image_cross;
    public LinearLayout linear_assisted_lay;
    public ImageView lock_cta;
    public LinearLayout lock_cta_linear;
    public ImageView lockmail_cta;
    public TextView mail_or_upgrade_text;
    public int mail_to_message;
    public String manglik_part_pref;
    public ImageView membershipDetailsImg;
    public Menu menu;
    public TextView mre_abt_me;
    public TextView mre_abt_me_title;
    public TextView mutual_text;
    public TextView my_fmly_title;
    public TableRow onlinestatus;
    public TextView onlinestatus_value;
    public int page_type;
    public TextView parentcontactnum_label;
    public TextView parentcontactnum_value;
    public TableRow parentnumberrow;
    public TextView part_pref_match_txt;
    public RelativeLayout partner_details;
    public LinearLayout payment_success_progressbar;
    public TextView photocountForDaily6;
    public ImageView pref_part_img;
    public ImageView profPic;
    public TextView prof_matriid;
    public TextView prof_name;
    public RelativeLayout profileDetails;
    public String profileMatriId;
    public String profileName;
    public ImageView profimage;
    public TextView read_message_action;
    public TextView relationshipmanager_chat;
    public TextView relationshipmanager_value;
    public Button request_photo_button;
    public Intent returnIntent;
    public TextView rm_assist_get;
    public Button rm_call_now;
    public Button rm_chat_now;
    public FrameLayout score_parent;
    public ProgressBar score_progressbar;
    public TextView score_text;
    public TextView sendmail_or_upgrade;
    public TextView shortlistedheader;
    public TextView shortlistedheader_photo;
    public TextView text_call;
    public TextView text_chat;
    public ImageView trans;
    public TextView tv_horo_upgrade_vp;
    public TextView tv_horo_vp_toview;
    public TextView tv_prof_location;
    public TextView tv_prof_notifystatus;
    public TextView tv_vp_innerlay_int_unblock_sub;
    public TextView txt_recentlyjoined;
    public View view;
    public View view_assisted;
    public View view_contactno;
    public View view_parent;
    public View view_sendmail;
    public TableLayout viewprofile_familyinfo;
    public TableLayout viewprofile_hobbiesinfo;
    public TableLayout viewprofile_locationinfo;
    public TableLayout viewprofile_personalinfo;
    public TableLayout viewprofile_professionalinfo;
    public TableLayout viewprofile_religiousinfo;
    public LinearLayout vp_ProgressBar;
    public LinearLayout vp_ProgressBar_daily6;
    public TextView vp_activity_tv;
    public LinearLayout vp_banner_container;
    public ImageView vp_banner_img;
    public LinearLayout vp_bas_details_layout;
    public LinearLayout vp_contact_layout;
    public TextView vp_err_msg;
    public TextView vp_err_tap_msg;
    public LinearLayout vp_error_screen;
    // The response being bound. Binding changes it: GENDER is defaulted when missing, and VIEWID
    // is set when the member is online.
    public ProfileResponse vp_obj;
    public ImageView vp_parentContact;
    public TextView vp_parentContactNew;
    public LinearLayout vp_partpref_details_layout;
    public RelativeLayout vp_partpref_layout;
    public LinearLayout vp_phone_no;
    public TextView vp_photocount;
    public TextView vp_pp_part_des_det_tv;

    // Binds the loaded profile response to the screen, or shows the matching error state.
    private void instantiateViewProfileFragment() {
        // Only RESPONSECODE 1 with ERRCODE 0 binds the profile. 2/122 shows the visit-limit
        // dialog, any other 2 puts the error string into the name, and everything else shows the
        // retry screen. The push-notification actions after this chain run for every outcome.
        if (vp_obj.RESPONSECODE == 1 && vp_obj.ERRCODE == 0) {
            // The communication block is serialised once, at bind time. The read-message tap later
            // hands this snapshot to ReplyView as BUNDLEDATA, so later changes to
            // COMMUNICATIONACTION are not in it.
            String jsonInString = ApiClient.getInstance().getGson().toJson(vp_obj.PROFILEDET.COMMUNICATIONACTION);

            FullProfPhoto.setVisibility(View.VISIBLE);
            FullProfPhoto.setOnClickListener(this);
            profimage.setOnClickListener(this);
            profPic.setOnClickListener(this);

            setEIPMdetails();

            // Blocked or ignored profiles get the unblock or un-ignore confirmation. Otherwise a
            // new relationship-manager popup is inflated on every tap, replacing the popup fields.
            assist_visible_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent();
                    if ((blocked_profile != null && blocked_profile.equalsIgnoreCase("Y")) || (ignored_profile != null && ignored_profile.equalsIgnoreCase("Y"))) {
                        ReqType = 1134;
                        i.putExtra("type", 1036);
                        i.putExtra("blocked_profile", blocked_profile);
                        i.putExtra("IGNORED_PROFILE", ignored_profile);
                        // The list position is forwarded only when the "Status" argument is "Y".
                        if (getArguments().getString("Status") != null && getArguments().getString("Status").equalsIgnoreCase("Y")) {
                            i.putExtra("position", getArguments().getInt("position"));
                        }
                        if (blocked_profile.equalsIgnoreCase("Y")) {
                            ViewProfileFragment.this.showBlockIgnoreAlert(ReqType, i, getString(R.string.unblk_mem_confrm) + profileName + "(" + profileMatriId + ") " + Ainstance.getResources().getString(R.string.unblk_mem_confrm_lang), "&BLK=1", profileMatriId, mListener, Block_Check);
                        } else if (ignored_profile.equalsIgnoreCase("Y")) {

                            view_mobile_flag = true;
                            Show_Common_Alert_Dialog.setIgnoreAlert(Ainstance, Ainstance.getResources().getString(R.string.rem_ignore_confirm_txt) + "<Font color='#4ab883'>  " + profileMatriId + "  </Font>" + Ainstance.getResources().getString(R.string.rem_frm_ignore_confirm_txt), mListener, profileMatriId, 1);

                        }
                    } else {
                        factory = LayoutInflater.from(v.getContext());
                        deleteDialogView = factory.inflate(R.layout.custom_popup_assisted, null);
                        assisted_pop = (LinearLayout) deleteDialogView.findViewById(R.id.assisted_pop);
                        linear_assisted_lay = (LinearLayout) deleteDialogView.findViewById(R.id.linear_assisted_lay);
                        image_cross = (ImageButton) deleteDialogView.findViewById(R.id.image_cross);
                        deleteDialog = new AlertDialog.Builder(v.getContext()).create();
                        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
                        // The transparent background inset by 20 pixels leaves a margin around the
                        // popup's own layout.
                        InsetDrawable insetDrawable = new InsetDrawable(colorDrawable, 20);
                        deleteDialog.getWindow().setBackgroundDrawable(insetDrawable);
                        deleteDialog.setView(deleteDialogView);
                        payment_success_progressbar = (LinearLayout) deleteDialogView.findViewById(R.id.payment_success_progressbar);
                        image_add_assisted = (CircleImageView) deleteDialogView.findViewById(R.id.image_add_assisted);
                        LinearLayout bottomlayout = (LinearLayout) deleteDialogView.findViewById(R.id.bottomlayout);
                        try {
                            // Whatever pref_part_img currently shows (photo or avatar) is copied
                            // into the popup. Any failure is only logged, and the popup still
                            // opens without the picture.
                            if (pref_part_img != null) {
                                pref_part_img.buildDrawingCache();
                                Bitmap bmap = pref_part_img.getDrawingCache();
                                image_add_assisted.setImageBitmap(bmap);
                            }
                        } catch (Exception e) {
                            exe_track.TrackLog(e);
                        }
                        bottomlayout.setVisibility(View.GONE);
                        rm_assist_get = (TextView) deleteDialogView.findViewById(R.id.rm_assist_get);
                        call_back = (TextView) deleteDialogView.findViewById(R.id.call_back);
                        Rm_details = (TextView) deleteDialogView.findViewById(R.id.Rm_details);
                        text_chat = (TextView) deleteDialogView.findViewById(R.id.text_chat);
                        rm_chat_now = (Button) deleteDialogView.findViewById(R.id.rm_chat_now);
                        text_call = (TextView) deleteDialogView.findViewById(R.id.text_call);
                        Rm_number = (TextView) deleteDialogView.findViewById(R.id.Rm_number);
                        rm_call_now = (Button) deleteDialogView.findViewById(R.id.rm_call_now);

                        // RSM_NUMBER is read when a button is tapped, not when its listener is
                        // set, so it holds whatever value it has then.
                        new VpCommonDet().callAPI(payment_success_progressbar, assisted_pop, profileMatriId, mListener);

                        rm_chat_now.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AnalyticsManager.sendEvent("ContactRM-" + getResources().getString(R.string.app_name), SearchResultFragment.currentScreen + ": viewprofile", "WhatsAPP-ChatNow-Click");
                                openWhatsApp(Constants.fromAppHtml(RSM_NUMBER).toString(), true);
                            }
                        });

                        Rm_number.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // ACTION_DIAL only pre-fills the dialer, so no call permission is
                                // needed.
                                Intent chat_now = new Intent(Intent.ACTION_DIAL);
                                chat_now.setData(Uri.parse("tel:" + Constants.fromAppHtml(RSM_NUMBER)));
                                startActivity(chat_now);
                            }
                        });

                        rm_call_now.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent chat_now = new Intent(Intent.ACTION_DIAL);
                                chat_now.setData(Uri.parse("tel:" + Constants.fromAppHtml(RSM_NUMBER)));
                                startActivity(chat_now);
                                AnalyticsManager.sendEvent("ContactRM-" + getResources().getString(R.string.app_name), SearchResultFragment.currentScreen + ": viewprofile", "CallNow-Click");
                            }
                        });

                        call_back.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                new VpCommonDet().call_Request_CallBack(assisted_pop, payment_success_progressbar, profileMatriId, mListener);
                                AnalyticsManager.sendEvent("ContactRM-" + getResources().getString(R.string.app_name), SearchResultFragment.currentScreen + ": viewprofile", "Request-Callback");
                            }
                        });
                        // A male member sees the "her" wording and any other member the "him"
                        // wording.
                        if (AppState.getInstance().getMemberGender().equalsIgnoreCase("M")) {

                            Rm_details.setText(Ainstance.getResources().getString(R.string.you_can_contact_this_member_through_her_relationship_manager));
                        } else {

                            Rm_details.setText(Ainstance.getResources().getString(R.string.you_can_contact_this_member_through_his_relationship_manager));
                        }

                        // Members already on Assisted Matrimony get neither the promotion rows nor
                        // the close button.
                        if(AppState.getInstance().getMembershipname().equals("Assisted Matrimony")) {
                            rm_assist_get.setVisibility(View.GONE);
                            linear_assisted_lay.setVisibility(View.GONE);
                            image_cross.setVisibility(View.GONE);
                        }
                        deleteDialogView.findViewById(R.id.image_cross).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                if (AppState.getInstance().getMemberType().equals("F")) {
                                    AnalyticsManager.sendEvent(GAVariables.CATEGORY_RMPOPUP, "FREE", "Close");
                                } else {
                                    AnalyticsManager.sendEvent(GAVariables.CATEGORY_RMPOPUP, "OTHERS", "Close");
                                }
                                deleteDialog.dismiss();
                            }
                        });

                        deleteDialogView.findViewById(R.id.assist_know_more).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AnalyticsManager.sendEvent("ContactRM-" + getResources().getString(R.string.app_name), SearchResultFragment.currentScreen + ": viewprofile", "Know-more");
                                deleteDialog.dismiss();
                                // The upgrade screen opens with source 96 after
                                // viewprofile_assisted is set.
                                Intent pp_module_i = new Intent(BmAppstate.getInstance().getContext(), UpgradeMain.class);
                                pp_module_i.putExtra("source", "96");
                                AppState.getInstance().viewprofile_assisted = true;
                                startActivity(pp_module_i);
                            }
                        });

                        deleteDialogView.findViewById(R.id.image_add_assisted).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (AppState.getInstance().getMemberType().equals("F")) {
                                    AnalyticsManager.sendEvent(GAVariables.CATEGORY_RMPOPUP, "FREE", "Icon");
                                } else {
                                    AnalyticsManager.sendEvent(GAVariables.CATEGORY_RMPOPUP, "OTHERS", "Icon");
                                }
                            }
                        });

                        deleteDialog.show();
                    }
                }
            });

            enlphoto.setOnClickListener(this);
            // The block state is copied into blocked_profile, Block_Check and the chat window; a
            // missing BLOCKED counts as "N".
            if (vp_obj.PROFILEDET != null && vp_obj.PROFILEDET.OTHERINFO != null) {
                if (vp_obj.PROFILEDET.OTHERINFO.BLOCKED != null) {
                    blocked_profile = vp_obj.PROFILEDET.OTHERINFO.BLOCKED;
                    Block_Check = blocked_profile;
                    SocketChatWindow.BLOCKED = Block_Check;
                } else
                    Block_Check = "N";
                SocketChatWindow.BLOCKED = "N";
                // The options menu is rebuilt so its items follow the block state just read.
                Ainstance.invalidateOptionsMenu();
            }
            if (vp_obj.PROFILEDET != null && vp_obj.PROFILEDET.OTHERINFO != null && vp_obj.PROFILEDET.OTHERINFO.IGNORED != null) {
                ignored_profile = vp_obj.PROFILEDET.OTHERINFO.IGNORED;
            }
            vp_error_screen.setVisibility(View.GONE);
            vp_subdet_title.setVisibility(View.VISIBLE);
            // Gender missing from the response: assume the opposite of the member's own gender
            if (vp_obj.PROFILEDET != null && vp_obj.PROFILEDET.PERSONALINFO != null && vp_obj.PROFILEDET.PERSONALINFO.GENDER == null) {
                if (AppState.getInstance().getMemberGender().equals("M"))
                    vp_obj.PROFILEDET.PERSONALINFO.GENDER = "Female";
                else
                    vp_obj.PROFILEDET.PERSONALINFO.GENDER = "Male";
            }
            // GENDER is reduced to its first letter ("Male" to M, "Female" to F) to compare with
            // the member's gender code. Only null is defaulted above, so GENDER must be non-empty
            // here.
            checkGender = vp_obj.PROFILEDET.PERSONALINFO.GENDER.substring(0, 1);
            // From page 1270 the shortlist and last-communication state is written back into the
            // shared list at searchlist_position, guarded by the list size. LASTCOMMUNICATION must
            // be numeric for parseInt.
            if (page_type == 1270 && AppState.getInstance().unified_matriId_list.size() > 0 && AppState.getInstance().unified_matriId_list.size() > searchlist_position) {
                if (vp_obj.PROFILEDET.OTHERINFO.PROFILESHORTLISTED != null)
                    AppState.getInstance().unified_matriId_list.get(searchlist_position).PROFILESHORTLISTED = vp_obj.PROFILEDET.OTHERINFO.PROFILESHORTLISTED;
                if (vp_obj.PROFILEDET.OTHERINFO.LASTCOMMUNICATION != null)
                    AppState.getInstance().unified_matriId_list.get(searchlist_position).LASTCOMMUNICATION = Integer.parseInt(vp_obj.PROFILEDET.OTHERINFO.LASTCOMMUNICATION);
            }
            //=================Banner binding========================
            if (!fromownprofile && (vp_obj.PROFILEDET.OTHERINFO.BANNERIMAGE != null
                    && !vp_obj.PROFILEDET.OTHERINFO.BANNERIMAGE.equals("") && vp_obj.PROFILEDET.OTHERINFO.BANNERLINK != null && !vp_obj.PROFILEDET.OTHERINFO.BANNERLINK.equals(""))) {
                vp_banner_container.setVisibility(View.VISIBLE);
                Constants.loadGlideImage(getActivity().getApplicationContext(), vp_obj.PROFILEDET.OTHERINFO.BANNERIMAGE, vp_banner_img, -1, R.color.grey, 1);

                vp_banner_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // The analytics category ends in the app name with "Matrimony"
                            // removed.
                            AnalyticsManager.sendEvent("Part-Delv-Banner-" + Ainstance.getResources().getString(R.string.app_name).replace("Matrimony", ""), "ViewprofileBotBan", "Clicked");
                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(vp_obj.PROFILEDET.OTHERINFO.BANNERLINK));
                            startActivity(i);
                        } catch (Exception e) {

                        }
                    }
                });
            } else {
                vp_banner_container.setVisibility(View.GONE);
            }
            //===================Banner binding ends()=====================
            if (AppState.getInstance().getMemberGender().equals(checkGender) || VpCommonDet.mFromshortlistNotify) {
                if (AppState.getInstance().getMemberMatriID().equals(profileMatriId)) {
                    eipmsubflag = false;
                    vp_subicons.setVisibility(View.GONE);
                }
            } else {
                if (!fromDaily6)
                    vp_subicons.setVisibility(View.VISIBLE);
            }
            if (AppState.getInstance().getMemberGender().equals(checkGender))
                eipmsubflag = false;
            vp_bas_details_layout.setVisibility(View.VISIBLE);
            vp_partpref_layout.setVisibility(View.VISIBLE);
            vp_partpref_details_layout.setVisibility(View.VISIBLE);
            tv_horo_vp_toview.setOnClickListener(this);
            tv_horo_upgrade_vp.setOnClickListener(this);
            vp_phone_no.setOnClickListener(this);
            vp_shortlist.setOnClickListener(this);

            // The contact section shows only for free members viewing the opposite gender.
            if ((AppState.getInstance().getMemberType().equalsIgnoreCase("F") && !checkGender.trim().equalsIgnoreCase(AppState.getInstance().getMemberGender().trim()))) {

                vp_contact_layout.setVisibility(View.VISIBLE);
                view_contactno.setVisibility(View.VISIBLE);

                lockmail_cta.setOnClickListener(this);
                lock_cta_linear.setOnClickListener(this);
                lock_cta.setOnClickListener(this);
                contact_upgrade_layout.setOnClickListener(this);

                ProfileResponse.ContactInfo contactInfo = vp_obj.PROFILEDET.CONTACTINFO;
                boolean aboutus = false;

                // Parent contact "1" shows "available". Otherwise the same row is relabelled to
                // chat status, and the online row is hidden.
                if (contactInfo != null && contactInfo.PARENTCONTACT != null && contactInfo.PARENTCONTACT.equalsIgnoreCase("1")) {
                    aboutus = true;
                    view_contactno.setVisibility(View.VISIBLE);
                    parentnumberrow.setVisibility(View.VISIBLE);
                    parentcontactnum_value.setText(Ainstance.getResources().getString(R.string.available));
                    view_parent.setVisibility(View.VISIBLE);
                } else {
                    onlinestatus.setVisibility(View.GONE);
                    parentnumberrow.setVisibility(View.VISIBLE);
                    parentcontactnum_label.setText(Ainstance.getResources().getString(R.string.chat_status));
                    if (vp_obj.PROFILEDET.OTHERINFO.ONLINESTATUS != null && vp_obj.PROFILEDET.OTHERINFO.ONLINESTATUS.equalsIgnoreCase("Y")) {
                        parentcontactnum_value.setText(Ainstance.getResources().getString(R.string.online));
                    } else
                        parentcontactnum_value.setText(Ainstance.getResources().getString(R.string.vp_offline));
                }

                boolean rm_add = false; //assisted matrimony

                // The relationship-manager row needs the AM tag and a non-empty RMCONTACT.
                // HIGHLIGHTTYPE must be non-null here.
                if (vp_obj.PROFILEDET.OTHERINFO.HIGHLIGHTTYPE.equalsIgnoreCase("AM") && vp_obj.PROFILEDET.CONTACTINFO.RMCONTACT != null && !vp_obj.PROFILEDET.CONTACTINFO.RMCONTACT.equalsIgnoreCase("")) {
                    rm_add = true;
                    view_sendmail.setVisibility(View.VISIBLE);
                    assistednumber.setVisibility(View.VISIBLE);
                    relationshipmanager_value.setText(vp_obj.PROFILEDET.CONTACTINFO.RMCONTACT);
                    view_assisted.setVisibility(View.VISIBLE);
                    relationshipmanager_chat.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openWhatsApp(vp_obj.PROFILEDET.CONTACTINFO.RMCONTACT, false);
                        }
                    });
                } else {
                    rm_add = false;
                }
                // The separator shows unless both the parent-contact and relationship-manager rows
                // are present.
                if (aboutus == false || rm_add == false)
                    view_sendmail.setVisibility(View.VISIBLE);
                if ((vp_obj.PROFILEDET.OTHERINFO.ONLINESTATUS != null && vp_obj.PROFILEDET.OTHERINFO.ONLINESTATUS.equalsIgnoreCase("Y"))) {
                    onlinestatus_value.setText(Ainstance.getResources().getString(R.string.online));
                }
            }
            // Opposite-gender, unblocked profiles outside Daily6 start with the first-contact
            // icons; the communication block below may switch them.
            if (!fromDaily6 && !checkGender.trim().equalsIgnoreCase(AppState.getInstance().getMemberGender().trim()) && !Block_Check.equalsIgnoreCase("Y")) {
                vp_subicons_unblock_container.setVisibility(View.GONE);
                vp_subicons_container.setVisibility(View.VISIBLE);
            }

            if ((checkGender.trim().equalsIgnoreCase(AppState.getInstance().getMemberGender().trim())))
                chk = false;

            vp_subicons_container_paymen.setOnClickListener(this);
            //Name
            profileName = vp_obj.PROFILEDET.PERSONALINFO.NAME;

            //Height
            String height = vp_obj.PROFILEDET.PERSONALINFO.HEIGHT;
            // HEIGHT must contain '/', or substring gets -1 and throws. Only the part before the
            // first '/' is kept, lowercased, with ft to ', in to " and spaces removed. "5 Ft 7 In
            // / 170 Cms" becomes 5'7".
            String height_cm = height.substring(0, height.indexOf('/')).toLowerCase();
            height_cm = height_cm.replace("ft", "'");
            height_cm = height_cm.replace("in", "\"");
            height_cm = height_cm.replace(" ", "");
            // In Daily6, screens at density 1.5 or lower cut names over 12 characters to 12 plus
            // ".."; denser screens cut over 16 to 16. Elsewhere, over 30 is cut to 28 plus "..",
            // so a 35-character name shows as 30.
            if (fromDaily6) {
                prof_matriid.setVisibility(View.VISIBLE);
                String matrId = "(" + profileMatriId + ")";
                prof_matriid.setText(matrId);
                if (getResources().getDisplayMetrics().density <= 1.5 && profileName != null && profileName.length() > 12) {
                    StringBuilder tempgoldRight = new StringBuilder();
                    profileName = tempgoldRight.append(profileName.substring(0, 12)).append("..").toString();
                } else if (profileName != null && profileName.length() > 16) {
                    StringBuilder tempgoldRight = new StringBuilder();
                    profileName = tempgoldRight.append(profileName.substring(0, 16)).append("..").toString();
                }
            } else {
                prof_matriid.setVisibility(View.GONE);
                if (profileName != null && profileName.length() > 30) {
                    StringBuilder tempgoldRight = new StringBuilder();
                    profileName = tempgoldRight.append(profileName.substring(0, 28)).append("..").toString();
                }
            }

            //AgeInMonths
            String ageinMonth = "";
            // The line reads "<AGE> Yrs <AGEINMONTHS>, <height>". With AGE 27 and no months it is
            // "27 Yrs , 5'7"".
            String age;
            if (vp_obj.PROFILEDET.PERSONALINFO.AGEINMONTHS != null && !vp_obj.PROFILEDET.PERSONALINFO.AGEINMONTHS.equals("")) {
                ageinMonth = vp_obj.PROFILEDET.PERSONALINFO.AGEINMONTHS;
            }
            age = new StringBuilder().append(vp_obj.PROFILEDET.PERSONALINFO.AGE).append(" Yrs ")
                    .append(ageinMonth).append(", ").toString();
            age += height_cm;
            String building = vp_obj.PROFILEDET.RELIGIOUSINFO.RELIGION + ":" + vp_obj.PROFILEDET.RELIGIOUSINFO.CASTE;
            if (vp_obj.PROFILEDET.LOCATIONINFO != null) {
                tv_prof_location.setVisibility(View.VISIBLE);
                String tempLocation = "";
                // City and state are skipped when null, "-" or empty, and the country always ends
                // the line with ".": city A, state "-" and country B give "A, B.".
                if (vp_obj.PROFILEDET.LOCATIONINFO.CITY != null && !vp_obj.PROFILEDET.LOCATIONINFO.CITY.equals("-")
                        && !vp_obj.PROFILEDET.LOCATIONINFO.CITY.equals(""))
                    tempLocation = vp_obj.PROFILEDET.LOCATIONINFO.CITY + ", ";
                if (vp_obj.PROFILEDET.LOCATIONINFO.STATE != null && !vp_obj.PROFILEDET.LOCATIONINFO.STATE.equals("-")
                        && !vp_obj.PROFILEDET.LOCATIONINFO.STATE.equals(""))
                    tempLocation += vp_obj.PROFILEDET.LOCATIONINFO.STATE + ", ";
                String con = vp_obj.PROFILEDET.LOCATIONINFO.COUNTRY;
                tempLocation = tempLocation + con + ".";
                // Only Daily6 adds the religion:caste text and a line break before the location.
                if (fromDaily6)
                    tv_prof_location.setText(Constants.fromAppHtml(age + ", " + building + ", <br/>" + tempLocation));
                else
                    tv_prof_location.setText(Constants.fromAppHtml(age + ", " + tempLocation));
            }

            setNotifyStatus();

            if (vp_obj.PROFILEDET.PARTPREFMATCH != null && vp_obj.PROFILEDET.PARTPREFMATCH.MANGLIK != null)
                manglik_part_pref = vp_obj.PROFILEDET.PARTPREFMATCH.MANGLIK;

            // An empty PHONEHIDDEN keeps the previous vp_phone_hidden value.
            if (vp_obj.PROFILEDET.OTHERINFO.PHONEHIDDEN != null && !vp_obj.PROFILEDET.OTHERINFO.PHONEHIDDEN.equals(""))
                vp_phone_hidden = vp_obj.PROFILEDET.OTHERINFO.PHONEHIDDEN;

            if (vp_obj.PROFILEDET.PERSONALINFO.ABOUTME != null) {
                mre_abt_me.setText(Constants.fromAppHtml(vp_obj.PROFILEDET.PERSONALINFO.ABOUTME.trim()));
                mre_abt_me.setTextIsSelectable(true);
            }
            if (vp_obj.PROFILEDET.REQUESTINFO != null && vp_obj.PROFILEDET.REQUESTINFO.SAVENOTES != null
                    && vp_obj.PROFILEDET.REQUESTINFO.SAVENOTES.equalsIgnoreCase("1"))
                saveNotes_flag = true;
            else
                saveNotes_flag = false;

            if (vp_obj.PROFILEDET.PERSONALINFO.TITLE != null) {
                mre_abt_me_title.setText(Constants.fromAppHtml(vp_obj.PROFILEDET.PERSONALINFO.TITLE));
            }
            // With parent contact shown, for the opposite gender and no AM tag, the name is
            // re-read untruncated. It is cut only above 30 characters, and then to 20: a
            // 35-character name becomes 22 characters with the dots.
            if (vp_obj.PROFILEDET.CONTACTINFO != null && !fromDaily6) {
                if (vp_obj.PROFILEDET.CONTACTINFO.PARENTCONTACT.equals("1") && !checkGender.trim().equalsIgnoreCase(AppState.getInstance().getMemberGender().trim()) && (vp_obj.PROFILEDET.OTHERINFO != null && !vp_obj.PROFILEDET.OTHERINFO.HIGHLIGHTTYPE.equals("AM"))) {
                    profileName = vp_obj.PROFILEDET.PERSONALINFO.NAME;
                    prof_matriid.setVisibility(View.GONE);

                    if (profileName != null && profileName.length() > 30) {
                        StringBuilder tempgoldRight = new StringBuilder();
                        profileName = tempgoldRight.append(profileName.substring(0, 20)).append("..").toString();
                    }
                    if (VpCommonDet.mFromshortlistNotify) {
                        vp_parentContact.setVisibility(View.GONE);
                        vp_parentContactNew.setVisibility(View.GONE);
                    } else
                        vp_parentContactNew.setVisibility(View.VISIBLE);
                }
            }
            // The own profile shows the parent-contact view whenever PARENTCONTACT is "1".
            if (fromownprofile && vp_obj.PROFILEDET.CONTACTINFO != null && vp_obj.PROFILEDET.CONTACTINFO.PARENTCONTACT.equals("1")) {
                vp_parentContactNew.setVisibility(View.VISIBLE);
            }
            prof_name.setText(Constants.fromAppHtml(profileName));

            if (vp_obj.PROFILEDET.PHOTOINFO != null) {
                if (vp_obj.PROFILEDET.PHOTOINFO.PHOTOAVAILABLE.equals("Y")) {
                    photoavail = true;
                }
                // NodeCallFromApi 0 reads the THUMBIMG array and 1 reads the THUMBIMGSDET list.
                // The first entry becomes the thumbnail, so either must be non-empty when present.
                // Other values leave photocount and the URL as they were.
                if (((Integer) PreferenceStore.getInstance().get("NodeCallFromApi", 0)) == 0 && vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGS != null) {
                    photocount = vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGS.THUMBIMG.length;
                    vp_photourl_150X150 = vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGS.THUMBIMG[0];
                }
                else if (((Integer) PreferenceStore.getInstance().get("NodeCallFromApi", 0)) == 1 && vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGSDET != null) {
                    photocount = vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGSDET.size();
                    vp_photourl_150X150 = vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGSDET.get(0);
                }
                PhotoProtected = vp_obj.PROFILEDET.PHOTOINFO.PHOTOPROTECTED;
                nophotoflag = true;
                profileDetails.setVisibility(View.VISIBLE);

                trans.setImageDrawable(ContextCompat.getDrawable(Ainstance, R.drawable.vp_prof_bg_gradient));
                // On the own profile photocount comes from PHOTOCOUNT instead. The photo is
                // tappable only when it is above 0.
                if (fromownprofile) {
                    photocount = Integer.parseInt(vp_obj.PROFILEDET.PHOTOINFO.PHOTOCOUNT);
                    if (photocount > 0) {
                        FullProfPhoto.setEnabled(true);
                        profimage.setEnabled(true);
                        profPic.setEnabled(true);
                    } else {
                        FullProfPhoto.setEnabled(false);
                        profimage.setEnabled(false);
                        profPic.setEnabled(false);
                    }
                }
                FullProfDetails.setOnClickListener(this);
                FullProfDetails.setBackground(null);
                if (!fromDaily6) {
                    vp_photocount.setVisibility(View.VISIBLE);
                    photocountForDaily6.setVisibility(View.GONE);
                    if (vp_obj.PROFILEDET != null && vp_obj.PROFILEDET.PHOTOINFO != null && vp_obj.PROFILEDET.PHOTOINFO.PHOTOCOUNT != null)
                        vp_photocount.setText(Constants.fromAppHtml(vp_obj.PROFILEDET.PHOTOINFO.PHOTOCOUNT));
                } else {
                    vp_photocount.setVisibility(View.GONE);
                    photocountForDaily6.setVisibility(View.VISIBLE);
                    if (vp_obj.PROFILEDET != null && vp_obj.PROFILEDET.PHOTOINFO != null && vp_obj.PROFILEDET.PHOTOINFO.PHOTOCOUNT != null)
                        photocountForDaily6.setText(Constants.fromAppHtml(vp_obj.PROFILEDET.PHOTOINFO.PHOTOCOUNT));
                }
            }
            if (VpCommonDet.mFromshortlistNotify) {
                if (photoavail) {
                    shortlistedheader_photo.setVisibility(View.VISIBLE);
                } else {
                    shortlistedheader.setVisibility(View.VISIBLE);
                }
            }
            // With no PHOTOINFO every photo tap is removed first. Then FullProfPhoto and the
            // add-photo button are re-bound to callEnlargePhoto, so this order must stay.
            if (vp_obj.PROFILEDET.PHOTOINFO == null) {

                photoavail = false;
                profimage.setOnClickListener(null);
                profPic.setOnClickListener(null);
                enlphoto.setOnClickListener(null);
                FullProfDetails.setOnClickListener(null);
                if (fromownprofile) {
                    FullProfPhoto.setEnabled(false);
                    profimage.setEnabled(false);
                    profPic.setEnabled(false);
                }
                // isFemale or isMale means the viewed profile has the member's own gender. The
                // add-photo button is only for the opposite gender, with the sent icon when
                // PHOTOREQCOMSTATUS is 1 or 3.
                boolean isFemale = vp_obj.PROFILEDET.PERSONALINFO.GENDER.equalsIgnoreCase("Female") && AppState.getInstance().getMemberGender().equalsIgnoreCase("F");
                boolean isMale = vp_obj.PROFILEDET.PERSONALINFO.GENDER.equalsIgnoreCase("Male") && AppState.getInstance().getMemberGender().equalsIgnoreCase("M");
                if (!(isFemale || isMale)) {
                    if (vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY != null && (vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY.PHOTOREQCOMSTATUS == 1 || vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY.PHOTOREQCOMSTATUS == 3))
                        add_photo_button.setBackgroundResource(R.drawable.icn_request_sent);
                    add_photo_button.setVisibility(View.VISIBLE);
                }
                FullProfPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callEnlargePhoto();
                    }
                });
                add_photo_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callEnlargePhoto();
                    }
                });
                profimage.setBackgroundColor(Color.parseColor("#CCCCCC"));
                profPic.setVisibility(View.GONE);
                profimage.setVisibility(View.VISIBLE);
                if (AppState.getInstance().getMemberGender().equals("M"))
                    profimage.setImageDrawable(ContextCompat.getDrawable(getActivity().getApplicationContext(), R.drawable.female_card));
                else
                    profimage.setImageDrawable(ContextCompat.getDrawable(getActivity().getApplicationContext(), R.drawable.male_card));

                boolean gender_flag = checkGender.trim().equalsIgnoreCase(AppState.getInstance().getMemberGender().trim());
                // Later assignments win. pref_part_img always gets the opposite-gender avatar, but
                // profimage switches to the member's own gender for the own profile or a
                // same-gender profile.
                if (photourl == null || photourl.equalsIgnoreCase("")) {
                    if (AppState.getInstance().getMemberGender().equalsIgnoreCase("M")) {
                        pref_part_img.setImageDrawable(ContextCompat.getDrawable(Ainstance, R.drawable.add_photo_f_75x75_avatar));
                        profimage.setImageDrawable(ContextCompat.getDrawable(Ainstance, R.drawable.add_photo_f_75x75_avatar));
                    } else {
                        pref_part_img.setImageDrawable(ContextCompat.getDrawable(Ainstance, R.drawable.add_photo_m_75x75_avatar));
                        profimage.setImageDrawable(ContextCompat.getDrawable(Ainstance, R.drawable.add_photo_m_75x75_avatar));
                    }
                    if (fromownprofile) {
                        if (AppState.getInstance().getMemberGender().equalsIgnoreCase("M")) {
                            profimage.setImageDrawable(ContextCompat.getDrawable(Ainstance, R.drawable.add_photo_m_75x75_avatar));
                        } else if (AppState.getInstance().getMemberGender().equalsIgnoreCase("F")) {
                            profimage.setImageDrawable(ContextCompat.getDrawable(Ainstance, R.drawable.add_photo_f_75x75_avatar));
                        }
                    }
                    if (gender_flag) {
                        if (AppState.getInstance().getMemberGender().equalsIgnoreCase("M")) {
                            profimage.setImageDrawable(ContextCompat.getDrawable(Ainstance, R.drawable.add_photo_m_75x75_avatar));
                        } else if (AppState.getInstance().getMemberGender().equalsIgnoreCase("F")) {
                            profimage.setImageDrawable(ContextCompat.getDrawable(Ainstance, R.drawable.add_photo_f_75x75_avatar));
                        }
                    }
                }
            } else {
                // "C" shows "VISIBLE ON ACCEPTANCE" with no request button. "Y" removes every
                // photo tap, then shows "PHOTO PROTECTED" on the own profile or a request button
                // otherwise. Any other value hides the label. The photo is loaded below in every
                // case.
                if (PhotoProtected.equalsIgnoreCase("C") || PhotoProtected.equalsIgnoreCase("Y")) {
                    add_photo_button.setVisibility(View.GONE);
                    if (PhotoProtected.equalsIgnoreCase("C")) {
                        VP_PROTECT_VOA = "VISIBLE ON ACCEPTANCE";
                        blur_text.setText(VP_PROTECT_VOA);
                        blur_text.setVisibility(View.VISIBLE);
                        blur_text.setBackgroundColor(Color.parseColor("#23000000"));
                        request_photo_button.setVisibility(View.GONE);
                    } else if (PhotoProtected.equalsIgnoreCase("Y")) {
                        profimage.setOnClickListener(null);
                        profPic.setOnClickListener(null);
                        enlphoto.setOnClickListener(null);
                        FullProfDetails.setOnClickListener(null);
                        FullProfPhoto.setOnClickListener(null);
                        blur_text.setVisibility(View.GONE);
                        if (fromownprofile) {
                            VP_PROTECT_VOA = "PHOTO PROTECTED";
                            blur_text.setText(VP_PROTECT_VOA);
                            blur_text.setVisibility(View.VISIBLE);
                            blur_text.setBackgroundColor(Color.parseColor("#23000000"));
                        } else {
                            request_photo_button.setVisibility(View.VISIBLE);
                            request_photo_button.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    callEnlargePhoto();
                                }
                            });
                        }
                    }
                } else {
                    blur_text.setVisibility(View.GONE);
                }
                // Both listener methods return false, so Glide still puts the drawable into
                // profPic itself. The placeholder profimage is only hidden once a photo actually
                // arrives.
                Glide.with(getActivity().getApplicationContext()).load(vp_obj.PROFILEDET.PHOTOINFO.PHOTOURL).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        profimage.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }
                }).apply(new RequestOptions().skipMemoryCache(true).fitCenter()).into(profPic);
                // The same photo goes into pref_part_img. The relationship-manager popup copies
                // its bitmap from this view's drawing cache when opened.
                Constants.loadGlideImage(getActivity().getApplicationContext(), vp_obj.PROFILEDET.PHOTOINFO.PHOTOURL, pref_part_img, -1, -1, 1);
            }
            // runOnUiThread runs the call at once when already on the UI thread; otherwise it is
            // queued there.
            Ainstance.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new VpCommonDet().setFullDetails(getActivity(), fromDaily6, nophotoflag, FullProfDetails, trans, profimage);
                }
            });
            // The horoscope section is hidden for the same gender and in Daily6.
            if (checkGender.trim().equalsIgnoreCase(AppState.getInstance().getMemberGender().trim()) || fromDaily6)
                horo_total.setVisibility(View.GONE);

            if (vp_obj.PROFILEDET.HORODET != null && vp_obj.PROFILEDET.HORODET.HOROSCOPEAVAILABLE.equals("Y")) {

                if (!fromDaily6 && !checkGender.trim().equalsIgnoreCase(AppState.getInstance().getMemberGender().trim())) {
                    horo_total.setVisibility(View.GONE);

                    // new Handler() binds to the current thread's looper. The horoscope-match
                    // request (1267) therefore runs after this bind returns, not inside it.
                    Handler memeducdetHand = new Handler();
                    memeducdetHand.post(new Runnable() {
                        @Override
                        public void run() {
                            // The request carries the viewed profile's gender as M or F; anything
                            // but "Male" is sent as F.
                            if (vp_obj.PROFILEDET.PERSONALINFO.GENDER.equalsIgnoreCase("Male")) {
                                view_status = "M";
                            } else {
                                view_status = "F";
                            }
                            Bundle othervpBundle = new Bundle();
                            othervpBundle.putString("MatriId", profileMatriId);
                            othervpBundle.putString("viewprofilegender", view_status);
                            othervpBundle.putString("horoavilable", vp_obj.PROFILEDET.HORODET.HOROTYPE);
                            othervpBundle.putString("urlConstant", "horomatch");
                            new VpCommonDet().callVPService(othervpBundle, 1267, mListener);

                        }
                    });

                }

                Horo_Protected = vp_obj.PROFILEDET.HORODET.HOROSCOPEPROTECTED;
                Horo_Check = vp_obj.PROFILEDET.HORODET.HOROSCOPEAVAILABLE;
            } else {
                horo_progressview.setVisibility(View.GONE);
                tv_horo_vp_toview.setVisibility(View.GONE);
                tv_horo_upgrade_vp.setVisibility(View.GONE);
                // With no horoscope, the request button is offered except from a shortlist
                // notification, and Horo_Check becomes "NA".
                horo_paid_request_txt.setText(Ainstance.getResources().getString(R.string.request_horoscope).toUpperCase());
                horo_paid_request.setOnClickListener(this);
                if (!VpCommonDet.mFromshortlistNotify)
                    horo_paid_request.setVisibility(View.VISIBLE);
                Horo_Check = "NA";
            }

            // The own profile re-shows the horoscope section hidden above for the same gender. Its
            // button opens the horoscope with FROMOWNVIEW "1".
            if (fromownprofile && vp_obj.PROFILEDET.HORODET != null && vp_obj.PROFILEDET.HORODET.HOROSCOPEAVAILABLE.equals("Y")) {
                horo_total.setVisibility(View.VISIBLE);
                horo_paid_request.setVisibility(View.VISIBLE);
                horo_paid_request_txt.setText(Ainstance.getResources().getString(R.string.viewhoroscope));
                horo_paid_request.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(BmAppstate.getInstance().getContext(), HoroDialogActivity.class);
                        A.i_3 = profileMatriId.toUpperCase();
                        intent.putExtra("Member_Name", profileName);
                        intent.putExtra("MatriId", profileMatriId);
                        intent.putExtra("Horo_Check", vp_obj.PROFILEDET.HORODET.HOROSCOPEAVAILABLE);
                        intent.putExtra("Horo_Protected", vp_obj.PROFILEDET.HORODET.HOROSCOPEPROTECTED);
                        intent.putExtra("viewprofilegender", AppState.getInstance().getMemberGender());
                        intent.putExtra("horoavilable", vp_obj.PROFILEDET.HORODET.HOROTYPE);
                        intent.putExtra("FROMOWNVIEW", "1");
                        startActivity(intent);
                    }
                });
            }

            if (vp_obj.PROFILEDET.OTHERINFO != null) {
                // MUTUAL counts when "Y" or "YES" in any case; before API 23 the label's drawable
                // is recoloured white.
                if (vp_obj.PROFILEDET.OTHERINFO.MUTUAL != null && (vp_obj.PROFILEDET.OTHERINFO.MUTUAL.equalsIgnoreCase(
                        "Y") || vp_obj.PROFILEDET.OTHERINFO.MUTUAL.equalsIgnoreCase("YES"))) {
                    mutual_text.setVisibility(View.VISIBLE);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        setTextViewDrawableColor(mutual_text, R.color.white);
                    }
                } else
                    mutual_text.setVisibility(View.GONE);

                // Membership tag shown on the profile photo
                switch (vp_obj.PROFILEDET.OTHERINFO.HIGHLIGHTTYPE) {
                    case "CS":
                    case "CPM":
                    case "CP":
                    case "CA":
                    case "C":
                        membershipDetailsImg.setVisibility(View.VISIBLE);
                        if (vp_obj.PROFILEDET.LOCATIONINFO.NRITAG == 1)
                            membershipDetailsImg.setImageDrawable(ContextCompat.getDrawable(Ainstance, R.drawable.vp_tag_premium_nri));
                        else
                            membershipDetailsImg.setImageDrawable(ContextCompat.getDrawable(Ainstance, R.drawable.vp_tag_premium));
                        break;
                    // The assisted tag is swapped for its NRI version when NRITAG is 1. Only here
                    // can the relationship-manager icon appear, and only for the opposite gender
                    // outside Daily6.
                    case "AM":
                        membershipDetailsImg.setVisibility(View.VISIBLE);
                        membershipDetailsImg.setImageDrawable(ContextCompat.getDrawable(Ainstance, R.drawable.vp_tag_assisted));
                        if (vp_obj.PROFILEDET.LOCATIONINFO.NRITAG == 1)
                            membershipDetailsImg.setImageDrawable(ContextCompat.getDrawable(Ainstance, R.drawable.vp_tag_assisted_nri));
                        if (!checkGender.trim().equalsIgnoreCase(AppState.getInstance().getMemberGender().trim()) && !fromDaily6)
                            assist_visible_icon.setVisibility(View.VISIBLE);
                        break;
                    default:
                        membershipDetailsImg.setVisibility(View.GONE);
                        break;
                }

                // A missing shortlist flag counts as not shortlisted.
                vp_shortlist_check = vp_obj.PROFILEDET.OTHERINFO.PROFILESHORTLISTED;
                if (vp_shortlist_check == null)
                    vp_shortlist_check = "N";
                if (vp_shortlist_check != null) {
                    if (vp_shortlist_check.equals("Y")) {

                        vp_shortlist.setCompoundDrawablesWithIntrinsicBounds(R.drawable.vp_shortlisted, 0, 0, 0);// set left drawable
                        vp_shortlist.refreshDrawableState();
                        vp_shortlist.setText(getString(R.string.srch_basic_shortlisted));
                    } else {
                        vp_shortlist.setCompoundDrawablesWithIntrinsicBounds(R.drawable.vp_shortlist, 0, 0, 0);// set left drawable
                        vp_shortlist.refreshDrawableState();
                        vp_shortlist.setText(getString(R.string.srch_basic_shortlist));
                    }
                }
                vp_activity_tv.setOnClickListener(this);
                // ONLINESTATUS must be non-null here. Online sets VIEWID to this profile; offline
                // shows the trimmed last login instead.
                if (vp_obj.PROFILEDET.OTHERINFO.ONLINESTATUS.equals("Y")) {
                    vp_activity_tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.chat, 0, 0, 0);// set left drawable
                    vp_activity_tv.refreshDrawableState();
                    vp_obj.VIEWID = profileMatriId;
                } else {
                    String lastlogin = "";
                    if (vp_obj.PROFILEDET.OTHERINFO.LASTLOGIN != null)
                        lastlogin = vp_obj.PROFILEDET.OTHERINFO.LASTLOGIN.replaceAll("(Within last)", "");
                    vp_activity_tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.vp_chat_gray, 0, 0, 0);// set left drawable
                    vp_activity_tv.refreshDrawableState();
                    vp_activity_tv.setText(Constants.fromAppHtml(lastlogin));
                }

                if (vp_obj.PROFILEDET.OTHERINFO.RECENTTAG != null && vp_obj.PROFILEDET.OTHERINFO.RECENTTAG.equals("Y"))
                    txt_recentlyjoined.setVisibility(View.VISIBLE);
                else
                    txt_recentlyjoined.setVisibility(View.GONE);
            }
            // Communication
            if (vp_obj.PROFILEDET.COMMUNICATIONACTION != null) {
                // A COMINFOID other than "0" or empty means a communication exists. The
                // first-contact icons then give way to the secondary row, in its blocked or
                // unblocked form.
                COMINFOID = vp_obj.PROFILEDET.COMMUNICATIONACTION.COMINFOID;
                if (!COMINFOID.equals("0") && !vp_obj.PROFILEDET.COMMUNICATIONACTION.COMINFOID.equals("")) {
                    vp_subicons_container.setVisibility(View.GONE);
                    vp_subicons_unblock_container.setVisibility(View.GONE);
                    eipmsubflag = false;
                    if (!fromDaily6) {
                        vp_secsubicons.setVisibility(View.VISIBLE);
                        if (Block_Check != null && Block_Check.equalsIgnoreCase("Y")) {
                            blockLayoutChange();
                        } else {
                            unblockLayoutChange();
                        }
                    }
                } else {

                    if (!fromDaily6 && !checkGender.trim().equalsIgnoreCase(AppState.getInstance().getMemberGender().trim()) && !Block_Check.equalsIgnoreCase("Y")) {
                        vp_subicons_unblock_container.setVisibility(View.GONE);
                        vp_subicons_container.setVisibility(View.VISIBLE);
                    }
                    vp_secsubicons.setVisibility(View.GONE);
                    eipmsubflag = true;
                }
                if (vp_obj.PROFILEDET.COMMUNICATIONACTION.PRIMARYACTION != null) {
                    PRIMARYACTION = vp_obj.PROFILEDET.COMMUNICATIONACTION.PRIMARYACTION.ID;
                    // Id 0 hides the primary action. 18 appends a bold white asterisk after a
                    // leading space. Taps are wired only for unblocked profiles.
                    if (PRIMARYACTION == 0) {
                        vp_viewcmmn_primary_action.setVisibility(View.GONE);
                    } else if (PRIMARYACTION == 18) {
                        vp_viewcmmn_primary_action.setText(Html.fromHtml("&nbsp;" + vp_obj.PROFILEDET.COMMUNICATIONACTION.PRIMARYACTION.LABEL + " <font color=\"#ffffff\"><b>*</b></font>"));
                        if (!Block_Check.equalsIgnoreCase("Y")) {
                            vp_viewcmmn_primary_action.setOnClickListener(this);
                        }
                    } else {
                        vp_viewcmmn_primary_action.setText(Constants.fromAppHtml(vp_obj.PROFILEDET.COMMUNICATIONACTION.PRIMARYACTION.LABEL));
                        if (!Block_Check.equalsIgnoreCase("Y")) {
                            vp_viewcmmn_primary_action.setOnClickListener(this);
                        }
                    }
                }

                if (vp_obj.PROFILEDET.COMMUNICATIONACTION.THIRDACTION != null) {
                    // Only the first entry of THIRDACTION and SECONDARYACTION is used, so each
                    // list must be non-empty when present.
                    THIRDACTION = vp_obj.PROFILEDET.COMMUNICATIONACTION.THIRDACTION.get(0).ID;
                    if (THIRDACTION == 0)
                        vp_viewcmmn_request_action.setVisibility(View.GONE);
                    else {
                        vp_viewcmmn_request_action.setVisibility(View.VISIBLE);
                        vp_viewcmmn_request_action.setOnClickListener(this);
                    }
                }

                if (vp_obj.PROFILEDET.COMMUNICATIONACTION.SECONDARYACTION != null) {
                    SECONDARYACTION = vp_obj.PROFILEDET.COMMUNICATIONACTION.SECONDARYACTION.get(0).ID;
                    if (SECONDARYACTION == 0)
                        vp_viewcmmn_secondary_action.setVisibility(View.GONE);
                    else if (SECONDARYACTION == 13) {
                        vp_viewcmmn_secondary_action.setText(Html.fromHtml(vp_obj.PROFILEDET.COMMUNICATIONACTION.SECONDARYACTION.get(0).LABEL + " <font color=\"#ffffff\"><b>*</b></font>"));
                        vp_viewcmmn_secondary_action.setOnClickListener(this);
                    } else {
                        vp_viewcmmn_secondary_action.setVisibility(View.VISIBLE);
                        vp_viewcmmn_secondary_action.setText(Constants.fromAppHtml(vp_obj.PROFILEDET.COMMUNICATIONACTION.SECONDARYACTION.get(0).LABEL));
                        vp_viewcmmn_secondary_action.setOnClickListener(this);

                    }
                } else
                    vp_viewcmmn_secondary_action.setVisibility(View.GONE);

                // These secondary ids are shown in the subtitle colour.
                if (SECONDARYACTION == 4 || SECONDARYACTION == 5 || SECONDARYACTION == 11 || SECONDARYACTION == 1203 || SECONDARYACTION == 1207 || SECONDARYACTION == 32 || SECONDARYACTION == 33)
                    vp_viewcmmn_secondary_action.setTextColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.mat_font_subtitle));

                // Both calls read PRIMARYACTION and SECONDARYACTION.get(0) unguarded, so both must
                // be present whenever COMMUNICATIONACTION is.
                VpCommonDet.instanceOf().setPrimarySecondaryActionIcon(getActivity(), PRIMARYACTION, vp_obj.PROFILEDET.COMMUNICATIONACTION.PRIMARYACTION.LABEL, vp_viewcmmn_primary_action, 1);
                VpCommonDet.instanceOf().setPrimarySecondaryActionIcon(getActivity(), SECONDARYACTION, vp_obj.PROFILEDET.COMMUNICATIONACTION.SECONDARYACTION.get(0).LABEL, vp_viewcmmn_secondary_action, 2);

                if (vp_obj.PROFILEDET.COMMUNICATIONACTION.ACTIONCONTENT != null)
                    COMM_MSG = vp_obj.PROFILEDET.COMMUNICATIONACTION.ACTIONCONTENT;
                if (vp_obj.PROFILEDET.COMMUNICATIONACTION.COMMUNICATIONDATE != null)
                    COMM_DATE = vp_obj.PROFILEDET.COMMUNICATIONACTION.COMMUNICATIONDATE;

                // ACTIONTYPE 1 shows the received arrow, 2 and 3 the green up arrow, and 4 the red
                // down arrow; other values keep the current icon.
                if (vp_obj.PROFILEDET.COMMUNICATIONACTION.ACTIONTYPE == 1)
                    conType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.arrow_received, 0, 0, 0);
                else if (vp_obj.PROFILEDET.COMMUNICATIONACTION.ACTIONTYPE == 2)
                    conType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.up_arrow_green, 0, 0, 0);
                else if (vp_obj.PROFILEDET.COMMUNICATIONACTION.ACTIONTYPE == 3)
                    conType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.up_arrow_green, 0, 0, 0);
                else if (vp_obj.PROFILEDET.COMMUNICATIONACTION.ACTIONTYPE == 4)
                    conType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.down_arrow_red, 0, 0, 0);

                conType.setText(Constants.fromAppHtml(vp_obj.PROFILEDET.COMMUNICATIONACTION.ACTIONTAG.trim()));

                // For a personalised message, "read message" opens the full text. The inline
                // preview below may hide this button again.
                if (vp_obj.PROFILEDET.COMMUNICATIONACTION.ACTIONTAG.equals("Personalised Message") && vp_obj.PROFILEDET.COMMUNICATIONACTION.ACTIONCONTENT != null) {
                    vp_viewcmmn_pending_action.setVisibility(View.VISIBLE);
                    vp_viewcmmn_pending_action.setText(Ainstance.getResources().getString(R.string.read_message));
                    vp_viewcmmn_pending_action.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AlertDialog.Builder alert = new AlertDialog.Builder(ViewProfileFragment.this.getActivity());
                            alert.setMessage(Constants.fromAppHtml(vp_obj.PROFILEDET.COMMUNICATIONACTION.ACTIONCONTENT));
                            alert.setPositiveButton("OK",null);
                            alert.show();
                        }
                    });
                }

                // For these COMTYPE values with message content, the message shows as an inline
                // preview instead of the pending-action button.
                if (vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY != null) {
                    if ((vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY.COMTYPE == 1 || vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY.COMTYPE == 2 ||
                            vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY.COMTYPE == 167 || vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY.COMTYPE == 168 ||
                            vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY.COMTYPE == 4 || vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY.COMTYPE == 3 ||
                            vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY.COMTYPE == 5 || vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY.COMTYPE == 6 ||
                            vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY.COMTYPE == 15 || vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY.COMTYPE == 16) &&
                            (vp_obj.PROFILEDET.COMMUNICATIONACTION.ACTIONCONTENT != null)) {
                        vp_viewcmmn_pending_action.setVisibility(View.GONE);
                        read_message_action.setVisibility(View.VISIBLE);

                        read_message_action.setTextColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.mat_font_subtitle));

                        // The preview drops newlines and "<br>". Over 35 characters it is cut to
                        // 35 and wrapped as ` "` + text + the "more" string; shorter messages are
                        // set as plain text without fromAppHtml.
                        String commType = vp_obj.PROFILEDET.COMMUNICATIONACTION.ACTIONCONTENT;
                        if (commType.contains("\n") || vp_obj.PROFILEDET.COMMUNICATIONACTION.ACTIONCONTENT.contains("<br>")) {
                            commType = commType.replaceAll("\n", "").replaceAll("<br>", "");
                        }
                        if (commType.length() > 35){
                            read_message_action.setText(Constants.fromAppHtml(" \"" + commType.substring(0, 35) + Ainstance.getResources().getString(R.string.inbox_more_read)));
                        }
                        else {
                            read_message_action.setText(commType);
                        }

                        // A "changed your mind?" reply gets no click action
                        if (!vp_obj.PROFILEDET.COMMUNICATIONACTION.ACTIONCONTENT.equalsIgnoreCase("changed your mind?")) {
                            read_message_action.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // This re-reads PRIMARYACTION into the field on every tap. Ids
                                    // 2 and 40 open ReplyView for result 1333; every other id just
                                    // shows the message in a dialog.
                                    if (vp_obj.PROFILEDET.COMMUNICATIONACTION.PRIMARYACTION != null) {
                                        PRIMARYACTION = vp_obj.PROFILEDET.COMMUNICATIONACTION.PRIMARYACTION.ID;
                                        if (PRIMARYACTION == 2 || PRIMARYACTION == 40) {
                                            Bundle ICEBreakerbundle = new Bundle();
                                            ICEBreakerbundle.putString("BUNDLEDATA", jsonInString);
                                            Intent viewReplyMsgIntnt = new Intent(BmAppstate.getInstance().getContext(), ReplyView.class);
                                            viewReplyMsgIntnt.putExtra("MEMBERNAME", vp_obj.PROFILEDET.PERSONALINFO.NAME);
                                            viewReplyMsgIntnt.putExtra("MEMBERID", profileMatriId);
                                            viewReplyMsgIntnt.putExtra("FROMVIEWPROFILE", (byte) 1);
                                            viewReplyMsgIntnt.putExtra("BUNDLESTRING", ICEBreakerbundle);
                                            viewReplyMsgIntnt.putExtra("MEMBERMESSAGE", vp_obj.PROFILEDET.COMMUNICATIONACTION.ACTIONCONTENT);
                                            // The photo source follows NodeCallFromApi as at bind
                                            // time. memPhotoUrl keeps its earlier value when
                                            // neither branch matches, and the extra is sent only
                                            // when non-empty.
                                            if (((Integer) new PreferenceStore().get("NodeCallFromApi", 0)) == 0 && vp_obj.PROFILEDET.PHOTOINFO != null && vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGS != null)
                                                memPhotoUrl = vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGS.THUMBIMG[0];
                                            else if (((Integer) new PreferenceStore().get("NodeCallFromApi", 0)) == 1 && vp_obj.PROFILEDET.PHOTOINFO != null && vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGSDET != null)
                                                memPhotoUrl = vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGSDET.get(0);
                                            if (memPhotoUrl != null) {
                                                if (memPhotoUrl.length() > 0) {
                                                    viewReplyMsgIntnt.putExtra("MEMBERPHOTO", memPhotoUrl);
                                                }
                                            }
                                            startActivityForResult(viewReplyMsgIntnt, 1333);
                                            getActivity().overridePendingTransition(R.anim.left_right, R.anim.right_left);

                                        } else {
                                            AlertDialog.Builder dialog_Builder = new AlertDialog.Builder(getActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert);
                                            dialog_Builder.setMessage(Constants.fromAppHtml(vp_obj.PROFILEDET.COMMUNICATIONACTION.ACTIONCONTENT));
                                            dialog_Builder.setPositiveButton("OK", null);
                                            AlertDialog dialog = dialog_Builder.show();
                                            TextView msg = (TextView) dialog.findViewById(android.R.id.message);
                                            // From API 26 the message is selectable. Older
                                            // versions instead make phone numbers tappable through
                                            // Linkify and LinkMovementMethod.
                                            if (Build.VERSION.SDK_INT >= 26) {
                                                msg.setTextIsSelectable(true);
                                            } else {
                                                msg.setMovementMethod(LinkMovementMethod.getInstance());
                                                Linkify.addLinks(msg, Linkify.PHONE_NUMBERS);
                                            }

                                        }
                                    } else {
                                        AlertDialog.Builder dialog_Builder = new AlertDialog.Builder(getActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert);
                                        dialog_Builder.setMessage(Constants.fromAppHtml(vp_obj.PROFILEDET.COMMUNICATIONACTION.ACTIONCONTENT));
                                        dialog_Builder.setPositiveButton("OK", null);
                                        AlertDialog dialog = dialog_Builder.show();
                                        TextView msg = (TextView) dialog.findViewById(android.R.id.message);
                                        if (Build.VERSION.SDK_INT >= 26) {
                                            msg.setTextIsSelectable(true);
                                        } else {
                                            msg.setMovementMethod(LinkMovementMethod.getInstance());
                                            Linkify.addLinks(msg, Linkify.PHONE_NUMBERS);
                                        }

                                    }
                                }
                            });
                        }
                    }
                }

                conDesc.setText(Constants.fromAppHtml(vp_obj.PROFILEDET.COMMUNICATIONACTION.ACTIONHEADING));
                conDate.setText(Constants.fromAppHtml(VpCommonDet.instanceOf().formatDate(vp_obj.PROFILEDET.COMMUNICATIONACTION.COMMUNICATIONDATE)));
                // TOTALACTION counts the shown conversation too. TOTALACTION 3 gives "+2 more
                // conversations", 2 gives "+1 more conversation", and 1 or 0 adds nothing.
                int dynamiccount = (vp_obj.PROFILEDET.COMMUNICATIONACTION.TOTALACTION - 1);
                if (dynamiccount > 0) {
                    if (dynamiccount == 1)
                        vp_viewcmmn_pending_action.setText(Constants.fromAppHtml("+" + dynamiccount + " " + Ainstance.getResources()
                                .getString(R.string.more_conversation)));
                    else
                        vp_viewcmmn_pending_action.setText(Constants.fromAppHtml("+" + dynamiccount + " " + Ainstance.getResources()
                                .getString(R.string.more_conversations)));
                    // When there are more conversations, this text and the click listener replace
                    // the "read message" text and listener set for personalised messages above.
                    vp_viewcmmn_pending_action.setVisibility(View.VISIBLE);

                    vp_viewcmmn_pending_action.setOnClickListener(this);
                }
            }
            if (vp_obj.PROFILEDET.PARTPREFMATCH != null) {
                // The match line reads MATCHCOUNT/TOTALMATCHCOUNT, for example 7/10, followed by a
                // wording picked by the viewed profile's gender.
                int counlength = vp_obj.PROFILEDET.PARTPREFMATCH.TOTALMATCHCOUNT;
                int testCount = vp_obj.PROFILEDET.PARTPREFMATCH.MATCHCOUNT;

                String gender = vp_obj.PROFILEDET.PERSONALINFO.GENDER.equals("Male") ? Ainstance.getResources().getString(R.string.vp_profile_pp_match_pref_txt_m) : Ainstance.getResources().getString(R.string.vp_profile_pp_match_pref_txt_f);

                part_pref_match_txt.setText(Constants.fromAppHtml(Ainstance.getResources()
                        .getString(R.string.vp_profile_pp_match_pref_txt) + "<br/>" +
                        "<font color=#4ab883><b>" + testCount + "/" + counlength + "</b></font><br/>" + gender));
                part_pref_match_txt.setTypeface(Typeface.create("sans-serif-regular", Typeface.NORMAL));
                boolean disc_flag;
                if (vp_obj.PROFILEDET.OTHERINFO != null && vp_obj.PROFILEDET.OTHERINFO.HIGHLIGHTTYPE.equals("AM"))
                    disc_flag = false;
                else
                    disc_flag = true;

                boolean gender_flag = checkGender.trim().equalsIgnoreCase(AppState.getInstance().getMemberGender().trim());

                if (disc_flag == true) {
                    // The score shows only above 75 (76 shows, 75 does not) and never for the same
                    // gender. The bar takes the rounded value, the text the raw one. For AM
                    // profiles score_parent is left as it is.
                    if (vp_obj.PROFILEDET.PARTPREFMATCH.MATCHSCORE > 75 && gender_flag == false) {
                        score_parent.setVisibility(View.VISIBLE);
                        score_progressbar.setProgress(Math.round(vp_obj.PROFILEDET.PARTPREFMATCH.MATCHSCORE));
                        String percent = vp_obj.PROFILEDET.PARTPREFMATCH.MATCHSCORE + "%";
                        score_text.setText(percent);
                    } else
                        score_parent.setVisibility(View.GONE);
                }

                if (checkGender.trim().equalsIgnoreCase(AppState.getInstance().getMemberGender().trim()))
                    partner_details.setVisibility(View.GONE);
            }
            // When PERSONALINFO exists, constructViewProfile fills the personal table twice, with
            // 1 and then 2.
            if (vp_obj.PROFILEDET.PERSONALINFO != null)
                ViewProfileUtil.getInstance().constructViewProfile(getActivity(), 1, vp_obj, viewprofile_personalinfo, mVPListener);
            if (vp_obj.PROFILEDET.PERSONALINFO != null)
                ViewProfileUtil.getInstance().constructViewProfile(getActivity(), 2, vp_obj, viewprofile_personalinfo, mVPListener);
            else
                ViewProfileUtil.getInstance().ConstructNotSpecified(getActivity(), viewprofile_personalinfo);


            if (vp_obj.PROFILEDET.RELIGIOUSINFO != null)
                ViewProfileUtil.getInstance().constructViewProfile(getActivity(), 3, vp_obj,
                        viewprofile_religiousinfo, mVPListener);
            else
                ViewProfileUtil.getInstance().ConstructNotSpecified(getActivity(), viewprofile_religiousinfo);

            if (vp_obj.PROFILEDET.PROFESSIONALINFO != null)
                ViewProfileUtil.getInstance().constructViewProfile(getActivity(), 5, vp_obj,
                        viewprofile_professionalinfo, mVPListener);
            else
                ViewProfileUtil.getInstance().ConstructNotSpecified(getActivity(), viewprofile_professionalinfo);

            if (vp_obj.PROFILEDET.LOCATIONINFO != null)
                ViewProfileUtil.getInstance().constructViewProfile(getActivity(), 4, vp_obj,
                        viewprofile_locationinfo, mVPListener);
            else
                ViewProfileUtil.getInstance().ConstructNotSpecified(getActivity(), viewprofile_locationinfo);

            if (vp_obj.PROFILEDET.FAMILYINFO != null) {
                String show_aboutFMLY_PREF = ((String) PreferenceStore.getInstance("RememberPassword").get("AboutFamily", "0"));

                String aboutfamilyDetail = vp_obj.PROFILEDET.FAMILYINFO.ABOUTFAMILY;

                // Family text is shown and blurred (unless previewing) while the AboutFamily
                // preference is "0" or "not specified". When the preference holds real text it is
                // shown unblurred.
                if (aboutfamilyDetail != null && !Constants.fromAppHtml(aboutfamilyDetail).toString().equalsIgnoreCase(getResources().getString(R.string.tv_vp_not_specified)) && (Constants.fromAppHtml(show_aboutFMLY_PREF).toString().equalsIgnoreCase(getResources().getString(R.string.tv_vp_not_specified)) || show_aboutFMLY_PREF.equals("0"))) {
                    abt_my_fmly.setText(Constants.fromAppHtml(vp_obj.PROFILEDET.FAMILYINFO.ABOUTFAMILY));
                    if (!OwnProfileEdit.frompreview)
                        enableBlur();
                } else if (aboutfamilyDetail != null && !Constants.fromAppHtml(aboutfamilyDetail).toString().equalsIgnoreCase(getResources().getString(R.string.tv_vp_not_specified)) &&show_aboutFMLY_PREF != null && !Constants.fromAppHtml(show_aboutFMLY_PREF).toString().equalsIgnoreCase(getResources().getString(R.string.tv_vp_not_specified)) && !show_aboutFMLY_PREF.equals("0")) {
                    abt_my_fmly.setText(Constants.fromAppHtml(vp_obj.PROFILEDET.FAMILYINFO.ABOUTFAMILY));

                } else {
                    abt_fmly_det_tv.setVisibility(View.VISIBLE);
                    abt_fmly_tv.setVisibility(View.VISIBLE);
                    abt_my_fmly.setText("");
                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // txt is never added to a layout; it only builds the text copied into
                    // abt_my_fmly.
                    TextView txt = new TextView(getActivity());
                    txt.setLayoutParams(params);
                    boolean isFemale = vp_obj.PROFILEDET.PERSONALINFO.GENDER.equalsIgnoreCase("Female") && AppState.getInstance().getMemberGender().equalsIgnoreCase("F");
                    boolean isMale = vp_obj.PROFILEDET.PERSONALINFO.GENDER.equalsIgnoreCase("Male") && AppState.getInstance().getMemberGender().equalsIgnoreCase("M");
                    if ((isFemale || isMale)) {
                        abt_fmly_det_tv.setVisibility(View.GONE);
                        abt_fmly_tv.setVisibility(View.GONE);
                    } else if (vp_obj.PROFILEDET.REQUESTINFO != null) {
                        if (vp_obj.PROFILEDET.REQUESTINFO.ABOUTFAMILYREQUEST != null && vp_obj.PROFILEDET.REQUESTINFO.ABOUTFAMILYREQUEST.equals("1")) {
                            txt.setText(R.string.sent_request_vp);
                        } else {
                            txt.setText(Constants.fromAppHtml(getResources().getString(R.string.send_request_vp)));
                            txt.setTypeface(Typeface.create("sans-serif-regular", Typeface.NORMAL));
                       }
                        abt_my_fmly.setText(txt.getText());
                        abt_my_fmly.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The tap acts only while the text still equals send_request_vp
                                // without markup, so a sent request cannot be sent again.
                                if (abt_my_fmly.getText().toString().equalsIgnoreCase(
                                        Html.fromHtml(ViewProfileFragment.this.getString(
                                                R.string.send_request_vp)).toString())) {
                                    InvokeRequestDialog(Constants.fromAppHtml(getString(R.string.family_request_sent)).toString(),
                                            "11", abt_my_fmly);
                                }
                            }
                        });

                    } else {
                        abt_fmly_det_tv.setVisibility(View.GONE);
                        abt_fmly_tv.setVisibility(View.GONE);
                    }
                }
                if (vp_obj.PROFILEDET.FAMILYINFO.ABOUTFAMILYTITLE != null) {
                    my_fmly_title.setText(Constants.fromAppHtml(vp_obj.PROFILEDET.FAMILYINFO.ABOUTFAMILYTITLE));
                }
                ViewProfileUtil.getInstance().constructViewProfile(getActivity(), 6, vp_obj,
                        viewprofile_familyinfo, mVPListener);

            } else {
                ViewProfileUtil.getInstance().ConstructNotSpecified(getActivity(), viewprofile_familyinfo);
                viewprofile_familyinfo.setVisibility(View.GONE);
                fmly_det_tv.setVisibility(View.GONE);
                abt_fmly_det_tv.setVisibility(View.GONE);
                abt_fmly_tv.setVisibility(View.GONE);
            }

            if (vp_obj.PROFILEDET.HOBBIESINFO != null)
                ViewProfileUtil.getInstance().constructViewProfile(getActivity(), 11, vp_obj,
                        viewprofile_hobbiesinfo, mVPListener);
            else {
                ViewProfileUtil.getInstance().ConstructNotSpecified(getActivity(), viewprofile_hobbiesinfo);
                viewprofile_hobbiesinfo.setVisibility(View.GONE);
                hoby_int_tv.setVisibility(View.GONE);
            }
            if (vp_obj.PROFILEDET.MEMBERPREF != null) {

                TableLayout partpref_basic_details = this.view.findViewById(R.id.part_pref_bas_det_DisplayLayout);
                ViewProfileUtil.getInstance().constructViewProfile(getActivity(), 7, vp_obj,
                        partpref_basic_details, mVPListener);

                TableLayout partpref_reg_info = this.view.findViewById(R.id.part_pref_reg_info_DisplayLayout);
                ViewProfileUtil.getInstance().constructViewProfile(getActivity(), 8, vp_obj,
                        partpref_reg_info, mVPListener);

                TableLayout partpref_prof_info = this.view.findViewById(R.id.part_pref_prof_info_DisplayLayout);
                ViewProfileUtil.getInstance().constructViewProfile(getActivity(), 9, vp_obj,
                        partpref_prof_info, mVPListener);

                TableLayout partpref_loc_info = this.view.findViewById(R.id.part_pref_loc_info_DisplayLayout);
                ViewProfileUtil.getInstance().constructViewProfile(getActivity(), 10, vp_obj,
                        partpref_loc_info, mVPListener);

                if (vp_obj.PROFILEDET.MEMBERPREF.PARTNERDESCLABEL != null) {
                    vp_pp_part_des_title.setText(Constants.fromAppHtml(vp_obj.PROFILEDET.MEMBERPREF.PARTNERDESCLABEL));
                }
                // The partner description is hidden when missing or equal to the "not specified"
                // text.
                if (vp_obj.PROFILEDET.MEMBERPREF.PARTNERDESCRIPTION != null && !vp_obj.PROFILEDET.MEMBERPREF.PARTNERDESCRIPTION.equalsIgnoreCase(getResources().getString(R.string.tv_vp_not_specified))) {
                    vp_pp_part_des_det_tv.setText(Constants.fromAppHtml(vp_obj.PROFILEDET.MEMBERPREF.PARTNERDESCRIPTION));
                } else {
                    vp_pp_part_des_tv = view.findViewById(R.id.vp_pp_part_des_tv);
                    LinearLayout vp_pp_part_des_det_DisplayLayout = view.findViewById(R.id.vp_pp_part_des_det_DisplayLayout);
                    vp_pp_part_des_det_DisplayLayout.setVisibility(View.GONE);
                    vp_pp_part_des_tv.setVisibility(View.GONE);

                }
            } else {
                LinearLayout vp_partpref_total_layout = this.view.findViewById(R.id.vp_partpref_total_layout);
                vp_partpref_total_layout.setVisibility(View.GONE);
            }
            vp_ProgressBar.setVisibility(View.GONE);
            vp_ProgressBar_daily6.setVisibility(View.GONE);
            // MAILER_INVOKE_TYPE is reset to 0 before acting, so each request fires once. 100
            // sends mail for free members; 101 runs communication 30 for paid members.
            if (AppState.getInstance().MAILER_INVOKE_TYPE == 100) {
                AppState.getInstance().MAILER_INVOKE_TYPE = 0;
                if (AppState.getInstance().getMemberType().equals("F")) {
                    callExpressSendMail();
                }
            } else if (AppState.getInstance().MAILER_INVOKE_TYPE == 101) {
                AppState.getInstance().MAILER_INVOKE_TYPE = 0;
                if (!AppState.getInstance().getMemberType().equals("F")) {
                    COMMUNICATION_ID = 30;
                    ChooseAction();
                }
            }
            // Blocked profiles get the unblock container, overriding what was hidden above.
            if (Block_Check != null && Block_Check.equalsIgnoreCase("Y")) {
                vp_subicons_unblock_container.setVisibility(View.VISIBLE);
                tv_vp_innerlay_int_unblock_sub.setGravity(Gravity.CENTER);
                tv_vp_innerlay_int_unblock_sub.setOnClickListener(this);
            }

            // The accept banner rotates with PREF_TOTAL_LAUNCH_COUNT % 3. With 7 launches the mail
            // banner (1) shows, with 8 the upgrade offer (2), and with 9 the default upgrade
            // banner (0). It is only for free members, outside Daily6, on unblocked profiles.
            if (AppState.getInstance().getMemberType().equals("F") && !fromDaily6 && !Block_Check.equalsIgnoreCase("Y")) {

                int acceptcount = 0;

                int temp = (Integer) PreferenceStore.getInstance().get("PREF_TOTAL_LAUNCH_COUNT", 0);

                acceptcount = temp % 3;

                // Both checks force the default banner (0) when ACCEPTPROFILES is missing or has
                // an empty ACCEPTID or ACCEPTNAME. The banner branches below read ACCEPTPROFILES
                // unguarded, so this must stay before them.
                if (vp_obj.PROFILEDET.ACCEPTPROFILES == null || vp_obj.PROFILEDET.ACCEPTPROFILES.ACCEPTID.equals("") || vp_obj.PROFILEDET.ACCEPTPROFILES.ACCEPTNAME == null || vp_obj.PROFILEDET.ACCEPTPROFILES.ACCEPTNAME.equals(""))
                    acceptcount = 0;
                if (vp_obj.PROFILEDET.ACCEPTPROFILES != null && (vp_obj.PROFILEDET.ACCEPTPROFILES.ACCEPTNAME == null || vp_obj.PROFILEDET.ACCEPTPROFILES.ACCEPTNAME.equals("") || vp_obj.PROFILEDET.ACCEPTPROFILES.ACCEPTID.equals("")))
                    acceptcount = 0;

                // Set when the accepted-member banner is shown and its photo has to be loaded
                boolean showAcceptBanner;
                if (acceptcount == 1 && !VpCommonDet.mFromshortlistNotify) {
                    vp_vsm_already_paid_user.setVisibility(View.GONE);
                    // The accept banner is made visible only for the opposite gender, but its
                    // texts and listeners are set regardless.
                    if (!AppState.getInstance().getMemberGender().equals(vp_obj.PROFILEDET.PERSONALINFO.GENDER.substring(0, 1)))
                        vp_vsm_already_paid_user1.setVisibility(View.VISIBLE);
                    vp_vsm_already_paid_user1.setBackgroundColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.bm_gray));
                    // ACCEPTBY 0 shows the accept-mail wording; any other value uses the upgrade
                    // wording with her or him by the member's gender.
                    if (vp_obj.PROFILEDET.ACCEPTPROFILES.ACCEPTBY == 0) {
                        mail_or_upgrade_text.setText(vp_obj.PROFILEDET.ACCEPTPROFILES.ACCEPTNAME + " " + getResources().getString(R.string.accept_mail_text));
                    } else {
                        String msg = getResources().getString(R.string.accept_upgrade_textme, vp_obj.PROFILEDET.ACCEPTPROFILES.ACCEPTNAME);
                        if (AppState.getInstance().getMemberGender().equalsIgnoreCase("M")) {
                            msg = msg + " " + getResources().getString(R.string.viewprofile_contact_her);
                        } else {
                            msg = msg + " " + getResources().getString(R.string.viewprofile_contact_him);
                        }

                        mail_or_upgrade_text.setText(msg);
                    }
                    // A MAILTOMESSAGE preference of 1 switches the button label to the message
                    // wording.
                    mail_to_message = (Integer) PreferenceStore.getInstance().get("MAILTOMESSAGE", 0);
                    if (mail_to_message == 1) {
                        sendmail_or_upgrade.setText(getResources().getString(R.string.mail_to_message_text));
                    } else {
                        sendmail_or_upgrade.setText(getResources().getString(R.string.srch_basic_mail));
                    }
                    sendmail_or_upgrade.setBackground(ContextCompat.getDrawable(getActivity().getApplicationContext(), R.drawable.interest_drawablegreen));
                    mail_or_upgrade_text.setTextColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.bm_black));
                    accpt_mem_viewprofile_text.setTextColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.bm_black));
                    sendmail_or_upgrade.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icn_msg, 0, 0, 0);
                    vp_vsm_already_paid_user1_child1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            GAVariables.EVENT_PRE_ACTION = "VPEIacceptBanner";
                            String touser = vp_obj.PROFILEDET.ACCEPTPROFILES.ACCEPTID;
                            boolean callfromactivity = false;
                            if (Ainstance instanceof ViewProfileActivity) callfromactivity = true;
                            new VpCommonDet().ViewProfileCall(ViewProfileFragment.this.getActivity(), touser, vp_obj.PROFILEDET.ACCEPTPROFILES.ACCEPTNAME, accpt_mem_img, callfromactivity);
                        }
                    });

                    vp_vsm_already_paid_user1_child2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            AnalyticsManager.sendEvent("PM", "VPBottom", "new");
                            Intent intent = new Intent(BmAppstate.getInstance().getContext(), UpgradeMain.class);
                            intent.putExtra("IntermediateCall", 1);
                            intent.putExtra("source", "47");
                            // The upgrade screen receives the compressed accepted-member photo and
                            // name with source 47.
                            intent.putExtras(Config.getInstance().CompressImage(accpt_mem_img)).
                                    putExtra("Member_Name", vp_obj.PROFILEDET.ACCEPTPROFILES.ACCEPTNAME);
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.anim_window_in, R.anim.anim_window_out);
                        }
                    });
                    showAcceptBanner = true;
                } else if (acceptcount == 2 && !VpCommonDet.mFromshortlistNotify) {
                    vp_vsm_already_paid_user.setVisibility(View.GONE);
                    if (!AppState.getInstance().getMemberGender().equals(vp_obj.PROFILEDET.PERSONALINFO.GENDER.substring(0, 1)))
                        vp_vsm_already_paid_user1.setVisibility(View.VISIBLE);
                    vp_vsm_already_paid_user1.setBackgroundColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.pmnt_offer_banner));
                    if (vp_obj.PROFILEDET.ACCEPTPROFILES.ACCEPTBY == 0) {
                        String female = "";
                        if (AppState.getInstance().getMemberGender().equalsIgnoreCase("M")) {
                            female = getResources().getString(R.string.viewprofile_accept_gender_her);
                        } else {
                            female = getResources().getString(R.string.viewprofile_accept_gender_him);
                        }
                        String mailupgradetxt_string = String.format(getResources().getString(R.string.accept_upgrade_text), vp_obj.PROFILEDET.ACCEPTPROFILES.ACCEPTNAME, female);
                        String go_premium = getResources().getString(R.string.go_premium);
                        mail_or_upgrade_text.setText(mailupgradetxt_string + go_premium);
                    } else {
                        String msg = getResources().getString(R.string.accept_upgrade_textme, vp_obj.PROFILEDET.ACCEPTPROFILES.ACCEPTNAME);
                        if (AppState.getInstance().getMemberGender().equalsIgnoreCase("M")) {
                            msg = msg + getResources().getString(R.string.viewprofile_contact_her);

                        } else {
                            msg = msg + getResources().getString(R.string.viewprofile_contact_him);

                        }

                        mail_or_upgrade_text.setText(msg);
                    }
                    mail_or_upgrade_text.setGravity(Gravity.CENTER);
                    sendmail_or_upgrade.setText(getResources().getString(R.string.upgrade_now));
                    sendmail_or_upgrade.setCompoundDrawablesWithIntrinsicBounds(R.drawable.upgrade_button_crown_vsm, 0, 0, 0);
                    vp_vsm_already_paid_user1_child1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String touser = vp_obj.PROFILEDET.ACCEPTPROFILES.ACCEPTID;
                            boolean callfromactivity = false;
                            if (Ainstance instanceof ViewProfileActivity) callfromactivity = true;
                            new VpCommonDet().ViewProfileCall(ViewProfileFragment.this.getActivity(), touser, vp_obj.PROFILEDET.ACCEPTPROFILES.ACCEPTNAME, accpt_mem_img, callfromactivity);
                        }
                    });

                    vp_vsm_already_paid_user1_child2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AnalyticsManager.sendEvent("UpgradePromoBanner", "EIAcceptPromo/VPBottom", "Clicked");
                            Intent intent = new Intent(BmAppstate.getInstance().getContext(), UpgradeMain.class);
                            intent.putExtra("IntermediateCall", 1);
                            intent.putExtra("source", "47");
                            intent.putExtras(Config.getInstance().CompressImage(accpt_mem_img)).
                                    putExtra("Member_Name", vp_obj.PROFILEDET.ACCEPTPROFILES.ACCEPTNAME);
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.anim_window_in, R.anim.anim_window_out);

                        }
                    });
                    showAcceptBanner = true;
                } else {
                    vp_vsm_already_paid_user1.setVisibility(View.GONE);
                    // The default upgrade banner needs the opposite gender, not the own profile,
                    // and LIKEDSTATUS 0 or no SKIPPRIVACY. Its listener is set either way.
                    if (!AppState.getInstance().getMemberGender().equals(vp_obj.PROFILEDET.PERSONALINFO.GENDER.substring(0, 1)) && !fromownprofile)
                        if (vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY == null
                                || (vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY != null && vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY.LIKEDSTATUS == 0))
                            vp_vsm_already_paid_user.setVisibility(View.VISIBLE);
                    vp_vsm_already_paid_user.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AnalyticsManager.sendEvent("UpgradePromoBanner", "VP Bottom", "Clicked");

                            // The payment page gets the viewed photo only when PHOTOAVAILABLE is
                            // "Y"; otherwise an empty URL, with source 41.
                            if ((vp_obj.PROFILEDET.PHOTOINFO != null) && vp_obj.PROFILEDET.PHOTOINFO.PHOTOAVAILABLE.equals("Y")) {
                                new VpCommonDet().gopaymentpage(Ainstance, profileName, vp_obj.PROFILEDET.PHOTOINFO.PHOTOURL, "", "41");
                            } else {
                                new VpCommonDet().gopaymentpage(Ainstance, profileName, "", "", "41");

                            }
                            getActivity().overridePendingTransition(R.anim.anim_window_in, R.anim.anim_window_out);
                        }
                    });
                    showAcceptBanner = false;
                }
                // Opened from a shortlist notification, the default banner stays hidden.
                if (VpCommonDet.mFromshortlistNotify)
                    vp_vsm_already_paid_user.setVisibility(View.GONE);
                if (showAcceptBanner) {
                    // Accepted-member photos marked Y or C set paypromoblur and go through the
                    // blur path. N loads normally, and no photo shows the opposite-gender avatar.
                    if (vp_obj.PROFILEDET.ACCEPTPROFILES.ACCEPTPHOTOAVAIL.equals("Y") && (vp_obj.PROFILEDET.ACCEPTPROFILES.ACCEPTPHOTOPROTECTED.equals("Y") || vp_obj.PROFILEDET.ACCEPTPROFILES.ACCEPTPHOTOPROTECTED.equals("C"))) {
                        AppState.getInstance().paypromoblur = true;
                        Bitmap profBMP = Constants.loadGlideImage(getActivity().getApplicationContext(), vp_obj.PROFILEDET.ACCEPTPROFILES.ACCEPTIMAGEURL, accpt_mem_img, -1, -1, 2);

                        // The circular crop only happens when the synchronous load (mode 2)
                        // returns a bitmap. SRC_IN keeps photo pixels only where the circle was
                        // drawn. For a 150x150 bitmap the centre is (75.7, 75.7) and the radius
                        // 75.1. The radius comes from the width alone, so a non-square photo still
                        // gets a width-based circle.
                        if (profBMP != null) {
                            Bitmap imageRounded = Bitmap.createBitmap(profBMP.getWidth(), profBMP.getHeight(), Bitmap.Config.ARGB_8888);
                            if (imageRounded != null) {
                                Canvas canvas = new Canvas(imageRounded);
                                Paint mpaint = new Paint();
                                mpaint.setAntiAlias(true);
                                Rect rect = new Rect(0, 0, profBMP.getWidth(), profBMP.getHeight());
                                canvas.drawARGB(0, 0, 0, 0);
                                mpaint.setColor(0xFF424242);
                                canvas.drawCircle((profBMP.getWidth() / 2) + 0.7f, (profBMP.getHeight() / 2) + 0.7f, (profBMP.getWidth() / 2) + 0.1f, mpaint);
                                mpaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                                canvas.drawBitmap(profBMP, rect, rect, mpaint);
                            }
                            accpt_mem_img.setImageBitmap(imageRounded);
                            // Above API 16 the rounded bitmap set just before is replaced by
                            // either the raw bitmap (blur flag 2) or a version blurred with radius
                            // 23. Only API 16 and below keep the rounded crop.
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                                if (AppState.getInstance().getPhotoBlurFlag() == 2) {
                                    accpt_mem_img.setImageBitmap(profBMP);
                                } else {
                                    Bitmap pict = viewUtil.blur(profBMP, 23f, accpt_mem_img);
                                    accpt_mem_img.setImageBitmap(pict);
                                }
                            }
                        }
                    } else if (vp_obj.PROFILEDET.ACCEPTPROFILES.ACCEPTPHOTOAVAIL.equals("Y") && vp_obj.PROFILEDET.ACCEPTPROFILES.ACCEPTPHOTOPROTECTED.equals("N")) {
                        Constants.loadGlideImage(getActivity().getApplicationContext(), vp_obj.PROFILEDET.ACCEPTPROFILES.ACCEPTIMAGEURL, accpt_mem_img, -1, -1, 1);

                    } else {
                        if (AppState.getInstance().getMemberGender().equals("M")) {
                            accpt_mem_img.setImageDrawable(ContextCompat.getDrawable(getActivity().getApplicationContext(), R.drawable.add_photo_f_75x75_avatar));
                        } else {
                            accpt_mem_img.setImageDrawable(ContextCompat.getDrawable(getActivity().getApplicationContext(), R.drawable.add_photo_m_75x75_avatar));
                        }
                    }
                }
            } else {
                vp_vsm_already_paid_user.setVisibility(View.GONE);
                vp_vsm_already_paid_user1.setVisibility(View.GONE);
            }

            menu_visible = true;
            boolean gender_flag = checkGender.trim().equalsIgnoreCase(AppState.getInstance().getMemberGender().trim());
            if (!VpCommonDet.mFromshortlistNotify) {
                try {
                    // && binds tighter than ||, so the parenthesised group is true when any one
                    // Discover list is non-null and non-empty. The exclusions after it apply to
                    // the whole group.
                    if (displayDiscover == 1 && (
                            AppState.getInstance().DiscoverPreferredLocation != null && AppState.getInstance().DiscoverPreferredLocation.size() > 0 ||
                                    AppState.getInstance().DiscoverPreferredEduc != null && AppState.getInstance().DiscoverPreferredEduc.size() > 0 ||
                                    AppState.getInstance().DiscoverPreferredProf != null && AppState.getInstance().DiscoverPreferredProf.size() > 0 ||
                                    AppState.getInstance().DiscoverCompatibleStar != null && AppState.getInstance().DiscoverCompatibleStar.size() > 0 ||
                                    AppState.getInstance().DiscoverFeaturedProfiles != null && AppState.getInstance().DiscoverFeaturedProfiles.size() > 0
                    ) &&
                            !(fromawaiting) && !(fromownprofile) && !(fromDaily6) && !(fromdiscover) && !(AppState.getInstance().fromSearchResultActivity) && !gender_flag) {
                        // Cached Discover lists are shown directly. The else branch only fetches
                        // (request 1349) when every list is null or empty and the discover URL is
                        // non-empty.
                        displayDiscoverList();
                    } else if (displayDiscover == 1 && (AppState.getInstance().DiscoverPreferredEduc == null || AppState.getInstance().DiscoverPreferredEduc.size() == 0) &&
                            (AppState.getInstance().DiscoverPreferredLocation == null || AppState.getInstance().DiscoverPreferredLocation.size() == 0) &&
                            (AppState.getInstance().DiscoverPreferredProf == null || AppState.getInstance().DiscoverPreferredProf.size() == 0) &&
                            (AppState.getInstance().DiscoverCompatibleStar == null || AppState.getInstance().DiscoverCompatibleStar.size() == 0) &&
                            (AppState.getInstance().DiscoverFeaturedProfiles == null || AppState.getInstance().DiscoverFeaturedProfiles.size() == 0) &&
                            !(fromawaiting) && !(fromownprofile) && !(fromDaily6) && !(fromdiscover) && !(AppState.getInstance().fromSearchResultActivity) && !gender_flag) {
                        Constants.getppprefvalues();
                        String discoverNewUrl = AppState.getInstance().Getdiscovermatchesprof();

                        if (discoverNewUrl != null && !discoverNewUrl.equals("")) {
                            Call<DiscoverListResponse> call = RetroApiCall.Discovermatches(AppState.getInstance().getMemberMatriID(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1349, new String[]{discoverNewUrl})));
                            ApiClient.getInstance().enqueue(call, mListener, 1349);
                         }
                    }
                } catch (Exception e) {
                    if (exe_track != null)
                        exe_track.TrackLog(e);
                }
            }

            // The success flag is set before onboardingcall runs.
            isNetworkRequestSuccess = true;
            onboardingcall();

            // Opened from the notes menu: open the notes option directly
            if (getArguments().getString("FROMPAGE") != null && getArguments().getString(
                    "FROMPAGE").equalsIgnoreCase("NOTESMENU") && menu != null) {
                // Opened from the notes menu, the notes option is triggered as a non-user click,
                // and only once the menu exists.
                fromUserClick = false;
                onOptionsItemSelected(menu.findItem(R.id.vp_notes));
            }

        } else if (vp_obj.RESPONSECODE == 2 && vp_obj.ERRCODE == 122) {
            vp_ProgressBar.setVisibility(View.GONE);
            tv_prof_location.setVisibility(View.GONE);
            tv_prof_notifystatus.setVisibility(View.GONE);
            final Dialog visitlimit_dialog = new Dialog(getContext(), R.style.Theme_D1NoTitleDim);
            visitlimit_dialog.setCanceledOnTouchOutside(false);
            visitlimit_dialog.setContentView(R.layout.vp_visit_limit_exceed);
            TextView know_more_close = (TextView) visitlimit_dialog.findViewById(R.id.know_more_close);
            TextView know_more_content = (TextView) visitlimit_dialog.findViewById(R.id.know_more_content);

            // A server ERRMSG takes precedence over the bundled error122 text.
            if (vp_obj.ERRMSG != null && !vp_obj.ERRMSG.equals(""))
                know_more_content.setText(vp_obj.ERRMSG);
            else
                know_more_content.setText(Constants.fromAppHtml(getResources().getString(R.string.error122)));
            // show_dialog keeps the visit-limit dialog to one showing per fragment. Closing it or
            // pressing back finishes the activity, and outside touches are ignored.
            if (show_dialog == false) {
                visitlimit_dialog.show();
                show_dialog = true;
            }
            know_more_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    visitlimit_dialog.dismiss();
                    Ainstance.finish();
                }
            });
            visitlimit_dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    visitlimit_dialog.dismiss();
                    Ainstance.finish();
                }
            });
        } else if (vp_obj.RESPONSECODE == 2) {
            AnalyticsManager.sendErrorCode(vp_obj.ERRCODE, Constants.str_ExURL, ViewProfileFragment.TAG);
            vp_ProgressBar.setVisibility(View.GONE);
            // Error text is looked up by name, so ERRCODE 5 needs a string "error5". getIdentifier
            // returns 0 for a missing name, which setText cannot resolve, so every ERRCODE
            // reaching here needs its string.
            prof_name.setText(getResources().getIdentifier("error" + vp_obj.ERRCODE, "string", Ainstance.getPackageName()));
            tv_prof_location.setVisibility(View.GONE);
            tv_prof_notifystatus.setVisibility(View.GONE);
        } else {
            vp_ProgressBar.setVisibility(View.GONE);
            vp_error_screen.setVisibility(View.VISIBLE);

            vp_err_tap_msg.setVisibility(View.VISIBLE);
            vp_err_tap_msg.setText(R.string.tp_view_mat_prof);
            // The tap hint is hidden when opened from an in-app notification.
            if (getArguments().containsKey("FROMPAGE") && getArguments().getString("FROMPAGE").equalsIgnoreCase("INAPPNOTIFY"))
                vp_err_tap_msg.setVisibility(View.GONE);
            if (!fromDaily6 && Ainstance instanceof ViewProfileActivity)
                ((ViewProfileActivity) Ainstance).changeABTransparant(profileMatriId, 255);
            else if (!fromDaily6 && Ainstance instanceof ViewProfilePagerActivity)
                ((ViewProfilePagerActivity) Ainstance).changeABTransparant(profileMatriId, 255);
            vp_error_screen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry does nothing without a network. From prev/next paging it returns
                    // result 1030 and finishes, and also opens HomeScreen when CurrentReqType is
                    // 1162.
                    if (Config.getInstance().isNetworkAvailable()) {
                        Bundle uiDispatcher_b = new Bundle();
                        uiDispatcher_b.putInt("page_type", 1017);

                        if (getArguments().getString("viewprofile_prev_next") != null) {
                            AppState.getInstance().VIEWPROFILE_TAB_TO_MATCHINGPROFILE = true;
                            returntype = 1030;
                            Ainstance.setResult(returntype, returnIntent);
                            Ainstance.finish();
                            if (Constants.CurrentReqType == 1162) {
                                Intent intent = new Intent(BmAppstate.getInstance().getContext(), HomeScreen.class);
                                startActivity(intent);
                            }
                        } else {
                            Intent intent = new Intent(BmAppstate.getInstance().getContext(), HomeScreen.class);
                            startActivity(intent);
                            Ainstance.finish();
                        }
                    }
                }
            });
            // Same lookup as above: the error screen needs an "error" + ERRCODE string resource
            // for each code that reaches it.
            vp_err_msg.setText(getResources().getIdentifier("error" + vp_obj.ERRCODE, "string", Ainstance.getPackageName()));
        }

        // The phone-view request runs for every response outcome when calloption_vp is non-zero.
        if (getArguments().getInt("calloption_vp", 0) != 0) {
            callViewPhone("");
        }
        // Actions requested by a push notification
        msgtype = getArguments().getInt("frompushnotification", 0);
        // Push actions need InterestPromo 1. Type 3 opens communication 7, type 1 accepts, type 4
        // shows the phone, and types 15, 12 and 5 send an interest or mail.
        if (msgtype == 3 && getArguments().getInt("InterestPromo", 0) == 1) {
            COMMUNICATION_ID = 7;
            viewCommunicationDialogActivity();

        }
        if (msgtype == 1 && getArguments().getInt("InterestPromo", 0) == 1) {
            firstTimePMAccept(profileMatriId);
        }
        if (msgtype == 4 && getArguments().getInt("InterestPromo", 0) == 1) {
            callViewPhone("");
            AnalyticsManager.sendEvent("Push Notification Hits", "Accept Interest" ,"Action 1");
        }
        // For type 16, CommunicationId 20 opens the add-photo dialog, while 0 only records the
        // hit.
        if (msgtype == 16 && getArguments().getInt("CommunicationId", 0) == 20) {
            VpCommonDet.instanceOf().AddPhotoDialog(getActivity(), profileMatriId);
            AnalyticsManager.sendEvent("Push Notification Hits", "Request Photo" ,"Action 2");
        }else if (msgtype == 16 && getArguments().getInt("CommunicationId", 0) == 0) {
            AnalyticsManager.sendEvent("Push Notification Hits", "Request Photo" ,"Action 1");
        }
        // Type 20 with CommunicationId 22 posts request 22 so it runs after this bind returns.
        if (msgtype == 20 && getArguments().getInt("CommunicationId", 0) == 22) {
            Handler memeducdetHand = new Handler();
            memeducdetHand.post(new Runnable() {
                @Override
                public void run() {
                    Bundle othervpBundle = new Bundle();
                    othervpBundle.putString("MatriId", profileMatriId);
                    new VpCommonDet().callVPService(othervpBundle, 22, mListener);
                }
            });
        }

        if ((msgtype == 15 || msgtype == 12 || msgtype == 5) && getArguments().getInt("InterestPromo", 0) == 1) {
            sendinterestOrsendmail();
        }

        // Trust badges are added only when the response carries TRUSTBADGE.
        if ((vp_obj.PROFILEDET != null) && (vp_obj.PROFILEDET.TRUSTBADGE != null)) {
            addDynamicBadge();
        }
    }
}
