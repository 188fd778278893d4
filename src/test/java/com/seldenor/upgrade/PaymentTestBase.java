package com.seldenor.upgrade;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.seldenor.AppState;
import com.seldenor.login.SplashScreen;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

import app.api.ApiClient;
import backend.BackendServer;
import backend.Store;

/** The backend stand-in on a free port and a member signed in to it, as after the login. */
public abstract class PaymentTestBase {

    protected BackendServer server;

    @Before
    public void startBackend() throws Exception {
        // one port for all tests (StartApp): screens keep services made against the address they
        // first saw (static fields), so each test's fresh stand-in answers at the same place
        server = com.seldenor.StartApp.startBackend();
        // a fresh session, as after a logout (the app state outlives a test otherwise)
        AppState.getInstance().ClearAllValues();
        signIn("M100002");
    }

    @After
    public void stopBackend() {
        server.stop();
        ApiClient.reset();
    }

    /** The member's session (type, gender, country), as the login form stores it. */
    protected void signIn(String matriId) throws InterruptedException {
        // the last member's stored session is dropped first, as a logout does (else the splash resumes it)
        org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("RememberPassword", 0).edit().clear().commit();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        splash.usernameTxt.setText(matriId);
        splash.passwordTxt.setText(server.store.member(matriId).get("PASSWORD").getAsString());
        splash.loginBtn.performClick();
        com.seldenor.StartApp.waitForStart(splash);
    }

    /** The given payment screen on the fixed profile-highlighter package (101) at its price and currency. */
    protected static Intent profileHighlighter(Class<?> screen, String currency, int price) {
        return new Intent(org.robolectric.RuntimeEnvironment.getApplication(), screen)
                .putExtra("PKGID", 101).putExtra("PCKGNAME", "Profile Highlighter").putExtra("PCKGCURRENCY", currency)
                .putExtra("PCKGPRICEVALUE", currency + price).putExtra("PCKGPRICE", price);
    }

    /** The payment options screen, named so that the tests of the landing build without it. */
    protected static final String PAYMENT_OPTIONS = "com.seldenor.upgrade.PaymentOptions";

    /** The activities the screen started since the last call, by class name (chat windows and the like skipped). */
    protected static Intent started(android.app.Activity screen, Class<?> wanted) {
        return started(screen, wanted.getName());
    }

    /** The same, by class name. */
    protected static Intent started(android.app.Activity screen, String wanted) {
        Intent found = null;
        for (Intent next; (next = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity()) != null; ) {
            if (found == null && next.getComponent() != null && next.getComponent().getClassName().equals(wanted)) {
                found = next;
            }
        }
        return found;
    }

    /** Waits until the screen starts the wanted activity (replies arrive on other threads). */
    protected static Intent waitForStart(final android.app.Activity screen, final Class<?> wanted) throws InterruptedException {
        final Intent[] found = new Intent[1];
        waitFor(() -> (found[0] = started(screen, wanted)) != null);
        return found[0];
    }

    /** Runs the main looper until the condition holds (replies arrive on other threads). */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
