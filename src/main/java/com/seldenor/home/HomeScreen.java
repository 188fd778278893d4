package com.seldenor.home;

import com.seldenor.modifiedunified.UnifiedHomeFragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;

import com.seldenor.AppRate;
import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.editprof.OwnProfileEdit;
import com.seldenor.R;
import com.seldenor.common.BmToast;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.dashboard.DashBoardMenuAdapter;
import com.seldenor.dashboard.DashBoradGroupClass;
import com.seldenor.databinding.DashDrawerHeaderBinding;
import com.seldenor.login.SplashScreen;
import com.seldenor.common.ArrayClass;
import com.seldenor.common.ChkBoxArrayClass;
import com.seldenor.search.MultiSearchSelectList;
import com.seldenor.search.RefineAnnualFragment;
import com.seldenor.search.SearchProfileContainerFarg;
import com.seldenor.search.SearchSelectList;
import com.seldenor.search.Search_Fragment;

import java.util.ArrayList;
import java.util.List;

import app.model.ProfileSummary;
import app.model.SearchResults;
import app.model.SimilarProfilesResponse;
import app.prefs.PreferenceStore;

import io.socket.client.IO;

/**
 * The main shell after login. The bottom tabs (dashboard, matches = action_home, search,
 * mailbox, chat) show their parts' fragments in home_container; the left menu
 * (DashBoardMenuAdapter under the DashDrawerHeaderBinding header) starts the member's screens.
 * It also holds the static lists and flags the dashboard, match lists and pushes share, and is
 * the landing for pushes.
 */
public class HomeScreen extends BaseActivity implements DashBoardMenuAdapter.OnclickListener, Search_Fragment.openOptionsDrawer,
        SearchSelectList.SearchListInterface, MultiSearchSelectList.MultiSearchListInterface, RefineAnnualFragment.MultiSearchSpinnerInterface,
        UnifiedHomeFragment.OnFragmentInteractionListener {

    /**
     * The fragment each bottom tab shows. A part joins HomeScreen by adding its line here, e.g.
     * TAB_FRAGMENTS.put(R.id.action_search_tab, Search_Fragment.class). A tab without one stays
     * empty.
     */
    public static final SparseArray<Class<? extends Fragment>> TAB_FRAGMENTS = new SparseArray<>();

    /**
     * The screen each left-menu entry (its string id; the header's upgrade button is
     * R.string.upgrade_now) starts; one line a screen, as above.
     */
    public static final SparseArray<Class<? extends Activity>> MENU_SCREENS = new SparseArray<>();

    static {
        // the row SettingsFragment titles itself with (lp_lgout): settings, which holds the logout
        MENU_SCREENS.put(R.string.lp_lgout, SettingsFragment.class);
        MENU_SCREENS.put(R.string.lp_getrewards, com.seldenor.rewards.RewardsActivity.class);
        MENU_SCREENS.put(R.string.upgrade_now, com.seldenor.upgrade.UpgradeMain.class);
        MENU_SCREENS.put(R.string.lp_edit_prof, OwnProfileEdit.class);
        MENU_SCREENS.put(R.string.lp_edit_preference, OwnProfileEdit.class);
        MENU_SCREENS.put(R.string.lp_addpto, com.seldenor.photo.AddPhotoScreen.class);
        MENU_SCREENS.put(R.string.view_trust_badge, com.seldenor.trustbadge.TrustBadgesActivity.class);
        MENU_SCREENS.put(R.string.get_trust_badge, com.seldenor.trustbadge.TrustBadgesActivity.class);
        MENU_SCREENS.put(R.string.lp_sucstry, com.seldenor.uploadsuccessstoriesphotos.AddPhotoForSuccessStories.class);
        TAB_FRAGMENTS.put(R.id.action_dashboard_tab, com.seldenor.dashboard.DashboardFragment.class);
        TAB_FRAGMENTS.put(R.id.action_home, com.seldenor.search.SearchResultFragment.class);
        TAB_FRAGMENTS.put(R.id.action_search_tab, Search_Fragment.class);
        TAB_FRAGMENTS.put(R.id.action_chat_tab, com.seldenor.socketchat.ChatFragment.class);
        TAB_FRAGMENTS.put(R.id.action_mailbox_tab, UnifiedHomeFragment.class);
    }

    public static HomeScreen instance;
    /** The wedding-service partners (dashboard cards) the match list's promo slot and WeddingServiceActivity show. */
    public ArrayList<com.seldenor.dashboard.App> weddingservicelist = new ArrayList<>();

    // Matches sub-tab (0 all matches, 1 new, 2 premium, 3 shortlisted, 4 viewed me, 6 WSM, 7 near
    // you) and the left-menu / search position, shared with the match lists.
    public static int tab_selected = 0;
    public static int Menupos;

    // Push landing: set from the extras Push_notification / SplashScreen put on the intent.
    public static boolean fromPushNotification;
    public static int msgType;
    public static boolean PUSH_FOR_VOICECALLBOOL;
    public static boolean fromMailer;

    public static boolean fromcitymatch, fromcitymatchBack, fromDiscover_NOProfiles, toastflag, PendingTableToBeChecked;
    public static String bajajLoanAmount = "";

    // Dashboard and match-list promo state.
    public static int DAILY6AVAILABLE, DISCOVER_TYPES_PROMO, DISCOVERPROMOTION, DISPLAY_DISCOVER_TYPE_PROMO;
    public static int EIPENDINGTOTALCOUNT, EISUGGESTIONAVAILABLE, FromShortlistIntermediate, PP_AWARENESS_CARD;
    public static int SHORTLISTTOEITOTALCOUNT, SuggestiveMatches;
    public static int MATCHOFTHEDAYAVAILABLE, MATCHOFTHEDAY_ENLARGE_PHOTO, MATCHOFTHEDAY_INTEREST, MATCHOFTHEDAY_SENDMAIL;
    public static int MATCHOFTHEDAY_SHORTLISTED, MATCHOFTHEDAY_SKIP, MATCHOFTHEDAY_VIEWED;
    public static ArrayList<ProfileSummary> MATCHOFTHEDAYLIST = new ArrayList<>();
    public static ArrayList<ProfileSummary> SHORTLISTTOEILIST = new ArrayList<>();
    public static ArrayList<SimilarProfilesResponse.SimilarProfile> EISUGGESTIONLIST = new ArrayList<>();
    public static ArrayList<SimilarProfilesResponse.SimilarProfile> MUTUALMATCHESLIST = new ArrayList<>();
    public static ArrayList<CardItem> profileComp = new ArrayList<>();
    /** The received interests awaiting a reply, shown as cards in the match list. */
    public static ArrayList<SearchResults.CommunicationRecord> EIPENDINGLIST = new ArrayList<>();
    public static ArrayList<String> GA_ArrayList = new ArrayList<>();

    public int dashboardRequestType;
    public boolean fromDashboardClick;

    public DrawerLayout drawerLayout;
    public BottomNavigationView bottomNavigation;
    public RecyclerView menuRecycleView;
    public DashDrawerHeaderBinding drawerHeader;
    public DashBoardMenuAdapter menuAdapter;
    public List<DashBoradGroupClass> menuList = new ArrayList<>();
    public Fragment currentFragment;
    /** The mailbox tab's fragment while it shows (the mailbox lists read its tabs). */
    public UnifiedHomeFragment mail_box_fragment;
    public ExceptionTrack exe_track = ExceptionTrack.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.home_screen);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toolbar's menu button opens the left menu.
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.app_name, R.string.app_name);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        bottomNavigation = (BottomNavigationView) findViewById(R.id.bottom_navigation);
        menuRecycleView = (RecyclerView) findViewById(R.id.menuRecycleView);

        readPushExtras(getIntent());
        setLeftMenuHeader();
        setLeftMenu();

        bottomNavigation.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                showTab(item.getItemId(), null);
                return true;
            }
        });
        // A tap on the tab already shown leaves it as it is.
        bottomNavigation.setOnItemReselectedListener(item -> {
            if (currentFragment == null || currentFragment.getClass() != TAB_FRAGMENTS.get(item.getItemId())) {
                showTab(item.getItemId(), null);
            }
        });
        // A callMailBox landing opens the mailbox; otherwise the dashboard, or the match list when
        // the login reply turned the dashboard off.
        int firstTab = (int) new PreferenceStore().get("dashboardEnable", 0) == 1 ? R.id.action_dashboard_tab : R.id.action_home;
        if (getIntent().getBooleanExtra("openMailbox", false)) {
            firstTab = R.id.action_mailbox_tab;
        }
        bottomNavigation.getMenu().findItem(firstTab).setChecked(true);
        showTab(firstTab, getIntent().getExtras());
        if (AppState.getInstance().getChatEnable() == 2) {
            connectSocket();
        }
        // An optional upgrade is offered here once a day; a forced one never gets this far.
        AppRate.upgrade_version(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        readPushExtras(intent);
        if (intent.getBooleanExtra("openMailbox", false)) {
            callMailBox(intent.getExtras());
        }
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    private void readPushExtras(Intent intent) {
        fromPushNotification = intent.getBooleanExtra("FromPushnotification", false);
        msgType = intent.getIntExtra("messageType", 0);
        // a mobile-verify push (Push_notification landing 77, through SplashScreen): the PIN popup
        if (intent.hasExtra("MOBILEVERIFY")) {
            startActivity(new Intent(this, MobileVerificationPopup.class).putExtra("mobile", AppState.getInstance().login_mobile_num));
        }
        // a pending-highlights push (Push_notification types 58 and 64, the latter interests only):
        // the highlighted communications pager, which clears fromPushNotification once it loads
        if (intent.hasExtra("PENDINGHIGHLIGHT") || intent.hasExtra("msg_type_ei_pending_highlighter")) {
            startActivity(new Intent(this, com.seldenor.PopupHighlightPager.class).putExtra("FROMHIGHLIGHTTYPE", 1)
                    .putExtra("EI_pending_filterType", intent.hasExtra("msg_type_ei_pending_highlighter")));
        }
        // a member's push (Push_notification.CommonEIPMNotify: an interest, a message): that member's profile
        if (intent.hasExtra("RECEIVEMSG") && intent.getStringExtra("MatriId") != null) {
            com.seldenor.notification.NotificationUtil.getInstance().callViewProfile(this, intent.getStringExtra("MatriId"));
        }
        // a voice-call push left its call here (FirebaseInstantMessagingService.moveScreen): answer it
        if (com.seldenor.common.Constants.pushparser != null && com.seldenor.common.Constants.pushparser.rtcId != null) {
            com.seldenor.socketchat.SocketListener.openIncomingCall(this, com.seldenor.socketchat.SocketListener.callFromPush(com.seldenor.common.Constants.pushparser));
            com.seldenor.common.Constants.pushparser = null;
        }
        // Push_notification's landings: type 71 the day's first-interest suggestions, type 85 the rewards interstitial
        if (intent.hasExtra("DAYFIRSTEISUGGEST")) {
            startActivity(new Intent(this, com.seldenor.dayfirstei.dayfirsteisuggestion.class));
        }
        if (intent.hasExtra("REWARDS_DETAIL")) {
            startActivity(new Intent(this, com.seldenor.rewards.RewardsIntermediate.class));
        } else if (intent.hasExtra("EnableWhatsappNotification")) {
            // a WhatsApp-alerts push (type 86; a type 85 push falls through to carry it too): the opt-in
            startActivity(new Intent(this, com.seldenor.view.whatsapp.WhatsappNotification.class));
        }
    }

    /**
     * Shows a bottom tab: its registered fragment (with args) in home_container and its name on
     * the toolbar.
     */
    public void showTab(int tabId, Bundle args) {
        MenuItem item = bottomNavigation.getMenu().findItem(tabId);
        if (item != null && getSupportActionBar() != null) {
            getSupportActionBar().setTitle(item.getTitle());
        }
        Class<? extends Fragment> fragmentClass = TAB_FRAGMENTS.get(tabId);
        if (fragmentClass == null) {
            if (currentFragment != null) {
                getSupportFragmentManager().beginTransaction().remove(currentFragment).commitAllowingStateLoss();
                currentFragment = null;
            }
            return;
        }
        try {
            currentFragment = fragmentClass.newInstance();
            mail_box_fragment = currentFragment instanceof UnifiedHomeFragment ? (UnifiedHomeFragment) currentFragment : null;
            // a tab tapped in the bottom bar has no args; the mailbox reads its args unchecked
            currentFragment.setArguments(args != null ? args : new Bundle());
            getSupportFragmentManager().beginTransaction().replace(R.id.home_container, currentFragment).commitAllowingStateLoss();
        } catch (Exception e) {
            exe_track.TrackLog(e);
        }
    }

    /** Selects a bottom tab (its menu id) and the matches sub-tab pos; the selection shows it. */
    public void changeMenu(int tabId, int pos) {
        tab_selected = pos;
        if (bottomNavigation.getSelectedItemId() != tabId) {
            bottomNavigation.setSelectedItemId(tabId);
        } else {
            showTab(tabId, null);
        }
    }

    /** Shows the matches tab with the list of the given request type (1017: my matches). */
    public void LoadHomeScreenCenterPage(int requestType) {
        Bundle args = new Bundle();
        args.putInt("reqType", requestType);
        tab_selected = 0;
        bottomNavigation.getMenu().findItem(R.id.action_home).setChecked(true);
        showTab(R.id.action_home, args);
    }

    /** A left-menu or profile link to a match list: closes the drawer and shows that list. */
    public void callFromLefMenuToTabMenu(int requestType) {
        drawerLayout.closeDrawer(GravityCompat.START);
        LoadHomeScreenCenterPage(requestType);
    }

    /** From the notification list: the matches tab at the sub-tab already put in tab_selected. */
    public void moveTab() {
        changeMenu(R.id.action_home, tab_selected);
    }

    /** The near-you list is the matches sub-tab 7. */
    public void openNearYouCityDrawer() {
        changeMenu(R.id.action_home, 7);
    }

    /** Opens the mailbox tab with the bundle as its arguments, starting HomeScreen if needed. */
    public static void callMailBox(Bundle bundle) {
        if (instance != null) {
            instance.bottomNavigation.getMenu().findItem(R.id.action_mailbox_tab).setChecked(true);
            instance.showTab(R.id.action_mailbox_tab, bundle);
        } else {
            Context context = BmAppstate.getInstance().getContext();
            Intent intent = new Intent(context, HomeScreen.class);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            intent.putExtra("openMailbox", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public void showCommonWarn(String msg, int duration) {
        BmToast.createToast(this, msg, duration);
    }

    /** Connects the chat socket at the ChatUrl the login reply gave, once per session. */
    public void connectSocket() {
        try {
            String chatUrl = (String) new PreferenceStore().get("ChatUrl", "");
            if (AppState.getInstance().mSocket == null && chatUrl != null && !chatUrl.equals("")) {
                AppState.getInstance().mSocket = IO.socket(chatUrl);
                com.seldenor.socketchat.SocketListener.listen(AppState.getInstance().mSocket, BmAppstate.getInstance().getContext());
            }
            if (AppState.getInstance().mSocket != null && !AppState.getInstance().mSocket.connected()) {
                AppState.getInstance().mSocket.connect();
            }
        } catch (Exception e) {
            exe_track.TrackLog(e);
        }
    }

    /** Disconnects the chat socket; type 0 (logout) also drops it, 1 (reconnect) keeps it. */
    public void disConnectSocket(int type) {
        if (AppState.getInstance().mSocket != null) {
            AppState.getInstance().mSocket.disconnect();
            if (type == 0) {
                AppState.getInstance().mSocket.off();
                AppState.getInstance().mSocket = null;
            }
        }
    }

    /** The session has ended elsewhere (settings logout, account deleted): back to the start. */
    public void MoveToSplashScreen() {
        String prevmatriID = AppState.getInstance().getMemberMatriID();
        if (prevmatriID == null) {
            // called again (a logout reply calls it twice): the session is gone, the ID kept last time stays
            prevmatriID = new PreferenceStore("RememberPassword").getString("UserMatriId", "");
        }
        disConnectSocket(0);
        AppState.getInstance().ClearAllValues();
        AppState.getInstance().logout = true;
        new PreferenceStore("RememberPassword").clear();
        new PreferenceStore("RememberPassword").putString("UserMatriId", prevmatriID);
        Intent intent = new Intent(getApplicationContext(), SplashScreen.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /** The drawer header: the member's name, id, profile completeness and membership. */
    private void setLeftMenuHeader() {
        FrameLayout headerContainer = (FrameLayout) findViewById(R.id.drawer_header_container);
        drawerHeader = DashDrawerHeaderBinding.inflate(getLayoutInflater(), headerContainer, true);
        AppState state = AppState.getInstance();
        drawerHeader.headerNameTxt.setText(state.getMemberName());
        drawerHeader.menuMatriID.setText(state.getMemberMatriID());
        drawerHeader.pbHeaderProgress.setProgress(state.getMemberProfileCompleteness());
        drawerHeader.percentageTxt.setText(state.getMemberProfileCompleteness() + "%");
        boolean paid = "P".equalsIgnoreCase(state.getMemberType());
        drawerHeader.menuPaidCrown.setVisibility(paid ? View.VISIBLE : View.GONE);
        drawerHeader.menuPaidLayout.setVisibility(paid ? View.VISIBLE : View.GONE);
        drawerHeader.menuUpgradeBtn.setVisibility(paid ? View.GONE : View.VISIBLE);
        if (paid) {
            drawerHeader.expireDateTxt.setText(state.getExpireDate());
        } else {
            drawerHeader.menuUpgradeBtn.setText(R.string.upgrade_now);
        }
        drawerHeader.menuUpgradeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLeftMenuSelected(R.string.upgrade_now);
            }
        });
        drawerHeader.menuBackArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawer(GravityCompat.START);
            }
        });
    }

    /**
     * The left menu's entries; support and wedding-service partner are groups, and the last entry
     * is the adapter's version row.
     */
    private void setLeftMenu() {
        menuList.clear();
        menuList.add(new DashBoradGroupClass(R.string.lp_edit_prof, 0));
        menuList.add(new DashBoradGroupClass(R.string.lp_edit_preference, 0));
        menuList.add(new DashBoradGroupClass(R.string.lp_addpto, 0));
        menuList.add(new DashBoradGroupClass(R.string.lp_ibx, 0));
        String trustBadge = (String) new PreferenceStore().get("TrustBadgeVerified", "");
        menuList.add(new DashBoradGroupClass("1".equals(trustBadge) ? R.string.view_trust_badge : R.string.get_trust_badge, 0));
        if ("1".equals(new PreferenceStore().get("EnableRewards", ""))) {
            menuList.add(new DashBoradGroupClass(R.string.lp_getrewards, 0));
        }
        menuList.add(new DashBoradGroupClass(R.string.calls, 0));
        menuList.add(new DashBoradGroupClass(R.string.lp_sucstry, 0));
        DashBoradGroupClass support = new DashBoradGroupClass(R.string.lp_support, 0);
        support.subgroupList.add(new DashBoradGroupClass(R.string.lp_cntctus, 0));
        menuList.add(support);
        // the wedding-service partners the login reply listed (StorePrefData keeps them as WEDDING_PARTNER_MENU)
        weddingservicelist.clear();
        for (com.google.gson.JsonElement partner : com.google.gson.JsonParser.parseString((String) new PreferenceStore().get("WEDDING_PARTNER_MENU", "[]")).getAsJsonArray()) {
            com.google.gson.JsonObject entry = partner.getAsJsonObject();
            weddingservicelist.add(new com.seldenor.dashboard.App(entry.get("ID").getAsInt(), entry.get("NAME").getAsString(), entry.get("IMAGE").getAsString(), entry.get("LINK").getAsString()));
        }
        DashBoradGroupClass wedding = new DashBoradGroupClass(R.string.lp_weddingservice_partner, 0);
        wedding.subgroupList.add(new DashBoradGroupClass(R.string.lp_wedding, 0));
        wedding.subgroupList.add(new DashBoradGroupClass(R.string.lp_weddingservice, 0));
        menuList.add(wedding);
        menuList.add(new DashBoradGroupClass(R.string.lp_lgout, 0));
        menuList.add(new DashBoradGroupClass(R.string.version, 0));

        menuAdapter = new DashBoardMenuAdapter(this, menuList);
        menuAdapter.setOnItemClickListener(this);
        menuRecycleView.setLayoutManager(new LinearLayoutManager(this));
        menuRecycleView.setAdapter(menuAdapter);
    }

    /** A tap on a left-menu row: a group opens or closes, an entry starts its screen. */
    @Override
    public void onClick(int pos, View v) {
        if (pos < 0 || pos >= menuList.size() - 1) {
            return;
        }
        DashBoradGroupClass entry = menuList.get(pos);
        if (!entry.subgroupList.isEmpty()) {
            entry.divider = !entry.divider;
            menuAdapter.notifyItemChanged(pos);
            return;
        }
        onLeftMenuSelected(entry.menuName);
    }

    /** Starts the screen of a left-menu entry (also a group's sub-entry); the inbox is a tab. */
    public void onLeftMenuSelected(int menuName) {
        drawerLayout.closeDrawer(GravityCompat.START);
        if (menuName == R.string.lp_ibx) {
            changeMenu(R.id.action_mailbox_tab, tab_selected);
            return;
        }
        if (menuName == R.string.lp_cntctus) {
            currentFragment = com.seldenor.services.Contactus_main.newInstance(0, getString(R.string.lp_cntctus));
            getSupportFragmentManager().beginTransaction().replace(R.id.home_container, currentFragment).commitAllowingStateLoss();
            return;
        }
        if (menuName == R.string.lp_wedding || menuName == R.string.lp_weddingservice) {
            startActivity(weddingServices(1, "BM-APP-MENU"));
            return;
        }
        Class<? extends Activity> screen = MENU_SCREENS.get(menuName);
        if (screen != null) {
            // "edit preference" is the own profile opened at the partner preference form, as the
            // other "edit preference" links open it (SearchResultActivity, WebViewActivity); the
            // success-story row's upload screen takes the pictures of a success story
            startActivity(new Intent(this, screen).putExtra("fromEditPreference", menuName == R.string.lp_edit_preference ? 1 : 0)
                    .putExtra("frompage", menuName == R.string.lp_sucstry ? "Uploadsuccessstories" : ""));
        }
    }

    /** The wedding services' pages (their links from weddingservicelist) on the 1-based tab source; frompage ("BM-APP-<PAGE>") tags the links. */
    public Intent weddingServices(int source, String frompage) {
        ArrayList<String> links = new ArrayList<>();
        for (com.seldenor.dashboard.App partner : weddingservicelist) {
            links.add(partner.getMweddinglink());
        }
        return new Intent(this, com.seldenor.services.WeddingServiceActivity.class).putStringArrayListExtra("weddinglink", links)
                .putExtra("source", source).putExtra("frompage", frompage);
    }

    /**
     * The search form's pickers (Search_Fragment.LoadRightFragment) in the right drawer: 1 the
     * single-choice list, 4 the multi-select list, 8 / 9 / 10 the income / age / height range.
     */
    /** The mailbox's filter menu: the multi-select picker in the right drawer. */
    @Override
    public void onMailboxDrawerOpened() {
        loadRifhtFragment(4);
    }

    @Override
    public void loadRifhtFragment(int position) {
        Fragment picker;
        Bundle args = new Bundle();
        switch (position) {
            case 1:
                picker = new SearchSelectList();
                args = null;
                break;
            case 4:
                picker = new MultiSearchSelectList();
                args.putInt("refineType", 0);
                args.putBoolean("sortrefine", false);
                break;
            case 8:
            case 9:
            case 10:
                picker = new RefineAnnualFragment();
                args.putInt("refineType", position == 8 ? 3 : position == 9 ? 1 : 2);
                break;
            default:
                return;
        }
        picker.setArguments(args);
        // the pickers look their views up in the whole screen: the last picker's view (same ids) goes first
        Fragment last = getSupportFragmentManager().findFragmentById(R.id.refine_right_menu_frame);
        if (last != null) getSupportFragmentManager().beginTransaction().remove(last).commitNowAllowingStateLoss();
        getSupportFragmentManager().beginTransaction().replace(R.id.refine_right_menu_frame, picker).commitAllowingStateLoss();
        drawerLayout.openDrawer(GravityCompat.END);
    }

    /** The tab's search form the pickers report to, after the right drawer is closed. */
    private SearchProfileContainerFarg.ChangeFilterValue closePicker() {
        drawerLayout.closeDrawer(GravityCompat.END);
        return currentFragment instanceof SearchProfileContainerFarg.ChangeFilterValue ? (SearchProfileContainerFarg.ChangeFilterValue) currentFragment : null;
    }

    @Override
    public void getUserSelectedVal(ArrayClass temparray) {
        SearchProfileContainerFarg.ChangeFilterValue form = closePicker();
        if (form != null) form.getuserselectedval_interface(temparray);
    }

    @Override
    public void emptyselected() {
        SearchProfileContainerFarg.ChangeFilterValue form = closePicker();
        if (form != null) form.emptyselected_interface();
    }

    @Override
    public void getUserSelectedMultiVal(List<ChkBoxArrayClass> lsMultiDDSelectedList) {
        SearchProfileContainerFarg.ChangeFilterValue form = closePicker();
        if (form != null) form.getUserSelectedMultiVal_interface(lsMultiDDSelectedList);
    }

    @Override
    public void emptyMultiselected() {
        SearchProfileContainerFarg.ChangeFilterValue form = closePicker();
        if (form != null) form.emptyMultiselected_interface();
    }

    @Override
    public void doneselected() {
        SearchProfileContainerFarg.ChangeFilterValue form = closePicker();
        if (form != null) form.doneselected_interface();
    }

    @Override
    public void emptySpinnerselected() {
        SearchProfileContainerFarg.ChangeFilterValue form = closePicker();
        if (form != null) form.emptySpinnerselected_interface();
    }

    /** The mailbox's filter list applied: the mailbox showing applies it and its tab's list reloads. */
    @Override
    public void mailboxfilter() {
        closePicker();
        if (mail_box_fragment != null) {
            mail_box_fragment.applyfilterSelected();
        }
    }
}
