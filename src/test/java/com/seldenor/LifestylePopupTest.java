/*
 * Signs in as a member, opens the own profile from the left menu, taps the smoking row of its
 * lifestyle table and checks that the popup's choice labels match the app's strings. await polls
 * with its own timeout while advancing the main looper. lifestyleRow finds a row by its label text
 * and returns the value cell that is tapped.
 */
package com.seldenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import com.seldenor.editprof.OwnProfileEdit;
import com.seldenor.home.HomeScreen;
import com.seldenor.view.AddDetail.AddDetailPopup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.api.ApiClient;
import backend.BackendServer;

/** The own profile's lifestyle popup, reached from the start as another member. */
@RunWith(RobolectricTestRunner.class)
public class LifestylePopupTest {

    private BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = StartApp.startBackend();
    }

    @After
    public void stopBackend() {
        server.stop();
        ApiClient.reset();
    }

    /**
     * Each pass runs 50 ms of looper time, then sleeps 10 ms of real time so background threads
     * make progress. It fails after 10 seconds of wall-clock time.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
        }
    }

    /** The value cell of the own profile's lifestyle row with that label, once the profile is loaded. */
    private static TextView lifestyleRow(OwnProfileEdit own, int label) {
        // The table is null until the layout holding it is inflated, hence the null guard in the
        // loop.
        TableLayout rows = own.findViewById(R.id.own_lifestyle_tbl);
        for (int i = 0; rows != null && i < rows.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) rows.getChildAt(i);
            // Child 0 holds the row's label and child 2 the cell returned. Any row lacking those
            // children or of another type would throw here.
            if (own.getString(label).contentEquals(((TextView) row.getChildAt(0)).getText())) {
                return (TextView) row.getChildAt(2);
            }
        }
        return null;
    }

    /** The lifestyle popup a member opens right after a login names its choices. */
    @Test
    public void theLifestylePopupNamesItsChoices() throws Exception {
        HomeScreen home = StartApp.login("M200001", "oak123");
        home.onLeftMenuSelected(R.string.lp_edit_prof);
        OwnProfileEdit own = Robolectric.buildActivity(OwnProfileEdit.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // Lifestyle rows are filled only after the profile loads, so lookup returns null until
        // then.
        await(() -> lifestyleRow(own, R.string.vp_profile_smoking_habits) != null);
        lifestyleRow(own, R.string.vp_profile_smoking_habits).performClick();
        AddDetailPopup popup = Robolectric.buildActivity(AddDetailPopup.class, shadowOf(own).getNextStartedActivity()).setup().get();
        // Each pair is a view id and the string its text must equal. Eating, drinking and smoking
        // choices are all checked, though the popup was opened from the smoking row.
        int[][] choices = {{R.id.vegetarian, R.string.srch_frm_lbl_eating_veg}, {R.id.non_vegetarian, R.string.srch_frm_lbl_eating_nonveg},
                {R.id.eggetarian, R.string.srch_frm_lbl_eating_egg}, {R.id.neverDrink, R.string.drinkinghabits_non},
                {R.id.socially, R.string.drinkinghabits_light}, {R.id.yesDrink, R.string.drinkinghabits_regular},
                {R.id.neverSmoke, R.string.smokinghabits_non}, {R.id.occasinally, R.string.smokinghabits_light},
                {R.id.yesSmoke, R.string.smokinghabits_regular}};
        for (int[] choice : choices) {
            assertEquals(popup.getString(choice[1]), ((TextView) popup.findViewById(choice[0])).getText().toString());
        }
    }
}
