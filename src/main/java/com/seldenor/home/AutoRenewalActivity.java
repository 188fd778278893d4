/*
 * Builds one line of subscription details from the package name and a member id, and closes when
 * the toolbar's up arrow is tapped.
 */
package com.seldenor.home;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import com.seldenor.AppState;
import com.seldenor.R;

/**
 * The member's auto-renewal subscription, from the membership details of settings (extras
 * "Package" and "MatriId"; the member's own id when none is given).
 */
public class AutoRenewalActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_renewal);
        setToolbarTitle(getString(R.string.auto_renewal_title));
        String pkg = getIntent().getStringExtra("Package");
        String matriId = getIntent().getStringExtra("MatriId");
        // A missing MatriId falls back to the signed-in member's id, and a missing Package becomes
        // an empty string, so the formatted text never shows "null" for the package.
        if (matriId == null)
            matriId = AppState.getInstance().getMemberMatriID();
        ((TextView) findViewById(R.id.auto_renewal_details)).setText(getString(R.string.auto_renewal_details, pkg == null ? "" : pkg, matriId));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow that setToolbarTitle turned on arrives as android.R.id.home and just closes
        // this screen; other items go to the base handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
