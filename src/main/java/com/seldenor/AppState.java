/*
 * Holds the session's mutable state in one lazily created instance, which screens read and write
 * directly through public fields. A few member identity values (id, name, gender, type, token) are
 * written both to fields and to the "RememberPassword" store. Their getters fall back to the store
 * whenever the field is null, which happens after a restart or after ClearAllValues swaps in a
 * fresh instance. Other members keep per-tab profile lists in maps keyed by tab number, split the
 * discover answer into five lists by position, and rebuild the partner preference from "~"-joined
 * id strings in the store. Promo timers, the FCM id and the login time are read from the default
 * preference file.
 */
package com.seldenor;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.ActionMode;
import android.widget.BaseAdapter;

import androidx.fragment.app.Fragment;

import com.seldenor.photo.MultipleImageUploadActivity;
import com.seldenor.search.SortRefineDataStore;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import app.model.DiscoverListResponse;
import app.model.DiscoverListResponse.DiscoverProfile;
import app.model.ListCardItem;
import app.model.MemberProfile;
import app.model.MessageDrafts;
import app.model.ProfileResponse;
import app.model.ProfileSearchItem;
import app.model.ProfileSummary;
import app.model.SearchResults.CommunicationRecord;
import app.model.SimilarProfilesResponse2;
import app.params.ApiUrlBuilder;
import app.prefs.PreferenceStore;
import app.state.SearchQueryBuilder;
import io.socket.client.Socket;

/**
 * App-wide state of the running session: one instance (getInstance), plain fields that the
 * screens read and write, and the logged-in member's details. The member's id, token, name,
 * gender and type are also kept in the "RememberPassword" store, so they outlive the process
 * and ClearAllValues (the logout clears that store itself).
 */
public class AppState {

    /**
     * Log tag of the analytics methods at the end of the class, which only write to the log.
     */
    private static final String TAG = "AppState";
    private static final String MEMBER_FILE = "RememberPassword";

    /**
     * Replaced as a whole by ClearAllValues. A screen that kept a reference to the old object
     * keeps reading and writing the discarded state, so the current state is only reachable
     * through getInstance.
     */
    private static AppState instance;

    /**
     * A static synchronized method locks AppState.class, the same lock ClearAllValues takes for
     * its swap, so lazy creation here and the swap there never interleave.
     */
    public static synchronized AppState getInstance() {
        if (instance == null) {
            instance = new AppState();
        }
        return instance;
    }

    // ---- session fields ----

    public int ACCEPTEDCOUNT;
    /**
     * Collection fields start empty rather than null, so callers can add to them without a check;
     * the fresh instance made by ClearAllValues starts them empty again.
     */
    public List<ListCardItem> Acceptedpromolist = new ArrayList<>();
    public int Acceptedpromolistcount;
    public ActionMode actionmode;
    public int ADDON_PKGDURATION;
    public int ADDON_PKGID;
    public String ADDON_PKGNAME;
    public int ADDON_PKGRATE;
    public String ADDON_PKGRATEDISPLAY;
    public int AGE;
    public boolean ALREADYVIEWED;
    public boolean APP_IS_FORGRND;
    public boolean AppExit;
    public boolean astro_checkout;
    public int Auto_start_enable;
    public boolean autorenewclik;
    public boolean BAJAJBANNER;
    public String bankListArr;
    public int BANNER_SIX;
    public int BANNER_SIXTEEN;
    public int BANNER_TWENTYSIX;
    public ArrayList<ProfileSummary> Basiclist = new ArrayList<>();
    public ArrayList<ProfileSummary> Basiclist_For_Discover_SingleProf = new ArrayList<>();
    public ArrayList<ProfileSummary> Basiclist_For_Discover_ViewMoreOption = new ArrayList<>();
    public ArrayList<ProfileSummary> Basiclist_For_MAV_SingleProf = new ArrayList<>();
    public ArrayList<ProfileSummary> Basiclist_For_ViewSimilar_SingleProf = new ArrayList<>();
    public boolean blkprfenable;
    public int BLOCK_CHANGE;
    public int BLOCK_CHAT;
    public int BLOCK_DISCOVER;
    public int BLOCK_MENU;
    public int BLOCK_PROFILE_CLK;
    public String BM_FBACCESSTOKEN;
    public String BM_FBID;
    public String BM_FBMID;
    public int BM_Login_Type;
    public String Caste;
    public String CBSDOMAIN;
    public String CBSMATCHINGCOUNT;
    /**
     * Set together with the "cbstimerflag" key by updateCbsPromoDisp. getCbsPromoDisp reads the
     * stored key, not this field.
     */
    public long CBSPAGEDISP;
    public int CBSPOPUPTIMEDIFF;
    public int CBSSTATUS;
    public String CBSTHUMBURL;
    public String CBSURL;
    public boolean chat_block;
    public List<Integer> CHAT_NOTIF_CANCEL_LIST = new ArrayList<>();
    public List<String> ChatCount = new ArrayList<>();
    public List<String> CHATHUNDREDCOUNTLIST = new ArrayList<>();
    public boolean CHATLOGFLAF;
    public LinkedHashSet<String> check_matriId = new LinkedHashSet<>();
    public String CN;
    public String COMPAIGNBANNER;
    /**
     * Starts as "" rather than null, so string operations on it work before anything sets it.
     */
    public String COMTYPE = "";
    public int contactfilter;
    public String current_date;
    public String CURRENT_NOTIFICATION_CHECKED_TOGGLE;
    public int CURRENT_PAGE_TYPE;
    public List<String> current_vsp_or_msv = new ArrayList<>();
    public boolean Daily6_last_activity;
    public ArrayList<ProfileSearchItem> daily6_list = new ArrayList<>();
    public int DAILY6BACK;
    public int DAYSOFREGISTRATION;
    public List<MessageDrafts.Draft> defaultdraftbasiclist = new ArrayList<>();
    public String DeviceDetail;
    public String dimensionValue;
    public ArrayList<String> Discover_loc_array_pp = new ArrayList<>();
    public List<String> Discover_LocPP_list = new ArrayList<>();
    public ArrayList<Integer> Discover_Occu_array_pp = new ArrayList<>();
    public String Discover_PP_City_Url;
    public ArrayList<String> Discover_PP_Occu_List_CleverTap = new ArrayList<>();
    public String Discover_PP_Star_Url;
    public String Discover_Star_array_pp = "";
    public String Discover_Star_IDPP_Handling;
    public ArrayList<DiscoverProfile> DiscoverCompatibleStar = new ArrayList<>();
    public ArrayList<DiscoverProfile> DiscoverFeaturedProfiles = new ArrayList<>();
    public ArrayList<DiscoverProfile> DiscoverPreferredEduc = new ArrayList<>();
    public ArrayList<DiscoverProfile> DiscoverPreferredLocation = new ArrayList<>();
    public ArrayList<DiscoverProfile> DiscoverPreferredProf = new ArrayList<>();
    public boolean diy_check;
    public int diy_landing;
    public String diy_pop_img;
    public String diy_type;
    public boolean DIYflag;
    public boolean doorstep_confirmed;
    public boolean doorstep_enable;
    public List<MessageDrafts.Draft> draftbasiclist = new ArrayList<>();
    public int draftcount;
    public boolean draftprefill;
    public String DraftSelected;
    public int EditDetails;
    public boolean EditFromChanged;
    public int EditProfileDetails;
    public boolean edpf;
    public int EI_ACCEPT;
    public int EI_PENDING;
    public int EI_UNDO_POPUP;
    public boolean eiacceptpromo;
    public int EILANDING;
    public boolean eliteinterestcheck;
    public boolean elitepage;
    public int ELITEPROMOENABLE;
    public int EXTENDED_MATCHES_CNT;
    public int EXTENDED_MATCHES_ITEM;
    public int Failure_flag;
    public boolean Failure_gamooga;
    public int faliure_click_type;
    /**
     * Holds this run's id. getRegId falls back to the stored id when this is null or blank.
     */
    public String fcmregId;
    public boolean filterrefine;
    public SearchQueryBuilder forMatches;
    public SearchQueryBuilder forNewMatches;
    public boolean forVSP_EI;
    public int FREE_MEM;
    public int FREEMEMPROMOCHECK;
    public String freshchatRegId;
    public boolean FROM_VIEWPROFILE_PHOTO;
    public boolean fromCamera;
    public boolean fromDiscoverSingleVp;
    public boolean fromMAVForSingleVP;
    public int frommobverifyskip;
    public boolean fromPushNotification;
    public boolean fromSearchById;
    public boolean fromSearchResultActivity;
    public boolean fromVSPForSingleVP;
    public boolean gamooga_check;
    public boolean gamoogaSendMsg;
    public String GETPROFILEID;
    public boolean GOTO_MATCHES;
    public int HEADER_FOR_MATCHES;
    public int HEADER_FOR_SHORTLIST;
    public int HEIGHT;
    public boolean hightlightpopnoti;
    public String hobbiesinterest;
    public int HomeScreenTabCount;
    public String horo_state_city;
    public String horo_state_city_selector_flag;
    public String horo_status;
    public boolean horoimageenable;
    public int Horoscope_per;
    public boolean idealistwopromo;
    public boolean idealnewmatchespromo;
    public boolean idealnewmatchshown;
    public boolean idealpremiummatchespromo;
    public boolean idealpremiummatchshown;
    public boolean idealshortlistedmepromo;
    public boolean idealshortlistedpromo;
    public boolean idealshortlistmeprofileshown;
    public boolean idealshortlistprofileshown;
    public boolean idealviewedprofilepromo;
    public boolean idealviewedprofileshown;
    public int IGNORE_PROFILE_CLK;
    /**
     * One of only two booleans that start true, with VIEW_PROFILE_FLAG; every other boolean field
     * starts false.
     */
    public boolean IGNORE_PROFILE_FLAG = true;
    public String inAppURL;
    public int Interest_count;
    public boolean interestcheck;
    public boolean isForFirstTime;
    public boolean isFromRefineSearch;
    public boolean isMailerPushForSTYPE;
    public boolean isRefinedFromNewMatches;
    public boolean isRefineResetted;
    public boolean isRefineSearched;
    public int lastlogin;
    public boolean leftmenuRefresh;
    public boolean listGridViewType;
    public int LLTIMESTAMP;
    public List<String> loadedDiscoverProfile = new ArrayList<>();
    public List<String> loadedDiscoverSingleVP = new ArrayList<>();
    public List<String> loadedMemberAlsoViewed = new ArrayList<>();
    public List<String> loadedMemberAlsoViewedSingleVP = new ArrayList<>();
    public List<String> loadedViewSimilarSingleVP = new ArrayList<>();
    public List<String> loadedVSPProfile = new ArrayList<>();
    public int loadType;
    public int LOCATION;
    public String login_mobile_num;
    public boolean logout;
    public int MAILBOX_COUNT;
    public boolean MAILBOX_UNIFIED;
    public int MAILBOX_VISIT_COUNT;
    public int MAILBOXLANDING;
    public int MAILER_INVOKE_TYPE;
    public int MATCH_OF_THE_DAY_ITEM;
    public boolean matcheseliteassist;
    public int matchesPadding;
    public int mCurrentX;
    public int Mem_Age;
    public String Mem_Caste;
    public String Mem_City;
    public String Mem_Country;
    public String Member_City_Url;
    public int Member_PP_AgeFrom;
    public int Member_PP_AgeTo;
    public ArrayList<Integer> Member_PP_Caste = new ArrayList<>();
    /**
     * Null until set, unlike the list-typed partner preference fields, which start as empty lists.
     */
    public int[] Member_PP_Citizenship;
    public ArrayList<Integer> Member_PP_city = new ArrayList<>();
    public ArrayList<Integer> Member_PP_country = new ArrayList<>();
    public int Member_PP_Dosham;
    public ArrayList<Integer> Member_PP_education = new ArrayList<>();
    public ArrayList<Integer> Member_PP_education_id = new ArrayList<>();
    public int Member_PP_HeightFrom;
    public int Member_PP_HeightTo;
    public int[] Member_PP_LifeStyle;
    /**
     * reinitializePPFromSharedPref replaces it only when the stored marital list has at least one
     * id; otherwise the previous array, or null, stays.
     */
    public int[] Member_PP_MaritalStatus;
    public String Member_PP_Matching_Url;
    public ArrayList<Integer> Member_PP_MotherTongue = new ArrayList<>();
    public String Member_PP_NewMatching_Url;
    public ArrayList<Integer> Member_PP_PhysicalStatus = new ArrayList<>();
    public int Member_PP_Religion;
    public ArrayList<Integer> Member_PP_state = new ArrayList<>();
    public String Member_PP_Temp_Url;
    /**
     * Base of Getdiscovermatchesprof's result; while this is null or empty, that method returns
     * "".
     */
    public String Member_PP_Url;
    public String Member_Search_Url;
    public String membershipname;
    public String MEMPACKAGEHEADING;
    public String MEMPACKAGEICON;
    public String MEMPACKAGEOFFER;
    public String MEMPAYMENTBGCOLOR;
    public String MEMPAYMENTTEXTCOLOR;
    public int MemProfilecreatedfor;
    public Fragment mMoveVoiceCallActivity;
    public String mobPaymentPKGDetails;
    public ArrayList<String> MOTHERTONGUEMAPPING = new ArrayList<>();
    public int MotherTongueValue;
    public Map<String, Integer> MSGUNREADCOUNT = new HashMap<>();
    /**
     * The one field ClearAllValues carries into the fresh state, so the chat socket survives the
     * reset.
     */
    public Socket mSocket;
    public WebViewActivity mSocketConnectCallback;
    public Fragment mUpdatePrivacyOption;
    public String nearYouCities;
    public int Notification_OnOff_count;
    public int NUMBEROFPAYMENTS;
    public boolean offer_fromPushNotification;
    public boolean overwrite;
    public boolean OWNPROFPAGER;
    public int OWNPROFPAGERPOS;
    public String Package_duration;
    public int Package_id;
    /** The device's last location fix (0 until one arrives): branch and office lists near the member. */
    public double locationLatitude;
    public double locationLongitude;
    public String Package_name;
    public String PAIDHELPLINE;
    public String PAIDHELPLINEIMG;
    public String Password;
    public BaseAdapter Payment_Array_List_Adpter;
    public String PAYMENTBUTTONLABEL;
    public String PAYMENTEXPIRYBANNER;
    public String paymentmatchespromo;
    public String paymentmatchespromocard;
    public String PAYMENTMINIIMG;
    public String PAYMENTPROMOCONTENT;
    public String PAYMENTPROMOCONTENT1;
    public String PAYMENTPROMOCONTENT2;
    public String PAYMENTPROMOIMG;
    public int paymentPromoPadding;
    /**
     * Set only in memory by updatePaymentPromoDisp, unlike the CBS timer, so it is back to 0 after
     * ClearAllValues.
     */
    public long PAYMENTPROMOPAGEDISP;
    public int PAYMENTPROMOTYPE;
    public int paypalflag;
    public boolean paypromoblur;
    public int PENDING_CLICKED;
    public int pending_flag;
    public int PENDING_OPENED;
    public int pending_pos;
    public int pending_to_discover_page;
    public List<ListCardItem> Pendingpromolist = new ArrayList<>();
    public int Pendingpromolistcount;
    public String Phone_ProtectedStr;
    public boolean phonePrivacyDeviceList;
    public boolean phonePrivacyPopUp;
    public String Photo_available;
    public String Photo_protected;
    public List<MultipleImageUploadActivity.TempFile> photo_upload_files = new ArrayList<>();
    public int PHOTOBLURFLAG;
    public Uri PhotoUri;
    public String POST_EI_APICALL_FOR;
    public String POST_EI_SIMILARTOPROFILE;
    public int POST_EI_SUGGESTIONS;
    public ArrayList<SimilarProfilesResponse2.MatchProfile> POST_EI_SUGGESTIONS_LIST = new ArrayList<>();
    public int POST_EI_SUGGESTIONS_SCROLLPOS;
    public boolean POST_EI_VP;
    public boolean POST_EI_VP_SERACH_RESULT;
    public int PP_AWARENESS;
    public int PpMeterChanges;
    public boolean prcasescreen3;
    public int PremiumMember;
    public int PREVIOUSLOGINTIME;
    public boolean privacyPageUpdate;
    public int PRODUCTID;
    public ArrayList<ProfileSearchItem> profile_data_list = new ArrayList<>();
    public boolean profileFromRefineSearch;
    public boolean promoimg_banner;
    public String PROMOLANDING;
    public boolean promolanding;
    public boolean pull_to_refresh_chk;
    public boolean push_new_match;
    public int push_photo_failed_count;
    public int push_photo_removed_count;
    public int push_photo_upload_count;
    public int push_photo_upload_total_count;
    public int rand;
    public int RateUs_newMatches;
    public boolean receiver_timedout;
    public int RECENTLY_JOINED_ITEM;
    public String RefActivity;
    public int RefineChanges_Matches;
    public int RefineChanges_NearYou;
    public int RefineChanges_NewMatches;
    public int RefineChanges_Premium;
    public int RefineChanges_SearchNow;
    public String refineloadtype;
    public String regName;
    public int removal_flag;
    public boolean renew;
    public String RENEWALCONTENT1;
    public String RENEWALCONTENT2;
    public int RETRORETRYATTEMPT;
    public Intent returnIntent;
    public boolean Rewards_Txn_Status;
    public int save_searchpos_foralsoviewed;
    public int save_searchpos_fordiscovervp;
    public int save_searchpostion;
    public String SAVED_SEARCH_DELETE;
    /**
     * Static, so it belongs to the class and keeps its value across ClearAllValues, unlike the
     * instance fields.
     */
    public static String screenname = "";
    public ListAdapter Search_Array_List_Adpter;
    public ListAdapter Search_Array_List_Adpter_Horo;
    public ListAdapter Search_Array_List_Adpter_Horo_City;
    public MultiSelectListAdapter Search_multi_List_Adpter;
    public int SEARCH_PAGE_REQ_TYPE;
    public int SEARCH_RECENTLY_JOINED_CNT;
    public int Search_SortOrder;
    public int SEARCH_TOTAL_CNT;
    public int SEARCH_TOTAL_MATCHES_CNT;
    public boolean SearchShowBouncingEmailPopup;
    public int SEARCHTRACKINGLOG;
    public String SearchTrackURl;
    public boolean selecteddraft;
    public int send_request;
    public boolean sendotp_topage;
    public String SERVER_CURRENTTIME;
    public long SERVER_USER_TIME_DIFF;
    public String setting_param;
    public Intent SHORTLIST_POPUP_RETURNDATA;
    public boolean shortlistedmepromo;
    public boolean shortlistedpromo;
    public int ShortlistEI;
    public boolean showbanner;
    public boolean showBouncingEmailPopup;
    public int SIXETH_BANNER;
    public String smscode;
    public boolean SOCKET_CHAT_WINDOW_INFORGROUND;
    public String SOCKETCHAT_OPPOSITE_MEMBER;
    public int SortChanges_Matches;
    public int SortChanges_NearYou;
    public int SortChanges_NewMatches;
    public int SortChanges_Premium;
    public int SortChanges_SearchNow;
    public String SortRefine_Matches;
    public String SortRefine_NearYou;
    public String SortRefine_NewMatches;
    public String SortRefine_Premium;
    public String SortRefine_SearchNow;
    /**
     * Five entries, all false in a new state.
     */
    public boolean[] SortRefineActive = new boolean[5];
    public boolean srt_del;
    public int ST_LIMIT;
    public int sTabTypeCitrus;
    public String StoredOffer;
    public String StoredOfferPromo;
    public long STPMILLISECOND;
    public boolean swipelayflag;
    public int SysFromAge;
    public int SysFromHeight;
    public long SYSMILLISECONDS;
    public int SysToAge;
    public int SysToHeight;
    public int Take_survey_flag;
    public String TARGETPACKAGEID;
    public int THIRD_BANNER;
    public boolean TODAYINCHATLIST;
    public int TODAYS_NEWMATCHES_ITEM;
    /**
     * Written by setMemberTokenID, which also stores it. getMemberTokenID reads it and falls back
     * to the stored token when it is null.
     */
    public String TOKENID;
    public int total_photo_count;
    public int TOTALCNTFRESHCHAT;
    public int TOTALREC;
    public int TOTALUNREADCOUNT;
    public boolean tum_upselling_enable;
    public int TWELVETH_BANNER;
    public int UNBLOCK_CHANGE;
    public int UNBLOCK_MENU;
    public String UNIFIED_ADD_INFO_MATRIID;
    public String UNIFIED_COMTYPE_ADD;
    public int UNIFIED_INBOX_SENTBOX_PAGE_TYPE;
    public List<String> unified_matriId = new ArrayList<>();
    public List<CommunicationRecord> unified_matriId_list = new ArrayList<>();
    public List<CommunicationRecord> unified_matriId_listall = new ArrayList<>();
    public int unified_start_limit;
    public Map<Integer,String> UNIFIEDCOMMONFILTERLIST = new LinkedHashMap<>();
    public int UnifiedFilterCall;
    public boolean unifiedsent;
    public ArrayList<String> update_content = new ArrayList<>();
    public int updateactivitytimer;
    public String UPDATEACTIVITYTIMESTAMP;
    public String UPLOAD_PHOTO_MATRIID;
    public boolean uploadmaxerr;
    public String UserName;
    public String View_astromatch_url;
    public boolean VIEW_PROFILE_FLAG = true;
    public boolean VIEWMATCHESFROMMAILBOX;
    public boolean ViewMemberProfile;
    public int viewmorefromDiscoverCount;
    public boolean viewprofile_assisted;
    public int Viewprofile_count_rateus;
    public int Viewprofile_Status;
    public boolean VIEWPROFILE_TAB_TO_MATCHINGPROFILE;
    public boolean ViewType;
    public String vp_btm_txt;
    public ProfileResponse vp_obj;
    public String WATSAPPNO;
    public int WEDDING_BANNER;
    public int WHOVIEWEDALSOVIEWEDFLAG;
    public int WVMPADDON_PKGDURATION;
    public int WVMPADDON_PKGID;
    public String WVMPADDON_PKGNAME;
    public int WVMPADDON_PKGRATE;
    public String WVMPADDON_PKGRATEDISPLAY;
    public String WVMPPAIDBANNER;
    public String WVMPPROMOLANDING;
    public boolean yetobeviewednotify;

    // ---- the logged-in member ----

    private String memberMatriId;
    private String memberName;
    private String memberGender;
    private String memberType;
    private String memberEmail;
    private String memberGothra;
    private String expireDate;
    private String photoDomain;
    /**
     * 0 until set, and kept only in memory.
     */
    private int memberProfileCompleteness;
    /**
     * Replaced by a new map on each SetMemberStats call, so a map obtained earlier from
     * getMemberStats keeps the previous stats.
     */
    private Map<String, Object> memberStats = new LinkedHashMap<>();

    private static PreferenceStore memberStore() {
        // A new wrapper on each call. The file behind it is shared, so a value written through one
        // call is seen by the next.
        return new PreferenceStore(MEMBER_FILE);
    }

    /** The field, or (after a restart or ClearAllValues) the value kept in the member store. */
    private static String stored(String value, String key) {
        // A non-null field always wins; the stored copy is read only when the field is null. The
        // key must hold a String, or the cast fails.
        return value != null ? value : (String) memberStore().get(key, null);
    }

    public void setMemberMatriID(String matriId) {
        memberMatriId = matriId;
        // Writes through to the store. A null id removes the key, so getMemberMatriID returns null
        // even after a restart.
        memberStore().put("MatriId", matriId);
    }

    public String getMemberMatriID() {
        return stored(memberMatriId, "MatriId");
    }

    public void setMemberName(String name) {
        memberName = name;
        memberStore().put("Member_Name", name);
    }

    public String getMemberName() {
        return stored(memberName, "Member_Name");
    }

    public void setMemberGender(String gender) {
        memberGender = gender;
        memberStore().put("Gender", gender);
    }

    public String getMemberGender() {
        return stored(memberGender, "Gender");
    }

    public void setMemberType(String type) {
        memberType = type;
        memberStore().put("Member_type", type);
    }

    public String getMemberType() {
        return stored(memberType, "Member_type");
    }

    /** Sets the session token; a refreshed token (TokenCallback) replaces TOKENID directly. */
    public void setMemberTokenID(String token) {
        // Keeps field and store in step. A later direct assignment to TOKENID changes only the
        // field, so after ClearAllValues the getter returns the token last passed here.
        TOKENID = token;
        memberStore().put("User_Token", token);
    }

    public String getMemberTokenID() {
        return stored(TOKENID, "User_Token");
    }

    public String getMemberToken() {
        // Same result as getMemberTokenID, fallback to the store included; getMemberLoginToken
        // below is another such alias.
        return getMemberTokenID();
    }

    public String getMemberLoginToken() {
        return getMemberTokenID();
    }

    public String getMemberEncId(String matriId) {
        return ApiUrlBuilder.encryptId(matriId);
    }

    public String getMemberEncryptMatriID() {
        // Goes through getMemberMatriID, so the id comes from the store when the field is unset.
        return ApiUrlBuilder.encryptId(getMemberMatriID());
    }

    public void SetMemberEmail(String email) {
        // Held only in this instance: the setters from here down to setMOTHERTONGUE write no
        // store, so their values are lost at ClearAllValues or on restart.
        memberEmail = email;
    }

    public void SetMemberGothra(String gothra) {
        memberGothra = gothra;
    }

    public String GetMemberGothra() {
        return memberGothra;
    }

    public void setExpireDate(String date) {
        expireDate = date;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setPhotoDomain(String domain) {
        photoDomain = domain;
    }

    public String getPhotoDomain() {
        return photoDomain;
    }

    public void setMemberProfileCompleteness(int percent) {
        memberProfileCompleteness = percent;
    }

    public int getMemberProfileCompleteness() {
        return memberProfileCompleteness;
    }

    public void setMemberProfilecreatedfor(int createdFor) {
        // Writes the public field MemProfilecreatedfor, which screens can also read directly.
        MemProfilecreatedfor = createdFor;
    }

    public void setMOTHERTONGUE(int motherTongue) {
        MotherTongueValue = motherTongue;
    }

    public String getMembershipname() {
        // Gives "" instead of null while no membership name is known.
        return membershipname != null ? membershipname : "";
    }

    /** The member's stats from login, by field name (PHOTOAVAILABLE, PHOTOTHUMB, NOOFPHOTOS ...). */
    public void SetMemberStats(MemberProfile.MemberStats stats) {
        // Starts a fresh map, so null stats leave an empty map rather than the previous member's
        // values.
        memberStats = new LinkedHashMap<>();
        if (stats == null) {
            return;
        }
        // getFields lists public fields only, inherited ones included. Static fields belong to the
        // class rather than to this stats object, so they are skipped.
        for (Field field : MemberProfile.MemberStats.class.getFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            try {
                // numbers as their text: the readers take every stat as a String (NOOFPHOTOS ...)
                Object value = field.get(stats);
                // For example an int NOOFPHOTOS of 3 is kept as "3"; Strings and other objects,
                // null included, are kept as they are.
                memberStats.put(field.getName(), value instanceof Number ? String.valueOf(value) : value);
            } catch (IllegalAccessException ignored) {
            }
        }
    }

    public Map<String, Object> getMemberStats() {
        // The live map, not a copy: a caller's changes show in later reads until the next
        // SetMemberStats.
        return memberStats;
    }

    /** Member status from the login answer (3 = bounced e-mail). */
    public int getLoginMemberStatus() {
        // Reads the default file, not the member store. The Integer default makes get return an
        // Integer, so a stored text "3" reads as 3 and an unparseable text as 0.
        return (Integer) new PreferenceStore().get("Member_Status", 0);
    }

    /** "Y" once the member's horoscope is on file. */
    public String GetHoroStatus() {
        // The unboxing cast needs an Integer, which the Integer default ensures. A stored 1 or "1"
        // gives "Y"; anything else, including an absent key or a text such as "Y", gives "N".
        return (int) memberStore().get("Horoscope_available", 0) == 1 ? "Y" : "N";
    }

    public int getPhotoBlurFlag() {
        return PHOTOBLURFLAG;
    }

    public void setDetectFaceFlag(int flag) {
        // Kept only in the member store; no field holds it.
        memberStore().put("DETECTFACEFLAG", flag);
    }

    // ---- settings from the login answer ----

    private int chatEnable;
    /**
     * These login settings live only in memory, so they are 0 or null after ClearAllValues until
     * the next login sets them again.
     */
    private int notificationFlag;
    private int mutualMatchTabFlag;
    private int freshchatFlag;
    private String trackingUrl;
    private String trackingType;
    private String gamoogaTrackUrl;
    private int gamoogaTrackFlag;
    private String gamoogaUrl;
    private String gamoogaCdnUrl;
    private String uidMatches;
    private String uidNewMatches;
    private String memberNodePPUrl;
    private int batchCount;

    public void setChatEnable(int enable) {
        chatEnable = enable;
    }

    public int getChatEnable() {
        return chatEnable;
    }

    public void setNotificationflag(int flag) {
        notificationFlag = flag;
    }

    public int getNotificationflag() {
        return notificationFlag;
    }

    public void setMutualMatchTabflag(int flag) {
        mutualMatchTabFlag = flag;
    }

    /** Freshchat support chat is off here (no Freshchat account): 0. */
    public int getFreshchatflag() {
        return freshchatFlag;
    }

    public void setTrackingDet(String url, String type) {
        trackingUrl = url;
        trackingType = type;
    }

    /**
     * Null until setTrackingDet runs on this instance.
     */
    public String getTrackingUrl() {
        return trackingUrl;
    }

    public void set_gamoogaTracking_Det(String url, int flag) {
        gamoogaTrackUrl = url;
        gamoogaTrackFlag = flag;
    }

    public void setgamoogaurl(String url) {
        gamoogaUrl = url;
    }

    public void setgamoogacdnurl(String url) {
        gamoogaCdnUrl = url;
    }

    public void setUidMatches(String uid) {
        uidMatches = uid;
    }

    public String getUidMatches() {
        return uidMatches;
    }

    public void setUidNewMatches(String uid) {
        uidNewMatches = uid;
    }

    /** Set where the partner preference's node search URL is built. */
    public void setMemberNodePPUrl(String url) {
        memberNodePPUrl = url;
    }

    public String getMemberNodePPUrl() {
        // Null until setMemberNodePPUrl runs on this instance.
        return memberNodePPUrl;
    }

    /**
     * The criteria of the discover sections: the partner preference with its preferred cities,
     * stars and occupations (as Constants.getppprefvalues loads them), lists joined by "~";
     * empty while no partner preference is known.
     */
    public String Getdiscovermatchesprof() {
        // Example: Member_PP_Url "P", Discover_PP_City_Url null, Discover_PP_Star_Url "4~9" and
        // occupations [12, 30] give "P^RESIDINGCITY=^STAR=4~9^OCCUPATION=12~30". A missing part
        // leaves its key with nothing after "=".
        if (Member_PP_Url == null || Member_PP_Url.isEmpty()) {
            return "";
        }
        StringBuilder occupations = new StringBuilder();
        if (Discover_Occu_array_pp != null) {
            for (Integer id : Discover_Occu_array_pp) {
                // "~" goes only between ids: one id gives "12", and an empty list gives nothing.
                if (occupations.length() > 0) {
                    occupations.append('~');
                }
                occupations.append(id);
            }
        }
        return Member_PP_Url
                + "^RESIDINGCITY=" + (Discover_PP_City_Url != null ? Discover_PP_City_Url : "")
                + "^STAR=" + (Discover_PP_Star_Url != null ? Discover_PP_Star_Url : "")
                + "^OCCUPATION=" + occupations;
    }

    public int getBatchCount() {
        // 0 until setBatchCount runs on this instance.
        return batchCount;
    }

    public void setBatchCount(int count) {
        batchCount = count;
    }

    /** The FCM registration id: this run's, else the one stored when it was issued. */
    public String getRegId() {
        // An id of only spaces counts as absent, just like null.
        if (fcmregId != null && fcmregId.trim().length() > 0) {
            return fcmregId;
        }
        // The String default makes get return text whatever type was stored, and "" when nothing
        // was stored, so this never gives null.
        return (String) new PreferenceStore().get("fcmregistration_id", "");
    }

    /** "server millis,server date" as stored at login; null when no login stored it. */
    public String login_time() {
        PreferenceStore store = new PreferenceStore();
        // With a null default get returns the raw value, so the key must hold a String. For
        // example, stored "S" and "C" give "S,C", and a missing servertimeconvert gives "S,".
        String time = (String) store.get("servertime", null);
        if (time == null) {
            return null;
        }
        return time + "," + store.get("servertimeconvert", "");
    }

    // ---- promo timers ----

    public long getCbsPromoDisp() {
        // The Long default makes get parse a value stored as an Integer or as text into a Long; it
        // gives 0 while nothing is stored.
        return (Long) new PreferenceStore().get("cbstimerflag", 0L);
    }

    public void updateCbsPromoDisp(long time) {
        CBSPAGEDISP = time;
        // time is a long, so putIn stores it with putLong. The field copy serves screens that read
        // CBSPAGEDISP directly.
        new PreferenceStore().put("cbstimerflag", time);
    }

    public void updatePaymentPromoDisp(long time) {
        PAYMENTPROMOPAGEDISP = time;
    }

    /** Keeps the member's last saved message of a kind (1, 2); null forgets it. */
    public void setLastSaveSendMsg(String message, int kind) {
        // The key carries the member id and the kind, e.g. member "M1" and kind 2 give
        // "M1_LASTSAVESENDMSG_2", so each member's messages are kept apart on a shared device.
        new PreferenceStore().put(getMemberMatriID() + "_LASTSAVESENDMSG_" + kind, message);
    }

    // ---- profile lists per home tab ----

    private final Map<Integer, ArrayList<ProfileSummary>> profileLists = new HashMap<>();
    private final Map<Integer, LinkedHashSet<String>> profileIds = new HashMap<>();
    private final Map<Integer, Integer> profileLimits = new HashMap<>();
    private final Map<Integer, Integer> profileTotals = new HashMap<>();
    /**
     * Never reassigned in this class, so callers fill the returned list in place.
     */
    private List<ListCardItem> promoList = new ArrayList<>();

    public void setProfileArrayList(int tab, ArrayList<ProfileSummary> list, LinkedHashSet<String> ids, int limit) {
        // Keeps the caller's objects, not copies, so later changes the caller makes to list or ids
        // show here.
        profileLists.put(tab, list);
        profileIds.put(tab, ids);
        profileLimits.put(tab, limit);
    }

    public ArrayList<ProfileSummary> getProfileArrayList(int tab) {
        ArrayList<ProfileSummary> list = profileLists.get(tab);
        // An absent tab gets an empty list that is also registered, so items a caller adds to it
        // are there on the next call.
        if (list == null) {
            list = new ArrayList<>();
            profileLists.put(tab, list);
        }
        return list;
    }

    /** Forgets a tab's list, so the tab loads afresh. */
    public void resetProfileArrayList(int tab) {
        profileLists.remove(tab);
        profileIds.remove(tab);
        profileLimits.remove(tab);
        profileTotals.remove(tab);
    }

    public void setProfileListTotalCount(int tab, int total) {
        profileTotals.put(tab, total);
    }

    public int getProfileListTotalCount(int tab) {
        Integer total = profileTotals.get(tab);
        // 0 for a tab whose total was never set or has been reset.
        return total != null ? total : 0;
    }

    public List<ListCardItem> getPromoList() {
        return promoList;
    }

    /** True when list has no entry for this member id with this highlight type (so it is new). */
    public boolean containsMatriId(ArrayList<ProfileSummary> list, String matriId, int highlightType) {
        // Null entries and entries without an id are skipped. Example: with M1 of type 2 in the
        // list, ("M1", 2) gives false, while ("M1", 1) and ("M2", 2) give true.
        for (ProfileSummary item : list) {
            if (item != null && item.MATRIID != null && item.MATRIID.equals(matriId)
                    && item.PROFILEHIGHLIGHTTYPE == highlightType) {
                return false;
            }
        }
        return true;
    }

    /** Index of the entry for value's member whose status differs from value's, else -1. */
    public int isStatusChanged(ArrayList<ProfileSummary> list, ProfileSummary value) {
        // Only the first entry with value's id decides; later duplicates are never checked. value
        // is read only once a non-null entry with an id is met. Shortlist state is compared by its
        // text, so values with the same text count as unchanged.
        for (int i = 0; i < list.size(); i++) {
            ProfileSummary item = list.get(i);
            if (item != null && item.MATRIID != null && item.MATRIID.equals(value.MATRIID)) {
                if (item.PROFILESTATUS != value.PROFILESTATUS
                        || item.LASTCOMMUNICATION != value.LASTCOMMUNICATION
                        || item.EIPMDET != value.EIPMDET
                        || !String.valueOf(item.PROFILESHORTLISTED).equals(String.valueOf(value.PROFILESHORTLISTED))) {
                    return i;
                }
                return -1;
            }
        }
        return -1;
    }

    /** The discover sections in answer order: city, profession, star, education, featured. */
    public void storeDiscoverResults(DiscoverListResponse response) {
        // response must be non-null. A null DISCOVERLISTALL leaves all five lists empty.
        List<DiscoverListResponse.DiscoverSection> sections = response.DISCOVERLISTALL;
        DiscoverPreferredLocation = section(sections, 0);
        DiscoverPreferredProf = section(sections, 1);
        DiscoverCompatibleStar = section(sections, 2);
        DiscoverPreferredEduc = section(sections, 3);
        DiscoverFeaturedProfiles = section(sections, 4);
    }

    private static ArrayList<DiscoverProfile> section(List<DiscoverListResponse.DiscoverSection> sections, int index) {
        // A missing section or profile list gives a new empty list; for example an answer with
        // three sections leaves education and featured empty. Present sections are copied, so the
        // fields do not share lists with the response.
        if (sections == null || index >= sections.size() || sections.get(index) == null
                || sections.get(index).PROFILEDET == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>(sections.get(index).PROFILEDET);
    }

    /** Reloads the member's partner preference from what login stored in the member store. */
    public void reinitializePPFromSharedPref(int sortRefineFor) {
        PreferenceStore store = memberStore();
        // Each scalar passes its current value as the default, so an absent key keeps what the
        // field already holds; a stored text such as "21" is parsed to 21.
        Member_PP_AgeFrom = (Integer) store.get("PPAgeFrom", Member_PP_AgeFrom);
        Member_PP_AgeTo = (Integer) store.get("PPAgeTo", Member_PP_AgeTo);
        Member_PP_HeightFrom = (Integer) store.get("PPHeightFrom", Member_PP_HeightFrom);
        Member_PP_HeightTo = (Integer) store.get("PPHeightTo", Member_PP_HeightTo);
        Member_PP_Religion = (Integer) store.get("PPReligion", Member_PP_Religion);
        // The "" default makes an absent key read as an empty list, which leaves the marital array
        // as it was.
        ArrayList<Integer> marital = idList((String) store.get("PPMaritalStattus", ""));
        if (!marital.isEmpty()) {
            Member_PP_MaritalStatus = new int[marital.size()];
            for (int i = 0; i < marital.size(); i++) {
                Member_PP_MaritalStatus[i] = marital.get(i);
            }
        }
        // Unlike the scalars and the marital status, these lists are replaced even when their key
        // is absent, and so become empty.
        Member_PP_MotherTongue = idList((String) store.get("PPMotherTongue", ""));
        Member_PP_Caste = idList((String) store.get("PPCaste", ""));
        Member_PP_country = idList((String) store.get("PPCountry", ""));
        Member_PP_education = idList((String) store.get("PPEducation", ""));
        Member_PP_education_id = idList((String) store.get("PPEducationId", ""));
        Member_PP_state = idList((String) store.get("PPState", ""));
        // Member_PP_city and Discover_Occu_array_pp load from the keys named Discover_PP_City_Url
        // and Discover_PP_Occupation_Url. The Discover_PP_City_Url field itself is left unchanged.
        Member_PP_city = idList((String) store.get("Discover_PP_City_Url", ""));
        Discover_Occu_array_pp = idList((String) store.get("Discover_PP_Occupation_Url", ""));
        String url = (String) store.get("PPUrl", null);
        // Member_PP_Url keeps its value when no PPUrl is stored.
        if (url != null) {
            Member_PP_Url = url;
        }
    }

    /** "1~4~7" to [1, 4, 7]; parts that are no number are left out. */
    private static ArrayList<Integer> idList(String joined) {
        ArrayList<Integer> ids = new ArrayList<>();
        if (joined == null) {
            return ids;
        }
        // split drops trailing empty parts, so "1~4~" gives [1, 4]. An empty string yields a
        // single empty part, which fails to parse and gives [].
        for (String part : joined.split("~")) {
            try {
                // trim lets "1~ 4" give [1, 4]; a part such as "x", or an id beyond the int range,
                // is skipped.
                ids.add(Integer.parseInt(part.trim()));
            } catch (NumberFormatException ignored) {
            }
        }
        return ids;
    }

    // ---- analytics (no Firebase here: the hits go to the log) ----

    public void firebaseTracker(String category, String action, String label, Context context) {
        // Only logs at debug level; context is not used.
        Log.d(TAG, "event " + category + " / " + action + " / " + label);
    }

    public void firebaseScreenTracker(String screenName, Context context) {
        Log.d(TAG, "screen " + screenName);
    }

    /** Forgets the session: a fresh state replaces this one (the socket stays as it is), and the lists' sort/refine choices. */
    public void ClearAllValues() {
        // The sort/refine store is a separate singleton, so it needs its own reset here; the fresh
        // AppState holds only field defaults.
        SortRefineDataStore.getInstance().resetSortRefineValue();
        AppState fresh = new AppState();
        // The socket is carried over before the new state is published, so no reader of the new
        // instance finds it without one.
        fresh.mSocket = mSocket;
        // Same lock as getInstance. The member store and the static screenname are untouched, so
        // getMemberMatriID and the other store-backed getters still answer after this.
        synchronized (AppState.class) {
            instance = fresh;
        }
    }
}
