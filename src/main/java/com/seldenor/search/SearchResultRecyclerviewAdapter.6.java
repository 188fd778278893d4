package com.seldenor.search;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.AppState;
import com.seldenor.common.GAVariables;
import com.seldenor.home.HomeScreen;
import g.n.a.h_2;
import app.util.UiHelper;

import java.util.ArrayList;

/**
 * Adapter whose getItemViewType picks a numeric view type per position and, as a side effect, sets
 * display flags on AppState and the promo indexes below. The first matching check wins, so
 * reordering branches changes which card appears. Type 0 is the fallback.
 */
public class SearchResultRecyclerviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * Index into the accepted-promo list, set while view types are computed and wrapped so it
	 * never exceeds the list size minus one.
	 */
	public int acceptpromoshowedcount;
	public int pendingpromoshowedcount;
	public final ArrayList<Integer> selectedArray;
	/**
	 * ReqType 1263 and 1311 suppress almost every special card. The push-notification and type-19
	 * header checks do not test it.
	 */
	public int ReqType;
	public final boolean displayType;
	public h_2 fragment;

	@Override
	public int getItemViewType(int position) {

		int EI_pos = AppState.getInstance().POST_EI_SUGGESTIONS;
		int dailyrecommendation_pos = AppState.getInstance().POST_EI_SUGGESTIONS;

		// Always positive here, so position 0 never gets type 16. This check comes before all
		// others, so it wins over headers and extended matches.
		if(position == dailyrecommendation_pos && dailyrecommendation_pos>0 && AppState.getInstance().POST_EI_SUGGESTIONS>0 && ReqType != 1263 && ReqType != 1311){
			return 16;
		}else if (ReqType != 1263 && ReqType != 1311 && (HomeScreen.tab_selected == 7 && SearchResultFragment.near_you_banner && ((SearchResultFragment) fragment).near_you_state_loaded)
				&& position == 0
				) {
			return 11;
		} else if (ReqType != 1263 && ReqType != 1311 && SearchResultFragment.NoProfileNearYou == true && HomeScreen.tab_selected == 7) {
			return 14;
		}
		else if(position == 0 && AppState.getInstance().MATCH_OF_THE_DAY_ITEM == 1 && !displayType && HomeScreen.tab_selected == 0 && AppState.getInstance().HEADER_FOR_MATCHES == 0 && ReqType != 1263 && ReqType != 1311){
			return 19;
		}
		else if(!displayType && position == 1 && AppState.getInstance().MATCH_OF_THE_DAY_ITEM == 1 && HomeScreen.tab_selected == 0 && AppState.getInstance().HEADER_FOR_MATCHES != 0 && ReqType != 1263 && ReqType != 1311){
			return 19;
		}
		else if(EI_pos == SearchResultFragment.extendedmatches_pos && position == SearchResultFragment.extendedmatches_pos+1 && SearchResultFragment.extendedmatches != 0 && HomeScreen.tab_selected == 0 && ReqType != 1263 && ReqType != 1311 && !SearchResultFragment.from_noprofile){
			// Only ever set to 1 here, never cleared.
			AppState.getInstance().EXTENDED_MATCHES_ITEM = 1;
			return 12;
		}
		else if(!displayType && HomeScreen.tab_selected == 0 && HomeScreen.DISCOVERPROMOTION == 1 && SearchResultFragment.extendedmatches_pos ==8 && position == SearchResultFragment.extendedmatches_pos+1 && SearchResultFragment.extendedmatches != 0 && HomeScreen.tab_selected == 0 && ReqType != 1263 && ReqType != 1311 && !SearchResultFragment.from_noprofile){
			AppState.getInstance().EXTENDED_MATCHES_ITEM = 1;
			return 12;
		}
		else if(!displayType && HomeScreen.tab_selected == 0 && HomeScreen.DISCOVER_TYPES_PROMO == 1 && SearchResultFragment.extendedmatches_pos ==8
				&& position == SearchResultFragment.extendedmatches_pos+1 && SearchResultFragment.extendedmatches != 0 && HomeScreen.tab_selected == 0 && ReqType != 1263 && ReqType != 1311 && !SearchResultFragment.from_noprofile){
			AppState.getInstance().EXTENDED_MATCHES_ITEM = 1;
			return 12;
		}
		//	Extended matches shown at extendedmatches_pos
		else if(!SearchResultFragment.from_noprofile && position == SearchResultFragment.extendedmatches_pos && SearchResultFragment.extendedmatches != 0 && HomeScreen.tab_selected == 0 && ReqType != 1263 && ReqType != 1311
				&& AppState.getInstance().POST_EI_SUGGESTIONS != SearchResultFragment.extendedmatches_pos
				&& !(!displayType && HomeScreen.tab_selected == 0 && HomeScreen.DISCOVERPROMOTION == 1 && 8 == SearchResultFragment.extendedmatches_pos))
		{
			AppState.getInstance().EXTENDED_MATCHES_ITEM = 1;
			return 12;
		}
		else if(!SearchResultFragment.from_noprofile && position == SearchResultFragment.extendedmatches_pos && SearchResultFragment.extendedmatches != 0 && HomeScreen.tab_selected == 0 && ReqType != 1263 && ReqType != 1311
				&& AppState.getInstance().POST_EI_SUGGESTIONS != SearchResultFragment.extendedmatches_pos
				&& !(!displayType && HomeScreen.tab_selected == 0 && HomeScreen.DISCOVER_TYPES_PROMO == 1 && 8 == SearchResultFragment.extendedmatches_pos))
		{
			AppState.getInstance().EXTENDED_MATCHES_ITEM = 1;
			return 12;
		}

		else if(ReqType != 1263 && ReqType != 1311 &&  SearchResultFragment.from_noprofile && HomeScreen.tab_selected == 0 && position == 0
		&& AppState.getInstance().HEADER_FOR_MATCHES ==0 && AppState.getInstance().MATCH_OF_THE_DAY_ITEM != 1 ){
			return 12;
		}
// No profile matches with either header or match of the day
		else if(ReqType != 1263 && ReqType != 1311 && SearchResultFragment.from_noprofile && HomeScreen.tab_selected == 0 && position == 1
		&& (AppState.getInstance().HEADER_FOR_MATCHES !=0 && AppState.getInstance().MATCH_OF_THE_DAY_ITEM != 1
		|| (AppState.getInstance().HEADER_FOR_MATCHES ==0 && AppState.getInstance().MATCH_OF_THE_DAY_ITEM ==1)) ){
			return 12;
		}
		//No profile matches when both header and MOTD is enabled
		else if(ReqType != 1263 && ReqType != 1311 && SearchResultFragment.from_noprofile && HomeScreen.tab_selected == 0 && position == 2
		&& AppState.getInstance().HEADER_FOR_MATCHES !=0 && AppState.getInstance().MATCH_OF_THE_DAY_ITEM == 1){
			return 12;
		}

		// && binds before ||. A header needs at least 5 basic-list entries; otherwise at least 6
		// are needed.
		boolean isBasicListEnable = AppState.getInstance().HEADER_FOR_MATCHES != 0
				&&  AppState.getInstance().Basiclist != null
				&& AppState.getInstance().Basiclist.size() > 4
				|| (AppState.getInstance().Basiclist != null
				&& AppState.getInstance().Basiclist.size() > 5);
		// && binds before ||. The slot is row 6 when POST_EI_SUGGESTIONS is 5, row 4 when the
		// swipe banner is at 4, otherwise row 5. Combinations matched by none of the inner
		// branches fall through to the checks further down.
		if(!displayType && (position - 1 == AppState.getInstance().POST_EI_SUGGESTIONS && (position == 6 || position - 1 < 60 && position - 1 == 5) ||
				position == SearchResultFragment.forBanner_swipe_pos && position == 4 ||
				position == 5 && SearchResultFragment.forBanner_swipe_pos != 4) && isBasicListEnable
				&& ReqType != 1263  && ReqType != 1311){
			// First promo card
			if(AppState.getInstance().getPromoList().size() > 0){
				AppState.getInstance().BANNER_SIX = 1;
				return 24;
			}
			else if(AppState.getInstance().BAJAJBANNER && !AppState.getInstance().ViewType){
				AppState.getInstance().BANNER_SIX = 1;
				return 21;
			}
			else if (((AppState.getInstance().Acceptedpromolistcount >= 2 && AppState.getInstance().Pendingpromolistcount >= 2)
					|| (AppState.getInstance().Acceptedpromolistcount >= 2 && AppState.getInstance().Pendingpromolistcount <= 2))
					&& UiHelper.isMemberTypeIgnoreCase("F")) {
				// Rows reaching here are at most 6, so 6 / 60 = 0 and the first accepted promo is
				// used. The guard above keeps the count at 2 or more, so the modulo cannot divide
				// by zero.
				acceptpromoshowedcount = position / 60;
				if(acceptpromoshowedcount>AppState.getInstance().Acceptedpromolistcount-1){
					acceptpromoshowedcount = acceptpromoshowedcount % AppState.getInstance().Acceptedpromolistcount;
				}
				AppState.getInstance().EI_ACCEPT = 1;
				AppState.getInstance().BANNER_SIX = 1;
				return 13;

			} else if (AppState.getInstance().Acceptedpromolistcount < 2 && AppState.getInstance().Pendingpromolistcount >= 2
					&& !displayType && UiHelper.isMemberTypeIgnoreCase("F")) {
				// Pendingpromolistcount is at least 2 here, so the modulo is safe. For example,
				// index 3 with 2 entries becomes 1.
				pendingpromoshowedcount = position / 60;
				if(pendingpromoshowedcount>AppState.getInstance().Pendingpromolistcount-1){
					pendingpromoshowedcount = pendingpromoshowedcount % AppState.getInstance().Pendingpromolistcount;
				}
				AppState.getInstance().EI_PENDING = 1;
				AppState.getInstance().BANNER_SIX = 1;
				return 15;
			}
			else if (AppState.getInstance().Acceptedpromolistcount < 2 && AppState.getInstance().Pendingpromolistcount <= 2){
				// The footer takes the last row even in a promo slot.
				if (position == getItemCount() - 1 && ReqType != 1263 &&  ReqType != 1311 && ((SearchResultFragment) fragment).addFooterToList !=0){
					return 5;
				}
				else if(UiHelper.isMemberTypeIgnoreCase("F")) {
					if (!displayType && AppState.getInstance().paymentmatchespromo != null
							&& ReqType != 1263 && ReqType != 1311
							&& !(HomeScreen.fromPushNotification && HomeScreen.msgType == 5)) {
						AppState.getInstance().THIRD_BANNER = 1;
						AppState.getInstance().BANNER_SIX = 1;
						return 1;
					}
					else if (displayType && AppState.getInstance().paymentmatchespromocard != null
							&& ReqType != 1263 && ReqType != 1311
							&& !(HomeScreen.fromPushNotification && HomeScreen.msgType == 5)) {
						AppState.getInstance().THIRD_BANNER = 1;
						AppState.getInstance().BANNER_SIX = 1;
						return 1;
					} else {
						AppState.getInstance().THIRD_BANNER = 0;
						return 0;
					}
				}
				else if(UiHelper.isMemberTypeIgnoreCase("P") && (AppState.getInstance().HEADER_FOR_MATCHES == 0 || AppState.getInstance().HEADER_FOR_MATCHES == 9) && !displayType) {
					if (((AppState.getInstance().WVMPPAIDBANNER != null && !AppState.getInstance().WVMPPAIDBANNER.equals("")) || (AppState.getInstance().PAYMENTEXPIRYBANNER != null && !AppState.getInstance().PAYMENTEXPIRYBANNER.equals(""))) && ReqType != 1263 && ReqType != 1311
							&& !(HomeScreen.fromPushNotification && HomeScreen.msgType == 5)) {
						AppState.getInstance().THIRD_BANNER = 1;
						AppState.getInstance().BANNER_SIX = 1;
						return 6;
					} else {
						AppState.getInstance().THIRD_BANNER = 0;
						return 0;
					}
				}
				else {
					AppState.getInstance().THIRD_BANNER = 0;
					return 0;
				}
			}
		}// Position 16
		else if(position - 1 == AppState.getInstance().POST_EI_SUGGESTIONS && (position == 16 || position - 1 < 60 && position - 1 == 15) ||
				position == SearchResultFragment.forBanner_swipe_pos && position == 14 ||
				(position == 15 && SearchResultFragment.forBanner_swipe_pos != 14 && ReqType != 1263 && ReqType != 1311)){
			if (position == getItemCount() - 1 && ReqType != 1263 && ReqType != 1311 && ((SearchResultFragment) fragment).addFooterToList !=0){
				return 5;
			} //	Shown Banner Pos 16
			else if ((AppState.getInstance().Acceptedpromolistcount < 2 || AppState.getInstance().Pendingpromolistcount < 2)
					&& (AppState.getInstance().Acceptedpromolistcount < 2 || AppState.getInstance().Pendingpromolistcount > 2)
					&& (AppState.getInstance().Acceptedpromolistcount >= 2 || AppState.getInstance().Pendingpromolistcount < 2)) {
				if(UiHelper.isMemberTypeIgnoreCase("P") && !displayType) {
					if (((AppState.getInstance().WVMPPAIDBANNER != null && !AppState.getInstance().WVMPPAIDBANNER.equals(""))
							|| (AppState.getInstance().PAYMENTEXPIRYBANNER != null && !AppState.getInstance().PAYMENTEXPIRYBANNER.equals(""))) && ReqType != 1263 && ReqType != 1311
							&& !(HomeScreen.fromPushNotification && HomeScreen.msgType == 5)) {
						AppState.getInstance().THIRD_BANNER = 1;
						AppState.getInstance().BANNER_SIXTEEN = 1;
						return 6;
					} else {
						AppState.getInstance().THIRD_BANNER = 0;
						return 0;
					}
				}
				else {
					AppState.getInstance().THIRD_BANNER = 0;
					return 0;
				}
			}else {
				if (position == getItemCount() - 1 && ReqType != 1263 && ReqType != 1311 && ((SearchResultFragment) fragment).addFooterToList !=0){
					return 5;
				}else if(UiHelper.isMemberTypeIgnoreCase("F")) {
					if(!displayType){
						if (AppState.getInstance().paymentmatchespromo != null && ReqType != 1263 && ReqType != 1311
								&& !(HomeScreen.fromPushNotification && HomeScreen.msgType == 5)) {
							AppState.getInstance().THIRD_BANNER = 1;
							AppState.getInstance().BANNER_SIXTEEN = 1;
							return 1;
						}else {
							AppState.getInstance().THIRD_BANNER = 0;
							return 0;
						}
					} else {
						// Card mode also rejects an empty string, unlike the list-mode check above
						// it.
						if (AppState.getInstance().paymentmatchespromocard != null && !AppState.getInstance().paymentmatchespromocard.equalsIgnoreCase("")&& ReqType != 1263 && ReqType != 1311
								&& !(HomeScreen.fromPushNotification && HomeScreen.msgType == 5)) {
							AppState.getInstance().THIRD_BANNER = 1;
							AppState.getInstance().BANNER_SIXTEEN = 1;
							return 1;
						}else {
							AppState.getInstance().THIRD_BANNER = 0;
							return 0;
						}
					}
					}
			}

		} // Photo privacy awareness card, position 21
		else if(HomeScreen.PP_AWARENESS_CARD == 1 && !AppState.getInstance().ViewType
				&& (position - 1 == AppState.getInstance().POST_EI_SUGGESTIONS && (position == 21 || position - 1 < 60 && position - 1 == 20) ||
				position == SearchResultFragment.forBanner_swipe_pos && position == 19 ||
				position == 20 && SearchResultFragment.forBanner_swipe_pos != 19)
				&& ReqType != 1263 && ReqType != 1311){

			// Off tab 0 the awareness flag is cleared and a plain row is shown.
			if(HomeScreen.tab_selected == 0) {
				AppState.getInstance().PP_AWARENESS = 1;
				return 23;
			}else {
				AppState.getInstance().PP_AWARENESS = 0;
				return 0;
			}
		} // Position 26
		else if((!AppState.getInstance().ViewType) && (position - 1 == AppState.getInstance().POST_EI_SUGGESTIONS && (position == 26 || position - 1 < 60 && position - 1 == 25) ||
				position == SearchResultFragment.forBanner_swipe_pos && position == 24 ||
				position == 25 && SearchResultFragment.forBanner_swipe_pos != 24) && (ReqType != 1263 && ReqType != 1311)
		) {
			// The pending promo is shown at this slot only off tab 0. On tab 0 only row 25 can get
			// the type-22 banner.
			if (HomeScreen.tab_selected != 0&& AppState.getInstance().Acceptedpromolistcount >= 2 && AppState.getInstance().Pendingpromolistcount >= 2 && UiHelper.isMemberTypeIgnoreCase("F")) {
				pendingpromoshowedcount = position / 60;
				if(pendingpromoshowedcount>AppState.getInstance().Pendingpromolistcount-1){
					pendingpromoshowedcount = pendingpromoshowedcount % AppState.getInstance().Pendingpromolistcount;
				}
				AppState.getInstance().EI_PENDING = 1;
				AppState.getInstance().BANNER_TWENTYSIX = 1;
				return 15;

			} else if (position == 25 && HomeScreen.tab_selected == 0 && AppState.getInstance().paymentmatchespromo != null && ReqType != 1263 && ReqType != 1311 && !(HomeScreen.fromPushNotification && HomeScreen.msgType == 5)) {
				AppState.getInstance().WEDDING_BANNER = 1;
				return 22;

			} else {
				AppState.getInstance().WEDDING_BANNER = 0;
				return 0;
			}

		}
		else if (HomeScreen.fromPushNotification && HomeScreen.msgType == 5) {
			if (position == 0) {
				// The total is copied only when the count is still 0, so an earlier value is kept.
				if (AppState.getInstance().SEARCH_TOTAL_MATCHES_CNT == 0)
					AppState.getInstance().SEARCH_TOTAL_MATCHES_CNT = AppState.getInstance().SEARCH_TOTAL_CNT;
				// Clears the header for this list, so later header-based checks see no header.
				AppState.getInstance().HEADER_FOR_MATCHES = 0;

				return 7;
			} else if (position == ((SearchResultFragment) fragment).addRecentyJoined) {
				if (AppState.getInstance().SEARCH_RECENTLY_JOINED_CNT == 0)
					AppState.getInstance().SEARCH_RECENTLY_JOINED_CNT = AppState.getInstance().SEARCH_TOTAL_CNT;
				AppState.getInstance().RECENTLY_JOINED_ITEM = 1;
				return 8;
			} else if (position < ((SearchResultFragment) fragment).addRecentyJoined)
				GAVariables.EVENT_ACTION_PUSH_NOTI = "TodayMatch";
			else
				GAVariables.EVENT_ACTION_PUSH_NOTI = "RJP";
		}

		// Type 19 gives a header on tab 0 even for ReqType 1263 and 1311. Types 14 and 15 need tab
		// 0. Any other nonzero value gives a header on every tab unless the list came from a
		// type-5 push.
		if(position == 0 && AppState.getInstance().HEADER_FOR_MATCHES == 19 &&
				!displayType && HomeScreen.tab_selected == 0)
			return 3;
		else if(position == 0 && AppState.getInstance().HEADER_FOR_MATCHES != 0 && !displayType && ReqType != 1263 && ReqType != 1311 &&
				!(HomeScreen.fromPushNotification && HomeScreen.msgType == 5) && AppState.getInstance().HEADER_FOR_MATCHES != 14 && AppState.getInstance().HEADER_FOR_MATCHES != 15)
			return 3;
		else if (position == 0 && !displayType && HomeScreen.tab_selected == 0 &&
		AppState.getInstance().HEADER_FOR_MATCHES == 14 && ReqType != 1263 && ReqType != 1311)  {
			return 3;
		}else if (position == 0 && !displayType && HomeScreen.tab_selected == 0 &&
		AppState.getInstance().HEADER_FOR_MATCHES == 15 && ReqType != 1263 && ReqType != 1311) {
			return 3;
		}else if (position == 0 && !displayType && HomeScreen.tab_selected == 0 &&
		AppState.getInstance().HEADER_FOR_MATCHES == 16 && ReqType != 1263 && ReqType != 1311)
		{
			return 3;
		}else if (position == 0 && !displayType && HomeScreen.tab_selected == 0 &&
		AppState.getInstance().HEADER_FOR_MATCHES == 18 && ReqType != 1263 && ReqType != 1311) {
			return 3;
		}

		// && binds before ||. This matches row 8 unless EI suggestions sit there, row 9 when they
		// do and the swipe banner is not at 7, or row 7 when the swipe banner is there and a
		// discover or EI promo is on.
		if((position == 8 && AppState.getInstance().POST_EI_SUGGESTIONS != 8 ||
				((position == 9 && (AppState.getInstance().POST_EI_SUGGESTIONS == 8))) && (SearchResultFragment.forBanner_swipe_pos != 7))
				|| (position == SearchResultFragment.forBanner_swipe_pos && position == 7 && (HomeScreen.DISCOVERPROMOTION == 1 || HomeScreen.DISCOVER_TYPES_PROMO == 1 || HomeScreen.EISUGGESTIONAVAILABLE == 1))) {
			if (position == getItemCount() - 1 && ReqType != 1263 && ReqType != 1311 && ((SearchResultFragment) fragment).addFooterToList !=0) {
				return 5;
			} else if(!displayType && HomeScreen.tab_selected == 0 && HomeScreen.EISUGGESTIONAVAILABLE == 1 && ReqType != 1263  && ReqType != 1311) {
				AppState.getInstance().SIXETH_BANNER = 1;
				return 4;
			}else if(!displayType && HomeScreen.tab_selected == 0 && HomeScreen.DISCOVERPROMOTION == 1 && ReqType != 1263  && ReqType != 1311) {
				AppState.getInstance().SIXETH_BANNER = 1;
				return 17;
			}
			else if(!displayType && HomeScreen.tab_selected == 0 && HomeScreen.DISCOVER_TYPES_PROMO == 1 && ReqType != 1263  && ReqType != 1311) {
				AppState.getInstance().SIXETH_BANNER = 1;
				return 20;
			}
			else {
				AppState.getInstance().SIXETH_BANNER = 0;
				return 0;
			}
		}
		else if (position == getItemCount()-1 && ReqType != 1263 && ReqType != 1311 && ((SearchResultFragment) fragment).addFooterToList !=0){
			return 5;
		} else {
			return 0;
		}
	}
	/**
	 * Returns the adapter's own list, so changes made by callers are seen by the adapter.
	 */
	public ArrayList getSelection() {
		return selectedArray;
	}
}
