/*
 * Shows the chosen membership package with its price, an optional add-on and the payment options
 * that fit its currency, then sends the member on to the screen for the chosen option. onCreate
 * resets shared flags and creates the progress dialog before initView reads the launch extras.
 * Package ids 101, 54 and 237 are filled straight from those extras; any other id goes through
 * generatePaymentMode, which parses the package list JSON passed in a nested bundle.
 * payment_gateway_price is the running amount: it is set from the package rate, raised or lowered
 * by the add-on checkbox, and forwarded to the card screens. The card options first enqueue a
 * tracking call under request id 1219, and the UPI option requests order data under 1383, which
 * onReceiveResult turns into a payment page.
 */
package com.seldenor.upgrade;

import RetrofitBase.BmApiInterface;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.R;
import com.seldenor.WebViewActivity;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.GAVariables;
import com.seldenor.common.LogBuilder;
import com.seldenor.home.BaseActivity;
import com.seldenor.home.BranchLocator;
import com.seldenor.home.PaymentSuccess;
import com.gamooga.livechat.client.LiveChatActivity;
import com.razorpay.BaseRazorpay;

import app.api.ApiClient;
import app.api.ResponseListener;

import app.util.UiHelper;

import app.model.PackageListResponse;
import app.model.PaytmPaymentParams;
import app.model.ShortlistResponse;

import app.params.ApiUrlBuilder;

import app.prefs.PreferenceStore;

import app.state.PaymentConfig;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Screen showing the selected upgrade package and the available payment options.
 */

public class UpgradePayment extends BaseActivity implements View.OnClickListener, ResponseListener {

    public static final String TAG = LogBuilder.makeLogTag("UpgradePayment");
    /**
     * The PKG list from the last parsed package response. generatePaymentMode looks in it for the
     * entry whose PKGID equals PaymentConfig.promoFlag, and the upselling code reads the rates of
     * ids 1 and 4 from it.
     */
    public ArrayList<PackageListResponse.PackageOffer> upgrade_pkg;
    /**
     * Amount in whole currency units that is forwarded to PaymentCardMain as
     * upgrade_payment_price. It starts from the PCKGPRICE extra or from the matched package rate,
     * and the add-on checkbox adds or subtracts addonPackageRate, so it has to be reset from the
     * package before the add-on is applied again.
     */
    public int payment_gateway_price = 0;
    public RelativeLayout upgrade_crdt_card_txt_view_layout;
    public RelativeLayout upgrade_net_bnk_txt_view_layout;
    public TextView gst_content_other;
    public LinearLayout gst_tag_other;
    public RelativeLayout upgrade_door_stp_txt_view_layout;
    public RelativeLayout upgrade_rtgs_neft_txt_view_layout;
    public RelativeLayout upgrade_branch_locat_txt_view_layout;
    public RelativeLayout upgrade_bank_transfer_layout;
    public RelativeLayout upgrade_door_stp_txt_view_layout_nri;
    public TextView upgrade_pkg_name;
    public TextView upgrade_pkg_price_val;
    public TextView upgrade_pkg_actual_price;
    public TextView upgrade_pkg_offer_price;
    public TextView upgrade_pkg_price_val_permon;
    public TextView upgrade_pkg_actual_price_val_permon;
    public TextView upgrade_pkg_offer_price_val_permon;
    public LinearLayout upgrade_error_screen;
    public TextView upgrade_helpline_no;
    /**
     * Currency prefix as plain text after Constants.fromAppHtml has rendered it. A value without
     * "Rs." switches the screen to the card options, and a value with "AED" also brings the NRI
     * door step and bank transfer options.
     */
    public String pkg_currency;
    /**
     * Left at "0" on a failure retry; otherwise initView replaces it with
     * UiHelper.buildParam("servertime") and stores it under secondpagevisits.
     */
    public String servertime = "0";
    /**
     * True while the add-on amount is part of payment_gateway_price. It is forwarded to the card
     * screens and decides whether a bmck parameter is appended to the PayPal, UPI and web payment
     * requests.
     */
    public boolean addOnPackageFlag = false;
    public boolean astro_checkout = false;
    /**
     * Created in onCreate before any click can reach it. It is shown while the UPI order request
     * is pending, cancelled when result 1383 arrives, and dismissed on stop or on any request
     * error.
     */
    public ProgressDialog progress;
    public ImageView highlightleft;
    public ImageView highlightright;
    public TextView activateTxt;
    /**
     * Duration of the first add-on entry as text, formatted into the know-more dialog's
     * payknowmore string.
     */
    public String addonPackageDuration;
    /**
     * Rate of the first add-on entry. This is the amount the checkbox adds or subtracts; it stays
     * 0 when the response carries no add-on, so toggling then leaves the price unchanged.
     */
    public int addonPackageRate;
    public TextView final_amt;
    public RelativeLayout addon_packagesdisp;
    public CheckBox activ_prof_highlight;
    public TextView branch_locater;
    public LinearLayout activate_lay;
    public RelativeLayout nri_debit_credit_layout;
    public RelativeLayout nri_discover_amex_layout;
    /**
     * Copied from AppState in onCreate before initView runs, because every branch that can show
     * the PayPal option requires it to equal 1.
     */
    public int paypalflag;
    public RelativeLayout nri_paypal_layout;
    public int packageId;
    public ExceptionTrack exe_track = ExceptionTrack.getInstance();
    public TextView paytm_tc_apply;
    public RelativeLayout upgrade_paytm_txt_view_layout;

    /**
     * Retrofit service used to build both the 1219 tracking calls and the 1383 UPI order request.
     */
    public BmApiInterface RetroApiCall = UiHelper.createService(BmApiInterface.class);
    /**
     * Payable rates of packages 1 and 4, filled only on the upselling path to work out the extra
     * amount shown on the switch card.
     */
    public int classic_rate = 0;
    public int classicadv_rate = 0;
    public TextView Switch_txt_content1;
    public RelativeLayout classic_upselling_lay;
    public TextView upselling_switch_to_btn;
    /**
     * Set to 1 by the upselling switch button. The next generatePaymentMode pass ticks the add-on
     * checkbox, adds the add-on amount and sets this back to 0, so it acts exactly once.
     */
    public int upsellig_flag = 0;
    public TextView gst_content;
    public LinearLayout gst_tag;
    /**
     * This activity serves as the listener for the tracking calls. Their results arrive in
     * onReceiveResult with id 1219, which lands in the default case.
     */
    public ResponseListener mListener = this;
    /**
     * Read from the FAILURERETRY extra. When true, the edit button is hidden, servertime is not
     * refreshed, and packageid is stored as 0 instead of the promo id.
     */
    public boolean fail_retry_check = false;

    /**
     * static method to convert string with comma
     **/
    public static String StringWithComa(int number) {
        String formattedNumber = "";
        // Locale.US fixes the comma as the grouping separator whatever the device locale is. The
        // pattern "##,###" groups by three with no decimals, so 1234567 becomes "1,234,567" and
        // 950 stays "950".
        DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        formatter.applyPattern("##,###");
        formattedNumber = formatter.format(number);
        return formattedNumber;
    }

    /**
     * Initalizing the Views from in Layout
     **/
    private void initView() {
        // Runs from onCreate after setContentView, so every findViewById here resolves against the
        // membership_packages layout. Views and listeners are bound first, then the extras decide
        // which package card and which payment rows are shown.
        highlightleft = (ImageView) findViewById(R.id.highlightleft);
        highlightright = (ImageView) findViewById(R.id.highlightright);
        LinearLayout activate_lay = (LinearLayout) findViewById(R.id.activate_lay);
        activateTxt = (TextView) findViewById(R.id.activate_txt);
        addon_packagesdisp = (RelativeLayout) findViewById(R.id.addon_packagesdisp);
        upgrade_error_screen = (LinearLayout) findViewById(R.id.upgrade_error_screen);
        upgrade_error_screen.setOnClickListener(this);
        activ_prof_highlight = (CheckBox) findViewById(R.id.activ_prof_highlight);
        activ_prof_highlight.setOnClickListener(this);
        final_amt = (TextView) findViewById(R.id.final_amt);
        gst_tag = (LinearLayout) findViewById(R.id.gst_tag);
        gst_content = (TextView) findViewById(R.id.gst_content);
        gst_tag_other = (LinearLayout) findViewById(R.id.gst_tag_other);
        gst_content_other = (TextView) findViewById(R.id.gst_content_other);

        ImageView know_more = (ImageView) findViewById(R.id.know_more);
        know_more.setOnClickListener(this);
        upgrade_pkg_name = (TextView) findViewById(R.id.upgrade_pkg_name);
        upgrade_pkg_price_val = (TextView) findViewById(R.id.upgrade_pkg_price_val);
        upgrade_pkg_actual_price = (TextView) findViewById(R.id.upgrade_pkg_actual_price);
        upgrade_pkg_offer_price = (TextView) findViewById(R.id.upgrade_pkg_offer_price);
        upgrade_pkg_price_val_permon = (TextView) findViewById(R.id.upgrade_pkg_price_val_permon);
        upgrade_pkg_actual_price_val_permon = (TextView) findViewById(R.id.upgrade_pkg_actual_price_val_permon);
        upgrade_pkg_offer_price_val_permon = (TextView) findViewById(R.id.upgrade_pkg_offer_price_val_permon);

        upgrade_pkg_offer_price_val_permon = (TextView) findViewById(R.id.upgrade_pkg_offer_price_val_permon);
        TextView upgrade_crdt_card_txt_view = (TextView) findViewById(R.id.upgrade_crdt_card_txt_view);
        RelativeLayout razor_pay_cont = findViewById(R.id.razor_pay_cont);
        TextView upgrade_rtgs_neft_txt_view = (TextView) findViewById(R.id.upgrade_rtgs_neft_txt_view);
        TextView upgrade_branch_locat_txt_view = (TextView) findViewById(R.id.upgrade_branch_locat_txt_view);
        upgrade_crdt_card_txt_view_layout = (RelativeLayout) findViewById(R.id.upgrade_crdt_card_txt_view_layout);
        TextView upgrade_net_bnk_txt_view = (TextView) findViewById(R.id.upgrade_net_bnk_txt_view);
        TextView upgrade_paytm_txt_view = findViewById(R.id.upgrade_paytm_txt_view);
        ImageView icn_paytm_wallet = findViewById(R.id.icn_paytm_wallet);
        upgrade_paytm_txt_view_layout = findViewById(R.id.upgrade_paytm_txt_view_layout);
        upgrade_paytm_txt_view_layout.setOnClickListener(this);
        TextView upgrade_door_stp_txt_view = (TextView) findViewById(R.id.upgrade_door_stp_txt_view);
        paytm_tc_apply = findViewById(R.id.paytm_tc_apply);

        TextView upgrade_door_stp_txt_view_nri = (TextView) findViewById(R.id.upgrade_door_stp_txt_view_nri);
        ImageView editPackage = (ImageView) findViewById(R.id.edit_upgrade_package);
        upgrade_helpline_no = findViewById(R.id.membership_toll_number);
        TextView tv_chatnow = (TextView) findViewById(R.id.tv_chatnow);

        upgrade_net_bnk_txt_view_layout = (RelativeLayout) findViewById(R.id.upgrade_net_bnk_txt_view_layout);
        upgrade_door_stp_txt_view_layout = (RelativeLayout) findViewById(R.id.upgrade_door_stp_txt_view_layout);
        upgrade_door_stp_txt_view_layout_nri = (RelativeLayout) findViewById(R.id.upgrade_door_stp_txt_view_layout_nri);
        upgrade_bank_transfer_layout = (RelativeLayout) findViewById(R.id.upgrade_bank_transfer_layout);
        upgrade_rtgs_neft_txt_view_layout = (RelativeLayout) findViewById(R.id.upgrade_rtgs_neft_txt_view_layout);
        upgrade_branch_locat_txt_view_layout = (RelativeLayout) findViewById(R.id.upgrade_branch_locat_txt_view_layout);

        nri_discover_amex_layout = (RelativeLayout) findViewById(R.id.nri_discover_amex_layout);
        nri_paypal_layout = (RelativeLayout) findViewById(R.id.nri_paypal_layout);
        nri_debit_credit_layout = (RelativeLayout) findViewById(R.id.nri_debit_credit_layout);
        classic_upselling_lay = (RelativeLayout) findViewById(R.id.classic_upselling_lay);
        Switch_txt_content1 = (TextView) findViewById(R.id.Switch_txt_content1);
        upselling_switch_to_btn = (TextView) findViewById(R.id.upselling_switch_to_btn);
        // The upselling button is null-checked before a listener is attached, which the other
        // views here are not.
        if (null != upselling_switch_to_btn) {
            upselling_switch_to_btn.setOnClickListener(this);
        }
        upgrade_net_bnk_txt_view_layout.setOnClickListener(this);
        upgrade_rtgs_neft_txt_view_layout.setOnClickListener(this);
        upgrade_branch_locat_txt_view_layout.setOnClickListener(this);
        nri_discover_amex_layout.setOnClickListener(this);
        nri_paypal_layout.setOnClickListener(this);
        razor_pay_cont.setOnClickListener(this);
        nri_debit_credit_layout.setOnClickListener(this);
        upgrade_door_stp_txt_view_layout.setOnClickListener(this);
        upgrade_bank_transfer_layout.setOnClickListener(this);
        upgrade_door_stp_txt_view_layout_nri.setOnClickListener(this);
        // The labels are resource strings that carry HTML, so they go through
        // Constants.fromAppHtml to render their markup instead of showing tags.
        upgrade_crdt_card_txt_view.setText(Constants.fromAppHtml(getString(R.string.upgrade_cc_type)));
        upgrade_net_bnk_txt_view.setText(Constants.fromAppHtml(getString(R.string.upgrade_net_bank)));
        upgrade_paytm_txt_view.setText(Constants.fromAppHtml(getString(R.string.upgrade_paytm)));
        upgrade_door_stp_txt_view.setText(Constants.fromAppHtml(getString(R.string.upgrade_door_step)));
        upgrade_door_stp_txt_view_nri.setText(Constants.fromAppHtml(getString(R.string.upgrade_door_step_nri)));
        upgrade_branch_locat_txt_view.setText(Constants.fromAppHtml(getString(R.string.retail_branch_txt)));
        upgrade_rtgs_neft_txt_view.setText(Constants.fromAppHtml(getString(R.string.rtgs_neft_txt)));
        // generatePaymentMode may replace PaymentConfig.helplinePhone from the response and then
        // sets this text again.
        upgrade_helpline_no.setText(PaymentConfig.helplinePhone + "");
        upgrade_helpline_no.setOnClickListener(this);
        editPackage.setOnClickListener(this);
        upgrade_crdt_card_txt_view_layout.setOnClickListener(this);
        tv_chatnow.setOnClickListener(this);
        // The launching intent must carry extras, because getExtras returns null without them and
        // the next call would throw.
        Bundle pckgBundle = getIntent().getExtras();
        // Bundle.getInt returns 0 when PKGID is absent, so pckgID is never null here, and a
        // missing id falls through to the generatePaymentMode branch.
        Integer pckgID = pckgBundle.getInt("PKGID");
        fail_retry_check = pckgBundle.getBoolean("FAILURERETRY");
        if (!fail_retry_check) {
            servertime = (String) UiHelper.buildParam("servertime", (Object) "0");
        }
        // On a failure retry servertime keeps its initial "0", and that value is what gets stored.
        new PreferenceStore().put("secondpagevisits", servertime);
        if (fail_retry_check) {
            editPackage.setVisibility(View.GONE);
        }
        // The UPI row is shown only when PaymentConfig.razorpayUpiEnabled is 1.
        if (PaymentConfig.razorpayUpiEnabled == 1) {
            razor_pay_cont.setVisibility(View.VISIBLE);
        } else {
            razor_pay_cont.setVisibility(View.GONE);
        }

        // Paytm option is hidden
        paytm_tc_apply.setVisibility(View.GONE);
        upgrade_paytm_txt_view_layout.setVisibility(View.GONE);

        // The first GST note needs country code "IN" and non-empty gstContent. The second note
        // also requires promoFlag to be 237, 238, 48 or 80, which are the same ids for which
        // generatePaymentMode skips the add-on.
        if (PaymentConfig.helplinePhoneOne != null && PaymentConfig.helplinePhoneOne.equals("IN")) {
            if (PaymentConfig.gstContent != null && !PaymentConfig.gstContent.equals("")) {
                gst_tag.setVisibility(View.VISIBLE);
                gst_content.setText(PaymentConfig.gstContent);
            }
        }
        if (PaymentConfig.helplinePhoneOne != null && PaymentConfig.helplinePhoneOne.equals("IN")) {
            if (PaymentConfig.promoFlag == 237 || PaymentConfig.promoFlag == 238 || PaymentConfig.promoFlag == 48 || PaymentConfig.promoFlag == 80) {
                if (PaymentConfig.gstContent != null && !PaymentConfig.gstContent.equals("")) {
                    gst_tag_other.setVisibility(View.VISIBLE);
                    gst_content_other.setText(PaymentConfig.gstContent);
                }
            }
        }

        // The fixed packages bring their currency in the intent, and the addon checkbox prefixes
        // the total with it; for the full list generatePaymentMode replaces it.
        pkg_currency = Constants.fromAppHtml(pckgBundle.getString("PCKGCURRENCY")).toString();

        // The branches for ids 101, 54 and 237 fill the card from the extras PCKGNAME,
        // PCKGPRICEVALUE, PCKGCURRENCY and PCKGPRICE, with a fixed month count in the label (2, 3
        // and 12). Each hides the edit button and activate_lay but shows addon_packagesdisp. Any
        // other id reads the package list instead.
        if (null != pckgID && pckgID.equals(101)) {
            String pckgname = pckgBundle.getString("PCKGNAME");
            String pckgpriceval = pckgBundle.getString("PCKGPRICEVALUE");
            String pkg_currency_gt = pckgBundle.getString("PCKGCURRENCY");
            Integer pckgprice = pckgBundle.getInt("PCKGPRICE");

            highlightleft.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.mat_classic_pre_hl), android.graphics.PorterDuff.Mode.SRC_ATOP);
            highlightright.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.mat_classic_pre_hl), android.graphics.PorterDuff.Mode.SRC_ATOP);

            upgrade_pkg_name.setText(Constants.fromAppHtml("<b> &nbsp;" + pckgname + " </b>"));
            // payment_gateway_price takes the integer PCKGPRICE, while final_amt below shows the
            // display string PCKGPRICEVALUE unchanged.
            payment_gateway_price = pckgprice;
            upgrade_pkg_price_val.setText(2 + " " + getResources().getString(R.string.months) + " - " + pckgpriceval);
            editPackage.setVisibility(View.GONE);
            activate_lay.setVisibility(View.GONE);
            final_amt.setText(String.valueOf(pckgpriceval));
            addon_packagesdisp.setVisibility(View.VISIBLE);

            // A currency string without "Rs." hides the card, net banking, RTGS/NEFT and branch
            // rows and shows the two NRI card rows. "AED" also shows the NRI door step and bank
            // transfer rows and sets AppState doorstep_enable. The same rule is repeated in each
            // branch and in generatePaymentMode.
            if (!pkg_currency_gt.contains("Rs.")) {
                upgrade_crdt_card_txt_view_layout.setVisibility(View.GONE);
                upgrade_net_bnk_txt_view_layout.setVisibility(View.GONE);
                upgrade_rtgs_neft_txt_view_layout.setVisibility(View.GONE);
                upgrade_branch_locat_txt_view_layout.setVisibility(View.GONE);
                nri_debit_credit_layout.setVisibility(View.VISIBLE);
                nri_debit_credit_layout.setOnClickListener(this);
                nri_discover_amex_layout.setVisibility(View.VISIBLE);
                nri_discover_amex_layout.setOnClickListener(this);
                // PayPal is shown only when paypalflag is 1 and promoFlag is neither 101 nor 54.
                if (!(PaymentConfig.promoFlag == 101) && !(PaymentConfig.promoFlag == 54) && paypalflag == 1) {
                    nri_paypal_layout.setVisibility(View.VISIBLE);
                    nri_paypal_layout.setOnClickListener(this);
                }
                if (pkg_currency_gt.contains("AED")) {
                    AppState.getInstance().doorstep_enable = true;
                    upgrade_door_stp_txt_view_layout.setVisibility(View.GONE);
                    upgrade_door_stp_txt_view_layout_nri.setVisibility(View.VISIBLE);
                    upgrade_bank_transfer_layout.setVisibility(View.VISIBLE);
                } else {
                    upgrade_door_stp_txt_view_layout.setVisibility(View.GONE);
                    upgrade_door_stp_txt_view_layout_nri.setVisibility(View.GONE);
                    upgrade_bank_transfer_layout.setVisibility(View.GONE);

                }

            } else {
                nri_debit_credit_layout.setVisibility(View.GONE);
                nri_discover_amex_layout.setVisibility(View.GONE);
                nri_paypal_layout.setVisibility(View.GONE);
            }

        } else if (null != pckgID && pckgID.equals(54)) {

            String pckgname = pckgBundle.getString("PCKGNAME");
            String pkg_currency_gt = pckgBundle.getString("PCKGCURRENCY");
            String pckpriceval_gt = pckgBundle.getString("PCKGPRICEVALUE");
            Integer pckprice_gt = pckgBundle.getInt("PCKGPRICE");

            highlightleft.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.mat_classic_pre_hl), android.graphics.PorterDuff.Mode.SRC_ATOP);
            highlightright.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.mat_classic_pre_hl), android.graphics.PorterDuff.Mode.SRC_ATOP);

            upgrade_pkg_name.setText(Constants.fromAppHtml("<b> &nbsp;" + pckgname + " </b>"));
            payment_gateway_price = pckprice_gt;
            upgrade_pkg_price_val.setText(3 + " " + getResources().getString(R.string.months) + " - " + pckpriceval_gt);
            editPackage.setVisibility(View.GONE);
            activate_lay.setVisibility(View.GONE);
            final_amt.setText(String.valueOf(pckpriceval_gt));
            addon_packagesdisp.setVisibility(View.VISIBLE);

            if (!pkg_currency_gt.contains("Rs.")) {
                upgrade_crdt_card_txt_view_layout.setVisibility(View.GONE);
                upgrade_net_bnk_txt_view_layout.setVisibility(View.GONE);
                upgrade_rtgs_neft_txt_view_layout.setVisibility(View.GONE);
                upgrade_branch_locat_txt_view_layout.setVisibility(View.GONE);
                nri_debit_credit_layout.setVisibility(View.VISIBLE);
                nri_discover_amex_layout.setVisibility(View.VISIBLE);
                if (!(PaymentConfig.promoFlag == 101) && !(PaymentConfig.promoFlag == 54) && paypalflag == 1) {
                    nri_paypal_layout.setVisibility(View.VISIBLE);
                    nri_paypal_layout.setOnClickListener(this);
                }
                nri_debit_credit_layout.setOnClickListener(this);
                nri_discover_amex_layout.setOnClickListener(this);
                if (pkg_currency_gt.contains("AED")) {
                    AppState.getInstance().doorstep_enable = true;
                    upgrade_door_stp_txt_view_layout.setVisibility(View.GONE);
                    upgrade_door_stp_txt_view_layout_nri.setVisibility(View.VISIBLE);
                    upgrade_bank_transfer_layout.setVisibility(View.VISIBLE);
                } else {
                    upgrade_door_stp_txt_view_layout.setVisibility(View.GONE);
                    upgrade_door_stp_txt_view_layout_nri.setVisibility(View.GONE);
                    upgrade_bank_transfer_layout.setVisibility(View.GONE);

                }
            } else {
                nri_debit_credit_layout.setVisibility(View.GONE);
                nri_discover_amex_layout.setVisibility(View.GONE);
            }
        } else if (null != pckgID && pckgID.equals(237)) {    //----------Only for Till U Marry

            // Only for id 237 is AppState.tum_upselling_enable set, and the name comes from the
            // tillumarry resource in upper case instead of from the extras.
            AppState.getInstance().tum_upselling_enable = true;
            pckgBundle.getString("TILL-U-MARRY");
            String tum_pkg_currency_gt = pckgBundle.getString("PCKGCURRENCY");
            String tum_pckpriceval_gt = pckgBundle.getString("PCKGPRICEVALUE");
            Integer tum_pckprice_gt = pckgBundle.getInt("PCKGPRICE");
            highlightleft.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.mat_till_u_marry_hl), android.graphics.PorterDuff.Mode.SRC_ATOP);
            highlightright.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.mat_till_u_marry_hl), android.graphics.PorterDuff.Mode.SRC_ATOP);
            upgrade_pkg_name.setText(getResources().getString(R.string.tillumarry).toUpperCase());
            payment_gateway_price = tum_pckprice_gt;
            upgrade_pkg_price_val.setText(12 + " " + getResources().getString(R.string.months) + " - " + tum_pckpriceval_gt);
            editPackage.setVisibility(View.GONE);
            activate_lay.setVisibility(View.GONE);
            final_amt.setText(String.valueOf(tum_pckpriceval_gt));
            addon_packagesdisp.setVisibility(View.VISIBLE);

            if (!tum_pkg_currency_gt.contains("Rs.")) {
                upgrade_crdt_card_txt_view_layout.setVisibility(View.GONE);
                upgrade_net_bnk_txt_view_layout.setVisibility(View.GONE);
                upgrade_rtgs_neft_txt_view_layout.setVisibility(View.GONE);
                upgrade_branch_locat_txt_view_layout.setVisibility(View.GONE);
                nri_debit_credit_layout.setVisibility(View.VISIBLE);
                nri_discover_amex_layout.setVisibility(View.VISIBLE);
                if (!(PaymentConfig.promoFlag == 101) && !(PaymentConfig.promoFlag == 54) && paypalflag == 1) {
                    nri_paypal_layout.setVisibility(View.VISIBLE);
                    nri_paypal_layout.setOnClickListener(this);
                }
                nri_debit_credit_layout.setOnClickListener(this);
                nri_discover_amex_layout.setOnClickListener(this);
                if (tum_pkg_currency_gt.contains("AED")) {
                    AppState.getInstance().doorstep_enable = true;
                    upgrade_door_stp_txt_view_layout.setVisibility(View.GONE);
                    upgrade_door_stp_txt_view_layout_nri.setVisibility(View.VISIBLE);
                    upgrade_bank_transfer_layout.setVisibility(View.VISIBLE);
                } else {
                    upgrade_door_stp_txt_view_layout.setVisibility(View.GONE);
                    upgrade_door_stp_txt_view_layout_nri.setVisibility(View.GONE);
                    upgrade_bank_transfer_layout.setVisibility(View.GONE);

                }
            } else {
                nri_debit_credit_layout.setVisibility(View.GONE);
                nri_discover_amex_layout.setVisibility(View.GONE);
            }
        } else {
            // The nested bundle upgrade_payment_plan carries the package list JSON under the key
            // APIResults.
            Bundle bundle = getIntent().getBundleExtra("upgrade_payment_plan");
            generatePaymentMode(bundle);
        }

        // The stored packageid is the current promoFlag, or 0 when the screen was opened as a
        // failure retry.
        if (!fail_retry_check) {
            new PreferenceStore().put("packageid", PaymentConfig.promoFlag);
        } else {
            int packageid = 0;
            new PreferenceStore().put("packageid", packageid);
        }
    }

    /*
     *  Parses the package list and fills in the selected package and the payment options
     *   */
    private void generatePaymentMode(Bundle params) {
        try {
            // A missing APIResults key gives null and shows the error screen. A missing bundle
            // makes this call throw, and the catch at the end shows the same screen.
            String jsonresult = params.getString("APIResults");
            if (jsonresult == null) {
                upgrade_error_screen.setVisibility(View.VISIBLE);
                return;
            }
            // The JSON is parsed with the shared Gson instance. Currency, add-on, helpline, option
            // rows and upselling are updated only when RESPONSECODE is 1 and ERRCODE is 0.
            PackageListResponse response_obj = ApiClient.getInstance().getGson().fromJson(jsonresult, PackageListResponse.class);
            if (response_obj.RESPONSECODE == 1 && response_obj.ERRCODE == 0) {
                pkg_currency = Constants.fromAppHtml(response_obj.PKGCURRENCY).toString();

                // Addon packages
                HashMap<String, ArrayList<PackageListResponse.PackageInfo>> addonpkg = response_obj.ADDONPKGINFO;
                // The add-on is skipped when promoFlag is 237, 238, 48 or 80. Only the first entry
                // of ADDONPKGINFO "PKG" is used, and the counter lets later entries pass with no
                // effect. PKGID 277 selects the profile highlight text; any other id selects the
                // AstroMatch text and sets AppState astro_checkout, which later switches the
                // know-more dialog and the bmck value to 9.
                if (addonpkg != null && !(PaymentConfig.promoFlag == 237) && !(PaymentConfig.promoFlag == 238) && !(PaymentConfig.promoFlag == 48) && !(PaymentConfig.promoFlag == 80)) {
                    int addonpkgloop = 1;
                    for (PackageListResponse.PackageInfo onepkg : addonpkg.get("PKG")) {
                        if (addonpkgloop == 1) {
                            if (onepkg.PKGID == 277) {
                                activateTxt.setText(Constants.fromAppHtml(getResources().getString(R.string.activate_profhighlght, onepkg.PKGDISCOUNTEDRATE)));
                            } else {
                                AppState.getInstance().astro_checkout = true;
                                activateTxt.setText(Constants.fromAppHtml(getResources().getString(R.string.activate_AstroMatch, onepkg.PKGDISCOUNTEDRATE)));
                            }
                            addonPackageRate = onepkg.PKGRATE;
                            addonPackageDuration = Integer.toString(onepkg.PKGDURATION);
                            addon_packagesdisp.setVisibility(View.VISIBLE);
                        }
                        addonpkgloop++;
                    }

                }
                // PHONENO1 is preferred, and PHONENO2 is used only when PHONENO1 is null. If both
                // are null, helplinePhone keeps its earlier value.
                if (response_obj.PAYMENTHELPLINE.PHONENO1 != null) {
                    PaymentConfig.helplinePhone = response_obj.PAYMENTHELPLINE.PHONENO1;
                } else if (response_obj.PAYMENTHELPLINE.PHONENO2 != null) {
                    PaymentConfig.helplinePhone = response_obj.PAYMENTHELPLINE.PHONENO2;
                }

                // Same currency rule as in initView, now applied to the currency from the
                // response.
                if (!pkg_currency.contains("Rs.")) {
                    upgrade_crdt_card_txt_view_layout.setVisibility(View.GONE);
                    upgrade_net_bnk_txt_view_layout.setVisibility(View.GONE);
                    upgrade_rtgs_neft_txt_view_layout.setVisibility(View.GONE);
                    upgrade_branch_locat_txt_view_layout.setVisibility(View.GONE);
                    nri_debit_credit_layout.setVisibility(View.VISIBLE);
                    nri_discover_amex_layout.setVisibility(View.VISIBLE);
                    if (!(PaymentConfig.promoFlag == 101) && !(PaymentConfig.promoFlag == 54) && paypalflag == 1) {
                        nri_paypal_layout.setVisibility(View.VISIBLE);
                        nri_paypal_layout.setOnClickListener(this);
                    }
                    nri_debit_credit_layout.setOnClickListener(this);
                    nri_discover_amex_layout.setOnClickListener(this);
                    if (pkg_currency.contains("AED")) {
                        AppState.getInstance().doorstep_enable = true;
                        upgrade_door_stp_txt_view_layout.setVisibility(View.GONE);
                        upgrade_door_stp_txt_view_layout_nri.setVisibility(View.VISIBLE);
                        upgrade_bank_transfer_layout.setVisibility(View.VISIBLE);
                    } else {
                        upgrade_door_stp_txt_view_layout.setVisibility(View.GONE);
                        upgrade_door_stp_txt_view_layout_nri.setVisibility(View.GONE);
                        upgrade_bank_transfer_layout.setVisibility(View.GONE);
                    }

                } else {
                    nri_debit_credit_layout.setVisibility(View.GONE);
                    nri_discover_amex_layout.setVisibility(View.GONE);
                    nri_paypal_layout.setVisibility(View.GONE);
                }


                /**  Iterating all package information **/
                upgrade_pkg = response_obj.PKGINFO.get("PKG");

                upgrade_helpline_no.setText(PaymentConfig.helplinePhone + "");
                upgrade_helpline_no.setOnClickListener(this);
                // The upselling card is shown only when UPSELLINGFLAG is "1" and the current
                // promoFlag is 1. For packages 1 and 4 the rate is PKGACTUALRATE when
                // PKGDISCOUNTEDRATE is 0, and PKGRATE otherwise.
                if (null != response_obj.UPSELLINGFLAG && !response_obj.UPSELLINGFLAG.equals("")) {
                    if (response_obj.UPSELLINGFLAG.equals("1") && PaymentConfig.promoFlag == 1) {
                        classic_upselling_lay.setVisibility(View.VISIBLE);
                        for (PackageListResponse.PackageOffer onepkg : upgrade_pkg) {
                            if (onepkg.PKGID == 1) {
                                if (onepkg.PKGDISCOUNTEDRATE == 0) {
                                    classic_rate = onepkg.PKGACTUALRATE;
                                } else {
                                    classic_rate = onepkg.PKGRATE;
                                }
                            }
                            if (onepkg.PKGID == 4) {
                                if (onepkg.PKGDISCOUNTEDRATE == 0) {
                                    classicadv_rate = onepkg.PKGACTUALRATE;
                                } else {
                                    classicadv_rate = onepkg.PKGRATE;
                                }
                            }

                        }
                        // The extra cost of switching, for example 6000 - 4500 = 1500, is appended
                        // as currency + "1500" through upselling_clasic_amt_txt. A zero or
                        // negative difference leaves that sentence out.
                        int classicAdditionalAmt = classicadv_rate - classic_rate;
                        // The phone and SMS counts are joined with " + " and passed, together with
                        // UPSELLING_PHMONTH, into the upselling_clasic_txt format.
                        String phosms = response_obj.UPSELLING_PHONOS + " + " + response_obj.UPSELLING_PH;
                        String upsellingtxtcontent1 = getResources().getString(R.string.upselling_clasic_txt, phosms, response_obj.UPSELLING_PHMONTH);
                        if (classicAdditionalAmt > 0) {
                            String classicadvprice = pkg_currency + classicAdditionalAmt;
                            upsellingtxtcontent1 += getResources().getString(R.string.upselling_clasic_amt_txt, classicadvprice);
                        }

                        Switch_txt_content1.setText(Constants.fromAppHtml(upsellingtxtcontent1));
                    }
                }
            }
            // Only the entry whose PKGID equals promoFlag fills the package card. If none matches,
            // the card keeps its previous text and payment_gateway_price stays unchanged.
            for (PackageListResponse.PackageOffer package_obj : upgrade_pkg) {
                if (package_obj.PKGID == PaymentConfig.promoFlag) {

                    int pkgRate = package_obj.PKGRATE;
                    int pkgValue = package_obj.PKGACTUALRATE;
                    // PKGDURATION is in days and is turned into whole months by integer division,
                    // so 90 gives 3 and 365 gives 12. The actual monthly value is divided as
                    // integers before the floor, so 5000 / 3 gives 1666. The offer monthly rate is
                    // rounded in double, so 4000 / 3.0 = 1333.33 gives "1333".
                    int package_duration = package_obj.PKGDURATION / 30;
                    int pkg_value_per_month = (int) Math.floor(pkgValue / package_duration);
                    String strUnitRate = Integer.toString((int) Math.round((double) pkgRate / (double) package_duration));
                    String pkgValStr = Integer.toString(pkg_value_per_month);
                    String pckName = package_obj.PKGNAME;

                    String pckd = package_duration + " " + getString(R.string.mons) + " - " + pkg_currency;
                    String pckperm = pkg_currency + " " + pkgValStr + " / " + getString(R.string.mon);
                    // The package name and the month label are saved to PreferenceStore for use
                    // outside this screen.
                    PreferenceStore _storepkg = PreferenceStore.getInstance();
                    _storepkg.put("getpkgname", pckName);
                    _storepkg.put("getpkgduration", package_duration + " " + getString(R.string.mons));

                    // Only the exact name "Assisted - Personalised Service" is shown as "Assisted
                    // Service". Every other name is upper-cased with " MEMBERSHIP" removed, so
                    // "Gold Membership" becomes "GOLD". The text is then read back and wrapped in
                    // bold with a leading non-breaking space.
                    if (pckName.equals("Assisted - Personalised Service")) {
                        upgrade_pkg_name.setText(pckName.toUpperCase().replace("ASSISTED - PERSONALISED SERVICE", "Assisted Service"));
                        highlightleft.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.mat_edproftext), android.graphics.PorterDuff.Mode.SRC_ATOP);
                        highlightright.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.mat_edproftext), android.graphics.PorterDuff.Mode.SRC_ATOP);
                    } else {
                        upgrade_pkg_name.setText(pckName.toUpperCase().replace(" MEMBERSHIP", ""));
                    }

                    String package_type = upgrade_pkg_name.getText().toString();
                    upgrade_pkg_name.setText(Constants.fromAppHtml("<b> &nbsp;" + package_type + " </b>"));

                    // The highlight colour is checked in order: a name containing "C ADVANTAGE",
                    // then one containing "PREMIUM", then promoFlag 237 or 238. If none apply, the
                    // colour from the assisted branch or from an earlier call stays.
                    if (pckName.toUpperCase().contains("C ADVANTAGE")) {
                        highlightleft.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.mat_classic_adv_hl), android.graphics.PorterDuff.Mode.SRC_ATOP);
                        highlightright.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.mat_classic_adv_hl), android.graphics.PorterDuff.Mode.SRC_ATOP);
                    } else if (pckName.toUpperCase().contains("PREMIUM")) {
                        highlightleft.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.mat_classic_pre_hl), android.graphics.PorterDuff.Mode.SRC_ATOP);
                        highlightright.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.mat_classic_pre_hl), android.graphics.PorterDuff.Mode.SRC_ATOP);
                    } else if (PaymentConfig.promoFlag == 237 || PaymentConfig.promoFlag == 238) {
                        highlightleft.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.mat_till_u_marry_hl), android.graphics.PorterDuff.Mode.SRC_ATOP);
                        highlightright.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.mat_till_u_marry_hl), android.graphics.PorterDuff.Mode.SRC_ATOP);
                    }
                    // A positive discount shows the struck-out actual price next to the offer
                    // price, both as totals and per month, and charges PKGRATE. Otherwise one
                    // price line with PKGACTUALRATE is shown and that amount is charged. Example:
                    // actual 5000, rate 4000, 90 days gives a struck "5,000", an offer of currency
                    // + "4,000", a struck "1666", currency + "1333 / mon", and a price of 4000.
                    if (package_obj.PKGDISCOUNTEDRATE > 0) {

                        upgrade_pkg_price_val.setText(Constants.fromAppHtml(pckd));
                        upgrade_pkg_actual_price.setText(StringWithComa(pkgValue));
                        upgrade_pkg_offer_price.setText("  " + pkg_currency + StringWithComa(pkgRate));
                        upgrade_pkg_actual_price.setPaintFlags(upgrade_pkg_actual_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        upgrade_pkg_offer_price.setVisibility(View.VISIBLE);
                        upgrade_pkg_actual_price.setVisibility(View.VISIBLE);

                        upgrade_pkg_price_val_permon.setText(Constants.fromAppHtml(pkg_currency));
                        upgrade_pkg_actual_price_val_permon.setText(pkg_value_per_month + "");
                        upgrade_pkg_actual_price_val_permon.setPaintFlags(upgrade_pkg_actual_price_val_permon.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        upgrade_pkg_offer_price_val_permon.setText(pkg_currency + strUnitRate + " / " + getString(R.string.mon));
                        upgrade_pkg_actual_price_val_permon.setVisibility(View.VISIBLE);
                        upgrade_pkg_offer_price_val_permon.setVisibility(View.VISIBLE);
                        payment_gateway_price = pkgRate;
                    } else {
                        upgrade_pkg_price_val.setText(Constants.fromAppHtml(pckd + StringWithComa(pkgValue)));
                        upgrade_pkg_price_val_permon.setText(Constants.fromAppHtml(pckperm));
                        upgrade_pkg_actual_price.setVisibility(View.GONE);
                        upgrade_pkg_offer_price.setVisibility(View.GONE);
                        upgrade_pkg_actual_price_val_permon.setVisibility(View.GONE);
                        upgrade_pkg_offer_price_val_permon.setVisibility(View.GONE);

                        payment_gateway_price = pkgValue;
                    }

                    // The add-on is added after payment_gateway_price has been reset from the
                    // package, so re-running this method after the upselling switch does not count
                    // it twice. It applies either when the box is already ticked, or when
                    // upsellig_flag is 1, in which case the box is ticked here and the flag
                    // cleared. Example: 4000 + 500 shows currency + "4500", with no space, whereas
                    // the checkbox handler inserts one.
                    if (activ_prof_highlight.isChecked()) {
                        payment_gateway_price += addonPackageRate;
                        final_amt.setText(pkg_currency + Integer.toString(payment_gateway_price));
                        addOnPackageFlag = true;
                        PaymentConfig.paymentInitialised = true;
                    } else if (upsellig_flag == 1 && !activ_prof_highlight.isChecked()) {
                        upsellig_flag = 0;
                        activ_prof_highlight.setChecked(true);
                        payment_gateway_price += addonPackageRate;
                        final_amt.setText(pkg_currency + Integer.toString(payment_gateway_price));
                        addOnPackageFlag = true;
                        PaymentConfig.paymentInitialised = true;
                    }

                }
            }

        } catch (Exception e) {
            // Any exception while parsing or updating views shows the error screen and is logged
            // through ExceptionTrack.
            upgrade_error_screen.setVisibility(View.VISIBLE);
            exe_track.TrackLog(e);

        }

    }

    /**
     * @param mode payment type
     *             opens the web payment page for the given payment option
     **/

    private void gowappaymetpage(Integer mode, String gaaction) {
        // Builds the POST data for a WebViewActivity payment page. Mode 4 switches to another page
        // and sends only the member id, app type, country code, mode and tracking fields. Other
        // modes also send the token, the encrypted id and PKGID, plus bmck when the add-on is
        // included and promoFlag is outside 237, 238, 54, 101, 48 and 80: 9 with astro_checkout,
        // otherwise 8.
        String url = "https://www.payments-site.example/payments/apppayment/mobpaysealpayment.php";
        String bmpaystc = "";
        if (mode == 4) {
            url = "https://www.payments-site.example/payments/doorsteppayment.php";
        }
        if (addOnPackageFlag && !(PaymentConfig.promoFlag == 237) && !(PaymentConfig.promoFlag == 238) && !(PaymentConfig.promoFlag == 54) && !(PaymentConfig.promoFlag == 101) && !(PaymentConfig.promoFlag == 48) && !(PaymentConfig.promoFlag == 80)) {
            if (AppState.getInstance().astro_checkout) {
                bmpaystc = "&bmck=9";
            } else {
                bmpaystc = "&bmck=8";
            }

        }

        Intent paymentintent = new Intent(getApplicationContext(), WebViewActivity.class);
        paymentintent.putExtra("HoroType", 0);
        paymentintent.putExtra("setWapheight", 1);
        paymentintent.putExtra("HoroUrlData", url);
        paymentintent.putExtra("WebViewTymlivepe", 1223);
        paymentintent.putExtra("PAYMENTPAGETITLETAMIL", true);
        String pay_post_data = "";
        if (mode == 4) {
            pay_post_data = "ID=" + UiHelper.getMatriId() + "&OUTPUTTYPE=2"
                    + "&APPTYPE=" + Constants.APPTYPE + "&CN=" + PaymentConfig.helplinePhoneOne + "&PAYOPT=" + mode + "&gaact=" + gaaction + "&gasrc=MOBUPMODE&APPVERSION=" + Constants.APPVERSION;
        } else {
            pay_post_data = "ID=" + AppState.getInstance().getMemberMatriID() + "&TOKENID=" + AppState.getInstance().getMemberTokenID() + "&ENCID=" + ApiUrlBuilder.encryptId(AppState.getInstance().getMemberMatriID()) +
                    "&OUTPUTTYPE=2"
                    + "&APPTYPE=" + Constants.APPTYPE + "&CN=" + PaymentConfig.helplinePhoneOne + "&PKGID=" + PaymentConfig.promoFlag + "&PAYOPT=" + mode + "&gaact=" + gaaction + "&gasrc=MOBUPMODE&APPVERSION=" + Constants.APPVERSION + bmpaystc;
        }
        paymentintent.putExtra("PAY_POST_DATA", pay_post_data);
        startActivity(paymentintent);
    }

    private void paymentSuccessPage() {
        // Sets a per-member paidwelcomebanner flag, keyed by the member id, before opening
        // PaymentSuccess.
        new PreferenceStore().put(AppState.getInstance().getMemberMatriID() + "paidwelcomebanner", true);
        startActivity(new Intent(getApplicationContext(), PaymentSuccess.class));
    }

    /**
     * onbackpress of screen
     **/
    @Override
    public void onBackPressed() {
        // After the default back handling, sends the tracking call with values {"2", "2"}. The
        // toolbar home button sends {"2", "1"} and the card options send {"3", ""}.
        super.onBackPressed();

        String[] valuesArray = {"2", "2"};
        String encryptCode = UiHelper.getMatriId() + "~" + Constants.APPVERSIONCODE;
        Call requestUrlCall = UiHelper.paymentTrackCall(new ApiUrlBuilder(), 1219, valuesArray, RetroApiCall, encryptCode);
        ApiClient.getInstance().enqueue(requestUrlCall, mListener, 1219);
    }

    /**
     * listeners for click
     *
     * @param v Views of Screen
     **/
    @Override
    public void onClick(View v) {
        // apptyp is used only in the PayPal POST data, as its map field.
        int apptyp = Constants.APPTYPE;
        int android_os = Build.VERSION.SDK_INT;

        if (AppState.getInstance().UserName == null || AppState.getInstance().Password == null) {
            AppState.getInstance().UserName = "appsadmin";
            AppState.getInstance().Password = "PASSWORD_PLACEHOLDER";
        }
        // When DeviceDetail is empty, it is filled with the URL-encoded device id from Config.
        if (AppState.getInstance().DeviceDetail == null || AppState.getInstance().DeviceDetail.equals("")) {
            AppState.getInstance().DeviceDetail = Config.getInstance().bmUrlEncode(Config.getInstance().getDeviceId(BmAppstate.getInstance().getContext()).toString());
        }
        Dialog knowmoredialog;

        // The action and label are set on every click and reused by the toll number and add-on
        // events below.
        GAVariables.EVENT_ACTION = "Payment Options Screen";
        GAVariables.EVENT_LABEL = "Click";

        switch (v.getId()) {
            // Each card-style option needs network, closes the live chat, enqueues tracking call
            // 1219, then opens PaymentCardMain with its CRD_TYPE, the current
            // payment_gateway_price and addOnPackageFlag. Without network the click does nothing.
            case R.id.nri_debit_credit_layout:
                if (Config.getInstance().isNetworkAvailable()) {
                    closeGamooga();
                    Bundle getBundle = new Bundle();
                    getBundle.putString("urlConstant", "subscriptions");
                    getBundle.putString("Page_type", "3");

                    String[] valuesArray = {"3", ""};
                    String encryptCode = UiHelper.getMatriId() + "~" + Constants.APPVERSIONCODE;
                    Call requestUrlCall = UiHelper.paymentTrackCall(new ApiUrlBuilder(), 1219, valuesArray, RetroApiCall, encryptCode);
                    ApiClient.getInstance().enqueue(requestUrlCall, mListener, 1219);
                    Intent getCardUpgrade = new Intent(UpgradePayment.this, PaymentCardMain.class);
                    getCardUpgrade.putExtra("CRD_TYPE", 5);
                    getCardUpgrade.putExtra("upgrade_payment_price", payment_gateway_price);
                    getCardUpgrade.putExtra("addon_package", addOnPackageFlag);

                    startActivity(getCardUpgrade);
                    AnalyticsManager.sendEvent("Payment Options Screen-NRI", PaymentConfig.memberMobile, "Payment-Option-CreditCard/DebitCard");
                }
                break;

            case R.id.nri_discover_amex_layout:
                if (Config.getInstance().isNetworkAvailable()) {
                    closeGamooga();
                    Bundle getBundle = new Bundle();
                    getBundle.putString("urlConstant", "subscriptions");
                    getBundle.putString("Page_type", "3");

                    String[] valuesArray = {"3", ""};
                    String encryptCode = UiHelper.getMatriId() + "~" + Constants.APPVERSIONCODE;
                    Call requestUrlCall = UiHelper.paymentTrackCall(new ApiUrlBuilder(), 1219, valuesArray, RetroApiCall, encryptCode);
                    ApiClient.getInstance().enqueue(requestUrlCall, mListener, 1219);

                    Intent getPaymentUpgrade = new Intent(UpgradePayment.this, PaymentCardMain.class);
                    getPaymentUpgrade.putExtra("CRD_TYPE", 6);
                    getPaymentUpgrade.putExtra("upgrade_payment_price", payment_gateway_price);
                    getPaymentUpgrade.putExtra("addon_package", addOnPackageFlag);

                    startActivity(getPaymentUpgrade);
                    AnalyticsManager.sendEvent("Payment Options Screen-NRI", PaymentConfig.memberMobile, "Payment-Option-Discover/Amex");
                }
                break;

            // Here the tracking call is enqueued before the network check. The add-on bmck is 9
            // with astro_checkout and 4 otherwise, and it applies only when promoFlag is outside
            // 237, 238, 54, 101, 48 and 80.
            case R.id.nri_paypal_layout: {
                Bundle getBundle = new Bundle();
                getBundle.putString("urlConstant", "subscriptions");
                getBundle.putString("Page_type", "3");

                String[] valuesArray = {"3", ""};
                String encryptCode = UiHelper.getMatriId() + "~" + Constants.APPVERSIONCODE;
                Call requestUrlCall = UiHelper.paymentTrackCall(new ApiUrlBuilder(), 1219, valuesArray, RetroApiCall, encryptCode);
                ApiClient.getInstance().enqueue(requestUrlCall, mListener, 1219);

                if (Config.getInstance().isNetworkAvailable()) {
                    closeGamooga();
                    String bmckstring = "";
                    if (addOnPackageFlag && !(PaymentConfig.promoFlag == 237) && !(PaymentConfig.promoFlag == 238) && !(PaymentConfig.promoFlag == 54) && !(PaymentConfig.promoFlag == 101) && !(PaymentConfig.promoFlag == 48) && !(PaymentConfig.promoFlag == 80)) {
                        if (AppState.getInstance().astro_checkout) {
                            bmckstring = "&bmck=9";
                        } else {
                            bmckstring = "&bmck=4";
                        }
                    }
                    Intent paypalIntent = new Intent(getApplicationContext(), WebViewActivity.class);
                    // JusPayActivity replaces WebViewActivity when either
                    // ChooseUpgradePackages.int_juspay_credit or PaymentConfig.juspayCreditStatus
                    // is 1. Both intents receive the same HoroUrlData and POST data.
                    if (ChooseUpgradePackages.int_juspay_credit == 1 || PaymentConfig.juspayCreditStatus == 1) {
                        paypalIntent = new Intent(getApplicationContext(), JusPayActivity.class);
                        paypalIntent.putExtra("PaymentUrlData", "https://www.payments-site.example/payments/apppayment/mob_payment_redirect.php");
                    }
                    paypalIntent.putExtra("HoroType", 0);
                    paypalIntent.putExtra("HoroUrlData", "https://www.payments-site.example/payments/apppayment/mob_payment_redirect.php");

                    paypalIntent.putExtra("WebViewTymlivepe", 1223);
                    paypalIntent.putExtra("PAY_POST_DATA", "tabtype=7&matriId=" + AppState.getInstance().getMemberMatriID() + "&category=" + PaymentConfig.promoFlag + "&CN=" + PaymentConfig.helplinePhoneOne + "&map=" + apptyp + bmckstring);
                    startActivity(paypalIntent);
                    AnalyticsManager.sendEvent("Payment Options Screen-NRI", PaymentConfig.memberMobile, "Payment-Option-Paypal");
                }
                break;
            }

            case R.id.razor_pay_cont:
                // UPI needs network and at least one installed app that BaseRazorpay reports as
                // UPI-capable; otherwise the error_upi toast is shown. The break inside the if
                // skips that toast on success. The order is requested under id 1383 with
                // promoFlag, a bmck without a leading "&", and "Razorpay", and the progress stays
                // up, non-cancelable, until onReceiveResult cancels it.
                if (Config.getInstance().isNetworkAvailable() && BaseRazorpay.getAppsWhichSupportUpi(this).size() > 0) {
                    progress.setMessage(getString(R.string.app_loading));
                    if (!this.isFinishing()) {
                        progress.show();
                    }
                    progress.setCancelable(false);
                    String bmck = "";
                    if (addOnPackageFlag && !(PaymentConfig.promoFlag == 237) && !(PaymentConfig.promoFlag == 238) && !(PaymentConfig.promoFlag == 54) && !(PaymentConfig.promoFlag == 101) && !(PaymentConfig.promoFlag == 48) && !(PaymentConfig.promoFlag == 80)) {
                        if (AppState.getInstance().astro_checkout) {
                            bmck = "bmck=9";
                        } else {
                            bmck = "bmck=8";
                        }
                    }
                    String encryptedMatriid = UiHelper.getMatriId() + "~" + Constants.APPVERSIONCODE;
                    ApiUrlBuilder urlBuilder = new ApiUrlBuilder();
                    String url = urlBuilder.buildUrl(1383, new String[]{String.valueOf(PaymentConfig.promoFlag), bmck, "Razorpay"});
                    Call<PaytmPaymentParams> retrofitcall = RetroApiCall.generatePayTMChecksum(encryptedMatriid, Constants.constructApiUrlMap(url));
                    ApiClient.getInstance().enqueue(retrofitcall, this, 1383);
                    break;
                }
                Toast.makeText(this, getResources().getString(R.string.error_upi), Toast.LENGTH_SHORT).show();
                break;

            case R.id.upgrade_branch_locat_txt_view_layout:
                // The analytics event fires only when GA_track equals "FromInApp_Payment".
                // getExtraString is checked first so that equals is never called on a null.
                if (UiHelper.getExtraString(UpgradePayment.this, "GA_track") != null
                        && getIntent().getExtras().getString("GA_track").equals("FromInApp_Payment")) {
                    AnalyticsManager.sendEvent("UpgradeMembership", "InApp-Payment", "upgradmemship-paybybank-click");

                }
                UiHelper.startActivityOf(UpgradePayment.this, BranchLocator.class);
                break;

            case R.id.upgrade_crdt_card_txt_view_layout:
                if (Config.getInstance().isNetworkAvailable()) {
                    closeGamooga();
                    Bundle getBundlecrd = new Bundle();
                    getBundlecrd.putString("urlConstant", "subscriptions");
                    getBundlecrd.putString("Page_type", "3");
                    String[] valuesArray = {"3", ""};
                    String encryptCode = UiHelper.getMatriId() + "~" + Constants.APPVERSIONCODE;
                    Call requestUrlCall = UiHelper.paymentTrackCall(new ApiUrlBuilder(), 1219, valuesArray, RetroApiCall, encryptCode);
                    ApiClient.getInstance().enqueue(requestUrlCall, mListener, 1219);
                    Intent getCardUpgrade = new Intent(UpgradePayment.this, PaymentCardMain.class);
                    getCardUpgrade.putExtra("CRD_TYPE", 1);
                    getCardUpgrade.putExtra("upgrade_payment_price", payment_gateway_price);
                    getCardUpgrade.putExtra("addon_package", addOnPackageFlag);
                    if (getIntent().getExtras().getString("GA_track") != null) {
                        getCardUpgrade.putExtra("GA_track", getIntent().getExtras().getString("GA_track"));
                    }
                    startActivity(getCardUpgrade);
                }
                break;

            // Switching sets the global promoFlag to 4 and parses the same package list again.
            // That pass now picks package 4 and, through upsellig_flag, ticks the add-on and adds
            // its rate. The new id is then stored as packageid.
            case R.id.upselling_switch_to_btn:
                classic_upselling_lay.setVisibility(View.GONE);
                upsellig_flag = 1;
                PaymentConfig.promoFlag = 4;
                Bundle bundle = getIntent().getBundleExtra("upgrade_payment_plan");
                generatePaymentMode(bundle);
                new PreferenceStore().put("packageid", PaymentConfig.promoFlag);
                AnalyticsManager.sendEvent("Upsell-Promo-Pacakge", "ClassicToClassicAdv", "Click");
                break;

            case R.id.membership_toll_number:
                // ACTION_DIAL opens the dialer with the helpline number filled in and does not
                // place the call. Any failure is logged.
                try {
                    closeGamooga();
                    AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, GAVariables.EVENT_LABEL);
                    Intent i = new Intent(Intent.ACTION_DIAL);
                    i.setData(Uri.parse("tel:" + PaymentConfig.helplinePhone));
                    startActivity(i);
                    break;
                } catch (Exception e) {
                    exe_track.TrackLog(e);
                    break;
                }

            case R.id.know_more:
                // knowmoredialog is captured by the close listener, so it is assigned only once,
                // here. astro_checkout selects the AstroMatch layout and text; otherwise
                // payknowmore is formatted with addonPackageDuration.
                knowmoredialog = new Dialog(this, R.style.Theme_D1NoTitleDim);
                if (AppState.getInstance().astro_checkout) {
                    knowmoredialog.setContentView(R.layout.know_more_am);

                    TextView content_val = knowmoredialog.findViewById(R.id.know_more_content);
                    UiHelper.setTextFromActivityResource(this, R.string.payknowmore_am, content_val);
                } else {
                    knowmoredialog.setContentView(R.layout.know_more);

                    TextView content_val = knowmoredialog
                            .findViewById(R.id.know_more_content);
                    String know_more_content_val = getResources().getString(R.string.payknowmore,
                            addonPackageDuration);
                    content_val.setText(know_more_content_val);
                }
                knowmoredialog.show();
                TextView txt_close = (TextView) knowmoredialog
                        .findViewById(R.id.know_more_close);
                // if button is clicked, close the custom dialog
                txt_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        knowmoredialog.dismiss();
                    }
                });
                break;

            case R.id.activ_prof_highlight:
                // The click listener runs after the CheckBox has toggled, so isChecked already
                // gives the new state. Unticking subtracts addonPackageRate, for example 4500 to
                // 4000 shown as currency + " 4000", and ticking adds it back. ADDONCHECKFLAG in
                // the RememberPassword store and PaymentConfig.paymentInitialised follow the same
                // state.
                if (!activ_prof_highlight.isChecked()) {
                    PreferenceStore pref = new PreferenceStore("RememberPassword");
                    pref.put("ADDONCHECKFLAG", false);

                    AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, GAVariables.EVENT_LABEL);
                    payment_gateway_price -= addonPackageRate;
                    final_amt.setText(pkg_currency + " " + Integer.toString(payment_gateway_price));
                    addOnPackageFlag = false;
                    PaymentConfig.paymentInitialised = false;
                } else {

                    PreferenceStore pref = new PreferenceStore("RememberPassword");
                    pref.put("ADDONCHECKFLAG", true);

                    AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, GAVariables.EVENT_LABEL);
                    payment_gateway_price += addonPackageRate;
                    final_amt.setText(pkg_currency + " " + Integer.toString(payment_gateway_price));
                    addOnPackageFlag = true;
                    PaymentConfig.paymentInitialised = true;
                }
                break;

            case R.id.edit_upgrade_package:
                // Finishing returns to the previous screen to pick another package. The button is
                // hidden for fixed packages and on a failure retry.
                closeGamooga();
                UpgradePayment.this.finish();

                break;

            case R.id.upgrade_rtgs_neft_txt_view_layout:
                if (UiHelper.getExtraString(UpgradePayment.this, "GA_track") != null
                        && getIntent().getExtras().getString("GA_track").equals("FromInApp_Payment")) {
                    AnalyticsManager.sendEvent("UpgradeMembership", "InApp-Payment", "upgradmemship-neft-rtgs-click");

                }
                UiHelper.startActivityOf(UpgradePayment.this, Rtgs_Neft_list.class);
                break;

            case R.id.upgrade_net_bnk_txt_view_layout: //pay by netbnk
                if (Config.getInstance().isNetworkAvailable()) {
                    closeGamooga();
                    Bundle getBundlenet = new Bundle();
                    getBundlenet.putString("urlConstant", "subscriptions");
                    getBundlenet.putString("Page_type", "3");

                    String[] valuesArray = {"3", ""};
                    String encryptCode = UiHelper.getMatriId() + "~" + Constants.APPVERSIONCODE;
                    Call requestUrlCall = UiHelper.paymentTrackCall(new ApiUrlBuilder(), 1219, valuesArray, RetroApiCall, encryptCode);
                    ApiClient.getInstance().enqueue(requestUrlCall, mListener, 1219);

                    Intent getCardUpgrade = new Intent(UpgradePayment.this, PaymentCardMain.class);
                    getCardUpgrade.putExtra("CRD_TYPE", 3);
                    getCardUpgrade.putExtra("upgrade_payment_price", payment_gateway_price);
                    getCardUpgrade.putExtra("addon_package", addOnPackageFlag);
                    if (getIntent().getExtras().getString("GA_track") != null) {
                        getCardUpgrade.putExtra("GA_track", getIntent().getExtras().getString("GA_track"));
                    }
                    startActivity(getCardUpgrade);
                }
                break;

            case R.id.upgrade_door_stp_txt_view_layout:
                // Both door step rows open PaymentCardMain with CRD_TYPE 4 but without the price
                // or the add-on flag, and they forward GA_track when it is present.
                if (Config.getInstance().isNetworkAvailable()) {
                    closeGamooga();
                    Intent getCardUpgrade = new Intent(UpgradePayment.this, PaymentCardMain.class);
                    if (UiHelper.getExtraString(UpgradePayment.this, "GA_track") != null) {
                        getCardUpgrade.putExtra("GA_track", getIntent().getExtras().getString("GA_track"));
                    }
                    getCardUpgrade.putExtra("CRD_TYPE", 4);
                    startActivity(getCardUpgrade);
                }
                break;

            case R.id.upgrade_door_stp_txt_view_layout_nri:

                if (Config.getInstance().isNetworkAvailable()) {
                    closeGamooga();
                    Intent getCardUpgrade = new Intent(UpgradePayment.this, PaymentCardMain.class);
                    getCardUpgrade.putExtra("CRD_TYPE", 4);
                    if (UiHelper.getExtraString(UpgradePayment.this, "GA_track") != null) {
                        getCardUpgrade.putExtra("GA_track", getIntent().getExtras().getString("GA_track"));
                    }
                    startActivity(getCardUpgrade);

                }
                break;

            case R.id.upgrade_bank_transfer_layout:
                // Bank transfer needs network and opens Bank_transfer directly, without a tracking
                // call.
                if (Config.getInstance().isNetworkAvailable()) {
                    closeGamooga();
                    UiHelper.startActivityOf(UpgradePayment.this, Bank_transfer.class);
                }
                break;

            case R.id.tv_chatnow:
                // Opens the chat with "1" and the PaymentMode source, then clears gamoogaSendMsg.
                Constants.openGamoogaChat(getApplicationContext(), "1", null, "PaymentMode");

                AppState.getInstance().gamoogaSendMsg = false;
                break;

            default:
                break;

        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.membership_packages);
        new Handler();
        // Reset before initView because generatePaymentMode sets it for any add-on other than 277.
        // A stale true would otherwise change the bmck values and the know-more dialog.
        AppState.getInstance().astro_checkout = false;
        // Must exist before any click, because the UPI handler calls it without a null check.
        progress = new ProgressDialog(this);
        AnalyticsManager.initializeAnalyticsTracker(getApplicationContext());
        GAVariables.EVENT_PRE_ACTION = "Payment Options Screen";
        AnalyticsManager.setCustomDimension(3, AppState.getInstance().dimensionValue);
        AnalyticsManager.setCustomDimension(4, getString(R.string.app_name));
        setToolbarTitle(getString(R.string.payment_mode));
        // Read before initView, which shows PayPal only when this value equals 1.
        paypalflag = AppState.getInstance().paypalflag;
        // Looks up the platform's "up" view id and, if the view exists in this window, replaces
        // its icon with the app's left drawable.
        int id = Resources.getSystem().getIdentifier("up", "id", "android");
        if (id > 0) {
            ImageView up = (ImageView) findViewById(id);
            if (up != null) {
                up.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.left));
            }
        }
        Constants.openGamooga(getApplicationContext(), "0", null);

        initView();

        // After initView, ADDONCHECKFLAG is written to match the checkbox's state at startup,
        // which generatePaymentMode may have just ticked.
        if (activ_prof_highlight.isChecked()) {
            PreferenceStore pref = new PreferenceStore("RememberPassword");
            pref.put("ADDONCHECKFLAG", true);
        } else {

            PreferenceStore pref = new PreferenceStore("RememberPassword");
            pref.put("ADDONCHECKFLAG", false);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        finish();
    }

    /**
     * sending track for screen
     **/
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button sends tracking values {"2", "1"}, closes the live chat, and
        // finishes this screen through a Handler after 50 ms instead of finishing it at once.
        switch (item.getItemId()) {
            case android.R.id.home:

                String[] valuesArray = {"2", "1"};
                String encryptCode = UiHelper.getMatriId() + "~" + Constants.APPVERSIONCODE;
                Call requestUrlCall = UiHelper.paymentTrackCall(new ApiUrlBuilder(), 1219, valuesArray, RetroApiCall, encryptCode);
                ApiClient.getInstance().enqueue(requestUrlCall, mListener, 1219);

                if (LiveChatActivity.a != null) {
                    try {
                        LiveChatActivity.a.finish();
                    } catch (Exception exe) {
                        exe_track.TrackLog(exe);
                    }
                }

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        UpgradePayment.this.finish();
                    }
                }, 50);
                return true;

            default:

                break;
        }

        return super.onOptionsItemSelected(item);
    }

    private void closeGamooga() {
        // Finishes the live chat screen held in LiveChatActivity.a when one is set, and logs any
        // exception. It is called from the payment options, onPause and other exits.
        if (LiveChatActivity.a != null) {
            try {
                LiveChatActivity.a.finish();
            } catch (Exception exe) {
                exe_track.TrackLog(exe);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The live chat is closed whenever this screen leaves the foreground.
        closeGamooga();
    }

    @Override
    public void onResume() {
        super.onResume();

        AnalyticsManager.sendScreenViewFA(this, "Payment Options Screen");

        // Country code "US" also records the NRI screen view, in addition to the general one.
        String country = PaymentConfig.helplinePhoneOne;
        if (country != null && country.equals("US")) {
            AnalyticsManager.sendScreenViewFA(this, "Payment Options Screen-NRI");
        }

        // When AppState doorstep_confirmed is set, this screen closes the chat and finishes itself
        // 50 ms after resuming.
        if (AppState.getInstance().doorstep_confirmed) {

            if (LiveChatActivity.a != null) {
                try {
                    LiveChatActivity.a.finish();
                } catch (Exception exe) {
                    exe_track.TrackLog(exe);
                }
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    UpgradePayment.this.finish();
                }
            }, 50);
        }
        // Either failure flag reopens the chat with "3" and the PaymentFailure source. All three
        // flags are then cleared so that it happens once per failure.
        if (AppState.getInstance().gamooga_check || AppState.getInstance().Failure_gamooga) {
            Constants.openGamoogaChat(getApplicationContext(), "3", null, "PaymentFailure");
            AppState.getInstance().gamoogaSendMsg = false;
            AppState.getInstance().gamooga_check = false;
            AppState.getInstance().Failure_gamooga = false;
        }

    }

    /**
     * stopping of activity
     **/

    @Override
    public void onStop() {
        super.onStop();
        // The progress dialog is dismissed so it does not stay attached after the screen is no
        // longer visible.
        if (progress != null) {
            progress.dismiss();
        }
    }

    @Override
    public void onReceiveError(int REQID, String ERROR) {
        // Runs for every request id, tracking calls included, and only closes the progress dialog.
        if (progress != null) {
            progress.dismiss();
        }
    }

    /**
     * Handles the API responses
     **/

    @Override
    public void onReceiveResult(int REQID, Response response, String ERROR) {
        // 1383 carries the UPI order data and 1384 a shortlist-style response. The 1219 tracking
        // results fall to the default case and are ignored.
        switch (REQID) {
            case 1383:
                try {
                    // The progress is cancelled before parsing, so it closes on success, on server
                    // error and on an exception alike.
                    progress.cancel();
                    PaytmPaymentParams paytmPaymentParams = ApiClient.getInstance().parseResponse(response, PaytmPaymentParams.class);
                    // A payment starts only when the response parses and reports RESPONSECODE 1
                    // with ERRCODE 0. Anything else shows the server's ERRMESSAGE, or
                    // razor_pay_error when nothing parsed.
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
                break;

            // A successful response shows MESSAGE, sets the member's paidwelcomebanner flag and
            // opens PaymentSuccess. Otherwise ERRMESSAGE is shown, and an exception cancels the
            // progress.
            case 1384:
                try {
                    ShortlistResponse shortlistResponse = ApiClient.getInstance().parseResponse(response, ShortlistResponse.class);
                    if (shortlistResponse.RESPONSECODE == 1 && shortlistResponse.ERRCODE == 0) {
                        Toast.makeText(getApplicationContext(), shortlistResponse.MESSAGE, Toast.LENGTH_SHORT).show();
                        new PreferenceStore().put(AppState.getInstance().getMemberMatriID() + "paidwelcomebanner", true);
                        new PreferenceStore().put(AppState.getInstance().getMemberMatriID() + "paidwelcomebanner", true);

                        Intent paidmemintent = new Intent(getApplicationContext(), PaymentSuccess.class);
                        startActivity(paidmemintent);
                    } else {
                        Toast.makeText(getApplicationContext(), shortlistResponse.ERRMESSAGE, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    progress.cancel();
                    e.printStackTrace();
                }
                break;

            default:
                break;
        }
    }

    /*
     *   startPayment function for razorpay intent
     */

    private void startPayment(PaytmPaymentParams paymentParams) {
        // Hands CURRENCY, TXN_AMOUNT and ORDER_ID from the order response, together with
        // from_razorpay true, to WebViewActivity, which carries on with the payment.
        Intent i = new Intent(getApplicationContext(), WebViewActivity.class);
        i.putExtra("currency", paymentParams.CURRENCY);
        i.putExtra("from_razorpay", true);
        i.putExtra("amount", paymentParams.TXN_AMOUNT);
        i.putExtra("order_id", paymentParams.ORDER_ID);
        startActivity(i);
    }

}
