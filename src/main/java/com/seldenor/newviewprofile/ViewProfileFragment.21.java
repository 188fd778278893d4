package com.seldenor.newviewprofile;

import RetrofitBase.BmApiInterface;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.collection.ArrayMap;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.BMThread;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.GAVariables;
import com.seldenor.pcsUpdate;
import com.seldenor.viewprofile.PMActivity;

import app.api.ApiClient;
import app.api.ResponseListener;
import app.model.CallDetailsResponse;
import app.model.ErrorResponse2;
import app.model.ProfileResponse;
import app.model.SimilarProfilesResponse2;
import app.params.ApiUrlBuilder;
import app.state.LoginState;
import app.storage.PreferenceStore;
import app.util.UiHelper;

import popups.PopupManager;
import popups.VoiceCallCallback;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Profile detail screen. Scroll position drives the similar-profile load, the bottom action and
 * payment bars, and the host activity's action bar transparency.
 */
@SuppressLint({"SimpleDateFormat", "NewApi"})
public class ViewProfileFragment extends Fragment implements ResponseListener,
        VPRequestListener,View.OnClickListener,ViewProfileActivity.moveVoiceInterface,
        FragmentCommunicator{

    private static final String WEBRTC_ENCODE_KEY = "REPLACE_WITH_KEY";
    // Static, so the header height measured by the first instance is reused by later ones.
    public static int headerHeight =0;
    public static double offset =0;
    public Activity Ainstance;
    public RelativeLayout FullProfDetails;
    public int THIRDACTION;
    public String checkGender;
    public NestedScrollView customScroll;
    public boolean fromDaily6,fromawaiting,frombulkei,fromownprofile;
    public CallDetailsResponse mCallInterMediateParserObj;
    public RecyclerView mav_recycler;
    public RelativeLayout payment_promo_bottom;
    public String profileMatriId;
    public String profileName;
    public ImageView profimage;
    public boolean similarApiCall;
    public TextView sticky_tv_f;
    public TextView sticky_tv_m;
    public View view;
    public LinearLayout view_similar_loading;
    public ProfileResponse vp_obj;//profiledetail response object
    public RelativeLayout vp_subicons_container;
    public LinearLayout vp_subicons_container_paymen;
    public RelativeLayout vp_subicons_unblock_container;
    public Boolean HidePromo = false;
    // Cleared before each fresh similar-profile request.
    public ArrayList<SimilarProfilesResponse2.SimilarProfile> viewSimilarProfileList = new ArrayList<>();
    public boolean eipmsubflag = false;
    public boolean show_similar = false;
    public ExceptionTrack exe_track = ExceptionTrack.getInstance();
    public String photourl = "";
    public String Block_Check="N";
    public boolean hidecontrol = false;
    public boolean showcontrol = false;
    public int searchlist_position = 0;
    public BmApiInterface RetroApiCall = (BmApiInterface) UiHelper.createService(BmApiInterface.class);
    // Start offset for similar-profile paging; reset to 0 before each fresh load.
    public int VSStartLimit = 0;

    /**
     * onResume() method used to check transparent shows upto scroll or not
     */
    @Override
    public void onResume() {
        super.onResume();
        // The flags are cleared before the activity starts, so the update screen opens only once
        // per flag set.
        if(Constants.show_popup){
            if(Constants.show_self_pcs.equalsIgnoreCase("photo") || Constants.show_parent_pcs.equalsIgnoreCase("horo")){
                Constants.show_popup = false;
                Constants.show_self_pcs = "";
                Constants.show_parent_pcs = "";
                startActivity(new Intent(getActivity(), pcsUpdate.class));

            }
        }
        // The scroll view is looked up lazily when it was not set during view creation.
        if(customScroll==null && view!=null)customScroll = (NestedScrollView) view.findViewById(R.id.viewprofile_Scroll);
        // A matching EISENT_ID with clicked set fetches EI info. Without clicked, a non-empty
        // match shows the undo view, then both flags are reset.
        if (Constants.EISENT_ID.equals(profileMatriId) && Constants.clicked) {
            call_EI_Info(profileMatriId);
        } else if (Constants.EISENT_ID.equals(profileMatriId) && !Constants.clicked &&
                !Constants.EISENT_ID.equalsIgnoreCase("")) {
            showEIUndo(1);
            Constants.EISENT_ID = "";
            Constants.clicked = false;
        }
        // With HidePromo on, the sub icons stay hidden when there is no third action or no profile
        // details at all.
        if (HidePromo) {
            if (vp_obj.PROFILEDET != null) {
                if (vp_obj.PROFILEDET.COMMUNICATIONACTION == null || vp_obj.PROFILEDET.COMMUNICATIONACTION.THIRDACTION == null)
                    vp_subicons_container.setVisibility(View.GONE);
            }
            else
                vp_subicons_container.setVisibility(View.GONE);
        }

        // headerHeight and offset are static, so every instance shares the first nonzero values.
        // They are recomputed only while either one is still zero. For a 510 px header, offset =
        // 255/510 = 0.5.
        if(headerHeight ==0 || offset==0)
        {
            headerHeight = FullProfDetails.getHeight();
            offset = (double)255/headerHeight;
        }
        int scrollY = customScroll.getScrollY();
        // Alpha grows linearly with scroll and reaches 255 at the header's bottom edge. With
        // offset 0.5, scrollY 300 gives 150, and scrollY 600 gives 300, which the next check caps
        // at 255.
        int abAlpha = (int)Math.round(scrollY*offset);
        if(abAlpha<=255 && scrollY>=0)
        {
            if(Ainstance instanceof ViewProfileActivity)
                ((ViewProfileActivity) Ainstance).changeABTransparant(profileMatriId,abAlpha);
        }
        if(abAlpha>255)
        {
            if(Ainstance instanceof ViewProfileActivity)
                ((ViewProfileActivity) Ainstance).changeABTransparant(profileMatriId,255);
        }

        customScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int newScrollY, int oldScrollX, int oldScrollY) {
                // Similar profiles load only when the viewed profile's gender differs from the member's, and not for daily6, bulk EI, own profile or awaiting
                boolean boolcheckGender = false;
                // True when the viewed profile has the member's own gender. An empty or null
                // checkGender counts as a different gender, so similar profiles may load.
                if (checkGender != null && !checkGender.equals("") && checkGender.trim().
                        equalsIgnoreCase(AppState.getInstance().getMemberGender().trim())) boolcheckGender=true;

                // Gap in pixels between the bottom of the last child and the bottom of the
                // viewport. It is 0 once the view is scrolled to the very end.
                int diff = (customScroll.getChildAt(customScroll.getChildCount() - 1).getBottom() - (customScroll.getHeight() + customScroll.getScrollY()));
                if (fromDaily6 == false && frombulkei == false && fromownprofile == false &&
                        fromawaiting == false && customScroll.getScrollY() > 150 && boolcheckGender == false) {
                /* Start API in scroll change listener */
                    if (Build.VERSION.SDK_INT == 26) {
                        // On SDK 26 the similar-profile load waits until 5600 px of scroll. On
                        // every other version it starts past 150 px.
                        if (customScroll.getScrollY() > 5600 && similarApiCall && !VpCommonDet.mFromshortlistNotify) {
                            view_similar_loading.setVisibility(View.VISIBLE);
                            // The flag is cleared before the post, so later scroll events cannot
                            // queue a second request. It stays false until something else sets it
                            // back.
                            similarApiCall = false;
                            // Posting to a Handler defers the request until after the current
                            // scroll callback returns, on this thread's looper.
                            new Handler().post(new BMThread() {
                                @Override
                                public void run() {
                                    // Paging restarts from 0 and old results are dropped, so the
                                    // list is rebuilt from the first page.
                                    VSStartLimit = 0; /*Resetting start limit*/
                                    if(viewSimilarProfileList != null)viewSimilarProfileList.clear();
                                    viewSimilarRequest();
                                }
                            });
                        }
                    } else {
                        if (customScroll.getScrollY() > 150 && similarApiCall && !VpCommonDet.mFromshortlistNotify) {
                            view_similar_loading.setVisibility(View.VISIBLE);
                            similarApiCall = false;
                            new Handler().post(new BMThread() {
                                @Override
                                public void run() {
                                    VSStartLimit = 0; /*Resetting start limit*/
                                    if(viewSimilarProfileList != null)viewSimilarProfileList.clear();
                                    viewSimilarRequest();
                                }
                            });
                        }
                    }
                }
                /*To get Payment promo banner at bottom of viewprofile*/
                if (fromDaily6 == false && fromownprofile == false && fromawaiting == false
                        && vp_obj.PROFILEDET != null && (vp_obj.PROFILEDET.OTHERINFO != null && vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY == null
                        || vp_obj.PROFILEDET.OTHERINFO != null && vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY != null && vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY.LIKEDSTATUS == 0)) {
                    // Any exception from the nested response fields or views is logged through
                    // exe_track instead of reaching the scroll callback.
                    try {
                        if (customScroll.getScrollY() > 150) {

                            //to move payment buttom at buttom
                            if (!HidePromo && vp_obj.PROFILEDET.COMMUNICATIONACTION.THIRDACTION != null)
                                vp_subicons_container.setVisibility(View.VISIBLE);
                            else payment_promo_bottom.setVisibility(View.VISIBLE);

                            // The alpha set to 0 here is replaced later in this same callback by
                            // the value computed from scrollY, so the later call decides the final
                            // alpha.
                            if (Ainstance instanceof ViewProfilePagerActivity) {
                                ((ViewProfilePagerActivity) Ainstance).changeABTransparant(profileMatriId, 0);
                            } else if (Ainstance instanceof ViewProfileActivity)
                                ((ViewProfileActivity) Ainstance).changeABTransparant(profileMatriId, 0);
                            if(customScroll.getScrollY() > 0){
                                // With eipmsubflag set, Block_Check "Y" shows only the unblock
                                // bar. Any other non-null value shows the shortlist bar, but only
                                // for an opposite-gender profile.
                                if(eipmsubflag){
                                    if(!checkGender.trim().equalsIgnoreCase(AppState.getInstance().getMemberGender().trim()) &&
                                            Block_Check != null && !Block_Check.equalsIgnoreCase("Y")) {/*shltlist and removed button*/
                                        vp_subicons_unblock_container.setVisibility(View.GONE);
                                        vp_subicons_container.setVisibility(View.VISIBLE);
                                    }
                                    if(Block_Check != null && Block_Check.equalsIgnoreCase("Y")) {/*unblock button*/
                                        vp_subicons_container.setVisibility(View.GONE);
                                        vp_subicons_unblock_container.setVisibility(View.VISIBLE);
                                    }
                                }else{
                                    if (Block_Check != null && !Block_Check.equalsIgnoreCase("Y")) {
                                        // Free members ("F") with no third action get the payment
                                        // bar instead of the action icons. The sticky text shown
                                        // follows the member's own gender.
                                        if (AppState.getInstance().getMemberType().equals("F") && vp_obj.PROFILEDET.COMMUNICATIONACTION.THIRDACTION == null) {
                                            vp_subicons_container.setVisibility(View.GONE);
                                            // Only the first letter of the profile's GENDER is
                                            // compared with the member gender code.
                                            if (!AppState.getInstance().getMemberGender().equals(vp_obj.PROFILEDET.PERSONALINFO.GENDER.substring(0, 1)))
                                                vp_subicons_container_paymen.setVisibility(View.VISIBLE);
                                            if (AppState.getInstance().getMemberGender().equals("M")) {
                                                sticky_tv_m.setVisibility(View.VISIBLE);
                                                sticky_tv_f.setVisibility(View.GONE);
                                            } else {
                                                sticky_tv_m.setVisibility(View.GONE);
                                                sticky_tv_f.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    }else {
                                        if(Block_Check != null && Block_Check.equalsIgnoreCase("Y")){/* At block case, it should display at bottom */
                                            vp_subicons_container.setVisibility(View.GONE);
                                            vp_subicons_unblock_container.setVisibility(View.VISIBLE); }
                                        if(Block_Check != null && !Block_Check.equalsIgnoreCase("Y")) {
                                            vp_subicons_unblock_container.setVisibility(View.GONE);
                                            vp_subicons_container.setVisibility(View.VISIBLE);
                                        }
                                        vp_subicons_container_paymen.setVisibility(View.GONE);}
                                }
                            }
                            else {
                                if (!AppState.getInstance().getMemberGender().equals(vp_obj.PROFILEDET.PERSONALINFO.GENDER.substring(0, 1)))
                                    vp_subicons_container_paymen.setVisibility(View.VISIBLE);
                            }
                        }
                        else
                        {
                            if (vp_obj.PROFILEDET.COMMUNICATIONACTION.THIRDACTION != null)
                               vp_subicons_container.setVisibility(View.GONE);
                        }
                        /*to remove the bottom layouts animation while scrolling down,*/
                        if (diff > 400) {
                            if (customScroll.getScrollY() < 600) {
                                if(hidecontrol){
                                    hidecontrol = false;
                                    showcontrol = true;
                                }
                            }
                            else{
                                if(showcontrol){
                                    showcontrol = false;
                                    hidecontrol = true;
                                }
                            }
                        }
                        else{
                            // Near the end, with no similar section, all three bottom bars are
                            // hidden.
                            if(!show_similar){
                                hidecontrol = false;
                                showcontrol = true;
                                vp_subicons_container.setVisibility(View.GONE);
                                vp_subicons_unblock_container.setVisibility(View.GONE);
                                vp_subicons_container_paymen.setVisibility(View.GONE);
                            }
                        }
                        // Header height and action bar transparency
                        if(headerHeight ==0 || offset==0)
                        {
                            headerHeight = FullProfDetails.getHeight();
                            offset = (double)255/headerHeight;
                        }
                        int scrollY = customScroll.getScrollY();
                        int abAlpha = (int)Math.round(scrollY*offset);
                        if(abAlpha<=255 && scrollY>=0)
                        {
                            if(Ainstance instanceof ViewProfilePagerActivity)
                                ((ViewProfilePagerActivity) Ainstance).changeABTransparant(profileMatriId,abAlpha);
                            else if(Ainstance instanceof ViewProfileActivity)
                                ((ViewProfileActivity) Ainstance).changeABTransparant(profileMatriId,abAlpha);
                        }
                        if(abAlpha>255)
                        {
                            if(Ainstance instanceof ViewProfilePagerActivity)
                                ((ViewProfilePagerActivity) Ainstance).changeABTransparant(profileMatriId,255);
                            else if(Ainstance instanceof ViewProfileActivity)
                                ((ViewProfileActivity) Ainstance).changeABTransparant(profileMatriId,255);
                        }
                        // At the exact end, nested scrolling goes to the recycler so it can scroll
                        // on its own. Anywhere else the outer scroll keeps it.
                        if (diff == 0 ) {
                            mav_recycler.setNestedScrollingEnabled(true);
                            customScroll.stopNestedScroll();
                        }else{
                            mav_recycler.setNestedScrollingEnabled(false);
                        }
                    }catch (Exception e){
                        exe_track.TrackLog(e);
                    }
                }
                else if (fromownprofile || fromawaiting || vp_obj.PROFILEDET != null && vp_obj.PROFILEDET.OTHERINFO != null && vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY != null && vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY.LIKEDSTATUS!=0) {
                    try {
                        if (customScroll.getScrollY() > 150 && Ainstance instanceof ViewProfileActivity)
                            ((ViewProfileActivity) Ainstance).changeABTransparant(profileMatriId, 0);

                        // Header height and action bar transparency
                        if(headerHeight ==0 || offset==0)
                        {
                            headerHeight = FullProfDetails.getHeight();
                            offset = (double)255/headerHeight;
                        }
                        int scrollY = customScroll.getScrollY();
                        int abAlpha = (int)Math.round(scrollY*offset);
                        if(abAlpha<=255 && scrollY>=0)
                        {
                            if(Ainstance instanceof ViewProfileActivity)
                                ((ViewProfileActivity) Ainstance).changeABTransparant(profileMatriId,abAlpha);

                        }
                        if(abAlpha>255)
                        {
                            if(Ainstance instanceof ViewProfileActivity)
                                ((ViewProfileActivity) Ainstance).changeABTransparant(profileMatriId,255);
                        }
                    }catch (Exception e){
                        exe_track.TrackLog(e);
                    }
                }
            }
        });

        // Stored value defaults to "". A null is also treated as "", so the equals checks below
        // cannot throw.
        String webRtcFlag = (String)new PreferenceStore().getValue(Constants.WEBRTC_FLAG,"");
        if(webRtcFlag == null)
            webRtcFlag = "";

        /*Checking callPatching enabled for Profile Id or not*/
        if (Constants.CALLPATCH_PROFILE_ID.equals(profileMatriId) && Constants.mCallPatchBool) {
            try{
                // The flag is cleared first, so the call-patch popup shows at most once per flag
                // set, even if the rest throws.
                Constants.mCallPatchBool = false;
                if(mCallInterMediateParserObj != null){
                    // A CALLATTEMPT that is not a number throws NumberFormatException, which the
                    // outer catch absorbs and no popup appears. Attempt 3 or flag "1" shows the
                    // limit message instead of the patch dialog.
                    if (Integer.parseInt(mCallInterMediateParserObj.CALLATTEMPT) == 3 || webRtcFlag.equals("1")) {
                        String profileImageUrl = "";
                        if(vp_obj.PROFILEDET.PHOTOINFO != null && vp_obj.PROFILEDET.PHOTOINFO.PHOTOURL!=null && !vp_obj.PROFILEDET.PHOTOINFO.PHOTOURL.equals("")){
                            profileImageUrl = vp_obj.PROFILEDET.PHOTOINFO.PHOTOURL;
                        }
                        AnalyticsManager.sendEvent("WebRTC","Call Patching","ConnectLimitCrossed-Opened");
                        String msg = "";
                        // Flag "1" uses the fixed string resource; otherwise the server's ERRORMSG
                        // is shown.
                        if(webRtcFlag.equals("1")) {
                            msg = getString(R.string.unalbe_to_connect);
                        } else {
                            msg = mCallInterMediateParserObj.ERRORMSG;
                        }
                        PopupManager.Companion.showMessageDialog(getActivity(),profileName,profileImageUrl,msg, new VoiceCallCallback() {
                            @Override
                            public void voiceCallBack(Dialog dialog) {
                                GAVariables.EVENT_CATEGORY = "PM";
                                AnalyticsManager.sendEvent("WebRTC","Call Patching","ConnectLimitCrossed-PM-Submit");
                                GAVariables.ACTION_SEND_FLOW = "Call Patching";
                                Intent intent = new Intent(getContext(),PMActivity.class);
                                // LoginState.loginId is set to the viewed profile before
                                // PMActivity starts.
                                LoginState.loginId = profileMatriId;
                                intent.putExtra("MatriId",profileMatriId);
                                intent.putExtra("Member_Name",profileName);
                                intent.putExtra("position",searchlist_position);
                                intent.putExtras(Config.getInstance().CompressImage(profimage));
                                // Result code 999 identifies the PM screen's result in
                                // onActivityResult.
                                startActivityForResult(intent,999);
                            }
                        });
                    }else if(webRtcFlag.equals("3")){
                        PopupManager.Companion.showCallPatchingDialog(getActivity(),profileName,photourl, mCallInterMediateParserObj.CALLDURATION,mCallInterMediateParserObj.PHONENOCOUNT, mCallInterMediateParserObj.CALLATTEMPT,mCallInterMediateParserObj.CALLPATCHNO, new VoiceCallCallback() {

                            @Override
                            public void voiceCallBack(final Dialog dialog) throws UnsupportedEncodingException {
                                // CALLATTEMPT 1 is reported as the second connect; any other value
                                // as the first.
                                AnalyticsManager.sendEvent("WebRTC","Call Patching",Integer.parseInt(mCallInterMediateParserObj.CALLATTEMPT) == 1 ? "ConnectSecondTime-Submit" : "ConnectFirstTime-Submit");
                                ArrayMap<String, String> params = new ArrayMap<>();
                                // Both IDs are encrypted with WEBRTC_ENCODE_KEY and then
                                // URL-encoded as UTF-8, so the ciphertext survives as a form
                                // value.
                                params.put("ID", URLEncoder.encode(Config.getInstance().encryptmymobilenumber(AppState.getInstance().getMemberMatriID(),WEBRTC_ENCODE_KEY),"UTF-8"));
                                params.put("RECEIVERID", URLEncoder.encode(Config.getInstance().encryptmymobilenumber(profileMatriId,WEBRTC_ENCODE_KEY),"UTF-8"));
                                params.put("OUTPUTTYPE", "2");
                                params.put("APPTYPE",String.valueOf(Constants.APPTYPE));
                                params.put("ENCID", ApiUrlBuilder.encryptId(AppState.getInstance().getMemberMatriID()));
                                params.put("TOKENID", AppState.getInstance().getMemberTokenID());
                                params.put("APPVERSIONCODE", String.valueOf(Constants.APPVERSIONCODE));
                                // The path argument is what appendMatriIdThenString writes with
                                // "~", followed by the app version code.
                                StringBuilder builder = new StringBuilder();
                                UiHelper.appendMatriIdThenString(builder, "~");
                                Call<ErrorResponse2> call = RetroApiCall.callPatchingAPI(builder
                                        .append(Constants.APPVERSIONCODE).toString(), params);
                                ApiClient.getInstance().enqueue(call, new ResponseListener() {
                                    @Override
                                    public void onReceiveResult(int requestCode, Response response,String responseString) {
                                        try {
                                            // The dialog closes before parsing, so it closes both
                                            // on success and when parsing throws IOException.
                                            dialogClose(dialog);
                                            ErrorResponse2 callPatchingResponse = ApiClient.getInstance().parseResponse(response, ErrorResponse2.class);
                                            // Only ERRCODE 1 shows the server message; other codes
                                            // close silently.
                                            if(callPatchingResponse.ERRCODE == 1)
                                                Toast.makeText(getContext(), callPatchingResponse.ERRMSG, Toast.LENGTH_LONG).show();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                            dialogClose(dialog);
                                        }
                                    }
                                    @Override
                                    public void onReceiveError(int requestCode,String message) {

                                    }
                                }, 1410);
                            }
                        });
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

}
