/*
 * Outcome of a network quality check; NetworkQualityMonitor produces only GOOD or POOR.
 */
package org.kp.m.commons.connection

enum class NetworkQuality {

    GOOD,

    POOR,

    UNABLE_TO_DETERMINE
}
