package com.seldenor.newviewprofile;

import RetrofitBase.BmApiInterface;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;

import app.util.UiHelper;
import g.n.a.h_2;
import app.model.CommunicationListResponse;
import app.model.GenericResponse;
import app.model.NotesListResponse;
import app.model.ProfileResponse;
import app.api.ApiClient;
import app.api.ResponseListener;
import app.params.ApiUrlBuilder;
import prefs.PreferenceStore;
import app.state.LoginState;

import retrofit2.Call;

@SuppressLint({"SimpleDateFormat", "NewApi"})
public class ViewProfileFragment extends h_2 implements ResponseListener, VPRequestListener, View.OnClickListener, ViewProfileActivity.moveVoiceInterface, FragmentCommunicator {

    public String COMINFOID;
    public String profileName;
    public String profileurl = "";
    public String profileMatriId;
    public String GenderCheckContent;
    public String temp_requestType;
    // Common phoneNumber
    public int vp_phone_comstatus;
    public String vp_phone_hidden = "N";
    public String vp_phone_number = null;
    public ImageView pref_part_img;
    public LinearLayout toastRoot;
    public ProfileResponse vp_obj;
    public boolean fromswipelay = false;
    public boolean fromDaily6;
    public long lastClick = 0L;
    public boolean fromparentcontact = false;
    public ImageView profPic;
    public ResponseListener mListener = this;
    public BmApiInterface RetroApiCall = (BmApiInterface) UiHelper.createService(BmApiInterface.class);
    public BmApiInterface RetroApiCallNode = ApiClient.getInstance().getNodeRetrofit().create(BmApiInterface.class);

    private void callViewPhone(String type) {
        // Uses time since boot, so changes to the wall clock do not affect the recorded click
        // time.
        lastClick = SystemClock.elapsedRealtime();
        GenderCheckContent = getString(R.string.contactOn).replace("%1$s", profileName);
        ProfileResponse prorepnew = vp_obj;
        // vp_obj and its PROFILEDET must already be set; only PHOTOINFO is null-checked here, and
        // profileurl keeps its old value when it is null.
        ProfileResponse.PhotoInfo prinfo = prorepnew.PROFILEDET.PHOTOINFO;
        if(prinfo != null){
            profileurl = prinfo.PHOTOURL;
        }
        // Free members get the contact dialog unless the privacy status is outside 0-3
        Boolean vp_phn_member ;
        if (UiHelper.isMemberTypeIgnoreCase("F")) {
            vp_phn_member = true;
            ProfileResponse.CommunicationFlags comflag = vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY;
            if (comflag != null) {
                if (comflag == null || (comflag.VIEWPHONECOMSTATUS != 1 && comflag.VIEWPHONECOMSTATUS != 3
                        && comflag.VIEWPHONECOMSTATUS != 0 && comflag.VIEWPHONECOMSTATUS != 2)) {
                    vp_phn_member = false;
                }
            }
        } else {
            vp_phn_member = false;
        }

        if (vp_phn_member) {
            vp_phone_number = "";
            GenderCheckContent = getString(R.string.contactOn).replace("%1$s", profileName);
            AppState.getInstance().FREE_MEM = 1;
            // Without SKIPPRIVACY, vp_phone_comstatus keeps whatever value it held before.
            if (vp_obj != null && vp_obj.PROFILEDET != null && vp_obj.PROFILEDET.OTHERINFO != null && vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY != null)
                vp_phone_comstatus = vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY.VIEWPHONECOMSTATUS;
            InvokeCommonDialog(vp_phone_number, profileMatriId, profileName, pref_part_img, GenderCheckContent, true, fromparentcontact, type, vp_phone_hidden, String.valueOf(vp_phone_comstatus));
        } else {
            // Request code 6 applies only when the phone is hidden as "V" and WebRTC is enabled;
            // every other case uses 1.
            if (vp_phone_hidden.equalsIgnoreCase("V") && Constants.WEBRTCENABLE() == 1) {
                callIntentForResult(6, profileMatriId, profileName, pref_part_img, vp_phone_hidden, "", 0, 0, true);
            } else {
                callIntentForResult(1, profileMatriId, profileName, pref_part_img, vp_phone_hidden, "", 0, 0, true);
            }

        }
    }

    private void call_EI_Info(String id) {
        toastRoot.setTag(null);
        StringBuilder builder = new StringBuilder();
        // The first argument becomes the builder's content followed by the app version code.
        UiHelper.appendMatriIdThenString(builder, "~");
        Call<CommunicationListResponse> mCall = RetroApiCall.appeisend2(builder.append(Constants.APPVERSIONCODE).toString(),
                Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(17, new String[]{id})));
        // The request code 17 matches the buildUrl id, and the response reaches mListener under
        // that code.
        ApiClient.getInstance().enqueue(mCall, mListener, 17);

        ApiClient.pendingCalls.add(mCall);
        if (AppState.getInstance().getMemberType().equals("F") && Constants.search_by_ID) {
            Constants.checkContextualEnable(this.getActivity(), "IDEI", profileName, profPic, "", null);
        }
    }

    private void call_PM_Info(final String receiverid) {
        toastRoot.setTag(null);
        // The "MAIL_DRAFT" preference becomes the message text; a missing or empty value falls
        // back to the fixed greeting below.
        String LOGINPASS = (String) new PreferenceStore().getString("MAIL_DRAFT", "");
        String APPDEFAULT = (String) new PreferenceStore().getString("APPDEFAULT", "0");
        if (LOGINPASS != null && !LOGINPASS.equals(""))
            LoginState.loginPassword = LOGINPASS;
        else
            LoginState.loginPassword = "Hi, I am interested in your profile. Would you like to communicate further?";
        // These fields are updated before the send runs, so local state already shows a message
        // sent. PROFILEDET, COMMUNICATIONACTION and OTHERINFO must be non-null.
        vp_obj.PROFILEDET.COMMUNICATIONACTION.COMINFOID = "1";
        // This replaces the whole flags object, so VIEWPHONECOMSTATUS and the other flags from the
        // server response are no longer present.
        vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY = new ProfileResponse.CommunicationFlags();
        vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY.MESSAGECOMSTATUS = 1;
        // A no-argument Handler posts to the calling thread's looper, so the send runs on a later
        // loop pass. APPDEFAULT is captured now, but LoginState.loginPassword is read only when
        // the runnable runs.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                g.f.b_2<String, String> loadFeed = new g.f.b_2<>();
                loadFeed.put("ID", AppState.getInstance().getMemberMatriID());
                loadFeed.put("ENCID", ApiUrlBuilder.encryptId(AppState.getInstance().getMemberMatriID()));
                loadFeed.put("APPVERSION", Double.toString(Constants.APPVERSION));
                loadFeed.put("OUTPUTTYPE", "2");
                loadFeed.put("SINGLECLICK", "1");
                loadFeed.put("APPDEFAULT", APPDEFAULT);
                loadFeed.put("APPTYPE", Integer.toString(Constants.APPTYPE));
                loadFeed.put("TOKENID", AppState.getInstance().getMemberTokenID());
                loadFeed.put("APPVERSIONCODE", Integer.toString(Constants.APPVERSIONCODE));
                loadFeed.put("DEVICEDET", AppState.getInstance().DeviceDetail);
                loadFeed.put("RECEIVERID", receiverid);
                loadFeed.put("MESSAGE", LoginState.loginPassword);
                // The Daily6 action and flag are sent only when not opened from the swipe layout.
                if (fromDaily6 && !fromswipelay) {
                    loadFeed.put("ACTION", "11");
                    loadFeed.put("DAILY6", "1");
                }
                StringBuilder builder = new StringBuilder();
                UiHelper.appendMatriIdThenString(builder, "~");
                Call<CommunicationListResponse> mCall = RetroApiCall.sendmsg(builder.append(Constants.APPVERSIONCODE).toString(), loadFeed);
                ApiClient.getInstance().enqueue(mCall, mListener, 30);
                ApiClient.pendingCalls.add(mCall);
            }
        });
    }

    private void call_Request_Info(final String requestType) {
        toastRoot.setTag(null);
        // Stored on the fragment before posting, so it is already set when the posted request
        // runs.
        temp_requestType = requestType;
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                Bundle bundleParam = new Bundle();
                bundleParam.putString("MatriId", profileMatriId);
                bundleParam.putString("send_info_request", requestType);
                bundleParam.putString("urlConstant", "send_info_request");
                StringBuilder builder = new StringBuilder();
                UiHelper.appendMatriIdThenString(builder, "~");
                Call<GenericResponse> mCall = RetroApiCall.getSendInfoRequest(builder.append(Constants.APPVERSIONCODE).toString(),
                        Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1290, new String[]{"send_info_request", profileMatriId, requestType})));
                // Unlike the other sends, this call is not added to pendingCalls.
                ApiClient.getInstance().enqueue(mCall, mListener, 1290);
            }
        });
    }

    private void calldeleteSavedNotes() {
        // With no network, nothing is sent and no callback follows.
        if (Config.getInstance().isNetworkAvailable()) {
            StringBuilder builder = new StringBuilder();
            UiHelper.appendMatriIdThenString(builder, "~");
            // This goes through the node Retrofit instance, not RetroApiCall.
            Call<NotesListResponse> mccall = RetroApiCallNode.saveNotesAPI(builder.append(Constants.APPVERSIONCODE).toString(),
                    Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("DeleteSavedNotes", new String[]{profileMatriId})));
            ApiClient.getInstance().enqueue(mccall, mListener, 1365);
            ApiClient.pendingCalls.add(mccall);
        }

    }

}
