/*
 * Holds several hundred public string values named as categories, actions, labels and screen
 * names, plus a set of mutable static fields and one reset method, all reached through the class
 * rather than through instances. Most members are literal-initialized static finals, which Java
 * treats as constant variables and copies into every class that reads them, so editing a literal
 * only reaches callers that are recompiled. Five categories are built during class initialization
 * by appending a string resource fetched through BmAppstate's context, so that context must be
 * available before this class is first initialized. The non-final fields are process-wide shared
 * state that any caller may overwrite, and clearGAVars resets only EVENT_CATEGORY, EVENT_ACTION
 * and EVENT_LABEL.
 */
package com.seldenor.common;

import com.seldenor.BmAppstate;
import com.seldenor.R;

/**
 * Every member is static, so values are shared across the whole process; the implicit public
 * no-argument constructor would create objects that carry no state of their own.
 */
public class GAVariables {

    /**
     * Because this is a constant variable, reading it compiles to the literal itself and does not
     * trigger class initialization, so it can be read even before BmAppstate has a context; the
     * same holds for every literal-initialized static final here, but not for the computed
     * categories, the array or the non-final fields.
     */
    public static final String ACTION_LATETIME = "LateTime";
    /**
     * Has exactly the same text as CATEGORY_VIEW_PROFILE_BOTTOM_BANNER below; the two names are
     * separate declarations, so a receiver comparing text cannot tell which one was used, and
     * changing one literal leaves the other as it was. The trailing hyphen keeps any appended text
     * apart, e.g. this value plus "Matches" gives "Part-Delv-Banner-Matches".
     */
    public static final String BAJAJCATEGORY = "Part-Delv-Banner-";
    public static final String BAJAJACTION = "BajajFinServ";
    public static final String CATEGORY_VIEW_PROFILE_BOTTOM_BANNER = "Part-Delv-Banner-";

    public static final String ACTION_CARD = "CardView";

    /**
     * Not final: any class can reassign it, and since there is one copy per process the new value
     * is seen by every later reader. It starts as an empty string and clearGAVars does not touch
     * it, so a value written once stays until overwritten or the process ends.
     */
    public static String EVENT_SIMILAR = "";

    /**
     * Category for the call-patching action below; ACTION_WEBRTC_VOIP further down and the two
     * VOIP_CALL_* values near the end of the class share the same naming.
     */
    public static final String CATEGORY_WEBRTC = "WebRTC";
    public static final String ACTION_WEBRTC_CALLPATCHING = "Call Patching";

    /**
     * Values are exact, case-sensitive text; String.equals treats "Mark As viewed" and "Mark As
     * Viewed" as different, so callers that compare or send these should reuse the constant rather
     * than retype the words.
     */
    public static final String MarkAsviewed = "Mark As viewed";

    public static final String CATEGORY_NRI= "NRI";
    public static final String ACTION_CALL_NOW = "Call Now";
    /**
     * Same text as ACTION_BLOCK; Ignore below has the same text as CATEGORY_IGNORE_PROFILE, while
     * SUBSCRIBE differs from CATEGORY_SUBSCRIBE ("Subscribe Button"), so these look-alike names
     * are not interchangeable by value.
     */
    public static final String BLOCK = "Block";
    public static final String Ignore = "Ignore";
    public static final String SUBSCRIBE = "Subscribe";
    public static final String ACTION_WEBRTC_VOIP = "VOIP";
    public static final String COMPLETE = "Complete";

    public static final String CATEGORY_VERNASETTINGS = "VernaSettings";
    public static final String LABEL_MDIR = "Auto Login" ;

    /**
     * EVENT_AGE further down follows the same single-word pattern as these two.
     */
    public static final String EVENT_HEIGHT = "Height";
    public static final String EVENT_LOCATION = "Location";

    public static final String CATEGORY_SEND_SMS = "Send SMS";
    public static final String ACTION_SAFEMATRIMONY = "SafeMatrimony";

    /**
     * Five constants hold exactly "Opened": this one, LABEL_PARENTCONTACTTAG_OPEN, ACTION_OPENED,
     * ACTION_CALLBARRED_OPEN and LABEL_OPENED. Any of them compares equal to the others, so code
     * branching on the value cannot recover which name produced it.
     */
    public static final String Opened = "Opened";

    /**
     * Differs from Scenario_Block_view near the end only in the case of the last word ("View"
     * against "view"); equals sees two values, equalsIgnoreCase sees one.
     */
    public static final String CATEGORY_Scenario_Block_View = "Scenario-Block-View";

    /**
     * LABEL_PARENTCONTACTTAG_CLICK below equals the nine "Clicked" constants, and
     * ACTION_PARENTCONTACTTAG has the same text as ACTION_CONTACT_LOCK, ACTION_VIEWPROFILE and
     * LABEL_VIEWPROFILE.
     */
    public static final String LABEL_PARENTCONTACTTAG_OPEN = "Opened";
    public static final String ACTION_PARENTCONTACTTAG = "View Profile";
    public static final String CATEGORY_PARENTCONTACTTAG = "ParentContTag";
    public static final String LABEL_PARENTCONTACTTAG_CLICK = "Clicked";
    public static final String LABEL_PARENTCONTACTNUMBER = "Saved";
    public static final String ACTION_PARENTCONTACTNUMBER = "ParentContactNumber";
    public static final String ACTION_DONOTCALL = "Do Not Call";

    /**
     * Not a constant variable: it is computed once, during class initialization, by reading
     * R.string.app_name through BmAppstate's current context and appending it, so a resource value
     * of "X" yields "IntAcceptPopup-X". If getInstance() or getContext() yields null at that
     * moment, the NullPointerException aborts initialization with ExceptionInInitializerError, and
     * later uses of the class fail with NoClassDefFoundError. The text is then fixed for the life
     * of the process, so a later configuration change that alters the resource is not reflected.
     */
    public static final String CATEGORY_INTERESTACCEPTPOPUP = "IntAcceptPopup-" + BmAppstate.getInstance().getContext().getString(R.string.app_name);
    /**
     * Related by name to LABEL_CITY_SUGGEST_SELECTED ("Selected") and ACTION_CITY_SUGGEST_STRIP
     * further down.
     */
    public static final String CATEGORY_CITY_SEARCH_SUGGEST = "City Search Suggest";

    public static final String ACTION_CALLMEALWAYS = "Call Me Always";

    public static final String ACTION_ONLINEMEMBER = "Chat Online Member";


    /**
     * Three spellings of this idea exist as separate values: "Doorstep_collection" here, "Doorstep
     * Collection" in CATEGORY_DOORSTEP_COLLECTION and "DoorstepCollection" in
     * DOORSTEP_COLLECTION_SCREEN; none of them equals another, so code must use the one that
     * matches what it compares against.
     */
    public static final String Doorstep_collection_SCREEN = "Doorstep_collection";

    public static final String ACTION_LEFTMENUAVATAR = "Left Menu Avatar";

    /**
     * Four constants hold exactly "Upgrade Now": this one, CATEGORY_UPGRADENOW,
     * CATEGORY_HOROSCOPEFREE and CATEGORY_UPGRADE_NOW.
     */
    public static final String CATEGORY_UPGRADENOW_LOCK = "Upgrade Now";

    /**
     * Three labels that differ only in the final digit; nothing here maps a number to them, so a
     * caller holding variant 2 must pick LABEL_UPGRADE2 itself.
     */
    public static final String LABEL_UPGRADE1 = "Variant1";
    public static final String LABEL_UPGRADE2 = "Variant2";
    public static final String LABEL_UPGRADE3 = "Variant3";

    /**
     * Same text as ACTION_CBSPROMO.
     */
    public static final String ACTION_POPUP = "Popup";
    /**
     * The text of these three does not follow their names (CATEGORY_PAYMENTBANNER holds
     * "MatchesAPI_Banner", CATEGORY_VISIBLEACCEPTANCE holds "PaymentBanner-API"); whatever is
     * compared or sent is the text, so trace uses by value rather than by name.
     */
    public static final String CATEGORY_PAYMENTBANNER = "MatchesAPI_Banner";
    public static final String CATEGORY_VISIBLEACCEPTANCE = "PaymentBanner-API";
    public static final String CATEGORY_PAYMENTEIPROMO = "PaymentPromoView";

    /**
     * LABEL_SENDMAIL_LOCK below is this value followed by "-Clicked" ("Sendmaillock" then
     * "Sendmaillock-Clicked"), but both are written as separate literals, so renaming this one
     * does not carry over to the label.
     */
    public static final String ACTION_SENDMAILUNLOCK = "Sendmaillock";
    public static final String ACTION_CONTACT_LOCK = "View Profile";

    public static final String LABEL_NOTIFYME_ONLINE_CLICKED = "NotifyMeOnline-Clicked";
    public static final String LABEL_SENDMAIL_LOCK = "Sendmaillock-Clicked";

    /**
     * Nine constants hold exactly "Clicked": this one, LABEL_PARENTCONTACTTAG_CLICK,
     * LABEL_MEMBERSHIPDASHBOARD, LABEL_INTERESTACCEPTPROMO, PROFILE_COMPLETE_CLICKED_LABEL,
     * LABEL_CHATCLICKED, LABEL_CLICKED, LABEL_LATER and PAYMENTSUCCESS_LABEL_CLICK.
     */
    public static final String Clicked = "Clicked";
    public static final String CATEGORY_VIEW_PHONENO = "ViewPhoneNo";

    /**
     * The slash is part of the text, not a separator that anything here splits on; the pending
     * variant below keeps the same "/Listview" ending.
     */
    public static final String ACTION_PAYMENTEIPROMO = "EIAcceptPromo/Listview";
    public static final String ACTION_PAYMENTEIPROMO_PENDING = "EIPendingPromo/Listview";

    /**
     * Computed at class initialization like CATEGORY_INTERESTACCEPTPOPUP, but from
     * R.string.title_caps: a resource value of "Y" gives "ProfilePrivacy-Y". Static fields are
     * initialized in source order, and a failure in any of these lookups fails initialization of
     * the whole class, constants-only readers aside.
     */
    public static final String CATEGORY_BLOCKUNBLOCK = "ProfilePrivacy-" + BmAppstate.getInstance().getContext().getString(R.string.title_caps);
    public static final String ACTION_BLOCK = "Block";
    public static final String ACTION_UNBLOCK = "Unblock";

    /**
     * Third of the five resource-based categories; it reads the same R.string.title_caps as
     * CATEGORY_BLOCKUNBLOCK, so both carry the same suffix, e.g. "PremiumServicePromo-Y" and
     * "ProfilePrivacy-Y".
     */
    public static final String CATEGORY_ELITEASSISTEDPROMO = "PremiumServicePromo-" + BmAppstate.getInstance().getContext().getString(R.string.title_caps);
    public static final String ACTION_ASSISTEDPROMO = "Assisted";
    public static final String ACTION_ELITEPROMO = "Elite";

    public static final String LABEL_shortlisted = "Shortlisted";
    public static final String LABEL_unshortlisted = "UnShortlisted";

    public static final String CATEGORY_EI = "EI";
    public static final String ACTION_EIACCEPT_INTERPAGE = "EIAcceptedInter";

    public static final String ACTION_PAID_PROMO = "Paid Promo Dialog";

    public static final String LABEL_REQUEST_CALLBACK = "Request Call Back";

    public static final String CATEGORY_PAYMENT = "PaymentPackage";

    public static final String CATEGORY_MEMBERSHIP_PACKAGE = "MembershipPackage";

    public static final String CATEGORY_UPGRADENOW = "Upgrade Now";
    public static final String CATEGORY_ADDONSPACKAGE = "Addons-Packages";

    public static final String CATEGORY_PENDING_HIGHLIGHTER = "PendingHighlighter";


    public static final String ACTION_ADDFACE = "Left Menu - Add a face to your Profile";
    public static final String FILTER = "Filter";
    /**
     * Same text as EVENT_UPDATEFILTER further down; the seven LABEL_*_FILTER values near the end
     * each end in "-UpdateFilter", e.g. LABEL_AGE_FILTER is "Age-UpdateFilter".
     */
    public static final String LABEL_UPDATE_FILTER = "UpdateFilter";
    public static final String LABEL_ICON = "Icon";
    public static final String LABEL_TAPHERE = "TapHere";

    public static final String LABEL_MEMBERSHIPDASHBOARD = "Clicked";

    public static final String LABEL_RECEIVECALLS_HIDEPHONENO_OTHERDEVICES = "ReceiveCalls-HideMyPhoneNo-OthersDevice-Selected";

    public static final String ACTION_ONLYMEMBER = "Onlymember";

    /**
     * The only fields clearGAVars resets. There is one copy of each per process and no
     * synchronization, so a caller that sets all three and then reads them back can see values
     * written by another caller in between, and without volatile a write on one thread is not
     * guaranteed to be visible on another.
     */
    public static String EVENT_CATEGORY = "";
    public static String EVENT_ACTION = "";
    public static String EVENT_LABEL = "";

    public static final String ContextInApp = "ContextInApp";
    public static final String RegAddphoto= "RegAddphoto";
    public static final String RegProfileComp = "RegProfileComp";

    /**
     * Label_accept and Label_decline below hold the same text as DASH_AWAITING_LABEL_REQ_ACCEPT
     * and DASH_AWAITING_LABEL_REQ_DECLINE.
     */
    public static final String Label_Served = "Served";
    public static final String EVENT_ACCEPTINTEREST = "Accept Interest";
    public static final String Label_accept = "Accept";
    public static final String Label_decline = "Decline";

    /**
     * Grouped by name with CATEGORY_CBSPROMO ("CommMatri") and LABEL_CBSPROMO ("Activate
     * Now-Submit") further down; its text is the same as ACTION_POPUP.
     */
    public static final String ACTION_CBSPROMO = "Popup";
    public static final String LABEL_CLICK = "Click";

    public static final String ACTION_SAVE_SEND = "Save and Send";
    public static final String CATEGORY_CALL_NOW_BUTTON = "Call Now Button";

    /**
     * Same text as ACTION_ASSISTEDPROMO, though declared under a label name.
     */
    public static final String LABEL_Assisted_Promo = "Assisted";
    public static final String Gallery = "Gallery";
    public static final String MatrimonyDirectory = "MatrimonyDirectory";
    public static final String MatrimonyBazaar = "MatrimonyBazaar";
    public static final String MatrimonyMandaps = "MatrimonyMandaps";
    public static final String MatrimonyPhotography = "MatrimonyPhotography";
    public static final String GenerateHoroscope = "GenerateHoroscope";
    public static final String ModifyHoroscope = "ModifyHoroscope";
    public static final String ViewHoroscope = "ViewHoroscope";
    public static final String EditContactInfo = "EditContactInfo";
    public static final String Forgot_Pwd = "Forgot Pwd";
    public static final String LoginViaOTP = "LoginViaOTP";
    public static final String Resend_OTP = "Resend OTP";
    public static final String AddphotoInter = "AddphotoInter";
    public static final String AddHoroscope = "AddHoroscope";

    /**
     * These three values are all lower case, unlike most text here; a case-sensitive comparison
     * against a capitalised form fails.
     */
    public static final String reportabuse = "reportabuse";
    public static final String identifyfraudsters = "identifyfraudsters";
    public static final String privacypolicy = "privacypolicy";

    public static final String CATEGORY_ERRORCODES = "ERRORCODE";
    public static final String CATEGORY_REMOTE_CONFIG = "RemoteConfig";
    /**
     * Pairs with ACTION_CONFIG_FAILURE ("FAILURE") further down; both are upper case while the
     * category and label beside them are mixed case.
     */
    public static final String ACTION_CONFIG_SUCCESS = "SUCCESS";
    public static final String LABEL_REMOTE_CONFIG = "Received";


    /**
     * Same text as DASH_AWAITING_CATEGORY_REQ_HOROSCOPE. The three reference categories after it
     * are not final: they start with the shown text but can be reassigned at runtime, and because
     * they are not constant variables each read fetches the current field value, which also
     * triggers class initialization and its resource lookups.
     */
    public static final String CATEGORY_HORO_REQUEST = "Horoscope Request";
    public static String CATEGORY_REQUEST_REFERENCE = "Request Reference";
    public static String CATEGORY_ADD_REFERENCE = "Add Reference";
    public static String CATEGORY_VIEW_REFERENCE = "View Reference";

    /**
     * Upper-case text; ACTION_PROFILE_COMPLETE holds "Profile Complete", which equals does not
     * match against this.
     */
    public static final String ACTION_VIEW_PROFILECOMPLETE = "PROFILE COMPLETE";

    /**
     * Related spellings are kept as distinct values: ACTION_ASTROMATCH "Astro Match",
     * LABEL_astro_match "Astro match" and SCREEN_ASTRO_MATCHEDIT "AstroMatch_Edit".
     */
    public static final String SCREEN_ASTRO_MATCH = "AstroMatch";
    /**
     * Fourth resource-based category, built from R.string.title_caps at class initialization like
     * CATEGORY_BLOCKUNBLOCK; a value of "Y" gives "RM-Contact-APP-Y".
     */
    public static final String CATEGORY_RMPOPUP = "RM-Contact-APP-" + BmAppstate.getInstance().getContext().getString(R.string.title_caps);
    public static final String CATEGORY_LOGOUT = "Logout";


    public static final String Category_Aadhar_Add = "Aadhar-Add";

    public static final String SCREENNAME_ASSISTED = "AssistedService";
    public static final String LABEL_ASSISTED = "Assisted-IamInterested";
    public static final String LABEL_BACHELOR_CHECKED = "BachelorDegChecked";
    public static final String LABEL_MASTER_CHECKED = "MastersDegChecked";
    /**
     * The angle brackets and comma are literal characters in the text, not a format placeholder;
     * nothing here substitutes values into it.
     */
    public static final String LABEL_STAR_CHECKED = "Star<4,5>-Checked";
    public static final String LABEL_EDUCATION_CHECKED = "EducationChecked";
    public static final String SCREENNAME_ELITE = "EliteService";
    public static final String LABEL_ELITE = "Elite-Getintouch";
    public static final String LABEL_Relevance = "Relevance";

    public static final String CATEGORY_VERSIONUPDATE = "VersionUpdate";

    /**
     * Same text as CATEGORY_PAYMENT_PROMO_POPUP further down.
     */
    public static final String CATEGORY_Payment_Promo__Popup_BM = "Payment-Promo_Popup_BM";
    public static final String ACTION_MEMBERSHIPDASHBOARD = "Renew";
    public static final String CATEGORY_ViewProfileScreen_Eng_BM = "ViewProfileScreen-Eng-BM";

    public static final String EVENT_INAPP = "InApp-Notification";

    public static final String MDIR_CATEGORY = "MDIR CATEGORY";
    public static final String MD_ACTION = "Mailer ACTION";
    public static final String IR_ACTION = "Referrer ACTION";
    public static final String MAILER = "Mailers";
    public static final String LABEL_VISIBLEACCEPTANCECLOSE = "New-AcceptPopup-Close";

    /**
     * Both values end in a hyphen, so text appended after them stays separated, e.g. "ContactRM-"
     * plus "Call" gives "ContactRM-Call"; LABEL_View_More ("View More-") near the end has the same
     * shape.
     */
    public static final String ACTION_EIPOPUP_AFTER_SENT = "EIPopup-AfterRequestSent-";
    public static final String CATEGORY_CONTACTRM = "ContactRM-";
    public static final String ACTION_UPDATE_BASIC_PREF = "Update Basic Preference";
    public static final String ACTION_UPDATE_RELIGIOUS_PREF = "Update Religious Preference";
    public static final String ACTION_UPDATE_LOCATION_PREF = "Update Location Preference";
    public static final String ACTION_UPDATE_PROFESSIONAL_PREF = "Update Professional Preference";

    public static final String CATEGORY_SURVEY = "InApp-Survey";
    public static final String LABEL_SURVEY_SERVED = "Survey Served";
    public static final String LABEL_SURVEY_START = "Start";
    public static final String LABEL_SURVEY_BACK = "Back";


    public static final String LABEL_HIDEPHONENO = "HidePhoneNo-Checked";
    public static final String LABEL_USE_DEFAULT = "UseDefaultMessage-Checked";
    public static final String LABEL_CONTACTFREE_CLICK = "ContactFree-Click";
    public static final String CATEGORY_EQUALITY_SURVEY = "Equality Survey";
    /**
     * Differs from LABEL_REQUEST_CALLBACK ("Request Call Back"); the two are not equal under
     * equals or equalsIgnoreCase.
     */
    public static final String LABEL_REQUEST_CALLBACK_CLICK = "Request-Callback";
    public static final String LABEL_CALLNOW_CLICK = "CallNow-Click";
    public static final String CATEGORY_PROFILE_ANALYZER = "Profile-Analyzer";

    public static final String CATEGORY_PCS_ADDINFO_TO_VIEWINFO = "PCS-AddInfoToViewInfo";
    /**
     * Six of the ACTION_UPDATE_* values in this block have the same text as the
     * ADDPROFILE_*_CATEGORY constants further down, e.g. "Update Basic Details" here and in
     * ADDPROFILE_BASIC_CATEGORY, and likewise for family, religious, professional, about-family
     * and hobbies.
     */
    public static final String ACTION_UPDATE_BASIC_DETAILS = "Update Basic Details";
    public static final String ACTION_UPDATE_LOCATION_INFO = "Update Location";
    public static final String ACTION_UPDATE_DESCRIPTION = "Update Description";
    public static final String ACTION_UPDATE_RELIGIOUS_INFO = "Update Religious Info";
    public static final String ACTION_UPDATE_FAMILY_INFO = "Update Family Info";
    public static final String ACTION_UPDATE_PROFESSIONAL_INFO = "Update Professional Info";
    public static final String ACTION_UPDATE_ABOUT_MY_FAMILY_INFO = "Update About My Family Info";
    public static final String ACTION_UPDATE_HOBBIES_INFO = "Update Hobbies Info";
    public static final String ACTION_ADD_MY_HORO = "Add My Horoscope";
    public static final String ACTION_UPLOAD_HOROSCOPE = "Upload Horoscope";
    public static final String ACTION_VIEW_MY_PHOTO_GALLERY = "View My Photo Gallery";
    /**
     * Not final, unlike every neighbour in this block, so it holds its starting text but can be
     * reassigned at runtime, after which every reader sees the new value.
     */
    public static String ACTION_VIEW_MY_PHONE = "View My Phone No.";
    public static final String ACTION_UPDATE_LOOKING_FOR = "Update Looking For";
    /**
     * Action and category hold the same text, so an event using both carries "ViewMemberProfile"
     * twice.
     */
    public static final String ACTION_VIEW_MEMBER_PROFILE = "ViewMemberProfile";
    public static final String CATEGORY_VIEW_MEMBER_PROFILE = "ViewMemberProfile";
    public static final String CATEGORY_VIEW_MEMBER_PHOTO = "ViewMemberPhoto";

    public static final String CATEGORY_REFINE = "SortRefine";
    public static final String Submit= "Submit";
    public static final String Skip="Skip";
    /**
     * Four constants hold exactly "Click": LABEL_CLICK, this one, LABEL_RATEUS_CLICKED and
     * LABEL_UPGRADE_UNLOCK. Submit above equals LABEL_SUBMIT, and Skip equals ACTION_SKIP and
     * LABEL_Skip.
     */
    public static final String LABEL_HOROSCOPE = "Click";

    public static final String EISuggestion = "EISuggestion";
    public static final String  CATEGORY_EIsuggestionMatches= "EIsuggestionMatches";
    public static final String Category_EditPreference = "EditPreference";
    public static final String DELETE_SEARCH = "Delete Search";
    public static final String CATEGORY_REQUEST_PHOTO_ACCESS = "Request Photo Access";
    public static final String CATEGORY_REQUEST_PHOTO_ACCEPT = "Request Photo Accept";
    public static final String DEMO_SCREEN = "QuickTour";
    public static final String AboutMe_NeedHelp ="AboutMeNeedHelp";

    public static final String CATEGORY_CHAT_NOW = "Chat Now";
    public static final String CATEGORY_SHORTLIST_PROFILE = "Shortlist Profile";
    public static final String CATEGORY_IGNORE_PROFILE = "Ignore";
    public static final String CATEGORY_REQUEST_PHOTO = "Request Photo";
    public static final String CATEGORY_REQUEST_PHOTO_DECLINE = "Request Photo Decline";
    public static final String CATEGORY_SHARE_FB = "Share in Google Plus";
    public static final String CATEGORY_SHARE_GP = "Share in Facebook";
    public static final String CATEGORY_SHARE_TW = "Share in Twitter";

    public static final String CATEGORY_HOROSCOPE = "Horoscope";

    public static final String CATEGORY_EDIT_PROFILE = "Edit profile";
    public static final String ACTION_GO_TO_MATCHING_PROFILES = "Go To Matching Profiles";

    public static final String ACTION_SHORTLIST2EI = "Cards-ShortlistToEI";

    public static final String CATEGORY_CONTACT_LOCK = "ContactDetails";
    public static final String LABEL_CONTACT_LOCK = "ContactNumberlock-Clicked";

    public static final String CATEGORY_FACEBOOK_LOGIN_BUTTON = "Login With Facebook Button Click";
    public static final String CATEGORY_FACEBOOK_LOGIN_SUCCESS = "Login With Facebook Completed";

    public static final String CATEGORY_SEND_CHAT = "Send Chat";

    /**
     * Same text as ACTION_VP_REMINDER; SCREEN_VIEW_PROFILE and ACTION_VENUE hold "ViewProfile"
     * with a capital P, which does not equal this.
     */
    public static final String Viewprofile = "Viewprofile";

    public static final String ACTION_ASTROMATCH = "Astro Match";



    public static final String ViewPhoto = "ViewPhoto";

    public static final String ACTION_DAILYREC= "DailyRec";
    /**
     * The two variants below are this value followed by a duration suffix: "DailyRecAll" then
     * "DailyRecAll-3Months" and "DailyRecAll-6Months". Each is its own literal, so editing the
     * base does not update them.
     */
    public static final String D6_PAYMENT_ACTION= "DailyRecAll";
    public static final String D6_PAYMENT_ACTION_3= "DailyRecAll-3Months";
    public static final String D6_PAYMENT_ACTION_6= "DailyRecAll-6Months";

    public static final String LABEL_TUM_ADVANTAGE_PAY= "TUM-Adv-PayNow";
    public static final String LABEL_TUM_REGULAR_PAY= "TUM-Regular-PayNow";

    public static final String CATEGORY_PAYMENT_MODE = "Payment Mode";

    public static final String  Scroll_Bar = "Scroll Bar";

    public static final String Category_EmptySectionInfo = "EmptySectionInfo";

    public static final String ACTION_Instant_Failure_Popup = "Instant-Failure-Popup";

    public static final String Category_StrictFilters = "StrictFilters";
    public static final String ACTION_DEFAULT_DRAFT="DefaultDraft";

    public static final String ACTION_ANYONE = "Anyone";
    public static final String ACTION_ANY = "Any";

    public static final String CATEGORY_REDEEM = "RedeemCount";
    public static final String LABEL_HIT = "Hit";

    public static final String CATEGORY_MAILBOX_FILTERS = "Mailbox-Filters";

    /**
     * LABEL_CONTACT_LOCK above is this value followed by "-Clicked", written out as a separate
     * literal.
     */
    public static final String ACTION_CONTACTUNLOCK = "ContactNumberlock";
    public static final String LABEL_UNLOCK = "Unlock-upgradeClicked";

    /**
     * The 10 is literal text inside the value; no threshold is checked in this class, so whatever
     * chooses between the two decides where the boundary lies.
     */
    public static final String Action_Morethan="MoreThanPending-10";
    public static final String Action_Lessthan="LessThanPending-10";
    /**
     * Related forms of the same idea are separate values: ACTION_FORGOT_PASSWORD "Forgot Password"
     * (equal to CATEGORY_FORGOT_PASSWORD), Forgot_Pwd "Forgot Pwd", ACTION_LOGIN_FORGOT_PASSWORD
     * and CATEGORY_FORGOT_PASSWORD_ENG.
     */
    public static final String ACTION_FORGOT_YOUR_PASSWORD_TRYAGAIN ="ForgotYourPassword-TryAgain";
    public static final String ACTION_FORGOT_YOUR_PASSWORD ="ForgotYourPassword";

    public static final String CATEGORY_FEEDBACK_SUBMIT = "Submit Feedback";
    public static final String FeedbackFormEng ="FeedbackForm-Eng";

    public static final String ACTION_SEND_DIRECT = "Send-Direct";
    /**
     * Same text as LABEL_UNDO.
     */
    public static final String ACTION_SEND_DIRECT_UNDO = "Undo";

    /**
     * Three constants hold exactly "Edit": this one, LABEL_CONFIRM_EDIT and LABEL_EDIT;
     * LABEL_SUBMIT below equals Submit.
     */
    public static final String ACTION_EDIT = "Edit";
    public static final String ACTION_SAVE = "Save";
    public static final String LABEL_UPDATE = "Update";
    public static final String LABEL_CONFIRM_EDIT = "Edit";
    public static final String LABEL_SUBMIT = "Submit";
    public static final String LABEL_CANCEL = "Cancel";


    public static  final  String EVENT_AGE = "Age";
    public static final String ACTION_VIEWPACKAGES = "View Packages";

    public static final String ACTION_RESET_PASSWORD = "ResetPassword";
    public static final String ACTION_ENTER_PIN = "EnterPin";
    /**
     * Same text as LABEL_Resend_PIN; Resend_OTP holds the OTP variant.
     */
    public static final String LABEL_RESEND_PIN = "Resend PIN";

    public static final String CATEGORY_XIAOMI_AUTO_START_ENABLE = "Mobile-Permission";

    public static final String ACTION_DOWNLOAD = "Download";

    public static final String ACTION_PHONEICON ="Phone Icon";

    /**
     * Mutable, starts empty and is not reset by clearGAVars.
     */
    public static String DISCOVER_PROMO_8th = "";

    public static final String CATEGORY_CBSPROMO = "CommMatri";
    public static final String LABEL_CBSPROMO = "Activate Now-Submit";

    public static final String ACTION_ASSISTED = "AssistedMatrimony";
    public static final String ACTION_ELITE = "EliteMatrimony";

    /**
     * Fifth and last resource-based category; here the R.string.app_name text comes first and the
     * suffix follows, so a value of "X" gives "X-Services-APP", whereas
     * CATEGORY_INTERESTACCEPTPOPUP puts the same resource at the end.
     */
    public static final String CATEGORY_SERVICES = BmAppstate.getInstance().getContext().getString(R.string.app_name) + "-Services-APP";
    public static final String LABEL_ACTION1 = "Action 1";
    public static final String LABEL_ACTION2 = "Action 2";


    /**
     * The text is CATEGORY_ADVANCED_SETTINGS, a slash and CATEGORY_CONTACT_FILTER
     * ("AdvancedSettings" + "/" + "ContactFilter"), but written as one literal, so changing either
     * category does not change this screen name.
     */
    public static final String SCREENVIEW_CONTACT_FILTER = "AdvancedSettings/ContactFilter";

    public static final String CATEGORY_BOTTOM_UPGRADE = "Menu Bottom";

    public static final String LABEL_SUCCESS = "GoPremium-Click";

    public static final String LABEL_INTERESTACCEPTPROMO = "Clicked";
    public static final String LABEL_CONFIRM = "Confirm";

    /**
     * The names differ by one letter, yet the values are unrelated: "Send Mail" here and "new"
     * below.
     */
    public static final String LABEL_SNDMAIL = "Send Mail";
    public static final String LABEL_SENDMAIL = "new";

    /**
     * Five action values naming permission groups and five label values naming responses follow;
     * all ten are fully upper case, so a case-sensitive comparison with "Allow" or "Deny" fails.
     */
    public static final String ACTION_SMS_PERMSSION = "SMS";
    public static final String ACTION_STORAGE_PERMSSION = "STORAGE";
    public static final String ACTION_CAMERA_PERMSSION = "CAMERA";
    public static final String ACTION_PHONE_PERMSSION = "PHONE";
    public static final String ACTION_LOCATION_PERMSSION = "LOCATION";

    public static final String LABEL_ALLOW_PERMSSION = "ALLOW";
    public static final String LABEL_DENY_PERMSSION = "DENY";
    public static final String LABEL_CONTINUE_PERMSSION = "CONTINUE";
    public static final String LABEL_SETTINGS_PERMSSION = "SETTINGS";
    public static final String LABEL_NOTNOW_PERMSSION = "NOTNOW";

    public static final String LABEL_CITY_SUGGEST_SELECTED = "Selected";

    public static final String CATEGORY_ADVANCED_SETTINGS = "AdvancedSettings";
    public static final String ACTION_ADVANCED_SETTINGS = "SentInterstConfirm";

    public static final String LABEL_Apply = "Apply";
    public static final String ACTION_OPENED = "Opened";
    /**
     * Same text as Doorstep_collection_SCREEN only after replacing its underscore with a space;
     * the two never compare equal.
     */
    public static final String CATEGORY_DOORSTEP_COLLECTION = "Doorstep Collection";

    public static final String CATEGORY_EDITPHONENUMBER = "EditPhoneNumber";

    public static final String CM = "CM";


    public static final String SM = "SM";

    /**
     * Contains a space; ACTION_VPBOTTOM holds "VPBottom" without one, and VPBottomPostEI further
     * down starts with a space.
     */
    public static final String VPBottom = "VP Bottom";



    public static final String MAV = "MAV";

    public static final String VSP = "VSP";


    /**
     * Both this and CATEGORY_PM hold "PM", so the two names are interchangeable by value.
     */
    public static final String CATEGORY_SENDMAIL = "PM";
    public static final String CATEGORY_PM = "PM";
    public static final String CATEGORY_PM_REMINDER = "PM Reminder";
    public static final String LABEL_AWAITINGREPLY = "Inbox-Sent-ReplyAwait";
    public static final String LABEL_PAIDMEM= "AllPaidMem-Checked";
    public static final String LABEL_PAIDMEMCONTACT= "PaidMemICont-Respd-Checked";
    public static final String LABEL_PAIDMEMCOM= "PaidMemMyCmty-Checked";

    public static final String SUCCESSSTORY = "SuccessStory";
    public static final String LABEL_PMODE_CONFIRM_DOORSTEP = "PMode-Confirm-Doorstep";

    /**
     * The matching dashboard screen values are "Dashboard " plus these, e.g. "DiscoverMatchesStar"
     * becomes DASH_BOARD_DISCOVER_STAR_SCREEN "Dashboard DiscoverMatchesStar"; each is written as
     * a separate literal.
     */
    public static final String CATEGORY_PREFERRED_CITY = "DiscoverMatchesCity";
    public static final String CATEGORY_PREFERRED_STAR = "DiscoverMatchesStar";
    public static final String CATEGORY_PREFERRED_EDUCATION = "DiscoverMatchesEducation";
    public static final String CATEGORY_PREFERRED_PROFESSION = "DiscoverMatchesProfession";
    public static final String ACTION_HOROSCOPE_MATCH = "Horoscope Match";

    public static final String ACTION_MUTUAL_MATCH = "Mutual Match";

    public static final String NEW_MATCHING_PROFILES_SCREEN = "NewMatches";
    public static final String WHO_SHORTLISTED_ME_SCREEN = "ShortlistedMe";
    public static final String RECENTLY_VIEW_SCREEN= "RecentlyViewed";
    public static final String SHORTLISTED_PROFILES_SCREEN= "Shortlisted";
    public static final String WHO_VIEWED_MY_PROFILES_SCREEN = "ViewedMyProfile";
    public static final String LABEL_MATCHES = "Matches-Clicked";
    public static final String LABEL_CLOSED = "Closed";
    /**
     * Eleven Grid/List pairs follow, each a screen name plus "-Grid" or "-List", e.g.
     * MyMatches_SCREEN "MyMatches" gives "MyMatches-Grid" and "MyMatches-List". The base names are
     * typed again inside each literal, so a change to a screen value must be repeated in its pair;
     * PremiumMembers_* use "PremiumMembers" while PREMIUM_MATCHES_SCREEN is "Premium Members".
     */
    public static final String ViewedByMe_Grid = "ViewedByMe-Grid";
    public static final String ViewedByMe_List = "ViewedByMe-List";
    public static final String MyMatches_Grid= "MyMatches-Grid";
    public static final String MyMatches_List= "MyMatches-List";
    public static final String MyMatches_SCREEN= "MyMatches";
    public static final String MutualMatches_Grid = "MutualMatches-Grid";
    public static final String MutualMatches_List = "MutualMatches-List";
    public static final String PremiumMembers_Grid= "PremiumMembers-Grid";
    public static final String PremiumMembers_List= "PremiumMembers-List";
    public static final String NewMatches_Grid= "NewMatches-Grid";
    public static final String NewMatches_List= "NewMatches-List";
    public static final String Nearyou_Grid= "Nearyou-Grid";
    public static final String Nearyou_List= "Nearyou-List";
    public static final String Matches_Grid= "Matches-Grid";
    public static final String Matches_List= "Matches-List";
    public static final String ShortlistedMe_Grid = "ShortlistedMe-Grid";
    public static final String ShortlistedMe_List = "ShortlistedMe-List";
    public static final String RecentlyViewed_Grid= "RecentlyViewed-Grid";
    public static final String RecentlyViewed_List= "RecentlyViewed-List";
    public static final String Shortlisted_Grid = "Shortlisted-Grid";
    public static final String Shortlisted_List= "Shortlisted-List";
    public static final String ViewedMyProfile_Grid = "ViewedMyProfile-Grid";
    public static final String ViewedMyProfile_List= "ViewedMyProfile-List";
    /**
     * These two use an underscore before Grid and List, unlike the hyphenated pairs above, so
     * "New_Grid" does not equal "NewMatches-Grid" or any hyphen form.
     */
    public static final String LABEL_NEW_GRID = "New_Grid";
    public static final String LABEL_NEW_LIST = "New_List";
    public static final String SCREENVIEW_MutualMatches = "MutualMatches";
    public static final String SCREENVIEW_MutualMatches_Block = "MutualMatches-Block";

    /**
     * The value starts with a space, so it equals only text carrying that same leading space; a
     * trimmed comparison would not match it.
     */
    public static final String VPBottomPostEI = " VPBottom/PostEI";
    public static final String LABEL_LEFTPANEL = "LeftPanel-Clicked";
    public static final String CATEGORY_MAKE_MAIN_PHOTO = "Make As Main Photo";
    /**
     * The suffixes differ in case ("GRID" upper, "List" mixed), so these are not built from one
     * pattern.
     */
    public static final String CATEGORY_VIEW_TYPE_GRID = "View Type - GRID";
    public static final String CATEGORY_VIEW_TYPE_LIST = "View Type - List";
    public static final String SCREEN_SHAREDPROFILE = "SharedProfileView";

    public static final String CATEGORY_UPSELL_PROMO_PACKAGE = "Upsell-Promo-Pacakge";

    public static final String SCREEN_THREADEDVIEW = "ThreadedView";

    /**
     * Counts written as words; LABEL_ONE, LABEL_THREE and LABEL_FOUR appear further down. No
     * mapping from an int to these exists here, so a count of 2 must be turned into LABEL_TWO by
     * the caller.
     */
    public static final String LABEL_TWO = "Two";
    public static final String LABEL_FIVE = "Five";

    /**
     * The value ends with a space that is part of the text; a trimmed string will not equal it.
     */
    public static final String LABEL_Free_Doorstep_Collection = "Free Doorstep Collection ";

    public static final String REWARDS_SCREEN_TRACK = "matrimonyrewards";
    public static final String REWARDS_HAMBURGER = "hamburger-MatrimonyRewards";
    public static final String REWARDS_REWARDSCOUPON = "MatrimonyRewardsCoupon";
    public static final String REWARDS_INTERMEDIATE = "rewardintermediate";
    public static final String REWARDS_INTERMEDIATE_CONTINUE_MATCH = "continuematches";
    public static final String REWARDS_INTERMEDIATE_GETMYPOINTS = "getmyrewardpoints-click";
    public static final String REWARDS_GETDEAL_CLICK = "GetThisDeal-Click";
    public static final String REWARDS_COUPON_CLICK = "Coupon-Click";
    public static final String REWARDS_PUSH_NOTIFY  = "Type-Matrimonyrewards";
    /**
     * Several rewards values share the "PhotoPack-" prefix followed by a tier or kind, e.g.
     * "PhotoPack-Gold" and "PhotoPack-PlatinumPlus"; a startsWith("PhotoPack-") test selects
     * exactly those constants.
     */
    public static final String REWARDS_PHOTO_GOLD = "PhotoPack-Gold";
    public static final String REWARDS_PAYNOW = "PayNow";
    public static final String REWARDS_PHOTO_PLATINUM = "PhotoPack-Platinum";
    public static final String REWARDS_PHOTO_GOLDPLUS = "PhotoPack-GoldPlus";
    public static final String REWARDS_PHOTO_PLATINUMPLUS = "PhotoPack-PlatinumPlus";

    public static final String REWARDS_SINGLE_SESSION = "PhotoPack-SingleSession";
    public static final String REWARDS_VIDEO_ONLY = "PhotoPack-VideoOnly";
    public static final String REWARDS_PHOTO_ONLY = "PhotoPack-PhotoOnly";
    public static final String REWARDS_PROFILE_HIGHLIGHT = "ProfileHighlighter";
    public static final String REWARDS_PHOTO_SINGLE = "PhotoPack-SingleEvent";
    public static final String REWARDS_SOURCE = "MatrimonyRewardSource";
    public static final String REWARDS_UPSELL = "Upsell";
    public static final String REWARDS_PHOTO_PROFILEPIC = "PhotoPack-ProfilePic";
    public static final String REWARDS_WEDDING_ASSIST = "CustomWeddingAssist";


    public static final String DASHBOARD_ASSISTED_BANNER = "AssistBan";

    /**
     * Each value is "Dashboard/" followed by a lower-case segment, unlike DASH_BOARD_SCREEN
     * "Dashboard", which carries no slash.
     */
    public static final String DASHBOARD_ASSISTED_MATRIMONY = "Dashboard/Assistedmatrimony";
    public static final String DASHBOARD_ELITE_MATRIMONY = "Dashboard/Elitematrimony";
    public static final String DASHBOARD_MATRIMONY_BAZAAR = "Dashboard/matrimonybazaar";
    public static final String DASHBOARD_MATRIMONY_MANDAPS = "Dashboard/matrimonymandaps";
    public static final String DASHBOARD_MATRIMONY_PHOTOGRAPHY = "Dashboard/matrimonyphotography";

    public static final String Cards = "Cards";
    public static final String EIReceived = "EIReceived";
    public static final String SuggestedMatches = "SuggestedMatches";
    public static final String EIPMpendingInter = "EIPMpendingInter";
    public static final String ShortlistInter = "ShortlistInter";

    public static final String PST_AFTER_SHT_EI = "PST-After-SHT-EI";
    public static final String Intermediate_Pending = "Intermediate Pending";
    public static final String ACTION_GENERATE_ASTRO = "GenerateAstroMatch";


    public static final String ACTION_INBOX = "Inbox";

    public static final String CardPendingInterest = "Card-PendingInterest";


    public static final String New_BStrip = "New_BStrip";

    public static final String SCREEN_OWN_PROFILE = "OwnProfile";

    public static final String Network_Status = "NetworkConnect";

    /**
     * Same text as the first half of STORE_LOCATOR_SCREEN ("Store Locator Screen"), while
     * SCREENNAME_BranchLocator holds "Branch Locator"; three separate values.
     */
    public static final String CONTACT_US = "Contact Us";
    public static final String HELPCENTER_Branch_Locator = "Store Locator";

    public static final String UNIFIED_SCREEN = "MailBox";

    public static final String SearchFormFieldEdit = "SearchForm-Field-Edit";

    public static final String Facebook = "Facebook";

    public static final String Edit_Profile_Popup = "Edit_Profile_Popup";



    public static final String CATEGORY_NARROW_PP= "NarrowPP";
    public static final String ACTION_DASHBOARD_MENU_CLICK = "Dashboard Menu Click";
    public static final String ACTION_SEGMENTZERO_3MTH = "SegmentZero-3MTH";
    public static final String ACTION_SEGMENTZERO_6MTH = "SegmentZero-6MTH";


    public static final String CATEGORY_HORO_REQUEST_ACCEPT = "Request Horoscope Accept";
    public static final String CATEGORY_HORO_REQUEST_ACCESS = "Request Horoscope Access";
    public static final String CATEGORY_HORO_REQUEST_DECLINE = "Request Horoscope Decline";
    public static final String LABEL_OTHER = "Other";
    /**
     * The value starts with a space, so it equals " Signup" and not "Signup".
     */
    public static final String CATEGORY_SIGNUP = " Signup";


    public static final String ACTION_MLFM = "MLFM";
    public static final String SCREEN_DASHBOARD_MLFM = "Dashboard MLFM";
    public static final String SCREEN_DASHBOARD_MUTUAL_MATCHES = "Dashboard Mutual Matches";
    /**
     * Same text as DASH_BOARD_SUGGEST_MATCHES_VP_SCREEN; the two names can be swapped without
     * changing any value sent or compared.
     */
    public static final String SCREEN_DASHBOARD_SUGGESTED_MATCHES = "Dashboard Suggestion Matches";

    /**
     * PROFILE_COMPLETE_CLOSE_LABEL below equals LABEL_CLOSE, and PROFILE_COMPLETE_CLICKED_LABEL is
     * one of the nine "Clicked" constants.
     */
    public static final String PROFILE_COMPLETE_CATEGORY = "ProfileCompletePromoPopup";

    public static final String PROFILE_COMPLETE_OPEN_LABEL = "PopupOpened";

    public static final String PROFILE_COMPLETE_NEXT_LABEL= "Next";

    public static final String PROFILE_COMPLETE_CLOSE_LABEL= "Close";

    public static final String PROFILE_COMPLETE_CLICKED_LABEL= "Clicked";

    /**
     * MATCHING_PROFILES_SCREEN below holds the same text as Screen_Name_Extended_Matches, and this
     * value equals the base of the Nearyou_Grid and Nearyou_List pair.
     */
    public static final String CITY_SEARCH_SCREEN = "Nearyou";
    public static final String MATCHING_PROFILES_SCREEN = "Matches";
    public static final String LEFT_MENU_FRAGMENT = "Left Menu Fragment Screen";
    public static final String SHARE_SCREEN = "Share Screen";

    public static final String SCREENVIEW_FAQ = "FAQ";
    public static final String LABEL_PRCASESCREEN2 = "RegScreenTwo-Submit";
    public static final String LABEL_PRCASESCREEN3 = "RegScreenThree-Submit";

    public static final String PAY_NOW_BUTTON = "Pay Now Button";
    public static final String CATEGORY_PAYMENT_OPTIONS_SCREEN = "Payment Options Screen";

    public static final String CATEGORY_PRIVACY_SETTINGS = "Privacy Settings";
    public static final String ACTION_PRIVACY_PHOTO_TAB = "Photo";
    public static final String ACTION_PRIVACY_PROFILE_TAB = "Profile";
    /**
     * Five constants hold exactly "Horoscope": CATEGORY_HOROSCOPE, this one,
     * DASH_PCS_ACTION_ADDHORO, EVENT_HOROSCOPE and LABEL_UNIFIED_HOROSCOPE.
     */
    public static final String ACTION_PRIVACY_HOROSCOPE_TAB = "Horoscope";
    public static final String ACTION_PRIVACY_MOBILE_TAB = "MobileTab";

    public static final String SCREENNAME_RATEUS ="Rateus";

    public static final String ID_SEARCH_SCREEN = "IdSearch";

    /**
     * Both constants hold the same text, so either can be compared against the other's uses.
     */
    public static final String DISCOVER_PROFILES_SCREEN = "Discover";
    public static final String VALUE_DISCOVER = "Discover";

    /**
     * Each value ends with "/Membership Packages Screen", the text of
     * Membership_Packages_Screen_SCREEN; SCREENNAME_LEFTPANELELITE also starts with a space while
     * its assisted counterpart does not.
     */
    public static final String SCREENNAME_MATCHESELITE = "MatchesEliteBanner/Membership Packages Screen";
    public static final String SCREENNAME_LEFTPANELELITE= " LeftPanelEliteBanner/Membership Packages Screen";
    public static final String SCREENNAME_MATCHESASSISTED = "MatchesAssistedBanner/Membership Packages Screen";
    public static final String SCREENNAME_LEFTPANELASSISTED= "LeftPanelAssistedBanner/Membership Packages Screen";



    public static final String CATEGORY_DELETE_PHOTO= "Delete Photo";
    public static final String EVENT_UPDATEFILTER = "UpdateFilter";
    public static final String EVENT_PHOTOVIEWREQUEST = "Photo View Request";
    public static final String CATEGORY_PUSH_NOTIFICATION = "Push Notification";
    public static final String CATEGORY_PUSH_NOTIFICATION_HITS = "Push Notification Hits";


    public static final String DISCOVERVP_LOC = "DiscoverinVP-City";
    public static final String DISCOVERVP_PROF = "DiscoverinVP-Profession";
    public static final String DISCOVERVP_STAR = "DiscoverinVP-Matchesstar";
    public static final String DISCOVERVP_EDU = "DiscoverinVP-Education";
    public static final String DISCOVERVP_FEATUTED = "DiscoverinVP-Featured";


    /**
     * The final modifier fixes only the array reference: its elements can still be reassigned by
     * any code, and such a write changes what every reader sees. It holds the five values above in
     * order, so index 2 yields "DiscoverinVP-Matchesstar"; any index outside 0 to 4 throws
     * ArrayIndexOutOfBoundsException. It is filled during class initialization, so reading it also
     * runs the resource lookups.
     */
    public static final String [] DISCOVERVP_SCREEN_ARR = {DISCOVERVP_LOC, DISCOVERVP_PROF, DISCOVERVP_STAR, DISCOVERVP_EDU, DISCOVERVP_FEATUTED};

    public static final String SCREEN_VIEW_PROFILE = "ViewProfile";

    /**
     * Three constants hold exactly "Dashboard": this one, DASH_PCS_CATEGORY and
     * DASH_VIEWALL_CATEGORY.
     */
    public static final String DASH_BOARD_SCREEN = "Dashboard";
    public static final String DASH_BOARD_SUGGEST_MATCHES_VP_SCREEN = "Dashboard Suggestion Matches";
    public static final String DASH_BOARD_NEW_MATCHES_VP_SCREEN = "Dashboard New Matches";
    public static final String DASH_BOARD_DISCOVER_STAR_SCREEN = "Dashboard DiscoverMatchesStar";
    public static final String DASH_BOARD_DISCOVER_EDUCATION_SCREEN = "Dashboard DiscoverMatchesEducation";
    public static final String DASH_BOARD_DISCOVER_PROFESSION_SCREEN = "Dashboard DiscoverMatchesProfession";
    public static final String DASH_BOARD_DISCOVER_CITY_SCREEN = "Dashboard DiscoverMatchesCity";
    public static final String DASH_BOARD_DAILYRECOMMENDATION_VP_SCREEN = "Dashboard Dailyrecommedation";
    public static final String DASH_BOARD_PREMIUM_MEMBERS_VP_SCREEN = "Dashboard Premium Members";
    public static final String DASH_BOARD_VMP_VP_SCREEN = "Dashboard Viewed my profile";
    public static final String ACTION_RATE_NOW = "Rate Now";
    public static final String ACTION_LATER = "Later";
    public static final String ACTION_RATING_SUBMIT = "Rating Submit";
    public static final String ACTION_TAKE_SURVEY = "Take Survey";
    public static final String ACTION_SKIP = "Skip";
    public static final String EVENT_INBOX_EI_PENDING = "Inbox EI Pending";
    public static final String EVENT_INBOX_EI_READ = "Inbox EI Read";
    public static final String EVENT_INBOX_EI_ACCEPTED = "Inbox EI Accepted";
    /**
     * Upper-case answers, unlike the mixed-case action values beside them.
     */
    public static final String LABEL_NO = "NO";
    public static final String LABEL_YES = "YES";

    public static final String CATEGORY_DISCOVERMATCHES = "DiscoverMatches";

    public static final String EVENT_MENU = "Menu";
    public static final String LastsessionPaymentfailureInter = "LastsessionPaymentfailureInter";

    public static final String CATEGORY_DISCOVERMATCHES_TAG = "DiscoverMatches-Tag";
    /**
     * Four constants hold exactly "Chat": this one, CHAT_BUDDY_SCREEN, HELPCENTER_Chat and
     * LABEL_CHAT.
     */
    public static final String CATEGORY_CHAT = "Chat";
    public static final String CATEGORY_RATEUS = "RateUs";

    public static final String ACTION_FORCE_UPGRADE = "Force Upgrade";

    /**
     * Durations as text only; nothing here turns them into a number of days, so code needing 30 or
     * 15 must hold that itself.
     */
    public static final String ACTION_1MONTH = "1 Month";
    public static final String ACTION_2MONTH = "2 Month";
    public static final String ACTION_15DAYS  = "15 Days";

    public static final String CATEGORY_OS_PERMISSIONS = "OS-Permissions";

    public static final String HELPCENTER_BOOKAPPOINT_CONFIRM = "BookAppoint-Confirm";

    public static final String DASH_BOARD_DISCOVER_FEATURED_PROFILES = "DashboardDiscoverFeaturedProfile";
    public static final String CATEGORY_FEATURED_PROFILES = "DiscoverFeaturedProfile";

    public static final String CATEGORY_ERRORS = "ERRORS";


    public static final String LOAD_SEARCH = "Load Search";
    public static final String CATEGORY_CONFIRM_MOBILE = "ConfirmMobile";

    public static final String ACTION_EDITMOBILENO = "Edit Mobile No";

    public static final String ACTION_NOTES_MENU = "Notes-Menu";
    public static final String ACTION_EDIT_NOTES_MENU = "EditNotes-Menu";
    public static final String ACTION_MYCHATS = "My Chats";

    /**
     * The four chat menu actions all start with "Menu-", while the two notes actions above end
     * with "-Menu"; a single prefix test does not catch both sets.
     */
    public static final String ACTION_VIEWPROFILECHAT = "Menu-View Profile";
    public static final String ACTION_BLOCKCHAT = "Menu-Block";
    public static final String ACTION_CLEARCHAT = "Menu-Clear Chat";
    public static final String ACTION_REPORTABUSE = "Menu-Report Abuse";

    public static final String ACTION_PROFILE_COMPLETE = "Profile Complete";

    public static final String SCREEN_ASTRO_MATCHEDIT = "AstroMatch_Edit";

    public static final String CATEGORY_HOROSCOPE_PAID = "HoroscopeComp";
    public static final String LABEL_HOROSCOPE_PAID = "View";

    public static final String ACTION_CONFIG_FAILURE = "FAILURE";

    /**
     * Ends with a space, so it does not equal ACTION_VIEWPROFILE ("View Profile") even though the
     * visible words match.
     */
    public static final String ACTION_HOROSCOPE_PAID = "View Profile ";
    public static final String CATEGORY_HOROSCOPEFREE = "Upgrade Now";
    public static final String ACTION_HOROSCOPEFREE = "View Profile-Horoscope";

    public static String EXTENDED_MATCHES_VIEW_PROFILE = "";
    public static final String Category_SavedSearch = "SavedSearch";

    public static String PM_2nd_DAY_REMAINDER = "";
    public static final String Category_SendRequest = "Send Request";
    public static final String LABEL_send_interest = "Send Interest";

    /**
     * Five mutable fields that start empty; clearGAVars leaves them alone, so each keeps whatever
     * a caller last wrote.
     */
    public static String POST_SHORTLIST_VP= "";
    public static String POST_EI_VIEW_PROFILE= "";
    public static String POST_EI_SEND_INTREST= "";
    public static String POST_REQUEST_DETAILS= "";
    public static String POST_REQUEST_VP= "";

    public static final String CATEGORY_REGISTRATION_INITIAL_BUTTON = "Initial Registration Button";
    public static final String CATEGORY_NEED_HELP = "Need Help Link";


    public static final String REGISTRATION_SCREEN_COMPLETE = "MobileVerificationScreen";
    public static final String SCREEN_PROFILE_PREVIEW = "ProfilePreview";

    public static final String LABEL_Till_U_Marry = "Till U Marry";

    public static final String CATEGORY_PAYMENT_PROMO_POPUP = "Payment-Promo_Popup_BM";

    public static final String CATEGORY_VIEW_HORO = "View Horoscope";

    public static final String COMPOSE_MAIL_CLICK_LABEL = "Compose Mail-Click";
    public static final String EVENT_SEARCH = "Search";

    /**
     * Mutable counterparts of the fixed SCREEN_RegProf_SameDay_Profile value further down; they
     * start empty and are separate fields, so writing one never affects the constant.
     */
    public static String RegProf_SameDay_Profile = "";
    public static String RegProf_SameDay_SKIP = "";
    public static String RegProf_SameDay_EI = "";

    public static final String WeddingService = "WeddingService";

    /**
     * Mutable; empty until a caller assigns it, and not cleared by clearGAVars.
     */
    public static String PaymentNotificationSource = "";
    public static final String LABEL_ALL = "All";
    public static final String LABEL_NEW = "New";
    public static final String LABEL_REPLIED = "Replied";
    /**
     * Three constants hold exactly "Inbox": ACTION_INBOX, this one and ACTION_INBOX_REMINDER.
     */
    public static final String LABEL_INBOX = "Inbox";

    public static final String NOTIFICATION = "Notification";


    /**
     * These five mutable fields start empty and share the same rules as the other non-final
     * strings: one copy per process, no reset in clearGAVars.
     */
    public static String EVENT_ACTION_PUSH_NOTI = "";
    public static String EVENT_ACTION_MOD_UNIFIED = "";

    public static String EVENT_PRE_ACTION = "";
    public static String Enlarge_EI = "";
    public static String Enlarge_VP = "";

    public static final String CATEGORY_ONBOARDING = "OnBoarding Notification";

    public static final String CATEGORY_CONTACT_FILTER = "ContactFilter";
    public static final String CATEGORY_SEARCH_BY_ID = "SearchById";
    public static final String EVENT_SHORTLISTED_EI_PEND = "Shortlisted-EI-Pend";
    public static final String EVENT_HOME = "Home";
    public static final String SPLASH_SCREEN = "Splash Screen";
    public static final String HOME_SCREEN = "Home Screen";
    /**
     * Same text as Login_Screen further down, and GALLERY_SCREEN equals Gallery; either name in
     * each pair gives the same value.
     */
    public static final String Login_SCREEN = "Login Screen";
    public static final String GALLERY_SCREEN = "Gallery";
    public static final String TO_SPLASH = "From Launcher To Splash Screen";
    public static final String TO_PHOTO_VIEW = "To Enlarged Photo View";
    public static final String TO_VP = "From Home Screen To View Profile";
    public static final String TO_HOME = "From Launcher To Home Screen";

    /**
     * Both ints start at 0 by default and are not reset by clearGAVars. A ++ on a plain static int
     * is a separate read and write, so increments from two threads can be lost.
     */
    public static int ignore_markasviewed;
    public static int reqDecline;
    /**
     * Mutable and starts empty; ACTION_SHORTLIST2EI holds a fixed related value.
     */
    public static String SHORTLISTTOEI = "";
    public static final String LABEL_VISIBLEACCEPTANCE_GRID = "New-AcceptPopup-Sent-Grid";
    public static final String LABEL_VISIBLEACCEPTANCE_LIST = "New-AcceptPopup-Sent-List";

    public static String ACTION_SEND_FLOW = "";

    public static String BULKEI_SCREENNAME = "";

    public static final String ACCOUNT_CHANGE_PASSWORD = "Account/ChangePassword";
    public static final String ACTION_ADD_NOTES_VP = "AddNotes-VP";
    public static final String ACTION_ADD_PHOTO = "AddPhoto";
    public static final String ACTION_ADD_PHOTO_FB = "Add Photo FB";
    public static final String ACTION_ARTS = "ArtSci";
    public static final String ACTION_AUTHCODE_FAIL = "GotAuthCode - Failed";
    public static final String ACTION_AUTHCODE_SENT = "AuthCode - Sent";
    public static final String ACTION_AUTHCODE_SUCCESS = "GotAuthCode - Success";
    public static final String ACTION_CALLBARRED_OPEN = "Opened";
    public static final String ACTION_CALLBARRED_PM_SUBMIT = "PM-Submit";
    /**
     * Several actions here come as opened/submitted pairs sharing a stem, e.g.
     * "ConnectLimitCrossed-Opened" and "ConnectLimitCrossed-PM-Submit", or "ConnectAgain-Opened"
     * and "ConnectAgain-Submit"; the submit half does not always use the same suffix.
     */
    public static final String ACTION_CALLPATCHING_LIMIT_CROSSED_OPEN = "ConnectLimitCrossed-Opened";
    public static final String ACTION_CALLPATCHING_LIMIT_CROSSED_SUBMIT = "ConnectLimitCrossed-PM-Submit";
    public static final String ACTION_CHATPOPUP = "Chat PopUp Upgrade";
    public static final String ACTION_CITY_SUGGEST_STRIP = "City Sugguest Strip";
    public static final String ACTION_CLASSIC_TO_ADV = "ClassicToClassicAdv";
    public static final String ACTION_CONFIRM_MOBILE = "Interemdiate";
    public static final String ACTION_CONNECT_AGAIN = "ConnectAgain-Opened";
    public static final String ACTION_CONNECT_AGAIN_SUBMIT = "ConnectAgain-Submit";
    public static final String ACTION_CONTACTDETAIL = "ContactDetails-Pop";
    /**
     * Ten values in this block start with "Contextpromo"; nine continue with a hyphen, but
     * ACTION_CONTEXTPROMO_WVMP is "Contextpromo4-WVMP", so startsWith("Contextpromo-") matches
     * nine of the ten.
     */
    public static final String ACTION_CONTEXTPROMO_EIREM = "Contextpromo-EIRem";
    public static final String ACTION_CONTEXTPROMO_EI_FRM_SHTLIST = "Contextpromo-EIFromSHTList";
    public static final String ACTION_CONTEXTPROMO_EI_SHORTLISTED = "Contextpromo-EI-Shortlist";
    public static final String ACTION_CONTEXTPROMO_FOURTH_SHT = "Contextpromo-4thSHTList";
    public static final String ACTION_CONTEXTPROMO_IDEI = "Contextpromo-EI-ID-Search";
    public static final String ACTION_CONTEXTPROMO_IDEI_SHORTLIST = "Contextpromo-SHLT-ID-Search";
    public static final String ACTION_CONTEXTPROMO_RCNTVW = "Contextpromo-RecentlyViewedEI";
    public static final String ACTION_CONTEXTPROMO_SECOND_REQUEST = "Contextpromo-2ndReq";
    public static final String ACTION_CONTEXTPROMO_SharedProf_EI = "Contextpromo-SharedProf-EI";
    public static final String ACTION_CONTEXTPROMO_WVMP = "Contextpromo4-WVMP";
    public static final String ACTION_ChatBanner_Bot = "ChatBanner_Bot";
    public static final String ACTION_DELETEICON = "Delete Icon";
    public static final String ACTION_EDIT_NOTES_VP = "EditNotes-VP";
    public static final String ACTION_EISENDERRICH = "EI Sender Rich";
    public static final String ACTION_EI_HIGHLIGHTER = "Highlighter";
    public static final String ACTION_ENGINEERING = "Eng";
    /**
     * Same text as CATEGORY_EQUALITY_SURVEY.
     */
    public static final String ACTION_EQUALITY_SURVEY = "Equality Survey";
    public static final String ACTION_FILTERED = "Filtered";
    public static final String ACTION_FIRSTTIME_OPEN = "ConnectFirstTime-Opened";
    public static final String ACTION_FIRSTTIME_SUBMIT = "ConnectFirstTime-Submit";
    public static final String ACTION_FORGOT_PASSWORD = "Forgot Password";
    public static final String ACTION_FREE = "FREE";
    public static final String ACTION_GENERATEHOTO = "generatehoro";
    public static final String ACTION_HOB_INT = "Hob-Int";
    public static final String ACTION_HORO_SCOPE = "Horo Scope";
    public static final String ACTION_INBOX_REMINDER = "Inbox";
    public static final String ACTION_INTEREST_RM_POP = "Interest Sent Popup";
    public static final String ACTION_INTERMEDIATE = "Intermediate";
    public static final String ACTION_INTERMEDIATE_AFTER_EI_ACCEPT = "Intermediate-After-EI-Accept";
    public static final String ACTION_INTERMEDIATE_PAGE_1 = "Intermediate page -1";
    public static final String ACTION_INTERMEDIATE_PAGE_2 = "Intermediate page -2";
    public static final String ACTION_IN_APP_PAYMENT = "InApp-Payment";
    public static final String ACTION_LIST = "ListView";
    public static final String ACTION_LISTVIEW_EISUGG = "ListViewMatches-EISugg";
    public static final String ACTION_LISTVIEW_PAIDMEMRES = "ListViewMatches-PaidMemRes";
    public static final String ACTION_LOGIN_FORGOT_PASSWORD = "Login Forgot Password";
    public static final String ACTION_LOGIN_INTERMEDIATE_PAGE_1 = "Login-Intermediate page -1";
    public static final String ACTION_LOGIN_INTERMEDIATE_PAGE_2 = "Login-Intermediate page -2";
    public static final String ACTION_MAIL_BOX = "Mailbox";
    public static final String ACTION_MANAGEMENT = "Mgmt";
    public static final String ACTION_MATCHOFTHEDAY = "Matchoftheday";
    public static final String ACTION_MY_CRITERIA = "MyCriteria";
    public static final String ACTION_Matches_Popup_Mob_Verify = "Matches Popup Mob Verify";
    public static final String ACTION_MembersAlsoViewed = "MembersAlsoViewed";
    public static final String ACTION_NOTES_VP = "Notes-VP";
    public static final String ACTION_OTHERS = "OTHERS";
    public static final String ACTION_OURWEDDINGPARTNERS = "more-ourweddingpartners";
    public static final String ACTION_PAYMENT_FAILURE = "PaymentFailure-UpgradeStrip";
    public static final String ACTION_PAYMENT_OPTION = "Payment Option";
    public static final String ACTION_POST_REQUEST = "Post Request";
    public static final String ACTION_POST_SHORTLIST_VP = "PostShortlist_VP";
    public static final String ACTION_PRCASE = "PRCase";
    public static final String ACTION_PROFILEHIGHLIGHTER = "Profile Highlighter";
    /**
     * Differs from RegAddphoto ("RegAddphoto") only in the case of the letter before "hoto", so
     * equals treats them as two values.
     */
    public static final String ACTION_REGADDPHOTO = "RegAddPhoto";
    public static final String ACTION_RM_POP = "RM Popup";
    public static final String ACTION_Reg_Page_Mob_Verify = "Reg Page Mob Verify";
    public static final String ACTION_SECONDTIME_OPEN = "ConnectSecondTime-Opened";
    public static final String ACTION_SECONDTIME_SUBMIT = "ConnectSecondTime-Submit";
    public static final String ACTION_SEND = "Send";
    public static final String ACTION_SETTINGS_LANGSET = "Settings-Langset";
    public static final String ACTION_SHORTLIST_POPUP = "ShortlistPopup";
    public static final String ACTION_SHOWPHONENO = "ShowPhoneNo";
    /**
     * Same text as ADDPROFILE_STAR_LABEL; the slash is literal.
     */
    public static final String ACTION_STAR_RAASI = "Star/Raasi";
    public static final String ACTION_TUM = "TUM";
    public static final String ACTION_Trans_Incomplete_Popup = "Trans-Incomplete-Popup";
    public static final String ACTION_UNLOCK_UPGRADE = "UnlockContactdetails/VP";
    /**
     * Same text as SCREEN_VIEW_PROFILE, whatever the name suggests.
     */
    public static final String ACTION_VENUE = "ViewProfile";
    public static final String ACTION_VIEWPROFILE = "View Profile";
    public static final String ACTION_VPBOTTOM = "VPBottom";
    public static final String ACTION_VP_REMINDER = "Viewprofile";
    public static final String ADDPROFILE_ABOUTFAMILY_CATEGORY = "Update About My Family Info";
    public static final String ADDPROFILE_ACTION = "EditProfile";
    public static final String ADDPROFILE_BASIC_CATEGORY = "Update Basic Details";
    public static final String ADDPROFILE_FAMILY_CATEGORY = "Update Family Info";
    public static final String ADDPROFILE_FAMILY_LABEL = "About Family";
    public static final String ADDPROFILE_HABITS_LABEL = "Habits";
    public static final String ADDPROFILE_HOBBIES_CATEGORY = "Update Hobbies Info";
    public static final String ADDPROFILE_HOBBIES_LABEL = "Hobbies";
    public static final String ADDPROFILE_PROFESSIONAL_CATEGORY = "Update Professional Info";
    public static final String ADDPROFILE_RELIGIOUS_CATEGORY = "Update Religious Info";
    public static final String ADDPROFILE_SIBLINGS_LABEL = "Siblings";
    public static final String ADDPROFILE_STAR_LABEL = "Star/Raasi";
    /**
     * Mutable and starts empty, like AddPhoto_GA a few lines down.
     */
    public static String ADD_PHOTO_INCREASE = "";
    public static final String ADD_PHOTO_INTERMEDIATE_PAGE = "Add Photo Intermediate Page";
    public static final String AddMorePhotoClick = "AddMorePhoto-Click";
    /**
     * Same text as ACTION_ADD_PHOTO and CONTEXTUAL_PHOTO_ACTION.
     */
    public static final String AddPhoto = "AddPhoto";
    public static final String AddPhotoBanner = "Add Photo Banner";
    public static String AddPhoto_GA = "";
    /**
     * Eight served/clicked pairs follow, each a list name plus "-Banner-Clicked" or
     * "-Banner-Served", e.g. "NearYou-Banner-Served"; the list names are typed inside the literals
     * ("NearYou" here against "Nearyou" in the grid and list screens), so they do not follow
     * changes to the screen constants.
     */
    public static final String BAJAJ_LABEL_MATCHES_CLICKED = "Matches-Banner-Clicked";
    public static final String BAJAJ_LABEL_MATCHES_SERVED = "Matches-Banner-Served";
    public static final String BAJAJ_LABEL_NM_CLICKED = "NewMatches-Banner-Clicked";
    public static final String BAJAJ_LABEL_NM_SERVED = "NewMatches-Banner-Served";
    public static final String BAJAJ_LABEL_NY_CLICKED = "NearYou-Banner-Clicked";
    public static final String BAJAJ_LABEL_NY_SERVED = "NearYou-Banner-Served";
    public static final String BAJAJ_LABEL_PM_CLICKED = "PremiumMatches-Banner-Clicked";
    public static final String BAJAJ_LABEL_PM_SERVED = "PremiumMatches-Banner-Served";
    public static final String BAJAJ_LABEL_RV_CLICKED = "RecentlyViewed-Banner-Clicked";
    public static final String BAJAJ_LABEL_RV_SERVED = "RecentlyViewed-Banner-Served";
    public static final String BAJAJ_LABEL_SM_CLICKED = "ShortlistedMe-Banner-Clicked";
    public static final String BAJAJ_LABEL_SM_SERVED = "ShortlistedMe-Banner-Served";
    public static final String BAJAJ_LABEL_S_CLICKED = "Shortlisted-Banner-Clicked";
    public static final String BAJAJ_LABEL_S_SERVED = "Shortlisted-Banner-Served";
    public static final String BAJAJ_LABEL_VMP_CLICKED = "ViewedMyProfile-Banner-Clicked";
    public static final String BAJAJ_LABEL_VMP_SERVED = "ViewedMyProfile-Banner-Served";
    public static final String BulkEI = "BulkEI";
    public static final String BulkEIInter = "BulkEIInter";
    public static final String CATEGORY_ADDPHOTOSENGAGEMENT = "AddPhotosEngagement";
    public static final String CATEGORY_BM_CONTINUE_PERMISSIONS = "BM-Continue-Permissions";
    public static final String CATEGORY_BM_SETTINGS_PERMISSIONS = "BM-Settings-Permissions";
    public static final String CATEGORY_BOTNAV = "BotNav";
    public static final String CATEGORY_CHAT_INSTANTALERT = "Chat-InstantAlert";
    public static final String CATEGORY_CHAT_MY_CHATS_TAB = "My Chat Tab";
    public static final String CATEGORY_CHAT_ONLINE_MEMBERS_TAB = "Online Members Tab";
    public static final String CATEGORY_CHAT_UPGRADE_NOW = "Chat Upgrade Popup";
    /**
     * Same text as DEFAULT_DRAFT_SCREEN further down.
     */
    public static final String CATEGORY_DEFAULT_DRAFT_SCREEN = "DraftScreen";
    public static final String CATEGORY_EDUCATION_FILTER = "EducationFilter";
    public static final String CATEGORY_EI_ASSISTED = "EI Assisted";
    public static final String CATEGORY_FORGOT_PASSWORD = "Forgot Password";
    public static final String CATEGORY_FORGOT_PASSWORD_ENG = "ForgotPassword-Eng";
    public static final String CATEGORY_GOOGLENOW = "Google Now";
    public static final String CATEGORY_INVOKE_CHAT_PAID_MEMBER = "Invoke Chat By Paid Member";
    public static final String CATEGORY_LOADING_TIME = "Loading Time";
    public static final String CATEGORY_LOGIN_INITIAL_BUTTON = "Initial Login Button";
    public static final String CATEGORY_MATCHSCORE = "MatchScore";
    public static final String CATEGORY_ONBOARDING_PHASE2 = "onboardingPhase2";
    public static final String CATEGORY_OURWEDDINGPARTNERS = "Left Menu";
    public static final String CATEGORY_PAYMENT_SUCCESS = "Payment-Success";
    public static final String CATEGORY_PROFILESHARE = "ProfileShare";
    public static final String CATEGORY_PROFILE_NOTES = "Profile-Notes";
    public static final String CATEGORY_REFINE_SEARCH = "Refine Search";
    public static final String CATEGORY_REGISTRATION_CONTINUE_BUTTON = "Registration";
    public static final String CATEGORY_REGISTRATION_NORMAL_BUTTON = "Normal Registration Button";
    public static final String CATEGORY_REGISTRATION_VERIFY_BUTTON = "Verify Button";
    public static final String CATEGORY_SHORTLIST = "Shortlist";
    public static final String CATEGORY_SUBSCRIBE = "Subscribe Button";
    public static final String CATEGORY_SearchResults = "SearchResults";
    public static final String CATEGORY_THREADED_VIEW = "Threaded View";
    public static final String CATEGORY_TOP_UPGRADE = "Menu - Top Upgrade";
    public static final String CATEGORY_TRUST_BADGE = "TrustBadge";
    public static final String CATEGORY_UPDATE_MT_VIS_PROMO = "Update-MT-Vis-Promo";
    public static final String CATEGORY_UPGRADE_NOW = "Upgrade Now";
    public static final String CHAT_BUDDY_SCREEN = "Chat";
    public static final String CHAT_WINDOW_SCREEN = "Chat Window Screen";
    public static final String CM_Clubbed = "CM-Clubbed";
    public static final String CM_PaidMember = "CM-Paid Member";
    public static final String CM_PaidMemberClubbed = "CM-Paid Member-Clubbed";
    public static final String CONTEXTUAL_ABOUTFAMILY_lABEL = "AboutFamily";
    public static final String CONTEXTUAL_FAMILY_ACTION = "AddFamilyDetails";
    public static final String CONTEXTUAL_FATHEROCC_lABEL = "FatherOcc";
    public static final String CONTEXTUAL_HOBBIES_ACTION = "AddHobbiesInt";
    public static final String CONTEXTUAL_HOBBIES_lABEL = "Fav";
    public static final String CONTEXTUAL_HORO_ACTION = "AddHoro";
    public static final String CONTEXTUAL_LIFESTYLE_ACTION = "AddLifestyle";
    public static final String CONTEXTUAL_LIFESTYLE_lABEL = "LifeStyleHabit";
    public static final String CONTEXTUAL_MOTHEROCC_lABEL = "MotherOcc";
    public static final String CONTEXTUAL_PHOTO_ACTION = "AddPhoto";
    public static final String CONTEXTUAL_SIBLINGS_lABEL = "Siblings";
    public static final String CREDIT_CARD_SCREEN = "CreditCard";
    public static final String Camera = "Camera";
    /**
     * Five of these six values recur in the DASH_AWAITING_CATEGORY_* constants below ("EI Accept",
     * "EI Decline", "EI Reminder", "PM Accept", "PM Decline"); only Category_PM_Replied has no
     * twin.
     */
    public static final String Category_EI_Accepted = "EI Accept";
    public static final String Category_EI_Decline = "EI Decline";
    public static final String Category_PM_Accepted = "PM Accept";
    public static final String Category_PM_Declined = "PM Decline";
    public static final String Category_PM_Replied = "PM Replied";
    public static final String Category_REMINDER = "EI Reminder";
    public static final String ChatPromobanner = "ChatPromobanner";
    public static final String Credit_DebitCard_SCREEN = "Credit-Debit Card";
    public static final String D6_SEND_INTREST_LABEL = "Send Interest-Swipe Right";
    public static final String D6_SKIP_LABEL = "Skip-Swipe Left";
    /**
     * Same text as SCREEN_DAILY_RECOMMENDATIONS.
     */
    public static final String DAILY_6_SCREEN = "DailyRecommendations";
    public static final String DASH_ACTION_PAID_HELPLINE = "Paid Member Helpline";
    public static final String DASH_AWAITING_ACTION = "Dashboard-Quick response";
    public static final String DASH_AWAITING_CATEGORY_EIACCEPT = "EI Accept";
    public static final String DASH_AWAITING_CATEGORY_EIDECLINE = "EI Decline";
    public static final String DASH_AWAITING_CATEGORY_EIREMINDER = "EI Reminder";
    public static final String DASH_AWAITING_CATEGORY_PMACCEPT = "PM Accept";
    public static final String DASH_AWAITING_CATEGORY_PMDECLINE = "PM Decline";
    public static final String DASH_AWAITING_CATEGORY_REQ_HOROSCOPE = "Horoscope Request";
    public static final String DASH_AWAITING_CATEGORY_REQ_PHOTO = "Request Photo";
    /**
     * Three constants hold exactly "Accepted": this one, DASH_PROMTION_LABEL_ACCEPTED and
     * LABEL_ACCEPTED; the declined label likewise equals LABEL_DECLINED and LABEL_NOT_INTERESTED.
     */
    public static final String DASH_AWAITING_LABEL_ACCEPTED = "Accepted";
    public static final String DASH_AWAITING_LABEL_DECLINED = "Declined";
    public static final String DASH_AWAITING_LABEL_REMIND = "Remind";
    public static final String DASH_AWAITING_LABEL_REQ_ACCEPT = "Accept";
    public static final String DASH_AWAITING_LABEL_REQ_DECLINE = "Decline";
    /**
     * Menu labels are upper case; the submenu labels further down add a "MORE-" prefix to some
     * entries, e.g. "MORE-QUICK TOUR", and not to others such as "HELP CENTER".
     */
    public static final String DASH_MENU_LABEL_CHATS = "CHATS";
    public static final String DASH_MENU_LABEL_DAILYRECOMMENDATION = "DAILY RECOMMENDATIONS";
    public static final String DASH_MENU_LABEL_EDITPP = "EDIT PREFERENCE";
    public static final String DASH_MENU_LABEL_EDITPROFILE = "EDIT PROFILE";
    public static final String DASH_MENU_LABEL_NOTES = "NOTES";
    public static final String DASH_MENU_LABEL_SETTINGS = "SETTINGS";
    public static final String DASH_MENU_LABEL_SUCCESSSTORIES = "MORE-SUCCESS STORIES";
    /**
     * Thirteen DASH_PCS actions pair with thirteen DASH_PCS labels by the word after the prefix,
     * e.g. action "Horoscope" with label "Add horoscope"; both belong under DASH_PCS_CATEGORY.
     */
    public static final String DASH_PCS_ACTION_ADDHORO = "Horoscope";
    public static final String DASH_PCS_ACTION_ADDPHOTO = "Photo";
    public static final String DASH_PCS_ACTION_ADDPP = "Partner preference";
    public static final String DASH_PCS_ACTION_DRINKINGGHABIT = "Drinking habits";
    public static final String DASH_PCS_ACTION_EATINGHABIT = "Eating habits";
    public static final String DASH_PCS_ACTION_EDUCATION = "Education details";
    public static final String DASH_PCS_ACTION_HOBBIES = "Hobbies";
    public static final String DASH_PCS_ACTION_INCOME = "Income details";
    public static final String DASH_PCS_ACTION_OCCUPATION = "Occupation details";
    public static final String DASH_PCS_ACTION_PARENTDETAIL = "Parent Details";
    public static final String DASH_PCS_ACTION_SIBLINGDETAIL = "Sibling details";
    public static final String DASH_PCS_ACTION_SMOKINGGHABIT = "Smoking habits";
    public static final String DASH_PCS_ACTION_SURVEY = "Survey";
    public static final String DASH_PCS_CATEGORY = "Dashboard";
    public static final String DASH_PCS_LABEL_ADDHORO = "Add horoscope";
    public static final String DASH_PCS_LABEL_ADDPHOTO = "Add photo";
    public static final String DASH_PCS_LABEL_ADDPP = "Edit PP";
    public static final String DASH_PCS_LABEL_DRINKINGHABIT = "Add drinking habits";
    public static final String DASH_PCS_LABEL_EATINGHABIT = "Add eating habits";
    public static final String DASH_PCS_LABEL_EDUCATION = "Add education";
    public static final String DASH_PCS_LABEL_HOBBIES = "Add hobbies";
    public static final String DASH_PCS_LABEL_INCOME = "Add annual income";
    public static final String DASH_PCS_LABEL_OCCUPATION = "Add occupation";
    public static final String DASH_PCS_LABEL_PARENTDETAIL = "Add parent details";
    public static final String DASH_PCS_LABEL_SIBLINGDETAIL = "Add Sibling details";
    public static final String DASH_PCS_LABEL_SMOKINGHABIT = "Add Smoking habits";
    public static final String DASH_PCS_LABEL_SURVEY = "Take surevy";
    public static final String DASH_PROMTION_ACTION = "Payment promotions";
    public static final String DASH_PROMTION_LABEL_ACCEPTED = "Accepted";
    public static final String DASH_PROMTION_LABEL_AWAITING = "Awaiting Reply";
    public static final String DASH_PROMTION_LABEL_DAILYOFFER = "Daily Offer";
    public static final String DASH_PROMTION_LABEL_PAYTM = "Paytm";
    public static final String DASH_PROMTION_LABEL_RENEWAL = "Renewal";
    public static final String DASH_PROMTION_LABEL_SUCCESSSTORIES = "Success Stories";
    public static final String DASH_SUBMENU_LABEL_ASSISTED = "MORE-SERVICES";
    public static final String DASH_SUBMENU_LABEL_HELP = "HELP CENTER";
    public static final String DASH_SUBMENU_LABEL_PRIVACY_POLICY = "PRIVACY-POLICY";
    public static final String DASH_SUBMENU_LABEL_RATE = "RATE BAR";
    public static final String DASH_SUBMENU_LABEL_SAFE = "MORE-SAFE MATRIMONY";
    public static final String DASH_SUBMENU_LABEL_TERMS = "TERMS-CONDITIONS";
    public static final String DASH_SUBMENU_LABEL_TOUR = "MORE-QUICK TOUR";
    /**
     * Three dashboard screen values are "Dashboard " plus an action here: "New Matches" gives
     * "Dashboard New Matches", "Suggestion Matches" and "Viewed my profile" follow suit; premium
     * does not, since its screen value says "Premium Members".
     */
    public static final String DASH_VIEWALL_ACTION_NEW_MATCHES = "New Matches";
    public static final String DASH_VIEWALL_ACTION_PREMIUM_MATCHES = "Premium Matches";
    public static final String DASH_VIEWALL_ACTION_SUGGESTION_MATCHES = "Suggestion Matches";
    public static final String DASH_VIEWALL_ACTION_VIEWED_MY_PROFILE = "Viewed my profile";
    public static final String DASH_VIEWALL_CATEGORY = "Dashboard";
    public static final String DASH_VIEWALL_LABEL_ARROW_ICON = "Arrow icon";
    public static final String DASH_VIEWALL_LABEL_VIEW_ALL = "View All";
    public static final String DASH_WHATSAPP_ACTION = "BannerConsent";
    public static final String DASH_WHATSAPP_ANOTHERNO_LABEL = "AnotherNo-Click";
    public static final String DASH_WHATSAPP_ANOTHERNO_OTP_LABEL = "AnotherNo-GetOTP-Click";
    public static final String DASH_WHATSAPP_ANOTHERNO_RESEND_LABEL = "AnotherNo-ResendOTP-Click";
    public static final String DASH_WHATSAPP_ANOTHERNO_VERIFY_LABEL = "AnotherNo-Verify";
    public static final String DASH_WHATSAPP_CATEGORY = "WhatsappEng";
    public static final String DASH_WHATSAPP_CONFIRMATION_LABEL = "ExistingNo-GetWhatsappNot-Click";
    public static final String DASH_WHATSAPP_CONFIRMATION_NEW_LABEL = "NewNo-GetWhatsappNot-Click";
    /**
     * Same text as HELPCENTER_BANNER_CLICK.
     */
    public static final String DASH_WHATSAPP_LABEL = "Banner-Click";
    public static final String DEBIT_CARD_SCREEN = "DebitCard";
    public static final String DEFAULT_DRAFT_SCREEN = "DraftScreen";
    public static final String DOORSTEP_COLLECTION_SCREEN = "DoorstepCollection";
    /**
     * Mutable and starts empty; EVENT_CONTEXTUAL a few lines below behaves the same.
     */
    public static String EDIT_FIELD = "";
    public static final String EIAcceptPromo_VPBottom = "EIAcceptPromo/VPBottom";
    public static final String ENLARGEPHOTO_AFTER_EI = "EnlargePhoto-After-EI";
    public static String EVENT_CONTEXTUAL = "";
    public static final String EVENT_HOROSCOPE = "Horoscope";
    public static final String EVENT_MAILBOX = "Mailbox";
    public static final String EVENT_REQUESTPHOTO = "Request Photo";
    public static final String Extended_Matches = "Extended-Matches";
    public static final String FEEDBACK_SCREEN = "Feedback Screen";
    public static final String FROM_LOGIN = "LOGIN_FROM";
    public static final String HELPCENTER_BANNER_CLICK = "Banner-Click";
    public static final String HELPCENTER_BOOKAPPOINT_CANCEL = "ButtonBookAppoint-Cancel";
    public static final String HELPCENTER_BOOKAPPOINT_CLICK = "BookAppoint-Click";
    public static final String HELPCENTER_Call = "Call";
    public static final String HELPCENTER_Chat = "Chat";
    public static final String HELPCENTER_FAQ = "FAQ";
    public static final String HELPCENTER_Feedback = "Feedback";
    public static final String HELPCENTER_LABEL_CLICK = "HelpCenter-Click";
    /**
     * Same text as DASH_SUBMENU_LABEL_HELP.
     */
    public static final String HELPCENTER_SCREEN = "HELP CENTER";
    /**
     * The clubbed forms add "-Clubbed" to a base value, e.g. "Interest-Message" and
     * "Interest-Message-Clubbed"; the same shape appears for ProfileViewed and the two-letter
     * prefixed groups, each written as a full literal.
     */
    public static final String InterestMessage = "Interest-Message";
    public static final String InterestMessageClubbed = "Interest-Message-Clubbed";
    public static final String InterestRead = "Interest-Read";
    public static final String InterestReadClubbed = "Interest-Read-Clubbed";
    public static final String LABEL_ABOUTMECANCEL = "AboutMe-Cancel";
    public static final String LABEL_ABOUTMEDONE = "AboutMe-Done";
    public static final String LABEL_ACCEPTED = "Accepted";
    public static final String LABEL_ACCEPTED_BY_ME = "Accepted by me";
    public static final String LABEL_ACCEPTED_BY_OTHER = "Accepted by other";
    public static final String LABEL_ADD_OPINION = "Add Opinion";
    /**
     * Seven LABEL_*_FILTER values share the "-UpdateFilter" suffix: age, caste, country,
     * education, marital status, mother tongue and religion.
     */
    public static final String LABEL_AGE_FILTER = "Age-UpdateFilter";
    public static final String LABEL_ALREADYCONTACTED = "Already Contacted Expand";
    public static final String LABEL_AMEX = "Amex";
    public static final String LABEL_Addon = "AddOn";
    public static final String LABEL_BLOCKEDPROFILE = "Blocked Profile";
    public static final String LABEL_BRO_SIS = "BROTHER SISTER";
    public static final String LABEL_BUYNOW = "BuyNow";
    public static final String LABEL_CASTE_FILTER = "Caste-UpdateFilter";
    public static final String LABEL_CHANGE_OPINION = "Change Opinion";
    public static final String LABEL_CHAT = "Chat";
    public static final String LABEL_CHATCLICKED = "Clicked";
    public static final String LABEL_CHECKED = "Checked";
    public static final String LABEL_CLICKED = "Clicked";
    public static final String LABEL_CLOSE = "Close";
    public static final String LABEL_CONTINUE = "Continue";
    public static final String LABEL_COUNTRY_FILTER = "Country-UpdateFilter";
    public static final String LABEL_Call_Now = "Call Now";
    public static final String LABEL_Complete_Transaction_Now = "Complete Transaction Now";
    public static final String LABEL_DECLINED = "Declined";
    public static final String LABEL_DECLINED_BY_ME = "Declined by me";
    public static final String LABEL_DECLINED_BY_OTHER = "Declined by other";
    public static final String LABEL_DOB = "DOB";
    /**
     * Same text as LABEL_CITY_SUGGEST_SELECTED.
     */
    public static final String LABEL_DONOTCALL = "Selected";
    public static final String LABEL_DateCreated = "DateCreated";
    public static final String LABEL_DebitCard_Credit_Card = "DebitCard_Credit_Card";
    public static final String LABEL_EDIT = "Edit";
    public static final String LABEL_EDIT_NOTES_SUBMITTED = "Edit Notes Submitted";
    public static final String LABEL_EDU = "EDUCATION DETAILS";
    public static final String LABEL_EDUCATION_FILTER = "Education-UpdateFilter";
    /**
     * The swipe variant is D6_SEND_INTREST_LABEL plus " Confirm Popup"; the skip pair below
     * repeats that shape and also ends with a trailing space.
     */
    public static final String LABEL_EI_Confirm_Popup = "Send Interest Confirm Popup";
    public static final String LABEL_EI_Confirm_Popup_Swipe_Right = "Send Interest-Swipe Right Confirm Popup";
    public static final String LABEL_EI_SENT_ALREADY = "EI Sent Already";
    public static final String LABEL_FATHER = "FATHER";
    public static final String LABEL_FOUR = "Four";
    public static final String LABEL_GOT_IT_CLICKED = "Got It Clicked";
    public static final String LABEL_HOROS = "ADD HOROSCOPE";
    public static final String LABEL_INCOME = "INCOME";
    public static final String LABEL_INSTI = "EDUCATION INSTITUTION";
    public static final String LABEL_INTEREST = "Interest";
    public static final String LABEL_KNOWMORE = "Know More";
    public static final String LABEL_KNOW_MORE_CLICK = "Know-more";
    /**
     * Holds "Clicked", not a form of "Later"; ACTION_LATER holds "Later".
     */
    public static final String LABEL_LATER = "Clicked";
    public static final String LABEL_LOGIN_NOW = "Login Now";
    public static final String LABEL_LastLogin = "Last Login";
    public static final String LABEL_LatestPhotos = "Latest Photos";
    public static final String LABEL_MARITAL_STATUS_FILTER = "MartialStatus-UpdateFilter";
    public static final String LABEL_MEMBERSHIPDETAILS = "MembershipDetails";
    public static final String LABEL_MESSAGES = "messages";
    public static final String LABEL_MOTHER = "MOTHER";
    public static final String LABEL_MOTHER_TONGUE_FILTER = "MotherTongue-UpdateFilter";
    public static final String LABEL_NOTES_SUBMITTED = "Notes-Submitted";
    public static final String LABEL_NOT_INTERESTED = "Declined";
    public static final String LABEL_OCCUPATION = "OCCUPATION";
    public static final String LABEL_ONE = "One";
    public static final String LABEL_OPENED = "Opened";
    public static final String LABEL_PAYMENT_OPTION = "Payment-Option";
    public static final String LABEL_PAYPAL = "Paypal";
    public static final String LABEL_PAYTM = "PAYTM";
    public static final String LABEL_PHONE = "Phone No";
    public static final String LABEL_PHOTO = "ADDPHOTO";
    public static final String LABEL_PMODE_PAYNOW_CDCARD = "PMode-PayNow-CDCard";
    public static final String LABEL_PMODE_PAYNOW_NETBANK = "PMode-PayNow-Netbank";
    public static final String LABEL_PREFERREDMATCHES = "Preferred Matches Expand";
    public static final String LABEL_PROCEED = "PROCEED";
    public static final String LABEL_RATEUS_CLICKED = "Click";
    public static final String LABEL_READ = "Read";
    public static final String LABEL_RELIGION_FILTER = "Religion-UpdateFilter";
    public static final String LABEL_REMINDER = "Reminder Sent";
    public static final String LABEL_RESET_PASSWORD = "Reset Password";
    public static final String LABEL_Registered = "Registered";
    public static final String LABEL_Renewal = "Renewal";
    public static final String LABEL_Resend_PIN = "Resend PIN";
    public static final String LABEL_Reset = "Reset";
    public static final String LABEL_SAVED = "Saved";
    public static final String LABEL_SEARCH = "Search";
    public static final String LABEL_SELECTED_ENTOTM = "SelectedLang-enTotm";
    public static final String LABEL_SELECTED_TMTOEN = "SelectedLang-tmToen";
    public static final String LABEL_SHORTLISTEDMEMBER = "Shortlisted Members Expand";
    public static final String LABEL_SKIP_Confirm_Popup = "Skip Confirm Popup ";
    public static final String LABEL_SKIP_Confirm_Popup_Swipe_Right = "Skip-Swipe Left Confirm Popup ";
    public static final String LABEL_STRIP1 = "UpgradeNow-Click-Strip1";
    public static final String LABEL_STRIP2 = "UpgradeNow-Click-Strip2";
    public static final String LABEL_SUBMITLANG_EN = "Submit-Lang-en";
    public static final String LABEL_SUBMITLANG_TM = "Submit-Lang-tm";
    public static final String LABEL_SWIPE = "Swipe";
    public static final String LABEL_Skip = "Skip";
    public static final String LABEL_Skip_Now = "Skip Now";
    public static final String LABEL_THREE = "Three";
    public static final String LABEL_UNDO = "Undo";
    public static final String LABEL_UNIFIED_HOROSCOPE = "Horoscope";
    public static final String LABEL_UNIFIED_PHOTO = "Photo";
    public static final String LABEL_UNREAD = "Unread";
    public static final String LABEL_UPGRADE_UNLOCK = "Click";
    public static final String LABEL_UPLOADED = "Uploaded";
    public static final String LABEL_VIEWPROFILE = "View Profile";
    public static final String LABEL_VIEW_CALLNOW = "View-CallNow";
    public static final String LABEL_VIEW_CHATVIAWHATSAPP = "View-Chatviawhatapps";
    public static final String LABEL_Verify__with_Missed_Call = "Verify with Missed Call";
    public static final String LABEL_View_More = "View More-";
    public static final String LABEL_WHATSAPP_CLICK = "WhatsAPP-ChatNow-Click";
    public static final String LABEL_astro_match = "Astro match";
    public static final String LABEL_profile_highlighter = "Profile highlighter";
    public static final String LABEL_skip_interest = "Skip Interest";
    public static final String LABEL_undo_interest = "Undo Interest";
    public static final String LOW_RATING = "LowApp Rating";
    /**
     * Ends with a space that is part of the value.
     */
    public static final String Label_NetbankingCancel = "Netbanking-cancel ";
    public static final String Label_NetbankingWhy = "NetbankingWhy-click";
    public static final String Label_send = "Send";
    public static final String Login_Screen = "Login Screen";
    /**
     * Contains a non-ASCII character written as a Unicode escape in place of a plain hyphen, so it
     * does not equal the same words typed with an ASCII hyphen; LoginvViaOTP_Screen below equals
     * LoginViaOTP.
     */
    public static final String LoginvViaOTP_Enter_OTP = "LoginvViaOTP \u2013 Enter OTP";
    public static final String LoginvViaOTP_Screen = "LoginViaOTP";
    public static final String MATCHING_PROFILES_GRID_SCREEN = "MatchesGrid";
    public static String MATCHOFTHEDAY = "";
    public static final String ManagePhotos = "ManagePhotos";
    public static final String MembersAlsoViewed_SCREEN = "MembersAlsoViewed";
    public static final String Membership_Packages_Screen_SCREEN = "Membership Packages Screen";
    public static final String NEFT_RTGS_SCREEN = "NEFT_RTGS";
    public static final String NET_BANKING_SCREEN = "NetBanking";
    /**
     * Same text as DASH_MENU_LABEL_SETTINGS.
     */
    public static final String NOTIFICATION_SETTINGS = "SETTINGS";
    public static final String NewMatchesNot = "NewMatchesNot";
    public static final String NotificationUpdates = "Notification updates";
    public static final String PARENTPROFILE_PAYMENTSCREEN = "ParentProfOnboardPayment";
    public static final String PAYMENTSUCCESS_LABEL_CLICK = "Clicked";
    /**
     * Mutable and empty by default; SSL_ACTION holds the fixed "PAYMENT FAILURE".
     */
    public static String PAYMENT_FAILURE = "";
    public static final String PHOTO_VIEWER_SCREEN = "EnlargePhoto";
    public static final String PREMIUM_MATCHES_SCREEN = "Premium Members";
    public static final String PartnerPreference = "PartnerPreference";
    public static final String Payatbranch_SCREEN = "Payatbranch";
    public static final String PaymentOnBoarding = "PaymentOnBoarding";
    public static final String ProfileCompleteness = "ProfileCompleteness";
    public static final String ProfileViewed = "Profile Viewed";
    public static final String ProfileViewedClubbed = "Profile Viewed-Clubbed";
    public static final String Quick_Response = "Quick Response";
    public static final String RATE_SCREEN = "Rate Screen";
    public static final String REFINE_SEARCH_SCREEN = "Refine Search Screen";
    public static final String REGISTRATION_SCREEN_1 = "Registration Screen One";
    public static final String REGISTRATION_SCREEN_2 = "Registration Screen Two";
    public static final String REGISTRATION_SCREEN_3 = "Registration Screen Three";
    public static final String SCREENNAME_BlockedProfiles = "Privacy/Blockedprofiles";
    public static final String SCREENNAME_BranchLocator = "Branch Locator";
    public static final String SCREENNAME_DIRECTINTERESTACCEPT = "InterestAcceptPromo";
    public static final String SCREENNAME_DONOTCALL = "Privacy/Callpreferences";
    public static final String SCREENNAME_IgnoredProfiles = "Privacy/Ignoredprofiles";
    public static final String SCREENNAME_MEMBERSHIPDASHBOARD = "PaidMemberDashboard";
    /**
     * Same text as SCREENNAME_Notification two lines below.
     */
    public static final String SCREENNAME_NOTIFICATION = "Settings/Notification";
    public static final String SCREENNAME_NOTIFICATIONINTERESTACCEPT = "Notification/InterestAcceptPromo";
    public static final String SCREENNAME_Notification = "Settings/Notification";
    public static final String SCREENNAME_PAYMENTSUCCESSPAGE = "paymentsuccesspage";
    public static final String SCREENVIEW_Account = "Account";
    public static final String SCREENVIEW_PRIVACYSETTINGS = "PrivacySettings";
    public static final String SCREENVIEW_Safematrimony = "Safematrimony";
    public static final String SCREENVIEW_VP_LISTVIEW_EISUGG = "ListviewEisuggested";
    public static final String SCREENVIEW_VP_LISTVIEW_PAIDMEMRES = "ViewProfile/ListViewMatches-PaidMemRes";
    public static final String SCREEN_DAILY_RECOMMENDATIONS = "DailyRecommendations";
    public static final String SCREEN_DASHBOARD_VIEW_ALL_MATCHES = "Dashboard View All Matches";
    public static final String SCREEN_EDIT_NOTES = "Edit Notes";
    public static final String SCREEN_EQUALITY_SURVEY_INTER = "EqualitySurveyInter";
    public static final String SCREEN_INBOX_ACCEPTED = "InboxAccepted";
    public static final String SCREEN_INBOX_DECLINED = "InboxDeclined";
    public static final String SCREEN_INBOX_PENDING = "InboxPending";
    public static final String SCREEN_MY_PROFILE = "EditProfile";
    public static final String SCREEN_MY_PROFILE_CARD = "Edit Profile Card";
    public static final String SCREEN_PARTNERPREF_NOT_USEFUL = "PartnerPrefNotUseful";
    public static final String SCREEN_PARTNERPREF_RATING = "PartnerPrefRatingScreen";
    public static final String SCREEN_RegProf_SameDay_Profile = "RegProf-SameDay-Profile-Rec";
    public static final String SCREEN_SENT_ALL = "SentAll";
    public static final String SCREEN_SENT_AWAITING_REPLY = "SentAwaitingReply";
    public static final String SEARCHFORM_SCREEN = "Searchform";
    public static final String SETTINGS_SCREEN = "Settings";
    public static final String SM_Clubbed = "SM-Clubbed";
    public static final String SM_PaidMember = "SM-Paid Member";
    public static final String SM_PaidMemberClubbed = "SM-Paid Member-Clubbed";
    public static final String SSL_ACTION = "PAYMENT FAILURE";
    public static final String STORE_LOCATOR_SCREEN = "Store Locator Screen";
    public static final String Scenario_Block_view = "Scenario-Block-view";
    public static final String Screen_Name_Extended_Matches = "Matches";
    public static final String TRUST_BADGE_ACTION_CLICK = "dashboard-Click";
    /**
     * Starts with a space, unlike the other trust badge values.
     */
    public static final String TRUST_BADGE_ACTION_EDIT_CLICK = " editprofile-Click";
    /**
     * Document badges come as a card-click value and one or two upload values, e.g.
     * "passport-cardclick" with "passport-upload-front" and "passport-upload-back";
     * TRUST_BADGE_ACTION_SOCIAL below shares its text with the upload constant a few lines above
     * it.
     */
    public static final String TRUST_BADGE_ACTION_EDU_CLICK = "educert-cardclick";
    public static final String TRUST_BADGE_ACTION_EDU_UPLOAD = "educert-upload";
    public static final String TRUST_BADGE_ACTION_FACEBOOK_CLICK = "facebook-click";
    public static final String TRUST_BADGE_ACTION_FACEBOOK_UPLOAD = "social badge upload";
    public static final String TRUST_BADGE_ACTION_HAMBURGER_CLICK = "hamburger-Click";
    public static final String TRUST_BADGE_ACTION_IDENTITY = "identity badge upload";
    public static final String TRUST_BADGE_ACTION_LICENSE_CLICK = "drivinglicense-cardclick";
    public static final String TRUST_BADGE_ACTION_LICENSE_UPLOAD_BACK = "drivinglicense-upload-back";
    public static final String TRUST_BADGE_ACTION_LICENSE_UPLOAD_FRONT = "drivinglicense-upload-front";
    public static final String TRUST_BADGE_ACTION_PAN_CLICK = "PAN-cardclick";
    public static final String TRUST_BADGE_ACTION_PAN_UPLOAD = "PAN-upload";
    public static final String TRUST_BADGE_ACTION_PASSPORT_CLICK = "passport-cardclick";
    public static final String TRUST_BADGE_ACTION_PASSPORT_UPLOAD_BACK = "passport-upload-back";
    public static final String TRUST_BADGE_ACTION_PASSPORT_UPLOAD_FRONT = "passport-upload-front";
    public static final String TRUST_BADGE_ACTION_PROFFESSION = "prof badge upload";
    public static final String TRUST_BADGE_ACTION_PROFILE = "profile badge upload";
    public static final String TRUST_BADGE_ACTION_SALARY_CLICK = "salslip-cardclick";
    public static final String TRUST_BADGE_ACTION_SALARY_UPLOAD = "salslip-upload";
    public static final String TRUST_BADGE_ACTION_SELFIE_CLICK = "selfie-click";
    public static final String TRUST_BADGE_ACTION_SELFIE_UPLOAD = "selfie-upload";
    public static final String TRUST_BADGE_ACTION_SOCIAL = "social badge upload";
    public static final String TRUST_BADGE_ACTION_SOURCE = "trust badge source";
    /**
     * Mutable and starts empty.
     */
    public static String TWINPACK_LABEL = "";
    public static final String UpgradeMembership = "UpgradeMembership";
    public static final String UpgradePromoBanner = "UpgradePromoBanner";
    public static final String VIEW_PROFILE_BOTTOM_BANNER = "ViewprofileBotBan";
    public static final String VOIP_CALL_INITIATED = "webrtc-callinitiated";
    public static final String VOIP_CALL_RECEIVED = "webrtc-callrecevied";
    public static final String VPEIacceptBanner = "VPEIacceptBanner";
    public static final String ViewAll = "ViewAll";
    public static final String ViewHoro = "ViewHoro";
    public static final String ViewprofilePPSec = "ViewprofilePPSec";

    /**
     * Sets only EVENT_CATEGORY, EVENT_ACTION and EVENT_LABEL back to empty; EVENT_SIMILAR, the
     * POST_* fields, the two int fields and the other mutable strings keep their values. The three
     * writes are separate and unsynchronized, so a reader on another thread can see an emptied
     * category beside a label not yet cleared. Calling it triggers class initialization, and with
     * it the resource lookups, if that has not happened yet.
     */
    public static final void clearGAVars() {

        EVENT_CATEGORY = "";
        EVENT_ACTION = "";
        EVENT_LABEL = "";

    }
}
