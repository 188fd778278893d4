/*
 * Binds each DiscoverProfile to a ProfileCardHolder showing the name, "age, city" and the
 * thumbnail, with the action button hidden. A tap stores the card's position in a static field,
 * sends an analytics event tagged with the section and opens the profile.
 */
package com.seldenor.home;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.common.AnalyticsManager;
import com.seldenor.search.ProfileCardHolder;
import com.seldenor.search.SearchResultFragment;

import java.util.ArrayList;

import app.model.DiscoverListResponse;

/**
 * The profiles of one discover section (0 location, 1 profession, 3 education) shown inside the
 * matches list; a card opens the profile.
 */
public class DiscoverSectionPromotionAdapter extends RecyclerView.Adapter<ProfileCardHolder> {
    public final Activity activity;
    /**
     * The list is kept by reference; changes to it show once the adapter is notified.
     */
    public final ArrayList<DiscoverListResponse.DiscoverProfile> profiles;
    public final Fragment fragment;
    /**
     * Used only in the analytics label; for example, section 1 gives "Section-1-Profile-Click".
     */
    public final int section;

    public DiscoverSectionPromotionAdapter(Activity activity, ArrayList<DiscoverListResponse.DiscoverProfile> profiles, Fragment fragment, int section) {
        this.activity = activity;
        this.profiles = profiles;
        this.fragment = fragment;
        this.section = section;
    }

    @Override
    public ProfileCardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ProfileCardHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(ProfileCardHolder holder, int position) {
        final DiscoverListResponse.DiscoverProfile profile = profiles.get(position);
        // With AGE 25 the second line reads "25, " followed by the city; a null field is printed
        // as "null".
        holder.bind(profile.NAME, profile.AGE + ", " + profile.CITY, profile.THUMBNAME);
        holder.action.setVisibility(android.view.View.GONE);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time, so a rebound card reports where it is now. The
            // static field is overwritten by each tap.
            SearchResultFragment.DISCOVER_PROMOTION_POSITION = holder.getAdapterPosition();
            AnalyticsManager.sendEvent("Scenario-Block-view", "DiscoverMatches", "Section-" + section + "-Profile-Click");
            ProfileCardHolder.openProfile(v.getContext(), profile.MATRIID, profile.NAME);
        });
    }

    @Override
    public int getItemCount() {
        return profiles.size();
    }
}
