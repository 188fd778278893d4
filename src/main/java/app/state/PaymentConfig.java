/*
 * Holds payment options and gateway statuses as static fields and fills them from a package-list
 * response in loadPaymentSettings. That method copies flags and per-gateway and per-card-network
 * status ints from the response, saves the member's mobile and e-mail through PreferenceStore,
 * sets several fields on the AppState singleton and stores the split net-banking exclusion list in
 * ChooseUpgradePackages.NON_BANK_CITRUS. Fields it copies unconditionally are overwritten on every
 * call, while the tag, remembered payment count and helpline number keep their previous values
 * when the response leaves them empty or null. Nothing is synchronized, so concurrent loads can
 * interleave their writes.
 */
package app.state;

import com.seldenor.AppState;
import com.seldenor.common.Config;
import com.seldenor.upgrade.ChooseUpgradePackages;

import app.model.PackageListResponse;
import app.prefs.PreferenceStore;
import app.util.UiHelper;

public class PaymentConfig {
    public static Boolean paymentInitialised = false;
    public static String gamoogaTag = "";
    public static String rememberedNumber = "";
    public static int recurringEnabled;
    public static int razorpayUpiEnabled = 0;
    /** Compared with == and with equals(int) by its readers, so an Integer. */
    public static Integer promoFlag = 0;
    public static boolean removalPending = false;
    public static int twinPackFlag;
    /**
     * Starts empty, but loadPaymentSettings assigns the response's TWINPACKTITLE unconditionally,
     * so a null there replaces the empty default with null.
     */
    public static String twinPackTitle = "";
    public static String gstContent;
    public static int curatedFlag;
    public static boolean autoLogin = false;

    /** Gateway */
    public static int   citrusGatewayStatus   = 0;
    /** card */
    public static int   citrusDebitCardStatus = 0;
    public static int   citrusCreditCardStatus= 0;
    public static int   citrusNetBankingStatus= 0;
    /** Credit Card */
    public static int   masterCreditStatus   = 0;
    public static int   visaCreditStatus     = 0;
    public static int   masterOCreditStatus  = 0;
    public static int   amexCreditStatus     = 0;
    public static int   discoverCreditStatus = 0;
    /** Debit Card */
    public static int   masterDebitStatus    = 0;
    public static int   visaDebitStatus      = 0;
    public static int   masterODebitStatus   = 0;
    public static int   amexDebitStatus      = 0;
    public static int   discoverDebitStatus  = 0;

    /** Juspay Gateway */
    public static int   juspayCreditStatus = 0;
    public static int   juspayDebitStatus  = 0;

    public static String memberMobile;
    public static String memberEmail;

    /**
     * Starts as an empty array rather than null, so it can be iterated without a null check.
     */
    public static String[] netBankingDisabledList = new String[0];
    public static int walletRegionalFlag=0;

    public static String helplinePhoneOne;
    public static String helplinePhone;
    public static String helplineBackup;


    /**
     * Copies one package-list response into these fields, AppState and preferences. It
     * dereferences response, response.PAYMENTHELPLINE and response.CITRUSPAY without checks, so
     * each must be non-null, and a failure part-way leaves the fields set before it changed and
     * the rest untouched.
     */
    public static void loadPaymentSettings(PackageListResponse response) {
        // The stored count is cast to String, so a value of any other type throws
        // ClassCastException before any field here is written.
        String numberOfPayments = (String) UiHelper.buildParamAlt("RememberPassword", "NUMBEROFPAYMENTS", "");
        if (response.GAMOOGATAG != null && !response.GAMOOGATAG.equalsIgnoreCase(""))
            PaymentConfig.gamoogaTag = response.GAMOOGATAG;

        // equalsIgnoreCase("") matches only the empty string, so a value of " " still passes and
        // is combined with "R" through UiHelper.concatStrings.
        if (numberOfPayments != null && !numberOfPayments.equalsIgnoreCase(""))
            PaymentConfig.rememberedNumber = UiHelper.concatStrings("R", numberOfPayments);

        // Recurring enable
        PaymentConfig.recurringEnabled = response.RECURRINGENABLE;
        int paytmPay = response.PAYTMPAY;

        PaymentConfig.razorpayUpiEnabled = response.RAZORPAYUPI;

        String paytmOffer = response.PAYTMOFFER;

        int twinPack = response.TWINPACKFLAG;
        PaymentConfig.twinPackTitle = response.TWINPACKTITLE;

        //Payments through paypal
        AppState.getInstance().paypalflag = response.PAYPALENABLE;

        PaymentConfig.curatedFlag = response.CURATEDFLAG;

        // The raw mobile number and e-mail are saved only when present, so a null in the response
        // leaves any earlier saved value untouched by this call.
        if (response.MOBILENO != null) {
            new PreferenceStore().save("Mem_Mobile", response.MOBILENO);
        }
        if (response.EMAILID != null) {
            new PreferenceStore().save("Mem_Email", response.EMAILID);
        }

        AppState.getInstance().login_mobile_num = Config.getInstance().getDecryptedPhoneDetails(response.MOBILENO);

        AppState.getInstance().removal_flag = response.REMOVALFLAG;

        // Only for member type F: a stored PAYMENTPROMOPAGEDISP earlier than now is raised to the
        // current time, e.g. a stored 1000 with a clock of 5000 becomes 5000, while a time already
        // in the future is left as it is.
        if (UiHelper.isMemberType("F")) {
            if (AppState.getInstance().PAYMENTPROMOPAGEDISP < System.currentTimeMillis()) {
                AppState.getInstance().updatePaymentPromoDisp(System.currentTimeMillis());
            }
        }

        // PHONENO1 wins when present and PHONENO2 is the fallback; when both are null
        // helplinePhone keeps whatever it held before.
        if (response.PAYMENTHELPLINE.PHONENO1 != null) {
            PaymentConfig.helplinePhone = response.PAYMENTHELPLINE.PHONENO1;
        }
        else if (response.PAYMENTHELPLINE.PHONENO2 != null) {
            PaymentConfig.helplinePhone = response.PAYMENTHELPLINE.PHONENO2;
        }

        if(String.valueOf(response.CITRUSPAY.WAPREGIONALFLAG) != null){
            PaymentConfig.walletRegionalFlag = response.CITRUSPAY.WAPREGIONALFLAG;
        }

        // Split only when the list contains a tilde, e.g. "A~B" becomes ["A", "B"]; a single name
        // without a tilde, or null, leaves NON_BANK_CITRUS as it was.
        if (response.CITRUSPAY.DISABLENETBANKINGLIST != null && response.CITRUSPAY.DISABLENETBANKINGLIST.contains("~")) {
            ChooseUpgradePackages.NON_BANK_CITRUS = response.CITRUSPAY.DISABLENETBANKINGLIST.split("~");
        }

        //Citrus Payment Status START
        /** Gateway */
        PaymentConfig.citrusGatewayStatus    = response.CITRUSPAY.CITRUSPAYGATEWAYSTATUS;
        /** card */
        PaymentConfig.citrusDebitCardStatus  = response.CITRUSPAY.CITRUSPAYDEBITCARDSTATUS;
        PaymentConfig.citrusCreditCardStatus = response.CITRUSPAY.CITRUSPAYCREDITCARDSTATUS;
        PaymentConfig.citrusNetBankingStatus = response.CITRUSPAY.CITRUSPAYNETBANKINGSTATUS;
        /** Juspay */
        PaymentConfig.juspayCreditStatus    = response.CITRUSPAY.JUSPAYCREDITCARDSTATUS;
        // The card-network statuses after this line come from element 0 of each card list only, so
        // both lists need at least one entry and any later elements are never read.
        PaymentConfig.juspayDebitStatus     = response.CITRUSPAY.JUSPAYDEBITCARDSTATUS;
        /**
         * Credit Card
         */
        //master
        PaymentConfig.masterCreditStatus = response.CITRUSPAY.CITRUSPAYCREDITCARDLIST.get(0).MASTERCARDSTATUS;
        //Visa
        PaymentConfig.visaCreditStatus = response.CITRUSPAY.CITRUSPAYCREDITCARDLIST.get(0).VISACARDSTATUS;
        //Master Old
        PaymentConfig.masterOCreditStatus = response.CITRUSPAY.CITRUSPAYCREDITCARDLIST.get(0).MASTEROCARDSTATUS;
        //Amex
        PaymentConfig.amexCreditStatus = response.CITRUSPAY.CITRUSPAYCREDITCARDLIST.get(0).AMEXCARDSTATUS;
        //Discover
        PaymentConfig.discoverCreditStatus = response.CITRUSPAY.CITRUSPAYCREDITCARDLIST.get(0).DISCOVERCARDSTATUS;
        /**
         * Debit Card
         */
        //master
        PaymentConfig.masterDebitStatus = response.CITRUSPAY.CITRUSPAYDEBITCARDLIST.get(0).MASTERCARDSTATUS;
        //visa
        PaymentConfig.visaDebitStatus = response.CITRUSPAY.CITRUSPAYDEBITCARDLIST.get(0).VISACARDSTATUS;
        //Master Old
        PaymentConfig.masterODebitStatus = response.CITRUSPAY.CITRUSPAYDEBITCARDLIST.get(0).MASTEROCARDSTATUS;
        //Amex
        PaymentConfig.amexDebitStatus = response.CITRUSPAY.CITRUSPAYDEBITCARDLIST.get(0).AMEXCARDSTATUS;
        //Discover
        PaymentConfig.discoverDebitStatus = response.CITRUSPAY.CITRUSPAYDEBITCARDLIST.get(0).DISCOVERCARDSTATUS;
        //Citrus Payment Status END
    }
}
