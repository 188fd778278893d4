package com.seldenor.newviewprofile;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.seldenor.AppState;
import com.seldenor.home.LoadingFragment;

import app.prefs.PreferenceStore;

/**
 * Pages of profiles to swipe through, one for each entry of AppState Basiclist, for
 * ViewProfilePagerActivity and ViewProfileDialogActivity. Normally every page is a
 * ViewProfileFragment. With the single-page load ("viewProfileSinglePageLoad" 1) only the page
 * opened is loaded at once; the others show a LoadingFragment (photo, name, details from the
 * list) until the member swipes to them and the host hands over the page it built then
 * (next_fragment). firstcall stays true while the page opened is on screen.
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
        Fragment next = takeNextFragment(position);
        if (next != null) {
            return next;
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
        if (singlePageLoad() && !(firstcall && position == openedPosition())) {
            bundle.putString("viewprof", AppState.getInstance().Basiclist.get(position).MATRIID);
            LoadingFragment loading = new LoadingFragment();
            loading.setArguments(bundle);
            return loading;
        }
        return ViewProfileDialogActivity.newInstance(bundle);
    }

    static boolean singlePageLoad() {
        return (int) new PreferenceStore("RememberPassword").read("viewProfileSinglePageLoad", 0) == 1;
    }

    /** The page the profile was opened on. */
    private int openedPosition() {
        ViewProfileIntentData opened = null;
        if (activity instanceof ViewProfilePagerActivity) {
            opened = ((ViewProfilePagerActivity) activity).vpParcelDet;
        } else if (activity instanceof ViewProfileDialogActivity) {
            opened = ((ViewProfileDialogActivity) activity).vpParcelDet;
        }
        return opened != null ? opened.position : communicator.pagerposition();
    }

    /** The page the host built for position when the member swiped to it, handed over once. */
    private Fragment takeNextFragment(int position) {
        Fragment next = null;
        if (activity instanceof ViewProfileDialogActivity) {
            ViewProfileDialogActivity host = (ViewProfileDialogActivity) activity;
            if (host.temp_tab_flag && isFor(host.next_fragment, position)) {
                host.temp_tab_flag = false;
                next = host.next_fragment;
            }
        } else if (activity instanceof ViewProfilePagerActivity) {
            ViewProfilePagerActivity host = (ViewProfilePagerActivity) activity;
            if (host.temp_tab_flag && isFor(host.next_fragment, position)) {
                host.temp_tab_flag = false;
                next = host.next_fragment;
            }
        }
        return next;
    }

    private static boolean isFor(Fragment fragment, int position) {
        return fragment != null && fragment.getArguments() != null && fragment.getArguments().getInt("position", -1) == position;
    }

    @Override
    public int getCount() {
        return AppState.getInstance().Basiclist == null ? 0 : AppState.getInstance().Basiclist.size();
    }

    /** Entries leave Basiclist (block, ignore) and loaded pages replace placeholders: all are built again. */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
