/*
 * Binds a horizontal RecyclerView to one of HomeScreen's static lists, picked once in the
 * constructor. Later changes to that list show only after a notify call. A card tap records its
 * position in SearchResultFragment.EISUGGESTPOSITION and then opens the profile.
 */
package com.seldenor.search;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.home.HomeScreen;

import java.util.ArrayList;

import app.model.SimilarProfilesResponse;

/**
 * The horizontal suggestion row of the matches list: the mutual matches (suggestiveMatches 1) or
 * the members based on the member's activity; a card opens the profile.
 */
public class HorzontalEISuggestionAdapter extends RecyclerView.Adapter<ProfileCardHolder> {
    public final Activity activity;
    public final Fragment fragment;
    public final ArrayList<SimilarProfilesResponse.SimilarProfile> profiles;

    public HorzontalEISuggestionAdapter(Activity activity, Fragment fragment, int suggestiveMatches) {
        this.activity = activity;
        this.fragment = fragment;
        // The list reference is taken at construction: suggestiveMatches 1 gives
        // MUTUALMATCHESLIST, any other value gives EISUGGESTIONLIST.
        this.profiles = suggestiveMatches == 1 ? HomeScreen.MUTUALMATCHESLIST : HomeScreen.EISUGGESTIONLIST;
    }

    @Override
    public ProfileCardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ProfileCardHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(ProfileCardHolder holder, int position) {
        final SimilarProfilesResponse.SimilarProfile profile = profiles.get(position);
        holder.bind(profile.NAME, profile.AGE + ", " + profile.CITY, profile.THUMBNAME);
        // The card's button is hidden here, so only the card itself reacts to taps.
        holder.action.setVisibility(android.view.View.GONE);
        holder.itemView.setOnClickListener(v -> {
            // The tapped position is written to a static shared with the matches fragment before
            // the profile opens.
            SearchResultFragment.EISUGGESTPOSITION = holder.getAdapterPosition();
            ProfileCardHolder.openProfile(v.getContext(), profile.MATRIID, profile.NAME);
        });
    }

    @Override
    public int getItemCount() {
        return profiles.size();
    }
}
