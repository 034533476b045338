/*
 * Serializable holder for an app name and version string.
 */
package org.kp.consumer.android.ivvsharedlibrary.model

import java.io.Serializable

data class VVClientInfo(
    var appName: String,
    var appVersion: String
) : Serializable {

    /**
     * Recomputed on each read, so ("App", "2.1") gives "App 2.1".
     */
    val appNameAndVersion: String
        get() = "$appName $appVersion"
}
