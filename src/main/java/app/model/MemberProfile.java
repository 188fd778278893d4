/*
 * Gathers one member's settings, flags, counts, payment offers, preferences and match lists into
 * one object made of public fields, with no methods. Nested types group related values.
 * MemberPreference holds lists and ranges for education, religion, age, height and more.
 * MemberStats holds photo and count data, and PaymentOffer holds promo and package details.
 * ProfileIdMap and SearchResultMap hold keyed lists of MatchProfile and ProfileSummary. Only some
 * nested types implement Serializable, and the int, long and float fields read 0 until assigned,
 * so a zero cannot be told apart from a value that was never set.
 */
package app.model;

import androidx.collection.ArrayMap;
import java.io.Serializable;
import java.util.ArrayList;

public class MemberProfile extends BaseResponse{

    /**
     * The version is held as a float, so 1.10 and 1.1 become the same value.
     */
    public float APPVERSION;

    public String RESETTYPE;

    public int ENABLEGAMOOGA;

    public String GAMOOGAURL;

    public String GAMOOGACDNURL;

    /**
     * Typed long, unlike most numeric fields here, so values past the int limit of 2147483647 fit,
     * and the same holds for HCLCTIMER below.
     */
    public long GAMOOGATIMER;

    public long HCLCTIMER;

    public int GAMOOGA_TIMER_FLAG_ENABLE ;

    public String ENABLESEGMENT;

    public int  SEGMENTVALUE;

    public String  SEGMENTBGCOLOR;

    public String  SEGMENTPROMOURL;

    public int  SEGMENTPROMO;

    public String  ENABLESEGMENTURL;

    public String DISPLAYDISCOVER;

    public String ENABLEDISCOVER;

    public int DYNAMICARRAYFLAG;

    public String  SEGMENTVPURL;

    public String ERRORREPORTING;

    public int AUTO_START_ENABLE;

    public int WHOVIEWEDALSOVIEWEDFLAG;

    public String MATRIID;

    public int STPMILLISECOND;

    public int DAYSOFREGISTRATION;

    public int TOTALRESULTS;

    public String MEMBERLOCATION;

    /**
     * Holds keyed lists of MatchProfile; see ProfileIdMap for how its own entries differ from its
     * PROFILEID field.
     */
    public ProfileIdMap PROFILEIDS;

    /**
     * Holds keyed lists of ProfileSummary, the same summary type that SearchResults uses for each
     * record.
     */
    public SearchResultMap SEARCHRES;

    public String CHATURL;

    public String ENABLEDASHBOARD;

    public String CALLENABLED;

    public String LISTVIEWSENDINTEREST;

    public int CHATENABLE;

    public int MUTUALMATCHTAB;

    public String PAGETYPE;

    public int MEMBERSTATUS;

    public String MEMBERTYPE;

    public String MEMBERSHIPNAME;

    /**
     * Uses VersionDetails, which holds a heading, content lines and two int codes, not the
     * VersionCounts type of ServerVersionInfo.
     */
    public VersionDetails VERSIONDET;

    public String COUNTRY_ID;

    public String COUNTRYCODE;

    public String STATE_ID;

    public String CITY_ID;

    /**
     * Starts at 60 on each new instance rather than 0, so it has a nonzero value even when it is
     * never assigned.
     */
    public int RETROAPITimer = 60;

    /**
     * Explicitly starts at 0, the same as the int default.
     */
    public int NODECALL = 0;

    /**
     * Starts as an empty string rather than null until it is assigned.
     */
    public String SURVEYURL = "";

    public int SURVEYCOUNT;

    public String EXPIRYDATE;

    /**
     * Holds a currency string plus int percentage, flat rate and flag fields, each reading 0 when
     * unset.
     */
    public MaxPackageOffer MAXPACKAGEOFFER;

    public String ENABLEREWARDS;

    public int VALIDDAYS;

    public int NUMBEROFPAYMENTS;

    public String GTRACKFLAG;

    public String GMTRACKURL;

    public String NTRACKURL;

    public int NOTTRACKING;

    public String NTRACKTYPE;

    public int SORTVAL;

    public int SEARCHTRACKINGLOG;

    public int INAPPNOTIFICATIONFLAG;

    public int MAILTOMESSAGE;

    public String CBSTHUMBURL;

    public String CBSURL;

    public String CBSDOMAIN;

    /**
     * Null until assigned, so readers check it before reaching any promo or package field.
     */
    public PaymentOffer PAYMENTOFFER;

    /**
     * Named PHONNO but typed HelpLine, a group of five helpline-related strings.
     */
    public HelpLine PHONNO;

    public int PREMMATCNT;

    public int PMONECLICK;

    public int PHOTOBLURFLAG;

    public int MOBILENOCONFIRMFLAG;

    public int MULTIPLEPHOTODEL;

    /**
     * LLTIMESTAMP is an int, while other time values here are strings or longs.
     */
    public int LLTIMESTAMP;

    public String TOKENID;

    public int RETRORETRYATTEMPT;

    public String  RETAILBANNERIMG;

    public int UPDATEACTIVITYTIMER;

    public String ENABLEHTTPS;

    public String NRIPAYMODEFLAG;

    public int  SEARCHFORMCASTEFIELD;

    public String  REWARDPOINTS;

    public String  REWARDUSERTYPE;

    public int AUTORENEWALSTATUS;

    /**
     * Starts as the string "3" on each new instance rather than null.
     */
    public String WEBRTCFLAG = "3";

    public String ENABLEFCM;

    public String MOBILENO;
    
    public String PASSWORD;

    public String GENDER;

    public String CASTE;

    public String GOTHRAID;

    public String PINNO;

    public String PIINFO;

    /**
     * Holds photo availability and protection as strings in PhotoStatus, apart from the
     * PHOTOAVAILABLE string that MemberStats also carries.
     */
    public PhotoStatus MEMBERSTATSPHOTO;

    public String MEMBEREMAIL;

    public String MOTHERTONGUE;

    public String MESSAGE;

    public MemberStats MEMBERSTATS;

    /**
     * Null until assigned, so readers need a null check before reaching its lists and ranges.
     */
    public MemberPreference MEMBERPREF;

    public TrustBadge TRUSTBADGE;

    public AssistBanner ASSISTBANNER;

    public int IMAGERESOLUTION;

    public int DETECTFACE;

    public String CBSMATCHINGCOUNT;

    public String SENDMAILTEMPLATE;

    public int WEDDINGPARTNERFLAG;

    public int PROFILECOMPVAL;

    public int PROFILECREATEDFOR;

    public String PKGBENIFIT;

    public String PKGBENIFITIMG;

    public String GSTCONTENT;

    public String VIEWPROFILE_BTM_TXT;
    
    public String DSSIMAGE;

    public String DSSSRC;

    public int DSSLANDING;

    public int DEBUG;

    public String APPDEFAULT;

	/**
	 * Mostly holds lists of strings, one entry per choice, plus a few single strings and ints.
	 * Because it is Serializable, every field type, including RangeFilter, IntRange,
	 * IncomePreference and LifestyleInfo, must also be serializable for Java serialization to
	 * succeed.
	 */
	public static  class MemberPreference implements  Serializable{

        public ArrayList<String> EDUCATION;
        public ArrayList<String> EDUCATIONID;

        public ArrayList<String> MOTHERTONGUE;
        public ArrayList<String> RESIDINGSTATE;
        public RangeFilter HEIGHT;
        /**
         * AGE bounds are ints while the HEIGHT bounds above are strings, so the two ranges are
         * read differently.
         */
        public IntRange AGE;
        public ArrayList<String> COUNTRY;
        public String GENDER;
        public IncomePreference INCOMEPREF;
        public LifestyleInfo LIFESTYLE;
        public ArrayList<String> PHYSICALSTATUS;
        public ArrayList<String> MATCHOCCUPATION;
        public ArrayList<String> SUBCASTE;
        public String SHOWBUBBLECOUNT;
        public String PREVIOUSLOGINTIME;
        public String EQUALITYGIVEN;
        public String DRAFTCOUNT;
        public ArrayList<String> CITIZENSHIP;
        public ArrayList<String> RESIDINGCITY;
        public int MAILBOXLANDING;

        public ArrayList<String> HAVECHILDREN;
        public ArrayList<String> RELIGION;
        public ArrayList<String> CASTE;
        public ArrayList<String> STARPREF;
        public ArrayList<String> DOSHAM ;

        public String EXCLUDEOCCUPATIONIDS ;

        public ArrayList<String> GOTHRAIDRIGHT1;

        public ArrayList<String> MARITALSTATUS;

        /**
         * A single int rather than a list, so it holds one choice while the neighbouring fields
         * can hold several.
         */
        public int  RESIDENTSTATUS;

    }

    public static  class LifestyleInfo  implements Serializable{
        public ArrayList<String> DRINKING;
        public ArrayList<String> EATING;
        public ArrayList<String> SMOKING;

    }

    /**
     * Income bounds are strings, so a numeric comparison needs parsing, and ENDINCMOE and
     * ENDINCOME are distinct fields, so a value set in one is not seen in the other.
     */
    public static  class IncomePreference implements Serializable{
        public String STINCOME;
        public String ENDINCMOE;
        public String ENDINCOME;
    }

    public static  class PhotoStatus implements Serializable{

        public String PHOTOAVAILABLE;
        public String PHOTOPROTECTED;
    }

    /**
     * Not Serializable, unlike PhotoStatus and MemberStats, and the same holds for AssistBanner
     * and VersionDetails.
     */
    public static class TrustBadge{

        public String TRUSTBADGEFLAG;

        public String TRUSTBADGEVERIFIED;

    }

    public static class AssistBanner{

        public String ASSISTEDCONTACTNO;

        public String ASSISTUSERTYPE;

        public String DASHBOARDASSISTIMG;

    }

    /**
     * Counts sit in two Serializable sub-objects, SHORTLIST and COUNTDET, which are null until
     * assigned, while NOOFPHOTOS and RENEWAL_TAG are plain ints.
     */
    public static  class MemberStats implements  Serializable{

        public String PHOTOAVAILABLE;
        public String HOBBIESINTERESTAVAILABLE;
        public int RENEWAL_TAG;
        public String PARTNERPREFSET;

        public String PHOTOTHUMB;
        public String PHOTODOMAIN;
        public int NOOFPHOTOS;
        public ShortlistCount SHORTLIST;
        public ConnectionCount COUNTDET;
    }

    public static  class ConnectionCount implements Serializable{
        public int NEW;
        public int ACCEPTED;
        public int REPLIED;
    }

    public static  class ShortlistCount implements Serializable{
        public int SHORTLISTCNT;
    }

    public static  class VersionDetails {
        public String HEADING;
        public ArrayList<String> CONTENT;
        public int VERSIONNO;
        public int OUTDATEDVERSIONCODE;
    }

    public static class MaxPackageOffer  implements Serializable{

        public String PACKAGECURRENCY;

        public int DISCOUNTPERCENTAGE;

        public int DISCOUNTFLATRATE;

        public int FLATFLAG;
    }

    /**
     * Is itself a map from String keys to lists of MatchProfile and also carries a separate map of
     * the same type in PROFILEID, so entries added through the map methods are not in PROFILEID,
     * and PROFILEID entries are not in the map.
     */
    public static  class ProfileIdMap extends ArrayMap<String, ArrayList<MatchProfile>>{

        public ArrayMap<String, ArrayList<MatchProfile>> PROFILEID;
        public static final long serialVersionUID = 1L;


    }

    /**
     * Has the same shape as ProfileIdMap but holds ProfileSummary lists and, unlike ProfileIdMap,
     * declares Serializable; entries stored through the map methods stay apart from the PROFILE
     * field.
     */
    public static class SearchResultMap extends ArrayMap<String, ArrayList<ProfileSummary>>  implements Serializable{

        public ArrayMap<String, ArrayList<ProfileSummary>> PROFILE;

    }
    /**
     * Mostly strings. LASTLOGIN, AGE, CBSSTATUS, CBSPOPUPTIMEDIFF, HOTLINEFLAG, HOROSCOPEAVAILABLE
     * and PHONEVERIFY are ints, ANNUALINCOME is a long and MOTHERTONGUEMAPPING is a list.
     */
    public static  class MatchProfile{

         public String RESIDINGSTATE;
         public String PCSSCORE;
         public String STAR;
         public String TIMECREATED;
         public String CITYKEY;
         /**
          * An int here but a String in SearchResults.ProfileSummary, so values cannot move between
          * the two without conversion.
          */
         public int LASTLOGIN;
         public String MEMNAME;
         public String ABOUTYOURFAMILY;
         public String WEDDINGPARTNER;

         public String COUNTRYSELECTED;
         public String SIBLINGS;
         public String COUNTRYKEY;
         public String RESIDINGCITYKEY;
         public String BAJAJFINSERV;
         public String DRINKINGHABIT;
         public String EATINGHABIT;
         public int CBSSTATUS;
         public String MOTHEROCCUPATION;
         public String MATRIID;

         public int CBSPOPUPTIMEDIFF;
         public String CONFIRMEI;
         public String CASTE;
         /**
          * A long, so incomes above 2147483647 fit without overflow.
          */
         public long ANNUALINCOME;

         public String MEMTYPE;
         public String OCCUPATIONID;

         public String SMOKINGHABIT;
         public String CITY;
         public String DOMAIN;
         public String EDUCATION;
         public String RAASI;
         public int HOTLINEFLAG;
         public String INSTITUTIONID;

         public String AADHARVERIFI;

         /**
          * An int here but a String in ProfileSummary, so the two need converting before they are
          * compared.
          */
         public int HOROSCOPEAVAILABLE;
         public int PHONEVERIFY;
         public String INSTITUTIONNAME;

         public String HEIGHT;
         public String BYWHOM;
         public String ANCESTRALORIGIN;
         public ArrayList<String> MOTHERTONGUEMAPPING;

         public String FATHEROCCUPATION;
         public int AGE;
         public String OCCUPATION;
         public String SECPHONEAVAILABLE;
         public String PPSTATUS;
         public String PHONEPROTECTED;
         public String OCCUPATIONDETAILS;
         public String ORGANISATIONID;
         public String ORGANISATIONNAME;
         public String RELIGION;

         public String STARPREF;

         public String STATEKEY;

         public String EDUCATIONDETAILS;
    }

    /**
     * Holds five helpline-related strings, each null until assigned; the type is Serializable.
     */
    public static class HelpLine implements Serializable{

        public String PAIDHELPLINEIMG;
        public String PAIDHELPLINE;
        public String HELPLINEPAYMENT;
        public String HELPLINE;
        public String WHATSAPPNO;
    }

    /**
     * Mostly strings for promo text, images, colours and package fields, with a few int flags and
     * ids, a long PAYMENTMILLISECONDS and two nested package objects.
     */
    public static class PaymentOffer implements  Serializable{

        public String PAYMENTMATCHESPROMO;

        public String PAYMENTMINIIMG;

        public String PAYMENTPROMOCONTENT;
        public String PAYMENTPROMOCONTENT1;
        public String PAYMENTPROMOCONTENT2;

        public String RENEWALCONTENT1;
        public String RENEWALCONTENT2;

        public String PAYMENTPROMOIMG;

        public String COMPAIGNBANNERCLICK;
        public String COMPAIGNBANNER;

        public String PAYMENTBGCOLOR;
        public String PAYMENTTEXTCOLOR;
        public String PAYMENTMATCHESPROMOCARD;

        public int PAYMENTPROMOTYPE ;
        public int FREEMEMPROMOCHECK ;

        public String PACKAGEOFFER ;
        public String PACKAGEDURATION ;
        public String PACKAGEHEADING ;
        public String PACKAGEPRICE ;
        public String PACKAGEICON ;
        public String PACKAGEVALUE ;
        public int    PACKAGEID ;
        public String PACKAGENAME ;

        public String MEMPACKAGEOFFER ;
        public String MEMPACKAGEHEADING ;
        public String MEMPACKAGEICON ;

        /**
         * WVMPADDON and ADDON below use two different types with identical fields, so one cannot
         * be assigned to the other.
         */
        public PackageOfferDetails WVMPADDON;
        public String WVMPPAIDBANNER;
        public String WVMPPROMOLANDING;

        public PackageDetails ADDON;

        public int FAILUREFLAG;
        
        public String MEMPAYMENTBGCOLOR;
        public String MEMPAYMENTTEXTCOLOR;

        public String PROMOLANDING;

        /**
         * A long, so values past the int limit fit.
         */
        public long PAYMENTMILLISECONDS ;
        public String PAYMENTINAPPURL ;
        public String PAYMENTEXPIRYBANNER ;
        public String PAYMENTEXPIRY12BANNER ;

        public String PAYMENTBUTTONLABEL;
        public int RENEWALPHASE;
        public int ELITEPROMOENABLE;
        public int PRODUCTID;
        public String TARGETPACKAGEID;
    }


    /**
     * Has the same six fields as PackageDetails, with name, display rate and discounted rate as
     * strings and duration, rate and id as ints that read 0 when unset.
     */
    public static class PackageOfferDetails implements Serializable{
        public String PKGNAME ;
        public String PKGRATEDISPLAY ;
        public String PKGDISCOUNTEDRATE ;
        public int PKGDURATION ;
        public int PKGRATE ;
        public int    PKGID ;
    }

    public static class PackageDetails implements Serializable{
        public String PKGNAME ;
        public String PKGRATEDISPLAY ;
        public String PKGDISCOUNTEDRATE ;
        public int PKGDURATION ;
        public int PKGRATE ;
        public int    PKGID ;
    }


}
