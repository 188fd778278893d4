/*
 * Builds the fraud-spotting tips into one numbered HTML list under a toolbar title. Tapping the
 * toolbar's up arrow closes the screen with a slide animation.
 */
package com.seldenor.safematrimony;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import com.seldenor.R;
import com.seldenor.common.Constants;
import com.seldenor.home.BaseActivity;

/**
 * "Identify fraudsters", opened from the safe-matrimony screen: the tips that help a member spot
 * a fraudulent profile, one after another.
 */
public class IdentifyFraudActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identify_fraud);
        setToolbarTitle(getString(R.string.identify_fraudsters));
        TextView tips = (TextView) findViewById(R.id.fraud_tips);
        StringBuilder text = new StringBuilder();
        String[] items = getResources().getStringArray(R.array.identify_fraud_tips);
        for (int i = 0; i < items.length; i++) {
            // Each tip gets a bold 1-based number and a blank line after it. With tips "a" and "b"
            // the text is "<b>1.</b> a<br/><br/><b>2.</b> b<br/><br/>". An empty array leaves the
            // view empty.
            text.append("<b>").append(i + 1).append(".</b> ").append(items[i]).append("<br/><br/>");
        }
        tips.setText(Constants.fromAppHtml(text.toString()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            // The slide animation replaces the default close transition. The super call below
            // still runs for every item, home or not.
            overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
        }
        return super.onOptionsItemSelected(item);
    }
}
