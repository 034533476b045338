/*
 * Supplies the device log held by the injected component for SessionController's current context,
 * as a no-argument function.
 */
package org.kp.mdk.kpconsumerauth.controller

import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.log.KaiserDeviceLog

internal object DeviceLogLookup : () -> KaiserDeviceLog{
    override fun invoke(): KaiserDeviceLog {
        return DaggerWrapper.getComponent(SessionController.mContext).kaiserDeviceLog
    }
}
