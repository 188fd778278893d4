package com.seldenor.newviewprofile;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.seldenor.AppState;

/**
 * Pages of profiles to swipe through: one ViewProfileFragment for each entry of AppState
 * Basiclist, used by ViewProfilePagerActivity and ViewProfileDialogActivity. firstcall stays true
 * while the page the profile was opened on is shown; the pager clears it on the first swipe.
 */
public class ViewPagerAdapter extends FragmentStatePagerAdapter {

    /** The host tells the adapter which page is on screen. */
    public interface communicateAdapter {
        int pagerposition();
    }

    public boolean firstcall = true;
    private final Activity activity;
    private final int pageType;
    private final communicateAdapter communicator;

    public ViewPagerAdapter(Activity activity, FragmentManager fm, int pageType, communicateAdapter communicator) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.activity = activity;
        this.pageType = pageType;
        this.communicator = communicator;
    }

    @Override
    public Fragment getItem(int position) {
        // The dialog host builds the page itself when the single-page load asks for it.
        if (activity instanceof ViewProfileDialogActivity) {
            ViewProfileDialogActivity host = (ViewProfileDialogActivity) activity;
            if (host.temp_tab_flag && host.next_fragment != null
                    && host.next_fragment.getArguments().getInt("position") == position) {
                host.temp_tab_flag = false;
                return host.next_fragment;
            }
        }
        Bundle bundle = new Bundle();
        bundle.putString("MatriId", AppState.getInstance().Basiclist.get(position).MATRIID);
        bundle.putString("Member_Photo", AppState.getInstance().Basiclist.get(position).THUMBNAME);
        bundle.putString("Member_Name", AppState.getInstance().Basiclist.get(position).NAME);
        bundle.putString("Status", AppState.getInstance().Basiclist.get(position).BLOCKED);
        bundle.putInt("position", position);
        bundle.putInt("page_type", pageType);
        bundle.putString("viewprofile_prev_next", "viewprofile_prev_next");
        bundle.putString("PREV_NEXT", "PREV_NEXT");
        return ViewProfileDialogActivity.newInstance(bundle);
    }

    @Override
    public int getCount() {
        return AppState.getInstance().Basiclist == null ? 0 : AppState.getInstance().Basiclist.size();
    }

    /** Entries are removed from Basiclist (block, ignore): every page is built again. */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
