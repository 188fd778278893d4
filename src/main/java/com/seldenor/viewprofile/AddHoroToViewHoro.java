package com.seldenor.viewprofile;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.seldenor.R;
import com.seldenor.home.BaseActivity;

/**
 * A member without a horoscope of one's own asked to see another's: the screen says so and opens
 * the horoscope section of the profile editor ("HOROSTATUS" YES). Once the member comes back from
 * it, the result 1399 asks the profile to request the horoscope again.
 */
public class AddHoroToViewHoro extends BaseActivity {

    private static final int ADD_HOROSCOPE = 1142;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_horo_to_view_horo);
        String name = getIntent().getStringExtra("Member_Name");
        ((TextView) findViewById(R.id.addhoro_message)).setText(getString(R.string.p7_horo_add_own,
                name != null ? name : getIntent().getStringExtra("MatriId")));
        findViewById(R.id.addhoro_add).setOnClickListener(v -> {
            Intent edit = new Intent();
            edit.setClassName(this, "com.seldenor.editprof.ActivityEditProfile");
            edit.putExtra("HOROSTATUS", "YES");
            startActivityForResult(edit, ADD_HOROSCOPE);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ADD_HOROSCOPE) {
            Intent result = new Intent();
            result.putExtra("MatriId", getIntent().getStringExtra("MatriId"));
            setResult(1399, result);
            finish();
        }
    }
}
