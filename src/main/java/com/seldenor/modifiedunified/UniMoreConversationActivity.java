/*
 * Shows the full communication thread with one member and lets the user act on each entry.
 * onCreate reads the member's details from the launching intent, fills the header with name, id
 * and a photo, blurred photo or avatar, then requests the thread list after a 500 ms delay.
 * onReceiveResult routes each response by its source id (1156 thread list, 1181 delete, 1306
 * accept details, 1366 message) and fills the static unifyThreadArray that the adapter shows.
 * Public methods open the reply, dialog, profile, horoscope, edit, photo and delete flows. Their
 * result codes come back to onActivityResult, which mostly records the code in returntype, clears
 * the list and fetches it again; backToHome then hands returntype and returnIntent to the caller.
 */
package com.seldenor.modifiedunified;

import RetrofitBase.BmApiInterface;

import Util.LinearlayoutManager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ComponentCallbacks2;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.BMThread;
import com.seldenor.common.BmToast;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.GAVariables;
import com.seldenor.editprof.ActivityEditProfile;
import com.seldenor.editprof.AddRequestPopup;
import com.seldenor.editprof.OwnProfileEdit;
import com.seldenor.home.BaseActivity;
import com.seldenor.newviewprofile.ViewProfileActivity;
import com.seldenor.newviewprofile.ViewProfileIntentData;
import com.seldenor.newviewprofile.VpCommonDet;
import com.seldenor.photo.AddPhotoScreen;
import com.seldenor.search.ViewUtil;
import com.seldenor.viewprofile.BounceEmailDialogActivity;
import com.seldenor.viewprofile.EIActivity;
import com.seldenor.viewprofile.HoroDialogActivity;
import com.seldenor.viewprofile.PMActivity;
import com.seldenor.viewprofile.PaidPromoDialogActivity;
import com.seldenor.viewprofile.ViewCmmnDialogActivity;
import com.seldenor.viewprofile.reply_activity;

import com.bumptech.glide.Glide;

import app.api.ApiClient;
import app.api.ResponseListener;

import app.model.BulkActionResponse;
import app.model.CommunicationHistoryResponse;
import app.model.GenericResponse;
import app.model.ResponseMessage;
import app.model.SearchResults;

import app.params.ApiUrlBuilder;

import app.prefs.PreferenceStore;

import app.state.LoginState;

import app.util.UiHelper;


import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class UniMoreConversationActivity extends BaseActivity implements ResponseListener, View.OnClickListener {

    public String MatriId, MatriName,Photo_allow,Photoprotected_status="",Photo_url="",age, height,GenderCheckContent,Member_Name;
    public String county, state, city;
    public String view_profile_horo_type, view_profile_horo_gender, view_profile_horo_protect, view_profile_horo_avail;
    public String THUMBANAME, blocked_profile, ignored_profile;
    public boolean fromUnifiedSearch,frominboxpending;
    public String photo_available;
    public LinearLayout chat_linear, ProgressBar;
    public TextView try_again_text_head;
    public ImageView threaded_img;
    /**
     * Static, so it is shared by every instance of this screen; onCreate resets it to false, and
     * deleteThreadedView and callReadMoreActivity set it to true.
     */
    public static boolean actionTaken = false;
    public String photoProtected;
    /**
     * search_position indexes AppState's Basiclist when callExpressSendMail looks for a saved
     * draft. returntype is the result code backToHome reports. The mActType, mIdPrimary, mIdSec
     * and mPendingCnt values are copied from the 1306 response and passed on to the reply screen.
     */
    public int search_position, returntype, primary_id, secondary_id,mActType,mIdPrimary,mIdSec,mPendingCnt;
    /**
     * Row to remove when the 1181 delete response succeeds; it is set when the user confirms a
     * delete and reset to 0 when they decline.
     */
    public int ThreadPosition = 0;
    /**
     * callExpressSendMail sets these to 1134 and 17 for a blocked or ignored member;
     * showAlertDialog's YES button reads them to choose between the unblock API call and starting
     * the prepared intent.
     */
    public int reqType, unblock_type;
    public UniMoreConversationAdapter mAdapter;
    /**
     * Backing list of the adapter; loadListView hands this same list object to the adapter, so
     * every clear or refill here must be followed by notifyDataSetChanged or a new adapter. Being
     * static, it is replaced by each onCreate.
     */
    public static ArrayList<CommunicationHistoryResponse.CommunicationThread> unifyThreadArray;
    /**
     * Holds only the most recent full 1156 response; it is cleared before each new one is added.
     */
    public ArrayList<CommunicationHistoryResponse> threadedArray;
    public LinearLayout try_again_layout;
    public boolean setresult_foract = false;
    /**
     * Intent returned to the caller by backToHome or the 1214 result; several child result codes
     * replace it with the child's own data intent.
     */
    public Intent returnIntent;
    public ExceptionTrack exe_track = ExceptionTrack.getInstance();
    public BmApiInterface RetroApiCall = UiHelper.createService(BmApiInterface.class);
    public ProgressDialog progressPM;
    /**
     * Passed to every enqueue call so that responses return to onReceiveResult or onReceiveError
     * with the tag given at enqueue time.
     */
    public ResponseListener mListener = this;
    /**
     * Copied from the first record of a 1306 response and packed into the reply screen's extras by
     * callReplyActivityFirstTime; a null value in a later response keeps the earlier value.
     */
    public String mPrimaryLabel, mSecLabel, mTag, mHead, mDate;
    /**
     * onResume skips its refetch while this is false and then sets it to true. Methods that open a
     * child screen without needing a reload set it to false, so only the next resume is skipped.
     */
    public boolean refreshOnResume = false;
    /**
     * Created in onCreate on the main thread; it delays the thread-list and delete requests by 500
     * ms.
     */
    public Handler handler;

    public RecyclerView mRecyclerView;
    @Override
    @SuppressLint("NewApi")
    public void onTrimMemory(int level) {
        // Forwards the fixed TRIM_MEMORY_UI_HIDDEN level to the superclass whatever level the
        // system reported.
        super.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // setContentView is overridden below, so this call also installs the toolbar.
        setContentView(R.layout.activity_uni_more_conversation);
        // Records the unified conversation screen as the previous action for later analytics
        // events.
        GAVariables.EVENT_PRE_ACTION = GAVariables.EVENT_ACTION_MOD_UNIFIED;
        actionTaken = false;
        mRecyclerView = findViewById(R.id.recyclerview_unified);
        // The list prefetches up to four rows ahead while scrolling.
        LinearlayoutManager mLayoutManager = new LinearlayoutManager(BmAppstate.getInstance().getContext());
        mLayoutManager.setItemPrefetchEnabled(true);
        mLayoutManager.setInitialPrefetchItemCount(4);
        mRecyclerView.setLayoutManager(mLayoutManager);
        int padder = Constants.convertDp(R.dimen.srlst_res_basic_padding_exp_action);
        // The row separator's padding comes from a dimension resource converted by
        // Constants.convertDp.
        mRecyclerView.addItemDecoration(new ItemSeparator(padder));
        threaded_img = findViewById(R.id.threaded_img);
        TextView threaded_id, threaded_name;
        ViewUtil util = new ViewUtil(this);
        handler = new Handler();


        // Missing string extras leave these fields null; only PHOTOPROTECTED_STATUS and
        // MEMBER_PHOTO fall back to an empty string below.
        MatriId = getIntent().getStringExtra("MatriId");
        MatriName = getIntent().getStringExtra("Member_Name");
        county = getIntent().getStringExtra("Country");
        state = getIntent().getStringExtra("State");
        city = getIntent().getStringExtra("City");
        height = getIntent().getStringExtra("Height");
        age = getIntent().getStringExtra("Age");
        view_profile_horo_avail = getIntent().getStringExtra("Horo_Check");
        view_profile_horo_protect = getIntent().getStringExtra("Horo_Protected");
        view_profile_horo_gender = getIntent().getStringExtra("viewprofilegender");
        view_profile_horo_type = getIntent().getStringExtra("horoavilable");
        photoProtected = getIntent().getStringExtra("UnifiedPhotoProtected");
        int fromWhich = getIntent().getIntExtra("fromWhichActivity", 0);
        search_position = getIntent().getIntExtra("position", 0);
        primary_id = getIntent().getIntExtra("PrimaryId", 0);
        secondary_id = getIntent().getIntExtra("SecondaryId", 0);
        // The extra is read twice: once to test for null and once to use it.
        Photoprotected_status = getIntent().getStringExtra("PHOTOPROTECTED_STATUS")!=null ? getIntent().getStringExtra("PHOTOPROTECTED_STATUS") : "";
        Photo_url = getIntent().getStringExtra("MEMBER_PHOTO")!=null ? getIntent().getStringExtra("MEMBER_PHOTO") : "";
        threadedArray = new ArrayList<CommunicationHistoryResponse>();
        unifyThreadArray = new ArrayList<CommunicationHistoryResponse.CommunicationThread>();
        returnIntent = new Intent();

        threaded_id = findViewById(R.id.threaded_id);
        threaded_name = findViewById(R.id.threaded_name);
        threaded_name.setText(MatriName);
        threaded_id.setText(MatriId);

        fromUnifiedSearch = getIntent().getBooleanExtra("FromUnifiedSearch",false);
        // Callers from unified search pass a photo URL for Glide to load; other callers pass a
        // ready bitmap in the "imagebitmap" extra.
        if(fromUnifiedSearch){
            int imgsource = 0;
            // When the logged-in member's gender is "M" the f avatar is used as placeholder and
            // fallback, otherwise the m avatar.
            if (UiHelper.isMemberGender("M")) {
                imgsource = R.drawable.add_photo_f_75x75_avatar;
            } else {
                imgsource = R.drawable.add_photo_m_75x75_avatar;
            }
            // Only a photoProtected value of "N" loads the real photo URL; null, "Y", "C" or any
            // other value shows the avatar.
            if (photoProtected != null && photoProtected.equalsIgnoreCase("N")) {
                Constants.loadGlideImage(this, Photo_url,threaded_img, imgsource, imgsource, 1);
            } else {
                Glide.with(this).load(imgsource).into(threaded_img);
            }

        }else{
            Bundle extras = getIntent().getExtras();
            Bitmap bm = extras.getParcelable("imagebitmap");
            // Order of checks: an unprotected photo with a bitmap is shown as it is. A "Y" or "C"
            // photo with a bitmap on API 17 or later is shown unchanged when the blur flag is 2
            // and otherwise blurred with radius 23. Every other case decodes the avatar resource.
            if (bm != null && photoProtected.equalsIgnoreCase("N"))
                threaded_img.setImageBitmap(bm);
            else if ((photoProtected.equals("Y") || photoProtected.equals("C")) && bm != null
                    && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (AppState.getInstance().getPhotoBlurFlag()==2){
                    threaded_img.setImageBitmap(bm);
                }else {
                    Bitmap blurred = util.blur(bm, 23f, threaded_img);
                    threaded_img.setImageBitmap(blurred);
                }
            } else {
                if (UiHelper.isMemberGender("M")) {
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                            R.drawable.add_photo_f_75x75_avatar);
                    threaded_img.setImageBitmap(bitmap);
                } else {
                    Bitmap bitmap;
                    bitmap = BitmapFactory.decodeResource(getResources(),
                            R.drawable.add_photo_m_75x75_avatar);
                    threaded_img.setImageBitmap(bitmap);
                }
            }
        }


        // Until the first response arrives, the error panel and the list stay hidden and only the
        // progress bar shows.
        try_again_layout = findViewById(R.id.try_again_layout);
        chat_linear = findViewById(R.id.chat_linear);
        chat_linear.setOnClickListener(this);
        ImageView error_img = findViewById(R.id.error_img);
        try_again_text_head = findViewById(R.id.try_again_text_view2);
        TextView try_again_text_view1 = findViewById(R.id.try_again_text_view1);
        try_again_layout.setVisibility(View.GONE);
        ProgressBar = findViewById(R.id.ProgressBar_more);
        mRecyclerView.setVisibility(View.GONE);
        ProgressBar.setVisibility(View.VISIBLE);
        // The first load goes through the same delayed request as every later refresh.
        makeapicall();
    }

    /**
     * When online, posts a task that runs 500 ms later. It builds the first argument with
     * UiHelper.appendMatriIdThenString and "~" followed by Constants.APPVERSIONCODE, and enqueues
     * the "UnifiedInboxThreaded" request for MatriId under tag 1156. When offline it only shows
     * the retry panel. Repeated calls are not merged, so each one sends its own request.
     */
    private void makeapicall() {

        if (Config.getInstance().isNetworkAvailable()) {
            handler.postDelayed(new BMThread() {
                                    @Override
                                    public void run() {
                                        StringBuilder builder = new StringBuilder();
                                        UiHelper.appendMatriIdThenString(builder, "~");
                                        Call<CommunicationHistoryResponse> call = RetroApiCall.communicationhistory(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("UnifiedInboxThreaded", new String[]{MatriId})));
                                        ApiClient.getInstance().enqueue(call, mListener, 1156);
                                    }
                                }
                    , 500);
        } else {
            ReloadScreen();
        }
    }

    private void loadListView() {
        // A new adapter is built on every successful load over the shared static list, and the
        // current MatriId is passed along with it.
        mAdapter = new UniMoreConversationAdapter(unifyThreadArray, this,MatriId);
        mRecyclerView.setAdapter(mAdapter);

    }

    /**
     * Any non-null response first shows the list and hides the progress bar, before its tag is
     * examined; the failure branches of 1156 then hide the list again. A null response shows the
     * error116 retry panel. Any exception while parsing or reading fields, such as an empty
     * RECORDLIST, is reported and logged and also ends at that panel; for 1306 the progress dialog
     * is dismissed first.
     */
    @Override
    public void onReceiveResult(int sourceid, Response response, String message) {
        try {
            if (response != null) {
                mRecyclerView.setVisibility(View.VISIBLE);
                ProgressBar.setVisibility(View.GONE);
                switch (sourceid) {
                    // Shows the server message only when ERRCODE is 0 and RESPONSECODE is 1; any
                    // other outcome is silent.
                    case 1366:
                        ResponseMessage msgresponse = ApiClient.getInstance().parseResponse(response, ResponseMessage.class);
                        if(msgresponse.ERRCODE == 0 && msgresponse.RESPONSECODE == 1){
                            Toast.makeText(UniMoreConversationActivity.this, Constants.fromAppHtml(msgresponse.RESMESSAGE), Toast.LENGTH_LONG).show();
                        }
                        break;

                    case 1306:
                        SearchResults pmAcceptRes = ApiClient.getInstance().parseResponse(response, SearchResults.class);
                        // On success every field is taken from the first record only, including
                        // the first secondary action. The progress dialog opened by
                        // firstTimePMAccept is dismissed on both branches, and the reply screen is
                        // opened with the record and action id held in
                        // UniMoreConversationAdapter's static fields.
                        if (pmAcceptRes.ERRCODE == 0 && pmAcceptRes.RESPONSECODE == 1) {
                            progressPM.dismiss();
                            if (pmAcceptRes.RECORDLIST.get(0).COMACTIONTAG != null) {
                                mTag = pmAcceptRes.RECORDLIST.get(0).COMACTIONTAG;
                            }
                            mActType = pmAcceptRes.RECORDLIST.get(0).COMACTIONTYPE;
                            if (pmAcceptRes.RECORDLIST.get(0).COMACTIONHEADING != null)
                                mHead = pmAcceptRes.RECORDLIST.get(0).COMACTIONHEADING;
                            if (pmAcceptRes.RECORDLIST.get(0).COMDATE != null) {
                                mDate = pmAcceptRes.RECORDLIST.get(0).COMDATE;
                            }
                            if (pmAcceptRes.RECORDLIST.get(0).COMMUNICATIONACTION.PRIMARYACTION != null) {
                                mIdPrimary = pmAcceptRes.RECORDLIST.get(0).COMMUNICATIONACTION.PRIMARYACTION.ID;
                                mPrimaryLabel = pmAcceptRes.RECORDLIST.get(0).COMMUNICATIONACTION.PRIMARYACTION.LABEL;
                            }
                            if (pmAcceptRes.RECORDLIST.get(0).COMMUNICATIONACTION.SECONDARYACTION != null) {
                                mIdSec = pmAcceptRes.RECORDLIST.get(0).COMMUNICATIONACTION.SECONDARYACTION.get(0).ID;
                                mSecLabel = pmAcceptRes.RECORDLIST.get(0).COMMUNICATIONACTION.SECONDARYACTION.get(0).LABEL;
                            }
                            mPendingCnt = pmAcceptRes.RECORDLIST.get(0).PENDINGCOUNT;
                            callReplyActivityFirstTime(UniMoreConversationAdapter.mRecord, UniMoreConversationAdapter.mActionID);
                        } else {
                            progressPM.dismiss();
                            Toast.makeText(this, Constants.fromAppHtml("" + pmAcceptRes.OUTPUTMESSAGE), Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case 1181:// Delete
                        BulkActionResponse deleteResponse = ApiClient.getInstance().parseResponse(response, BulkActionResponse.class);
                        // The result is set to 1181 at once without a data intent. If the thread
                        // then becomes empty, backToHome replaces it with its own result.
                        setResult(1181);
                        returntype = 1181;

                        // With RESPONSECODE 1 the row at ThreadPosition is removed locally instead
                        // of refetching. If that removes the last row, the screen closes and
                        // reports ACTIONTAKEN true.
                        if (deleteResponse.RESPONSECODE == 1) {
                            unifyThreadArray.remove(ThreadPosition);
                            mAdapter.notifyDataSetChanged();
                            if (deleteResponse.RESPONSEMSG != null && !deleteResponse.RESPONSEMSG.equals("")) {
                                Toast.makeText(UniMoreConversationActivity.this, Constants.fromAppHtml(deleteResponse.RESPONSEMSG), Toast.LENGTH_SHORT).show();
                            }
                            if (unifyThreadArray.size() == 0) {
                                returnIntent.putExtra("ACTIONTAKEN", true);
                                backToHome();
                            }
                        }
                        break;

                    case 1156: //Threaded_view
                        CommunicationHistoryResponse threadedViewRes = ApiClient.getInstance().parseResponse(response,CommunicationHistoryResponse.class);
                        // Needs RESPONSECODE 1 and ERRCODE 0. A TOTALREC of 0 shows "No Results
                        // Found"; an error shows the try_ltr text instead.
                        if (threadedViewRes.RESPONSECODE == 1 && threadedViewRes.ERRCODE == 0) {
                            if (threadedViewRes.TOTALREC != 0) {
                                int MessageComStatus = threadedViewRes.MESSAGECOMSTATUS;
                                int MessageReplyStatus = threadedViewRes.MESSAGECOMREPLIEDSTATUS;

                                // Both lists are emptied before the new records are added, so a
                                // refetch replaces the thread instead of appending duplicates.
                                if (!threadedArray.isEmpty()) {
                                    threadedArray.clear();
                                }
                                if (!unifyThreadArray.isEmpty()) {
                                    unifyThreadArray.clear();
                                }

                                threadedArray.add(threadedViewRes);

                                unifyThreadArray.addAll(threadedViewRes.RECORDLIST);
                                loadListView();

                                // A loaded thread reports 1155 to the caller together with the
                                // record count. For example, TOTALREC 3 puts TOTALREC_COUNT 3; a
                                // negative count is sent as 0.
                                returntype = 1155;
                                if (threadedViewRes.RECORDLIST != null) {
                                    int TOTALREC = threadedViewRes.TOTALREC;
                                    if (TOTALREC > 0) {
                                        returnIntent.putExtra("TOTALREC_COUNT", TOTALREC);
                                    } else {
                                        returnIntent.putExtra("TOTALREC_COUNT", 0);
                                    }
                                    setResult(1155, returnIntent);
                                }

                            } else {
                                NoProfileDisplay("No Results Found");
                            }
                        } else {
                            NoProfileDisplay(getResources().getString(R.string.try_ltr));
                        }
                        break;
                }
            } else {
                Redirect(getString(R.string.error116));
            }
        } catch (Exception e) {
            if (sourceid == 1306)
                progressPM.dismiss();
            Config.getInstance().reportNetworkProblem(this, String.valueOf(sourceid));
            Redirect(getString(R.string.error116));
            exe_track.TrackLog(e);
        }
    }

    /**
     * Unlike RevealInfopanel, the panel is disabled and gets no click listener, so a tap on it
     * does not retry the request.
     */
    private void NoProfileDisplay(String message) {

        mRecyclerView.setVisibility(View.GONE);
        ProgressBar.setVisibility(View.GONE);
        try_again_layout.setVisibility(View.VISIBLE);
        try_again_layout.setEnabled(false);
        try_again_text_head.setText(message);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow leaves through backToHome, so the caller gets the same
                // result as on Back.
                backToHome();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Successful results of requests 1080 and 1081 are handled under their request code
        if (requestCode == 1080 || requestCode == 1081) {
            if (resultCode == Activity.RESULT_OK)
                resultCode = requestCode;
        }

        // The switch runs on the result code, which for requests 1080 and 1081 may have been
        // replaced above.
        switch (resultCode) {
            case 111:
                // Clears and reloads without checking the network here; makeapicall itself falls
                // back to the retry panel when offline.
                unifyThreadArray.clear();
                mAdapter.notifyDataSetChanged();
                mRecyclerView.setVisibility(View.GONE);
                ProgressBar.setVisibility(View.VISIBLE);
                makeapicall();
                break;

            case 1:
            case 6:
                // An ERRCODE of 96 in the returned data only makes the next onResume skip its
                // refetch. Otherwise the thread reloads when online; when offline nothing happens.
                if (data != null && data.getIntExtra("ERRCODE",0)==96){
                    refreshOnResume = false;
                }else{
                    if (Config.getInstance().isNetworkAvailable()) {
                        unifyThreadArray.clear();
                        mAdapter.notifyDataSetChanged();
                        mRecyclerView.setVisibility(View.GONE);
                        ProgressBar.setVisibility(View.VISIBLE);
                        makeapicall();
                    }
                }
                break;
            case 7:
            case 17:
            case 30:
                // This runs only while VpCommonDet.mAcceptInterest is set and the member type is
                // "P". The flag is cleared before callExpressSendMail, so the message screen opens
                // once per accepted interest.
                if (VpCommonDet.mAcceptInterest) {
                    if (UiHelper.isMemberType("P")) {
                        VpCommonDet.mAcceptInterest = false;
                        callExpressSendMail();
                    }
                }
                // falls through to refresh the thread
            case 2:
            case 3:
            case 4:
            case 10:
            case 11:
            case 20:
            case 22:
            case 25:
            case 29:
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
            case 1144:
                // The code is kept in returntype so that backToHome passes it to the caller. A
                // code of 22 also marks the photo protection status as "1", and a non-null child
                // intent becomes the returned intent.
                returntype = resultCode;
                if (returntype == 22)
                    Photoprotected_status = "1";
                if (data != null) {
                    returnIntent = data;
                }
                if (Config.getInstance().isNetworkAvailable()) {
                    unifyThreadArray.clear();
                    mAdapter.notifyDataSetChanged();
                    mRecyclerView.setVisibility(View.GONE);
                    ProgressBar.setVisibility(View.VISIBLE);
                    makeapicall();
                }
                // After result 17, PhotoAllowAPI is also called when Photo_allow is "1", on top of
                // the refetch.
                if (returntype == 17 && Photo_allow != null && Photo_allow.equals("1"))
                    Constants.PhotoAllowAPI(MatriId, mListener, RetroApiCall);
                break;
            case 1214:
                // The last result code is kept and the child's intent is handed to the caller.
                returnIntent = data;
                setResult(returntype, returnIntent);
                finish();
                break;
            case 1030:
                // ViewMatchingProfiles closes this screen with result 1184 and sets no data
                // intent.
                returnIntent = data;
                ViewMatchingProfiles();
                break;

            case 1374:
                callExpressSendMail();
                break;
            case 1377:
            case 1378:

                // Assumes the child always returns a data intent for 1377 and 1378; Photo_allow is
                // stored for the later result-17 check.
                Photo_allow = data.getStringExtra("Photo_allow");
                callExpressSendMail();

                break;
            case 1379:

                // Result 1379 only records an analytics event and leaves the list untouched.
                AnalyticsManager.sendEvent("EI", GAVariables.EVENT_ACTION_MOD_UNIFIED,
                        "Skip Confirm Popup ");
                break;

            default:
                break;
        }

    }

    /**
     * The panel is enabled and clickable, and onClick turns a tap into a fresh request.
     */
    private void RevealInfopanel() {
        mRecyclerView.setVisibility(View.GONE);
        ProgressBar.setVisibility(View.GONE);
        try_again_layout.setVisibility(View.VISIBLE);
        try_again_layout.setEnabled(true);
        try_again_layout.setOnClickListener(this);
    }

    /**
     * Used when offline. It shows the same retryable panel as RevealInfopanel, together with the
     * error70 toast.
     */
    private void ReloadScreen() {

        mRecyclerView.setVisibility(View.GONE);
        ProgressBar.setVisibility(View.GONE);
        try_again_layout.setVisibility(View.VISIBLE);
        try_again_layout.setEnabled(true);
        try_again_layout.setOnClickListener(this);

        BmToast.createToast(UniMoreConversationActivity.this, getString(R.string.error70), 2);

    }

    /**
     * Shows the retryable panel and toasts the given message; used for null responses, exceptions
     * and request errors.
     */
    private void Redirect(String message) {
        RevealInfopanel();
        BmToast.createToast(UniMoreConversationActivity.this, message, 2);
    }

    private void ViewProfileMenu() {

        // Offline taps are ignored without any message.
        if (!Config.getInstance().isNetworkAvailable())
            return;

        // The shared returnIntent in AppState is cleared before the profile opens. The parcel
        // marks the source as 1156, hides the toolbar and allows blocking.
        AppState.getInstance().returnIntent = null;
        ViewProfileIntentData parcelData = new ViewProfileIntentData();
        parcelData.MatriId = MatriId;
        parcelData.Member_Name = MatriName;
        parcelData.fromWhichActivity = 1156;
        parcelData.inbox_photoviewer = "inbox_photoviewer";
        parcelData.toolbarcheck = "hide";
        parcelData.DONT_BLOCK = false;
        Constants.callViewProfile(this, parcelData,false,2);

        // The analytics category is "EI" for member type "F" and "PM" for every other type.
        if(AppState.getInstance().getMemberType().equals("F")){
            AnalyticsManager.sendEvent("EI", "ViewProfile","Click");
        } else{
            AnalyticsManager.sendEvent("PM", "ViewProfile","Click");
        }
    }

    /**
     * Maps a clicked request type to the extras for the screen that completes it. For example, 84
     * opens AddRequestPopup with ADDREQUEST 3 and editpart 2, 185 opens ActivityEditProfile with
     * editpart 5, and 197 opens AddRequestPopup with editpart 6 but no ADDREQUEST. An unlisted
     * value such as 50 opens the own-profile editor through callEditProfile instead.
     */
    public void particularfragThread(int clickPos, String requestId) {
        boolean sent=false;
        Intent addRequest;
        // Requests for these profile sections open the profile editor, the rest the add-request popup
        if (clickPos != 136 && clickPos != 199 && clickPos != 193 && clickPos != 191 && clickPos != 189
                && clickPos != 187 && clickPos != 195 && clickPos != 132 && clickPos != 173 && clickPos != 175
                && clickPos != 177 && clickPos != 179 && clickPos != 181 && clickPos != 183 && clickPos != 185) {
            addRequest = new Intent(this, AddRequestPopup.class);
        } else {
            addRequest = new Intent(this, ActivityEditProfile.class);
        }
        // The cases give the section number as editpart, and for the AddRequestPopup cases that
        // have one, an ADDREQUEST code and a fromunified flag.
        switch (clickPos) {

            case 84: {
                addRequest.putExtra("fromunified_eating", true);
                addRequest.putExtra("ADDREQUEST", 3);
                addRequest.putExtra("editpart", 2);
                break;
            }
            case 88: {
                addRequest.putExtra("fromunified_drinking", true);
                addRequest.putExtra("ADDREQUEST", 2);
                addRequest.putExtra("editpart", 2);
                break;
            }
            case 92: {
                addRequest.putExtra("fromunified_smoking", true);
                addRequest.putExtra("ADDREQUEST", 1);
                addRequest.putExtra("editpart", 2);
                break;
            }
            case 96: {
                addRequest.putExtra("fromunified_gothram", true);
                addRequest.putExtra("ADDREQUEST", 10);
                addRequest.putExtra("editpart", 3);
                break;
            }
            case 100: {
                addRequest.putExtra("fromunified_star", true);
                addRequest.putExtra("ADDREQUEST", 4);
                addRequest.putExtra("editpart", 3);
                break;
            }
            case 104: {
                addRequest.putExtra("fromunified_raasi", true);
                addRequest.putExtra("ADDREQUEST", 5);
                addRequest.putExtra("editpart", 3);
                break;
            }
            case 108:
            case 185: {
                addRequest.putExtra("editpart", 5);
                break;
            }
            case 112: {
                addRequest.putExtra("fromunified_education", true);
                addRequest.putExtra("ADDREQUEST", 7);
                addRequest.putExtra("editpart", 5);
                break;
            }
            case 116: {
                addRequest.putExtra("fromunified_occupation", true);
                addRequest.putExtra("ADDREQUEST", 8);
                addRequest.putExtra("editpart", 5);
                break;
            }
            case 120: {
                addRequest.putExtra("fromunified_income", true);
                addRequest.putExtra("ADDREQUEST", 9);
                addRequest.putExtra("editpart", 5);
                break;
            }
            case 124: {
                addRequest.putExtra("fromunified_ancestralorigin", true);
                addRequest.putExtra("ADDREQUEST", 6);
                addRequest.putExtra("editpart", 6);
                break;
            }
            case 128: {
                addRequest.putExtra("fromunified_desc", true);
                addRequest.putExtra("ADDREQUEST", 11);
                addRequest.putExtra("editpart", 7);
                break;
            }
            case 132: {
                addRequest.putExtra("fromunified_familydetails", true);
                addRequest.putExtra("editpart", 6);
                break;
            }
            case 136:
            case 199: {
                addRequest.putExtra("editpart", 8);
                break;
            }
            case 173:
            case 175:
            case 177: {
                addRequest.putExtra("editpart", 2);
                break;
            }
            case 179:
            case 181:
            case 183: {
                addRequest.putExtra("editpart", 3);
                break;
            }
            case 187:
            case 189:
            case 191: {
                addRequest.putExtra("editpart", 5);
                break;
            }
            case 193: {
                addRequest.putExtra("editpart", 6);
                break;
            }
            case 195: {
                addRequest.putExtra("editpart", 7);
                break;
            }
            case 197: {
                addRequest.putExtra("editpart", 6);
                break;
            }

            default: {
                sent = true;
                break;
            }
        }
        if (sent) {
            callEditProfile(requestId, 1);
        } else {
            // The request id is stored in UnifiedHomeFragment before launch, and the launch uses
            // request code 111.
            addRequest.putExtra("fromUnifiedInbox", 1);
            UnifiedHomeFragment.UnifiedrequestID = requestId;
            startActivityForResult(addRequest, 111);
        }
    }

    /**
     * Does nothing when offline, not even storing the request id. Type 1 opens the own-profile
     * editor with request 1048 and the member's own id in upper case; type 2 opens
     * ActivityEditProfile with request 1142.
     */
    private void callEditProfile(String reqId,int type) {
        if (Config.getInstance().isNetworkAvailable()) {
            UnifiedHomeFragment.UnifiedrequestID = reqId;
            if(type == 1) {
                Bundle edit_ownprofile = new Bundle();
                edit_ownprofile.putInt("OwnProfile", 1048);
                edit_ownprofile.putString("HOROSTATUS", "UNIFIED");
                edit_ownprofile.putString("MatriId", AppState.getInstance().getMemberMatriID().toUpperCase());
                Intent OwnpeofOwnProfileEdit = new Intent(getApplicationContext(), OwnProfileEdit.class);
                OwnpeofOwnProfileEdit.putExtra("OwnProfileBundle", edit_ownprofile);
                edit_ownprofile.putInt("page_type",1048);
                startActivityForResult(OwnpeofOwnProfileEdit, 1048);
            }
            else if(type == 2){
                Intent activityEditProfile = new Intent(getApplicationContext(), ActivityEditProfile.class);
                activityEditProfile.putExtra("HOROSTATUS", "YES");
                startActivityForResult(activityEditProfile, 1142);
            }
        }
    }

    /**
     * Takes the record and action id that the 1306 response handler passes in, and relies on the
     * m* fields that handler has just filled.
     */
    private void callReplyActivityFirstTime(CommunicationHistoryResponse.CommunicationThread record, int fragmentType) {
        int actID = record.COMMUNICATIONACTION.PRIMARYACTION.ID;

        if(actID == 30)
        {
            // For action 30, a member of type "F" logs the confirm-popup event when the
            // confirm_EI_falg preference is 1 and "New" otherwise; other member types log a "PM"
            // event.
            int confirm_EI_flag = (int) new PreferenceStore().get("confirm_EI_falg",0);
            if(UiHelper.isMemberType("F")) {
                if (confirm_EI_flag == 1) {
                    AnalyticsManager.sendEvent("EI", GAVariables.EVENT_ACTION_MOD_UNIFIED,
                            "Send Interest Confirm Popup");

                } else {
                    AnalyticsManager.sendEvent("EI", GAVariables.EVENT_ACTION_MOD_UNIFIED, "New");
                }
            }
            else{
                AnalyticsManager.sendEvent("PM", GAVariables.EVENT_ACTION_MOD_UNIFIED, "New");
            }
        }
        else if(actID == 2)
        {
            if(UiHelper.isMemberType("F")){
                AnalyticsManager.sendEvent("EI", GAVariables.EVENT_ACTION_MOD_UNIFIED, "Replied");
            }
            else{
                AnalyticsManager.sendEvent("PM Replied", GAVariables.EVENT_ACTION_MOD_UNIFIED, "Replied");
            }
        }
        // The reply intent carries CommunicationId 2 when fragmentType is 2 and 30 otherwise. The
        // first secondary action id is sent only when it is positive, otherwise 0.
        Intent PM = new Intent(this, reply_activity.class);
        int secAction = 0 ;

        if (record.COMMUNICATIONACTION.SECONDARYACTION != null) {
            if (record.COMMUNICATIONACTION.SECONDARYACTION.get(0).ID > 0)
                secAction = record.COMMUNICATIONACTION.SECONDARYACTION.get(0).ID;
        }
        PM.putExtra("MatriId", MatriId);
        PM.putExtra("Member_Name", MatriName);
        if (fragmentType == 2) {
            PM.putExtra("CommunicationId", 2);
        } else {
            PM.putExtra("CommunicationId", 30);
        }
        PM.putExtra("firstPMAccept", "firstPMAccept");
        // The nested UiHelper.appendToExtra calls receive mTag, mHead, mDate and mPrimaryLabel
        // with their key names and this intent; mSecLabel is appended to the resulting builder to
        // form the mSecLabel extra.
        PM.putExtra("mSecLabel", UiHelper.appendToExtra(UiHelper.appendToExtra(UiHelper.appendToExtra(UiHelper.appendToExtra(
                new StringBuilder().append(""), mTag, PM, "mTag", ""), mHead, PM, "mHead", ""), mDate, PM, "mDate", ""),
                mPrimaryLabel, PM, "mPrimaryLabel", "").append(mSecLabel).toString());
        PM.putExtra("mActType", mActType);
        PM.putExtra("mIdPrimary", mIdPrimary);
        PM.putExtra("mIdSec", mIdSec);
        PM.putExtra("mPendingCnt", mPendingCnt);
        PM.putExtra("PHOTOPROTECTED_STATUS", Photoprotected_status);
        PM.putExtra("UNIFIED_REPLY_ACTIVITY_ACTION", secAction);
        PM.putExtra("CommunicationMsg", record.COMACTIONCONTENT);
        PM.putExtra("LastCommunicationDate", Config.getInstance().getDate(record.COMDATE));
        Bundle comprerssCmprsImage = Config.getInstance().CompressImage(threaded_img);
        PM.putExtras(comprerssCmprsImage);
        // The primary action id doubles as the request code.
        startActivityForResult(PM, record.COMMUNICATIONACTION.PRIMARYACTION.ID);
    }

    /**
     * Opens the full text of one entry without expecting a result. Clearing refreshOnResume keeps
     * the thread from reloading when the user returns.
     */
    public void callReadMoreActivity(String actionContent){
        actionTaken = true;
        Intent PM = new Intent(BmAppstate.getInstance().getContext(), reply_activity.class);
        PM.putExtra("MatriId", MatriId);
        PM.putExtra("Member_Name", MatriName);
        PM.putExtra("UNIFIED_THREADED_ACTION_CONTENT", actionContent);
        PM.putExtra("UNIFIED_THREADED_ACTION_CHECK", true);

        PM.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle comprerssCmprsImage = Config.getInstance().CompressImage(threaded_img);
        PM.putExtras(comprerssCmprsImage);
        refreshOnResume = false;
        startActivity(PM);

    }

public void firstTimePMAccept(final String mtagId){
    // A login member status of 3 shows the bounce-email dialog instead of accepting.
    if(AppState.getInstance().getLoginMemberStatus()==3){
        UiHelper.startActivityOf(this, BounceEmailDialogActivity.class);
    }else{
        // Builds the accept request one second later under tag 1306, behind a progress dialog that
        // cannot be cancelled. The 1306 result branches, the exception handler and onReceiveError
        // all dismiss that dialog.
        new Handler().postDelayed(new BMThread() {
            @Override
            public void run() {
                progressPM = new ProgressDialog(UniMoreConversationActivity.this);
                progressPM.setIndeterminate(true);
                progressPM.setCancelable(false);
                progressPM.setMessage(getApplicationContext().getString(R.string.load_pls_w));
                progressPM.show();
                StringBuilder builder = new StringBuilder();
                UiHelper.appendMatriIdThenString(builder, "~");
                Call<SearchResults> call = RetroApiCall.apppmaccept(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("UNIFIED_INBOX_PMACCEPT", new String[]{mtagId})));
                ApiClient.getInstance().enqueue(call, mListener, 1306);
            }
        }, 1000);
    }
}
    /**
     * The position indexes unifyThreadArray to get the decline text, so it must match the current
     * list. The communication id also serves as the request code.
     */
    public void viewCommunicationDialogActivity(CommunicationHistoryResponse.CommunicationThread record, int CommunicationId, int forDecline, int position){
        Intent PM = new Intent(this,ViewCmmnDialogActivity.class);
        PM.putExtra("CommunicationId",CommunicationId);
        PM.putExtra("MatriId",MatriId);
        PM.putExtra("Member_Name",MatriName);
        PM.putExtra("ComInfoId",record.COMINFOID);
        Bundle comprerssCmprsImage;
        comprerssCmprsImage = Config.getInstance().CompressImage(threaded_img);
        PM.putExtras(comprerssCmprsImage);
        PM.putExtra("forDecline", forDecline);
        PM.putExtra("PHOTOPROTECTED_STATUS", Photoprotected_status);
        PM.putExtra("declineText",unifyThreadArray.get(position).COMACTIONTAG);
        startActivityForResult(PM, CommunicationId);
    }



    /*function for delete alert box*/
    public void deleteThreadedView(final String senderInfoID, final int thread_pos) {
        // Marks that an action was taken and asks for confirmation. "No" resets ThreadPosition;
        // "Yes" does nothing when offline.
        actionTaken = true;
        AlertDialog.Builder delete_dialog;
        delete_dialog = new AlertDialog.Builder(UniMoreConversationActivity.this,
                R.style.MyAlertDialogStyle);
        String alrt_tit = getResources().getString(R.string.mailbox_delete_this_conversation);
        delete_dialog.setTitle(alrt_tit);
        String alrt_message = getResources().getString(R.string.show_alert_delete);
        delete_dialog.setMessage(alrt_message);
        delete_dialog.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ThreadPosition = 0;
            }
        });
        delete_dialog.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (Config.getInstance().isNetworkAvailable()) {
                    // The position is saved so that the 1181 response removes the right row. The
                    // thread's type, id and date are read only when the delayed task runs 500 ms
                    // later.
                    ThreadPosition = thread_pos;
                    mRecyclerView.setVisibility(View.GONE);
                    ProgressBar.setVisibility(View.VISIBLE);
                    handler.postDelayed(new BMThread() {
                                            @Override
                                            public void run() {
                                                StringBuilder builder = new StringBuilder();
                                                UiHelper.appendMatriIdThenString(builder, "~");
                                                Call<BulkActionResponse> call = RetroApiCall.comdelete1(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("UnifiedInboxThreadedDelete", new String[]{
                                                        "" + unifyThreadArray.get(thread_pos).COMTYPE,
                                                        unifyThreadArray.get(thread_pos).COMINFOID,
                                                        "" + unifyThreadArray.get(thread_pos).COMDATE,
                                                        senderInfoID})));
                                                ApiClient.getInstance().enqueue(call, mListener, 1181);
                                            }
                                        }
                            , 500);

                }


            }
        });

        final AlertDialog alertDialog = delete_dialog.create();
        // Any exception while showing the dialog is logged and not rethrown.
        try {
            // Button colors are set in onShow because the dialog's buttons are only available once
            // it is shown.
            alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    Button okButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    okButton.setTextColor(ContextCompat.getColor(UniMoreConversationActivity.this, R.color.theme_orange));

                    Button cancelButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                    cancelButton.setTextColor(ContextCompat.getColor(UniMoreConversationActivity.this, R.color.theme_orange));

                }
            });
            alertDialog.show();
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }

    }


    private void backToHome() {

        // A screen that was never given a result code reports 1155.
        if (returntype == 0)
            returntype = 1155;

        // In the unified mailbox every exit reports 1155. ACTIONTAKEN becomes true once when
        // setresult_foract is set and the extra is absent, and false when the flag is clear and
        // the extra is absent; an existing value is kept otherwise.
        if (AppState.getInstance().MAILBOX_UNIFIED){
            returntype =1155;
            if (setresult_foract && returnIntent.hasExtra("ACTIONTAKEN")== false) {
                returnIntent.putExtra("ACTIONTAKEN", true);
                setresult_foract=false;
            } else if(setresult_foract == false && returnIntent.hasExtra("ACTIONTAKEN") == false){
                returnIntent.putExtra("ACTIONTAKEN", false);
            }
        }

        // The result must be set before finish so that it reaches the caller; the slide-left
        // animation replaces the default exit transition.
        setResult(returntype, returnIntent);
        finish();

        overridePendingTransition(R.anim.left_slide_in,
                R.anim.left_slide_out);

    }

    /**
     * Closes with result 1184 and no data intent; it is used for result 1030 from the profile
     * screen.
     */
    public void ViewMatchingProfiles(){
        setResult(1184);
        finish();
    }

    public void callViewHoroscope(final CommunicationHistoryResponse.CommunicationThread records){
        // Only member type "P" opens the horoscope dialog, with the four horoscope extras taken
        // from the launching intent. Every other type gets an upgrade prompt instead.
        if (UiHelper.isMemberType("P")) {
            app.state.GlobalLoginState.matriId = MatriId;
            Intent Horo = new Intent(BmAppstate.getInstance().getContext(), HoroDialogActivity.class);
            Horo.putExtra(("Member_Name"),MatriName);
            Horo.putExtra(("MatriId"), MatriId);
            Horo.putExtra("Horo_Check", view_profile_horo_avail);
            Horo.putExtra("Horo_Protected", view_profile_horo_protect);
            Horo.putExtra("viewprofilegender", view_profile_horo_gender);
            Horo.putExtra("horoavilable", view_profile_horo_type);
            startActivity(Horo);
        } else {

            Intent PaidActivity = new Intent(getApplicationContext(), PaidPromoDialogActivity.class);
            // The names "Later" and "OnRequest", compared without regard to case, are replaced by
            // the R.string.mem text in the prompt.
            if(MatriName.equalsIgnoreCase("Later")||MatriName.equalsIgnoreCase("OnRequest"))
                Member_Name = getString(R.string.mem);
            else
                Member_Name = MatriName;

            // The prompt is HTML: the "To view " text, the name and the upgrade sentence, shown by
            // PaidPromoDialogActivity under the header photo.
            GenderCheckContent = UiHelper.appendObjectAndString(UiHelper.newStringBuilder("To view "), Member_Name, "'s horoscope,<br />you need to <b>upgrade!</b>");
            PaidActivity.putExtra("CommonMsg", GenderCheckContent);
            PaidActivity.putExtra("Member_type", AppState.getInstance().getMemberType());
            PaidActivity.putExtras(Config.getInstance().CompressImage(threaded_img));
            AppState.getInstance().horoimageenable = true;
            startActivity(PaidActivity);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        // Routes the layout through the AppCompat delegate and sets up the toolbar each time a
        // layout is set.
        getDelegate().setContentView(layoutResID);
        initToolbar();

    }

    @Override
    public void onReceiveError(int sourceid, String errCode) {
        String ErrorMsg = "";
        switch (sourceid) {
            // The accept progress dialog cannot be cancelled, so a failed 1306 request must
            // dismiss it here. Every tag ends at the error116 retry panel.
            case 1306:
                progressPM.dismiss();
                ErrorMsg =  getString(R.string.error116);
                break;

            default:
                ErrorMsg =  getString(R.string.error116);
                break;
        }
        Redirect(ErrorMsg);
    }

    /**
     * Both gender branches build the same HTML: the to_call text, the member name in a colored
     * font, the now text, a line break and the upgrade text. The dialog uses request 999 and skips
     * the next resume refetch.
     */
    public void viewCallDisplay(){
        String dann;

        if (UiHelper.isMemberGender("M")) {
            StringBuilder sb;
           sb  = new StringBuilder();
            UiHelper.appendResourceAndString(this,R.string.to_call,sb," <Font color='#4ab883'> ");
             dann = sb.append(MatriName).append(" </Font> ").append(getString(R.string.now)).append("<br />").append(getString(R.string.upgrade_membership)).toString();
        } else {
            StringBuilder sb;
            sb  = new StringBuilder();
            UiHelper.appendResourceAndString(this,R.string.to_call,sb," <Font color='#4ab883'> ");
            dann = sb.append(MatriName).append(" </Font> ").append(getString(R.string.now)).append("<br />").append(getString(R.string.upgrade_membership)).toString();
        }

        Intent intent = new Intent(this, PaidPromoDialogActivity.class);
        intent.putExtra("CommonMsg","" + dann);
        Bundle comprerssCmprsImage = Config.getInstance().CompressImage(threaded_img);
        intent.putExtras(comprerssCmprsImage);
        startActivityForResult(intent,999);
        refreshOnResume = false;
    }

    public void callExpressSendMail(){
        // Does nothing unless AppState's Basiclist is non-null and the device is online.
        if(AppState.getInstance().Basiclist !=null){
            if(Config.getInstance().isNetworkAvailable()){
                // Member type "F" logs the confirm-popup event when the confirm_EI_falg preference
                // is 1 and "New" otherwise; other types log "PM Send".
                int confirm_EI_flag = (int) new PreferenceStore().get("confirm_EI_falg",0);
                if(UiHelper.isMemberType("F")) {
                    if (confirm_EI_flag == 1) {
                        AnalyticsManager.sendEvent("EI", GAVariables.EVENT_ACTION_MOD_UNIFIED,
                                "Send Interest Confirm Popup");

                    } else {
                        AnalyticsManager.sendEvent("EI", GAVariables.EVENT_ACTION_MOD_UNIFIED, "New");
                    }
                }
                else{
                    AnalyticsManager.sendEvent("PM", GAVariables.EVENT_ACTION_MOD_UNIFIED, "Send");
                }
                Intent requestintent;

                // Type "F" opens EIActivity. Other types open the reply screen when a draft exists
                // and PMActivity otherwise.
                if (UiHelper.isMemberType("F")) {
                    requestintent = new Intent(this,EIActivity.class);
                }
                else{ // open a separate layout when the contact has a saved draft
                    String DraftText = "";
                    // A draft is looked up only when the screen was not opened from the pending
                    // inbox and search_position is inside Basiclist. For example, a position of 5
                    // in a list of 3 leaves the draft empty and opens PMActivity with draftprefill
                    // set.
                    if (!frominboxpending && AppState.getInstance().Basiclist.size() > search_position)
                        DraftText = AppState.getInstance().Basiclist.get(search_position).COMM_MSG;
                    if(DraftText!=null && DraftText.length()>0) {
                        requestintent = new Intent(this, reply_activity.class);
                        requestintent.putExtra("CommunicationMsg",DraftText);
                    }
                    else{
                        requestintent = new Intent(this,PMActivity.class);
                        AppState.getInstance().draftprefill = true;
                    }
                }
                // Stores the id in upper case in the shared LoginState before either screen opens.
                LoginState.loginId = MatriId.toUpperCase();
                requestintent.putExtra("MatriId", MatriId);
                requestintent.putExtra("Member_Name",MatriName);

                // For a blocked or ignored member, the prepared intent is launched only after
                // confirmation, with request 1134. The blocked check comes first, so a member who
                // is both blocked and ignored gets the unblock prompt.
                if ((blocked_profile != null && blocked_profile.equalsIgnoreCase("Y"))
                        || (ignored_profile != null && ignored_profile.equalsIgnoreCase("Y"))) {
                    reqType = 1134;
                    unblock_type = 17;
                    requestintent.putExtra("type", 17);
                    requestintent.putExtra("blocked_profile", blocked_profile);
                    requestintent.putExtra("IGNORED_PROFILE", ignored_profile);
                    Bundle bundle = new Bundle();
                    if (bundle.getString("Status") != null && bundle.getString("Status").equalsIgnoreCase("Y"))
                        requestintent.putExtra("position", bundle.getInt("position"));
                    if (blocked_profile.equalsIgnoreCase("Y"))
                        showAlertDialog("Are you sure you want to Unblock this Member :" + MatriName + "(" + MatriId + ")?", requestintent, "&BLK=1");
                    else if (ignored_profile.equalsIgnoreCase("Y"))
                        showAlertDialog(getString(R.string.rem_mem_confrm) + MatriName + "(" + MatriId + ") " + getString(R.string.frm_ign_lst), requestintent, "&IGN=1");
                } else {
                    // Otherwise the compressed header image is attached and the screen opens with
                    // request 1, whose result is handled as a refresh.
                    requestintent.putExtras(Config.getInstance().CompressImage(threaded_img));
                    startActivityForResult(requestintent, 1);
                }
            }
        }
    }

    /**
     * Same launch as callReplyActivityFirstTime but without the accept-flow labels or the
     * firstPMAccept marker. Action 30 logs "New" or "Send" without checking the confirm
     * preference.
     */
    public void callReplyActivity(CommunicationHistoryResponse.CommunicationThread record,int fragmentType){
        int action = 0;
        action = record.COMMUNICATIONACTION.PRIMARYACTION.ID;
        if(action == 30)
        {
            if(UiHelper.isMemberType("F")){
                AnalyticsManager.sendEvent("EI", GAVariables.EVENT_ACTION_MOD_UNIFIED, "New");
            }
            else{
                AnalyticsManager.sendEvent("PM", GAVariables.EVENT_ACTION_MOD_UNIFIED, "Send");
            }
        }
        else if(action == 2)
        {
            if(UiHelper.isMemberType("F")){
                AnalyticsManager.sendEvent("EI", GAVariables.EVENT_ACTION_MOD_UNIFIED, "Replied");
            }
            else{
                AnalyticsManager.sendEvent("PM Replied", GAVariables.EVENT_ACTION_MOD_UNIFIED, "Replied");
            }
        }

        Intent PM = new Intent(this, reply_activity.class);
        int secAction = 0 ;
        if (record.COMMUNICATIONACTION.SECONDARYACTION != null) {
            if (record.COMMUNICATIONACTION.SECONDARYACTION.get(0).ID > 0)
                secAction = record.COMMUNICATIONACTION.SECONDARYACTION.get(0).ID;
        }
        PM.putExtra("MatriId", MatriId);
        PM.putExtra("Member_Name", MatriName);
        if (fragmentType == 2) {
            PM.putExtra("CommunicationId", 2);
        } else {
            PM.putExtra("CommunicationId", 30);
        }
        PM.putExtra("UNIFIED_REPLY_ACTIVITY_ACTION", secAction);
        PM.putExtra("CommunicationMsg", record.COMACTIONCONTENT);
        PM.putExtra("LastCommunicationDate", Config.getInstance().getDate(record.COMDATE));
        Bundle comprerssCmprsImage = Config.getInstance().CompressImage(threaded_img);
        PM.putExtras(comprerssCmprsImage);

        startActivityForResult(PM,record.COMMUNICATIONACTION.PRIMARYACTION.ID);
    }

    /**
     * Opens the profile directly with request 1030; a 1030 result code then closes this screen
     * through ViewMatchingProfiles. Offline taps are ignored.
     */
    public void ViewProfileCall() {
        if (!Config.getInstance().isNetworkAvailable()) {
        } else {
            AppState.getInstance().returnIntent = null;
            ViewProfileIntentData parcelData = new ViewProfileIntentData();
            parcelData.MatriId = MatriId;
            parcelData.Member_Name = MatriName;
            parcelData.fromWhichActivity = 1156;
            parcelData.inbox_photoviewer = "inbox_photoviewer";
            parcelData.toolbarcheck = "hide";
            Intent maintOtherprofile = new Intent(this, ViewProfileActivity.class);
            Bundle guestProfilebundle  = new Bundle();
            guestProfilebundle.putParcelable("parcelVpData", parcelData);
            maintOtherprofile.putExtra("vpdetails", guestProfilebundle);
            startActivityForResult(maintOtherprofile, 1030);

            if(AppState.getInstance().getMemberType().equals("F")){
                AnalyticsManager.sendEvent("EI", "ViewProfile","Click");
            } else{
                AnalyticsManager.sendEvent("PM", "ViewProfile","Click");
            }
        }
    }

    /**
     * "NO" only closes the dialog. "YES" acts only when reqType is 1134: with unblock_type 30 it
     * calls the unblock API under tag 30 with the block or ignore suffix, otherwise it starts the
     * given intent with request 1134.
     */
    private void showAlertDialog(String message,final Intent b,final String block_ignore){
        AlertDialog.Builder builder = new AlertDialog.Builder(UniMoreConversationActivity.this, R.style.MyAlertDialogStyle);
        builder.setMessage(message);

        DialogInterface.OnClickListener dialogNegativeClickListener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        };
        builder.setNegativeButton("NO", dialogNegativeClickListener);
        DialogInterface.OnClickListener dialogPositiveClickListener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (reqType == 1134) {
                    if (unblock_type == 30) {
                        Handler mh = new Handler();
                        mh.post(new Runnable() {
                            @Override
                            public void run() {
                                StringBuilder urlBuilder = new StringBuilder();
                                UiHelper.appendMatriIdThenString(urlBuilder, "~");
                                Call<GenericResponse> call = RetroApiCall.unblockfromChat(urlBuilder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(Constants.UnBlockUsers(unblock_type, MatriId, block_ignore)));
                                ApiClient.getInstance().enqueue(call, mListener, unblock_type);
                            }
                        });
                    } else
                        startActivityForResult(b, 1134);
                }
            }
        };
        builder.setPositiveButton("YES", dialogPositiveClickListener);
        builder.show();
    }
    public void AddPhotoDialog() {
        // Both member-type branches send the same event.
        if (UiHelper.isMemberType("F")) {
            AnalyticsManager.sendEvent("AddPhoto", GAVariables.EVENT_ACTION_MOD_UNIFIED, "Click");
        } else {
            AnalyticsManager.sendEvent("AddPhoto", GAVariables.EVENT_ACTION_MOD_UNIFIED, "Click");
        }
        // Uploads are allowed while fewer than 40 photos exist: 39 opens the upload screen, 40
        // shows the limit toast. The target member id is stored in AppState first.
        if (AppState.getInstance().total_photo_count < 40) {
            AppState.getInstance().UPLOAD_PHOTO_MATRIID = MatriId;
            Intent addphoto = new Intent(getApplicationContext(), AddPhotoScreen.class);
            addphoto.putExtra("AddPhotoPageSource", "UniMoreConversationActivity");
            startActivity(addphoto);
        } else {
            Toast.makeText(this, getString(R.string.cannot_more_than_40_photos), Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Opens the upgrade dialog with source "94" and request 999, and skips the next resume
     * refetch.
     */
    public void InvokePaidPromoDialog(String description) {

        Intent PaidActivity = new Intent(this, PaidPromoDialogActivity.class);
        PaidActivity.putExtra("CommonMsg",""+description);
        PaidActivity.putExtra("source", "94");
        Bundle comprerssCmprsImage = Config.getInstance().CompressImage(threaded_img);
        PaidActivity.putExtras(comprerssCmprsImage);
        startActivityForResult(PaidActivity,999);
        refreshOnResume = false;
    }
    /**
     * Unlike callEditProfile, opens the own-profile editor without a network check and without
     * storing a request id.
     */
    public void InvokeEditProfile() {
        Bundle edit_ownprofile = new Bundle();
        edit_ownprofile.putInt("OwnProfile", 1048);
        edit_ownprofile.putInt("page_type", 1048);
        edit_ownprofile.putString("MatriId", AppState.getInstance().getMemberMatriID().toUpperCase());
        Intent OwnpeofOwnProfileEdit = new Intent(this, OwnProfileEdit.class);
        OwnpeofOwnProfileEdit.putExtra("OwnProfileBundle", edit_ownprofile);
        startActivityForResult(OwnpeofOwnProfileEdit, 1048);
    }

    @Override
    public void onBackPressed() {
        // backToHome sets the result and finishes before the superclass handles Back.
        backToHome();
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {

        // A tap on the header opens the profile. A tap on the retry panel, which only
        // RevealInfopanel and ReloadScreen make clickable, hides it and fetches the thread again.
        switch (view.getId()) {

            case R.id.chat_linear:

                ViewProfileMenu();
                break;

            case R.id.try_again_layout:
                try_again_layout.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.GONE);
                ProgressBar.setVisibility(View.VISIBLE);
                makeapicall();
                break;
            default:
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 4 is KeyEvent.KEYCODE_BACK. Back is consumed; other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            super.onKeyDown(keyCode, event);
            backToHome();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The first resume after onCreate only arms the flag, so the initial load is not repeated.
        // Later resumes refetch unless a launch method cleared the flag just before opening its
        // screen.
        if (refreshOnResume){
            try_again_layout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
            ProgressBar.setVisibility(View.VISIBLE);
            makeapicall();
        }else{
            refreshOnResume = true;
        }
    }

    @Override
    public void onLowMemory() {
        // Asks for garbage collection and empties Glide's in-memory image cache before passing the
        // event on.
        System.gc();
        Glide.get(getApplicationContext()).clearMemory();
        super.onLowMemory();

    }
    @Override
    public void onPostResume() {
        super.onPostResume();
        // Sets up the toolbar again on every resume and makes its background fully opaque (alpha
        // 255).
        initToolbar().getBackground().setAlpha(255);
    }

    private Toolbar initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.unified_threaded_toolbar);
        // The toolbar becomes the support action bar with the up arrow shown, and the title is
        // cleared so the header views are the only title.
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
        }
        this.setTitle(null);
        return toolbar;
    }
}
