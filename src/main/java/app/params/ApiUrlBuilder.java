package app.params;

import com.seldenor.AppState;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;

import app.state.ByWhomConstants;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the request "URL" of a backend call from its key (a request id such as 1030, or a name
 * such as "SearchResults") and its positional arguments: "&lt;path&gt;?NAME=value&amp;NAME=value".
 * Constants.constructApiUrlMap turns the part after '?' into the form fields, and
 * Constants.constructApiUrlSchema takes the path (for the calls that post to a built URL).
 * Values are URL-encoded (constructApiUrlMap decodes them), so a password or message may hold '&'
 * or '=' and still arrive whole as one field.
 *
 * Every URL carries the member's ID, ENCID and TOKENID, the app's type and version, OUTPUTTYPE 2
 * and REQTYPE (the key). The table names each key's arguments; an argument named "*" is a search
 * criteria string "NAME=value^NAME=value" (saved searches join theirs with '&'), whose pairs become
 * fields of their own, and such a search also sends ST, the offset its result list has reached
 * (AppState.ST_LIMIT). A key the table does not name sends its arguments as ARG1, ARG2, ....
 * Being a RequestParamsBuilder, it fills AppState's device details, which the calls that put
 * their own form together (DEVICEDET) read.
 */
public class ApiUrlBuilder extends RequestParamsBuilder {

    /** key -> path, then the argument names. */
    private static final Map<String, String[]> KEYS = new HashMap<>();

    private static void key(String key, String path, String... names) {
        String[] entry = new String[names.length + 1];
        entry[0] = path;
        System.arraycopy(names, 0, entry, 1, names.length);
        KEYS.put(key, entry);
    }

    static {
        // session
        key("1001", "api/applogin", "USERID", "PASSWORD");
        key("Login", "api/applogin", "USERID", "PASSWORD");
        key("1237", "api/appautologin", "ID", "TOKENID");
        key("AutoLogin", "api/appautologin", "ID", "TOKENID");
        key("TokenGenerate", "api/apptokengenerate");
        key("1118", "api/getLogoutAPI", "ACTION");
        key("ERROR_TRACKING", "api/LtErrorCapture", "MATRIID", "ERRORDETAILS");
        // home, dashboard
        key("1259", "api/memberdashboard");
        key("DashboardOnlineMatches", "api/getDashboardOnlineMembers", "*", "ST", "LT");
        // daily recommendations (daily 6): the list, and a shown card marked as viewed (the node form is "112"); the first interest of the day
        key("DAILY6_YETTOVIEW", "api/yettobeviewed");
        key("DAILY6_NO", "api/appviewprofile", "PROFILEID");
        key("DAY_FIRST_EI_MATCH", "api/dayfirsteimatches");
        // search
        key("PartnerPreference", "api/getSearchPartnerPrefAPI", "*");
        key("SearchResults", "api/getSearchResultAPI", "*");
        key("SearchResultsCity", "api/appsearchresCity", "*");
        key("SavedSearchResults", "api/getSavedSearchResultAPI", "SAVEDSEARCHID");
        // search form, refine, saved searches: the list (no arguments) or a save (name, criteria),
        // a delete (the id the list screen noted), the subcaste / gothra and city lists (the ids
        // the form noted in SearchFilters when none are given), horoscope states and cities, and
        // the refine facets (the list of the facet named, over the current refine criteria)
        key("SaveSearch", "api/appsavesearch_1", "SEARCHNAME", "*");
        key("SaveSearchDelete", "api/removesavedsearch", "SEARCHID");
        key("1107", "api/getCityEducationAPI", "MOTHERTONGUE", "CASTE", "RELIGION");
        key("subcastegothraload", "api/getCityEducationAPI", "MOTHERTONGUE", "CASTE", "RELIGION");
        key("cityload", "api/getregisterfieldsdet", "COUNTRY", "RESIDINGSTATE");
        // registration and its onboarding
        key("1358", "api/getCountryCodefromdb");
        key("1356", "api/Registrationtracking", "TRACK");
        key("GET_SUBCASTE", "api/getSubcasteGothraAPI", "CASTE", "RELIGION");
        key("RegistrationSecond", "api/getCityEducationAPI", "COUNTRY", "STATE");
        key("REGISTRATION_OCU_EDU", "api/getCityEducationAPI");
        key("currencyload", "api/getCurrency");
        key("1226", "api/getaboutmeAPI");
        key("MobilePinSend", "api/sendmobilepin");
        key("MobilePinVerify", "api/verifymobilepin", "PIN");
        key("HORO_STATELIST", "api/apphoroloadstates", "COUNTRYID");
        key("HORO_CITYLIST", "api/apphoroloadcities", "COUNTRYID", "STATEID");
        key("1329", "api/getSearchFactingValue", "STHEIGHT", "COUNTRYRIGHT1", "CONTACTED", "VIEWED", "SHORTLISTED",
                "MOTHERTONGUERIGHT", "CASTERIGHT1", "STAGE", "RESIDINGSTATE", "RELIGION", "ENDHEIGHT", "IGNORED",
                "MARITALSTATUS", "EDUCATION", "EDUCATIONID", "ENDAGE", "*", "FACET", "PROFILECREATED", "PROFILETYPE",
                "BYWHOM", "EMPLOYEDIN", "RESIDENTSTATUS", "HABITS", "*", "PHYSICALSTATUS", "COMPLEXION", "FAMILYVALUE",
                "FAMILYTYPE", "*", "DOSHAM", "EATINGHABITS", "DRINKINGHABITS", "FAMILYSTATUS", "DONTSHOW", "RESIDINGCITY",
                "HAVECHILDREN", "STARRIGHT", "BODYTYPE", "*", "*", "OCCUPATIONSELECTED", "*", "SORTREFINEFOR", "*");
        // view profile, interest
        key("1030", "api/appviewprofilefromVP", "PROFILEID", "VIEWTYPE");
        key("17", "api/appeisend2", "RECEIVERID");
        // mailbox actions, conversation, search, drafts (the action ids of the communication
        // dialogs post to their key's path)
        key("UNIFIED_INBOX_PMACCEPT", "api/apppmaccept", "RECEIVERID");
        key("1306", "api/apppmaccept", "RECEIVERID");
        key("4", "api/declinemsg", "RECEIVERID");
        key("1", "api/apppmreminder", "RECEIVERID");
        key("6", "api/appeireminder", "RECEIVERID");
        key("7", "api/appeiaccept", "RECEIVERID");
        key("38", "api/appeiaccept", "RECEIVERID");
        key("39", "api/appeiaccept", "RECEIVERID");
        key("11", "api/appeidecline", "RECEIVERID");
        key("1040", "api/viewmsg", "PROFILEID", "COMID", "COMINFOID");
        key("UnifiedInboxThreaded", "api/communicationhistory", "PROFILEID");
        key("UnifiedInboxThreadedDelete", "api/comdelete1", "COMTYPE", "COMINFOID", "COMDATE", "SENDERINFOID");
        key("UNIFIED_MULTIPLE_DELETE", "api/comdelete1", "PROFILEIDS");
        key("MAIL_BOX_SEARCH", "api/mailboxSearch", "*");
        key("draftcount", "api/draftinfocount", "MATRIID", "DRAFTID");
        key("savedraft", "api/draftinfosave", "DRAFTID", "DRAFTCONTENT", "DRAFTTYPE");
        key("insertdraft", "api/draftinfoapi2", "MESSAGE", "DRAFTNAME");
        key("1283", "api/apprequestinfoaccept", "RECEIVERID", "INFOTYPE");
        key("1284", "api/apprequestinfodecline", "RECEIVERID", "REASON", "INFOTYPE");
        key("1321", "api/profilehighlight", "ST", "FILTER", "HIGHLIGHTTYPE", "REMINDER");
        key("1287", "api/suggestedmatches", "MATRIID", "TYPE");
        // mailbox lists: 1270 pending, 1271 accepted, 1272 declined (received); 1273 sent, 1274 sent
        // awaiting reply; 1275 filtered out
        key("1270", "api/appinboxui", "MAILFOLDER", "STATUS", "FILTER", "SUBFILTER", "ST", "VIEW", "MORE");
        key("1271", "api/appinboxui", "MAILFOLDER", "STATUS", "FILTER", "SUBFILTER", "ST", "VIEW", "MORE");
        key("1272", "api/appinboxui", "MAILFOLDER", "STATUS", "FILTER", "SUBFILTER", "ST", "VIEW", "MORE");
        key("1273", "api/appsentboxui", "MAILFOLDER", "STATUS", "FILTER", "ST", "VIEW");
        key("1274", "api/appsentboxui", "MAILFOLDER", "STATUS", "FILTER", "ST", "VIEW");
        key("1275", "api/appinboxui", "MAILFOLDER", "STATUS", "FILTER", "ST", "VIEW");
        // match and result lists: node lists, shortlist, notify-me, viewed, ignore, block
        key("MUTUAL_MATCHES_NODE", "api/getMutualMatchesList", "*");
        key("MLFM_MATCHES_NODE", "api/getMLFMList", "*");
        key("1349", "api/Discovermatches", "*");
        key("ShortlistProfile", "api/shortlist", "PROFILEID");
        key("ShortListDelete", "api/deleteshortlist", "PROFILEID");
        key("ShortlistedProfileList", "api/getShortlistAPI", "ST", "FILTER");
        key("NotifyProfile", "api/NotifyEnable", "PROFILEID");
        key("MARK_AS_VIEWED_PROFILE", "api/markasviewed", "PROFILEID");
        key("MARK_AS_VIEWED", "api/getMarkAsViewedAPI", "PROFILEID");
        key("VIEWED_PROFILE", "api/getViewedProfileAPI", "VIEWEDIDS");
        key("IGNORED_PROFILE", "api/getIgnoreProfileAPI", "PROFILEID");
        key("IGNORE_MULTIPLE_DELETE", "api/appdeleteignore", "PROFILEID");
        key("UnBlockUsers", "api/unblockfromVP", "PROFILEID", "PARAM");
        key("1262", "api/unblockfromVP", "ACTION", "PROFILEID");
        key("1263", "api/viewblockids", "ACTION", "ST", "LT");
        key("1311", "api/ignorelistall", "ACTION", "ST", "LT");
        key("1047", "api/appeisendundo", "RECEIVERID");
        // photos: a member's photos full screen (own ones in the manage mode), set the main photo
        key("EnlargePhoto", "api/enlargephoto", "MATRIID", "PHOTOID", "SEARCHVIEW");
        key("ManagePhoto", "api/enlargephotodisplay", "MATRIID", "PHOTOID");
        key("MainPhoto", "api/mainphoto", "PHOTOID");
        key("GetTrustBadgeStatus", "api/getTrustBadgeStatus");
        // view profile and its actions
        key("112", "api/appviewedprofileinsert", "PROFILEID");
        key("1280", "api/appviewsimilarprofile", "PROFILEID", "ST", "LT");
        key("1334", "api/apppeoplealsoviewed", "PROFILEID", "ST", "LT", "MOTHERTONGUE");
        key("ViewPhoneNo", "api/appviewphoneno", "PROFILEID");
        key("1269", "api/getViewPhoneFree", "PARENTCONTACT", "PROFILEID");
        key("1290", "api/getSendInfoRequest", "ACTION", "PROFILEID", "REQUESTTYPE");
        key("1393", "api/apphorotoviewhoro", "PROFILEID", "HOROPROTECTED", "HOROAVAILABLE");
        key("horomatch", "api/horomatch", "PROFILEID", "GENDER", "HOROTYPE");
        key("ViewAstroMatch", "api/appgenhoromatchastrovision", "PROFILEID", "REGENERATE");
        key("GetSavedNotes", "api/saveNotesAPI", "VIEWEDID", "NOTESTYPE");
        key("DeleteSavedNotes", "api/saveNotesAPI", "VIEWEDID");
        key("1306", "api/apppmaccept", "RECEIVERID");
        key("1036", "api/getRelationshipManager", "ACTION", "PROFILEID");
        key("RequestCallBack", "api/getAssistedAPI", "PROFILEID");
        key("RequestCallBackUndo", "api/getAssistedAPI", "PROFILEID", "INVITEINFO", "PRIVILEGEINFO");
        key("RMWhatsappTrack", "api/getAssistedAPI", "PROFILEID");
        key("1261", "api/appblock", "ACTION", "PROFILEID");
        key("1134", "api/unblockfromChat", "PROFILEID", "BLOCKIGNORE");
        key("1211", "api/unblockfromChat", "PROFILEID", "BLOCKIGNORE");
        // own profile and its edits: the own profile, an edit form's data (EDITFORM 4 location,
        // 9 partner preference, 11 partner preference location), the contact filter, the mail to
        // reset a forgotten password (the e-mail given where the login keeps the user id)
        key("OwnProfile", "api/appownprofile", "MATRIID");
        key("editpproffetch", "api/fetchppbasic", "EDITFORM", "ACTION");
        key("1312", "api/selectcontactfilterinfo", "ACTION", "ARG2");
        key("1310", "api/updatecontactfilterinfo", "ACTION", "*");
        key("ForgotPasswordemail", "api/forgotpass", "EMAIL");
        key("changepassword", "api/changepassword", "ACTION", "OTP", "NEWPASSWORD");
        // upgrade and payment
        key("1111", "api/getpaymentpackagesdet", "OTHERPAYSOURCE");
        key("1219", "api/paymenttrack", "TRACKTYPE", "TRACKVALUE");
        key("GETBANKLIST", "api/getbanklist", "BANKTYPE");
        key("ContactUs", "api/appcontactus", "STATE", "CITY");
        key("1339", "api/apploadbranchcitylist", "STATE");
        key("1383", "api/generatePayTMChecksum", "PKGID", "BMCK", "GATEWAY");
        key("1384", "api/verifyPayTMChecksum", "PAYRESPONSE");
        key("assisted", "api/apppromolead", "PKGID");
        key("PAYMENT_GATEWAY", "api/paymentgateway");
        key("DoorStep", "api/apppromolead", "PKGID", "ADDRESS", "CITY", "PHONE");
        key("BankDetails", "api/getbankdetails");
        // URLs the caller completes or posts files to: the path alone
        key("DeletePhoto", "api/photodelete");
        key("UploadPhoto", "api/uploadImageFile");
    }

    public String buildUrl(int key, String... args) {
        return buildUrl(String.valueOf(key), args);
    }

    public String buildUrl(String key, String... args) {
        String[] entry = KEYS.get(key);
        String path = entry != null ? entry[0] : "api/" + key;
        if (key.equals("DeletePhoto") || key.equals("UploadPhoto")) {
            return path;
        }
        String matriId = AppState.getInstance().getMemberMatriID();
        Map<String, String> fields = new java.util.LinkedHashMap<>();
        fields.put("ID", matriId);
        fields.put("ENCID", encryptId(matriId));
        fields.put("TOKENID", AppState.getInstance().getMemberTokenID());
        fields.put("OUTPUTTYPE", "2");
        fields.put("APPTYPE", String.valueOf(Constants.APPTYPE));
        fields.put("APPVERSION", String.valueOf(Constants.APPVERSION));
        fields.put("APPVERSIONCODE", String.valueOf(Constants.APPVERSIONCODE));
        fields.put("REQTYPE", key);
        for (int i = 0; args != null && i < args.length; i++) {
            String name = entry != null && i + 1 < entry.length ? entry[i + 1] : "ARG" + (i + 1);
            if (name.equals("*")) {
                putCriteria(fields, args[i]);
            } else {
                fields.put(name, args[i]);
            }
        }
        // the shortlist calls built without their profile: the one the caller noted (the daily
        // recommendations note theirs as shortlistMatriId and clear it on the reply)
        if (key.equals("ShortlistProfile") && isEmpty(fields.get("PROFILEID"))) {
            fields.put("PROFILEID", isEmpty(ByWhomConstants.shortlistMatriId) ? ByWhomConstants.profileMatriId : ByWhomConstants.shortlistMatriId);
        } else if (key.equals("ShortListDelete") && isEmpty(fields.get("PROFILEID"))) {
            fields.put("PROFILEID", Constants.SHORTLIST_PROFILE_ID);
        }
        if (key.equals("SaveSearchDelete") && isEmpty(fields.get("SEARCHID"))) {
            fields.put("SEARCHID", AppState.getInstance().SAVED_SEARCH_DELETE);
        } else if (key.equals("subcastegothraload") && args.length == 0) {
            // Search_Fragment.constructUrlForFetchSubcasteAndGothra: the ids joined by '~'
            fields.put("MOTHERTONGUE", app.state.SearchFilters.motherTongueText);
            fields.put("CASTE", app.state.SearchFilters.occupationText);
            fields.put("RELIGION", app.state.SearchFilters.countryText);
        } else if (key.equals("cityload") && args.length == 0) {
            // constructUrlForFetchCity: country ids in casteText, state ids in religionText
            fields.put("COUNTRY", app.state.SearchFilters.casteText);
            fields.put("RESIDINGSTATE", app.state.SearchFilters.religionText);
        }
        if (key.equals("GET_SUBCASTE") && args.length == 0) {
            // registration step 2: the caste and religion picked
            fields.put("CASTE", String.valueOf(app.state.MemberDetails.memberStatus));
            fields.put("RELIGION", String.valueOf(app.state.MemberDetails.memberState));
        } else if (key.equals("1226") && isEmpty(fields.get("ID"))) {
            // about me during registration: the registration the first step opened
            fields.put("REGID", app.state.ProfileState.userEmail);
        } else if (key.equals("RegistrationSecond") && args.length == 0) {
            // registration step 2: the cities of the country and state picked
            fields.put("COUNTRY", String.valueOf(app.state.MemberDetails.memberHeight));
            fields.put("STATE", String.valueOf(ByWhomConstants.state));
        }
        if (key.equals("ForgotPasswordemail") && isEmpty(fields.get("EMAIL"))) {
            fields.put("EMAIL", app.state.GlobalLoginState.username);
        }
        if (key.equals("ShortlistedProfileList") && "".equals(fields.get("ST"))) {
            // the shortlist pages: the offset its list has reached
            fields.put("ST", String.valueOf(ByWhomConstants.shortlistOffset));
        }
        if (entry != null && entry.length > 1 && entry[1].equals("*") && !fields.containsKey("ST")) {
            // search pages: the offset the result list has reached
            fields.put("ST", String.valueOf(AppState.getInstance().ST_LIMIT));
        }
        // the payment gateway opens in a browser, not through Retrofit: its full address at the backend
        StringBuilder url = new StringBuilder(key.equals("PAYMENT_GATEWAY") ? "http://" + app.api.ApiClient.backendHost() + "/" + path : path).append('?');
        boolean first = true;
        for (Map.Entry<String, String> field : fields.entrySet()) {
            if (!first) {
                url.append('&');
            }
            first = false;
            url.append(field.getKey()).append('=').append(Config.getInstance().bmUrlEncode(field.getValue()));
        }
        return url.toString();
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    /** "NAME=value^NAME=value" or '&'-joined (empty pieces skipped) into fields; a later NAME wins. */
    private static void putCriteria(Map<String, String> fields, String criteria) {
        if (criteria == null) {
            return;
        }
        for (String pair : criteria.split("[\\^&]")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
    }

    /**
     * The member id in the form the server expects as ENCID. The app's own scheme is not part of
     * this code; the id goes as it stands.
     */
    public static String encryptId(String matriId) {
        return matriId;
    }
}
