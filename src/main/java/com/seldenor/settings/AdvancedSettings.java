package com.seldenor.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.seldenor.R;
import com.seldenor.home.BaseActivity;

/**
 * Advanced settings (from settings, or a "callpref" deep link): leads to the call preferences and
 * the contact filter (which reports itself as "AdvancedSettings/ContactFilter").
 */
public class AdvancedSettings extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.advanced_settings);
        setToolbarTitle(getString(R.string.advanced_settings_title));
        findViewById(R.id.settings_call_preferences).setOnClickListener(v -> startActivity(new Intent(this, SettingsCallPreferences.class)));
        findViewById(R.id.settings_contact_filter).setOnClickListener(v -> startActivity(new Intent(this, com.seldenor.editprof.contactfilter.class)));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
