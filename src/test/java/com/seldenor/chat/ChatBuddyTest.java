package com.seldenor.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.socketchat.SocketChatWindow;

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
import backend.Store;

/** Job 10.1: the chat buddy list (ChatBuddyActivity, ChatBuddyMainFrag) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChatBuddyTest {
    BackendServer backend;

    @Before
    public void start() throws Exception {
        backend = BackendServer.start(0, Store.DEFAULT_SEED);
        System.setProperty("backend.host", backend.hostAndPort());
        ApiClient.reset();
        AppState.getInstance().setMemberMatriID("M100001");
        AppState.getInstance().setMemberGender("F");
        AppState.getInstance().setMemberType("P");
        AppState.getInstance().setMemberTokenID(backend.store.newToken("M100001"));
        AppState.getInstance().setChatEnable(2);
    }

    @After
    public void stop() {
        backend.stop();
        System.clearProperty("backend.host");
        ApiClient.reset();
    }

    @Test
    public void theMembersOnlineAreGroupedAndATapOpensTheChat() {
        backend.store.newToken("M200001");
        backend.store.newToken("M200002");
        backend.store.addInterest("M100001", "M200001");
        ChatBuddyActivity activity = Robolectric.buildActivity(ChatBuddyActivity.class).setup().get();
        ChatBuddyMainFrag list = (ChatBuddyMainFrag) activity.getSupportFragmentManager().findFragmentById(R.id.chat_frame);
        waitFor(() -> list.chatadapter != null);
        // shortlisted: none (its placeholder row); already contacted: Ravi; the rest: Arjun
        assertNull(((ChatChildClass) list.chatadapter.getChild(0, 0)).mId);
        assertEquals("Ravi Shankar", ((ChatChildClass) list.chatadapter.getChild(1, 0)).name);
        assertEquals("Arjun Reddy", ((ChatChildClass) list.chatadapter.getChild(2, 0)).name);

        // flat position 3: group 1's first member (group 0 and its placeholder, group 1 come before)
        list.elv.performItemClick(new View(activity), 3, 0);
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(SocketChatWindow.class.getName(), chat.getComponent().getClassName());
        assertEquals("M200001", chat.getStringExtra("MemID"));

        // the group's "more": the whole group on its own page; back shows the groups again
        list.moreObj.get(1).onClick(null);
        shadowOf(Looper.getMainLooper()).idle();
        ChatBuddySubFrag more = (ChatBuddySubFrag) activity.getSupportFragmentManager().findFragmentById(R.id.chat_frame);
        android.widget.ListView members = more.getView().findViewById(R.id.chat_sub_list);
        assertEquals(1, members.getAdapter().getCount());
        assertEquals("Ravi Shankar", ((ChatChildClass) members.getAdapter().getItem(0)).name);
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ChatBuddyMainFrag.class, activity.getSupportFragmentManager().findFragmentById(R.id.chat_frame).getClass());
    }

    @Test
    public void withNobodyOnlineTheServersMessageIsShown() {
        ChatBuddyActivity activity = Robolectric.buildActivity(ChatBuddyActivity.class).setup().get();
        ChatBuddyMainFrag list = (ChatBuddyMainFrag) activity.getSupportFragmentManager().findFragmentById(R.id.chat_frame);
        waitFor(() -> list.TryAgain.getVisibility() == View.VISIBLE);
        assertEquals("No members are online to chat with now.", ((TextView) list.onlinemembers_view.findViewById(R.id.try_again_text_view1)).getText().toString());
        assertNull(list.chatadapter);
    }

    static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (System.currentTimeMillis() > end) fail("timed out");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
