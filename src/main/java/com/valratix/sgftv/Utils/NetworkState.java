/*
 * Answers one question, whether there is a connected active network, by asking the system
 * connectivity service through the stored Context.
 */
package com.valratix.sgftv.Utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected network.
 */
public class NetworkState {
    private Context mContext;

    private NetworkState(Context context) {
        this.mContext = context;
    }

    /**
     * Despite the name, each call makes a new instance; nothing is cached or shared between
     * callers.
     */
    public static NetworkState getInstance(Context context) {
        return new NetworkState(context);
    }

    public boolean isOnline() {
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network gives null, which counts as offline; AppTest.goOffline relies on this
        // by clearing the active network.
        return networkInfo != null && networkInfo.isConnected();
    }
}
