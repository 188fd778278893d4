package com.seldenor.upgrade;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.R;
import com.seldenor.home.BranchLocator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Pay at a branch: the offices of a state, then of a city picked from the backend's list. */
@RunWith(RobolectricTestRunner.class)
public class BranchLocatorTest extends PaymentTestBase {

    @Test
    public void officesByStateThenByCity() throws Exception {
        // location services are off on this phone
        LocationManager location = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        BranchLocator locator = Robolectric.buildActivity(BranchLocator.class, new Intent()).setup().get();
        final Retail_Branches branches = (Retail_Branches) locator.getSupportFragmentManager().findFragmentById(R.id.host_container);
        final RecyclerView list = locator.findViewById(R.id.card_recycler_view);
        // no location and no state of the member's: the first state with branches is shown
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals(3, list.getAdapter().getItemCount());

        Spinner states = locator.findViewById(R.id.branch_state);
        final Spinner cities = locator.findViewById(R.id.branch_city);
        // the state shown first brings its cities before the member picks another
        waitFor(() -> cities.getAdapter() != null);
        final Object firstCities = cities.getAdapter();
        assertEquals("Karnataka", states.getAdapter().getItem(2));
        branches.state_spinnerTouched = true;
        branches.onItemSelected(states, null, 2, 2);
        waitFor(() -> cities.getAdapter() != firstCities && cities.getAdapter().getCount() > 1);
        // the spinner reports its first selection, made by the code, when it is next laid out: before the touch
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        branches.city_spinnerTouched = true;
        branches.onItemSelected(cities, null, 1, 1);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        TextView name = list.getChildAt(0).findViewById(R.id.branch_row_name);
        assertEquals("Jayanagar, Bengaluru", name.getText().toString());
    }
}
