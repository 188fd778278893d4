/*
 * Lays out a RecyclerView in which the profiles in data are interleaved with headers, promo
 * banners, horizontal suggestion strips, a match-of-the-day row and a load-more footer.
 * getItemCount adds one row for each of many flags held in AppState, HomeScreen and
 * SearchResultFragment, while getItemViewType decides the kind of each position and also writes
 * several of those same flags, so the count and the types depend on each other and on the order in
 * which RecyclerView asks for them. onCreateViewHolder inflates one holder class per kind, and
 * onBindViewHolder fills it; for a profile row it first turns the adapter position into a data
 * index. Taps go through SearchAdapterClick, MatchOftheDayAdapterClick and PPStarClick, which call
 * back into the hosting fragment or activity.
 */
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

import java.util.ArrayList;

import app.model.DiscoverListResponse;
import app.model.ProfileSummary;

import Util.LinearlayoutManager;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;
import app.model.ListCardItem;
import app.state.LoginState;
import app.storage.QuestStoreUtils;
import app.util.UiHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.seldenor.BmAppstate;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.GAVariables;
import com.seldenor.common.MultiSelectionSpinner;
import com.seldenor.editprof.EditUpdatePP;
import com.seldenor.view.AddDetail.AddHobbiesPopup;
import com.seldenor.editprof.ProfileComplete;
import com.seldenor.home.BranchLocator;
import com.seldenor.home.CardPagerAdapter;
import com.seldenor.login.SplashScreen;
import com.seldenor.newviewprofile.ViewProfileIntentData;
import com.seldenor.newviewprofile.VpCommonDet;
import com.seldenor.photo.AddPhotoScreen;
import com.seldenor.registration.LocalData;
import com.seldenor.services.WeddingServiceActivity;
import com.seldenor.upgrade.UpgradeMain;
import com.seldenor.view.privacy.PrivacyTab;
import androidx.constraintlayout.widget.ConstraintSet;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Random;
import app.prefs.PreferenceStore;

/*************************AdapterClass******************************/
/**
 * Adapter for search result rows. It binds the accepted and pending promo banners from lists held
 * in AppState, and binds the action buttons on each profile card.
 *
 * Adapter for search result rows, awareness cards and promo banners. Bind state such as the promo
 * slot, source and banner flags is kept in public fields for other code to read.
 *
 * Adapter whose getItemViewType picks a numeric view type per position and, as a side effect, sets
 * display flags on AppState and the promo indexes below. The first matching check wins, so
 * reordering branches changes which card appears. Type 0 is the fallback.
 *
 * Adapter for search results that mixes profile rows with headers, banners and promo rows. Profile
 * rows find their data index by subtracting the inserted rows above them. Most of that state is
 * read from static AppState, HomeScreen and SearchResultFragment fields at bind time.
 *
 * SearchResultRecyclerviewAdapter binds the Matches/search result list
 *
 * Adapter for search result rows. ReqType 1263 and 1311 send clicks to BlockListActivity and
 * IgnoreListActivity, so in those modes activity must be that type or the casts below throw
 * ClassCastException.
 *
 * fragment is cast to SearchResultFragment wherever its methods are called, so it must be one when
 * those paths run.
 *
 * One holder class per row kind: list row, card, match of the day, banners, promos and discover
 * sections. Every holder is a non-static inner class, so its constructor reads activity, ReqType
 * and Constants.CurrentReqType from this adapter at inflation time.
 *
 * Adapter for search results; its holders bind footer, error and promo rows and route promo clicks
 * to the hosting fragment.
 */
public class SearchResultRecyclerviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder and in the
     * switch of onBindViewHolder. Every code must stay distinct, because RecyclerView keys its
     * holder pools on these numbers. As final ints with constant values, they can serve as case
     * labels even though they are instance fields.
     */
    public final int    TYPE_ITEM                  = 0;
    public final int    TYPE_THIRD_BANNER          = 1;
    /**
     * TYPE_FIRST_BANNER has the value 3. onCreateViewHolder passes it on as the viewType of
     * ViewHolderEIHorzontalSuggestion, which is the value that puts that holder into its pager
     * mode.
     */
    public final int     TYPE_FIRST_BANNER           = 3;
    /**
     * TYPE_THIRD_EI_SUGGEST has the value 4. When it reaches ViewHolderEIHorzontalSuggestion, that
     * holder builds its horizontal RecyclerView mode instead of its pager mode.
     */
    public final int     TYPE_THIRD_EI_SUGGEST       = 4;
    /**
     * TYPE_FOOTER has the same value as VIEW_TYPE_FOOTER, and TYPE_NO_PROFILE below has the same
     * value as VIEW_TYPE_ERROR. ViewHolderProgressBar uses those two values to decide which group
     * of views it looks up.
     */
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
    /**
     * Holds data indexes of the selected rows, which are the shifted positions and not adapter
     * positions. onBindViewHolder checks it against the shifted index to show overlaylayout, and
     * setNewSelection adds or removes entries.
     */
    public final ArrayList<Integer> selectedArray = new ArrayList<>();
    /**
     * Static, so its value is shared by all adapter instances. The extended-matches header sets it
     * to 1 when bound at adapter position 0 on tab 0; nothing in this class sets it back.
     */
    public static int selectionforHome;
    public final DisplayMetrics metrics_;
    public final Activity activity;
    /**
     * false means list rows built from ViewHolderListView and the list-only banners; true means
     * card rows. Several row kinds are inflated or bound only when it is false, and in card mode
     * they are turned into plain profile rows or left empty.
     */
    public final boolean displayType;
    /**
     * The profile list that getItemCount starts from. A profile row reads data at its shifted
     * index, but some binding steps read AppState.Basiclist at the same index, so the two lists
     * are expected to line up entry for entry.
     */
    public final ArrayList<ProfileSummary> data;
    /**
     * Static index into HomeScreen.weddingservicelist. setWeddingPromoBanner draws it at random
     * once, while promo_25 is still false. Because it is static, the same wedding service stays
     * chosen for every later adapter in the process.
     */
    public static int promo_25_rand;
    /**
     * Set to 1 when a list banner or an EI suggestion strip is bound. It is public and is not
     * reset by the first constructor once it has been set.
     */
    public int thirdprofilepromo = 0;
    public static int Dx;
    public String CurrencyKey = "98";
    /**
     * Request type of this list. 1263 and 1311 send profile actions to BlockListActivity and
     * IgnoreListActivity and switch off most inserted rows; 1017 is the only value for which
     * getItemCount counts the extended-matches row.
     */
    public int ReqType;
    /**
     * Loads the member photo and its blur or request text into list, card and match-of-the-day
     * rows.
     */
    public final ViewUtil mViewUtil;
    /**
     * Font scale of the current configuration. The ViewHolderEIHorzontalSuggestion constructor
     * compares it with the Constants font scale values to pick the height of its pager.
     */
    public float scale;

    /**
     * A right_to_left slide of 600 ms, created once in the constructor and reused for every
     * post-EI suggestion list that has data when it is bound.
     */
    public Animation animation;
    public int width;
    public int height;
    /**
     * Read from preferences in the first constructor. The value "en" shows the interest prompt in
     * list_action_title; any other value shows it in list_action_title_reg instead.
     */
    public String language = "en";
    /**
     * Refreshed from AppState at the start of each banner binder and then read by those binders'
     * click listeners. A tap therefore sees the value left by the most recent bind, not
     * necessarily the one from its own bind.
     */
    public String membertype = "";

    /**
     * Static guard for the random wedding service pick, so that nextInt runs only once per process
     * however many times the banner is bound.
     */
    public static boolean promo_25;
    /**
     * Either the lowercased service name or "retailbanner", from the most recent wedding banner
     * bind. SearchAdapterClick uses it as part of the analytics label when the wedding banner is
     * tapped.
     */
    public String promo_25slot;

    /**
     * Index into AppState.Acceptedpromolist chosen from a row position by getItemViewType or by
     * isbannertrue. setEIBanner reads it while binding, and its click listener reads it again at
     * tap time.
     */
    public int acceptpromoshowedcount;
    /**
     * Index into AppState.Pendingpromolist, chosen by the same 60-position rule as the accepted
     * index and read by setEIpendingBanner and its click listener.
     */
    public int pendingpromoshowedcount;

    /**
     * The last selected page of any horizontal card pager this adapter created; all such pagers
     * share this one field. onPageSelected compares it with the new page to log Previous or Next.
     */
    public int lastPage = 0;
    /**
     * Each of these three flags lets the matching welcome-banner counter in PreferenceStore go up
     * at most once per adapter instance, however often the header row is bound again.
     */
    public boolean dontupdatematch = false;
    public boolean dontupdatepremium = false;
    public boolean dontupdateviewed = false;

    /**
     * Set by setWeddingPromoBanner and cleared after a tap. Together with retailPromoBanner_flag
     * it tells SearchAdapterClick whether a tap on the banner at position 25 opens the wedding
     * service screen or BranchLocator.
     */
    public boolean weddingPromoBanner_flag = false;
    public boolean retailPromoBanner_flag = false;

    /**
     * Wedding service id of the banner bound last. SearchAdapterClick passes it as the "source"
     * extra to WeddingServiceActivity.
     */
    public int source = 0;

    /**
     * Bottom padding in pixels, taken from the _10sdp dimension. It is added to list rows only
     * when ReqType is 1311.
     */
    public int listBottomPadding;

    /**
     * Adapter of the most recently bound discover section. displayDiscoverList replaces it each
     * time it finds profiles to show.
     */
    public DiscoverSectionPromotionAdapter discoverProfileAdapter;

    /**
     * Copy of the discover list shown in the section row. openViewProfileFromDiscover converts
     * these entries into ProfileSummary rows when one of them is tapped.
     */
    public ArrayList<DiscoverListResponse.DiscoverProfile> selectDiscoverListItem;

    /**
     * Shared tracker; getPosition in the narrow-PP holder logs its exceptions through it.
     */
    public final ExceptionTrack exe_track = ExceptionTrack.getInstance();

    public Menu actionMenu;

    /**
     * Read from stored settings in the constructors. The value 1 switches every mail label on the
     * action buttons to the message wording, for both sent and received states.
     */
    public int mail_to_message;

    public int pm_onclick;
	/**
	 * The host fragment. Most bind and click paths cast it to SearchResultFragment. The second
	 * constructor leaves it null.
	 */
	public Fragment fragment;
    /**
     * The two modes understood by ViewHolderProgressBar. They equal TYPE_NO_PROFILE and
     * TYPE_FOOTER, so onCreateViewHolder can pass the matching one for each row kind.
     */
    private static final  int VIEW_TYPE_ERROR = 14,VIEW_TYPE_FOOTER=5;

    /**
     * Builds the adapter for a fragment host. activity must be non-null, because the window
     * metrics, the animation and the bottom padding are all read from it. The language and
     * mail-to-message settings are read only here, so a later change to those preferences takes
     * effect only in a new adapter.
     */
    public SearchResultRecyclerviewAdapter(Fragment fragment, Activity activity, ArrayList<ProfileSummary> data, boolean displayType, int ReqType) {
        this.activity = activity;
        this.data = data;
        this.fragment = fragment;
        this.ReqType=ReqType;
        this.displayType = displayType;
        metrics_ = new DisplayMetrics();
        mViewUtil = new ViewUtil(fragment);
        // Screen metrics of the default display are copied into metrics_.
        WindowManager wm = (WindowManager) this.activity.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics_);
        // One animation object is built here and shared by every post-EI suggestion list the
        // adapter binds.
        animation = AnimationUtils.loadAnimation(this.activity.getApplicationContext(), R.anim.right_to_left);
        animation.setDuration(600);
        animation.setRepeatMode(0);
        // PreferenceStore.get returns an Object; the casts expect a String for the language and an
        // Integer for MAILTOMESSAGE and throw ClassCastException on any other stored type.
        language = (String) new PreferenceStore().get("Language_selected", "en");
        mail_to_message = (Integer) new PreferenceStore().get("MAILTOMESSAGE", 0);
        // The font scale comes from the activity when there is one, otherwise from the fragment's
        // resources.
        if (this.activity != null) {
            scale = this.activity.getResources().getConfiguration().fontScale;
        } else if (this.fragment != null) {
            scale = this.fragment.getResources().getConfiguration().fontScale;
        }
        // The _10sdp dimension is converted to whole pixels by truncating the float value.
        listBottomPadding = (int) this.activity.getResources().getDimension(R.dimen._10sdp);
    }



    /**
     * Sets the premium or assisted badge image on a card row from the profile's HIGHLIGHTTYPE.
     * Codes CPM, C, CS, CP and CA in any letter case give the premium image, AM gives the assisted
     * image, and any other code or a null leaves the badge hidden. displayType chooses the vp_
     * drawables, and NRITAG 1 chooses the NRI variant.
     */
    private void LoadPaymentTag(final ProfileSummary searchResponse, ViewHolderCardView row) {
        // Reset before the tests, so a recycled card does not keep the badge of the profile it
        // showed before.
        row.payment_promo_tag.setVisibility(View.GONE);
        // The null test comes first, so a null HIGHLIGHTTYPE skips both branches without throwing.
        if (searchResponse.HIGHLIGHTTYPE != null && (searchResponse.HIGHLIGHTTYPE.equalsIgnoreCase("CPM")
                || (searchResponse.HIGHLIGHTTYPE.equalsIgnoreCase("C")
                || (searchResponse.HIGHLIGHTTYPE.equalsIgnoreCase("CS")
                || (searchResponse.HIGHLIGHTTYPE.equalsIgnoreCase("CP")
                || (searchResponse.HIGHLIGHTTYPE.equalsIgnoreCase("CA"))))))) {
            row.payment_promo_tag.setVisibility(View.VISIBLE);
            // Example: HIGHLIGHTTYPE "cs" with NRITAG 1 on a card row gives vp_tag_premium_nri;
            // with NRITAG 0 it gives vp_tag_premium.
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
     * The list-row counterpart of LoadPaymentTag, writing a text label instead of an image. Both
     * displayType branches set the same strings, so only HIGHLIGHTTYPE and NRITAG change the
     * result. An exception is printed and leaves the label as far as it was set.
     */
    private void LoadPaymentTagList(final ProfileSummary searchResponse, ViewHolderListView row) {
        try {
            // Hidden first so a recycled row does not keep a previous profile's label.
            row.payment_promo_tag.setVisibility(View.GONE);
            if (searchResponse.HIGHLIGHTTYPE != null && (searchResponse.HIGHLIGHTTYPE.equalsIgnoreCase("CPM")
                    || (searchResponse.HIGHLIGHTTYPE.equalsIgnoreCase("C")
                    || (searchResponse.HIGHLIGHTTYPE.equalsIgnoreCase("CS")
                    || (searchResponse.HIGHLIGHTTYPE.equalsIgnoreCase("CP")
                    || (searchResponse.HIGHLIGHTTYPE.equalsIgnoreCase("CA"))))))) {
                row.payment_promo_tag.setVisibility(View.VISIBLE);
                // Example: HIGHLIGHTTYPE "CPM" with NRITAG 1 gives prem_mem_nri in either display
                // type.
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
     * Converts dp to pixels with the device display metrics and then truncates the float result.
     * Example: at density 2.0, 10 dp gives 20 px; at density 1.5, 5 dp gives 7.5, which is
     * returned as 7.
     */
    public static int convertDip2Pixels(Context context, int dip) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, context.getResources().getDisplayMetrics());
    }


    /**
     * Turns off all five stars after the first tap, so one card reports a single rating and a
     * second tap on another star does nothing.
     */
    private void disableClick(ViewHolderPPAwarenessCard holder) {
        holder.star1.setEnabled(false);
        holder.star2.setEnabled(false);
        holder.star3.setEnabled(false);
        holder.star4.setEnabled(false);
        holder.star5.setEnabled(false);
    }


    /**
     * Holder class for the partner preference awareness card with its five rating stars
     */

    private class ViewHolderPPAwarenessCard extends RecyclerView.ViewHolder{


        /**
         * The five stars from left to right; enableStar colors the first n of them yellow and the
         * rest gray.
         */
        public ImageView star1, star2, star3, star4, star5;


        /**
         * Only looks the stars up; setPPAwarenessCard attaches their listeners when the row is
         * bound.
         */
        public ViewHolderPPAwarenessCard(View itemView) {
            super(itemView);
            star1 = (ImageView) itemView.findViewById(R.id.star1);
            star2 = (ImageView) itemView.findViewById(R.id.star2);
            star3 = (ImageView) itemView.findViewById(R.id.star3);
            star4 = (ImageView) itemView.findViewById(R.id.star4);
            star5 = (ImageView) itemView.findViewById(R.id.star5);

        }

    }

    /**
     * Holder for the horizontal discover section row. Its container starts hidden, and
     * displayDiscoverList shows it only when the chosen AppState list has profiles.
     */
    class ViewHolderDiscoverPromotion_Section extends RecyclerView.ViewHolder {
        public RecyclerView discoverRecycler_Section ;

        public TextView discover_section_title;
        public LinearLayout discover_8thpos_container;

        public ViewHolderDiscoverPromotion_Section(@NonNull View itemView) {
            super(itemView);
            discoverRecycler_Section = itemView.findViewById(R.id.discover_section_promo_recycler);
            discover_section_title = itemView.findViewById(R.id.discover_promo_title);
            discover_8thpos_container = itemView.findViewById(R.id.discover_8thpos_container);
            // Hidden at creation, so a section whose list turns out empty takes no space in the
            // list.
            discover_8thpos_container.setVisibility(View.GONE);
        }
    }


    /**
     * Fills the discover section for type 1 to 4, each reading its own AppState list:
     * DiscoverPreferredLocation, DiscoverPreferredProf, DiscoverPreferredEduc or
     * DiscoverFeaturedProfiles. A non-empty list is copied into selectDiscoverListItem and shown
     * through a new DiscoverSectionPromotionAdapter. An empty or null list sets
     * HomeScreen.DISCOVER_TYPES_PROMO to 0 and refreshes, after which getItemViewType stops
     * returning the section type. Any other type only restores the scroll position.
     */
    private void displayDiscoverList(ViewHolderDiscoverPromotion_Section discoverPromotionSection, int type){
        switch (type){
            case 1:
                // The null test comes before size, so a null list takes the else branch instead of
                // throwing.
                if(AppState.getInstance().DiscoverPreferredLocation!=null && AppState.getInstance().DiscoverPreferredLocation.size()>0){
                    discoverPromotionSection.discover_8thpos_container.setVisibility(View.VISIBLE);
                    // new ArrayList copies the entries, so later changes to the AppState list do
                    // not alter a section that is already bound.
                    selectDiscoverListItem = new ArrayList<>(AppState.getInstance().DiscoverPreferredLocation);
                    // Title rule from the first profile: a non-null COUNTRY other than India gives
                    // the generic title; otherwise a non-empty CITY gives "Profiles From " plus
                    // the city; otherwise the generic title. Example: COUNTRY "India" and CITY
                    // "Xyz" give "Profiles From Xyz"; a null COUNTRY goes on to the city test.
                    if(selectDiscoverListItem.get(0).COUNTRY != null && !selectDiscoverListItem.get(0).COUNTRY.equalsIgnoreCase("India")){
                        discoverPromotionSection.discover_section_title.setText(activity.getResources().getString(R.string.discover_promo_title));
                    }
                    else if(selectDiscoverListItem.get(0).CITY != null && !selectDiscoverListItem.get(0).CITY.isEmpty()){
                        discoverPromotionSection.discover_section_title.setText(new StringBuilder("Profiles From ").append(selectDiscoverListItem.get(0).CITY).toString());
                    }else {
                        discoverPromotionSection.discover_section_title.setText(activity.getResources().getString(R.string.discover_promo_title));
                    }
                    // The last constructor argument differs by type: 0 here, 1 for
                    // DiscoverPreferredProf, and 3 for both DiscoverPreferredEduc and
                    // DiscoverFeaturedProfiles.
                    discoverProfileAdapter=new DiscoverSectionPromotionAdapter(activity,selectDiscoverListItem,fragment,0);
                    discoverPromotionSection.discoverRecycler_Section.setAdapter(discoverProfileAdapter);
                }else{
                    // Clearing the flag and refreshing removes this row on the next layout pass,
                    // because getItemViewType no longer picks the section type for it.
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
                break;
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
                // Types outside 1 to 4 return here, before the shared scroll at the end, but
                // perform the same scroll first.
                discoverPromotionSection.discoverRecycler_Section.scrollToPosition(SearchResultFragment.DISCOVER_PROMOTION_POSITION);
                return;
        }
        // Restores the horizontal scroll position kept in
        // SearchResultFragment.DISCOVER_PROMOTION_POSITION, so a rebind does not jump back to the
        // first card.
        discoverPromotionSection.discoverRecycler_Section.scrollToPosition(SearchResultFragment.DISCOVER_PROMOTION_POSITION);
    }

    /**
     * Runs the countdown on the timer header. Both AppState millisecond fields must be non-zero.
     * The remaining time is reduced by the wall-clock time since the last call and SYSMILLISECONDS
     * moves to now, so each bind continues from the true remaining time. A new CountDownTimer is
     * started only while SearchResultFragment.isTimerRunning is false, and it is kept in the
     * fragment's myCountTimer.
     */
    private void displayPromoTimer(ViewholderFirstPositionTimer holder){
        if (AppState.getInstance().SYSMILLISECONDS != 0 && AppState.getInstance().STPMILLISECOND != 0) {
            long current = System.currentTimeMillis();
            // Example: STPMILLISECOND 600000 with SYSMILLISECONDS taken 20000 ms ago leaves 580000
            // ms, and SYSMILLISECONDS becomes the current time, so the next call subtracts only
            // the time after this one.
            long difference = current - AppState.getInstance().SYSMILLISECONDS;
            AppState.getInstance().STPMILLISECOND = AppState.getInstance().STPMILLISECOND - difference;
            AppState.getInstance().SYSMILLISECONDS = current;
            final long isRemaining = AppState.getInstance().STPMILLISECOND;

            // A timer is not started if one is already counting; the row then shows whatever the
            // running timer last wrote.
            if (!SearchResultFragment.isTimerRunning) {
                ((SearchResultFragment) fragment).myCountTimer = new CountDownTimer(isRemaining, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // The running flag is set on each tick and cleared in onFinish, so once
                        // ticking has begun a rebind does not start a second timer.
                        SearchResultFragment.isTimerRunning = true;
                        // Example: 3725000 ms left is 3725 s, which gives hours 1, minutes 2,
                        // seconds 5 and shows 01:02:05. Hours are taken modulo 24, so 25 hours
                        // would show as 01.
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
                        // On expiry the banner hides and the promo texts and remaining time are
                        // cleared in AppState, so a later displayPromoTimer call finds
                        // STPMILLISECOND 0 and starts nothing.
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





	/**
	 * Colors stars 1 to star yellow and the rest gray with SRC_IN filters, then reports the rating
	 * to the fragment. Example: star 3 gives yellow, yellow, yellow, gray, gray. A value outside 1
	 * to 5 changes no colors but is still reported.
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
		// The rating is copied to a final local for the Runnable. The Handler is created on the
		// thread running the click and posts to its looper 600 ms later, at which point fragment
		// must still be a SearchResultFragment.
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
	 * Binds the list payment banner. Steps run in order and later ones override earlier ones: the
	 * paymentmatchespromo image for promo types other than 2, the assisted strip for type 2, then
	 * the renew image, then PAYMENTEXPIRYBANNER, then the renewal text, which hides the image
	 * again. paymentmatchespromo must be non-null, because it is compared without a null test. p
	 * is the adapter position, handed to SearchAdapterClick.
	 */
	private void setBanner(ViewHolderListBanner vhBanner, int p) {
		// The other banner kind built by setBanner_forbajaj uses this same holder, so its section
		// is hidden first.
		vhBanner.bajafinparent.setVisibility(View.GONE);
		// Sets the analytics prefix that SearchAdapterClick later copies into EVENT_ACTION, grid
		// or list by AppState.ViewType.
		if( AppState.getInstance().ViewType )
			GAVariables.EVENT_PRE_ACTION = "Matches-Grid";
		else
			GAVariables.EVENT_PRE_ACTION = "Matches-List";
		// membertype is refreshed here, so the click handlers see this bind's value.
		membertype=AppState.getInstance().getMemberType();
		// A non-empty promo URL hides the image here; the block below shows it again unless
		// PAYMENTPROMOTYPE is 2.
		if(!AppState.getInstance().paymentmatchespromo.equalsIgnoreCase("")){
			vhBanner.linear_search_img_promo.setVisibility(View.GONE);
		}
		if(AppState.getInstance().PAYMENTPROMOTYPE != 2 && !AppState.getInstance().paymentmatchespromo.equalsIgnoreCase("")){
			// Every rand value loads the same URL; rand only changes the analytics label
			// SearchAdapterClick sends on a tap.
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
			// Promo type 2 with member type "M" or "F" shows the text strip with the assisted
			// wording instead of an image; other member types get nothing from this block.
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
		// The renew flag loads the promo image again, even where an earlier step hid it, unless
		// the promo type is 2.
		if(AppState.getInstance().renew && AppState.getInstance().PAYMENTPROMOTYPE != 2 ) {
			vhBanner.linear_search_img_promo.setVisibility(View.VISIBLE);
			Constants.loadGlideImage(activity.getApplicationContext(), AppState.getInstance().paymentmatchespromo, vhBanner.search_img_promo,-1, -1, 1);
		}

		// A non-empty expiry banner replaces whatever image URL was loaded above, because it runs
		// later.
		if(AppState.getInstance().PAYMENTEXPIRYBANNER != null && !AppState.getInstance().PAYMENTEXPIRYBANNER.equalsIgnoreCase("") ) {
			vhBanner.linear_search_img_promo.setVisibility(View.VISIBLE);
			Constants.loadGlideImage(activity.getApplicationContext(), AppState.getInstance().PAYMENTEXPIRYBANNER, vhBanner.search_img_promo, -1, -1, 1);
		}

		// Renewal text wins over any image: the image container is hidden again and
		// RENEWALCONTENT1 is shown as HTML. RENEWALCONTENT2 is optional and fills the second line
		// only when non-empty.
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
		// Both click targets get the same position, so SearchAdapterClick routes them the same
		// way.
		vhBanner.pymt_search_banner.setOnClickListener(new SearchAdapterClick(p));
		vhBanner.search_img_promo.setOnClickListener(new SearchAdapterClick(p));
	}


	/**
	 * Shows the alternative banner kind: the other banner sections are hidden, then
	 * HomeScreen.tab_selected picks the background, the leading text resource and the analytics
	 * label, and a HomeScreen static value is appended to the text. Tabs 0, 1, 2, 4 and 5 have
	 * their own case; every other tab value, 3 included, takes the default branch. An analytics
	 * event is sent on every bind, so rebinding the row sends it again.
	 */
	private void setBanner_forbajaj(ViewHolderListBanner vhBanner,int p) {

		// All sections of the shared holder that belong to setBanner are hidden, so only this
		// banner's section shows.
		vhBanner.linear_search_img_promo.setVisibility(View.GONE);
		vhBanner.paymt_one.setVisibility(View.GONE);
		vhBanner.renew_note.setVisibility(View.GONE);
		vhBanner.paymnt_newrenew.setVisibility(View.GONE);
		vhBanner.bajafinparent.setVisibility(View.VISIBLE);

		StringBuilder builder;
		// Each case builds a fresh StringBuilder, lets UiHelper.appendResourceString add the tab's
		// text, then appends the HomeScreen value before setting the text.
		switch (HomeScreen.tab_selected){
			case 0://Matches
				vhBanner.bajafinparent.setBackground(ContextCompat.getDrawable(activity, R.drawable.bajafinpromo));
				builder = new StringBuilder();
				UiHelper.appendResourceString(activity, R.string.bajajPromoText1, builder, " ");
				vhBanner.bajajPromoText.setText(builder.append(HomeScreen.bajajLoanAmount).toString());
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

		// A tap on the button goes to SearchAdapterClick, which calls weddingPartner only while
		// AppState.BAJAJBANNER is on and the list is not in grid view.
		vhBanner.bajajPromoButton.setOnClickListener(new SearchAdapterClick(p));

	}

	/**
	 * Card-mode counterpart of setBanner. The card starts hidden with flat white styling and is
	 * shown only when an image is loaded: the promo card URL when non-empty, then
	 * PAYMENTEXPIRYBANNER, then the renew flag, each later step replacing the earlier image.
	 * paymentmatchespromocard must be non-null, since it is compared without a null test.
	 */
	private void setCardBanner(SearchResultRecyclerviewAdapter.ViewHolderCardBanner vhBanner, int p) {
		vhBanner.search_card_container.setCardBackgroundColor(Color.WHITE);
		vhBanner.search_card_container.setContentPadding(0, 0, 0, 0);
		vhBanner.search_card_container.setMaxCardElevation(0);
		vhBanner.search_card_container.setVisibility(View.GONE);
		// membertype is refreshed for consistency with the list banner; the card binding itself
		// does not test it.
		membertype=AppState.getInstance().getMemberType();
		if (!AppState.getInstance().paymentmatchespromocard.equalsIgnoreCase("")) {
			// All rand branches load the same URL; rand only changes the analytics label when the
			// card is tapped.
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

		// A non-empty expiry banner replaces the promo card image because it runs later.
		if(AppState.getInstance().PAYMENTEXPIRYBANNER != null && !AppState.getInstance().PAYMENTEXPIRYBANNER.equalsIgnoreCase("") ) {
			vhBanner.linear_search_img_promocard.setVisibility(View.VISIBLE);
			vhBanner.search_card_container.setVisibility(View.VISIBLE);
			Constants.loadGlideImage(activity.getApplicationContext(), AppState.getInstance().PAYMENTEXPIRYBANNER,vhBanner.search_img_promo, -1, -1, 1);
		}

	// With renew set the card is shown even when the promo card URL is empty.
	if(AppState.getInstance().renew) {
		vhBanner.linear_search_img_promocard.setVisibility(View.VISIBLE);
		vhBanner.search_card_container.setVisibility(View.VISIBLE);
		Constants.loadGlideImage(activity.getApplicationContext(), AppState.getInstance().paymentmatchespromocard,vhBanner.search_img_promo,-1, -1, 1);
	}
		// Only the image container is clickable; SearchAdapterClick sends it to
		// SearchResultFragment.Banner with the adapter position.
		vhBanner.linear_search_img_promocard.setOnClickListener(new SearchAdapterClick(p));

	}

	/**
	 * Views of the promocard layout, used by the card-mode third banner and by the card mode of
	 * TYPE_BAJAJ_BANNER.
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
     * Binds the accepted-interest promo from AppState.Acceptedpromolist at acceptpromoshowedcount,
     * the index getItemViewType chose for this row. COMTYPE "13" and "14" choose the sentence and
     * the member's gender chooses her or him; any other COMTYPE leaves the texts as they were. An
     * exception, such as an index past the list end, is printed and skips the rest, click listener
     * included.
     */
    private void setEIBanner(ViewHolderListEIpromo viewHolderListEIpromo, int position){
        try{

            membertype = AppState.getInstance().getMemberType();
            viewHolderListEIpromo.eipromo.setVisibility(View.VISIBLE);
            // Names longer than 12 characters are cut to 12 and given ".." so a 15-character name
            // shows its first 12 characters followed by "..".
            if (AppState.getInstance().Acceptedpromolist.get(acceptpromoshowedcount).NAME != null && AppState.getInstance().Acceptedpromolist.get(acceptpromoshowedcount).NAME.length() > 12){
                viewHolderListEIpromo.eipromo_name.setText(Constants.fromAppHtml(AppState.getInstance().Acceptedpromolist.get(acceptpromoshowedcount).NAME.subSequence(0, 12).toString() + ".."));
            }else{
                viewHolderListEIpromo.eipromo_name.setText(AppState.getInstance().Acceptedpromolist.get(acceptpromoshowedcount).NAME);
            }
            // Gender values other than "M" and "F" leave both sentence views untouched.
            if (AppState.getInstance().getMemberGender().equals("M")) {
                if (AppState.getInstance().Acceptedpromolist.get(acceptpromoshowedcount).COMTYPE.equalsIgnoreCase("13")) {
                    viewHolderListEIpromo.eipromotext_view.setText(activity.getResources().getString(R.string.you_accepted_her));
                    viewHolderListEIpromo.eipromotext_view2.setText(Constants.fromAppHtml("<b> It's your turn to contact her on<br>"
                            + AppState.getInstance().Acceptedpromolist.get(acceptpromoshowedcount).PHONENO+ "</b>"));
                }else if(AppState.getInstance().Acceptedpromolist.get(acceptpromoshowedcount).COMTYPE.equalsIgnoreCase("14")){
                    viewHolderListEIpromo.eipromotext_view.setText(activity.getResources().getString(R.string.she_accepted_you));
                    viewHolderListEIpromo.eipromotext_view2.setText(Constants.fromAppHtml("<b> It's your turn to contact her on<br>"
                            + AppState.getInstance().Acceptedpromolist.get(acceptpromoshowedcount).PHONENO+ "</b>"));
                }
            }else if(AppState.getInstance().getMemberGender().equals("F")) {
                if (AppState.getInstance().Acceptedpromolist.get(acceptpromoshowedcount).COMTYPE.equalsIgnoreCase("13")) {
                    viewHolderListEIpromo.eipromotext_view.setText(activity.getResources().getString(R.string.you_accepted_him));
                    viewHolderListEIpromo.eipromotext_view2.setText(Constants.fromAppHtml("<b> It's your turn to contact him on<br>"
                            + AppState.getInstance().Acceptedpromolist.get(acceptpromoshowedcount).PHONENO+ "</b>"));
                }else if(AppState.getInstance().Acceptedpromolist.get(acceptpromoshowedcount).COMTYPE.equalsIgnoreCase("14")){
                    viewHolderListEIpromo.eipromotext_view.setText(activity.getResources().getString(R.string.he_accepted_you));
                    viewHolderListEIpromo.eipromotext_view2.setText(Constants.fromAppHtml("<b> It's your turn to contact him on<br>"
                            + AppState.getInstance().Acceptedpromolist.get(acceptpromoshowedcount).PHONENO+ "</b>"));
                }
            }
            // A photo URL is loaded when present; with none, members of gender "M" get
            // add_photo_f_75x75_avatar and "F" get add_photo_m_75x75_avatar.
            if ((AppState.getInstance().Acceptedpromolist.get(acceptpromoshowedcount).PHOTO != null)&& (!AppState.getInstance().Acceptedpromolist.get(acceptpromoshowedcount).PHOTO.equals(""))) {
                Constants.loadGlideImage(activity.getApplicationContext(),AppState.getInstance().Acceptedpromolist.get(acceptpromoshowedcount).PHOTO,viewHolderListEIpromo.eipromoimg,-1,-1, 1);
            }
            else if((AppState.getInstance().Acceptedpromolist.get(acceptpromoshowedcount).PHOTO == null || AppState.getInstance().Acceptedpromolist.get(acceptpromoshowedcount).PHOTO.equalsIgnoreCase(""))&& AppState.getInstance().getMemberGender().equals("M")){
                viewHolderListEIpromo.eipromoimg.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.add_photo_f_75x75_avatar));
            }
            else if((AppState.getInstance().Acceptedpromolist.get(acceptpromoshowedcount).PHOTO == null || AppState.getInstance().Acceptedpromolist.get(acceptpromoshowedcount).PHOTO.equalsIgnoreCase(""))&& AppState.getInstance().getMemberGender().equals("F")){
                viewHolderListEIpromo.eipromoimg.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.add_photo_m_75x75_avatar));
            }


            viewHolderListEIpromo.call_now.setText(activity.getResources().getString(R.string.call_nowtxt));

            // The listener reads acceptpromoshowedcount at tap time, not bind time, so it uses the
            // index left by the latest getItemViewType or isbannertrue call. Only member type "F"
            // without an active long press reaches AcceptPromo, with mode 1.
            viewHolderListEIpromo.eipromo.setOnClickListener(new SearchAdapterClick(position) {
                @Override
                public void onClick(View view) {
                    // Click listeners run on the UI thread, where runOnUiThread runs the Runnable
                    // at once.
                    activity.runOnUiThread(new Runnable() {
                        public void run() {
                            if (Looper.myLooper() != Looper.getMainLooper()) Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                            if (membertype.equals("F")) {
                                if(!SearchResultFragment.IsLongPressListener) {
                                    ((SearchResultFragment) fragment).AcceptPromo(AppState.getInstance().Acceptedpromolist.get(acceptpromoshowedcount).NAME, AppState.getInstance().Acceptedpromolist.get(acceptpromoshowedcount).PHOTO, 1);
                                }
                            }
                        }
                    });
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Pending-interest counterpart of setEIBanner, reading Pendingpromolist at
     * pendingpromoshowedcount. The sentence depends only on gender and the phone number is
     * embedded in bold HTML; taps by member type "F" call AcceptPromo with mode 2. A null NAME, or
     * a null PHOTO in the placeholder tests, throws; the catch prints it and leaves the remaining
     * views as they were.
     */
    private void setEIpendingBanner(ViewHolderListpendingtpromo viewHolderListpendingtpromo, int position) {
        try{

            membertype = AppState.getInstance().getMemberType();
            viewHolderListpendingtpromo.eipendingpromo.setVisibility(View.VISIBLE);
            // Same 12-character cut as the accepted promo, applied to the pending name.
            if (AppState.getInstance().Pendingpromolist.get(pendingpromoshowedcount).NAME.length() > 12) {
                viewHolderListpendingtpromo.eipendingpromo_name.setText(Constants.fromAppHtml(AppState.getInstance().Pendingpromolist.get(pendingpromoshowedcount).NAME.subSequence(0, 12).toString() + ".."));
            }else{
                viewHolderListpendingtpromo.eipendingpromo_name.setText(AppState.getInstance().Pendingpromolist.get(pendingpromoshowedcount).NAME);
            }
            if (AppState.getInstance().getMemberGender().equals("M")) {
                viewHolderListpendingtpromo.eipendingpromotext_view.setText(activity.getResources().getString(R.string.why_wait_for_her_reply));
                viewHolderListpendingtpromo.eipendingpromotext_view2.setText(Constants.fromAppHtml("<b> Contact her directly on<br>"
                        + AppState.getInstance().Pendingpromolist.get(pendingpromoshowedcount).PHONENO+ "</b>"));
            }else if(AppState.getInstance().getMemberGender().equals("F")) {
                viewHolderListpendingtpromo.eipendingpromotext_view.setText(activity.getResources().getString(R.string.why_wait_for_him_reply));
                viewHolderListpendingtpromo.eipendingpromotext_view2.setText(Constants.fromAppHtml("<b> Contact him directly on<br>"
                        + AppState.getInstance().Pendingpromolist.get(pendingpromoshowedcount).PHONENO+ "</b>"));
            }
            // A non-empty PHOTO is loaded; an empty one gets the placeholder chosen by the
            // member's gender.
            if ((AppState.getInstance().Pendingpromolist.get(pendingpromoshowedcount).PHOTO != null)&& (!AppState.getInstance().Pendingpromolist.get(pendingpromoshowedcount).PHOTO.equals(""))) {
                Constants.loadGlideImage(activity.getApplicationContext(),AppState.getInstance().Pendingpromolist.get(pendingpromoshowedcount).PHOTO,viewHolderListpendingtpromo.eipendingpromoimg,-1,-1, 1);
            }
            else if((AppState.getInstance().Pendingpromolist.get(pendingpromoshowedcount).PHOTO.equalsIgnoreCase(""))&& AppState.getInstance().getMemberGender().equals("M")){
                viewHolderListpendingtpromo.eipendingpromoimg.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.add_photo_f_75x75_avatar));
            }
            else if((AppState.getInstance().Pendingpromolist.get(pendingpromoshowedcount).PHOTO.equalsIgnoreCase(""))&& AppState.getInstance().getMemberGender().equals("F")){
                viewHolderListpendingtpromo.eipendingpromoimg.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.add_photo_m_75x75_avatar));
            }


            viewHolderListpendingtpromo.pending_view_phone_num.setText(activity.getResources().getString(R.string.view_phno_small));
            // Like the accepted promo, the listener reads pendingpromoshowedcount when tapped.
            viewHolderListpendingtpromo.eipendingpromo.setOnClickListener(new SearchAdapterClick(position) {
                @Override
                public void onClick(View view) {
                    activity.runOnUiThread(new Runnable() {
                        public void run() {
                            if (Looper.myLooper() != Looper.getMainLooper()) Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                            if (membertype.equals("F")) {
                                ((SearchResultFragment) fragment).AcceptPromo(AppState.getInstance().Pendingpromolist.get(pendingpromoshowedcount).NAME, AppState.getInstance().Pendingpromolist.get(pendingpromoshowedcount).PHOTO, 2);
                            }
                        }
                    });
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Binds texts and action buttons of a card row. The exp button follows the first matching
     * rule: ReqType 1263 shows unblock, 1311 hides the action row, EIPMDET 2, 3, 5 and 6 show
     * green sent or received states that open the profile, then EIPMDET 1 or member type "F" shows
     * Send Interest, then EIPMDET 4 or member type "P" shows Send Mail. Example: an "F" member
     * seeing EIPMDET 4 gets Send Interest, since that test comes first.
     */
    private void setListViewAction(final ProfileSummary item, ViewHolderCardView viewHolderCardView, final int position) {

        // The action row is made visible for both display types.
        if (!displayType) {
            viewHolderCardView.srch_basicview_action_linear.setVisibility(View.VISIBLE);
        }

        if (displayType) {
            viewHolderCardView.srch_basicview_action_linear.setVisibility(View.VISIBLE);
        }

        // List mode shows the id as HTML, card mode wraps it in parentheses.
        if (!displayType)
            viewHolderCardView.MatriID.setText(Constants.fromAppHtml(item.MATRIID));

        else {
            UiHelper.appendAndSetHtml(UiHelper.newStringBuilder("("), item.MATRIID, ")", viewHolderCardView.MatriID);
        }

        viewHolderCardView.IDName.setText(Constants.fromAppHtml(item.NAME));

        // Names longer than 20 characters become their first 19 characters plus "...", so a
        // 25-character name shows 22 characters.
        if (item.NAME.length() > 20){
            viewHolderCardView.IDName.setText(Constants.fromAppHtml(item.NAME.subSequence(0, 19).toString() + "..."));
        }

        viewHolderCardView.Name.setText(Constants.fromAppHtml(item.BasicDetails));

        // The chat icon's listener gets the profile itself, which SearchAdapterClick passes to
        // InvokeChat.
        viewHolderCardView.Online.setOnClickListener(new SearchAdapterClick(position, item,viewHolderCardView.image));

        // Online members get a green chat icon and the chat-now label; others get a gray icon and
        // their LASTLOGIN text. The filter is cleared first in the online case before the new one
        // is set.
        if ((item.ONLINESTATUS != null) && item.ONLINESTATUS.equals("Y")) {

            viewHolderCardView.Online.setColorFilter(null);
            viewHolderCardView.Online.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.chat));
            viewHolderCardView.Online.setColorFilter(ContextCompat.getColor(activity, R.color.bm_green), PorterDuff.Mode.SRC_ATOP);
            UiHelper.setTextFromActivityResource(activity, R.string.chat_now, viewHolderCardView.Online_txt);
        } else {
            viewHolderCardView.Online.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.chat));
            viewHolderCardView.Online.setColorFilter(ContextCompat.getColor(activity, R.color.mat_text_field_bg), PorterDuff.Mode.SRC_ATOP);
            viewHolderCardView.Online_txt.setText(item.LASTLOGIN);
        }

        // PROFILESHORTLISTED is compared without a null test; "Y" shows the orange shortlisted
        // state and anything else the gray one.
        if (item.PROFILESHORTLISTED.equals("Y")) {
            viewHolderCardView.shrt.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.vp_shortlist));
            viewHolderCardView.shrt.setColorFilter(ContextCompat.getColor(activity, R.color.bm_orange), PorterDuff.Mode.SRC_ATOP);
            viewHolderCardView.shrt_txt.setText(R.string.srch_basic_shortlisted);
        } else {
            viewHolderCardView.shrt.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.vp_shortlist));
            viewHolderCardView.shrt.setColorFilter(ContextCompat.getColor(activity, R.color.grey), PorterDuff.Mode.SRC_ATOP);
            viewHolderCardView.shrt_txt.setText(R.string.srch_basic_shortlist);
        }
        // The card passes adaptercliclpos 0 to the shortlist listener, while the list row passes
        // its adapter position.
        viewHolderCardView.shrt.setOnClickListener(new SearchAdapterClick(position,viewHolderCardView.image, 0));


        // The unblock call gets the member id, the name and the data index of the row.
        if (ReqType == 1263) {
            viewHolderCardView.exp.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.icn_unlock), null, null, null);
            viewHolderCardView.exp.setBackgroundResource(R.drawable.interest_drawablegreen);
            viewHolderCardView.exp.setTextColor(ContextCompat.getColor(activity, R.color.white));
            viewHolderCardView.exp.setText(R.string.srch_basic_blocked);
            viewHolderCardView.exp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((BlockListActivity) activity).callAPIUnblock(item.MATRIID, item.NAME, position);
                }
            });
        } else if (ReqType == 1311)
            viewHolderCardView.srch_basicview_action_linear.setVisibility(View.GONE);
        else if (item.EIPMDET == 2) {
            // Interest-sent state: green background, white text, and a tap that opens the profile
            // through ViewProfileCall with adaptercliclpos 0.
            viewHolderCardView.exp.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.interest_sent), null, null, null);
            viewHolderCardView.exp.setBackgroundResource(R.drawable.interest_drawablegreen);
            viewHolderCardView.exp.setTextColor(ContextCompat.getColor(activity, R.color.white));
            viewHolderCardView.exp.setText(R.string.interestSent);
            viewHolderCardView.exp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((SearchResultFragment) fragment).ViewProfileCall(position,0);
                }
            });
        } else if (item.EIPMDET == 3) {
            viewHolderCardView.exp.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.interest_recd), null, null, null);
            viewHolderCardView.exp.setBackgroundResource(R.drawable.interest_drawablegreen);
            viewHolderCardView.exp.setTextColor(ContextCompat.getColor(activity, R.color.white));
            viewHolderCardView.exp.setText(R.string.interestrecv);
            viewHolderCardView.exp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((SearchResultFragment) fragment).ViewProfileCall(position,0);
                }
            });
        } else if (item.EIPMDET == 5) {
            viewHolderCardView.exp.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.mail_sent), null, null, null);
            viewHolderCardView.exp.setBackgroundResource(R.drawable.interest_drawablegreen);
            viewHolderCardView.exp.setTextColor(ContextCompat.getColor(activity, R.color.white));
            // mail_to_message 1 switches the sent label from mail to message wording; the received
            // state below does the same.
            if(mail_to_message == 1){
                viewHolderCardView.exp.setText(R.string.mail_to_message_text_sent);
            }else {
                viewHolderCardView.exp.setText(R.string.srch_basic_mail_sent);
            }
            viewHolderCardView.exp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((SearchResultFragment) fragment).ViewProfileCall(position,0);
                }
            });
        } else if (item.EIPMDET == 6) {
            viewHolderCardView.exp.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.mail_recd), null, null, null);
            viewHolderCardView.exp.setBackgroundResource(R.drawable.interest_drawablegreen);
            viewHolderCardView.exp.setTextColor(ContextCompat.getColor(activity, R.color.white));
            if(mail_to_message == 1){
                viewHolderCardView.exp.setText(R.string.srch_basic_message_recv);
            }else {
                viewHolderCardView.exp.setText(R.string.srch_basic_mail_recv);
            }
            viewHolderCardView.exp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((SearchResultFragment) fragment).ViewProfileCall(position,0);
                }
            });
        } else if ((item.EIPMDET == 1) || UiHelper.isMemberType((Object) "F")) {
            // Reached for EIPMDET 1, or for any remaining profile when the member type is "F",
            // since the sent and received states were tested first.
            viewHolderCardView.exp.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.send_interest), null, null, null);
            viewHolderCardView.exp.setText(R.string.interest);
            viewHolderCardView.exp.setTextColor(ContextCompat.getColor(activity, R.color.mat_font_subtitle));
            viewHolderCardView.exp.setBackgroundResource(R.drawable.interest_drawable);
            viewHolderCardView.exp.setOnClickListener(new SearchAdapterClick(position,viewHolderCardView.image));
        } else if ((item.EIPMDET == 4) || UiHelper.isMemberType((Object) "P")) {
            // Send Mail is reached for EIPMDET 4 or member type "P" when no earlier rule matched;
            // any other combination leaves exp as the recycled holder had it.
            viewHolderCardView.exp.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.send_mail), null, null, null);
            viewHolderCardView.exp.setTextColor(ContextCompat.getColor(activity, R.color.mat_font_subtitle));
            viewHolderCardView.exp.setBackgroundResource(R.drawable.interest_drawable);
            if(mail_to_message == 1){
                viewHolderCardView.exp.setText(R.string.mail_to_message_text);
            }else {
                viewHolderCardView.exp.setText(R.string.srch_basic_mail);
            }
            viewHolderCardView.exp.setOnClickListener(new SearchAdapterClick(position,viewHolderCardView.image));
        }
    }

    /**
     * List-row counterpart of setListViewAction. position is the data index and clikedPosition the
     * adapter position, passed to SearchAdapterClick as adaptercliclpos. For Send Interest it also
     * follows LISTVIEWFLAG: value 1 with a member type other than "P" shows the like/skip pair
     * instead of exp. Most branches set the visibility of exp, singleclick and list_action_new
     * themselves, because the holder may have shown another state. Exceptions are printed and end
     * the binding.
     */
    private void setListViewActionList( final ProfileSummary item, ViewHolderListView listViewholder, final int position, int clikedPosition) {
        try {
            if (!displayType) {
                listViewholder.srch_basicview_action_linear.setVisibility(View.VISIBLE);
            }

            if (displayType) {
                listViewholder.srch_basicview_action_linear.setVisibility(View.VISIBLE);
            }

            if (!displayType) {
                listViewholder.MatriID.setText(Constants.fromAppHtml(item.MATRIID));
            } else {
                listViewholder.MatriID.setText(Constants.fromAppHtml("(" + item.MATRIID + ")"));
            }

            listViewholder.IDName.setText(Constants.fromAppHtml(item.NAME));

            // Refreshed from PreferenceStore on each bind and kept in the public field.
            pm_onclick = (int) PreferenceStore.getInstance().getValue("PMONECLICK", 0);
            if (item.NAME.length() > 20) {
                listViewholder.IDName.setText(Constants.fromAppHtml(item.NAME.subSequence(0, 19).toString() + "..."));
            }
            listViewholder.Name.setText(Constants.fromAppHtml(item.BasicDetails));

            // The chat icon's listener carries the profile, which SearchAdapterClick passes to
            // InvokeChat.
            listViewholder.Online.setOnClickListener(new SearchAdapterClick(position,item, listViewholder.image));
            if (item.ONLINESTATUS != null && item.ONLINESTATUS.equals("Y")) {
                listViewholder.Online.setColorFilter(null);
                listViewholder.Online.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.chat));
                listViewholder.Online.setColorFilter(ContextCompat.getColor(activity, R.color.bm_green), android.graphics.PorterDuff.Mode.SRC_ATOP);
                listViewholder.Online_txt.setText(activity.getResources().getString(R.string.chat_now));
            } else {
                listViewholder.Online.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.chat));
                listViewholder.Online.setColorFilter(ContextCompat.getColor(activity, R.color.mat_text_field_bg), android.graphics.PorterDuff.Mode.SRC_ATOP);
                listViewholder.Online_txt.setText(item.LASTLOGIN);
            }

            // Same shortlist coloring as the card row; PROFILESHORTLISTED must be non-null.
            if (item.PROFILESHORTLISTED.equals("Y")) {
                listViewholder.shrt.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.vp_shortlist));
                listViewholder.shrt.setColorFilter(ContextCompat.getColor(activity, R.color.bm_orange), android.graphics.PorterDuff.Mode.SRC_ATOP);
                listViewholder.shrt_txt.setText(R.string.srch_basic_shortlisted);
            } else {
                listViewholder.shrt.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.vp_shortlist));
                listViewholder.shrt.setColorFilter(ContextCompat.getColor(activity, R.color.grey), android.graphics.PorterDuff.Mode.SRC_ATOP);
                listViewholder.shrt_txt.setText(R.string.srch_basic_shortlist);
            }
            // Both the icon and its label trigger the shortlist action with the same positions.
            listViewholder.shrt .setOnClickListener(new SearchAdapterClick(position,  listViewholder.image, clikedPosition));
            listViewholder.shrt_txt .setOnClickListener(new SearchAdapterClick(position,  listViewholder.image, clikedPosition));

            // Block-list rows show only the unblock button; the other action views are hidden.
            if (ReqType == 1263) {
                listViewholder.singleclick.setVisibility(View.GONE);
                listViewholder.list_action_new.setVisibility(View.GONE);
                listViewholder.exp.setVisibility(View.VISIBLE);
                listViewholder.exp.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.icn_unlock), null, null, null);
                listViewholder.exp.setBackgroundResource(R.drawable.interest_drawablegreen);
                listViewholder.exp.setTextColor(ContextCompat.getColor(activity, R.color.white));
                listViewholder.exp.setText(R.string.srch_basic_blocked);
                listViewholder.exp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((BlockListActivity) activity).callAPIUnblock(item.MATRIID,item.NAME, position);
                    }
                });
            } else if (ReqType == 1311) {
                // Ignore-list rows hide the whole action row.
                listViewholder.srch_basicview_action_linear.setVisibility(View.GONE);
            } else if (item.EIPMDET == 2) {
                // The sent and received states hide the like/skip pair and the single-click row,
                // then show the green exp button.
                listViewholder.singleclick.setVisibility(View.GONE);
                listViewholder.list_action_new.setVisibility(View.GONE);
                listViewholder.exp.setVisibility(View.VISIBLE);
                listViewholder.exp.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.interest_sent), null, null, null);
                listViewholder.exp.setBackgroundResource(R.drawable.interest_drawablegreen);
                listViewholder.exp.setTextColor(ContextCompat.getColor(activity, R.color.white));
                listViewholder.exp.setText(R.string.interestSent);
                listViewholder.exp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((SearchResultFragment) fragment).ViewProfileCall(position, 0);
                    }
                });
            } else if (item.EIPMDET == 3) {
                listViewholder.singleclick.setVisibility(View.GONE);
                listViewholder.list_action_new.setVisibility(View.GONE);
                listViewholder.exp.setVisibility(View.VISIBLE);
                listViewholder.exp.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.interest_recd), null, null, null);
                listViewholder.exp.setBackgroundResource(R.drawable.interest_drawablegreen);
                listViewholder.exp.setTextColor(ContextCompat.getColor(activity, R.color.white));
                listViewholder.exp.setText(R.string.interestrecv);
                listViewholder.exp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((SearchResultFragment) fragment).ViewProfileCall(position, 0);
                    }
                });
            } else if (item.EIPMDET == 5) {
                listViewholder.singleclick.setVisibility(View.GONE);
                listViewholder.list_action_new.setVisibility(View.GONE);
                listViewholder.exp.setVisibility(View.VISIBLE);
                listViewholder.exp.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity,R.drawable.mail_sent),null,null,null);
                listViewholder.exp.setBackgroundResource(R.drawable.interest_drawablegreen);
                listViewholder.exp.setTextColor(ContextCompat.getColor(activity, R.color.white));
                if (mail_to_message == 1) {
                    listViewholder.exp.setText(R.string.mail_to_message_text_sent);
                } else {
                    listViewholder.exp.setText(R.string.srch_basic_mail_sent);
                }
                listViewholder.exp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((SearchResultFragment) fragment).ViewProfileCall(position, 0);
                    }
                });
            } else if (item.EIPMDET == 6) {
                listViewholder.singleclick.setVisibility(View.GONE);
                listViewholder.list_action_new.setVisibility(View.GONE);
                listViewholder.exp.setVisibility(View.VISIBLE);
                listViewholder.exp.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity,R.drawable.mail_recd),null,null,null);
                listViewholder.exp.setBackgroundResource(R.drawable.interest_drawablegreen);
                listViewholder.exp.setTextColor(ContextCompat.getColor(activity, R.color.white));
                if (mail_to_message == 1) {
                    listViewholder.exp.setText(R.string.srch_basic_message_recv);
                } else {
                    listViewholder.exp.setText(R.string.srch_basic_mail_recv);
                }
                listViewholder.exp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((SearchResultFragment) fragment).ViewProfileCall(position, 0);
                    }
                });
            } else if (item.EIPMDET == 1 || (AppState.getInstance().getMemberType().equals("F"))) {
                // Send Interest hides the single-click row; the LISTVIEWFLAG test below picks
                // between the like/skip pair and exp.
                listViewholder.singleclick.setVisibility(View.GONE);

                // LISTVIEWFLAG 1 switches to the like/skip pair, but only for members other than
                // "P".
                int flag = (int) PreferenceStore.getInstance().getValue("LISTVIEWFLAG", 0);

                if (flag == 1 && !AppState.getInstance().getMemberType().equals("P")) {
                    listViewholder.exp.setVisibility(View.GONE);
                    listViewholder.list_action_new.setVisibility(View.VISIBLE);
                    // CurrentReqType 1213 and 1301 hide the skip icon.
                    if ((Constants.CurrentReqType == 1213) || (Constants.CurrentReqType == 1301)) {
                        listViewholder.list_action_Skip.setVisibility(View.GONE);
                    } else {
                        listViewholder.list_action_Skip.setVisibility(View.VISIBLE);
                    }
                    // The title is the same string in both branches; language only decides which
                    // TextView shows it. Gender "M" gets like_her_profile, others
                    // like_his_profile.
                    if (language.equalsIgnoreCase("en")) {
                        listViewholder.list_action_title.setVisibility(View.VISIBLE);
                        listViewholder.list_action_title_reg.setVisibility(View.GONE);
                        listViewholder.list_action_title.setText(AppState.getInstance().getMemberGender().
                                equalsIgnoreCase("M") ? activity.getResources().getString(R.string.like_her_profile) : activity.getResources().getString(R.string.like_his_profile));
                    } else {
                        listViewholder.list_action_title.setVisibility(View.GONE);
                        listViewholder.list_action_title_reg.setVisibility(View.VISIBLE);
                        listViewholder.list_action_title_reg.setText(AppState.getInstance().getMemberGender().
                                equalsIgnoreCase("M") ? activity.getResources().getString(R.string.like_her_profile) : activity.getResources().getString(R.string.like_his_profile));
                    }
                    // Both icons share one listener type; SearchAdapterClick tells them apart by
                    // view id.
                    listViewholder.list_action_Interest.setOnClickListener(new SearchAdapterClick(position,  listViewholder.image, clikedPosition));
                    listViewholder.list_action_Skip.setOnClickListener(new SearchAdapterClick(position,  listViewholder.image, clikedPosition));
                } else {
                    listViewholder.list_action_new.setVisibility(View.GONE);
                    listViewholder.exp.setVisibility(View.VISIBLE);

                    listViewholder.exp.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.send_interest), null, null, null);
                    listViewholder.exp.setText(R.string.interest);
                    listViewholder.exp.setTextColor(ContextCompat.getColor(activity, R.color.mat_font_subtitle));
                    listViewholder.exp.setBackgroundResource(R.drawable.interest_drawable);
                    listViewholder.exp.setOnClickListener(new SearchAdapterClick(position,  listViewholder.image, clikedPosition));
                }
            } else if (item.EIPMDET == 4 || (AppState.getInstance().getMemberType().equals("P"))) {
                // Send Mail uses the single-click row; three views share the same handler so any
                // part of the row reacts.
                listViewholder.singleclick.setVisibility(View.VISIBLE);
                listViewholder.exp.setVisibility(View.GONE);
                listViewholder.list_action_new.setVisibility(View.GONE);
                if (mail_to_message == 1) {
                    listViewholder.action_singleclick.setText(R.string.mail_to_message_text);
                } else {
                    listViewholder.action_singleclick.setText(R.string.srch_basic_mail);
                }
                listViewholder.action_compose.setOnClickListener(new SearchAdapterClick(position,  listViewholder.image, clikedPosition));
                listViewholder.action_singleclick.setOnClickListener(new SearchAdapterClick(position,  listViewholder.image, clikedPosition));
                listViewholder.singleclick.setOnClickListener(new SearchAdapterClick(position,  listViewholder.image, clikedPosition));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Attaches a PPStarClick to each star; the listener uses the tapped view's id to know the
     * rating.
     */
    private void setPPAwarenessCard(ViewHolderPPAwarenessCard card, int position) {
        card.star1.setOnClickListener(new PPStarClick(card));
        card.star2.setOnClickListener(new PPStarClick(card));
        card.star3.setOnClickListener(new PPStarClick(card));
        card.star4.setOnClickListener(new PPStarClick(card));
        card.star5.setOnClickListener(new PPStarClick(card));
    }

    /**
     * Binds the first item of AppState.getPromoList(); getItemViewType returns this row type only
     * when that list is non-empty. TYPE "PaymentPromo" shows the template layout with server-sent
     * colors and texts, TYPE "Other" shows a single image, and any other TYPE changes nothing, so
     * a recycled holder keeps its previous look. The listeners set here all open UpgradeMain.
     */
    private void setPaymentPromoBanner(ViewHolderPaymentPromo holder) {

        ListCardItem paymentPromo = AppState.getInstance().getPromoList().get(0);
        if (paymentPromo.TYPE.equalsIgnoreCase("PaymentPromo")) {
            holder.paymentPromoContainer.setVisibility(View.VISIBLE);
            holder.imagelayout.setVisibility(View.GONE);
            // Bold is used only when none of the four styles is "normal" and at least one is
            // "bold". Example: heading "bold" and the rest "italic" gives bold; any single
            // "normal" gives plain text.
            boolean textBold = false;
            if (!paymentPromo.TemplateList.HEADINGTEXTSTYLE.equalsIgnoreCase("normal")
                    && !paymentPromo.TemplateList.OFFERTEXTSTYLE.equalsIgnoreCase("normal")
                    && !paymentPromo.TemplateList.OFFERSUBCONTENTTEXTSTYLE.equalsIgnoreCase("normal")
                    && !paymentPromo.TemplateList.CTATEXTSTYLE.equalsIgnoreCase("normal")
                    && (paymentPromo.TemplateList.HEADINGTEXTSTYLE.equalsIgnoreCase("bold") || paymentPromo.TemplateList.OFFERTEXTSTYLE.equalsIgnoreCase("bold")
                    || paymentPromo.TemplateList.OFFERSUBCONTENTTEXTSTYLE.equalsIgnoreCase("bold") || paymentPromo.TemplateList.CTATEXTSTYLE.equalsIgnoreCase("bold"))) {
                textBold = true;
            }
            // Every text is passed through Constants.fromAppHtml, so the server strings may carry
            // markup.
            holder.promo_offer_heading.setText(Constants.fromAppHtml(paymentPromo.TemplateList.HEADING));
            // Color.parseColor throws IllegalArgumentException on a malformed color; the catch in
            // onBindViewHolder then stops this row's binding.
            holder.promo_offer_heading.setTextColor(Color.parseColor(paymentPromo.TemplateList.HEADINGTEXTCOLOR));
            holder.promo_offer_heading.setTypeface(null, textBold ? Typeface.BOLD : Typeface.NORMAL);
            // OFFERVALINRS "1" enlarges the offer text; any other value narrows the offer to 73.8
            // percent of the container width through a ConstraintSet applied to the container.
            if (paymentPromo.TemplateList.OFFERVALINRS.equals("1")) {
                UiHelper.setTextSizeRes(activity, R.dimen._18sdp,  holder.promo_offer, 0);
            } else {
                ConstraintSet layoutConstraints = new ConstraintSet();
                layoutConstraints.clone(holder.paymentPromoContainer);
                layoutConstraints.constrainPercentWidth(R.id.promo_offer, 0.738f);
                layoutConstraints.applyTo(holder.paymentPromoContainer);
            }
            holder.promo_offer.setText(Constants.fromAppHtml(paymentPromo.TemplateList.OFFERCONTENT));
            holder.promo_offer.setTextColor(Color.parseColor(paymentPromo.TemplateList.OFFERTEXTCOLOR));
            // The offer text is always bold, unlike the other texts which follow textBold.
            holder.promo_offer.setTypeface(holder.promo_offer.getTypeface(), Typeface.BOLD);
            holder.promo_offer_sub_content.setText(Constants.fromAppHtml(paymentPromo.TemplateList.OFFERSUBCONTENT));
            holder.promo_offer_sub_content.setTextColor(Color.parseColor(paymentPromo.TemplateList.OFFERSUBCONTENTTEXTCOLOR));
            holder.promo_offer_sub_content.setTypeface(holder.promo_offer_sub_content.getTypeface(), textBold ? Typeface.BOLD : Typeface.NORMAL);
            holder.promo_offer_cta.setBackground(activity.getResources().getDrawable(R.drawable.promo_btn_bg));
            holder.promo_offer_cta.setText(Constants.fromAppHtml(paymentPromo.TemplateList.CTATEXT));
            holder.promo_offer_cta.setTextColor(Color.parseColor(paymentPromo.TemplateList.CTATEXTCOLOR));
            holder.promo_offer_cta.setTypeface(holder.promo_offer_cta.getTypeface(), textBold ? Typeface.BOLD : Typeface.NORMAL);
            // The background is wrapped before tinting so DrawableCompat.setTint takes effect,
            // then set back on the button.
            Drawable promo_cta = holder.promo_offer_cta.getBackground();
            promo_cta = DrawableCompat.wrap(promo_cta);
            DrawableCompat.setTint(promo_cta, Color.parseColor(paymentPromo.TemplateList.CTABGCOLOR));
            holder.promo_offer_cta.setBackground(promo_cta);

            // The image is loaded straight into the container background; on a failed load or a
            // clear the current background stays.
            Glide.with(activity).load(paymentPromo.TemplateList.BGIMAGE).into(new CustomViewTarget<ConstraintLayout, Drawable>(holder.paymentPromoContainer) {
                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                }

                @Override
                public void onResourceCleared(@Nullable Drawable placeholder) {
                }

                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    holder.paymentPromoContainer.setBackground(resource);
                }
            });

            // The container and the button both open UpgradeMain with the same transition and the
            // same analytics event.
            holder.paymentPromoContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent upgrade = new Intent(activity.getApplicationContext(), UpgradeMain.class);
                    activity.startActivity(upgrade);
                    activity.overridePendingTransition(R.anim.left_right, R.anim.right_left);

                    AnalyticsManager.sendEvent("UpgradePromoBanner",SearchResultFragment.currentScreen,"Clicked");
                }
            });
            holder.promo_offer_cta.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent upgrade = new Intent(activity.getApplicationContext(), UpgradeMain.class);
                    activity.startActivity(upgrade);
                    activity.overridePendingTransition(R.anim.left_right, R.anim.right_left);
                    AnalyticsManager.sendEvent("UpgradePromoBanner",SearchResultFragment.currentScreen,"Clicked");

                }
            });

        }
        // Tested separately from the first branch; "Other" hides the template container and shows
        // the image layout.
        if (paymentPromo.TYPE.equalsIgnoreCase("Other")) {
            holder.paymentPromoContainer.setVisibility(View.GONE);
            holder.imagelayout.setVisibility(View.VISIBLE);
            // Width and height arguments of 0 differ from the -1 used elsewhere in this class for
            // promo images.
            Constants.loadGlideImage(activity, paymentPromo.PHOTO, holder.otherImage, 0, 0, 1);
            holder.otherImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent upgrade = new Intent(activity.getApplicationContext(), UpgradeMain.class);
                    activity.startActivity(upgrade);
                    activity.overridePendingTransition(R.anim.left_right, R.anim.right_left);
                }
            });
        }

    }

    /**
     * Tints every non-null compound drawable of the TextView with color using SRC_IN. The call
     * sites here use it only below API level M; any exception is ignored.
     */
    private void setTextViewDrawableColor(TextView textView, int color) {
        try {
            for (Drawable drawable : textView.getCompoundDrawables()) {
                if (drawable != null) {

                    drawable.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(textView.getContext(), color), PorterDuff.Mode.SRC_IN));
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Chooses between the stored retail banner and a wedding service banner from the app launch
     * count. Even counts above 0 show retailbannerimg when it is stored, else a wedding service;
     * odd counts show a wedding service; a count of 0 loads no image. activity must be a
     * HomeScreen. The flags, promo_25slot and source set here are what SearchAdapterClick uses
     * when the banner at position 25 is tapped.
     */
    private void setWeddingPromoBanner(ViewHolderListBanner viewHolder, int position) {

        viewHolder.bajafinparent.setVisibility(View.GONE);
        // Assumed to be the wedding banner until a retail image is chosen below.
        weddingPromoBanner_flag = true;
        String encryptUserName    = (String)  new PreferenceStore("RememberPassword").getFileValue("User_Domain", "");
        // The launch count is read from a different PreferenceStore than the banner paths, which
        // come from the "RememberPassword" store.
        int launchCount = (int) new PreferenceStore().getValue("PREF_TOTAL_LAUNCH_COUNT", 0) ;

        final String wedding_payload_mandaps_path = (String) new PreferenceStore("RememberPassword").getFileValue("matrimonymandaps", null);
        final String wedding_payload_photography_path = (String) new PreferenceStore("RememberPassword").getFileValue("matrimonyphotography", null);
        final String wedding_payload_bazaar_path = (String) new PreferenceStore("RememberPassword").getFileValue("matrimonybazaar", null);
        final String retail_banner_img  = (String) new PreferenceStore("RememberPassword").getFileValue("retailbannerimg", null);

        // The image container is shown before knowing whether any image will be loaded.
        viewHolder.linear_search_img_promo.setVisibility(View.VISIBLE);
        // Even launch counts show the stored retail banner; otherwise a wedding service banner is shown
        if(launchCount > 0 && (launchCount) % 2 == 0 ) {

            // Null or empty retail image falls back to the wedding service list on even counts.
            if (retail_banner_img == null || retail_banner_img.equals("")) {

                if (launchCount > 0) {
                    if (((HomeScreen) activity).weddingservicelist != null && ((HomeScreen) activity).weddingservicelist.size() > 0 ) {

                        // The random index is drawn only the first time in the process; later
                        // binds reuse it. Example: with 3 services nextInt(3) gives 0, 1 or 2.
                        if(!promo_25) {
                            promo_25 = true;
                            int maxRandomCount = ((HomeScreen) activity).weddingservicelist.size();
                            int minRandomCount = 0;
                            // With minRandomCount 0 this is nextInt(size), a value from 0 to size
                            // - 1; a list that shrank later below the stored index would make get
                            // throw.
                            promo_25_rand = new Random().nextInt((maxRandomCount - minRandomCount)) + minRandomCount;
                        }

                        Constants.loadGlideImage(activity.getApplicationContext(), ((HomeScreen) activity).weddingservicelist.get(promo_25_rand).getWeddingImage(), viewHolder.search_img_promo, -1, -1, 1);
                        // The lowercased name is kept as the analytics label for a later tap, and
                        // the id is sent as the source extra.
                        promo_25slot = ((HomeScreen) activity).weddingservicelist.get(promo_25_rand).getName().toLowerCase();
                        source = ((HomeScreen) activity).weddingservicelist.get(promo_25_rand).getWeddingId();
                    }
                }
            } else {
                // Retail wins: the wedding flag is turned off so a tap opens BranchLocator instead
                // of the wedding service screen.
                weddingPromoBanner_flag = false;
                retailPromoBanner_flag = true;
                Constants.loadGlideImage(activity.getApplicationContext(), retail_banner_img, viewHolder.search_img_promo, -1, -1, 1);
                promo_25slot = "retailbanner";
            }
        } else {
            // Odd launch counts skip the retail image entirely.
            if(launchCount > 0) {
                if (((HomeScreen) activity).weddingservicelist != null && ((HomeScreen) activity).weddingservicelist.size() > 0 ) {

                    if(!promo_25) {
                        promo_25 = true;
                        int maxRandomCount = ((HomeScreen) activity).weddingservicelist.size();
                        int minRandomCount = 0;
                        promo_25_rand = new Random().nextInt((maxRandomCount - minRandomCount)) + minRandomCount;
                    }
                    Constants.loadGlideImage(activity.getApplicationContext(), ((HomeScreen) activity).weddingservicelist.get(promo_25_rand).getWeddingImage(), viewHolder.search_img_promo, -1, -1, 1);
                    promo_25slot = ((HomeScreen) activity).weddingservicelist.get(promo_25_rand).getName().toLowerCase();
                    source = ((HomeScreen) activity).weddingservicelist.get(promo_25_rand).getWeddingId();
                }
            }
        }
        // Both targets carry the adapter position; SearchAdapterClick opens the wedding or retail
        // screen only for position 25.
        viewHolder.pymt_search_banner.setOnClickListener(new SearchAdapterClick(position));
        viewHolder.search_img_promo.setOnClickListener(new SearchAdapterClick(position));
    }

    /**
     * Drops every selection and redraws, so every overlaylayout hides on the next bind.
     */
    @SuppressLint("UseSparseArrays")
    public void clearSelection() {
        selectedArray.clear();
        notifyDataSetChanged();
    }

    // Profile rows plus one extra row for each header, banner or suggestion block shown in the list.
    // Request types 1263 and 1311 never get these extra rows.
    @Override
    public int getItemCount()
    {
        // Starts from the profile count; each test below adds one row for an inserted item.
        // Example: 30 profiles on tab 0 with HEADER_FOR_MATCHES non-zero, BANNER_SIX and
        // BANNER_SIXTEEN set and nothing else gives 33.
        int get_item_count = data.size();

        // A header row is counted only when there is at least one profile.
        if (get_item_count > 0 && AppState.getInstance().HEADER_FOR_MATCHES != 0 && ReqType != 1263 && ReqType != 1311) {
            get_item_count = get_item_count + 1;
        }

        // The no-profiles-near-you row on tab 7.
        if( ReqType != 1263 && ReqType != 1311 && SearchResultFragment.NoProfileNearYou && HomeScreen.tab_selected == 7) {
            get_item_count = get_item_count + 1;
        }

        // The wedding banner and the PP awareness rows are counted only when no match-of-the-day
        // row is.
        if ((AppState.getInstance().MATCH_OF_THE_DAY_ITEM != 1)){
            if (HomeScreen.tab_selected == 0 && AppState.getInstance().WEDDING_BANNER == 1 && ReqType != 1263 && ReqType != 1311) {
                get_item_count = get_item_count + 1;
            }
        }

        if ((AppState.getInstance().MATCH_OF_THE_DAY_ITEM != 1)){
            if (HomeScreen.tab_selected == 0 && AppState.getInstance().PP_AWARENESS == 1 && ReqType != 1263 && ReqType != 1311) {
                get_item_count = get_item_count + 1;
            }
        }

        // near_you_state_loaded is read on the fragment, so fragment must be a
        // SearchResultFragment here.
        if (ReqType != 1263 && ReqType != 1311 && HomeScreen.tab_selected == 7 && SearchResultFragment.near_you_banner && ((SearchResultFragment) fragment).near_you_state_loaded){
            get_item_count = get_item_count + 1;
        }

        // This test sees the running total, so rows added above count toward the > 0 condition.
        if (get_item_count > 0 && AppState.getInstance().POST_EI_SUGGESTIONS > 0 && ReqType != 1263 && ReqType != 1311)
            get_item_count = get_item_count + 1;


        // Today's-new-matches and recently-joined headers belong to tab 1.
        if (AppState.getInstance().TODAYS_NEWMATCHES_ITEM == 1 && HomeScreen.tab_selected == 1 && ReqType != 1263 && ReqType != 1311)
            get_item_count = get_item_count + 1;

        // Match of the day is counted on tab 0 only.
        if (AppState.getInstance().MATCH_OF_THE_DAY_ITEM == 1 && HomeScreen.tab_selected == 0 && ReqType != 1263 && ReqType != 1311)
            get_item_count = get_item_count + 1;

        if (AppState.getInstance().RECENTLY_JOINED_ITEM == 1 && HomeScreen.tab_selected == 1 && ReqType != 1263 && ReqType != 1311)
            get_item_count = get_item_count + 1;


        // SIXETH_BANNER, TWELVETH_BANNER and the BANNER_ flags are written by getItemViewType when
        // it returns the matching row, and by isbannertrue, so the count can lag the types until
        // those have run.
        if (AppState.getInstance().SIXETH_BANNER == 1 && HomeScreen.tab_selected == 0&& ReqType != 1263 && ReqType != 1311)
            get_item_count = get_item_count + 1;

        if (AppState.getInstance().TWELVETH_BANNER == 1 && (HomeScreen.tab_selected == 0 || HomeScreen.tab_selected == 1) && ReqType != 1263 && ReqType != 1311)
            get_item_count = get_item_count + 1;

        // Only ReqType 1017 counts the extended-matches row, and not when from_noprofile is set.
        if (SearchResultFragment.extendedmatches != 0 && ReqType == 1017 && !SearchResultFragment.from_noprofile)
            get_item_count = get_item_count + 1;

        // The three slot banners have no tab test, unlike the rows above.
        if (AppState.getInstance().BANNER_SIX == 1 && ReqType != 1263 && ReqType != 1311)
            get_item_count = get_item_count + 1;

        if (AppState.getInstance().BANNER_SIXTEEN == 1 &&  ReqType != 1263 && ReqType != 1311)
            get_item_count = get_item_count + 1;
        if (AppState.getInstance().BANNER_TWENTYSIX == 1 && ReqType != 1263 && ReqType!= 1311)
            get_item_count = get_item_count + 1;
        return get_item_count;
    }

	/**
	 * Several branches call getItemCount, which reads flags that other branches here set, so the
	 * same position can get a different type once earlier positions have been asked. The chain
	 * also writes promo indexes that the bind and click code read later.
	 */
	@Override
	public int getItemViewType(int position) {

		// Both locals hold the post-EI suggestions position; 0 means there is no such row.
		int EI_pos = AppState.getInstance().POST_EI_SUGGESTIONS;
		int dailyrecommendation_pos = AppState.getInstance().POST_EI_SUGGESTIONS;

		// Post-EI suggestions take their position before any other rule can claim it.
		if(position == dailyrecommendation_pos && dailyrecommendation_pos>0 && AppState.getInstance().POST_EI_SUGGESTIONS>0 && ReqType != 1263 && ReqType != 1311){
			return TYPE_POSTEI_SUGGESTIONS;
		}else if (ReqType != 1263 && ReqType != 1311 && (HomeScreen.tab_selected == 7 && SearchResultFragment.near_you_banner && ((SearchResultFragment) fragment).near_you_state_loaded)
				&& position == 0
				) {
			// The near-you header claims position 0 on tab 7 once the fragment's state has loaded.
			return NEAR_MATCHES;
		} else if (ReqType != 1263 && ReqType != 1311 && SearchResultFragment.NoProfileNearYou == true && HomeScreen.tab_selected == 7) {
			// With NoProfileNearYou on tab 7 every position not taken above gets the no-profile
			// row.
			return TYPE_NO_PROFILE;
		}
		else if(position == 0 && AppState.getInstance().MATCH_OF_THE_DAY_ITEM == 1 && !displayType && HomeScreen.tab_selected == 0 && AppState.getInstance().HEADER_FOR_MATCHES == 0 && ReqType != 1263 && ReqType != 1311){
			// Match of the day takes position 0 without a header; the next branch puts it at 1
			// when a header holds 0.
			return TYPE_MATCH_OF_THE_DAY;
		}
		else if(!displayType && position == 1 && AppState.getInstance().MATCH_OF_THE_DAY_ITEM == 1 && HomeScreen.tab_selected == 0 && AppState.getInstance().HEADER_FOR_MATCHES != 0 && ReqType != 1263 && ReqType != 1311){
			return TYPE_MATCH_OF_THE_DAY;
		}
		else if(EI_pos == SearchResultFragment.extendedmatches_pos && position == SearchResultFragment.extendedmatches_pos+1 && SearchResultFragment.extendedmatches != 0 && HomeScreen.tab_selected == 0 && ReqType != 1263 && ReqType != 1311 && !SearchResultFragment.from_noprofile){
			// Extended matches move one row down when the post-EI suggestions occupy their
			// position. EXTENDED_MATCHES_ITEM is set as the type is returned.
			AppState.getInstance().EXTENDED_MATCHES_ITEM = 1;
			return EXTENDED_MATCHES;
		}
		else if(!displayType && HomeScreen.tab_selected == 0 && HomeScreen.DISCOVERPROMOTION == 1 && SearchResultFragment.extendedmatches_pos ==8 && position == SearchResultFragment.extendedmatches_pos+1 && SearchResultFragment.extendedmatches != 0 && HomeScreen.tab_selected == 0 && ReqType != 1263 && ReqType != 1311 && !SearchResultFragment.from_noprofile){
			// With DISCOVERPROMOTION on and extendedmatches_pos 8 the extended row moves to 9,
			// since position 8 holds the discover row.
			AppState.getInstance().EXTENDED_MATCHES_ITEM = 1;
			return EXTENDED_MATCHES;
		}
		else if(!displayType && HomeScreen.tab_selected == 0 && HomeScreen.DISCOVER_TYPES_PROMO == 1 && SearchResultFragment.extendedmatches_pos ==8
				&& position == SearchResultFragment.extendedmatches_pos+1 && SearchResultFragment.extendedmatches != 0 && HomeScreen.tab_selected == 0 && ReqType != 1263 && ReqType != 1311 && !SearchResultFragment.from_noprofile){
			// Same move to 9 when the discover section promo holds position 8.
			AppState.getInstance().EXTENDED_MATCHES_ITEM = 1;
			return EXTENDED_MATCHES;
		}
		//	Extended matches shown at extendedmatches_pos
		else if(!SearchResultFragment.from_noprofile && position == SearchResultFragment.extendedmatches_pos && SearchResultFragment.extendedmatches != 0 && HomeScreen.tab_selected == 0 && ReqType != 1263 && ReqType != 1311
				&& AppState.getInstance().POST_EI_SUGGESTIONS != SearchResultFragment.extendedmatches_pos
				&& !(!displayType && HomeScreen.tab_selected == 0 && HomeScreen.DISCOVERPROMOTION == 1 && 8 == SearchResultFragment.extendedmatches_pos))
		{
			// Otherwise the extended row sits at extendedmatches_pos itself, unless the post-EI
			// row or the discover promo at 8 holds that position.
			AppState.getInstance().EXTENDED_MATCHES_ITEM = 1;
			return EXTENDED_MATCHES;
		}
		else if(!SearchResultFragment.from_noprofile && position == SearchResultFragment.extendedmatches_pos && SearchResultFragment.extendedmatches != 0 && HomeScreen.tab_selected == 0 && ReqType != 1263 && ReqType != 1311
				&& AppState.getInstance().POST_EI_SUGGESTIONS != SearchResultFragment.extendedmatches_pos
				&& !(!displayType && HomeScreen.tab_selected == 0 && HomeScreen.DISCOVER_TYPES_PROMO == 1 && 8 == SearchResultFragment.extendedmatches_pos))
		{
			AppState.getInstance().EXTENDED_MATCHES_ITEM = 1;
			return EXTENDED_MATCHES;
		}

		else if(ReqType != 1263 && ReqType != 1311 &&  SearchResultFragment.from_noprofile && HomeScreen.tab_selected == 0 && position == 0
		&& AppState.getInstance().HEADER_FOR_MATCHES ==0 && AppState.getInstance().MATCH_OF_THE_DAY_ITEM != 1 ){
			// When from_noprofile is set the extended header goes at 0, 1 or 2, depending on how
			// many of the header and match-of-the-day rows sit above it.
			return EXTENDED_MATCHES;
		}
// No profile matches with either header or match of the day
		else if(ReqType != 1263 && ReqType != 1311 && SearchResultFragment.from_noprofile && HomeScreen.tab_selected == 0 && position == 1
		&& (AppState.getInstance().HEADER_FOR_MATCHES !=0 && AppState.getInstance().MATCH_OF_THE_DAY_ITEM != 1
		|| (AppState.getInstance().HEADER_FOR_MATCHES ==0 && AppState.getInstance().MATCH_OF_THE_DAY_ITEM ==1)) ){
			return EXTENDED_MATCHES;
		}
		//No profile matches when both header and MOTD is enabled
		else if(ReqType != 1263 && ReqType != 1311 && SearchResultFragment.from_noprofile && HomeScreen.tab_selected == 0 && position == 2
		&& AppState.getInstance().HEADER_FOR_MATCHES !=0 && AppState.getInstance().MATCH_OF_THE_DAY_ITEM == 1){
			return EXTENDED_MATCHES;
		}

		// By precedence this is (a header is on and there are more than 4 profiles) or there are
		// more than 5 profiles. Example: 5 profiles with a header gives true; 5 without gives
		// false.
		boolean isBasicListEnable = AppState.getInstance().HEADER_FOR_MATCHES != 0
				&&  AppState.getInstance().Basiclist != null
				&& AppState.getInstance().Basiclist.size() > 4
				|| (AppState.getInstance().Basiclist != null
				&& AppState.getInstance().Basiclist.size() > 5);
		// The inner test position - 1 < 60 && position - 1 == 5 is just position 6, so the first
		// promo goes at 6 when the post-EI row is 5, at 4 when forBanner_swipe_pos is 4, and
		// otherwise at 5. Only list mode gets it.
		if(!displayType && (position - 1 == AppState.getInstance().POST_EI_SUGGESTIONS && (position == 6 || position - 1 < 60 && position - 1 == 5) ||
				position == SearchResultFragment.forBanner_swipe_pos && position == 4 ||
				position == 5 && SearchResultFragment.forBanner_swipe_pos != 4) && isBasicListEnable
				&& ReqType != 1263  && ReqType != 1311){
			// First promo card
			if(AppState.getInstance().getPromoList().size() > 0){
				// BANNER_SIX records that a row was inserted in this slot; onBindViewHolder
				// subtracts it from later profile indexes and getItemCount adds it.
				AppState.getInstance().BANNER_SIX = 1;
				return TYPE_DYNAMIC_PAYMENT_PROMO;
			}
			else if(AppState.getInstance().BAJAJBANNER && !AppState.getInstance().ViewType){
				// This banner kind needs list view; AppState.ViewType true skips it.
				AppState.getInstance().BANNER_SIX = 1;
				return TYPE_BAJAJ_BANNER;
			}
			else if (((AppState.getInstance().Acceptedpromolistcount >= 2 && AppState.getInstance().Pendingpromolistcount >= 2)
					|| (AppState.getInstance().Acceptedpromolistcount >= 2 && AppState.getInstance().Pendingpromolistcount <= 2))
					&& UiHelper.isMemberTypeIgnoreCase("F")) {
				// The two count tests together reduce to Acceptedpromolistcount >= 2, since
				// Pendingpromolistcount is always >= 2 or <= 2. The promo index advances every 60
				// positions and wraps: with 3 accepted promos, position 5 gives 0 and position 185
				// gives 3, wrapped to 0.
				acceptpromoshowedcount = position / 60;
				if(acceptpromoshowedcount>AppState.getInstance().Acceptedpromolistcount-1){
					acceptpromoshowedcount = acceptpromoshowedcount % AppState.getInstance().Acceptedpromolistcount;
				}
				AppState.getInstance().EI_ACCEPT = 1;
				AppState.getInstance().BANNER_SIX = 1;
				return EI_ACCEPT;

			} else if (AppState.getInstance().Acceptedpromolistcount < 2 && AppState.getInstance().Pendingpromolistcount >= 2
					&& !displayType && UiHelper.isMemberTypeIgnoreCase("F")) {
				// Pending promos use the same 60-position index rule against
				// Pendingpromolistcount.
				pendingpromoshowedcount = position / 60;
				if(pendingpromoshowedcount>AppState.getInstance().Pendingpromolistcount-1){
					pendingpromoshowedcount = pendingpromoshowedcount % AppState.getInstance().Pendingpromolistcount;
				}
				AppState.getInstance().EI_PENDING = 1;
				AppState.getInstance().BANNER_SIX = 1;
				return EI_PENDING;
			}
			else if (AppState.getInstance().Acceptedpromolistcount < 2 && AppState.getInstance().Pendingpromolistcount <= 2){
				// Inside the slot a footer still wins when this is the last row and the fragment
				// asked for one.
				if (position == getItemCount() - 1 && ReqType != 1263 &&  ReqType != 1311 && ((SearchResultFragment) fragment).addFooterToList !=0){
					return TYPE_FOOTER;
				}
				else if(UiHelper.isMemberTypeIgnoreCase("F")) {
					// "F" members get the third banner in list mode when paymentmatchespromo is
					// non-null, or in card mode when paymentmatchespromocard is, except when
					// opened from a msgType 5 push notification. Members neither "F" nor "P" get a
					// plain profile row.
					if (!displayType && AppState.getInstance().paymentmatchespromo != null
							&& ReqType != 1263 && ReqType != 1311
							&& !(HomeScreen.fromPushNotification && HomeScreen.msgType == 5)) {
						AppState.getInstance().THIRD_BANNER = 1;
						AppState.getInstance().BANNER_SIX = 1;
						return TYPE_THIRD_BANNER;
					}
					else if (displayType && AppState.getInstance().paymentmatchespromocard != null
							&& ReqType != 1263 && ReqType != 1311
							&& !(HomeScreen.fromPushNotification && HomeScreen.msgType == 5)) {
						AppState.getInstance().THIRD_BANNER = 1;
						AppState.getInstance().BANNER_SIX = 1;
						return TYPE_THIRD_BANNER;
					} else {
						// THIRD_BANNER 0 records that the slot holds a profile, and BANNER_SIX is
						// left as it was.
						AppState.getInstance().THIRD_BANNER = 0;
						return TYPE_ITEM;
					}
				}
				else if(UiHelper.isMemberTypeIgnoreCase("P") && (AppState.getInstance().HEADER_FOR_MATCHES == 0 || AppState.getInstance().HEADER_FOR_MATCHES == 9) && !displayType) {
					// "P" members get the paid banner only with HEADER_FOR_MATCHES 0 or 9, in list
					// mode, and with a non-empty WVMPPAIDBANNER or PAYMENTEXPIRYBANNER.
					if (((AppState.getInstance().WVMPPAIDBANNER != null && !AppState.getInstance().WVMPPAIDBANNER.equals("")) || (AppState.getInstance().PAYMENTEXPIRYBANNER != null && !AppState.getInstance().PAYMENTEXPIRYBANNER.equals(""))) && ReqType != 1263 && ReqType != 1311
							&& !(HomeScreen.fromPushNotification && HomeScreen.msgType == 5)) {
						AppState.getInstance().THIRD_BANNER = 1;
						AppState.getInstance().BANNER_SIX = 1;
						return TYPE_PAID_THIRD_BANEER;
					} else {
						AppState.getInstance().THIRD_BANNER = 0;
						return TYPE_ITEM;
					}
				}
				else {
					// When the first-slot condition matched but none of these returned, for
					// example Acceptedpromolistcount >= 2 for a member not of type "F", control
					// leaves the whole chain and continues at the header and position-8 tests
					// below.
					AppState.getInstance().THIRD_BANNER = 0;
					return TYPE_ITEM;
				}
			}
		}// Position 16
		else if(position - 1 == AppState.getInstance().POST_EI_SUGGESTIONS && (position == 16 || position - 1 < 60 && position - 1 == 15) ||
				position == SearchResultFragment.forBanner_swipe_pos && position == 14 ||
				(position == 15 && SearchResultFragment.forBanner_swipe_pos != 14 && ReqType != 1263 && ReqType != 1311)){
			// Slot 16 follows the slot-6 placement shifted by 10: 16 when the post-EI row is 15,
			// 14 when forBanner_swipe_pos is 14, otherwise 15. Unlike slot 6 it has no list-mode
			// or profile-count test.
			if (position == getItemCount() - 1 && ReqType != 1263 && ReqType != 1311 && ((SearchResultFragment) fragment).addFooterToList !=0){
				return TYPE_FOOTER;
			} //	Shown Banner Pos 16
			else if ((AppState.getInstance().Acceptedpromolistcount < 2 || AppState.getInstance().Pendingpromolistcount < 2)
					&& (AppState.getInstance().Acceptedpromolistcount < 2 || AppState.getInstance().Pendingpromolistcount > 2)
					&& (AppState.getInstance().Acceptedpromolistcount >= 2 || AppState.getInstance().Pendingpromolistcount < 2)) {
				// Reaching here needs Acceptedpromolistcount < 2 and Pendingpromolistcount < 2,
				// which is what the three count tests reduce to. Example: counts 1 and 1 reach
				// this branch; counts 3 and 0 go to the else branch.
				if(UiHelper.isMemberTypeIgnoreCase("P") && !displayType) {
					if (((AppState.getInstance().WVMPPAIDBANNER != null && !AppState.getInstance().WVMPPAIDBANNER.equals(""))
							|| (AppState.getInstance().PAYMENTEXPIRYBANNER != null && !AppState.getInstance().PAYMENTEXPIRYBANNER.equals(""))) && ReqType != 1263 && ReqType != 1311
							&& !(HomeScreen.fromPushNotification && HomeScreen.msgType == 5)) {
						AppState.getInstance().THIRD_BANNER = 1;
						AppState.getInstance().BANNER_SIXTEEN = 1;
						return TYPE_PAID_THIRD_BANEER;
					} else {
						AppState.getInstance().THIRD_BANNER = 0;
						return TYPE_ITEM;
					}
				}
				else {
					AppState.getInstance().THIRD_BANNER = 0;
					return TYPE_ITEM;
				}
			}else {
				// In this branch members not of type "F" get no return and continue to the tests
				// after the chain.
				if (position == getItemCount() - 1 && ReqType != 1263 && ReqType != 1311 && ((SearchResultFragment) fragment).addFooterToList !=0){
					return TYPE_FOOTER;
				}else if(UiHelper.isMemberTypeIgnoreCase("F")) {
					if(!displayType){
						if (AppState.getInstance().paymentmatchespromo != null && ReqType != 1263 && ReqType != 1311
								&& !(HomeScreen.fromPushNotification && HomeScreen.msgType == 5)) {
							AppState.getInstance().THIRD_BANNER = 1;
							AppState.getInstance().BANNER_SIXTEEN = 1;
							return TYPE_THIRD_BANNER;
						}else {
							AppState.getInstance().THIRD_BANNER = 0;
							return TYPE_ITEM;
						}
					} else {
						if (AppState.getInstance().paymentmatchespromocard != null && !AppState.getInstance().paymentmatchespromocard.equalsIgnoreCase("")&& ReqType != 1263 && ReqType != 1311
								&& !(HomeScreen.fromPushNotification && HomeScreen.msgType == 5)) {
							AppState.getInstance().THIRD_BANNER = 1;
							AppState.getInstance().BANNER_SIXTEEN = 1;
							return TYPE_THIRD_BANNER;
						}else {
							AppState.getInstance().THIRD_BANNER = 0;
							return TYPE_ITEM;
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

			// The awareness card slot is 20, or 21 when the post-EI row is 20, or 19 when
			// forBanner_swipe_pos is 19; it needs HomeScreen.PP_AWARENESS_CARD 1 and list view.
			// Only tab 0 shows it; other tabs keep a profile and clear PP_AWARENESS.
			if(HomeScreen.tab_selected == 0) {
				AppState.getInstance().PP_AWARENESS = 1;
				return TYPE_PP_AWARENESS_CARD;
			}else {
				AppState.getInstance().PP_AWARENESS = 0;
				return TYPE_ITEM;
			}
		} // Position 26
		else if((!AppState.getInstance().ViewType) && (position - 1 == AppState.getInstance().POST_EI_SUGGESTIONS && (position == 26 || position - 1 < 60 && position - 1 == 25) ||
				position == SearchResultFragment.forBanner_swipe_pos && position == 24 ||
				position == 25 && SearchResultFragment.forBanner_swipe_pos != 24) && (ReqType != 1263 && ReqType != 1311)
		) {
			// Slot 26 is 25, or 26 or 24 by the same rule. Off tab 0, an "F" member with two or
			// more of both promo kinds gets a pending promo; on tab 0 only position 25 itself can
			// become the wedding banner.
			if (HomeScreen.tab_selected != 0&& AppState.getInstance().Acceptedpromolistcount >= 2 && AppState.getInstance().Pendingpromolistcount >= 2 && UiHelper.isMemberTypeIgnoreCase("F")) {
				pendingpromoshowedcount = position / 60;
				if(pendingpromoshowedcount>AppState.getInstance().Pendingpromolistcount-1){
					pendingpromoshowedcount = pendingpromoshowedcount % AppState.getInstance().Pendingpromolistcount;
				}
				AppState.getInstance().EI_PENDING = 1;
				AppState.getInstance().BANNER_TWENTYSIX = 1;
				return EI_PENDING;

			} else if (position == 25 && HomeScreen.tab_selected == 0 && AppState.getInstance().paymentmatchespromo != null && ReqType != 1263 && ReqType != 1311 && !(HomeScreen.fromPushNotification && HomeScreen.msgType == 5)) {
				// WEDDING_BANNER 1 makes getItemCount add a row and onBindViewHolder shift the
				// profile at index 25.
				AppState.getInstance().WEDDING_BANNER = 1;
				return TYPE_WEDDING_PROMO_BANNER;

			} else {
				// Clearing WEDDING_BANNER here also removes the extra row from the next
				// getItemCount.
				AppState.getInstance().WEDDING_BANNER = 0;
				return TYPE_ITEM;
			}

		}
		else if (HomeScreen.fromPushNotification && HomeScreen.msgType == 5) {
			// From a msgType 5 push, position 0 becomes the todays-matches header and
			// addRecentyJoined the recently-joined header; other positions only set the analytics
			// action, TodayMatch above that header and RJP below, and fall through.
			if (position == 0) {
				// The total is copied only once, while the stored count is still 0.
				if (AppState.getInstance().SEARCH_TOTAL_MATCHES_CNT == 0)
					AppState.getInstance().SEARCH_TOTAL_MATCHES_CNT = AppState.getInstance().SEARCH_TOTAL_CNT;
				// HEADER_FOR_MATCHES is cleared so no other header competes for position 0.
				AppState.getInstance().HEADER_FOR_MATCHES = 0;

				return TODAYS_MATCHES_HEADER;
			} else if (position == ((SearchResultFragment) fragment).addRecentyJoined) {
				if (AppState.getInstance().SEARCH_RECENTLY_JOINED_CNT == 0)
					AppState.getInstance().SEARCH_RECENTLY_JOINED_CNT = AppState.getInstance().SEARCH_TOTAL_CNT;
				AppState.getInstance().RECENTLY_JOINED_ITEM = 1;
				return RECENTLY_JOINED_HEADER;
			} else if (position < ((SearchResultFragment) fragment).addRecentyJoined)
				GAVariables.EVENT_ACTION_PUSH_NOTI = "TodayMatch";
			else
				GAVariables.EVENT_ACTION_PUSH_NOTI = "RJP";
		}

		// Header row at position 0 in list mode. HEADER_FOR_MATCHES 19 is accepted on tab 0
		// without the ReqType test; 14 and 15 need tab 0; other non-zero values need only the
		// ReqType and push tests.
		if(position == 0 && AppState.getInstance().HEADER_FOR_MATCHES == 19 &&
				!displayType && HomeScreen.tab_selected == 0)
			return TYPE_FIRST_BANNER;
		else if(position == 0 && AppState.getInstance().HEADER_FOR_MATCHES != 0 && !displayType && ReqType != 1263 && ReqType != 1311 &&
				!(HomeScreen.fromPushNotification && HomeScreen.msgType == 5) && AppState.getInstance().HEADER_FOR_MATCHES != 14 && AppState.getInstance().HEADER_FOR_MATCHES != 15)
			return TYPE_FIRST_BANNER;
		else if (position == 0 && !displayType && HomeScreen.tab_selected == 0 &&
		AppState.getInstance().HEADER_FOR_MATCHES == 14 && ReqType != 1263 && ReqType != 1311)  {
			return TYPE_FIRST_BANNER;
		}else if (position == 0 && !displayType && HomeScreen.tab_selected == 0 &&
		AppState.getInstance().HEADER_FOR_MATCHES == 15 && ReqType != 1263 && ReqType != 1311) {
			return TYPE_FIRST_BANNER;
		}else if (position == 0 && !displayType && HomeScreen.tab_selected == 0 &&
		AppState.getInstance().HEADER_FOR_MATCHES == 16 && ReqType != 1263 && ReqType != 1311)
		{
			return TYPE_FIRST_BANNER;
		}else if (position == 0 && !displayType && HomeScreen.tab_selected == 0 &&
		AppState.getInstance().HEADER_FOR_MATCHES == 18 && ReqType != 1263 && ReqType != 1311) {
			return TYPE_FIRST_BANNER;
		}

		// By precedence the test is: position 8 when the post-EI row is not 8, or position 9 when
		// it is 8 and forBanner_swipe_pos is not 7, or position 7 when forBanner_swipe_pos is 7
		// and one of the strips is enabled.
		if((position == 8 && AppState.getInstance().POST_EI_SUGGESTIONS != 8 ||
				((position == 9 && (AppState.getInstance().POST_EI_SUGGESTIONS == 8))) && (SearchResultFragment.forBanner_swipe_pos != 7))
				|| (position == SearchResultFragment.forBanner_swipe_pos && position == 7 && (HomeScreen.DISCOVERPROMOTION == 1 || HomeScreen.DISCOVER_TYPES_PROMO == 1 || HomeScreen.EISUGGESTIONAVAILABLE == 1))) {
			// A footer still wins when this slot is the last row.
			if (position == getItemCount() - 1 && ReqType != 1263 && ReqType != 1311 && ((SearchResultFragment) fragment).addFooterToList !=0) {
				return TYPE_FOOTER;
			} else if(!displayType && HomeScreen.tab_selected == 0 && HomeScreen.EISUGGESTIONAVAILABLE == 1 && ReqType != 1263  && ReqType != 1311) {
				// The EI suggestion strip has priority, then the discover promotion, then the
				// discover section; SIXETH_BANNER 1 makes onBindViewHolder shift profiles at
				// adapter positions 9 and above.
				AppState.getInstance().SIXETH_BANNER = 1;
				return TYPE_THIRD_EI_SUGGEST;
			}else if(!displayType && HomeScreen.tab_selected == 0 && HomeScreen.DISCOVERPROMOTION == 1 && ReqType != 1263  && ReqType != 1311) {
				AppState.getInstance().SIXETH_BANNER = 1;
				return TYPE_DISCOVER_PROMOTION;
			}
			else if(!displayType && HomeScreen.tab_selected == 0 && HomeScreen.DISCOVER_TYPES_PROMO == 1 && ReqType != 1263  && ReqType != 1311) {
				AppState.getInstance().SIXETH_BANNER = 1;
				return TYPE_DISCOVER_PROMOTION_SECTION_TYPES;
			}
			else {
				// Outside tab 0, or in card mode, the slot is a profile row and SIXETH_BANNER is
				// cleared.
				AppState.getInstance().SIXETH_BANNER = 0;
				return TYPE_ITEM;
			}
		}
		else if (position == getItemCount()-1 && ReqType != 1263 && ReqType != 1311 && ((SearchResultFragment) fragment).addFooterToList !=0){
			return TYPE_FOOTER;
		} else {
			return TYPE_ITEM;
		}
	}
	/**
	 * Returns the adapter's own list, not a copy, so callers see later toggles and their changes
	 * affect the overlays.
	 */
	public ArrayList getSelection() {
		return selectedArray;
	}

    /**
     * Sets BANNER_SIX, BANNER_SIXTEEN and BANNER_TWENTYSIX, and the promo indexes, from the list
     * size and promo counts without asking for view types, using timerPosition in place of a row
     * position. The tests mirror the slot rules of getItemViewType, so getItemCount and the index
     * shift in onBindViewHolder can include these banners before their rows are laid out. This
     * method only sets flags to 1. AppState.Basiclist must be non-null.
     */
    public void isbannertrue(int timerPosition) {

        //BANNER CALLS FOR SIXTH POSITION (request types 1263 and 1311 never get banners)
        if (!displayType && ((AppState.getInstance().HEADER_FOR_MATCHES != 0 && AppState.getInstance().Basiclist.size() > 4) || AppState.getInstance().Basiclist.size() > 5) && ReqType != 1263 && ReqType != 1311) {
            // Reduces to Acceptedpromolistcount >= 2, as in getItemViewType. Example:
            // timerPosition 130 with 2 accepted promos gives 130 / 60 = 2, wrapped to 0.
            if (((AppState.getInstance().Acceptedpromolistcount >= 2 && AppState.getInstance().Pendingpromolistcount >= 2) || (AppState.getInstance().Acceptedpromolistcount >= 2 && AppState.getInstance().Pendingpromolistcount <= 2))
                    && UiHelper.isMemberTypeIgnoreCase("F")) {
                acceptpromoshowedcount = timerPosition / 60;
                if (acceptpromoshowedcount > (AppState.getInstance().Acceptedpromolistcount - 1))
                    acceptpromoshowedcount = (acceptpromoshowedcount % AppState.getInstance().Acceptedpromolistcount);
                AppState.getInstance().BANNER_SIX = 1;
            } else if (AppState.getInstance().Acceptedpromolistcount < 2 && AppState.getInstance().Pendingpromolistcount >= 2
                    && !displayType && UiHelper.isMemberTypeIgnoreCase("F")) {
                // Pending index from the same rule; with 3 pending promos and timerPosition 200 it
                // is 3, wrapped to 0.
                pendingpromoshowedcount = timerPosition / 60;
                if (pendingpromoshowedcount > (AppState.getInstance().Pendingpromolistcount - 1)) {
                    pendingpromoshowedcount = (pendingpromoshowedcount % AppState.getInstance().Pendingpromolistcount);
                }
                AppState.getInstance().BANNER_SIX = 1;
            } else if (AppState.getInstance().Acceptedpromolistcount < 2 && AppState.getInstance().Pendingpromolistcount <= 2) {
                if (UiHelper.isMemberTypeIgnoreCase("F")) {
                    if (!displayType) {
                        if (AppState.getInstance().paymentmatchespromo != null &&
                                ReqType != 1263 && ReqType != 1311 && !(HomeScreen.fromPushNotification && HomeScreen.msgType == 5)) {
                            AppState.getInstance().BANNER_SIX = 1;
                        }
                    } else {
                        if (AppState.getInstance().paymentmatchespromocard != null &&
                                ReqType != 1263 && ReqType != 1311 && !(HomeScreen.fromPushNotification && HomeScreen.msgType == 5)) {
                            AppState.getInstance().BANNER_SIX = 1;
                        }
                    }

                } else if (UiHelper.isMemberTypeIgnoreCase("P")) {
                    // "P" members need HEADER_FOR_MATCHES 0, list mode and a non-empty paid or
                    // expiry banner URL.
                    if ((AppState.getInstance().HEADER_FOR_MATCHES == 0 && !displayType) && ((AppState.getInstance().WVMPPAIDBANNER != null
                            && !AppState.getInstance().WVMPPAIDBANNER.equals("")) || (AppState.getInstance().PAYMENTEXPIRYBANNER != null && !AppState.getInstance().PAYMENTEXPIRYBANNER.equals("")))
                            && ReqType != 1263 && ReqType != 1311 && !(HomeScreen.fromPushNotification && HomeScreen.msgType == 5)) {
                        AppState.getInstance().BANNER_SIX = 1;
                    }
                }
            }
        }
        //BANNER CALLS FOR SIXTEENTH POSITION
        if (((AppState.getInstance().HEADER_FOR_MATCHES != 0 && AppState.getInstance().Basiclist.size() > 14) || AppState.getInstance().Basiclist.size() > 15) && ReqType != 1263 && ReqType != 1311
                && ((AppState.getInstance().Acceptedpromolistcount >= 2 && AppState.getInstance().Pendingpromolistcount >= 2)
                || (AppState.getInstance().Acceptedpromolistcount >= 2 && AppState.getInstance().Pendingpromolistcount <= 2)
                || (AppState.getInstance().Acceptedpromolistcount < 2 && AppState.getInstance().Pendingpromolistcount >= 2))) {
            // Slot 16 needs more than 14 profiles with a header or more than 15 without, and at
            // least one of the two promo counts at 2 or more.
            if (UiHelper.isMemberTypeIgnoreCase("F")) {
                if (!displayType) {
                    if (AppState.getInstance().paymentmatchespromo != null &&
                            ReqType != 1263 && ReqType != 1311 && !(HomeScreen.fromPushNotification && HomeScreen.msgType == 5)) {
                        AppState.getInstance().BANNER_SIXTEEN = 1;
                    }
                } else {
                    if (AppState.getInstance().paymentmatchespromocard != null &&
                            ReqType != 1263 && ReqType != 1311 && !(HomeScreen.fromPushNotification && HomeScreen.msgType == 5)) {
                        AppState.getInstance().BANNER_SIXTEEN = 1;
                    }
                }
            } else if (UiHelper.isMemberTypeIgnoreCase("P")) {
                if ((AppState.getInstance().HEADER_FOR_MATCHES == 0 && !displayType) && ((AppState.getInstance().WVMPPAIDBANNER != null
                        && !AppState.getInstance().WVMPPAIDBANNER.equals("")) || (AppState.getInstance().PAYMENTEXPIRYBANNER != null && !AppState.getInstance().PAYMENTEXPIRYBANNER.equals("")))
                        && ReqType != 1263 && ReqType != 1311 && !(HomeScreen.fromPushNotification && HomeScreen.msgType == 5)) {
                    AppState.getInstance().BANNER_SIXTEEN = 1;
                }
            }
        }
        //BANNER CALLS FOR TWENTYSIXTH POSITION
        if (!AppState.getInstance().ViewType) {
            // Slot 26 needs list view in AppState.ViewType, more than 24 profiles with a header or
            // 25 without, two or more of both promo kinds and member type "F".
            if (((AppState.getInstance().HEADER_FOR_MATCHES != 0 && AppState.getInstance().Basiclist.size() > 24) || AppState.getInstance().Basiclist.size() > 25) && ReqType != 1263 && ReqType != 1311
                    && (AppState.getInstance().Acceptedpromolistcount >= 2 && AppState.getInstance().Pendingpromolistcount >= 2)
                    && UiHelper.isMemberTypeIgnoreCase("F")) {
                pendingpromoshowedcount = timerPosition / 60;
                if (pendingpromoshowedcount > (AppState.getInstance().Pendingpromolistcount - 1))
                    pendingpromoshowedcount = (pendingpromoshowedcount % AppState.getInstance().Pendingpromolistcount);
                AppState.getInstance().BANNER_TWENTYSIX = 1;
            }
        }
    }

    /**
     * Image promo header for HEADER_FOR_MATCHES 2, with a close button handled in
     * onBindViewHolder.
     */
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

    // VOIP Privacy Banner
    private class VoipPrivacyBanner extends RecyclerView.ViewHolder {
        /**
         * Its tap is bound in onBindViewHolder and opens PrivacyTab with FromSearch set to "true".
         */
        public TextView knowmoreTxt;

        public VoipPrivacyBanner(View itemView) {
            super(itemView);

            knowmoreTxt = itemView.findViewById(R.id.know_more);
        }
    }

    /**
     * Payment failure header for HEADER_FOR_MATCHES 17. The text is set and the banner shown once
     * at inflation, not on every bind; the tap is attached in onBindViewHolder.
     */
    private class ViewholderFirstPositionpayment extends RecyclerView.ViewHolder {
        public LinearLayout payment_fail_banner;
        public TextView pay_fail_txt;

        public ViewholderFirstPositionpayment(View itemView) {
            super(itemView);
            payment_fail_banner = (LinearLayout) itemView.findViewById(R.id.payment_fail_banner);
            pay_fail_txt = (TextView) itemView.findViewById(R.id.pay_fail_txt);
            String pkgName = (String) UiHelper.buildParam("getpkgname", "");
            String pkgDuration = (String) UiHelper.buildParam("getpkgduration", "0");

            // The string is read through the fragment, so fragment must be non-null when this
            // holder is created.
            UiHelper.setFragmentTextResource(fragment, R.string.pay_fail_sec_login, pay_fail_txt);
            payment_fail_banner.setVisibility(View.VISIBLE);


        }
    }

    /**
     * Near-you header; the clickable text is built in onBindViewHolder for each bind.
     */
    private class ViewholderFirstPositionNearyou extends RecyclerView.ViewHolder {
        public LinearLayout near_matches;
        public TextView near_text_view;

        public ViewholderFirstPositionNearyou(View itemView) {
            super(itemView);
            near_matches = (LinearLayout) itemView.findViewById(R.id.near_matches);
            near_text_view = (TextView) itemView.findViewById(R.id.near_text_view);

        }
    }

    /**
     * Horizontal list for HEADER_FOR_MATCHES 16, filled from AppState.daily6_list when bound.
     */
    class ViewHolderDailyrecommendationPromotion extends RecyclerView.ViewHolder {
        public RecyclerView dailyrecommendRecycler;

        public ViewHolderDailyrecommendationPromotion(View itemView) {
            super(itemView);
            dailyrecommendRecycler = (RecyclerView) itemView.findViewById(R.id.dailyrecommend_promo_recycler);

        }
    }

    /**
     * Binds according to the holder's own view type. For profile rows the adapter position is kept
     * in checkposition and position becomes a data index by subtracting one per inserted row above
     * it; banner and header rows hand checkposition to SearchAdapterClick. An exception anywhere
     * is printed and leaves the row bound only as far as it got.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        // checkposition stays the adapter position; position is reduced below for profile rows,
        // and several listeners capture one or the other.
        int checkposition = position;
        try {
            ((Integer) PreferenceStore.getInstance().getValue("editppbanner", 0)).intValue();
            switch (holder.getItemViewType()) {

                // Each test below removes one inserted row above this adapter position. Example:
                // tab 0 with a header, match of the day and BANNER_SIX set and no other flags, at
                // adapter position 10: minus 1 for the header, 1 for match of the day and 1 for
                // the slot-6 banner gives data index 7.
                case TYPE_ITEM: {

                    if (AppState.getInstance().HEADER_FOR_MATCHES != 0 && ((ReqType != 1263)&&(ReqType != 1311))) {
                        position -= 1;
                    }
                    if (AppState.getInstance().MATCH_OF_THE_DAY_ITEM==1 && HomeScreen.tab_selected==0&&(ReqType != 1263)&&(ReqType != 1311)){
                        position -= 1;
                    }

                    // The near-you header on tab 7 takes one row above every profile.
                    if (!((ReqType==1263)||(ReqType==1311)) && HomeScreen.tab_selected==7&& SearchResultFragment.near_you_banner && ((SearchResultFragment)fragment).near_you_state_loaded ){
                        position -= 1;
                    }

                    // The wedding and awareness shifts apply only when the partly shifted index
                    // lands exactly on 25 or 20.
                    if(position != 0 && position == 25){
                        if (AppState.getInstance().MATCH_OF_THE_DAY_ITEM != 1 && HomeScreen.tab_selected == 0 && AppState.getInstance().WEDDING_BANNER == 1&&(ReqType != 1263)&&(ReqType != 1311)) {
                            position -= 1;
                        }
                    }

                    if(position != 0 && position == 20){
                        if (AppState.getInstance().MATCH_OF_THE_DAY_ITEM != 1 && HomeScreen.tab_selected == 0 && AppState.getInstance().PP_AWARENESS == 1&&(ReqType != 1263)&&(ReqType != 1311)) {
                            position -= 1;
                        }
                    }

                    // Rows after the post-EI strip lose one; the strip's own row is excluded by
                    // the strict comparison.
                    if (AppState.getInstance().POST_EI_SUGGESTIONS > 0 && checkposition > AppState.getInstance().POST_EI_SUGGESTIONS&&(ReqType != 1263)&&(ReqType != 1311)) {
                        position -= 1;
                    }

                    if (AppState.getInstance().TODAYS_NEWMATCHES_ITEM == 1 && HomeScreen.tab_selected == 1&&(ReqType != 1263)&&(ReqType != 1311)) {
                        position -= 1;
                    }
                    // The recently-joined header counts only for adapter positions after it.
                    if (AppState.getInstance().RECENTLY_JOINED_ITEM == 1 && checkposition >= ((SearchResultFragment) fragment).addRecentyJoined+1 && HomeScreen.tab_selected == 1&&(ReqType != 1263)&&(ReqType != 1311)) {
                        position -= 1;
                    }
                    // The strip at 8 shifts rows from adapter position 9 on, and TWELVETH_BANNER
                    // from 13 on.
                    if (AppState.getInstance().SIXETH_BANNER == 1 && checkposition >= 9 && HomeScreen.tab_selected == 0&&(ReqType != 1263)&&(ReqType != 1311)) {
                        position -= 1;
                    }
                    if (AppState.getInstance().TWELVETH_BANNER == 1 && checkposition >= 13 && (HomeScreen.tab_selected == 0 || HomeScreen.tab_selected == 1)&&(ReqType != 1263)&&(ReqType != 1311)) {
                        position -= 1;
                    }

                    // Extended matches shift rows after extendedmatches_pos, unless the index has
                    // already reached 0.
                    if (SearchResultFragment.extendedmatches != 0 && checkposition > SearchResultFragment.extendedmatches_pos && position != 0 && HomeScreen.tab_selected == 0&&(ReqType != 1263)&&(ReqType != 1311)) {
                        position -= 1;
                    }

                    // getbannerposition(6, c) is at most c whenever c >= 6 and is 6 otherwise, so
                    // this test means checkposition >= 6; the 16 and 26 tests likewise mean >= 16
                    // and >= 26. Example: c = 70 gives 66, and 70 >= 66.
                    if (checkposition >= getbannerposition(6, checkposition)&&(ReqType != 1263)&&(ReqType != 1311)&&AppState.getInstance().BANNER_SIX==1) {
                        position -= 1;
                    }
                    if (checkposition >= getbannerposition(16, checkposition)&&(ReqType != 1263)&&(ReqType != 1311)&&AppState.getInstance().BANNER_SIXTEEN==1) {
                        position -= 1;
                    }
                    if (checkposition >= getbannerposition(26, checkposition)&&(ReqType != 1263)&&(ReqType != 1311)&&AppState.getInstance().BANNER_TWENTYSIX==1) {
                        position -= 1;
                    }

                    // data must hold this index; an index out of range throws and the catch below
                    // leaves the row unbound.
                    final ProfileSummary currentResultMember = data.get(position);

                    if (!displayType) {
                        final ViewHolderListView list = ((ViewHolderListView) holder);
                        final int pos = position;

                        // PROFILESTATUS 1 hides the row's content instead of binding it.
                        if (currentResultMember.PROFILESTATUS != 1) {
                            list.srch_basicview_container_list.setVisibility(View.VISIBLE);

                            // Block and ignore lists hide the shortlist, chat and divider views
                            // again, in case the recycled holder showed them.
                            if (ReqType == 1263 || ReqType == 1311) {
                                list.shrt.setVisibility(View.GONE);
                                list.shrt_txt.setVisibility(View.GONE);
                                list.Online.setVisibility(View.GONE);
                                list.Online_txt.setVisibility(View.GONE);
                                list.divider.setVisibility(View.GONE);
                            }

                            // List rows always hide the received time on bind, whatever the holder
                            // constructor set.
                            list.TimeReceived.setVisibility(View.GONE);

                            // The more-options icon shows only for CurrentReqType 1014, 1017,
                            // 1024, 1015 and 1342.
                            if (Constants.CurrentReqType == 1014 || Constants.CurrentReqType == 1017 || Constants.CurrentReqType == 1024 || Constants.CurrentReqType == 1015 || Constants.CurrentReqType == 1342)
                                list.ignored_markasvwd.setVisibility(View.VISIBLE);
                            else
                                list.ignored_markasvwd.setVisibility(View.INVISIBLE);


                            mViewUtil.setMemberPhoto(currentResultMember, list.image, list.blurr_image_listtxt, list.req_phototxt, list.ivReload);

                            // The photo-request state is read from AppState.Basiclist at the same
                            // index, so Basiclist and data must line up.
                            if (AppState.getInstance().Basiclist.get(position).PHOTOREQUESTSENT == 1 || AppState.getInstance().Basiclist.get(position).PHOTOREQUESTSENT == 3) {

                                list.req_phototxt.setText(activity.getResources().getString(R.string.sent_request_vp));

                            } else {

                                list.req_phototxt.setText(activity.getResources().getString(R.string.request_photo));
                            }


                            // View Type :List /Grid
                            int viewtype = ((int) PreferenceStore.getInstance().getValue("LISTVIEWFLAG", 0));
                            // Repeats the LISTVIEWFLAG rule of the holder constructor, so a
                            // recycled holder follows the current preference value.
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


                            // Badge first, then the action buttons, which receive both the data
                            // index and the adapter position.
                            LoadPaymentTagList(currentResultMember, list);

                            setListViewActionList(currentResultMember, list, position, checkposition);

                            list.image.setOnClickListener(new SearchAdapterClick(position, list.image));

                            // The more-options listener is attached only when no long press is
                            // active at bind time, and the flag is checked again at tap time.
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

                            // Row taps carry both indexes, so the fragment can open the profile
                            // and know the adapter row.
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

                            // selectedArray holds data indexes, matching the shifted position
                            // here.
                            if (selectedArray.contains(position))
                                list.overlaylayout.setVisibility(View.VISIBLE);
                            else
                                list.overlaylayout.setVisibility(View.GONE);

                            // Mutual interest member display
                            if (AppState.getInstance().Basiclist.get(position).MUTUAL != null && AppState.getInstance().Basiclist.get(position).MUTUAL.equalsIgnoreCase("Y") && HomeScreen.tab_selected!=8) {
                                // Below API level M the mutual icon drawable is tinted by hand.
                                list.Mutual.setVisibility(View.VISIBLE);
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
                                    setTextViewDrawableColor(list.Mutual, R.color.themegreen);
                            } else {
                                list.Mutual.setVisibility(View.GONE);
                            }

                            list.notifyMeTxt.setVisibility(View.GONE);
                            // For member type "P" inside HomeScreen.instance the label is styled
                            // by state: online from ONLINESTATUS, notify-me with a tap to
                            // notifymeEnable for INSTANTALERT 0, or notified for INSTANTALERT 1.
                            if ((activity == HomeScreen.instance) && (AppState.getInstance().getMemberType().equalsIgnoreCase("P"))) {
                                list.notifyMeTxt.setVisibility(View.GONE);
                                list.notifyMeTxt.setTextColor(activity.getResources().getColor(R.color.mat_font_title));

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
                            // Hidden profile: both the content and the action row collapse.
                            list.srch_basicview_container_list.setVisibility(View.GONE);
                            list.srch_basicview_action_linear.setVisibility(View.GONE);
                        }
                    } else {
                        // Card rows go through the same steps with card views; here the
                        // more-options listener is always attached and checks both long-press
                        // flags at tap time.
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

                            // Card rows show more options only for CurrentReqType 1014, 1017 and
                            // 1024.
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

                            // Card photos use the card variant of the photo loader, without the
                            // reload icon.
                            mViewUtil.setMemberPhotoCard(currentResultMember, card.image, card.blurr_image_text);

                            LoadPaymentTag(currentResultMember, card);

                            setListViewAction(currentResultMember, card, position);

                            card.image.setOnClickListener(new SearchAdapterClick(position, card.image));

                            // Highlighted profile display
                            if (currentResultMember.PROFILEHIGHLIGHTTYPE == 1) {
                                // Highlighted cards get a light blue frame through background
                                // color, radius, padding and elevation; others are reset to flat
                                // white because the holder may have shown a highlighted card
                                // before.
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

                            // The selection overlay uses the data index, as in list rows.
                            if (selectedArray.contains(position))
                                card.overlaylayout.setVisibility(View.VISIBLE);
                            else
                                card.overlaylayout.setVisibility(View.GONE);

                            // Member type "P" styles the notify label as in the list path, with
                            // white text when online; here the test does not need
                            // HomeScreen.instance.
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
                            // Hidden profile in card mode collapses the card frame and the action
                            // row.
                            card.srch_basicview_container_card.setVisibility(View.GONE);
                            card.srch_basicview_action_linear.setVisibility(View.GONE);
                        }
                    }
                }
                break;
                // List mode uses setBanner with ViewHolderListBanner, card mode setCardBanner with
                // ViewHolderCardBanner; onCreateViewHolder picked the holder from the same
                // displayType.
                case TYPE_THIRD_BANNER: {

                    if (!displayType) {

                        thirdprofilepromo = 1;
                        setBanner((ViewHolderListBanner)holder, checkposition);

                    }
                    else {
                        setCardBanner((ViewHolderCardBanner)holder, checkposition);
                    }


                }
                break;

                // The header layout is picked again from HEADER_FOR_MATCHES; it must still hold
                // the value onCreateViewHolder used, or the casts below throw.
                case TYPE_FIRST_BANNER: {
                    switch (AppState.getInstance().HEADER_FOR_MATCHES) {

                        case 1: {
                            // Timer header: the countdown is started or continued, and the upgrade
                            // button calls Banner(222) on the fragment.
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
                            // Closing hides the image, sets promoimg_banner, clears
                            // HEADER_FOR_MATCHES and refreshes, which removes the header from the
                            // count.
                            final ViewHolderFirstPOsitionElite elitetrail = (ViewHolderFirstPOsitionElite) holder;
                            Constants.loadGlideImage(activity.getApplicationContext(), AppState.getInstance().PAYMENTPROMOIMG, elitetrail.img_promo, -1, -1, 1);
                            elitetrail.img_close.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    elitetrail.img_promo_layout.setVisibility(View.GONE);
                                    AppState.getInstance().promoimg_banner = true;
                                    AppState.getInstance().HEADER_FOR_MATCHES = 0;
                                    notifyDataSetChanged();
                                }
                            });
                            elitetrail.img_promo.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Only promo types 2 and 3 open UpgradeMain; ELITEPROMOENABLE
                                    // 1 adds elitepromo, otherwise type 2 adds asistedpromo, and
                                    // type 3 also logs an event.
                                    if (AppState.getInstance().PAYMENTPROMOTYPE == 2 || AppState.getInstance().PAYMENTPROMOTYPE == 3) {
                                        AppState.getInstance().elitepage = true;
                                        Intent in = new Intent(activity.getApplicationContext(), UpgradeMain.class);
                                        if (AppState.getInstance().ELITEPROMOENABLE == 1) {
                                            in.putExtra("elitepromo", 1);
                                        } else if (AppState.getInstance().PAYMENTPROMOTYPE == 2) {
                                            in.putExtra("asistedpromo", 1);
                                        }
                                        activity.startActivity(in);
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
                            // Cases 3 to 9 share the add_photo layout, and each shows one part of
                            // it.
                            ViewholderFirstPositionAddPhoto addphotoViewholder = (ViewholderFirstPositionAddPhoto) holder;
                            addphotoViewholder.addpho.setVisibility(View.VISIBLE);
                            // Close, add and image taps all go through SearchAdapterClick, which
                            // clears the header and refreshes.
                            addphotoViewholder.close_photos.setOnClickListener(new SearchAdapterClick(checkposition));
                            addphotoViewholder.add_button.setOnClickListener(new SearchAdapterClick(checkposition));
                            addphotoViewholder.image_add.setOnClickListener(new SearchAdapterClick(checkposition));
                        }
                        break;

                        case 4: {
                            // Case 4 shows the profile completion part, which opens
                            // ProfileComplete when tapped.
                            ViewholderFirstPositionAddPhoto addphotoViewholder = (ViewholderFirstPositionAddPhoto) holder;
                            addphotoViewholder.profile.setVisibility(View.VISIBLE);
                            addphotoViewholder.profile.setOnClickListener(new SearchAdapterClick(checkposition));
                        }
                        break;


                        // Hobbies header: shows its part, hides the add-photo part and logs that
                        // it was opened on each bind.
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
                            // A green "(+20%)" note is appended to the localized text before HTML
                            // parsing.
                            addphotoViewholder.addtext.setText(Constants.fromAppHtml(activity.getString(R.string.add_photo_onboard) + "<font color='#67bc43'> (+20%)</font>"));
                            addphotoViewholder.addpho.setVisibility(View.GONE);
                            // Gender "F" shows the female avatar and "M" the male one; any other
                            // value keeps the layout's image.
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
                            // Cases 7 and 8 show the welcome or paid welcome banner; their close
                            // buttons also store that the banner was dismissed.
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
                            // Case 9 shows one of three onboarding banners by tab and
                            // CurrentReqType, each gated by its AppState flag: tab 1 with 1024,
                            // tab 2 with 1342, tab 4 with 1213. Each banner's stored counter rises
                            // once per adapter, guarded by the dontupdate flags.
                            if ((HomeScreen.tab_selected == 1) && (Constants.CurrentReqType == 1024) && AppState.getInstance().idealnewmatchespromo) {
                                AppState.getInstance().idealnewmatchshown = true;
                                newMatchOnboard.newmatchonboard.setVisibility(View.VISIBLE);
                                newMatchOnboard.newmatchcontent.setText(activity.getString(R.string.new_matches_onboard));
                                int welcome_banner_new_new_match_count = ((int) PreferenceStore.getInstance().getValue("welcomebanner_newmatch", 0));
                                if (!dontupdatematch) {
                                    PreferenceStore.getInstance().setValue("welcomebanner_newmatch", welcome_banner_new_new_match_count + 1);
                                    dontupdatematch = true;
                                }
                            } else if ((HomeScreen.tab_selected == 2) && (Constants.CurrentReqType == 1342) && AppState.getInstance().idealpremiummatchespromo) {
                                newMatchOnboard.newmatchonboard.setVisibility(View.VISIBLE);
                                AppState.getInstance().idealpremiummatchshown = true;
                                newMatchOnboard.newmatchcontent.setText(activity.getString(R.string.premium_onboard));
                                int welcome_banner_premium_new_match_count = ((int) PreferenceStore.getInstance().getValue("welcomebanner_premiummatch", 0));
                                if (!dontupdatepremium) {
                                    PreferenceStore.getInstance().setValue("welcomebanner_premiummatch", welcome_banner_premium_new_match_count + 1);
                                    dontupdatepremium = true;
                                }
                            } else if ((HomeScreen.tab_selected == 4) && (Constants.CurrentReqType == 1213) && AppState.getInstance().idealviewedprofilepromo) {
                                newMatchOnboard.newmatchonboard.setVisibility(View.VISIBLE);
                                AppState.getInstance().idealviewedprofileshown = true;
                                newMatchOnboard.newmatchcontent.setText(activity.getString(R.string.viewedprofile_onboard));
                                int welcome_banner_viewedprofile_new_match_count = ((int) PreferenceStore.getInstance().getValue("welcomebanner_viewedprofilematch", 0));
                                if (!dontupdateviewed) {
                                    PreferenceStore.getInstance().setValue("welcomebanner_viewedprofilematch", welcome_banner_viewedprofile_new_match_count + 1);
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

                            // The narrow-PP age editor shows only on tab 1 with CurrentReqType
                            // 1024; the editor state lives in ViewholderFirstPositionNarrowPP.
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

                                // The multi-select state lists appear only when the member's
                                // country preference contains 98 or 222.
                                if (AppState.getInstance().Member_PP_country != null) {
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
                            // The paid image loads only when a URL is set; the free or paid choice
                            // was made in the holder constructor.
                            if (AppState.getInstance().WVMPPAIDBANNER != null && !AppState.getInstance().WVMPPAIDBANNER.equalsIgnoreCase("")) {
                                Constants.loadGlideImage(activity.getApplicationContext(), AppState.getInstance().WVMPPAIDBANNER, topCardHolder.WVMP_img_promo, -1, -1, 1);
                            }
                        }
                        break;
                        case 14: {
                            // The holder and its adapter are kept in static SearchResultFragment
                            // fields, where the fragment reaches the pager; each bind replaces
                            // them.
                            SearchResultFragment.VHeiHSNew = (ViewHolderEIHorzontalSuggestion) holder;
                            SearchResultFragment.horizontalCardadapter = new HorizontalCardsView(activity, fragment);

                            SearchResultFragment.VHeiHSNew.closeView.setVisibility(View.GONE);

                            SearchResultFragment.VHeiHSNew.memCard.setAdapter(SearchResultFragment.horizontalCardadapter);
                            SearchResultFragment.horizontalCardadapter.notifyDataSetChanged();
                            // pending_interest is formatted with the count; for a count of 1 the
                            // last character is removed from the text.
                            String strText = activity.getResources().getString(R.string.pending_interest, "" + HomeScreen.EIPENDINGTOTALCOUNT);
                            if (HomeScreen.EIPENDINGTOTALCOUNT == 1) {
                                strText = strText.substring(0,strText.length()-1);
                            }
                            SearchResultFragment.VHeiHSNew.titleTxt.setText(strText);

                            // The pager position kept in EIPENDINGPOSITION is restored and reset
                            // to 0, so the restore happens once.
                            if (HomeScreen.EIPENDINGLIST.size() > 0) {
                                SearchResultFragment.horizontalCardadapter.notifyDataSetChanged();
                                SearchResultFragment.VHeiHSNew.memCard.setCurrentItem(SearchResultFragment.EIPENDINGPOSITION);
                                SearchResultFragment.EIPENDINGPOSITION = 0;
                            }
                            break;
                        }
                        case 15: {
                            // Case 15 shows the profile completion cards in the same pager layout,
                            // without a title.
                            SearchResultFragment.VHeiHSNew = (ViewHolderEIHorzontalSuggestion) holder;
                            SearchResultFragment.VHeiHSNew.closeView.setVisibility(View.GONE);
                            SearchResultFragment.cardPagerAdapter = new CardPagerAdapter(activity);
                            SearchResultFragment.VHeiHSNew.memCard.setAdapter(SearchResultFragment.cardPagerAdapter);
                            SearchResultFragment.VHeiHSNew.titleTxt.setVisibility(View.GONE);
                            if (HomeScreen.profileComp.size() > 0) {
                                SearchResultFragment.cardPagerAdapter.notifyDataSetChanged();
                            }
                            break;
                        }

                        case 16: {

                            // Daily recommendation strip: a nested horizontal list that prefetches
                            // 4 items.
                            ViewHolderDailyrecommendationPromotion daily6Viewholder = (ViewHolderDailyrecommendationPromotion) holder;
                            LinearlayoutManager layoutManager = new LinearlayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
                            layoutManager.setItemPrefetchEnabled(true);
                            layoutManager.setInitialPrefetchItemCount(4);
                            daily6Viewholder.dailyrecommendRecycler.setLayoutManager(layoutManager);
                            DailyrecommendPromotionAdapter daily6 = new DailyrecommendPromotionAdapter(activity.getApplicationContext(), AppState.getInstance().daily6_list);
                            daily6Viewholder.dailyrecommendRecycler.setAdapter(daily6);

                            // Marks the daily strip as shown in preferences on every bind.
                            PreferenceStore.getInstance().setValue("DAILY6PROMOSHOWN", "1");

                        }
                        break;
                        case 17:
                            // The failure banner opens UpgradeMain from SearchAdapterClick with
                            // payment and source extras.
                            final ViewholderFirstPositionpayment payment_fail_holder = (ViewholderFirstPositionpayment) holder;
                            payment_fail_holder.payment_fail_banner.setOnClickListener(new SearchAdapterClick(checkposition));
                            break;
                        case 18:{
                            SearchResultFragment.VHeiHSNew = (ViewHolderEIHorzontalSuggestion) holder;
                            SearchResultFragment.ShortlistEIadapter = new ShortListToEIHorizontalAdapter(activity,fragment);

                            SearchResultFragment.VHeiHSNew.closeView.setVisibility(View.GONE);

                            SearchResultFragment.VHeiHSNew.memCard.setAdapter(SearchResultFragment.ShortlistEIadapter);
                            // shortlist_to_ei is used for counts other than 1,
                            // shortlist_to_ei_single for 1.
                            String title = activity.getResources().getString(R.string.shortlist_to_ei, "" + HomeScreen.SHORTLISTTOEITOTALCOUNT);
                            if (HomeScreen.SHORTLISTTOEITOTALCOUNT == 1)
                                title = activity.getResources().getString(R.string.shortlist_to_ei_single, "" + HomeScreen.SHORTLISTTOEITOTALCOUNT);
                            SearchResultFragment.VHeiHSNew.titleTxt.setText(title);
                            SearchResultFragment.VHeiHSNew.titleTxt.setText(title);
                            // Pager position is restored from SHORTLISTTTOEIPOSITION once, then
                            // reset.
                            if (HomeScreen.SHORTLISTTOEILIST.size() > 0) {
                                SearchResultFragment.ShortlistEIadapter.notifyDataSetChanged();
                                SearchResultFragment.VHeiHSNew.memCard.setCurrentItem(SearchResultFragment.SHORTLISTTTOEIPOSITION);
                                SearchResultFragment.SHORTLISTTTOEIPOSITION = 0;
                            }
                        }
                            break;

                        case 19:
                            // VoIP privacy card: its know-more link opens PrivacyTab.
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

                // The EI suggestion strip at the position-8 slot, bound with a new horizontal
                // adapter on each bind.
                case TYPE_THIRD_EI_SUGGEST:{
                    thirdprofilepromo = 1;
                    ViewHolderEIHorzontalSuggestion eiViewHolder = (ViewHolderEIHorzontalSuggestion) holder;
                    // Closing clears EISUGGESTIONAVAILABLE and SIXETH_BANNER and removes the row
                    // at its adapter position, so both the count and the index shift drop it.
                    eiViewHolder.closeView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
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
                    // Restores, then resets, the scroll position held in
                    // SearchResultFragment.EISUGGESTPOSITION.
                    eiViewHolder.memberlist.scrollToPosition(SearchResultFragment.EISUGGESTPOSITION);
                    SearchResultFragment.EISUGGESTPOSITION = 0;
                    // SuggestiveMatches 1 titles the strip mutual_matches; any other value gives
                    // based_on_your_activity.
                    if(HomeScreen.SuggestiveMatches==1){
                        eiViewHolder.titleTxt.setText(activity.getResources().getString(R.string.mutual_matches));
                    }else{
                        eiViewHolder.titleTxt.setText(activity.getResources().getString(R.string.based_on_your_activity));
                    }
                }
                break;

                // addFooterToList 2 shows a tap-to-retry footer; any other value shows the loading
                // text with a spinner.
                case TYPE_FOOTER: {
                    final ViewHolderProgressBar VHProgress = (ViewHolderProgressBar) holder;

                    VHProgress.load_more_tab_view.setVisibility(View.VISIBLE);


                    if (((SearchResultFragment) fragment).addFooterToList == 2) { // Retry

                        // The fragment's footerTapToRetry text is used when non-empty, else the
                        // uppercased retry string with "...".
                        if((((SearchResultFragment) fragment).footerTapToRetry!=null) && (!((SearchResultFragment) fragment).footerTapToRetry.isEmpty())){
                            VHProgress.load_more_tab_view.setText(((SearchResultFragment) fragment).footerTapToRetry);
                        }else{
                            VHProgress.load_more_tab_view.setText((activity.getResources().getString(R.string.chat_retry) + "...").toUpperCase());
                        }
                        VHProgress.load_more_tab_view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icn_load_more, 0, 0, 0);
                        VHProgress.load_more_progressBar.setVisibility(View.GONE);

                        // Tapping fetches the next page with ST_LIMIT, switches to the loading
                        // look and removes the listener, so a second tap cannot start another
                        // fetch.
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
                        // The listener is cleared, so a loading footer does nothing when tapped.
                        VHProgress.load_more_tab_view.setText(activity.getResources().getString(R.string.loading_profiles));
                        VHProgress.search_footer_container.setOnClickListener(null);
                        VHProgress.load_more_tab_view.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        VHProgress.load_more_progressBar.setVisibility(View.VISIBLE);
                    }
                }
                break;

                // Same setBanner as the free banner; card mode binds nothing for this type.
                case TYPE_PAID_THIRD_BANEER: {
                    if (!displayType) {
                        thirdprofilepromo = 1;
                        setBanner((ViewHolderListBanner)holder, checkposition);
                    }
                }
                break;

                // The todays-matches text shows only on tab 1 with CurrentReqType 1024; the count
                // comes from SEARCH_TOTAL_MATCHES_CNT.
                case TODAYS_MATCHES_HEADER: {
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

                // Recently-joined header: same layout and rule, with SEARCH_RECENTLY_JOINED_CNT as
                // the count.
                case RECENTLY_JOINED_HEADER: {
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

                // Near-you header with two tappable parts, built fresh on every bind.
                case NEAR_MATCHES: {
                    ViewholderFirstPositionNearyou nearYouHolder = (ViewholderFirstPositionNearyou) holder;
                    nearYouHolder.near_matches.setVisibility(View.VISIBLE);
                    String nearYouCities = AppState.getInstance().nearYouCities;
                    // nearYouCities is used without a null test; a value containing a comma is cut
                    // to its first 10 characters. Example: "Aaaaa, Bbbbbbb" becomes "Aaaaa, Bbb".
                    if (nearYouCities.contains(",")) {
                        nearYouCities = nearYouCities.substring(0, Math.min(10, nearYouCities.length()));
                    }
                    // The fixed prefix "These Matches are from " is 23 characters long, so 0 to 23
                    // covers it and 23 to 23 plus the city length covers the cities. Example:
                    // cities "Abc" get the span 23 to 26.
                    SpannableString nearYouText = new SpannableString("These Matches are from " + nearYouCities);
                    // Tapping the leading text re-runs the location query
                    ClickableSpan locationSpan = new ClickableSpan() {
                        @Override
                        public void onClick(View view) {
                            // Runs only while near_you_banner is still set; both location check
                            // fields are set to 1 before the query.
                            if (SearchResultFragment.near_you_banner) {
                                SearchResultFragment.loc_check_user = 1;
                                SearchResultFragment.loc_check_again = 1;
                                ((SearchResultFragment) fragment).MakeLocationQuery();
                            }
                        }

                        @Override
                        public void updateDrawState(TextPaint paint) {
                            super.updateDrawState(paint);
                            // No underline, so the link looks like plain colored text.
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
                    nearYouText.setSpan(locationSpan, 0, 23, 33);
                    nearYouText.setSpan(citySpan, 23, nearYouCities.length() + 23, 33);
                    // The prefix is black and the cities orange.
                    nearYouText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity.getApplicationContext(), R.color.bm_black)), 0, 23, 33);
                    nearYouText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity.getApplicationContext(), R.color.bm_orange)), 23, nearYouCities.length() + 23, 33);
                    nearYouHolder.near_text_view.setText(nearYouText);
                    nearYouHolder.near_text_view.setHighlightColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.bm_orange));
                    // LinkMovementMethod makes the ClickableSpans respond to taps.
                    nearYouHolder.near_text_view.setMovementMethod(LinkMovementMethod.getInstance());
                }
                break;

                // On tab 0 the header shows EXTENDED_MATCHES_CNT and a label chosen by
                // from_noprofile; binding it at adapter position 0 sets selectionforHome to 1.
                case EXTENDED_MATCHES: {
                    ViewholderFirstPositionAddPhoto extendedHolder = (ViewholderFirstPositionAddPhoto) holder;
                    if (HomeScreen.tab_selected == 0) {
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
                        if (SearchResultFragment.from_noprofile)
                            extendedHolder.tvNoProfileLbl.setText(activity.getResources().getString(R.string.extend_count_with_zerocount));
                        else
                            extendedHolder.tvNoProfileLbl.setText(activity.getResources().getString(R.string.extend_count_without_zerocount));
                    } else
                        extendedHolder.tvNoProfileLbl.setVisibility(View.GONE);
                }
                break;

                // The accepted promo index was chosen by getItemViewType for this position.
                case EI_ACCEPT: {
                    setEIBanner((ViewHolderListEIpromo)holder, checkposition);
                }
                break;

                // The retry text tap loads page 1017 in HomeScreen, so activity must be a
                // HomeScreen.
                case TYPE_NO_PROFILE: {
                    ViewHolderProgressBar tryAgainHolder = (ViewHolderProgressBar) holder;
                    tryAgainHolder.try_again_layout.setVisibility(View.VISIBLE);
                    tryAgainHolder.try_again_text_view1.setText(Constants.fromAppHtml(fragment.getResources().getString(R.string.srch_no_profiles_nearyou)));
                    tryAgainHolder.try_again_text_view1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((HomeScreen) activity).LoadHomeScreenCenterPage(1017);
                        }
                    });
                }
                break;

                // The pending promo index was chosen by getItemViewType for this position.
                case EI_PENDING: {
                    setEIpendingBanner((ViewHolderListpendingtpromo)holder, checkposition);
                }
                break;

                // The title is formatted with POST_EI_SIMILARTOPROFILE. An empty
                // POST_EI_SUGGESTIONS_LIST shows the progress view and message; otherwise a new
                // PostEISUggestionsAdapter is kept on the fragment, attached with a horizontal
                // layout and slid in with the shared animation.
                case TYPE_POSTEI_SUGGESTIONS: {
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

                    if(AppState.getInstance().POST_EI_SUGGESTIONS_LIST.size() == 0 ){
                        int progress_height = eiViewHolder.ProgressBar.getLayoutParams().height;
                        eiViewHolder.ProgressBar.setVisibility(View.VISIBLE);
                        if(eiViewHolder.progress_msg != null)
                        eiViewHolder.progress_msg.setText(activity.getResources().getString(R.string.similar_profile_ckeck));

                    }  else{
                        // The new adapter is stored in the fragment's mPostEISuggestionadapter
                        // before being attached.
                        eiViewHolder.memberlist.setLayoutManager(layoutManager);
                        ((SearchResultFragment)fragment).mPostEISuggestionadapter = new PostEISUggestionsAdapter(activity.getApplicationContext(),fragment,null);
                        eiViewHolder.memberlist.setAdapter(((SearchResultFragment)fragment).mPostEISuggestionadapter);
                        eiViewHolder.ProgressBar.setVisibility(View.GONE);
                        eiViewHolder.memberlist.setAnimation(animation);

                    }
                    // Restores the strip's saved scroll position.
                    eiViewHolder.memberlist.scrollToPosition(AppState.getInstance().POST_EI_SUGGESTIONS_SCROLLPOS);
                    eiViewHolder.closeView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Closing resets every POST_EI field, which removes the row from
                            // getItemCount and the index shift, then refreshes.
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

                // Discover strip at the position-8 slot; a new DiscoverPromotionAdapter is built
                // on every bind.
                case TYPE_DISCOVER_PROMOTION: {
                    ViewHolderDDiscoverPromotion discover = (ViewHolderDDiscoverPromotion) holder;
                    LinearlayoutManager layoutManager = new LinearlayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
                    layoutManager.setItemPrefetchEnabled(true);
                    layoutManager.setInitialPrefetchItemCount(4);
                    discover.discoverRecycler.setLayoutManager(layoutManager);
                    DiscoverPromotionAdapter discover_promo = new DiscoverPromotionAdapter(activity.getApplicationContext());
                    discover.discoverRecycler.setAdapter(discover_promo);
                }
                break;

                // Binds the first entry of HomeScreen.MATCHOFTHEDAYLIST; with an empty list, or in
                // card mode, nothing is bound. Its listeners are MatchOftheDayAdapterClick with
                // position 0.
                case TYPE_MATCH_OF_THE_DAY: {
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

                                // TimeReceived shows a formatted DATE for CurrentReqType 1213, the
                                // raw DATE for 1301, and is hidden otherwise.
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

                                try {
                                    list.payment_promo.setVisibility(View.GONE);
                                    // Badge rules match LoadPaymentTagList, including the
                                    // identical text in both display types.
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

                                try {
                                    if(!displayType)
                                    list.srch_basicview_action_linear.setVisibility(View.VISIBLE);
                                    if(!displayType)
                                        list.MatriID.setText(Constants.fromAppHtml(currentResultMember.MATRIID));
                                    else
                                        list.MatriID.setText(Constants.fromAppHtml("("+currentResultMember.MATRIID+")"));
                                    list.IDName.setText(Constants.fromAppHtml(currentResultMember.NAME));
                                    pm_onclick = ((int) PreferenceStore.getInstance().getValue("PMONECLICK", 0));

                                    // Same 20-character name cut as profile rows.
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

                                    // Action rules match setListViewActionList, but sent and
                                    // received states open the profile with ViewProfileCall(0, 0).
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

                                // The row is transparent only in its expected slot, 0 without a
                                // header or 1 with one, on tab 0 in list mode; elsewhere it is
                                // white.
                                if (((checkposition == 0 && AppState.getInstance().HEADER_FOR_MATCHES == 0) || (checkposition == 1 && AppState.getInstance().HEADER_FOR_MATCHES != 0)) && (AppState.getInstance().MATCH_OF_THE_DAY_ITEM == 1 )&& !displayType && (HomeScreen.tab_selected==0)&&(ReqType != 1263)&&(ReqType != 1311)) {
                                    list.srch_basicview_container_list.setBackgroundColor(Color.TRANSPARENT);
                                    list.srch_basicview_action_linear.setBackgroundColor(Color.TRANSPARENT);
                                    list.srch_basicview_container.setBackgroundColor(Color.TRANSPARENT);
                                } else {
                                    list.srch_basicview_container_list.setBackgroundColor(Color.WHITE);
                                    list.srch_basicview_action_linear.setBackgroundColor(Color.WHITE);
                                    list.srch_basicview_container.setBackgroundColor(Color.WHITE);
                                }

                                // Mutual tag as in profile rows, read from the match-of-the-day
                                // profile itself.
                                if (currentResultMember.MUTUAL != null && currentResultMember.MUTUAL.equalsIgnoreCase("Y") && HomeScreen.tab_selected!=8) {
                                    list.Mutual.setVisibility(View.VISIBLE);
                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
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
                // Sets a fresh horizontal layout manager, then displayDiscoverList fills it for
                // HomeScreen.DISPLAY_DISCOVER_TYPE_PROMO.
                case TYPE_DISCOVER_PROMOTION_SECTION_TYPES: {

                    ViewHolderDiscoverPromotion_Section discover = (ViewHolderDiscoverPromotion_Section) holder;
                    LinearlayoutManager layoutManager = new LinearlayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
                    layoutManager.setItemPrefetchEnabled(true);
                    layoutManager.setInitialPrefetchItemCount(4);
                    discover.discoverRecycler_Section.setLayoutManager(layoutManager);
                    displayDiscoverList(discover, HomeScreen.DISPLAY_DISCOVER_TYPE_PROMO);
                }
                break;
                // List mode binds through setBanner_forbajaj; card mode falls back to the card
                // banner.
                case TYPE_BAJAJ_BANNER: {

                    if(!displayType){
                        thirdprofilepromo = 1;
                        setBanner_forbajaj((ViewHolderListBanner)holder, checkposition);
                    }
                    else {
                        setCardBanner((ViewHolderCardBanner)holder,checkposition);
                    }


                }
                break;
                // The wedding banner is bound only in list mode; onCreateViewHolder creates its
                // holder only then too.
                case TYPE_WEDDING_PROMO_BANNER: {
                    // wedding banner
                    if(!displayType)
                    setWeddingPromoBanner((ViewHolderListBanner)holder,checkposition);
                }
                break;
                // The awareness card is bound only in list mode.
                case TYPE_PP_AWARENESS_CARD:{
                    if(!displayType)
                        setPPAwarenessCard((ViewHolderPPAwarenessCard)holder, checkposition);
                }
                break;
                // The dynamic promo is bound only in list mode.
                case TYPE_DYNAMIC_PAYMENT_PROMO: {
                    if(!displayType)
                        setPaymentPromoBanner((ViewHolderPaymentPromo)holder);
                }
                break;
                default:
                    break;

            }

            // Extra bottom padding for list rows of request type 1311
            if(ReqType == 1311){
                // Only list rows are padded; the other three paddings are kept as they are.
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

    /**
     * Builds the adapter without a fragment: fragment stays null, so paths that cast or call it
     * need the other constructor. When activity is null the metrics, animation, padding and font
     * scale are skipped. The mail-to-message setting is read through QuestStoreUtils instead of
     * PreferenceStore, and language stays "en".
     */
    public SearchResultRecyclerviewAdapter(Activity activity, ArrayList<ProfileSummary> data, boolean displayType, double width, int ReqType) {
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
        // The photo loader is built with the activity here, with the fragment in the other
        // constructor.
        mViewUtil = new ViewUtil(activity);
        if (this.activity != null) {
            ((WindowManager) this.activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics_);
            animation = AnimationUtils.loadAnimation(this.activity.getApplicationContext(), R.anim.right_to_left);
            animation.setDuration(600);
            animation.setRepeatMode(0);
        }
        // The value is cast to Integer and throws ClassCastException if stored as another type.
        QuestStoreUtils quest = new QuestStoreUtils();
        mail_to_message = (Integer) quest.getValue("MAILTOMESSAGE", 0);
        if (this.activity != null) {
            scale = this.activity.getResources().getConfiguration().fontScale;
            listBottomPadding = (int) this.activity.getResources().getDimension(R.dimen._10sdp);
        } else if (this.fragment != null) {
            scale = this.fragment.getResources().getConfiguration().fontScale;
        }
    }

    /**
     * Inflates one layout per view type. TYPE_FIRST_BANNER reads HEADER_FOR_MATCHES again to pick
     * the layout; in card mode, or for a header value with no case here, holder stays null.
     * Several types are created only under the same conditions getItemViewType used, such as list
     * mode or MATCH_OF_THE_DAY_ITEM 1, so those flags must not change between the two calls.
     * Inflation exceptions are printed and the holder returned as it stands.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        RecyclerView.ViewHolder holder = null;
        try {
            // Profile rows use the list layout or the card layout by displayType.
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
                            // One add_photo layout serves headers 3 to 9; binding shows the part
                            // each needs.
                            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_photo, parent, false);
                            holder = new ViewholderFirstPositionAddPhoto(itemView);
                            break;
                        case 10:
                        case 11:
                        case 12:
                            // Headers 10 to 12 share the narrow_pp layout; the holder constructor
                            // sets up only the section for the current value.
                            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.narrow_pp, parent, false);
                            holder = new ViewholderFirstPositionNarrowPP(itemView);
                            break;
                        //HEADER_FOR_MATCHES13 - WhoViewed MyPofile
                        case 13:
                            // Header 13 uses search_header with its own holder.
                            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_header, parent, false);
                            holder = new ViewHolderWhoVIewMyProfile(itemView);
                            break;
                        case 14:
                        case 15:
                        case 18:
                            // viewType here is TYPE_FIRST_BANNER, 3, which puts
                            // ViewHolderEIHorzontalSuggestion into pager mode.
                            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.horizontal_list_container, parent, false);
                            holder = new ViewHolderEIHorzontalSuggestion(itemView, viewType);
                            break;
                        case 16:
                            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dailyrecommend_promotion, parent, false);
                            // The served event fires at inflation, so rebinding a recycled holder
                            // does not send it again.
                            AnalyticsManager.sendEvent("DailyRecommendations", "DailyRecStrip-" + SearchResultFragment.currentScreen, "Served");
                            holder = new ViewHolderDailyrecommendationPromotion(itemView);
                            break;
                        case 17:
                            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.payment_failure_second_login, parent, false);
                            // Like the daily strip, this served event fires once per inflated
                            // holder.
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
                // Inflated only in list mode with MATCH_OF_THE_DAY_ITEM 1; otherwise this type
                // gets no holder.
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
                // Todays-matches, recently-joined and extended-matches headers reuse the add_photo
                // layout.
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_photo, parent, false);
                holder = new ViewholderFirstPositionAddPhoto(itemView);
            } else if (viewType == RECENTLY_JOINED_HEADER) {
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_photo, parent, false);
                holder = new ViewholderFirstPositionAddPhoto(itemView);
            } else if (viewType == TYPE_BAJAJ_BANNER) {
                // This banner kind uses the list banner layout or the card banner layout by
                // displayType.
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
                // The dynamic promo exists only in list mode.
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.payment_promo_dashboard, parent, false);
                holder = new ViewHolderPaymentPromo(itemView);
            }else if (viewType == TYPE_WEDDING_PROMO_BANNER && !displayType) {
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.payment_search_banner, parent, false);
                holder = new ViewHolderListBanner(itemView);
            } else if ((HomeScreen.PP_AWARENESS_CARD==1) && viewType == TYPE_PP_AWARENESS_CARD && !displayType) {
                // The awareness card needs HomeScreen.PP_AWARENESS_CARD 1 as well as list mode.
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ppawareness_list_item, parent, false);
                holder = new ViewHolderPPAwarenessCard(itemView);
            } else if (viewType == TYPE_PAID_THIRD_BANEER) {
                // The paid banner shares the payment_search_banner layout with the other list
                // banners.
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.payment_search_banner, parent, false);
                holder = new ViewHolderListBanner(itemView);
            } else if (viewType == TYPE_THIRD_EI_SUGGEST) {
                // viewType here is TYPE_THIRD_EI_SUGGEST, 4, which selects the list mode.
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.horizontal_list_container, parent, false);
                holder = new ViewHolderEIHorzontalSuggestion(itemView, viewType);
            } else if (viewType == TYPE_FOOTER) {
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.load_more_footer, parent, false);
                // VIEW_TYPE_FOOTER makes ViewHolderProgressBar look up only the footer views.
                holder = new ViewHolderProgressBar(itemView, VIEW_TYPE_FOOTER);
            } else if (viewType == EXTENDED_MATCHES) {
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_photo, parent, false);
                holder = new ViewholderFirstPositionAddPhoto(itemView);
            } else if (viewType == TYPE_POSTEI_SUGGESTIONS) {
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.horizontal_list_container, parent, false);
                // Post-EI suggestions pass 4 explicitly to get the list mode.
                holder = new ViewHolderEIHorzontalSuggestion(itemView, 4);
            } else if (viewType == TYPE_DISCOVER_PROMOTION) {

                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.discover_promotion, parent, false);
                // The discover strip's served event is sent once per inflated holder.
                AnalyticsManager.sendEvent("Scenario-Block-view", "DiscoverMatches", SearchResultFragment.currentScreen + "-Served");
                holder = new ViewHolderDDiscoverPromotion(itemView);
            } else if (viewType == TYPE_DISCOVER_PROMOTION_SECTION_TYPES) {
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.discover_8thposition_promotion, parent, false);
                holder = new ViewHolderDiscoverPromotion_Section(itemView);
            } else if (viewType == TYPE_NO_PROFILE) {
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.try_again_screen, parent, false);
                // VIEW_TYPE_ERROR makes ViewHolderProgressBar look up only the try-again views.
                holder = new ViewHolderProgressBar(itemView, VIEW_TYPE_ERROR);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return holder;
    }

    /**
     * Opens the full profile of a tapped discover card by splicing the discover profiles into
     * AppState.Basiclist after save_searchpos_fordiscovervp, so the profile viewer can page
     * through them. pos is the card's index in selectDiscoverListItem. Types 1 to 3 set the
     * analytics label; any other DISPLAY_DISCOVER_TYPE_PROMO value, 4 included, inserts nothing.
     */
    public void openViewProfileFromDiscover(int pos) {

        // Basiclist is replaced by a copy of itself with duplicates removed before the discover
        // profiles are inserted.
        AppState.getInstance().Basiclist = new ArrayList<>(new LinkedHashSet<>(AppState.getInstance().Basiclist));
        //To facilitate For VSP

        if (AppState.getInstance().current_vsp_or_msv.size() == 0) {

            // Both branches put "DISCOVER" first; add on an empty list is the same as add at index
            // 0.
            AppState.getInstance().current_vsp_or_msv.add("DISCOVER");

        } else {

            AppState.getInstance().current_vsp_or_msv.add(0, "DISCOVER");

        }
        // We need to have actual search listitems from discover List compatible for vsp
        // So converting into profilesummry list and sending to vsp

        ArrayList<ProfileSummary> vpBasiclist = new ArrayList<>();
        // The section's current list; it must be non-null for types 1 to 3, since its size is read
        // below.
        ArrayList<DiscoverListResponse.DiscoverProfile> vsData = selectDiscoverListItem;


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

                // With an empty list the loop below adds nothing, but the viewer is still opened
                // at the computed position.
                vsData = new ArrayList<>();

                break;
        }

        // Each discover entry becomes a ProfileSummary with neutral defaults: not shortlisted,
        // ignored or blocked, no highlight, no NRI tag, EIPMDET 1.
        for (int i = 0; i < vsData.size(); i++) {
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

        // pos becomes 1-based because the inserts start one after save_searchpos. Example:
        // save_searchpos 10 and pos 1 put the cards at 11, 12, and so on, and the viewer opens 12,
        // the second card.
        pos = pos + 1;
        final int vsp_pos = pos;
        // Basiclist is changed and the viewer opened on the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final int save_searchpos = AppState.getInstance().save_searchpos_fordiscovervp;
                int incrementPos = 1;
                for (ProfileSummary profileSummary : vpBasiclist) {
                    AppState.getInstance().Basiclist.add(save_searchpos + incrementPos, profileSummary);
                    incrementPos++;
                }
                final int position = save_searchpos + vsp_pos;

                ViewProfileIntentData mViewProfileIntentData = new ViewProfileIntentData();
                mViewProfileIntentData.position = position;
                // page_type 1362 and FromPage are handed to Constants.callViewProfile with the
                // computed position.
                mViewProfileIntentData.page_type = 1362;
                mViewProfileIntentData.FromPage = "DiscoverPromo_8thPosition";
                GAVariables.DISCOVER_PROMO_8th = "DiscoverPromo_8thPosition";
                Constants.callViewProfile(activity, mViewProfileIntentData, false, 1);
            }
        });
    }

    /**
     * Toggles checkID, a data index, in the selection and redraws. checkID stays boxed, so remove
     * resolves to remove(Object) and deletes the value; an int argument would remove by index
     * instead. The action mode title becomes the count plus search_res_selected, so
     * AppState.actionmode must be non-null. Returns the new count.
     */
    public int setNewSelection(Integer checkID) {
        if (selectedArray.contains(checkID)) {
            selectedArray.remove(checkID);
        } else {
            selectedArray.add(checkID);
        }
        notifyDataSetChanged();

        AppState.getInstance().actionmode.setTitle(selectedArray.size() + " " + activity.getResources().getString(R.string.search_res_selected));

        return selectedArray.size();
    }

    // Steps from startpos by 60 and returns the last step not beyond endpos
    private int getbannerposition(int startpos, int endpos) {

        // Example: startpos 6 and endpos 70 step 6, 66, then 126 stops, and minus 60 gives 66.
        // startpos 6 and endpos 3 take no step, 6 - 60 is negative, so 6 is returned.
        int temp_pos = startpos;
        while (temp_pos <= endpos) {

            temp_pos = temp_pos + 60;

        }

        temp_pos = (temp_pos - 60);

        return temp_pos >= 0 ? temp_pos : startpos;


    }

    /**
     * Views of the payment_pendingpromo layout bound by setEIpendingBanner.
     */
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

    /**
     * Holder for the discover strip at the position-8 slot.
     */
    class ViewHolderDDiscoverPromotion extends RecyclerView.ViewHolder {
        public RecyclerView discoverRecycler;
        public ViewHolderDDiscoverPromotion(@NonNull View itemView) {
            super(itemView);
            discoverRecycler = itemView.findViewById(R.id.discover_promo_recycler);
        }
    }

    /**
     * Maps the tapped star's id to a rating of 1 to 5, disables all stars, then colors and reports
     * that rating; other ids are ignored.
     */
    private class PPStarClick implements View.OnClickListener {
        public ViewHolderPPAwarenessCard holder;
        public PPStarClick(ViewHolderPPAwarenessCard type) {
            this.holder = type;
        }
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.star1:
                    disableClick(holder);
                    enableStar(holder, 1, activity);
                    break;
                case R.id.star2:
                    disableClick(holder);
                    enableStar(holder, 2, activity);
                    break;
                case R.id.star3:
                    disableClick(holder);
                    enableStar(holder, 3, activity);
                    break;
                case R.id.star4:
                    disableClick(holder);
                    enableStar(holder, 4, activity);
                    break;
                case R.id.star5:
                    disableClick(holder);
                    enableStar(holder, 5, activity);
                    break;

            }
        }
    }

    /**
     * Click listener for the result list items and banners
     */

    private class SearchAdapterClick implements View.OnClickListener {


        /**
         * position is the data index for profile rows and the adapter position for banners and
         * headers; adaptercliclpos is the adapter position of a profile row, 0 for the card
         * shortlist, or -1.
         */
        public final int position;
        public int adaptercliclpos;
        public ImageView imageview;
        public ProfileSummary items;

        public SearchAdapterClick(int position) {
            this.position = position;
            this.adaptercliclpos = -1;
        }

        public SearchAdapterClick(int position, ImageView imageview, int adaptercliclpos) {
            this.position = position;
            this.imageview = imageview;
            this.adaptercliclpos = adaptercliclpos;
        }

        public SearchAdapterClick(int position, ImageView imageview) {
            this.position = position;
            this.imageview = imageview;
            this.adaptercliclpos = -1;
        }

        public SearchAdapterClick(int position, ProfileSummary items, ImageView imageview) {
            this.items = items;
            this.imageview = imageview;
            this.position = position;
            this.adaptercliclpos = -1;
        }

        public View v;

        /**
         * Nothing happens unless the double-click guard passes, the network is up and
         * AppState.IGNORE_PROFILE_FLAG is true; then the view id selects the action.
         */
        @Override
        public void onClick(View v) {

            if (Constants.preventDoubleClick().equals("")) // to avoid double click
                return;

            if(!Config.getInstance().isNetworkAvailable()) { // nothing to do when there is no network
                return;
            }

            // The prefix stored when the row was bound becomes the action label for events sent
            // below.
            GAVariables.EVENT_ACTION = GAVariables.EVENT_PRE_ACTION;

            if (AppState.getInstance().IGNORE_PROFILE_FLAG) {

                switch (v.getId()) {

                    //Single Profile Layout Click
                    case R.id.SingleProfile:
                    // Row taps open the profile: block and ignore lists through their activities,
                    // otherwise the fragment with both positions; the two LoginState fields are
                    // cleared after each such tap.
                    case R.id.srch_basicview_action_linear:
                        //Call the parent class function
                        if (ReqType == 1263) {
                            ((BlockListActivity) activity).ViewProfileCall(position);
                        }
                        else if (ReqType == 1311) {
                            ((IgnoreListActivity) activity).ViewProfileCall(position);
                        } else
                            ((SearchResultFragment) fragment).ViewProfileCall(position, adaptercliclpos);
                        LoginState.loginId= "";
                        LoginState.loginToken="";
                        break;
                    //Compose Button Click
                    case R.id.singleclick:
                    case R.id.action_compose:
                        // The analytics prefix follows the current screen name; in grid view a
                        // screen other than Matches-Grid keeps the previous prefix.
                        if (SearchResultFragment.currentScreen.equals("Privacy/Blockedprofiles")) {
                            GAVariables.EVENT_PRE_ACTION = "Privacy/Blockedprofiles";
                        } else if (SearchResultFragment.currentScreen.equals("Privacy/Ignoredprofiles")) {
                            GAVariables.EVENT_PRE_ACTION = "Privacy/Ignoredprofiles";
                        } else if (AppState.getInstance().ViewType == true) {

                            if (SearchResultFragment.currentScreen.equals("Matches-Grid")) {
                                GAVariables.EVENT_PRE_ACTION = "Matches-Grid";
                            }
                        } else if (SearchResultFragment.currentScreen.equals("Matches-List")) {
                            GAVariables.EVENT_PRE_ACTION = "Matches-List";
                        }

                        // to identify whether longpress triggered the event or not.
                        if (!SearchResultFragment.IsLongPressListener) {
                            AnalyticsManager.sendEvent("PM", GAVariables.EVENT_ACTION, "Compose Mail-Click");
                            // Compose on a profile row expresses interest against
                            // AppState.Basiclist with the data index.
                            int selectedIndex = position;
                            ((SearchResultFragment) fragment).ExpressInterestInvoke(selectedIndex, imageview, adaptercliclpos, AppState.getInstance().Basiclist);
                        }
                        break;
                    //Invoke view popup
                    case R.id.list_action_Skip:
                        // to identify whether longpress triggered the event or not.
                        if (!SearchResultFragment.IsLongPressListener) {
                            // Skip opens the fragment's popup with mode 1 and the adapter
                            // position.
                            int selectedIndex = position;
                            ((SearchResultFragment) fragment).ViewPopupInvoke(selectedIndex, 1, adaptercliclpos);
                        }
                        break;
                    case R.id.payment_fail_banner:
                        // The payment-failure strip opens UpgradeMain with payment 2 and source
                        // 69.
                        Intent upintent = new Intent(activity.getApplicationContext(), UpgradeMain.class);
                        upintent.putExtra("payment", "2");
                        upintent.putExtra("source", "69");
                        GAVariables.PAYMENT_FAILURE="PAYMENT_FAILURE";
                        activity.startActivity(upintent);
                        AnalyticsManager.sendEvent("UpgradePromoBanner","PaymentFailure-UpgradeStrip-"+SearchResultFragment.currentScreen,"Clicked");
                        break;
                    case R.id.search_img_promo:
                    case R.id.pymt_search_banner:
                        // The event label depends on rand; rand values outside 1 to 3 send no
                        // event.
                        if (AppState.getInstance().rand == 1) {
                            AnalyticsManager.sendEvent("UpgradePromoBanner", "MatchesAPI_Banner/Variant1", "Clicked");
                        } else if (AppState.getInstance().rand == 2) {
                            AnalyticsManager.sendEvent("UpgradePromoBanner", "MatchesAPI_Banner/Variant2", "Clicked");
                        } else if (AppState.getInstance().rand == 3) {
                            AnalyticsManager.sendEvent("UpgradePromoBanner", "MatchesAPI_Banner/Variant3", "Clicked");
                        }
                        // Tap routing, first match wins: a paid expiry banner goes to Banner_PAID,
                        // a wedding banner at adapter position 25 to WeddingServiceActivity with
                        // every service link, a retail banner at 25 to BranchLocator, and anything
                        // else to Banner(position). The wedding and retail flags are cleared after
                        // use, so a second tap falls through to Banner.
                        if (AppState.getInstance().PAYMENTEXPIRYBANNER != null && !AppState.getInstance().PAYMENTEXPIRYBANNER.equalsIgnoreCase("")) {  // Paid user matches
                            ((SearchResultFragment) fragment).Banner_PAID();
                        } else if (weddingPromoBanner_flag && position == 25 && ((HomeScreen) activity).weddingservicelist.size() > 0) {     // wedding service promo
                            Intent intent = new Intent(activity, WeddingServiceActivity.class);
                            ArrayList<String> weddinglink = new ArrayList<>();
                            for (int a = 0; a < ((HomeScreen) activity).weddingservicelist.size(); a++) {
                                weddinglink.add(((HomeScreen) activity).weddingservicelist.get(a).getMweddinglink());
                            }
                            intent.putStringArrayListExtra("weddinglink", weddinglink);
                            intent.putExtra("source",source);
                            intent.putExtra("frompage","BM-APP-MATCH");
                            activity.startActivity(intent);
                            weddingPromoBanner_flag = false;
                            AnalyticsManager.sendEvent("weddingservicepromo", "Matches-25Slot", promo_25slot + "-click");
                        } else if(retailPromoBanner_flag && position == 25){  // retail promo
                            Intent intent = new Intent(activity, BranchLocator.class);
                            intent.putExtra("FROMPAGE","BANNER");
                            activity.startActivity(intent);
                            retailPromoBanner_flag = false;
                            AnalyticsManager.sendEvent("HELP CENTER", "Store Locator", "Banner-Click");
                        } else {
                            ((SearchResultFragment) fragment).Banner(position);
                        }
                        break;

                    case R.id.add_button:
                    case R.id.addphoto_btn:
                    case R.id.add_photo_onboard:
                    case R.id.image_add:
                        // Add-photo taps log two events, bump the SplashScreen counter and open
                        // the photo screen.
                        AnalyticsManager.sendEvent("AddPhoto", "Intermediate Add Photo Banner", "Click");
                        AnalyticsManager.sendEvent("onboardingPhase2", "AddPhoto", "Click");
                        SplashScreen.loc_count++;
                        SplashScreen.loginthrd = false;
                        // The add-photo screen opens only below 40 photos; either way the header
                        // is removed and the list refreshed.
                        if (AppState.getInstance().total_photo_count < 40) {
                            Intent addphotoIntent = new Intent(activity.getApplicationContext(), AddPhotoScreen.class);
                            addphotoIntent.putExtra("AddPhotoPageSource", "SearchResultRecyclerViewAdapter");
                            activity.startActivity(addphotoIntent);
                        } else {
                            Config.getInstance().showToast(activity, R.string.cannot_more_than_40_photos);
                        }

                        AppState.getInstance().HEADER_FOR_MATCHES = 0;
                        AppState.getInstance().showbanner = false;
                        notifyDataSetChanged();
                        break;
                    // Hobbies opens AddHobbiesPopup and removes the header.
                    case R.id.hobbies:
                        AnalyticsManager.sendEvent("onboardingPhase2", "Hob-Int", "Click");
                        activity.startActivity(new Intent(activity.getApplicationContext(), AddHobbiesPopup.class));
                        AppState.getInstance().HEADER_FOR_MATCHES = 0;
                        AppState.getInstance().showbanner = false;
                        notifyDataSetChanged();
                        break;

                    // close_photo only drops the header and bumps the SplashScreen counter.
                    case R.id.close_photo:
                        AppState.getInstance().HEADER_FOR_MATCHES = 0;
                        SplashScreen.loginthrd = false;
                        SplashScreen.loc_count++;
                        notifyDataSetChanged();
                        break;
                    // Re-runs the location query with both check fields set to 1.
                    case R.id.near_matches:
                        ((SearchResultFragment) fragment).loc_check_user = 1;
                        ((SearchResultFragment) fragment).loc_check_again = 1;
                        ((SearchResultFragment) fragment).MakeLocationQuery();
                        break;

                    case R.id.list_action_Interest:
                    case R.id.srch_basic_exp_action:
                        if (SearchResultFragment.currentScreen.equals("Privacy/Blockedprofiles")) {
                            GAVariables.EVENT_PRE_ACTION = "Privacy/Blockedprofiles";
                        } else if (SearchResultFragment.currentScreen.equals("Privacy/Ignoredprofiles")) {
                            GAVariables.EVENT_PRE_ACTION = "Privacy/Ignoredprofiles";
                        } else if (AppState.getInstance().ViewType == true) {

                            if (SearchResultFragment.currentScreen.equals("Matches-Grid")) {
                                GAVariables.EVENT_PRE_ACTION = "Matches-Grid";
                            }
                        } else if (SearchResultFragment.currentScreen.equals("Matches-List")) {
                            GAVariables.EVENT_PRE_ACTION = "Matches-List";
                        }
                        // Interest from the button or the like icon goes through
                        // ExpressInterestInvoke with the data index.
                        int selectedIndex = position;
                        if (!SearchResultFragment.IsLongPressListener) {
                            ((SearchResultFragment) fragment).ExpressInterestInvoke(selectedIndex, imageview, adaptercliclpos, AppState.getInstance().Basiclist);
                        }
                        break;

                    case R.id.srch_basic_shrt_delete:
                    case R.id.srch_basic_shrt_delete_text:
                        if (SearchResultFragment.currentScreen.equals("Privacy/Blockedprofiles")) {
                            GAVariables.EVENT_PRE_ACTION = "Privacy/Blockedprofiles";
                        } else if (SearchResultFragment.currentScreen.equals("Privacy/Ignoredprofiles")) {
                            GAVariables.EVENT_PRE_ACTION = "Privacy/Ignoredprofiles";
                        } else if (AppState.getInstance().ViewType == true) {

                            if (SearchResultFragment.currentScreen.equals("Matches-Grid")) {
                                GAVariables.EVENT_PRE_ACTION = "Matches-Grid";
                            }
                        } else if (SearchResultFragment.currentScreen.equals("Matches-List")) {
                            GAVariables.EVENT_PRE_ACTION = "Matches-List";
                        }

                        // to identify whether longpress triggered the event or not.
                        if (!SearchResultFragment.IsLongPressListener) {
                            // Marks the shortlist as coming from a normal row, not match of the
                            // day.
                            HomeScreen.MATCHOFTHEDAY_SHORTLISTED = 0;
                            selectedIndex = position;
                            ((SearchResultFragment) fragment).ShortListProfileInvoke(selectedIndex, imageview, adaptercliclpos, AppState.getInstance().Basiclist);
                        }
                        break;

                    // Closing the welcome banner is remembered in preferences; the paid one below
                    // stores its flag under a key built from the member id.
                    case R.id.banner_close:
                        AppState.getInstance().HEADER_FOR_MATCHES = 0;
                        AppState.getInstance().showbanner = false;
                        new PreferenceStore().put("welcomebanner", false);
                        notifyDataSetChanged();
                        break;

                    case R.id.paid_ic_close:
                        AppState.getInstance().HEADER_FOR_MATCHES = 0;
                        AppState.getInstance().showbanner = false;
                        new PreferenceStore().put(UiHelper.appendMemberMatriIdAndString(new StringBuilder(), "paidwelcomebanner"), false);
                        notifyDataSetChanged();
                        break;

                    case R.id.srch_res_mem_photo_img_id:
                        // List view, or block and ignore lists, open the photo; grid view opens
                        // the profile instead.
                        if ((!AppState.getInstance().ViewType) || ((ReqType == 1263) || ReqType == 1311)) {
                            if (ReqType == 1263) {
                                ((BlockListActivity) activity).PhotoInvoke(position, imageview);  // current position to be passed dynamically
                            } else if (ReqType == 1311) {
                                ((IgnoreListActivity) activity).PhotoInvoke(position, imageview);  // current position to be passed dynamically
                            } else
                                // to identify whether longpress triggered the event or not.
                                if (!SearchResultFragment.IsLongPressListener) {
                                    ((SearchResultFragment) fragment).PhotoInvoke(position, imageview);  // current position to be passed dynamically
                                    // mfromEnlargeEi_pos gets the next index only when such a
                                    // profile exists in Basiclist.
                                    if (position + 1 < AppState.getInstance().Basiclist.size()) { // pass the next position forward while coming back from photo view
                                        VpCommonDet.mfromEnlargeEi_pos = position + 1;
                                    }
                                }
                        } else {
                            //View_PROFILE invoke
                            ((SearchResultFragment) fragment).ViewProfileCall(position, 0);
                        }
                        break;
                    // Name taps open the profile, showing a toast when there is no network.
                    case R.id.srch_res_mem_nam_txt_id:
                        if (Config.getInstance().isNetworkAvailable()) {
                            ((SearchResultFragment) fragment).ViewProfileCall(position, 0);
                        } else {
                            Toast.makeText(activity, R.string.check_network_connection, Toast.LENGTH_SHORT).show();
                        }
                        break;

                    // Chat taps pass the profile carried by this listener, which is null unless
                    // the constructor with items was used.
                    case R.id.srch_res_mem_online_txt_id_matchingprofile:
                        if (SearchResultFragment.currentScreen.equals("Privacy/Blockedprofiles")) {
                            GAVariables.EVENT_PRE_ACTION = "Privacy/Blockedprofiles";
                        } else if (SearchResultFragment.currentScreen.equals("Privacy/Ignoredprofiles")) {
                            GAVariables.EVENT_PRE_ACTION = "Privacy/Ignoredprofiles";
                        } else if (AppState.getInstance().ViewType == true) {

                            if (SearchResultFragment.currentScreen.equals("Matches-Grid")) {
                                GAVariables.EVENT_PRE_ACTION = "Matches-Grid";
                            }
                        } else if (SearchResultFragment.currentScreen.equals("Matches-List")) {
                            GAVariables.EVENT_PRE_ACTION = "Matches-List";
                        }
                        //Invoke chat
                        if (!SearchResultFragment.IsLongPressListener) {
                            ((SearchResultFragment) fragment).InvokeChat(items, imageview, position);
                        }
                        break;

                    // Know-more on this listener only shows a toast.
                    case R.id.know_more:
                        Toast.makeText(activity, R.string.edit_pp_toast_text, Toast.LENGTH_LONG).show();
                        break;

                    // The header close button removes the header row on refresh.
                    case R.id.new_close_btn:
                        AppState.getInstance().HEADER_FOR_MATCHES = 0;
                        notifyDataSetChanged();
                        break;

                    // Card banner taps log the rand variant and go to Banner with the adapter
                    // position.
                    case R.id.linear_search_img_promocard:
                        if (AppState.getInstance().rand == 1) {
                            AnalyticsManager.sendEvent("UpgradePromoBanner", "MatchesAPI_Banner/Variant1", "Clicked");
                        } else if (AppState.getInstance().rand == 2) {
                            AnalyticsManager.sendEvent("UpgradePromoBanner", "MatchesAPI_Banner/Variant2", "Clicked");
                        } else if (AppState.getInstance().rand == 3) {
                            AnalyticsManager.sendEvent("UpgradePromoBanner", "MatchesAPI_Banner/Variant3", "Clicked");
                        }

                        ((SearchResultFragment) fragment).Banner(position);
                        break;

                    // Opens ProfileComplete and bumps the SplashScreen counter.
                    case R.id.profile_complete_logic_banner:
                        AnalyticsManager.sendEvent("Profile Complete", "Matches", "Click");
                        activity.startActivity(new Intent(activity.getApplicationContext(), ProfileComplete.class));
                        SplashScreen.loc_count++;
                        break;

                    // The single-click mail button passes an extra 1 to ExpressInterestInvoke.
                    case R.id.action_singleclick:
                        // to identify whether longpress triggered the event or not.
                        if (!SearchResultFragment.IsLongPressListener) {
                            ((SearchResultFragment) fragment).ExpressInterestInvoke(position, imageview, adaptercliclpos, AppState.getInstance().Basiclist, 1);
                        }
                        break;

                    // weddingPartner is called only while AppState.BAJAJBANNER is on and the list
                    // is not in grid view.
                    case R.id.bajajPromoButton:
                        if(AppState.getInstance().BAJAJBANNER && !AppState.getInstance().ViewType) // not handled in the Matches grid view
                            ((SearchResultFragment) fragment).weddingPartner();
                        break;
                    default:
                        break;
                }
            }

        }
    }

    /**
     * Click routing for the match-of-the-day row. It acts on HomeScreen.MATCHOFTHEDAYLIST with the
     * position it was built with, and sets a HomeScreen MATCHOFTHEDAY_ field for each kind of tap.
     */
    private class MatchOftheDayAdapterClick implements View.OnClickListener {
        public View v;
        public final int position;
        public int adaptercliclpos;
        public ImageView imageview;
        public ProfileSummary items;

        public MatchOftheDayAdapterClick(int position) {
            this.position = position;
            adaptercliclpos = -1;
        }

        public MatchOftheDayAdapterClick(int position, ImageView imageview, int adaptercliclpos) {
            this.position = position;
            this.imageview = imageview;
            this.adaptercliclpos = adaptercliclpos;
        }

        public MatchOftheDayAdapterClick(int position, ImageView imageview) {
            this.position = position;
            this.imageview = imageview;
            adaptercliclpos = -1;
        }

        public MatchOftheDayAdapterClick(int position, ProfileSummary items, ImageView imageview) {
            this.items = items;
            this.imageview = imageview;
            this.position = position;
            adaptercliclpos = -1;
        }

        @Override
        public void onClick(View view) {
            // The prefix is set before the guards, so it changes even when the tap is then
            // ignored.
            GAVariables.EVENT_PRE_ACTION = "Matchoftheday";
            if (Constants.preventDoubleClick().equals(""))
                return;
            if (!Config.getInstance().isNetworkAvailable())
                return;
            // Unlike SearchAdapterClick, an off IGNORE_PROFILE_FLAG returns early here.
            if (!AppState.getInstance().IGNORE_PROFILE_FLAG)
                return;

            switch (view.getId()) {
                case R.id.SingleProfile_mod:
                case R.id.srch_basicview_action_linear_mod:
                    // 1263: block list, 1311: ignore list
                    if (ReqType == 1263) {
                        ((BlockListActivity) activity).ViewProfileCall(position);
                    } else if (ReqType == 1311) {
                        ((IgnoreListActivity) activity).ViewProfileCall(position);
                    } else if (Config.getInstance().isNetworkAvailable()) {
                        // Opens the profile of the list's first entry through
                        // Constants.callViewProfile with FromPage MATCHOFTHEDAY.
                        ViewProfileIntentData intentData = new ViewProfileIntentData();
                        intentData.MatriId = HomeScreen.MATCHOFTHEDAYLIST.get(0).MATRIID;
                        intentData.Member_Name = HomeScreen.MATCHOFTHEDAYLIST.get(0).NAME;
                        intentData.FromPage = "MATCHOFTHEDAY";
                        intentData.inbox_photoviewer = "inbox_photoviewer";
                        Constants.callViewProfile(activity, intentData, false, 2);
                    }
                    LoginState.lastActionSource = "";
                    LoginState.lastActionTarget = "";
                    HomeScreen.MATCHOFTHEDAY_VIEWED = 1;
                    HomeScreen.MATCHOFTHEDAYAVAILABLE = 0;
                    // MATCH_OF_THE_DAY_ITEM 0 stops getItemCount and getItemViewType from
                    // inserting the row; no refresh is requested here, so the row goes on the next
                    // redraw.
                    AppState.getInstance().MATCH_OF_THE_DAY_ITEM = 0;
                    break;

                case R.id.action_compose_mod:
                case R.id.singleclick_mod:
                    // Compose and single-click set the send-mail marker, then express interest
                    // against the match-of-the-day list.
                    GAVariables.MATCHOFTHEDAY = "MATCHOFTHEDAY";
                    HomeScreen.MATCHOFTHEDAY_SENDMAIL = 1;
                    if (!SearchResultFragment.IsLongPressListener) {
                        AnalyticsManager.sendEvent("PM", "Matchoftheday", "Compose Mail-Click");
                        ((SearchResultFragment) fragment).ExpressInterestInvoke(position, imageview,
                                adaptercliclpos, HomeScreen.MATCHOFTHEDAYLIST);
                    }
                    break;

                case R.id.action_singleclick_mod:
                    HomeScreen.MATCHOFTHEDAY_SENDMAIL = 1;
                    if (!SearchResultFragment.IsLongPressListener) {
                        GAVariables.MATCHOFTHEDAY = "MATCHOFTHEDAY";
                        ((SearchResultFragment) fragment).ExpressInterestInvoke(position, imageview,
                                adaptercliclpos, HomeScreen.MATCHOFTHEDAYLIST, 1);
                    }
                    break;

                // The interest icon sets its marker only when no long press is active.
                case R.id.list_action_Interest_mod:
                    if (!SearchResultFragment.IsLongPressListener) {
                        HomeScreen.MATCHOFTHEDAY_INTEREST = 1;
                        ((SearchResultFragment) fragment).ExpressInterestInvoke(position, imageview,
                                adaptercliclpos, HomeScreen.MATCHOFTHEDAYLIST);
                    }
                    break;

                // Skip sets its marker and opens the popup with mode 1.
                case R.id.list_action_Skip_mod:
                    if (!SearchResultFragment.IsLongPressListener) {
                        HomeScreen.MATCHOFTHEDAY_SKIP = 1;
                        ((SearchResultFragment) fragment).ViewPopupInvoke(position, 1, adaptercliclpos);
                    }
                    break;

                // Shortlisting marks the match-of-the-day source for the fragment.
                case R.id.srch_basic_shrt_delete_mod:
                    if (!SearchResultFragment.IsLongPressListener) {
                        HomeScreen.MATCHOFTHEDAY_SHORTLISTED = 1;
                        GAVariables.MATCHOFTHEDAY = "MATCHOFTHEDAY";
                        ((SearchResultFragment) fragment).ShortListProfileInvoke(position, imageview,
                                adaptercliclpos, HomeScreen.MATCHOFTHEDAYLIST);
                    }
                    break;

                // invokechat_mod is set to true before InvokeChat is called.
                case R.id.srch_res_mem_online_txt_id_matchingprofile_mod:
                    if (!SearchResultFragment.IsLongPressListener) {
                        SearchResultFragment.invokechat_mod = true;
                        ((SearchResultFragment) fragment).InvokeChat(items, imageview, position);
                    }
                    break;

                case R.id.srch_res_mem_photo_img_id_mod:
                    // Grid view opens the profile; block and ignore lists open the photo through
                    // their activities; otherwise the fragment's match-of-the-day photo viewer
                    // opens when no long press is active.
                    if (AppState.getInstance().ViewType && ReqType != 1263 && ReqType != 1311) {
                        ((SearchResultFragment) fragment).ViewProfileCall(position, 0);
                        HomeScreen.MATCHOFTHEDAY_VIEWED = 1;
                        break;
                    }
                    if (ReqType == 1263) {
                        HomeScreen.MATCHOFTHEDAY_ENLARGE_PHOTO = 1;
                        ((BlockListActivity) activity).PhotoInvoke(position, imageview);
                        break;
                    }
                    if (ReqType == 1311) {
                        HomeScreen.MATCHOFTHEDAY_ENLARGE_PHOTO = 1;
                        ((IgnoreListActivity) activity).PhotoInvoke(position, imageview);
                        break;
                    }
                    if (!SearchResultFragment.IsLongPressListener) {
                        HomeScreen.MATCHOFTHEDAY_ENLARGE_PHOTO = 1;
                        ((SearchResultFragment) fragment).Matchoftheday_PhotoInvoke(position, imageview);
                        VpCommonDet.mfromEnlargeEi_pos = position;
                    }
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Header editor for narrowing partner preferences, built at inflation for HEADER_FOR_MATCHES
     * 10 (age), 11 (height) or 12 (location); only that section's spinners get adapters and
     * listeners. It listens to its own spinners and save icons and sends the chosen range to the
     * fragment and to EditUpdatePP.
     */
    private class ViewholderFirstPositionNarrowPP extends RecyclerView.ViewHolder implements AdapterView.OnItemSelectedListener, View.OnClickListener {

        public ArrayList<String> endAgList, stHeightList, endHeightList, stateArrayList, statekeyArrayList, usstateArrayList, usstatekeyArrayList;
        public int stAge, endAge, stHeight, endHeight, minAge;
        public String h_frm, h_to, h_to2, h_frm2;
        /**
         * State keys joined by the listeners below; "0" until the user changes a selection.
         */
        public String indiaselectedstate = "0", usselectedstate = "0";
        /**
         * Spinners fire onItemSelected once after setup; these flags swallow that first call. The
         * age and height sections share firstTimeFromListen, which works because one holder sets
         * up only one section.
         */
        public boolean firstTimeFromListen = false, firstTimeToListen = false;
        public ArrayAdapter<String> ageToAdapter, heightToAdapter;
        public LinearLayout add_location, add_age, add_height;
        public ImageView icn_tick_promo, save_location, save_height;
        public AppCompatSpinner age_from, age_to, height_from, height_to;
        public LinkedHashMap<Integer, String> height_list_map;
        public MultiSelectionSpinner location_pref, location_us_pref;
        public String h_frm1, h_to1;
        public int st_ht;
        public ArrayList<String> stAgeList;
        public ArrayList<Integer> MATCHINDIANSTATES;
        public ArrayAdapter<String> adapter_loc_pref, adapter_us_loc_pref, ageFromAdapter;

        /**
         * Rebuilds indiaselectedstate from the boolean selection. Arrays.toString gives "[true,
         * false, true]", which splits on commas into pieces whose index i lines up with
         * statekeyArrayList index i.
         */
        public MultiSelectionSpinner.MultiSpinnerListener onSelectedListener = new MultiSelectionSpinner.MultiSpinnerListener() {

            @Override
            public void onItemsSelected(boolean[] selected) {
                indiaselectedstate = "";
                String selectedState = Arrays.toString(selected);
                String[] state = selectedState.split(",");
                for (int i = 0; i < state.length; i++) {
                    if (state[i].contains("true")) {
                        indiaselectedstate = UiHelper.appendTwoStrings(new StringBuilder().append(indiaselectedstate), statekeyArrayList.get(i), "~");
                    }
                }

                // Drops the last character, then a leading "0" and the character after it when
                // more follows. Example: "0~12~" becomes "0~12" and then "12", removing the Any
                // key when real states are also chosen; "0~" becomes "0".
                indiaselectedstate = indiaselectedstate.replaceFirst(".$", "");
                if (indiaselectedstate.length() > 0) {
                    String selected_firstvalue = indiaselectedstate.substring(0, 1);
                    if (indiaselectedstate.length() > 2) {
                        if (selected_firstvalue.equals("0")) {
                            indiaselectedstate = indiaselectedstate.substring(2);
                        }
                    }
                }
            }
        };

        /**
         * Counterpart of onSelectedListener for the second list, writing usselectedstate from
         * usstatekeyArrayList with the same trimming.
         */
        public MultiSelectionSpinner.MultiSpinnerListener onUSSelectedListener = new MultiSelectionSpinner.MultiSpinnerListener() {

            @Override
            public void onItemsSelected(boolean[] selected) {
                usselectedstate = "";
                String selectedState = Arrays.toString(selected);
                String[] state = selectedState.split(",");
                for (int i = 0; i < state.length; i++) {
                    if (state[i].contains("true")) {
                        usselectedstate = UiHelper.appendTwoStrings(new StringBuilder().append(usselectedstate), usstatekeyArrayList.get(i), "~");
                    }
                }

                usselectedstate = usselectedstate.replaceFirst(".$", "");
                if (usselectedstate.length() > 0) {
                    String selected_firstvalue = usselectedstate.substring(0, 1);
                    if (usselectedstate.length() > 2) {
                        if (selected_firstvalue.equals("0")) {
                            usselectedstate = usselectedstate.substring(2);
                        }
                    }
                }
            }
        };

        /**
         * Builds the state names and keys in matching order, with "Any" and key "0" added at index
         * 0, so selection index 0 is the Any entry.
         */
        private void loadStateList() {
            Iterator it = LocalData.getDynamicArray(activity.getApplicationContext(), 7, "98", false).iterator();
            stateArrayList = new ArrayList<String>();
            statekeyArrayList = new ArrayList<String>();
            stateArrayList.clear();
            statekeyArrayList = new ArrayList<String>();
            while (it.hasNext()) {
                Map.Entry pair = (Map.Entry) it.next();
                stateArrayList.add((String) pair.getValue());
                statekeyArrayList.add((String) pair.getKey());
            }
            stateArrayList.add(0, "Any");
            statekeyArrayList.add(0, "0");
        }

        /**
         * Same as loadStateList for country key "222".
         */
        private void loadUSStateList() {
            Iterator it = LocalData.getDynamicArray(activity.getApplicationContext(), 7, "222", false).iterator();
            usstateArrayList = new ArrayList<String>();
            usstatekeyArrayList = new ArrayList<String>();
            usstateArrayList.clear();
            usstatekeyArrayList = new ArrayList<String>();
            while (it.hasNext()) {
                Map.Entry pair = (Map.Entry) it.next();
                usstateArrayList.add((String) pair.getValue());
                usstatekeyArrayList.add((String) pair.getKey());
            }
            usstateArrayList.add(0, "Any");
            usstatekeyArrayList.add(0, "0");
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.icn_tick_promo:
                    // Ranges wider than 22 years are rejected, as is a start above the end.
                    // Example: 25 to 47 passes, 25 to 48 shows age_vali.
                    if (endAge > stAge && (endAge - stAge > 22)) {
                        Config.getInstance().showToast(activity.getApplicationContext(), R.string.age_vali);
                    } else if (stAge > endAge) {
                        Config.getInstance().showToast(activity.getApplicationContext(), "Invalid Age Range");
                    } else {
                        if (Config.getInstance().isNetworkAvailable()) {
                            ((SearchResultFragment) fragment).callNarrowPPAge(Integer.toString(stAge), Integer.toString(endAge));

                            // The new range is also written through EditUpdatePP before the editor
                            // hides.
                            EditUpdatePP eupp = new EditUpdatePP();
                            eupp.setppStAge(stAge);
                            eupp.setppEndAge(endAge);
                            eupp.onEditUpdatePP();
                            add_age.setVisibility(View.GONE);
                        }
                        // With no network nothing is sent and the editor stays open.
                        break;
                    }
                    break;
                case R.id.save_location:
                    // Sends the joined state keys; before any selection both are "0".
                    if (Config.getInstance().isNetworkAvailable()) {
                        ((SearchResultFragment) fragment).callNarrowPPLocation(indiaselectedstate, usselectedstate);
                        add_location.setVisibility(View.GONE);
                    }
                    break;
                case R.id.save_height:
                    if (Config.getInstance().isNetworkAvailable()) {
                        ((SearchResultFragment) fragment).callNarrowPPHeight(h_frm2, h_to2);
                        EditUpdatePP eu = new EditUpdatePP();
                        LinkedHashMap hmap = Constants.getHeightByKey();
                        String fromIndLBLString = height_from.getSelectedItem().toString().trim();
                        // Each key is the trimmed label plus a space, except "7 ft", used as is; a
                        // label missing from the map gives null and fails on unboxing.
                        int ht = fromIndLBLString.equals("7 ft") ? (Integer) hmap.get(fromIndLBLString) : (Integer) hmap.get(fromIndLBLString + " ");
                        String fromLbl = height_to.getSelectedItem().toString().trim();
                        int ht2 = fromLbl.equals("7 ft") ? (Integer) hmap.get(fromLbl) : (Integer) hmap.get(fromLbl + " ");
                        eu.setppStHeight(ht);
                        eu.setppEndHeight(ht2);
                        eu.onEditUpdatePP();
                        add_height.setVisibility(View.GONE);
                    }
                    break;
            }
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            String heightTo;
            switch (parent.getId()) {
                case R.id.age_from:
                    // stAge is the selected age: list index plus the list's first age, minAge for
                    // gender "M" and SysFromAge otherwise. Example: minAge 18 and index 5 give 23.
                    // The end list is then rebuilt from stAge.
                    if (firstTimeFromListen) {
                        if (UiHelper.isMemberGender("M")) {
                            stAge = position + minAge;
                        } else {
                            stAge = position + AppState.getInstance().SysFromAge;
                        }
                        loadSecEndAgeList();
                        ageToAdapter = new ArrayAdapter<String>(activity, R.layout.refine_spinner, endAgList);
                        age_to.setAdapter(ageToAdapter);
                        // Index endAge - stAge selects the same end age in the rebuilt list when
                        // it is still above the start; otherwise its first entry.
                        if (endAge > stAge) {
                            age_to.setSelection(endAge - stAge);
                        }else
                            age_to.setSelection(0);
                    } else {
                        firstTimeFromListen = true;
                    }
                    break;
                case R.id.age_to:
                    // The end list starts at stAge, so the index plus stAge is the chosen age.
                    if (firstTimeToListen)
                        endAge = position + stAge;
                    else
                        firstTimeToListen = true;
                    break;

                case R.id.height_from:
                    // The current end label is kept so the rebuilt end list can select it again,
                    // falling back to its first entry.
                    heightTo = height_to.getSelectedItem().toString();
                    if (firstTimeFromListen) {
                        stHeight = position;
                        // Constants.st_height slot 1 is written when isRefinedFromNewMatches, slot
                        // 0 otherwise.
                        if(AppState.getInstance().isRefinedFromNewMatches)
                        {
                            Constants.st_height[1] = stHeightList.get(position);
                        }
                        else
                        {
                            Constants.st_height[0] = stHeightList.get(position);
                        }
                        loadSecEndHeightList();
                        heightToAdapter = new ArrayAdapter<String>(activity, R.layout.refine_spinner, endHeightList);
                        height_to.setAdapter(heightToAdapter);
                        if (heightTo != null) {
                            int heightIndex = heightToAdapter.getPosition(heightTo);
                            if (heightIndex == -1) {
                                heightIndex = 0;
                            }
                            height_to.setSelection(heightIndex);
                        }
                    } else firstTimeFromListen = true;

                    // Converts the label to a dash form and drops the last character. Example: an
                    // item of the form "5 ft 4 in " gives "5-4".
                    h_frm = height_from.getSelectedItem().toString().replace(" ft ", "-");
                    h_frm = h_frm.replace(" in ", "-");
                    h_frm2 = h_frm.substring(0, h_frm.length() - 1);
                    break;

                case R.id.height_to:
                    if (firstTimeToListen) {
                        if(AppState.getInstance().isRefinedFromNewMatches)
                        {
                            Constants.end_height[1] = endHeightList.get(position);
                        }
                        else
                        {
                            Constants.end_height[0] = endHeightList.get(position);
                        }
                        // loadSecEndHeightList advanced stHeight by 3, so stHeight plus the end
                        // index is the chosen item's index in stHeightList. Example: start index
                        // 10 and end index 2 give 15.
                        endHeight = stHeight + position;
                    } else
                        firstTimeToListen = true;
                    h_to = height_to.getSelectedItem().toString().replaceAll(" ft ", "-");
                    h_to = h_to.replaceAll(" in ", "-");
                    h_to2 = h_to.substring(0, h_to.length() - 1);
                    break;


            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    
        /**
         * Reads HEADER_FOR_MATCHES once; the holder stays bound to that section for its whole
         * life.
         */
        public ViewholderFirstPositionNarrowPP(View v) {
            super(v);

            add_height = (LinearLayout) v.findViewById(R.id.add_height);
            add_age = (LinearLayout) v.findViewById(R.id.add_age);
            add_location = (LinearLayout) v.findViewById(R.id.add_location);

            age_from = (AppCompatSpinner) v.findViewById(R.id.age_from);
            age_to = (AppCompatSpinner) v.findViewById(R.id.age_to);
            icn_tick_promo = (ImageView) v.findViewById(R.id.icn_tick_promo);

            height_from = (AppCompatSpinner) v.findViewById(R.id.height_from);
            height_to = (AppCompatSpinner) v.findViewById(R.id.height_to);

            location_pref = (MultiSelectionSpinner) v.findViewById(R.id.location_pref);
            location_us_pref = (MultiSelectionSpinner) v.findViewById(R.id.location_us_pref);

            save_height = (ImageView) v.findViewById(R.id.save_height);
            save_location = (ImageView) v.findViewById(R.id.save_location);

            switch (AppState.getInstance().HEADER_FOR_MATCHES) {
                case 10:// Age
                    // minAge is 18 for gender "M" and 21 otherwise.
                    if (UiHelper.isMemberGender("M")) {
                        minAge = 18;
                    } else {
                        minAge = 21;
                    }

                    loadStartAgeList();
                    loadEndAgeList();

                    ageFromAdapter = new
                            ArrayAdapter(
                            activity,
                            R.layout.refine_spinner,
                            stAgeList);
                    age_from.setAdapter(ageFromAdapter);

                    ageToAdapter = new
                            ArrayAdapter(
                            activity,
                            R.layout.refine_spinner,
                            endAgList);
                    age_to.setAdapter(ageToAdapter);

                    // For "M" the start list begins at minAge, so SysFromAge - minAge selects
                    // SysFromAge; for others it begins at SysFromAge, so index 0 does. Example:
                    // minAge 18 and SysFromAge 24 select index 6.
                    if(AppState.getInstance().getMemberGender().equals("M"))
                        age_from.setSelection(AppState.getInstance().SysFromAge -minAge);
                    else
                        age_from.setSelection(0);
                    // The end list begins at SysFromAge, so this index selects SysToAge.
                    age_to.setSelection(AppState.getInstance().SysToAge - AppState.getInstance().SysFromAge);

                    stAge = AppState.getInstance().SysFromAge;
                    endAge = AppState.getInstance().SysToAge;

                    age_from.setOnItemSelectedListener(this);
                    age_to.setOnItemSelectedListener(this);
                    icn_tick_promo.setOnClickListener(this);

                    break;

                case 11:// Height
                    // Height defaults are applied before the maps are read.
                    loadHeight();
                    height_list_map = Constants.getEditProfileHeightArr();

                    loadStHeightList();
                    loadEndHeightList();

                    ArrayAdapter stHeightAdapter = new ArrayAdapter(activity,
                            R.layout.refine_spinner,   stHeightList);
                    height_from.setAdapter(stHeightAdapter);

                    heightToAdapter = new
                            ArrayAdapter(
                            activity,
                            R.layout.refine_spinner,
                            endHeightList);

                    height_to.setAdapter(heightToAdapter);

                    // Positions come from the label for SysFromHeight; getPosition returns -1 when
                    // it is absent.
                    st_ht = getPosition(height_list_map.get(AppState.getInstance().SysFromHeight), stHeightList);

                    if(AppState.getInstance().isRefinedFromNewMatches)
                        Constants.st_height[1] = height_list_map.get(AppState.getInstance().SysFromHeight);
                    else
                        Constants.st_height[0] = height_list_map.get(AppState.getInstance().SysFromHeight);

                    height_from.setSelection(st_ht);
                    int endposition = getPosition(height_list_map.get(AppState.getInstance().SysToHeight), endHeightList);

                    if(AppState.getInstance().isRefinedFromNewMatches)
                        Constants.end_height[1] = height_list_map.get(AppState.getInstance().SysToHeight);
                    else
                        Constants.end_height[0] = height_list_map.get(AppState.getInstance().SysToHeight);

                    // An end height missing from the end list selects its first entry.
                    if (endposition == -1) {
                        endposition = 0;
                    }
                    height_to.setSelection(endposition);

                    stHeight = AppState.getInstance().SysFromHeight;
                    endHeight = AppState.getInstance().SysToHeight;

                    height_from.setOnItemSelectedListener(this);
                    height_to.setOnItemSelectedListener(this);
                    save_height.setOnClickListener(this);

                    break;

                case 12:// Location
                    loadStateList();
                    loadUSStateList();

                    adapter_loc_pref = new
                            ArrayAdapter(
                            activity,
                            R.layout.refine_spinner,
                            stateArrayList);

                    adapter_us_loc_pref = new
                            ArrayAdapter(
                            activity,
                            R.layout.refine_spinner,
                            usstateArrayList);

                    location_pref.setAdapter(adapter_loc_pref, false, onSelectedListener);
                    location_us_pref.setAdapter(adapter_us_loc_pref, false, onUSSelectedListener);

                    // Only index 0, "Any", starts selected in both lists.
                    boolean[] defalut_selectd_location = new boolean[adapter_loc_pref.getCount()];
                    defalut_selectd_location[0] = true;
                    location_pref.setSelected(defalut_selectd_location);

                    boolean[] defalut_selectd_location_usa = new boolean[adapter_us_loc_pref.getCount()];
                    defalut_selectd_location_usa[0] = true;
                    location_us_pref.setSelected(defalut_selectd_location_usa);

                    save_location.setOnClickListener(this);

                    break;
            }
        }


        /**
         * Raises stored heights below 7: the start becomes 7 and the end 37.
         */
        private void loadHeight() {
            if (AppState.getInstance().SysFromHeight < 7)
                AppState.getInstance().SysFromHeight = 7;

            if (AppState.getInstance().SysToHeight < 7)
                AppState.getInstance().SysToHeight = 37;
        }

        /**
         * Start ages run from minAge for "M", or SysFromAge otherwise, up to 67. Example: minAge
         * 21 gives 47 entries, 21 to 67.
         */
        private void loadStartAgeList() {
            stAgeList = new ArrayList<>();
            int minus_age = 67;
            int start_age = UiHelper.isMemberGender("M") ? minAge : AppState.getInstance().SysFromAge;

            for (int iage = start_age; iage <= minus_age; iage++) {
                stAgeList.add(iage + "");
            }
        }

        /**
         * End ages from SysFromAge to 70; the list is empty when SysFromAge is above 70.
         */
        private void loadEndAgeList() {
            endAgList = new ArrayList<>();
            int start_age = AppState.getInstance().SysFromAge;
            int minus_age = 70;

            for (int iage = start_age; iage <= minus_age; iage++) {
                endAgList.add(iage + "");
            }
        }

        /**
         * Rebuilt from the new stAge to 70 after a start change.
         */
        private void loadSecEndAgeList() {
            if(endAgList!=null)
                endAgList.clear();
            endAgList = new ArrayList<>();
            int start_age = stAge;
            int minus_age = 70;

            for (int iage = start_age; iage <= minus_age; iage++) {
                endAgList.add(iage + "");
            }
        }


        /**
         * The full label list from Constants.getHeightArray, in its order.
         */
        private void loadStHeightList() {
            stHeightList = new ArrayList<>();
            String[] stHeightArray = Constants.getHeightArray();
            Collections.addAll(stHeightList, stHeightArray);
        }

        /**
         * The end list starts three entries after SysFromHeight's label in stHeightList. When
         * stHeight is 28, 29 or 30 it holds only entry 30, so stHeightList needs at least 31
         * entries. During construction stHeight is still 0, so the three-step rule is used.
         */
        private void loadEndHeightList() {
            st_ht = getPosition(height_list_map.get(AppState.getInstance().SysFromHeight), stHeightList);

            endHeightList = new ArrayList<>();

            if (stHeight == 30 || stHeight==28 || stHeight==29) {
                endHeightList.add(stHeightList.get(30));
            } else {
                st_ht = st_ht + 3;
                for (int i = st_ht; i < stHeightList.size(); i++) {
                    endHeightList.add(stHeightList.get(i));
                }
            }
        }

        /**
         * Same as loadEndHeightList but from the selected stHeight, which is itself advanced by 3.
         */
        private void loadSecEndHeightList() {
            if(endHeightList!=null)
                endHeightList.clear();
            endHeightList = new ArrayList<>();

            if (stHeight == 30 || stHeight==28 || stHeight==29) {
                endHeightList.add(stHeightList.get(30));
            } else {
                stHeight = stHeight + 3;
                for (int i = stHeight; i < stHeightList.size(); i++) {
                    endHeightList.add(stHeightList.get(i));
                }
            }
        }


        /**
         * Returns the first index whose item equals value ignoring case, or -1. contains is case
         * sensitive, so a value differing only in case also gives -1; a null list is caught and
         * logged.
         */
        private int getPosition(String value, ArrayList<String> array) {
            try {
                if (array.contains(value)) {
                    for (int i = 0; i < array.size(); i++) {
                        if (array.get(i).equalsIgnoreCase(value))
                            return i;
                    }
                }

            } catch (Exception e) {
                exe_track.TrackLog(e);
            }
            return -1;
        }
}

    /**
     * One holder for the add_photo layout, which has sections for adding a photo, profile
     * completion, hobbies, onboarding, welcome banners and the todays-matches style headers;
     * binding shows one section and usually hides addpho.
     */
    private class ViewholderFirstPositionAddPhoto extends RecyclerView.ViewHolder {
        public TextView add_button, hobbies, addtext, addphoto_btn, today_matches_content, newmatchcontent, tvNoProfileLbl;
        public ImageView close_photos, image_add, add_photo_onboard, banner_close, paid_ic_close, new_close_btn;
        public LinearLayout addpho, promo_hobbiesinterest, profile, lin_add_photo_onboard;
        public FrameLayout banner_promo_layout, paid_banner_promo_layout;
        public RelativeLayout todays_matches, newmatchonboard;

        public ViewholderFirstPositionAddPhoto(View itemView) {
            super(itemView);

            addpho = itemView.findViewById(R.id.add_photo_banners);
            close_photos = itemView.findViewById(R.id.close_photo);
            add_button = itemView.findViewById(R.id.add_button);
            image_add = itemView.findViewById(R.id.image_add);
            add_photo_onboard = (ImageView) itemView.findViewById(R.id.add_photo_onboard);
            profile = itemView.findViewById(R.id.profile_complete_logic_banner);
            promo_hobbiesinterest = itemView.findViewById(R.id.promo_hobbiesinterest);
            hobbies = itemView.findViewById(R.id.hobbies);
            lin_add_photo_onboard = itemView.findViewById(R.id.lin_add_photo_onboard);
            banner_promo_layout = itemView.findViewById(R.id.banner_promo_layout);
            paid_banner_promo_layout = itemView.findViewById(R.id.paid_banner_promo_layout);
            banner_close = itemView.findViewById(R.id.banner_close);
            paid_ic_close = itemView.findViewById(R.id.paid_ic_close);

            newmatchonboard = itemView.findViewById(R.id.newmatchonboard);
            todays_matches = itemView.findViewById(R.id.todaysmatches);
            new_close_btn = (ImageView) itemView.findViewById(R.id.new_close_btn);
            addtext = (TextView) itemView.findViewById(R.id.addtext);
            addphoto_btn = (TextView) itemView.findViewById(R.id.addphoto_btn);
            today_matches_content = (TextView) itemView.findViewById(R.id.today_matches_content);
            newmatchcontent = (TextView) itemView.findViewById(R.id.newmatchcontent);
            tvNoProfileLbl = itemView.findViewById(R.id.tvNoProfileLbl);

        }


    }

    /**
     * stp_upgrade is looked up as a Button and kept as a TextView.
     */
    private class ViewholderFirstPositionTimer extends RecyclerView.ViewHolder {
        public TextView stpUpgrade;
        public TextView stpHour, stpMinute, stpSecond, promo_content1, promo_content2;
        public LinearLayout lin_timer_promo;

        public ViewholderFirstPositionTimer(View itemView) {
            super(itemView);
            lin_timer_promo = itemView.findViewById(R.id.lin_timer_promo);
            stpHour = itemView.findViewById(R.id.stphour);
            stpMinute = itemView.findViewById(R.id.stpminute);
            stpSecond = itemView.findViewById(R.id.stpsecond);
            stpUpgrade = (Button) itemView.findViewById(R.id.stp_upgrade);
            promo_content1 = itemView.findViewById(R.id.promo_content1);
            promo_content2 = itemView.findViewById(R.id.promo_content2);

        }
    }

    /**
     * Shared layout for horizontal strips. viewType 4 shows the RecyclerView memberlist and hides
     * the pager; 3 shows the pager memCard sized by font scale. Other values leave the layout's
     * defaults.
     */
    public class ViewHolderEIHorzontalSuggestion extends RecyclerView.ViewHolder {
        public LinearLayout horizontalView, ProgressBar;
        public RecyclerView memberlist;
        public WrapContentViewPager memCard;
        public TextView titleTxt, progress_msg;
        public ImageView closeView;
        public RelativeLayout title_layout;
        public float height;

        public ViewHolderEIHorzontalSuggestion(View itemView, int viewType) {
            super(itemView);

            title_layout = itemView.findViewById(R.id.title_layout);
            closeView = itemView.findViewById(R.id.closeView);
            horizontalView = itemView.findViewById(R.id.horizontalView);
            titleTxt = itemView.findViewById(R.id.titleTxt);
            memberlist = itemView.findViewById(R.id.memberlist);
            memCard = itemView.findViewById(R.id.pending_card);
            ProgressBar = itemView.findViewById(R.id.ProgressBar);
            progress_msg = (TextView) itemView.findViewById(R.id.progress_msg);
            // The progress view starts hidden; the post-EI bind shows it while the list is empty.
            ProgressBar.setVisibility(View.GONE);
            PreferenceStore ps = new PreferenceStore();
            int epanlentry = (int) ps.get("editppbanner", 0);
            if (viewType == 4) {
                memberlist.setVisibility(View.VISIBLE);
                horizontalView.setVisibility(View.VISIBLE);
                memCard.setVisibility(View.GONE);
            }

            if (viewType == 3) {
                horizontalView.setVisibility(View.VISIBLE);
                memberlist.setVisibility(View.GONE);
                memCard.setVisibility(View.VISIBLE);

                memCard.setClipToPadding(false);
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) memCard.getLayoutParams();
                // Pager height in dp by font scale: 220 small, 230 normal, 260 large, 320 huge,
                // 260 for anything else.
                if (scale == Constants.font_scale_small) {
                    height = 220;
                } else if (scale == Constants.font_scale_normal) {
                    height = 230;
                } else if (scale == Constants.font_scale_large) {
                    height = 260;
                } else if(AppState.getInstance().HEADER_FOR_MATCHES == 18 && scale == Constants.font_scale_large) {
                    height = 330;
                } else if (scale == Constants.font_scale_huge) {
                    height = 320;
                } else if(AppState.getInstance().HEADER_FOR_MATCHES == 18 && scale == Constants.font_scale_huge) {
                    height = 350;
                }  else {
                    height = 260;
                }
                // Header 15 uses a fixed 170 dp. dp become pixels as dp times density plus 0.5,
                // truncated: 230 dp at density 3 gives 690.
                if( AppState.getInstance().HEADER_FOR_MATCHES == 15 ) {
                    params.height = (int) ((170 * activity.getResources().getDisplayMetrics().density) + 0.5);
                } else {
                    params.height = (int) ((height * activity.getResources().getDisplayMetrics().density) + 0.5F);
                }
                // With at most one card in each of the three HomeScreen lists the pager gets no
                // padding and no swipe handling; otherwise it gets touch, page-change and padding
                // setup.
                if(HomeScreen.EIPENDINGTOTALCOUNT <= 1  && HomeScreen.profileComp.size() <= 1 && HomeScreen.SHORTLISTTOEILIST.size() <= 1)
                {
                    memCard.setPadding(0, 0, 0, 0);
                }
                else {
                    // While a finger moves on the pager the fragment's swipeLayout is disabled,
                    // and it is enabled again on up or cancel, so the outer layout does not react
                    // to the drag. Returning false lets the pager still handle the event.
                    memCard.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            switch (event.getAction()) {
                                case MotionEvent.ACTION_MOVE:
                                    ((SearchResultFragment) fragment).swipeLayout.setEnabled(false);
                                    break;
                                case MotionEvent.ACTION_UP:
                                case MotionEvent.ACTION_CANCEL:
                                    ((SearchResultFragment) fragment).swipeLayout.setEnabled(true);
                                    break;
                            }
                            return false;
                        }
                    });
                    memCard.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            // The pager is asked to remeasure for the selected page before the
                            // direction is logged.
                            memCard.reMeasureCurrentPage(memCard.getCurrentItem());
                            if (lastPage > position) {
                                AnalyticsManager.sendEvent("Cards", "Previous", "Click");
                            } else if (lastPage < position) {
                                AnalyticsManager.sendEvent("Cards", "Next", "Click");
                            }
                            lastPage = position;
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                    // Left, top and right padding of 3, 10 and 10 dp, each converted with the
                    // density and rounding.
                    memCard.setPadding(Math.round((int) (3 * activity.getResources().getDisplayMetrics().density + 0.5)), Math.round((int) (10 * activity.getResources().getDisplayMetrics().density + 0.5)), Math.round((int) (10 * activity.getResources().getDisplayMetrics().density + 0.5)), 0);
                }
                // A negative page margin of 15 dp makes neighbouring pages overlap the current
                // one.
                memCard.setPageMargin(-Math.round((int) (15 * activity.getResources().getDisplayMetrics().density + 0.5)));
            }
        }
    }

    /**
     * Views of the match_of_the_day layout, whose ids end in _mod so MatchOftheDayAdapterClick can
     * tell them from normal rows.
     */
    private class ViewHolderMatchOfTheDay extends RecyclerView.ViewHolder
    {
        public final AppCompatTextView payment_promo;
        public final TextView exp;
        public final LinearLayout singleclick, srch_basicview_container_list, srch_basicview_container;
        public final LinearLayout list_action_new;
        public final TextView list_action_title, list_action_title_reg;
        public ImageView list_action_Skip, list_action_Interest ;
        public final ImageView image, Online, shrt;
        public final TextView action_singleclick, MatriID, IDName, Mutual, TimeReceived, Name, Online_txt, shrt_txt,
                blurr_image_listtxt, req_phototxt;
        public ImageView action_compose, ivReload;
        public RelativeLayout srch_basicview_action_linear;
        public final View overlaylayout;

        public ViewHolderMatchOfTheDay(View itemView)
        {
            super(itemView);

            exp = (TextView) itemView.findViewById(R.id.srch_basic_exp_action_mod);
            action_singleclick = (TextView)itemView.findViewById(R.id.action_singleclick_mod);
            action_compose = (ImageView)itemView.findViewById(R.id.action_compose_mod);
            singleclick = (LinearLayout) itemView.findViewById(R.id.singleclick_mod);
            Online_txt = (TextView) itemView.findViewById(R.id.srch_res_mem_online_txt_id_matchingprofile_text_mod);
            Online = (ImageView) itemView.findViewById(R.id.srch_res_mem_online_txt_id_matchingprofile_mod);
            shrt_txt = (TextView) itemView.findViewById(R.id.srch_basic_shrt_delete_text_mod);
            shrt = (ImageView) itemView.findViewById(R.id.srch_basic_shrt_delete_mod);
            srch_basicview_action_linear = (RelativeLayout) itemView.findViewById(R.id.srch_basicview_action_linear_mod);
            srch_basicview_container = (LinearLayout) itemView.findViewById(R.id.SingleProfile_mod);
            image = (ImageView) itemView.findViewById(R.id.srch_res_mem_photo_img_id_mod);
            blurr_image_listtxt = (TextView) itemView.findViewById(R.id.blurr_image_txtlist_mod);
            req_phototxt = (TextView) itemView.findViewById(R.id.req_phototxt_mod);
            MatriID = (TextView) itemView.findViewById(R.id.srch_result_member_name_text_view_mod);
            IDName = (TextView) itemView.findViewById(R.id.srch_result_member_name_text_view_name_mod);
            Mutual = (TextView) itemView.findViewById(R.id.mutual_icon_mod);
            Name = (TextView) itemView.findViewById(R.id.srch_res_mem_nam_txt_id_mod);
            payment_promo = itemView.findViewById(R.id.payment_banner_tag);
            TimeReceived = (TextView) itemView.findViewById(R.id.srch_res_profile_time_mod);
            overlaylayout = itemView.findViewById(R.id.overlaylayout_mod);
            srch_basicview_container_list = (LinearLayout) itemView.findViewById(R.id.srch_basicview_container_list_mod);
            list_action_new = (LinearLayout) itemView.findViewById(R.id.list_action_new_mod);
            list_action_title = (TextView) itemView.findViewById(R.id.list_action_title_mod);
            list_action_title_reg = (TextView) itemView.findViewById(R.id.list_action_title_regional_mod);
            list_action_Skip = (ImageView) itemView.findViewById(R.id.list_action_Skip_mod);
            list_action_Interest = (ImageView) itemView.findViewById(R.id.list_action_Interest_mod);
            ivReload = itemView.findViewById(R.id.ivReload);
            // Block and ignore lists hide these views at inflation; binding does it again for
            // recycled holders.
            if(ReqType == 1263 || ReqType == 1311){
                shrt.setVisibility(View.GONE);
                shrt_txt.setVisibility(View.GONE);
                Online.setVisibility(View.GONE);
                Online_txt.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Views of a card row. The time and more-options views are set from Constants.CurrentReqType
     * at inflation, so a holder keeps that setup until a bind changes it.
     */
    private class ViewHolderCardView extends RecyclerView.ViewHolder
    {
        public CardView search_card_container ;
        public LinearLayout srch_basicview_container;
        public ImageView shrt, Online, image, ignored_markasvwd;
        public TextView exp,shrt_txt,req_phototxt,Online_txt,blurr_image_text,Name,IDName,MatriID,TimeReceived, notifyMeTxt;
        public ImageView payment_promo_tag;
        public RelativeLayout srch_basicview_action_linear;
        public FrameLayout srch_basicview_container_card;
        public View overlaylayout;
        public ViewHolderCardView(View itemView)
        {
            super(itemView);
            exp = (TextView) itemView.findViewById(R.id.srch_basic_exp_action);
            req_phototxt = (TextView) itemView.findViewById(R.id.req_phototxt);
            Online_txt = (TextView) itemView.findViewById(R.id.srch_res_mem_online_txt_id_matchingprofile_text);
            Online = (ImageView) itemView.findViewById(R.id.srch_res_mem_online_txt_id_matchingprofile);
            shrt_txt = (TextView) itemView.findViewById(R.id.srch_basic_shrt_delete_text);
            shrt = (ImageView) itemView.findViewById(R.id.srch_basic_shrt_delete);

            srch_basicview_action_linear = (RelativeLayout) itemView.findViewById(R.id.srch_basicview_action_linear);
            srch_basicview_container_card = (FrameLayout) itemView.findViewById(R.id.card_view_single_profile);
            image = (ImageView) itemView.findViewById(R.id.srch_res_mem_photo_img_id);
            blurr_image_text = (TextView) itemView.findViewById(R.id.blurr_image_title);
            TimeReceived = (TextView) itemView.findViewById(R.id.srch_res_profile_time);

            MatriID = (TextView) itemView.findViewById(R.id.srch_result_member_name_text_view);
            IDName = (TextView) itemView.findViewById(R.id.srch_result_member_name_text_view_name);
            Name = (TextView) itemView.findViewById(R.id.srch_res_mem_nam_txt_id);
            payment_promo_tag = itemView.findViewById(R.id.payment_banner_tag);
            notifyMeTxt = itemView.findViewById(R.id.notifyMeTxt);
            search_card_container = (CardView) itemView.findViewById(R.id.search_card_container);
            srch_basicview_container = (LinearLayout) itemView.findViewById(R.id.srch_basicview_container);
            ignored_markasvwd = itemView.findViewById(R.id.more_options);
            overlaylayout = itemView.findViewById(R.id.overlaylayout);

            if( ReqType == 1263 || ReqType == 1311){
                shrt.setVisibility(View.GONE);
                shrt_txt.setVisibility(View.GONE);
                Online.setVisibility(View.GONE);
                Online_txt.setVisibility(View.GONE);
            }

            if(Constants.CurrentReqType == 1213 || Constants.CurrentReqType == 1301)
                TimeReceived.setVisibility(View.VISIBLE);
            else
                TimeReceived.setVisibility(View.GONE);

            // White text with a black shadow for the time overlay.
            TimeReceived.setShadowLayer(1, 0, 0, ContextCompat.getColor(activity, R.color.bm_black));
            TimeReceived.setTextColor(ContextCompat.getColor(activity, R.color.white));

            if(Constants.CurrentReqType == 1014 || Constants.CurrentReqType == 1017 ||
                    Constants.CurrentReqType == 1024)
                ignored_markasvwd.setVisibility(View.VISIBLE);
            else
                ignored_markasvwd.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Views of a list row; the constructor applies the request type and LISTVIEWFLAG rules once,
     * and onBindViewHolder repeats the ones that can change.
     */
    private class ViewHolderListView extends RecyclerView.ViewHolder
    {
        public final ImageView shrt, Online, image;
        public final View divider;
        public final TextView exp,shrt_txt,req_phototxt,Online_txt,blurr_image_listtxt,Name,IDName,MatriID,Mutual, TimeReceived, notifyMeTxt;
        public final LinearLayout singleclick,srch_basicview_container_list, list_action_new;
        public final TextView action_singleclick, list_action_title, list_action_title_reg;
        public ImageView action_compose, list_action_Skip, list_action_Interest, ivReload, ignored_markasvwd;
        public final LinearLayout srch_basicview_container;
        public RelativeLayout srch_basicview_action_linear;
        public final View overlaylayout;

        public AppCompatTextView payment_promo_tag;
        public ViewHolderListView(View itemView)
        {
            super(itemView);
            exp = (TextView) itemView.findViewById(R.id.srch_basic_exp_action);
            action_singleclick = (TextView)itemView.findViewById(R.id.action_singleclick);
            action_compose = (ImageView)itemView.findViewById(R.id.action_compose);
            singleclick = (LinearLayout) itemView.findViewById(R.id.singleclick);
            list_action_new = (LinearLayout) itemView.findViewById(R.id.list_action_new);
            list_action_title = (TextView) itemView.findViewById(R.id.list_action_title);
            list_action_title_reg = (TextView) itemView.findViewById(R.id.list_action_title_regional);
            list_action_Skip = (ImageView) itemView.findViewById(R.id.list_action_Skip);
            list_action_Interest = (ImageView) itemView.findViewById(R.id.list_action_Interest);
            Online_txt = (TextView) itemView.findViewById(R.id.srch_res_mem_online_txt_id_matchingprofile_text);
            Online = (ImageView) itemView.findViewById(R.id.srch_res_mem_online_txt_id_matchingprofile);
            divider = itemView.findViewById(R.id.divider);
            shrt_txt = (TextView) itemView.findViewById(R.id.srch_basic_shrt_delete_text);
            shrt = (ImageView) itemView.findViewById(R.id.srch_basic_shrt_delete);
            srch_basicview_action_linear = (RelativeLayout) itemView.findViewById(R.id.srch_basicview_action_linear);
            ignored_markasvwd = itemView.findViewById(R.id.more_options);
            srch_basicview_container = (LinearLayout) itemView.findViewById(R.id.SingleProfile);
            image = (ImageView) itemView.findViewById(R.id.srch_res_mem_photo_img_id);
            blurr_image_listtxt = (TextView) itemView.findViewById(R.id.blurr_image_txtlist);
            req_phototxt = (TextView) itemView.findViewById(R.id.req_phototxt);

            MatriID = (TextView) itemView.findViewById(R.id.srch_result_member_name_text_view);
            IDName = (TextView) itemView.findViewById(R.id.srch_result_member_name_text_view_name);
            Mutual = (TextView) itemView.findViewById(R.id.mutual_icon);
            Name = (TextView) itemView.findViewById(R.id.srch_res_mem_nam_txt_id);
            payment_promo_tag = itemView.findViewById(R.id.payment_banner_tag);
            notifyMeTxt = itemView.findViewById(R.id.notifyMeTxt);
            TimeReceived = (TextView) itemView.findViewById(R.id.srch_res_profile_time);
            overlaylayout = itemView.findViewById(R.id.overlaylayout);
            srch_basicview_container_list = (LinearLayout) itemView.findViewById(R.id.srch_basicview_container_list);
            ivReload = itemView.findViewById(R.id.ivReload);

            if( ReqType == 1263 || ReqType == 1311){
                shrt.setVisibility(View.GONE);
                shrt_txt.setVisibility(View.GONE);
                Online.setVisibility(View.GONE);
                Online_txt.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
            }

            // CurrentReqType 1213 and 1301 show the time and hide the skip icon.
            if(Constants.CurrentReqType == 1213 || Constants.CurrentReqType == 1301){
                TimeReceived.setVisibility(View.VISIBLE);
                list_action_Skip.setVisibility(View.GONE);
            }else{
                TimeReceived.setVisibility(View.GONE);
            }

            if(Constants.CurrentReqType == 1014 || Constants.CurrentReqType == 1017 ||
                    Constants.CurrentReqType == 1024)
                ignored_markasvwd.setVisibility(View.VISIBLE);
            else
                ignored_markasvwd.setVisibility(View.INVISIBLE);


            // The stored list view flag switches to the new action row for members other than type "P"
            if( ((Integer) new PreferenceStore().get("LISTVIEWFLAG", 0) == 1) && !UiHelper.isMemberType("P") )
            {
                exp.setVisibility(View.GONE);
                list_action_new.setVisibility(View.VISIBLE);
                if (Constants.CurrentReqType == 1213 || Constants.CurrentReqType == 1301)
                    list_action_Skip.setVisibility(View.GONE);
                else
                    list_action_Skip.setVisibility(View.VISIBLE);
            }
            else
            {
                list_action_new.setVisibility(View.GONE);
                exp.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * One holder for the payment_search_banner layout, used by the third, paid third, wedding and
     * TYPE_BAJAJ_BANNER rows; binders hide sections that may remain from another use.
     */
    private class ViewHolderListBanner extends RecyclerView.ViewHolder {
        public FrameLayout pymt_search_banner;
        public LinearLayout renew, paymt_one, paymt_two, paymt_thre,
                    paymnt1, paymnt2, paymnt3, paymnt_newrenew, linear_search_img_promo;
        public RelativeLayout bajafinparent;
        public ImageView img_promo, search_img_promo;
        public TextView promo_txt, promo_btn, promo_btn_renew, renew_txt1, renew_note, renew_txt2, bajajPromoButton, bajajPromoText;
        public ViewHolderListBanner(View itemView) {
            super(itemView);
            paymt_one = (LinearLayout)itemView.findViewById(R.id.paymnt1);
            paymt_two = (LinearLayout)itemView.findViewById(R.id.paymnt2);
            paymt_thre = (LinearLayout)itemView.findViewById(R.id.paymnt3);
            paymnt_newrenew = (LinearLayout)itemView.findViewById(R.id.paymnt_newrenew);
            renew = (LinearLayout)itemView.findViewById(R.id.renew);
            linear_search_img_promo = (LinearLayout)itemView.findViewById(R.id.linear_search_img_promo);
            bajafinparent = (RelativeLayout)itemView.findViewById(R.id.bajafinparent);
            img_promo = (ImageView)itemView.findViewById(R.id.img_promo);
            search_img_promo = (ImageView)itemView.findViewById(R.id.search_img_promo);
            promo_txt =(TextView)itemView.findViewById(R.id.promo_txt);
            promo_btn =(TextView)itemView.findViewById(R.id.promo_btn);
            promo_btn_renew =(TextView)itemView.findViewById(R.id.promo_btn_renew);
            renew_note =(TextView)itemView.findViewById(R.id.renew_note);
            renew_txt2 =(TextView)itemView.findViewById(R.id.renew_txt2);
            renew_txt1 =(TextView)itemView.findViewById(R.id.renew_txt1);
            pymt_search_banner = (FrameLayout)itemView.findViewById(R.id.pymt_search_banner);
            bajajPromoButton = itemView.findViewById(R.id.bajajPromoButton);
            bajajPromoText = itemView.findViewById(R.id.bajajPromoText);
        }
    }

    /**
     * Views of the payment_eipromo layout bound by setEIBanner.
     */
    private class ViewHolderListEIpromo extends RecyclerView.ViewHolder
    {
        public TextView Name,call_now,eipromotext_view2,eipromotext_view,eipromo_name;
        public ImageView eipromoimg,payment_banner;
        public LinearLayout eipromo;

        public ViewHolderListEIpromo(View itemView)
        {
            super(itemView);

            Name = (TextView) itemView.findViewById(R.id.srch_res_mem_nam_txt_id);
            call_now=(TextView)itemView.findViewById(R.id.call_now);
            eipromotext_view2=(TextView)itemView.findViewById(R.id.eipromotext_view2);
            eipromotext_view=(TextView)itemView.findViewById(R.id.eipromotext_view);
            eipromo_name=(TextView)itemView.findViewById(R.id.eipromo_name);
            eipromoimg=(ImageView) itemView.findViewById(R.id.eipromoimg);
            eipromo=(LinearLayout) itemView.findViewById(R.id.eipromo);
        }
    }

    /**
     * Views of the payment_promo_dashboard layout bound by setPaymentPromoBanner.
     */
    private class ViewHolderPaymentPromo extends RecyclerView.ViewHolder
    {
        public TextView promo_offer_heading, promo_offer, promo_offer_sub_content, promo_offer_cta;
        public RelativeLayout imagelayout;
        public ConstraintLayout paymentPromoContainer;
        public ImageView otherImage;

        public ViewHolderPaymentPromo(View itemView)
        {
            super(itemView);
            promo_offer_heading = itemView.findViewById(R.id.promo_offer_heading);
            promo_offer = itemView.findViewById(R.id.promo_offer);
            promo_offer_sub_content = itemView.findViewById(R.id.promo_offer_sub_content);
            promo_offer_cta = itemView.findViewById(R.id.promo_offer_cta);
            paymentPromoContainer = itemView.findViewById(R.id.paymentPromoContainer);
            imagelayout = itemView.findViewById(R.id.imagelayout);
            otherImage = itemView.findViewById(R.id.otherImage);
        }
    }


    /**
     * Footer or error row: the viewType argument decides which views are looked up, and the other
     * group stays null, so a footer holder must not be bound as an error row or the reverse.
     */
    private class ViewHolderProgressBar extends RecyclerView.ViewHolder{
        public TextView load_more_tab_view;
        public ProgressBar load_more_progressBar;
        public LinearLayout search_footer_container;
        public LinearLayout try_again_layout;
        public TextView try_again_text_view1;
        public TextView try_again_text_view2;
        public ImageView error_img;

        public ViewHolderProgressBar(View itemView, int viewType) {
            super(itemView);
            if(viewType==VIEW_TYPE_FOOTER) {
                load_more_tab_view = (TextView) itemView.findViewById(R.id.load_more_tab_view);
                search_footer_container = (LinearLayout) itemView.findViewById(R.id.search_footer_container);
                load_more_progressBar = (ProgressBar) itemView.findViewById(R.id.load_more_progressBar);
            }
            else if(viewType==VIEW_TYPE_ERROR){
                // The try-again layout is shown and its second text and error image hidden at
                // creation.
                try_again_layout = (LinearLayout) itemView.findViewById(R.id.try_again_layout);
                try_again_layout.setVisibility(View.VISIBLE);
                try_again_text_view1 = (TextView) itemView.findViewById(R.id.try_again_text_view1);
                try_again_text_view2 = (TextView) itemView.findViewById(R.id.try_again_text_view2);
                try_again_text_view2.setVisibility(View.GONE);
                error_img = (ImageView)itemView.findViewById(R.id.error_img);
                // The error image is set and then hidden.
                error_img.setImageDrawable(ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.icn_error_screen));
                error_img.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Header for HEADER_FOR_MATCHES 13. The free or paid part is chosen at inflation from member
     * type, and its listeners call Banner_PAID or Banner with extendedmatches_pos on the fragment.
     */
    private class ViewHolderWhoVIewMyProfile extends RecyclerView.ViewHolder{
        public LinearLayout WVMP_Freepromo;
        public TextView upgrade_button;
        public ImageView WVMP_img_promo;

        public TextView search_header_txt;

        public ViewHolderWhoVIewMyProfile(View itemView) {
            super(itemView);
            WVMP_Freepromo = (LinearLayout)itemView.findViewById(R.id.WVMP_Freepromo);
            upgrade_button = (TextView)itemView.findViewById(R.id.upgrade_button);
            WVMP_img_promo = (ImageView)itemView.findViewById(R.id.WVMP_img_promo);
            // "F" members see the free promo, others the paid banner
            if (UiHelper.isMemberType("F")) {
                WVMP_Freepromo.setVisibility(View.VISIBLE);
                WVMP_img_promo.setVisibility(View.GONE);
            } else {
                WVMP_Freepromo.setVisibility(View.GONE);
                WVMP_img_promo.setVisibility(View.VISIBLE);
                WVMP_img_promo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((SearchResultFragment)fragment).Banner_PAID();
                    }
                });
            }
            // The upgrade button is wired for both member types, though only the free part is
            // visible for "F".
            upgrade_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((SearchResultFragment)fragment).Banner(SearchResultFragment.extendedmatches_pos);
                }
            });
            search_header_txt = (TextView) itemView.findViewById(R.id.search_header_txt);
            // setTextSize with a bare number uses scaled pixels, so this is 12 sp.
            search_header_txt.setTextSize(12);
        }
    }
}
