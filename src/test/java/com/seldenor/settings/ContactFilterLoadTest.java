/*
 * Checks that the contact filter form stays hidden until the member's stored filter has loaded.
 * The test logs in, saves an option through the form, then swaps the backend's
 * selectcontactfilterinfo handler for one that blocks on a latch before delegating to the
 * original. That lets the second opening be inspected while its reply is held back. The latch is
 * counted down by the test and again in tearDown, so a failing assertion cannot leave the server's
 * handler blocked when the backend stops.
 */
package com.seldenor.settings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.seldenor.R;
import com.seldenor.StartApp;
import com.seldenor.editprof.contactfilter;
import com.seldenor.home.HomeScreen;
import com.seldenor.home.SettingsFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.concurrent.CountDownLatch;

import app.state.SearchFilters;
import backend.BackendServer;
import backend.Store;

/** The contact filter: its form shows only once the member's stored filter has come back. */
@RunWith(RobolectricTestRunner.class)
public class ContactFilterLoadTest {

    private BackendServer backend;
    private final CountDownLatch reply = new CountDownLatch(1);

    @After
    public void tearDown() {
        reply.countDown();
        backend.stop();
    }

    @Test
    public void aLateReplyShowsTheFormOnlyWithTheStoredOption() throws Exception {
        // The static filter id lists are cleared before login, so this form does not start from
        // lists an earlier test left behind.
        SearchFilters.ageIds = SearchFilters.religionIds = SearchFilters.maritalIds = SearchFilters.heightIds = SearchFilters.casteIds = null;
        backend = StartApp.startBackend();
        HomeScreen home = StartApp.login("M100003", "fern789");
        // Here the lp_lgout menu entry is what leads to SettingsFragment.
        home.onLeftMenuSelected(R.string.lp_lgout);
        SettingsFragment settings = SettingsTest.next(home, SettingsFragment.class);
        settings.findViewById(R.id.advanced_settings).performClick();
        AdvancedSettings advanced = SettingsTest.next(settings, AdvancedSettings.class);

        // Sara saves "Only members who match my filters can contact me"
        advanced.findViewById(R.id.settings_contact_filter).performClick();
        contactfilter first = SettingsTest.next(advanced, contactfilter.class);
        // The age text ending in " yrs" marks the first form as loaded before its option is
        // changed.
        assertTrue(StartApp.waitFor(() -> first.agetxtfilter.getText().toString().contains(" yrs")));
        first.privacy2.performClick();
        first.actionDone.performClick();
        // Waits until the store holds CONTACTFILTER with OPTIONTOCONTACT "2", the value the
        // privacy2 choice saves.
        assertTrue(StartApp.waitFor(() -> backend.store.member("M100003").has("CONTACTFILTER")
                && "2".equals(Store.text(backend.store.member("M100003").getAsJsonObject("CONTACTFILTER"), "OPTIONTOCONTACT"))));

        // she opens it again; the stand-in holds her filter until it is let go
        BackendServer.Endpoint select = backend.endpoint("selectcontactfilterinfo");
        backend.add("selectcontactfilterinfo", request -> {
            try {
                reply.await();
            } catch (InterruptedException e) {
                // The interrupt flag is restored, and the original reply is still returned.
                Thread.currentThread().interrupt();
            }
            return select.handle(request);
        });
        advanced.findViewById(R.id.settings_contact_filter).performClick();
        contactfilter again = SettingsTest.next(advanced, contactfilter.class);
        // Main-looper work is run so the form has settled; the controls must still be hidden
        // because the reply is held.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse(again.privacy1.isShown());
        assertFalse(again.privacy2.isShown());
        assertFalse(again.actionDone.isShown());

        // Releasing the latch lets the held reply through, and the form must then appear with the
        // stored option chosen.
        reply.countDown();
        assertTrue(StartApp.waitFor(() -> again.actionDone.isShown()));
        assertTrue(again.privacy2.isShown());
        assertTrue(again.privacy2.isChecked());
        assertFalse(again.privacy1.isChecked());
    }
}
