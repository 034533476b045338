package org.kp.mdk.log.device.repository.local

import io.reactivex.Single as z
/**
 * A Kotlin object, so every caller shares one lazily created instance, and nothing can be passed
 * in through a constructor.
 */
object DeviceLogLocalRepositoryImpl: DeviceLogLocalRepository {

    override fun getAllDeviceLogs(): z {
        TODO("Not yet implemented")
    }

    override fun getDeviceLogsByKeywordQuery(query: String): z {
        TODO("Not yet implemented")
    }

    override fun saveToDB(tag: String, msg: String, logLevel: String, timestamp: Long?) {
        TODO("Not yet implemented")
    }

    override fun deleteAllLogs(): z {
        TODO("Not yet implemented")
    }

    override fun getErrorDeviceLogs(): z {
        TODO("Not yet implemented")
    }

    override fun getWarnAndHigherDeviceLogs(): z {
        TODO("Not yet implemented")
    }

    override fun getInfoAndHigherDeviceLogs(): z {
        TODO("Not yet implemented")
    }

    override fun getDebugAndHigherDeviceLogs(): z {
        TODO("Not yet implemented")
    }

    override fun getLifecycleAndHigherDeviceLogs(): z {
        TODO("Not yet implemented")
    }
}
