package com.seldenor.newviewprofile;

import RetrofitBase.BmApiInterface;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.Constants;
import com.seldenor.home.BaseActivity;
import com.seldenor.home.HomeScreen;

import app.api.ApiClient;
import app.api.ResponseListener;
import app.model.GenericResponse;
import app.model.SimilarProfilesResponse2;
import app.model.ProfileResponse;
import app.model.ProfileSummary;
import app.params.ApiUrlBuilder;
import app.prefs.PreferenceStore;

import java.util.ArrayList;
import java.util.Iterator;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The profiles of a list (AppState Basiclist) to swipe through, opened at the tapped one
 * (Constants.callViewProfile type 1). Each page is a ViewProfileFragment; every profile swiped to
 * is recorded as viewed (request 112); with the single-page load the other pages wait as
 * placeholders (LoadingFragment) until swiped to. The toolbar menu is handed to the page's fragment through
 * fragmentCommunicator, results of the popups it opens (111) go to the fragment on screen.
 */
public class ViewProfilePagerActivity extends BaseActivity implements ViewPagerAdapter.communicateAdapter,
        ResponseListener, ViewProfileFragment.OnFragmentInteractionListener {

    public static boolean isOnlyClick = false;
    public ResponseListener mListener = this;
    public ViewPager vpViewPager;
    public ViewPagerAdapter mPagerAdapter;
    public ViewProfileIntentData vpParcelDet;
    public FragmentCommunicator fragmentCommunicator;
    public Toolbar toolbar;
    public TextView mTitle;
    public TextView clickedTextView = null;
    public int page_type;
    public boolean from_refine_search;
    /** With the single-page load: the page built for the profile swiped to, and that it waits for the adapter. */
    public Fragment next_fragment;
    public boolean temp_tab_flag = false;
    private ViewPager.SimpleOnPageChangeListener pageListener;

    /** The profile a page loaded, kept so the same page built again shows it without a new request. */
    public ProfileResponse store_extra_obj;
    public String store_extra_obj_matriid;
    public Object store_extra_obj_response;

    /** Post-interest suggestions shown under a profile opened from Discover. */
    public ArrayList<SimilarProfilesResponse2.MatchProfile> DiscoverPostEIShortlist;
    public String DiscoverPOST_EI_APICALL_FOR;
    public int DiscoverPOST_EI_SUGGESTIONS_SCROLLPOS;
    public int DiscoverPostEIposition;

    public BmApiInterface RetroApiCall = ApiClient.getInstance().getRetrofit().create(BmApiInterface.class);
    public BmApiInterface RetroApiCallNode = ApiClient.getInstance().getNodeRetrofit().create(BmApiInterface.class);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_profile_pager);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        mTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        Bundle details = getIntent().getBundleExtra("vpdetails");
        vpParcelDet = details != null ? (ViewProfileIntentData) details.getParcelable("parcelVpData") : null;
        // Without a list there is nothing to page through: back to the home screen.
        if (vpParcelDet == null || AppState.getInstance().Basiclist == null || AppState.getInstance().Basiclist.isEmpty()) {
            backToHome();
            return;
        }
        page_type = vpParcelDet.page_type;
        from_refine_search = getIntent().getBooleanExtra("from_refine_search", false);
        AppState.getInstance().profileFromRefineSearch = from_refine_search;
        AppState.getInstance().fromSearchById = vpParcelDet.from_search_byid;
        AppState.getInstance().returnIntent = null;

        int position = Math.min(Math.max(vpParcelDet.position, 0), AppState.getInstance().Basiclist.size() - 1);
        vpViewPager = (ViewPager) findViewById(R.id.viewprofile_viewpager);
        mPagerAdapter = new ViewPagerAdapter(this, getSupportFragmentManager(), page_type, this);
        vpViewPager.setAdapter(mPagerAdapter);
        vpViewPager.setCurrentItem(position, false);
        changeABTransparant(AppState.getInstance().Basiclist.get(position).MATRIID, 0);
        vpViewPager.addOnPageChangeListener(pageListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mPagerAdapter.firstcall = false;
                isOnlyClick = false;
                changeABTransparant(AppState.getInstance().Basiclist.get(position).MATRIID, 0);
                insertViewedProfile(AppState.getInstance().Basiclist.get(position).MATRIID);
                // the single-page load builds the profile now, in place of its placeholder
                if (ViewPagerAdapter.singlePageLoad()) {
                    Bundle page = new Bundle();
                    page.putString("MatriId", AppState.getInstance().Basiclist.get(position).MATRIID);
                    page.putString("Member_Photo", AppState.getInstance().Basiclist.get(position).THUMBNAME);
                    page.putString("Member_Name", AppState.getInstance().Basiclist.get(position).NAME);
                    page.putString("Status", AppState.getInstance().Basiclist.get(position).BLOCKED);
                    page.putInt("position", position);
                    page.putInt("page_type", page_type);
                    page.putString("viewprofile_prev_next", "viewprofile_prev_next");
                    page.putString("PREV_NEXT", "PREV_NEXT");
                    next_fragment = ViewProfileDialogActivity.newInstance(page);
                    temp_tab_flag = true;
                    mPagerAdapter.notifyDataSetChanged();
                }
            }
        });
        AppState.getInstance().VIEW_PROFILE_FLAG = !AppState.getInstance().VIEW_PROFILE_FLAG;
    }

    /** Records that the member viewed this profile (request 112). */
    private void insertViewedProfile(String matriId) {
        String version = AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE;
        java.util.Map<String, String> params = Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(112, new String[]{matriId}));
        Call<GenericResponse> insertProfile;
        if ((int) new PreferenceStore().get("NodeCallFromApi", 0) == 1) {
            insertProfile = RetroApiCallNode.appviewedprofileinsertNode(version, params);
        } else {
            insertProfile = RetroApiCall.appviewedprofileinsert(version, params);
        }
        ApiClient.getInstance().enqueue(insertProfile, mListener, 112);
        ApiClient.pendingCalls.add(insertProfile);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.viewprofile, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int option;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.vp_horoscope:
                option = 1;
                break;
            case R.id.vp_sms:
                option = 2;
                break;
            case R.id.vp_ignore:
                option = 3;
                break;
            case R.id.vp_report:
                option = 4;
                break;
            case R.id.vp_block_unblock:
                option = 5;
                break;
            case R.id.vp_share:
                option = 6;
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        if (fragmentCommunicator != null) {
            fragmentCommunicator.menuFragmentCommunicator(option);
        }
        return false;
    }

    /** Title of the toolbar (the profile's id) and its background alpha, 0 clear to 255 opaque. */
    public void changeABTransparant(final String matriId, final int alpha) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTitle.setText(matriId);
                toolbar.getBackground().setAlpha(alpha);
            }
        });
    }

    public void next() {
        vpViewPager.setCurrentItem(vpViewPager.getCurrentItem() + 1);
        isOnlyClick = false;
    }

    public void previous() {
        vpViewPager.setCurrentItem(vpViewPager.getCurrentItem() - 1);
        isOnlyClick = false;
    }

    /**
     * After the profile at position was blocked or ignored (and taken out of Basiclist) the pages
     * are built again and the profile now at that place is shown; an empty list goes home.
     */
    public void Ignore_next(int position) {
        int shown = vpViewPager.getCurrentItem();
        store_extra_obj = null;
        store_extra_obj_matriid = null;
        store_extra_obj_response = null;
        mPagerAdapter.notifyDataSetChanged();
        if (AppState.getInstance().Basiclist.isEmpty()) {
            backToHome();
            return;
        }
        vpViewPager.setCurrentItem(Math.min(position, AppState.getInstance().Basiclist.size() - 1), false);
        if (ViewPagerAdapter.singlePageLoad() && vpViewPager.getCurrentItem() == shown) {
            // at the same index no page is selected anew: build and record the profile now there
            pageListener.onPageSelected(shown);
            return;
        }
        // at the same index no page is selected anew: the title shows the profile now there
        changeABTransparant(AppState.getInstance().Basiclist.get(vpViewPager.getCurrentItem()).MATRIID, 0);
    }

    /** Opening similar profiles replaces this list: nothing kept from it may be shown again. */
    public void getViewSimilar() {
        store_extra_obj = null;
        store_extra_obj_matriid = null;
        store_extra_obj_response = null;
        isOnlyClick = false;
    }

    /** Drops the entries that carry no basic details (not loaded profiles) from Basiclist. */
    public void removeNonBasiclistElement() {
        Iterator<ProfileSummary> i = AppState.getInstance().Basiclist.iterator();
        while (i.hasNext()) {
            if (i.next().BasicDetails == null) {
                i.remove();
            }
        }
        if (mPagerAdapter != null) {
            mPagerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void removeExtraProfilesfromList() {
        removeNonBasiclistElement();
    }

    public void backToHome() {
        Intent intent = new Intent(getApplicationContext(), HomeScreen.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /** A warning about the profile (e.g. it can no longer be blocked); type 2 closes the profile on OK. */
    public void showCommonWarn(String message, final int type) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                    if (type == 2) {
                        finish();
                    }
                })
                .show();
    }

    public void setTextView(TextView textView) {
        clickedTextView = textView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // results of what the page started through this activity (the detail tables start the
        // add-detail popup, 111): the page on screen handles them, clickedTextView included
        Fragment current = currentFragment();
        if (current != null) {
            current.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Fragment current = currentFragment();
        if (current != null) {
            current.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /** The page on screen (the state adapter tags nothing, so it is found by its position argument). */
    private Fragment currentFragment() {
        if (vpViewPager == null) {
            return null;
        }
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment.getArguments() != null && fragment.isAdded()
                    && fragment.getArguments().getInt("position", -1) == vpViewPager.getCurrentItem()) {
                return fragment;
            }
        }
        return null;
    }

    @Override
    public int pagerposition() {
        return vpViewPager == null ? 0 : vpViewPager.getCurrentItem();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppState.getInstance().profileFromRefineSearch = false;
        AppState.getInstance().fromSearchById = false;
    }

    /** The viewed-profile insert (112) needs no answer on screen. */
    @Override
    public void onReceiveResult(int requestCode, Response response, String url) {
    }

    @Override
    public void onReceiveError(int requestCode, String message) {
    }
}
