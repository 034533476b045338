/*
 * Looks up the HTTP proxy of the device's active network and returns it as host or host:port text.
 * It returns null, with a verbose log, when any step finds nothing.
 */
package com.brabevel;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.ProxyInfo;

import com.brabevel.core.nativecore.wrappers.Plog;

public final class NetworkProxyUtil {
    public static String getProxyAddress(Context context) {
        String hostName;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        Network activeNetwork = connectivityManager.getActiveNetwork();
        // Each of the three lookups can come back null, and the first null ends the search.
        if (activeNetwork == null) {
            Plog.v("There is no active network currently. Can't access proxy url");
            return null;
        }
        LinkProperties linkProperties = connectivityManager.getLinkProperties(activeNetwork);
        if (linkProperties == null) {
            Plog.v("LinkProperties related to active network is null. Can't access proxy url");
            return null;
        }
        ProxyInfo httpProxy = linkProperties.getHttpProxy();
        if (httpProxy == null) {
            Plog.v("Proxy information is not available. Can't access proxy url");
            return null;
        }
        String host = httpProxy.getHost();
        int port = httpProxy.getPort();
        // A port of 0 leaves the host alone; host proxy.local with port 8080 gives
        // "proxy.local:8080".
        if (port == 0) {
            hostName = host;
        } else {
            hostName = String.format("%s:%d", host, Integer.valueOf(port));
        }
        return hostName;
    }
}
