// Stand-in for Gamooga's LiveChatActivity (Gamooga is not served by any registry): a plain screen
// saying that live chat is not available, as no chat service is behind it. The open instance is
// kept in the static field "a" (the name the app's callers use) so the app can close it.
package com.gamooga.livechat.client;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class LiveChatActivity extends Activity {

    /** The live chat screen now open, or null. */
    public static LiveChatActivity a;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a = this;
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("Live chat is not available.");
        setContentView(text);
    }

    @Override
    protected void onDestroy() {
        if (a == this) a = null;
        super.onDestroy();
    }
}
