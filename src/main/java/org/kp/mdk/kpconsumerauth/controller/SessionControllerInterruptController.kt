/*
 * Supplies the InterruptController from the DI component for SessionController.mContext as a
 * no-argument function object. Each call asks the component again.
 */
package org.kp.mdk.kpconsumerauth.controller

import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.interrupt.InterruptController

internal object SessionControllerInterruptController : () -> InterruptController {
    override fun invoke() = DaggerWrapper.getComponent(
        SessionController.mContext
    ).getInterruptController()
}
