package com.seldenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldenor.home.HomeScreen;
import com.seldenor.newviewprofile.ViewProfileFragment;
import com.seldenor.newviewprofile.ViewProfilePagerActivity;
import com.seldenor.newviewprofile.ViewProfileTest;
import com.seldenor.search.SearchResultFragment;
import com.seldenor.upgrade.PaymentOptions;
import com.seldenor.upgrade.UpgradeMain;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import app.api.ApiClient;
import backend.BackendServer;

/**
 * A man's profile reads "his" preferences, and shows no relationship-manager, accepted-member or horoscope-match
 * texts it has no such card for; the own profile's habits read as words; the payment screens
 * name their payment modes and show neither overseas rows nor the auto-renewal box nor the other
 * region's prices to a member in India, and the chosen package's name and prices on its coloured card.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutTextsCTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = StartApp.startBackend();
        HomeScreen.tab_selected = 0;
    }

    @After
    public void tearDown() {
        server.stop();
        ApiClient.reset();
    }

    private static boolean await(java.util.function.BooleanSupplier done) throws InterruptedException {
        return StartApp.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return done.getAsBoolean();
        });
    }

    /** The screen that from started last of the given class (chat and the like skipped). */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent found = null;
        for (Intent intent; (intent = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (intent.getComponent().getClassName().equals(screen.getName())) found = intent;
        }
        return Robolectric.buildActivity(screen, found).setup().get();
    }

    /** Whether a shown text of the view reads exactly so. */
    private static boolean shows(View view, String text) {
        if (!view.isShown()) return false;
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().equals(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void aMansProfileReadsHisPreferencesAndNoCardHeHasNot() throws Exception {
        HomeScreen home = StartApp.login("M100002", "lotus456");
        home.changeMenu(R.id.action_home, 0);
        SearchResultFragment tab = (SearchResultFragment) home.currentFragment;
        assertTrue(await(() -> !tab.loading && tab.listview.findViewHolderForAdapterPosition(0) != null));
        int card = "M200002".equals(AppState.getInstance().Basiclist.get(0).MATRIID) ? 0 : 1;
        tab.listview.scrollToPosition(card);
        assertTrue(await(() -> tab.listview.findViewHolderForAdapterPosition(card) != null));
        ViewProfileTest.tap(tab.listview.findViewHolderForAdapterPosition(card).itemView.findViewById(R.id.SingleProfile));
        ViewProfilePagerActivity pager = next(home, ViewProfilePagerActivity.class);
        assertTrue(await(() -> ViewProfileTest.shown(pager) != null && ViewProfileTest.shown(pager).loadingViewprofileSecs > 0));
        ViewProfileFragment page = ViewProfileTest.shown(pager);
        assertTrue(page.part_pref_match_txt.getText().toString().endsWith(pager.getString(R.string.vp_profile_pp_match_pref_txt_m)));
        // no relationship manager, no accepted member, no horoscope match (he has no horoscope)
        assertFalse(page.relationshipmanager_chat.isShown());
        assertFalse(page.accpt_mem_viewprofile_text.isShown());
        assertFalse(page.horocta.isShown());
        assertFalse(page.view_horo_cta.isShown());
    }

    @Test
    public void theOwnProfileShowsTheEatingHabitInWords() throws Exception {
        HomeScreen home = StartApp.login("M100002", "lotus456");
        home.onLeftMenuSelected(R.string.lp_edit_prof);
        Activity own = next(home, com.seldenor.editprof.OwnProfileEdit.class);
        shadowOf(own).clickMenuItem(R.id.edit_profile_preview);
        Activity preview = next(own, com.seldenor.newviewprofile.ViewProfileActivity.class);
        // Divya eats non-vegetarian food: the word of the app's own list, not its key
        String nonVegetarian = preview.getResources().getStringArray(R.array.edit_pp_eating_habits)[2];
        assertTrue(await(() -> shows(preview.getWindow().getDecorView(), nonVegetarian)));
    }

    /** A member in India opens the upgrade landing from the left menu. */
    private UpgradeMain landing() throws Exception {
        HomeScreen home = StartApp.login("M100002", "lotus456");
        home.onLeftMenuSelected(R.string.upgrade_now);
        UpgradeMain landing = next(home, UpgradeMain.class);
        assertTrue(StartApp.waitFor(() -> landing.upgrade_pkg_list.getChildCount() > 0));
        return landing;
    }

    @Test
    public void thePaymentModesReadAsWordsWithoutOverseasRowsOrTheAutoRenewalBox() throws Exception {
        UpgradeMain landing = landing();
        landing.upgrade_pkg_list.getChildAt(0).findViewById(R.id.pkg_row_pay).performClick();
        PaymentOptions options = next(landing, PaymentOptions.class);
        shadowOf(Looper.getMainLooper()).idle();
        TextView card = options.findViewById(R.id.upgrade_crdt_card_txt_view);
        assertTrue(card.isShown());
        assertEquals(options.getString(R.string.upgrade_cc_type), card.getText().toString());
        assertEquals(options.getString(R.string.upgrade_net_bank), ((TextView) options.findViewById(R.id.upgrade_net_bnk_txt_view)).getText().toString());
        assertFalse(options.findViewById(R.id.upgrade_door_stp_txt_view_nri).isShown());
        // the card panel opened; no card typed, so no auto-renewal offer
        assertTrue(options.findViewById(R.id.credit_debit_number).isShown());
        assertFalse(options.findViewById(R.id.recurring_check).isShown());
    }

    /** The chosen package card is drawn in the colour the code gives it, and its (white) name lies on it. */
    private static void nameOnTheChosenCard(Activity screen) {
        View chosen = screen.findViewById(R.id.classic_3);
        assertNotNull(((GradientDrawable) chosen.getBackground().getCurrent()).getColorFilter());
        assertTrue(StartApp.where(chosen).contains(StartApp.where(screen.findViewById(R.id.classic3_name))));
    }

    @Test
    @Config(qualifiers = "h1300dp") // the tabs' cards lie below their lists of benefits
    public void thePackageTabsShowOneRegionsPricesOnTheChosenCard() throws Exception {
        UpgradeMain landing = landing();
        landing.upgrade_tab_tum.performClick();
        assertTrue(await(() -> landing.findViewById(R.id.tum_advantage_name) != null && landing.findViewById(R.id.tum_advantage_name).getHeight() > 0));
        assertNotEquals(landing.findViewById(R.id.classic3_actual_price).isShown(), landing.findViewById(R.id.classic3_actual_price_nri).isShown());
        nameOnTheChosenCard(landing);
        landing.upgrade_tab_assisted.performClick();
        assertTrue(await(() -> landing.findViewById(R.id.advantage3_name) != null && landing.findViewById(R.id.advantage3_name).getHeight() > 0));
        nameOnTheChosenCard(landing);
    }
}
