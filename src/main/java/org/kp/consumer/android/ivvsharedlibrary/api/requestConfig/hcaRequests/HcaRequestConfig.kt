/*
 * Builds a User-Agent for conference API requests from the session controller's app name and
 * version plus the device SDK level and model.
 */
package org.kp.consumer.android.ivvsharedlibrary.api.requestConfig.hcaRequests

import android.os.Build
import org.kp.consumer.android.ivvsharedlibrary.controller.VideoVisitSessionController

/**
 * Configuration settings for HCA confrence api requests
 */
@Suppress("UtilityClassWithPublicConstructor")
abstract class HcaRequestConfig() {
    companion object {
        fun createCustomUserAgent(): String {
            val appName = VideoVisitSessionController.appName
            val appVersion = VideoVisitSessionController.appVersion
            val androidVersion = Build.VERSION.SDK_INT
            val androidModel = Build.MODEL
            var customUserAgent: String = "$appName/$appVersion/$androidVersion/$androidModel"
            // A set https.agent property is appended after one space; otherwise the slash-joined
            // base, e.g. Foo/1.2/30/Pixel, is returned.
            System.getProperty("https.agent")?.let { agent ->
                customUserAgent = "$customUserAgent $agent"
            }
            return customUserAgent
        }
    }
}
