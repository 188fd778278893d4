/*
 * Hosts the mailbox screen. A spinner picks one of three modes (inbox, sent, filtered), and the
 * tab strip and a ViewPager of Unified_frag_for_list pages follow that mode with three, two or one
 * page. The filter choices for each tab live in public static key lists and in "~"-joined strings.
 * Launch arguments from notifications can preset these before the pages are built. The filter menu
 * item builds the options into SearchFilters and asks the host through onMailboxDrawerOpened.
 * applyfilterSelected then reads the chosen options back, stores them for the current tab, sends
 * analytics events and rebuilds the pages, while onDestroy resets the shared counts and strings
 * for the next instance.
 */
package com.seldenor.modifiedunified;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.seldenor.AppState;
import com.seldenor.MultiSelectListAdapter;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.ChkBoxArrayClass;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.GAVariables;
import com.seldenor.home.CustomSpinnerAdapter;
import com.seldenor.home.HomeScreen;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import app.state.SearchFilters;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The host activity must be HomeScreen and must implement OnFragmentInteractionListener. onAttach
 * enforces the interface, and initToolbar, the filter menu item and tab_count_update cast the
 * activity to HomeScreen.
 */
public class UnifiedHomeFragment extends Fragment {

    /**
     * Argument keys written by newInstance and read back in onCreate into mParam1 and mParam2.
     */
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    /**
     * Boolean argument read near the end of onActivityCreated into fromDashboard. It changes how
     * the sent tab is first selected and whether tab 1's page is refreshed when the user leaves
     * it.
     */
    public static final String KEY_FROM_DASHBOARD = "FromDashboard";
    public String mParam1;
    public String mParam2;
    public AppBarLayout appbar_unified;
    /**
     * Used by loadFilterList to log the exceptions it catches.
     */
    public ExceptionTrack exe_track = ExceptionTrack.getInstance();
    public TabLayout unified_tabs;
    public ViewPager unified_pager;
    public FrameLayout filter_frame;
    public UnifiedViewPagerAdapter pagerAdapter;
    /**
     * Static so that the static tab_count_update can inflate tab views. It is set in
     * onActivityCreated, which must run before any tab_count_update call.
     */
    public static LayoutInflater mInflater;
    public Context mContext;
    public OnFragmentInteractionListener mListener;
    public View mView;
    /**
     * Filter string that applyfilterSelected builds from the chosen option keys joined by "~", for
     * example "3~2". getItem hands it to the page at the selected tab, and applyfilterSelected
     * resets it to "" when it finishes.
     */
    public static String mFilterList = "";
    /**
     * Spinner index: 0 inbox, 1 sent, 2 filtered, in the order of the nav list. getItem,
     * loadFilterList and both analytics helpers branch on it.
     */
    public static int spinnerSelected = 0;
    /**
     * Selected filter keys for each tab. onActivityCreated sets each list to [0], the key that
     * loadFilterList shows as the "all" option, so "all" starts checked.
     */
    public static ArrayList<Integer> Filtered, AwaitingSent, DeclinedFilter, AcceptedFilter, SentAll, PendingFilter;
    /**
     * Filter strings for each tab, "1" when no filter is chosen. Being static, they outlive the
     * fragment, which is why onDestroy puts them back to "1".
     */
    public static String mPendingFilter = "1", mAcceptedFilter = "1", mDeclinedFilter = "1", mSentAll = "1", mAwaitingSent = "1", mFiltered = "1", mTrash = "1";
    /**
     * Counts shown on the inbox tabs. A value of -1, like any value up to 0, makes
     * tab_count_update hide the count.
     */
    public static Integer PENDINGCOUNT = -1, ACCEPTEDCOUNT = -1, DECLINEDCOUNT = -1;
    public static String UnifiedrequestID = "";
    public static int Unifiedcustomfilter = 0;
    /**
     * Analytics state. trackspinnerselect is 1, 2 or 3 for spinner index 0, 1 or 2. tracktabselect
     * numbers the selected tab across all modes: 1 to 3 for inbox, 4 and 5 for sent, 6 for
     * filtered.
     */
    public static int trackspinnerselect = 0, tracktabselect = 0;
    /**
     * True only in inbox mode. tab_count_update rebuilds tab views only while it is true.
     */
    public static boolean setTabsTitle = true;
    /**
     * One-shot flag. When it is true, the next page or tab callback skips moving the pager to the
     * selected tab, and the callback then clears the flag.
     */
    public static boolean Uni_tabselected = false;
    /**
     * Page count returned by the adapter's getCount: 3 for inbox, 2 for sent, 1 for filtered.
     */
    public static int tabCounts;

    /**
     * Set true by gaTrackUnified when a new filter is stored for the inbox pending or accepted
     * tab.
     */
    public static boolean changePendingTab = false, changeAcceptedTab = false;

    public boolean fromDashboard;
    public boolean fromLeftMenu;

    /**
     * Set in onActivityCreated when the screen is opened from the home-screen icon with
     * MAILBOXLANDING 1 or 2. The inbox branch of the spinner listener selects the landing tab once
     * and then clears it.
     */
    public static boolean landingonce = false;
    public static int landingonceCount = 0;
    /**
     * Holds "InboxPending" after that screen view is sent, so repeated selections of tab 0 send it
     * only once until tab 1 or 2 clears the value.
     */
    public String currentscreen = "";
    /**
     * Last tab position seen by onTabSelected. Starting at -1 makes the first selection count as a
     * change.
     */
    public int prevPosition = -1;
    /**
     * Set by sendNameSearchGA and passed to the search activity as the MailBoxType extra.
     */
    public String mailBoxType = "";

    /**
     * Factory method. The two strings travel in the argument bundle, so the fragment gets them
     * again when the system recreates it.
     */
    public static UnifiedHomeFragment newInstance(String param1, String param2) {
        UnifiedHomeFragment fragment = new UnifiedHomeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context mContext) {
        super.onAttach(mContext);
        this.mContext = mContext;
        if (mContext instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) mContext;
        } else {
            throw new RuntimeException(mContext.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called for this fragment.
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.activity_unified_home, container, false);

        // initToolbar looks the toolbar up in mView, so it must run after the inflate. It installs
        // the toolbar as the HomeScreen action bar with no title.
        initToolbar();
        return mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // the super call lets the fragment lifecycle check pass.
        super.onActivityCreated(savedInstanceState);
        // Marks the mailbox as open and counts the visit; onDestroy clears the flag again.
        AppState.getInstance().MAILBOX_UNIFIED = true;
        AppState.getInstance().MAILBOX_VISIT_COUNT++;

        appbar_unified = (AppBarLayout) mView.findViewById(R.id.appbar_unified);
        unified_tabs = (TabLayout) mView.findViewById(R.id.unified_tabs);
        unified_pager = (ViewPager) mView.findViewById(R.id.unified_pager);

        Spinner spinner_nav = (Spinner) mView.findViewById(R.id.spinner_nav);
        // getChildFragmentManager is used because the pages are nested in this fragment.
        pagerAdapter = new UnifiedViewPagerAdapter(getChildFragmentManager());
        // Stored in the static field so that tab_count_update can inflate custom tab views.
        mInflater = (LayoutInflater) mContext.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

        // Records this class's simple name in AppState.RefActivity.
        AppState.getInstance().RefActivity = UnifiedHomeFragment.class.getSimpleName();

        // Any locale other than "en" gets scrollable tabs and English gets fixed tabs. The inbox
        // branch of the spinner listener repeats this check whenever inbox mode is chosen.
        if (!Constants.getcurrentlocaleofdevice(1).equals("en")) {
            unified_tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            unified_tabs.setTabMode(TabLayout.MODE_FIXED);
        }

        unified_pager.setAdapter(pagerAdapter);

        // Spinner entries in index order. The selected index is what spinnerSelected stores.
        ArrayList<String> nav = new ArrayList<>();
        nav.add(mContext.getResources().getString(R.string.lp_ibx));
        nav.add(mContext.getResources().getString(R.string.menu_sent));
        nav.add(mContext.getResources().getString(R.string.filtered));

        // Each visit starts with hidden counts and with every filter list holding only key 0. The
        // filter strings are not reset here; onDestroy resets them.
        PENDINGCOUNT = ACCEPTEDCOUNT = DECLINEDCOUNT = -1;
        PendingFilter = new ArrayList<>();
        AcceptedFilter = new ArrayList<>();
        DeclinedFilter = new ArrayList<>();
        SentAll = new ArrayList<>();
        AwaitingSent = new ArrayList<>();
        Filtered = new ArrayList<>();
        PendingFilter.add(0);
        AcceptedFilter.add(0);
        DeclinedFilter.add(0);
        SentAll.add(0);
        Filtered.add(0);
        AwaitingSent.add(0);

        CustomSpinnerAdapter aa = new CustomSpinnerAdapter(mContext, nav, nav);
        // Links the tab strip to the pager. The spinner listener then replaces the tabs with the
        // set for the chosen mode.
        unified_tabs.setupWithViewPager(unified_pager);
        spinner_nav.setAdapter(aa);
        spinner_nav.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, final int i, long l) {
                spinnerSelected = i;
                switch (i) {
                    case 0: // inbox
                        trackspinnerselect = 1;
                        setTabsTitle = true;
                        tabCounts = 3;
                        if (!Constants.getcurrentlocaleofdevice(1).equals("en")) {
                            unified_tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
                        } else {
                            unified_tabs.setTabMode(TabLayout.MODE_FIXED);
                        }

                        pagerAdapter.notifyDataSetChanged();
                        unified_tabs.setVisibility(View.VISIBLE);
                        // Tabs are removed and added again in the order pending, accepted,
                        // declined, matching pager positions 0 to 2.
                        unified_tabs.removeAllTabs();
                        TabLayout.Tab inbox_pending = unified_tabs.newTab();
                        inbox_pending.setText(mContext.getResources().getString(R.string.pending));
                        unified_tabs.addTab(inbox_pending);
                        TabLayout.Tab inbox_accepted = unified_tabs.newTab();
                        inbox_accepted.setText(mContext.getResources().getString(R.string.accepted));
                        unified_tabs.addTab(inbox_accepted);
                        TabLayout.Tab inbox_declined = unified_tabs.newTab();
                        inbox_declined.setText(mContext.getResources().getString(R.string.declined));
                        unified_tabs.addTab(inbox_declined);
                        unified_tabs.setTabGravity(TabLayout.GRAVITY_FILL);

                        // Home-screen icon launch: MAILBOXLANDING 2 selects tab 1 and
                        // MAILBOXLANDING 1 selects tab 0. landingonce is cleared at the same time,
                        // so later inbox selections do not jump again.
                        if (getArguments().getBoolean("FromHSIcon", false) && (AppState.getInstance().MAILBOXLANDING == 2 | AppState.getInstance().MAILBOXLANDING == 1) && landingonce) {
                            if (AppState.getInstance().MAILBOXLANDING == 2) {
                                landingonce = false;
                                unified_tabs.getTabAt(1).select();
                            } else if (AppState.getInstance().MAILBOXLANDING == 1) {
                                landingonce = false;
                                unified_tabs.getTabAt(0).select();
                            }
                        }

                        // Push launch: message types 27 and 31 select tab 1, and type 29 only
                        // sends a screen view.
                        if (getArguments().getInt("fromPushNotification", 0) == 1) {
                            int mess_type = getArguments().getInt("messagetype", 0);
                            if (mess_type == 27 || mess_type == 31)
                                unified_tabs.getTabAt(1).select();
                            if (mess_type == 29) {
                                AnalyticsManager.sendScreenViewFA(mContext, "Notification/Inbox EI Pending");
                            }
                        }
                        break;
                    case 1:
                        trackspinnerselect = 2;
                        tabCounts = 2;
                        // Sent mode shows no counts, and setting setTabsTitle false stops
                        // tab_count_update from rebuilding these two tabs.
                        PENDINGCOUNT = ACCEPTEDCOUNT = DECLINEDCOUNT = -1;
                        setTabsTitle = false;
                        // Sent mode uses fixed tabs whatever the locale.
                        unified_tabs.setTabMode(TabLayout.MODE_FIXED);
                        pagerAdapter.notifyDataSetChanged();
                        unified_tabs.removeAllTabs();
                        TabLayout.Tab sent_all = unified_tabs.newTab();
                        sent_all.setText(mContext.getResources().getString(R.string.all));
                        unified_tabs.addTab(sent_all);
                        TabLayout.Tab sent_reply = unified_tabs.newTab();
                        sent_reply.setText(mContext.getResources().getString(R.string.awaitingreply));
                        unified_tabs.addTab(sent_reply);
                        unified_tabs.setVisibility(View.VISIBLE);
                        // When the screen is opened from both the left menu and the dashboard, the
                        // pager goes straight to tab 1. Otherwise tab 0 is selected in a runnable
                        // posted to this thread's looper, so it runs after the current callback
                        // has finished adding the tabs.
                        if (fromLeftMenu && fromDashboard)
                            unified_pager.setCurrentItem(1, true);
                        else
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    unified_tabs.getTabAt(0).select();
                                }
                            });

                        break;
                    case 2:
                        // Filtered mode has a single page and hides the tab strip. Because no tab
                        // selection will follow, its analytics values are set directly here.
                        AnalyticsManager.sendScreenViewFA(mContext, "Filtered");
                        GAVariables.EVENT_ACTION_MOD_UNIFIED = "Filtered";
                        GAVariables.EVENT_PRE_ACTION = "Filtered";
                        PENDINGCOUNT = ACCEPTEDCOUNT = DECLINEDCOUNT = -1;
                        setTabsTitle = false;
                        trackspinnerselect = 3;
                        tracktabselect = 6;
                        GAVariables.EVENT_ACTION_MOD_UNIFIED = "Filtered";
                        tabCounts = 1;
                        pagerAdapter.notifyDataSetChanged();
                        // The hidden tab strip fires no tab callbacks in this mode, so
                        // tracktabselect stays 6.
                        unified_tabs.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Launch extras from a push, a diylanding value of 1 or the notification tray preset one
        // tab's filter before its page is built. Each list and its string change together: for
        // example, type 29 gives PendingFilter [2, 3] and mPendingFilter "2~3".
        if ((getArguments().getInt("fromPushNotification", 0) == 1) || (getArguments().getInt("diylanding", 0) == 1) || getArguments().getBoolean("notifytray", false)) {

            int mess_type = getArguments().getInt("messagetype", 0);

            switch (mess_type) {
                case 30:
                    AnalyticsManager.sendScreenViewFA(mContext, "Notification/Inbox EI Read");
                    // falls through to the pending filter below
                case 29:
                    PendingFilter.clear();
                    PendingFilter.add(2);
                    PendingFilter.add(3);
                    mPendingFilter = "2~3";
                    break;
                case 32:
                case 81:
                    PendingFilter.clear();
                    PendingFilter.add(3);
                    mPendingFilter = "3";
                    break;
                case 73:
                case 82:
                    PendingFilter.clear();
                    PendingFilter.add(2);
                    mPendingFilter = "2";
                    break;
                // Types 27 and 31 preset the accepted tab. The spinner listener's push check also
                // moves those launches to tab 1.
                case 27:
                case 31:
                    AcceptedFilter.clear();
                    AcceptedFilter.add(2);
                    AcceptedFilter.add(3);
                    mAcceptedFilter = "2~3";
                    AnalyticsManager.sendScreenViewFA(mContext, "Notification/Inbox EI Accepted");
                    break;
                case 28:
                    // Types 28, 1005 and 1006 switch the spinner to sent mode. Types 1005 and 1006
                    // also preset the sent "all" tab filter to key 3 or key 2.
                    spinner_nav.setSelection(1); // sent/awaiting
                    break;
                case 1005:
                    spinner_nav.setSelection(1); // sent/awaiting
                    SentAll.clear();
                    SentAll.add(3);
                    mSentAll = "3";
                    break;
                case 1006:
                    spinner_nav.setSelection(1); // sent/awaiting
                    SentAll.clear();
                    SentAll.add(2);
                    mSentAll = "2";
                    break;
                case 1000:
                    // Type 1000 picks the pending filter key from notificationType: 16 gives 11,
                    // 17 gives 12, 3 gives 3, 1 gives 2, 61 gives 8, and any other value gives 13.
                    PendingFilter.clear();

                    if (getArguments().getInt("notificationType", 0) == 16) {
                        PendingFilter.add(11);
                        mPendingFilter = "11";
                    } else if (getArguments().getInt("notificationType", 0) == 17) {
                        PendingFilter.add(12);
                        mPendingFilter = "12";
                    } else if (getArguments().getInt("notificationType", 0) == 3) {
                        PendingFilter.add(3);
                        mPendingFilter = "3";
                    } else if (getArguments().getInt("notificationType", 0) == 1) {
                        PendingFilter.add(2);
                        mPendingFilter = "2";
                    } else if (getArguments().getInt("notificationType", 0) == 61) {
                        PendingFilter.add(8);
                        mPendingFilter = "8";
                    } else {
                        PendingFilter.add(13);
                        mPendingFilter = "13";
                    }
                    break;
                default:
                    break;
            }
        }

        // This runs after the listener is registered, and the listener reads the flag when it
        // handles an inbox selection.
        if (getArguments().getBoolean("FromHSIcon", false) && (AppState.getInstance().MAILBOXLANDING == 2 | AppState.getInstance().MAILBOXLANDING == 1)) {
            landingonce = true;
        }

        // A fromLeftMenu value of 1 switches to sent mode. The sent branch of the spinner listener
        // reads both this flag and fromDashboard.
        if (getArguments().getInt("fromLeftMenu", 0) == 1) {
            spinner_nav.setSelection(1);
            fromLeftMenu = true;
        }

        if (getArguments() != null) {
            fromDashboard = getArguments().getBoolean(KEY_FROM_DASHBOARD, false);
        }

        // Keeps the tab strip following swipes and re-expands the app bar. It then moves the pager
        // to the selected tab unless Uni_tabselected asks to skip this once.
        unified_pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(unified_tabs) {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                appbar_unified.setExpanded(true);
                if (!Uni_tabselected)
                    unified_pager.setCurrentItem(unified_tabs.getSelectedTabPosition());
                Uni_tabselected = false;
            }
        });

        unified_tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // When the user leaves tab 1 while fromDashboard is set, the flag is cleared and
                // the child fragment at index 1 of the child fragment manager is refreshed,
                // provided that entry exists and is a Unified_frag_for_list. Exceptions here are
                // ignored so that tab handling carries on.
                try {
                    if (prevPosition != tab.getPosition()) {
                        if (prevPosition == 1 && fromDashboard) {
                            fromDashboard = false;
                            if (getChildFragmentManager().getFragments().size() > prevPosition && getChildFragmentManager().getFragments().get(prevPosition) instanceof Unified_frag_for_list) {
                                ((Unified_frag_for_list) getChildFragmentManager().getFragments().get(prevPosition)).refresh();
                            }
                        }
                        prevPosition = tab.getPosition();
                    }
                } catch (Exception e) {

                }
                // Sends a screen view and records analytics state for the new tab. The labels
                // depend on trackspinnerselect, so the same position stands for different screens
                // in inbox and sent mode.
                switch (unified_tabs.getSelectedTabPosition()) {
                    case 0:
                        if (trackspinnerselect == 1) {
                            // The pending screen view is sent only while currentscreen is empty.
                            // Selecting tab 1 or 2 empties it again.
                            if (currentscreen.isEmpty()) {
                                AnalyticsManager.sendScreenViewFA(mContext, "InboxPending");
                                currentscreen = "InboxPending";
                            }
                            tracktabselect = 1;
                            GAVariables.EVENT_ACTION_MOD_UNIFIED = "InboxPending";
                        } else if (trackspinnerselect == 2) {
                            AnalyticsManager.sendScreenViewFA(mContext, "SentAll");
                            tracktabselect = 4;
                            GAVariables.EVENT_ACTION_MOD_UNIFIED = "SentAll";
                        }
                        break;
                    case 1:
                        currentscreen = "";
                        if (trackspinnerselect == 1) {
                            AnalyticsManager.sendScreenViewFA(mContext, "InboxAccepted");
                            tracktabselect = 2;
                            GAVariables.EVENT_ACTION_MOD_UNIFIED = "InboxAccepted";
                        } else if (trackspinnerselect == 2) {
                            tracktabselect = 5;
                            AnalyticsManager.sendScreenViewFA(mContext, "SentAwaitingReply");
                        }
                        break;
                    case 2:
                        currentscreen = "";
                        if (trackspinnerselect == 1) {
                            AnalyticsManager.sendScreenViewFA(mContext, "InboxDeclined");
                            tracktabselect = 3;
                            GAVariables.EVENT_ACTION_MOD_UNIFIED = "InboxDeclined";
                        }
                        break;
                    default:
                        break;
                }

                // Copies the action that was just set into the previous action. For sent tab 1 and
                // for unmatched positions, EVENT_ACTION_MOD_UNIFIED is not changed, so whatever
                // value it held before is copied.
                GAVariables.EVENT_PRE_ACTION = GAVariables.EVENT_ACTION_MOD_UNIFIED;
                // Any action mode left open in a list page is finished and cleared when the tab
                // changes.
                if (Unified_frag_for_list.actionmode != null) {
                    Unified_frag_for_list.actionmode.finish();
                    Unified_frag_for_list.actionmode = null;
                }
                // Same one-shot check as in onPageSelected.
                if (!Uni_tabselected)
                    unified_pager.setCurrentItem(unified_tabs.getSelectedTabPosition());
                Uni_tabselected = false;
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference taken in onAttach.
        mListener = null;
    }

    @Override
    public void onDestroy() {
        // The super call comes first. This
        // method resets shared state to the defaults the next instance starts from: counts -1 and
        // filter strings "1". The lists are recreated in onActivityCreated.
        super.onDestroy();
        // Clears the push flag on HomeScreen and the mailbox flag set in onActivityCreated.
        HomeScreen.fromPushNotification = false;
        AppState.getInstance().MAILBOX_UNIFIED = false;
        PENDINGCOUNT = -1;
        DECLINEDCOUNT = -1;
        ACCEPTEDCOUNT = -1;
        mPendingFilter = "1";
        mAcceptedFilter = "1";
        mDeclinedFilter = "1";
        mSentAll = "1";
        mAwaitingSent = "1";
        mFiltered = "1";
        mTrash = "1";
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds the search and filter items that onOptionsItemSelected handles.
        inflater.inflate(R.menu.unified_inbox_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            // sendNameSearchGA must run first, because it sets mailBoxType for the current mode
            // and tab, and that value becomes the MailBoxType extra.
            case R.id.unified_search_menu:
                sendNameSearchGA();
                Intent search = new Intent(getActivity(), UnifiedSearchActivity.class);
                search.putExtra("MailBoxType", mailBoxType);
                startActivity(search);
                break;
            // loadFilterList fills SearchFilters.occupationFilters first, because the
            // MultiSelectListAdapter is built from that list. religionOptions is nulled and
            // UnifiedFilterCall is set to 1 before the host is asked to open its drawer;
            // applyfilterSelected later sets UnifiedFilterCall back to 0.
            case R.id.unified_filter_menu:
                AnalyticsManager.sendScreenViewFA(mContext, GAVariables.EVENT_ACTION_MOD_UNIFIED + "/Filter");
                AppState.getInstance().loadType = 0;
                loadFilterList();
                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter((HomeScreen) mContext, SearchFilters.occupationFilters);
                AppState.getInstance().isFromRefineSearch = false;
                SearchFilters.religionOptions = null;
                AppState.getInstance().UnifiedFilterCall = 1;
                Constants.filtersearch = false;
                mListener.onMailboxDrawerOpened();
                break;
        }


        // Returns false in every case, so the item is not reported as consumed.
        return false;
    }

    /**
     * Reads the chosen options from SearchFilters.religionOptions and builds both the key list and
     * the "~"-joined string. gaTrackUnified then stores both for the current tab, and the pages
     * are rebuilt. If there are no options, mFilterList stays empty, and only the notification
     * extras and the final reset change anything.
     */
    public void applyfilterSelected() {

        AppState appState = AppState.getInstance();
        appState.UnifiedFilterCall = 0;

        // Collects every chosen key exactly as given, including key 0.
        ArrayList<Integer> mfilist = new ArrayList<>();
        if (null != SearchFilters.religionOptions && SearchFilters.religionOptions.size() > 0) {
            int index = 0;
            for (ChkBoxArrayClass religionItem : SearchFilters.religionOptions) {
                mfilist.add(religionItem.key);
                if (religionItem.key != 21 && religionItem.key != 22 && religionItem.key != 18 && religionItem.key != 19 && religionItem.key != 23 && religionItem.key != 24) { // accepted-by, declined-by and read-status keys are left out of the filter string
                    // Key 0 is written to the string as 1, and the option's key field is
                    // overwritten with 1, while the list above already holds the 0. For example,
                    // keys 3 then 2 give "3~2", and a single key 0 gives "1".
                    if (religionItem.key == 0)
                        religionItem.key = 1;
                    mFilterList = mFilterList + religionItem.key;
                    // A separator follows each kept key that is not the last option.
                    if (index < SearchFilters.religionOptions.size() - 1) {
                        mFilterList = mFilterList + "~";
                    }
                }
                index++;
            }
        }

        // Once a filter has been applied, the extras for message types 81, 82 and 1000 are
        // removed. getItem then passes 0 for them to the first inbox page, instead of the
        // notification values.
        try {
            if (null != getArguments()) {
                int notification_Type = getArguments().getInt("messagetype", 0);
                if (notification_Type == 81
                        || notification_Type == 82
                        || notification_Type == 1000) {
                    getArguments().remove("messagetype");
                    getArguments().remove("notificationType");
                }
            }
        } catch (Exception e) {

        }

        // Must run before mFilterList is reset, because it copies the string and the list into the
        // current tab's static fields.
        gaTrackUnified(spinnerSelected, mfilist);
        // Only a non-empty filter clears AppState.unified_matriId_listall and rebuilds the pages.
        // notifyDataSetChanged recreates every page because getItemPosition returns POSITION_NONE.
        if (!mFilterList.isEmpty()) {
            AppState.getInstance().unified_matriId_listall.clear();
            unified_pager.setCurrentItem(unified_tabs.getSelectedTabPosition());
            int curr_tab = unified_pager.getCurrentItem();
            pagerAdapter.notifyDataSetChanged();
            switch (spinnerSelected) {
                case 0:
                    // Inbox mode: all three tabs are rebuilt with count views. Each call is given
                    // the current tab position and posts a reselect of that tab.
                    tab_count_update((Activity) mContext, "00", curr_tab == 0, curr_tab);
                    tab_count_update((Activity) mContext, "01", curr_tab == 1, curr_tab);
                    tab_count_update((Activity) mContext, "02", curr_tab == 2, curr_tab);
                    break;
                case 1:
                    // Sent mode: the two tabs are recreated as plain text tabs, and the pager is
                    // moved back to the tab that was current.
                    unified_tabs.removeAllTabs();
                    TabLayout.Tab mail_box_all = unified_tabs.newTab();
                    mail_box_all.setText(mContext.getResources().getString(R.string.all));
                    unified_tabs.addTab(mail_box_all);

                    TabLayout.Tab mail_box_reply = unified_tabs.newTab();
                    mail_box_reply.setText(mContext.getResources().getString(R.string.awaitingreply));
                    unified_tabs.addTab(mail_box_reply);
                    unified_pager.setCurrentItem(curr_tab);
                    break;
                case 2:
                    break;
            }
        }
        // The string is built by appending, so it must be emptied before the next apply.
        mFilterList = "";
    }

    /**
     * Replaces one inbox tab of the HomeScreen's mail_box_fragment ("00", "01" or "02" for
     * position 0, 1 or 2) with a custom tab_layout_unified view that shows its title and count. It
     * then posts a selection of myPos. A count of 0 or less is hidden, so the starting -1 shows
     * nothing, and the declined tab never shows a count. Any exception is printed and swallowed.
     */
    public static void tab_count_update(final Activity activity, String when, boolean isTabSelected, final int myPos) {
        try {
            if (setTabsTitle) {
                switch (when) {
                    case "00":
                        // Inflated with the static mInflater, so onActivityCreated must already
                        // have run.
                        LinearLayout mail_box_pending = (LinearLayout) mInflater.inflate(R.layout.tab_layout_unified, null);
                        ((TextView) mail_box_pending.findViewById(R.id.tab_title)).setText(activity.getResources().getString(R.string.pending));
                        TextView tab_count_pending = (TextView) mail_box_pending.findViewById(R.id.tab_count);
                        if (PENDINGCOUNT <= 0) {
                            tab_count_pending.setVisibility(View.GONE);
                        } else {
                            tab_count_pending.setText(String.valueOf(PENDINGCOUNT));
                        }

                        ((HomeScreen) activity).mail_box_fragment.unified_tabs.removeTabAt(0);
                        // Removing the tab and re-adding it at the same index keeps the tab order,
                        // and the custom view takes the place of the plain text title.
                        TabLayout.Tab tab0 = ((HomeScreen) activity).mail_box_fragment.unified_tabs.newTab();
                        tab0.setCustomView(mail_box_pending);
                        ((HomeScreen) activity).mail_box_fragment.unified_tabs.addTab(tab0, 0);
                        break;
                    case "01":
                        LinearLayout mail_box_accepted = (LinearLayout) mInflater.inflate(R.layout.tab_layout_unified, null);
                        ((TextView) mail_box_accepted.findViewById(R.id.tab_title)).setText(activity.getResources().getString(R.string.accepted));
                        TextView tab_count_accepted = (TextView) mail_box_accepted.findViewById(R.id.tab_count);
                        if (ACCEPTEDCOUNT <= 0) {
                            tab_count_accepted.setVisibility(View.GONE);
                        } else {
                            tab_count_accepted.setText(String.valueOf(ACCEPTEDCOUNT));
                        }
                        tab_count_accepted.setPadding(0, 0, 0, 0);

                        ((HomeScreen) activity).mail_box_fragment.unified_tabs.removeTabAt(1);
                        TabLayout.Tab tab1 = ((HomeScreen) activity).mail_box_fragment.unified_tabs.newTab();
                        tab1.setCustomView(mail_box_accepted);
                        ((HomeScreen) activity).mail_box_fragment.unified_tabs.addTab(tab1, 1);
                        break;
                    case "02":
                        LinearLayout mail_box_declined = (LinearLayout) mInflater.inflate(R.layout.tab_layout_unified, null);
                        ((TextView) mail_box_declined.findViewById(R.id.tab_title)).setText(activity.getResources().getString(R.string.declined));
                        TextView tab_count_declined = (TextView) mail_box_declined.findViewById(R.id.tab_count);
                        tab_count_declined.setVisibility(View.GONE);
                        ((HomeScreen) activity).mail_box_fragment.unified_tabs.removeTabAt(2);
                        TabLayout.Tab tab2 = ((HomeScreen) activity).mail_box_fragment.unified_tabs.newTab();
                        tab2.setCustomView(mail_box_declined);
                        ((HomeScreen) activity).mail_box_fragment.unified_tabs.addTab(tab2, 2);
                        break;
                    default:
                        break;
                }
            }

            // Removing and re-adding tabs can move the selection. The wanted position is therefore
            // selected again in a posted runnable, after the current tab changes, and the pager
            // follows it. A negative myPos skips this step.
            if (myPos >= 0) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        ((HomeScreen) activity).mail_box_fragment.unified_tabs.getTabAt(myPos).select();
                        ((HomeScreen) activity).mail_box_fragment.unified_pager.setCurrentItem(myPos);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the toolbar background back to full opacity, since 255 is the largest alpha, each
        // time the fragment resumes.
        Toolbar toolbar = (Toolbar) mView.findViewById(R.id.unifiedtoolbar);
        toolbar.getBackground().setAlpha(255);
    }

    /**
     * The activity must be HomeScreen. The toolbar becomes its support action bar with title
     * display turned off, and the activity title is cleared.
     */
    private Toolbar initToolbar() {
        Toolbar toolbar = (Toolbar) mView.findViewById(R.id.unifiedtoolbar);
        ((HomeScreen) getActivity()).setSupportActionBar(toolbar);
        final ActionBar ab = ((HomeScreen) getActivity()).getSupportActionBar();
        if (ab != null) {
            ab.setDisplayShowTitleEnabled(false);
        }
        getActivity().setTitle(null);
        return toolbar;
    }

    /**
     * Maps the spinner mode and selected tab to a mailbox name, stores it in mailBoxType and sends
     * a SearchById event with it. Position 2 in sent mode leaves mailBoxType unchanged.
     */
    private void sendNameSearchGA() {
        switch (spinnerSelected) {
            case 0:
                switch (unified_tabs.getSelectedTabPosition()) {
                    case 0:
                        mailBoxType = "InboxPending";
                        AnalyticsManager.sendEvent("SearchById", "InboxPending", "Click");
                        break;
                    case 1:
                        mailBoxType = "InboxAccepted";
                        AnalyticsManager.sendEvent("SearchById", "InboxAccepted", "Click");
                        break;
                    case 2:
                        mailBoxType = "InboxDeclined";
                        AnalyticsManager.sendEvent("SearchById", "InboxDeclined", "Click");

                        break;
                }
                break;
            case 1:
                switch (unified_tabs.getSelectedTabPosition()) {
                    case 0:
                        mailBoxType = "SentAll";
                        AnalyticsManager.sendEvent("SearchById", "SentAll", "Click");
                        break;
                    case 1:
                        mailBoxType = "SentAwaitingReply";
                        AnalyticsManager.sendEvent("SearchById", "SentAwaitingReply", "Click");
                        break;
                    case 2:
                        break;
                }
                break;
            case 2:
                mailBoxType = "Filtered";
                AnalyticsManager.sendEvent("SearchById", "Filtered", "Click");
                break;
        }

    }

    /**
     * For the current mode and tab, and only when mFilterList is non-empty, replaces that tab's
     * string and key list with the new ones. It then sends one Mailbox-Filters event for each key
     * it recognises. For example, the pending tab with keys [3, 2] stores "3~2" and sends
     * "Interest" and then "messages".
     */
    private void gaTrackUnified(int spinner, ArrayList<Integer> mfilist) {
        switch (spinner) {
            case 0:
                switch (unified_tabs.getSelectedTabPosition()) {
                    case 0:
                        if (!mFilterList.isEmpty()) {
                            changePendingTab = true;
                            mPendingFilter = mFilterList;
                            // The tab now holds the caller's list object itself, not a copy.
                            PendingFilter = mfilist;
                            for (int x = 0; x < PendingFilter.size(); x++) {
                                if (PendingFilter.get(x) == 0) {
                                    AnalyticsManager.sendEvent("Mailbox-Filters", "InboxPending", "All");
                                }
                                if (PendingFilter.get(x) == 3) {
                                    AnalyticsManager.sendEvent("Mailbox-Filters", "InboxPending", "Interest");
                                }
                                if (PendingFilter.get(x) == 2) {
                                    AnalyticsManager.sendEvent("Mailbox-Filters", "InboxPending", "messages");
                                }
                                if (PendingFilter.get(x) == 11) {
                                    AnalyticsManager.sendEvent("Mailbox-Filters", "InboxPending", "Photo");
                                }
                                if (PendingFilter.get(x) == 12) {
                                    AnalyticsManager.sendEvent("Mailbox-Filters", "InboxPending", "Horoscope");
                                }
                                if (PendingFilter.get(x) == 8) {
                                    AnalyticsManager.sendEvent("Mailbox-Filters", "InboxPending", "Phone No");
                                }
                                if (PendingFilter.get(x) == 13) {
                                    AnalyticsManager.sendEvent("Mailbox-Filters", "InboxPending", "Other");
                                }
                                if (PendingFilter.get(x) == 23) {
                                    AnalyticsManager.sendEvent("Mailbox-Filters", "InboxPending", "Read");
                                }
                                if (PendingFilter.get(x) == 24) {
                                    AnalyticsManager.sendEvent("Mailbox-Filters", "InboxPending", "Unread");
                                }
                            }
                        }
                        break;
                    case 1:
                        if (!mFilterList.isEmpty()) {
                            mAcceptedFilter = mFilterList;
                            changeAcceptedTab = true;
                            AcceptedFilter = mfilist;
                            for (int x = 0; x < AcceptedFilter.size(); x++) {
                                if (AcceptedFilter.get(x) == 0) {
                                    AnalyticsManager.sendEvent("Mailbox-Filters", "InboxAccepted", "All");
                                }
                                if (AcceptedFilter.get(x) == 3) {
                                    AnalyticsManager.sendEvent("Mailbox-Filters", "InboxAccepted", "Interest");
                                }
                                if (AcceptedFilter.get(x) == 2) {
                                    AnalyticsManager.sendEvent("Mailbox-Filters", "InboxAccepted", "messages");
                                }
                                if (AcceptedFilter.get(x) == 11) {
                                    AnalyticsManager.sendEvent("Mailbox-Filters", "InboxAccepted", "Photo");
                                }
                                if (AcceptedFilter.get(x) == 12) {
                                    AnalyticsManager.sendEvent("Mailbox-Filters", "InboxAccepted", "Horoscope");
                                }
                                if (AcceptedFilter.get(x) == 8) {
                                    AnalyticsManager.sendEvent("Mailbox-Filters", "InboxAccepted", "Phone No");
                                }
                                if (AcceptedFilter.get(x) == 13) {
                                    AnalyticsManager.sendEvent("Mailbox-Filters", "InboxAccepted", "Other");
                                }
                                // Only the accepted tab reports keys 18 and 19, and only the
                                // declined tab reports 21 and 22.
                                if (AcceptedFilter.get(x) == 18) {
                                    AnalyticsManager.sendEvent("Mailbox-Filters", "InboxAccepted", "Accepted by me");
                                }
                                if (AcceptedFilter.get(x) == 19) {
                                    AnalyticsManager.sendEvent("Mailbox-Filters", "InboxAccepted", "Accepted by other");
                                }
                                if (AcceptedFilter.get(x) == 23) {
                                    AnalyticsManager.sendEvent("Mailbox-Filters", "InboxAccepted", "Read");
                                }
                                if (AcceptedFilter.get(x) == 24) {
                                    AnalyticsManager.sendEvent("Mailbox-Filters", "InboxAccepted", "Unread");
                                }
                            }
                        }
                        break;
                    case 2:
                        if (!mFilterList.isEmpty()) {
                            mDeclinedFilter = mFilterList;
                            DeclinedFilter = mfilist;
                            for (int x = 0; x < DeclinedFilter.size(); x++) {
                                if (DeclinedFilter.get(x) == 0) {
                                    AnalyticsManager.sendEvent("Mailbox-Filters", "InboxDeclined", "All");
                                }
                                if (DeclinedFilter.get(x) == 3) {
                                    AnalyticsManager.sendEvent("Mailbox-Filters", "InboxDeclined", "Interest");
                                }
                                if (DeclinedFilter.get(x) == 2) {
                                    AnalyticsManager.sendEvent("Mailbox-Filters", "InboxDeclined", "messages");
                                }
                                if (DeclinedFilter.get(x) == 11) {
                                    AnalyticsManager.sendEvent("Mailbox-Filters", "InboxDeclined", "Photo");
                                }
                                if (DeclinedFilter.get(x) == 12) {
                                    AnalyticsManager.sendEvent("Mailbox-Filters", "InboxDeclined", "Horoscope");
                                }
                                if (DeclinedFilter.get(x) == 8) {
                                    AnalyticsManager.sendEvent("Mailbox-Filters", "InboxDeclined", "Phone No");
                                }
                                if (DeclinedFilter.get(x) == 13) {
                                    AnalyticsManager.sendEvent("Mailbox-Filters", "InboxDeclined", "Other");
                                }
                                if (DeclinedFilter.get(x) == 21) {
                                    AnalyticsManager.sendEvent("Mailbox-Filters", "InboxDeclined", "Declined by me");
                                }
                                if (DeclinedFilter.get(x) == 22) {
                                    AnalyticsManager.sendEvent("Mailbox-Filters", "InboxDeclined", "Declined by other");
                                }
                                if (DeclinedFilter.get(x) == 23) {
                                    AnalyticsManager.sendEvent("Mailbox-Filters", "InboxDeclined", "Read");
                                }
                                if (DeclinedFilter.get(x) == 24) {
                                    AnalyticsManager.sendEvent("Mailbox-Filters", "InboxDeclined", "Unread");
                                }
                            }
                        }
                        break;
                }
                break;
            // Sent and filtered modes report only the seven common keys and no read-status keys.
            case 1:
                switch (unified_tabs.getSelectedTabPosition()) {
                    case 0:
                        if (!mFilterList.isEmpty()) {
                            mSentAll = mFilterList;
                            SentAll = mfilist;
                            for (int x = 0; x < SentAll.size(); x++) {
                                if (SentAll.get(x) == 0) {
                                    AnalyticsManager.sendEvent("Mailbox-Filters", "SentAll", "All");
                                }
                                if (SentAll.get(x) == 3) {
                                    AnalyticsManager.sendEvent("Mailbox-Filters", "SentAll", "Interest");
                                }
                                if (SentAll.get(x) == 2) {
                                    AnalyticsManager.sendEvent("Mailbox-Filters", "SentAll", "messages");
                                }
                                if (SentAll.get(x) == 11) {
                                    AnalyticsManager.sendEvent("Mailbox-Filters", "SentAll", "Photo");
                                }
                                if (SentAll.get(x) == 12) {
                                    AnalyticsManager.sendEvent("Mailbox-Filters", "SentAll", "Horoscope");
                                }
                                if (SentAll.get(x) == 8) {
                                    AnalyticsManager.sendEvent("Mailbox-Filters", "SentAll", "Phone No");
                                }
                                if (SentAll.get(x) == 13) {
                                    AnalyticsManager.sendEvent("Mailbox-Filters", "SentAll", "Other");
                                }
                            }
                        }
                        break;
                    case 1:
                        if (!mFilterList.isEmpty()) {
                            mAwaitingSent = mFilterList;
                            AwaitingSent = mfilist;
                            for (int x = 0; x < AwaitingSent.size(); x++) {
                                if (AwaitingSent.get(x) == 0) {
                                    AnalyticsManager.sendEvent("Mailbox-Filters", "SentAwaitingReply", "All");
                                }
                                if (AwaitingSent.get(x) == 3) {
                                    AnalyticsManager.sendEvent("Mailbox-Filters", "SentAwaitingReply", "Interest");
                                }
                                if (AwaitingSent.get(x) == 2) {
                                    AnalyticsManager.sendEvent("Mailbox-Filters", "SentAwaitingReply", "messages");
                                }
                                if (AwaitingSent.get(x) == 11) {
                                    AnalyticsManager.sendEvent("Mailbox-Filters", "SentAwaitingReply", "Photo");
                                }
                                if (AwaitingSent.get(x) == 12) {
                                    AnalyticsManager.sendEvent("Mailbox-Filters", "SentAwaitingReply", "Horoscope");
                                }
                                if (AwaitingSent.get(x) == 8) {
                                    AnalyticsManager.sendEvent("Mailbox-Filters", "SentAwaitingReply", "Phone No");
                                }
                                if (AwaitingSent.get(x) == 13) {
                                    AnalyticsManager.sendEvent("Mailbox-Filters", "SentAwaitingReply", "Other");
                                }
                            }
                        }
                        break;
                    case 2:
                        break;
                }
                break;
            case 2:
                if (!mFilterList.isEmpty()) {
                    mFiltered = mFilterList;
                    Filtered = mfilist;
                    for (int x = 0; x < Filtered.size(); x++) {
                        if (Filtered.get(x) == 0) {
                            AnalyticsManager.sendEvent("Mailbox-Filters", "Filtered", "All");
                        }
                        if (Filtered.get(x) == 3) {
                            AnalyticsManager.sendEvent("Mailbox-Filters", "Filtered", "Interest");
                        }
                        if (Filtered.get(x) == 2) {
                            AnalyticsManager.sendEvent("Mailbox-Filters", "Filtered", "messages");
                        }
                        if (Filtered.get(x) == 11) {
                            AnalyticsManager.sendEvent("Mailbox-Filters", "Filtered", "Photo");
                        }
                        if (Filtered.get(x) == 12) {
                            AnalyticsManager.sendEvent("Mailbox-Filters", "Filtered", "Horoscope");
                        }
                        if (Filtered.get(x) == 8) {
                            AnalyticsManager.sendEvent("Mailbox-Filters", "Filtered", "Phone No");
                        }
                        if (Filtered.get(x) == 13) {
                            AnalyticsManager.sendEvent("Mailbox-Filters", "Filtered", "Other");
                        }
                    }
                }
                break;

        }

    }

    /**
     * Fills AppState.UNIFIEDCOMMONFILTERLIST with the options for the current mode and tab. Each
     * entry then becomes a ChkBoxArrayClass in SearchFilters.occupationFilters, checked when its
     * key is in that tab's current key list. Inbox tabs add their own entries before the seven
     * common ones, while sent and filtered modes get only the common ones. For example, after a
     * type 29 push PendingFilter is [2, 3], so the messages and interests options come up checked
     * and "all" does not.
     */
    private void loadFilterList() {
        try {
            ArrayList<Integer> mfList = new ArrayList<>();
            AppState.getInstance().UNIFIEDCOMMONFILTERLIST.clear();
            if (spinnerSelected == 0) {
                switch (unified_tabs.getSelectedTabPosition()) {

                    case 0: //Pending
                        // Unifiedcustomfilter is 2 for pending, sent and filtered, and 1 for
                        // accepted and declined.
                        Unifiedcustomfilter = 2;
                        mfList = PendingFilter;
                        // Keys 505050 and above carry label strings such as filter_readstatus.
                        // None of the key lists set in this class contains those keys, so these
                        // entries come up unchecked.
                        AppState.getInstance().UNIFIEDCOMMONFILTERLIST.put(505050, mContext.getResources().getString(R.string.filter_readstatus));
                        AppState.getInstance().UNIFIEDCOMMONFILTERLIST.put(23, mContext.getResources().getString(R.string.filter_read));
                        AppState.getInstance().UNIFIEDCOMMONFILTERLIST.put(24, mContext.getResources().getString(R.string.filter_unread));
                        AppState.getInstance().UNIFIEDCOMMONFILTERLIST.put(505051, mContext.getResources().getString(R.string.filter_conversationtype));
                        break;
                    case 1: //Accepted
                        Unifiedcustomfilter = 1;
                        mfList = AcceptedFilter;
                        AppState.getInstance().UNIFIEDCOMMONFILTERLIST.put(505050, mContext.getResources().getString(R.string.filter_accept_by));
                        AppState.getInstance().UNIFIEDCOMMONFILTERLIST.put(18, mContext.getResources().getString(R.string.filter_accept_by_me));
                        AppState.getInstance().UNIFIEDCOMMONFILTERLIST.put(19, mContext.getResources().getString(R.string.filter_accept_by_others));
                        AppState.getInstance().UNIFIEDCOMMONFILTERLIST.put(505051, mContext.getResources().getString(R.string.filter_readstatus));
                        AppState.getInstance().UNIFIEDCOMMONFILTERLIST.put(23, mContext.getResources().getString(R.string.filter_read));
                        AppState.getInstance().UNIFIEDCOMMONFILTERLIST.put(24, mContext.getResources().getString(R.string.filter_unread));
                        AppState.getInstance().UNIFIEDCOMMONFILTERLIST.put(505052, mContext.getResources().getString(R.string.filter_conversationtype));
                        break;
                    case 2: //Declined
                        Unifiedcustomfilter = 1;
                        mfList = DeclinedFilter;
                        AppState.getInstance().UNIFIEDCOMMONFILTERLIST.put(505050, mContext.getResources().getString(R.string.filter_declined_by));
                        AppState.getInstance().UNIFIEDCOMMONFILTERLIST.put(21, mContext.getResources().getString(R.string.filter_declined_by_me));
                        AppState.getInstance().UNIFIEDCOMMONFILTERLIST.put(22, mContext.getResources().getString(R.string.filter_declined_by_others));
                        AppState.getInstance().UNIFIEDCOMMONFILTERLIST.put(505051, mContext.getResources().getString(R.string.filter_readstatus));
                        AppState.getInstance().UNIFIEDCOMMONFILTERLIST.put(23, mContext.getResources().getString(R.string.filter_read));
                        AppState.getInstance().UNIFIEDCOMMONFILTERLIST.put(24, mContext.getResources().getString(R.string.filter_unread));
                        AppState.getInstance().UNIFIEDCOMMONFILTERLIST.put(505052, mContext.getResources().getString(R.string.filter_conversationtype));
                        break;
                }
            } else {
                Unifiedcustomfilter = 2;
                switch (spinnerSelected) {
                    case 1:
                        // Sent mode: tab 0 uses SentAll and any other tab uses AwaitingSent.
                        mfList = AwaitingSent;
                        if (unified_tabs.getSelectedTabPosition() == 0)
                            mfList = SentAll;
                        break;
                    case 2:
                        mfList = Filtered;
                        break;
                }
            }
            AppState.getInstance().UNIFIEDCOMMONFILTERLIST.put(0, mContext.getResources().getString(R.string.all));
            AppState.getInstance().UNIFIEDCOMMONFILTERLIST.put(3, mContext.getResources().getString(R.string.filter_interests));
            AppState.getInstance().UNIFIEDCOMMONFILTERLIST.put(2, mContext.getResources().getString(R.string.filter_messages));
            AppState.getInstance().UNIFIEDCOMMONFILTERLIST.put(11, mContext.getResources().getString(R.string.filter_photo_req));
            AppState.getInstance().UNIFIEDCOMMONFILTERLIST.put(12, mContext.getResources().getString(R.string.filter_horo_req));
            AppState.getInstance().UNIFIEDCOMMONFILTERLIST.put(8, mContext.getResources().getString(R.string.filter_phone_no_view));
            AppState.getInstance().UNIFIEDCOMMONFILTERLIST.put(13, mContext.getResources().getString(R.string.filter_other_req));

            // searchLbl is never filled, so SearchFilters.searchLabels becomes an empty map.
            LinkedHashMap<Integer, LinkedHashMap<String, String>> searchLbl = new LinkedHashMap<Integer, LinkedHashMap<String, String>>();
            // A new list is built on each call, so the adapter created in onOptionsItemSelected
            // sees only this call's options.
            SearchFilters.occupationFilters = new ArrayList<ChkBoxArrayClass>();
            for (Map.Entry<Integer, String> entry : AppState.getInstance().UNIFIEDCOMMONFILTERLIST.entrySet()) {
                int key = entry.getKey();
                String value = entry.getValue();
                boolean status = mfList.contains(key);
                SearchFilters.occupationFilters.add(new ChkBoxArrayClass(key, value, status));
            }
            SearchFilters.searchLabels = searchLbl;
        } catch (Exception e) {
            // Any failure is logged through ExceptionTrack and not rethrown.
            exe_track.TrackLog(e);
        }
    }

    /**
     * Implemented by the host activity, as onAttach requires, and called when the filter menu item
     * is chosen.
     */
    public interface OnFragmentInteractionListener {
        public void onMailboxDrawerOpened();
    }

    /**
     * Builds the list pages for the current mode. Because this is an inner class, its getArguments
     * calls read the enclosing fragment's arguments.
     */
    class UnifiedViewPagerAdapter extends FragmentStatePagerAdapter {
        public UnifiedViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            int arg = getArguments().getInt("fromRightMenu", 0);

            Unified_frag_for_list uni_list = new Unified_frag_for_list();

            Bundle bundle = new Bundle();
            bundle.putInt("TabPosition", position);
            bundle.putInt("SpinnerItem", spinnerSelected);
            bundle.putInt("fromRightMenu", arg);

            if (position == 0 && spinnerSelected == 0) {
                try {
                    bundle.putInt("frompushnoti", getArguments().getInt("fromPushNotification", 0));
                    bundle.putInt("messagetype", getArguments().getInt("messagetype", 0));
                    bundle.putInt("notificationType", getArguments().getInt("notificationType", 0));
                } catch (Exception e) {

                }
            }

            // The page at the selected tab receives mFilterList, and every other page receives
            // "1".
            if (position == unified_tabs.getSelectedTabPosition())
                bundle.putString("Filter", mFilterList);
            else
                bundle.putString("Filter", "1");
            uni_list.setArguments(bundle);


            return uni_list;
        }

        @Override
        public int getCount() {
            // Follows tabCounts, which the spinner listener sets before it calls
            // notifyDataSetChanged.
            return tabCounts;
        }

        @Override
        public int getItemPosition(Object object) {

            // Treating every page as gone makes each notifyDataSetChanged rebuild all pages
            // through getItem.
            return POSITION_NONE;
        }
    }
}
