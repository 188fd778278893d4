package com.seldenor.home;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Constants;

import app.prefs.PreferenceStore;

/**
 * Asks the member to rate the app ("Content" 3 after ten interests, 4 after interests to new
 * matches), with the button texts the caller gives ("latertext", "submittext"; "visibility" of
 * the later button). Showing it starts the 15-day pause the callers keep between prompts
 * (LastRateUsShownTime per member). Four or five stars go to the store page; fewer are only
 * recorded.
 */
public class RateBar extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rate_bar);
        int content = getIntent().getIntExtra("Content", 3);
        ((TextView) findViewById(R.id.rate_title)).setText(content == 4 ? R.string.p7_rate_title_4 : R.string.p7_rate_title_3);
        final RatingBar stars = findViewById(R.id.rate_stars);
        Button later = findViewById(R.id.rate_later);
        Button submit = findViewById(R.id.rate_submit);
        later.setText(getIntent().getStringExtra("latertext"));
        submit.setText(getIntent().getStringExtra("submittext"));
        int visibility = getIntent().getIntExtra("visibility", View.VISIBLE);
        later.setVisibility(visibility == View.VISIBLE || visibility == View.INVISIBLE || visibility == View.GONE ? visibility : View.VISIBLE);

        PreferenceStore.getDefault().putValue("LastRateUsShownTime" + AppState.getInstance().getMemberMatriID(), System.currentTimeMillis());

        later.setOnClickListener(v -> {
            AnalyticsManager.sendEvent("RateUs", "Content-" + content, "Later");
            finish();
        });
        submit.setOnClickListener(v -> {
            int rating = Math.round(stars.getRating());
            if (rating == 0) {
                return;
            }
            AnalyticsManager.sendEvent("RateUs", "Content-" + content, "Rated-" + rating);
            if (rating >= 4) {
                Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com." + Constants.PACKAGE_NAME));
                try {
                    startActivity(store);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com." + Constants.PACKAGE_NAME)));
                }
            }
            finish();
        });
    }
}
