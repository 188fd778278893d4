/*
 * Tests the contact-us page reached from HomeScreen's left menu after a full login through the
 * splash screen. Whether the list holds helplines or offices depends on the latitude and longitude
 * in AppState: left at zero, helplines show; set, offices show. tearDown puts both back to zero so
 * a fix from one test never reaches the next. An office row starts the map activity, which is then
 * built from the captured intent so its address, coordinates and previous/next arrows can be
 * checked.
 */
package com.seldenor.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.StartApp;
import com.seldenor.home.HomeScreen;
import com.seldenor.login.SplashScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** Contact us from HomeScreen's left menu: helplines without a location fix, else offices and one on the map. */
@RunWith(RobolectricTestRunner.class)
public class ContactUsTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = StartApp.startBackend();
    }

    @After
    public void tearDown() {
        AppState.getInstance().locationLatitude = 0;
        AppState.getInstance().locationLongitude = 0;
        backend.stop();
    }

    /**
     * Fills the splash screen's fields and clicks login, then builds HomeScreen from the intent
     * StartApp.waitForStart returns and selects the contact-us entry. The home screen goes back
     * through the one-element array because the return value is the list; callers that don't need
     * it pass a fresh array. It waits until the list view exists and has an adapter, since neither
     * is there right after the menu selection.
     */
    private ListView openContactUs(HomeScreen[] host) throws Exception {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        splash.usernameTxt.setText("M100001");
        splash.passwordTxt.setText("rose123");
        splash.loginBtn.performClick();
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class, StartApp.waitForStart(splash)).setup().get();
        home.onLeftMenuSelected(R.string.lp_cntctus);
        host[0] = home;
        StartApp.waitFor(() -> home.findViewById(R.id.contactus_listview) != null
                && ((ListView) home.findViewById(R.id.contactus_listview)).getAdapter() != null);
        return home.findViewById(R.id.contactus_listview);
    }

    /** Near a fix, taps the second office of the list: the map screen's intent. */
    private Intent mapOfTheSecondOffice() throws Exception {
        // Non-zero coordinates make the page list offices; at zero it would show helplines.
        AppState.getInstance().locationLatitude = 12.97;
        AppState.getInstance().locationLongitude = 77.59;
        HomeScreen[] home = new HomeScreen[1];
        ListView list = openContactUs(home);
        // Position 1 is the second row; the row view comes from the adapter's getView, and the id
        // argument is given the position as well.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        return shadowOf(home[0]).getNextStartedActivity();
    }

    @Test
    public void helplinesWithoutALocation() throws Exception {
        ListView list = openContactUs(new HomeScreen[1]);
        // With no fix, three helpline rows are expected, and row 0 is the country row.
        assertEquals(3, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("India", ((TextView) row.findViewById(R.id.contactus_title)).getText().toString());
        String phones = ((TextView) row.findViewById(R.id.contactus_phones)).getText().toString();
        // The phones text doubles as the failure message, so a mismatch prints what was actually
        // shown; the two lines are joined by a newline.
        assertTrue(phones, phones.contains("Customer care +91 00000 10001\nPaid members +91 00000 10002"));
    }

    @Test
    public void officesNearAFixAndOneOnTheMap() throws Exception {
        AppState.getInstance().locationLatitude = 12.97;
        AppState.getInstance().locationLongitude = 77.59;
        HomeScreen[] home = new HomeScreen[1];
        ListView list = openContactUs(home);
        // The office count is read from the adapter, not fixed, so the test holds for however many
        // offices the server returns for this fix.
        int offices = list.getAdapter().getCount();
        View row = list.getAdapter().getView(offices - 1, null, list);
        String address = ((TextView) row.findViewById(R.id.contactus_title)).getText().toString();
        // Clicking the last row lets the map be checked at the end of the office list.
        list.performItemClick(row, offices - 1, offices - 1);
        Intent map = shadowOf(home[0]).getNextStartedActivity();
        assertEquals(ContactUs_Map.class.getName(), map.getComponent().getClassName());
        assertEquals(address, map.getStringExtra("addr"));
        // latitude_array carries one entry per office, so its size equals the row count.
        assertEquals(offices, map.getStringArrayListExtra("latitude_array").size());
        ContactUs_Map screen = Robolectric.buildActivity(ContactUs_Map.class, map).setup().get();
        assertEquals(address, screen.address.getText().toString());
        // lat travels as a string extra; it is parsed and compared with the map's point within
        // 1e-9.
        assertEquals(Double.parseDouble(map.getStringExtra("lat")), screen.latlng.latitude, 1e-9);
        // the last office: nothing after it, so only the previous arrow shows
        assertEquals(View.GONE, screen.img_next.getVisibility());
        // With a single office there is no previous one either, so both arrows would be gone.
        assertEquals(offices > 1 ? View.VISIBLE : View.GONE, screen.img_prev.getVisibility());
    }

    /** On the map of an office between two others, both arrows show their images (their taps move Google's map, which needs Play services). */
    @Test
    public void theMapsArrowsShowTheirImages() throws Exception {
        // The pending main-looper work runs before the arrows' images are checked.
        ContactUs_Map screen = Robolectric.buildActivity(ContactUs_Map.class, mapOfTheSecondOffice()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        StartApp.assertTappable(screen.img_prev, screen.img_next);
    }

    /** Without Play services the map never arrives: the arrows still step to the previous office. */
    @Test
    public void theArrowsStepWithoutAMap() throws Exception {
        Intent map = mapOfTheSecondOffice();
        ContactUs_Map screen = Robolectric.buildActivity(ContactUs_Map.class, map).setup().get();
        screen.img_prev.performClick();
        // Each latitude_array entry is split on "~~" and its third field is the address. From the
        // second office, the previous arrow must land on entry 0.
        assertEquals(map.getStringArrayListExtra("latitude_array").get(0).split("~~")[2], screen.address.getText().toString());
        // Entry 0 is the first office, so the previous arrow hides there.
        assertEquals(View.GONE, screen.img_prev.getVisibility());
    }
}
