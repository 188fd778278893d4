package com.seldenor.quicktour;

import android.content.Intent;
import android.os.Bundle;

import com.seldenor.home.BaseActivity;
import com.seldenor.home.HomeScreen;

/**
 * Quick tour shown to a new member at the end of registration ("fromsplash"): the gesture demo
 * layout; a tap anywhere ends the tour and opens the home screen.
 */
public class DemoView extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.seldenor.R.layout.popup_gesture_demo_lay);
        getWindow().getDecorView().setOnClickListener(v -> {
            Intent home = new Intent(this, HomeScreen.class);
            home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(home);
            finish();
        });
    }
}
