/*
 * Transport labels whose names ConnectivityChecker returns as connection type strings.
 */
package org.kp.m.network

enum class NetworkType {
    BLUETOOTH,
    CELLULAR,
    ETHERNET,
    LOWPAN,
    WIFI,
    WIFI_AWARE,
    USB,
    UNKNOWN,
    VPN
}
