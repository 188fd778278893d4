/*
 * Collects card details for an upgrade payment, checks them, and passes them either to a payment
 * page or to a payment API. onAttach and onCreateView capture the host activity, a progress
 * dialog, the launch extras, the arguments and stored flags. onActivityCreated then finds the
 * views through the host activity, switches between the domestic and the NRI layout, and wires the
 * expiry pickers and the card-number watcher. While the user types, customTextChanger fills the
 * shared card and cardNum fields, reformats the number, dims logos and may call recurringcheck. A
 * Pay Now tap reads the fields, runs basicValidation and CheckValidation.isValid, then calls
 * gotoPaymentGateWay, which either enqueues an API call answered in onReceiveResult or starts an
 * activity with a query-style postData string.
 */
package com.seldenor.upgrade;

import RetrofitBase.BmApiInterface;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.seldenor.AppState;
import com.seldenor.ListAdapter;
import com.seldenor.R;
import com.seldenor.WebViewActivity;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.ArrayClass;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.GAVariables;
import com.seldenor.common.LogBuilder;
import com.seldenor.home.PaymentSuccess;
import com.seldenor.search.SearchResultFragment;
import com.gamooga.livechat.client.LiveChatActivity;
import com.google.android.material.textfield.TextInputLayout;

import app.api.ApiClient;
import app.api.ResponseListener;

import app.util.UiHelper;

import app.model.PaymentErrorResponse;
import app.model.RecurringResponse;

import app.params.ApiUrlBuilder;

import app.state.PaymentConfig;

import app.prefs.PreferenceStore;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

public class CreditCardFrag extends Fragment implements View.OnClickListener, ResponseListener {

    public static final String TAG = LogBuilder.makeLogTag("CreditCardFrag");
    public static final String BILL_URL_CrDr = "https://apps.pay.example/apppayment/billcitruspayment.php?";
    /**
     * Alpha values passed to ImageView.setImageAlpha, whose range is 0 to 255. The logo matching
     * the detected card type gets 255, fully opaque, and the others get 85, about a third of full
     * opacity, so the match stands out.
     */
    public static final int IMAGE_ALPHA_FULL = 255;
    public static final int IMAGE_ALPHA_HALF = 85;
    /**
     * Card number as digits, parsed at Pay Now time after spaces are removed. Zero stands for an
     * empty field, and both basicValidation and onClick treat zero as "no number entered".
     */
    public Long creditCardNum = 0L;
    public String creditCardCVV;
    /**
     * creditCardMonth is 1 to 12, taken from the picked month entry. creditCardYear keeps only the
     * last two digits of the picked year, so a pick of 2045 stores 45. current_year and
     * current_month come from the login-time string or, failing that, from the device calendar.
     * Zero in either card field means nothing was picked yet, which basicValidation rejects.
     */
    public int creditCardYear, creditCardMonth, current_year, current_month;
    /**
     * Year choices for the expiry picker, built once in onActivityCreated from current_year up to
     * current_year + 20 inclusive, which gives 21 entries. yearAdapter wraps this list, so the
     * index a dialog reports maps straight back into card_year.
     */
    public List<String> card_year;
    public ArrayAdapter<String> yearAdapter;
    public EditText expiry_month, expiry_year, crd_num_edt, edtxt_card_name, crd_cvv_edt;
    public EditText name_nri, nri_address, nri_city, nri_zip;
    public LinearLayout layout_debit_option, layout_rupay_option;
    /**
     * Card number without spaces. The text watcher rewrites it on every edit, and the Pay Now
     * handler rewrites it again before parsing it into creditCardNum.
     */
    public String cardNum;
    /**
     * Query-style "key=value&..." string built by gotoPaymentGateWay and handed to the payment
     * activity as the PAY_POST_DATA extra.
     */
    public String postData;
    public ProgressDialog dialog;
    public String cBinNo;
    /**
     * PKG_PRICE comes from the upgrade_payment_price intent extra and defaults to 0. NRI_country
     * holds the key of the country picked through FillUserSelectedVal. A value of zero or less
     * counts as "no country" in basicValidation.
     */
    public int PKG_PRICE, NRI_country;
    /**
     * NRI billing values. Name, address, city and zip are copied from their fields on each Pay Now
     * tap. NRI_state is set only by the state picker callback.
     */
    public String NRI_address = "", NRI_city = "", NRI_state = "", NRI_name = "", NRI_zip = "";
    public TextView nri_country, nri_state, pay_btn_rupay, maestro_alert;
    /**
     * NRI_TabType is 5 for the "OthersDC" tab and 6 for "OthersDA", and stays 0 otherwise. It is
     * sent as tabtype and also picks the payment URL for some promo flags. nripaymodeflag is read
     * from the RememberPassword preferences; a value of 1 sends NRI payments through the API.
     */
    public int NRI_TabType, Tabtype, nripaymodeflag;
    /**
     * Card type name returned by Config.validateCard for the current number. Code here compares it
     * with "visa", "MasterCard", "AmeX", "Maestro", "Discover" and "Rupay". A null value skips the
     * expiry and CVV checks and the logo updates.
     */
    public String card;
    /**
     * isTrans is true while the logos still wait for a match. It is cleared after the first
     * recognised type and set again once the number field is empty. isNRI follows the NRI_CHECK
     * argument, and CURATE_FLAG follows the "Curateflag" argument.
     */
    public boolean isTrans = true, isNRI = false, CURATE_FLAG = false;
    public Activity mActivity;
    /**
     * Static, so its value is shared by every instance of this fragment. gotoPaymentGateWay sets
     * it from the card type when a card type is enabled by the payment flags.
     */
    public static int sCreditCardType;
    /**
     * Set to 1 by the RuPay pay button and written into postData as rupay_flag. gotoPaymentGateWay
     * resets it to 0 after building either post string.
     */
    public int rupay_flag;
    public boolean from_segment_page;
    /**
     * Name typed in the domestic name field, captured on Pay Now. When the card type is enabled
     * for the API route, an empty value stops the payment with a prompt.
     */
    public String str_name_on_card = "";
    public CardView Reg_card;
    public RadioGroup debit_rupay_option;
    public RadioButton radio_debit, radio_rupay;
    public TextView recurr_know_more;
    public RecurringResponse recurringparser;
    public RelativeLayout recurring_container;
    public CheckBox recurring_check;
    public ExceptionTrack exe_track = ExceptionTrack.getInstance();
    /**
     * Receives API results; every enqueue call in this class passes this listener with its own
     * request code.
     */
    public ResponseListener mListener = this;
    public BmApiInterface RetroApiCall = UiHelper.createService(BmApiInterface.class);

    public TextInputLayout nri_address_hint, nri_country_hint, nri_state_hint, nri_city_hint, nri_zip_hint;
    /**
     * nameValuePairs carries the payment parameters for the API calls and the bmck/PH/AM flags.
     * nameValuePairs1 carries the recurring-check parameters. ArrayMap.put replaces an existing
     * key, so repeated taps overwrite values instead of adding duplicates.
     */
    public ArrayMap<String, String> nameValuePairs, nameValuePairs1;
    /**
     * Copied from the REWARDENABLE argument. A value of 1 adds REWARDENABLE to the request,
     * changes the analytics labels and, with promo flag 277 on the NRI path, chooses the add-on
     * payment API.
     */
    public int reward_enable = 0;
    public ImageView visa_card, Rupay ,master_card, masestro_card, america_masestro_card;
    public PaymentErrorResponse paySafeParser;

    /**
     * Runs after onCreateView, so the fragment's layout is attached by now. That is why the views
     * can be found through mActivity.findViewById. This method needs mActivity, which onAttach
     * sets, and arguments set by the caller.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        nameValuePairs = new ArrayMap<String, String>();
        nameValuePairs1 = new ArrayMap<String, String>();
        // An NRI_CHECK value of "Others" switches to the NRI layout below. NRI_TAB_TYPE then
        // chooses which card brands that layout shows.
        String nriCheck = getArguments().getString("NRI_CHECK");
        String nriTab = getArguments().getString("NRI_TAB_TYPE");

        TextView tv_chatnow = (TextView) mActivity.findViewById(R.id.tv_chatnow);
        recurr_know_more = (TextView) mActivity.findViewById(R.id.recurr_know_more);
        TextView btn_pay = (TextView) mActivity.findViewById(R.id.pay_btn);
        TextView tv_customerservice = (TextView) mActivity.findViewById(R.id.membership_toll_number);
        recurring_check = (CheckBox) mActivity.findViewById(R.id.recurring_check);
        recurring_container = (RelativeLayout) mActivity.findViewById(R.id.recurring_container);

        TextView tv_duration_details = (TextView) mActivity.findViewById(R.id.Duration_details);
        TextView tv_add_amount = (TextView) mActivity.findViewById(R.id.payamount);


        // Reg_card appears only when the launching intent sets FromRegistration to true. Otherwise
        // it keeps the visibility given in the layout.
        boolean fromReg = getActivity().getIntent().getBooleanExtra("FromRegistration", false);

        Reg_card = (CardView) mActivity.findViewById(R.id.Reg_card);
        if (fromReg) {
            Reg_card.setVisibility(View.VISIBLE);
        }

        visa_card =  mActivity.findViewById(R.id.visa_card);
        Rupay =  mActivity.findViewById(R.id.Rupay);
         master_card =  mActivity.findViewById(R.id.master_card);
         masestro_card =  mActivity.findViewById(R.id.masestro_card);
         america_masestro_card =  mActivity.findViewById(R.id.america_masestro_card);
        crd_num_edt = (EditText) mActivity.findViewById(R.id.credit_debit_number);
        edtxt_card_name = (EditText) mActivity.findViewById(R.id.credit_debit_name);
        crd_cvv_edt = (EditText) mActivity.findViewById(R.id.crd_dbt_cvv);
        expiry_month = (EditText) mActivity.findViewById(R.id.exp_month);
        expiry_year = (EditText) mActivity.findViewById(R.id.exp_year);
        // The NRI country, state, address and city views are looked up only when removal_flag is
        // 1. Their uses in this method, in onClick and in basicValidation sit under the same
        // check.
        if (AppState.getInstance().removal_flag == 1) {
            nri_country = (TextView) mActivity.findViewById(R.id.nri_country);
            nri_state = (TextView) mActivity.findViewById(R.id.nri_state);
            nri_address = (EditText) mActivity.findViewById(R.id.nri_address);
            nri_city = (EditText) mActivity.findViewById(R.id.nri_city);
        }
        name_nri = (EditText) mActivity.findViewById(R.id.name_nri);
        debit_rupay_option = (RadioGroup) mActivity.findViewById(R.id.debit_rupay_option);
        radio_rupay = (RadioButton) mActivity.findViewById(R.id.radio_rupay);
        radio_debit = (RadioButton) mActivity.findViewById(R.id.radio_debit);
        layout_debit_option = (LinearLayout) mActivity.findViewById(R.id.layout_debit_option);
        layout_rupay_option = (LinearLayout) mActivity.findViewById(R.id.layout_rupay_option);
        nri_address_hint = (TextInputLayout) mActivity.findViewById(R.id.nri_address_hint);
        nri_country_hint = (TextInputLayout) mActivity.findViewById(R.id.nri_country_hint);
        nri_state_hint = (TextInputLayout) mActivity.findViewById(R.id.nri_state_hint);
        nri_city_hint = (TextInputLayout) mActivity.findViewById(R.id.nri_city_hint);
        nri_zip_hint = (TextInputLayout) mActivity.findViewById(R.id.nri_zip_hint);
        pay_btn_rupay = (TextView) mActivity.findViewById(R.id.pay_btn_rupay);
        maestro_alert = (TextView) mActivity.findViewById(R.id.maestro_alert);
        pay_btn_rupay.setOnClickListener(this);


        // Promo flags 101, 54 and 277 hide the debit/RuPay switch. The same three flags pick
        // special URLs on Pay Now and force the post-string route in gotoPaymentGateWay.
        if (PaymentConfig.promoFlag == 101 || PaymentConfig.promoFlag == 54 || PaymentConfig.promoFlag == 277)
            debit_rupay_option.setVisibility(View.GONE);

        // In curate mode the NRI address hint wrappers are hidden. If the fragment is no longer
        // added at that point, the rest of the setup is skipped, including the click listeners and
        // the expiry pickers.
        if (CURATE_FLAG) {
            nri_address_hint.setVisibility(View.GONE);
            nri_country_hint.setVisibility(View.GONE);
            nri_state_hint.setVisibility(View.GONE);
            nri_city_hint.setVisibility(View.GONE);
            nri_zip_hint.setVisibility(View.GONE);

            if (!isAdded()) {
                return;
            }

        }

        Bundle args = getArguments();
        if (args != null) {
            reward_enable = getArguments().getInt("REWARDENABLE", 0);
        }

        nri_zip = (EditText) mActivity.findViewById(R.id.nri_zip);
        tv_chatnow.setOnClickListener(this);
        recurr_know_more.setOnClickListener(this);

        radio_rupay.setOnClickListener(this);
        radio_debit.setOnClickListener(this);
        // Hides the radio circles so that only the button backgrounds show the choice.
        radio_rupay.setButtonDrawable(android.R.color.transparent);
        radio_debit.setButtonDrawable(android.R.color.transparent);

        // When the debit option is not checked, the RuPay section shows instead. onClick switches
        // these two layouts later on.
        if (!radio_debit.isChecked()) {
            layout_debit_option.setVisibility(View.GONE);
            layout_rupay_option.setVisibility(View.VISIBLE);
        }
        Constants.openGamooga(mActivity.getApplicationContext(), "0", null);


        String duration = getActivity().getIntent().getStringExtra("DURATION");

        from_segment_page = getActivity().getIntent().getBooleanExtra("FROM_SEGMENT", false);

        String addCurrency = getActivity().getIntent().getStringExtra("WithCurrency");
        tv_duration_details.setText(duration);
        tv_add_amount.setText(addCurrency);

        // NRI layout: the NRI name field replaces the card-name field, and the zip field stays
        // hidden. Visa, MasterCard, AmeX and Discover are the types that customTextChanger can
        // highlight here.
        if (nriCheck != null && nriCheck.equals("Others")) {

            isNRI = true;

            edtxt_card_name.setVisibility(View.GONE);
            name_nri.setVisibility(View.VISIBLE);

            if (AppState.getInstance().removal_flag == 1) {

                nri_address.setVisibility(View.VISIBLE);
                nri_city.setVisibility(View.VISIBLE);
                nri_country.setVisibility(View.VISIBLE);
                nri_state.setVisibility(View.GONE);
            }
            nri_zip.setVisibility(View.GONE);
            name_nri.setVisibility(View.VISIBLE);

            // For the "OthersDC" tab, the master_card view shows the Visa image, the AmEx slot
            // shows the MasterCard image and is made INVISIBLE, keeping its space, and the
            // visa_card view is hidden. The CVV is limited to 3 digits.
            if (nriTab != null && nriTab.equals("OthersDC")) {
                //Change the card icons
                NRI_TabType = 5;

                master_card.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.img_visa));
                america_masestro_card.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.img_master));

                visa_card.setVisibility(View.GONE);
                master_card.setVisibility(View.VISIBLE);
                america_masestro_card.setVisibility(View.INVISIBLE);

                crd_cvv_edt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});

            } else if (nriTab.equals("OthersDA")) {
                NRI_TabType = 6;

                visa_card.setVisibility(View.GONE);
                master_card.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.img_discover));
                america_masestro_card.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.img_amex));
                america_masestro_card.setVisibility(View.VISIBLE);
                crd_cvv_edt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});

            }
            // Touching any card field makes the number field's cursor visible again, since a
            // successful Pay Now hides it. Returning false lets the touch carry on to the touched
            // field.
            name_nri.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    crd_num_edt.setCursorVisible(true);
                    return false;
                }
            });

            if (AppState.getInstance().removal_flag == 1) {
                nri_address.setOnTouchListener(new View.OnTouchListener() {

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        crd_num_edt.setCursorVisible(true);
                        return false;
                    }
                });
                nri_city.setOnTouchListener(new View.OnTouchListener() {

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        crd_num_edt.setCursorVisible(true);
                        return false;
                    }
                });

                nri_country.setOnClickListener(this);
                nri_state.setOnClickListener(this);
            }

            nri_zip.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    crd_num_edt.setCursorVisible(true);
                    return false;
                }
            });

        } else {

            isNRI = false;

            edtxt_card_name.setVisibility(View.VISIBLE);
            name_nri.setVisibility(View.GONE);
            Rupay.setVisibility(View.VISIBLE);
            masestro_card.setVisibility(View.VISIBLE);

            if (AppState.getInstance().removal_flag == 1) {

                nri_address.setVisibility(View.GONE);
                nri_city.setVisibility(View.GONE);
                nri_country.setVisibility(View.GONE);
                nri_state.setVisibility(View.GONE);
            }

            nri_zip.setVisibility(View.GONE);
            name_nri.setVisibility(View.GONE);

            // Puts the AmEx image back in this slot, because the NRI branch may have put another
            // image there.
            america_masestro_card.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.img_amex));

        }


        tv_customerservice.setText(String.valueOf(PaymentConfig.helplinePhone));
        tv_customerservice.setOnClickListener(this);


        if (AppState.getInstance().removal_flag == 1) {
            ArrayAdapter.createFromResource(mActivity, R.array.exp_month, R.layout.spinner_style);
        }
        // The login-time string is split on the first comma, then on a space, then on colons.
        // Index 2 of the last split is the year and index 1 is the month name. For example,
        // "x,a:Mar:YYYY b" gives the tokens a, Mar and YYYY. "Mar" parsed with the "MMM" pattern
        // sets Calendar.MONTH to 2, so current_month becomes 3.
        String logintime = String.valueOf(AppState.getInstance().login_time());

        if (!logintime.contains("null") && logintime.length() > 0) {

            String[] firstent = logintime.split(",");
            String[] secondent = firstent[1].split(" ");
            String[] thiredent = secondent[0].split(":");

            int currentYear = Integer.parseInt(thiredent[2]);
            String monthName = String.valueOf(thiredent[1]);
            Calendar cal = Calendar.getInstance();

            try {
                // The month name is parsed with the device's default locale. If parsing fails, the
                // error is logged and cal keeps the current time, so current_month falls back to
                // the device month.
                cal.setTime(new SimpleDateFormat("MMM", Locale.getDefault()).parse(monthName));
            } catch (ParseException ex) {
                exe_track.TrackLog(ex);
            }
            int currentMonth = cal.get(Calendar.MONTH) + 1;

            current_year = currentYear;
            current_month = currentMonth;
        } else if (logintime.contains("null") || logintime.length() == 0) {

            Calendar calendar = Calendar.getInstance();
            current_year = calendar.get(Calendar.YEAR);
            current_month = calendar.get(Calendar.MONTH) + 1;
        }

        card_year = new ArrayList<>();
        int cur_year = current_year;
        int max_year = current_year + 20;
        for (int index = cur_year; index <= max_year; index++) {
            card_year.add(String.valueOf(index));
        }
        yearAdapter = new ArrayAdapter<>(mActivity,
                android.R.layout.simple_list_item_1, card_year);


        final String[] monthItems = getResources().getStringArray(R.array.exp_month);
        final ArrayAdapter<String> monthAdapter = new ArrayAdapter<>(mActivity,
                android.R.layout.simple_list_item_1, monthItems);


        // With TYPE_NULL and no key listener, the keyboard cannot edit this field. The only way to
        // set it is the picker dialog opened on click.
        expiry_month.setInputType(InputType.TYPE_NULL);
        expiry_month.setKeyListener(null);
        expiry_month.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                builder.setTitle("Expiry Month");
                // Passing -1 opens the dialog with nothing preselected. The first two characters
                // of the chosen entry must be digits. For example, an entry starting "07" sets
                // creditCardMonth to 7 and the field text to "07".
                builder.setSingleChoiceItems(monthAdapter, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        String num = monthItems[i].substring(0, 2);
                        creditCardMonth = Integer.parseInt(num);

                        expiry_month.setText(num);
                        dialog.cancel();
                        // Moves focus forward (View.FOCUS_FORWARD is 2). If no year is chosen yet,
                        // the year picker opens right away, so month and year are picked in one
                        // pass.
                        expiry_year.requestFocus(2);
                        if (expiry_year.length() == 0) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                            builder.setTitle("Expiry Year");
                            builder.setSingleChoiceItems(yearAdapter, -1, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {


                                    expiry_year.setText(card_year.get(which));
                                    dialog.dismiss();
                                    // Keeps only the last two digits of the picked year, so 2045
                                    // becomes 45, and then moves focus to the CVV field.
                                    creditCardYear = (Integer.parseInt(card_year.get(which))) % 100;

                                    crd_cvv_edt.requestFocus();
                                    // The keyboard is requested 200 ms later instead of at once,
                                    // which lets the dialog finish closing first.
                                    crd_cvv_edt.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                                            imm.showSoftInput(crd_cvv_edt, 0);
                                        }
                                    }, 200);
                                }
                            });
                            builder.create().show();
                        }
                    }
                });
                builder.create().show();
            }
        });

        expiry_year.setInputType(InputType.TYPE_NULL);
        expiry_year.setKeyListener(null);
        // Same year picker as the one chained from the month dialog. It sets the field text, the
        // two-digit creditCardYear and the CVV focus the same way.
        expiry_year.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                builder.setTitle("Expiry Year");
                builder.setSingleChoiceItems(yearAdapter, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        expiry_year.setText(card_year.get(which));
                        dialog.dismiss();
                        creditCardYear = (Integer.parseInt(card_year.get(which))) % 100;

                        crd_cvv_edt.requestFocus();
                        crd_cvv_edt.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.showSoftInput(crd_cvv_edt, 0);
                            }
                        }, 200);
                    }
                });
                builder.setCancelable(true);
                builder.create().show();
            }
        });

        btn_pay.setOnClickListener(this);
        crd_num_edt.addTextChangedListener(new customTextChanger());

        // Pressing delete on an already empty number field restores all five logos to full
        // opacity. Returning false keeps the normal key handling.
        crd_num_edt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL && crd_num_edt.getText().toString().trim().length() == 0) {
                    visa_card.setImageAlpha(IMAGE_ALPHA_FULL);
                    america_masestro_card.setImageAlpha(IMAGE_ALPHA_FULL);
                    master_card.setImageAlpha(IMAGE_ALPHA_FULL);
                    Rupay.setImageAlpha(IMAGE_ALPHA_FULL);
                    masestro_card.setImageAlpha(IMAGE_ALPHA_FULL);
                }
                return false;
            }
        });

        crd_num_edt.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                crd_num_edt.setCursorVisible(true);
                return false;
            }
        });

        crd_cvv_edt.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                crd_num_edt.setCursorVisible(true);
                return false;
            }
        });
    }

    /**
     * Keeps the host activity in mActivity and creates the progress dialog that gotoPaymentGateWay
     * shows and that the API result handler cancels.
     */
    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        mActivity = getActivity();
        dialog = new ProgressDialog(mActivity);

    }

    /**
     * Sets default analytics action and label for any click, chosen by whether PAYMENT_FAILURE
     * holds "PAYMENT_FAILURE". The cases below then act on the view id and may override these
     * values.
     */
    @Override
    public void onClick(View v) {

        if (GAVariables.PAYMENT_FAILURE.equalsIgnoreCase("PAYMENT_FAILURE")) {
            GAVariables.EVENT_ACTION = "PaymentFailure-UpgradeStrip-" + SearchResultFragment.currentScreen;
            GAVariables.EVENT_LABEL = "Submit-CreditDebit";
        } else {
            GAVariables.EVENT_ACTION = "CreditCard";
            GAVariables.EVENT_LABEL = "Click";
        }
        ApiUrlBuilder api = new ApiUrlBuilder();
        switch (v.getId()) {

            case R.id.membership_toll_number:
                try {
                    Intent callIntent = new Intent(Intent.ACTION_DIAL);
                    callIntent.setData(Uri.parse("tel:" + PaymentConfig.helplinePhone));
                    startActivity(callIntent);
                } catch (Exception exc) {
                    exe_track.TrackLog(exc);
                }
                break;

            // The RuPay pay button sets rupay_flag and goes straight to gotoPaymentGateWay with
            // the gateway URL. It skips basicValidation and the card-number checks used by Pay
            // Now.
            case R.id.pay_btn_rupay: {
                rupay_flag = 1;
                String PAYMENTURL = new ApiUrlBuilder().buildUrl("PAYMENT_GATEWAY");
                gotoPaymentGateWay(PAYMENTURL);

                break;
            }


            case R.id.radio_rupay:
                layout_debit_option.setVisibility(View.GONE);
                layout_rupay_option.setVisibility(View.VISIBLE);
                break;


            case R.id.radio_debit:
                layout_debit_option.setVisibility(View.VISIBLE);
                layout_rupay_option.setVisibility(View.GONE);
                break;


            case R.id.tv_chatnow:
                Constants.openGamoogaChat(mActivity.getApplicationContext(), "2", null, "CreditDebitCard");
                AppState.getInstance().gamoogaSendMsg = false;
                break;
            // Country picker: stores a list adapter in AppState, sets loadType to 6 and asks the
            // host to load its side fragment. The pick comes back through
            // FillUserSelectedVal(ArrayClass). The cast requires the host to be PaymentCardMain.
            case R.id.nri_country:
                Config.getInstance().hideSoftKeyboard(mActivity);

                AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(mActivity, PaymentCardMain.country_array);
                AppState.getInstance().loadType = 6;
                ((PaymentCardMain) mActivity).LoadRightFragment();
                break;

            // State picker: same flow as the country picker, but with loadType 95. The pick
            // returns through FillUserSelectedVal(PaymentArrayClass).
            case R.id.nri_state:
                AppState.getInstance().Payment_Array_List_Adpter = new PaymentListAdapter(mActivity, PaymentCardMain.state_array);
                AppState.getInstance().loadType = 95;
                ((PaymentCardMain) mActivity).LoadRightFragment();
                break;

            case R.id.pay_btn:

                // If LiveChatActivity.a is not null, finish() is called on it. Any exception is
                // logged, and the payment steps go on regardless.
                LiveChatActivity ac1 = LiveChatActivity.a;
                if (ac1 != null) {
                    try {
                        ac1.finish();
                    } catch (Exception exc) {
                        exe_track.TrackLog(exc);

                    }
                }
                if (GAVariables.PAYMENT_FAILURE.equalsIgnoreCase("PAYMENT_FAILURE"))
                    GAVariables.EVENT_CATEGORY = "UpgradePromoBanner";
                else
                    GAVariables.EVENT_CATEGORY = "Pay Now Button";

                Config.getInstance().hideSoftKeyboard(mActivity);
                cardNum = UiHelper.getTrimmedText(crd_num_edt);
                str_name_on_card = edtxt_card_name.getText().toString();// name on the card

                // Spaces added by the formatter are removed before parsing. For example, "1234
                // 5678" becomes 12345678. An empty field leaves creditCardNum at 0, which
                // validation then reports.
                if (!cardNum.equals("")) {
                    if (cardNum.contains(" "))
                        cardNum = cardNum.replaceAll(" ", "");

                    if (cBinNo != null && cBinNo.length() >= 6)
                        cBinNo = cardNum.substring(0, 6);

                    creditCardNum = Long.parseLong(cardNum);
                } else
                    creditCardNum = 0L;

                creditCardCVV = UiHelper.getTrimmedText(crd_cvv_edt);
                // The NRI values are copied here, before basicValidation, because that method
                // checks the copied strings rather than the fields.
                if (isNRI) {
                    NRI_name = name_nri.getText().toString();
                    if (AppState.getInstance().removal_flag == 1) {
                        NRI_address = nri_address.getText().toString();
                        NRI_city = nri_city.getText().toString();
                    }
                    NRI_zip = nri_zip.getText().toString();
                }

                // Checks run in this order: basicValidation, a repeat of the non-zero number
                // check, then CheckValidation.isValid. Only a number that passes all three reaches
                // gotoPaymentGateWay. The other paths move focus back to the number field with a
                // toast.
                if (basicValidation()) {
                    if (creditCardNum.toString().length() != 0 && creditCardNum != 0L) {
                        if (CheckValidation.isValid(creditCardNum)) {

                            crd_num_edt.setCursorVisible(false);
                            String PAYMENTURL = "";
                            // Promo flags 101, 54 and 277 use fixed URLs. helplinePhoneOne equal
                            // to "IN" selects one URL, and otherwise NRI_TabType 5 or 6 selects
                            // another. Any other tab type leaves the URL empty. All other flags
                            // use the URL built for PAYMENT_GATEWAY.
                            if (PaymentConfig.promoFlag == 101 || PaymentConfig.promoFlag == 54 ||
                                    PaymentConfig.promoFlag == 277) {
                                if (PaymentConfig.helplinePhoneOne.equals("IN"))
                                    PAYMENTURL = "https://pay.example/payments/appaddoninrpaymentredirect.php";
                                else {
                                    if (NRI_TabType == 5)
                                        PAYMENTURL = "https://pay.example/payments/appboosterhighlighter_upgradationpaid.php";
                                    else if (NRI_TabType == 6)
                                        PAYMENTURL = "https://pay.example/payments/appoptupgradetopaidprofilehighlight.php";
                                }

                            } else
                                PAYMENTURL = api.buildUrl("PAYMENT_GATEWAY");
                            AppState.getInstance().sTabTypeCitrus = 1;

                            // Analytics labels are chosen by the first match among: segment page,
                            // payment failure, TwinPack, push notification, in-app payment
                            // argument, then rewards. Any other case gets the "Pay Now Button"
                            // category.
                            if (from_segment_page) {
                                GAVariables.EVENT_CATEGORY = "Payment-Promo_Popup_BM";
                                GAVariables.EVENT_LABEL = "PMode-PayNow-CDCard";
                                if (PaymentConfig.promoFlag == 1)
                                    GAVariables.EVENT_ACTION = "SegmentZero-3MTH";

                                if (PaymentConfig.promoFlag == 2)
                                    GAVariables.EVENT_ACTION = "SegmentZero-6MTH";
                            } else if (GAVariables.PAYMENT_FAILURE.equalsIgnoreCase("PAYMENT_FAILURE"))
                                GAVariables.EVENT_CATEGORY = "UpgradePromoBanner";
                            else if (GAVariables.TWINPACK_LABEL.equalsIgnoreCase("TwinPack")) {
                                GAVariables.EVENT_CATEGORY = "Pay Now Button";
                                GAVariables.EVENT_ACTION = "CreditCard";
                                GAVariables.EVENT_LABEL = "Click" + "-" + "TwinPack";
                            }
                            else if (AppState.getInstance().fromPushNotification) {
                                GAVariables.EVENT_CATEGORY = "UpgradeMembership";
                                GAVariables.EVENT_ACTION = GAVariables.PaymentNotificationSource;
                                GAVariables.EVENT_LABEL = "upgradmemship-credit-debit-paynow";
                            } else if (getArguments().getString("GA_track") != null &&
                                    getArguments().getString("GA_track").equals("FromInApp_Payment")) {
                                GAVariables.EVENT_CATEGORY = "UpgradeMembership";
                                GAVariables.EVENT_ACTION = "InApp-Payment";
                                GAVariables.EVENT_LABEL = "upgradmemship-credit-debit-paynow";
                            } else if (reward_enable == 1) {
                                if (PaymentConfig.promoFlag == 277) {
                                    GAVariables.EVENT_CATEGORY = "MatrimonyRewardsCoupon";
                                    GAVariables.EVENT_ACTION = "ProfileHighlighter";
                                    GAVariables.EVENT_LABEL = "PayNow";
                                } else if (PaymentConfig.promoFlag != 0) {
                                    GAVariables.EVENT_CATEGORY = "MatrimonyRewardsCoupon";
                                    GAVariables.EVENT_ACTION = "Upsell";
                                    GAVariables.EVENT_LABEL = "PayNow";
                                }
                            } else {
                                GAVariables.EVENT_CATEGORY = "Pay Now Button";
                            }
                            gotoPaymentGateWay(PAYMENTURL);
                        } else {
                            crd_num_edt.requestFocus();
                            Config.getInstance().showToast(mActivity, "Please enter a valid card number");
                        }
                    } else {
                        crd_num_edt.requestFocus();
                        Config.getInstance().showToast(mActivity, "Please enter your card number");
                    }
                }
                break;

            case R.id.recurr_know_more:
                final Dialog knowmoreDialog = new Dialog(getActivity(), R.style.Theme_D1NoTitleDim);
                knowmoreDialog.setContentView(R.layout.know_more_recurring);
                recurr_know_more = (TextView) knowmoreDialog.findViewById(R.id.know_more_content);
                TextView dialog_close = (TextView) knowmoreDialog.findViewById(R.id.know_more_close);
                recurr_know_more.setText(getResources().getString(R.string.recurring_content));
                knowmoreDialog.show();
                dialog_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        knowmoreDialog.dismiss();
                    }
                });
                break;

            default:
                break;
        }

    }

    /**
     * Each check runs only while validInputs is still true, so only the first failure shows a
     * toast and takes focus. Expiry and CVV checks are skipped when card is null or "Maestro".
     */
    private boolean basicValidation() {

        boolean validInputs = true;

        if (creditCardNum.toString().trim().length() != 0 && creditCardNum != 0L) {
            // card number entered
        } else {
            crd_num_edt.requestFocus();
            validInputs = false;
            Config.getInstance().showToast(mActivity, "Please enter your card number");
        }

        if (validInputs) {
            if (name_nri.isShown() && name_nri.getText().toString().trim().length() == 0) {
                name_nri.requestFocus();
                validInputs = false;
                Config.getInstance().showToast(mActivity, "Enter Name");
            }
        }

        // The month is required only when the card type is known and not Maestro. For the NRI
        // name, the check applies only while name_nri is on screen (isShown).
        if (validInputs && creditCardMonth == 0 && card != null && !card.equals("Maestro")) { //validating Card Month

            Toast.makeText(mActivity, "Please select the expiry month", Toast.LENGTH_SHORT).show();
            validInputs = false;
        }

        // Rejects an expiry month earlier than current_month when creditCardYear equals
        // current_year and current_year is positive.
        if (validInputs && current_year > 0 && creditCardYear == current_year && creditCardMonth < current_month && card != null && !card.equals("Maestro")) {

            Toast.makeText(mActivity, "Please select valid expiry month", Toast.LENGTH_SHORT).show();
            validInputs = false;
        }

        if (validInputs && creditCardYear == 0 && card != null && !card.equals("Maestro")) { //validating Card Year

            Toast.makeText(mActivity, "Please select the expiry year", Toast.LENGTH_SHORT).show();
            validInputs = false;
        }

        if (validInputs && creditCardCVV.length() == 0 && card != null && !card.equals("Maestro")) {

            crd_cvv_edt.setCursorVisible(true);
            Config.getInstance().showToast(mActivity, "Please enter your card's verification number");
            validInputs = false;
        }

        // AmEx CVVs must be exactly 4 digits and other known non-Maestro types exactly 3. For
        // example, a 3-digit code on an AmEx card stops here.
        if (validInputs && card != null && card.equalsIgnoreCase("AmeX") && creditCardCVV.length() != 4 && !card.equals("Maestro")) {

            crd_cvv_edt.setCursorVisible(true);
            Config.getInstance().showToast(mActivity, "Please enter a valid CVV");
            validInputs = false;
        }

        if (validInputs && card != null && !card.equalsIgnoreCase("AmeX") && !card.equals("Maestro") && creditCardCVV.length() != 3) {

            crd_cvv_edt.setCursorVisible(true);
            Config.getInstance().showToast(mActivity, "Please enter a valid CVV");
            validInputs = false;

        }

        // The NRI address, country, state and city checks apply only when removal_flag is 1 and
        // the field is on screen. The state field appears only after a country key of 222 is
        // picked.
        if (AppState.getInstance().removal_flag == 1) {
            if (validInputs && nri_address.isShown() && NRI_address.length() <= 0) {
                nri_address.setCursorVisible(true);
                Config.getInstance().showToast(mActivity, "Enter Address");
                validInputs = false;
            }

            if (validInputs && nri_country.isShown() && NRI_country <= 0) {
                Config.getInstance().showToast(mActivity, "Select Country");
                validInputs = false;
            }

            if (validInputs && nri_state.isShown() && (NRI_state == null || NRI_state.length() <= 0)) {
                Config.getInstance().showToast(mActivity, "Select State");
                validInputs = false;
            }

            if (validInputs && nri_city.isShown() && (NRI_city == null || NRI_city.length() <= 0)) {
                nri_city.setCursorVisible(true);
                Config.getInstance().showToast(mActivity, "Enter City");
                validInputs = false;
            }

        }
        return validInputs;
    }

    /**
     * Looks up the platform's status_bar_height dimension by name and returns its size in pixels,
     * or 0 when the resource id is not found.
     */
    private int getStatusBarHeight() {
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * Reads the price extra, the curate argument and the stored NRIPAYMODEFLAG before inflating
     * the layout, so onActivityCreated and gotoPaymentGateWay can use them. The screen-view event
     * is skipped when the user arrived from a push notification.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PKG_PRICE = getActivity().getIntent().getIntExtra("upgrade_payment_price", 0);
        CURATE_FLAG = getArguments().getBoolean("Curateflag", false);
        nripaymodeflag = (Integer) new PreferenceStore("RememberPassword").getValue("NRIPAYMODEFLAG", 0);

        View mlayout = inflater.inflate(R.layout.credit_debit_card, container, false);

        AnalyticsManager.initializeAnalyticsTracker(mActivity);


        if (!AppState.getInstance().fromPushNotification)
            AnalyticsManager.sendScreenViewFA(getActivity(), "Credit-Debit Card");

        AnalyticsManager.setCustomDimension(3, AppState.getInstance().dimensionValue);
        AnalyticsManager.setCustomDimension(4, getString(R.string.app_name));

        return mlayout;
    }

    /**
     * Sends the analytics event with whatever values the EVENT_* fields hold now. A "TwinPack"
     * label is cleared after this one event. The progress dialog is shown and cannot be cancelled
     * by the user. The post-string paths dismiss it here, while the API paths leave it up until
     * onReceiveResult cancels it.
     */
    private void gotoPaymentGateWay(String url) {

        AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION,
                GAVariables.EVENT_LABEL);
        if (GAVariables.TWINPACK_LABEL.equalsIgnoreCase("TwinPack"))
            GAVariables.TWINPACK_LABEL = "";

        dialog.setIndeterminate(true);
        dialog.setCancelable(false);

        String pleasewait = mActivity.getString(R.string.load_pls_w);

        dialog.setMessage(pleasewait);
        dialog.show();



        boolean apiStatus = false;
        // Because && binds tighter than ||, promo 238 qualifies only when tum_upselling_enable is
        // true, while 101, 54, 277 and 237 qualify on their own. Each enabled card type maps to a
        // fixed sCreditCardType and sets apiStatus. Flags read from PaymentConfig replace those
        // read from ChooseUpgradePackages.
        if (PaymentConfig.promoFlag == 101 || PaymentConfig.promoFlag == 54 || PaymentConfig.promoFlag == 277 || PaymentConfig.promoFlag == 237 || PaymentConfig.promoFlag == 238 && AppState.getInstance().tum_upselling_enable) {
            if (card != null && PaymentConfig.citrusGatewayStatus == 1 && PaymentConfig.citrusCreditCardStatus == 1 && !isNRI) {
                if (PaymentConfig.masterCreditStatus == 1 && card.equals("MasterCard")) {
                    sCreditCardType = 8;
                    apiStatus = true;
                } else if (PaymentConfig.visaCreditStatus == 1 && card.equals("visa")) {
                    sCreditCardType = 11;
                    apiStatus = true;
                } else if (PaymentConfig.masterOCreditStatus == 1 && card.equals("Maestro")) {
                    sCreditCardType = 7;
                    apiStatus = true;
                } else if (PaymentConfig.amexCreditStatus == 1 && card.equals("AmeX")) {
                    sCreditCardType = 1;
                    apiStatus = true;
                } else if (PaymentConfig.discoverCreditStatus == 1 && card.equals("Discover")) {
                    sCreditCardType = 4;
                    apiStatus = true;
                }
            }
        } else if (card != null && ChooseUpgradePackages.int_citrus_gateway == 1 && ChooseUpgradePackages.int_citrus_credit == 1 && !isNRI) {
            if (ChooseUpgradePackages.citrus_credit_master == 1 && card.equals("MasterCard")) {
                sCreditCardType = 8;
                apiStatus = true;
            } else if (ChooseUpgradePackages.citrus_credit_visa == 1 && card.equals("visa")) {
                sCreditCardType = 11;
                apiStatus = true;
            } else if (ChooseUpgradePackages.citrus_credit_maestro == 1 && card.equals("Maestro")) {
                sCreditCardType = 7;
                apiStatus = true;
            } else if (ChooseUpgradePackages.citrus_credit_amex == 1 && card.equals("AmeX")) {
                sCreditCardType = 1;
                apiStatus = true;
            } else if (ChooseUpgradePackages.citrus_credit_discover == 1 && card.equals("Discover")) {
                sCreditCardType = 4;
                apiStatus = true;
            }
        }

        // Promo flags 54, 101 and 277 always take the post-string route, even if a card type
        // matched above.
        if (PaymentConfig.promoFlag == 54 || PaymentConfig.promoFlag == 101 || PaymentConfig.promoFlag == 277)
            apiStatus = false;

        // When a card type matched, a name on the card is required. With a name, only the dialog
        // is dismissed in this method. Without one, focus moves to the name field with a prompt.
        if (apiStatus && !str_name_on_card.trim().isEmpty()) {
            dialog.dismiss();
        } else if (apiStatus && str_name_on_card.trim().isEmpty()) {

            dialog.dismiss();
            edtxt_card_name.requestFocus();
            Config.getInstance().showToast(mActivity, "Please enter name on the card");
        } else {

            String bmckAdd = "";
            // The bmck flag is added only when ADDONCHECKFLAG is stored as true and the promo flag
            // is not in the listed set. It is 9 when astro_checkout is set and 4 otherwise, and it
            // goes both into the string suffix and into nameValuePairs.
            boolean flag = (Boolean) new PreferenceStore("RememberPassword").getValue("ADDONCHECKFLAG", false);
            if (flag) {
                if (PaymentConfig.promoFlag == 237 || PaymentConfig.promoFlag == 238 || PaymentConfig.promoFlag == 54 || PaymentConfig.promoFlag == 101 || PaymentConfig.promoFlag == 48 || PaymentConfig.promoFlag == 277 || PaymentConfig.promoFlag == 80) {

                } else {
                    if (AppState.getInstance().astro_checkout) {
                        bmckAdd += "&bmck=9";
                        nameValuePairs.put("bmck", "9");
                    } else {
                        bmckAdd += "&bmck=4";
                        nameValuePairs.put("bmck", "4");

                    }
                }
            }

            String curateAdd = "";
            if (CURATE_FLAG) {
                curateAdd = "&CURATE_FLAG=1";
            }

            String TnC_Accept = "";
            String AccountManger = "";
            // PH=1 is added for promo flags 101 and 277, and AM=1 for promo flag 54. Each goes
            // into both the suffix string and the map.
            if (PaymentConfig.promoFlag == 101 || PaymentConfig.promoFlag == 277) {
                TnC_Accept = "&PH=1";
                nameValuePairs.put("PH", "1");
            } else if (PaymentConfig.promoFlag == 54) {
                AccountManger = "&AM=1";
                nameValuePairs.put("AM", "1");
            }

            String rewards_enable = "";
            if (reward_enable == 1) {
                rewards_enable = "&REWARDENABLE=1";
            }


            LiveChatActivity ac1 = LiveChatActivity.a;

            if (ac1 != null) {
                try {
                    ac1.finish();
                } catch (Exception exc) {
                    exe_track.TrackLog(exc);
                }

            }

            // WebViewActivity is the default. JusPayActivity is used instead when either juspay
            // credit flag is 1, and it also gets the URL under PaymentUrlData. Both activities
            // receive HoroType 0, the URL under HoroUrlData and WebViewTymlivepe 1223.
            Intent intent = new Intent(mActivity.getApplicationContext(), WebViewActivity.class);

            if (ChooseUpgradePackages.int_juspay_credit == 1 || PaymentConfig.juspayCreditStatus == 1) {
                intent = new Intent(mActivity.getApplicationContext(), JusPayActivity.class);
                intent.putExtra("PaymentUrlData", url);
            }
            intent.putExtra("HoroType", 0);
            intent.putExtra("HoroUrlData", url);
            intent.putExtra("WebViewTymlivepe", 1223);

            String autobilling = "";
            // cb=1 is added only when recurring is enabled, the user left the recurring box
            // checked, and the promo flag is outside the same ten-flag list the text watcher uses.
            // onReceiveResult unchecks the box when the recurring check fails.
            if (PaymentConfig.recurringEnabled == 1 && recurring_check.isChecked() && (PaymentConfig.promoFlag != 237 && PaymentConfig.promoFlag != 238 && PaymentConfig.promoFlag != 54 && PaymentConfig.promoFlag != 101 && PaymentConfig.promoFlag != 48 && PaymentConfig.promoFlag != 277 && PaymentConfig.promoFlag != 80
                    && PaymentConfig.promoFlag != 266 && PaymentConfig.promoFlag != 288 && PaymentConfig.promoFlag != 267)) {
                autobilling = "&cb=1";
            }

            String From_Segment = "";
            if (from_segment_page) {
                From_Segment = "&FROMUSERSEGMENT=1";
            }


            // NRI payments take one of three routes. Rewards with promo 277 use the add-on API
            // with code 1418. A stored nripaymodeflag of 1 uses the NRI payment API with code
            // 1359. Otherwise a post string goes to the payment activity.
            if (isNRI) {
                if (reward_enable == 1 && PaymentConfig.promoFlag == 277) {
                    nameValuePairs.put("tabtype", String.valueOf(NRI_TabType));
                    UiHelper.putMemberMatriId(nameValuePairs, "matriId");
                    nameValuePairs.put("category", String.valueOf(PaymentConfig.promoFlag));
                    nameValuePairs.put("CN", PaymentConfig.helplinePhoneOne);
                    nameValuePairs.put("CREDITCARDNAME", NRI_name);
                    nameValuePairs.put("vpc_CardNum", String.valueOf(creditCardNum));
                    nameValuePairs.put("EXPMON", String.valueOf(creditCardMonth));
                    nameValuePairs.put("EXPYEAR", String.valueOf(creditCardYear));
                    nameValuePairs.put("CREDITCARDCVV", String.valueOf(creditCardCVV));
                    nameValuePairs.put("map", String.valueOf(Constants.APPTYPE));
                    nameValuePairs.put("APPVERSION", String.valueOf(Constants.APPVERSION));
                    nameValuePairs.put("APPVERSIONCODE", String.valueOf(Constants.APPVERSIONCODE));
                    nameValuePairs.put("ENCID", String.valueOf(ApiUrlBuilder.encryptId(AppState.getInstance().getMemberMatriID())));
                    nameValuePairs.put("TOKENID", String.valueOf(AppState.getInstance().getMemberTokenID()));
                    if (reward_enable == 1) {
                        nameValuePairs.put("REWARDENABLE", "1");
                    }

                    // The API key is built by UiHelper.appendMatriIdThenString with "~", followed
                    // by Constants.APPVERSIONCODE. The reply comes back to onReceiveResult under
                    // code 1418.
                    StringBuilder apiKey = new StringBuilder();
                    UiHelper.appendMatriIdThenString(apiKey, "~");
                    Call<PaymentErrorResponse> nriaddonpayResponse = RetroApiCall.getnriaddonpayment(apiKey.append(Constants.APPVERSIONCODE).toString(), nameValuePairs);
                    ApiClient.getInstance().enqueue(nriaddonpayResponse, mListener, 1418);
                } else if(nripaymodeflag  == 1){
                    nameValuePairs.put("tabtype", String.valueOf(NRI_TabType));
                    UiHelper.putMemberMatriId(nameValuePairs, "matriId");
                    nameValuePairs.put("category", String.valueOf(PaymentConfig.promoFlag));
                    nameValuePairs.put("CN", PaymentConfig.helplinePhoneOne);
                    nameValuePairs.put("CREDITCARDNAME", NRI_name);
                    nameValuePairs.put("vpc_CardNum", String.valueOf(creditCardNum));
                    nameValuePairs.put("EXPMON", String.valueOf(creditCardMonth));
                    nameValuePairs.put("EXPYEAR", String.valueOf(creditCardYear));
                    nameValuePairs.put("CREDITCARDCVV", String.valueOf(creditCardCVV));
                    nameValuePairs.put("map", String.valueOf(Constants.APPTYPE));
                    nameValuePairs.put("APPVERSION", String.valueOf(Constants.APPVERSION));
                    nameValuePairs.put("APPVERSIONCODE", String.valueOf(Constants.APPVERSIONCODE));
                    nameValuePairs.put("ENCID", String.valueOf(ApiUrlBuilder.encryptId(AppState.getInstance().getMemberMatriID())));
                    nameValuePairs.put("TOKENID", String.valueOf(AppState.getInstance().getMemberTokenID()));
                    if (CURATE_FLAG) {
                        nameValuePairs.put("CURATE_FLAG", "1");
                    }
                    if (reward_enable == 1) {
                        nameValuePairs.put("REWARDENABLE", "1");
                    }

                    StringBuilder apiKey = new StringBuilder();
                    UiHelper.appendMatriIdThenString(apiKey, "~");
                    // The same key format as the add-on call, plus CURATE_FLAG when set. The reply
                    // is handled under code 1359, which also cancels the progress dialog.
                    Call<PaymentErrorResponse> nripayResponse = RetroApiCall.getnripaymentresponse(apiKey.append(Constants.APPVERSIONCODE).toString(), nameValuePairs);
                    ApiClient.getInstance().enqueue(nripayResponse, mListener, 1359);

                }else {

                    // NRI_state is sent under both USSTATE and OTHERSTATE. The optional suffixes
                    // are glued onto the zip value, so they form their own pairs. For example, an
                    // empty zip with "&bmck=4" gives "&CREDITCARDZIP=&bmck=4&APPVERSION=...".
                    StringBuilder sb = UiHelper.newStringBuilder("tabtype");
                    sb.append("=");
                    sb.append(NRI_TabType);
                    sb.append("&matriId");
                    sb.append("=");
                    sb.append(AppState.getInstance().getMemberMatriID());
                    sb.append("&category");
                    sb.append("=");
                    sb.append(PaymentConfig.promoFlag);
                    sb.append("&CN");
                    sb.append("=");
                    sb.append(PaymentConfig.helplinePhoneOne);
                    sb.append("&CREDITCARDNAME");
                    sb.append("=");
                    sb.append(NRI_name);
                    sb.append("&vpc_CardNum");
                    sb.append("=");
                    sb.append(creditCardNum);
                    sb.append("&EXPMON");
                    sb.append("=");
                    sb.append(creditCardMonth);
                    sb.append("&EXPYEAR");
                    sb.append("=");
                    sb.append(creditCardYear);
                    sb.append("&CREDITCARDCVV");
                    sb.append("=");
                    sb.append(creditCardCVV);
                    sb.append("&CREDITCARDADDRESS");
                    sb.append("=");
                    sb.append(NRI_address);
                    sb.append("&CREDITCARDCITY");
                    sb.append("=");
                    sb.append(NRI_city);
                    sb.append("&CREDITCARDCOUNTRY");
                    sb.append("=");
                    sb.append(NRI_country);
                    sb.append("&USSTATE");
                    sb.append("=");
                    sb.append(NRI_state);
                    sb.append("&OTHERSTATE");
                    sb.append("=");
                    sb.append(NRI_state);
                    sb.append("&map");
                    sb.append("=");
                    sb.append(Constants.APPTYPE);
                    sb.append("&CREDITCARDZIP");
                    sb.append("=");
                    sb.append(NRI_zip + bmckAdd + TnC_Accept + AccountManger + curateAdd + rewards_enable);
                    sb.append("&APPVERSION");
                    sb.append("=");
                    sb.append(Constants.APPVERSION);
                    sb.append("&APPVERSIONCODE");
                    sb.append("=");
                    sb.append(Constants.APPVERSIONCODE);
                    postData = sb.toString();
                    rupay_flag = 0;
                    dialog.dismiss();
                    intent.putExtra("PAY_POST_DATA", postData);

                    startActivity(intent);
                }

            } else {

                // Domestic post string with tabtype fixed at 1. It starts
                // "matriId=<id>&category=<promo>". The optional suffixes follow APPVERSIONCODE,
                // and autobilling follows rupay_flag. For example, RuPay with recurring on ends
                // "&rupay_flag=1&cb=1".
                StringBuilder sb = UiHelper.newStringBuilder("matriId");
                sb.append("=");
                UiHelper.appendMatriIdThenString(sb, "&category");
                sb.append("=");
                sb.append(PaymentConfig.promoFlag);
                sb.append("&CN");
                sb.append("=");
                sb.append(PaymentConfig.helplinePhoneOne);
                sb.append("&map");
                sb.append("=");
                sb.append(Constants.APPTYPE);
                sb.append("&tabtype");
                sb.append("=");
                sb.append("1");
                sb.append("&vpc_CardNum");
                sb.append("=");
                sb.append(creditCardNum);
                sb.append("&cardExpiryMonth");
                sb.append("=");
                sb.append(creditCardMonth);
                sb.append("&cardExpiryYear");
                sb.append("=");
                sb.append(creditCardYear);
                sb.append("&vpc_CardSecurityCode");
                sb.append("=");
                sb.append(creditCardCVV);
                sb.append("&APPVERSION");
                sb.append("=");
                sb.append(Constants.APPVERSION);
                sb.append("&APPVERSIONCODE");
                sb.append("=");
                sb.append(Constants.APPVERSIONCODE + bmckAdd + TnC_Accept + AccountManger + curateAdd + From_Segment + rewards_enable);
                sb.append("&rupay_flag");
                sb.append("=");
                sb.append(rupay_flag + autobilling);
                postData = sb.toString();
                // Resets rupay_flag so a later Pay Now tap sends 0 unless the RuPay button is used
                // again.
                rupay_flag = 0;
                dialog.dismiss();
                intent.putExtra("PAY_POST_DATA", postData);

                startActivity(intent);
            }
        }
    }

    /**
     * Dispatches on the request code given to enqueue: 1359 for the NRI payment, 1367 for the
     * recurring check, 1418 for the NRI add-on payment. A null response is ignored, and parse or
     * UI errors inside each case are logged.
     */
    @Override
    public void onReceiveResult(int caseVal, Response result, String url) {
        Intent intent;
        if (result != null) {
            switch (caseVal) {
                case 1359:
                    try {
                        dialog.cancel();
                        paySafeParser = ApiClient.getInstance().parseResponse(result, PaymentErrorResponse.class);
                        intent = new Intent(getActivity().getApplicationContext(), PaymentFailure.class);
                        // Rewards outcomes are tested first. RESPONSECODE 1 or 2 with ERRCODE 0
                        // and FROMREWARDS "1" finishes the host with result 1. RESPONSECODE 2 with
                        // a non-zero ERRCODE and FROMREWARDS "1" shows the error and opens chat.
                        if ((paySafeParser.RESPONSECODE == 1 || paySafeParser.RESPONSECODE == 2) && paySafeParser.ERRCODE == 0 && paySafeParser.FROMREWARDS != null && !paySafeParser.FROMREWARDS.equals("") && paySafeParser.FROMREWARDS.equals("1")) {

                            AppState.getInstance().Rewards_Txn_Status = true;
                            mActivity.setResult(1);
                            mActivity.finish();
                        } else if (paySafeParser.RESPONSECODE == 2 && paySafeParser.ERRCODE != 0 && paySafeParser.FROMREWARDS != null && !paySafeParser.FROMREWARDS.equals("") && paySafeParser.FROMREWARDS.equals("1")) {
                            Toast.makeText(mActivity, paySafeParser.ERRORCONTENT, Toast.LENGTH_SHORT).show();
                            Constants.openGamoogaChat(mActivity.getApplicationContext(), "3", null, "PaymentFailure");
                            AppState.getInstance().gamoogaSendMsg = false;
                        } else if (paySafeParser.RESPONSECODE == 2 && paySafeParser.ERRCODE == 2) {
                            AppState.getInstance().Failure_gamooga = true;
                            intent.putExtra("Reasonhead", paySafeParser.ERRORTITLE);
                            intent.putExtra("Reason", paySafeParser.ERRORCONTENT);
                            intent.putExtra("errorcode", String.valueOf(paySafeParser.ERRORCODE));
                            intent.putExtra("PaymentMode", paySafeParser.PAYMODE);
                            startActivity(intent);
                        } else if (paySafeParser.RESPONSECODE == 2 && paySafeParser.ERRCODE == 10) {
                            AppState.getInstance().Failure_gamooga = true;
                            intent.putExtra("Reasonhead", paySafeParser.ERRORTITLE);
                            intent.putExtra("Reason", paySafeParser.ERRORCONTENT);
                            intent.putExtra("errorcode", String.valueOf(paySafeParser.ERRCODE));
                            intent.putExtra("PaymentMode", paySafeParser.PAYMODE);
                            startActivity(intent);
                        } else if (paySafeParser.RESPONSECODE == 2 && paySafeParser.ERRCODE == 3) {
                            AppState.getInstance().Failure_gamooga = true;
                            intent.putExtra("Reasonhead", paySafeParser.ERRORTITLE);
                            intent.putExtra("Reason", paySafeParser.ERRORCONTENT);
                            intent.putExtra("errorcode", String.valueOf(paySafeParser.ERRCODE));
                            intent.putExtra("PaymentMode", paySafeParser.PAYMODE);
                            startActivity(intent);
                        } else if (paySafeParser.RESPONSECODE == 2 && paySafeParser.ERRCODE == 4) {
                            AppState.getInstance().Failure_gamooga = true;
                            intent.putExtra("Reasonhead", paySafeParser.ERRORTITLE);
                            intent.putExtra("Reason", paySafeParser.ERRORCONTENT);
                            intent.putExtra("errorcode", String.valueOf(paySafeParser.ERRCODE));
                            intent.putExtra("PaymentMode", paySafeParser.PAYMODE);
                            startActivity(intent);
                        } else if (paySafeParser.RESPONSECODE == 2 && paySafeParser.ERRCODE == 5) {
                            AppState.getInstance().Failure_gamooga = true;
                            intent.putExtra("Reasonhead", paySafeParser.ERRORTITLE);
                            intent.putExtra("Reason", paySafeParser.ERRORCONTENT);
                            intent.putExtra("errorcode", String.valueOf(paySafeParser.ERRCODE));
                            intent.putExtra("PaymentMode", paySafeParser.PAYMODE);
                            startActivity(intent);
                        } else if (paySafeParser.RESPONSECODE == 2 && paySafeParser.ERRCODE == 6) {
                            AppState.getInstance().Failure_gamooga = true;
                            intent.putExtra("Reasonhead", paySafeParser.ERRORTITLE);
                            intent.putExtra("Reason", paySafeParser.ERRORCONTENT);
                            intent.putExtra("errorcode", String.valueOf(paySafeParser.ERRCODE));
                            intent.putExtra("PaymentMode", paySafeParser.PAYMODE);
                            startActivity(intent);
                        } else if (paySafeParser.RESPONSECODE == 2 && paySafeParser.ERRCODE == 7) {
                            AppState.getInstance().Failure_gamooga = true;
                            intent.putExtra("Reasonhead", paySafeParser.ERRORTITLE);
                            intent.putExtra("Reason", paySafeParser.ERRORCONTENT);
                            intent.putExtra("errorcode", String.valueOf(paySafeParser.ERRCODE));
                            intent.putExtra("PaymentMode", paySafeParser.PAYMODE);
                            startActivity(intent);
                        } else if (paySafeParser.RESPONSECODE == 1 && paySafeParser.ERRCODE == 0) {
                            PreferenceStore.getInstance().putValue(AppState.getInstance().getMemberMatriID() + "paidwelcomebanner", true);
                            startActivity(new Intent(getActivity().getApplicationContext(), PaymentSuccess.class));

                        } else if (paySafeParser.RESPONSECODE == 2 && paySafeParser.ERRCODE == 0) {
                            PreferenceStore.getInstance().putValue(AppState.getInstance().getMemberMatriID() + "paidwelcomebanner", true);
                            startActivity(new Intent(getActivity().getApplicationContext(), PaymentSuccess.class));

                        }
                    } catch (Exception e) {
                        exe_track.TrackLog(e);
                    }
                    break;

                case 1367:

                    try {
                        // The recurring box and its container show only when ERRCODE is 0,
                        // RESPONSECODE is 1 and SHOWRECURRING is 1. Any other reply unchecks and
                        // hides them, which keeps cb=1 out of the post string.
                        recurringparser = ApiClient.getInstance().parseResponse(result, RecurringResponse.class);
                        if (recurringparser.ERRCODE == 0 && recurringparser.RESPONSECODE == 1) {
                            if (recurringparser.SHOWRECURRING == 1) {
                                recurring_check.setChecked(true);
                                recurring_container.setVisibility(View.VISIBLE);
                            } else {
                                recurring_check.setChecked(false);
                                recurring_container.setVisibility(View.GONE);
                            }
                        } else {
                            recurring_check.setChecked(false);
                            recurring_container.setVisibility(View.GONE);
                        }
                    } catch (Exception ex) {
                        exe_track.TrackLog(ex);
                    }

                    break;
                case 1418:
                    try {
                        dialog.cancel();
                        // Only RESPONSECODE 1 with ERRCODE 0 counts as success and finishes the
                        // host with result 1. Any other parsed reply shows ERRORCONTENT and opens
                        // chat.
                        paySafeParser = ApiClient.getInstance().parseResponse(result, PaymentErrorResponse.class);
                        if (paySafeParser != null) {
                            if (paySafeParser.RESPONSECODE == 1 && paySafeParser.ERRCODE == 0) {
                                AppState.getInstance().Rewards_Txn_Status = true;
                                mActivity.setResult(1);
                                mActivity.finish();

                            } else {
                                Toast.makeText(mActivity, paySafeParser.ERRORCONTENT, Toast.LENGTH_SHORT).show();
                                Constants.openGamoogaChat(mActivity.getApplicationContext(), "3", null, "PaymentFailure");
                                AppState.getInstance().gamoogaSendMsg = false;
                            }
                        }
                    } catch (Exception e) {
                        exe_track.TrackLog(e);
                    }
                    break;

            }
        }
    }

    @Override
    public void onReceiveError(int errCode, String error) {

    }

    /**
     * Runs on every return to this screen, including after the payment activity started here
     * closes. Only the CVV is cleared; the number, name and expiry keep their values.
     */
    @Override
    public void onResume() {
        super.onResume();
        // clear the entered CVV whenever the screen comes back

        if (crd_cvv_edt.getText().toString().length() > 0)
            crd_cvv_edt.setText("");

    }

    /**
     * Callback from the country picker, which acts only while loadType is 6. A country key of 222
     * shows the state field, which basicValidation then requires. Any other key hides it.
     */
    public void FillUserSelectedVal(ArrayClass ari_name) {

        if (AppState.getInstance().loadType == 6) {
            nri_country.setText(ari_name.getValue());
            NRI_country = ari_name.getKey();
            if (NRI_country == 222) {
                nri_state.setVisibility(View.VISIBLE);
            } else {
                nri_state.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Callback from the state picker, which acts only while loadType is 95. It stores the key in
     * NRI_state and shows the chosen label.
     */
    public void FillUserSelectedVal(PaymentArrayClass ari_name) {

        if (AppState.getInstance().loadType == 95) {
            NRI_state = ari_name.getKey();
            nri_state.setText(ari_name.getValue());
        }
    }

    /**
     * Text watcher on the number field. On every edit it refreshes cardNum and card, starts a
     * recurring check at 16 digits, rewrites the text with type-specific spacing through
     * setCardNumber, and updates the logos and the CVV length limit.
     */
    private class customTextChanger implements TextWatcher {

        public String modified_card = "";
        public String input = "";

        public customTextChanger() {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {

            if (crd_num_edt.getText().toString().contains(" ")) {
                cardNum = crd_num_edt.getText().toString().replaceAll(" ", "").trim();
            } else {
                cardNum = crd_num_edt.getText().toString().trim();
            }
            card = Config.getInstance().validateCard(cardNum);
            modified_card = "";
            // At exactly 16 digits, the first six digits go to recurringcheck, unless the promo
            // flag is one of the ten excluded ones. Any other length hides the recurring
            // container, so a 15-digit AmEx number never shows it.
            if (cardNum.length() == 16) {
                if (PaymentConfig.recurringEnabled == 1 && (PaymentConfig.promoFlag != 237 && PaymentConfig.promoFlag != 238 && PaymentConfig.promoFlag != 54 && PaymentConfig.promoFlag != 101 && PaymentConfig.promoFlag != 277
                        && PaymentConfig.promoFlag != 48 && PaymentConfig.promoFlag != 80 && PaymentConfig.promoFlag != 266
                        && PaymentConfig.promoFlag != 288 && PaymentConfig.promoFlag != 267)) {
                    String cnum = cardNum.substring(0, 6);
                    recurringcheck(cnum);
                }

            } else {
                recurring_container.setVisibility(View.GONE);
            }

            // AmEx numbers are grouped 4-6-5. For example, "123456789012345" becomes "1234 567890
            // 12345" after the two replaceFirst calls. Once the text passes 17 characters, no
            // further reformatting happens.
            if (card != null && card.equals("AmeX")) {
                try {
                    if (editable.toString().length() <= 17) {
                        input = editable.toString().replaceAll(" ", "");
                        modified_card = input.replaceFirst("\\d{4}", "$0 ").replaceFirst("\\d{6}", "$0 ").trim();
                        setCardNumber();
                    }
                } catch (Exception e) {
                    modified_card = input;
                    setCardNumber();
                    exe_track.TrackLog(e);
                }
            } else if (card != null && card.equals("Maestro")) {
                // Maestro numbers lose their spaces and get no grouping. The length guard is 20
                // characters here instead of 17.
                try {
                    if (editable.toString().length() <= 20) {
                        input = editable.toString().replaceAll(" ", "");
                        modified_card = input.trim();
                        setCardNumber();
                    }
                } catch (Exception e) {
                    modified_card = input;
                    setCardNumber();
                    exe_track.TrackLog(e);
                }
            } else {
                // Other types get a space after every four digits, and trim removes the trailing
                // one. For example, "12345678" becomes "1234 5678". Reformatting stops once the
                // raw text exceeds 17 characters.
                try {
                    if (editable.toString().length() <= 17) {
                        input = editable.toString().replaceAll(" ", "");
                        modified_card = input.replaceAll("\\d{4}", "$0 ").trim();
                        setCardNumber();
                    }
                } catch (Exception e) {
                    modified_card = input;
                    setCardNumber();
                    exe_track.TrackLog(e);
                }
            }
            // The logo and CVV updates below happen only while isTrans is true, which means once
            // per entry. Changing the number to another brand without first clearing the field
            // keeps the earlier highlight.
            if (cardNum.length() == 0) {
                isTrans = true;
            }
            if (card != null && isTrans) {
                if (!isNRI) {
                    if (!card.equals("Maestro")) {
                        maestro_alert.setVisibility(View.GONE);
                    }

                    if (card.equals("visa")) {

                        isTrans = false;
                        crd_cvv_edt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
                        visa_card.setImageAlpha(IMAGE_ALPHA_FULL);
                        america_masestro_card.setImageAlpha(IMAGE_ALPHA_HALF);
                        master_card.setImageAlpha(IMAGE_ALPHA_HALF);
                        Rupay.setImageAlpha(IMAGE_ALPHA_HALF);
                        masestro_card.setImageAlpha(IMAGE_ALPHA_HALF);

                    } else if (card.equals("MasterCard")) {

                        isTrans = false;
                        crd_cvv_edt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
                        visa_card.setImageAlpha(IMAGE_ALPHA_HALF);
                        america_masestro_card.setImageAlpha(IMAGE_ALPHA_HALF);
                        master_card.setImageAlpha(IMAGE_ALPHA_FULL);
                        Rupay.setImageAlpha(IMAGE_ALPHA_HALF);
                        masestro_card.setImageAlpha(IMAGE_ALPHA_HALF);
                    } else if (card.equals("AmeX")) {
                        isTrans = false;
                        crd_cvv_edt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
                        visa_card.setImageAlpha(IMAGE_ALPHA_HALF);
                        america_masestro_card.setImageAlpha(IMAGE_ALPHA_FULL);
                        master_card.setImageAlpha(IMAGE_ALPHA_HALF);
                        Rupay.setImageAlpha(IMAGE_ALPHA_HALF);
                        masestro_card.setImageAlpha(IMAGE_ALPHA_HALF);
                    } else if (card.equals("Maestro")) {

                        isTrans = false;
                        maestro_alert.setVisibility(View.VISIBLE);
                        crd_cvv_edt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
                        visa_card.setImageAlpha(IMAGE_ALPHA_HALF);
                        america_masestro_card.setImageAlpha(IMAGE_ALPHA_HALF);
                        master_card.setImageAlpha(IMAGE_ALPHA_HALF);
                        Rupay.setImageAlpha(IMAGE_ALPHA_HALF);
                        masestro_card.setImageAlpha(IMAGE_ALPHA_FULL);

                    } else if (cardNum.length() == 0) {
                        isTrans = false;
                        crd_cvv_edt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
                        visa_card.setImageAlpha(IMAGE_ALPHA_FULL);
                        america_masestro_card.setImageAlpha(IMAGE_ALPHA_FULL);
                        master_card.setImageAlpha(IMAGE_ALPHA_FULL);
                        Rupay.setImageAlpha(IMAGE_ALPHA_FULL);
                        masestro_card.setImageAlpha(IMAGE_ALPHA_FULL);
                    } else if (card.equals("Rupay")) {

                        isTrans = false;
                        maestro_alert.setVisibility(View.GONE);
                        visa_card.setImageAlpha(IMAGE_ALPHA_HALF);
                        america_masestro_card.setImageAlpha(IMAGE_ALPHA_HALF);
                        master_card.setImageAlpha(IMAGE_ALPHA_HALF);
                        masestro_card.setImageAlpha(IMAGE_ALPHA_HALF);
                        Rupay.setImageAlpha(IMAGE_ALPHA_FULL);

                    }
                } else {  // NRI cards

                    // NRI cards map the type name to an index. Types outside the four listed leave
                    // -1, so no case runs and isTrans stays true. The alphas act on the views,
                    // whose images onActivityCreated may have swapped for the NRI tabs.
                    int cardProvider = -1;
                    switch (card) {
                        case "visa":
                            cardProvider = 0;
                            break;
                        case "MasterCard":
                            cardProvider = 1;
                            break;
                        case "AmeX":
                            cardProvider = 2;
                            break;
                        case "Discover":
                            cardProvider = 3;
                            break;
                    }
                    switch (cardProvider) {
                        case 0:
                            isTrans = false;
                            crd_cvv_edt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
                            visa_card.setImageAlpha(IMAGE_ALPHA_FULL);
                            master_card.setImageAlpha(IMAGE_ALPHA_HALF);
                            america_masestro_card.setImageAlpha(IMAGE_ALPHA_FULL);
                            Rupay.setVisibility(View.GONE);
                            break;
                        case 1:
                            isTrans = false;
                            crd_cvv_edt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
                            visa_card.setImageAlpha(IMAGE_ALPHA_HALF);
                            master_card.setImageAlpha(IMAGE_ALPHA_FULL);
                            america_masestro_card.setImageAlpha(IMAGE_ALPHA_FULL);
                            Rupay.setVisibility(View.GONE);
                            break;

                        case 2:
                            isTrans = false;
                            crd_cvv_edt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
                            visa_card.setImageAlpha(IMAGE_ALPHA_FULL);
                            master_card.setImageAlpha(IMAGE_ALPHA_HALF);
                            america_masestro_card.setImageAlpha(IMAGE_ALPHA_FULL);
                            Rupay.setVisibility(View.GONE);
                            break;

                        case 3:

                            isTrans = false;
                            crd_cvv_edt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
                            visa_card.setImageAlpha(IMAGE_ALPHA_FULL);
                            master_card.setImageAlpha(IMAGE_ALPHA_FULL);
                            america_masestro_card.setImageAlpha(IMAGE_ALPHA_HALF);
                            Rupay.setVisibility(View.GONE);
                            break;

                    }
                }
            } else if (cardNum.length() == 0) {
                crd_cvv_edt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
                visa_card.setImageAlpha(IMAGE_ALPHA_FULL);
                america_masestro_card.setImageAlpha(IMAGE_ALPHA_FULL);
                master_card.setImageAlpha(IMAGE_ALPHA_FULL);
            }

        }

        /**
         * The watcher is removed before setText and added back afterwards. Without this, setText
         * would call afterTextChanged again and recurse. The cursor is placed at the end of the
         * new text.
         */
        private void setCardNumber() {
            crd_num_edt.removeTextChangedListener(this);
            crd_num_edt.setText(modified_card);
            crd_num_edt.setSelection(modified_card.length());
            crd_num_edt.addTextChangedListener(this);
        }

    }

    /**
     * Sends the first six digits with APPVERSION and APPTYPE under request code 1367. The key uses
     * the same "~" plus APPVERSIONCODE format as the payment calls. onReceiveResult shows or hides
     * the recurring option from the reply.
     */
    private void recurringcheck(String cnum) {
        nameValuePairs1.put("cnum", String.valueOf(cnum));
        nameValuePairs1.put("APPVERSION", String.valueOf(Constants.APPVERSION));
        nameValuePairs1.put("APPTYPE", String.valueOf(Constants.APPTYPE));
        StringBuilder apiKey = new StringBuilder();
        UiHelper.appendMatriIdThenString(apiKey, "~");
        Call<RecurringResponse> recurringResponse = RetroApiCall.recurringcheck(apiKey.append(Constants.APPVERSIONCODE).toString(), nameValuePairs1);

        ApiClient.getInstance().enqueue(recurringResponse, mListener, 1367);
    }
}
