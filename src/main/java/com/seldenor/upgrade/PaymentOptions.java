/*
 * Shows a membership upgrade's price and lets the member choose how to pay. onCreate reads intent
 * extras and sends a tracking call, then initView lays out the screen. A currency containing "Rs."
 * shows the domestic rows; any other currency shows the overseas card rows, and "AED" adds
 * doorstep and bank transfer. Package ids 101, 277, 54 and 237 are priced from intent extras;
 * other ids are priced by generatePaymentMode from a JSON package list. Rows either toggle an
 * inline fragment, tracked by the *_click flags, or open another screen, while PaymentConfig and
 * AppState statics carry package id, helpline and flags.
 */
package com.seldenor.upgrade;

import RetrofitBase.BmApiInterface;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.style.StrikethroughSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.R;
import com.seldenor.WebViewActivity;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.ArrayClass;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.GAVariables;
import com.seldenor.databinding.ActivityPaymentOptionsBinding;
import com.seldenor.home.BaseActivity;
import com.seldenor.home.BranchLocator;
import com.seldenor.home.PaymentSuccess;
import com.seldenor.search.SearchResultFragment;
import com.seldenor.search.SearchSelectList;
import com.gamooga.livechat.client.LiveChatActivity;
import com.razorpay.BaseRazorpay;

import app.api.ApiClient;
import app.api.ResponseListener;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;

import app.util.UiHelper;
import app.params.ApiUrlBuilder;
import app.model.GenericResponse;
import app.model.PackageListResponse;
import app.model.PaytmPaymentParams;
import app.state.PaymentConfig;
import app.prefs.PreferenceStore;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Acts as the listener for every row, for its own tracking and UPI requests, and for both drawer
 * selection lists; the two getUserSelectedVal overloads route a drawer choice to whichever card or
 * net-banking fragment is open.
 */
public class PaymentOptions extends BaseActivity implements View.OnClickListener, ResponseListener,
        SearchSelectList.SearchListInterface, PaymentSearchSelectList.PaymentListInterface {
    /**
     * Generated binding for activity_payment_options, assigned in onCreate before initView, so
     * every method that touches a row needs onCreate to have run first.
     */
    public ActivityPaymentOptionsBinding paymentOptionsBinding;
    public ExceptionTrack exe_track = ExceptionTrack.getInstance();
    /**
     * Points at this activity; every tracking call under request code 1219 reports here, and
     * onReceiveResult has no branch for 1219, so those replies are dropped.
     */
    public ResponseListener mListener = this;
    public TextView upgrade_helpline_no;
    /**
     * upgrade_pkg is the PKG list of a regular package response and upgrade_pkg_list that of a TOI
     * response; each stays null until generatePaymentMode takes the matching branch.
     */
    public ArrayList<PackageListResponse.PackageOffer> upgrade_pkg, upgrade_pkg_list;
    public FrameLayout pay_ri_card_frame;
    /**
     * Follows the add-on checkbox: set by its click case and by the price loop in
     * generatePaymentMode. While true, and the package id is outside 237, 238, 54, 101, 277, 48
     * and 80, a bmck parameter is added to the web page, paypal-row and UPI requests.
     */
    public boolean addOnPackageFlag = false;
    public DrawerLayout mDrawerLayout;
    public FrameLayout rightFrame;
    /**
     * Open or closed state of the expandable rows: each flag is true while its row's fragment is
     * shown, and a tap flips it. Code that needs a performClick to open a row, such as
     * failureretryoption, use_credit_debit and the delayed TOI click, clears the flags first,
     * because a set flag would make the click close the row.
     */
    public boolean credit_click = false;
    public boolean net_click = false;
    public boolean door_click = false;
    public boolean nricredit_click = false;
    public boolean nridiscover_click = false;
    public boolean curate_check = false;
    /**
     * Price from the intent extra upgrade_payment_price, 0 when absent. It is read before initView
     * and passed unchanged to the card, net-banking and doorstep fragments, separately from the
     * displayed payment_gateway_price.
     */
    public int PKG_PRICE;
    /**
     * Intent extra addon_package, forwarded to the fragments; unlike addOnPackageFlag it never
     * follows the checkbox.
     */
    public boolean ADDON_PACKAGE_FLAG;
    /**
     * Add-on duration in days as text, taken from the first ADDONPKGINFO entry; it fills
     * R.string.payknowmore in the know-more dialog.
     */
    public String addonPackageDuration;
    /**
     * Built once in initView and not cancelable, so only its know_more_cancel and use_credit_debit
     * buttons close it.
     */
    public Dialog knowmore_Netbank;
    public TextView know_more_cancel;
    public TextView use_credit_debit;
    /**
     * Created at the end of onCreate. Only the UPI case shows it, and onReceiveResult cancels it.
     */
    public ProgressDialog progress;
    /**
     * Stays "0" on a retry; on a first attempt initView replaces it through UiHelper.buildParam.
     * Either way it is stored under secondpagevisits.
     */
    public String servertime = "0";
    /**
     * PKGRATE of the first add-on entry, set only by generatePaymentMode. It stays 0 for the
     * fixed-id packages, so toggling the checkbox there adds or removes nothing.
     */
    public int addonPackageRate;
    public String from_segment = "";
    public boolean from_segment_page;
    public String frompage;
    /**
     * Amount shown in finalAmt: the package rate, plus addonPackageRate while the add-on is
     * checked.
     */
    public int payment_gateway_price = 0;
    /**
     * toi_payment_plan from the plan bundle, 0 when absent; 1 selects the TOI layout in
     * generatePaymentMode.
     */
    public int TOI_ENABLE;
    /**
     * Copied from AppState in onCreate before initView. The paypal row is offered only when it is
     * 1 and promoFlag is not 101, 54 or 277.
     */
    public int paypalflag;
    public String pkg_currency;
    /**
     * Fifth argument of the 1219 tracking calls. It becomes "1" when reward_enable is 1 and is
     * never set back to empty.
     */
    public String payment_track = "";
    /**
     * REWARDENABLE intent extra, read in onCreate. When it is 1, reward prices replace the package
     * rates, the add-on is unchecked, and REWARDENABLE is forwarded to fragments and payment
     * pages.
     */
    public int reward_enable = 0;
    /**
     * Reward prices, read from PCKGPRICE, PCKGACTUALPRICE and PCKGDISPRICE only when reward_enable
     * is 1; otherwise they stay 0 and the price loop ignores them.
     */
    public int reward_pkg_price = 0;
    public int reward_act_price = 0;
    public int reward_dis_price = 0;


    /**
     * Formats an int with US grouping commas every three digits: 1234567 becomes "1,234,567" and
     * -4500 becomes "-4,500".
     */
    public static String StringWithComa(int value) {
        DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        formatter.applyPattern("##,###");
        return formatter.format(value);
    }

    /**
     * Wires every row's listener, then fills the package summary and picks the visible payment
     * rows from the intent. Its performClick calls run onClick at once, so the default row's
     * fragment is added before onCreate returns, using the PKG_PRICE and ADDON_PACKAGE_FLAG values
     * already read there.
     */
    private void initView() {
        TextView chatnow = (TextView) findViewById(R.id.tv_chatnow);
        upgrade_helpline_no = (TextView) findViewById(R.id.membership_toll_number);
        pay_ri_card_frame = (FrameLayout) findViewById(R.id.pay_ri_card_frame);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.payment_drawer_layout);
        rightFrame = (FrameLayout) findViewById(R.id.pay_card_right_frame);
        // The right drawer is as wide as the device, as measured by Config.
        rightFrame.getLayoutParams().width = Config.getInstance().getDeviceWidth(this);
        paymentOptionsBinding.upgradePaytmTxtViewLayout.setOnClickListener(this);

        paymentOptionsBinding.pkgBenifitDivider.setVisibility(View.GONE);
        paymentOptionsBinding.upgradePaytmTxtViewLayout.setVisibility(View.GONE);

        // The UPI row is shown only when razorpayUpiEnabled is 1. Its listener is set either way,
        // but a GONE view cannot be tapped.
        if (PaymentConfig.razorpayUpiEnabled == 1) {
            paymentOptionsBinding.razorPayCont.setVisibility(View.VISIBLE);
        } else {
            paymentOptionsBinding.razorPayCont.setVisibility(View.GONE);
        }
        paymentOptionsBinding.razorPayCont.setOnClickListener(this);

        // Mode 1 is DrawerLayout.LOCK_MODE_LOCKED_CLOSED, so the user cannot swipe the drawer
        // open; openDrawer in LoadRightFragment still opens it.
        mDrawerLayout.setDrawerLockMode(1, rightFrame);
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout,
                R.string.drawer_open,
                R.string.drawer_close) {

            @Override
            public void onDrawerClosed(View view) {
                // getCurrentFocus() may be null when nothing holds focus; the resulting exception
                // is caught and logged, so closing the drawer never throws.
                try {
                    InputMethodManager inputMethodManager = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                } catch (Exception e) {
                    exe_track.TrackLog(e);
                }
            }

            @Override
            public void onDrawerOpened(View drawerView) {
            }

        };
        // R.string.net_bank_btm_txt fills the why-link under net banking, which stays unclickable
        // until showNetbanking opens that row.
        UiHelper.setTextFromActivityResource(this, R.string.net_bank_btm_txt, paymentOptionsBinding.netBankBtmTxt);
        mDrawerLayout.addDrawerListener(actionBarDrawerToggle);
        mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.START);
        upgrade_helpline_no.setOnClickListener(this);
        paymentOptionsBinding.upgradeBankTransferLayout.setOnClickListener(this);
        // The same dialog instance is reused for every tap on the why-link; its text is set once
        // below, before its two buttons get this activity as listener.
        knowmore_Netbank = new Dialog(this, R.style.Theme_D1NoTitleDim);
        knowmore_Netbank.setCancelable(false);
        knowmore_Netbank.setContentView(R.layout.know_more_netbanking);
        UiHelper.setTextFromActivityResource(this, R.string.payknowmore_netbanking, (TextView) knowmore_Netbank.findViewById(R.id.net_bank_know_more_content));
        paymentOptionsBinding.knowMore.setOnClickListener(this);
        know_more_cancel = (TextView) knowmore_Netbank.findViewById(R.id.know_more_cancel);
        use_credit_debit = (TextView) knowmore_Netbank.findViewById(R.id.use_credit_debit);
        know_more_cancel.setOnClickListener(this);
        use_credit_debit.setOnClickListener(this);
        paymentOptionsBinding.activProfHighlight.setOnClickListener(this);
        paymentOptionsBinding.upgradeCrdtCardTxtViewLayout.setOnClickListener(this);
        paymentOptionsBinding.upgradeDoorStpTxtViewLayoutNri.setOnClickListener(this);
        paymentOptionsBinding.upgradeNetBnkTxtViewLayout.setOnClickListener(this);
        paymentOptionsBinding.upgradeDoorStpTxtView.setText(Constants.fromAppHtml(getString(R.string.upgrade_door_step_new)));
        paymentOptionsBinding.upgradeDoorStpTxtViewNri.setText(Constants.fromAppHtml(getString(R.string.upgrade_door_step_nri)));
        paymentOptionsBinding.upgradeDoorStpTxtViewLayout.setOnClickListener(this);
        paymentOptionsBinding.upgradeRtgsNeftTxtViewLayout.setOnClickListener(this);
        paymentOptionsBinding.upgradeBranchLocatTxtViewLayout.setOnClickListener(this);
        chatnow.setOnClickListener(this);
        // upgrade_payment_plan is read only by the package-list path. getInt returns 0 for a
        // missing PKGID, and 0 matches none of the fixed ids, so an absent id reaches
        // generatePaymentMode.
        Bundle upgrade_payment_plan = getIntent().getBundleExtra("upgrade_payment_plan");
        Bundle intentextra = getIntent().getExtras();
        final Integer pkgid = intentextra.getInt("PKGID");
        boolean pkgretryid = intentextra.getBoolean("FAILURERETRY");
        // reward_enable was already read in onCreate. Only then are the three reward prices taken
        // from the intent, and the domestic doorstep row is hidden.
        if (reward_enable == 1) {
            paymentOptionsBinding.upgradeDoorStpTxtViewLayout.setVisibility(View.GONE);
            reward_pkg_price = intentextra.getInt("PCKGPRICE");
            reward_act_price = intentextra.getInt("PCKGACTUALPRICE");
            reward_dis_price = intentextra.getInt("PCKGDISPRICE");
        }
        // FAILURERETRY true keeps servertime at "0"; either way the value below overwrites the
        // previous secondpagevisits entry.
        if (!pkgretryid) {
            servertime = (String) UiHelper.buildParam("servertime", "0");
        }
        PreferenceStore pref = new PreferenceStore();
        pref.putData("secondpagevisits", servertime);
        // Shows the helpline known so far; generatePaymentMode may replace
        // PaymentConfig.helplinePhone and set this text again.
        upgrade_helpline_no.setText(String.valueOf(PaymentConfig.helplinePhone));
        // The fixed packages bring their currency in the intent, and the add-on checkbox reads it;
        // for a package list generatePaymentMode replaces it.
        pkg_currency = Constants.fromAppHtml(intentextra.getString("PCKGCURRENCY")).toString();
        // Ids 101 and 277 bring name and price in the intent. Example: PCKGPRICE 999 with currency
        // "Rs." shows R.string.rupee formatted with "999", and with "AED" shows "  AED999" (two
        // leading spaces, no gap). The PCKGPRICEVALUE text first written to finalAmt is replaced
        // in both branches.
        if (pkgid != null && (pkgid.equals(101) || pkgid.equals(277))) {
            String pck_name = intentextra.getString("PCKGNAME");
            String pck_price = intentextra.getString("PCKGPRICEVALUE");
            String pck_currency = intentextra.getString("PCKGCURRENCY");
            paymentOptionsBinding.upgradePkgName.setText(Constants.fromAppHtml(pck_name));
            payment_gateway_price = intentextra.getInt("PCKGPRICE");
            paymentOptionsBinding.finalAmt.setText(String.valueOf(pck_price));
            paymentOptionsBinding.priceActual.setVisibility(View.GONE);
            if (pck_currency.contains("Rs.")) {
                paymentOptionsBinding.priceOffer.setText(getResources().getString(R.string.rupee, Integer.toString(payment_gateway_price)));
                paymentOptionsBinding.finalAmt.setText(getResources().getString(R.string.rupee, Integer.toString(payment_gateway_price)));
            } else {
                paymentOptionsBinding.priceOffer.setText("  " + pck_currency + payment_gateway_price);
                paymentOptionsBinding.finalAmt.setText("  " + pck_currency + payment_gateway_price);
            }
            // Any currency without "Rs." hides the domestic rows and shows the overseas card rows.
            // A performClick then opens one of them: nriDiscoverAmexLayout when reg_discover_amex
            // is set, otherwise nriDebitCreditLayout.
            if (!pck_currency.contains("Rs.")) {
                paymentOptionsBinding.payBranchDivider.setVisibility(View.GONE);
                paymentOptionsBinding.upiDivider.setVisibility(View.GONE);
                paymentOptionsBinding.frameDoorDivider.setVisibility(View.GONE);
                paymentOptionsBinding.frameRtgsDivider.setVisibility(View.GONE);
                paymentOptionsBinding.discoverNriDivider.setVisibility(View.VISIBLE);
                paymentOptionsBinding.upgradeCrdtCardTxtViewLayout.setVisibility(View.GONE);
                paymentOptionsBinding.upgradeNetBnkTxtViewLayout.setVisibility(View.GONE);
                paymentOptionsBinding.upgradeRtgsNeftTxtViewLayout.setVisibility(View.GONE);
                paymentOptionsBinding.upgradeBranchLocatTxtViewLayout.setVisibility(View.GONE);
                paymentOptionsBinding.nriDebitCreditLayout.setVisibility(View.VISIBLE);
                paymentOptionsBinding.nriDebitCreditLayout.setOnClickListener(this);
                paymentOptionsBinding.nriDiscoverAmexLayout.setVisibility(View.VISIBLE);
                paymentOptionsBinding.nriDiscoverAmexLayout.setOnClickListener(this);
                // performClick calls onClick synchronously, so the overseas fragment is committed
                // during initView. Offline, onClick skips the toggle and nothing opens.
                if (getIntent().getBooleanExtra("reg_discover_amex", false)) {
                    paymentOptionsBinding.nriDiscoverAmexLayout.performClick();
                } else {
                    paymentOptionsBinding.nriDebitCreditLayout.performClick();
                }
                // The paypal row appears only with paypalflag 1 and a promoFlag other than 101, 54
                // and 277.
                if (PaymentConfig.promoFlag != 101 && PaymentConfig.promoFlag != 54 && PaymentConfig.promoFlag != 277 && paypalflag == 1) {
                    paymentOptionsBinding.nriPaypalLayout.setVisibility(View.VISIBLE);
                    paymentOptionsBinding.nriPaypalLayout.setOnClickListener(this);
                }
                // "AED" adds the overseas doorstep and bank-transfer rows and sets
                // AppState.doorstep_enable; other overseas currencies hide both doorstep rows and
                // bank transfer.
                if (pck_currency.contains("AED")) {
                    AppState.getInstance().doorstep_enable = true;
                    paymentOptionsBinding.upiDivider.setVisibility(View.VISIBLE);
                    paymentOptionsBinding.upgradeDoorStpTxtViewLayout.setVisibility(View.GONE);
                    paymentOptionsBinding.upgradeDoorStpTxtViewLayoutNri.setVisibility(View.VISIBLE);
                    paymentOptionsBinding.upgradeBankTransferLayout.setVisibility(View.VISIBLE);
                } else {
                    paymentOptionsBinding.upgradeDoorStpTxtViewLayout.setVisibility(View.GONE);
                    paymentOptionsBinding.upgradeDoorStpTxtViewLayoutNri.setVisibility(View.GONE);
                    paymentOptionsBinding.upgradeBankTransferLayout.setVisibility(View.GONE);
                }
            } else {
                // Domestic default: net banking when reg_netbank is set, otherwise cards. The
                // overseas rows are hidden afterwards, which does not touch the fragment just
                // added.
                if (getIntent().getBooleanExtra("reg_netbank", false)) {
                    paymentOptionsBinding.upgradeNetBnkTxtViewLayout.performClick();
                } else {
                    paymentOptionsBinding.upgradeCrdtCardTxtViewLayout.performClick();
                }
                paymentOptionsBinding.nriDebitCreditLayout.setVisibility(View.GONE);
                paymentOptionsBinding.nriDiscoverAmexLayout.setVisibility(View.GONE);
                paymentOptionsBinding.nriPaypalLayout.setVisibility(View.GONE);
            }
        } else if (pkgid != null && pkgid.equals(54)) {
            // Id 54 follows the 101/277 path, with the actual price hidden first and the overseas
            // divider hidden in the rupee case.
            paymentOptionsBinding.priceActual.setVisibility(View.GONE);
            String pck_name = intentextra.getString("PCKGNAME");
            String pck_currency = intentextra.getString("PCKGCURRENCY");
            String pck_price = intentextra.getString("PCKGPRICEVALUE");
            paymentOptionsBinding.upgradePkgName.setText(Constants.fromAppHtml(pck_name));
            payment_gateway_price = intentextra.getInt("PCKGPRICE");
            paymentOptionsBinding.finalAmt.setText(String.valueOf(pck_price));
            if (pck_currency.contains("Rs.")) {
                paymentOptionsBinding.priceOffer.setText(getResources().getString(R.string.rupee, Integer.toString(payment_gateway_price)));
                paymentOptionsBinding.finalAmt.setText(getResources().getString(R.string.rupee, Integer.toString(payment_gateway_price)));
            } else {
                paymentOptionsBinding.priceOffer.setText("  " + pck_currency + payment_gateway_price);
                paymentOptionsBinding.finalAmt.setText("  " + pck_currency + payment_gateway_price);
            }
            if (!pck_currency.contains("Rs.")) {
                paymentOptionsBinding.payBranchDivider.setVisibility(View.GONE);
                paymentOptionsBinding.frameDoorDivider.setVisibility(View.GONE);
                paymentOptionsBinding.frameRtgsDivider.setVisibility(View.GONE);
                paymentOptionsBinding.upiDivider.setVisibility(View.GONE);
                paymentOptionsBinding.upgradeCrdtCardTxtViewLayout.setVisibility(View.GONE);
                paymentOptionsBinding.upgradeCrdtCardTxtViewLayout.setVisibility(View.GONE);
                paymentOptionsBinding.discoverNriDivider.setVisibility(View.VISIBLE);
                paymentOptionsBinding.upgradeNetBnkTxtViewLayout.setVisibility(View.GONE);
                paymentOptionsBinding.upgradeRtgsNeftTxtViewLayout.setVisibility(View.GONE);
                paymentOptionsBinding.upgradeRtgsNeftTxtViewLayout.setVisibility(View.GONE);
                paymentOptionsBinding.upgradeBranchLocatTxtViewLayout.setVisibility(View.GONE);
                paymentOptionsBinding.nriDebitCreditLayout.setVisibility(View.VISIBLE);
                paymentOptionsBinding.nriDiscoverAmexLayout.setVisibility(View.VISIBLE);
                if (PaymentConfig.promoFlag != 101 && PaymentConfig.promoFlag != 54 && PaymentConfig.promoFlag != 277 && paypalflag == 1) {
                    paymentOptionsBinding.nriPaypalLayout.setVisibility(View.VISIBLE);
                    paymentOptionsBinding.nriPaypalLayout.setOnClickListener(this);
                }
                paymentOptionsBinding.nriDebitCreditLayout.setOnClickListener(this);
                paymentOptionsBinding.nriDiscoverAmexLayout.setOnClickListener(this);
                if (getIntent().getBooleanExtra("reg_discover_amex", false)) {
                    paymentOptionsBinding.nriDiscoverAmexLayout.performClick();
                } else {
                    paymentOptionsBinding.nriDebitCreditLayout.performClick();
                }
                if (pck_currency.contains("AED")) {
                    AppState.getInstance().doorstep_enable = true;
                    paymentOptionsBinding.upiDivider.setVisibility(View.VISIBLE);
                    paymentOptionsBinding.upgradeDoorStpTxtViewLayout.setVisibility(View.GONE);
                    paymentOptionsBinding.upgradeDoorStpTxtViewLayoutNri.setVisibility(View.VISIBLE);
                    paymentOptionsBinding.upgradeBankTransferLayout.setVisibility(View.VISIBLE);
                } else {
                    paymentOptionsBinding.upgradeDoorStpTxtViewLayout.setVisibility(View.GONE);
                    paymentOptionsBinding.upgradeDoorStpTxtViewLayoutNri.setVisibility(View.GONE);
                    paymentOptionsBinding.upgradeBankTransferLayout.setVisibility(View.GONE);
                }
            } else {
                // In rupees the overseas divider is hidden before the default domestic click, and
                // the overseas card rows are hidden after it.
                paymentOptionsBinding.discoverNriDivider.setVisibility(View.GONE);
                if (getIntent().getBooleanExtra("reg_netbank", false)) {
                    paymentOptionsBinding.upgradeNetBnkTxtViewLayout.performClick();
                } else {
                    paymentOptionsBinding.upgradeCrdtCardTxtViewLayout.performClick();
                }
                paymentOptionsBinding.nriDebitCreditLayout.setVisibility(View.GONE);
                paymentOptionsBinding.nriDiscoverAmexLayout.setVisibility(View.GONE);
            }

        } else if (pkgid != null && pkgid.equals(237)) {
            AppState.getInstance().tum_upselling_enable = true;
            String pck_name = intentextra.getString("TILL-U-MARRY");
            String pck_currency = intentextra.getString("PCKGCURRENCY");
            String pck_price = intentextra.getString("PCKGPRICEVALUE");

            // The title is the R.string.tillumarry text followed by " -1" + "2" + " Months", which
            // reads " -12 Months".
            paymentOptionsBinding.upgradePkgName.setText(getResources().getString(R.string.tillumarry) + " -1" + "2" + " Months");
            payment_gateway_price = intentextra.getInt("PCKGPRICE");
            paymentOptionsBinding.priceActual.setVisibility(View.GONE);
            // A null currency is tolerated in this branch: it skips the rupee format here, and the
            // test below sends it to the domestic rows and the default domestic click.
            if (pck_currency != null && pck_currency.contains("Rs.")) {
                paymentOptionsBinding.priceOffer.setText(getResources().getString(R.string.rupee, Integer.toString(payment_gateway_price)));
                paymentOptionsBinding.finalAmt.setText(getResources().getString(R.string.rupee, Integer.toString(payment_gateway_price)));
            } else {
                paymentOptionsBinding.priceOffer.setText("  " + pck_currency + payment_gateway_price);
                paymentOptionsBinding.finalAmt.setText("  " + pck_currency + payment_gateway_price);
            }
            if (pck_currency != null && !pck_currency.contains("Rs.")) {
                paymentOptionsBinding.payBranchDivider.setVisibility(View.GONE);
                paymentOptionsBinding.frameRtgsDivider.setVisibility(View.GONE);
                paymentOptionsBinding.frameDoorDivider.setVisibility(View.GONE);
                paymentOptionsBinding.upiDivider.setVisibility(View.GONE);
                paymentOptionsBinding.upgradeCrdtCardTxtViewLayout.setVisibility(View.GONE);
                paymentOptionsBinding.discoverNriDivider.setVisibility(View.VISIBLE);
                paymentOptionsBinding.upgradeNetBnkTxtViewLayout.setVisibility(View.GONE);
                paymentOptionsBinding.upgradeRtgsNeftTxtViewLayout.setVisibility(View.GONE);
                paymentOptionsBinding.upgradeBranchLocatTxtViewLayout.setVisibility(View.GONE);
                paymentOptionsBinding.nriDebitCreditLayout.setVisibility(View.VISIBLE);
                paymentOptionsBinding.nriDiscoverAmexLayout.setVisibility(View.VISIBLE);
                if (PaymentConfig.promoFlag != 101 && PaymentConfig.promoFlag != 54 && PaymentConfig.promoFlag != 277 && paypalflag == 1) {
                    paymentOptionsBinding.nriPaypalLayout.setVisibility(View.VISIBLE);
                    paymentOptionsBinding.nriPaypalLayout.setOnClickListener(this);
                }
                paymentOptionsBinding.nriDebitCreditLayout.setOnClickListener(this);
                paymentOptionsBinding.nriDiscoverAmexLayout.setOnClickListener(this);
                if (getIntent().getBooleanExtra("reg_discover_amex", false)) {
                    paymentOptionsBinding.nriDiscoverAmexLayout.performClick();
                } else {
                    paymentOptionsBinding.nriDebitCreditLayout.performClick();
                }
                if (pck_currency.contains("AED")) {
                    paymentOptionsBinding.upiDivider.setVisibility(View.VISIBLE);
                    AppState.getInstance().doorstep_enable = true;
                    paymentOptionsBinding.upgradeDoorStpTxtViewLayout.setVisibility(View.GONE);
                    paymentOptionsBinding.upgradeDoorStpTxtViewLayoutNri.setVisibility(View.VISIBLE);
                    paymentOptionsBinding.upgradeBankTransferLayout.setVisibility(View.VISIBLE);
                } else {
                    paymentOptionsBinding.upgradeDoorStpTxtViewLayout.setVisibility(View.GONE);
                    paymentOptionsBinding.upgradeDoorStpTxtViewLayoutNri.setVisibility(View.GONE);
                    paymentOptionsBinding.upgradeBankTransferLayout.setVisibility(View.GONE);
                }
            } else {
                paymentOptionsBinding.discoverNriDivider.setVisibility(View.GONE);
                if (getIntent().getBooleanExtra("reg_netbank", false)) {
                    paymentOptionsBinding.upgradeNetBnkTxtViewLayout.performClick();
                } else {
                    paymentOptionsBinding.upgradeCrdtCardTxtViewLayout.performClick();
                }
                paymentOptionsBinding.nriDebitCreditLayout.setVisibility(View.GONE);
                paymentOptionsBinding.nriDiscoverAmexLayout.setVisibility(View.GONE);
            }
        } else {
            // Any other id, including 0 for a missing PKGID, is priced from the package-list JSON
            // in the plan bundle.
            generatePaymentMode(upgrade_payment_plan);
        }

        // First attempts record the current promoFlag as packageid; retries record 0.
        if (!pkgretryid) {
            PreferenceStore prefpkg = new PreferenceStore();
            prefpkg.putData("packageid", PaymentConfig.promoFlag);
        } else {
            PreferenceStore prefpkg = new PreferenceStore();
            prefpkg.putData("packageid", 0);
        }
    }

    /**
     * super finishes the activity first; the tracking call still goes out afterwards with "2" as
     * its second argument, the same value onKeyDown sends. from_segment and payment_track are
     * refreshed from their flags, which changes nothing if they were already "1".
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (from_segment_page) {
            from_segment = "1";
        }
        if (reward_enable == 1) {
            payment_track = "1";
        }
        // The Retrofit interface comes from SearchResultFragment.RetroApiCall. The version
        // argument is what UiHelper.appendSegment writes for "~", followed by APPVERSIONCODE.
        BmApiInterface bai = SearchResultFragment.RetroApiCall;
        StringBuilder builder = new StringBuilder();
        UiHelper.appendSegment(builder, "~");
        String appversion = builder.append(Constants.APPVERSIONCODE).toString();
        // Arguments: type "3", "2" for back, an empty slot, from_segment ("1" after a segment
        // page) and payment_track ("1" for reward payments).
        String[] apiArguments = new String[]{"3", "2", "", from_segment, payment_track};
        Call call = UiHelper.paymentTrackCall(new ApiUrlBuilder(), 1219, apiArguments, bai, appversion);
        ApiClient.getInstance().enqueue(call, mListener, 1219);
    }

    /**
     * Looks up the platform's status_bar_height dimension by name and returns 0 when that resource
     * is not found; the scroll offsets add it.
     */
    private int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Opens a payment page in WebViewActivity with URL-style POST data. payOption 4 picks the
     * doorstep page and a short set without token, PKGID, add-on or reward fields; any other value
     * picks the standard page with them. Example: payOption 1, promoFlag 5, reward on, add-on
     * checked, no astro checkout gives data ending
     * "&PKGID=5&PAYOPT=1&gaact=<action>&gasrc=MOBUPMODE&APPVERSION=<version>&bmck=8&REWARDENABLE=1".
     */
    private void gowappaymetpage(Integer payOption, String gaAction) {
        String Pg_url = payOption.intValue() == 4 ? "https://payments.example/payments/doorsteppayment.php"
                : "https://payments.example/payments/apppayment/mobpaysealpayment.php";
        String rewardParam = "";
        String addonPackageApplied;
        // Same excluded ids as the checkbox default in onCreate. astro_checkout, set when the
        // first add-on is not id 277, switches bmck from 8 to 9.
        if (addOnPackageFlag && PaymentConfig.promoFlag != 237 && PaymentConfig.promoFlag != 238 && PaymentConfig.promoFlag != 54 && PaymentConfig.promoFlag != 101 && PaymentConfig.promoFlag != 277 && PaymentConfig.promoFlag != 48 && PaymentConfig.promoFlag != 80) {
            addonPackageApplied = AppState.getInstance().astro_checkout ? "&bmck=9" : "&bmck=8";
        } else {
            addonPackageApplied = "";
        }
        // Only payOption 1 or 3 carries the reward flag, and only when reward_enable is 1.
        if ((payOption.intValue() == 3 || payOption.intValue() == 1) && reward_enable == 1) {
            rewardParam = "&REWARDENABLE=1";
        }
        // The WebViewTymlivepe value 1223 is also used by the paypal row.
        Intent webview = new Intent(getApplicationContext(), WebViewActivity.class);
        webview.putExtra("HoroType", 0);
        webview.putExtra("setWapheight", 1);
        webview.putExtra("HoroUrlData", Pg_url);
        webview.putExtra("WebViewTymlivepe", 1223);
        webview.putExtra("PAYMENTPAGETITLETAMIL", true);
        String constructed_url;
        // The doorstep variant's ID segment is written by UiHelper.appendSegment, not from the
        // member id.
        if (payOption.intValue() == 4) {
            StringBuilder builder = UiHelper.newBuilder("ID=");
            UiHelper.appendSegment(builder, "&OUTPUTTYPE=2&APPTYPE=");
            constructed_url = builder.append(Constants.APPTYPE).append("&CN=").append(PaymentConfig.helplinePhoneOne)
                    .append("&PAYOPT=").append(payOption).append("&gaact=").append(gaAction)
                    .append("&gasrc=MOBUPMODE&APPVERSION=").append(Constants.APPVERSION).toString();
        } else {
            // The standard variant carries member id, token and the id passed through
            // ApiUrlBuilder.encryptId, then package and option, then the add-on and reward
            // suffixes, either of which may be empty.
            constructed_url = UiHelper.newBuilder("ID=").append(AppState.getInstance().getMemberMatriID())
                    .append("&TOKENID=").append(AppState.getInstance().getMemberTokenID())
                    .append("&ENCID=").append(ApiUrlBuilder.encryptId(AppState.getInstance().getMemberMatriID()))
                    .append("&OUTPUTTYPE=2&APPTYPE=").append(Constants.APPTYPE)
                    .append("&CN=").append(PaymentConfig.helplinePhoneOne)
                    .append("&PKGID=").append(PaymentConfig.promoFlag)
                    .append("&PAYOPT=").append(payOption).append("&gaact=").append(gaAction)
                    .append("&gasrc=MOBUPMODE&APPVERSION=").append(Constants.APPVERSION)
                    .append(addonPackageApplied).append(rewardParam).toString();
        }
        webview.putExtra("PAY_POST_DATA", constructed_url);
        startActivity(webview);
    }

    @Override
    public void onClick(final View view) {
        int os_version_type = Constants.APPTYPE;
        int androidVersion = Build.VERSION.SDK_INT;
        // When either stored credential is null, both are replaced with fixed strings before any
        // case runs.
        if (AppState.getInstance().UserName == null || AppState.getInstance().Password == null) {
            AppState.getInstance().UserName = "YOUR_USERNAME";
            AppState.getInstance().Password = "YOUR_PASSWORD";
        }
        String DeviceDetail = AppState.getInstance().DeviceDetail;
        // DeviceDetail is filled from the URL-encoded device id the first time a tap finds it null
        // or empty.
        if (DeviceDetail == null || AppState.getInstance().DeviceDetail.equals("")) {
            AppState.getInstance().DeviceDetail = Config.getInstance().bmUrlEncode(Config.getInstance().getDeviceId(BmAppstate.getInstance().getContext()).toString());
        }
        // These GA fields feed the events that the add-on and helpline cases send.
        GAVariables.EVENT_ACTION = "Payment Options Screen";
        GAVariables.EVENT_LABEL = "Click";
        Config.getInstance().hideSoftKeyboard(this);

        // Any tap closes the right-hand selection drawer first.
        if (mDrawerLayout.isDrawerOpen(rightFrame)) {
            mDrawerLayout.closeDrawer(rightFrame);
        }

        // All six container fragments are read before the switch, so a case removes what existed
        // at the moment of the tap. Each commit runs later in the order made, so a removal happens
        // before a new add from the same tap.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.pay_ri_card_frame);
        Fragment netbanking_fragment = getSupportFragmentManager().findFragmentById(R.id.pay_card_frame_net);
        Fragment door_fragment = getSupportFragmentManager().findFragmentById(R.id.pay_card_frame_door);
        Fragment nri_credit_fragment = getSupportFragmentManager().findFragmentById(R.id.pay_card_nri);
        Fragment nri_discover_fragment = getSupportFragmentManager().findFragmentById(R.id.pay_diosover_nri);
        Fragment nri_door_fragment = getSupportFragmentManager().findFragmentById(R.id.pay_door_nri);

        switch(view.getId()){
            case R.id.tv_chatnow:
                // Opens chat with source "1" and tag PaymentMode, then clears gamoogaSendMsg.
                Constants.openGamoogaChat(getApplicationContext(), "1", null, "PaymentMode");
                AppState.getInstance().gamoogaSendMsg = false;
                break;

            // Card row: hides the net-banking why-link, which only showNetbanking makes clickable,
            // then toggles the card fragment.
            case R.id.upgrade_crdt_card_txt_view_layout:
                paymentOptionsBinding.netBankBtmTxt.setVisibility(View.INVISIBLE);
                paymentOptionsBinding.netBankBtmTxt.setOnClickListener(null);
                showCreditDebit();
                break;

            // Overseas card row. Removes all three overseas fragments, each in its own
            // transaction, and resets their arrows; if the row was closed it then opens a
            // CreditCardFrag with NRI_TAB_TYPE OthersDC, and if it was open the removal alone
            // closes it. nridiscover_click is cleared so the next tap on that row opens it.
            // Offline, only the why-link is hidden and the event sent.
            case R.id.nri_debit_credit_layout:

                paymentOptionsBinding.netBankBtmTxt.setVisibility(View.INVISIBLE);
                paymentOptionsBinding.netBankBtmTxt.setOnClickListener(null);
                if (Config.getInstance().isNetworkAvailable()) {
                    nridiscover_click = false;
                    closeGamooga();
                    if (nri_credit_fragment != null) {
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        transaction.remove(nri_credit_fragment);
                        transaction.commit();
                    }
                    if (nri_discover_fragment != null) {
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        transaction.remove(nri_discover_fragment);
                        transaction.commit();
                    }
                    if (nri_door_fragment != null) {
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        transaction.remove(nri_door_fragment);
                        transaction.commit();
                    }
                    // All overseas arrows point down before the toggle, so at most the newly
                    // opened row shows an up arrow.
                    paymentOptionsBinding.arrowDoorstepNri.setImageResource(R.drawable.arrow_down);
                    paymentOptionsBinding.arrowNriCredit.setImageResource(R.drawable.arrow_down);
                    paymentOptionsBinding.arrowNriDiscover.setImageResource(R.drawable.arrow_down);

                    // Opening also sends the 1219 page tracking call; closing does not.
                    if (!nricredit_click) {
                        trackPayPage();
                        paymentOptionsBinding.arrowNriCredit.setImageResource(R.drawable.arrow_up);
                        nricredit_click = true;
                        Bundle bundle = new Bundle();
                        bundle.putString("NRI_CHECK", "Others");
                        bundle.putString("NRI_TAB_TYPE", "OthersDC");
                        bundle.putBoolean("Curateflag", true);
                        if (reward_enable == 1) {
                            bundle.putInt("REWARDENABLE", reward_enable);
                        }
                        // REWARDENABLE goes into the bundle only for reward payments, so the
                        // fragment finds it absent otherwise.
                        CreditCardFrag first = new CreditCardFrag();
                        first.setArguments(bundle);
                        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.add(R.id.pay_card_nri, first, null);
                        fragmentTransaction.commit();
                        TypedValue tv = new TypedValue();
                        int actionBarHeight = 0;
                        if (getApplicationContext().getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
                        }
                        int status_actionbarHeight = getStatusBarHeight();

                        int[] nriCredit = new int[2];
                        paymentOptionsBinding.nriDebitCredit.getLocationOnScreen(nriCredit);
                        int x = nriCredit[0];
                        int y = nriCredit[1];
                        final FrameLayout nriframe = (FrameLayout) findViewById(R.id.pay_card_nri);
                        Handler handle = new Handler();

                    } else {
                        nricredit_click = false;
                        paymentOptionsBinding.arrowDoorstepNri.setImageResource(R.drawable.arrow_down);
                        paymentOptionsBinding.arrowNriCredit.setImageResource(R.drawable.arrow_down);
                        paymentOptionsBinding.arrowNriDiscover.setImageResource(R.drawable.arrow_down);
                    }
                }
                AnalyticsManager.sendEvent("Payment Options Screen-NRI", PaymentConfig.memberMobile, "Payment-Option-CreditCard/DebitCard");
                break;

            case R.id.nri_discover_amex_layout:
                paymentOptionsBinding.netBankBtmTxt.setVisibility(View.INVISIBLE);
                paymentOptionsBinding.netBankBtmTxt.setOnClickListener(null);
                if (Config.getInstance().isNetworkAvailable()) {
                    closeGamooga();
                    nricredit_click = false;
                    // Checks the container directly; it holds the same fragment that was read into
                    // nri_credit_fragment before the switch.
                    if (getSupportFragmentManager().findFragmentById(R.id.pay_card_nri) != null) {
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        transaction.remove(nri_credit_fragment);
                        transaction.commit();
                    }
                    if (nri_discover_fragment != null) {
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        transaction.remove(nri_discover_fragment);
                        transaction.commit();
                    }
                    if (nri_door_fragment != null) {
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        transaction.remove(nri_door_fragment);
                        transaction.commit();
                    }
                    paymentOptionsBinding.arrowDoorstepNri.setImageResource(R.drawable.arrow_down);
                    paymentOptionsBinding.arrowNriCredit.setImageResource(R.drawable.arrow_down);
                    paymentOptionsBinding.arrowNriDiscover.setImageResource(R.drawable.arrow_down);

                    // OthersDA selects the second tab type in the shared CreditCardFrag; this
                    // commit allows state loss, unlike the other rows.
                    if (!nridiscover_click) {
                        nridiscover_click = true;

                        paymentOptionsBinding.arrowNriDiscover.setImageResource(R.drawable.arrow_up);
                        Bundle bundle = new Bundle();
                        bundle.putString("NRI_CHECK", "Others");
                        bundle.putString("NRI_TAB_TYPE", "OthersDA");
                        bundle.putBoolean("Curateflag", true);
                        if (reward_enable == 1) {
                            bundle.putInt("REWARDENABLE", reward_enable);
                        }
                        CreditCardFrag second = new CreditCardFrag();
                        second.setArguments(bundle);
                        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.add(R.id.pay_diosover_nri, second, null);
                        fragmentTransaction.commitAllowingStateLoss();
                        TypedValue tv = new TypedValue();
                        int actionBarHeight = 0;
                        if (getApplicationContext().getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
                        }
                        int status_actionbarHeight;
                        status_actionbarHeight = actionBarHeight + getStatusBarHeight();
                        int[] nriDiscover = new int[2];
                        paymentOptionsBinding.nriDiscoverAmex.getLocationOnScreen(nriDiscover);
                        int x = nriDiscover[0];
                        int y = nriDiscover[1];
                        final FrameLayout discoverframe = (FrameLayout) findViewById(R.id.pay_diosover_nri);
                        Handler handle = new Handler();

                        // The scroll is posted to the scroll view after 500 ms, giving the added
                        // fragment time to be laid out before discoverframe.getTop() is read.
                        handle.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                paymentOptionsBinding.scrollView.post(new Runnable() {

                                    @Override
                                    public void run() {
                                        // The offset is added once here. With a 168 px action bar
                                        // and a 72 px status bar, the target is getTop() + 240.
                                        paymentOptionsBinding.scrollView.smoothScrollTo(0, discoverframe.getTop() + status_actionbarHeight);
                                    }
                                });
                            }
                        }, 500);
                        // Tracking is sent once the scroll is scheduled, not after it runs.
                        trackPayPage();


                    } else {
                        nridiscover_click = false;
                        paymentOptionsBinding.arrowDoorstepNri.setImageResource(R.drawable.arrow_down);
                        paymentOptionsBinding.arrowNriCredit.setImageResource(R.drawable.arrow_down);
                        paymentOptionsBinding.arrowNriDiscover.setImageResource(R.drawable.arrow_down);
                    }
                }
                AnalyticsManager.sendEvent("Payment Options Screen-NRI", PaymentConfig.memberMobile, "Payment-Option-Discover/Amex");
                break;

            // Paypal row: opens the redirect page directly, with no inline fragment. Example:
            // member M, promoFlag 5, add-on checked, no astro checkout gives
            // "tabtype=7&matriId=M&category=5&CN=<helplinePhoneOne>&map=<APPTYPE>&bmck=4". The
            // event is sent only when online.
            case R.id.nri_paypal_layout:
                if (Config.getInstance().isNetworkAvailable()) {
                    closeGamooga();
                    String addonPackageApplied = "";
                    if (addOnPackageFlag && PaymentConfig.promoFlag != 237 && PaymentConfig.promoFlag != 238 && PaymentConfig.promoFlag != 54 && PaymentConfig.promoFlag != 101 && PaymentConfig.promoFlag != 277 && PaymentConfig.promoFlag != 48 && PaymentConfig.promoFlag != 80) {
                        if (AppState.getInstance().astro_checkout) {
                            addonPackageApplied = "&bmck=9";
                        } else {
                            addonPackageApplied = "&bmck=4";
                        }
                    }
                    String Pg_url = "https://payments.example/payments/apppayment/mob_payment_redirect.php";
                    Intent webview = new Intent(getApplicationContext(), WebViewActivity.class);
                    // Either juspay flag swaps the target to JusPayActivity, which also gets
                    // PaymentUrlData; the extras after this line go to whichever intent was
                    // chosen.
                    if (ChooseUpgradePackages.int_juspay_credit == 1 || PaymentConfig.juspayCreditStatus == 1) {
                        webview = new Intent(getApplicationContext(), JusPayActivity.class);
                        webview.putExtra("PaymentUrlData", Pg_url);
                    }
                    webview.putExtra("HoroType", 0);
                    webview.putExtra("HoroUrlData", Pg_url);
                    webview.putExtra("WebViewTymlivepe", 1223);
                    String constructed_url = "tabtype=7&matriId=" + AppState.getInstance().getMemberMatriID()
                            + "&category=" + PaymentConfig.promoFlag + "&CN=" + PaymentConfig.helplinePhoneOne + "&map=" + Constants.APPTYPE
                            + addonPackageApplied;
                    webview.putExtra("PAY_POST_DATA", constructed_url);
                    startActivity(webview);
                    AnalyticsManager.sendEvent("Payment Options Screen-NRI", PaymentConfig.memberMobile, "Payment-Option-Paypal");

                }
                break;

            // Overseas doorstep row: clears the overseas card fragments and flags, then toggles
            // door_click, the same flag the domestic doorstep row uses. Curateflag is always true
            // here, whereas the domestic row passes curate_check.
            case R.id.upgrade_door_stp_txt_view_layout_nri:

                paymentOptionsBinding.netBankBtmTxt.setVisibility(View.INVISIBLE);
                paymentOptionsBinding.netBankBtmTxt.setOnClickListener(null);

                if (Config.getInstance().isNetworkAvailable()) {
                    closeGamooga();
                    if (nri_credit_fragment != null) {
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        transaction.remove(nri_credit_fragment);
                        transaction.commit();
                    }
                    if (nri_discover_fragment != null) {
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        transaction.remove(nri_discover_fragment);
                        transaction.commit();
                    }
                    if (nri_door_fragment != null) {
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        transaction.remove(nri_door_fragment);
                        transaction.commit();
                    }
                    // Both overseas card toggles are cleared because their fragments were just
                    // removed.
                    nricredit_click = false;
                    nridiscover_click = false;
                    if (!door_click) {
                        door_click = true;
                        paymentOptionsBinding.arrowDoorstepNri.setImageResource(R.drawable.down_arrow);
                        Bundle bundle = new Bundle();
                        // PKG_PRICE and ADDON_PACKAGE_FLAG come from the intent, not the shown
                        // total, so checkbox changes do not reach this fragment.
                        bundle.putInt("upgrade_payment_price", PKG_PRICE);
                        bundle.putBoolean("addon_package", ADDON_PACKAGE_FLAG);
                        bundle.putBoolean("Curateflag", true);
                        DoorStepFrag fifth = new DoorStepFrag();
                        fifth.setArguments(bundle);
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        transaction.add(R.id.pay_door_nri, fifth, "Doorstep");
                        transaction.commit();


                    } else {
                        door_click = false;
                        paymentOptionsBinding.arrowDoorstepNri.setImageResource(R.drawable.arrow_down);
                        paymentOptionsBinding.arrowNriCredit.setImageResource(R.drawable.arrow_down);
                        paymentOptionsBinding.arrowNriDiscover.setImageResource(R.drawable.arrow_down);
                    }
                }
                break;

            // The RTGS/NEFT list opens without a network check; its event is sent only for offers
            // from a push notification.
            case R.id.upgrade_rtgs_neft_txt_view_layout:

                paymentOptionsBinding.netBankBtmTxt.setVisibility(View.INVISIBLE);
                paymentOptionsBinding.netBankBtmTxt.setOnClickListener(null);
                Intent rtgsNeftListActivity = new Intent(this, Rtgs_Neft_list.class);
                startActivity(rtgsNeftListActivity);

                if (AppState.getInstance().offer_fromPushNotification) {
                    AnalyticsManager.sendEvent("UpgradeMembership", GAVariables.PaymentNotificationSource, "upgradmemship-neft-rtgs-click");
                }
                break;

            // Bank transfer needs network; offline taps do nothing.
            case R.id.upgrade_bank_transfer_layout:
                if (Config.getInstance().isNetworkAvailable()) {
                    closeGamooga();
                    UiHelper.startActivityOf(this, Bank_transfer.class);
                }

                break;

            // UPI row: needs network and at least one installed app reported by
            // BaseRazorpay.getAppsWhichSupportUpi, otherwise R.string.error_upi is toasted. It
            // shows the progress dialog and asks the server for order parameters under request
            // 1383; onReceiveResult then cancels the dialog and calls startPayment. Whatever the
            // outcome, any net-banking fragment is removed and net_click cleared.
            case R.id.razor_pay_cont:
                paymentOptionsBinding.netBankBtmTxt.setVisibility(View.INVISIBLE);
                paymentOptionsBinding.netBankBtmTxt.setOnClickListener(null);

                if (Config.getInstance().isNetworkAvailable() && (BaseRazorpay.getAppsWhichSupportUpi(this)).size() > 0) {
                    // progress is created only at the end of onCreate; this case relies on no code
                    // path clicking the UPI row earlier, and neither initView nor
                    // generatePaymentMode does.
                    progress.setMessage(getString(R.string.app_loading));
                    if (!isFinishing()) {
                        progress.show();
                    }
                    progress.setCancelable(false);
                    // Unlike the web-page query strings, the flag goes in as its own argument, so
                    // it has no leading ampersand.
                    String abmck = "";
                    if (addOnPackageFlag && PaymentConfig.promoFlag != 237 && PaymentConfig.promoFlag != 238 && PaymentConfig.promoFlag != 54 && PaymentConfig.promoFlag != 101 && PaymentConfig.promoFlag != 277 && PaymentConfig.promoFlag != 48 && PaymentConfig.promoFlag != 80) {
                        if (AppState.getInstance().astro_checkout) {
                            abmck = "bmck=9";
                        } else {
                            abmck = "bmck=8";
                        }
                    }

                    BmApiInterface bai = SearchResultFragment.RetroApiCall;
                    StringBuilder builder = new StringBuilder();
                    UiHelper.appendSegment(builder, "~");
                    String appversion = builder.append(Constants.APPVERSIONCODE).toString();
                    // Arguments in order: package id, add-on flag (possibly empty) and the gateway
                    // name.
                    String[] apiArguments = new String[]{String.valueOf(PaymentConfig.promoFlag), abmck, "Razorpay"};
                    Call<PaytmPaymentParams> call = bai.generatePayTMChecksum(appversion, Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1383, apiArguments)));
                    ApiClient.getInstance().enqueue(call, this, 1383);
                } else {
                    // The toast covers both the offline and the no-UPI-app cases; the progress
                    // dialog is not shown then.
                    Toast.makeText(this, getResources().getString(R.string.error_upi), Toast.LENGTH_SHORT).show();
                }
                Fragment fragment_netence = getSupportFragmentManager().findFragmentById(R.id.pay_card_frame_net);
                if (fragment_netence != null) {
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.remove(fragment_netence);
                    transaction.commit();
                }
                paymentOptionsBinding.arrowNetbank.setImageResource(R.drawable.arrow_down);
                net_click = false;

                break;

            // Domestic doorstep row: resets the card and net-banking flags, removes the three
            // domestic fragments and toggles a DoorStepFrag tagged Doorstep. Its event is sent
            // unless the screen came from a segment page.
            case R.id.upgrade_door_stp_txt_view_layout:
                paymentOptionsBinding.netBankBtmTxt.setVisibility(View.INVISIBLE);
                paymentOptionsBinding.netBankBtmTxt.setOnClickListener(null);
                if (Config.getInstance().isNetworkAvailable()) {
                    credit_click = false;
                    net_click = false;
                    closeGamooga();
                    if (!from_segment_page) {
                        AnalyticsManager.sendEvent("UpgradeMembership", GAVariables.PaymentNotificationSource, "upgradmemship-doorstep-collection-click");
                    }
                    paymentOptionsBinding.arrowCredit.setImageResource(R.drawable.arrow_down);
                    paymentOptionsBinding.arrowNetbank.setImageResource(R.drawable.arrow_down);
                    paymentOptionsBinding.arrowDoorstep.setImageResource(R.drawable.arrow_down);
                    // Removing every domestic fragment and then adding only when door_click was
                    // false is what lets a second tap close the row and a first tap open it.
                    if (fragment != null) {
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        transaction.remove(fragment);
                        transaction.commit();
                    }
                    if (netbanking_fragment != null) {
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        transaction.remove(netbanking_fragment);
                        transaction.commit();
                    }
                    if (door_fragment != null) {
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        transaction.remove(door_fragment);
                        transaction.commit();
                    }

                    if (!door_click) {
                        door_click = true;
                        paymentOptionsBinding.arrowDoorstep.setImageResource(R.drawable.arrow_up);
                        Bundle bundle = new Bundle();
                        bundle.putInt("upgrade_payment_price", PKG_PRICE);
                        bundle.putBoolean("FROM_SEGMENT", from_segment_page);
                        bundle.putBoolean("addon_package", ADDON_PACKAGE_FLAG);
                        bundle.putBoolean("Curateflag", curate_check);
                        DoorStepFrag second = new DoorStepFrag();
                        second.setArguments(bundle);
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        transaction.add(R.id.pay_card_frame_door, second, "Doorstep");
                        transaction.commit();
                        TypedValue tv = new TypedValue();
                        int actionBarHeight = 0;
                        if (getApplicationContext().getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
                        }

                        int status_actionbarHeight;
                        status_actionbarHeight = actionBarHeight + getStatusBarHeight();
                        int[] doorStep = new int[2];
                        paymentOptionsBinding.upgradeDoorStpTxtView.getLocationOnScreen(doorStep);
                        final FrameLayout doorStepframe = (FrameLayout) findViewById(R.id.pay_card_frame_door);
                        Handler handle = new Handler();
                        // The target adds action bar and status bar heights to the frame top, e.g.
                        // 1200 + 140 + 60 = 1400 px.
                        handle.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                paymentOptionsBinding.scrollView.post(new Runnable() {

                                    @Override
                                    public void run() {
                                        paymentOptionsBinding.scrollView.smoothScrollTo(0, doorStepframe.getTop() + status_actionbarHeight);
                                    }
                                });
                            }
                        }, 500);

                    } else {
                        door_click = false;
                        paymentOptionsBinding.arrowCredit.setImageResource(R.drawable.arrow_down);
                        paymentOptionsBinding.arrowNetbank.setImageResource(R.drawable.arrow_down);
                        paymentOptionsBinding.arrowDoorstep.setImageResource(R.drawable.arrow_down);
                    }
                }
                break;

            // Add-on checkbox: the click arrives after the box has changed state. Checking adds
            // addonPackageRate to the shown total and unchecking subtracts it, e.g. 4500 + 500 =
            // 5000 and back to 4500. ADDONCHECKFLAG in the RememberPassword preferences and
            // PaymentConfig.paymentInitialised follow the box.
            case R.id.activ_prof_highlight:
                if (paymentOptionsBinding.activProfHighlight.isChecked()) {
                    new PreferenceStore("RememberPassword").putData("ADDONCHECKFLAG", true);
                    AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, GAVariables.EVENT_LABEL);
                    payment_gateway_price += addonPackageRate;
                    addOnPackageFlag = true;
                    if (pkg_currency.contains("Rs.")) {
                        paymentOptionsBinding.finalAmt.setText(getResources().getString(R.string.rupee, Integer.toString(payment_gateway_price)));
                    } else {
                        // Overseas totals set here read like "AED 5000", with a space.
                        paymentOptionsBinding.finalAmt.setText(pkg_currency + " " + Integer.toString(payment_gateway_price));
                    }
                    PaymentConfig.paymentInitialised = true;
                } else {
                    PreferenceStore pref = new PreferenceStore("RememberPassword");
                    pref.putData("ADDONCHECKFLAG", false);
                    AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, GAVariables.EVENT_LABEL);
                    payment_gateway_price -= addonPackageRate;
                    addOnPackageFlag = false;
                    if (pkg_currency.contains("Rs.")) {
                        paymentOptionsBinding.finalAmt.setText(getResources().getString(R.string.rupee, Integer.toString(payment_gateway_price)));
                    }else{
                        paymentOptionsBinding.finalAmt.setText(pkg_currency + " " + Integer.toString(payment_gateway_price));
                    }
                    PaymentConfig.paymentInitialised = false;
                }
                break;

            case R.id.upgrade_net_bnk_txt_view_layout:
                showNetbanking();
                break;

            // The branch locator opens without a network check; its event is sent only for
            // push-notification offers.
            case R.id.upgrade_branch_locat_txt_view_layout:

                paymentOptionsBinding.netBankBtmTxt.setVisibility(View.INVISIBLE);
                paymentOptionsBinding.netBankBtmTxt.setOnClickListener(null);
                paymentOptionsBinding.netBankBtmTxt.setVisibility(View.INVISIBLE);
                paymentOptionsBinding.netBankBtmTxt.setOnClickListener(null);
                Intent paybyBank = new Intent(this, BranchLocator.class);
                startActivity(paybyBank);
                if (AppState.getInstance().offer_fromPushNotification) {
                    AnalyticsManager.sendEvent("UpgradeMembership", GAVariables.PaymentNotificationSource, "upgradmemship-paybybank-click");
                }
                break;

            case R.id.know_more_cancel:
                knowmore_Netbank.dismiss();
                AnalyticsManager.sendEvent("Pay Now Button", "NetBanking", "Netbanking-cancel ");
                break;

            // A new dialog is built per tap. With astro_checkout the AM layout and text are used;
            // otherwise the text is R.string.payknowmore formatted with addonPackageDuration.
            case R.id.know_more:
                final Dialog knowmoreDialog = new Dialog(this, R.style.Theme_D1NoTitleDim);
                if (AppState.getInstance().astro_checkout) {
                    knowmoreDialog.setContentView(R.layout.know_more_am);
                    UiHelper.setTextFromActivityResource(this, R.string.payknowmore_am, (TextView) knowmoreDialog.findViewById(R.id.know_more_content));
                } else {
                    knowmoreDialog.setContentView(R.layout.know_more);
                    ((TextView) knowmoreDialog.findViewById(R.id.know_more_content)).setText(getResources().getString(R.string.payknowmore, addonPackageDuration));

                }
                knowmoreDialog.show();
                ((TextView) knowmoreDialog.findViewById(R.id.know_more_close)).setOnClickListener(
                        new android.view.View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                knowmoreDialog.dismiss();
                            }
                        });
                break;

            // The dialog's alternative button: every toggle is cleared so the following
            // performClick opens the card row instead of closing it.
            case R.id.use_credit_debit:
                knowmore_Netbank.dismiss();
                nricredit_click = false;
                nridiscover_click = false;
                credit_click = false;
                net_click = false;
                paymentOptionsBinding.netBankBtmTxt.setVisibility(View.INVISIBLE);
                paymentOptionsBinding.netBankBtmTxt.setOnClickListener(null);
                // The programmatic click passes through the same drawer and keyboard handling
                // before reaching showCreditDebit.
                paymentOptionsBinding.upgradeCrdtCardTxtViewLayout.performClick();
                break;

            // ACTION_DIAL only prefills the dialer, so no call permission is involved; a failure
            // to start it is caught and logged.
            case R.id.membership_toll_number:
                try {
                    closeGamooga();
                    AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, GAVariables.EVENT_LABEL);
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + PaymentConfig.helplinePhone));
                    startActivity(intent);
                } catch (Exception e) {
                    exe_track.TrackLog(e);
                }
                break;

            // Clickable only while net banking is open: showNetbanking sets this listener and
            // every other row clears it.
            case R.id.net_bank_btm_txt:
                AnalyticsManager.sendEvent("Pay Now Button", "NetBanking", "NetbankingWhy-click");
                knowmore_Netbank.show();
                break;

            // Leaves the screen so the package can be changed; finish() on LiveChatActivity.a runs
            // first when it is set.
            case R.id.edit_upgrade_package:
                closeGamooga();
                finish();
                break;

            // Switches the selection to package id 4 and reruns generatePaymentMode on the
            // original plan bundle, whose price loop then matches id 4. The rerun also
            // performClicks the default row again, flipping that row's toggle.
            case R.id.upselling_switch_to_btn:
                PaymentConfig.promoFlag = 4;
                generatePaymentMode(getIntent().getBundleExtra("upgrade_payment_plan"));
                PreferenceStore pref = new PreferenceStore();
                pref.putData("packageid", PaymentConfig.promoFlag);
                AnalyticsManager.sendEvent("Upsell-Promo-Pacakge", "ClassicToClassicAdv", "Click");
                break;
        }


    }

    /**
     * Toggles the net-banking fragment. Opening clears the card and doorstep flags, shows the
     * why-link, removes the domestic fragments, adds a NetBankingFrag and scrolls to it after 500
     * ms. Closing hides the why-link again. Offline taps change nothing.
     */
    private void showNetbanking() {
        if (Config.getInstance().isNetworkAvailable()) {
            credit_click = false;
            door_click = false;
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.pay_ri_card_frame);
            Fragment netbanking_fragment = getSupportFragmentManager().findFragmentById(R.id.pay_card_frame_net);
            Fragment door_fragment = getSupportFragmentManager().findFragmentById(R.id.pay_card_frame_door);
            closeGamooga();
            // The why-link becomes clickable only here; every other row turns it off again.
            paymentOptionsBinding.netBankBtmTxt.setOnClickListener(this);
            paymentOptionsBinding.netBankBtmTxt.setVisibility(View.VISIBLE);
            if (AppState.getInstance().offer_fromPushNotification) {
                AnalyticsManager.sendEvent("UpgradeMembership", GAVariables.PaymentNotificationSource, "upgradmemship-net-banking-click");
            }
            if (fragment != null) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.remove(fragment);
                transaction.commit();
            }
            if (netbanking_fragment != null) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.remove(netbanking_fragment);
                transaction.commit();
            }
            if (door_fragment != null) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.remove(door_fragment);
                transaction.commit();
            }
            paymentOptionsBinding.arrowCredit.setImageResource(R.drawable.arrow_down);
            paymentOptionsBinding.arrowNetbank.setImageResource(R.drawable.arrow_down);
            paymentOptionsBinding.arrowDoorstep.setImageResource(R.drawable.arrow_down);

            if (!net_click) {
                net_click = true;
                paymentOptionsBinding.arrowNetbank.setImageResource(R.drawable.arrow_up);
                Bundle bundle = new Bundle();
                bundle.putInt("upgrade_payment_price", PKG_PRICE);
                bundle.putBoolean("addon_package", ADDON_PACKAGE_FLAG);
                bundle.putBoolean("FROM_SEGMENT", from_segment_page);
                bundle.putBoolean("Curateflag", curate_check);
                if (reward_enable == 1) {
                    bundle.putInt("REWARDENABLE", reward_enable);
                }
                // The bundle carries the intent price, add-on flag, FROM_SEGMENT and Curateflag,
                // plus REWARDENABLE only for reward payments.
                NetBankingFrag second = new NetBankingFrag();
                second.setArguments(bundle);
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.add(R.id.pay_card_frame_net, second, null);
                fragmentTransaction.commit();
                int[] netbanking = new int[2];
                paymentOptionsBinding.upgradeNetBnkTxtViewLayout.getLocationOnScreen(netbanking);
                int x = netbanking[0];
                int y = netbanking[1];
                final FrameLayout netFrame = (FrameLayout) findViewById(R.id.pay_card_frame_net);
                Handler handle = new Handler();
                handle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        paymentOptionsBinding.scrollView.post(new Runnable() {

                            @Override
                            public void run() {
                                // Only the status bar height is added, e.g. top 900 + 72 = 972 px,
                                // whereas the doorstep and discover rows also add the action bar.
                                paymentOptionsBinding.scrollView.smoothScrollTo(0, netFrame.getTop() + getStatusBarHeight());
                            }
                        });
                    }
                }, 500);
                trackPayPage();


            } else {
                // The fragment was already removed above, so closing only resets the flag, the
                // why-link and the arrows.
                net_click = false;
                paymentOptionsBinding.netBankBtmTxt.setVisibility(View.INVISIBLE);
                paymentOptionsBinding.netBankBtmTxt.setOnClickListener(null);
                paymentOptionsBinding.arrowCredit.setImageResource(R.drawable.arrow_down);
                paymentOptionsBinding.arrowNetbank.setImageResource(R.drawable.arrow_down);
                paymentOptionsBinding.arrowDoorstep.setImageResource(R.drawable.arrow_down);
            }
        }
    }

    /**
     * Toggles the domestic card fragment the same way showNetbanking does, without scrolling. The
     * bundle adds NRI_CHECK "India" and copies DURATION and WithCurrency from the intent, either
     * of which is null when absent.
     */
    private void showCreditDebit() {
        if (Config.getInstance().isNetworkAvailable()) {
            net_click = false;
            door_click = false;
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.pay_ri_card_frame);
            Fragment netbanking_fragment = getSupportFragmentManager().findFragmentById(R.id.pay_card_frame_net);
            Fragment door_fragment = getSupportFragmentManager().findFragmentById(R.id.pay_card_frame_door);
            closeGamooga();
            if (AppState.getInstance().offer_fromPushNotification) {
                AnalyticsManager.sendEvent("UpgradeMembership", GAVariables.PaymentNotificationSource, "upgradmemship-credit-debit-click");
            }
            if (fragment != null) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.remove(fragment);
                transaction.commit();
            }
            if (netbanking_fragment != null) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.remove(netbanking_fragment);
                transaction.commit();
            }
            if (door_fragment != null) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.remove(door_fragment);
                transaction.commit();
            }
            paymentOptionsBinding.arrowCredit.setImageResource(R.drawable.arrow_down);
            paymentOptionsBinding.arrowNetbank.setImageResource(R.drawable.arrow_down);
            paymentOptionsBinding.arrowDoorstep.setImageResource(R.drawable.arrow_down);
            // Opening sends the 1219 tracking call through trackPayPage; closing does not.
            if (!credit_click) {
                credit_click = true;
                paymentOptionsBinding.arrowCredit.setImageResource(R.drawable.arrow_up);
                Bundle bundle = new Bundle();
                bundle.putString("NRI_CHECK", "India");
                bundle.putInt("upgrade_payment_price", PKG_PRICE);
                bundle.putBoolean("addon_package", ADDON_PACKAGE_FLAG);
                bundle.putString("DURATION", getIntent().getStringExtra("DURATION"));
                bundle.putBoolean("addon_package", ADDON_PACKAGE_FLAG);
                bundle.putBoolean("FROM_SEGMENT", from_segment_page);
                bundle.putString("WithCurrency", getIntent().getStringExtra("WithCurrency"));
                bundle.putBoolean("Curateflag", curate_check);
                if (reward_enable == 1) {
                    bundle.putInt("REWARDENABLE", reward_enable);
                }
                CreditCardFrag first = new CreditCardFrag();
                first.setArguments(bundle);
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.add(R.id.pay_ri_card_frame, first, null);
                fragmentTransaction.commit();
                trackPayPage();
            } else {
                credit_click = false;
                paymentOptionsBinding.arrowCredit.setImageResource(R.drawable.arrow_down);
                paymentOptionsBinding.arrowNetbank.setImageResource(R.drawable.arrow_down);
                paymentOptionsBinding.arrowDoorstep.setImageResource(R.drawable.arrow_down);
            }
        }
    }

    /**
     * Calls finish() on LiveChatActivity.a when it is non-null and logs any exception; runs on
     * every pause and before most payment actions.
     */
    private void closeGamooga() {
        if (null != LiveChatActivity.a) {
            try {
                LiveChatActivity.a.finish();
            } catch (Exception e) {
                exe_track.TrackLog(e);
            }
        }
    }

    /**
     * Lays out the screen from the package-list JSON in the bundle's APIResults. A null bundle or
     * any parse or lookup failure is caught and logged, leaving whatever initView already showed.
     * TOI_ENABLE 1 builds a selectable package list; otherwise the package matching
     * PaymentConfig.promoFlag is priced.
     */
    private void generatePaymentMode(Bundle extra) {

        try {
            String response = extra.getString("APIResults");
            TOI_ENABLE = extra.getInt("toi_payment_plan", 0);
            // With no APIResults nothing is changed.
            if (response != null) {
                // The shared Gson from ApiClient maps the JSON to PackageListResponse; fields
                // missing from the JSON keep their defaults.
                final PackageListResponse pymnt_obj = ApiClient.getInstance().getGson().fromJson(response, PackageListResponse.class);

                if (TOI_ENABLE == 1) {
                    // A missing currency means rupees in the TOI path.
                    if (pymnt_obj.PKGCURRENCY != null) {
                        pkg_currency = Constants.fromAppHtml(pymnt_obj.PKGCURRENCY).toString();
                    } else {
                        pkg_currency = "Rs.";
                    }

                    // TOI in rupees: default domestic click first, then the overseas rows are
                    // hidden.
                    if (pkg_currency.contains("Rs.")) {
                        paymentOptionsBinding.discoverNriDivider.setVisibility(View.GONE);
                        if (getIntent().getBooleanExtra("reg_netbank", false)) {
                            paymentOptionsBinding.upgradeNetBnkTxtViewLayout.performClick();
                        } else {
                            paymentOptionsBinding.upgradeCrdtCardTxtViewLayout.performClick();
                        }
                        paymentOptionsBinding.creditNriDivider.setVisibility(View.GONE);
                        paymentOptionsBinding.discoverNriDivider.setVisibility(View.GONE);
                        paymentOptionsBinding.doorNriDivider.setVisibility(View.GONE);
                        paymentOptionsBinding.nriDebitCreditLayout.setVisibility(View.GONE);
                        paymentOptionsBinding.nriDiscoverAmexLayout.setVisibility(View.GONE);
                        paymentOptionsBinding.nriPaypalLayout.setVisibility(View.GONE);
                    } else {
                        // TOI overseas: the same row set as the regular overseas branch below.
                        paymentOptionsBinding.frameRtgsDivider.setVisibility(View.GONE);
                        paymentOptionsBinding.netbakDivider.setVisibility(View.GONE);
                        paymentOptionsBinding.frameDoorDivider.setVisibility(View.GONE);
                        paymentOptionsBinding.payBranchDivider.setVisibility(View.GONE);
                        paymentOptionsBinding.discoverNriDivider.setVisibility(View.VISIBLE);
                        paymentOptionsBinding.payCardFrameDivider.setVisibility(View.GONE);
                        paymentOptionsBinding.upiDivider.setVisibility(View.GONE);
                        paymentOptionsBinding.upgradeCrdtCardTxtViewLayout.setVisibility(View.GONE);
                        paymentOptionsBinding.upgradeNetBnkTxtViewLayout.setVisibility(View.GONE);
                        paymentOptionsBinding.upgradeRtgsNeftTxtViewLayout.setVisibility(View.GONE);
                        paymentOptionsBinding.upgradeBranchLocatTxtViewLayout.setVisibility(View.GONE);
                        paymentOptionsBinding.nriDebitCreditLayout.setVisibility(View.VISIBLE);
                        paymentOptionsBinding.nriDebitCreditLayout.setOnClickListener(this);
                        paymentOptionsBinding.nriDiscoverAmexLayout.setVisibility(View.VISIBLE);
                        paymentOptionsBinding.nriDiscoverAmexLayout.setOnClickListener(this);
                        if (getIntent().getBooleanExtra("reg_discover_amex", false)) {
                            paymentOptionsBinding.nriDiscoverAmexLayout.performClick();
                        } else {
                            paymentOptionsBinding.nriDebitCreditLayout.performClick();
                        }
                        if (PaymentConfig.promoFlag != 101 && PaymentConfig.promoFlag!=54 && PaymentConfig.promoFlag != 277 && paypalflag == 1) {
                            paymentOptionsBinding.nriPaypalLayout.setVisibility(View.VISIBLE);
                            paymentOptionsBinding.nriPaypalLayout.setOnClickListener(this);
                        }

                        if (pkg_currency.contains("AED")) {
                            paymentOptionsBinding.upiDivider.setVisibility(View.VISIBLE);
                            AppState.getInstance().doorstep_enable = true;
                            paymentOptionsBinding.upgradeDoorStpTxtViewLayout.setVisibility(View.GONE);
                            paymentOptionsBinding.upgradeDoorStpTxtViewLayoutNri.setVisibility(View.VISIBLE);
                            paymentOptionsBinding.upgradeBankTransferLayout.setVisibility(View.VISIBLE);
                        } else {
                            paymentOptionsBinding.upgradeDoorStpTxtViewLayout.setVisibility(View.GONE);
                            paymentOptionsBinding.upgradeDoorStpTxtViewLayoutNri.setVisibility(View.GONE);
                            paymentOptionsBinding.upgradeBankTransferLayout.setVisibility(View.GONE);
                        }

                    }
                    // TOI layout: the regular summary gives way to a header and one radio row per
                    // package. The first package becomes PaymentConfig.promoFlag and its
                    // TOIPKGAMOUNT the shown price; an empty PKG list throws here and is caught.
                    paymentOptionsBinding.otherPaymentOptions.setVisibility(View.GONE);
                    paymentOptionsBinding.toiHeader.setVisibility(View.VISIBLE);
                    paymentOptionsBinding.pkgSummary.setVisibility(View.GONE);
                    PaymentConfig.promoFlag = pymnt_obj.PKGINFO.get("PKG").get(0).PKGID;
                    paymentOptionsBinding.toiHeading.setText(pymnt_obj.TOIPKGNAME);
                    paymentOptionsBinding.toiHeading.setText(pymnt_obj.TOIPKGNAME);
                    paymentOptionsBinding.toiPrice.setText(String.format(getResources().getString(R.string.rupee), pymnt_obj.PKGINFO.get("PKG").get(0).TOIPKGAMOUNT));
                    // The row clicks read the same PKG list by index.
                    upgrade_pkg_list = pymnt_obj.PKGINFO.get("PKG");
                    int i = 0;
                    for (final PackageListResponse.PackageOffer package_object : upgrade_pkg_list) {
                        final LayoutInflater inflaterToi = getLayoutInflater();
                        final View rowView = inflaterToi.inflate(R.layout.toi_row_view, null);
                        TextView tvTOITitle = (TextView) rowView.findViewById(R.id.tvTOITitle);
                        final ImageView selectedIcon = (ImageView) rowView.findViewById(R.id.ivSelected);

                        // Text between a pair of "##" marks is struck through. Example: "Save
                        // ##500## now" splits into "Save ", "500" and " now"; with every '#'
                        // removed the text is "Save 500 now" and the span covers characters 5 to
                        // 8, the "500".
                        String[] toiPackageCheck = package_object.PKGBENIFIT.split("##");
                        if (toiPackageCheck.length > 1) {
                            final String StrikeThroughPackage = package_object.PKGBENIFIT.replace("#", "");
                            StrikethroughSpan STRIKE_THROUGH_SPAN = new StrikethroughSpan();
                            tvTOITitle.setText(StrikeThroughPackage, TextView.BufferType.SPANNABLE);
                            Spannable spannable = (Spannable) tvTOITitle.getText();
                            spannable.setSpan(STRIKE_THROUGH_SPAN, toiPackageCheck[0].length(), toiPackageCheck[0].length() + toiPackageCheck[1].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else {
                            tvTOITitle.setText(package_object.PKGBENIFIT);
                        }
                        // The row's list index is kept in its icon tag; row 0 starts selected to
                        // match the promoFlag set above.
                        final int finalI = i;
                        selectedIcon.setTag(finalI);

                        /*Set the selection*/
                        if (finalI == 0)
                            selectedIcon.setImageResource(R.drawable.icn_radio_btn_selection);
                        else
                            selectedIcon.setImageResource(R.drawable.icn_radio_btn);

                        /*set the click listener for row view*/
                        rowView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Clears every radio in llMyPayment, so each child there must hold
                                // an ivSelected view, then marks this row.
                                for (int i = 0; i < paymentOptionsBinding.llMyPayment.getChildCount(); i++) {
                                    ImageView im = ((ImageView) paymentOptionsBinding.llMyPayment.getChildAt(i).findViewById(R.id.ivSelected));
                                    im.setImageResource(R.drawable.icn_radio_btn);
                                }
                                selectedIcon.setImageResource(R.drawable.icn_radio_btn_selection);
                                int selectedIndex = (int) selectedIcon.getTag();
                                // The index comes from the tag, not the child position, so row n
                                // always selects PKG entry n.
                                PaymentConfig.promoFlag = pymnt_obj.PKGINFO.get("PKG").get(selectedIndex).PKGID;
                                paymentOptionsBinding.toiPrice.setText(String.format(getResources().getString(R.string.rupee), pymnt_obj.PKGINFO.get("PKG").get(selectedIndex).TOIPKGAMOUNT));
                            }
                        });
                        i = i + 1;

                        paymentOptionsBinding.llMyPayment.addView(rowView);
                    }
                    // After 1 s all toggles are cleared and the card row is clicked, so that row
                    // ends up open whichever row an earlier click had opened.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            nricredit_click = false;
                            nridiscover_click = false;
                            credit_click = false;
                            net_click = false;
                            paymentOptionsBinding.upgradeCrdtCardTxtViewLayout.performClick();
                        }
                    }, 1000);
                } else {

                    // Regular path: only a reply with RESPONSECODE 1 and ERRCODE 0 is used; any
                    // other reply leaves initView's layout unchanged.
                    if (pymnt_obj.RESPONSECODE == 1 && pymnt_obj.ERRCODE == 0) {
                        pkg_currency = Constants.fromAppHtml(pymnt_obj.PKGCURRENCY).toString();
                        // Ids 48 and 80 hide the benefits block and, below, get no add-on.
                        if (PaymentConfig.promoFlag == 48 || PaymentConfig.promoFlag == 80) {
                            paymentOptionsBinding.benifitCont.setVisibility(View.GONE);
                        }
                        // Only the first ADDONPKGINFO entry is used. PKGID 277 there selects the
                        // profile-highlight wording; any other id sets AppState.astro_checkout,
                        // which later picks bmck=9 and the AM know-more dialog. Its rate and
                        // duration feed the checkbox total and the dialog.
                        if(pymnt_obj.ADDONPKGINFO != null && PaymentConfig.promoFlag !=237 && PaymentConfig.promoFlag !=238 && PaymentConfig.promoFlag !=48 && PaymentConfig.promoFlag != 80) {

                            // rowCount limits the work to the first entry; later entries are
                            // iterated but ignored.
                            int rowCount = 1;
                            for (PackageListResponse.PackageInfo Matri_Handing_Charge_object : pymnt_obj.ADDONPKGINFO.get("PKG")) {
                                if (rowCount == 1) {
                                    if (Matri_Handing_Charge_object.PKGID == 277)
                                        paymentOptionsBinding.activateTxt.setText(Constants.fromAppHtml(getResources().getString(R.string.activate_profhighlght1)));
                                    else {

                                        // Once set here, astro_checkout is not cleared anywhere in
                                        // this activity.
                                        AppState.getInstance().astro_checkout = true;

                                        paymentOptionsBinding.activateTxt.setText(Constants.fromAppHtml(getResources().getString(R.string.activate_AstroMatch1)));
                                    }
                                    // Rupees show the formatted PKGRATE as the add-on amount;
                                    // other currencies show PKGDISCOUNTEDRATE.
                                    addonPackageRate = Matri_Handing_Charge_object.PKGRATE;
                                    addonPackageDuration = Integer.toString(Matri_Handing_Charge_object.PKGDURATION);
                                    if (pkg_currency.contains("Rs.")) {
                                        paymentOptionsBinding.addonAmt.setText(getResources().getString(R.string.rupee, Integer.toString(Matri_Handing_Charge_object.PKGRATE)));
                                    } else {
                                        paymentOptionsBinding.addonAmt.setText(Matri_Handing_Charge_object.PKGDISCOUNTEDRATE);
                                    }
                                }
                                rowCount = rowCount + 1;
                            }
                        }

                        // PHONENO1 wins over PHONENO2; with both null the old helpline stays. A
                        // null PAYMENTHELPLINE throws here and skips the rest of the method.
                        PackageListResponse.PaymentHelpline paymentHelpline = pymnt_obj.PAYMENTHELPLINE;
                        if (paymentHelpline.PHONENO1 != null) {
                            PaymentConfig.helplinePhone = paymentHelpline.PHONENO1;
                        } else if (paymentHelpline.PHONENO2 != null) {
                            PaymentConfig.helplinePhone = paymentHelpline.PHONENO2;
                        }
                        // Overseas rows as in initView, except that FROM_FAILURE_DOORSTEP
                        // suppresses the default card click.
                        if (!pkg_currency.contains("Rs.")) {
                            paymentOptionsBinding.frameRtgsDivider.setVisibility(View.GONE);
                            paymentOptionsBinding.netbakDivider.setVisibility(View.GONE);
                            paymentOptionsBinding.frameDoorDivider.setVisibility(View.GONE);
                            paymentOptionsBinding.payBranchDivider.setVisibility(View.GONE);
                            paymentOptionsBinding.discoverNriDivider.setVisibility(View.VISIBLE);
                            paymentOptionsBinding.payCardFrameDivider.setVisibility(View.GONE);
                            paymentOptionsBinding.upiDivider.setVisibility(View.GONE);
                            paymentOptionsBinding.upgradeCrdtCardTxtViewLayout.setVisibility(View.GONE);
                            paymentOptionsBinding.upgradeNetBnkTxtViewLayout.setVisibility(View.GONE);
                            paymentOptionsBinding.upgradeRtgsNeftTxtViewLayout.setVisibility(View.GONE);
                            paymentOptionsBinding.upgradeBranchLocatTxtViewLayout.setVisibility(View.GONE);
                            paymentOptionsBinding.nriDebitCreditLayout.setVisibility(View.VISIBLE);
                            paymentOptionsBinding.nriDebitCreditLayout.setOnClickListener(this);
                            paymentOptionsBinding.nriDiscoverAmexLayout.setVisibility(View.VISIBLE);
                            if (PaymentConfig.promoFlag != 101 && PaymentConfig.promoFlag !=54 && PaymentConfig.promoFlag != 277 && paypalflag == 1) {
                                paymentOptionsBinding.nriPaypalLayout.setVisibility(View.VISIBLE);
                                paymentOptionsBinding.nriPaypalLayout.setOnClickListener(this);
                            }
                            paymentOptionsBinding.nriDiscoverAmexLayout.setOnClickListener(this);
                            if (getIntent().getBooleanExtra("reg_discover_amex", false)) {
                                paymentOptionsBinding.nriDiscoverAmexLayout.performClick();
                            } else if (!getIntent().getBooleanExtra("FROM_FAILURE_DOORSTEP", false)) {
                                paymentOptionsBinding.nriDebitCreditLayout.performClick();
                            }
                            if (pkg_currency.contains("AED")) {
                                paymentOptionsBinding.upiDivider.setVisibility(View.VISIBLE);
                                AppState.getInstance().doorstep_enable = true;
                                paymentOptionsBinding.upgradeDoorStpTxtViewLayout.setVisibility(View.GONE);
                                paymentOptionsBinding.upgradeDoorStpTxtViewLayoutNri.setVisibility(View.VISIBLE);
                                paymentOptionsBinding.upgradeBankTransferLayout.setVisibility(View.VISIBLE);
                            } else {
                                paymentOptionsBinding.upgradeDoorStpTxtViewLayout.setVisibility(View.GONE);
                                paymentOptionsBinding.upgradeDoorStpTxtViewLayoutNri.setVisibility(View.GONE);
                                paymentOptionsBinding.upgradeBankTransferLayout.setVisibility(View.GONE);
                            }
                        } else {
                            paymentOptionsBinding.discoverNriDivider.setVisibility(View.GONE);
                            if (getIntent().getBooleanExtra("reg_netbank", false)) {
                                paymentOptionsBinding.upgradeNetBnkTxtViewLayout.performClick();
                            } else if (!getIntent().getBooleanExtra("FROM_FAILURE_DOORSTEP", false) && PaymentConfig.walletRegionalFlag != 1) {
                                paymentOptionsBinding.upgradeCrdtCardTxtViewLayout.performClick();
                            }
                            paymentOptionsBinding.creditNriDivider.setVisibility(View.GONE);
                            paymentOptionsBinding.discoverNriDivider.setVisibility(View.GONE);
                            paymentOptionsBinding.doorNriDivider.setVisibility(View.GONE);
                            paymentOptionsBinding.nriDebitCreditLayout.setVisibility(View.GONE);
                            paymentOptionsBinding.nriDiscoverAmexLayout.setVisibility(View.GONE);
                            paymentOptionsBinding.nriPaypalLayout.setVisibility(View.GONE);
                        }
                        // Prices the package whose PKGID equals promoFlag; with no match nothing
                        // is priced, and with duplicate ids the last match wins.
                        upgrade_pkg = pymnt_obj.PKGINFO.get("PKG");
                        upgrade_helpline_no.setText(String.valueOf(PaymentConfig.helplinePhone));
                        upgrade_helpline_no.setOnClickListener(this);
                        // Any failure while filling in a package ends the loop; the outer catch logs it
                        for (PackageListResponse.PackageOffer package_object : upgrade_pkg) {
                            if (package_object.PKGID == PaymentConfig.promoFlag) {
                                int sub_total = package_object.PKGRATE;
                                int real_sub_total = package_object.PKGACTUALRATE;
                                // Reward prices replace both rates and the discount, and the
                                // add-on is unchecked, so the check below adds nothing.
                                if (reward_enable == 1) {
                                    sub_total = reward_pkg_price;
                                    real_sub_total = reward_act_price;
                                    package_object.PKGDISCOUNTEDRATE = reward_dis_price;
                                    paymentOptionsBinding.activProfHighlight.setChecked(false);
                                }
                                // Months are days / 30 in integer math. Example: 180 days, actual
                                // 6000 and rate 4500 give 6 months, 6000 / 6 = 1000 per month, and
                                // 4500 / 6.0 = 750.0 rounded to 750. A duration under 30 days
                                // gives 0 months, and the integer division below throws
                                // ArithmeticException.
                                long monthsdivide = package_object.PKGDURATION / 30;
                                int pkgmonths = (int) (monthsdivide);
                                int monthlyamount = (int) Math.floor(real_sub_total / pkgmonths);
                                String monthamounts = Integer.toString(monthlyamount);
                                paymentOptionsBinding.mobileCountTxt.setText(getResources().getString(R.string.benifit_mobile, String.valueOf(package_object.PKGPHONECOUNT)));
                                double monthCalc = (double) sub_total / pkgmonths;
                                int tempint_MON_AMOUNT = (int) Math.round(monthCalc);
                                String package_name = package_object.PKGNAME;
                                String DUR_AMOUNT = pkgmonths + " " + getString(R.string.mons) + " - " + pkg_currency;
                                String MON_AMOUNT = pkg_currency + " " + monthamounts + " / " + getString(R.string.mon);

                                PreferenceStore.getInstance().putData("getpkgname", package_name);
                                PreferenceStore.getInstance().putData("getpkgduration", pkgmonths + " " + getString(R.string.mons));

                                // Titles: the exact assisted name shortens to "Assisted Service",
                                // either TwinPack name in any case becomes "Twin Pack" with the
                                // months, and any other name loses " Membership"; "Gold
                                // Membership" with 6 months fills R.string.get_pakg_name with
                                // "Gold" and 6.
                                if (package_name.equals("Assisted - Personalised Service"))
                                    paymentOptionsBinding.upgradePkgName.setText(package_name.replace("Assisted - Personalised Service", "Assisted Service"));
                                else if(package_name.equalsIgnoreCase("TwinPack 3 Months Membership")){
                                    paymentOptionsBinding.upgradePkgName.setText(Constants.fromAppHtml((getResources().getString(R.string.get_pakg_name, "Twin Pack", pkgmonths ))));
                                } else if(package_name.equalsIgnoreCase("TwinPack 6 Months Membership")){
                                    paymentOptionsBinding.upgradePkgName.setText(Constants.fromAppHtml((getResources().getString(R.string.get_pakg_name, "Twin Pack", pkgmonths ))));
                                }
                                else {

                                    package_name = package_name.replace(" Membership", "");
                                    paymentOptionsBinding.upgradePkgName.setText(Constants.fromAppHtml((getResources().getString(R.string.get_pakg_name, package_name, pkgmonths ))));
                                }
                                // With any PKGDISCOUNTEDRATE above 0 both the actual and the offer
                                // price are shown and the offer rate is charged; otherwise only
                                // the actual rate is shown and charged. Example: actual 6000 and
                                // rate 4500 with a discount charges 4500, without one charges
                                // 6000.
                                if (package_object.PKGDISCOUNTEDRATE > 0) {

                                    if (pkg_currency.contains("Rs.")) {
                                        paymentOptionsBinding.priceActual.setText(getResources().getString(R.string.rupee, Integer.toString(real_sub_total)));//This will be actual rate
                                        paymentOptionsBinding.priceOffer.setText(getResources().getString(R.string.rupee, Integer.toString(sub_total)));
                                    } else {
                                        paymentOptionsBinding.priceActual.setText("  " + pkg_currency + real_sub_total);
                                        paymentOptionsBinding.priceOffer.setText("  " + pkg_currency + sub_total);
                                    }
                                    payment_gateway_price = sub_total;
                                } else {

                                    paymentOptionsBinding.priceActual.setVisibility(View.GONE);
                                    payment_gateway_price = real_sub_total;
                                    if (pkg_currency.contains("Rs.")) {
                                        paymentOptionsBinding.priceOffer.setText(getResources().getString(R.string.rupee, Integer.toString(real_sub_total)));
                                    } else {
                                        paymentOptionsBinding.priceOffer.setText("  " + pkg_currency + real_sub_total);
                                    }
                                }
                                // The checkbox default from onCreate decides the first total, e.g.
                                // 4500 + 500 = 5000. Overseas totals set here have no space, e.g.
                                // "AED5000".
                                if (paymentOptionsBinding.activProfHighlight.isChecked()) {
                                    payment_gateway_price += addonPackageRate;
                                    addOnPackageFlag = true;
                                    if (pkg_currency.contains("Rs.")) {
                                        paymentOptionsBinding.finalAmt.setText(getResources().getString(R.string.rupee, Integer.toString(payment_gateway_price)));
                                    } else {
                                        paymentOptionsBinding.finalAmt.setText(pkg_currency + Integer.toString(payment_gateway_price));
                                    }
                                    PaymentConfig.paymentInitialised = true;
                                } else {
                                    if (pkg_currency.contains("Rs.")) {
                                        paymentOptionsBinding.finalAmt.setText(getResources().getString(R.string.rupee, Integer.toString(payment_gateway_price)));
                                    } else {
                                        paymentOptionsBinding.finalAmt.setText(pkg_currency + Integer.toString(payment_gateway_price));
                                    }
                                    PaymentConfig.paymentInitialised = false;
                                }

                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            exe_track.TrackLog(e);
        }
    }

    @Override
    public void onReceiveResult(int requestCode, final Response response, String url) {
        if (requestCode == 1383) {
            try {
                // The dialog is cancelled before parsing, so it closes on success, on an error
                // reply and on IOException alike.
                progress.cancel();
                PaytmPaymentParams paytmPaymentParams = ApiClient.getInstance().parseResponse(response, PaytmPaymentParams.class);
                // Only RESPONSECODE 1 with ERRCODE 0 starts payment; otherwise the server's
                // ERRMESSAGE is toasted, or R.string.razor_pay_error when nothing could be parsed.
                if (paytmPaymentParams != null && paytmPaymentParams.RESPONSECODE == 1 && paytmPaymentParams.ERRCODE == 0) {
                    startPayment(paytmPaymentParams);
                } else {
                    Toast.makeText(getApplicationContext(), paytmPaymentParams != null ? paytmPaymentParams.ERRMESSAGE : getResources().getString(R.string.razor_pay_error), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                progress.cancel();
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.razor_pay_error), Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 1384) {
            try {
                GenericResponse genericResponse = ApiClient.getInstance().parseResponse(response, GenericResponse.class);
                // A null parse result throws inside the try, so the dialog is cancelled and
                // nothing is shown. On success the member's paidwelcomebanner preference is set
                // true and PaymentSuccess opens.
                if (genericResponse.RESPONSECODE == 1 && genericResponse.ERRCODE == 0) {
                    Toast.makeText(getApplicationContext(), genericResponse.MESSAGE, Toast.LENGTH_SHORT).show();
                    PreferenceStore pref = new PreferenceStore();
                    pref.putData(AppState.getInstance().getMemberMatriID() + "paidwelcomebanner", true);
                    PreferenceStore pref1 = new PreferenceStore();
                    pref1.putData(AppState.getInstance().getMemberMatriID() + "paidwelcomebanner", true);
                    Intent succeess = new Intent(getApplicationContext(), PaymentSuccess.class);
                    startActivity(succeess);
                } else {
                    Toast.makeText(getApplicationContext(), genericResponse.ERRMESSAGE, Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                progress.cancel();
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onReceiveError(int requestCode, final String response) {
    }

    /**
     * Opens WebViewActivity with from_razorpay true and the server's currency, amount and order
     * id; REWARDENABLE is added only for reward payments.
     */
    private void startPayment(PaytmPaymentParams paytmPaymentParams) {
        Intent paytmIntent = new Intent(getApplicationContext(), WebViewActivity.class);
        paytmIntent.putExtra("currency", paytmPaymentParams.CURRENCY);
        paytmIntent.putExtra("from_razorpay", true);
        paytmIntent.putExtra("amount", paytmPaymentParams.TXN_AMOUNT);
        paytmIntent.putExtra("order_id", paytmPaymentParams.ORDER_ID);
        if (reward_enable == 1) {
            paytmIntent.putExtra("REWARDENABLE", reward_enable);
        }
        startActivity(paytmIntent);
    }

    /**
     * Sends the 1219 page-view tracking call with type "3" and an empty second argument; it runs
     * whenever a card or net-banking row opens. The second argument differs by path: "1" for the
     * toolbar home button and "2" for both back paths.
     */
    private void trackPayPage() {
        Bundle params = new Bundle();
        params.putString("urlConstant", "subscriptions");
        params.putString("Page_type", "3");
        if (from_segment_page) {
            from_segment = "1";
        }
        if (reward_enable == 1) {
            payment_track = "1";
        }
        BmApiInterface bai = SearchResultFragment.RetroApiCall;
        StringBuilder builder = new StringBuilder();
        UiHelper.appendSegment(builder, "~");
        String appversion = builder.append(Constants.APPVERSIONCODE).toString();
        String[] apiArguments = new String[]{"3", "", "", from_segment, payment_track};
        Call call = UiHelper.paymentTrackCall(new ApiUrlBuilder(), 1219, apiArguments, bai, appversion);
        ApiClient.getInstance().enqueue(call, mListener, 1219);
    }

    @Override
    public void onCreate(Bundle engine_object) {
        super.onCreate(engine_object);
        paymentOptionsBinding = DataBindingUtil.setContentView(this, R.layout.activity_payment_options);
        setToolbarTitle(getString(R.string.payment_mode));
        // paypalflag must be set before initView, which reads it in every overseas branch.
        paypalflag = AppState.getInstance().paypalflag;

        AnalyticsManager.initializeAnalyticsTracker(getApplicationContext());
        GAVariables.EVENT_PRE_ACTION = "Payment Options Screen";
        AnalyticsManager.setCustomDimension(3, AppState.getInstance().dimensionValue);
        AnalyticsManager.setCustomDimension(4, getString(R.string.app_name));
        // FROM_SEGMENT and REWARDENABLE are read before the first tracking call so it carries
        // them.
        from_segment_page = getIntent().getBooleanExtra("FROM_SEGMENT", false);
        reward_enable = getIntent().getIntExtra("REWARDENABLE", 0);
        if (from_segment_page) {
            from_segment = "1";
        }
        // curate_check follows PaymentConfig.curatedFlag == 1 and is passed as Curateflag to the
        // domestic fragments.
        if (PaymentConfig.curatedFlag == 1) {
            curate_check = true;
        } else {
            curate_check = false;
        }
        // Push-offer visits send tracking type "5" with only four arguments and show the screen
        // without the add-on.
        if (AppState.getInstance().offer_fromPushNotification) {
            BmApiInterface bai = SearchResultFragment.RetroApiCall;
            StringBuilder builder = new StringBuilder();
            UiHelper.appendSegment(builder, "~");
            String appversion = builder.append(Constants.APPVERSIONCODE).toString();
            String[] apiArguments = new String[]{"5", "", "", from_segment};
            Call call = UiHelper.paymentTrackCall(new ApiUrlBuilder(), 1219, apiArguments, bai, appversion);
            ApiClient.getInstance().enqueue(call, mListener, 1219);

            paymentOptionsBinding.addonPackagesdisp.setVisibility(View.GONE);
            paymentOptionsBinding.activProfHighlight.setChecked(false);
            paymentOptionsBinding.benifitCont.setVisibility(View.VISIBLE);
        } else {
            if (reward_enable == 1) {
                payment_track = "1";
            }
            BmApiInterface bai = SearchResultFragment.RetroApiCall;
            StringBuilder builder = new StringBuilder();
            UiHelper.appendSegment(builder, "~");
            String appversion = builder.append(Constants.APPVERSIONCODE).toString();
            String[] apiArguments = new String[]{"3", "", "", from_segment, payment_track};
            Call call = UiHelper.paymentTrackCall(new ApiUrlBuilder(), 1219, apiArguments, bai, appversion);
            ApiClient.getInstance().enqueue(call, mListener, 1219);

            // The add-on starts checked except for reward payments and the excluded ids;
            // generatePaymentMode then adds its rate to the total.
            if (reward_enable != 1 && PaymentConfig.promoFlag != 237 && PaymentConfig.promoFlag != 238 && PaymentConfig.promoFlag != 54 && PaymentConfig.promoFlag != 101 && PaymentConfig.promoFlag != 277 && PaymentConfig.promoFlag != 48 && PaymentConfig.promoFlag != 80){
                paymentOptionsBinding.addonPackagesdisp.setVisibility(View.VISIBLE);
                paymentOptionsBinding.activProfHighlight.setChecked(true);
            }
            // The benefits block is shown only for push-offer visits.
            paymentOptionsBinding.benifitCont.setVisibility(View.GONE);
        }
        // Read before initView so the fragments opened by its default clicks get these values.
        ADDON_PACKAGE_FLAG = getIntent().getBooleanExtra("addon_package", false);
        PKG_PRICE = getIntent().getIntExtra("upgrade_payment_price", 0);
        initView();
        // Runs after initView so the preference and PaymentConfig.paymentInitialised match the
        // checkbox as initView and generatePaymentMode left it.
        if (paymentOptionsBinding.activProfHighlight.isChecked()) {
            new PreferenceStore("RememberPassword").putData("ADDONCHECKFLAG", true);
            PaymentConfig.paymentInitialised=true;
        }else{
            new PreferenceStore("RememberPassword").putData("ADDONCHECKFLAG", false);
            PaymentConfig.paymentInitialised=false;
        }
        progress = new ProgressDialog(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                if (from_segment_page) {
                    from_segment = "1";
                }
                if (reward_enable == 1) {
                    payment_track = "1";
                }
                BmApiInterface bai = SearchResultFragment.RetroApiCall;
                StringBuilder builder = new StringBuilder();
                UiHelper.appendSegment(builder, "~");
                String appversion = builder.append(Constants.APPVERSIONCODE).toString();
                String[] apiArguments = new String[]{"3", "1", "", from_segment, payment_track};
                Call call = UiHelper.paymentTrackCall(new ApiUrlBuilder(), 1219, apiArguments, bai, appversion);
                ApiClient.getInstance().enqueue(call, mListener, 1219);

                if (null != LiveChatActivity.a) {
                    try {
                        LiveChatActivity.a.finish();
                    } catch (Exception e) {
                        exe_track.TrackLog(e);
                    }
                }
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (from_segment_page) {
                from_segment = "1";
            }
            if (reward_enable == 1) {
                payment_track = "1";
            }
            BmApiInterface bai = SearchResultFragment.RetroApiCall;
            StringBuilder builder = new StringBuilder();
            UiHelper.appendSegment(builder, "~");
            String appversion = builder.append(Constants.APPVERSIONCODE).toString();
            String[] apiArguments = new String[]{"3", "2", "", from_segment, payment_track};
            Call call = UiHelper.paymentTrackCall(new ApiUrlBuilder(), 1219, apiArguments, bai, appversion);
            ApiClient.getInstance().enqueue(call, mListener, 1219);
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 50);
        }
        // Back is consumed here; every other key reaches the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    /**
     * Opens the right drawer; when AppState.loadType is 97 a new PaymentSearchSelectList is added
     * to it first. The drawer opens either way, even though it is locked against swiping.
     */
    public void LoadRightFragment() {
        if(AppState.getInstance().loadType==97) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            FragmentTransaction fragmentTransaction = transaction;
            fragmentTransaction.add(R.id.pay_card_right_frame, new PaymentSearchSelectList(), null);
            fragmentTransaction.commit();
        }
        mDrawerLayout.openDrawer(rightFrame);
    }

    @Override
    public void emptyselected() {

    }

    @Override
    public void getUserSelectedVal(ArrayClass objSelify_scr) {
        mDrawerLayout.closeDrawer(rightFrame);
        // The fragment in each card container must be a CreditCardFrag or absent; any other type
        // throws ClassCastException.
        CreditCardFrag DrawerFragment = (CreditCardFrag) getSupportFragmentManager().findFragmentById(R.id.pay_ri_card_frame);
        if (null == DrawerFragment)
            DrawerFragment = (CreditCardFrag) getSupportFragmentManager().findFragmentById(R.id.pay_card_nri);
        if (null == DrawerFragment)
            DrawerFragment = (CreditCardFrag) getSupportFragmentManager().findFragmentById(R.id.pay_diosover_nri);
        if (null != DrawerFragment)
            DrawerFragment.FillUserSelectedVal(objSelify_scr);
    }

    @Override
    public void getUserSelectedVal(PaymentArrayClass objSelify_scr) {
        mDrawerLayout.closeDrawer(rightFrame);
        if(AppState.getInstance().loadType==97) {
            NetBankingFrag DrawerFragment = (NetBankingFrag) getSupportFragmentManager().findFragmentById(R.id.pay_card_frame_net);
            if (null != DrawerFragment)
                DrawerFragment.FillUserSelectedVal(objSelify_scr);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        closeGamooga();
    }
    /**
     * Reopens a row chosen by AppState.faliure_click_type: 1 domestic card, 2 net banking, 3
     * overseas card, 4 nriDiscoverAmexLayout, 5 domestic doorstep; any other value does nothing.
     * Toggles are cleared first so each performClick opens its row.
     */
    private void failureretryoption() {
        int faliure_click_type=AppState.getInstance().faliure_click_type;
        switch (faliure_click_type) {
            case 1:
                nricredit_click = false;
                nridiscover_click = false;
                credit_click = false;
                net_click = false;
                paymentOptionsBinding.netBankBtmTxt.setVisibility(View.INVISIBLE);
                paymentOptionsBinding.netBankBtmTxt.setOnClickListener(null);
                paymentOptionsBinding.upgradeCrdtCardTxtViewLayout.performClick();
                break;
            case 2:
                nricredit_click = false;
                nridiscover_click = false;
                credit_click = false;
                net_click = false;
                paymentOptionsBinding.netBankBtmTxt.setVisibility(View.INVISIBLE);
                paymentOptionsBinding.netBankBtmTxt.setOnClickListener(null);
                paymentOptionsBinding.upgradeNetBnkTxtViewLayout.performClick();
                break;
            case 3:
                nricredit_click = false;
                nridiscover_click = false;
                credit_click = false;
                net_click = false;
                paymentOptionsBinding.netBankBtmTxt.setVisibility(View.INVISIBLE);
                paymentOptionsBinding.netBankBtmTxt.setOnClickListener(null);
                paymentOptionsBinding.nriDebitCreditLayout.performClick();
                break;
            case 4:
                nricredit_click = false;
                nridiscover_click = false;
                credit_click = false;
                net_click = false;
                paymentOptionsBinding.netBankBtmTxt.setVisibility(View.INVISIBLE);
                paymentOptionsBinding.netBankBtmTxt.setOnClickListener(null);
                paymentOptionsBinding.nriDiscoverAmexLayout.performClick();
                break;
            // Only this case also clears door_click, since it reopens the doorstep row.
            case 5:
                nricredit_click = false;
                nridiscover_click = false;
                credit_click = false;
                net_click = false;
                door_click = false;
                paymentOptionsBinding.netBankBtmTxt.setVisibility(View.INVISIBLE);
                paymentOptionsBinding.netBankBtmTxt.setOnClickListener(null);
                paymentOptionsBinding.upgradeDoorStpTxtViewLayout.performClick();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        AnalyticsManager.sendScreenViewFA(this, "Payment Options Screen");
        if (PaymentConfig.helplinePhoneOne != null && PaymentConfig.helplinePhoneOne.equals("US")) {
            AnalyticsManager.sendScreenViewFA(this, "Payment Options Screen-NRI");
        }

        // When either flag is set, chat opens with source "3" and tag PaymentFailure, and both
        // flags are cleared so this runs once per setting.
        if (AppState.getInstance().gamooga_check || AppState.getInstance().Failure_gamooga) {
            Constants.openGamoogaChat(getApplicationContext(), "3", null, "PaymentFailure");
            AppState.getInstance().gamoogaSendMsg = false;
            AppState.getInstance().gamooga_check=false;
            AppState.getInstance().Failure_gamooga =false;
            // Runs after the chat is opened and replays the matching row click on this screen.
            failureretryoption();
        }

        // When AppState.Rewards_Txn_Status is set, result code 1 goes back to the caller and this
        // screen closes.
        if (AppState.getInstance().Rewards_Txn_Status) {
            setResult(1);
            finish();
        }
    }
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }


}
