/*
 * Stand-in for Google Maps (play-services-maps), which needs Google Play services and an AndroidX
 * host; see README. Only the members the app calls, plus what a test needs to see their effect.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {
    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(latLng, zoom);
    }
}
