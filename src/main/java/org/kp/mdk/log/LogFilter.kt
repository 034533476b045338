package org.kp.mdk.log

/**
 * Decides which device log messages KaiserDeviceLogger publishes.
 */
interface LogFilter {
    fun canPublishDeviceLogs(analyticsLogLevel: EnabledLogLevel, tag: String): Boolean
}
