package com.seldenor.mailbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Bundle;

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

/** Job 9.1: HomeScreen's mailbox tab shows the inbox, its pending tab listing the interests received. */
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
