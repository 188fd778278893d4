/*
 * Pages the shared static HomeScreen.SHORTLISTTOEILIST as cards in a ViewPager. getCount reads the
 * list's size, and instantiateItem binds one fresh ProfileCardHolder per position and adds its
 * root view to the container. That root view is also the page key that isViewFromObject and
 * destroyItem use. The list is read live on every call, so whoever changes it must call
 * notifyDataSetChanged before the pager catches up.
 */
package com.seldenor.search;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

import com.seldenor.R;
import com.seldenor.home.HomeScreen;

import app.model.ProfileSummary;

/**
 * The cards of the shortlisted members not yet contacted (HomeScreen.SHORTLISTTOEILIST) in the
 * matches list; a card opens the profile, its button sends the interest through the matches tab.
 */
public class ShortListToEIHorizontalAdapter extends PagerAdapter {
    public final Activity activity;
    public final Fragment fragment;

    public ShortListToEIHorizontalAdapter(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return HomeScreen.SHORTLISTTOEILIST.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // the list changes under the pager: rebuild every card on notifyDataSetChanged
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // The profile and the position are captured once, when the card is built. Because
        // getItemPosition forces a rebuild, the captured position stays in step with the list
        // after each notifyDataSetChanged.
        final ProfileSummary profile = HomeScreen.SHORTLISTTOEILIST.get(position);
        final ProfileCardHolder card = ProfileCardHolder.create(container);
        card.bind(profile.NAME, profile.BasicDetails, profile.THUMBNAME);
        card.itemView.setOnClickListener(v -> ProfileCardHolder.openProfile(v.getContext(), profile.MATRIID, profile.NAME));
        card.action.setText(R.string.send_interest);
        card.action.setOnClickListener(v -> {
            // The static position is set before the call and on every tap, even when the hosting
            // fragment is not a SearchResultFragment.
            SearchResultFragment.SHORTLISTTTOEIPOSITION = position;
            // Only a SearchResultFragment host sends the interest; with any other fragment the tap
            // only records the position.
            if (fragment instanceof SearchResultFragment) {
                ((SearchResultFragment) fragment).ExpressInterestInvoke(position, card.photo, position, HomeScreen.SHORTLISTTOEILIST);
            }
        });
        container.addView(card.itemView);
        return card.itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
