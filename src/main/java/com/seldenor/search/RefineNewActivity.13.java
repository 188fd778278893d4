package com.seldenor.search;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.Constants;
import com.seldenor.home.BaseActivity;
import com.seldenor.home.HomeScreen;
import app.api.ResponseListener;
import app.util.UiHelper;
import java.util.LinkedHashMap;

import retrofit2.Response;

public class RefineNewActivity extends BaseActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, RefineAnnualFragment.MultiSearchSpinnerInterface,
 	    ResponseListener, SearchSelectList.SearchListInterface {
    public LinearLayout comm_progressBar;
    public ScrollView scrollView;
    public DrawerLayout filter_drawer_layout;
    public RelativeLayout actionlayout;
    public DrawerLayout refinefilter_drawer_layout;
	public FrameLayout right_menu_frame_multisel;
	public int sortrefinefor;
	public boolean initialize_to_PP;
	public LinkedHashMap<Integer, String> height_list_map;
	public static SortRefineDataStore sortRefineDataStore;
	public static boolean refine_applied = false;
    /**
     * onCreate is called when the activity is created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refine_new);
        getSupportActionBar().c(false);
        overridePendingTransition(R.anim.slide_up, 0);

        filter_drawer_layout = (DrawerLayout) findViewById(R.id.filter_drawer_layout);

        // Refine opened from the search result page uses its own slot and skips re-initializing the partner preference values
        if (getIntent().getBooleanExtra("SearchResultActivity", false)) {
            // Each entry point keeps its own refine slot: 3 for search results, tabs 0 and 1 their
            // own index, tab 7 slot 2, tab 2 slot 4; any other tab leaves the field at its default
            // 0.
            sortrefinefor = 3;
        } else {
            switch (HomeScreen.tab_selected) {
                case 0:
                case 1:
                    sortrefinefor = HomeScreen.tab_selected;
                    break;
                case 7:
                    sortrefinefor = 2;
                    break;
                case 2:
                    sortrefinefor = 4;
                    break;
                default:
                    break;
            }
        }

        if(getIntent().getBooleanExtra("FromCityNotification",false)) {
            initialize_to_PP = true;
        }else{
            initialize_to_PP = false;
        }

        try {
            // When this check holds or physical status is unset, the cached sort/refine store is
            // dropped and this slot's preference values are reloaded from shared preferences.
            if(Search_Fragment.checkAppstatevalue() || AppState.getInstance().Member_PP_PhysicalStatus==null) {
                sortRefineDataStore = null;
                AppState.getInstance().reinitializePPFromSharedPref(sortrefinefor);
            }


            // refine_applied is static, so once a refine is applied, later openings keep the
            // current values instead of reloading them.
            if(sortrefinefor!=3 && !refine_applied){
                AppState.getInstance().reinitializePPFromSharedPref(sortrefinefor);
            }

            height_list_map = Constants.getEditProfileHeightArr();

        } catch (Exception e) {
            e.printStackTrace();
        }

        comm_progressBar = (LinearLayout) findViewById(R.id.refine_progressBar);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        actionlayout = (RelativeLayout) findViewById(R.id.actionlayout);
        // Content stays hidden behind the progress bar until the delayed setup runs.
        scrollView.setVisibility(View.GONE);
        actionlayout.setVisibility(View.GONE);
        Handler handler = UiHelper.setVisibilityWithHandler(comm_progressBar, View.VISIBLE);
        handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    initialiazationofVariable();
                                }
                            }, 300);


        // Both tasks are posted with the same 300 ms delay on one handler, so they run in posting
        // order and variables are set up before the preference values are filled in.
        if(sortrefinefor!=3 && !refine_applied){
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    initializeSearchPPvalues();
                }
            }, 300);
        }
    }

	/**
	 * The back key first closes the open multi-select drawer, otherwise leaves the screen.
	 */
	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			if (refinefilter_drawer_layout != null && right_menu_frame_multisel != null
					&& refinefilter_drawer_layout.i(right_menu_frame_multisel)) {
				refinefilter_drawer_layout.a(right_menu_frame_multisel);
				return false;
			}
			// Leaving without an applied refine resets this slot's change marker to a single
			// space.
			if (!refine_applied) {
			    sortRefineDataStore.REFINECHANGES[sortrefinefor] = " ";
			}
			onBackPressed();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

	}

	@Override
	public void onReceiveResult(int mRequestId, Response result, String msg) {

	}

	@Override
	public void onReceiveError(int mRequestId, String msg) {
	}
}
