/*
 * Lets the user pick a bank for net banking payment, either from four fixed bank buttons or from a
 * full list fetched from the server, then builds the payment post data and opens JusPayActivity
 * with a gateway URL. onAttach and onActivityCreated bind views from the host activity, read
 * intent extras and arguments, and work out whether the citrus path is allowed. onResume requests
 * the bank list; onReceiveResult caches it as JSON in AppState and setBankList turns it into
 * bankArrayList. Tapping select_bank hands that list to the host activity, and FillUserSelectedVal
 * applies the entry chosen there. Every selection path writes the shared fields PopularnetBank,
 * selectedNetBank and selectedNetBankList, which gotoPaymentGateWay reads, along with the static
 * GAVariables analytics fields that onClick sets.
 */
package com.seldenor.upgrade;

import RetrofitBase.BmApiInterface;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.api.ApiClient;
import app.api.ResponseListener;
import app.util.UiHelper;
import app.model.NetBankingList;
import app.params.ApiUrlBuilder;
import app.state.PaymentConfig;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.GAVariables;
import com.seldenor.common.LogBuilder;
import com.seldenor.search.SearchResultFragment;
import com.gamooga.livechat.client.LiveChatActivity;
import com.google.gson.Gson;
import com.google.gson.internal.Primitives;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.prefs.PreferenceStore;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class NetBankingFrag extends Fragment implements View.OnClickListener, ResponseListener{

    public static final String TAG = LogBuilder.makeLogTag(NetBankingFrag.class.getSimpleName());

    public LinearLayout ProgressBar;
    public TextView select_bank;
    /**
     * The four bank buttons and their check-mark images; onClick and FillUserSelectedVal keep at
     * most one check mark visible.
     */
    public ImageView sbi, icici, hdfc, axis, state_selected_img, hdfc_selected_img, icici_selected_img,
            axis_selected_img;
    public CardView Reg_card;
    public ProgressDialog dialog;
    public Activity mActivity;
    public Handler handler;

    public LinearLayout try_again_layout;
    public TextView try_again_text_view1;

    /**
     * Code of the bank picked with a fixed button, such as "CID005" for sbi; it is emptied when a
     * bank is picked from the full list.
     */
    public  String PopularnetBank = "";

    /**
     * Code sent as netBankingCards; every selection path copies either PopularnetBank or
     * selectedNetBankList into it, so it is the value the other checks depend on.
     */
    public  String selectedNetBank = "";
    /**
     * Code of the bank picked from the full list; it is emptied whenever a fixed button is tapped.
     */
    public  String selectedNetBankList = "";
    /**
     * Read from the "Curateflag" argument; when true, gotoPaymentGateWay appends &CURATE_FLAG=1 to
     * the post data.
     */
    public boolean CURATE_FLAG_NET = false;

    /**
     * Set in gotoPaymentGateWay when the selected code appears in a disabled-bank list; a true
     * value forces the redirect even when the citrus check passes.
     */
    public boolean non_bank = false;

    public boolean from_segment_page;
    public  boolean ADDON_PACKAGE_FLAG = false;

    /**
     * Null until setBankList runs; onResume and the select_bank click treat null or empty as "no
     * list yet".
     */
    public List<PaymentArrayClass> bankArrayList;
    public NetBankingList bankParser;

    /**
     * Recomputed in onActivityCreated; true only when both the gateway status and the net banking
     * status equal 1.
     */
    public boolean citrusChk = true;

    public ExceptionTrack exe_track = ExceptionTrack.getInstance();
    public BmApiInterface RetroApiCall = UiHelper.createService(BmApiInterface.class);
    /**
     * The fragment itself, passed to ApiClient.enqueue so the bank list response arrives in
     * onReceiveResult or onReceiveError.
     */
    public ResponseListener mListener = this;
    /**
     * Copied from the REWARDENABLE argument; 1 adds &REWARDENABLE=1 to the post data and switches
     * the analytics labels to the reward values.
     */
    public int reward_enable = 0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The progress dialog is built here, before any click, because gotoPaymentGateWay shows it
        // without creating one.
        mActivity = getActivity();
        dialog = new ProgressDialog(mActivity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        JSONObject param = new JSONObject();
        View mView = inflater.inflate(R.layout.net_banking, container, false);
        // Arguments must be supplied to this fragment, because getArguments() is dereferenced here
        // without a null check.
        CURATE_FLAG_NET = getArguments().getBoolean("Curateflag", false);
        AnalyticsManager.initializeAnalyticsTracker(mActivity);
        // The screen view is skipped when the app was opened from a push notification; the custom
        // dimensions below are set either way.
        if (!AppState.getInstance().fromPushNotification)
            AnalyticsManager.sendScreenViewFA(mActivity, "NetBanking");
        AnalyticsManager.setCustomDimension(3, AppState.getInstance().dimensionValue);
        AnalyticsManager.setCustomDimension(4, getString(R.string.app_name));
        return mView;
    }

    /**
     * Fails only when both codes are empty, and shows a toast in that case. Because each selection
     * path sets selectedNetBank, any bank pick lets it pass.
     */
    private boolean basicValidation(){
        boolean validation_flag = true;
        if(PopularnetBank.equals("") && selectedNetBank.equals("")){
            validation_flag=false;
            Config.getInstance().showToast(mActivity,"Please select bank");
        }
        return validation_flag;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Promo flags 101, 54, 277 and 238, or 237 while upselling is enabled, read the status
        // flags from PaymentConfig; every other case reads the ChooseUpgradePackages statics. For
        // example, promoFlag 237 with tum_upselling_enable false takes the else branch.
        if(PaymentConfig.promoFlag.equals(101) || PaymentConfig.promoFlag.equals(54) || PaymentConfig.promoFlag.equals(277) || PaymentConfig.promoFlag.equals(238) || (PaymentConfig.promoFlag.equals(237) && AppState.getInstance().tum_upselling_enable)){
            citrusChk = PaymentConfig.citrusGatewayStatus == 1 && PaymentConfig.citrusNetBankingStatus == 1;
        }else{
            citrusChk = ChooseUpgradePackages.int_citrus_gateway == 1 && ChooseUpgradePackages.int_citrus_netbank == 1;
        }
        handler = new Handler();
        // Reg_card is shown only when the launching intent has FromRegistration set to true;
        // otherwise its layout visibility is left unchanged.
        boolean fromReg = getActivity().getIntent().getBooleanExtra("FromRegistration", false);
        Reg_card = mActivity.findViewById(R.id.Reg_card);
        if(fromReg){
            Reg_card.setVisibility(View.VISIBLE);
        }


        // Views are looked up on the host activity, not on the inflated view, so these ids must
        // already be present in the activity's view hierarchy when this runs.
        sbi = mActivity.findViewById(R.id.sbi);
        hdfc = mActivity.findViewById(R.id.hdfc);
        icici = mActivity.findViewById(R.id.icici);
        axis = mActivity.findViewById(R.id.axis);
        TextView TvChatNow = mActivity.findViewById(R.id.tv_chatnow);
        ProgressBar = mActivity.findViewById(R.id.ProgressBar);
        try_again_layout = mActivity.findViewById(R.id.try_again_layout);

        TextView Duration = mActivity.findViewById(R.id.Duration_details);
        TextView payAmount = mActivity.findViewById(R.id.payamount);
        try_again_text_view1 = mActivity.findViewById(R.id.try_again_text_view1);



        state_selected_img = mActivity.findViewById(R.id.state_selected_img);
        hdfc_selected_img = mActivity.findViewById(R.id.hdfc_selected_img);
        icici_selected_img = mActivity.findViewById(R.id.icici_selected_img);
        axis_selected_img = mActivity.findViewById(R.id.axis_selected_img);


        TextView TryAgainButton_text_view2 = mActivity.findViewById(R.id.try_again_text_view2);
        TextView PayButton =  mActivity.findViewById(R.id.netbanking_pay_btn);
        TextView tollNumber = mActivity.findViewById(R.id.membership_toll_number);

        select_bank = mActivity.findViewById(R.id.select_bank);
        // The same listener is registered again by setBankList once a list has loaded.
        select_bank.setOnClickListener(this);

        UiHelper.setTextRes(mActivity, R.string.try_ltr, TryAgainButton_text_view2);
        // The helpline number is both shown here and dialled from the membership_toll_number
        // click.
        tollNumber.setText(String.valueOf(PaymentConfig.helplinePhone));
        tollNumber.setOnClickListener(this);
        ArrayAdapter.createFromResource(mActivity,
                R.array.exp_month, R.layout.spinner_style);

        sbi.setOnClickListener(this);
        hdfc.setOnClickListener(this);
        icici.setOnClickListener(this);
        axis.setOnClickListener(this);
        PayButton.setOnClickListener(this);
        TvChatNow.setOnClickListener(this);

        // The duration and amount shown on screen come unchanged from the host activity's intent
        // extras.
        String Duration_text = getActivity().getIntent().getStringExtra("DURATION");
        String PayAmount_text = getActivity().getIntent().getStringExtra("WithCurrency");
        from_segment_page = getActivity().getIntent().getBooleanExtra("FROM_SEGMENT",false);
        Duration.setText(Duration_text);
        payAmount.setText(PayAmount_text);

        // Unlike the Curateflag read in onCreateView, this read is guarded against missing
        // arguments, and reward_enable stays 0 when there are none.
        if (getArguments()!= null){
            reward_enable = getArguments().getInt("REWARDENABLE",0);
        }
        Constants.openGamooga ( getActivity().getApplicationContext () ,"0",null );
    }
    @Override
    public void onClick(View v) {
        // Default analytics values are written on every click, before the switch; only the pay
        // branch overwrites them and only gotoPaymentGateWay sends them. Because GAVariables
        // fields are static, the values persist past this fragment.
        if (GAVariables.PAYMENT_FAILURE.equalsIgnoreCase("PAYMENT_FAILURE")) {
            GAVariables.EVENT_ACTION = UiHelper.newStringBuilder("PaymentFailure-UpgradeStrip-")
                    .append(SearchResultFragment.currentScreen).toString();
            GAVariables.EVENT_LABEL = "Submit-Netbanking";
        }else{
            GAVariables.EVENT_ACTION = "NetBanking";
            GAVariables.EVENT_LABEL = "Click";

        }
        switch (v.getId()){
            case R.id.membership_toll_number:
                try{
                    // Opens the dialer with the helpline number; failures such as no app handling
                    // ACTION_DIAL are only logged through ExceptionTrack.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + PaymentConfig.helplinePhone));
                    startActivity(intent);
                }catch(Exception e){
                    exe_track.TrackLog(e);
                }
                break;
            // Each fixed bank case follows the same pattern: set the label text, store the bank
            // code in PopularnetBank and selectedNetBank, clear the list code, and give only the
            // tapped button the green background and the visible check mark.
            case R.id.axis:
                UiHelper.setTextRes(mActivity, R.string.AXIS_Bank, select_bank);
                PopularnetBank = "CID002";
                selectedNetBank=PopularnetBank;
                selectedNetBankList="";

                sbi.setBackground(ContextCompat.getDrawable(getActivity().getApplicationContext(), R.drawable.bank_selector_bg_black));
                hdfc.setBackground(ContextCompat.getDrawable(getActivity().getApplicationContext(), R.drawable.bank_selector_bg_black));
                icici.setBackground(ContextCompat.getDrawable(getActivity().getApplicationContext(), R.drawable.bank_selector_bg_black));
                axis.setBackground(ContextCompat.getDrawable(getActivity().getApplicationContext(), R.drawable.bank_selector_bg_green));

                state_selected_img.setVisibility(View.GONE);
                hdfc_selected_img.setVisibility(View.GONE);
                icici_selected_img.setVisibility(View.GONE);
                axis_selected_img.setVisibility(View.VISIBLE);

                break;
            // Same pattern as the axis case, with code "CID001".
            case R.id.icici:
                UiHelper.setTextRes(mActivity, R.string.ICICI_Bank, select_bank);
                PopularnetBank = "CID001";
                selectedNetBank = PopularnetBank;
                selectedNetBankList="";

                sbi.setBackground(ContextCompat.getDrawable(getActivity().getApplicationContext(), R.drawable.bank_selector_bg_black));
                hdfc.setBackground(ContextCompat.getDrawable(getActivity().getApplicationContext(), R.drawable.bank_selector_bg_black));
                icici.setBackground(ContextCompat.getDrawable(getActivity().getApplicationContext(), R.drawable.bank_selector_bg_green));
                axis.setBackground(ContextCompat.getDrawable(getActivity().getApplicationContext(), R.drawable.bank_selector_bg_black));

                state_selected_img.setVisibility(View.GONE);
                hdfc_selected_img.setVisibility(View.GONE);
                icici_selected_img.setVisibility(View.VISIBLE);
                axis_selected_img.setVisibility(View.GONE);


                break;
            // Same pattern as the axis case, with code "CID010".
            case R.id.hdfc:
                UiHelper.setTextRes(mActivity, R.string.HDFC_Bank, select_bank);
                PopularnetBank = "CID010";
                selectedNetBank=PopularnetBank;
                selectedNetBankList="";

                sbi.setBackground(ContextCompat.getDrawable(getActivity().getApplicationContext(), R.drawable.bank_selector_bg_black));
                hdfc.setBackground(ContextCompat.getDrawable(getActivity().getApplicationContext(), R.drawable.bank_selector_bg_green));
                icici.setBackground(ContextCompat.getDrawable(getActivity().getApplicationContext(), R.drawable.bank_selector_bg_black));
                axis.setBackground(ContextCompat.getDrawable(getActivity().getApplicationContext(), R.drawable.bank_selector_bg_black));

                state_selected_img.setVisibility(View.GONE);
                hdfc_selected_img.setVisibility(View.VISIBLE);
                icici_selected_img.setVisibility(View.GONE);
                axis_selected_img.setVisibility(View.GONE);


                break;
            case R.id.netbanking_pay_btn:
                // Any live chat screen referenced by LiveChatActivity.a is closed before paying;
                // errors while finishing it are only logged.
                LiveChatActivity LiveChatObj = LiveChatActivity.a;
                if(LiveChatObj != null){
                    try {
                        LiveChatObj.finish();
                    } catch (Exception e) {
                        exe_track.TrackLog(e);
                    }
                }
                if (GAVariables.PAYMENT_FAILURE.equalsIgnoreCase("PAYMENT_FAILURE")) {
                    GAVariables.EVENT_CATEGORY = "UpgradePromoBanner";
                } else {
                    GAVariables.EVENT_CATEGORY = "Pay Now Button";
                }
                ApiUrlBuilder apiUrlBuild = new ApiUrlBuilder();
                // Nothing happens unless the network is available and a bank has been chosen;
                // basicValidation shows its own toast when no bank is chosen.
                if(Config.getInstance().isNetworkAvailable() && basicValidation()){
                    String gateWayStr = "";
                    // Promo flags 101, 54 and 277 use a fixed add-on redirect URL; every other
                    // flag builds the gateway URL from the PAYMENT_GATEWAY key.
                    if (PaymentConfig.promoFlag == 101 || PaymentConfig.promoFlag == 54 || PaymentConfig.promoFlag == 277) {
                        gateWayStr = "https://payments-portal.example/payments/appaddonpaymentredirectnet.php";
                    } else {
                        gateWayStr = apiUrlBuild.buildUrl("PAYMENT_GATEWAY");
                    }

                    // Tab type 3 here matches the tabtype=3 written into the post data.
                    AppState.getInstance().sTabTypeCitrus = 3;
                    // Only the first matching branch sets the analytics values, in this order:
                    // segment page, payment failure, twin pack, push notification, in-app
                    // argument, reward, then default. On the segment page only promo flags 1 and 2
                    // change the action; any other flag keeps the action set at the start of
                    // onClick.
                    if(from_segment_page){
                        GAVariables.EVENT_CATEGORY = "Payment-Promo_Popup_BM";
                        GAVariables.EVENT_LABEL = "PMode-PayNow-Netbank";
                        if(PaymentConfig.promoFlag == 1){
                            GAVariables.EVENT_ACTION = "SegmentZero-3MTH";
                        }
                        if(PaymentConfig.promoFlag == 2){
                            GAVariables.EVENT_ACTION = "SegmentZero-6MTH";
                        }
                    } else if (GAVariables.PAYMENT_FAILURE.equalsIgnoreCase("PAYMENT_FAILURE")) {
                        GAVariables.EVENT_CATEGORY = "UpgradePromoBanner";
                    } else if (GAVariables.TWINPACK_LABEL.equalsIgnoreCase("TwinPack")) {
                        GAVariables.EVENT_CATEGORY = "Pay Now Button";
                        GAVariables.EVENT_ACTION = "NetBanking";
                        GAVariables.EVENT_LABEL = "Click-TwinPack";
                    } else if (AppState.getInstance().fromPushNotification) {
                        GAVariables.EVENT_CATEGORY = "UpgradeMembership";
                        GAVariables.EVENT_ACTION = GAVariables.PaymentNotificationSource;
                        GAVariables.EVENT_LABEL = "upgradmemship-netbanking-paynow";
                    } else if (getArguments().getString("GA_track") != null && UiHelper.argumentEquals(this, "GA_track", "FromInApp_Payment")) {
                        GAVariables.EVENT_CATEGORY = "UpgradeMembership";
                        GAVariables.EVENT_ACTION = "InApp-Payment";
                        GAVariables.EVENT_LABEL = "upgradmemship-netbanking-paynow";
                    } else if (reward_enable == 1){
                        if (PaymentConfig.promoFlag.equals(277)) {
                            GAVariables.EVENT_CATEGORY = "MatrimonyRewardsCoupon";
                            GAVariables.EVENT_ACTION = "ProfileHighlighter";
                            GAVariables.EVENT_LABEL = "PayNow";
                        } else if (PaymentConfig.promoFlag != 0) {
                            GAVariables.EVENT_CATEGORY = "MatrimonyRewardsCoupon";
                            GAVariables.EVENT_ACTION = "Upsell";
                            GAVariables.EVENT_LABEL = "PayNow";
                        }
                    } else{
                        GAVariables.EVENT_CATEGORY = "Pay Now Button";
                    }
                    gotoPaymentGateWay(gateWayStr);
                }
                break;
            // Same pattern as the axis case, with code "CID005" and the state_selected_img check
            // mark.
            case R.id.sbi:
                UiHelper.setTextRes(mActivity, R.string.SBI_Bank, select_bank);
                PopularnetBank = "CID005";
                selectedNetBank=PopularnetBank;
                selectedNetBankList="";

                sbi.setBackground(ContextCompat.getDrawable(getActivity().getApplicationContext(), R.drawable.bank_selector_bg_green));
                hdfc.setBackground(ContextCompat.getDrawable(getActivity().getApplicationContext(), R.drawable.bank_selector_bg_black));
                icici.setBackground(ContextCompat.getDrawable(getActivity().getApplicationContext(), R.drawable.bank_selector_bg_black));
                axis.setBackground(ContextCompat.getDrawable(getActivity().getApplicationContext(), R.drawable.bank_selector_bg_black));

                state_selected_img.setVisibility(View.VISIBLE);
                hdfc_selected_img.setVisibility(View.GONE);
                icici_selected_img.setVisibility(View.GONE);
                axis_selected_img.setVisibility(View.GONE);

                break;
            case R.id.tv_chatnow:
                // After the chat opens, AppState.gamoogaSendMsg is reset to false.
                Constants.openGamoogaChat(mActivity.getApplicationContext(), "2", null,"NetBanking");
                AppState.getInstance().gamoogaSendMsg = false;
                break;
            case R.id.select_bank:
                // If this instance has no list yet, it is rebuilt from the JSON that an earlier
                // response left in AppState.bankListArr; when that cache is also null, the click
                // does nothing.
                if(bankArrayList==null || bankArrayList.isEmpty()){
                    if(AppState.getInstance().bankListArr != null){
                        setBankList(AppState.getInstance().bankListArr);
                    }
                }
                if (bankArrayList != null) {
                    // The adapter is passed through AppState and loadType is set to 97, the value
                    // FillUserSelectedVal checks; the cast requires the host activity to be
                    // PaymentOptions.
                    AppState.getInstance().Payment_Array_List_Adpter = new PaymentListAdapter(mActivity, bankArrayList);
                    AppState.getInstance().loadType = 97;
                    ((PaymentOptions) mActivity).LoadRightFragment();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends the analytics event, then clears the TwinPack label so a later payment is not tagged
     * as a twin pack. It then decides between the gateway redirect and doing nothing, and builds
     * the post data for the redirect.
     */
    private void gotoPaymentGateWay(String gateWayStr) {
        AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, GAVariables.EVENT_LABEL);
        if(GAVariables.TWINPACK_LABEL.equalsIgnoreCase("TwinPack"))
            GAVariables.TWINPACK_LABEL = "";
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        dialog.setMessage(mActivity.getString(R.string.load_pls_w));
        dialog.show();
        boolean midCitrusChk = false;
        // Runs only after basicValidation has passed, so selectedNetBank holds a code. All four
        // button codes begin with CID, so for a button pick midCitrusChk simply equals citrusChk;
        // a code from the list counts only if it also starts with CID.
        if(citrusChk && selectedNetBank.substring(0,3).equals("CID")){
            midCitrusChk= true;
        }
        // Add-on promos check PaymentConfig's disabled list and then force midCitrusChk to false,
        // so they always take the redirect branch. The second contains overrides the first
        // whenever selectedNetBank is non-empty, which every selection path makes true.
        if(PaymentConfig.promoFlag.equals(101) || PaymentConfig.promoFlag.equals(54) || PaymentConfig.promoFlag.equals(277)){
            if(PaymentConfig.netBankingDisabledList != null && PaymentConfig.netBankingDisabledList.length > 0){
                non_bank = Arrays.asList(PaymentConfig.netBankingDisabledList).contains(PopularnetBank);
                if(selectedNetBank != null && !selectedNetBank.equals("")){
                    non_bank = Arrays.asList(PaymentConfig.netBankingDisabledList).contains(selectedNetBank);
                }
            }
            midCitrusChk = false;
        }else {
            // When this list is null or empty, non_bank is not reassigned and keeps the value from
            // any earlier call on this fragment.
            if (ChooseUpgradePackages.NON_BANK_CITRUS != null && ChooseUpgradePackages.NON_BANK_CITRUS.length > 0) {
                non_bank = Arrays.asList(ChooseUpgradePackages.NON_BANK_CITRUS).contains(PopularnetBank);
                if(selectedNetBank != null && !selectedNetBank.equals("")){
                    non_bank = Arrays.asList(ChooseUpgradePackages.NON_BANK_CITRUS).contains(selectedNetBank);
                }
            }
        }

        // The redirect runs when the citrus check fails or the bank is disabled; otherwise the
        // dialog is only dismissed and no activity starts.
        if(!midCitrusChk || non_bank){
            String PayPromo_Type = "";
            // Promo flags 101 and 277 add &PH=1 and flag 54 adds &AM=1; all other flags add
            // nothing.
            if(PaymentConfig.promoFlag.equals(101) || PaymentConfig.promoFlag.equals(277)) {
                PayPromo_Type = "&PH=1";
            } else if(PaymentConfig.promoFlag.equals(54)) {
                PayPromo_Type = "&AM=1";
            }

            String fromSegment = "";
            if(from_segment_page){
                fromSegment = "&FROMUSERSEGMENT=1";
            } else {
                fromSegment = "";
            }
            String reward_enableStr = (reward_enable == 1)? "&REWARDENABLE=1":"";

            Intent upgradeRightIntent = new Intent(mActivity.getApplicationContext(),
                    JusPayActivity.class);
            upgradeRightIntent.putExtra("PaymentUrlData", gateWayStr);
            PreferenceStore pref = new PreferenceStore("RememberPassword");
            String addonchkStr = "";
            // The add-on marker is added only when the stored ADDONCHECKFLAG preference is true
            // and the promo flag is none of 237, 238, 54, 101, 277, 48 or 80. In that case
            // astro_checkout chooses &bmck=9, otherwise &bmck=4.
            if (((Boolean)pref.get("ADDONCHECKFLAG", false)) &&
                    (PaymentConfig.promoFlag != 237 && PaymentConfig.promoFlag != 238) && PaymentConfig.promoFlag != 54 && PaymentConfig.promoFlag != 101 && PaymentConfig.promoFlag != 277 && PaymentConfig.promoFlag != 48 && PaymentConfig.promoFlag != 80) {
                if (AppState.getInstance().astro_checkout)
                    addonchkStr = "&bmck=9";
                else
                    addonchkStr = "&bmck=4";
            }

            String CURATE_STR = CURATE_FLAG_NET ? "&CURATE_FLAG=1" : "";
            String data = "";
            // For an sbi pick the data contains
            // PopularnetBankingCards=CID005&netBankingCards=CID005&netBankingCardslist= followed
            // by the version fields and the optional flags. appendToString then adds the
            // promo-type and reward fragments.
            StringBuilder dataBuilder = UiHelper.newStringBuilder("matriId=");
            UiHelper.appendMatriIdThenString(dataBuilder, "&category=");
            data = UiHelper.appendToString(dataBuilder.append(PaymentConfig.promoFlag)
                    .append("&CN=")
                    .append(PaymentConfig.helplinePhoneOne).append("&map=")
                    .append(Constants.APPTYPE).append("&tabtype=")
                    .append(3).append("&PopularnetBankingCards=")
                    .append(PopularnetBank).append("&netBankingCards=")
                    .append(selectedNetBank).append("&netBankingCardslist=")
                    .append(selectedNetBankList).append("&APPVERSION=")
                    .append(Constants.APPVERSION).append("&APPVERSIONCODE=")
                    .append(Constants.APPVERSIONCODE).append(addonchkStr)
                    .append(fromSegment).append(CURATE_STR), PayPromo_Type, reward_enableStr);
            // The dialog is dismissed before the payment activity starts, because this branch
            // makes no network call.
            dialog.dismiss();
            upgradeRightIntent.putExtra("PAY_POST_DATA", data);
            startActivity(upgradeRightIntent);

        } else{
            dialog.dismiss();
        }
    }


    @Override
    public void onReceiveResult(int REQUEST_CODE, Response response, String message){
        if(response != null) {
            NetBankingList bankParser = null;
            try {
                bankParser = ApiClient.getInstance().parseResponse(response, NetBankingList.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (bankParser == null) {
                ProgressBar.setVisibility(View.GONE);
                try_again_layout.setVisibility(View.VISIBLE);
                try_again_text_view1.setText(Constants.fromAppHtml(getString(R.string.error116)));
                return;
            }
            try {
                // The parsed list is cached as JSON, and setBankList builds the list from it.
                // Any exception here is swallowed.
                String bankParserNew = ApiClient.getInstance().getGson().toJson(bankParser);
                // Caching the JSON in AppState lets a later select_bank click rebuild the list
                // without another request.
                AppState.getInstance().bankListArr = bankParserNew;
                setBankList(bankParserNew);
            } catch (Exception e) {
            }
        } else{
            ProgressBar.setVisibility(View.GONE);
            try_again_layout.setVisibility(View.VISIBLE);
            try_again_text_view1.setText(Constants.fromAppHtml(getString(R.string.error116)));
        }
    }

    @Override
    public void onReceiveError(int REQUEST_CODE, String errorMsg) {
        // Returning early while the fragment is detached avoids getString, which throws when the
        // fragment has no host.
        if (!isAdded()) {
            return;
        }
        ProgressBar.setVisibility(View.GONE);
        try_again_layout.setVisibility(View.VISIBLE);
        try_again_text_view1.setText(Constants.fromAppHtml(getString(R.string.error116)));
    }

    // Requests the net banking list after a short delay...
    private void callBanksList(){
        // When offline, no request is made and the screen is left unchanged, so the fetch is
        // attempted again only on the next onResume.
        if(Config.getInstance().isNetworkAvailable()){
            // The Thread object is used only as a Runnable: the handler calls its run method on
            // the handler's own thread after 500 ms, and no new thread is started.
            handler.postDelayed(new Thread() {
                @Override
                public void run() {
                    StringBuilder tokenBuilder = new StringBuilder();
                    UiHelper.appendMatriIdThenString(tokenBuilder, "~");
                    // The token ends with "~" and the app version code; the response comes back
                    // through mListener with request code 1222.
                    Call<NetBankingList> resultCall = RetroApiCall.getbanklist(tokenBuilder.append(Constants.APPVERSIONCODE).toString(),Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("GETBANKLIST", new String[]{""})));
                    ApiClient.getInstance().enqueue(resultCall, mListener, 1222);
                }
            }, 500);
        }
    }

    /**
     * Parses the cached JSON with the shared Gson instance and turns each NETBANKINGLIST entry
     * into a PaymentArrayClass, with the key as the bank code and the value as the display name.
     * Entries keep the map's iteration order. Any failure, including a missing NETBANKINGLIST map,
     * shows the try-again layout and is reported and tracked.
     */
    private void setBankList(String netbank){
        try{
            Gson gson = ApiClient.getInstance().getGson();
            // For a class that is not a primitive type, Primitives.wrap returns it unchanged, so
            // this is a plain cast of the Gson result.
            final NetBankingList responseModel = Primitives.wrap
                    (NetBankingList.class)
                    .cast(gson.fromJson(netbank, (Type) NetBankingList.class));
            if(responseModel != null) {
                Set<Map.Entry<String, String>> entrySet = responseModel.NETBANKINGLIST.entrySet();
                // A fresh list replaces any earlier one, so repeated responses never duplicate
                // entries.
                bankArrayList = new ArrayList<>();
                for (Map.Entry<String, String> entry : entrySet) {
                    bankArrayList.add(new PaymentArrayClass(entry.getKey(), entry.getValue().toString()));
                }
                select_bank.setOnClickListener(this);
            }
        } catch (Exception e) {
            try_again_layout.setVisibility(View.VISIBLE);
            Config.getInstance().reportNetworkProblem(mActivity, Log.getStackTraceString(e));
            exe_track.TrackLog(e);
        }
    }

    //Bank Part Popup Value Assign...
    public void FillUserSelectedVal(PaymentArrayClass mPaymentArrayList) {
        // Acts only while loadType is 97, the value the select_bank click sets. For an entry with
        // key K and value V, all four buttons turn black, every check mark hides, select_bank
        // shows V, both code fields become K, and PopularnetBank is emptied. basicValidation still
        // passes through selectedNetBank.
        if (AppState.getInstance().loadType == 97) {
            UiHelper.setImageBackgroundRes(mActivity, R.drawable.bank_selector_bg_black, sbi);
            UiHelper.setImageBackgroundRes(mActivity, R.drawable.bank_selector_bg_black, hdfc);
            UiHelper.setImageBackgroundRes(mActivity, R.drawable.bank_selector_bg_black, icici);
            UiHelper.setImageBackgroundRes(mActivity, R.drawable.bank_selector_bg_black, axis);
            state_selected_img.setVisibility(View.GONE);
            hdfc_selected_img.setVisibility(View.GONE);
            icici_selected_img.setVisibility(View.GONE);
            axis_selected_img.setVisibility(View.GONE);
            select_bank.setText(mPaymentArrayList.getValue());
            selectedNetBankList=mPaymentArrayList.getKey();
            selectedNetBank=selectedNetBankList;
            PopularnetBank="";
        }
    }

    @Override
    public void onResume(){
        super.onResume();
        // The list is requested again on every resume until it holds at least one entry, so a
        // failed or empty response is retried when the screen returns.
        if(bankArrayList==null || bankArrayList.isEmpty()){
            callBanksList();
        }
    }
}
