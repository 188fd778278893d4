/*
 * Tests the mailbox filter drawer through the real toolbar menu. openFilter clicks the menu item
 * and reads the texts of the laid-out rows, and tap clicks rows by their string resource.
 * applyAndRead presses Apply, waits for the pending page to be rebuilt, and collects its COMTYPE
 * values into a sorted set. The test checks the order of headings and rows on the pending and
 * accepted tabs, and how ticked types narrow the list.
 */
package com.seldenor.mailbox;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.R;
import com.seldenor.home.HomeScreen;
import com.seldenor.modifiedunified.UnifiedHomeFragment;
import com.seldenor.modifiedunified.Unified_frag_for_list;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import app.model.SearchResults;

/** The mailbox filter drawer's rows stand under their headings, and a ticked type narrows the list. */
@RunWith(RobolectricTestRunner.class)
public class MailboxFilterTest {
    /**
     * A new instance for each test, so the backend and the home field never carry between tests.
     */
    private final MailboxBackend backend = new MailboxBackend();
    private HomeScreen home;

    @Before
    public void start() throws Exception {
        backend.start();
    }

    @After
    public void stop() {
        backend.stop();
        // Setting the static back to "1" keeps a filter applied here from narrowing the next
        // test's list.
        UnifiedHomeFragment.mPendingFilter = "1"; // an applied filter outlives the mailbox (a static)
    }

    /** The drawer's rows, top to bottom, as laid out. */
    private RecyclerView rows() {
        // Idles first so rows bound after a click are present; the height of 1600, twice the
        // mailbox page's 800, lays out more of the drawer's rows as children.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = home.findViewById(R.id.multi_list_view);
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 1600);
        return rows;
    }

    private String text(View row) {
        return ((TextView) row.findViewById(R.id.multi_select_list_txt)).getText().toString();
    }

    /** The toolbar's filter: the drawer opens; its rows' texts. */
    private List<String> openFilter() {
        shadowOf(home).clickMenuItem(R.id.unified_filter_menu);
        List<String> texts = new ArrayList<>();
        RecyclerView rows = rows();
        for (int i = 0; i < rows.getChildCount(); i++) {
            texts.add(text(rows.getChildAt(i)));
        }
        return texts;
    }

    /** Taps the drawer's rows of these strings, in turn. */
    private void tap(int... labels) {
        for (int label : labels) {
            // The rows are laid out again for each label because the previous click may have
            // rebound them.
            RecyclerView rows = rows();
            for (int i = 0; i < rows.getChildCount(); i++) {
                if (text(rows.getChildAt(i)).equals(home.getString(label))) {
                    rows.getChildAt(i).performClick();
                }
            }
        }
    }

    /** Apply; the conversation types the pending list then shows (2 a message, 12 an interest). */
    private TreeSet<String> applyAndRead() throws Exception {
        // The wait ends only when page("00") returns a different fragment from the one shown
        // before Apply.
        Unified_frag_for_list before = backend.page("00");
        home.findViewById(R.id.ApplyFilter).performClick();
        MailboxBackend.waitFor(() -> backend.page("00") != before);
        TreeSet<String> types = new TreeSet<>();
        // A TreeSet drops duplicates and sorts the types as strings, so "12" comes before "2".
        for (SearchResults.CommunicationRecord row : backend.page("00").UnifiedDataset) {
            types.add(row.COMTYPE);
        }
        return types;
    }

    @Test
    public void theDrawersHeadingsStandAboveTheirRowsAndATickedTypeNarrowsThePendingList() throws Exception {
        backend.server.store.addInterest("M200001", "M100001"); // Ravi's interest and his message pending, John's accepted
        backend.server.store.addInterest("M200001", "M100001").message = "Hello Asha";
        backend.server.store.addInterest("M200003", "M100001").status = 1;
        backend.pendingTab("M100001", "rose123");
        home = backend.home;
        // The conversation-type heading and its seven rows; both tabs' drawers end with this
        // block.
        List<String> types = strings(R.string.filter_conversationtype, R.string.all, R.string.filter_interests, R.string.filter_messages,
                R.string.filter_photo_req, R.string.filter_horo_req, R.string.filter_phone_no_view, R.string.filter_other_req);

        // On the pending tab, the drawer starts with the read-status heading and its two rows.
        List<String> pending = strings(R.string.filter_readstatus, R.string.filter_read, R.string.filter_unread);
        pending.addAll(types);
        assertEquals(pending, openFilter());
        tap(R.string.filter_interests); // ticking a type unticks All
        assertEquals(new TreeSet<>(List.of("12")), applyAndRead());
        openFilter();
        // Interests is still ticked from the last Apply, so tapping it unticks it and tapping
        // messages ticks that, which leaves only {"2"}.
        tap(R.string.filter_interests, R.string.filter_messages);
        assertEquals(new TreeSet<>(List.of("2")), applyAndRead());
        openFilter();
        // Tapping All brings both types back: {"12", "2"}.
        tap(R.string.all);
        assertEquals(new TreeSet<>(List.of("12", "2")), applyAndRead());

        // After tab 1 is selected and page "01" is ready, the drawer adds the accepted-by heading
        // and its two rows before the read-status block.
        home.mail_box_fragment.unified_tabs.getTabAt(1).select();
        backend.page("01");
        List<String> accepted = strings(R.string.filter_accept_by, R.string.filter_accept_by_me, R.string.filter_accept_by_others,
                R.string.filter_readstatus, R.string.filter_read, R.string.filter_unread);
        accepted.addAll(types);
        assertEquals(accepted, openFilter());
    }

    private List<String> strings(int... ids) {
        List<String> texts = new ArrayList<>();
        for (int id : ids) {
            texts.add(home.getString(id));
        }
        return texts;
    }
}
