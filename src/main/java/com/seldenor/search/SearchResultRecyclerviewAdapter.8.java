package com.seldenor.search;

import Util.LinearlayoutManager;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ProfileSummary;
import app.prefs.PreferenceStore;
import app.util.UiHelper;
import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.GAVariables;
import com.seldenor.home.CardPagerAdapter;
import com.seldenor.home.HomeScreen;
import com.seldenor.upgrade.UpgradeMain;
import com.seldenor.view.privacy.PrivacyTab;

import java.util.ArrayList;

/**
 * Adapter for search results that mixes profile rows with headers, banners and promo rows. Profile
 * rows find their data index by subtracting the inserted rows above them. Most of that state is
 * read from static AppState, HomeScreen and SearchResultFragment fields at bind time.
 */
public class SearchResultRecyclerviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Activity activity;
    public Fragment fragment;
    public final ViewUtil mViewUtil;
    public final int EXTENDED_MATCHES;
    /**
     * These flags make each welcome-banner counter rise at most once per adapter instance.
     */
    public boolean dontupdateviewed;
    public boolean dontupdatematch;
    public boolean dontupdatepremium;
    public int ReqType;
    public String language;
    public final ArrayList<ProfileSummary> data;
    public int listBottomPadding;
    /**
     * false binds list holders and true binds card holders. The banner view types depend on it
     * too.
     */
    public final boolean displayType;
    public Animation animation;
    /**
     * This field is static, so its value is shared by every adapter instance.
     */
    public static int selectionforHome = 0;
    /**
     * Holds data indices, not adapter positions, of rows drawn with the selection overlay.
     */
    public final ArrayList<Integer> selectedArray;
    public int mail_to_message;
    public int pm_onclick;
    public int height;
    public int thirdprofilepromo;


    private class ViewHolderFirstPOsitionElite extends RecyclerView.ViewHolder {

        public ImageView img_close;
        public ImageView img_promo;
        public FrameLayout img_promo_layout;

        public ViewHolderFirstPOsitionElite(View view) {
            super(view);
            img_close = view.findViewById(R.id.img_close);
            img_promo = view.findViewById(R.id.img_promo);
            img_promo_layout = view.findViewById(R.id.img_promo_layout);
        }
    }

    private class VoipPrivacyBanner extends RecyclerView.ViewHolder {

        public TextView knowmoreTxt;

        public VoipPrivacyBanner(View view) {
            super(view);
            knowmoreTxt = view.findViewById(R.id.know_more);
        }
    }

    private class ViewholderFirstPositionpayment extends RecyclerView.ViewHolder {

        public LinearLayout payment_fail_banner;
        public TextView pay_fail_txt;
        public ViewholderFirstPositionpayment(View view) {
            super(view);
            payment_fail_banner = view.findViewById(R.id.payment_fail_banner);
            pay_fail_txt = view.findViewById(R.id.pay_fail_txt);

            // This holder is an inner class, so it reads the enclosing adapter's fragment when it
            // is created.
            String pkgname = (String) UiHelper.getStoredValue("getpkgname", "");
            String pkgduration = (String) UiHelper.getStoredValue("getpkgduration", "0");

            UiHelper.setFragmentTextResource(fragment, R.string.pay_fail_sec_login, pay_fail_txt);
            payment_fail_banner.setVisibility(View.VISIBLE);



        }

    }

    private class ViewholderFirstPositionNearyou extends RecyclerView.ViewHolder {

        public LinearLayout near_matches;
        public TextView near_text_view;

        public ViewholderFirstPositionNearyou(View view) {
            super(view);
            near_matches = view.findViewById(R.id.near_matches);
            near_text_view = view.findViewById(R.id.near_text_view);
        }

    }

    private class ViewHolderCardBanner extends RecyclerView.ViewHolder {

        public ImageView search_img_promo;
        public LinearLayout linear_search_img_promocard;
        public CardView search_card_container;

        public ViewHolderCardBanner(View view) {
            super(view);
            linear_search_img_promocard = view.findViewById(R.id.linear_search_img_promocard);
            search_img_promo = view.findViewById(R.id.search_img_promo);
            search_card_container = view.findViewById(R.id.search_card_container);
        }
    }

    class ViewHolderDailyrecommendationPromotion extends RecyclerView.ViewHolder {

        public RecyclerView dailyrecommendRecycler;

        public ViewHolderDailyrecommendationPromotion(View v) {
            super(v);
            dailyrecommendRecycler = v.findViewById(R.id.dailyrecommend_promo_recycler);
        }
    }


    class ViewHolderDiscoverPromotion_Section extends RecyclerView.ViewHolder {

        public RecyclerView discoverRecycler_Section;
        public LinearLayout discover_8thpos_container;
        public TextView discover_section_title;

        public ViewHolderDiscoverPromotion_Section(View v) {
            super(v);
            discoverRecycler_Section = v.findViewById(R.id.discover_section_promo_recycler);
            discover_section_title = v.findViewById(R.id.discover_promo_title);
            discover_8thpos_container = v.findViewById(R.id.discover_8thpos_container);
            // The section container starts hidden whenever a holder is created.
            discover_8thpos_container.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        // checkposition keeps the raw adapter position for the whole bind, and position is turned
        // into an index into data. Every row threshold below is tested against checkposition.
        // Click callbacks get checkposition, and data lookups use position. Anonymous listeners
        // capture checkposition, so it must never be reassigned.
        int checkposition = position;
        try {
            ((Integer) PreferenceStore.getInstance().getValue("editppbanner", 0)).intValue();
            switch (holder.getItemViewType()) {

                case 0: {

                    // Each block below subtracts one for a header, banner or promo row that sits
                    // above this profile, turning adapter position into a data index. With request
                    // type 1263 or 1311 none of them apply, so position stays equal to the adapter
                    // position.
                    if (AppState.getInstance().HEADER_FOR_MATCHES != 0 && ((ReqType != 1263)&&(ReqType != 1311))) {
                        position -= 1;
                    }
                    // The match-of-the-day row counts only on tab 0. Together with a header,
                    // adapter row 5 maps to data index 3.
                    if (AppState.getInstance().MATCH_OF_THE_DAY_ITEM==1 && HomeScreen.tab_selected==0&&(ReqType != 1263)&&(ReqType != 1311)){
                        position -= 1;
                    }

                    // The near-you banner takes a row only after the fragment reports its location
                    // state as loaded. If the banner is shown before that, indices are not
                    // shifted.
                    if (!((ReqType==1263)||(ReqType==1311)) && HomeScreen.tab_selected==7&& SearchResultFragment.near_you_banner && ((SearchResultFragment)fragment).near_you_state_loaded ){
                        position -= 1;
                    }

                    // This test reads position after the earlier decrements, not checkposition.
                    // Moving it above or below another block changes which adapter row lands on
                    // 25.
                    if(position != 0 && position == 25){
                        if (AppState.getInstance().MATCH_OF_THE_DAY_ITEM != 1 && HomeScreen.tab_selected == 0 && AppState.getInstance().WEDDING_BANNER == 1&&(ReqType != 1263)&&(ReqType != 1311)) {
                            position -= 1;
                        }
                    }

                    // Like the check at 25, this compares the partly adjusted index. The PP
                    // awareness row counts only when no match-of-the-day row is present on tab 0.
                    if(position != 0 && position == 20){
                        if (AppState.getInstance().MATCH_OF_THE_DAY_ITEM != 1 && HomeScreen.tab_selected == 0 && AppState.getInstance().PP_AWARENESS == 1&&(ReqType != 1263)&&(ReqType != 1311)) {
                            position -= 1;
                        }
                    }

                    // Post-EI suggestions occupy one row at adapter index POST_EI_SUGGESTIONS.
                    // Only rows strictly after it shift. For example, with the value 4, row 5
                    // loses one and row 4 does not.
                    if (AppState.getInstance().POST_EI_SUGGESTIONS > 0 && checkposition > AppState.getInstance().POST_EI_SUGGESTIONS&&(ReqType != 1263)&&(ReqType != 1311)) {
                        position -= 1;
                    }

                    if (AppState.getInstance().TODAYS_NEWMATCHES_ITEM == 1 && HomeScreen.tab_selected == 1&&(ReqType != 1263)&&(ReqType != 1311)) {
                        position -= 1;
                    }
                    // The recently-joined header sits at addRecentyJoined + 1 and counts for rows
                    // at or past it, on tab 1 only.
                    if (AppState.getInstance().RECENTLY_JOINED_ITEM == 1 && checkposition >= ((SearchResultFragment) fragment).addRecentyJoined+1 && HomeScreen.tab_selected == 1&&(ReqType != 1263)&&(ReqType != 1311)) {
                        position -= 1;
                    }
                    // The sixth banner counts for adapter rows 9 and up on tab 0. Clearing
                    // SIXETH_BANNER (see the close handler in case 4) removes this shift.
                    if (AppState.getInstance().SIXETH_BANNER == 1 && checkposition >= 9 && HomeScreen.tab_selected == 0&&(ReqType != 1263)&&(ReqType != 1311)) {
                        position -= 1;
                    }
                    // The twelfth banner counts for adapter rows 13 and up on tab 0 or 1. Row 14
                    // on tab 0 with both banners on therefore loses two.
                    if (AppState.getInstance().TWELVETH_BANNER == 1 && checkposition >= 13 && (HomeScreen.tab_selected == 0 || HomeScreen.tab_selected == 1)&&(ReqType != 1263)&&(ReqType != 1311)) {
                        position -= 1;
                    }

                    // The extended-matches header shifts only rows after extendedmatches_pos, and
                    // only while the adjusted index is not already 0.
                    if (SearchResultFragment.extendedmatches != 0 && checkposition > SearchResultFragment.extendedmatches_pos && position != 0 && HomeScreen.tab_selected == 0&&(ReqType != 1263)&&(ReqType != 1311)) {
                        position -= 1;
                    }

                    // The three banner checks use the row index that getbannerposition returns for
                    // slots 6, 16 and 26, each gated by its own AppState flag.
                    if (checkposition >= getbannerposition(6, checkposition)&&(ReqType != 1263)&&(ReqType != 1311)&&AppState.getInstance().BANNER_SIX==1) {
                        position -= 1;
                    }
                    if (checkposition >= getbannerposition(16, checkposition)&&(ReqType != 1263)&&(ReqType != 1311)&&AppState.getInstance().BANNER_SIXTEEN==1) {
                        position -= 1;
                    }
                    if (checkposition >= getbannerposition(26, checkposition)&&(ReqType != 1263)&&(ReqType != 1311)&&AppState.getInstance().BANNER_TWENTYSIX==1) {
                        position -= 1;
                    }

                    // If the decrements do not match the rows actually inserted, this reads the
                    // wrong profile or throws. An exception lands in the outer catch and leaves
                    // the row unbound.
                    final ProfileSummary currentResultMember = data.get(position);

                    if (!displayType) {
                        final ViewHolderListView list = ((ViewHolderListView) holder);
                        // position is reassigned above, so Java will not let the listeners capture
                        // it. pos is the final copy of the data index they use.
                        final int pos = position;

                        if (currentResultMember.PROFILESTATUS != 1) {
                            list.srch_basicview_container_list.setVisibility(View.VISIBLE);

                            if (ReqType == 1263 || ReqType == 1311) {
                                list.shrt.setVisibility(View.GONE);
                                list.shrt_txt.setVisibility(View.GONE);
                                list.Online.setVisibility(View.GONE);
                                list.Online_txt.setVisibility(View.GONE);
                                list.divider.setVisibility(View.GONE);
                            }

                            list.TimeReceived.setVisibility(View.GONE);

                            if (Constants.CurrentReqType == 1014 || Constants.CurrentReqType == 1017 || Constants.CurrentReqType == 1024 || Constants.CurrentReqType == 1015 || Constants.CurrentReqType == 1342)
                                list.ignored_markasvwd.setVisibility(View.VISIBLE);
                            else
                                list.ignored_markasvwd.setVisibility(View.INVISIBLE);


                            mViewUtil.setMemberPhoto(currentResultMember, list.image, list.blurr_image_listtxt, list.req_phototxt, list.ivReload);

                            // The photo-request flag is read from AppState Basiclist at the same
                            // index as data. Both lists must therefore hold profiles in the same
                            // order. The values 1 and 3 show the sent-request text.
                            if (AppState.getInstance().Basiclist.get(position).PHOTOREQUESTSENT == 1 || AppState.getInstance().Basiclist.get(position).PHOTOREQUESTSENT == 3) {

                                list.req_phototxt.setText(activity.getResources().getString(R.string.sent_request_vp));

                            } else {

                                list.req_phototxt.setText(activity.getResources().getString(R.string.request_photo));
                            }


                            // View Type :List /Grid
                            int viewtype = ((int) PreferenceStore.getInstance().getValue("LISTVIEWFLAG", 0));
                            if (viewtype == 1 && !AppState.getInstance().getMemberType().equals("P")) {
                                list.ignored_markasvwd.setVisibility(View.INVISIBLE);
                                list.exp.setVisibility(View.GONE);
                                list.list_action_new.setVisibility(View.VISIBLE);
                                if ((Constants.CurrentReqType == 1213) || (Constants.CurrentReqType == 1301))
                                    list.list_action_Skip.setVisibility(View.GONE);
                                else
                                    list.list_action_Skip.setVisibility(View.VISIBLE);
                                if (language.equalsIgnoreCase("en")) {
                                    list.list_action_title.setVisibility(View.VISIBLE);
                                    list.list_action_title_reg.setVisibility(View.GONE);
                                    list.list_action_title.setText((AppState.getInstance().getMemberGender().equalsIgnoreCase("M")) ? activity.getResources().getString(R.string.like_her_profile) : activity.getResources().getString(R.string.like_his_profile));
                                } else {
                                    list.list_action_title.setVisibility(View.GONE);
                                    list.list_action_title_reg.setVisibility(View.VISIBLE);
                                    list.list_action_title_reg.setText((AppState.getInstance().getMemberGender().equalsIgnoreCase("M")) ? activity.getResources().getString(R.string.like_her_profile) : activity.getResources().getString(R.string.like_his_profile));
                                }
                            } else {
                                list.list_action_new.setVisibility(View.GONE);
                                list.exp.setVisibility(View.VISIBLE);

                            }


                            LoadPaymentTagList(currentResultMember, list);

                            setListViewActionList(currentResultMember, list, position, checkposition);

                            list.image.setOnClickListener(new SearchAdapterClick(position, list.image));

                            // The long-press flag is checked when the listener is attached and
                            // again at click time. A listener attached earlier therefore does
                            // nothing while long-press mode is on.
                            if (SearchResultFragment.IsLongPressListener == false) {
                                list.ignored_markasvwd.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (SearchResultFragment.IsLongPressListener == false)
                                            ((SearchResultFragment) fragment).ViewPopupInvoke(pos, 1, checkposition);
                                    }
                                });
                            }

                            list.srch_basicview_action_linear.setOnClickListener(new SearchAdapterClick(position));

                            list.srch_basicview_container.setOnClickListener(new SearchAdapterClick(position, list.image, checkposition));


                            // Highlighted profile display
                            if (currentResultMember.PROFILEHIGHLIGHTTYPE == 1) {
                                list.srch_basicview_container_list.setBackground(ContextCompat.getDrawable(BmAppstate.getInstance().getContext(), R.drawable.image_highlight));
                                list.srch_basicview_action_linear.setBackgroundColor(Color.TRANSPARENT);
                                list.srch_basicview_container.setBackgroundColor(Color.TRANSPARENT);
                            } else {
                                list.srch_basicview_container_list.setBackgroundColor(Color.WHITE);
                                list.srch_basicview_action_linear.setBackgroundColor(Color.WHITE);
                                list.srch_basicview_container.setBackgroundColor(Color.WHITE);
                            }

                            // selectedArray holds data indices, not adapter positions. contains
                            // boxes the int and matches by value.
                            if (selectedArray.contains(position))
                                list.overlaylayout.setVisibility(View.VISIBLE);
                            else
                                list.overlaylayout.setVisibility(View.GONE);

                            // Mutual interest member display
                            if (AppState.getInstance().Basiclist.get(position).MUTUAL != null && AppState.getInstance().Basiclist.get(position).MUTUAL.equalsIgnoreCase("Y") && HomeScreen.tab_selected!=8) {
                                list.Mutual.setVisibility(View.VISIBLE);
                                // Below API 23 the drawable tint is applied by hand.
                                if (Build.VERSION.SDK_INT < 23)
                                    setTextViewDrawableColor(list.Mutual, R.color.themegreen);
                            } else {
                                list.Mutual.setVisibility(View.GONE);
                            }

                            // The tag is hidden first so a recycled holder does not keep a
                            // previous row's state.
                            list.notifyMeTxt.setVisibility(View.GONE);
                            // This is a reference comparison. The notify-me tag is handled only
                            // when this adapter's activity is the current HomeScreen instance and
                            // the member type is P.
                            if ((activity == HomeScreen.instance) && (AppState.getInstance().getMemberType().equalsIgnoreCase("P"))) {
                                list.notifyMeTxt.setVisibility(View.GONE);
                                list.notifyMeTxt.setTextColor(activity.getResources().getColor(R.color.mat_font_title));

                                // Online status wins over the instant-alert state. Only
                                // INSTANTALERT 0 gets a click handler.
                                if ((currentResultMember.ONLINESTATUS!=null && currentResultMember.ONLINESTATUS.equals("Y"))){
                                    list.notifyMeTxt.setText(R.string.online);
                                    list.notifyMeTxt.setTextColor(activity.getResources().getColor(R.color.bm_lightblack));
                                    list.notifyMeTxt.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.online),null,null,null);
                                }
                                else if (currentResultMember.INSTANTALERT == 0){
                                    list.notifyMeTxt.setText(R.string.notify_me);
                                    list.notifyMeTxt.setTextColor(activity.getResources().getColor(R.color.theme_orange));
                                    list.notifyMeTxt.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            ((SearchResultFragment)fragment).notifymeEnable(pos,AppState.getInstance().Basiclist);
                                        }
                                    });
                                    list.notifyMeTxt.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.shape_9),null,null,null);
                                }
                                else if (currentResultMember.INSTANTALERT == 1){
                                    list.notifyMeTxt.setText(R.string.notified_msg);
                                    list.notifyMeTxt.setTextColor(activity.getResources().getColor(R.color.grey));
                                    list.notifyMeTxt.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.shape_9),null,null,null);
                                }
                                else
                                    list.notifyMeTxt.setVisibility(View.GONE);
                            }
                        } else {
                            list.srch_basicview_container_list.setVisibility(View.GONE);
                            list.srch_basicview_action_linear.setVisibility(View.GONE);
                        }
                    } else {
                        final ViewHolderCardView card = ((ViewHolderCardView) holder);
                        final int pos = position;


                        if (currentResultMember.PROFILESTATUS != 1) {
                            card.srch_basicview_container_card.setVisibility(View.VISIBLE);

                            if (ReqType == 1263 || ReqType == 1311) {
                                card.shrt.setVisibility(View.GONE);
                                card.shrt_txt.setVisibility(View.GONE);
                                card.Online.setVisibility(View.GONE);
                                card.Online_txt.setVisibility(View.GONE);
                            }

                            card.TimeReceived.setVisibility(View.GONE);

                            // The card layout shows this control for fewer request types than the
                            // list layout does.
                            if (Constants.CurrentReqType == 1014 || Constants.CurrentReqType == 1017 || Constants.CurrentReqType == 1024)
                                card.ignored_markasvwd.setVisibility(View.VISIBLE);
                            else
                                card.ignored_markasvwd.setVisibility(View.INVISIBLE);


                            card.ignored_markasvwd.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if ((SearchResultFragment.IsLongPressListener == false) && (SearchResultFragment.IsMarkIgnorePressListener == false))
                                        ((SearchResultFragment) fragment).ViewPopupInvoke(pos, 1, checkposition);
                                }
                            });

                            card.srch_basicview_action_linear.setOnClickListener(new SearchAdapterClick(position));

                            mViewUtil.setMemberPhotoCard(currentResultMember, card.image, card.blurr_image_text);

                            LoadPaymentTag(currentResultMember, card);

                            setListViewAction(currentResultMember, card, position);

                            card.image.setOnClickListener(new SearchAdapterClick(position, card.image));

                            // Highlighted profile display
                            if (currentResultMember.PROFILEHIGHLIGHTTYPE == 1) {
                                // The highlighted card gets a coloured background. Its 3-pixel
                                // content padding shows that colour as a border around the white
                                // inner container.
                                card.search_card_container.setCardBackgroundColor(Color.rgb(116, 197, 225));
                                card.search_card_container.setRadius(5);
                                card.search_card_container.setContentPadding(3, 3, 3, 3);
                                card.search_card_container.setMaxCardElevation(5);
                                card.search_card_container.setCardElevation(5);
                            } else {
                                card.search_card_container.setCardBackgroundColor(Color.WHITE);
                                card.search_card_container.setContentPadding(0, 0, 0, 0);
                                card.search_card_container.setMaxCardElevation(0);
                            }

                            card.srch_basicview_container.setBackgroundColor(Color.WHITE);

                            if (selectedArray.contains(position))
                                card.overlaylayout.setVisibility(View.VISIBLE);
                            else
                                card.overlaylayout.setVisibility(View.GONE);

                            // Unlike the list branch, cards check only the member type, not which
                            // activity hosts the adapter. The alert states are also checked in the
                            // reverse order, 1 before 0.
                            if ((AppState.getInstance().getMemberType().equalsIgnoreCase("P"))){
                                card.notifyMeTxt.setVisibility(View.GONE);
                                if (currentResultMember.ONLINESTATUS!=null && currentResultMember.ONLINESTATUS.equals("Y")){
                                    card.notifyMeTxt.setText(R.string.online);
                                    card.notifyMeTxt.setTextColor(activity.getResources().getColor(R.color.white));
                                    card.notifyMeTxt.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.online),null,null,null);
                                }
                                else if (currentResultMember.INSTANTALERT == 1){
                                    card.notifyMeTxt.setText(R.string.notified_msg);
                                    card.notifyMeTxt.setTextColor(activity.getResources().getColor(R.color.grey));
                                    card.notifyMeTxt.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.shape_9),null,null,null);
                                }
                                else if (currentResultMember.INSTANTALERT == 0){
                                    card.notifyMeTxt.setText(R.string.notify_me);
                                    card.notifyMeTxt.setTextColor(activity.getResources().getColor(R.color.theme_orange));
                                    card.notifyMeTxt.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            ((SearchResultFragment)fragment).notifymeEnable(pos,AppState.getInstance().Basiclist);
                                        }
                                    });
                                    card.notifyMeTxt.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.shape_9),null,null,null);
                                }
                                else
                                    card.notifyMeTxt.setVisibility(View.GONE);
                            }
                        } else {
                            card.srch_basicview_container_card.setVisibility(View.GONE);
                            card.srch_basicview_action_linear.setVisibility(View.GONE);
                        }
                    }
                }
                break;
                case 1: {

                    if (!displayType) {

                        // thirdprofilepromo is set to 1 whenever any list banner is bound (view
                        // types 1, 4, 6 and 21). It is never set back to 0 here.
                        thirdprofilepromo = 1;
                        setBanner((ViewHolderListBanner)holder, checkposition);

                    }
                    else {
                        setCardBanner((ViewHolderCardBanner)holder, checkposition);
                    }


                }
                break;

                case 3: {
                    // The header layout depends on HEADER_FOR_MATCHES. Each sub-case casts to the
                    // holder made for that value. A mismatch throws ClassCastException, which the
                    // outer catch swallows.
                    switch (AppState.getInstance().HEADER_FOR_MATCHES) {

                        case 1: {
                            ViewholderFirstPositionTimer hotspotholder = (ViewholderFirstPositionTimer) holder;
                            displayPromoTimer(hotspotholder);
                            hotspotholder.stpUpgrade.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    ((SearchResultFragment) fragment).Banner(222);
                                }
                            });
                        }
                        break;

                        case 2: {
                            final ViewHolderFirstPOsitionElite elitetrail = (ViewHolderFirstPOsitionElite) holder;
                            Constants.loadGlideImage(activity.getApplicationContext(), AppState.getInstance().PAYMENTPROMOIMG, elitetrail.img_promo, -1, -1, 1);
                            elitetrail.img_close.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    elitetrail.img_promo_layout.setVisibility(View.GONE);
                                    // HEADER_FOR_MATCHES drives the first offset in case 0.
                                    // Zeroing it needs a full rebind so every profile row
                                    // recomputes its data index.
                                    AppState.getInstance().promoimg_banner = true;
                                    AppState.getInstance().HEADER_FOR_MATCHES = 0;
                                    notifyDataSetChanged();
                                }
                            });
                            elitetrail.img_promo.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (AppState.getInstance().PAYMENTPROMOTYPE == 2 || AppState.getInstance().PAYMENTPROMOTYPE == 3) {
                                        AppState.getInstance().elitepage = true;
                                        Intent in = new Intent(activity.getApplicationContext(), UpgradeMain.class);
                                        // ELITEPROMOENABLE takes precedence. The assisted extra is
                                        // added only when elite promo is off and the promo type is
                                        // 2.
                                        if (AppState.getInstance().ELITEPROMOENABLE == 1) {
                                            in.putExtra("elitepromo", 1);
                                        } else if (AppState.getInstance().PAYMENTPROMOTYPE == 2) {
                                            in.putExtra("asistedpromo", 1);
                                        }
                                        activity.startActivity(in);
                                        // The elite-assist analytics event is sent only for promo
                                        // type 3, after the upgrade screen is started.
                                        if (AppState.getInstance().PAYMENTPROMOTYPE == 3) {
                                            AppState.getInstance().matcheseliteassist = true;
                                            AnalyticsManager.sendEvent(GAVariables.CATEGORY_ELITEASSISTEDPROMO, "Elite", "Matches-Clicked");
                                        }
                                    }
                                }
                            });
                        }
                        break;

                        case 3: {
                            ViewholderFirstPositionAddPhoto addphotoViewholder = (ViewholderFirstPositionAddPhoto) holder;
                            addphotoViewholder.addpho.setVisibility(View.VISIBLE);
                            // The three controls share one click class keyed by the header's
                            // adapter position. They are told apart by the view passed to onClick.
                            addphotoViewholder.close_photos.setOnClickListener(new SearchAdapterClick(checkposition));
                            addphotoViewholder.add_button.setOnClickListener(new SearchAdapterClick(checkposition));
                            addphotoViewholder.image_add.setOnClickListener(new SearchAdapterClick(checkposition));
                        }
                        break;

                        case 4: {
                            ViewholderFirstPositionAddPhoto addphotoViewholder = (ViewholderFirstPositionAddPhoto) holder;
                            addphotoViewholder.profile.setVisibility(View.VISIBLE);
                            addphotoViewholder.profile.setOnClickListener(new SearchAdapterClick(checkposition));
                        }
                        break;


                        case 5: {
                            ViewholderFirstPositionAddPhoto addphotoViewholder = (ViewholderFirstPositionAddPhoto) holder;
                            addphotoViewholder.promo_hobbiesinterest.setVisibility(View.VISIBLE);
                            addphotoViewholder.addpho.setVisibility(View.GONE);
                            addphotoViewholder.hobbies.setOnClickListener(new SearchAdapterClick(checkposition));
                            AnalyticsManager.sendEvent("onboardingPhase2", "Hob-Int", "Opened");
                        }
                        break;

                        case 6: {
                            ViewholderFirstPositionAddPhoto addphotoViewholder = (ViewholderFirstPositionAddPhoto) holder;
                            addphotoViewholder.lin_add_photo_onboard.setVisibility(View.VISIBLE);
                            // The percentage suffix is appended as HTML after the localised
                            // string.
                            addphotoViewholder.addtext.setText(Constants.fromAppHtml(activity.getString(R.string.add_photo_onboard) + "<font color='#67bc43'> (+20%)</font>"));
                            addphotoViewholder.addpho.setVisibility(View.GONE);
                            // The avatar is set only for genders F and M. Any other value keeps
                            // the layout's default image.
                            if (AppState.getInstance().getMemberGender().equals("F"))
                                addphotoViewholder.add_photo_onboard.setImageResource(R.drawable.img_avatar_fmale);
                            else if (AppState.getInstance().getMemberGender().equals("M"))
                                addphotoViewholder.add_photo_onboard.setImageResource(R.drawable.img_avatar_male);
                            addphotoViewholder.add_photo_onboard.setOnClickListener(new SearchAdapterClick(checkposition));
                            addphotoViewholder.addphoto_btn.setOnClickListener(new SearchAdapterClick(checkposition));

                            AnalyticsManager.sendEvent("onboardingPhase2", "AddPhoto", "Opened");

                        }
                        break;

                        case 7: {
                            ViewholderFirstPositionAddPhoto timerholder = (ViewholderFirstPositionAddPhoto) holder;
                            timerholder.banner_promo_layout.setVisibility(View.VISIBLE);
                            timerholder.addpho.setVisibility(View.GONE);
                            timerholder.banner_close.setOnClickListener(new SearchAdapterClick(checkposition));
                        }
                        break;
                        case 8: {
                            ViewholderFirstPositionAddPhoto timerholder = (ViewholderFirstPositionAddPhoto) holder;
                            timerholder.paid_banner_promo_layout.setVisibility(View.VISIBLE);
                            timerholder.addpho.setVisibility(View.GONE);
                            timerholder.paid_ic_close.setOnClickListener(new SearchAdapterClick(checkposition));
                        }
                        break;
                        case 9: {
                            ViewholderFirstPositionAddPhoto newMatchOnboard = (ViewholderFirstPositionAddPhoto) holder;
                            // Each onboarding message needs a matching tab, request type and
                            // AppState promo flag. Otherwise the block is hidden.
                            if ((HomeScreen.tab_selected == 1) && (Constants.CurrentReqType == 1024) && AppState.getInstance().idealnewmatchespromo) {
                                AppState.getInstance().idealnewmatchshown = true;
                                newMatchOnboard.newmatchonboard.setVisibility(View.VISIBLE);
                                newMatchOnboard.newmatchcontent.setText(activity.getString(R.string.new_matches_onboard));
                                // onBindViewHolder runs again on every scroll or rebind. The
                                // dontupdate flags let each welcome counter rise at most once per
                                // adapter instance. For example, a stored 2 becomes 3 on the first
                                // bind and stays 3 afterwards.
                                int welcome_banner_new_new_match_count = ((int) PreferenceStore.getInstance().getValue("welcomebanner_newmatch", 0));
                                if (!dontupdatematch) {
                                    PreferenceStore.getInstance().setValue("welcomebanner_newmatch", welcome_banner_new_new_match_count + 1, new int[0]);
                                    dontupdatematch = true;
                                }
                            } else if ((HomeScreen.tab_selected == 2) && (Constants.CurrentReqType == 1342) && AppState.getInstance().idealpremiummatchespromo) {
                                newMatchOnboard.newmatchonboard.setVisibility(View.VISIBLE);
                                AppState.getInstance().idealpremiummatchshown = true;
                                newMatchOnboard.newmatchcontent.setText(activity.getString(R.string.premium_onboard));
                                int welcome_banner_premium_new_match_count = ((int) PreferenceStore.getInstance().getValue("welcomebanner_premiummatch", 0));
                                if (!dontupdatepremium) {
                                    PreferenceStore.getInstance().setValue("welcomebanner_premiummatch", welcome_banner_premium_new_match_count + 1, new int[0]);
                                    dontupdatepremium = true;
                                }
                            } else if ((HomeScreen.tab_selected == 4) && (Constants.CurrentReqType == 1213) && AppState.getInstance().idealviewedprofilepromo) {
                                newMatchOnboard.newmatchonboard.setVisibility(View.VISIBLE);
                                AppState.getInstance().idealviewedprofileshown = true;
                                newMatchOnboard.newmatchcontent.setText(activity.getString(R.string.viewedprofile_onboard));
                                int welcome_banner_viewedprofile_new_match_count = ((int) PreferenceStore.getInstance().getValue("welcomebanner_viewedprofilematch", 0));
                                if (!dontupdateviewed) {
                                    PreferenceStore.getInstance().setValue("welcomebanner_viewedprofilematch", welcome_banner_viewedprofile_new_match_count + 1, new int[0]);
                                    dontupdateviewed = true;
                                }
                            } else
                                newMatchOnboard.newmatchonboard.setVisibility(View.GONE);
                            newMatchOnboard.addpho.setVisibility(View.GONE);
                            newMatchOnboard.new_close_btn.setOnClickListener(new SearchAdapterClick(checkposition));
                            break;
                        }

                        case 10: {
                            ViewholderFirstPositionNarrowPP narrowPP = (ViewholderFirstPositionNarrowPP) holder;

                            // The narrow-PP prompts appear only on tab 1 with request type 1024.
                            // Each one sends an analytics event every time it is bound.
                            if ((HomeScreen.tab_selected == 1) && (Constants.CurrentReqType == 1024)) {
                                narrowPP.add_age.setVisibility(View.VISIBLE);

                                AnalyticsManager.sendEvent("NarrowPP", "Age", "Opened");
                            } else
                                narrowPP.add_age.setVisibility(View.GONE);

                        }
                        break;

                        case 11: {
                            ViewholderFirstPositionNarrowPP narrowPP = (ViewholderFirstPositionNarrowPP) holder;
                            if ((HomeScreen.tab_selected == 1) && (Constants.CurrentReqType == 1024)) {
                                narrowPP.add_height.setVisibility(View.VISIBLE);

                                AnalyticsManager.sendEvent("NarrowPP", "Height", "Opened");
                            } else
                                narrowPP.add_height.setVisibility(View.GONE);
                        }
                        break;

                        case 12: {
                            ViewholderFirstPositionNarrowPP narrowPP = (ViewholderFirstPositionNarrowPP) holder;
                            if ((HomeScreen.tab_selected == 1) && (Constants.CurrentReqType == 1024)) {
                                narrowPP.add_location.setVisibility(View.VISIBLE);

                                AnalyticsManager.sendEvent("NarrowPP", "Location", "Opened");

                                if (AppState.getInstance().Member_PP_country != null) {
                                    // Each sub-view is shown when the list contains the matching
                                    // value. Nothing hides them again, so a recycled holder keeps
                                    // them visible.
                                    for (int i = 0; i < AppState.getInstance().Member_PP_country.size(); i++) {
                                        if (AppState.getInstance().Member_PP_country.get(i) == 98)
                                            narrowPP.location_pref.setVisibility(View.VISIBLE);

                                        if (AppState.getInstance().Member_PP_country.get(i) == 222)
                                            narrowPP.location_us_pref.setVisibility(View.VISIBLE);

                                    }
                                }
                            } else
                                narrowPP.add_location.setVisibility(View.GONE);
                        }
                        break;

                        case 13: {
                            // WVMP PROMO
                            final ViewHolderWhoVIewMyProfile topCardHolder = (ViewHolderWhoVIewMyProfile) holder;
                            // The banner image loads only for a non-null, non-empty URL. Otherwise
                            // the holder keeps whatever image it had.
                            if (AppState.getInstance().WVMPPAIDBANNER != null && !AppState.getInstance().WVMPPAIDBANNER.equalsIgnoreCase("")) {
                                Constants.loadGlideImage(activity.getApplicationContext(), AppState.getInstance().WVMPPAIDBANNER, topCardHolder.WVMP_img_promo, -1, -1, 1);
                            }
                        }
                        break;
                        case 14: {
                            // The holder and pager adapter are stored in static fields on
                            // SearchResultFragment. A later bind of case 14, 15 or 18 overwrites
                            // them.
                            SearchResultFragment.VHeiHSNew = (ViewHolderEIHorzontalSuggestion) holder;
                            SearchResultFragment.horizontalCardadapter = new HorizontalCardsView(activity, fragment);

                            SearchResultFragment.VHeiHSNew.closeView.setVisibility(View.GONE);

                            SearchResultFragment.VHeiHSNew.memCard.setAdapter(SearchResultFragment.horizontalCardadapter);
                            SearchResultFragment.horizontalCardadapter.notifyDataSetChanged();
                            String strText = activity.getResources().getString(R.string.pending_interest, "" + HomeScreen.EIPENDINGTOTALCOUNT);
                            if (HomeScreen.EIPENDINGTOTALCOUNT == 1) {
                                // For a count of 1, the final character of the formatted title is
                                // dropped. For example, a 20-character title becomes 19.
                                strText = strText.substring(0,strText.length()-1);
                            }
                            SearchResultFragment.VHeiHSNew.titleTxt.setText(strText);

                            if (HomeScreen.EIPENDINGLIST.size() > 0) {
                                SearchResultFragment.horizontalCardadapter.notifyDataSetChanged();
                                // The saved pager position is restored once and then reset to 0,
                                // so later binds start at the first card.
                                SearchResultFragment.VHeiHSNew.memCard.setCurrentItem(SearchResultFragment.EIPENDINGPOSITION);
                                SearchResultFragment.EIPENDINGPOSITION = 0;
                            }
                            break;
                        }
                        case 15: {
                            SearchResultFragment.VHeiHSNew = (ViewHolderEIHorzontalSuggestion) holder;
                            SearchResultFragment.VHeiHSNew.closeView.setVisibility(View.GONE);
                            SearchResultFragment.cardPagerAdapter = new CardPagerAdapter(activity);
                            SearchResultFragment.VHeiHSNew.memCard.setAdapter(SearchResultFragment.cardPagerAdapter);
                            SearchResultFragment.VHeiHSNew.titleTxt.setVisibility(View.GONE);
                            // notifyDataSetChanged is called only when there are
                            // profile-completion cards to show.
                            if (HomeScreen.profileComp.size() > 0) {
                                SearchResultFragment.cardPagerAdapter.notifyDataSetChanged();
                            }
                            break;
                        }

                        case 16: {

                            ViewHolderDailyrecommendationPromotion daily6Viewholder = (ViewHolderDailyrecommendationPromotion) holder;
                            LinearlayoutManager layoutManager = new LinearlayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
                            layoutManager.setItemPrefetchEnabled(true);
                            layoutManager.setInitialPrefetchItemCount(4);
                            daily6Viewholder.dailyrecommendRecycler.setLayoutManager(layoutManager);
                            DailyrecommendPromotionAdapter daily6 = new DailyrecommendPromotionAdapter(activity.getApplicationContext(), AppState.getInstance().daily6_list);
                            daily6Viewholder.dailyrecommendRecycler.setAdapter(daily6);

                            // The shown flag is written on every bind, not only the first.
                            PreferenceStore.getInstance().setValue("DAILY6PROMOSHOWN", "1", new int[0]);

                        }
                        break;
                        case 17:
                            final ViewholderFirstPositionpayment payment_fail_holder = (ViewholderFirstPositionpayment) holder;
                            payment_fail_holder.payment_fail_banner.setOnClickListener(new SearchAdapterClick(checkposition));
                            break;
                        case 18:{
                            SearchResultFragment.VHeiHSNew = (ViewHolderEIHorzontalSuggestion) holder;
                            SearchResultFragment.ShortlistEIadapter = new ShortListToEIHorizontalAdapter(activity,fragment);

                            SearchResultFragment.VHeiHSNew.closeView.setVisibility(View.GONE);

                            SearchResultFragment.VHeiHSNew.memCard.setAdapter(SearchResultFragment.ShortlistEIadapter);
                            String title = activity.getResources().getString(R.string.shortlist_to_ei, "" + HomeScreen.SHORTLISTTOEITOTALCOUNT);
                            // A count of 1 switches to the singular string resource.
                            if (HomeScreen.SHORTLISTTOEITOTALCOUNT == 1)
                                title = activity.getResources().getString(R.string.shortlist_to_ei_single, "" + HomeScreen.SHORTLISTTOEITOTALCOUNT);
                            SearchResultFragment.VHeiHSNew.titleTxt.setText(title);
                            SearchResultFragment.VHeiHSNew.titleTxt.setText(title);
                            if (HomeScreen.SHORTLISTTOEILIST.size() > 0) {
                                SearchResultFragment.ShortlistEIadapter.notifyDataSetChanged();
                                SearchResultFragment.VHeiHSNew.memCard.setCurrentItem(SearchResultFragment.SHORTLISTTTOEIPOSITION);
                                SearchResultFragment.SHORTLISTTTOEIPOSITION = 0;
                            }
                        }
                            break;

                        case 19:
                            final VoipPrivacyBanner voipholder = ((VoipPrivacyBanner) holder);
                            voipholder.knowmoreTxt.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent in = new Intent(BmAppstate.getInstance().getContext(), PrivacyTab.class);
                                    in.putExtra("FromSearch", "true");
                                    activity.startActivity(in);
                                }
                            });
                            break;

                        default:
                            break;
                    }
                }

                break;

                case 4:{
                    thirdprofilepromo = 1;
                    ViewHolderEIHorzontalSuggestion eiViewHolder = (ViewHolderEIHorzontalSuggestion) holder;
                    eiViewHolder.closeView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Closing removes the row at the position captured at bind time. It
                            // also clears SIXETH_BANNER, which drops the shift for rows at or past
                            // 9 in case 0.
                            HomeScreen.EISUGGESTIONAVAILABLE = 0;
                            notifyItemRemoved(checkposition);
                            AppState.getInstance().SIXETH_BANNER = 0;
                        }
                    });


                    LinearlayoutManager layoutManager = new LinearlayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
                    layoutManager.setItemPrefetchEnabled(true);
                    layoutManager.setInitialPrefetchItemCount(4);
                    eiViewHolder.memberlist.setLayoutManager(layoutManager);
                    HorzontalEISuggestionAdapter horizontalEISuggestionadapter = new HorzontalEISuggestionAdapter(activity, fragment, HomeScreen.SuggestiveMatches);
                    eiViewHolder.memberlist.setAdapter(horizontalEISuggestionadapter);
                    // The saved scroll offset is applied once, then reset to 0 so the next bind
                    // starts at the beginning.
                    eiViewHolder.memberlist.scrollToPosition(SearchResultFragment.EISUGGESTPOSITION);
                    SearchResultFragment.EISUGGESTPOSITION = 0;
                    // A SuggestiveMatches value of 1 selects the mutual-matches title. Any other
                    // value uses the activity-based title.
                    if(HomeScreen.SuggestiveMatches==1){
                        eiViewHolder.titleTxt.setText(activity.getResources().getString(R.string.mutual_matches));
                    }else{
                        eiViewHolder.titleTxt.setText(activity.getResources().getString(R.string.based_on_your_activity));
                    }
                }
                break;

                case 5: {
                    final ViewHolderProgressBar VHProgress = (ViewHolderProgressBar) holder;

                    VHProgress.load_more_tab_view.setVisibility(View.VISIBLE);


                    if (((SearchResultFragment) fragment).addFooterToList == 2) { // Retry

                        // A non-empty retry label from the fragment is used. Otherwise the
                        // localised retry text plus "..." is shown in upper case.
                        if((((SearchResultFragment) fragment).footerTapToRetry!=null) && (!((SearchResultFragment) fragment).footerTapToRetry.isEmpty())){
                            VHProgress.load_more_tab_view.setText(((SearchResultFragment) fragment).footerTapToRetry);
                        }else{
                            VHProgress.load_more_tab_view.setText((activity.getResources().getString(R.string.chat_retry) + "...").toUpperCase());
                        }
                        VHProgress.load_more_tab_view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icn_load_more, 0, 0, 0);
                        VHProgress.load_more_progressBar.setVisibility(View.GONE);

                        VHProgress.search_footer_container.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ((SearchResultFragment) fragment).FetchNextSetProfiles(AppState.getInstance().ST_LIMIT);
                                UiHelper.setTextFromActivityResource(activity, R.string.loading_profiles, VHProgress.load_more_tab_view);
                                VHProgress.search_footer_container.setOnClickListener(null);
                                VHProgress.load_more_tab_view.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                VHProgress.load_more_progressBar.setVisibility(View.VISIBLE);
                            }
                        });

                    }
                    else {
                        // In any state other than 2, the footer shows loading with no listener, so
                        // a leftover retry handler from a recycled holder is cleared.
                        VHProgress.load_more_tab_view.setText(activity.getResources().getString(R.string.loading_profiles));
                        VHProgress.search_footer_container.setOnClickListener(null);
                        VHProgress.load_more_tab_view.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        VHProgress.load_more_progressBar.setVisibility(View.VISIBLE);
                    }
                }
                break;

                case 6: {
                    if (!displayType) {
                        thirdprofilepromo = 1;
                        setBanner((ViewHolderListBanner)holder, checkposition);
                    }
                }
                break;

                case 7: {
                    ViewholderFirstPositionAddPhoto todaysMatchesHolder = (ViewholderFirstPositionAddPhoto) holder;
                    if ((HomeScreen.tab_selected == 1) && (Constants.CurrentReqType == 1024)) {
                        todaysMatchesHolder.today_matches_content.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icn_today_matches, 0, 0, 0);
                        todaysMatchesHolder.today_matches_content.setText(Constants.fromAppHtml("<b>TODAYS MATCHES</b> (" + String.valueOf(AppState.getInstance().SEARCH_TOTAL_MATCHES_CNT) + ")"));
                        todaysMatchesHolder.todays_matches.setVisibility(View.VISIBLE);
                    } else
                        todaysMatchesHolder.todays_matches.setVisibility(View.GONE);
                    todaysMatchesHolder.addpho.setVisibility(View.GONE);
                    todaysMatchesHolder.new_close_btn.setOnClickListener(new SearchAdapterClick(checkposition));
                }
                break;

                case 8: {
                    ViewholderFirstPositionAddPhoto recentlyJoinedHolder = (ViewholderFirstPositionAddPhoto) holder;
                    if ((HomeScreen.tab_selected == 1) && (Constants.CurrentReqType == 1024)) {
                        recentlyJoinedHolder.today_matches_content.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icn_recently_joined, 0, 0, 0);
                        recentlyJoinedHolder.today_matches_content.setText(Constants.fromAppHtml("<b>RECENTLY JOINED PROFILES</b> (" + String.valueOf(AppState.getInstance().SEARCH_RECENTLY_JOINED_CNT) + ")"));
                        recentlyJoinedHolder.todays_matches.setVisibility(View.VISIBLE);
                    } else
                        recentlyJoinedHolder.todays_matches.setVisibility(View.GONE);
                    recentlyJoinedHolder.addpho.setVisibility(View.GONE);
                    recentlyJoinedHolder.new_close_btn.setOnClickListener(new SearchAdapterClick(checkposition));
                }
                break;

                case 11: {
                    ViewholderFirstPositionNearyou nearYouHolder = (ViewholderFirstPositionNearyou) holder;
                    nearYouHolder.near_matches.setVisibility(View.VISIBLE);
                    String nearYouCities = AppState.getInstance().nearYouCities;
                    // City lists containing a comma are cut to at most 10 characters. For example,
                    // "Chennai,Madurai" becomes "Chennai,Ma". A single city is never cut. A null
                    // value throws here and is only logged by the outer catch.
                    if (nearYouCities.contains(",")) {
                        nearYouCities = nearYouCities.substring(0, Math.min(10, nearYouCities.length()));
                    }
                    SpannableString nearYouText = new SpannableString("These Matches are from " + nearYouCities);
                    // Tapping the leading text re-runs the location query
                    ClickableSpan locationSpan = new ClickableSpan() {
                        @Override
                        public void onClick(View view) {
                            if (SearchResultFragment.near_you_banner) {
                                SearchResultFragment.loc_check_user = 1;
                                SearchResultFragment.loc_check_again = 1;
                                ((SearchResultFragment) fragment).MakeLocationQuery();
                            }
                        }

                        @Override
                        public void updateDrawState(TextPaint paint) {
                            super.updateDrawState(paint);
                            // The underline that ClickableSpan draws by default is turned off, so
                            // the text reads as plain coloured text.
                            paint.setUnderlineText(false);
                        }
                    };
                    // Tapping the city names opens the city drawer
                    ClickableSpan citySpan = new ClickableSpan() {
                        @Override
                        public void onClick(View view) {
                            ((HomeScreen) activity).openNearYouCityDrawer();
                        }

                        @Override
                        public void updateDrawState(TextPaint paint) {
                            super.updateDrawState(paint);
                            paint.setUnderlineText(false);
                        }
                    };
                    // The prefix "These Matches are from " is exactly 23 characters. Spans 0–23
                    // cover it, and 23 up to the city length plus 23 cover the cities. For
                    // example, "Chennai" gives 23–30 in a 30-character text. Changing the prefix
                    // means changing every 23.
                    nearYouText.setSpan(locationSpan, 0, 23, 33);
                    nearYouText.setSpan(citySpan, 23, nearYouCities.length() + 23, 33);
                    nearYouText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity.getApplicationContext(), R.color.bm_black)), 0, 23, 33);
                    nearYouText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity.getApplicationContext(), R.color.bm_orange)), 23, nearYouCities.length() + 23, 33);
                    nearYouHolder.near_text_view.setText(nearYouText);
                    nearYouHolder.near_text_view.setHighlightColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.bm_orange));
                    // LinkMovementMethod is what lets taps reach the ClickableSpans. Without it,
                    // neither span responds.
                    nearYouHolder.near_text_view.setMovementMethod(LinkMovementMethod.getInstance());
                }
                break;

                case 12: {
                    ViewholderFirstPositionAddPhoto extendedHolder = (ViewholderFirstPositionAddPhoto) holder;
                    if (HomeScreen.tab_selected == 0) {
                        // selectionforHome is static and is set to 1 when the extended header sits
                        // at adapter row 0 on tab 0. Nothing here sets it back.
                        if (checkposition == 0)
                            selectionforHome = 1;
                        extendedHolder.today_matches_content.setText(Constants.fromAppHtml("<b>" + activity.getResources().getString(R.string.EXTENDED_MATCHES) + "</b> (" + String.valueOf(AppState.getInstance().EXTENDED_MATCHES_CNT) + ")"));
                        extendedHolder.todays_matches.setVisibility(View.VISIBLE);
                    } else
                        extendedHolder.todays_matches.setVisibility(View.GONE);
                    extendedHolder.addpho.setVisibility(View.GONE);
                    extendedHolder.new_close_btn.setOnClickListener(new SearchAdapterClick(checkposition));
                    if (HomeScreen.tab_selected == 0) {
                        extendedHolder.tvNoProfileLbl.setVisibility(View.VISIBLE);
                        // The label wording depends on whether the fragment arrived with no
                        // profiles.
                        if (SearchResultFragment.from_noprofile)
                            extendedHolder.tvNoProfileLbl.setText(activity.getResources().getString(R.string.extend_count_with_zerocount));
                        else
                            extendedHolder.tvNoProfileLbl.setText(activity.getResources().getString(R.string.extend_count_without_zerocount));
                    } else
                        extendedHolder.tvNoProfileLbl.setVisibility(View.GONE);
                }
                break;

                case 13: {
                    setEIBanner((ViewHolderListEIpromo)holder, checkposition);
                }
                break;

                case 14: {
                    ViewHolderProgressBar tryAgainHolder = (ViewHolderProgressBar) holder;
                    tryAgainHolder.try_again_layout.setVisibility(View.VISIBLE);
                    // Tapping loads home screen page 1017.
                    tryAgainHolder.try_again_text_view1.setText(Constants.fromAppHtml(fragment.getResources().getString(R.string.srch_no_profiles_nearyou)));
                    tryAgainHolder.try_again_text_view1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((HomeScreen) activity).LoadHomeScreenCenterPage(1017);
                        }
                    });
                }
                break;

                case 15: {
                    setEIpendingBanner((ViewHolderListpendingtpromo)holder, checkposition);
                }
                break;

                case 16: {
                        ViewHolderEIHorzontalSuggestion eiViewHolder = (ViewHolderEIHorzontalSuggestion) holder;
                    eiViewHolder.title_layout.setBackgroundColor(ContextCompat.getColor(activity.getApplicationContext(),R.color.white));
                    eiViewHolder.titleTxt.setText(String.format(activity.getResources()
                            .getString(R.string.tv_vp_more_profiles_similar),
                            AppState.getInstance().POST_EI_SIMILARTOPROFILE));
                    eiViewHolder.memberlist.setVisibility(View.VISIBLE);
                    eiViewHolder.horizontalView.setVisibility(View.VISIBLE);
                    eiViewHolder.horizontalView.setBackgroundColor(ContextCompat.getColor(activity.getApplicationContext(),R.color.white));
                    eiViewHolder.memberlist.setBackgroundColor(ContextCompat.getColor(activity.getApplicationContext(),R.color.white));


                    LinearlayoutManager layoutManager = new LinearlayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);

                    // An empty suggestion list shows the progress view and leaves the previous
                    // adapter and layout manager on the list.
                    if(AppState.getInstance().POST_EI_SUGGESTIONS_LIST.size() == 0 ){
                        int progress_height = eiViewHolder.ProgressBar.getLayoutParams().height;
                        eiViewHolder.ProgressBar.setVisibility(View.VISIBLE);
                        if(eiViewHolder.progress_msg != null)
                        eiViewHolder.progress_msg.setText(activity.getResources().getString(R.string.similar_profile_ckeck));

                    }  else{
                        eiViewHolder.memberlist.setLayoutManager(layoutManager);
                        ((SearchResultFragment)fragment).mPostEISuggestionadapter = new PostEISUggestionsAdapter(activity.getApplicationContext(),fragment,null);
                        eiViewHolder.memberlist.setAdapter(((SearchResultFragment)fragment).mPostEISuggestionadapter);
                        eiViewHolder.ProgressBar.setVisibility(View.GONE);
                        eiViewHolder.memberlist.setAnimation(animation);

                    }
                    eiViewHolder.memberlist.scrollToPosition(AppState.getInstance().POST_EI_SUGGESTIONS_SCROLLPOS);
                    eiViewHolder.closeView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Closing clears every post-EI field. POST_EI_SUGGESTIONS also drives
                            // the case 0 offset, so a full rebind is needed rather than a single
                            // removal.
                            AppState.getInstance().POST_EI_SUGGESTIONS_SCROLLPOS = 0;
                            AppState.getInstance().POST_EI_APICALL_FOR = "";
                            AppState.getInstance().POST_EI_SUGGESTIONS = 0;
                            AppState.getInstance().POST_EI_SUGGESTIONS_LIST.clear();
                            AppState.getInstance().POST_EI_SIMILARTOPROFILE = "";
                            notifyDataSetChanged();
                        }
                    });

                }
                break;

                case 17: {
                    ViewHolderDDiscoverPromotion discover = (ViewHolderDDiscoverPromotion) holder;
                    LinearlayoutManager layoutManager = new LinearlayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
                    layoutManager.setItemPrefetchEnabled(true);
                    layoutManager.setInitialPrefetchItemCount(4);
                    discover.discoverRecycler.setLayoutManager(layoutManager);
                    DiscoverPromotionAdapter discover_promo = new DiscoverPromotionAdapter(activity.getApplicationContext());
                    discover.discoverRecycler.setAdapter(discover_promo);
                }
                break;

                case 19: {
                    // Only the first match-of-the-day profile is shown. With an empty list, the
                    // holder is left as it was.
                    if (HomeScreen.MATCHOFTHEDAYLIST.size() > 0) {
                        final ProfileSummary currentResultMember = HomeScreen.MATCHOFTHEDAYLIST.get(0);
                        if(!displayType){
                            final ViewHolderMatchOfTheDay list = ((ViewHolderMatchOfTheDay) holder);
                            if (currentResultMember.PROFILESTATUS != 1) {
                                list.srch_basicview_container_list.setVisibility(View.VISIBLE);

                                if (ReqType == 1263 || ReqType == 1311) {
                                    list.shrt.setVisibility(View.GONE);
                                    list.shrt_txt.setVisibility(View.GONE);
                                    list.Online.setVisibility(View.GONE);
                                    list.Online_txt.setVisibility(View.GONE);
                                }

                                // Request type 1213 formats the date through Config. Type 1301
                                // shows the raw DATE text.
                                if (Constants.CurrentReqType == 1213) {
                                    list.TimeReceived.setVisibility(View.VISIBLE);
                                    list.TimeReceived.setText(Config.getInstance().InbroundOfDate(currentResultMember.DATE));
                                } else if (Constants.CurrentReqType == 1301) {
                                    list.TimeReceived.setVisibility(View.VISIBLE);
                                    list.TimeReceived.setText(currentResultMember.DATE);
                                } else {
                                    list.TimeReceived.setVisibility(View.GONE);
                                }

                                mViewUtil.setMemberPhoto(currentResultMember, list.image, list.blurr_image_listtxt, list.req_phototxt, list.ivReload);

                                if (HomeScreen.MATCHOFTHEDAYLIST.get(0).PHOTOREQUESTSENT == 1 || HomeScreen.MATCHOFTHEDAYLIST.get(0).PHOTOREQUESTSENT == 3)
                                    list.req_phototxt.setText(activity.getResources().getString(R.string.sent_request_vp));
                                else
                                    list.req_phototxt.setText(activity.getResources().getString(R.string.request_photo));

                                int viewtype = ((int) PreferenceStore.getInstance().getValue("LISTVIEWFLAG", 0));
                                if (viewtype == 1 && !AppState.getInstance().getMemberType().equals("P")) {
                                    list.exp.setVisibility(View.GONE);
                                } else {
                                    list.exp.setVisibility(View.VISIBLE);
                                }

                                // Any value in the HIGHLIGHTTYPE set CPM, C, CS, CP or CA shows
                                // the premium tag, and AM shows the assisted tag. NRITAG 1 picks
                                // the NRI wording in both cases.
                                try {
                                    list.payment_promo.setVisibility(View.GONE);
                                    if (currentResultMember.HIGHLIGHTTYPE != null && (currentResultMember.HIGHLIGHTTYPE.equalsIgnoreCase("CPM") || (currentResultMember.HIGHLIGHTTYPE.equalsIgnoreCase("C") || (currentResultMember.HIGHLIGHTTYPE.equalsIgnoreCase("CS") || (currentResultMember.HIGHLIGHTTYPE.equalsIgnoreCase("CP") || (currentResultMember.HIGHLIGHTTYPE.equalsIgnoreCase("CA"))))))) {
                                        list.payment_promo.setVisibility(View.VISIBLE);
                                        if(displayType){
                                            if (currentResultMember.NRITAG == 1)
                                                list.payment_promo.setText(activity.getString(R.string.prem_mem_nri));
                                            else
                                                list.payment_promo.setText(activity.getString(R.string.prem_mem));
                                        }else{
                                            if (currentResultMember.NRITAG == 1)
                                                list.payment_promo.setText(activity.getString(R.string.prem_mem_nri));
                                            else
                                                list.payment_promo.setText(activity.getString(R.string.prem_mem));
                                        }
                                    } else if (currentResultMember.HIGHLIGHTTYPE != null && (currentResultMember.HIGHLIGHTTYPE.equalsIgnoreCase("AM"))) {
                                        list.payment_promo.setVisibility(View.VISIBLE);
                                        if(displayType) {
                                            if (currentResultMember.NRITAG == 1)
                                                list.payment_promo.setText(activity.getString(R.string.assisted_mem_nri));
                                            else
                                                list.payment_promo.setText(activity.getString(R.string.assisted_mem));
                                        }else{
                                            if (currentResultMember.NRITAG == 1)
                                                list.payment_promo.setText(activity.getString(R.string.assisted_mem_nri));
                                            else
                                                list.payment_promo.setText(activity.getString(R.string.assisted_mem));
                                        }

                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // A null NAME or PROFILESHORTLISTED throws here. The inner catch
                                // then skips the remaining actions, but the click listeners after
                                // the block are still set.
                                try {
                                    if(!displayType)
                                    list.srch_basicview_action_linear.setVisibility(View.VISIBLE);
                                    if(!displayType)
                                        list.MatriID.setText(Constants.fromAppHtml(currentResultMember.MATRIID));
                                    else
                                        list.MatriID.setText(Constants.fromAppHtml("("+currentResultMember.MATRIID+")"));
                                    list.IDName.setText(Constants.fromAppHtml(currentResultMember.NAME));
                                    pm_onclick = ((int) PreferenceStore.getInstance().getValue("PMONECLICK", 0));

                                    // Names longer than 20 characters show the first 19 plus
                                    // "...". For example, a 25-character name is shown as 22
                                    // characters.
                                    if (currentResultMember.NAME.length() > 20) {
                                        list.IDName.setText(Constants.fromAppHtml(currentResultMember.NAME.subSequence(0, 19).toString() + "..."));
                                    }
                                    list.Name.setText(Constants.fromAppHtml(currentResultMember.BasicDetails));

                                    list.Online.setOnClickListener(new MatchOftheDayAdapterClick(0, currentResultMember, list.image));
                                    if (currentResultMember.ONLINESTATUS != null && currentResultMember.ONLINESTATUS.equals("Y")) {
                                        list.Online.setColorFilter(null);
                                        list.Online.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.chat));
                                        list.Online.setColorFilter(ContextCompat.getColor(activity,R.color.bm_green), android.graphics.PorterDuff.Mode.SRC_ATOP);
                                        list.Online_txt.setText(activity.getResources().getString(R.string.chat_now));
                                    } else {
                                        list.Online.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.chat));
                                        list.Online.setColorFilter(ContextCompat.getColor(activity,R.color.motd_grey), android.graphics.PorterDuff.Mode.SRC_ATOP);
                                        list.Online_txt.setText(currentResultMember.LASTLOGIN);
                                    }
                                    if (currentResultMember.PROFILESHORTLISTED.equals("Y")) {
                                        list.shrt.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.vp_shortlist));
                                        list.shrt.setColorFilter(ContextCompat.getColor(activity,R.color.bm_green), android.graphics.PorterDuff.Mode.SRC_ATOP);
                                        list.shrt_txt.setText(R.string.srch_basic_shortlisted);
                                    } else {
                                        list.shrt.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.vp_shortlist));
                                        list.shrt.setColorFilter(ContextCompat.getColor(activity,R.color.motd_grey), android.graphics.PorterDuff.Mode.SRC_ATOP);
                                        list.shrt_txt.setText(R.string.srch_basic_shortlist);
                                    }
                                    list.shrt.setOnClickListener(new MatchOftheDayAdapterClick(0, list.image, checkposition));

                                    if (ReqType == 1263) {
                                        list.singleclick.setVisibility(View.GONE);
                                        list.exp.setVisibility(View.VISIBLE);
                                        list.exp.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.icn_unlock), null, null, null);
                                        list.exp.setBackgroundResource(R.drawable.interest_drawablegreen);
                                        list.exp.setTextColor(ContextCompat.getColor(activity,R.color.white));
                                        list.exp.setText(R.string.srch_basic_blocked);
                                        list.exp.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                ((BlockListActivity) activity).callAPIUnblock(currentResultMember.MATRIID, currentResultMember.NAME, checkposition);
                                            }
                                        });
                                    } else if (ReqType == 1311) {
                                        list.srch_basicview_action_linear.setVisibility(View.GONE);
                                    } else {
                                        // Statuses 2, 3, 5 and 6 are checked before member type. A
                                        // free member is routed by the F check before EIPMDET 4 or
                                        // the P check is reached.
                                        if (currentResultMember.EIPMDET == 2) {
                                            list.singleclick.setVisibility(View.GONE);
                                            list.list_action_new.setVisibility(View.GONE);
                                            list.exp.setVisibility(View.VISIBLE);
                                            list.exp.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.interest_sent), null, null, null);
                                            list.exp.setBackgroundResource(R.drawable.interest_drawablegreen);
                                            list.exp.setTextColor(ContextCompat.getColor(activity,R.color.white));
                                            list.exp.setText(R.string.interestSent);
                                            list.exp.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    ((SearchResultFragment) fragment).ViewProfileCall(0, 0);
                                                }
                                            });
                                        }else if (currentResultMember.EIPMDET == 3) {
                                            list.singleclick.setVisibility(View.GONE);
                                            list.list_action_new.setVisibility(View.GONE);
                                            list.exp.setVisibility(View.VISIBLE);
                                            list.exp.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.interest_recd), null, null, null);
                                            list.exp.setBackgroundResource(R.drawable.interest_drawablegreen);
                                            list.exp.setTextColor(ContextCompat.getColor(activity,R.color.white));
                                            list.exp.setText(R.string.interestrecv);
                                            list.exp.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    ((SearchResultFragment) fragment).ViewProfileCall(0, 0);
                                                }
                                            });
                                        } else if (currentResultMember.EIPMDET == 5) {
                                            list.singleclick.setVisibility(View.GONE);
                                            list.list_action_new.setVisibility(View.GONE);
                                            list.exp.setVisibility(View.VISIBLE);
                                            list.exp.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.mail_sent), null, null, null);
                                            list.exp.setBackgroundResource(R.drawable.interest_drawablegreen);
                                            list.exp.setTextColor(ContextCompat.getColor(activity,R.color.white));
                                            // mail_to_message 1 switches the mail wording to
                                            // message wording. Any other value keeps the mail
                                            // wording.
                                            if (mail_to_message == 1) {
                                                list.exp.setText(R.string.mail_to_message_text_sent);
                                            } else {
                                                list.exp.setText(R.string.srch_basic_mail_sent);
                                            }
                                            list.exp.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    ((SearchResultFragment) fragment).ViewProfileCall(0, 0);
                                                }
                                            });
                                        } else if (currentResultMember.EIPMDET == 6) {
                                            list.singleclick.setVisibility(View.GONE);
                                            list.list_action_new.setVisibility(View.GONE);
                                            list.exp.setVisibility(View.VISIBLE);
                                            list.exp.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.mail_recd), null, null, null);
                                            list.exp.setBackgroundResource(R.drawable.interest_drawablegreen);
                                            list.exp.setTextColor(ContextCompat.getColor(activity,R.color.white));
                                            if (mail_to_message == 1) {
                                                list.exp.setText(R.string.srch_basic_message_recv);
                                            } else {
                                                list.exp.setText(R.string.srch_basic_mail_recv);
                                            }
                                            list.exp.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    ((SearchResultFragment) fragment).ViewProfileCall(0, 0);
                                                }
                                            });
                                        } else if (currentResultMember.EIPMDET == 1 || AppState.getInstance().getMemberType().equals("F")) {
                                            list.singleclick.setVisibility(View.GONE);
                                            int listViewFlag = ((int) PreferenceStore.getInstance().getValue("LISTVIEWFLAG", 0));
                                            if (listViewFlag == 1) {
                                                list.exp.setVisibility(View.GONE);
                                                list.list_action_new.setVisibility(View.VISIBLE);
                                                if ((Constants.CurrentReqType == 1213) || (Constants.CurrentReqType == 1301))
                                                    list.list_action_Skip.setVisibility(View.GONE);
                                                else
                                                    list.list_action_Skip.setVisibility(View.VISIBLE);
                                                // Only "en" uses the first title view. All other
                                                // languages use the regional title view with the
                                                // same text.
                                                if (language.equalsIgnoreCase("en")) {
                                                    list.list_action_title.setVisibility(View.VISIBLE);
                                                    list.list_action_title_reg.setVisibility(View.GONE);
                                                    list.list_action_title.setText((AppState.getInstance().getMemberGender().equalsIgnoreCase("M")) ? activity.getResources().getString(R.string.like_her_profile) : activity.getResources().getString(R.string.like_his_profile));
                                                } else {
                                                    list.list_action_title.setVisibility(View.GONE);
                                                    list.list_action_title_reg.setVisibility(View.VISIBLE);
                                                    list.list_action_title_reg.setText((AppState.getInstance().getMemberGender().equalsIgnoreCase("M")) ? activity.getResources().getString(R.string.like_her_profile) : activity.getResources().getString(R.string.like_his_profile));
                                                }
                                                list.list_action_Interest.setOnClickListener(new MatchOftheDayAdapterClick(0, list.image, checkposition));
                                                list.list_action_Skip.setOnClickListener(new MatchOftheDayAdapterClick(0, list.image, checkposition));
                                            } else {
                                                list.list_action_new.setVisibility(View.GONE);
                                                list.exp.setVisibility(View.VISIBLE);
                                                list.exp.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.send_interest), null, null, null);
                                                list.exp.setText(R.string.interest);
                                                list.exp.setTextColor(ContextCompat.getColor(activity,R.color.mat_font_subtitle));
                                                list.exp.setBackgroundResource(R.drawable.interest_drawable);
                                                list.exp.setOnClickListener(new MatchOftheDayAdapterClick(0, list.image, checkposition));
                                            }
                                        } else if (currentResultMember.EIPMDET == 4 || AppState.getInstance().getMemberType().equals("P")) {
                                            list.singleclick.setVisibility(View.VISIBLE);
                                            list.list_action_new.setVisibility(View.GONE);
                                            list.exp.setVisibility(View.GONE);
                                            if (mail_to_message == 1) {
                                                list.action_singleclick.setText(R.string.mail_to_message_text);
                                            } else {
                                                list.action_singleclick.setText(R.string.srch_basic_mail);
                                            }

                                            list.action_compose.setOnClickListener(new MatchOftheDayAdapterClick(0, list.image, checkposition));
                                            list.action_singleclick.setOnClickListener(new MatchOftheDayAdapterClick(0, list.image, checkposition));
                                            list.singleclick.setOnClickListener(new MatchOftheDayAdapterClick(0, list.image, checkposition));
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                list.image.setOnClickListener(new MatchOftheDayAdapterClick(0, list.image));
                                list.srch_basicview_action_linear.setOnClickListener(new MatchOftheDayAdapterClick(0));
                                list.srch_basicview_container.setOnClickListener(new MatchOftheDayAdapterClick(0, list.image, 0));

                                // The match-of-the-day row is at adapter position 0, or 1 when a
                                // header is present. Only there, in list mode on tab 0, is the
                                // background transparent.
                                if (((checkposition == 0 && AppState.getInstance().HEADER_FOR_MATCHES == 0) || (checkposition == 1 && AppState.getInstance().HEADER_FOR_MATCHES != 0)) && (AppState.getInstance().MATCH_OF_THE_DAY_ITEM == 1 )&& !displayType && (HomeScreen.tab_selected==0)&&(ReqType != 1263)&&(ReqType != 1311)) {
                                    list.srch_basicview_container_list.setBackgroundColor(Color.TRANSPARENT);
                                    list.srch_basicview_action_linear.setBackgroundColor(Color.TRANSPARENT);
                                    list.srch_basicview_container.setBackgroundColor(Color.TRANSPARENT);
                                } else {
                                    list.srch_basicview_container_list.setBackgroundColor(Color.WHITE);
                                    list.srch_basicview_action_linear.setBackgroundColor(Color.WHITE);
                                    list.srch_basicview_container.setBackgroundColor(Color.WHITE);
                                }

                                if (currentResultMember.MUTUAL != null && currentResultMember.MUTUAL.equalsIgnoreCase("Y") && HomeScreen.tab_selected!=8) {
                                    list.Mutual.setVisibility(View.VISIBLE);
                                    if (Build.VERSION.SDK_INT < 23)
                                        setTextViewDrawableColor(list.Mutual, R.color.themegreen);
                                } else {
                                    list.Mutual.setVisibility(View.GONE);
                                }
                            } else {
                                list.srch_basicview_container_list.setVisibility(View.GONE);
                                list.srch_basicview_action_linear.setVisibility(View.GONE);
                            }
                        }

                    }
                }
                break;
                case 20: {

                    ViewHolderDiscoverPromotion_Section discover = (ViewHolderDiscoverPromotion_Section) holder;
                    LinearlayoutManager layoutManager = new LinearlayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
                    layoutManager.setItemPrefetchEnabled(true);
                    layoutManager.setInitialPrefetchItemCount(4);
                    discover.discoverRecycler_Section.setLayoutManager(layoutManager);
                    displayDiscoverList(discover, HomeScreen.DISPLAY_DISCOVER_TYPE_PROMO);
                }
                break;
                case 21: {

                    if(!displayType){
                        thirdprofilepromo = 1;
                        // In list mode this banner uses its own setter. In card mode it shares
                        // setCardBanner with view type 1.
                        setBanner_forbajaj((ViewHolderListBanner)holder, checkposition);
                    }
                    else {
                        setCardBanner((ViewHolderCardBanner)holder,checkposition);
                    }


                }
                break;
                case 22: {
                    // wedding banner
                    if(!displayType)
                    setWeddingPromoBanner((ViewHolderListBanner)holder,checkposition);
                }
                break;
                case 23:{
                    // PP awareness, wedding and payment promo banners are bound only in list mode.
                    // In card mode the holder is left as created.
                    if(!displayType)
                        setPPAwarenessCard((ViewHolderPPAwarenessCard)holder, checkposition);
                }
                break;
                case 24: {
                    if(!displayType)
                        setPaymentPromoBanner((ViewHolderPaymentPromo)holder);
                }
                break;
                default:
                    break;

            }

            // Extra bottom padding for list rows of request type 1311
            if(ReqType == 1311){
                if (holder instanceof ViewHolderListView) {
                    ViewHolderListView list = ((ViewHolderListView) holder);
                    int left = list.srch_basicview_container.getPaddingLeft();
                    int right = list.srch_basicview_container.getPaddingRight();
                    int top = list.srch_basicview_container.getPaddingTop();
                    list.srch_basicview_container.setPadding(left,top,right, listBottomPadding);
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
