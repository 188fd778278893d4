package com.seldenor.newviewprofile;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.Show_Common_Alert_Dialog;
import com.seldenor.safematrimony.ReportAbuseActivity;
import com.seldenor.search.SearchResultFragment;
import com.google.gson.reflect.TypeToken;

import app.api.ApiClient;
import app.api.ResponseListener;
import java.util.ArrayList;
import java.util.List;
import app.model.ProfileResponse;
import model.SimilarProfilesResponse;
import app.model.WhoViewedResponse;
import storage.PreferenceStore;
import app.util.UiHelper;

@SuppressLint({"SimpleDateFormat", "NewApi"})
public class ViewProfileFragment extends Fragment implements ResponseListener, VPRequestListener, View.OnClickListener, ViewProfileActivity.moveVoiceInterface  ,FragmentCommunicator {
    public Activity Ainstance;
    public int COMMUNICATION_ID;
    public String Horo_Check;
    public TextView View_undo;
    public TextView abt_my_fmly;
    public NestedScrollView customScroll;
    public EditText editText_notes;
    public boolean mAudioPerBool;
    public Context mContext;
    public int mail_to_message;
    public RecyclerView mav_recycler;
    public MemberAlsoViewedAdapter memberAlsoViewedAdapter;
    public LinearLayout memberalsoviewed_container;
    public Menu menu;
    public TextView my_ei_result;
    public TextView my_ei_undo;
    public TextView my_pm_undo;
    public Handler pmunHandler;
    public Runnable pmunRunnable;
    public ImageView pref_part_img;
    public String profileMatriId;
    public String profileName;
    public String requestType;
    public Handler requestunHandler;
    public Runnable requestunRunnable;
    public boolean similarApiCall;
    public SimilarProfileAdapter similarProfileAdapter;
    public LinearLayout toastRoot;
    public View view;
    public ProfileResponse vp_obj;
    public RelativeLayout vp_secsubicons;
    public TextView vp_viewcmmn_pending_action;
    public TextView vp_viewcmmn_primary_action;
    public TextView vp_viewcmmn_secondary_action;
    public boolean menu_visible = false;
    public ArrayList<SimilarProfilesResponse.MatchProfile> viewSimilarProfileList = new ArrayList<>();
    public ArrayList<WhoViewedResponse.ViewedProfile> memberAlsoViewedProfileList = new ArrayList<>();
    public ArrayList<SimilarProfilesResponse.MatchProfile> viewSimilarmavProfileList = new ArrayList<>();
    public int request_callback_undo = 0;
    public ExceptionTrack exe_track   = ExceptionTrack.getInstance();
    public String vp_phone_hidden = "N";
    public String vp_phone_number = null;
    public String Block_Check = "N";
    public String Ignore_Check = "N";
    public boolean fromparentcontact = false;
    public ResponseListener mListener = this;
    public int VSStartLimit = 0;
    public int mavsimilarprofshown = 0;
    public boolean saveNotes_flag = false;
    public boolean notes_comm_flag = true;

    // Renders the opinions from start_pos up to but not including end_pos; end_pos must not exceed
    // the list size. Earlier children are removed first, so repeated calls replace the content.
    private void showEqualityView(ProfileResponse profile, LinearLayout view, int start_pos, int end_pos) {
        view.removeAllViews();
        float textSize = getResources().getDimension(R.dimen._13sp);
        int textColor = ContextCompat.getColor(Ainstance, R.color.Printout_Text);
        for (int i = start_pos; i < end_pos; i++) {
            ProfileResponse.OpinionAnswer answer = profile.PROFILEDET.EQUALITY.CHOSENOPINIONS.get(i);

            TextView eq_txt = new TextView(getActivity());
            eq_txt.setText(answer.ANS);
            // getDimension already returns pixels, so the size is set in PX units to avoid scaling
            // it a second time.
            eq_txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            eq_txt.setTextColor(textColor);
            eq_txt.setPadding(5, 8, 5, 8);
            eq_txt.setCompoundDrawablePadding(20);
            eq_txt.setGravity(Gravity.CENTER_VERTICAL);

            int img;
            // IMG values "1" to "9" pick an icon; any other value gives 0, which leaves the text
            // without a drawable. A null IMG throws in the switch.
            switch (answer.IMG) {
                case "1":
                    img = R.drawable.equality_1;
                    break;
                case "2":
                    img = R.drawable.equality_2;
                    break;
                case "3":
                    img = R.drawable.equality_3;
                    break;
                case "4":
                    img = R.drawable.equality_4;
                    break;
                case "5":
                    img = R.drawable.equality_5;
                    break;
                case "6":
                    img = R.drawable.equality_6;
                    break;
                case "7":
                    img = R.drawable.equality_7;
                    break;
                case "8":
                    img = R.drawable.equality_8;
                    break;
                case "9":
                    img = R.drawable.equality_9;
                    break;
                default:
                    img = 0;
            }
            eq_txt.setCompoundDrawablesWithIntrinsicBounds(img, 0, 0, 0);
            view.addView(eq_txt);
        }
    }

    private void showKeyboard() {
        // The view takes focus first because the soft keyboard opens only for the focused view.
        editText_notes.requestFocus();
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText_notes, 0);
    }

    private void showPMUndo(){
        final String receiver = profileMatriId;
        String toastTxt;
        if(toastRoot.getTag() != null){
            // A pending undo toast is committed right away and its timer is cancelled, so two
            // delayed commits never run for the same banner.
            call_PM_Info(receiver);
            if(pmunRunnable != null)
                pmunHandler.removeCallbacks(pmunRunnable);
        }
        my_pm_undo.setVisibility(View.VISIBLE);
        my_ei_undo.setVisibility(View.GONE);
        View_undo.setVisibility(View.GONE);
        toastRoot.setTag(receiver);
        notes_comm_flag = false;
        if(mail_to_message==1){
            toastTxt = getResources().getString(R.string.Msg_Sent);
        } else {
            // Positional placeholder; String.format ignores unused extra arguments.
            toastTxt = "Mail sent to %1$s";
        }

        // Names over 10 characters go through appendSubstring with 0, 10 and "..."; a name of
        // exactly 10 is shown unchanged. profileName must not be null.
        if(profileName.length() > 10) {
            my_ei_result.setText(String.format(toastTxt, UiHelper.appendSubstring(profileName, 0, 10, new StringBuilder(), "...")));
        } else {
            my_ei_result.setText(String.format(toastTxt, profileName));
        }
        toastRoot.setVisibility(View.VISIBLE);
        // The commit runs only if the toastRoot tag is still set when the timer fires, so clearing
        // the tag within the 4 second window stops the call.
        pmunRunnable = new Runnable() {
            @Override
            public void run() {
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                toastRoot.setVisibility(View.GONE);
                if(toastRoot.getTag()!=null)
                    call_PM_Info(receiver);
            }
        };

        // Similar profiles are requested only while no adapter exists, with paging reset to the
        // first page.
        if (similarProfileAdapter == null && !VpCommonDet.mFromshortlistNotify) {
            if (viewSimilarProfileList != null) {
                viewSimilarProfileList.clear();
            }
            VSStartLimit = 0;
            similarApiCall = false;
            viewSimilarRequest();
        }

        // 4000 ms is the whole undo window shown to the user.
        pmunHandler.postDelayed(pmunRunnable, 4000L);
    }

    private void show_menu(){
        // menu must already be set when this runs.
        MenuItem horoscope_menu = menu.findItem(R.id.vp_horoscope);
        MenuItem block_menu = menu.findItem(R.id.vp_block_unblock);
        // Block and ignore status are refreshed before the flags below are read.
        checkblockIgoneStatus();
        // A null or any value other than "Y" counts as not blocked, giving BLOCK_CHAT 2; blocked
        // gives 1.
        if(Block_Check != null && Block_Check.equals("Y")){
            block_menu.setTitle(getString(R.string.vp_profile_unblock));
            AppState.getInstance().BLOCK_CHAT = 1;
        } else {
            block_menu.setTitle(getString(R.string.vp_profile_block));
            AppState.getInstance().BLOCK_CHAT = 2;
        }
        if( Horo_Check != null && Horo_Check.equals("Y")){
            horoscope_menu.setTitle(getString(R.string.view_horoscope));
        } else {
            horoscope_menu.setTitle(getString(R.string.request_horoscope));
        }


        if(menu != null){
            menu.findItem(R.id.vp_horoscope).setEnabled(true);
            menu.findItem(R.id.vp_sms).setEnabled(true);
            menu.findItem(R.id.vp_ignore).setEnabled(true);
            if(Ignore_Check != null && Ignore_Check.equals("Y")){
                menu.findItem(R.id.vp_ignore).setTitle(getString(R.string.remove_ignore_txt));
            } else
                menu.findItem(R.id.vp_ignore).setTitle(getString(R.string.ignore_txt));
            menu.findItem(R.id.vp_block_unblock).setEnabled(true);
            menu.findItem(R.id.vp_report).setEnabled(true);
            menu.findItem(R.id.vp_share).setEnabled(true);
            menu.findItem(R.id.vp_safe_matrimony).setEnabled(true);
            menu.findItem(R.id.vp_notes).setEnabled(true);
            if(saveNotes_flag)
                menu.findItem(R.id.vp_notes).setIcon(R.drawable.notes_yellow);
            else
                menu.findItem(R.id.vp_notes).setIcon(R.drawable.notes_normal);
        }
    }

    private void showsimilarmemberalsoviewed() {

        try {
            if (viewSimilarmavProfileList != null && viewSimilarmavProfileList.size() > 0) {
                // Convert the similar profiles into member-also-viewed items through JSON
                String jsonArray = ApiClient.getInstance().getGson().toJson(viewSimilarmavProfileList);
                // The round trip through JSON copies only fields whose names match in
                // ViewedProfile; other fields are dropped.
                memberAlsoViewedProfileList = ApiClient.getInstance().getGson().fromJson(jsonArray, new TypeToken<List<WhoViewedResponse.ViewedProfile>>() {
                }.getType());
                // The adapter is built only once; later calls only refresh it, and any exception
                // is logged while the container keeps its current visibility.
                if (memberAlsoViewedProfileList.size() > 0 && memberAlsoViewedAdapter == null) {
                    mavsimilarprofshown = 1;
                    memberalsoviewed_container.setVisibility(View.VISIBLE);
                    memberAlsoViewedAdapter = new MemberAlsoViewedAdapter(Ainstance, memberAlsoViewedProfileList, ViewProfileFragment.this);
                    mav_recycler.setAdapter(memberAlsoViewedAdapter);
                    memberAlsoViewedAdapter.VIEWMOREAVAILABLE = false;
                    ViewGroup.LayoutParams params = mav_recycler.getLayoutParams();
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    // Fixed height of 280 dp, converted to pixels for the current screen.
                    params.height = SearchResultFragment.convertDipToPixels(280.0F, getActivity());
                    mav_recycler.setLayoutParams(params);
                    customScroll.setSmoothScrollingEnabled(true);

                    memberAlsoViewedAdapter.notifyDataSetChanged();

                }
                else if(memberAlsoViewedAdapter != null && memberAlsoViewedProfileList.size() > 0){
                    memberAlsoViewedAdapter.VIEWMOREAVAILABLE = false;
                    memberAlsoViewedAdapter.notifyDataSetChanged();
                }else{
                    memberalsoviewed_container.setVisibility(View.GONE);
                }
            } else {
                memberalsoviewed_container.setVisibility(View.GONE);
            }
        }
        catch (Exception e){
            exe_track.TrackLog(e);
        }
    }

    private void unblockLayoutChange() {
        // Each child's alpha is restored before the container's, and the three actions get their
        // click listeners back.
        for (int i = 0; i < vp_secsubicons.getChildCount(); i++) {
            View child = vp_secsubicons.getChildAt(i);
            child.setAlpha(1f);
        }
        vp_secsubicons.setBackgroundColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.bm_unblock_communication));
        vp_secsubicons.setAlpha(1f);
        vp_viewcmmn_secondary_action.setEnabled(true);
        vp_viewcmmn_primary_action.setEnabled(true);
        vp_viewcmmn_pending_action.setEnabled(true);
        vp_viewcmmn_secondary_action.setOnClickListener(this);
        vp_viewcmmn_pending_action.setOnClickListener(this);
        vp_viewcmmn_primary_action.setOnClickListener(this);
    }

    // Only options 1, 2, 3 and 6 write a flag; any other value writes nothing. Ancestral origin is
    // stored as "Y", the rest as "1".
    private void updateSharedPref(int opt) {
        if (opt == 1)
            new PreferenceStore("RememberPassword").putValue("Smoking", "1", new int[0]);
        else if (opt == 2)
            new PreferenceStore("RememberPassword").putValue("Drinking", "1", new int[0]);
        else if (opt == 3)
            new PreferenceStore("RememberPassword").putValue("Eating", "1", new int[0]);
        else if (opt == 6)
            new PreferenceStore("RememberPassword").putValue("AncestralOrigin", "Y", new int[0]);
    }

    private void viewCommunicationDialogActivity() {
        // With no network nothing happens and the user is not told.
        if (Config.getInstance().isNetworkAvailable()) {

            switch (COMMUNICATION_ID) {
                case 1:
                case 4:
                case 6:
                case 7:
                case 11:
                case 22:
                case 25:
                case 32:
                case 33:
                case 38:
                case 39:
                case 1200:
                case 1201:
                case 1202:
                case 1203:
                case 1204:
                case 1205:
                case 1206:
                case 1207:
                    // All of these IDs share the same dialog flow with request code 2; IDs not
                    // listed in this switch are ignored.
                    new VpCommonDet().chooseGAType(COMMUNICATION_ID);
                    callIntentForResult(2, profileMatriId,
                            profileName,
                            pref_part_img,
                            vp_phone_hidden, "", COMMUNICATION_ID,0,true);
                    break;
                case 20:
                    AnalyticsManager.sendEvent("AddPhoto", "ViewProfile", "Click");
                    new VpCommonDet().AddPhotoDialog(getActivity(), profileMatriId);
                    break;
                case 23:
                    AnalyticsManager.sendEvent("Add My Horoscope", "ViewProfile", "Click");
                    callEditProfile(1);
                    break;

                case 13:
                    callViewPhone("50");
                    break;

                case 21:
                    callEnlargePhoto();
                    break;
                case 24:
                    callViewHoroscope();
                    break;
                case 36:
                    callEditProfile(2);
                    break;
            }
        }
    }

    @Override
    public void InvokeRequestDialog(String msg, String reqType, final View img) {
        // A blocked profile only gets a toast; no request or undo banner is started.
        if (vp_obj.PROFILEDET.OTHERINFO.BLOCKED != null && vp_obj.PROFILEDET.OTHERINFO.BLOCKED.equals("Y")) {
            Toast.makeText(getActivity(),Constants.fromAppHtml(getResources().getString(R.string.unblock_send_request)),Toast.LENGTH_SHORT).show();
        } else {
            // toastRoot's tag is shared with the message undo flow; here it holds the request type
            // of the pending request, which is committed at once before the new one replaces it.
            if (toastRoot.getTag() != null) {
                call_Request_Info(toastRoot.getTag().toString());
                request_callback_undo = 0;
                if (requestunRunnable != null)
                    requestunHandler.removeCallbacks(requestunRunnable);
            }
            requestType = reqType;
            new VpCommonDet().changeContent(Ainstance, requestType, 1, img);
            toastRoot.setVisibility(View.VISIBLE);
            toastRoot.setTag(requestType);
            my_ei_result.setText(msg);
            // The image view is kept on the result text so the pending request can be traced back
            // to its view.
            my_ei_result.setTag(img);
            // 3 marks a request undo as pending; every commit path sets it back to 0.
            request_callback_undo = 3;
            requestunRunnable = new Runnable() {
                @Override
                public void run() {
                    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                    toastRoot.setVisibility(View.GONE);
                    if (toastRoot.getTag() != null) {
                        call_Request_Info(toastRoot.getTag().toString());
                        request_callback_undo = 0;
                    }
                }
            };
            requestunHandler.postDelayed(requestunRunnable, 4000L);
        }
    }

    public void disableBlur(){
        abt_my_fmly.setVisibility(View.VISIBLE);
        abt_my_fmly.setBackground(null);
        LinearLayout.LayoutParams textViewparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        abt_my_fmly.setLayoutParams(textViewparams);
        abt_my_fmly.setPadding(25, 10, 10, 10);
        abt_my_fmly.setText(vp_obj.PROFILEDET.FAMILYINFO.ABOUTFAMILY);
        // Records that the family text has been shown in full.
        new PreferenceStore("RememberPassword").putValue("AboutFamily", "1", new int[0]);
    }

    @Override
    public void menuFragmentCommunicator(int option) {
        // 0 is ignored, and no option acts unless the menu is visible.
        if (option == 0) {
            return;
        }
        if (menu_visible) {
            switch (option) {
                case -5:
                    // The unblock call, service id 1262, is posted to run on a later pass of this
                    // thread's looper rather than inline.
                    Handler handler = new Handler();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Bundle bundle = UiHelper.createBundle("urlConstant", "unblock_profile");
                            bundle.putString("UnBlockMatriId", profileMatriId);
                            new VpCommonDet().callVPService(bundle, 1262, mListener);
                        }
                    });
                    break;
                case 1:
                    callViewHoroscope();
                    break;
                case 2:
                    // Only members of type "P" open SMS directly; everyone else gets the upgrade
                    // dialog.
                    if (UiHelper.isMemberType((Object) "P")) {
                        callSMSActivity();
                    } else {
                        String Displaymsg = getString(R.string.to_send_an_sms, profileName) + " "
                                + getString(R.string.upgrade_membership);
                        InvokeCommonDialog(vp_phone_number, profileMatriId, profileName, pref_part_img,
                                Displaymsg, false, fromparentcontact, "");
                    }
                    break;
                case 3:
                    // IGNORED is compared without case; a null value throws. Flag 1 asks to remove
                    // the ignore, 0 asks to add it.
                    if (vp_obj.PROFILEDET.OTHERINFO.IGNORED.equalsIgnoreCase("Y")) {
                        StringBuilder confirmTxt = new StringBuilder()
                                .append(Ainstance.getResources().getString(R.string.rem_ignore_confirm_txt))
                                .append("<Font color='#4ab883'> ").append(profileMatriId).append(" </Font>");
                        Show_Common_Alert_Dialog.setIgnoreAlert(
                                Ainstance,
                                UiHelper.appendStringRes(Ainstance, R.string.rem_frm_ignore_confirm_txt, confirmTxt),
                                mListener, profileMatriId, 1
                        );
                    } else {
                        Show_Common_Alert_Dialog.setIgnoreAlert(
                                Ainstance,
                                UiHelper.appendAll(new StringBuilder()
                                        .append(Ainstance.getResources().getString(R.string.ignore_confirm_txt))
                                        .append("<Font color='#4ab883'> "), profileMatriId, " </Font> ?"),
                                mListener, profileMatriId, 0
                        );
                    }
                    break;
                case 4:
                    // Browse to report abuse page
                    Intent goRptAbuse = new Intent( BmAppstate.getInstance().getContext(), ReportAbuseActivity.class);
                    // Concatenating with "" turns a null ID into the text "null".
                    goRptAbuse.putExtra("FRM_VIEWPROFILE_MATRIID", "" + profileMatriId);
                    startActivity(goRptAbuse);
                    break;
                case 5:
                    Show_Common_Alert_Dialog.setBlockAlert(
                            Ainstance,
                            UiHelper.appendAll(new StringBuilder()
                                    .append(Ainstance.getResources().getString(R.string.block_confirm_txt))
                                    .append("<Font color='#4ab883'> "), profileName, " </Font> ?"),
                            mListener, profileMatriId
                    );
                    break;
                case 6:
                    new VpCommonDet().vpshareProfile(getActivity(), vp_obj);
                    break;
            }
        }
    }

    @Override
    public void moveActivity() {
        if(!mAudioPerBool) {
            moveVoiceCallActivity();
        }
    }

}
