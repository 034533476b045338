package org.kp.consumer.android.ivvsharedlibrary.util

import android.content.Context
import android.net.ConnectivityManager

/**
 * Network checks of the video-visit screens.
 */
object NetworkUtils2 {

    /**
     * True when there is an active, connected network; null when there is none, so callers can
     * take the offline branch with an elvis.
     */
    fun isInternetAvailable(context: Context): Boolean? {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return null
        @Suppress("DEPRECATION")
        val networkInfo = connectivityManager.activeNetworkInfo
        @Suppress("DEPRECATION")
        return if (networkInfo != null && networkInfo.isConnected) true else null
    }
}
