package com.seldenor.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.StartApp;
import com.seldenor.common.Constants;
import com.seldenor.editprof.BulkEiPromo;
import com.seldenor.home.HomeScreen;
import com.seldenor.search.SearchResultFragment;
import com.seldenor.upgrade.UpgradeMain;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.BackendServer;
import backend.Store;

/**
 * The dashboard, HomeScreen's first tab after login: its slots filled from the stand-in,
 * an awaiting card's accept and a card's "view all".
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = StartApp.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The dashboard HomeScreen shows first, once the slot at this position has rows. */
    public static DashboardFragment dashboard(HomeScreen home, int position) throws Exception {
        StartApp.waitFor(() -> home.currentFragment instanceof DashboardFragment
                && !"SLOT_EMPTY".equals(((DashboardFragment) home.currentFragment).mSnapAdapter.mSnaps.get(position).getSlot()));
        return (DashboardFragment) home.currentFragment;
    }

    /** The cards of the dashboard row at this position, laid out (a tap a second after the last one counts). */
    public static RecyclerView row(DashboardFragment dashboard, int position) throws Exception {
        RecyclerView outer = dashboard.binding.recyclerView;
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        outer.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        outer.layout(0, 0, 1080, 8000);
        java.lang.reflect.Field last = Constants.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
        return outer.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.recyclerView);
    }

    @Test
    public void slotsShowTheMembersListsAndAnAwaitingCardAcceptsOrDeclinesTheInterest() throws Exception {
        backend.store.addInterest("M100002", "M200002");
        backend.store.addInterest("M100001", "M200002");
        HomeScreen home = StartApp.login("M200002", "pine456");
        DashboardFragment dashboard = dashboard(home, DashboardFragment.POS_AWAITING);
        StartApp.waitFor(() -> AppState.getInstance().daily6_list != null && AppState.getInstance().daily6_list.size() > 0);
        // M200002's preference admits two members, neither viewed yet
        assertEquals("SLOT0", dashboard.mSnapAdapter.mSnaps.get(DashboardFragment.POS_DAILY_RECOMMENDS).getSlot());
        assertEquals(2, AppState.getInstance().daily6_list.size());
        assertEquals(2, dashboard.awaitingList.size());

        // the first card's accept, then the other's decline; each card goes once answered
        String first = dashboard.awaitingList.get(0).PROFILE.MATRIID, second = dashboard.awaitingList.get(1).PROFILE.MATRIID;
        View card = row(dashboard, DashboardFragment.POS_AWAITING).getChildAt(0);
        assertEquals("Accept", ((TextView) card.findViewById(R.id.slot4_action_cta)).getText().toString());
        card.findViewById(R.id.slot4_action_cta_lay).performClick();
        StartApp.waitFor(() -> backend.store.interest(first, "M200002").status != 0 && dashboard.awaitingList.size() == 1);
        assertEquals(1, backend.store.interest(first, "M200002").status);
        row(dashboard, DashboardFragment.POS_AWAITING).getChildAt(0).findViewById(R.id.slot4_decline_action_close).performClick();
        StartApp.waitFor(() -> backend.store.interest(second, "M200002").status != 0 && dashboard.awaitingList.isEmpty());
        assertEquals(2, backend.store.interest(second, "M200002").status);
        assertTrue(dashboard.awaitingList.isEmpty());
    }

    @Test
    public void aCardsViewAllOpensItsListInTheMatchesTab() throws Exception {
        HomeScreen home = StartApp.login("M100002", "lotus456");
        DashboardFragment dashboard = dashboard(home, DashboardFragment.POS_MUTUAL);
        RecyclerView mutual = row(dashboard, DashboardFragment.POS_MUTUAL);
        View last = mutual.getChildAt(mutual.getChildCount() - 1);
        int total = dashboard.mSnapAdapter.mSnaps.get(DashboardFragment.POS_MUTUAL).getTotalResults();
        assertEquals("View all " + total + " mutual matches", ((TextView) last.findViewById(R.id.tvMatchCount)).getText().toString());
        last.findViewById(R.id.llViewAll).performClick();
        StartApp.waitFor(() -> home.currentFragment instanceof SearchResultFragment && !AppState.getInstance().Basiclist.isEmpty());
        assertEquals(1500, ((SearchResultFragment) home.currentFragment).reqType);
        assertEquals(dashboard.mSnapAdapter.mSnaps.get(DashboardFragment.POS_MUTUAL).getMatchesList().size(), AppState.getInstance().Basiclist.size());
    }

    @Test
    public void suggestionPromotionAndCountCardsOpenTheirScreens() throws Exception {
        backend.store.addInterest("M200002", "M100003");
        HomeScreen home = StartApp.login("M200002", "pine456");
        DashboardFragment dashboard = dashboard(home, DashboardFragment.POS_COUNT);
        dashboard(home, DashboardFragment.POS_PROMO);
        dashboard(home, DashboardFragment.POS_SUGGESTED);

        // the interest M200002 (free) sent still has no reply: upgrade to message her
        View promo = row(dashboard, DashboardFragment.POS_PROMO).getChildAt(0);
        String name = Store.text(backend.store.member("M100003"), "NAME");
        assertEquals(name + " has not replied to your interest yet", ((TextView) promo.findViewById(R.id.promo_title)).getText().toString());
        promo.findViewById(R.id.promoOverAllLayout).performClick();
        assertEquals(UpgradeMain.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // the two matches with no interest either way: the first tapped opens the bulk interest with it alone ticked
        assertEquals(2, dashboard.mSnapAdapter.mSnaps.get(DashboardFragment.POS_SUGGESTED).getsuggestmatchesList().size());
        row(dashboard, DashboardFragment.POS_SUGGESTED).getChildAt(0).findViewById(R.id.ivProfilePic).performClick();
        Intent bulk = shadowOf(home).getNextStartedActivity();
        assertEquals(BulkEiPromo.class.getName(), bulk.getComponent().getClassName());
        assertEquals(0, bulk.getIntExtra("CurrentPosition", -1));
        // the last is "view all": the bulk interest with all of them ticked
        row(dashboard, DashboardFragment.POS_SUGGESTED).getChildAt(1).findViewById(R.id.ivProfilePic).performClick();
        bulk = shadowOf(home).getNextStartedActivity();
        assertEquals(BulkEiPromo.class.getName(), bulk.getComponent().getClassName());
        assertTrue(!bulk.hasExtra("fromdashboard"));

        // the count of M200002's matches; its button shows them in the matches tab
        View count = row(dashboard, DashboardFragment.POS_COUNT).getChildAt(0);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals("2", ((TextView) count.findViewById(R.id.matches_count_txt)).getText().toString());
        count.findViewById(R.id.view_all_match_lay).performClick();
        StartApp.waitFor(() -> home.currentFragment instanceof SearchResultFragment && AppState.getInstance().Basiclist.size() == 2);
        assertEquals(1017, ((SearchResultFragment) home.currentFragment).reqType);
        assertEquals(2, AppState.getInstance().Basiclist.size());
    }

    /** The dashboard row at this position where the screen shows it (scrolled to). */
    private static View shown(DashboardFragment dashboard, int position) {
        dashboard.binding.recyclerView.scrollToPosition(position);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        return dashboard.binding.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The promotion card, the match count and the wedding-service cards show where they are tapped. */
    @Test
    public void thePromotionCountAndWeddingCardsShowTheirTaps() throws Exception {
        backend.store.addInterest("M200002", "M100003");
        HomeScreen home = StartApp.login("M200002", "pine456");
        DashboardFragment dashboard = dashboard(home, DashboardFragment.POS_PROMO);
        dashboard(home, DashboardFragment.POS_COUNT);
        View promo = shown(dashboard, DashboardFragment.POS_PROMO);
        StartApp.assertTappable(promo.findViewById(R.id.promoOverAllLayout));
        // the payment promotion's button shows only with that promotion, which sets its word
        assertFalse(promo.findViewById(R.id.promo_offer_cta).isShown());
        StartApp.assertTappable(shown(dashboard, DashboardFragment.POS_COUNT).findViewById(R.id.view_all_match_lay));
        View wedding = shown(dashboard, DashboardFragment.POS_WEDDING);
        assertTrue(StartApp.waitFor(() -> ((ImageView) wedding.findViewById(R.id.slot9_icon)).getDrawable() != null));
        StartApp.assertTappable(wedding.findViewById(R.id.slot9layout));
    }

    /**
     * On a phone of 360 x 740 dp the awaiting card's Accept lies in the tap that accepts
     * (it lay below it, which had no height) and its decline shows a cross (it showed nothing).
     */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void onAPhoneTheAwaitingCardsAcceptAndDeclineShowWhereTheyAreTapped() throws Exception {
        backend.store.addInterest("M100002", "M200002");
        HomeScreen home = StartApp.login("M200002", "pine456");
        DashboardFragment dashboard = dashboard(home, DashboardFragment.POS_AWAITING);
        View card = ((RecyclerView) shown(dashboard, DashboardFragment.POS_AWAITING).findViewById(R.id.recyclerView)).getChildAt(0);
        View accept = card.findViewById(R.id.slot4_action_cta_lay);
        StartApp.assertTappable(accept, card.findViewById(R.id.slot4_decline_action_close));
        assertEquals(accept, card.findViewById(R.id.slot4_action_cta).getParent());
        assertEquals("Accept", ((TextView) card.findViewById(R.id.slot4_action_cta)).getText().toString());
    }

    /**
     * On a phone the daily picks' card reads its countdown on one line (hours : minutes
     * : seconds) and sets its pictures side by side, each over its name (they stood in one column,
     * one view a line), and the "more" counter starts hidden over the fourth picture.
     */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void onAPhoneTheDailyPicksCountdownIsOneLineAndThePicturesStandSideBySide() throws Exception {
        HomeScreen home = StartApp.login("M100002", "lotus456");
        DashboardFragment dashboard = dashboard(home, DashboardFragment.POS_DAILY_RECOMMENDS);
        View card = row(dashboard, DashboardFragment.POS_DAILY_RECOMMENDS).getChildAt(0);
        View hours = card.findViewById(R.id.tvHr), seconds = card.findViewById(R.id.tvSec);
        View first = card.findViewById(R.id.ivProfile1), second = card.findViewById(R.id.ivProfile2);
        StartApp.assertTappable(first, second);
        assertEquals(StartApp.where(hours).top, StartApp.where(seconds).top);
        assertTrue(StartApp.where(seconds).left > StartApp.where(hours).left);
        assertEquals(StartApp.where(first).top, StartApp.where(second).top);
        assertTrue(StartApp.where(second).left >= StartApp.where(first).right);
        assertTrue(StartApp.where(card.findViewById(R.id.tvName1)).top >= StartApp.where(first).bottom);
        assertEquals(View.GONE, card.findViewById(R.id.ivMoreMatches).getVisibility());
    }

    /**
     * On a phone a row's title shows its arrow on the title's line (it lay below the
     * title, and the title's row, which the code pads, lay empty under the cards), and the assisted
     * service's banner spans its card (its picture was 48 dp beside an empty card, over three
     * blank lines of the texts its hidden text block holds).
     */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void onAPhoneRowTitlesShowTheirArrowAndTheAssistedBannerSpansItsCard() throws Exception {
        HomeScreen home = StartApp.login("M100002", "lotus456");
        DashboardFragment dashboard = dashboard(home, DashboardFragment.POS_SERVICES);
        dashboard(home, DashboardFragment.POS_MATCHES);
        View matches = shown(dashboard, DashboardFragment.POS_MATCHES);
        View title = matches.findViewById(R.id.snapTextView), arrow = matches.findViewById(R.id.snapRightView);
        StartApp.assertReachable(title, arrow);
        assertTrue("the arrow shows", ((TextView) arrow).getCompoundDrawables()[2] != null);
        assertTrue("the arrow on the title's line", StartApp.where(arrow).top <= StartApp.where(title).top && StartApp.where(arrow).bottom >= StartApp.where(title).bottom);
        assertTrue(StartApp.where(matches.findViewById(R.id.recyclerView)).top >= StartApp.where(title).bottom);

        View banner = ((RecyclerView) shown(dashboard, DashboardFragment.POS_SERVICES).findViewById(R.id.recyclerView)).getChildAt(0);
        View picture = banner.findViewById(R.id.slot10_background);
        StartApp.assertReachable(banner.findViewById(R.id.banner_layout), picture);
        assertTrue("the picture spans the card", picture.getWidth() > banner.getWidth() / 2);
        assertFalse(banner.findViewById(R.id.slot10_title).isShown());
        assertFalse(banner.findViewById(R.id.slot10_cta).isShown());
        while (shadowOf(home).getNextStartedActivity() != null) {
            // the screens login started
        }
        banner.performClick();
        assertEquals(com.seldenor.services.ServicesActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
