/*
 * Gives a yes or no connectivity answer from the application context, keeping no other state.
 */
package org.kp.mdk.kpmario.library.core.remote;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Reads connectivity from the system ConnectivityManager at each call.
 */
public final class NetworkMonitorImpl implements NetworkMonitor {
    private final Application context;

    public NetworkMonitorImpl(Application context) {
        this.context = context;
    }

    @Override
    public boolean isConnected() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service counts as offline rather than raising an error.
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // No active network, or one not yet connected, yields false; only a connected active
        // network yields true.
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
