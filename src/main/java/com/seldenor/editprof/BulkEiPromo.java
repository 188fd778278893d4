package com.seldenor.editprof;

import android.content.Intent;
import android.os.Bundle;

import com.seldenor.home.BaseActivity;
import com.seldenor.home.HomeScreen;

/**
 * Landing after the partner-preference onboarding (and the dashboard's suggestion tiles, which
 * open it with "fromdashboard"). The bulk-interest suggestions it promotes belong to the
 * dashboard part; here it carries the member on to the home screen. ViewProfileActionTaken
 * records what the member did on a profile opened from the suggestions (1 sent interest,
 * 2 closed it).
 */
public class BulkEiPromo extends BaseActivity {

    public static int ViewProfileActionTaken = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!getIntent().getBooleanExtra("fromdashboard", false)) {
            Intent home = new Intent(this, HomeScreen.class);
            home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(home);
        }
        finish();
    }
}
