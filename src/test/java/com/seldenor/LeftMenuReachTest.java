package com.seldenor;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.seldenor.home.HomeScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.api.ApiClient;
import backend.BackendServer;

/**
 * HomeScreen's left menu shows its back arrow, and its list scrolls to the last row,
 * the version (StartApp.assertReachable on Robolectric's default screen). The back arrow
 * shows an image (StartApp.assertTappable).
 */
@RunWith(RobolectricTestRunner.class)
public class LeftMenuReachTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = StartApp.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
        ApiClient.reset();
    }

    @Test
    public void theMenuShowsItsBackArrowAndScrollsToTheVersion() throws Exception {
        HomeScreen home = StartApp.login("M100002", "lotus456");
        home.drawerLayout.openDrawer(home.findViewById(R.id.left_drawer), false);
        shadowOf(Looper.getMainLooper()).idle();
        // the back arrow shows its arrow
        StartApp.assertTappable(home.drawerHeader.menuBackArrow);
        // home.menuRecycleView: the drawer's list (the dashboard tab's layout holds another of that id)
        home.menuRecycleView.scrollToPosition(home.menuList.size() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        StartApp.assertReachable(home.drawerHeader.menuBackArrow,
                home.menuRecycleView.findViewHolderForAdapterPosition(home.menuList.size() - 1).itemView.findViewById(R.id.versionTxt));
    }
}
