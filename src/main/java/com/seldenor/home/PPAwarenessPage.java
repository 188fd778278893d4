package com.seldenor.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.seldenor.R;

/**
 * Shown by DailySwipe when the day's recommendations are done (on every fifth launch, unless the
 * app was rated lately): the recommendations follow the partner preference, so it offers the left
 * menu's "edit preference" screen, or later.
 */
public class PPAwarenessPage extends BaseActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ppawareness_page);
        findViewById(R.id.pp_edit_btn).setOnClickListener(this);
        findViewById(R.id.pp_later_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.pp_edit_btn) {
            Class<? extends Activity> screen = HomeScreen.MENU_SCREENS.get(R.string.lp_edit_preference);
            if (screen != null) {
                startActivity(new Intent(this, screen).putExtra("fromEditPreference", 1));
            }
        }
        finish();
    }
}
