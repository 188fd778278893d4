package com.seldenor.newviewprofile;

import RetrofitBase.BmApiInterface;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.collection.ArrayMap;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.R;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.GAVariables;
import com.seldenor.modifiedunified.UniMoreConversationActivity;
import com.seldenor.search.SearchResultFragment;
import com.seldenor.viewprofile.PaidPromoDialogActivity;
import com.seldenor.viewprofile.SMSActivity;
import com.seldenor.viewprofile.ShortlistDialogActivity;
import com.seldenor.viewprofile.ViewCmmnDialogActivity;
import com.seldenor.viewprofile.ViewPhoneNoDialogActivity;

import app.api.ApiClient;
import app.api.ResponseListener;

import app.params.ApiUrlBuilder;
import app.util.UiHelper;
import app.state.ByWhomConstants;
import state.ParamDefaults;

import java.util.ArrayList;

import app.model.NotesListResponse;
import app.model.ProfileResponse;
import model.SimilarProfilesResponse;
import app.model.CallDetailsResponse;
import app.model.WhoViewedResponse;

import retrofit2.Call;

@SuppressLint({"SimpleDateFormat", "NewApi"})
public class ViewProfileFragment extends Fragment
        implements ResponseListener, VPRequestListener, View.OnClickListener,
        ViewProfileActivity.moveVoiceInterface, FragmentCommunicator {

    public ResponseListener mListener = this;

    public BmApiInterface RetroApiCall = (BmApiInterface) UiHelper.createApi(BmApiInterface.class);
    public BmApiInterface RetroApiCallNode = ApiClient.getInstance().getNodeRetrofit().create(BmApiInterface.class);
    public AlertDialog alertDialog_notes = null;

    public Activity Ainstance;

    public String profileurl = "";
    public String profileMatriId;
    public String profileName;
    public String view_status = "";
    public String COMINFOID;

    public ProfileResponse vp_obj;

    public RecyclerView mav_recycler;

    public NestedScrollView customScroll;
    public LinearLayout memberalsoviewed_container;
    // For MemberAlsoViewed API Response
    public MemberAlsoViewedAdapter memberAlsoViewedAdapter;
    public ArrayList<WhoViewedResponse.ViewedProfile> memberAlsoViewedProfileList = new ArrayList<>();
    public ArrayList<SimilarProfilesResponse.MatchProfile> viewSimilarmavProfileList = new ArrayList<>();

    public int page_type = 0;
    public String Horo_Check;
    public String Horo_Protected;
    public String blocked_profile = null;
    public String ignored_profile = null;

    public ImageView pref_part_img;

    public Intent unblock_intent;

    //For Unblocking the Members
    public int unblock_type = 0;

    public TextView cancel;

    public String Block_Check = "N";
    public int ReqType;


    // Opens the dialog or screen chosen by type: 1 phone number, 2 communication, 3 paid promo, 4
    // conversation, 5 shortlist, 6 WebView check then intermediate API. The meaning of cominfoid
    // depends on type. It is PRIMARYACTION for 5, a request flag for 3, the request code for 2 and
    // the position for 4. Types 1, 2, 4 and 5 read vp_obj.PROFILEDET, so the profile must already
    // be loaded.
    private void callIntentForResult(int type, String matri_id, String profile_name, ImageView pref_part_img, String share_profile_check, String pri_action, int cominfoid, int req_type, boolean photo_protected) {
        boolean isConnected = Config.getInstance().isNetworkAvailable();

        // Offline, the method returns before any branch runs and shows nothing.
        if (!isConnected) {
            return;
        }

        switch (type) {
            case 5: {
                Intent intent = new Intent(BmAppstate.getInstance().getContext(), ShortlistDialogActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // setFlags replaces every flag set before it, so only FLAG_ACTIVITY_CLEAR_TOP is
                // in effect when this intent starts.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ByWhomConstants.selectedMatriId = matri_id.toUpperCase();
                intent.putExtra("MatriId", matri_id);
                intent.putExtra("Member_Name", profile_name);
                intent.putExtra("ShortlistProfileCheck", share_profile_check);
                intent.putExtra("PRIMARYACTION", cominfoid);
                intent.putExtra("ACTIONPAGETYPE", 1030);
                // send the photo url when the profile has one
                ProfileResponse.PhotoInfo photoInfo = vp_obj.PROFILEDET.PHOTOINFO;
                if (photoInfo != null && photoInfo.PHOTOURL != null)
                    intent.putExtra("MEMBER_PHOTO", photoInfo.PHOTOURL);
                // getArguments() must be non-null on this path.
                if (getArguments().getString("FROMPAGE") != null && UiHelper.argumentEquals(this, "FROMPAGE", "BULKEI")) {
                    GAVariables.EVENT_ACTION = AppState.screenname;
                } else
                    GAVariables.EVENT_ACTION = "ViewProfile";

                // "N" starts the shortlist flow with request code 1032 and label "New". Any other
                // value uses 1021 and "Undo". A null value throws here.
                if (share_profile_check.equalsIgnoreCase("N")) {
                    startActivityForResult(intent, 1032);
                    GAVariables.EVENT_CATEGORY = "Shortlist";
                    GAVariables.EVENT_LABEL = "New";
                } else {
                    startActivityForResult(intent, 1021);
                    GAVariables.EVENT_CATEGORY = "Shortlist";
                    GAVariables.EVENT_LABEL = "Undo";
                }
                break;
            }
            case 3:
                Intent premium = new Intent(BmAppstate.getInstance().getContext(), PaidPromoDialogActivity.class);
                // Concatenating with "" turns a null value into the text "null" rather than
                // failing.
                premium.putExtra("CommonMsg", "" + share_profile_check);
                premium.putExtras(Config.getInstance().CompressImage(pref_part_img));
                // Name, id and request details are sent only when cominfoid is 1.
                if (cominfoid == 1) {
                    premium.putExtra("Matriid", matri_id);
                    premium.putExtra("Name", profile_name);
                    premium.putExtra("flag_request", cominfoid);
                    premium.putExtra("requestType", pri_action);
                }
                startActivityForResult(premium, 999);
                break;
            case 1: {
                Intent intent = new Intent(BmAppstate.getInstance().getContext(), ViewPhoneNoDialogActivity.class);
                matri_id.toUpperCase();
                intent.putExtra("MatriId", matri_id);
                intent.putExtra("Member_Name", profile_name);
                intent.putExtra("Member_Photo", profileurl);
                intent.putExtra("Member_type", AppState.getInstance().getMemberType());
                intent.putExtra("viewprofilegender", AppState.getInstance().getMemberGender());
                intent.putExtra("Horo_Protected", share_profile_check);
                //check for the profile already viewed as well the viewno is exceeded
                if (vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY != null && (vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY.VIEWPHONECOMSTATUS == 1 || vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY.VIEWPHONECOMSTATUS == 3)) {
                    intent.putExtra("Horo_Protected", "R");
                } else if (Constants.viewnoalreadyviewed != 1) {
                    intent.putExtra("Horo_Protected", share_profile_check);
                } else
                    intent.putExtra("Horo_Protected", "R");
                intent.putExtras(Config.getInstance().CompressImage(pref_part_img));
                startActivityForResult(intent, 1031);
                break;
            }
            case 2: {
                Intent intent = new Intent(BmAppstate.getInstance().getContext(), ViewCmmnDialogActivity.class);
                intent.putExtra("CommunicationId", cominfoid);
                intent.putExtra("MatriId", matri_id);
                intent.putExtra("Member_Name", profile_name);
                intent.putExtra("PHOTOPROTECTED_STATUS", String.valueOf(vp_obj.PROFILEDET.COMMUNICATIONACTION.SKIPPRIVPWDSENT));
                if (cominfoid == 1) {
                    if (vp_obj != null && vp_obj.PROFILEDET.COMMUNICATIONACTION.COMINFOID != null)
                        intent.putExtra("ComInfoId", vp_obj.PROFILEDET.COMMUNICATIONACTION.COMINFOID);
                    else
                        intent.putExtra("ComInfoId", ParamDefaults.defaultComInfoId);
                }
                intent.putExtras(Config.getInstance().CompressImage(pref_part_img));
                // CARDVIEWPOSITION is forwarded only from the EI card view and defaults to -1 when
                // the argument is absent.
                if (getArguments().getString("FROMPAGE") != null && UiHelper.argumentEquals(this, "FROMPAGE", "EICARDVIEW"))
                    intent.putExtra("CARDVIEWPOSITION", getArguments().getInt("CARDVIEWPOSITION", -1));
                // The request code is cominfoid itself, so the result is told apart by that value.
                startActivityForResult(intent, cominfoid);
                break;
            }
            case 4: {
                Intent send_message = new Intent(BmAppstate.getInstance().getContext(), UniMoreConversationActivity.class);
                send_message.putExtra("MatriId", matri_id);
                // Page type 1270 marks an open from the pending inbox.
                if (page_type == 1270) {
                    send_message.putExtra("FROMINBOXPENDING", true);
                }
                send_message.putExtra("position", cominfoid);
                send_message.putExtra("Member_Name", profile_name);
                send_message.putExtra("fromWhichActivity", 1030);
                send_message.putExtra("PHOTOPROTECTED_STATUS", String.valueOf(vp_obj.PROFILEDET.COMMUNICATIONACTION.SKIPPRIVPWDSENT));
                // Horoscope extras are sent only when the profile has horoscope details.
                if (vp_obj.PROFILEDET.HORODET != null) {
                    send_message.putExtra("Horo_Check",Horo_Check);
                    send_message.putExtra("Horo_Protected", Horo_Protected);
                    send_message.putExtra("viewprofilegender", view_status);
                    //Horoscope available or not
                    send_message.putExtra("horoavilable", vp_obj.PROFILEDET.HORODET.HOROTYPE);
                }
                // Without photo protection, the conversation screen always receives "NO".
                if (photo_protected)
                    send_message.putExtra("UnifiedPhotoProtected", share_profile_check);
                else
                    send_message.putExtra("UnifiedPhotoProtected", "NO");
                send_message.putExtras(Config.getInstance().CompressImage(pref_part_img));

                ProfileResponse.PhotoInfo photoInfo = vp_obj.PROFILEDET.PHOTOINFO;
                if (photoInfo != null) {
                    // An empty photo URL is treated the same as a missing one.
                    if (photoInfo.PHOTOURL != null && !photoInfo.PHOTOURL.equals(""))
                        send_message.putExtra("MEMBER_PHOTO", vp_obj.PROFILEDET.PHOTOINFO.PHOTOURL);
                }
                send_message.putExtra("Country", vp_obj.PROFILEDET.LOCATIONINFO.COUNTRY);
                send_message.putExtra("State", vp_obj.PROFILEDET.LOCATIONINFO.STATE);
                send_message.putExtra("City", vp_obj.PROFILEDET.LOCATIONINFO.CITY);
                send_message.putExtra("Height", vp_obj.PROFILEDET.PERSONALINFO.HEIGHT);
                send_message.putExtra("Age", vp_obj.PROFILEDET.PERSONALINFO.AGE);
                startActivityForResult(send_message, 1155);
                break;
            }
            case 6: {

                // This stays 0 when the package is missing or the version does not parse. On API
                // 21 and above, that leads to the update dialog rather than the API call.
                int googleWebViewVersion = 0;
                try {
                    PackageManager pm = BmAppstate.getInstance().getContext().getPackageManager();
                    PackageInfo pInfo = pm.getPackageInfo("com.google.android.webview", 0);
                    if (pInfo.applicationInfo.enabled) {
                        // String.split takes a regex, where "." matches any character, so dots
                        // become "#" before splitting. For example "120.0.6099.230" becomes
                        // "120#0#6099#230" and the major version is "120".
                        pInfo.versionName = pInfo.versionName.replace(".", "#");
                        String googleWebView = pInfo.versionName.split("#")[0];
                        googleWebViewVersion = Math.round(Integer.parseInt(googleWebView));
                    } else {
                        // With the WebView package disabled, the Chrome major version is used
                        // instead. For example "120.0.1" gives substring(0, 3), which is "120".
                        PackageInfo pChromeInfo = pm.getPackageInfo("com.android.chrome", 0);
                        int mPos = pChromeInfo.versionName.indexOf('.');
                        googleWebViewVersion = Integer.parseInt(pChromeInfo.versionName.substring(0, mPos)); // major version
                    }
                } catch (PackageManager.NameNotFoundException nnf) {
                } catch (NumberFormatException nfe) {
                }

                boolean isNetworkAvaliable = Config.getInstance().isNetworkAvailable();
                if (!isNetworkAvaliable) {
                    Toast.makeText(getContext(), getString(R.string.check_network_connection), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (Build.VERSION.SDK_INT < 21) {
                    callInterMediateAPI();
                } else {
                    // On API 21 and above, the intermediate API is called only when the WebView or
                    // Chrome major version is at least 46. Otherwise the user is offered the
                    // WebView store page.
                    if (googleWebViewVersion >= 46) {
                        callInterMediateAPI();
                    } else {
                        final Dialog dialog = new Dialog(getContext(), R.style.Theme_D1NoTitleDim);
                        dialog.setContentView(R.layout.updatewebview);

                        TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
                        TextView okbutton = (TextView) dialog.findViewById(R.id.okbutton);

                        okbutton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                try {
                                    // The market scheme needs a store app to handle it. When no
                                    // activity matches, the web store page is opened instead.
                                    startActivity(new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("market://details?id=com.google.android.webview")));
                                } catch (ActivityNotFoundException anfe) {
                                    startActivity(new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.webview")));
                                }
                                dialog.cancel();

                            }
                        });

                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.cancel();
                            }
                        });

                        dialog.show();

                    }
                }

                break;
            }
        }
    }

    public ProgressDialog progressPM;

    private void callInterMediateAPI() {
        // Ainstance must be set before this runs. The dialog cannot be cancelled by the user, so
        // it stays until code dismisses progressPM.
        progressPM = new ProgressDialog(Ainstance);
        progressPM.setIndeterminate(true);
        progressPM.setCancelable(false);
        progressPM.setMessage(Ainstance.getString(R.string.load_pls_w));
        progressPM.show();
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("OUTPUTTYPE", "2");
        params.put("APPTYPE", String.valueOf(Constants.APPTYPE));
        params.put("ID", AppState.getInstance().getMemberMatriID());
        UiHelper.putDoubleString(Constants.APPVERSION, params, "APPVERSION");
        params.put("OPPOSITEID", profileMatriId);
        params.put("TOKENID", AppState.getInstance().getMemberTokenID());
        params.put("APPVERSIONCODE", String.valueOf(Constants.APPVERSIONCODE));
        params.put("ENCID", ApiUrlBuilder.encryptId(AppState.getInstance().getMemberMatriID()));
        params.put("BUILDVERSION", Integer.toString(Build.VERSION.SDK_INT));
        StringBuilder builder = new StringBuilder();
        UiHelper.appendMatriIdThenString(builder, "~");
        // The first argument is the builder contents followed by APPVERSIONCODE.
        Call<CallDetailsResponse> call = RetroApiCall.interMediateApiCall(builder.append(Constants.APPVERSIONCODE).toString(), params);
        // Request id 1409 identifies this response in the shared listener.
        ApiClient.getInstance().enqueue(call, mListener, 1409);
        // The call is kept in ApiClient.pendingCalls along with other in-flight calls.
        ApiClient.pendingCalls.add(call);
    }

    private void callMemberAlsoViewed(WhoViewedResponse response) {
        // Each response is appended to memberAlsoViewedProfileList as a page. The first non-empty
        // page creates the adapter and sizes the list. Later pages only refresh it. Paging stops
        // once the list size equals TOTALFOUND. For example, with TOTALFOUND 7, pages of 4 and
        // then 3 reach 7 and turn VIEWMOREAVAILABLE off.
        if (response != null && response.PROFILES != null && response.PROFILES.WHOVIEWEDALSOVIEWED != null && response.TOTALFOUND > 0) {
            if (response.PROFILES.WHOVIEWEDALSOVIEWED.MATCHES.size() > 0) {
                memberAlsoViewedProfileList.addAll(response.PROFILES.WHOVIEWEDALSOVIEWED.MATCHES);
                if (memberAlsoViewedAdapter == null) {
                    memberalsoviewed_container.setVisibility(View.VISIBLE);
                    memberAlsoViewedAdapter = new MemberAlsoViewedAdapter(Ainstance,memberAlsoViewedProfileList,this);
                    if (memberAlsoViewedProfileList.size() == response.TOTALFOUND)
                        memberAlsoViewedAdapter.VIEWMOREAVAILABLE = false;
                    mav_recycler.setAdapter(memberAlsoViewedAdapter);
                    //  dynamic height of the view list
                    if(response.TOTALFOUND < 4){
                        ViewGroup.LayoutParams layoutParams = mav_recycler.getLayoutParams();
                        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                        mav_recycler.setLayoutParams(layoutParams);
                    }
                    else if(response.TOTALFOUND > 3){
                        ViewGroup.LayoutParams layoutParams = mav_recycler.getLayoutParams();
                        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                        layoutParams.height = SearchResultFragment.convertDipToPixels(140 * 2, getActivity());
                        mav_recycler.setLayoutParams(layoutParams);
                    }
                    customScroll.setSmoothScrollingEnabled(true);
                } else {
                    if (memberAlsoViewedProfileList.size() == response.TOTALFOUND)
                        memberAlsoViewedAdapter.VIEWMOREAVAILABLE = false;
                    memberAlsoViewedAdapter.notifyDataSetChanged();
                }
            } else {
                // An empty page after earlier results ends paging without hiding the section.
                if (memberAlsoViewedAdapter != null && memberAlsoViewedProfileList.size() > 0) {
                    memberAlsoViewedAdapter.VIEWMOREAVAILABLE = false;
                    memberAlsoViewedAdapter.notifyDataSetChanged();
                }
            }
        } else {
            if (memberAlsoViewedAdapter != null && memberAlsoViewedProfileList.size() > 0) {
                memberAlsoViewedAdapter.VIEWMOREAVAILABLE = false;
                memberAlsoViewedAdapter.notifyDataSetChanged();
            } else if(memberAlsoViewedProfileList != null && memberAlsoViewedProfileList.size() == 0 && viewSimilarmavProfileList !=null && viewSimilarmavProfileList.size() > 0){
                showsimilarmemberalsoviewed();
            }else {
                memberalsoviewed_container.setVisibility(View.GONE);
            }
        }
    }

    private void callSMSActivity() {
        boolean isConnected = Config.getInstance().isNetworkAvailable();
        if (!isConnected) {
            return;
        }
        Intent intent = new Intent(BmAppstate.getInstance().getContext(), SMSActivity.class);
        intent.putExtra("MatriId", profileMatriId);
        intent.putExtra("Member_Name", profileName);
        intent.putExtras(Config.getInstance().CompressImage(pref_part_img));
        // && binds tighter than ||, so this is true when either blocked_profile or ignored_profile
        // is "Y". Case does not matter.
        if (blocked_profile != null && blocked_profile.equalsIgnoreCase("Y") || (ignored_profile != null && ignored_profile.equalsIgnoreCase("Y"))) {
            unblock_type = 1211;
            intent.putExtra("type", 1211);
            intent.putExtra("blocked_profile", blocked_profile);
            intent.putExtra("IGNORED_PROFILE", ignored_profile);
            // position is forwarded only when the Status argument is "Y".
            if (getArguments().getString("Status") != null)
                if (getArguments().getString("Status").equalsIgnoreCase("Y"))
                    intent.putExtra("position", getArguments().getInt("position"));

            // When both are "Y", the unblock prompt with "&BLK=1" wins over the ignore-list prompt
            // with "&IGN=1".
            if (blocked_profile != null && blocked_profile.equalsIgnoreCase("Y")) {
                // The intent is kept so it can be started after the user confirms in the alert.
                unblock_intent = intent;
                StringBuilder builder = new StringBuilder().append(getString(R.string.unblk_mem_confrm)).append(profileName).append("(").append(profileMatriId).append(") ");
                showBlockIgnoreAlert(ReqType, intent, UiHelper.appendResourceString(Ainstance, R.string.unblk_mem_confrm_lang, builder), "&BLK=1", profileMatriId,mListener,Block_Check);
            } else {
                unblock_intent = intent;
                showBlockIgnoreAlert(ReqType, intent, getString(R.string.rem_mem_confrm) + profileName + "(" + profileMatriId + ") " + getResources().getString(R.string.frm_ign_lst), "&IGN=1", profileMatriId, mListener,Block_Check);
            }
        } else {
            // Request code 1 is used only for profiles that are neither blocked nor ignored.
            startActivityForResult(intent, 1);
        }
    }

    /*
     * Function will save or append the notes entered by the user
     * */
    private void callSaveNoteAPI(String Comments, String Method) {

        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("ID", AppState.getInstance().getMemberMatriID());
        params.put("ENCID", ApiUrlBuilder.encryptId(AppState.getInstance().getMemberMatriID()));
        params.put("APPVERSION", Double.toString(Constants.APPVERSION));
        params.put("OUTPUTTYPE", "2");
        params.put("APPTYPE", Integer.toString(Constants.APPTYPE));
        params.put("TOKENID", AppState.getInstance().getMemberTokenID());
        params.put("APPVERSIONCODE", Integer.toString(Constants.APPVERSIONCODE));
        params.put("VIEWEDID", profileMatriId);
        params.put("COMMENTS", Comments);
        params.put("METHOD", Method);

        // The parameters are built before the network check. Offline, the notes dialog is closed
        // without a request, so alertDialog_notes must be non-null here.
        boolean isNetworkAvailable = Config.getInstance().isNetworkAvailable();
        if (!isNetworkAvailable) {
            alertDialog_notes.cancel();
            return;
        }

        StringBuilder builder = new StringBuilder();
        UiHelper.appendMatriIdThenString(builder, "~");
        // Notes go through the node Retrofit client, not RetroApiCall.
        Call<NotesListResponse> call = RetroApiCallNode.saveNotesAPI(builder.append(Constants.APPVERSIONCODE).toString(), params);
        // Request id 1363 identifies the save-note response in the shared listener.
        ApiClient.getInstance().enqueue(call, mListener, 1363);
        ApiClient.pendingCalls.add(call);
    }
}
