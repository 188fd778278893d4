/*
 * Shows wedding-service web pages in tabs, each one a WebView inside loadFragment. onCreate reads
 * the intent extras (start page, link list, slot page and referring page) before building
 * MyPagerAdapter. That adapter is an inner class that reads weddinglinklist and frompage from this
 * activity, so those fields must be filled first. It makes three pages when the list holds exactly
 * three links and two otherwise, and each page appends tracking parameters to its link before
 * loading it. Screen views are logged for the selected page unless slot9page names one of three
 * dashboard paths.
 */
package com.seldenor.services;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.home.BaseActivity;
import com.google.android.material.tabs.TabLayout;

import app.prefs.PreferenceStore;
import app.util.UiHelper;

import java.util.ArrayList;

public class WeddingServiceActivity extends BaseActivity {
    public TabLayout tabsStrip;
    public final Handler weakHandler = new Handler();
    /**
     * One-based start tab from the intent; getInt returns 0 when the key is absent.
     */
    public int source = 0;
    public String weddinglink = "";
    /**
     * Starts as an empty list and is replaced only when the intent carries a non-null
     * "weddinglink" list.
     */
    public ArrayList<String> weddinglinklist;
    /**
     * Static list shared by every instance of this activity.
     */
    public static ArrayList<String> WSlist = new ArrayList<String>();
    public String slot9page = "";
    public String frompage = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wedding_service);

        setToolbarTitle(getString(R.string.lp_weddingservice));
        weddinglinklist = new ArrayList<String>();

        if (getIntent().getExtras() != null) {
            source = getIntent().getExtras().getInt("source");
        }

        if (getIntent().getExtras() != null) {
            if (UiHelper.getExtraString(this, "link") != null) {
                weddinglink = UiHelper.getExtraString(this, "link");
            }
        }
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().getStringArrayList("weddinglink") != null) {
                weddinglinklist = getIntent().getExtras().getStringArrayList("weddinglink");
            }
        }

        if (getIntent().getExtras() != null) {
            if (UiHelper.getExtraString(this, "pageslot9") != null) {
                slot9page = UiHelper.getExtraString(this, "pageslot9");
            }


        }

        if (getIntent().getExtras() != null) {
            if (UiHelper.getExtraString(this, "frompage") != null) {
                frompage = UiHelper.getExtraString(this, "frompage");
            }


        }

        String userProfile = (String) UiHelper.buildParamAlt("RememberPassword","User_Domain","");
        PreferenceStore pref = new PreferenceStore();
        int launchCount = (int) pref.get("PREF_TOTAL_LAUNCH_COUNT", 0);

        ViewPager vpPager = (ViewPager) findViewById(R.id.vpPager);
        MyPagerAdapter adapterViewPager = new MyPagerAdapter(getSupportFragmentManager());
        vpPager.setAdapter(adapterViewPager);
        vpPager.setOffscreenPageLimit(1);
        // Converts the one-based source to a page index; for example, source 3 selects index 2,
        // MatrimonyMandaps.
        vpPager.setCurrentItem(source - 1);
        tabsStrip = (TabLayout) findViewById(R.id.tabs);
        tabsStrip.setupWithViewPager(vpPager);
        AnalyticsManager.initializeAnalyticsTracker(getApplicationContext());
        // The initial screen view and onPageSelected apply the same test, so a launch from any of
        // the three dashboard slot pages logs no screen views from this activity.
        if (!slot9page.equals("Dashboard/matrimonymandaps") && !slot9page.equals("Dashboard/matrimonybazaar") && !slot9page.equals("Dashboard/matrimonyphotography")) {
            getGA(vpPager.getCurrentItem());
        }
        vpPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (!slot9page.equals("Dashboard/matrimonymandaps") && !slot9page.equals("Dashboard/matrimonybazaar") && !slot9page.equals("Dashboard/matrimonyphotography")) {
                    getGA(position);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Names line up with getPageTitle: index 0 is bazaar, 1 photography, 2 mandaps; any other
     * index logs nothing.
     */
    private void getGA(int position) {

        switch (position) {
            case 0:
                /*Google Analytics*/
                AnalyticsManager.sendScreenViewFA(this, "WeddingService/MatrimonyBazaar");
                /*Google Analytics*/
                break;
            case 1:
                /*Google Analytics*/
                AnalyticsManager.sendScreenViewFA(this, "WeddingService/MatrimonyPhotography");
                /*Google Analytics*/
                break;
            case 2:
                /*Google Analytics*/
                AnalyticsManager.sendScreenViewFA(this, "WeddingService/MatrimonyMandaps");
                /*Google Analytics*/
                break;
        }
    }


    /**
     * One tab's web page. newInstance bundles the page number, base URL and referring page, and
     * onCreate reads them back before onCreateView builds the final URL.
     */
    public static class loadFragment extends Fragment {
        public int itemPosition;
        public WebView wv;
        public ProgressBar wp;
        public String WebUrl;
        public String urltoLoad = "";
        public String frompage = "";

        public static loadFragment newInstance(int page, String WebUrl, String from) {
            loadFragment fragmentFirst = new loadFragment();
            Bundle args = new Bundle();
            args.putInt("someInt", page);
            args.putString("someUrl", WebUrl);
            args.putString("frompage", from);
            fragmentFirst.setArguments(args);
            return fragmentFirst;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            WebUrl = getArguments().getString("someUrl");
            itemPosition = getArguments().getInt("someInt");
            frompage = getArguments().getString("frompage");
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.wedding_fragment_layout, container, false);
            wv = (WebView) view.findViewById(R.id.webview_page);
            wp = (ProgressBar) view.findViewById(R.id.webview_progress);
            initWebView();

            // The referring page is split on hyphens, and its third part becomes utm_medium.
            String[] emps = frompage.split("-");


            // Parameters start with "&", so WebUrl is expected to already carry a query string;
            // for example, frompage "a-b-c" appends
            // "&utm_source=a-b-c&utm_medium=c&source=a-b-c&matriid=" plus the member id.
            urltoLoad = WebUrl + "&utm_source=" + frompage + "&utm_medium=" + emps[2] + "&source=" + frompage + "&matriid=" + AppState.getInstance().getMemberMatriID();
            wv.loadUrl(urltoLoad);
            return view;
        }

        @SuppressLint("SetJavaScriptEnabled")
        private void initWebView() {
            // JavaScript is turned on for every page loaded in this WebView.
            wv.getSettings().setJavaScriptEnabled(true);
            wv.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    // Each finished load hides the spinner and reveals the WebView, undoing the
                    // swap made when a link is followed.
                    wp.setVisibility(View.GONE);
                    wv.setVisibility(View.VISIBLE);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Phone links open the dialer; everything else loads in this WebView
                    if (url.contains("tel:")) {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                        view.getContext().startActivity(intent);
                        return true;
                    } else {
                        // Follows the link in place and hides the page behind the spinner until
                        // onPageFinished; returning true tells the WebView the app handled the
                        // load itself.
                        view.loadUrl(url);
                        wp.setVisibility(View.VISIBLE);
                        wv.setVisibility(View.GONE);
                        return true;
                    }
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // Default back handling, then an explicit finish with the same left-slide animation as the
        // home button.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
    }

    /**
     * Inner, not static, because it reads weddinglinklist and frompage from the enclosing
     * activity.
     */
    class MyPagerAdapter extends FragmentPagerAdapter {
        public int NUM_ITEMS = 2;


        public MyPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);

            String domainpref = new PreferenceStore("RememberPassword").getString("User_Domain", "");
            // Exactly three links give three tabs, and any other size gives two, for example a
            // two-link list gives tabs 0 and 1.
            if (weddinglinklist.size() == 3) {
                NUM_ITEMS = 3;
            } else {
                NUM_ITEMS = 2;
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
            // Each position loads the link at the same list index, with a one-based page number;
            // positions beyond 2 return null.
            switch (position) {

                case 0:
                    return loadFragment.newInstance(1, weddinglinklist.get(0), frompage);
                case 1:
                    return loadFragment.newInstance(2, weddinglinklist.get(1), frompage);
                case 2:
                    return loadFragment.newInstance(3, weddinglinklist.get(2), frompage);
                default:
                    return null;

            }
        }

        // Returns the page title for the top indicator
        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    // These titles match the screen-view names used in getGA for the same
                    // positions.
                    return "MatrimonyBazaar ";
                case 1:
                    return "MatrimonyPhotography";
                case 2:
                    return "MatrimonyMandaps";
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
}
