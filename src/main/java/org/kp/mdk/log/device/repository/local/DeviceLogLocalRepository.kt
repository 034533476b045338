/*
 * Declares how stored device log entries are saved, read and cleared. Reads and deletion return
 * RxJava Singles for the caller to subscribe to, while saving is a plain call. The level queries
 * return entries at or above a named level, and keyword search filters entries by text.
 */
package org.kp.mdk.log.device.repository.local

import io.reactivex.Single
import org.kp.mdk.log.device.repository.local.model.DeviceLogEntity

interface DeviceLogLocalRepository {
    fun getAllDeviceLogs(): Single<List<DeviceLogEntity>>
    fun getDeviceLogsByKeywordQuery(query: String): Single<List<DeviceLogEntity>>
    fun saveToDB(tag: String, msg: String, logLevel: String, timestamp: Long?)
    fun deleteAllLogs(): Single<Unit>
    fun getWarnAndHigherDeviceLogs(): Single<List<DeviceLogEntity>>

    fun getInfoAndHigherDeviceLogs(): Single<List<DeviceLogEntity>>

    fun getDebugAndHigherDeviceLogs(): Single<List<DeviceLogEntity>>

    fun getLifecycleAndHigherDeviceLogs(): Single<List<DeviceLogEntity>>

    fun getErrorDeviceLogs(): Single<List<DeviceLogEntity>>


}
