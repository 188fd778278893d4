/*
 * Describes a membership and its add-ons as nested public-field classes with no logic.
 * MEMBERSHIPDET holds text fields, ADDONPKGINFO holds rate, duration and payment-option fields,
 * ADDONPKG holds add-on usage, and several small classes hold TOTALCOUNT and COUNTLEFT pairs. The
 * same key name maps to a different type depending on its parent: ASTROMATCH is a PackageRate
 * under ADDONPKGINFO but an AddonCount under ADDONPKG, and PROFILEHIGHLIGHTER is a
 * PackageRateSummary under one and an AddonValidity under the other.
 */
package app.model;

public class MembershipInfo extends BaseResponse {

	public static class MembershipDetail {
		public String MATRIMONYID;
		public String MEMBERSHIPSTATUS;
		public String MEMBERSHIPTYPE;
		public String MEMBERSHIPVALIDITY;
		public String LASTRENEWED;
		public String RENEWALDUEDATE;
		public String NOTECONTENT;
	}

	public static class PackageInfo {
		/**
		 * PackageRate differs from PackageRateSummary only by MATCHCOUNT. The two are separate
		 * types, so one cannot be assigned to a field of the other.
		 */
		public static class PackageRate {
			public int PKGID;
			public int PKGRATE;
			public int PKGDURATION;
			public String PKGNAME;
			/**
			 * PKGDISCOUNTEDRATE is a String while the other rate fields are ints, so it must be
			 * parsed before it is compared with PKGRATE or PKGACTUALRATE.
			 */
			public String PKGDISCOUNTEDRATE;
			public int MATCHCOUNT;
			public int PKGACTUALRATE;
		}

		public static class PackageRateSummary {
			public int PKGID;
			public int PKGRATE;
			public int PKGDURATION;
			public String PKGNAME;
			public String PKGDISCOUNTEDRATE;
			public int PKGACTUALRATE;
		}

		public static class PaymentOptions2 {
			/**
			 * DebitCardStatus and CreditCardStatus declare the same five int fields but are
			 * distinct types, and an unset flag reads 0.
			 */
			public static class DebitCardStatus {

				public int VISACARDSTATUS;
				public int MASTERCARDSTATUS;
				public int DISCOVERCARDSTATUS;
				public int AMEXCARDSTATUS;
				public int MASTEROCARDSTATUS;
			}

			public DebitCardStatus CITRUSPAYDEBITCARDLIST;

			public static class CreditCardStatus {

				public int VISACARDSTATUS;
				public int MASTERCARDSTATUS;
				public int DISCOVERCARDSTATUS;
				public int AMEXCARDSTATUS;
				public int MASTEROCARDSTATUS;
			}

			public CreditCardStatus CITRUSPAYCREDITCARDLIST;
			public int CITRUSPAYGATEWAYSTATUS;
			public int CITRUSPAYCREDITCARDSTATUS;
			public int CITRUSPAYDEBITCARDSTATUS;
			public int CITRUSPAYNETBANKINGSTATUS;
			/**
			 * Unlike the matching gateway class in PackageDetails, this one also carries the two
			 * JUSPAY status ints.
			 */
			public int JUSPAYCREDITCARDSTATUS;
			public int JUSPAYDEBITCARDSTATUS;
			public String DISABLENETBANKINGLIST;
		}

		public String PKGCURRENCY;
		public PackageRate ASTROMATCH;
		public PackageRateSummary PROFILEHIGHLIGHTER;
		public PaymentOptions2 CITRUSPAY;
	}

	public static class AddonPackage {
		/**
		 * AddonCount, MobileNoCount, SmsCount and ProspectsCount each hold TOTALCOUNT and
		 * COUNTLEFT as Strings, so both must be parsed before any arithmetic such as TOTALCOUNT
		 * minus COUNTLEFT.
		 */
		public static class AddonCount {
			public String TOTALCOUNT;
			public String COUNTLEFT;
		}

		public static class AddonValidity {
			public String PACKAGEVALIDITY;
			public String LASTRENEWED;
			public String RENEWEDDUEDATE;
		}

		public String TOTALADDONCNT;
		public AddonCount ASTROMATCH;
		public AddonValidity PROFILEHIGHLIGHTER;
	}

	public static class MobileNoCount {
		public String TOTALCOUNT;
		public String COUNTLEFT;
	}

	public static class SmsCount {
		public String TOTALCOUNT;
		public String COUNTLEFT;
	}

	public static class ProspectsCount {
		public String TOTALCOUNT;
		public String COUNTLEFT;
	}

	public static class PaymentHelpline {
		public String PHONENO1;
		public String PHONENO2;
	}

	public static class PortfolioManager {
		public String NAME;
		public String PHONENO;
		public String PHOTOURL;
	}

	public static class AutoRenewalList {
		public int AUTORENEWALSTATUS;
		public String PKGCONTENT;
		public String PKGTOLLFREENUMBER;
		public String PKGPROFILEHIGHLIGHTER;
		public String PKGBENIFITIMG;
		public String PKGBENIFIT;
		public int PKGTOTALPAYMENTCOUNT;
	}

	public MembershipDetail MEMBERSHIPDET;
	public PackageInfo ADDONPKGINFO;
	public AddonPackage ADDONPKG;
	public MobileNoCount MOBILENOCNT;
	public ProspectsCount PROSPECTSCNT;
	public PaymentHelpline PAYMENTHELPLINE;
	public PortfolioManager PORTFOLIOMANAGER;
	public AutoRenewalList AUTORENEWALLIST;
	public SmsCount SMSCOUNT;
	public String MOBILENO;
	public String EMAILID;
	public int PAYTMPAY;
	public int RAZORPAYUPI;
	public String PAYTMOFFER;
	public int HOROSCOPEAVAILABLE;
	public int REMOVALFLAG;
	public int RELIGION;

}
