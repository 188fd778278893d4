/*
 * Full-screen photo pager activity with two modes, chosen by the page_type extra. With 1079 it
 * shows the signed-in member's own photos and offers add, make-main and delete actions. With 1078
 * it shows another member's photos, together with interest, mail, shortlist, chat and view-profile
 * actions. Photo lists are requested in DisplayPhotos and come back through onReceiveResult under
 * id 1078, where ImagePagerAdapter is bound; a protected profile is shown from the static
 * protectedPhotos instead. Child screens report back through onActivityResult, which updates
 * shared AppState and HomeScreen lists and sets returntype; finish() passes returntype to the
 * caller as the result code.
 */
package com.seldenor.photo;

import ImageZoom.ImageViewTouch;

import RetrofitBase.BmApiInterface;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.PCScontextualpromo;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.GAVariables;
import com.seldenor.common.LogBuilder;
import com.seldenor.daily6.daily6_action;
import com.seldenor.editprof.ActivityEditProfile;
import com.seldenor.home.BaseActivity;
import com.seldenor.home.HomeScreen;
import com.seldenor.login.SplashScreen;
import com.seldenor.newviewprofile.ViewProfileIntentData;
import com.seldenor.newviewprofile.VpCommonDet;
import com.seldenor.pcsUpdate;
import com.seldenor.search.SearchResultFragment;
import com.seldenor.socketchat.SocketChatWindow;
import com.seldenor.upgrade.UpgradeMain;
import com.seldenor.view.AddDetail.AddDetailPopup;
import com.seldenor.view.AddDetail.AddHobbiesPopup;
import com.seldenor.viewprofile.EIActivity;
import com.seldenor.viewprofile.PMActivity;
import com.seldenor.viewprofile.ShortlistDialogActivity;
import com.seldenor.viewprofile.reply_activity;

import app.api.ApiClient;
import app.api.ResponseListener;

import app.util.UiHelper;

import app.params.ApiUrlBuilder;

import app.prefs.PreferenceStore;

import app.state.ByWhomConstants;
import app.state.LoginState;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.DataSource;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import java.io.File;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.concurrent.TimeoutException;

import app.model.BaseResponse;
import app.model.CommunicationListResponse;
import app.model.GenericResponse;
import app.model.PersonSummary;
import app.model.ProfileStatusInfo;
import app.model.ProfileSummary;
import app.model.PromoResponse;
import app.model.ResponseMessage;
import app.model.SearchResults;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Every request this class enqueues, and every helper call it makes, passes mListener, which is
 * this instance, so all server answers arrive in onReceiveResult or onReceiveError. Views
 * registered with setOnClickListener(this) are handled in onClick, while the member action buttons
 * use PhotoViewerAction, which also writes the shared position field when it is built.
 */
public class PhotoViewer extends BaseActivity implements ResponseListener, View.OnClickListener {
    /**
     * Tag passed to AnalyticsManager.sendErrorCode whenever a response carries a non-zero ERRCODE,
     * so error reports from this screen can be grouped.
     */
    public static final String TAG = LogBuilder.makeLogTag("PhotoViewer");
    public String CheckGender;
    public String Drinking;
    public String Father_Status;
    public File FileUpload;
    public String Hobbieinterest;
    public int Horoscope_available;
    public int LASTCOMMUNICATION;
    public String Mother_Status;
    /**
     * The photo list the pager is currently showing. The ImagePagerAdapter constructor assigns it
     * the same list object as obj_enlrg_poto.PHOTODET.PHOTO, so clearing either one empties both.
     * Delete and make-main read the entry at viewPager.getCurrentItem() from this list.
     */
    public ArrayList<ProfileStatusInfo.PhotoInfo> PhotoCollection;
    public TextView PhotoInfo;
    public TextView PhotoWarning;
    public String Photo_allow;
    public Button Photo_tab_to_retry;
    /**
     * Set to 1134 just before a block or ignore confirmation dialog is shown; the YES handler in
     * showAlertDialog(String, Intent, String) acts only when it holds that value.
     */
    public int ReqType;
    public TextView Rm_details;
    public TextView Rm_number;
    public String Sibling_Details;
    public String Smoking;
    public TextView UploadPhoto;
    public androidx.appcompat.app.ActionBar actionbar;
    /**
     * The photo answer shown for a protected profile ("Horo_Protected" Y) instead of asking the
     * server; kept by the screen that opened the viewer.
     */
    public static ProfileStatusInfo protectedPhotos;
    public Activity activity;
    /**
     * Assigned only when a 1078 response is displayed. PhotoParseDisplay binds a separate local
     * adapter, so this field can still be null, and the add-photo clicks check it before calling
     * getCount.
     */
    public ImagePagerAdapter adapter;
    public ImageView addPhoto;
    public BmAppstate apps;
    public AlertDialog assistedDialog;
    public LinearLayout assisted_pop;
    public TextView backicon;
    public Bitmap bitmap;
    /**
     * Holds the "blocked_profile" extra. A value of "Y" routes interest and shortlist through an
     * unblock confirmation first; onActivityResult turns it into "N" after any child screen
     * returns.
     */
    public String blocked_profile;
    public String blur_value;
    public Context context;
    public TextView delete_photo;
    /**
     * Drives the visibility of the delete menu item in onPrepareOptionsMenu. It is set true when
     * an own-photo list with photos arrives and false when that list is empty.
     */
    public boolean deletephoto;
    public LinearLayout einew;
    public String en_photo_url;
    public boolean fromEIPENDING;
    /**
     * Index into HomeScreen.EIPENDINGLIST that InvokeChat reads when fromEIPENDING is set; taken
     * from the EIPENDINGPOSITION extra, with 0 as the default.
     */
    public int fromEIPENDING_POS;
    public String fromPage;
    public boolean frominboxpending;
    public LinearLayout linear_bottom_action;
    public LinearLayout linearchat;
    public LinearLayout llCallFree;
    public Button loadmorephotos;
    public TextView mIndicator;
    public int mail_to_message;
    public TextView make_main;
    /**
     * Registered in onCreate only in page_type 1079 mode; onDestroy unregisters it under the same
     * condition, so the two must stay in step.
     */
    public PhotoUploadReceiver myReceiver;
    public TextView my_ei_result;
    public TextView my_ei_undo;
    /**
     * The last photo response parsed for id 1078. Shortlist, chat prompts, the upgrade button, the
     * contact popup and the page listener all read it, so code that runs before the first response
     * must check it for null.
     */
    public ProfileStatusInfo obj_enlrg_poto;
    public LinearLayout oldEi;
    public RelativeLayout own_view_options;
    public RelativeLayout own_view_options2;
    public RelativeLayout own_view_options_addPhoto;
    public LinearLayout payment_success_progressbar;
    public String photoComment;
    public EditText photoCommentBox;
    public String photo_Protected;
    public TextView photo_exp_text;
    public TextView photo_exp_textnew;
    public LinearLayout photo_view_action_expr_shrt;
    public LinearLayout photo_view_action_expr_shrt1;
    public ImageView photo_view_expr;
    public ImageView photo_view_shrt;
    public TextView photo_view_shrt_txt;
    public ArrayMap<String, String> postNameValuePr;
    /**
     * The page_type extra read in onCreate, 0 when absent. It chooses the layout and the request
     * kind: 1079 for own photos, 1078 for another member's photos.
     */
    public int req_type;
    /**
     * Result code that finish() passes to setResult. Response handlers and onActivityResult
     * overwrite it with the last action taken, for example 17 after an interest or 1085 after a
     * delete.
     */
    public int returntype;
    public String rsmName;
    public String rsmPhone;
    /**
     * Runs the delayed interest request that showUndo posts; the undo click removes
     * showEiUndoRunnable from it before that request starts.
     */
    public Handler showEiUndoHandler;
    public Runnable showEiUndoRunnable;
    /**
     * Holds whichever page view instantiateItem created most recently; it is handed to the
     * daily6_action helpers as the image for their interest and skip actions.
     */
    public ImageView temp_image;
    public TextView text_call;
    public TextView text_chat;
    public LinearLayout toastRoot;
    public Intent unblock_intent;
    public int unblock_type;
    public int uploadHoroscope_available;
    public RelativeLayout upload_layout;
    public ViewPager viewPager;
    public ProgressDialog dialog = null;
    /**
     * List index of the viewed member in the caller's list, from the "position" extra. Every
     * PhotoViewerAction constructor writes this field, and loadPhotoViewerActionBarView may
     * replace it with a non-zero extra.
     */
    public int position = 0;
    /**
     * Index captured when an action starts (interest, shortlist, daily6 mode). onActivityResult
     * and the undo and unblock handlers use it to find the list entry they update.
     */
    public int temp_position = 0;
    public String ignore_profile = null;
    /**
     * Set to "Y" after an interest, mail or shortlist succeeds. While it is null, an ignored
     * profile still needs the un-ignore confirmation before the next action.
     */
    public String blocked_status = null;
    public String shrtlist_profile_check = null;
    public String online_status = null;
    public String last_login = null;
    /**
     * Result data sent back in finish(). onActivityResult replaces it with the child screen's
     * data, or a new Intent when there is none, so extras from the last child screen flow on to
     * this screen's caller.
     */
    public Intent returnIntent = new Intent();
    /**
     * Set after a successful delete. If the reloaded list then has no photos, the 1078 handler
     * closes the screen instead of showing the empty message.
     */
    public boolean photo_delete = false;
    /**
     * One-based number of the visible page, updated by the page listener. onPrepareOptionsMenu
     * shows make-main only when it is above 1 in own-photo mode.
     */
    public int currentpage = 1;
    public ExceptionTrack exe_track = ExceptionTrack.getInstance();
    public long loadingPhotoSecs = 0L;
    /**
     * Stamped in onStart. The 1078 handler subtracts it from the current time and reports the
     * difference as the photo loading time.
     */
    public long loadingPhotoStart = 0L;
    public boolean eiundo = false;
    /**
     * Photo count from the previous own-photo response. After a delete it is compared with the new
     * TOTALPHOTOS to detect a list that has not yet changed on the server side.
     */
    public int reload_photo_api = 0;
    /**
     * True between a successful delete and the first reload that checks reload_photo_api. It
     * allows at most one extra reload per delete.
     */
    public boolean photo_delete_status = false;
    /**
     * Retrofit service shared by every call this screen builds; each call is also added to
     * ApiClient.pendingCalls.
     */
    public BmApiInterface RetroApiCall = UiHelper.createService(BmApiInterface.class);
    public ResponseListener mListener = this;
    /**
     * Set to 1 when a mail is sent in daily6 mode. finish() then replaces the result with code
     * 1078 and an Intent whose action is "Success".
     */
    public int fromdaily6mail = 0;
    /**
     * MatriId of the member whose photos are shown, from the "MatriId" extra. It is compared with
     * Constants.EISENT_ID and used as the target of interest requests.
     */
    public String viewId = "";
    /**
     * True when the DAILY6_YETTOVIEW extra is present. Interest results then go through
     * daily6_action instead of the undo banner.
     */
    public boolean fromDaily6 = false;
    public String eating = "0";
    public String Photo_available = "N";

    /**
     * Opens the mail screen for paid ("P") members; other member types return at once. A non-empty
     * COMM_MSG on the list entry at position selects reply_activity, otherwise PMActivity is used,
     * and the inbox-pending path goes to PMActivity without looking at the list. When the list is
     * not empty, position must be a valid index into it.
     */
    private void callReplyActivity(ArrayList<ProfileSummary> basicList, int position) {
        if (!(UiHelper.isMemberType("P"))) {
            return;
        }
        Intent replyMailIntent;
        if (frominboxpending) {
            replyMailIntent = new Intent(getApplicationContext(), PMActivity.class);
            replyMailIntent.putExtra("FROMINBOXPENDING", true);
        } else {
            String commMag = null;
            if (null != basicList && basicList.size() > 0) {
                commMag = basicList.get(position).COMM_MSG;
            }

            // A stored communication message means there is something to reply to. For example,
            // COMM_MSG "Hi" opens reply_activity, while null or "" falls back to PMActivity; the
            // message is passed in either case.
            if (null != commMag && commMag.length() > 0) {
                replyMailIntent = new Intent(getApplicationContext(), reply_activity.class);
            } else {
                replyMailIntent = new Intent(getApplicationContext(), PMActivity.class);
            }
            replyMailIntent.putExtra("CommunicationMsg", commMag);
        }
        replyMailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        replyMailIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        AppState.getInstance().draftprefill = true;
        if (getIntent().getStringExtra("MatriId") != null && getIntent().getStringExtra("Member_Name") != null) {
            replyMailIntent.putExtra("MatriId", getIntent().getStringExtra("MatriId"));
            replyMailIntent.putExtra("Member_Name", getIntent().getStringExtra("Member_Name"));
        }
        replyMailIntent.putExtra("UNIFIED_REPLY_ACTIVITY_ACTION", 0);
        replyMailIntent.putExtra("CommunicationId", 30);
        replyMailIntent.putExtra("position", position);
        // photo_Protected comes from the Horo_Protected extra and must not be null here. "N"
        // passes the photo plainly, while "Y" or "C" also adds blur_value "1" so the next screen
        // blurs it.
        if (photo_Protected.equalsIgnoreCase("N")) {
            replyMailIntent.putExtra("MEMBERIMAGE", getIntent().getStringExtra("MemPhoto"));
        }
        if (photo_Protected.equalsIgnoreCase("Y") || photo_Protected.equalsIgnoreCase("C")) {
            replyMailIntent.putExtra("MEMBERIMAGE", getIntent().getStringExtra("MemPhoto"));
            replyMailIntent.putExtra("blur_value", "1");
        }

        // All of this screen's incoming extras are copied after the keys above, so any incoming
        // key with the same name, such as position or MatriId, replaces the value set earlier. The
        // action key is then set again from the incoming intent, with 0 as the default.
        final Bundle bundle = getIntent().getExtras();
        bundle.putParcelable("imagebitmap", (Bitmap) bundle.getParcelable("imagebitmap"));
        replyMailIntent.putExtras(bundle);
        replyMailIntent.putExtra("UNIFIED_REPLY_ACTIVITY_ACTION", getIntent().getIntExtra("UNIFIED_REPLY_ACTIVITY_ACTION", 0));
        startActivityForResult(replyMailIntent, 30);
    }

    /**
     * Maps the protection flag to the blur argument of the confirm-interest popup: "N" gives "0",
     * "Y" or "C" gives "1". Any other value leaves blur_value as it was, which starts out null.
     */
    private void Confirm_EI_popup_PhotoURL() {
        if (photo_Protected.equalsIgnoreCase("N")) {
            blur_value = "0";
        }
        if (photo_Protected.equalsIgnoreCase("Y") || photo_Protected.equalsIgnoreCase("C")) {
            blur_value = "1";
        }
    }

    /**
     * Starts the interest flow for the member at position. A blocked profile, or an ignored
     * profile with no completed action, gets a confirmation dialog first. Otherwise the optional
     * confirm popup is opened and EIActivity is started with request 17. Exceptions are logged
     * rather than shown.
     */
    private void ExpressInterestInvoke(final int position) {
        try {
            temp_position = position;

            Intent expressInterestIntent;
            expressInterestIntent = new Intent(getApplicationContext(), EIActivity.class);

            if (getIntent().getStringExtra("MatriId") != null && getIntent().getStringExtra("Member_Name") != null) {
                // The member id is also stored in LoginState.loginId before EIActivity starts; the
                // 1047 and RESPONSECODE 2 handlers reset that field to "".
                LoginState.loginId = getIntent().getStringExtra("MatriId");
                expressInterestIntent.putExtra("MatriId", getIntent().getStringExtra("MatriId"));
                expressInterestIntent.putExtra("Member_Name", getIntent().getStringExtra("Member_Name"));
            }
            final Bundle bundle = getIntent().getExtras();
            expressInterestIntent.putExtra("position", temp_position);
            bundle.putParcelable("imagebitmap", (Bitmap) bundle.getParcelable("imagebitmap"));
            expressInterestIntent.putExtras(bundle);
            // Blocked takes priority over ignored. An ignored profile needs confirmation only
            // while blocked_status is still null, so after one successful action in this screen
            // the dialog is skipped.
            if ((blocked_profile != null && blocked_profile.equalsIgnoreCase("Y"))
                    || (ignore_profile != null && ignore_profile.equalsIgnoreCase("Y") && blocked_status == null)) {
                ReqType = 1134;
                // For a paid member, unblock_type 30 makes the dialog's YES call the unblock API
                // before the saved intent is started. Other members get type 17, and YES starts
                // the intent directly with request 1134.
                if (AppState.getInstance().getMemberType().contentEquals("P")) {
                    unblock_type = 30;
                    expressInterestIntent.putExtra("type", unblock_type);
                } else {
                    expressInterestIntent.putExtra("type", 17);
                }
                if (blocked_profile != null && blocked_profile.equalsIgnoreCase("Y")) {
                    showAlertDialog(getString(R.string.unblk_mem_confrm) + getIntent().getStringExtra("Member_Name") + "(" + getIntent().getStringExtra("MatriId") + ") " + getResources().getString(R.string.unblk_mem_confrm_lang), expressInterestIntent, "&BLK=1");
                } else if (ignore_profile != null && ignore_profile.equalsIgnoreCase("Y")) {
                    showAlertDialog(getString(R.string.rem_mem_confrm) + getIntent().getStringExtra("Member_Name") + "(" + getIntent().getStringExtra("MatriId") + ") " + getResources().getString(R.string.frm_ign_lst), expressInterestIntent, "&IGN=1");
                }

            } else {
                int confirm_EI_popup_flag = (Integer) new PreferenceStore().get("confirm_EI_falg", 0);
                String Mem_Photo_protected = (String) new PreferenceStore("RememberPassword").get("Mem_Photo_protected", (Object) null);
                // The confirm popup opens when the stored confirm_EI_falg is 1 or the member's own
                // photo is marked protected. EIActivity is still started afterwards, so both
                // screens open.
                if (confirm_EI_popup_flag == 1 || (Mem_Photo_protected != null && Mem_Photo_protected.equals("Y"))) {
                    String memberbasicDetails = Constants.Confirm_EI_popup_BasicDetails(getIntent().getStringExtra("Country"),
                            getIntent().getStringExtra("State"), getIntent().getStringExtra("City"),
                            getIntent().getStringExtra("Height"), getIntent().getStringExtra("Age"));
                    Confirm_EI_popup_PhotoURL();
                    Constants.openConfirmEIpoup(this, null, viewId, getIntent().getStringExtra("Member_Name"),
                            memberbasicDetails, getIntent().getStringExtra("MemPhoto"), blur_value);
                }
                AppState.getInstance().ViewMemberProfile = true;
                startActivityForResult(expressInterestIntent, 17);
            }
        } catch (Exception e) {
            exe_track.TrackLog(e);
        }
    }

    /**
     * Opens the chat window only when AppState's chat setting equals 2; any other value does
     * nothing. The member details come from one of four sources, checked in this order: the single
     * view-profile extras, the inbox-pending list, the pending-interest list, or Basiclist at
     * position.
     */
    private void InvokeChat(int position) {
        if (AppState.getInstance().getChatEnable() == 2) {
            Intent chatIntent;
            chatIntent = new Intent(getApplicationContext(), SocketChatWindow.class);

            if (getIntent().getBooleanExtra("fromSingleviewprofile", false)) {
                chatIntent.putExtra("MemID", getIntent().getStringExtra("MatriId"));
                chatIntent.putExtra("MemName", getIntent().getStringExtra("Member_Name"));
                // The photo is passed plainly when unprotected, and with blur_value "1" when
                // protected as "Y" or "C". For the list sources, a photo is passed only when
                // PHOTOAVAILABLE is "Y".
                if (photo_Protected.equalsIgnoreCase("N")) {
                    chatIntent.putExtra("MemPhoto", getIntent().getStringExtra("MemPhoto"));
                }
                if (photo_Protected.equalsIgnoreCase("Y") || photo_Protected.equalsIgnoreCase("C")) {
                    chatIntent.putExtra("MemPhoto", getIntent().getStringExtra("MemPhoto"));
                    chatIntent.putExtra("blur_value", "1");
                }
                chatIntent.putExtra("MemAge", getIntent().getStringExtra("Age"));
                // MemCity depends on the country: INDIA passes the city alone, USA passes the city
                // plus ", USA" (for example "Austin, USA"), and any other country passes just the
                // country. The Country extra must be present here.
                if (getIntent().getStringExtra("Country").equalsIgnoreCase("INDIA")) {
                    chatIntent.putExtra("MemCity", getIntent().getStringExtra("City"));
                } else if (getIntent().getStringExtra("Country").equalsIgnoreCase("USA")) {
                    chatIntent.putExtra("MemCity", getIntent().getStringExtra("City") + ", USA");
                } else {
                    chatIntent.putExtra("MemCity", getIntent().getStringExtra("Country"));
                }
                chatIntent.putExtra("BLOCKED", "N");
            } else if (frominboxpending) {
                SearchResults.CommunicationRecord mSearchListCommunicationList = AppState.getInstance().unified_matriId_list.get(position);
                chatIntent.putExtra("MemID", mSearchListCommunicationList.PROFILE.MATRIID);
                chatIntent.putExtra("MemName", mSearchListCommunicationList.PROFILE.NAME);
                if (mSearchListCommunicationList.PROFILE.PHOTOAVAILABLE.equals("Y") && mSearchListCommunicationList.PROFILE.PHOTOPROTECTED.equalsIgnoreCase("N")) {
                    chatIntent.putExtra("MemPhoto", mSearchListCommunicationList.PROFILE.THUMBNAME);
                }
                if (mSearchListCommunicationList.PROFILE.PHOTOAVAILABLE.equals("Y") && (mSearchListCommunicationList.PROFILE.PHOTOPROTECTED.equalsIgnoreCase("Y") || mSearchListCommunicationList.PROFILE.PHOTOPROTECTED.equalsIgnoreCase("C"))) {
                    chatIntent.putExtra("MemPhoto", mSearchListCommunicationList.PROFILE.THUMBNAME);
                    chatIntent.putExtra("blur_value", "1");
                }
                chatIntent.putExtra("MemAge", mSearchListCommunicationList.PROFILE.AGE);
                if (mSearchListCommunicationList.PROFILE.COUNTRY.equalsIgnoreCase("INDIA")) {
                    chatIntent.putExtra("MemCity", mSearchListCommunicationList.PROFILE.CITY);
                } else if (mSearchListCommunicationList.PROFILE.COUNTRY.equalsIgnoreCase("USA")) {
                    chatIntent.putExtra("MemCity", mSearchListCommunicationList.PROFILE.CITY + ", USA");
                } else {
                    chatIntent.putExtra("MemCity", mSearchListCommunicationList.PROFILE.COUNTRY);
                }
                chatIntent.putExtra("BLOCKED", mSearchListCommunicationList.PROFILE.BLOCKED);
            } else if (fromEIPENDING) {
                SearchResults.CommunicationRecord mPromoPending = HomeScreen.EIPENDINGLIST.get(fromEIPENDING_POS);
                chatIntent.putExtra("MemID", mPromoPending.PROFILE.MATRIID);
                chatIntent.putExtra("MemName", mPromoPending.PROFILE.NAME);
                if (mPromoPending.PROFILE.PHOTOAVAILABLE.equals("Y") && mPromoPending.PROFILE.PHOTOPROTECTED.equalsIgnoreCase("N")) {
                    chatIntent.putExtra("MemPhoto", mPromoPending.PROFILE.THUMBNAME);
                }
                if (mPromoPending.PROFILE.PHOTOAVAILABLE.equals("Y") && (mPromoPending.PROFILE.PHOTOPROTECTED.equalsIgnoreCase("Y") || mPromoPending.PROFILE.PHOTOPROTECTED.equalsIgnoreCase("C"))) {
                    chatIntent.putExtra("MemPhoto", mPromoPending.PROFILE.THUMBNAME);
                    chatIntent.putExtra("blur_value", "1");
                }
                chatIntent.putExtra("MemAge", mPromoPending.PROFILE.AGE);
                if (mPromoPending.PROFILE.COUNTRY.equalsIgnoreCase("INDIA")) {
                    chatIntent.putExtra("MemCity", mPromoPending.PROFILE.CITY);
                } else if (mPromoPending.PROFILE.COUNTRY.equalsIgnoreCase("USA")) {
                    chatIntent.putExtra("MemCity", mPromoPending.PROFILE.CITY + ", USA");
                } else {
                    chatIntent.putExtra("MemCity", mPromoPending.PROFILE.COUNTRY);
                }
                chatIntent.putExtra("BLOCKED", "N");
            } else {
                ProfileSummary mSearchListBasicList = AppState.getInstance().Basiclist.get(position);
                chatIntent.putExtra("MemID", mSearchListBasicList.MATRIID);
                chatIntent.putExtra("MemName", mSearchListBasicList.NAME);
                if (mSearchListBasicList.PHOTOAVAILABLE.equals("Y") && mSearchListBasicList.PHOTOPROTECTED.equalsIgnoreCase("N")) {
                    chatIntent.putExtra("MemPhoto", mSearchListBasicList.THUMBNAME);
                }
                if (mSearchListBasicList.PHOTOAVAILABLE.equals("Y") && (mSearchListBasicList.PHOTOPROTECTED.equalsIgnoreCase("Y") || mSearchListBasicList.PHOTOPROTECTED.equalsIgnoreCase("C"))) {
                    chatIntent.putExtra("MemPhoto", mSearchListBasicList.THUMBNAME);
                    chatIntent.putExtra("blur_value", "1");
                }
                chatIntent.putExtra("MemAge", mSearchListBasicList.AGE);
                if (mSearchListBasicList.COUNTRY.equalsIgnoreCase("INDIA")) {
                    chatIntent.putExtra("MemCity", mSearchListBasicList.CITY);
                } else if (mSearchListBasicList.COUNTRY.equalsIgnoreCase("USA")) {
                    chatIntent.putExtra("MemCity", mSearchListBasicList.CITY + ", USA");
                } else {
                    chatIntent.putExtra("MemCity", mSearchListBasicList.COUNTRY);
                }
                chatIntent.putExtra("BLOCKED", mSearchListBasicList.BLOCKED);
            }

            // Any member who is not paid ("P") gets FreeMemberChatTrail 1, which is added after
            // the source branch so it applies whichever source was used.
            if (!UiHelper.isMemberType("P")) {
                chatIntent.putExtra("FreeMemberChatTrail", 1);
            }
            startActivity(chatIntent);
        }

    }

    /**
     * Shows a photo response that is already in memory, used for protected profiles in place of a
     * server request. On success with photos it binds a new local adapter but does not touch the
     * indicator, the action icons or the adapter field. Zero photos shows PhotoInfo with its
     * existing text. A failure shows the string resource named "error" plus ERRCODE, so ERRCODE 12
     * looks up "error12". The argument must not be null.
     */
    private void PhotoParseDisplay(ProfileStatusInfo mMemberProfileStatusInfo) {
        if (mMemberProfileStatusInfo.RESPONSECODE == 1 && mMemberProfileStatusInfo.ERRCODE == 0) {
            if (mMemberProfileStatusInfo.TOTALPHOTOS > 0) {
                ImagePagerAdapter adapter1 = new ImagePagerAdapter(mMemberProfileStatusInfo.PHOTODET.PHOTO);
                viewPager.setAdapter(adapter1);
            } else {
                PhotoInfo.setVisibility(View.VISIBLE);
            }
        } else {
            AnalyticsManager.sendErrorCode(mMemberProfileStatusInfo.ERRCODE, Constants.str_ExURL, TAG);
            PhotoInfo.setText(getResources().getIdentifier(UiHelper.newStringBuilder("error").append(mMemberProfileStatusInfo.ERRCODE).toString(), "string", getPackageName()));
            PhotoInfo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Recovery view after a failed or empty response, or an exception. It dismisses the progress
     * dialog and, when the photo layout was inflated, shows the retry button and hides the pager
     * and all action rows. PhotoInfo and viewPager are bound in the same onCreate branch, so a
     * non-null PhotoInfo means viewPager is set too.
     */
    private void Redirect() {
        dialog.dismiss();
        if (null != PhotoInfo) {
            Photo_tab_to_retry.setVisibility(View.VISIBLE);
            if (null != own_view_options) {
                own_view_options.setVisibility(View.GONE);
            }
            if (null != own_view_options_addPhoto) {
                own_view_options_addPhoto.setVisibility(View.GONE);
            }
            if (req_type == 1079) {
                if (null != loadmorephotos) {
                    loadmorephotos.setVisibility(View.GONE);
                }
            }
            if (getIntent().getStringExtra("DAILY6_YETTOVIEW") != null) {
                if (null != linear_bottom_action) {
                    linear_bottom_action.setVisibility(View.GONE);
                }
            }
            viewPager.setVisibility(View.GONE);
            if (null != photo_view_action_expr_shrt) {
                photo_view_action_expr_shrt.setVisibility(View.GONE);
            }
        } else if (null != PhotoWarning) {
            PhotoWarning.setVisibility(View.VISIBLE);
            UiHelper.setTextFromActivityResource(PhotoViewer.this, R.string.error70, PhotoWarning);
        }
    }

    /**
     * Opens ShortlistDialogActivity for the member at position. It passes the first photo of the
     * last response, the identity extras and a LASTCOMM value from the list. A blocked or ignored
     * profile gets a confirmation dialog first. This method does not set unblock_type, so the
     * dialog's YES starts the intent with request 1134 unless an earlier call left unblock_type at
     * 30.
     */
    private void ShortListProfileInvoke(final ArrayList<ProfileSummary> mProfileSummaries, int position) {
        temp_position = position;
        Intent shortlistProfile = new Intent(getApplicationContext(), ShortlistDialogActivity.class);
        if (obj_enlrg_poto != null) {
            if (obj_enlrg_poto.PHOTODET != null) {
                if (obj_enlrg_poto.TOTALPHOTOS > 0) {
                    shortlistProfile.putExtra("MEMBER_PHOTO", obj_enlrg_poto.PHOTODET.PHOTO.get(0).PHOTOURL);
                }
            }
        }
        // The identity extras and ByWhomConstants.matriId are set only when MatriId, Member_Name
        // and ShortlistProfileCheck extras are all present.
        if (getIntent().getStringExtra("MatriId") != null && getIntent().getStringExtra("Member_Name") != null && getIntent().getStringExtra("ShortlistProfileCheck") != null) {
            ByWhomConstants.matriId = getIntent().getStringExtra("MatriId");
            shortlistProfile.putExtra("MatriId", getIntent().getStringExtra("MatriId"));
            shortlistProfile.putExtra("Member_Name", getIntent().getStringExtra("Member_Name"));
            if (getIntent().getStringExtra("inbox_photoviewer") != null) {
                shortlistProfile.putExtra("inbox_photoviewer", getIntent().getStringExtra("inbox_photoviewer"));
            }
            if (null != shrtlist_profile_check) {
                shortlistProfile.putExtra("ShortlistProfileCheck", shrtlist_profile_check);
            }
        }
        if (frominboxpending) {
            // In inbox-pending mode LASTCOMM is read from index 0 of the given list, not from
            // temp_position. Either empty list sends 0.
            if (AppState.getInstance().unified_matriId_list.size() > 0 && mProfileSummaries.size() > 0) {
                shortlistProfile.putExtra("LASTCOMM", mProfileSummaries.get(0).LASTCOMMUNICATION);
            } else {
                shortlistProfile.putExtra("LASTCOMM", 0);
            }
            shortlistProfile.putExtra("PHOTOVIEWER_SHORTLIST", "PHOTOVIEWER_SHORTLIST");
            shortlistProfile.putExtra("FROMINBOXPENDING", true);
        } else {
            // Outside inbox mode the list entry at temp_position supplies LASTCOMM, so
            // temp_position must be inside the list when it is not empty; an empty list sends 0.
            if (mProfileSummaries.size() > 0) {
                shortlistProfile.putExtra("LASTCOMM", mProfileSummaries.get(temp_position).LASTCOMMUNICATION);
            } else {
                shortlistProfile.putExtra("LASTCOMM", 0);
            }
            shortlistProfile.putExtra("PHOTOVIEWER_SHORTLIST", "PHOTOVIEWER_SHORTLIST");
        }
        if (getIntent().getStringExtra("FROM_VIEWPROFILE") != null) {
            shortlistProfile.putExtra("FROM_VIEWPROFILE_PHOTO", "FROM_VIEWPROFILE_PHOTO");
        }
        ByWhomConstants.shortlistProfileCheck = shrtlist_profile_check;
        final Bundle bundle = getIntent().getExtras();
        bundle.putParcelable("imagebitmap", (Bitmap) bundle.getParcelable("imagebitmap"));
        shortlistProfile.putExtras(bundle);


        // In inbox mode the position extra is left to whatever the copied incoming bundle holds.
        // The blocked or ignored branch below sets it explicitly either way.
        if (getIntent().getStringExtra("inbox_photoviewer") == null) {
            shortlistProfile.putExtra("position", temp_position);
        }
        if ((blocked_profile != null && blocked_profile.equalsIgnoreCase("Y")) || (ignore_profile != null && ignore_profile.equalsIgnoreCase("Y") && blocked_status == null)) {
            ReqType = 1134;
            shortlistProfile.putExtra("type", 1032);
            shortlistProfile.putExtra("position", temp_position);
            shortlistProfile.putExtra("IGNORED_PROFILE", ignore_profile);
            shortlistProfile.putExtra("blocked_profile", blocked_profile);
            if (blocked_profile != null && blocked_profile.equalsIgnoreCase("Y"))
                showAlertDialog(getString(R.string.unblk_mem_confrm) + getIntent().getStringExtra("Member_Name") + "(" + getIntent().getStringExtra("MatriId") + ") " + getResources().getString(R.string.unblk_mem_confrm_lang), shortlistProfile, "&BLK=1");
            else if (ignore_profile != null && ignore_profile.equalsIgnoreCase("Y"))
                showAlertDialog(getString(R.string.rem_mem_confrm) + getIntent().getStringExtra("Member_Name") + "(" + getIntent().getStringExtra("MatriId") + ") " + getResources().getString(R.string.frm_ign_lst), shortlistProfile, "&IGN=1");
        } else {
            // Request 1032 is used when the profile is known not to be shortlisted ("N"). Any
            // other value, including null, uses 1021.
            if (null != shrtlist_profile_check && shrtlist_profile_check.equalsIgnoreCase("N")) {
                startActivityForResult(shortlistProfile, 1032);
            } else {
                startActivityForResult(shortlistProfile, 1021);
            }
        }
    }

    /**
     * Opens the full profile, but only when the network is available; offline it does nothing. For
     * a mailer launch it closes this screen first and opens the profile by viewId in mode 2;
     * otherwise it passes the list position in mode 1.
     */
    private void ViewProfileCall(int position) {
        if (Config.getInstance().isNetworkAvailable()) {
            ViewProfileIntentData data = new ViewProfileIntentData();
            if (HomeScreen.fromMailer) {
                data.MatriId = viewId;
                data.messagetype = HomeScreen.msgType;
                data.inbox_photoviewer = "inbox_photoviewer";
                data.MailerFlag = HomeScreen.fromMailer;
                data.toolbarcheck = "hide";
                finish();
                Constants.callViewProfile(activity, data, true, 2);
            }
            else
            {
                data.position = position;
                Constants.callViewProfile(activity, data, true, 1);
            }
        }
    }

    /**
     * Opens the full profile from the inbox using the MatriId, Member_Name and PHOTOURL extras,
     * mode 2. In pending-interest mode it adds the EICARDVIEW source and the card position. It
     * does nothing offline and logs any exception.
     */
    private void ViewProfileCall_Inbox(final int position) {
        try {
            if (Config.getInstance().isNetworkAvailable()) {
                ViewProfileIntentData data = new ViewProfileIntentData();
                data.PHOTOURL = getIntent().getStringExtra("PHOTOURL");
                if (getIntent().getStringExtra("MatriId") != null) {
                    data.MatriId = getIntent().getStringExtra("MatriId");
                }
                if (getIntent().getStringExtra("Member_Name") != null) {
                    data.Member_Name = getIntent().getStringExtra("Member_Name");
                }
                if (fromEIPENDING) {
                    data.FromPage = "EICARDVIEW";
                    data.CardPosition = fromEIPENDING_POS;
                }
                data.inbox_photoviewer = "inbox_photoviewer";
                Constants.callViewProfile(PhotoViewer.this, data, true, 2);
            }
        } catch (Exception e) {
            exe_track.TrackLog(e);
        }
    }

    @Override
    public void onReceiveResult(int methodId, Response response, String reason) {
        try {
            dialog.setCancelable(true);
            if (response != null) {
                switch (methodId) {
                    // Answer to the delayed interest request sent by showUndo or onResume.
                    // RESPONSECODE 1 marks the list entry at position as interest-sent
                    // (LASTCOMMUNICATION 9, EIPMDET 2) when launched from a list, switches the
                    // icons to sent, and then either closes or shows a prompt. RESPONSECODE 2
                    // resets the entry.
                    case 17:
                        CommunicationListResponse j = ApiClient.getInstance().parseResponse(response, CommunicationListResponse.class);
                        if (j.RESPONSECODE == 1) {
                            if (getIntent().getStringExtra("inbox_photoviewer") == null) {
                                // The list entry is updated only outside inbox mode and only when
                                // position is inside Basiclist, so an empty or shorter list is
                                // skipped rather than indexed.
                                if (AppState.getInstance().Basiclist.size() != 0 && position < AppState.getInstance().Basiclist.size()) {
                                    AppState.getInstance().Basiclist.get(position).LASTCOMMUNICATION = 9;
                                    AppState.getInstance().Basiclist.get(position).EIPMDET = 2;
                                }
                            }
                            blocked_status = "Y";
                            returntype = 17;
                            photo_view_expr.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.interest_sent));
                            photo_exp_textnew.setCompoundDrawablesWithIntrinsicBounds(R.drawable.interest_sent, 0, 0, 0);
                            photo_exp_textnew.setText(activity.getResources().getString(R.string.interestSent));
                            photo_exp_text.setText(activity.getResources().getString(R.string.interestSent));
                            CommunicationListResponse.CommunicationRecord CommRel = j.RECORDLIST;
                            if (CommRel.COMACTIONHEADING != null) {
                                String commonSuccessMessage = CommRel.COMACTIONHEADING;
                                my_ei_result.setText(Constants.fromAppHtml(commonSuccessMessage));
                            }

                            // Stays true when the screen should close right after the interest is sent
                            boolean isNotPhotoAvailable = true;
                            // With Photo_allow "1", the photo-permission call replaces the
                            // completion prompts. isNotPhotoAvailable stays true, so the screen
                            // closes below.
                            if (null != Photo_allow && Photo_allow.equals("1")) {
                                Constants.PhotoAllowAPI(AppState.getInstance().Basiclist.get(position).MATRIID, mListener, RetroApiCall);
                            } else {
                                // The counters were already raised when the interest button was
                                // pressed. A parent profile prompts when its count is 1 or a
                                // multiple of 3: 1, 3, 6 prompt, while 2 or 4 do not. A self
                                // profile prompts at 2 or any multiple of 5. Prompting also
                                // requires Constants.clickedFromPhoto.
                                int eiCount = (Integer) PreferenceStore.getInstance().get(AppState.getInstance().getMemberMatriID() + "_EI_PARENT", 0);
                                int eiSelfCount = (Integer) PreferenceStore.getInstance().get(AppState.getInstance().getMemberMatriID() + "_EI_SELF", 0);
                                if (obj_enlrg_poto != null && obj_enlrg_poto.PROFILECREATEDFOR.equalsIgnoreCase("parents") && (eiCount == 1 || eiCount % 3 == 0)
                                        && Constants.clickedFromPhoto) {
                                    isNotPhotoAvailable = false;
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The condition is checked again after the 500 ms wait
                                            // because the shared Constants flags may have changed.
                                            // Clearing them stops onResume from sending the same
                                            // interest again. finish() runs whether or not the
                                            // prompt opened.
                                            if (Constants.EISENT_ID.equals(viewId) && Constants.clickedFromPhoto) {
                                                Constants.EISENT_ID = "";
                                                Constants.clicked = false;
                                                Constants.clickedFromPhoto = false;
                                                if (Constants.show_parent_pcs.equalsIgnoreCase("family")) {
                                                    new ArrayList<String>();
                                                    Intent addDetailPageIntent = new Intent(activity, AddDetailPopup.class);
                                                    // Opens the detail popup for the first missing item,
                                                    // checked in the order father, mother, siblings ("0"
                                                    // means missing). If none is "0", the popup starts
                                                    // without an ADDDETAIL extra.
                                                    if (Father_Status.equals("0"))
                                                        addDetailPageIntent.putExtra("ADDDETAIL", "2");
                                                    else if (Mother_Status.equals("0"))
                                                        addDetailPageIntent.putExtra("ADDDETAIL", "3");
                                                    else if (Sibling_Details.equals("0"))
                                                        addDetailPageIntent.putExtra("ADDDETAIL", "4");

                                                    startActivity(addDetailPageIntent);
                                                } else if (Constants.show_parent_pcs.equalsIgnoreCase("horo")) {
                                                    Intent editProfile = new Intent(activity, ActivityEditProfile.class);
                                                    editProfile.putExtra("HOROSTATUS", "YES");
                                                    startActivityForResult(editProfile, 1142);
                                                    activity.overridePendingTransition(R.anim.left_right, R.anim.right_left);
                                                }
                                            }
                                            finish();
                                        }
                                    }, 500L);
                                } else if (obj_enlrg_poto != null && obj_enlrg_poto.PROFILECREATEDFOR.equalsIgnoreCase("myself") && (eiSelfCount == 2 || eiSelfCount % 5 == 0)
                                        && Constants.clickedFromPhoto) {
                                    isNotPhotoAvailable = false;
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (Constants.EISENT_ID.equals(viewId) && Constants.clickedFromPhoto) {
                                                Constants.EISENT_ID = "";
                                                Constants.clicked = false;
                                                Constants.clickedFromPhoto = false;
                                                // For self profiles, show_self_pcs chooses one of
                                                // three screens: the hobbies popup, the lifestyle
                                                // detail popup (ADDDETAIL "1") or AddPhotoScreen.
                                                // Any other value opens nothing before finish().
                                                if (Constants.show_self_pcs.equalsIgnoreCase("hobbies")) {
                                                    Intent HobbiesIntent = new Intent(activity, AddHobbiesPopup.class);
                                                    startActivity(HobbiesIntent);
                                                } else if (Constants.show_self_pcs.equalsIgnoreCase("lifestyle")) {
                                                    Intent addDetailPageIntent = new Intent(activity, AddDetailPopup.class);
                                                    addDetailPageIntent.putExtra("ADDDETAIL", "1");
                                                    startActivity(addDetailPageIntent);
                                                } else if (Constants.show_self_pcs.equalsIgnoreCase("photo")) {
                                                    Intent addDetailPageIntent = new Intent(activity, AddPhotoScreen.class);
                                                    startActivity(addDetailPageIntent);
                                                }
                                            }
                                            finish();
                                        }
                                    }, 500L);
                                }
                            }

                            // The analytics label says whether the interest went through the
                            // confirm popup, based on the same confirm_EI_falg preference that
                            // showUndo reads.
                            String eiAction = "Send Interest";
                            if ((Integer) PreferenceStore.getInstance().get("confirm_EI_falg", 0) == 1) {
                                eiAction = "Send Interest Confirm Popup";
                            }
                            // Interest events are filed under "ViewProfile/EnlargePhoto" when the
                            // current screen name is the view-profile, suggested or mutual list
                            // and the previous action is not ViewprofilePPSec. Otherwise they are
                            // filed under the stored previous action. The same rule is used for
                            // undo events.
                            if ((AppState.screenname.equals(SearchResultFragment.currentScreen + "/ViewProfile") ||
                                    AppState.screenname.contains("ListviewEisuggested") ||
                                    AppState.screenname.contains("MutualMatches")) && !GAVariables.EVENT_PRE_ACTION.equals("ViewprofilePPSec")) {
                                AnalyticsManager.sendEvent("EI", "ViewProfile/EnlargePhoto", eiAction);
                            } else {
                                AnalyticsManager.sendEvent("EI", GAVariables.EVENT_PRE_ACTION + "/EnlargePhoto", eiAction);
                            }

                            VpCommonDet.mfromEnlargeEi = true;
                            // Closes at once unless a prompt was scheduled; in that case the
                            // delayed runnable calls finish() after 500 ms.
                            if (isNotPhotoAvailable) {
                                finish();
                            }

                        } else if (j.RESPONSECODE == 2) {
                            // A failed interest resets the list entry to no communication and
                            // clears the LoginState id and token. Error codes 235 and 236 share a
                            // fixed message; any other failure shows the server text when it is
                            // not empty.
                            if (frominboxpending) {
                                AppState.getInstance().unified_matriId_list.get(position).LASTCOMMUNICATION = 0;
                            } else {
                                AppState.getInstance().Basiclist.get(position).LASTCOMMUNICATION = 0;
                            }

                            LoginState.loginId = "";
                            LoginState.loginToken = "";
                            if (j.ERRCODE == 235 || j.ERRCODE == 236) {
                                Config.getInstance().showToast(activity.getApplicationContext(), R.string.error236);

                            } else if (null != j.OUTPUTMESSAGE && !j.OUTPUTMESSAGE.equals("")) {
                                Config.getInstance().showToast(activity.getApplicationContext(), j.OUTPUTMESSAGE);
                            }
                        }
                        break;
                    // Fills the contact popup with the returned name and phone, choosing "her" or
                    // "his" wording from GENDER ("F" gives "her"). It uses views bound in
                    // loadAssistedPopup, so that popup must already exist. A failed response shows
                    // a toast and closes the popup.
                    case 1036:
                        PersonSummary mSearchListBasicList;
                        mSearchListBasicList = ApiClient.getInstance().parseResponse(response, PersonSummary.class);
                        if (mSearchListBasicList.RESPONSECODE == 1 && mSearchListBasicList.ERRCODE == 0) {
                            rsmName = mSearchListBasicList.NAME;
                            rsmPhone = mSearchListBasicList.PHONENO;
                            Rm_details.append(" " + rsmName);
                            String gender = mSearchListBasicList.GENDER;
                            if (gender.equalsIgnoreCase("F")) {
                                text_call.setText(String.format(getResources().getString(R.string.call_at), "her"));
                                text_chat.setText(String.format(getResources().getString(R.string.chat_nthrough_whatsapp), "her"));
                                Rm_number.setText(Constants.fromAppHtml(rsmPhone));
                            } else {
                                text_call.setText(String.format(getResources().getString(R.string.call_at), "his"));
                                text_chat.setText(String.format(getResources().getString(R.string.chat_nthrough_whatsapp), "his"));
                                Rm_number.setText(Constants.fromAppHtml(rsmPhone));
                            }
                            payment_success_progressbar.setVisibility(View.GONE);
                            assisted_pop.setVisibility(View.VISIBLE);
                        } else {
                            Toast.makeText(getApplicationContext(), Constants.fromAppHtml(getResources().getString(R.string.no_relationship_manager)), Toast.LENGTH_SHORT).show();
                            assistedDialog.dismiss();
                        }
                        break;
                    // Displays the photo list. The progress dialog is dismissed before the result
                    // is checked, so it closes on success and on error alike. The load time is
                    // reported after every outcome that does not throw.
                    case 1078:
                        obj_enlrg_poto = ApiClient.getInstance().parseResponse(response, ProfileStatusInfo.class);
                        dialog.dismiss();
                        if (obj_enlrg_poto.RESPONSECODE == 1 && obj_enlrg_poto.ERRCODE == 0) {

                            if (obj_enlrg_poto.TOTALPHOTOS > 0) {
                                PhotoInfo.setVisibility(View.GONE);
                                // In own-photo mode, a non-empty list turns on the delete menu
                                // item through supportInvalidateOptionsMenu.
                                if (req_type == 1079) {
                                    deletephoto = true;
                                    supportInvalidateOptionsMenu();
                                }
                                // After a delete the server may still return the old count; load again until it changes
                                if (reload_photo_api != 0 && photo_delete_status
                                        && reload_photo_api == obj_enlrg_poto.TOTALPHOTOS) {
                                    photo_delete_status = false;
                                    dialog.setMessage(getResources()
                                            .getString(R.string.addphoto_updating_photos));
                                    DisplayPhotos(AppState.getInstance().getMemberMatriID(), "ManagePhoto");
                                } else {
                                    reload_photo_api = obj_enlrg_poto.TOTALPHOTOS;
                                    // Action icons are set only in the other-member viewer outside
                                    // daily6 mode. An empty or null LASTCOMMUNICATION counts as 0.
                                    // SENTSTATUS must parse as an integer, or the exception path
                                    // runs.
                                    if (getIntent().getStringExtra("DAILY6_YETTOVIEW") == null && req_type != 1079) {
                                        if (obj_enlrg_poto.LASTCOMMUNICATION != null
                                                && obj_enlrg_poto.LASTCOMMUNICATION.length() > 0) {
                                            setActionIcon(Integer.parseInt(obj_enlrg_poto.LASTCOMMUNICATION),
                                                    Integer.parseInt(obj_enlrg_poto.SENTSTATUS), obj_enlrg_poto.HIGHLIGHTTYPE);
                                        } else {
                                            setActionIcon(0,
                                                    Integer.parseInt(obj_enlrg_poto.SENTSTATUS), obj_enlrg_poto.HIGHLIGHTTYPE);
                                        }
                                    }
                                    photo_view_action_expr_shrt1 = findViewById(R.id.photo_view_action_expr_shrt1);
                                    photo_view_action_expr_shrt1.setVisibility(View.VISIBLE);

                                    // A new adapter replaces the old one on each response.
                                    // getItemPosition returns POSITION_NONE, so pages of the
                                    // previous list are not reused.
                                    adapter = new ImagePagerAdapter(obj_enlrg_poto.PHOTODET.PHOTO);
                                    viewPager.setAdapter(adapter);

                                    // make-main is hidden when there is only one photo or the
                                    // first page is showing, since that page cannot be made main
                                    // again.
                                    if (req_type == 1079 && (obj_enlrg_poto.PHOTODET.PHOTO.size() == 1 || viewPager.getCurrentItem() == 0)) {
                                        make_main.setVisibility(View.GONE);
                                        currentpage = 1;
                                        supportInvalidateOptionsMenu();
                                    }
                                    if (req_type == 1079) {
                                        delete_photo.setOnClickListener(this);
                                    }

                                    // The indicator is one-based: current item 0 of 3 photos reads
                                    // "1 of 3". en_photo_url follows the visible page so the
                                    // upgrade button can send the matching thumbnail.
                                    int pageNumber = viewPager.getCurrentItem() + 1;

                                    mIndicator.setText(pageNumber + " of "
                                            + obj_enlrg_poto.PHOTODET.PHOTO.size());
                                    en_photo_url = obj_enlrg_poto.PHOTODET.PHOTO.get(viewPager.getCurrentItem()).PHOTOTHUMB;

                                    if (obj_enlrg_poto.PHOTODET.PHOTO.size() <= 1) {
                                        mIndicator.setText(pageNumber + " of "
                                                + obj_enlrg_poto.PHOTODET.PHOTO.size());

                                    }

                                    // A listener is added for each displayed response. Each one
                                    // reads obj_enlrg_poto when the page changes, not a copy, so
                                    // it sees the latest list.
                                    viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

                                        @Override
                                        public void onPageSelected(int pos1) {
                                            // Keeps currentpage, en_photo_url and the indicator in
                                            // step with the page. Every branch below refreshes the
                                            // options menu when req_type is 1078 or 1079, so
                                            // make-main visibility follows the page.
                                            currentpage = pos1 + 1;

                                            en_photo_url = obj_enlrg_poto.PHOTODET.PHOTO.get(viewPager.getCurrentItem()).PHOTOTHUMB;
                                            mIndicator.setText(currentpage + " of "
                                                    + obj_enlrg_poto.PHOTODET.PHOTO.size());

                                            if ((obj_enlrg_poto.PHOTODET.PHOTO.size() <= 1)) {
                                                mIndicator.setText(currentpage + " of "
                                                        + obj_enlrg_poto.PHOTODET.PHOTO.size());

                                            } else {
                                                int hidephoto = obj_enlrg_poto.HIDEPHOTO;
                                                if (currentpage == 1) {
                                                    if (req_type == 1079) {
                                                        supportInvalidateOptionsMenu();
                                                    } else if (req_type == 1078) {
                                                        supportInvalidateOptionsMenu();
                                                    }
                                                } else {
                                                    if (req_type == 1079) {
                                                        supportInvalidateOptionsMenu();
                                                    } else if (req_type == 1078)
                                                    {
                                                        supportInvalidateOptionsMenu();
                                                    }
                                                }
                                            }
                                        }
                                    });
                                }
                            } else {
                                // No photos: the fixed no-photos text is shown, delete is switched
                                // off in own-photo mode, and a screen reached through a delete
                                // closes, because the last photo is gone.
                                PhotoInfo.setVisibility(View.VISIBLE);
                                PhotoInfo.setText(activity.getResources().getString(R.string.no_photos));
                                if (req_type == 1079) {
                                    delete_photo.setVisibility(View.GONE);
                                    deletephoto = false;
                                    supportInvalidateOptionsMenu();
                                }
                                if (photo_delete) {
                                    photo_delete = false;
                                    finish();
                                }
                            }
                        } else {
                            AnalyticsManager.sendErrorCode(obj_enlrg_poto.ERRCODE, Constants.str_ExURL, TAG);
                            PhotoInfo.setText(getResources().getIdentifier("error" + obj_enlrg_poto.ERRCODE, "string", getPackageName()));
                            PhotoInfo.setVisibility(View.VISIBLE);
                        }
                        loadingPhotoSecs = (System.currentTimeMillis() - loadingPhotoStart);
                        AnalyticsManager.sendTiming("Loading Time", loadingPhotoSecs, "Time taken to load enlarge photo", "Load");
                        break;
                    // Only sets returntype 1083, so finish() reports the same code as after an
                    // upload.
                    case 1079:
                        returntype = 1083;
                        break;
                    // Make-main succeeded: the side menu is marked for refresh, the list is
                    // requested again, and the view returns to page 1 with make-main hidden.
                    case 1084:
                        dialog.dismiss();
                        GenericResponse mPhtMakMain = ApiClient.getInstance().parseResponse(response, GenericResponse.class);
                        if (mPhtMakMain.RESPONSECODE == 1 && mPhtMakMain.ERRCODE == 0) {
                            AppState.getInstance().leftmenuRefresh = true;
                            Config.getInstance().showToast(getApplicationContext(), R.string.pto_main);
                            DisplayPhotos(AppState.getInstance().getMemberMatriID(), "ManagePhoto");
                            make_main.setVisibility(View.GONE);
                            currentpage = 1;
                            supportInvalidateOptionsMenu();
                        } else {
                            AnalyticsManager.sendErrorCode(mPhtMakMain.ERRCODE, Constants.str_ExURL, TAG);
                            Config.getInstance().showToast(getApplicationContext(), getResources().getIdentifier("error" + mPhtMakMain.ERRCODE, "string", getPackageName()));
                        }

                        break;
                    // Upload succeeded: the screen closes and opens a fresh own-photo viewer
                    // (page_type 1079) for the signed-in member, so the new photo list is loaded
                    // from scratch.
                    case 1083:
                        dialog.dismiss();
                        returntype = 1083;
                        GenericResponse mPhtUpldRes = ApiClient.getInstance().parseResponse(response, GenericResponse.class);
                        if (mPhtUpldRes.RESPONSECODE == 1 && mPhtUpldRes.ERRCODE == 0) {
                            Config.getInstance().showToast(getApplicationContext(), "Photo uploaded successfully");

                            Intent reloadIntent = new Intent(getApplicationContext(), PhotoViewer.class);
                            reloadIntent.putExtra("page_type", 1079);
                            reloadIntent.putExtra("MatriId", AppState.getInstance().getMemberMatriID());
                            finish();
                            reloadIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            reloadIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivityForResult(reloadIntent, 1079);

                        } else {
                            AnalyticsManager.sendErrorCode(mPhtUpldRes.ERRCODE, Constants.str_ExURL, TAG);
                            PhotoWarning.setVisibility(View.VISIBLE);
                            PhotoWarning.setText(getResources().getIdentifier("error" + mPhtUpldRes.ERRCODE, "string", getPackageName()));
                        }

                        break;
                    // Delete succeeded. The shared photo count goes down but not below 0 (0 stays
                    // 0), and pending upload files are cleared. If the shown list had one photo,
                    // the screen returns 1085 and closes; otherwise it reloads with
                    // photo_delete_status set, so the count check in the 1078 handler applies.
                    case 1085:
                        dialog.dismiss();
                        GenericResponse mPhtDeleteRes = ApiClient.getInstance().parseResponse(response, GenericResponse.class);
                        if (mPhtDeleteRes.RESPONSECODE == 1 && mPhtDeleteRes.ERRCODE == 0) {
                            if (AppState.getInstance().total_photo_count > 0) {
                                AppState.getInstance().total_photo_count = AppState.getInstance().total_photo_count - 1;
                            }
                            if (AppState.getInstance().photo_upload_files.size() > 0) {
                                AppState.getInstance().photo_upload_files.clear();
                            }
                            AppState.getInstance().leftmenuRefresh = true;
                            photo_delete = true;
                            Config.getInstance().showToast(getApplicationContext(), R.string.pto_del_suc);
                            returntype = 1085;
                            if (obj_enlrg_poto.PHOTODET.PHOTO.size() == 1) {
                                setResult(returntype, returnIntent);
                                finish();
                            } else {
                                dialog.setMessage(getResources().getString(R.string.addphoto_updating_photos));
                                photo_delete_status = true;
                                DisplayPhotos(AppState.getInstance().getMemberMatriID(), "ManagePhoto");
                            }
                        } else {
                            AnalyticsManager.sendErrorCode(mPhtDeleteRes.ERRCODE, Constants.str_ExURL, TAG);
                            Config.getInstance().showToast(getApplicationContext(), getResources().getIdentifier("error" + mPhtDeleteRes.ERRCODE, "string", getPackageName()));

                        }
                        break;
                    case 1366:
                        ResponseMessage x = ApiClient.getInstance().parseResponse(response, ResponseMessage.class);
                        if (x.ERRCODE == 0 && x.RESPONSECODE == 1)
                            Toast.makeText(getApplicationContext(), Constants.fromAppHtml(x.RESMESSAGE), Toast.LENGTH_LONG).show();

                        break;
                    // With unblock_type 30 this is the unblock answer: success marks the entry at
                    // temp_position unblocked and starts the intent saved by the YES handler.
                    // Otherwise, in daily6 mode, it is the mail answer and closes the screen with
                    // fromdaily6mail set.
                    case 30:

                        if (unblock_type == 30) {
                            BaseResponse unBlockResultRes = ApiClient.getInstance().parseResponse(response, GenericResponse.class);

                            if (unBlockResultRes.RESPONSECODE == 1 && unBlockResultRes.ERRCODE == 0) {
                                AppState.getInstance().Basiclist.get(temp_position).BLOCKED = "N";
                                startActivityForResult(unblock_intent, 30);
                            } else {
                                AnalyticsManager.sendErrorCode(unBlockResultRes.ERRCODE, Constants.str_ExURL, TAG);
                                Config.getInstance().showToast(getApplicationContext(), getResources().getString(R.string.error131));
                            }
                        } else if (getIntent().getStringExtra("DAILY6_YETTOVIEW") != null) {
                            fromdaily6mail = 1;
                            finish();
                        }
                        break;
                    // Undo answer. The list entry and LoginState are reset before the response is
                    // checked, so they are cleared even when the server reports a failure. Only a
                    // success sets returntype 1047 and restores the send-interest icons.
                    case 1047:
                        if (frominboxpending) {
                            AppState.getInstance().unified_matriId_list.get(temp_position).LASTCOMMUNICATION = 0;
                        } else {
                            AppState.getInstance().Basiclist.get(temp_position).LASTCOMMUNICATION = 0;
                        }

                        LoginState.loginId = "";
                        LoginState.loginToken = "";
                        BaseResponse mCommListResponse = ApiClient.getInstance().parseResponse(response, CommunicationListResponse.class);
                        if (mCommListResponse.RESPONSECODE == 1 && mCommListResponse.ERRCODE == 0) {
                            Config.getInstance().showToast(activity, R.string.swipe_exp_int_cancelled);
                            photo_view_expr.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.send_interest));
                            photo_exp_textnew.setCompoundDrawablesWithIntrinsicBounds(R.drawable.send_interest, 0, 0, 0);
                            photo_exp_textnew.setText(activity.getResources().getString(R.string.interest).toUpperCase());
                            photo_exp_text.setText(activity.getResources().getString(R.string.interest));
                            returntype = 1047;
                            setResult(methodId, returnIntent);

                            if ((AppState.screenname.equals(SearchResultFragment.currentScreen + "/ViewProfile") ||
                                    AppState.screenname.contains("ListviewEisuggested") ||
                                    AppState.screenname.contains("MutualMatches")) && !GAVariables.EVENT_PRE_ACTION.equals("ViewprofilePPSec")) {
                                AnalyticsManager.sendEvent("EI", "ViewProfile/EnlargePhoto", "Undo Interest");
                            } else {
                                AnalyticsManager.sendEvent("EI", GAVariables.EVENT_PRE_ACTION + "/EnlargePhoto", "Undo Interest");
                            }
                        } else if (mCommListResponse.RESPONSECODE == 2) {
                            AnalyticsManager.sendErrorCode(mCommListResponse.ERRCODE, Constants.str_ExURL, TAG);
                            Config.getInstance().showToast(activity, R.string.swipe_exp_int_error);
                        }
                        toastRoot.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            } else {
                Config.getInstance().reportNetworkProblem();
                Redirect();
            }
        } catch (Exception e) {
            dialog.setCancelable(true);
            dialog.dismiss();
            if (methodId == 1082) {
                PhotoWarning.setVisibility(View.VISIBLE);
                PhotoWarning.setText(R.string.connection_time_out);
            } else if (methodId == 1082
                    && e.getCause() instanceof SocketTimeoutException) {
                PhotoWarning.setVisibility(View.VISIBLE);
                PhotoWarning.setText(R.string.socket_time_out);
            } else if (methodId == 1082
                    && e.getCause() instanceof TimeoutException) {
                PhotoWarning.setVisibility(View.VISIBLE);
                PhotoWarning.setText(R.string.time_out);
            } else {
                Config.getInstance().reportNetworkProblem(PhotoViewer.this, String.valueOf(methodId));
                e.printStackTrace();
                Redirect();
            }
            exe_track.TrackLog(e);
        }
    }

    @Override
    public void onReceiveError(int methodId, String Error) {
        try {
            Redirect();
        } catch (Exception e) {
            exe_track.TrackLog(e);
        }
    }

    /**
     * Confirms deleting the photo on the visible page. Cancel does nothing. OK builds the delete
     * parameters, reading the photo id when OK is pressed, shows the progress dialog and sends the
     * request 5000 ms later under id 1085.
     */
    private void showAlertDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);
        builder.setMessage(message);
        String title = getString(R.string.photo_delete_confirmation_title);
        builder.setTitle(title);
        builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int id) {
            }
        });
        builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int id) {
                final String deleteUrl = new ApiUrlBuilder().buildUrl("DeletePhoto");
                setBaseNameValuepairs();
                // The photo id is taken from PhotoCollection at the current pager index, so the
                // list must be bound and the pager must be on the photo to delete.
                postNameValuePr.put("PHOTOID", Integer.toString(PhotoCollection.get(viewPager.getCurrentItem()).PHOTOID));
                dialog.setMessage(getString(R.string.photo_delete_progress_msg));
                dialog.show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Call<GenericResponse> call = RetroApiCall.photodelete(deleteUrl + "?SEDBMMATRIID="
                                    + AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE, postNameValuePr);
                            ApiClient.getInstance().enqueue(call, mListener, 1085);
                            ApiClient.pendingCalls.add(call);
                        } catch (Exception ex) {
                            exe_track.TrackLog(ex);
                        }
                    }
                }, 5000L);
            }
        });
        final AlertDialog alertDialog = builder.create();
        try {
            // Buttons are tinted in the show listener because AlertDialog.getButton returns null
            // until the dialog has been created.
            alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialogInterface) {
                    Button nbutton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                    UiHelper.setButtonTextColorRes((Activity) PhotoViewer.this, R.color.theme_orange, nbutton);

                    Button pbutton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                    UiHelper.setButtonTextColorRes((Activity) PhotoViewer.this, R.color.theme_orange, pbutton);
                }
            });
            alertDialog.show();
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Confirms unblocking or un-ignoring before an action. block_ignore ("&BLK=1" or "&IGN=1") is
     * passed to Constants.UnBlockUsers. With unblock_type 30 the intent is saved and the unblock
     * call is made; the 30 response then starts the intent. Otherwise YES starts the intent with
     * request 1134. NO does nothing.
     */
    private void showAlertDialog(String message, final Intent intent, final String block_ignore) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);
        builder.setMessage(message);
        DialogInterface.OnClickListener noListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int id) {
            }
        };
        builder.setNegativeButton("NO", noListener);
        DialogInterface.OnClickListener yesListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int id) {
                if (ReqType == 1134) {
                    if (unblock_type == 30) {
                        unblock_intent = intent;

                        BmApiInterface apiInterface = RetroApiCall;
                        StringBuilder builder = new StringBuilder();
                        UiHelper.appendMatriIdThenString(builder, "~");
                        Call<GenericResponse> call = apiInterface.unblockfromChat(builder.append(Constants.APPVERSIONCODE).toString(),
                                Constants.constructApiUrlMap(Constants.UnBlockUsers(unblock_type, "MatriId", block_ignore)));
                        ApiClient.getInstance().enqueue(call, mListener, unblock_type);
                        ApiClient.pendingCalls.add(call);
                    } else {
                        startActivityForResult(intent, 1134);
                    }
                }
            }
        };
        builder.setPositiveButton("YES", yesListener);
        builder.show();
    }

    @Override
    public void finish() {
        if (viewPager != null) {
            if (returntype == 17) {
                returnIntent.putExtra("fronphotoviewer", true);
            }
            setResult(returntype, returnIntent);
            if (fromdaily6mail == 1) {
                Intent data = new Intent();
                data.setAction("Success");
                setResult(1078, data);
            }
            ApiClient.cancelAll();
            System.gc();
        }
        super.finish();
    }

    /**
     * Receives the "MY_ACTION" broadcast in own-photo mode. It stops ImageUploadService, empties
     * the shown list (the same list the adapter reads, so the pager goes empty) and requests the
     * list again. adapter must already be set by a displayed response.
     */
    public class PhotoUploadReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                stopService(new Intent(getApplicationContext(), ImageUploadService.class));

                if (obj_enlrg_poto != null && obj_enlrg_poto.PHOTODET != null && obj_enlrg_poto.PHOTODET.PHOTO != null) {
                    obj_enlrg_poto.PHOTODET.PHOTO.clear();
                }

                if (null != dialog) {
                    dialog.setMessage(getString(R.string.app_loading));
                }
                DisplayPhotos(AppState.getInstance().getMemberMatriID(), "ManagePhoto");
                adapter.notifyDataSetChanged();
            } catch (Exception ex) {
                exe_track.TrackLog(ex);
            }
        }

    }

    /**
     * Loads url into imageView at full size. A view with height 0 has not been measured yet, so
     * the load waits for the first pre-draw, removes that one-shot listener and calls itself
     * again. Failures are logged with the ENLARGEIMAGE tag; both callbacks return false, so Glide
     * keeps its normal handling.
     */
    private void load(final ImageView imageView, final String url) {

        if (imageView.getHeight() == 0) {
            // Wait until the view has been measured before loading
            imageView.getViewTreeObserver().addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener() {

                        @Override
                        public boolean onPreDraw() {
                            imageView.getViewTreeObserver().removeOnPreDrawListener(this);
                            load(imageView, url);
                            return true;
                        }
                    });
        } else {
            Glide.with(getApplicationContext())
                    .load(url)
                    .apply(new RequestOptions().override(Integer.MIN_VALUE, Integer.MIN_VALUE))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            exe_track.TrackImageFailure(e, "ENLARGEIMAGE", url);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    }).into(imageView);
        }
    }

    @Override
    @SuppressLint("NewApi")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        returnIntent = data != null ? data : new Intent();
        if (blocked_profile != null && blocked_profile.equalsIgnoreCase("Y")) {
            blocked_profile = "N";
        }
        if (ignore_profile != null && ignore_profile.equalsIgnoreCase("Y")) {
            ignore_profile = "N";
        }
        if (getIntent().getStringExtra("DAILY6_YETTOVIEW") != null) {

            if (data != null && data.getAction() != null) {
                if (data.getAction().equals("Success")) {
                    switch (resultCode) {
                        // Interest, shortlist or 1148 from daily6 mode closes the screen with that
                        // code. When Photo_allow is "1", the photo-permission call goes out first
                        // for the Basiclist entry at position.
                        case 17:
                        case 1032:
                        case 1148:
                            if (Photo_allow != null && Photo_allow.equals("1")) {
                                Constants.PhotoAllowAPI(AppState.getInstance().Basiclist.get(position).MATRIID, mListener, RetroApiCall);
                            }
                            returntype = resultCode;
                            finish();
                            break;
                        case 30:
                            returntype = resultCode;
                            finish();
                            break;
                        // 1377 and 1378 first read Photo_allow from the data and then fall through
                        // into 1374; this fall-through is needed. The interest then goes to
                        // daily6_action in daily6 mode, or to the undo banner otherwise.
                        case 1377:
                        case 1378:
                            Photo_allow = data.getStringExtra("Photo_allow");
                        case 1374:
                            if (fromDaily6) {
                                daily6_action.ExpressInterestInvoke(position, temp_image, this);
                            } else {
                                showUndo(toastRoot);
                            }
                            break;
                        case 1379:
                            if (!(AppState.screenname.equals(SearchResultFragment.currentScreen + "/ViewProfile") ||
                                    AppState.screenname.contains("ListviewEisuggested") ||
                                    AppState.screenname.contains("MutualMatches")) || (GAVariables.EVENT_PRE_ACTION.equals("ViewprofilePPSec"))) {
                                AnalyticsManager.sendEvent("EI", UiHelper.appendAll(new StringBuilder(), GAVariables.EVENT_PRE_ACTION, "/", "EnlargePhoto"), "Skip Confirm Popup ");
                            } else {
                                AnalyticsManager.sendEvent("EI", "ViewProfile/EnlargePhoto", "Skip Confirm Popup ");
                            }
                            break;
                        default:
                            break;
                    }
                }
            }

        } else {
            switch (resultCode) {
                // Shortlist added. The list is the match-of-the-day list when that flag is 1,
                // otherwise Basiclist. AppState.ShortlistEI, reset to 0 in onCreate, reports what
                // the shortlist dialog also sent: 5 means a mail, 9 means an interest.
                case 1032:
                    blocked_status = "Y";
                    returntype = 1032;
                    photo_view_shrt.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.vp_shortlisted));
                    photo_view_shrt_txt.setText(R.string.srch_basic_shortlisted);
                    shrtlist_profile_check = "Y";
                    ArrayList<ProfileSummary> searchListbasicList;
                    if (1 == HomeScreen.MATCHOFTHEDAY_ENLARGE_PHOTO) {
                        searchListbasicList = HomeScreen.MATCHOFTHEDAYLIST;
                    } else {
                        searchListbasicList = AppState.getInstance().Basiclist;
                    }
                    if (frominboxpending) {
                        if (AppState.getInstance().ShortlistEI == 5) {
                            // The entry is updated only when its id matches viewId, so a list that
                            // changed while the dialog was open is not marked for another member.
                            if (AppState.getInstance().unified_matriId_list.size() != 0 && temp_position < AppState.getInstance().unified_matriId_list.size() && AppState.getInstance().unified_matriId_list.get(temp_position).PROFILE.MATRIID.equalsIgnoreCase(viewId)) {
                                AppState.getInstance().unified_matriId_list.get(temp_position).LASTCOMMUNICATION = 5;
                            }
                            blocked_status = "Y";
                            returntype = 30;
                            photo_view_expr.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.mail_sent));
                            UiHelper.setTextFromActivityResource(activity, R.string.srch_basic_mail_sent, photo_exp_text);
                        } else if (AppState.getInstance().ShortlistEI == 9) {
                            if (temp_position != 0 && AppState.getInstance().unified_matriId_list.size() != 0 && temp_position < AppState.getInstance().unified_matriId_list.size()) {
                                AppState.getInstance().unified_matriId_list.get(temp_position).LASTCOMMUNICATION = 9;
                            }
                            blocked_status = "Y";
                            returntype = 17;
                            photo_view_expr.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.interest_sent));
                            photo_exp_textnew.setCompoundDrawablesWithIntrinsicBounds(R.drawable.interest_sent, 0, 0, 0);
                            photo_exp_text.setText(activity.getResources().getString(R.string.interestSent));
                            // With EI_UNDO_POPUP 0 the icon goes back to the send state right
                            // after being set to sent. Any other value keeps the sent state.
                            if (AppState.getInstance().EI_UNDO_POPUP == 0) {
                                photo_exp_textnew.setCompoundDrawablesWithIntrinsicBounds(R.drawable.send_interest, 0, 0, 0);
                                photo_view_expr.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.send_interest));
                                UiHelper.setTextFromActivityResource(activity, R.string.interest, photo_exp_text);
                            } else {
                                photo_exp_textnew.setCompoundDrawablesWithIntrinsicBounds(R.drawable.interest_sent, 0, 0, 0);
                                photo_view_expr.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.interest_sent));
                                UiHelper.setTextFromActivityResource(activity, R.string.interestSent, photo_exp_text);
                            }
                        }
                    } else {
                        if (AppState.getInstance().ShortlistEI == 5) {
                            if (searchListbasicList.size() != 0 && temp_position < searchListbasicList.size() && searchListbasicList.get(temp_position).MATRIID.equalsIgnoreCase(viewId)) {
                                searchListbasicList.get(temp_position).LASTCOMMUNICATION = 5;
                            }
                            blocked_status = "Y";
                            returntype = 30;
                            photo_view_expr.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.mail_sent));
                            UiHelper.setTextFromActivityResource(activity, R.string.srch_basic_mail_sent, photo_exp_text);
                            HomeScreen.MATCHOFTHEDAY_VIEWED = 1;
                            HomeScreen.MATCHOFTHEDAYAVAILABLE = 0;
                            AppState.getInstance().MATCH_OF_THE_DAY_ITEM = 0;
                        } else if (AppState.getInstance().ShortlistEI == 9) {
                            if (temp_position != 0 && AppState.getInstance().Basiclist.size() != 0 && temp_position < AppState.getInstance().Basiclist.size()) {
                                AppState.getInstance().Basiclist.get(temp_position).LASTCOMMUNICATION = 9;
                            }
                            blocked_status = "Y";
                            returntype = 17;
                            photo_view_expr.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.interest_sent));
                            photo_exp_textnew.setCompoundDrawablesWithIntrinsicBounds(R.drawable.interest_sent, 0, 0, 0);
                            photo_exp_text.setText(activity.getResources().getString(R.string.interestSent));
                            if (AppState.getInstance().EI_UNDO_POPUP == 0) {
                                photo_exp_textnew.setCompoundDrawablesWithIntrinsicBounds(R.drawable.send_interest, 0, 0, 0);
                                photo_view_expr.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.send_interest));
                                UiHelper.setTextFromActivityResource(activity, R.string.interest, photo_exp_text);
                            } else {
                                photo_exp_textnew.setCompoundDrawablesWithIntrinsicBounds(R.drawable.interest_sent, 0, 0, 0);
                                photo_view_expr.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.interest_sent));
                                UiHelper.setTextFromActivityResource(activity, R.string.interestSent, photo_exp_text);
                            }
                        }
                    }
                    break;
                case 1021:
                    returntype = 1021;
                    photo_view_shrt.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.vp_shortlist));
                    photo_view_shrt_txt.setText(R.string.srch_basic_shortlist);
                    shrtlist_profile_check = "N";

                    break;
                // Interest sent through EIActivity. data must be non-null here. The list entry is
                // marked (LASTCOMMUNICATION 9, EIPMDET 2) when it is in range and not from the
                // inbox, and then the undo banner starts the delayed request.
                case 17:
                    if (getIntent().getStringExtra("inbox_photoviewer") == null && AppState.getInstance().Basiclist.size() != 0 && temp_position < AppState.getInstance().Basiclist.size()) {
                        AppState.getInstance().Basiclist.get(temp_position).LASTCOMMUNICATION = 9;
                        AppState.getInstance().Basiclist.get(temp_position).EIPMDET = 2;
                    }
                    blocked_status = "Y";
                    returntype = 17;
                    photo_view_expr.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.interest_sent));
                    photo_exp_textnew.setCompoundDrawablesWithIntrinsicBounds(R.drawable.interest_sent, 0, 0, 0);
                    UiHelper.setTextFromActivityResource(activity, R.string.interestSent, photo_exp_textnew);
                    photo_exp_text.setText(activity.getResources().getString(R.string.interestSent));
                    if (data.getStringExtra("ComActionHeading") != null) {
                        String commonSuccessMessage = data.getStringExtra("ComActionHeading");
                        my_ei_result.setText(Constants.fromAppHtml(commonSuccessMessage));
                    }
                    showUndo(toastRoot);
                    break;
                // Mail sent: the entry at temp_position is set to LASTCOMMUNICATION 5 only when
                // its id matches viewId. A match-of-the-day launch also marks that card as viewed.
                case 30:
                    if (getIntent().getStringExtra("inbox_photoviewer") == null) {
                        if (frominboxpending) {
                            if (AppState.getInstance().unified_matriId_list.size() != 0 && temp_position < AppState.getInstance().unified_matriId_list.size() && AppState.getInstance().unified_matriId_list.get(temp_position).PROFILE.MATRIID.equalsIgnoreCase(viewId)) {
                                AppState.getInstance().unified_matriId_list.get(temp_position).LASTCOMMUNICATION = 5;
                            }
                        } else if (AppState.getInstance().Basiclist.size() != 0 && temp_position < AppState.getInstance().Basiclist.size() && AppState.getInstance().Basiclist.get(temp_position).MATRIID.equalsIgnoreCase(viewId)) {
                            AppState.getInstance().Basiclist.get(temp_position).LASTCOMMUNICATION = 5;
                        }
                    }
                    blocked_status = "Y";
                    returntype = 30;
                    photo_view_expr.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.mail_sent));
                    UiHelper.setTextFromActivityResource(activity, R.string.srch_basic_mail_sent, photo_exp_text);
                    if (HomeScreen.MATCHOFTHEDAY_ENLARGE_PHOTO == 1) {
                        HomeScreen.MATCHOFTHEDAY_VIEWED = 1;
                        HomeScreen.MATCHOFTHEDAYAVAILABLE = 0;
                        AppState.getInstance().MATCH_OF_THE_DAY_ITEM = 0;
                    }
                    break;
                case 1079:
                    returntype = 1083;
                    Intent resultIntent = new Intent();
                    setResult(returntype, resultIntent);
                    break;
                case 1144:
                    returntype = 1144;
                    finish();
                    break;
                // Same fall-through as in daily6 mode: 1377 and 1378 update Photo_allow and
                // continue into 1374.
                case 1377:
                case 1378:
                    Photo_allow = data.getStringExtra("Photo_allow");
                case 1374:
                    if (fromDaily6) {
                        daily6_action.ExpressInterestInvoke(temp_position, temp_image, this);
                    } else {
                        showUndo(toastRoot);
                    }
                    break;
                default:

                    break;
            }
        }
    }

    // Shows the interest-sent banner and sends the interest once the undo window has passed
    private void showUndo(final View viewContainer) {
        // Only one runnable is tracked: each call replaces showEiUndoRunnable, and the undo click
        // removes that one. When confirm_EI_falg is 1 the undo control and its divider are hidden,
        // so the interest goes out after the 4000 ms delay with no way to cancel it.
        viewContainer.setVisibility(View.VISIBLE);
        View divider = findViewById(R.id.toast_divider);
        int confirmEIPopupFlag = (Integer) new PreferenceStore().get("confirm_EI_falg", 0);
        UiHelper.setFormattedText(getResources().getString(R.string.Int_sent), new Object[]{viewId}, my_ei_result);
        if (confirmEIPopupFlag == 1) {
            my_ei_undo.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        } else {
            my_ei_undo.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
        }
        showEiUndoRunnable = new Runnable() {
            @Override
            public void run() {
                viewContainer.setVisibility(View.GONE);
                AppState.getInstance().ViewMemberProfile = true;
                BmApiInterface apiInterface = RetroApiCall;
                StringBuilder builder = new StringBuilder();
                UiHelper.appendMatriIdThenString(builder, "~");
                // Sends the interest to viewId under id 17. eiundo is cleared after sending so the
                // undo state starts fresh.
                Call<CommunicationListResponse> call = apiInterface.appeisend2(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(17, new String[]{viewId})));
                ApiClient.getInstance().enqueue(call, mListener, 17);
                ApiClient.pendingCalls.add(call);
                eiundo = false;
            }
        };
        showEiUndoHandler.postDelayed(showEiUndoRunnable, 4000L);
    }

    @Override
    public void onClick(View v) {
        // preventDoubleClick returning "" means the click came too soon after the last one and is
        // ignored.
        if (Constants.preventDoubleClick().equals(""))
            return;
        GAVariables.EVENT_LABEL = "Click";
        switch (v.getId()) {
            // Retry reopens this screen with its own intent and no animation, so all state is
            // rebuilt from the original extras.
            case R.id.Photo_tab_to_retry:
                Intent retryIntent = getIntent();
                overridePendingTransition(0, 0);
                retryIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                finish();
                overridePendingTransition(0, 0);
                startActivity(retryIntent);
                break;
            case R.id.iv_vp_no:
                if (Config.getInstance().isNetworkAvailable()) {
                    daily6_action.ShortListProfileInvoke(temp_position, temp_image, this);
                }
                break;
            // Undo cancels the pending interest. The parent or self counter raised at click time
            // is lowered again, but never below 0, so the prompt schedule is not advanced by an
            // interest that was not sent. The list entry and LoginState are reset, and the icons
            // return to the send state.
            case R.id.my_ei_undo:
                if (Config.getInstance().isNetworkAvailable()) {
                    toastRoot.setVisibility(View.GONE);
                    eiundo = true;

                    if (null != obj_enlrg_poto && obj_enlrg_poto.PROFILECREATEDFOR.equalsIgnoreCase("parents")) {
                        int EI_count = (Integer) new PreferenceStore().get(
                                UiHelper.prefixMatriId(new StringBuilder(), "_EI_PARENT"), 0);
                        if (EI_count > 0)
                            new PreferenceStore().put(
                                    UiHelper.prefixMatriId(new StringBuilder(), "_EI_PARENT"), EI_count - 1);
                    }

                    if (null != obj_enlrg_poto && obj_enlrg_poto.PROFILECREATEDFOR.equalsIgnoreCase("myself")) {
                        int EI_SELF_count = (Integer) new PreferenceStore().get(
                                UiHelper.prefixMatriId(new StringBuilder(), "_EI_SELF"), 0);
                        if (EI_SELF_count > 0)
                            new PreferenceStore().put(
                                    UiHelper.prefixMatriId(new StringBuilder(), "_EI_SELF"), EI_SELF_count - 1);
                    }

                    // Removing the callback before it runs is what stops the request; once the
                    // 4000 ms have passed, the interest has already been sent.
                    showEiUndoHandler.removeCallbacks(showEiUndoRunnable);
                    showEiUndoRunnable = null;
                    if (frominboxpending) {
                        AppState.getInstance().unified_matriId_list.get(temp_position).LASTCOMMUNICATION = 0;
                    } else {
                        AppState.getInstance().Basiclist.get(temp_position).LASTCOMMUNICATION = 0;
                    }
                    LoginState.loginId = "";
                    LoginState.loginToken = "";
                    Config.getInstance().showToast(activity, R.string.swipe_exp_int_cancelled);
                    photo_view_expr.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.send_interest));
                    photo_exp_textnew.setCompoundDrawablesWithIntrinsicBounds(R.drawable.send_interest, 0, 0, 0);
                    photo_exp_textnew.setText(activity.getResources().getString(R.string.interest).toUpperCase());
                    UiHelper.setTextFromActivityResource(activity, R.string.interest, photo_exp_text);
                    if ((AppState.screenname.equals(SearchResultFragment.currentScreen + "/ViewProfile") ||
                            AppState.screenname.contains("ListviewEisuggested") ||
                            AppState.screenname.contains("MutualMatches")) && !GAVariables.EVENT_PRE_ACTION.equals("ViewprofilePPSec")) {
                        AnalyticsManager.sendEvent("EI", "ViewProfile/EnlargePhoto", "Undo Interest");
                    } else {
                        AnalyticsManager.sendEvent("EI", UiHelper.appendAll(new StringBuilder(), GAVariables.EVENT_PRE_ACTION, "/", "EnlargePhoto"), "Undo Interest");
                    }
                    toastRoot.setVisibility(View.GONE);
                }
                break;
            // Daily6 yes button. A free ("F") member sends an interest, through the confirm popup
            // when it is enabled or through daily6_action otherwise. Other members send a mail
            // with the saved draft or the default template, answered as id 30, which closes the
            // screen.
            case R.id.tv_vp_innerlay_int_mail_sub:
                if (Config.getInstance().isNetworkAvailable()) {
                    if (UiHelper.isMemberType("F")) {
                        int confirm_EI_popup_flag = (Integer) new PreferenceStore().get("confirm_EI_falg", 0);
                        String Mem_Photo_protected = (String) UiHelper.buildParamWithKey("RememberPassword", "Mem_Photo_protected", (Object) null);

                        if (confirm_EI_popup_flag == 1 || (Mem_Photo_protected != null && Mem_Photo_protected.equals("Y"))) {
                            String memberbasicDetails = Constants.Confirm_EI_popup_BasicDetails(getIntent().getStringExtra("Country"),
                                    getIntent().getStringExtra("State"), getIntent().getStringExtra("City"),
                                    getIntent().getStringExtra("Height"), getIntent().getStringExtra("Age"));
                            Confirm_EI_popup_PhotoURL();
                            Constants.openConfirmEIpoup(PhotoViewer.this, null, viewId, getIntent().getStringExtra("Member_Name"),
                                    memberbasicDetails, getIntent().getStringExtra("MemPhoto"), blur_value);
                        } else {
                            daily6_action.ExpressInterestInvoke(temp_position, temp_image, this);
                        }
                    } else {
                        final String eiMessage = (String) UiHelper.buildParam("MAIL_DRAFT", (Object) "");
                        if (null != eiMessage && !eiMessage.equals("")) {
                            // The message text is kept in LoginState.loginPassword, and the posted
                            // runnable reads it as MESSAGE.
                            LoginState.loginPassword = eiMessage;
                        } else {
                            LoginState.loginPassword = getResources().getString(R.string.mailer_def_temp);
                        }
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                ArrayMap<String, String> urlParameters = new ArrayMap<>();
                                urlParameters.put("ID", AppState.getInstance().getMemberMatriID());
                                urlParameters.put("ENCID", ApiUrlBuilder.encryptId(AppState.getInstance().getMemberMatriID()));
                                urlParameters.put("APPVERSION", Double.toString(Constants.APPVERSION));
                                urlParameters.put("OUTPUTTYPE", "2");
                                urlParameters.put("APPTYPE", Integer.toString(Constants.APPTYPE));
                                urlParameters.put("TOKENID", AppState.getInstance().getMemberTokenID());
                                urlParameters.put("APPVERSIONCODE", Integer.toString(Constants.APPVERSIONCODE));
                                urlParameters.put("DEVICEDET", AppState.getInstance().DeviceDetail);
                                urlParameters.put("RECEIVERID", getIntent().getStringExtra("MatriId"));
                                urlParameters.put("MESSAGE", LoginState.loginPassword);
                                urlParameters.put("ACTION", "11");
                                urlParameters.put("DAILY6", "1");
                                BmApiInterface apiInterface = RetroApiCall;
                                StringBuilder builder = new StringBuilder();
                                UiHelper.appendMatriIdThenString(builder, "~");
                                Call<CommunicationListResponse> call = apiInterface.sendmsg(builder.append(Constants.APPVERSIONCODE).toString(), urlParameters);
                                ApiClient.getInstance().enqueue(call, mListener, 30);
                                ApiClient.pendingCalls.add(call);
                            }
                        });
                    }
                }
                break;
            case R.id.backicon:
                HomeScreen.MATCHOFTHEDAY_ENLARGE_PHOTO = 0;
                finish();

                break;
            case R.id.viewprofile_upgrade:
                en_photo_url = obj_enlrg_poto.PHOTODET.PHOTO.get(viewPager.getCurrentItem()).PHOTOTHUMB;
                gopaymentpage(
                        getIntent().getStringExtra("Member_Name"),
                        en_photo_url, "72");
                break;
            // Photo count is capped at 40: an adapter count of 39 opens AddPhotoScreen, and 40
            // shows the limit toast. Without a bound adapter, the last stored total_photo_count is
            // used.
            case R.id.add_photo_ownProfile:
                if (null != adapter) {
                    AppState.getInstance().total_photo_count = adapter.getCount();
                }
                if (AppState.getInstance().total_photo_count < 40) {
                    Intent addPhotoIntent = new Intent(
                            getApplicationContext(), AddPhotoScreen.class);
                    addPhotoIntent.putExtra("AddPhotoPageSource", "PhotoViewer");
                    startActivity(addPhotoIntent);
                } else {
                    Config.getInstance().showToast(PhotoViewer.this, R.string.cannot_more_than_40_photos);
                }
                break;
            case R.id.loadmorephotos:
                if (null != adapter) {
                    AppState.getInstance().total_photo_count = adapter.getCount();
                }
                if (AppState.getInstance().total_photo_count < 40) {
                    Intent addPhotoIntent = new Intent(
                            getApplicationContext(), AddPhotoScreen.class);
                    addPhotoIntent.putExtra("AddPhotoPageSource", "PhotoViewer");
                    startActivity(addPhotoIntent);
                } else {
                    Config.getInstance().showToast(PhotoViewer.this, R.string.cannot_more_than_40_photos);
                }
                break;
            // The first page is already the main photo, so it only shows a toast. Otherwise the
            // request is sent only when the photo's PHOTOSTATUS is 0; any other status shows
            // error14.
            case R.id.photo_mak_main:
                if (viewPager.getCurrentItem() == 0) {
                    Config.getInstance().showToast(getApplicationContext(), getResources().getString(
                            R.string.photo_mod_already_main_txt));
                    return;
                }
                if (PhotoCollection.get(viewPager.getCurrentItem()).PHOTOSTATUS == 0) {
                    dialog.setMessage(getString(R.string.photo_makmain_progress_msg));
                    dialog.show();
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            BmApiInterface apiInterface = RetroApiCall;
                            StringBuilder builder = new StringBuilder();
                            UiHelper.appendMatriIdThenString(builder, "~");
                            Call<GenericResponse> call = apiInterface.mainphoto(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("MainPhoto", new String[]{UiHelper.appendIntAndString(new StringBuilder(), PhotoCollection.get(viewPager.getCurrentItem()).PHOTOID, "")})));
                            ApiClient.getInstance().enqueue(call, mListener, 1084);
                            ApiClient.pendingCalls.add(call);
                        }
                    });
                } else {
                    Config.getInstance().showToast(getApplicationContext(), R.string.error14);
                }
                GAVariables.EVENT_CATEGORY = "Make As Main Photo";
                break;
            case R.id.photo_delete:
                showAlertDialog(
                        getString(R.string.photo_delete_confirmation));
                GAVariables.EVENT_CATEGORY = "Delete Photo";
                break;
            default:
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsManager.setCustomDimension(3, AppState.getInstance().dimensionValue);
        AnalyticsManager.setCustomDimension(4, getString(R.string.app_name));
        apps = (BmAppstate) getApplicationContext();
        context = getApplicationContext();
        showEiUndoHandler = new Handler();
        final DisplayMetrics metrics = getResources().getDisplayMetrics();
        Integer zero = 0;

        // Shared flags from an earlier viewer are cleared so stale shortlist or photo-click state
        // does not affect this screen's results.
        AppState.getInstance().ShortlistEI = 0;
        req_type = getIntent().getExtras().getInt("page_type");
        Constants.clicked = false;
        Constants.clickedFromPhoto = false;
        frominboxpending = getIntent().getBooleanExtra("FROMINBOXPENDING", false);
        fromEIPENDING = getIntent().getBooleanExtra("FROMEIPENDING", false);
        fromEIPENDING_POS = getIntent().getIntExtra("EIPENDINGPOSITION", 0);
        position = getIntent().getIntExtra("position", 0);
        if (getIntent().getStringExtra("FromPage") != null) {
            fromPage = getIntent().getStringExtra("FromPage");
        }
        if (getIntent().getStringExtra("ShortlistProfileCheck") != null) {
            shrtlist_profile_check = getIntent().getStringExtra("ShortlistProfileCheck");
        }
        if (getIntent().getStringExtra("CHECKGENDER") != null) {
            CheckGender = getIntent().getStringExtra("CHECKGENDER");
        }
        if (getIntent().getStringExtra("DAILY6_YETTOVIEW") != null) {
            fromDaily6 = true;
        } else {
            fromDaily6 = false;
        }
        // Profile-completion values from the "RememberPassword" store, with "0" or "N" meaning
        // missing. The interest prompts and the case 17 handler use them to decide which details
        // to ask for.
        Father_Status = (String) UiHelper.buildParamWithKey("RememberPassword", "FatherOccupation", (Object) "0");
        Mother_Status = (String) UiHelper.buildParamWithKey("RememberPassword", "MotherOccupation", (Object) "0");
        Sibling_Details = (String) UiHelper.buildParamWithKey("RememberPassword", "Sibling_Details", (Object) "0");

        Hobbieinterest = (String) UiHelper.buildParam("HOBBIESINTEREST", (Object) "N");
        Smoking = (String) UiHelper.buildParamWithKey("RememberPassword", "Smoking", (Object) "0");
        Drinking = (String) UiHelper.buildParamWithKey("RememberPassword", "Drinking", (Object) "0");
        eating = (String) UiHelper.buildParamWithKey("RememberPassword", "Eating", (Object) "0");
        Photo_available = (String) UiHelper.buildParamWithKey("RememberPassword", "Photo_available", (Object) "N");
        Horoscope_available = (Integer) UiHelper.buildParamWithKey("RememberPassword", "Horoscope_available", zero);
        uploadHoroscope_available = (Integer) UiHelper.buildParamWithKey("RememberPassword", "UploadHoroScope_available", zero);
        Constants.reset_preference(Photo_available, Hobbieinterest, Horoscope_available, uploadHoroscope_available, eating, Drinking, Smoking, Father_Status, Mother_Status, Sibling_Details);
        mail_to_message = (Integer) UiHelper.buildParam("MAILTOMESSAGE", zero);
        if (getIntent().getStringExtra("blocked_profile") != null) {
            blocked_profile = getIntent().getStringExtra("blocked_profile");
        }
        if (getIntent().getStringExtra("IGNORED_PROFILE") != null) {
            ignore_profile = getIntent().getStringExtra("IGNORED_PROFILE");
        }
        dialog = new ProgressDialog(this);
        dialog.setIndeterminate(false);
        dialog.setCancelable(false);
        dialog.setMessage(getString(R.string.app_loading));

        viewId = getIntent().getExtras().getString("MatriId");

        // Only page_type 1078 or 1079 inflates the layout. With any other value no views are
        // bound, and the layout-dependent steps in Redirect and finish() are skipped.
        if (req_type == 1078 || req_type == 1079) {

            setContentView(R.layout.activity_photo_viewer);
            activity = this;
            getSupportActionBar().hide();

            LinearLayout ViewPgr = findViewById(R.id.photo_root);
            PhotoInfo = findViewById(R.id.PhotoInfo);
            Photo_tab_to_retry = findViewById(R.id.Photo_tab_to_retry);
            Photo_tab_to_retry.setOnClickListener(this);

            photo_view_action_expr_shrt = findViewById(R.id.photo_view_action_expr_shrt);
            llCallFree = findViewById(R.id.llCallFree);
            own_view_options2 = findViewById(R.id.own_view_options2);
            linearchat = findViewById(R.id.linearchat);
            einew = findViewById(R.id.einew);
            oldEi = findViewById(R.id.oldEi);
            final TextView viewPrfleBtn = findViewById(R.id.viewprofile_bt);
            toastRoot = findViewById(R.id.ei_accept_undo);
            toastRoot.setVisibility(View.GONE);
            my_ei_undo = findViewById(R.id.my_ei_undo);
            my_ei_undo.setOnClickListener(this);
            my_ei_result = findViewById(R.id.my_ei_result);
            if (req_type == 1079) {
                viewPager = findViewById(R.id.view_pager1);
                LinearLayout imageLayout = findViewById(R.id.imagelayout1);
                ViewGroup.LayoutParams params = imageLayout.getLayoutParams();
                // The image area takes the screen height minus about a quarter of it, rounded up:
                // a 1920-pixel screen gives 1920 - ceil(451.76) = 1920 - 452 = 1468 pixels.
                params.height = (int) (metrics.heightPixels - Math.ceil(metrics.heightPixels / 4.25));
                imageLayout.requestLayout();

                // Own-photo mode uses the second pager and indicator (view_pager1, indicator1) and
                // hides the other pager; the view-profile button becomes a preview button.
                findViewById(R.id.view_pager).setVisibility(View.INVISIBLE);
                viewPager.setVisibility(View.VISIBLE);
                ViewPgr.setVisibility(View.VISIBLE);
                own_view_options2.setVisibility(View.VISIBLE);
                photo_view_action_expr_shrt.setVisibility(View.GONE);
                mIndicator = findViewById(R.id.indicator1);
                mIndicator.setVisibility(View.VISIBLE);
                viewPrfleBtn.setText(getResources().getString(R.string.preview));
                viewPrfleBtn.setOnClickListener(new PhotoViewerAction(position));
            } else if (req_type == 1078) {

                viewPager = findViewById(R.id.view_pager);
                LinearLayout imageLayout = findViewById(R.id.imagelayout);
                ViewGroup.LayoutParams params = imageLayout.getLayoutParams();
                params.height = (int) (metrics.heightPixels - Math.ceil(metrics.heightPixels / 4.25));
                imageLayout.requestLayout();
                viewPager.setVisibility(View.VISIBLE);
                own_view_options2.setVisibility(View.VISIBLE);
                photo_view_action_expr_shrt.setVisibility(View.VISIBLE);
                ViewPgr.setVisibility(View.GONE);
                mIndicator = findViewById(R.id.indicator);
                mIndicator.setVisibility(View.VISIBLE);
                viewPrfleBtn.setText(getResources().getString(R.string.reg_promo_viewprofile));
            }
            if (req_type == 1079) {
                try {
                    own_view_options = findViewById(R.id.own_view_options);
                    own_view_options_addPhoto = findViewById(R.id.own_view_options_addPhoto);
                    make_main = findViewById(R.id.photo_mak_main);
                    TextView add_photo_ownProfile = findViewById(R.id.add_photo_ownProfile);
                    loadmorephotos = findViewById(R.id.loadmorephotos);
                    add_photo_ownProfile.setOnClickListener(this);

                    backicon = findViewById(R.id.backicon);
                    backicon.setVisibility(View.VISIBLE);
                    backicon.setOnClickListener(this);

                    delete_photo = findViewById(R.id.photo_delete);
                    own_view_options.setVisibility(View.VISIBLE);

                    if (Integer.valueOf((String) AppState.getInstance().getMemberStats().get("NOOFPHOTOS")) < 40) {
                        own_view_options_addPhoto.setVisibility(View.GONE);
                    } else {
                        own_view_options_addPhoto.setVisibility(View.GONE);
                    }
                    photo_view_action_expr_shrt.setVisibility(View.GONE);
                    myReceiver = new PhotoUploadReceiver();
                    IntentFilter intentFilter = new IntentFilter();
                    intentFilter.addAction("MY_ACTION");
                    // The receiver is registered only here, matching the req_type check in
                    // onDestroy that unregisters it.
                    registerReceiver(myReceiver, intentFilter);
                    make_main.setVisibility(View.GONE);

                    make_main.setOnClickListener(this);
                    DisplayPhotos(AppState.getInstance().getMemberMatriID(), "ManagePhoto");
                } catch (Exception e) {
                    exe_track.TrackLog(e);
                }
            } else {
                // Daily6 mode replaces the normal action row with yes and skip buttons, hides
                // view-profile and upgrade, and takes the member's own index as temp_position for
                // the daily6_action calls.
                if (getIntent().getStringExtra("DAILY6_YETTOVIEW") != null) {
                    own_view_options2.setVisibility(View.VISIBLE);
                    backicon = findViewById(R.id.backicon);
                    backicon.setVisibility(View.VISIBLE);
                    backicon.setOnClickListener(this);

                    temp_position = position;
                    LinearLayout daily6_action_photoviewer = findViewById(R.id.daily6_action_photoviewer);
                    photo_view_action_expr_shrt.setVisibility(View.GONE);
                    daily6_action_photoviewer.setVisibility(View.VISIBLE);

                    viewPrfleBtn.setVisibility(View.GONE);
                    final ImageView yes_btn = findViewById(R.id.tv_vp_innerlay_int_mail_sub);
                    final ImageView skip_btn = findViewById(R.id.iv_vp_no);
                    final TextView upgrade_btn = findViewById(R.id.viewprofile_upgrade);
                    upgrade_btn.setVisibility(View.GONE);
                    yes_btn.setVisibility(View.VISIBLE);
                    skip_btn.setVisibility(View.VISIBLE);

                    TextView text_interestset = findViewById(R.id.daily6_interested_txt);
                    if (UiHelper.isMemberGender("M")) {
                        UiHelper.setTextColorRes(this, R.string.like_her_profile, text_interestset);
                    } else {
                        UiHelper.setTextColorRes(this, R.string.like_his_profile, text_interestset);
                    }

                    linear_bottom_action = findViewById(R.id.linear_bottom_action);
                    yes_btn.setOnClickListener(this);
                    skip_btn.setOnClickListener(this);
                    // The protection flag comes from the "Horo_Protected" extra and must be
                    // present. "Y" skips the photo request and renders protectedPhotos through
                    // PhotoParseDisplay.
                    photo_Protected = getIntent().getStringExtra("Horo_Protected");
                    if (photo_Protected.equals("Y")) {
                        PhotoParseDisplay(protectedPhotos);
                    } else {
                        DisplayPhotos(viewId, "EnlargePhoto");
                    }

                } else {

                    photo_Protected = getIntent().getStringExtra("Horo_Protected");

                    // A member viewing someone of their own gender gets no action row. Otherwise
                    // the row is shown only while the network is available.
                    if (AppState.getInstance().getMemberGender().equals(CheckGender)) {
                        photo_view_action_expr_shrt.setVisibility(View.GONE);
                    } else {
                        if (Config.getInstance().isNetworkAvailable())
                            photo_view_action_expr_shrt.setVisibility(View.VISIBLE);
                        else
                            photo_view_action_expr_shrt.setVisibility(View.GONE);
                    }
                    final TextView upgrade_btn = findViewById(R.id.viewprofile_upgrade);
                    upgrade_btn.setVisibility(View.GONE);
                    // Free ("F") members see an upgrade button worded by their own gender;
                    // pressing it opens the payment screen with the current photo.
                    if (AppState.getInstance().getMemberType().equals("F")) {
                        upgrade_btn.setVisibility(View.VISIBLE);
                        upgrade_btn.setOnClickListener(this);
                        if (AppState.getInstance().getMemberGender().equalsIgnoreCase("M")) {
                            UiHelper.setTextColorRes(this, R.string.like_her_upgrade, upgrade_btn);
                        } else {
                            UiHelper.setTextColorRes(this, R.string.like_him_upgrade, upgrade_btn);
                        }

                    }
                    photo_view_shrt = findViewById(R.id.photo_basic_shrt_action);
                    photo_view_shrt_txt = findViewById(R.id.photo_basic_shrt_action_text);
                    photo_view_expr = (ImageView) findViewById(R.id.photo_basic_exp_action);
                    photo_exp_text = findViewById(R.id.photo_exp_text);
                    photo_exp_textnew = findViewById(R.id.photo_exp_textnew);
                    backicon = findViewById(R.id.backicon);
                    backicon.setOnClickListener(this);

                    // The default action icon depends on membership: send interest for free
                    // members, send mail for others. The mail label changes when MAILTOMESSAGE is
                    // 1.
                    if (AppState.getInstance().getMemberType().equals("F")) {

                        photo_view_expr.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.send_interest));
                        UiHelper.setTextColorRes(this, R.string.send_intrest, photo_exp_text);
                    } else {
                        photo_view_expr.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.send_mail));
                        if (mail_to_message == 1) {
                            photo_exp_text.setText(R.string.mail_to_message_text);
                        } else {
                            UiHelper.setTextColorRes(this, R.string.srch_basic_mail, photo_exp_text);
                        }
                    }
                    ImageView chat = findViewById(R.id.photo_chat);
                    TextView chat_text = findViewById(R.id.photo_chat_text);
                    if (getIntent().getStringExtra("ONLINESTATUS") != null) {
                        online_status = getIntent().getStringExtra("ONLINESTATUS");
                    }
                    if (getIntent().getStringExtra("LASTLOGIN") != null) {
                        last_login = getIntent().getStringExtra("LASTLOGIN");
                    }

                    // Chat label. Online "Y" shows chat-now. Otherwise the last-login text is used
                    // without "Within last" and with " ago" added when missing: "Within last 3
                    // days" becomes " 3 days ago", while "2 hours ago" is shown as it is. With no
                    // login text at all, offline is shown.
                    if (online_status != null) {
                        if (online_status.equalsIgnoreCase("Y")) {
                            chat_text.setText(R.string.chat_now);
                        } else {
                            // Signed-out members
                            if (last_login != null) {
                                chat.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.chat));
                                chat.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.mat_text_field_bg), PorterDuff.Mode.SRC_ATOP);
                                String Without_Last_Login = last_login.replaceAll("(Within last)", "");
                                chat_text.setText(Without_Last_Login);
                                if (!last_login.endsWith("ago")) {
                                    String aged = Without_Last_Login + " ago";
                                    chat_text.setText(aged);
                                }
                            } else {
                                chat.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.chat));
                                chat.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.mat_text_field_bg), PorterDuff.Mode.SRC_ATOP);
                                chat_text.setText(R.string.vp_offline);
                            }

                        }
                    } else {
                        chat_text.setText(R.string.vp_offline);
                    }

                    if (VpCommonDet.mFromshortlistNotify) {
                        viewPrfleBtn.setVisibility(View.GONE);
                    } else {
                        viewPrfleBtn.setVisibility(View.VISIBLE);
                    }
                    // Each PhotoViewerAction writes position back into this activity. Every
                    // construction here passes position itself, so the value does not change.
                    viewPrfleBtn.setOnClickListener(new PhotoViewerAction(position));
                    chat.setOnClickListener(new PhotoViewerAction(position));
                    // Must run after photo_view_shrt and its text view are bound just above,
                    // because it sets their icon and listener.
                    loadPhotoViewerActionBarView();
                    if (photo_Protected.equals("Y")) {
                        PhotoParseDisplay(protectedPhotos);
                    } else {
                        DisplayPhotos(viewId, "EnlargePhoto");
                    }
                }
            }
        }
        // The assist icon is wired after the layout branches; the popup it opens uses views and a
        // request of its own.
        final ImageView assisted_call = this.findViewById(R.id.ivAssistCall);

        assisted_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadAssistedPopup();
            }
        });

    }

    /**
     * Builds the contact popup and keeps its views in fields, because the 1036 response fills them
     * in later. A progress bar shows until that answer arrives. The popup offers dialing the
     * returned number, a WhatsApp chat and a know-more link to the upgrade screen. For the
     * membership name checked below, the upsell parts are hidden.
     */
    private void loadAssistedPopup() {
        AnalyticsManager.sendEvent(UiHelper.newStringBuilder("ContactRM-").append(getResources().getString(R.string.app_name)).toString(), SearchResultFragment.currentScreen + ": viewprofile", "ContactFree-Click");

        final View alert_view = LayoutInflater.from(PhotoViewer.this).inflate(R.layout.custom_popup_assisted, null);

        assisted_pop = alert_view.findViewById(R.id.assisted_pop);
        LinearLayout assisted_lay = alert_view.findViewById(R.id.linear_assisted_lay);
        ImageView image_cross = alert_view.findViewById(R.id.image_cross);

        assistedDialog = new AlertDialog.Builder(PhotoViewer.this).create();

        assistedDialog.setView(alert_view);

        payment_success_progressbar = alert_view
                .findViewById(R.id.payment_success_progressbar);
        ImageView image_add_assisted = alert_view.findViewById(R.id.image_add_assisted);

        // The thumbnail comes from the first photo of the last response. A missing response or an
        // empty list throws, and the exception is logged, so the popup still opens without the
        // picture.
        try {
            String imageUrl = obj_enlrg_poto.PHOTODET.PHOTO.get(0).PHOTOTHUMB;

            if (imageUrl != null && !imageUrl.equals(""))
                Constants.loadGlideImage(PhotoViewer.this, imageUrl, image_add_assisted, -1, -1, 1);
        } catch (Exception ex) {
            exe_track.TrackLog(ex);
        }

        final TextView rm_get = alert_view.findViewById(R.id.rm_assist_get);
        TextView call_back = alert_view.findViewById(R.id.call_back);
        call_back.setVisibility(View.GONE);
        Rm_details = alert_view.findViewById(R.id.Rm_details);
        text_call = alert_view.findViewById(R.id.text_call);
        text_chat = alert_view.findViewById(R.id.text_chat);
        Rm_number = alert_view.findViewById(R.id.Rm_number);
        LinearLayout bottom = alert_view.findViewById(R.id.bottomlayout);
        TextView rm_call = alert_view.findViewById(R.id.rm_call_now);
        TextView rm_chat = alert_view.findViewById(R.id.rm_chat_now);

        bottom.setVisibility(View.GONE);

        VpCommonDet obj = new VpCommonDet();
        obj.callAPI(payment_success_progressbar, assisted_pop, viewId, mListener);

        Rm_number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // rsmPhone is still null until the 1036 response arrives, so a tap before then
                // dials an empty tel: number.
                intent.setData(Uri.parse(UiHelper.newStringBuilder("tel:").append((Object) Constants.fromAppHtml(rsmPhone)).toString()));
                startActivity(intent);
            }
        });
        rm_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse(UiHelper.newStringBuilder("tel:").append((Object) Constants.fromAppHtml(rsmPhone)).toString()));
                startActivity(intent);
                AnalyticsManager.sendEvent("ContactRM-" + getResources().getString(R.string.app_name), SearchResultFragment.currentScreen, "CallNow-Click");
            }
        });

        call_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VpCommonDet obj = new VpCommonDet();
                obj.call_Request_CallBack(assisted_pop, payment_success_progressbar, viewId, mListener);
                AnalyticsManager.sendEvent("ContactRM-" + getResources().getString(R.string.app_name), SearchResultFragment.currentScreen, "Request-Callback");
            }
        });

        rm_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsManager.sendEvent(UiHelper.newStringBuilder("ContactRM-").append(getResources().getString(R.string.app_name)).toString(), SearchResultFragment.currentScreen, "WhatsAPP-ChatNow-Click");
                openWhatsApp(Constants.fromAppHtml(rsmPhone).toString());
            }
        });

        if (AppState.getInstance().getMemberGender().equalsIgnoreCase("M")) {
            UiHelper.setTextColorRes(PhotoViewer.this, R.string.you_can_contact_this_member_through_her_relationship_manager, Rm_details);
        } else {
            UiHelper.setTextColorRes(PhotoViewer.this, R.string.you_can_contact_this_member_through_his_relationship_manager, Rm_details);
        }

        if (AppState.getInstance().getMembershipname().equals("Assisted Matrimony")) {
            rm_get.setVisibility(View.GONE);
            assisted_lay.setVisibility(View.GONE);
            image_cross.setVisibility(View.GONE);
        }
        alert_view.findViewById(R.id.image_cross).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UiHelper.isMemberType("F")) {
                    AnalyticsManager.sendEvent(GAVariables.CATEGORY_RMPOPUP, "FREE", "Close");
                } else {
                    AnalyticsManager.sendEvent(GAVariables.CATEGORY_RMPOPUP, "OTHERS", "Close");
                }
                assistedDialog.dismiss();
            }
        });

        alert_view.findViewById(R.id.assist_know_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsManager.sendEvent(UiHelper.newStringBuilder("ContactRM-").append(getResources().getString(R.string.app_name)).toString(), SearchResultFragment.currentScreen, "Know-more");
                assistedDialog.dismiss();
                Intent intent = new Intent(BmAppstate.getInstance().getContext(), UpgradeMain.class);
                intent.putExtra("source", "96");
                AppState.getInstance().viewprofile_assisted = true;
                startActivity(intent);
            }
        });
        alert_view.findViewById(R.id.image_add_assisted).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UiHelper.isMemberType("F")) {
                    AnalyticsManager.sendEvent(GAVariables.CATEGORY_RMPOPUP, "FREE", "Icon");
                } else {
                    AnalyticsManager.sendEvent(GAVariables.CATEGORY_RMPOPUP, "OTHERS", "Icon");
                }
            }
        });
        assistedDialog.show();
    }

    /**
     * Opens a WhatsApp chat to phone with a prefilled message built from the chat_msg text, the
     * viewed id and the member's own id, URL-encoded as UTF-8. If the package is not installed,
     * getPackageInfo throws NameNotFoundException and a toast is shown. The chat and the tracking
     * call happen only when an activity resolves the intent.
     */
    private void openWhatsApp(String phone) {
        PackageManager packageManager = getPackageManager();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        try {
            packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
            try {
                String url = "https://api.whatsapp.com/send?phone=" + phone + "&text="
                        + URLEncoder.encode(String.format(getResources().getString(R.string.chat_msg),
                        viewId, AppState.getInstance().getMemberMatriID()), "UTF-8");
                intent.setPackage("com.whatsapp");
                intent.setData(Uri.parse(url));
                if (intent.resolveActivity(packageManager) != null) {
                    startActivity(intent);
                    new VpCommonDet().callRMWhatsapptrack(getIntent().getStringExtra("MatriId"), mListener);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(this,
                    Constants.fromAppHtml(getResources().getString(R.string.whatsApp_not_installed)),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sets the interest or mail action for the viewed member. lastCommunication 6 or 16 hides the
     * action and shows chat. Free members get three slots after any communication or with
     * highlight "AM", and two slots otherwise. The "AM" highlight swaps chat for the free-call
     * slot.
     */
    private void setActionIcon(int lastCommunication, int sentStatus, String highlightType) {
        if (lastCommunication != 6 && lastCommunication != 16) {
            if (UiHelper.isMemberType("F")) {
                if (lastCommunication > 0) {
                    photo_view_action_expr_shrt.setWeightSum(3.0F);
                    if (highlightType != null && highlightType.equalsIgnoreCase("AM")) {
                        linearchat.setVisibility(View.GONE);
                        llCallFree.setVisibility(View.VISIBLE);
                        oldEi.setVisibility(View.VISIBLE);
                        einew.setVisibility(View.GONE);
                    } else {
                        llCallFree.setVisibility(View.GONE);
                        linearchat.setVisibility(View.VISIBLE);
                        oldEi.setVisibility(View.VISIBLE);
                        einew.setVisibility(View.GONE);
                    }
                    // sentStatus 2 shows interest received and 1 shows interest sent, and in those
                    // two cases no click listener is added. Any other status leaves the button
                    // clickable so an interest can be sent.
                    if (sentStatus == 2) {
                        photo_view_expr.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.interest_recd));
                        UiHelper.setTextFromActivityResource(activity, R.string.interest_Received, photo_exp_text);
                    } else if (sentStatus == 1) {
                        photo_view_expr.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.interest_sent));
                        UiHelper.setTextFromActivityResource(activity, R.string.interestSent, photo_exp_text);
                    } else {
                        photo_view_expr.setOnClickListener(new PhotoViewerAction(position));
                        einew.setOnClickListener(new PhotoViewerAction(position));
                    }
                } else {
                    if (highlightType != null && highlightType.equalsIgnoreCase("AM")) {
                        photo_view_action_expr_shrt.setWeightSum(3.0F);
                        linearchat.setVisibility(View.GONE);
                        llCallFree.setVisibility(View.VISIBLE);
                        oldEi.setVisibility(View.VISIBLE);
                        einew.setVisibility(View.GONE);
                    } else {
                        photo_view_action_expr_shrt.setWeightSum(2.0F);
                        llCallFree.setVisibility(View.GONE);
                        linearchat.setVisibility(View.GONE);
                        oldEi.setVisibility(View.GONE);
                        einew.setVisibility(View.VISIBLE);
                    }
                    photo_view_expr.setOnClickListener(new PhotoViewerAction(position));
                    einew.setOnClickListener(new PhotoViewerAction(position));
                }
            } else if (UiHelper.isMemberType("P")) {
                linearchat.setVisibility(View.VISIBLE);
                oldEi.setVisibility(View.VISIBLE);
                einew.setVisibility(View.GONE);
                photo_view_action_expr_shrt.setWeightSum(3.0F);
                // Paid members are checked against the LASTCOMMUNICATION field loaded from the
                // intent, not against the lastCommunication argument. A value of 11 or 7 hides the
                // action entirely. Otherwise a positive argument with sentStatus 1 shows mail
                // sent, and anything else shows send mail.
                int lastComm = LASTCOMMUNICATION;
                if (lastComm != 11 && lastComm != 7) {
                    if (lastCommunication > 0 && sentStatus == 1) {
                        photo_view_expr.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.mail_sent));
                        UiHelper.setTextFromActivityResource(activity, R.string.srch_basic_mail_sent, photo_exp_text);
                        photo_view_expr.setOnClickListener(new PhotoViewerAction(position));
                    } else {
                        photo_view_expr.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.send_mail));
                        if (mail_to_message == 1) {
                            UiHelper.setTextFromActivityResource(activity, R.string.mail_to_message_text, photo_exp_text);
                        } else {
                            UiHelper.setTextFromActivityResource(activity, R.string.srch_basic_mail, photo_exp_text);
                        }
                        photo_view_expr.setOnClickListener(new PhotoViewerAction(position));
                    }
                } else {
                    photo_view_expr.setVisibility(View.GONE);
                    photo_exp_text.setVisibility(View.GONE);
                }
            }
        } else {
            photo_view_expr.setVisibility(View.GONE);
            photo_exp_text.setVisibility(View.GONE);
            linearchat.setVisibility(View.VISIBLE);
            oldEi.setVisibility(View.VISIBLE);
            einew.setVisibility(View.GONE);
        }
    }

    /**
     * Opens UpgradeMain as an intermediate call, with the viewed member's name, the photo URL and
     * the analytics source code given by the caller.
     */
    private void gopaymentpage(String MEMBER_NAME, String photoimageurl, String source) {

        Intent intent = new Intent(BmAppstate.getInstance().getContext(), UpgradeMain.class);
        intent.putExtra("IntermediateCall", 1);
        intent.putExtra("fromsrchURL", photoimageurl);
        intent.putExtra("source", source);
        intent.putExtra("Member_Name", MEMBER_NAME);
        startActivity(intent);

    }

    /**
     * Shows the progress dialog and posts the request to the main thread's queue. "ManagePhoto"
     * sends the id and one blank value. The search enlarge view adds "1" as a third value, and
     * other views send a blank third value. Every variant is answered under id 1078 and joins
     * ApiClient.pendingCalls.
     */
    private void DisplayPhotos(final String MatriId, final String ReqType) {
        dialog.show();

        new Handler().post(new Runnable() {
            @Override
            public void run() {
                Call<ProfileStatusInfo> call;
                if (ReqType.equals("ManagePhoto")) {
                    BmApiInterface apiInterface = RetroApiCall;
                    StringBuilder builder = new StringBuilder();
                    UiHelper.appendMatriIdThenString(builder, "~");
                    call = apiInterface.enlargephotodisplay(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(ReqType, new String[]{MatriId, ""})));
                } else if (getIntent().getBooleanExtra("SEARCH_ENLARGE_VIEW", false)) {
                    BmApiInterface apiInterface = RetroApiCall;
                    StringBuilder builder = new StringBuilder();
                    UiHelper.appendMatriIdThenString(builder, "~");
                    call = apiInterface.enlargephoto(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(ReqType, new String[]{MatriId, "", "1"})));
                } else {
                    BmApiInterface apiInterface = RetroApiCall;
                    StringBuilder builder = new StringBuilder();
                    UiHelper.appendMatriIdThenString(builder, "~");
                    call = apiInterface.enlargephoto(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(ReqType, new String[]{MatriId, "", ""})));
                }
                ApiClient.getInstance().enqueue(call, mListener, 1078);
                ApiClient.pendingCalls.add(call);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        if (Constants.show_popup && (Constants.show_self_pcs.equalsIgnoreCase("photo") || Constants.show_parent_pcs.equalsIgnoreCase("horo"))) {
            Constants.show_popup = false;
            Constants.show_self_pcs = "";
            Constants.show_parent_pcs = "";

            UiHelper.startActivityOf(PhotoViewer.this, pcsUpdate.class);

        }


        // Not from a photo click: the banner gives the usual 4000 ms undo window. EISENT_ID is
        // cleared so the next resume does not repeat it.
        if (Constants.EISENT_ID.equals(viewId) && !Constants.clickedFromPhoto) {
            showUndo(toastRoot);
            Constants.EISENT_ID = "";
            Constants.clicked = false;
        }
        // From a photo click: the request goes out now, and EISENT_ID and clickedFromPhoto are
        // left set. The case 17 handler and its delayed runnable check and clear them.
        if (Constants.EISENT_ID.equals(viewId) && Constants.clickedFromPhoto) {
            AppState.getInstance().ViewMemberProfile = true;
            Constants.clicked = false;

            BmApiInterface apiInterface = RetroApiCall;
            StringBuilder builder = new StringBuilder();
            UiHelper.appendMatriIdThenString(builder, "~");
            Call<CommunicationListResponse> call = apiInterface.appeisend2(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(17, new String[]{viewId})));
            ApiClient.getInstance().enqueue(call, mListener, 17);
            ApiClient.pendingCalls.add(call);
            eiundo = false;

        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            if (null == apps) {
                apps = (BmAppstate) getApplicationContext();
            }

            // The start time is reset on each onStart, so the loading time reported by the 1078
            // handler counts from the most recent start.
            loadingPhotoStart = System.currentTimeMillis();
        } catch (Exception ex) {
            exe_track.TrackLog(ex);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater inflater = getMenuInflater();

        inflater.inflate(R.menu.photoview_menu, menu);

        menu.findItem(R.id.delete_photo);
        MenuItem makePhotoMainItem = menu.findItem(R.id.make_us_main);
        // make-main starts hidden; onPrepareOptionsMenu shows it only in own-photo mode past the
        // first page.
        makePhotoMainItem.setVisible(false);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        MenuItem deletePhotoMenuItem = menu.findItem(R.id.delete_photo);
        MenuItem makePhotoMainItem = menu.findItem(R.id.make_us_main);
        // Evaluated on each supportInvalidateOptionsMenu call. Outside own-photo mode make-main
        // keeps its hidden state, while delete follows deletephoto in every mode.
        if (currentpage == 1) {
            if (req_type == 1079) {
                makePhotoMainItem.setVisible(false);
            }
        } else {
            if (req_type == 1079) {
                makePhotoMainItem.setVisible(true);
            }
        }

        if (deletephoto) {
            deletePhotoMenuItem.setVisible(true);
        } else {
            deletePhotoMenuItem.setVisible(false);
        }

        return super.onPrepareOptionsMenu(menu);

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onRestart() {
        // When either shared list is null, this screen cannot resolve list positions, so it closes
        // and restarts from SplashScreen with homescreen false.
        if (AppState.getInstance().Basiclist == null || AppState.getInstance().unified_matriId_list == null) {
            finish();
            Intent intent = new Intent(getApplicationContext(), SplashScreen.class);
            intent.putExtra("homescreen", false);
            startActivity(intent);
        }
        super.onRestart();

    }

    @Override
    public void onDestroy() {
        ApiClient.cancelAll();
        Constants.clickedFromPhoto = false;
        try {
            if (req_type == 1079) {
                unregisterReceiver(myReceiver);
            }
        } catch (Exception e) {
            exe_track.TrackLog(e);
        }
        Glide.get(getApplicationContext()).clearMemory();
        if (bitmap != null) {
            bitmap.recycle();
        }
        if (PhotoCollection != null) {
            PhotoCollection.clear();
        }

        Config.getInstance().unbindDrawables(findViewById(R.id.photo_root));
        System.gc();
        AppState.getInstance().BM_FBID = null;
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back clears the match-of-the-day flag before closing, so the caller does not treat
            // the next view as a match-of-the-day view.
            HomeScreen.MATCHOFTHEDAY_ENLARGE_PHOTO = 0;
            finish();
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                HomeScreen.MATCHOFTHEDAY_ENLARGE_PHOTO = 0;
                finish();

                break;
            // Menu version of make-main. It shows the already-main toast on the first page and
            // sends the request when the visible photo's PHOTOSTATUS is 0; any other status shows
            // error14.
            case R.id.make_us_main:
                if (viewPager.getCurrentItem() == 0) {
                    Config.getInstance().showToast(getApplicationContext(), R.string.photo_mod_already_main_txt);
                }
                if (PhotoCollection.get(viewPager.getCurrentItem()).PHOTOSTATUS == 0) {
                    dialog.setMessage(getString(R.string.photo_makmain_progress_msg));
                    dialog.show();
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            BmApiInterface apiInterface = RetroApiCall;
                            StringBuilder builder = new StringBuilder();
                            UiHelper.appendMatriIdThenString(builder, "~");
                            Call<GenericResponse> call = apiInterface.mainphoto(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("MainPhoto", new String[]{UiHelper.appendIntAndString(new StringBuilder(), PhotoCollection.get(viewPager.getCurrentItem()).PHOTOID, "")})));
                            ApiClient.getInstance().enqueue(call, mListener, 1084);
                            ApiClient.pendingCalls.add(call);
                        }
                    });
                } else {
                    Config.getInstance().showToast(getApplicationContext(), R.string.error14);
                }
                GAVariables.EVENT_CATEGORY = "Make As Main Photo";
                break;
            case R.id.delete_photo:
                showAlertDialog(getString(R.string.photo_delete_confirmation));
                GAVariables.EVENT_CATEGORY = "Delete Photo";
                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Sets the shortlist icon from ShortlistProfileCheck ("Y" shows shortlisted) and wires its
     * click. A non-zero position extra replaces position, and a LastCommunication extra other than
     * -1 is stored for setActionIcon. Any exception is logged.
     */
    private void loadPhotoViewerActionBarView() {

        try {
            if (getIntent().getIntExtra("position", 0) != 0) {
                position = getIntent().getIntExtra("position", 0);
            }
            photo_view_shrt.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.vp_shortlist));
            photo_view_shrt_txt.setText(R.string.srch_basic_shortlist);
            if (null != shrtlist_profile_check && shrtlist_profile_check.equals("Y")) {
                photo_view_shrt.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.vp_shortlisted));
                photo_view_shrt_txt.setText(R.string.srch_basic_shortlisted);
            }
            photo_view_shrt.setOnClickListener(new PhotoViewerAction(position));
            if (getIntent().getIntExtra("LastCommunication", -1) != -1) {
                LASTCOMMUNICATION = getIntent().getIntExtra("LastCommunication", 0);
            }

        } catch (Exception ex) {
            exe_track.TrackLog(ex);
        }
    }

    /**
     * Click handler for the member action views. The constructor stores its argument into
     * PhotoViewer.position, and the handlers read that shared field, not a copy.
     */
    class PhotoViewerAction implements View.OnClickListener {

        public PhotoViewerAction(int position) {
            PhotoViewer.this.position = position;

        }

        @Override
        public void onClick(View v) {
            if (Constants.preventDoubleClick().equals(""))
                return;

            // The analytics action is built from the previous action when it is ViewprofilePPSec,
            // otherwise from the current screen name, and always ends in "/EnlargePhoto".
            if (GAVariables.EVENT_PRE_ACTION.equals("ViewprofilePPSec")) {
                GAVariables.EVENT_ACTION = UiHelper.appendAll(new StringBuilder(), GAVariables.EVENT_PRE_ACTION, "/", "EnlargePhoto");
            } else {
                GAVariables.EVENT_ACTION = UiHelper.appendAll(new StringBuilder(), SearchResultFragment.currentScreen, "/", "EnlargePhoto");
            }
            switch (v.getId()) {

                case R.id.viewprofile_bt:

                    // In the other-member viewer, view-profile either goes back to a profile this
                    // screen was opened from, opens the inbox profile, opens the first
                    // match-of-the-day card, or opens the list entry. In own-photo mode it simply
                    // goes back.
                    if (req_type == 1078) {
                        AppState.getInstance().forVSP_EI = false;
                        GAVariables.EVENT_LABEL = "Click";
                        if (getIntent().getStringExtra("inbox_photoviewer") != null) {
                            activity.finish();
                            if (getIntent().getStringExtra("FROM_VIEWPROFILE") != null) {
                                onBackPressed();
                            } else {
                                ViewProfileCall_Inbox(position);
                            }
                        } else {
                            if (getIntent().getStringExtra("FROM_VIEWPROFILE") != null) {
                                onBackPressed();
                            } else {
                                if (null != fromPage && fromPage.equalsIgnoreCase("Matchoftheday")) {
                                    if (Config.getInstance().isNetworkAvailable()) {
                                        ViewProfileIntentData data = new ViewProfileIntentData();
                                        data.MatriId = HomeScreen.MATCHOFTHEDAYLIST.get(0).MATRIID;
                                        data.Member_Name = HomeScreen.MATCHOFTHEDAYLIST.get(0).NAME;
                                        data.FromPage = "MATCHOFTHEDAY";
                                        data.inbox_photoviewer = "inbox_photoviewer";
                                        Constants.callViewProfile(activity, data, false, 2);
                                    }
                                    HomeScreen.MATCHOFTHEDAY_VIEWED = 1;
                                    HomeScreen.MATCHOFTHEDAYAVAILABLE = 0;
                                    AppState.getInstance().MATCH_OF_THE_DAY_ITEM = 0;
                                } else {
                                    ViewProfileCall(position);
                                }
                            }
                        }

                    } else if (req_type == 1079) {
                        onBackPressed();
                    }
                    break;
                case R.id.einew:
                case R.id.photo_basic_exp_action:
                    GAVariables.Enlarge_EI = "EnlargePhoto-After-EI/ViewProfile";

                    // Paid members open the mail screen with the match-of-the-day list or
                    // Basiclist. Everyone else sends an interest, through the confirm popup when
                    // enabled, or by raising the per-profile counter and either opening a
                    // completion promo or starting the undo banner.
                    if (UiHelper.isMemberType("P")) {

                        GAVariables.EVENT_CATEGORY = "PM";
                        if (GAVariables.EVENT_PRE_ACTION.equals("ViewprofilePPSec")) {
                            GAVariables.EVENT_ACTION = UiHelper.appendAll(new StringBuilder(), GAVariables.EVENT_PRE_ACTION, "/", "EnlargePhoto");
                        } else {
                            GAVariables.EVENT_ACTION = UiHelper.appendAll(new StringBuilder(), SearchResultFragment.currentScreen, "/", "EnlargePhoto");
                        }

                        if (HomeScreen.MATCHOFTHEDAY_ENLARGE_PHOTO == 1) {
                            callReplyActivity(HomeScreen.MATCHOFTHEDAYLIST, position);
                        } else callReplyActivity(AppState.getInstance().Basiclist, position);

                    } else {

                        int confirm_EI_popup_flag = (Integer) new PreferenceStore().get("confirm_EI_falg", 0);

                        String Mem_Photo_protected = (String) UiHelper.buildParamWithKey("RememberPassword", "Mem_Photo_protected", (Object) null);

                        if (confirm_EI_popup_flag == 1 || (Mem_Photo_protected != null && Mem_Photo_protected.equals("Y"))) {
                            String memberbasicDetails = Constants.Confirm_EI_popup_BasicDetails(getIntent().getStringExtra("Country"),
                                    getIntent().getStringExtra("State"), getIntent().getStringExtra("City"),
                                    getIntent().getStringExtra("Height"), getIntent().getStringExtra("Age"));
                            Confirm_EI_popup_PhotoURL();
                            Constants.openConfirmEIpoup(PhotoViewer.this, null, viewId, getIntent().getStringExtra("Member_Name"),
                                    memberbasicDetails, getIntent().getStringExtra("MemPhoto"), blur_value);
                        } else {
                            int EI_count = (Integer) new PreferenceStore().get(UiHelper.prefixMatriId(new StringBuilder(), "_EI_PARENT"), 0);
                            int EI_SELF_count = (Integer) new PreferenceStore().get(UiHelper.prefixMatriId(new StringBuilder(), "_EI_SELF"), 0);

                            if (obj_enlrg_poto != null && obj_enlrg_poto.PROFILECREATEDFOR.equalsIgnoreCase("parents")) {
                                EI_count++;
                                new PreferenceStore().put(
                                        UiHelper.prefixMatriId(new StringBuilder(), "_EI_PARENT"), EI_count);
                                // Prompt parents to complete family/horoscope details on the 1st and every 3rd interest
                                if (Father_Status.equals("0") || Mother_Status.equals("0") || Sibling_Details.equalsIgnoreCase("0")
                                        || (Horoscope_available == 0 && uploadHoroscope_available == 0)) {
                                    // Example: a parent profile with missing family details and a
                                    // count that reaches 6 opens the promo, because 6 % 3 == 0; a
                                    // count of 4 starts the undo banner instead. HOROVAL and
                                    // FAMILYVAL tell the promo which parts are missing.
                                    if (EI_count == 1 || EI_count % 3 == 0) {
                                        Intent ContextualPromoIntent = new Intent(activity, PCScontextualpromo.class);
                                        ContextualPromoIntent.putExtra("Member_Name", obj_enlrg_poto.NAME);
                                        ContextualPromoIntent.putExtra("UPDATEFORFIELD", "FAMILY");
                                        if (Horoscope_available == 0 && uploadHoroscope_available == 0) {
                                            ContextualPromoIntent.putExtra("HOROVAL", 1);
                                        }
                                        if (Father_Status.equals("0") || Mother_Status.equals("0") || Sibling_Details.equalsIgnoreCase("0")) {
                                            ContextualPromoIntent.putExtra("FAMILYVAL", 1);
                                        }
                                        ContextualPromoIntent.putExtra("MatriId", viewId);
                                        startActivity(ContextualPromoIntent);
                                    } else {
                                        showUndo(toastRoot);
                                    }
                                } else {
                                    showUndo(toastRoot);
                                }
                            } else if (obj_enlrg_poto != null && obj_enlrg_poto.PROFILECREATEDFOR.equalsIgnoreCase("myself")) {
                                EI_SELF_count++;
                                new PreferenceStore().put(
                                        UiHelper.prefixMatriId(new StringBuilder(), "_EI_SELF"), EI_SELF_count);
                                // Prompt self profiles to complete hobbies/lifestyle/photo on the 2nd and every 5th interest
                                if (Hobbieinterest.equalsIgnoreCase("N") || Smoking.equalsIgnoreCase("0") || Drinking.equalsIgnoreCase("0") || eating.equalsIgnoreCase("0")
                                        || Photo_available.equalsIgnoreCase("N")) {
                                    // Example: a self profile with missing lifestyle details and a
                                    // count of 10 opens the promo, because 10 % 5 == 0; a count of
                                    // 3 starts the undo banner. LIFESTYLE 1 is added only when
                                    // smoking, drinking or eating is "0".
                                    if (EI_SELF_count == 2 || EI_SELF_count % 5 == 0) {
                                        Intent ContextualPromoIntent = new Intent(activity, PCScontextualpromo.class);
                                        ContextualPromoIntent.putExtra("Member_Name", obj_enlrg_poto.NAME);
                                        ContextualPromoIntent.putExtra("UPDATEFORFIELD", "HOBBIES");
                                        if (Smoking.equalsIgnoreCase("0") || Drinking.equalsIgnoreCase("0") || eating.equalsIgnoreCase("0")) {
                                            ContextualPromoIntent.putExtra("LIFESTYLE", 1);
                                        }
                                        ContextualPromoIntent.putExtra("MatriId", viewId);
                                        startActivity(ContextualPromoIntent);
                                    } else {
                                        showUndo(toastRoot);
                                    }
                                } else {
                                    showUndo(toastRoot);
                                }
                            } else {
                                showUndo(toastRoot);
                            }
                        }
                        GAVariables.EVENT_CATEGORY = "EI";
                        GAVariables.EVENT_LABEL = "Send Interest";
                    }
                    break;
                case R.id.photo_basic_shrt_action:
                    GAVariables.Enlarge_EI = "EnlargePhoto-After-EI/ViewProfile";
                    // The shortlist uses the match-of-the-day list when that flag is 1, otherwise
                    // Basiclist, so position must be valid in whichever list is chosen.
                    if (HomeScreen.MATCHOFTHEDAY_ENLARGE_PHOTO == 1) {
                        ShortListProfileInvoke(HomeScreen.MATCHOFTHEDAYLIST, position);
                    } else ShortListProfileInvoke(AppState.getInstance().Basiclist, position);

                    GAVariables.EVENT_CATEGORY = "Shortlist Profile";
                    GAVariables.EVENT_LABEL = "New";
                    break;
                case R.id.photo_chat:
                    GAVariables.EVENT_LABEL = "Click";
                    InvokeChat(position);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Builds a new base parameter map with id, encrypted id, token and app details, replacing any
     * earlier map. The delete request adds PHOTOID to it.
     */
    private void setBaseNameValuepairs() {

        postNameValuePr = new ArrayMap<>();

        UiHelper.putMatriId(postNameValuePr, "ID");
        UiHelper.putEncryptedId(postNameValuePr, "ENCID");
        UiHelper.putTokenId(postNameValuePr, "TOKENID");
        postNameValuePr.put("OUTPUTTYPE", Integer.toString(2));
        postNameValuePr.put("APPTYPE", Integer.toString(Constants.APPTYPE));
        UiHelper.putDoubleValue(Constants.APPVERSION, postNameValuePr, "APPVERSION");
        postNameValuePr.put("APPVERSIONCODE", Integer.toString(Constants.APPVERSIONCODE));
    }

    /**
     * Pager adapter over one photo list. The constructor makes that list this activity's
     * PhotoCollection, so the adapter, the delete and make-main actions, and onDestroy all share
     * one list object.
     */
    private class ImagePagerAdapter extends PagerAdapter {

        public ImagePagerAdapter(ArrayList<ProfileStatusInfo.PhotoInfo> photoList) {
            PhotoViewer.this.PhotoCollection = photoList;
        }

        @Override
        public int getCount() {
            return PhotoCollection.size();
        }

        @SuppressLint("NewApi")
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ViewGroup viewLayout = (ViewGroup) LayoutInflater.from(PhotoViewer.this.activity.getApplicationContext()).inflate(R.layout.photoviwer_pager_imageview,
                    container, false);

            ImageViewTouch imageView = new ImageViewTouch(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            try {

                if (PhotoCollection.get(position).PHOTOSTATUS == 0 || PhotoCollection.get(position).PHOTOSTATUS == 1) {

                    imageView.setDisplayType(ImageViewTouch.DisplayType.FIT_TO_SCREEN);
                    imageView.setAdjustViewBounds(true);

                    final Bitmap bmp;
                    final Bundle bundle = getIntent().getExtras();
                    bmp = (Bitmap) bundle.getParcelable("imagebitmap");

                    if (position == 0) {

                        load(imageView, PhotoCollection.get(position).PHOTOURL);

                    } else {
                        load(imageView, PhotoCollection.get(position).PHOTOURL);
                    }

                } else {
                    // Photo still under validation
                    if (AppState.getInstance().getMemberGender().equals("F")) {
                        imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_under_val));
                    } else {
                        imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_under_val));
                    }

                }

                container.addView(imageView, 0);

            } catch (Exception e) {

                exe_track.TrackLog(e);
                e.printStackTrace();
            }
            temp_image = imageView;
            return imageView;
        }

        /**
         * Because the adapter reports POSITION_NONE for every page, notifyDataSetChanged destroys
         * and rebuilds all pages, which is how the upload receiver clears the pager.
         */
        @Override
        public int getItemPosition(Object object) {

            // POSITION_NONE makes it possible to reload the PagerAdapter
            return -2;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page object returned by instantiateItem is the view itself, so plain equality
            // identifies it.
            return view.equals(object);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            container.removeView(view);
            Config.getInstance().unbindDrawables(view);
        }
    }

}
