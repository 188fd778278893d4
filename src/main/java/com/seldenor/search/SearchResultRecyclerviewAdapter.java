package com.seldenor.search;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.home.DiscoverSectionPromotionAdapter;
import com.seldenor.home.HomeScreen;
import androidx.fragment.app.Fragment;
import app.prefs.PreferenceStore;

import java.util.ArrayList;

import app.model.DiscoverListResponse;
import app.model.ProfileSummary;

/*************************AdapterClass******************************/
public class SearchResultRecyclerviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These ints are the view type ids returned to RecyclerView, so each one must stay distinct.
     */
    public final int    TYPE_ITEM                  = 0;
    public final int    TYPE_THIRD_BANNER          = 1;
    public final int     TYPE_FIRST_BANNER           = 3;
    public final int     TYPE_THIRD_EI_SUGGEST       = 4;
    public final int    TYPE_FOOTER                = 5;
    public final int    TYPE_PAID_THIRD_BANEER     = 6;
    public final int     TODAYS_MATCHES_HEADER       = 7;
    public final int     RECENTLY_JOINED_HEADER      = 8;
    public final int    TYPE_PROFILE_COMPLETE      = 10;
    public final int     TYPE_THIRD_EI_PENDING       = 9;
    public final int     NEAR_MATCHES                = 11;
    public final int     EXTENDED_MATCHES            = 12;
    public final int     EI_ACCEPT                   = 13;
    public final int     TYPE_NO_PROFILE             = 14;
    public final int     EI_PENDING                  = 15;
    public final int     TYPE_POSTEI_SUGGESTIONS     = 16;
    public final int     TYPE_DISCOVER_PROMOTION     = 17;
    public final int TYPE_MATCH_OF_THE_DAY = 19;
    public final int TYPE_DISCOVER_PROMOTION_SECTION_TYPES = 20;
    public final int     TYPE_BAJAJ_BANNER           = 21;
    public final int     TYPE_WEDDING_PROMO_BANNER   = 22;
    public final int     TYPE_PP_AWARENESS_CARD = 23;
    public final int     TYPE_DYNAMIC_PAYMENT_PROMO     = 24;
    public final ArrayList<Integer> selectedArray = new ArrayList<>();
    public static int selectionforHome;
    public final DisplayMetrics metrics_;
    public final Activity activity;
    public final boolean displayType;
    public final ArrayList<ProfileSummary> data;
    public static int promo_25_rand;
    public int thirdprofilepromo = 0;
    public static int Dx;
    public String CurrencyKey = "98";
    public int ReqType;

    public Fragment fragment;
    public final ViewUtil mViewUtil;
    public float scale;

    public Animation animation;
    public int width;
    public int height;
    public String language = "en";
    public String membertype = "";

    public static boolean promo_25;
    public String promo_25slot;

    public int acceptpromoshowedcount;
    public int pendingpromoshowedcount;

    public int lastPage = 0;
    public boolean dontupdatematch = false;
    public boolean dontupdatepremium = false;
    public boolean dontupdateviewed = false;

    public boolean weddingPromoBanner_flag = false;
    public boolean retailPromoBanner_flag = false;

    public int source = 0;

    public int listBottomPadding;

    public DiscoverSectionPromotionAdapter discoverProfileAdapter;

    public ArrayList<DiscoverListResponse.DiscoverProfile> selectDiscoverListItem;

    public final ExceptionTrack exe_track = ExceptionTrack.getInstance();

    public Menu actionMenu;

    public int mail_to_message;

    public int pm_onclick;

    public SearchResultRecyclerviewAdapter(Fragment fragment, Activity activity, ArrayList<ProfileSummary> data, boolean displayType, int ReqType) {
        this.activity = activity;
        this.data = data;
        this.fragment = fragment;
        this.ReqType=ReqType;
        this.displayType = displayType;
        // Filled from the default display once at construction. Later display changes are not
        // picked up.
        metrics_ = new DisplayMetrics();
        mViewUtil = new ViewUtil(fragment);
        WindowManager wm = (WindowManager) this.activity.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics_);
        animation = AnimationUtils.loadAnimation(this.activity.getApplicationContext(), R.anim.right_to_left);
        // The explicit 600 ms duration replaces whatever duration the right_to_left resource
        // declares.
        animation.setDuration(600);
        animation.setRepeatMode(0);
        // Falls back to "en" when no language has been stored.
        language = (String) new PreferenceStore().get("Language_selected", "en");
        // Falls back to 0 when MAILTOMESSAGE has never been stored.
        mail_to_message = (Integer) new PreferenceStore().get("MAILTOMESSAGE", Integer.valueOf(0));
        if (this.activity != null) {
            // Records the user's font scale. The activity's configuration is preferred over the
            // fragment's.
            scale = this.activity.getResources().getConfiguration().fontScale;
        } else if (this.fragment != null) {
            scale = this.fragment.getResources().getConfiguration().fontScale;
        }
        // The dimension is truncated to whole pixels.
        listBottomPadding = (int) this.activity.getResources().getDimension(R.dimen._10sdp);
    }



    private void LoadPaymentTag(final ProfileSummary searchResponse, ViewHolderCardView row) {
        // Hidden first, so a recycled row never keeps the previous profile's tag when
        // HIGHLIGHTTYPE is null or unknown.
        row.payment_promo_tag.setVisibility(View.GONE);
        // CPM, C, CS, CP and CA, compared without case, get the premium tag and AM gets the
        // assisted tag. NRITAG equal to 1 selects the NRI variant, and any other value selects the
        // plain one.
        if (searchResponse.HIGHLIGHTTYPE != null && (searchResponse.HIGHLIGHTTYPE.equalsIgnoreCase("CPM")
                || (searchResponse.HIGHLIGHTTYPE.equalsIgnoreCase("C")
                || (searchResponse.HIGHLIGHTTYPE.equalsIgnoreCase("CS")
                || (searchResponse.HIGHLIGHTTYPE.equalsIgnoreCase("CP")
                || (searchResponse.HIGHLIGHTTYPE.equalsIgnoreCase("CA"))))))) {
            row.payment_promo_tag.setVisibility(View.VISIBLE);
            // displayType chooses between the vp_ drawable set and the plain drawable set.
            if (displayType) {
                if (searchResponse.NRITAG == 1) {
                    row.payment_promo_tag.setImageResource(R.drawable.vp_tag_premium_nri);
                } else {
                    row.payment_promo_tag.setImageResource(R.drawable.vp_tag_premium);
                }
            } else {
                if (searchResponse.NRITAG == 1) {
                    row.payment_promo_tag.setImageResource(R.drawable.tag_premium_nri);
                } else {
                    row.payment_promo_tag.setImageResource(R.drawable.tag_premium);
                }
            }
        } else if (searchResponse.HIGHLIGHTTYPE != null && searchResponse.HIGHLIGHTTYPE.equalsIgnoreCase("AM")) {
            row.payment_promo_tag.setVisibility(View.VISIBLE);
            if (displayType) {
                if (searchResponse.NRITAG == 1) {
                    row.payment_promo_tag.setImageResource(R.drawable.vp_tag_assisted_nri);
                } else {
                    row.payment_promo_tag.setImageResource(R.drawable.vp_tag_assisted);
                }
            } else {
                if (searchResponse.NRITAG == 1) {
                    row.payment_promo_tag.setImageResource(R.drawable.tag_assisted_nri);
                } else {
                    row.payment_promo_tag.setImageResource(R.drawable.tag_assisted);
                }
            }
        }
    }

    /**
     * List rows show the tag as text rather than an image. Both displayType branches set the same
     * strings.
     */
    private void LoadPaymentTagList(final ProfileSummary searchResponse, ViewHolderListView row) {
        try {
            row.payment_promo_tag.setVisibility(View.GONE);
            if (searchResponse.HIGHLIGHTTYPE != null && (searchResponse.HIGHLIGHTTYPE.equalsIgnoreCase("CPM")
                    || (searchResponse.HIGHLIGHTTYPE.equalsIgnoreCase("C")
                    || (searchResponse.HIGHLIGHTTYPE.equalsIgnoreCase("CS")
                    || (searchResponse.HIGHLIGHTTYPE.equalsIgnoreCase("CP")
                    || (searchResponse.HIGHLIGHTTYPE.equalsIgnoreCase("CA"))))))) {
                row.payment_promo_tag.setVisibility(View.VISIBLE);
                if (displayType) {
                    if (searchResponse.NRITAG == 1) {
                        row.payment_promo_tag.setText(activity.getString(R.string.prem_mem_nri));
                    } else {
                        row.payment_promo_tag.setText(activity.getString(R.string.prem_mem));
                    }
                } else {
                    if (searchResponse.NRITAG == 1) {
                        row.payment_promo_tag.setText(activity.getString(R.string.prem_mem_nri));
                    } else {
                        row.payment_promo_tag.setText(activity.getString(R.string.prem_mem));
                    }
                }
            } else if (searchResponse.HIGHLIGHTTYPE != null && searchResponse.HIGHLIGHTTYPE.equalsIgnoreCase("AM")) {
                row.payment_promo_tag.setVisibility(View.VISIBLE);
                if (displayType) {
                    if (searchResponse.NRITAG == 1) {
                        row.payment_promo_tag.setText(activity.getString(R.string.assisted_mem_nri));
                    } else {
                        row.payment_promo_tag.setText(activity.getString(R.string.assisted_mem));
                    }
                } else {
                    if (searchResponse.NRITAG == 1) {
                        row.payment_promo_tag.setText(activity.getString(R.string.assisted_mem_nri));
                    } else {
                        row.payment_promo_tag.setText(activity.getString(R.string.assisted_mem));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The result is truncated to an int. Example: 3 dip at density 1.5 is 4.5 px and returns 4.
     */
    public static int convertDip2Pixels(Context context, int dip) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, context.getResources().getDisplayMetrics());
    }


    /**
     * Disables all five stars so the card takes no further rating input.
     */
    private void disableClick(ViewHolderPPAwarenessCard holder) {
        holder.star1.setEnabled(false);
        holder.star2.setEnabled(false);
        holder.star3.setEnabled(false);
        holder.star4.setEnabled(false);
        holder.star5.setEnabled(false);
    }


    private class ViewHolderPPAwarenessCard extends RecyclerView.ViewHolder {
        public ImageView star1, star2, star3, star4, star5;

        public ViewHolderPPAwarenessCard(View itemView) {
            super(itemView);
            star1 = itemView.findViewById(R.id.star1);
            star2 = itemView.findViewById(R.id.star2);
            star3 = itemView.findViewById(R.id.star3);
            star4 = itemView.findViewById(R.id.star4);
            star5 = itemView.findViewById(R.id.star5);
        }
    }

    class ViewHolderDiscoverPromotion_Section extends RecyclerView.ViewHolder{
        public RecyclerView discoverRecycler_Section;
        public LinearLayout discover_8thpos_container;
        public TextView discover_section_title;

        public ViewHolderDiscoverPromotion_Section(View view) {
            super(view);
            discoverRecycler_Section = view.findViewById(R.id.discover_section_promo_recycler);
            discover_section_title = view.findViewById(R.id.discover_promo_title);
            discover_8thpos_container = view.findViewById(R.id.discover_8thpos_container);
            // The section starts hidden and is shown only when displayDiscoverList finds a
            // non-empty list for its type.
            discover_8thpos_container.setVisibility(View.GONE);
        }
    }


    /**
     * Picks the AppState list for the given type: 1 is location, 2 is profession, 3 is education
     * and 4 is featured. Any other type only scrolls the inner list and returns.
     */
    private void displayDiscoverList(ViewHolderDiscoverPromotion_Section discoverPromotionSection, int type){
        switch (type){
            case 1:
                if(AppState.getInstance().DiscoverPreferredLocation!=null && AppState.getInstance().DiscoverPreferredLocation.size()>0){
                    discoverPromotionSection.discover_8thpos_container.setVisibility(View.VISIBLE);
                    // Copies the shared AppState list, so the inner adapter works on its own
                    // ArrayList rather than on AppState's.
                    selectDiscoverListItem = new ArrayList<>(AppState.getInstance().DiscoverPreferredLocation);
                    // Only the first entry's COUNTRY and CITY choose the title. A non-India
                    // country or a missing or empty city falls back to the generic title.
                    if(selectDiscoverListItem.get(0).COUNTRY != null && !selectDiscoverListItem.get(0).COUNTRY.equalsIgnoreCase("India")){
                        discoverPromotionSection.discover_section_title.setText(activity.getResources().getString(R.string.discover_promo_title));
                    }
                    else if(selectDiscoverListItem.get(0).CITY != null && !selectDiscoverListItem.get(0).CITY.isEmpty()){
                        discoverPromotionSection.discover_section_title.setText(new StringBuilder("Profiles From ").append(selectDiscoverListItem.get(0).CITY).toString());
                    }else {
                        discoverPromotionSection.discover_section_title.setText(activity.getResources().getString(R.string.discover_promo_title));
                    }
                    discoverProfileAdapter=new DiscoverSectionPromotionAdapter(activity,selectDiscoverListItem,fragment,0);
                    discoverPromotionSection.discoverRecycler_Section.setAdapter(discoverProfileAdapter);
                }else{
                    // With no data for this type, the promo type is reset to 0 and the whole outer
                    // list is rebound.
                    HomeScreen.DISCOVER_TYPES_PROMO = 0;
                    notifyDataSetChanged();
                }
                break;
            case 2:
                if(AppState.getInstance().DiscoverPreferredProf!=null && AppState.getInstance().DiscoverPreferredProf.size()>0){
                    discoverPromotionSection.discover_8thpos_container.setVisibility(View.VISIBLE);
                    discoverPromotionSection.discover_section_title.setText(activity.getResources().getString(R.string.profiles_based_on_profession));
                    selectDiscoverListItem = new ArrayList<>(AppState.getInstance().DiscoverPreferredProf);
                    discoverProfileAdapter=new DiscoverSectionPromotionAdapter(activity,selectDiscoverListItem,fragment,1);
                    discoverPromotionSection.discoverRecycler_Section.setAdapter(discoverProfileAdapter);
                }else{
                    HomeScreen.DISCOVER_TYPES_PROMO = 0;
                    notifyDataSetChanged();
                }
                break;
            case 3:
                if(AppState.getInstance().DiscoverPreferredEduc!=null && AppState.getInstance().DiscoverPreferredEduc.size()>0){
                    discoverPromotionSection.discover_8thpos_container.setVisibility(View.VISIBLE);
                    discoverPromotionSection.discover_section_title.setText(activity.getResources().getString(R.string.profiles_based_on_education));
                    selectDiscoverListItem = new ArrayList<>(AppState.getInstance().DiscoverPreferredEduc);
                    discoverProfileAdapter=new DiscoverSectionPromotionAdapter(activity,selectDiscoverListItem,fragment,3);
                    discoverPromotionSection.discoverRecycler_Section.setAdapter(discoverProfileAdapter);
                }else{
                    HomeScreen.DISCOVER_TYPES_PROMO = 0;
                    notifyDataSetChanged();
                }
                // falls through to the featured profiles section
            case 4:
                if(AppState.getInstance().DiscoverFeaturedProfiles!=null && AppState.getInstance().DiscoverFeaturedProfiles.size()>0){
                    discoverPromotionSection.discover_8thpos_container.setVisibility(View.VISIBLE);
                    discoverPromotionSection.discover_section_title.setText(activity.getResources().getString(R.string.discover_featured));
                    selectDiscoverListItem = new ArrayList<>(AppState.getInstance().DiscoverFeaturedProfiles);
                    discoverProfileAdapter=new DiscoverSectionPromotionAdapter(activity,selectDiscoverListItem,fragment,3);
                    discoverPromotionSection.discoverRecycler_Section.setAdapter(discoverProfileAdapter);
                }else{
                    HomeScreen.DISCOVER_TYPES_PROMO = 0;
                    notifyDataSetChanged();
                }
                break;
            default:
                discoverPromotionSection.discoverRecycler_Section.scrollToPosition(SearchResultFragment.DISCOVER_PROMOTION_POSITION);
                return;
        }
        // Every handled type ends by scrolling the inner list to the shared
        // DISCOVER_PROMOTION_POSITION.
        discoverPromotionSection.discoverRecycler_Section.scrollToPosition(SearchResultFragment.DISCOVER_PROMOTION_POSITION);
    }

    private void displayPromoTimer(ViewholderFirstPositionTimer holder){
        // A zero in either value means there is no promo deadline to show, so nothing is started.
        if (AppState.getInstance().SYSMILLISECONDS != 0 && AppState.getInstance().STPMILLISECOND != 0) {
            long current = System.currentTimeMillis();
            long difference = current - AppState.getInstance().SYSMILLISECONDS;
            // Moves the stored remaining time forward by the wall-clock time since SYSMILLISECONDS
            // and writes it back. Example: 600000 ms remaining with SYSMILLISECONDS 10000 ms ago
            // leaves 590000 ms.
            AppState.getInstance().STPMILLISECOND = AppState.getInstance().STPMILLISECOND - difference;
            final long isRemaining = AppState.getInstance().STPMILLISECOND;

            if (!SearchResultFragment.isTimerRunning) {
                ((SearchResultFragment) fragment).myCountTimer = new CountDownTimer(isRemaining, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // The running flag is set here on each tick and cleared only in onFinish.
                        SearchResultFragment.isTimerRunning = true;
                        // Splits the remaining milliseconds into clock fields. Example: 3723000 ms
                        // gives 01 hours, 02 minutes and 03 seconds.
                        int seconds = (int) (millisUntilFinished / 1000) % 60;
                        int minutes = (int) ((millisUntilFinished / (1000 * 60)) % 60);
                        int hours = (int) ((millisUntilFinished / (1000 * 60 * 60)) % 24);
                        holder.stpHour.setText(String.format("%02d", hours));
                        holder.stpMinute.setText(String.format("%02d", minutes));
                        holder.stpSecond.setText(String.format("%02d", seconds));

                        // refresh the promo texts when all of them are available
                        if (AppState.getInstance().PAYMENTPROMOCONTENT1 != null && !AppState.getInstance().PAYMENTPROMOCONTENT1.isEmpty() && !(AppState.getInstance().PAYMENTPROMOCONTENT1.equals(""))
                                && (AppState.getInstance().PAYMENTPROMOCONTENT2 != null && !AppState.getInstance().PAYMENTPROMOCONTENT2.isEmpty() && !(AppState.getInstance().PAYMENTPROMOCONTENT2.equals("")))
                                && (AppState.getInstance().PAYMENTBUTTONLABEL != null && !AppState.getInstance().PAYMENTBUTTONLABEL.isEmpty())) {
                            holder.promo_content1.setText(AppState.getInstance().PAYMENTPROMOCONTENT1);
                            holder.promo_content2.setText(AppState.getInstance().PAYMENTPROMOCONTENT2);
                            holder.stpUpgrade.setText(AppState.getInstance().PAYMENTBUTTONLABEL);
                        }
                    }

                    @Override
                    public void onFinish() {
                        SearchResultFragment.isTimerRunning = false;
                        holder.lin_timer_promo.setVisibility(View.GONE);
                        AppState.getInstance().PAYMENTPROMOCONTENT1 = "";
                        AppState.getInstance().PAYMENTPROMOCONTENT2 = "";
                        AppState.getInstance().PAYMENTBUTTONLABEL = "";
                        AppState.getInstance().STPMILLISECOND = 0;
                    }
                }.start();
            }
        }
    }



}
