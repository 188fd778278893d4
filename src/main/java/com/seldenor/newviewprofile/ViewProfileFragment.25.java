package com.seldenor.newviewprofile;

import RetrofitBase.BmApiInterface;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.PCScontextualpromo;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.viewprofile.ViewCmmnDialogActivity;

import app.api.ApiClient;
import app.api.ResponseListener;
import app.base.BaseFragment2;
import app.model.GenericResponse;
import app.model.ProfileResponse;
import app.model.SimilarProfilesResponse2;
import app.params.ApiUrlBuilder;
import app.prefs.PreferenceStore;
import app.util.UiHelper;
import java.util.ArrayList;

import retrofit2.Call;

@SuppressLint({"SimpleDateFormat", "NewApi"})
public class ViewProfileFragment extends BaseFragment2 implements ResponseListener, VPRequestListener, View.OnClickListener ,
        ViewProfileActivity.moveVoiceInterface, FragmentCommunicator {
    public Activity Ainstance;
    public Context mContext;
    public ArrayList<SimilarProfilesResponse2.MatchProfile> viewSimilarProfileList = new ArrayList<>();
    public ArrayList<SimilarProfilesResponse2.MatchProfile> viewSimilarmavProfileList = new ArrayList<>();
    public int VSStartLimit = 0, VSEndLimit = 20;
    // "0" marks a missing family detail and triggers the family promo.
    public String Father_Status = "0", Mother_Status = "0", Sibling_Details = "0";

    public TextView tv_prof_notifystatus;
    public boolean similarApiCall;
    public int mavsimilarprofshown = 0;
    public int viewsimilar_totalcnt = 0;
    public String blur_value = null;
    public int COMMUNICATION_ID;
    public String memPhotoUrl = null;
    public int confirm_ei_flg;
    // The defaults "N" and "0" count as unfilled for the lifestyle promo check.
    public String Hobbieinterest = "N";
    public String Smoking = "0";
    public String Drinking = "0";
    public String eating = "0";
    public String Photo_available = "N";
    public SimilarProfileAdapter similarProfileAdapter;
    public ProfileResponse vp_obj;
    public String Photo_protected;
    public String Block_Check = "N";
    public String Ignore_Check = "N";
    public String profileName,profileMatriId,profBasicDetails;

    public boolean notes_comm_flag = true;
    public boolean singleclick_mailsent = false, frombulkei,fromawaiting;
    public int Horoscope_available,uploadHoroscope_available;

    public interface OnFragmentInteractionListener {
        void removeExtraProfilesfromList();
    }

    public void sendinterestOrsendmail() {
        if (UiHelper.isMemberType("F")) {
            //condition check to show confirm ei popup
            if (confirm_ei_flg == 1||((Photo_protected!=null&&Photo_protected.equals("Y")))) {
                confirm_ei_basicdetails();
                // confirm_ei_basicdetails has already run at this point, even when the member is
                // ignored. Only the popup is withheld.
                if(vp_obj!=null&&vp_obj.PROFILEDET!=null&&vp_obj.PROFILEDET.OTHERINFO!=null&&vp_obj.PROFILEDET.OTHERINFO.IGNORED!=null
                        &&vp_obj.PROFILEDET.OTHERINFO.IGNORED.equalsIgnoreCase("Y")){
                    Toast.makeText(mContext,"You ignored the member.Remove from ignore list to send interest.",Toast.LENGTH_SHORT).show();
                }
                else {
                    Constants.openConfirmEIpoup(null, this, profileMatriId, profileName, profBasicDetails, memPhotoUrl, blur_value);
                }
            } else {
                isMemberTypeSendInterest();
            }
        } else {
            // singleclick_mailsent chooses between the two communication IDs. Only the 30 path
            // records the compose-mail analytics event.
            if (singleclick_mailsent) {
                COMMUNICATION_ID = 2;
            } else {
                COMMUNICATION_ID = 30;
                AnalyticsManager.sendEvent("PM", AppState.screenname, "Compose Mail-Click");
            }
            ChooseAction();
        }
        // The similar-profile list is fetched once after the first action, while no adapter exists
        // yet. It is skipped when the screen was reached from a shortlist notification, bulk
        // interest or awaiting flow. The offset and the list are reset so paging starts from zero.
        if (similarProfileAdapter == null && !VpCommonDet.mFromshortlistNotify&&!frombulkei && !fromawaiting) {
            VSStartLimit = 0;
            if (viewSimilarProfileList != null) {
                viewSimilarProfileList.clear();
            }
            similarApiCall = false;
            viewSimilarRequest();
        }
    }
    private void isMemberTypeSendInterest() {
        if(vp_obj!=null&&vp_obj.PROFILEDET!=null&&vp_obj.PROFILEDET.OTHERINFO!=null&&vp_obj.PROFILEDET.OTHERINFO.IGNORED!=null
                &&vp_obj.PROFILEDET.OTHERINFO.IGNORED.equalsIgnoreCase("Y")){
            Toast.makeText(mContext,"You ignored the member.Remove from ignore list to send interest.",Toast.LENGTH_SHORT).show();
            return;
        }
        int Notes_self_count = 0, Notes_Parents_Count = 0;
        if (notes_comm_flag == true) {
            // Both counters are read from keys prefixed with the logged-in member's ID, so each
            // account on the device keeps its own counts.
            Notes_Parents_Count = (Integer) new PreferenceStore().getInt(AppState.getInstance().getMemberMatriID() + "_EI_PARENT", 0);
            Notes_self_count = (Integer) new PreferenceStore().getInt(AppState.getInstance().getMemberMatriID() + "_EI_SELF", 0);

            // A PROFILECREATEDFOR value that is neither "parents" nor "myself" goes straight to
            // the undo bar. No counter changes in that case.
            if (vp_obj != null && vp_obj.PROFILEDET != null && vp_obj.PROFILEDET.PERSONALINFO != null && vp_obj.PROFILEDET.PERSONALINFO.PROFILECREATEDFOR.equalsIgnoreCase("parents")) {
                PreferenceStore preferenceStore = new PreferenceStore();
                Notes_Parents_Count = Notes_Parents_Count + 1;
                preferenceStore.putInt(UiHelper.buildPrefKey(new StringBuilder(), "_EI_PARENT"), Notes_Parents_Count, new int[0]);
                // Promo is shown when family details or horoscope are missing
                if (((Father_Status.equals("0") || Mother_Status.equals("0")) || Sibling_Details.equalsIgnoreCase("0")) || (uploadHoroscope_available == 0 && Horoscope_available==0)) {
                    // The counter is raised before this check, so the very first parent-created
                    // profile shows the promo. After that it shows on every count that is a
                    // multiple of 3: 1, 3, 6, 9 and so on.
                    if (Notes_Parents_Count == 1 || Notes_Parents_Count % 3 == 0) {
                        Intent notes = new Intent(getActivity(), PCScontextualpromo.class);
                        notes.putExtra("Member_Name", profileName);
                        notes.putExtra("UPDATEFORFIELD", "FAMILY");
                        if(Horoscope_available==0&&uploadHoroscope_available==0){
                            notes.putExtra("HOROVAL",1);
                        }
                        if (Father_Status.equals("0") || Mother_Status.equals("0")||Sibling_Details.equalsIgnoreCase("0")) {
                            notes.putExtra("FAMILYVAL",1);
                        }
                        notes.putExtra("MatriId",profileMatriId);
                        startActivity(notes);
                    } else {
                            showEIUndo(1);
                    }
                } else {
                    showEIUndo(1);
                }

            } else if (vp_obj != null && vp_obj.PROFILEDET != null && vp_obj.PROFILEDET.PERSONALINFO != null && vp_obj.PROFILEDET.PERSONALINFO.PROFILECREATEDFOR.equalsIgnoreCase("myself")) {
                PreferenceStore self_ei = new PreferenceStore();
                Notes_self_count = Notes_self_count + 1;
                self_ei.putInt(UiHelper.buildPrefKey(new StringBuilder(), "_EI_SELF"), Notes_self_count, new int[0]);
                // Self-created profiles use a separate counter, so the promo shows on the 2nd send
                // and then on every multiple of 5: 2, 5, 10, 15 and so on.
                if (Notes_self_count == 2 || Notes_self_count % 5 == 0) {
                    // Promo is skipped only when every lifestyle detail and the photo are filled
                    if (!Hobbieinterest.equalsIgnoreCase("N") && !Smoking.equalsIgnoreCase("0") && !Drinking.equalsIgnoreCase("0") && !eating.equalsIgnoreCase("0") && !Photo_available.equalsIgnoreCase("N")) {
                            showEIUndo(1);
                    } else {
                        Intent notes = new Intent(getActivity(), PCScontextualpromo.class);
                        notes.putExtra("Member_Name", profileName);
                        notes.putExtra("UPDATEFORFIELD", "HOBBIES");
                        notes.putExtra("MatriId",profileMatriId);
                        if (Smoking.equalsIgnoreCase("0") || Drinking.equalsIgnoreCase("0") || eating.equalsIgnoreCase("0")) {
                            notes.putExtra("LIFESTYLE",1);
                        }
                        startActivity(notes);
                    }
                } else {
                    showEIUndo(1);
                }
            } else {
                showEIUndo(1);
            }

        }
    }

    public void setNotifyStatus() {

        // Block and ignore flags are refreshed before they are read below. The label is hidden
        // first, so every branch that does not show it leaves it gone.
        checkblockIgoneStatus();

        tv_prof_notifystatus.setVisibility(View.GONE);
        // This expects vp_obj.PROFILEDET.OTHERINFO to be loaded before it is called.
        if (Ignore_Check != null && Ignore_Check.equals("N") && Block_Check != null && Block_Check.equals("N") && (UiHelper.isMemberTypeIgnoreCase("P") && vp_obj.PROFILEDET.OTHERINFO.ONLINESTATUS != null)) {
            tv_prof_notifystatus.setVisibility(View.VISIBLE);
            tv_prof_notifystatus.setTextColor(getResources().getColor(R.color.white));
            if (vp_obj.PROFILEDET.OTHERINFO.ONLINESTATUS != null && vp_obj.PROFILEDET.OTHERINFO.ONLINESTATUS.equals("Y")) {

                tv_prof_notifystatus.setText(R.string.online);
                tv_prof_notifystatus.setTextColor(getResources().getColor(R.color.white));
                tv_prof_notifystatus.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.online), null, null, null);
            } else if (vp_obj.PROFILEDET.OTHERINFO.INSTANTALERT == 1) {
                tv_prof_notifystatus.setText(R.string.notified_msg);
                tv_prof_notifystatus.setTextColor(getResources().getColor(R.color.grey));
                tv_prof_notifystatus.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.shape_9), null, null, null);
            } else if (vp_obj.PROFILEDET.OTHERINFO.INSTANTALERT == 0) {

                tv_prof_notifystatus.setText(R.string.notify_me);
                tv_prof_notifystatus.setTextColor(getResources().getColor(R.color.theme_orange));
                tv_prof_notifystatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        StringBuilder builder = new StringBuilder();
                        UiHelper.appendMatriIdThenString(builder, "~");
                        Call<GenericResponse> call = RetroApiCall.NotifyEnable(builder
                                        .append(Constants.APPVERSIONCODE).toString(),
                                Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("NotifyProfile", new String[]{profileMatriId})));
                        // The reply comes back through mListener tagged 1037. The call is also
                        // kept in pendingCalls.
                        ApiClient.getInstance().enqueue(call, mListener, 1037);
                        ApiClient.pendingCalls.add(call);
                    }
                });
                tv_prof_notifystatus.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.shape_9), null, null, null);
            } else {
                tv_prof_notifystatus.setVisibility(View.GONE);
            }
        }

    }
    public BmApiInterface RetroApiCall = (BmApiInterface) UiHelper.createService(BmApiInterface.class);
    public BmApiInterface RetroApiCallNode = ApiClient.getInstance().getRetrofit().create(BmApiInterface.class);

    // The anonymous click listener passes this field instead of `this`, which inside the listener
    // would mean the listener object.
    public ResponseListener mListener = this;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This runs on every visibility change, whether the fragment becomes visible or hidden.
        onboardingcall();
    }

    public void viewSimilarRequest() {
        // Profiles already held in viewSimilarmavProfileList are used before any network call, but
        // only while mavsimilarprofshown is 0. The list is cleared afterwards, so the cached batch
        // is appended once per fill.
        if (viewSimilarmavProfileList != null && viewSimilarmavProfileList.size() > 0 && mavsimilarprofshown == 0) {
            viewSimilarProfileList.addAll(viewSimilarmavProfileList);
            if (similarProfileAdapter == null) {
                similarProfileAdapter = new SimilarProfileAdapter(Ainstance, viewSimilarProfileList, this);
            } else {
                similarProfileAdapter.notifyDataSetChanged();

            }
            // Paging stops when the loaded count reaches the server total. If the cached batch
            // makes the count pass the total instead of matching it, the view-more option stays
            // on.
            if (viewSimilarProfileList.size() == viewsimilar_totalcnt) {
                similarProfileAdapter.VIEWMOREAVAILABLE = false;
            }
            viewSimilarmavProfileList.clear();
        } else {
            if (VSStartLimit == 0) {
                VSEndLimit = 40;
            } else {
                VSEndLimit = 20;
            }
            Call<SimilarProfilesResponse2> call;
            // The "NodeCallFromApi" preference chooses between the two service interfaces. Both
            // send the same URL id 1280 and the same offset and page-size parameters.
            if ((Integer) new PreferenceStore().getInt("NodeCallFromApi", 0) == 1) {
                StringBuilder builder = new StringBuilder();
                UiHelper.appendMatriIdThenString(builder, "~");
                call = RetroApiCallNode.appviewsimilarprofileNode(builder
                                .append(Constants.APPVERSIONCODE).toString(),
                        Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1280, new String[]{getArguments().getString("MatriId"), Integer.toString(VSStartLimit), Integer.toString(VSEndLimit)})));
            } else {
                StringBuilder builder = new StringBuilder();
                UiHelper.appendMatriIdThenString(builder, "~");
                call = RetroApiCall.appviewsimilarprofile(builder
                                .append(Constants.APPVERSIONCODE).toString(),
                        Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1280, new String[]{getArguments().getString("MatriId"), Integer.toString(VSStartLimit), Integer.toString(VSEndLimit)})));
            }
            ApiClient.getInstance().enqueue(call, mListener, 1280);
            ApiClient.pendingCalls.add(call);
            // VSEndLimit is a page size, not an end index, so the offset moves forward by the size
            // just requested. The first page asks for 40 and later pages for 20: offsets go 0,
            // then 40, then 60, then 80.
            VSStartLimit = VSStartLimit + VSEndLimit;
        }
    }


    private void viewCommunicationDialogActivity(String matriId, String memberName, int communicationType, String intProfileMessageDefaultId, ImageView sugarButton, int intCDType) {
        // Nothing happens, and nothing is shown, when there is no network.
        if (Config.getInstance().isNetworkAvailable()) {
            new VpCommonDet().chooseGAType(communicationType);
            Intent AVCDA = new Intent(BmAppstate.getInstance().getContext(), ViewCmmnDialogActivity.class);
            AVCDA.putExtra("CommunicationId", communicationType);
            AVCDA.putExtra("MatriId", matriId);
            AVCDA.putExtra("Member_Name", memberName);
            AVCDA.putExtra("ComInfoId", communicationType);
            AVCDA.putExtras(Config.getInstance().CompressImage(sugarButton));
            AVCDA.putExtra("forDecline", intCDType);
            AVCDA.putExtra("declineText", intProfileMessageDefaultId);
            // The request code equals the communication type, so the result can be matched to the
            // action that opened the dialog.
            startActivityForResult(AVCDA, communicationType);
        }
    }

}
