/*
 * Tests the services screens against the backend held in the server field inherited from
 * PaymentTestBase, using that base's waitFor and waitForStart helpers. The tabs ServicesActivity
 * shows depend on AppState flags set before the activity is built. Taps on the assisted call-back
 * and the Elite interest controls are checked through the lead tracks the payment endpoints
 * record. WeddingServiceActivity is checked for its tab count, the tab it opens on, the analytics
 * screen name and the URL a page builds from its link and extras. The last test reaches
 * ServicesActivity from the dashboard's services banner after a login.
 */
package com.seldenor.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.StartApp;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.dashboard.DashboardFragment;
import com.seldenor.dashboard.DashboardTest;
import com.seldenor.home.HomeScreen;
import com.seldenor.upgrade.PaymentTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import backend.PaymentEndpoints;

/** Assisted service and its call-back request; wedding services' tabbed pages. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest extends PaymentTestBase {

    /**
     * Walks the fragments the support fragment manager holds and returns the first of the given
     * type, or null when there is none.
     */
    private static <T extends Fragment> T fragment(androidx.fragment.app.FragmentActivity screen, Class<T> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    @Test
    public void assistedCallBackIsTakenOnce() throws Exception {
        // Elite off gives a single tab, and interestcheck starts false so the test can see the
        // call-back flip it to true.
        AppState.getInstance().ELITEPROMOENABLE = 0;
        AppState.getInstance().interestcheck = false;
        ServicesActivity screen = Robolectric.buildActivity(ServicesActivity.class,
                new Intent().putExtra("source", "71")).setup().get();
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.vpPager)).getAdapter().getCount());
        final AssistedDetailActivity assisted = fragment(screen, AssistedDetailActivity.class);
        assertEquals("71", assisted.source);
        assertEquals(View.VISIBLE, assisted.match.getVisibility());
        assisted.getView().findViewById(R.id.call_back).performClick();
        // The interest-shown view turning visible marks the reply's arrival, after which the match
        // view is hidden.
        waitFor(() -> assisted.interestshown.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, assisted.match.getVisibility());
        assertTrue(AppState.getInstance().interestcheck);
        // The last track recorded is the lead this click sent; its PKGID is "1" here and "2" for
        // the Elite lead below.
        PaymentEndpoints.Track lead = server.payments.tracks.get(server.payments.tracks.size() - 1);
        assertEquals("apppromolead", lead.method);
        assertEquals("M100002", lead.matriId);
        assertEquals("1", lead.fields.get("PKGID"));
    }

    @Test
    public void eliteOpensOnItsTabAndTakesTheInterest() throws Exception {
        // With Elite enabled the pager has two tabs and opens on the second, index 1.
        AppState.getInstance().ELITEPROMOENABLE = 1;
        ServicesActivity screen = Robolectric.buildActivity(ServicesActivity.class, new Intent()).setup().get();
        ViewPager pager = screen.findViewById(R.id.vpPager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        final EliteFragment elite = fragment(screen, EliteFragment.class);
        elite.getView().findViewById(R.id.txt_intouch).performClick();
        // The looper clock moves on a second before polling, so work the click posted with a delay
        // has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> elite.interestshown.getVisibility() == View.VISIBLE);
        assertEquals("2", server.payments.tracks.get(server.payments.tracks.size() - 1).fields.get("PKGID"));
        // "know more": the detail page takes the interest too and closes
        elite.getView().findViewById(R.id.txt_knowmore).performClick();
        // waitForStart yields the intent the services screen started for the detail page, which is
        // then built and driven.
        final EliteDetailActivity detail = Robolectric.buildActivity(EliteDetailActivity.class,
                waitForStart(screen, EliteDetailActivity.class)).setup().get();
        detail.findViewById(R.id.interest_text).performClick();
        waitFor(detail::isFinishing);
        assertTrue(AppState.getInstance().eliteinterestcheck);
        // Exactly two apppromolead tracks are expected: one from the tab's button and one from the
        // detail page.
        assertEquals(2, server.payments.tracks.stream().filter(t -> "apppromolead".equals(t.method)).count());
    }

    @Test
    public void weddingServicesOpenOnTheCardsTab() throws Exception {
        ArrayList<String> links = new ArrayList<>(Arrays.asList(
                "http://127.0.0.1/bazaar?a=1", "http://127.0.0.1/photo?a=2", "http://127.0.0.1/mandap?a=3"));
        WeddingServiceActivity screen = Robolectric.buildActivity(WeddingServiceActivity.class, new Intent()
                .putStringArrayListExtra("weddinglink", links).putExtra("source", 2)
                .putExtra("frompage", "BM-APP-MATCH")).setup().get();
        ViewPager pager = screen.findViewById(R.id.vpPager);
        // Three links give three tabs, and the pager opens on index 1.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // the tab opened is reported under its own title
        List<Map<String, String>> hits = AnalyticsManager.mTracker.hits;
        // The last analytics hit's "&cd" field holds the screen name: the WeddingService prefix
        // plus the title of tab 1.
        assertEquals("WeddingService/" + pager.getAdapter().getPageTitle(1), hits.get(hits.size() - 1).get("&cd"));
        WeddingServiceActivity.loadFragment page = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // Every fragment held is cast to loadFragment, so any other fragment type here would
            // throw ClassCastException; the page with itemPosition 2 is the one kept.
            if (((WeddingServiceActivity.loadFragment) f).itemPosition == 2) {
                page = (WeddingServiceActivity.loadFragment) f;
            }
        }
        // That page carries the second link, with utm_source and source taken from frompage,
        // utm_medium MATCH and matriid M100002 appended after its own query.
        assertEquals("http://127.0.0.1/photo?a=2&utm_source=BM-APP-MATCH&utm_medium=MATCH&source=BM-APP-MATCH&matriid=M100002",
                page.urltoLoad);
    }

    /** From the dashboard's assisted banner a free member lands on the Elite page, whose back arrow shows its image and goes back. */
    @Test
    public void theBackArrowShowsOnThePageTheBannerOpens() throws Exception {
        HomeScreen home = StartApp.login("M100002", "lotus456");
        DashboardFragment dashboard = DashboardTest.dashboard(home, DashboardFragment.POS_SERVICES);
        // The first child of the services row is the banner that opens ServicesActivity.
        DashboardTest.row(dashboard, DashboardFragment.POS_SERVICES).getChildAt(0).performClick();
        ServicesActivity screen = Robolectric.buildActivity(ServicesActivity.class, waitForStart(home, ServicesActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        StartApp.assertTappable(screen.BackimgView);
        screen.BackimgView.performClick();
        // The back arrow finishes the screen instead of starting another.
        assertTrue(screen.isFinishing());
    }
}
