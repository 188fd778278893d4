/*
 * Checks that views the code shows only on a condition start hidden. setUp signs in once per test.
 * fromAdvancedSettings then opens SettingsFragment as an activity, clicks through to
 * AdvancedSettings, clicks the given row and builds the screen that row started. Each hop takes
 * the next started intent unchecked, so each click must start exactly the screen expected.
 */
package com.seldenor;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.seldenor.editprof.contactfilter;
import com.seldenor.home.SettingsFragment;
import com.seldenor.search.BlockListActivity;
import com.seldenor.settings.AdvancedSettings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/**
 * Views the code shows only on a condition start hidden, so they do
 * not lie over the screen they belong to. Reached from the left menu's settings, advanced settings.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutTextsATest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = StartApp.startBackend();
        StartApp.login("M100002", "lotus456");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * The row is a view id inside AdvancedSettings, and screen must be the class that row's click
     * starts. A mismatch surfaces as a failed build or cast.
     */
    private <T extends Activity> T fromAdvancedSettings(int row, Class<T> screen) {
        SettingsFragment settings = Robolectric.buildActivity(SettingsFragment.class).setup().get();
        settings.findViewById(R.id.advanced_settings).performClick();
        AdvancedSettings advanced = Robolectric.buildActivity(AdvancedSettings.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        advanced.findViewById(row).performClick();
        return Robolectric.buildActivity(screen, shadowOf(advanced).getNextStartedActivity()).setup().get();
    }

    @Test
    public void theBlockedListShowsNoUndoOutsideTheInterestSentBanner() throws Exception {
        BlockListActivity blocked = fromAdvancedSettings(R.id.settings_blocked_profiles, BlockListActivity.class);
        // The try-again text is filled once the blocked-list call returns, so the undo check runs
        // on a loaded screen.
        assertTrue(StartApp.waitFor(() -> blocked.try_again_text_view2.getText().length() > 0));
        assertFalse(blocked.findViewById(R.id.my_ei_undo).isShown());
    }

    @Test
    public void moreFiltersShowOnlyWithTheFilteredContactOption() throws Exception {
        contactfilter screen = fromAdvancedSettings(R.id.settings_contact_filter, contactfilter.class);
        // The scroll view turns visible only after the filter settings have loaded.
        assertTrue(StartApp.waitFor(() -> screen.scrollview.getVisibility() == View.VISIBLE));
        // privacy1 is checked on load, which hides the extra filters; clicking privacy2 must
        // reveal them.
        assertTrue(screen.privacy1.isChecked());
        assertFalse(screen.filtermore.isShown());
        screen.privacy2.performClick();
        assertTrue(screen.filtermore.isShown());
    }
}
