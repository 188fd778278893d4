package com.seldenor.newviewprofile;

import RetrofitBase.BmApiInterface;

import Util.CircleImageView;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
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

/**
 * Suppresses the SimpleDateFormat and NewApi lint checks for the whole class, so those warnings
 * are not reported anywhere in this file.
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
    // Each fragment instance builds its own three API interfaces at construction time: one from
    // ServiceFactory and two from the ApiClient node and search-node Retrofit instances.
    public BmApiInterface RetroApiCall = (BmApiInterface) core.network.retrofit.base.ServiceFactory.createService(BmApiInterface.class);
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
}
