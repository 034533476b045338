/*
 * Adapts the biometrics wrapper's hardware-availability query into a no-argument Boolean function
 * bound to one Context.
 */
package org.kp.mdk.kpconsumerauth.controller

import android.content.Context

internal class BiometricHardwareAvailableCheck(private val context: Context) : () -> Boolean {
    override fun invoke() =
        SessionController.biometricsWrapper.isBiometricHardwareAvailable(context)
}
