/*
 * Describes one package's benefits and an upsell offer, along with the payment-gateway flags for
 * that offer. UpsellingInfo repeats several PackageBenefit fields, such as PKGBENEFITS, VALIDITY
 * and MEMBERSHIPTYPE, and nothing here keeps the two copies in step.
 */
package app.model;

public class PackageDetails extends BaseResponse {

	public static class PackageBenefit {
		public String PKGBENEFITS;
		public String PKGBENIFITIMG;
		public String AMOUNT;
		public String VALIDITY;
		public String BENIFITSTITLE;
		public String MEMBERSHIPTYPE;
	}

	public static class UpsellingInfo {
		public static class PaymentGateway {

			/**
			 * These hold the same five int flags as the card classes in MembershipInfo but are
			 * separate types, so values must be copied field by field between them.
			 */
			public static class UpsellDebitCards {
				public int VISACARDSTATUS;
				public int MASTERCARDSTATUS;
				public int DISCOVERCARDSTATUS;
				public int AMEXCARDSTATUS;
				public int MASTEROCARDSTATUS;
			}

			public UpsellDebitCards CITRUSPAYDEBITCARDLIST;

			public static class UpsellCreditCards {
				public int VISACARDSTATUS;
				public int MASTERCARDSTATUS;
				public int DISCOVERCARDSTATUS;
				public int AMEXCARDSTATUS;
				public int MASTEROCARDSTATUS;
			}

			public UpsellCreditCards CITRUSPAYCREDITCARDLIST;
			public int CITRUSPAYGATEWAYSTATUS;
			public int CITRUSPAYCREDITCARDSTATUS;
			public int CITRUSPAYDEBITCARDSTATUS;
			public int CITRUSPAYNETBANKINGSTATUS;
			public String DISABLENETBANKINGLIST;
		}

		/**
		 * NORMALAMOUNT is an int, while ACTUALAMOUNT, OFFERAMOUNT and PERCENTAGE are Strings that
		 * must be parsed before use in arithmetic.
		 */
		public int NORMALAMOUNT;
		public int PKGID;
		public String ACTUALAMOUNT;
		public String PKGBENEFITS;
		public String PKGBENIFITIMG;
		public String VALIDITY;
		public String CURRENCY;
		public String OFFERAMOUNT;
		public String MEMBERSHIPTYPE;
		public String BENIFITSTITLE;
		public String COUNTRY;
		public PaymentGateway CITRUSPAY;
		public String PERCENTAGE;
	}

	public PackageBenefit PACKAGEINFO;
	public int TUMELIGIBLE;
	public UpsellingInfo UPSELLING;
	public String MOBILENO;
}
