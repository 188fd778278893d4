/*
 * Feeds a RecyclerView from a shared list of notification items. It adds a promo banner at adapter
 * position 4 when the list holds more than four items and AppState has a non-blank payment image.
 * It also adds a loading footer while NotificationFragment.VIEWMOREAVAILABLE is true. getItemCount
 * decides whether the banner is present, and getItemViewType, onBindViewHolder and the click paths
 * shift positions by one past the banner using that flag. Clicks go through NotifyAdapterClick,
 * which marks the item read in SocketChatDB and over the socket, changes the item in place, then
 * navigates or opens dialogs by TYPE and NOTIFY_TYPE.
 */
package com.seldenor.notification;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.databinding.FragmentNotificationBinding;
import com.seldenor.databinding.FragmentNotificationFooterBinding;
import com.seldenor.databinding.NotificationPromoCardBinding;
import com.seldenor.home.HomeScreen;
import com.seldenor.quickresponse.quick_response_main;
import com.seldenor.search.SearchResultActivity;
import com.seldenor.search.SearchResultFragment;
import com.seldenor.socketchat.SocketChatDB;
import com.seldenor.upgrade.UpgradeMain;
import com.seldenor.viewprofile.ViewCmmnDialogActivity;

import java.util.List;

/**
 * Serves three row kinds: type 0 for notification rows, 2 for the promo banner and 1 for the
 * footer. The footer number appears only as a literal in getItemViewType, and any type other than
 * 0 or 2 inflates the footer layout.
 */
public class NotificationRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The same list object the caller passed in; click handling writes READSTATUS, CONTENT and the
     * CTA fields straight into its items, so the list's owner sees those changes.
     */
    public final List<NotificationUtil.NotificationItem> mValues;
    public LayoutInflater mInflater;
    public int ITEMVIEW,clickpos;
    public final int ITEM_PROMO_BANNER;
    public int FOOTERVIEW;
    public RecyclerView mRecyclerView;
    /**
     * Hold the last item and footer bindings created in onCreateViewHolder; onBindViewHolder,
     * prepareNotifydata and the decline and view-more paths write through these fields rather than
     * through the holder's own binding.
     */
    public FragmentNotificationBinding binding;
    public FragmentNotificationFooterBinding fbinding;
    public NotificationFragment mfragment;
    /**
     * Static flags shared by every adapter instance; the secondary-action decline path sets
     * declined to true.
     */
    public static  boolean declined = false;
    public static  boolean accepted = false;
    public  SocketChatDB mdbobj;
    public Activity mActivity;
    public  Context context;
    public NotificationPromoCardBinding promoBinding;
    /**
     * Set to true in getItemCount once the banner qualifies; every banner position shift in this
     * class reads it.
     */
    public boolean isPromoBannerAdded = false;
/**
 * ITEMVIEW and FOOTERVIEW both start at 0 and ITEM_PROMO_BANNER at 2; getItemViewType returns 0 or
 * 2 through these fields and the footer as a literal 1.
 */
public NotificationRecyclerViewAdapter(List<NotificationUtil.NotificationItem> items, Context ctx, Activity activity, NotificationFragment frag, SocketChatDB dbobj) {
    ITEMVIEW = 0;
    FOOTERVIEW = 0;
    ITEM_PROMO_BANNER = 2;
    clickpos = 0;
    mValues = items;
    context = ctx;
    mfragment = frag;
    mActivity = activity;
    mdbobj = dbobj;
}

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewtype) {
        // The inflater is built once from the first parent's context and reused for every later
        // row.
        if(mInflater == null) {
            mInflater = LayoutInflater.from(parent.getContext());
        }

        // Type 0 gets a notification row and type 2 the promo card; every other type, which in
        // practice is the footer's 1, falls through to the footer layout.
        if(viewtype == ITEMVIEW) {
            binding = DataBindingUtil.inflate(mInflater, R.layout.fragment_notification, parent, false);
            return new ViewHolder(binding);

        }else  if(viewtype == ITEM_PROMO_BANNER) {
            promoBinding = DataBindingUtil.inflate(mInflater, R.layout.notification_promo_card, parent, false);
            return new VHPromoBanner(promoBinding);
        }

        fbinding = DataBindingUtil.inflate(mInflater, R.layout.fragment_notification_footer, parent, false);
        return new FooterViewHolder(fbinding);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Kept so a primary-action click can find the on-screen holder of an item by its adapter
        // position.
        mRecyclerView  = recyclerView;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position)
    {
        // Holders are marked not recyclable, so RecyclerView does not put them in its pool for
        // reuse at another position.
        holder.setIsRecyclable(false);
        if(holder.getItemViewType() == ITEMVIEW) {
            // The promo banner takes position 4, so later rows map one index back
            if(position > 4 && isPromoBannerAdded){ position -= 1;}
            // Example with ten items and the banner present: adapter positions 0 to 3 read
            // mValues[0] to mValues[3], adapter position 5 reads mValues[4] and position 10 reads
            // mValues[9].
            final NotificationUtil.NotificationItem item = mValues.get(position);
            ((ViewHolder)holder).bind(item);
            // bind above sets the view model on the holder's own binding, while the time text and
            // the CTA setup go through the binding field.
            binding.itemView.setVisibility(View.VISIBLE);
            binding.msgTime.setText(mValues.get(position).DISP_TIME);
            prepareNotifydata(mValues.get(position));
            // The handler is created on each bind and reads the holder's adapter position when the
            // click happens, so it follows the row if positions changed after binding.
            binding.setHandle(new NotificationUtil.ItemClickHandler() {
                @Override
                public void onItemClick(View view) {
                    int i = holder.getAdapterPosition();
                    int listSize = mValues.size();
                    // Past the banner the list index drops by one and the bound rises by one, so
                    // the raw adapter position is compared against the count of items plus the
                    // banner. Example: ten items, a click at adapter position 7 gives index 6, and
                    // 7 < 11 passes.
                    if(holder.getAdapterPosition() > 4 && isPromoBannerAdded){
                        i -= 1;
                        listSize += 1;
                    }
                    if(holder.getAdapterPosition() < listSize) {
                        // The whole row and the profile image share action 1, the primary button
                        // maps to 2 and the secondary button to 3; any other view id does nothing.
                        switch (view.getId()) {
                            case R.id.item_view:
                            case R.id.pref_prof_img:
                                NotifyAdapterClick(1, mValues.get(i), mdbobj, i); //item_view
                                break;
                            case R.id.primary_action:
                                NotifyAdapterClick(2, mValues.get(i), mdbobj, i); //Primary
                                break;
                            case R.id.secondary_action:
                                NotifyAdapterClick(3, mValues.get(i), mdbobj, i); //Secondary
                                break;
                        }
                    }
                }
            });
        }else if(holder.getItemViewType() == ITEM_PROMO_BANNER){
            final VHPromoBanner mHolder = (VHPromoBanner) holder;
            // The banner image shows only when the payment image URL is non-blank; getItemCount
            // applies the same check to decide whether this row exists at all.
            if (AppState.getInstance().PAYMENTMINIIMG != null && !AppState.getInstance().PAYMENTMINIIMG.trim().equals("")) {
                mHolder.promoBinding.ivPromoBanner.setVisibility(View.VISIBLE);

                // The Opened event is sent each time the banner row is bound, not once per screen.
                AnalyticsManager.sendEvent("ContextInApp","InApp-Payment","Opened");
                Constants.loadGlideImage(mActivity.getApplicationContext(), AppState.getInstance().PAYMENTMINIIMG, mHolder.promoBinding.ivPromoBanner, -1, -1, 1);
                mHolder.promoBinding.setHandle(new NotificationUtil.ItemClickHandler() {
                    @Override
                    public void onItemClick(View view) {
                        AnalyticsManager.sendEvent("ContextInApp","InApp-Payment","Clicked");
                        Intent intent = new Intent(mActivity, UpgradeMain.class);
                        // Source 98 and the GA_track extra identify this entry point to the
                        // upgrade screen.
                        intent.putExtra("source", "98");
                        intent.putExtra("GA_track","FromInApp_Payment");
                        mActivity.startActivity(intent);
                        mActivity.overridePendingTransition(R.anim.anim_window_in, R.anim.anim_window_out);
                    }
                });
            }else {
                mHolder.promoBinding.ivPromoBanner.setVisibility(View.GONE);
            }
        }
        else
        {
            // The footer ends each bind with the progress bar visible and the app_loading text;
            // the earlier hide and loading text are overwritten in the same pass.
            fbinding.footerView.setVisibility(View.VISIBLE);
            fbinding.progressMore.setVisibility(View.GONE);
            fbinding.viewMore.setText(context.getResources().getString(R.string.loading));
            fbinding.progressMore.setVisibility(View.VISIBLE);
            fbinding.viewMore.setText(context.getResources().getString(R.string.app_loading));
        }
    }


    /**
     * Wraps the promo card binding so the bind step can reach the banner image and its click
     * handle.
     */
    class VHPromoBanner extends RecyclerView.ViewHolder{

        public NotificationPromoCardBinding promoBinding;

        public VHPromoBanner(NotificationPromoCardBinding promoBinding) {
            super(promoBinding.getRoot());
            this.promoBinding = promoBinding;
        }
    }

    /**
     * Handles action code objid (1 row, 2 primary, 3 secondary, 4 view more) for the item at list
     * index pos; from the row handler, item and mValues.get(pos) are the same entry. Nothing
     * happens without a network connection. Each of the codes 1 to 3 sets READSTATUS to 1 before
     * acting on the item's TYPE.
     */
    private void NotifyAdapterClick(int objid, NotificationUtil.NotificationItem item, SocketChatDB mdbobj, int pos)
    {
        if(Config.getInstance().isNetworkAvailable()) {
            Bundle options = new Bundle();
            // updateReadStatus has to run here, before any branch sets READSTATUS to 1, because it
            // writes the database and emits the socket event only while the item is still unread;
            // LANDING_IDS is cleared so only the branches below that set it pass ids on.
            if(objid != 4) {
                options.putString("matriid", mValues.get(pos).MATRIID);
                options.putString("opp_matriid", mValues.get(pos).OPP_MATRIID);
                NotificationUtil.LANDING_IDS = "";
                updateReadStatus(1, item, mdbobj);
            }
            switch (objid) {
                case 1: //item view click
                    mValues.get(pos).READSTATUS = 1;
                    // TYPE picks the destination; a type with no case here is only marked read.
                    switch (mValues.get(pos).TYPE) {
                        case 29:
                            Bundle mailboxBundle = new Bundle();
                            mailboxBundle.putInt("fromPushNotification", 1);
                            mailboxBundle.putInt("fromRightMenu", 1);
                            mailboxBundle.putInt("messagetype", 29);
                            HomeScreen.callMailBox(mailboxBundle);
                            break;
                        // Types 5, 11 and 15 open a home list through callNavigation with the type
                        // and tab in options, and 5 and 15 also record their tab in
                        // HomeScreen.tab_selected.
                        case 5:
                            options.putInt("type", 3);
                            options.putInt("tab", 1);
                            AnalyticsManager.sendEvent("Notification updates","New Matches", "Click");
                            HomeScreen.tab_selected = 1;
                            NotificationUtil.getInstance().callNavigation(mActivity, context, options);
                            break;
                        case 11:
                            options.putInt("type", 4);
                            AnalyticsManager.sendEvent("Notification updates","Daily6", "Click");
                            NotificationUtil.getInstance().callNavigation(mActivity, context, options);
                            break;
                        case 15:
                            options.putInt("type", 3);
                            options.putInt("tab", 6);
                            HomeScreen.tab_selected = 6;
                            AnalyticsManager.sendEvent("Notification updates","WSM","Click");
                            NotificationUtil.getInstance().callNavigation(mActivity, context, options);
                            break;
                        case 1001:
                        case 1011:
                            // NOTIFY_TYPE 2 sends the user to a list, passing OPP_MATRIID through
                            // LANDING_IDS; any other value opens that single profile.
                            if (mValues.get(pos).NOTIFY_TYPE == 2) {
                                options.putInt("type", 3);
                                options.putInt("tab", 2);
                                NotificationUtil.LANDING_IDS = mValues.get(pos).OPP_MATRIID;
                                AnalyticsManager.sendEvent("Notification updates","CM-SM Paid Member Clubbed","ViewAll");
                                NotificationUtil.getInstance().callNavigation(mActivity, context, options);
                            }else{
                                NotificationUtil.getInstance().callViewProfile(context, mValues.get(pos).OPP_MATRIID);
                                if(mValues.get(pos).TYPE==1001){
                                    AnalyticsManager.sendEvent("Notification updates","CM-SM Paid Member","Viewprofile");
                                }else{
                                    AnalyticsManager.sendEvent("Notification updates","ASSISTED Paid Member","Viewprofile");
                                }
                            }
                            break;
                        case 1002:
                        case 1003:
                            if(mValues.get(pos).NOTIFY_TYPE == 2) {
                                options.putInt("type", 5);
                                NotificationUtil.LANDING_IDS = mValues.get(pos).OPP_MATRIID;
                                // Unlike the other list cases, 1002 and 1003 start
                                // SearchResultActivity directly with the ids and a title that
                                // depends on TYPE.
                                Intent navigationIntent = new Intent(context, SearchResultActivity.class);
                                navigationIntent.putExtra("fromnotify", true);
                                navigationIntent.putExtra("inappids",mValues.get(pos).OPP_MATRIID);
                                navigationIntent.putExtra("title","RECENTLY ADDED PHOTO");
                                if(mValues.get(pos).TYPE==1003){
                                    navigationIntent.putExtra("title","RECENTLY ADDED HOROSCOPE");
                                }
                                context.startActivity(navigationIntent);
                                if(mValues.get(pos).TYPE==1002){
                                    AnalyticsManager.sendEvent("Notification updates","CM-SM Clubbed","ViewPhoto-ViewAll");
                                }else{
                                    AnalyticsManager.sendEvent("Notification updates","CM-SM Clubbed","ViewHoro-ViewAll");
                                }
                            }else{
                                NotificationUtil.getInstance().callViewProfile(context,mValues.get(pos).OPP_MATRIID);
                                if(mValues.get(pos).TYPE==1002){
                                    AnalyticsManager.sendEvent("Notification updates","CM-SM","ViewPhoto");
                                }else{
                                    AnalyticsManager.sendEvent("Notification updates","CM-SM","ViewHoro");
                                }
                            }
                            break;
                        case 1004:
                        case 1010:
                            if (mValues.get(pos).NOTIFY_TYPE == 2) {
                                options.putInt("type", 3);
                                // For NOTIFY_TYPE 2, 1004 lands on tab 4 and 1010 on tab 3; both
                                // pass OPP_MATRIID through LANDING_IDS.
                                if(mValues.get(pos).TYPE==1004) {
                                    options.putInt("tab", 4);
                                    HomeScreen.tab_selected = 4;
                                    NotificationUtil.LANDING_IDS = mValues.get(pos).OPP_MATRIID;
                                    AnalyticsManager.sendEvent("Notification updates","Viewed my profileClubbed","ViewAll");
                                    NotificationUtil.getInstance().callNavigation(mActivity, context, options);
                                }else if(mValues.get(pos).TYPE==1010){//ShortlistToEI
                                    options.putInt("tab", 3);
                                    HomeScreen.tab_selected=3;
                                    SearchResultFragment.shortlist_to_ei_InApp_Day7 = 1;
                                    NotificationUtil.LANDING_IDS = mValues.get(pos).OPP_MATRIID;
                                    AnalyticsManager.sendEvent("Notification updates","ShortlistToEI profileClubbed","ViewAll");
                                    NotificationUtil.getInstance().callNavigation(mActivity, context, options);
                                }
                            } else {
                                NotificationUtil.getInstance().callViewProfile(context, mValues.get(pos).OPP_MATRIID);
                                if(mValues.get(pos).TYPE==1004){   //ViewedMyProfile
                                    AnalyticsManager.sendEvent("Notification updates","Viewed my profile","Viewprofile");
                                }else if(mValues.get(pos).TYPE==1010){//ShortlistToEI
                                    AnalyticsManager.sendEvent("Notification updates","ShortlistToEI Viewed my profile","Viewprofile");
                                }

                            }
                            break;
                        case 83:
                            NotificationUtil.getInstance().callViewProfile(context, mValues.get(pos).OPP_MATRIID);
                            AnalyticsManager.sendEvent("Notification updates","Viewed my profile","Viewprofile");
                            break;
                        case 1007:
                            NotificationUtil.getInstance().callViewProfile(context, mValues.get(pos).OPP_MATRIID);
                            AnalyticsManager.sendEvent("Notification updates","EI-PM Pending","Click");
                            break;
                        case 1008:
                            AnalyticsManager.sendEvent("Notification updates","Interestaccept-Opposite",context.getResources().getString(R.string.contextual_callnow_btn));
                            // A member type of F goes to the upgrade screen, with source 87 here
                            // and 88 for 1009; any other member type opens the sender's profile.
                            if(AppState.getInstance().getMemberType().equalsIgnoreCase("F")) {
                                Intent upgradeintent = new Intent(BmAppstate.getInstance().getContext(), UpgradeMain.class);
                                upgradeintent.putExtra("source", "87");
                                mfragment.startActivity(upgradeintent);
                            }else
                                NotificationUtil.getInstance().callViewProfile(context, mValues.get(pos).OPP_MATRIID);
                            break;
                        case 1009:
                            AnalyticsManager.sendEvent("Notification updates","Interestaccept-same",context.getResources().getString(R.string.start_chat));
                            if(AppState.getInstance().getMemberType().equalsIgnoreCase("F")) {
                                Intent upgradeintent = new Intent(BmAppstate.getInstance().getContext(), UpgradeMain.class);
                                upgradeintent.putExtra("source", "88");
                                mfragment.startActivity(upgradeintent);
                            }else
                                NotificationUtil.getInstance().callViewProfile(context, mValues.get(pos).OPP_MATRIID);
                            break;
                        case 1005:
                        case 1006:
                            // NOTIFY_TYPE 2 opens the mailbox filtered to this item's TYPE;
                            // otherwise the sender's profile opens.
                            if (mValues.get(pos).NOTIFY_TYPE == 2) {
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("notifytray",true);
                                bundle.putInt("messagetype",mValues.get(pos).TYPE);
                                HomeScreen.callMailBox(bundle);
                                if(mValues.get(pos).TYPE == 1006) {
                                    AnalyticsManager.sendEvent("Notification updates", "Interest-Message-Clubbed", "ViewAll");
                                }else{
                                    AnalyticsManager.sendEvent("Notification updates","Interest-Read-Clubbed","ViewAll");
                                }
                            }else{
                                NotificationUtil.getInstance().callViewProfile(context, mValues.get(pos).OPP_MATRIID);
                                if(mValues.get(pos).TYPE == 1006) {
                                    AnalyticsManager.sendEvent("Notification updates", "Interest-Message", "ContactNow");
                                }else{
                                    AnalyticsManager.sendEvent("Notification updates","Interest-Read","ContactNow");
                                }
                            }
                            break;
                        case 100: //App version update
                            // Opens this app's store page by package name through the market
                            // scheme, and falls back to the web store page when no activity
                            // handles that scheme.
                            String packageName = context.getPackageName();
                            try {
                                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
                            } catch (ActivityNotFoundException e) {
                                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                            }
                            AnalyticsManager.sendEvent("Notification updates","Version Update","Click");
                            break;
                        case 84: //Reminder
                            // The reminder opens the quick response screen with FROMREMINDERNOTIFY
                            // set to 1.
                            Intent reminderIntent = new Intent(context, quick_response_main.class);
                            reminderIntent.putExtra("FROMREMINDERNOTIFY",1);
                            context.startActivity(reminderIntent);
                            AnalyticsManager.sendEvent("Notification updates","Reminder Clubbed","ViewAll");
                            break;
                    }
                    break;
                case 2: //Primary cta click
                    mValues.get(pos).READSTATUS =1;
                  switch (mValues.get(pos).TYPE) {
                      case 1007: //Primary Action Accept
                          if (mValues.get(pos).PRIMARY_CTA == 1) {   //Accept
                              // pos is a list index, so it is mapped back to an adapter position:
                              // with the banner present, index 4 becomes adapter position 5, which
                              // matches the shift used when binding.
                              RecyclerView.ViewHolder clicked = mRecyclerView.findViewHolderForAdapterPosition(pos >= 4 && isPromoBannerAdded ? pos + 1 : pos);
                              // findViewHolderForAdapterPosition gives no holder when the row is
                              // not laid out, so in that case only the item data changes.
                              if (clicked instanceof ViewHolder) {
                                  ((ViewHolder) clicked).mSbinding.itemView.setBackgroundColor(Color.WHITE);
                              }
                              // Accepting swaps in PRIMARY_CONTENT, hides the secondary button and
                              // sets PRIMARY_CTA to 2, so the next primary click on this item
                              // takes the upgrade branch below.
                              mValues.get(pos).CONTENT = mValues.get(pos).PRIMARY_CONTENT;
                              mValues.get(pos).SECONDARY_CTA = 0;
                              mValues.get(pos).PRIMARY_CTA  = 2;
                              mfragment.updateActions(1,item);
                              Intent dialogActivity = new Intent(BmAppstate.getInstance().getContext(), ViewCmmnDialogActivity.class);
                              dialogActivity.putExtra("CommunicationId", 7);
                              dialogActivity.putExtra("MatriId", mValues.get(pos).OPP_MATRIID);
                              dialogActivity.putExtra("Member_Name", mValues.get(pos).NAME);
                              dialogActivity.putExtra("FromEIIntermediate", 1);
                              // The request code equals the CommunicationId sent with the dialog:
                              // 7 for accept here and 11 on the decline path.
                              mfragment.startActivityForResult(dialogActivity, 7);
                              AnalyticsManager.sendEvent("EI Accept","Notification Menu","Accepted");
                          } else if (mValues.get(pos).PRIMARY_CTA == 2) { //CTA click Upgrade
                              Intent upgradeintent = new Intent(BmAppstate.getInstance().getContext(), UpgradeMain.class);
                              upgradeintent.putExtra("source", "89");
                              mfragment.startActivity(upgradeintent);
                          }
                          break;
                  }
                    break;
                case 3://secondary cta click
                    mValues.get(pos).READSTATUS =1;
                    switch (mValues.get(pos).TYPE) {
                        case 1007://EIReceived
                             // The background change goes through the binding field, not through
                             // the clicked row's holder as on the accept path.
                             binding.itemView.setBackgroundColor(Color.WHITE);
                            Intent dialogActivity = new Intent(BmAppstate.getInstance().getContext(), ViewCmmnDialogActivity.class);
                            dialogActivity.putExtra("CommunicationId", 11);
                                dialogActivity.putExtra("MatriId", mValues.get(pos).OPP_MATRIID);
                                dialogActivity.putExtra("Member_Name", mValues.get(pos).NAME);
                                dialogActivity.putExtra("FromEIIntermediate", 1);
                                mfragment.startActivityForResult(dialogActivity, 11);
                                // Declining shows SECONDARY_CONTENT and sets both CTAs to 0;
                                // notifyDataSetChanged and refreshviews then redraw the list with
                                // the new state.
                                mValues.get(pos).CONTENT = mValues.get(pos).SECONDARY_CONTENT;
                                mValues.get(pos).SECONDARY_CTA = 0;
                                mValues.get(pos).PRIMARY_CTA  = 0;
                                declined   = true;
                                mfragment.updateActions(2,item);
                                notifyDataSetChanged();
                                NotificationUtil.getInstance().refreshviews();
                                AnalyticsManager.sendEvent("EI Decline","Notification Menu","Declined");

                            break;
                    }
                    break;
                case 4: //view more click
                    // Shows progress, calls retriveFromSqllite with STLIMIT and ENDLIMIT, then
                    // advances STLIMIT by ENDLIMIT: with STLIMIT 0 and ENDLIMIT 20 the call gets
                    // (0, 20) and leaves STLIMIT at 20.
                    fbinding.progressMore.setVisibility(View.VISIBLE);
                    fbinding.viewMore.setText(context.getResources().getString(R.string.app_loading));
                    mfragment.retriveFromSqllite(NotificationUtil.STLIMIT, NotificationUtil.ENDLIMIT);
                    NotificationUtil.STLIMIT += NotificationUtil.ENDLIMIT;
                    break;
            }
        }
    }

    /**
     * Sets up the default call-to-action and the picture area through the binding field, using
     * only TYPE and NOTIFY_TYPE.
     */
    private void prepareNotifydata(NotificationUtil.NotificationItem item) {
        // Type 100 shows the button as UPDATE NOW, type 1007 hides it, and every other type shows
        // it.
        if(item.TYPE==100){//UpdateVersion
            binding.defaultCta.setText("UPDATE NOW");
            binding.defaultCta.setVisibility(View.VISIBLE);
        }else if(item.TYPE != 1007){
            binding.defaultCta.setVisibility(View.VISIBLE);
        }else{
            binding.defaultCta.setVisibility(View.GONE);
        }

        // The picture is hidden for types 5, 11 and 100 and shown for all other types.
        if(item.TYPE != 5 && item.TYPE != 11 && item.TYPE != 100){
            binding.notifyPic.setVisibility(View.VISIBLE);
        }else{
            binding.notifyPic.setVisibility(View.GONE);
        }

        // Sets the button label and whether the picture sits on the stacked background; types with
        // no case here, such as 100 and 1007, keep the label from the layout or from the step
        // above.
        switch (item.TYPE) {

            case 5:
            case 11:
            case 15:
            case 29:
                binding.profPicbg.setBackground(null);
                binding.defaultCta.setText("VIEW ALL");
                break;
            case 83:
                binding.profPicbg.setBackground(null);
                binding.defaultCta.setText("VIEW PROFILE");
                break;
            case 84:
                binding.profPicbg.setBackground(ContextCompat.getDrawable(context,R.drawable.stack_bg));
                binding.defaultCta.setText("VIEW ALL");
                break;
            case 1001:
            case 1002:
            case 1003:
            case 1004:
            case 1005:
            case 1006:
            case 1010:
            case 1011:
                // NOTIFY_TYPE 2 gets the stacked background and VIEW ALL, matching the list
                // navigation on click; any other value gets a plain background and VIEW PROFILE.
                if (item.NOTIFY_TYPE == 2) {
                    binding.profPicbg.setBackground(ContextCompat.getDrawable(context,R.drawable.stack_bg));
                    binding.defaultCta.setText("VIEW ALL");
                }else{
                    binding.profPicbg.setBackground(null);
                    binding.defaultCta.setText("VIEW PROFILE");
                }
                break;
            case 1008:
                binding.profPicbg.setBackground(null);
                binding.defaultCta.setText("CALL NOW");
                break;
            case 1009:
                binding.profPicbg.setBackground(null);
                binding.defaultCta.setText("START CHATTING");
                break;

        }
    }

    /**
     * Persists the read state only for an unread item, keyed by type, owner id and unique group
     * id, plus the sender id when one exists. For action 1 it also tells the server over the
     * socket, unless the type is in the GCM notification set or the socket is not connected.
     */
    private void updateReadStatus(int action, NotificationUtil.NotificationItem item,SocketChatDB dbobj) {
        if(item.READSTATUS==0) {
            Bundle options = new Bundle();
            options.putInt("readstatus", 1);
            options.putInt("msg_id", item.TYPE);
            options.putString("matriid", item.MATRIID);
            options.putString("ngrpid", item.UNIQUE_ID);
            // The sender id is added only when OPP_MATRIID is non-null and not empty.
            if (item.OPP_MATRIID != null && !item.OPP_MATRIID.equalsIgnoreCase("")) {
                options.putString("senderid", item.OPP_MATRIID);
            }
            dbobj.updateReadStatus(options);
        }

        // Both checks read READSTATUS before the caller marks the item read; NotifyAdapterClick
        // always passes action 1.
        if (action == 1 && item.READSTATUS == 0 && !NotificationUtil.checknotification(item.TYPE,NotificationUtil.GCM_NOTIFICATION) &&
                AppState.getInstance().mSocket.connected() )
        {
            AppState.getInstance().mSocket.emit("UpdateInappReadStatus", mfragment.jsonNotificationData(3,item));
        }

    }

    @Override
    public int getItemCount() {
       // Example: 10 items with a banner image give 11 rows, plus 1 for the footer while more can
       // load, so 12; a list of 4 or fewer items never gets a banner.
       int listCount = mValues.size();
        if(listCount > 4 && AppState.getInstance().PAYMENTMINIIMG != null && !AppState.getInstance().PAYMENTMINIIMG.trim().equals("")){
            // The banner flag is set here, so the position shifts in binding, clicks and
            // getItemViewType depend on getItemCount having run.
            isPromoBannerAdded = true;
            listCount += 1;
        }
        return (NotificationFragment.VIEWMOREAVAILABLE)?listCount+1:listCount;
    }


    /**
     * Holds either an item binding or a footer binding depending on the constructor used; bind
     * reads mSbinding, so it applies only to item rows.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        public FragmentNotificationBinding mSbinding;
        public FragmentNotificationFooterBinding mfSbinding;

        public ViewHolder(FragmentNotificationBinding binding) {
            super(binding.getRoot());
            mSbinding = binding;
        }

        public void bind(NotificationUtil.NotificationItem item) {
            mSbinding.setViewmodel(item);

        }

        public ViewHolder (FragmentNotificationFooterBinding fbinding){
            super(fbinding.getRoot());
            mfSbinding = fbinding;
        }


    }

    /**
     * Goes through ViewHolder's footer constructor, so the footer binding is kept in the field
     * that constructor sets and there is no item binding.
     */
    class FooterViewHolder extends ViewHolder {


        public FragmentNotificationFooterBinding mfSbinding;

        public FooterViewHolder (FragmentNotificationFooterBinding fbinding){
            super(fbinding);
        }
    }
    @Override
    public int getItemViewType(int position) {
        // The footer sits after the last row: at index mValues.size() without the banner and one
        // further with it. Example: ten items with the banner put the banner at position 4 and the
        // footer at 11.
        if((mValues.size() == position && NotificationFragment.VIEWMOREAVAILABLE && !isPromoBannerAdded) ||
                (mValues.size()+1 == position && NotificationFragment.VIEWMOREAVAILABLE && isPromoBannerAdded))
        {
            return 1;
        }else if( position == 4 && isPromoBannerAdded){
            return ITEM_PROMO_BANNER;
        }

        return ITEMVIEW;
    }
}
