package app.params;

import com.seldenor.AppState;
import com.seldenor.common.Constants;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the request "URL" of a backend call from its key (a request id such as 1030, or a name
 * such as "SearchResults") and its positional arguments: "&lt;path&gt;?NAME=value&amp;NAME=value".
 * Constants.constructApiUrlMap turns the part after '?' into the form fields, and
 * Constants.constructApiUrlSchema takes the path (for the calls that post to a built URL).
 * Values are written as they stand (not URL-encoded), the form the callers also append to.
 *
 * Every URL carries the member's ID, ENCID and TOKENID, the app's type and version, OUTPUTTYPE 2
 * and REQTYPE (the key). The table names each key's arguments; an argument named "*" is a search
 * criteria string "NAME=value^NAME=value", whose pairs become fields of their own, and such a search
 * also sends ST, the offset its result list has reached (AppState.ST_LIMIT). A key the table
 * does not name sends its arguments as ARG1, ARG2, ....
 */
public class ApiUrlBuilder {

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
        // search
        key("PartnerPreference", "api/getSearchPartnerPrefAPI", "*");
        key("SearchResults", "api/getSearchResultAPI", "*");
        key("SearchResultsCity", "api/appsearchresCity", "*");
        key("SavedSearchResults", "api/getSavedSearchResultAPI", "*");
        // view profile, interest
        key("1030", "api/appviewprofilefromVP", "PROFILEID", "VIEWTYPE");
        key("17", "api/appeisend2", "RECEIVERID");
        // mailbox lists: 1270 pending, 1271 accepted, 1272 declined (received); 1273 sent, 1274 sent
        // awaiting reply; 1275 filtered out
        key("1270", "api/appinboxui", "MAILFOLDER", "STATUS", "FILTER", "SUBFILTER", "ST", "VIEW", "MORE");
        key("1271", "api/appinboxui", "MAILFOLDER", "STATUS", "FILTER", "SUBFILTER", "ST", "VIEW", "MORE");
        key("1272", "api/appinboxui", "MAILFOLDER", "STATUS", "FILTER", "SUBFILTER", "ST", "VIEW", "MORE");
        key("1273", "api/appsentboxui", "MAILFOLDER", "STATUS", "FILTER", "ST", "VIEW");
        key("1274", "api/appsentboxui", "MAILFOLDER", "STATUS", "FILTER", "ST", "VIEW");
        key("1275", "api/appinboxui", "MAILFOLDER", "STATUS", "FILTER", "ST", "VIEW");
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
        if (entry != null && entry.length > 1 && entry[1].equals("*") && !fields.containsKey("ST")) {
            // search pages: the offset the result list has reached
            fields.put("ST", String.valueOf(AppState.getInstance().ST_LIMIT));
        }
        StringBuilder url = new StringBuilder(path).append('?');
        boolean first = true;
        for (Map.Entry<String, String> field : fields.entrySet()) {
            if (!first) {
                url.append('&');
            }
            first = false;
            url.append(field.getKey()).append('=').append(field.getValue() == null ? "" : field.getValue());
        }
        return url.toString();
    }

    /** "NAME=value^NAME=value" (empty pieces skipped) into fields; a later NAME wins. */
    private static void putCriteria(Map<String, String> fields, String criteria) {
        if (criteria == null) {
            return;
        }
        for (String pair : criteria.split("\\^")) {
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
