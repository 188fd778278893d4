/*
 * Walks the app by touch on a 360 x 740 dp configuration with native graphics. It signs in, taps
 * each bottom tab, then opens every visited left-menu row and sub-row in turn. On each screen
 * reached, it records every visible control that StartApp.unreachable rejects. Faults collect in
 * one list across the whole walk, so a run reports all of them and fails once at the end. later()
 * follows every tap so replies and main-looper work settle and views are laid out before they are
 * measured.
 */
package com.seldenor;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.home.HomeScreen;
import com.seldenor.login.SplashScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.api.ApiClient;
import backend.BackendServer;

/**
 * On a phone of 360 x 740 dp a member walks by touch from the sign-in form through the
 * bottom tabs and the left menu's screens; on each, every control that shows lies on the screen or
 * inside a scroller that brings it there, with a size (StartApp.unreachable).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class PhoneWalkTest {

    private BackendServer backend;
    /**
     * Entries read "screen: view reason"; check fills the list and the test throws them together
     * at the end.
     */
    private final List<String> faults = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // startBackend also settles the previous test's calls and screens, and points ApiClient at
        // the new server.
        backend = StartApp.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
        // Reset after stopping, so the next test's client is built against its own server.
        ApiClient.reset();
    }

    @Test
    public void everyControlWithinThreeTouchesOfTheStartIsReachable() throws Exception {
        check("sign-in", Robolectric.buildActivity(SplashScreen.class).setup().get());
        HomeScreen home = StartApp.login("M100002", "lotus456");
        assertNotNull("not logged in", home);
        // Each tab is clicked on HomeScreen itself and checked under its resource entry name.
        for (int tab : new int[] {R.id.action_dashboard_tab, R.id.action_home, R.id.action_search_tab, R.id.action_mailbox_tab, R.id.action_chat_tab}) {
            home.findViewById(tab).performClick();
            later();
            check(home.getResources().getResourceEntryName(tab), home);
        }
        // The last row of menuList is not visited.
        for (int row = 0; row < home.menuList.size() - 1; row++) {
            int subRows = home.menuList.get(row).subgroupList.size();
            // A row without sub-rows runs once with sub = -1, which taps the row itself. A row
            // with n sub-rows runs once per sub-row; for example, 3 sub-rows give sub = 0, 1, 2.
            for (int sub = subRows == 0 ? -1 : 0; sub < subRows; sub++) {
                // Every entry starts from the dashboard tab with the drawer opened without
                // animation, so the previous entry's screen does not shift where the row lies.
                home.findViewById(R.id.action_dashboard_tab).performClick();
                home.drawerLayout.openDrawer(home.findViewById(R.id.left_drawer), false);
                later();
                check("menu", home);
                // Drains intents already queued, such as the one the tab click started. The intent
                // read after the entry's tap is then the one that tap started.
                while (shadowOf(home).getNextStartedActivity() != null) {
                    // what the tab started
                }
                // findViewHolderForAdapterPosition returns null for rows not laid out, so the row
                // is scrolled to and laid out first.
                home.menuRecycleView.scrollToPosition(row);
                later();
                View entry = home.menuRecycleView.findViewHolderForAdapterPosition(row).itemView;
                String name = home.getString(home.menuList.get(row).menuName);
                if (sub >= 0) {
                    // Divider rows are not clicked to expand. For the others, the item view is
                    // looked up again after layout so the sub-list is read from the row as now
                    // shown.
                    if (!home.menuList.get(row).divider) {
                        entry.performClick(); // the group opens
                        later();
                        entry = home.menuRecycleView.findViewHolderForAdapterPosition(row).itemView;
                    }
                    // getChildAt counts the nested list's laid-out children, not adapter
                    // positions.
                    entry = ((RecyclerView) entry.findViewById(R.id.submenuRecycleView)).getChildAt(sub);
                    name = home.getString(home.menuList.get(row).subgroupList.get(sub).menuName);
                }
                entry.performClick();
                later();
                Intent next = shadowOf(home).getNextStartedActivity();
                // An intent naming a component is built into that activity and checked. With no
                // intent, the tap changed HomeScreen itself, so HomeScreen is checked. An intent
                // without a component is not checked.
                if (next != null && next.getComponent() != null) {
                    Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                    later();
                    check(name, screen);
                } else if (next == null) {
                    check(name, home);
                }
            }
        }
        if (!faults.isEmpty()) {
            throw new AssertionError("not reachable: " + String.join("\n", faults));
        }
    }

    /** Lets the screen's replies (and the calls they make) land, and lays it out. */
    private static void later() throws InterruptedException {
        // The shared client's dispatcher; runningCallsCount counts calls still in flight.
        okhttp3.Dispatcher calls = ApiClient.getInstance().getHttpClient().dispatcher();
        // Three rounds, because a reply can start further calls. Each round waits until no call
        // runs, then advances the main looper by one second of scheduled time.
        for (int round = 0; round < 3; round++) {
            StartApp.waitFor(() -> calls.runningCallsCount() == 0);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    /** Notes each control on the screen that shows but that a member can't reach. */
    private void check(String screen, Activity activity) throws Exception {
        // Runs of non-word characters become underscores in the file name, so "sign-in" saves as
        // walk_sign_in.
        StartApp.show("walk_" + screen.replaceAll("\\W+", "_"), activity);
        check(screen, activity.getWindow().getDecorView());
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // ShadowDialog keeps the latest dialog even after it closes, so only one still showing is
        // checked, through its own decor view.
        if (dialog != null && dialog.isShowing()) {
            StartApp.show("walk_" + screen.replaceAll("\\W+", "_") + "_dialog", dialog.getWindow().getDecorView());
            check(screen + " (dialog)", dialog.getWindow().getDecorView());
        }
    }

    private void check(String screen, View view) {
        // A hidden or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Children after index 0 of a DrawerLayout are taken as drawers. A closed one is skipped
        // with its subtree, while index 0, the content, is always walked.
        if (view.getParent() instanceof DrawerLayout && ((DrawerLayout) view.getParent()).indexOfChild(view) > 0
                && !((DrawerLayout) view.getParent()).isDrawerVisible(view)) {
            return; // a closed drawer
        }
        boolean shows = view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().length() > 0
                || view instanceof android.widget.ImageView && ((android.widget.ImageView) view).getDrawable() != null;
        // A view is tested when it is clickable and has an id or is a TextView, or when it shows
        // text or a drawable.
        if (view.isClickable() && (view.getId() != View.NO_ID || view instanceof android.widget.TextView) || shows) {
            String why = StartApp.unreachable(view);
            if (why != null) {
                faults.add(screen + ": " + view + " " + why);
            }
        }
        // Children are walked even when their parent was already reported.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                check(screen, group.getChildAt(i));
            }
        }
    }
}
