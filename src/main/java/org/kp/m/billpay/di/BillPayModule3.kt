/*
 * Hands Dagger the shared BillPayModule through a static provider method that returns
 * BillPayModule.getInstance built from the injected KaiserDeviceLog.
 */
package org.kp.m.billpay.di

import dagger.Module
import dagger.Provides
import org.kp.m.billpay.BillPayModule
import org.kp.mdk.log.KaiserDeviceLog

@Module
abstract class BillPayModule3 {

    companion object {
        @Provides
        @JvmStatic
        fun providesBillPayModule(
            kaiserDeviceLog: KaiserDeviceLog
        ): BillPayModule {
            return BillPayModule.getInstance(kaiserDeviceLog)
        }
    }
}
