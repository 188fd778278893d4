/*
 * Drives the dashboard's outer RecyclerView: each Snap becomes one row, either an empty-slot view
 * for the slot "SLOT_EMPTY" or a titled row that holds a nested RecyclerView backed by a new
 * SnapRowAdapter. Binding picks the row's list by list type, then sets orientation, visibility,
 * colours and padding from the slot string, the request type and sometimes the position. The
 * adapters bound for daily recommendations, PCS and communication rows are kept in fields so that
 * the fragment can later drive timers and the completeness text through this class. Clicks inside
 * a row come back through the AdapterItemClickListener methods and go on to the fragment or to the
 * registered listener.
 */
package com.seldenor.dashboard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.databinding.DashEmptySlotBinding;


import java.util.ArrayList;
import java.util.List;

/**
 * Each row adapter created in onBindViewHolder gets this object as its click listener.
 */
public class SnapAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SnapRowAdapter.AdapterItemClickListener {

    public Activity mActivity;
    public DashboardFragment mfragment;

    public static final int HORIZONTAL = 1;
    public static final int VERTICAL = 0;
    /**
     * Kept apart from HORIZONTAL and VERTICAL so that onCreateViewHolder can choose the empty-slot
     * layout.
     */
    public static final int EMPTY_VIEW = 100;
    public ArrayList<Snap> mSnaps;
    public OnSnapListItemClickListener mListener;
    /**
     * Each of these holds the adapter from the most recent bind of the matching request type and
     * is replaced on every such bind; each is null until such a row has been bound.
     */
    public SnapRowAdapter mDailyRecomAdapter;
    public SnapRowAdapter mPcsAdapter;
    /**
     * Holds the view holder that was last bound with REQUEST_TYPE_PCS, and is cleared when that
     * holder is rebound for another request type, so that setProfileCompleteText never writes into
     * a recycled row.
     */
    public ViewHolder pcsHolder = null;
    public SnapRowAdapter mCommunicationAdapter;

    public SnapAdapter(DashboardFragment dashboardFragment, Activity activity) {
        mfragment=dashboardFragment;
        mActivity = activity;
        mSnaps = new ArrayList<Snap>();
    }

    /**
     * Does not notify the RecyclerView, so snaps added after the adapter is attached need a notify
     * call from the caller.
     */
    public void addSnap(Snap snap) {
        mSnaps.add(snap);
    }




    public interface OnSnapListItemClickListener {
        void onTitleClicked(int listType, String slot);
        void onViewAllClicked(int listType, String slot);
    }

    public void setOnSnapListItemClickListener(OnSnapListItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public int getItemCount() {
        return mSnaps.size();
    }

    /**
     * The slot must be non-null because equalsIgnoreCase is called on it. Gravity maps as follows:
     * TOP, CENTER_VERTICAL and BOTTOM give VERTICAL, and anything else, for example Gravity.START
     * or Gravity.CENTER, falls to the default and gives HORIZONTAL.
     */
    @Override
    public int getItemViewType(int position) {
        Snap snap = mSnaps.get(position);
        if(snap.getSlot().equalsIgnoreCase("SLOT_EMPTY"))
            return EMPTY_VIEW;
        else{
            int gravity = snap.getGravity();
            switch (gravity) {
                case Gravity.CENTER_HORIZONTAL:
                    return HORIZONTAL;
                case Gravity.TOP:
                case Gravity.CENTER_VERTICAL:
                case Gravity.BOTTOM:
                    return VERTICAL;
                default:
                    return HORIZONTAL;
            }
        }
    }

    /**
     * Holds nothing beyond the root view, because onBindViewHolder does no work for empty slots.
     */
    class VhEmptySlot extends RecyclerView.ViewHolder {

        public VhEmptySlot(DashEmptySlotBinding binding) {
            super(binding.getRoot());
        }
    }

    /**
     * Looks up the child views once per inflated row; pcsScrollListener is kept so that a rebind
     * can remove the listener it added before.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView snapTextView;
        public TextView snapMoreView;
        public TextView tvNewProfiles;
        public RecyclerView recyclerView;
        public LinearLayout snapParent;
        public View snapDivider,rlTitle;
        public RecyclerView.OnScrollListener pcsScrollListener;

        public ViewHolder(View itemView) {
            super(itemView);

            snapTextView = itemView.findViewById(R.id.snapTextView);
            snapMoreView = itemView.findViewById(R.id.snapRightView);
            tvNewProfiles = itemView.findViewById(R.id.tvNewProfiles);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            snapParent = itemView.findViewById(R.id.snap_parent);
            snapDivider = itemView.findViewById(R.id.snap_divider);
            rlTitle = itemView.findViewById(R.id.rlTitle);
        }
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, final int position) {
        int paddingLeft = 0;
        int paddingTop = 0;
        int paddingRight = 0;
        int paddingBottom = 0;
        // Top padding of the row list; only the payment promo slot changes it
        int listPaddingTop = 0;
        final Snap snap = mSnaps.get(position);
        if (snap.getSlot().equalsIgnoreCase("SLOT_EMPTY")){

        }else {
            final ViewHolder holder = (ViewHolder) holder1;

            // Only REQ_MUTUAL rows list vertically; all others scroll horizontally.
            if (snap.getRequestType() == DashboardFragment.REQ_MUTUAL) {
                holder.recyclerView.setLayoutManager(new LinearLayoutManager(holder.recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
            } else {
                holder.recyclerView.setLayoutManager(new LinearLayoutManager(holder.recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            }

            // A new helper is attached on every bind, and any exception it throws is swallowed so
            // that binding goes on.
            try {
                StartSnapHelper snapHelper = new StartSnapHelper();
                snapHelper.attachToRecyclerView(holder.recyclerView);

            } catch (Exception ignored) {
            }

            // Set the Text
            if (!snap.getText().equals("")) {
                holder.snapTextView.setText(snap.getText());
                holder.snapTextView.setVisibility(View.VISIBLE);
            } else {
                holder.snapTextView.setVisibility(View.GONE);
            }

            // Set the "More >" link text
            // If the slot is 0 or 7 or 11, hide the "more >" link; Else show the link
            if (snap.getSlot().equals("SLOT0") || snap.getSlot().equals("SLOT7") || snap.getSlot().equals("SLOT11")) {
                holder.snapMoreView.setVisibility(View.GONE);
            } else {
                holder.snapMoreView.setVisibility(View.VISIBLE);
                // SLOT2 at any position other than 1 keeps its text and drops the drawables; every
                // other slot shown here clears the text and shows the right arrow.
                if (snap.getSlot().equals("SLOT2") && position != 1) {
                    holder.snapMoreView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                } else {
                    holder.snapMoreView.setText("");
                    Drawable rightArrow = ResourcesCompat.getDrawable(mActivity.getResources(), R.drawable.dash_arrow_card, null);
                    holder.snapMoreView.setCompoundDrawablesWithIntrinsicBounds(null, null, rightArrow, null);
                }
            }

            // Set the background color for the slot
            if (snap.getSlot().equals("SLOT5") || snap.getSlot().equals("SLOT6") || snap.getSlot().equals("SLOT9") || snap.getSlot().equals("SLOT10")) {
                holder.snapParent.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.search_draw_bg));
            } else {
                holder.snapParent.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.white));
            }

            // Display or hide the horizontal divider for the slot
            if (snap.getSlot().equals("SLOT3") || snap.getSlot().equals("SLOT5") || snap.getSlot().equals("SLOT9")) {
                holder.snapDivider.setVisibility(View.VISIBLE);
            } else {
                holder.snapDivider.setVisibility(View.GONE);
            }

            // For a list type outside the switch this stays an empty list; for a known type whose
            // field is null, null is passed on.
            List inputList = new ArrayList();

            switch (snap.getListType()) {
                case Snap.LIST_TYPE_MATCHES:
                    inputList = snap.getMatchesList();
                    break;
                case Snap.LIST_TYPE_APPS:
                    inputList = snap.getApps();
                    break;
                case Snap.LIST_TYPE_MAILBOX:
                    inputList = snap.getMailboxList();
                    break;
                case Snap.LIST_TYPE_DAILY_RECOMMENDS:
                    inputList = snap.getDailyRecomList();
                    break;
                case Snap.LIST_TYPE_SUGGEST_MATCHES:
                    inputList = snap.getsuggestmatchesList();
                    break;
                case Snap.LIST_TYPE_PROMOTIONS:
                    inputList = snap.getPromoList();
                    break;
                case Snap.LIST_TYPE_MATCH_COUNT:
                    inputList = snap.getMatchCountList();
                    break;
            }

            // The first flag is true only for Gravity.START and the second only for
            // Gravity.CENTER.
            SnapRowAdapter adapter = new SnapRowAdapter(mActivity, mfragment,
                    (snap.getGravity()) == (Gravity.START) ? true : false,
                    (snap.getGravity()) == (Gravity.CENTER) ? true : false,

                    inputList, snap.getSlot(), snap.getListType(), snap.getRequestType(), snap.getTotalResults());

            adapter.setAdapterItemClickListener(this);
            holder.recyclerView.setAdapter(adapter);

            if (snap.getRequestType() == DashboardFragment.REQ_DAILY_RECOMMENDS) {
                mDailyRecomAdapter = adapter;
            }
            // Clearing pcsHolder when this recycled holder now shows another request type stops
            // later completeness text from landing on the wrong row.
            if (snap.getRequestType() == Snap.REQUEST_TYPE_PCS){
                pcsHolder = holder;
                mPcsAdapter = adapter;
            } else if (pcsHolder == holder) {
                pcsHolder = null;
            }
            if (snap.getRequestType() == DashboardFragment.REQ_AWAITING|| snap.getRequestType() == DashboardFragment.REQ_SENT_AWAITING) {
                mCommunicationAdapter = adapter;
            }

            if (snap.isTitleClickable()) {
                holder.snapMoreView.setVisibility(View.VISIBLE);
                holder.snapMoreView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mListener != null) {
                            // The first argument is the holder's adapter position, not the list
                            // type, and the slot argument is the fixed string "Arrow icon".
                            mListener.onTitleClicked(holder.getAdapterPosition(), "Arrow icon");
                        }
                    }
                });
            } else {
                holder.snapMoreView.setVisibility(View.GONE);
                holder.snapMoreView.setOnClickListener(null);
            }

            int noOfNewProfiles = snap.getNewProfileCount();

            // The badge shows only for these two request types with a positive count; a count of 3
            // is formatted into the new_profile_count string as "3", inside a transparent rounded
            // shape with an orange stroke.
            if (((snap.getRequestType() == DashboardFragment.REQ_MATCHES) || (snap.getRequestType() == 1390)) && noOfNewProfiles > 0) {
                holder.tvNewProfiles.setVisibility(View.VISIBLE);
                holder.tvNewProfiles.setText(String.format(mActivity.getString(R.string.new_profile_count), "" + noOfNewProfiles));

                GradientDrawable shape = new GradientDrawable();
                shape.setColor(Color.TRANSPARENT);
                shape.setCornerRadius(50);
                shape.setStroke(2, ContextCompat.getColor(mActivity, R.color.bm_orange));

                holder.tvNewProfiles.setBackground(shape);
            } else {
                holder.tvNewProfiles.setVisibility(View.GONE);
            }

            // Removing the old listener first keeps recycled holders from building up listeners
            // across binds.
            if (holder.pcsScrollListener != null) {
                holder.recyclerView.removeOnScrollListener(holder.pcsScrollListener);
            }
            holder.pcsScrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    try {
                        if (newState == RecyclerView.SCROLL_STATE_IDLE && Snap.REQUEST_TYPE_PCS == snap.getRequestType()) {
                            int firstVisibleinListview = 0;
                            int lastVisibleinListview = 0;
                            // Despite its name, the first variable holds the first completely
                            // visible position. When it is 0 the animation starts at 0; when it is
                            // -1 (no item fully visible) the first partly visible position is
                            // used; otherwise the first partly visible position plus one is used.
                            // With 2 partly and 3 fully visible, the start index is 3.
                            lastVisibleinListview = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                            firstVisibleinListview = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

                            if (lastVisibleinListview == 0){
                                firstVisibleinListview = 0;
                            }else if (lastVisibleinListview != -1){
                                firstVisibleinListview++;
                            }
                            // Animates mPcsAdapter, the adapter from the last PCS bind, and not
                            // necessarily the adapter of the list that scrolled.
                            mPcsAdapter.startAnimation(mPcsAdapter, firstVisibleinListview, false, 0);
                        }
                    } catch(Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            holder.recyclerView.addOnScrollListener(holder.pcsScrollListener);


            // Defaults are 13sdp for left, top and the list's sides, and 5sdp for the list's
            // bottom; each slot case below overrides only some of them. If any lookup throws, the
            // padding set on an earlier bind stays in place.
            try {
                paddingLeft = (int) (mActivity.getResources().getDimension(R.dimen._13sdp));
                paddingTop = (int) (mActivity.getResources().getDimension(R.dimen._13sdp));
                paddingRight = (int) (mActivity.getResources().getDimension(R.dimen._13sdp));
                paddingBottom = (int) (mActivity.getResources().getDimension(R.dimen._5sdp));

                // Title and list padding per slot
                switch (snap.getSlot()) {
                    case "SLOT0":
                        paddingLeft = (int) (mActivity.getResources().getDimension(R.dimen._18sdp));
                        paddingTop = (int) (mActivity.getResources().getDimension(R.dimen._21sdp));
                        break;
                    case "SLOT4":
                        // At position 2 the list bottom is only 2sdp; at every other position it
                        // is 23sdp.
                        if(position==2)
                            paddingBottom = (int) (mActivity.getResources().getDimension(R.dimen._2sdp));
                        else
                            paddingBottom = (int) (mActivity.getResources().getDimension(R.dimen._23sdp));
                        paddingTop = (int) (mActivity.getResources().getDimension(R.dimen._26sdp));
                        break;
                    case "SLOT5":
                        paddingTop = (int) (mActivity.getResources().getDimension(R.dimen._23sdp));
                        paddingBottom = (int) (mActivity.getResources().getDimension(R.dimen._23sdp));
                        break;
                    case "SLOT6":
                        paddingTop = (int) (mActivity.getResources().getDimension(R.dimen._23sdp));
                        paddingBottom = (int) (mActivity.getResources().getDimension(R.dimen._29sdp));
                        break;
                    case "SLOT_EMPTY":
                        paddingRight = 0;
                        paddingLeft = 0;
                        paddingTop = 0;
                        paddingBottom = 0;
                        break;
                    case "SLOT13":
                        paddingTop = (int) (mActivity.getResources().getDimension(R.dimen._20sdp));
                        // A matchesPadding of 1 in AppState swaps the 20sdp title top for 3sdp.
                        if (AppState.getInstance().matchesPadding == 1) {
                            paddingTop = (int) (mActivity.getResources().getDimension(R.dimen._3sdp));
                        }
                        paddingBottom = (int) (mActivity.getResources().getDimension(R.dimen._28sdp));
                        break;
                    case "SLOT12":
                        paddingRight = 0;
                        break;
                    case "SLOT2":
                        paddingTop = (int) (mActivity.getResources().getDimension(R.dimen._26sdp));
                        if(position==4 || position==7) {
                            paddingBottom = (int) (mActivity.getResources().getDimension(R.dimen._26sdp));
                        }
                        break;
                    case "SLOT10":
                        paddingTop = (int) (mActivity.getResources().getDimension(R.dimen._25sdp));
                        paddingBottom = (int) (mActivity.getResources().getDimension(R.dimen._33sdp));
                        break;

                    case "SLOT11":
                        paddingRight = 0;
                        paddingBottom = 0;
                        break;
                    case "SLOT9":
                        paddingTop = (int) (mActivity.getResources().getDimension(R.dimen._21sdp));
                        paddingBottom = (int) (mActivity.getResources().getDimension(R.dimen._26sdp));
                        break;
                    case "SLOT1":
                    case "SLOT3":
                        paddingTop = (int) (mActivity.getResources().getDimension(R.dimen._26sdp));
                        break;
                    case "SLOT8":
                        paddingTop = (int) (mActivity.getResources().getDimension(R.dimen._26sdp));
                        break;
                    case "SLOT7":
                        // With paymentPromoPadding set to 1, positions 2, 4 and 7 lose the list's
                        // side padding, and position 2 also gets a 13sdp list top and no bottom.
                        if (AppState.getInstance().paymentPromoPadding == 1) {
                            if (position == 2 || position == 4 || position == 7) {
                                if (position == 2) {
                                    listPaddingTop = (int) (mActivity.getResources().getDimension(R.dimen._13sdp));
                                    paddingBottom = 0;
                                }
                                paddingRight = 0;
                            }
                        }
                        paddingTop = (int) (mActivity.getResources().getDimension(R.dimen._26sdp));
                        break;
                    default:
                        break;
                }
                // The title takes only left and top padding; the list uses paddingRight on both
                // sides and listPaddingTop, which is 0 except in the SLOT7 case.
                holder.rlTitle.setPadding(paddingLeft, paddingTop, 0, 0);
                holder.recyclerView.setPadding(paddingRight, listPaddingTop, paddingRight, paddingBottom);

            } catch (Exception e) {
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // HORIZONTAL and VERTICAL both inflate adapter_snap; only EMPTY_VIEW uses a separate,
        // data-bound layout.
        if (viewType == EMPTY_VIEW) {
            DashEmptySlotBinding binding = (DashEmptySlotBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.dash_empty_slot, parent, false);
            return new VhEmptySlot(binding);
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_snap, parent, false);
            return new SnapAdapter.ViewHolder(itemView);
        }
    }

    @Override
    public void onItemClicked(String slotname, int adapterPosition) {
        // Slot names are matched without regard to case; clicks from other slots are ignored.
        if (slotname.equalsIgnoreCase("SLOT11"))
            mfragment.call_DashAssis_Service();
        else if (slotname.equalsIgnoreCase("SLOT13"))
            mfragment.weddingserviceslist(adapterPosition);
    }

    @Override
    public void onViewAllClicked(int adapterPosition, String slotname) {
        // Forwards with no null check, so a listener must be registered before any row can report
        // a view-all click.
        mListener.onViewAllClicked(adapterPosition, slotname);
    }

    public void setSnap(int position, Snap snap){
        // A position at or beyond the current size is ignored; otherwise the row is rebound, which
        // builds a new row adapter from the new snap.
        if(mSnaps.size() > position){
            mSnaps.set(position, snap);
            notifyItemChanged(position);
        }
    }

    public void setProfileCompleteText() {
        if (pcsHolder != null) {
            // The text lasts only until that row is rebound, because a rebind that takes the arrow
            // branch clears it.
            pcsHolder.snapMoreView.setText(AppState.getInstance().getMemberProfileCompleteness() + "%");
        }
    }

    public void stopDailyRecomTimer(){
        // Acts on the adapter from the most recent daily-recommendation bind and does nothing
        // before such a row has been bound.
        if(mDailyRecomAdapter != null){
            mDailyRecomAdapter.stopDailyRecomTimer();
        }
    }

    public void startDailyRecomTimer(){
        // Like stopDailyRecomTimer, this does nothing until a daily-recommendation row has been
        // bound.
        if(mDailyRecomAdapter != null){
            mDailyRecomAdapter.startDailyRecomTimer();
        }
    }

}
