package com.seldenor.newviewprofile;

import RetrofitBase.BmApiInterface;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.socketchat.SocketChatWindow;

import app.api.ApiClient;
import g.n.a.h_2;

import app.model.NotesListResponse;
import app.model.ProfileResponse;

import retrofit2.Call;

import app.api.ResponseListener;
import app.params.ApiUrlBuilder;
import app.storage.PreferenceStore;
import app.util.StringHelper;

@SuppressLint({"SimpleDateFormat", "NewApi"})
public class ViewProfileFragment extends h_2 implements ResponseListener, VPRequestListener, View.OnClickListener, ViewProfileActivity.moveVoiceInterface, FragmentCommunicator {

    public ProfileResponse vp_obj;


    // These flags hold "Y" or "N".
    public String profileMatriId, Block_Check = "N", Ignore_Check = "N";

    public ResponseListener mListener = this;


    public String profBasicDetails, memCity;

    public TextView tvEqualityTitle, tvEqualitySubTitle1, tvEqualitySubTitle2, tvEqualityViewAll;
    public View equalityDivider, viewAllDivider;
    public LinearLayout llEquality1, llEquality2;

    public BmApiInterface RetroApiCallNode = ApiClient.getInstance().getRetrofit().create(BmApiInterface.class);

    public String blur_value = null, memPhotoUrl = null;



    public boolean mPhonePerBool = false;
    public boolean mAudioPerBool;


    // Requests the saved notes for the viewed profile
    private void callgetSavedNotes_ContentAPI() {
        // Without a network nothing is sent and no callback arrives.
        if (Config.getInstance().isNetworkAvailable()) {
            StringBuilder builder = new StringBuilder();
            StringHelper.append(builder, "~");
            Call<NotesListResponse> call = RetroApiCallNode.saveNotesAPI(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("GetSavedNotes", new String[]{profileMatriId, "Single"})));
            // Request code 1364 tells the listener which response this is.
            ApiClient.getInstance().enqueue(call, mListener, 1364);
            ApiClient.pendingCalls.add(call);
        }
    }

    private void checkVoiceCallPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Marshmallow+
            mAudioPerBool = false;
            mPhonePerBool = false;
            int call_value = Constants.checkPermissions(getActivity(), "VOICE");
            // The voice call screen opens here only when checkPermissions returns 1.
            if (call_value == 1) {
                moveVoiceCallActivity();
            }
        } else {
            // Below Marshmallow there are no runtime permissions to ask for.
            moveVoiceCallActivity();
        }
    }


    private void checkblockIgoneStatus() {
        // A "Y" from the chat window's static flag wins. Otherwise Block_Check keeps its current
        // value, and only null falls back to "N".
        if (SocketChatWindow.BLOCKED != null && SocketChatWindow.BLOCKED.equalsIgnoreCase("Y")) {
            Block_Check = "Y";
        } else if (Block_Check == null) {
            Block_Check = "N";
        }

        // Unlike Block_Check, Ignore_Check is recomputed from the profile on every call.
        if (vp_obj.PROFILEDET.OTHERINFO.IGNORED != null && vp_obj.PROFILEDET.OTHERINFO.IGNORED.equalsIgnoreCase("Y")) {
            Ignore_Check = "Y";
        } else {
            Ignore_Check = "N";
        }
    }

    private void confirm_ei_basicdetails() {

        // COUNTRY must not be null. India shows the city, the USA shows "state, USA", and any
        // other country shows only the country name.
        if (vp_obj.PROFILEDET.LOCATIONINFO.COUNTRY.equalsIgnoreCase("INDIA")) {
            memCity = vp_obj.PROFILEDET.LOCATIONINFO.CITY;
        } else if (vp_obj.PROFILEDET.LOCATIONINFO.COUNTRY.equalsIgnoreCase("United States of America")) {
            memCity = vp_obj.PROFILEDET.LOCATIONINFO.STATE + ", USA";
        } else {
            memCity = vp_obj.PROFILEDET.LOCATIONINFO.COUNTRY;
        }

        String profheight = vp_obj.PROFILEDET.PERSONALINFO.HEIGHT;
        // HEIGHT must contain '/', or indexOf returns -1 and substring throws. For example, "5ft
        // 6in/167cm" becomes "5ft 6in".
        profheight = profheight.substring(0, profheight.indexOf('/'));
        String ageinmonths = "";

        if (vp_obj.PROFILEDET.PERSONALINFO.AGEINMONTHS != null && !vp_obj.PROFILEDET.PERSONALINFO.AGEINMONTHS.equals("")) {
            ageinmonths = vp_obj.PROFILEDET.PERSONALINFO.AGEINMONTHS;
        }

        // With no months this still gives "25 Yrs , 5ft 6in". The city is appended next, giving
        // "25 Yrs , 5ft 6in, Chennai".
        profBasicDetails = vp_obj.PROFILEDET.PERSONALINFO.AGE + " Yrs " + ageinmonths + ", " + profheight;
        profBasicDetails = profBasicDetails + ", " + memCity;

        if (vp_obj.PROFILEDET.PHOTOINFO != null && vp_obj.PROFILEDET.PHOTOINFO.PHOTOAVAILABLE.equals("Y") && vp_obj.PROFILEDET.PHOTOINFO.PHOTOPROTECTED.equalsIgnoreCase("N")) {
            // NodeCallFromApi 0 reads the THUMBIMGS array and 1 reads the THUMBIMGSDET list. Any
            // other value leaves memPhotoUrl as it was. Only the first thumbnail is used, so an
            // empty array or list throws.
            if ((Integer) new PreferenceStore().getValue("NodeCallFromApi", 0) == 0 && vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGS != null) {
                memPhotoUrl = vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGS.THUMBIMG[0];
            } else if ((Integer) new PreferenceStore().getValue("NodeCallFromApi", 0) == 1){
                if(vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGSDET !=null){
                    memPhotoUrl = vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGSDET.get(0);
                }
            }
        }
        // Protected photos are shown blurred
        if (vp_obj.PROFILEDET.PHOTOINFO != null && vp_obj.PROFILEDET.PHOTOINFO.PHOTOAVAILABLE.equals("Y") && (vp_obj.PROFILEDET.PHOTOINFO.PHOTOPROTECTED.equalsIgnoreCase("Y") ||
                vp_obj.PROFILEDET.PHOTOINFO.PHOTOPROTECTED.equalsIgnoreCase("C"))) {
            if ((Integer) new PreferenceStore().getValue("NodeCallFromApi", 0) == 0 && vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGS != null) {
                memPhotoUrl = vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGS.THUMBIMG[0];
            } else if ((Integer) new PreferenceStore().getValue("NodeCallFromApi", 0) == 1){
                if(vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGSDET !=null){
                    memPhotoUrl = vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGSDET.get(0);
                }
            }
            blur_value = "1";
        }
        // "0" is only filled in when nothing was set before, so a "1" from an earlier call stays.
        if (blur_value == null) {
            blur_value = "0";
        }
    }

    private void constructEqualityView(ProfileResponse vp_obj) {
        if (vp_obj.PROFILEDET != null && vp_obj.PROFILEDET.EQUALITY != null && vp_obj.PROFILEDET.EQUALITY.CHOSENOPINIONS != null && vp_obj.PROFILEDET.EQUALITY.CHOSENOPINIONS.size() > 0) {
            tvEqualityTitle.setVisibility(View.VISIBLE);
            tvEqualitySubTitle1.setVisibility(View.VISIBLE);
            llEquality1.setVisibility(View.VISIBLE);
            equalityDivider.setVisibility(View.VISIBLE);

            // Opinions beyond the most important ones are shown on "view all"
            if (vp_obj.PROFILEDET.EQUALITY.CHOSENOPINIONS.size() > vp_obj.PROFILEDET.EQUALITY.MOSTIMPORTANT) {
                tvEqualityViewAll.setVisibility(View.VISIBLE);
                viewAllDivider.setVisibility(View.VISIBLE);
                tvEqualityViewAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Hiding the link means the second list is filled by one click at most.
                        tvEqualityViewAll.setVisibility(View.GONE);
                        viewAllDivider.setVisibility(View.GONE);
                        tvEqualitySubTitle2.setVisibility(View.VISIBLE);
                        llEquality2.setVisibility(View.VISIBLE);
                        showEqualityView(vp_obj, llEquality2, vp_obj.PROFILEDET.EQUALITY.MOSTIMPORTANT, vp_obj.PROFILEDET.EQUALITY.CHOSENOPINIONS.size());
                    }
                });
            }
            // The first list shows opinions [0, MOSTIMPORTANT). With 5 opinions and MOSTIMPORTANT
            // 3, items 0-2 show here and 3-4 appear after "view all".
            showEqualityView(vp_obj, llEquality1, 0, vp_obj.PROFILEDET.EQUALITY.MOSTIMPORTANT);
        } else {
            // The expanded second list is hidden as well, so no part of the section shows without
            // opinions.
            tvEqualityTitle.setVisibility(View.GONE);
            tvEqualitySubTitle1.setVisibility(View.GONE);
            tvEqualitySubTitle2.setVisibility(View.GONE);
            tvEqualityViewAll.setVisibility(View.GONE);
            llEquality1.setVisibility(View.GONE);
            llEquality2.setVisibility(View.GONE);
            equalityDivider.setVisibility(View.GONE);
            viewAllDivider.setVisibility(View.GONE);
        }
    }

    // Dismisses the dialog after one minute
    private void dialogClose(Dialog dialog) {
        // The main looper makes dismiss run on the UI thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (dialog != null)
                    dialog.dismiss();
            }
        }, 60000L);
    }

}
