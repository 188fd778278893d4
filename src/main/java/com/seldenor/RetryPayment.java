/*
 * Shows a popup that offers to complete an incomplete or failed payment. onCreate wires the
 * buttons, records which package to pay for and, when a network is available, requests the payment
 * package list with request code 1111. ApiClient hands the answer to onReceiveResult, which fills
 * the texts, reveals the dialog, keeps the response as JSON in jsonInString and copies gateway,
 * card and helpline values into static fields of PaymentConfig, ChooseUpgradePackages and
 * AppState. A later retry or doorstep tap passes that JSON to PaymentOptions through
 * subscribeMemberShip. AppState.Failure_flag == 1 selects the failure path at each step.
 */
package com.seldenor;

import RetrofitBase.BmApiInterface;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.api.ApiClient;
import app.api.ResponseListener;
import app.model.PackageListResponse;
import app.params.ApiUrlBuilder;
import app.prefs.PreferenceStore;
import app.state.PaymentConfig;
import app.util.UiHelper;

import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.home.BaseActivity;
import com.seldenor.upgrade.ChooseUpgradePackages;
import com.seldenor.upgrade.PaymentOptions;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Response;

//payment gateway for failed transaction again
public class RetryPayment extends BaseActivity implements View.OnClickListener, ResponseListener {

    public ImageView close_activity;
    public ImageView img_retry;
    public TextView fail_textview1;
    public TextView doorstep;
    public TextView fail_textview;
    public ExceptionTrack exe_track = ExceptionTrack.getInstance();
    public LinearLayout payment_success_progressbar;
    public LinearLayout linear_dialog;
    /**
     * This activity receives the results of each call it enqueues, the 1111 package list and the
     * 1219 payment-track call alike.
     */
    public ResponseListener mListener = this;
    /**
     * Retrofit service built by UiHelper and used for both the package-list and the payment-track
     * requests.
     */
    public BmApiInterface RetroApiCall = UiHelper.createService(BmApiInterface.class);
    public TextView skip_text, pay_retry,debit_credit;
    /**
     * Gson form of the last parsed package list; it holds null until a 1111 response is parsed, so
     * a tap before then sends a null APIResults to PaymentOptions.
     */
    public String jsonInString;
    /**
     * Static, so the helpline number outlives this activity; it is set only from a successful
     * package response.
     */
    public static String tollfree_number="";
    /**
     * Becomes true on the first tap of any registered view and is never reset for this instance.
     */
    private boolean clickHandled = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {//Activity onCreate
        // requestWindowFeature has to run before any content is set, so the title bar is removed
        // before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retry_payment);
        close_activity = (ImageView) findViewById(R.id.close_activity);
        img_retry = (ImageView) findViewById(R.id.img_retry);
        fail_textview1 = (TextView) findViewById(R.id.fail_textview1);
        doorstep = (TextView) findViewById(R.id.doorstep);
        fail_textview = (TextView) findViewById(R.id.fail_textview);
        skip_text = (TextView) findViewById(R.id.skip_text);
        pay_retry = (TextView) findViewById(R.id.pay_retry);
        debit_credit = (TextView) findViewById(R.id.debit_credit);
        // A null or empty country value falls back to "IN"; onReceiveResult compares the same CN
        // to "IN" to decide whether to show the doorstep option.
        if (AppState.getInstance().CN!=null&&!AppState.getInstance().CN.equals("")){
            PaymentConfig.helplinePhoneOne =AppState.getInstance().CN;
        }else {
            PaymentConfig.helplinePhoneOne ="IN";
        }
        // debit_credit and img_retry get no listener, so onClick only ever sees these four ids.
        doorstep.setOnClickListener(this);
        close_activity.setOnClickListener(this);
        skip_text.setOnClickListener(this);
        pay_retry.setOnClickListener(this);
        payment_success_progressbar = (LinearLayout) findViewById(R.id.payment_success_progressbar);
        linear_dialog = (LinearLayout) findViewById(R.id.linear_dialog);
        /*When coming from a failure, the failed package becomes the one to pay for.*/
        if(AppState.getInstance().Failure_flag == 1) {
            // On the failure path the AppState package becomes the one to pay for, and the object
            // returned by putPreference also gets FAILURE_SECOND_BANNER set to 1.
            UiHelper.putPreference(new PreferenceStore(), "UpgradePackageIDForPay", Integer.valueOf(AppState.getInstance().Package_id), new int[0])
                    .put("FAILURE_SECOND_BANNER", Integer.valueOf(1));
        }
        // Without a network no request is sent, so onReceiveResult, which reveals the dialog, does
        // not run.
        if (Config.getInstance().isNetworkAvailable()) {
            payment_success_progressbar.setVisibility(View.VISIBLE);
                Bundle b = new Bundle();
                b.putString("urlConstant", "payments");
                Call<PackageListResponse> packageCall;
                // Both branches build the version argument the same way, appendMatriIdThenString
                // with "~" followed by the app version code; they differ only in the
                // OTHERPAYSOURCE value, 68 on the failure path and 70 otherwise.
                if (AppState.getInstance().Failure_flag == 1) {
                    StringBuilder version = new StringBuilder();
                    UiHelper.appendMatriIdThenString(version, "~");
                    packageCall = RetroApiCall.getpaymentpackagesdet(version.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1111,
                            new String[]{"OTHERPAYSOURCE", "68"})));
                }else {
                    StringBuilder version = new StringBuilder();
                    UiHelper.appendMatriIdThenString(version, "~");
                    packageCall = RetroApiCall.getpaymentpackagesdet(version.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1111,
                            new String[]{"OTHERPAYSOURCE", "70"})));
                }
                // Request code 1111 is the one onReceiveResult matches before it parses the
                // package list.
                ApiClient.getInstance().enqueue(packageCall, mListener, 1111);
        }
        AnalyticsManager.sendEvent("Payment-Promo_Popup_BM", "Trans-Incomplete-Popup","Opened");
    }

    /**
     * Stores pkg as the package to pay for and as PaymentConfig.promoFlag, enqueues a
     * payment-track call with request code 1219, then opens PaymentOptions with the cached
     * package-list JSON inside the upgrade_payment_plan bundle. The 1219 result also reaches
     * onReceiveResult, which only updates views for it because parsing is limited to code 1111.
     */
    private void subscribeMemberShip(int pkg) { //function used to retry payment from failure
        PreferenceStore pref = new PreferenceStore();
        pref.put("UpgradePackageIDForPay", Integer.valueOf(pkg));
        Bundle extras = new Bundle();
        extras.putString("urlConstant", "subscriptions");
        //param for subscription id

        PaymentConfig.promoFlag = pkg;

        StringBuilder builder = new StringBuilder();
        UiHelper.appendMatriIdThenString(builder, "~");
        String version = builder.append(Constants.APPVERSIONCODE).toString();
        Call call = UiHelper.paymentTrackCall(new ApiUrlBuilder(), 1219, new String[]{"2", ""},
                RetroApiCall, version);
        ApiClient.getInstance().enqueue(call, mListener, 1219);

        Intent i = new Intent(getApplicationContext(), PaymentOptions.class);//PAYMENTOPTIONS PAGE
        // Only the doorstep tap sets faliure_click_type to 5 before calling here; nothing in this
        // class resets it, so the value stays in AppState after this call.
        if (AppState.getInstance().faliure_click_type == 5) {
            i.putExtra("FROM_FAILURE_DOORSTEP", true);//FROM FAILURE PAYMENT BY CALLING VIA DOORSTEP
        }
        i.putExtra("FAILURERETRY", true);
        Bundle b = new Bundle();
        // jsonInString is still null here if the package response has not been parsed yet.
        b.putString("APIResults", jsonInString);
        i.putExtra("upgrade_payment_plan", b);
        startActivity(i);
    }

    @Override
    public void onClick(View v) {
        clickHandled = true;
        switch (v.getId()) {
            // Close and skip share one path: log Skip and finish without starting a payment.
            case R.id.close_activity:
            case R.id.skip_text:
                AnalyticsManager.sendEvent("Payment-Promo_Popup_BM", "Trans-Incomplete-Popup","Skip");
                finish();
                break;
            case R.id.pay_retry://from failure
                // A stored packageid above 0 wins; the AppState package is used only on the
                // failure path when none is stored. Example: Failure_flag 1, packageid 0,
                // Package_id 48 pays for 48; packageid 12 pays for 12 whatever the flag; flag 0
                // with packageid 0 opens nothing and the popup just closes.
                int pkg = (Integer) new PreferenceStore().get("packageid", 0);
                if (AppState.getInstance().Failure_flag == 1 && pkg == 0) {
                    subscribeMemberShip(AppState.getInstance().Package_id);
                } else if (pkg > 0) {
                    subscribeMemberShip(pkg);
                }
                AnalyticsManager.sendEvent("Payment-Promo_Popup_BM", "Trans-Incomplete-Popup","Complete Transaction Now");
                // finish runs whether or not PaymentOptions was started.
                finish();
                break;
            case R.id.doorstep://from failure
                // Set before subscribeMemberShip reads it, so the doorstep extra is added to the
                // PaymentOptions intent.
                AppState.getInstance().faliure_click_type = 5;//type of click for doorstep in retry payment
                int pkg_id = (Integer) new PreferenceStore().get("packageid", 0);
                if (AppState.getInstance().Failure_flag == 1 && pkg_id == 0) {
                    subscribeMemberShip(AppState.getInstance().Package_id);
                } else if (pkg_id > 0) {
                    subscribeMemberShip(pkg_id);
                }
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Logs Skip only when the popup closes without one of its buttons, for example on back press.
        if (!clickHandled)
            AnalyticsManager.sendEvent("Payment-Promo_Popup_BM", "Trans-Incomplete-Popup","Skip");
        super.onDestroy();
    }

    /**
     * Runs for every request code; the view set-up runs each time, while only code 1111 with a
     * non-null result is parsed.
     */
    @Override
    public void onReceiveResult(int requestCode, Response result, String request) {
        try {
            fail_textview.setText(Constants.fromAppHtml(getString(R.string.pay_incompelete)));
            // The failure path names the package from AppState; otherwise the name and duration
            // come from preferences with "0" as default, and only this branch can reveal the
            // doorstep option, when CN is "IN".
            if (AppState.getInstance().Failure_flag == 1) {
                fail_textview1.setText(Constants.fromAppHtml(getString(R.string.pay_incompelete1, AppState.getInstance().Package_name.toUpperCase(), AppState.getInstance().Package_duration.toUpperCase())));
            } else {
                String namePkg = (String) new PreferenceStore().get("getpkgname", "0");
                String pkgduration = (String) new PreferenceStore().get("getpkgduration", "0");
                fail_textview1.setText(Constants.fromAppHtml(getString(R.string.pay_incompelete3, namePkg.toUpperCase(), pkgduration.toUpperCase())));
                if ("IN".equals(AppState.getInstance().CN))//from inter country check
                    doorstep.setVisibility(View.VISIBLE);
            }
            doorstep.setText(Constants.fromAppHtml(getString(R.string.doorCollect)));
            // Once an answer arrives the close icon is hidden, leaving skip as the visible way
            // out.
            close_activity.setVisibility(View.GONE);
            payment_success_progressbar.setVisibility(View.GONE);
            linear_dialog.setVisibility(View.VISIBLE);
            img_retry.setVisibility(View.VISIBLE);

            //After getting a response
            if (result != null && requestCode == 1111) {//get package
                // The parsed model is serialized again with the shared Gson, so jsonInString holds
                // the model's form rather than the raw response body.
                PackageListResponse packagelist = ApiClient.getInstance().parseResponse(result, PackageListResponse.class);
                Gson gson = ApiClient.getInstance().getGson();
                jsonInString = gson.toJson(packagelist);
                //JSON PARSING
                if (packagelist.RESPONSECODE == 1 && packagelist.ERRCODE == 0) {
                    if (String.valueOf(packagelist.CITRUSPAY.WAPREGIONALFLAG) != null) {//WALLETREGIONALFLAG READING FROM API RESPONSE PARSING RETROFIT

                        PaymentConfig.walletRegionalFlag = packagelist.CITRUSPAY.WAPREGIONALFLAG;
                    }
                    // The netbanking list is split on "~" only when it contains one; a single
                    // entry without "~" leaves NON_BANK_CITRUS unchanged.
                    if (packagelist.CITRUSPAY.DISABLENETBANKINGLIST != null) {
                        if (packagelist.CITRUSPAY.DISABLENETBANKINGLIST.contains("~")) {
                            ChooseUpgradePackages.NON_BANK_CITRUS = packagelist.CITRUSPAY.DISABLENETBANKINGLIST.split("~");//NONBANKCITRUS

                        }
                    }
                    // When PHONENO1 is null, helplinePhone keeps its earlier value and
                    // tollfree_number copies that.
                    PackageListResponse.PaymentHelpline phone = packagelist.PAYMENTHELPLINE;
                    if (phone.PHONENO1 != null) {
                        PaymentConfig.helplinePhone= phone.PHONENO1;
                    }
                    tollfree_number= String.valueOf(PaymentConfig.helplinePhone);
                    tollfree_number= String.valueOf(PaymentConfig.helplinePhone);
                    AppState.getInstance().removal_flag = packagelist.REMOVALFLAG;

                    if (String.valueOf(packagelist.CITRUSPAY.WAPREGIONALFLAG) != null) {
                        PaymentConfig.walletRegionalFlag = packagelist.CITRUSPAY.WAPREGIONALFLAG;
                    }

                    int int_paytm_pay = packagelist.PAYTMPAY;//PAYTM PAY FLAG
                    PaymentConfig.razorpayUpiEnabled = packagelist.RAZORPAYUPI;

                    // Contact details are saved only when present, so a response without them
                    // keeps the earlier saved values.
                    if (packagelist.MOBILENO != null) {//SAVING MOBILE NO
                        new PreferenceStore().put("Mem_Mobile", packagelist.MOBILENO);
                    }
                    if (packagelist.EMAILID != null) {//SAVING EMAILID
                        new PreferenceStore().put("Mem_Email", packagelist.EMAILID);
                    }

                    String strJSONPaytm = packagelist.PAYTMOFFER;//PAYTM OFFER

                    /*citrus checkout option flag*/
                    ChooseUpgradePackages.int_citrus_gateway = packagelist.CITRUSPAY.CITRUSPAYGATEWAYSTATUS;
                    // Gateway status flags go into static fields, so they outlive this activity.
                    ChooseUpgradePackages.int_citrus_debit = packagelist.CITRUSPAY.CITRUSPAYDEBITCARDSTATUS;
                    ChooseUpgradePackages.int_citrus_credit = packagelist.CITRUSPAY.CITRUSPAYCREDITCARDSTATUS;
                    ChooseUpgradePackages.int_citrus_netbank = packagelist.CITRUSPAY.CITRUSPAYNETBANKINGSTATUS;
                    //juspay option enabled
                    ChooseUpgradePackages.int_juspay_credit = packagelist.CITRUSPAY.JUSPAYCREDITCARDSTATUS;
                    ChooseUpgradePackages.int_juspay_debit = packagelist.CITRUSPAY.JUSPAYDEBITCARDSTATUS;
                    /*end of citrus option flag*/

                    /*citruscreditlist*/
                    ChooseUpgradePackages.citrus_credit_master = packagelist.CITRUSPAY.CITRUSPAYCREDITCARDLIST.get(0).MASTERCARDSTATUS;
                    // Card-brand flags come from the first entry of each card list only; an empty
                    // list throws and the catch below reports it.
                    ChooseUpgradePackages.citrus_credit_visa = packagelist.CITRUSPAY.CITRUSPAYCREDITCARDLIST.get(0).VISACARDSTATUS;
                    ChooseUpgradePackages.citrus_credit_maestro = packagelist.CITRUSPAY.CITRUSPAYCREDITCARDLIST.get(0).MASTEROCARDSTATUS;
                    ChooseUpgradePackages.citrus_credit_amex = packagelist.CITRUSPAY.CITRUSPAYCREDITCARDLIST.get(0).AMEXCARDSTATUS;
                    ChooseUpgradePackages.citrus_credit_discover = packagelist.CITRUSPAY.CITRUSPAYCREDITCARDLIST.get(0).DISCOVERCARDSTATUS;
                    /*citrusdebitlist*/
                    ChooseUpgradePackages.citrus_debit_master = packagelist.CITRUSPAY.CITRUSPAYDEBITCARDLIST.get(0).MASTERCARDSTATUS;
                    ChooseUpgradePackages.citrus_debit_visa = packagelist.CITRUSPAY.CITRUSPAYDEBITCARDLIST.get(0).VISACARDSTATUS;
                    ChooseUpgradePackages.citrus_debit_maestro = packagelist.CITRUSPAY.CITRUSPAYDEBITCARDLIST.get(0).MASTEROCARDSTATUS;
                    ChooseUpgradePackages.citrus_debit_amex = packagelist.CITRUSPAY.CITRUSPAYDEBITCARDLIST.get(0).AMEXCARDSTATUS;
                    ChooseUpgradePackages.citrus_debit_discover = packagelist.CITRUSPAY.CITRUSPAYDEBITCARDLIST.get(0).DISCOVERCARDSTATUS;
                }
            }
        } catch (Exception e) {
            // Any exception while setting views or parsing is reported through Config, with the
            // request code passed as text.
            Config.getInstance().reportNetworkProblem(this, String.valueOf(requestCode));
        }
    }

    /**
     * Errors are not handled here, so after a failed call the progress bar stays shown and the
     * dialog set-up never runs.
     */
    @Override
    public void onReceiveError(int requestCode, String error) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs a screen view each time the popup comes to the foreground, not only on creation.
        AnalyticsManager.sendScreenViewFA(this, "LastsessionPaymentfailureInter");
    }
}
