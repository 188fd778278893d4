package com.seldenor.upgrade;

import RetrofitBase.BmApiInterface;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

import app.api.ApiClient;
import app.api.ResponseListener;
import app.model.PackageListResponse;
import app.params.ApiUrlBuilder;
import app.prefs.PreferenceStore;
import app.state.PaymentConfig;
import app.util.UiHelper;

import com.seldenor.AppState;
import com.seldenor.common.Constants;
import com.seldenor.home.BaseActivity;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The membership packages screen. Its static part holds the packages on offer, their currency,
 * the helpline number and which card / net banking gateways are open (1) for this member, as
 * PaymentConfig.loadPaymentSettings and the package screens set them. As an activity it loads the
 * package list (1111) and hosts the package fragments (ChoosePersonalizedServicesFrag,
 * ChooseTillUMarryFrag), which hand a chosen package back through subscribeMemberShip and report
 * their clicks through callpaymenttrakapi.
 */
public class ChooseUpgradePackages extends BaseActivity implements ResponseListener {

    public static ArrayList<PackageListResponse.PackageOffer> upgrade_pkg;
    public static String pkg_currency = "";
    public static String tollfree_number = "";
    public static String selectedPkgName;
    public static boolean regsource;
    public static String[] NON_BANK_CITRUS;

    public static int int_citrus_gateway;
    public static int int_citrus_credit;
    public static int int_citrus_debit;
    public static int int_citrus_netbank;
    public static int int_juspay_credit;
    public static int int_juspay_debit;

    public static int citrus_credit_visa;
    public static int citrus_credit_master;
    public static int citrus_credit_maestro;
    public static int citrus_credit_amex;
    public static int citrus_credit_discover;
    public static int citrus_debit_visa;
    public static int citrus_debit_master;
    public static int citrus_debit_maestro;
    public static int citrus_debit_amex;
    public static int citrus_debit_discover;

    public BmApiInterface RetroApiCall = UiHelper.createService(BmApiInterface.class);
    /** The last package list as received, handed to PaymentOptions as its "APIResults". */
    public String packagesJson;

    public static String appVersion() {
        StringBuilder builder = new StringBuilder();
        UiHelper.appendMatriIdThenString(builder, "~");
        return builder.append(Constants.APPVERSIONCODE).toString();
    }

    /** Asks for the package list; the answer comes to onPackagesLoaded (or onPackagesFailed). */
    public void loadPackages(String source) {
        Call<PackageListResponse> call = RetroApiCall.getpaymentpackagesdet(appVersion(),
                Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1111, source == null ? "" : source)));
        ApiClient.getInstance().enqueue(call, this, 1111);
    }

    /** Keeps a received package list in the static part and in PaymentConfig. */
    public static void keepPackages(PackageListResponse response) {
        PaymentConfig.loadPaymentSettings(response);
        // the member's country picks the domestic or NRI payment rows, "IN" when it is not known
        String country = AppState.getInstance().CN;
        PaymentConfig.helplinePhoneOne = country != null && !country.equals("") ? country : "IN";
        upgrade_pkg = response.PKGINFO != null ? response.PKGINFO.get("PKG") : null;
        pkg_currency = response.PKGCURRENCY != null ? response.PKGCURRENCY : "";
        tollfree_number = String.valueOf(PaymentConfig.helplinePhone);
        PackageListResponse.CitrusPayDetails gateways = response.CITRUSPAY;
        int_citrus_gateway = gateways.CITRUSPAYGATEWAYSTATUS;
        int_citrus_credit = gateways.CITRUSPAYCREDITCARDSTATUS;
        int_citrus_debit = gateways.CITRUSPAYDEBITCARDSTATUS;
        int_citrus_netbank = gateways.CITRUSPAYNETBANKINGSTATUS;
        int_juspay_credit = gateways.JUSPAYCREDITCARDSTATUS;
        int_juspay_debit = gateways.JUSPAYDEBITCARDSTATUS;
        if (gateways.CITRUSPAYCREDITCARDLIST != null && !gateways.CITRUSPAYCREDITCARDLIST.isEmpty()) {
            PackageListResponse.CardStatus credit = gateways.CITRUSPAYCREDITCARDLIST.get(0);
            citrus_credit_visa = credit.VISACARDSTATUS;
            citrus_credit_master = credit.MASTERCARDSTATUS;
            citrus_credit_maestro = credit.MASTEROCARDSTATUS;
            citrus_credit_amex = credit.AMEXCARDSTATUS;
            citrus_credit_discover = credit.DISCOVERCARDSTATUS;
        }
        if (gateways.CITRUSPAYDEBITCARDLIST != null && !gateways.CITRUSPAYDEBITCARDLIST.isEmpty()) {
            PackageListResponse.CardStatus debit = gateways.CITRUSPAYDEBITCARDLIST.get(0);
            citrus_debit_visa = debit.VISACARDSTATUS;
            citrus_debit_master = debit.MASTERCARDSTATUS;
            citrus_debit_maestro = debit.MASTEROCARDSTATUS;
            citrus_debit_amex = debit.AMEXCARDSTATUS;
            citrus_debit_discover = debit.DISCOVERCARDSTATUS;
        }
    }

    /** The package with this id in the list on offer, or null. */
    public static PackageListResponse.PackageOffer findPackage(int pkgId) {
        if (upgrade_pkg != null) {
            for (PackageListResponse.PackageOffer offer : upgrade_pkg) {
                if (offer.PKGID == pkgId) {
                    return offer;
                }
            }
        }
        return null;
    }

    /**
     * A package was chosen: it becomes the one to pay for (promoFlag, UpgradePackageIDForPay), the
     * choice is tracked (1219), and PaymentOptions opens with the package list. Till-you-marry
     * (237) goes with its price in the intent, as PaymentOptions reads it for that id.
     */
    public void subscribeMemberShip(int pkgId, String price, int months) {
        PaymentConfig.promoFlag = pkgId;
        new PreferenceStore().put("UpgradePackageIDForPay", Integer.valueOf(pkgId));
        callpaymenttrakapi(pkgId);
        // by name, as core's PaymentConfig builds with this class before the payment screens are in
        Intent intent = new Intent().setClassName(getApplicationContext(), "com.seldenor.upgrade.PaymentOptions");
        Bundle plan = new Bundle();
        plan.putString("APIResults", packagesJson);
        intent.putExtra("upgrade_payment_plan", plan);
        intent.putExtra("DURATION", String.valueOf(months));
        // till-you-marry hands its price with the currency ("Rs.16500"), the other packages without
        intent.putExtra("WithCurrency", pkg_currency + parsePrice(price));
        if (getIntent().getStringExtra("GA_track") != null) {
            intent.putExtra("GA_track", getIntent().getStringExtra("GA_track"));
        }
        if (pkgId == 237) {
            PackageListResponse.PackageOffer offer = findPackage(pkgId);
            intent.putExtra("PKGID", pkgId);
            intent.putExtra("TILL-U-MARRY", offer != null ? offer.PKGNAME : selectedPkgName);
            intent.putExtra("PCKGCURRENCY", pkg_currency);
            intent.putExtra("PCKGPRICEVALUE", price);
            intent.putExtra("PCKGPRICE", parsePrice(price));
        }
        startActivity(intent);
    }

    /** "12,500" or "12500" as 12500; text without digits as 0. */
    static int parsePrice(String price) {
        String digits = price == null ? "" : price.replaceAll("[^0-9]", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    /** Tracks a package click (1219: type 1, the package id). */
    public void callpaymenttrakapi(int pkgId) {
        Call call = UiHelper.paymentTrackCall(new ApiUrlBuilder(), 1219, new String[]{"1", String.valueOf(pkgId)},
                RetroApiCall, appVersion());
        ApiClient.getInstance().enqueue(call, this, 1219);
    }

    protected void onPackagesLoaded(PackageListResponse response) {
    }

    protected void onPackagesFailed(String message) {
    }

    @Override
    public void onReceiveResult(int requestId, Response response, String requestName) {
        if (requestId != 1111) {
            return;
        }
        PackageListResponse packages = response == null ? null
                : ApiClient.getInstance().parseResponse(response, PackageListResponse.class);
        if (packages == null || packages.RESPONSECODE != 1 || packages.ERRCODE != 0) {
            onPackagesFailed(null);
            return;
        }
        packagesJson = ApiClient.getInstance().getGson().toJson(packages);
        keepPackages(packages);
        onPackagesLoaded(packages);
    }

    @Override
    public void onReceiveError(int requestId, String errorCode) {
        if (requestId == 1111) {
            onPackagesFailed(errorCode);
        }
    }
}
