package com.seldenor.view.privacy;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.seldenor.R;
import com.seldenor.databinding.ActivityPrivacyTabBinding;
import com.seldenor.home.BaseActivity;
import com.seldenor.util.CommonTabPagerAdapter;

/**
 * The privacy settings screen: one PrivacyTabFragment per section (phone, photo, horoscope,
 * profile) in tabs. Opened from settings and from the VoIP privacy banner of the search results.
 */
public class PrivacyTab extends BaseActivity {

    /** A privacy tab that can re-submit its option after a permission was denied. */
    public interface updatePrivacyOption {
        void updatePrivacy();
    }

    public ActivityPrivacyTabBinding mBinding;
    public ViewPager viewpager;
    /** The tab on screen; a phone tab asks for the call permissions only while it is shown. */
    public int currentTabPos = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_privacy_tab);
        setToolbarTitle(getString(R.string.privacy_settings_title));
        viewpager = mBinding.viewpager;
        viewpager.setAdapter(new CommonTabPagerAdapter(this, getSupportFragmentManager(), 2));
        viewpager.setOffscreenPageLimit(1);
        mBinding.tabs.setupWithViewPager(viewpager);
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentTabPos = position;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The horoscope tab starts the horoscope upload (1142) from this activity: show the tabs
        // again so the horoscope section fetches its options.
        if (requestCode == 1142 && viewpager.getAdapter() != null)
            viewpager.getAdapter().notifyDataSetChanged();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
