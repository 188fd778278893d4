/*
 * Holds package and payment data: package names and offers, payment-gateway switches, helpline
 * numbers, a tax percentage and upsell fields. Packages come grouped by String key in two HashMap
 * subclasses, AddonPackageMap and PackageMap, whose values are lists of PackageInfo and
 * PackageOffer. Most gateway switches are ints, while several amounts and percentages are Strings.
 */
package app.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class PackageListResponse extends BaseResponse {
    public AddonPackageMap ADDONPKGINFO;
    public CitrusPayDetails CITRUSPAY;
    public int CURATEDFLAG;

    public String EMAILID;
    /**
     * GAMOOGATAG starts as an empty string rather than null.
     */
    public String GAMOOGATAG = "";
    public String GSTPERC;

    public String MOBILENO;
    public String OFFERTXT;
    /**
     * PACKAGELIST carries names only; rates, durations and ids sit in PKGINFO and ADDONPKGINFO.
     */
    public ArrayList<PackageName> PACKAGELIST;
    public PaymentHelpline PAYMENTHELPLINE;
    public int PAYPALENABLE;
    public String PAYTMOFFER;
    public int PAYTMPAY;
    public PayuDetails PAYUDET;
    public String PKGCURRENCY;
    public PackageMap PKGINFO;
    public int RAZORPAYUPI;
    public int RECURRINGENABLE;
    public int REMOVALFLAG;
    public String TOIPKGNAME;
    public int TWINPACKFLAG;
    public String TWINPACKTITLE;
    public String UPSELLINGFLAG;
    public String UPSELLING_PH;
    public String UPSELLING_PHMONTH;
    public String UPSELLING_PHONOS;

    public static class PayuDetails {
        public String PAYUDISCOUNT;
        public String PAYUPERCENTAGE;
        public int PAYUSTATUS;
    }

    /**
     * Holds one int status per card network.
     */
    public static class CardStatus {
        public int AMEXCARDSTATUS;
        public int DISCOVERCARDSTATUS;
        public int MASTERCARDSTATUS;

        public int MASTEROCARDSTATUS;
        public int VISACARDSTATUS;
    }

    public static class CitrusPayDetails {
        public ArrayList<CardStatus> CITRUSPAYCREDITCARDLIST;
        public int CITRUSPAYCREDITCARDSTATUS;
        public ArrayList<CardStatus> CITRUSPAYDEBITCARDLIST;
        public int CITRUSPAYDEBITCARDSTATUS;
        public int CITRUSPAYGATEWAYSTATUS;
        public int CITRUSPAYNETBANKINGSTATUS;
        public String DISABLENETBANKINGLIST;
        public int JUSPAYCREDITCARDSTATUS;
        public int JUSPAYDEBITCARDSTATUS;
        public int WAPREGIONALFLAG;
    }

    public static class PackageInfo {
        public int PKGACTUALRATE;
        /**
         * PKGDISCOUNTEDRATE is a String here but an int in PackageOffer, so the two need different
         * handling.
         */
        public String PKGDISCOUNTEDRATE;

        public int PKGDURATION;

        public int PKGID;
        public String PKGNAME;
        public int PKGRATE;
    }

    /**
     * Extends HashMap and also has a PKG field of the same type; the map's own entries and PKG are
     * separate stores, so data put in one is not seen through the other.
     */
    public static class AddonPackageMap extends HashMap<String, ArrayList<PackageInfo>> {
        public static final long serialVersionUID = 1L;
        public HashMap<String, ArrayList<PackageInfo>> PKG;
    }

    public static class PackageOffer {
        public int BUYERCHOICE;
        public String CHOICEIMGAE;
        public int PKGACTUALRATE;
        public String PKGBENIFIT;
        public String PKGBENIFITIMG;
        public int PKGDISCOUNTEDRATE;
        public int PKGDURATION;
        public int PKGID;
        public String PKGNAME;
        public int PKGPHONECOUNT;
        public int PKGRATE;
        public String TOIPKGAMOUNT;
        public String TOIPUBLISHDATE;
    }

    /**
     * Same layout as AddonPackageMap: the map's own entries and PKG are independent, with
     * PackageOffer lists as values.
     */
    public static class PackageMap extends HashMap<String, ArrayList<PackageOffer>> {
        public static final long serialVersionUID = 1L;
        public HashMap<String, ArrayList<PackageOffer>> PKG;
    }

    public static class PackageName implements Serializable {
        public String PACKAGENAME;
    }

    public static class PaymentHelpline {
        public String PHONENO1;
        public String PHONENO2;
    }
}
