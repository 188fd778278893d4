/*
 * Drives the outer rewards list, where each row is one section held as a SnapHelp. A section whose
 * slot is "SLOT_EMPTY" (any case) gets the empty-slot layout and nothing is bound to it. Every
 * other section gets a title and a nested vertical RecyclerView. That nested list gets a new
 * RewardsRowAdapter on each bind, fed by the section's rewards or availed list depending on its
 * list type. The adapter that was last bound for a rewards section is kept, so
 * startOfferExpiryTimer and stopOfferExpiryTimer from the activity reach its countdown.
 */
package com.seldenor.rewards;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.R;
import com.seldenor.SnapHelper.GravitySnapHelper;
import com.seldenor.dashboard.StartSnapHelper;

import app.util.UiHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes Snaps and shows them based on type.
 */

public class RewardsAdapter extends RecyclerView.Adapter<RewardsAdapter.ViewHolder> implements GravitySnapHelper.SnapListener {

    /**
     * View type returned for "SLOT_EMPTY" sections, so onCreateViewHolder inflates the empty-slot
     * layout instead of the section layout.
     */
    public static final int EMPTY_VIEW = 100;

    public static final int HORIZONTAL = 1;


    /**
     * Sections in display order; getItemCount is its size and positions index straight into it.
     */
    public ArrayList<SnapHelp> mSnaps;

    /**
     * Replaced each time a rewards-type section is bound, so it always points at the most recently
     * bound rewards row adapter, or null before any is bound.
     */
    public RewardsRowAdapter mRewardAdapter;

    public RewardsActivity mActivity;


    public RewardsAdapter(RewardsActivity eachActivity) {
        this.mActivity = eachActivity;
        mSnaps = new ArrayList<>();
    }


    /**
     * Only appends; no observer is notified, so a section added after the list is shown appears
     * only once the adapter is notified.
     */
    public void addSnap(SnapHelp snapHelp) {
        mSnaps.add(snapHelp);
    }

    @Override
    public int getItemCount() {
        return mSnaps.size();
    }

    @Override
    public int getItemViewType(int position) {
        try {
            SnapHelp sHelp = mSnaps.get(position);
            // A null slot throws here, and the catch falls through to HORIZONTAL below.
            if (sHelp.getSlot().equalsIgnoreCase("SLOT_EMPTY")) {
                return EMPTY_VIEW;
            } else {
                return sHelp.getGravity() > 0 ? HORIZONTAL : HORIZONTAL;
            }
        } catch (Exception ignored) {

        }

        return HORIZONTAL;
    }

    public void startOfferExpiryTimer() {
        if (mRewardAdapter != null) {
            mRewardAdapter.startOfferExpiryTimer();
        }
    }

    public void stopOfferExpiryTimer() {
        if (mRewardAdapter != null) {
            mRewardAdapter.stopOfferExpiryTimer();
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try {
            SnapHelp sHelp = mSnaps.get(position);
            // The constant is the receiver, so a null slot counts as non-empty and is bound like a
            // normal section.
            if (!"SLOT_EMPTY".equalsIgnoreCase(sHelp.getSlot())) {
                if (sHelp.getText() != null && !sHelp.getText().equals("")) {
                    holder.titletextview.setText(sHelp.getText());
                    holder.titletextview.setVisibility(View.VISIBLE);
                } else {
                    holder.titletextview.setVisibility(View.GONE);
                }
                // Stays an empty list when the list type matches neither case.
                List list = new ArrayList<>();

                switch (sHelp.getListType()) {
                    case SnapHelp.LIST_TYPE_REWARDS:
                        list = sHelp.getRewardslist();
                        break;
                    case SnapHelp.LIST_TYPE_AVAILED:
                        list = sHelp.getAvailedlist();
                        break;
                }
                holder.recyclerView.setLayoutManager(new LinearLayoutManager(holder.recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
                // Any failure while attaching the snap helper is swallowed, so the row adapter
                // below is still set.
                try {
                    new StartSnapHelper().attachToRecyclerView(holder.recyclerView);
                } catch (Exception ignored) {
                }
                // The horizontal flag is true only when the section gravity equals Gravity.START;
                // the layout manager above is vertical either way.
                RewardsRowAdapter mAdapter = new RewardsRowAdapter(mActivity, sHelp.getGravity() == Gravity.START, list, sHelp.getSlot(), sHelp.getListType());
                holder.recyclerView.setAdapter(mAdapter);

                if (sHelp.getListType() == SnapHelp.LIST_TYPE_REWARDS) {
                    mRewardAdapter = mAdapter;
                }
            }
        } catch (Exception e) {
            // On any failure the holder is blanked, so a recycled holder does not keep showing a
            // previous section's title or rows.
            holder.titletextview.setVisibility(View.GONE);
            holder.recyclerView.setAdapter(null);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = null;
        if (viewType == EMPTY_VIEW) {
            itemView = UiHelper.inflateLayout(parent, R.layout.dash_empty_slot, parent, false);

            return new ViewHolder(itemView);
        } else {
            itemView = UiHelper.inflateLayout(parent, R.layout.adapter_rewards, parent, false);
        }
        return new ViewHolder(itemView);

    }

    @Override
    public void onSnap(int position) {

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView titletextview;
        public RecyclerView recyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            titletextview = (TextView) itemView.findViewById(R.id.titletextview);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerView);
        }

    }
}
