/*
 * Shows each search record from the list it is given as one row, with the name, an avatar or
 * thumbnail, and a divider. The adapter keeps a reference to the caller's list, so changes to that
 * list show up after the caller notifies the adapter. A row tap is passed on to the registered
 * listener with the row's current adapter position.
 */
package com.seldenor.modifiedunified;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.Constants;
import com.seldenor.databinding.VhUnifiedSearchBinding;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;

import app.model.SearchResults;

import java.util.ArrayList;

public class UnifiedSearchAdapter extends RecyclerView.Adapter<UnifiedSearchAdapter.VhUnifiedSearch> {

    public Activity activity;

    public ArrayList<SearchResults.CommunicationRecord> profilesList;

    public UnifiedSearchItemClickListener listener;

    public UnifiedSearchAdapter(Activity activity, ArrayList<SearchResults.CommunicationRecord> profilesList) {
        this.activity = activity;
        this.profilesList = profilesList;
    }

    @Override
    public VhUnifiedSearch onCreateViewHolder(ViewGroup parent, int viewType) {
        VhUnifiedSearchBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.vh_unified_search, parent, false);
        return new VhUnifiedSearch(binding);
    }

    @Override
    public void onBindViewHolder(VhUnifiedSearch holder, int position) {

        SearchResults.CommunicationRecord data = profilesList.get(position);

        holder.binding.tvName.setText(data.PROFILE.NAME);

        // When the gender from AppState is "M" the female placeholder is used; any other value
        // keeps the male placeholder.
        int avatarResourse = R.drawable.add_photo_m_75x75_avatar;
        if (AppState.getInstance().getMemberGender().equals("M")) {
            avatarResourse = R.drawable.add_photo_f_75x75_avatar;
        }

        // A positive status other than 3 or 6 shows only the placeholder, so status 1 gets the
        // placeholder. Status 3, 6, zero or a negative value moves on to the next checks.
        if (data.PROFILE.PROFILESTATUS > 0 && data.PROFILE.PROFILESTATUS != 6 && data.PROFILE.PROFILESTATUS != 3) {
            Glide.with(activity).load(avatarResourse).into(holder.binding.ivProfilePic);
        } else if ((data.PROFILE.PHONEVERIFIED != null && data.PROFILE.PHONEVERIFIED.equals("N")) && (data.PROFILE.BLOCKED != null && !data.PROFILE.BLOCKED.equalsIgnoreCase("Y"))) {
            Glide.with(activity).load(avatarResourse).into(holder.binding.ivProfilePic);
        } else {
            // In the remaining cases the thumbnail is loaded through Constants.loadGlideImage, and
            // the same placeholder is passed for both drawable arguments.
            Constants.loadGlideImage(activity, data.PROFILE.THUMBNAME,
                    holder.binding.ivProfilePic, avatarResourse, avatarResourse, 1);
        }

        // Only the last row hides its divider; with 3 items that is position 2.
        if (profilesList.size() == (position + 1)) {
            holder.binding.divider.setVisibility(View.GONE);
        } else {
            holder.binding.divider.setVisibility(View.VISIBLE);
        }

        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at click time rather than captured at bind time, so it
                    // matches the row's current place. Without a listener, taps do nothing.
                    listener.onSearchItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return profilesList.size();
    }

    public class VhUnifiedSearch extends RecyclerView.ViewHolder {

        public VhUnifiedSearchBinding binding;

        public VhUnifiedSearch(VhUnifiedSearchBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }
    }

    public interface UnifiedSearchItemClickListener {
        void onSearchItemClick(int position);
    }

    public void setOnUnifiedSearchItemClickListener(UnifiedSearchItemClickListener listener) {
        this.listener = listener;
    }
}
