package com.seldenor.newviewprofile;

import RetrofitBase.BmApiInterface;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.home.HomeScreen;

import app.api.ApiClient;
import app.api.ResponseListener;

import app.util.UiHelper;

import app.model.CommunicationListResponse;
import app.model.GenericResponse;
import app.model.ProfileResponse;

import g.b.a.n_2;
import g.i.b.a_2;
import g.n.a.G;
import g.n.a.h_2;
import java.net.URLEncoder;
import java.util.ArrayList;

import prefs.PreferenceStore;

import retrofit2.Call;

@SuppressLint({"SimpleDateFormat","NewApi"})
public class ViewProfileFragment extends h_2 implements ResponseListener, VPRequestListener, View.OnClickListener, ViewProfileActivity.moveVoiceInterface, FragmentCommunicator{

    public LinearLayout toastRoot;
    public TextView my_ei_result,my_ei_undo;
    public Handler eiunHandler;
    public Runnable eiunRunnable;
    public String profileMatriId, ignored_profile = null, profileName;
    public TextView action_singleclick, tv_snd_mail_sub, vp_no_btn, vp_yes_btn, View_undo;
    public TextView tv_vp_innerlay_int_unblock_sub, my_pm_undo;
    public ProfileResponse vp_obj;
    public LinearLayout vp_subicons_container_paymen, vp_vsm_already_paid_user, vp_vsm_already_paid_user1;
    public ImageView iv_vp_no, action_compose, tv_vp_innerlay_int_mail_sub;
    public TextView cancel;
    public FrameLayout score_parent;
    public TextView mutual_text;
    public Activity Ainstance;
    public n_2 deleteDialog;
    public LinearLayout singleclick, vp_error_screen;
    public RelativeLayout vp_subicons_container, vp_subicons_unblock_container;
    public boolean prev_next_check = false;
    public ExceptionTrack exe_track = ExceptionTrack.getInstance();
    public int mail_to_message;
    public Context mContext;
    // "N" by default. Only "Y", in any case, is treated as blocked.
    public String Block_Check = "N", Ignore_Check = "N";
    public ResponseListener mListener = this;
    public BmApiInterface RetroApiCall = (BmApiInterface) UiHelper.createService(BmApiInterface.class);
    public boolean isNetworkRequestSuccess = false;
    public boolean notes_comm_flag = true;

    // Runs only after the profile loaded, while this fragment is visible and attached. Each
    // qualifying call adds one to ideal_view_profile_count, even after both demos have been shown.
    private void onboardingcall(){
        try {
            if (isNetworkRequestSuccess && getUserVisibleHint() && isAdded()) {
                int idealMatchScore = (int) new PreferenceStore().getValue("ideal_matchscore", 0);
                int ideal_view_profile_count = (int) new PreferenceStore().getValue("ideal_view_profile_count", 0);
                ideal_view_profile_count = ideal_view_profile_count + 1;
                new PreferenceStore().setValue("ideal_view_profile_count", ideal_view_profile_count, new int[0]);
                // On the fifth counted view, with no match score demo shown yet, show_matchscore
                // is set. It is read back at the check below, so the demo can appear on that same
                // call.
                if (ideal_view_profile_count >= 5 && idealMatchScore == 0) {
                    new PreferenceStore().setValue("show_matchscore", 1, new int[0]);
                }
                if ((Integer)new PreferenceStore().getValue("ideal_mutualicon", 0) == 0 && mutual_text.getVisibility() == View.VISIBLE){
                    IdealOnboardDemo(true, 0, mutual_text, Ainstance.getString(R.string.mutualicon_demo_txt), "");
                    new PreferenceStore().setValue("ideal_mutualicon", 1, new int[0]);
                    // Showing the mutual icon demo sets idealistwopromo. That blocks the match
                    // score demo in this same pass, so two demos never stack.
                    AppState.getInstance().idealistwopromo = true;
                }

                int showMatchScore = (int) new PreferenceStore().getValue("show_matchscore", 0);
                int idealMatchScoreTapped = (int) new PreferenceStore().getValue("ideal_matchscore_tapped", 0);
                if (idealMatchScore == 0 && showMatchScore == 1 && idealMatchScoreTapped == 0 && score_parent.getVisibility() == View.VISIBLE && !AppState.getInstance().idealistwopromo) {
                    String removeLast = getResources().getString(R.string.almost);
                    // A full score of 100 drops the "almost" qualifier from the text.
                    if (vp_obj.PROFILEDET.PARTPREFMATCH.MATCHSCORE == 100) {
                        removeLast = "";
                    }

                    // The arguments are name, matched count, total count and qualifier, e.g. 7 of
                    // 10 with "almost".
                    String point1 = String.format(getResources().getString(R.string.match_score_content), profileName, String.valueOf(vp_obj.PROFILEDET.PARTPREFMATCH.MATCHSCORECOUNT), String.valueOf(vp_obj.PROFILEDET.PARTPREFMATCH.TOTALMATCHSCORECOUNT), removeLast);

                    IdealOnboardDemo(true, 0, score_parent, point1, "");
                    // Both flags are set, so this demo is shown at most once.
                    new PreferenceStore().setValue("ideal_matchscore", 1, new int[0]);
                    new PreferenceStore().setValue("ideal_matchscore_tapped", 1, new int[0]);
                }
            }
        }catch(Exception e){
            exe_track.TrackLog(e);
        }
    }
    // getPackageInfo throws NameNotFoundException when WhatsApp is not installed, which leads to
    // the toast below.
    private void openWhatsApp(String whPNumber,boolean pmFlag) {
        PackageManager pm = getActivity().getPackageManager();
        Intent sendIntent = new Intent(Intent.ACTION_VIEW);
        try {
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
            try {
                String msg = String.format(getResources().getString(R.string.chat_msg), profileMatriId, AppState.getInstance().getMemberMatriID());
                // The message is URL-encoded as UTF-8 so spaces and symbols survive in the query
                // string.
                String url = "https://api.whatsapp.com/send?phone=" + whPNumber + "&text=" + URLEncoder.encode(msg, "UTF-8");
                sendIntent.setPackage("com.whatsapp");
                sendIntent.setData(Uri.parse(url));
                // If no activity can handle the intent, nothing happens: no dialog is closed and
                // nothing is tracked.
                if (sendIntent.resolveActivity(pm) != null) {
                    // deleteDialog is cancelled only when pmFlag is true.
                    if(pmFlag) {
                        deleteDialog.cancel();
                    }
                    startActivity(sendIntent);
                    // The tracking call is made only after the chat has been started.
                    new VpCommonDet().callRMWhatsapptrack(profileMatriId, mListener);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (PackageManager.NameNotFoundException e) {
            Config.getInstance().showToast(getActivity(), Ainstance.getResources().getString(R.string.whatsApp_not_installed));
        }
    }

    private void reloadViewProfile() {
        vp_error_screen.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("DefaultLocale")
            @Override
            public void onClick(View view) {
                // Taps do nothing while offline.
                if(Config.getInstance().isNetworkAvailable()) {
                    Bundle data = new Bundle();
                    data.putInt("SearchbyId", 1038);
                    data.putString("MatriId", profileMatriId.toUpperCase());
                    // The reload path is taken only when the arguments carry viewprofile_prev_next
                    // and prev_next_check is false. Otherwise the home screen switches to tab
                    // 1017.
                    if (getArguments().getString("viewprofile_prev_next") != null && !prev_next_check) {
                        G fragmentTransaction = getActivity().getSupportFragmentManager().a();
                        ViewProfileFragment.this.onDestroy();
                        // Detach and re-attach this fragment to reload the profile
                        fragmentTransaction.b(ViewProfileFragment.this);
                        fragmentTransaction.a(ViewProfileFragment.this);
                        fragmentTransaction.a((String) null);
                        fragmentTransaction.a();
                    } else {
                        ((HomeScreen) Ainstance).callFromLefMenuToTabMenu(1017);
                    }
                }
            }
        });
    }

    // Copies the latest communication record into vp_obj so the profile reflects the new state
    // without a reload.
    private void savePMorEIResponse(CommunicationListResponse response){
        vp_obj.PROFILEDET.COMMUNICATIONACTION.ACTIONCONTENT=response.RECORDLIST.COMACTIONCONTENT;
        vp_obj.PROFILEDET.COMMUNICATIONACTION.COMINFOID=response.RECORDLIST.COMINFOID;
        vp_obj.PROFILEDET.COMMUNICATIONACTION.ACTIONTYPE=response.RECORDLIST.COMACTIONTYPE;
        vp_obj.PROFILEDET.COMMUNICATIONACTION.COMMUNICATIONDATE=response.RECORDLIST.COMDATE;
        vp_obj.PROFILEDET.COMMUNICATIONACTION.MESSAGECOMSTATUS=response.RECORDLIST.COMSTATUS;
        vp_obj.PROFILEDET.COMMUNICATIONACTION.PRIMARYACTION=response.RECORDLIST.COMMUNICATIONACTION.PRIMARYACTION;

        // SECONDARYACTION is replaced by a one-item list. setCommunicationvalue reads index 0 of
        // this list.
        ArrayList<ProfileResponse.ActionLabel> sarray=new ArrayList<>();
        sarray.add(response.RECORDLIST.COMMUNICATIONACTION.SECONDARYACTION);
        vp_obj.PROFILEDET.COMMUNICATIONACTION.SECONDARYACTION=sarray;

        vp_obj.PROFILEDET.COMMUNICATIONACTION.ACTIONHEADING=response.RECORDLIST.COMACTIONHEADING;
        vp_obj.PROFILEDET.COMMUNICATIONACTION.ACTIONTAG=response.RECORDLIST.COMACTIONTAG;
    }

    // Int extras always overwrite, becoming 0 when absent. String extras overwrite only when
    // present. Needs at least one SECONDARYACTION entry.
    private void setCommunicationvalue(Intent data, String pmresult) {
        vp_obj.PROFILEDET.COMMUNICATIONACTION.PRIMARYACTION.ID = data.getIntExtra("PrimaryId", 0);
        vp_obj.PROFILEDET.COMMUNICATIONACTION.SECONDARYACTION.get(0).ID = data.getIntExtra("SecondaryId", 0);
        if (data.getStringExtra("PrimaryLabel") != null)
            vp_obj.PROFILEDET.COMMUNICATIONACTION.PRIMARYACTION.LABEL = data.getStringExtra("PrimaryLabel");
        if (data.getStringExtra("SecondaryLabel") != null)
            vp_obj.PROFILEDET.COMMUNICATIONACTION.SECONDARYACTION.get(0).LABEL = data.getStringExtra("SecondaryLabel");
        vp_obj.PROFILEDET.COMMUNICATIONACTION.ACTIONTYPE = data.getIntExtra("ComActionType", 0);
        if (data.getStringExtra("ComActionTag") != null)
            vp_obj.PROFILEDET.COMMUNICATIONACTION.ACTIONTAG = data.getStringExtra("ComActionTag");
        if (data.getStringExtra("ComActionHeading") != null)
            vp_obj.PROFILEDET.COMMUNICATIONACTION.ACTIONHEADING = data.getStringExtra("ComActionHeading");
        if (data.getStringExtra("ComActionContent") != null)
            vp_obj.PROFILEDET.COMMUNICATIONACTION.ACTIONCONTENT = data.getStringExtra("ComActionContent");
        if (data.getStringExtra("ComDate") != null)
            vp_obj.PROFILEDET.COMMUNICATIONACTION.COMMUNICATIONDATE = data.getStringExtra("ComDate");
        // A non-null pmresult wins over any ComActionContent extra.
        if (pmresult != null)
            vp_obj.PROFILEDET.COMMUNICATIONACTION.ACTIONCONTENT = pmresult;
    }

    private void setEIPMdetails() {
        // Only "Y" (any case) counts as blocked. A blocked profile shows just the unblock
        // container.
        if (Block_Check != null && !Block_Check.equals("") && Block_Check.equalsIgnoreCase("Y")) {
            vp_subicons_container.setVisibility(View.GONE);
            vp_vsm_already_paid_user.setVisibility(View.GONE);
            vp_vsm_already_paid_user1.setVisibility(View.GONE);
            vp_subicons_container_paymen.setVisibility(View.GONE);
            vp_subicons_unblock_container.setVisibility(View.VISIBLE);
            tv_vp_innerlay_int_unblock_sub.setGravity(Gravity.CENTER);
            tv_vp_innerlay_int_unblock_sub.setOnClickListener(this);
        } else {
            vp_subicons_unblock_container.setVisibility(View.GONE);
            mail_to_message = (int) new PreferenceStore().getValue("MAILTOMESSAGE", 0);
            String gender_his = getResources().getString(R.string.his);
            // A male member sees "her", and any other member sees "his".
            if (UiHelper.isMemberGenderIgnoreCase("M")) {
                gender_his = getResources().getString(R.string.her);
            }

            // Member type "P" gets the single-click mail action. Others get yes/no buttons only
            // when ACTIONBUTTONENABLE is 1, and the icon row otherwise.
            if (UiHelper.isMemberType("P")) {
                singleclick.setVisibility(View.VISIBLE);
                vp_no_btn.setVisibility(View.VISIBLE);
                tv_snd_mail_sub.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_xsmall));
                vp_no_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.reg_common_12sp));
                vp_no_btn.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                iv_vp_no.setVisibility(View.GONE);
                tv_vp_innerlay_int_mail_sub.setVisibility(View.GONE);
                vp_yes_btn.setVisibility(View.GONE);
                if (mail_to_message == 1) {
                    // To show mail_to_message text.
                    action_singleclick.setText(R.string.mail_to_message_text);
                } else {
                    action_singleclick.setText(R.string.srch_basic_mail);
                }
            } else {
                singleclick.setVisibility(View.GONE);
                VpCommonDet.mFromShortlist = false;
                if (vp_obj.PROFILEDET.OTHERINFO.ACTIONBUTTONENABLE == 1) {
                    vp_yes_btn.setVisibility(View.VISIBLE);
                    vp_no_btn.setVisibility(View.VISIBLE);
                    iv_vp_no.setVisibility(View.GONE);
                    tv_vp_innerlay_int_mail_sub.setVisibility(View.GONE);
                } else {
                    vp_yes_btn.setVisibility(View.GONE);
                    vp_no_btn.setVisibility(View.GONE);
                    iv_vp_no.setVisibility(View.VISIBLE);
                    tv_vp_innerlay_int_mail_sub.setVisibility(View.VISIBLE);
                }
            }
            // English locale may use the stored bottom text; other locales always use the localized string.
            if (Constants.getcurrentlocaleofdevice(1).equals("en")) {
                AppState.getInstance().vp_btm_txt = (String) UiHelper.buildParamAlt("RememberPassword", "VP_BTM_TXT", "");
                // An empty stored text falls back to the localized string.
                if (AppState.getInstance().vp_btm_txt.equals("")) {
                    AppState.getInstance().vp_btm_txt = String.format(getResources().getString(R.string.like_profile), gender_his);
                }
            } else {
                AppState.getInstance().vp_btm_txt = String.format(getResources().getString(R.string.like_profile), gender_his);
            }
            tv_snd_mail_sub.setText(AppState.getInstance().vp_btm_txt);
            tv_vp_innerlay_int_mail_sub.setOnClickListener(this);
            iv_vp_no.setOnClickListener(this);
            action_singleclick.setOnClickListener(this);
            singleclick.setOnClickListener(this);
            action_compose.setOnClickListener(this);
        }
    }

    // Marks the matching request flag as "1". Codes not listed leave REQUESTINFO unchanged.
    private void setRequestSentSuccefullyValue(int reqType) {
        switch (reqType) {
            case 4:
                vp_obj.PROFILEDET.REQUESTINFO.GOTHRAREQUEST = "1";
                break;
            case 10:
                vp_obj.PROFILEDET.REQUESTINFO.ANCESTRALORIGINREQUEST = "1";
                break;
            case 5:
                vp_obj.PROFILEDET.REQUESTINFO.STARRAASIREQUEST = "1";
                break;
            case 7:
                vp_obj.PROFILEDET.REQUESTINFO.EDUCATIONDETAILREQUEST = "1";
                break;
            case 8:
                vp_obj.PROFILEDET.REQUESTINFO.OCCUPATIONDETAILREQUEST = "1";
                break;
            case 9:
                vp_obj.PROFILEDET.REQUESTINFO.ANNUALINCOMEREQUEST = "1";
                break;
            case 11:
                vp_obj.PROFILEDET.REQUESTINFO.ABOUTFAMILYREQUEST = "1";
                break;
            case 3:
                vp_obj.PROFILEDET.REQUESTINFO.SMOKINGHABITSREQUEST = "1";
                break;
            case 2:
                vp_obj.PROFILEDET.REQUESTINFO.DRINKINGHABITSREQUEST = "1";
                break;
            case 1:
                vp_obj.PROFILEDET.REQUESTINFO.EATINGHABITSREQUEST = "1";
                break;
            default:
                break;
        }
    }


    // Tints all four compound drawables and skips empty slots. SRC_IN keeps each drawable's shape
    // and replaces its colours with the given one.
    private void setTextViewDrawableColor(TextView textView, int color) {

        try {
            for (Drawable drawable : textView.getCompoundDrawables()) {
                if (drawable != null) {
                    drawable.setColorFilter(new
                            PorterDuffColorFilter(a_2.a(textView.getContext(),
                            color), PorterDuff.Mode.SRC_IN));
                }
            }
        } catch (Exception e) {
        }
    }

    // Only one interest toast can be pending. If a tag is still set from an earlier send,
    // call_EI_Info runs now for profileMatriId and the earlier delayed runnable is cancelled, so
    // it cannot fire a second time.
    private void showEIUndo(int i) {
        final String receiverid= profileMatriId;
        if (toastRoot.getTag() != null) {
        call_EI_Info(receiverid);
            if(eiunRunnable!=null) {
                eiunHandler.removeCallbacks(eiunRunnable);
            }
        }
        my_pm_undo.setVisibility(View.GONE);
        // 1 shows the undo link, 2 hides it, and any other value leaves its visibility as it was.
        if(i==1)
            my_ei_undo.setVisibility(View.VISIBLE);
        if(i==2)
            my_ei_undo.setVisibility(View.GONE);
        View_undo.setVisibility(View.GONE);
        // The tag marks a pending toast. The delayed runnable calls call_EI_Info only if the tag
        // is still set when it runs.
        toastRoot.setTag(receiverid);
        notes_comm_flag=false;
        // Names longer than 10 characters are cut to 10 plus "...", so "Alexandrina Rose" becomes
        // "Alexandrin...".
        if (profileName.length() > 10) {
            UiHelper.setFormattedHtmlText(mContext.getResources().getString(R.string.Int_sent), new Object[]{profileName.substring(0, 10) + "..."}, my_ei_result);
        } else {
            UiHelper.setFormattedHtmlText(mContext.getResources().getString(R.string.Int_sent), new Object[]{profileName}, my_ei_result);
        }
        toastRoot.setVisibility(View.VISIBLE);
        eiunRunnable = new Runnable() {
            @Override
            public void run() {
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                toastRoot.setVisibility(View.GONE);
                    if (toastRoot.getTag() != null) {
                        call_EI_Info(receiverid);
                    }
            }
        };
        // The toast stays for 4000 ms before the runnable hides it.
        eiunHandler.postDelayed(eiunRunnable, 4000);
    }

    // profileMatriId, mListener and Block_Check here are the parameters and hide the fields of the
    // same name. Only the listener calls below name the field explicitly.
    private void showBlockIgnoreAlert(final int ReqType, final Intent intent, String message, final String block_ignore, final String profileMatriId, final ResponseListener mListener, final String Block_Check) {
        n_2.a_2 builder = new n_2.a_2(Ainstance, R.style.MyAlertDialogStyle);

        builder.a.f = Ainstance.getString(R.string.app_name);

        builder.a.h = Constants.fromAppHtml(message);
        builder.a.r = false;
        builder.a(Ainstance.getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int arg1) {
                dialog.cancel();
            }
        });

        builder.b(Ainstance.getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int arg1) {
                // The yes action is posted to a Handler, so it runs after the click callback
                // returns.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        // A "Y" block flag (any case) means unblock through the VP service, with
                        // 1262 as the request type.
                        if(Block_Check !=null && Block_Check.equalsIgnoreCase("Y")){
                            Bundle inputMap = UiHelper.createBundle("urlConstant", "unblock_profile");
                            inputMap.putString("UnBlockMatriId", profileMatriId);
                            new VpCommonDet().callVPService(inputMap, 1262, ViewProfileFragment.this.mListener);
                        }else {
                            intent.putExtra("Block_Ignore", block_ignore);
                            // 1134 clears the ignored state locally before opening the activity.
                            // Its result comes back with request code 1134.
                            if (ReqType == 1134) {
                                vp_obj.PROFILEDET.OTHERINFO.IGNORED = "N";
                                ignored_profile = "N";
                                Ignore_Check="N";
                                startActivityForResult(intent, 1134);
                            } else {
                                StringBuilder urlBuilder = new StringBuilder();
                                // The path is the matri id step with "~", followed by the app
                                // version code.
                                UiHelper.appendMatriIdThenString(urlBuilder, "~");
                                Call<GenericResponse> call = RetroApiCall.unblockfromChat(urlBuilder.append(Constants.APPVERSIONCODE).toString(),
                                        Constants.constructApiUrlMap(Constants.UnBlockUsers(1134, profileMatriId, block_ignore)));
                                ApiClient.getInstance().enqueue(call, ViewProfileFragment.this.mListener, 1134);
                                // The call is also kept in pendingCalls besides being enqueued.
                                ApiClient.pendingCalls.add(call);
                            }

                        }
                        // The menu is rebuilt after either branch, so its items follow the new
                        // block or ignore state.
                        Ainstance.invalidateOptionsMenu();
                    }
                });
            }
        });

        final n_2 alertDialog = builder.a();
        try {
            alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface arg0) {
                    alertDialog.a(DialogInterface.BUTTON_POSITIVE).setTextColor(a_2.a(getActivity().getApplicationContext(), R.color.theme_orange));
                    alertDialog.a(DialogInterface.BUTTON_NEGATIVE).setTextColor(a_2.a(getActivity().getApplicationContext(), R.color.mat_font_subtitle));
                }
            });
            // A failure to show the dialog is logged, not thrown.
            alertDialog.show();
        }catch(Exception ee){
            ExceptionTrack.getInstance().TrackLog(ee);
        }
    }

}
