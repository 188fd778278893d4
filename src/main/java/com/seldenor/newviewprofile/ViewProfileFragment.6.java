package com.seldenor.newviewprofile;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.R;
import com.seldenor.common.Config;
import com.seldenor.common.GAVariables;
import com.seldenor.viewprofile.HoroDialogActivity;
import com.seldenor.viewprofile.PMActivity;
import com.seldenor.viewprofile.reply_activity;
import g.n.a.h_2;

import app.util.a_2;
import i.h.b.b.j.l.A;
import app.model.ProfileResponse;
import app.model.SimilarProfilesResponse2;
import app.model.WhoViewedResponse;
import storage.PreferenceStore;
import java.util.ArrayList;

@SuppressLint({"SimpleDateFormat", "NewApi"})
public class ViewProfileFragment extends h_2 implements app.api.ResponseListener, VPRequestListener, View.OnClickListener, ViewProfileActivity.moveVoiceInterface, FragmentCommunicator {

    public ProfileResponse vp_obj;
    public Activity Ainstance;
    public int page_type;
    public int ReqType;

    public int mIdPrimary, mIdSec, mPendingCnt, COMMUNICATION_ID,SECONDARYACTION, mActType;
    public String mTag, mHead, mDate, mPrimaryLabel, mSecLabel, COMINFOID;


    public String COMM_MSG = "";
    public String profileMatriId, profBasicDetails, profileName;



    public ImageView   pref_part_img;
    public NestedScrollView customScroll;


    public ArrayList<SimilarProfilesResponse2.MatchProfile> viewSimilarProfileList = new ArrayList<>();
    public ArrayList<WhoViewedResponse.ViewedProfile> memberAlsoViewedProfileList = new ArrayList<>();

    public ArrayList<SimilarProfilesResponse2.MatchProfile> viewSimilarProfileList_frst = new ArrayList<>();
    public ArrayList<SimilarProfilesResponse2.MatchProfile> viewSimilarProfileList_scnd = new ArrayList<>();
    public ArrayList<SimilarProfilesResponse2.MatchProfile> viewSimilarmavProfileList    = new ArrayList<>();

    public String blocked_profile = null;
    public String ignored_profile = null;
    public String        vp_phone_number   = null;
    public int           unblock_type      = 0;
    public String Block_Check       = "N";
    public boolean photoavail = false;
    public boolean fromparentcontact = false;
    public int searchlist_position = 0;

    public app.api.ResponseListener mListener = this;
    public LinearLayout view_similar_parent, view_similar_parent_top;
    public boolean showViewSimilarTop =false;
    public boolean showViewSimilarTopScroll =false;
    public TextView vsp_top;
    public SimilarProfileAdapter similarProfileAdapter;
    public RecyclerView view_similar_content_top, view_similar_content_bottom;
    public boolean fromPMReplied = false;

    public int similarprofreq = 0;
    public int mavsimilarprofshown = 0;

    public int viewsimilar_totalcnt = 0;

    public String view_status = "";
    public String  Horo_Check ;
    public String  Horo_Protected;
    public String COMM_DATE;
    public String HOROSCOPEURL;
    public int HOROSCOPERESULT_CALLBACK = 0, HOROSCOPETYPE_CALLBACK  = 0;

    // Opens the PM compose or reply screen for the viewed profile. Blocked or ignored profiles get
    // a confirmation alert instead.
    private void callSendorReplyActivity() {

        // Analytics fields and unblock_type are set only for ids 2 and 30; other ids leave the
        // earlier values in place.
        if (COMMUNICATION_ID == 2) {
            //Replied$clicked-to-reply-a-PM-that-was-received
            GAVariables.EVENT_CATEGORY = "PM Replied";
            GAVariables.EVENT_ACTION = "ViewProfile";
            GAVariables.EVENT_LABEL = "Replied";
            unblock_type = 2;
        } else if (COMMUNICATION_ID == 30) {
            //PM - Send
            GAVariables.EVENT_CATEGORY = "PM";
            GAVariables.EVENT_ACTION = "ViewProfile";
            GAVariables.EVENT_LABEL = "Send";
            unblock_type = 30;
        }

        Intent intent = null;

        // fromInterestAccept also routes to PMActivity when the id is not 30. Both PM routes turn
        // on draft prefill; the reply route does not.
        if (COMMUNICATION_ID == 30) {//PM Case
            intent = new Intent(BmAppstate.getInstance().getContext(), PMActivity.class);
            AppState.getInstance().draftprefill = true;
        } else if (fromInterestAccept) { //Coming from interest accept
            intent = new Intent(BmAppstate.getInstance().getContext(), PMActivity.class);
            AppState.getInstance().draftprefill = true;
        } else { //For Reply
            fromPMReplied = true;
            intent = new Intent(BmAppstate.getInstance().getContext(), reply_activity.class);
        }

        // Only page type 1270 marks the launch as coming from the pending inbox.
        if (page_type == 1270)
            intent.putExtra("FROMINBOXPENDING",true);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("MatriId", profileMatriId);
        intent.putExtra("Member_Name", profileName);
        // Id 40 is forwarded to the next screen as 2; every other id passes through unchanged.
        if(COMMUNICATION_ID == 40) {
            intent.putExtra("CommunicationId", 2);
        } else {
            intent.putExtra("CommunicationId", COMMUNICATION_ID);
        }
        intent.putExtra("CommunicationMsg", COMM_MSG);
        intent.putExtra("ComInfoId", COMINFOID);
        intent.putExtra("position", searchlist_position);
        intent.putExtra("LastCommunicationDate", Config.getInstance().InbroundOfDate(COMM_DATE));
        intent.putExtra("UNIFIED_REPLY_ACTIVITY_ACTION", SECONDARYACTION);
        // Runs before profBasicDetails is read on the next line, so whatever it leaves there is
        // what gets sent.
        confirm_ei_basicdetails();
        intent.putExtra("profBasicDetails", profBasicDetails);
        // The thumbnail source depends on the stored NodeCallFromApi value: 0 reads the THUMBIMG
        // array, 1 reads the THUMBIMGSDET list. Only the first entry is sent, an empty string
        // sends none, and any other value sends none.
        if(photoavail && ((Integer) new PreferenceStore().getValue("NodeCallFromApi", Integer.valueOf(0))).intValue() == 0 && vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGS != null && vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGS.THUMBIMG != null && !vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGS.THUMBIMG[0].equalsIgnoreCase("")){
            intent.putExtra("MEMBERIMAGE", vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGS.THUMBIMG[0]);
        } else if (photoavail && ((Integer) new PreferenceStore().getValue("NodeCallFromApi", Integer.valueOf(0))).intValue() == 1 && vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGSDET != null && !vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGSDET.get(0).equalsIgnoreCase("")){
            intent.putExtra("MEMBERIMAGE", vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGSDET.get(0));
        }
        // && binds tighter than ||, so this is true when either flag is "Y". A blocked or ignored
        // profile never opens the screen directly; the intent goes to the alert, which carries it.
        if (blocked_profile != null && blocked_profile.equalsIgnoreCase("Y") || ignored_profile != null && ignored_profile.equalsIgnoreCase("Y")) {
            intent.putExtra("type", 30);
            // 1134 is the request type passed to the alert for the unblock or un-ignore call.
            ReqType = 1134;
            // Blocked is checked first, so a profile both blocked and ignored gets only the
            // unblock prompt.
            if (blocked_profile != null && blocked_profile.equalsIgnoreCase("Y")) {
                intent.putExtra("blocked_profile", blocked_profile);
                showBlockIgnoreAlert(ReqType,intent, a_2.a(Ainstance,R.string.unblk_mem_confrm_lang, new StringBuilder().append(getString(R.string.unblk_mem_confrm)).append(profileName).append("(").append(profileMatriId).append(") ")), "&BLK=1", profileMatriId, mListener, Block_Check);
            } else if (ignored_profile.equalsIgnoreCase("Y")) {
                intent.putExtra("IGNORED_PROFILE", ignored_profile);
                showBlockIgnoreAlert(ReqType,intent, a_2.a(Ainstance,R.string.frm_ign_lst,new StringBuilder().append(getString(R.string.rem_mem_confrm)).append(profileName).append("(").append(profileMatriId).append(") ")), "&IGN=1", profileMatriId, mListener, Block_Check);
            }
        } else
            startActivityForResult(intent, COMMUNICATION_ID);
    }

    public boolean fromInterestAccept = false;

    // First-time variant: it also forwards the action labels, ids and pending count, and the
    // photo-protected status.
    private void callSendorReplyActivityFirstTime() {

        if (COMMUNICATION_ID == 2) {
            //Replied$clicked-to-reply-a-PM-that-was-received
            GAVariables.EVENT_CATEGORY = "PM Replied";
            GAVariables.EVENT_ACTION = "ViewProfile";
            GAVariables.EVENT_LABEL = "Replied";
            unblock_type = 2;
        } else if (COMMUNICATION_ID == 30) {
            //PM - Send
            GAVariables.EVENT_CATEGORY = "PM";
            GAVariables.EVENT_ACTION = "ViewProfile";
            GAVariables.EVENT_LABEL = "Send";
            unblock_type = 30;
        }

        Intent intent = null;

        // Only an unsent PM (id 30 with a null or blank message) opens PMActivity here. Id 30 with
        // a message, and every other id, opens the reply screen.
        if ((COMMUNICATION_ID == 30) && (COMM_MSG == null || COMM_MSG.trim().length() == 0)) { //PM Case
            intent = new Intent(BmAppstate.getInstance().getContext(), PMActivity.class);
            AppState.getInstance().draftprefill = true;
        } else {
            fromPMReplied = true;
            intent = new Intent(BmAppstate.getInstance().getContext(), reply_activity.class);
        }

        if (page_type == 1270)
            intent.putExtra("FROMINBOXPENDING",true);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("firstPMAccept","firstPMAccept");

        StringBuilder SecLabel = a_2.a(new StringBuilder().append(""),mTag,intent,"mTag","");
        SecLabel = a_2.a(SecLabel,mHead,intent,"mHead","");
        SecLabel = a_2.a(SecLabel,mDate,intent,"mDate","");
        SecLabel = a_2.a(SecLabel,mPrimaryLabel,intent,"mPrimaryLabel","");
        // mSecLabel is appended last, after the four labels above.
        SecLabel.append(mSecLabel);

        intent.putExtra("mSecLabel", SecLabel.toString());
        intent.putExtra("mActType", mActType);

        intent.putExtra("mIdPrimary", mIdPrimary);
        intent.putExtra("mIdSec", mIdSec);
        intent.putExtra("mPendingCnt", mPendingCnt);

        intent.putExtra("MatriId", profileMatriId);
        // vp_obj and its PROFILEDET must be populated before this first-time path runs.
        intent.putExtra("PHOTOPROTECTED_STATUS", String.valueOf(vp_obj.PROFILEDET.COMMUNICATIONACTION.SKIPPRIVPWDSENT));
        intent.putExtra("Member_Name", profileName);
        if(COMMUNICATION_ID == 40) {
            intent.putExtra("CommunicationId", 2);
        } else {
            intent.putExtra("CommunicationId", COMMUNICATION_ID);
        }
        intent.putExtra("CommunicationMsg", COMM_MSG);
        intent.putExtra("ComInfoId", COMINFOID);
        intent.putExtra("position", searchlist_position);
        intent.putExtra("LastCommunicationDate", Config.getInstance().InbroundOfDate(COMM_DATE));
        intent.putExtra("UNIFIED_REPLY_ACTIVITY_ACTION", SECONDARYACTION);

        if (blocked_profile != null && blocked_profile.equalsIgnoreCase("Y") || ignored_profile != null && ignored_profile.equalsIgnoreCase("Y")) {
            intent.putExtra("type", 30);
            ReqType = 1134;
            if (blocked_profile != null && blocked_profile.equalsIgnoreCase("Y")) {
                intent.putExtra("blocked_profile", blocked_profile);
                showBlockIgnoreAlert(ReqType,intent, a_2.a(Ainstance,R.string.unblk_mem_confrm_lang, new StringBuilder().append(getString(R.string.unblk_mem_confrm)).append(profileName).append("(").append(profileMatriId).append(") ")), "&BLK=1", profileMatriId, mListener, Block_Check);
            } else if (ignored_profile.equalsIgnoreCase("Y")) {
                intent.putExtra("IGNORED_PROFILE", ignored_profile);
                showBlockIgnoreAlert(ReqType,intent, a_2.a(Ainstance,R.string.frm_ign_lst, new StringBuilder().append(getString(R.string.rem_mem_confrm)).append(profileName).append("(").append(profileMatriId).append(") ")), "&IGN=1", profileMatriId, mListener, Block_Check);
            }
        } else
            startActivityForResult(intent, COMMUNICATION_ID);
    }

    // Fills the similar-profiles section. A null response, zero TOTAL_FOUND or an empty match list
    // hides both the top and bottom sections.
    private void callSimilarProfile(SimilarProfilesResponse2 similarProfilesResponse) {
        try {
            if (similarProfilesResponse != null && similarProfilesResponse.PROFILEDET.SIMILARPROFILES != null && similarProfilesResponse.TOTAL_FOUND > 0) {
                if (similarProfilesResponse.PROFILEDET.SIMILARPROFILES.MATCHES.size() > 0) {

                    // While a top-section scroll is pending, the matches are not appended again.
                    // The flag is cleared after the delayed scroll below.
                    if (!showViewSimilarTopScroll){
                        viewSimilarProfileList.addAll(similarProfilesResponse.PROFILEDET.SIMILARPROFILES.MATCHES);
                    }

                    // Divide into the first 20 and the rest if size is greater than 20
                    if(viewSimilarProfileList.size() > 20 && similarprofreq == 0) {
                        similarprofreq = 1;

                        for(int i =0; i < viewSimilarProfileList.size(); i++) {
                            if(i < 20) {
                                viewSimilarProfileList_frst.add(viewSimilarProfileList.get(i));
                            } else {
                                viewSimilarProfileList_scnd.add(viewSimilarProfileList.get(i));
                            }
                        }

                        // The held list is captured before clear() empties the old list object.
                        // _frst and _scnd are separate lists, so their contents survive.
                        viewSimilarmavProfileList = viewSimilarProfileList_scnd;
                        viewSimilarProfileList.clear();
                        viewSimilarProfileList = viewSimilarProfileList_frst;
                    }

                    if (similarProfileAdapter == null) {
                        similarProfileAdapter = new SimilarProfileAdapter(Ainstance, viewSimilarProfileList, this);
                    } else {
                        similarProfileAdapter.notifyDataSetChanged();
                    }

                    // When every match is already shown, the "view more" entry is turned off.
                    if(viewSimilarProfileList.size() == similarProfilesResponse.TOTAL_FOUND){
                        similarProfileAdapter.VIEWMOREAVAILABLE = false;
                    }

                    if(mavsimilarprofshown == 1) {
                        // This changes the response's own TOTAL_FOUND. For example, 30 found with
                        // 5 also-viewed leaves 25, so 25 shown means there is no "view more".
                        similarProfilesResponse.TOTAL_FOUND = similarProfilesResponse.TOTAL_FOUND - memberAlsoViewedProfileList.size();
                    }

                    if(viewSimilarProfileList.size() == similarProfilesResponse.TOTAL_FOUND){
                        similarProfileAdapter.VIEWMOREAVAILABLE = false;
                    }

                    viewsimilar_totalcnt = similarProfilesResponse.TOTAL_FOUND;

                    if (showViewSimilarTop) {
                        // profileName must be non-null. Names over 15 characters are cut to 15 and
                        // followed by "...".
                        if (profileName.length() > 15)
                            vsp_top.setText(String.format(getString(R.string.tv_vp_more_profiles_similar), profileName.substring(0, 15).toUpperCase() + "..."));
                        else
                            vsp_top.setText(String.format(getString(R.string.tv_vp_more_profiles_similar), profileName.toUpperCase()));

                        view_similar_parent.setVisibility(View.GONE);
                        view_similar_parent_top.setVisibility(View.VISIBLE);
                        view_similar_content_top.setAdapter(similarProfileAdapter);
                        // From position 20 on, the list lands three items earlier, so 20 scrolls
                        // to 17; below 20 it lands exactly on VIEWMOREPOSITION.
                        int mProfilePos = similarProfileAdapter.VIEWMOREPOSITION >= 20 ? similarProfileAdapter.VIEWMOREPOSITION - 3 :similarProfileAdapter.VIEWMOREPOSITION;
                        view_similar_content_top.scrollToPosition(mProfilePos);

                        if (showViewSimilarTopScroll){
                            // The scroll is delayed 500 ms. The flag is reset only afterwards, so
                            // later responses append again.
                            view_similar_parent_top.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    customScroll.b(0, view_similar_parent_top.getBottom());
                                    showViewSimilarTopScroll = false;
                                }
                            },500);
                        }

                    } else {
                        view_similar_parent.setVisibility(View.VISIBLE);
                        view_similar_parent_top.setVisibility(View.GONE);
                        view_similar_content_bottom.setAdapter(similarProfileAdapter);
                        int mProfilePos = similarProfileAdapter.VIEWMOREPOSITION >= 20 ? similarProfileAdapter.VIEWMOREPOSITION - 3 :similarProfileAdapter.VIEWMOREPOSITION;
                        view_similar_content_bottom.scrollToPosition(mProfilePos);
                    }
                } else {
                    view_similar_parent.setVisibility(View.GONE);
                    view_similar_parent_top.setVisibility(View.GONE);
                }
            } else {
                view_similar_parent.setVisibility(View.GONE);
                view_similar_parent_top.setVisibility(View.GONE);
            }
            // If neither section is visible, EVENT_SIMILAR keeps its previous value.
            if(view_similar_parent_top.getVisibility() == View.VISIBLE)
                GAVariables.EVENT_SIMILAR = "EISuggestion";
            else if(view_similar_parent.getVisibility() == View.VISIBLE)
                GAVariables.EVENT_SIMILAR = "VSP";
        } catch (Exception e) {
            view_similar_parent.setVisibility(View.GONE);
            view_similar_parent_top.setVisibility(View.GONE);
        }
    }


    // Does nothing when the network is unavailable. Horo_Check and Horo_Protected must be
    // non-null, since equals is called on them.
    private void callViewHoroscope() {
        if (Config.getInstance().isNetworkAvailable()) {

            if (Horo_Check.equals("Y")) {
                if (Horo_Protected.equals("Y")) {
                    // The id is set before the dialog opens because the dialog is driven by
                    // COMMUNICATION_ID.
                    COMMUNICATION_ID = 1205;
                    viewCommunicationDialogActivity();
                } else if (HOROSCOPERESULT_CALLBACK == 2 || a_2.c((Object) "P")) {
                    // Gender defaults to "F" and becomes "M" only for "Male", in any case.
                    view_status = "F";
                    if (vp_obj.PROFILEDET.PERSONALINFO.GENDER.equalsIgnoreCase("Male"))
                        view_status = "M";

                    Intent horoIntent = new Intent(BmAppstate.getInstance().getContext(), HoroDialogActivity.class);
                    A.i_3 = profileMatriId.toUpperCase();
                    horoIntent.putExtra("Member_Name", profileName);
                    horoIntent.putExtra("MatriId", profileMatriId);
                    horoIntent.putExtra("Horo_Check", Horo_Check);
                    horoIntent.putExtra("Horo_Protected", Horo_Protected);
                    horoIntent.putExtra("viewprofilegender", view_status);
                    horoIntent.putExtra("HOROSCOPERESULT_CALLBACK", HOROSCOPERESULT_CALLBACK);
                    // These extras are sent only when set. A type of 0 or a null URL leaves them
                    // out.
                    if (HOROSCOPETYPE_CALLBACK != 0) {
                        horoIntent.putExtra("HOROSCOPETYPE_CALLBACK", HOROSCOPETYPE_CALLBACK);
                    }
                    if (HOROSCOPEURL != null) {
                        horoIntent.putExtra("HOROSCOPEURL_CALLBACK", HOROSCOPEURL);
                    }
                    horoIntent.putExtra("horoavilable", vp_obj.PROFILEDET.HORODET.HOROTYPE);
                    startActivity(horoIntent);
                } else {
                    String name = profileName;

                    // The placeholder names "Later" and "OnRequest" are replaced by the generic
                    // member string in the upgrade message.
                    if(profileName.equalsIgnoreCase("Later") || profileName.equalsIgnoreCase("OnRequest"))
                        name = getString(R.string.mem);

                    String HoroReqMsg = a_2.a("To view ", name, "'s horoscope,<br />you need to <b>upgrade!</b>");
                    AppState.getInstance().horoimageenable = true;

                    InvokeCommonDialog(vp_phone_number, profileMatriId, profileName, pref_part_img, HoroReqMsg, false, fromparentcontact, "93");
                }
            } else {
                // Without a horoscope on the profile, a horoscope request is sent instead, and
                // logged as "Horoscope Request".
                COMMUNICATION_ID = 1204;
                viewCommunicationDialogActivity();
                //Request$sent-for-a-Horoscope
                GAVariables.EVENT_CATEGORY = "Horoscope Request";
                GAVariables.EVENT_ACTION = "Viewprofile";
                GAVariables.EVENT_LABEL = "Send";
            }
        }
    }
}
