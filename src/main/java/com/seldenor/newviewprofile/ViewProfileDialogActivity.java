/*
 * Shows a padded pager of profile cards drawn from AppState's shared Basiclist, starting at the
 * position in the "vpdetails" bundle's parcel. Each page selection enqueues a viewed-profile
 * request with id 112 for the profile at that index. A stored preference picks which of two
 * Retrofit services sends it, and a second preference decides whether that page's fragment is
 * rebuilt. Fragments call back through the adapter and fragment interfaces to move to the next or
 * previous page, or to prune profiles that lack basic details. Opening flips AppState's
 * VIEW_PROFILE_FLAG, and the discover hand-off flips it again.
 */
package com.seldenor.newviewprofile;

import RetrofitBase.BmApiInterface;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.Constants;
import com.seldenor.home.BaseActivity;
import com.seldenor.home.HomeScreen;

import app.api.ApiClient;
import app.api.ResponseListener;

import app.params.ApiUrlBuilder;
import app.util.UiHelper;
import app.model.GenericResponse;
import app.model.ProfileSummary;

import androidx.fragment.app.Fragment;

import app.prefs.PreferenceStore;

import java.util.Iterator;

import retrofit2.Call;
import retrofit2.Response;

public class ViewProfileDialogActivity extends BaseActivity implements ViewPagerAdapter.communicateAdapter ,
        ResponseListener,ViewProfileFragment.OnFragmentInteractionListener{


    /**
     * Builds a fragment for the Basiclist entry at position from its id, thumbnail, name and
     * blocked status, plus page type 1016 and the two prev/next marker strings; position must be a
     * valid Basiclist index or get throws.
     */
    private ViewProfileFragment createFragment(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("MatriId", AppState.getInstance().Basiclist.get(position).MATRIID);
        bundle.putString("Member_Photo", AppState.getInstance().Basiclist.get(position).THUMBNAME);
        bundle.putString("Member_Name", AppState.getInstance().Basiclist.get(position).NAME);
        bundle.putString("Status", AppState.getInstance().Basiclist.get(position).BLOCKED);
        bundle.putInt("position", position);
        bundle.putInt("page_type", 1016);
        bundle.putString("viewprofile_prev_next","viewprofile_prev_next");
        bundle.putString("PREV_NEXT","PREV_NEXT");
        return newInstance(bundle);
    }
    /**
     * Arguments are set before the fragment is attached, so the fragment manager restores them
     * when it re-creates the fragment.
     */
    public static ViewProfileFragment newInstance(Bundle bundle)
    {
        ViewProfileFragment viewProfileFragment = new ViewProfileFragment();
        viewProfileFragment.setArguments(bundle);
        return viewProfileFragment;
    }

    /**
     * Starts at 1 to count the first page shown, and rises by one on each later page selection.
     */
    public int onpageloadcount =1;
    /**
     * Gets the replies to the viewed-profile requests; this class's callbacks ignore them.
     */
    public ResponseListener mListener=this;
    public int page_type;
    public ViewPager vpViewPager;
    public ViewPagerAdapter mPagerAdapter;
    public BmApiInterface RetroApiCall =  UiHelper.createService(BmApiInterface.class);
    /**
     * Used instead of RetroApiCall when the "NodeCallFromApi" preference is 1.
     */
    public BmApiInterface RetroApiCallNode = ApiClient.getInstance().getRetrofit().create(BmApiInterface.class);
    public ViewProfileIntentData vpParcelDet;
    public static boolean isOnlyClick=false;
    public FragmentCommunicator fragmentCommunicator;
    public Fragment next_fragment;
    public boolean temp_tab_flag=false;

    /**
     * Method to remove Non basic details profiles from Basic List
     */
    private void removeNonBasiclistElement()
    {
        // The explicit iterator lets entries be removed during the walk without a
        // ConcurrentModificationException.
        Iterator i = AppState.getInstance().Basiclist.iterator();
        while(i.hasNext())
        {
            ProfileSummary profileSummary = (ProfileSummary) i.next();
            if(profileSummary.BasicDetails == null)
            {
                i.remove();
            }
        }
        // Empties the other cached profile lists, skipping null ones, and resets their saved
        // search positions to -1.
        if (AppState.getInstance().current_vsp_or_msv != null)
            AppState.getInstance().current_vsp_or_msv.clear();
        if(AppState.getInstance().loadedVSPProfile != null)
            AppState.getInstance().loadedVSPProfile.clear();
        AppState.getInstance().save_searchpostion=-1;

        if(AppState.getInstance().loadedDiscoverProfile != null)
            AppState.getInstance().loadedDiscoverProfile.clear();
        AppState.getInstance().save_searchpos_fordiscovervp=-1;

        if(AppState.getInstance().loadedMemberAlsoViewed != null)
            AppState.getInstance().loadedMemberAlsoViewed.clear();
        AppState.getInstance().save_searchpos_foralsoviewed=-1;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_profile_dialog);
        Intent intent = getIntent();
        // The launcher must supply a "vpdetails" bundle that holds a "parcelVpData" parcel.
        Bundle object = intent.getBundleExtra("vpdetails");
         vpParcelDet = (ViewProfileIntentData) object.getParcelable("parcelVpData");
        ImageView close_active = (ImageView) findViewById(R.id.close_activity);
        close_active.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Without a Basiclist the pages have no data, so HomeScreen is restarted in a cleared task
        // and this activity closes.
        if(AppState.getInstance().Basiclist == null)
        {
            Intent i = new Intent(getApplicationContext(), HomeScreen.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            finish();
        }
        else {
            page_type = vpParcelDet.page_type;
            vpViewPager = (ViewPager) findViewById(R.id.viewprofile_viewpager);
            close_active.setVisibility(View.VISIBLE);
            vpViewPager.setClipToPadding(false);
            // Because padding is not clipped, neighbouring cards show 40 px at each side, with 20
            // px between pages.
            vpViewPager.setPadding(40, 30, 40, 30);
            vpViewPager.setPageMargin(20);
            mPagerAdapter = new ViewPagerAdapter(ViewProfileDialogActivity.this, getSupportFragmentManager(), vpParcelDet.page_type, ViewProfileDialogActivity.this);
            vpViewPager.setAdapter(mPagerAdapter);
            // vpParcelDet.position must fall within Basiclist.
            vpViewPager.setCurrentItem(vpParcelDet.position, true);
            vpViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {

                    onpageloadcount++;
                    Call<GenericResponse> insertProfile;

                    // A value of 1 picks the node service; any other value, including the default
                    // 0, picks the other one.
                    int API_NODE_VALUE = (int) new PreferenceStore().get("NodeCallFromApi", 0);
                    if (API_NODE_VALUE == 1) {
                        // Both branches send the same arguments: the member id and app version
                        // code joined by "~", and URL template 112 filled with the selected
                        // profile's id.
                        insertProfile = RetroApiCallNode.appviewedprofileinsertNode(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE, Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(112, new String[]{AppState.getInstance().Basiclist.get(position).MATRIID})));
                    } else {
                        insertProfile = RetroApiCall.appviewedprofileinsert(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE, Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(112, new String[]{AppState.getInstance().Basiclist.get(position).MATRIID})));
                    }

                    ApiClient.getInstance().enqueue(insertProfile, mListener, 112);
                    // The call is also recorded in ApiClient.pendingCalls.
                    ApiClient.pendingCalls.add(insertProfile);

                    // If "viewProfileSinglePageLoad" in the "RememberPassword" store is 1, the
                    // selected page's fragment is rebuilt into next_fragment and temp_tab_flag is
                    // set before the adapter is told to refresh.
                    int isviewProfilePageLoadCall= (int) new PreferenceStore("RememberPassword").read("viewProfileSinglePageLoad", 0);
                    if(isviewProfilePageLoadCall == 1 )
                    {
                        next_fragment = createFragment(position);
                        temp_tab_flag=true;

                        mPagerAdapter.notifyDataSetChanged();
                    }
                    }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // Flipped rather than set: opening inverts it, and the discover hand-off in
            // removeExtraProfilesfromList inverts it again.
            AppState.getInstance().VIEW_PROFILE_FLAG = !AppState.getInstance().VIEW_PROFILE_FLAG;
        }
    }

       /**
        * ViewPager clamps the index, so on the last page nothing moves; a real move fires
        * onPageSelected and its request.
        */
       public void next() {
        vpViewPager.setCurrentItem(vpViewPager.getCurrentItem() + 1);
        isOnlyClick=false;

    }

    public void previous()
    {
        vpViewPager.setCurrentItem(vpViewPager.getCurrentItem() -1);
        isOnlyClick=false;
    }

    /**
     * Always reports 0, whatever page is showing.
     */
    @Override
    public int pagerposition()
    {
        return 0;
    }

    /**
     * Prunes the list and stores the position to resume at. For example, on page 5 of 12 with two
     * entries lacking details, the size drops to 10 and the position becomes 0; if nothing is
     * removed it stays 5. The pager itself is not moved here.
     */
    @Override
    public void removeExtraProfilesfromList() {
        int currentPagePosition = vpViewPager.getCurrentItem();
        int basicListSize=AppState.getInstance().Basiclist.size();
        removeNonBasiclistElement();
        if(basicListSize > AppState.getInstance().Basiclist.size())
            currentPagePosition = 0;
        vpParcelDet.position = currentPagePosition;

        // A pending discover hand-off clears both pending flags, opens the profile view at
        // position 0 with page type 1270, flips the flag back and closes this screen.
        if( AppState.getInstance().pending_to_discover_page ==1){
            AppState.getInstance().pending_to_discover_page=0;
            AppState.getInstance().pending_flag=0;
            ViewProfileIntentData vpData=new ViewProfileIntentData();
            vpData.position=0;
            vpData.page_type=1270;
            Constants.callViewProfile(this,vpData,false,1);

            AppState.getInstance().VIEW_PROFILE_FLAG = !AppState.getInstance().VIEW_PROFILE_FLAG;
            finish();
        }
    }

    /**
     * Replies and errors for request 112 are ignored.
     */
    @Override
    public void onReceiveResult(int errorCode, retrofit2.Response result, String url)
    { }

    @Override
    public void onReceiveError(int errorCode, String errorMessage)
    {
    }
}
