/*
 * Exercises the mailbox tab in Robolectric against a MailboxBackend whose store is seeded with
 * interests before the member logs in. Each test seeds backend.server.store, opens the pending
 * list through pendingTab, then drives the screens directly through selections, action-mode
 * callbacks, clicks and swipe callbacks. Screens that a tap starts are built by hand from the
 * intent that backend.started returns. Results are checked either on the fragment's dataset right
 * away or by polling the backend with MailboxBackend.waitFor until the asynchronous call has
 * landed.
 */
package com.seldenor.mailbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ActionMode;
import android.view.View;
import android.widget.TextView;

import com.seldenor.R;
import com.seldenor.modifiedunified.UnifiedSearchActivity;
import com.seldenor.modifiedunified.Unified_frag_for_list;
import com.seldenor.quickresponse.quick_response_main;
import com.seldenor.viewprofile.BounceEmailDialogActivity;
import com.seldenor.viewprofile.reply_activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import app.model.SearchResults;
import app.prefs.PreferenceStore;

/**
 * Jobs reached from HomeScreen's mailbox tab after the login: 9.1 (the inbox, its pending tab
 * listing the interests received), 9.2 (deleting selected conversations), 9.7 (the highlights
 * header's quick response), 9.6 (the search menu) and 9.12 (a bounced member replying).
 */
@RunWith(RobolectricTestRunner.class)
public class MailboxTabTest {
    /**
     * JUnit makes a new test instance for each test method, so every test gets its own backend and
     * store.
     */
    private final MailboxBackend backend = new MailboxBackend();

    @Before
    public void start() throws Exception {
        // Must run before any addInterest call, since the tests seed the store that this start
        // sets up.
        backend.start();
    }

    @After
    public void stop() {
        // Stopping after every test lets the next test's backend start from an empty store.
        backend.stop();
    }

    /** Asha (M100001) logs in and opens the mailbox tab: its pending list, once it shows a row. */
    private Unified_frag_for_list pendingTab() throws Exception {
        // Fixed to one member's credentials; a test that needs another member calls
        // backend.pendingTab itself.
        return backend.pendingTab("M100001", "rose123");
    }

    @Test
    public void theMailboxTabListsThePendingInterest() throws Exception {
        backend.server.store.addInterest("M200001", "M100001");
        Unified_frag_for_list pending = pendingTab();
        // Row 0 must carry the sender of the single interest seeded above.
        assertEquals("M200001", pending.UnifiedDataset.get(0).PROFILE.MATRIID);
        assertEquals(3, backend.home.mail_box_fragment.unified_tabs.getTabCount());
        // the row is drawn with the sender's name
        TextView name = MailboxBackend.lastRow(pending).findViewById(R.id.unified_name);
        assertEquals("Ravi Shankar", name.getText().toString());
    }

    @Test
    public void selectedConversationsAreDeletedFromTheListAndTheMailbox() throws Exception {
        backend.server.store.addInterest("M200001", "M100001");
        Unified_frag_for_list pending = pendingTab();
        // Selection, action mode and the delete item are driven directly rather than by long
        // press; the list shrinks at once, so the size is checked without waiting.
        pending.mAdapter.setNewSelection(0);
        ActionMode mode = backend.home.startActionMode(pending.mActionmode);
        pending.mActionmode.onActionItemClicked(mode, new RoboMenuItem(R.id.item_delete));
        assertEquals(0, pending.UnifiedDataset.size());
        // Asks the server for the inbox listing again and polls until its TOTALREC reaches 0,
        // proving the delete reached the store and not only the local list.
        MailboxBackend.waitFor(() -> backend.send(backend.api().appinboxui(MailboxBackend.prefix(),
                MailboxBackend.url(1270, "1", "16", "", "", "0", "1", "")), 1270, SearchResults.class).TOTALREC == 0);
    }

    @Test
    public void aSecondDeleteBeforeTheFirstIsConfirmedDeletesItsOwnConversation() throws Exception {
        backend.server.store.addInterest("M200001", "M100002");
        backend.server.store.addInterest("M200002", "M100002");
        Unified_frag_for_list pending = backend.pendingTab("M100002", "lotus456");
        MailboxBackend.waitFor(() -> pending.UnifiedDataset.size() == 2);
        // left runs 1 then 0; each pass selects row 0 anew and deletes it without waiting for the
        // server, so the size goes from 2 to 1, then from 1 to 0.
        for (int left = 1; left >= 0; left--) {
            pending.mAdapter.setNewSelection(0);
            ActionMode mode = backend.home.startActionMode(pending.mActionmode);
            pending.mActionmode.onActionItemClicked(mode, new RoboMenuItem(R.id.item_delete));
            assertEquals(left, pending.UnifiedDataset.size());
        }
        // Only a TOTALREC of 0 shows that both deletes reached the store, each removing its own
        // conversation.
        MailboxBackend.waitFor(() -> backend.send(backend.api().appinboxui(MailboxBackend.prefix(),
                MailboxBackend.url(1270, "1", "16", "", "", "0", "1", "")), 1270, SearchResults.class).TOTALREC == 0);
    }

    @Test
    public void theHighlightsHeaderOpensTheQuickResponseWhereASwipeRightAccepts() throws Exception {
        backend.server.store.addInterest("M200001", "M100001");
        new PreferenceStore().setValue("QUICK_ALERT_MSG", 1);
        Unified_frag_for_list pending = pendingTab();
        // one pending interest: the header above the rows counts it
        pending.mRecyclerView.getChildAt(0).performClick();
        // Robolectric records started activities without launching them, so the quick response
        // screen is built from the recorded intent.
        quick_response_main quick = Robolectric.buildActivity(quick_response_main.class, backend.started(quick_response_main.class)).setup().get();
        MailboxBackend.waitFor(() -> quick.quickresponse_data.size() == 1);
        // The swipe callback is called directly for position 0, the only card; acceptance is
        // confirmed when the stored interest's status becomes 1.
        quick.onViewSwipedToRight(0);
        MailboxBackend.waitFor(() -> backend.server.store.interest("M200001", "M100001").status == 1);
    }

    @Test
    public void theSearchMenuListsTheMatchingMemberOrSaysNone() throws Exception {
        backend.server.store.addInterest("M200001", "M100001");
        pendingTab();
        backend.home.mail_box_fragment.onOptionsItemSelected(new RoboMenuItem(R.id.unified_search_menu));
        UnifiedSearchActivity search = Robolectric.buildActivity(UnifiedSearchActivity.class, backend.started(UnifiedSearchActivity.class)).setup().get();
        // two letters are too few: the search hint stays hidden and nothing is asked
        search.mBinding.etSearchKeyword.setText("ra");
        // With only two letters typed, tvSearch stays GONE.
        assertEquals(View.GONE, search.mBinding.tvSearch.getVisibility());
        // Calling the view model's search directly still shows no loader, so no request is made.
        search.mViewModel.onSearchClick();
        assertEquals(View.GONE, search.mBinding.pbLoader.getVisibility());

        search.mBinding.etSearchKeyword.setText("rav");
        search.mBinding.tvSearch.performClick();
        // The loader turning GONE marks the answer's arrival; the adapter is checked only after
        // that.
        MailboxBackend.waitFor(() -> search.mBinding.pbLoader.getVisibility() == View.GONE);
        assertEquals(1, search.mBinding.rvProfiles.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, search.mBinding.rvProfiles.getVisibility());

        search.mBinding.etSearchKeyword.setText("zzz");
        search.mBinding.tvSearch.performClick();
        MailboxBackend.waitFor(() -> search.mBinding.pbLoader.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, search.mBinding.tvNoResult.getVisibility());
        // The no-result text quotes the keyword that was searched.
        assertEquals("No results found for \"zzz\".", search.mBinding.tvNoResult.getText().toString());
    }

    @Test
    public void aMemberWhoseEmailBouncedIsSentToTheBounceNoticeInsteadOfTheReply() throws Exception {
        backend.server.store.addInterest("M200001", "M100001").message = "Hello Asha";
        Unified_frag_for_list pending = pendingTab();
        // Set after the list has loaded and before Reply is tapped, so it takes effect when the
        // reply screen is created.
        new PreferenceStore().put("Member_Status", 3);
        MailboxBackend.lastRow(pending).findViewById(R.id.unified_primary_action).performClick();
        // Only create() is run because the activity finishes during creation; isFinishing confirms
        // it turned the member away.
        reply_activity reply = Robolectric.buildActivity(reply_activity.class, backend.started(reply_activity.class)).create().get();
        assertTrue(reply.isFinishing());
        // The bounce notice is built from the intent the finishing reply screen started.
        BounceEmailDialogActivity notice = Robolectric.buildActivity(BounceEmailDialogActivity.class, shadowOf(reply).getNextStartedActivity()).setup().get();
        notice.findViewById(R.id.bounce_update).performClick();
        assertEquals("com.seldenor.editprof.ProfileContactInfoEditDetails",
                shadowOf(notice).getNextStartedActivity().getComponent().getClassName());
        assertTrue(notice.isFinishing());
    }
}
