/*
 * Builds the form-field map for the app's API requests, keyed by a request tag string. The
 * constructor captures the SDK level and fills any missing credentials and device detail on the
 * shared AppState singleton. After that, buildRequestParams starts every map from the same common
 * fields and adds tag-specific fields. Those come from the varargs, from static MemberDetails and
 * ProfileState fields, or from AppState getters. An unknown tag returns null, and so does any
 * exception thrown while building the map, which is logged through ExceptionTrack. Callers
 * therefore need to handle a null result as well as a filled map.
 */
package app.params;

import android.os.Build;

import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.modifiedunified.UnifiedHomeFragment;

import java.net.URLEncoder;

import androidx.collection.ArrayMap;
import app.prefs.PreferenceStore;
import app.state.ByWhomConstants;
import app.state.MemberDetails;
import app.state.ProfileState;

public class RequestParamsBuilder {

    /**
     * Captured once per builder in the constructor and sent as DOS on every request built by this
     * instance.
     */
    public final int sdkVersion;

    /**
     * Changes the process-wide AppState as well as this object, so building any
     * RequestParamsBuilder can overwrite shared credentials and device detail.
     */
    public RequestParamsBuilder() {
        sdkVersion = Build.VERSION.SDK_INT;


        // If either credential is null, both are replaced. For example, with UserName set and
        // Password null, the existing UserName is overwritten too.
        if (AppState.getInstance().UserName == null || AppState.getInstance().Password == null) {
            AppState.getInstance().UserName = "YOUR_API_USERNAME";
            AppState.getInstance().Password = "YOUR_API_PASSWORD";
        }

        // The null check comes first so that equals is never called on null. Once DeviceDetail is
        // non-empty it is reused by every later builder and is not computed again.
        if (AppState.getInstance().DeviceDetail == null || AppState.getInstance().DeviceDetail.equals("")) {
            AppState.getInstance().DeviceDetail = Config.getInstance().bmUrlEncode(Config.getInstance().getDeviceId(BmAppstate.getInstance().getContext()).toString());
        }
    }

    /**
     * Returns a new map for each call, or null when the tag is unknown or any step throws.
     * request_params is read by fixed index, so a tag given fewer entries than it reads throws
     * ArrayIndexOutOfBoundsException and ends up as null through the catch.
     */
    public ArrayMap<String, String> buildRequestParams(String requestTag, String... request_params) {

        try {
            // Every tag starts from these common fields. Later puts with the same key replace
            // them, because ArrayMap holds one value per key.
            ArrayMap<String, String> paramp = new ArrayMap<String, String>();
            paramp.put("OUTPUTTYPE", String.valueOf(2));
            paramp.put("APPTYPE", String.valueOf(Constants.APPTYPE));
            paramp.put("APPVERSION", String.valueOf(Constants.APPVERSION));
            paramp.put("APPVERSIONCODE", String.valueOf(Constants.APPVERSIONCODE));
            paramp.put("BLOCKFLAG", String.valueOf(1));
            paramp.put("IGNOREFLAG", String.valueOf(1));
            // This value was URL-encoded once in the constructor and is sent as-is on each call.
            paramp.put("DEVICEDET", AppState.getInstance().DeviceDetail);
            // Wall-clock milliseconds at build time, so two maps built for the same tag differ in
            // this field.
            paramp.put("USERTIMEDET", String.valueOf(System.currentTimeMillis()));
            paramp.put("DOS", String.valueOf(sdkVersion));
            // The default is "en", but the requestupdate section "5" replaces it with
            // request_params[9].
            paramp.put("lang", "en");
            // A null requestTag throws NullPointerException when the switch evaluates it, so the
            // method returns null.
            switch (requestTag) {

                // Needs three varargs: mobile number, country code and PIN, in that order.
                case "ResendPinWhatsapp": {
                    paramp.put("ID", AppState.getInstance().getMemberMatriID());
                    paramp.put("MOBILENO", request_params[0]);
                    paramp.put("COUNTRYCODE", request_params[1]);
                    paramp.put("PINNO", request_params[2]);
                    break;
                }
                // Needs four varargs: the existing number and its country code, then the new
                // number and its country code.
                case "Registerwhatsapp": {
                    paramp.put("ID", AppState.getInstance().getMemberMatriID());
                    paramp.put("EXISTINGMOBILENO", request_params[0]);
                    paramp.put("EXISTINGCOUNTRYCODE", request_params[1]);
                    paramp.put("NEWMOBILENO", request_params[2]);
                    paramp.put("NEWCOUNTRYCODE", request_params[3]);
                    paramp.put("Mobile", String.valueOf("Ionic"));
                    break;
                }
                // Uses the key MEMBERID rather than ID and needs two varargs: mobile number, then
                // PIN.
                case "VerifyWhatsappOTP": {
                    paramp.put("MEMBERID", AppState.getInstance().getMemberMatriID());
                    paramp.put("MOBILENO", request_params[0]);
                    paramp.put("PINNO", request_params[1]);
                    break;
                }
                // Needs two varargs: sourcetype first, then Consentgivenfor. Consent and status
                // are fixed values.
                case "EnableWhatsappNotification": {
                    paramp.put("Consent","Y");
                    paramp.put("sourcetype", request_params[0]);
                    paramp.put("status", String.valueOf("0"));
                    paramp.put("Consentgivenfor", request_params[1]);
                    paramp.put("Matriid", AppState.getInstance().getMemberMatriID());
                    break;
                }
                case "RegistrationFirst": {
                    // Side effect: stores the member name on AppState while the map is being
                    // built.
                    AppState.getInstance().regName = MemberDetails.memberName;

                    // REGISTERID is added only when a non-empty registration id exists. The same
                    // guard is repeated in each registration and notification tag.
                    if (AppState.getInstance().getRegId() != null && AppState.getInstance().getRegId().length() > 0) {
                        paramp.put("REGISTERID", AppState.getInstance().getRegId());
                    }

                    // "0" is the default for a missing preference, so RegVAL is sent only when a
                    // real stored value exists.
                    String reg_uniqueId = PreferenceStore.preferences().getString("REG_UNIQUEID", "0");
                    if (reg_uniqueId != null && !reg_uniqueId.equals("0")) {
                        paramp.put("RegVAL", reg_uniqueId);
                    }

                    // All values in this tag come from the static MemberDetails fields rather than
                    // varargs, so those fields must be filled before the call. String.valueOf
                    // turns a null field into the text "null".
                    paramp.put("ByWhom", String.valueOf(MemberDetails.memberId));
                    paramp.put("NAME", String.valueOf(MemberDetails.memberName));
                    paramp.put("AGE", String.valueOf(MemberDetails.memberAge));
                    paramp.put("DOBDAY", String.valueOf(MemberDetails.memberHeight));
                    paramp.put("DOBMONTH", String.valueOf(MemberDetails.memberWeight));
                    paramp.put("DOBYEAR", String.valueOf(MemberDetails.memberIncome));
                    paramp.put("GENDER", String.valueOf(MemberDetails.memberCity));
                    paramp.put("RELIGION", String.valueOf(MemberDetails.memberState));
                    paramp.put("MOTHERTONGUE", String.valueOf(MemberDetails.memberCountry));
                    paramp.put("M_COUNTRYCODE", String.valueOf(MemberDetails.memberCaste));
                    // The mobile number, email and password are each passed through
                    // encryptmymobilenumber with the same key argument and then URL-encoded as
                    // UTF-8. An encoding failure is caught and yields null.
                    paramp.put("MOBILENO", URLEncoder.encode(Config.getInstance().encryptmymobilenumber(MemberDetails.memberProfession, "YOUR_16_CHAR_KEY"), "UTF-8"));
                    paramp.put("EMAIL", URLEncoder.encode(Config.getInstance().encryptmymobilenumber(MemberDetails.memberHobbies, "YOUR_16_CHAR_KEY"), "UTF-8"));
                    paramp.put("PASSWD1", URLEncoder.encode(Config.getInstance().encryptmymobilenumber(MemberDetails.memberAbout, "YOUR_16_CHAR_KEY"), "UTF-8"));
                    paramp.put("SOURCE", String.valueOf(MemberDetails.memberNote));
                    // PAGE1 is "1" here and "2" in RegistrationPartial.
                    paramp.put("PAGE1", "1");
                    // This rewrites the common OUTPUTTYPE with the same value, so the map still
                    // holds a single OUTPUTTYPE entry.
                    paramp.put("OUTPUTTYPE", String.valueOf(2));
                    break;
                }
                // Sends the same member fields as RegistrationFirst plus caste, country and
                // ProfileState fields. It does not set regName or read the REG_UNIQUEID
                // preference.
                case "RegistrationPartial": {
                    if (AppState.getInstance().getRegId() != null && AppState.getInstance().getRegId().length() > 0) {
                        paramp.put("REGISTERID", AppState.getInstance().getRegId());
                    }
                    paramp.put("ByWhom", String.valueOf(MemberDetails.memberId));
                    paramp.put("NAME", String.valueOf(MemberDetails.memberName));
                    paramp.put("AGE", String.valueOf(MemberDetails.memberAge));
                    paramp.put("DOBDAY", String.valueOf(MemberDetails.memberHeight));
                    paramp.put("DOBMONTH", String.valueOf(MemberDetails.memberWeight));
                    paramp.put("DOBYEAR", String.valueOf(MemberDetails.memberIncome));
                    paramp.put("GENDER", String.valueOf(MemberDetails.memberCity));
                    paramp.put("RELIGION", String.valueOf(MemberDetails.memberState));
                    paramp.put("MOTHERTONGUE", String.valueOf(MemberDetails.memberCountry));
                    paramp.put("CASTE_NORMAL", String.valueOf(MemberDetails.memberStatus));
                    // This is put without String.valueOf, so a null memberEmail is stored as a
                    // null value instead of the text "null".
                    paramp.put("CASTE_FREETEXT", MemberDetails.memberEmail);
                    paramp.put("COUNTRY", String.valueOf(ByWhomConstants.country));
                    paramp.put("M_COUNTRYCODE", String.valueOf(MemberDetails.memberCaste));
                    paramp.put("MOBILENO", URLEncoder.encode(Config.getInstance().encryptmymobilenumber(MemberDetails.memberProfession, "YOUR_16_CHAR_KEY"), "UTF-8"));
                    paramp.put("EMAIL", URLEncoder.encode(Config.getInstance().encryptmymobilenumber(MemberDetails.memberHobbies, "YOUR_16_CHAR_KEY"), "UTF-8"));
                    paramp.put("PASSWD1", URLEncoder.encode(Config.getInstance().encryptmymobilenumber(MemberDetails.memberAbout, "YOUR_16_CHAR_KEY"), "UTF-8"));
                    paramp.put("CITIZENSHIP", String.valueOf(ProfileState.userRating));
                    paramp.put("MARITAL_STATUS", String.valueOf(ProfileState.userMaritalCode));
                    paramp.put("NOOFCHILDREN", String.valueOf(ProfileState.userReported));
                    paramp.put("SAMECASTE", String.valueOf(ProfileState.userPrivacyFlag));
                    paramp.put("CHILDLIVINGWITHME", String.valueOf(ProfileState.userLanguage));
                    paramp.put("GOTHRA", String.valueOf(ProfileState.userLocale));
                    paramp.put("SUBCASTE", String.valueOf(ProfileState.userDeviceId));
                    paramp.put("REGRESIDENTSTATUS", String.valueOf(MemberDetails.memberFlags));
                    paramp.put("SUBCASTEID", String.valueOf(ProfileState.userMaritalStatus));
                    paramp.put("GOTHRAID", String.valueOf(ProfileState.userScore));
                    paramp.put("RegVAL", String.valueOf(ProfileState.userEmail));
                    paramp.put("SOURCE", String.valueOf(MemberDetails.memberNote));
                    paramp.put("PAGE1", String.valueOf(2));
                    paramp.put("OUTPUTTYPE", String.valueOf(2));

                    break;
                }
                // Values come mainly from the static ProfileState fields. The encrypted password,
                // email and mobile use the same MemberDetails fields as the earlier registration
                // tags.
                case "RegistrationComplete": {
                    if (AppState.getInstance().getRegId() != null && AppState.getInstance().getRegId().length() > 0) {
                        paramp.put("REGISTERID", AppState.getInstance().getRegId());
                    }
                    paramp.put("ByWhom", String.valueOf(MemberDetails.memberId));
                    // Keys here are mixed-case, and ArrayMap keys are case-sensitive. For example,
                    // "OccupationCategory" and "OCCUPATIONCATEGORY" are separate entries that both
                    // carry userPhotoCount.
                    paramp.put("Name", String.valueOf(ProfileState.userId));
                    paramp.put("DobDay", String.valueOf(ProfileState.userProfileStatus));
                    paramp.put("DobMonth", String.valueOf(ProfileState.userPaidStatus));
                    paramp.put("DobYear", String.valueOf(ProfileState.userMatchCount));
                    paramp.put("Gender", String.valueOf(ProfileState.userLastLogin));
                    paramp.put("Age", String.valueOf(ProfileState.userViews));
                    paramp.put("MaritalStatus", String.valueOf(ProfileState.userMaritalCode));
                    paramp.put("NoOfChildren", String.valueOf(ProfileState.userVerified));
                    paramp.put("Language", String.valueOf(ProfileState.userLevel));
                    paramp.put("ChildrenLivingStatus", String.valueOf(ProfileState.userLanguage));
                    paramp.put("Religion", String.valueOf(ProfileState.userShortlisted));
                    paramp.put("Caste", String.valueOf(ProfileState.userNotifications));
                    paramp.put("CasteOthers", String.valueOf(ProfileState.userSessionToken));
                    paramp.put("CasteNoBar", String.valueOf(ProfileState.userPrivacyFlag));
                    paramp.put("SubCaste", String.valueOf(ProfileState.userDeviceId));
                    paramp.put("Gothra", String.valueOf(ProfileState.userLocale));
                    paramp.put("gothramid", String.valueOf(ProfileState.userScore));
                    paramp.put("MotherTongue", String.valueOf(ProfileState.userInterests));
                    paramp.put("Citizenship", String.valueOf(ProfileState.userRating));
                    paramp.put("CountrySelected", String.valueOf(ProfileState.userMessages));
                    paramp.put("ResidentStatus", String.valueOf(ProfileState.userRatingCount));
                    paramp.put("OccupationCategory", String.valueOf(ProfileState.userPhotoCount));
                    paramp.put("IncomeCurrency", String.valueOf(ProfileState.userEducation));
                    // income_inr and Manglik are each put twice with the same value. The second
                    // put replaces the first, so each appears once in the map.
                    paramp.put("income_inr", String.valueOf(""));
                    paramp.put("Manglik", String.valueOf(ProfileState.userCountry));
                    paramp.put("DOSHAM", String.valueOf(ProfileState.userMotherTongue));
                    paramp.put("Password", URLEncoder.encode(Config.getInstance().encryptmymobilenumber(MemberDetails.memberAbout, "YOUR_16_CHAR_KEY"), "UTF-8"));
                    paramp.put("Email", URLEncoder.encode(Config.getInstance().encryptmymobilenumber(MemberDetails.memberHobbies, "YOUR_16_CHAR_KEY"), "UTF-8"));
                    paramp.put("CountryCode", String.valueOf(ProfileState.userMinAgeSetting));
                    paramp.put("MobileNo", URLEncoder.encode(Config.getInstance().encryptmymobilenumber(MemberDetails.memberProfession, "YOUR_16_CHAR_KEY"), "UTF-8"));
                    paramp.put("FamilyValue", String.valueOf(ProfileState.userMaxAgeSetting));
                    paramp.put("FamilyType", String.valueOf(ProfileState.userVersion));
                    paramp.put("FamilyStatus", String.valueOf(ProfileState.userFamilyStatus));
                    paramp.put("ANCESTRALSTATE", String.valueOf(ProfileState.userName));
                    paramp.put("ANCESTRALORIGIN", String.valueOf(ProfileState.userCity));
                    paramp.put("FEET", String.valueOf(ProfileState.userStateName));
                    paramp.put("CMS", String.valueOf(""));
                    // These fields are sent as fixed values and are not read from any state.
                    paramp.put("WeightKgs", String.valueOf(0));
                    paramp.put("WeightLbs", String.valueOf(0));
                    paramp.put("BodyType", String.valueOf(0));
                    paramp.put("Complexion", String.valueOf(0));
                    paramp.put("PhysicalStatus", String.valueOf(ProfileState.userWeight));
                    paramp.put("EDUCATION", String.valueOf(ProfileState.userIncome));
                    paramp.put("OTHEREDUCATION", String.valueOf(ProfileState.userReligion));
                    paramp.put("othereducationindetavail", String.valueOf(ProfileState.userCaste));
                    paramp.put("ADDITIONALEDUCATION", String.valueOf(""));
                    paramp.put("OCCUPATION", String.valueOf(ProfileState.userOccupation));
                    paramp.put("OCCUPATIONCATEGORY", String.valueOf(ProfileState.userPhotoCount));
                    paramp.put("income_inr", String.valueOf(""));
                    paramp.put("INCOMETYPE", String.valueOf(0));
                    paramp.put("AnnualIncome", String.valueOf(ProfileState.userAnnualIncome));
                    paramp.put("EatingHabits", String.valueOf(0));
                    paramp.put("DrinkingHabits", String.valueOf(0));
                    paramp.put("SmokingHabits", String.valueOf(0));
                    paramp.put("SUDDHAJADHAGAMON", String.valueOf(0));
                    paramp.put("Manglik", String.valueOf(ProfileState.userCountry));
                    paramp.put("Star", String.valueOf(0));
                    paramp.put("Raasi", String.valueOf(0));
                    paramp.put("SubCasteId", String.valueOf(ProfileState.userMaritalStatus));
                    paramp.put("RESIDINGSTATE_TXT", String.valueOf(ProfileState.userResidingStateText));
                    paramp.put("residingstateval", String.valueOf(ProfileState.userSmoking));
                    paramp.put("residingcityval", String.valueOf(ProfileState.userDrinking));
                    paramp.put("descdet", String.valueOf(ProfileState.userPhotoUrl));
                    paramp.put("rregid", String.valueOf(ProfileState.userEmail));
                    paramp.put("residingareaval", String.valueOf(""));
                    paramp.put("residingdistrictval", String.valueOf(""));
                    paramp.put("ResidingCityId", String.valueOf(ProfileState.userAgeFrom));
                    paramp.put("IpAddress", String.valueOf("192.168.3.204"));
                    paramp.put("Status", String.valueOf(1));
                    paramp.put("PhoneCountryCode", String.valueOf(0));
                    paramp.put("AreaCode", String.valueOf(0));
                    paramp.put("PhoneNo", String.valueOf(0));
                    paramp.put("prdomain", String.valueOf(1));
                    paramp.put("randno", String.valueOf(606073742));
                    paramp.put("campaign", String.valueOf(ProfileState.userHeightTo));
                    paramp.put("PERSONALITYVALUE", String.valueOf(ProfileState.userMobile));
                    paramp.put("HOBBIESVALUE", String.valueOf(ProfileState.userCountryCode));
                    paramp.put("PERSONALARR", String.valueOf(ProfileState.userPaymentPlan));
                    paramp.put("OUTPUTTYPE", String.valueOf(2));

                    break;
                }
                // Needs two varargs: REGID first, then MOTHERTONGUE.
                case "REGISTRATION_COMPLETE_PUSH_NOTI":
                    paramp.put("REGID", request_params[0]);
                    paramp.put("OUTPUTTYPE", String.valueOf(2));
                    paramp.put("MOTHERTONGUE", request_params[1]);
                    break;
                // Only the identity fields are sent: matri id, its encrypted form from
                // ApiUrlBuilder.encryptId, and the token id.
                case "NOTIFICATION_SETTINGS_ALL":
                    if (AppState.getInstance().getRegId() != null && AppState.getInstance().getRegId().length() > 0) {
                        paramp.put("REGISTERID", AppState.getInstance().getRegId());
                    }
                    paramp.put("ID", AppState.getInstance().getMemberMatriID());
                    paramp.put("ENCID", ApiUrlBuilder.encryptId(AppState.getInstance().getMemberMatriID()));
                    paramp.put("TOKENID", AppState.getInstance().getMemberTokenID());
                    break;
                // Same identity fields as NOTIFICATION_SETTINGS_ALL, plus request_params[0] as
                // NOTIFIYDET.
                case "NOTIFICATION_SETTINGS_ACTION":
                    if (AppState.getInstance().getRegId() != null && AppState.getInstance().getRegId().length() > 0) {
                        paramp.put("REGISTERID", AppState.getInstance().getRegId());
                    }
                    paramp.put("ID", AppState.getInstance().getMemberMatriID());
                    paramp.put("ENCID", ApiUrlBuilder.encryptId(AppState.getInstance().getMemberMatriID()));
                    paramp.put("TOKENID", AppState.getInstance().getMemberTokenID());
                    paramp.put("NOTIFIYDET", request_params[0]);
                    break;
                // Builds the same map as NOTIFICATION_SETTINGS_ACTION; only the tag differs.
                case "NOTIFICATION_EIPM_ACTION":
                    if (AppState.getInstance().getRegId() != null && AppState.getInstance().getRegId().length() > 0) {
                        paramp.put("REGISTERID", AppState.getInstance().getRegId());
                    }
                    paramp.put("ID", AppState.getInstance().getMemberMatriID());
                    paramp.put("ENCID", ApiUrlBuilder.encryptId(AppState.getInstance().getMemberMatriID()));
                    paramp.put("TOKENID", AppState.getInstance().getMemberTokenID());
                    paramp.put("NOTIFIYDET", request_params[0]);
                    break;
                // Needs two varargs: FBACCESSTOKEN first, then FBID.
                case "SocialBadge":
                    paramp.put("ID", AppState.getInstance().getMemberMatriID());
                    paramp.put("ENCID", ApiUrlBuilder.encryptId(AppState.getInstance().getMemberMatriID()));
                    paramp.put("TOKENID", AppState.getInstance().getMemberTokenID());
                    paramp.put("FBACCESSTOKEN", request_params[0]);
                    paramp.put("FBID", request_params[1]);
                    break;
                // Builds the same map as GET_FB_INFO; the single vararg becomes VIEWEDID.
                case "SOCIALBADGE_AVAILABLE":
                    paramp.put("ID", AppState.getInstance().getMemberMatriID());
                    paramp.put("VIEWEDID", request_params[0]);
                    paramp.put("ENCID", ApiUrlBuilder.encryptId(AppState.getInstance().getMemberMatriID()));
                    paramp.put("TOKENID", AppState.getInstance().getMemberTokenID());
                    break;
                case "GET_FB_INFO":
                    paramp.put("ID", AppState.getInstance().getMemberMatriID());
                    paramp.put("VIEWEDID", request_params[0]);
                    paramp.put("ENCID", ApiUrlBuilder.encryptId(AppState.getInstance().getMemberMatriID()));
                    paramp.put("TOKENID", AppState.getInstance().getMemberTokenID());
                    break;
                // Every reward-specific field is optional, but the identity fields after this
                // block are always added.
                case "REWARDS_DETAIL":
                    // This guard covers a null or empty varargs array. Once entry 0 exists, entry
                    // 1 is also read, so passing exactly one argument throws and the method
                    // returns null.
                    if (request_params != null && request_params.length > 0) {
                        if (request_params[0] != null && !request_params[0].equals("")) {
                            paramp.put("UPGRADEREWARDID", String.valueOf(request_params[0]));

                            // The token joins the matri id and the reward id with "##". For
                            // example, id "A1" and reward "7" give "A1##7" before encryption and
                            // URL-encoding.
                            String rewardTokenStr = AppState.getInstance().getMemberMatriID() + "##" + String.valueOf(request_params[0]);
                            String encrypedRewardToken = Config.getInstance().encryptmymobilenumber(rewardTokenStr, "YOUR_16_CHAR_KEY");

                            paramp.put("REWARDTOKEN", URLEncoder.encode(encrypedRewardToken, "UTF-8"));
                        }

                        // An UPSELID of "0" is treated like an empty value and is left out.
                        if (request_params[1] != null && !request_params[1].equals("") && !request_params[1].equals("0")) {
                            paramp.put("UPSELID", String.valueOf(request_params[1]));
                        }

                        // The third argument is optional and is read only when the array has more
                        // than two entries.
                        if (request_params.length > 2) {
                            if (request_params[2] != null && !request_params[2].equals("")) {
                                paramp.put("REWARDSUBID", String.valueOf(request_params[2]));
                            }
                        }
                    }
                    paramp.put("ID", AppState.getInstance().getMemberMatriID());
                    paramp.put("ENCID", ApiUrlBuilder.encryptId(AppState.getInstance().getMemberMatriID()));
                    paramp.put("TOKENID", AppState.getInstance().getMemberTokenID());
                    break;
                // Sends only the identity fields on top of the common ones.
                case "PROFILECONTACTINFO":
                    paramp.put("ID", AppState.getInstance().getMemberMatriID());
                    paramp.put("ENCID", ApiUrlBuilder.encryptId(AppState.getInstance().getMemberMatriID()));
                    paramp.put("TOKENID", AppState.getInstance().getMemberTokenID());

                    break;
                case "requestupdate":
                    // This is the only tag that drops the common DEVICEDET field. It sends the
                    // matri id as MATRIID instead of ID.
                    paramp.remove("DEVICEDET");
                    paramp.put("OUTPUTTYPE", String.valueOf(2));
                    paramp.put("MATRIID", AppState.getInstance().getMemberMatriID());
                    paramp.put("ENCID", ApiUrlBuilder.encryptId(AppState.getInstance().getMemberMatriID()));
                    paramp.put("TOKENID", AppState.getInstance().getMemberTokenID());
                    // 15 is the default and is kept for every section except "5", which replaces
                    // it with request_params[11].
                    paramp.put("EDITFORM", String.valueOf(15));
                    // The first parameter selects which section of the profile is being edited
                    switch (request_params[0]) {
                        // Needs three more entries, all put as given, including null.
                        case "1":
                            paramp.put("memeatingval", request_params[1]);
                            paramp.put("memdrinkingval", request_params[2]);
                            paramp.put("memsmokingval", request_params[3]);
                            break;
                        // Each occupation is sent only when non-empty. NEWDROPSTATUS is always set
                        // to "1".
                        case "2":
                            if (request_params[1] != null && !request_params[1].isEmpty()) {
                                paramp.put("fatherocc", request_params[1]);
                            }
                            if (request_params[2] != null && !request_params[2].isEmpty()) {
                                paramp.put("motherocc", request_params[2]);
                            }
                            paramp.put("NEWDROPSTATUS", "1");
                            break;
                        // Needs entries 1 to 4 to exist even when empty; empty or null ones are
                        // skipped.
                        case "3":
                            if (request_params[1] != null && !request_params[1].isEmpty()) {
                                paramp.put("brothers", request_params[1]);
                            }
                            if (request_params[2] != null && !request_params[2].isEmpty()) {
                                paramp.put("brothersmarried", request_params[2]);
                            }
                            if (request_params[3] != null && !request_params[3].isEmpty()) {
                                paramp.put("sisters", request_params[3]);
                            }
                            if (request_params[4] != null && !request_params[4].isEmpty()) {
                                paramp.put("sistersmarried", request_params[4]);
                            }
                            break;
                        case "4":
                            if (request_params[1] != null && !request_params[1].isEmpty()) {
                                paramp.put("familydesc", request_params[1]);
                            }
                            break;
                        // Needs twelve entries in total (indices 0 to 11). Index 9 replaces the
                        // common lang and index 11 replaces EDITFORM.
                        case "5":
                            paramp.put("hobbies", request_params[1]);
                            paramp.put("interest", request_params[2]);
                            paramp.put("music", request_params[3]);
                            paramp.put("read", request_params[4]);
                            paramp.put("movie", request_params[5]);
                            paramp.put("sports", request_params[6]);
                            paramp.put("food", request_params[7]);
                            paramp.put("dress", request_params[8]);
                            paramp.put("lang", request_params[9]);
                            paramp.put("type", request_params[10]);
                            paramp.put("EDITFORM", request_params[11]);
                            break;
                    }
                    // PID is added only when the shared request id is non-empty. A null id throws
                    // here, and the whole request then returns null.
                    if (!UnifiedHomeFragment.UnifiedrequestID.equalsIgnoreCase("")) {
                        paramp.put("PID", UnifiedHomeFragment.UnifiedrequestID);
                    }
                    break;
                // Any tag not listed above produces null rather than a map holding only the common
                // fields.
                default:
                    return null;
            }
            return paramp;
        }
        catch (Exception e) {
            // Every failure is logged and swallowed, so callers only ever see a null result.
            ExceptionTrack.getInstance().TrackLog(e);
        }
    return null;
}
}
