/*
 * Keeps the signed-in user's profile and the registration screens' partner-preference answers as
 * mutable static fields, so every screen reads and writes one shared copy and the last writer
 * wins. Every String starts as an empty string rather than null and every int at 0, except
 * userLevel at 1 and selectedMode at -1. The profile's own fields such as userReligion are
 * separate from the lower-case partner fields such as religion, so writing one does not change the
 * other.
 */
package app.state;

public class ProfileState {
    public static String userName = "";
    public static String userCity = "";
    public static String userStateName = "";
    public static int userAge;
    public static int userReported;
    public static int userVerified;
    /**
     * Starts at 1, unlike the other ints here, which start at 0.
     */
    public static int userLevel = 1;
    public static String userLanguage = "";
    public static String userSessionToken = "";
    /**
     * Starts as "N" rather than empty.
     */
    public static String userPrivacyFlag = "N";
    public static String userDeviceId = "";
    public static String userLocale = "";
    public static int userScore;
    public static int userRating;
    public static int userRatingCount;
    public static String userTimezone = "";
    public static int userMinAgeSetting;
    public static int userMaxAgeSetting;
    public static int userVersion;
    public static String userMobile = "";
    public static String userCountryCode = "";
    public static String userPaymentPlan = "";
    public static int userHeight;
    public static int userWeight;
    public static int userIncome;
    public static String userReligion = "";
    /**
     * An int, while userReligion above is a String.
     */
    public static int userCaste;
    /**
     * Starts at -1, the only negative default in this class.
     */
    public static int selectedMode = -1;
    public static int userStatus;
    public static int userPhotoCount;
    public static int userEducation;
    public static int userOccupation;
    public static int userCountry;
    public static String userMotherTongue = "";
    public static int userMaritalStatus;
    public static String userGender = "";
    public static int userSmoking;
    public static String userDrinking = "";
    public static String userPhotoUrl = "";
    public static String userEmail = "";
    public static int userAgeFrom;
    public static int userAgeTo;
    public static int userHeightFrom;
    /**
     * A String, while userHeightFrom beside it is an int, so comparing the two needs a parse.
     */
    public static String userHeightTo = "";
    public static String userId = "";
    public static int userProfileStatus;
    public static int userPaidStatus;
    public static int userMatchCount;
    public static String userLastLogin = "";
    public static int userViews;
    public static int userShortlisted;
    public static int userInterests;
    public static int userMessages;
    public static int userNotifications;
    public static int userBlocked;
    public static int userMaritalCode;
    public static int userFamilyStatus;
    public static String userAnnualIncome = "";
    public static String userPhoto = "";
    public static String userResidingStateText = "";
    /**
     * The partner-preference query of registration reads these; they are written where the
     * registration screens fill them.
     */
    public static String age = "";
    public static String gender = "";
    public static String maritalStatus = "";
    public static String height = "";
    public static String education = "";
    public static String religion = "";
    public static String caste = "";
    public static String casteOthers = "";
    public static String casteNoBar = "";
    public static String subCaste = "";
    public static String gothra = "";
    public static String gothraId = "";
    public static String motherTongue = "";
    public static String language = "";
    public static String country = "";
    public static String manglik = "";
    public static String residingState = "";
}
