package com.seldenor.mailbox;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.StartApp;
import com.seldenor.home.HomeScreen;
import com.seldenor.search.SearchResultFragment;
import com.seldenor.viewprofile.DraftMsgActivity;
import com.seldenor.viewprofile.PMActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.model.CommunicationListResponse;
import app.model.SearchResults;
import app.prefs.PreferenceStore;

/** Jobs 9.10 (send a message) and 9.4 (pick a draft, from the message screen of a result card). */
@RunWith(RobolectricTestRunner.class)
public class ComposeAndSearchTest {
    private final MailboxBackend backend = new MailboxBackend();

    @Before
    public void start() throws Exception {
        backend.start();
        new PreferenceStore().put("Member_Status", 0);
    }

    @After
    public void stop() {
        backend.stop();
    }

    private Intent to(Class<?> screen) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("MatriId", "M100001");
        intent.putExtra("Member_Name", "Asha Kumar");
        return intent;
    }

    @Test
    public void aMessageNeedsTextAndOnceSentReachesTheOtherMember() {
        backend.login("M200001", "M", "P");
        PMActivity screen = Robolectric.buildActivity(PMActivity.class, to(PMActivity.class)).setup().get();
        screen.findViewById(R.id.pm_send).performClick();
        TextView error = screen.findViewById(R.id.pm_error);
        assertEquals(screen.getString(R.string.pls_ent_msg), error.getText().toString());

        ((EditText) screen.findViewById(R.id.pm_message)).setText("Hello Asha, shall we talk?");
        screen.findViewById(R.id.pm_send).performClick();
        MailboxBackend.waitFor(screen::isFinishing);
        assertEquals(30, shadowOf(screen).getResultCode());

        backend.login("M100001", "F", "P");
        SearchResults pending = backend.send(backend.api().appinboxui(MailboxBackend.prefix(),
                MailboxBackend.url(1270, "1", "16", "", "", "0", "1", "")), 1270, SearchResults.class);
        assertEquals("Hello Asha, shall we talk?", pending.RECORDLIST.get(0).COMACTIONCONTENT);
    }

    @Test
    public void aDraftPickedFromTheMessageScreenOfAResultCardFillsTheMessage() throws Exception {
        HomeScreen home = StartApp.login("M200001", "oak123");
        backend.send(backend.api().draftinfoapi2(MailboxBackend.prefix(), MailboxBackend.url("insertdraft", "My saved words", "Draft 1")),
                1316, CommunicationListResponse.class);
        home.changeMenu(R.id.action_home, 0);
        SearchResultFragment matches = (SearchResultFragment) home.currentFragment;
        MailboxBackend.waitFor(() -> matches.isResumed() && !matches.loading);
        // his match's card: a paid member writes her a message
        matches.ExpressInterestInvoke(0, null, 0, AppState.getInstance().Basiclist);
        PMActivity compose = Robolectric.buildActivity(PMActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        compose.findViewById(R.id.pm_drafts).performClick();
        Intent drafts = shadowOf(compose).getNextStartedActivity();
        DraftMsgActivity list = Robolectric.buildActivity(DraftMsgActivity.class, drafts).setup().get();
        RecyclerView rows = list.findViewById(R.id.list);
        MailboxBackend.waitFor(() -> rows.getAdapter() != null && AppState.getInstance().draftbasiclist.size() == 1);
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 800);
        rows.getChildAt(0).performClick();
        assertEquals("My saved words", AppState.getInstance().DraftSelected);

        compose.onResume();
        assertEquals("My saved words", ((EditText) compose.findViewById(R.id.pm_message)).getText().toString());
    }
}
