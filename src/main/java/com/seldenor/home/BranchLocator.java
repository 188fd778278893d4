package com.seldenor.home;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.seldenor.R;
import com.seldenor.upgrade.Retail_Branches;

/**
 * Pay at a branch: hosts Retail_Branches, the branch offices near the member or in a picked state
 * and city. Extra "FROMPAGE" (e.g. "BANNER") is handed to the fragment.
 */
public class BranchLocator extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_host);
        ((TextView) findViewById(R.id.host_title)).setText(R.string.branch_locator_title);
        if (savedInstanceState == null) {
            Retail_Branches branches = Retail_Branches.newInstance(0, getString(R.string.branch_locator_title));
            branches.getArguments().putString("FROMPAGE", getIntent().getStringExtra("FROMPAGE"));
            getSupportFragmentManager().beginTransaction().add(R.id.host_container, branches).commit();
        }
    }

    /**
     * How Retail_Branches finds offices: 2 the device has no location provider on (list by state
     * and city), 3 location is allowed (ask for the current place), 1 location is on but not yet
     * allowed (ask for the permission first).
     */
    public int getLocationData() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean on = manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
        if (!on) {
            return 2;
        }
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED ? 3 : 1;
    }

    /** A short warning over the list (no connection, nothing found). */
    public void showCommonWarn(String message, int duration) {
        Toast.makeText(this, message, duration == 1 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
