package com.seldenor.newviewprofile;

import RetrofitBase.BmApiInterface;

import de.hdodenhof.circleimageview.CircleImageView;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import Util.LinearlayoutManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.seldenor.BmAppstate;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.LogBuilder;
import com.seldenor.search.ViewUtil;

import app.api.ApiClient;
import app.api.ResponseListener;

import java.util.ArrayList;
import app.model.CallDetailsResponse;
import app.model.ProfileResponse;
import app.model.ProfileSearchItem;
import app.model.SimilarProfilesResponse2;
import app.model.WhoViewedResponse;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.util.Linkify;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;
import androidx.appcompat.widget.PopupMenu;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import androidx.recyclerview.widget.LinearLayoutManager;
import app.api.ApiClient;
import app.model.BlockEvent;
import app.model.BulkActionResponse;
import app.model.CommunicationListResponse;
import app.model.CommunicationResponse;
import app.model.DiscoverListResponse;
import app.model.ErrorResponse2;
import app.model.GenericResponse;
import app.model.HoroscopeMatch;
import app.model.HoroscopeResult;
import app.model.NotesListResponse;
import app.model.PartnerPrefResponse;
import app.model.PersonSummary;
import app.model.PhoneNumber;
import app.model.ProfileSummary;
import app.model.ResponseMessage;
import app.model.SearchResponse;
import app.model.SearchResults;
import app.model.ShortlistResponse;
import app.params.ApiUrlBuilder;
import app.params.RequestParamsBuilder;
import app.state.ByWhomConstants;
import app.state.GlobalLoginState;
import app.state.LoginState;
import app.state.RedirectState;
import app.util.UiHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.gson.reflect.TypeToken;
import com.seldenor.AppState;
import com.seldenor.PCScontextualpromo;
import com.seldenor.R;
import com.seldenor.ViewProfileUtil;
import com.seldenor.WebViewActivity;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.BMThread;
import com.seldenor.common.Config;
import com.seldenor.common.GAVariables;
import com.seldenor.common.Show_Common_Alert_Dialog;
import com.seldenor.daily6.daily6_action;
import com.seldenor.editprof.ActivityEditProfile;
import com.seldenor.editprof.AddRequestPopup;
import com.seldenor.editprof.BulkEiPromo;
import com.seldenor.editprof.OwnProfileEdit;
import com.seldenor.home.HomeScreen;
import com.seldenor.home.NotesMenuActivity;
import com.seldenor.home.RateBar;
import com.seldenor.modifiedunified.ReplyView;
import com.seldenor.modifiedunified.UniMoreConversationActivity;
import com.seldenor.modifiedunified.UnifiedHomeFragment;
import com.seldenor.modifiedunified.Unified_frag_for_list;
import com.seldenor.pcsUpdate;
import com.seldenor.photo.AddPhotoScreen;
import com.seldenor.photo.PhotoViewer;
import com.seldenor.safematrimony.ReportAbuseActivity;
import com.seldenor.safematrimony.SafeMatrimonyActivity;
import com.seldenor.search.SearchResultBasicView;
import com.seldenor.search.SearchResultFragment;
import com.seldenor.socketchat.SocketChatWindow;
import com.seldenor.upgrade.UpgradeMain;
import com.seldenor.view.AddDetail.AddDetailPopup;
import com.seldenor.view.AddDetail.AddHobbiesPopup;
import com.seldenor.viewprofile.AddHoroToViewHoro;
import com.seldenor.viewprofile.BounceEmailDialogActivity;
import com.seldenor.viewprofile.EIActivity;
import com.seldenor.viewprofile.HoroDialogActivity;
import com.seldenor.viewprofile.PMActivity;
import com.seldenor.viewprofile.PaidPromoDialogActivity;
import com.seldenor.viewprofile.SMSActivity;
import com.seldenor.viewprofile.ShortlistDialogActivity;
import com.seldenor.viewprofile.ViewCmmnDialogActivity;
import com.seldenor.viewprofile.ViewPhoneNoDialogActivity;
import com.seldenor.viewprofile.reply_activity;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import popups.PopupManager;
import popups.VoiceCallCallback;
import app.prefs.PreferenceStore;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Suppresses the SimpleDateFormat and NewApi lint checks for the whole class, so those warnings
 * are not reported anywhere in this file.
 *
 * Profile view screen that also receives its own API responses, since it implements
 * ResponseListener. Each request is told apart by its request code, for example 1013 for partner
 * preference and 1393 for horoscope.
 *
 * Fragment for one viewed profile. It opens the photo viewer, the horoscope dialog or the
 * interest/message screens. Blocked or ignored profiles go through an unblock or
 * remove-from-ignore confirmation first.
 *
 * Profile view screen that also handles results coming back from the screens it opens. Most fields
 * below are rewritten by those results, so their values depend on which result arrived last.
 *
 * Profile view screen. It answers its own network calls through ResponseListener, and the
 * similar-profile adapters call back into it.
 *
 * One fragment type serves many entry points (inbox, bulk interest, own profile, awaiting, daily
 * picks, swipe, discover). The from* flags set in initializeViews record which one opened it.
 *
 * Shows one profile. On activity creation it works out prev/next navigation from the shared lists
 * in AppState. It then loads the profile, either from the pager activity's stored copy or by a
 * delayed request. Any exception in the setup falls to the catch, which shows the retry screen
 * instead.
 *
 * Profile view page: routes every tap on its actions, undo bars, navigation and match-score CTA to
 * the matching flow, analytics event and shared app state.
 *
 * This fragment shows one profile and its actions: interest, message, block, ignore, notes, call
 * and horoscope. It receives every API result through onReceiveResult.
 *
 * Profile detail screen. Scroll position drives the similar-profile load, the bottom action and
 * payment bars, and the host activity's action bar transparency.
 *
 * Fragment for a single profile view. It also rebuilds the shared AppState.Basiclist with "similar
 * profiles", so the next profile screen can page through them.
 */
@SuppressLint({"SimpleDateFormat", "NewApi"})
public class ViewProfileFragment extends Fragment implements ResponseListener, VPRequestListener,
        View.OnClickListener, ViewProfileActivity.moveVoiceInterface, FragmentCommunicator {

    public interface OnFragmentInteractionListener {
        void removeExtraProfilesfromList();
    }

    public static final String TAG = LogBuilder.makeLogTag("ViewProfile");
    // These statics are shared by every instance of this fragment and keep their values across
    // instances. Setting one affects all open profiles.
    public static boolean checkDaily6 = false;
    public static boolean flag = false;
    public static int headerHeight = 0;
    public static double offset = 0.0;
    // Boxed Integer. Comparisons such as msgtype == 1 unbox it, so assigning null makes them
    // throw.
    public static Integer msgtype = 0;
    public static boolean fromviewprofileflag = false;
    public static boolean req_promo_two_view = false;
    public static boolean de_block = false;
    public Activity Ainstance;
    public String CATEGORY;
    public String CATEGORY_ACTION;
    public String COMINFOID;
    public int COMMUNICATION_ID;
    public String COMM_DATE;
    public RelativeLayout FullProfDetails;
    public FrameLayout FullProfPhoto;
    public String GenderCheckContent;
    public String HOROSCOPEURL;
    public String Horo_Check;
    public String Horo_Protected;
    public int Horoscope_available;
    public String LASTCOMMUNICATIONID;
    public int PRIMARYACTION;
    public String Photo_allow;
    public String Photo_protected;
    public String RSM_NAME;
    public String RSM_NUMBER;
    public int ReqType;
    public TextView Rm_details;
    public TextView Rm_number;
    public int SECONDARYACTION;
    public String SendRequestContent;
    public int THIRDACTION;
    public String VP_PROTECT_VOA;
    public TextView View_undo;
    public ImageView aadharverifysymbol;
    public TextView abt_fmly_det_tv;
    public TextView abt_fmly_tv;
    public TextView abt_my_fmly;
    public CircleImageView accpt_mem_img;
    public TextView accpt_mem_viewprofile_text;
    public ImageView action_compose;
    public TextView action_singleclick;
    public Button add_photo_button;
    public BmAppstate appstate;
    public ImageView assist_visible_icon;
    public LinearLayout assisted_pop;
    public TableRow assistednumber;
    public TextView blur_text;
    public TextView call_back;
    public TextView cancel;
    public String checkGender;
    public LinearLayout comm_progressBar;
    public TextView conDate;
    public TextView conDesc;
    public TextView conType;
    public int confirm_ei_flg;
    public RelativeLayout contact_upgrade_layout;
    public NestedScrollView customScroll;
    public ImageView daily_action_Interest;
    public ImageView daily_action_Skip;
    public TextView daily_action_title;
    public AlertDialog deleteDialog;
    public View deleteDialogView;
    public RecyclerView discoverSmililarProfiles;
    public LinearLayout discover_list_container;
    public SimilarProfileAdapter discoversimilarProfileAdapter;
    public TextView discoversimilartext;
    public int displayDiscover;
    public EditText editText_notes;
    public TextView edit_notes_textView;
    public Handler eiHandler;
    public Runnable eiRunnable;
    public Handler eiunHandler;
    public Runnable eiunRunnable;
    public RelativeLayout enlphoto;
    public View equalityDivider;
    public LayoutInflater factory;
    public boolean finishloop;
    public TextView fmly_det_tv;
    public boolean fromDaily6;
    public boolean fromawaiting;
    public boolean frombulkei;
    public boolean fromchat;
    public boolean fromdiscover;
    public boolean fromownprofile;
    public boolean fromunified;
    public TextView hoby_int_tv;
    public int horo_id;
    public LinearLayout horo_paid_request;
    public TextView horo_paid_request_txt;
    public TextView horo_percentage;
    public TextView horo_percentage_paid;
    public ProgressBar horo_progressbar;
    public ProgressBar horo_progressbar_paid;
    public RelativeLayout horo_progressview;
    public RelativeLayout horo_total;
    public TextView horocta;
    public LinearLayout horoprogress_paid;
    public CircleImageView image_add_assisted;
    public ImageButton image_cross;
    public ImageView iv_vp_no;
    public LinearLayout linear_assisted_lay;
    public LinearLayout llEquality1;
    public LinearLayout llEquality2;
    public ImageView lock_cta;
    public LinearLayout lock_cta_linear;
    public ImageView lockmail_cta;
    public int mActType;
    public boolean mAudioPerBool;
    public CallDetailsResponse mCallInterMediateParserObj;
    public Context mContext;
    public String mDate;
    public String mHead;
    public int mIdPrimary;
    public int mIdSec;
    public OnFragmentInteractionListener mListner;
    public int mPendingCnt;
    public String mPrimaryLabel;
    public String mSecLabel;
    public String mTag;
    public TextView mail_or_upgrade_text;
    public int mail_to_message;
    public String manglik_part_pref;
    public RecyclerView mav_recycler;
    public String memCity;
    public MemberAlsoViewedAdapter memberAlsoViewedAdapter;
    public TextView member_name;
    public CircleImageView member_photo;
    public TextView member_text;
    public LinearLayout memberalsoviewed_container;
    public ImageView membershipDetailsImg;
    public Menu menu;
    public TextView mre_abt_me;
    public TextView mre_abt_me_title;
    public TextView mutual_text;
    public TextView my_ei_result;
    public TextView my_ei_undo;
    public TextView my_fmly_title;
    public TextView my_pm_undo;
    public ImageView next;
    public LinearLayout notes_compose_layout;
    public TextView notes_edit_btn;
    public LinearLayout notes_edit_layout;
    public TextView notes_send_comm_btn;
    public LinearLayout notes_top_layout;
    public LinearLayout notes_top_layoutnew;
    public TableRow onlinestatus;
    public TextView onlinestatus_value;
    public int page_type;
    public TextView parentcontactnum_label;
    public TextView parentcontactnum_value;
    public TableRow parentnumberrow;
    public TextView part_pref_match_txt;
    public RelativeLayout partner_details;
    public RelativeLayout payment_promo_bottom;
    public LinearLayout payment_success_progressbar;
    public WhoViewedResponse peopleAlsoViewed;
    public int photo_view_type;
    public TextView photocountForDaily6;
    public Handler pmunHandler;
    public Runnable pmunRunnable;
    public ImageView pref_part_img;
    public ImageView pref_prof_img;
    public ImageView previous;
    public String profBasicDetails;
    public ImageView profPic;
    public TextView prof_matriid;
    public TextView prof_name;
    public RelativeLayout profileDetails;
    public String profileMatriId;
    public String profileName;
    public ImageView profimage;
    public LinearLayout progressBar_notes;
    public ProgressDialog progressPM;
    public TextView read_message_action;
    public TextView relationshipmanager_chat;
    public TextView relationshipmanager_value;
    public String requestType;
    public Button request_photo_button;
    public Handler requestunHandler;
    public Runnable requestunRunnable;
    public Intent returnIntent;
    public TextView rm_assist_get;
    public Button rm_call_now;
    public Button rm_chat_now;
    public FrameLayout score_parent;
    public ProgressBar score_progressbar;
    public TextView score_text;
    public int screenWidth;
    public int selectdiscoverlist;
    public TextView sendmail_or_upgrade;
    public TextView shortlistedheader;
    public TextView shortlistedheader_photo;
    public boolean similarApiCall;
    public SimilarProfileAdapter similarProfileAdapter;
    public LinearLayout singleclick;
    public TextView sticky_tv_f;
    public TextView sticky_tv_m;
    public TextView submit;
    public int temp_position;
    public String temp_requestType;
    public TextView text_call;
    public TextView text_chat;
    public LinearLayout toastRoot;
    public ImageView trans;
    public TextView tvEqualitySubTitle1;
    public TextView tvEqualitySubTitle2;
    public TextView tvEqualityTitle;
    public TextView tvEqualityViewAll;
    public TextView tv_horo_upgrade_vp;
    public TextView tv_horo_vp_toview;
    public TextView tv_prof_location;
    public TextView tv_prof_notifystatus;
    public TextView tv_snd_mail_sub;
    public ImageView tv_vp_innerlay_int_mail_sub;
    public TextView tv_vp_innerlay_int_unblock_sub;
    public TextView txt_recentlyjoined;
    public Intent unblock_intent;
    public int uploadHoroscope_available;
    public View view;
    public View viewAllDivider;
    public SimilarProfilesResponse2 viewSimilarProfiles;
    public View view_assisted;
    public View view_contactno;
    public TextView view_horo_cta;
    public View view_parent;
    public View view_sendmail;
    public RecyclerView view_similar_content_bottom;
    public RecyclerView view_similar_content_top;
    public LinearLayout view_similar_loading;
    public LinearLayout view_similar_parent;
    public LinearLayout view_similar_parent_top;
    public TableLayout viewprofile_familyinfo;
    public TableLayout viewprofile_hobbiesinfo;
    public TableLayout viewprofile_locationinfo;
    public TableLayout viewprofile_personalinfo;
    public TableLayout viewprofile_professionalinfo;
    public TableLayout viewprofile_religiousinfo;
    public LinearLayout vp_ProgressBar;
    public LinearLayout vp_ProgressBar_daily6;
    public TextView vp_activity_tv;
    public LinearLayout vp_banner_container;
    public ImageView vp_banner_img;
    public LinearLayout vp_bas_details_layout;
    public LinearLayout vp_border_Layout;
    public LinearLayout vp_contact_layout;
    public LinearLayout vp_daily6;
    public LinearLayout vp_daily6_no_btn;
    public LinearLayout vp_daily6_swipe;
    public LinearLayout vp_daily6_yes_btn;
    public TextView vp_err_msg;
    public TextView vp_err_tap_msg;
    public LinearLayout vp_error_screen;
    public TextView vp_no_btn;
    public ProfileResponse vp_obj;
    public ImageView vp_parentContact;
    public TextView vp_parentContactNew;
    public LinearLayout vp_partpref_details_layout;
    public RelativeLayout vp_partpref_layout;
    public int vp_phone_comstatus;
    public LinearLayout vp_phone_no;
    public TextView vp_photocount;
    public TextView vp_pp_part_des_det_tv;
    public TextView vp_pp_part_des_title;
    public TextView vp_pp_part_des_tv;
    public RelativeLayout vp_secsubicons;
    public TextView vp_shortlist;
    public String vp_shortlist_check;
    public TextView vp_subdet_title;
    public LinearLayout vp_subicons;
    public RelativeLayout vp_subicons_container;
    public LinearLayout vp_subicons_container_paymen;
    public RelativeLayout vp_subicons_unblock_container;
    public LinearLayout vp_trust_badge_container;
    public TextView vp_viewcmmn_pending_action;
    public TextView vp_viewcmmn_primary_action;
    public ImageView vp_viewcmmn_request_action;
    public TextView vp_viewcmmn_secondary_action;
    public LinearLayout vp_vsm_already_paid_user;
    public LinearLayout vp_vsm_already_paid_user1;
    public LinearLayout vp_vsm_already_paid_user1_child1;
    public LinearLayout vp_vsm_already_paid_user1_child2;
    public TextView vp_yes_btn;
    public TextView vsp_top;
    public Boolean HidePromo = false;
    public boolean menu_visible = false;
    public String COMM_MSG = "";
    public String PreHeight = "";
    public String PreAge = "";
    public ArrayList<SimilarProfilesResponse2.MatchProfile> viewSimilarProfileList = new ArrayList<>();
    public ArrayList<WhoViewedResponse.ViewedProfile> memberAlsoViewedProfileList = new ArrayList<>();
    public ArrayList<SimilarProfilesResponse2.MatchProfile> viewSimilarProfileList_frst = new ArrayList<>();
    public ArrayList<SimilarProfilesResponse2.MatchProfile> viewSimilarProfileList_scnd = new ArrayList<>();
    public ArrayList<SimilarProfilesResponse2.MatchProfile> viewSimilarmavProfileList = new ArrayList<>();
    public boolean eipmsubflag = false;
    public boolean nophotoflag = false;
    public boolean chk = true;
    public String blocked_profile = null;
    public String ignored_profile = null;
    public boolean show_similar = false;
    public boolean show_dialog = false;
    public boolean prev_next_check = false;
    public boolean horo_payment = false;
    public String Father_Status = "0";
    public String Mother_Status = "0";
    public String Sibling_Details = "0";
    public String Hobbieinterest = "N";
    public String Smoking = "0";
    public String Drinking = "0";
    public String eating = "0";
    public String Photo_available = "N";
    public int vsm_more = 1;
    public int moreClick = 1;
    public int loadcount = 0;
    public String view_status = "";
    public String invite_info = "";
    public String mPartnerRegID = "";
    public String mPartnerAppType = "";
    public String mVoipToken = "";
    public String privilege_info = "";
    public String profileurl = "";
    public int request_callback_undo = 0;
    public int vp_interest_sent_flag = 0;
    public ExceptionTrack exe_track = ExceptionTrack.getInstance();
    public boolean fromInterestAccept = false;
    public String photourl = "";
    public String vp_photourl_150X150 = "";
    public String PhotoProtected = "N";
    public String vp_phone_hidden = "N";
    public String vp_phone_number = null;
    public int unblock_type = 0;
    public int photocount = 0;
    // Final and null, so this field is always null.
    public final Uri capturedImageUri = null;
    public String Block_Check = "N";
    public String Ignore_Check = "N";
    public int PageReDirect = 0;
    public boolean hidecontrol = false;
    public boolean showcontrol = false;
    public boolean photo_protect_flag = false;
    public boolean view_mobile_flag = false;
    public int searchlist_position = 0;
    public int COMACTIONTYPE = 0;
    public int returntype = 0;
    public String COMACTIONTAG = "";
    public String COMACTIONHEADING = "";
    public String COMACTIONCONTENT = "";
    public String PRIMARYLABEL = "";
    public String SECONDARYLABEL = "";
    public String COMDATE = "";
    public boolean photoavail = false;
    public boolean fromswipelay = false;
    public int MyGlobalpend = 0;
    public long lastClick = 0L;
    public boolean singleclick_mailsent = false;
    // Built during field initialisation, before the fragment is attached to an activity, with this
    // fragment passed in.
    public final ViewUtil viewUtil = new ViewUtil(this);
    public boolean profImageEnabled = false;
    public boolean fromparentcontact = false;
    public boolean peoplealsoViewedcall = false;
    // Field initialisers run in declaration order, and profileName has no initialiser, so
    // Member_Name starts as null. It does not follow later changes to profileName.
    public String Member_Name = profileName;
    // Both listener fields point to this fragment itself. Callbacks passed through them come back
    // to the ResponseListener and VPRequestListener methods implemented here.
    public ResponseListener mListener = this;
    public VPRequestListener mVPListener = this;
    public BmApiInterface RetroApiCallNode = ApiClient.getInstance().getNodeRetrofit().create(BmApiInterface.class);
    public BmApiInterface retrofitSearchNode = ApiClient.getInstance().getSearchNodeRetrofit().create(BmApiInterface.class);
    public long loadingViewprofileSecs = 0L;
    public long loadingViewprofileStart = 0L;
    public boolean showViewSimilarTop = false;
    public boolean showViewSimilarTopScroll = false;
    public int WVStartLimit = 0;
    // Together with WVStartLimit this gives a starting window of 0 to 20.
    public int WVEndLimit = 20;
    public int VSStartLimit = 0;
    // Together with VSStartLimit this gives the same starting window of 0 to 20 for the
    // similar-profile list.
    public int VSEndLimit = 20;
    public String Phone_Number = "";
    public boolean fromPMReplied = false;
    public int similarprofreq = 0;
    public int mavsimilarprofshown = 0;
    public int viewsimilar_totalcnt = 0;
    public boolean isNetworkRequestSuccess = false;
    public boolean saveNotes_flag = false;
    public AlertDialog alertDialog_notes = null;
    public String blur_value = null;
    public String memPhotoUrl = null;
    public boolean notes_comm_flag = true;
    public String edit_notes_content = null;
    public boolean fromNotesMenu = false;
    public boolean fromUserClick = true;
    public int HOROSCOPERESULT_CALLBACK = 0;
    public int HOROSCOPETYPE_CALLBACK = 0;
    public boolean mPhonePerBool = false;
    public BmApiInterface RetroApiCall = UiHelper.createService(BmApiInterface.class);


    private static final String WEBRTC_ENCODE_KEY = "REPLACE_WITH_KEY";

    // Runs the action tied to COMMUNICATION_ID once the profile has loaded. vp_obj and its
    // PROFILEDET.COMMUNICATIONACTION must be non-null before this is called, because they are
    // dereferenced before the switch.
    private void ChooseAction() {

        ProfileResponse.CommunicationInfo ActionObj = vp_obj.PROFILEDET.COMMUNICATIONACTION;
        // The tag is read once here because both dialog groups below pass it on. It is unused by
        // the other branches.
        String ActionTag = ActionObj.ACTIONTAG;

        // Codes that share a body are grouped together. A code missing from every case falls to
        // the no-argument dialog in default, so adding a code to the wrong group changes which
        // action ID is sent.
        switch (COMMUNICATION_ID) {
            case 2:
                callSendorReplyActivity();
                break;
            case 5:
            case 35:
                new VpCommonDet().viewMatchingProfile(getActivity(), returnIntent);
                break;
            case 17:
                // Photo_protected is null-checked first because it is a plain String field with no
                // initializer. Either condition alone routes to the confirm popup instead of the
                // undo flow.
                if (confirm_ei_flg == 1 || (Photo_protected != null && Photo_protected.equals("Y"))) {
                    // Runs before the popup opens, so the popup gets the profBasicDetails,
                    // memPhotoUrl and blur_value present at this point.
                    confirm_ei_basicdetails();
                    Constants.openConfirmEIpoup(null, this, profileMatriId, profileName, profBasicDetails, memPhotoUrl, blur_value);
                } else {
                    // When notes_comm_flag is false, code 17 with no confirm condition does
                    // nothing at all.
                    if (notes_comm_flag) {
                        showEIUndo(1);
                    }
                }
                break;
            case 18:
                InvokeCommonDialog(vp_phone_number, profileMatriId, profileName, pref_part_img, "", false, fromparentcontact, "43");
                break;
            case 20:
                new VpCommonDet().AddPhotoDialog(getActivity(), profileMatriId);
                break;
            case 30:
                callSendorReplyActivity();
                break;
            case 40:
                // The && short-circuits, so getArguments() is only called when msgtype is 1. In
                // that case the fragment must have arguments, or this line throws. msgtype is an
                // Integer and is unboxed here, so it must not be null.
                if (msgtype == 1 && getArguments().getInt("InterestPromo", 0) == 1) {
                    callSendorReplyActivityFirstTime();
                } else {
                    // Any other msgtype, or a missing or non-1 InterestPromo value (default 0),
                    // takes this path.
                    firstTimePMAccept(profileMatriId);
                }
                break;
            // These codes open the dialog with the first secondary action
            case 41:
            case 42:
            case 43:
            case 44:
            case 45:
            case 46:
            case 47:
            case 48:
            case 49:
            case 50:
            case 51:
            case 52:
            case 53:
            case 54:
            case 55:
            case 56:
            case 57:
            case 59:
            case 77:
            case 78:
            case 79:
            case 80:
            case 81:
            case 82:
            case 83:
            case 84:
            case 85:
            case 86:
            case 87:
            case 88:
            case 89:
            case 90:
            case 91:
            case 92:
            case 93:
                // Uses the first entry of SECONDARYACTION, so that list must hold at least one
                // item for these codes. The final 1 marks the secondary variant for the dialog.
                viewCommunicationDialogActivity(profileMatriId, profileName, ActionObj.SECONDARYACTION.get(0).ID, ActionTag, pref_part_img, 1);
                break;
            // These codes open the dialog with the primary action
            case 58:
            case 60:
            case 61:
            case 62:
            case 63:
            case 64:
            case 65:
            case 66:
            case 67:
            case 68:
            case 69:
            case 70:
            case 71:
            case 72:
            case 73:
            case 74:
            case 75:
            case 76:
                // Code 58 belongs to this primary group even though 57 and 59 are secondary.
                // PRIMARYACTION must be non-null here. The final 0 marks the primary variant.
                viewCommunicationDialogActivity(profileMatriId, profileName, ActionObj.PRIMARYACTION.ID, ActionTag, pref_part_img, 0);
                break;
            default:
                // Covers every code not listed above, for example 0, with the no-argument dialog.
                viewCommunicationDialogActivity();
                break;
        }
    }


    // Fills memPhotoUrl and blur_value for the confirm-interest popup from a search item. This
    // only sets fields and shows nothing.
    private void Confirm_EI_popup_PhotoURL(ProfileSearchItem data){

        // PHOTOAVAILABLE must be non-null and is compared case-sensitively, so "y" counts as
        // neither "Y" nor "N".
        if (data.PHOTOAVAILABLE.equals("Y")) {

            // With a null URL, memPhotoUrl keeps its previous value even though a photo is marked
            // available.
            if (data.PHOTOURL != null) {

                // PHOTOPROTECTED is compared case-insensitively and must be non-null once PHOTOURL
                // is non-null. For "N" the URL is set and blur_value is not touched.
                if (data.PHOTOPROTECTED.equalsIgnoreCase("N")) {
                    memPhotoUrl = data.PHOTOURL;
                }
                // For "Y" or "C" the same URL is used, and blur_value "1" tells the popup to blur
                // it. Any other PHOTOPROTECTED value leaves both fields unchanged.
                if (data.PHOTOPROTECTED.equalsIgnoreCase("Y") || data.PHOTOPROTECTED.equalsIgnoreCase("C")) {
                    memPhotoUrl = data.PHOTOURL;
                    blur_value ="1";
                }
            }
        }
        else {
            // A PHOTOAVAILABLE value other than "Y" or "N" leaves memPhotoUrl as it was.
            if (data.PHOTOAVAILABLE.equals("N")) {
                memPhotoUrl = "";
            }
        }
        // This only supplies a default. A value already set, including "1" from an earlier call,
        // is kept, so blur_value leaves this method as "0" or "1" unless it held something else
        // before.
        if(blur_value == null){
            blur_value = "0";
        }

    }

    // Merges one search page into the shared AppState paging state and profile list. State changes
    // only when RESPONSECODE is 1, ERRCODE is 0 and TOTALRESULTS is above 0. A parse IOException
    // is tracked with datatypeid and leaves state untouched.
    private void ConstructSearchResult(Response resultData, int datatypeid) {

        try {
            SearchResponse oSearchResponse = ApiClient.getInstance().parseResponse(resultData, SearchResponse.class);

            if ((oSearchResponse != null) && (oSearchResponse.RESPONSECODE == 1) && ( oSearchResponse.ERRCODE == 0) && ( oSearchResponse.TOTALRESULTS > 0)) {
                // A null SEARCHRES gives a size of 0, so the loop adds nothing.
                int searchRessultSize = oSearchResponse.SEARCHRES != null ? oSearchResponse.SEARCHRES.get("PROFILE").size() : 0;

                // Page 1213 takes its total from MATCHINGCOUNT. Every other page uses
                // TOTALRESULTS.
                if(page_type == 1213){
                    AppState.getInstance().SEARCH_TOTAL_CNT = oSearchResponse.MATCHINGCOUNT;
                }else{
                    AppState.getInstance().SEARCH_TOTAL_CNT = oSearchResponse.TOTALRESULTS;
                }

                // LLTIMESTAMP is taken only from the first page (ST_LIMIT 0). Later pages keep
                // that value. FetchNextSetProfiles clears it when asked for offset 0.
                if (AppState.getInstance().ST_LIMIT == 0) {
                    AppState.getInstance().LLTIMESTAMP = oSearchResponse.LLTIMESTAMP;
                }
                // ST_LIMIT grows by the full page size the server returned, including profiles the
                // filter below drops, so it tracks the server offset rather than the list length.
                // For example, 20 returned with 5 not phone-verified gives ST_LIMIT +20 but
                // Basiclist +15.
                AppState.getInstance().ST_LIMIT = AppState.getInstance().ST_LIMIT + oSearchResponse.SEARCHRES.get("PROFILE").size();
                for (int i = 0; i < searchRessultSize; i++) {

                    ProfileSummary oprofilesummary = oSearchResponse.SEARCHRES.get("PROFILE").get(i);

                    // only phone-verified profiles with a listable status are added
                    if (oprofilesummary != null && oprofilesummary.PHONEVERIFIED.equals("Y")) {
                        // Only PROFILESTATUS 0, 3 or 6 is kept.
                        if (oprofilesummary.PROFILESTATUS == 0 || oprofilesummary.PROFILESTATUS == 3 || oprofilesummary.PROFILESTATUS == 6)
                        {
                            oprofilesummary.BasicDetails = SearchResultBasicView.SearchBasicView(oprofilesummary, Ainstance);
                            // check_matriId and Basiclist change together, so an ID enters the set
                            // only along with its profile. A MATRIID already present, from this
                            // page or an earlier one, is skipped. The empty-set branch adds
                            // without checking, which gives the same result because the set is
                            // empty then.
                            if (AppState.getInstance().check_matriId.size() > 0) {
                                if (!AppState.getInstance().check_matriId.contains(oprofilesummary.MATRIID)) {
                                    AppState.getInstance().Basiclist.add(oprofilesummary);
                                    AppState.getInstance().check_matriId.add(oprofilesummary.MATRIID);
                                }
                            } else {
                                AppState.getInstance().check_matriId.add(oprofilesummary.MATRIID);
                                AppState.getInstance().Basiclist.add(oprofilesummary);
                            }
                        }
                    }
                }
            }

        }catch (Exception e1) {exe_track.TrackResponseCatch(e1, String.valueOf(datatypeid), resultData);}

    }

    // Merges a shortlist page into AppState and tags each kept profile with SEARCHRESTYPE 1016 and
    // its shortlist date. A parse failure is only printed, which leaves the response null and all
    // state unchanged.
    private void ConstructShortlistResult(Response resultData) {
        ShortlistResponse shortlistResponse = null;
        try {
            shortlistResponse = ApiClient.getInstance().parseResponse(resultData, ShortlistResponse.class);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        if ((shortlistResponse != null) && (shortlistResponse.RESPONSECODE == 1) && (shortlistResponse.ERRCODE == 0) && (shortlistResponse.TOTALSHORTLIST > 0)) {

            int shlstIdSize = shortlistResponse.SHORTLISTEDIDS.get("SHLSTID").size();
            // The total count is replaced only on page 1016. ST_LIMIT still advances for any page
            // that lands here.
            if (page_type == 1016) {
                AppState.getInstance().SEARCH_TOTAL_CNT = shortlistResponse.TOTALSHORTLIST;
            }
            AppState.getInstance().ST_LIMIT = AppState.getInstance().ST_LIMIT + shortlistResponse.SHORTLISTEDIDS.get("SHLSTID").size();

            String timings = getString(R.string.shrt_prof_title_timings);
            for (int i = 0; i < shlstIdSize; i++) {
                ShortlistResponse.ShortlistedProfile oprofilesummary = shortlistResponse.SHORTLISTEDIDS.get("SHLSTID").get(i);
                if ((oprofilesummary!=null) && (oprofilesummary.PROFILE.PHONEVERIFIED.equals("Y"))) {
                    if (oprofilesummary.PROFILE.PROFILESTATUS == 0 || oprofilesummary.PROFILE.PROFILESTATUS == 3 || oprofilesummary.PROFILE.PROFILESTATUS == 6)
                    {
                        oprofilesummary.PROFILE.SEARCHRESTYPE = 1016;

                        oprofilesummary.PROFILE.DATELABEL = UiHelper.concatStrings(timings, " ");


                        oprofilesummary.PROFILE.DATE = oprofilesummary.SHLSTDATE;

                        oprofilesummary.PROFILE.BasicDetails = SearchResultBasicView.SearchBasicView(oprofilesummary.PROFILE, Ainstance);

                        if (AppState.getInstance().check_matriId.size() > 0) {
                            if (!AppState.getInstance().check_matriId.contains(oprofilesummary.PROFILE.MATRIID)) {

                                if (AppState.getInstance().pull_to_refresh_chk) {
                                    // With pull_to_refresh_chk set, each kept profile is inserted
                                    // at index 0, so one response lands at the head in reverse
                                    // order: A, B, C become C, B, A. The empty-set branch below
                                    // always appends, even during a refresh.
                                    AppState.getInstance().Basiclist.add(0, oprofilesummary.PROFILE);
                                } else {
                                    AppState.getInstance().Basiclist.add(oprofilesummary.PROFILE);
                                }
                                AppState.getInstance().check_matriId.add(oprofilesummary.PROFILE.MATRIID);
                            }
                        } else {
                            AppState.getInstance().check_matriId.add(oprofilesummary.PROFILE.MATRIID);
                            AppState.getInstance().Basiclist.add(oprofilesummary.PROFILE);
                        }
                    }
                }
            }
        }
    }

    // Same merge as ConstructShortlistResult, but it tags profiles with 1300 and sets the total
    // only on page 1300.
    private void ConstructWhoShortlistResult(Response resultData)
    {
        ShortlistResponse shortlistResponse = null;
        try {
            shortlistResponse = ApiClient.getInstance().parseResponse(resultData, ShortlistResponse.class);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        if ((shortlistResponse != null) && (shortlistResponse.RESPONSECODE == 1) && (shortlistResponse.ERRCODE == 0) && (shortlistResponse.TOTALSHORTLIST > 0))
        {

            int shlstIdSize = shortlistResponse.SHORTLISTEDIDS.get("SHLSTID").size();
            if (page_type == 1300) {
                AppState.getInstance().SEARCH_TOTAL_CNT = shortlistResponse.TOTALSHORTLIST;
            }
            AppState.getInstance().ST_LIMIT = AppState.getInstance().ST_LIMIT + shortlistResponse.SHORTLISTEDIDS.get("SHLSTID").size();

            String timings = getString(R.string.shrt_prof_title_timings);
            for (int i = 0; i < shlstIdSize; i++) {
                ShortlistResponse.ShortlistedProfile oprofilesummary = shortlistResponse.SHORTLISTEDIDS.get("SHLSTID").get(i);
                if ((oprofilesummary!=null) && (oprofilesummary.PROFILE.PHONEVERIFIED.equals("Y"))) {
                    if (oprofilesummary.PROFILE.PROFILESTATUS == 0 || oprofilesummary.PROFILE.PROFILESTATUS == 3 ||oprofilesummary.PROFILE.PROFILESTATUS == 6) {
                        oprofilesummary.PROFILE.SEARCHRESTYPE = 1300;

                        oprofilesummary.PROFILE.DATELABEL = UiHelper.concatStrings(timings, " ");


                        oprofilesummary.PROFILE.DATE = oprofilesummary.SHLSTDATE;

                        oprofilesummary.PROFILE.BasicDetails = SearchResultBasicView.SearchBasicView(oprofilesummary.PROFILE, Ainstance);

                        if (AppState.getInstance().check_matriId.size() > 0) {
                            if (!AppState.getInstance().check_matriId.contains(oprofilesummary.PROFILE.MATRIID)) {

                                if (AppState.getInstance().pull_to_refresh_chk) {
                                    AppState.getInstance().Basiclist.add(0, oprofilesummary.PROFILE);
                                } else {
                                    AppState.getInstance().Basiclist.add(oprofilesummary.PROFILE);
                                }
                                AppState.getInstance().check_matriId.add(oprofilesummary.PROFILE.MATRIID);
                            }
                        } else {
                            AppState.getInstance().check_matriId.add(oprofilesummary.PROFILE.MATRIID);
                            AppState.getInstance().Basiclist.add(oprofilesummary.PROFILE);
                        }
                    }
                }
            }
        }
    }

    // Does nothing without a network. Otherwise it posts the request building to a Handler on the
    // calling thread's Looper. Each page_type sends at most one request, with responses delivered
    // to mListener under the given id.
    private void FetchNextSetProfiles(final int start_limit) {
        if (Config.getInstance().isNetworkAvailable()) {

            Runnable runnable = new Runnable() {

                @Override
                public void run() {

                    String PPUrl = "";

                    // Offset 0 marks a fresh list, so the saved timestamp is cleared before the
                    // first page is fetched.
                    if (start_limit == 0) {
                        AppState.getInstance().LLTIMESTAMP = 0;
                    }
                    ByWhomConstants.startLimit = start_limit;
                    int view_page = page_type;

                    if (view_page == 1270) {
                        String stype = "";
                            // With neither filter 23 nor 24 pending, stype falls back to
                            // requesting both, "23~24".
                            if (UnifiedHomeFragment.PendingFilter.contains(23)) {
                                stype = "23~";
                            }
                            if (UnifiedHomeFragment.PendingFilter.contains(24)) {
                                stype = UiHelper.concatStrings(stype, "24");
                            }
                        if (stype.equals("")) {
                            stype = "23~24";
                        }
                        StringBuilder versionBuilder = new StringBuilder();
                        UiHelper.appendMemberMatriIdAndString(versionBuilder, "~");
                        Call<SearchResults> inboxCall = RetroApiCall.appinboxui(versionBuilder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1270, new String[]{"1", "16", UnifiedHomeFragment.mPendingFilter, stype, String.valueOf(start_limit), "1"})));
                        ApiClient.getInstance().enqueue(inboxCall, mListener, 1270);
                        ApiClient.pendingCalls.add(inboxCall);
                    }
                    if (view_page == 1213 || view_page == 1390) {

                        StringBuilder versionBuilder = new StringBuilder();
                        UiHelper.appendMemberMatriIdAndString(versionBuilder, "~");
                        Call<SearchResponse> call = RetroApiCall.appwhoviewedprofile(versionBuilder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("WHO_VIEWED_MYPROFILE", new String[]{""})));
                        // Pages 1213 and 1390 both report under id 1213.
                        ApiClient.getInstance().enqueue(call, mListener, 1213);
                        ApiClient.pendingCalls.add(call);
                    } else if (view_page == 1016) {
                        // The shortlist URLs are built with empty arguments. The offset reaches
                        // the request only through ByWhomConstants.startLimit, which must be set
                        // before buildUrl runs.
                        ByWhomConstants.startLimit = start_limit;
                        StringBuilder versionBuilder = new StringBuilder();
                        UiHelper.appendMemberMatriIdAndString(versionBuilder, "~");
                        Call<ShortlistResponse> getCall = RetroApiCall.viewshortlistids(versionBuilder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("ShortlistedProfileList", new String[]{"", ""})));
                        ApiClient.getInstance().enqueue(getCall, mListener, 1016);
                        ApiClient.pendingCalls.add(getCall);
                    } else if (view_page == 1343) {
                        ByWhomConstants.startLimit = start_limit;
                        StringBuilder versionBuilder = new StringBuilder();
                        UiHelper.appendMemberMatriIdAndString(versionBuilder, "~");
                        Call<ShortlistResponse> getCall = RetroApiCall.viewshortlistids(versionBuilder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("ShortlistedProfileListNotify", new String[]{"", ""})));
                        ApiClient.getInstance().enqueue(getCall, mListener, 1343);
                        ApiClient.pendingCalls.add(getCall);
                    } else if (view_page == 1300) {
                        StringBuilder versionBuilder = new StringBuilder();
                        UiHelper.appendMemberMatriIdAndString(versionBuilder, "~");
                        Call<ShortlistResponse> getCall = RetroApiCall.whoshortlistedme(versionBuilder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("WhoShortistMe", new String[]{""})));
                        ApiClient.getInstance().enqueue(getCall, mListener, 1300);
                    } else if (view_page == 1015) {
                        StringBuilder versionBuilder = new StringBuilder();
                        UiHelper.appendMemberMatriIdAndString(versionBuilder, "~");
                        Call<SearchResponse> call = RetroApiCall.appsearchresCity(versionBuilder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("SearchResultsCity", new String[]{""})));
                        // Pages 1015 and the default branch both report under id 1014, so their
                        // responses are handled as the same request type.
                        ApiClient.getInstance().enqueue(call, mListener, 1014);
                        ApiClient.pendingCalls.add(call);
                    } else if (view_page == 1387) {
                        // A null matching URL is sent as an empty string. The offset comes from
                        // ST_LIMIT, not start_limit.
                        if (AppState.getInstance().Member_PP_Matching_Url != null) {
                            PPUrl = AppState.getInstance().Member_PP_Matching_Url;
                        } else {
                            PPUrl = "";
                        }
                        StringBuilder versionBuilder = new StringBuilder();
                        UiHelper.appendMemberMatriIdAndString(versionBuilder, "~");
                        Call<SearchResponse> call = RetroApiCall.getDashboardOnlineMembers(versionBuilder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("DashboardOnlineMatches", new String[]{PPUrl, String.valueOf(AppState.getInstance().ST_LIMIT)})));
                        ApiClient.getInstance().enqueue(call, mListener, 1387);
                        ApiClient.pendingCalls.add(call);
                    } else if (view_page == 1500) {

                        PPUrl =  AppState.getInstance().getMemberNodePPUrl();
                        Call<SearchResponse> getCall = retrofitSearchNode.getMutualMatchesList(AppState.getInstance().getMemberMatriID(),AppState.getInstance().getMemberMatriID(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("MUTUAL_MATCHES_NODE", new String[]{PPUrl})));
                        ApiClient.getInstance().enqueue(getCall, mListener, 1500);

                    } else if (view_page == 1501) {

                        PPUrl =  AppState.getInstance().getMemberNodePPUrl();
                        // Page 1501 sends nothing when the node URL is null or blank. Page 1500
                        // sends regardless.
                        if ( PPUrl != null && !PPUrl.trim().equals("")){
                            Call<SearchResponse> getCall = retrofitSearchNode.getMLFMList(AppState.getInstance().getMemberMatriID(), AppState.getInstance().getMemberMatriID(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("MLFM_MATCHES_NODE", new String[]{PPUrl})));
                            ApiClient.getInstance().enqueue(getCall, mListener, 1501);
                        }


                    } else {
                        // When the in-memory URL is missing, a value is read with the
                        // "RememberPassword"/"PPUrl" keys. If it is still missing,
                        // MakePartPrefQuery runs instead of a search.
                        if ((AppState.getInstance().Member_PP_Url == null) || (AppState.getInstance().Member_PP_Url.isEmpty())) {
                            AppState.getInstance().Member_PP_Url = (String) UiHelper.buildParam("RememberPassword", "PPUrl", (Object) null);
                        }

                        if ((AppState.getInstance().Member_PP_Url == null) || (AppState.getInstance().Member_PP_Url.isEmpty())) {
                            MakePartPrefQuery();
                        } else {
                            String pp_url;
                            if (view_page == 1017) {
                                pp_url = AppState.getInstance().Member_PP_Url;
                            } else {
                                // Pages 1024/1386 and 1342/1389 add fixed type parameters to the
                                // member URL. Page 1017 and any other page send it unchanged.
                                if (view_page == 1024 || view_page == 1386) {
                                    pp_url = UiHelper.appendThreeStrings(new StringBuilder(), AppState.getInstance().Member_PP_Url, "&STYPE=", "TMW");
                                } else if (page_type == 1342 || page_type == 1389) {
                                    pp_url = UiHelper.appendTwoStrings(new StringBuilder(), AppState.getInstance().Member_PP_Url, "^memtype=p^STYPE=premem");
                                } else if (page_type == 1388) {
                                    // on the first page, exclude the profiles already listed
                                    StringBuilder matriid = new StringBuilder();
                                    // Only on the first page (ST_LIMIT 0), the MATRIIDs already in
                                    // Basiclist are joined with "~": [M1, M2, M3] gives
                                    // "M1~M2~M3". Later pages send an empty EXCLUDEIDS.
                                    if (AppState.getInstance().ST_LIMIT == 0 && AppState.getInstance().Basiclist != null && AppState.getInstance().Basiclist.size() > 0) {
                                        for (int pos = 0; pos < AppState.getInstance().Basiclist.size(); pos++) {
                                            matriid.append(AppState.getInstance().Basiclist.get(pos).MATRIID);
                                            if (pos != AppState.getInstance().Basiclist.size() - 1) {
                                                matriid.append("~");
                                            }
                                        }
                                    }
                                    pp_url = AppState.getInstance().Member_PP_Url + "^EXTENDEDMATCHES=1^EXCLUDEIDS=" + matriid.toString();
                                    // replaceAll takes a regex, but "PPMETER=1" has no
                                    // metacharacters, so it is removed literally.
                                    pp_url = pp_url.replaceAll("PPMETER=1", "");
                                } else {
                                    pp_url = AppState.getInstance().Member_PP_Url;
                                }
                            }
                            StringBuilder versionBuilder = new StringBuilder();
                            UiHelper.appendMemberMatriIdAndString(versionBuilder, "~");
                            Call<SearchResponse> call = RetroApiCall.appsearchresCity(versionBuilder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("SearchResults", new String[]{pp_url})));
                            ApiClient.getInstance().enqueue(call, mListener, 1014);
                            ApiClient.pendingCalls.add(call);
                        }
                    }

                }
            };
            new Handler().post(runnable);
        }
    }



    // Shows an onboarding prompt only when isBetter is true and the target is mutual_icon or
    // score_parent. Any exception, including one from getActivity() while the fragment is
    // detached, is logged rather than thrown.
    private void IdealOnboardDemo(boolean isBetter, final int position, final View targetid, String showWhat, String happenWhat){
        try {
            if ((targetid.getId() == R.id.mutual_icon) && (isBetter))
            {
                MaterialTapTargetPrompt.Builder promptBuilder3 = new MaterialTapTargetPrompt.Builder(Ainstance);
                promptBuilder3.setTarget(targetid);
                promptBuilder3.setBackgroundColour(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.holo_blue_light));
                promptBuilder3.setFocalColour(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.blue1));
                promptBuilder3.setPrimaryTextColour(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.white));
                promptBuilder3.setPrimaryText(showWhat);
                promptBuilder3.setFocalRadius(1.0f);
                promptBuilder3.setIgnoreStatusBar(false);
                promptBuilder3.setPrimaryTextSize(R.dimen._18sdp);
                promptBuilder3.setSecondaryTextSize(R.dimen._10sdp);
                promptBuilder3.setSecondaryText(happenWhat);
                promptBuilder3.setAutoDismiss(true);
                promptBuilder3.setAutoFinish(true);
                promptBuilder3.setCaptureTouchEventOutsidePrompt(true);
                promptBuilder3.setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                    @Override
                    public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {
                        // For the mutual_icon prompt, states 3 and 8 clear idealistwopromo.
                        if (state == MaterialTapTargetPrompt.STATE_FOCAL_PRESSED || state == MaterialTapTargetPrompt.STATE_NON_FOCAL_PRESSED) {
                            if (targetid.getId() == R.id.mutual_icon) {

                                if (AppState.getInstance().idealistwopromo) {
                                    AppState.getInstance().idealistwopromo = false;
                                }
                            }
                        }
                    }
                });
                promptBuilder3.show();
            } else if ((targetid.getId() == R.id.score_parent) && (isBetter))
            {
                MaterialTapTargetPrompt.Builder promptBuilder3 = new MaterialTapTargetPrompt.Builder(Ainstance);
                promptBuilder3.setTarget(targetid);
                promptBuilder3.setBackgroundColour(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.holo_blue_light));
                promptBuilder3.setFocalColour(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.blue1));
                promptBuilder3.setPrimaryTextColour(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.white));
                promptBuilder3.setPrimaryText(showWhat);
                promptBuilder3.setPrimaryTextSize(R.dimen._18sdp);
                promptBuilder3.setSecondaryTextSize(R.dimen._10sdp);
                promptBuilder3.setSecondaryText(happenWhat);
                promptBuilder3.setAutoDismiss(true);
                promptBuilder3.setAutoFinish(true);
                promptBuilder3.setCaptureTouchEventOutsidePrompt(true);
                promptBuilder3.setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                    @Override
                    public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {
                    }
                });
                promptBuilder3.show();
            }

        }catch (Exception e2){exe_track.TrackLog(e2);}
    }

    // Opens PaidPromoDialogActivity with request code 999, so onActivityResult can tell this
    // dialog's result apart. The message says "her" when the member is male and "his" otherwise.
    private void InvokeAssistedDialog(ImageView imageView, String trim) {

        String sentence;

        if (UiHelper.isMemberGenderIgnoreCase("M")) {
            sentence = "Contact her Relationship Manager right away" + "- ";
        } else {
            sentence = "Contact his Relationship Manager right away" + " - ";
        }

        Intent assisted_dailog_Intent = new Intent(BmAppstate.getInstance().getContext(), PaidPromoDialogActivity.class);
        assisted_dailog_Intent.putExtra("CommonMsg", "" + sentence);
        // The extras from CompressImage are merged into the intent alongside the message, flag and
        // MATRIID.
        assisted_dailog_Intent.putExtras(Config.getInstance().CompressImage(imageView));
        assisted_dailog_Intent.putExtra("flag_assisted", 1);
        assisted_dailog_Intent.putExtra("Matriid", trim);
        // fromparentcontact is forwarded so the dialog receives the caller's flag.
        assisted_dailog_Intent.putExtra("fromparentcontact", fromparentcontact);
        startActivityForResult(assisted_dailog_Intent, 999);
    }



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
                            .buildUrl("PartnerPreference")));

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
            int Astro_Avail = (Integer) new PreferenceStore("RememberPassword").getData("Horoscope_available", 0);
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

    // With no photo, this either refuses because a request is already pending, or raises a photo
    // request (COMMUNICATION_ID 1200) and returns. Otherwise, when online, it routes by
    // photo_view_type (1079 or 1078) and then by PhotoProtected ("C", "Y" or anything else).
    private void callEnlargePhoto()
    {
        boolean canSend = true;
        if(!photoavail) {
            // when a request is already pending, fall through to the checks below
            if (vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY != null && (vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY.PHOTOREQCOMSTATUS == 1 || vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY.PHOTOREQCOMSTATUS == 3)) {
                // The pronoun is picked from the logged-in member's gender: a male member sees
                // "her", any other value sees "him".
                String himHer = UiHelper.isMemberGenderIgnoreCase("M") ? "her" : "him";
                Toast.makeText(getActivity().getApplicationContext(), Constants.fromAppHtml("You already sent a request to " + himHer), Toast.LENGTH_SHORT).show();
                canSend = false;
            }

            if (canSend) {
                // This is set before the double-tap check, so a tap that gets swallowed still
                // leaves COMMUNICATION_ID at 1200.
                COMMUNICATION_ID = 1200;
                // ignore repeated taps within one second
                if (SystemClock.elapsedRealtime() - lastClick < 1000) {
                    return;
                }
                // elapsedRealtime is monotonic, so changing the wall clock cannot bypass the
                // one-second guard.
                lastClick = SystemClock.elapsedRealtime();

                // If Block_Check is null, neither branch runs and the tap does nothing. The field
                // starts as "N".
                if (Block_Check != null && !Block_Check.equalsIgnoreCase("Y"))
                    viewCommunicationDialogActivity();
                else if (Block_Check != null && Block_Check.equalsIgnoreCase("Y")) {
                    Toast toastUnblockNRequest = Toast.makeText(Ainstance, "You have blocked this member. Unblock and request photo", Toast.LENGTH_SHORT);
                    toastUnblockNRequest.show();
                }
                // Once a request path has been taken, the photo viewers below are never reached
                // for a profile without a photo.
                return;
            }
        }
        // Offline, nothing happens and no message is shown.
        if(Config.getInstance().isNetworkAvailable())
        {
            // Type 1079 with photocount 0 matches no branch and does nothing.
            if (photo_view_type == 1079 && photocount > 0) {
                Intent intent = new Intent(BmAppstate.getInstance().getContext(), PhotoViewer.class);
                intent.putExtra("SEARCH_ENLARGE_VIEW", true);
                intent.putExtra("page_type", photo_view_type);
                intent.putExtra("MatriId", profileMatriId);
                startActivityForResult(intent, photo_view_type);
            } else if (photo_view_type == 1078) {
                // PhotoProtected must not be null here, because equals is called on it. Values
                // other than "C" and "Y" fall to the plain viewer branch.
                if (PhotoProtected.equals("C")) {
                    Intent intent = new Intent(BmAppstate.getInstance().getContext(), HoroDialogActivity.class);
                    if (page_type == 1270) intent.putExtra("FROMINBOXPENDING", true);

                    if(AppState.getInstance().profileFromRefineSearch || AppState.getInstance().fromSearchById || HomeScreen.fromPushNotification){
                        intent.putExtra("comm_msg", COMM_MSG);
                        intent.putExtra("blocked_profile", blocked_profile);
                        intent.putExtra("IGNORED_PROFILE", ignored_profile);
                        intent.putExtra("frompushnotif", HomeScreen.fromPushNotification);
                    }

                    // This runs before profBasicDetails is copied into the intent, so any value it
                    // sets is what the dialog receives.
                    confirm_ei_basicdetails();

                    intent.putExtra("Prof_Basicdetails", profBasicDetails);
                    intent.putExtra("memPhotoUrl", memPhotoUrl);
                    intent.putExtra("blur_value", blur_value);
                    intent.putExtra("MailerFlag", getArguments().getBoolean("MailerFlag", false));
                    intent.putExtra("MatriId", profileMatriId);
                    intent.putExtra("position", getArguments().getInt("position", 0));
                    if (getArguments().getString("inbox_photoviewer") != null)
                        intent.putExtra("inbox_photoviewer", "inbox_photoviewer");
                    intent.putExtra("Member_Name", profileName);
                    intent.putExtra("ONLINESTATUS", vp_obj.PROFILEDET.OTHERINFO.ONLINESTATUS);
                    intent.putExtra("LASTLOGIN", vp_obj.PROFILEDET.OTHERINFO.LASTLOGIN);
                    intent.putExtra("Horo_Check", "Y");
                    // The default is written back to the field, so later launches also see "N"
                    // instead of null.
                    if (vp_shortlist_check == null)
                        vp_shortlist_check = "N";
                    intent.putExtra("ShortlistProfileCheck", vp_shortlist_check);
                    intent.putExtra("Horo_Protected", PhotoProtected);
                    intent.putExtra("LastCommunicationDate", Config.getInstance().InbroundOfDate(COMM_DATE));
                    intent.putExtra("UNIFIED_REPLY_ACTIVITY_ACTION", SECONDARYACTION);
                    if (getArguments().getString("viewprofile_prev_next") != null)
                        intent.putExtra("viewprofile_prev_next", "viewprofile_prev_next");
                    intent.putExtra("page_type", 1078);
                    intent.putExtras(Config.getInstance().CompressImage(pref_part_img));

                    // This flag is set even when the launch is deferred behind the unblock
                    // confirmation.
                    AppState.getInstance().ViewMemberProfile = true;

                    // && binds tighter than ||, so this reads as (blocked is "Y") or (ignored is
                    // "Y").
                    if (blocked_profile != null && blocked_profile.equalsIgnoreCase("Y")
                           || ignored_profile != null && ignored_profile.equalsIgnoreCase("Y")) {
                        // The prepared intent is handed to the confirmation alert instead of being
                        // started here. ReqType 1134 goes with it.
                        unblock_intent = intent;
                        ReqType = 1134;
                        // Blocked takes precedence: when both flags are "Y", only the unblock
                        // prompt is shown.
                        if (blocked_profile != null && blocked_profile.equalsIgnoreCase("Y")) {
                            StringBuilder mTxt = new StringBuilder();
                            mTxt.append(getString(R.string.unblk_mem_confrm));
                            mTxt.append(profileName);
                            mTxt.append("(");
                            mTxt.append(profileMatriId);
                            mTxt.append(") ");
                            String neww = UiHelper.appendResourceString(Ainstance, R.string.unblk_mem_confrm_lang, mTxt);
                            showBlockIgnoreAlert(ReqType, unblock_intent, neww, "&BLK=1", profileMatriId,mListener,Block_Check);

                        } else if (ignored_profile.equalsIgnoreCase("Y")) {
                            StringBuilder mTxt = new StringBuilder();
                            mTxt.append(getString(R.string.rem_mem_confrm));
                            mTxt.append(profileName);
                            mTxt.append("(");
                            mTxt.append(profileMatriId);
                            mTxt.append(") ");
                            String neww = UiHelper.appendResourceString(Ainstance, R.string.frm_ign_lst, mTxt);
                            showBlockIgnoreAlert(ReqType, unblock_intent, neww, "&IGN=1", profileMatriId,mListener,Block_Check);
                        }
                    } else {
                        startActivityForResult(intent, 17);
                    }
                } else if (PhotoProtected.equals("Y")) {
                    if ((blocked_profile != null && blocked_profile.equalsIgnoreCase("Y")) ||
                            (ignored_profile != null && ignored_profile.equalsIgnoreCase("Y"))) {

                        // This is an empty intent with ReqType 0, so the confirmation carries no
                        // screen to open afterwards.
                        unblock_intent = new Intent();

                        if (blocked_profile != null && blocked_profile.equalsIgnoreCase("Y")) {
                            StringBuilder mTxt = new StringBuilder();
                            mTxt.append(getString(R.string.unblk_mem_confrm));
                            mTxt.append(profileName);
                            mTxt.append("(");
                            mTxt.append(profileMatriId);
                            mTxt.append(") ");
                            String neww = UiHelper.appendResourceString(Ainstance, R.string.unblk_mem_confrm_lang, mTxt);
                            showBlockIgnoreAlert(0, unblock_intent, neww, "&BLK=1", profileMatriId, mListener, Block_Check);
                        } else if (ignored_profile.equalsIgnoreCase("Y")) {
                            // This is set for the ignore path only and is never cleared in this
                            // method.
                            photo_protect_flag = true;
                            StringBuilder mTxt = new StringBuilder();
                            mTxt.append(Ainstance.getResources().getString(R.string.ignore_confirm_txt));
                            mTxt.append("<Font color='#4ab883'>  ");
                            mTxt.append(profileMatriId);
                            mTxt.append("  </Font>");
                            String neww = UiHelper.appendResourceString(Ainstance, R.string.rem_frm_ignore_confirm_txt, mTxt);
                            Show_Common_Alert_Dialog.setIgnoreAlert(Ainstance, neww, mListener, profileMatriId, 1);
                        }
                    } else {
                        COMMUNICATION_ID = 1201;
                        viewCommunicationDialogActivity();
                    }
                } else {
                    // With photocount 0, nothing is launched.
                    if (photocount > 0) {
                        Intent intent = new Intent(BmAppstate.getInstance().getContext(), PhotoViewer.class);
                        intent.putExtra("SEARCH_ENLARGE_VIEW", true);
                        intent.putExtra("MatriId", profileMatriId);
                        if (fromDaily6)
                            intent.putExtra("DAILY6_YETTOVIEW", "DAILY6_YETTOVIEW");
                        else intent.putExtra("FROM_VIEWPROFILE", "FROM_VIEWPROFILE");
                        intent.putExtra("Horo_Protected", PhotoProtected);
                        // When browsing with prev/next, the last communication comes from the
                        // shared list at searchlist_position. If the index is out of range, the
                        // extra is left out rather than throwing.
                        if (getArguments().getString("PREV_NEXT") != null) {
                            if (page_type == 1270) {
                                if (AppState.getInstance().unified_matriId_list.size() > searchlist_position) {
                                    intent.putExtra("LastCommunication", AppState.getInstance().unified_matriId_list.get(searchlist_position).LASTCOMMUNICATION);
                                }
                            } else if (AppState.getInstance().Basiclist.size() > searchlist_position) {
                                intent.putExtra("LastCommunication", AppState.getInstance().Basiclist.get(searchlist_position).LASTCOMMUNICATION);
                            }
                        } else {
                            // PRIMARYACTION wins when non-zero. Integer.parseInt throws
                            // NumberFormatException if LASTCOMMUNICATIONID is not numeric.
                            if (PRIMARYACTION != 0)
                                intent.putExtra("LastCommunication", PRIMARYACTION + COMINFOID);
                            else if (LASTCOMMUNICATIONID != null)
                                intent.putExtra("LastCommunication", Integer.parseInt(LASTCOMMUNICATIONID));
                        }
                        intent.putExtra("LastCommunicationDate", Config.getInstance().InbroundOfDate(COMM_DATE));
                        intent.putExtra("UNIFIED_REPLY_ACTIVITY_ACTION", SECONDARYACTION);
                        intent.putExtra("CHECKGENDER", checkGender);
                        if (vp_shortlist_check == null)
                            vp_shortlist_check = "N";
                        intent.putExtra("ShortlistProfileCheck", vp_shortlist_check);
                        // Position 0 is not put, so the viewer falls back to its own default.
                        if (getArguments().getInt("position", 0) != 0)
                            intent.putExtra("position", getArguments().getInt("position", 0));
                        if (page_type == 1270) intent.putExtra("FROMINBOXPENDING", true);
                        intent.putExtra("Member_Name", profileName);
                        intent.putExtra("page_type", photo_view_type);
                        intent.putExtra("viewprofile_prev_next", "viewprofile_prev_next");
                        if (getArguments().getString("inbox_photoviewer") != null)
                            intent.putExtra("inbox_photoviewer", "inbox_photoviewer");
                        intent.putExtra("ONLINESTATUS", vp_obj.PROFILEDET.OTHERINFO.ONLINESTATUS);
                        intent.putExtra("LASTLOGIN", vp_obj.PROFILEDET.OTHERINFO.LASTLOGIN);
                        String singleViewPhoto;
                        // The stored flag picks which response shape holds the thumbnails: the
                        // THUMBIMGSDET list when it is 1, the THUMBIMG array otherwise. Both take
                        // the first entry, so an empty list or array throws.
                        if ((Integer) new PreferenceStore().getValue("NodeCallFromApi", 0) == 1) {
                            singleViewPhoto = vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGSDET.get(0);
                        } else {
                            singleViewPhoto = vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGS.THUMBIMG[0];
                        }
                        intent.putExtras(Config.getInstance().CompressImage(pref_part_img));
                        intent.putExtra("fromSingleviewprofile", true);
                        intent.putExtra("MemPhoto", singleViewPhoto);
                        intent.putExtra("Country", vp_obj.PROFILEDET.LOCATIONINFO.COUNTRY);
                        intent.putExtra("State", vp_obj.PROFILEDET.LOCATIONINFO.STATE);
                        intent.putExtra("City", vp_obj.PROFILEDET.LOCATIONINFO.CITY);
                        intent.putExtra("Height", vp_obj.PROFILEDET.PERSONALINFO.HEIGHT);
                        intent.putExtra("Age", vp_obj.PROFILEDET.PERSONALINFO.AGE);
                        // This has the same blocked-or-ignored rule as above, but with ReqType 0,
                        // and the launch uses request code 1078 when no confirmation is needed.
                        if (blocked_profile != null && blocked_profile.equalsIgnoreCase("Y") ||
                                ignored_profile != null && ignored_profile.equalsIgnoreCase("Y")) {
                            unblock_intent = intent;
                            ReqType = 0;
                            if (blocked_profile != null && blocked_profile.equalsIgnoreCase("Y")) {
                                StringBuilder mTxt = new StringBuilder();
                                mTxt.append(getString(R.string.unblk_mem_confrm));
                                mTxt.append(profileName);
                                mTxt.append("(");
                                mTxt.append(profileMatriId);
                                mTxt.append(") ");
                                String neww = UiHelper.appendResourceString(Ainstance, R.string.unblk_mem_confrm_lang, mTxt);
                                showBlockIgnoreAlert(ReqType, intent, neww, "&BLK=1", profileMatriId,mListener,Block_Check);
                            } else if (ignored_profile.equalsIgnoreCase("Y")) {
                                // Unlike the other ignore prompts, the closing text here is a
                                // fixed English string, not a string resource.
                                StringBuilder mTxt = new StringBuilder(getString(R.string.rem_mem_confrm));
                                mTxt.append(profileName);
                                mTxt.append("(");
                                String neww = UiHelper.appendTwoStrings(mTxt, profileMatriId, ") from Ignored List?");
                                showBlockIgnoreAlert(ReqType, intent, neww, "&IGN=1", profileMatriId,mListener,Block_Check);
                            }
                        } else {
                            startActivityForResult(intent, 1078);
                        }
                    }
                }
            }
        }
    }

    // Free members ("F") go to EIActivity with EI analytics; everyone else goes to PMActivity with
    // draft prefill turned on. Either way, a blocked or ignored profile needs confirmation before
    // the screen opens.
    private void callExpressSendMail() {
        if(Config.getInstance().isNetworkAvailable())
        {
            // This is reset on every send, so an earlier undo state does not carry over.
            request_callback_undo = 0;
            Intent intent;
            if (UiHelper.isMemberType("F")) {
                GAVariables.EVENT_CATEGORY = "EI";
                // The enlarge-view action label is kept when that was the previous action; any
                // other value becomes "ViewProfile". EVENT_PRE_ACTION must be non-null for equals.
                if(GAVariables.EVENT_PRE_ACTION.equals(GAVariables.Enlarge_EI)) {
                    GAVariables.EVENT_ACTION = GAVariables.EVENT_PRE_ACTION;
                } else {
                    GAVariables.EVENT_ACTION = "ViewProfile";
                }
                GAVariables.EVENT_LABEL = "Send Interest";
                intent = new Intent(BmAppstate.getInstance().getContext(), EIActivity.class);
            } else {
                GAVariables.EVENT_CATEGORY = "PM";
                if(GAVariables.EVENT_PRE_ACTION.equals(GAVariables.Enlarge_EI)) {
                    GAVariables.EVENT_ACTION = GAVariables.EVENT_PRE_ACTION;
                } else {
                    GAVariables.EVENT_ACTION = "ViewProfile";
                }
                GAVariables.EVENT_LABEL = "Send";
                intent = new Intent(BmAppstate.getInstance().getContext(), PMActivity.class);
                AppState.getInstance().draftprefill = true;
            }

            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            LoginState.loginId = profileMatriId.toUpperCase();

            intent.putExtra("MatriId", profileMatriId);
            intent.putExtra("Member_Name", profileName);
            intent.putExtra("ACTIONPAGETYPE", 1030);
            intent.putExtra("CommunicationId", COMMUNICATION_ID);
            intent.putExtra("position", searchlist_position);

            // The screen is started directly only when neither flag is "Y".
            if ((blocked_profile == null || !blocked_profile.equalsIgnoreCase("Y"))
                    && (ignored_profile == null || !ignored_profile.equalsIgnoreCase("Y"))) {
                startActivityForResult(intent, 1);
            } else {
                // The type extra (17 for interest, 30 for message) is mirrored in unblock_type.
                ReqType = 1134;
                if (UiHelper.isMemberType("F")) {
                    unblock_type = 17;
                    intent.putExtra("type", 17);
                } else {
                    unblock_type = 30;
                    intent.putExtra("type", 30);
                }

                intent.putExtra("blocked_profile", blocked_profile);
                intent.putExtra("IGNORED_PROFILE", ignored_profile);
                // When Status is "Y", the argument position replaces searchlist_position in the
                // intent. A missing key gives 0.
                if (getArguments().getString("Status") != null && getArguments().getString("Status").equalsIgnoreCase("Y"))
                    intent.putExtra("position", getArguments().getInt("position"));

                // Blocked is checked first, so a profile that is both blocked and ignored only
                // gets the unblock prompt.
                if (blocked_profile != null && blocked_profile.equalsIgnoreCase("Y")) {
                    StringBuilder mTxt = new StringBuilder();
                    mTxt.append(getString(R.string.unblk_mem_confrm));
                    mTxt.append(profileName);
                    mTxt.append("(");
                    mTxt.append(profileMatriId);
                    mTxt.append(") ");
                    String neww = UiHelper.appendResourceString(Ainstance, R.string.unblk_mem_confrm_lang, mTxt);
                    showBlockIgnoreAlert(ReqType, intent, neww, "&BLK=1", profileMatriId,mListener,Block_Check);
                } else if (ignored_profile.equalsIgnoreCase("Y")) {
                    StringBuilder mTxt = new StringBuilder();
                    mTxt.append(getString(R.string.rem_mem_confrm));
                    mTxt.append(profileName);
                    mTxt.append("(");
                    mTxt.append(profileMatriId);
                    mTxt.append(") ");
                    String neww = UiHelper.appendResourceString(Ainstance, R.string.frm_ign_lst, mTxt);
                    showBlockIgnoreAlert(ReqType, intent, neww, "&IGN=1", profileMatriId,mListener,Block_Check);
                }
            }
        }
    }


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
                        intent.putExtra("ComInfoId", "");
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
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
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

    // Opens the PM compose or reply screen for the viewed profile. Blocked or ignored profiles get
    // a confirmation alert instead.
    private void callSendorReplyActivity() {

        // Analytics fields and unblock_type are set only for ids 2 and 30; other ids leave the
        // earlier values in place.
        if (COMMUNICATION_ID == 2) {
            //Replied$clicked-to-reply-a-PM-that-was-received
            GAVariables.EVENT_CATEGORY = "PM Replied";
            GAVariables.EVENT_ACTION = "ViewProfile";
            GAVariables.EVENT_LABEL = "Replied";
            unblock_type = 2;
        } else if (COMMUNICATION_ID == 30) {
            //PM - Send
            GAVariables.EVENT_CATEGORY = "PM";
            GAVariables.EVENT_ACTION = "ViewProfile";
            GAVariables.EVENT_LABEL = "Send";
            unblock_type = 30;
        }

        Intent intent = null;

        // fromInterestAccept also routes to PMActivity when the id is not 30. Both PM routes turn
        // on draft prefill; the reply route does not.
        if (COMMUNICATION_ID == 30) {//PM Case
            intent = new Intent(BmAppstate.getInstance().getContext(), PMActivity.class);
            AppState.getInstance().draftprefill = true;
        } else if (fromInterestAccept) { //Coming from interest accept
            intent = new Intent(BmAppstate.getInstance().getContext(), PMActivity.class);
            AppState.getInstance().draftprefill = true;
        } else { //For Reply
            fromPMReplied = true;
            intent = new Intent(BmAppstate.getInstance().getContext(), reply_activity.class);
        }

        // Only page type 1270 marks the launch as coming from the pending inbox.
        if (page_type == 1270)
            intent.putExtra("FROMINBOXPENDING",true);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("MatriId", profileMatriId);
        intent.putExtra("Member_Name", profileName);
        // Id 40 is forwarded to the next screen as 2; every other id passes through unchanged.
        if(COMMUNICATION_ID == 40) {
            intent.putExtra("CommunicationId", 2);
        } else {
            intent.putExtra("CommunicationId", COMMUNICATION_ID);
        }
        intent.putExtra("CommunicationMsg", COMM_MSG);
        intent.putExtra("ComInfoId", COMINFOID);
        intent.putExtra("position", searchlist_position);
        intent.putExtra("LastCommunicationDate", Config.getInstance().InbroundOfDate(COMM_DATE));
        intent.putExtra("UNIFIED_REPLY_ACTIVITY_ACTION", SECONDARYACTION);
        // Runs before profBasicDetails is read on the next line, so whatever it leaves there is
        // what gets sent.
        confirm_ei_basicdetails();
        intent.putExtra("profBasicDetails", profBasicDetails);
        // The thumbnail source depends on the stored NodeCallFromApi value: 0 reads the THUMBIMG
        // array, 1 reads the THUMBIMGSDET list. Only the first entry is sent, an empty string
        // sends none, and any other value sends none.
        if(photoavail && ((Integer) new PreferenceStore().getValue("NodeCallFromApi", 0)).intValue() == 0 && vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGS != null && vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGS.THUMBIMG != null && !vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGS.THUMBIMG[0].equalsIgnoreCase("")){
            intent.putExtra("MEMBERIMAGE", vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGS.THUMBIMG[0]);
        } else if (photoavail && ((Integer) new PreferenceStore().getValue("NodeCallFromApi", 0)).intValue() == 1 && vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGSDET != null && !vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGSDET.get(0).equalsIgnoreCase("")){
            intent.putExtra("MEMBERIMAGE", vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGSDET.get(0));
        }
        // && binds tighter than ||, so this is true when either flag is "Y". A blocked or ignored
        // profile never opens the screen directly; the intent goes to the alert, which carries it.
        if (blocked_profile != null && blocked_profile.equalsIgnoreCase("Y") || ignored_profile != null && ignored_profile.equalsIgnoreCase("Y")) {
            intent.putExtra("type", 30);
            // 1134 is the request type passed to the alert for the unblock or un-ignore call.
            ReqType = 1134;
            // Blocked is checked first, so a profile both blocked and ignored gets only the
            // unblock prompt.
            if (blocked_profile != null && blocked_profile.equalsIgnoreCase("Y")) {
                intent.putExtra("blocked_profile", blocked_profile);
                showBlockIgnoreAlert(ReqType,intent, UiHelper.appendResourceString(Ainstance, R.string.unblk_mem_confrm_lang, new StringBuilder().append(getString(R.string.unblk_mem_confrm)).append(profileName).append("(").append(profileMatriId).append(") ")), "&BLK=1", profileMatriId, mListener, Block_Check);
            } else if (ignored_profile.equalsIgnoreCase("Y")) {
                intent.putExtra("IGNORED_PROFILE", ignored_profile);
                showBlockIgnoreAlert(ReqType,intent, UiHelper.appendResourceString(Ainstance, R.string.frm_ign_lst,new StringBuilder().append(getString(R.string.rem_mem_confrm)).append(profileName).append("(").append(profileMatriId).append(") ")), "&IGN=1", profileMatriId, mListener, Block_Check);
            }
        } else
            startActivityForResult(intent, COMMUNICATION_ID);
    }

    // First-time variant: it also forwards the action labels, ids and pending count, and the
    // photo-protected status.
    private void callSendorReplyActivityFirstTime() {

        if (COMMUNICATION_ID == 2) {
            //Replied$clicked-to-reply-a-PM-that-was-received
            GAVariables.EVENT_CATEGORY = "PM Replied";
            GAVariables.EVENT_ACTION = "ViewProfile";
            GAVariables.EVENT_LABEL = "Replied";
            unblock_type = 2;
        } else if (COMMUNICATION_ID == 30) {
            //PM - Send
            GAVariables.EVENT_CATEGORY = "PM";
            GAVariables.EVENT_ACTION = "ViewProfile";
            GAVariables.EVENT_LABEL = "Send";
            unblock_type = 30;
        }

        Intent intent = null;

        // Only an unsent PM (id 30 with a null or blank message) opens PMActivity here. Id 30 with
        // a message, and every other id, opens the reply screen.
        if ((COMMUNICATION_ID == 30) && (COMM_MSG == null || COMM_MSG.trim().length() == 0)) { //PM Case
            intent = new Intent(BmAppstate.getInstance().getContext(), PMActivity.class);
            AppState.getInstance().draftprefill = true;
        } else {
            fromPMReplied = true;
            intent = new Intent(BmAppstate.getInstance().getContext(), reply_activity.class);
        }

        if (page_type == 1270)
            intent.putExtra("FROMINBOXPENDING",true);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("firstPMAccept","firstPMAccept");

        StringBuilder SecLabel = UiHelper.putExtraAndNewBuilder(new StringBuilder().append(""),mTag,intent,"mTag","");
        SecLabel = UiHelper.putExtraAndNewBuilder(SecLabel,mHead,intent,"mHead","");
        SecLabel = UiHelper.putExtraAndNewBuilder(SecLabel,mDate,intent,"mDate","");
        SecLabel = UiHelper.putExtraAndNewBuilder(SecLabel,mPrimaryLabel,intent,"mPrimaryLabel","");
        // mSecLabel is appended last, after the four labels above.
        SecLabel.append(mSecLabel);

        intent.putExtra("mSecLabel", SecLabel.toString());
        intent.putExtra("mActType", mActType);

        intent.putExtra("mIdPrimary", mIdPrimary);
        intent.putExtra("mIdSec", mIdSec);
        intent.putExtra("mPendingCnt", mPendingCnt);

        intent.putExtra("MatriId", profileMatriId);
        // vp_obj and its PROFILEDET must be populated before this first-time path runs.
        intent.putExtra("PHOTOPROTECTED_STATUS", String.valueOf(vp_obj.PROFILEDET.COMMUNICATIONACTION.SKIPPRIVPWDSENT));
        intent.putExtra("Member_Name", profileName);
        if(COMMUNICATION_ID == 40) {
            intent.putExtra("CommunicationId", 2);
        } else {
            intent.putExtra("CommunicationId", COMMUNICATION_ID);
        }
        intent.putExtra("CommunicationMsg", COMM_MSG);
        intent.putExtra("ComInfoId", COMINFOID);
        intent.putExtra("position", searchlist_position);
        intent.putExtra("LastCommunicationDate", Config.getInstance().InbroundOfDate(COMM_DATE));
        intent.putExtra("UNIFIED_REPLY_ACTIVITY_ACTION", SECONDARYACTION);

        if (blocked_profile != null && blocked_profile.equalsIgnoreCase("Y") || ignored_profile != null && ignored_profile.equalsIgnoreCase("Y")) {
            intent.putExtra("type", 30);
            ReqType = 1134;
            if (blocked_profile != null && blocked_profile.equalsIgnoreCase("Y")) {
                intent.putExtra("blocked_profile", blocked_profile);
                showBlockIgnoreAlert(ReqType,intent, UiHelper.appendResourceString(Ainstance, R.string.unblk_mem_confrm_lang, new StringBuilder().append(getString(R.string.unblk_mem_confrm)).append(profileName).append("(").append(profileMatriId).append(") ")), "&BLK=1", profileMatriId, mListener, Block_Check);
            } else if (ignored_profile.equalsIgnoreCase("Y")) {
                intent.putExtra("IGNORED_PROFILE", ignored_profile);
                showBlockIgnoreAlert(ReqType,intent, UiHelper.appendResourceString(Ainstance, R.string.frm_ign_lst, new StringBuilder().append(getString(R.string.rem_mem_confrm)).append(profileName).append("(").append(profileMatriId).append(") ")), "&IGN=1", profileMatriId, mListener, Block_Check);
            }
        } else
            startActivityForResult(intent, COMMUNICATION_ID);
    }

    // Fills the similar-profiles section. A null response, zero TOTAL_FOUND or an empty match list
    // hides both the top and bottom sections.
    private void callSimilarProfile(SimilarProfilesResponse2 similarProfilesResponse) {
        try {
            if (similarProfilesResponse != null && similarProfilesResponse.PROFILEDET.SIMILARPROFILES != null && similarProfilesResponse.TOTAL_FOUND > 0) {
                if (similarProfilesResponse.PROFILEDET.SIMILARPROFILES.MATCHES.size() > 0) {

                    // While a top-section scroll is pending, the matches are not appended again.
                    // The flag is cleared after the delayed scroll below.
                    if (!showViewSimilarTopScroll){
                        viewSimilarProfileList.addAll(similarProfilesResponse.PROFILEDET.SIMILARPROFILES.MATCHES);
                    }

                    // Divide into the first 20 and the rest if size is greater than 20
                    if(viewSimilarProfileList.size() > 20 && similarprofreq == 0) {
                        similarprofreq = 1;

                        for(int i =0; i < viewSimilarProfileList.size(); i++) {
                            if(i < 20) {
                                viewSimilarProfileList_frst.add(viewSimilarProfileList.get(i));
                            } else {
                                viewSimilarProfileList_scnd.add(viewSimilarProfileList.get(i));
                            }
                        }

                        // The held list is captured before clear() empties the old list object.
                        // _frst and _scnd are separate lists, so their contents survive.
                        viewSimilarmavProfileList = viewSimilarProfileList_scnd;
                        viewSimilarProfileList.clear();
                        viewSimilarProfileList = viewSimilarProfileList_frst;
                    }

                    if (similarProfileAdapter == null) {
                        similarProfileAdapter = new SimilarProfileAdapter(Ainstance, viewSimilarProfileList, this);
                    } else {
                        similarProfileAdapter.notifyDataSetChanged();
                    }

                    // When every match is already shown, the "view more" entry is turned off.
                    if(viewSimilarProfileList.size() == similarProfilesResponse.TOTAL_FOUND){
                        similarProfileAdapter.VIEWMOREAVAILABLE = false;
                    }

                    if(mavsimilarprofshown == 1) {
                        // This changes the response's own TOTAL_FOUND. For example, 30 found with
                        // 5 also-viewed leaves 25, so 25 shown means there is no "view more".
                        similarProfilesResponse.TOTAL_FOUND = similarProfilesResponse.TOTAL_FOUND - memberAlsoViewedProfileList.size();
                    }

                    if(viewSimilarProfileList.size() == similarProfilesResponse.TOTAL_FOUND){
                        similarProfileAdapter.VIEWMOREAVAILABLE = false;
                    }

                    viewsimilar_totalcnt = similarProfilesResponse.TOTAL_FOUND;

                    if (showViewSimilarTop) {
                        // profileName must be non-null. Names over 15 characters are cut to 15 and
                        // followed by "...".
                        if (profileName.length() > 15)
                            vsp_top.setText(String.format(getString(R.string.tv_vp_more_profiles_similar), profileName.substring(0, 15).toUpperCase() + "..."));
                        else
                            vsp_top.setText(String.format(getString(R.string.tv_vp_more_profiles_similar), profileName.toUpperCase()));

                        view_similar_parent.setVisibility(View.GONE);
                        view_similar_parent_top.setVisibility(View.VISIBLE);
                        view_similar_content_top.setAdapter(similarProfileAdapter);
                        // From position 20 on, the list lands three items earlier, so 20 scrolls
                        // to 17; below 20 it lands exactly on VIEWMOREPOSITION.
                        int mProfilePos = similarProfileAdapter.VIEWMOREPOSITION >= 20 ? similarProfileAdapter.VIEWMOREPOSITION - 3 :similarProfileAdapter.VIEWMOREPOSITION;
                        view_similar_content_top.scrollToPosition(mProfilePos);

                        if (showViewSimilarTopScroll){
                            // The scroll is delayed 500 ms. The flag is reset only afterwards, so
                            // later responses append again.
                            view_similar_parent_top.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    customScroll.smoothScrollTo(0, view_similar_parent_top.getBottom());
                                    showViewSimilarTopScroll = false;
                                }
                            },500);
                        }

                    } else {
                        view_similar_parent.setVisibility(View.VISIBLE);
                        view_similar_parent_top.setVisibility(View.GONE);
                        view_similar_content_bottom.setAdapter(similarProfileAdapter);
                        int mProfilePos = similarProfileAdapter.VIEWMOREPOSITION >= 20 ? similarProfileAdapter.VIEWMOREPOSITION - 3 :similarProfileAdapter.VIEWMOREPOSITION;
                        view_similar_content_bottom.scrollToPosition(mProfilePos);
                    }
                } else {
                    view_similar_parent.setVisibility(View.GONE);
                    view_similar_parent_top.setVisibility(View.GONE);
                }
            } else {
                view_similar_parent.setVisibility(View.GONE);
                view_similar_parent_top.setVisibility(View.GONE);
            }
            // If neither section is visible, EVENT_SIMILAR keeps its previous value.
            if(view_similar_parent_top.getVisibility() == View.VISIBLE)
                GAVariables.EVENT_SIMILAR = "EISuggestion";
            else if(view_similar_parent.getVisibility() == View.VISIBLE)
                GAVariables.EVENT_SIMILAR = "VSP";
        } catch (Exception e) {
            view_similar_parent.setVisibility(View.GONE);
            view_similar_parent_top.setVisibility(View.GONE);
        }
    }


    // Does nothing when the network is unavailable. Horo_Check and Horo_Protected must be
    // non-null, since equals is called on them.
    private void callViewHoroscope() {
        if (Config.getInstance().isNetworkAvailable()) {

            if (Horo_Check.equals("Y")) {
                if (Horo_Protected.equals("Y")) {
                    // The id is set before the dialog opens because the dialog is driven by
                    // COMMUNICATION_ID.
                    COMMUNICATION_ID = 1205;
                    viewCommunicationDialogActivity();
                } else if (HOROSCOPERESULT_CALLBACK == 2 || UiHelper.isMemberType("P")) {
                    // Gender defaults to "F" and becomes "M" only for "Male", in any case.
                    view_status = "F";
                    if (vp_obj.PROFILEDET.PERSONALINFO.GENDER.equalsIgnoreCase("Male"))
                        view_status = "M";

                    Intent horoIntent = new Intent(BmAppstate.getInstance().getContext(), HoroDialogActivity.class);
                    GlobalLoginState.matriId = profileMatriId.toUpperCase();
                    horoIntent.putExtra("Member_Name", profileName);
                    horoIntent.putExtra("MatriId", profileMatriId);
                    horoIntent.putExtra("Horo_Check", Horo_Check);
                    horoIntent.putExtra("Horo_Protected", Horo_Protected);
                    horoIntent.putExtra("viewprofilegender", view_status);
                    horoIntent.putExtra("HOROSCOPERESULT_CALLBACK", HOROSCOPERESULT_CALLBACK);
                    // These extras are sent only when set. A type of 0 or a null URL leaves them
                    // out.
                    if (HOROSCOPETYPE_CALLBACK != 0) {
                        horoIntent.putExtra("HOROSCOPETYPE_CALLBACK", HOROSCOPETYPE_CALLBACK);
                    }
                    if (HOROSCOPEURL != null) {
                        horoIntent.putExtra("HOROSCOPEURL_CALLBACK", HOROSCOPEURL);
                    }
                    horoIntent.putExtra("horoavilable", vp_obj.PROFILEDET.HORODET.HOROTYPE);
                    startActivity(horoIntent);
                } else {
                    String name = profileName;

                    // The placeholder names "Later" and "OnRequest" are replaced by the generic
                    // member string in the upgrade message.
                    if(profileName.equalsIgnoreCase("Later") || profileName.equalsIgnoreCase("OnRequest"))
                        name = getString(R.string.mem);

                    String HoroReqMsg = UiHelper.concatThreeStrings("To view ", name, "'s horoscope,<br />you need to <b>upgrade!</b>");
                    AppState.getInstance().horoimageenable = true;

                    InvokeCommonDialog(vp_phone_number, profileMatriId, profileName, pref_part_img, HoroReqMsg, false, fromparentcontact, "93");
                }
            } else {
                // Without a horoscope on the profile, a horoscope request is sent instead, and
                // logged as "Horoscope Request".
                COMMUNICATION_ID = 1204;
                viewCommunicationDialogActivity();
                //Request$sent-for-a-Horoscope
                GAVariables.EVENT_CATEGORY = "Horoscope Request";
                GAVariables.EVENT_ACTION = "Viewprofile";
                GAVariables.EVENT_LABEL = "Send";
            }
        }
    }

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
        String LOGINPASS = new PreferenceStore().getString("MAIL_DRAFT", "");
        String APPDEFAULT = new PreferenceStore().getString("APPDEFAULT", "0");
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
                ArrayMap<String, String> loadFeed = new ArrayMap<>();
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

	// Routes a returned result by request code. 1200 and 1204 are photo requests, 1032 is
	// shortlist, 17 updates the interest view after a delay, 2 is a replied message, 7 is an
	// accepted interest, and every other code with data updates the message view at once.
	private void callforactivityresult(Intent data, int requestCode) {

		// 1200 marks the photo request as sent
		if ((requestCode == 1200 || requestCode == 1204)) {
			if (requestCode == 1200) {
				// The shared list is written only when it is non-empty, so a request made from a
				// screen without a list only changes the button.
				if (AppState.getInstance().Basiclist != null && AppState.getInstance().Basiclist.size() > 0) {
					AppState.getInstance().Basiclist.get(temp_position).PHOTOREQUESTSENT = 1;
				}
				add_photo_button.setBackgroundResource(R.drawable.icn_request_sent);
			}
			if(data != null){
				// The promo is considered only when the returned CONTEXTUAL extra is "0".
				if(data.getStringExtra("CONTEXTUAL").equals("0")) {
					if (vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY == null ||
							(vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY.MESSAGECOMSTATUS == 0 && vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY.INTERESTCOMSTATUS == 0)) {

						// The promo is skipped when the stored REQTOEI_ value for the logged-in
						// member equals this profile id.
						if((vp_obj.PROFILEDET.COMMUNICATIONACTION.COMINFOID.equals("0") || vp_obj.PROFILEDET.COMMUNICATIONACTION.COMINFOID.equals("") || vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY == null || (vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY.MESSAGECOMDECLINED == 0 && vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY.INTERESTCOMDECLINED == 0)) && !((String)new PreferenceStore().getValue("REQTOEI_" + AppState.getInstance().getMemberMatriID(), "")).equals(profileMatriId)) {
							VpCommonDet eiPartPromo = new VpCommonDet();
							eiPartPromo.callShortlisttoEIPromo(this, getActivity(), profileName, profileMatriId, photourl, 4, requestCode);
						}
					}
				}
			}
		}

		// Profile has been shortlisted
		if (requestCode == 1032 || AppState.getInstance().FROM_VIEWPROFILE_PHOTO) {
			AppState.getInstance().FROM_VIEWPROFILE_PHOTO = false;
			vp_shortlist.setCompoundDrawablesWithIntrinsicBounds(R.drawable.vp_shortlisted, 0, 0, 0);
			vp_obj.PROFILEDET.OTHERINFO.PROFILESHORTLISTED = "Y";
			vp_shortlist.refreshDrawableState();
			vp_shortlist.setText(getString(R.string.srch_basic_shortlisted));
			if ((blocked_profile != null && blocked_profile.equals("Y")) || (ignored_profile != null && ignored_profile.equals("Y"))) {
				// The blocked and ignored states are reset to "N" only when the returned intent
				// carries an action.
				if (data.getAction() != null) {
					blocked_profile = "N";
					ignored_profile = "N";
				}
			}
			vp_shortlist_check = "Y";

			if (vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY == null ||
					(vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY.MESSAGECOMSTATUS == 0 && vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY.INTERESTCOMSTATUS == 0)) {

				if((vp_obj.PROFILEDET.COMMUNICATIONACTION.COMINFOID.equals("0") || vp_obj.PROFILEDET.COMMUNICATIONACTION.COMINFOID.equals("") || vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY == null || (vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY.MESSAGECOMDECLINED == 0 && vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY.INTERESTCOMDECLINED == 0)) && (data != null && data.getStringExtra("OPEN_EI_PROMO") != null && data.getStringExtra("OPEN_EI_PROMO").equals("TRUE"))){
					VpCommonDet eiPartPromo = new VpCommonDet();
					int ikey = 2;
					eiPartPromo.callShortlisttoEIPromo(this, getActivity(), profileName, profileMatriId, photourl, ikey, 0);

				}
			}

			// The bound is inclusive, so tab indexes 0 to HomeScreenTabCount are visited. Every
			// tab except the selected one is reset, so those tabs reload with the new shortlist
			// state.
			for(int count=0;count<=AppState.getInstance().HomeScreenTabCount;count++){
				if (HomeScreen.tab_selected != count) {
					AppState.getInstance().resetProfileArrayList(count);
				}
			}

			// From here on, data is the intent left by the shortlist popup, not the one passed in.
			// The popup data is consumed once, and if it is null every later data-dependent step
			// is skipped.
			data = AppState.getInstance().SHORTLIST_POPUP_RETURNDATA;
			AppState.getInstance().SHORTLIST_POPUP_RETURNDATA = null;
		}

		// The card is removed for every request code, provided the screen was opened from the EI
		// card view with a valid position.
		if (getArguments().getInt("CARDVIEWPOSITION", -1) >= 0 && getArguments().getString("FROMPAGE") != null && getArguments().getString("FROMPAGE").equals("EICARDVIEW"))
			SearchResultFragment.removePage(getArguments().getInt("CARDVIEWPOSITION", -1));

		// This is stored even when null. Later putExtra calls change this same stored intent.
		AppState.getInstance().returnIntent = data;

		if (data != null) {
			if (requestCode == 17) {
				// The flag is cleared before the check below, so that check depends only on the
				// member type being "F".
				AppState.getInstance().ViewMemberProfile = false;
				if (AppState.getInstance().Basiclist.size() > 0) {
					AppState.getInstance().Basiclist.get(temp_position).EIPMDET = 2;
				}
				if (!AppState.getInstance().ViewMemberProfile && AppState.getInstance().getMemberType().equals("F")) {
					if (vp_obj.PROFILEDET.OTHERINFO != null && vp_obj.PROFILEDET.OTHERINFO.HIGHLIGHTTYPE.equalsIgnoreCase("AM")) {
						InvokeAssistedDialog(pref_part_img, profileMatriId);
					}
				}

				if (getArguments().getInt("CARDVIEWPOSITION", -1) >= 0 && getArguments().getString("FROMPAGE") != null && getArguments().getString("FROMPAGE").equals("SHORTLIST2EICARDVIEW"))
					SearchResultFragment.removeShortListToEIPage(getArguments().getInt("CARDVIEWPOSITION", -1));

				// The sub-icon containers are hidden at once only when eiHandler exists. The real
				// UI update waits for eiunRunnable.
				if (eiHandler != null) {
					eiRunnable = new Runnable() {
						@Override
						public void run() {

						}
					};
					eiHandler.postDelayed(eiRunnable, 4000);
					vp_subicons_container.setVisibility(View.GONE);
					vp_subicons_unblock_container.setVisibility(View.GONE);

				}

				// A final copy is needed because data is reassigned above, so the anonymous
				// Runnable cannot capture it directly.
				final Intent finalData = data;
				eiunRunnable = new Runnable() {
					@Override
					public void run() {
						// For bulk interest, the screen reports the action and closes the host
						// activity instead of redrawing.
						if (getArguments().getString("FROMPAGE") != null && getArguments().getString("FROMPAGE").equals("BULKEI")) {
							BulkEiPromo.ViewProfileActionTaken = 1;
							Ainstance.finish();
						} else {
							if (viewSimilarProfiles != null && viewSimilarProfiles.TOTAL_FOUND > 0 && viewSimilarProfiles.PROFILEDET.SIMILARPROFILES != null) {
								showViewSimilarTop = true;
								showViewSimilarTopScroll = true;
								callSimilarProfile(viewSimilarProfiles);
							}
							vp_secsubicons.setVisibility(View.VISIBLE);
							vp_subicons_container.setVisibility(View.GONE);
							vp_subicons_unblock_container.setVisibility(View.GONE);
							eipmsubflag = false;
							COMINFOID = "1";
							vp_obj.PROFILEDET.COMMUNICATIONACTION.COMINFOID = "1";
							// A fresh SKIPPRIVACY object with INTERESTCOMSTATUS 1 makes the promo
							// checks above see a non-zero status. Because of this, promos are not
							// offered again for this profile.
							vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY = new ProfileResponse.CommunicationFlags();
							vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY.INTERESTCOMSTATUS = 1;
							vp_interest_sent_flag = 1;
							PRIMARYACTION = finalData.getIntExtra("PrimaryId", 0);
							SECONDARYACTION = finalData.getIntExtra("SecondaryId", 0);
							PRIMARYLABEL = finalData.getStringExtra("PrimaryLabel");
							SECONDARYLABEL = finalData.getStringExtra("SecondaryLabel");
							COMACTIONTYPE = finalData.getIntExtra("ComActionType", 0);
							COMACTIONTAG = finalData.getStringExtra("ComActionTag");
							COMACTIONHEADING = finalData.getStringExtra("ComActionHeading");
							COMACTIONCONTENT = finalData.getStringExtra("ComActionContent");
							COMDATE = finalData.getStringExtra("ComDate");
							COMM_MSG = COMACTIONCONTENT;
							if (Ainstance instanceof ViewProfilePagerActivity) {
								// The communication value is pushed only on the pager activity,
								// when single page load is saved as 1 and the adapter is on its
								// first call.
								if (((Integer) new PreferenceStore("RememberPassword").getSavedValue("viewProfileSinglePageLoad", 0)) == 1) {
									if (((ViewProfilePagerActivity) Ainstance).mPagerAdapter.firstcall) {
										setCommunicationvalue(finalData, COMACTIONCONTENT);
									}
								}
							}

							/** ConType arrow icon based on the communication type **/
							if (COMACTIONTYPE == 1) {
								conType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.arrow_received, 0, 0, 0);
							} else if (COMACTIONTYPE == 2) {
								conType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.up_arrow_green, 0, 0, 0);
							} else if (COMACTIONTYPE == 3) {
								conType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.up_arrow_red, 0, 0, 0);
							} else if (COMACTIONTYPE == 4) {
								conType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.down_arrow_red, 0, 0, 0);
							}
							if ((COMACTIONTAG) != null) {
								conType.setText(Constants.fromAppHtml(((COMACTIONTAG.trim()))));
							}
							if ((COMACTIONHEADING) != null) {
								conDesc.setText(Constants.fromAppHtml(COMACTIONHEADING));
							}

							// Action id 0 hides the button. Id 18 on primary and id 13 on
							// secondary add a white bold asterisk. Any other id shows the label as
							// it is.
							if (PRIMARYACTION == 0) {
								vp_viewcmmn_primary_action.setVisibility(View.GONE);
							} else if (PRIMARYACTION == 18) {
								if (PRIMARYLABEL != null) {
									vp_viewcmmn_primary_action.setText(Constants.fromAppHtml(("&nbsp;" + PRIMARYLABEL+" <font color=\"#ffffff\"><b>*</b></font>")));
									vp_viewcmmn_primary_action.setOnClickListener(ViewProfileFragment.this);
									VpCommonDet primaryDisplay = new VpCommonDet();
									primaryDisplay.setPrimarySecondaryActionIcon(getActivity(), PRIMARYACTION, PRIMARYLABEL, vp_viewcmmn_primary_action, 1);
								}
							} else {
								if (PRIMARYLABEL != null) {
									vp_viewcmmn_primary_action.setText(Constants.fromAppHtml(PRIMARYLABEL));
									vp_viewcmmn_primary_action.setOnClickListener(ViewProfileFragment.this);
									VpCommonDet primaryDisplay = new VpCommonDet();
									primaryDisplay.setPrimarySecondaryActionIcon(getActivity(), PRIMARYACTION, PRIMARYLABEL, vp_viewcmmn_primary_action, 1);
								}
							}
							if (SECONDARYACTION == 0) {
								vp_viewcmmn_secondary_action.setVisibility(View.GONE);
							} else if (SECONDARYACTION == 13) {
								if (SECONDARYLABEL != null) {
									vp_viewcmmn_secondary_action.setText(Constants.fromAppHtml(((SECONDARYLABEL)+" <font color=\"#ffffff\"><b>*</b></font>")));
									vp_viewcmmn_secondary_action.setOnClickListener(ViewProfileFragment.this);
									VpCommonDet secondaryDisplay = new VpCommonDet();
									secondaryDisplay.setPrimarySecondaryActionIcon(getActivity(), SECONDARYACTION, SECONDARYLABEL, vp_viewcmmn_secondary_action, 2);
								}
							} else {
								// Only this branch forces the button visible. The 13 branch keeps
								// whatever visibility it had.
								vp_viewcmmn_secondary_action.setVisibility(View.VISIBLE);
								if (SECONDARYLABEL != null) {
									vp_viewcmmn_secondary_action.setText(Constants.fromAppHtml(SECONDARYLABEL));
									vp_viewcmmn_secondary_action.setOnClickListener(ViewProfileFragment.this);
									VpCommonDet secondaryDisplay = new VpCommonDet();
									secondaryDisplay.setPrimarySecondaryActionIcon(getActivity(), SECONDARYACTION, SECONDARYLABEL, vp_viewcmmn_secondary_action, 2);
								}
							}

							if (COMDATE != null) {
								VpCommonDet dateDisplay = new VpCommonDet();
								conDate.setText(Constants.fromAppHtml(dateDisplay.formatDate(COMDATE)));
							}

							if (finalData.getStringExtra("PendingCount") != null && !finalData.getStringExtra("PendingCount").equals("")) {
								// PendingCount must be an integer string, because parseInt throws
								// otherwise. For example, "3" shows "+2" more conversations, while
								// "1" gives 0 and the label stays hidden.
								MyGlobalpend = Integer.parseInt(finalData.getStringExtra("PendingCount")) - 1;
								if (MyGlobalpend > 0) {
									vp_viewcmmn_pending_action.setText(new StringBuilder().append("+").append(MyGlobalpend).append(" ").append(Ainstance.getResources().getString(R.string.more_conversation)).toString());
									vp_viewcmmn_pending_action.setVisibility(View.VISIBLE);
									vp_viewcmmn_pending_action.setOnClickListener(ViewProfileFragment.this);
								}
							}
						}
					}
				};
				// The interest view is redrawn 1000 ms after the result arrives. The emptied
				// containers are posted separately with a 4000 ms delay.
				eiunHandler.postDelayed(eiunRunnable, 1000);
			} else {

				// This branch runs for every non-17 result that has data, including shortlist and
				// photo results. Code 30 also shows similar profiles and marks the list entry with
				// EIPMDET 5.
				if ((requestCode == 30)) {
					if ((viewSimilarProfiles != null && viewSimilarProfiles.TOTAL_FOUND > 0) && viewSimilarProfiles.PROFILEDET.SIMILARPROFILES != null) {
						showViewSimilarTop = true;
						showViewSimilarTopScroll = true;
						callSimilarProfile(viewSimilarProfiles);
					}
					if (AppState.getInstance().Basiclist.size() > 0) {
						AppState.getInstance().Basiclist.get(temp_position).EIPMDET = 5;
					}
					vp_subicons_container.setVisibility(View.GONE);
				}

				vp_secsubicons.setVisibility(View.VISIBLE);
				unblockLayoutChange();
				eipmsubflag = false;
				COMINFOID = "1";
				vp_obj.PROFILEDET.COMMUNICATIONACTION.COMINFOID = "1";

				// The message path sets MESSAGECOMSTATUS, while the interest path sets
				// INTERESTCOMSTATUS. Either one suppresses the promos.
				vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY = new ProfileResponse.CommunicationFlags();
				vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY.MESSAGECOMSTATUS = 1;

				PRIMARYACTION = data.getIntExtra("PrimaryId", 0);
				SECONDARYACTION = data.getIntExtra("SecondaryId", 0);
				PRIMARYLABEL = data.getStringExtra("PrimaryLabel");
				SECONDARYLABEL = data.getStringExtra("SecondaryLabel");
				COMACTIONTYPE = data.getIntExtra("ComActionType", 0);
				COMACTIONTAG = data.getStringExtra("ComActionTag");
				COMACTIONHEADING = data.getStringExtra("ComActionHeading");
				COMACTIONCONTENT = data.getStringExtra("ComActionContent");
				COMDATE = data.getStringExtra("ComDate");

				COMM_MSG = COMACTIONCONTENT;
				if (Ainstance instanceof ViewProfilePagerActivity) {
					if (((Integer) new PreferenceStore("RememberPassword").getSavedValue("viewProfileSinglePageLoad", 0)) == 1) {
						if (((ViewProfilePagerActivity) Ainstance).mPagerAdapter.firstcall) {
							setCommunicationvalue(data, COMACTIONCONTENT);
						}
					}
				}
				// This heading is shown in my_ei_result only when MOVE_NEXT_PROFILE is true.
				String temp_msg = data.getStringExtra("ComActionHeading");

				/** ConType arrow icon based on the communication type **/

				if (COMACTIONTYPE == 1) {
					conType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.arrow_received, 0, 0, 0);
				} else if (COMACTIONTYPE == 2) {
					conType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.up_arrow_green, 0, 0, 0);
				} else if (COMACTIONTYPE == 3) {
					conType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.up_arrow_red, 0, 0, 0);
				} else if (COMACTIONTYPE == 4) {
					conType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.down_arrow_red, 0, 0, 0);
				}
				if ((COMACTIONTAG) != null) {
					conType.setText(Constants.fromAppHtml(COMACTIONTAG.trim()));
				}
				if ((COMACTIONHEADING) != null) {
					conDesc.setText(Constants.fromAppHtml(COMACTIONHEADING));
				}
				if (PRIMARYACTION == 0) {
					vp_viewcmmn_primary_action.setVisibility(View.GONE);
				} else if (PRIMARYACTION == 18) {
					if (PRIMARYLABEL != null) {
						// Unlike the delayed path, this label is built with Html.fromHtml and has
						// no leading non-breaking space.
						vp_viewcmmn_primary_action.setText(Html.fromHtml(PRIMARYLABEL+" <font color=\"#ffffff\"><b>*</b></font>"));
						vp_viewcmmn_primary_action.setOnClickListener(ViewProfileFragment.this);
						VpCommonDet primaryDisplay = new VpCommonDet();
						primaryDisplay.setPrimarySecondaryActionIcon(getActivity(), PRIMARYACTION, PRIMARYLABEL, vp_viewcmmn_primary_action, 1);
					}
				} else {
					if (PRIMARYLABEL != null) {
						vp_viewcmmn_primary_action.setText(Constants.fromAppHtml(PRIMARYLABEL));
						vp_viewcmmn_primary_action.setOnClickListener(ViewProfileFragment.this);
						VpCommonDet primaryDisplay = new VpCommonDet();
						primaryDisplay.setPrimarySecondaryActionIcon(getActivity(), PRIMARYACTION, PRIMARYLABEL, vp_viewcmmn_primary_action, 1);
					}
				}
				if (SECONDARYACTION == 0) {
					vp_viewcmmn_secondary_action.setVisibility(View.GONE);
				} else if (SECONDARYACTION == 13) {
					if (SECONDARYLABEL != null) {
						vp_viewcmmn_secondary_action.setText(Constants.fromAppHtml( (SECONDARYLABEL+" <font color=\"#ffffff\"><b>*</b></font>")));
						vp_viewcmmn_secondary_action.setOnClickListener(ViewProfileFragment.this);
						VpCommonDet secondaryDisplay = new VpCommonDet();
						secondaryDisplay.setPrimarySecondaryActionIcon(getActivity(), SECONDARYACTION, SECONDARYLABEL, vp_viewcmmn_secondary_action, 2);
					}
				} else {
					vp_viewcmmn_secondary_action.setVisibility(View.VISIBLE);
					if (SECONDARYLABEL != null) {
						vp_viewcmmn_secondary_action.setText(Constants.fromAppHtml(SECONDARYLABEL));
						// Only this path sets the secondary label colour to black.
						vp_viewcmmn_secondary_action.setTextColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.bm_black));
						vp_viewcmmn_secondary_action.setOnClickListener(ViewProfileFragment.this);
						VpCommonDet secondaryDisplay = new VpCommonDet();
						secondaryDisplay.setPrimarySecondaryActionIcon(getActivity(), SECONDARYACTION, SECONDARYLABEL, vp_viewcmmn_secondary_action, 2);
					}
				}

				if (COMDATE != null) {
					VpCommonDet dateDisplay = new VpCommonDet();
					// Here the formatted date is set as plain text. The delayed path passes it
					// through fromAppHtml.
					conDate.setText(dateDisplay.formatDate(COMDATE));
				}
				if (data.getStringExtra("PendingCount") != null && !data.getStringExtra("PendingCount").equals("")) {
					MyGlobalpend = Integer.parseInt(data.getStringExtra("PendingCount")) - 1;
					if (MyGlobalpend > 0) {
						vp_viewcmmn_pending_action.setText(new StringBuilder().append("+").append(MyGlobalpend).append(" ").append(Ainstance.getResources().getString(R.string.more_conversation)).toString());
						vp_viewcmmn_pending_action.setVisibility(View.VISIBLE);
						vp_viewcmmn_pending_action.setOnClickListener(ViewProfileFragment.this);
					}
				}
				if (data.getBooleanExtra("MOVE_NEXT_PROFILE", false)) {
					my_ei_result.setText(temp_msg);
				}
			}
			if (requestCode == 30) {
				// A returned ComInfoId overrides the "1" set above, but only when the profile
				// already has a non-null COMINFOID. Without an id, the redirect message defaults
				// to "1".
				if (data.getStringExtra("ComInfoId") != null && !data.getStringExtra("ComInfoId").equals("")) {
					RedirectState.resultMessage = data.getStringExtra("ComInfoId");
					if (vp_obj != null && vp_obj.PROFILEDET.COMMUNICATIONACTION.COMINFOID != null) {
						vp_obj.PROFILEDET.COMMUNICATIONACTION.COMINFOID = data.getStringExtra("ComInfoId");
					}
				} else {
					RedirectState.resultMessage = "1";
				}
				VpCommonDet eipmDisplay = new VpCommonDet();
				eipmDisplay.MailSendAlert(getActivity(), data.getStringExtra("ComActionContent"), read_message_action);
			}
			else if(requestCode==2 && fromPMReplied){
				AnalyticsManager.sendEvent("PM Replied", "ViewProfile", "Replied");
				fromPMReplied=false;
			}

			// With the unified mailbox, the result is passed up as 1030 and carries ACTIONTAKEN.
			// It is the same intent stored in returnIntent.
			if (AppState.getInstance().MAILBOX_UNIFIED) {
				data.putExtra("ACTIONTAKEN", true);
				Ainstance.setResult(1030, data);
			}
			// The static accept flag is consumed here and reset. The reply screen opens only for
			// request 7 and member type "P".
			if (VpCommonDet.mAcceptInterest==true && requestCode == 7 && AppState.getInstance().getMemberType().equals("P")) {
				fromInterestAccept = true;
				VpCommonDet.mAcceptInterest=false;
				callSendorReplyActivity();
			}
		}

	}


    // Requests the saved notes for the viewed profile
    private void callgetSavedNotes_ContentAPI() {
        // Without a network nothing is sent and no callback arrives.
        if (Config.getInstance().isNetworkAvailable()) {
            StringBuilder builder = new StringBuilder();
            UiHelper.appendMemberMatriIdAndString(builder, "~");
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
	// Shows one of five discover lists, chosen at random: 0 location, 1 profession, 2 star, 3
	// education, 4 featured. The container is hidden first, so it stays gone when no list can be
	// shown.
	private void displayDiscoverList(){
		discover_list_container.setVisibility(View.GONE);
		// nextInt(5) yields 0 to 4, one value for each case below.
		selectdiscoverlist = new Random().nextInt(5);
		switch (selectdiscoverlist){
			case 0:
				if(AppState.getInstance().DiscoverPreferredLocation != null && AppState.getInstance().DiscoverPreferredLocation.size() > 0){
					discover_list_container.setVisibility(View.VISIBLE);
					discoversimilartext.setText(R.string.discover_loc);
					discoversimilarProfileAdapter = new SimilarProfileAdapter(Ainstance, AppState.getInstance().DiscoverPreferredLocation,this,true,selectdiscoverlist);
					discoverSmililarProfiles.setAdapter(discoversimilarProfileAdapter);
				}else{
					// The chosen list is missing or empty. Each case checks the other lists in its
					// own fixed order and takes the first non-empty one.
					if(AppState.getInstance().DiscoverPreferredProf != null && AppState.getInstance().DiscoverPreferredProf.size() > 0)
						selectdiscoverlist = 1;
					else if(AppState.getInstance().DiscoverCompatibleStar != null && AppState.getInstance().DiscoverCompatibleStar.size() > 0)
						selectdiscoverlist = 2;
					else if(AppState.getInstance().DiscoverPreferredEduc != null && AppState.getInstance().DiscoverPreferredEduc.size() > 0)
						selectdiscoverlist = 3;
					else if(AppState.getInstance().DiscoverFeaturedProfiles != null && AppState.getInstance().DiscoverFeaturedProfiles.size() > 0)
						selectdiscoverlist = 4;

                    // Unified search (page type 1270) stores the choice on unified_matriId_list.
                    // Other pages store it on Basiclist. The size check keeps searchlist_position
                    // in range, and a list too short for the position gets nothing.
                    if (page_type == 1270 && AppState.getInstance().unified_matriId_list != null && AppState.getInstance().unified_matriId_list.size() > 0 && AppState.getInstance().unified_matriId_list.size() > searchlist_position) {
                        AppState.getInstance().unified_matriId_list.get(searchlist_position).RANDOMDISCOVERID = selectdiscoverlist;
                    } else if (AppState.getInstance().Basiclist != null && AppState.getInstance().Basiclist.size() > 0 && AppState.getInstance().Basiclist.size() > searchlist_position) {
                        AppState.getInstance().Basiclist.get(searchlist_position).RANDOMDISCOVERID = selectdiscoverlist;
                    }
					// The recursive call draws a fresh random index, so the list shown may differ
					// from the fallback stored above. It is skipped only when all four other lists
					// are null.
					if(AppState.getInstance().DiscoverPreferredProf!=null || AppState.getInstance().DiscoverCompatibleStar!=null ||AppState.getInstance().DiscoverPreferredEduc!=null || AppState.getInstance().DiscoverFeaturedProfiles !=null)
						displayDiscoverList();
				}
				break;
			case 1:
				if(AppState.getInstance().DiscoverPreferredProf != null && AppState.getInstance().DiscoverPreferredProf.size() > 0){
					discover_list_container.setVisibility(View.VISIBLE);
					discoversimilartext.setText(R.string.discover_prof);

					discoversimilarProfileAdapter = new SimilarProfileAdapter(Ainstance, AppState.getInstance().DiscoverPreferredProf, this,true,selectdiscoverlist);
					discoverSmililarProfiles.setAdapter(discoversimilarProfileAdapter);
				}else{
					if(AppState.getInstance().DiscoverCompatibleStar != null && AppState.getInstance().DiscoverCompatibleStar.size() > 0)
						selectdiscoverlist = 2;
					else if(AppState.getInstance().DiscoverPreferredEduc != null && AppState.getInstance().DiscoverPreferredEduc.size() > 0)
						selectdiscoverlist = 3;
					else if(AppState.getInstance().DiscoverPreferredLocation != null && AppState.getInstance().DiscoverPreferredLocation.size() > 0)
						selectdiscoverlist = 0;
					else if(AppState.getInstance().DiscoverFeaturedProfiles != null && AppState.getInstance().DiscoverFeaturedProfiles.size() > 0)
						selectdiscoverlist = 4;

                    // Same bookkeeping as case 0: the stored fallback goes on the entry at
                    // searchlist_position.
                    if (page_type == 1270 && AppState.getInstance().unified_matriId_list != null && AppState.getInstance().unified_matriId_list.size() > 0 && AppState.getInstance().unified_matriId_list.size() > searchlist_position) {
                        AppState.getInstance().unified_matriId_list.get(searchlist_position).RANDOMDISCOVERID = selectdiscoverlist;
                    } else if (AppState.getInstance().Basiclist != null && AppState.getInstance().Basiclist.size() > 0 && AppState.getInstance().Basiclist.size() > searchlist_position) {
                        AppState.getInstance().Basiclist.get(searchlist_position).RANDOMDISCOVERID = selectdiscoverlist;
                    }
					// Recursion is skipped only when all four other lists are null.
					if(AppState.getInstance().DiscoverCompatibleStar!=null ||AppState.getInstance().DiscoverPreferredEduc!=null || AppState.getInstance().DiscoverPreferredLocation!=null || AppState.getInstance().DiscoverFeaturedProfiles !=null)
						displayDiscoverList();
				}
				break;
			case 2:
				if(AppState.getInstance().DiscoverCompatibleStar != null && AppState.getInstance().DiscoverCompatibleStar.size() > 0){
					discover_list_container.setVisibility(View.VISIBLE);
					discoversimilartext.setText(R.string.discover_star);
					discoversimilarProfileAdapter = new SimilarProfileAdapter(Ainstance, AppState.getInstance().DiscoverCompatibleStar, this,true,selectdiscoverlist);
					discoverSmililarProfiles.setAdapter(discoversimilarProfileAdapter);
				}else{
					if(AppState.getInstance().DiscoverPreferredProf != null && AppState.getInstance().DiscoverPreferredProf.size() > 0)
						selectdiscoverlist = 1;
					else if(AppState.getInstance().DiscoverPreferredLocation != null && AppState.getInstance().DiscoverPreferredLocation.size() > 0)
						selectdiscoverlist = 0;
					else if(AppState.getInstance().DiscoverPreferredEduc != null && AppState.getInstance().DiscoverPreferredEduc.size() > 0)
						selectdiscoverlist = 3;
					else if(AppState.getInstance().DiscoverFeaturedProfiles != null && AppState.getInstance().DiscoverFeaturedProfiles.size() > 0)
						selectdiscoverlist = 4;

                    // Same bookkeeping as case 0.
                    if (page_type == 1270 && AppState.getInstance().unified_matriId_list != null && AppState.getInstance().unified_matriId_list.size() > 0 && AppState.getInstance().unified_matriId_list.size() > searchlist_position) {
                        AppState.getInstance().unified_matriId_list.get(searchlist_position).RANDOMDISCOVERID = selectdiscoverlist;
                    } else if (AppState.getInstance().Basiclist != null && AppState.getInstance().Basiclist.size() > 0 && AppState.getInstance().Basiclist.size() > searchlist_position) {
                        AppState.getInstance().Basiclist.get(searchlist_position).RANDOMDISCOVERID = selectdiscoverlist;
                    }
					// Recursion is skipped only when all four other lists are null.
					if(AppState.getInstance().DiscoverPreferredProf!=null || AppState.getInstance().DiscoverPreferredLocation!=null || AppState.getInstance().DiscoverPreferredEduc!=null || AppState.getInstance().DiscoverFeaturedProfiles !=null)
						displayDiscoverList();
				}
				break;
			case 3:
				if(AppState.getInstance().DiscoverPreferredEduc != null && AppState.getInstance().DiscoverPreferredEduc.size() > 0){
					discover_list_container.setVisibility(View.VISIBLE);
					discoversimilartext.setText(R.string.discover_edu);
					discoversimilarProfileAdapter = new SimilarProfileAdapter(Ainstance, AppState.getInstance().DiscoverPreferredEduc, this,true,selectdiscoverlist);
					discoverSmililarProfiles.setAdapter(discoversimilarProfileAdapter);
				}else{
					if(AppState.getInstance().DiscoverCompatibleStar != null && AppState.getInstance().DiscoverCompatibleStar.size() > 0)
						selectdiscoverlist = 2;
					else if(AppState.getInstance().DiscoverPreferredProf != null && AppState.getInstance().DiscoverPreferredProf.size() > 0)
						selectdiscoverlist = 1;
					else if(AppState.getInstance().DiscoverPreferredLocation != null && AppState.getInstance().DiscoverPreferredLocation.size() > 0)
						selectdiscoverlist = 0;
					else if(AppState.getInstance().DiscoverFeaturedProfiles != null && AppState.getInstance().DiscoverFeaturedProfiles.size() > 0)
						selectdiscoverlist = 4;

                    // Same bookkeeping as case 0.
                    if (page_type == 1270 && AppState.getInstance().unified_matriId_list != null && AppState.getInstance().unified_matriId_list.size() > 0 && AppState.getInstance().unified_matriId_list.size() > searchlist_position) {
                        AppState.getInstance().unified_matriId_list.get(searchlist_position).RANDOMDISCOVERID = selectdiscoverlist;
                    } else if (AppState.getInstance().Basiclist != null && AppState.getInstance().Basiclist.size() > 0 && AppState.getInstance().Basiclist.size() > searchlist_position) {
                        AppState.getInstance().Basiclist.get(searchlist_position).RANDOMDISCOVERID = selectdiscoverlist;
                    }
					// Recursion is skipped only when all four other lists are null.
					if(AppState.getInstance().DiscoverCompatibleStar!=null || AppState.getInstance().DiscoverPreferredProf!=null || AppState.getInstance().DiscoverPreferredLocation!=null || AppState.getInstance().DiscoverFeaturedProfiles !=null)
						displayDiscoverList();
				}
				break;
			case 4:
				if(AppState.getInstance().DiscoverFeaturedProfiles != null && AppState.getInstance().DiscoverFeaturedProfiles.size() > 0){
					discover_list_container.setVisibility(View.VISIBLE);
					discoversimilartext.setText(R.string.discover_featured);
					discoversimilarProfileAdapter = new SimilarProfileAdapter(Ainstance, AppState.getInstance().DiscoverFeaturedProfiles, this,true,selectdiscoverlist);
					discoverSmililarProfiles.setAdapter(discoversimilarProfileAdapter);
				}else{
					if(AppState.getInstance().DiscoverCompatibleStar != null && AppState.getInstance().DiscoverCompatibleStar.size() > 0)
						selectdiscoverlist = 2;
					else if(AppState.getInstance().DiscoverPreferredProf != null && AppState.getInstance().DiscoverPreferredProf.size() > 0)
						selectdiscoverlist = 1;
					else if(AppState.getInstance().DiscoverPreferredLocation != null && AppState.getInstance().DiscoverPreferredLocation.size() > 0)
						selectdiscoverlist = 0;
					else if(AppState.getInstance().DiscoverPreferredEduc != null && AppState.getInstance().DiscoverPreferredEduc.size() > 0)
						selectdiscoverlist = 3;

                    // Same bookkeeping as case 0.
                    if (page_type == 1270 && AppState.getInstance().unified_matriId_list != null && AppState.getInstance().unified_matriId_list.size() > 0 && AppState.getInstance().unified_matriId_list.size() > searchlist_position) {
                        AppState.getInstance().unified_matriId_list.get(searchlist_position).RANDOMDISCOVERID = selectdiscoverlist;
                    } else if (AppState.getInstance().Basiclist != null && AppState.getInstance().Basiclist.size() > 0 && AppState.getInstance().Basiclist.size() > searchlist_position) {
                        AppState.getInstance().Basiclist.get(searchlist_position).RANDOMDISCOVERID = selectdiscoverlist;
                    }
					// Recursion is skipped only when all four other lists are null.
					if(AppState.getInstance().DiscoverPreferredProf!=null  || AppState.getInstance().DiscoverCompatibleStar!=null  || AppState.getInstance().DiscoverPreferredEduc!=null  || AppState.getInstance().DiscoverPreferredLocation !=null)
						displayDiscoverList();
				}
				break;
		}
	}
	// Replaces the family section with a blurred placeholder that invites the viewer to add their
	// own details.
	private void enableBlur(){
		abt_my_fmly.setVisibility(View.VISIBLE);
		abt_my_fmly.setBackground(getActivity().getResources().getDrawable(R.drawable.blur_big));
		// The height of 110 and the padding of 55 are raw pixels, not dp, so their on-screen size
		// varies with screen density.
		LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 110);
		abt_my_fmly.setLayoutParams(layoutparams);
		abt_my_fmly.setPadding(55, 0, 0, 0);
		abt_my_fmly.setGravity(android.view.Gravity.CENTER_VERTICAL);

		// The message is filled with gender text from ViewProfileUtil and rendered as HTML.
		String addDetails = getResources().getString(R.string.add_your_details, ViewProfileUtil.getInstance().getGenderText(getActivity()));
		abt_my_fmly.setText(Constants.fromAppHtml(addDetails));
		abt_my_fmly.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(getActivity(), AddRequestPopup.class);
				// ADDREQUEST 11 and FromPage tell AddRequestPopup what to ask for and where it was
				// opened from.
				intent.putExtra("ADDREQUEST", 11);
				intent.putExtra("FromPage","ViewProfile");
				// The popup's result comes back to this fragment with request code 111.
				startActivityForResult(intent, 111);
			}
		});

	}
	// Accepts a personalised message from Senderid. Ainstance must be set before this runs.
	private void firstTimePMAccept(final String Senderid) {
		// member status 3: mail bounced, ask for a valid e-mail first
		if(AppState.getInstance().getLoginMemberStatus() == 3){
			Intent i = new Intent(BmAppstate.getInstance().getContext(), BounceEmailDialogActivity.class);
			Ainstance.startActivity(i);
		} else {
			// A Handler with no arguments binds to the calling thread's Looper, so this must be
			// called on a thread that has one, such as the main thread.
			Handler handler = new Handler();
			handler.postDelayed(new BMThread() {

				@Override
				public void run() {
					// The dialog cannot be cancelled by the user, so the 1306 response path has to
					// close it.
					progressPM = new ProgressDialog(Ainstance);
					progressPM.setIndeterminate(true);
					progressPM.setCancelable(false);
					progressPM.setMessage(Ainstance.getString(R.string.load_pls_w));
					progressPM.show();
					Bundle bundle = new Bundle();
					// 1306 is both the bundle value and the request id passed to callVPService.
					// The response is matched to this call by that id.
					bundle.putInt("UNIFIED_INBOX_PMACCEPT", 1306);
					bundle.putString("urlConstant", "UNIFIED_INBOX_PMACCEPT");
					bundle.putString("UNIFIED_INBOX_PMACCEPT_SENDERID", Senderid);
					new VpCommonDet().callVPService(bundle, 1306, mListener);
				}
			}, 1000);
		}
	}

	// Asks whether a social badge is available for profileMatriId.
	private void getSocialBadgeAvailStatus() {
		String[] paramValues = { profileMatriId };
		StringBuilder url = new StringBuilder();
		UiHelper.appendMatriIdThenString(url, "~");
		// The URL ends with the app version code after the matri id and "~" are appended.
		Call<Object> callback = RetroApiCall.getSocialBadgeStatus(url.append(Constants.APPVERSIONCODE).toString(),
				new RequestParamsBuilder().buildRequestParams("SOCIALBADGE_AVAILABLE", paramValues));

		// 1416 is the request id that the listener uses to recognise this response.
		ApiClient.getInstance().enqueue(callback, mListener, 1416);
		// The call is also kept in ApiClient.pendingCalls along with being enqueued.
		ApiClient.pendingCalls.add(callback);
	}
	// Does nothing until the options menu exists.
	private void hide_menu() {
        if(menu != null) {
		   // For the Daily 6 flow, or when chk is false, the items are removed entirely. Otherwise
		   // they stay visible but disabled.
		   if(fromDaily6 || !chk) {
			   menu.removeItem(R.id.vp_horoscope);
			   menu.removeItem(R.id.vp_sms);
			   menu.removeItem(R.id.vp_ignore);
			   menu.removeItem(R.id.vp_block_unblock);
			   menu.removeItem(R.id.vp_report);
               menu.removeItem(R.id.vp_share);
			   menu.removeItem(R.id.vp_safe_matrimony);
                menu.removeItem(R.id.vp_notes);
            } else {
                // findItem returns null for an item that is not in the menu. This branch assumes
                // all eight items are still present, for example that the removal branch has not
                // run on this menu.
                menu.findItem(R.id.vp_horoscope).setEnabled(false);
                menu.findItem(R.id.vp_sms).setEnabled(false);
                menu.findItem(R.id.vp_ignore).setEnabled(false);
                menu.findItem(R.id.vp_block_unblock).setEnabled(false);
                menu.findItem(R.id.vp_report).setEnabled(false);
                menu.findItem(R.id.vp_share).setEnabled(false);
                menu.findItem(R.id.vp_safe_matrimony).setEnabled(false);
                menu.findItem(R.id.vp_notes).setEnabled(false);
            }
		}
	}

    // Looks up every view this fragment uses in the inflated layout and reads the launch arguments
    // into flags. It needs view and the arguments bundle to be set first: most getArguments()
    // calls below are used without a null check. Ainstance should also be set before this runs, or
    // the toolbar branch does nothing.
    private void initializeViews() {
        vp_subicons_container = (RelativeLayout) view.findViewById(R.id.vp_subicons_container);
        payment_promo_bottom = (RelativeLayout) view.findViewById(R.id.payment_promo_bottom);
        vp_subicons_container_paymen = (LinearLayout) view.findViewById(R.id.vp_subicons_container_paymen);
        view_similar_loading = (LinearLayout) view.findViewById(R.id.view_similar_loading);
        sticky_tv_m = (TextView) view.findViewById(R.id.left_menu_user_status_m);
        sticky_tv_f = (TextView) view.findViewById(R.id.left_menu_user_status_f);
        accpt_mem_img = (CircleImageView) view.findViewById(R.id.accpt_mem_img);
        sendmail_or_upgrade = (TextView) view.findViewById(R.id.sendmail_or_upgrade);
        mail_or_upgrade_text = (TextView) view.findViewById(R.id.mail_or_upgrade_text);
        accpt_mem_viewprofile_text = (TextView) view.findViewById(R.id.accpt_mem_viewprofile_text);
        vp_subicons_unblock_container = (RelativeLayout) view.findViewById(R.id.vp_subicons_container_unblock);

        horo_progressbar = (ProgressBar) view.findViewById(R.id.horo_progressbar);
        horo_progressbar_paid = (ProgressBar) view.findViewById(R.id.horo_progressbar_paid);
        score_progressbar = (ProgressBar) view.findViewById(R.id.score_progressbar);
        score_text = (TextView) view.findViewById(R.id.score_text);

        score_parent = (FrameLayout) view.findViewById(R.id.score_parent);
        // Clicks on the score, the yes/no buttons, the verify badge, the undo links and the header
        // all go to this fragment's onClick.
        score_parent.setOnClickListener(this);
        horocta = (TextView) view.findViewById(R.id.horocta);
        view_horo_cta = (TextView) view.findViewById(R.id.view_horo_cta);
        parentcontactnum_value = (TextView) view.findViewById(R.id.parentcontactnum_value);
        parentcontactnum_label = (TextView) view.findViewById(R.id.parentcontactnum_label);
        relationshipmanager_value = (TextView) view.findViewById(R.id.relationshipmanager_value);
        relationshipmanager_chat = (TextView) view.findViewById(R.id.relationshipmanager_chat);
        onlinestatus_value = (TextView) view.findViewById(R.id.onlinestatus_value);
        contact_upgrade_layout = (RelativeLayout) view.findViewById(R.id.contact_upgrade_layout);
        lock_cta_linear = (LinearLayout) view.findViewById(R.id.lock_cta_linear);
        lock_cta = (ImageView) view.findViewById(R.id.lock_cta);
        lockmail_cta = (ImageView) view.findViewById(R.id.lockmail_cta);
        assistednumber = (TableRow) view.findViewById(R.id.assistednumber);
        parentnumberrow = (TableRow) view.findViewById(R.id.parentnumberrow);
        onlinestatus = (TableRow) view.findViewById(R.id.onlinestatus);
        vp_yes_btn = (TextView) view.findViewById(R.id.vp_yes_btn);
        vp_no_btn = (TextView) view.findViewById(R.id.vp_no_btn);
        vp_no_btn.setOnClickListener(this);
        vp_yes_btn.setOnClickListener(this);
        horo_percentage = (TextView) view.findViewById(R.id.horo_percentage);
        horo_percentage_paid = (TextView) view.findViewById(R.id.horo_percentage_paid);
        aadharverifysymbol = (ImageView) view.findViewById(R.id.aadharverifysymbol);

        aadharverifysymbol.setOnClickListener(this);
        view_contactno = view.findViewById(R.id.view_contactno);
        view_parent = view.findViewById(R.id.view_parent);
        view_sendmail = view.findViewById(R.id.view_sendmail);
        view_assisted = view.findViewById(R.id.view_assisted);
        comm_progressBar = (LinearLayout) view.findViewById(R.id.comm_progressBar);
        toastRoot = (LinearLayout) view.findViewById(R.id.ei_accept_undo);
        // The undo toast starts hidden and is shown only after an interest or accept action.
        toastRoot.setVisibility(View.GONE);
        // Replaces the toast's layout params wholesale, so any size or margins set in XML are
        // discarded. Only the bottom margin is kept.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        // getDimension returns a float, and the cast truncates it toward zero. For example, 150.75
        // becomes 150 pixels.
        params.setMargins(0, 0, 0, (int) getResources().getDimension(R.dimen._120sdp));
        toastRoot.setLayoutParams(params);
        my_ei_undo = (TextView) view.findViewById(R.id.my_ei_undo);
        View_undo = (TextView) view.findViewById(R.id.View_undo);
        my_ei_undo.setOnClickListener(this);
        my_ei_result = (TextView) view.findViewById(R.id.my_ei_result);
        my_pm_undo = (TextView) view.findViewById(R.id.my_pm_undo);
        my_pm_undo.setOnClickListener(this);

        // These flags are only ever set to true here, never reset to false. A value left from an
        // earlier call stays as it was.
        if (getArguments().getString("inbox_photoviewer") != null && UiHelper.argumentEquals(this, "inbox_photoviewer", "inbox_photoviewer"))
            fromunified = true;
        if (getArguments().getString("FROMPAGE") != null && UiHelper.argumentEquals(this, "FROMPAGE", "BULKEI"))
            frombulkei = true;
        if (getArguments().getString("FROMPAGE") != null && UiHelper.argumentEquals(this, "FROMPAGE", "OWNPROFILE"))
            fromownprofile = true;
        if (getArguments().getString("FROMPAGE") != null && UiHelper.argumentEquals(this, "FROMPAGE", "AWAITING")) {
            fromawaiting = true;
            fromviewprofileflag = true;
        }
        // getInt returns 0 when the key is missing, so 0 is also the value for "not given".
        page_type = getArguments() != null ? getArguments().getInt("page_type") : 0;
        temp_position = getArguments() != null ? getArguments().getInt("position") : 0;
        // Falls back to "", so later code sees an empty string rather than null for a missing id.
        // The same holds for the name and photo url below.
        profileMatriId = getArguments().getString("MatriId") != null ? getArguments().getString("MatriId") : "";
        profileName = getArguments().getString("Member_Name") != null ? getArguments().getString("Member_Name") : "";
        photourl = getArguments().getString("Member_Photo") != null ? getArguments().getString("Member_Photo") : "";
        // Reads the same "position" key as temp_position, so both fields always start with the
        // same value.
        searchlist_position = getArguments() != null ? getArguments().getInt("position") : 0;
        // fromDaily6 is read before it is reset and recomputed further down. It still holds
        // whatever value it had before this method ran, so on a fresh fragment DAILY6_YETTOVIEW
        // has no effect on this check.
        if (getArguments().getString("toolbarcheck_vp") != null && !fromDaily6) {
            // If Ainstance is null or is some other activity, neither instanceof matches and the
            // toolbar is left unchanged.
            if (Ainstance instanceof ViewProfileActivity) {
                ((ViewProfileActivity) Ainstance).changeABTransparant(profileMatriId, 255);
            } else if (Ainstance instanceof ViewProfilePagerActivity) {
                ((ViewProfilePagerActivity) Ainstance).changeABTransparant(profileMatriId, 255);
            }
        }

        profPic = (ImageView) view.findViewById(R.id.profPic);
        profPic.setVisibility(View.VISIBLE);
        request_photo_button = (Button) view.findViewById(R.id.request_photo_button);
        add_photo_button = (Button) view.findViewById(R.id.add_photo_button);
        shortlistedheader = (TextView) view.findViewById(R.id.shortlistedheader);
        shortlistedheader_photo = (TextView) view.findViewById(R.id.shortlistedheader_photo);
        // Static flag on VpCommonDet, so its value comes from whatever set it last, not from this
        // fragment's arguments.
        if (VpCommonDet.mFromshortlistNotify)
            shortlistedheader.setVisibility(View.VISIBLE);
        horo_total = (RelativeLayout) view.findViewById(R.id.horo_total);
        horo_progressview = (RelativeLayout) view.findViewById(R.id.horo_progressview);
        horoprogress_paid = (LinearLayout) view.findViewById(R.id.horoprogress_paid);
        horo_total.setVisibility(View.VISIBLE);
        part_pref_match_txt = (TextView) view.findViewById(R.id.part_pref_match_txt);
        tv_horo_vp_toview = (TextView) view.findViewById(R.id.tv_horo_vp_toview);
        tv_horo_upgrade_vp = (TextView) view.findViewById(R.id.tv_horo_upgrade_vp);
        horo_paid_request_txt = (TextView) view.findViewById(R.id.horo_paid_request_txt);
        horo_paid_request = (LinearLayout) view.findViewById(R.id.horo_paid_request);
        trans = (ImageView) view.findViewById(R.id.trans);
        profimage = (ImageView) view.findViewById(R.id.profimage);
        membershipDetailsImg = (ImageView) view.findViewById(R.id.membershipDetailsImg);
        mutual_text = (TextView) view.findViewById(R.id.mutual_icon);
        txt_recentlyjoined = (TextView) view.findViewById(R.id.txt_recentlyjoined);
        previous = (ImageView) view.findViewById(R.id.vp_prev);
        next = (ImageView) view.findViewById(R.id.vp_next);
        iv_vp_no = (ImageView) view.findViewById(R.id.iv_vp_no);
        FullProfDetails = (RelativeLayout) view.findViewById(R.id.FullProfDetails);
        // Reset first so a reused instance does not keep an earlier daily-pick state. This is the
        // value setFullDetails receives below.
        fromDaily6 = false;
        if (getArguments().getString("DAILY6_YETTOVIEW") != null) {
            fromDaily6 = true;
            checkDaily6 = true;
        }
        // This check runs after the daily-pick one, so when both arguments are present checkDaily6
        // ends up false while fromDaily6 stays true.
        fromswipelay = false;
        if (getArguments().getString("fromswipelay") != null) {
            fromswipelay = true;
            // Global app state, set here and not cleared by this method.
            AppState.getInstance().swipelayflag = true;
            checkDaily6 = false;
        }
        // The "" default keeps equalsIgnoreCase from failing on a missing key. Unlike the FROMPAGE
        // checks above, this comparison ignores case.
        fromdiscover = getArguments().getString("FROMPAGE") != null &&
                getArguments().getString("FROMPAGE", "").equalsIgnoreCase("FROMDISCOVER");
        ((RelativeLayout) view.findViewById(R.id.Header_Layout)).setOnClickListener(this);
        enlphoto = (RelativeLayout) view.findViewById(R.id.enlphoto);
        vp_ProgressBar = (LinearLayout) view.findViewById(R.id.vp_ProgressBar);
        vp_ProgressBar_daily6 = (LinearLayout) view.findViewById(R.id.vp_ProgressBar_daily6);
        vp_error_screen = (LinearLayout) view.findViewById(R.id.vp_error_screen);
        view_similar_parent = (LinearLayout) view.findViewById(R.id.view_similar_parent);
        view_similar_parent_top = (LinearLayout) view.findViewById(R.id.view_similar_parent_top);
        vp_border_Layout = (LinearLayout) view.findViewById(R.id.vp_border_Layout);
        vp_daily6 = (LinearLayout) view.findViewById(R.id.vp_daily6);
        vp_daily6_swipe = (LinearLayout) view.findViewById(R.id.daily_swipe_view_profile);
        vp_daily6_yes_btn = (LinearLayout) view.findViewById(R.id.vp_daily6_yes_btn);
        vp_daily6_no_btn = (LinearLayout) view.findViewById(R.id.vp_daily6_no_btn);
        vp_subdet_title = (TextView) view.findViewById(R.id.vp_subdet_title);
        vp_subicons = (LinearLayout) view.findViewById(R.id.vp_subicons);
        vp_contact_layout = (LinearLayout) view.findViewById(R.id.vp_contact_layout);
        memberalsoviewed_container = (LinearLayout) view.findViewById(R.id.memberalsoviewed_container);
        vp_banner_container = (LinearLayout) view.findViewById(R.id.vp_banner_container);
        vp_banner_img = (ImageView) view.findViewById(R.id.vp_banner_img);
        vp_trust_badge_container = (LinearLayout) view.findViewById(R.id.trust_badge_lay);
        view_similar_content_top = (RecyclerView) view.findViewById(R.id.view_similar_content_top);
        // Each RecyclerView gets its own manager instance. A layout manager can be attached to
        // only one RecyclerView at a time, so the four managers below cannot be shared.
        LinearlayoutManager gridLayoutManager = new LinearlayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false);
        gridLayoutManager.setItemPrefetchEnabled(true);
        // Lets 4 items be prepared ahead when the list is first laid out, so the first visible
        // cards of a horizontal row are ready together.
        gridLayoutManager.setInitialPrefetchItemCount(4);
        view_similar_content_top.setLayoutManager(gridLayoutManager);
        view_similar_content_bottom = (RecyclerView) view.findViewById(R.id.view_similar_content_bottom);
        LinearlayoutManager gridLayoutManager1 = new LinearlayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false);
        gridLayoutManager1.setItemPrefetchEnabled(true);
        gridLayoutManager1.setInitialPrefetchItemCount(4);
        view_similar_content_bottom.setLayoutManager(gridLayoutManager1);

        discoverSmililarProfiles = (RecyclerView) view.findViewById(R.id.discoverSmililarProfiles);
        LinearlayoutManager gridLayoutManager2 = new LinearlayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false);
        gridLayoutManager2.setItemPrefetchEnabled(true);
        gridLayoutManager2.setInitialPrefetchItemCount(4);
        discoverSmililarProfiles.setLayoutManager(gridLayoutManager2);

        vsp_top = (TextView) view.findViewById(R.id.vsp_top);
        discover_list_container = (LinearLayout) view.findViewById(R.id.discover_list_container);
        discoversimilartext = (TextView) view.findViewById(R.id.discoversimilartext);
        mav_recycler = (RecyclerView) view.findViewById(R.id.mav_recycler);
        LinearlayoutManager gridLayoutManager3 = new LinearlayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false);
        gridLayoutManager3.setItemPrefetchEnabled(true);
        gridLayoutManager3.setInitialPrefetchItemCount(4);
        mav_recycler.setLayoutManager(gridLayoutManager3);
        vp_bas_details_layout = (LinearLayout) view.findViewById(R.id.vp_bas_details_layout);
        vp_partpref_layout = (RelativeLayout) view.findViewById(R.id.vp_partpref_layout);
        vp_partpref_details_layout = (LinearLayout) view.findViewById(R.id.vp_partpref_details_layout);
        vp_secsubicons = (RelativeLayout) view.findViewById(R.id.vp_secsubicons);
        profileDetails = (RelativeLayout) view.findViewById(R.id.profileDetails);
        abt_fmly_det_tv = (TextView) view.findViewById(R.id.abt_fmly_det_tv);
        vp_vsm_already_paid_user = (LinearLayout) view.findViewById(R.id.vp_vsm_already_paid_user);
        vp_vsm_already_paid_user1 = (LinearLayout) view.findViewById(R.id.vp_vsm_already_paid_user1);
        vp_vsm_already_paid_user1_child1 = (LinearLayout) view.findViewById(R.id.vp_vsm_already_paid_user1_child1);
        vp_vsm_already_paid_user1_child2 = (LinearLayout) view.findViewById(R.id.vp_vsm_already_paid_user1_child2);

        // Both paid-user panels start hidden and are shown later only if the profile data calls
        // for them.
        vp_vsm_already_paid_user.setVisibility(View.GONE);
        vp_vsm_already_paid_user1.setVisibility(View.GONE);
        FullProfPhoto = (FrameLayout) view.findViewById(R.id.FullProfPhoto);
        customScroll = (NestedScrollView) view.findViewById(R.id.viewprofile_Scroll);

        viewprofile_personalinfo = (TableLayout) view.findViewById(R.id.bas_det_DisplayLayout);
        viewprofile_locationinfo = (TableLayout) view.findViewById(R.id.loc_info_DisplayLayout);
        viewprofile_religiousinfo = (TableLayout) view.findViewById(R.id.reg_info_DisplayLayout);
        viewprofile_professionalinfo = (TableLayout) view.findViewById(R.id.prof_info_DisplayLayout);
        viewprofile_familyinfo = (TableLayout) view.findViewById(R.id.fmly_det_DisplayLayout);
        viewprofile_hobbiesinfo = (TableLayout) view.findViewById(R.id.hoby_int_DisplayLayout);
        daily_action_title = (TextView) view.findViewById(R.id.daily_action_title);
        vp_photocount = (TextView) view.findViewById(R.id.photocount);
        photocountForDaily6 = (TextView) view.findViewById(R.id.photocountForDaily6);

        vp_parentContact = (ImageView) view.findViewById(R.id.parentContact);
        vp_parentContactNew = (TextView) view.findViewById(R.id.parent_contact);

        vp_err_msg = (TextView) view.findViewById(R.id.vp_err_msg);
        vp_err_tap_msg = (TextView) view.findViewById(R.id.vp_err_tap_msg);
        tv_vp_innerlay_int_mail_sub = (ImageView) view.findViewById(R.id.tv_vp_innerlay_int_mail_sub);
        action_singleclick = (TextView) view.findViewById(R.id.action_singleclick);
        action_compose = (ImageView) view.findViewById(R.id.action_compose);
        singleclick = (LinearLayout) view.findViewById(R.id.singleclick);
        tv_vp_innerlay_int_unblock_sub = (TextView) view.findViewById(R.id.tv_vp_innerlay_int_unblock_sub);
        mre_abt_me = (TextView) view.findViewById(R.id.tv_mre_abt_me_det);
        mre_abt_me_title = (TextView) view.findViewById(R.id.tv_mre_abt_me);
        // Uses the same view id as vp_pp_part_des_tv below, so both fields refer to one TextView.
        vp_pp_part_des_title = (TextView) view.findViewById(R.id.vp_pp_part_des_tv);

        vp_viewcmmn_primary_action = (TextView) view.findViewById(R.id.vp_viewcmmn_primary_action);
        vp_viewcmmn_secondary_action = (TextView) view.findViewById(R.id.vp_viewcmmn_secondary_action);

        vp_viewcmmn_request_action = (ImageView) view.findViewById(R.id.vp_viewcmmn_request_action);
        vp_viewcmmn_pending_action = (TextView) view.findViewById(R.id.vp_viewcmmn_pending_action);
        read_message_action = (TextView) view.findViewById(R.id.read_message_action);
        conType = (TextView) view.findViewById(R.id.conType);
        conDesc = (TextView) view.findViewById(R.id.conDesc);
        conDate = (TextView) view.findViewById(R.id.conDate);
        prof_name = (TextView) view.findViewById(R.id.tv_prof_name_title);
        prof_matriid = (TextView) view.findViewById(R.id.tv_prof_matriid);
        blur_text = (TextView) view.findViewById(R.id.blurr_image_title);
        tv_prof_location = (TextView) view.findViewById(R.id.tv_prof_location);
        tv_prof_notifystatus = (TextView) view.findViewById(R.id.tv_prof_notifystatus);
        partner_details = (RelativeLayout) view.findViewById(R.id.partner_details);
        abt_fmly_tv = (TextView) view.findViewById(R.id.abt_fmly_tv);
        hoby_int_tv = (TextView) view.findViewById(R.id.hoby_int_tv);
        fmly_det_tv = (TextView) view.findViewById(R.id.fmly_det_tv);
        vp_pp_part_des_tv = (TextView) view.findViewById(R.id.vp_pp_part_des_tv);
        tv_snd_mail_sub = (TextView) view.findViewById(R.id.tv_snd_mail_sub);
        vp_phone_no = (LinearLayout) view.findViewById(R.id.iv_vp_view_phone_no);
        vp_shortlist = (TextView) view.findViewById(R.id.iv_vp_shortlist);
        // Same id as abt_fmly_det_tv above, and my_fmly_title below shares its id with
        // abt_fmly_tv. Text or visibility set through either field changes the same view.
        abt_my_fmly = (TextView) view.findViewById(R.id.abt_fmly_det_tv);
        my_fmly_title = (TextView) view.findViewById(R.id.abt_fmly_tv);

        vp_activity_tv = (TextView) view.findViewById(R.id.vp_activity_tv);
        vp_pp_part_des_det_tv = (TextView) view.findViewById(R.id.vp_pp_part_des_det_tv);
        pref_prof_img = (ImageView) view.findViewById(R.id.pref_prof_img);
        pref_part_img = (ImageView) view.findViewById(R.id.pref_part_img);
        assist_visible_icon = (ImageView) view.findViewById(R.id.assist_visible_icon);
        tv_vp_innerlay_int_unblock_sub.setOnClickListener(this);
        // These detail sections stay hidden until profile data arrives and fills them.
        vp_subdet_title.setVisibility(View.GONE);
        vp_bas_details_layout.setVisibility(View.GONE);
        vp_partpref_layout.setVisibility(View.GONE);
        vp_partpref_details_layout.setVisibility(View.GONE);
        // The main progress bar starts hidden. The daily-pick progress bar is not touched here.
        vp_ProgressBar.setVisibility(View.GONE);
        vp_daily6_swipe = (LinearLayout) view.findViewById(R.id.daily_swipe_view_profile);
        daily_action_title = (TextView) view.findViewById(R.id.daily_action_title);
        daily_action_Skip = (ImageView) view.findViewById(R.id.daily_action_Skip);
        daily_action_Interest = (ImageView) view.findViewById(R.id.daily_action_Interest);
        vp_daily6_yes_btn = (LinearLayout) view.findViewById(R.id.vp_daily6_yes_btn);
        vp_daily6_no_btn = (LinearLayout) view.findViewById(R.id.vp_daily6_no_btn);
        // Must run after fromDaily6 is computed above, because it receives that flag. nophotoflag
        // is not set in this method, so it carries whatever value it already had.
        new VpCommonDet().setFullDetails(getActivity(), fromDaily6, nophotoflag, FullProfDetails, trans, profimage);

        tvEqualityTitle = (TextView) view.findViewById(R.id.tvEqualityTitle);
        tvEqualitySubTitle1 = (TextView) view.findViewById(R.id.tvEqualitySubTitle1);
        tvEqualitySubTitle2 = (TextView) view.findViewById(R.id.tvEqualitySubTitle2);
        tvEqualityViewAll = (TextView) view.findViewById(R.id.tvEqualityViewAll);


        llEquality1 = (LinearLayout) view.findViewById(R.id.llEquality1);
        llEquality2 = (LinearLayout) view.findViewById(R.id.llEquality2);

        equalityDivider = view.findViewById(R.id.equalityDivider);
        viewAllDivider = view.findViewById(R.id.viewAllDivider);

    }

    // Binds the loaded profile response to the screen, or shows the matching error state.
    private void instantiateViewProfileFragment() {
        // Only RESPONSECODE 1 with ERRCODE 0 binds the profile. 2/122 shows the visit-limit
        // dialog, any other 2 puts the error string into the name, and everything else shows the
        // retry screen. The push-notification actions after this chain run for every outcome.
        if (vp_obj.RESPONSECODE == 1 && vp_obj.ERRCODE == 0) {
            // The communication block is serialised once, at bind time. The read-message tap later
            // hands this snapshot to ReplyView as BUNDLEDATA, so later changes to
            // COMMUNICATIONACTION are not in it.
            String jsonInString = ApiClient.getInstance().getGson().toJson(vp_obj.PROFILEDET.COMMUNICATIONACTION);

            FullProfPhoto.setVisibility(View.VISIBLE);
            FullProfPhoto.setOnClickListener(this);
            profimage.setOnClickListener(this);
            profPic.setOnClickListener(this);

            setEIPMdetails();

            // Blocked or ignored profiles get the unblock or un-ignore confirmation. Otherwise a
            // new relationship-manager popup is inflated on every tap, replacing the popup fields.
            assist_visible_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent();
                    if ((blocked_profile != null && blocked_profile.equalsIgnoreCase("Y")) || (ignored_profile != null && ignored_profile.equalsIgnoreCase("Y"))) {
                        ReqType = 1134;
                        i.putExtra("type", 1036);
                        i.putExtra("blocked_profile", blocked_profile);
                        i.putExtra("IGNORED_PROFILE", ignored_profile);
                        // The list position is forwarded only when the "Status" argument is "Y".
                        if (getArguments().getString("Status") != null && getArguments().getString("Status").equalsIgnoreCase("Y")) {
                            i.putExtra("position", getArguments().getInt("position"));
                        }
                        if (blocked_profile.equalsIgnoreCase("Y")) {
                            ViewProfileFragment.this.showBlockIgnoreAlert(ReqType, i, getString(R.string.unblk_mem_confrm) + profileName + "(" + profileMatriId + ") " + Ainstance.getResources().getString(R.string.unblk_mem_confrm_lang), "&BLK=1", profileMatriId, mListener, Block_Check);
                        } else if (ignored_profile.equalsIgnoreCase("Y")) {

                            view_mobile_flag = true;
                            Show_Common_Alert_Dialog.setIgnoreAlert(Ainstance, Ainstance.getResources().getString(R.string.rem_ignore_confirm_txt) + "<Font color='#4ab883'>  " + profileMatriId + "  </Font>" + Ainstance.getResources().getString(R.string.rem_frm_ignore_confirm_txt), mListener, profileMatriId, 1);

                        }
                    } else {
                        factory = LayoutInflater.from(v.getContext());
                        deleteDialogView = factory.inflate(R.layout.custom_popup_assisted, null);
                        assisted_pop = (LinearLayout) deleteDialogView.findViewById(R.id.assisted_pop);
                        linear_assisted_lay = (LinearLayout) deleteDialogView.findViewById(R.id.linear_assisted_lay);
                        image_cross = (ImageButton) deleteDialogView.findViewById(R.id.image_cross);
                        deleteDialog = new AlertDialog.Builder(v.getContext()).create();
                        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
                        // The transparent background inset by 20 pixels leaves a margin around the
                        // popup's own layout.
                        InsetDrawable insetDrawable = new InsetDrawable(colorDrawable, 20);
                        deleteDialog.getWindow().setBackgroundDrawable(insetDrawable);
                        deleteDialog.setView(deleteDialogView);
                        payment_success_progressbar = (LinearLayout) deleteDialogView.findViewById(R.id.payment_success_progressbar);
                        image_add_assisted = (CircleImageView) deleteDialogView.findViewById(R.id.image_add_assisted);
                        LinearLayout bottomlayout = (LinearLayout) deleteDialogView.findViewById(R.id.bottomlayout);
                        try {
                            // Whatever pref_part_img currently shows (photo or avatar) is copied
                            // into the popup. Any failure is only logged, and the popup still
                            // opens without the picture.
                            if (pref_part_img != null) {
                                pref_part_img.buildDrawingCache();
                                Bitmap bmap = pref_part_img.getDrawingCache();
                                image_add_assisted.setImageBitmap(bmap);
                            }
                        } catch (Exception e) {
                            exe_track.TrackLog(e);
                        }
                        bottomlayout.setVisibility(View.GONE);
                        rm_assist_get = (TextView) deleteDialogView.findViewById(R.id.rm_assist_get);
                        call_back = (TextView) deleteDialogView.findViewById(R.id.call_back);
                        Rm_details = (TextView) deleteDialogView.findViewById(R.id.Rm_details);
                        text_chat = (TextView) deleteDialogView.findViewById(R.id.text_chat);
                        rm_chat_now = (Button) deleteDialogView.findViewById(R.id.rm_chat_now);
                        text_call = (TextView) deleteDialogView.findViewById(R.id.text_call);
                        Rm_number = (TextView) deleteDialogView.findViewById(R.id.Rm_number);
                        rm_call_now = (Button) deleteDialogView.findViewById(R.id.rm_call_now);

                        // RSM_NUMBER is read when a button is tapped, not when its listener is
                        // set, so it holds whatever value it has then.
                        new VpCommonDet().callAPI(payment_success_progressbar, assisted_pop, profileMatriId, mListener);

                        rm_chat_now.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AnalyticsManager.sendEvent("ContactRM-" + getResources().getString(R.string.app_name), SearchResultFragment.currentScreen + ": viewprofile", "WhatsAPP-ChatNow-Click");
                                openWhatsApp(Constants.fromAppHtml(RSM_NUMBER).toString(), true);
                            }
                        });

                        Rm_number.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // ACTION_DIAL only pre-fills the dialer, so no call permission is
                                // needed.
                                Intent chat_now = new Intent(Intent.ACTION_DIAL);
                                chat_now.setData(Uri.parse("tel:" + Constants.fromAppHtml(RSM_NUMBER)));
                                startActivity(chat_now);
                            }
                        });

                        rm_call_now.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent chat_now = new Intent(Intent.ACTION_DIAL);
                                chat_now.setData(Uri.parse("tel:" + Constants.fromAppHtml(RSM_NUMBER)));
                                startActivity(chat_now);
                                AnalyticsManager.sendEvent("ContactRM-" + getResources().getString(R.string.app_name), SearchResultFragment.currentScreen + ": viewprofile", "CallNow-Click");
                            }
                        });

                        call_back.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                new VpCommonDet().call_Request_CallBack(assisted_pop, payment_success_progressbar, profileMatriId, mListener);
                                AnalyticsManager.sendEvent("ContactRM-" + getResources().getString(R.string.app_name), SearchResultFragment.currentScreen + ": viewprofile", "Request-Callback");
                            }
                        });
                        // A male member sees the "her" wording and any other member the "him"
                        // wording.
                        if (AppState.getInstance().getMemberGender().equalsIgnoreCase("M")) {

                            Rm_details.setText(Ainstance.getResources().getString(R.string.you_can_contact_this_member_through_her_relationship_manager));
                        } else {

                            Rm_details.setText(Ainstance.getResources().getString(R.string.you_can_contact_this_member_through_his_relationship_manager));
                        }

                        // Members already on Assisted Matrimony get neither the promotion rows nor
                        // the close button.
                        if(AppState.getInstance().getMembershipname().equals("Assisted Matrimony")) {
                            rm_assist_get.setVisibility(View.GONE);
                            linear_assisted_lay.setVisibility(View.GONE);
                            image_cross.setVisibility(View.GONE);
                        }
                        deleteDialogView.findViewById(R.id.image_cross).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                if (AppState.getInstance().getMemberType().equals("F")) {
                                    AnalyticsManager.sendEvent(GAVariables.CATEGORY_RMPOPUP, "FREE", "Close");
                                } else {
                                    AnalyticsManager.sendEvent(GAVariables.CATEGORY_RMPOPUP, "OTHERS", "Close");
                                }
                                deleteDialog.dismiss();
                            }
                        });

                        deleteDialogView.findViewById(R.id.assist_know_more).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AnalyticsManager.sendEvent("ContactRM-" + getResources().getString(R.string.app_name), SearchResultFragment.currentScreen + ": viewprofile", "Know-more");
                                deleteDialog.dismiss();
                                // The upgrade screen opens with source 96 after
                                // viewprofile_assisted is set.
                                Intent pp_module_i = new Intent(BmAppstate.getInstance().getContext(), UpgradeMain.class);
                                pp_module_i.putExtra("source", "96");
                                AppState.getInstance().viewprofile_assisted = true;
                                startActivity(pp_module_i);
                            }
                        });

                        deleteDialogView.findViewById(R.id.image_add_assisted).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (AppState.getInstance().getMemberType().equals("F")) {
                                    AnalyticsManager.sendEvent(GAVariables.CATEGORY_RMPOPUP, "FREE", "Icon");
                                } else {
                                    AnalyticsManager.sendEvent(GAVariables.CATEGORY_RMPOPUP, "OTHERS", "Icon");
                                }
                            }
                        });

                        deleteDialog.show();
                    }
                }
            });

            enlphoto.setOnClickListener(this);
            // The block state is copied into blocked_profile, Block_Check and the chat window; a
            // missing BLOCKED counts as "N".
            if (vp_obj.PROFILEDET != null && vp_obj.PROFILEDET.OTHERINFO != null) {
                if (vp_obj.PROFILEDET.OTHERINFO.BLOCKED != null) {
                    blocked_profile = vp_obj.PROFILEDET.OTHERINFO.BLOCKED;
                    Block_Check = blocked_profile;
                    SocketChatWindow.BLOCKED = Block_Check;
                } else
                    Block_Check = "N";
                SocketChatWindow.BLOCKED = "N";
                // The options menu is rebuilt so its items follow the block state just read.
                Ainstance.invalidateOptionsMenu();
            }
            if (vp_obj.PROFILEDET != null && vp_obj.PROFILEDET.OTHERINFO != null && vp_obj.PROFILEDET.OTHERINFO.IGNORED != null) {
                ignored_profile = vp_obj.PROFILEDET.OTHERINFO.IGNORED;
            }
            vp_error_screen.setVisibility(View.GONE);
            vp_subdet_title.setVisibility(View.VISIBLE);
            // Gender missing from the response: assume the opposite of the member's own gender
            if (vp_obj.PROFILEDET != null && vp_obj.PROFILEDET.PERSONALINFO != null && vp_obj.PROFILEDET.PERSONALINFO.GENDER == null) {
                if (AppState.getInstance().getMemberGender().equals("M"))
                    vp_obj.PROFILEDET.PERSONALINFO.GENDER = "Female";
                else
                    vp_obj.PROFILEDET.PERSONALINFO.GENDER = "Male";
            }
            // GENDER is reduced to its first letter ("Male" to M, "Female" to F) to compare with
            // the member's gender code. Only null is defaulted above, so GENDER must be non-empty
            // here.
            checkGender = vp_obj.PROFILEDET.PERSONALINFO.GENDER.substring(0, 1);
            // From page 1270 the shortlist and last-communication state is written back into the
            // shared list at searchlist_position, guarded by the list size. LASTCOMMUNICATION must
            // be numeric for parseInt.
            if (page_type == 1270 && AppState.getInstance().unified_matriId_list.size() > 0 && AppState.getInstance().unified_matriId_list.size() > searchlist_position) {
                if (vp_obj.PROFILEDET.OTHERINFO.PROFILESHORTLISTED != null)
                    AppState.getInstance().unified_matriId_list.get(searchlist_position).PROFILESHORTLISTED = vp_obj.PROFILEDET.OTHERINFO.PROFILESHORTLISTED;
                if (vp_obj.PROFILEDET.OTHERINFO.LASTCOMMUNICATION != null)
                    AppState.getInstance().unified_matriId_list.get(searchlist_position).LASTCOMMUNICATION = Integer.parseInt(vp_obj.PROFILEDET.OTHERINFO.LASTCOMMUNICATION);
            }
            //=================Banner binding========================
            if (!fromownprofile && (vp_obj.PROFILEDET.OTHERINFO.BANNERIMAGE != null
                    && !vp_obj.PROFILEDET.OTHERINFO.BANNERIMAGE.equals("") && vp_obj.PROFILEDET.OTHERINFO.BANNERLINK != null && !vp_obj.PROFILEDET.OTHERINFO.BANNERLINK.equals(""))) {
                vp_banner_container.setVisibility(View.VISIBLE);
                Constants.loadGlideImage(getActivity().getApplicationContext(), vp_obj.PROFILEDET.OTHERINFO.BANNERIMAGE, vp_banner_img, -1, R.color.grey, 1);

                vp_banner_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // The analytics category ends in the app name with "Matrimony"
                            // removed.
                            AnalyticsManager.sendEvent("Part-Delv-Banner-" + Ainstance.getResources().getString(R.string.app_name).replace("Matrimony", ""), "ViewprofileBotBan", "Clicked");
                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(vp_obj.PROFILEDET.OTHERINFO.BANNERLINK));
                            startActivity(i);
                        } catch (Exception e) {

                        }
                    }
                });
            } else {
                vp_banner_container.setVisibility(View.GONE);
            }
            //===================Banner binding ends()=====================
            if (AppState.getInstance().getMemberGender().equals(checkGender) || VpCommonDet.mFromshortlistNotify) {
                if (AppState.getInstance().getMemberMatriID().equals(profileMatriId)) {
                    eipmsubflag = false;
                    vp_subicons.setVisibility(View.GONE);
                }
            } else {
                if (!fromDaily6)
                    vp_subicons.setVisibility(View.VISIBLE);
            }
            if (AppState.getInstance().getMemberGender().equals(checkGender))
                eipmsubflag = false;
            vp_bas_details_layout.setVisibility(View.VISIBLE);
            vp_partpref_layout.setVisibility(View.VISIBLE);
            vp_partpref_details_layout.setVisibility(View.VISIBLE);
            tv_horo_vp_toview.setOnClickListener(this);
            tv_horo_upgrade_vp.setOnClickListener(this);
            vp_phone_no.setOnClickListener(this);
            vp_shortlist.setOnClickListener(this);

            // The contact section shows only for free members viewing the opposite gender.
            if ((AppState.getInstance().getMemberType().equalsIgnoreCase("F") && !checkGender.trim().equalsIgnoreCase(AppState.getInstance().getMemberGender().trim()))) {

                vp_contact_layout.setVisibility(View.VISIBLE);
                view_contactno.setVisibility(View.VISIBLE);

                lockmail_cta.setOnClickListener(this);
                lock_cta_linear.setOnClickListener(this);
                lock_cta.setOnClickListener(this);
                contact_upgrade_layout.setOnClickListener(this);

                ProfileResponse.ContactInfo contactInfo = vp_obj.PROFILEDET.CONTACTINFO;
                boolean aboutus = false;

                // Parent contact "1" shows "available". Otherwise the same row is relabelled to
                // chat status, and the online row is hidden.
                if (contactInfo != null && contactInfo.PARENTCONTACT != null && contactInfo.PARENTCONTACT.equalsIgnoreCase("1")) {
                    aboutus = true;
                    view_contactno.setVisibility(View.VISIBLE);
                    parentnumberrow.setVisibility(View.VISIBLE);
                    parentcontactnum_value.setText(Ainstance.getResources().getString(R.string.available));
                    view_parent.setVisibility(View.VISIBLE);
                } else {
                    onlinestatus.setVisibility(View.GONE);
                    parentnumberrow.setVisibility(View.VISIBLE);
                    parentcontactnum_label.setText(Ainstance.getResources().getString(R.string.chat_status));
                    if (vp_obj.PROFILEDET.OTHERINFO.ONLINESTATUS != null && vp_obj.PROFILEDET.OTHERINFO.ONLINESTATUS.equalsIgnoreCase("Y")) {
                        parentcontactnum_value.setText(Ainstance.getResources().getString(R.string.online));
                    } else
                        parentcontactnum_value.setText(Ainstance.getResources().getString(R.string.vp_offline));
                }

                boolean rm_add = false; //assisted matrimony

                // The relationship-manager row needs the AM tag and a non-empty RMCONTACT.
                // HIGHLIGHTTYPE must be non-null here.
                if (vp_obj.PROFILEDET.OTHERINFO.HIGHLIGHTTYPE.equalsIgnoreCase("AM") && vp_obj.PROFILEDET.CONTACTINFO.RMCONTACT != null && !vp_obj.PROFILEDET.CONTACTINFO.RMCONTACT.equalsIgnoreCase("")) {
                    rm_add = true;
                    view_sendmail.setVisibility(View.VISIBLE);
                    assistednumber.setVisibility(View.VISIBLE);
                    relationshipmanager_value.setText(vp_obj.PROFILEDET.CONTACTINFO.RMCONTACT);
                    view_assisted.setVisibility(View.VISIBLE);
                    relationshipmanager_chat.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openWhatsApp(vp_obj.PROFILEDET.CONTACTINFO.RMCONTACT, false);
                        }
                    });
                } else {
                    rm_add = false;
                }
                // The separator shows unless both the parent-contact and relationship-manager rows
                // are present.
                if (aboutus == false || rm_add == false)
                    view_sendmail.setVisibility(View.VISIBLE);
                if ((vp_obj.PROFILEDET.OTHERINFO.ONLINESTATUS != null && vp_obj.PROFILEDET.OTHERINFO.ONLINESTATUS.equalsIgnoreCase("Y"))) {
                    onlinestatus_value.setText(Ainstance.getResources().getString(R.string.online));
                }
            }
            // Opposite-gender, unblocked profiles outside Daily6 start with the first-contact
            // icons; the communication block below may switch them.
            if (!fromDaily6 && !checkGender.trim().equalsIgnoreCase(AppState.getInstance().getMemberGender().trim()) && !Block_Check.equalsIgnoreCase("Y")) {
                vp_subicons_unblock_container.setVisibility(View.GONE);
                vp_subicons_container.setVisibility(View.VISIBLE);
            }

            if ((checkGender.trim().equalsIgnoreCase(AppState.getInstance().getMemberGender().trim())))
                chk = false;

            vp_subicons_container_paymen.setOnClickListener(this);
            //Name
            profileName = vp_obj.PROFILEDET.PERSONALINFO.NAME;

            //Height
            String height = vp_obj.PROFILEDET.PERSONALINFO.HEIGHT;
            // HEIGHT must contain '/', or substring gets -1 and throws. Only the part before the
            // first '/' is kept, lowercased, with ft to ', in to " and spaces removed. "5 Ft 7 In
            // / 170 Cms" becomes 5'7".
            String height_cm = height.substring(0, height.indexOf('/')).toLowerCase();
            height_cm = height_cm.replace("ft", "'");
            height_cm = height_cm.replace("in", "\"");
            height_cm = height_cm.replace(" ", "");
            // In Daily6, screens at density 1.5 or lower cut names over 12 characters to 12 plus
            // ".."; denser screens cut over 16 to 16. Elsewhere, over 30 is cut to 28 plus "..",
            // so a 35-character name shows as 30.
            if (fromDaily6) {
                prof_matriid.setVisibility(View.VISIBLE);
                String matrId = "(" + profileMatriId + ")";
                prof_matriid.setText(matrId);
                if (getResources().getDisplayMetrics().density <= 1.5 && profileName != null && profileName.length() > 12) {
                    StringBuilder tempgoldRight = new StringBuilder();
                    profileName = tempgoldRight.append(profileName.substring(0, 12)).append("..").toString();
                } else if (profileName != null && profileName.length() > 16) {
                    StringBuilder tempgoldRight = new StringBuilder();
                    profileName = tempgoldRight.append(profileName.substring(0, 16)).append("..").toString();
                }
            } else {
                prof_matriid.setVisibility(View.GONE);
                if (profileName != null && profileName.length() > 30) {
                    StringBuilder tempgoldRight = new StringBuilder();
                    profileName = tempgoldRight.append(profileName.substring(0, 28)).append("..").toString();
                }
            }

            //AgeInMonths
            String ageinMonth = "";
            // The line reads "<AGE> Yrs <AGEINMONTHS>, <height>". With AGE 27 and no months it is
            // "27 Yrs , 5'7"".
            String age;
            if (vp_obj.PROFILEDET.PERSONALINFO.AGEINMONTHS != null && !vp_obj.PROFILEDET.PERSONALINFO.AGEINMONTHS.equals("")) {
                ageinMonth = vp_obj.PROFILEDET.PERSONALINFO.AGEINMONTHS;
            }
            age = new StringBuilder().append(vp_obj.PROFILEDET.PERSONALINFO.AGE).append(" Yrs ")
                    .append(ageinMonth).append(", ").toString();
            age += height_cm;
            String building = vp_obj.PROFILEDET.RELIGIOUSINFO.RELIGION + ":" + vp_obj.PROFILEDET.RELIGIOUSINFO.CASTE;
            if (vp_obj.PROFILEDET.LOCATIONINFO != null) {
                tv_prof_location.setVisibility(View.VISIBLE);
                String tempLocation = "";
                // City and state are skipped when null, "-" or empty, and the country always ends
                // the line with ".": city A, state "-" and country B give "A, B.".
                if (vp_obj.PROFILEDET.LOCATIONINFO.CITY != null && !vp_obj.PROFILEDET.LOCATIONINFO.CITY.equals("-")
                        && !vp_obj.PROFILEDET.LOCATIONINFO.CITY.equals(""))
                    tempLocation = vp_obj.PROFILEDET.LOCATIONINFO.CITY + ", ";
                if (vp_obj.PROFILEDET.LOCATIONINFO.STATE != null && !vp_obj.PROFILEDET.LOCATIONINFO.STATE.equals("-")
                        && !vp_obj.PROFILEDET.LOCATIONINFO.STATE.equals(""))
                    tempLocation += vp_obj.PROFILEDET.LOCATIONINFO.STATE + ", ";
                String con = vp_obj.PROFILEDET.LOCATIONINFO.COUNTRY;
                tempLocation = tempLocation + con + ".";
                // Only Daily6 adds the religion:caste text and a line break before the location.
                if (fromDaily6)
                    tv_prof_location.setText(Constants.fromAppHtml(age + ", " + building + ", <br/>" + tempLocation));
                else
                    tv_prof_location.setText(Constants.fromAppHtml(age + ", " + tempLocation));
            }

            setNotifyStatus();

            if (vp_obj.PROFILEDET.PARTPREFMATCH != null && vp_obj.PROFILEDET.PARTPREFMATCH.MANGLIK != null)
                manglik_part_pref = vp_obj.PROFILEDET.PARTPREFMATCH.MANGLIK;

            // An empty PHONEHIDDEN keeps the previous vp_phone_hidden value.
            if (vp_obj.PROFILEDET.OTHERINFO.PHONEHIDDEN != null && !vp_obj.PROFILEDET.OTHERINFO.PHONEHIDDEN.equals(""))
                vp_phone_hidden = vp_obj.PROFILEDET.OTHERINFO.PHONEHIDDEN;

            if (vp_obj.PROFILEDET.PERSONALINFO.ABOUTME != null) {
                mre_abt_me.setText(Constants.fromAppHtml(vp_obj.PROFILEDET.PERSONALINFO.ABOUTME.trim()));
                mre_abt_me.setTextIsSelectable(true);
            }
            if (vp_obj.PROFILEDET.REQUESTINFO != null && vp_obj.PROFILEDET.REQUESTINFO.SAVENOTES != null
                    && vp_obj.PROFILEDET.REQUESTINFO.SAVENOTES.equalsIgnoreCase("1"))
                saveNotes_flag = true;
            else
                saveNotes_flag = false;

            if (vp_obj.PROFILEDET.PERSONALINFO.TITLE != null) {
                mre_abt_me_title.setText(Constants.fromAppHtml(vp_obj.PROFILEDET.PERSONALINFO.TITLE));
            }
            // With parent contact shown, for the opposite gender and no AM tag, the name is
            // re-read untruncated. It is cut only above 30 characters, and then to 20: a
            // 35-character name becomes 22 characters with the dots.
            if (vp_obj.PROFILEDET.CONTACTINFO != null && !fromDaily6) {
                if (vp_obj.PROFILEDET.CONTACTINFO.PARENTCONTACT.equals("1") && !checkGender.trim().equalsIgnoreCase(AppState.getInstance().getMemberGender().trim()) && (vp_obj.PROFILEDET.OTHERINFO != null && !vp_obj.PROFILEDET.OTHERINFO.HIGHLIGHTTYPE.equals("AM"))) {
                    profileName = vp_obj.PROFILEDET.PERSONALINFO.NAME;
                    prof_matriid.setVisibility(View.GONE);

                    if (profileName != null && profileName.length() > 30) {
                        StringBuilder tempgoldRight = new StringBuilder();
                        profileName = tempgoldRight.append(profileName.substring(0, 20)).append("..").toString();
                    }
                    if (VpCommonDet.mFromshortlistNotify) {
                        vp_parentContact.setVisibility(View.GONE);
                        vp_parentContactNew.setVisibility(View.GONE);
                    } else
                        vp_parentContactNew.setVisibility(View.VISIBLE);
                }
            }
            // The own profile shows the parent-contact view whenever PARENTCONTACT is "1".
            if (fromownprofile && vp_obj.PROFILEDET.CONTACTINFO != null && vp_obj.PROFILEDET.CONTACTINFO.PARENTCONTACT.equals("1")) {
                vp_parentContactNew.setVisibility(View.VISIBLE);
            }
            prof_name.setText(Constants.fromAppHtml(profileName));

            if (vp_obj.PROFILEDET.PHOTOINFO != null) {
                if (vp_obj.PROFILEDET.PHOTOINFO.PHOTOAVAILABLE.equals("Y")) {
                    photoavail = true;
                }
                // NodeCallFromApi 0 reads the THUMBIMG array and 1 reads the THUMBIMGSDET list.
                // The first entry becomes the thumbnail, so either must be non-empty when present.
                // Other values leave photocount and the URL as they were.
                if (((Integer) PreferenceStore.getInstance().get("NodeCallFromApi", 0)) == 0 && vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGS != null) {
                    photocount = vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGS.THUMBIMG.length;
                    vp_photourl_150X150 = vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGS.THUMBIMG[0];
                }
                else if (((Integer) PreferenceStore.getInstance().get("NodeCallFromApi", 0)) == 1 && vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGSDET != null) {
                    photocount = vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGSDET.size();
                    vp_photourl_150X150 = vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGSDET.get(0);
                }
                PhotoProtected = vp_obj.PROFILEDET.PHOTOINFO.PHOTOPROTECTED;
                nophotoflag = true;
                profileDetails.setVisibility(View.VISIBLE);

                trans.setImageDrawable(ContextCompat.getDrawable(Ainstance, R.drawable.vp_prof_bg_gradient));
                // On the own profile photocount comes from PHOTOCOUNT instead. The photo is
                // tappable only when it is above 0.
                if (fromownprofile) {
                    photocount = Integer.parseInt(vp_obj.PROFILEDET.PHOTOINFO.PHOTOCOUNT);
                    if (photocount > 0) {
                        FullProfPhoto.setEnabled(true);
                        profimage.setEnabled(true);
                        profPic.setEnabled(true);
                    } else {
                        FullProfPhoto.setEnabled(false);
                        profimage.setEnabled(false);
                        profPic.setEnabled(false);
                    }
                }
                FullProfDetails.setOnClickListener(this);
                FullProfDetails.setBackground(null);
                if (!fromDaily6) {
                    vp_photocount.setVisibility(View.VISIBLE);
                    photocountForDaily6.setVisibility(View.GONE);
                    if (vp_obj.PROFILEDET != null && vp_obj.PROFILEDET.PHOTOINFO != null && vp_obj.PROFILEDET.PHOTOINFO.PHOTOCOUNT != null)
                        vp_photocount.setText(Constants.fromAppHtml(vp_obj.PROFILEDET.PHOTOINFO.PHOTOCOUNT));
                } else {
                    vp_photocount.setVisibility(View.GONE);
                    photocountForDaily6.setVisibility(View.VISIBLE);
                    if (vp_obj.PROFILEDET != null && vp_obj.PROFILEDET.PHOTOINFO != null && vp_obj.PROFILEDET.PHOTOINFO.PHOTOCOUNT != null)
                        photocountForDaily6.setText(Constants.fromAppHtml(vp_obj.PROFILEDET.PHOTOINFO.PHOTOCOUNT));
                }
            }
            if (VpCommonDet.mFromshortlistNotify) {
                if (photoavail) {
                    shortlistedheader_photo.setVisibility(View.VISIBLE);
                } else {
                    shortlistedheader.setVisibility(View.VISIBLE);
                }
            }
            // With no PHOTOINFO every photo tap is removed first. Then FullProfPhoto and the
            // add-photo button are re-bound to callEnlargePhoto, so this order must stay.
            if (vp_obj.PROFILEDET.PHOTOINFO == null) {

                photoavail = false;
                profimage.setOnClickListener(null);
                profPic.setOnClickListener(null);
                enlphoto.setOnClickListener(null);
                FullProfDetails.setOnClickListener(null);
                if (fromownprofile) {
                    FullProfPhoto.setEnabled(false);
                    profimage.setEnabled(false);
                    profPic.setEnabled(false);
                }
                // isFemale or isMale means the viewed profile has the member's own gender. The
                // add-photo button is only for the opposite gender, with the sent icon when
                // PHOTOREQCOMSTATUS is 1 or 3.
                boolean isFemale = vp_obj.PROFILEDET.PERSONALINFO.GENDER.equalsIgnoreCase("Female") && AppState.getInstance().getMemberGender().equalsIgnoreCase("F");
                boolean isMale = vp_obj.PROFILEDET.PERSONALINFO.GENDER.equalsIgnoreCase("Male") && AppState.getInstance().getMemberGender().equalsIgnoreCase("M");
                if (!(isFemale || isMale)) {
                    if (vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY != null && (vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY.PHOTOREQCOMSTATUS == 1 || vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY.PHOTOREQCOMSTATUS == 3))
                        add_photo_button.setBackgroundResource(R.drawable.icn_request_sent);
                    add_photo_button.setVisibility(View.VISIBLE);
                }
                FullProfPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callEnlargePhoto();
                    }
                });
                add_photo_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callEnlargePhoto();
                    }
                });
                profimage.setBackgroundColor(Color.parseColor("#CCCCCC"));
                profPic.setVisibility(View.GONE);
                profimage.setVisibility(View.VISIBLE);
                if (AppState.getInstance().getMemberGender().equals("M"))
                    profimage.setImageDrawable(ContextCompat.getDrawable(getActivity().getApplicationContext(), R.drawable.female_card));
                else
                    profimage.setImageDrawable(ContextCompat.getDrawable(getActivity().getApplicationContext(), R.drawable.male_card));

                boolean gender_flag = checkGender.trim().equalsIgnoreCase(AppState.getInstance().getMemberGender().trim());
                // Later assignments win. pref_part_img always gets the opposite-gender avatar, but
                // profimage switches to the member's own gender for the own profile or a
                // same-gender profile.
                if (photourl == null || photourl.equalsIgnoreCase("")) {
                    if (AppState.getInstance().getMemberGender().equalsIgnoreCase("M")) {
                        pref_part_img.setImageDrawable(ContextCompat.getDrawable(Ainstance, R.drawable.add_photo_f_75x75_avatar));
                        profimage.setImageDrawable(ContextCompat.getDrawable(Ainstance, R.drawable.add_photo_f_75x75_avatar));
                    } else {
                        pref_part_img.setImageDrawable(ContextCompat.getDrawable(Ainstance, R.drawable.add_photo_m_75x75_avatar));
                        profimage.setImageDrawable(ContextCompat.getDrawable(Ainstance, R.drawable.add_photo_m_75x75_avatar));
                    }
                    if (fromownprofile) {
                        if (AppState.getInstance().getMemberGender().equalsIgnoreCase("M")) {
                            profimage.setImageDrawable(ContextCompat.getDrawable(Ainstance, R.drawable.add_photo_m_75x75_avatar));
                        } else if (AppState.getInstance().getMemberGender().equalsIgnoreCase("F")) {
                            profimage.setImageDrawable(ContextCompat.getDrawable(Ainstance, R.drawable.add_photo_f_75x75_avatar));
                        }
                    }
                    if (gender_flag) {
                        if (AppState.getInstance().getMemberGender().equalsIgnoreCase("M")) {
                            profimage.setImageDrawable(ContextCompat.getDrawable(Ainstance, R.drawable.add_photo_m_75x75_avatar));
                        } else if (AppState.getInstance().getMemberGender().equalsIgnoreCase("F")) {
                            profimage.setImageDrawable(ContextCompat.getDrawable(Ainstance, R.drawable.add_photo_f_75x75_avatar));
                        }
                    }
                }
            } else {
                // "C" shows "VISIBLE ON ACCEPTANCE" with no request button. "Y" removes every
                // photo tap, then shows "PHOTO PROTECTED" on the own profile or a request button
                // otherwise. Any other value hides the label. The photo is loaded below in every
                // case.
                if (PhotoProtected.equalsIgnoreCase("C") || PhotoProtected.equalsIgnoreCase("Y")) {
                    add_photo_button.setVisibility(View.GONE);
                    if (PhotoProtected.equalsIgnoreCase("C")) {
                        VP_PROTECT_VOA = "VISIBLE ON ACCEPTANCE";
                        blur_text.setText(VP_PROTECT_VOA);
                        blur_text.setVisibility(View.VISIBLE);
                        blur_text.setBackgroundColor(Color.parseColor("#23000000"));
                        request_photo_button.setVisibility(View.GONE);
                    } else if (PhotoProtected.equalsIgnoreCase("Y")) {
                        profimage.setOnClickListener(null);
                        profPic.setOnClickListener(null);
                        enlphoto.setOnClickListener(null);
                        FullProfDetails.setOnClickListener(null);
                        FullProfPhoto.setOnClickListener(null);
                        blur_text.setVisibility(View.GONE);
                        if (fromownprofile) {
                            VP_PROTECT_VOA = "PHOTO PROTECTED";
                            blur_text.setText(VP_PROTECT_VOA);
                            blur_text.setVisibility(View.VISIBLE);
                            blur_text.setBackgroundColor(Color.parseColor("#23000000"));
                        } else {
                            request_photo_button.setVisibility(View.VISIBLE);
                            request_photo_button.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    callEnlargePhoto();
                                }
                            });
                        }
                    }
                } else {
                    blur_text.setVisibility(View.GONE);
                }
                // Both listener methods return false, so Glide still puts the drawable into
                // profPic itself. The placeholder profimage is only hidden once a photo actually
                // arrives.
                Glide.with(getActivity().getApplicationContext()).load(vp_obj.PROFILEDET.PHOTOINFO.PHOTOURL).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        profimage.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }
                }).apply(new RequestOptions().skipMemoryCache(true).fitCenter()).into(profPic);
                // The same photo goes into pref_part_img. The relationship-manager popup copies
                // its bitmap from this view's drawing cache when opened.
                Constants.loadGlideImage(getActivity().getApplicationContext(), vp_obj.PROFILEDET.PHOTOINFO.PHOTOURL, pref_part_img, -1, -1, 1);
            }
            // runOnUiThread runs the call at once when already on the UI thread; otherwise it is
            // queued there.
            Ainstance.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new VpCommonDet().setFullDetails(getActivity(), fromDaily6, nophotoflag, FullProfDetails, trans, profimage);
                }
            });
            // The horoscope section is hidden for the same gender and in Daily6.
            if (checkGender.trim().equalsIgnoreCase(AppState.getInstance().getMemberGender().trim()) || fromDaily6)
                horo_total.setVisibility(View.GONE);

            if (vp_obj.PROFILEDET.HORODET != null && vp_obj.PROFILEDET.HORODET.HOROSCOPEAVAILABLE.equals("Y")) {

                if (!fromDaily6 && !checkGender.trim().equalsIgnoreCase(AppState.getInstance().getMemberGender().trim())) {
                    horo_total.setVisibility(View.GONE);

                    // new Handler() binds to the current thread's looper. The horoscope-match
                    // request (1267) therefore runs after this bind returns, not inside it.
                    Handler memeducdetHand = new Handler();
                    memeducdetHand.post(new Runnable() {
                        @Override
                        public void run() {
                            // The request carries the viewed profile's gender as M or F; anything
                            // but "Male" is sent as F.
                            if (vp_obj.PROFILEDET.PERSONALINFO.GENDER.equalsIgnoreCase("Male")) {
                                view_status = "M";
                            } else {
                                view_status = "F";
                            }
                            Bundle othervpBundle = new Bundle();
                            othervpBundle.putString("MatriId", profileMatriId);
                            othervpBundle.putString("viewprofilegender", view_status);
                            othervpBundle.putString("horoavilable", vp_obj.PROFILEDET.HORODET.HOROTYPE);
                            othervpBundle.putString("urlConstant", "horomatch");
                            new VpCommonDet().callVPService(othervpBundle, 1267, mListener);

                        }
                    });

                }

                Horo_Protected = vp_obj.PROFILEDET.HORODET.HOROSCOPEPROTECTED;
                Horo_Check = vp_obj.PROFILEDET.HORODET.HOROSCOPEAVAILABLE;
            } else {
                horo_progressview.setVisibility(View.GONE);
                tv_horo_vp_toview.setVisibility(View.GONE);
                tv_horo_upgrade_vp.setVisibility(View.GONE);
                // With no horoscope, the request button is offered except from a shortlist
                // notification, and Horo_Check becomes "NA".
                horo_paid_request_txt.setText(Ainstance.getResources().getString(R.string.request_horoscope).toUpperCase());
                horo_paid_request.setOnClickListener(this);
                if (!VpCommonDet.mFromshortlistNotify)
                    horo_paid_request.setVisibility(View.VISIBLE);
                Horo_Check = "NA";
            }

            // The own profile re-shows the horoscope section hidden above for the same gender. Its
            // button opens the horoscope with FROMOWNVIEW "1".
            if (fromownprofile && vp_obj.PROFILEDET.HORODET != null && vp_obj.PROFILEDET.HORODET.HOROSCOPEAVAILABLE.equals("Y")) {
                horo_total.setVisibility(View.VISIBLE);
                horo_paid_request.setVisibility(View.VISIBLE);
                horo_paid_request_txt.setText(Ainstance.getResources().getString(R.string.viewhoroscope));
                horo_paid_request.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(BmAppstate.getInstance().getContext(), HoroDialogActivity.class);
                        GlobalLoginState.matriId = profileMatriId.toUpperCase();
                        intent.putExtra("Member_Name", profileName);
                        intent.putExtra("MatriId", profileMatriId);
                        intent.putExtra("Horo_Check", vp_obj.PROFILEDET.HORODET.HOROSCOPEAVAILABLE);
                        intent.putExtra("Horo_Protected", vp_obj.PROFILEDET.HORODET.HOROSCOPEPROTECTED);
                        intent.putExtra("viewprofilegender", AppState.getInstance().getMemberGender());
                        intent.putExtra("horoavilable", vp_obj.PROFILEDET.HORODET.HOROTYPE);
                        intent.putExtra("FROMOWNVIEW", "1");
                        startActivity(intent);
                    }
                });
            }

            if (vp_obj.PROFILEDET.OTHERINFO != null) {
                // MUTUAL counts when "Y" or "YES" in any case; before API 23 the label's drawable
                // is recoloured white.
                if (vp_obj.PROFILEDET.OTHERINFO.MUTUAL != null && (vp_obj.PROFILEDET.OTHERINFO.MUTUAL.equalsIgnoreCase(
                        "Y") || vp_obj.PROFILEDET.OTHERINFO.MUTUAL.equalsIgnoreCase("YES"))) {
                    mutual_text.setVisibility(View.VISIBLE);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        setTextViewDrawableColor(mutual_text, R.color.white);
                    }
                } else
                    mutual_text.setVisibility(View.GONE);

                // Membership tag shown on the profile photo
                switch (vp_obj.PROFILEDET.OTHERINFO.HIGHLIGHTTYPE) {
                    case "CS":
                    case "CPM":
                    case "CP":
                    case "CA":
                    case "C":
                        membershipDetailsImg.setVisibility(View.VISIBLE);
                        if (vp_obj.PROFILEDET.LOCATIONINFO.NRITAG == 1)
                            membershipDetailsImg.setImageDrawable(ContextCompat.getDrawable(Ainstance, R.drawable.vp_tag_premium_nri));
                        else
                            membershipDetailsImg.setImageDrawable(ContextCompat.getDrawable(Ainstance, R.drawable.vp_tag_premium));
                        break;
                    // The assisted tag is swapped for its NRI version when NRITAG is 1. Only here
                    // can the relationship-manager icon appear, and only for the opposite gender
                    // outside Daily6.
                    case "AM":
                        membershipDetailsImg.setVisibility(View.VISIBLE);
                        membershipDetailsImg.setImageDrawable(ContextCompat.getDrawable(Ainstance, R.drawable.vp_tag_assisted));
                        if (vp_obj.PROFILEDET.LOCATIONINFO.NRITAG == 1)
                            membershipDetailsImg.setImageDrawable(ContextCompat.getDrawable(Ainstance, R.drawable.vp_tag_assisted_nri));
                        if (!checkGender.trim().equalsIgnoreCase(AppState.getInstance().getMemberGender().trim()) && !fromDaily6)
                            assist_visible_icon.setVisibility(View.VISIBLE);
                        break;
                    default:
                        membershipDetailsImg.setVisibility(View.GONE);
                        break;
                }

                // A missing shortlist flag counts as not shortlisted.
                vp_shortlist_check = vp_obj.PROFILEDET.OTHERINFO.PROFILESHORTLISTED;
                if (vp_shortlist_check == null)
                    vp_shortlist_check = "N";
                if (vp_shortlist_check != null) {
                    if (vp_shortlist_check.equals("Y")) {

                        vp_shortlist.setCompoundDrawablesWithIntrinsicBounds(R.drawable.vp_shortlisted, 0, 0, 0);// set left drawable
                        vp_shortlist.refreshDrawableState();
                        vp_shortlist.setText(getString(R.string.srch_basic_shortlisted));
                    } else {
                        vp_shortlist.setCompoundDrawablesWithIntrinsicBounds(R.drawable.vp_shortlist, 0, 0, 0);// set left drawable
                        vp_shortlist.refreshDrawableState();
                        vp_shortlist.setText(getString(R.string.srch_basic_shortlist));
                    }
                }
                vp_activity_tv.setOnClickListener(this);
                // ONLINESTATUS must be non-null here. Online sets VIEWID to this profile; offline
                // shows the trimmed last login instead.
                if (vp_obj.PROFILEDET.OTHERINFO.ONLINESTATUS.equals("Y")) {
                    vp_activity_tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.chat, 0, 0, 0);// set left drawable
                    vp_activity_tv.refreshDrawableState();
                    vp_obj.VIEWID = profileMatriId;
                } else {
                    String lastlogin = "";
                    if (vp_obj.PROFILEDET.OTHERINFO.LASTLOGIN != null)
                        lastlogin = vp_obj.PROFILEDET.OTHERINFO.LASTLOGIN.replaceAll("(Within last)", "");
                    vp_activity_tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.vp_chat_gray, 0, 0, 0);// set left drawable
                    vp_activity_tv.refreshDrawableState();
                    vp_activity_tv.setText(Constants.fromAppHtml(lastlogin));
                }

                if (vp_obj.PROFILEDET.OTHERINFO.RECENTTAG != null && vp_obj.PROFILEDET.OTHERINFO.RECENTTAG.equals("Y"))
                    txt_recentlyjoined.setVisibility(View.VISIBLE);
                else
                    txt_recentlyjoined.setVisibility(View.GONE);
            }
            // Communication
            if (vp_obj.PROFILEDET.COMMUNICATIONACTION != null) {
                // A COMINFOID other than "0" or empty means a communication exists. The
                // first-contact icons then give way to the secondary row, in its blocked or
                // unblocked form.
                COMINFOID = vp_obj.PROFILEDET.COMMUNICATIONACTION.COMINFOID;
                if (!COMINFOID.equals("0") && !vp_obj.PROFILEDET.COMMUNICATIONACTION.COMINFOID.equals("")) {
                    vp_subicons_container.setVisibility(View.GONE);
                    vp_subicons_unblock_container.setVisibility(View.GONE);
                    eipmsubflag = false;
                    if (!fromDaily6) {
                        vp_secsubicons.setVisibility(View.VISIBLE);
                        if (Block_Check != null && Block_Check.equalsIgnoreCase("Y")) {
                            blockLayoutChange();
                        } else {
                            unblockLayoutChange();
                        }
                    }
                } else {

                    if (!fromDaily6 && !checkGender.trim().equalsIgnoreCase(AppState.getInstance().getMemberGender().trim()) && !Block_Check.equalsIgnoreCase("Y")) {
                        vp_subicons_unblock_container.setVisibility(View.GONE);
                        vp_subicons_container.setVisibility(View.VISIBLE);
                    }
                    vp_secsubicons.setVisibility(View.GONE);
                    eipmsubflag = true;
                }
                if (vp_obj.PROFILEDET.COMMUNICATIONACTION.PRIMARYACTION != null) {
                    PRIMARYACTION = vp_obj.PROFILEDET.COMMUNICATIONACTION.PRIMARYACTION.ID;
                    // Id 0 hides the primary action. 18 appends a bold white asterisk after a
                    // leading space. Taps are wired only for unblocked profiles.
                    if (PRIMARYACTION == 0) {
                        vp_viewcmmn_primary_action.setVisibility(View.GONE);
                    } else if (PRIMARYACTION == 18) {
                        vp_viewcmmn_primary_action.setText(Html.fromHtml("&nbsp;" + vp_obj.PROFILEDET.COMMUNICATIONACTION.PRIMARYACTION.LABEL + " <font color=\"#ffffff\"><b>*</b></font>"));
                        if (!Block_Check.equalsIgnoreCase("Y")) {
                            vp_viewcmmn_primary_action.setOnClickListener(this);
                        }
                    } else {
                        vp_viewcmmn_primary_action.setText(Constants.fromAppHtml(vp_obj.PROFILEDET.COMMUNICATIONACTION.PRIMARYACTION.LABEL));
                        if (!Block_Check.equalsIgnoreCase("Y")) {
                            vp_viewcmmn_primary_action.setOnClickListener(this);
                        }
                    }
                }

                if (vp_obj.PROFILEDET.COMMUNICATIONACTION.THIRDACTION != null) {
                    // Only the first entry of THIRDACTION and SECONDARYACTION is used, so each
                    // list must be non-empty when present.
                    THIRDACTION = vp_obj.PROFILEDET.COMMUNICATIONACTION.THIRDACTION.get(0).ID;
                    if (THIRDACTION == 0)
                        vp_viewcmmn_request_action.setVisibility(View.GONE);
                    else {
                        vp_viewcmmn_request_action.setVisibility(View.VISIBLE);
                        vp_viewcmmn_request_action.setOnClickListener(this);
                    }
                }

                if (vp_obj.PROFILEDET.COMMUNICATIONACTION.SECONDARYACTION != null) {
                    SECONDARYACTION = vp_obj.PROFILEDET.COMMUNICATIONACTION.SECONDARYACTION.get(0).ID;
                    if (SECONDARYACTION == 0)
                        vp_viewcmmn_secondary_action.setVisibility(View.GONE);
                    else if (SECONDARYACTION == 13) {
                        vp_viewcmmn_secondary_action.setText(Html.fromHtml(vp_obj.PROFILEDET.COMMUNICATIONACTION.SECONDARYACTION.get(0).LABEL + " <font color=\"#ffffff\"><b>*</b></font>"));
                        vp_viewcmmn_secondary_action.setOnClickListener(this);
                    } else {
                        vp_viewcmmn_secondary_action.setVisibility(View.VISIBLE);
                        vp_viewcmmn_secondary_action.setText(Constants.fromAppHtml(vp_obj.PROFILEDET.COMMUNICATIONACTION.SECONDARYACTION.get(0).LABEL));
                        vp_viewcmmn_secondary_action.setOnClickListener(this);

                    }
                } else
                    vp_viewcmmn_secondary_action.setVisibility(View.GONE);

                // These secondary ids are shown in the subtitle colour.
                if (SECONDARYACTION == 4 || SECONDARYACTION == 5 || SECONDARYACTION == 11 || SECONDARYACTION == 1203 || SECONDARYACTION == 1207 || SECONDARYACTION == 32 || SECONDARYACTION == 33)
                    vp_viewcmmn_secondary_action.setTextColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.mat_font_subtitle));

                // Both calls read PRIMARYACTION and SECONDARYACTION.get(0) unguarded, so both must
                // be present whenever COMMUNICATIONACTION is.
                VpCommonDet.instanceOf().setPrimarySecondaryActionIcon(getActivity(), PRIMARYACTION, vp_obj.PROFILEDET.COMMUNICATIONACTION.PRIMARYACTION.LABEL, vp_viewcmmn_primary_action, 1);
                VpCommonDet.instanceOf().setPrimarySecondaryActionIcon(getActivity(), SECONDARYACTION, vp_obj.PROFILEDET.COMMUNICATIONACTION.SECONDARYACTION.get(0).LABEL, vp_viewcmmn_secondary_action, 2);

                if (vp_obj.PROFILEDET.COMMUNICATIONACTION.ACTIONCONTENT != null)
                    COMM_MSG = vp_obj.PROFILEDET.COMMUNICATIONACTION.ACTIONCONTENT;
                if (vp_obj.PROFILEDET.COMMUNICATIONACTION.COMMUNICATIONDATE != null)
                    COMM_DATE = vp_obj.PROFILEDET.COMMUNICATIONACTION.COMMUNICATIONDATE;

                // ACTIONTYPE 1 shows the received arrow, 2 and 3 the green up arrow, and 4 the red
                // down arrow; other values keep the current icon.
                if (vp_obj.PROFILEDET.COMMUNICATIONACTION.ACTIONTYPE == 1)
                    conType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.arrow_received, 0, 0, 0);
                else if (vp_obj.PROFILEDET.COMMUNICATIONACTION.ACTIONTYPE == 2)
                    conType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.up_arrow_green, 0, 0, 0);
                else if (vp_obj.PROFILEDET.COMMUNICATIONACTION.ACTIONTYPE == 3)
                    conType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.up_arrow_green, 0, 0, 0);
                else if (vp_obj.PROFILEDET.COMMUNICATIONACTION.ACTIONTYPE == 4)
                    conType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.down_arrow_red, 0, 0, 0);

                conType.setText(Constants.fromAppHtml(vp_obj.PROFILEDET.COMMUNICATIONACTION.ACTIONTAG.trim()));

                // For a personalised message, "read message" opens the full text. The inline
                // preview below may hide this button again.
                if (vp_obj.PROFILEDET.COMMUNICATIONACTION.ACTIONTAG.equals("Personalised Message") && vp_obj.PROFILEDET.COMMUNICATIONACTION.ACTIONCONTENT != null) {
                    vp_viewcmmn_pending_action.setVisibility(View.VISIBLE);
                    vp_viewcmmn_pending_action.setText(Ainstance.getResources().getString(R.string.read_message));
                    vp_viewcmmn_pending_action.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AlertDialog.Builder alert = new AlertDialog.Builder(ViewProfileFragment.this.getActivity());
                            alert.setMessage(Constants.fromAppHtml(vp_obj.PROFILEDET.COMMUNICATIONACTION.ACTIONCONTENT));
                            alert.setPositiveButton("OK",null);
                            alert.show();
                        }
                    });
                }

                // For these COMTYPE values with message content, the message shows as an inline
                // preview instead of the pending-action button.
                if (vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY != null) {
                    if ((vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY.COMTYPE == 1 || vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY.COMTYPE == 2 ||
                            vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY.COMTYPE == 167 || vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY.COMTYPE == 168 ||
                            vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY.COMTYPE == 4 || vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY.COMTYPE == 3 ||
                            vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY.COMTYPE == 5 || vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY.COMTYPE == 6 ||
                            vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY.COMTYPE == 15 || vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY.COMTYPE == 16) &&
                            (vp_obj.PROFILEDET.COMMUNICATIONACTION.ACTIONCONTENT != null)) {
                        vp_viewcmmn_pending_action.setVisibility(View.GONE);
                        read_message_action.setVisibility(View.VISIBLE);

                        read_message_action.setTextColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.mat_font_subtitle));

                        // The preview drops newlines and "<br>". Over 35 characters it is cut to
                        // 35 and wrapped as ` "` + text + the "more" string; shorter messages are
                        // set as plain text without fromAppHtml.
                        String commType = vp_obj.PROFILEDET.COMMUNICATIONACTION.ACTIONCONTENT;
                        if (commType.contains("\n") || vp_obj.PROFILEDET.COMMUNICATIONACTION.ACTIONCONTENT.contains("<br>")) {
                            commType = commType.replaceAll("\n", "").replaceAll("<br>", "");
                        }
                        if (commType.length() > 35){
                            read_message_action.setText(Constants.fromAppHtml(" \"" + commType.substring(0, 35) + Ainstance.getResources().getString(R.string.inbox_more_read)));
                        }
                        else {
                            read_message_action.setText(commType);
                        }

                        // A "changed your mind?" reply gets no click action
                        if (!vp_obj.PROFILEDET.COMMUNICATIONACTION.ACTIONCONTENT.equalsIgnoreCase("changed your mind?")) {
                            read_message_action.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // This re-reads PRIMARYACTION into the field on every tap. Ids
                                    // 2 and 40 open ReplyView for result 1333; every other id just
                                    // shows the message in a dialog.
                                    if (vp_obj.PROFILEDET.COMMUNICATIONACTION.PRIMARYACTION != null) {
                                        PRIMARYACTION = vp_obj.PROFILEDET.COMMUNICATIONACTION.PRIMARYACTION.ID;
                                        if (PRIMARYACTION == 2 || PRIMARYACTION == 40) {
                                            Bundle ICEBreakerbundle = new Bundle();
                                            ICEBreakerbundle.putString("BUNDLEDATA", jsonInString);
                                            Intent viewReplyMsgIntnt = new Intent(BmAppstate.getInstance().getContext(), ReplyView.class);
                                            viewReplyMsgIntnt.putExtra("MEMBERNAME", vp_obj.PROFILEDET.PERSONALINFO.NAME);
                                            viewReplyMsgIntnt.putExtra("MEMBERID", profileMatriId);
                                            viewReplyMsgIntnt.putExtra("FROMVIEWPROFILE", (byte) 1);
                                            viewReplyMsgIntnt.putExtra("BUNDLESTRING", ICEBreakerbundle);
                                            viewReplyMsgIntnt.putExtra("MEMBERMESSAGE", vp_obj.PROFILEDET.COMMUNICATIONACTION.ACTIONCONTENT);
                                            // The photo source follows NodeCallFromApi as at bind
                                            // time. memPhotoUrl keeps its earlier value when
                                            // neither branch matches, and the extra is sent only
                                            // when non-empty.
                                            if (((Integer) new PreferenceStore().get("NodeCallFromApi", 0)) == 0 && vp_obj.PROFILEDET.PHOTOINFO != null && vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGS != null)
                                                memPhotoUrl = vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGS.THUMBIMG[0];
                                            else if (((Integer) new PreferenceStore().get("NodeCallFromApi", 0)) == 1 && vp_obj.PROFILEDET.PHOTOINFO != null && vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGSDET != null)
                                                memPhotoUrl = vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGSDET.get(0);
                                            if (memPhotoUrl != null) {
                                                if (memPhotoUrl.length() > 0) {
                                                    viewReplyMsgIntnt.putExtra("MEMBERPHOTO", memPhotoUrl);
                                                }
                                            }
                                            startActivityForResult(viewReplyMsgIntnt, 1333);
                                            getActivity().overridePendingTransition(R.anim.left_right, R.anim.right_left);

                                        } else {
                                            AlertDialog.Builder dialog_Builder = new AlertDialog.Builder(getActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert);
                                            dialog_Builder.setMessage(Constants.fromAppHtml(vp_obj.PROFILEDET.COMMUNICATIONACTION.ACTIONCONTENT));
                                            dialog_Builder.setPositiveButton("OK", null);
                                            AlertDialog dialog = dialog_Builder.show();
                                            TextView msg = (TextView) dialog.findViewById(android.R.id.message);
                                            // From API 26 the message is selectable. Older
                                            // versions instead make phone numbers tappable through
                                            // Linkify and LinkMovementMethod.
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                                msg.setTextIsSelectable(true);
                                            } else {
                                                msg.setMovementMethod(LinkMovementMethod.getInstance());
                                                Linkify.addLinks(msg, Linkify.PHONE_NUMBERS);
                                            }

                                        }
                                    } else {
                                        AlertDialog.Builder dialog_Builder = new AlertDialog.Builder(getActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert);
                                        dialog_Builder.setMessage(Constants.fromAppHtml(vp_obj.PROFILEDET.COMMUNICATIONACTION.ACTIONCONTENT));
                                        dialog_Builder.setPositiveButton("OK", null);
                                        AlertDialog dialog = dialog_Builder.show();
                                        TextView msg = (TextView) dialog.findViewById(android.R.id.message);
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                            msg.setTextIsSelectable(true);
                                        } else {
                                            msg.setMovementMethod(LinkMovementMethod.getInstance());
                                            Linkify.addLinks(msg, Linkify.PHONE_NUMBERS);
                                        }

                                    }
                                }
                            });
                        }
                    }
                }

                conDesc.setText(Constants.fromAppHtml(vp_obj.PROFILEDET.COMMUNICATIONACTION.ACTIONHEADING));
                conDate.setText(Constants.fromAppHtml(VpCommonDet.instanceOf().formatDate(vp_obj.PROFILEDET.COMMUNICATIONACTION.COMMUNICATIONDATE)));
                // TOTALACTION counts the shown conversation too. TOTALACTION 3 gives "+2 more
                // conversations", 2 gives "+1 more conversation", and 1 or 0 adds nothing.
                int dynamiccount = (vp_obj.PROFILEDET.COMMUNICATIONACTION.TOTALACTION - 1);
                if (dynamiccount > 0) {
                    if (dynamiccount == 1)
                        vp_viewcmmn_pending_action.setText(Constants.fromAppHtml("+" + dynamiccount + " " + Ainstance.getResources()
                                .getString(R.string.more_conversation)));
                    else
                        vp_viewcmmn_pending_action.setText(Constants.fromAppHtml("+" + dynamiccount + " " + Ainstance.getResources()
                                .getString(R.string.more_conversations)));
                    // When there are more conversations, this text and the click listener replace
                    // the "read message" text and listener set for personalised messages above.
                    vp_viewcmmn_pending_action.setVisibility(View.VISIBLE);

                    vp_viewcmmn_pending_action.setOnClickListener(this);
                }
            }
            if (vp_obj.PROFILEDET.PARTPREFMATCH != null) {
                // The match line reads MATCHCOUNT/TOTALMATCHCOUNT, for example 7/10, followed by a
                // wording picked by the viewed profile's gender.
                int counlength = vp_obj.PROFILEDET.PARTPREFMATCH.TOTALMATCHCOUNT;
                int testCount = vp_obj.PROFILEDET.PARTPREFMATCH.MATCHCOUNT;

                String gender = vp_obj.PROFILEDET.PERSONALINFO.GENDER.equals("Male") ? Ainstance.getResources().getString(R.string.vp_profile_pp_match_pref_txt_m) : Ainstance.getResources().getString(R.string.vp_profile_pp_match_pref_txt_f);

                part_pref_match_txt.setText(Constants.fromAppHtml(Ainstance.getResources()
                        .getString(R.string.vp_profile_pp_match_pref_txt) + "<br/>" +
                        "<font color=#4ab883><b>" + testCount + "/" + counlength + "</b></font><br/>" + gender));
                part_pref_match_txt.setTypeface(Typeface.create("sans-serif-regular", Typeface.NORMAL));
                boolean disc_flag;
                if (vp_obj.PROFILEDET.OTHERINFO != null && vp_obj.PROFILEDET.OTHERINFO.HIGHLIGHTTYPE.equals("AM"))
                    disc_flag = false;
                else
                    disc_flag = true;

                boolean gender_flag = checkGender.trim().equalsIgnoreCase(AppState.getInstance().getMemberGender().trim());

                if (disc_flag == true) {
                    // The score shows only above 75 (76 shows, 75 does not) and never for the same
                    // gender. The bar takes the rounded value, the text the raw one. For AM
                    // profiles score_parent is left as it is.
                    if (vp_obj.PROFILEDET.PARTPREFMATCH.MATCHSCORE > 75 && gender_flag == false) {
                        score_parent.setVisibility(View.VISIBLE);
                        score_progressbar.setProgress(Math.round(vp_obj.PROFILEDET.PARTPREFMATCH.MATCHSCORE));
                        String percent = vp_obj.PROFILEDET.PARTPREFMATCH.MATCHSCORE + "%";
                        score_text.setText(percent);
                    } else
                        score_parent.setVisibility(View.GONE);
                }

                if (checkGender.trim().equalsIgnoreCase(AppState.getInstance().getMemberGender().trim()))
                    partner_details.setVisibility(View.GONE);
            }
            // When PERSONALINFO exists, constructViewProfile fills the personal table twice, with
            // 1 and then 2.
            if (vp_obj.PROFILEDET.PERSONALINFO != null)
                ViewProfileUtil.getInstance().constructViewProfile(getActivity(), 1, vp_obj, viewprofile_personalinfo, mVPListener);
            if (vp_obj.PROFILEDET.PERSONALINFO != null)
                ViewProfileUtil.getInstance().constructViewProfile(getActivity(), 2, vp_obj, viewprofile_personalinfo, mVPListener);
            else
                ViewProfileUtil.getInstance().ConstructNotSpecified(getActivity(), viewprofile_personalinfo);


            if (vp_obj.PROFILEDET.RELIGIOUSINFO != null)
                ViewProfileUtil.getInstance().constructViewProfile(getActivity(), 3, vp_obj,
                        viewprofile_religiousinfo, mVPListener);
            else
                ViewProfileUtil.getInstance().ConstructNotSpecified(getActivity(), viewprofile_religiousinfo);

            if (vp_obj.PROFILEDET.PROFESSIONALINFO != null)
                ViewProfileUtil.getInstance().constructViewProfile(getActivity(), 5, vp_obj,
                        viewprofile_professionalinfo, mVPListener);
            else
                ViewProfileUtil.getInstance().ConstructNotSpecified(getActivity(), viewprofile_professionalinfo);

            if (vp_obj.PROFILEDET.LOCATIONINFO != null)
                ViewProfileUtil.getInstance().constructViewProfile(getActivity(), 4, vp_obj,
                        viewprofile_locationinfo, mVPListener);
            else
                ViewProfileUtil.getInstance().ConstructNotSpecified(getActivity(), viewprofile_locationinfo);

            if (vp_obj.PROFILEDET.FAMILYINFO != null) {
                String show_aboutFMLY_PREF = ((String) PreferenceStore.getInstance("RememberPassword").get("AboutFamily", "0"));

                String aboutfamilyDetail = vp_obj.PROFILEDET.FAMILYINFO.ABOUTFAMILY;

                // Family text is shown and blurred (unless previewing) while the AboutFamily
                // preference is "0" or "not specified". When the preference holds real text it is
                // shown unblurred.
                if (aboutfamilyDetail != null && !Constants.fromAppHtml(aboutfamilyDetail).toString().equalsIgnoreCase(getResources().getString(R.string.tv_vp_not_specified)) && (Constants.fromAppHtml(show_aboutFMLY_PREF).toString().equalsIgnoreCase(getResources().getString(R.string.tv_vp_not_specified)) || show_aboutFMLY_PREF.equals("0"))) {
                    abt_my_fmly.setText(Constants.fromAppHtml(vp_obj.PROFILEDET.FAMILYINFO.ABOUTFAMILY));
                    if (!OwnProfileEdit.frompreview)
                        enableBlur();
                } else if (aboutfamilyDetail != null && !Constants.fromAppHtml(aboutfamilyDetail).toString().equalsIgnoreCase(getResources().getString(R.string.tv_vp_not_specified)) &&show_aboutFMLY_PREF != null && !Constants.fromAppHtml(show_aboutFMLY_PREF).toString().equalsIgnoreCase(getResources().getString(R.string.tv_vp_not_specified)) && !show_aboutFMLY_PREF.equals("0")) {
                    abt_my_fmly.setText(Constants.fromAppHtml(vp_obj.PROFILEDET.FAMILYINFO.ABOUTFAMILY));

                } else {
                    abt_fmly_det_tv.setVisibility(View.VISIBLE);
                    abt_fmly_tv.setVisibility(View.VISIBLE);
                    abt_my_fmly.setText("");
                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // txt is never added to a layout; it only builds the text copied into
                    // abt_my_fmly.
                    TextView txt = new TextView(getActivity());
                    txt.setLayoutParams(params);
                    boolean isFemale = vp_obj.PROFILEDET.PERSONALINFO.GENDER.equalsIgnoreCase("Female") && AppState.getInstance().getMemberGender().equalsIgnoreCase("F");
                    boolean isMale = vp_obj.PROFILEDET.PERSONALINFO.GENDER.equalsIgnoreCase("Male") && AppState.getInstance().getMemberGender().equalsIgnoreCase("M");
                    if ((isFemale || isMale)) {
                        abt_fmly_det_tv.setVisibility(View.GONE);
                        abt_fmly_tv.setVisibility(View.GONE);
                    } else if (vp_obj.PROFILEDET.REQUESTINFO != null) {
                        if (vp_obj.PROFILEDET.REQUESTINFO.ABOUTFAMILYREQUEST != null && vp_obj.PROFILEDET.REQUESTINFO.ABOUTFAMILYREQUEST.equals("1")) {
                            txt.setText(R.string.sent_request_vp);
                        } else {
                            txt.setText(Constants.fromAppHtml(getResources().getString(R.string.send_request_vp)));
                            txt.setTypeface(Typeface.create("sans-serif-regular", Typeface.NORMAL));
                       }
                        abt_my_fmly.setText(txt.getText());
                        abt_my_fmly.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The tap acts only while the text still equals send_request_vp
                                // without markup, so a sent request cannot be sent again.
                                if (abt_my_fmly.getText().toString().equalsIgnoreCase(
                                        Html.fromHtml(ViewProfileFragment.this.getString(
                                                R.string.send_request_vp)).toString())) {
                                    InvokeRequestDialog(Constants.fromAppHtml(getString(R.string.family_request_sent)).toString(),
                                            "11", abt_my_fmly);
                                }
                            }
                        });

                    } else {
                        abt_fmly_det_tv.setVisibility(View.GONE);
                        abt_fmly_tv.setVisibility(View.GONE);
                    }
                }
                if (vp_obj.PROFILEDET.FAMILYINFO.ABOUTFAMILYTITLE != null) {
                    my_fmly_title.setText(Constants.fromAppHtml(vp_obj.PROFILEDET.FAMILYINFO.ABOUTFAMILYTITLE));
                }
                ViewProfileUtil.getInstance().constructViewProfile(getActivity(), 6, vp_obj,
                        viewprofile_familyinfo, mVPListener);

            } else {
                ViewProfileUtil.getInstance().ConstructNotSpecified(getActivity(), viewprofile_familyinfo);
                viewprofile_familyinfo.setVisibility(View.GONE);
                fmly_det_tv.setVisibility(View.GONE);
                abt_fmly_det_tv.setVisibility(View.GONE);
                abt_fmly_tv.setVisibility(View.GONE);
            }

            if (vp_obj.PROFILEDET.HOBBIESINFO != null)
                ViewProfileUtil.getInstance().constructViewProfile(getActivity(), 11, vp_obj,
                        viewprofile_hobbiesinfo, mVPListener);
            else {
                ViewProfileUtil.getInstance().ConstructNotSpecified(getActivity(), viewprofile_hobbiesinfo);
                viewprofile_hobbiesinfo.setVisibility(View.GONE);
                hoby_int_tv.setVisibility(View.GONE);
            }
            if (vp_obj.PROFILEDET.MEMBERPREF != null) {

                TableLayout partpref_basic_details = this.view.findViewById(R.id.part_pref_bas_det_DisplayLayout);
                ViewProfileUtil.getInstance().constructViewProfile(getActivity(), 7, vp_obj,
                        partpref_basic_details, mVPListener);

                TableLayout partpref_reg_info = this.view.findViewById(R.id.part_pref_reg_info_DisplayLayout);
                ViewProfileUtil.getInstance().constructViewProfile(getActivity(), 8, vp_obj,
                        partpref_reg_info, mVPListener);

                TableLayout partpref_prof_info = this.view.findViewById(R.id.part_pref_prof_info_DisplayLayout);
                ViewProfileUtil.getInstance().constructViewProfile(getActivity(), 9, vp_obj,
                        partpref_prof_info, mVPListener);

                TableLayout partpref_loc_info = this.view.findViewById(R.id.part_pref_loc_info_DisplayLayout);
                ViewProfileUtil.getInstance().constructViewProfile(getActivity(), 10, vp_obj,
                        partpref_loc_info, mVPListener);

                if (vp_obj.PROFILEDET.MEMBERPREF.PARTNERDESCLABEL != null) {
                    vp_pp_part_des_title.setText(Constants.fromAppHtml(vp_obj.PROFILEDET.MEMBERPREF.PARTNERDESCLABEL));
                }
                // The partner description is hidden when missing or equal to the "not specified"
                // text.
                if (vp_obj.PROFILEDET.MEMBERPREF.PARTNERDESCRIPTION != null && !vp_obj.PROFILEDET.MEMBERPREF.PARTNERDESCRIPTION.equalsIgnoreCase(getResources().getString(R.string.tv_vp_not_specified))) {
                    vp_pp_part_des_det_tv.setText(Constants.fromAppHtml(vp_obj.PROFILEDET.MEMBERPREF.PARTNERDESCRIPTION));
                } else {
                    vp_pp_part_des_tv = view.findViewById(R.id.vp_pp_part_des_tv);
                    LinearLayout vp_pp_part_des_det_DisplayLayout = view.findViewById(R.id.vp_pp_part_des_det_DisplayLayout);
                    vp_pp_part_des_det_DisplayLayout.setVisibility(View.GONE);
                    vp_pp_part_des_tv.setVisibility(View.GONE);

                }
            } else {
                LinearLayout vp_partpref_total_layout = this.view.findViewById(R.id.vp_partpref_total_layout);
                vp_partpref_total_layout.setVisibility(View.GONE);
            }
            vp_ProgressBar.setVisibility(View.GONE);
            vp_ProgressBar_daily6.setVisibility(View.GONE);
            // MAILER_INVOKE_TYPE is reset to 0 before acting, so each request fires once. 100
            // sends mail for free members; 101 runs communication 30 for paid members.
            if (AppState.getInstance().MAILER_INVOKE_TYPE == 100) {
                AppState.getInstance().MAILER_INVOKE_TYPE = 0;
                if (AppState.getInstance().getMemberType().equals("F")) {
                    callExpressSendMail();
                }
            } else if (AppState.getInstance().MAILER_INVOKE_TYPE == 101) {
                AppState.getInstance().MAILER_INVOKE_TYPE = 0;
                if (!AppState.getInstance().getMemberType().equals("F")) {
                    COMMUNICATION_ID = 30;
                    ChooseAction();
                }
            }
            // Blocked profiles get the unblock container, overriding what was hidden above.
            if (Block_Check != null && Block_Check.equalsIgnoreCase("Y")) {
                vp_subicons_unblock_container.setVisibility(View.VISIBLE);
                tv_vp_innerlay_int_unblock_sub.setGravity(Gravity.CENTER);
                tv_vp_innerlay_int_unblock_sub.setOnClickListener(this);
            }

            // The accept banner rotates with PREF_TOTAL_LAUNCH_COUNT % 3. With 7 launches the mail
            // banner (1) shows, with 8 the upgrade offer (2), and with 9 the default upgrade
            // banner (0). It is only for free members, outside Daily6, on unblocked profiles.
            if (AppState.getInstance().getMemberType().equals("F") && !fromDaily6 && !Block_Check.equalsIgnoreCase("Y")) {

                int acceptcount = 0;

                int temp = (Integer) PreferenceStore.getInstance().get("PREF_TOTAL_LAUNCH_COUNT", 0);

                acceptcount = temp % 3;

                // Both checks force the default banner (0) when ACCEPTPROFILES is missing or has
                // an empty ACCEPTID or ACCEPTNAME. The banner branches below read ACCEPTPROFILES
                // unguarded, so this must stay before them.
                if (vp_obj.PROFILEDET.ACCEPTPROFILES == null || vp_obj.PROFILEDET.ACCEPTPROFILES.ACCEPTID.equals("") || vp_obj.PROFILEDET.ACCEPTPROFILES.ACCEPTNAME == null || vp_obj.PROFILEDET.ACCEPTPROFILES.ACCEPTNAME.equals(""))
                    acceptcount = 0;
                if (vp_obj.PROFILEDET.ACCEPTPROFILES != null && (vp_obj.PROFILEDET.ACCEPTPROFILES.ACCEPTNAME == null || vp_obj.PROFILEDET.ACCEPTPROFILES.ACCEPTNAME.equals("") || vp_obj.PROFILEDET.ACCEPTPROFILES.ACCEPTID.equals("")))
                    acceptcount = 0;

                // Set when the accepted-member banner is shown and its photo has to be loaded
                boolean showAcceptBanner;
                if (acceptcount == 1 && !VpCommonDet.mFromshortlistNotify) {
                    vp_vsm_already_paid_user.setVisibility(View.GONE);
                    // The accept banner is made visible only for the opposite gender, but its
                    // texts and listeners are set regardless.
                    if (!AppState.getInstance().getMemberGender().equals(vp_obj.PROFILEDET.PERSONALINFO.GENDER.substring(0, 1)))
                        vp_vsm_already_paid_user1.setVisibility(View.VISIBLE);
                    vp_vsm_already_paid_user1.setBackgroundColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.bm_gray));
                    // ACCEPTBY 0 shows the accept-mail wording; any other value uses the upgrade
                    // wording with her or him by the member's gender.
                    if (vp_obj.PROFILEDET.ACCEPTPROFILES.ACCEPTBY == 0) {
                        mail_or_upgrade_text.setText(vp_obj.PROFILEDET.ACCEPTPROFILES.ACCEPTNAME + " " + getResources().getString(R.string.accept_mail_text));
                    } else {
                        String msg = getResources().getString(R.string.accept_upgrade_textme, vp_obj.PROFILEDET.ACCEPTPROFILES.ACCEPTNAME);
                        if (AppState.getInstance().getMemberGender().equalsIgnoreCase("M")) {
                            msg = msg + " " + getResources().getString(R.string.viewprofile_contact_her);
                        } else {
                            msg = msg + " " + getResources().getString(R.string.viewprofile_contact_him);
                        }

                        mail_or_upgrade_text.setText(msg);
                    }
                    // A MAILTOMESSAGE preference of 1 switches the button label to the message
                    // wording.
                    mail_to_message = (Integer) PreferenceStore.getInstance().get("MAILTOMESSAGE", 0);
                    if (mail_to_message == 1) {
                        sendmail_or_upgrade.setText(getResources().getString(R.string.mail_to_message_text));
                    } else {
                        sendmail_or_upgrade.setText(getResources().getString(R.string.srch_basic_mail));
                    }
                    sendmail_or_upgrade.setBackground(ContextCompat.getDrawable(getActivity().getApplicationContext(), R.drawable.interest_drawablegreen));
                    mail_or_upgrade_text.setTextColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.bm_black));
                    accpt_mem_viewprofile_text.setTextColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.bm_black));
                    sendmail_or_upgrade.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icn_msg, 0, 0, 0);
                    vp_vsm_already_paid_user1_child1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            GAVariables.EVENT_PRE_ACTION = "VPEIacceptBanner";
                            String touser = vp_obj.PROFILEDET.ACCEPTPROFILES.ACCEPTID;
                            boolean callfromactivity = false;
                            if (Ainstance instanceof ViewProfileActivity) callfromactivity = true;
                            new VpCommonDet().ViewProfileCall(ViewProfileFragment.this.getActivity(), touser, vp_obj.PROFILEDET.ACCEPTPROFILES.ACCEPTNAME, accpt_mem_img, callfromactivity);
                        }
                    });

                    vp_vsm_already_paid_user1_child2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            AnalyticsManager.sendEvent("PM", "VPBottom", "new");
                            Intent intent = new Intent(BmAppstate.getInstance().getContext(), UpgradeMain.class);
                            intent.putExtra("IntermediateCall", 1);
                            intent.putExtra("source", "47");
                            // The upgrade screen receives the compressed accepted-member photo and
                            // name with source 47.
                            intent.putExtras(Config.getInstance().CompressImage(accpt_mem_img)).
                                    putExtra("Member_Name", vp_obj.PROFILEDET.ACCEPTPROFILES.ACCEPTNAME);
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.anim_window_in, R.anim.anim_window_out);
                        }
                    });
                    showAcceptBanner = true;
                } else if (acceptcount == 2 && !VpCommonDet.mFromshortlistNotify) {
                    vp_vsm_already_paid_user.setVisibility(View.GONE);
                    if (!AppState.getInstance().getMemberGender().equals(vp_obj.PROFILEDET.PERSONALINFO.GENDER.substring(0, 1)))
                        vp_vsm_already_paid_user1.setVisibility(View.VISIBLE);
                    vp_vsm_already_paid_user1.setBackgroundColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.pmnt_offer_banner));
                    if (vp_obj.PROFILEDET.ACCEPTPROFILES.ACCEPTBY == 0) {
                        String female = "";
                        if (AppState.getInstance().getMemberGender().equalsIgnoreCase("M")) {
                            female = getResources().getString(R.string.viewprofile_accept_gender_her);
                        } else {
                            female = getResources().getString(R.string.viewprofile_accept_gender_him);
                        }
                        String mailupgradetxt_string = String.format(getResources().getString(R.string.accept_upgrade_text), vp_obj.PROFILEDET.ACCEPTPROFILES.ACCEPTNAME, female);
                        String go_premium = getResources().getString(R.string.go_premium);
                        mail_or_upgrade_text.setText(mailupgradetxt_string + go_premium);
                    } else {
                        String msg = getResources().getString(R.string.accept_upgrade_textme, vp_obj.PROFILEDET.ACCEPTPROFILES.ACCEPTNAME);
                        if (AppState.getInstance().getMemberGender().equalsIgnoreCase("M")) {
                            msg = msg + getResources().getString(R.string.viewprofile_contact_her);

                        } else {
                            msg = msg + getResources().getString(R.string.viewprofile_contact_him);

                        }

                        mail_or_upgrade_text.setText(msg);
                    }
                    mail_or_upgrade_text.setGravity(Gravity.CENTER);
                    sendmail_or_upgrade.setText(getResources().getString(R.string.upgrade_now));
                    sendmail_or_upgrade.setCompoundDrawablesWithIntrinsicBounds(R.drawable.upgrade_button_crown_vsm, 0, 0, 0);
                    vp_vsm_already_paid_user1_child1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String touser = vp_obj.PROFILEDET.ACCEPTPROFILES.ACCEPTID;
                            boolean callfromactivity = false;
                            if (Ainstance instanceof ViewProfileActivity) callfromactivity = true;
                            new VpCommonDet().ViewProfileCall(ViewProfileFragment.this.getActivity(), touser, vp_obj.PROFILEDET.ACCEPTPROFILES.ACCEPTNAME, accpt_mem_img, callfromactivity);
                        }
                    });

                    vp_vsm_already_paid_user1_child2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AnalyticsManager.sendEvent("UpgradePromoBanner", "EIAcceptPromo/VPBottom", "Clicked");
                            Intent intent = new Intent(BmAppstate.getInstance().getContext(), UpgradeMain.class);
                            intent.putExtra("IntermediateCall", 1);
                            intent.putExtra("source", "47");
                            intent.putExtras(Config.getInstance().CompressImage(accpt_mem_img)).
                                    putExtra("Member_Name", vp_obj.PROFILEDET.ACCEPTPROFILES.ACCEPTNAME);
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.anim_window_in, R.anim.anim_window_out);

                        }
                    });
                    showAcceptBanner = true;
                } else {
                    vp_vsm_already_paid_user1.setVisibility(View.GONE);
                    // The default upgrade banner needs the opposite gender, not the own profile,
                    // and LIKEDSTATUS 0 or no SKIPPRIVACY. Its listener is set either way.
                    if (!AppState.getInstance().getMemberGender().equals(vp_obj.PROFILEDET.PERSONALINFO.GENDER.substring(0, 1)) && !fromownprofile)
                        if (vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY == null
                                || (vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY != null && vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY.LIKEDSTATUS == 0))
                            vp_vsm_already_paid_user.setVisibility(View.VISIBLE);
                    vp_vsm_already_paid_user.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AnalyticsManager.sendEvent("UpgradePromoBanner", "VP Bottom", "Clicked");

                            // The payment page gets the viewed photo only when PHOTOAVAILABLE is
                            // "Y"; otherwise an empty URL, with source 41.
                            if ((vp_obj.PROFILEDET.PHOTOINFO != null) && vp_obj.PROFILEDET.PHOTOINFO.PHOTOAVAILABLE.equals("Y")) {
                                new VpCommonDet().gopaymentpage(Ainstance, profileName, vp_obj.PROFILEDET.PHOTOINFO.PHOTOURL, "", "41");
                            } else {
                                new VpCommonDet().gopaymentpage(Ainstance, profileName, "", "", "41");

                            }
                            getActivity().overridePendingTransition(R.anim.anim_window_in, R.anim.anim_window_out);
                        }
                    });
                    showAcceptBanner = false;
                }
                // Opened from a shortlist notification, the default banner stays hidden.
                if (VpCommonDet.mFromshortlistNotify)
                    vp_vsm_already_paid_user.setVisibility(View.GONE);
                if (showAcceptBanner) {
                    // Accepted-member photos marked Y or C set paypromoblur and go through the
                    // blur path. N loads normally, and no photo shows the opposite-gender avatar.
                    if (vp_obj.PROFILEDET.ACCEPTPROFILES.ACCEPTPHOTOAVAIL.equals("Y") && (vp_obj.PROFILEDET.ACCEPTPROFILES.ACCEPTPHOTOPROTECTED.equals("Y") || vp_obj.PROFILEDET.ACCEPTPROFILES.ACCEPTPHOTOPROTECTED.equals("C"))) {
                        AppState.getInstance().paypromoblur = true;
                        Bitmap profBMP = Constants.loadGlideImage(getActivity().getApplicationContext(), vp_obj.PROFILEDET.ACCEPTPROFILES.ACCEPTIMAGEURL, accpt_mem_img, -1, -1, 2);

                        // The circular crop only happens when the synchronous load (mode 2)
                        // returns a bitmap. SRC_IN keeps photo pixels only where the circle was
                        // drawn. For a 150x150 bitmap the centre is (75.7, 75.7) and the radius
                        // 75.1. The radius comes from the width alone, so a non-square photo still
                        // gets a width-based circle.
                        if (profBMP != null) {
                            Bitmap imageRounded = Bitmap.createBitmap(profBMP.getWidth(), profBMP.getHeight(), Bitmap.Config.ARGB_8888);
                            if (imageRounded != null) {
                                Canvas canvas = new Canvas(imageRounded);
                                Paint mpaint = new Paint();
                                mpaint.setAntiAlias(true);
                                Rect rect = new Rect(0, 0, profBMP.getWidth(), profBMP.getHeight());
                                canvas.drawARGB(0, 0, 0, 0);
                                mpaint.setColor(0xFF424242);
                                canvas.drawCircle((profBMP.getWidth() / 2) + 0.7f, (profBMP.getHeight() / 2) + 0.7f, (profBMP.getWidth() / 2) + 0.1f, mpaint);
                                mpaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                                canvas.drawBitmap(profBMP, rect, rect, mpaint);
                            }
                            accpt_mem_img.setImageBitmap(imageRounded);
                            // Above API 16 the rounded bitmap set just before is replaced by
                            // either the raw bitmap (blur flag 2) or a version blurred with radius
                            // 23. Only API 16 and below keep the rounded crop.
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                                if (AppState.getInstance().getPhotoBlurFlag() == 2) {
                                    accpt_mem_img.setImageBitmap(profBMP);
                                } else {
                                    Bitmap pict = viewUtil.blur(profBMP, 23f, accpt_mem_img);
                                    accpt_mem_img.setImageBitmap(pict);
                                }
                            }
                        }
                    } else if (vp_obj.PROFILEDET.ACCEPTPROFILES.ACCEPTPHOTOAVAIL.equals("Y") && vp_obj.PROFILEDET.ACCEPTPROFILES.ACCEPTPHOTOPROTECTED.equals("N")) {
                        Constants.loadGlideImage(getActivity().getApplicationContext(), vp_obj.PROFILEDET.ACCEPTPROFILES.ACCEPTIMAGEURL, accpt_mem_img, -1, -1, 1);

                    } else {
                        if (AppState.getInstance().getMemberGender().equals("M")) {
                            accpt_mem_img.setImageDrawable(ContextCompat.getDrawable(getActivity().getApplicationContext(), R.drawable.add_photo_f_75x75_avatar));
                        } else {
                            accpt_mem_img.setImageDrawable(ContextCompat.getDrawable(getActivity().getApplicationContext(), R.drawable.add_photo_m_75x75_avatar));
                        }
                    }
                }
            } else {
                vp_vsm_already_paid_user.setVisibility(View.GONE);
                vp_vsm_already_paid_user1.setVisibility(View.GONE);
            }

            menu_visible = true;
            boolean gender_flag = checkGender.trim().equalsIgnoreCase(AppState.getInstance().getMemberGender().trim());
            if (!VpCommonDet.mFromshortlistNotify) {
                try {
                    // && binds tighter than ||, so the parenthesised group is true when any one
                    // Discover list is non-null and non-empty. The exclusions after it apply to
                    // the whole group.
                    if (displayDiscover == 1 && (
                            AppState.getInstance().DiscoverPreferredLocation != null && AppState.getInstance().DiscoverPreferredLocation.size() > 0 ||
                                    AppState.getInstance().DiscoverPreferredEduc != null && AppState.getInstance().DiscoverPreferredEduc.size() > 0 ||
                                    AppState.getInstance().DiscoverPreferredProf != null && AppState.getInstance().DiscoverPreferredProf.size() > 0 ||
                                    AppState.getInstance().DiscoverCompatibleStar != null && AppState.getInstance().DiscoverCompatibleStar.size() > 0 ||
                                    AppState.getInstance().DiscoverFeaturedProfiles != null && AppState.getInstance().DiscoverFeaturedProfiles.size() > 0
                    ) &&
                            !(fromawaiting) && !(fromownprofile) && !(fromDaily6) && !(fromdiscover) && !(AppState.getInstance().fromSearchResultActivity) && !gender_flag) {
                        // Cached Discover lists are shown directly. The else branch only fetches
                        // (request 1349) when every list is null or empty and the discover URL is
                        // non-empty.
                        displayDiscoverList();
                    } else if (displayDiscover == 1 && (AppState.getInstance().DiscoverPreferredEduc == null || AppState.getInstance().DiscoverPreferredEduc.size() == 0) &&
                            (AppState.getInstance().DiscoverPreferredLocation == null || AppState.getInstance().DiscoverPreferredLocation.size() == 0) &&
                            (AppState.getInstance().DiscoverPreferredProf == null || AppState.getInstance().DiscoverPreferredProf.size() == 0) &&
                            (AppState.getInstance().DiscoverCompatibleStar == null || AppState.getInstance().DiscoverCompatibleStar.size() == 0) &&
                            (AppState.getInstance().DiscoverFeaturedProfiles == null || AppState.getInstance().DiscoverFeaturedProfiles.size() == 0) &&
                            !(fromawaiting) && !(fromownprofile) && !(fromDaily6) && !(fromdiscover) && !(AppState.getInstance().fromSearchResultActivity) && !gender_flag) {
                        Constants.getppprefvalues();
                        String discoverNewUrl = AppState.getInstance().Getdiscovermatchesprof();

                        if (discoverNewUrl != null && !discoverNewUrl.equals("")) {
                            Call<DiscoverListResponse> call = RetroApiCall.Discovermatches(AppState.getInstance().getMemberMatriID(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1349, new String[]{discoverNewUrl})));
                            ApiClient.getInstance().enqueue(call, mListener, 1349);
                         }
                    }
                } catch (Exception e) {
                    if (exe_track != null)
                        exe_track.TrackLog(e);
                }
            }

            // The success flag is set before onboardingcall runs.
            isNetworkRequestSuccess = true;
            onboardingcall();

            // Opened from the notes menu: open the notes option directly
            if (getArguments().getString("FROMPAGE") != null && getArguments().getString(
                    "FROMPAGE").equalsIgnoreCase("NOTESMENU") && menu != null) {
                // Opened from the notes menu, the notes option is triggered as a non-user click,
                // and only once the menu exists.
                fromUserClick = false;
                onOptionsItemSelected(menu.findItem(R.id.vp_notes));
            }

        } else if (vp_obj.RESPONSECODE == 2 && vp_obj.ERRCODE == 122) {
            vp_ProgressBar.setVisibility(View.GONE);
            tv_prof_location.setVisibility(View.GONE);
            tv_prof_notifystatus.setVisibility(View.GONE);
            final Dialog visitlimit_dialog = new Dialog(getContext(), R.style.Theme_D1NoTitleDim);
            visitlimit_dialog.setCanceledOnTouchOutside(false);
            visitlimit_dialog.setContentView(R.layout.vp_visit_limit_exceed);
            TextView know_more_close = (TextView) visitlimit_dialog.findViewById(R.id.know_more_close);
            TextView know_more_content = (TextView) visitlimit_dialog.findViewById(R.id.know_more_content);

            // A server ERRMSG takes precedence over the bundled error122 text.
            if (vp_obj.ERRMSG != null && !vp_obj.ERRMSG.equals(""))
                know_more_content.setText(vp_obj.ERRMSG);
            else
                know_more_content.setText(Constants.fromAppHtml(getResources().getString(R.string.error122)));
            // show_dialog keeps the visit-limit dialog to one showing per fragment. Closing it or
            // pressing back finishes the activity, and outside touches are ignored.
            if (show_dialog == false) {
                visitlimit_dialog.show();
                show_dialog = true;
            }
            know_more_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    visitlimit_dialog.dismiss();
                    Ainstance.finish();
                }
            });
            visitlimit_dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    visitlimit_dialog.dismiss();
                    Ainstance.finish();
                }
            });
        } else if (vp_obj.RESPONSECODE == 2) {
            AnalyticsManager.sendErrorCode(vp_obj.ERRCODE, Constants.str_ExURL, ViewProfileFragment.TAG);
            vp_ProgressBar.setVisibility(View.GONE);
            // Error text is looked up by name, so ERRCODE 5 needs a string "error5". getIdentifier
            // returns 0 for a missing name, which setText cannot resolve, so every ERRCODE
            // reaching here needs its string.
            prof_name.setText(getResources().getIdentifier("error" + vp_obj.ERRCODE, "string", Ainstance.getPackageName()));
            tv_prof_location.setVisibility(View.GONE);
            tv_prof_notifystatus.setVisibility(View.GONE);
        } else {
            vp_ProgressBar.setVisibility(View.GONE);
            vp_error_screen.setVisibility(View.VISIBLE);

            vp_err_tap_msg.setVisibility(View.VISIBLE);
            vp_err_tap_msg.setText(R.string.tp_view_mat_prof);
            // The tap hint is hidden when opened from an in-app notification.
            if (getArguments().containsKey("FROMPAGE") && getArguments().getString("FROMPAGE").equalsIgnoreCase("INAPPNOTIFY"))
                vp_err_tap_msg.setVisibility(View.GONE);
            if (!fromDaily6 && Ainstance instanceof ViewProfileActivity)
                ((ViewProfileActivity) Ainstance).changeABTransparant(profileMatriId, 255);
            else if (!fromDaily6 && Ainstance instanceof ViewProfilePagerActivity)
                ((ViewProfilePagerActivity) Ainstance).changeABTransparant(profileMatriId, 255);
            vp_error_screen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry does nothing without a network. From prev/next paging it returns
                    // result 1030 and finishes, and also opens HomeScreen when CurrentReqType is
                    // 1162.
                    if (Config.getInstance().isNetworkAvailable()) {
                        Bundle uiDispatcher_b = new Bundle();
                        uiDispatcher_b.putInt("page_type", 1017);

                        if (getArguments().getString("viewprofile_prev_next") != null) {
                            AppState.getInstance().VIEWPROFILE_TAB_TO_MATCHINGPROFILE = true;
                            returntype = 1030;
                            Ainstance.setResult(returntype, returnIntent);
                            Ainstance.finish();
                            if (Constants.CurrentReqType == 1162) {
                                Intent intent = new Intent(BmAppstate.getInstance().getContext(), HomeScreen.class);
                                startActivity(intent);
                            }
                        } else {
                            Intent intent = new Intent(BmAppstate.getInstance().getContext(), HomeScreen.class);
                            startActivity(intent);
                            Ainstance.finish();
                        }
                    }
                }
            });
            // Same lookup as above: the error screen needs an "error" + ERRCODE string resource
            // for each code that reaches it.
            vp_err_msg.setText(getResources().getIdentifier("error" + vp_obj.ERRCODE, "string", Ainstance.getPackageName()));
        }

        // The phone-view request runs for every response outcome when calloption_vp is non-zero.
        if (getArguments().getInt("calloption_vp", 0) != 0) {
            callViewPhone("");
        }
        // Actions requested by a push notification
        msgtype = getArguments().getInt("frompushnotification", 0);
        // Push actions need InterestPromo 1. Type 3 opens communication 7, type 1 accepts, type 4
        // shows the phone, and types 15, 12 and 5 send an interest or mail.
        if (msgtype == 3 && getArguments().getInt("InterestPromo", 0) == 1) {
            COMMUNICATION_ID = 7;
            viewCommunicationDialogActivity();

        }
        if (msgtype == 1 && getArguments().getInt("InterestPromo", 0) == 1) {
            firstTimePMAccept(profileMatriId);
        }
        if (msgtype == 4 && getArguments().getInt("InterestPromo", 0) == 1) {
            callViewPhone("");
            AnalyticsManager.sendEvent("Push Notification Hits", "Accept Interest" ,"Action 1");
        }
        // For type 16, CommunicationId 20 opens the add-photo dialog, while 0 only records the
        // hit.
        if (msgtype == 16 && getArguments().getInt("CommunicationId", 0) == 20) {
            VpCommonDet.instanceOf().AddPhotoDialog(getActivity(), profileMatriId);
            AnalyticsManager.sendEvent("Push Notification Hits", "Request Photo" ,"Action 2");
        }else if (msgtype == 16 && getArguments().getInt("CommunicationId", 0) == 0) {
            AnalyticsManager.sendEvent("Push Notification Hits", "Request Photo" ,"Action 1");
        }
        // Type 20 with CommunicationId 22 posts request 22 so it runs after this bind returns.
        if (msgtype == 20 && getArguments().getInt("CommunicationId", 0) == 22) {
            Handler memeducdetHand = new Handler();
            memeducdetHand.post(new Runnable() {
                @Override
                public void run() {
                    Bundle othervpBundle = new Bundle();
                    othervpBundle.putString("MatriId", profileMatriId);
                    new VpCommonDet().callVPService(othervpBundle, 22, mListener);
                }
            });
        }

        if ((msgtype == 15 || msgtype == 12 || msgtype == 5) && getArguments().getInt("InterestPromo", 0) == 1) {
            sendinterestOrsendmail();
        }

        // Trust badges are added only when the response carries TRUSTBADGE.
        if ((vp_obj.PROFILEDET != null) && (vp_obj.PROFILEDET.TRUSTBADGE != null)) {
            addDynamicBadge();
        }
    }

    private void moveVoiceCallActivity() {
        // With no network only a toast is shown and nothing is launched.
        if (Config.getInstance().isNetworkAvailable()) {
            // Stored in a shared static field before launch.
            Constants.VOIP_RECEIVER_ID = profileMatriId;
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            intent.putExtra("EXTRA_VIDEO_CALL", false);
            // Room id is the sender id, "_", then the receiver id followed directly by the current
            // millis, e.g. "A1_B21700000000000".
            intent.putExtra("EXTRA_ROOMID", AppState.getInstance().getMemberMatriID() + "_" + profileMatriId + String.valueOf(System.currentTimeMillis()));
            intent.putExtra("EXTRA_SENDER_ID", AppState.getInstance().getMemberMatriID());
            intent.putExtra("EXTRA_RECEIVER_ID", profileMatriId);
            intent.putExtra("EXTRA_PARTNER_REG_ID", mPartnerRegID);
            intent.putExtra("EXTRA_PARTNER_APP_TYPE", mPartnerAppType);
            intent.putExtra("EXTRA_PARTNER_VOIP_TOKEN", mVoipToken);
            intent.putExtra("EXTRA_PARTNER_ID", profileMatriId);

            // The image extra is always a non-null string: empty when there is no photo info or
            // the URL is null or empty. vp_obj.PROFILEDET must be non-null here.
            if (vp_obj.PROFILEDET.PHOTOINFO != null) {
                if (vp_obj.PROFILEDET.PHOTOINFO.PHOTOURL != null &&
                        !vp_obj.PROFILEDET.PHOTOINFO.PHOTOURL.equals("")) {
                    intent.putExtra("EXTRA_USER_IMG", "" + vp_obj.PROFILEDET.PHOTOINFO.PHOTOURL);
                } else {
                    intent.putExtra("EXTRA_USER_IMG", "");
                }
            } else
                intent.putExtra("EXTRA_USER_IMG", "");

            intent.putExtra("EXTRA_USER_NAME", profileName);
            intent.putExtra("WebViewTymlivepe", 1406);
            startActivity(intent);
        } else {
            Toast.makeText(getContext(), getString(R.string.check_network_connection), Toast.LENGTH_SHORT).show();
        }
    }

    // Arguments set through setArguments are kept when the system recreates the fragment.
    public static ViewProfileFragment newInstance(Bundle extras) {
        ViewProfileFragment fragment = new ViewProfileFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    // SAVE NOTES* START

    private void notesDialog_init() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialogStyle);
        View view = getActivity().getLayoutInflater().inflate(R.layout.save_notes_dialog, null);
        builder.setView(view);

        // The dialog is built only when none exists. The cancel listener sets it to null, so the
        // next call builds a fresh one.
        if (alertDialog_notes == null && Ainstance != null) {
            alertDialog_notes = builder.create();
        }

        notes_top_layout = (LinearLayout) view.findViewById(R.id.notes_top_layout);
        notes_top_layoutnew = (LinearLayout) view.findViewById(R.id.notes_top_layoutnew);
        member_name = (TextView) view.findViewById(R.id.notes_vp_name);
        member_text = (TextView) view.findViewById(R.id.notes_vp_text);
        member_photo = (CircleImageView) view.findViewById(R.id.notes_comm_image);
        progressBar_notes = view.findViewById(R.id.vp_ProgressBar_notes);

        TextView txt_min = (TextView) view.findViewById(R.id.minimumtxt);
        TextView txt_err_min = (TextView) view.findViewById(R.id.errminimumtxt);

        notes_compose_layout = (LinearLayout) view.findViewById(R.id.notes_compose_layout);
        editText_notes = (EditText) view.findViewById(R.id.editText_notes);
        submit = (TextView) view.findViewById(R.id.notes_btn_submit);
        cancel = (TextView) view.findViewById(R.id.notes_btn_cancel);

        notes_edit_layout = (LinearLayout) view.findViewById(R.id.notes_edit_layout);
        edit_notes_textView = (TextView) view.findViewById(R.id.edit_notes_textView);
        notes_edit_btn = (TextView) view.findViewById(R.id.notes_edit_btn);
        notes_send_comm_btn = (TextView) view.findViewById(R.id.notes_send_comm_btn);

        editText_notes.requestFocus();
        // saveNotes_flag true means a note already exists. Show the read-only view with a spinner
        // while the saved text is fetched. menu must already be set here.
        if (saveNotes_flag) {
            progressBar_notes.setVisibility(View.VISIBLE);
            notes_edit_layout.setVisibility(View.VISIBLE);
            notes_compose_layout.setVisibility(View.GONE);
            notes_top_layout.setVisibility(View.VISIBLE);
            menu.findItem(R.id.vp_notes).setIcon(R.drawable.notes_write);
            alertDialog_notes.setCanceledOnTouchOutside(true);
            /** Hit Server API_ Get Notes*/
            callgetSavedNotes_ContentAPI();

        } else {
            notes_top_layoutnew.setVisibility(View.VISIBLE);
            alertDialog_notes.setCanceledOnTouchOutside(false);
            showKeyboard();
            notes_compose_layout.setVisibility(View.VISIBLE);
            notes_edit_layout.setVisibility(View.GONE);
        }

        // The send button appears only when COMINFOID is "0" or empty and notes_comm_flag is set.
        // For "P" members the label depends on mail_to_message; other members see the interest
        // label.
        if (COMINFOID != null && (COMINFOID.equals("0") || COMINFOID.equals("")) && notes_comm_flag) {
            notes_send_comm_btn.setVisibility(View.VISIBLE);

            if (AppState.getInstance().getMemberType().equalsIgnoreCase("P")) {

                if (mail_to_message == 1) {
                    notes_send_comm_btn.setText(R.string.mail_to_message_text);
                } else {
                    notes_send_comm_btn.setText(R.string.srch_basic_mail);
                }
            } else {
                notes_send_comm_btn.setText(R.string.interest);
            }
        } else {
            notes_send_comm_btn.setVisibility(View.GONE);
        }

        // Example: a USA profile with STATE "Texas" shows "Texas, USA". India shows the city; any
        // other country shows the country name.
        if (vp_obj.PROFILEDET.LOCATIONINFO.COUNTRY.equalsIgnoreCase("INDIA")) {
            memCity = vp_obj.PROFILEDET.LOCATIONINFO.CITY;
        } else if (vp_obj.PROFILEDET.LOCATIONINFO.COUNTRY.equalsIgnoreCase("United States of America")) {
            memCity = vp_obj.PROFILEDET.LOCATIONINFO.STATE + ", USA";
        } else {
            memCity = vp_obj.PROFILEDET.LOCATIONINFO.COUNTRY;
        }
        String heightData = vp_obj.PROFILEDET.PERSONALINFO.HEIGHT;
        String height1 = null;
        String ageInMonths = "";
        // HEIGHT must contain '/'. Only the text before the first '/' is kept, e.g. "X/Y" gives
        // "X".
        height1 = heightData.substring(0, heightData.indexOf('/'));

        if(vp_obj.PROFILEDET.PERSONALINFO.AGEINMONTHS != null && !vp_obj.PROFILEDET.PERSONALINFO.AGEINMONTHS.equals("")){
            ageInMonths = vp_obj.PROFILEDET.PERSONALINFO.AGEINMONTHS;
        }

        String age = "";
        String age_month = " Yrs ";
        age = vp_obj.PROFILEDET.PERSONALINFO.AGE;
        // Example: AGE "28", AGEINMONTHS "" and height "X" give "28 Yrs , X". City or country is
        // added later for member_text.
        profBasicDetails = age + age_month + ageInMonths + ", "+ height1;
        member_name.setText(vp_obj.PROFILEDET.PERSONALINFO.NAME);
        member_text.setText(Constants.fromAppHtml(profBasicDetails + ", " + memCity));
        if (vp_obj.PROFILEDET.PHOTOINFO != null && vp_obj.PROFILEDET.PHOTOINFO.PHOTOAVAILABLE.equals("Y")
                && vp_obj.PROFILEDET.PHOTOINFO.PHOTOPROTECTED.equalsIgnoreCase("N")) {
            // The thumbnail source depends on the NodeCallFromApi preference. 0 takes the first
            // THUMBIMGS entry and 1 takes the first THUMBIMGSDET entry. Any other value leaves
            // memPhotoUrl unchanged.
            if ((Integer) new PreferenceStore().get("NodeCallFromApi", 0) == 0) {
                if (vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGS != null)
                    memPhotoUrl = vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGS.THUMBIMG[0];
            } else if ((Integer) new PreferenceStore().get("NodeCallFromApi", 0) == 1) {
                if (vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGSDET != null)
                    memPhotoUrl = vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGSDET.get(0);
            }
        }

        // Protected photos ("Y" or "C") still load a thumbnail, but they are marked for blurring.
        if (vp_obj.PROFILEDET.PHOTOINFO != null && vp_obj.PROFILEDET.PHOTOINFO.PHOTOAVAILABLE.equals("Y")
                && (vp_obj.PROFILEDET.PHOTOINFO.PHOTOPROTECTED.equalsIgnoreCase("Y")
                || vp_obj.PROFILEDET.PHOTOINFO.PHOTOPROTECTED.equalsIgnoreCase("C"))) {
            if ((Integer) new PreferenceStore().get("NodeCallFromApi", 0) == 0) {
                if (vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGS != null)
                    memPhotoUrl = vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGS.THUMBIMG[0];
            } else if ((Integer) new PreferenceStore().get("NodeCallFromApi", 0) == 1) {
                if (vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGSDET != null)
                    memPhotoUrl = vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGSDET.get(0);
            }
            blur_value = "1";
        }

        // Default to "0" so the equals("1") check below never sees null.
        if (blur_value == null)
            blur_value = "0";

        int dummyImage;
        // The placeholder shows the opposite gender to the logged-in member.
        if (AppState.getInstance().getMemberGender().equals("M")) {
            dummyImage = R.drawable.add_photo_f_75x75_avatar;
        } else {
            dummyImage = R.drawable.add_photo_m_75x75_avatar;
        }

        if (null == memPhotoUrl || memPhotoUrl.length() <= 0) {
            member_photo.setImageResource(dummyImage);
        } else {
            Constants.loadGlideImage(getActivity().getApplicationContext(), memPhotoUrl, member_photo, dummyImage, -1, 1);
        }

        if (blur_value.equals("1")) {
            // Only a protected photo (blur_value "1") takes this path. The image loads again with
            // no placeholder, and the result is masked to a circle and then blurred.
            Bitmap bitmap = Constants.loadGlideImage(getActivity().getApplicationContext(), memPhotoUrl, member_photo, -1, R.color.grey, 2);
            if (bitmap != null) {
                int w = bitmap.getWidth();
                int h = bitmap.getHeight();
                CircleImageView ci = member_photo;

                // Crop the bitmap into a circle
                Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                if (output != null) {
                    Canvas canvas = new Canvas(output);

                    final int color = 0xff424242;
                    final Paint paint = new Paint();
                    final Rect rect = new Rect(0, 0, w, h);

                    paint.setAntiAlias(true);
                    // Clear the new bitmap to fully transparent before drawing the circle mask.
                    canvas.drawARGB(0, 0, 0, 0);
                    paint.setColor(color);
                    canvas.drawCircle(w / 2 + 0.7f, h / 2 + 0.7f,
                            w / 2 + 0.1f, paint);

                    // SRC_IN keeps bitmap pixels only where the circle was drawn, so everything
                    // outside the circle stays transparent.
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                    canvas.drawBitmap(bitmap, rect, rect, paint);
                }
                ci.setImageBitmap(output);

                // On API 17 and above, the circle crop set just before is replaced: by the plain
                // bitmap when the blur flag is 2, otherwise by a blurred copy. On API 16 and below
                // the circle crop stays.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {

                    if (AppState.getInstance().getPhotoBlurFlag() == 2) {

                        member_photo.setImageBitmap(bitmap);
                    } else {
                        final float radius = 23f;

                        Bitmap result = viewUtil.blur(bitmap, radius, member_photo);

                        member_photo.setImageBitmap(result);
                    }
                }
            }
        }

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!saveNotes_flag)
                    AnalyticsManager.sendEvent("Profile-Notes", "AddNotes-VP", "Cancel");
                // Reset so the next opening is reported as a user tap unless the menu sets it
                // otherwise.
                fromUserClick = true;
                alertDialog_notes.cancel();
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Ainstance != null) {
                    // Trimmed text of 1 to 500 characters is saved: UPDATE when a note exists,
                    // INSERT otherwise. Over 500 shows the length error. Empty text deletes an
                    // existing note. Empty text with no note shows a warning.
                    if (editText_notes.getText().toString().trim().length() > 0 &&
                            editText_notes.getText().toString().trim().length() <= 500) {

                        txt_min.setVisibility(View.VISIBLE);
                        txt_err_min.setVisibility(View.GONE);

                        InputMethodManager imm = (InputMethodManager)
                                Ainstance.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(editText_notes.getWindowToken(), 0);

                        progressBar_notes.setVisibility(View.VISIBLE);
                        String sendtype = "";
                        if (saveNotes_flag) {
                            sendtype = "UPDATE";
                        } else {
                            sendtype = "INSERT";
                        }

                        /** Hit Server API_ Send Save Notes*/
                        callSaveNoteAPI(editText_notes.getText().toString().trim(), sendtype);

                        if (saveNotes_flag) {
                            // Only an edit opened from the menu, not by a user tap, is reported
                            // under the menu label.
                            if (fromNotesMenu && !fromUserClick) {
                                AnalyticsManager.sendEvent("Profile-Notes", "EditNotes-Menu", "Edit Notes Submitted");
                            } else {
                                AnalyticsManager.sendEvent("Profile-Notes", "EditNotes-VP", "Edit Notes Submitted");
                            }
                        } else {
                            AnalyticsManager.sendEvent("Profile-Notes", "AddNotes-VP", "Notes-Submitted");
                        }

                    } else if (editText_notes.getText().toString().trim().length() > 500) {

                        txt_min.setVisibility(View.GONE);
                        txt_err_min.setVisibility(View.VISIBLE);

                    } else if (saveNotes_flag && editText_notes.getText().toString().trim().length() == 0) {
                        progressBar_notes.setVisibility(View.VISIBLE);
                        calldeleteSavedNotes();

                    } else {
                        Toast.makeText(mContext, Constants.fromAppHtml(mContext.getResources().getString(R.string.view_profile_notes_warn)), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        notes_edit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Editing needs the fetched note text. Until it arrives, the button does nothing.
                if (edit_notes_content != null) {
                    showKeyboard();
                    notes_top_layoutnew.setVisibility(View.VISIBLE);
                    notes_top_layout.setVisibility(View.GONE);
                    notes_edit_layout.setVisibility(View.GONE);
                    notes_compose_layout.setVisibility(View.VISIBLE);
                    editText_notes.setText(Constants.fromAppHtml(edit_notes_content));
                    // Outside taps are disabled while composing so the draft is not lost by a
                    // stray touch. The cursor is moved to the end of the pre-filled text.
                    alertDialog_notes.setCanceledOnTouchOutside(false);
                    editText_notes.setSelection(editText_notes.getText().length());
                }
            }
        });

        notes_send_comm_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CATEGORY_ACTION = "Notes";
                if (AppState.getInstance().getMemberType().equalsIgnoreCase("P")) {
                    if (notes_comm_flag) {
                        // A "P" member who has ignored this profile gets a toast instead of a
                        // message. Protected photos go through the confirm popup; others go to the
                        // undo flow.
                        if (vp_obj != null && vp_obj.PROFILEDET != null && vp_obj.PROFILEDET.OTHERINFO != null && vp_obj.PROFILEDET.OTHERINFO.IGNORED != null && vp_obj.PROFILEDET.OTHERINFO.IGNORED.equalsIgnoreCase("Y")) {
                            Toast.makeText(mContext, "You ignored the member.Remove from ignore list to send message.", Toast.LENGTH_SHORT).show();
                        } else {
                            if (Photo_protected != null && Photo_protected.equals("Y")) {
                                confirm_ei_basicdetails();
                                Constants.openConfirmEIpoup(null, ViewProfileFragment.this, profileMatriId, profileName, profBasicDetails, memPhotoUrl, blur_value);
                            } else {
                                showPMUndo();
                            }
                        }
                    }
                } else {
                    sendinterestOrsendmail();
                }
                // The dialog closes on every path, which also triggers the cancel listener below.
                alertDialog_notes.cancel();
            }
        });

        alertDialog_notes.show();

        alertDialog_notes.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Refresh the options menu so the notes icon matches the new state, then drop the
                // dialog so it is rebuilt next time.
                getActivity().invalidateOptionsMenu();
                alertDialog_notes = null;
            }
        });
        if (saveNotes_flag) {
            if (fromUserClick) // calls from user touch event
                AnalyticsManager.sendEvent("Profile-Notes", "EditNotes-VP", "Opened");
            else
                // calls from menu when menu is clicked
                AnalyticsManager.sendEvent("Profile-Notes", "EditNotes-Menu", "Opened");
        } else {
            AnalyticsManager.sendEvent("Profile-Notes", "AddNotes-VP", "Opened");
        }
        AnalyticsManager.sendScreenViewFA(mContext, "Edit Notes");
    }

    // Runs only after the profile loaded, while this fragment is visible and attached. Each
    // qualifying call adds one to ideal_view_profile_count, even after both demos have been shown.
    private void onboardingcall(){
        try {
            if (isNetworkRequestSuccess && getUserVisibleHint() && isAdded()) {
                int idealMatchScore = (int) new PreferenceStore().getValue("ideal_matchscore", 0);
                int ideal_view_profile_count = (int) new PreferenceStore().getValue("ideal_view_profile_count", 0);
                ideal_view_profile_count = ideal_view_profile_count + 1;
                new PreferenceStore().setValue("ideal_view_profile_count", ideal_view_profile_count);
                // On the fifth counted view, with no match score demo shown yet, show_matchscore
                // is set. It is read back at the check below, so the demo can appear on that same
                // call.
                if (ideal_view_profile_count >= 5 && idealMatchScore == 0) {
                    new PreferenceStore().setValue("show_matchscore", 1);
                }
                if ((Integer)new PreferenceStore().getValue("ideal_mutualicon", 0) == 0 && mutual_text.getVisibility() == View.VISIBLE){
                    IdealOnboardDemo(true, 0, mutual_text, Ainstance.getString(R.string.mutualicon_demo_txt), "");
                    new PreferenceStore().setValue("ideal_mutualicon", 1);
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
                    new PreferenceStore().setValue("ideal_matchscore", 1);
                    new PreferenceStore().setValue("ideal_matchscore_tapped", 1);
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
                    // and prev_next_check is false. Otherwise the home screen is opened (the host
                    // is a profile screen, not HomeScreen) and the host closes.
                    if (getArguments().getString("viewprofile_prev_next") != null && !prev_next_check) {
                        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                        ViewProfileFragment.this.onDestroy();
                        // Detach and re-attach this fragment to reload the profile
                        fragmentTransaction.detach(ViewProfileFragment.this);
                        fragmentTransaction.attach(ViewProfileFragment.this);
                        fragmentTransaction.addToBackStack((String) null);
                        fragmentTransaction.commit();
                    } else {
                        startActivity(new Intent(BmAppstate.getInstance().getContext(), HomeScreen.class));
                        Ainstance.finish();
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
        ArrayList<ProfileResponse.ActionLabelB> sarray=new ArrayList<>();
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
                            PorterDuffColorFilter(ContextCompat.getColor(textView.getContext(),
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
                if (Looper.myLooper() != Looper.getMainLooper()) Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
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
        AlertDialog.Builder builder = new AlertDialog.Builder(Ainstance, R.style.MyAlertDialogStyle);

        builder.setTitle(Ainstance.getString(R.string.app_name));

        builder.setMessage(Constants.fromAppHtml(message));
        builder.setCancelable(false);
        builder.setNegativeButton(Ainstance.getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int arg1) {
                dialog.cancel();
            }
        });

        builder.setPositiveButton(Ainstance.getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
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

        final AlertDialog alertDialog = builder.create();
        try {
            alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface arg0) {
                    alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.theme_orange));
                    alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.mat_font_subtitle));
                }
            });
            // A failure to show the dialog is logged, not thrown.
            alertDialog.show();
        }catch(Exception ee){
            ExceptionTrack.getInstance().TrackLog(ee);
        }
    }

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
                if (Looper.myLooper() != Looper.getMainLooper()) Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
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
            new PreferenceStore("RememberPassword").putValue("Smoking", "1");
        else if (opt == 2)
            new PreferenceStore("RememberPassword").putValue("Drinking", "1");
        else if (opt == 3)
            new PreferenceStore("RememberPassword").putValue("Eating", "1");
        else if (opt == 6)
            new PreferenceStore("RememberPassword").putValue("AncestralOrigin", "Y");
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
            // toastRoot's tag is shared with the interest and message undo flows: a pending request
            // (its type) is committed at once before the new one replaces it; a pending interest
            // or message (its receiver) is sent now and its own timer cancelled, as it would
            // otherwise clear the new request's tag when it fires.
            if (toastRoot.getTag() != null) {
                if (request_callback_undo == 3) {
                    call_Request_Info(toastRoot.getTag().toString());
                } else if (my_pm_undo.getVisibility() == View.VISIBLE) {
                    call_PM_Info(toastRoot.getTag().toString());
                    pmunHandler.removeCallbacks(pmunRunnable);
                } else {
                    call_EI_Info(toastRoot.getTag().toString());
                    eiunHandler.removeCallbacks(eiunRunnable);
                }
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
                    if (Looper.myLooper() != Looper.getMainLooper()) Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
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
        new PreferenceStore("RememberPassword").putValue("AboutFamily", "1");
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


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // getString with a default of "" keeps a missing FROMPAGE key from throwing. Only this
        // read checks getArguments for null; later reads rely on arguments being present.
        if (getArguments() != null && getArguments().getString("FROMPAGE", "").equals("NOTESMENU")) {
            fromNotesMenu = true;
        }
        try

        {
            eiHandler = new Handler();
            eiunHandler = new Handler();
            requestunHandler = new Handler();
            pmunHandler = new Handler();

            // Ainstance and appstate are only filled when still null, so values assigned before
            // this callback are kept.
            if (Ainstance == null)
                Ainstance = getActivity();

            if (appstate == null)
                appstate = (BmAppstate) Ainstance.getApplicationContext();

            initializeViews();

            // The toast and its tag are reset each time, so toast state from an earlier use does
            // not carry over.
            toastRoot.setVisibility(View.GONE);
            toastRoot.setTag(null);

            // These values are cast to Integer and String. A stored value of another type throws
            // ClassCastException and lands in the catch.
            confirm_ei_flg = (Integer) PreferenceStore.getDefault().get("confirm_EI_falg", 0);
            Photo_protected =  (String) PreferenceStore.getNamed("RememberPassword").get("Mem_Photo_protected", null);
            displayDiscover = (Integer) PreferenceStore.getDefault().get("displaydiscoversection", 0);

            // The size check guards the index. Page type 1270 browses unified_matriId_list, so
            // Basiclist's LASTCOMMUNICATION does not apply there.
            if (getArguments().getString("PREV_NEXT") != null && AppState.getInstance().Basiclist != null
                    && AppState.getInstance().Basiclist.size() > searchlist_position) {
                if (page_type != 1270) {
                    LASTCOMMUNICATIONID = String.valueOf(AppState.getInstance().Basiclist.get(searchlist_position).LASTCOMMUNICATION);
                }
            }

            // Prefetch happens only while paging with prev/next through a plain list. None of the
            // single-VP lists may be loaded and POST_EI_VP must be off.
            if (getArguments().getString("PREV_NEXT") != null && AppState.getInstance().Basiclist != null
                    && AppState.getInstance().unified_matriId_list != null
                    && (AppState.getInstance().loadedMemberAlsoViewedSingleVP == null ||
                    AppState.getInstance().loadedMemberAlsoViewedSingleVP.size() == 0)
                    && (AppState.getInstance().loadedViewSimilarSingleVP == null ||
                    AppState.getInstance().loadedViewSimilarSingleVP.size() == 0)
                    && (AppState.getInstance().loadedDiscoverSingleVP == null ||
                    AppState.getInstance().loadedDiscoverSingleVP.size() == 0) && !AppState.getInstance().POST_EI_VP) {
                if (page_type == 1270) {/* check for unified view profile pre and post list*/
                    // Reaching the second-to-last loaded entry fetches the next page from the
                    // current limit. For example, with 20 loaded, position 18 fetches from
                    // unified_start_limit when TOTALREC is larger. The lock is this fragment
                    // instance, so it only orders calls made through the same fragment.
                    if (searchlist_position == AppState.getInstance().unified_matriId_list.size() - 2) {
                    /*
                    * Need to FetchNext set of Profiles
                    * */
                        synchronized (ViewProfileFragment.this) {
                            // position < limit means the current page has not yet been extended
                            // past this point.
                            if (AppState.getInstance().TOTALREC > AppState.getInstance().unified_start_limit && searchlist_position < AppState.getInstance().unified_start_limit) {
                                FetchNextSetProfiles(AppState.getInstance().unified_start_limit);
                            }
                        }
                    }
                } else {
                    if (searchlist_position == AppState.getInstance().Basiclist.size() - 2) {
                    /*
                    * Need to FetchNext set of Profiles
                    * */
                        synchronized (ViewProfileFragment.this) {
                            if (AppState.getInstance().SEARCH_TOTAL_CNT > AppState.getInstance().ST_LIMIT && searchlist_position < AppState.getInstance().ST_LIMIT) {
                                FetchNextSetProfiles(AppState.getInstance().ST_LIMIT);
                            }
                        }
                    }
                }
            }
            // setMargins takes pixels, so this bottom margin is 10 px, not 10 dp.
            if (AppState.getInstance().getMemberType().equals("P")) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vp_border_Layout.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, 10);
                vp_border_Layout.setLayoutParams(layoutParams);
            }

            if (getArguments().getString("PREV_NEXT") != null) {
                // Position 0 equal to the list size means the list is empty, so both arrows are
                // hidden. Basiclist is read here without a null check.
                if (searchlist_position == 0 && (searchlist_position == AppState.getInstance().Basiclist.size() || (searchlist_position == AppState.getInstance().unified_matriId_list.size() && page_type == 1270))) {
                    previous.setVisibility(View.GONE);
                    next.setVisibility(View.GONE);
                } else {
                    if (searchlist_position == 0) {
                        previous.setVisibility(View.GONE);
                    } else {
                        previous.setVisibility(View.VISIBLE);
                        previous.setOnClickListener(this);
                    }

                    // Only the first matching end-of-list test applies, and only the final else
                    // shows the next arrow. This first branch hides next without attaching a
                    // listener to iv_vp_no.
                    if (searchlist_position == AppState.getInstance().Basiclist.size() - 1) {
                        next.setVisibility(View.GONE);
                    } else if (page_type == 1270 && searchlist_position == AppState.getInstance().unified_matriId_list.size() - 1) {
                        next.setVisibility(View.GONE);
                        iv_vp_no.setOnClickListener(this);

                    } else if (searchlist_position == AppState.getInstance().SEARCH_TOTAL_CNT - 1) {
                        next.setVisibility(View.GONE);
                        iv_vp_no.setOnClickListener(this);
                    } else if (AppState.getInstance().POST_EI_VP && searchlist_position == (AppState.getInstance().Basiclist.size()) - 1) {
                        next.setVisibility(View.GONE);
                        iv_vp_no.setOnClickListener(this);
                    } else if (AppState.getInstance().fromVSPForSingleVP && searchlist_position == (AppState.getInstance().Basiclist.size()) - 1
                            || AppState.getInstance().fromDiscoverSingleVp && searchlist_position == (AppState.getInstance().Basiclist.size()) - 1) {
                        next.setVisibility(View.GONE);
                        iv_vp_no.setOnClickListener(this);
                    } else {
                        next.setVisibility(View.VISIBLE);
                        next.setOnClickListener(this);
                        iv_vp_no.setOnClickListener(this);
                    }
                }
            } else
                iv_vp_no.setOnClickListener(null);


            // The title defaults to the "his" string and switches to "her" when the member is
            // male. Both branches hide the daily6 and swipe sections; only the daily6 branch
            // attaches their listeners.
            if (fromDaily6) {
                temp_position = getArguments().getInt("position", 0);

                daily_action_title.setText(Ainstance.getResources().getString(R.string.like_his_profile));
                if (AppState.getInstance().getMemberGender().equalsIgnoreCase("M")) {
                    daily_action_title.setText(Ainstance.getResources().getString(R.string.like_her_profile));
                }

                vp_daily6_no_btn.setOnClickListener(this);
                vp_daily6_yes_btn.setOnClickListener(this);
                daily_action_Interest.setOnClickListener(this);
                daily_action_Skip.setOnClickListener(this);

                vp_daily6.setVisibility(View.GONE); // setting no daily6 section
                vp_daily6_swipe.setVisibility(View.GONE); // setting no swipe section
            } else {
                vp_daily6.setVisibility(View.GONE); // setting no daily6 section
                vp_daily6_swipe.setVisibility(View.GONE); // setting no swipe section
            }


            if (Config.getInstance().isNetworkAvailable()) {
                vp_ProgressBar.setVisibility(View.VISIBLE);
                // The pager's stored profile is reused instead of a new request only when all of
                // these hold: the single-page-load preference is 1, the adapter is past its first
                // call, and the stored MatriId matches this profile case-insensitively.
                if (Ainstance instanceof ViewProfilePagerActivity && ((Integer) PreferenceStore.getNamed("RememberPassword").getValue("viewProfileSinglePageLoad", 0)).intValue() == 1
                        && !((ViewProfilePagerActivity) Ainstance).mPagerAdapter.firstcall && ((ViewProfilePagerActivity) Ainstance).store_extra_obj_matriid != null &&
                        ((ViewProfilePagerActivity) Ainstance).store_extra_obj_matriid.equalsIgnoreCase(profileMatriId) && ((ViewProfilePagerActivity) Ainstance).store_extra_obj != null) {
                    vp_obj = ((ViewProfilePagerActivity) Ainstance).store_extra_obj;
                    instantiateViewProfileFragment();
                } else if (page_type == 0 || page_type == 1048 || page_type == 1213 || page_type == 1390 || page_type == 1016 || page_type == 1300 || page_type == 1024 || page_type == 1386 || page_type == 1015 || page_type == 1270 || page_type == 1342 || page_type == 1389 || page_type == 1387 || page_type == 1388
                        || page_type == 1500 || page_type == 1501 || page_type == 1280 || page_type == 1334) {
                    // The request runs 1000 ms later on this thread's Handler. The arguments are
                    // read when it runs, not when it is posted.
                    new Handler().postDelayed(new BMThread() {
                        @Override
                        public void run() {
                            Call<ProfileResponse> call;
                            // A NodeCallFromApi value of 1 sends the request to the node endpoint
                            // instead of the default one. Both paths build the same version string
                            // and URL map.
                            if ((Integer) new PreferenceStore().get("NodeCallFromApi", 0) == 1) {
                                StringBuilder versionBuilder = new StringBuilder();
                                UiHelper.appendPrefix(versionBuilder, "~");
                                call = RetroApiCallNode.appviewprofilefromVPNode(versionBuilder.append(Constants.APPVERSIONCODE).toString(),
                                        Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1030,
                                                new String[]{getArguments().getString("MatriId"), getArguments().getString("viewprof")})));
                            } else {
                                StringBuilder versionBuilder = new StringBuilder();
                                UiHelper.appendPrefix(versionBuilder, "~");
                                call = RetroApiCall.appviewprofilefromVP(versionBuilder.append(Constants.APPVERSIONCODE).toString(),
                                        Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1030,
                                                new String[]{getArguments().getString("MatriId"), getArguments().getString("viewprof")})));
                            }
                            // The request id 1030 matches the one passed to buildUrl, so the
                            // response reaches mListener (this fragment) tagged 1030.
                            ApiClient.getInstance().enqueue(call, mListener, 1030);
                            // The call is also kept in the shared pendingCalls list.
                            ApiClient.pendingCalls.add(call);
                        }
                    }, 1000);

                }
                // Without a photo URL a default avatar is shown. Another member's profile gets the
                // opposite-gender avatar; the member's own profile gets their own.
                if (photourl != null && !photourl.equalsIgnoreCase("")) {/* to load photo */
                    Constants.loadGlideImage(Ainstance, photourl, profimage, -1, -1,1);/* to add photo of view profile in actionbar */
                    Constants.loadGlideImage(Ainstance, photourl, pref_part_img, -1, -1,1);
                } else if (AppState.getInstance().getMemberGender().equalsIgnoreCase("M")) { /* Gender check for Male */
                    if (!AppState.getInstance().getMemberMatriID().equals(profileMatriId)) { /* Dissimilar - opposite gender */
                        profimage.setImageDrawable(ContextCompat.getDrawable(Ainstance, R.drawable.add_photo_f_75x75_avatar));/* to add default photo of view profile in actionbar */
                        pref_part_img.setImageDrawable(ContextCompat.getDrawable(Ainstance, R.drawable.add_photo_f_75x75_avatar));
                    } else {
                        profimage.setImageDrawable(ContextCompat.getDrawable(Ainstance, R.drawable.add_photo_m_75x75_avatar));/* to add default photo of view profile in actionbar */
                        pref_part_img.setImageDrawable(ContextCompat.getDrawable(Ainstance, R.drawable.add_photo_m_75x75_avatar));
                    }
                } else { /* Gender check for Female */
                    if (!AppState.getInstance().getMemberMatriID().equals(profileMatriId)) { /* Dissimilar - opposite gender */
                        profimage.setImageDrawable(ContextCompat.getDrawable(Ainstance, R.drawable.add_photo_m_75x75_avatar));/* to add default photo of view profile in actionbar */
                        pref_part_img.setImageDrawable(ContextCompat.getDrawable(Ainstance, R.drawable.add_photo_m_75x75_avatar));
                    } else {
                        profimage.setImageDrawable(ContextCompat.getDrawable(Ainstance, R.drawable.add_photo_f_75x75_avatar));/* to add default photo of view profile in actionbar */
                        pref_part_img.setImageDrawable(ContextCompat.getDrawable(Ainstance, R.drawable.add_photo_f_75x75_avatar));
                    }
                }

                // A missing PHOTOAVAILABLE key yields null and throws here, landing in the catch.
                // Without a photo, the member's own thumbnail opens AddPhotoScreen with this
                // fragment as the source.
                if (AppState.getInstance().getMemberStats() != null && !((String) AppState.getInstance().getMemberStats().get("PHOTOAVAILABLE")).equals("Y")) {
                    int defaultimg;
                    if (!AppState.getInstance().getMemberGender().equals("M"))
                        defaultimg = R.drawable.add_photo_f_75x75_avatar;
                    else
                        defaultimg = R.drawable.add_photo_m_75x75_avatar;
                    pref_prof_img.setImageResource(defaultimg);
                    pref_prof_img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent addPhotoIntent = new Intent(getActivity().getApplicationContext(), AddPhotoScreen.class);
                            addPhotoIntent.putExtra("AddPhotoPageSource", "ViewProfileFragment");
                            startActivity(addPhotoIntent);
                        }
                    });
                } else {
                    // Passed to loadGlideImage in place of -1, the value given for the other
                    // images.
                    int networkErrorDrawable = AppState.getInstance().getMemberGender().equals("M") ?
                            R.drawable.male_under_val : R.drawable.female_under_val;
                    if (AppState.getInstance().getMemberStats() != null && !((String) AppState.getInstance().getMemberStats().get("PHOTOTHUMB")).isEmpty()) {
                        Constants.loadGlideImage(getActivity().getApplicationContext(), (String) AppState.getInstance().getMemberStats().get("PHOTOTHUMB"), pref_prof_img, networkErrorDrawable, -1,1);
                    } else {
                        Constants.loadGlideImage(getActivity().getApplicationContext(), "", pref_prof_img, networkErrorDrawable, -1,1);
                    }
                }

                pref_part_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        GAVariables.EVENT_PRE_ACTION = "ViewprofilePPSec";
                        callEnlargePhoto();
                    }
                });

                // Viewing one's own profile hides shortlist, sets CURRENT_PAGE_TYPE to 1048 and
                // uses photo view type 1079 instead of 1078.
                if (AppState.getInstance().getMemberMatriID().equals(profileMatriId)) {/* To hide shortlist button for similar profile */
                    vp_shortlist.setVisibility(View.GONE);
                    AppState.getInstance().CURRENT_PAGE_TYPE = 1048;
                    photo_view_type = 1079;
                } else
                    photo_view_type = 1078;/* Normal Photo view Request*/


                /* for the unified view profile*/
                if (page_type == 1270 && getArguments().getString("PREV_NEXT") != null && AppState.getInstance().unified_matriId_list != null) {

                    /* for the unified view profile*/
                    PreAge = (AppState.getInstance().unified_matriId_list.size() > searchlist_position && AppState.getInstance().unified_matriId_list.get(searchlist_position).PROFILE.AGE != null) ? (AppState.getInstance().unified_matriId_list.get(searchlist_position).PROFILE.AGE + " Yrs, ") : PreAge;
                    // Falls back to the earlier PreHeight when the entry is out of range or has no
                    // height.
                    PreHeight = (AppState.getInstance().unified_matriId_list.size() > searchlist_position && AppState.getInstance().unified_matriId_list.get(searchlist_position).PROFILE.HEIGHT != null) ?
                            AppState.getInstance().unified_matriId_list.get(searchlist_position).PROFILE.HEIGHT : PreHeight;

                    if (AppState.getInstance().unified_matriId_list.size() > searchlist_position && AppState.getInstance().unified_matriId_list.get(searchlist_position).PROFILE.HEIGHT != null) {/* View specification */
                        // Keeps the part before '/', then turns units into marks and drops spaces.
                        // For example, "5 Ft 6 In / 167 Cms" gives "5'6\", ". A HEIGHT without '/'
                        // makes indexOf return -1, substring throws, and the catch runs.
                        PreHeight = PreHeight.substring(0, PreHeight.indexOf('/')).toLowerCase();
                        PreHeight = PreHeight.replace("ft", "'");
                        PreHeight = PreHeight.replace("in", "\"");
                        PreHeight = PreHeight.replace(" ", "");
                        PreHeight = PreHeight + ", ";
                    }

                    prof_name.setText(Constants.fromAppHtml(profileName));
                }
                /* for view profile for basic list*/
                if (page_type != 1270 && getArguments().getString("PREV_NEXT") != null && AppState.getInstance().Basiclist != null) {
                    PreAge = (AppState.getInstance().Basiclist.size() > searchlist_position && AppState.getInstance().Basiclist.get(searchlist_position).AGE != null) ? (AppState.getInstance().Basiclist.get(searchlist_position).AGE + " Yrs, ") : PreAge;
                    PreHeight = (AppState.getInstance().Basiclist.size() > searchlist_position && AppState.getInstance().Basiclist.get(searchlist_position).HEIGHT != null) ?
                            AppState.getInstance().Basiclist.get(searchlist_position).HEIGHT : PreHeight;
                    if (AppState.getInstance().Basiclist.size() > searchlist_position && AppState.getInstance().Basiclist.get(searchlist_position).HEIGHT != null) {/* View specification */
                        PreHeight = PreHeight.substring(0, PreHeight.indexOf('/')).toLowerCase();
                        PreHeight = PreHeight.replace("ft", "'");
                        PreHeight = PreHeight.replace("in", "\"");
                        PreHeight = PreHeight.replace(" ", "");
                        PreHeight = PreHeight + ", ";
                    }
                    prof_name.setText(Constants.fromAppHtml(profileName));
                }

                /*if block for Unified View Profile post and pre fetch list*/
                if (page_type == 1270 && getArguments().getString("PREV_NEXT") != null && AppState.getInstance().unified_matriId_list != null) {

                    String Location = "";
                    // City and state get ", " and country gets ". "; values that are "" or "-" are
                    // skipped. For example, "Chennai, Tamil Nadu, India. ".
                    if (AppState.getInstance().unified_matriId_list.size() > searchlist_position && AppState.getInstance().unified_matriId_list.get(searchlist_position).PROFILE.CITY != null) {
                        String cityName = AppState.getInstance().unified_matriId_list.get(searchlist_position).PROFILE.CITY;
                        Location = Location + ((cityName.equals("") || cityName.equals("-")) ? "" : (cityName + ", "));
                    }
                    if (AppState.getInstance().unified_matriId_list.size() > searchlist_position && AppState.getInstance().unified_matriId_list.get(searchlist_position).PROFILE.STATE != null) {
                        String stateName = AppState.getInstance().unified_matriId_list.get(searchlist_position).PROFILE.STATE;
                        Location = Location + ((stateName.equals("") || stateName.equals("-")) ? "" : (stateName + ", "));
                    }
                    if (AppState.getInstance().unified_matriId_list.size() > searchlist_position && AppState.getInstance().unified_matriId_list.get(searchlist_position).PROFILE.COUNTRY != null) {
                        String countryName = AppState.getInstance().unified_matriId_list.get(searchlist_position).PROFILE.COUNTRY;
                        Location = Location + ((countryName.equals("") || countryName.equals("-")) ? "" : (countryName + ". "));
                    }
                    tv_prof_location.setVisibility(View.VISIBLE);
                    // Unlike the basic-list branch, this inserts another ", " after PreHeight,
                    // which already ends in ", " when a height was parsed.
                    tv_prof_location.setText(Constants.fromAppHtml((PreAge + PreHeight) + ", " + Location));
                }



                /* else part for unified view profile*/
                if (page_type != 1270 && getArguments().getString("PREV_NEXT") != null && AppState.getInstance().Basiclist != null) {
                    String Location = "";
                    if (AppState.getInstance().Basiclist.size() > searchlist_position && AppState.getInstance().Basiclist.get(searchlist_position).CITY != null) {
                        String cityName = AppState.getInstance().Basiclist.get(searchlist_position).CITY;
                        Location = Location + ((cityName.equals("") || cityName.equals("-")) ? "" : (cityName + ", "));
                    }
                    if (AppState.getInstance().Basiclist.size() > searchlist_position && AppState.getInstance().Basiclist.get(searchlist_position).STATE != null) {
                        String stateName = AppState.getInstance().Basiclist.get(searchlist_position).STATE;
                        Location = Location + ((stateName.equals("") || stateName.equals("-")) ? "" : (stateName + ", "));
                    }
                    if (AppState.getInstance().Basiclist.size() > searchlist_position && AppState.getInstance().Basiclist.get(searchlist_position).COUNTRY != null) {
                        String countryName = AppState.getInstance().Basiclist.get(searchlist_position).COUNTRY;
                        Location = Location + ((countryName.equals("") || countryName.equals("-")) ? "" : (countryName + ". "));
                    }
                    tv_prof_location.setVisibility(View.VISIBLE);
                    tv_prof_location.setText(Constants.fromAppHtml((PreAge + PreHeight) + Location));
                    // The notify status is hidden only on this basic-list path.
                    tv_prof_notifystatus.setVisibility(View.GONE);
                }
            } else {

                vp_ProgressBar.setVisibility(View.GONE);
                vp_error_screen.setVisibility(View.VISIBLE);
                Config.getInstance().reportNetworkProblem();
                // getIdentifier looks up "error70" by name. If it is absent the id is 0 and
                // setText throws Resources.NotFoundException.
                vp_err_msg.setText(getResources().getIdentifier("error70", "string", Ainstance.getPackageName()));
                reloadViewProfile();
                // This flag is set on both failure paths, offline and exception.
                AppState.getInstance().VIEW_PROFILE_FLAG = true;
            }
        } catch (Exception exc) {
            // The progress bar is looked up again from view in case the failure happened before it
            // was assigned. The inner try keeps a second failure from escaping, and both
            // exceptions are logged.
            try {
                vp_ProgressBar = (LinearLayout) this.view.findViewById(R.id.vp_ProgressBar);
                vp_ProgressBar.setVisibility(View.GONE);
                vp_error_screen.setVisibility(View.VISIBLE);
                vp_err_msg.setText(getResources().getString(R.string.try_ltr));
                reloadViewProfile();
                AppState.getInstance().VIEW_PROFILE_FLAG = true;
            } catch (Exception ex) {
                exe_track.TrackLog(ex);
            }
            exe_track.TrackLog(exc);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);

            // ACTIONTYPE 11 only removes the blur. Any other type updates the host's clicked label
            // only when an action was taken.
            if (requestCode == 111 && data != null) {
                int iResultType = data.getIntExtra("ACTIONTYPE", -1);
                boolean bActionTaken = data.getBooleanExtra("ACTIONTAKEN", false);
                // Empty default, so setText never receives null when the extra is absent.
                String sActualTextValue = "";
                if (data.getStringExtra("ActualTextValue") != null) {
                    sActualTextValue = data.getStringExtra("ActualTextValue");
                }
                if (iResultType == 11) {
                    disableBlur();
                } else {
                    // Both host activities get the same treatment. Clearing clickedTextView last
                    // stops a later result from writing into the same label.
                    if (bActionTaken && getActivity() != null && getActivity() instanceof ViewProfilePagerActivity && ((ViewProfilePagerActivity) getActivity()).clickedTextView != null) {
                        ((ViewProfilePagerActivity) getActivity()).clickedTextView.setText(sActualTextValue);
                        ((ViewProfilePagerActivity) getActivity()).clickedTextView.setBackground(null);
                        updateSharedPref(iResultType);
                        ((ViewProfilePagerActivity) getActivity()).clickedTextView = null;
                    } else if (bActionTaken && getActivity() != null && getActivity() instanceof ViewProfileActivity && ((ViewProfileActivity) getActivity()).clickedTextView != null) {
                        ((ViewProfileActivity) getActivity()).clickedTextView.setText(sActualTextValue);
                        ((ViewProfileActivity) getActivity()).clickedTextView.setBackground(null);
                        updateSharedPref(iResultType);
                        ((ViewProfileActivity) getActivity()).clickedTextView = null;
                    }
                }
            }

            // Photo Request Result for Camera and GAllery
            if ((requestCode == 1080 || requestCode == 1081) && (resultCode == Activity.RESULT_OK) || (requestCode == 999)) {
                resultCode = requestCode;
            }

            if (requestCode == 222) {
                // The share flag is keyed by the member's own matri ID and is set on any 222
                // result, whatever the result code.
                PreferenceStore.getInstance().putValue("SHARE_PROFILE_" + AppState.getInstance().getMemberMatriID(), true);
            }
            // Non-null default, so the equals checks below cannot throw when neither extra is
            // present.
            String from = " ";

            if (requestCode == 1134) {
                if (data.getStringExtra("IGNORE_FROM") != null)
                    from = data.getStringExtra("IGNORE_FROM");
                // Read after IGNORE_FROM, so "blocked" wins when both extras are present.
                if (data.getStringExtra("blocked") != null)
                    from = data.getStringExtra("blocked");

                if (from.equals("Sendmail")) {
                    // Only member type "P" with MESSAGECOMSTATUS 0 sends mail. The ignored flag is
                    // reset first either way for "P".
                    if (AppState.getInstance().getMemberType().equals("P")) {
                        ignored_profile = "N";
                        if ((vp_obj.PROFILEDET.COMMUNICATIONACTION.MESSAGECOMSTATUS == 0)) {
                            callExpressSendMail();
                        }
                    }
                }

                if (from.equals("shortlisted")) {
                    callIntentForResult(5, profileMatriId, profileName, pref_part_img, vp_shortlist_check, "", PRIMARYACTION, 0, false);
                }
            }

            // Any result carrying "blocked" resets both flags together, even if only one of them
            // was "Y".
            if (data != null && data.getStringExtra("blocked") != null) {
                if ((blocked_profile != null && blocked_profile.equals("Y")) || (ignored_profile != null && ignored_profile.equals("Y"))) {
                    blocked_profile = "N";
                    ignored_profile = "N";
                }
            }

            // A result of 6 or 1 carrying ERRCODE 96 becomes 0, which falls to default. The shared
            // handler is then skipped and HidePromo is left unchanged.
            if ((resultCode == 6 || resultCode == 1) && data != null && data.getIntExtra("ERRCODE", 0) == 96) {
                resultCode = 0;
            }

            switch (resultCode) {

                // Results handed on to the shared result handler
                case 1:
                case 2:
                case 4:
                case 6:
                case 7:
                case 11:
                case 17:
                case 22:
                case 25:
                case 30:
                case 32:
                case 33:
                case 38:
                case 39:
                case 1031:
                case 1200:
                case 1201:
                case 1202:
                case 1203:
                case 1204:
                case 1205:
                case 1206:
                case 1207:
                case 1211:
                case 1282:
                case 1283:
                case 1284:
                case 1333:
                    callforactivityresult(data, resultCode);
                    // Every code in this group also hides the promo. Code 1032 forwards without
                    // doing so.
                    HidePromo = true;
                    break;

                case 1155:
                    // Forwarded only when RESPONSECODE is 1, but the promo is hidden either way.
                    if (data != null && data.getExtras() != null && data.getExtras().getInt("RESPONSECODE") == 1) {
                        callforactivityresult(data, resultCode);
                    }
                    HidePromo = true;
                    break;

                case 1032:
                    callforactivityresult(data, resultCode);
                    break;

                case 1080: {
                    Intent photoIntent = new Intent(BmAppstate.getInstance().getContext(), PhotoViewer.class);
                    photoIntent.putExtra("page_type", 1083);
                    AppState.getInstance().PhotoUri = capturedImageUri;
                    startActivity(photoIntent);
                }
                break;

                case 1081: {
                    Uri photoUri = data.getData();
                    String photoPath = VpCommonDet.instanceOf().getPath1(photoUri, Ainstance);
                    Intent photoIntent = new Intent(BmAppstate.getInstance().getContext(), PhotoViewer.class);
                    photoIntent.putExtra("page_type", 1083);
                    photoIntent.putExtra("PHOTONAME", photoPath);
                    AppState.getInstance().PhotoUri = photoUri;
                    startActivity(photoIntent);
                }
                break;

                case 1156:
                case 1181:
                    if (data != null && data.getIntExtra("conversation_count", 0) > 0) {
                        // The count includes the current conversation. A count of 3 shows "+2
                        // more…", and a count of 1 hides both action views.
                        int moreCount = data.getIntExtra("conversation_count", 0) - 1;
                        if (moreCount > 0) {
                            vp_viewcmmn_pending_action.setText("+" + moreCount + " " + Ainstance.getResources().getString(com.seldenor.R.string.more_conversation));
                        } else {
                            vp_viewcmmn_pending_action.setVisibility(View.GONE);
                            vp_viewcmmn_primary_action.setVisibility(View.GONE);
                        }
                    }
                    break;

                case 1184:
                    VpCommonDet.instanceOf().viewMatchingProfile(getActivity(), returnIntent);
                    break;
                case 1374:

                    if (fromDaily6) {
                        daily6_action.ExpressInterestInvoke(temp_position, profimage, Ainstance);
                    } else {
                        showEIUndo(2);
                    }

                    break;
                case 1377:
                case 1378:

                    Photo_allow = data.getStringExtra("Photo_allow");

                    if (AppState.getInstance().getMemberType().equals("F")) {
                        if (fromDaily6) {
                            daily6_action.ExpressInterestInvoke(temp_position, profimage, Ainstance);
                            // Photo permission is sent for the daily6 entry at temp_position, and
                            // only when Photo_allow is "1".
                            if (Photo_allow != null && Photo_allow.equals("1"))
                                Constants.PhotoAllowAPI(AppState.getInstance().daily6_list.get(temp_position).ID, mListener, RetroApiCall);
                        } else {
                            showEIUndo(1);
                        }
                    } else {
                        if (fromDaily6) {
                            call_PM_Info(profileMatriId);
                        } else
                            showPMUndo();
                    }

                    break;

                case 1379:
                    if (CATEGORY_ACTION != null && CATEGORY_ACTION.equalsIgnoreCase("MatchScore")) {
                        AnalyticsManager.sendEvent("EI", "ViewProfile-MatchScore", "Skip Confirm Popup ");
                        CATEGORY_ACTION = "";
                    } else if (CATEGORY_ACTION != null && CATEGORY_ACTION.equalsIgnoreCase("Notes")) {
                        // "Notes-Menu" only when opened from the notes menu without a user click.
                        // The category is cleared after sending, so a later skip is not tagged
                        // with it.
                        if(fromNotesMenu && !fromUserClick)
                        { CATEGORY_ACTION = "Notes-Menu"; }
                        else { CATEGORY_ACTION = "Notes-VP"; }
                        AnalyticsManager.sendEvent("EI", CATEGORY_ACTION, "Skip Confirm Popup ");
                        CATEGORY_ACTION = "";
                    } else
                        AnalyticsManager.sendEvent("EI", "ViewProfile", "Skip Confirm Popup ");
                    break;

                case 1394:
                    HOROSCOPERESULT_CALLBACK = data.getIntExtra("HOROSCOPERESULT_CALLBACK", 0);
                    HOROSCOPETYPE_CALLBACK = data.getIntExtra("HOROSCOPETYPE_CALLBACK", 0);
                    if (data.getStringExtra("HOROSCOPEURL_CALLBACK") != null) {
                        HOROSCOPEURL = data.getStringExtra("HOROSCOPEURL_CALLBACK");
                    }
                    callViewHoroscope();
                    break;

                case 1399:
                    callAddhoroscopetoViewHoroscope();
                    break;

                case 1021:

                    vp_shortlist.setCompoundDrawablesWithIntrinsicBounds(com.seldenor.R.drawable.vp_shortlist, 0, 0, 0);
                    vp_shortlist.refreshDrawableState();
                    vp_shortlist.setText(getString(com.seldenor.R.string.srch_basic_shortlist));

                    // The flags are reset only when the returned intent carries an action.
                    if ((blocked_profile != null && blocked_profile.equals("Y")) || (ignored_profile != null && ignored_profile.equals("Y"))) {
                        if (data.getAction() != null) {
                            blocked_profile = "N";
                            ignored_profile = "N";
                        }
                    }

                    // Shortlist state goes back to "N", matching the button reset above.
                    vp_shortlist_check = "N";

                    // The search total drops by one only while the current request type is 1016.
                    if (Constants.CurrentReqType == 1016)
                        AppState.getInstance().SEARCH_TOTAL_CNT--;

                    break;

                case 1078:
                    if (data != null && data.getAction() != null) {
                        if (data.getAction().equals("Success")) {
                            Activity activity = getActivity();
                            java.lang.String flowFrom = "PM";
                            java.lang.String eventIdentifiers = "Send Interest";
                            // The host is closed with result 30 and returnIntent. The analytics
                            // event still runs after finish(), because finish() does not end this
                            // method.
                            returnIntent.setAction("Success");
                            Config.getInstance().showToast(activity, "Message has been sent to " + profileName);
                            returntype = 30;
                            activity.setResult(returntype, returnIntent);
                            activity.finish();
                            AnalyticsManager.sendEvent(flowFrom, "DailyRecommendations", eventIdentifiers);
                        }
                    }
                    break;

                default:
                    break;
            }

        } catch (Exception e) {
            // Any exception from a branch is logged and swallowed, so the steps after the failing
            // line are skipped silently.
            e.printStackTrace();
            exe_track.TrackLog(e);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        this.mContext = context;

        // Ainstance is taken from the attached activity here and is used by several result
        // branches.
        Ainstance = getActivity();

        // mListner is set only when hosted by ViewProfilePagerActivity and the context implements
        // the listener. Otherwise it stays null.
        if (Ainstance instanceof ViewProfilePagerActivity) {
            if (context != null && context instanceof OnFragmentInteractionListener) {
                mListner = (OnFragmentInteractionListener) context;
            }
        }
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void onClick(View v) {
        // All handling below runs only when preventDoubleClick returns a non-empty value. An empty
        // result drops the tap entirely.
        String click_action = Constants.preventDoubleClick();
        if (!click_action.equals("")) {

            switch (v.getId()) {


                case R.id.vp_viewcmmn_secondary_action:
                    // COMMUNICATION_ID must be set before ChooseAction, which acts on whichever
                    // action id was stored last.
                    COMMUNICATION_ID=SECONDARYACTION;
                    ChooseAction();
                    break;

                case R.id.vp_viewcmmn_primary_action:
                    // Set only for the primary action, before ChooseAction runs, so the
                    // accepted-call state is in place when the action is taken.
                    Unified_frag_for_list.makeacceptedcallfrompending=true;
                    COMMUNICATION_ID=PRIMARYACTION;
                    ChooseAction();
                    break;
                case R.id.vp_viewcmmn_request_action:
                    PopupMenu popup = new PopupMenu(getActivity(), vp_viewcmmn_request_action);
                    MenuInflater inflater = popup.getMenuInflater();
                    inflater.inflate(R.menu.unified_inbox_menu, popup.getMenu());
                    MenuItem filter = popup.getMenu().findItem(R.id.unified_filter_menu);
                    MenuItem search = popup.getMenu().findItem(R.id.unified_search_menu);
                    search.setVisible(false);
                    // THIRDACTION must hold at least one entry; its first label retitles the
                    // reused filter item. The search item is hidden, and a tap on any remaining
                    // item sends an interest or mail.
                    filter.setTitle(Constants.fromAppHtml(vp_obj.PROFILEDET.COMMUNICATIONACTION.THIRDACTION.get(0).LABEL));
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

                        @Override
                        public boolean onMenuItemClick(MenuItem item) {

                            sendinterestOrsendmail();
                            return true;
                        }
                    });
                    popup.show();
                    break;
                case R.id.vp_viewcmmn_pending_action:
                    callIntentForResult(4,profileMatriId,profileName,pref_part_img,PhotoProtected,"",temp_position,0,photoavail);
                    break;
                case R.id.horocta:
                case R.id.view_horo_cta:
                case R.id.tv_horo_vp_toview:
                case R.id.tv_horo_upgrade_vp:
                case R.id.horo_paid_request:
                    // Second guard for the horoscope targets: taps within 1000 ms of the last
                    // accepted one end onClick at once. elapsedRealtime counts from boot, so
                    // wall-clock changes cannot open or close this window. lastClick is set only
                    // after the guard passes.
                    if (SystemClock.elapsedRealtime() - lastClick < 1000) {
                        return;
                    }
                    lastClick = SystemClock.elapsedRealtime();
                    // A non-paid member with horo_payment set goes to the add-horoscope flow, and
                    // horo_id keeps which of the five views was tapped. Paid members, and anyone
                    // with horo_payment false, view the horoscope directly.
                    if ((!UiHelper.isMemberType("P")) && horo_payment) {
                        horo_id = v.getId();
                        callAddhoroscopetoViewHoroscope();
                    } else {
                        callViewHoroscope();
                    }
                    break;
                case R.id.vp_daily6_yes_btn:
                case R.id.daily_action_Interest:
                    // Offline taps are ignored without a message. Only free members ("F") go
                    // through the interest flow; all others send a personal message.
                    if (Config.getInstance().isNetworkAvailable()) {
                        if (UiHelper.isMemberType("F"))
                        {
                            ProfileSearchItem profile  = AppState.getInstance().daily6_list.get(temp_position);
                            String basicdet  = Constants.Confirm_EI_popup_BasicDetails(profile.COUNTRY,profile.STATE,profile.CITY,profile.HEIGHT,String.valueOf(profile.AGE));
                            // Keep this call ahead of the check below, which reads confirm_ei_flg,
                            // memPhotoUrl and blur_value. daily6_list must hold an entry at
                            // temp_position.
                            Confirm_EI_popup_PhotoURL(AppState.getInstance().daily6_list.get(temp_position));
                            // Confirmation is shown when confirm_ei_flg is 1 or the photo is
                            // protected ("Y"); otherwise the interest is sent straight away.
                            if(confirm_ei_flg == 1 || (Photo_protected != null && Photo_protected.equals("Y")))
                                Constants.openConfirmEIpoup(null,this, AppState.getInstance().daily6_list.get(temp_position).ID, AppState.getInstance().daily6_list.get(temp_position).NAME,basicdet,memPhotoUrl,blur_value);
                            else
                                daily6_action.ExpressInterestInvoke(temp_position, profimage, Ainstance);
                        }
                        else
                        {
                            call_PM_Info(profileMatriId);
                        }
                    }
                    break;
                case R.id.vp_subicons_container_paymen:
                    // The photo URL is passed only when the photo is marked available ("Y");
                    // otherwise an empty string goes in its place.
                    if (vp_obj.PROFILEDET.PHOTOINFO != null && vp_obj.PROFILEDET.PHOTOINFO.PHOTOAVAILABLE.equals("Y"))
                        VpCommonDet.instanceOf().gopaymentpage(Ainstance, profileName, vp_obj.PROFILEDET.PHOTOINFO.PHOTOURL, "", "41");
                    else
                        VpCommonDet.instanceOf().gopaymentpage(Ainstance, profileName, "", "", "41");
                    (getActivity()).overridePendingTransition(R.anim.anim_window_in, R.anim.anim_window_out);
                    break;

                case R.id.daily_action_Skip:
                case R.id.vp_daily6_no_btn:
                    // The skip button shortlists the daily profile at temp_position and needs the
                    // network.
                    if (Config.getInstance().isNetworkAvailable()) {

                        daily6_action.ShortListProfileInvoke(temp_position, profimage, Ainstance);
                    }
                    break;

                case R.id.iv_vp_view_phone_no:
                    if (Config.getInstance().isNetworkAvailable()) {
                        blockedProfileOrViewPhone();
                    }
                    break;

                case R.id.lock_cta:
                case R.id.lock_cta_linear:

                    // The source code sent depends on the host activity; any other host ignores
                    // the tap.
                    if (Ainstance instanceof ViewProfilePagerActivity) {
                        callViewPhone("34");
                    } else if (Ainstance instanceof ViewProfileActivity) {
                        callViewPhone("45");
                    }
                    break;
                case R.id.lockmail_cta:

                    if (Ainstance instanceof ViewProfilePagerActivity) {
                        InvokeCommonDialog(vp_phone_number, profileMatriId, profileName, pref_part_img, "", false, fromparentcontact, "35");
                    } else if (Ainstance instanceof ViewProfileActivity) {
                        InvokeCommonDialog(vp_phone_number, profileMatriId, profileName, pref_part_img, "", false, fromparentcontact, "46");
                    }
                    break;
                case R.id.aadharverifysymbol:
                    Toast.makeText(mContext,"Aadhaar verified profile",Toast.LENGTH_LONG).show();
                    break;
                case R.id.enlphoto:
                case R.id.FullProfDetails:
                case R.id.FullProfPhoto:
                case R.id.profimage:
                case R.id.profPic:
                    callEnlargePhoto();
                    break;
                case R.id.my_ei_undo:
                    if(eiRunnable!=null)
                        eiHandler.removeCallbacks(eiRunnable);
                    eiunHandler.removeCallbacks(eiunRunnable);
                    notes_comm_flag = true;

                    // request_callback_undo selects what this undo reverts. 0 reverts an express
                    // interest and does nothing offline. 1 reverts a callback request. Any other
                    // value reverts the action whose key is held in toastRoot's tag.
                    if (request_callback_undo == 0)
                    {
                        if (Config.getInstance().isNetworkAvailable())
                        {
                            if (vp_obj != null && vp_obj.PROFILEDET != null && vp_obj.PROFILEDET.PERSONALINFO != null && vp_obj.PROFILEDET.PERSONALINFO.PROFILECREATEDFOR.equalsIgnoreCase("parents"))
                            {
                                // The per-member interest counters are lowered only while above
                                // zero, so they never go negative. A PROFILECREATEDFOR other than
                                // parents or myself, in any case, leaves both untouched.
                                int eiParent = (int)PreferenceStore.getInstance().get(UiHelper.appendMemberMatriIdAndString(new StringBuilder(), "_EI_PARENT"), 0);
                                if (eiParent > 0)
                                {
                                    --eiParent;
                                    PreferenceStore.getInstance().put(UiHelper.appendMemberMatriIdAndString(new StringBuilder(), "_EI_PARENT"), eiParent);
                                }
                            }
                            if (vp_obj != null && vp_obj.PROFILEDET != null && vp_obj.PROFILEDET.PERSONALINFO != null && vp_obj.PROFILEDET.PERSONALINFO.PROFILECREATEDFOR.equalsIgnoreCase("myself"))
                            {
                                int eiSelf = (int)PreferenceStore.getInstance().get(UiHelper.appendMemberMatriIdAndString(new StringBuilder(), "_EI_SELF"), 0);
                                if (eiSelf > 0)
                                {
                                    --eiSelf;
                                    PreferenceStore.getInstance().put(UiHelper.appendMemberMatriIdAndString(new StringBuilder(), "_EI_SELF"), eiSelf);
                                }
                            }
                            toastRoot.setVisibility(View.GONE);
                            VpCommonDet.eiundo = true;
                            Config.getInstance().showToast(getActivity().getApplicationContext(), Constants.fromAppHtml(getResources().getString(R.string.swipe_exp_int_cancelled)));
                            // Clears the communication state of the list entry at temp_position so
                            // the list stops showing the interest. Skipped when the list is null
                            // or empty; otherwise temp_position must be a valid index.
                            if (AppState.getInstance().Basiclist != null && AppState.getInstance().Basiclist.size() > 0)
                            {
                                AppState.getInstance().Basiclist.get(temp_position).LASTCOMMUNICATION = 0;
                                AppState.getInstance().Basiclist.get(temp_position).EIPMDET = 0;
                            }

                            toastRoot.setTag(null);

                            // The first matching source wins. The POST_SHORTLIST_VP,
                            // POST_REQUEST_VP and SHORTLISTTOEI markers are reset to "" once used,
                            // so a later undo falls through to the default label.
                            if (AppState.screenname.contains("SearchById")
                                    || AppState.screenname.contains("Chat Online Member")
                                    || AppState.screenname.contains("My Chats")
                                    || AppState.screenname.contains("ListviewEisuggested")
                                    || AppState.screenname.contains("MutualMatches")
                                    || AppState.screenname.contains("DiscoverMatches")
                                    || (getArguments().getString("FROMPAGE") != null && UiHelper.argumentEquals(this, "FROMPAGE", "BULKEI")))
                            {
                                AnalyticsManager.sendEvent("EI", AppState.screenname, "Undo Interest");
                            }
                            else if (GAVariables.POST_SHORTLIST_VP.equalsIgnoreCase("PostShortlist_VP"))
                            {
                                AnalyticsManager.sendEvent("EI", "PostShortlist_VP", "Undo Interest");
                                GAVariables.POST_SHORTLIST_VP = "";
                            }
                            else if (GAVariables.POST_REQUEST_VP.equalsIgnoreCase("PostRequest"))
                            {
                                AnalyticsManager.sendEvent("EI", GAVariables.POST_REQUEST_DETAILS, "Undo Interest");
                                GAVariables.POST_REQUEST_VP = "";
                            }
                            else if(GAVariables.SHORTLISTTOEI.equalsIgnoreCase("SHORTLISTTOEI"))
                            {
                                    AnalyticsManager.sendEvent("EI", AppState.screenname, "Undo Interest");
                                    GAVariables.SHORTLISTTOEI = "";
                            }
                            else
                            {
                                AnalyticsManager.sendEvent("EI", UiHelper.appendThreeStrings(new StringBuilder(), SearchResultFragment.currentScreen, "/", "ViewProfile"), "Undo Interest");
                            }

                        }
                    }
                    else if (request_callback_undo == 1)
                    {
                        toastRoot.setVisibility(View.GONE);
                        VpCommonDet.instanceOf().call_Request_CallBack_UNDO(mListener, profileMatriId, invite_info, privilege_info);
                    }
                    else
                    {
                        toastRoot.setVisibility(View.GONE);
                        // The tag on toastRoot is read before it is cleared below, so it must have
                        // been set by the action being undone. request_callback_undo returns to 0
                        // so the next undo takes the interest path.
                        TextView tag = (TextView) my_ei_result.getTag();
                        VpCommonDet.instanceOf().changeContent(Ainstance, toastRoot.getTag().toString(), 2, tag);
                        VpCommonDet.instanceOf().trackga(toastRoot.getTag().toString(),2);
                        toastRoot.setTag(null);
                        request_callback_undo = 0;
                        my_ei_result.setTag(null);
                        if (requestunRunnable != null)
                            requestunHandler.removeCallbacks(requestunRunnable);
                    }
                    break;
                case R.id.my_pm_undo:

                    if (Config.getInstance().isNetworkAvailable()) {
                        notes_comm_flag = true;
                        toastRoot.setVisibility(View.GONE);
                        if(pmunRunnable!=null)
                            pmunHandler.removeCallbacks(pmunRunnable);
                        // Resets only the last-communication marker of the list entry; the other
                        // fields stay as they are.
                        if(AppState.getInstance().Basiclist!=null && AppState.getInstance().Basiclist.size()>0)
                            AppState.getInstance().Basiclist.get(temp_position).LASTCOMMUNICATION=0;
                        // Cached post-interest suggestions are dropped only when they were fetched
                        // for this profile. Those for another profile are kept.
                        if (AppState.getInstance().POST_EI_APICALL_FOR.equalsIgnoreCase(profileMatriId)) {
                            AppState.getInstance().POST_EI_SUGGESTIONS_SCROLLPOS = 0;
                            AppState.getInstance().POST_EI_APICALL_FOR = "";
                            AppState.getInstance().POST_EI_SUGGESTIONS = 0;
                            AppState.getInstance().POST_EI_SUGGESTIONS_LIST.clear();
                            AppState.getInstance().POST_EI_SIMILARTOPROFILE = "";
                        }

                        toastRoot.setTag(null);
                        if ((getArguments().getString("FROMPAGE") != null && UiHelper.argumentEquals(this, "FROMPAGE", "BULKEI")) || (getArguments().getString("FROMPAGE") != null && UiHelper.argumentEquals(this, "FROMPAGE", "MATCHOFTHEDAY")))
                            AnalyticsManager.sendEvent("PM", AppState.screenname, "Undo");
                        else if (GAVariables.POST_SHORTLIST_VP.equalsIgnoreCase("PostShortlist_VP")) {
                            AnalyticsManager.sendEvent("PM", "PostShortlist_VP", "Undo");
                            GAVariables.POST_SHORTLIST_VP = "";
                        } else if (GAVariables.POST_REQUEST_VP.equalsIgnoreCase("PostRequest")) {
                            AnalyticsManager.sendEvent("PM", GAVariables.POST_REQUEST_DETAILS, "Undo");
                            GAVariables.POST_REQUEST_VP = "";
                        } else
                            AnalyticsManager.sendEvent("PM", "ViewProfile", "Undo");
                    }
                    break;
                case R.id.action_singleclick:
                    // notes_comm_flag gates the single-click message; both undo paths set it back
                    // to true. An ignored profile only gets a toast. A protected photo first shows
                    // the confirmation popup, and only otherwise does the message go out with an
                    // undo option.
                    if(notes_comm_flag)
                    {
                        if(vp_obj!=null && vp_obj.PROFILEDET!=null && vp_obj.PROFILEDET.OTHERINFO!=null && vp_obj.PROFILEDET.OTHERINFO.IGNORED!=null && vp_obj.PROFILEDET.OTHERINFO.IGNORED.equalsIgnoreCase("Y"))
                        {
                            Toast.makeText(mContext,"You ignored the member.Remove from ignore list to send message.",Toast.LENGTH_SHORT).show();
                        }
                        else if(Photo_protected != null && Photo_protected.equals("Y"))
                        {
                            confirm_ei_basicdetails();
                            Constants.openConfirmEIpoup(null,this, profileMatriId,profileName,profBasicDetails,memPhotoUrl,blur_value);
                        }
                        else
                        {
                            showPMUndo();
                        }
                    }
                    break;
                case R.id.vp_yes_btn:
                case R.id.action_compose:
                case R.id.singleclick:
                case R.id.tv_vp_innerlay_int_mail_sub:
                    // The GA category and action are set after the send call returns, so anything
                    // that call reads synchronously still sees the earlier values.
                    sendinterestOrsendmail();
                    if(v.getId() == R.id.tv_vp_innerlay_int_mail_sub)
                        GAVariables.EVENT_CATEGORY = CATEGORY;
                    GAVariables.EVENT_ACTION = "ViewProfile";
                    break;
                case R.id.iv_vp_shortlist:

                    if (Config.getInstance().isNetworkAvailable()) {
                        Intent i = new Intent(BmAppstate.getInstance().getContext(), ShortlistDialogActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // The shared selected id is stored upper-cased; the extras below keep the
                        // id as given.
                        ByWhomConstants.selectedMatriId = profileMatriId.toUpperCase();
                        i.putExtra("MatriId", profileMatriId);
                        i.putExtra("Member_Name", profileName);
                        i.putExtra("ShortlistProfileCheck", vp_shortlist_check);
                        Boolean eiStatus = true;
                        i.putExtra("PRIMARYACTION",PRIMARYACTION);
                        i.putExtra("ACTIONPAGETYPE", 1030);
                        if (vp_obj.PROFILEDET.PHOTOINFO != null && vp_obj.PROFILEDET.PHOTOINFO.PHOTOURL != null)
                        {
                            i.putExtra("MEMBER_PHOTO", vp_obj.PROFILEDET.PHOTOINFO.PHOTOURL);
                        }
                        i.putExtras(Config.getInstance().CompressImage(pref_part_img));

                        // For a free member ("F"), the shortlist screen may offer an interest only
                        // if a message or interest status is already set, or if a communication
                        // exists (COMINFOID not "0" or empty) that was declined;
                        // SHORTLISTTOEIDECLINED tells the two apart. For other members eiStatus
                        // starts true and those same two cases turn it off.
                        if (UiHelper.isMemberType("F"))
                        {
                            if (vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY != null && (vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY.MESSAGECOMSTATUS != 0 || vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY.INTERESTCOMSTATUS != 0))
                            {
                                eiStatus = true;
                                i.putExtra("SHORTLISTTOEIDECLINED", false);
                            }
                            else if (!vp_obj.PROFILEDET.COMMUNICATIONACTION.COMINFOID.equals("0") && !vp_obj.PROFILEDET.COMMUNICATIONACTION.COMINFOID.equals("") && vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY != null && (vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY.MESSAGECOMDECLINED != 0 || vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY.INTERESTCOMDECLINED != 0))
                            {
                                eiStatus = true;
                                i.putExtra("SHORTLISTTOEIDECLINED", true);
                            }
                            else
                            {
                                eiStatus = false;
                            }
                        }
                        else
                        {
                            if (vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY != null && (vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY.MESSAGECOMSTATUS != 0 || vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY.INTERESTCOMSTATUS != 0))
                                eiStatus = false;
                            else if (!vp_obj.PROFILEDET.COMMUNICATIONACTION.COMINFOID.equals("0") && !vp_obj.PROFILEDET.COMMUNICATIONACTION.COMINFOID.equals("") && vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY != null && (vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY.MESSAGECOMDECLINED != 0 || vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY.INTERESTCOMDECLINED != 0))
                                eiStatus = false;
                        }
                        i.putExtra("SHORTLISTTOEI", eiStatus);

                        if (page_type == 1270)
                            i.putExtra("FROMINBOXPENDING", true);

                        i.putExtra("ACTIONPAGETYPE", 1030);
                        i.putExtras(Config.getInstance().CompressImage(pref_part_img));
                        if (getArguments().getString("PREV_NEXT") != null)
                            i.putExtra("position",searchlist_position);

                        // A blocked or ignored profile gets a confirmation alert carrying the
                        // prepared intent instead of the shortlist screen. Blocked takes
                        // precedence.
                        if ((blocked_profile != null && blocked_profile.equalsIgnoreCase("Y")) || (ignored_profile != null && ignored_profile.equalsIgnoreCase("Y")))
                        {

                            ReqType = 1134;
                            i.putExtra("type", 1032);
                            i.putExtra("blocked_profile", blocked_profile);
                            i.putExtra("IGNORED_PROFILE", ignored_profile);
                            if (getArguments().getString("Status") != null && getArguments().getString("Status").equalsIgnoreCase("Y"))
                                i.putExtra("position", getArguments().getInt("position"));
                            if (blocked_profile != null && blocked_profile.equalsIgnoreCase("Y")) {
                                showBlockIgnoreAlert(ReqType, i, UiHelper.appendResourceString(Ainstance, R.string.unblk_mem_confrm_lang, new StringBuilder(getString(R.string.unblk_mem_confrm)).append(profileName).append("(").append(profileMatriId).append(") ")), "&BLK=1", profileMatriId, mListener, Block_Check);

                            } else if (ignored_profile.equalsIgnoreCase("Y")) {
                                showBlockIgnoreAlert(ReqType, i, UiHelper.appendResourceString(Ainstance, R.string.frm_ign_lst, new StringBuilder(getString(R.string.rem_mem_confrm)).append(profileName).append("(").append(profileMatriId).append(") ")), "&IGN=1", profileMatriId, mListener, Block_Check);

                            }
                        }
                        else
                        {
                            if ((getArguments().getString("FROMPAGE") != null && UiHelper.argumentEquals(this, "FROMPAGE", "BULKEI")) || (getArguments().getString("FROMPAGE") != null && UiHelper.argumentEquals(this, "FROMPAGE", "MATCHOFTHEDAY")))
                                GAVariables.EVENT_ACTION = AppState.screenname;
                            else
                                GAVariables.EVENT_ACTION = "ViewProfile";

                            // Only "N" counts as not yet shortlisted and uses request code 1032.
                            // Any other value is treated as an undo and uses 1021.
                            if (vp_shortlist_check.equalsIgnoreCase("N"))
                            {
                                startActivityForResult(i, 1032);
                                GAVariables.EVENT_CATEGORY = "Shortlist";
                                GAVariables.EVENT_ACTION = "ViewProfile";
                                GAVariables.EVENT_LABEL = "New";
                            }
                            else
                            {
                                startActivityForResult(i, 1021);
                                GAVariables.EVENT_CATEGORY = "Shortlist";
                                GAVariables.EVENT_ACTION = "ViewProfile";
                                GAVariables.EVENT_LABEL = "Undo";
                            }
                        }
                    }
                    break;
                case R.id.vp_no_btn:
                case R.id.vp_next:
                case R.id.iv_vp_no:


                    // Skip taps from these sources log as EI for a free member and as PM
                    // otherwise. The swipe-layout source uses a fixed label.
                    if ((AppState.screenname.contains("SearchById")) || (AppState.screenname.contains("Chat Online Member"))
                            || (AppState.screenname.contains("My Chats")) || (AppState.screenname.contains("MutualMatches"))
                            || (AppState.screenname.contains("MutualMatches"))
                            || (AppState.screenname.contains("DiscoverMatches"))
                            || (getArguments().getString("FROMPAGE") != null && UiHelper.argumentEquals(this, "FROMPAGE", "BULKEI"))
                            || (getArguments().getString("FROMPAGE") != null && UiHelper.argumentEquals(this, "FROMPAGE", "MATCHOFTHEDAY"))) {
                        if (UiHelper.isMemberType("F"))
                            AnalyticsManager.sendEvent("EI", AppState.screenname, "Skip");
                        else
                            AnalyticsManager.sendEvent("PM", AppState.screenname, "Skip");
                    }
                    else if (fromswipelay) {
                        if (UiHelper.isMemberType("F"))
                            AnalyticsManager.sendEvent("EI", "RegProf-SameDay-Profile-Rec", "Skip");
                        else
                            AnalyticsManager.sendEvent("PM", "RegProf-SameDay-Profile-Rec", "Skip");
                    }

                    // Paging needs both the PREV_NEXT argument and a loaded Basiclist; otherwise
                    // the host is simply closed after a toast.
                    if ((getArguments().getString("PREV_NEXT") != null) && (AppState.getInstance().Basiclist != null)) {
                        ViewProfilePagerActivity.isOnlyClick = true;

                        Handler mHandler = new Handler();
                        // The decision is posted to the handler, so it runs after this click
                        // handler has returned rather than during it.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Advance only when every test passes: the position is not the
                                // last of SEARCH_TOTAL_CNT, that total is not zero, the position
                                // is not the last post-interest suggestion (checked only while
                                // POST_EI_VP is set), and the loaded Basiclist is not longer than
                                // the total or the position is not its last entry. With
                                // SEARCH_TOTAL_CNT 10, position 3 moves on and position 9 leaves
                                // the list instead.
                                if (((searchlist_position != AppState.getInstance().SEARCH_TOTAL_CNT - 1) &&
                                        (AppState.getInstance().SEARCH_TOTAL_CNT != 0) && (!AppState.getInstance().POST_EI_VP
                                        || searchlist_position != AppState.getInstance().POST_EI_SUGGESTIONS_LIST.size() - 1)) &&
                                        (AppState.getInstance().Basiclist.size() <= AppState.getInstance().SEARCH_TOTAL_CNT || (searchlist_position != AppState.getInstance().Basiclist.size() - 1))) {
                                    Handler mHandler1 = new Handler();
                                    // Moving to the next page waits 50 ms, and the toast is shown
                                    // after the move.
                                    mHandler1.postDelayed(new Runnable() {

                                        @Override
                                        public void run() {
                                            if (Ainstance instanceof ViewProfilePagerActivity) {
                                                ((ViewProfilePagerActivity) Ainstance).next();
                                            } else if (Ainstance instanceof ViewProfileDialogActivity) {
                                                ((ViewProfileDialogActivity) Ainstance).next();
                                            }
                                            Toast.makeText(Ainstance.getApplicationContext(), Ainstance.getResources().getString(R.string.viewprofile_moved_to_next), Toast.LENGTH_SHORT).show();
                                        }
                                    }, 50);
                                } else {
                                    Toast.makeText(Ainstance.getApplicationContext(), "Moving to Matches Section", Toast.LENGTH_SHORT).show();
                                    // Outside the post-interest flow, wait 2000 ms so the "Moving
                                    // to Matches Section" toast can be read. Then open HomeScreen
                                    // on tab 0 with FromDailySwipe and finish this host. The cast
                                    // expects the host to be a ViewProfilePagerActivity.
                                    if (!AppState.getInstance().POST_EI_VP) {
                                        Handler mHandler2 = new Handler();
                                        mHandler2.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                ((ViewProfilePagerActivity) Ainstance).removeNonBasiclistElement();
                                                Intent i = new Intent(Ainstance, HomeScreen.class);
                                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                i.putExtra("FromDailySwipe", true);
                                                Ainstance.startActivity(i);
                                                HomeScreen.tab_selected = 0;
                                                Ainstance.finish();
                                            }
                                        }, 2000);
                                    } else
                                        ((ViewProfilePagerActivity) Ainstance).backToHome();
                                }

                            }
                        });
                        // The skip event is not sent for vp_next. Ignored and Blocked screens
                        // report under the screen name, and the VSP, MAV, EISuggestion and enlarge
                        // sources report with their own prefix.
                        if (v.getId() != R.id.vp_next) {
                            if ((AppState.screenname.contains("Ignored")) || (AppState.screenname.contains("Blocked"))) {
                                AnalyticsManager.sendEvent(CATEGORY, AppState.screenname, "Skip");
                            } else if (GAVariables.EVENT_PRE_ACTION.contains("VSP") || GAVariables.EVENT_PRE_ACTION.contains("MAV") || GAVariables.EVENT_PRE_ACTION.contains("EISuggestion") || GAVariables.EVENT_PRE_ACTION.contains(GAVariables.Enlarge_EI))
                                AnalyticsManager.sendEvent(CATEGORY, UiHelper.appendThreeStrings(new StringBuilder(), GAVariables.EVENT_PRE_ACTION, "/", "ViewProfile"), "Skip");
                            else
                                AnalyticsManager.sendEvent(CATEGORY, UiHelper.appendThreeStrings(new StringBuilder(), SearchResultFragment.currentScreen, "/", "ViewProfile"), "Skip");
                        }
                    } else {
                        Toast.makeText(Ainstance.getApplicationContext(), UiHelper.newStringBuilder("Skipping ").append(profileName).append("'s profile").toString(), Toast.LENGTH_SHORT).show();
                        Handler mHandler2 = new Handler();
                        // With no pager list, the skip toast stays visible for 2000 ms before the
                        // host finishes. A bulk-interest entry records action 2 on BulkEiPromo
                        // first.
                        mHandler2.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if ((getArguments().getString("FROMPAGE") != null && UiHelper.argumentEquals(ViewProfileFragment.this, "FROMPAGE", "BULKEI"))) {
                                    BulkEiPromo.ViewProfileActionTaken = 2;
                                }
                                Ainstance.finish();
                            }
                        }, 2000);
                    }

                    break;  
                    
                case R.id.contact_upgrade_layout:
                        AnalyticsManager.sendEvent( "UpgradePromoBanner", "UnlockContactdetails/VP", "Clicked");

                    // The upgrade banner passes the photo URL only when a photo is available.
                    // Without one, the source code depends on the host.
                    if (vp_obj.PROFILEDET.PHOTOINFO != null && vp_obj.PROFILEDET.PHOTOINFO.PHOTOAVAILABLE.equals("Y")) {
                        VpCommonDet.instanceOf().gopaymentpage(Ainstance, profileName, vp_obj.PROFILEDET.PHOTOINFO.PHOTOURL, "", "44");
                    } else {

                        if (Ainstance instanceof ViewProfilePagerActivity) {
                            VpCommonDet.instanceOf().gopaymentpage(Ainstance, profileName, "", "", "33");
                        } else if (Ainstance instanceof ViewProfileActivity) {
                            VpCommonDet.instanceOf().gopaymentpage(Ainstance, profileName, "", "", "44");
                        }
                    }
                    break;
                // isOnlyClick is raised before moving so the pager treats the page change as
                // tap-driven.
                case R.id.vp_prev:
                    ViewProfilePagerActivity.isOnlyClick = true;
                    if (Ainstance instanceof ViewProfilePagerActivity) {
                        ((ViewProfilePagerActivity) Ainstance).previous();
                    } else if (Ainstance instanceof ViewProfileDialogActivity) {
                        ((ViewProfileDialogActivity) Ainstance).previous();
                    }
                    break;

                case R.id.tv_vp_innerlay_int_unblock_sub:
                    // After a refine search the user confirms before unblocking. Otherwise the
                    // unblock request is posted to run after this click returns, with service code
                    // 1262 and this fragment as listener.
                    if (AppState.getInstance().profileFromRefineSearch) {
                        Show_Common_Alert_Dialog.setUnBlockAlert(Ainstance, UiHelper.appendResourceString(Ainstance, R.string.block_confirm_txt_lang, new StringBuilder(Ainstance.getResources().getString(R.string.unblk_mem_confrm)).append("<Font color='#4ab883'> ").append(profileName).append(" </Font>")), mListener, profileMatriId);
                    } else {
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                Bundle args = UiHelper.createBundle("urlConstant", "unblock_profile");
                                args.putString("UnBlockMatriId", profileMatriId);
                                new VpCommonDet().callVPService(args, 1262, mListener);
                            }
                        });

                    }
                    break;
                case R.id.vp_activity_tv:
                    AppState.getInstance().FREE_MEM = 0;
                    // Chat opens only when getChatEnable() returns 2. Any other value ignores the
                    // tap, but FREE_MEM is still reset to 0.
                    if (AppState.getInstance().getChatEnable() == 2) {
                        Intent intentChat = new Intent(BmAppstate.getInstance().getContext(), SocketChatWindow.class);
                        intentChat.putExtra("MemID", profileMatriId);
                        intentChat.putExtra("MemName", vp_obj.PROFILEDET.PERSONALINFO.NAME);
                        intentChat.putExtra("PhoneHiddenStatus", vp_obj.PROFILEDET.OTHERINFO.PHONEHIDDEN);


                        if (vp_obj.PROFILEDET.PHOTOINFO != null && vp_obj.PROFILEDET.PHOTOINFO.PHOTOAVAILABLE.equals("Y") && vp_obj.PROFILEDET.PHOTOINFO.PHOTOPROTECTED.equalsIgnoreCase("N")) {
                            // The thumbnail source follows the NodeCallFromApi preference: 0 takes
                            // the first entry of THUMBIMGS, 1 takes the first of THUMBIMGSDET, and
                            // any other value sends no photo.
                            if ((int) PreferenceStore.getInstance().get("NodeCallFromApi", 0) == 0) {


                                if (vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGS != null) {
                                    intentChat.putExtra("MemPhoto", vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGS.THUMBIMG[0]);
                                }
                            } else if ((int) PreferenceStore.getInstance().get("NodeCallFromApi", 0) == 1) {
                                if (vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGSDET != null)
                                    intentChat.putExtra("MemPhoto", vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGSDET.get(0));

                            }
                        }

                        // Protected photos ("Y" or "C") also pass blur_value "1"; an unprotected
                        // "N" photo never sets it.
                        if (vp_obj.PROFILEDET.PHOTOINFO != null && vp_obj.PROFILEDET.PHOTOINFO.PHOTOAVAILABLE.equals("Y") && (vp_obj.PROFILEDET.PHOTOINFO.PHOTOPROTECTED.equalsIgnoreCase("Y") || vp_obj.PROFILEDET.PHOTOINFO.PHOTOPROTECTED.equalsIgnoreCase("C"))) {
                            if ((int) PreferenceStore.getInstance().get("NodeCallFromApi", 0) == 0) {
                                if (vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGS != null) {
                                    intentChat.putExtra("MemPhoto", vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGS.THUMBIMG[0]);
                                }
                            } else if ((int) PreferenceStore.getInstance().get("NodeCallFromApi", 0) == 1) {
                                if (vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGSDET != null)
                                    intentChat.putExtra("MemPhoto", vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGSDET.get(0));
                            }
                            intentChat.putExtra("blur_value","1");
                        }

                        intentChat.putExtra("MemAge", vp_obj.PROFILEDET.PERSONALINFO.AGE);
                        // India shows the city, the USA shows the state plus ", USA" (for example
                        // "Texas, USA"), and any other country shows the country name alone.
                        if (vp_obj.PROFILEDET.LOCATIONINFO.COUNTRY.equalsIgnoreCase("INDIA")) {
                            intentChat.putExtra("MemCity", vp_obj.PROFILEDET.LOCATIONINFO.CITY);
                        } else if (vp_obj.PROFILEDET.LOCATIONINFO.COUNTRY.equalsIgnoreCase("United States of America")) {
                            intentChat.putExtra("MemCity", vp_obj.PROFILEDET.LOCATIONINFO.STATE + ", USA");
                        } else {
                            intentChat.putExtra("MemCity", vp_obj.PROFILEDET.LOCATIONINFO.COUNTRY);
                        }

                        intentChat.putExtra("BLOCKED", vp_obj.PROFILEDET.OTHERINFO.BLOCKED);
                        intentChat.putExtra("IGNORED", vp_obj.PROFILEDET.OTHERINFO.IGNORED);
                        // Every member type other than "P" is marked for the free chat trial.
                        if (!AppState.getInstance().getMemberType().equals("P"))
                            intentChat.putExtra("FreeMemberChatTrail", 1);
                        if (getArguments().getInt("CHATNOTIFICATION", 0) == 1) {
                            intentChat.putExtra("FromPushnotification", true);
                        }
                        // The action bar alpha is set to 255 for this profile before chat starts;
                        // hosts other than the two listed are left as they are.
                        if (Ainstance instanceof ViewProfilePagerActivity) {
                            ((ViewProfilePagerActivity) Ainstance).changeABTransparant(profileMatriId, 255);
                        } else if (Ainstance instanceof ViewProfileActivity) {
                            ((ViewProfileActivity) Ainstance).changeABTransparant(profileMatriId, 255);
                        }
                        getActivity().startActivity(intentChat);
                    }
                   break;
                   case R.id.score_parent:
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    LayoutInflater inflater2 = getActivity().getLayoutInflater();
                    View dialogView = inflater2.inflate(R.layout.match_score_layout, null);
                    builder.setView(dialogView);
                    // The match-score dialog opens only for a score above 75; at 75 or below the
                    // tap does nothing.
                    if(vp_obj.PROFILEDET.PARTPREFMATCH.MATCHSCORE > 75) {

                        TextView score_perc = (TextView) dialogView.findViewById(R.id.score_perc);
                        TextView content = (TextView) dialogView.findViewById(R.id.score_center_content);
                        TextView goahead = (TextView) dialogView.findViewById(R.id.score_goahead);
                        TextView score_cta = (TextView) dialogView.findViewById(R.id.score_cta);
                        ProgressBar mprogressBar = (ProgressBar) dialogView.findViewById(R.id.score_progressbar);
                        String term = "";
                        if (UiHelper.isMemberGenderIgnoreCase("M"))
                            term = getResources().getString(R.string.her);
                        else
                            term = getResources().getString(R.string.him);
                        score_parent.setVisibility(View.VISIBLE);
                        mprogressBar.setProgress(vp_obj.PROFILEDET.PARTPREFMATCH.MATCHSCORE);
                        score_perc.setText(vp_obj.PROFILEDET.PARTPREFMATCH.MATCHSCORE + "%");

                        String almost = getResources().getString(R.string.almost);

                        // "almost" is dropped only at exactly 100.
                        if (vp_obj.PROFILEDET.PARTPREFMATCH.MATCHSCORE == 100)
                            almost = "";

                        // Matched and total counts fill the message, for example 9 and 10 give "9"
                        // and "10".
                        String str = String.valueOf(vp_obj.PROFILEDET.PARTPREFMATCH.MATCHSCORECOUNT);
                        String str1 = String.valueOf(vp_obj.PROFILEDET.PARTPREFMATCH.TOTALMATCHSCORECOUNT);

                        content.setText(String.format(getResources().getString(R.string.match_score_content), profileName, str, str1, almost));
                        goahead.setText(String.format(getResources().getString(R.string.match_score_goahead), term));

                        // PageReDirect selects the CTA action. For a free member, 1 sends an
                        // interest and 2 opens the payment page. For other members, 4 calls and 3
                        // sends mail. A free member sees the interest CTA when no interest was
                        // sent from this page and either no communication exists, the interest
                        // status is 0, or skip-privacy data is missing.
                        if (AppState.getInstance().getMemberType().equals("F")) {
                            if (vp_obj.PROFILEDET.COMMUNICATIONACTION.COMINFOID.equals("0") || vp_obj.PROFILEDET.COMMUNICATIONACTION.COMINFOID.equals("") || (vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY != null && (vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY.INTERESTCOMSTATUS == 0) && vp_interest_sent_flag == 0)) {
                                score_cta.setText(getResources().getString(R.string.interest).toUpperCase());
                                PageReDirect = 1;
                                score_cta.setCompoundDrawablesWithIntrinsicBounds(R.drawable.daily6_yes, 0, 0, 0);

                                AnalyticsManager.sendEvent("EI", "ViewProfile-MatchScore", "Served");
                            } else if (vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY == null && vp_interest_sent_flag == 0) {
                                score_cta.setText(getResources().getString(R.string.interest).toUpperCase());
                                PageReDirect = 1;
                                score_cta.setCompoundDrawablesWithIntrinsicBounds(R.drawable.daily6_yes, 0, 0, 0);

                                AnalyticsManager.sendEvent("EI", "ViewProfile-MatchScore", "Served");
                            } else {
                                UiHelper.setFragmentTextResource(this, R.string.contextual_callnow_btn, score_cta);
                                score_cta.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icn_call_ep, 0, 0, 0);
                                PageReDirect = 2;
                            }
                        } else {

                            if (!vp_obj.PROFILEDET.COMMUNICATIONACTION.COMINFOID.equals("0") && !vp_obj.PROFILEDET.COMMUNICATIONACTION.COMINFOID.equals("")) {
                                UiHelper.setFragmentTextResource(this, R.string.contextual_callnow_btn, score_cta);
                                score_cta.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icn_call_ep, 0, 0, 0);
                                PageReDirect = 4;
                            } else {
                                // Only MAILTOMESSAGE equal to 1 switches the label to the message
                                // wording; the action stays PageReDirect 3 either way.
                                mail_to_message = (int) PreferenceStore.getInstance().get("MAILTOMESSAGE",0);
                                if (mail_to_message == 1) {
                                    UiHelper.setFragmentTextResource(this, R.string.mail_to_message_text, score_cta);
                                } else {
                                    UiHelper.setFragmentTextResource(this, R.string.srch_basic_mail, score_cta);
                                }

                                score_cta.setCompoundDrawablesWithIntrinsicBounds(R.drawable.send_mail_inbox, 0, 0, 0);

                                PageReDirect = 3;
                                AnalyticsManager.sendEvent("PM", "ViewProfile-MatchScore", "Served");
                            }

                        }

                        final AlertDialog alertDialog = builder.create();
                        score_cta.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (PageReDirect) {
                                    case 1:
                                        CATEGORY_ACTION = "MatchScore";
                                        // From the daily list the interest goes through the daily
                                        // flow. From_Match_Score is set first, so that flow can
                                        // tell it came from here.
                                        if (fromDaily6) {
                                            ProfileSearchItem profile  = AppState.getInstance().daily6_list.get(temp_position);
                                            String basicdet  = Constants.Confirm_EI_popup_BasicDetails(profile.COUNTRY,profile.STATE,profile.CITY,profile.HEIGHT,String.valueOf(profile.AGE));
                                            Confirm_EI_popup_PhotoURL(AppState.getInstance().daily6_list.get(temp_position));
                                            daily6_action.From_Match_Score = true;
                                            if(confirm_ei_flg == 1 || (Photo_protected != null && Photo_protected.equals("Y")))
                                                Constants.openConfirmEIpoup(null,ViewProfileFragment.this, AppState.getInstance().daily6_list.get(temp_position).ID, AppState.getInstance().daily6_list.get(temp_position).NAME,basicdet,memPhotoUrl,blur_value);
                                            else
                                                daily6_action.ExpressInterestInvoke(temp_position, profimage, Ainstance);
                                        } else {
                                            sendinterestOrsendmail();
                                        }
                                        alertDialog.cancel();
                                        break;
                                    case 2:
                                        (new VpCommonDet()).gopaymentpage(Ainstance, profileName, photourl, "matchscore", "");
                                        alertDialog.cancel();
                                        break;
                                    case 3:
                                        if (fromDaily6) {
                                            ProfileSearchItem profile  = AppState.getInstance().daily6_list.get(temp_position);
                                            String basicdet  = Constants.Confirm_EI_popup_BasicDetails(profile.COUNTRY,profile.STATE,profile.CITY,profile.HEIGHT,String.valueOf(profile.AGE));
                                            Confirm_EI_popup_PhotoURL(AppState.getInstance().daily6_list.get(temp_position));
                                            if(confirm_ei_flg == 1 || (Photo_protected != null && Photo_protected.equals("Y")))
                                                Constants.openConfirmEIpoup(null,ViewProfileFragment.this, AppState.getInstance().daily6_list.get(temp_position).ID, AppState.getInstance().daily6_list.get(temp_position).NAME,basicdet,memPhotoUrl,blur_value);
                                            else
                                                call_PM_Info(profileMatriId);
                                           }
                                        else
                                            sendinterestOrsendmail();
                                        AnalyticsManager.sendEvent("PM", "ViewProfile-MatchScore", "Send");
                                        alertDialog.cancel();
                                        break;
                                    case 4:
                                        // Same 1000 ms window and the same lastClick as the
                                        // horoscope guard, so a call-now tap soon after a
                                        // horoscope tap only dismisses the dialog.
                                        if (SystemClock.elapsedRealtime() - lastClick < 1000) {
                                            alertDialog.cancel();
                                            return;
                                        }
                                                fromparentcontact = false;
                                                callViewPhone("");
                                                alertDialog.cancel();
                                        break;
                                    default:
                                        alertDialog.cancel();
                                        break;
                                }
                            }
                        });
                        alertDialog.show();
                        // Recorded after the dialog is shown, so it marks a served dialog rather
                        // than a CTA tap.
                        PreferenceStore.getInstance().put("ideal_matchscore_tapped",1);
                    }
                    break;

            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        similarApiCall = true;
        // The clicked flag is reset on both create and destroy.
        Constants.clicked = false;

        // A flag value of exactly 1 enables the "also viewed" call.
        if(AppState.getInstance().WHOVIEWEDALSOVIEWEDFLAG == 1){
            peoplealsoViewedcall = true;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu eng_menu,MenuInflater inflater) {
        menu = eng_menu;
        // Clearing before inflating keeps repeated calls from stacking duplicate items.
        menu.clear();

        // Your own profile gets its own menu resource. Every other profile gets the shared one.
        if (fromownprofile)
            inflater.inflate(R.menu.ownviewprofile, menu);
        else
            inflater.inflate(R.menu.viewprofile, menu);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        AppState.getInstance().mMoveVoiceCallActivity = this;

        hide_menu();
        // Per-view shared state is reset here so values left by a previous profile do not leak
        // into this one.
        Constants.viewnoalreadyviewed = 0;
        AppState.getInstance().paypromoblur =  false;
        AppState.getInstance().returnIntent = null;
        returnIntent = new Intent();

        view = inflater.inflate(R.layout.fragment_view_profile, container, false);
        // The status is 1 while the view exists. onDestroy sets it back to 0.
        AppState.getInstance().Viewprofile_Status = 1;

        // Each value falls back to its default when absent. The int casts require the stored value
        // to be an Integer, or they throw ClassCastException.
        Father_Status = (String)UiHelper.buildParamWithKey("RememberPassword", "FatherOccupation",(Object)"0");
        Mother_Status = (String)UiHelper.buildParamWithKey("RememberPassword","MotherOccupation",(Object)"0");
        Sibling_Details = (String)UiHelper.buildParamWithKey("RememberPassword","Sibling_Details",(Object)"0");
        Hobbieinterest = (String)UiHelper.buildParam("HOBBIESINTEREST",(Object) "N");
        Smoking = (String)UiHelper.buildParamWithKey("RememberPassword","Smoking",(Object)"0");
        Drinking = (String)UiHelper.buildParamWithKey("RememberPassword","Drinking",(Object)"0");
        eating = (String)UiHelper.buildParamWithKey("RememberPassword","Eating",(Object)"0");
        Photo_available = (String)UiHelper.buildParamWithKey("RememberPassword","Photo_available",(Object)"0");
        Horoscope_available = (int)UiHelper.buildParamWithKey("RememberPassword","Horoscope_available",(Object)0);
        uploadHoroscope_available = (int)UiHelper.buildParamWithKey("RememberPassword","UploadHoroScope_available",(Object)0);

        Constants.reset_preference(Photo_available,Hobbieinterest,Horoscope_available,uploadHoroscope_available,eating,Drinking,Smoking,Father_Status,Mother_Status,Sibling_Details);


        // The width is taken in physical pixels of the default display.
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;

        // Members of type "F" use category "EI". All others use "PM".
        if( UiHelper.isMemberType((Object)"F"))
            CATEGORY = "EI";
        else CATEGORY = "PM";

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppState.getInstance().Viewprofile_Status = 0;
        // getActivity() must still be non-null here to reach the application context.
        Glide.get(getActivity().getApplicationContext()).clearMemory();
        Constants.clicked = false;
        if (customScroll != null && customScroll.isShown())
            customScroll.removeAllViews();

        // appstate is filled lazily from Ainstance, so Ainstance must already be set when the
        // fragment is destroyed.
        if (appstate == null)
            appstate = (BmAppstate) Ainstance.getApplicationContext();

        AppState.getInstance().VIEW_PROFILE_FLAG = true;
        COMM_MSG = "";
        ApiClient.reset();
        menu_visible = false;
        // The subtrees are unbound only when the view was inflated.
        if (view!=null) {
            Config.getInstance().unbindDrawables(view.findViewById(R.id.view_similar_single_layout));
            Config.getInstance().unbindDrawables(view.findViewById(R.id.FullProfDetails));
            Config.getInstance().unbindDrawables(view.findViewById(R.id.vp_mainheader));
        }
        // This is only a hint to the runtime and does not force collection.
        System.gc();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (profimage != null) profimage.setImageDrawable(null);


        // The counter grows on every view teardown and is saved, so it carries over between
        // profile views.
        AppState.getInstance().Viewprofile_count_rateus++;
        new PreferenceStore().save(UiHelper.appendMemberMatriId(UiHelper.newBuilder("ViewProfileRateusCount")),AppState.getInstance().Viewprofile_count_rateus);
    }


    @Override
    public void onDetach() {
        super.onDetach();
        mListner = null;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        switch (id) {
            case R.id.vp_share:
                VpCommonDet vpcallapi32 = new VpCommonDet();
                vpcallapi32.vpshareProfile(getActivity(), vp_obj);
                break;
            case R.id.vp_edit:
                Ainstance.finish();
                break;
            case R.id.vp_block_unblock:
                // Only "N" takes the block path. Null or any other value is treated as already
                // blocked and goes to unblock.
                if(Block_Check!=null && Block_Check.equals("N")) {

                Show_Common_Alert_Dialog.setBlockAlert(Ainstance,UiHelper.appendResourceString(Ainstance, R.string.block_confirm_txt_lang,
                        new StringBuilder(Ainstance.getResources().getString(R.string.block_confirm_txt)).append("<Font color='#4ab883'> ").append(profileName).append(" </Font>")),mListener,profileMatriId);
                } else{

                        // Coming from refine search asks for confirmation first. Otherwise the
                        // unblock is sent straight away with no dialog.
                        if(AppState.getInstance().profileFromRefineSearch) {

                            Show_Common_Alert_Dialog.setUnBlockAlert(Ainstance,UiHelper.appendResourceString(Ainstance, R.string.block_confirm_txt_lang,
                                new StringBuilder(Ainstance.getResources().getString(R.string.unblk_mem_confrm)).append("<Font color='#4ab883'> ").append(profileName).append(" </Font>")),mListener,profileMatriId);
                        } else {

                            // A new Handler() binds to the calling thread's looper. Menu callbacks
                            // run on the main thread, so the unblock request (service 1262) runs
                            // there after this callback returns.
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {

                                    Bundle bundle = UiHelper.createBundle("urlConstant", "unblock_profile");
                                    bundle.putString("UnBlockMatriId", profileMatriId);
                                    VpCommonDet mVpCommDet = new VpCommonDet();
                                    mVpCommDet.callVPService(bundle, 1262, mListener);
                                }
                            });
                        }


                }
                return true;
            case R.id.vp_ignore:
                // "Y" means already ignored. The last argument picks the action: 1 removes from
                // the ignore list, 0 adds to it.
                if(Ignore_Check!=null && Ignore_Check.equals("Y"))
                    Show_Common_Alert_Dialog.setIgnoreAlert(Ainstance,UiHelper.appendResourceString(Ainstance, R.string.rem_frm_ignore_confirm_txt,
                            new StringBuilder(Ainstance.getResources().getString(R.string.rem_ignore_confirm_txt)).append("<Font color='#4ab883'> ").append(profileMatriId).append(" </Font>")),mListener,profileMatriId,1);
                else
                    Show_Common_Alert_Dialog.setIgnoreAlert(Ainstance,UiHelper.appendResourceString(Ainstance, R.string.ignore_confirm_txt_lang,
                            new StringBuilder(Ainstance.getResources().getString(R.string.ignore_confirm_txt)).append("<Font color='#4ab883'> ").append(profileMatriId).append(" </Font>")),mListener,profileMatriId,0);
                return true;
            case R.id.vp_report:
                VpCommonDet vpReport = new VpCommonDet();
                vpReport.vpReportAbuse(getActivity(),profileMatriId);
                return true;
            case R.id.vp_notes:
                notesDialog_init();
                return true;
            case R.id.vp_safe_matrimony: {
                AnalyticsManager.sendEvent("ViewProfile","SafeMatrimony","Click");
                Intent intent = new Intent(BmAppstate.getInstance().getContext(), SafeMatrimonyActivity.class);
                // Concatenating with "" turns a null id into the text "null" rather than passing
                // null.
                intent.putExtra("FRM_VIEWPROFILE_MATRIID",""+profileMatriId);
                startActivity(intent);
                return true;
            }
            case R.id.vp_horoscope:
                // Members not of type "P" with horo_payment set go through the add-horoscope flow.
                // horo_id keeps the menu id for that flow.
                if (!UiHelper.isMemberType((Object)"P") && horo_payment) {
                    horo_id = id;
                    callAddhoroscopetoViewHoroscope();
                } else {

                    callViewHoroscope();
                }
                return true;
            case R.id.vp_sms:
                // SMS is sent only for members of type "P". Others see an upgrade dialog, which is
                // passed "92".
                if (UiHelper.isMemberType((Object)"P")) {
                    callSMSActivity();
                } else {

                    CharSequence text = getString(R.string.to_send_an_sms, profileName) + " " + getString(R.string.upgrade_membership);
                    InvokeCommonDialog(vp_phone_number, profileMatriId, profileName, pref_part_img, (String) text, false
                            , fromparentcontact, "92");
                }
                return true;
            default:
                return false;
        }

        return false;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu_vp) {

        // The full menu needs all four conditions. Your own profile shows only the edit item.
        // Every other case hides the menu.
        if (menu_visible && !fromDaily6 && chk && !fromownprofile) {
            show_menu();
        } else if(fromownprofile) {
            MenuItem item = menu_vp.findItem(R.id.vp_edit);
            item.setVisible(true);
            item.setEnabled(true);
        } else{
            hide_menu();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Set on every pause, so whatever reads DAILY6BACK sees 1 after this screen has been left.
        AppState.getInstance().DAILY6BACK = 1;
    }

    @Override
    public void onReceiveError(int serviceId, String ResponseJson) {
        FragmentActivity activity = getActivity();
        // Responses can arrive after the fragment is detached, so bail out before touching any
        // view or the activity.
        if(!isAdded() || activity == null){
            return;
        }

        vp_ProgressBar.setVisibility(View.GONE);

        // Services 17 and 30 also show a retry toast.
        if(serviceId == 17 || serviceId == 30)
            Config.getInstance().showToast(activity, "Please try again later,We are unable to process the request now");

        // Any error re-enables notes and closes an open notes dialog, whatever the service id.
        notes_comm_flag = true;
        if (alertDialog_notes != null) alertDialog_notes.cancel();

        // Service 1030 shows the full error screen, makes the action bar opaque (alpha 255) unless
        // opened from daily6, and then reloads the profile.
        if (serviceId == 1030) {
            vp_error_screen.setVisibility(View.VISIBLE);
            if (!fromDaily6) {
                if (Ainstance instanceof ViewProfileActivity) {
                    ((ViewProfileActivity) Ainstance).changeABTransparant(profileMatriId, 255);
                } else if (Ainstance instanceof ViewProfilePagerActivity) {
                    ((ViewProfilePagerActivity) Ainstance).changeABTransparant(profileMatriId, 255);
                }
            }
            AppState.getInstance().VIEWPROFILE_TAB_TO_MATCHINGPROFILE = true;

            UiHelper.setTextFromActivityResource(Ainstance, R.string.please_try_again_later,vp_err_tap_msg);
            UiHelper.setTextFromActivityResource(Ainstance, R.string.err_msg,vp_err_msg);


            vp_err_msg.setVisibility(View.VISIBLE);
            vp_err_tap_msg.setVisibility(View.VISIBLE);
            reloadViewProfile();
        }

        // Service 1280 only hides the similar-profiles loader.
        if (serviceId == 1280) {
            view_similar_loading.setVisibility(View.GONE);
        }
    }

	// This is the single callback for every request this fragment sends. It dispatches on
	// requestCode. A null response goes to the error branch, and any exception falls to the catch
	// at the end.
	@SuppressLint("InlinedApi") @Override
	public void onReceiveResult(int requestCode, retrofit2.Response response, String sno1) {
		Activity mActivity = getActivity();
		// A detached fragment has no activity or resources, and the handlers below need both.
		if (!isAdded() || mActivity == null) {
			return;
		}
		// This is set before the response is checked, so it is set even for a null response or a
		// failed parse.
		AppState.getInstance().VIEW_PROFILE_FLAG = true;
		try {
			if (response != null) {
				switch (requestCode) {
					case 1030:
						if (fromDaily6) {
							vp_daily6_swipe.setVisibility(View.VISIBLE);
							VpCommonDet.instanceOf().daily6Param(customScroll, getActivity());
						} else {
							vp_daily6.setVisibility(View.GONE);
							vp_daily6_swipe.setVisibility(View.GONE);
						}
						vp_obj = ApiClient.getInstance()
								.parseResponse(response, ProfileResponse.class);
						// Under single-page load, the first call of the pager adapter caches this
						// response and its id on the activity.
						if (Ainstance instanceof ViewProfilePagerActivity) {
							if ((int) PreferenceStore.forName("RememberPassword").readValue("viewProfileSinglePageLoad", 0) == 1) {
								if (((ViewProfilePagerActivity) Ainstance).mPagerAdapter.firstcall) {
									((ViewProfilePagerActivity)Ainstance).store_extra_obj = vp_obj;
									((ViewProfilePagerActivity)Ainstance).store_extra_obj_matriid = profileMatriId;
								}
							}
						}
						// A profile whose GENDER starts with the viewer's own gender letter hides
						// the paid-user containers.
						if (vp_obj != null && vp_obj.PROFILEDET != null && vp_obj.PROFILEDET.PERSONALINFO != null && AppState.getInstance().
								getMemberGender().equals(vp_obj.PROFILEDET.PERSONALINFO.GENDER.substring(0, 1))) {
							vp_vsm_already_paid_user.setVisibility(View.GONE);
							vp_vsm_already_paid_user1.setVisibility(View.GONE);
							vp_subicons_container_paymen.setVisibility(View.GONE);
						}


						// AADHAARVERIFIED "0" hides the badge and "1" shows it. Any other value
						// leaves the badge unchanged.
						if (vp_obj != null && vp_obj.PROFILEDET != null && vp_obj.PROFILEDET.PERSONALINFO.AADHAARVERIFIED != null && vp_obj.PROFILEDET.PERSONALINFO.AADHAARVERIFIED.equals("0")) {
							aadharverifysymbol.setVisibility(View.GONE);

						}
						else if (vp_obj != null && vp_obj.PROFILEDET != null && vp_obj.PROFILEDET.PERSONALINFO.AADHAARVERIFIED != null && vp_obj.PROFILEDET.PERSONALINFO.AADHAARVERIFIED.equals("1")) {
							aadharverifysymbol.setVisibility(View.VISIBLE);

						}
						// On the member's own profile, the stored "Aadhar" preference overrides
						// the server value. Only "1" shows the badge.
						if (fromownprofile) {
							String aadhar = (String) PreferenceStore.forName("RememberPassword").getValue("Aadhar", "");
							if (aadhar != null && aadhar.equals("") == false && aadhar.equals("1")) {
								aadharverifysymbol.setVisibility(View.VISIBLE);
							} else {
								aadharverifysymbol.setVisibility(View.GONE);
							}

						}
						instantiateViewProfileFragment();
						if(vp_obj != null) {
							constructEqualityView(vp_obj);
						}
						// This is elapsed milliseconds since loadingViewprofileStart. For example,
						// a start of 1000 and an end of 3500 report 2500.
						loadingViewprofileSecs = System.currentTimeMillis() - loadingViewprofileStart;
						AnalyticsManager.sendTiming("Loading Time", loadingViewprofileSecs, "Time taken to load VP",
								"Load");
						break;
					// The loading indicator is hidden on every path. Similar profiles are drawn on
					// the UI thread.
					case 1280:
						viewSimilarProfiles = ApiClient.
								getInstance().parseResponse(response, SimilarProfilesResponse2
								.class);
						if (viewSimilarProfiles.RESPONSECODE == 1 && viewSimilarProfiles
								.ERRCODE == 0) {
							if (view_similar_loading != null) {
								view_similar_loading.setVisibility(View.GONE);
							}
							if (viewSimilarProfiles.TOTAL_FOUND > 0 && viewSimilarProfiles
									.PROFILEDET.SIMILARPROFILES != null) {
								Ainstance.runOnUiThread(new Runnable() {
									@Override public void run() {
										callSimilarProfile(viewSimilarProfiles);
									}
								});

							} else {
								if (view_similar_loading != null) {
									view_similar_loading.setVisibility(View.GONE);
								}
							}
						} else {
							if (view_similar_loading != null) {
								view_similar_loading.setVisibility(View.GONE);
							}
						}

						// The flag is cleared before posting, so the people-also-viewed request
						// runs once, chained after this response.
						if (peoplealsoViewedcall) {
							peoplealsoViewedcall = false;
							new Handler().post(new BMThread() {
								@Override public void run() {
									peopleAlsoViewedRequest();
								}
							});
						}
						break;
					case 1036:
						PersonSummary mParserObj = ApiClient.getInstance()
								.parseResponse(response, PersonSummary.class);

						if (mParserObj.RESPONSECODE == 1 && mParserObj.ERRCODE == 0) {
							RSM_NAME = mParserObj.NAME;
							RSM_NUMBER = mParserObj.PHONENO;
							Rm_details.append(' ' + RSM_NAME);
							SpannableString hisName;
							// "F" selects "her", and every other gender value selects "his". Both
							// branches set the same number text.
							if (mParserObj.GENDER.equalsIgnoreCase("F")) {
								hisName = new SpannableString(String.format(Ainstance.getResources()
										.getString(R.string.chat_nthrough_whatsapp), "her"));
								text_call.setText(String.format(Ainstance.getResources().getString(R.string.call_at), "her"));
								Rm_number.setText(Constants.fromAppHtml(RSM_NUMBER));
							} else {
								hisName = new SpannableString(String.format(Ainstance.getResources()
										.getString(R.string.chat_nthrough_whatsapp), "his"));
								text_call.setText(String.format(Ainstance.getResources().getString(R.string.call_at), "his"));
								Rm_number.setText(Constants.fromAppHtml(RSM_NUMBER));
							}
							// Characters from index 24 to the end are drawn black. The formatted
							// text must be at least 24 characters long, or setSpan throws.
							hisName.setSpan(new ForegroundColorSpan(Color.BLACK), 24, hisName.length(),
									Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
							text_chat.setText(hisName);
							payment_success_progressbar.setVisibility(View.GONE);
							assisted_pop.setVisibility(View.VISIBLE);
						} else {
							Config.getInstance().showToast(getActivity(), Ainstance.getResources()
									.getString(R.string.no_relationship_manager));
							// With no relationship manager, the dialog is closed and nothing else
							// on screen changes.
							deleteDialog.dismiss();
						}
						break;

					case 1047:
						// The list entry is reset before the response is parsed, so it is cleared
						// even when the undo fails.
						if (page_type != 1270) {
							AppState.getInstance().Basiclist.get(temp_position).LASTCOMMUNICATION = 0;
							AppState.getInstance().Basiclist.get(temp_position).EIPMDET = 0;
						}
						LoginState.loginId ="";
						LoginState.loginToken="";
						GenericResponse parserObj = ApiClient.getInstance()
								.parseResponse(response, GenericResponse.class);
						if (parserObj.RESPONSECODE == 1 && parserObj.ERRCODE == 0) {
							Toast.makeText(Ainstance, R.string.swipe_exp_int_cancelled, Toast
									.LENGTH_SHORT).show();

							vp_subicons_unblock_container.setVisibility(View.GONE);
							vp_subicons_container.setVisibility(View.VISIBLE);

							// The suggestion entry counts only when its ID matches Basiclist at
							// the same position, ignoring case. Its EIPMDET reset uses
							// temp_position.
							if (AppState.getInstance().POST_EI_VP && AppState.getInstance()
									.POST_EI_SUGGESTIONS_LIST != null && AppState.getInstance()
									.POST_EI_SUGGESTIONS_LIST.size() > searchlist_position
									&& AppState.getInstance().POST_EI_SUGGESTIONS_LIST
									.get(searchlist_position).ID.equalsIgnoreCase(AppState
											.getInstance().Basiclist.get(searchlist_position)
											.MATRIID)) {
								AppState.getInstance().POST_EI_SUGGESTIONS_LIST
										.get(searchlist_position).INTERESETSENT = 0;
								AppState.getInstance().Basiclist.get(temp_position).EIPMDET = 0;
							}

							// Listed screens report under their own name. Any other screen reports
							// as currentScreen + "/ViewProfile".
							if (AppState.screenname.contains("SearchById") || AppState
									.screenname.contains("Chat Online Member") || AppState
									.screenname.contains("My Chats") || AppState.screenname
									.contains("ListviewEisuggested") || AppState.screenname
									.contains("MutualMatches") || AppState.screenname
									.contains("DiscoverMatches") || AppState.screenname
									.contains("EnlargePhoto-After-EI/ViewProfile")) {
								AnalyticsManager.sendEvent("EI", AppState.screenname, "Undo " +
										"Interest");
							} else {
								AnalyticsManager.sendEvent("EI", SearchResultFragment
										.currentScreen + '/' + "ViewProfile", "Undo Interest");
							}

						} else if (parserObj.RESPONSECODE == 2) {

							AnalyticsManager.sendErrorCode(parserObj.ERRCODE, Constants
									.str_ExURL, TAG);
							Toast.makeText(Ainstance, R.string.swipe_exp_int_error, Toast
									.LENGTH_SHORT).show();
						}
						// The undo toast area is hidden whatever the outcome.
						toastRoot.setVisibility(View.GONE);
						break;
					case 1409:
						// The progress dialog is dismissed before parsing, so it closes even when
						// parsing fails.
						progressPM.dismiss();
						try {
							mCallInterMediateParserObj = ApiClient.
									getInstance().parseResponse(response, CallDetailsResponse.class);
							if (mCallInterMediateParserObj.RESPONSECODE == 1) {
								// This is an empty string when the profile has no photo info or an
								// empty photo URL, so the dialogs never receive null.
								String strImageURL = vp_obj.PROFILEDET.PHOTOINFO != null && (vp_obj .PROFILEDET.PHOTOINFO.PHOTOURL != null && !vp_obj.PROFILEDET.PHOTOINFO.PHOTOURL.equals("")) ? vp_obj.PROFILEDET.PHOTOINFO.PHOTOURL : "";

								// Below API 21 (Lollipop), a voice call type "0" is downgraded to
								// call patching "1". These devices therefore never reach the
								// in-app voice dialog.
								if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) && mCallInterMediateParserObj.CALLTYPE.equals("0")) {
									mCallInterMediateParserObj.CALLTYPE = "1";
								}

								// A CALLTYPE other than "0" to "3" falls out of the switch without
								// showing anything. Exceptions in this block are caught just
								// below, so they never reach the outer error screen.
								switch (mCallInterMediateParserObj.CALLTYPE) {
									case "0":
										mPartnerRegID = mCallInterMediateParserObj.REGID;
										mPartnerAppType = mCallInterMediateParserObj.APPTYPE;
										if (mCallInterMediateParserObj.VOIPTOKEN != null)
											mVoipToken = mCallInterMediateParserObj.VOIPTOKEN;
										PopupManager.getInstance().showVoiceCallDialog(getActivity(), profileName, strImageURL, mCallInterMediateParserObj.CALLATTEMPT, mCallInterMediateParserObj, new VoiceCallCallback() {
											@Override
											public void voiceCallBack(Dialog dialog) {
												// CALLATTEMPT must be numeric, because
												// Integer.parseInt throws on anything else. A value
												// of 1 is reported as a repeat connect.
												AnalyticsManager.sendEvent("WebRTC", "VOIP", Integer.parseInt(mCallInterMediateParserObj.CALLATTEMPT) == 1 ? "ConnectAgain-Submit" : "ConnectFirstTime-Submit");
												checkVoiceCallPermissions();
											}
										});
										break;
									case "1":
										PopupManager.getInstance().showCallPatchingDialog(getActivity(), profileName, strImageURL, mCallInterMediateParserObj.CALLDURATION, mCallInterMediateParserObj.PHONENOCOUNT, mCallInterMediateParserObj.CALLATTEMPT, mCallInterMediateParserObj.CALLPATCHNO, new VoiceCallCallback() {
											@Override
											public void voiceCallBack(Dialog dialog) throws UnsupportedEncodingException {
												// The network is checked before the request is
												// built. When offline, only a toast is shown and the
												// dialog stays open.
												if (Config.getInstance().isNetworkAvailable()) {
													ArrayMap<String, String> params = new ArrayMap<>();

													// Both member ids are encrypted first and then
													// URL-encoded as UTF-8, because encrypted output may
													// contain characters that are not URL-safe.
													params.put("ID", URLEncoder.encode(Config.getInstance().encryptmymobilenumber(AppState.getInstance().getMemberMatriID(), "ENCRYPTION_KEY_PLACEHOLDER"), "UTF-8"));
													params.put("RECEIVERID", URLEncoder.encode(Config.getInstance().encryptmymobilenumber(profileMatriId, "ENCRYPTION_KEY_PLACEHOLDER"), "UTF-8"));
													params.put("OUTPUTTYPE", "2");
													params.put("APPTYPE", String.valueOf(Constants.APPTYPE));
													params.put("ENCID", ApiUrlBuilder.encryptId(AppState.getInstance().getMemberMatriID()));
													params.put("TOKENID", AppState.getInstance().getMemberTokenID());
													params.put("APPVERSIONCODE", String.valueOf(Constants.APPVERSIONCODE));

													StringBuilder builder = new StringBuilder();
													UiHelper.appendWithSeparator(builder, "~");
													Call<ErrorResponse2> getDetails = RetroApiCall.callPatchingAPI(builder.append(Constants.APPVERSIONCODE).toString(), params);
													// This inline listener receives request code 1410
													// directly. The response is not routed through this
													// fragment's onReceiveResult.
													ApiClient.getInstance().enqueue(getDetails, new ResponseListener() {
														@Override
														public void onReceiveResult(int requestCode, Response response, String sno) {
															try {
																// The dialog closes on every response, including one
																// that fails to parse. The error callback is empty,
																// so the dialog stays open on a network error.
																dialogClose(dialog);
																ErrorResponse2 mParserObj = ApiClient.getInstance().parseResponse(response, ErrorResponse2.class);
																// An attempt value of 1 is labelled as the second
																// connect here, but as "ConnectAgain" in the voice
																// branch.
																AnalyticsManager.sendEvent("WebRTC", "Call Patching", Integer.parseInt(mCallInterMediateParserObj.CALLATTEMPT) == 1 ? "ConnectSecondTime-Submit" : "ConnectFirstTime-Submit");
																if (mParserObj.ERRCODE == 1) {
																	Toast.makeText(getContext(), mParserObj.ERRMSG, Toast.LENGTH_LONG).show();
																}
															} catch (Exception e) {
																e.printStackTrace();
																dialogClose(dialog);
															}
														}

														@Override
														public void onReceiveError(int requestCode, String sno) {
														}
													}, 1410);

												} else {
													Toast.makeText(getContext(), getString(R.string.check_network_connection), Toast.LENGTH_SHORT).show();
												}


											}
										});
										break;
									case "2":
										callIntentForResult(1, profileMatriId, profileName, pref_part_img, "Y", "", 0, 0, true);
										break;
									case "3":
										if (mCallInterMediateParserObj.CALLCONTENT != null && mCallInterMediateParserObj.CALLCONTENT.equalsIgnoreCase("limitcrossed"))
											AnalyticsManager.sendEvent("WebRTC", "Call Patching", "ConnectLimitCrossed-Opened");
										if (mCallInterMediateParserObj.CALLCONTENT != null && mCallInterMediateParserObj.CALLCONTENT.equalsIgnoreCase("latenight"))
											AnalyticsManager.sendEvent("WebRTC", "LateTime", "Opened");
										PopupManager.getInstance().showMessageDialog(getActivity(), profileName, strImageURL, mCallInterMediateParserObj.ERRORMSG, new VoiceCallCallback() {
											@Override
											public void voiceCallBack(Dialog dialog) {
												GAVariables.EVENT_CATEGORY = "PM";
												if (mCallInterMediateParserObj.CALLCONTENT != null && mCallInterMediateParserObj.CALLCONTENT.equalsIgnoreCase("limitcrossed")) {
													AnalyticsManager.sendEvent("WebRTC", "Call Patching", "ConnectLimitCrossed-PM-Submit");
													GAVariables.ACTION_SEND_FLOW = "Call Patching";
												}
												if (mCallInterMediateParserObj.CALLCONTENT != null && mCallInterMediateParserObj.CALLCONTENT.equalsIgnoreCase("latenight")) {
													AnalyticsManager.sendEvent("WebRTC", "LateTime", "PM-Submit");
													GAVariables.ACTION_SEND_FLOW = "LateTime";
												}

												Intent intent = new Intent(getContext(), PMActivity.class);
												// loginId is set to the viewed profile before
												// PMActivity starts with request code 999.
												LoginState.loginId = profileMatriId;
												intent.putExtra("MatriId", profileMatriId);
												intent.putExtra("Member_Name", profileName);
												intent.putExtra("position", searchlist_position);
												intent.putExtras(Config.getInstance().CompressImage(profimage));
												startActivityForResult(intent, 999);
											}
										});
										break;
								}

							} else {
								Toast.makeText(mContext, mCallInterMediateParserObj.ERRORMSG, Toast.LENGTH_LONG).show();
							}
						} catch (Exception ex) {
							ex.printStackTrace();
						}
						break;


					case 1261: //Block
						GenericResponse mParserObj1 = ApiClient.getInstance()
								.parseResponse(response, GenericResponse.class);
						if (mParserObj1.RESPONSECODE == 1) {
							de_block = true;
							Toast.makeText(Ainstance.getApplicationContext(), Constants.fromAppHtml(getString(R.string
											.is_block_confrm) + " " + getString(R.string.mem) + " " + profileName), Toast
											.LENGTH_SHORT)
									.show();
							AnalyticsManager.sendEvent("Block", "Viewprofile", "Block");


							if (AppState.getInstance().chat_block) {
								AppState.getInstance().chat_block = false;
							}
							Block_Check = "Y";
							// Block state is kept in four places: Block_Check, OTHERINFO.BLOCKED,
							// SocketChatWindow.BLOCKED and blocked_profile. All of them must
							// change together.
							vp_obj.PROFILEDET.OTHERINFO.BLOCKED = "Y";
							SocketChatWindow.BLOCKED = "Y";
							blocked_profile = "Y";

							// With the next arrow visible, the fragment stays in the pager. The
							// total count drops by one, the entry is removed, and the pager moves
							// on. Without the arrow, the screen refreshes, returns home, or
							// finishes with result 1261.
							if (next.getVisibility() == View.VISIBLE) {
								AppState.getInstance().SEARCH_TOTAL_CNT--;
								AppState.getInstance().setProfileListTotalCount(HomeScreen
										.tab_selected, AppState.getInstance()
										.SEARCH_TOTAL_CNT);
								// For page_type 1270 the current profile is indexed in
								// unified_matriId_list. For every other page type it is indexed in
								// Basiclist.
								if (page_type == 1270) {
									AppState.getInstance().unified_matriId_list.remove
											(searchlist_position);
								} else {
									// This lookup reads Basiclist at searchlist_position, so it
									// must run before the remove below. After the removal, that
									// index points at a different profile. Suggestions fetched for
									// the blocked profile are discarded as a set.
									if (AppState.getInstance().POST_EI_APICALL_FOR != null
											&& AppState.getInstance().POST_EI_APICALL_FOR
											.equalsIgnoreCase(AppState.getInstance()
													.Basiclist.get(searchlist_position).MATRIID)) {
										AppState.getInstance().POST_EI_SUGGESTIONS_SCROLLPOS = 0;
										AppState.getInstance().POST_EI_APICALL_FOR = "";
										AppState.getInstance().POST_EI_SUGGESTIONS = 0;
										AppState.getInstance().POST_EI_SUGGESTIONS_LIST.clear();
										AppState.getInstance().POST_EI_SIMILARTOPROFILE = "";
									}
									AppState.getInstance().Basiclist.remove(searchlist_position);
								}
								if (Ainstance instanceof ViewProfilePagerActivity) {
									((ViewProfilePagerActivity) Ainstance).Ignore_next
											(searchlist_position);
								} else if (Ainstance instanceof ViewProfileDialogActivity) {
									((ViewProfileDialogActivity) Ainstance).next();
								}
							} else {
								// The list entry is dropped only outside refine search and only
								// when Basiclist is non-empty. Removing from an empty list would
								// throw.
								if (AppState.getInstance().Basiclist.size() >= 1 && !AppState
										.getInstance().profileFromRefineSearch) {
									if (page_type != 1270){
										if (AppState.getInstance().POST_EI_APICALL_FOR != null
												&& AppState.getInstance().POST_EI_APICALL_FOR
												.equalsIgnoreCase(AppState.getInstance()
														.Basiclist.get(searchlist_position).MATRIID)) {
											AppState.getInstance().POST_EI_SUGGESTIONS_SCROLLPOS = 0;
											AppState.getInstance().POST_EI_APICALL_FOR = "";
											AppState.getInstance().POST_EI_SUGGESTIONS = 0;
											AppState.getInstance().POST_EI_SUGGESTIONS_LIST.clear();
											AppState.getInstance().POST_EI_SIMILARTOPROFILE = "";
										}
										AppState.getInstance().Basiclist.remove(searchlist_position);
									}
									if (Ainstance instanceof ViewProfilePagerActivity) {
										((ViewProfilePagerActivity) Ainstance).Ignore_next
												(searchlist_position);
									} else if (Ainstance instanceof ViewProfileDialogActivity) {
										((ViewProfileDialogActivity) Ainstance).next();
									}
								}
								// Refine search stays on this profile and redraws the block
								// layout. The unified inbox/sentbox goes back home. Any other
								// entry point finishes the activity with result code 1261.
								if (AppState.getInstance().profileFromRefineSearch) {
									setEIPMdetails();
									AppState.getInstance().BLOCK_CHANGE = 0;
									blockLayoutChange();
								} else if (AppState.getInstance().UNIFIED_INBOX_SENTBOX_PAGE_TYPE != 0) {
									if (Ainstance instanceof ViewProfilePagerActivity) {
										((ViewProfilePagerActivity) Ainstance).backToHome();
									}
								} else {
									returntype = 1261;
									Ainstance.setResult(returntype, returnIntent);
									Ainstance.finish();
								}
							}
							// The pager's cached response and id are cleared, so the blocked
							// profile is not served again from the single-page-load cache.
							if (Ainstance instanceof ViewProfilePagerActivity) {
								((ViewProfilePagerActivity) Ainstance).store_extra_obj_response = null;
								((ViewProfilePagerActivity) Ainstance).store_extra_obj = null;
								((ViewProfilePagerActivity) Ainstance).store_extra_obj_matriid = null;
							}
						} else if (mParserObj1.MESSAGE != null) {
							if (Ainstance instanceof ViewProfilePagerActivity) {
								((ViewProfilePagerActivity) Ainstance).showCommonWarn
										(profileMatriId + " is " + mParserObj1.MESSAGE , 2);
							}
						} else {

							Block_Check = "N";
							blocked_profile = "N";
							SocketChatWindow.BLOCKED = "N";
							AnalyticsManager.sendErrorCode(mParserObj1.ERRCODE, Constants
									.str_ExURL, TAG);
							// The message is resolved by name from the profile response's ERRCODE,
							// not the block response's. For example, ERRCODE 5 resolves to the
							// string named error5.
							Toast.makeText(Ainstance.getApplicationContext(), Ainstance
									.getResources().getIdentifier("error" + vp_obj.ERRCODE,
											"string", Ainstance.getPackageName()), Toast
									.LENGTH_SHORT).show();

						}

						break;
					case 1262: {
						BlockEvent mParserObj2 = ApiClient.getInstance()
								.parseResponse(response, BlockEvent.class);

						if (mParserObj2.RESPONSECODE == 1 && mParserObj2.UNBLOCK == 1) {
							AnalyticsManager.sendEvent(GAVariables.CATEGORY_BLOCKUNBLOCK, "Unblock",
									"View Profile");
							// EVENTTRIGGER "1" reports removal from the ignored list. Any other
							// value reports an unblock and sends the unblock event.
							if (mParserObj2.EVENTTRIGGER != null && mParserObj2.EVENTTRIGGER.equals("1")) {
								Toast.makeText(Ainstance.getApplicationContext(),
										profileName + " removed from Ignored list", Toast
												.LENGTH_SHORT).show();
							} else {
								Toast.makeText(Ainstance.getApplicationContext(), Constants
										.fromAppHtml(getString(R.string
												.is_unblock_confrm) + " " + getString(R.string
												.mem) + " " + profileName+" "+getResources().getString(R.string.is_unblock_confrm_after)), Toast
										.LENGTH_SHORT)
										.show();



								AnalyticsManager.sendEvent("Block", "Viewprofile", "Unblock");
							}
							vp_obj.PROFILEDET.OTHERINFO.BLOCKED = "N";
							Block_Check = "N";
							blocked_profile = "N";
							SocketChatWindow.BLOCKED = "N";

							unblockLayoutChange();

							if (page_type != 1270) {
								if (AppState.getInstance().Basiclist.size() > searchlist_position) {
									AppState.getInstance().Basiclist.get(searchlist_position).BLOCKED = "N";
								}
							}
							AppState.getInstance().BLOCK_DISCOVER = 0;
							// The pager adapter is refreshed so pages rebuilt after the unblock
							// show the unblocked state.
							if (Ainstance instanceof ViewProfilePagerActivity) {
								((ViewProfilePagerActivity) Ainstance).mPagerAdapter.notifyDataSetChanged();
							}
							else if (Ainstance instanceof ViewProfileDialogActivity) {
								((ViewProfileDialogActivity) Ainstance).mPagerAdapter.notifyDataSetChanged();
							}
								// These menu flags switch the options menu back to offering Block.
								AppState.getInstance().BLOCK_MENU = 1;
								AppState.getInstance().BLOCK_CHANGE = 1;
								AppState.getInstance().UNBLOCK_CHANGE = 0;
								AppState.getInstance().UNBLOCK_MENU = 0;


							setEIPMdetails();
						} else {
							// A failed unblock restores all block flags to "Y" and rebuilds the
							// menu.
							Block_Check = "Y";
							blocked_profile = "Y";
							SocketChatWindow.BLOCKED = "Y";

							Ainstance.invalidateOptionsMenu();
						}


					}
					break;
					case 22: {
						CommunicationResponse mParserObj4 = ApiClient
								.getInstance().parseResponse(response, CommunicationResponse
										.class);


						// The return intent is built before the result is checked. It is always
						// delivered with code 22, whether the request succeeded or not.
						Intent mIntent = new ViewCmmnDialogActivity().returnIntentInitialize
								(mParserObj4, true, 22);
						AnalyticsManager.sendEvent("Push Notification Hits", "Photo View " +
								"Request", "Action 2");
						if (mParserObj4.RESPONSECODE == 1) {
							Toast.makeText(Ainstance.getApplicationContext(), Constants
									.fromAppHtml(mParserObj4.RESPONSEMSG), Toast.LENGTH_SHORT)
									.show();
						} else if (mParserObj4.RESPONSECODE == 2) {
							// The error text prefers OUTPUTMESSAGE, then RESPONSEMSG, then a fixed
							// message.
							String error;
							if (mParserObj4.OUTPUTMESSAGE != null && !mParserObj4.OUTPUTMESSAGE
									.equals("")) {
								error = mParserObj4.OUTPUTMESSAGE;
							} else if (mParserObj4.RESPONSEMSG != null && !mParserObj4
									.RESPONSEMSG.equals("")) {
								error = mParserObj4.RESPONSEMSG;
							} else {
								error = "Your request cannot be processed at this time.";
							}
							Toast.makeText(Ainstance.getApplicationContext(), Constants
									.fromAppHtml(error), Toast.LENGTH_SHORT).show();
						}
						callforactivityresult(mIntent, 22);
						break;
					}

					case 30:
						if (unblock_type == 30) {
							// unblock_type 30 means this response is the unblock that had to
							// happen before a message could be sent. On success, the pending
							// message screen opens with unblock_intent.
							CommunicationListResponse unblock_parserObj = ApiClient
									.getInstance().parseResponse(response,
											CommunicationListResponse.class);

							if (unblock_parserObj.RESPONSECODE == 1 && unblock_parserObj
									.ERRCODE == 0) {
								AppState.getInstance().Basiclist.get(temp_position).BLOCKED = "N";
								startActivityForResult(unblock_intent, 30);
							} else {
								AnalyticsManager.sendErrorCode(unblock_parserObj.ERRCODE, "",
										TAG);
							}
						} else {
							Intent intent = new Intent();

							CommunicationListResponse mParserObj5 = ApiClient
									.getInstance().parseResponse(response,
											CommunicationListResponse.class);
							if (Ainstance instanceof ViewProfilePagerActivity) {
								if ((int) PreferenceStore.forName("RememberPassword").readValue("viewProfileSinglePageLoad", 0) == 1) {
									if (((ViewProfilePagerActivity) Ainstance).mPagerAdapter.firstcall) {
										savePMorEIResponse(mParserObj5);
									}
								}
							}

							if (mParserObj5.RESPONSECODE == 1) {
								// Regular view-profile sends return the communication details to
								// the caller. Daily-6 and swipe sends finish the activity with
								// result 30 and action "Success" instead.
								if (!fromDaily6 && !fromswipelay) {
									if (AppState.getInstance().Basiclist.size() > 0) {
										AppState.getInstance().Basiclist.get(temp_position)
												.EIPMDET = 5;
									}

									// Without a RECORDLIST, no result is delivered and no
									// analytics event is sent, although the list entry is already
									// marked 5.
									if (mParserObj5.RECORDLIST != null) {
										if (mParserObj5.RECORDLIST.COMACTIONTAG != null) {
											intent.putExtra("ComActionTag",
													mParserObj5.RECORDLIST.COMACTIONTAG);
										}
										intent.putExtra("ComActionType",
												mParserObj5.RECORDLIST.COMACTIONTYPE);
										if (mParserObj5.RECORDLIST.COMACTIONHEADING != null) {
											intent.putExtra("ComActionHeading",
													mParserObj5.RECORDLIST.COMACTIONHEADING);
										}
										if (mParserObj5.RECORDLIST.COMACTIONCONTENT != null) {
											intent.putExtra("ComActionContent",
													mParserObj5.RECORDLIST.COMACTIONCONTENT);
										}
										if (mParserObj5.RECORDLIST.COMDATE != null) {
											intent.putExtra("ComDate", mParserObj5.RECORDLIST
													.COMDATE);
										}
										if (mParserObj5.RECORDLIST.COMINFOID != null) {
											intent.putExtra("ComInfoId", mParserObj5
													.RECORDLIST.COMINFOID);
										}
										if (mParserObj5.RECORDLIST.COMMUNICATIONACTION.PRIMARYACTION
												!= null) {
											intent.putExtra("PrimaryId", mParserObj5
													.RECORDLIST.COMMUNICATIONACTION
													.PRIMARYACTION.ID);
											intent.putExtra("PrimaryLabel", mParserObj5
													.RECORDLIST.COMMUNICATIONACTION
													.PRIMARYACTION.LABEL);
										}
										if (mParserObj5.RECORDLIST.COMMUNICATIONACTION.SECONDARYACTION
												!= null) {
											intent.putExtra("SecondaryId", mParserObj5
													.RECORDLIST.COMMUNICATIONACTION
													.SECONDARYACTION.ID);
											intent.putExtra("SecondaryLabel", mParserObj5
													.RECORDLIST.COMMUNICATIONACTION
													.SECONDARYACTION.LABEL);
										}
										if (mParserObj5.RECORDLIST.PENDINGCOUNT != null &&
												!mParserObj5.RECORDLIST.PENDINGCOUNT.equals("")) {
											intent.putExtra("PendingCount", mParserObj5
													.RECORDLIST.PENDINGCOUNT);
										} else {
											intent.putExtra("PendingCount", "0");
										}
										callforactivityresult(intent, 30);
										if ((getArguments().getString("FROMPAGE") != null &&
												getArguments().getString("FROMPAGE").equals
														("BULKEI")) || (getArguments()
												.getString("FROMPAGE") != null &&
												getArguments().getString("FROMPAGE").equals
														("MATCHOFTHEDAY"))) {
											AnalyticsManager.sendEvent("PM", AppState.screenname, "Send-Direct");
										} else if (GAVariables.POST_SHORTLIST_VP
												.equalsIgnoreCase("PostShortlist_VP")) {
											AnalyticsManager.sendEvent("PM",
													"PostShortlist_VP",
													"Send Mail");
											GAVariables.POST_SHORTLIST_VP = "";
										} else if (GAVariables.POST_REQUEST_VP.equalsIgnoreCase
												("PostRequest")) {
											AnalyticsManager.sendEvent("PM", GAVariables
													.POST_REQUEST_DETAILS, "Send Mail");
											GAVariables.POST_REQUEST_VP = "";
										} else if (GAVariables.DISCOVER_PROMO_8th
												.equalsIgnoreCase("DiscoverPromo_8thPosition")) {
											AnalyticsManager.sendEvent("PM", AppState
													.screenname, "Send Mail");
											GAVariables.DISCOVER_PROMO_8th = "";
										} else {
											AnalyticsManager.sendEvent("PM", "ViewProfile",
													"Send-Direct");
										}
									}
								} else {

									intent.setAction("Success");
									Config.getInstance().showToast(mActivity, "Message has been sent to " + profileName);
									returntype = 30;
									mActivity.setResult(returntype, intent);
									mActivity.finish();
									// fromswipelay is already false in the first branch, so the
									// else branch covers exactly the swipe case.
									if (!fromswipelay) {
										AnalyticsManager.sendEvent("PM", "DailyRecommendations",
												"Send Interest");

									} else if (fromswipelay) {
										AnalyticsManager.sendEvent("PM",
												"RegProf-SameDay-Profile-Rec", "Send Interest");
									}
								}
								// Submit the photo access when the member allowed it
								if (Photo_allow != null && Photo_allow.equals("1")) {
									Constants.PhotoAllowAPI(AppState.getInstance()
											.Basiclist.get(temp_position).MATRIID, mListener,RetroApiCall);
								}
							}
							else {
								// A failed send clears the entry's last communication and EIPMDET,
								// so the list no longer shows a pending action for it.
								AppState.getInstance().Basiclist.get(temp_position).LASTCOMMUNICATION = 0;
								AppState.getInstance().Basiclist.get(temp_position).EIPMDET = 0;

								Config.getInstance().showToast(getActivity().getApplicationContext(), mParserObj5.OUTPUTMESSAGE);
							}
						}
						// This flag is restored after every message response, successful or not.
						notes_comm_flag = true;
						break;


					case 17:  //EI
						CommunicationListResponse mParserObj6 = ApiClient
								.getInstance().parseResponse(response,
										CommunicationListResponse.class);

						if (Ainstance instanceof ViewProfilePagerActivity) {
							if ((int) PreferenceStore.forName("RememberPassword").readValue("viewProfileSinglePageLoad", 0) == 1) {
								if (((ViewProfilePagerActivity) Ainstance).mPagerAdapter.firstcall) {
									savePMorEIResponse(mParserObj6);
								}
							}
						}
						if (AppState.getInstance().Basiclist.size() > 0) {
							// EIPMDET is set to 2 before the result is checked. A failed interest
							// resets it to 0 further down, unless the bounced-email check returns
							// first.
							AppState.getInstance().Basiclist.get(temp_position).EIPMDET = 2;
						}
						if (mParserObj6.RECORDLIST != null &&
								mParserObj6.RESPONSECODE == 1 &&
								mParserObj6.ERRCODE == 0) {
							if (mParserObj6.RECORDLIST.COMACTIONTAG != null) {
								returnIntent.putExtra("ComActionTag", mParserObj6
										.RECORDLIST.COMACTIONTAG);
							}
							returnIntent.putExtra("ComActionType",
									mParserObj6.RECORDLIST.COMACTIONTYPE);
							if (mParserObj6.RECORDLIST.COMACTIONHEADING != null) {
								returnIntent.putExtra("ComActionHeading", mParserObj6
										.RECORDLIST.COMACTIONHEADING);
							}
							if (mParserObj6.RECORDLIST.COMACTIONCONTENT != null) {
								returnIntent.putExtra("ComActionContent",
										mParserObj6.RECORDLIST.COMACTIONCONTENT);
							}
							if (mParserObj6.RECORDLIST.COMDATE != null) {
								returnIntent.putExtra("ComDate", mParserObj6.RECORDLIST
										.COMDATE);
							}
							Phone_Number = mParserObj6.RECORDLIST.PHONENO;
							if (mParserObj6.RECORDLIST.COMMUNICATIONACTION.PRIMARYACTION
									!= null) {
								returnIntent.putExtra("PrimaryId", mParserObj6
										.RECORDLIST.COMMUNICATIONACTION.PRIMARYACTION.ID);
								returnIntent.putExtra("PrimaryLabel", mParserObj6
										.RECORDLIST.COMMUNICATIONACTION.PRIMARYACTION
										.LABEL);
							}
							if (mParserObj6.RECORDLIST.COMMUNICATIONACTION.SECONDARYACTION
									!= null) {
								returnIntent.putExtra("SecondaryId", mParserObj6
										.RECORDLIST.COMMUNICATIONACTION
										.SECONDARYACTION.ID);
								returnIntent.putExtra("SecondaryLabel", mParserObj6
										.RECORDLIST.COMMUNICATIONACTION
										.SECONDARYACTION.LABEL);
							}
							if (mParserObj6.RECORDLIST.PENDINGCOUNT != null &&
									!mParserObj6.RECORDLIST.PENDINGCOUNT.equals("")) {
								returnIntent.putExtra("PendingCount", mParserObj6
										.RECORDLIST.PENDINGCOUNT);
							} else {
								returnIntent.putExtra("PendingCount", "0");
							}
							// Communication details travel back to the caller through returnIntent
							// with request code 17. PendingCount falls back to "0" when it is
							// missing or empty.
							callforactivityresult(returnIntent, 17);

							// Rate-us prompt after enough interests have been sent
							AppState.getInstance().Interest_count = AppState.getInstance().Interest_count + 1;
							// The interest count is persisted per member id, so the rate prompt
							// progress survives restarts and is not shared between accounts.
							PreferenceStore.getDefault().putValue("EIActivityRateusCount" + AppState.getInstance().getMemberMatriID(), AppState.getInstance().Interest_count);
							boolean toShowRateUs = true;
							if (HomeScreen.tab_selected == 1 && HomeScreen.fromPushNotification) {
								AppState.getInstance().RateUs_newMatches++;
								// The 1296000000 ms threshold is 15 × 24 × 3600 × 1000, which is
								// 15 days since LastRateUsShownTime. If the prompt shows here,
								// toShowRateUs becomes false, so the count-based prompt below
								// cannot also open for the same interest.
								if (AppState.getInstance().RateUs_newMatches == 3 && System.currentTimeMillis() - (long) PreferenceStore.getDefault().getValue("LastRateUsShownTime" + AppState.getInstance().
										getMemberMatriID(), (long) 0) > 1296000000) {
									toShowRateUs = false;

									mActivity.runOnUiThread(new Runnable() {
										public void run() {
											Intent mRateData = new Intent(BmAppstate.getInstance().getContext(), RateBar.class);
											mRateData.putExtra("Content", 4);
											mRateData.putExtra("latertext", getResources().getString(R.string.later_text));
											mRateData.putExtra("submittext", getResources().getString(R.string.Rate_Now));
											mRateData.putExtra("visibility", View.VISIBLE);
											startActivity(mRateData);
										}
									});

								}
							}
							if (toShowRateUs) {
								// The prompt fires only when the count is exactly 10. The count is
								// then reset to 0 both in memory and in the per-member preference,
								// so the next prompt needs another 10 interests.
								if (AppState.getInstance().Interest_count == 10 && System.currentTimeMillis() - (long) PreferenceStore.getDefault().getValue("LastRateUsShownTime" + AppState.getInstance().
										getMemberMatriID(), (long) 0) > 1296000000) {

									PreferenceStore.getDefault().putValue("EIActivityRateusCount" + AppState.getInstance().getMemberMatriID(), 0);
									AppState.getInstance().Interest_count = 0;

									mActivity.runOnUiThread(new Runnable() {
										public void run() {
											Intent mRateData = new Intent(BmAppstate.getInstance().getContext(), RateBar.class);
											mRateData.putExtra("Content", 3);
											mRateData.putExtra("latertext", mContext.getResources().getString(R.string.may_be_later));
											mRateData.putExtra("submittext", mContext.getResources().getString(R.string.Rate));
											mRateData.putExtra("visibility", View.VISIBLE);
											startActivity(mRateData);
										}
									});

								}


							}
							if (Photo_allow != null && Photo_allow.equals("1")) {
								Constants.PhotoAllowAPI(AppState.getInstance()
										.Basiclist.get(temp_position).MATRIID, mListener,RetroApiCall);
							}

							// GAVariables markers are one-shot. Each is cleared after its event is
							// sent, so a later interest is not reported under a stale source.
							if (getArguments().getString("FROMPAGE") != null
									&& getArguments().getString("FROMPAGE").equals("BULKEI")) {
								AnalyticsManager.sendEvent("EI", AppState.screenname, "Send");
							} else if (GAVariables.POST_SHORTLIST_VP.equalsIgnoreCase
									("PostShortlist_VP")) {

								AnalyticsManager.sendEvent("EI", "PostShortlist_VP",
										"Send Interest");
								GAVariables.POST_SHORTLIST_VP = "";

							} else if (GAVariables.POST_REQUEST_VP.equalsIgnoreCase("PostRequest")) {
								AnalyticsManager.sendEvent("EI", GAVariables.POST_REQUEST_DETAILS, "Send Interest");
								GAVariables.POST_REQUEST_VP = "";
							} else if (GAVariables.SHORTLISTTOEI.equalsIgnoreCase
									("SHORTLISTTOEI")) {

								AnalyticsManager.sendEvent("EI", AppState.screenname, "Send " +
										"Interest");
								GAVariables.SHORTLISTTOEI = "";

							} else if (GAVariables.DISCOVER_PROMO_8th.equalsIgnoreCase
									("DiscoverPromo_8thPosition")) {

								AnalyticsManager.sendEvent("EI", AppState.screenname, "Send Interest");

								GAVariables.DISCOVER_PROMO_8th = "";
							} else if (fromswipelay) {
								AnalyticsManager.sendEvent("EI", "RegProf-SameDay-Profile-Rec",
										"Send");
							} else if (CATEGORY_ACTION != null && CATEGORY_ACTION
									.equalsIgnoreCase("MatchScore")) {
								if(confirm_ei_flg == 1) {
									AnalyticsManager.sendEvent("EI", "ViewProfile-MatchScore",
											"Send Interest Confirm Popup");
								}else{
									AnalyticsManager.sendEvent("EI", "ViewProfile-MatchScore",
											"Send Interest");

								}
								CATEGORY_ACTION = "";
							} else if (CATEGORY_ACTION != null && CATEGORY_ACTION
									.equalsIgnoreCase("Notes")) {
								// A note-triggered interest is labelled by origin: "Notes-Menu"
								// when it came from the notes menu without a user click,
								// "Notes-VP" otherwise.
								if (fromNotesMenu && fromUserClick == false) {
									CATEGORY_ACTION = "Notes-Menu";
								} else {
									CATEGORY_ACTION = "Notes-VP";
								}
								String PostNotesAction;
								if(confirm_ei_flg == 1) {
									PostNotesAction = "Send Interest Confirm Popup";
								}else{
									PostNotesAction = "Send Interest";

								}
								AnalyticsManager.sendEvent("EI", CATEGORY_ACTION, PostNotesAction);
								CATEGORY_ACTION = "";
							} else {
								if(confirm_ei_flg == 1) {
									AnalyticsManager.sendEvent("EI", "ViewProfile",
											"Send Interest Confirm Popup");
								}else {
									AnalyticsManager.sendEvent("EI", "ViewProfile", "Send");
								}
							}

							int EI_parent_count = (int) PreferenceStore.getDefault().
									getValue(AppState.getInstance().getMemberMatriID() +
											"_EI_PARENT", 0);
							int EI_self_count = (int) PreferenceStore.getDefault().
									getValue(AppState.getInstance().getMemberMatriID() +
											"_EI_SELF", 0);
							if (vp_obj != null && vp_obj.PROFILEDET != null &&
									vp_obj.PROFILEDET.PERSONALINFO != null && vp_obj
									.PROFILEDET.PERSONALINFO.PROFILECREATEDFOR
									.equalsIgnoreCase("parents") &&
									(EI_parent_count == 1 || EI_parent_count % 3 == 0) &&
									Constants.clicked) {
								new Handler().postDelayed(new Runnable() {

									public void run() {
										// By the time the 500 ms delay ends, another interest may
										// have been sent. The prompt opens only if the last
										// interest is still this profile and the click flag is
										// still set. The flags are then cleared so the prompt
										// appears once.
										if (Constants.EISENT_ID.equals(profileMatriId) &&
												Constants.clicked) {


											Constants.EISENT_ID = "";
											Constants.clicked = false;
											Constants.clickedFromPhoto = false;
											if (Constants.show_parent_pcs
													.equalsIgnoreCase("family")) {
												Intent intent = new Intent(getActivity(),
														AddDetailPopup.class);
												// This asks for the first missing family detail,
												// checked in the order father, mother, siblings. If
												// none is "0", AddDetailPopup starts with no
												// ADDDETAIL extra.
												if (Father_Status.equals("0")) {
													intent.putExtra("ADDDETAIL", "2");
												} else if (Mother_Status.equals("0")) {
													intent.putExtra("ADDDETAIL", "3");
												} else if (Sibling_Details.equals("0")) {
													intent.putExtra("ADDDETAIL", "4");
												}
												startActivity(intent);
											} else if (Constants.show_parent_pcs
													.equalsIgnoreCase("horo")) {
												Intent intent = new Intent(getActivity(),
														ActivityEditProfile.class);
												intent.putExtra("HOROSTATUS", "YES");
												startActivityForResult(intent, 1142);
												getActivity().overridePendingTransition(R
														.anim.left_right, R.anim
														.right_left);
											}
										}
									}
								}, 500);
							} else if (vp_obj != null && vp_obj.PROFILEDET != null &&
									vp_obj.PROFILEDET.PERSONALINFO != null && vp_obj
									.PROFILEDET.PERSONALINFO.PROFILECREATEDFOR
									.equalsIgnoreCase("myself") &&
									(EI_self_count == 2 || EI_self_count % 5 == 0) &&
									Constants.clicked) {
								new Handler().postDelayed(new Runnable() {
									public void run() {
										// Unlike the parent branch, this branch does not re-check
										// EISENT_ID against this profile before clearing the flags
										// and opening the prompt.
										Constants.EISENT_ID = "";
										Constants.clicked = false;
										Constants.clickedFromPhoto = false;
										if (Constants.show_self_pcs
												.equalsIgnoreCase("hobbies")) {
											Intent intent = new Intent(getActivity(),
													AddHobbiesPopup.class);
											startActivity(intent);
										} else if (Constants.show_self_pcs
												.equalsIgnoreCase("lifestyle")) {
											Intent intent = new Intent(getActivity(),
													AddDetailPopup.class);
											intent.putExtra("ADDDETAIL", "1");
											startActivity(intent);
										} else if (Constants.show_self_pcs
												.equalsIgnoreCase("photo")) {
											Intent intent = new Intent(getActivity(),
													AddPhotoScreen.class);
											startActivity(intent);
										}
									}
								}, 500);
							}

						} else if (mParserObj6.RESPONSECODE == 2) {
							AnalyticsManager.sendErrorCode(mParserObj6.ERRCODE, Constants
									.str_ExURL, TAG);

							if (mParserObj6.MEMBERSTATUS == 3) {
								Config.getInstance().updateMemberStatusInShared(mParserObj6
										.MEMBERSTATUS, mActivity);
								if (Config.getInstance().bouncedEmailCheck(mActivity)) {
									// This early return skips the list reset below and leaves
									// notes_comm_flag unchanged.
									return;
								}
							}
							if (mParserObj6.OUTPUTMESSAGE != null) {
								Config.getInstance().showToast(mActivity, mParserObj6.OUTPUTMESSAGE);
							}

							AppState.getInstance().Basiclist.get(temp_position).LASTCOMMUNICATION = 0;
							AppState.getInstance().Basiclist.get(temp_position).EIPMDET = 0;
						}

						notes_comm_flag = true;
						break;

					case 1134:   //Unblock
						GenericResponse mParserObj7 = ApiClient.getInstance()
								.parseResponse(response, GenericResponse.class);
						if (mParserObj7.RESPONSECODE == 1 && mParserObj7.ERRCODE == 0) {
							blocked_profile = "N";
							ignored_profile = "N";
							Ignore_Check = "N";
							// After an unblock, the interrupted action resumes with
							// unblock_intent: request code 1211 when unblock_type is 1211,
							// otherwise 1078.
							if (unblock_type == 1211) {
								startActivityForResult(unblock_intent, 1211);
							} else {
								startActivityForResult(unblock_intent, 1078);
							}
							Ainstance.invalidateOptionsMenu();
						} else {
							AnalyticsManager.sendErrorCode(mParserObj7.ERRCODE, Constants
									.str_ExURL, TAG);
						}

						break;

					case 1014:
					case 1213:
					case 1387:
					case 1501:
					case 1500:
						ConstructSearchResult(response,requestCode);
						break;
					case 1323:

						try {
							BulkActionResponse mParserObj8 = ApiClient
									.getInstance().parseResponse(response, BulkActionResponse.class);

							if (mParserObj8.RESPONSECODE == 1) {
								Config.getInstance().showToast(getActivity().getApplicationContext(), mParserObj8.MESSAGE);
								vp_obj.PROFILEDET.OTHERINFO.IGNORED = "N";
								ignored_profile = "N";
								Ignore_Check = "N";

								// Only one pending action runs after the ignore is lifted, and
								// each returns early after refreshing the menu: photo access
								// first, then the phone number, then list removal.
								if (photo_protect_flag) {
									COMMUNICATION_ID = 1201;
									viewCommunicationDialogActivity();
									photo_protect_flag = false;
									Ainstance.invalidateOptionsMenu();
									return;

								}
								if (view_mobile_flag) {
									// mis-clicking prevention, using threshold of 1000 ms
									if (SystemClock.elapsedRealtime() - lastClick < 1000) {
										return;
									}
									fromparentcontact = false;
									if (Ainstance instanceof ViewProfilePagerActivity) {
										// The phone request carries source "31" from the pager
										// activity and "42" from ViewProfileActivity. Any other
										// host opens nothing.
										callViewPhone("31");
									} else if (Ainstance instanceof ViewProfileActivity) {
										callViewPhone("42");
									}

									view_mobile_flag = false;
									Ainstance.invalidateOptionsMenu();
									return;

								}
								// Outside unified pages, the profile is removed from Basiclist.
								// The pager then shows the profile now at that place, going home
								// when the list is empty; another host finishes when it is empty.
								if (page_type != 1270) {
									if (AppState.getInstance().Basiclist != null && AppState
											.getInstance().Basiclist.size() > searchlist_position) {
										AppState.getInstance().Basiclist.remove(searchlist_position);
									}
									if (Ainstance instanceof ViewProfilePagerActivity) {
										((ViewProfilePagerActivity) Ainstance).Ignore_next(searchlist_position);
									} else if (AppState.getInstance().Basiclist != null && AppState
											.getInstance().Basiclist.size() > 0) {
										if (Ainstance instanceof ViewProfileDialogActivity) {
											((ViewProfileDialogActivity) Ainstance).next();
										}
									} else {
										Ainstance.finish();
									}
									Ainstance.invalidateOptionsMenu();
									return;
								}
								if (Ainstance instanceof ViewProfilePagerActivity) {
									((ViewProfilePagerActivity) Ainstance).mPagerAdapter.notifyDataSetChanged();
								}
							}
						} catch (Exception e) {
							exe_track.TrackLog(e);
						}


						break;

					case 1306:

						SearchResults  mParserObj9 = ApiClient
								.getInstance().parseResponse(response, SearchResults.class);

						if (mParserObj9.ERRCODE == 0 && mParserObj9.RESPONSECODE == 1) {

							if(fromviewprofileflag){
								ViewCmmnDialogActivity.quick_remove_card = true;
							}
							progressPM.dismiss();
							Toast.makeText(Ainstance.getApplicationContext(), "You have accepted the Personalized Message", Toast.LENGTH_SHORT).show();
							AnalyticsManager.sendEvent("PM Accept", "ViewProfile", "Accepted");

							// Only the first record and its first secondary action are read. An
							// empty RECORDLIST or SECONDARYACTION list throws and lands in the
							// outer catch.
							if (mParserObj9.RECORDLIST.get(0).COMACTIONTAG != null) {
								mTag = mParserObj9.RECORDLIST.get(0).COMACTIONTAG;
							}

							mActType = mParserObj9.RECORDLIST.get(0).COMACTIONTYPE;
							if (mParserObj9.RECORDLIST.get(0).COMACTIONHEADING != null) {
								mHead = mParserObj9.RECORDLIST.get(0).COMACTIONHEADING;
							}

							if (mParserObj9.RECORDLIST.get(0).COMDATE != null) {
								mDate = mParserObj9.RECORDLIST.get(0).COMDATE;
							}
							if (mParserObj9.RECORDLIST.get(0).COMMUNICATIONACTION.PRIMARYACTION != null) {
								mIdPrimary = mParserObj9.RECORDLIST.get(0).COMMUNICATIONACTION.PRIMARYACTION.ID;
								mPrimaryLabel = mParserObj9.RECORDLIST.get(0).COMMUNICATIONACTION.PRIMARYACTION.LABEL;
							}
							if (mParserObj9.RECORDLIST.get(0).COMMUNICATIONACTION.SECONDARYACTION != null) {

								mIdSec = mParserObj9.RECORDLIST.get(0).COMMUNICATIONACTION.SECONDARYACTION.get(0).ID;
								mSecLabel = mParserObj9.RECORDLIST.get(0).COMMUNICATIONACTION.SECONDARYACTION.get(0).LABEL;
							}

							mPendingCnt = mParserObj9.RECORDLIST.get(0).PENDINGCOUNT;
							// The second-day reminder marker is sent once and then cleared.
							if (!GAVariables.PM_2nd_DAY_REMAINDER.equalsIgnoreCase("")) {
								AnalyticsManager.sendEvent("PM Accept", "Not-" + GAVariables.PM_2nd_DAY_REMAINDER, "Accepted");
								GAVariables.PM_2nd_DAY_REMAINDER = "";
							}

							// When msgtype is 1 and the InterestPromo argument is 1, the
							// send/reply screen is not opened.
							if(msgtype == 1 && getArguments().getInt("InterestPromo",0) == 1){
							}else{
								callSendorReplyActivityFirstTime();

							}
						} else {
							Toast.makeText(Ainstance, "" + Constants
									.fromAppHtml(mParserObj9.OUTPUTMESSAGE), Toast.LENGTH_SHORT).show();
							progressPM.dismiss();

						}
						break;


					case 1343:
					case 1016:       // shortlist
						ConstructShortlistResult(response);
						break;

					case 1300:
						ConstructWhoShortlistResult(response);
						break;

					case 1363: // Save notes
						Toast toast = null;
						try {
							int notes_toast_flag = (int) PreferenceStore.getDefault().getValue("Notes_Toast_Flag", 0);
							NotesListResponse commonList = ApiClient
									.getInstance().parseResponse(response, NotesListResponse.class);
							alertDialog_notes.cancel();
							progressBar_notes.setVisibility(View.GONE);
							if (commonList.RESPONSECODE == 1 && commonList.ERRCODE == 0) {
								saveNotes_flag = true;
								menu.findItem(R.id.vp_notes).setIcon(R.drawable.notes_yellow);
								// Toast for first time..
								if (notes_toast_flag == 0) {
									toast = Toast.makeText(mContext, R.string
											.notes_toast_flag, Toast.LENGTH_LONG);
									toast.show();
									PreferenceStore.getDefault().putValue("Notes_Toast_Flag", 1);
								} else {
									toast = Toast.makeText(mContext, Constants.fromAppHtml
											(commonList.MESSAGE), Toast.LENGTH_LONG);
									toast.show();
								}
							} else {
								toast = Toast.makeText(mContext, Constants.fromAppHtml(commonList
										.ERR_MESSAGE), Toast.LENGTH_LONG);
								toast.show();
								if (commonList.ERRORCODE != 0) {
									AnalyticsManager.sendErrorCode(commonList.ERRORCODE, Constants
											.str_ExURL, TAG);
								}
							}
						} catch (Exception e) {
							alertDialog_notes.cancel();
							progressBar_notes.setVisibility(View.GONE);
						}
						// fromUserClick is restored after each save, so the next save is treated
						// as user-initiated.
						if (!fromUserClick) {
							fromUserClick = true;
						}

						break;

					// get notes
					case 1364:
						NotesListResponse commonList;

						try {
							commonList = ApiClient
									.getInstance().parseResponse(response, NotesListResponse.class);

								progressBar_notes.setVisibility(View.GONE);
							if (commonList.RESPONSECODE == 1 && commonList.ERRCODE == 0) {
								// Only the first note is shown and edited. An empty or missing
								// list leaves the previous text in place.
								if (commonList.NOTESLIST != null && commonList.NOTESLIST.size() > 0) {
									edit_notes_content = "";
									edit_notes_content = commonList.NOTESLIST.get(0).COMMENTS;
									edit_notes_textView.setText(Constants.fromAppHtml(commonList
											.NOTESLIST.get(0).COMMENTS));
									edit_notes_textView.setMovementMethod(new ScrollingMovementMethod());
								}

							} else {

								Toast.makeText(mContext, Constants.fromAppHtml(commonList
										.ERR_MESSAGE), Toast.LENGTH_LONG).show();
							}
						} catch (Exception e) {
							alertDialog_notes.cancel();
							progressBar_notes.setVisibility(View.GONE);
						}

						break;
					// delete notes
					case 1365:
						try {
							commonList = ApiClient
									.getInstance().parseResponse(response, NotesListResponse.class);
							progressBar_notes.setVisibility(View.GONE);
							alertDialog_notes.cancel();
							if (commonList.RESPONSECODE == 1 && commonList.ERRCODE == 0) {

								saveNotes_flag = false;
								menu.findItem(R.id.vp_notes).setIcon(R.drawable.notes_write);
								// When opened from the notes menu, the deleted position is handed
								// back so that screen can drop the entry.
								if (getArguments().getString("FROMPAGE") != null && getArguments()
										.getString("FROMPAGE").equals("NOTESMENU")) {
									NotesMenuActivity.delated_pos = getArguments().getInt
											("notes_postion");
									NotesMenuActivity.delete_vp_flag = true;
								}
							} else {
								Toast.makeText(mContext, Constants.fromAppHtml
										(commonList.ERR_MESSAGE), Toast.LENGTH_LONG).show();
							}
						} catch (Exception e) {
							alertDialog_notes.cancel();
							progressBar_notes.setVisibility(View.GONE);
						}
						break;

					case 1366:
						ResponseMessage mParser = ApiClient.getInstance()
								.parseResponse(response, ResponseMessage.class);
						if (mParser.ERRCODE == 0 && mParser.RESPONSECODE == 1) {
							Toast.makeText(getActivity().getApplicationContext(),
									Constants.fromAppHtml(mParser.RESMESSAGE), Toast.LENGTH_LONG)
									.show();
						}
						break;
					case 1393:
						try {
							HoroscopeResult mHoroscopeResult = ApiClient.getInstance().parseResponse(response, HoroscopeResult.class);
							if (mHoroscopeResult.RESPONSECODE == 1) {
								// A ViewHoroLimit of 1 for this member shows the upgrade dialog
								// instead of the horoscope.
								if ((int) PreferenceStore.getDefault().getValue(AppState.getInstance()
										.getMemberMatriID() + "ViewHoroLimit", 0) == 1) {
									//horoscope limit crossed flow
									if (profileName.equalsIgnoreCase("Later") || profileName.equalsIgnoreCase("OnRequest")) {
										Member_Name = getString(R.string.mem);
									}else{
										Member_Name = profileName;
									}

									GenderCheckContent = "To view " + Member_Name + "'s horoscope,<br />" + "you need to <b>upgrade!</b>";

									AppState.getInstance().horoimageenable=true;
									// A tap on the paid request button sends source "48". Other
									// origins send an empty source.
									if (horo_id == R.id.horo_paid_request) {
										InvokeCommonDialog(vp_phone_number, profileMatriId, profileName, pref_part_img, GenderCheckContent, false, fromparentcontact, "48");
									} else {
										InvokeCommonDialog(vp_phone_number, profileMatriId, profileName, pref_part_img, GenderCheckContent, false, fromparentcontact, "");
									}
								} else {
									Intent mIntent = new Intent(Ainstance, AddHoroToViewHoro.class);
									if (mHoroscopeResult.HOROSCOPEURL != null) {
										mIntent.putExtra("HOROSCOPEURL", mHoroscopeResult.HOROSCOPEURL);
									}
									mIntent.putExtra("HOROSCOPETYPE", mHoroscopeResult.HOROSCOPETYPE);
									mIntent.putExtra("HOROSCOPERESULT", mHoroscopeResult.HOROSCOPERESULT);
									mIntent.putExtra("MatriId", profileMatriId);
									mIntent.putExtra("Member_Name", profileName);
									mIntent.putExtra("Member_Photo", profileurl);
									mIntent.putExtra("Member_type", AppState.getInstance().getMemberType());
									mIntent.putExtra("viewprofilegender", AppState.getInstance().getMemberGender());
									mIntent.putExtras(Config.getInstance().CompressImage(pref_part_img));
									startActivityForResult(mIntent, 1399);
								}
							} else if (mHoroscopeResult.MESSAGE != null) {
								Toast.makeText(Ainstance.getApplicationContext(), mHoroscopeResult.MESSAGE, Toast.LENGTH_SHORT).show();
							}
						} catch (Exception e) {

						}
						break;


					case 1349:

						DiscoverListResponse mRespObj = ApiClient
								.getInstance().parseResponse(response, DiscoverListResponse
										.class);
						if (mRespObj.RESPONSECODE == 1 && mRespObj.ERRCODE == 0 && mRespObj
								.DISCOVERLISTALL != null && mRespObj.DISCOVERLISTALL.size() > 0) {

							AppState.getInstance().storeDiscoverResults(mRespObj);
							displayDiscoverList();
						}


						break;
					case 1291 :
						GenericResponse mParseObjCallBack = ApiClient
								.getInstance().parseResponse(response, GenericResponse.class);
						if(mParseObjCallBack.RESPONSECODE ==1&&mParseObjCallBack.ERRCODE==0){
							payment_success_progressbar.setVisibility(View.GONE);
							my_ei_result.setText(Ainstance.getResources()
									.getString(R.string.call_you_shortly));
							// Setting request_callback_undo to 1 marks that an undo for this
							// callback request is available.
							request_callback_undo = 1;
							invite_info = mParseObjCallBack.INVITEINFO;
							privilege_info = mParseObjCallBack.PRIVILEGEINFO;
							// NodeCallFromApi set to 1 selects the THUMBIMGSDET list. Otherwise
							// the first entry of the THUMBIMGS array is used. Without a photo, an
							// empty image is passed.
							if(photoavail) {
								VpCommonDet.instanceOf().showUndo(getActivity(), toastRoot,
										(int)PreferenceStore.getDefault()
										.getValue("NodeCallFromApi",0)==1?vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGSDET.get(0):vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGS.THUMBIMG[0],
										vp_obj.PROFILEDET.PERSONALINFO.NAME);
							}else{
								VpCommonDet.instanceOf().showUndo(getActivity(), toastRoot,"",
										vp_obj.PROFILEDET.PERSONALINFO.NAME);
							}
							deleteDialog.dismiss();

						}else{
							payment_success_progressbar.setVisibility(View.GONE);

							deleteDialog.dismiss();
							Toast.makeText(getActivity(), "Request Failed.", Toast.LENGTH_SHORT).show();

						}
						break;
					case 1292:
						GenericResponse mParseObjCallBack1 = ApiClient
								.getInstance().parseResponse(response, GenericResponse.class);
						if(mParseObjCallBack1.RESPONSECODE ==1&&mParseObjCallBack1.ERRCODE==0){
							Toast.makeText(getActivity(), "Request Cancelled.", Toast.LENGTH_SHORT).show();
						}else{
							Toast.makeText(getActivity(), "Request Failed.", Toast.LENGTH_SHORT).show();

						}
						break;

					case 1267:

						try {
							HoroscopeMatch horobean = ApiClient.getInstance().parseResponse(response, HoroscopeMatch.class);
							if (horobean.RESPONSECODE == 1) {
								{
									view_horo_cta.setOnClickListener(this);
									horocta.setOnClickListener(this);
									horoprogress_paid.setVisibility(View.VISIBLE);
									horo_total.setVisibility(View.GONE);
									horo_progressview.setVisibility(View.GONE);

									horo_progressbar_paid.setProgress(horobean.HOROPERCENTAGE);
									horo_percentage_paid.setText(horobean.HOROPERCENTAGE + "%");
									tv_horo_vp_toview.setVisibility(View.GONE);
									tv_horo_upgrade_vp.setVisibility(View.GONE);

									horo_paid_request_txt.setText(Ainstance.getResources()
											.getString(R.string.viewhoroscope));
									horo_paid_request.setVisibility(View.VISIBLE);
									horo_paid_request.setOnClickListener(this);
								}

							} else {

								horoprogress_paid.setVisibility(View.GONE);
								horo_progressview.setVisibility(View.GONE);
								horo_total.setVisibility(View.VISIBLE);
								// Both member types get the view button on a failed match. Only
								// non-"P" members also get horo_payment set.
								if (AppState.getInstance().getMemberType().equals("P")) {

									tv_horo_vp_toview.setVisibility(View.GONE);
									tv_horo_upgrade_vp.setVisibility(View.GONE);
									horo_paid_request_txt.setText(getResources()
											.getString(R.string.viewhoroscope));
									horo_paid_request.setVisibility(View.VISIBLE);
									horo_paid_request.setOnClickListener(this);
								} else {


									tv_horo_vp_toview.setVisibility(View.GONE);
									tv_horo_upgrade_vp.setVisibility(View.GONE);
									horo_paid_request_txt.setText(getResources()
											.getString(R.string.viewhoroscope));
									horo_paid_request.setVisibility(View.VISIBLE);
									horo_paid_request.setOnClickListener(this);
									horo_payment = true;

								}

							}

						} catch (Exception e) {
							horoprogress_paid.setVisibility(View.GONE);
							horo_progressview.setVisibility(View.GONE);
							horo_total.setVisibility(View.VISIBLE);
							if (AppState.getInstance().getMemberType().equals("P")) {
								tv_horo_vp_toview.setVisibility(View.GONE);
								tv_horo_upgrade_vp.setVisibility(View.GONE);
								horo_paid_request_txt.setText(getResources().getString(R.string.viewhoroscope));
								horo_paid_request.setVisibility(View.VISIBLE);
								horo_paid_request.setOnClickListener(this);
							} else {


								tv_horo_vp_toview.setVisibility(View.GONE);
								tv_horo_upgrade_vp.setVisibility(View.GONE);
								horo_paid_request.setVisibility(View.GONE);
								horo_payment = true;

							}

							exe_track.TrackLog(e);
						}
						break ;

					case 1037:
						GenericResponse notifyResponse = ApiClient.getInstance()
								.parseResponse(response, GenericResponse.class);
						if (notifyResponse.RESPONSECODE == 1 && notifyResponse.ERRCODE == 0) {
							if (notifyResponse.MESSAGE != null && !notifyResponse.MESSAGE.equalsIgnoreCase("")) {
								Toast.makeText(getActivity().getApplicationContext(),
										Constants.fromAppHtml(notifyResponse.MESSAGE), Toast.LENGTH_LONG).show();
							}
							// Notify-me is recorded on the list entry at temp_position so the list
							// reflects it without a reload.
							AppState.getInstance().Basiclist.get(temp_position).INSTANTALERT = 1;
							tv_prof_notifystatus.setText(R.string.notified_msg);
							tv_prof_notifystatus.setTextColor(getResources().getColor(R.color.grey));
							AnalyticsManager.sendEvent("Chat-InstantAlert",
									SearchResultFragment.currentScreen + "/ViewProfile", "NotifyMeOnline-Clicked");
						}
						break;

					case 1214:
						GenericResponse ignoreResponse = ApiClient.getInstance()
								.parseResponse(response, GenericResponse.class);
						if (ignoreResponse.RESPONSECODE == 1) {
							de_block = true;
							Toast.makeText(Ainstance.getApplicationContext(), Constants.fromAppHtml(getString(R.string
											.is_ignore_confrm) + " " + getString(R.string.mem) + " " + profileMatriId), Toast
											.LENGTH_SHORT)
									.show();
							if (next.getVisibility() == View.VISIBLE) {
								AppState.getInstance().SEARCH_TOTAL_CNT--;
								AppState.getInstance().setProfileListTotalCount(HomeScreen
										.tab_selected, AppState.getInstance()
										.SEARCH_TOTAL_CNT);
								if (page_type == 1270) {
									AppState.getInstance().unified_matriId_list.remove
											(searchlist_position);
								} else {
									if (AppState.getInstance().POST_EI_APICALL_FOR != null
											&& AppState.getInstance().POST_EI_APICALL_FOR
											.equalsIgnoreCase(AppState.getInstance()
													.Basiclist.get(searchlist_position).MATRIID)) {
										AppState.getInstance().POST_EI_SUGGESTIONS_SCROLLPOS = 0;
										AppState.getInstance().POST_EI_APICALL_FOR = "";
										AppState.getInstance().POST_EI_SUGGESTIONS = 0;
										AppState.getInstance().POST_EI_SUGGESTIONS_LIST.clear();
										AppState.getInstance().POST_EI_SIMILARTOPROFILE = "";
									}
									AppState.getInstance().Basiclist.remove(searchlist_position);
								}
								if (Ainstance instanceof ViewProfilePagerActivity) {
									((ViewProfilePagerActivity) Ainstance).Ignore_next
											(searchlist_position);
								}
							} else {
								// Outside the pager flow, the profile is removed from both the
								// unified list and Basiclist, whichever is non-empty, without
								// checking page_type.
								if (AppState.getInstance().unified_matriId_list.size() >= 1) {
									AppState.getInstance().unified_matriId_list.remove(searchlist_position);
								}
								if (AppState.getInstance().Basiclist.size() >= 1) {
									if (AppState.getInstance().POST_EI_APICALL_FOR != null
											&& AppState.getInstance().POST_EI_APICALL_FOR
											.equalsIgnoreCase(AppState.getInstance()
													.Basiclist.get(searchlist_position).MATRIID)) {
										AppState.getInstance().POST_EI_SUGGESTIONS_SCROLLPOS = 0;
										AppState.getInstance().POST_EI_APICALL_FOR = "";
										AppState.getInstance().POST_EI_SUGGESTIONS = 0;
										AppState.getInstance().POST_EI_SUGGESTIONS_LIST.clear();
										AppState.getInstance().POST_EI_SIMILARTOPROFILE = "";
									}
									AppState.getInstance().Basiclist.remove(searchlist_position);
								}
								if (AppState.getInstance().UNIFIED_INBOX_SENTBOX_PAGE_TYPE != 0) {
									if (Ainstance instanceof ViewProfilePagerActivity) {
										((ViewProfilePagerActivity) Ainstance).backToHome();
									}
								} else {
									// The caller receives 1214 as the result code, so it can tell
									// an ignore apart from a block (1261).
									returntype = 1214;
									Ainstance.setResult(returntype, returnIntent);
									Ainstance.finish();
								}
							}
							if (Ainstance instanceof ViewProfilePagerActivity) {
								((ViewProfilePagerActivity) Ainstance).store_extra_obj_response = null;
								((ViewProfilePagerActivity) Ainstance).store_extra_obj = null;
								((ViewProfilePagerActivity) Ainstance).store_extra_obj_matriid = null;
							}
						} else if (ignoreResponse.MESSAGE != null) {
							if (Ainstance instanceof ViewProfilePagerActivity) {
								((ViewProfilePagerActivity) Ainstance).showCommonWarn
										(profileMatriId + " is " + ignoreResponse.MESSAGE , 2);
							}
						} else {
							AnalyticsManager.sendErrorCode(ignoreResponse.ERRCODE, Constants
									.str_ExURL, TAG);
							Toast.makeText(Ainstance.getApplicationContext(), Ainstance
									.getResources().getIdentifier("error" + vp_obj.ERRCODE,
											"string", Ainstance.getPackageName()), Toast
									.LENGTH_SHORT).show();
						}
						break;

					case 1290:
						GenericResponse requestResponse = ApiClient.getInstance()
								.parseResponse(response, GenericResponse.class);
						if (requestResponse.RESPONSECODE == 1 && requestResponse.ERRCODE == 0) {
							VpCommonDet.instanceOf().trackga(requestType, 1);
							if (Ainstance instanceof ViewProfilePagerActivity) {
								if ((int) PreferenceStore.forName("RememberPassword").readValue("viewProfileSinglePageLoad", 0) == 1) {
									if (((ViewProfilePagerActivity) Ainstance).mPagerAdapter.firstcall) {
										// requestType must be a numeric string, because
										// Integer.valueOf throws otherwise.
										setRequestSentSuccefullyValue(Integer.valueOf(requestType));
									}
								}
							}
							// The second request sent in this process triggers a contextual prompt
							// after about two seconds. The break skips the shortlist-to-interest
							// promo for this response. req_promo_two_view is static, so this
							// happens at most once per process across all fragments.
							if (requestResponse.TOTALREQUESTSENT == 2 && !req_promo_two_view) {
								new Handler().postDelayed(new Runnable() {
									@Override
									public void run() {
										Constants.checkContextualEnable(getActivity(), "REQUEST2",
												profileName, profimage, "", null);
									}
								}, 2001);
								break;
							}
							// no promo once communication exists or was declined, or it was already shown for this profile
							if (vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY != null
									&& (vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY.MESSAGECOMSTATUS != 0
									|| vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY.INTERESTCOMSTATUS != 0)
									|| !vp_obj.PROFILEDET.COMMUNICATIONACTION.COMINFOID.equals("0")
									&& !vp_obj.PROFILEDET.COMMUNICATIONACTION.COMINFOID.equals("")
									&& vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY != null
									&& (vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY.MESSAGECOMDECLINED != 0
									|| vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY.INTERESTCOMDECLINED != 0)
									|| ((String) PreferenceStore.getDefault().getValue("REQTOEI_"
									+ AppState.getInstance().getMemberMatriID(), "")).equals(profileMatriId)) {
								break;
							}
							// This is set before the promo opens, so later responses in the same
							// process skip it.
							req_promo_two_view = true;
							VpCommonDet.instanceOf().callShortlisttoEIPromo(this, getActivity(), profileName,
									profileMatriId, photourl, 4, Integer.parseInt(requestType));
						} else {
							Toast.makeText(getActivity().getApplicationContext(),
									Constants.fromAppHtml(requestResponse.OUTPUTMESSAGE), Toast.LENGTH_SHORT).show();
							TextView tag = (TextView) my_ei_result.getTag();
							// On failure, the tag view is reverted using temp_requestType, the
							// type captured before the request.
							VpCommonDet.instanceOf().changeContent(Ainstance, temp_requestType, 2, tag);
						}
						break;

					case 1013:
						PartnerPrefResponse ppResponse = ApiClient.getInstance()
								.parseResponse(response, PartnerPrefResponse.class);
						if (ppResponse.RESPONSECODE == 1 && ppResponse.ERRCODE == 0) {
							AppState.getInstance().Member_PP_AgeFrom = ppResponse.MEMBERPREF.AGE.FROM;
							AppState.getInstance().Member_PP_AgeTo = ppResponse.MEMBERPREF.AGE.TO;
							// Missing or empty partner preferences fall back to fixed defaults:
							// height 1 to 37, marital status {1}, religion 1, and [0] for the list
							// fields.
							if (ppResponse.MEMBERPREF.HEIGHT.FROM != null && !ppResponse.MEMBERPREF.HEIGHT.FROM.equals("")) {
								AppState.getInstance().Member_PP_HeightFrom = Integer.parseInt(ppResponse.MEMBERPREF.HEIGHT.FROM);
							} else {
								AppState.getInstance().Member_PP_HeightFrom = 1;
							}
							if (ppResponse.MEMBERPREF.HEIGHT.TO != null && !ppResponse.MEMBERPREF.HEIGHT.TO.equals("")) {
								AppState.getInstance().Member_PP_HeightTo = Integer.parseInt(ppResponse.MEMBERPREF.HEIGHT.TO);
							} else {
								AppState.getInstance().Member_PP_HeightTo = 37;
							}
							// Only the first element is tested for empty. Every element goes
							// through Integer.parseInt, so any later empty or non-numeric value
							// throws.
							if (ppResponse.MEMBERPREF.MARITALSTATUS != null && !ppResponse.MEMBERPREF.MARITALSTATUS.get(0).equals("")) {
								AppState.getInstance().Member_PP_MaritalStatus = new int[ppResponse.MEMBERPREF.MARITALSTATUS.size()];
								for (int i = 0; i < ppResponse.MEMBERPREF.MARITALSTATUS.size(); i++) {
									AppState.getInstance().Member_PP_MaritalStatus[i] = Integer.parseInt(ppResponse.MEMBERPREF.MARITALSTATUS.get(i));
								}
							} else {
								AppState.getInstance().Member_PP_MaritalStatus = new int[]{1};
							}
							if (ppResponse.MEMBERPREF.RELIGION != null && !ppResponse.MEMBERPREF.RELIGION.get(0).equals("")) {
								AppState.getInstance().Member_PP_Religion = Integer.parseInt(ppResponse.MEMBERPREF.RELIGION.get(0));
							} else {
								AppState.getInstance().Member_PP_Religion = 1;
							}
							// Existing lists are cleared and refilled rather than replaced, so
							// other holders of the same list objects see the new values.
							if (AppState.getInstance().Member_PP_MotherTongue == null) {
								AppState.getInstance().Member_PP_MotherTongue = new ArrayList<>();
							} else {
								AppState.getInstance().Member_PP_MotherTongue.clear();
							}
							if (ppResponse.MEMBERPREF.MOTHERTONGUE != null && !ppResponse.MEMBERPREF.MOTHERTONGUE.get(0).equals("")) {
								for (String motherTongue : ppResponse.MEMBERPREF.MOTHERTONGUE) {
									AppState.getInstance().Member_PP_MotherTongue.add(Integer.parseInt(motherTongue));
								}
							} else {
								AppState.getInstance().Member_PP_MotherTongue.add(0);
							}
							if (AppState.getInstance().Member_PP_Caste == null) {
								AppState.getInstance().Member_PP_Caste = new ArrayList<>();
							} else {
								AppState.getInstance().Member_PP_Caste.clear();
							}
							if (ppResponse.MEMBERPREF.CASTE != null && !ppResponse.MEMBERPREF.CASTE.get(0).equals("")) {
								for (String caste : ppResponse.MEMBERPREF.CASTE) {
									AppState.getInstance().Member_PP_Caste.add(Integer.parseInt(caste));
								}
							} else {
								AppState.getInstance().Member_PP_Caste.add(0);
							}
							if (AppState.getInstance().Member_PP_country == null) {
								AppState.getInstance().Member_PP_country = new ArrayList<>();
							} else {
								AppState.getInstance().Member_PP_country.clear();
							}
							if (ppResponse.MEMBERPREF.COUNTRY != null && !ppResponse.MEMBERPREF.COUNTRY.get(0).equals("")) {
								for (String country : ppResponse.MEMBERPREF.COUNTRY) {
									AppState.getInstance().Member_PP_country.add(Integer.parseInt(country));
								}
							} else {
								AppState.getInstance().Member_PP_country.add(0);
							}
							if (AppState.getInstance().Member_PP_education == null) {
								AppState.getInstance().Member_PP_education = new ArrayList<>();
							} else {
								AppState.getInstance().Member_PP_education.clear();
							}
							if (ppResponse.MEMBERPREF.EDUCATION != null && !ppResponse.MEMBERPREF.EDUCATION.get(0).equals("")) {
								for (String education : ppResponse.MEMBERPREF.EDUCATION) {
									AppState.getInstance().Member_PP_education.add(Integer.parseInt(education));
								}
							} else {
								AppState.getInstance().Member_PP_education.add(0);
							}
							if (AppState.getInstance().Member_PP_state == null) {
								AppState.getInstance().Member_PP_state = new ArrayList<>();
							} else {
								AppState.getInstance().Member_PP_state.clear();
							}
							if (ppResponse.MEMBERPREF.RESIDINGSTATE != null && !ppResponse.MEMBERPREF.RESIDINGSTATE.get(0).equals("")) {
								for (String state : ppResponse.MEMBERPREF.RESIDINGSTATE) {
									AppState.getInstance().Member_PP_state.add(Integer.parseInt(state));
								}
							} else {
								AppState.getInstance().Member_PP_state.add(0);
							}
							AppState.getInstance().Member_PP_Url = PartnerPrefResponse.ConstructPPUrl(ppResponse.MEMBERPREF);
							PartnerPrefResponse.ConstructFeaturedPPUrl(ppResponse.MEMBERPREF);
							PartnerPrefResponse.constructNodePPUrl(ppResponse.MEMBERPREF);
							AppState.getInstance().Member_PP_Matching_Url = AppState.getInstance().Member_PP_Url;
							AppState.getInstance().Member_PP_NewMatching_Url = AppState.getInstance().Member_PP_Url;
							AppState.getInstance().Member_City_Url = PartnerPrefResponse.ConstructCityUrl(ppResponse.MEMBERPREF);
							PreferenceStore.getDefault().putValue("Member_City_Url", AppState.getInstance().Member_City_Url);
							// Unified pages (page_type 1270) page through unified_matriId_list, so
							// they continue from unified_start_limit. Every other page continues
							// from ST_LIMIT.
							if (page_type == 1270) {
								FetchNextSetProfiles(AppState.getInstance().unified_start_limit);
							} else {
								FetchNextSetProfiles(AppState.getInstance().ST_LIMIT);
							}
						}
						// falls through: the same response is then read as the unified list
					case 1270:
						SearchResults unifiedResults = ApiClient.getInstance()
								.parseResponse(response, SearchResults.class);
						// Records are appended only when the response succeeds and reports at
						// least one total record.
						if (unifiedResults.RESPONSECODE == 1 && unifiedResults.ERRCODE == 0 && unifiedResults.TOTALREC > 0) {
							AppState.getInstance().TOTALREC = unifiedResults.TOTALREC;
							// The next page offset grows by the number of records received. For
							// example, 20 records arriving at a start limit of 40 move it to 60
							// for the following fetch.
							AppState.getInstance().unified_start_limit += unifiedResults.RECORDLIST.size();
							for (SearchResults.CommunicationRecord recordItem : unifiedResults.RECORDLIST) {
								AppState.getInstance().unified_matriId_list.add(recordItem);
							}
						}
						break;

					case 1269:
						try {
							PhoneNumber mPhoneParser = ApiClient.getInstance()
									.parseResponse(response, PhoneNumber.class);

							if (mPhoneParser.RESPONSECODE == 1 && mPhoneParser.ERRCODE == 0) {
								vp_phone_number = mPhoneParser.PHONENO;

								GenderCheckContent = "Contact " + profileName + " On";

								AppState.getInstance().FREE_MEM = 1;

								InvokeCommonDialog(vp_phone_number, profileMatriId, profileName,
										pref_part_img, GenderCheckContent, true, fromparentcontact,
										"");
							}
							break;
						} catch (Exception e) {
							exe_track.TrackLog(e);
						}
						// on a failed parse, the response is read as people-also-viewed data
					case 1334:
						peopleAlsoViewed = ApiClient.getInstance()
								.parseResponse(response, WhoViewedResponse.class);
						if (peopleAlsoViewed.RESPONSECODE == 1 && peopleAlsoViewed
								.ERRCODE == 0) {
							callMemberAlsoViewed(peopleAlsoViewed);
						}
						break;

					default:
						break;

				}
			} else {
				// A missing profile response shows the error screen and starts a reload. Other
				// codes only show the error screen and set prev_next_check.
				if (requestCode == 1030) {
					vp_ProgressBar.setVisibility(View.GONE);
					vp_error_screen.setVisibility(View.VISIBLE);
					if (!fromDaily6) {
						if (Ainstance instanceof ViewProfileActivity) {
							((ViewProfileActivity) Ainstance).changeABTransparant
									(profileMatriId, 255);
						} else if (Ainstance instanceof ViewProfilePagerActivity) {
							((ViewProfilePagerActivity) Ainstance).changeABTransparant
									(profileMatriId, 255);
						}
					}
					AppState.getInstance().VIEWPROFILE_TAB_TO_MATCHINGPROFILE = true;
					vp_err_tap_msg.setVisibility(View.VISIBLE);
					reloadViewProfile();
				} else {
					vp_ProgressBar.setVisibility(View.GONE);
					prev_next_check = true;
					vp_error_screen.setVisibility(View.VISIBLE);
					if (!fromDaily6) {
						if (Ainstance instanceof ViewProfileActivity) {
							((ViewProfileActivity) Ainstance).changeABTransparant
									(profileMatriId, 255);
						} else if (Ainstance instanceof ViewProfilePagerActivity) {
							((ViewProfilePagerActivity) Ainstance).changeABTransparant
									(profileMatriId, 255);
						}
					}
					vp_err_msg.setText(getResources().getIdentifier("error92",
							"string", Ainstance.getPackageName()));
					AppState.getInstance().VIEWPROFILE_TAB_TO_MATCHINGPROFILE = true;
					vp_err_msg.setText(getString(R.string.tp_view_mat_prof));
					vp_err_tap_msg.setVisibility(View.VISIBLE);
				}
			}

		} catch (Exception e) {
			// After any exception, only a failed profile load gets the error screen. Tapping it
			// finishes the activity. Every code is logged with its response.
			vp_ProgressBar.setVisibility(View.GONE);
			if (requestCode == 1030) {
				vp_error_screen.setVisibility(View.VISIBLE);
				if (!fromDaily6) {
					if (Ainstance instanceof ViewProfileActivity) {
						((ViewProfileActivity) Ainstance).changeABTransparant
								(profileMatriId, 255);
					} else if (Ainstance instanceof ViewProfilePagerActivity) {
						((ViewProfilePagerActivity) Ainstance).changeABTransparant
								(profileMatriId, 255);
					}
				}
				Config.getInstance().reportNetworkProblem(mContext, String.valueOf(requestCode));
				vp_err_msg.setText(mContext.getString(R.string.please_try_again_later));
				UiHelper.setText(Ainstance, R.string.view_other_profiles, vp_err_tap_msg);
				vp_err_msg.setVisibility(View.VISIBLE);
				vp_err_tap_msg.setVisibility(View.VISIBLE);
				AppState.getInstance().VIEWPROFILE_TAB_TO_MATCHINGPROFILE = true;
				AppState.getInstance().GOTO_MATCHES = true;
				vp_error_screen.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Ainstance.finish();
					}
				});
			}

			exe_track.TrackResponseCatch(e, String.valueOf(requestCode), response);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// A denial is matched by name: any permission containing "PHONE" or "AUDIO" sets its flag.
		// PHONE_STATE_ASKED is stored whatever the outcome. The voice call opens only when neither
		// was denied and the request was not interrupted (empty results).
		if (requestCode == 131) {
			for (int i = 0; i < permissions.length; i++) {
				if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
					if (permissions[i].contains("PHONE")) {
						mPhonePerBool = true;
					}
					if (permissions[i].contains("AUDIO")) {
						mAudioPerBool = true;
					}
				}
			}
			new PreferenceStore().putValue(Constants.PHONE_STATE_ASKED, 1);
			if (grantResults.length > 0 && !mPhonePerBool && !mAudioPerBool) {
				moveVoiceCallActivity();
				Constants.permissionsList.clear();
			} else if (mPhonePerBool && mAudioPerBool) {
				Constants.showPermissionpathpopup(getActivity(), "VOICE");
			} else if (!mAudioPerBool && mPhonePerBool) {
				Constants.showPermissionpathpopup(getActivity(), "PHONE");
			} else if (mAudioPerBool && !mPhonePerBool) {
				Constants.showPermissionpathpopup(getActivity(), "VOICE");
			}
		}
	}

    /**
     * onResume() method used to check transparent shows upto scroll or not
     */
    @Override
    public void onResume() {
        super.onResume();
        // The flags are cleared before the activity starts, so the update screen opens only once
        // per flag set.
        if(Constants.show_popup){
            if(Constants.show_self_pcs.equalsIgnoreCase("photo") || Constants.show_parent_pcs.equalsIgnoreCase("horo")){
                Constants.show_popup = false;
                Constants.show_self_pcs = "";
                Constants.show_parent_pcs = "";
                startActivity(new Intent(getActivity(), pcsUpdate.class));

            }
        }
        // The scroll view is looked up lazily when it was not set during view creation.
        if(customScroll==null && view!=null)customScroll = (NestedScrollView) view.findViewById(R.id.viewprofile_Scroll);
        // A matching EISENT_ID with clicked set fetches EI info. Without clicked, a non-empty
        // match shows the undo view, then both flags are reset.
        if (Constants.EISENT_ID.equals(profileMatriId) && Constants.clicked) {
            call_EI_Info(profileMatriId);
        } else if (Constants.EISENT_ID.equals(profileMatriId) && !Constants.clicked &&
                !Constants.EISENT_ID.equalsIgnoreCase("")) {
            showEIUndo(1);
            Constants.EISENT_ID = "";
            Constants.clicked = false;
        }
        // With HidePromo on, the sub icons stay hidden when there is no third action or no profile
        // details at all.
        if (HidePromo) {
            if (vp_obj.PROFILEDET != null) {
                if (vp_obj.PROFILEDET.COMMUNICATIONACTION == null || vp_obj.PROFILEDET.COMMUNICATIONACTION.THIRDACTION == null)
                    vp_subicons_container.setVisibility(View.GONE);
            }
            else
                vp_subicons_container.setVisibility(View.GONE);
        }

        // headerHeight and offset are static, so every instance shares the first nonzero values.
        // They are recomputed only while either one is still zero. For a 510 px header, offset =
        // 255/510 = 0.5.
        if(headerHeight ==0 || offset==0)
        {
            headerHeight = FullProfDetails.getHeight();
            offset = (double)255/headerHeight;
        }
        int scrollY = customScroll.getScrollY();
        // Alpha grows linearly with scroll and reaches 255 at the header's bottom edge. With
        // offset 0.5, scrollY 300 gives 150, and scrollY 600 gives 300, which the next check caps
        // at 255.
        int abAlpha = (int)Math.round(scrollY*offset);
        if(abAlpha<=255 && scrollY>=0)
        {
            if(Ainstance instanceof ViewProfileActivity)
                ((ViewProfileActivity) Ainstance).changeABTransparant(profileMatriId,abAlpha);
        }
        if(abAlpha>255)
        {
            if(Ainstance instanceof ViewProfileActivity)
                ((ViewProfileActivity) Ainstance).changeABTransparant(profileMatriId,255);
        }

        customScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int newScrollY, int oldScrollX, int oldScrollY) {
                // Similar profiles load only when the viewed profile's gender differs from the member's, and not for daily6, bulk EI, own profile or awaiting
                boolean boolcheckGender = false;
                // True when the viewed profile has the member's own gender. An empty or null
                // checkGender counts as a different gender, so similar profiles may load.
                if (checkGender != null && !checkGender.equals("") && checkGender.trim().
                        equalsIgnoreCase(AppState.getInstance().getMemberGender().trim())) boolcheckGender=true;

                // Gap in pixels between the bottom of the last child and the bottom of the
                // viewport. It is 0 once the view is scrolled to the very end.
                int diff = (customScroll.getChildAt(customScroll.getChildCount() - 1).getBottom() - (customScroll.getHeight() + customScroll.getScrollY()));
                if (fromDaily6 == false && frombulkei == false && fromownprofile == false &&
                        fromawaiting == false && customScroll.getScrollY() > 150 && boolcheckGender == false) {
                /* Start API in scroll change listener */
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                        // On SDK 26 the similar-profile load waits until 5600 px of scroll. On
                        // every other version it starts past 150 px.
                        if (customScroll.getScrollY() > 5600 && similarApiCall && !VpCommonDet.mFromshortlistNotify) {
                            view_similar_loading.setVisibility(View.VISIBLE);
                            // The flag is cleared before the post, so later scroll events cannot
                            // queue a second request. It stays false until something else sets it
                            // back.
                            similarApiCall = false;
                            // Posting to a Handler defers the request until after the current
                            // scroll callback returns, on this thread's looper.
                            new Handler().post(new BMThread() {
                                @Override
                                public void run() {
                                    // Paging restarts from 0 and old results are dropped, so the
                                    // list is rebuilt from the first page.
                                    VSStartLimit = 0; /*Resetting start limit*/
                                    if(viewSimilarProfileList != null)viewSimilarProfileList.clear();
                                    viewSimilarRequest();
                                }
                            });
                        }
                    } else {
                        if (customScroll.getScrollY() > 150 && similarApiCall && !VpCommonDet.mFromshortlistNotify) {
                            view_similar_loading.setVisibility(View.VISIBLE);
                            similarApiCall = false;
                            new Handler().post(new BMThread() {
                                @Override
                                public void run() {
                                    VSStartLimit = 0; /*Resetting start limit*/
                                    if(viewSimilarProfileList != null)viewSimilarProfileList.clear();
                                    viewSimilarRequest();
                                }
                            });
                        }
                    }
                }
                /*To get Payment promo banner at bottom of viewprofile*/
                if (fromDaily6 == false && fromownprofile == false && fromawaiting == false
                        && vp_obj.PROFILEDET != null && (vp_obj.PROFILEDET.OTHERINFO != null && vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY == null
                        || vp_obj.PROFILEDET.OTHERINFO != null && vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY != null && vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY.LIKEDSTATUS == 0)) {
                    // Any exception from the nested response fields or views is logged through
                    // exe_track instead of reaching the scroll callback.
                    try {
                        if (customScroll.getScrollY() > 150) {

                            //to move payment buttom at buttom
                            if (!HidePromo && vp_obj.PROFILEDET.COMMUNICATIONACTION.THIRDACTION != null)
                                vp_subicons_container.setVisibility(View.VISIBLE);
                            else payment_promo_bottom.setVisibility(View.VISIBLE);

                            // The alpha set to 0 here is replaced later in this same callback by
                            // the value computed from scrollY, so the later call decides the final
                            // alpha.
                            if (Ainstance instanceof ViewProfilePagerActivity) {
                                ((ViewProfilePagerActivity) Ainstance).changeABTransparant(profileMatriId, 0);
                            } else if (Ainstance instanceof ViewProfileActivity)
                                ((ViewProfileActivity) Ainstance).changeABTransparant(profileMatriId, 0);
                            if(customScroll.getScrollY() > 0){
                                // With eipmsubflag set, Block_Check "Y" shows only the unblock
                                // bar. Any other non-null value shows the shortlist bar, but only
                                // for an opposite-gender profile.
                                if(eipmsubflag){
                                    if(!checkGender.trim().equalsIgnoreCase(AppState.getInstance().getMemberGender().trim()) &&
                                            Block_Check != null && !Block_Check.equalsIgnoreCase("Y")) {/*shltlist and removed button*/
                                        vp_subicons_unblock_container.setVisibility(View.GONE);
                                        vp_subicons_container.setVisibility(View.VISIBLE);
                                    }
                                    if(Block_Check != null && Block_Check.equalsIgnoreCase("Y")) {/*unblock button*/
                                        vp_subicons_container.setVisibility(View.GONE);
                                        vp_subicons_unblock_container.setVisibility(View.VISIBLE);
                                    }
                                }else{
                                    if (Block_Check != null && !Block_Check.equalsIgnoreCase("Y")) {
                                        // Free members ("F") with no third action get the payment
                                        // bar instead of the action icons. The sticky text shown
                                        // follows the member's own gender.
                                        if (AppState.getInstance().getMemberType().equals("F") && vp_obj.PROFILEDET.COMMUNICATIONACTION.THIRDACTION == null) {
                                            vp_subicons_container.setVisibility(View.GONE);
                                            // Only the first letter of the profile's GENDER is
                                            // compared with the member gender code.
                                            if (!AppState.getInstance().getMemberGender().equals(vp_obj.PROFILEDET.PERSONALINFO.GENDER.substring(0, 1)))
                                                vp_subicons_container_paymen.setVisibility(View.VISIBLE);
                                            if (AppState.getInstance().getMemberGender().equals("M")) {
                                                sticky_tv_m.setVisibility(View.VISIBLE);
                                                sticky_tv_f.setVisibility(View.GONE);
                                            } else {
                                                sticky_tv_m.setVisibility(View.GONE);
                                                sticky_tv_f.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    }else {
                                        if(Block_Check != null && Block_Check.equalsIgnoreCase("Y")){/* At block case, it should display at bottom */
                                            vp_subicons_container.setVisibility(View.GONE);
                                            vp_subicons_unblock_container.setVisibility(View.VISIBLE); }
                                        if(Block_Check != null && !Block_Check.equalsIgnoreCase("Y")) {
                                            vp_subicons_unblock_container.setVisibility(View.GONE);
                                            vp_subicons_container.setVisibility(View.VISIBLE);
                                        }
                                        vp_subicons_container_paymen.setVisibility(View.GONE);}
                                }
                            }
                            else {
                                if (!AppState.getInstance().getMemberGender().equals(vp_obj.PROFILEDET.PERSONALINFO.GENDER.substring(0, 1)))
                                    vp_subicons_container_paymen.setVisibility(View.VISIBLE);
                            }
                        }
                        else
                        {
                            if (vp_obj.PROFILEDET.COMMUNICATIONACTION.THIRDACTION != null)
                               vp_subicons_container.setVisibility(View.GONE);
                        }
                        /*to remove the bottom layouts animation while scrolling down,*/
                        if (diff > 400) {
                            if (customScroll.getScrollY() < 600) {
                                if(hidecontrol){
                                    hidecontrol = false;
                                    showcontrol = true;
                                }
                            }
                            else{
                                if(showcontrol){
                                    showcontrol = false;
                                    hidecontrol = true;
                                }
                            }
                        }
                        else{
                            // Near the end, with no similar section, all three bottom bars are
                            // hidden.
                            if(!show_similar){
                                hidecontrol = false;
                                showcontrol = true;
                                vp_subicons_container.setVisibility(View.GONE);
                                vp_subicons_unblock_container.setVisibility(View.GONE);
                                vp_subicons_container_paymen.setVisibility(View.GONE);
                            }
                        }
                        // Header height and action bar transparency
                        if(headerHeight ==0 || offset==0)
                        {
                            headerHeight = FullProfDetails.getHeight();
                            offset = (double)255/headerHeight;
                        }
                        int scrollY = customScroll.getScrollY();
                        int abAlpha = (int)Math.round(scrollY*offset);
                        if(abAlpha<=255 && scrollY>=0)
                        {
                            if(Ainstance instanceof ViewProfilePagerActivity)
                                ((ViewProfilePagerActivity) Ainstance).changeABTransparant(profileMatriId,abAlpha);
                            else if(Ainstance instanceof ViewProfileActivity)
                                ((ViewProfileActivity) Ainstance).changeABTransparant(profileMatriId,abAlpha);
                        }
                        if(abAlpha>255)
                        {
                            if(Ainstance instanceof ViewProfilePagerActivity)
                                ((ViewProfilePagerActivity) Ainstance).changeABTransparant(profileMatriId,255);
                            else if(Ainstance instanceof ViewProfileActivity)
                                ((ViewProfileActivity) Ainstance).changeABTransparant(profileMatriId,255);
                        }
                        // At the exact end, nested scrolling goes to the recycler so it can scroll
                        // on its own. Anywhere else the outer scroll keeps it.
                        if (diff == 0 ) {
                            mav_recycler.setNestedScrollingEnabled(true);
                            customScroll.stopNestedScroll();
                        }else{
                            mav_recycler.setNestedScrollingEnabled(false);
                        }
                    }catch (Exception e){
                        exe_track.TrackLog(e);
                    }
                }
                else if (fromownprofile || fromawaiting || vp_obj.PROFILEDET != null && vp_obj.PROFILEDET.OTHERINFO != null && vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY != null && vp_obj.PROFILEDET.OTHERINFO.SKIPPRIVACY.LIKEDSTATUS!=0) {
                    try {
                        if (customScroll.getScrollY() > 150 && Ainstance instanceof ViewProfileActivity)
                            ((ViewProfileActivity) Ainstance).changeABTransparant(profileMatriId, 0);

                        // Header height and action bar transparency
                        if(headerHeight ==0 || offset==0)
                        {
                            headerHeight = FullProfDetails.getHeight();
                            offset = (double)255/headerHeight;
                        }
                        int scrollY = customScroll.getScrollY();
                        int abAlpha = (int)Math.round(scrollY*offset);
                        if(abAlpha<=255 && scrollY>=0)
                        {
                            if(Ainstance instanceof ViewProfileActivity)
                                ((ViewProfileActivity) Ainstance).changeABTransparant(profileMatriId,abAlpha);

                        }
                        if(abAlpha>255)
                        {
                            if(Ainstance instanceof ViewProfileActivity)
                                ((ViewProfileActivity) Ainstance).changeABTransparant(profileMatriId,255);
                        }
                    }catch (Exception e){
                        exe_track.TrackLog(e);
                    }
                }
            }
        });

        // Stored value defaults to "". A null is also treated as "", so the equals checks below
        // cannot throw.
        String webRtcFlag = (String)new PreferenceStore().getValue(Constants.WEBRTC_FLAG,"");
        if(webRtcFlag == null)
            webRtcFlag = "";

        /*Checking callPatching enabled for Profile Id or not*/
        if (Constants.CALLPATCH_PROFILE_ID.equals(profileMatriId) && Constants.mCallPatchBool) {
            try{
                // The flag is cleared first, so the call-patch popup shows at most once per flag
                // set, even if the rest throws.
                Constants.mCallPatchBool = false;
                if(mCallInterMediateParserObj != null){
                    // A CALLATTEMPT that is not a number throws NumberFormatException, which the
                    // outer catch absorbs and no popup appears. Attempt 3 or flag "1" shows the
                    // limit message instead of the patch dialog.
                    if (Integer.parseInt(mCallInterMediateParserObj.CALLATTEMPT) == 3 || webRtcFlag.equals("1")) {
                        String profileImageUrl = "";
                        if(vp_obj.PROFILEDET.PHOTOINFO != null && vp_obj.PROFILEDET.PHOTOINFO.PHOTOURL!=null && !vp_obj.PROFILEDET.PHOTOINFO.PHOTOURL.equals("")){
                            profileImageUrl = vp_obj.PROFILEDET.PHOTOINFO.PHOTOURL;
                        }
                        AnalyticsManager.sendEvent("WebRTC","Call Patching","ConnectLimitCrossed-Opened");
                        String msg = "";
                        // Flag "1" uses the fixed string resource; otherwise the server's ERRORMSG
                        // is shown.
                        if(webRtcFlag.equals("1")) {
                            msg = getString(R.string.unalbe_to_connect);
                        } else {
                            msg = mCallInterMediateParserObj.ERRORMSG;
                        }
                        PopupManager.instance.showMessageDialog(getActivity(),profileName,profileImageUrl,msg, new VoiceCallCallback() {
                            @Override
                            public void voiceCallBack(Dialog dialog) {
                                GAVariables.EVENT_CATEGORY = "PM";
                                AnalyticsManager.sendEvent("WebRTC","Call Patching","ConnectLimitCrossed-PM-Submit");
                                GAVariables.ACTION_SEND_FLOW = "Call Patching";
                                Intent intent = new Intent(getContext(),PMActivity.class);
                                // LoginState.loginId is set to the viewed profile before
                                // PMActivity starts.
                                LoginState.loginId = profileMatriId;
                                intent.putExtra("MatriId",profileMatriId);
                                intent.putExtra("Member_Name",profileName);
                                intent.putExtra("position",searchlist_position);
                                intent.putExtras(Config.getInstance().CompressImage(profimage));
                                // Result code 999 identifies the PM screen's result in
                                // onActivityResult.
                                startActivityForResult(intent,999);
                            }
                        });
                    }else if(webRtcFlag.equals("3")){
                        PopupManager.instance.showCallPatchingDialog(getActivity(),profileName,photourl, mCallInterMediateParserObj.CALLDURATION,mCallInterMediateParserObj.PHONENOCOUNT, mCallInterMediateParserObj.CALLATTEMPT,mCallInterMediateParserObj.CALLPATCHNO, new VoiceCallCallback() {

                            @Override
                            public void voiceCallBack(final Dialog dialog) throws UnsupportedEncodingException {
                                // CALLATTEMPT 1 is reported as the second connect; any other value
                                // as the first.
                                AnalyticsManager.sendEvent("WebRTC","Call Patching",Integer.parseInt(mCallInterMediateParserObj.CALLATTEMPT) == 1 ? "ConnectSecondTime-Submit" : "ConnectFirstTime-Submit");
                                ArrayMap<String, String> params = new ArrayMap<>();
                                // Both IDs are encrypted with WEBRTC_ENCODE_KEY and then
                                // URL-encoded as UTF-8, so the ciphertext survives as a form
                                // value.
                                params.put("ID", URLEncoder.encode(Config.getInstance().encryptmymobilenumber(AppState.getInstance().getMemberMatriID(),WEBRTC_ENCODE_KEY),"UTF-8"));
                                params.put("RECEIVERID", URLEncoder.encode(Config.getInstance().encryptmymobilenumber(profileMatriId,WEBRTC_ENCODE_KEY),"UTF-8"));
                                params.put("OUTPUTTYPE", "2");
                                params.put("APPTYPE",String.valueOf(Constants.APPTYPE));
                                params.put("ENCID", ApiUrlBuilder.encryptId(AppState.getInstance().getMemberMatriID()));
                                params.put("TOKENID", AppState.getInstance().getMemberTokenID());
                                params.put("APPVERSIONCODE", String.valueOf(Constants.APPVERSIONCODE));
                                // The path argument is what appendMatriIdThenString writes with
                                // "~", followed by the app version code.
                                StringBuilder builder = new StringBuilder();
                                UiHelper.appendMatriIdThenString(builder, "~");
                                Call<ErrorResponse2> call = RetroApiCall.callPatchingAPI(builder
                                        .append(Constants.APPVERSIONCODE).toString(), params);
                                ApiClient.getInstance().enqueue(call, new ResponseListener() {
                                    @Override
                                    public void onReceiveResult(int requestCode, Response response,String responseString) {
                                        try {
                                            // The dialog closes before parsing, so it closes both
                                            // on success and when parsing throws IOException.
                                            dialogClose(dialog);
                                            ErrorResponse2 callPatchingResponse = ApiClient.getInstance().parseResponse(response, ErrorResponse2.class);
                                            // Only ERRCODE 1 shows the server message; other codes
                                            // close silently.
                                            if(callPatchingResponse.ERRCODE == 1)
                                                Toast.makeText(getContext(), callPatchingResponse.ERRMSG, Toast.LENGTH_LONG).show();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            dialogClose(dialog);
                                        }
                                    }
                                    @Override
                                    public void onReceiveError(int requestCode,String message) {

                                    }
                                }, 1410);
                            }
                        });
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }



    @Override
    public void onStart() {
        super.onStart();
        // Start time of the profile load, taken each time the fragment starts.
        loadingViewprofileStart = System.currentTimeMillis();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Pending callbacks and messages are dropped so nothing posted to these handlers runs
        // after the fragment stops.
        if (eiHandler != null)
            eiHandler.removeCallbacksAndMessages(null);

        if (eiunHandler != null)
            eiunHandler.removeCallbacksAndMessages(null);

        Glide.get(getActivity().getApplicationContext()).clearMemory();
    }

    // Rebuilds the shared list with the opened profile first and the chosen Discover list after
    // it, opens the tapped Discover profile and finishes this activity. vp_obj and its PROFILEDET
    // sections must be loaded before the call.
    public void openViewProfileFromDiscover(final int position_) {

        AppState.getInstance().fromDiscoverSingleVp = true;

        final int position = position_;

        final ArrayList<ProfileSummary> vpBasiclist = new ArrayList<>();

        AppState.getInstance().Basiclist_For_Discover_SingleProf = new ArrayList<>();

        // The current list is kept in Basiclist_For_Discover_SingleProf and then emptied, so the
        // rebuilt list starts with the opened profile.
        if (AppState.getInstance().Basiclist != null) {
            AppState.getInstance().Basiclist_For_Discover_SingleProf.addAll(AppState.getInstance().Basiclist);
            AppState.getInstance().Basiclist.clear();
        } else
            AppState.getInstance().Basiclist = new ArrayList<>();


        final ProfileSummary oa = new ProfileSummary();

        oa.MATRIID = profileMatriId;
        oa.NAME = vp_obj.PROFILEDET.PERSONALINFO.NAME;
        oa.AGE = vp_obj.PROFILEDET.PERSONALINFO.AGE;
        oa.CITY = vp_obj.PROFILEDET.LOCATIONINFO.CITY;
        oa.PROFILESTATUS = 0;
        oa.HEIGHT = vp_obj.PROFILEDET.PERSONALINFO.HEIGHT;
        oa.RELIGION = vp_obj.PROFILEDET.RELIGIOUSINFO.RELIGION;
        oa.CASTE = vp_obj.PROFILEDET.RELIGIOUSINFO.CASTE;
        oa.SUBCASTE = vp_obj.PROFILEDET.RELIGIOUSINFO.SUBCASTE;
        oa.STAR = vp_obj.PROFILEDET.RELIGIOUSINFO.STAR;
        oa.STATE = vp_obj.PROFILEDET.LOCATIONINFO.STATE;
        oa.COUNTRY = vp_obj.PROFILEDET.LOCATIONINFO.COUNTRY;
        oa.EDUCATION = vp_obj.PROFILEDET.PROFESSIONALINFO.EDUCATIONCATEGORY;
        oa.OCCUPATION = vp_obj.PROFILEDET.PROFESSIONALINFO.OCCUPATION;

        // Without photo details the summary is marked as having no photo, and no thumbnail is set.
        if (vp_obj.PROFILEDET.PHOTOINFO == null) {
            oa.PHOTOAVAILABLE = "N";
        } else {
            oa.PHOTOAVAILABLE = vp_obj.PROFILEDET.PHOTOINFO.PHOTOAVAILABLE;
            oa.PHOTOPROTECTED = "N";
            // A stored value of 0 reads the thumbnail from the THUMBIMGS array and 1 from the
            // THUMBIMGSDET list. Any other value leaves THUMBNAME unset. Both take the first
            // image.
            if ((Integer) new PreferenceStore().get("NodeCallFromApi", 0) == 0) {
                if (vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGS != null)
                    oa.THUMBNAME = vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGS.THUMBIMG[0];
            } else if ((Integer) new PreferenceStore().get("NodeCallFromApi", 0) == 1) {
                if (vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGSDET != null)
                    oa.THUMBNAME = vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGSDET.get(0);
            }
        }


        oa.PHONEVERIFIED = vp_obj.PROFILEDET.OTHERINFO.PHONEVERIFIED;
        oa.ONLINESTATUS = vp_obj.PROFILEDET.OTHERINFO.ONLINESTATUS;
        oa.LASTLOGIN = vp_obj.PROFILEDET.OTHERINFO.LASTLOGIN;
        oa.IDEALMATCH = "N";
        oa.HIGHLIGHTTYPE = "";
        oa.PROFILESHORTLISTED = "N";
        oa.LASTCOMMUNICATION = 0;
        oa.LASTCOMMUNICATIONDATE = "0000-00-00";
        oa.LASTCOMMUNICATIONID = "N";
        oa.PROFILEHIGHLIGHTTYPE = 0;
        oa.IGNORED = "N";
        oa.BLOCKED = "N";
        oa.EIPMDET = 1;
        oa.NRITAG = 0;
        // The opened profile carries the Discover list index, while the Discover entries built
        // below carry 0.
        oa.RANDOMDISCOVERID = selectdiscoverlist;

        vpBasiclist.add(oa);

        final int iVSPId;

        ArrayList<DiscoverListResponse.DiscoverProfile> list = new ArrayList<>();
        // Values outside 0 to 4 leave list empty, so only the opened profile gets added.
        switch (selectdiscoverlist) {
            case 0:
                list = AppState.getInstance().DiscoverPreferredLocation;
                GAVariables.EVENT_PRE_ACTION = "DiscoverinVP-City";
                break;
            case 1:
                list = AppState.getInstance().DiscoverPreferredProf;
                GAVariables.EVENT_PRE_ACTION = "DiscoverinVP-Profession";
                break;
            case 2:
                list = AppState.getInstance().DiscoverCompatibleStar;
                GAVariables.EVENT_PRE_ACTION = "DiscoverinVP-Matchesstar";
                break;
            case 3:
                list = AppState.getInstance().DiscoverPreferredEduc;
                GAVariables.EVENT_PRE_ACTION = "DiscoverinVP-Education";
                break;
            case 4:
                list = AppState.getInstance().DiscoverFeaturedProfiles;
                GAVariables.EVENT_PRE_ACTION = "DiscoverinVP-Featured";
                break;
        }

        for (int i = 0; i < list.size(); i++) {
            final ProfileSummary discoverEntry = new ProfileSummary();

            discoverEntry.MATRIID = list.get(i).MATRIID;
            discoverEntry.NAME = list.get(i).NAME;
            discoverEntry.AGE = list.get(i).AGE;
            discoverEntry.CITY = list.get(i).CITY;
            discoverEntry.THUMBNAME = list.get(i).THUMBNAME;

            discoverEntry.PROFILESTATUS = 0;
            discoverEntry.HEIGHT = null;
            discoverEntry.RELIGION = null;
            discoverEntry.CASTE = null;
            discoverEntry.SUBCASTE = null;
            discoverEntry.STAR = null;
            discoverEntry.STATE = null;
            discoverEntry.COUNTRY = null;
            discoverEntry.EDUCATION = null;
            discoverEntry.OCCUPATION = null;
            discoverEntry.PHOTOAVAILABLE = null;
            discoverEntry.PHOTOPROTECTED = "N";

            discoverEntry.PHONEVERIFIED = null;
            discoverEntry.ONLINESTATUS = null;
            discoverEntry.LASTLOGIN = null;
            discoverEntry.IDEALMATCH = "N";
            discoverEntry.HIGHLIGHTTYPE = "";
            discoverEntry.PROFILESHORTLISTED = "N";
            discoverEntry.LASTCOMMUNICATION = 0;
            discoverEntry.LASTCOMMUNICATIONDATE = "0000-00-00";
            discoverEntry.LASTCOMMUNICATIONID = "N";
            discoverEntry.PROFILEHIGHLIGHTTYPE = 0;
            discoverEntry.IGNORED = "N";
            discoverEntry.BLOCKED = "N";
            discoverEntry.EIPMDET = 1;
            discoverEntry.NRITAG = 0;
            discoverEntry.RANDOMDISCOVERID = 0;

            vpBasiclist.add(discoverEntry);
        }

        // Index 0 of the new list holds the opened profile, so the tapped Discover entry at
        // position ends up at position + 1.
        iVSPId = position + 1;

        Ainstance.runOnUiThread(new Runnable() {

            @Override
            public void run() {

                if (AppState.getInstance().loadedDiscoverSingleVP != null && AppState.getInstance().loadedDiscoverSingleVP.size() > 0) {

                    try {
                        for (Iterator<String> it = AppState.getInstance().loadedDiscoverSingleVP.iterator(); it.hasNext(); ) {
                            String matri = it.next();

                            // For each tracked ID only the first matching entry is removed.
                            // Duplicates stay.
                            for (int k = 0; k < AppState.getInstance().Basiclist.size(); k++) {
                                if (AppState.getInstance().Basiclist.get(k).MATRIID.equals(matri)) {
                                    AppState.getInstance().Basiclist.remove(k);
                                    break;
                                }
                            }
                        }

                        AppState.getInstance().loadedDiscoverSingleVP.clear();
                    } catch (Exception e) {
                        exe_track.TrackLog(e);
                    }
                }

                // The opened profile goes first, followed by the Discover profiles that get tracked
                for (int j = 0, k = 0; j < vpBasiclist.size(); j++, k++) {
                    AppState.getInstance().Basiclist.add(k, vpBasiclist.get(j));
                    // Only the Discover entries are tracked, not the opened profile, so the next
                    // call removes just those from the list.
                    if (j > 0)
                        AppState.getInstance().loadedDiscoverSingleVP.add(AppState.getInstance().Basiclist.get(k).MATRIID);
                }
                ViewProfileIntentData syncVP = new ViewProfileIntentData();
                syncVP.position = iVSPId;
                syncVP.page_type = page_type;
                Constants.callViewProfile(getActivity(),syncVP, false, 1);

                // The tapped entry is removed from its Discover list only after its index has been
                // handed over in syncVP. Positions beyond the list size are skipped.
                switch (selectdiscoverlist) {
                    case 0:
                        if (AppState.getInstance().DiscoverPreferredLocation != null) {
                            if (AppState.getInstance().DiscoverPreferredLocation.size() > position)
                                AppState.getInstance().DiscoverPreferredLocation.remove(position);
                        }
                        break;
                    case 1:
                        if (AppState.getInstance().DiscoverPreferredProf != null) {
                            if (AppState.getInstance().DiscoverPreferredProf.size() > position)
                                AppState.getInstance().DiscoverPreferredProf.remove(position);
                        }
                        break;
                    case 2:
                        if (AppState.getInstance().DiscoverCompatibleStar != null) {
                            if (AppState.getInstance().DiscoverCompatibleStar.size() > position)
                                AppState.getInstance().DiscoverCompatibleStar.remove(position);
                        }
                        break;
                    case 3:
                        if (AppState.getInstance().DiscoverPreferredEduc != null) {
                            if (AppState.getInstance().DiscoverPreferredEduc.size() > position)
                                AppState.getInstance().DiscoverPreferredEduc.remove(position);
                        }
                        break;
                    case 4:
                        if (AppState.getInstance().DiscoverFeaturedProfiles != null) {
                            if (AppState.getInstance().DiscoverFeaturedProfiles.size() > position)
                                AppState.getInstance().DiscoverFeaturedProfiles.remove(position);
                        }
                        break;
                }

                Ainstance.finish();
            }
        });
    }

    // Inserts the chosen Discover list into the shared list right after the saved search position,
    // or at its end for page type 1270. It then opens the tapped profile and finishes this
    // activity.
    public void openViewProfileFromDiscover_ViewPager(final int position_) {


        // Both branches put "DISCOVER" at the front, since add and add(0) do the same on an empty
        // list.
        if(AppState.getInstance().current_vsp_or_msv.size()==0)
            AppState.getInstance().current_vsp_or_msv.add("DISCOVER");
        else
            AppState.getInstance().current_vsp_or_msv.add(0,"DISCOVER");


        final int position = position_;

        final ArrayList<ProfileSummary> vpBasiclist = new ArrayList<>();

        ArrayList<DiscoverListResponse.DiscoverProfile> list= new ArrayList<>();
        switch (selectdiscoverlist) {
            case 0:
                list = AppState.getInstance().DiscoverPreferredLocation;
                GAVariables.EVENT_PRE_ACTION = "DiscoverinVP-City";
                break;
            case 1:
                list = AppState.getInstance().DiscoverPreferredProf;
                GAVariables.EVENT_PRE_ACTION = "DiscoverinVP-Profession";
                break;
            case 2:
                list = AppState.getInstance().DiscoverCompatibleStar;
                GAVariables.EVENT_PRE_ACTION = "DiscoverinVP-Matchesstar";
                break;
            case 3:
                list = AppState.getInstance().DiscoverPreferredEduc;
                GAVariables.EVENT_PRE_ACTION = "DiscoverinVP-Education";
                break;
            case 4:
                list = AppState.getInstance().DiscoverFeaturedProfiles;
                GAVariables.EVENT_PRE_ACTION = "DiscoverinVP-Featured";
                break;
        }

        for (int i = 0; i < list.size(); i++) {
            final ProfileSummary oa = new ProfileSummary();

            oa.MATRIID = list.get(i).MATRIID;
            oa.NAME = list.get(i).NAME;
            oa.AGE = list.get(i).AGE;
            oa.CITY = list.get(i).CITY;
            oa.THUMBNAME = list.get(i).THUMBNAME;

            oa.PROFILESTATUS = 0;
            oa.HEIGHT = null;
            oa.RELIGION = null;
            oa.CASTE = null;
            oa.SUBCASTE = null;
            oa.STAR = null;
            oa.CITY = list.get(i).CITY;
            oa.STATE = null;
            oa.COUNTRY = null;
            oa.EDUCATION = null;
            oa.OCCUPATION = null;
            oa.PHOTOAVAILABLE = list.get(i).PHOTOAVAILABLE;
            oa.PHOTOPROTECTED = "N";

            oa.PHONEVERIFIED = null;
            oa.ONLINESTATUS = null;
            oa.LASTLOGIN = null;
            oa.IDEALMATCH = "N";
            oa.HIGHLIGHTTYPE = "";
            oa.PROFILESHORTLISTED = "N";
            oa.LASTCOMMUNICATION = 0;
            oa.LASTCOMMUNICATIONDATE = "0000-00-00";
            oa.LASTCOMMUNICATIONID = "N";
            oa.PROFILEHIGHLIGHTTYPE = 0;
            oa.IGNORED = "N";
            oa.BLOCKED = "N";
            oa.EIPMDET = 1;
            oa.NRITAG = 0;

            vpBasiclist.add(oa);
        }

        final int iVSPId = position + 1;

        Ainstance.runOnUiThread(new Runnable() {

            @Override
            public void run() {


                int posit;

                // A value of -1 means no position has been saved yet. Page type 1270 saves the
                // last index, so later entries go after it. The saved value is kept across calls
                // and is not reset here.
                if(page_type==1270 && AppState.getInstance().save_searchpos_fordiscovervp==-1)
                    AppState.getInstance().save_searchpos_fordiscovervp=AppState.getInstance().Basiclist.size()-1;



                if(AppState.getInstance().save_searchpos_fordiscovervp==-1)
                    AppState.getInstance().save_searchpos_fordiscovervp=searchlist_position;

                posit = AppState.getInstance().save_searchpos_fordiscovervp;

                // IDs inserted by an earlier call are removed first, so repeated opens do not
                // stack the same Discover entries again.
                if (AppState.getInstance().loadedDiscoverProfile != null && AppState.getInstance().loadedDiscoverProfile.size() > 0) {

                    try {
                        for (Iterator<String> it = AppState.getInstance().loadedDiscoverProfile.iterator(); it.hasNext(); ) {
                            String matri = it.next();

                            for (int k = 0; k < AppState.getInstance().Basiclist.size(); k++) {
                                if (AppState.getInstance().Basiclist.get(k).MATRIID.equals(matri)) {
                                    AppState.getInstance().Basiclist.remove(k);
                                    break;
                                }

                            }
                        }

                        AppState.getInstance().loadedDiscoverProfile.clear();
                    } catch (Exception e) {
                        exe_track.TrackLog(e);
                    }
                }

                if (AppState.getInstance().loadedDiscoverSingleVP != null && AppState.getInstance().loadedDiscoverSingleVP.size() > 0) {

                    try {
                        for (Iterator<String> it = AppState.getInstance().loadedDiscoverSingleVP.iterator(); it.hasNext(); ) {
                            String matri = it.next();

                            for (int k = 0; k < AppState.getInstance().Basiclist.size(); k++) {
                                if (AppState.getInstance().Basiclist.get(k).MATRIID.equals(matri)) {
                                    AppState.getInstance().Basiclist.remove(k);
                                    break;
                                }
                            }
                        }

                        AppState.getInstance().loadedDiscoverSingleVP.clear();
                        // Single-profile entries were placed at the head of the list, so once they
                        // are removed the insertion point falls back to the start. This reset is
                        // skipped if the removal throws.
                        posit = 0;
                    } catch (Exception e) {
                        exe_track.TrackLog(e);
                    }
                }


                // Discover profiles are inserted right after the saved list position
                int offset = 1;
                // After a single-profile open the new entries are tracked as single-profile IDs,
                // so the block above removes them on the next call.
                if (AppState.getInstance().fromDiscoverSingleVp) {
                    for (int j = 0; j < vpBasiclist.size(); j++) {
                        int k = posit + offset;
                        AppState.getInstance().Basiclist.add(k, vpBasiclist.get(j));
                        AppState.getInstance().loadedDiscoverSingleVP.add(AppState.getInstance().Basiclist.get(k).MATRIID);
                        offset++;
                    }


                } else {

                    for (int j = 0; j < vpBasiclist.size(); j++) {
                        int k = posit + offset;

                        if(page_type==1270)
                        {
                            // The size read before adding is the index the appended entry takes,
                            // so the tracked ID matches that entry.
                            int size=AppState.getInstance().Basiclist.size();
                            AppState.getInstance().Basiclist.add(vpBasiclist.get(j));
                            AppState.getInstance().loadedDiscoverProfile.add(AppState.getInstance().Basiclist.get(size).MATRIID);
                        }
                        else {
                            AppState.getInstance().Basiclist.add(k, vpBasiclist.get(j));
                            AppState.getInstance().loadedDiscoverProfile.add(AppState.getInstance().Basiclist.get(k).MATRIID);
                        }
                        offset++;
                    }
                }
                int syncPos;

                if(page_type==1270 && AppState.getInstance().pending_flag==0)
                {
                    // Only on the first end-append for page type 1270. The offset now equals the
                    // number of appended entries plus one, so this lands on the tapped entry. With
                    // 10 entries before, 5 appended (offset 6) and position 2, it gives 15 - 6 + 3
                    // = 12, which is 10 + 2.
                    syncPos=AppState.getInstance().Basiclist.size()-offset+iVSPId;
                    AppState.getInstance().pending_flag=1;
                }
                else
                    syncPos = posit + iVSPId;

                // The page type is overwritten before it is passed on, so later calls on this
                // fragment see 1349, not 1270.
                page_type=1349;

                ViewProfileIntentData syncVP = new ViewProfileIntentData();
                syncVP.position = syncPos;
                syncVP.page_type = page_type;
                Constants.callViewProfile(getActivity(),syncVP, false, 1);

                switch (selectdiscoverlist) {
                    case 0:
                        if (AppState.getInstance().DiscoverPreferredLocation.size() > position)
                            AppState.getInstance().DiscoverPreferredLocation.remove(position);
                        break;
                    case 1:
                        if (AppState.getInstance().DiscoverPreferredProf.size() > position)
                            AppState.getInstance().DiscoverPreferredProf.remove(position);
                        break;
                    case 2:
                        if (AppState.getInstance().DiscoverCompatibleStar.size() > position)
                            AppState.getInstance().DiscoverCompatibleStar.remove(position);
                        break;
                    case 3:
                        if (AppState.getInstance().DiscoverPreferredEduc.size() > position)
                            AppState.getInstance().DiscoverPreferredEduc.remove(position);
                        break;
                    case 4:
                        if (AppState.getInstance().DiscoverFeaturedProfiles.size() > position)
                            AppState.getInstance().DiscoverFeaturedProfiles.remove(position);
                        break;
                }

                Ainstance.finish();
            }
        });
    }

    /**
     * Open VP from clicking Member also viewed profile and open in singleVP format
     * @param position selected id
     */
    public void openViewProfileFromMemberAlsoViewed(int position) {

        // The ViewPager variant reads this flag to pick its insertion mode.
        AppState.getInstance().fromMAVForSingleVP = true;

        final ArrayList<ProfileSummary> vpBasiclist = new ArrayList<ProfileSummary>();

        // Basiclist is backed up before it is cleared. Afterwards it holds only the current
        // profile and its also-viewed list.
        AppState.getInstance().Basiclist_For_MAV_SingleProf = new ArrayList<>();

        if (AppState.getInstance().Basiclist != null) {
            AppState.getInstance().Basiclist_For_MAV_SingleProf.addAll(AppState.getInstance().Basiclist);
            AppState.getInstance().Basiclist.clear();
        } else {
            AppState.getInstance().Basiclist = new ArrayList<>();
        }

        final ProfileSummary pro = new ProfileSummary();
        pro.MATRIID = profileMatriId;
        // vp_obj and each PROFILEDET section read here must be non-null; only PHOTOINFO is
        // checked.
        pro.NAME = vp_obj.PROFILEDET.PERSONALINFO.NAME;
        pro.AGE = vp_obj.PROFILEDET.PERSONALINFO.AGE;
        pro.CITY = vp_obj.PROFILEDET.LOCATIONINFO.CITY;
        pro.PROFILESTATUS = 0;
        pro.HEIGHT = vp_obj.PROFILEDET.PERSONALINFO.HEIGHT;
        pro.RELIGION = vp_obj.PROFILEDET.RELIGIOUSINFO.RELIGION;
        pro.CASTE = vp_obj.PROFILEDET.RELIGIOUSINFO.CASTE;
        pro.SUBCASTE = vp_obj.PROFILEDET.RELIGIOUSINFO.SUBCASTE;
        pro.STAR = vp_obj.PROFILEDET.RELIGIOUSINFO.STAR;
        pro.STATE = vp_obj.PROFILEDET.LOCATIONINFO.STATE;
        pro.COUNTRY = vp_obj.PROFILEDET.LOCATIONINFO.COUNTRY;
        pro.EDUCATION = vp_obj.PROFILEDET.PROFESSIONALINFO.EDUCATIONCATEGORY;
        pro.OCCUPATION = vp_obj.PROFILEDET.PROFESSIONALINFO.OCCUPATION;
        if (vp_obj.PROFILEDET.PHOTOINFO == null) {
            pro.PHOTOAVAILABLE = "N";
        } else {
            pro.PHOTOAVAILABLE = vp_obj.PROFILEDET.PHOTOINFO.PHOTOAVAILABLE;
            pro.PHOTOPROTECTED = "N";
            // The thumbnail source depends on the stored NodeCallFromApi value: 0 reads the
            // THUMBIMGS array, 1 reads the THUMBIMGSDET list. Any other value leaves THUMBNAME
            // unset.
            if (((Integer) new PreferenceStore().get("NodeCallFromApi", 0)).intValue() == 0
                    && vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGS != null) {
                // Index 0 is read without a length check, so a non-null THUMBIMGS must hold at
                // least one entry.
                pro.THUMBNAME = vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGS.THUMBIMG[0];
            } else if (((Integer) new PreferenceStore().get("NodeCallFromApi", 0)).intValue() == 1) {
                if (vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGSDET != null) {
                    pro.THUMBNAME = vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGSDET.get(0);
                }
            }
        }
        pro.PHONEVERIFIED = vp_obj.PROFILEDET.OTHERINFO.PHONEVERIFIED;
        pro.ONLINESTATUS = vp_obj.PROFILEDET.OTHERINFO.ONLINESTATUS;
        pro.LASTLOGIN = vp_obj.PROFILEDET.OTHERINFO.LASTLOGIN;
        pro.IDEALMATCH = "N";
        pro.HIGHLIGHTTYPE = "";
        pro.PROFILESHORTLISTED = "N";
        pro.LASTCOMMUNICATION = 0;
        pro.LASTCOMMUNICATIONDATE = "0000-00-00";
        pro.LASTCOMMUNICATIONID = "N";
        pro.PROFILEHIGHLIGHTTYPE = 0;
        pro.IGNORED = "N";
        pro.BLOCKED = "N";
        pro.EIPMDET = 1;
        pro.NRITAG = 0;
        // Only the current profile carries the discover id; the also-viewed entries keep the
        // default.
        pro.RANDOMDISCOVERID = selectdiscoverlist;

        vpBasiclist.add(pro);

        for (int i = 0; i < memberAlsoViewedProfileList.size(); i++) {
            final ProfileSummary vp = new ProfileSummary();
            vp.MATRIID = memberAlsoViewedProfileList.get(i).ID;

            vp.NAME = memberAlsoViewedProfileList.get(i).NAME;
            vp.AGE = memberAlsoViewedProfileList.get(i).AGE;
            vp.CITY = memberAlsoViewedProfileList.get(i).CITY;
            if (memberAlsoViewedProfileList.get(i).PHOTOURL != null && memberAlsoViewedProfileList.get(i).PHOTOURL.length > 0) {
                vp.THUMBNAME = memberAlsoViewedProfileList.get(i).PHOTOURL[0];
            }
            vp.PROFILESTATUS = 0;
            vp.HEIGHT = memberAlsoViewedProfileList.get(i).HEIGHT;
            vp.RELIGION = memberAlsoViewedProfileList.get(i).RELIGION;
            vp.CASTE = memberAlsoViewedProfileList.get(i).CASTE;
            vp.SUBCASTE = memberAlsoViewedProfileList.get(i).SUBCASTE;
            vp.STAR = memberAlsoViewedProfileList.get(i).STAR;
            vp.CITY = memberAlsoViewedProfileList.get(i).CITY;
            vp.STATE = memberAlsoViewedProfileList.get(i).STATE;
            vp.COUNTRY = memberAlsoViewedProfileList.get(i).COUNTRY;
            vp.EDUCATION = memberAlsoViewedProfileList.get(i).EDUCATION;
            vp.OCCUPATION = memberAlsoViewedProfileList.get(i).OCCUPATION;
            vp.PHOTOAVAILABLE = memberAlsoViewedProfileList.get(i).PHOTOAVAILABLE;
            vp.PHOTOPROTECTED = "N";
            vp.PHONEVERIFIED = memberAlsoViewedProfileList.get(i).PHONEVERIFIED;
            vp.ONLINESTATUS = memberAlsoViewedProfileList.get(i).ONLINESTATUS;
            vp.LASTLOGIN = memberAlsoViewedProfileList.get(i).LASTLOGIN;
            vp.IDEALMATCH = "N";
            vp.HIGHLIGHTTYPE = "";
            vp.PROFILESHORTLISTED = "N";
            vp.LASTCOMMUNICATION = 0;
            vp.LASTCOMMUNICATIONDATE = "0000-00-00";
            vp.LASTCOMMUNICATIONID = "N";
            vp.PROFILEHIGHLIGHTTYPE = 0;
            vp.IGNORED = "N";
            vp.BLOCKED = "N";
            vp.EIPMDET = 1;
            vp.NRITAG = 0;

            vpBasiclist.add(vp);
        }

        // Index 0 of the new list is the current profile, so also-viewed position 0 maps to list
        // index 1.
        final int iVSPId = position + 1;

        // All Basiclist changes and the launch happen on the UI thread. The summaries are built on
        // the calling thread beforehand.
        Ainstance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (AppState.getInstance().loadedMemberAlsoViewedSingleVP != null && AppState.getInstance().loadedMemberAlsoViewedSingleVP.size() > 0) {
                    try {
                        for (String data : AppState.getInstance().loadedMemberAlsoViewedSingleVP) {
                            for (int z = 0; z < AppState.getInstance().Basiclist.size(); z++) {
                                if (AppState.getInstance().Basiclist.get(z).MATRIID.equals(data)) {
                                    AppState.getInstance().Basiclist.remove(z);
                                    break;
                                }
                            }
                        }
                        AppState.getInstance().loadedMemberAlsoViewedSingleVP.clear();
                    } catch (Exception e) {
                        exe_track.TrackLog(e);
                    }
                }

                int i = 0;
                int k = 0;
                for (ProfileSummary data : vpBasiclist) {
                    AppState.getInstance().Basiclist.add(i, data);
                    // The first entry is the current profile. It is left out of the recorded IDs
                    // so the next cleanup keeps it.
                    if (k > 0) {
                        AppState.getInstance().loadedMemberAlsoViewedSingleVP.add(AppState.getInstance().Basiclist.get(i).MATRIID);
                    }
                    i++;
                    k++;
                }

                int passpos = iVSPId;
                ViewProfileIntentData viewProfileIntentData = new ViewProfileIntentData();
                viewProfileIntentData.position = passpos;
                viewProfileIntentData.page_type = page_type;
                final ViewProfileIntentData vpdata = viewProfileIntentData;

                Constants.callViewProfile(getActivity(), vpdata, false, 1);
                // The host activity is finished after the launch, so the new view-profile screen
                // replaces it.
                Ainstance.finish();

            }

        });
    }


    /**
     * Open VP from clicking Member also viewed profile and open in viewPageFormat
     * @param position selected id
     */
    public void openViewProfileFromMemberAlsoViewed_ViewPager(int position) {

        // Both branches put "MSV" at index 0, so the newest marker always comes first.
        if (AppState.getInstance().current_vsp_or_msv.size() == 0) {
            AppState.getInstance().current_vsp_or_msv.add("MSV");
        } else {
            AppState.getInstance().current_vsp_or_msv.add(0, "MSV");
        }

        final ArrayList<ProfileSummary> vpBasiclist = new ArrayList<ProfileSummary>();

        for (int i = 0; i < memberAlsoViewedProfileList.size(); i++) {
            final ProfileSummary vp = new ProfileSummary();
            vp.MATRIID = memberAlsoViewedProfileList.get(i).ID;
            vp.NAME = memberAlsoViewedProfileList.get(i).NAME;
            vp.AGE = memberAlsoViewedProfileList.get(i).AGE;
            vp.CITY = memberAlsoViewedProfileList.get(i).CITY;
            if (memberAlsoViewedProfileList.get(i).PHOTOURL != null && memberAlsoViewedProfileList.get(i).PHOTOURL.length > 0) {
                vp.THUMBNAME = memberAlsoViewedProfileList.get(i).PHOTOURL[0];
            }
            vp.PROFILESTATUS = 0;
            vp.HEIGHT = memberAlsoViewedProfileList.get(i).HEIGHT;
            vp.RELIGION = memberAlsoViewedProfileList.get(i).RELIGION;
            vp.CASTE = memberAlsoViewedProfileList.get(i).CASTE;
            vp.SUBCASTE = memberAlsoViewedProfileList.get(i).SUBCASTE;
            vp.STAR = memberAlsoViewedProfileList.get(i).STAR;
            vp.CITY = memberAlsoViewedProfileList.get(i).CITY;
            vp.STATE = memberAlsoViewedProfileList.get(i).STATE;
            vp.COUNTRY = memberAlsoViewedProfileList.get(i).COUNTRY;
            vp.EDUCATION = memberAlsoViewedProfileList.get(i).EDUCATION;
            vp.OCCUPATION = memberAlsoViewedProfileList.get(i).OCCUPATION;
            vp.PHOTOAVAILABLE = memberAlsoViewedProfileList.get(i).PHOTOAVAILABLE;
            vp.PHOTOPROTECTED = "N";
            vp.PHONEVERIFIED = memberAlsoViewedProfileList.get(i).PHONEVERIFIED;
            vp.ONLINESTATUS = memberAlsoViewedProfileList.get(i).ONLINESTATUS;
            vp.LASTLOGIN = memberAlsoViewedProfileList.get(i).LASTLOGIN;
            vp.IDEALMATCH = "N";
            vp.HIGHLIGHTTYPE = "";
            vp.PROFILESHORTLISTED = "N";
            vp.LASTCOMMUNICATION = 0;
            vp.LASTCOMMUNICATIONDATE = "0000-00-00";
            vp.LASTCOMMUNICATIONID = "N";
            vp.PROFILEHIGHLIGHTTYPE = 0;
            vp.IGNORED = "N";
            vp.BLOCKED = "N";
            vp.EIPMDET = 1;
            vp.NRITAG = 0;
            vpBasiclist.add(vp);
        }
        final int iVSPId = position + 1;
        Ainstance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int basic_list_pos_value = 0;
                // The anchor is set only while it is -1 and is kept across calls, so repeated taps
                // insert after the same profile. For 1270 it is the last entry of the list.
                if (page_type == 1270 && AppState.getInstance().save_searchpos_foralsoviewed==-1){
                    AppState.getInstance().save_searchpos_foralsoviewed = AppState.getInstance().Basiclist.size() - 1;
                }
                if (AppState.getInstance().save_searchpos_foralsoviewed == -1) {
                    AppState.getInstance().save_searchpos_foralsoviewed = searchlist_position;
                }

                basic_list_pos_value = AppState.getInstance().save_searchpos_foralsoviewed;
                // Entries inserted by an earlier tap are removed by ID before new ones go in, so
                // the list holds one set of also-viewed profiles at a time. Only the first match
                // for each ID is removed.
                if (AppState.getInstance().loadedMemberAlsoViewed != null && AppState.getInstance().loadedMemberAlsoViewed.size() > 0) {
                    try {
                        for (String data : AppState.getInstance().loadedMemberAlsoViewed) {
                            for (int z = 0; z < AppState.getInstance().Basiclist.size(); z++) {
                                if (AppState.getInstance().Basiclist.get(z).MATRIID.equals(data)) {
                                    AppState.getInstance().Basiclist.remove(z);
                                    break;
                                }
                            }
                        }
                        AppState.getInstance().loadedMemberAlsoViewed.clear();
                    } catch (Exception e) {
                        exe_track.TrackLog(e);
                    }
                }

                if (AppState.getInstance().loadedMemberAlsoViewedSingleVP != null && AppState.getInstance().loadedMemberAlsoViewedSingleVP.size() > 0) {
                    try {
                        for (String data : AppState.getInstance().loadedMemberAlsoViewedSingleVP) {
                            for (int z = 0; z < AppState.getInstance().Basiclist.size(); z++) {
                                if (AppState.getInstance().Basiclist.get(z).MATRIID.equals(data)) {
                                    AppState.getInstance().Basiclist.remove(z);
                                    break;
                                }
                            }
                        }
                        AppState.getInstance().loadedMemberAlsoViewedSingleVP.clear();
                        // After a single-VP round the current profile sits at index 0 of
                        // Basiclist, so inserts restart right after it.
                        basic_list_pos_value = 0;
                    } catch (Exception e) {
                        exe_track.TrackLog(e);
                    }
                }
                int j = 1;
                if(AppState.getInstance().fromMAVForSingleVP) {
                    for (ProfileSummary data : vpBasiclist) {
                        int k = basic_list_pos_value + j;

                        AppState.getInstance().Basiclist.add(k, data);
                        // This records the ID at k - 1, the entry just before the one inserted;
                        // for j = 1 that is the anchor entry.
                        AppState.getInstance().loadedMemberAlsoViewedSingleVP.add(AppState.getInstance().Basiclist.get(k - 1).MATRIID);
                        j++;
                    }
                }
                else{
                    for (ProfileSummary data : vpBasiclist) {
                        int k = basic_list_pos_value + j;
                        if (page_type == 1270) {
                            AppState.getInstance().Basiclist.add(data);
                            int size = AppState.getInstance().Basiclist.size();
                            if (size != 0) {
                                AppState.getInstance().loadedMemberAlsoViewed.add(AppState.getInstance().Basiclist.get(size - 1).MATRIID);
                            }
                        } else {
                            // add(k) accepts k only up to size. When anchor plus offset runs past
                            // the end, the entry goes to the front and is not recorded for later
                            // removal.
                            if (AppState.getInstance().Basiclist.size() != 0 && AppState.getInstance().Basiclist.size() >= k) {
                                AppState.getInstance().Basiclist.add(k, data);
                                AppState.getInstance().loadedMemberAlsoViewed.add(AppState.getInstance().Basiclist.get(k).MATRIID);
                            } else {
                                AppState.getInstance().Basiclist.add(0, data);
                            }
                        }
                        j++;
                    }
                }

                int passpos;
                if (page_type == 1270) {
                    if (AppState.getInstance().pending_flag == 0) {
                        if (AppState.getInstance().Basiclist.size() != 0) {
                            // With the also-viewed entries appended at the end, size - j is the
                            // index of the last original entry, so adding position + 1 lands on
                            // the tapped one. Example: 10 original entries and 3 appended give
                            // size 13 and j 4; tap position 1 gives 9 + 2 = 11, the second
                            // appended entry.
                            passpos = (AppState.getInstance().Basiclist.size() - j) + iVSPId;
                            // Once set, later calls take the anchor + position + 1 branch instead
                            // of working from the list size.
                            AppState.getInstance().pending_flag = 1;
                        } else {
                            passpos = iVSPId + j;
                        }
                    } else {
                        passpos = basic_list_pos_value + iVSPId;
                    }
                } else {
                    // Entries were inserted from anchor + 1 onward, so anchor + position + 1 is
                    // the tapped one. Example: anchor 4 and position 0 give 5.
                    passpos = basic_list_pos_value + iVSPId;
                }

                ViewProfileIntentData viewProfileIntentData = new ViewProfileIntentData();
                viewProfileIntentData.position = passpos;
                // The field itself is overwritten, so any later call on this fragment no longer
                // takes the 1270 paths.
                page_type = 1334;
                viewProfileIntentData.page_type = page_type;
                final ViewProfileIntentData vpdata = viewProfileIntentData;
                if (Ainstance instanceof ViewProfilePagerActivity) {
                    ((ViewProfilePagerActivity) Ainstance).getViewSimilar();
                }
                Constants.callViewProfile(getActivity(), vpdata, false, 1);
                Ainstance.finish();
            }

        });
    }

    // Puts the viewed profile first and its similar profiles after it in Basiclist, then opens the
    // chosen one and closes this screen.
    public void openViewProfileFromSimilar(final int SPosition) {
        // The newest "VSP" marker always goes to index 0. On an empty list, add and add(0, ...) do
        // the same thing.
        if(AppState.getInstance().current_vsp_or_msv.size() == 0) {
            AppState.getInstance().current_vsp_or_msv.add("VSP");
        }else{
            AppState.getInstance().current_vsp_or_msv.add(0,"VSP");
        }
        AppState.getInstance().fromVSPForSingleVP = true;
        final ArrayList<ProfileSummary> vpBasiclist = new ArrayList<>();
        // The old Basiclist is copied aside and then cleared, so the single-profile list starts
        // empty. If Basiclist was null, a new list is made and nothing is copied.
        AppState.getInstance().Basiclist_For_ViewSimilar_SingleProf = new ArrayList<>();
        if (AppState.getInstance().Basiclist != null) {
            AppState.getInstance().Basiclist_For_ViewSimilar_SingleProf.addAll(AppState.getInstance().Basiclist);
            AppState.getInstance().Basiclist.clear();
        } else AppState.getInstance().Basiclist = new ArrayList<>();
        final ProfileSummary obj = new ProfileSummary();
        obj.MATRIID = profileMatriId;
        obj.NAME = vp_obj.PROFILEDET.PERSONALINFO.NAME;
        obj.AGE = vp_obj.PROFILEDET.PERSONALINFO.AGE;
        obj.CITY = vp_obj.PROFILEDET.LOCATIONINFO.CITY;
        obj.PROFILESTATUS = 0;
        obj.HEIGHT = vp_obj.PROFILEDET.PERSONALINFO.HEIGHT;
        obj.RELIGION = vp_obj.PROFILEDET.RELIGIOUSINFO.RELIGION;
        obj.CASTE = vp_obj.PROFILEDET.RELIGIOUSINFO.CASTE;
        obj.SUBCASTE = vp_obj.PROFILEDET.RELIGIOUSINFO.SUBCASTE;
        obj.STAR = vp_obj.PROFILEDET.RELIGIOUSINFO.STAR;
        obj.STATE = vp_obj.PROFILEDET.LOCATIONINFO.STATE;
        obj.COUNTRY = vp_obj.PROFILEDET.LOCATIONINFO.COUNTRY;
        obj.EDUCATION = vp_obj.PROFILEDET.PROFESSIONALINFO.EDUCATIONCATEGORY;
        obj.OCCUPATION = vp_obj.PROFILEDET.PROFESSIONALINFO.OCCUPATION;
        // Without photo info, the profile is marked as having no photo and gets no thumbnail.
        if (vp_obj.PROFILEDET.PHOTOINFO == null) {
            obj.PHOTOAVAILABLE = "N";
        } else {
            obj.PHOTOAVAILABLE = vp_obj.PROFILEDET.PHOTOINFO.PHOTOAVAILABLE;
            obj.PHOTOPROTECTED = "N";
            /*PhotoRequest details save*/
            if (((Integer) new PreferenceStore().getValue("NodeCallFromApi", 0)).intValue() == 0) {
                if(vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGS != null)
                    obj.THUMBNAME = vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGS.THUMBIMG[0];
            }
            else if (((Integer) new PreferenceStore().getValue("NodeCallFromApi", 0)).intValue() == 1) {
                if(vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGSDET != null)
                    obj.THUMBNAME = vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGSDET .get(0);
            }
        }
        obj.PHONEVERIFIED = vp_obj.PROFILEDET.OTHERINFO.PHONEVERIFIED;
        obj.ONLINESTATUS = vp_obj.PROFILEDET.OTHERINFO.ONLINESTATUS;
        obj.LASTLOGIN = vp_obj.PROFILEDET.OTHERINFO.LASTLOGIN;
        obj.IDEALMATCH = "N";
        obj.HIGHLIGHTTYPE = "";
        obj.PROFILESHORTLISTED = "N";
        obj.LASTCOMMUNICATION = 0;
        obj.LASTCOMMUNICATIONDATE = "0000-00-00";
        obj.LASTCOMMUNICATIONID = "N";
        obj.PROFILEHIGHLIGHTTYPE = 0;
        obj.IGNORED = "N";
        obj.BLOCKED = "N";
        obj.EIPMDET = 1; // Initially Display the EIPM
        obj.NRITAG = 0;// No NRI_TAG appear
        // Only the viewed profile carries the discover-list id.
        obj.RANDOMDISCOVERID = selectdiscoverlist;
        vpBasiclist.add(obj);
        // Each similar profile is mapped with fixed defaults for the fields the similar response
        // does not supply.
        for (int i = 0; i<viewSimilarProfileList.size(); i++){
            ProfileSummary obj1 = new ProfileSummary();
            obj1.MATRIID = viewSimilarProfileList.get(i).ID;
            obj1.NAME = viewSimilarProfileList.get(i).NAME;
            obj1.AGE = viewSimilarProfileList.get(i).AGE;
            obj1.CITY = viewSimilarProfileList.get(i).CITY;
            obj1.THUMBNAME = viewSimilarProfileList.get(i).PHOTOURL[0];
            obj1.PROFILESTATUS = 0;
            obj1.HEIGHT = viewSimilarProfileList.get(i).HEIGHT;
            obj1.RELIGION = viewSimilarProfileList.get(i).RELIGION;
            obj1.CASTE = viewSimilarProfileList.get(i).CASTE;
            obj1.SUBCASTE = viewSimilarProfileList.get(i).SUBCASTE;
            obj1.STAR = viewSimilarProfileList.get(i).STAR;
            obj1.CITY = viewSimilarProfileList.get(i).CITY;
            obj1.STATE = viewSimilarProfileList.get(i).STATE;
            obj1.COUNTRY = viewSimilarProfileList.get(i).COUNTRY;
            obj1.EDUCATION = viewSimilarProfileList.get(i).EDUCATION;
            obj1.OCCUPATION = viewSimilarProfileList.get(i).OCCUPATION;
            obj1.PHOTOAVAILABLE = viewSimilarProfileList.get(i).PHOTOAVAILABLE;
            obj1.PHOTOPROTECTED = "N";
            obj1.PHONEVERIFIED = viewSimilarProfileList.get(i).PHONEVERIFIED;
            obj1.ONLINESTATUS = viewSimilarProfileList.get(i).ONLINESTATUS;
            obj1.LASTLOGIN = viewSimilarProfileList.get(i).LASTLOGIN;
            obj1.IDEALMATCH = "N";
            obj1.HIGHLIGHTTYPE = "";
            obj1.PROFILESHORTLISTED = "N";
            obj1.LASTCOMMUNICATION = 0;
            obj1.LASTCOMMUNICATIONDATE = "0000-00-00";
            obj1.LASTCOMMUNICATIONID = "N";
            obj1.PROFILEHIGHLIGHTTYPE = 0;
            obj1.IGNORED = "N";
            obj1.BLOCKED = "N";
            obj1.EIPMDET = 1; // Initially Display the EIPM
            obj1.NRITAG = 0;
            vpBasiclist.add(obj1);
        }
        // Index 0 of the rebuilt list is the profile being viewed, so similar profile SPosition
        // sits at SPosition + 1. For example, SPosition 2 opens index 3.
        final int screenPosition = SPosition + 1;
        // Basiclist is changed and the next screen launched on the UI thread. finish() then
        // replaces this screen with the new one.
        Ainstance.runOnUiThread(new Runnable() {
            public void run() {
                // Similar profiles added by an earlier call are removed by MATRIID, one match per
                // ID, before the new batch goes in. The tracking list is then cleared. Failures
                // are logged and the rebuild goes on.
                if (AppState.getInstance().loadedViewSimilarSingleVP != null && AppState.getInstance().loadedViewSimilarSingleVP.size() > 0) {
                    try {
                        for (String viewSimilarProf : AppState.getInstance().loadedViewSimilarSingleVP) {
                            for (int i = 0; i < AppState.getInstance().Basiclist.size(); i++) {
                                if (AppState.getInstance().Basiclist.get(i).MATRIID.equals(viewSimilarProf)) {
                                    AppState.getInstance().Basiclist.remove(i);
                                    break;
                                }
                            }
                        }
                        AppState.getInstance().loadedViewSimilarSingleVP.clear();
                    } catch (Exception e) {
                        exe_track.TrackLog(e);
                    }
                }
                // The batch is inserted at the front in order, so the current profile stays at
                // index 0. Only the similar entries (i > 0) are recorded, so a later call can
                // strip them again.
                int i = 0;
                for (ProfileSummary obj : vpBasiclist) {
                    AppState.getInstance().Basiclist.add(i,obj);
                    if (i > 0)
                        AppState.getInstance().loadedViewSimilarSingleVP.add(AppState.getInstance().Basiclist.get(i).MATRIID);
                    i++;
                }
                ViewProfileIntentData viewProfileIntentData = new ViewProfileIntentData();
                viewProfileIntentData.position = screenPosition;
                viewProfileIntentData.page_type = ViewProfileFragment.this.page_type;
                Constants.callViewProfile(ViewProfileFragment.this.getActivity(), viewProfileIntentData, false, 1);
                Ainstance.finish();
            }
        });
    }

    // Pager variant. It inserts the similar profiles next to the saved list position instead of
    // rebuilding the list around the viewed profile.
    public void openViewProfileFromSimilar_ViewPager(final int SPosition) {
        if(AppState.getInstance().current_vsp_or_msv.size() == 0) {
            AppState.getInstance().current_vsp_or_msv.add("VSP");
        }else{
            AppState.getInstance().current_vsp_or_msv.add(0,"VSP");
        }
        ArrayList<ProfileSummary> vpBasiclist = new ArrayList<>();
        for (int i = 0; i<viewSimilarProfileList.size(); i++){
            ProfileSummary obj1 = new ProfileSummary();
            obj1.MATRIID = viewSimilarProfileList.get(i).ID;
            obj1.NAME = viewSimilarProfileList.get(i).NAME;
            obj1.AGE = viewSimilarProfileList.get(i).AGE;
            obj1.CITY = viewSimilarProfileList.get(i).CITY;
            obj1.THUMBNAME = viewSimilarProfileList.get(i).PHOTOURL[0];
            obj1.PROFILESTATUS = 0;
            obj1.HEIGHT = viewSimilarProfileList.get(i).HEIGHT;
            obj1.RELIGION = viewSimilarProfileList.get(i).RELIGION;
            obj1.CASTE = viewSimilarProfileList.get(i).CASTE;
            obj1.SUBCASTE = viewSimilarProfileList.get(i).SUBCASTE;
            obj1.STAR = viewSimilarProfileList.get(i).STAR;
            obj1.CITY = viewSimilarProfileList.get(i).CITY;
            obj1.STATE = viewSimilarProfileList.get(i).STATE;
            obj1.COUNTRY = viewSimilarProfileList.get(i).COUNTRY;
            obj1.EDUCATION = viewSimilarProfileList.get(i).EDUCATION;
            obj1.OCCUPATION = viewSimilarProfileList.get(i).OCCUPATION;
            obj1.PHOTOAVAILABLE = viewSimilarProfileList.get(i).PHOTOAVAILABLE;
            obj1.PHOTOPROTECTED = "N";
            obj1.PHONEVERIFIED = viewSimilarProfileList.get(i).PHONEVERIFIED;
            obj1.ONLINESTATUS = viewSimilarProfileList.get(i).ONLINESTATUS;
            obj1.LASTLOGIN = viewSimilarProfileList.get(i).LASTLOGIN;
            obj1.IDEALMATCH = "N";
            obj1.HIGHLIGHTTYPE = "";
            obj1.PROFILESHORTLISTED = "N";
            obj1.LASTCOMMUNICATION = 0;
            obj1.LASTCOMMUNICATIONDATE = "0000-00-00";
            obj1.LASTCOMMUNICATIONID = "N";
            obj1.PROFILEHIGHLIGHTTYPE = 0;
            obj1.IGNORED = "N";
            obj1.BLOCKED = "N";
            obj1.EIPMDET = 1; // Initially Display the EIPM
            obj1.NRITAG = 0;
            vpBasiclist.add(obj1);
        }
        final int screenPosition = SPosition + 1;
        Ainstance.runOnUiThread(new Runnable() {
            public void run() {

                // For page type 1270 with no saved position, the anchor is the last entry of
                // Basiclist.
                if (page_type == 1270 && AppState.getInstance().save_searchpostion == -1) {
                    AppState.getInstance().save_searchpostion = AppState.getInstance().Basiclist.size() - 1;
                }
                // Otherwise the position falls back to the search list position this fragment was
                // given.
                if (AppState.getInstance().save_searchpostion == -1) {
                    AppState.getInstance().save_searchpostion = searchlist_position;
                }
                int currentPosition = AppState.getInstance().save_searchpostion;
                // Similar profiles added by an earlier pager call are removed by MATRIID before
                // the new ones are inserted.
                if (AppState.getInstance().loadedVSPProfile != null && AppState.getInstance().loadedVSPProfile.size() > 0) {
                    try {
                        for (String vspProfile : AppState.getInstance().loadedVSPProfile) {
                            for (int i = 0; i < AppState.getInstance().Basiclist.size(); i++) {
                                if (AppState.getInstance().Basiclist.get(i).MATRIID.equals(vspProfile)) {
                                    AppState.getInstance().Basiclist.remove(i);
                                    break;
                                }
                            }
                        }
                        AppState.getInstance().loadedVSPProfile.clear();
                    } catch (Exception e) {
                        exe_track.TrackLog(e);
                    }
                }
                if (AppState.getInstance().loadedViewSimilarSingleVP != null && AppState.getInstance().loadedViewSimilarSingleVP.size() > 0) {
                    try {
                        for (String viewSimilarProf : AppState.getInstance().loadedViewSimilarSingleVP) {
                            for (int i = 0; i < AppState.getInstance().Basiclist.size(); i++) {
                                if (AppState.getInstance().Basiclist.get(i).MATRIID.equals(viewSimilarProf)) {
                                    AppState.getInstance().Basiclist.remove(i);
                                    break;
                                }
                            }
                        }
                        AppState.getInstance().loadedViewSimilarSingleVP.clear();
                        // After single-profile similar entries are removed, new entries are
                        // inserted from the start of the list.
                        currentPosition = 0;
                    } catch (Exception e) {
                        exe_track.TrackLog(e);
                    }
                }
                // A similar profile that the list already holds moves next to the viewed one
                // rather than standing in the list twice.
                for (ProfileSummary obj : vpBasiclist) {
                    for (int k = AppState.getInstance().Basiclist.size() - 1; k >= 0; k--) {
                        if (k != currentPosition && AppState.getInstance().Basiclist.get(k).MATRIID.equals(obj.MATRIID)) {
                            AppState.getInstance().Basiclist.remove(k);
                            if (k < currentPosition) currentPosition--;
                        }
                    }
                }
                // i starts at 1 so that inserts land after currentPosition. After the loop, i
                // equals the number of inserted profiles plus one.
                int i = 1;
                // currentPosition + i must not exceed Basiclist's size here, or
                // ArrayList.add(index, ...) throws.
                if(AppState.getInstance().fromVSPForSingleVP){
                    for (ProfileSummary obj : vpBasiclist) {
                        AppState.getInstance().Basiclist.add(currentPosition + i,obj);
                        AppState.getInstance().loadedViewSimilarSingleVP.add(AppState.getInstance().Basiclist.get(currentPosition + i).MATRIID);
                        i++;
                    }
                } else {
                    for (ProfileSummary obj : vpBasiclist) {
                        // For page type 1270, profiles are appended at the end, and each appended
                        // MATRIID is recorded.
                        if (page_type == 1270) {
                            AppState.getInstance().Basiclist.add(obj);
                            if (AppState.getInstance().Basiclist.size() != 0) {
                                AppState.getInstance().loadedVSPProfile.add(AppState.getInstance().Basiclist.get(AppState.getInstance().Basiclist.size() - 1).MATRIID);
                            }
                        } else {
                            // Entries go in after the anchor only while that index is within
                            // bounds. Otherwise they go to the front without being recorded, and
                            // successive ones end up in reverse order.
                            if (AppState.getInstance().Basiclist.size() != 0 && AppState.getInstance().Basiclist.size() >= (currentPosition + i)) {
                                AppState.getInstance().Basiclist.add(currentPosition + i, obj);
                                AppState.getInstance().loadedVSPProfile.add(AppState.getInstance().Basiclist.get(currentPosition + i).MATRIID);
                            } else {
                                AppState.getInstance().Basiclist.add(0, obj);
                            }
                        }
                        i++;
                    }
                }
                int getPosition = 0;
                if (page_type == 1270 && AppState.getInstance().pending_flag == 0) {

                    if (AppState.getInstance().Basiclist.size() != 0) {
                        // The appended block starts at size - (i - 1), so this gives the block
                        // start plus SPosition. For example, size 10 with 3 appended (i = 4) and
                        // SPosition 1 gives 10 - 4 + 2 = 8, the second appended profile.
                        // pending_flag makes this apply only once.
                        getPosition = ((AppState.getInstance().Basiclist.size() - i) + (screenPosition));
                        AppState.getInstance().pending_flag = 1;
                    } else {
                        getPosition = screenPosition + i;
                    }
                } else {
                    // Similar entries begin at currentPosition + 1, so SPosition 0 maps to
                    // currentPosition + 1.
                    getPosition = currentPosition + screenPosition;
                }
                ViewProfileIntentData viewProfileIntentData = new ViewProfileIntentData();
                viewProfileIntentData.position = getPosition;
                // The fragment's own page_type changes to 1280 as well as the intent's.
                ViewProfileFragment.this.page_type = 1280;
                viewProfileIntentData.page_type = ViewProfileFragment.this.page_type;
                // The pager activity is told before the next profile screen is launched.
                if(ViewProfileFragment.this.Ainstance instanceof ViewProfilePagerActivity)
                    ((ViewProfilePagerActivity) ViewProfileFragment.this.Ainstance).getViewSimilar();
                Constants.callViewProfile(ViewProfileFragment.this.getActivity(), viewProfileIntentData, false, 1);
                Ainstance.finish();
            }
        });
    }


    // Requests one page of people-also-viewed profiles, under request id 1334.
    public void peopleAlsoViewedRequest() {
        Call<WhoViewedResponse> listCall;
        // A preference value of 1 sends the request through the node Retrofit client. Any other
        // value uses the default client. The arguments are the same either way.
        if (((Integer) new PreferenceStore().getValue("NodeCallFromApi", 0)).intValue() == 1) {
            StringBuilder builder = new StringBuilder();
            // The first argument is built by appendMatriIdThenString with "~", followed by the app
            // version code.
            UiHelper.appendMatriIdThenString(builder, "~");
            listCall = RetroApiCallNode.apppeoplealsoviewedNode(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder()
                    .buildUrl(1334, new String[]{getArguments()
                            .getString("MatriId"), Integer.toString(WVStartLimit), Integer.toString(WVEndLimit),vp_obj.PROFILEDET.PERSONALINFO.MOTHERTONGUEVAL})));
        } else {
            StringBuilder builder = new StringBuilder();
            UiHelper.appendMatriIdThenString(builder, "~");
            listCall = RetroApiCall.apppeoplealsoviewed(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder()
                    .buildUrl(1334, new String[]{getArguments()
                            .getString("MatriId"), Integer.toString(WVStartLimit), Integer.toString(WVEndLimit),vp_obj.PROFILEDET.PERSONALINFO.MOTHERTONGUEVAL})));
        }
        ApiClient.getInstance().enqueue(listCall, mListener, 1334);
        // The call is kept in ApiClient.pendingCalls along with the others issued.
        ApiClient.pendingCalls.add(listCall);
        // The offset moves on by one page as soon as the request is sent, not when it answers: 0,
        // 20, 40 and so on.
        WVStartLimit = WVStartLimit + WVEndLimit;
    }

    public void removeExtraProfilesfromList() {
        // This only forwards the request when hosted by ViewProfilePagerActivity.
        if (Ainstance instanceof ViewProfilePagerActivity && mListener != null) {
            mListner.removeExtraProfilesfromList();
        }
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
                preferenceStore.putInt(UiHelper.buildPrefKey(new StringBuilder(), "_EI_PARENT"), Notes_Parents_Count);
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
                self_ei.putInt(UiHelper.buildPrefKey(new StringBuilder(), "_EI_SELF"), Notes_self_count);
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
