/*
 * A screen section that offers two membership cards, a regular one and an advantage one, priced
 * from the package list held statically by ChooseUpgradePackages, and hands the chosen package to
 * that host activity for payment. onCreateView binds the views and draws the regular card as
 * selected, and onViewCreated then fills both cards and stores each card's benefit text under a
 * key in the "RememberPassword" preference store. Taps go to onClick, which swaps the highlight
 * between the cards, switches pkg_id_pass between the two remembered package ids and redraws the
 * benefit list from the stored text. The Pay button sends pkg_id_pass and a price string, so
 * onViewCreated must have run before any tap.
 */
package com.seldenor.upgrade;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.style.StrikethroughSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.search.ViewUtil;

import app.model.PackageListResponse;
import app.prefs.PreferenceStore;
import app.state.PaymentConfig;
import app.util.UiHelper;

import java.util.ArrayList;

public class ChooseTillUMarryFrag extends Fragment implements
		View.OnClickListener {
	public static final String ARG_POSITION = "position";

	/**
	 * Set to the host activity in onAttach and cleared in onDetach.
	 */
	public OnFragmentInteractionListener mListener;
	public RadioButton checked_grid1, checked_grid2;

	public LinearLayout subscribe1, radio_group, radio_group_nri;
	public ImageView highlightleft, highlightright, classic_header, advantage_header;
	public TextView tum_adv_actual_price,
			tum_adv_offer_price, tum_advantage_name, tum_adv_offer_price_per_month;
	/**
	 * Static, so it is shared by every instance of this fragment; onViewCreated sets it to true as
	 * soon as any regular or advantage package is loaded.
	 */
	public static boolean classic_card_visibility = false;
	public String classic_name;

	public TextView classic3_actual_price, classic3_actual_price_nri,
			classic3_offer_price, classic3_offer_price_nri, pkg_name,
			classic3_price_day, classic3_price_day_nri, classic3_name;

	public View rootView;

	public LinearLayout classic_3, classic_advantage3, classic_3_cont,
			classic_advantage3_cont;
	public LinearLayout tillumarry_details, classic_tillumarry_details_drawable;
	public TextView membership_toll_number, tv_chatnow;

	public AppCompatTextView paycta_name;

	public View layout_divider_bg;

	/**
	 * Tilde-separated icon keys for the regular card (packagebenifitsimgcl) and the advantage card
	 * (packagebenifitsimgtum_adv); displaypackagebenifits pairs them by position with the benefit
	 * lines.
	 */
	public String packagebenifitsimgcl = "";
    public String tum_regular_benifits = "", tum_advantage_benifits = "";
	public String packagebenifitsimgtum_adv = "";

    public String tum_adv_offer_price_str ,  tum_adv_actual_price_str;
    public String tum_adv_offer_price_per_day_str, tum_adv_offer_price_per_month_str, tillu_marry;
    public String classic_offer_price_str;
    public String classic_actual_price_str;
    public String classic_offer_price_per_month_str;
    public int memPKGID;
	/**
	 * pkg_tum_reg and pkg_tum_adv keep the package id of each card and stay 0 when the list has no
	 * such package; pkg_id_pass holds the id of the selected card and is what the Pay button
	 * sends. reg_track_flag is read from preferences in onCreateView.
	 */
	public int reg_track_flag,pkg_tum_reg = 0 ,pkg_tum_adv = 0,pkg_id_pass = 0;

	public final ViewUtil viewUtil = new ViewUtil(ChooseTillUMarryFrag.this);

    public ExceptionTrack exe_track = ExceptionTrack.getInstance();

	public Bundle promoBundle;

	public ChooseTillUMarryFrag() {
		// Required empty public constructor
	}
	/**
	 * The promo bundle is stored under the key "PROMOBUNDLE", and onCreate reads it back from the
	 * same key.
	 */
	public static ChooseTillUMarryFrag newInstance(int position, Bundle promoBundle) {
		ChooseTillUMarryFrag fragment = new ChooseTillUMarryFrag();
		Bundle args = new Bundle();
		args.putInt(ARG_POSITION, position);
        args.putBundle("PROMOBUNDLE", promoBundle);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// When the fragment is created without arguments, promoBundle stays null.
		if (getArguments() != null) {
            promoBundle = getArguments().getBundle("PROMOBUNDLE");
        }

	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The host activity must implement OnFragmentInteractionListener; otherwise this cast
		// throws ClassCastException when the fragment attaches.
		mListener = (OnFragmentInteractionListener)getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

        PreferenceStore memebership_call_temp = new PreferenceStore("RememberPassword");
        // The flag defaults to 0 when it is absent. Only the value 1 makes a card selection report
        // the package through callpaymenttrakapi.
        reg_track_flag = (Integer) memebership_call_temp.getValue("REGISTERTRACKFLAG", 0);

		rootView = inflater.inflate(R.layout.fragment_choose_till_umarry,
				container, false);

		checked_grid1 = (RadioButton) rootView.findViewById(R.id.checked_grid1);
		checked_grid2 = (RadioButton) rootView.findViewById(R.id.checked_grid2);
		classic3_actual_price = (TextView) rootView.findViewById(R.id.classic3_actual_price);
		classic3_actual_price_nri = (TextView) rootView.findViewById(R.id.classic3_actual_price_nri);

		classic3_offer_price = (TextView) rootView.findViewById(R.id.classic3_offer_price);
		classic3_offer_price_nri = (TextView) rootView.findViewById(R.id.classic3_offer_price_nri);

		pkg_name = (TextView) rootView.findViewById(R.id.pkg_name);
		classic3_price_day = (TextView) rootView.findViewById(R.id.classic3_price_day);
		classic3_price_day = (TextView) rootView.findViewById(R.id.classic3_price_day);
		classic3_price_day_nri = (TextView) rootView.findViewById(R.id.classic3_price_day_nri);
		classic3_name = (TextView) rootView.findViewById(R.id.classic3_name);

		tum_adv_actual_price = (TextView) rootView.findViewById(R.id.tum_adv_actual_price);
		tum_adv_offer_price = (TextView) rootView.findViewById(R.id.tum_adv_offer_price);
		tum_advantage_name = (TextView) rootView.findViewById(R.id.tum_advantage_name);
		tum_adv_offer_price_per_month = (TextView) rootView.findViewById(R.id.tum_adv_offer_price_per_month);

		highlightleft = (ImageView) rootView.findViewById(R.id.highlightleft);
		highlightright = (ImageView) rootView.findViewById(R.id.highlightright);
		classic_header = (ImageView) rootView.findViewById(R.id.classic_header);
		advantage_header = (ImageView) rootView.findViewById(R.id.advantage_header);
		classic_3 = (LinearLayout) rootView.findViewById(R.id.classic_3);

		classic_3_cont = (LinearLayout) rootView.findViewById(R.id.classic_3_cont);
		classic_advantage3_cont = (LinearLayout) rootView.findViewById(R.id.classic_advantage3_cont);

		classic_advantage3 = (LinearLayout) rootView.findViewById(R.id.classic_advantage3);

		radio_group = (LinearLayout) rootView.findViewById(R.id.radio_group);
		radio_group_nri = (LinearLayout) rootView.findViewById(R.id.radio_group_nri);
		layout_divider_bg = rootView.findViewById(R.id.layout_divider_bg);
		// Reaches into the first state of classic_3's StateListDrawable background and tints it
		// pay_blue, so the regular card starts out looking selected. The background must be a
		// StateListDrawable whose first child is a GradientDrawable, or these casts throw.
		GradientDrawable bgancdrawable = (GradientDrawable) ((DrawableContainer.DrawableContainerState) ((StateListDrawable) classic_3.getBackground()).getConstantState()).getChildren()[0];
		bgancdrawable.setColorFilter(ContextCompat.getColor(getActivity(),R.color.pay_blue),PorterDuff.Mode.SRC_IN);

		// The advantage card gets the plain background resource back, which shows it as
		// unselected. The text colours below match the regular branch of onClick.
		UiHelper.setFragmentBackgroundRes(ChooseTillUMarryFrag.this, R.drawable.payment_pakg_selction, classic_advantage3);

		UiHelper.setFragmentTextColorRes(ChooseTillUMarryFrag.this,R.color.white,classic3_actual_price);
		UiHelper.setFragmentTextColorRes(ChooseTillUMarryFrag.this,R.color.white,classic3_offer_price);
		UiHelper.setFragmentTextColorRes(ChooseTillUMarryFrag.this,R.color.white,classic3_price_day);
		UiHelper.setFragmentTextColorRes(ChooseTillUMarryFrag.this,R.color.white,classic3_name);

		UiHelper.setFragmentTextColorRes(ChooseTillUMarryFrag.this,R.color.bm_font_grey,tum_adv_actual_price);
		UiHelper.setFragmentTextColorRes(ChooseTillUMarryFrag.this,R.color.bm_font_grey,tum_adv_offer_price);
		UiHelper.setFragmentTextColorRes(ChooseTillUMarryFrag.this,R.color.bm_font_grey,tum_adv_offer_price_per_month);
		UiHelper.setFragmentTextColorRes(ChooseTillUMarryFrag.this,R.color.mat_font_title,tum_advantage_name);

		classic_header.setVisibility(View.VISIBLE);
		advantage_header.setVisibility(View.INVISIBLE);

		// Hides the radio buttons' own check marks; the cards' tinted backgrounds and header
		// images show which card is selected instead.
		checked_grid1.setButtonDrawable(android.R.color.transparent);
		checked_grid2.setButtonDrawable(android.R.color.transparent);

		highlightleft.setColorFilter(ContextCompat.getColor(getActivity(), R.color.mat_till_u_marry_hl), android.graphics.PorterDuff.Mode.SRC_ATOP);
		highlightright.setColorFilter(ContextCompat.getColor(getActivity(), R.color.mat_till_u_marry_hl), android.graphics.PorterDuff.Mode.SRC_ATOP);

		// For country "IN" both the card title and pkg_name get the one-year regular label. For
		// any other country, including a null country, only the card title changes and pkg_name
		// keeps its layout text.
		if(AppState.getInstance().CN != null &&  AppState.getInstance().CN.equalsIgnoreCase("IN")) {
			UiHelper.setFragmentTextResource(ChooseTillUMarryFrag.this,R.string.tum_regular_1year,classic3_name);
			UiHelper.setFragmentTextResource(ChooseTillUMarryFrag.this,R.string.tum_regular_1year,pkg_name);
		}else{
			UiHelper.setFragmentTextResource(ChooseTillUMarryFrag.this,R.string.till_u_marry,classic3_name);
			}

		classic3_offer_price.setTypeface(null, Typeface.BOLD);
		tum_adv_offer_price.setTypeface(null, Typeface.NORMAL);
		classic_tillumarry_details_drawable = (LinearLayout)rootView.findViewById(R.id.classic_tillumarry_details_drawable);
		tillumarry_details = (LinearLayout)rootView.findViewById(R.id.tillumarry_details);
		subscribe1 = (LinearLayout) rootView.findViewById(R.id.subscribe1);
		tv_chatnow = (TextView) rootView.findViewById(R.id.tv_chatnow);

		membership_toll_number = (TextView) rootView.findViewById(R.id.membership_toll_number);
		paycta_name = (AppCompatTextView) rootView.findViewById(R.id.paycta_name);

		Constants.openGamooga(getActivity(), "0", null);

		checked_grid1.setOnClickListener(this);
		checked_grid2.setOnClickListener(this);
		classic_3_cont.setOnClickListener(this);
		classic_advantage3_cont.setOnClickListener(this);
		// setChecked does not fire the click listener, so this call only ticks the button;
		// pkg_id_pass is set later, in onViewCreated.
		checked_grid1.setChecked(true);
	       return rootView;
	}

	/**
	 * Reads the stored benefit text for a card and draws it. Id 238 reads the advantage key, and
	 * every other id, including 237, reads the regular key. The text is written in onViewCreated,
	 * so a call made before that finds the default "" and draws nothing.
	 */
	private void setpackagebenifits(int pckgid,String packagebenifitsimg)
	{
		switch (pckgid) {
		case 237:
			tum_regular_benifits = (String) new PreferenceStore("RememberPassword").get("TUM_REGULAR_BENIFITS", "");
			displaypackagebenifits(tum_regular_benifits ,packagebenifitsimg);
			break;
		case 238:
			tum_advantage_benifits = (String) new PreferenceStore("RememberPassword").get("TUM_ADVANTAGE_BENIFITS", "");
			displaypackagebenifits(tum_advantage_benifits ,packagebenifitsimg);
			break;
		default:
			tum_regular_benifits = (String) new PreferenceStore("RememberPassword").get("TUM_REGULAR_BENIFITS", "");
			displaypackagebenifits(tum_regular_benifits ,packagebenifitsimg);
			break;
		}
	}

	/**
	 * Rebuilds both benefit containers. Each "~"-separated entry in benifits becomes one TextView
	 * in tillumarry_details, with an icon picked from the entry at the same position in
	 * packagebenifitsimg. For example "A~B" with "mobileicon~x" gives the line A with
	 * packgeBenIcon[0] and the line B with the bullet icon, because "x" falls to the default case.
	 */
	private void displaypackagebenifits(String benifits ,String packagebenifitsimg)
	{
		TextView benfitTxt;
		ImageView benfitImg;
		// Both containers are cleared first, so repeated taps replace the lines instead of adding
		// more.
		tillumarry_details.removeAllViews();
		classic_tillumarry_details_drawable.removeAllViews();
		// With no package list loaded, the method returns with both containers empty, even if
		// benifits holds text.
		if(ChooseUpgradePackages.upgrade_pkg != null && ChooseUpgradePackages.upgrade_pkg.size() > 0) {
			// The two tables differ only at indexes 4, 6 and 8. Of the keys the switches use, only
			// "benefiticon" (index 6) and "highlightericon" (index 8) get a different drawable
			// when the key is marked with "#".
			int[] packgeBenIcon = {R.drawable.img_plan1, R.drawable.img_plan2, R.drawable.img_plan3, R.drawable.img_plan4, R.drawable.img_plan5, R.drawable.img_plan7,
					R.drawable.img_plan8, R.drawable.img_plan9, R.drawable.img_plan10, R.drawable.iimg_bullet};

			int[] packgeBenIconWTHighlighted = {R.drawable.img_plan1, R.drawable.img_plan2, R.drawable.img_plan3, R.drawable.img_plan4, R.drawable.profile_highlighter_inactive, R.drawable.img_plan7,
					R.drawable.astro_match_inactive, R.drawable.img_plan9, R.drawable.profile_visibility_inactive, R.drawable.iimg_bullet};
			if (benifits != null && !benifits.equals("")) {
				String[] bensplit = benifits.split("~");
				// packagebenifitsimg must be non-null here, since split is called on it. An empty
				// string splits into a one-element array.
				String[] imagesplit = packagebenifitsimg.split("~");
				int bensplitlenth = bensplit.length;
				int imagesplitlenth = imagesplit.length;
				int i = 0;
				for (String benifit : bensplit) {
					benfitTxt = new TextView(getActivity());

					// 32dp converted to pixels
					int padding = (int) (getResources().getDisplayMetrics().density * 32.0f + 0.5f);
                    if (padding <= 50) {
                        benfitTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._12sp));
                    } else if (padding > 50) {
                        benfitTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._12sp));
                    }
					// An entry containing "@^@" has the marker removed after HTML conversion and
					// is struck through from its first to its last character. An entry without the
					// marker is shown as converted HTML.
					if(benifit.contains("@^@")) {
						String strikeText = Constants.fromAppHtml(benifit).toString().replace("@^@", "");
						StrikethroughSpan STRIKE_THROUGH_SPAN = new StrikethroughSpan();
						benfitTxt.setText(strikeText, TextView.BufferType.SPANNABLE);
						Spannable spannable = (Spannable) benfitTxt.getText();
						// The text is set with BufferType.SPANNABLE so that getText() returns a
						// Spannable and this cast holds.
						spannable.setSpan(STRIKE_THROUGH_SPAN, 0, strikeText.length(),
								Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					}else{
						benfitTxt.setText(Constants.fromAppHtml(benifit));
					}
					benfitTxt.setTextColor(ContextCompat.getColor(getActivity(), R.color.mat_font_subtitle));
					benfitTxt.setGravity(Gravity.CENTER_VERTICAL);
					tillumarry_details.addView(benfitTxt);
					benfitImg = new ImageView(getActivity());
					// Icons are matched by position only when both lists have the same number of
					// entries. Otherwise every line gets the plain bullet icon.
					if (bensplitlenth == imagesplitlenth) {
						// A "#" marks an icon that uses the highlighted set
						if (!imagesplit[i].contains("#")) {

							// Keys not listed here, including an empty key, get the bullet at
							// index 9.
							switch (imagesplit[i]) {

								case "benefiticon":
									benfitTxt.setCompoundDrawablesWithIntrinsicBounds(packgeBenIcon[6], 0, 0, 0);
									break;
								case "horoscopeicon":
									benfitTxt.setCompoundDrawablesWithIntrinsicBounds(packgeBenIcon[5], 0, 0, 0);
									break;
								case "matchesicon":
									benfitTxt.setCompoundDrawablesWithIntrinsicBounds(packgeBenIcon[2], 0, 0, 0);
									break;
								case "messageicon":
									benfitTxt.setCompoundDrawablesWithIntrinsicBounds(packgeBenIcon[1], 0, 0, 0);
									break;
								case "mobileicon":
									benfitTxt.setCompoundDrawablesWithIntrinsicBounds(packgeBenIcon[0], 0, 0, 0);
									break;
								case "premiumicon":
									benfitTxt.setCompoundDrawablesWithIntrinsicBounds(packgeBenIcon[3], 0, 0, 0);
									break;
								case "highlightericon":
									benfitTxt.setCompoundDrawablesWithIntrinsicBounds(packgeBenIcon[8], 0, 0, 0);
									break;
								default:
									benfitTxt.setCompoundDrawablesWithIntrinsicBounds(packgeBenIcon[9], 0, 0, 0);
									break;
							}

						} else {
							// The "#" is removed before matching, so "#benefiticon" matches the
							// same case as "benefiticon" but draws from the highlighted table.
							imagesplit[i] = imagesplit[i].replace("#", "");
							switch (imagesplit[i]) {

								case "benefiticon":
									benfitTxt.setCompoundDrawablesWithIntrinsicBounds(packgeBenIconWTHighlighted[6], 0, 0, 0);
									break;
								case "horoscopeicon":
									benfitTxt.setCompoundDrawablesWithIntrinsicBounds(packgeBenIconWTHighlighted[5], 0, 0, 0);
									break;
								case "matchesicon":
									benfitTxt.setCompoundDrawablesWithIntrinsicBounds(packgeBenIconWTHighlighted[2], 0, 0, 0);
									break;
								case "messageicon":
									benfitTxt.setCompoundDrawablesWithIntrinsicBounds(packgeBenIconWTHighlighted[1], 0, 0, 0);
									break;
								case "mobileicon":
									benfitTxt.setCompoundDrawablesWithIntrinsicBounds(packgeBenIconWTHighlighted[0], 0, 0, 0);
									break;
								case "premiumicon":
									benfitTxt.setCompoundDrawablesWithIntrinsicBounds(packgeBenIconWTHighlighted[3], 0, 0, 0);
									break;
								case "highlightericon":
									benfitTxt.setCompoundDrawablesWithIntrinsicBounds(packgeBenIconWTHighlighted[8], 0, 0, 0);
									break;
								default:
									benfitTxt.setCompoundDrawablesWithIntrinsicBounds(packgeBenIconWTHighlighted[9], 0, 0, 0);
									break;
							}
						}
					} else
						benfitTxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.iimg_bullet, 0, 0, 0);
					// An ImageView with no image is added for each benefit, so the second
					// container ends up with as many children as there are benefit lines.
					classic_tillumarry_details_drawable.addView(benfitImg);
					i++;
				}
			}
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		TextView paymentnote;

		// For a non-"IN" country the NRI price row is shown first. When a package list is present,
		// the count check below decides again and overrides this.
		if(AppState.getInstance().CN != null && !AppState.getInstance().CN.equalsIgnoreCase("IN")) {
			radio_group.setVisibility(View.GONE);
			radio_group_nri.setVisibility(View.VISIBLE);
		}
		highlightleft.setColorFilter(ContextCompat.getColor(getActivity(), R.color.mat_till_u_marry_hl), android.graphics.PorterDuff.Mode.SRC_ATOP);
		highlightright.setColorFilter(ContextCompat.getColor(getActivity(), R.color.mat_till_u_marry_hl), android.graphics.PorterDuff.Mode.SRC_ATOP);

		paymentnote = (TextView)rootView.findViewById(R.id.payment_note);
		// The payment note and the divider are made visible for any member type other than "F".
		// For "F" they keep their layout visibility.
		if(!UiHelper.isMemberTypeIgnoreCase("F")) {
			paymentnote.setVisibility(View.VISIBLE);
			layout_divider_bg.setVisibility(View.VISIBLE);
		}

		// For an English device locale the button text comes from the stored "PAYCTA" value, with
		// "PAY NOW@" passed as the default. Other locales use the PAY_NOW string resource.
		if(Constants.getcurrentlocaleofdevice(1).equals("en"))
		{
			String str =(String) UiHelper.buildParamWithKey("RememberPassword", "PAYCTA", "PAY NOW@");
			paycta_name.setText(str);
		}
		else
		{
			UiHelper.setFragmentTextResource(ChooseTillUMarryFrag.this, R.string.PAY_NOW, paycta_name);
		}

		subscribe1.setOnClickListener(this);
		tv_chatnow.setOnClickListener(this);

		membership_toll_number.setOnClickListener(this);
		// Shows ChooseUpgradePackages.tollfree_number, but a tap dials PaymentConfig.helplinePhone
		// (see onClick).
		membership_toll_number.setText(ChooseUpgradePackages.tollfree_number);

		ArrayList<Integer> membershipPkaglist = new ArrayList<>();
		// Every card-filling step below depends on a non-empty package list. With no list, both
		// cards keep their layout text and the pkg ids stay 0.
		if(ChooseUpgradePackages.upgrade_pkg != null && ChooseUpgradePackages.upgrade_pkg.size() > 0) {
		GradientDrawable bgclass = (GradientDrawable) ((DrawableContainer.DrawableContainerState) ((StateListDrawable) classic_3.getBackground()).getConstantState()).getChildren()[0];
		for(PackageListResponse.PackageOffer packages: ChooseUpgradePackages.upgrade_pkg){
			switch (packages.PKGID){
			case 237:
			case 238:
				membershipPkaglist.add(packages.PKGID);
				break;
			default:
				break;
			}
		}
			// Duplicate ids are counted too. For example, a list holding 237 and 238 gives size 2
			// and shows radio_group; exactly one matching package shows the NRI group; none also
			// shows radio_group.
			if(membershipPkaglist.size()==1)
			{
				radio_group.setVisibility(View.GONE);
				radio_group_nri.setVisibility(View.VISIBLE);
			}else
			{
				radio_group.setVisibility(View.VISIBLE);
				radio_group_nri.setVisibility(View.GONE);
			}
			// Each matching package overwrites memPKGID, classic_name and tillu_marry, so after
			// the loop these hold the values of the last matching package in list order.
			for(PackageListResponse.PackageOffer packages: ChooseUpgradePackages.upgrade_pkg){
			// 237, 239, 273 and 275 fill the regular card, 238 the advantage card
			switch (packages.PKGID) {
			case 237:
			case 239:
				// The benefit text is written under the regular key before the card is filled;
				// setpackagebenifits reads it back from the same key.
				new PreferenceStore("RememberPassword").put("TUM_REGULAR_BENIFITS", packages.PKGBENIFIT);
				{
                    memPKGID = packages.PKGID;
					pkg_id_pass = packages.PKGID;
					pkg_tum_reg = packages.PKGID;
					classic_name = packages.PKGNAME;
					tillu_marry = packages.PKGBENIFIT;
					packagebenifitsimgcl = packages.PKGBENIFITIMG;
					classic_actual_price_str =  UiHelper.appendIntToBuilder(packages.PKGACTUALRATE, (new StringBuilder().append(ChooseUpgradePackages.pkg_currency)));

					classic_actual_price_str =  UiHelper.appendIntToBuilder(packages.PKGACTUALRATE,(new StringBuilder().append(ChooseUpgradePackages.pkg_currency)));

					// The offer price is PKGACTUALRATE when PKGDISCOUNTEDRATE is 0, and PKGRATE
					// otherwise. The currency from pkg_currency comes first in the string.
					classic_offer_price_str =  UiHelper.appendIntToBuilder((packages.PKGDISCOUNTEDRATE == 0) ? packages.PKGACTUALRATE : packages.PKGRATE,(new StringBuilder().append(ChooseUpgradePackages.pkg_currency)));
					// Integer division drops the remainder. Example: offer 6000 over a PKGDURATION
					// of 365 gives 16 per day.
					classic_offer_price_per_month_str = new StringBuilder().append(ChooseUpgradePackages.pkg_currency).append(Integer.toString(((packages.PKGDISCOUNTEDRATE == 0) ? packages.PKGACTUALRATE : packages.PKGRATE) / packages.PKGDURATION)).append(" / ")
							.append(getResources().getString(R.string.day)).toString();
					classic_card_visibility = true;
					classic3_actual_price.setText(classic_actual_price_str);
					classic3_actual_price_nri.setText(classic_actual_price_str);
					// The struck-out actual price is hidden when there is no real discount, either
					// because the rates are equal or because PKGDISCOUNTEDRATE is 0. INVISIBLE
					// keeps its space in the layout, so the card does not change height.
					if (packages.PKGACTUALRATE == packages.PKGRATE || packages.PKGDISCOUNTEDRATE == 0){
						classic3_actual_price.setVisibility(View.INVISIBLE);
						classic3_actual_price_nri.setVisibility(View.INVISIBLE);
						classic3_actual_price.setText("");
					}
					classic3_offer_price.setText(classic_offer_price_str);
					classic3_offer_price_nri.setText(classic_offer_price_str);

					if(AppState.getInstance().CN != null &&  AppState.getInstance().CN.equalsIgnoreCase("IN")) {
						classic3_price_day.setText(classic_offer_price_per_month_str);
						classic3_price_day_nri.setText(classic_offer_price_per_month_str);
					}else{
						// Outside "IN" the per-day text is replaced by a monthly price, using
						// whole 30-day months. Example: 6000 over 365 days gives 365 / 30 = 12
						// months and 6000 / 12 = 500 per month.
						classic_offer_price_per_month_str = new StringBuilder().append(ChooseUpgradePackages.pkg_currency).append(Integer.toString(((packages.PKGDISCOUNTEDRATE == 0) ? packages.PKGACTUALRATE : packages.PKGRATE) / (packages.PKGDURATION / 30))).append(" / ")
								.append("month").toString();
						classic3_price_day.setText(classic_offer_price_per_month_str);
						classic3_price_day_nri.setText(classic_offer_price_per_month_str);
					}
				}
				break;
			case 238:
				// The advantage card fills tum_adv_* views the same way the regular branch fills
				// classic3_*, and only it sets pkg_tum_adv. It does not change pkg_id_pass, so the
				// regular card stays the selected one.
				new PreferenceStore("RememberPassword").put("TUM_ADVANTAGE_BENIFITS", packages.PKGBENIFIT);
				pkg_tum_adv = packages.PKGID;
                memPKGID = packages.PKGID;
				classic_name = packages.PKGNAME;
				tillu_marry = packages.PKGBENIFIT;
				packagebenifitsimgtum_adv = packages.PKGBENIFITIMG;

				tum_advantage_name.setText(getResources().getString(R.string.tum_advantage_1year));

                // The tum_adv_* strings have the same form as the classic ones;
                // tum_adv_offer_price_str is the price the Pay button sends for any id other than
                // 237.
                tum_adv_actual_price_str = UiHelper.appendIntToBuilder(packages.PKGACTUALRATE, (new StringBuilder().append(ChooseUpgradePackages.pkg_currency)));
                tum_adv_offer_price_str = UiHelper.appendIntToBuilder((packages.PKGDISCOUNTEDRATE == 0) ? packages.PKGACTUALRATE : packages.PKGRATE, (new StringBuilder().append(ChooseUpgradePackages.pkg_currency)));
				tum_adv_offer_price_per_day_str = new StringBuilder().append(ChooseUpgradePackages.pkg_currency).append(Integer.toString(((packages.PKGDISCOUNTEDRATE == 0) ? packages.PKGACTUALRATE : packages.PKGRATE) / packages.PKGDURATION)).append(" / ")
						.append(getResources().getString(R.string.day)).toString();

				classic_card_visibility = true;

				tum_adv_actual_price.setText(tum_adv_actual_price_str);

				// Unlike the regular card, the advantage card's actual-price text is only hidden
				// here; its text is left in place.
				if (packages.PKGACTUALRATE == packages.PKGRATE || packages.PKGDISCOUNTEDRATE == 0){
					tum_adv_actual_price.setVisibility(View.INVISIBLE);
				}
				tum_adv_offer_price.setText(tum_adv_offer_price_str);
				if(AppState.getInstance().CN != null &&  AppState.getInstance().CN.equalsIgnoreCase("IN")) {
					tum_adv_offer_price_per_month.setText(tum_adv_offer_price_per_day_str);
				}else{
					// Same monthly arithmetic as the regular card: offer divided by (PKGDURATION /
					// 30), labelled with the literal "month".
					tum_adv_offer_price_per_day_str = new StringBuilder().append(ChooseUpgradePackages.pkg_currency).append(Integer.toString(((packages.PKGDISCOUNTEDRATE == 0) ? packages.PKGACTUALRATE : packages.PKGRATE) / (packages.PKGDURATION / 30))).append(" / ")
							.append("month").toString();
					tum_adv_offer_price_per_month.setText(tum_adv_offer_price_per_day_str);
				}
				break;
			case 273:
			case 275:
				// Ids 273 and 275 fill the regular card exactly as 237 and 239 do, including
				// writing the regular benefits key.
				new PreferenceStore("RememberPassword").put("TUM_REGULAR_BENIFITS", packages.PKGBENIFIT);
				{
                    memPKGID = packages.PKGID;
					pkg_id_pass = packages.PKGID;
					pkg_tum_reg = packages.PKGID;
					classic_name = packages.PKGNAME;
					tillu_marry = packages.PKGBENIFIT;
					packagebenifitsimgcl = packages.PKGBENIFITIMG;

					classic_actual_price_str = UiHelper.appendIntToBuilder(packages.PKGACTUALRATE, (new StringBuilder().append(ChooseUpgradePackages.pkg_currency)));

					classic_actual_price_str = UiHelper.appendIntToBuilder(packages.PKGACTUALRATE, (new StringBuilder().append(ChooseUpgradePackages.pkg_currency)));
					classic_offer_price_str = UiHelper.appendIntToBuilder((packages.PKGDISCOUNTEDRATE == 0) ? packages.PKGACTUALRATE : packages.PKGRATE, (new StringBuilder().append(ChooseUpgradePackages.pkg_currency)));
					classic_offer_price_per_month_str = new StringBuilder().append(ChooseUpgradePackages.pkg_currency).append(Integer.toString(((packages.PKGDISCOUNTEDRATE == 0) ? packages.PKGACTUALRATE : packages.PKGRATE) / packages.PKGDURATION)).append(" / ")
							.append(getResources().getString(R.string.day)).toString();
					classic_card_visibility = true;

					classic3_actual_price.setText(classic_actual_price_str);
					classic3_actual_price_nri.setText(classic_actual_price_str);
					if (packages.PKGACTUALRATE == packages.PKGRATE || packages.PKGDISCOUNTEDRATE == 0){
						classic3_actual_price.setVisibility(View.INVISIBLE);
						classic3_actual_price_nri.setVisibility(View.INVISIBLE);
						classic3_actual_price.setText("");
					}
					classic3_offer_price.setText(classic_offer_price_str);
					classic3_offer_price_nri.setText(classic_offer_price_str);

					if(AppState.getInstance().CN != null &&  AppState.getInstance().CN.equalsIgnoreCase("IN")) {
						classic3_price_day.setText(classic_offer_price_per_month_str);
						classic3_price_day_nri.setText(classic_offer_price_per_month_str);
					}else{
						classic_offer_price_per_month_str = new StringBuilder().append(ChooseUpgradePackages.pkg_currency).append(Integer.toString(((packages.PKGDISCOUNTEDRATE == 0) ? packages.PKGACTUALRATE : packages.PKGRATE) / (packages.PKGDURATION / 30))).append(" / ")
								.append("month").toString();
						classic3_price_day.setText(classic_offer_price_per_month_str);
						classic3_price_day_nri.setText(classic_offer_price_per_month_str);
					}
				}
				break;
			default:
				break;
			}
		}
	   }
		// Draws the regular benefits to match the regular card selected in onCreateView. This call
		// must come after the loop, because the loop writes the preference text it reads.
		setpackagebenifits(237,packagebenifitsimgcl);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Clearing the reference stops a detached fragment from keeping its old activity.
		mListener = null;
	}

	@Override
	public void onClick(View view) {
		// Both card backgrounds are fetched on every click, even when the tap was on chat or the
		// phone number, so both must have the StateListDrawable shape described in onCreateView.
		GradientDrawable bgclass = (GradientDrawable) ((DrawableContainer.DrawableContainerState) ((StateListDrawable) classic_3.getBackground()).getConstantState()).getChildren()[0];
		GradientDrawable bgancdrawable = (GradientDrawable) ((DrawableContainer.DrawableContainerState) ((StateListDrawable) classic_advantage3.getBackground()).getConstantState()).getChildren()[0];

		switch(view.getId())
		{
            // Opens the chat with the "TillUMarry" source tag and then resets the global
            // gamoogaSendMsg flag.
            case R.id.tv_chatnow:
                Constants.openGamoogaChat(getActivity(), "1", null, "TillUMarry");
                AppState.getInstance().gamoogaSendMsg = false;
                break;
            case R.id.subscribe1:
				// selectedPkgName is given classic_name, which holds the name of the last matching
				// package loaded, whichever card is selected.
				ChooseUpgradePackages.selectedPkgName = classic_name;
                // When pkg_id_pass is 237 the regular card's offer price is sent; any other id,
                // including 0, sends the advantage card's offer price. Both paths pass 12 and log
                // their own analytics label.
                if(pkg_id_pass == 237) {
                    ((ChooseUpgradePackages) getActivity()).subscribeMemberShip(pkg_id_pass, classic_offer_price_str, 12);
                    AnalyticsManager.sendEvent("MembershipPackage", "TUM", "TUM-Regular-PayNow");
                }
                else{
                    ((ChooseUpgradePackages) getActivity()).subscribeMemberShip(pkg_id_pass, tum_adv_offer_price_str, 12);
                    AnalyticsManager.sendEvent("MembershipPackage", "TUM", "TUM-Adv-PayNow");
                }
			break;
		// ACTION_DIAL only fills in the number in the dialer; the user still has to place the
		// call.
		case R.id.membership_toll_number:
			try {
				Intent i = new Intent(Intent.ACTION_DIAL);
				i.setData(Uri.parse("tel:"+PaymentConfig.helplinePhone));
				startActivity(i);
			} catch (Exception e) {
				exe_track.TrackLog(e);
			}
			break;
		// The radio button, the card and its container all select the regular card. The steps
		// below mirror the initial state built in onCreateView.
		case R.id.checked_grid1:
		case R.id.classic_3:
		case R.id.classic_3_cont:
			checked_grid2.setChecked(false);
			checked_grid1.setChecked(true);
			// When no regular package was loaded, pkg_tum_reg is 0, so selecting this card sets
			// pkg_id_pass to 0.
			pkg_id_pass = pkg_tum_reg;

			// Each selection is reported only when the stored REGISTERTRACKFLAG was 1 at view
			// creation, and it sends the id just chosen.
			if(reg_track_flag == 1){
				((ChooseUpgradePackages) getActivity()).callpaymenttrakapi(pkg_id_pass);
			}
			// The selected card's state drawable is tinted pay_blue, and the other card is reset
			// to the plain background resource; the advantage branch below does the reverse.
			bgclass.setColorFilter(ContextCompat.getColor(getActivity(), R.color.pay_blue), android.graphics.PorterDuff.Mode.SRC_IN);
			UiHelper.setFragmentBackgroundRes(ChooseTillUMarryFrag.this, R.drawable.payment_pakg_selction, classic_advantage3);

			UiHelper.setFragmentTextColorRes(ChooseTillUMarryFrag.this,R.color.white,classic3_actual_price);
			UiHelper.setFragmentTextColorRes(ChooseTillUMarryFrag.this,R.color.white,classic3_offer_price);
			UiHelper.setFragmentTextColorRes(ChooseTillUMarryFrag.this,R.color.white,classic3_price_day);
			UiHelper.setFragmentTextColorRes(ChooseTillUMarryFrag.this,R.color.white,classic3_name);

			UiHelper.setFragmentTextColorRes(ChooseTillUMarryFrag.this,R.color.bm_font_grey,tum_adv_actual_price);
			UiHelper.setFragmentTextColorRes(ChooseTillUMarryFrag.this,R.color.bm_font_grey,tum_adv_offer_price);
			UiHelper.setFragmentTextColorRes(ChooseTillUMarryFrag.this,R.color.bm_font_grey,tum_adv_offer_price_per_month);

			UiHelper.setFragmentTextColorRes(ChooseTillUMarryFrag.this,R.color.mat_font_title,tum_advantage_name);

			classic_header.setVisibility(View.VISIBLE);
			advantage_header.setVisibility(View.INVISIBLE);

			UiHelper.setFragmentTextResource(ChooseTillUMarryFrag.this,R.string.tum_regular_1year,pkg_name);
			highlightleft.setColorFilter(ContextCompat.getColor(getActivity(), R.color.mat_till_u_marry_hl), android.graphics.PorterDuff.Mode.SRC_ATOP);
			highlightright.setColorFilter(ContextCompat.getColor(getActivity(), R.color.mat_till_u_marry_hl), android.graphics.PorterDuff.Mode.SRC_ATOP);
			UiHelper.setFragmentTextResource(ChooseTillUMarryFrag.this,R.string.tum_regular_1year,classic3_name);
			classic3_offer_price.setTypeface(null, Typeface.BOLD);
			tum_adv_offer_price.setTypeface(null, Typeface.NORMAL);

			setpackagebenifits(237,packagebenifitsimgcl);
			break;
		// Selects the advantage card: the same steps as the regular branch with the roles of the
		// two cards swapped.
		case R.id.checked_grid2:
		case R.id.classic_advantage3:
		case R.id.classic_advantage3_cont:
			checked_grid2.setChecked(true);
			checked_grid1.setChecked(false);
			// Without a 238 package in the list, pkg_tum_adv is 0, so pkg_id_pass becomes 0.
			pkg_id_pass = pkg_tum_adv;


			if(reg_track_flag == 1) {
				((ChooseUpgradePackages) getActivity()).callpaymenttrakapi(pkg_id_pass);
			}

			bgancdrawable.setColorFilter(ContextCompat.getColor(getActivity(), R.color.pay_blue), android.graphics.PorterDuff.Mode.SRC_IN);
			UiHelper.setFragmentBackgroundRes(ChooseTillUMarryFrag.this, R.drawable.payment_pakg_selction, classic_3);

			UiHelper.setFragmentTextColorRes(ChooseTillUMarryFrag.this,R.color.bm_font_grey,classic3_actual_price);
			UiHelper.setFragmentTextColorRes(ChooseTillUMarryFrag.this,R.color.bm_font_grey,classic3_offer_price);
			UiHelper.setFragmentTextColorRes(ChooseTillUMarryFrag.this,R.color.bm_font_grey,classic3_price_day);
			UiHelper.setFragmentTextColorRes(ChooseTillUMarryFrag.this,R.color.mat_font_title,classic3_name);

			UiHelper.setFragmentTextColorRes(ChooseTillUMarryFrag.this,R.color.white,tum_adv_actual_price);
			UiHelper.setFragmentTextColorRes(ChooseTillUMarryFrag.this,R.color.white,tum_adv_offer_price);
			UiHelper.setFragmentTextColorRes(ChooseTillUMarryFrag.this,R.color.white,tum_adv_offer_price_per_month);

			UiHelper.setFragmentTextColorRes(ChooseTillUMarryFrag.this,R.color.white,tum_advantage_name);

			classic_header.setVisibility(View.INVISIBLE);
			advantage_header.setVisibility(View.VISIBLE);

			UiHelper.setFragmentTextResource(ChooseTillUMarryFrag.this,R.string.tum_advantage_1year,pkg_name);
			UiHelper.setFragmentTextResource(ChooseTillUMarryFrag.this,R.string.tum_advantage_1year,tum_advantage_name);

			classic3_offer_price.setTypeface(null, Typeface.NORMAL);
			tum_adv_offer_price.setTypeface(null, Typeface.BOLD);
			highlightleft.setColorFilter(ContextCompat.getColor(getActivity(), R.color.mat_till_u_marry_hl), android.graphics.PorterDuff.Mode.SRC_ATOP);
			highlightright.setColorFilter(ContextCompat.getColor(getActivity(), R.color.mat_till_u_marry_hl), android.graphics.PorterDuff.Mode.SRC_ATOP);
			// Passing 238 makes setpackagebenifits read the advantage benefits key, paired with
			// the advantage card's icon keys.
			setpackagebenifits(238 ,packagebenifitsimgtum_adv);
			break;
		}
	}

	/**
	 * This interface must be implemented by activities that contain this
	 * fragment.
	 */
	public interface OnFragmentInteractionListener {
		/**
		 * Hosting activities implement this; onAttach stores the host through this type in
		 * mListener.
		 */
		public void recreate(String fromclass, int pos);
	}

}
