package com.seldenor.newviewprofile;

import RetrofitBase.BmApiInterface;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.Show_Common_Alert_Dialog;
import com.seldenor.editprof.AddRequestPopup;
import com.seldenor.editprof.OwnProfileEdit;
import com.seldenor.viewprofile.PaidPromoDialogActivity;

import app.api.ApiClient;
import app.api.ResponseListener;
import app.util.UiHelper;
import app.model.HoroscopeResult;
import app.model.PartnerPrefResponse;
import app.model.ProfileResponse;
import app.params.ApiUrlBuilder;
import prefs.PreferenceStore;
import java.util.LinkedHashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * Profile view screen that also receives its own API responses, since it implements
 * ResponseListener. Each request is told apart by its request code, for example 1013 for partner
 * preference and 1393 for horoscope.
 */
@SuppressLint({"SimpleDateFormat", "NewApi"})
public class ViewProfileFragment extends Fragment implements ResponseListener, VPRequestListener,
        View.OnClickListener, ViewProfileActivity.moveVoiceInterface, FragmentCommunicator {

    public View view;
    public boolean view_mobile_flag = false;

    public LinearLayout vp_trust_badge_container;
    public RelativeLayout vp_secsubicons;
    public TextView vp_viewcmmn_pending_action, vp_viewcmmn_secondary_action, vp_viewcmmn_primary_action;
    public ProfileResponse vp_obj;
    public int ReqType;
    public String blocked_profile = null, ignored_profile = null,Horo_Protected, profileName, profileMatriId;
    public String Block_Check = "N";
    public long lastClick = 0;
    public boolean  fromparentcontact = false;
    public ResponseListener mListener = this;
    public BmApiInterface RetroApiCall = (BmApiInterface) UiHelper.createService(BmApiInterface.class);
    public Activity Ainstance;



    private void InvokeCommonDialog(String hprotectedOrFreephn, String userid, String name, ImageView imgBmp,String CommonMsg, boolean MakeApiCall, boolean fromparentcontact,String frm_src, String... args ) {
        try {
            Intent vPopIntent;
            vPopIntent = new Intent(BmAppstate.getInstance().getContext(), PaidPromoDialogActivity.class);
            vPopIntent.putExtra("CommonMsg",""+CommonMsg);
            vPopIntent.putExtras(Config.getInstance().CompressImage(imgBmp));
            vPopIntent.putExtra("fromparentcontact", fromparentcontact);
            // The frm_src parameter goes out under "source". The "frm_src" extra itself is always
            // "Chat".
            vPopIntent.putExtra("frm_src", "Chat");
            vPopIntent.putExtra("source", frm_src);
            // args[0] is forwarded unless it is "N". args[1] is forwarded only when it is "1" or
            // "3"; empty or other values add no extra.
            if (args != null && args.length > 0 && !args[0].equals("N")) {
                vPopIntent.putExtra("phonehidden", args[0]);
            }
            if (args != null && args.length > 0 && args[1] != null && !args[1].equals("") && (args[1].equals("1") || args[1].equals("3"))) {
                vPopIntent.putExtra("viewphonecomstatus", args[1]);
            }
            // The API-call extras are attached only when FREE_MEM is non-zero. Resetting it to 0
            // afterwards means a second dialog gets them only if FREE_MEM is set again.
            if (MakeApiCall && hprotectedOrFreephn!=null && AppState.getInstance().FREE_MEM != 0) {
                vPopIntent.putExtra("Horo_Protected", hprotectedOrFreephn);
                vPopIntent.putExtra("Matriid", userid);
                vPopIntent.putExtra("Name", name);
                vPopIntent.putExtra("flag", 1);
                vPopIntent.putExtra("MakeApiCall", true);
                AppState.getInstance().FREE_MEM = 0;
            }
            // Request code 999 marks this dialog's result. Any exception while building or
            // starting the intent is swallowed, so no dialog appears.
            startActivityForResult(vPopIntent, 999);
        } catch (Exception ignored) {

        }

    }

    // Does nothing without a network. The first API argument ends with "~" followed by
    // APPVERSIONCODE.
    private void MakePartPrefQuery() {
        if (Config.getInstance().isNetworkAvailable()) {

            Bundle clearPartPrefbigger = new Bundle();
            clearPartPrefbigger.putString("urlConstant", "PartnerPreference");
            clearPartPrefbigger.putString("classname", "SearchResultFragment");

            StringBuilder builder = new StringBuilder();
            UiHelper.appendMatriIdThenString(builder, "~");
            Call<PartnerPrefResponse> async = RetroApiCall.getSearchPartnerPrefAPI(builder.append(Constants.APPVERSIONCODE).toString(),
                    Constants.constructApiUrlMap(new ApiUrlBuilder()
                            .buildUrl("PartnerPreference", new String[0])));

            ApiClient.getInstance().enqueue(async, mListener, 1013);
            // This call is kept in activeCalls. The horoscope call below is not.
            ApiClient.pendingCalls.add(async);

        }
    }

    // Expects vp_obj and every TRUSTBADGE status to be non-null, because equals is called on each
    // one. An empty string means that badge is absent.
    private void addDynamicBadge() {


        // LinkedHashMap keeps insertion order, so rows display as identity, professional, profile,
        // social. This differs from the order of the visibility check above.
        Map<String, String> userMap = new LinkedHashMap<>();

        if (!vp_obj.PROFILEDET.TRUSTBADGE.IDENTITYSTATUS.equals("") || !vp_obj.PROFILEDET.TRUSTBADGE.PROFILESTATUS.equals("")
                || !vp_obj.PROFILEDET.TRUSTBADGE.PROFESSIONALSTATUS.equals("") || !vp_obj.PROFILEDET.TRUSTBADGE.SOCIALSTATUS.equals("")) {
            // The container is only ever made visible here. When all four statuses are empty, its
            // visibility is left unchanged.
            vp_trust_badge_container.setVisibility(View.VISIBLE);

        }

        if (!vp_obj.PROFILEDET.TRUSTBADGE.IDENTITYSTATUS.equals("")) {
            userMap.put(getString(R.string.identity_badge_title), vp_obj.PROFILEDET.TRUSTBADGE.IDENTITYSTATUS);
        }
        if (!vp_obj.PROFILEDET.TRUSTBADGE.PROFESSIONALSTATUS.equals("")) {
            userMap.put(getString(R.string.professional_badge_title), vp_obj.PROFILEDET.TRUSTBADGE.PROFESSIONALSTATUS);
        }

        if (!vp_obj.PROFILEDET.TRUSTBADGE.PROFILESTATUS.equals("")) {
            userMap.put(getString(R.string.profile_badge_title), vp_obj.PROFILEDET.TRUSTBADGE.PROFILESTATUS);
        }
        if (!vp_obj.PROFILEDET.TRUSTBADGE.SOCIALSTATUS.equals("")) {
            userMap.put(getString(R.string.social_badge_title), vp_obj.PROFILEDET.TRUSTBADGE.SOCIALSTATUS);
        }


        LinearLayout dynamic_badge_lay =(LinearLayout) view.findViewById(R.id.dynamic_badge_lay);
        ImageView badge_level_img = (ImageView) view.findViewById(R.id.badge_level_img);

        int LevelType = vp_obj.PROFILEDET.TRUSTBADGE.LEVELTYPE;

        // Any LEVELTYPE outside 0..4 falls back to the level 0 image.
        if (LevelType == 0){
            badge_level_img.setImageResource(R.drawable.badge_level_0);
        }else if (LevelType == 1){
            badge_level_img.setImageResource(R.drawable.badge_level_1);
        }else if (LevelType == 2){
            badge_level_img.setImageResource(R.drawable.badge_level_2);
        }else if (LevelType == 3){
            badge_level_img.setImageResource(R.drawable.badge_level_3);
        }else if (LevelType == 4){
            badge_level_img.setImageResource(R.drawable.badge_level_4);
        }else{
            badge_level_img.setImageResource(R.drawable.badge_level_0);
        }

        // Rows are appended to whatever dynamic_badge_lay already holds.
        for (Map.Entry<String, String> entry : userMap.entrySet()) {
            View child = getLayoutInflater().inflate(R.layout.vp_trust_badge_lay, null);

            TextView badge_title = (TextView) child.findViewById(R.id.badge_title);
            TextView badge_sub_title = (TextView) child.findViewById(R.id.badge_sub_title);

            badge_title.setText(entry.getKey());
            badge_sub_title.setText(entry.getValue());
            dynamic_badge_lay.addView(child);
        }
    }

    // Dims every child to 20% alpha and disables the three action buttons. Nothing in this method
    // restores them.
    private void blockLayoutChange(){
        for(int i = 0; i < vp_secsubicons.getChildCount(); i++ ) {
            vp_secsubicons.getChildAt(i).setAlpha(0.2f);
        }
        vp_secsubicons.setBackgroundColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.unblock_transparent));
        vp_viewcmmn_secondary_action.setEnabled(false);
        vp_viewcmmn_primary_action.setEnabled(false);
        vp_viewcmmn_pending_action.setEnabled(false);

    }



    private void blockedProfileOrViewPhone() {

        Intent iAction = new Intent();

        // Blocked takes precedence: when both flags are "Y", only the unblock alert is shown.
        if (blocked_profile != null && blocked_profile.equalsIgnoreCase("Y")|| ignored_profile != null && ignored_profile.equalsIgnoreCase("Y")) {
            ReqType = 1134;
            iAction.putExtra("type", 1032);
            iAction.putExtra("blocked_profile", blocked_profile);
            iAction.putExtra("IGNORED_PROFILE", ignored_profile);

            // The list position is passed only when the "Status" argument is "Y". getArguments()
            // must be non-null here.
            if (getArguments().getString("Status") != null && getArguments().getString("Status").equalsIgnoreCase("Y")) {
                iAction.putExtra("position", getArguments().getInt("position"));
            }

            if(blocked_profile != null && blocked_profile.equalsIgnoreCase("Y")){
                StringBuilder builder = new StringBuilder().append(getString(R.string.unblk_mem_confrm))
                        .append(profileName).append("(").append(profileMatriId).append(") ");
                showBlockIgnoreAlert(ReqType, iAction, UiHelper.appendResourceString(Ainstance, R.string.unblk_mem_confrm_lang, builder), "&BLK=1", profileMatriId, mListener,Block_Check);
            }else if(ignored_profile.equalsIgnoreCase("Y")){
                view_mobile_flag = true;
                StringBuilder builder = new StringBuilder()
                        .append(Ainstance.getResources().getString(R.string.rem_ignore_confirm_txt))
                        .append("<Font color='#4ab883'>  ").append(profileMatriId).append("  </Font>");
                Show_Common_Alert_Dialog.setIgnoreAlert(Ainstance,UiHelper.appendResourceString(Ainstance,R.string.rem_frm_ignore_confirm_txt, builder), mListener, profileMatriId, 1);
            }

        } else {

            // Taps within 1000 ms of lastClick are ignored.
            if (SystemClock.elapsedRealtime() - lastClick < 1000){
                return;
            }
            fromparentcontact = false;

            /**
             * ViewProfileActivity - 42
             ViewProfilePagerActivity - 31
             */
            if(Ainstance instanceof ViewProfilePagerActivity){
               // Hosts other than these two activities make no view-phone call.
               callViewPhone("31");
            }else if(Ainstance instanceof ViewProfileActivity){
               callViewPhone("42");
            }
        }
    }

    private void callAddhoroscopetoViewHoroscope() {
        if (Config.getInstance().isNetworkAvailable()) {
            // Read from the "RememberPassword" store, defaulting to 0 when unset. It is sent as
            // the third parameter after the matri id and Horo_Protected.
            int Astro_Avail = (Integer) new PreferenceStore("RememberPassword").getData("Horoscope_available", Integer.valueOf(0));
            StringBuilder builder = new StringBuilder();
            UiHelper.appendMatriIdThenString(builder, "~");
            Call<HoroscopeResult> async = RetroApiCall.apphorotoviewhoro(builder.append(Constants.APPVERSIONCODE).toString(),
                    Constants.constructApiUrlMap(new ApiUrlBuilder()
                            .buildUrl(1393, new String[]{profileMatriId, Horo_Protected, String.valueOf(Astro_Avail)})));

            // 1393 serves as both the parameter-set id and the listener request code.
            ApiClient.getInstance().enqueue(async, mListener, 1393);
        }
    }

    private void callEditProfile(int AddreqType) {
        // Only AddreqType 1 logs the analytics event.
        if(AddreqType == 1){
            AnalyticsManager.sendEvent("Add My Horoscope", "ViewProfile", "Click");
        }
        int Address_Priv = vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY.COMTYPE;
        // Each ADDREQUEST value 1..11 is reached from two COMTYPE codes; for example, 92 and 177
        // both give 1. A new code must be added to this outer list and to the inner switch. If it
        // is added only here, AddRequestPopup starts without ADDREQUEST.
        switch (Address_Priv) {

            case 92:
            case 88:
            case 84:
            case 100:
            case 104:
            case 124:
            case 112:
            case 116:
            case 120:
            case 96:
            case 128:
            case 189:
            case 187:
            case 191:
            case 193:
            case 195:
            case 181:
            case 179:
            case 173:
            case 175:
            case 177:
            case 183: //Comtype

                Intent i = new Intent(getActivity(), AddRequestPopup.class);
                switch (Address_Priv) {
                    case 92:
                    case 177:
                        i.putExtra("ADDREQUEST", 1);
                        break;

                    case 88:
                    case 175:
                        i.putExtra("ADDREQUEST", 2);
                        break;

                    case 84:
                    case 173:
                        i.putExtra("ADDREQUEST", 3);
                        break;

                    case 100:
                    case 181:
                        i.putExtra("ADDREQUEST", 4);
                        break;

                    case 104:
                    case 183:
                        i.putExtra("ADDREQUEST", 5);
                        break;

                    case 124:
                    case 193:
                        i.putExtra("ADDREQUEST", 6);
                        break;

                    case 112:
                    case 187:
                        i.putExtra("ADDREQUEST", 7);
                        break;

                    case 116:
                    case 189:
                        i.putExtra("ADDREQUEST", 8);
                        break;

                    case 120:
                    case 191:
                        i.putExtra("ADDREQUEST", 9);
                        break;

                    case 96:
                    case 179:
                        i.putExtra("ADDREQUEST", 10);
                        break;

                    case 128:
                    case 195:
                        i.putExtra("ADDREQUEST", 11);
                        break;
                }
                // Request code 111 marks the add-request popup's result.
                startActivityForResult(i, 111);
                break;
            default:
                // Every other COMTYPE opens own-profile edit with page type 1048 and the member's
                // matri id in upper case. 1048 is also the request code.
                Bundle profile = new Bundle();
                profile.putInt("OwnProfile", 1048);
                profile.putInt("page_type", 1048);
                profile.putString("MatriId", AppState.getInstance().getMemberMatriID().toUpperCase());
                Intent intent = new Intent(BmAppstate.getInstance().getContext(), OwnProfileEdit.class);
                intent.putExtra("OwnProfileBundle", profile);
                startActivityForResult(intent, 1048);
                break;

        }
    }
}
