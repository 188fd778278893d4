/*
 * Binds each ProfileSummary in data to a ProfileCardHolder and forwards every tap to the owning
 * SearchResultActivity, using the holder's position at tap time. selectedArray holds the selection
 * state. Binding sets each row's activated state from it, and setNewSelection toggles one
 * position. getSelection returns a copy and clearSelection empties it; every change redraws all
 * rows.
 */
package com.seldenor.search;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.R;

import java.util.ArrayList;
import java.util.List;

import app.model.ProfileSummary;

/**
 * The rows of SearchResultActivity's list: one card a profile (photo, name, details) with the
 * interest/message and shortlist buttons. A tap opens the profile (or, in the long-press
 * selection mode, toggles the row's selection: selectedArray holds the selected positions).
 */
public class SearchActivityAdapter extends RecyclerView.Adapter<ProfileCardHolder> {
    public final SearchResultActivity activity;
    public final ArrayList<ProfileSummary> data;
    public final boolean displayType;
    public final double width;
    public final int ReqType;
    public final List<Integer> selectedArray = new ArrayList<>();

    public SearchActivityAdapter(SearchResultActivity activity, ArrayList<ProfileSummary> data, boolean displayType, double width, int ReqType) {
        this.activity = activity;
        this.data = data;
        this.displayType = displayType;
        this.width = width;
        this.ReqType = ReqType;
    }

    @Override
    public ProfileCardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ProfileCardHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(final ProfileCardHolder holder, int position) {
        final ProfileSummary profile = data.get(position);
        // BasicDetails is passed as is; a null shows an empty detail line.
        holder.bind(profile.NAME, profile.BasicDetails, profile.THUMBNAME);
        // Rebinding reapplies the selected state, so a recycled holder does not keep another row's
        // mark.
        holder.itemView.setActivated(selectedArray.contains(position));
        holder.itemView.setOnClickListener(v -> activity.ViewProfileCall(holder.getAdapterPosition()));
        holder.photo.setOnClickListener(v -> activity.PhotoInvoke(holder.getAdapterPosition(), holder.photo, activity));
        holder.action.setText(R.string.send_interest);
        // The holder position is passed twice: as the list position and as the click position the
        // activity method takes.
        holder.action.setOnClickListener(v -> activity.ExpressInterestInvoke(holder.getAdapterPosition(), holder.photo, activity, holder.getAdapterPosition()));
        holder.action2.setVisibility(View.VISIBLE);
        // "Y" is matched case-insensitively. Any other value, null included, shows the plain
        // shortlist label.
        holder.action2.setText("Y".equalsIgnoreCase(profile.PROFILESHORTLISTED) ? R.string.srch_basic_shortlisted : R.string.shortlist);
        holder.action2.setOnClickListener(v -> activity.ShortListProfileInvoke(holder.getAdapterPosition(), holder.photo, activity, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /** Selects the row, or unselects it when selected. */
    public void setNewSelection(int position) {
        // List.remove(Object) with a boxed Integer removes the value, not the index. After
        // selecting 5 then 2, setNewSelection(5) removes the value 5, whereas remove(5) by index
        // would throw on the two-element list. When nothing is removed, the position is added.
        if (!selectedArray.remove(Integer.valueOf(position))) {
            selectedArray.add(position);
        }
        // Redraws every row, since any row's activated state may have changed.
        notifyDataSetChanged();
    }

    public ArrayList<Integer> getSelection() {
        // Returns a copy, so callers can change it without altering the adapter's selection.
        return new ArrayList<>(selectedArray);
    }

    public void clearSelection() {
        selectedArray.clear();
        notifyDataSetChanged();
    }
}
