package com.gamooga.livechat.client;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stand-in for the Gamooga live-chat SDK's chat screen (the SDK is not served by any registry).
 * It only opens and closes: a screen saying that support chat is not available in this build.
 * {@code a} is the running instance, which the payment screens finish when they leave.
 */
public class LiveChatActivity extends Activity {
    public static LiveChatActivity a;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a = this;
        TextView text = new TextView(this);
        text.setText("Support chat is not available in this build.");
        setContentView(text);
    }

    @Override
    protected void onDestroy() {
        if (a == this) {
            a = null;
        }
        super.onDestroy();
    }
}
