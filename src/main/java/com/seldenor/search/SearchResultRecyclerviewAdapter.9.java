package com.seldenor.search;
import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Constants;
import com.seldenor.common.GAVariables;
import com.seldenor.home.HomeScreen;
import com.seldenor.newviewprofile.ViewProfileIntentData;
import app.model.DiscoverListResponse;
import app.model.ProfileSummary;
import app.storage.QuestStoreUtils;
import app.util.UiHelper;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public class SearchResultRecyclerviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Activity activity;
    /**
     * false selects the list layouts and true the card layouts. Several row types are only created
     * in list mode.
     */
    public final boolean displayType;
    /**
     * View type ids returned for rows and dispatched in onCreateViewHolder. They must stay
     * distinct from each other and from the ids assigned in the constructor (7 to 24).
     */
    public final int TYPE_ITEM = 0;
    public final int TYPE_THIRD_BANNER = 1;
    public final int TYPE_FIRST_BANNER = 3;
    public final int TYPE_THIRD_EI_SUGGEST = 4;
    public final int TYPE_FOOTER = 5; // Load more footer
    public final int TYPE_PAID_THIRD_BANEER = 6;
    public final int NEAR_MATCHES = 11; //nearyou layout 11
    public final ArrayList<ProfileSummary> data;
    /**
     * Holds selected ids as boxed Integers; setNewSelection toggles membership.
     */
    public final ArrayList<Integer> selectedArray = new ArrayList<Integer>(); // Select list for action_mode
    public ArrayList<DiscoverListResponse.DiscoverProfile> selectDiscoverListItem;

    /**
     * The remaining view type ids and state flags are assigned here before any row is created.
     */
    public SearchResultRecyclerviewAdapter(Activity activity, ArrayList<ProfileSummary> data, boolean displayType, double width, int ReqType) {
        TODAYS_MATCHES_HEADER = 7;
        RECENTLY_JOINED_HEADER = 8;
        TYPE_PROFILE_COMPLETE = 10;
        TYPE_THIRD_EI_PENDING = 9;
        EXTENDED_MATCHES = 12;
        EI_ACCEPT = 13;
        TYPE_NO_PROFILE = 14;
        EI_PENDING = 15;
        TYPE_POSTEI_SUGGESTIONS = 16;
        TYPE_DISCOVER_PROMOTION = 17;
        TYPE_MATCH_OF_THE_DAY = 19;
        TYPE_DISCOVER_PROMOTION_SECTION_TYPES = 20;
        TYPE_BAJAJ_BANNER = 21;
        TYPE_WEDDING_PROMO_BANNER = 22;
        TYPE_PP_AWARENESS_CARD = 23;
        TYPE_DYNAMIC_PAYMENT_PROMO = 24;
        thirdprofilepromo = 0;
        CurrencyKey = "98";
        language = "en";
        lastPage = 0;
        dontupdatematch = false;
        dontupdatepremium = false;
        dontupdateviewed = false;
        weddingPromoBanner_flag = false;
        retailPromoBanner_flag = false;
        source = 0;
        this.activity = activity;
        this.data = data;
        this.ReqType = ReqType;
        this.displayType = displayType;
        metrics_ = new DisplayMetrics();
        mViewUtil = new ViewUtil(activity);
        // Display metrics and the slide animation are only set up when an activity is given;
        // otherwise animation stays unset.
        if (this.activity != null) {
            ((WindowManager) this.activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics_);
            animation = AnimationUtils.loadAnimation(this.activity.getApplicationContext(), R.anim.right_to_left);
            animation.setDuration(600);
            animation.setRepeatMode(0);
        }
        QuestStoreUtils quest = new QuestStoreUtils();
        // The stored value is read with a default of 0 and cast to Integer.
        mail_to_message = (Integer) quest.getValue("MAILTOMESSAGE", 0);
        // Font scale comes from the activity, or from fragment when there is no activity.
        // listBottomPadding is only set on the activity path.
        if (this.activity != null) {
            scale = this.activity.getResources().getConfiguration().fontScale;
            listBottomPadding = (int) this.activity.getResources().getDimension(R.dimen._10sdp);
        } else if (this.fragment != null) {
            scale = this.fragment.getResources().getConfiguration().fontScale;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        RecyclerView.ViewHolder holder = null;
        // Any exception during inflation is only printed, and the holder stays null.
        try {
            if (viewType == TYPE_ITEM) {
                if (!displayType) {
                    itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.searchprofile_list_view_action, parent, false);
                    holder = new ViewHolderListView(itemView);
                } else {
                    itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.searchprofile_card_view_action, parent, false);
                    holder = new ViewHolderCardView(itemView);
                }
            } else if (viewType == TYPE_FIRST_BANNER) {
                if (!displayType) {
                    // In list mode the first-position banner layout is chosen by
                    // HEADER_FOR_MATCHES, not by viewType. Several values share one layout.
                    switch (AppState.getInstance().HEADER_FOR_MATCHES) {
                        case 1:
                            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_timer_promo, parent, false);
                            holder = new ViewholderFirstPositionTimer(itemView);
                            break;
                        case 2:
                            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_image_promo, parent, false);
                            holder = new ViewHolderFirstPOsitionElite(itemView);
                            break;
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_photo, parent, false);
                            holder = new ViewholderFirstPositionAddPhoto(itemView);
                            break;
                        case 10:
                        case 11:
                        case 12:
                            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.narrow_pp, parent, false);
                            holder = new ViewholderFirstPositionNarrowPP(itemView);
                            break;
                        //HEADER_FOR_MATCHES13 - WhoViewed MyPofile
                        case 13:
                            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_header, parent, false);
                            holder = new ViewHolderWhoVIewMyProfile(itemView);
                            break;
                        case 14:
                        case 15:
                        case 18:
                            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.horizontal_list_container, parent, false);
                            // Here viewType is TYPE_FIRST_BANNER (3), while the third-position and
                            // post-EI suggestion rows pass 4.
                            holder = new ViewHolderEIHorzontalSuggestion(itemView, viewType);
                            break;
                        case 16:
                            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dailyrecommend_promotion, parent, false);
                            // Analytics "Served" events fire when a holder is created, not when it
                            // is bound. A recycled holder does not send them again.
                            AnalyticsManager.sendEvent("DailyRecommendations", "DailyRecStrip-" + SearchResultFragment.currentScreen, "Served");
                            holder = new ViewHolderDailyrecommendationPromotion(itemView);
                            break;
                        case 17:
                            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.payment_failure_second_login, parent, false);
                            AnalyticsManager.sendEvent("UpgradePromoBanner", "PaymentFailure-UpgradeStrip-" + SearchResultFragment.currentScreen, "Served");
                            holder = new ViewholderFirstPositionpayment(itemView);
                            break;
                        case 19:
                            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.voip_privacy_card, parent, false);
                            holder = new VoipPrivacyBanner(itemView);
                            break;
                    }
                }
            } else if (viewType == TYPE_MATCH_OF_THE_DAY && !displayType && AppState.getInstance().MATCH_OF_THE_DAY_ITEM == 1) {
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.match_of_the_day, parent, false);
                AnalyticsManager.sendEvent("Scenario-Block-view", "Matchoftheday", "Matches");
                holder = new ViewHolderMatchOfTheDay(itemView);
            } else if (viewType == EI_ACCEPT) {
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.payment_eipromo, parent, false);
                holder = new ViewHolderListEIpromo(itemView);
            } else if (viewType == EI_PENDING) {
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.payment_pendingpromo, parent, false);
                holder = new ViewHolderListpendingtpromo(itemView);
            } else if (viewType == NEAR_MATCHES) {
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.near_you_lay, parent, false);
                holder = new ViewholderFirstPositionNearyou(itemView);
            } else if (viewType == TODAYS_MATCHES_HEADER) {
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_photo, parent, false);
                holder = new ViewholderFirstPositionAddPhoto(itemView);
            } else if (viewType == RECENTLY_JOINED_HEADER) {
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_photo, parent, false);
                holder = new ViewholderFirstPositionAddPhoto(itemView);
            } else if (viewType == TYPE_BAJAJ_BANNER) {
                if (!displayType) {
                    itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.payment_search_banner, parent, false);
                    holder = new ViewHolderListBanner(itemView);
                } else {
                    itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.promocard, parent, false);
                    holder = new ViewHolderCardBanner(itemView);
                }
            } else if (viewType == TYPE_THIRD_BANNER) {
                if (!displayType) {
                    itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.payment_search_banner, parent, false);
                    holder = new ViewHolderListBanner(itemView);
                } else {
                    itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.promocard, parent, false);
                    holder = new ViewHolderCardBanner(itemView);
                }
            }else if (viewType == TYPE_DYNAMIC_PAYMENT_PROMO && !displayType) {
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.payment_promo_dashboard, parent, false);
                holder = new ViewHolderPaymentPromo(itemView);
            }else if (viewType == TYPE_WEDDING_PROMO_BANNER && !displayType) {
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.payment_search_banner, parent, false);
                holder = new ViewHolderListBanner(itemView);
            } else if ((HomeScreen.PP_AWARENESS_CARD==1) && viewType == TYPE_PP_AWARENESS_CARD && !displayType) {
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ppawareness_list_item, parent, false);
                holder = new ViewHolderPPAwarenessCard(itemView);
            } else if (viewType == TYPE_PAID_THIRD_BANEER) {
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.payment_search_banner, parent, false);
                holder = new ViewHolderListBanner(itemView);
            } else if (viewType == TYPE_THIRD_EI_SUGGEST) {
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.horizontal_list_container, parent, false);
                holder = new ViewHolderEIHorzontalSuggestion(itemView, viewType);
            } else if (viewType == TYPE_FOOTER) {
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.load_more_footer, parent, false);
                // The second argument matches TYPE_FOOTER (5); the no-profile row below passes
                // TYPE_NO_PROFILE (14).
                holder = new ViewHolderProgressBar(itemView, 5);
            } else if (viewType == EXTENDED_MATCHES) {
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_photo, parent, false);
                holder = new ViewholderFirstPositionAddPhoto(itemView);
            } else if (viewType == TYPE_POSTEI_SUGGESTIONS) {
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.horizontal_list_container, parent, false);
                // Passes 4, the TYPE_THIRD_EI_SUGGEST value, rather than its own view type, so it
                // shares that row's handling.
                holder = new ViewHolderEIHorzontalSuggestion(itemView, 4);
            } else if (viewType == TYPE_DISCOVER_PROMOTION) {

                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.discover_promotion, parent, false);
                AnalyticsManager.sendEvent("Scenario-Block-view", "DiscoverMatches", SearchResultFragment.currentScreen + "-Served");
                holder = new ViewHolderDDiscoverPromotion(itemView);
            } else if (viewType == TYPE_DISCOVER_PROMOTION_SECTION_TYPES) {
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.discover_8thposition_promotion, parent, false);
                holder = new ViewHolderDiscoverPromotion_Section(itemView);
            } else if (viewType == TYPE_NO_PROFILE) {
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.try_again_screen, parent, false);
                holder = new ViewHolderProgressBar(itemView, 14);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return holder;
    }

    public void openViewProfileFromDiscover(int pos) {

        // Basiclist is replaced by a new empty list, so whatever it held before is dropped before
        // the discover profiles are inserted.
        AppState.getInstance().Basiclist = new ArrayList<>(new LinkedHashSet<>());
        //To facilitate For VSP

        if (AppState.getInstance().current_vsp_or_msv.size() == 0) {

            AppState.getInstance().current_vsp_or_msv.add("DISCOVER");

        } else {

            AppState.getInstance().current_vsp_or_msv.add(0, "DISCOVER");

        }
        // We need to have actual search listitems from discover List compatible for vsp
        // So converting into profilesummry list and sending to vsp

        ArrayList<ProfileSummary> vpBasiclist = new ArrayList<>();
        ArrayList<DiscoverListResponse.DiscoverProfile> vsData = selectDiscoverListItem;


        // Only values 1, 2 and 3 set the analytics prefix. Any other value swaps in an empty list,
        // so no profiles are converted or inserted.
        switch (HomeScreen.DISPLAY_DISCOVER_TYPE_PROMO) {
     /* 1 cityname ,
      2 profession, 3 education */

            case 2:
                GAVariables.EVENT_PRE_ACTION = "DiscoverMatchesProfession-Strip";
                break;
            case 3:
                GAVariables.EVENT_PRE_ACTION = "DiscoverMatchesEducation-Strip";
                break;
            case 1:
                GAVariables.EVENT_PRE_ACTION = "DiscoverMatchesCity-Strip";
                break;
            default:

                vsData = new ArrayList<>();

                break;
        }

        for (int i = 0; i < vsData.size(); i++) {
            // Only MATRIID, NAME, AGE, CITY, THUMBNAME and PHOTOAVAILABLE come from the discover
            // item. Every other field gets a fixed default so the entry has the same shape as a
            // search result.
            ProfileSummary profileSummary = new ProfileSummary();
            profileSummary.MATRIID = vsData.get(i).MATRIID;
            profileSummary.NAME = vsData.get(i).NAME;
            profileSummary.AGE = vsData.get(i).AGE;
            profileSummary.CITY = vsData.get(i).CITY;
            profileSummary.THUMBNAME = vsData.get(i).THUMBNAME;
            profileSummary.PROFILESTATUS = 0;
            profileSummary.HEIGHT = null;
            profileSummary.RELIGION = null;
            profileSummary.CASTE = null;
            profileSummary.SUBCASTE = null;
            profileSummary.STAR = null;
            profileSummary.CITY = vsData.get(i).CITY;
            profileSummary.STATE = null;
            profileSummary.COUNTRY = null;
            profileSummary.EDUCATION = null;
            profileSummary.OCCUPATION = null;
            profileSummary.PHOTOAVAILABLE = vsData.get(i).PHOTOAVAILABLE;
            profileSummary.PHOTOPROTECTED = "N";
            profileSummary.PHONEVERIFIED = null;
            profileSummary.ONLINESTATUS = null;
            profileSummary.LASTLOGIN = null;
            profileSummary.IDEALMATCH = "N";
            profileSummary.HIGHLIGHTTYPE = "";
            profileSummary.PROFILESHORTLISTED = "N";
            profileSummary.LASTCOMMUNICATION = 0;
            profileSummary.LASTCOMMUNICATIONDATE = "0000-00-00";
            profileSummary.LASTCOMMUNICATIONID = "N";
            profileSummary.PROFILEHIGHLIGHTTYPE = 0;
            profileSummary.IGNORED = "N";
            profileSummary.BLOCKED = "N";
            profileSummary.EIPMDET = 1;
            profileSummary.NRITAG = 0;

            vpBasiclist.add(profileSummary);
        }

        // Converts the tapped index into a 1-based offset. It matches the insertion below, where
        // the first discover profile goes to save_searchpos + 1.
        pos = pos + 1;
        final int vsp_pos = pos;
        // The shared Basiclist is changed and the profile screen opened on the UI thread.
        // vpBasiclist is fully built before this runs and is not changed afterwards.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final int save_searchpos = AppState.getInstance().save_searchpos_fordiscovervp;
                int incrementPos = 1;
                for (ProfileSummary profileSummary : vpBasiclist) {
                    // Each insert lands after the previous one, so the discover profiles keep
                    // their order right after save_searchpos. Example: save_searchpos 7 puts them
                    // at 8, 9, 10, ...
                    AppState.getInstance().Basiclist.add(save_searchpos + incrementPos, profileSummary);
                    incrementPos++;
                }
                // Example: save_searchpos 7 and tapped pos 2 give vsp_pos 3 and position 10. That
                // is the third inserted profile, the one that was tapped.
                final int position = save_searchpos + vsp_pos;

                ViewProfileIntentData mViewProfileIntentData = new ViewProfileIntentData();
                mViewProfileIntentData.position = position;
                mViewProfileIntentData.page_type = 1362;
                mViewProfileIntentData.FromPage = "DiscoverPromo_8thPosition";
                GAVariables.DISCOVER_PROMO_8th = "DiscoverPromo_8thPosition";
                Constants.callViewProfile(activity, mViewProfileIntentData, false, 1);
            }
        });
    }

    /**
     * checkID must stay a boxed Integer: remove(Object) then deletes the matching value, while an
     * int argument would call remove(int) and delete by index instead.
     */
    public int setNewSelection(Integer checkID) {
        if (selectedArray.contains(checkID)) {
            selectedArray.remove(checkID);
        } else {
            selectedArray.add(checkID);
        }
        // Every row is redrawn so the selection state shows on all visible items.
        notifyDataSetChanged();

        // The action mode title shows the new count, so actionmode must already be started before
        // any toggle.
        AppState.getInstance().actionmode.setTitle(selectedArray.size() + " " + activity.getResources().getString(R.string.search_res_selected));

        // Returns the count after the toggle; 0 means the last selected item was just cleared.
        return selectedArray.size();
    }

    private class ViewHolderFirstPOsitionElite extends RecyclerView.ViewHolder {
        public ImageView img_close, img_promo;
        public FrameLayout img_promo_layout;

        public ViewHolderFirstPOsitionElite(View itemView) {
            super(itemView);
            img_close = (ImageView) itemView.findViewById(R.id.img_close);
            img_promo = (ImageView) itemView.findViewById(R.id.img_promo);
            img_promo_layout = (FrameLayout) itemView.findViewById(R.id.img_promo_layout);
        }
    }

    private class VoipPrivacyBanner extends RecyclerView.ViewHolder {
        public TextView knowmoreTxt;

        public VoipPrivacyBanner(View itemView) {
            super(itemView);
            this.knowmoreTxt = (TextView) itemView.findViewById(R.id.know_more);
        }
    }

    private class ViewholderFirstPositionpayment extends RecyclerView.ViewHolder {
        public LinearLayout payment_fail_banner;
        public TextView pay_fail_txt;

        public ViewholderFirstPositionpayment(View itemView) {
            super(itemView);
            payment_fail_banner = (LinearLayout) itemView.findViewById(R.id.payment_fail_banner);
            pay_fail_txt = (TextView) itemView.findViewById(R.id.pay_fail_txt);
            // Both package values are read when the holder is built, before the banner text is
            // set.
            String pkgName = (String) UiHelper.buildParam("getpkgname", "");
            String pkgDuration = (String) UiHelper.buildParam("getpkgduration", "0");

            UiHelper.setFragmentTextResource(fragment, R.string.pay_fail_sec_login, pay_fail_txt);
            // The failure banner is made visible as soon as the holder is created.
            payment_fail_banner.setVisibility(View.VISIBLE);


        }
    }

    private class ViewholderFirstPositionNearyou extends RecyclerView.ViewHolder {
        public LinearLayout near_matches;
        public TextView near_text_view;

        public ViewholderFirstPositionNearyou(View itemView) {
            super(itemView);
            near_matches = (LinearLayout) itemView.findViewById(R.id.near_matches);
            near_text_view = (TextView) itemView.findViewById(R.id.near_text_view);

        }
    }

    // Steps from startpos by 60 and returns the last step not beyond endpos
    private int getbannerposition(int startpos, int endpos) {

        // Example: startpos 5, endpos 130 steps 5, 65, 125, 185; the loop stops at 185, so 125 is
        // returned. If startpos already exceeds endpos the loop never runs.
        int temp_pos = startpos;
        while (temp_pos <= endpos) {

            temp_pos = temp_pos + 60;

        }

        // Steps back to the last value that was still within endpos, or to startpos - 60 when the
        // loop never ran.
        temp_pos = (temp_pos - 60);

        // A negative result only happens when the loop never ran, e.g. startpos 20, endpos 10
        // gives -40 and startpos 20 is returned. With startpos 100 and endpos 50 the result is 40,
        // below startpos.
        return temp_pos >= 0 ? temp_pos : startpos;


    }

    private class ViewHolderCardBanner extends RecyclerView.ViewHolder {

        public ImageView search_img_promo;
        public LinearLayout linear_search_img_promocard;
        public CardView search_card_container;


        public ViewHolderCardBanner(View itemView) {
            super(itemView);
            linear_search_img_promocard = (LinearLayout) itemView.findViewById(R.id.linear_search_img_promocard);
            search_img_promo = (ImageView) itemView.findViewById(R.id.search_img_promo);
            search_card_container = (CardView) itemView.findViewById(R.id.search_card_container);

        }
    }

    private class ViewHolderListpendingtpromo extends RecyclerView.ViewHolder {

        public TextView eipendingpromotext_view2, eipendingpromotext_view, eipendingpromo_name, pending_view_phone_num;
        public LinearLayout eipendingpromo;
        public ImageView eipendingpromoimg;

        public ViewHolderListpendingtpromo(View itemView) {
            super(itemView);
            pending_view_phone_num = (TextView) itemView.findViewById(R.id.pending_view_phone_num);
            eipendingpromotext_view2 = (TextView) itemView.findViewById(R.id.eipendingpromotext_view2);
            eipendingpromotext_view = (TextView) itemView.findViewById(R.id.eipendingpromotext_view);
            eipendingpromo_name = (TextView) itemView.findViewById(R.id.eipendingpromo_name);
            eipendingpromoimg = (ImageView) itemView.findViewById(R.id.eipendingpromoimg);
            eipendingpromo = (LinearLayout) itemView.findViewById(R.id.eipendingpromo);
        }
    }


    class ViewHolderDiscoverPromotion_Section extends RecyclerView.ViewHolder {
        public RecyclerView discoverRecycler_Section;
        public TextView discover_section_title;
        public LinearLayout discover_8thpos_container;

        public ViewHolderDiscoverPromotion_Section(View itemView) {
            super(itemView);
            discoverRecycler_Section = itemView.findViewById(R.id.discover_section_promo_recycler);
            discover_section_title = itemView.findViewById(R.id.discover_promo_title);
            discover_8thpos_container = itemView.findViewById(R.id.discover_8thpos_container);
            // The section container starts hidden when the holder is created.
            discover_8thpos_container.setVisibility(View.GONE);
        }
    }

    class ViewHolderDDiscoverPromotion extends RecyclerView.ViewHolder {
        public RecyclerView discoverRecycler;

        public ViewHolderDDiscoverPromotion(View itemView) {
            super(itemView);
            discoverRecycler = (RecyclerView) itemView.findViewById(R.id.discover_promo_recycler);

        }
    }

    class ViewHolderDailyrecommendationPromotion extends RecyclerView.ViewHolder {
        public RecyclerView dailyrecommendRecycler;

        public ViewHolderDailyrecommendationPromotion(View itemView) {
            super(itemView);
            dailyrecommendRecycler = (RecyclerView) itemView.findViewById(R.id.dailyrecommend_promo_recycler);

        }
    }
}
