/*
 * Reports whether the device currently has an internet-capable connection. It returns false on
 * every missing piece along the way: no context, no connectivity service, no active network or no
 * capabilities.
 */
package epic.mychart.android.library.utilities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.annotation.Nullable;

/**
 * The device's network state.
 */
public final class NetworkUtil {
    private NetworkUtil() {
    }

    /**
     * Whether the device has a network connection that reaches the internet.
     */
    public static boolean isNetworkAvailable(@Nullable Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // Only the active network is checked. Having the internet capability means the network
        // claims to reach the internet, not that it has been validated.
        Network network = manager.getActiveNetwork();
        NetworkCapabilities capabilities = network != null ? manager.getNetworkCapabilities(network) : null;
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
}
