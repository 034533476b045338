/*
 * Reports whether the device has a usable network and what kind of link it is, using the system
 * ConnectivityManager fetched once from the application when the object is built. The two boolean
 * checks read the active NetworkInfo, which the platform marks deprecated, hence the suppressions.
 * The type name comes instead from the NetworkCapabilities of the active network and is returned
 * as one of the NetworkType names.
 */
package org.kp.m.network

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

class ConnectivityChecker(application: Application) : NetworkConnectivity {

    /**
     * Looked up once per instance and reused by every check, so each call reflects the network
     * active at that moment.
     */
    private val connectivityManager =
        application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Both checks report false when there is no active network.
     */
    @Suppress("DEPRECATION")
    override fun isConnected(): Boolean =
        connectivityManager.activeNetworkInfo?.isConnected ?: false

    @Suppress("DEPRECATION")
    override fun isConnectedOrConnecting(): Boolean =
        connectivityManager.activeNetworkInfo?.isConnectedOrConnecting ?: false

    /**
     * Transports are tested in a fixed order and the first match wins: a network whose
     * capabilities report both WIFI and VPN yields "WIFI", not "VPN". With no active network the
     * capabilities are null, the let block is skipped and the initial "UNKNOWN" is returned.
     */
    override fun connectivityTypeName(): String {
            var typeName = "UNKNOWN"

            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)?.let {
                typeName = when {
                    it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                        NetworkType.WIFI.name
                    }
                    it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE) -> {
                        NetworkType.WIFI_AWARE.name
                    }
                    it.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> {
                        NetworkType.BLUETOOTH.name
                    }
                    it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                        NetworkType.CELLULAR.name
                    }
                    it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                        NetworkType.ETHERNET.name
                    }
                    it.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> {
                        NetworkType.VPN.name
                    }
                    it.hasTransport(NetworkCapabilities.TRANSPORT_LOWPAN) -> {
                        NetworkType.LOWPAN.name
                    }
                    it.hasTransport(NetworkCapabilities.TRANSPORT_USB) -> {
                        NetworkType.USB.name
                    }
                    else -> {
                    NetworkType.UNKNOWN.name
                    }
                }
            }

            return typeName
        }

}
