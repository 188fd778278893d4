package com.seldenor.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.home.BaseActivity;
import com.seldenor.search.BlockListActivity;
import com.seldenor.search.IgnoreListActivity;

/**
 * Advanced settings (from settings, or a "callpref" deep link): leads to the call preferences and
 * to the blocked and ignored profile lists (the "Privacy/..." screens beside the call preferences),
 * each list opened in its own mode (list type and position) and told to load on resume, and to
 * the contact filter (which reports itself as "AdvancedSettings/ContactFilter").
 */
public class AdvancedSettings extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.advanced_settings);
        setToolbarTitle(getString(R.string.advanced_settings_title));
        findViewById(R.id.settings_call_preferences).setOnClickListener(v -> startActivity(new Intent(this, SettingsCallPreferences.class)));
        findViewById(R.id.settings_blocked_profiles).setOnClickListener(v -> {
            AppState.getInstance().BLOCK_PROFILE_CLK = 1;
            startActivity(new Intent(this, BlockListActivity.class).putExtra("DiscoverCategory", 1263).putExtra("Discover_Position", 6));
        });
        findViewById(R.id.settings_ignored_profiles).setOnClickListener(v -> {
            AppState.getInstance().IGNORE_PROFILE_CLK = 1;
            startActivity(new Intent(this, IgnoreListActivity.class).putExtra("DiscoverCategory", 1311).putExtra("Discover_Position", 7));
        });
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
