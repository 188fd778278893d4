package app.state;

import java.util.LinkedHashMap;

/**
 * What registration and the partner-preference screens learn about the member being registered
 * (who creates the profile, birth date, religion, mother tongue, place), the option trees the
 * registration screens list, and the ids the list screens pass on.
 */
public class ByWhomConstants {
    public static int BY_WHOM;
    public static int byWhom;
    public static String profileFor;
    public static int profileForKey;
    public static String name;
    public static String gender;
    public static int age;
    public static int dobDay;
    public static int dobMonth;
    public static int dobYear;
    public static String religion;
    public static int religionKey;
    public static int memberReligionKey;
    public static int caste;
    public static String motherTongue;
    public static int motherTongueId;
    public static int motherTongueKey;
    public static int memberMotherTongueKey;
    public static int country;
    public static int countryId;
    public static int state;
    public static LinkedHashMap<String, String> cityMap;
    public static LinkedHashMap<String, String> subcasteMap;
    public static LinkedHashMap<String, String> gothraMap;
    public static LinkedHashMap<String, LinkedHashMap<String, String>> educationTree;
    public static LinkedHashMap<String, LinkedHashMap<String, String>> occupationTree;
    public static int educationCount;
    public static String matriId;
    public static String profileMatriId;
    public static String selectedMatriId;
    public static String shortlistMatriId;
    public static String shortlistProfileCheck;
    public static int shortlistOffset;
    public static int startLimit;
    public static String trackingLabel;
    public static int trackingType;
}
