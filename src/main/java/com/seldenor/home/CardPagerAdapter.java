/*
 * Reads the cards from the static HomeScreen.profileComp list on every call, so the pager follows
 * whatever that list holds when the adapter is notified. Each page is a ProfileCardHolder with its
 * photo hidden.
 */
package com.seldenor.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.seldenor.R;
import com.seldenor.search.ProfileCardHolder;

/**
 * The profile-completion cards of the matches list (HomeScreen.profileComp): each names a step the
 * member has not done; its button opens the own-profile editor at that step (button_action).
 * PP_CARD_AVAILABLE is 1 while the partner-preference card is among them.
 */
public class CardPagerAdapter extends PagerAdapter {
    public static int PP_CARD_AVAILABLE;

    public final Activity activity;

    public CardPagerAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return HomeScreen.profileComp.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE marks every page as gone on notifyDataSetChanged, so the pager rebuilds
        // them all. A card removed from profileComp disappears instead of leaving a stale page.
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // The listener captures item and position, so the button carries the step and the page
        // index this view was built for.
        final CardItem item = HomeScreen.profileComp.get(position);
        ProfileCardHolder card = ProfileCardHolder.create(container);
        card.bind(activity.getString(R.string.complete_profile), null, null);
        card.photo.setVisibility(View.GONE);
        card.action.setText(R.string.complete_profile);
        card.action.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setClassName(activity, "com.seldenor.editprof.OwnProfileEdit");
            intent.putExtra("button_action", item.getButton_action());
            // CARDVIEWPOSITION hands the editor the page index along with the step.
            intent.putExtra("CARDVIEWPOSITION", position);
            activity.startActivity(intent);
        });
        // The same root view is added to the container and returned as the page key. That is why
        // isViewFromObject compares by identity and destroyItem casts the key back to a View.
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
