/*
 * Models a full profile view. PROFILEDET is a ProfileDetail that reaches, directly or through
 * nested fields, every other nested class here, one section each for areas such as photos,
 * personal, religious, family, preferences and communication; ERRMSG and VIEWID sit beside it at
 * the top level. All types are plain public-field holders with no logic, so a section never set
 * stays null and an unset int reads 0. ActionLabelA and ActionLabelB are also used by
 * ContactDetails, so changing them affects both.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

public class ProfileResponse extends BaseResponse {

	public static class PhotoInfo {
		/**
		 * Thumbnails come in two shapes: THUMBIMGSDET as a list and THUMBIMGS wrapping a String
		 * array. Nothing here keeps them in step, so a reader must pick one.
		 */
		public ArrayList<String> THUMBIMGSDET;
		public ThumbImages THUMBIMGS;
		/**
		 * PHOTOAVAILABLE, PHOTOCOUNT and PHOTOPROTECTED are Strings, so PHOTOCOUNT must be parsed
		 * before it is compared with a list length.
		 */
		public String PHOTOAVAILABLE;
		public String PHOTOCOUNT;
		public String PHOTOPROTECTED;
		public String PHOTOURL;
	}

	public static class ThumbImages {
		public String[] THUMBIMG;
	}

	public static class PersonalInfo {
		public String WEIGHT;
		public String MARITALSTATUS;
		public String BLOODGROUP;
		public String CHILDRENLIVINGSTATUS;
		public String AGE;
		public String HEIGHT;
		public String BODYTYPE;
		public String ABOUTME;
		public String AGEINMONTHS;
		public String GENDER;
		public String NAME;
		public String MOTHERTONGUEVAL;
		public String TITLE;
		public String COMPLEXION;
		public String MOTHERTONGUE;
		public String PHYSICALSTATUS;
		public String AADHAARVERIFIED;
		public String NOOFCHILDREN;
		public String VERNGENDER;
		public String PROFILECREATEDFOR;
	}

	/**
	 * RELIGION and RELIGIONVAL are separate Strings, as are MANGLIK and MANGLIKLABEL, and nothing
	 * here derives one from the other.
	 */
	public static class ReligiousInfo {
		public String GOTHRA;
		public String ZODIAC;
		public String MANGLIKLABEL;
		public String STAR;
		public String SUBCASTE;
		public String MANGLIK;
		public String RELIGIONVAL;
		public String CASTE;
		public String RELIGION;
		public String RAASI;
	}

	public static class ContactInfo {
		public String RMCONTACT;
		public String GENDER;
		public String PARENTCONTACT;
		public String NAME;
	}

	public static class LifestyleInfo {
		public String SMOKINGHABITS;
		public String EATINGHABITS;
		public String DRINKINGHABITS;
	}

	/**
	 * NRITAG is the only int here and reads 0 when unset. CITIZENSHIP and COUNTRY each have a
	 * separate VAL counterpart.
	 */
	public static class LocationInfo {
		public int NRITAG;
		public String CITIZENSHIP;
		public String CITIZENSHIPVAL;
		public String RESIDENTSTATUS;
		public String CITY;
		public String STATE;
		public String COUNTRY;
		public String COUNTRYVAL;
	}

	/**
	 * All professional fields are Strings, and some come as id and name pairs, such as
	 * ORGANISATIONID with ORGANISATIONNAME and INSTITUTIONID with INSTITUTIONNAME.
	 */
	public static class ProfessionalInfo {
		public String EDUCATIONADDON;
		public String ANNUALINCOME;
		public String OCCUPATION;
		public String EMPLOYEDIN;
		public String EDUCATIONSELECTED;
		public String OCCUPATIONSELECTED;
		public String OCCUPATIONDETAIL;
		public String EDUCATIONCATEGORY;
		public String ORGANISATIONNAME;
		public String INSTITUTIONID;
		public String OCCUPATIONVAL;
		public String INCOMETYPE;
		public String INSTITUTIONNAME;
		public String OCCUPATIONCATEGORY;
		public String ORGANISATIONID;
		public String EDUCATIONID;
		public String EDUCATIONDETAIL;
		public String INSTITUTEFBVALID;
		public String ADDITIONALDEGREE;
		public String INCOMECURRENCY;
	}

	/**
	 * Sister and brother data appear twice: as the SISTERSKEY and BROTHERSKEY Strings and as the
	 * nested SISTERS and BROTHERS objects, which nothing here keeps in step.
	 */
	public static class FamilyInfo {
		public String SISTERSKEY;
		public SiblingInfo SISTERS;
		public String MOTHEROCCUPATION;
		public String FAMILYTYPE;
		public String ABOUTFAMILYTITLE;
		public String FAMILYSTATUS;
		public BrotherInfo BROTHERS;
		public String FATHEROCCUPATION;
		public String FAMILYTYPEKEY;
		public String FAMILYSTATUSKEY;
		public String ABOUTFAMILY;
		public String FAMILYVALUEKEY;
		public String BROTHERSKEY;
		public String ANCESTRALSTATE;
		public String ANCESTRALORIGIN;
		public String BROTHERSMARRIEDKEY;
		public String FAMILYVALUES;
		public String SISTERSMARRIEDKEY;
	}

	public static class SiblingInfo {
		public String NOOFSISTERS;
		/**
		 * For {@code SISTERS} from {@link FamilyInfo#SISTERS}.
		 */
		public String NOOFSISTERSVAL;
		/**
		 * For {@code SISTERS} from {@link FamilyInfo#SISTERS}.
		 */
		public String SISTERMARRIED;
	}

	/**
	 * BrotherInfo has the same shape as SiblingInfo but different field names, so code reading one
	 * cannot read the other.
	 */
	public static class BrotherInfo {
		public String NOOFBROTHERS;
		/**
		 * For {@code BROTHERS} from {@link FamilyInfo#BROTHERS}.
		 */
		public String NOOFBROTHERSVAL;
		/**
		 * For {@code BROTHERS} from {@link FamilyInfo#BROTHERS}.
		 */
		public String BROTHERSMARRIED;
	}

	public static class Hobbies {
		public String DRESSSTYLE;
		public String MUSIC;
		public String INTERESTS;
		public String SPORTS;
		public String CUISINE;
		public String READS;
		public String MOVIES;
		public String LANGUAGES;
		public String HOBBIES;
	}

	/**
	 * AGE and HEIGHT use the IntRange and RangeFilter types, while every other preference is a
	 * plain String.
	 */
	public static class MemberPreferences {
		public String SUBCASTE;
		public String ANNUALINCOME;
		public String CASTE;
		public String STAR;
		public String RESIDINGCITY;
		public String CITIZENSHIP;
		public String COUNTRY;
		public IntRange AGE;
		public String DRINKINGHABITS;
		public String EDUCATION;
		public String SMOKINGHABITS;
		public String HAVECHILD;
		public RangeFilter HEIGHT;
		public String MARITALSTATUS;
		public String EATINGHABITS;
		public String PHYSICALSTATUS;
		public String PARTNERDESCRIPTION;
		public String MANGLIK;
		public String RELIGIONVAL;
		public String RESIDENTSTATUS;
		public String RELIGION;
		public String OCCUPATION;
		public String MOTHERTONGUE;
		public String GOTHRA;
		public String PARTNERDESCLABEL;
		public String MANGLIKLABEL;
		public String RESIDINGSTATE;
	}

	/**
	 * Mixes String flags such as BLOCKED, IGNORED and MUTUAL with two ints, ACTIONBUTTONENABLE and
	 * INSTANTALERT, which read 0 when unset.
	 */
	public static class ProfileHighlights {
		public String RECENTTAG;
		public String BLOCKED;
		public String BANNERLINK;
		public String LASTCOMMUNICATION;
		public int ACTIONBUTTONENABLE;
		public String IGNORED;
		/**
		 * SKIPPRIVACY is a CommunicationFlags object, not a single flag, and each of its eight
		 * ints reads 0 when unset.
		 */
		public CommunicationFlags SKIPPRIVACY;
		public String PROFILESHORTLISTED;
		public String MUTUAL;
		public String PHONEVERIFIED;
		public int INSTANTALERT;
		/**
		 * Reading the availability takes two steps,
		 * OTHERINFO.REFERENCEAVAILABLE.REFERENCEAVAILABLE, because this field wraps a
		 * ReferenceAvailability object.
		 */
		public ReferenceAvailability REFERENCEAVAILABLE;
		public String HIGHLIGHTTYPE;
		public String ONLINESTATUS;
		public String PHONENO;
		public String BANNERIMAGE;
		public String PHONEHIDDEN;
		public String LASTLOGIN;
		public String LASTCOMMUNICATIONID;
		public String SHAREURL;
	}
	public static class CommunicationFlags {
		public int LIKEDSTATUS;
		public int INTERESTCOMDECLINED;
		public int MESSAGECOMDECLINED;
		public int INTERESTCOMSTATUS;
		public int MESSAGECOMSTATUS;
		public int COMTYPE;
		public int PHOTOREQCOMSTATUS;
		public int VIEWPHONECOMSTATUS;
	}

	/**
	 * ReferenceAvailability and ReferenceDetail hold the same single String but are separate
	 * types. ProfileDetail keeps one of each, in REFERENCE and REFERENCEDET.
	 */
	public static class ReferenceAvailability {
		public String REFERENCEAVAILABLE;
	}

	public static class ReferenceDetail {
		public String REFERENCEAVAILABLE;
	}

	public static class TrustBadges {
		public String IDENTITYBADGE;
		public String SOCIALBADGE;
		public String PROFESSIONALBADGE;
		public String PROFILESTATUS;
		public String SOCIALSTATUS;
		public String PROFILEBADGE;
		public String PROFESSIONALSTATUS;
		public String IDENTITYSTATUS;
		public int LEVELTYPE;
	}

	public static class AcceptedProfiles {
		public String ACCEPTID;
		public String ACCEPTPHOTOAVAIL;
		public String ACCEPTNAME;
		public int ACCEPTBY;
		public String ACCEPTIMAGEURL;
		public String ACCEPTPHOTOPROTECTED;
	}

	/**
	 * ActionLabelA and ActionLabelB have the same LABEL and ID fields but are distinct types.
	 * ContactDetails uses one of each for its primary and secondary action.
	 */
	public static class ActionLabelA {
		public String LABEL;
		public int ID;
	}

	public static class ActionLabelB {
		public String LABEL;
		public int ID;
	}

	/**
	 * Here PRIMARYACTION is one ActionLabelA, but SECONDARYACTION and THIRDACTION are lists of
	 * ActionLabelB, whereas ContactDetails holds a single ActionLabelB. TOTALACTION is a separate
	 * count that no code here ties to those list sizes.
	 */
	public static class CommunicationInfo {
		public ActionLabelA PRIMARYACTION;
		public ArrayList<ActionLabelB> SECONDARYACTION;
		public ArrayList<ActionLabelB> THIRDACTION;
		public String COMINFOID;
		public String COMMUNICATIONDATE;

		public String ACTIONTAG;
		public int TOTALACTION;
		public int ACTIONTYPE;
		public String ACTIONCONTENT;
		public String ACTIONHEADING;
		public int MESSAGECOMSTATUS;
		public int MESSAGECOMREPLIEDSTATUS;
		public int SKIPPRIVPWDSENT;
	}

	/**
	 * Holds per-criterion values as Strings next to five int counters, and nothing here computes
	 * one counter from another.
	 */
	public static class MatchedProfile {
		public String SUBCASTE;
		public String ANNUALINCOME;
		public String CASTE;
		public String RESIDINGCITY;
		public String STAR;
		public String CITIZENSHIP;
		public String COUNTRY;
		public int MATCHSCORE;
		public String AGE;
		public String DRINKINGHABITS;
		public String EATINGHABITS;
		public String EDUCATION;
		public String SMOKINGHABITS;
		public String STATE;
		public String HAVECHILD;
		public int TOTALMATCHCOUNT;
		public String MARITALSTATUS;
		public String RELIGION;
		public String GOTHRA;
		public String MOTHERTONGUE;
		public String HEIGHT;
		public String PHYSICALSTATUS;
		public int MATCHCOUNT;
		public int TOTALMATCHSCORECOUNT;
		public int MATCHSCORECOUNT;
		public String CITY;
		public String MANGLIK;
		public String OCCUPATION;
	}

	public static class ChosenOpinions {
		public List<OpinionAnswer> CHOSENOPINIONS;
		/**
		 * A new ChosenOpinions starts with MOSTIMPORTANT at 4 rather than 0 and with
		 * CHOSENOPINIONS null.
		 */
		public int MOSTIMPORTANT = 4;
	}

	public static class OpinionAnswer {
		public String IMG;
		public String ANS;
		public String KEY;
	}

	/**
	 * Aggregates one object per profile section. Each is null until set, so readers must
	 * null-check before going deeper.
	 */
	public static class ProfileDetail {
		public PhotoInfo PHOTOINFO;
		public PersonalInfo PERSONALINFO;
		public ReligiousInfo RELIGIOUSINFO;
		public ProfessionalInfo PROFESSIONALINFO;
		public LifestyleInfo LIFESTYLEINFO;
		public FamilyInfo FAMILYINFO;
		public ProfileHighlights OTHERINFO;
		public MemberPreferences MEMBERPREF;
		public LocationInfo LOCATIONINFO;
		public ContactInfo CONTACTINFO;
		public Hobbies HOBBIESINFO;
		public MatchedProfile PARTPREFMATCH;
		public String PROFILECOMPVAL;
		public TrustBadges TRUSTBADGE;
		public CommunicationInfo COMMUNICATIONACTION;
		public ChosenOpinions EQUALITY;
		public RequestInfo REQUESTINFO;
		public ReferenceAvailability REFERENCE;
		public ReferenceDetail REFERENCEDET;
		public AcceptedProfiles ACCEPTPROFILES;
		/**
		 * HORODET refers to HoroscopeInfo, which is declared further down; Java lets nested types
		 * be used before their declaration.
		 */
		public HoroscopeInfo HORODET;
	}

	public ProfileDetail PROFILEDET;
	public String ERRMSG;
	public String VIEWID;

	/**
	 * HOROTYPE is a String here, while HoroscopeDetail's HOROTYPE and HoroscopeResult's
	 * HOROSCOPETYPE are ints, so comparing them needs parsing.
	 */
	public static class HoroscopeInfo {
		public String HOROSCOPEPROTECTED;
		public String HOROTYPE;
		public String HOROSCOPEAVAILABLE;
	}

	/**
	 * Every field but SAVENOTES ends in REQUEST, and all are Strings.
	 */
	public static class RequestInfo {
		public String GOTHRAREQUEST;
		public String EDUCATIONDETAILREQUEST;
		public String ANNUALINCOMEREQUEST;
		public String ABOUTFAMILYREQUEST;
		public String OCCUPATIONDETAILREQUEST;
		public String SAVENOTES;
		public String EATINGHABITSREQUEST;
		public String STARRAASIREQUEST;
		public String SMOKINGHABITSREQUEST;
		public String DRINKINGHABITSREQUEST;
		public String ANCESTRALORIGINREQUEST;
	}


}
