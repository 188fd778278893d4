/*
 * Drives the shortlist dialog under Robolectric against a locally started backend, logged in as a
 * member whose token the backend's own store issues. Each test builds the dialog from intent
 * extras that name the profile and say whether it is already shortlisted. It then polls the main
 * looper until the dialog sets a result code or shows a message, and checks both the activity
 * result and the shortlist held in the backend store. After each test the backend is stopped and
 * the API client reset.
 */
package com.seldenor.search;

import com.seldenor.StartApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.viewprofile.ShortlistDialogActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import app.api.ApiClient;
import backend.BackendServer;
import backend.MatchesEndpoints;
import backend.Store;

/** Shortlisting from a result card: the shortlist dialog against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ShortlistDialogTest {

    private BackendServer server;

    @Before
    public void login() throws Exception {
        server = StartApp.startBackend();
        // Identity and token go on the AppState singleton, so every dialog opened in the test acts
        // as M200001 with a token the server's store minted itself.
        AppState.getInstance().setMemberMatriID("M200001");
        AppState.getInstance().setMemberTokenID(server.store.newToken("M200001"));
    }

    @After
    public void stop() {
        server.stop();
        // Each test starts its own backend in login, so both the server and the client are torn
        // down here.
        ApiClient.reset();
    }

    /**
     * ShortlistProfileCheck is "N" to add and "Y" to take off, as the first test uses it; setup()
     * runs create, start and resume before the activity is returned.
     */
    private ShortlistDialogActivity open(String matriId, String shortlisted) {
        Intent intent = new Intent().putExtra("MatriId", matriId).putExtra("Member_Name", "Asha Kumar")
                .putExtra("ShortlistProfileCheck", shortlisted);
        ActivityController<ShortlistDialogActivity> controller =
                Robolectric.buildActivity(ShortlistDialogActivity.class, intent).setup();
        return controller.get();
    }

    /**
     * Idles the main looper between checks so posted callbacks run, and sleeps 10 ms so background
     * replies can arrive. It fails with "no reply" once about 10000 ms have passed; a condition
     * true at the first check returns at once.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            if (System.currentTimeMillis() > end) {
                fail("no reply");
            }
        }
    }

    @Test
    public void shortlistsAndTakesOffTheShortlist() throws Exception {
        ShortlistDialogActivity added = open("M100001", "N");
        // 1032 is the result code awaited after adding; the second half waits for 1021 after
        // removing.
        waitFor(() -> shadowOf(added).getResultCode() == 1032);
        assertEquals("Success", shadowOf(added).getResultIntent().getAction());
        assertEquals("TRUE", shadowOf(added).getResultIntent().getStringExtra("OPEN_EI_PROMO"));
        // The server's own record is checked as well, so the test proves the store changed, not
        // only the result intent.
        assertTrue(MatchesEndpoints.has(server.store.member("M200001"), "SHORTLISTIDS", "M100001"));

        // The same profile reopened with "Y" is taken off the list the first half filled.
        ShortlistDialogActivity removed = open("M100001", "Y");
        waitFor(() -> shadowOf(removed).getResultCode() == 1021);
        assertFalse(MatchesEndpoints.has(server.store.member("M200001"), "SHORTLISTIDS", "M100001"));
    }

    @Test
    public void anUnknownProfileShowsTheServersMessageAndReturnsNothing() throws Exception {
        // M999999 is not in the store, so the server answers with a message instead of a success.
        ShortlistDialogActivity dialog = open("M999999", "N");
        TextView message = dialog.findViewById(R.id.shortlist_message);
        // The wait is on the message text, because no result code other than the canceled default
        // is set here.
        waitFor(() -> message.getText().length() > 0);
        assertEquals("This profile is not available.", message.getText().toString());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(dialog).getResultCode());
    }
}
