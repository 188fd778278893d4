package com.seldenor.search;

import RetrofitBase.BmApiInterface;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.AllowPhotoListener;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.GAVariables;
import com.seldenor.home.BaseActivity;
import com.seldenor.photo.PhotoViewer;
import com.seldenor.socketchat.SocketChatWindow;
import com.seldenor.viewprofile.ShortlistDialogActivity;

import app.api.ApiClient;
import app.api.ResponseListener;

import app.params.ApiUrlBuilder;

import app.util.UiHelper;

import java.util.ArrayList;
import app.model.ProfileSummary;
import app.model.GenericResponse;

import app.state.ByWhomConstants;

import app.prefs.PreferenceStore;

import retrofit2.Call;

public class SearchResultActivity extends BaseActivity implements ResponseListener, AllowPhotoListener,
        SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener {
    public SearchActivityAdapter SearchResAdapter;
    public static boolean IsLongPressListener=false;
    public int Viewedpos;
    public boolean pull_touch_control = true;
    public String blocked_profile = null;
    public String ignored_profile = null;
    /**
     * 0 when the block/ignore prompt came from the photo flow, 1134 when it came from the
     * shortlist flow.
     */
    public int ReqType = 0;
    public BmApiInterface RetroApiCall = (BmApiInterface) UiHelper.createService(BmApiInterface.class);
    public ResponseListener mSearchListener = this;
    public static ExceptionTrack exceptiontrack;
    public int temp_position;
    public boolean network_error_check = false;
    public Intent unblock_intent;
    /**
     * Holds a removed profile together with its former list index, so an undo can put it back
     * where it was.
     */
    static class SearchProfileAndPosition {
        public ProfileSummary profile;
        public int position;

        public SearchProfileAndPosition(ProfileSummary profile, int position) {
            this.profile = profile;
            this.position = position;
        }
    }

    public String Title;
    public String Activity_name = "SEARCH RESULTS";
    public LinearLayout Search_ProgressBar;
    public LinearLayout Search_frame;
    public LinearLayout TryAgain;
    public LinearLayout tryagain_button_search;
    public LinearLayout ei_toast;
    public SearchProfileAndPosition ViewPoPupList;
    public TextView my_ei_result;


    public void InvokeChat(ProfileSummary ceo, ImageView image, int position, final Activity context) {
        try {
            Intent intent; // START SOC CHAT
            // Nothing happens while pull_touch_control is false.
            if (pull_touch_control) {
                // Members of type "P" can open chat only when getChatEnable() is 2. Every other
                // member type always opens it, marked with FreeMemberChatTrail=1.
                if (AppState.getInstance().getMemberType().equals("P")) {
                    if (AppState.getInstance().getChatEnable() == 2) {
                        intent = new Intent(context, SocketChatWindow.class);
                        intent.putExtra("MemID", ceo.MATRIID);
                        intent.putExtra("MemName", ceo.NAME);
                        if (ceo.PHOTOAVAILABLE.equalsIgnoreCase("Y")) // FOR PHOTO IMPLEMENTATION
                            if (ceo.PHOTOPROTECTED.equalsIgnoreCase("N")) {
                                intent.putExtra("MemPhoto", ceo.THUMBNAME);// FOR PHOTO IMPLEMENTATION
                            }
                        // Protected photos ("Y" or "C") still pass the thumbnail, with blur_value
                        // "1" so the chat window can blur it. "N" passes it unblurred.
                        if (ceo.PHOTOAVAILABLE.equalsIgnoreCase("Y"))
                            if (ceo.PHOTOPROTECTED.equalsIgnoreCase("Y") || ceo.PHOTOPROTECTED.equalsIgnoreCase("C")) {
                                intent.putExtra("MemPhoto", ceo.THUMBNAME);
                                intent.putExtra("blur_value", "1");
                            }
                        intent.putExtra("MemAge", ceo.AGE);
                        // City text: INDIA gives the city alone, USA gives the city plus ", USA"
                        // (e.g. "Austin" becomes "Austin, USA"), and any other country gives just
                        // the country name.
                        if (ceo.COUNTRY.equalsIgnoreCase("INDIA"))
                            intent.putExtra("MemCity", ceo.CITY);
                        else if (ceo.COUNTRY.equalsIgnoreCase("USA")) {
                            intent.putExtra("MemCity", ceo.CITY + ", USA");
                        } else
                            intent.putExtra("MemCity", ceo.COUNTRY);
                        intent.putExtra("BLOCKED", ceo.BLOCKED);
                        intent.putExtra("IGNORED", ceo.IGNORED);
                        context.startActivity(intent);
                    }
                } else {
                    intent = new Intent(context, SocketChatWindow.class);
                    intent.putExtra("MemID", ceo.MATRIID);
                    intent.putExtra("MemName", ceo.NAME);
                    if (ceo.PHOTOAVAILABLE.equalsIgnoreCase("Y")) // FOR PHOTO IMPLEMENTATION
                        if (ceo.PHOTOPROTECTED.equalsIgnoreCase("N")) {
                            intent.putExtra("MemPhoto", ceo.THUMBNAME);// FOR PHOTO IMPLEMENTATION
                        }
                    if (ceo.PHOTOAVAILABLE.equalsIgnoreCase("Y"))
                        if (ceo.PHOTOPROTECTED.equalsIgnoreCase("Y") || ceo.PHOTOPROTECTED.equalsIgnoreCase("C")) {
                            intent.putExtra("MemPhoto", ceo.THUMBNAME);
                            intent.putExtra("blur_value", "1");
                        }
                    intent.putExtra("MemAge", ceo.AGE);
                    if (ceo.COUNTRY.equalsIgnoreCase("INDIA"))
                        intent.putExtra("MemCity", ceo.CITY);
                    else if (ceo.COUNTRY.equalsIgnoreCase("USA")) {
                        intent.putExtra("MemCity", ceo.CITY + ", USA");
                    } else
                        intent.putExtra("MemCity", ceo.COUNTRY);
                    intent.putExtra("BLOCKED", ceo.BLOCKED);
                    intent.putExtra("IGNORED", ceo.IGNORED);
                    intent.putExtra("FreeMemberChatTrail",1);
                    context.startActivity(intent);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            SearchResultActivity.exceptiontrack.TrackLog(ex);
        }
    }

    public void PhotoInvoke(final int profile_position, ImageView image, Activity context) {
        Intent intent;    //START PHOTO
        try {
            if (pull_touch_control) {
                temp_position = profile_position;
                // There are three outcomes. An available, unprotected photo opens PhotoViewer
                // (result code 1078). No photo at all offers a photo request. An available but
                // protected photo falls through to the profile view.
                if (AppState.getInstance().Basiclist.get(profile_position).PHOTOPROTECTED.equals("N") &&
                        AppState.getInstance().Basiclist.get(profile_position).PHOTOAVAILABLE.equals("Y")) {
                    intent = new Intent(context, PhotoViewer.class);
                    intent.putExtra("MatriId", AppState.getInstance().Basiclist.get(profile_position).MATRIID);
                    intent.putExtra("Horo_Protected", AppState.getInstance().Basiclist.get(profile_position).PHOTOPROTECTED);
                    intent.putExtra("page_type", 1078);
                    intent.putExtra("LASTLOGIN", AppState.getInstance().Basiclist.get(profile_position).LASTLOGIN);
                    intent.putExtra("LastCommunication", AppState.getInstance().Basiclist.get(profile_position).LASTCOMMUNICATION);
                    intent.putExtra("LastCommunicationDate", AppState.getInstance().Basiclist.get(profile_position).LASTCOMMUNICATIONDATE);
                    intent.putExtra("Member_Name", AppState.getInstance().Basiclist.get(profile_position).NAME);
                    intent.putExtra("ONLINESTATUS", AppState.getInstance().Basiclist.get(profile_position).ONLINESTATUS);
                    intent.putExtra("Blocked", AppState.getInstance().Basiclist.get(profile_position).BLOCKED);
                    intent.putExtra("ShortlistProfileCheck", AppState.getInstance().Basiclist.get(profile_position).PROFILESHORTLISTED);
                    intent.putExtra("position", profile_position);
                    intent.putExtra("Country",AppState.getInstance().Basiclist.get(profile_position).COUNTRY);
                    intent.putExtra("State",AppState.getInstance().Basiclist.get(profile_position).STATE);
                    intent.putExtra("City",AppState.getInstance().Basiclist.get(profile_position).CITY);
                    intent.putExtra("Height",AppState.getInstance().Basiclist.get(profile_position).HEIGHT);
                    intent.putExtra("Age",AppState.getInstance().Basiclist.get(profile_position).AGE);
                    Bundle compressim = Config.getInstance().CompressImage(image);
                    intent.putExtras(compressim);
                    blocked_profile = AppState.getInstance().Basiclist.get(profile_position).BLOCKED;
                    ignored_profile = AppState.getInstance().Basiclist.get(profile_position).IGNORED;
                    String Name = AppState.getInstance().Basiclist.get(profile_position).NAME;
                    String MatriID = AppState.getInstance().Basiclist.get(profile_position).MATRIID;

                    // Blocked takes precedence over ignored. The intent is kept in unblock_intent
                    // so the photo viewer can still be opened once the user confirms the unblock
                    // or removal.
                    if ((blocked_profile != null && blocked_profile.equalsIgnoreCase("Y")) || (ignored_profile != null && ignored_profile.equalsIgnoreCase("Y"))) {
                        unblock_intent = intent;
                        ReqType = 0;
                        if (blocked_profile != null && blocked_profile.equalsIgnoreCase("Y")) {

                            showBlockIgnoreAlert(ReqType, intent, context, getString(R.string.unblk_mem_confrm) + Name + "(" + MatriID + ") " + getResources().getString(R.string.unblk_mem_confrm_lang), "&BLK=1", MatriID);

                        } else if (ignored_profile.equalsIgnoreCase("Y")) {
                            showBlockIgnoreAlert(ReqType, intent, context, getString(R.string.rem_mem_confrm) + Name + "(" + MatriID + ") " + getResources().getString(R.string.frm_ign_lst), "&IGN=1", MatriID);

                        }
                    } else {
                        startActivityForResult(intent, 1078);
                    }
                } else if (!AppState.getInstance().Basiclist.get(profile_position).PHOTOAVAILABLE.equals("Y")) {
                    String[] NoPhoto = {(AppState.getInstance().Basiclist.get(profile_position).MATRIID), AppState.getInstance().Basiclist.get(profile_position).NAME};
                    showRequestUndo(ei_toast, NoPhoto, profile_position);

                } else {
                    ViewProfileCall(profile_position);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            SearchResultActivity.exceptiontrack.TrackLog(ex);
        }
    }

    public void ShortListProfileInvoke(final int position, ImageView image, final Activity context, int pos) {
        //START SHORTLIST
        Intent intent;
        try {
            // Set before the pull_touch_control check, so it is updated even when the tap itself
            // is ignored.
            GAVariables.EVENT_ACTION = SearchResultFragment.currentScreen;
            if (pull_touch_control) {


                String ShortlistProfileFlag;
                temp_position = position;
                ShortlistProfileFlag = AppState.getInstance().Basiclist.get(position).PROFILESHORTLISTED;
                intent = new Intent(context, ShortlistDialogActivity.class);
                ByWhomConstants.profileMatriId = AppState.getInstance().Basiclist.get(position).MATRIID;
                intent.putExtra("MatriId", AppState.getInstance().Basiclist.get(position).MATRIID);
                intent.putExtra("position", position);
                intent.putExtra("Member_Name", AppState.getInstance().Basiclist.get(position).NAME);
                intent.putExtra("ShortlistProfileCheck", ShortlistProfileFlag);
                intent.putExtra("LASTCOMM", AppState.getInstance().Basiclist.get(position).LASTCOMMUNICATION);
                Bundle compressim = Config.getInstance().CompressImage(image);
                intent.putExtras(compressim);
                blocked_profile = AppState.getInstance().Basiclist.get(position).BLOCKED;
                ignored_profile = AppState.getInstance().Basiclist.get(position).IGNORED;
                String Name = AppState.getInstance().Basiclist.get(position).NAME;
                String MatriID = AppState.getInstance().Basiclist.get(position).MATRIID;

                // Same block/ignore gate as PhotoInvoke, but with ReqType 1134 and the
                // "View&BLK=1" suffix for blocked profiles, so the confirmation can be told apart
                // from the photo flow (ReqType 0).
                if ((blocked_profile != null && blocked_profile.equalsIgnoreCase("Y")) || (ignored_profile != null && ignored_profile.equalsIgnoreCase("Y"))) {
                    ReqType = 1134;
                    if (blocked_profile != null && blocked_profile.equalsIgnoreCase("Y")) {

                        showBlockIgnoreAlert(ReqType, intent, context, getString(R.string.unblk_mem_confrm) + Name + "(" + MatriID + ") " + getResources().getString(R.string.unblk_mem_confrm_lang), "View&BLK=1", MatriID);
                    } else if (ignored_profile.equalsIgnoreCase("Y")) {

                        showBlockIgnoreAlert(ReqType, intent, context, getString(R.string.rem_mem_confrm) + Name + "(" + MatriID + ") " + getResources().getString(R.string.frm_ign_lst), "&IGN=1", MatriID);
                    }
                } else if (ShortlistProfileFlag.equalsIgnoreCase("N")) {
                    Call<GenericResponse> searchCall = RetroApiCall.shortlist(AppState.getInstance().getMemberMatriID()+"~"+Constants.APPVERSIONCODE, Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("ShortlistProfile","")));
                    // Each enqueue passes a request code (1032 shortlist, 1021 delete, 1330 mark
                    // viewed, 1037 notify) so the shared listener can tell responses apart. The
                    // call is also added to pendingCalls.
                    ApiClient.getInstance().enqueue(searchCall, mSearchListener, 1032);
                    ApiClient.pendingCalls.add(searchCall);

                    // The flag is flipped to "Y" before the 1032 response arrives, so the list
                    // shows the profile as shortlisted straight away.
                    AppState.getInstance().Basiclist.get(temp_position).PROFILESHORTLISTED = "Y";
                    if (SearchResAdapter != null) {
                        SearchResAdapter.notifyDataSetChanged();
                    }
                    // The long explanatory toast appears only the first time.
                    // "ideal_shortlistcount" goes from 0 to 1 here, and every later shortlist gets
                    // the short toast.
                    int first = (int) new PreferenceStore().getValue("ideal_shortlistcount", 0);
                    if (first == 0) {
                        Toast.makeText(getApplicationContext(), AppState.getInstance().Basiclist.get(temp_position).NAME + " has been shortlisted. All your shortlisted profiles appear under the 'Shortlisted' tab. You can view them later and take actions.", Toast.LENGTH_LONG).show();
                        new PreferenceStore().putValue("ideal_shortlistcount", 1);
                        new PreferenceStore().putValue("first_shortlist_count", 1);
                    } else {
                        Config.getInstance().showToast(getApplicationContext(), AppState.getInstance().Basiclist.get(temp_position).NAME + " is shortlisted.");
                    }

                    // Suggestions are fetched only when ViewType is false, and only if they were
                    // not already fetched for this same MatriID. The list is cleared before
                    // setPostEiShortList fills it for the new position.
                    if(!AppState.getInstance().ViewType){
                        if (AppState.getInstance().POST_EI_APICALL_FOR.isEmpty() ||
                                !AppState.getInstance().POST_EI_APICALL_FOR.equalsIgnoreCase(AppState.getInstance().Basiclist.get(position).MATRIID)) {
                            viewSimilarRequest(MatriID);
                            AppState.getInstance().POST_EI_SUGGESTIONS_LIST.clear();
                            setPostEiShortList(position, pos);
                        }

                    }

                    AnalyticsManager.sendEvent("Shortlist", SearchResultFragment.currentScreen, "Shortlisted");

                } else {
                    // The profile id is stored in SHORTLIST_PROFILE_ID because the delete URL is
                    // built with no arguments. The flag goes to "N" before the 1021 call is sent.
                    Constants.SHORTLIST_PROFILE_ID = AppState.getInstance().Basiclist.get(position).MATRIID;
                    AppState.getInstance().Basiclist.get(temp_position).PROFILESHORTLISTED = "N";

                    Call<GenericResponse> searchCall = RetroApiCall.deleteshortlist(AppState.getInstance().getMemberMatriID()+"~"+Constants.APPVERSIONCODE, Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("ShortListDelete",new String[]{})));
                    ApiClient.getInstance().enqueue(searchCall, mSearchListener, 1021);
                    ApiClient.pendingCalls.add(searchCall);

                    AnalyticsManager.sendEvent("Shortlist", SearchResultFragment.currentScreen, "UnShortlisted");
                    if (SearchResAdapter != null) {
                        SearchResAdapter.notifyDataSetChanged();
                    }

                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            SearchResultActivity.exceptiontrack.TrackLog(ex);
        }
    }

    public void ViewPopupInvoke(int ViewPopup, int positionv) {
        // The profile and its index are captured before remove(), because remove() shifts every
        // later entry down by one.
        ViewPoPupList = new SearchProfileAndPosition(AppState.getInstance().Basiclist.get(ViewPopup), ViewPopup);
        temp_position = ViewPopup;  //DELETE ITEM
        String MatriId = AppState.getInstance().Basiclist.get(ViewPopup).MATRIID;
        String[] NoPhoto = {(AppState.getInstance().Basiclist.get(ViewPopup).MATRIID), AppState.getInstance().Basiclist.get(ViewPopup).NAME};
        my_ei_result.setText(Constants.fromAppHtml(getResources().getString(R.string.skiped_profile)));
        AppState.getInstance().Basiclist.remove(ViewPopup);

        // Removing the last profile switches the screen to the "no profiles" state and stops any
        // pull-to-refresh in progress.
        if (AppState.getInstance().Basiclist.size() == 0) {
            String title;
            if (Title != null)
                title = Title;
            else
                title = Activity_name;
            setToolbarTitle(title);

            Search_frame.setVisibility(View.GONE);
            showcount(getResources().getString(R.string.search_no_profiles), 0);
            Search_ProgressBar.setVisibility(View.GONE);
            cancelPullToRefresh();
            TryAgain.setVisibility(View.VISIBLE);
            TryAgain.setEnabled(true);
            TextView tryAgainTextView1 = (TextView) tryagain_button_search.findViewById(R.id.try_again_text_view1);

            UiHelper.setTextColorRes(SearchResultActivity.this, R.string.srch_no_profiles, tryAgainTextView1);
            tryagain_button_search.findViewById(R.id.try_again_text_view2).setVisibility(View.GONE);
            ((ImageView) tryagain_button_search.findViewById(R.id.error_img)).
                    setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icn_error_screen));
            if (TryAgain != null) {
                tryagain_button_search.setOnClickListener(this);
            }
        }

        if (SearchResAdapter != null)
            SearchResAdapter.notifyDataSetChanged();

        // Type 2 selects the skip variant of the undo bar, which works with the entry saved in
        // ViewPoPupList.
        showUndo(ei_toast, MatriId, NoPhoto, ViewPopup, 2);
    }


    public void markasviewed_update(final String MatriId, int matched) {
        // MARK AS VIEWED
        Viewedpos=matched;
        // The request is posted to this thread's Handler, so it is sent after the current UI work
        // finishes rather than inline.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // MARK AS VIEWED
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                StringBuilder builder = new StringBuilder();
                UiHelper.appendPrefix(builder, "~");
                Call<GenericResponse> searchCall = RetroApiCall.markasviewed(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("MARK_AS_VIEWED_PROFILE", new String[]{MatriId})));
                ApiClient.getInstance().enqueue(searchCall, mSearchListener, 1330);
                ApiClient.pendingCalls.add(searchCall);
            }
        });
        //END MARK AS VIEWED
    }

    public void ViewProfileCall(int profile_pos) {

        try {
            // Outside long-press mode a tap opens the profile. In long-press mode the tap toggles
            // the row's selection for the action mode instead.
            if (!IsLongPressListener) {

                cancelPullToRefresh();

                if (Config.getInstance().isNetworkAvailable()) {
                    network_error_check = false;
                    if (AppState.getInstance().VIEW_PROFILE_FLAG) {
                        if (pull_touch_control) {
                            callViewProfilePrevNext(profile_pos);
                        }
                    }
                } else {
                    // When offline the profile is not opened and the screen is reloaded.
                    // network_error_check is reset only on the online path.
                    ReloadScreen();

                }
            } else {

                // At most 5 profiles can be selected. An already selected row is exempt so it can
                // still be deselected at the limit.
                if ((SearchResAdapter.selectedArray.size() >= 5) && !(SearchResAdapter.selectedArray.contains(profile_pos))) {
                    Config.getInstance().showToast(this, getResources().getString(R.string.search_res_selected_warning));

                } else {
                    SearchResAdapter.setNewSelection(profile_pos);

                    // Deselecting the last row ends the action mode and clears the shared
                    // reference, so a later long press starts a fresh one.
                    if (SearchResAdapter.selectedArray.size() == 0 && AppState.getInstance().actionmode != null) {
                        AppState.getInstance().actionmode.finish();
                        AppState.getInstance().actionmode = null;
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            SearchResultActivity.exceptiontrack.TrackLog(ex);
        }
    }


    /**
     * The profile id comes from the list passed in, not from Basiclist, but temp_position still
     * records the index for the 1037 response.
     */
    public void notifymeEnable(final int position, ArrayList<ProfileSummary> Basiclist_notify) {
        String ProfileId = Basiclist_notify.get(position).MATRIID;
        temp_position = position;
        StringBuilder builder = new StringBuilder();
        UiHelper.appendPrefix(builder, "~");
        Call<GenericResponse> searchCall = RetroApiCall.NotifyEnable(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("NotifyProfile", new String[]{ProfileId})));
        ApiClient.getInstance().enqueue(searchCall, mSearchListener, 1037);
        ApiClient.pendingCalls.add(searchCall);
    }

}
