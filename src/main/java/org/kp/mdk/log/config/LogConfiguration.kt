/*
 * Immutable logging settings, each with a default: device level DEBUG, analytics level NOTHING, a
 * storage limit of 1500, every flag true and no analytics module filter.
 */
package org.kp.mdk.log.config

import org.kp.mdk.log.EnabledLogLevel

data class LogConfiguration(
    val deviceLogLevel: EnabledLogLevel = EnabledLogLevel.DEBUG,
    val analyticsLogLevel: EnabledLogLevel = EnabledLogLevel.NOTHING,
    val needPersistentStorage: Boolean = true,
    val canAddApiLogs:Boolean = true,
    val needLifeCycleLogging: Boolean = true,
    val maxLogStorageLimit: Int = 1500,
    val analyticsModuleFilter: List<String> = emptyList()
)
