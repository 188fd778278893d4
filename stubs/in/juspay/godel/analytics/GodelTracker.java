// Stand-in for JusPay godel's GodelTracker (JusPay is not served by any registry): the status the
// app reports for each transaction is written to Logcat; nothing is sent.
package in.juspay.godel.analytics;

import android.util.Log;

public class GodelTracker {
    private static final GodelTracker INSTANCE = new GodelTracker();

    public static GodelTracker getInstance() {
        return INSTANCE;
    }

    public void trackPaymentStatus(String transactionId, String status) {
        Log.d("GodelTracker", transactionId + ": " + status);
    }
}
