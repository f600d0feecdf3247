/*
 * Keeps a Context and answers whether the device is online by handing that context to NetworkState
 * each time it is asked.
 */
package com.valratix.sgftv.Push;

import android.content.Context;

import com.valratix.sgftv.Utils.NetworkState;

/**
 * Connectivity check used before the device registration.
 */
public class ConnectionDetector {
    private Context _context;

    public ConnectionDetector(Context context) {
        this._context = context;
    }

    /**
     * A new NetworkState is made on every call, so the answer reflects the network at the time of
     * the call.
     */
    public boolean isConnectingToInternet() {
        return NetworkState.getInstance(_context).isOnline();
    }
}
