package com.seldenor.search;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.GAVariables;
import com.seldenor.editprof.HobbiesIntrest;
import com.seldenor.editprof.ProfileComplete;
import com.seldenor.home.BranchLocator;
import com.seldenor.home.HomeScreen;
import com.seldenor.login.SplashScreen;
import com.seldenor.newviewprofile.VpCommonDet;
import com.seldenor.photo.AddPhotoScreen;
import com.seldenor.services.WeddingServiceActivity;
import com.seldenor.upgrade.UpgradeMain;
import view.fragment.base.BaseFragment2;
import app.model.ProfileSummary;
import app.state.LoginState;
import storage.PreferenceStore;
import app.util.UiHelper;

import java.util.ArrayList;

/**
 * SearchResultRecyclerviewAdapter binds the Matches/search result list
 */

public class SearchResultRecyclerviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public int ReqType;
    /**
     * When true, a promo-slot tap at position 25 opens the wedding service screen once and then
     * clears this flag.
     */
    public boolean weddingPromoBanner_flag;
    public boolean retailPromoBanner_flag; // handles the click on the retail promo banner at the 25th position
    /**
     * Forwarded as the "source" extra to WeddingServiceActivity.
     */
    public int source;
    /**
     * Prefixes the "-click" label of the wedding promo analytics event.
     */
    public String promo_25slot;

    public BaseFragment2 fragment;
    /**
     * Cast to HomeScreen, BlockListActivity or IgnoreListActivity depending on the action and
     * ReqType, so the host must match the path taken.
     */
    public final Activity activity;


    /**
     * Holder class for the partner preference awareness card with its five rating stars
     */

    private class ViewHolderPPAwarenessCard extends RecyclerView.ViewHolder{


        /**
         * All five stars share one PPStarClick bound to this holder.
         */
        public ImageView star1, star2, star3, star4, star5;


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
     * Star ids map to ratings 1 to 5. disableClick runs before enableStar in every case, and ids
     * outside star1 to star5 are ignored.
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
         * The adapter position captured when the listener was created; it is passed unchanged to
         * the fragment and activity calls.
         */
        public final int position;
        public int adaptercliclpos;
        public ImageView imageview;
        public ProfileSummary items;

        public SearchAdapterClick(int position) {
            this.position = position;
            // -1 stands for "no adapter click position"; only the three-argument constructor
            // supplies a real one.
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

        /**
         * Only this constructor sets items, which the chat action passes on to InvokeChat.
         */
        public SearchAdapterClick(int position, ProfileSummary items, ImageView imageview) {
            this.items = items;
            this.imageview = imageview;
            this.position = position;
            this.adaptercliclpos = -1;
        }

        public View v;

        @Override
        public void onClick(View v) {

            // Nothing runs when Constants.preventDoubleClick() returns an empty string, so a tap
            // landing while that guard is active is dropped before any analytics or navigation.
            if (Constants.preventDoubleClick().equals("")) // to avoid double click
                return;

            if(!Config.getInstance().isNetworkAvailable()) { // nothing to do when there is no network
                return;
            }

            // EVENT_ACTION takes the EVENT_PRE_ACTION left by an earlier click before the switch
            // below overwrites EVENT_PRE_ACTION, so an event sent during this click carries the
            // screen recorded on the previous one.
            GAVariables.EVENT_ACTION = GAVariables.EVENT_PRE_ACTION;

            // Every action below runs only while IGNORE_PROFILE_FLAG is true; otherwise the tap
            // does nothing beyond the EVENT_ACTION update above.
            if (AppState.getInstance().IGNORE_PROFILE_FLAG) {

                switch (v.getId()) {

                    //Single Profile Layout Click
                    case R.id.SingleProfile:
                    case R.id.srch_basicview_action_linear:
                        //Call the parent class function
                        if (ReqType == 1263) {
                            ((BlockListActivity) activity).ViewProfileCall(position);
                        }
                        else if (ReqType == 1311) {
                            ((IgnoreListActivity) activity).ViewProfileCall(position);
                        } else
                            ((SearchResultFragment) fragment).ViewProfileCall(position, adaptercliclpos);
                        // Both login fields are set to empty strings after the view-profile call
                        // has been made.
                        LoginState.loginId= "";
                        LoginState.loginToken="";
                        break;
                    //Compose Button Click
                    case R.id.singleclick:
                    case R.id.action_compose:
                        // EVENT_PRE_ACTION is chosen from the current screen. In grid view only
                        // "Matches-Grid" is recorded, and "Matches-List" is checked only when
                        // ViewType is false. Any other screen leaves the previous value in place.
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
                            int selectedIndex = position;
                            ((SearchResultFragment) fragment).ExpressInterestInvoke(selectedIndex, imageview, adaptercliclpos, AppState.getInstance().Basiclist);
                        }
                        break;
                    //Invoke view popup
                    case R.id.list_action_Skip:
                        // to identify whether longpress triggered the event or not.
                        if (!SearchResultFragment.IsLongPressListener) {
                            int selectedIndex = position;
                            ((SearchResultFragment) fragment).ViewPopupInvoke(selectedIndex, 1, adaptercliclpos);
                        }
                        break;
                    case R.id.payment_fail_banner:
                        Intent upintent = new Intent(activity.getApplicationContext(), UpgradeMain.class);
                        // UpgradeMain is opened with payment "2" and source "69", and
                        // PAYMENT_FAILURE is set before the activity starts.
                        upintent.putExtra("payment", "2");
                        upintent.putExtra("source", "69");
                        GAVariables.PAYMENT_FAILURE="PAYMENT_FAILURE";
                        activity.startActivity(upintent);
                        AnalyticsManager.sendEvent("UpgradePromoBanner","PaymentFailure-UpgradeStrip-"+SearchResultFragment.currentScreen,"Clicked");
                        break;
                    case R.id.search_img_promo:
                    case R.id.pymt_search_banner:
                        // Only rand values 1 to 3 send a variant event; any other value sends none
                        // but still handles the banner.
                        if (AppState.getInstance().rand == 1) {
                            AnalyticsManager.sendEvent("UpgradePromoBanner", "MatchesAPI_Banner/Variant1", "Clicked");
                        } else if (AppState.getInstance().rand == 2) {
                            AnalyticsManager.sendEvent("UpgradePromoBanner", "MatchesAPI_Banner/Variant2", "Clicked");
                        } else if (AppState.getInstance().rand == 3) {
                            AnalyticsManager.sendEvent("UpgradePromoBanner", "MatchesAPI_Banner/Variant3", "Clicked");
                        }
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
                            // Clearing the flag makes this promo open once; later taps on slot 25
                            // fall through to the retail check or to Banner(position).
                            weddingPromoBanner_flag = false;
                            AnalyticsManager.sendEvent("weddingservicepromo", "Matches-25Slot", promo_25slot + "-click");
                        } else if(retailPromoBanner_flag && position == 25){  // retail promo
                            Intent intent = new Intent(activity, BranchLocator.class);
                            intent.putExtra("FROMPAGE","BANNER");
                            activity.startActivity(intent);
                            // Same one-shot rule as the wedding promo: after the first tap, slot
                            // 25 falls back to Banner(position).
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
                        AnalyticsManager.sendEvent("AddPhoto", "Intermediate Add Photo Banner", "Click");
                        AnalyticsManager.sendEvent("onboardingPhase2", "AddPhoto", "Click");
                        // Both add-photo and the photo card close bump SplashScreen.loc_count and
                        // clear loginthrd.
                        SplashScreen.loc_count++;
                        SplashScreen.loginthrd = false;
                        // Up to 39 existing photos still open AddPhotoScreen; at 40 or more only
                        // the toast is shown.
                        if (AppState.getInstance().total_photo_count < 40) {
                            Intent addphotoIntent = new Intent(activity.getApplicationContext(), AddPhotoScreen.class);
                            addphotoIntent.putExtra("AddPhotoPageSource", "SearchResultRecyclerViewAdapter");
                            activity.startActivity(addphotoIntent);
                        } else {
                            Config.getInstance().showToast(activity, R.string.cannot_more_than_40_photos);
                        }

                        // Zeroing HEADER_FOR_MATCHES and clearing showbanner, then
                        // notifyDataSetChanged(), rebinds the whole list so the header card is
                        // dropped after leaving for the add-photo flow.
                        AppState.getInstance().HEADER_FOR_MATCHES = 0;
                        AppState.getInstance().showbanner = false;
                        notifyDataSetChanged();
                        break;
                    case R.id.hobbies:
                        AnalyticsManager.sendEvent("onboardingPhase2", "Hob-Int", "Click");
                        activity.startActivity(new Intent(activity.getApplicationContext(), HobbiesIntrest.class));
                        AppState.getInstance().HEADER_FOR_MATCHES = 0;
                        AppState.getInstance().showbanner = false;
                        notifyDataSetChanged();
                        break;

                    case R.id.close_photo:
                        AppState.getInstance().HEADER_FOR_MATCHES = 0;
                        SplashScreen.loginthrd = false;
                        SplashScreen.loc_count++;
                        notifyDataSetChanged();
                        break;
                    // Setting both location check fields to 1 before MakeLocationQuery() marks
                    // this as a user-started location search.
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
                            // The match-of-the-day shortlist marker is reset before the shortlist
                            // request is made.
                            HomeScreen.MATCHOFTHEDAY_SHORTLISTED = 0;
                            selectedIndex = position;
                            ((SearchResultFragment) fragment).ShortListProfileInvoke(selectedIndex, imageview, adaptercliclpos, AppState.getInstance().Basiclist);
                        }
                        break;

                    case R.id.banner_close:
                        AppState.getInstance().HEADER_FOR_MATCHES = 0;
                        AppState.getInstance().showbanner = false;
                        // The stored false value keeps the welcome banner dismissed beyond the
                        // in-memory showbanner flag.
                        new PreferenceStore().put("welcomebanner", Boolean.valueOf(false), new int[0]);
                        notifyDataSetChanged();
                        break;

                    case R.id.paid_ic_close:
                        AppState.getInstance().HEADER_FOR_MATCHES = 0;
                        AppState.getInstance().showbanner = false;
                        // Unlike the fixed "welcomebanner" key, this key is built with
                        // UiHelper.appendMemberMatriIdAndString.
                        new PreferenceStore().put(UiHelper.appendMemberMatriIdAndString(new StringBuilder(), "paidwelcomebanner"), Boolean.valueOf(false), new int[0]);
                        notifyDataSetChanged();
                        break;

                    case R.id.srch_res_mem_photo_img_id:
                        // A photo tap opens the photo in list view or on the block and ignore
                        // lists; in the Matches grid view it opens the profile instead.
                        if ((!AppState.getInstance().ViewType) || ((ReqType == 1263) || ReqType == 1311)) {
                            if (ReqType == 1263) {
                                ((BlockListActivity) activity).PhotoInvoke(position, imageview);  // current position to be passed dynamically
                            } else if (ReqType == 1311) {
                                ((IgnoreListActivity) activity).PhotoInvoke(position, imageview);  // current position to be passed dynamically
                            } else
                                // to identify whether longpress triggered the event or not.
                                if (!SearchResultFragment.IsLongPressListener) {
                                    ((SearchResultFragment) fragment).PhotoInvoke(position, imageview);  // current position to be passed dynamically
                                    // The next index is stored only if it exists. For example,
                                    // position 9 in a list of 10 gives 10, which is not below 10,
                                    // so mfromEnlargeEi_pos keeps its old value.
                                    if (position + 1 < AppState.getInstance().Basiclist.size()) { // pass the next position forward while coming back from photo view
                                        VpCommonDet.mfromEnlargeEi_pos = position + 1;
                                    }
                                }
                        } else {
                            //View_PROFILE invoke
                            ((SearchResultFragment) fragment).ViewProfileCall(position, 0);
                        }
                        break;
                    case R.id.srch_res_mem_nam_txt_id:
                        if (Config.getInstance().isNetworkAvailable()) {
                            ((SearchResultFragment) fragment).ViewProfileCall(position, 0);
                        } else {
                            Toast.makeText(activity, R.string.check_network_connection, Toast.LENGTH_SHORT).show();
                        }
                        break;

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

                    case R.id.know_more:
                        Toast.makeText(activity, R.string.edit_pp_toast_text, Toast.LENGTH_LONG).show();
                        break;

                    case R.id.new_close_btn:
                        AppState.getInstance().HEADER_FOR_MATCHES = 0;
                        notifyDataSetChanged();
                        break;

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

                    case R.id.profile_complete_logic_banner:
                        AnalyticsManager.sendEvent("Profile Complete", "Matches", "Click");
                        activity.startActivity(new Intent(activity.getApplicationContext(), ProfileComplete.class));
                        SplashScreen.loc_count++;
                        break;

                    case R.id.action_singleclick:
                        // to identify whether longpress triggered the event or not.
                        if (!SearchResultFragment.IsLongPressListener) {
                            ((SearchResultFragment) fragment).ExpressInterestInvoke(position, imageview, adaptercliclpos, AppState.getInstance().Basiclist, 1);
                        }
                        break;

                    case R.id.bajajPromoButton:
                        // The wedding partner flow opens only when BAJAJBANNER is set and the list
                        // is not in grid view.
                        if(AppState.getInstance().BAJAJBANNER && !AppState.getInstance().ViewType) // not handled in the Matches grid view
                            ((SearchResultFragment) fragment).weddingPartner();
                        break;
                    default:
                        break;
                }
            }

        }
    }
}
