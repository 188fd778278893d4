/*
 * Holds a single member's details in static fields shared by the whole app, so loading another
 * member overwrites these values. Strings start null except memberNote, which starts empty, and
 * ints start at 0.
 */
package app.state;

public class MemberDetails {
    public static int memberId;
    public static String memberName;
    public static int memberAge;
    public static int memberHeight;
    public static int memberWeight;
    public static int memberIncome;
    public static String memberCity;
    public static int memberState;
    public static int memberCountry;
    public static int memberReligion;
    /**
     * Starts at -1 rather than the int default 0 that the other fields use.
     */
    public static int memberStatus = -1;
    public static String memberEmail;
    public static int memberPhone;
    public static String memberPhoto;
    public static int memberCaste;
    public static String memberProfession;
    public static String memberHobbies;
    public static String memberAbout;
    public static int memberFlags;
    public static String memberNote = "";
    public static int memberScore;
    public static int memberDobYear;
    public static String memberLocaleSuffix;
    public static String memberMobile;
    public static String memberStateText;
}
