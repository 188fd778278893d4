/*
 * Builds one pager card for each pending interest in the static HomeScreen.EIPENDINGLIST,
 * inflating horizontal_list_item for each page. instantiateItem fills in the name, id and details,
 * picks how to load the photo from the profile's availability and protection flags, and sets up
 * four click handlers. Tapping the card body or photo opens the profile or the photo viewer after
 * saving the pager's current item in SearchResultFragment.EIPENDINGPOSITION. The accept and
 * decline icons go through viewCommunicationDialogActivity, which starts ViewCmmnDialogActivity
 * for a result on the hosting fragment. getCount and instantiateItem both read the shared static
 * list directly, so positions are valid only while that list matches the pages the pager has
 * built.
 */
package com.seldenor.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.GAVariables;
import com.seldenor.home.HomeScreen;
import com.seldenor.newviewprofile.ViewProfileIntentData;
import com.seldenor.photo.PhotoViewer;
import com.seldenor.viewprofile.ViewCmmnDialogActivity;

import app.model.SearchResults.CommunicationRecord;

import app.util.UiHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class HorizontalCardsView extends PagerAdapter {
    public LayoutInflater mLayoutInflater;
    public Context mContext;
    public Fragment mFragment;
    /**
     * Built from the hosting fragment and used to load protected photos and to retry failed loads.
     */
    public final ViewUtil mViewUtil;

    /**
     * These view fields are overwritten on every instantiateItem call, so they always point at the
     * most recently built page, not at any particular position.
     */
    public CardView ei_pending;
    public RelativeLayout commonidview;
    public LinearLayout suggestiveMatches;
    public TextView profileIdBasicview, profileNameBasicview, accept_interest_title, blurr_image_listtxt;
    public TextView profileDetailBasicview, profileTimeBasicview;
    public ImageView declineicon, accepticon;
    /**
     * Also overwritten per page; it holds the possibly shortened name of the last card built.
     */
    public String profileName;




    public HorizontalCardsView(Context context, Fragment fragment) {
        mContext = context;
        mFragment = fragment;
        mViewUtil = new ViewUtil(mFragment);
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // Read on every call, so the page count follows the static list as it grows or shrinks.
        return HomeScreen.EIPENDINGLIST.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // -2 is PagerAdapter.POSITION_NONE, so every page is destroyed and rebuilt on
        // notifyDataSetChanged, which lets removed interests disappear from the pager.
        return -2;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so a page matches only its own
        // view.
        return view.equals(object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The inflated layout root must be a LinearLayout or this cast throws ClassCastException.
        container.removeView((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {



        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        // attachToRoot is false so the inflated root is returned as is and added exactly once by
        // addView at the end.
        ViewGroup itemView = (ViewGroup) layoutInflater.inflate(R.layout.horizontal_list_item, container, false);

        // position must be below the list size, or get throws IndexOutOfBoundsException.
        final CommunicationRecord pendingInterest = HomeScreen.EIPENDINGLIST.get(position);

        commonidview = (RelativeLayout) itemView.findViewById(R.id.commonidview);
        declineicon = (ImageView) itemView.findViewById(R.id.declineicon);
        accepticon = (ImageView) itemView.findViewById(R.id.accepticon);
        final ImageView profilePicBasicview = (ImageView) itemView.findViewById(R.id.srch_res_mem_photo_img_id);
        blurr_image_listtxt = (TextView) itemView.findViewById(R.id.blurr_image_txtlist);
        profileIdBasicview = (TextView) itemView.findViewById(R.id.srch_result_member_name_text_view);
        profileNameBasicview = (TextView) itemView.findViewById(R.id.srch_result_member_name_text_view_name);
        profileDetailBasicview = (TextView) itemView.findViewById(R.id.srch_res_mem_nam_txt_id);
        profileTimeBasicview = (TextView) itemView.findViewById(R.id.srch_res_profile_time);
        accept_interest_title = (TextView) itemView.findViewById(R.id.accept_interest_title);
        suggestiveMatches = (LinearLayout) itemView.findViewById(R.id.suggestiveMatches);
        ei_pending = (CardView) itemView.findViewById(R.id.ei_pending);
        final ImageView ivReload = (ImageView) itemView.findViewById(R.id.ivReload);



        // This card shows only the pending-interest section, so the suggestion block and the time
        // text are hidden.
        suggestiveMatches.setVisibility(View.GONE);
        ei_pending.setVisibility(View.VISIBLE);
        profileTimeBasicview.setVisibility(View.GONE);

        // A member whose gender is "M" gets R.string.her, and any other value gets R.string.his; a
        // null gender would throw here.
        String her_his = AppState.getInstance().getMemberGender().equals("M") ?
                mContext.getResources().getString(R.string.her) : mContext.getResources().getString(R.string.his);

        // The accept title is shown only when the device locale is "en"; for other locales it is
        // cleared.
        if (Constants.getcurrentlocaleofdevice(1).equals("en")) {
            accept_interest_title.setText(mContext.getResources().getString(R.string.accept_interest, her_his));
        } else accept_interest_title.setText("");

        profileName = pendingInterest.PROFILE.NAME;
        // Null names and names of 13 or fewer characters are kept as they are; longer ones are cut
        // through UiHelper.appendSubstring over 0 to 13 with the ".." suffix.
        if (profileName != null && profileName.length() > 13) {
            StringBuilder stringBuilder = new StringBuilder();
            profileName = UiHelper.appendSubstring(profileName, 0, 13, stringBuilder, "..");
        }

        profileNameBasicview.setText(profileName);
        profileIdBasicview.setText(pendingInterest.PROFILE.MATRIID);


        // The match on "Y" is case-sensitive here, while the photo click handler uses
        // equalsIgnoreCase; PHOTOAVAILABLE must not be null.
        if (pendingInterest.PROFILE.PHOTOAVAILABLE.equals("Y")) {
            // A switch on a null PHOTOPROTECTED throws; "C" and "Y" go through ViewUtil with a
            // mode chosen by gender, and any other value loads the thumbnail directly.
            switch (pendingInterest.PROFILE.PHOTOPROTECTED) {
                case "C":
                    if (UiHelper.isMemberGender((Object) "M")) {

                        mViewUtil.setMemberImageWithReload(profilePicBasicview, pendingInterest.PROFILE.THUMBNAME, blurr_image_listtxt, 3, ivReload);
                    } else {
                        mViewUtil.setMemberImageWithReload(profilePicBasicview, pendingInterest.PROFILE.THUMBNAME, blurr_image_listtxt, 4, ivReload);
                    }
                    break;
                case "Y":
                    if (UiHelper.isMemberGender("M")) {

                        mViewUtil.setMemberImageWithReload(profilePicBasicview, pendingInterest.PROFILE.THUMBNAME, blurr_image_listtxt, 1, ivReload);

                    } else {

                        mViewUtil.setMemberImageWithReload(profilePicBasicview, pendingInterest.PROFILE.THUMBNAME, blurr_image_listtxt, 2, ivReload);

                    }
                    break;
                default:

                    // Both listener methods return false, so Glide still applies its normal
                    // failure and success handling to the target.
                    Glide.with(mContext).load(pendingInterest.PROFILE.THUMBNAME)
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    // On failure, the view, the reload icon and the URL go to
                                    // handleRetryImageLoad so the user can try again.
                                    mViewUtil.handleRetryImageLoad(mContext, profilePicBasicview, ivReload, pendingInterest.PROFILE.THUMBNAME);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    // On success, the photo is re-enabled, the reload icon is
                                    // hidden and its listener is cleared so an old retry cannot
                                    // fire.
                                    profilePicBasicview.setEnabled(true);
                                    ivReload.setVisibility(View.GONE);
                                    ivReload.setOnClickListener(null);
                                    return false;
                                }
                            })
                            .into(profilePicBasicview);

                    break;
            }

        } else {
            // If photo is not available
            int add_photo = UiHelper.isMemberGender((Object) "M") ? R.drawable.add_photo_f_75x75_avatar : R.drawable.add_photo_m_75x75_avatar;

            // The placeholder shows the opposite gender to the member: an "M" member gets the
            // female avatar. It is loaded from the application-wide context.
            profilePicBasicview.setImageDrawable(ContextCompat.getDrawable(BmAppstate.getInstance().getContext(), add_photo));
        }

        // BasicDetails holds app HTML and is rendered through Constants.fromAppHtml, not set as
        // plain text.
        profileDetailBasicview.setText(Constants.fromAppHtml(pendingInterest.PROFILE.BasicDetails));

        // View Profile
        commonidview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The live pager item is read from SearchResultFragment.VHeiHSNew.memCard rather
                // than using position, and is kept in a static so the profile screen can refer
                // back to the card.
                SearchResultFragment.EIPENDINGPOSITION = SearchResultFragment.VHeiHSNew.memCard.getCurrentItem();
                ViewProfileIntentData viewProfileIntentData = new ViewProfileIntentData();
                viewProfileIntentData.MatriId = pendingInterest.PROFILE.MATRIID;
                viewProfileIntentData.Member_Name = pendingInterest.PROFILE.NAME;
                viewProfileIntentData.FromPage = "EICARDVIEW";
                viewProfileIntentData.CardPosition = SearchResultFragment.EIPENDINGPOSITION;
                viewProfileIntentData.inbox_photoviewer = "inbox_photoviewer";

                Constants.callViewProfile(mContext, viewProfileIntentData, false,2);
                // The analytics pre-action is set after the profile call, so that call does not
                // see this value.
                GAVariables.EVENT_PRE_ACTION = "Card-PendingInterest";
            }
        });

        // Accept/Decline Interest
        declineicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Decline uses the first secondary action's ID, so SECONDARYACTION must be
                // non-empty; passing a tag of 1 makes the card position travel with the intent.
                viewCommunicationDialogActivity(position, pendingInterest, pendingInterest.COMMUNICATIONACTION.SECONDARYACTION.get(0).ID, profilePicBasicview, 0, 1);
                AnalyticsManager.sendEvent("EI Decline", "Card-PendingInterest", "Declined");
            }
        });

        accepticon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Accept uses the primary action's ID, which also becomes the request code of the
                // started dialog.
                viewCommunicationDialogActivity(position, pendingInterest, pendingInterest.COMMUNICATIONACTION.PRIMARYACTION.ID, profilePicBasicview, 0, 1);
                AnalyticsManager.sendEvent("EI Accept", "Card-PendingInterest", "Accepted");
            }
        });

        // With Photo
        profilePicBasicview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchResultFragment.EIPENDINGPOSITION = SearchResultFragment.VHeiHSNew.memCard.getCurrentItem();

                // The full-screen photo viewer opens only for an available, unprotected photo with
                // a non-null PHOTOIMAGE; any other case falls back to the same profile view as a
                // card tap.
                if (pendingInterest.PROFILE.PHOTOAVAILABLE.equalsIgnoreCase("Y")
                        && pendingInterest.PROFILE.PHOTOPROTECTED.equalsIgnoreCase("N")
                        && pendingInterest.PROFILE.PHOTOIMAGE != null) {

                    Intent intent = new Intent(mContext, PhotoViewer.class);
                    intent.putExtra("MatriId", pendingInterest.PROFILE.MATRIID);
                    intent.putExtra("Member_Name", pendingInterest.PROFILE.NAME);
                    intent.putExtra("page_type", 1078);
                    intent.putExtra("EIPENDINGPOSITION", SearchResultFragment.EIPENDINGPOSITION);
                    intent.putExtra("inbox_photoviewer", "inbox_photoviewer");
                    intent.putExtra("FROMEIPENDING", true);
                    intent.putExtra("Horo_Protected", "N");
                    mContext.startActivity(intent);

                } else {
                    ViewProfileIntentData viewProfileIntentData = new ViewProfileIntentData();
                    viewProfileIntentData.MatriId = pendingInterest.PROFILE.MATRIID;
                    viewProfileIntentData.Member_Name = pendingInterest.PROFILE.NAME;
                    viewProfileIntentData.FromPage = "EICARDVIEW";
                    viewProfileIntentData.CardPosition = SearchResultFragment.EIPENDINGPOSITION;
                    viewProfileIntentData.inbox_photoviewer = "inbox_photoviewer";

                    Constants.callViewProfile(mContext, viewProfileIntentData, false,2);
                    GAVariables.EVENT_PRE_ACTION = "Card-PendingInterest";
                }
            }
        });
        // PagerAdapter requires the page to be added to the container before it is returned as the
        // key.
        container.addView(itemView);
        return itemView;
    }


    /**
     * When no network is available nothing happens and the tap is silently ignored.
     */
    private void viewCommunicationDialogActivity(int position, CommunicationRecord pendingInterest, int id, final ImageView imageView, int callstatus, final int... fromtag) {

        if (Config.getInstance().isNetworkAvailable()) {
            Intent intent = new Intent(BmAppstate.getInstance().getContext(), ViewCmmnDialogActivity.class);
            intent.putExtra("CommunicationId", id);
            intent.putExtra("MatriId", pendingInterest.PROFILE.MATRIID);
            intent.putExtra("Member_Name", pendingInterest.PROFILE.NAME);
            intent.putExtra("ComInfoId", pendingInterest.COMINFOID);
            // Extras built from the card's current image are added so the dialog can show the
            // photo.
            intent.putExtras(Config.getInstance().CompressImage(imageView));
            intent.putExtra("forDecline", callstatus);
            // The card position is only passed when a caller tag is given
            if (fromtag.length > 0) {
                intent.putExtra("CARDVIEWPOSITION", position);
            }
            // Using the communication ID as the request code lets the fragment's onActivityResult
            // tell accept from decline; the result goes to the fragment, not to the adapter.
            mFragment.startActivityForResult(intent, id);
        }
    }
}
