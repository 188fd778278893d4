/*
 * Three unanswered calls from two callers, handed one after another to CallNotificationHelper,
 * must leave one notification whose title counts all three and whose text names each caller once.
 */
package popups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.model.CallSignalMessage;

/** An unanswered call: the missed calls add up in one entry naming each caller once. */
@RunWith(RobolectricTestRunner.class)
public class CallNotificationHelperTest {

    @Test
    public void missedCallsAddUpInOneEntry() {
        Context context = RuntimeEnvironment.getApplication();
        CallNotificationHelper.INSTANCE.handleUnansweredCall(context, call("M200001", "Ravi Shankar"), true);
        CallNotificationHelper.INSTANCE.handleUnansweredCall(context, call("M200002", "Arjun Reddy"), true);
        CallNotificationHelper.INSTANCE.handleUnansweredCall(context, call("M200001", "Ravi Shankar"), true);
        // Robolectric's shadow NotificationManager gives what was posted under id 500, the one id
        // all three calls are expected to share.
        Notification entry = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(500);
        assertEquals("3 missed calls", entry.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        String callers = entry.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
        // Three calls, two callers: a comma-separated list naming each caller once splits into 2
        // parts, and a repeated caller would make 3.
        assertEquals(2, callers.split(",").length);
        assertTrue(callers, callers.contains("Ravi Shankar") && callers.contains("Arjun Reddy"));
    }

    /**
     * Only caller id and display name are set; the other fields keep their defaults.
     */
    private static CallSignalMessage call(String from, String name) {
        CallSignalMessage call = new CallSignalMessage();
        call.uId = from;
        call.sName = name;
        return call;
    }
}
