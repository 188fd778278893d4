package com.seldenor.mailbox;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.modifiedunified.UnifiedSearchActivity;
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

/** Jobs 9.10 (send a message), 9.4 (pick a draft), 9.6 (search the mailbox) through their screens. */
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
    public void aPickedDraftFillsTheMessage() {
        backend.login("M200001", "M", "P");
        backend.send(backend.api().draftinfoapi2(MailboxBackend.prefix(), MailboxBackend.url("insertdraft", "My saved words", "Draft 1")),
                1316, CommunicationListResponse.class);
        PMActivity compose = Robolectric.buildActivity(PMActivity.class, to(PMActivity.class)).setup().get();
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

    @Test
    public void theMailboxSearchListsTheMatchingMemberOrSaysNone() {
        backend.server.store.addInterest("M200001", "M100001");
        backend.login("M100001", "F", "P");
        UnifiedSearchActivity search = Robolectric.buildActivity(UnifiedSearchActivity.class).setup().get();
        // two letters are too few: the search hint stays hidden and nothing is asked
        search.mBinding.etSearchKeyword.setText("ra");
        assertEquals(View.GONE, search.mBinding.tvSearch.getVisibility());
        search.mViewModel.onSearchClick();
        assertEquals(View.GONE, search.mBinding.pbLoader.getVisibility());

        search.mBinding.etSearchKeyword.setText("rav");
        search.mBinding.tvSearch.performClick();
        MailboxBackend.waitFor(() -> search.mBinding.pbLoader.getVisibility() == View.GONE);
        assertEquals(1, search.mBinding.rvProfiles.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, search.mBinding.rvProfiles.getVisibility());

        search.mBinding.etSearchKeyword.setText("zzz");
        search.mBinding.tvSearch.performClick();
        MailboxBackend.waitFor(() -> search.mBinding.pbLoader.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, search.mBinding.tvNoResult.getVisibility());
        assertEquals("No results found for \"zzz\".", search.mBinding.tvNoResult.getText().toString());
    }
}
