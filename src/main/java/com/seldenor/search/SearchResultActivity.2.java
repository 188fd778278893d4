package com.seldenor.search;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.AllowPhotoListener;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.GAVariables;
import com.seldenor.home.BaseActivity;
import com.seldenor.registration.LocalData;
import com.seldenor.viewprofile.BounceEmailDialogActivity;

import app.api.ResponseListener;
import prefs.PreferenceStore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchResultActivity extends BaseActivity implements ResponseListener, AllowPhotoListener, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    public String Title;
    public Activity activity;
    public LinearLayout linear;
    public int frm_sec_discover = 0;
    public String Activity_name = "SEARCH RESULTS";

    public boolean fromdashboard = false;
    public boolean pull_touch_control = true;

    public static ExceptionTrack exceptiontrack;
    public int total_count;
    public boolean fromMLFM;
    public boolean fromMutualMatches;


    /**
     * Builds the "~" separated value list of the selected discover preferences of the given type.
     */
    private String genDisPPUrl(int type) {
        // Values are joined with "~" and no trailing separator, e.g. [5, 12, 30] gives "5~12~30".
        // With a null or empty list, type 0 returns "0" and types 1, 2, 3 and 7 return "". Any
        // other type always returns "".
        String result = "";
        int index = 0;
        if (type == 0) {
            ArrayList<String> list = Discover_loc_array;
            if (list != null && list.size() > 0) {
                for (String value : list) {
                    result = result + value;
                    if (index < list.size() - 1) {
                        result = result + "~";
                    }
                    index++;
                }
            }
            // Only the location type falls back to "0" when nothing is selected.
            if (result.equals("")) {
                result = "0";
            }
        } else if (type == 1) {
            ArrayList<Integer> list = Discover_occu_array;
            if (list != null && list.size() > 0) {
                for (Integer value : list) {
                    result = result + value.intValue();
                    if (index < list.size() - 1) {
                        result = result + "~";
                    }
                    index++;
                }
            }
        } else if (type == 2) {
            ArrayList<String> list = Discover_star_array;
            if (list != null && list.size() > 0) {
                for (String value : list) {
                    result = result + value;
                    if (index < list.size() - 1) {
                        result = result + "~";
                    }
                    index++;
                }
            }
        } else if (type == 3) {
            ArrayList<Integer> list = Discover_edu_array;
            if (list != null && list.size() > 0) {
                for (Integer value : list) {
                    result = result + value.intValue();
                    if (index < list.size() - 1) {
                        result = result + "~";
                    }
                    index++;
                }
            }
        } else if (type == 7) {
            // Type 7 reads physical status from AppState rather than from this activity's discover
            // lists.
            ArrayList<Integer> list = AppState.getInstance().Member_PP_PhysicalStatus;
            if (list != null && list.size() > 0) {
                for (Integer value : list) {
                    result = result + value.intValue();
                    if (index < list.size() - 1) {
                        result = result + "~";
                    }
                    index++;
                }
            }
        }
        return result;
    }

    /**
     * vpScreenName must be non-null because equalsIgnoreCase is called on it. A non-empty
     * vpScreenName takes precedence over fromdashboard. In that case the view is reported under
     * vpScreenName, but currentScreen and EVENT_PRE_ACTION use DISCOVERVP_SCREEN_ARR[0]. For a
     * discoverType outside 0 to 4, Title keeps whatever value it had before.
     */
    private void getScreenName(boolean isDiscover, int discoverType, String vpScreenName, boolean isSavedSearch) {
        if (isDiscover) {
            refinesearch_layout = (RelativeLayout) findViewById(R.id.refinesearch_layout);
            refinesearch_layout.setVisibility(View.GONE);
            if (discoverType == 0) {
                Title = getResources().getString(R.string.search_discover_loc_title);
                SearchResultFragment.currentScreen = "DiscoverMatchesCity";
                GAVariables.EVENT_PRE_ACTION = "DiscoverMatchesCity";
                if (!vpScreenName.equalsIgnoreCase("")) {
                    AnalyticsManager.sendScreenViewFA(this, vpScreenName);
                    SearchResultFragment.currentScreen = GAVariables.DISCOVERVP_SCREEN_ARR[0];
                    GAVariables.EVENT_PRE_ACTION = GAVariables.DISCOVERVP_SCREEN_ARR[0];
                } else if (fromdashboard) {
                    AnalyticsManager.sendScreenViewFA(this, "Dashboard DiscoverMatchesCity");
                    SearchResultFragment.currentScreen = "Dashboard DiscoverMatchesCity";
                    GAVariables.EVENT_PRE_ACTION = "Dashboard DiscoverMatchesCity";
                } else {
                    AnalyticsManager.sendScreenViewFA(this, "DiscoverMatchesCity");
                }
            }
            if (discoverType == 1) {
                Title = getResources().getString(R.string.search_discover_prof_title);
                SearchResultFragment.currentScreen = "DiscoverMatchesProfession";
                GAVariables.EVENT_PRE_ACTION = "DiscoverMatchesProfession";
                if (!vpScreenName.equalsIgnoreCase("")) {
                    AnalyticsManager.sendScreenViewFA(this, vpScreenName);
                    SearchResultFragment.currentScreen = GAVariables.DISCOVERVP_SCREEN_ARR[0];
                    GAVariables.EVENT_PRE_ACTION = GAVariables.DISCOVERVP_SCREEN_ARR[0];
                } else if (fromdashboard) {
                    AnalyticsManager.sendScreenViewFA(this, "Dashboard DiscoverMatchesProfession");
                    SearchResultFragment.currentScreen = "Dashboard DiscoverMatchesProfession";
                    GAVariables.EVENT_PRE_ACTION = "Dashboard DiscoverMatchesProfession";
                } else {
                    AnalyticsManager.sendScreenViewFA(this, "DiscoverMatchesProfession");
                }
            }
            if (discoverType == 2) {
                Title = getResources().getString(R.string.search_discover_star_title);
                SearchResultFragment.currentScreen = "DiscoverMatchesStar";
                GAVariables.EVENT_PRE_ACTION = "DiscoverMatchesStar";
                if (!vpScreenName.equalsIgnoreCase("")) {
                    AnalyticsManager.sendScreenViewFA(this, vpScreenName);
                    SearchResultFragment.currentScreen = GAVariables.DISCOVERVP_SCREEN_ARR[0];
                    GAVariables.EVENT_PRE_ACTION = GAVariables.DISCOVERVP_SCREEN_ARR[0];
                } else if (fromdashboard) {
                    AnalyticsManager.sendScreenViewFA(this, "Dashboard DiscoverMatchesStar");
                    SearchResultFragment.currentScreen = "Dashboard DiscoverMatchesStar";
                    GAVariables.EVENT_PRE_ACTION = "Dashboard DiscoverMatchesStar";
                } else {
                    AnalyticsManager.sendScreenViewFA(this, "DiscoverMatchesStar");
                }
            }
            if (discoverType == 3) {
                Title = getResources().getString(R.string.search_discover_edu_title);
                SearchResultFragment.currentScreen = "DiscoverMatchesEducation";
                GAVariables.EVENT_PRE_ACTION = "DiscoverMatchesEducation";
                if (!vpScreenName.equalsIgnoreCase("")) {
                    AnalyticsManager.sendScreenViewFA(this, vpScreenName);
                    SearchResultFragment.currentScreen = GAVariables.DISCOVERVP_SCREEN_ARR[0];
                    GAVariables.EVENT_PRE_ACTION = GAVariables.DISCOVERVP_SCREEN_ARR[0];
                } else if (fromdashboard) {
                    AnalyticsManager.sendScreenViewFA(this, "Dashboard DiscoverMatchesEducation");
                    SearchResultFragment.currentScreen = "Dashboard DiscoverMatchesEducation";
                    GAVariables.EVENT_PRE_ACTION = "Dashboard DiscoverMatchesEducation";
                } else {
                    AnalyticsManager.sendScreenViewFA(this, "DiscoverMatchesEducation");
                }
            }
            if (discoverType == 4) {
                Title = getResources().getString(R.string.search_discover_featured_title);
                SearchResultFragment.currentScreen = "DiscoverFeaturedProfile";
                GAVariables.EVENT_PRE_ACTION = "DiscoverFeaturedProfile";
                if (!vpScreenName.equalsIgnoreCase("")) {
                    AnalyticsManager.sendScreenViewFA(this, vpScreenName);
                    SearchResultFragment.currentScreen = GAVariables.DISCOVERVP_SCREEN_ARR[0];
                    GAVariables.EVENT_PRE_ACTION = GAVariables.DISCOVERVP_SCREEN_ARR[0];
                } else if (fromdashboard) {
                    AnalyticsManager.sendScreenViewFA(this, "DashboardDiscoverFeaturedProfile");
                    SearchResultFragment.currentScreen = "DashboardDiscoverFeaturedProfile";
                    GAVariables.EVENT_PRE_ACTION = "DashboardDiscoverFeaturedProfile";
                } else {
                    AnalyticsManager.sendScreenViewFA(this, "DiscoverFeaturedProfile");
                }
            }
            // The title is set after the branches above, so it reflects the discover type chosen
            // there.
            setToolbarTitle(Title);
            // partner preference topics are loaded only once per discover screen
            if (!shut_loadpp) {
                // The preference values are fetched before the topics for this type are loaded.
                Constants.getppprefvalues();
                LoadPreferredTopics(discoverType);
                shut_loadpp = true;
            }
        } else if (isSavedSearch) {
            SearchResultFragment.currentScreen = "SavedSearchResults";
            GAVariables.EVENT_PRE_ACTION = "SavedSearchResults";
            AnalyticsManager.sendScreenViewFA(this, "SavedSearchResults");
        } else if (fromMutualMatches) {
            SearchResultFragment.currentScreen = "Dashboard Mutual Matches";
            GAVariables.EVENT_PRE_ACTION = "Dashboard Mutual Matches";
            AnalyticsManager.sendScreenViewFA(this, "Dashboard Mutual Matches");
        } else if (fromMLFM) {
            SearchResultFragment.currentScreen = "Dashboard MLFM";
            GAVariables.EVENT_PRE_ACTION = "Dashboard MLFM";
            AnalyticsManager.sendScreenViewFA(this, "Dashboard MLFM");
        } else {
            SearchResultFragment.currentScreen = "SearchResults";
            GAVariables.EVENT_PRE_ACTION = "SearchResults";
            AnalyticsManager.sendScreenViewFA(this, "SearchResults");
        }
    }


    private void init() {
        // Pull-to-refresh is disabled when the screen is opened from an in-app notification.
        if (frominapp_notify) {
            Search_swipeLayout.setEnabled(false);
        }
        // When pull_to_refresh_chk is set, results are fetched again starting at 0. Otherwise the
        // cached Basiclist is shown only if it has entries, and nothing is loaded when it is
        // empty.
        if (AppState.getInstance().pull_to_refresh_chk) {
            FetchNextSetProfiles(0);
        } else {
            if (AppState.getInstance().Basiclist.size() > 0) {
                loadListView();
            }
        }
    }

    /**
     * Only requestType 1014 builds a track prefix and appends "appsrchdisptrack" to the URL. For
     * any other type, the url is SearchTrackURl alone and the track is trackInfo alone.
     */
    private JSONObject jsonMySearchdata(String searchId, String trackInfo, int requestType) {
        JSONObject object = new JSONObject();
        String track = "";
        String urlSuffix;
        if (requestType == 1014) {
            // Example: if getUidMatches() gives "M1", searchId is "7" and trackInfo is "x", the
            // track is "REGSRCH.M1-7@x".
            track = new StringBuilder("REGSRCH.").append(AppState.getInstance().getUidMatches()).append("-")
                    .append(searchId).append("@").toString();
            urlSuffix = "appsrchdisptrack";
        } else {
            urlSuffix = "";
        }
        try {
            object.put("url", AppState.getInstance().SearchTrackURl + urlSuffix);
            object.put("track", track + trackInfo);
        } catch (JSONException e) {
            e.printStackTrace();
            exceptiontrack.TrackLog(e);
        }
        return object;
    }

    /**
     * Handles the click on a discover location button.
     *
     * @param text_view the clicked button
     * @param section   the discover section
     * @param locationId the location value of the button
     * @return handle onclick object
     */
    private View.OnClickListener handleOnClick(final TextView text_view, final int section, final String locationId) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // toggles the location in the discover selection
                if (Discover_loc_array.contains(locationId)) {
                    Discover_loc_array.remove(locationId);
                    text_view.setBackground(ContextCompat.getDrawable(SearchResultActivity.this, R.drawable.discover_default));
                    text_view.setTextColor(Color.parseColor("#FF9800"));
                } else {
                    Discover_loc_array.add(locationId);
                    text_view.setBackground(ContextCompat.getDrawable(SearchResultActivity.this, R.drawable.discover_select));
                    text_view.setTextColor(Color.parseColor("#ffffff"));
                }
            }
        };
    }

    private View.OnClickListener handleOnClickedu(final TextView text_view, int section, final String selectedIds, final String allIds, int position) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // toggles every education id of this button in the discover selection
                boolean selected = false;
                // The button counts as selected if any one of its ids is in the list. A click then
                // removes all of them, or adds only the missing ones, so this path adds no
                // duplicates. Example: with ids "3~4~" and only 3 selected, a click removes 3 and
                // the button returns to its default look.
                for (String id : allIds.split("~")) {
                    // String.split drops trailing empty tokens, so "3~4~" gives 3 and 4. An empty
                    // allIds still yields one empty token, which is why empty ids are skipped. A
                    // non-numeric id throws NumberFormatException.
                    if (!id.equals("") && Discover_edu_array.contains(Integer.valueOf(id))) {
                        selected = true;
                    }
                }
                for (String id : allIds.split("~")) {
                    if (id.equals("")) {
                        continue;
                    }
                    Integer value = Integer.valueOf(id);
                    if (selected) {
                        // The value is a boxed Integer, so this calls remove(Object) and drops the
                        // id itself. Passing an int would call remove(int) and remove by index
                        // instead.
                        Discover_edu_array.remove(value);
                    } else if (!Discover_edu_array.contains(value)) {
                        Discover_edu_array.add(value);
                    }
                }
                if (selected) {
                    text_view.setBackground(ContextCompat.getDrawable(SearchResultActivity.this, R.drawable.discover_default));
                    text_view.setTextColor(Color.parseColor("#FF9800"));
                } else {
                    text_view.setBackground(ContextCompat.getDrawable(SearchResultActivity.this, R.drawable.discover_select));
                    text_view.setTextColor(Color.parseColor("#ffffff"));
                }
            }
        };
    }

    private View.OnClickListener handleOnClickoccu(final TextView text_view, int section, final String selectedIds, final String allIds, int position) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // toggles every occupation id of this button in the discover selection
                boolean selected = false;
                // Same rule as education: any one selected id makes the whole button count as
                // selected, and a click clears all of its ids.
                for (String id : allIds.split("~")) {
                    if (!id.equals("") && Discover_occu_array.contains(Integer.valueOf(id))) {
                        selected = true;
                    }
                }
                for (String id : allIds.split("~")) {
                    if (id.equals("")) {
                        continue;
                    }
                    Integer value = Integer.valueOf(id);
                    if (selected) {
                        // The value is boxed here too, so remove(Object) is chosen over
                        // remove(int), as in the education handler.
                        Discover_occu_array.remove(value);
                    } else if (!Discover_occu_array.contains(value)) {
                        Discover_occu_array.add(value);
                    }
                }
                if (selected) {
                    text_view.setBackground(ContextCompat.getDrawable(SearchResultActivity.this, R.drawable.discover_default));
                    text_view.setTextColor(Color.parseColor("#FF9800"));
                } else {
                    text_view.setBackground(ContextCompat.getDrawable(SearchResultActivity.this, R.drawable.discover_select));
                    text_view.setTextColor(Color.parseColor("#ffffff"));
                }
            }
        };
    }

    private View.OnClickListener handleOnClickstr(final TextView text_view, int section, final String starId) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // toggles the star in the discover selection
                if (Discover_star_array.contains(starId)) {
                    Discover_star_array.remove(starId);
                    text_view.setBackground(ContextCompat.getDrawable(SearchResultActivity.this, R.drawable.discover_default));
                    text_view.setTextColor(Color.parseColor("#FF9800"));
                } else {
                    Discover_star_array.add(starId);
                    text_view.setBackground(ContextCompat.getDrawable(SearchResultActivity.this, R.drawable.discover_select));
                    text_view.setTextColor(Color.parseColor("#ffffff"));
                }
            }
        };
    }


    final void loaddiscoveredupp() {

        linear = (LinearLayout) findViewById(R.id.button_list);
        // Clearing first lets this run again after the selection changes without duplicating
        // buttons.
        linear.removeAllViews();

        // Scrolls the row back to its start before it is rebuilt.
        discover_pp_container.fullScroll(View.FOCUS_LEFT);
        int i = 0, j;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // setMargins takes pixels, not density-independent units.
        lp.setMargins(7, 5, 7, 5);
        lp.gravity = Gravity.CENTER;


        Set<Map.Entry<String, LinkedHashMap>> entrySet = LocalData.getDynamicArray(getApplicationContext(), 8, null, false);
        String[] ResponseId;
        String[] store = new String[entrySet.size()];
        String[] resid_key = new String[entrySet.size()];
        Iterator<Map.Entry<String, LinkedHashMap>> entries = entrySet.iterator();
        int sel_flag = 0, select_txt = 0;

        TextView button[] = new TextView[entrySet.size()];
        TextView selectedButton[] = new TextView[entrySet.size()];

        while (entries.hasNext()) {
            Map.Entry<String, LinkedHashMap> entry = entries.next();

            // Only the part of the key before the first "/" is used as the button label.
            ResponseId = entry.getKey().split("/");
            LinkedHashMap value = entry.getValue();

            store[i] = "";

            button[i] = new TextView(getApplicationContext());
            button[i].setText(Constants.fromAppHtml(ResponseId[0]));
            button[i].setAllCaps(true);

            button[i].setHeight((int) getResources().getDimension(R.dimen._36sdp));
            button[i].setLayoutParams(lp);
            button[i].setGravity(Gravity.CENTER);
            button[i].setBackground(ContextCompat.getDrawable(this, R.drawable.discover_default));
            button[i].setTextColor(Color.parseColor("#FF9800"));

            Set<Map.Entry<String, String>> entries1 = value.entrySet();
            Iterator<Map.Entry<String, String>> iterator = entries1.iterator();

            resid_key[i] = "";
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry1 = iterator.next();
                // parseInt normalises each key, e.g. "05" becomes "5", and throws on a non-numeric
                // key. Every id, including the last, is followed by "~", e.g. "12~15~".
                resid_key[i] = resid_key[i] + (Integer.parseInt(entry1.getKey())) + "~";
            }
            sel_flag = 0;

            Set<Map.Entry<String, String>> entries2 = value.entrySet();

            for (Map.Entry<String, String> entry2 : entries2) {
                int res = Integer.parseInt(entry2.getKey());

                // The int key is autoboxed, which matches the Integer values stored in
                // Discover_edu_array.
                if (Discover_edu_array.contains(res)) {
                    store[i] = store[i] + res + "~";

                    button[i].setBackground(ContextCompat.getDrawable(this, R.drawable.discover_select));
                    button[i].setTextColor(Color.parseColor("#ffffff"));
                    sel_flag = 1;
                }
            }
            linear.addView(button[i]);

            // selected buttons are moved to the front of the list afterwards
            if (sel_flag == 1) {
                selectedButton[select_txt] = button[i];
                select_txt++;
                // The button was just added, so it is removed here and re-inserted at the front
                // below, which keeps it from appearing twice.
                linear.removeView(button[i]);
            }
            button[i].setOnClickListener(handleOnClickedu(button[i], frm_sec_discover, store[i], resid_key[i], i));

            i++;
        }

        // Selected buttons fill selectedButton from index 0 in source order, and the later slots
        // stay null. Inserting each at index j puts them at the front of the row in that same
        // order.
        if (selectedButton.length > 0) {
            for (j = 0; j < selectedButton.length; j++) {
                if (selectedButton[j] != null) {
                    linear.addView(selectedButton[j], j);
                }
            }
        }
    }


    private void loadListView() {
        try {

            AppState.getInstance().push_new_match = false;
            pull_flag = false;

            Search_swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
            Search_swipeLayout.setOnRefreshListener(this);
            Search_swipeLayout.setColorSchemeResources(R.color.themegreen);


            Search_swipeLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // After a pull starts a reload, this becomes false, and later touches are
                    // ignored while it stays false.
                    if (pull_touch_control) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                break;
                            case MotionEvent.ACTION_UP:
                            case MotionEvent.ACTION_CANCEL:
                                // A reload starts only if pull_to_refresh_chk is set and the
                                // screen was not opened from an in-app notification or discover.
                                // Otherwise the drop-down view is shown.
                                if (AppState.getInstance().pull_to_refresh_chk && (!frominapp_notify) && (!fromdiscover)) {
                                    setToolbarTitle(getString(R.string.pull_to_refresh_loading));
                                    pull_touch_control = false;
                                } else {
                                    showDropDownView_pulltorefresh();
                                }
                                break;
                            case MotionEvent.ACTION_MOVE:
                                break;
                        }
                    }
                    // Returning false leaves the gesture to SwipeRefreshLayout's own handling.
                    return false;
                }
            });

            // The adapter is created once over the shared Basiclist with request type 1014. Later
            // calls only notify it of changes.
            if (SearchResAdapter == null && AppState.getInstance().Basiclist != null) {
                SearchResAdapter = new SearchActivityAdapter(SearchResultActivity.this, AppState.getInstance().Basiclist, false, scrollspeed, 1014);
                list_view_common.setAdapter(SearchResAdapter);
            } else if (SearchResAdapter != null) {
                SearchResAdapter.notifyDataSetChanged();
            }
            Search_ProgressBar.setVisibility(View.GONE);
            Search_frame.setVisibility(View.VISIBLE);

            cancelPullToRefresh();
            SearchResAdapter.notifyDataSetChanged();

            // The count toast and the title with the count show once per activity instance. For
            // example, Title "Matches" with total_count 25 gives "Matches (25)".
            if (!searchResToast) {
                showcount(total_count + " " + getString(R.string.srch_title_matchingprofiles), Toast.LENGTH_LONG);
                searchResToast = true;
                if (!frominapp_notify && !fromdiscover) {
                    if (Title != null) {
                        setToolbarTitle(Title + " (" + total_count + ")");
                    } else {
                        setToolbarTitle(Activity_name);
                    }
                }
            }

            if (listview != null) {
                // Restores the scroll position kept in AppState.
                listview.scrollToPosition(AppState.getInstance().mCurrentX);
            }

            // The popup needs Member_Status equal to 3, read with 0 as the default. The flag is
            // cleared before the popup is launched, so it opens once.
            if (AppState.getInstance().SearchShowBouncingEmailPopup
                    && ((Integer) new PreferenceStore().getValue("Member_Status", Integer.valueOf(0))).intValue() == 3) {
                AppState.getInstance().SearchShowBouncingEmailPopup = false;
                Intent intent = new Intent(getApplicationContext(), BounceEmailDialogActivity.class);
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
            exceptiontrack.TrackLog(e);
        }

    }

    public double scrollspeed;
    public RecyclerView listview, list_view_common;
    public LinearLayout Search_ProgressBar, Search_frame;
    public RelativeLayout refinesearch_layout;
    public boolean pull_flag = false;
    public boolean searchResToast = false, frominapp_notify = false, fromdiscover = false;
    public SearchActivityAdapter SearchResAdapter;
    public SwipeRefreshLayout Search_swipeLayout;
    public boolean shut_loadpp = false;
    public HorizontalScrollView discover_pp_container;
    /**
     * loc and star hold Strings, while edu and occu hold Integers. The toggle handlers and
     * genDisPPUrl rely on these element types for contains and remove.
     */
    public ArrayList<String> Discover_loc_array = new ArrayList<String>();
    public ArrayList<Integer> Discover_edu_array = new ArrayList<Integer>();
    public ArrayList<Integer> Discover_occu_array = new ArrayList<Integer>();
    public ArrayList<String> Discover_star_array = new ArrayList<String>();
}
