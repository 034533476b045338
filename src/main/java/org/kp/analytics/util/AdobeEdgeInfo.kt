package org.kp.analytics.util

import android.content.Context
import java.io.Serializable
import org.kp.analytics.providers.KPAdobeEdgeProvider

/**
 * AdobeEdge configuration information
 */
data class AdobeEdgeInfo(
        val adobeEdgeEnvironmentAppId: String,
        val context: Context,
        val adobeEdgeLogLevel: KPAdobeEdgeProvider.LogLevel.AdobeEdgeLogLevelEnum? = null
) : Serializable
