/*
 * Hands out the logging singletons and configures the device logger from a LogConfiguration. The
 * API log is always the no-op object, and both init and changeLogConfiguration build a
 * ModuleLogFilter from the analytics level and module list and install it on KaiserDeviceLogger.
 */
package org.kp.mdk.log

import android.app.Application
import org.kp.mdk.log.api.repository.local.ApiLogLocalRepository
import org.kp.mdk.log.api.repository.local.ApiLogLocalRepositoryImpl
import org.kp.mdk.log.config.LogConfiguration
import org.kp.mdk.log.device.repository.local.DeviceLogLocalRepository
import org.kp.mdk.log.device.repository.local.DeviceLogLocalRepositoryImpl

object KaiserLogComponentProvider {

    @JvmStatic
    internal fun provideApiLogLocalRepository(): ApiLogLocalRepository {
        return ApiLogLocalRepositoryImpl
    }

    @JvmStatic
    fun provideDeviceLogLocalRepository(): DeviceLogLocalRepository {
        return DeviceLogLocalRepositoryImpl
    }

    @JvmStatic
    fun getKaiserAPILog():KaiserAPILog{
        return NoOpKaiserAPILog
    }

    @JvmStatic
    fun getKaiserDeviceLog():KaiserDeviceLog{
        return KaiserDeviceLogger
    }

    @JvmStatic
    fun init(application: Application, logConfig: LogConfiguration) {
        val logFilter = ModuleLogFilter(
            logConfig.analyticsLogLevel, logConfig.analyticsModuleFilter
        )
        KaiserDeviceLogger.initLogger(logFilter)
    }

    @JvmStatic
    fun changeLogConfiguration(logConfig: LogConfiguration) {
        val logFilter = ModuleLogFilter(
            logConfig.analyticsLogLevel, logConfig.analyticsModuleFilter
        )
        KaiserDeviceLogger.setKaiserLogFilter(logFilter)
    }
}
