/*
 * Fills the nested list of one rewards section. The slot string picks the row layout and binder:
 * "SLOT1" gives benefit cards from the rewards list, "SLOT2" gives availed-offer rows from the
 * availed list, and any other slot gets the empty layout with nothing bound. The list type picks
 * which list backs the item count. A benefit card with REWARDID "1" whose offer expires in at most
 * one day shows a countdown to the end of the day. That countdown is driven by one Handler and
 * Runnable per adapter, created on the first such bind and restarted or stopped through
 * startOfferExpiryTimer and stopOfferExpiryTimer. Taps on cards and voucher links hand the
 * position and backing list to RewardsActivity.
 */
package com.seldenor.rewards;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.R;
import com.seldenor.common.Constants;

import androidx.core.content.ContextCompat;

import java.util.Calendar;
import java.util.List;

import app.model.RewardsResponse;

import app.util.UiHelper;

public class RewardsRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public boolean mHorizontal;
    public int mListType;
    public String mSlot;
    public List<RewardsResponse.AvailedOffer> availedArrayList;
    public List<RewardsResponse.RewardItem> rewardsArrayList;

    public RewardsActivity mActivity;
    /**
     * Created lazily on the first countdown bind; its Runnable re-posts itself every second until
     * removed.
     */
    public Handler mHandler;
    public Runnable mRunnable;
    /**
     * Keeps startOfferExpiryTimer from posting the Runnable a second time, which would make it
     * tick twice per second.
     */
    public boolean isTimerStarted;

    /**
     * The cast is unchecked, so a list of the wrong element type is accepted here and fails only
     * when a bind method reads an element, inside that method's catch.
     */
    public <T> RewardsRowAdapter(RewardsActivity mActivity, boolean horizontal, List<T> list, String slot, int lisType) {
        mHorizontal = horizontal;
        mListType = lisType;
        mSlot = slot;
        this.mActivity = mActivity;
        switch (mListType) {
            case SnapHelp.LIST_TYPE_REWARDS:
                rewardsArrayList = (List<RewardsResponse.RewardItem>) list;
                break;
            case SnapHelp.LIST_TYPE_AVAILED:
                availedArrayList = (List<RewardsResponse.AvailedOffer>) list;
                break;
        }
    }


    @Override
    public int getItemViewType(int position) {
        // All rows share one view type; the layout is chosen by mSlot rather than by position.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View v;
        switch (mSlot) {
            case "SLOT1":
                v = UiHelper.inflateLayout(parent, R.layout.rewards_adapter_benefits, parent, false);
                viewHolder = new RewardsBenefitsViewHolder(v);
                break;

            case "SLOT2":
                v = UiHelper.inflateLayout(parent, R.layout.rewards_adapter_offers, parent, false);
                viewHolder = new RewardsAvailedViewHolder(v);
                break;
            default:
                v = UiHelper.inflateLayout(parent, R.layout.dash_empty_slot, parent, false);
                viewHolder = new EmptyViewHolder(v);
                break;
        }
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Slots other than "SLOT1" and "SLOT2" are left unbound, matching the empty layout created
        // for them.
        switch (mSlot) {
            case "SLOT1":
                bindRewardsResponseValues((RewardsBenefitsViewHolder) holder, position);
                break;
            case "SLOT2":
                bindAvailedResponseValues((RewardsAvailedViewHolder) holder, position);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The count follows mListType, not mSlot, so the slot and list type must agree for the
        // binders to read the same list that is counted; any other type counts 0.
        switch (mListType) {
            case SnapHelp.LIST_TYPE_REWARDS:
                return rewardsArrayList.size();
            case SnapHelp.LIST_TYPE_AVAILED:
                return availedArrayList.size();
        }
        return 0;
    }

    class RewardsBenefitsViewHolder extends RecyclerView.ViewHolder {

        public RewardsBenefitsViewHolder(View view) {
            super(view);
        }

    }

    private class RewardsClickListener implements View.OnClickListener {
        public int mPosition;
        public String mRewardid;

        public RewardsClickListener(int position, String reward_id) {
            this.mPosition = position;
            this.mRewardid = reward_id;
        }

        @Override
        public void onClick(View v) {
            try {
                // An empty string from Constants.preventDoubleClick() means the tap is dropped.
                if (Constants.preventDoubleClick().equals(""))
                    return;

                switch (v.getId()) {
                    case R.id.benefits_parent_lay:
                        // Passes the position together with the whole rewards list so the activity
                        // can look up the tapped item.
                        mActivity.showviewofferdetails(mPosition, rewardsArrayList);
                        break;
                }
            } catch (Exception e) {

            }
        }
    }

    class RewardsAvailedViewHolder extends RecyclerView.ViewHolder {

        public RewardsAvailedViewHolder(View view) {
            super(view);
        }
    }

    private class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Binds an availed offer row and its voucher link.
     *
     * @param holder
     * @param position
     */


    private void bindAvailedResponseValues(RewardsAvailedViewHolder holder, final int position) {
        try {
            RewardsResponse.AvailedOffer availedOffer = availedArrayList.get(position);
            TextView availed_offer_details = (TextView) holder.itemView.findViewById(R.id.availed_offer_details);
            TextView availed_offer_points = (TextView) holder.itemView.findViewById(R.id.availed_offer_points);
            TextView availed_offer_date = (TextView) holder.itemView.findViewById(R.id.availed_offer_date);
            TextView seperator = (TextView) holder.itemView.findViewById(R.id.seperator);
            TextView discount_voucher = (TextView) holder.itemView.findViewById(R.id.discount_voucher);
            availed_offer_details.setText(Constants.fromAppHtml(availedOffer.AVAILEDCONTENT));
            availed_offer_points.setText(Constants.fromAppHtml(availedOffer.REWARDDISPOINTS));
            availed_offer_date.setText(Constants.fromAppHtml(availedOffer.AVAILEDDATE));

            // The voucher link and its separator show only when a non-empty coupon code exists.
            if ((availedOffer.COUPONCODE != null) && (!availedOffer.COUPONCODE.equals(""))) {
                seperator.setVisibility(View.VISIBLE);
                discount_voucher.setVisibility(View.VISIBLE);
            } else {
                seperator.setVisibility(View.GONE);
                discount_voucher.setVisibility(View.GONE);
            }

            // A new listener is set on every bind, so a recycled row always opens the voucher for
            // its current position.
            discount_voucher.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mActivity.showvoucherdetails(position, availedArrayList);
                }
            });
        } catch (Exception e) {

        }

    }


    /**
     * Binds a reward benefit card, including the offer expiry countdown.
     *
     * @param holder
     * @param position
     */


    private void bindRewardsResponseValues(RewardsBenefitsViewHolder holder, int position) {

        try {

            RewardsResponse.RewardItem rewardItem = rewardsArrayList.get(position);
            TextView benefits_title = (TextView) holder.itemView.findViewById(R.id.benefits_title);
            TextView benefits_title_1 = (TextView) holder.itemView.findViewById(R.id.benefits_title_1);
            TextView offer_points = (TextView) holder.itemView.findViewById(R.id.offer_points);
            View divider = holder.itemView.findViewById(R.id.divider);
            TextView offer_details = (TextView) holder.itemView.findViewById(R.id.offer_details);
            TextView benefits_expiry = (TextView) holder.itemView.findViewById(R.id.benefits_expiry);
            TextView tvHr = (TextView) holder.itemView.findViewById(R.id.tvHr);
            TextView tvMin = (TextView) holder.itemView.findViewById(R.id.tvMin);
            TextView tvSec = (TextView) holder.itemView.findViewById(R.id.tvSec);
            LinearLayout offer_expiry_timer = (LinearLayout) holder.itemView.findViewById(R.id.offer_expiry_timer);
            ImageView reward_benefits_imgview = (ImageView) holder.itemView.findViewById(R.id.reward_benefits_imgview);

            // Viewed as a FrameLayout, which CardView extends; only the click listener is needed
            // from it.
            FrameLayout parentLayout = (CardView) holder.itemView.findViewById(R.id.benefits_parent_lay);

            // Visibilities are reset on every bind because holders are recycled; the timer row
            // stays hidden unless REWARDID is "1".
            divider.setVisibility(View.VISIBLE);
            offer_details.setVisibility(View.VISIBLE);
            offer_expiry_timer.setVisibility(View.GONE);

            // A null REWARDID throws here, and the catch leaves the rest of the card unbound.
            if (rewardItem.REWARDID.equals("1")) {
                offer_expiry_timer.setVisibility(View.VISIBLE);
                int offerExpires = 0;
                // An empty value counts as 0 days and so takes the countdown branch.
                if (!rewardItem.REWARDOFFER.OFFEREXPIRESIN.equals("")) {
                    offerExpires = Integer.parseInt(rewardItem.REWARDOFFER.OFFEREXPIRESIN);
                }
                // For example "3" shows the expiry text with 3 days, while "1", "0" or "" show the
                // hour, minute and second countdown instead.
                if (offerExpires > 1) {
                    benefits_expiry.setText(mActivity.getResources().getString(R.string.rewards_offer_expires_in) + " " + offerExpires + " days");
                } else {
                    tvHr.setVisibility(View.VISIBLE);
                    tvMin.setVisibility(View.VISIBLE);
                    tvSec.setVisibility(View.VISIBLE);
                    // Only the first countdown bind creates the Runnable, so it keeps updating the
                    // TextViews captured from that row; later binds reuse it.
                    if (mHandler == null) {
                        mHandler = new Handler();
                        mRunnable = new Runnable() {
                            public void run() {
                                mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        setRemainingTime(tvHr, tvMin, tvSec);
                                    }
                                });
                                // Re-schedules itself 1000 ms later, forming the per-second tick
                                // until stopOfferExpiryTimer removes it.
                                mHandler.postDelayed(this, 1000);
                            }
                        };
                        startOfferExpiryTimer();
                    }
                }
            }

            benefits_title.setText(Constants.fromAppHtml(rewardItem.REWARDNAME));
            benefits_title_1.setText(Constants.fromAppHtml(rewardItem.REWARDOFFERCONTENT));

            if (rewardItem.REWARDOFFERPOINTS != null && !rewardItem.REWARDOFFERPOINTS.equals("")) {
                offer_points.setVisibility(View.VISIBLE);
                offer_points.setText(Constants.fromAppHtml(rewardItem.REWARDOFFERPOINTS));
            } else {
                offer_points.setText("");
                offer_points.setVisibility(View.GONE);
            }
            // Cards with ids "1" to "3" get their own image; any other id falls back to the fourth
            // card image.
            switch (rewardItem.REWARDID) {
                case "1":
                    reward_benefits_imgview.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.rewards_benefits_card_1));
                    break;
                case "2":
                    reward_benefits_imgview.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.rewards_benefits_card_2));
                    break;
                case "3":
                    reward_benefits_imgview.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.rewards_benefits_card_3));
                    break;
                default:
                    reward_benefits_imgview.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.rewards_benefits_card_4));
                    break;
            }

            // Replaced on every bind so a recycled card reports its current position.
            parentLayout.setOnClickListener(new RewardsClickListener(position, rewardItem.REWARDID));
        } catch (Exception e) {

        }

    }

    public void startOfferExpiryTimer() {
        try {
            // Does nothing until a countdown bind has created the Handler and Runnable, and does
            // nothing while a run is already scheduled.
            if (mHandler != null && mRunnable != null && !isTimerStarted) {
                isTimerStarted = true;
                // First tick lands on the start of the next second.
                Calendar cal = Calendar.getInstance();
                int milliseconds = cal.get(Calendar.MILLISECOND);
                // For example, at 250 ms past the second the first tick waits 750 ms, and later
                // ticks follow about every 1000 ms.
                int leftover = 1000 - milliseconds;
                mHandler.postDelayed(mRunnable, leftover);
            }

        } catch (Exception ignored) {

        }
    }

    public void stopOfferExpiryTimer() {
        try {
            if (mHandler != null && mRunnable != null) {
                // Removing the pending Runnable ends the self-re-posting loop; clearing the flag
                // lets startOfferExpiryTimer schedule it again.
                mHandler.removeCallbacks(mRunnable);
                isTimerStarted = false;
            }
        } catch (Exception ignored) {

        }
    }


    // Shows the time left until the end of the current day.
    private void setRemainingTime(TextView tvHr, TextView tvMin, TextView tvSec) {

        try {
            Calendar cal = Calendar.getInstance();

            // Counts down to 23:59:59 of the current day; for example at 14:05:30 this gives 9, 54
            // and 29.
            int hours = 23 - cal.get(Calendar.HOUR_OF_DAY);
            int mins = 59 - cal.get(Calendar.MINUTE);
            int seconds = 59 - cal.get(Calendar.SECOND);

            // Single digits get a leading zero, so 9 shows as "09".
            String hourString = (hours < 10 ? "0" : "") + hours;
            String minString = (mins < 10 ? "0" : "") + mins;
            String secString = (seconds < 10 ? "0" : "") + seconds;
            // The hour text gets a leading space before being formatted into the timer string; the
            // seconds text is shown bare.
            tvHr.setText(mActivity.getResources().getString(R.string.rewards_timer_txt, (" " + hourString)));
            tvMin.setText(mActivity.getResources().getString(R.string.rewards_timer_txt, minString));
            tvSec.setText(secString);
        } catch (Exception ignored) {
        }
    }
}
