package com.seldenor.newviewprofile;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.widget.PopupMenu;

import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.GAVariables;
import com.seldenor.common.Show_Common_Alert_Dialog;
import com.seldenor.daily6.daily6_action;
import com.seldenor.editprof.BulkEiPromo;
import com.seldenor.home.HomeScreen;
import com.seldenor.modifiedunified.Unified_frag_for_list;
import com.seldenor.search.SearchResultFragment;
import com.seldenor.socketchat.SocketChatWindow;
import com.seldenor.viewprofile.ShortlistDialogActivity;

import app.api.ResponseListener;
import app.model.ProfileResponse;
import app.model.ProfileSearchItem;
import app.state.ByWhomConstants;
import app.util.UiHelper;
import g.b.a.n_2;
import g.n.a.h_2;
import prefs.PreferenceStore;

/**
 * Profile view page: routes every tap on its actions, undo bars, navigation and match-score CTA to
 * the matching flow, analytics event and shared app state.
 */
@SuppressLint({"SimpleDateFormat", "NewApi"})
public class ViewProfileFragment extends h_2 implements ResponseListener,VPRequestListener, View.OnClickListener,ViewProfileActivity.moveVoiceInterface,FragmentCommunicator {

    public Activity Ainstance;
    public String CATEGORY;
    public String CATEGORY_ACTION;
    public String COMINFOID;
    public int COMMUNICATION_ID;
    public RelativeLayout FullProfDetails;
    public FrameLayout FullProfPhoto;
    public int PRIMARYACTION;
    public String Photo_protected;
    public int ReqType;
    public int SECONDARYACTION;
    public int THIRDACTION;
    public ImageView aadharverifysymbol;
    public ImageView action_compose;
    public TextView action_singleclick;
    public TextView cancel;
    public int confirm_ei_flg;
    public RelativeLayout contact_upgrade_layout;
    public ImageView daily_action_Interest;
    public ImageView daily_action_Skip;
    public Handler eiHandler;
    public Runnable eiRunnable;
    public Handler eiunHandler;
    public Runnable eiunRunnable;
    public RelativeLayout enlphoto;
    public boolean fromDaily6;
    public int horo_id;
    public LinearLayout horo_paid_request;
    public TextView horocta;
    public ImageView iv_vp_no;
    public ImageView lock_cta;
    public LinearLayout lock_cta_linear;
    public ImageView lockmail_cta;
    public Context mContext;
    public int mail_to_message;
    public Menu menu;
    public TextView my_ei_result;
    public TextView my_ei_undo;
    public TextView my_pm_undo;
    public ImageView next;
    public int page_type;
    public Handler pmunHandler;
    public Runnable pmunRunnable;
    public ImageView pref_part_img;
    public ImageView previous;
    public String profBasicDetails;
    public ImageView profPic;
    public String profileMatriId;
    public String profileName;
    public ImageView profimage;
    public Handler requestunHandler;
    public Runnable requestunRunnable;
    public FrameLayout score_parent;
    public ProgressBar score_progressbar;
    public LinearLayout singleclick;
    public int temp_position;
    public LinearLayout toastRoot;
    public TextView tv_horo_upgrade_vp;
    public TextView tv_horo_vp_toview;
    public ImageView tv_vp_innerlay_int_mail_sub;
    public TextView tv_vp_innerlay_int_unblock_sub;
    public TextView view_horo_cta;
    public TextView vp_activity_tv;
    public LinearLayout vp_daily6_no_btn;
    public LinearLayout vp_daily6_yes_btn;
    public TextView vp_no_btn;
    public ProfileResponse vp_obj;
    public String vp_shortlist_check;
    public LinearLayout vp_subicons_container_paymen;
    public TextView vp_viewcmmn_pending_action;
    public TextView vp_viewcmmn_primary_action;
    public ImageView vp_viewcmmn_request_action;
    public TextView vp_viewcmmn_secondary_action;
    public TextView vp_yes_btn;
    public String blocked_profile = null;
    public String ignored_profile = null;
    public boolean horo_payment = false;
    public String invite_info = "";
    public String privilege_info = "";
    // Chooses what the undo bar reverts: 0 an interest, 1 a callback request, any other value the
    // action held in toastRoot's tag.
    public int request_callback_undo = 0;
    public int vp_interest_sent_flag = 0;
    public String photourl = "";
    public String PhotoProtected = "N";
    public String vp_phone_number = null;
    public String Block_Check = "N";
    // Action of the match-score CTA: 1 interest, 2 payment page, 3 mail, 4 call.
    public int PageReDirect = 0;
    public int searchlist_position = 0;
    public boolean photoavail = false;
    public boolean fromswipelay = false;
    // Time of the last accepted horoscope tap, in elapsedRealtime milliseconds; 0 until the first
    // one.
    public long lastClick = 0L;
    public boolean fromparentcontact = false;
    public ResponseListener mListener = this;
    public String blur_value = null;
    public String memPhotoUrl = null;
    // While false, the single-click message tap is ignored; each undo sets it back to true.
    public boolean notes_comm_flag = true;

    @Override
    @SuppressLint("DefaultLocale")
    public void onClick(View v) {
        // All handling below runs only when preventDoubleClick returns a non-empty value. An empty
        // result drops the tap entirely.
        String click_action = Constants.preventDoubleClick();
        if (!click_action.equals("")) {

            switch (v.getId()) {


                case R.id.vp_viewcmmn_secondary_action:
                    // COMMUNICATION_ID must be set before ChooseAction, which acts on whichever
                    // action id was stored last.
                    COMMUNICATION_ID=SECONDARYACTION;
                    ChooseAction();
                    break;

                case R.id.vp_viewcmmn_primary_action:
                    // Set only for the primary action, before ChooseAction runs, so the
                    // accepted-call state is in place when the action is taken.
                    Unified_frag_for_list.makeacceptedcallfrompending=true;
                    COMMUNICATION_ID=PRIMARYACTION;
                    ChooseAction();
                    break;
                case R.id.vp_viewcmmn_request_action:
                    PopupMenu popup = new PopupMenu(getActivity(), vp_viewcmmn_request_action);
                    MenuInflater inflater = popup.getMenuInflater();
                    inflater.inflate(R.menu.unified_inbox_menu, popup.getMenu());
                    MenuItem filter = popup.getMenu().findItem(R.id.unified_filter_menu);
                    MenuItem search = popup.getMenu().findItem(R.id.unified_search_menu);
                    search.setVisible(false);
                    // THIRDACTION must hold at least one entry; its first label retitles the
                    // reused filter item. The search item is hidden, and a tap on any remaining
                    // item sends an interest or mail.
                    filter.setTitle(Constants.fromAppHtml(vp_obj.PROFILEDET.COMMUNICATIONACTION.THIRDACTION.get(0).LABEL));
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

                        @Override
                        public boolean onMenuItemClick(MenuItem item) {

                            sendinterestOrsendmail();
                            return true;
                        }
                    });
                    popup.show();
                    break;
                case R.id.vp_viewcmmn_pending_action:
                    callIntentForResult(4,profileMatriId,profileName,pref_part_img,PhotoProtected,"",temp_position,0,photoavail);
                    break;
                case R.id.horocta:
                case R.id.view_horo_cta:
                case R.id.tv_horo_vp_toview:
                case R.id.tv_horo_upgrade_vp:
                case R.id.horo_paid_request:
                    // Second guard for the horoscope targets: taps within 1000 ms of the last
                    // accepted one end onClick at once. elapsedRealtime counts from boot, so
                    // wall-clock changes cannot open or close this window. lastClick is set only
                    // after the guard passes.
                    if (SystemClock.elapsedRealtime() - lastClick < 1000) {
                        return;
                    }
                    lastClick = SystemClock.elapsedRealtime();
                    // A non-paid member with horo_payment set goes to the add-horoscope flow, and
                    // horo_id keeps which of the five views was tapped. Paid members, and anyone
                    // with horo_payment false, view the horoscope directly.
                    if ((!UiHelper.isMemberType("P")) && horo_payment) {
                        horo_id = v.getId();
                        callAddhoroscopetoViewHoroscope();
                    } else {
                        callViewHoroscope();
                    }
                    break;
                case R.id.vp_daily6_yes_btn:
                case R.id.daily_action_Interest:
                    // Offline taps are ignored without a message. Only free members ("F") go
                    // through the interest flow; all others send a personal message.
                    if (Config.getInstance().isNetworkAvailable()) {
                        if (UiHelper.isMemberType("F"))
                        {
                            ProfileSearchItem profile  = AppState.getInstance().daily6_list.get(temp_position);
                            String basicdet  = Constants.Confirm_EI_popup_BasicDetails(profile.COUNTRY,profile.STATE,profile.CITY,profile.HEIGHT,String.valueOf(profile.AGE));
                            // Keep this call ahead of the check below, which reads confirm_ei_flg,
                            // memPhotoUrl and blur_value. daily6_list must hold an entry at
                            // temp_position.
                            Confirm_EI_popup_PhotoURL(AppState.getInstance().daily6_list.get(temp_position));
                            // Confirmation is shown when confirm_ei_flg is 1 or the photo is
                            // protected ("Y"); otherwise the interest is sent straight away.
                            if(confirm_ei_flg == 1 || (Photo_protected != null && Photo_protected.equals("Y")))
                                Constants.openConfirmEIpoup(null,this, AppState.getInstance().daily6_list.get(temp_position).ID, AppState.getInstance().daily6_list.get(temp_position).NAME,basicdet,memPhotoUrl,blur_value);
                            else
                                daily6_action.ExpressInterestInvoke(temp_position, profimage, Ainstance);
                        }
                        else
                        {
                            call_PM_Info(profileMatriId);
                        }
                    }
                    break;
                case R.id.vp_subicons_container_paymen:
                    // The photo URL is passed only when the photo is marked available ("Y");
                    // otherwise an empty string goes in its place.
                    if (vp_obj.PROFILEDET.PHOTOINFO != null && vp_obj.PROFILEDET.PHOTOINFO.PHOTOAVAILABLE.equals("Y"))
                        VpCommonDet.instanceOf().gopaymentpage(Ainstance, profileName, vp_obj.PROFILEDET.PHOTOINFO.PHOTOURL, "", "41");
                    else
                        VpCommonDet.instanceOf().gopaymentpage(Ainstance, profileName, "", "", "41");
                    (getActivity()).overridePendingTransition(R.anim.anim_window_in, R.anim.anim_window_out);
                    break;

                case R.id.daily_action_Skip:
                case R.id.vp_daily6_no_btn:
                    // The skip button shortlists the daily profile at temp_position and needs the
                    // network.
                    if (Config.getInstance().isNetworkAvailable()) {

                        daily6_action.ShortListProfileInvoke(temp_position, profimage, Ainstance);
                    }
                    break;

                case R.id.iv_vp_view_phone_no:
                    if (Config.getInstance().isNetworkAvailable()) {
                        blockedProfileOrViewPhone();
                    }
                    break;

                case R.id.lock_cta:
                case R.id.lock_cta_linear:

                    // The source code sent depends on the host activity; any other host ignores
                    // the tap.
                    if (Ainstance instanceof ViewProfilePagerActivity) {
                        callViewPhone("34");
                    } else if (Ainstance instanceof ViewProfileActivity) {
                        callViewPhone("45");
                    }
                    break;
                case R.id.lockmail_cta:

                    if (Ainstance instanceof ViewProfilePagerActivity) {
                        InvokeCommonDialog(vp_phone_number, profileMatriId, profileName, pref_part_img, "", false, fromparentcontact, "35");
                    } else if (Ainstance instanceof ViewProfileActivity) {
                        InvokeCommonDialog(vp_phone_number, profileMatriId, profileName, pref_part_img, "", false, fromparentcontact, "46");
                    }
                    break;
                case R.id.aadharverifysymbol:
                    Toast.makeText(mContext,"Aadhaar verified profile",Toast.LENGTH_LONG).show();
                    break;
                case R.id.enlphoto:
                case R.id.FullProfDetails:
                case R.id.FullProfPhoto:
                case R.id.profimage:
                case R.id.profPic:
                    callEnlargePhoto();
                    break;
                case R.id.my_ei_undo:
                    if(eiRunnable!=null)
                        eiHandler.removeCallbacks(eiRunnable);
                    eiunHandler.removeCallbacks(eiunRunnable);
                    notes_comm_flag = true;

                    // request_callback_undo selects what this undo reverts. 0 reverts an express
                    // interest and does nothing offline. 1 reverts a callback request. Any other
                    // value reverts the action whose key is held in toastRoot's tag.
                    if (request_callback_undo == 0)
                    {
                        if (Config.getInstance().isNetworkAvailable())
                        {
                            if (vp_obj != null && vp_obj.PROFILEDET != null && vp_obj.PROFILEDET.PERSONALINFO != null && vp_obj.PROFILEDET.PERSONALINFO.PROFILECREATEDFOR.equalsIgnoreCase("parents"))
                            {
                                // The per-member interest counters are lowered only while above
                                // zero, so they never go negative. A PROFILECREATEDFOR other than
                                // parents or myself, in any case, leaves both untouched.
                                int eiParent = (int)PreferenceStore.getInstance().get(UiHelper.appendMemberMatriIdAndString(new StringBuilder(), "_EI_PARENT"), 0);
                                if (eiParent > 0)
                                {
                                    --eiParent;
                                    PreferenceStore.getInstance().put(UiHelper.appendMemberMatriIdAndString(new StringBuilder(), "_EI_PARENT"), eiParent);
                                }
                            }
                            if (vp_obj != null && vp_obj.PROFILEDET != null && vp_obj.PROFILEDET.PERSONALINFO != null && vp_obj.PROFILEDET.PERSONALINFO.PROFILECREATEDFOR.equalsIgnoreCase("myself"))
                            {
                                int eiSelf = (int)PreferenceStore.getInstance().get(UiHelper.appendMemberMatriIdAndString(new StringBuilder(), "_EI_SELF"), 0);
                                if (eiSelf > 0)
                                {
                                    --eiSelf;
                                    PreferenceStore.getInstance().put(UiHelper.appendMemberMatriIdAndString(new StringBuilder(), "_EI_SELF"), eiSelf);
                                }
                            }
                            toastRoot.setVisibility(View.GONE);
                            VpCommonDet.eiundo = true;
                            Config.getInstance().showToast(getActivity().getApplicationContext(), Constants.fromAppHtml(getResources().getString(R.string.swipe_exp_int_cancelled)));
                            // Clears the communication state of the list entry at temp_position so
                            // the list stops showing the interest. Skipped when the list is null
                            // or empty; otherwise temp_position must be a valid index.
                            if (AppState.getInstance().Basiclist != null && AppState.getInstance().Basiclist.size() > 0)
                            {
                                AppState.getInstance().Basiclist.get(temp_position).LASTCOMMUNICATION = 0;
                                AppState.getInstance().Basiclist.get(temp_position).EIPMDET = 0;
                            }

                            toastRoot.setTag(null);

                            // The first matching source wins. The POST_SHORTLIST_VP,
                            // POST_REQUEST_VP and SHORTLISTTOEI markers are reset to "" once used,
                            // so a later undo falls through to the default label.
                            if (AppState.screenname.contains("SearchById")
                                    || AppState.screenname.contains("Chat Online Member")
                                    || AppState.screenname.contains("My Chats")
                                    || AppState.screenname.contains("ListviewEisuggested")
                                    || AppState.screenname.contains("MutualMatches")
                                    || AppState.screenname.contains("DiscoverMatches")
                                    || (getArguments().getString("FROMPAGE") != null && UiHelper.argumentEquals(this, "FROMPAGE", "BULKEI")))
                            {
                                AnalyticsManager.sendEvent("EI", AppState.screenname, "Undo Interest");
                            }
                            else if (GAVariables.POST_SHORTLIST_VP.equalsIgnoreCase("PostShortlist_VP"))
                            {
                                AnalyticsManager.sendEvent("EI", "PostShortlist_VP", "Undo Interest");
                                GAVariables.POST_SHORTLIST_VP = "";
                            }
                            else if (GAVariables.POST_REQUEST_VP.equalsIgnoreCase("PostRequest"))
                            {
                                AnalyticsManager.sendEvent("EI", GAVariables.POST_REQUEST_DETAILS, "Undo Interest");
                                GAVariables.POST_REQUEST_VP = "";
                            }
                            else if(GAVariables.SHORTLISTTOEI.equalsIgnoreCase("SHORTLISTTOEI"))
                            {
                                    AnalyticsManager.sendEvent("EI", AppState.screenname, "Undo Interest");
                                    GAVariables.SHORTLISTTOEI = "";
                            }
                            else
                            {
                                AnalyticsManager.sendEvent("EI", UiHelper.appendThreeStrings(new StringBuilder(), SearchResultFragment.currentScreen, "/", "ViewProfile"), "Undo Interest");
                            }

                        }
                    }
                    else if (request_callback_undo == 1)
                    {
                        toastRoot.setVisibility(View.GONE);
                        VpCommonDet.instanceOf().call_Request_CallBack_UNDO(mListener, profileMatriId, invite_info, privilege_info);
                    }
                    else
                    {
                        toastRoot.setVisibility(View.GONE);
                        // The tag on toastRoot is read before it is cleared below, so it must have
                        // been set by the action being undone. request_callback_undo returns to 0
                        // so the next undo takes the interest path.
                        TextView tag = (TextView) my_ei_result.getTag();
                        VpCommonDet.instanceOf().changeContent(Ainstance, toastRoot.getTag().toString(), 2, tag);
                        VpCommonDet.instanceOf().trackga(toastRoot.getTag().toString(),2);
                        toastRoot.setTag(null);
                        request_callback_undo = 0;
                        my_ei_result.setTag(null);
                        if (requestunRunnable != null)
                            requestunHandler.removeCallbacks(requestunRunnable);
                    }
                    break;
                case R.id.my_pm_undo:

                    if (Config.getInstance().isNetworkAvailable()) {
                        notes_comm_flag = true;
                        toastRoot.setVisibility(View.GONE);
                        if(pmunRunnable!=null)
                            pmunHandler.removeCallbacks(pmunRunnable);
                        // Resets only the last-communication marker of the list entry; the other
                        // fields stay as they are.
                        if(AppState.getInstance().Basiclist!=null && AppState.getInstance().Basiclist.size()>0)
                            AppState.getInstance().Basiclist.get(temp_position).LASTCOMMUNICATION=0;
                        // Cached post-interest suggestions are dropped only when they were fetched
                        // for this profile. Those for another profile are kept.
                        if (AppState.getInstance().POST_EI_APICALL_FOR.equalsIgnoreCase(profileMatriId)) {
                            AppState.getInstance().POST_EI_SUGGESTIONS_SCROLLPOS = 0;
                            AppState.getInstance().POST_EI_APICALL_FOR = "";
                            AppState.getInstance().POST_EI_SUGGESTIONS = 0;
                            AppState.getInstance().POST_EI_SUGGESTIONS_LIST.clear();
                            AppState.getInstance().POST_EI_SIMILARTOPROFILE = "";
                        }

                        toastRoot.setTag(null);
                        if ((getArguments().getString("FROMPAGE") != null && UiHelper.argumentEquals(this, "FROMPAGE", "BULKEI")) || (getArguments().getString("FROMPAGE") != null && UiHelper.argumentEquals(this, "FROMPAGE", "MATCHOFTHEDAY")))
                            AnalyticsManager.sendEvent("PM", AppState.screenname, "Undo");
                        else if (GAVariables.POST_SHORTLIST_VP.equalsIgnoreCase("PostShortlist_VP")) {
                            AnalyticsManager.sendEvent("PM", "PostShortlist_VP", "Undo");
                            GAVariables.POST_SHORTLIST_VP = "";
                        } else if (GAVariables.POST_REQUEST_VP.equalsIgnoreCase("PostRequest")) {
                            AnalyticsManager.sendEvent("PM", GAVariables.POST_REQUEST_DETAILS, "Undo");
                            GAVariables.POST_REQUEST_VP = "";
                        } else
                            AnalyticsManager.sendEvent("PM", "ViewProfile", "Undo");
                    }
                    break;
                case R.id.action_singleclick:
                    // notes_comm_flag gates the single-click message; both undo paths set it back
                    // to true. An ignored profile only gets a toast. A protected photo first shows
                    // the confirmation popup, and only otherwise does the message go out with an
                    // undo option.
                    if(notes_comm_flag)
                    {
                        if(vp_obj!=null && vp_obj.PROFILEDET!=null && vp_obj.PROFILEDET.OTHERINFO!=null && vp_obj.PROFILEDET.OTHERINFO.IGNORED!=null && vp_obj.PROFILEDET.OTHERINFO.IGNORED.equalsIgnoreCase("Y"))
                        {
                            Toast.makeText(mContext,"You ignored the member.Remove from ignore list to send message.",Toast.LENGTH_SHORT).show();
                        }
                        else if(Photo_protected != null && Photo_protected.equals("Y"))
                        {
                            confirm_ei_basicdetails();
                            Constants.openConfirmEIpoup(null,this, profileMatriId,profileName,profBasicDetails,memPhotoUrl,blur_value);
                        }
                        else
                        {
                            showPMUndo();
                        }
                    }
                    break;
                case R.id.vp_yes_btn:
                case R.id.action_compose:
                case R.id.singleclick:
                case R.id.tv_vp_innerlay_int_mail_sub:
                    // The GA category and action are set after the send call returns, so anything
                    // that call reads synchronously still sees the earlier values.
                    sendinterestOrsendmail();
                    if(v.getId() == R.id.tv_vp_innerlay_int_mail_sub)
                        GAVariables.EVENT_CATEGORY = CATEGORY;
                    GAVariables.EVENT_ACTION = "ViewProfile";
                    break;
                case R.id.iv_vp_shortlist:

                    if (Config.getInstance().isNetworkAvailable()) {
                        Intent i = new Intent(BmAppstate.getInstance().getContext(), ShortlistDialogActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // The shared selected id is stored upper-cased; the extras below keep the
                        // id as given.
                        ByWhomConstants.selectedMatriId = profileMatriId.toUpperCase();
                        i.putExtra("MatriId", profileMatriId);
                        i.putExtra("Member_Name", profileName);
                        i.putExtra("ShortlistProfileCheck", vp_shortlist_check);
                        Boolean eiStatus = true;
                        i.putExtra("PRIMARYACTION",PRIMARYACTION);
                        i.putExtra("ACTIONPAGETYPE", 1030);
                        if (vp_obj.PROFILEDET.PHOTOINFO != null && vp_obj.PROFILEDET.PHOTOINFO.PHOTOURL != null)
                        {
                            i.putExtra("MEMBER_PHOTO", vp_obj.PROFILEDET.PHOTOINFO.PHOTOURL);
                        }
                        i.putExtras(Config.getInstance().CompressImage(pref_part_img));

                        // For a free member ("F"), the shortlist screen may offer an interest only
                        // if a message or interest status is already set, or if a communication
                        // exists (COMINFOID not "0" or empty) that was declined;
                        // SHORTLISTTOEIDECLINED tells the two apart. For other members eiStatus
                        // starts true and those same two cases turn it off.
                        if (UiHelper.isMemberType("F"))
                        {
                            if (vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY != null && (vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY.MESSAGECOMSTATUS != 0 || vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY.INTERESTCOMSTATUS != 0))
                            {
                                eiStatus = true;
                                i.putExtra("SHORTLISTTOEIDECLINED", false);
                            }
                            else if (!vp_obj.PROFILEDET.COMMUNICATIONACTION.COMINFOID.equals("0") && !vp_obj.PROFILEDET.COMMUNICATIONACTION.COMINFOID.equals("") && vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY != null && (vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY.MESSAGECOMDECLINED != 0 || vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY.INTERESTCOMDECLINED != 0))
                            {
                                eiStatus = true;
                                i.putExtra("SHORTLISTTOEIDECLINED", true);
                            }
                            else
                            {
                                eiStatus = false;
                            }
                        }
                        else
                        {
                            if (vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY != null && (vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY.MESSAGECOMSTATUS != 0 || vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY.INTERESTCOMSTATUS != 0))
                                eiStatus = false;
                            else if (!vp_obj.PROFILEDET.COMMUNICATIONACTION.COMINFOID.equals("0") && !vp_obj.PROFILEDET.COMMUNICATIONACTION.COMINFOID.equals("") && vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY != null && (vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY.MESSAGECOMDECLINED != 0 || vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY.INTERESTCOMDECLINED != 0))
                                eiStatus = false;
                        }
                        i.putExtra("SHORTLISTTOEI", eiStatus);

                        if (page_type == 1270)
                            i.putExtra("FROMINBOXPENDING", true);

                        i.putExtra("ACTIONPAGETYPE", 1030);
                        i.putExtras(Config.getInstance().CompressImage(pref_part_img));
                        if (getArguments().getString("PREV_NEXT") != null)
                            i.putExtra("position",searchlist_position);

                        // A blocked or ignored profile gets a confirmation alert carrying the
                        // prepared intent instead of the shortlist screen. Blocked takes
                        // precedence.
                        if ((blocked_profile != null && blocked_profile.equalsIgnoreCase("Y")) || (ignored_profile != null && ignored_profile.equalsIgnoreCase("Y")))
                        {

                            ReqType = 1134;
                            i.putExtra("type", 1032);
                            i.putExtra("blocked_profile", blocked_profile);
                            i.putExtra("IGNORED_PROFILE", ignored_profile);
                            if (getArguments().getString("Status") != null && getArguments().getString("Status").equalsIgnoreCase("Y"))
                                i.putExtra("position", getArguments().getInt("position"));
                            if (blocked_profile != null && blocked_profile.equalsIgnoreCase("Y")) {
                                showBlockIgnoreAlert(ReqType, i, UiHelper.appendResourceString(Ainstance, R.string.unblk_mem_confrm_lang, new StringBuilder(getString(R.string.unblk_mem_confrm)).append(profileName).append("(").append(profileMatriId).append(") ")), "&BLK=1", profileMatriId, mListener, Block_Check);

                            } else if (ignored_profile.equalsIgnoreCase("Y")) {
                                showBlockIgnoreAlert(ReqType, i, UiHelper.appendResourceString(Ainstance, R.string.frm_ign_lst, new StringBuilder(getString(R.string.rem_mem_confrm)).append(profileName).append("(").append(profileMatriId).append(") ")), "&IGN=1", profileMatriId, mListener, Block_Check);

                            }
                        }
                        else
                        {
                            if ((getArguments().getString("FROMPAGE") != null && UiHelper.argumentEquals(this, "FROMPAGE", "BULKEI")) || (getArguments().getString("FROMPAGE") != null && UiHelper.argumentEquals(this, "FROMPAGE", "MATCHOFTHEDAY")))
                                GAVariables.EVENT_ACTION = AppState.screenname;
                            else
                                GAVariables.EVENT_ACTION = "ViewProfile";

                            // Only "N" counts as not yet shortlisted and uses request code 1032.
                            // Any other value is treated as an undo and uses 1021.
                            if (vp_shortlist_check.equalsIgnoreCase("N"))
                            {
                                startActivityForResult(i, 1032);
                                GAVariables.EVENT_CATEGORY = "Shortlist";
                                GAVariables.EVENT_ACTION = "ViewProfile";
                                GAVariables.EVENT_LABEL = "New";
                            }
                            else
                            {
                                startActivityForResult(i, 1021);
                                GAVariables.EVENT_CATEGORY = "Shortlist";
                                GAVariables.EVENT_ACTION = "ViewProfile";
                                GAVariables.EVENT_LABEL = "Undo";
                            }
                        }
                    }
                    break;
                case R.id.vp_no_btn:
                case R.id.vp_next:
                case R.id.iv_vp_no:


                    // Skip taps from these sources log as EI for a free member and as PM
                    // otherwise. The swipe-layout source uses a fixed label.
                    if ((AppState.screenname.contains("SearchById")) || (AppState.screenname.contains("Chat Online Member"))
                            || (AppState.screenname.contains("My Chats")) || (AppState.screenname.contains("MutualMatches"))
                            || (AppState.screenname.contains("MutualMatches"))
                            || (AppState.screenname.contains("DiscoverMatches"))
                            || (getArguments().getString("FROMPAGE") != null && UiHelper.argumentEquals(this, "FROMPAGE", "BULKEI"))
                            || (getArguments().getString("FROMPAGE") != null && UiHelper.argumentEquals(this, "FROMPAGE", "MATCHOFTHEDAY"))) {
                        if (UiHelper.isMemberType("F"))
                            AnalyticsManager.sendEvent("EI", AppState.screenname, "Skip");
                        else
                            AnalyticsManager.sendEvent("PM", AppState.screenname, "Skip");
                    }
                    else if (fromswipelay) {
                        if (UiHelper.isMemberType("F"))
                            AnalyticsManager.sendEvent("EI", "RegProf-SameDay-Profile-Rec", "Skip");
                        else
                            AnalyticsManager.sendEvent("PM", "RegProf-SameDay-Profile-Rec", "Skip");
                    }

                    // Paging needs both the PREV_NEXT argument and a loaded Basiclist; otherwise
                    // the host is simply closed after a toast.
                    if ((getArguments().getString("PREV_NEXT") != null) && (AppState.getInstance().Basiclist != null)) {
                        ViewProfilePagerActivity.isOnlyClick = true;

                        Handler mHandler = new Handler();
                        // The decision is posted to the handler, so it runs after this click
                        // handler has returned rather than during it.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Advance only when every test passes: the position is not the
                                // last of SEARCH_TOTAL_CNT, that total is not zero, the position
                                // is not the last post-interest suggestion (checked only while
                                // POST_EI_VP is set), and the loaded Basiclist is not longer than
                                // the total or the position is not its last entry. With
                                // SEARCH_TOTAL_CNT 10, position 3 moves on and position 9 leaves
                                // the list instead.
                                if (((searchlist_position != AppState.getInstance().SEARCH_TOTAL_CNT - 1) &&
                                        (AppState.getInstance().SEARCH_TOTAL_CNT != 0) && (!AppState.getInstance().POST_EI_VP
                                        || searchlist_position != AppState.getInstance().POST_EI_SUGGESTIONS_LIST.size() - 1)) &&
                                        (AppState.getInstance().Basiclist.size() <= AppState.getInstance().SEARCH_TOTAL_CNT || (searchlist_position != AppState.getInstance().Basiclist.size() - 1))) {
                                    Handler mHandler1 = new Handler();
                                    // Moving to the next page waits 50 ms, and the toast is shown
                                    // after the move.
                                    mHandler1.postDelayed(new Runnable() {

                                        @Override
                                        public void run() {
                                            if (Ainstance instanceof ViewProfilePagerActivity) {
                                                ((ViewProfilePagerActivity) Ainstance).next();
                                            } else if (Ainstance instanceof ViewProfileDialogActivity) {
                                                ((ViewProfileDialogActivity) Ainstance).next();
                                            }
                                            Toast.makeText(Ainstance.getApplicationContext(), Ainstance.getResources().getString(R.string.viewprofile_moved_to_next), Toast.LENGTH_SHORT).show();
                                        }
                                    }, 50);
                                } else {
                                    Toast.makeText(Ainstance.getApplicationContext(), "Moving to Matches Section", Toast.LENGTH_SHORT).show();
                                    // Outside the post-interest flow, wait 2000 ms so the "Moving
                                    // to Matches Section" toast can be read. Then open HomeScreen
                                    // on tab 0 with FromDailySwipe and finish this host. The cast
                                    // expects the host to be a ViewProfilePagerActivity.
                                    if (!AppState.getInstance().POST_EI_VP) {
                                        Handler mHandler2 = new Handler();
                                        mHandler2.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                ((ViewProfilePagerActivity) Ainstance).removeNonBasiclistElement();
                                                Intent i = new Intent(Ainstance, HomeScreen.class);
                                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                i.putExtra("FromDailySwipe", true);
                                                Ainstance.startActivity(i);
                                                HomeScreen.tab_selected = 0;
                                                Ainstance.finish();
                                            }
                                        }, 2000);
                                    } else
                                        ((ViewProfilePagerActivity) Ainstance).backToHome();
                                }

                            }
                        });
                        // The skip event is not sent for vp_next. Ignored and Blocked screens
                        // report under the screen name, and the VSP, MAV, EISuggestion and enlarge
                        // sources report with their own prefix.
                        if (v.getId() != R.id.vp_next) {
                            if ((AppState.screenname.contains("Ignored")) || (AppState.screenname.contains("Blocked"))) {
                                AnalyticsManager.sendEvent(CATEGORY, AppState.screenname, "Skip");
                            } else if (GAVariables.EVENT_PRE_ACTION.contains("VSP") || GAVariables.EVENT_PRE_ACTION.contains("MAV") || GAVariables.EVENT_PRE_ACTION.contains("EISuggestion") || GAVariables.EVENT_PRE_ACTION.contains(GAVariables.Enlarge_EI))
                                AnalyticsManager.sendEvent(CATEGORY, UiHelper.appendThreeStrings(new StringBuilder(), GAVariables.EVENT_PRE_ACTION, "/", "ViewProfile"), "Skip");
                            else
                                AnalyticsManager.sendEvent(CATEGORY, UiHelper.appendThreeStrings(new StringBuilder(), SearchResultFragment.currentScreen, "/", "ViewProfile"), "Skip");
                        }
                    } else {
                        Toast.makeText(Ainstance.getApplicationContext(), UiHelper.newStringBuilder("Skipping ").append(profileName).append("'s profile").toString(), Toast.LENGTH_SHORT).show();
                        Handler mHandler2 = new Handler();
                        // With no pager list, the skip toast stays visible for 2000 ms before the
                        // host finishes. A bulk-interest entry records action 2 on BulkEiPromo
                        // first.
                        mHandler2.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if ((getArguments().getString("FROMPAGE") != null && UiHelper.argumentEquals(ViewProfileFragment.this, "FROMPAGE", "BULKEI"))) {
                                    BulkEiPromo.ViewProfileActionTaken = 2;
                                }
                                Ainstance.finish();
                            }
                        }, 2000);
                    }

                    break;  
                    
                case R.id.contact_upgrade_layout:
                        AnalyticsManager.sendEvent( "UpgradePromoBanner", "UnlockContactdetails/VP", "Clicked");

                    // The upgrade banner passes the photo URL only when a photo is available.
                    // Without one, the source code depends on the host.
                    if (vp_obj.PROFILEDET.PHOTOINFO != null && vp_obj.PROFILEDET.PHOTOINFO.PHOTOAVAILABLE.equals("Y")) {
                        VpCommonDet.instanceOf().gopaymentpage(Ainstance, profileName, vp_obj.PROFILEDET.PHOTOINFO.PHOTOURL, "", "44");
                    } else {

                        if (Ainstance instanceof ViewProfilePagerActivity) {
                            VpCommonDet.instanceOf().gopaymentpage(Ainstance, profileName, "", "", "33");
                        } else if (Ainstance instanceof ViewProfileActivity) {
                            VpCommonDet.instanceOf().gopaymentpage(Ainstance, profileName, "", "", "44");
                        }
                    }
                    break;
                // isOnlyClick is raised before moving so the pager treats the page change as
                // tap-driven.
                case R.id.vp_prev:
                    ViewProfilePagerActivity.isOnlyClick = true;
                    if (Ainstance instanceof ViewProfilePagerActivity) {
                        ((ViewProfilePagerActivity) Ainstance).previous();
                    } else if (Ainstance instanceof ViewProfileDialogActivity) {
                        ((ViewProfileDialogActivity) Ainstance).previous();
                    }
                    break;

                case R.id.tv_vp_innerlay_int_unblock_sub:
                    // After a refine search the user confirms before unblocking. Otherwise the
                    // unblock request is posted to run after this click returns, with service code
                    // 1262 and this fragment as listener.
                    if (AppState.getInstance().profileFromRefineSearch) {
                        Show_Common_Alert_Dialog.setUnBlockAlert(Ainstance, UiHelper.appendResourceString(Ainstance, R.string.block_confirm_txt_lang, new StringBuilder(Ainstance.getResources().getString(R.string.unblk_mem_confrm)).append("<Font color='#4ab883'> ").append(profileName).append(" </Font>")), mListener, profileMatriId);
                    } else {
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                Bundle args = UiHelper.createBundle("urlConstant", "unblock_profile");
                                args.putString("UnBlockMatriId", profileMatriId);
                                new VpCommonDet().callVPService(args, 1262, mListener);
                            }
                        });

                    }
                    break;
                case R.id.vp_activity_tv:
                    AppState.getInstance().FREE_MEM = 0;
                    // Chat opens only when getChatEnable() returns 2. Any other value ignores the
                    // tap, but FREE_MEM is still reset to 0.
                    if (AppState.getInstance().getChatEnable() == 2) {
                        Intent intentChat = new Intent(BmAppstate.getInstance().getContext(), SocketChatWindow.class);
                        intentChat.putExtra("MemID", profileMatriId);
                        intentChat.putExtra("MemName", vp_obj.PROFILEDET.PERSONALINFO.NAME);
                        intentChat.putExtra("PhoneHiddenStatus", vp_obj.PROFILEDET.OTHERINFO.PHONEHIDDEN);


                        if (vp_obj.PROFILEDET.PHOTOINFO != null && vp_obj.PROFILEDET.PHOTOINFO.PHOTOAVAILABLE.equals("Y") && vp_obj.PROFILEDET.PHOTOINFO.PHOTOPROTECTED.equalsIgnoreCase("N")) {
                            // The thumbnail source follows the NodeCallFromApi preference: 0 takes
                            // the first entry of THUMBIMGS, 1 takes the first of THUMBIMGSDET, and
                            // any other value sends no photo.
                            if ((int) PreferenceStore.getInstance().get("NodeCallFromApi", 0) == 0) {


                                if (vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGS != null) {
                                    intentChat.putExtra("MemPhoto", vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGS.THUMBIMG[0]);
                                }
                            } else if ((int) PreferenceStore.getInstance().get("NodeCallFromApi", 0) == 1) {
                                if (vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGSDET != null)
                                    intentChat.putExtra("MemPhoto", vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGSDET.get(0));

                            }
                        }

                        // Protected photos ("Y" or "C") also pass blur_value "1"; an unprotected
                        // "N" photo never sets it.
                        if (vp_obj.PROFILEDET.PHOTOINFO != null && vp_obj.PROFILEDET.PHOTOINFO.PHOTOAVAILABLE.equals("Y") && (vp_obj.PROFILEDET.PHOTOINFO.PHOTOPROTECTED.equalsIgnoreCase("Y") || vp_obj.PROFILEDET.PHOTOINFO.PHOTOPROTECTED.equalsIgnoreCase("C"))) {
                            if ((int) PreferenceStore.getInstance().get("NodeCallFromApi", 0) == 0) {
                                if (vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGS != null) {
                                    intentChat.putExtra("MemPhoto", vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGS.THUMBIMG[0]);
                                }
                            } else if ((int) PreferenceStore.getInstance().get("NodeCallFromApi", 0) == 1) {
                                if (vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGSDET != null)
                                    intentChat.putExtra("MemPhoto", vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGSDET.get(0));
                            }
                            intentChat.putExtra("blur_value","1");
                        }

                        intentChat.putExtra("MemAge", vp_obj.PROFILEDET.PERSONALINFO.AGE);
                        // India shows the city, the USA shows the state plus ", USA" (for example
                        // "Texas, USA"), and any other country shows the country name alone.
                        if (vp_obj.PROFILEDET.LOCATIONINFO.COUNTRY.equalsIgnoreCase("INDIA")) {
                            intentChat.putExtra("MemCity", vp_obj.PROFILEDET.LOCATIONINFO.CITY);
                        } else if (vp_obj.PROFILEDET.LOCATIONINFO.COUNTRY.equalsIgnoreCase("United States of America")) {
                            intentChat.putExtra("MemCity", vp_obj.PROFILEDET.LOCATIONINFO.STATE + ", USA");
                        } else {
                            intentChat.putExtra("MemCity", vp_obj.PROFILEDET.LOCATIONINFO.COUNTRY);
                        }

                        intentChat.putExtra("BLOCKED", vp_obj.PROFILEDET.OTHERINFO.BLOCKED);
                        intentChat.putExtra("IGNORED", vp_obj.PROFILEDET.OTHERINFO.IGNORED);
                        // Every member type other than "P" is marked for the free chat trial.
                        if (!AppState.getInstance().getMemberType().equals("P"))
                            intentChat.putExtra("FreeMemberChatTrail", 1);
                        if (getArguments().getInt("CHATNOTIFICATION", 0) == 1) {
                            intentChat.putExtra("FromPushnotification", true);
                        }
                        // The action bar alpha is set to 255 for this profile before chat starts;
                        // hosts other than the two listed are left as they are.
                        if (Ainstance instanceof ViewProfilePagerActivity) {
                            ((ViewProfilePagerActivity) Ainstance).changeABTransparant(profileMatriId, 255);
                        } else if (Ainstance instanceof ViewProfileActivity) {
                            ((ViewProfileActivity) Ainstance).changeABTransparant(profileMatriId, 255);
                        }
                        getActivity().startActivity(intentChat);
                    }
                   break;
                   case R.id.score_parent:
                    n_2.a_2 builder = new n_2.a_2(getActivity());
                    LayoutInflater inflater2 = getActivity().getLayoutInflater();
                    View dialogView = inflater2.inflate(R.layout.match_score_layout, null);
                    builder.a(dialogView);
                    // The match-score dialog opens only for a score above 75; at 75 or below the
                    // tap does nothing.
                    if(vp_obj.PROFILEDET.PARTPREFMATCH.MATCHSCORE > 75) {

                        TextView score_perc = (TextView) dialogView.findViewById(R.id.score_perc);
                        TextView content = (TextView) dialogView.findViewById(R.id.score_center_content);
                        TextView goahead = (TextView) dialogView.findViewById(R.id.score_goahead);
                        TextView score_cta = (TextView) dialogView.findViewById(R.id.score_cta);
                        ProgressBar mprogressBar = (ProgressBar) dialogView.findViewById(R.id.score_progressbar);
                        String term = "";
                        if (UiHelper.isMemberGenderIgnoreCase("M"))
                            term = getResources().getString(R.string.her);
                        else
                            term = getResources().getString(R.string.him);
                        score_parent.setVisibility(View.VISIBLE);
                        mprogressBar.setProgress(vp_obj.PROFILEDET.PARTPREFMATCH.MATCHSCORE);
                        score_perc.setText(vp_obj.PROFILEDET.PARTPREFMATCH.MATCHSCORE + "%");

                        String almost = getResources().getString(R.string.almost);

                        // "almost" is dropped only at exactly 100.
                        if (vp_obj.PROFILEDET.PARTPREFMATCH.MATCHSCORE == 100)
                            almost = "";

                        // Matched and total counts fill the message, for example 9 and 10 give "9"
                        // and "10".
                        String str = String.valueOf(vp_obj.PROFILEDET.PARTPREFMATCH.MATCHSCORECOUNT).toString();
                        String str1 = String.valueOf(vp_obj.PROFILEDET.PARTPREFMATCH.TOTALMATCHSCORECOUNT).toString();

                        content.setText(String.format(getResources().getString(R.string.match_score_content), profileName, str, str1, almost));
                        goahead.setText(String.format(getResources().getString(R.string.match_score_goahead), term));

                        // PageReDirect selects the CTA action. For a free member, 1 sends an
                        // interest and 2 opens the payment page. For other members, 4 calls and 3
                        // sends mail. A free member sees the interest CTA when no interest was
                        // sent from this page and either no communication exists, the interest
                        // status is 0, or skip-privacy data is missing.
                        if (AppState.getInstance().getMemberType().equals("F")) {
                            if (vp_obj.PROFILEDET.COMMUNICATIONACTION.COMINFOID.equals("0") || vp_obj.PROFILEDET.COMMUNICATIONACTION.COMINFOID.equals("") || (vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY != null && (vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY.INTERESTCOMSTATUS == 0) && vp_interest_sent_flag == 0)) {
                                score_cta.setText(getResources().getString(R.string.interest).toUpperCase());
                                PageReDirect = 1;
                                score_cta.setCompoundDrawablesWithIntrinsicBounds(R.drawable.daily6_yes, 0, 0, 0);

                                AnalyticsManager.sendEvent("EI", "ViewProfile-MatchScore", "Served");
                            } else if (vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY == null && vp_interest_sent_flag == 0) {
                                score_cta.setText(getResources().getString(R.string.interest).toUpperCase());
                                PageReDirect = 1;
                                score_cta.setCompoundDrawablesWithIntrinsicBounds(R.drawable.daily6_yes, 0, 0, 0);

                                AnalyticsManager.sendEvent("EI", "ViewProfile-MatchScore", "Served");
                            } else {
                                UiHelper.setFragmentTextResource(this, R.string.contextual_callnow_btn, score_cta);
                                score_cta.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icn_call_ep, 0, 0, 0);
                                PageReDirect = 2;
                            }
                        } else {

                            if (!vp_obj.PROFILEDET.COMMUNICATIONACTION.COMINFOID.equals("0") && !vp_obj.PROFILEDET.COMMUNICATIONACTION.COMINFOID.equals("")) {
                                UiHelper.setFragmentTextResource(this, R.string.contextual_callnow_btn, score_cta);
                                score_cta.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icn_call_ep, 0, 0, 0);
                                PageReDirect = 4;
                            } else {
                                // Only MAILTOMESSAGE equal to 1 switches the label to the message
                                // wording; the action stays PageReDirect 3 either way.
                                mail_to_message = (int) PreferenceStore.getInstance().get("MAILTOMESSAGE",0);
                                if (mail_to_message == 1) {
                                    UiHelper.setFragmentTextResource(this, R.string.mail_to_message_text, score_cta);
                                } else {
                                    UiHelper.setFragmentTextResource(this, R.string.srch_basic_mail, score_cta);
                                }

                                score_cta.setCompoundDrawablesWithIntrinsicBounds(R.drawable.send_mail_inbox, 0, 0, 0);

                                PageReDirect = 3;
                                AnalyticsManager.sendEvent("PM", "ViewProfile-MatchScore", "Served");
                            }

                        }

                        final n_2 alertDialog = builder.a();
                        score_cta.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (PageReDirect) {
                                    case 1:
                                        CATEGORY_ACTION = "MatchScore";
                                        // From the daily list the interest goes through the daily
                                        // flow. From_Match_Score is set first, so that flow can
                                        // tell it came from here.
                                        if (fromDaily6) {
                                            ProfileSearchItem profile  = AppState.getInstance().daily6_list.get(temp_position);
                                            String basicdet  = Constants.Confirm_EI_popup_BasicDetails(profile.COUNTRY,profile.STATE,profile.CITY,profile.HEIGHT,String.valueOf(profile.AGE));
                                            Confirm_EI_popup_PhotoURL(AppState.getInstance().daily6_list.get(temp_position));
                                            daily6_action.From_Match_Score = true;
                                            if(confirm_ei_flg == 1 || (Photo_protected != null && Photo_protected.equals("Y")))
                                                Constants.openConfirmEIpoup(null,ViewProfileFragment.this, AppState.getInstance().daily6_list.get(temp_position).ID, AppState.getInstance().daily6_list.get(temp_position).NAME,basicdet,memPhotoUrl,blur_value);
                                            else
                                                daily6_action.ExpressInterestInvoke(temp_position, profimage, Ainstance);
                                        } else {
                                            sendinterestOrsendmail();
                                        }
                                        alertDialog.cancel();
                                        break;
                                    case 2:
                                        (new VpCommonDet()).gopaymentpage(Ainstance, profileName, photourl, "matchscore", "");
                                        alertDialog.cancel();
                                        break;
                                    case 3:
                                        if (fromDaily6) {
                                            ProfileSearchItem profile  = AppState.getInstance().daily6_list.get(temp_position);
                                            String basicdet  = Constants.Confirm_EI_popup_BasicDetails(profile.COUNTRY,profile.STATE,profile.CITY,profile.HEIGHT,String.valueOf(profile.AGE));
                                            Confirm_EI_popup_PhotoURL(AppState.getInstance().daily6_list.get(temp_position));
                                            if(confirm_ei_flg == 1 || (Photo_protected != null && Photo_protected.equals("Y")))
                                                Constants.openConfirmEIpoup(null,ViewProfileFragment.this, AppState.getInstance().daily6_list.get(temp_position).ID, AppState.getInstance().daily6_list.get(temp_position).NAME,basicdet,memPhotoUrl,blur_value);
                                            else
                                                call_PM_Info(profileMatriId);
                                           }
                                        else
                                            sendinterestOrsendmail();
                                        AnalyticsManager.sendEvent("PM", "ViewProfile-MatchScore", "Send");
                                        alertDialog.cancel();
                                        break;
                                    case 4:
                                        // Same 1000 ms window and the same lastClick as the
                                        // horoscope guard, so a call-now tap soon after a
                                        // horoscope tap only dismisses the dialog.
                                        if (SystemClock.elapsedRealtime() - lastClick < 1000) {
                                            alertDialog.cancel();
                                            return;
                                        }
                                                fromparentcontact = false;
                                                callViewPhone("");
                                                alertDialog.cancel();
                                        break;
                                    default:
                                        alertDialog.cancel();
                                        break;
                                }
                            }
                        });
                        alertDialog.show();
                        // Recorded after the dialog is shown, so it marks a served dialog rather
                        // than a CTA tap.
                        PreferenceStore.getInstance().put("ideal_matchscore_tapped",1);
                    }
                    break;

            }
        }

    }

}
