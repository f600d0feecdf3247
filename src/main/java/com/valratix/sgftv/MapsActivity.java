package com.valratix.sgftv;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.valratix.sgftv.Utils.Constant;

/**
 * Shows one product location, passed in through intent extras, as a titled marker with the camera
 * centred on it.
 */
public class MapsActivity extends FragmentActivity implements OnMapReadyCallback {

    private GoogleMap mMap;
    String str_lat, str_long, str_Title;
   public static String TAG = "MapsActivity";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);

        // All three extras arrive as strings; onMapReady parses latitude and longitude with
        // Double.parseDouble, so both must be present and hold decimal numbers.
        str_lat = getIntent().getStringExtra(Constant.ProductLatitude);
        str_long = getIntent().getStringExtra(Constant.ProductLongitude);
        str_Title = getIntent().getStringExtra(Constant.ProductTitle);

        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

    }


    /**
     * Manipulates the map once available.
     * This callback is triggered when the map is ready to be used.
     * Adds a marker at the product location, moves the camera there and turns on My Location.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        LatLng location = new LatLng(Double.parseDouble(str_lat), Double.parseDouble(str_long));
        mMap.addMarker(new MarkerOptions().position(location).title(str_Title));

        // The camera is centred on the same point as the marker, at zoom level 13.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(str_lat), Double.parseDouble(str_long)), 13));
        enableMyLocation();

    }

    /**
     * Enables the My Location layer if the fine location permission has been granted.
     */
    private void enableMyLocation() {
        // Enable the my location layer if the permission has been granted.
        if (ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            // mMap is assigned in onMapReady, so this must only run after the map is ready.
            mMap.setMyLocationEnabled(true);
        } else {
            // Permission to access the location is missing.
            ActivityCompat.requestPermissions(this, new String[]{
                    android.Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Code 1 matches the request code used in enableMyLocation; results for any other request
        // are ignored.
        if (requestCode != 1) {
            return;
        }
        // An empty result array is treated the same as a denial, so the location layer stays off.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Enable the my location layer if the permission has been granted.
            enableMyLocation();
        }
    }

}
