/*
 * Stand-in for Google Maps (play-services-maps), which needs Google Play services and an AndroidX
 * host; see README. Only the members the app calls, plus what a test needs to see their effect.
 */
package com.google.android.gms.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
