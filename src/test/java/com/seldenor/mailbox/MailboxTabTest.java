package com.seldenor.mailbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Bundle;
import android.view.ActionMode;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.seldenor.R;
import com.seldenor.home.HomeScreen;
import com.seldenor.modifiedunified.UnifiedHomeFragment;
import com.seldenor.modifiedunified.Unified_frag_for_list;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import app.model.SearchResults;

/**
 * Jobs 9.1 (HomeScreen's mailbox tab: the inbox, its pending tab listing the interests received)
 * and 9.2 (deleting selected conversations from the list).
 */
@RunWith(RobolectricTestRunner.class)
public class MailboxTabTest {
    private final MailboxBackend backend = new MailboxBackend();

    @Before
    public void start() throws Exception {
        backend.start();
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void theMailboxTabListsThePendingInterest() {
        backend.server.store.addInterest("M200001", "M100001");
        backend.login("M100001", "F", "P");
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        home.showTab(R.id.action_mailbox_tab, new Bundle());
        MailboxBackend.waitFor(() -> home.mail_box_fragment != null && home.mail_box_fragment.isResumed());
        UnifiedHomeFragment mailbox = home.mail_box_fragment;
        MailboxBackend.waitFor(() -> pendingList(mailbox) != null && pendingList(mailbox).UnifiedDataset != null
                && !pendingList(mailbox).UnifiedDataset.isEmpty());
        Unified_frag_for_list pending = pendingList(mailbox);
        assertEquals("M200001", pending.UnifiedDataset.get(0).PROFILE.MATRIID);
        assertEquals(3, mailbox.unified_tabs.getTabCount());
        // the row is drawn with the sender's name
        pending.mRecyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        pending.mRecyclerView.layout(0, 0, 480, 800);
        TextView name = pending.mRecyclerView.getChildAt(pending.mRecyclerView.getChildCount() - 1).findViewById(R.id.unified_name);
        assertEquals("Ravi Shankar", name.getText().toString());
    }

    @Test
    public void selectedConversationsAreDeletedFromTheListAndTheMailbox() {
        backend.server.store.addInterest("M200001", "M100001");
        backend.login("M100001", "F", "P");
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        home.showTab(R.id.action_mailbox_tab, new Bundle());
        MailboxBackend.waitFor(() -> home.mail_box_fragment != null && home.mail_box_fragment.isResumed() && pendingList(home.mail_box_fragment) != null
                && pendingList(home.mail_box_fragment).UnifiedDataset != null && !pendingList(home.mail_box_fragment).UnifiedDataset.isEmpty());
        Unified_frag_for_list pending = pendingList(home.mail_box_fragment);
        pending.mAdapter.setNewSelection(0);
        ActionMode mode = home.startActionMode(pending.mActionmode);
        pending.mActionmode.onActionItemClicked(mode, new RoboMenuItem(R.id.item_delete));
        assertEquals(0, pending.UnifiedDataset.size());
        MailboxBackend.waitFor(() -> backend.send(backend.api().appinboxui(MailboxBackend.prefix(),
                MailboxBackend.url(1270, "1", "16", "", "", "0", "1", "")), 1270, SearchResults.class).TOTALREC == 0);
    }

    private static Unified_frag_for_list pendingList(UnifiedHomeFragment mailbox) {
        for (Fragment child : mailbox.getChildFragmentManager().getFragments()) {
            if (child instanceof Unified_frag_for_list) {
                return (Unified_frag_for_list) child;
            }
        }
        return null;
    }
}
