/*
 * Sorts the active network into one of four int codes by its transport capabilities. A missing
 * service, no active network or no capabilities all give NETWORK_NONE.
 */
package com.brivitra.patientengagement.core.utilities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.annotation.NonNull;

/**
 * Tells which kind of network the device is on.
 */
public final class NetworkUtils2 {

    public static final int NETWORK_NONE = 0;
    public static final int NETWORK_MOBILE = 1;
    public static final int NETWORK_WIFI = 2;
    public static final int NETWORK_VPN = 3;

    private NetworkUtils2() {
    }

    /**
     * @return {@link #NETWORK_MOBILE}, {@link #NETWORK_WIFI}, {@link #NETWORK_VPN}, or {@link #NETWORK_NONE}
     * when there is no active network
     */
    public static int getNetworkInfo(@NonNull Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return NETWORK_NONE;
        }
        // Reading the active network needs the ACCESS_NETWORK_STATE permission.
        Network network = manager.getActiveNetwork();
        NetworkCapabilities capabilities = network == null ? null : manager.getNetworkCapabilities(network);
        if (capabilities == null) {
            return NETWORK_NONE;
        }
        // VPN is tested first, so a VPN carried over Wi-Fi or cellular reports NETWORK_VPN. Wi-Fi
        // is tested before cellular.
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
            return NETWORK_VPN;
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return NETWORK_WIFI;
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return NETWORK_MOBILE;
        }
        // Other transports, such as Ethernet or Bluetooth, fall through to NETWORK_NONE.
        return NETWORK_NONE;
    }
}
