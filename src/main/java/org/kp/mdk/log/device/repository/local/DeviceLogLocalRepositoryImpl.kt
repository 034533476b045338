package org.kp.mdk.log.device.repository.local

import io.reactivex.Single
import org.kp.mdk.log.device.repository.local.model.DeviceLogEntity
/**
 * A Kotlin object, so every caller shares one lazily created instance, and nothing can be passed
 * in through a constructor.
 */
object DeviceLogLocalRepositoryImpl: DeviceLogLocalRepository {

    override fun getAllDeviceLogs(): Single<List<DeviceLogEntity>> {
        TODO("Not yet implemented")
    }

    override fun getDeviceLogsByKeywordQuery(query: String): Single<List<DeviceLogEntity>> {
        TODO("Not yet implemented")
    }

    override fun saveToDB(tag: String, msg: String, logLevel: String, timestamp: Long?) {
        TODO("Not yet implemented")
    }

    override fun deleteAllLogs(): Single<Unit> {
        TODO("Not yet implemented")
    }

    override fun getErrorDeviceLogs(): Single<List<DeviceLogEntity>> {
        TODO("Not yet implemented")
    }

    override fun getWarnAndHigherDeviceLogs(): Single<List<DeviceLogEntity>> {
        TODO("Not yet implemented")
    }

    override fun getInfoAndHigherDeviceLogs(): Single<List<DeviceLogEntity>> {
        TODO("Not yet implemented")
    }

    override fun getDebugAndHigherDeviceLogs(): Single<List<DeviceLogEntity>> {
        TODO("Not yet implemented")
    }

    override fun getLifecycleAndHigherDeviceLogs(): Single<List<DeviceLogEntity>> {
        TODO("Not yet implemented")
    }
}
