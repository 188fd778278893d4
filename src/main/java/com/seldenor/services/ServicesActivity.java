/*
 * Hosts the assisted-service screen and, when AppState.ELITEPROMOENABLE is 1, a second elite tab.
 * onCreate styles the toolbar and builds MyPagerAdapter, whose page count and pages follow the
 * same flag. It also copies the intent's source into the static Source that the adapter passes to
 * each assisted page, and opens on the elite tab when it is enabled. onResume logs a screen view
 * for the current page and replaces the page-change listener, so getGA fires once per page
 * selection. When the flag is off, the toolbar turns white with a top margin and the status bar
 * becomes transparent.
 */
package com.seldenor.services;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.home.BaseActivity;
import com.google.android.material.tabs.TabLayout;

import app.util.UiHelper;

public class ServicesActivity extends BaseActivity {

    public ViewPager vpPager;
    /**
     * Static so the static nested adapter can read it. An intent with extras but no "source" key
     * sets it to null; an intent with no extras leaves the value from an earlier launch.
     */
    public static String Source = "";
    public ImageView BackimgView;
    public LinearLayout toolbar_layout;
    public TextView toolbar_title;
    public int mDisplayTypeElite;
    public TabLayout tabsStrip;
    private ViewPager.OnPageChangeListener mPageChangeListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_services);


        vpPager = (ViewPager) findViewById(R.id.vpPager);
        BackimgView = (ImageView) findViewById(R.id.BackimgView);
        toolbar_layout = (LinearLayout) findViewById(R.id.toolbar_layout);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);

        toolbar_layout.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.themegreen));
        toolbar_title.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));

        // Only the single-page layout restyles the toolbar; with the elite tab enabled it keeps
        // the green background set just above.
        if (AppState.getInstance().ELITEPROMOENABLE != 1) {

            LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) toolbar_layout.getLayoutParams();
            // statusbartransparent lets content draw behind the status bar, so this top margin
            // pushes the toolbar below it.
            mLayoutParams.setMargins(0, (int) getResources().getDimension(R.dimen._22sdp), 0, 0);
            toolbar_layout.setLayoutParams(mLayoutParams);
            toolbar_layout.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            UiHelper.setTextRes(this, R.string.assisted_services, toolbar_title);
            UiHelper.setTextColorRes(this, R.color.mat_font_title, toolbar_title);
            BackimgView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icn_back_arrow));
            statusbartransparent();
        }

        MyPagerAdapter adapterViewPager = new MyPagerAdapter(getSupportFragmentManager());
        vpPager.setAdapter(adapterViewPager);
        // A limit of 2 exceeds the two pages, so both fragments stay alive while the user switches
        // tabs.
        vpPager.setOffscreenPageLimit(2);
        tabsStrip = (TabLayout) findViewById(R.id.tabs);
        // Tab labels come from MyPagerAdapter.getPageTitle.
        tabsStrip.setupWithViewPager(vpPager);


        AnalyticsManager.initializeAnalyticsTracker(getApplicationContext());


        Bundle Services = getIntent().getExtras();
        if (Services != null) {
            Source = Services.getString("source");
        }
        BackimgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServicesActivity.this.onBackPressed();
            }
        });

        mDisplayTypeElite = AppState.getInstance().ELITEPROMOENABLE;
        if (mDisplayTypeElite == 1) {
            tabsStrip.setVisibility(View.VISIBLE);
            // Index 1 is EliteFragment when the flag is 1, so the screen opens on the elite tab.
            vpPager.setCurrentItem(1);
        } else {
            tabsStrip.setVisibility(View.GONE);
        }



    }

    /**
     * Maps a page index to a screen-view name; index 1 is logged only while the elite tab is
     * enabled.
     */
    private void getGA(int position) {

        switch (position) {
            case 0:
                /*Google Analytics*/
                AnalyticsManager.sendScreenViewFA(this, "AssistedService");
                /*Google Analytics*/
                break;

            case 1:
                if (AppState.getInstance().ELITEPROMOENABLE == 1) {
                    /*Google Analytics*/
                    AnalyticsManager.sendScreenViewFA(this, "EliteService");
                    /*Google Analytics*/

                }
                break;
        }
    }

    /**
     * NUM_ITEMS is static and is rewritten by each constructor call, while mDisplayType snapshots
     * the flag when the adapter is created. Page count and pages therefore both follow that
     * snapshot: flag 1 gives 2 pages, anything else gives 1.
     */
    static class MyPagerAdapter extends FragmentPagerAdapter {
        public static int NUM_ITEMS = 1;
        public int mDisplayType = AppState.getInstance().ELITEPROMOENABLE;

        public MyPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            if (mDisplayType == 1) {
                NUM_ITEMS = 2;
            } else {
                NUM_ITEMS = 1;
            }
        }

        // Returns total number of pages
        @Override
        public int getCount() {
            return NUM_ITEMS;
        }

        // Returns the fragment to display for that page
        @Override
        public Fragment getItem(int position) {
            // With the flag at 1, position 0 is the assisted page and 1 is EliteFragment;
            // otherwise every position yields an assisted page built with the static Source.
            switch (position) {
                case 0:
                    return AssistedDetailActivity.newInstance(2, "Page # 2", Source);
                case 1:
                    if (mDisplayType == 1) {
                        return EliteFragment.newInstance(1, "Page # 1");
                    } else {
                        return AssistedDetailActivity.newInstance(2, "Page # 2", Source);
                    }
                default:
                    return AssistedDetailActivity.newInstance(2, "Page # 2", Source);
            }
        }

        // Returns the page title for the top indicator
        @Override
        public CharSequence getPageTitle(int position) {
            // Position 1 gets a title only when the elite tab exists; every other case returns
            // null.
            switch (position) {
                case 0:
                    return "ASSISTED SERVICE";
                case 1:
                    if (mDisplayType == 1) {
                        return "ELITE MATRIMONY";
                    } else {
                        return null;
                    }
            }
            return null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
                break;
        }
        // The home case finishes with a slide animation and then still passes the item to the
        // superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, finish and the left-slide transition are applied
        // explicitly so the exit animates the same way as the home button.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs a screen view on every resume, including returns from other screens, not just on
        // first display.
        getGA(vpPager.getCurrentItem());
        // Each resume builds a new listener; removing the previous one first keeps a single
        // listener attached, so one swipe sends one screen view.
        if (mPageChangeListener != null) {
            vpPager.removeOnPageChangeListener(mPageChangeListener);
        }
        mPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                getGA(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        vpPager.addOnPageChangeListener(mPageChangeListener);
    }

    private void statusbartransparent() {

        // Lays content out behind a transparent status bar, with dark status bar icons from API 23
        try {
            // On KitKat only, the window-level translucent flag is the way to make the status bar
            // see-through.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                    && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                this.getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // From Lollipop the translucent flag is cleared and the status bar is painted
                // transparent instead, keeping the layout flags set above.
                setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Reads the current flags first, so adding the light-status-bar bit keeps
                // LAYOUT_FULLSCREEN and LAYOUT_STABLE.
                int flags = getWindow().getDecorView().getSystemUiVisibility();
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                getWindow().getDecorView().setSystemUiVisibility(flags);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Sets or clears the given bits in the window's layout flags and reapplies the attributes; for
     * example, flags 0b0101 with bits 0b0100 become 0b0101 when on and 0b0001 when off.
     */
    public static void setWindowFlag(Activity activity, final int bits, boolean on) {

        try {
            final Window win = activity.getWindow();
            final WindowManager.LayoutParams winParams = win.getAttributes();
            if (on) {
                winParams.flags |= bits;
            } else {
                winParams.flags &= ~bits;
            }
            win.setAttributes(winParams);
        } catch (Exception e) {
        }
    }

}
