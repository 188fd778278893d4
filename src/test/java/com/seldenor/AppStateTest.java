/*
 * Checks AppState's member session against its list helpers. The member id survives ClearAllValues
 * while the RememberPassword store still holds it, and is null once that store is cleared. A
 * direct write to TOKENID is what getMemberTokenID returns. containsMatriId and isStatusChanged
 * decide which profiles a search page adds or replaces.
 */
package com.seldenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.model.ProfileSummary;
import app.prefs.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class AppStateTest {

    @Test
    public void memberOutlivesClearAllValuesUntilLogoutClearsTheStore() {
        AppState.getInstance().setMemberMatriID("M100");
        AppState.getInstance().setMemberTokenID("tok");
        // Writing the public field directly changes the value getMemberTokenID returns, with no
        // setter call.
        AppState.getInstance().TOKENID = "tok2"; // TokenCallback's refresh
        assertEquals("tok2", AppState.getInstance().getMemberTokenID());

        AppState.getInstance().Basiclist.add(new ProfileSummary());
        // ClearAllValues empties in-memory lists such as Basiclist, yet the member id is still
        // returned afterwards.
        AppState.getInstance().ClearAllValues();
        assertTrue(AppState.getInstance().Basiclist.isEmpty());
        // LogoutActivity reads the id after ClearAllValues, then clears the store
        assertEquals("M100", AppState.getInstance().getMemberMatriID());
        // Once the RememberPassword file is cleared, the next ClearAllValues leaves no member id,
        // so the id is read back from that store.
        new PreferenceStore("RememberPassword").clear();
        AppState.getInstance().ClearAllValues();
        assertNull(AppState.getInstance().getMemberMatriID());
    }

    @Test
    public void searchPagesAddNewProfilesAndReplaceChangedOnes() {
        ArrayList<ProfileSummary> list = new ArrayList<>();
        list.add(profile("M1", 0, 1));
        AppState state = AppState.getInstance();

        // The result is true when the list lacks the same id with the same highlight type: M2 is
        // absent, and M1 is present only with highlight 0, not 2.
        assertTrue(state.containsMatriId(list, "M2", 0));
        assertTrue(state.containsMatriId(list, "M1", 2)); // same member, other highlight slot
        assertFalse(state.containsMatriId(list, "M1", 0));
        // isStatusChanged returns -1 when the listed profile's LASTCOMMUNICATION is unchanged (1
        // against 1), and the index of that profile, here 0, when it differs (1 against 5).
        assertEquals(-1, state.isStatusChanged(list, profile("M1", 0, 1)));
        assertEquals(0, state.isStatusChanged(list, profile("M1", 0, 5)));
    }

    private static ProfileSummary profile(String id, int highlight, int lastCommunication) {
        ProfileSummary p = new ProfileSummary();
        p.MATRIID = id;
        p.PROFILEHIGHLIGHTTYPE = highlight;
        p.LASTCOMMUNICATION = lastCommunication;
        return p;
    }
}
