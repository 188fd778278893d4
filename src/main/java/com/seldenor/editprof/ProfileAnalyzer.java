/*
 * Reads the member's photo count, horoscope status and completeness percentage from AppState once,
 * in onCreate, and fills three status texts from them. The two action links are shown only where
 * something is missing. Either link starts its screen by class name and then closes this one, so
 * back does not return here.
 */
package com.seldenor.editprof;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.home.BaseActivity;

/**
 * What the member's own profile lacks, opened from the declined-interests promotion of the
 * mailbox: the profile's completeness, whether it has photos and a horoscope, each missing part
 * with the screen that adds it (photos: AddPhotoScreen; the rest: the own-profile editor).
 */
public class ProfileAnalyzer extends BaseActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_analyzer);
        AppState state = AppState.getInstance();
        // Any count above zero counts as having photos.
        boolean photos = state.total_photo_count > 0;
        // Only the exact status "Y" counts; with the literal as the receiver a null status gives
        // false and does not throw.
        boolean horoscope = "Y".equals(state.GetHoroStatus());
        int complete = state.getMemberProfileCompleteness();
        ((TextView) findViewById(R.id.analyzer_completeness)).setText(getString(R.string.analyzer_completeness, complete));
        ((TextView) findViewById(R.id.analyzer_photo)).setText(photos ? R.string.analyzer_photo_done : R.string.analyzer_photo_missing);
        ((TextView) findViewById(R.id.analyzer_horoscope)).setText(horoscope ? R.string.analyzer_horoscope_done : R.string.analyzer_horoscope_missing);
        findViewById(R.id.analyzer_add_photo).setVisibility(photos ? View.GONE : View.VISIBLE);
        // The edit link hides only when both hold: a profile at 100 without a horoscope still
        // shows it.
        findViewById(R.id.analyzer_edit_profile).setVisibility(complete >= 100 && horoscope ? View.GONE : View.VISIBLE);
        findViewById(R.id.analyzer_add_photo).setOnClickListener(this);
        findViewById(R.id.analyzer_edit_profile).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent next = new Intent();
        if (v.getId() == R.id.analyzer_add_photo) {
            next.setClassName(this, "com.seldenor.photo.AddPhotoScreen");
        } else {
            // Any click that is not the photo link opens the editor, with its arguments wrapped in
            // the "OwnProfileBundle" extra.
            Bundle own = new Bundle();
            own.putInt("OwnProfile", 1048);
            own.putInt("page_type", 1048);
            own.putString("MatriId", AppState.getInstance().getMemberMatriID().toUpperCase());
            next.setClassName(this, "com.seldenor.editprof.OwnProfileEdit");
            next.putExtra("OwnProfileBundle", own);
        }
        startActivity(next);
        finish();
    }
}
