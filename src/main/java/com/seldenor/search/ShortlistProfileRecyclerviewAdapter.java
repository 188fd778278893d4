/*
 * Builds the rows of a shortlist screen in a RecyclerView. Profile rows from data are mixed with
 * promo banners, an onboarding card, a shortlist header, a horizontal strip of post-interest
 * suggestions and a loading or retry footer. getItemCount adds rows to data.size() from flags on
 * the AppState singleton. getItemViewType maps each position to a row type and sets BANNER_SIX,
 * BANNER_SIXTEEN, BANNER_TWENTYSIX, THIRD_BANNER and the promo indices as it goes; getItemCount
 * reads those flags back. onCreateViewHolder picks list or card layouts by displayType,
 * onBindViewHolder maps a position back to a data index, and taps reach SearchResultFragment
 * through SearchAdapterClick.
 */
package com.seldenor.search;

import Util.LinearlayoutManager;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Constants;
import com.seldenor.common.GAVariables;
import com.seldenor.home.HomeScreen;
import com.seldenor.newviewprofile.VpCommonDet;

import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import app.util.UiHelper;
import app.model.ProfileSummary;
import app.prefs.PreferenceStore;
import app.state.LoginState;

import java.util.ArrayList;

/**
 * Typed on the base RecyclerView.ViewHolder so one adapter can return the different holder classes
 * declared below; every bind branch casts parent to the class that onCreateViewHolder built for
 * the same view type and displayType.
 */
public class ShortlistProfileRecyclerviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	public final Fragment fragment;
	public int lastPosition = 0;
	public final Activity activity;
    /**
     * Profile rows shown by this adapter. The list-mode bind reads this list and
     * AppState.Basiclist with the same profileposition, so both are expected to hold the same
     * profiles in the same order.
     */
    public final ArrayList<ProfileSummary> data;
	/**
	 * false selects the list layouts and enables the header, onboarding and first-slot banner
	 * rows; true selects the card layouts, and most of those extra rows are then skipped.
	 */
	public final boolean displayType;
    
    /**
     * Index into AppState.Acceptedpromolist, written by getItemViewType and isbannershown and read
     * by setEIBanner and its click handler, so a bind uses whatever value the latest type
     * computation left here.
     */
    public int acceptpromoshowedcount = 0;
    /**
     * Index into AppState.Pendingpromolist, kept the same way as acceptpromoshowedcount and read
     * by setEIpendingBanner and its click handler.
     */
    public int pendingpromoshowedcount = 0;
	public int BgColor;
	public int height, width;
	/**
	 * Loaded in the constructor and applied to the post-interest suggestion list each time that
	 * row is bound with suggestions present.
	 */
	public Animation animation;
	public int animDuration = 700;
    /**
     * Row type ids returned by getItemViewType and matched by value in onCreateViewHolder and
     * onBindViewHolder; the holder class made for a type must match the cast used when binding it.
     */
    public final int  TYPE_ITEM = 0;
    public final int  TYPE_LOADINGSYB = 1;
    public final int  TYPE_BANNER = 2;
    public final int  TYPE_ONBOARD_BANNER = 3;
    public final int  TYPE_THIRD_BANNER = 16;
    public final int  TYPE_FIRST_BANNER = 3;
    public final int  TYPE_FOOTER = 5;
    public final int TYPE_PAID_THIRD_BANEER=6;
    public final int TYPE_BAJAJ_BANNER = 21;
    /**
     * Refreshed from AppState.getMemberType() whenever a banner or promo row is bound; the promo
     * click handlers compare it with "F" when tapped, not when bound.
     */
    public String membertype = "";
	/**
	 * View type for the accepted-interest promo row; getItemViewType also sets the AppState field
	 * of the same name to 1 when it returns this type.
	 */
	public final int  EI_ACCEPT = 13;
	/**
	 * View type for the pending-interest promo row, paired with the AppState EI_PENDING flag in
	 * the same way.
	 */
	public final int  EI_PENDING = 15;
	/**
	 * Read once in the constructor; "en" (any case) shows list_action_title, any other value shows
	 * list_action_title_reg.
	 */
	public String language;
	/**
	 * Read once in the constructor; 1 swaps every mail label for its message wording in both list
	 * and card rows.
	 */
	public int mail_to_message;
    /**
     * Request type fixed at construction. 1263 and 1311 suppress the banners and the footer check
     * inside slot branches and skip the banner offsets for profile rows; 1300 makes the retry
     * footer call MakeWhoShortListQuery.
     */
    public int Reqtype;
    public int thirdprofilepromo=0;
	/**
	 * Guards make the onboarding preference counters grow at most once per adapter instance, even
	 * though the onboarding row is rebound on every scroll or notifyDataSetChanged.
	 */
	public boolean dontupdateshortlist=false;
	public boolean dontupdateshortlistme=false;
	public final int TYPE_POSTEI_SUGGESTIONS = 18;
	/**
	 * Sets the member photo and its blur and photo-request views for list and card profile rows;
	 * built with the same fragment passed to this adapter.
	 */
	public ViewUtil mViewUtil;
	/**
	 * fragment must be a SearchResultFragment, since it is cast to that type throughout; any other
	 * Fragment fails with a ClassCastException on first use.
	 */
	public ShortlistProfileRecyclerviewAdapter(Fragment fragment, Activity activity, ArrayList<ProfileSummary> data,boolean displayType, int Reqtype){
		this.activity = activity;
		mViewUtil = new ViewUtil(fragment);
		this.data = data;
		this.fragment=fragment;
		this.displayType = displayType;
        this.Reqtype = Reqtype;
		// Uses the application context so the loaded animation does not hold the Activity; the
		// duration set next overrides the one in the resource.
		animation = AnimationUtils.loadAnimation(this.activity.getApplicationContext(), R.anim.right_to_left);
		// set duration
		animation.setDuration(600);
		// set repeat mode
		animation.setRepeatMode(0);
		// PreferenceStore.getValue returns an untyped value that is cast here; reading it once
		// means a language change takes effect only in a new adapter.
		language = (String) new PreferenceStore().getValue("Language_selected", "en");
		mail_to_message = (Integer) new PreferenceStore().getValue("MAILTOMESSAGE", 0);
	}
	
	
	@Override
	public int getItemCount() {
		int profileCount = data.size();
		// One-shot adjustment: when srt_del is set and Basiclist holds exactly 5 profiles, all
		// three banner flags are cleared and one profile fewer is counted. srt_del is reset here,
		// so the next call counts normally.
		if(AppState.getInstance() .srt_del && AppState.getInstance().Basiclist.size() == 5 ){
			AppState.getInstance() .BANNER_SIX=0;
			AppState.getInstance() .BANNER_SIXTEEN=0;
			AppState.getInstance() .BANNER_TWENTYSIX=0;
			profileCount = data.size() - 1; 
			AppState.getInstance() .srt_del = false;
		}
		// The suggestion strip adds one row, but only when there is at least one profile to place
		// it among.
		if(profileCount > 0 && AppState.getInstance() .POST_EI_SUGGESTIONS > 0){
			profileCount = profileCount + 1;
		}
		// Any non-zero addFooterToList adds the loading or retry footer row; the value 2 only
		// changes how that row is bound.
		if (((SearchResultFragment)fragment).addFooterToList != 0) {
			profileCount = profileCount + 1;
		}
		// The shortlist header sits at position 0 and exists only in list mode.
		if (AppState.getInstance() .HEADER_FOR_SHORTLIST != 0 && !displayType) {
			profileCount = profileCount + 1;
		}
		// Each banner flag adds one row per 60-row cycle already reached. With a running count of
		// 12, getbannerposition(5, 12) gives 5, so 5/60+1 adds 1; with 70 it gives 65, so 65/60+1
		// adds 2. Each later flag uses the count that already includes earlier additions.
		if(AppState.getInstance() .BANNER_SIX == 1){
			int value = getbannerposition(5,profileCount);
			profileCount = profileCount + value/60+1;
		}
		if(AppState.getInstance() .BANNER_SIXTEEN == 1){
			int value = getbannerposition(15,profileCount);
			profileCount = profileCount + value/60+1;
		}
		if(AppState.getInstance() .BANNER_TWENTYSIX == 1){
			int value = getbannerposition(25,profileCount);
			profileCount = profileCount + value/60+1;
		}
		// Onboarding row for the shortlisted tab: needs both promo flags, tab 3, list mode and
		// CurrentReqType 1016, the same test getItemViewType uses at position 0.
		if(AppState.getInstance() .shortlistedpromo && AppState.getInstance().idealshortlistedpromo && HomeScreen.tab_selected==3 && !displayType && Constants.CurrentReqType == 1016){
			profileCount = profileCount + 1;
		}
		// Onboarding row for the tab-6 list, counted only when no shortlist header takes position
		// 0.
		if(AppState.getInstance().idealshortlistedmepromo && HomeScreen.tab_selected==6 && AppState.getInstance() .HEADER_FOR_SHORTLIST==0 && !displayType){
			profileCount = profileCount + 1;
		}
		return profileCount;
	}
	@Override
	public int getItemViewType(int position) {
		// The suggestion strip occupies exactly the index stored in POST_EI_SUGGESTIONS; 0 means
		// no strip, so position 0 never matches here.
		if(position == (AppState.getInstance() .POST_EI_SUGGESTIONS) && AppState.getInstance() .POST_EI_SUGGESTIONS > 0) {
			return TYPE_POSTEI_SUGGESTIONS;
		} else {
			// checkHeader requires more than 5 profiles in Basiclist, or more than 4 when
			// HEADER_FOR_MATCHES is set, before the first banner slot is used.
			int checkHeader = 0;
			if ((AppState.getInstance() .HEADER_FOR_MATCHES != 0 &&  AppState.getInstance() .Basiclist.size() > 4)
					|| (AppState.getInstance() .Basiclist.size()> 5)) {
				checkHeader = 1;
			}
			// First banner slot: positions 5, 65, 125 and so on, or 6, 66, 126 when the suggestion
			// strip sits just before them. 60 itself is excluded by the "> 60" test, so 65 is the
			// second slot. It applies only in list mode with checkHeader set.
			if (((((position-1) ==  AppState.getInstance().POST_EI_SUGGESTIONS)&& (position == 6 || ((position-1) > 60 && (position-1) % 60 == 5)))||(position == 5||(position > 60 && (position % 60) == 5))) && !displayType && checkHeader != 0) {
				// When BAJAJBANNER is on in list view it takes the first slot before any promo
				// test and marks BANNER_SIX so later rows shift by one.
				if(AppState.getInstance().BAJAJBANNER && !AppState.getInstance() .ViewType){
					AppState.getInstance() .BANNER_SIX = 1;
					return  TYPE_BAJAJ_BANNER;
				}else {
					// This condition reduces to Acceptedpromolistcount >= 2 together with
					// UiHelper.isMemberType("F"), since Pendingpromolistcount is always either >= 2 or <= 2. When
					// the accepted count is below 2 and the pending count is exactly 2, the next
					// branch is taken instead of the last. If no branch matches, control leaves
					// the chain and the final return gives TYPE_ITEM.
					if ((AppState.getInstance().Acceptedpromolistcount >= 2 && AppState.getInstance().Pendingpromolistcount >= 2 || (AppState.getInstance().Acceptedpromolistcount >= 2 && AppState.getInstance().Pendingpromolistcount <= 2)) && UiHelper.isMemberType("F")) {
						// Picks the accepted promo for this cycle. Position 65 gives 1; with 3
						// accepted promos 1 is kept. Position 185 gives 3, above 2, so it wraps to
						// 3 % 3 = 0.
						acceptpromoshowedcount = position / 60;
						if (acceptpromoshowedcount > AppState.getInstance().Acceptedpromolistcount - 1) {
							acceptpromoshowedcount = acceptpromoshowedcount % AppState.getInstance().Acceptedpromolistcount;
						}
						// Both flags feed other methods: BANNER_SIX makes getItemCount add the
						// banner rows and makes onBindViewHolder shift later profile rows back by
						// one per cycle.
						AppState.getInstance().EI_ACCEPT = 1;
						AppState.getInstance().BANNER_SIX = 1;
						return EI_ACCEPT;
					} else if (AppState.getInstance().Acceptedpromolistcount < 2 && AppState.getInstance().Pendingpromolistcount >= 2 && UiHelper.isMemberType("F")) {
						pendingpromoshowedcount = position / 60;
						if (pendingpromoshowedcount > AppState.getInstance().Pendingpromolistcount - 1) {
							pendingpromoshowedcount = pendingpromoshowedcount % AppState.getInstance().Pendingpromolistcount;
						}
						AppState.getInstance().EI_PENDING = 1;
						AppState.getInstance().BANNER_SIX = 1;
						return EI_PENDING;
					} else if (AppState.getInstance().Acceptedpromolistcount < 2 && AppState.getInstance().Pendingpromolistcount <= 2) {
						// loading footer on the last position
						if (position == getItemCount()-1 && Reqtype != 1263 && Reqtype != 1311 && ((SearchResultFragment)fragment).addFooterToList != 0){

								return TYPE_LOADINGSYB;
						}


						if((UiHelper.isMemberType("F"))){
							if (!displayType) {
								// The free-member list banner needs paymentmatchespromo to be
								// non-null. The last part suppresses it only when all three hold
								// together: opened from a push notification, msgType 5, and tab 1.
								if (AppState.getInstance() .paymentmatchespromo != null && Reqtype != 1263 && Reqtype != 1311 && (!HomeScreen.fromPushNotification || HomeScreen.msgType != 5 || HomeScreen.tab_selected != 1)) {
									AppState.getInstance() .THIRD_BANNER = 1;
									AppState.getInstance() .BANNER_SIX = 1;
									return TYPE_THIRD_BANNER;
								} else {
									AppState.getInstance() .THIRD_BANNER = 0;
									return TYPE_ITEM;
								}
							} else {
								// Card mode makes the same decision from paymentmatchespromocard
								// instead of paymentmatchespromo.
								if (AppState.getInstance() .paymentmatchespromocard != null && Reqtype != 1263 && Reqtype != 1311 && (!HomeScreen.fromPushNotification || HomeScreen.msgType != 5 || HomeScreen.tab_selected != 1)) {
									AppState.getInstance() .THIRD_BANNER = 1;
									AppState.getInstance() .BANNER_SIX = 1;
									return TYPE_THIRD_BANNER;
								} else {
									AppState.getInstance() .THIRD_BANNER = 0;
									return TYPE_ITEM;
								}
							}
						}else if(UiHelper.isMemberType("P") && (AppState.getInstance() .HEADER_FOR_MATCHES == 0 && !displayType)){
							if (((AppState.getInstance() .WVMPPAIDBANNER != null && !AppState.getInstance() .WVMPPAIDBANNER.isEmpty())) && AppState.getInstance() .PAYMENTEXPIRYBANNER!= null && !AppState.getInstance() .PAYMENTEXPIRYBANNER.isEmpty() &&  Reqtype != 1263&&  Reqtype != 1311 &&(!HomeScreen.fromPushNotification || HomeScreen.msgType != 5 || HomeScreen.tab_selected != 1)) {
								AppState.getInstance() .THIRD_BANNER = 1;
								AppState.getInstance() .BANNER_SIX = 1;
								return TYPE_PAID_THIRD_BANEER;
							} else {
								AppState.getInstance() .THIRD_BANNER = 0;
								return TYPE_ITEM;
							}
						}else{
							// Any other member type keeps a plain profile row and clears
							// THIRD_BANNER.
							AppState.getInstance() .THIRD_BANNER = 0;
							return TYPE_ITEM;
						}
					}
				}
			} else if (((position-1) ==  AppState.getInstance().POST_EI_SUGGESTIONS)&&(position == 16 || ((position-1) > 60 && (position-1) % 60 == 15)) || (position == 15||(position > 60 && (position % 60) == 15))) {
				// loading footer on the last position
				if (position == getItemCount()-1 && Reqtype != 1263 && Reqtype != 1311 && ((SearchResultFragment)fragment).addFooterToList != 0){
					return TYPE_LOADINGSYB;
				}

				if (AppState.getInstance() .Acceptedpromolistcount >= 2 && AppState.getInstance() .Pendingpromolistcount >= 2) {
					// these promo counts use the free-member banner below
				} else if ((AppState.getInstance() .Acceptedpromolistcount >= 2 && AppState.getInstance() .Pendingpromolistcount <= 2)) {
				} else if (AppState.getInstance() .Acceptedpromolistcount < 2 && AppState.getInstance() .Pendingpromolistcount >= 2) {
				} else if (AppState.getInstance() .Acceptedpromolistcount < 2 && AppState.getInstance() .Pendingpromolistcount <= 2) {
					// Paid list banner for this slot. Its push-notification test ignores
					// tab_selected, so it is suppressed whenever the screen was opened from a push
					// with msgType 5.
					if (UiHelper.isMemberType("P") && !displayType){
						if (((AppState.getInstance() .WVMPPAIDBANNER != null && !AppState.getInstance() .WVMPPAIDBANNER.isEmpty()))
								&& AppState.getInstance() .PAYMENTEXPIRYBANNER!= null && !AppState.getInstance() .PAYMENTEXPIRYBANNER.isEmpty()
								&& Reqtype != 1263 && Reqtype != 1311 && (!HomeScreen.fromPushNotification || HomeScreen.msgType != 5)){

							AppState.getInstance() .THIRD_BANNER = 1;
							AppState.getInstance() .BANNER_SIXTEEN = 1;
							return TYPE_PAID_THIRD_BANEER;
						} else {
							AppState.getInstance() .THIRD_BANNER = 0;
							return TYPE_ITEM;
						}
					} else {
						AppState.getInstance() .THIRD_BANNER = 0;
						return TYPE_ITEM;
					}
				}
				// Reached only when Acceptedpromolistcount >= 2 or Pendingpromolistcount >= 2,
				// because the remaining case has already returned above. If UiHelper.isMemberType("F") does not
				// hold, the row falls through to the final TYPE_ITEM.
				if (position == getItemCount()-1 && Reqtype != 1263 && Reqtype != 1311 && ((SearchResultFragment)fragment).addFooterToList != 0){
					return TYPE_LOADINGSYB;
				}
				// Sets BANNER_SIXTEEN rather than BANNER_SIX, so profile rows after position 16 of
				// each cycle shift back one more place.
				if(UiHelper.isMemberType("F")) {
					if (!displayType) {
						if (AppState.getInstance() .paymentmatchespromo != null && Reqtype != 1263 && Reqtype != 1311 && (!HomeScreen.fromPushNotification || HomeScreen.msgType != 5)) {
							AppState.getInstance() .THIRD_BANNER = 1;
							AppState.getInstance() .BANNER_SIXTEEN = 1;
							return TYPE_THIRD_BANNER;
						} else {
							AppState.getInstance() .THIRD_BANNER = 0;
							return TYPE_ITEM;
						}
					} else {
						// In card mode this slot also requires paymentmatchespromocard to be
						// non-empty, not just non-null.
						if (AppState.getInstance() .paymentmatchespromocard != null && !AppState.getInstance() .paymentmatchespromocard.equalsIgnoreCase("") && Reqtype != 1263 && Reqtype != 1311 && (!HomeScreen.fromPushNotification || HomeScreen.msgType != 5)) {
							AppState.getInstance() .THIRD_BANNER = 1;
							AppState.getInstance() .BANNER_SIXTEEN = 1;
							return TYPE_THIRD_BANNER;
						} else {
							AppState.getInstance() .THIRD_BANNER = 0;
							return TYPE_ITEM;
						}
					}
				}
			} else if ((((position-1) ==  AppState.getInstance().POST_EI_SUGGESTIONS)&&(position == 26 || ((position-1) > 60 && (position-1) % 60 == 25)) || (position == 25||(position > 60 && (position % 60) == 25))) && !AppState.getInstance() .ViewType) {
				// This is the third banner slot: position 25, 85, 145, ..., taken only when
				// ViewType is false. It shows a pending promo only when both promo counts are at
				// least 2 and UiHelper.isMemberType("F") holds. Otherwise the final return makes it an ordinary
				// profile row.
				if (AppState.getInstance() .Acceptedpromolistcount >= 2 && AppState.getInstance() .Pendingpromolistcount >= 2) {
					if (UiHelper.isMemberType("F")) {
						// Picks the pending promo for this cycle. Position 25 gives 0, 85 gives 1,
						// and with 2 pending promos 145 gives 2, which wraps to 0.
						pendingpromoshowedcount = position / 60;
						if (pendingpromoshowedcount > AppState.getInstance() .Pendingpromolistcount - 1) {
							pendingpromoshowedcount = pendingpromoshowedcount % AppState.getInstance() .Pendingpromolistcount;
						}
						AppState.getInstance() .EI_PENDING = 1;
						AppState.getInstance() .BANNER_TWENTYSIX = 1;
						return EI_PENDING;
					}
				}
			} else {
				// Position 0 can hold one of two onboarding cards, chosen by tab and
				// CurrentReqType: tab 6 with 1300, or tab 3 with 1016. Otherwise it holds the
				// shortlist header; each choice requires list mode.
				if(position == 0 && AppState.getInstance() .shortlistedmepromo && AppState.getInstance().idealshortlistedmepromo && !displayType  && HomeScreen.tab_selected==6 && Constants.CurrentReqType == 1300){
					return TYPE_ONBOARD_BANNER;
				}else if(position == 0 && AppState.getInstance() .shortlistedpromo && AppState.getInstance().idealshortlistedpromo && !displayType && HomeScreen.tab_selected==3 && Constants.CurrentReqType == 1016){
					return TYPE_ONBOARD_BANNER;
				}else if (position == 0 && AppState.getInstance() .HEADER_FOR_SHORTLIST != 0 && !displayType){
					return TYPE_BANNER;
				}
				// loading footer on the last position
				else if (position == getItemCount()-1 && ((SearchResultFragment)fragment).addFooterToList != 0){
					return TYPE_LOADINGSYB;
				}
				return TYPE_ITEM;
			}
		}
		// Reached when a banner-slot branch ends without returning, which turns the slot into an
		// ordinary profile row.
		return TYPE_ITEM;
	}


	/**
	 * Sets the same banner flags and promo indices getItemViewType would set for the three slots.
	 * It decides from Basiclist size thresholds instead of the row's position: more than 5, 15 or
	 * 25 profiles, or 4, 14 or 24 with HEADER_FOR_MATCHES. It only ever sets flags to 1, never
	 * clears them.
	 */
	public void isbannershown(int position){
		boolean checkHeader=false;
		if ((AppState.getInstance() .HEADER_FOR_MATCHES != 0 && AppState.getInstance() .Basiclist.size() > 4) || (AppState.getInstance() .Basiclist.size() > 5)) {
			checkHeader = true;
		}
		if (!displayType  && checkHeader ) {
			// Same accepted-promo choice and index wrap as the first slot in getItemViewType;
			// position 125 with 2 accepted promos gives 2, which wraps to 0.
			if ((AppState.getInstance().Acceptedpromolistcount >= 2 && AppState.getInstance().Pendingpromolistcount >= 2 || (AppState.getInstance().Acceptedpromolistcount >= 2 && AppState.getInstance().Pendingpromolistcount <= 2)) && UiHelper.isMemberType("F")) {
				acceptpromoshowedcount = position / 60;
				if (acceptpromoshowedcount > AppState.getInstance().Acceptedpromolistcount - 1) {
					acceptpromoshowedcount = acceptpromoshowedcount % AppState.getInstance().Acceptedpromolistcount;
				}
				AppState.getInstance().BANNER_SIX = 1;
			} else if (AppState.getInstance().Acceptedpromolistcount < 2 && AppState.getInstance().Pendingpromolistcount >= 2 && UiHelper.isMemberType("F")) {
				pendingpromoshowedcount = position / 60;
				if (pendingpromoshowedcount > AppState.getInstance().Pendingpromolistcount - 1) {
					pendingpromoshowedcount = pendingpromoshowedcount % AppState.getInstance().Pendingpromolistcount;
				}
				AppState.getInstance().BANNER_SIX = 1;
			} else if (AppState.getInstance().Acceptedpromolistcount < 2 && AppState.getInstance().Pendingpromolistcount <= 2) {
				if((UiHelper.isMemberType("F"))){
					if (!displayType) {
						if (AppState.getInstance() .paymentmatchespromo != null && Reqtype != 1263 && Reqtype != 1311 && (!HomeScreen.fromPushNotification || HomeScreen.msgType != 5 || HomeScreen.tab_selected != 1)) {
							AppState.getInstance() .BANNER_SIX = 1;
						}
					}else{
						if (AppState.getInstance() .paymentmatchespromocard != null && Reqtype != 1263 && Reqtype != 1311 && (!HomeScreen.fromPushNotification || HomeScreen.msgType != 5 || HomeScreen.tab_selected != 1)) {
							AppState.getInstance() .BANNER_SIX = 1;
						}
					}
				}else if(UiHelper.isMemberType("P") && (AppState.getInstance() .HEADER_FOR_MATCHES == 0 && !displayType)){
					if (((AppState.getInstance() .WVMPPAIDBANNER != null && !AppState.getInstance() .WVMPPAIDBANNER.isEmpty())) && AppState.getInstance() .PAYMENTEXPIRYBANNER!= null && !AppState.getInstance() .PAYMENTEXPIRYBANNER.isEmpty() &&  Reqtype != 1263&&  Reqtype != 1311 &&(!HomeScreen.fromPushNotification || HomeScreen.msgType != 5 || HomeScreen.tab_selected != 1))
						AppState.getInstance() .BANNER_SIX = 1;
				}
			}
		}

		// Second slot threshold: more than 15 profiles, or more than 14 with HEADER_FOR_MATCHES.
		if ((((AppState.getInstance() .HEADER_FOR_MATCHES != 0 && AppState.getInstance() .Basiclist.size() > 14) || (AppState.getInstance() .Basiclist.size() > 15)))) {
			// The three alternatives reduce to Acceptedpromolistcount >= 2 or
			// Pendingpromolistcount >= 2: any count of at least 2 accepted satisfies one of the
			// first two, and the third covers the rest.
			if ((AppState.getInstance() .Acceptedpromolistcount >= 2 && AppState.getInstance() .Pendingpromolistcount >= 2) || ((AppState.getInstance() .Acceptedpromolistcount >= 2 && AppState.getInstance() .Pendingpromolistcount <= 2))||(AppState.getInstance() .Acceptedpromolistcount < 2 && AppState.getInstance() .Pendingpromolistcount >= 2)) {
				if (UiHelper.isMemberType("F")) {
					if (!displayType) {
						if (AppState.getInstance() .paymentmatchespromo != null && Reqtype != 1263 && Reqtype != 1311 && (!HomeScreen.fromPushNotification || HomeScreen.msgType != 5)) {
							AppState.getInstance() .BANNER_SIXTEEN = 1;
						}
					}else{
						if (AppState.getInstance() .paymentmatchespromocard != null && Reqtype != 1263 && Reqtype != 1311 && (!HomeScreen.fromPushNotification || HomeScreen.msgType != 5)) {
							AppState.getInstance() .BANNER_SIXTEEN = 1;
						}
					}
				}else if(UiHelper.isMemberType("P") && (AppState.getInstance() .HEADER_FOR_MATCHES == 0 && !displayType)){
					if (((AppState.getInstance() .WVMPPAIDBANNER != null && !AppState.getInstance() .WVMPPAIDBANNER.isEmpty())) && AppState.getInstance() .PAYMENTEXPIRYBANNER!= null && !AppState.getInstance() .PAYMENTEXPIRYBANNER.isEmpty() &&  Reqtype != 1263&&  Reqtype != 1311 &&(!HomeScreen.fromPushNotification || HomeScreen.msgType != 5))
						AppState.getInstance() .BANNER_SIXTEEN = 1;
				}
			}
		}
		// The third slot exists only when ViewType is false and more than 25 profiles (24 with
		// HEADER_FOR_MATCHES) are loaded.
		if(!AppState.getInstance() .ViewType) {
			if (((AppState.getInstance() .HEADER_FOR_MATCHES != 0 && AppState.getInstance() .Basiclist.size() > 24) || (AppState.getInstance() .Basiclist.size() > 25))) {
				if ((AppState.getInstance() .Acceptedpromolistcount >= 2 && AppState.getInstance() .Pendingpromolistcount >= 2)) {
					if (UiHelper.isMemberType("F")) {
						pendingpromoshowedcount = position / 60;
						if (pendingpromoshowedcount > AppState.getInstance() .Pendingpromolistcount - 1) {
							pendingpromoshowedcount = pendingpromoshowedcount % AppState.getInstance() .Pendingpromolistcount;
						}
						AppState.getInstance() .BANNER_TWENTYSIX = 1;
					}
				}
			}
		}
	}

	
	/**
	 * Returns the largest count + 60k not above position, or count itself when position is below
	 * count. (6, 70) gives 66, (16, 16) gives 16, (6, 3) gives 6. For the counts used here, all
	 * under 60, the subtraction goes negative only when the loop never ran.
	 */
	private int getbannerposition(int count,int position){
		int bannerposition=count;
		while(bannerposition <= position){
			bannerposition += 60;
		}
		bannerposition -= 60;
		if(bannerposition < 0)
			bannerposition=count;
		return bannerposition;
	}
	
	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder parent, int position) {
			// Uses the type stored in the holder rather than recomputing getItemViewType, so the
			// branch always matches the holder class onCreateViewHolder created.
			int viewType = parent.getItemViewType();
			// The onboarding card is filled from whichever promo condition holds at bind time; if
			// neither holds, nothing on the holder is set.
			if (viewType == TYPE_ONBOARD_BANNER) {
				ViewHolder_idealflow holder = (ViewHolder_idealflow) parent;
				if(AppState.getInstance() .shortlistedmepromo && AppState.getInstance().idealshortlistedmepromo && HomeScreen.tab_selected==6 && Constants.CurrentReqType == 1300) {
					AppState.getInstance().idealshortlistmeprofileshown=true;
					holder.idealflowonboard.setVisibility(View.VISIBLE);
					holder.ideal_title.setText(activity.getString(R.string.shortlistedme_onboard));
					// Counts how often the tab-6 onboarding card has been shown, stored under
					// "welcomebanner_shortlistmeprofilematch" with 0 as the default.
					int counter = (int) new PreferenceStore().getValue("welcomebanner_shortlistmeprofilematch",0);
					if(!dontupdateshortlistme) {
						new PreferenceStore().putValue("welcomebanner_shortlistmeprofilematch", counter + 1);
						dontupdateshortlistme=true;
					}
					// Closing clears idealshortlistedmepromo, which removes the extra row in
					// getItemCount and the position-0 match in getItemViewType, then refreshes the
					// whole list.
					holder.close_btn.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							AppState.getInstance().idealshortlistedmepromo = false;
							notifyDataSetChanged();
						}
					});
				}else if(AppState.getInstance() .shortlistedpromo && AppState.getInstance().idealshortlistedpromo && HomeScreen.tab_selected==3 && Constants.CurrentReqType == 1016) {
					// Same flow as the tab-6 card, but counted under
					// "welcomebanner_shortlistprofilematch" and dismissed through
					// idealshortlistedpromo.
					AppState.getInstance().idealshortlistprofileshown=true;
					holder.idealflowonboard.setVisibility(View.VISIBLE);
					holder.ideal_title.setText(activity.getString(R.string.shortlisted_onboard));
					int counter = (int) new PreferenceStore().getValue("welcomebanner_shortlistprofilematch",0);
					if(!dontupdateshortlist) {
						new PreferenceStore().putValue("welcomebanner_shortlistprofilematch", counter + 1);
						dontupdateshortlist=true;
					}
					holder.close_btn.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							AppState.getInstance().idealshortlistedpromo = false;
							notifyDataSetChanged();
						}
					});
				}
			} else if (viewType == TYPE_BANNER) {
				ViewHolderWhoSHORTLISTED holder = (ViewHolderWhoSHORTLISTED) parent;
				// A total of exactly 1 uses the singular title and a him/her word chosen by the
				// member's gender ("M" gives the her string). Above 1 uses the plural title. A
				// total of 0 or less leaves both texts as they were.
				if (AppState.getInstance().getProfileListTotalCount(HomeScreen.tab_selected) == 1) {
					holder.count_shrtlist.setText(AppState.getInstance().getProfileListTotalCount(HomeScreen.tab_selected) + " " + activity.getResources().getString(R.string.shortlistedprofile_banner_title));
					String him_her_txt = (AppState.getInstance().getMemberGender().equalsIgnoreCase("M") ? activity.getResources().getString(R.string.her) : activity.getResources().getString(R.string.him));
					holder.shrtlst_response.setText(activity.getResources().getString(R.string.shortlistedprofile_banner_title_2, him_her_txt));
				} else if (AppState.getInstance().getProfileListTotalCount(HomeScreen.tab_selected) > 1) {
					holder.count_shrtlist.setText(AppState.getInstance().getProfileListTotalCount(HomeScreen.tab_selected) + " " + activity.getResources().getString(R.string.shortlistedprofile_banner_title_1));
					UiHelper.setTextFromActivityResource(activity, R.string.get_instant_response, holder.shrtlst_response);
				}

				// The upgrade button always calls Banner(0), whatever row this header is.
				holder.upgrade_button.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						((SearchResultFragment) fragment).Banner(0);
					}
				});
			} else if (viewType == TYPE_PAID_THIRD_BANEER) {
				// This type always gets a list banner holder, but it is filled only in list mode;
				// in card mode the row is left unbound.
				if(!displayType) {
					thirdprofilepromo=1;
					setBanner((ViewHolderListBanner) parent, position);
				}
			}else if (viewType == TYPE_BAJAJ_BANNER) {
				// In card mode the row is bound as a card promo; onCreateViewHolder made a
				// ViewHolderCardBanner for this type in that mode.
				if(!displayType) {
					thirdprofilepromo=1;
					setBanner_forBajaj((ViewHolderListBanner) parent, position);
				} else {
					setCardBanner((ViewHolderCardBanner) parent, position);
				}
			} else if (viewType == EI_ACCEPT) {
				setEIBanner((ViewHolderListEIpromo) parent, position);
			} else if (viewType == EI_PENDING) {
				setEIpendingBanner((ViewHolderListpendingtpromo) parent, position);
			} else if (viewType == TYPE_THIRD_BANNER) {
				if (!displayType) {
					thirdprofilepromo=1;
					setBanner((ViewHolderListBanner) parent, position);
				}else{
					setCardBanner((ViewHolderCardBanner) parent, position);
				}
			} else if (viewType == TYPE_POSTEI_SUGGESTIONS){

				final ViewHolderEIHorzontalSuggestion horizontalSuggestion =  ((ViewHolderEIHorzontalSuggestion)parent);
				// Colours and visibility are set on every bind because a recycled holder may come
				// from an earlier suggestion row.
				horizontalSuggestion.title_layout.setBackgroundColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.white));
				horizontalSuggestion.titleTxt.setText(String.format(activity.getResources().getString(R.string.tv_vp_more_profiles_similar), AppState.getInstance() .POST_EI_SIMILARTOPROFILE));
				horizontalSuggestion.memberlist.setVisibility(View.VISIBLE);
				horizontalSuggestion.horizontalView.setVisibility(View.VISIBLE);
				horizontalSuggestion.horizontalView.setBackgroundColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.white));
				horizontalSuggestion.memberlist.setBackgroundColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.white));

				// No suggestions yet: the progress view is shown and the inner list is left as it
				// was.
				if(AppState.getInstance() .POST_EI_SUGGESTIONS_LIST.size()==0){
					int progressHeight = horizontalSuggestion.ProgressBar.getLayoutParams().height;
					horizontalSuggestion.ProgressBar.setVisibility(View.VISIBLE);
				}else{
					// A new horizontal layout manager and a new PostEISUggestionsAdapter are made
					// on each bind with suggestions. The adapter is stored on the fragment's
					// mPostEISuggestionadapter field, and four items are prefetched.
					LinearlayoutManager mLayoutManager = new LinearlayoutManager(activity, 0, false);
					mLayoutManager.setItemPrefetchEnabled(true);
					mLayoutManager.setInitialPrefetchItemCount(4);
					horizontalSuggestion.memberlist.setLayoutManager(mLayoutManager);
					((SearchResultFragment)fragment).mPostEISuggestionadapter = new PostEISUggestionsAdapter(activity.getApplicationContext(), fragment,null);
					horizontalSuggestion.memberlist.setAdapter(((SearchResultFragment)fragment).mPostEISuggestionadapter);
					horizontalSuggestion.ProgressBar.setVisibility(View.GONE);
					((ViewHolderEIHorzontalSuggestion) parent).memberlist.setAnimation(animation);
				}
				// Restores the horizontal scroll offset saved in POST_EI_SUGGESTIONS_SCROLLPOS;
				// the close button resets it to 0.
				horizontalSuggestion.memberlist.scrollToPosition(AppState.getInstance() .POST_EI_SUGGESTIONS_SCROLLPOS);
				horizontalSuggestion.closeView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Closing resets all post-interest state. With POST_EI_SUGGESTIONS at 0,
						// getItemCount drops the strip row and getItemViewType no longer returns
						// its type.
						AppState.getInstance() .POST_EI_SUGGESTIONS_SCROLLPOS = 0;
						AppState.getInstance() .POST_EI_APICALL_FOR = "";
						AppState.getInstance() .POST_EI_SUGGESTIONS = 0;
						AppState.getInstance() .POST_EI_SUGGESTIONS_LIST.clear();
						AppState.getInstance() .POST_EI_SIMILARTOPROFILE = "";
						notifyDataSetChanged();
					}
				});
			}else if (viewType == TYPE_LOADINGSYB) {
				final ViewHolderProgressBar progressBar = (ViewHolderProgressBar) parent;
				progressBar.load_more_tab_view.setVisibility(View.VISIBLE);

				// addFooterToList 2 turns the footer into a tap-to-retry button. The else branch
				// removes the click listener again, because a recycled footer may still carry one.
				if (((SearchResultFragment) fragment).addFooterToList == 2) {

					// A non-empty footerTapToRetry from the fragment is shown as is; otherwise the
					// chat_retry string plus "..." is upper-cased.
					if (((SearchResultFragment) fragment).footerTapToRetry != null && !((SearchResultFragment) fragment).footerTapToRetry.isEmpty()) {
						progressBar.load_more_tab_view.setText(((SearchResultFragment) fragment).footerTapToRetry);

					} else {
						progressBar.load_more_tab_view.setText((activity.getResources().getString(R.string.chat_retry) + "...").toUpperCase());
					}
					progressBar.load_more_tab_view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icn_load_more, 0, 0, 0);
					progressBar.load_more_progressBar.setVisibility(View.GONE);
					progressBar.search_footer_container.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {

							// Retries the same query the list was loaded with: request type 1300
							// uses MakeWhoShortListQuery, any other uses MakeShortListQuery, each
							// with ST_LIMIT.
							if (Reqtype == 1300) {
								((SearchResultFragment) fragment).MakeWhoShortListQuery(AppState.getInstance().ST_LIMIT);
							}else {
								((SearchResultFragment) fragment).MakeShortListQuery(AppState.getInstance().ST_LIMIT);
							}

						}
					});
				} else {
					UiHelper.setTextFromActivityResource(activity, R.string.loading_profiles, progressBar.load_more_tab_view);
					progressBar.search_footer_container.setOnClickListener(null);
					progressBar.load_more_tab_view.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
					progressBar.load_more_progressBar.setVisibility(View.VISIBLE);
				}
			} else if (viewType == TYPE_ITEM) {
					int profileposition = position;
					// Maps the adapter position to a data index. Banners sit at 5, 15 and 25 of
					// each cycle, so a row at 6, 16 or 26 or later is past them. Example:
					// BANNER_SIX only, a shortlist header, list mode, position 10:
					// getbannerposition(6, 10) is 6, giving 10 - 1 = 9, then 8 after the header.
					// At position 70 the first step subtracts 66/60+1 = 2.
					int val = getbannerposition(6,position);
					// Request types 1263 and 1311 never get banners from getItemViewType's slot
					// branches, so no offset is applied for them.
					if(position >= val && (Reqtype != 1263 && Reqtype != 1311) && AppState.getInstance() .BANNER_SIX == 1)
						 profileposition = position - (val/60+1);
					val = getbannerposition(16,position);
					if(position >= val  && (Reqtype != 1263 && Reqtype != 1311) && AppState.getInstance() .BANNER_SIXTEEN==1)
						profileposition = profileposition - (val/60+1);
					val = getbannerposition(26,position);
					if(position >= val  && (Reqtype != 1263 && Reqtype != 1311) && AppState.getInstance() .BANNER_TWENTYSIX==1)
						profileposition = profileposition - (val/60+1);
					// In list mode the header, either onboarding row and a suggestion strip above
					// this row each take one position before the profiles.
					if(!displayType) {
						if(AppState.getInstance() .HEADER_FOR_SHORTLIST != 0)
							profileposition--;
						if(AppState.getInstance() .shortlistedpromo && AppState.getInstance().idealshortlistedpromo && HomeScreen.tab_selected==3 && Constants.CurrentReqType == 1016){
							profileposition--;
						}
						if(AppState.getInstance().idealshortlistedmepromo && HomeScreen.tab_selected==6 && AppState.getInstance() .HEADER_FOR_SHORTLIST==0){
							profileposition--;
						}
						if(AppState.getInstance() .POST_EI_SUGGESTIONS > 0 && position > AppState.getInstance().POST_EI_SUGGESTIONS){
							profileposition--;
						}

						// A computed index past the end of data leaves the row unbound.
						if(profileposition < data.size()) {
							final ViewHolderList holder = (ViewHolderList) parent;
							final ProfileSummary item = data.get(profileposition);

							// With LISTVIEWFLAG 1 and UiHelper.isMemberType("P") false, the newer action layout is
							// shown. shortListView runs afterwards and sets these views again
							// according to EIPMDET, so its result wins.
							if (((Integer) new PreferenceStore().getValue("LISTVIEWFLAG", 0)) == 1  && !UiHelper.isMemberType((Object)"P")) {
								holder.notifyMeTxt.setVisibility(View.GONE);
								holder.exp.setVisibility(View.GONE);
								holder.list_action_new.setVisibility(View.VISIBLE);
								holder.list_action_Skip.setVisibility(View.GONE);

								if (language.equalsIgnoreCase("en")) {
									holder.list_action_title.setVisibility(View.VISIBLE);
									holder.list_action_title_reg.setVisibility(View.GONE);
									holder.list_action_title.setText(UiHelper.isMemberGender("M") ? activity.getResources().getString(R.string.like_her_profile): activity.getResources().getString(R.string.like_his_profile));
								} else {
									holder.list_action_title.setVisibility(View.GONE);
									holder.list_action_title_reg.setVisibility(View.VISIBLE);
									holder.list_action_title_reg.setText(UiHelper.isMemberGender("M") ? activity.getResources().getString(R.string.like_her_profile): activity.getResources().getString(R.string.like_his_profile));
								}
								holder.list_action_title.setText(UiHelper.isMemberGender("M") ? activity.getResources().getString(R.string.like_her_profile): activity.getResources().getString(R.string.like_his_profile));
							} else {
								holder.list_action_new.setVisibility(View.GONE);
								holder.exp.setVisibility(View.VISIBLE);
								holder.notifyMeTxt.setVisibility(View.GONE);
								holder.notifyMeTxt.setTextColor(activity.getResources().getColor(R.color.mat_font_title));
								// Online profiles show the online label. Offline ones show
								// notify-me when INSTANTALERT is 0, the notified label when it is
								// 1, and nothing for any other value.
								if (item.ONLINESTATUS !=null && item.ONLINESTATUS.equals("Y")) {
									holder.notifyMeTxt.setText(R.string.online);
									holder.notifyMeTxt.setTextColor(activity.getResources().getColor(R.color.bm_lightblack));
									holder.notifyMeTxt.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.online), null, null, null);
								} else {
									if (item.INSTANTALERT == 0) {
										holder.notifyMeTxt.setText(R.string.notify_me);
										holder.notifyMeTxt.setTextColor(activity.getResources().getColor(R.color.theme_orange));
										// Copied to a final local so the listener can capture the
										// data index; notifymeEnable gets that index with
										// AppState.Basiclist.
										final int posi=profileposition;
										holder.notifyMeTxt.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View v) {
												((SearchResultFragment)fragment).notifymeEnable(posi,AppState.getInstance().Basiclist);
											}
										});
										holder.notifyMeTxt.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.shape_9), null, null, null);
									} else if(item.INSTANTALERT==1){
										holder.notifyMeTxt.setText(R.string.notified_msg);
										holder.notifyMeTxt.setTextColor(activity.getResources().getColor(R.color.grey));
										holder.notifyMeTxt.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.shape_9), null, null, null);
									} else {
										holder.notifyMeTxt.setVisibility(View.GONE);
									}
								}
							}

							// TimeReceived is hidden on every profile row, list and card alike.
							holder.TimeReceived.setVisibility(View.GONE);
							// shortListView gets both the data index and the adapter position; the
							// adapter position reaches the fragment through the action buttons'
							// click handlers.
							shortListView(item, holder, profileposition,position);

							// Profile status 4 shows the deleted-profile drawable; the UiHelper.isMemberGender("M")
							// result picks the female or male one.
							if (item.PROFILESTATUS == 4) {
								if (UiHelper.isMemberGender((Object)"M")) {
									holder.image.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_profile_deleted));
								} else {
									holder.image.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_profile_deleted));
								}

							}

							mViewUtil.setMemberPhoto(item, holder.image,holder.list_blurr_image_txt, holder.req_phototxt,holder.ivReload);
							// Photo-request state is read from AppState.Basiclist, not from item,
							// at the same index: values 1 and 3 show the request-sent label,
							// anything else offers a request.
							if (AppState.getInstance().Basiclist.get(profileposition).PHOTOREQUESTSENT == 1 || AppState.getInstance().Basiclist.get(profileposition).PHOTOREQUESTSENT == 3) {
								UiHelper.setTextFromActivityResource(activity, R.string.sent_request_vp, holder.req_phototxt);
							} else {
								UiHelper.setTextFromActivityResource(activity, R.string.request_photo, holder.req_phototxt);
							}

							// Mutual is compared ignoring case, and a null MUTUAL hides the badge.
							if (AppState.getInstance().Basiclist.get(profileposition).MUTUAL != null &&  AppState.getInstance().Basiclist.get(profileposition).MUTUAL.equalsIgnoreCase("Y")){
								holder.Mutual.setVisibility(View.VISIBLE);
							}else{
								holder.Mutual.setVisibility(View.GONE);
							}
							// The photo uses the two-argument constructor, so its handler gets
							// adapterclickposition 0.
							holder.image.setOnClickListener(new SearchAdapterClick(profileposition, holder.image));

							// The shortlist icon and label pass the adapter position as well,
							// which ShortListProfileInvoke receives next to the data index.
							holder.shrt.setOnClickListener(new SearchAdapterClick(profileposition, holder.image,position));
							holder.shrt_txt.setOnClickListener(new SearchAdapterClick(profileposition, holder.image,position));
							// Both branches set the background because holders are recycled;
							// without the white reset, a plain profile could keep an earlier row's
							// highlight.
							if(item.PROFILEHIGHLIGHTTYPE == 1){
								holder.srch_basicview_container_listview.setBackground(ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.image_highlight));

							}else {
								holder.srch_basicview_container_listview.setBackgroundColor(Color.WHITE);
							}

							// The row tap marks the profile view as opened from the shortlist,
							// opens it, and then clears LoginState.loginId and loginToken.
							final int pos=profileposition;
							holder.srch_basicview_container_listview.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									VpCommonDet.mFromShortlist = true;
									((SearchResultFragment)fragment).ViewProfileCall(pos, 0);
									LoginState.loginId = "";
									LoginState.loginToken = "";
								}
							});

							LoadPaymentTag(item, holder);
						}
					}else {
						if(AppState.getInstance() .POST_EI_SUGGESTIONS > 0 && position > AppState.getInstance().POST_EI_SUGGESTIONS){
							profileposition--;
						}
						final ProfileSummary item = data.get(profileposition);
						final ViewHolderCard holder = (ViewHolderCard) parent;

						holder.TimeReceived.setVisibility(View.GONE);
						shortListCarddView(item, holder, profileposition);

						if (item.PROFILESTATUS == 4) {

							if (UiHelper.isMemberGender((Object)"M")) {
								holder.image.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_profile_deleted));
							} else {
								holder.image.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_profile_deleted));
							}
						}
						mViewUtil.setMemberPhotoCard(item, holder.image,holder.blurr_img_txt);

						// Background colour used for cards whose PROFILEHIGHLIGHTTYPE is 1.
						int value = Color.rgb(116,197,225);
						holder.image.setOnClickListener(new SearchAdapterClick(profileposition, holder.image));
						// Card shortlist taps use the two-argument constructor, so
						// ShortListProfileInvoke gets adapterclickposition 0 here.
						holder.shrt.setOnClickListener(new SearchAdapterClick(profileposition,holder.image));
						holder.shrt_txt.setOnClickListener(new SearchAdapterClick(profileposition,holder.image));
						holder.srch_basicview_container_shrtlist.setBackgroundColor(Color.WHITE);

						holder.shrtlist_card_linear.setBackgroundColor(Color.WHITE);
						// Highlighted cards get a coloured rim via padding, radius and elevation;
						// others are reset to white with no padding, since the holder may have
						// shown a highlighted card before.
						if(item.PROFILEHIGHLIGHTTYPE == 1){
							holder.shortlist_cardview.setCardBackgroundColor(value) ;
							holder.shortlist_cardview.setRadius(5);
							holder.shortlist_cardview.setContentPadding(3, 3, 3, 3);
							holder.shortlist_cardview.setMaxCardElevation(5);
							holder.shortlist_cardview.setCardElevation(5);
						}else {
							holder.shortlist_cardview.setCardBackgroundColor(Color.WHITE);
							holder.shortlist_cardview.setContentPadding(0, 0, 0, 0);
							holder.shortlist_cardview.setMaxCardElevation(0);
						}
						// Only paid members get the online or notify text on cards; the view is
						// hidden first and stays hidden here, while its text and listener are
						// still prepared.
						if (UiHelper.isMemberType("P")) {
							holder.notifyMeTxt.setVisibility(View.GONE);
							if (item.ONLINESTATUS != null && item.ONLINESTATUS.equals("Y")) {
								holder.notifyMeTxt.setText(R.string.online);
								holder.notifyMeTxt.setTextColor(activity.getResources().getColor(R.color.white));
								holder.notifyMeTxt.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.online), null, null, null);
							} else {
								if( item.INSTANTALERT == 1){
									holder.notifyMeTxt.setText(R.string.notified_msg);
									holder.notifyMeTxt.setTextColor(activity.getResources().getColor(R.color.grey));
									holder.notifyMeTxt.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.shape_9), null, null, null);
								} else if(item.INSTANTALERT == 0 ){
									holder.notifyMeTxt.setText(R.string.notify_me);
									holder.notifyMeTxt.setTextColor(activity.getResources().getColor(R.color.theme_orange));
									final int posi=profileposition;
									holder.notifyMeTxt.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											((SearchResultFragment)fragment).notifymeEnable(posi,AppState.getInstance().Basiclist);
										}
									});
									holder.notifyMeTxt.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.shape_9), null, null, null);

								} else {
									holder.notifyMeTxt.setVisibility(View.GONE);
								}
							}
						}
						LoadPaymentTagCard(item, holder);
					}

			}
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {
		// Stays null for any view type not listed below. Item, TYPE_BAJAJ_BANNER and
		// TYPE_THIRD_BANNER choose a list or card layout by displayType; the other types have one
		// layout each.
		RecyclerView.ViewHolder viewHolder = null;
		View view;
		if (viewType == TYPE_ITEM) {
			if (!displayType) {
				view = UiHelper.inflateLayout(parent, R.layout.shortlist_listview, parent, false);
				viewHolder = new ViewHolderList(view);
			}else{
				view = UiHelper.inflateLayout(parent, R.layout.shortlist_cardview, parent, false);
				viewHolder = new ViewHolderCard(view);
			}
		} else if (viewType == TYPE_LOADINGSYB) {
			view = UiHelper.inflateLayout(parent, R.layout.load_more_footer, parent, false);
			viewHolder = new ViewHolderProgressBar(view);
		} else if (viewType == EI_ACCEPT) {
			view = UiHelper.inflateLayout(parent, R.layout.payment_eipromo, parent, false);
			viewHolder = new ViewHolderListEIpromo(view);
		} else if (viewType == EI_PENDING) {
			view = UiHelper.inflateLayout(parent, R.layout.payment_pendingpromo, parent, false);
			viewHolder = new ViewHolderListpendingtpromo(view);
		} else if (viewType == TYPE_BAJAJ_BANNER) {
			if (!displayType) {
				view = UiHelper.inflateLayout(parent, R.layout.payment_search_banner, parent, false);
				viewHolder = new ViewHolderListBanner(view);
			} else {
				view = UiHelper.inflateLayout(parent, R.layout.promocard, parent, false);
				viewHolder = new ViewHolderCardBanner(view);
			}
		} else if (viewType == TYPE_THIRD_BANNER) {
			if (!displayType) {
				view = UiHelper.inflateLayout(parent, R.layout.payment_search_banner, parent, false);
				viewHolder = new ViewHolderListBanner(view);
			} else {
				view = UiHelper.inflateLayout(parent, R.layout.promocard, parent, false);
				viewHolder = new ViewHolderCardBanner(view);
			}
		} else  if (viewType == TYPE_PAID_THIRD_BANEER) {
			// The paid banner always uses the list banner layout, in both display modes.
			view = UiHelper.inflateLayout(parent, R.layout.payment_search_banner, parent, false);
			viewHolder = new ViewHolderListBanner(view);
		}else if (viewType == TYPE_BANNER) {
			view = UiHelper.inflateLayout(parent, R.layout.shortlist_promo, parent, false);
			viewHolder = new ViewHolderWhoSHORTLISTED(view);
		} else if (viewType == TYPE_ONBOARD_BANNER) {
			view = UiHelper.inflateLayout(parent, R.layout.ideal_promo, parent, false);
			viewHolder = new ViewHolder_idealflow(view);
		}else if (viewType == TYPE_POSTEI_SUGGESTIONS){
			view = UiHelper.inflateLayout(parent, R.layout.horizontal_list_container, parent, false);
			viewHolder = new ViewHolderEIHorzontalSuggestion(view);
		}

		return viewHolder;
	}

	class ViewHolderList extends RecyclerView.ViewHolder implements View.OnClickListener {
		public LinearLayout srch_basicview_container_listview;
		public TextView action_singleclick;
		public LinearLayout singleclick;
		public TextView list_action_title;
		public TextView list_action_title_reg;
		public ImageView list_action_Skip;
		public ImageView list_action_Interest;
		public LinearLayout list_action_new;
		public ImageView action_compose;
		public ImageView image;
		public TextView list_blurr_image_txt;
		public TextView MatriID;
		public TextView IDName;
		public TextView Name;
		public TextView req_phototxt;
		public TextView payment_promo_tag;
		public TextView notifyMeTxt;
		public TextView TimeReceived;
		public RelativeLayout srch_basicview_action_linear;
		public ImageView shrt;
		public TextView shrt_txt;
		public TextView Mutual;
		public ImageView Online;
		public TextView Online_txt;
		public TextView exp;
		public View spaceView;
		public ImageView ivReload;

		public ViewHolderList(View view) {
			super(view);
			srch_basicview_container_listview = (LinearLayout) view.findViewById(R.id.srch_basicview_container_shrtlistview);
			action_singleclick = (TextView) view.findViewById(R.id.action_singleclick);
			action_compose = (ImageView) view.findViewById(R.id.action_compose);
			singleclick = (LinearLayout) view.findViewById(R.id.singleclick);

			list_action_new = (LinearLayout) view.findViewById(R.id.list_action_new);
			list_action_title = (TextView) view.findViewById(R.id.list_action_title);
			list_action_title_reg = (TextView) view.findViewById(R.id.list_action_title_regional);
			list_action_Skip = (ImageView) view.findViewById(R.id.list_action_Skip);
			list_action_Interest = (ImageView) view.findViewById(R.id.list_action_Interest);
			// Skip starts hidden; binding hides it again whenever the newer action layout is
			// shown.
			list_action_Skip.setVisibility(View.GONE);
			image = (ImageView) view.findViewById(R.id.srch_res_mem_photo_img_id);
			list_blurr_image_txt = (TextView) view.findViewById(R.id.shortlist_blurr_image_list);
			MatriID = (TextView) view.findViewById(R.id.srch_result_member_name_text_view);
			Mutual = (TextView) view.findViewById(R.id.mutual_icon);

			req_phototxt = (TextView) view.findViewById(R.id.req_phototxt);
			IDName = (TextView) view.findViewById(R.id.srch_result_member_name_text_view_name);
			Name = (TextView) view.findViewById(R.id.srch_res_mem_nam_txt_id);
			payment_promo_tag = (TextView) view.findViewById(R.id.payment_banner_tag);
			notifyMeTxt = (TextView) view.findViewById(R.id.notifyMeTxt);
			TimeReceived = (TextView) view.findViewById(R.id.srch_res_profile_time);
			spaceView = view.findViewById(R.id.spaceView);
			srch_basicview_action_linear = (RelativeLayout) view.findViewById(R.id.srch_basicview_action_linear);
			shrt = (ImageView) view.findViewById(R.id.srch_basic_shrt_delete);
			shrt_txt = (TextView) view.findViewById(R.id.srch_basic_shrt_delete_text);
			Online = (ImageView) view.findViewById(R.id.srch_res_mem_online_txt_id_matchingprofile);
			Online_txt = (TextView) view.findViewById(R.id.srch_res_mem_online_txt_id_matchingprofile_text);
			exp = (TextView) view.findViewById(R.id.srch_basic_exp_action);
			ivReload =  (ImageView) view.findViewById(R.id.ivReload);
		}

		@Override
		public void onClick(View view) {
			// Maps the adapter position to a profile index by subtracting only the shortlist
			// header.
			if (view.getId() == R.id.srch_basicview_container_shrtlistview) {
				int pos = getAdapterPosition();
				if(AppState.getInstance() .HEADER_FOR_SHORTLIST != 0)
					pos--;
				VpCommonDet.mFromShortlist = true;
				((SearchResultFragment)fragment).ViewProfileCall(pos, 0);
				LoginState.loginId = "";
				LoginState.loginToken = "";
			}
		}
	}

	class ViewHolderEIHorzontalSuggestion extends RecyclerView.ViewHolder{
		public ImageView closeView;
		public LinearLayout ProgressBar;
		public WrapContentViewPager memCard;
		public LinearLayout horizontalView;
		public TextView titleTxt;
		public RelativeLayout title_layout;
		public RecyclerView memberlist;

		/**
		 * Starts with the list shown and the progress view and pager hidden; the bind then
		 * switches to the progress view when no suggestions are loaded yet.
		 */
		private ViewHolderEIHorzontalSuggestion(View itemView) {
			super(itemView);
			title_layout = (RelativeLayout) itemView.findViewById(R.id.title_layout);
			closeView = (ImageView) itemView.findViewById(R.id.closeView);
			horizontalView = (LinearLayout)itemView.findViewById(R.id.horizontalView);
			titleTxt = (TextView)itemView.findViewById(R.id.titleTxt);
			memberlist = (RecyclerView) itemView.findViewById(R.id.memberlist);
			memCard = (WrapContentViewPager)itemView.findViewById(R.id.pending_card);
			ProgressBar = (LinearLayout)itemView.findViewById(R.id.ProgressBar);
			ProgressBar.setVisibility(View.GONE);
			memberlist.setVisibility(View.VISIBLE);
			horizontalView.setVisibility(View.VISIBLE);
			memCard.setVisibility(View.GONE);
		}
	}

	/**
	 * Holds the views of the onboarding card that position 0 can show on tabs 3 and 6.
	 */
	private class ViewHolder_idealflow extends RecyclerView.ViewHolder {
		public RelativeLayout idealflowonboard;
		public TextView ideal_title;
		public ImageView close_btn;

		private ViewHolder_idealflow(View view) {
			super(view);

			idealflowonboard = (RelativeLayout) view.findViewById(R.id.idealflowonboard);
			ideal_title = (TextView) view.findViewById(R.id.ideal_title);
			close_btn = (ImageView) view.findViewById(R.id.close_btn);
		}
	}

	/**
	 * Views of the shortlist header: a total count, a response line and the upgrade button.
	 */
	private class ViewHolderWhoSHORTLISTED extends RecyclerView.ViewHolder {
		public TextView upgrade_button;
		public TextView count_shrtlist;
		public TextView shrtlst_response;

		private ViewHolderWhoSHORTLISTED(View view) {
			super(view);
			count_shrtlist = (TextView) view.findViewById(R.id.count_shrtlist);
			shrtlst_response = (TextView) view.findViewById(R.id.shrtlst_response);
			upgrade_button = (TextView) view.findViewById(R.id.upgrade_button);
		}
	}

	/**
	 * Footer views; the bind switches between spinner-with-loading-text and retry-icon-with-tap
	 * modes.
	 */
	private class ViewHolderProgressBar extends RecyclerView.ViewHolder {
		public ProgressBar load_more_progressBar;
		public TextView load_more_tab_view;
		public LinearLayout search_footer_container;

		public ViewHolderProgressBar(View view) {
			super(view);
			load_more_tab_view = (TextView) view.findViewById(R.id.load_more_tab_view);
			search_footer_container = (LinearLayout) view.findViewById(R.id.search_footer_container);
			load_more_progressBar =  (ProgressBar) view.findViewById(R.id.load_more_progressBar);
		}
	}

	/**
	 * Card counterpart of ViewHolderList; payment_promo_tag is an ImageView here, so
	 * LoadPaymentTagCard sets drawables rather than text.
	 */
	class ViewHolderCard extends RecyclerView.ViewHolder {
		public LinearLayout srch_basicview_container_shrtlist;
		public CardView shortlist_cardview;
		public LinearLayout shrtlist_card_linear;
		public ImageView image;
		public TextView blurr_img_txt;
		public ImageView payment_promo_tag;
		public TextView notifyMeTxt;
		public TextView MatriID;
		public TextView IDName;
		public TextView Name;
		public TextView TimeReceived;
		public RelativeLayout srch_basicview_action_linear;
		public ImageView shrt;
		public TextView shrt_txt;

		public ImageView Online;
		public TextView Online_txt;
		public TextView exp;

		public ViewHolderCard(View view) {
			super(view);
			srch_basicview_container_shrtlist = (LinearLayout) view.findViewById(R.id.srch_basicview_container_shrtlist);
			shortlist_cardview=(CardView)view.findViewById(R.id.shortlist_cardview);
			shrtlist_card_linear = (LinearLayout) view.findViewById(R.id.srch_basicview_container);

			image = (ImageView) view.findViewById(R.id.srch_res_mem_photo_img_id);
			blurr_img_txt = (TextView) view.findViewById(R.id.shortlist_blurr_image_title);
			TimeReceived = (TextView) view.findViewById(R.id.srch_res_profile_time);
			MatriID = (TextView) view.findViewById(R.id.srch_result_member_name_text_view);
			IDName = (TextView) view.findViewById(R.id.srch_result_member_name_text_view_name);
			Name = (TextView) view.findViewById(R.id.srch_res_mem_nam_txt_id);
			payment_promo_tag = (ImageView) view.findViewById(R.id.payment_banner_tag);
			notifyMeTxt = (TextView) view.findViewById(R.id.notifyMeTxt);

			srch_basicview_action_linear = (RelativeLayout) view.findViewById(R.id.srch_basicview_action_linear);
			shrt = (ImageView) view.findViewById(R.id.srch_basic_shrt_delete);
			shrt_txt = (TextView) view.findViewById(R.id.srch_basic_shrt_delete_text);
			Online = (ImageView) view.findViewById(R.id.srch_res_mem_online_txt_id_matchingprofile);
			Online_txt = (TextView) view.findViewById(R.id.srch_res_mem_online_txt_id_matchingprofile_text);
			exp = (TextView) view.findViewById(R.id.srch_basic_exp_action);
		}
	}

	/**
	 * Serves both the payment banner types and the TYPE_BAJAJ_BANNER row. setBanner hides
	 * bajafinparent, and setBanner_forBajaj hides the payment parts, so a recycled holder can move
	 * between them.
	 */
	private class ViewHolderListBanner extends RecyclerView.ViewHolder 
	{
		public LinearLayout paymnt1;
		public LinearLayout paymnt2;
		public LinearLayout paymnt3;
		public LinearLayout paymt_one;
		public LinearLayout paymt_two;
		public LinearLayout paymt_thre; 
		public LinearLayout paymnt_newrenew;
		
		public FrameLayout pymt_search_banner;
		public LinearLayout renew;
		public LinearLayout linear_search_img_promo;
		
		public ImageView img_promo;
		public ImageView search_img_promo;
		public TextView promo_txt;
		public TextView promo_btn;
		public TextView promo_btn_renew;
		public TextView renew_note;
		public TextView renew_txt2;
		public TextView renew_txt1;

		public RelativeLayout bajafinparent;
		public TextView bajajPromoButton;
		public TextView bajajPromoText;

		public ViewHolderListBanner(View view) {
			super(view);
			paymt_one = (LinearLayout) view.findViewById(R.id.paymnt1);
			paymt_two = (LinearLayout) view.findViewById(R.id.paymnt2);
			paymt_thre = (LinearLayout) view.findViewById(R.id.paymnt3);
			paymnt_newrenew = (LinearLayout) view.findViewById(R.id.paymnt_newrenew);
			renew = (LinearLayout) view.findViewById(R.id.renew);

			linear_search_img_promo = (LinearLayout) view.findViewById(R.id.linear_search_img_promo);			
			img_promo = (ImageView) view.findViewById(R.id.img_promo);

			search_img_promo = (ImageView) view.findViewById(R.id.search_img_promo);			
			promo_txt = (TextView) view.findViewById(R.id.promo_txt);
			promo_btn = (TextView) view.findViewById(R.id.promo_btn);
			promo_btn_renew = (TextView) view.findViewById(R.id.promo_btn_renew);
			renew_note = (TextView) view.findViewById(R.id.renew_note);
			renew_txt2 = (TextView) view.findViewById(R.id.renew_txt2);
			renew_txt1 = (TextView) view.findViewById(R.id.renew_txt1);
			pymt_search_banner = (FrameLayout)view.findViewById(R.id.pymt_search_banner);

			bajafinparent = (RelativeLayout)view.findViewById(R.id.bajafinparent);
			bajajPromoButton =(TextView)view.findViewById(R.id.bajajPromoButton);
			bajajPromoText = (TextView)view.findViewById(R.id.bajajPromoText);
		}
	}

	/**
	 * Card-mode promo: an image inside a CardView whose container takes the tap.
	 */
	private class ViewHolderCardBanner extends RecyclerView.ViewHolder
	{
		public LinearLayout linear_search_img_promocard;
		public ImageView search_img_promo;
		public CardView search_card_container;

		public ViewHolderCardBanner(View view) {
			super(view);
			linear_search_img_promocard = (LinearLayout) view.findViewById(R.id.linear_search_img_promocard);
			search_img_promo = (ImageView) view.findViewById(R.id.search_img_promo);
			search_card_container =  (CardView) view.findViewById(R.id.search_card_container);
		}
	}
	
	/**
	 * Accepted-interest promo views, filled by setEIBanner from the entry at
	 * acceptpromoshowedcount.
	 */
	private class ViewHolderListEIpromo extends RecyclerView.ViewHolder 
	{
		public TextView Name;
		public TextView call_now;
		public TextView eipromotext_view2;
		public TextView eipromotext_view;
		public TextView eipromo_name;
		public ImageView eipromoimg;
		public LinearLayout eipromo;
		public ImageView payment_banner;
		public ViewHolderListEIpromo(View view) {
			super(view);
			Name = (TextView) view.findViewById(R.id.srch_res_mem_nam_txt_id);
			call_now = (TextView) view.findViewById(R.id.call_now);
			eipromotext_view2 = (TextView) view.findViewById(R.id.eipromotext_view2);
			eipromotext_view = (TextView) view.findViewById(R.id.eipromotext_view);
			eipromo_name = (TextView) view.findViewById(R.id.eipromo_name);
			eipromoimg = (ImageView) view.findViewById(R.id.eipromoimg);
			eipromo = (LinearLayout) view.findViewById(R.id.eipromo);
			
		}
	}
	
	/**
	 * Pending-interest promo views, filled by setEIpendingBanner from the entry at
	 * pendingpromoshowedcount.
	 */
	private class ViewHolderListpendingtpromo extends RecyclerView.ViewHolder 
	{
		public TextView pending_view_phone_num;
		public TextView eipendingpromotext_view2;
		public TextView eipendingpromotext_view;
		public TextView eipendingpromo_name;
		public ImageView eipendingpromoimg;
		public LinearLayout eipendingpromo;
		
		private ViewHolderListpendingtpromo(View view) {
			super(view);
			pending_view_phone_num = (TextView) view.findViewById(R.id.pending_view_phone_num);
			eipendingpromotext_view2 = (TextView) view.findViewById(R.id.eipendingpromotext_view2);
			eipendingpromotext_view = (TextView) view.findViewById(R.id.eipendingpromotext_view);
			eipendingpromo_name = (TextView) view.findViewById(R.id.eipendingpromo_name);
			eipendingpromoimg = (ImageView) view.findViewById(R.id.eipendingpromoimg);
			eipendingpromo = (LinearLayout) view.findViewById(R.id.eipendingpromo);

		}
	}
	/**
	 * Chooses the banner content in layers, each later step overriding earlier visibility or
	 * image: promo image, assisted-service panel, renewal image, expiry image, renewal text. The
	 * analytics pre-action label is set first from ViewType.
	 */
	private void setBanner(ViewHolderListBanner viewHolder, final int position) {
		viewHolder.bajafinparent.setVisibility(View.GONE);
		if (AppState.getInstance() .ViewType) {
			GAVariables.EVENT_PRE_ACTION = "Matches-Grid";
		} else {
			GAVariables.EVENT_PRE_ACTION = "Matches-List";
		}
		membertype = AppState.getInstance().getMemberType();

		// paymentmatchespromo may be null, for example for paid members, so it is checked before
		// use.
		if(AppState.getInstance().paymentmatchespromo != null && !AppState.getInstance().paymentmatchespromo.equalsIgnoreCase("")){
			viewHolder.linear_search_img_promo.setVisibility(View.GONE);
		}


		if(AppState.getInstance().PAYMENTPROMOTYPE != 2 && AppState.getInstance().paymentmatchespromo != null && !AppState.getInstance().paymentmatchespromo.equalsIgnoreCase("")){
			
			// Every rand branch does the same thing: it shows the container and loads
			// paymentmatchespromo. rand only changes which analytics event the click handler
			// sends.
			if(AppState.getInstance().rand==1){
				viewHolder.linear_search_img_promo.setVisibility(View.VISIBLE);				
				Constants.loadGlideImage(activity.getApplicationContext(), AppState.getInstance() .paymentmatchespromo,viewHolder.search_img_promo, -1, -1, 1);
			}else if(AppState.getInstance().rand==2 && !AppState.getInstance().paymentmatchespromo.equalsIgnoreCase("")) {
				viewHolder.linear_search_img_promo.setVisibility(View.VISIBLE);
				Constants.loadGlideImage(activity.getApplicationContext(), AppState.getInstance().paymentmatchespromo, viewHolder.search_img_promo, -1, -1, 1);
			}else if(AppState.getInstance().rand==3 && !AppState.getInstance().paymentmatchespromo.equalsIgnoreCase("")) {
				viewHolder.linear_search_img_promo.setVisibility(View.VISIBLE);
				Constants.loadGlideImage(activity.getApplicationContext(), AppState.getInstance().paymentmatchespromo, viewHolder.search_img_promo, -1, -1, 1);
			}else if(!AppState.getInstance().paymentmatchespromo.equalsIgnoreCase("")) {
				viewHolder.linear_search_img_promo.setVisibility(View.VISIBLE);
				Constants.loadGlideImage(activity.getApplicationContext(), AppState.getInstance().paymentmatchespromo, viewHolder.search_img_promo, -1, -1, 1);
			}
			
			
		}else if(AppState.getInstance().PAYMENTPROMOTYPE == 2 && membertype.equals("M")) {
			viewHolder.paymt_one.setVisibility(View.VISIBLE);	
			viewHolder.paymt_one.setBackgroundColor(ContextCompat.getColor(activity, R.color.assistedpromo));
			UiHelper.setTextFromActivityResource(activity, R.string.assisted_matrimomy, viewHolder.promo_txt);
			UiHelper.setTextFromActivityResource(activity, R.string.get_it_now, viewHolder.promo_btn);
			viewHolder.promo_txt.setTextColor(ContextCompat.getColor(activity , R.color.mat_font_title));
			UiHelper.setTextSizeRes(activity , R.dimen._14sp, viewHolder.promo_txt, 0);

			UiHelper.setTextSizeRes(activity , R.dimen._13sp, viewHolder.promo_btn, 0);
			viewHolder.promo_btn.setBackgroundResource(R.drawable.rounded_upgrade_paybanner_btn_blue);
			viewHolder.promo_btn.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			viewHolder.img_promo.setImageResource(R.drawable.male);
		
		}else if(AppState.getInstance().PAYMENTPROMOTYPE == 2 && membertype.equals("F")) {
				viewHolder.paymt_one.setVisibility(View.VISIBLE);
				viewHolder.paymt_one.setBackgroundColor(ContextCompat.getColor(activity, R.color.assistedpromo));
				UiHelper.setTextFromActivityResource(activity, R.string.get_assisted_service, viewHolder.promo_txt);
				UiHelper.setTextFromActivityResource(activity, R.string.get_it_now, viewHolder.promo_btn);
				viewHolder.promo_txt.setTextColor(ContextCompat.getColor(activity , R.color.mat_font_title));
				UiHelper.setTextSizeRes(activity , R.dimen._14sp, viewHolder.promo_txt, 0);
				viewHolder.promo_btn.setBackgroundResource(R.drawable.rounded_upgrade_paybanner_btn_blue);
				viewHolder.promo_btn.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				UiHelper.setTextSizeRes(activity , R.dimen._13sp, viewHolder.promo_btn, 0);
				viewHolder.img_promo.setImageResource(R.drawable.female);
		}
		// Renewal reloads paymentmatchespromo into the same image view whenever PAYMENTPROMOTYPE
		// is not 2.
		if(AppState.getInstance() .renew && AppState.getInstance().PAYMENTPROMOTYPE != 2){			
			viewHolder.linear_search_img_promo.setVisibility(View.VISIBLE);
			Constants.loadGlideImage(activity.getApplicationContext(), AppState.getInstance() .paymentmatchespromo,viewHolder.search_img_promo, -1, -1, 1);
		}
		// The expiry banner loads into the same view after the steps above, so of the image
		// sources it is the last one requested.
		if(AppState.getInstance() .PAYMENTEXPIRYBANNER!= null && !AppState.getInstance() .PAYMENTEXPIRYBANNER.equalsIgnoreCase("")){
			viewHolder.linear_search_img_promo.setVisibility(View.VISIBLE);
			Constants.loadGlideImage(activity.getApplicationContext(), AppState.getInstance() .PAYMENTEXPIRYBANNER,viewHolder.search_img_promo, -1, -1, 1);
		}
		// Renewal text switches to the text panel and hides the image container even if an earlier
		// step showed it; RENEWALCONTENT2 is optional and set only when non-empty.
		if(AppState.getInstance() .RENEWALCONTENT1 != null && !AppState.getInstance() .RENEWALCONTENT1.equalsIgnoreCase("")){			
			viewHolder.paymnt_newrenew.setVisibility(View.VISIBLE);
			viewHolder.linear_search_img_promo.setVisibility(View.GONE);
			
			viewHolder.renew_txt1.setText(Constants.fromAppHtml(AppState.getInstance() .RENEWALCONTENT1));
			viewHolder.renew_txt1.setTextColor(ContextCompat.getColor(activity , R.color.mat_font_title));
			UiHelper.setTextSizeRes(activity , R.dimen._14sp, viewHolder.renew_txt1, 0);
			viewHolder.renew_note.setVisibility(View.VISIBLE);
			if(AppState.getInstance() .RENEWALCONTENT2!= null && !AppState.getInstance() .RENEWALCONTENT2.equalsIgnoreCase(""))
				viewHolder.renew_txt2.setText(Constants.fromAppHtml(AppState.getInstance() .RENEWALCONTENT2));
		}

		// Both the frame and the image route through SearchAdapterClick, whose case for these ids
		// picks Banner_PAID or Banner by PAYMENTEXPIRYBANNER at click time.
		viewHolder.pymt_search_banner.setOnClickListener(new SearchAdapterClick(position));
		viewHolder.search_img_promo.setOnClickListener(new SearchAdapterClick(position));
	}

	/**
	 * Hides every payment part of the shared holder and shows bajafinparent. Tabs 3 and 6 choose
	 * the background, the text with HomeScreen.bajajLoanAmount appended and the analytics label;
	 * on any other tab the section is shown with whatever background and text it already had.
	 */
	private void setBanner_forBajaj(ViewHolderListBanner viewHolder, final int position){
		viewHolder.linear_search_img_promo.setVisibility(View.GONE);

		viewHolder.paymt_one.setVisibility(View.GONE);
		viewHolder.renew_note.setVisibility(View.GONE);
		viewHolder.paymnt_newrenew.setVisibility(View.GONE);
		viewHolder.bajafinparent.setVisibility(View.VISIBLE);
		switch (HomeScreen.tab_selected){
			case 3:
				viewHolder.bajafinparent.setBackground(ContextCompat.getDrawable(activity,R.drawable.bajafinpromotwo));
				viewHolder.bajajPromoText.setText(activity.getString(R.string.bajajPromoText3)+HomeScreen.bajajLoanAmount);
				AnalyticsManager.sendEvent("Part-Delv-Banner-" + activity.getResources().getString(R.string.app_name), "LoanPartner", "Shortlisted-Banner-Served");
				break;
			case 6:
				viewHolder.bajafinparent.setBackground(ContextCompat.getDrawable(activity,R.drawable.bajafinpromo));
				viewHolder.bajajPromoText.setText(activity.getString(R.string.bajajPromoText3)+HomeScreen.bajajLoanAmount);
				AnalyticsManager.sendEvent("Part-Delv-Banner-" + activity.getResources().getString(R.string.app_name), "LoanPartner", "ShortlistedMe-Banner-Served");
				break;
		}

		// The button calls weddingPartner only if BAJAJBANNER is still on and the grid view is off
		// when tapped.
		viewHolder.bajajPromoButton.setOnClickListener(new SearchAdapterClick(position));
	}
	
	
	private void setEIBanner(ViewHolderListEIpromo viewHolder, final int position) {
		// The catch covers the whole bind, so a missing list entry or null field is logged and
		// leaves the row partly filled instead of crashing.
		try {
			membertype = AppState.getInstance().getMemberType();
			viewHolder.eipromo.setVisibility(View.VISIBLE);
			// Names longer than 12 characters are cut to 12 and followed by "..": "ABCDEFGHIJKLMN"
			// becomes "ABCDEFGHIJKL..".
			if (AppState.getInstance() .Acceptedpromolist.get(acceptpromoshowedcount).NAME != null && AppState.getInstance() .Acceptedpromolist.get(acceptpromoshowedcount).NAME.length() > 12)
				viewHolder.eipromo_name.setText(Constants.fromAppHtml(AppState.getInstance() .Acceptedpromolist.get(acceptpromoshowedcount).NAME.subSequence(0, 12).toString() + ".."));
			else
				viewHolder.eipromo_name.setText(AppState.getInstance() .Acceptedpromolist.get(acceptpromoshowedcount).NAME);
		
			// Gender "M" gets the she-accepted text and "F" the he-accepted text; any other value
			// leaves both texts unchanged.
			if (AppState.getInstance().getMemberGender().equals("M")) {
				viewHolder.eipromotext_view.setText(activity.getResources().getString((R.string.she_accepted_you)));
				viewHolder.eipromotext_view2.setText(Constants.fromAppHtml("<b> It's your turn to contact her on<br>" + AppState.getInstance() .Acceptedpromolist.get(acceptpromoshowedcount).PHONENO + "</b>"));
			}else if (AppState.getInstance().getMemberGender().equals("F")) {
				viewHolder.eipromotext_view.setText(activity.getResources().getString((R.string.he_accepted_you)));
				viewHolder.eipromotext_view2.setText(Constants.fromAppHtml("<b> It's your turn to contact him on<br>" + AppState.getInstance() .Acceptedpromolist.get(acceptpromoshowedcount).PHONENO + "</b>"));
			}
			// A non-empty PHOTO is loaded; otherwise the avatar of the opposite gender is shown,
			// so an "M" member sees the female avatar.
			if(AppState.getInstance() .Acceptedpromolist.get(acceptpromoshowedcount).PHOTO!=null && !AppState.getInstance() .Acceptedpromolist.get(acceptpromoshowedcount).PHOTO.equals(""))
				Constants.loadGlideImage(activity.getApplicationContext(), AppState.getInstance() .Acceptedpromolist.get(acceptpromoshowedcount).PHOTO,viewHolder.eipromoimg, -1, -1, 1);
			else if((AppState.getInstance() .Acceptedpromolist.get(acceptpromoshowedcount).PHOTO == null || AppState.getInstance() .Acceptedpromolist.get(acceptpromoshowedcount).PHOTO.equalsIgnoreCase("")) && AppState.getInstance().getMemberGender().equals("M"))
				viewHolder.eipromoimg.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.add_photo_f_75x75_avatar));
			else if((AppState.getInstance() .Acceptedpromolist.get(acceptpromoshowedcount).PHOTO == null || AppState.getInstance() .Acceptedpromolist.get(acceptpromoshowedcount).PHOTO.equalsIgnoreCase(""))&& AppState.getInstance().getMemberGender().equals("F"))
				viewHolder.eipromoimg.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.add_photo_m_75x75_avatar));
	
			viewHolder.call_now.setText(activity.getResources().getString((R.string.call_nowtxt)));
			// Anonymous subclass that replaces onClick entirely, so this tap skips the
			// double-click guard and the id switch in SearchAdapterClick.
			viewHolder.eipromo.setOnClickListener(new SearchAdapterClick(position) {
				@Override
				public void onClick(View view) {
				 // The thread priority is lowered to background for the AcceptPromo call and
				 // restored to the saved value afterwards; only member type "F" triggers it, with
				 // promo kind 1.
				 activity.runOnUiThread(new Runnable() {
						public void run() {
						 int uiPriority = android.os.Process.getThreadPriority(android.os.Process.myTid());
						 android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
						 if (membertype.equals("F")) {
							 ((SearchResultFragment)fragment).AcceptPromo(AppState.getInstance() .Acceptedpromolist.get(acceptpromoshowedcount).NAME, AppState.getInstance() .Acceptedpromolist.get(acceptpromoshowedcount).PHOTO,1);
						 }
						 android.os.Process.setThreadPriority(uiPriority);
						}
					});
				}
			});
		}catch (Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * Starts hidden so a recycled row loses an old tag. HIGHLIGHTTYPE CPM, C, CS, CP or CA (any
	 * case) shows the premium text, AM shows the assisted text, and NRITAG 1 picks the NRI
	 * variant. Null or other values stay hidden; both displayType branches set the same text.
	 */
	private void LoadPaymentTag(ProfileSummary profilesummary,ViewHolderList viewHolder){
		viewHolder.payment_promo_tag.setVisibility(View.GONE);
		if (profilesummary.HIGHLIGHTTYPE != null && (profilesummary.HIGHLIGHTTYPE.equalsIgnoreCase("CPM") 
				|| profilesummary.HIGHLIGHTTYPE.equalsIgnoreCase("C") 
				|| profilesummary.HIGHLIGHTTYPE.equalsIgnoreCase("CS") 
				|| profilesummary.HIGHLIGHTTYPE.equalsIgnoreCase("CP") 
				|| profilesummary.HIGHLIGHTTYPE.equalsIgnoreCase("CA"))) {
			viewHolder.payment_promo_tag.setVisibility(View.VISIBLE);
			if (displayType) {
				if(profilesummary.NRITAG == 1){
					viewHolder.payment_promo_tag.setText(activity.getString(R.string.prem_mem_nri));
				}else {
					viewHolder.payment_promo_tag.setText(activity.getString(R.string.prem_mem));
				}
			}else{
				if(profilesummary.NRITAG == 1){
					viewHolder.payment_promo_tag.setText(activity.getString(R.string.prem_mem_nri));
				}else {
					viewHolder.payment_promo_tag.setText(activity.getString(R.string.prem_mem));
				}
			}
		} else if (profilesummary.HIGHLIGHTTYPE != null && profilesummary.HIGHLIGHTTYPE.equalsIgnoreCase("AM")) {
			viewHolder.payment_promo_tag.setVisibility(View.VISIBLE);
			if (displayType) {
				if(profilesummary.NRITAG == 1){
					viewHolder.payment_promo_tag.setText(activity.getString(R.string.assisted_mem_nri));
				}else {
					viewHolder.payment_promo_tag.setText(activity.getString(R.string.assisted_mem));
				}
			}else{
				if(profilesummary.NRITAG == 1){
					viewHolder.payment_promo_tag.setText(activity.getString(R.string.assisted_mem_nri));
				}else {
					viewHolder.payment_promo_tag.setText(activity.getString(R.string.assisted_mem));
				}
			}
		}
	}
	/**
	 * Same classification as LoadPaymentTag but with drawables: the vp_ drawables when displayType
	 * is true, the tag_ drawables otherwise.
	 */
	private void LoadPaymentTagCard(ProfileSummary profilesummary,ViewHolderCard viewHolder) {
		viewHolder.payment_promo_tag.setVisibility(View.GONE);
		if (profilesummary.HIGHLIGHTTYPE != null && (profilesummary.HIGHLIGHTTYPE.equalsIgnoreCase("CPM") || profilesummary.HIGHLIGHTTYPE.equalsIgnoreCase("C") || profilesummary.HIGHLIGHTTYPE.equalsIgnoreCase("CS") || profilesummary.HIGHLIGHTTYPE.equalsIgnoreCase("CP") || profilesummary.HIGHLIGHTTYPE.equalsIgnoreCase("CA"))) {
			viewHolder.payment_promo_tag.setVisibility(View.VISIBLE);
			if (displayType) {
				if (profilesummary.NRITAG == 1) {
					viewHolder.payment_promo_tag.setImageResource(R.drawable.vp_tag_premium_nri);
				} else {
					viewHolder.payment_promo_tag.setImageResource(R.drawable.vp_tag_premium);
				}
			} else {
				if (profilesummary.NRITAG == 1) {
					viewHolder.payment_promo_tag.setImageResource(R.drawable.tag_premium_nri);
				} else {
					viewHolder.payment_promo_tag.setImageResource(R.drawable.tag_premium);
				}
			}
		} else if (profilesummary.HIGHLIGHTTYPE != null && profilesummary.HIGHLIGHTTYPE.equalsIgnoreCase("AM")) {
			viewHolder.payment_promo_tag.setVisibility(View.VISIBLE);
			if (displayType) {
				if (profilesummary.NRITAG == 1) {
					viewHolder.payment_promo_tag.setImageResource(R.drawable.vp_tag_assisted_nri);
				} else {
					viewHolder.payment_promo_tag.setImageResource(R.drawable.vp_tag_assisted);
				}
			} else {
				if (profilesummary.NRITAG == 1) {
					viewHolder.payment_promo_tag.setImageResource(R.drawable.tag_assisted_nri);
				} else {
					viewHolder.payment_promo_tag.setImageResource(R.drawable.tag_assisted);
				}
			}
		}
	}

	/**
	 * Card styling is reset first because the holder may be recycled.
	 */
	private void setCardBanner(ViewHolderCardBanner viewHolder, final int position) {
		viewHolder.search_card_container.setCardBackgroundColor(Color.WHITE);
		viewHolder.search_card_container.setContentPadding(0, 0, 0, 0);
		viewHolder.search_card_container.setMaxCardElevation(0);

		membertype = AppState.getInstance().getMemberType();

		// paymentmatchespromocard is dereferenced without a null check here. Each rand branch
		// loads the same image, so rand matters only for the click analytics.
		if(!AppState.getInstance().paymentmatchespromocard.equalsIgnoreCase(""))
		{
			if(AppState.getInstance().rand==1 && !AppState.getInstance().paymentmatchespromocard.equalsIgnoreCase("")){
				viewHolder.linear_search_img_promocard.setVisibility(View.VISIBLE);
				Constants.loadGlideImage(activity.getApplicationContext(), AppState.getInstance() .paymentmatchespromocard,viewHolder.search_img_promo, -1, -1, 1);
			}else if(AppState.getInstance().rand==2 && !AppState.getInstance().paymentmatchespromocard.equalsIgnoreCase("")){
				viewHolder.linear_search_img_promocard.setVisibility(View.VISIBLE);
				Constants.loadGlideImage(activity.getApplicationContext(), AppState.getInstance() .paymentmatchespromocard,viewHolder.search_img_promo, -1, -1, 1);
			}else if(AppState.getInstance().rand==3 && !AppState.getInstance().paymentmatchespromocard.equalsIgnoreCase("")){
				viewHolder.linear_search_img_promocard.setVisibility(View.VISIBLE);
				Constants.loadGlideImage(activity.getApplicationContext(), AppState.getInstance() .paymentmatchespromocard,viewHolder.search_img_promo, -1, -1, 1);
			}else if(!AppState.getInstance().paymentmatchespromocard.equalsIgnoreCase("")){
				viewHolder.linear_search_img_promocard.setVisibility(View.VISIBLE);
				Constants.loadGlideImage(activity.getApplicationContext(), AppState.getInstance() .paymentmatchespromocard,viewHolder.search_img_promo, -1, -1, 1);
			}
		}

		// The expiry banner and then the renewal image load into the same view after the promo, so
		// with renew set paymentmatchespromocard is requested last.
		if(AppState.getInstance() .PAYMENTEXPIRYBANNER!= null && !AppState.getInstance() .PAYMENTEXPIRYBANNER.equalsIgnoreCase("")){
			viewHolder.linear_search_img_promocard.setVisibility(View.VISIBLE);
			Constants.loadGlideImage(activity.getApplicationContext(), AppState.getInstance() .PAYMENTEXPIRYBANNER,viewHolder.search_img_promo, -1, -1, 1);
		}

		if(AppState.getInstance() .renew){
			viewHolder.linear_search_img_promocard.setVisibility(View.VISIBLE);
			Constants.loadGlideImage(activity.getApplicationContext(), AppState.getInstance() .paymentmatchespromocard,viewHolder.search_img_promo, -1, -1, 1);
		}

		viewHolder.linear_search_img_promocard.setOnClickListener(new SearchAdapterClick(position));
	}
	
	private void setEIpendingBanner(ViewHolderListpendingtpromo viewHolder, final int position) {
		try {
			membertype = AppState.getInstance().getMemberType();
			viewHolder.eipendingpromo.setVisibility(View.VISIBLE);
			// Same 12-character cut as setEIBanner, but NAME has no null check here, so a null
			// name goes to the catch block.
			if (AppState.getInstance(). Pendingpromolist.get(pendingpromoshowedcount).NAME.length() > 12)
				viewHolder.eipendingpromo_name.setText(Constants.fromAppHtml(AppState.getInstance() .Pendingpromolist.get(pendingpromoshowedcount).NAME.subSequence(0, 12).toString() + ".."));
			else
				viewHolder.eipendingpromo_name.setText(AppState.getInstance() .Pendingpromolist.get(pendingpromoshowedcount).NAME);
		
			// Gender "M" gets the why-wait-for-her text and "F" the him text, each followed by the
			// phone number in bold.
			if (AppState.getInstance().getMemberGender().equals("M")) {
				viewHolder.eipendingpromotext_view.setText(activity.getResources().getString((R.string.why_wait_for_her_reply)));
				viewHolder.eipendingpromotext_view2.setText(Constants.fromAppHtml("<b> Contact her directly on<br>" + AppState.getInstance() .Pendingpromolist.get(pendingpromoshowedcount).PHONENO + "</b>"));
			}else if (AppState.getInstance().getMemberGender().equals("F")) {
				viewHolder.eipendingpromotext_view.setText(activity.getResources().getString((R.string.why_wait_for_him_reply)));
				viewHolder.eipendingpromotext_view2.setText(Constants.fromAppHtml("<b> Contact him directly on<br>" + AppState.getInstance() .Pendingpromolist.get(pendingpromoshowedcount).PHONENO + "</b>"));
			}
			if(AppState.getInstance() .Pendingpromolist.get(pendingpromoshowedcount).PHOTO!=null && !AppState.getInstance() .Pendingpromolist.get(pendingpromoshowedcount).PHOTO.equals(""))
				Constants.loadGlideImage(activity.getApplicationContext(), AppState.getInstance() .Pendingpromolist.get(pendingpromoshowedcount).PHOTO,viewHolder.eipendingpromoimg, -1, -1, 1);
			else if(AppState.getInstance() .Pendingpromolist.get(pendingpromoshowedcount).PHOTO.equalsIgnoreCase("") && AppState.getInstance().getMemberGender().equals("M"))
				viewHolder.eipendingpromoimg.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.add_photo_f_75x75_avatar));
			else if(AppState.getInstance() .Pendingpromolist.get(pendingpromoshowedcount).PHOTO.equalsIgnoreCase("") && AppState.getInstance().getMemberGender().equals("F"))
				viewHolder.eipendingpromoimg.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.add_photo_m_75x75_avatar));
	
			viewHolder.pending_view_phone_num.setText(activity.getResources().getString((R.string.view_phno_small)));
			// Same anonymous-handler pattern as the accepted promo, but AcceptPromo is called with
			// kind 2 and the pending entry.
			viewHolder.eipendingpromo.setOnClickListener(new SearchAdapterClick(position) {
				@Override
				public void onClick(View view) {
				 activity.runOnUiThread(new Runnable() {
						public void run() {
						 int uiPriority = android.os.Process.getThreadPriority(android.os.Process.myTid());
						 android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
						 if (membertype.equals("F")) {
							 ((SearchResultFragment)fragment).AcceptPromo(AppState.getInstance() .Pendingpromolist.get(pendingpromoshowedcount).NAME,AppState.getInstance() .Pendingpromolist.get(pendingpromoshowedcount).PHOTO, 2);
						 }
						 android.os.Process.setThreadPriority(uiPriority);
						}
					});
				}
			});
		}catch (Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * Fills a list row: id, name, details, the shortlist icon state, the online or last-login chat
	 * button, and one action button chosen by EIPMDET and member type. A deleted profile then
	 * overrides the details and hides the actions.
	 */
	private void shortListView(ProfileSummary item, final ViewHolderList holder, final int position,final int adapterclickposition) {
		if (displayType) {
			UiHelper.appendAndSetHtml(UiHelper.newStringBuilder("("), item.MATRIID, ")", holder.MatriID);
		} else {
			holder.MatriID.setText(Constants.fromAppHtml(item.MATRIID));
		}
		// A null NAME leaves the previous text in a recycled holder.
		if(item.NAME != null )
			holder.IDName.setText(Constants.fromAppHtml(item.NAME));
		if (!AppState.getInstance() .ViewType) {
			holder.Name.setText(Constants.fromAppHtml(item.BasicDetails));
		} else {
				holder.Name.setText(Constants.fromAppHtml(item.BasicDetails));		
		}
		final String lastlogin = item.LASTLOGIN;
		// Under CurrentReqType 1300 the icon is greyed with the shortlist label unless
		// PROFILESHORTLISTED is "Y"; equals is called on the field, so it is expected to be
		// non-null in that mode.
		if (Constants.CurrentReqType == 1300) {
			if (item.PROFILESHORTLISTED.equals("Y")) {
				holder.shrt.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.vp_shortlist));
				holder.shrt.setColorFilter(null);
				holder.shrt_txt.setText(R.string.srch_basic_shortlisted);
			} else {
				holder.shrt.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.vp_shortlist));
				holder.shrt.setColorFilter(ContextCompat.getColor(activity, R.color.grey),PorterDuff.Mode.SRC_ATOP);
				holder.shrt_txt.setText(R.string.srch_basic_shortlist);
			}
		} else {
			holder.shrt.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.vp_shortlist));
		}

		// The three-argument ProfileSummary constructor is the only one that sets items, which the
		// chat case of SearchAdapterClick reads.
		holder.Online.setOnClickListener(new SearchAdapterClick(item, holder.image, position));
		// online status or last login text
		if (item.ONLINESTATUS != null && item.ONLINESTATUS.equals("Y")) {
			holder.Online.setColorFilter(null);
			holder.Online.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.chat));
			holder.Online.setColorFilter(ContextCompat.getColor(activity, R.color.bm_green),PorterDuff.Mode.SRC_ATOP);
			UiHelper.setTextFromActivityResource(activity, R.string.chat_now, holder.Online_txt);
		} else {
			holder.Online.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.chat));
			holder.Online.setColorFilter(ContextCompat.getColor(activity.getApplicationContext(), R.color.mat_text_field_bg),PorterDuff.Mode.SRC_ATOP);
			holder.Online_txt.setText(lastlogin);
		}

		holder.srch_basicview_action_linear.setVisibility(View.VISIBLE);
		// The fixed states 2, 3, 5 and 6 are checked before the UiHelper.isMemberType tests, so they show no
		// matter what those return. EIPMDET 1 or UiHelper.isMemberType("F") offers interest; 4 or UiHelper.isMemberType("P")
		// offers mail. If nothing matches, the action views keep what a previous binding set.
		if (item.EIPMDET == 2) {
			holder.singleclick.setVisibility(View.GONE);
			holder.list_action_new.setVisibility(View.GONE);
			holder.exp.setVisibility(View.VISIBLE);
			UiHelper.setCompoundDrawablesRes(activity, R.drawable.interest_sent, holder.exp,null, null, null);
			holder.exp.setBackgroundResource(R.drawable.interest_drawablegreen);
			UiHelper.setTextColorRes(activity, R.color.white, holder.exp);
			holder.exp.setText(R.string.interestSent);
			holder.exp.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					((SearchResultFragment)fragment).ViewProfileCall(position, 0);
				}
			});
		} else if (item.EIPMDET == 3) {
			holder.singleclick.setVisibility(View.GONE);
			holder.list_action_new.setVisibility(View.GONE);
			holder.exp.setVisibility(View.VISIBLE);
			UiHelper.setCompoundDrawablesRes(activity, R.drawable.interest_recd, holder.exp,null, null, null);
			holder.exp.setBackgroundResource(R.drawable.interest_drawablegreen);
			UiHelper.setTextColorRes(activity, R.color.white, holder.exp);
			holder.exp.setText(R.string.interestrecv);
			holder.exp.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					((SearchResultFragment)fragment).ViewProfileCall(position, 0);
				}
			});
		} else if (item.EIPMDET == 5) {
			holder.singleclick.setVisibility(View.GONE);
			holder.list_action_new.setVisibility(View.GONE);
			holder.exp.setVisibility(View.VISIBLE);
			UiHelper.setCompoundDrawablesRes(activity, R.drawable.mail_sent, holder.exp,null, null, null);
			holder.exp.setBackgroundResource(R.drawable.interest_drawablegreen);
			UiHelper.setTextColorRes(activity, R.color.white, holder.exp);
			// Mail-sent wording follows mail_to_message: 1 uses the message text.
			if (mail_to_message == 1)
				holder.exp.setText(R.string.mail_to_message_text_sent);
			else
				holder.exp.setText(R.string.srch_basic_mail_sent);
			holder.exp.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					((SearchResultFragment) fragment).ViewProfileCall(position, 0);
				}
			});
		} else if (item.EIPMDET == 6) {
			holder.singleclick.setVisibility(View.GONE);
			holder.list_action_new.setVisibility(View.GONE);
			holder.exp.setVisibility(View.VISIBLE);
			UiHelper.setCompoundDrawablesRes(activity, R.drawable.mail_recd, holder.exp,null, null, null);
			holder.exp.setBackgroundResource(R.drawable.interest_drawablegreen);
			UiHelper.setTextColorRes(activity, R.color.white, holder.exp);
			if(mail_to_message == 1)
				holder.exp.setText(R.string.srch_basic_message_recv);
			else
				holder.exp.setText(R.string.srch_basic_mail_recv);
			holder.exp.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					((SearchResultFragment)fragment).ViewProfileCall(position, 0);
				}
			});
		} else if (item.EIPMDET == 1 || UiHelper.isMemberType((Object)"F")) {
			holder.singleclick.setVisibility(View.GONE);
			if (((Integer) new PreferenceStore().getValue("LISTVIEWFLAG", 0)) == 1 && !UiHelper.isMemberType((Object)"P")) {
				holder.exp.setVisibility(View.GONE);
				holder.list_action_new.setVisibility(View.VISIBLE);
				holder.list_action_Skip.setVisibility(View.GONE);

				if (language.equalsIgnoreCase("en")) {
					holder.list_action_title.setVisibility(View.VISIBLE);
					holder.list_action_title_reg.setVisibility(View.GONE);
					holder.list_action_title.setText(UiHelper.isMemberGender("M") ? activity.getResources().getString(R.string.like_her_profile) : activity.getResources().getString(R.string.like_his_profile));
				} else {
					holder.list_action_title.setVisibility(View.GONE);
					holder.list_action_title_reg.setVisibility(View.VISIBLE);
					holder.list_action_title_reg.setText(UiHelper.isMemberGender("M") ? activity.getResources().getString(R.string.like_her_profile) : activity.getResources().getString(R.string.like_his_profile));
				}

				holder.list_action_Interest.setOnClickListener(new SearchAdapterClick(position, holder.image, adapterclickposition));
			} else {
				holder.list_action_new.setVisibility(View.GONE);
				holder.exp.setVisibility(View.VISIBLE);
				UiHelper.setCompoundDrawablesRes(activity, R.drawable.send_interest, holder.exp,null, null, null);
				UiHelper.setTextColorRes(activity, R.color.mat_font_subtitle, holder.exp);
				holder.exp.setBackgroundResource(R.drawable.interest_drawable);
				holder.exp.setText(R.string.interest);
				holder.exp.setOnClickListener(new SearchAdapterClick(position, holder.image, adapterclickposition));
			}
		} else if (item.EIPMDET == 4 || UiHelper.isMemberType((Object)"P")) {
				holder.singleclick.setVisibility(View.VISIBLE);
				holder.list_action_new.setVisibility(View.GONE);
				holder.exp.setVisibility(View.GONE);
				if (mail_to_message == 1)
					holder.action_singleclick.setText(R.string.mail_to_message_text);
				else
					holder.action_singleclick.setText(R.string.srch_basic_mail);
				holder.action_compose.setOnClickListener(new SearchAdapterClick(position, holder.image, adapterclickposition));
				holder.action_singleclick.setOnClickListener(new SearchAdapterClick(position,holder.image, adapterclickposition));
				holder.singleclick.setOnClickListener(new SearchAdapterClick(position,holder.image, adapterclickposition));
		}
		// Applied last so a deleted profile's unavailable text and hidden actions override every
		// choice made above.
		if (item.PROFILESTATUS == 4) {
			UiHelper.setTextFromActivityResource(activity, R.string.profile_unavailable, holder.Name);
			holder.srch_basicview_action_linear.setVisibility(View.GONE);
		}
	}

	/**
	 * Card version of shortListView: only the exp button's icon, colours, text and listener change
	 * with EIPMDET, and its visibility is not touched.
	 */
	private void shortListCarddView(ProfileSummary item, final ViewHolderCard holder, final int position) {
		if (displayType) {
			UiHelper.appendAndSetHtml(UiHelper.newStringBuilder("("), item.MATRIID, ")", holder.MatriID);
		} else {
			holder.MatriID.setText(Constants.fromAppHtml(item.MATRIID));
		}
		holder.IDName.setText(Constants.fromAppHtml(item.NAME));
		// When ViewType is false, the details line gets education and occupation; in grid mode
		// only BasicDetails is shown, when non-null.
		if (!AppState.getInstance() .ViewType) {
			String basicdetails = "";
			// Education and occupation are appended only when non-null and non-empty, each after
			// the UiHelper.newStringBuilder(", ") separator. For example, BasicDetails "28 yrs" with EDUCATION "B.E"
			// and an empty OCCUPATION gives "28 yrs", then the separator, then "B.E".
			basicdetails = Constants.fromAppHtml(item.BasicDetails) + (item.EDUCATION != null && !item.EDUCATION.equals("") ? (UiHelper.newStringBuilder(", ") + item.EDUCATION) : "") + (item.OCCUPATION != null && !item.OCCUPATION.equals("") ? (UiHelper.newStringBuilder(", ") + item.OCCUPATION) : "");
			holder.Name.setText(basicdetails);
		} else {
			if(item.BasicDetails!= null )
				holder.Name.setText(Constants.fromAppHtml(item.BasicDetails));
		}
		if (Constants.CurrentReqType == 1300) {
			if (item.PROFILESHORTLISTED.equals("Y")) {
				holder.shrt.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.vp_shortlist));
				holder.shrt.setColorFilter(null);
				holder.shrt_txt.setText(R.string.srch_basic_shortlisted);
			} else {
				holder.shrt.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.vp_shortlist));
				holder.shrt.setColorFilter(ContextCompat.getColor(activity, R.color.grey), PorterDuff.Mode.SRC_ATOP);
				holder.shrt_txt.setText(R.string.srch_basic_shortlist);
			}
		} else {
			holder.shrt.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.vp_shortlist));
		}
		// The chat button's filter is cleared before green is applied, since the holder may have
		// been grey before.
		holder.Online.setOnClickListener(new SearchAdapterClick(item, holder.image, position));
		if (item.ONLINESTATUS != null && item.ONLINESTATUS.equals("Y")) {
			holder.Online.setColorFilter(null);
			holder.Online.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.chat));
			holder.Online.setColorFilter(ContextCompat.getColor(activity, R.color.bm_green), PorterDuff.Mode.SRC_ATOP);
			UiHelper.setTextFromActivityResource(activity, R.string.chat_now, holder.Online_txt);
		} else {
			holder.Online.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.chat));
			holder.Online.setColorFilter(ContextCompat.getColor(activity.getApplicationContext(), R.color.grey), PorterDuff.Mode.SRC_ATOP);
			holder.Online_txt.setText(item.LASTLOGIN);
		}
		holder.srch_basicview_action_linear.setVisibility(View.VISIBLE);
		// Fixed states 2, 3, 5 and 6 are checked before member type, as in the list version, and
		// each tap opens the profile.
		if (item.EIPMDET == 2) {
			UiHelper.setCompoundDrawablesRes(activity, R.drawable.interest_sent, holder.exp,null, null, null);
			holder.exp.setBackgroundResource(R.drawable.interest_drawablegreen);
			UiHelper.setTextColorRes(activity, R.color.white, holder.exp);
			holder.exp.setText(R.string.interestSent);
			holder.exp.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					((SearchResultFragment)fragment).ViewProfileCall(position, 0);
				}
			});
		} else if (item.EIPMDET == 3) {
			UiHelper.setCompoundDrawablesRes(activity, R.drawable.interest_recd, holder.exp,null, null, null);
			holder.exp.setBackgroundResource(R.drawable.interest_drawablegreen);
			UiHelper.setTextColorRes(activity, R.color.white, holder.exp);
			holder.exp.setText(R.string.interestrecv);
			holder.exp.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					((SearchResultFragment)fragment).ViewProfileCall(position, 0);
				}
			});
		} else if (item.EIPMDET == 5) {
			UiHelper.setCompoundDrawablesRes(activity, R.drawable.mail_sent, holder.exp,null, null, null);
			holder.exp.setBackgroundResource(R.drawable.interest_drawablegreen);
			UiHelper.setTextColorRes(activity, R.color.white, holder.exp);
			if(mail_to_message == 1)
				holder.exp.setText(R.string.mail_to_message_text_sent);
			else
				holder.exp.setText(R.string.srch_basic_mail_sent);
			holder.exp.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					((SearchResultFragment)fragment).ViewProfileCall(position, 0);
				}
			});
		} else if (item.EIPMDET == 6) {
			UiHelper.setCompoundDrawablesRes(activity, R.drawable.mail_recd, holder.exp,null, null, null);
			holder.exp.setBackgroundResource(R.drawable.interest_drawablegreen);
			UiHelper.setTextColorRes(activity, R.color.white, holder.exp);
			if(mail_to_message == 1)
				holder.exp.setText(R.string.srch_basic_message_recv);
			else
				holder.exp.setText(R.string.srch_basic_mail_recv);
			holder.exp.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					((SearchResultFragment)fragment).ViewProfileCall(position, 0);
				}
			});
		} else if (item.EIPMDET == 1 || UiHelper.isMemberType((Object)"F")) {
			UiHelper.setCompoundDrawablesRes(activity, R.drawable.send_interest, holder.exp,null, null, null);
			UiHelper.setTextColorRes(activity, R.color.mat_font_subtitle, holder.exp);
			holder.exp.setBackgroundResource(R.drawable.interest_drawable);
			holder.exp.setText(R.string.interest);
			// The card interest tap passes -1 as the adapter position, and the mail tap below
			// passes nothing, which leaves it at 0.
			holder.exp.setOnClickListener(new SearchAdapterClick(position, holder.image, -1));
		} else if (item.EIPMDET == 4 || UiHelper.isMemberType((Object)"P")) {
			UiHelper.setCompoundDrawablesRes(activity, R.drawable.send_mail, holder.exp,null, null, null);
			UiHelper.setTextColorRes(activity, R.color.mat_font_subtitle, holder.exp);
			holder.exp.setBackgroundResource(R.drawable.interest_drawable);
			if(mail_to_message == 1)
				holder.exp.setText(R.string.mail_to_message_text);
			else
				holder.exp.setText(R.string.srch_basic_mail);
			holder.exp.setOnClickListener(new SearchAdapterClick(position, holder.image));
		}
		if (item.PROFILESTATUS == 4) {
			UiHelper.setTextFromActivityResource(activity, R.string.profile_unavailable, holder.Name);
			holder.srch_basicview_action_linear.setVisibility(View.GONE);
		}
	}
	
	/**
	 * One handler class for every tap on profile and banner rows. The constructor used decides
	 * which fields are set, and onClick dispatches on the tapped view's id. Fields not passed stay
	 * at their defaults: null image and item, adapterclickposition 0.
	 */
	private class SearchAdapterClick implements View.OnClickListener {
		public final int position;
		public ImageView imageview;
		public View v;
		public ProfileSummary items;
		public int adapterclickposition;
		public SearchAdapterClick(ProfileSummary items,ImageView imageview,int position) {
			this.items = items;
			this.imageview = imageview;
			this.position = position;
		}

		public SearchAdapterClick(int position) {
			this.position = position;
		}
		public SearchAdapterClick(int position,ImageView imageview) {
			this.position = position;
			this.imageview = imageview;
		}

		public SearchAdapterClick(int position,ImageView imageview,int adapterclickposition) {
			this.position = position;
			this.imageview = imageview;
			this.adapterclickposition = adapterclickposition;
		}
		
		@Override
		public void onClick(final View view) {  
			// Only proceeds when Constants.preventDoubleClick() returns a non-empty string; an
			// empty one drops the tap.
			if(!Constants.preventDoubleClick().equals("")) {
				// EVENT_ACTION is copied before any case runs, so a pre-action changed by the
				// compose case only affects later taps.
				GAVariables.EVENT_ACTION = GAVariables.EVENT_PRE_ACTION;
				switch (view.getId()) {
					case R.id.bajajPromoButton:
						if(AppState.getInstance().BAJAJBANNER && !AppState.getInstance() .ViewType){
							((SearchResultFragment)fragment).weddingPartner();
						}
						break;
					// Both the shortlist icon and its label remove or toggle through
					// ShortListProfileInvoke with the data index, the image and the adapter
					// position.
					case R.id.srch_basic_shrt_delete:
					case R.id.srch_basic_shrt_delete_text:
						((SearchResultFragment)fragment).ShortListProfileInvoke(position, imageview,adapterclickposition, AppState.getInstance() .Basiclist);
						break;
					case R.id.srch_basic_exp_action:
					case R.id.list_action_Interest:
						((SearchResultFragment)fragment).ExpressInterestInvoke(position, imageview,adapterclickposition, AppState.getInstance() .Basiclist);
						break;
					// The screen name chooses the analytics pre-action for later events. A long
					// press in progress suppresses both the event and the compose call.
					case R.id.singleclick:
					case R.id.action_compose:
						if (SearchResultFragment.currentScreen.equals("Privacy/Blockedprofiles")) {
							GAVariables.EVENT_PRE_ACTION = "Privacy/Blockedprofiles";
						} else if (SearchResultFragment.currentScreen.equals("Privacy/Ignoredprofiles")) {
							GAVariables.EVENT_PRE_ACTION = "Privacy/Ignoredprofiles";
						} else if (AppState.getInstance() .ViewType) {
							if (SearchResultFragment.currentScreen.equals("Matches-Grid"))
								GAVariables.EVENT_PRE_ACTION = "Matches-Grid";
						} else {
							if (SearchResultFragment.currentScreen.equals("Matches-List"))
								GAVariables.EVENT_PRE_ACTION = "Matches-List";
						}
						if (!SearchResultFragment.IsLongPressListener) {
							AnalyticsManager.sendEvent("PM", GAVariables.EVENT_ACTION, "Compose Mail-Click");
							((SearchResultFragment) fragment).ExpressInterestInvoke(position, imageview, adapterclickposition, AppState.getInstance().Basiclist);
						}
						break;
					case R.id.action_singleclick:
						if (!SearchResultFragment.IsLongPressListener) {
							((SearchResultFragment) fragment).ExpressInterestInvoke(position, imageview, adapterclickposition, AppState.getInstance().Basiclist, 1);
						}
						break;
					// rand 1 to 3 send a variant-specific click event and other values send none.
					// A non-empty PAYMENTEXPIRYBANNER goes to Banner_PAID, otherwise Banner gets
					// the row position.
					case R.id.pymt_search_banner:
					case R.id.search_img_promo:
						if (AppState.getInstance().rand == 1) {
							AnalyticsManager.sendEvent("UpgradePromoBanner", "MatchesAPI_Banner/Variant1", "Clicked");
						} else if (AppState.getInstance().rand == 2) {
							AnalyticsManager.sendEvent("UpgradePromoBanner", "MatchesAPI_Banner/Variant2", "Clicked");
						} else if (AppState.getInstance().rand == 3) {
							AnalyticsManager.sendEvent("UpgradePromoBanner", "MatchesAPI_Banner/Variant3", "Clicked");
						}
						if (AppState.getInstance().PAYMENTEXPIRYBANNER != null && !AppState.getInstance().PAYMENTEXPIRYBANNER.equalsIgnoreCase("")) {
							((SearchResultFragment) fragment).Banner_PAID();
						} else {
							((SearchResultFragment) fragment).Banner(position);
						}
						break;
					// In list view the photo opens the enlarged photo and records the next
					// profile's index when one exists; in grid view it opens the profile instead.
					case R.id.srch_res_mem_photo_img_id:
						if (!AppState.getInstance().ViewType) {
							((SearchResultFragment) fragment).PhotoInvoke(position, imageview);
							if (position + 1 < AppState.getInstance().Basiclist.size()) {
								VpCommonDet.mfromEnlargeEi_pos = (position + 1);
							}
						} else {
							VpCommonDet.mFromShortlist = true;
							((SearchResultFragment) fragment).ViewProfileCall(position, 0);
						}
						break;
					case R.id.srch_res_mem_nam_txt_id:
						VpCommonDet.mFromShortlist = true;
						((SearchResultFragment) fragment).ViewProfileCall(position, 0);
						break;
					// Uses items from the three-argument constructor; any other constructor leaves
					// it null.
					case R.id.srch_res_mem_online_txt_id_matchingprofile:
						((SearchResultFragment) fragment).InvokeChat(items, imageview, position);
						break;
					default:
						break;
				}

			}
		}


	}
}
