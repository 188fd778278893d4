/*
 * Exercises static helpers of Constants, Config, AnalyticsManager and ExceptionTrack under
 * Robolectric, judging each by what it leaves behind: a parsed request map, the height lookup
 * tables, permission requests the activity shadow records, started activities, tracker hits and
 * log lines. Several helpers keep process-wide state that the tests read directly, such as
 * Constants.permissionsList, the Config singleton and AnalyticsManager.mTracker, so the event test
 * clears the hit list before counting.
 */
package com.seldenor.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import androidx.collection.ArrayMap;

import com.google.android.gms.analytics.Tracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.Map;

import app.params.ApiUrlBuilder;
import app.prefs.PreferenceStore;

/** The shared rules the requests, pickers, permissions and reports of every part rest on. */
@RunWith(RobolectricTestRunner.class)
public class CoreHelpersTest {

    @Test
    public void requestMapIsTheBuiltUrlsFieldsAndSchemaItsPath() {
        // Request type 17 with receiver "M200" yields a URL whose query holds REQTYPE, RECEIVERID
        // and the app version code; the schema is the path before the query.
        String url = new ApiUrlBuilder().buildUrl(17, new String[]{"M200"});
        ArrayMap<String, String> map = Constants.constructApiUrlMap(url);
        assertEquals("M200", map.get("RECEIVERID"));
        assertEquals("17", map.get("REQTYPE"));
        assertEquals(String.valueOf(Constants.APPVERSIONCODE), map.get("APPVERSIONCODE"));
        assertEquals("api/appeisend2", Constants.constructApiUrlSchema(url));
        // a value holding '=' keeps everything after the first one
        assertEquals("a=b", Constants.constructApiUrlMap("api/x?Q=a=b&bad&=v").get("Q"));
        // In "Q=a=b&bad&=v" only Q survives: "bad" has no '=' and "=v" has an empty name, so both
        // pairs are dropped and the size is 1.
        assertEquals(1, Constants.constructApiUrlMap("api/x?Q=a=b&bad&=v").size());
    }

    @Test
    public void heightTablesAgreeOnIds() {
        Map<Integer, String> byId = Constants.getEditProfileHeightArr();
        Map<String, Integer> byKey = Constants.getHeightByKey();
        // Every id lookup has a label, and the height array runs parallel to it with the same 37
        // entries.
        assertEquals(37, byId.size());
        assertEquals(byId.size(), Constants.getHeightArray().length);
        // a label with a space added is its key, "7 ft" as it is (the partner preference form and
        // the match list's height filter read the picked label back so)
        assertEquals(Integer.valueOf(31), byKey.get(byId.get(31) + " "));
        // Id 31's label is "6 ft 6 in", so the key "6 ft 6 in " with its trailing space maps back
        // to 31.
        assertEquals("6 ft 6 in", byId.get(31));
        assertEquals(Integer.valueOf(37), byKey.get("7 ft"));
        // the end-height list from key 36 holds 36 and 37
        assertEquals(2, Constants.getHeightlist(36).size());
        // getHeightlist starts from the given key, so key 36 of 37 yields 36 and 37, with 36
        // first.
        assertEquals(36, Constants.getHeightlist(36).get(0).getKey());
    }

    @Test
    public void permissionsAreAskedWithTheTypesRequestCodeUntilGranted() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Without the grant the check returns 0 and asks for READ_EXTERNAL_STORAGE under request
        // code 129.
        assertEquals(0, Constants.checkPermissions(activity, "STORAGE"));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(129, request.requestCode);
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, request.requestedPermissions[0]);

        // checkOnly: nothing asked
        assertEquals(0, Constants.checkPermissions(activity, "VOICE", true));
        // The request code still reads 129 from the STORAGE call, which shows the checkOnly call
        // asked for nothing.
        assertEquals(129, shadowOf(activity).getLastRequestedPermission().requestCode);

        // Granting RECORD_AUDIO to the application makes the VOICE check return 1 and leaves the
        // shared pending list empty.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        assertEquals(1, Constants.checkPermissions(activity, "VOICE"));
        assertTrue(Constants.permissionsList.isEmpty());
    }

    @Test
    public void bouncedEmailMemberIsSentToUpdateIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // With Member_Status stored as 0, the bounce check returns false and starts no activity.
        new PreferenceStore().put("Member_Status", 0, 1);
        assertFalse(Config.getInstance().bouncedEmailCheck(activity));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Status 3 makes the check return true; it then starts the bounce dialog activity, named
        // here by its class name, and finishes the caller.
        Config.getInstance().updateMemberStatusInShared(3, activity);
        assertTrue(Config.getInstance().bouncedEmailCheck(activity));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.seldenor.viewprofile.BounceEmailDialogActivity", next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void inputChecks() {
        Config config = Config.getInstance();
        // A leading letter is required, so "M1234567" passes and the bare digits fail.
        assertTrue(config.ValidMatriId("M1234567"));
        assertFalse(config.ValidMatriId("1234567"));
        assertFalse(config.checkMobileNoFormat("9840012345"));
        assertTrue(config.checkMobileNoFormat("98400 12345"));
        assertTrue(config.checkMobileNoFormat("9999999999"));
        // Spaces inside the card number are accepted; the 15-digit number starting 37 is reported
        // as AMEX.
        assertEquals("VISA", config.validateCard("4111 1111 1111 1111"));
        assertEquals("AMEX", config.validateCard("371449635398431"));
    }

    @Test
    public void eventsReachTheTrackerAndIncompleteOnesAreDropped() {
        AnalyticsManager.initializeAnalyticsTracker(RuntimeEnvironment.getApplication());
        Tracker tracker = AnalyticsManager.mTracker;
        // Only the hits from this point on are counted.
        tracker.hits.clear(); // the stand-in keeps only the last 500 hits of the whole run
        int before = tracker.hits.size();
        AnalyticsManager.sendEvent("PM", "Send", "Inbox");
        assertEquals(before + 1, tracker.hits.size());
        // The newest hit carries category, action and label under the measurement keys &ec, &ea
        // and &el.
        Map<String, String> hit = tracker.hits.get(tracker.hits.size() - 1);
        assertEquals("PM", hit.get("&ec"));
        assertEquals("Send", hit.get("&ea"));
        assertEquals("Inbox", hit.get("&el"));
        // An event with an empty label is not sent, so the count stays one above the starting
        // count.
        AnalyticsManager.sendEvent("PM", "Send", "");
        assertEquals(before + 1, tracker.hits.size());
    }

    @Test
    public void aScreenShownAgainIsTheScreenOfItsHit() {
        AnalyticsManager.sendScreenViewFA(null, "Inbox");
        AnalyticsManager.sendScreenViewFA(null, "Settings");
        AnalyticsManager.sendScreenViewFA(null, "Inbox");
        Tracker tracker = AnalyticsManager.mTracker;
        // &cd is the screen name of the newest hit, so showing Inbox again reports Inbox rather
        // than the Settings screen before it.
        assertEquals("Inbox", tracker.hits.get(tracker.hits.size() - 1).get("&cd"));
    }

    @Test
    public void crashReportCarriesTheTagOfItsKind() {
        ExceptionTrack.getInstance().TrackLog(new IllegalStateException("x"), 2);
        boolean tagged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Crashlytics")) {
            // Other entries may share the Crashlytics tag, so the loop ORs over all of them,
            // looking for the expected prefix followed by the member id.
            tagged |= item.msg.startsWith("BMREDIRECTSPLASH1##" + ExceptionTrack.getInstance().MemberId);
        }
        assertTrue(tagged);
    }
}
