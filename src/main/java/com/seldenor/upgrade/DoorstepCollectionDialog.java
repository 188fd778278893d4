/*
 * Hosts DoorStepFrag in a standalone activity with the doorstep title, for the doorstep request
 * made outside the payment tabs.
 */
package com.seldenor.upgrade;

import android.os.Bundle;
import android.widget.TextView;

import com.seldenor.R;
import com.seldenor.home.BaseActivity;

/** The doorstep-collection request on its own page (from the web gateway's "doorstep" return). */
public class DoorstepCollectionDialog extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_host);
        ((TextView) findViewById(R.id.host_title)).setText(R.string.doorstep_title);
        // On recreation the fragment manager restores DoorStepFrag itself; adding it again would
        // stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.host_container, new DoorStepFrag(), "Doorstep").commit();
        }
    }
}
