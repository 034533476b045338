package org.kp.analytics.util

import java.io.Serializable

/**
 * Configuration information for Dynatrace
 */
data class DynatraceConfig(
        val applicationId: String,
        val url: String,
        val debugLevelDebugging: Boolean? = false,
        val userOptIn: Boolean? = false
) : Serializable
