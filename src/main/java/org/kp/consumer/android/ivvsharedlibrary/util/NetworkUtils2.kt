package org.kp.consumer.android.ivvsharedlibrary.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Network checks of the video-visit screens.
 */
object NetworkUtils2 {

    /**
     * True when the active network reaches the internet; null when there is none, so callers can
     * take the offline branch with an elvis.
     */
    fun isInternetAvailable(context: Context): Boolean? {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return null
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            ?: return null
        return if (capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) true else null
    }
}
