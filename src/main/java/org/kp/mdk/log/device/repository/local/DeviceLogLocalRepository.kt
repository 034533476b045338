package org.kp.mdk.log.device.repository.local

import io.reactivex.Single

interface DeviceLogLocalRepository {
    fun getAllDeviceLogs(): z
    fun getDeviceLogsByKeywordQuery(query: String): z
    /**
     * timestamp may be null, and logLevel is a plain string, not an EnabledLogLevel.
     */
    fun saveToDB(tag: String, msg: String, logLevel: String, timestamp: Long?)
    fun deleteAllLogs(): z
    fun getWarnAndHigherDeviceLogs(): z

    fun getInfoAndHigherDeviceLogs(): z

    fun getDebugAndHigherDeviceLogs(): z

    fun getLifecycleAndHigherDeviceLogs(): z

    fun getErrorDeviceLogs(): z


}
