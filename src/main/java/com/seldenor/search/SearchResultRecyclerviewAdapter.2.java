package com.seldenor.search;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.util.UiHelper;
import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Constants;
import com.seldenor.common.GAVariables;
import com.seldenor.home.HomeScreen;

public class SearchResultRecyclerviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	public final Activity activity;
	public Fragment fragment;
	public String membertype = "";


	/**
	 * Fills the first `star` icons yellow and the rest gray, e.g. star = 3 gives stars 1 to 3
	 * yellow and 4 to 5 gray. A value outside 1 to 5 leaves the colours unchanged but still posts
	 * the rating call below.
	 */
	private void enableStar(final SearchResultRecyclerviewAdapter.ViewHolderPPAwarenessCard currentViewHolder, int star, Activity mActivity) {

		switch (star){
			case 1:currentViewHolder.star1.setColorFilter(mActivity.getResources().getColor(R.color.yellow), PorterDuff.Mode.SRC_IN);
				currentViewHolder.star2.setColorFilter(mActivity.getResources().getColor(R.color.star_gray), PorterDuff.Mode.SRC_IN);
				currentViewHolder.star3.setColorFilter(mActivity.getResources().getColor(R.color.star_gray), PorterDuff.Mode.SRC_IN);
				currentViewHolder.star4.setColorFilter(mActivity.getResources().getColor(R.color.star_gray), PorterDuff.Mode.SRC_IN);
				currentViewHolder.star5.setColorFilter(mActivity.getResources().getColor(R.color.star_gray), PorterDuff.Mode.SRC_IN);
				break;
			case 2:currentViewHolder.star1.setColorFilter(mActivity.getResources().getColor(R.color.yellow), PorterDuff.Mode.SRC_IN);
				currentViewHolder.star2.setColorFilter(mActivity.getResources().getColor(R.color.yellow), PorterDuff.Mode.SRC_IN);
				currentViewHolder.star3.setColorFilter(mActivity.getResources().getColor(R.color.star_gray), PorterDuff.Mode.SRC_IN);
				currentViewHolder.star4.setColorFilter(mActivity.getResources().getColor(R.color.star_gray), PorterDuff.Mode.SRC_IN);
				currentViewHolder.star5.setColorFilter(mActivity.getResources().getColor(R.color.star_gray), PorterDuff.Mode.SRC_IN);
				break;
			case 3:currentViewHolder.star1.setColorFilter(mActivity.getResources().getColor(R.color.yellow), PorterDuff.Mode.SRC_IN);
				currentViewHolder.star2.setColorFilter(mActivity.getResources().getColor(R.color.yellow), PorterDuff.Mode.SRC_IN);
				currentViewHolder.star3.setColorFilter(mActivity.getResources().getColor(R.color.yellow), PorterDuff.Mode.SRC_IN);
				currentViewHolder.star4.setColorFilter(mActivity.getResources().getColor(R.color.star_gray), PorterDuff.Mode.SRC_IN);
				currentViewHolder.star5.setColorFilter(mActivity.getResources().getColor(R.color.star_gray), PorterDuff.Mode.SRC_IN);
				break;
			case 4:currentViewHolder.star1.setColorFilter(mActivity.getResources().getColor(R.color.yellow), PorterDuff.Mode.SRC_IN);
				currentViewHolder.star2.setColorFilter(mActivity.getResources().getColor(R.color.yellow), PorterDuff.Mode.SRC_IN);
				currentViewHolder.star3.setColorFilter(mActivity.getResources().getColor(R.color.yellow), PorterDuff.Mode.SRC_IN);
				currentViewHolder.star4.setColorFilter(mActivity.getResources().getColor(R.color.yellow), PorterDuff.Mode.SRC_IN);
				currentViewHolder.star5.setColorFilter(mActivity.getResources().getColor(R.color.star_gray), PorterDuff.Mode.SRC_IN);
				break;
			case 5:currentViewHolder.star1.setColorFilter(mActivity.getResources().getColor(R.color.yellow), PorterDuff.Mode.SRC_IN);
				currentViewHolder.star2.setColorFilter(mActivity.getResources().getColor(R.color.yellow), PorterDuff.Mode.SRC_IN);
				currentViewHolder.star3.setColorFilter(mActivity.getResources().getColor(R.color.yellow), PorterDuff.Mode.SRC_IN);
				currentViewHolder.star4.setColorFilter(mActivity.getResources().getColor(R.color.yellow), PorterDuff.Mode.SRC_IN);
				currentViewHolder.star5.setColorFilter(mActivity.getResources().getColor(R.color.yellow), PorterDuff.Mode.SRC_IN);
				break;
		}
		// The anonymous Runnable can only capture an effectively final local, so the parameter is
		// copied here.
		final int starviewed=star;
		// Report the chosen rating after a short delay
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				((SearchResultFragment)fragment).CallPPstarAPI(starviewed);
			}
		}, 600);
	}

	/**
	 * Binds the payment banner row. The steps run in order and each can override the one before,
	 * so reordering them changes which banner the user sees.
	 */
	private void setBanner(ViewHolderListBanner vhBanner, int p) {
		// The same holder type is also bound by setBanner_forbajaj, which shows this container. It
		// must be hidden again when a recycled holder is rebound here.
		vhBanner.bajafinparent.setVisibility(View.GONE);
		// This writes a global analytics prefix on every bind, so it follows the current grid or
		// list mode.
		if( AppState.getInstance().ViewType )
			GAVariables.EVENT_PRE_ACTION = "Matches-Grid";
		else
			GAVariables.EVENT_PRE_ACTION = "Matches-List";
		membertype=AppState.getInstance().getMemberType();
		// paymentmatchespromo must be non-null, because equalsIgnoreCase is called on it directly.
		if(!AppState.getInstance().paymentmatchespromo.equalsIgnoreCase("")){
			vhBanner.linear_search_img_promo.setVisibility(View.GONE);
		}
		// PAYMENTPROMOTYPE 2 takes the member-type branches below, and only for "M" or "F". Any
		// other member type leaves the banner views untouched.
		if(AppState.getInstance().PAYMENTPROMOTYPE != 2 && !AppState.getInstance().paymentmatchespromo.equalsIgnoreCase("")){
			if(AppState.getInstance().rand == 1){
				vhBanner.linear_search_img_promo.setVisibility(View.VISIBLE);
				Constants.loadGlideImage(activity.getApplicationContext(), AppState.getInstance().paymentmatchespromo, vhBanner.search_img_promo, -1, -1, 1);
			}else if(AppState.getInstance().rand == 2){
				if(!AppState.getInstance().paymentmatchespromo.equalsIgnoreCase("")){
					vhBanner.linear_search_img_promo.setVisibility(View.VISIBLE);
					Constants.loadGlideImage(activity.getApplicationContext(), AppState.getInstance().paymentmatchespromo, vhBanner.search_img_promo, -1, -1, 1);
				}
			}else if(AppState.getInstance().rand == 3){
				if(!AppState.getInstance().paymentmatchespromo.equalsIgnoreCase("")){
					vhBanner.linear_search_img_promo.setVisibility(View.VISIBLE);
					Constants.loadGlideImage(activity.getApplicationContext(), AppState.getInstance().paymentmatchespromo, vhBanner.search_img_promo, -1, -1, 1);
				}
			}else
			if(!AppState.getInstance().paymentmatchespromo.equalsIgnoreCase("")){
				vhBanner.linear_search_img_promo.setVisibility(View.VISIBLE);
				Constants.loadGlideImage(activity.getApplicationContext(), AppState.getInstance().paymentmatchespromo, vhBanner.search_img_promo, -1, -1, 1);
			}
		}else if(AppState.getInstance().PAYMENTPROMOTYPE == 2 && membertype.equals("M")){
			vhBanner.paymt_one.setVisibility(View.VISIBLE);
			vhBanner.paymt_one.setBackgroundColor(ContextCompat.getColor(activity,R.color.assistedpromo));
			UiHelper.setTextFromActivityResource(activity, R.string.assisted_matrimomy, vhBanner.promo_txt);
			UiHelper.setTextFromActivityResource(activity, R.string.get_it_now, vhBanner.promo_btn);
			vhBanner.promo_txt.setTextColor(ContextCompat.getColor(activity,R.color.mat_font_title));
			UiHelper.setTextSizeRes(activity, R.dimen._14sp, vhBanner.promo_txt, 0);
			UiHelper.setTextSizeRes(activity, R.dimen._13sp, vhBanner.promo_btn, 0);
			vhBanner.promo_btn.setBackgroundResource(R.drawable.rounded_upgrade_paybanner_btn_blue);
			vhBanner.promo_btn.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			vhBanner.img_promo.setImageResource(R.drawable.male);
		}else if(AppState.getInstance().PAYMENTPROMOTYPE == 2 && membertype.equals("F")){
			vhBanner.paymt_one.setVisibility(View.VISIBLE);
			vhBanner.paymt_one.setBackgroundColor(ContextCompat.getColor(activity,R.color.assistedpromo));
			UiHelper.setTextFromActivityResource(activity, R.string.get_assisted_service, vhBanner.promo_txt);
			UiHelper.setTextFromActivityResource(activity, R.string.get_it_now, vhBanner.promo_btn);
			vhBanner.promo_txt.setTextColor(ContextCompat.getColor(activity,R.color.mat_font_title));
			UiHelper.setTextSizeRes(activity, R.dimen._14sp, vhBanner.promo_txt, 0);
			vhBanner.promo_btn.setBackgroundResource(R.drawable.rounded_upgrade_paybanner_btn_blue);
			vhBanner.promo_btn.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			UiHelper.setTextSizeRes(activity, R.dimen._13sp, vhBanner.promo_btn, 0);
			vhBanner.img_promo.setImageResource(R.drawable.female);
		}
		// With PAYMENTPROMOTYPE 2 this block is skipped, so the assisted promo is not covered by
		// an image.
		if(AppState.getInstance().renew && AppState.getInstance().PAYMENTPROMOTYPE != 2 ) {
			vhBanner.linear_search_img_promo.setVisibility(View.VISIBLE);
			Constants.loadGlideImage(activity.getApplicationContext(), AppState.getInstance().paymentmatchespromo, vhBanner.search_img_promo,-1, -1, 1);
		}

		// Runs after the promo blocks, so a non-empty PAYMENTEXPIRYBANNER replaces whatever image
		// they loaded into search_img_promo.
		if(AppState.getInstance().PAYMENTEXPIRYBANNER != null && !AppState.getInstance().PAYMENTEXPIRYBANNER.equalsIgnoreCase("") ) {
			vhBanner.linear_search_img_promo.setVisibility(View.VISIBLE);
			Constants.loadGlideImage(activity.getApplicationContext(), AppState.getInstance().PAYMENTEXPIRYBANNER, vhBanner.search_img_promo, -1, -1, 1);
		}

		// Runs last, so renewal text wins: the image promo row is hidden again even if an earlier
		// block made it visible.
		if(AppState.getInstance().RENEWALCONTENT1 != null && !AppState.getInstance().RENEWALCONTENT1.equalsIgnoreCase("")){
			vhBanner.paymnt_newrenew.setVisibility(View.VISIBLE);
			vhBanner.linear_search_img_promo.setVisibility(View.GONE);
			vhBanner.renew_txt1.setText(Constants.fromAppHtml(AppState.getInstance().RENEWALCONTENT1));
			vhBanner.renew_txt1.setTextColor(ContextCompat.getColor(activity,R.color.mat_font_title));
			UiHelper.setTextSizeRes(activity, R.dimen._14sp, vhBanner.renew_txt1, 0);
			vhBanner.renew_note.setVisibility(View.VISIBLE);

			if(AppState.getInstance().RENEWALCONTENT2!=null && !AppState.getInstance().RENEWALCONTENT2.equalsIgnoreCase("")){
				vhBanner.renew_txt2.setText(Constants.fromAppHtml(AppState.getInstance().RENEWALCONTENT2));
			}
		}
		// Both click targets report the same adapter position p.
		vhBanner.pymt_search_banner.setOnClickListener(new SearchAdapterClick(p));
		vhBanner.search_img_promo.setOnClickListener(new SearchAdapterClick(p));
	}


	/**
	 * Shows only the bajafinparent banner. The other banner views are hidden first because this
	 * holder type is shared with setBanner.
	 */
	private void setBanner_forbajaj(ViewHolderListBanner vhBanner,int p) {

		vhBanner.linear_search_img_promo.setVisibility(View.GONE);
		vhBanner.paymt_one.setVisibility(View.GONE);
		vhBanner.renew_note.setVisibility(View.GONE);
		vhBanner.paymnt_newrenew.setVisibility(View.GONE);
		vhBanner.bajafinparent.setVisibility(View.VISIBLE);

		StringBuilder builder;
		// tab_selected 3 and any unlisted value fall through to the default case.
		switch (HomeScreen.tab_selected){
			case 0://Matches
				vhBanner.bajafinparent.setBackground(ContextCompat.getDrawable(activity, R.drawable.bajafinpromo));
				builder = new StringBuilder();
				// The banner text is the tab's resource string followed by
				// HomeScreen.bajajLoanAmount.
				UiHelper.appendResourceString(activity, R.string.bajajPromoText1, builder, " ");
				vhBanner.bajajPromoText.setText(builder.append(HomeScreen.bajajLoanAmount).toString());
				// An analytics event is sent on every bind, so scrolling the row back into view
				// sends it again.
				AnalyticsManager.sendEvent("Part-Delv-Banner-"+activity.getResources().getString(R.string.app_name), "BajajFinServ", "Matches-Banner-Served");
				break;
			case 1://New matches
				vhBanner.bajafinparent.setBackground(ContextCompat.getDrawable(activity, R.drawable.bajafinpromotwo));
				builder = new StringBuilder();
				UiHelper.appendResourceString(activity, R.string.bajajPromoText, builder, " ");
				vhBanner.bajajPromoText.setText(builder.append(HomeScreen.bajajLoanAmount).toString());
				AnalyticsManager.sendEvent("Part-Delv-Banner-"+activity.getResources().getString(R.string.app_name), "BajajFinServ", "NewMatches-Banner-Served");
				break;
			case 2://Premium Matches
				vhBanner.bajafinparent.setBackground(ContextCompat.getDrawable(activity, R.drawable.bajafinpromo));
				builder = new StringBuilder();
				UiHelper.appendResourceString(activity, R.string.bajajPromoText2, builder, " ");
				vhBanner.bajajPromoText.setText(builder.append(HomeScreen.bajajLoanAmount).toString());
				AnalyticsManager.sendEvent("Part-Delv-Banner-"+activity.getResources().getString(R.string.app_name), "BajajFinServ", "PremiumMatches-Banner-Served");
				break;
			case 4://Viewed my profile
				vhBanner.bajafinparent.setBackground(ContextCompat.getDrawable(activity, R.drawable.bajafinpromo));
				builder = new StringBuilder();
				UiHelper.appendResourceString(activity, R.string.bajajPromoText1, builder, " ");
				vhBanner.bajajPromoText.setText(builder.append(HomeScreen.bajajLoanAmount).toString());
				AnalyticsManager.sendEvent("Part-Delv-Banner-"+activity.getResources().getString(R.string.app_name), "BajajFinServ", "ViewedMyProfile-Banner-Served");
				break;
			case 5://Recently Viewed
				vhBanner.bajafinparent.setBackground(ContextCompat.getDrawable(activity, R.drawable.bajafinpromotwo));
				builder = new StringBuilder();
				UiHelper.appendResourceString(activity, R.string.bajajPromoText2, builder, " ");
				vhBanner.bajajPromoText.setText(builder.append(HomeScreen.bajajLoanAmount).toString());
				AnalyticsManager.sendEvent("Part-Delv-Banner-"+activity.getResources().getString(R.string.app_name), "BajajFinServ", "RecentlyViewed-Banner-Served");
				break;
			default: //Near you
				vhBanner.bajafinparent.setBackground(ContextCompat.getDrawable(activity, R.drawable.bajafinpromotwo));
				builder = new StringBuilder();
				UiHelper.appendResourceString(activity, R.string.bajajPromoText3, builder, " ");
				vhBanner.bajajPromoText.setText(builder.append(HomeScreen.bajajLoanAmount).toString());
				AnalyticsManager.sendEvent("Part-Delv-Banner-"+activity.getResources().getString(R.string.app_name), "BajajFinServ", "NearYou-Banner-Served");
				break;


		}

		vhBanner.bajajPromoButton.setOnClickListener(new SearchAdapterClick(p));

	}

	/**
	 * Binds the promo card. The card is reset and hidden first, and it becomes visible only when
	 * one of the blocks below applies. A recycled holder therefore never keeps an old banner.
	 */
	private void setCardBanner(SearchResultRecyclerviewAdapter.ViewHolderCardBanner vhBanner, int p) {
		vhBanner.search_card_container.setCardBackgroundColor(Color.WHITE);
		vhBanner.search_card_container.setContentPadding(0, 0, 0, 0);
		vhBanner.search_card_container.setMaxCardElevation(0);
		vhBanner.search_card_container.setVisibility(View.GONE);
		membertype=AppState.getInstance().getMemberType();
		// paymentmatchespromocard must be non-null, because equalsIgnoreCase is called on it
		// directly.
		if (!AppState.getInstance().paymentmatchespromocard.equalsIgnoreCase("")) {
			if(AppState.getInstance().rand == 1){
				if(!AppState.getInstance().paymentmatchespromocard.equalsIgnoreCase("")){
					vhBanner.linear_search_img_promocard.setVisibility(View.VISIBLE);
					vhBanner.search_card_container.setVisibility(View.VISIBLE);
					Constants.loadGlideImage(activity.getApplicationContext(), AppState.getInstance().paymentmatchespromocard,vhBanner.search_img_promo, -1, -1, 1);
				}
			}else if(AppState.getInstance().rand == 2){
				if(!AppState.getInstance().paymentmatchespromocard.equalsIgnoreCase("")){
					vhBanner.linear_search_img_promocard.setVisibility(View.VISIBLE);
					vhBanner.search_card_container.setVisibility(View.VISIBLE);
					Constants.loadGlideImage(activity.getApplicationContext(), AppState.getInstance().paymentmatchespromocard, vhBanner.search_img_promo, -1, -1, 1);
				}
			}else if(AppState.getInstance().rand == 3){
				if(!AppState.getInstance().paymentmatchespromocard.equalsIgnoreCase("")){
					vhBanner.linear_search_img_promocard.setVisibility(View.VISIBLE);
					vhBanner.search_card_container.setVisibility(View.VISIBLE);
					Constants.loadGlideImage(activity.getApplicationContext(), AppState.getInstance().paymentmatchespromocard, vhBanner.search_img_promo, -1, -1, 1);
				}
			}else if(!AppState.getInstance().paymentmatchespromocard.equalsIgnoreCase("")){
				vhBanner.linear_search_img_promocard.setVisibility(View.VISIBLE);
				vhBanner.search_card_container.setVisibility(View.VISIBLE);
				Constants.loadGlideImage(activity.getApplicationContext(), AppState.getInstance().paymentmatchespromocard, vhBanner.search_img_promo,-1, -1, 1);
			}
		}

		if(AppState.getInstance().PAYMENTEXPIRYBANNER != null && !AppState.getInstance().PAYMENTEXPIRYBANNER.equalsIgnoreCase("") ) {
			vhBanner.linear_search_img_promocard.setVisibility(View.VISIBLE);
			vhBanner.search_card_container.setVisibility(View.VISIBLE);
			Constants.loadGlideImage(activity.getApplicationContext(), AppState.getInstance().PAYMENTEXPIRYBANNER,vhBanner.search_img_promo, -1, -1, 1);
		}

	// Runs after the expiry block, so when `renew` is set the card shows paymentmatchespromocard
	// even if PAYMENTEXPIRYBANNER was loaded just above.
	if(AppState.getInstance().renew) {
		vhBanner.linear_search_img_promocard.setVisibility(View.VISIBLE);
		vhBanner.search_card_container.setVisibility(View.VISIBLE);
		Constants.loadGlideImage(activity.getApplicationContext(), AppState.getInstance().paymentmatchespromocard,vhBanner.search_img_promo,-1, -1, 1);
	}
		// The listener is attached even when the card stays hidden. It reports position p.
		vhBanner.linear_search_img_promocard.setOnClickListener(new SearchAdapterClick(p));

	}

	/**
	 * Holder for the promo card row. Views are looked up once per holder so that rebinding does
	 * not repeat findViewById.
	 */
	private class ViewHolderCardBanner extends RecyclerView.ViewHolder{
		public ImageView search_img_promo;
		public LinearLayout linear_search_img_promocard;
		public CardView search_card_container;

		public ViewHolderCardBanner(final View itemView) {
			super(itemView);
			linear_search_img_promocard = itemView.findViewById(R.id.linear_search_img_promocard);
			search_img_promo = itemView.findViewById(R.id.search_img_promo);
			search_card_container = itemView.findViewById(R.id.search_card_container);


		}
	}

	/**
	 * Holder for the five-star row. The star1 to star5 fields are coloured by enableStar.
	 */
	private class ViewHolderPPAwarenessCard extends RecyclerView.ViewHolder{
		public ImageView star1,star2,star3,star4,star5;


		public ViewHolderPPAwarenessCard(final View itemView) {
			super(itemView);
			star1 = itemView.findViewById(R.id.star1);
			star2 = itemView.findViewById(R.id.star2);
			star3 = itemView.findViewById(R.id.star3);
			star4 = itemView.findViewById(R.id.star4);
			star5 = itemView.findViewById(R.id.star5);


		}
	}
}
