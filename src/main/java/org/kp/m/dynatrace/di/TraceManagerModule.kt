/*
 * Supplies the TraceManager dependency as the shared TraceManagerImpl, so every caller gets the
 * same instance.
 */
package org.kp.m.dynatrace.di

import org.kp.m.dynatrace.TraceManager
import org.kp.m.dynatrace.TraceManagerImpl
import org.kp.mdk.log.KaiserDeviceLog

object TraceManagerModule {
  fun providesTraceManager(kaiserDeviceLog: KaiserDeviceLog): TraceManager {
    return TraceManagerImpl.getInstance(kaiserDeviceLog)
  }
}
