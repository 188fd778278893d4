package com.seldenor.newviewprofile;

import Util.CircleImageView;
import Util.LinearlayoutManager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ResponseListener;
import base.ui.fragment.BaseFragment2;
import com.seldenor.AppState;
import com.seldenor.R;
import util.fragment.arguments.helper.ArgumentHelper;

/**
 * One fragment type serves many entry points (inbox, bulk interest, own profile, awaiting, daily
 * picks, swipe, discover). The from* flags set in initializeViews record which one opened it.
 */
@SuppressLint({"SimpleDateFormat", "NewApi"})
public class ViewProfileFragment extends BaseFragment2 implements ResponseListener, VPRequestListener,
        View.OnClickListener, ViewProfileActivity.moveVoiceInterface, FragmentCommunicator {

    // Static, so one value is shared by every instance and outlives this fragment. It is set true
    // for daily-pick launches and cleared again by swipe launches.
    public static boolean checkDaily6 = false;
    // Static and only ever set true here, so once an awaiting launch happens it stays true for
    // later instances until something else clears it.
    public static boolean fromviewprofileflag = false;
    public Activity Ainstance;
    public RelativeLayout FullProfDetails;
    public FrameLayout FullProfPhoto;
    public TextView View_undo;
    public ImageView aadharverifysymbol;
    public TextView abt_fmly_det_tv;
    public TextView abt_fmly_tv;
    public TextView abt_my_fmly;
    public CircleImageView accpt_mem_img;
    public TextView accpt_mem_viewprofile_text;
    public ImageView action_compose;
    public TextView action_singleclick;
    public Button add_photo_button;
    public ImageView assist_visible_icon;
    public TableRow assistednumber;
    public TextView blur_text;
    public LinearLayout comm_progressBar;
    public TextView conDate;
    public TextView conDesc;
    public TextView conType;
    public RelativeLayout contact_upgrade_layout;
    public NestedScrollView customScroll;
    public ImageView daily_action_Interest;
    public ImageView daily_action_Skip;
    public TextView daily_action_title;
    public RecyclerView discoverSmililarProfiles;
    public LinearLayout discover_list_container;
    public TextView discoversimilartext;
    public RelativeLayout enlphoto;
    public View equalityDivider;
    public TextView fmly_det_tv;
    public boolean fromDaily6;
    public boolean fromawaiting;
    public boolean frombulkei;
    public boolean fromdiscover;
    public boolean fromownprofile;
    public boolean fromunified;
    public TextView hoby_int_tv;
    public LinearLayout horo_paid_request;
    public TextView horo_paid_request_txt;
    public TextView horo_percentage;
    public TextView horo_percentage_paid;
    public ProgressBar horo_progressbar;
    public ProgressBar horo_progressbar_paid;
    public RelativeLayout horo_progressview;
    public RelativeLayout horo_total;
    public TextView horocta;
    public LinearLayout horoprogress_paid;
    public ImageView iv_vp_no;
    public LinearLayout llEquality1;
    public LinearLayout llEquality2;
    public ImageView lock_cta;
    public LinearLayout lock_cta_linear;
    public ImageView lockmail_cta;
    public TextView mail_or_upgrade_text;
    public RecyclerView mav_recycler;
    public LinearLayout memberalsoviewed_container;
    public ImageView membershipDetailsImg;
    public TextView mre_abt_me;
    public TextView mre_abt_me_title;
    public TextView mutual_text;
    public TextView my_ei_result;
    public TextView my_ei_undo;
    public TextView my_fmly_title;
    public TextView my_pm_undo;
    public ImageView next;
    public TableRow onlinestatus;
    public TextView onlinestatus_value;
    public int page_type;
    public TextView parentcontactnum_label;
    public TextView parentcontactnum_value;
    public TableRow parentnumberrow;
    public TextView part_pref_match_txt;
    public RelativeLayout partner_details;
    public RelativeLayout payment_promo_bottom;
    public TextView photocountForDaily6;
    public ImageView pref_part_img;
    public ImageView pref_prof_img;
    public ImageView previous;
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
    public FrameLayout score_parent;
    public ProgressBar score_progressbar;
    public TextView score_text;
    public TextView sendmail_or_upgrade;
    public TextView shortlistedheader;
    public TextView shortlistedheader_photo;
    public LinearLayout singleclick;
    public TextView sticky_tv_f;
    public TextView sticky_tv_m;
    public int temp_position;
    public LinearLayout toastRoot;
    public ImageView trans;
    public TextView tvEqualitySubTitle1;
    public TextView tvEqualitySubTitle2;
    public TextView tvEqualityTitle;
    public TextView tvEqualityViewAll;
    public TextView tv_horo_upgrade_vp;
    public TextView tv_horo_vp_toview;
    public TextView tv_prof_location;
    public TextView tv_prof_notifystatus;
    public TextView tv_snd_mail_sub;
    public ImageView tv_vp_innerlay_int_mail_sub;
    public TextView tv_vp_innerlay_int_unblock_sub;
    public TextView txt_recentlyjoined;
    public View view;
    public View viewAllDivider;
    public View view_assisted;
    public View view_contactno;
    public TextView view_horo_cta;
    public View view_parent;
    public View view_sendmail;
    public RecyclerView view_similar_content_bottom;
    public RecyclerView view_similar_content_top;
    public LinearLayout view_similar_loading;
    public LinearLayout view_similar_parent;
    public LinearLayout view_similar_parent_top;
    public TableLayout viewprofile_familyinfo;
    public TableLayout viewprofile_hobbiesinfo;
    public TableLayout viewprofile_locationinfo;
    public TableLayout viewprofile_personalinfo;

    // Looks up every view this fragment uses in the inflated layout and reads the launch arguments
    // into flags. It needs view and the arguments bundle to be set first: most getArguments()
    // calls below are used without a null check. Ainstance should also be set before this runs, or
    // the toolbar branch does nothing.
    private void initializeViews() {
        vp_subicons_container = (RelativeLayout) view.findViewById(R.id.vp_subicons_container);
        payment_promo_bottom = (RelativeLayout) view.findViewById(R.id.payment_promo_bottom);
        vp_subicons_container_paymen = (LinearLayout) view.findViewById(R.id.vp_subicons_container_paymen);
        view_similar_loading = (LinearLayout) view.findViewById(R.id.view_similar_loading);
        sticky_tv_m = (TextView) view.findViewById(R.id.left_menu_user_status_m);
        sticky_tv_f = (TextView) view.findViewById(R.id.left_menu_user_status_f);
        accpt_mem_img = (CircleImageView) view.findViewById(R.id.accpt_mem_img);
        sendmail_or_upgrade = (TextView) view.findViewById(R.id.sendmail_or_upgrade);
        mail_or_upgrade_text = (TextView) view.findViewById(R.id.mail_or_upgrade_text);
        accpt_mem_viewprofile_text = (TextView) view.findViewById(R.id.accpt_mem_viewprofile_text);
        vp_subicons_unblock_container = (RelativeLayout) view.findViewById(R.id.vp_subicons_container_unblock);

        horo_progressbar = (ProgressBar) view.findViewById(R.id.horo_progressbar);
        horo_progressbar_paid = (ProgressBar) view.findViewById(R.id.horo_progressbar_paid);
        score_progressbar = (ProgressBar) view.findViewById(R.id.score_progressbar);
        score_text = (TextView) view.findViewById(R.id.score_text);

        score_parent = (FrameLayout) view.findViewById(R.id.score_parent);
        // Clicks on the score, the yes/no buttons, the verify badge, the undo links and the header
        // all go to this fragment's onClick.
        score_parent.setOnClickListener(this);
        horocta = (TextView) view.findViewById(R.id.horocta);
        view_horo_cta = (TextView) view.findViewById(R.id.view_horo_cta);
        parentcontactnum_value = (TextView) view.findViewById(R.id.parentcontactnum_value);
        parentcontactnum_label = (TextView) view.findViewById(R.id.parentcontactnum_label);
        relationshipmanager_value = (TextView) view.findViewById(R.id.relationshipmanager_value);
        relationshipmanager_chat = (TextView) view.findViewById(R.id.relationshipmanager_chat);
        onlinestatus_value = (TextView) view.findViewById(R.id.onlinestatus_value);
        contact_upgrade_layout = (RelativeLayout) view.findViewById(R.id.contact_upgrade_layout);
        lock_cta_linear = (LinearLayout) view.findViewById(R.id.lock_cta_linear);
        lock_cta = (ImageView) view.findViewById(R.id.lock_cta);
        lockmail_cta = (ImageView) view.findViewById(R.id.lockmail_cta);
        assistednumber = (TableRow) view.findViewById(R.id.assistednumber);
        parentnumberrow = (TableRow) view.findViewById(R.id.parentnumberrow);
        onlinestatus = (TableRow) view.findViewById(R.id.onlinestatus);
        vp_yes_btn = (TextView) view.findViewById(R.id.vp_yes_btn);
        vp_no_btn = (TextView) view.findViewById(R.id.vp_no_btn);
        vp_no_btn.setOnClickListener(this);
        vp_yes_btn.setOnClickListener(this);
        horo_percentage = (TextView) view.findViewById(R.id.horo_percentage);
        horo_percentage_paid = (TextView) view.findViewById(R.id.horo_percentage_paid);
        aadharverifysymbol = (ImageView) view.findViewById(R.id.aadharverifysymbol);

        aadharverifysymbol.setOnClickListener(this);
        view_contactno = (View) view.findViewById(R.id.view_contactno);
        view_parent = (View) view.findViewById(R.id.view_parent);
        view_sendmail = (View) view.findViewById(R.id.view_sendmail);
        view_assisted = (View) view.findViewById(R.id.view_assisted);
        comm_progressBar = (LinearLayout) view.findViewById(R.id.comm_progressBar);
        toastRoot = (LinearLayout) view.findViewById(R.id.ei_accept_undo);
        // The undo toast starts hidden and is shown only after an interest or accept action.
        toastRoot.setVisibility(View.GONE);
        // Replaces the toast's layout params wholesale, so any size or margins set in XML are
        // discarded. Only the bottom margin is kept.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        // getDimension returns a float, and the cast truncates it toward zero. For example, 150.75
        // becomes 150 pixels.
        params.setMargins(0, 0, 0, (int) getResources().getDimension(R.dimen._120sdp));
        toastRoot.setLayoutParams(params);
        my_ei_undo = (TextView) view.findViewById(R.id.my_ei_undo);
        View_undo = (TextView) view.findViewById(R.id.View_undo);
        my_ei_undo.setOnClickListener(this);
        my_ei_result = (TextView) view.findViewById(R.id.my_ei_result);
        my_pm_undo = (TextView) view.findViewById(R.id.my_pm_undo);
        my_pm_undo.setOnClickListener(this);

        // These flags are only ever set to true here, never reset to false. A value left from an
        // earlier call stays as it was.
        if (getArguments().getString("inbox_photoviewer") != null && ArgumentHelper.argumentEquals(this, "inbox_photoviewer", "inbox_photoviewer"))
            fromunified = true;
        if (getArguments().getString("FROMPAGE") != null && ArgumentHelper.argumentEquals(this, "FROMPAGE", "BULKEI"))
            frombulkei = true;
        if (getArguments().getString("FROMPAGE") != null && ArgumentHelper.argumentEquals(this, "FROMPAGE", "OWNPROFILE"))
            fromownprofile = true;
        if (getArguments().getString("FROMPAGE") != null && ArgumentHelper.argumentEquals(this, "FROMPAGE", "AWAITING")) {
            fromawaiting = true;
            fromviewprofileflag = true;
        }
        // getInt returns 0 when the key is missing, so 0 is also the value for "not given".
        page_type = getArguments() != null ? getArguments().getInt("page_type") : 0;
        temp_position = getArguments() != null ? getArguments().getInt("position") : 0;
        // Falls back to "", so later code sees an empty string rather than null for a missing id.
        // The same holds for the name and photo url below.
        profileMatriId = getArguments().getString("MatriId") != null ? getArguments().getString("MatriId") : "";
        profileName = getArguments().getString("Member_Name") != null ? getArguments().getString("Member_Name") : "";
        photourl = getArguments().getString("Member_Photo") != null ? getArguments().getString("Member_Photo") : "";
        // Reads the same "position" key as temp_position, so both fields always start with the
        // same value.
        searchlist_position = getArguments() != null ? getArguments().getInt("position") : 0;
        // fromDaily6 is read before it is reset and recomputed further down. It still holds
        // whatever value it had before this method ran, so on a fresh fragment DAILY6_YETTOVIEW
        // has no effect on this check.
        if (getArguments().getString("toolbarcheck_vp") != null && !fromDaily6) {
            // If Ainstance is null or is some other activity, neither instanceof matches and the
            // toolbar is left unchanged.
            if (Ainstance instanceof ViewProfileActivity) {
                ((ViewProfileActivity) Ainstance).changeABTransparant(profileMatriId, 255);
            } else if (Ainstance instanceof ViewProfilePagerActivity) {
                ((ViewProfilePagerActivity) Ainstance).changeABTransparant(profileMatriId, 255);
            }
        }

        profPic = (ImageView) view.findViewById(R.id.profPic);
        profPic.setVisibility(View.VISIBLE);
        request_photo_button = (Button) view.findViewById(R.id.request_photo_button);
        add_photo_button = (Button) view.findViewById(R.id.add_photo_button);
        shortlistedheader = (TextView) view.findViewById(R.id.shortlistedheader);
        shortlistedheader_photo = (TextView) view.findViewById(R.id.shortlistedheader_photo);
        // Static flag on VpCommonDet, so its value comes from whatever set it last, not from this
        // fragment's arguments.
        if (VpCommonDet.mFromshortlistNotify)
            shortlistedheader.setVisibility(View.VISIBLE);
        horo_total = (RelativeLayout) view.findViewById(R.id.horo_total);
        horo_progressview = (RelativeLayout) view.findViewById(R.id.horo_progressview);
        horoprogress_paid = (LinearLayout) view.findViewById(R.id.horoprogress_paid);
        horo_total.setVisibility(View.VISIBLE);
        part_pref_match_txt = (TextView) view.findViewById(R.id.part_pref_match_txt);
        tv_horo_vp_toview = (TextView) view.findViewById(R.id.tv_horo_vp_toview);
        tv_horo_upgrade_vp = (TextView) view.findViewById(R.id.tv_horo_upgrade_vp);
        horo_paid_request_txt = (TextView) view.findViewById(R.id.horo_paid_request_txt);
        horo_paid_request = (LinearLayout) view.findViewById(R.id.horo_paid_request);
        trans = (ImageView) view.findViewById(R.id.trans);
        profimage = (ImageView) view.findViewById(R.id.profimage);
        membershipDetailsImg = (ImageView) view.findViewById(R.id.membershipDetailsImg);
        mutual_text = (TextView) view.findViewById(R.id.mutual_icon);
        txt_recentlyjoined = (TextView) view.findViewById(R.id.txt_recentlyjoined);
        previous = (ImageView) view.findViewById(R.id.vp_prev);
        next = (ImageView) view.findViewById(R.id.vp_next);
        iv_vp_no = (ImageView) view.findViewById(R.id.iv_vp_no);
        FullProfDetails = (RelativeLayout) view.findViewById(R.id.FullProfDetails);
        // Reset first so a reused instance does not keep an earlier daily-pick state. This is the
        // value setFullDetails receives below.
        fromDaily6 = false;
        if (getArguments().getString("DAILY6_YETTOVIEW") != null) {
            fromDaily6 = true;
            checkDaily6 = true;
        }
        // This check runs after the daily-pick one, so when both arguments are present checkDaily6
        // ends up false while fromDaily6 stays true.
        fromswipelay = false;
        if (getArguments().getString("fromswipelay") != null) {
            fromswipelay = true;
            // Global app state, set here and not cleared by this method.
            AppState.getInstance().swipelayflag = true;
            checkDaily6 = false;
        }
        // The "" default keeps equalsIgnoreCase from failing on a missing key. Unlike the FROMPAGE
        // checks above, this comparison ignores case.
        fromdiscover = getArguments().getString("FROMPAGE") != null &&
                getArguments().getString("FROMPAGE", "").equalsIgnoreCase("FROMDISCOVER");
        ((RelativeLayout) view.findViewById(R.id.Header_Layout)).setOnClickListener(this);
        enlphoto = (RelativeLayout) view.findViewById(R.id.enlphoto);
        vp_ProgressBar = (LinearLayout) view.findViewById(R.id.vp_ProgressBar);
        vp_ProgressBar_daily6 = (LinearLayout) view.findViewById(R.id.vp_ProgressBar_daily6);
        vp_error_screen = (LinearLayout) view.findViewById(R.id.vp_error_screen);
        view_similar_parent = (LinearLayout) view.findViewById(R.id.view_similar_parent);
        view_similar_parent_top = (LinearLayout) view.findViewById(R.id.view_similar_parent_top);
        vp_border_Layout = (LinearLayout) view.findViewById(R.id.vp_border_Layout);
        vp_daily6 = (LinearLayout) view.findViewById(R.id.vp_daily6);
        vp_daily6_swipe = (LinearLayout) view.findViewById(R.id.daily_swipe_view_profile);
        vp_daily6_yes_btn = (LinearLayout) view.findViewById(R.id.vp_daily6_yes_btn);
        vp_daily6_no_btn = (LinearLayout) view.findViewById(R.id.vp_daily6_no_btn);
        vp_subdet_title = (TextView) view.findViewById(R.id.vp_subdet_title);
        vp_subicons = (LinearLayout) view.findViewById(R.id.vp_subicons);
        vp_contact_layout = (LinearLayout) view.findViewById(R.id.vp_contact_layout);
        memberalsoviewed_container = (LinearLayout) view.findViewById(R.id.memberalsoviewed_container);
        vp_banner_container = (LinearLayout) view.findViewById(R.id.vp_banner_container);
        vp_banner_img = (ImageView) view.findViewById(R.id.vp_banner_img);
        vp_trust_badge_container = (LinearLayout) view.findViewById(R.id.trust_badge_lay);
        view_similar_content_top = (RecyclerView) view.findViewById(R.id.view_similar_content_top);
        // Each RecyclerView gets its own manager instance. A layout manager can be attached to
        // only one RecyclerView at a time, so the four managers below cannot be shared.
        LinearlayoutManager gridLayoutManager = new LinearlayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false);
        gridLayoutManager.setItemPrefetchEnabled(true);
        // Lets 4 items be prepared ahead when the list is first laid out, so the first visible
        // cards of a horizontal row are ready together.
        gridLayoutManager.setInitialPrefetchItemCount(4);
        view_similar_content_top.setLayoutManager(gridLayoutManager);
        view_similar_content_bottom = (RecyclerView) view.findViewById(R.id.view_similar_content_bottom);
        LinearlayoutManager gridLayoutManager1 = new LinearlayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false);
        gridLayoutManager1.setItemPrefetchEnabled(true);
        gridLayoutManager1.setInitialPrefetchItemCount(4);
        view_similar_content_bottom.setLayoutManager(gridLayoutManager1);

        discoverSmililarProfiles = (RecyclerView) view.findViewById(R.id.discoverSmililarProfiles);
        LinearlayoutManager gridLayoutManager2 = new LinearlayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false);
        gridLayoutManager2.setItemPrefetchEnabled(true);
        gridLayoutManager2.setInitialPrefetchItemCount(4);
        discoverSmililarProfiles.setLayoutManager(gridLayoutManager2);

        vsp_top = (TextView) view.findViewById(R.id.vsp_top);
        discover_list_container = (LinearLayout) view.findViewById(R.id.discover_list_container);
        discoversimilartext = (TextView) view.findViewById(R.id.discoversimilartext);
        mav_recycler = (RecyclerView) view.findViewById(R.id.mav_recycler);
        LinearlayoutManager gridLayoutManager3 = new LinearlayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false);
        gridLayoutManager3.setItemPrefetchEnabled(true);
        gridLayoutManager3.setInitialPrefetchItemCount(4);
        mav_recycler.setLayoutManager(gridLayoutManager3);
        vp_bas_details_layout = (LinearLayout) view.findViewById(R.id.vp_bas_details_layout);
        vp_partpref_layout = (RelativeLayout) view.findViewById(R.id.vp_partpref_layout);
        vp_partpref_details_layout = (LinearLayout) view.findViewById(R.id.vp_partpref_details_layout);
        vp_secsubicons = (RelativeLayout) view.findViewById(R.id.vp_secsubicons);
        profileDetails = (RelativeLayout) view.findViewById(R.id.profileDetails);
        abt_fmly_det_tv = (TextView) view.findViewById(R.id.abt_fmly_det_tv);
        vp_vsm_already_paid_user = (LinearLayout) view.findViewById(R.id.vp_vsm_already_paid_user);
        vp_vsm_already_paid_user1 = (LinearLayout) view.findViewById(R.id.vp_vsm_already_paid_user1);
        vp_vsm_already_paid_user1_child1 = (LinearLayout) view.findViewById(R.id.vp_vsm_already_paid_user1_child1);
        vp_vsm_already_paid_user1_child2 = (LinearLayout) view.findViewById(R.id.vp_vsm_already_paid_user1_child2);

        // Both paid-user panels start hidden and are shown later only if the profile data calls
        // for them.
        vp_vsm_already_paid_user.setVisibility(View.GONE);
        vp_vsm_already_paid_user1.setVisibility(View.GONE);
        FullProfPhoto = (FrameLayout) view.findViewById(R.id.FullProfPhoto);
        customScroll = (NestedScrollView) view.findViewById(R.id.viewprofile_Scroll);

        viewprofile_personalinfo = (TableLayout) view.findViewById(R.id.bas_det_DisplayLayout);
        viewprofile_locationinfo = (TableLayout) view.findViewById(R.id.loc_info_DisplayLayout);
        viewprofile_religiousinfo = (TableLayout) view.findViewById(R.id.reg_info_DisplayLayout);
        viewprofile_professionalinfo = (TableLayout) view.findViewById(R.id.prof_info_DisplayLayout);
        viewprofile_familyinfo = (TableLayout) view.findViewById(R.id.fmly_det_DisplayLayout);
        viewprofile_hobbiesinfo = (TableLayout) view.findViewById(R.id.hoby_int_DisplayLayout);
        daily_action_title = (TextView) view.findViewById(R.id.daily_action_title);
        vp_photocount = (TextView) view.findViewById(R.id.photocount);
        photocountForDaily6 = (TextView) view.findViewById(R.id.photocountForDaily6);

        vp_parentContact = (ImageView) view.findViewById(R.id.parentContact);
        vp_parentContactNew = (TextView) view.findViewById(R.id.parent_contact);

        vp_err_msg = (TextView) view.findViewById(R.id.vp_err_msg);
        vp_err_tap_msg = (TextView) view.findViewById(R.id.vp_err_tap_msg);
        tv_vp_innerlay_int_mail_sub = (ImageView) view.findViewById(R.id.tv_vp_innerlay_int_mail_sub);
        action_singleclick = (TextView) view.findViewById(R.id.action_singleclick);
        action_compose = (ImageView) view.findViewById(R.id.action_compose);
        singleclick = (LinearLayout) view.findViewById(R.id.singleclick);
        tv_vp_innerlay_int_unblock_sub = (TextView) view.findViewById(R.id.tv_vp_innerlay_int_unblock_sub);
        mre_abt_me = (TextView) view.findViewById(R.id.tv_mre_abt_me_det);
        mre_abt_me_title = (TextView) view.findViewById(R.id.tv_mre_abt_me);
        // Uses the same view id as vp_pp_part_des_tv below, so both fields refer to one TextView.
        vp_pp_part_des_title = (TextView) view.findViewById(R.id.vp_pp_part_des_tv);

        vp_viewcmmn_primary_action = (TextView) view.findViewById(R.id.vp_viewcmmn_primary_action);
        vp_viewcmmn_secondary_action = (TextView) view.findViewById(R.id.vp_viewcmmn_secondary_action);

        vp_viewcmmn_request_action = (ImageView) view.findViewById(R.id.vp_viewcmmn_request_action);
        vp_viewcmmn_pending_action = (TextView) view.findViewById(R.id.vp_viewcmmn_pending_action);
        read_message_action = (TextView) view.findViewById(R.id.read_message_action);
        conType = (TextView) view.findViewById(R.id.conType);
        conDesc = (TextView) view.findViewById(R.id.conDesc);
        conDate = (TextView) view.findViewById(R.id.conDate);
        prof_name = (TextView) view.findViewById(R.id.tv_prof_name_title);
        prof_matriid = (TextView) view.findViewById(R.id.tv_prof_matriid);
        blur_text = (TextView) view.findViewById(R.id.blurr_image_title);
        tv_prof_location = (TextView) view.findViewById(R.id.tv_prof_location);
        tv_prof_notifystatus = (TextView) view.findViewById(R.id.tv_prof_notifystatus);
        partner_details = (RelativeLayout) view.findViewById(R.id.partner_details);
        abt_fmly_tv = (TextView) view.findViewById(R.id.abt_fmly_tv);
        hoby_int_tv = (TextView) view.findViewById(R.id.hoby_int_tv);
        fmly_det_tv = (TextView) view.findViewById(R.id.fmly_det_tv);
        vp_pp_part_des_tv = (TextView) view.findViewById(R.id.vp_pp_part_des_tv);
        tv_snd_mail_sub = (TextView) view.findViewById(R.id.tv_snd_mail_sub);
        vp_phone_no = (LinearLayout) view.findViewById(R.id.iv_vp_view_phone_no);
        vp_shortlist = (TextView) view.findViewById(R.id.iv_vp_shortlist);
        // Same id as abt_fmly_det_tv above, and my_fmly_title below shares its id with
        // abt_fmly_tv. Text or visibility set through either field changes the same view.
        abt_my_fmly = (TextView) view.findViewById(R.id.abt_fmly_det_tv);
        my_fmly_title = (TextView) view.findViewById(R.id.abt_fmly_tv);

        vp_activity_tv = (TextView) view.findViewById(R.id.vp_activity_tv);
        vp_pp_part_des_det_tv = (TextView) view.findViewById(R.id.vp_pp_part_des_det_tv);
        pref_prof_img = (ImageView) view.findViewById(R.id.pref_prof_img);
        pref_part_img = (ImageView) view.findViewById(R.id.pref_part_img);
        assist_visible_icon = (ImageView) view.findViewById(R.id.assist_visible_icon);
        tv_vp_innerlay_int_unblock_sub.setOnClickListener(this);
        // These detail sections stay hidden until profile data arrives and fills them.
        vp_subdet_title.setVisibility(View.GONE);
        vp_bas_details_layout.setVisibility(View.GONE);
        vp_partpref_layout.setVisibility(View.GONE);
        vp_partpref_details_layout.setVisibility(View.GONE);
        // The main progress bar starts hidden. The daily-pick progress bar is not touched here.
        vp_ProgressBar.setVisibility(View.GONE);
        vp_daily6_swipe = (LinearLayout) view.findViewById(R.id.daily_swipe_view_profile);
        daily_action_title = (TextView) view.findViewById(R.id.daily_action_title);
        daily_action_Skip = (ImageView) view.findViewById(R.id.daily_action_Skip);
        daily_action_Interest = (ImageView) view.findViewById(R.id.daily_action_Interest);
        vp_daily6_yes_btn = (LinearLayout) view.findViewById(R.id.vp_daily6_yes_btn);
        vp_daily6_no_btn = (LinearLayout) view.findViewById(R.id.vp_daily6_no_btn);
        // Must run after fromDaily6 is computed above, because it receives that flag. nophotoflag
        // is not set in this method, so it carries whatever value it already had.
        new VpCommonDet().setFullDetails(getActivity(), fromDaily6, nophotoflag, FullProfDetails, trans, profimage);

        tvEqualityTitle = (TextView) view.findViewById(R.id.tvEqualityTitle);
        tvEqualitySubTitle1 = (TextView) view.findViewById(R.id.tvEqualitySubTitle1);
        tvEqualitySubTitle2 = (TextView) view.findViewById(R.id.tvEqualitySubTitle2);
        tvEqualityViewAll = (TextView) view.findViewById(R.id.tvEqualityViewAll);


        llEquality1 = (LinearLayout) view.findViewById(R.id.llEquality1);
        llEquality2 = (LinearLayout) view.findViewById(R.id.llEquality2);

        equalityDivider = view.findViewById(R.id.equalityDivider);
        viewAllDivider = view.findViewById(R.id.viewAllDivider);

    }
}
