/*
 * Stand-in for Google Maps (play-services-maps), which needs Google Play services and an AndroidX
 * host; see README. Only the members the app calls, plus what a test needs to see their effect.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/** A camera move to a point at a zoom level. */
public final class CameraUpdate {
    public final LatLng target;
    public final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
