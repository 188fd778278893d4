/*
 * Shows one office location on a Google map and lets the user step through a list of offices with
 * two arrow images. onCreate reads the starting coordinates, address, index and the full list of
 * "latitude~~longitude~~address" strings from the launching intent and sets which arrows are
 * visible. When Play Services is usable, it asks the map fragment for its map asynchronously.
 * onMapReady stores the map, and setUpMap centres it and draws a highlight circle. A marker
 * appears only once ShowMarker runs from an address tap or an arrow tap, and every step reads the
 * shared fields latlng and position for the current office.
 */
package com.seldenor.services;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldenor.R;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.home.BaseActivity;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import androidx.core.content.ContextCompat;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;

public class ContactUs_Map extends BaseActivity implements LocationListener,
        View.OnClickListener, OnMapReadyCallback
{
    /**
     * Index into Latitude_Array of the office on screen; it starts from the "pos" extra and each
     * arrow tap moves it by one.
     */
    public int position = 0;
    public TextView address;
    public ImageView img_next;
    public ImageView img_prev;
    /**
     * Coordinates of the current office; drawCircle reads this field rather than a parameter, so
     * it must be set before any circle is drawn.
     */
    public LatLng latlng;
    public ExceptionTrack exe_track = ExceptionTrack.getInstance();
    public GoogleMap mMap;
    public CameraUpdate cameraUpdate;
    /**
     * Each entry is "latitude~~longitude~~address", as Contactus_main builds it for the office
     * list; the arrow handlers split on "~~" and need all three parts.
     */
    public ArrayList<String> Latitude_Array;
    /**
     * Circle and marker already on the map, kept so they can be removed before new ones are added,
     * which leaves one of each on screen.
     */
    public Circle mapCircle;
    private Marker mapMarker;

    /**
     * Recentres the camera at zoom 16 on the given point and swaps in a new marker with the app's
     * location icon. Returns without effect while the map has not arrived, so taps before
     * onMapReady change nothing on screen.
     */
    private void ShowMarker(LatLng latlng)
    {
        if (mMap == null)
        {
            return;
        }
        cameraUpdate = CameraUpdateFactory.newLatLngZoom(latlng, 16f);
        mMap.moveCamera(cameraUpdate);
        MarkerOptions markerOptions = new MarkerOptions();
        if (latlng == null)
        {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        markerOptions.position(latlng);
        BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.img_location_map);
        markerOptions.icon(markerIcon);
        // Removing the earlier marker first keeps a single marker as the user pages between
        // offices.
        if (mapMarker != null)
        {
            mapMarker.remove();
        }
        mapMarker = mMap.addMarker(markerOptions);
        // Map type 3 is GoogleMap.MAP_TYPE_TERRAIN.
        mMap.setMapType(3);
        // Both branches end in drawCircle; removing the old circle first stops circles piling up
        // on repeated taps.
        if (mapCircle != null) {
            mapCircle.remove();
            drawCircle();
        } else {
            drawCircle();
        }
    }

    /**
     * Adds a circle with a 65 metre radius around latlng and a one pixel outline. The fill
     * 0x406FA5FF is ARGB, so its alpha 0x40 is 64 of 255, about a quarter opaque. It uses mMap
     * directly, so callers reach it only once the map is set.
     */
    private void drawCircle()
    {
        CircleOptions options = new CircleOptions();
        options.center(latlng);
        options.strokeWidth(1.0f);
        options.strokeColor(ContextCompat.getColor(this, R.color.map_highlight_stroke));
        options.radius(65.0);
        options.fillColor(0x406FA5FF);
        mapCircle = mMap.addCircle(options);
    }

    /**
     * First view after the map arrives: clears whatever is on the map, centres on latlng at zoom
     * 16 and draws only the circle, leaving the marker to ShowMarker.
     */
    private void setUpMap()
    {
        if (latlng != null)
        {
            if (mMap != null)
            {
                mMap.clear();
            }
            cameraUpdate = CameraUpdateFactory.newLatLngZoom(latlng, 16f);
            mMap.moveCamera(cameraUpdate);
            mMap.setMapType(3);
            drawCircle();
        }
    }

    /**
     * getMapAsync returns at once and hands over the map later through onMapReady, which is the
     * only place mMap is assigned.
     */
    private void setUpMapIfNeeded()
    {
        if (mMap == null)
        {
            ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);

            if (mMap != null)
            {
                mMap.clear();
                ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
            }
        }
    }

    public void finish()
    {
        System.gc();
        super.finish();
    }

    public void onBackPressed()
    {
        // The map is cleared after the superclass has handled the back press.
        super.onBackPressed();
        if (mMap != null) {
            mMap.clear();
        }
    }

    /**
     * An address tap re-shows the marker at the current office. An arrow tap moves position,
     * parses that entry, recentres the map and replaces the address text.
     */
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.address:
                ShowMarker(latlng);
                break;
            case R.id.leftarrow:
                if (position >= 0 && Latitude_Array.size() >= position)
                {
                    img_next.setVisibility(View.VISIBLE);

                    // At index 0 the position stays put and entry 0 is reloaded. Example: position
                    // 1 becomes 0, the left arrow is hidden and entry 0 is shown.
                    if (position > 0)
                    {
                        position--;
                        if (position == 0)
                        {
                            img_prev.setVisibility(View.GONE);
                        }
                    }

                    // Example: "12.9~~77.6~~Office A" splits into "12.9", "77.6" and "Office A",
                    // which become the point and the address text.
                    String[] result = Latitude_Array.get(position).split("~~");
                    String lati_tude = result[0];
                    String longi_tude = result[1];

                    Double lati = Double.valueOf(lati_tude);
                    Double longi = Double.valueOf(longi_tude);
                    latlng = new LatLng(lati, longi);

                    ShowMarker(latlng);
                    address.setText(result[2]);
                }
                break;
            case R.id.rightarrow:
                if (position >= 0 && Latitude_Array.size() >= position)
                {
                    img_prev.setVisibility(View.VISIBLE);

                    // Example with 3 entries: position 1 becomes 2, which equals size minus 1, so
                    // the right arrow is hidden and entry 2 is loaded.
                    position++;
                    if (position == Latitude_Array.size() - 1)
                    {
                        img_next.setVisibility(View.GONE);
                    }

                    String[] result = Latitude_Array.get(position).split("~~");
                    String lati_tude = result[0];
                    String longi_tude = result[1];

                    Double lati = Double.valueOf(lati_tude);
                    Double longi = Double.valueOf(longi_tude);
                    latlng = new LatLng(lati, longi);

                    ShowMarker(latlng);
                    address.setText(result[2]);
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contactus_map);
        setToolbarTitle(getString(R.string.lp_cntctus));
        // Looks up the framework "up" view id at runtime; only when both the id and the view exist
        // is its image replaced with R.drawable.left.
        final int id = Resources.getSystem().getIdentifier("up", "id", "android");
        if (id > 0) {
            ImageView up;
            if ((up = (ImageView) findViewById(id)) != null)
                up.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.left));
        }
        address = (TextView) findViewById(R.id.address);
        img_next = (ImageView) findViewById(R.id.rightarrow);
        img_prev = (ImageView) findViewById(R.id.leftarrow);

        Intent all_extra = getIntent();
        final String latitude = all_extra.getStringExtra("lat");
        final String longitude = all_extra.getStringExtra("lng");
        final String Address = all_extra.getStringExtra("addr");
        Bundle ext = getIntent().getExtras();
        // The intent must carry extras; Bundle.getInt returns 0 when "pos" is absent.
        position = ext.getInt("pos");
        Latitude_Array = all_extra.getStringArrayListExtra("latitude_array");
        int array_size = Latitude_Array.size();
        array_size = array_size - 1;

        img_prev.setOnClickListener(this);
        img_next.setOnClickListener(this);

        // Example with 3 entries, so array_size is 2: pos 0 hides the left arrow and shows the
        // right; pos 2 shows the left and hides the right.
        if (position >= 0)
        {
            img_prev.setVisibility(View.VISIBLE);
            if (position == 0)
            {
                img_prev.setVisibility(View.GONE);
            }
            img_next.setVisibility(View.VISIBLE);
            if (position == array_size)
            {
                img_next.setVisibility(View.GONE);
            }
        }

        // The address view becomes visible and clickable only when an "addr" extra was passed.
        if (Address != null) {
            address.setText(Address);
            address.setVisibility(View.VISIBLE);
            address.setOnClickListener(this);
        }

        // The "lat" and "lng" extras must be numeric strings; Double.valueOf throws on null or
        // malformed text, before any map setup.
        Double lati = Double.valueOf(latitude);
        Double longi = Double.valueOf(longitude);
        latlng = new LatLng(lati, longi);

        try
        {
            int checkgpsStatus = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getApplicationContext());
            // 0: services available; 1, 2, 3: missing, update required or disabled
            if (checkgpsStatus == 0)
            {
                setUpMapIfNeeded();
            }
            else
                if (checkgpsStatus == 1
                        || checkgpsStatus == 2
                        || checkgpsStatus == 3)
                {
                    // Shows the Play Services error dialog with request code 1 and no cancel
                    // listener. Any exception from these calls is caught and ignored, leaving the
                    // screen without a map.
                    GoogleApiAvailability.getInstance().getErrorDialog((Activity) this,
                            checkgpsStatus, 1, (DialogInterface.OnCancelListener) null).show();
                }
        }
        catch (Exception ex)
        {

        }
    }

    @Override
    public void onLocationChanged(Location Location)
    {

    }

    @Override
    public void onMapReady(GoogleMap googleMap)
    {
        // The map only becomes available here; storing it lets ShowMarker and drawCircle draw on
        // it later.
        mMap = googleMap;
        setUpMap();
    }

    @Override
    public void onProviderDisabled(String provider)
    {

    }

    @Override
    public void onProviderEnabled(String provider)
    {

    }

    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        // The home button finishes the screen, and the item is still passed to the superclass.
        if (id == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onStart()
    {
        super.onStart();
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras)
    {

    }
}
