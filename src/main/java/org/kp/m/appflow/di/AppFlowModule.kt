/*
 * Dagger module that provides AppFlow by delegating to AppFlowImpl.getInstance, passing the
 * injected KaiserDeviceLog.
 */
package org.kp.m.appflow.di

import dagger.Module
import dagger.Provides
import org.kp.m.appflow.AppFlow
import org.kp.m.appflow.AppFlowImpl
import org.kp.mdk.log.KaiserDeviceLog

@Module
object AppFlowModule {
    @Provides
    fun providesAppFlow(kaiserDeviceLog: KaiserDeviceLog): AppFlow {
        return AppFlowImpl.getInstance(kaiserDeviceLog)
    }
}
