/*
 * Shows a three-card package picker inside the ChooseUpgradePackages activity and starts a
 * purchase or a lead request for the chosen card. onCreateView binds the views, styles the first
 * card as selected and picks one promo banner from the promo bundle or from AppState.
 * onViewCreated then fills each card's prices, id and name from the static
 * ChooseUpgradePackages.upgrade_pkg list and saves benefit text in the "RememberPassword"
 * preference store. onClick restyles the cards, keeps the current choice in pkg_id_pass,
 * pkg_price_pass and pkg_name_show, and redraws the benefit rows from those preferences. The
 * subscribe button hands the choice to the host activity, or for id 241 queues a request whose
 * reply returns to onReceiveResult under task code 1307.
 */
package com.seldenor.upgrade;

import RetrofitBase.BmApiInterface;

import de.hdodenhof.circleimageview.CircleImageView;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.GAVariables;
import com.seldenor.search.ViewUtil;
import com.gamooga.livechat.client.LiveChatActivity;

import app.api.ApiClient;
import app.api.ResponseListener;

import app.model.GenericResponse;
import app.model.PackageListResponse;

import app.params.ApiUrlBuilder;

import app.state.PaymentConfig;

import app.util.UiHelper;

import app.prefs.PreferenceStore;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

public class ChoosePersonalizedServicesFrag extends Fragment
        implements View.OnClickListener, ResponseListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * ARG_POSITION and ARG_PARAM hold the same key, so a value stored under one is read back under
     * the other.
     */
    public static final String ARG_POSITION = "position";
    public static final String ARG_PARAM = "position";
    /**
     * Set from the host activity in onAttach and cleared in onDetach; onRefresh calls it to have
     * the host rebuild the page.
     */
    public OnFragmentInteractionListener mListener;
    public LinearLayout classic_3;
    public LinearLayout classic_3_cont;
    public LinearLayout classic_advantage3;
    public LinearLayout classic_advantage3_cont;
    public LinearLayout classic_premium3;
    public LinearLayout classic_premium3_cont;
    public ImageView classic_header;
    public ImageView advantage_header;
    public ImageView premium_header;
    public TextView tv_chatnow_reg;
    public TextView assist_header_txt;
    public TextView classic3_actual_price;
    public TextView classic3_offer_price;
    public TextView classic3_price_day;
    public TextView classic3_name;
    public TextView pkg_name;
    public TextView advantage3_actual_price;
    public TextView advantage3_offer_price;
    public TextView advantage3_price_day;
    public TextView advantage3_name;
    public TextView premium3_price_day;
    public TextView premium3_name;
    public ImageView recomment_img;
    public ImageView highlightleft;
    public ImageView highlightright;
    public LinearLayout subscribe;
    public LinearLayout linear_contact;
    public RadioButton checked_grid1;
    public RadioButton checked_grid2;
    public RadioButton checked_grid3;
    public LinearLayout calssic_benifits_details1;
    public LinearLayout assisted_detail_layout;
    public LinearLayout elite_detail_layout;
    /**
     * Holds the "~"-separated benefit text last read by setpackagebenifits, which
     * displaypackagebenifits splits into one row per entry.
     */
    public String calssic_benifits = "";
    /**
     * This and the next two strings are scratch values that onViewCreated rebuilds for each
     * package in turn, so they only hold the last package's figures.
     */
    public String classic_actual_price_str;
    public String classic_offer_price_str;
    public String classic_offer_price_per_day_str;
    /**
     * Set to text like "SAVE 20%" only when package 48 has a non-zero PKGDISCOUNTEDRATE; otherwise
     * it stays empty.
     */
    public String classic_header_text = "";
    public String advantage_header_txt = "";
    public String premium_header_txt = "";
    public ImageView mem_image;
    public ImageView crown;
    public LinearLayout classic_packages_benifits_drawable;
    public LinearLayout pkg_sel_divider;
    public LinearLayout pkg_sel_option;
    public CardView paymt_pack_off;
    public TextView paymt_offr_prmo_txt;
    public TextView paymt_offr_heading_txt;
    public RelativeLayout payment_promo_layout;
    /**
     * Shared error logger; caught exceptions from dialing, the result parser and LiveChatActivity
     * are passed to its TrackLog.
     */
    public ExceptionTrack exe_track = ExceptionTrack.getInstance();
    /**
     * Retrofit interface used by callService to build the lead request.
     */
    public BmApiInterface RetroApiCall = UiHelper.createService(BmApiInterface.class);
    public LinearLayout new_offer_lay;
    public LinearLayout new_context_lay;
    public TextView new_offer_lay_txt;
    public TextView new_context_txt;
    public View layout_divider_bg;
    public AppCompatTextView paycta_name;
    public String paycta;
    public TextView membership_toll_number_reg;
    public TextView membership_paymentpromo;
    public Bundle promoBundle;
    /**
     * Passed to ApiClient.enqueue so the reply to a queued request reaches this fragment's
     * onReceiveResult or onReceiveError.
     */
    public ResponseListener mNetListener = this;
    public final ViewUtil viewUtil = new ViewUtil(this);
    public View rootView;
    /**
     * Read in onCreateView from the "REGISTERTRACKFLAG" preference, default 0; when it is 1,
     * picking the first or second card also calls the host's callpaymenttrakapi.
     */
    public int reg_track_flag;
    /**
     * Current selection; the subscribe branch is chosen by this id (48, 80 or 241) and
     * pkg_price_pass is sent as a string with it.
     */
    public int pkg_id_pass;
    public int pkg_price_pass;
    /**
     * Filled by onViewCreated from the package list; they are still zero when onCreateView copies
     * the first card's values, so that copy is overwritten later.
     */
    public int pkg_classic_id, pkg_advantage_id, pkg_premium_id;
    public int pkg_classic_price, pkg_advantage_price, pkg_premium_price;
    public String pkg_classic_name = "";
    public String pkg_advantage_name = "";
    public String pkg_premium_name = "";
    public String packagebenifitsimgcl = "";
    public String packagebenifitsimgca = "";
    public String packagebenifitsimgcp = "";
    /**
     * Name of the chosen package; onClick empties it first, and only the three card branches set
     * it again.
     */
    public String pkg_name_show = "";
    /**
     * Reset to false on every result in onReceiveResult and set true only when the lead request
     * succeeded.
     */
    public boolean flag;

    /**
     * Packs the position, the intermediate promo value and the promo bundle into the arguments;
     * onCreate reads back only the promo bundle.
     */
    public static ChoosePersonalizedServicesFrag newInstance(int position, int intrmed, Bundle promoBundle) {
        ChoosePersonalizedServicesFrag fragment = new ChoosePersonalizedServicesFrag();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        args.putInt("intermediatePromo", intrmed);
        args.putBundle("PROMOBUNDLE", promoBundle);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Converts dp to pixels, rounding to nearest by adding 0.5 before the int cast; for example 10
     * dp at density 2.0 gives 20.5, which becomes 20.
     */
    public static int convertDipToPixels(float dips, Activity activity) {
        return (int) (dips * activity.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Formats an amount with US grouping, three digits per group: 12345 gives "12,345" and 999
     * gives "999".
     */
    private String StringWithComa(int amt) {
        DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        String pattern = "##,###";
        formatter.applyPattern(pattern);
        return formatter.format(amt);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the promo bundle is kept; without arguments promoBundle stays null and every promo
        // branch in onCreateView that needs it is skipped.
        if (getArguments() != null) {
            promoBundle = getArguments().getBundle("PROMOBUNDLE");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Binds every view, wires click handlers and applies the first card's selected style; the
        // prices themselves arrive later in onViewCreated.
        rootView = inflater.inflate(R.layout.fragment_choose_personalized_services, container, false);
        PreferenceStore regMode = new PreferenceStore("RememberPassword");
        // The stored value is cast to Integer, so the preference must hold an integer under this
        // key.
        reg_track_flag = (Integer) regMode.getValue("REGISTERTRACKFLAG", Integer.valueOf(0));
        calssic_benifits_details1 = (LinearLayout) rootView.findViewById(R.id.calssic_benifits_details);
        subscribe = (LinearLayout) rootView.findViewById(R.id.subscribe);
        classic_3 = (LinearLayout) rootView.findViewById(R.id.classic_3);
        linear_contact = (LinearLayout) rootView.findViewById(R.id.linear_contact);
        pkg_sel_divider = (LinearLayout) rootView.findViewById(R.id.pkg_sel_divider);
        pkg_sel_option = (LinearLayout) rootView.findViewById(R.id.pkg_sel_option);
        classic_advantage3 = (LinearLayout) rootView.findViewById(R.id.classic_advantage3);
        classic_premium3 = (LinearLayout) rootView.findViewById(R.id.classic_premium3);
        classic_packages_benifits_drawable = (LinearLayout) rootView.findViewById(R.id.classic_packages_benifits_drawable);
        checked_grid1 = (RadioButton) rootView.findViewById(R.id.checked_grid1);
        checked_grid2 = (RadioButton) rootView.findViewById(R.id.checked_grid2);
        checked_grid3 = (RadioButton) rootView.findViewById(R.id.checked_grid3);
        classic_header = (ImageView) rootView.findViewById(R.id.classic_header);
        advantage_header = (ImageView) rootView.findViewById(R.id.advantage_header);
        premium_header = (ImageView) rootView.findViewById(R.id.premium_header);
        assist_header_txt = (TextView) rootView.findViewById(R.id.assist_header_txt);
        classic3_actual_price = (TextView) rootView.findViewById(R.id.classic3_actual_price);
        classic3_offer_price = (TextView) rootView.findViewById(R.id.classic3_offer_price);
        classic3_price_day = (TextView) rootView.findViewById(R.id.classic3_price_day);
        classic3_name = (TextView) rootView.findViewById(R.id.classic3_name);
        pkg_name = (TextView) rootView.findViewById(R.id.pkg_name);
        highlightleft = (ImageView) rootView.findViewById(R.id.highlightleft);
        highlightright = (ImageView) rootView.findViewById(R.id.highlightright);
        advantage3_actual_price = (TextView) rootView.findViewById(R.id.advantage3_actual_price);
        advantage3_offer_price = (TextView) rootView.findViewById(R.id.advantage3_offer_price);
        advantage3_price_day = (TextView) rootView.findViewById(R.id.advantage3_price_day);
        advantage3_name = (TextView) rootView.findViewById(R.id.advantage3_name);
        premium3_price_day = (TextView) rootView.findViewById(R.id.premium3_price_day);
        premium3_name = (TextView) rootView.findViewById(R.id.premium3_name);
        classic_3_cont = (LinearLayout) rootView.findViewById(R.id.classic_3_cont);
        classic_advantage3_cont = (LinearLayout) rootView.findViewById(R.id.classic_advantage3_cont);
        classic_premium3_cont = (LinearLayout) rootView.findViewById(R.id.classic_premium3_cont);
        new_offer_lay = (LinearLayout) rootView.findViewById(R.id.new_offer_lay);
        new_context_lay = (LinearLayout) rootView.findViewById(R.id.new_context_lay);
        new_offer_lay_txt = (TextView) rootView.findViewById(R.id.new_offer_lay_txt);
        new_context_txt = (TextView) rootView.findViewById(R.id.new_context_txt);
        layout_divider_bg = rootView.findViewById(R.id.layout_divider_bg);
        membership_toll_number_reg = (TextView) rootView.findViewById(R.id.membership_toll_number_reg);
        membership_paymentpromo = (TextView) rootView.findViewById(R.id.membership_paymentpromo);
        tv_chatnow_reg = (TextView) rootView.findViewById(R.id.tv_chatnow_reg);
        paycta_name = (AppCompatTextView) rootView.findViewById(R.id.paycta_name);

        // With an English device locale the button label comes from a stored "PAYCTA" value,
        // default "PAY NOW@"; any other locale uses the PAY_NOW string resource.
        String locale = Constants.getcurrentlocaleofdevice(1);
        if (locale.equals("en")) {
            paycta = (String) UiHelper.buildParamWithKey("RememberPassword", "PAYCTA", (Object) "PAY NOW@");
        } else {
            paycta = getResources().getString(R.string.PAY_NOW);
        }

        paycta_name.setText(paycta);

        subscribe.setOnClickListener(this);
        checked_grid1.setOnClickListener(this);
        checked_grid2.setOnClickListener(this);
        checked_grid3.setOnClickListener(this);
        classic_3.setOnClickListener(this);
        classic_advantage3.setOnClickListener(this);
        classic_premium3.setOnClickListener(this);
        tv_chatnow_reg.setOnClickListener(this);
        membership_toll_number_reg.setOnClickListener(this);
        // Both toll-number views show ChooseUpgradePackages.tollfree_number, but tapping either
        // dials PaymentConfig.helplinePhone in onClick.
        membership_toll_number_reg.setText(ChooseUpgradePackages.tollfree_number);

        // A transparent button drawable hides the radio circles, so the card's background and
        // header image carry the selected look.
        checked_grid1.setButtonDrawable(android.R.color.transparent);
        checked_grid2.setButtonDrawable(android.R.color.transparent);
        checked_grid3.setButtonDrawable(android.R.color.transparent);

        TextView membership_toll_number = (TextView) rootView.findViewById(R.id.membership_toll_number);
        TextView tv_chatnow = (TextView) rootView.findViewById(R.id.tv_chatnow);
        tv_chatnow.setOnClickListener(this);
        membership_toll_number.setOnClickListener(this);
        membership_toll_number.setText(ChooseUpgradePackages.tollfree_number);

        crown = (ImageView) rootView.findViewById(R.id.crown);
        mem_image = (CircleImageView) rootView.findViewById(R.id.mem_image);
        paymt_pack_off = (CardView) rootView.findViewById(R.id.paymt_pack_off);
        paymt_offr_prmo_txt = (TextView) rootView.findViewById(R.id.paymt_offr_prmo_txt);
        paymt_offr_heading_txt = (TextView) rootView.findViewById(R.id.paymt_offr_heading_txt);
        payment_promo_layout = (RelativeLayout) rootView.findViewById(R.id.payment_promo_layout);

        // Each card background is a StateListDrawable; these pull its first state's
        // GradientDrawable so that shape can be tinted directly.
        GradientDrawable gd = (GradientDrawable) ((DrawableContainer.DrawableContainerState) ((StateListDrawable) classic_3.getBackground()).getConstantState()).getChildren()[0];
        GradientDrawable gde = (GradientDrawable) ((DrawableContainer.DrawableContainerState) ((StateListDrawable) classic_advantage3.getBackground()).getConstantState()).getChildren()[0];
        GradientDrawable gdp = (GradientDrawable) ((DrawableContainer.DrawableContainerState) ((StateListDrawable) classic_premium3.getBackground()).getConstantState()).getChildren()[0];

        // Starts with the first card selected: its shape is tinted pay_blue and its text turned
        // white, while the other two cards get the payment_pakg_selction background and grey text.
        gd.setColorFilter(ContextCompat.getColor(getActivity(), R.color.pay_blue), PorterDuff.Mode.SRC_IN);
        UiHelper.setFragmentBackgroundRes(this, R.drawable.payment_pakg_selction, classic_advantage3);
        UiHelper.setFragmentBackgroundRes(this, R.drawable.payment_pakg_selction, classic_premium3);
        UiHelper.setFragmentTextColorRes(this, R.color.white, classic3_actual_price);
        UiHelper.setFragmentTextColorRes(this, R.color.white, classic3_offer_price);
        UiHelper.setFragmentTextColorRes(this, R.color.white, classic3_price_day);
        UiHelper.setFragmentTextColorRes(this, R.color.white, classic3_name);
        UiHelper.setFragmentTextColorRes(this, R.color.bm_font_grey, advantage3_actual_price);
        UiHelper.setFragmentTextColorRes(this, R.color.bm_font_grey, advantage3_offer_price);
        UiHelper.setFragmentTextColorRes(this, R.color.bm_font_grey, advantage3_price_day);
        UiHelper.setFragmentTextColorRes(this, R.color.mat_font_title, advantage3_name);
        UiHelper.setFragmentTextColorRes(this, R.color.bm_font_grey, premium3_price_day);
        UiHelper.setFragmentTextColorRes(this, R.color.mat_font_title, premium3_name);
        classic_header.setVisibility(View.VISIBLE);
        advantage_header.setVisibility(View.INVISIBLE);
        premium_header.setVisibility(View.INVISIBLE);
        // The pkg_classic_* fields are still zero and empty here; onViewCreated assigns the real
        // first-card values once the list is read.
        pkg_price_pass = pkg_classic_price;
        pkg_id_pass = pkg_classic_id;
        pkg_name_show = pkg_classic_name;
        UiHelper.setFragmentTextResource(this, R.string.assist_tx, assist_header_txt);
        highlightleft.setColorFilter(ContextCompat.getColor(getActivity(), R.color.mat_edproftext), PorterDuff.Mode.SRC_ATOP);
        highlightright.setColorFilter(ContextCompat.getColor(getActivity(), R.color.mat_edproftext), PorterDuff.Mode.SRC_ATOP);
        UiHelper.setFragmentTextResource(this, R.string.assisted_3months, pkg_name);
        classic3_offer_price.setTypeface(null, Typeface.BOLD);
        advantage3_offer_price.setTypeface(null, Typeface.NORMAL);

        // Exactly one banner is chosen, checked in order: IntermediateCall 2, IntermediateCall 1,
        // a member package offer, then payment promo content for member type "F".
        if (promoBundle != null && promoBundle.getInt("IntermediateCall", 0) == 2) {
            mem_image.setVisibility(View.VISIBLE);
            crown.setVisibility(View.GONE);
            paymt_pack_off.setVisibility(View.VISIBLE);
            // Case 2 shows the bundle's MESSAGE with a photo loaded from PHOTOURL, hides the
            // heading, and removes the card's click listener.
            String specialOfferText = promoBundle.getString("MESSAGE");
            String url = promoBundle.getString("PHOTOURL");
            Constants.loadGlideImage(getActivity(), url, mem_image, -1, -1, 1);
            paymt_offr_prmo_txt.setText(specialOfferText);
            paymt_offr_heading_txt.setVisibility(View.GONE);
            payment_promo_layout.setBackgroundColor(Color.parseColor("#ebf6ff"));
            paymt_offr_prmo_txt.setTextColor(ContextCompat.getColor(getContext(), R.color.mat_font_title));
            paymt_pack_off.setOnClickListener(null);
        } else if (promoBundle != null && promoBundle.getInt("IntermediateCall", 0) == 1) {
            mem_image.setVisibility(View.VISIBLE);
            layout_divider_bg.setVisibility(View.VISIBLE);
            new_offer_lay.setVisibility(View.GONE);
            new_context_lay.setVisibility(View.VISIBLE);
            // The photo may come either as a byte array or as a Bitmap parcelable under the same
            // "imagebitmap" key; the byte array is tried first.
            Bitmap photo = null;
            try {
                if (promoBundle.getByteArray("imagebitmap") != null) {
                    byte[] byteArray = promoBundle
                            .getByteArray("imagebitmap");
                    if (byteArray != null) {
                        photo = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                    }
                } else if (promoBundle.getParcelable("imagebitmap") != null) {
                    photo = (Bitmap) promoBundle.getParcelable("imagebitmap");
                }
            } catch (Exception ignored) {
                // an unreadable image leaves the photo unset
            }
            String fromsrchURL = promoBundle.getString("fromsrchURL");
            String Mem_Name = promoBundle.getString("Member_Name");
            if (photo != null) {
                // Without paypromoblur the photo is shown as is; with it, on JELLY_BEAN_MR1 and
                // newer, a blur flag of 2 shows it plain and any other value shows it blurred with
                // radius 23. With paypromoblur on an older SDK no image is set here.
                if (!AppState.getInstance().paypromoblur) {
                    mem_image.setImageBitmap(photo);
                } else if (AppState.getInstance().paypromoblur && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    if (AppState.getInstance().getPhotoBlurFlag() == 2) {
                        mem_image.setImageBitmap(photo);
                    } else {
                        Bitmap overlay = viewUtil.blur(photo, 23f, mem_image);
                        mem_image.setImageBitmap(overlay);
                    }
                }
            } else if (fromsrchURL == null || fromsrchURL.isEmpty()) {
                if (UiHelper.isMemberGenderIgnoreCase("M")) {
                    mem_image.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.add_photo_f_75x75_avatar));
                } else {
                    mem_image.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.add_photo_m_75x75_avatar));
                }
            } else {
                Constants.loadGlideImage(getActivity(), fromsrchURL, mem_image, -1, -1, 1);
            }
            // Names longer than 10 characters are replaced by a pronoun, "her" for a member of
            // gender "M", else "him"; a short name such as "Anu" is shown in full. A missing name
            // uses the contact_directly string.
            if (Mem_Name != null) {
                if (Mem_Name.length() > 10) {
                    String pron = (UiHelper.isMemberGenderIgnoreCase("M")) ? "her" : "him";
                    new_context_txt.setText("Contact " + pron + " through message/chat by upgrading!");
                } else {
                    new_context_txt.setText("Contact " + Mem_Name + " through message/chat by upgrading!");
                }
            } else {
                UiHelper.setFragmentTextResource(this, R.string.contact_directly, new_context_txt);
            }
        } else if (AppState.getInstance().MEMPACKAGEOFFER != null && !AppState.getInstance().MEMPACKAGEOFFER.equals("")) {
            paymt_pack_off.setVisibility(View.GONE);
            new_context_lay.setVisibility(View.GONE);
            new_offer_lay.setVisibility(View.VISIBLE);
            new_offer_lay_txt.setText(Constants.fromAppHtml(AppState.getInstance().MEMPACKAGEOFFER));
            new_offer_lay_txt.setTypeface(null, Typeface.BOLD);
        } else if (AppState.getInstance().PAYMENTPROMOCONTENT != null && !AppState.getInstance().PAYMENTPROMOCONTENT.equals("") && UiHelper.isMemberType((Object) "F")) {
            linear_contact.setVisibility(View.GONE);
            membership_paymentpromo.setText(AppState.getInstance().PAYMENTPROMOCONTENT);
            // Colors are applied only when both the background and text color strings are present
            // and non-empty; Color.parseColor expects a form such as "#RRGGBB".
            if (AppState.getInstance().MEMPAYMENTBGCOLOR != null && !AppState.getInstance().MEMPAYMENTBGCOLOR.isEmpty() && AppState.getInstance().MEMPAYMENTTEXTCOLOR != null && !AppState.getInstance().MEMPAYMENTTEXTCOLOR.isEmpty()) {
                linear_contact.setBackgroundColor(Color.parseColor(AppState.getInstance().MEMPAYMENTBGCOLOR));
                membership_paymentpromo.setTextColor(Color.parseColor(AppState.getInstance().MEMPAYMENTTEXTCOLOR));
            }
        }
        // Called on every view creation with "0" and no extra data.
        Constants.openGamooga(getActivity(), "0", null);

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnFragmentInteractionListener, or this cast throws
        // ClassCastException when the fragment attaches.
        mListener = (OnFragmentInteractionListener) getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onClick(View v) {
        // Every tap clears the chosen name first; only the three card branches set it again, so
        // other buttons see it empty.
        pkg_name_show = "";
        // The three card shapes are fetched again on each tap so whichever card is picked can be
        // tinted.
        GradientDrawable gd = (GradientDrawable) ((DrawableContainer.DrawableContainerState) ((StateListDrawable) classic_3.getBackground()).getConstantState()).getChildren()[0];
        GradientDrawable gde = (GradientDrawable) ((DrawableContainer.DrawableContainerState) ((StateListDrawable) classic_advantage3.getBackground()).getConstantState()).getChildren()[0];
        GradientDrawable gdp = (GradientDrawable) ((DrawableContainer.DrawableContainerState) ((StateListDrawable) classic_premium3.getBackground()).getConstantState()).getChildren()[0];
        switch (v.getId()) {
            case R.id.tv_chatnow:
            case R.id.tv_chatnow_reg:
                // Both chat labels open the same chat with "1" and "ThreeMonths", then clear
                // AppState's gamoogaSendMsg.
                Constants.openGamoogaChat(getActivity(), "1", null, "ThreeMonths");
                AppState.getInstance().gamoogaSendMsg = false;
                break;
            // A tap on the card, its inner container id or its radio button all select the first
            // card; the three radio buttons are set by hand so only one is checked.
            case R.id.classic_3:
            case R.id.classic_3_cont:
            case R.id.checked_grid1:
                checked_grid2.setChecked(false);
                checked_grid1.setChecked(true);
                checked_grid3.setChecked(false);
                paycta_name.setText(paycta);
                gd.setColorFilter(ContextCompat.getColor(getActivity(), R.color.pay_blue), PorterDuff.Mode.SRC_IN);
                UiHelper.setFragmentBackgroundRes(this, R.drawable.payment_pakg_selction, classic_advantage3);
                UiHelper.setFragmentBackgroundRes(this, R.drawable.payment_pakg_selction, classic_premium3);
                // Set to 48 so the tracking call below reports this id, then replaced by
                // pkg_classic_id once styling is done.
                pkg_id_pass = 48;
                // This branch casts the host to ChooseUpgradePackages, so the fragment must live
                // in that activity.
                if (reg_track_flag == 1) {
                    ((ChooseUpgradePackages) getActivity()).callpaymenttrakapi(
                            pkg_id_pass);
                }
                UiHelper.setFragmentTextColorRes(this, R.color.white, classic3_actual_price);
                UiHelper.setFragmentTextColorRes(this, R.color.white, classic3_offer_price);
                UiHelper.setFragmentTextColorRes(this, R.color.white, classic3_price_day);
                UiHelper.setFragmentTextColorRes(this, R.color.white, classic3_name);
                UiHelper.setFragmentTextColorRes(this, R.color.bm_font_grey, advantage3_actual_price);
                UiHelper.setFragmentTextColorRes(this, R.color.bm_font_grey, advantage3_offer_price);
                UiHelper.setFragmentTextColorRes(this, R.color.bm_font_grey, advantage3_price_day);
                UiHelper.setFragmentTextColorRes(this, R.color.mat_font_title, advantage3_name);
                UiHelper.setFragmentTextColorRes(this, R.color.bm_font_grey, premium3_price_day);
                UiHelper.setFragmentTextColorRes(this, R.color.mat_font_title, premium3_name);
                classic_header.setVisibility(View.VISIBLE);
                advantage_header.setVisibility(View.INVISIBLE);
                premium_header.setVisibility(View.INVISIBLE);
                // Price, id and name come from the values onViewCreated loaded, so subscribe uses
                // what the list returned, not the fixed 48.
                pkg_price_pass = pkg_classic_price;
                pkg_id_pass = pkg_classic_id;
                pkg_name_show = pkg_classic_name;
                UiHelper.setFragmentTextResource(this, R.string.assist_tx, assist_header_txt);
                highlightleft.setColorFilter(ContextCompat.getColor(getActivity(), R.color.mat_edproftext), PorterDuff.Mode.SRC_ATOP);
                highlightright.setColorFilter(ContextCompat.getColor(getActivity(), R.color.mat_edproftext), PorterDuff.Mode.SRC_ATOP);
                UiHelper.setFragmentTextResource(this, R.string.assisted_3months, pkg_name);
                classic3_offer_price.setTypeface(null, Typeface.BOLD);
                advantage3_offer_price.setTypeface(null, Typeface.NORMAL);
                // Redraws the benefit rows for the first card.
                setpackagebenifits(48);
                break;
            // Same pattern as the first card for the second one: track with 80 when the flag is 1,
            // tint this card, reset the others, then copy the second card's loaded values.
            case R.id.classic_advantage3:
            case R.id.classic_advantage3_cont:
            case R.id.checked_grid2:
                checked_grid2.setChecked(true);
                checked_grid1.setChecked(false);
                checked_grid3.setChecked(false);
                paycta_name.setText(paycta);
                pkg_id_pass = 80;
                if (reg_track_flag == 1) {
                    ((ChooseUpgradePackages) getActivity()).callpaymenttrakapi(
                            pkg_id_pass);
                }
                gde.setColorFilter(ContextCompat.getColor(getActivity(), R.color.pay_blue), PorterDuff.Mode.SRC_IN);
                UiHelper.setFragmentBackgroundRes(this, R.drawable.payment_pakg_selction, classic_3);
                UiHelper.setFragmentBackgroundRes(this, R.drawable.payment_pakg_selction, classic_premium3);
                UiHelper.setFragmentTextColorRes(this, R.color.bm_font_grey, classic3_actual_price);
                UiHelper.setFragmentTextColorRes(this, R.color.bm_font_grey, classic3_offer_price);
                UiHelper.setFragmentTextColorRes(this, R.color.bm_font_grey, classic3_price_day);
                UiHelper.setFragmentTextColorRes(this, R.color.mat_font_title, classic3_name);
                UiHelper.setFragmentTextColorRes(this, R.color.white, advantage3_actual_price);
                UiHelper.setFragmentTextColorRes(this, R.color.white, advantage3_offer_price);
                UiHelper.setFragmentTextColorRes(this, R.color.white, advantage3_price_day);
                UiHelper.setFragmentTextColorRes(this, R.color.white, advantage3_name);
                UiHelper.setFragmentTextColorRes(this, R.color.mat_font_title, premium3_price_day);
                UiHelper.setFragmentTextColorRes(this, R.color.mat_font_title, premium3_name);
                UiHelper.setFragmentTextResource(this, R.string.assist_tx, assist_header_txt);
                classic_header.setVisibility(View.INVISIBLE);
                advantage_header.setVisibility(View.VISIBLE);
                premium_header.setVisibility(View.INVISIBLE);
                UiHelper.setFragmentTextResource(this, R.string.assisted_6months, pkg_name);
                pkg_price_pass = pkg_advantage_price;
                pkg_id_pass = pkg_advantage_id;
                pkg_name_show = pkg_advantage_name;

                classic3_offer_price.setTypeface(null, Typeface.NORMAL);
                advantage3_offer_price.setTypeface(null, Typeface.BOLD);

                highlightleft.setColorFilter(ContextCompat.getColor(getActivity(), R.color.mat_edproftext), PorterDuff.Mode.SRC_ATOP);
                highlightright.setColorFilter(ContextCompat.getColor(getActivity(), R.color.mat_edproftext), PorterDuff.Mode.SRC_ATOP);
                // Ids 48 and 80 read the same stored benefit key in setpackagebenifits.
                setpackagebenifits(80);
                break;
            // Selecting the third card swaps the pay label for the getinvited string and turns
            // both highlight images dark red; unlike the other two cards it makes no tracking
            // call.
            case R.id.classic_premium3:
            case R.id.classic_premium3_cont:
            case R.id.checked_grid3:
                checked_grid2.setChecked(false);
                checked_grid1.setChecked(false);
                checked_grid3.setChecked(true);
                UiHelper.setFragmentTextResource(this, R.string.elite_header_tx, assist_header_txt);
                paycta_name.setText(getResources().getString(R.string.getinvited));
                gdp.setColorFilter(ContextCompat.getColor(getActivity(), R.color.pay_blue), PorterDuff.Mode.SRC_IN);
                UiHelper.setFragmentBackgroundRes(this, R.drawable.payment_pakg_selction, classic_3);
                UiHelper.setFragmentBackgroundRes(this, R.drawable.payment_pakg_selction, classic_advantage3);
                UiHelper.setFragmentTextColorRes(this, R.color.bm_font_grey, classic3_actual_price);
                UiHelper.setFragmentTextColorRes(this, R.color.bm_font_grey, classic3_offer_price);
                UiHelper.setFragmentTextColorRes(this, R.color.bm_font_grey, classic3_price_day);
                UiHelper.setFragmentTextColorRes(this, R.color.mat_font_title, classic3_name);
                UiHelper.setFragmentTextColorRes(this, R.color.bm_font_grey, advantage3_actual_price);
                UiHelper.setFragmentTextColorRes(this, R.color.bm_font_grey, advantage3_offer_price);
                UiHelper.setFragmentTextColorRes(this, R.color.bm_font_grey, advantage3_price_day);
                UiHelper.setFragmentTextColorRes(this, R.color.mat_font_title, advantage3_name);
                UiHelper.setFragmentTextColorRes(this, R.color.white, premium3_price_day);
                UiHelper.setFragmentTextColorRes(this, R.color.white, premium3_name);
                classic_header.setVisibility(View.INVISIBLE);
                advantage_header.setVisibility(View.INVISIBLE);
                premium_header.setVisibility(View.VISIBLE);
                pkg_price_pass = pkg_premium_price;
                pkg_id_pass = pkg_premium_id;
                pkg_name_show = pkg_premium_name;
                UiHelper.setFragmentTextResource(this, R.string.elite_matrimony, pkg_name);

                classic3_offer_price.setTypeface(null, Typeface.NORMAL);
                advantage3_offer_price.setTypeface(null, Typeface.NORMAL);
                highlightleft.setColorFilter(ContextCompat.getColor(getActivity(), R.color.holo_red_dark), PorterDuff.Mode.SRC_ATOP);
                highlightright.setColorFilter(ContextCompat.getColor(getActivity(), R.color.holo_red_dark), PorterDuff.Mode.SRC_ATOP);
                UiHelper.setFragmentTextResource(this, R.string.elite_header_tx, assist_header_txt);
                // Shows the elite benefit text stored under "ELITE_BENIFITS".
                setpackagebenifits(241);
                break;

            case R.id.membership_toll_number:
            case R.id.membership_toll_number_reg:
                try {
                    // An open live chat screen is closed before dialing; a failure to close is
                    // logged and the dialer still opens.
                    if (LiveChatActivity.a != null) {
                        try {
                            LiveChatActivity.a.finish();
                        } catch (Exception e) {
                            exe_track.TrackLog(e);
                        }
                    }
                    // ACTION_DIAL only fills the number into the dialer; the user still places the
                    // call.
                    Intent call = new Intent(Intent.ACTION_DIAL);
                    call.setData(Uri.parse("tel:" + PaymentConfig.helplinePhone));
                    startActivity(call);
                } catch (Exception e) {
                    exe_track.TrackLog(e);
                }
                break;
            case R.id.subscribe:
                // The third argument to subscribeMemberShip is 3 for id 48 and 6 for id 80; an id
                // that matches none of the three branches starts nothing.
                if (pkg_id_pass == 48) {
                    ((ChooseUpgradePackages) getActivity()).subscribeMemberShip(pkg_id_pass, Integer.toString(pkg_price_pass), 3);
                } else if (pkg_id_pass == 80) {
                    ((ChooseUpgradePackages) getActivity()).subscribeMemberShip(pkg_id_pass, Integer.toString(pkg_price_pass), 6);
                } else if (pkg_id_pass == 241) {
                    // Id 241 is not bought in the app. It queues a lead request with the value 2,
                    // and the thank-you dialog appears once that request succeeds.
                    callService(2);

                }
                // The analytics events are sent on every subscribe tap, whichever branch ran,
                // including the id 241 lead request.
                GAVariables.EVENT_CATEGORY = "Subscribe Button";
                GAVariables.EVENT_LABEL = "Click";
                AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY,
                        GAVariables.EVENT_ACTION, GAVariables.EVENT_LABEL + " " + pkg_name_show);
                // A second event is sent only when the static regsource flag on
                // ChooseUpgradePackages is set.
                if (ChooseUpgradePackages.regsource) {
                    AnalyticsManager.sendEvent("PaymentPackage",
                            pkg_name_show, "ParentProfOnboardPayment-Subscribe");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Maps a package id to a stored benefit string: 241 reads "ELITE_BENIFITS", and 48, 80 and any
     * other id read "ASSITED_3_BENIFITS". Missing keys give "", which draws no rows.
     */
    private void setpackagebenifits(int membership_packid) {

        switch (membership_packid) {
            case 48:
                PreferenceStore s = new PreferenceStore("RememberPassword");
                calssic_benifits = s.getStringValue("ASSITED_3_BENIFITS", "");
                displaypackagebenifits(calssic_benifits);
                break;
            case 80:
                PreferenceStore s1 = new PreferenceStore("RememberPassword");
                calssic_benifits = s1.getStringValue("ASSITED_3_BENIFITS", "");
                displaypackagebenifits(calssic_benifits);
                break;
            case 241:
                PreferenceStore s2 = new PreferenceStore("RememberPassword");
                calssic_benifits = s2.getStringValue("ELITE_BENIFITS", "");
                displaypackagebenifits(calssic_benifits);
                break;
            default:
                PreferenceStore s3 = new PreferenceStore("RememberPassword");
                calssic_benifits = s3.getStringValue("ASSITED_3_BENIFITS", "");
                displaypackagebenifits(calssic_benifits);
                break;
        }
    }

    private void displaypackagebenifits(final String pkg_benifits) {
        // Both columns are emptied first, so a new selection replaces the old rows instead of
        // adding to them.
        classic_packages_benifits_drawable.removeAllViews();
        calssic_benifits_details1.removeAllViews();
        ArrayList<PackageListResponse.PackageOffer> upgradePackages = ChooseUpgradePackages.upgrade_pkg;
        // With a null or empty package list nothing is drawn, leaving the columns blank after the
        // clear.
        if (upgradePackages != null && upgradePackages.size() > 0) {
            int listitem_id[] = {R.drawable.img_plan1, R.drawable.img_plan2, R.drawable.img_plan3, R.drawable.img_plan4,
                    R.drawable.img_plan5, R.drawable.img_plan7, R.drawable.img_plan8, R.drawable.img_plan9, R.drawable.img_plan10, R.drawable.iimg_bullet};
            float scale = getResources().getDisplayMetrics().density;
            if (pkg_benifits != null) {
                if (!pkg_benifits.equals("")) {
                    // benefits are stored as one "~"-separated string
                    String benifitId[] = pkg_benifits.split("~");
                    // Each entry becomes one HTML-rendered row; for example "A~B" gives two rows,
                    // and a trailing "~" adds no empty row because split drops trailing empty
                    // strings.
                    for (String value : benifitId) {
                        TextView view = new TextView(getActivity());
                        int pixel = 1;
                        int top = 15;
                        view.setPadding(pixel, top, pixel, top);
                        view.setText(Constants.fromAppHtml(value));
                        view.setGravity(Gravity.CENTER_VERTICAL);
                        calssic_benifits_details1.addView(view);
                        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._12sp));
                        ImageView img = new ImageView(getActivity());
                        // Every row uses the last drawable of listitem_id as its bullet, placed
                        // left of the text.
                        view.setCompoundDrawablesWithIntrinsicBounds(listitem_id[9], 0, 0, 0);
                        // An ImageView with no image is added to the drawable column for each row,
                        // keeping that column the same length as the text column.
                        classic_packages_benifits_drawable.addView(img);
                    }
                }
            }

        }
    }

    private void callService(int pkgid) {
        // This toast appears before the request is sent, whatever the outcome; the dialog in
        // onReceiveResult shows only on success.
        Config.getInstance().showToast(getActivity(),
                "Thank you for your interest. We will get in touch with you shortly.");
        Call<GenericResponse> updateAssistedCall;
        StringBuilder matriId = new StringBuilder();
        // The first request argument is the member's id, then "~", then the app version code.
        UiHelper.appendMatriIdThenString(matriId, "~");
        // The URL map is built from "assisted" and the package value given by the caller, here 2.
        updateAssistedCall = RetroApiCall.apppromolead(matriId.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder()
                .buildUrl("assisted", new String[]{String.valueOf(pkgid)})));
        // Task code 1307 is how onReceiveResult recognises the reply to this request.
        ApiClient.getInstance().enqueue(updateAssistedCall, mNetListener, 1307);
    }

    /**
     * Shows the payment note and divider only for members whose type is not "F", ignoring case.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        TextView txtpayment_note = (TextView) rootView.findViewById(R.id.payment_note);
        if (!UiHelper.isMemberTypeIgnoreCase("F")) {
            txtpayment_note.setVisibility(View.VISIBLE);
            layout_divider_bg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs after onCreateView, so every view it fills is bound; it loads each card from the
     * package list and then applies the starting selection.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Entries are matched by PKGID 48, 80 and 241; other ids are skipped, and a missing id
        // leaves that card's text, id and price as they were.
        for (PackageListResponse.PackageOffer item : ChooseUpgradePackages.upgrade_pkg) {

            switch (item.PKGID) {
                case 48:
                    classic_actual_price_str = UiHelper.appendIntToBuilder(item.PKGACTUALRATE,
                            new StringBuilder().append(ChooseUpgradePackages.pkg_currency));
                    // The shown price is PKGACTUALRATE when PKGDISCOUNTEDRATE is 0, otherwise
                    // PKGRATE; the same rule sets the price sent on subscribe.
                    classic_offer_price_str = UiHelper.appendIntToBuilder((item.PKGDISCOUNTEDRATE == 0) ?
                            item.PKGACTUALRATE : item.PKGRATE, new StringBuilder().append(ChooseUpgradePackages.pkg_currency));
                    // Per-day price uses integer division: a price of 3000 over a PKGDURATION of
                    // 90 gives 33, shown as the currency then "33 / " and the day string.
                    classic_offer_price_per_day_str = ChooseUpgradePackages.pkg_currency + Integer.toString(((item.PKGDISCOUNTEDRATE == 0) ? item.PKGACTUALRATE : item.PKGRATE) / item.PKGDURATION) + " / " + getResources().getString(R.string.day);
                    if (item.PKGDISCOUNTEDRATE != 0)
                        classic_header_text = UiHelper.appendIntAndString(UiHelper.newStringBuilder("SAVE "), item.PKGDISCOUNTEDRATE, "%");
                    // The struck actual price is hidden when there is no discount, or when actual
                    // and offer rates are equal.
                    if (item.PKGDISCOUNTEDRATE == 0) {
                        classic3_actual_price.setVisibility(View.INVISIBLE);
                    }
                    classic3_actual_price.setText(classic_actual_price_str, TextView.BufferType.SPANNABLE);
                    classic3_offer_price.setText(classic_offer_price_str);
                    if (item.PKGACTUALRATE == item.PKGRATE) {
                        classic3_actual_price.setVisibility(View.INVISIBLE);
                    }
                    // These become the first card's values used by onClick and subscribe, and are
                    // also copied into the current selection since the first card starts selected.
                    pkg_classic_id = item.PKGID;
                    pkg_classic_price = ((item.PKGDISCOUNTEDRATE == 0) ? item.PKGACTUALRATE : item.PKGRATE);
                    pkg_classic_name = item.PKGNAME;
                    UiHelper.setFragmentTextResource(this, R.string.assisted_3months, pkg_name);
                    pkg_price_pass = pkg_classic_price;
                    pkg_id_pass = pkg_classic_id;
                    pkg_name_show = pkg_classic_name;
                    // The per-day figure is kept only when the country code is "IN"; elsewhere the
                    // price is shown per month.
                    if (AppState.getInstance().CN != null && AppState.getInstance().CN.equalsIgnoreCase("IN")) {
                        classic3_price_day.setText(classic_offer_price_per_day_str);
                    } else {
                        // Months are PKGDURATION / 30 in whole numbers: 3000 over 90 days gives
                        // 3000 / 3 = 1000, shown as "1000 / month".
                        classic_offer_price_per_day_str = ChooseUpgradePackages.pkg_currency + Integer.toString(((item.PKGDISCOUNTEDRATE == 0) ? item.PKGACTUALRATE : item.PKGRATE) / (item.PKGDURATION / 30)) + " / month";
                        classic3_price_day.setText(classic_offer_price_per_day_str);
                    }
                    // " Personalised Service" in the package name is replaced by the three_months
                    // string before the HTML is rendered.
                    classic3_name.setText(Constants.fromAppHtml(item.PKGNAME.replace(" Personalised Service", getString(R.string.three_months))));
                    break;
                case 80:
                    // The second package's benefit text is saved under "ASSITED_3_BENIFITS", the
                    // key setpackagebenifits reads for ids 48 and 80.
                    new PreferenceStore("RememberPassword").putValue("ASSITED_3_BENIFITS", item.PKGBENIFIT);
                    classic_offer_price_per_day_str = "";
                    classic_actual_price_str = "";
                    classic_offer_price_str = "";
                    classic_actual_price_str = UiHelper.appendIntToBuilder(item.PKGACTUALRATE,
                            new StringBuilder().append(ChooseUpgradePackages.pkg_currency));
                    classic_offer_price_str = UiHelper.appendIntToBuilder((item.PKGDISCOUNTEDRATE == 0) ? item.PKGACTUALRATE : item.PKGRATE,
                            new StringBuilder().append(ChooseUpgradePackages.pkg_currency));
                    classic_offer_price_per_day_str = ChooseUpgradePackages.pkg_currency + Integer.toString(((item.PKGDISCOUNTEDRATE == 0) ? item.PKGACTUALRATE : item.PKGRATE) / item.PKGDURATION) + " / " + getResources().getString(R.string.day);
                    if (item.PKGDISCOUNTEDRATE == 0) {
                        advantage3_actual_price.setVisibility(View.INVISIBLE);
                    }
                    advantage3_actual_price.setText(classic_actual_price_str, TextView.BufferType.SPANNABLE);
                    advantage3_offer_price.setText(classic_offer_price_str);
                    if (item.PKGACTUALRATE == item.PKGRATE) {
                        advantage3_actual_price.setVisibility(View.INVISIBLE);
                    }
                    pkg_advantage_id = item.PKGID;
                    pkg_advantage_price = ((item.PKGDISCOUNTEDRATE == 0) ? item.PKGACTUALRATE : item.PKGRATE);
                    pkg_advantage_name = item.PKGNAME;
                    if (AppState.getInstance().CN != null && AppState.getInstance().CN.equalsIgnoreCase("IN")) {
                        advantage3_price_day.setText(classic_offer_price_per_day_str);
                    } else {
                        classic_offer_price_per_day_str = ChooseUpgradePackages.pkg_currency + Integer.toString(((item.PKGDISCOUNTEDRATE == 0) ? item.PKGACTUALRATE : item.PKGRATE) / (item.PKGDURATION / 30)) + " / month";
                        advantage3_price_day.setText(classic_offer_price_per_day_str);
                    }
                    advantage3_name.setText(Constants.fromAppHtml(item.PKGNAME.replace(" Personalised Service", getString(R.string.six_months))));
                    break;
                case 241:
                    // The third package's benefit text is saved for setpackagebenifits; this card
                    // shows only a name, with no prices.
                    new PreferenceStore("RememberPassword").putValue("ELITE_BENIFITS", item.PKGBENIFIT);
                    classic_offer_price_per_day_str = "";
                    classic_actual_price_str = "";
                    classic_offer_price_str = "";
                    pkg_premium_id = item.PKGID;
                    pkg_premium_price = ((item.PKGDISCOUNTEDRATE == 0) ? item.PKGACTUALRATE : item.PKGRATE);
                    pkg_premium_name = item.PKGNAME;
                    premium3_name.setText(Constants.fromAppHtml(item.PKGNAME.replace("- Personalised Service", getString(R.string.personal_matrimony))));
                    break;
            }

        }
        // With elitepromo set to 1 the third card is selected through a synthetic click, which
        // also draws its benefits; otherwise the first card's benefits are drawn.
        if (promoBundle != null && promoBundle.getInt("elitepromo", 0) == 1) {
            checked_grid3.performClick();
        } else {
            setpackagebenifits(48);

        }
    }

    @Override
    public void onReceiveResult(int taskcode, Response response, String requestUrl) {

        // Every reply clears the flag before parsing, so it reflects only the latest result.
        flag = false;
        if (response != null) {
            try {
                GenericResponse genericresponse = ApiClient.getInstance().parseResponse(response, GenericResponse.class);
                // Only task 1307 is handled; a reply needs RESPONSECODE 1 and ERRCODE 0 to count
                // as success and open the thank-you dialog. A parse failure is logged.
                if (taskcode == 1307) {
                    if (genericresponse.RESPONSECODE == 1 && genericresponse.ERRCODE == 0) {
                        flag = true;
                        AlertDialog.Builder builder;
                        builder = new AlertDialog.Builder(getActivity());
                        builder.setMessage("Thank you for your interest. We will get in touch with you shortly.");
                        builder.setPositiveButton("CLOSE", null);
                        builder.show();
                    }
                }

            } catch (Exception e) {
                exe_track.TrackLog(e);
            }
        }

    }

    @Override
    public void onReceiveError(int taskcode, String errorMsg) {

    }

    @Override
    public void onRefresh() {
        // Asks the host to rebuild with "refresh" and 3; mListener is null after onDetach.
        mListener.recreate("refresh", 3);
    }

    /**
     * The host activity implements this so the fragment can ask for the page to be recreated.
     */
    public interface OnFragmentInteractionListener {
        public void recreate(String type, int page);
    }
}
