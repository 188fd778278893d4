/*
 * Checks the backend's mailbox rules through the app's ApiClient and Retrofit interface, without
 * screens. Each test sets the session with MailboxBackend.login, sends requests with send, and
 * asserts on the reply parsed into the given class. The helpers message, thread, list and pending
 * build the form or URL map and pass the request id. Calling login again in mid-test replaces the
 * session, so the same store is read from the other member's side.
 */
package com.seldenor.mailbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.collection.ArrayMap;

import com.seldenor.AppState;
import com.seldenor.common.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.model.BulkActionResponse;
import app.model.CommunicationHistoryResponse;
import app.model.CommunicationListResponse;
import app.model.CommunicationResponse;
import app.model.MessageDrafts;
import app.model.SearchResults;
import app.params.ApiUrlBuilder;

/** The rules the mailbox jobs rest on, through ApiClient and the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MailboxRulesTest {
    private final MailboxBackend backend = new MailboxBackend();

    @Before
    public void start() throws Exception {
        backend.start();
    }

    @After
    public void stop() {
        backend.stop();
    }

    /**
     * The form carries the current session's id and token, so the message is sent as whoever login
     * set last.
     */
    private CommunicationListResponse message(String to, String text) {
        ArrayMap<String, String> form = new ArrayMap<>();
        form.put("ID", AppState.getInstance().getMemberMatriID());
        form.put("TOKENID", AppState.getInstance().getMemberTokenID());
        form.put("RECEIVERID", to);
        form.put("MESSAGE", text);
        return backend.send(backend.api().sendmsg(MailboxBackend.prefix(), form), 30, CommunicationListResponse.class);
    }

    private CommunicationHistoryResponse thread(String with) {
        return backend.send(backend.api().communicationhistory(MailboxBackend.prefix(),
                MailboxBackend.url("UnifiedInboxThreaded", with)), 1156, CommunicationHistoryResponse.class);
    }

    /**
     * Ids of 1273 and above go to the sent-box call with its shorter argument list, the others to
     * the inbox call; the same id is passed to send as the request id.
     */
    private SearchResults list(int tab) {
        return backend.send(tab >= 1273 ? backend.api().appsentboxui(MailboxBackend.prefix(), MailboxBackend.url(tab, "2", "1", "", "0"))
                : backend.api().appinboxui(MailboxBackend.prefix(), MailboxBackend.url(tab, "1", "16", "", "", "0", "1", "")), tab, SearchResults.class);
    }

    @Test
    public void aMessageIsDeclinedOnceAndTheConversationKeepsBothSides() {
        backend.login("M200001", "M", "P");
        // Whitespace-only text is refused with this output message.
        assertEquals("Please enter your message.", message("M100001", "  ").OUTPUTMESSAGE);
        assertEquals(2, message("M200002", "Hello").RESPONSECODE); // same gender
        assertEquals(1, message("M100001", "Hello Asha").RESPONSECODE);
        assertEquals(1, list(1274).TOTALREC);

        // Switching to M100001 reads the same store from the receiving side.
        backend.login("M100001", "F", "P");
        SearchResults pending = list(1270);
        assertEquals("2", pending.RECORDLIST.get(0).COMTYPE); // a message
        assertEquals("Hello Asha", pending.RECORDLIST.get(0).COMACTIONCONTENT);
        assertEquals(2, pending.RECORDLIST.get(0).COMMUNICATIONACTION.PRIMARYACTION.ID);
        CommunicationResponse declined = backend.send(backend.api().declinemsg(MailboxBackend.prefix(), MailboxBackend.url(4, "M200001")), 4, CommunicationResponse.class);
        assertEquals("Declined", declined.RECORDLIST.COMACTIONTAG);
        // A second identical decline returns code 2, so a message can be declined only once.
        assertEquals(2, backend.send(backend.api().declinemsg(MailboxBackend.prefix(), MailboxBackend.url(4, "M200001")), 4, CommunicationResponse.class).RESPONSECODE);
        assertEquals(1, list(1272).TOTALREC);

        CommunicationHistoryResponse history = thread("M200001");
        assertEquals(1, history.TOTALREC);
        // The thread still returns its one record after the decline, now with MESSAGECOMSTATUS 2.
        assertEquals(2, history.MESSAGECOMSTATUS);
    }

    @Test
    public void aReplyAnswersWhatWasPendingAndDeletingHidesOnlyForTheDeleter() {
        backend.server.store.addInterest("M200001", "M100001");
        backend.login("M100001", "F", "P");
        // A reply names REPLYTOID rather than RECEIVERID; ID is written out as M100001, the member
        // who was just logged in.
        ArrayMap<String, String> form = new ArrayMap<>();
        form.put("ID", "M100001");
        form.put("TOKENID", AppState.getInstance().getMemberTokenID());
        form.put("REPLYTOID", "M200001");
        form.put("MESSAGE", "Thank you");
        assertEquals(1, backend.send(backend.api().replymsg(MailboxBackend.prefix(), form), 2, CommunicationResponse.class).RESPONSECODE);
        // Once answered, the interest leaves the pending list: 0 records.
        assertEquals(0, list(1270).TOTALREC);
        CommunicationHistoryResponse history = thread("M200001");
        assertEquals(2, history.TOTALREC);
        assertEquals("Thank you", history.RECORDLIST.get(0).COMACTIONCONTENT);

        BulkActionResponse deleted = backend.send(backend.api().comdelete1(MailboxBackend.prefix(),
                MailboxBackend.url("UNIFIED_MULTIPLE_DELETE", "M200001")), 1182, BulkActionResponse.class);
        assertEquals("M200001", deleted.SUCCESSIDS);
        // After the delete, M100001's own view of the thread is empty.
        assertEquals(0, thread("M200001").TOTALREC);

        backend.login("M200001", "M", "P");
        // M200001 still sees both records, so the delete hid them only for M100001.
        assertEquals(2, thread("M100001").TOTALREC);
        // The reply is at index 0, so index 1 is the earlier interest; deleting it by its
        // COMINFOID with type "12" leaves 1 of the 2.
        String first = thread("M100001").RECORDLIST.get(1).COMINFOID;
        backend.send(backend.api().comdelete1(MailboxBackend.prefix(),
                MailboxBackend.url("UnifiedInboxThreadedDelete", "12", first, "", "")), 1181, BulkActionResponse.class);
        assertEquals(1, thread("M100001").TOTALREC);
    }

    @Test
    public void searchFindsByNameOrIdAndSaysWhenNothingMatches() {
        backend.server.store.addInterest("M200001", "M100001");
        backend.login("M100001", "F", "P");
        // The search key travels inside the argument string as ^SEARCHKEY=...; "ravi" finds
        // M200001's row.
        SearchResults found = backend.send(backend.api().mailboxSearch(MailboxBackend.prefix(),
                MailboxBackend.url("MAIL_BOX_SEARCH", "^SEARCHKEY=ravi")), 1503, SearchResults.class);
        assertEquals(1, found.TOTALREC);
        assertEquals("M200001", found.RECORDLIST.get(0).PROFILE.MATRIID);
        SearchResults none = backend.send(backend.api().mailboxSearch(MailboxBackend.prefix(),
                MailboxBackend.url("MAIL_BOX_SEARCH", "^SEARCHKEY=xyz")), 1503, SearchResults.class);
        assertEquals(2, none.RESPONSECODE);
        // A miss answers with code 2 and an error message that contains the search key.
        assertTrue(none.ERRMSG.contains("xyz"));
    }

    @Test
    public void draftsStopAtThreeAndASavedDraftReplacesItsText() {
        backend.login("M200001", "M", "P");
        // Three inserts succeed; the fourth gets code 2, and the count then reads "3", a string.
        for (int i = 1; i <= 3; i++) {
            assertEquals(1, backend.send(backend.api().draftinfoapi2(MailboxBackend.prefix(),
                    MailboxBackend.url("insertdraft", "Text " + i, "Draft " + i)), 1316, CommunicationListResponse.class).RESPONSECODE);
        }
        CommunicationListResponse fourth = backend.send(backend.api().draftinfoapi2(MailboxBackend.prefix(),
                MailboxBackend.url("insertdraft", "Text 4", "Draft 4")), 1316, CommunicationListResponse.class);
        assertEquals(2, fourth.RESPONSECODE);
        MessageDrafts drafts = backend.send(backend.api().draftinfocount(MailboxBackend.prefix(), MailboxBackend.url("draftcount", "M200001", "")), 1313, MessageDrafts.class);
        assertEquals("3", drafts.DRAFTCOUNT);
        // Saving draft index 1 by its DRAFTID replaces that draft's content at the same index.
        String id = drafts.VIEWDRAFT.get(1).DRAFTID;
        MessageDrafts saved = backend.send(backend.api().draftinfosave(MailboxBackend.prefix(), MailboxBackend.url("savedraft", id, "New text", "0")), 1314, MessageDrafts.class);
        assertEquals("New text", saved.VIEWDRAFT.get(1).DRAFTCONTENT);
    }

    @Test
    public void aReminderGoesOnlyForAnInterestStillPending() {
        backend.server.store.addInterest("M200001", "M100001");
        backend.login("M200001", "M", "P");
        assertEquals(1, remind().RESPONSECODE);
        // Setting status 1 on the stored interest directly ends its pending state without sending
        // a request.
        backend.server.store.interest("M200001", "M100001").status = 1;
        CommunicationResponse refused = remind();
        assertEquals(2, refused.RESPONSECODE);
        assertEquals("There is no pending interest to remind.", refused.OUTPUTMESSAGE);
    }

    /** Action 6 as the communication dialogs send it: to the path its key names. */
    private CommunicationResponse remind() {
        // The built URL supplies both the path schema and the parameter map, so the call goes to
        // the path its key names.
        String url = new ApiUrlBuilder().buildUrl(6, new String[]{"M100001"});
        return backend.send(backend.api().commanRequestByViewCmmn(Constants.constructApiUrlSchema(url), Constants.constructApiUrlMap(url)),
                6, CommunicationResponse.class);
    }

    @Test
    public void theConversationTypeFilterPicksMessagesOrInterests() {
        backend.server.store.addInterest("M200001", "M100001");
        backend.server.store.addInterest("M200001", "M100001").message = "Hello";
        backend.login("M100001", "F", "P");
        // Filter "1" returns both pending records, "2" only the message and "3" only the interest,
        // told apart by COMTYPE.
        assertEquals(2, pending("1").TOTALREC);
        assertEquals("2", pending("2").RECORDLIST.get(0).COMTYPE);
        assertEquals(1, pending("2").TOTALREC);
        assertEquals("12", pending("3").RECORDLIST.get(0).COMTYPE);
    }

    private SearchResults pending(String filter) {
        return backend.send(backend.api().appinboxui(MailboxBackend.prefix(),
                MailboxBackend.url(1270, "1", "16", filter, "", "0", "1", "")), 1270, SearchResults.class);
    }

    @Test
    public void interestsFromMembersOutsideThePreferencesAreFiltered() {
        // Divya (M100002) looks for 30-40: Ravi (30) is in, John (29) is filtered out
        backend.server.store.addInterest("M200001", "M100002");
        backend.server.store.addInterest("M200003", "M100002");
        backend.login("M100002", "F", "F");
        SearchResults pending = list(1270);
        // Request 1275 lists the filtered interests, so M200003 appears there and not in the
        // pending list.
        SearchResults filtered = list(1275);
        assertEquals(1, pending.TOTALREC);
        assertEquals("M200001", pending.RECORDLIST.get(0).PROFILE.MATRIID);
        assertEquals(1, filtered.TOTALREC);
        assertEquals("M200003", filtered.RECORDLIST.get(0).PROFILE.MATRIID);
    }
}
