package org.kp.analytics.util

import android.content.Context
import java.io.Serializable
import org.kp.analytics.providers.KPAdobeProvider

/**
 * Adobe configuration information
 */
data class AdobeInfo(
        val adobeEnvironmentAppId: String,
        val context: Context,
        val adobeLogLevel: KPAdobeProvider.LogLevel.AdobeLogLevelEnum? = null
) : Serializable
