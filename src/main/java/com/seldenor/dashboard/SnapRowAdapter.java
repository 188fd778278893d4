/*
 * Binds one horizontal row of dashboard cards in a RecyclerView. The slot name given at
 * construction picks the layout each item inflates and the bind logic it runs. The list type picks
 * which typed list backs the row and how many items the row reports. onCreateViewHolder and
 * onBindViewHolder both switch on mslot, so a slot's holder class and the casts made for it must
 * stay in step between the two. Taps start other activities directly, write shared values into
 * AppState before opening a profile, or call back to the hosting DashboardFragment and the
 * AdapterItemClickListener. Two Handler-driven loops live here: one replays the
 * profile-completeness pie animation, and the other ticks a countdown to midnight on the daily
 * recommendations card.
 */
package com.seldenor.dashboard;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.GAVariables;
import com.seldenor.dailyswipe.DailySwipe;
import com.seldenor.dashboard.loadingdots.AnimatedDotsView;
import com.seldenor.databinding.DashAdapterDailyRecommendsBinding;
import com.seldenor.databinding.DashAdapterLoadingBinding;
import com.seldenor.databinding.DashEmptySlotBinding;
import com.seldenor.databinding.DashSlot07Binding;
import com.seldenor.databinding.DashSlot0Binding;
import com.seldenor.databinding.DashViewedMyProfileBinding;
import com.seldenor.databinding.VhMutualMatchBinding;
import com.seldenor.editprof.ActivityEditProfile;
import com.seldenor.editprof.AddRequestPopup;
import com.seldenor.editprof.BulkEiPromo;
import com.seldenor.editprof.OwnProfileEdit;
import com.seldenor.home.HomeScreen;
import com.seldenor.home.IntermediateDisplay;
import com.seldenor.newviewprofile.ViewProfileIntentData;
import com.seldenor.notification.push_in_app;
import com.seldenor.photo.AddPhotoScreen;
import com.seldenor.search.SearchResultActivity;
import com.seldenor.services.ServicesActivity;
import com.seldenor.trustbadge.TrustBadgesActivity;
import com.seldenor.upgrade.UpgradeMain;
import com.seldenor.view.whatsapp.WhatsappNotification;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import popups.PopupManager;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.RequestOptions;

import app.model.ContactInfo2;
import app.model.ProfileSearchItem;
import app.model.ProfileSummary;
import app.model.SearchResults;
import app.model.SimilarProfilesResponse;

import app.util.UiHelper;

import app.prefs.PreferenceStore;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Holds every list type in its own public field, but the constructor assigns only the one matching
 * mListType and the rest stay null. A bind or click path for one slot must therefore read only the
 * list its list type fills, or it meets a NullPointerException.
 */
public class SnapRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Activity mActivity;
    /**
     * Slot key such as "SLOT2" or "SLOT_LOADING". The holder constructor, its onClick,
     * onCreateViewHolder and onBindViewHolder all compare it by exact string, so an unknown key
     * gets a VhEmptySlot and nothing is bound.
     */
    public String mslot;
    public AdapterItemClickListener mAdapterListener;
    /**
     * mRequestType is the request code for the SLOT3 discover tap, the page_type and analytics
     * selector in callviewprofile, and the flag handed to HomeScreen by SLOT12. totalResultCount
     * is a total supplied by the caller and can exceed the items held here; it is copied to
     * AppState before a profile opens and shown in the mutual View All box.
     */
    public int mRequestType, totalResultCount;
    public DashboardFragment mFragment;
    public boolean mAnimStartedBool = false;
    /**
     * animDigitsUpInt caps how many numbers the SLOT12 counter rolls through. The two range fields
     * are recomputed on each bind of that slot.
     */
    public int mListType, animDigitsUpInt = 500, animStartRangeInt, animEndRangeInt;
    public List<App> mApps;
    /**
     * Adapter position whose SLOT2 pie chart should animate, compared with the bind position.
     * startAnimation sets it; until then it is 0, so the first item animates by default.
     */
    public int position;
    public boolean mHorizontal;
    public boolean mPager;
    public ArrayList<ProfileSummary> matchesList;
    public List<SimilarProfilesResponse.SimilarProfile> suggestmatches;
    /**
     * The adapter that startAnimation notifies. It is passed in rather than taken as this, so one
     * instance can trigger the refresh of another.
     */
    public SnapRowAdapter pcs_adapter;
    /**
     * Typeface style for the payment-promo text. It is a field, so when a template's styles are
     * neither "normal" nor "bold" the value from the previous bind is reused (initially 0, which
     * is Typeface.NORMAL).
     */
    public int style;

    public List<ProfileSearchItem> dailyRecomList;
    public List<SearchResults.CommunicationRecord> awaitingresponseList;
    public List<ContactInfo2> promoCardList;
    public List<Integer> countList;
    /**
     * Handler and runnable for the daily-recommendation countdown. Both are created together on
     * the first SLOT0 bind and never replaced, and isTimerStarted stops the same runnable from
     * being posted twice.
     */
    public Handler mHandler;
    public Runnable mRunnable;
    public boolean isTimerStarted;

    /**
     * Casts data to the list named by listType without checking the element type, so a wrong
     * pairing shows up later as a ClassCastException when an element is read. An unknown listType
     * assigns no list, and getItemCount then returns 0.
     */
    public <T> SnapRowAdapter(Activity activity, DashboardFragment fragment, boolean horizontal, boolean pager,
                              List<T> data, String slotName, int listType, int request, int count) {
        mHorizontal = horizontal;
        mPager = pager;
        mslot = slotName;
        mListType = listType;
        mFragment = fragment;
        mRequestType = request;
        totalResultCount = count;
        switch (listType) {
            case Snap.LIST_TYPE_MATCHES:
                // This cast checks the runtime class, so LIST_TYPE_MATCHES needs an ArrayList. The
                // other branches accept any List.
                matchesList = (ArrayList<ProfileSummary>) data;
                break;
            case Snap.LIST_TYPE_APPS:
                mApps = (List<App>) data;
                break;
            case Snap.LIST_TYPE_MAILBOX:
                awaitingresponseList = (List<SearchResults.CommunicationRecord>) data;
                break;
            case Snap.LIST_TYPE_DAILY_RECOMMENDS:
                dailyRecomList = (List<ProfileSearchItem>) data;
                break;
            case Snap.LIST_TYPE_SUGGEST_MATCHES:
                suggestmatches = (List<SimilarProfilesResponse.SimilarProfile>) data;
                break;
            case Snap.LIST_TYPE_PROMOTIONS:
                promoCardList = (List<ContactInfo2>) data;
                break;
            case Snap.LIST_TYPE_MATCH_COUNT:
                countList = (List<Integer>) data;
                break;
        }
        mActivity = activity;
    }

    /**
     * Shared holder for the slots inflated without data binding: SLOT2, SLOT3, SLOT11, SLOT12 and
     * SLOT13. Its constructor looks up only the views of the current slot's layout, so fields that
     * belong to other slots stay null.
     */
    class SnapRowViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        //slot 9
        public ImageView slot9_icon;
        /**
         * slot9_icon and slot9layout are looked up only for SLOT13, whose layout is dash_slot9.
         * banner_layout and whatsapp_layout are looked up only for SLOT11.
         */
        public CardView slot9layout,banner_layout,whatsapp_layout;

        //slot 10
        public TextView slot10_title, slot10_content,slot10_cta;
        public LinearLayout slot10_common_lay;
        /**
         * Original text size in pixels and typeface of slot10_content, captured once when the
         * holder is built. A later bind uses them to undo the light style applied to the
         * trust-badge banner when this holder is recycled for another banner.
         */
        public float slot10_content_size;
        public Typeface slot10_content_typeface;
        public ImageView slot10_bg;

        //slot 11
        public TextView slot11_matches_count;
        /**
         * view_matches_layout belongs to SLOT12 and slot10_getbadge_btn_lay to SLOT11, despite the
         * numbering in the field names.
         */
        public RelativeLayout view_matches_layout,slot10_getbadge_btn_lay;

        //slot 3
        public ImageView slot3_icon;
        public LinearLayout discover_cont;
        public TextView slot3_title, slot3_content;
        public AnimatedDotsView slot3_loading;

        //slot 2
        public ImageView pcs_icon, pp_icon;
        public RelativeLayout pcs_layout;
        public TextView slot2_title, slot2_percentage,slot2_cta;
        public ImageView pcs_arrow, survey_icon;
        /**
         * Two stacked charts. piechartbackgorund draws the member's overall completeness. piechart
         * draws the value parsed from the item's content and is rotated to start where the
         * background arc ends.
         */
        public PieChart piechart,piechartbackgorund;


        /**
         * Reads mslot from the enclosing adapter, so it relies on mslot being set in the adapter
         * constructor. The SLOT2 holder listens only on slot2_cta and the SLOT12 holder only on
         * view_matches_layout; every other slot makes the whole item view clickable.
         */
        public SnapRowViewHolder(View v) {
            super(v);

            switch (mslot) {
                case "SLOT0":
                    v.setOnClickListener(this);
                    break;
                case "SLOT2":
                    pcs_icon = (ImageView) v.findViewById(R.id.pcs_icon);
                    survey_icon = (ImageView) v.findViewById(R.id.survey_icon);
                    pp_icon = (ImageView) v.findViewById(R.id.pp_icon);
                    pcs_arrow = (ImageView) v.findViewById(R.id.pcs_arrow);
                    pcs_layout = (RelativeLayout) v.findViewById(R.id.pcs_layout);
                    slot2_title = (TextView) v.findViewById(R.id.slot2_title);
                    slot2_percentage = (TextView) v.findViewById(R.id.slot2_percentage);
                    slot2_cta = (TextView) v.findViewById(R.id.slot2_cta);
                    piechart = (PieChart) v.findViewById(R.id.piechart);
                    piechartbackgorund = (PieChart) v.findViewById(R.id.piechart_back);

                    slot2_cta.setOnClickListener(this);
                    break;
                case "SLOT3":
                    v.setOnClickListener(this);
                    slot3_icon = (ImageView) v.findViewById(R.id.slot3_icon);
                    discover_cont = (LinearLayout) v.findViewById(R.id.discover_cont);
                    slot3_title = (TextView) v.findViewById(R.id.slot3_title);
                    slot3_content = (TextView) v.findViewById(R.id.slot3_content);
                    slot3_loading = (AnimatedDotsView) v.findViewById(R.id.slot3_loading);
                    break;
                case "SLOT11":
                    v.setOnClickListener(this);
                    slot10_bg = (ImageView) v.findViewById(R.id.slot10_background);
                    slot10_title = (TextView) v.findViewById(R.id.slot10_title);
                    slot10_content = (TextView) v.findViewById(R.id.slot10_content);
                    slot10_content_size = slot10_content.getTextSize();
                    slot10_content_typeface = slot10_content.getTypeface();
                    slot10_cta = (TextView) v.findViewById(R.id.slot10_cta);
                    slot10_common_lay = (LinearLayout) v.findViewById(R.id.common_banner_lay);
                    slot10_getbadge_btn_lay = (RelativeLayout) v.findViewById(R.id.get_badge_btn_lay);
                    banner_layout = (CardView) v.findViewById(R.id.banner_layout);
                    whatsapp_layout = (CardView) v.findViewById(R.id.whatsapp_layout);
                    break;
                case "SLOT12":
                    slot11_matches_count = (TextView) v.findViewById(R.id.matches_count_txt);
                    view_matches_layout = (RelativeLayout) v.findViewById(R.id.view_all_match_lay);
                    view_matches_layout.setOnClickListener(this);
                    break;
                case "SLOT13":
                    v.setOnClickListener(this);
                    slot9_icon = (ImageView) v.findViewById(R.id.slot9_icon);
                    slot9layout = (CardView) v.findViewById(R.id.slot9layout);
                    break;
                default:
                    v.setOnClickListener(this);
                    break;
            }
        }

        /**
         * Looks up the tapped item with getAdapterPosition at click time, so the index is current
         * after inserts or removals. Slots without a case here, such as SLOT3 and SLOT13, do
         * nothing in this method; their taps go to listeners set during binding.
         */
        @Override
        public void onClick(View v) {
            switch (mslot) {
                case "SLOT2":
                    onclickSlot2(mApps.get(getAdapterPosition()).getName());
                    break;
                case "SLOT11":
                    // The branches are tested in order and the first match wins: WhatsApp content
                    // (ignoring case), then the elite, paid-helpline and assisted titles by name,
                    // then the campaign banner URL and the trust-badge text by content. An item
                    // that matches none of them does nothing.
                    if(mApps.get(getAdapterPosition()).getContent().equalsIgnoreCase("whatsapp")){
                        AnalyticsManager.sendEvent("WhatsappEng", "BannerConsent", "Banner-Click");
                        UiHelper.startActivityOf(mActivity, WhatsappNotification.class);
                    }
                    else if ((mApps.get(getAdapterPosition()).getName()).equals(mActivity.getResources().getString(com.seldenor.R.string.dash_slot10_elite_title))) {
                        AnalyticsManager.sendScreenViewFA(mActivity, "Dashboard/Elitematrimony");
                        Intent intentElite = new Intent(mActivity.getApplicationContext(), ServicesActivity.class);
                        intentElite.putExtra("elitepromo", 1);
                        mActivity.startActivity(intentElite);
                        // Called right after startActivity, so these animations apply to this
                        // screen change.
                        mActivity.overridePendingTransition(com.seldenor.R.anim.anim_window_in, com.seldenor.R.anim.anim_window_out);
                    } else if ((mApps.get(getAdapterPosition()).getName()).equals(mActivity.getResources().getString(com.seldenor.R.string.dash_slot10_paid_helpline))) {
                        Intent intentpaid = new Intent(Intent.ACTION_DIAL);
                        // ACTION_DIAL opens the dialer with the number filled in and leaves
                        // placing the call to the user.
                        intentpaid.setData(Uri.parse("tel:" + AppState.getInstance().PAIDHELPLINE));
                        mActivity.startActivity(intentpaid);
                        AnalyticsManager.sendEvent("Dashboard", "Paid Member Helpline", "Clicked");
                    } else if ((mApps.get(getAdapterPosition()).getName()).equals(mActivity.getResources().getString(com.seldenor.R.string.dash_slot10_asssited_title))) {
                        AnalyticsManager.sendScreenViewFA(mActivity, "Dashboard/Assistedmatrimony");
                        // AssistUserType defaults to "5", which matches none of the specific
                        // branches and is therefore reported as Generic. The values "3" and "4"
                        // share one label.
                        String User=(String)new PreferenceStore().get("AssistUserType","5");
                        if(User!=null && !User.equals("") && User.equals("1")){
                            AnalyticsManager.sendEvent("Dashboard","AssistBan-NRI","Clicked");
                        }else if(User!=null && !User.equals("") && User.equals("2")){
                            AnalyticsManager.sendEvent("Dashboard","AssistBan-Doctor","Clicked");
                        }else if(User!=null && !User.equals("") && (User.equals("3") || User.equals("4")) ){
                            AnalyticsManager.sendEvent("Dashboard","AssistBan-Divorce","Clicked");
                        }else {
                            AnalyticsManager.sendEvent("Dashboard","AssistBan-Generic","Clicked");
                        }
                        Intent intentassist = new Intent(mActivity.getApplicationContext(), ServicesActivity.class);
                        intentassist.putExtra("source", "71");
                        mActivity.startActivity(intentassist);
                        mActivity.overridePendingTransition(com.seldenor.R.anim.anim_window_in, com.seldenor.R.anim.anim_window_out);
                    } else if (mApps.get(getAdapterPosition()).getContent().equals(AppState.getInstance().COMPAIGNBANNER)) {
                        Intent i = new Intent(mActivity, push_in_app.class);
                        // The campaign item's CTA string is passed as the "url" extra to
                        // push_in_app.
                        i.putExtra("url", mApps.get(getAdapterPosition()).getCta());
                        mActivity.startActivity(i);
                    }else if(mApps.get(getAdapterPosition()).getContent().equals(mActivity.getString(com.seldenor.R.string.dash_slot10_badge_content))){
                        mActivity.startActivity(new Intent(mActivity, TrustBadgesActivity.class));
                        AnalyticsManager.sendEvent("TrustBadge", "trust badge source", "dashboard-Click");
                    }
                    break;
                case "SLOT12":
                    ((HomeScreen) mActivity).changeMenu(com.seldenor.R.id.action_home, 0);
                    ((HomeScreen) mActivity).fromDashboardClick = true;
                    ((HomeScreen) mActivity).dashboardRequestType = mRequestType;
                    AnalyticsManager.sendEvent("Dashboard", "Dashboard View All Matches", "View All");
                    AnalyticsManager.sendScreenViewFA(mActivity, "Dashboard View All Matches");
                    break;
            }

        }


    }

    /**
     * Holds only the root view. bindAwaitingResponseValues finds the SLOT4 child views by id on
     * every bind instead of caching them.
     */
    class AwaitingResponseViewHolder extends RecyclerView.ViewHolder {
        public AwaitingResponseViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * The data-binding holders below keep the generated binding object, so the bind methods reach
     * child views through typed fields instead of findViewById.
     */
    class VhDashboardLoading extends RecyclerView.ViewHolder {
        public DashAdapterLoadingBinding binding;
        public VhDashboardLoading(DashAdapterLoadingBinding icon) {
            super(icon.getRoot());
            this.binding = icon;
        }
    }

    class VhSlot0 extends RecyclerView.ViewHolder {
        public DashSlot0Binding binding;
        public VhSlot0(DashSlot0Binding icon) {
            super(icon.getRoot());
            this.binding = icon;
        }
    }

    class VhDailyRecommendations extends RecyclerView.ViewHolder {
        public DashAdapterDailyRecommendsBinding binding;
        public VhDailyRecommendations(DashAdapterDailyRecommendsBinding item) {
            super(item.getRoot());
            this.binding = item;
        }
    }

    class VhViewedMyProfile extends RecyclerView.ViewHolder {
        public DashViewedMyProfileBinding binding;
        public VhViewedMyProfile(DashViewedMyProfileBinding item) {
            super(item.getRoot());
            this.binding=item;
        }
    }

    class VhSlot7 extends RecyclerView.ViewHolder {
        public DashSlot07Binding binding;
        public VhSlot7(DashSlot07Binding item) {
            super(item.getRoot());
            this.binding=item;
        }
    }

    /**
     * Fallback holder for unknown slot names. It keeps no binding because onBindViewHolder has no
     * case that uses it.
     */
    class VhEmptySlot extends RecyclerView.ViewHolder {
        public VhEmptySlot(DashEmptySlotBinding item) {
            super(item.getRoot());
        }
    }

    class VhMutualMatches extends RecyclerView.ViewHolder {
        public VhMutualMatchBinding binding;
        public VhMutualMatches(VhMutualMatchBinding item) {
            super(item.getRoot());
            this.binding=item;
        }
    }

    /**
     * Counts only the list chosen by mListType.
     */
    @Override
    public int getItemCount() {
        switch (mListType) {
            case Snap.LIST_TYPE_MATCHES:
                return matchesList.size();
            case Snap.LIST_TYPE_APPS:
                return mApps.size();
            case Snap.LIST_TYPE_MAILBOX:
                return awaitingresponseList.size();
            case Snap.LIST_TYPE_DAILY_RECOMMENDS:
                // Reports at most one item, because SLOT0 draws up to four entries inside a single
                // card: 7 entries give 1 and an empty list gives 0.
                return dailyRecomList.size()>0?1:dailyRecomList.size();
            case Snap.LIST_TYPE_SUGGEST_MATCHES:
                return suggestmatches.size();
            case Snap.LIST_TYPE_PROMOTIONS:
                return promoCardList.size();
            case Snap.LIST_TYPE_MATCH_COUNT:
                return countList.size();
            default:
                return 0;
        }

    }

    /**
     * Dispatches on mslot, not on position or view type, and casts the holder to the class
     * onCreateViewHolder builds for the same slot. Changing one of the two switches without the
     * other causes a ClassCastException.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder item2, final int pos)   {

        switch (mslot) {
            case "SLOT_LOADING":
                VhDashboardLoading vhDashboardLoading = (VhDashboardLoading) item2;
                vhDashboardLoading.binding.adv1.startAnimation();
                break;
            case "SLOT0":
                VhSlot0 vhSlot0 = (VhSlot0) item2;
                // Fills at most four tiles: 6 entries fill tiles 0 to 3, while 2 entries write
                // only tiles 0 and 1 and leave the others as the layout defines them.
                int size = dailyRecomList.size();
                int length=size<=4 ? size : 4;
                for (int i=0; i<length; i++) {
                    bindDailyRecomValues(vhSlot0, i,size);
                }
                break;
            case "SLOT1":
                VhDailyRecommendations vhDailyRecommendations = (VhDailyRecommendations) item2;
                bindMatchesValues(vhDailyRecommendations,pos);
                break;

            case "SLOT2":
                SnapRowViewHolder slot2Item = (SnapRowViewHolder) item2;
                App dashSnapShotItem = mApps.get(pos);

                slot2Item.slot2_title.setText(dashSnapShotItem.getName());
                slot2Item.slot2_percentage.setText(dashSnapShotItem.getContent());
                // Every visibility is reset before the branches, because a recycled holder may
                // last have shown a different kind of item.
                slot2Item.slot2_percentage.setVisibility(View.VISIBLE);
                slot2Item.pp_icon.setVisibility(View.GONE);
                slot2Item.survey_icon.setVisibility(View.GONE);
                slot2Item.pcs_layout.setVisibility(View.GONE);
                slot2Item.pcs_arrow.setVisibility(View.VISIBLE);
                // Content "slot1" (in any case) marks an item that shows a static icon instead of
                // a percentage and arrow.
                if (dashSnapShotItem.getContent().equalsIgnoreCase("slot1")) {
                    slot2Item.pp_icon.setVisibility(View.VISIBLE);
                    slot2Item.pp_icon.setImageResource(dashSnapShotItem.getDrawable());
                    slot2Item.slot2_percentage.setVisibility(View.GONE);
                    slot2Item.pcs_arrow.setVisibility(View.GONE);
                } else {
                    String request = dashSnapShotItem.getCta();
                    // A CTA equal to the survey CTA string shows the survey icon. Any other CTA
                    // gets the pair of pie charts.
                    if (UiHelper.equalsResourceIgnoreCase(mActivity, com.seldenor.R.string.dash_slot2_survey_cta, request)) {
                        slot2Item.survey_icon.setVisibility(View.VISIBLE);
                        slot2Item.survey_icon.setImageResource(dashSnapShotItem.getDrawable());
                    } else {
                        slot2Item.pcs_layout.setVisibility(View.VISIBLE);
                        slot2Item.pcs_icon.setImageResource(dashSnapShotItem.getDrawable());
                        slot2Item.piechart.setNoDataTextColor(Color.TRANSPARENT);
                        slot2Item.piechartbackgorund.setNoDataTextColor(Color.TRANSPARENT);
                        try {
                            float backgroundpiearc;
                            // Only the item at the remembered position animates; startAnimation
                            // sets that position.
                            boolean position_equal = position == pos;
                            // The background pie is drawn first because its first-slice angle
                            // rotates the foreground pie. The foreground value drops the first two
                            // characters and the last one of the content, so "+ 15%" becomes "15".
                            // If the content does not parse, the exception is swallowed by the
                            // empty catch and the charts keep whatever they showed before.
                            backgroundpiearc = setPieChart(slot2Item.piechartbackgorund, AppState.getInstance().getMemberProfileCompleteness(), 0, true, 0, position_equal);
                            setPieChart(slot2Item.piechart , AppState.getInstance().getMemberProfileCompleteness(), Integer.parseInt(dashSnapShotItem.getContent().substring(2, dashSnapShotItem.getContent().length() - 1)), false, backgroundpiearc, position_equal);
                        } catch (Exception e) {
                        }
                    }
                }
                slot2Item.slot2_cta.setText(dashSnapShotItem.getCta());
                // When the row has a single card, the card is stretched to full width instead of
                // keeping its layout width.
                if (getItemCount() == 1) {
                    RecyclerView.LayoutParams lp1 = (RecyclerView.LayoutParams) slot2Item.itemView.getLayoutParams();
                    lp1.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    lp1.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    slot2Item.itemView.setLayoutParams(lp1);
                }

                break;
            case "SLOT3":
                SnapRowViewHolder mSlot3Item = (SnapRowViewHolder) item2;
                App mDashServiceItem = mApps.get(pos);
                mSlot3Item.slot3_icon.setImageResource(mDashServiceItem.getDrawable());
                mSlot3Item.slot3_title.setText(mDashServiceItem.getName());
                mSlot3Item.discover_cont.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mActivity, SearchResultActivity.class);
                        intent.putExtra("SEARCH_RESULT_URL", AppState.getInstance().Member_PP_Url);
                        // mlabel must hold an integer string. parseInt runs only when the card is
                        // tapped, so a bad label fails on the tap, not during binding.
                        intent.putExtra("FROM_SEC_DISCOVER", Integer.parseInt(mDashServiceItem.mlabel()));

                        intent.putExtra("FROM_DISCOVER",true);
                        intent.putExtra("FROM_DASHBOARD",true);

                        mActivity.overridePendingTransition(com.seldenor.R.anim.anim_window_in,
                                com.seldenor.R.anim.anim_window_out);
                        mActivity.startActivityForResult(intent, mRequestType);
                    }
                });
                // A count of 0 shows animated dots in place of text. Any other count shows a
                // label; for example, 42 becomes "42 matches". The dots are stopped whenever they
                // are hidden.
                if (mDashServiceItem.mcount() == 0) {//Show Loading
                    mSlot3Item.slot3_loading.startAnimation();
                    mSlot3Item.slot3_content.setVisibility(View.GONE);
                    mSlot3Item.slot3_loading.setVisibility(View.VISIBLE);
                } else {
                    String dashmatchcount3 = String.valueOf(mDashServiceItem.mcount()) + " matches";
                    mSlot3Item.slot3_content.setVisibility(View.VISIBLE);
                    mSlot3Item.slot3_content.setText(dashmatchcount3);
                    mSlot3Item.slot3_loading.setVisibility(View.GONE);
                    mSlot3Item.slot3_loading.stopAnimation();
                }

                break;
            case "SLOT4":
                AwaitingResponseViewHolder vhAwaitngResponse = (AwaitingResponseViewHolder) item2;
                bindAwaitingResponseValues(vhAwaitngResponse,pos);
                break;
            case "SLOT5":
                VhViewedMyProfile vhViewedMyProfile = (VhViewedMyProfile) item2;
                bindViewedMyProfileValues(vhViewedMyProfile,pos);
               break;
            case "SLOT6":
                VhDailyRecommendations vhDailyRecommendations6 = (VhDailyRecommendations) item2;
                bindMatchesValues(vhDailyRecommendations6,pos);
                break;
            case "SLOT7":
                VhSlot7 vhSlot7 = (VhSlot7) item2;
                bindPromo7Values(vhSlot7,pos);
                break;
            case "SLOT8":
                VhMutualMatches vhMutualMatches = (VhMutualMatches) item2;
                bindMutualMatchesValues(vhMutualMatches,pos);
                break;
            case "SLOT9":
                VhDailyRecommendations vhSuggestMatches = (VhDailyRecommendations) item2;
                bindSuggesstValues(vhSuggestMatches,pos);
                break;
            case "SLOT10":
                VhViewedMyProfile vhViewedMyProfile1 = (VhViewedMyProfile) item2;
                bindViewedMyProfileValues(vhViewedMyProfile1,pos);
                break;
            case "SLOT11":
                SnapRowViewHolder slot9Item = (SnapRowViewHolder) item2;
                App serviceItem = mApps.get(pos);
                // WhatsApp items swap in their own card and skip all the banner styling below.
                if(serviceItem.getContent().equals("whatsapp")){
                    slot9Item.banner_layout.setVisibility(View.GONE);
                    slot9Item.whatsapp_layout.setVisibility(View.VISIBLE);
                }else{
                    slot9Item.banner_layout.setVisibility(View.VISIBLE);
                    slot9Item.whatsapp_layout.setVisibility(View.GONE);

                    // The three image-only banners hide the text overlay and load a remote image.
                    // The final branch shows a bundled drawable with title, content and CTA text.
                    if (serviceItem.getContent().equals(AppState.getInstance().COMPAIGNBANNER)) {
                        slot9Item.slot10_common_lay.setVisibility(View.GONE);
                        Constants.loadGlideImage(mActivity, AppState.getInstance().COMPAIGNBANNER, slot9Item.slot10_bg, 0, 0, 1);
                    } else if ((serviceItem.getName()).equals(mActivity.getResources().getString(com.seldenor.R.string.dash_slot10_paid_helpline))) {
                        slot9Item.slot10_common_lay.setVisibility(View.GONE);
                        Constants.loadGlideImage(mActivity, AppState.getInstance().PAIDHELPLINEIMG, slot9Item.slot10_bg, 0, 0, 1);
                        // The "Served" event is sent on every bind, so scrolling this card back
                        // into view sends it again.
                        AnalyticsManager.sendEvent("Dashboard", "Paid Member Helpline", "Served");
                    } else if ((serviceItem.getName()).equals(mActivity.getResources().getString(com.seldenor.R.string.dash_slot10_asssited_title))) {
                        // The assisted banner image URL comes from UiHelper.buildParam, with ""
                        // passed as the fallback.
                        String AssistedUrl = (String) UiHelper.buildParam("DashboardAssistImg", "");
                        slot9Item.slot10_common_lay.setVisibility(View.GONE);
                        Constants.loadGlideImage(mActivity, AssistedUrl, slot9Item.slot10_bg, 0, 0, 1);
                    } else {
                        slot9Item.slot10_bg.setImageResource(serviceItem.getDrawable());
                        slot9Item.slot10_common_lay.setVisibility(View.VISIBLE);
                        slot9Item.slot10_title.setText(serviceItem.getName());
                        slot9Item.slot10_content.setText(serviceItem.getContent());
                        slot9Item.slot10_cta.setText(serviceItem.getCta());
                    }
                    // Trust-badge content replaces the title and CTA with the badge button and
                    // restyles the content text. The else branch restores the size and typeface
                    // saved in the holder, so a recycled holder does not keep the badge style.
                    if (serviceItem.getContent().equals(mActivity.getResources().getString(com.seldenor.R.string.dash_slot10_badge_content))) {
                        slot9Item.slot10_title.setVisibility(View.GONE);
                        slot9Item.slot10_cta.setVisibility(View.GONE);
                        slot9Item.slot10_getbadge_btn_lay.setVisibility(View.VISIBLE);
                        UiHelper.setTextSizeRes(mActivity, com.seldenor.R.dimen._10sdp, slot9Item.slot10_content, 0);
                        slot9Item.slot10_content.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
                    } else {
                        slot9Item.slot10_title.setVisibility(View.VISIBLE);
                        slot9Item.slot10_cta.setVisibility(View.VISIBLE);
                        slot9Item.slot10_getbadge_btn_lay.setVisibility(View.GONE);
                        slot9Item.slot10_content.setTextSize(TypedValue.COMPLEX_UNIT_PX, slot9Item.slot10_content_size);
                        slot9Item.slot10_content.setTypeface(slot9Item.slot10_content_typeface);
                    }

                    // Builds an outlined pill for the CTA on every bind: transparent fill, 50 px
                    // corner radius and a 2 px white stroke.
                    GradientDrawable shape = new GradientDrawable();
                    shape.setColor(Color.TRANSPARENT);
                    shape.setCornerRadius(50.0F);
                    shape.setStroke(2, Color.WHITE);
                    slot9Item.slot10_cta.setBackground(shape);
                }
                break;
            case "SLOT12":
                SnapRowViewHolder slot10Item = (SnapRowViewHolder) item2;

                // Rolls the count up through its last 500 values: for 1200 matches the text runs
                // from 700 to 1200 in 600 ms, and for 300 matches it starts at 0. countList must
                // hold at least one value.
                animStartRangeInt = countList.get(0) < animDigitsUpInt ? 0 : countList.get(0) - animDigitsUpInt;
                animEndRangeInt = countList.get(0);

                ValueAnimator animator3 = ValueAnimator.ofInt(animStartRangeInt, animEndRangeInt);
                animator3.setDuration(600L);
                animator3.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(final ValueAnimator animation) {
                        slot10Item.slot11_matches_count.setText(animation.getAnimatedValue().toString());
                    }
                });
                animator3.start();
                break;
            case "SLOT13":
                SnapRowViewHolder slot12Item = (SnapRowViewHolder) item2;
                App mDashsuggestionItem = mApps.get(pos);

                // For a single item, the card is given full-width layout params. These are plain
                // ViewGroup.LayoutParams set on slot9layout, whereas the SLOT2 case edits the item
                // view's own RecyclerView params.
                if (getItemCount() == 1) {
                    ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    slot12Item.slot9layout.setLayoutParams(lp);
                }

                Constants.loadGlideImage(mActivity, mDashsuggestionItem.getWeddingImage(), slot12Item.slot9_icon, 0, 0, 1);
                slot12Item.slot9layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the adapter position at tap time. mAdapterListener must already
                        // be set through setAdapterItemClickListener.
                        mAdapterListener.onItemClicked("SLOT13", slot12Item.getAdapterPosition());
                    }
                });
                break;

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemType) {
        RecyclerView.ViewHolder item = null;
        switch (mslot) {
            case "SLOT_LOADING":
                DashAdapterLoadingBinding dashAdapterLoadingBinding = (DashAdapterLoadingBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.dash_adapter_loading, viewGroup, false);
                item = new VhDashboardLoading(dashAdapterLoadingBinding);
                break;
            case "SLOT0":
                DashSlot0Binding dashSlot0Binding = (DashSlot0Binding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.dash_slot0, viewGroup, false);
                item = new VhSlot0(dashSlot0Binding);
                break;
            case "SLOT1":
                DashAdapterDailyRecommendsBinding vhDailyRecommendations = (DashAdapterDailyRecommendsBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.dash_adapter_daily_recommends, viewGroup, false);
                item = new VhDailyRecommendations(vhDailyRecommendations);
                break;
            case "SLOT2":
                final View veiw2 = UiHelper.inflateLayout(viewGroup, com.seldenor.R.layout.dash_slot2, viewGroup, false);
                item = new SnapRowViewHolder(veiw2);
                break;
            case "SLOT3":
                final View veiw3 = UiHelper.inflateLayout(viewGroup, com.seldenor.R.layout.dash_slot3, viewGroup, false);
                item = new SnapRowViewHolder(veiw3);
                break;

            case "SLOT4":
                final View view4 = UiHelper.inflateLayout(viewGroup, com.seldenor.R.layout.dash_slot4, viewGroup, false);
                item = new AwaitingResponseViewHolder(view4);
                break;

            case "SLOT5":
                DashViewedMyProfileBinding binding5 = (DashViewedMyProfileBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.dash_viewed_my_profile,viewGroup, false);
                item = new VhViewedMyProfile(binding5);
                break;
            case "SLOT6":
                DashAdapterDailyRecommendsBinding binding6 = (DashAdapterDailyRecommendsBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.dash_adapter_daily_recommends,viewGroup, false);
                item = new VhDailyRecommendations(binding6);
                break;
            case "SLOT7":
                DashSlot07Binding slotBinding = (DashSlot07Binding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.dash_slot07, viewGroup, false);
                item = new VhSlot7(slotBinding);
                break;
            case "SLOT8":
                VhMutualMatchBinding slot8Binding = (VhMutualMatchBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.vh_mutual_match, viewGroup, false);
                item = new VhMutualMatches(slot8Binding);
                break;
            case "SLOT9":
                DashAdapterDailyRecommendsBinding slot9Binding = (DashAdapterDailyRecommendsBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.dash_adapter_daily_recommends, viewGroup, false);
                item = new VhDailyRecommendations(slot9Binding);
                break;

            case "SLOT10":
                DashViewedMyProfileBinding binding10 = (DashViewedMyProfileBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.dash_viewed_my_profile,viewGroup, false);
                item = new VhViewedMyProfile(binding10);
                break;

            // Slot keys and layout names are offset from here on: SLOT11 inflates dash_slot10,
            // SLOT12 inflates dash_slot11 and SLOT13 inflates dash_slot9.
            case "SLOT11":
                final View view10 = UiHelper.inflateLayout(viewGroup, com.seldenor.R.layout.dash_slot10, viewGroup, false);
                item = new SnapRowViewHolder(view10);
                break;

            case "SLOT12":
                final View view11 = UiHelper.inflateLayout(viewGroup, com.seldenor.R.layout.dash_slot11, viewGroup, false);
                item = new SnapRowViewHolder(view11);
                break;

            case "SLOT13":
                final View slot12View = UiHelper.inflateLayout(viewGroup, com.seldenor.R.layout.dash_slot9, viewGroup, false);
                item = new SnapRowViewHolder(slot12View);
                break;

            // Unknown slot names get an empty placeholder view instead of null.
            default:
                DashEmptySlotBinding dashEmptySlotBinding = (DashEmptySlotBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.dash_empty_slot, viewGroup, false);
                item = new VhEmptySlot(dashEmptySlotBinding);
                break;
        }
        return item;
    }

    /**
     * Must be called before any SLOT13 tap or View All tap, because those paths call
     * mAdapterListener without checking it for null.
     */
    public void setAdapterItemClickListener(AdapterItemClickListener adapterListener) {
        mAdapterListener = adapterListener;
    }

    /**
     * Callbacks to the host. Every onViewAllClicked call in this adapter passes the literal "View
     * All" as its second argument.
     */
    public interface AdapterItemClickListener {
        void onItemClicked(String slot, int position);

        void onViewAllClicked(int requestType, String matrimony_id);
    }

    /**
     * Maps a SLOT2 card title to its destination by comparing it with string resources, ignoring
     * case; a title that matches none does nothing. Many branches first write a "Y" flag under a
     * DASHBOARD key in the RememberPassword preference store. Screens started for a result report
     * back to the activity under the request code given here.
     */
    private void onclickSlot2(String title) {
        if (UiHelper.equalsResourceIgnoreCase(mActivity, R.string.dash_slot2_photo_title, title)) {
            Intent addpho = new Intent(mActivity, AddPhotoScreen.class);
            addpho.putExtra("AddPhotoPageSource", "SnapRowAdapter");
            new PreferenceStore("RememberPassword").put("DASHBOARD", "Y");
            mActivity.startActivityForResult(addpho, 1396);

        }  else if (UiHelper.equalsResourceIgnoreCase(mActivity, R.string.dash_slot2_horoscope_title, title)) {
            Intent dash_horo = new Intent(mActivity, ActivityEditProfile.class);
            dash_horo.putExtra("HOROSTATUS", "YES");
            new PreferenceStore("RememberPassword").put("DASHBOARD_HORO", "Y");
            mActivity.startActivityForResult(dash_horo, 1142);
            mActivity.overridePendingTransition(com.seldenor.R.anim.left_right,
                    com.seldenor.R.anim.right_left);
        } else if (UiHelper.equalsResourceIgnoreCase(mActivity, R.string.dash_slot2_pp_title, title)) {
            Bundle extras = new Bundle();
            // OwnProfile and page_type both carry 1048, the same value used as the request code
            // below.
            extras.putInt("OwnProfile", 1048);
            extras.putInt("page_type", 1048);
            extras.putString("SCROLLTO", "PP");
            extras.putString("MatriId", AppState.getInstance().getMemberMatriID().toUpperCase());
            extras.putString("Member_Name", AppState.getInstance().getMemberName());
            Intent ownProfIntent = new Intent(mActivity.getApplicationContext(), OwnProfileEdit.class);
            ownProfIntent.putExtra("OwnProfileBundle", extras);
            ownProfIntent.putExtra("fromEditPreference", 1);
            new PreferenceStore("RememberPassword").put("DASHBOARD_PP", "Y");
            // Stores the current completeness score next to the DASHBOARD_PP flag before the edit
            // screen opens.
            new PreferenceStore("RememberPassword").put("PROFILE_COMP_SCORE", AppState.getInstance().getMemberProfileCompleteness());
            mActivity.startActivityForResult(ownProfIntent, 1048);
            mActivity.overridePendingTransition(com.seldenor.R.anim.left_right,
                    com.seldenor.R.anim.right_left);
        } else if (UiHelper.equalsResourceIgnoreCase(mActivity, R.string.dash_slot2_organization_title, title)) {
            // Mode 0 picks an organization and mode 1 a college. The selection goes to
            // DashboardFragment.updateField with field codes 8 and 7 respectively.
            PopupManager.instance.showOrganizationDialog(mActivity, 0, new PopupManager.OrganizationSelectListener() {
                @Override
                public void getSelectedValue(String collegeId, String college) {
                    mFragment.updateField(0,collegeId,college, 8);
                }
            });
        } else if (UiHelper.equalsResourceIgnoreCase(mActivity, R.string.dash_slot2_college_inst_title, title)) {
            PopupManager.instance.showOrganizationDialog(mActivity, 1, new PopupManager.OrganizationSelectListener() {
                @Override
                public void getSelectedValue(String collegeId, String college) {
                    mFragment.updateField(1,collegeId,college, 7);
                }
            });
        }else if (UiHelper.equalsResourceIgnoreCase(mActivity, R.string.dash_slot2_income_title, title)) {
            // Income, eating, smoking and drinking all open AddRequestPopup with request code 111.
            // They differ only in ADDREQUEST (9, 3, 1 and 2) and in the analytics action and
            // label.
            Intent intent = new Intent(mActivity, AddRequestPopup.class);
            intent.putExtra("ADDREQUEST", 9);
            intent.putExtra("DASHBOARD", true);
            intent.putExtra("GAACTION", "Income details");
            intent.putExtra("GALABEL", "Add annual income");
            mActivity.startActivityForResult(intent, 111);
        } else if (UiHelper.equalsResourceIgnoreCase(mActivity, R.string.dash_slot2_family_title, title)) {
            // The family and sibling titles open the same editpart 6 screen with request code
            // 1392. They differ only in the preference key and the sibling analytics event.
            Intent intent = new Intent(mActivity, ActivityEditProfile.class);
            intent.putExtra("editpart", 6);
            new PreferenceStore("RememberPassword").put("DASHBOARD_PARENT", "Y");
            mActivity.startActivityForResult(intent, 1392);
            mActivity.overridePendingTransition(com.seldenor.R.anim.left_right,
                    com.seldenor.R.anim.right_left);
        } else if (UiHelper.equalsResourceIgnoreCase(mActivity, R.string.dash_slot2_sibling_title, title)) {
            Intent intent = new Intent(mActivity, ActivityEditProfile.class);
            intent.putExtra("editpart", 6);
            new PreferenceStore("RememberPassword").put("DASHBOARD_SIBLINGS", "Y");
            mActivity.startActivityForResult(intent, 1392);
            mActivity.overridePendingTransition(com.seldenor.R.anim.left_right,
                    com.seldenor.R.anim.right_left);
            AnalyticsManager.sendEvent("Dashboard", "Sibling details", "Add Sibling details");
        } else if (UiHelper.equalsResourceIgnoreCase(mActivity, R.string.dash_slot2_eating_title, title)) {
            Intent intent = new Intent(mActivity, AddRequestPopup.class);
            intent.putExtra("ADDREQUEST", 3);
            intent.putExtra("DASHBOARD", true);
            intent.putExtra("GAACTION", "Eating habits");
            intent.putExtra("GALABEL", "Add eating habits");
            mActivity.startActivityForResult(intent, 111);
        } else if (UiHelper.equalsResourceIgnoreCase(mActivity, R.string.dash_slot2_smoking_title, title)) {
            Intent intent = new Intent(mActivity, AddRequestPopup.class);
            intent.putExtra("ADDREQUEST", 1);
            intent.putExtra("DASHBOARD", true);
            intent.putExtra("GAACTION", "Smoking habits");
            intent.putExtra("GALABEL", "Add Smoking habits");
            mActivity.startActivityForResult(intent, 111);
        } else if (UiHelper.equalsResourceIgnoreCase(mActivity, R.string.dash_slot2_drinking_title, title)) {
            Intent intent = new Intent(mActivity, AddRequestPopup.class);
            intent.putExtra("ADDREQUEST", 2);
            intent.putExtra("DASHBOARD", true);
            intent.putExtra("GAACTION", "Drinking habits");
            intent.putExtra("GALABEL", "Add drinking habits");
            mActivity.startActivityForResult(intent, 111);
        } else if (UiHelper.equalsResourceIgnoreCase(mActivity, R.string.dash_slot2_hobbies_title, title)) {
            Intent intent = new Intent(mActivity, ActivityEditProfile.class);
            intent.putExtra("editpart", 8);
            new PreferenceStore("RememberPassword").put("DASHBOARD_HOBBIES", "Y");
            mActivity.startActivityForResult(intent, 1397);
        } else if (UiHelper.equalsResourceIgnoreCase(mActivity, R.string.dash_slot2_survey_title, title)) {
            // The survey goes through IntermediateDisplay with no extra data, so no activity
            // result comes back to this code.
            IntermediateDisplay.navigateIntermediatePromo(IntermediateDisplay.PROMO_SURVEY, mActivity, null, null);
            new PreferenceStore("RememberPassword").put("DASHBOARD_SURVEY", "Y");
        }
    }

    /**
     * For every request type except REQ_MUTUAL, the last item of the row is a View All tile, so
     * tapping it calls onViewAllClicked instead of opening a profile; with 10 items, position 9
     * goes to View All. Mutual rows have a separate View All box, so their last item still opens
     * its profile.
     */
    private void callviewprofile(String Matriid, String name, int possion) {
        if ((possion + 1 == getItemCount())
                && mRequestType != DashboardFragment.REQ_MUTUAL) {
            mAdapterListener.onViewAllClicked(mRequestType, "View All");
        } else {
            ViewProfileIntentData dataIntent = new ViewProfileIntentData();

            if (Matriid != null) {

                dataIntent.MatriId = Matriid.toUpperCase();
            }
            // Sets GAVariables.EVENT_PRE_ACTION from the request type. A request type with no case
            // leaves the previous value in place.
            switch (mRequestType) {
                case DashboardFragment.REQ_SUGGESTED:
                    GAVariables.EVENT_PRE_ACTION = "Dashboard Suggestion Matches";
                    break;
                case 1389:
                    GAVariables.EVENT_PRE_ACTION = "Dashboard Premium Members";
                    break;
                case DashboardFragment.REQ_MUTUAL:
                    GAVariables.EVENT_PRE_ACTION = "Dashboard Mutual Matches";
                    break;
                case 1390:
                    GAVariables.EVENT_PRE_ACTION = "Dashboard Viewed my profile";
                    break;
                case 1386:
                    GAVariables.EVENT_PRE_ACTION = "Dashboard New Matches";
                    break;
                case DashboardFragment.REQ_MATCHES:
                    GAVariables.EVENT_PRE_ACTION = "Dashboard MLFM";
                    break;
            }

            dataIntent.Member_Name = name;
            dataIntent.inbox_photoviewer = "inbox_photoviewer";
            dataIntent.position = possion;
            dataIntent.page_type = mRequestType;
            // Publishes the row's list, its size and the caller's total on AppState before the
            // call. matchesList must be set, so this path only works for LIST_TYPE_MATCHES rows.
            AppState.getInstance().SEARCH_TOTAL_CNT = totalResultCount;
            AppState.getInstance().ST_LIMIT = matchesList.size();
            AppState.getInstance().Basiclist = matchesList;

            Constants.callViewProfile(mActivity, dataIntent, false, 1,mRequestType);
        }

    }


    /**
     * To set the Awaiting Accepted tab values
     *
     * @param holder - AwaitingResponseViewHolder
     * @param i      - position
     */
    private void bindAwaitingResponseValues(AwaitingResponseViewHolder holder, int i) {
        // The whole body runs in a try whose catch ignores everything. A missing PROFILE, a null
        // field or a non-numeric COMTYPE therefore leaves the row partly bound with no error
        // reported.
        try {
            final SearchResults.CommunicationRecord communicationRec = awaitingresponseList.get(i);

            ImageView Slot4imageView = (ImageView) holder.itemView.findViewById(R.id.slot4_prof_pic);
            ImageView Slot4ActionButton = (ImageView) holder.itemView.findViewById(R.id.slot4_decline_action_close);
            ImageView Slot4ActionTagImage = (ImageView) holder.itemView.findViewById(R.id.slot4_action_tag_img);
            final TextView Slot4MemberName = (TextView) holder.itemView.findViewById(R.id.slot4_action_content_name);
            final TextView Slot4ActionCta = (TextView) holder.itemView.findViewById(R.id.slot4_action_cta);
            RelativeLayout Slot4ActionCtaLay = (RelativeLayout) holder.itemView.findViewById(R.id.slot4_action_cta_lay);

            int resId;
            // The placeholder avatar shows the opposite gender: a member whose gender is "M" sees
            // the female avatar, and any other value gets the male one.
            if (AppState.getInstance().getMemberGender().equals("M")) {
                resId = R.drawable.add_photo_f_75x75_avatar;
            } else {
                resId = R.drawable.add_photo_m_75x75_avatar;
            }

            SearchResults.ProfileSummary listHeader = communicationRec.PROFILE;
            // Loads the thumbnail only when PHOTOAVAILABLE is "Y" and THUMBNAME is set. Otherwise
            // an empty URL is passed with the avatar as placeholder.
            if (listHeader.PHOTOAVAILABLE.equalsIgnoreCase("Y") && listHeader.THUMBNAME != null) {
                Constants.loadGlideImage(mActivity, listHeader.THUMBNAME, Slot4imageView, resId, -1, 1);
            } else {
                Constants.loadGlideImage(mActivity, "", Slot4imageView, resId, -1, 1);
            }

            // COMTYPE 12, 10, 22 or 2 shows the decline button and the interest tag. A COMTYPE
            // found in the fragment's add_req_array shows the button, and also the request tag
            // when the primary action ID is in req_notify_arr. COMTYPE 11 or 1 hides the button
            // and shows the reminder tag. Any other value changes neither.
            if (communicationRec.COMTYPE != null && !communicationRec.COMTYPE.equals("") && (communicationRec.COMTYPE.equals("12") || communicationRec.COMTYPE.equals("10") || communicationRec.COMTYPE.equals("22") || communicationRec.COMTYPE.equals("2"))) {
                Slot4ActionButton.setVisibility(View.VISIBLE);
                Slot4ActionTagImage.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(mActivity, R.drawable.dash_awaiting_interest));
            } else if (communicationRec.COMTYPE != null && !communicationRec.COMTYPE.equals("") && mFragment.add_req_array.contains(Integer.parseInt(communicationRec.COMTYPE))) {
                Slot4ActionButton.setVisibility(View.VISIBLE);
                if (mFragment.req_notify_arr.contains(communicationRec.COMMUNICATIONACTION.PRIMARYACTION.ID)) {
                    Slot4ActionTagImage.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(mActivity, R.drawable.dash_awaiting_request));
                }
            } else if (communicationRec.COMTYPE != null && !communicationRec.COMTYPE.equals("") && (communicationRec.COMTYPE.equals("11") || communicationRec.COMTYPE.equals("1"))) {
                Slot4ActionButton.setVisibility(View.GONE);
                Slot4ActionTagImage.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(mActivity, R.drawable.dash_awaiting_reminder));
            }


            Slot4MemberName.setText(communicationRec.COMACTIONHEADING);
            Slot4ActionCta.setText(communicationRec.COMMUNICATIONACTION.PRIMARYACTION.LABEL);

            // Four listeners share one class that dispatches on the clicked view's id. The CTA
            // listener is built with the CTA TextView but attached to its layout, so onClick sees
            // the id slot4_action_cta_lay. Each listener passes Slot4imageView on to
            // AwaitingResponseactions.
            Slot4ActionCtaLay.setOnClickListener(new AwaitingResponseAdapterClick(i, communicationRec.PROFILE.MATRIID,
                    communicationRec.PROFILE.NAME, Slot4ActionCta, Slot4imageView));

            Slot4imageView.setOnClickListener(new AwaitingResponseAdapterClick(i, communicationRec.PROFILE.MATRIID,
                    communicationRec.PROFILE.NAME, Slot4imageView, Slot4imageView));

            Slot4MemberName.setOnClickListener(new AwaitingResponseAdapterClick(i, communicationRec.PROFILE.MATRIID,
                    communicationRec.PROFILE.NAME, Slot4MemberName, Slot4imageView));

            Slot4ActionButton.setOnClickListener(new AwaitingResponseAdapterClick(i, communicationRec.PROFILE.MATRIID,
                    communicationRec.PROFILE.NAME, Slot4ActionButton, Slot4imageView));

        } catch (Exception ignored) {

        }
    }

    /**
     * Click handler for a SLOT4 row. It captures the item's position, MATRIID and NAME at bind
     * time, so the stored position is not refreshed if rows shift before the tap.
     */
    private class AwaitingResponseAdapterClick implements View.OnClickListener {
        public String Matriid, Member_name;
        public int position;
        public TextView textview;
        public ImageView imageview, imageview1;

        /**
         * The two constructors differ only in whether the passed view is stored as imageview or as
         * textview.
         */
        public AwaitingResponseAdapterClick(int position, String Matriid,
                                            String name, ImageView imageView, ImageView imageview1) {
            this.position = position;
            this.Matriid = Matriid;
            Member_name = name;
            this.imageview = imageView;
            this.imageview1 = imageview1;
        }

        public AwaitingResponseAdapterClick(int position, String Matriid,
                                            String name, TextView TextView, ImageView imageview1) {
            this.position = position;
            this.Matriid = Matriid;
            Member_name = name;
            this.textview = TextView;
            this.imageview1 = imageview1;
        }

        @Override
        public void onClick(View view) {

            try {
                // A "" result from Constants.preventDoubleClick drops the tap before any dispatch.
                if (Constants.preventDoubleClick().equals(""))
                    return;
                // The name and photo open the profile screen. The CTA layout and the close button
                // call AwaitingResponseactions with action 0 and 1 respectively. Each path runs
                // only when the network is available; otherwise the tap does nothing.
                switch (view.getId()) {
                    case R.id.slot4_action_content_name:
                    case R.id.slot4_prof_pic:
                        if (Config.getInstance().isNetworkAvailable()) {
                            ViewProfileIntentData profileIntentData = new ViewProfileIntentData();

                            if (Matriid != null) {
                                profileIntentData.MatriId = Matriid.toUpperCase();
                            }

                            if (Member_name != null) {
                                profileIntentData.Member_Name = Member_name;
                            }

                            profileIntentData.inbox_photoviewer = "inbox_photoviewer";
                            Constants.callViewProfile(mActivity, profileIntentData, false, 2, mRequestType);
                        }
                        break;
                    case R.id.slot4_action_cta_lay:
                        if (Config.getInstance().isNetworkAvailable()) {
                            mFragment.AwaitingResponseactions(position, awaitingresponseList, 0, imageview1);
                        }
                        break;
                    case R.id.slot4_decline_action_close:
                        if (Config.getInstance().isNetworkAvailable()) {
                            mFragment.AwaitingResponseactions(position, awaitingresponseList, 1, imageview1);
                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Configures a donut chart and returns the angle of its first slice. With backgroudnpie true
     * the slices are percentage and 100 - percentage. Otherwise they are i and 100 - i, and an i
     * of 1 is drawn as 2 while the remainder stays 99. MPAndroidChart assigns colors by slice
     * index, so the background uses trans_red then trans_grey, and the foreground uses
     * trans_orange then bm_transparent.
     */
    public float setPieChart(PieChart pieChart, int percentage, int i, boolean backgroudnpie, float backgroundpiearc, boolean isFirstPosition) {

        pieChart.setUsePercentValues(false);
        pieChart.setDrawHoleEnabled(true);
        pieChart.getDescription().setEnabled(false);
        pieChart.setTransparentCircleColor(Color.TRANSPARENT);
        // An 80 percent hole turns the pie into a thin ring.
        pieChart.setHoleRadius(80f);
        pieChart.setRotationEnabled(false);
        pieChart.setNoDataTextColor(Color.TRANSPARENT);
        final ArrayList<PieEntry> entries = new ArrayList<>();

        if (!backgroudnpie) {
            if (i == 1) {
                entries.add(new PieEntry(2, ""));
            } else {
                entries.add(new PieEntry(i, ""));
            }

            entries.add(new PieEntry(100 - i, ""));
        } else
            {
                entries.add(new PieEntry(percentage, ""));
                entries.add(new PieEntry(100 - percentage, ""));
            }

        final ArrayList<Integer> collors = new ArrayList<>();

        if (!backgroudnpie) {
            int g_collor = mActivity.getResources().getColor(com.seldenor.R.color.trans_orange);
            collors.add(g_collor);
            int b_collor = mActivity.getResources().getColor(com.seldenor.R.color.bm_transparent);
            collors.add(b_collor);
        }
        int c_collor = mActivity.getResources().getColor(com.seldenor.R.color.trans_red);
        collors.add(c_collor);
        int b_collor = mActivity.getResources().getColor(com.seldenor.R.color.trans_grey);
        collors.add(b_collor);

        final PieDataSet dataSet = new PieDataSet(entries, "");

        if (!backgroudnpie) {
            // Rotates the whole foreground view by the background's first-slice angle, so its arc
            // starts where the completeness arc ends; with 60 percent completeness that is 216
            // degrees.
            pieChart.setRotation(backgroundpiearc);
            dataSet.setSliceSpace(2.5f);
        } else
        {
            dataSet.setSliceSpace(0f); }
        dataSet.setValueTextSize(1.0f);

        // A selection shift of 0 keeps tapped slices from moving outward. Values, entry labels and
        // the legend are all switched off, so only the colored arcs are drawn.
        dataSet.setSelectionShift(0f);

        dataSet.setColors(collors);

         final PieData data = new PieData(dataSet);
        data.setDrawValues(false);
        pieChart.setData(data);

        pieChart.getLegend().setEnabled(false);

        dataSet.setDrawValues(false);

        pieChart.setDrawEntryLabels(false);


        // Runs only for the chosen position. It clears every pending callback on the shared
        // handler, then plays the 3-second fill three times: at 0, 3.6 and 7.2 seconds. The
        // background call also clears the handler but posts runnables that do nothing for it, and
        // the foreground call that follows clears those.
        if (isFirstPosition) {
            handler.removeCallbacksAndMessages(null);
            if(!backgroudnpie){
            pieChart.animateY(3000, Easing.EasingOption.EaseInQuart); }

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(!backgroudnpie){
                    pieChart.animateY(3000, Easing.EasingOption.EaseInQuart);

                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(!backgroudnpie){
                            pieChart.animateY(3000, Easing.EasingOption.EaseInQuart);}
                        }
                    }, 3600);
                }}
            }, 3600);
        }

        // The angle of the first entry is returned. onBindViewHolder passes the background chart's
        // result into the foreground call as the rotation.
        pieChart.invalidate();
        float[] drawAngle = pieChart.getDrawAngles();
        return drawAngle[0];
    }

    /**
     * Shared by every setPieChart call of this adapter. It is created on the thread that builds
     * the adapter, so its runnables run on that thread's looper.
     */
    public Handler handler = new Handler();


    /**
     * Marks slotPosition as the item whose pie chart animates, then refreshes the given adapter.
     * When b is true, the item at slotPosition is reported removed; if that was posToRemove, the
     * mark moves back one, so with slotPosition 3 and posToRemove 3 the item now at 2 is rebound
     * and animated. When b is false, the item is just rebound in place.
     */
    public void startAnimation(SnapRowAdapter adapter, int slotPosition, boolean b, int posToRemove){
        this.position = slotPosition;
        pcs_adapter = adapter;
        if (b) {
            pcs_adapter.notifyItemRemoved(position);
            if (position == posToRemove) {
                position = slotPosition-1; }

            pcs_adapter.notifyItemRangeChanged(position, 1);
        }else {

            pcs_adapter.notifyItemChanged(slotPosition); }
    }


    /**
     * Writes entry i into the matching fixed tile (0 to 3) of the single SLOT0 card. With more
     * than four entries, the fourth tile becomes "+N more", where N is size - 3 because that tile
     * stands for itself and every later entry; 7 entries show "+4 more".
     */
    private void bindDailyRecomValues(final VhSlot0 vh, int i, int size) {

        int placeHolder,imageErrorDrawable;
        if (UiHelper.isMemberGenderIgnoreCase("F")){
            placeHolder = R.drawable.add_photo_m_75x75_avatar;
            imageErrorDrawable = R.drawable.add_photo_m_75x75_avatar;
        } else {
            placeHolder = R.drawable.add_photo_f_75x75_avatar;
            imageErrorDrawable = R.drawable.add_photo_f_75x75_avatar;
        }
        ProfileSearchItem item = dailyRecomList.get(i);
        switch(i){
            case 0 :
                vh.binding.tvName1.setText(item.NAME);
                Constants.loadGlideImage(mActivity, item.PHOTOURL, vh.binding.ivProfile1, placeHolder, imageErrorDrawable, 1);
                setDailyRecomClickListener(vh.binding.ivProfile1, i);
                break;
            case 1 :
                vh.binding.tvName2.setText(item.NAME);
                Constants.loadGlideImage(mActivity, item.PHOTOURL, vh.binding.ivProfile2, placeHolder, imageErrorDrawable, 1);
                setDailyRecomClickListener(vh.binding.ivProfile2, i);
                break;
            case 2 :
                vh.binding.tvName3.setText(item.NAME);
                Constants.loadGlideImage(mActivity, item.PHOTOURL, vh.binding.ivProfile3, placeHolder, imageErrorDrawable, 1);
                setDailyRecomClickListener(vh.binding.ivProfile3, i);
                break;
            case 3 :
                vh.binding.tvName4.setText(item.NAME);
                Constants.loadGlideImage(mActivity, item.PHOTOURL, vh.binding.ivProfile4, placeHolder, imageErrorDrawable, 1);
                setDailyRecomClickListener(vh.binding.ivProfile4, i);
                // The dimmed fourth photo and the overlay both open DailySwipe at index 3.
                if(size > 4){
                    String countStr = "+"+String.valueOf(size-3)+" more";
                    vh.binding.tvName4.setText(countStr);
                    vh.binding.ivMoreMatches.setVisibility(View.VISIBLE);
                    setDailyRecomClickListener(vh.binding.ivMoreMatches, i);
                    // Tile four is faded to 20 percent alpha over the background color, while its
                    // label stays fully opaque to show the count.
                    int color = androidx.core.content.ContextCompat.getColor(mActivity,R.color.dash_daily_recom_bg);
                    vh.binding.ivProfile4.setBackgroundColor(color);
                    vh.binding.ivProfile4.setAlpha(0.2f);
                    vh.binding.tvName4.setAlpha(1f);
                }
                break;
            default:
                break;


        }

        // The countdown is set up only once, on the first bind. The runnable keeps the views of
        // that first holder and reposts itself every second until stopDailyRecomTimer removes it.
        if(mHandler==null){
            mHandler = new Handler();
            mRunnable = new Runnable() {
                @Override
                public void run() {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setRemainingTime(vh.binding.tvHr, vh.binding.tvMinute, vh.binding.tvSec);
                        }
                    });

                    mHandler.postDelayed(this, 1000);
                }
            };
            startDailyRecomTimer();
        }
    }

    /**
     * Starts ticks aligned to clock seconds: the first post waits out the rest of the current
     * second, for example 750 ms when the clock reads 250 ms. It does nothing before the first
     * SLOT0 bind or while the timer is already running.
     */
    public void startDailyRecomTimer() {
        if (mHandler != null && mRunnable != null && !isTimerStarted) {
            isTimerStarted = true;
            Calendar mCalendar = Calendar.getInstance();
            int milliSec = mCalendar.get(Calendar.MILLISECOND);
            int delay = 1000 - milliSec;
            mHandler.postDelayed(mRunnable, delay);
        }
    }

    /**
     * Removes pending ticks and clears the flag, so startDailyRecomTimer can post again. The
     * handler and runnable are kept for that restart.
     */
    public void stopDailyRecomTimer() {
        if (mHandler != null && mRunnable != null) {
            mHandler.removeCallbacks(mRunnable);
            isTimerStarted = false;
        }
    }

    /**
     * Each tap copies the whole recommendation list into a new AppState.daily6_list. It then opens
     * DailySwipe at index i, passing the tap time in milliseconds, under request code 1385.
     */
    private void setDailyRecomClickListener(ImageView ivProfile, int i) {
        ivProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppState.getInstance().daily6_list=new ArrayList<>();
                AppState.getInstance().daily6_list.addAll(dailyRecomList);

                Intent intent = new Intent(mActivity, DailySwipe.class);
                intent.putExtra("Matriid", dailyRecomList.get(i).ID);
                intent.putExtra("Position", i);
                intent.putExtra("Cdate", System.currentTimeMillis());
                intent.putExtra("FromDashboard", true);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mActivity.startActivityForResult(intent, 1385);
            }
        });
    }

    /**
     * Shows the time left until midnight, counting the current second as spent: at 14:05:30 it
     * shows 09, 54 and 29. Each part is zero-padded to two digits.
     */
    private void setRemainingTime(TextView hrView, TextView minView, TextView secView) {
        Calendar cal = Calendar.getInstance();
        int hour = 23-cal.get(Calendar.HOUR_OF_DAY);
        int min = 59-cal.get(Calendar.MINUTE);
        int sec = 59-cal.get(Calendar.SECOND);
        String hrDigit = String.valueOf(((hour < 10) ? "0" : "") + hour);
        String minDigit = String.valueOf(((min < 10) ? "0" : "") + min);
        String secDigit = String.valueOf(((sec < 10) ? "0" : "") + sec);
        hrView.setText(hrDigit);
        minView.setText(minDigit);
        secView.setText(secDigit);
    }

    /**
     * Builds the detail line from age and height and turns the last item of the row into the View
     * All tile, hiding its name and details and using the full gradient. Both branches set every
     * visibility explicitly, because holders are recycled.
     */
    private void bindMatchesValues(VhDailyRecommendations holder, final int position) {
        final ProfileSummary profileSummary = matchesList.get(position);
        String mage = "";
        String mheight = "";
        if(profileSummary.AGE !=null)
            mage = UiHelper.appendObjectAndString(new StringBuilder(),profileSummary.AGE," Yrs, ");

        if(profileSummary.HEIGHT !=null)
            mheight = profileSummary.HEIGHT.substring(0, profileSummary.HEIGHT.indexOf('/')).toLowerCase().replace("ft","'").replace("in","\"").replace(" ","");

        if (Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP)
            holder.binding.cvProfile.setRadius(0);
        holder.binding.tvName.setText(profileSummary.NAME);
        holder.binding.tvProfDetails.setText(Constants.fromAppHtml(mage+mheight));
        if (position + 1 == matchesList.size()) {
            holder.binding.viewAll.setVisibility(View.VISIBLE);
            holder.binding.tvName.setVisibility(View.GONE);
            holder.binding.tvProfDetails.setVisibility(View.GONE);
            holder.binding.toolbarBg.setBackground(mActivity.getResources().getDrawable(R.drawable.dash_full_gradient));
        } else {
            holder.binding.toolbarBg.setBackground(mActivity.getResources().getDrawable(R.drawable.dash_view_gradient));
            holder.binding.viewAll.setVisibility(View.GONE);
            holder.binding.tvName.setVisibility(View.VISIBLE);
            holder.binding.tvProfDetails.setVisibility(View.VISIBLE);
        }
        int placeHolder,imageErrorDrawable;
        if (UiHelper.isMemberGenderIgnoreCase("F")){
            placeHolder = R.drawable.add_photo_m_75x75_avatar;
            imageErrorDrawable = R.drawable.add_photo_m_75x75_avatar;
        }else{
            placeHolder = R.drawable.add_photo_f_75x75_avatar;
            imageErrorDrawable = R.drawable.add_photo_f_75x75_avatar;
        }
        Constants.loadGlideImage(mActivity, profileSummary.THUMBNAME, holder.binding.ivProfilePic, placeHolder, imageErrorDrawable, 5);
        holder.binding.ivProfilePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the holder's adapter position at tap time, so the last-item View All check
                // in callviewprofile sees the current position.
                callviewprofile(profileSummary.MATRIID, profileSummary.NAME, holder.getAdapterPosition());
            }
        });
    }

    /**
     * Follows the same layout rules as bindMatchesValues. A tap on any item but the last opens
     * BulkEiPromo at the tapped position instead of a profile, after setting the analytics prefix
     * and two AppState flags.
     */
    private void bindSuggesstValues(VhDailyRecommendations holder, final int position) {
        final SimilarProfilesResponse.SimilarProfile profileSummary = suggestmatches.get(position);
        String mage = "";
        String mheight = "";
        if (profileSummary.AGE != null)
            mage = UiHelper.appendObjectAndString(new StringBuilder(), profileSummary.AGE, " Yrs, ");

        if (profileSummary.HEIGHT != null)
            mheight = profileSummary.HEIGHT.substring(0, profileSummary.HEIGHT.indexOf('/')).toLowerCase().replace("ft", "'").replace("in", "\"").replace(" ", "");

        if (Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP)
            holder.binding.cvProfile.setRadius(0);
        holder.binding.tvName.setText(profileSummary.NAME);
        holder.binding.tvProfDetails.setText(Constants.fromAppHtml(mage + mheight));
        if (position + 1 == suggestmatches.size()) {
            holder.binding.viewAll.setVisibility(View.VISIBLE);
            holder.binding.tvName.setVisibility(View.GONE);
            holder.binding.tvProfDetails.setVisibility(View.GONE);
            holder.binding.toolbarBg.setBackground(mActivity.getResources().getDrawable(R.drawable.dash_full_gradient));


        } else {

            holder.binding.toolbarBg.setBackground(mActivity.getResources().getDrawable(R.drawable.dash_view_gradient));
            holder.binding.viewAll.setVisibility(View.GONE);
            holder.binding.tvName.setVisibility(View.VISIBLE);
            holder.binding.tvProfDetails.setVisibility(View.VISIBLE);

        }


        holder.binding.ivProfilePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compares with getItemCount, so the last-item View All check lines up with
                // suggestmatches only when mListType is LIST_TYPE_SUGGEST_MATCHES.
                if (holder.getAdapterPosition() + 1 == getItemCount()) {
                    mAdapterListener.onViewAllClicked(mRequestType, "View All");
                } else {
                    GAVariables.EVENT_PRE_ACTION = "Dashboard Suggestion Matches";
                    AppState.getInstance().hightlightpopnoti = true;
                    AppState.getInstance().EILANDING = 0;
                    Intent i = new Intent(mActivity, BulkEiPromo.class);
                    i.putExtra("fromdashboard", true);
                    i.putExtra("CurrentPosition", holder.getAdapterPosition());
                    mActivity.startActivityForResult(i, 1287);
                }
            }
        });


        int placeHolder, imageErrorDrawable;
        // As in the other binds, a member whose gender is "F" (ignoring case) gets the male
        // avatar, and anyone else gets the female one.
        if (AppState.getInstance().getMemberGender().equalsIgnoreCase("F")) {
            placeHolder = R.drawable.add_photo_m_75x75_avatar;
            imageErrorDrawable = R.drawable.add_photo_m_75x75_avatar;
        } else {
            placeHolder = R.drawable.add_photo_f_75x75_avatar;
            imageErrorDrawable = R.drawable.add_photo_f_75x75_avatar;
        }
        Constants.loadGlideImage(mActivity, profileSummary.THUMBNAME, holder.binding.ivProfilePic, placeHolder, imageErrorDrawable, 5);


    }

    /**
     * Reads the same matchesList as the matches binds. The last item shows only the toolbarBg
     * overlay, and a tap on it goes through callviewprofile, which routes it to View All unless
     * the request type is REQ_MUTUAL.
     */
    private void bindViewedMyProfileValues(VhViewedMyProfile holder, final int position) {
        final ProfileSummary profileSummary = matchesList.get(position);
        String mage = "";
        String mheight = "";

        if (profileSummary.AGE != null)
            mage = UiHelper.appendObjectAndString(new StringBuilder(), profileSummary.AGE, " Yrs, ");

        if (profileSummary.HEIGHT != null)
            mheight = profileSummary.HEIGHT.substring(0, profileSummary.HEIGHT.indexOf('/')).toLowerCase().replace("ft", "'").replace("in", "\"").replace(" ", "");

        if (Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP)
            holder.binding.cvProfile.setRadius(0);
        holder.binding.tvName.setText(profileSummary.NAME);
        holder.binding.tvProfDetails.setText(Constants.fromAppHtml(mage + mheight));
        if (position + 1 == matchesList.size()) {

            holder.binding.tvName.setVisibility(View.GONE);
            holder.binding.tvProfDetails.setVisibility(View.GONE);
            holder.binding.toolbarBg.setVisibility(View.VISIBLE);
        } else {
            holder.binding.toolbarBg.setVisibility(View.GONE);
            holder.binding.tvName.setVisibility(View.VISIBLE);
            holder.binding.tvProfDetails.setVisibility(View.VISIBLE);
        }
        int placeHolder, imageErrorDrawable;
        if (UiHelper.isMemberGenderIgnoreCase("F")) {
            placeHolder = R.drawable.add_photo_m_75x75_avatar;
            imageErrorDrawable = R.drawable.add_photo_m_75x75_avatar;
        } else {
            placeHolder = R.drawable.add_photo_f_75x75_avatar;
            imageErrorDrawable = R.drawable.add_photo_f_75x75_avatar;
        }
        Constants.loadGlideImage(mActivity, profileSummary.THUMBNAME, holder.binding.ivProfilePic, placeHolder, imageErrorDrawable, 5);
        holder.binding.ivProfilePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                callviewprofile(profileSummary.MATRIID, profileSummary.NAME, holder.getAdapterPosition());
            }
        });
    }


    /**
     * The last item keeps its name and details and adds a View All box showing totalResultCount
     * formatted into dash_mutual_count. That box calls onViewAllClicked, while photo and content
     * taps go through callviewprofile, which opens the profile when mRequestType is REQ_MUTUAL.
     */
    private void bindMutualMatchesValues(final VhMutualMatches holder, final int position) {
        final ProfileSummary profileSummary = matchesList.get(position);
        holder.binding.tvName.setText(profileSummary.NAME);
        if (profileSummary.BasicDetails != null) {
            holder.binding.tvBasicDetails.setText(Constants.fromAppHtml(profileSummary.BasicDetails.trim()));
        } else
            holder.binding.tvBasicDetails.setText("");
        if (position + 1 == matchesList.size()) {
            // Outline for the View All box: transparent fill, 50 px radius and a 1 px
            // daily6_stroke border.
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(Color.TRANSPARENT);
            gradientDrawable.setCornerRadius(50);
            gradientDrawable.setStroke(1, androidx.core.content.ContextCompat.getColor(mActivity, R.color.daily6_stroke));
            holder.binding.llViewAll.setBackground(gradientDrawable);
            holder.binding.llViewAll.setVisibility(View.VISIBLE);
            String mutualCountStr = mActivity.getString(R.string.dash_mutual_count, String.valueOf(totalResultCount));
            holder.binding.tvMatchCount.setText(mutualCountStr);
            holder.binding.llViewAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                     mAdapterListener.onViewAllClicked(mRequestType, "View All");
                }
            });

        } else {
            holder.binding.llViewAll.setVisibility(View.GONE);
            holder.binding.tvName.setVisibility(View.VISIBLE);
            holder.binding.tvBasicDetails.setVisibility(View.VISIBLE);
        }
        int placeHolder, imageErrorDrawable;
        if (UiHelper.isMemberGenderIgnoreCase("F")) {
            placeHolder = R.drawable.add_photo_m_75x75_avatar;
            imageErrorDrawable = R.drawable.add_photo_m_75x75_avatar;
        } else {
            placeHolder = R.drawable.add_photo_f_75x75_avatar;
            imageErrorDrawable = R.drawable.add_photo_f_75x75_avatar;
        }
        Constants.loadGlideImage(mActivity, profileSummary.THUMBNAME, holder.binding.ivProfilePic, placeHolder, imageErrorDrawable, 5);
        holder.binding.ivProfilePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callviewprofile(profileSummary.MATRIID, profileSummary.NAME, holder.getAdapterPosition());
            }
        });
        holder.binding.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callviewprofile(profileSummary.MATRIID, profileSummary.NAME, holder.getAdapterPosition());
            }
        });
    }

    /**
     * Resets the card to its default promo layout, then lets contactInfo.TYPE (compared ignoring
     * case) pick a variant: PaymentPromo, Other, Success with or without '~'-joined photos,
     * AwaitingEI, AcceptedEI or Membership. TYPE must be non-null. Every tap target set up here
     * opens UpgradeMain.
     */
    private void bindPromo7Values(final VhSlot7 holder, final int position) {

        final ContactInfo2 contactInfo = promoCardList.get(position);

        int placeHolder, imageErrorDrawable;
        if (UiHelper.isMemberGenderIgnoreCase("F")) {
            placeHolder = R.drawable.add_photo_m_75x75_avatar;
            imageErrorDrawable = R.drawable.add_photo_m_75x75_avatar;
        } else {
            placeHolder = R.drawable.add_photo_f_75x75_avatar;
            imageErrorDrawable = R.drawable.add_photo_f_75x75_avatar;
        }
        holder.binding.accetptedView.setVisibility(View.GONE);
        holder.binding.layout.setVisibility(View.VISIBLE);
        holder.binding.promoTitle.setVisibility(View.VISIBLE);
        holder.binding.renewImage.setVisibility(View.GONE);
        holder.binding.promoImage.setVisibility(View.VISIBLE);
        holder.binding.storyLayout.setVisibility(View.GONE);
        holder.binding.successStoryContainer.setVisibility(View.GONE);
        holder.binding.promoLayout.setVisibility(View.VISIBLE);
        holder.binding.otherImage.setVisibility(View.GONE);
        holder.binding.paymentPromoContainer.setVisibility(View.GONE);
        holder.binding.promoOverAllLayout.setVisibility(View.VISIBLE);
        if (contactInfo.TYPE.equalsIgnoreCase("PaymentPromo")) {

            holder.binding.promoOverAllLayout.setVisibility(View.GONE);
            holder.binding.paymentPromoContainer.setVisibility(View.VISIBLE);

            // "normal" wins if any of the four template styles says so; otherwise "bold" wins if
            // any says that; otherwise the previous style stays.
            if (contactInfo.TemplateList.HEADINGTEXTSTYLE.equalsIgnoreCase("normal") || contactInfo.TemplateList.OFFERTEXTSTYLE.equalsIgnoreCase("normal") ||
                    contactInfo.TemplateList.OFFERSUBCONTENTTEXTSTYLE.equalsIgnoreCase("normal") || contactInfo.TemplateList.CTATEXTSTYLE.equalsIgnoreCase("normal")) {
                style = Typeface.NORMAL;
            } else if (contactInfo.TemplateList.HEADINGTEXTSTYLE.equalsIgnoreCase("bold") || contactInfo.TemplateList.OFFERTEXTSTYLE.equalsIgnoreCase("bold") ||
                    contactInfo.TemplateList.OFFERSUBCONTENTTEXTSTYLE.equalsIgnoreCase("bold") || contactInfo.TemplateList.CTATEXTSTYLE.equalsIgnoreCase("bold")) {
                style = Typeface.BOLD;
            }

            holder.binding.promoOfferHeading.setText(Constants.fromAppHtml(contactInfo.TemplateList.HEADING));
            // Template colors go through Color.parseColor, which throws IllegalArgumentException
            // for strings it cannot parse. Each color field must therefore be a valid color string
            // such as "#RRGGBB".
            holder.binding.promoOfferHeading.setTextColor(Color.parseColor(contactInfo.TemplateList.HEADINGTEXTCOLOR));
            holder.binding.promoOfferHeading.setTypeface(null, style);

            // An OFFERVALINRS of "1" enlarges the offer text to _18sdp. Any other value keeps the
            // size and moves promo_offer to a vertical bias of 0.738 by cloning the container's
            // constraints, editing them and applying them back.
            if (contactInfo.TemplateList.OFFERVALINRS.equals("1"))
            {
                UiHelper.setTextSizeRes(mActivity,R.dimen._18sdp, holder.binding.promoOffer, 0);
            }
            else
            {
                androidx.constraintlayout.widget.ConstraintSet constraintSet = new androidx.constraintlayout.widget.ConstraintSet();
                constraintSet.clone(holder.binding.paymentPromoContainer);
                constraintSet.setVerticalBias(R.id.promo_offer, 0.738f);
                constraintSet.applyTo(holder.binding.paymentPromoContainer);
            }

            holder.binding.promoOffer.setText(Constants.fromAppHtml(contactInfo.TemplateList.OFFERCONTENT));
            holder.binding.promoOffer.setTextColor(Color.parseColor(contactInfo.TemplateList.OFFERTEXTCOLOR));
            // The offer text is always bold, whatever the template style.
            holder.binding.promoOffer.setTypeface(holder.binding.promoOffer.getTypeface(), Typeface.BOLD);
            holder.binding.promoOfferSubContent.setText(Constants.fromAppHtml(contactInfo.TemplateList.OFFERSUBCONTENT));
            holder.binding.promoOfferSubContent.setTextColor(Color.parseColor(contactInfo.TemplateList.OFFERSUBCONTENTTEXTCOLOR));
            holder.binding.promoOfferSubContent.setTypeface(holder.binding.promoOfferSubContent.getTypeface(), style);
            holder.binding.promoOfferCta.setBackground(mActivity.getResources().getDrawable(R.drawable.promo_btn_bg));
            holder.binding.promoOfferCta.setText(Constants.fromAppHtml(contactInfo.TemplateList.CTATEXT));
            holder.binding.promoOfferCta.setTextColor(Color.parseColor(contactInfo.TemplateList.CTATEXTCOLOR));
            holder.binding.promoOfferCta.setTypeface(holder.binding.promoOfferCta.getTypeface(), style);
            // DrawableCompat.wrap makes setTint work on older platform versions too; the tinted
            // drawable is then set back as the button background.
            Drawable buttonDrawable = holder.binding.promoOfferCta.getBackground();
            buttonDrawable = androidx.core.graphics.drawable.DrawableCompat.wrap(buttonDrawable);
            androidx.core.graphics.drawable.DrawableCompat.setTint(buttonDrawable, Color.parseColor(contactInfo.TemplateList.CTABGCOLOR));
            holder.binding.promoOfferCta.setBackground(buttonDrawable);

            // Loads BGIMAGE as the container's background instead of into an ImageView. A failed
            // or cleared load leaves the background as it was.
            Glide.with(mActivity).load(contactInfo.TemplateList.BGIMAGE)
                    .into(new CustomViewTarget<ConstraintLayout, Drawable>(holder.binding.paymentPromoContainer) {
                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {

                        }


                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            holder.binding.paymentPromoContainer.setBackground(resource);
                        }

                        @Override
                        public void onResourceCleared(Drawable placeholder) {
                        }
                    });
        }
        if (contactInfo.TYPE.equalsIgnoreCase("Other"))
        {
            holder.binding.promoOverAllLayout.setVisibility(View.GONE);
            holder.binding.promoLayout.setVisibility(View.GONE);
            holder.binding.otherImage.setVisibility(View.VISIBLE);

            Constants.loadGlideImage(mActivity,contactInfo.PHOTO,holder.binding.otherImage,0,0,1);
        }

        // Photos joined with '~' show as two framed images: "a.jpg~b.jpg" fills successImage1 and
        // successImage2, so the split must yield at least two parts. PHONENO supplies the caption
        // shown as the title.
        if (contactInfo.TYPE.equalsIgnoreCase("Success")&&contactInfo.PHOTO.contains("~")){

            holder.binding.successStoryContainer.setVisibility(View.VISIBLE);
            holder.binding.promoOverAllLayout.setVisibility(View.GONE);
            holder.binding.paymentPromoContainer.setVisibility(View.GONE);

            if (contactInfo.PHOTO != null && !contactInfo.PHOTO.equals("")) {
                String imagelist[] = contactInfo.PHOTO.split("~");
            new RequestOptions().transform(new RoundedCorners((int) mActivity.getResources().getDimension(R.dimen._10sdp)));

            // Both images use RoundedCornersTransformation built from the _10sdp, _5sdp and _1sdp
            // dimensions and the color "#ffffff".
            Glide.with(mActivity).load(imagelist[0])
                    .apply(RequestOptions.bitmapTransform(
                            new RoundedCornersTransformation(mActivity, (int) mActivity.getResources().getDimension(R.dimen._10sdp), (int) mActivity.getResources().getDimension(R.dimen._5sdp), "#ffffff", (int) mActivity.getResources().getDimension(R.dimen._1sdp))))
                    .into(holder.binding.successImage1);

            Glide.with(mActivity).load(imagelist[1])
                        .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(mActivity, (int) mActivity.getResources().getDimension(R.dimen._10sdp), (int) mActivity.getResources().getDimension(R.dimen._5sdp), "#ffffff", (int) mActivity.getResources().getDimension(R.dimen._1sdp))))
                        .into(holder.binding.successImage2);
            }
            holder.binding.successpromoTitle.setText(contactInfo.PHONENO);
            UiHelper.setTextFromActivityResource(mActivity,R.string.go_premium_sucess,holder.binding.successpromoBtn);
            holder.binding.successpromoBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent1 = new Intent(mActivity.getApplicationContext(), UpgradeMain.class);

                    mActivity.startActivity(intent1);

                    mActivity.overridePendingTransition(com.seldenor.R.anim.left_right,
                            com.seldenor.R.anim.right_left);

                }
            });
            holder.binding.successStoryContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent1 = new Intent(mActivity.getApplicationContext(), UpgradeMain.class);

                       mActivity.startActivity(intent1);

                    mActivity.overridePendingTransition(com.seldenor.R.anim.left_right,
                            com.seldenor.R.anim.right_left);


                }
            });

        }
        else if (contactInfo.TYPE.equalsIgnoreCase("Success")) {
            // A Success item without '~' uses the story layout, showing its single photo with
            // _10sdp rounded corners.
            holder.binding.storyLayout.setVisibility(View.VISIBLE);
            holder.binding.promoImage.setVisibility(View.GONE);
            holder.binding.layout.setVisibility(View.GONE);
            holder.binding.promoTitle.setVisibility(View.GONE);
            RequestOptions options = new RequestOptions();
            options.transform(new RoundedCorners((int) mActivity.getResources().getDimension(R.dimen._10sdp)));
            Glide.with(mActivity).load(contactInfo.PHOTO).apply(options).into(holder.binding.storyImage);

            holder.binding.promoMsg.setText(contactInfo.PHONENO);
            UiHelper.setTextFromActivityResource(mActivity,R.string.go_premium_sucess,holder.binding.promoBtn);

        }

        if (contactInfo.TYPE.equalsIgnoreCase("AwaitingEI")) {

            Constants.loadGlideImage(mActivity, contactInfo.PHOTO, holder.binding.promoImage, placeHolder, imageErrorDrawable, 1);
            // Pronouns follow the member's gender: "M" fills in her and "F" fills in him. Any
            // other value leaves the button and message unchanged.
            if(UiHelper.isMemberGender("M")) {
                holder.binding.promoBtn.setText(String.format(mActivity.getResources().getString(R.string.dash_slot7_await_button), mActivity.getResources().getString(R.string.dash_her_caps)));
                holder.binding.promoMsg.setText(String.format(mActivity.getResources().getString(R.string.dash_slot7_await_content), mActivity.getResources().getString(R.string.her)));
            } else if(UiHelper.isMemberGender("F")) {
                holder.binding.promoBtn.setText(String.format(mActivity.getResources().getString(R.string.dash_slot7_await_button), mActivity.getResources().getString(R.string.dash_him_caps)));
                holder.binding.promoMsg.setText(String.format(mActivity.getResources().getString(R.string.dash_slot7_await_content), mActivity.getResources().getString(R.string.him)));
            }

            // Names longer than 15 characters are shortened with ".." through
            // UiHelper.appendSubstring. The result is written back to contactInfo.NAME, so the
            // list item itself is changed.
            if(contactInfo.NAME.length()>15){
                StringBuilder sb = new StringBuilder();
                contactInfo.NAME = UiHelper.appendSubstring(contactInfo.NAME,0,15,sb,"..");
            }
            holder.binding.promoTitle.setText(String.format(mActivity.getResources().getString(R.string.dash_slot7_await_title), contactInfo.NAME));
        }
        if (contactInfo.TYPE.equalsIgnoreCase("AcceptedEI")) {
            holder.binding.accetptedView.setVisibility(View.VISIBLE);
            // A COUNT above 1 uses the plural title resource.
            if(contactInfo.COUNT>1) {
                holder.binding.promoTitle.setText(String.format(mActivity.getResources().getString(R.string.dash_slot7_accept_title_more), contactInfo.COUNT + ""));
            }else {
                holder.binding.promoTitle.setText(String.format(mActivity.getResources().getString(R.string.dash_slot7_accept_title), contactInfo.COUNT + ""));
            }
            UiHelper.setTextFromActivityResource(mActivity,R.string.dash_slot7_accept_content,holder.binding.promoMsg);
            UiHelper.setTextFromActivityResource(mActivity,R.string.dash_slot7_accept_button,holder.binding.promoBtn);
            Constants.loadGlideImage(mActivity, contactInfo.PHOTO, holder.binding.promoImage, placeHolder, imageErrorDrawable, 5);
        }
        if (contactInfo.TYPE.equalsIgnoreCase("Membership")) {
            holder.binding.promoTitle.setText(Html.fromHtml(String.format(mActivity.getResources().getString(R.string.dash_slot7_paid_title), contactInfo.DAYS)));
            // OFFER must not be null. An empty OFFER selects the content string that has no offer
            // value.
            if (contactInfo.OFFER.isEmpty()) {
                holder.binding.promoMsg.setText(Html.fromHtml(mActivity.getResources().getString(R.string.dash_slot7_paid_content_no_off)));
            } else {
                holder.binding.promoMsg.setText(Html.fromHtml(String.format(mActivity.getResources().getString(R.string.dash_slot7_paid_content), contactInfo.OFFER)));
            }
            UiHelper.setTextFromActivityResource(mActivity,R.string.dash_renew,holder.binding.promoBtn);
            holder.binding.renewImage.setImageResource(R.drawable.dash_renew);
            holder.binding.promoImage.setVisibility(View.GONE);
            holder.binding.renewImage.setVisibility(View.VISIBLE);
        }

        // These listeners are attached on every bind for every TYPE, including views that are
        // hidden for that type.
        holder.binding.paymentPromoContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity.getApplicationContext(), UpgradeMain.class);
                mActivity.startActivity(intent);
                mActivity.overridePendingTransition(com.seldenor.R.anim.left_right,
                        com.seldenor.R.anim.right_left);
                  // The payment-promo container and its CTA send the same UpgradePromoBanner event
                  // before opening UpgradeMain.
                  AnalyticsManager.sendEvent("UpgradePromoBanner", "Dashbboard-DhoniSegZero-one", "Clicked");
            }
        });
        holder.binding.promoOfferCta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity.getApplicationContext(), UpgradeMain.class);
                mActivity.startActivity(intent);
                mActivity.overridePendingTransition(com.seldenor.R.anim.left_right,
                        com.seldenor.R.anim.right_left);
                  AnalyticsManager.sendEvent("UpgradePromoBanner", "Dashbboard-DhoniSegZero-one", "Clicked");
            }
        });
        holder.binding.otherImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsManager.sendEvent("Dashboard", "Payment promotions", "Daily Offer");
                Intent intent = new Intent(mActivity.getApplicationContext(), UpgradeMain.class);
                mActivity.startActivity(intent);
                mActivity.overridePendingTransition(com.seldenor.R.anim.left_right,
                        com.seldenor.R.anim.right_left);
            }
        });

        // The overall layout sends one analytics label per TYPE before opening UpgradeMain.
        // PaymentPromo hides this layout and has no label here.
        holder.binding.promoOverAllLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (contactInfo.TYPE.equalsIgnoreCase("Success")) {
                        AnalyticsManager.sendEvent("Dashboard", "Payment promotions", "Success Stories");
                    } else if (contactInfo.TYPE.equalsIgnoreCase("AwaitingEI")) {
                        AnalyticsManager.sendEvent("Dashboard", "Payment promotions", "Awaiting Reply");
                    } else if (contactInfo.TYPE.equalsIgnoreCase("AcceptedEI")) {
                        AnalyticsManager.sendEvent("Dashboard", "Payment promotions", "Accepted");
                    } else if (contactInfo.TYPE.equalsIgnoreCase("Membership")) {
                        AnalyticsManager.sendEvent("Dashboard", "Payment promotions", "Renewal");
                    } else if (contactInfo.TYPE.equalsIgnoreCase("Other")) {
                        AnalyticsManager.sendEvent("Dashboard", "Payment promotions", "Daily Offer");
                    }
                    Intent intent = new Intent(mActivity.getApplicationContext(), UpgradeMain.class);


                    mActivity.startActivity(intent);
                    mActivity.overridePendingTransition(com.seldenor.R.anim.left_right,
                            com.seldenor.R.anim.right_left);
                }
            });

    }
}
