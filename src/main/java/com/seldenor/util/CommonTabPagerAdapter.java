/*
 * Supplies the pages of a tab pager of privacy tabs, one PrivacyTabFragment per tab. The
 * constructor chooses the set from pagefrom. getCount and getPageTitle return counts and titles
 * from the same value, and getItem hands back the prebuilt fragments by position.
 */
package com.seldenor.util;

import android.app.Activity;

import com.seldenor.R;
import com.seldenor.view.privacy.PrivacyTabFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CommonTabPagerAdapter extends FragmentStatePagerAdapter {
    public Activity mActivity;
    /**
     * Built once in the constructor: three fragments (types 1 to 3) for pagefrom 1, four (types 1
     * to 4) for pagefrom 2, none otherwise.
     */
    public List<Fragment> privacyTabFragmentList = new ArrayList<Fragment>();
    public int PageFrom;



    public CommonTabPagerAdapter(Activity activity, FragmentManager fragmentManager,int pagefrom) {
        super(fragmentManager);
        PageFrom=  pagefrom;
        this.mActivity=activity;
        if(pagefrom == 1) {
            privacyTabFragmentList.add(PrivacyTabFragment.newInstance(1));
            privacyTabFragmentList.add(PrivacyTabFragment.newInstance(2));
            privacyTabFragmentList.add(PrivacyTabFragment.newInstance(3));
        }else if(pagefrom == 2) {
            privacyTabFragmentList.add(PrivacyTabFragment.newInstance(1));
            privacyTabFragmentList.add(PrivacyTabFragment.newInstance(2));
            privacyTabFragmentList.add(PrivacyTabFragment.newInstance(3));
            privacyTabFragmentList.add(PrivacyTabFragment.newInstance(4));
        }
    }

    @Override
    public int getCount() {
        // These counts must equal the list sizes built in the constructor, since the pager asks
        // getItem for every position from 0 to count - 1.
        switch (PageFrom){

            case 1:
                return 3;

            case 2:
                return 4;

            default:
                return 1;

        }
    }

    @Override
    public Fragment getItem(int position) {
        switch (PageFrom){

            case 1:
                // Cases 1 and 2 both index the prebuilt list directly, so the same fragment
                // instance is returned each time a position is requested.
                return privacyTabFragmentList.get(position);
            case 2:
                return privacyTabFragmentList.get(position);
            default:
                // For any pagefrom other than 1 or 2 there is no fragment to return.
                return null;

        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (PageFrom){

            case 1:
                // Positions 0 to 2 share the same three titles in both cases; only case 2 adds a
                // fourth.
                switch (position) {
                    case 0:
                        return mActivity.getResources().getString(R.string.privacy_mobile);
                    case 1:
                        return mActivity.getResources().getString(R.string.privacy_photo);
                    case 2:
                        return mActivity.getResources().getString(R.string.privacy_horo);
                }
                break;

            case 2:
                switch (position){
                    case 0:
                        return mActivity.getResources().getString(R.string.privacy_mobile);
                    case 1:
                        return mActivity.getResources().getString(R.string.privacy_photo);
                    case 2:
                        return mActivity.getResources().getString(R.string.privacy_horo);
                    case 3:
                        return mActivity.getResources().getString(R.string.privacy_profile);
                }
                break;

        }

        // Reached for an unknown pagefrom or a position with no title.
        return null;
    }

    @Override
    public int getItemPosition(Object object) {
        // Tells the pager every page is gone, so notifyDataSetChanged makes it destroy and rebuild
        // all pages through getItem.
        return POSITION_NONE;
    }


}
