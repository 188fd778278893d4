/*
 * Reads every row straight from AppState's POST_EI_SUGGESTIONS_LIST, so the count and the bindings
 * follow that shared list. It must be notified whenever that list changes. A card tap stores the
 * position in AppState's POST_EI_SUGGESTIONS_SCROLLPOS and opens the profile. The button marks the
 * suggestion as sent, redraws its row and asks the SearchResultFragment host to send the interest.
 */
package com.seldenor.search;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.AppState;
import com.seldenor.R;

import app.model.SimilarProfilesResponse2;

/**
 * The members similar to one the member just sent an interest to or shortlisted
 * (AppState.POST_EI_SUGGESTIONS_LIST): each card opens the profile, its button the interest.
 */
public class PostEISUggestionsAdapter extends RecyclerView.Adapter<ProfileCardHolder> {
    public final Context context;
    public final Fragment fragment;
    public final Activity activity;

    public PostEISUggestionsAdapter(Context context, Fragment fragment, Activity activity) {
        this.context = context;
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public ProfileCardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ProfileCardHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(ProfileCardHolder holder, int position) {
        final SimilarProfilesResponse2.MatchProfile profile = AppState.getInstance().POST_EI_SUGGESTIONS_LIST.get(position);
        holder.bind(profile.NAME, profile.AGE + ", " + profile.CITY,
                profile.PHOTOURL != null && profile.PHOTOURL.length > 0 ? profile.PHOTOURL[0] : null);
        holder.itemView.setOnClickListener(v -> {
            AppState.getInstance().POST_EI_SUGGESTIONS_SCROLLPOS = holder.getAdapterPosition();
            ProfileCardHolder.openProfile(v.getContext(), profile.ID, profile.NAME);
        });
        // A suggestion with INTERESETSENT 1 shows "interest sent" on a disabled button, so it
        // cannot be sent again from this row.
        holder.action.setText(profile.INTERESETSENT == 1 ? R.string.interest_sent : R.string.send_interest);
        holder.action.setEnabled(profile.INTERESETSENT != 1);
        holder.action.setOnClickListener(v -> {
            // Only a SearchResultFragment host sends. With any other fragment, or none, the tap
            // does nothing.
            if (fragment instanceof SearchResultFragment) {
                // The flag is set and the row redrawn before the request is queued, so the button
                // turns disabled at once.
                profile.INTERESETSENT = 1;
                notifyItemChanged(holder.getAdapterPosition());
                ((SearchResultFragment) fragment).call_EI_Info(profile.ID);
            }
        });
    }

    @Override
    public int getItemCount() {
        return AppState.getInstance().POST_EI_SUGGESTIONS_LIST.size();
    }
}
