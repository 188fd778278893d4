package com.seldenor.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.seldenor.R;

/**
 * The one-time help overlay of a screen; the extra "bundle" names it by "type" (5 chat, 8 the
 * mailbox inbox, 9 the sent box). A tap anywhere closes it.
 */
public class HelpScreenPop extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help_screen_pop);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        int type = bundle == null ? 0 : bundle.getInt("type", 0);
        ((TextView) findViewById(R.id.help_text)).setText(helpOf(type));
        findViewById(R.id.help_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    static int helpOf(int type) {
        switch (type) {
            case 5:
                return R.string.help_chat;
            case 8:
                return R.string.help_unified_inbox;
            case 9:
                return R.string.help_unified_sent;
            default:
                return R.string.help_general;
        }
    }
}
