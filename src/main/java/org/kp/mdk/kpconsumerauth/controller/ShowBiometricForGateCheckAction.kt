/*
 * Starts a biometric gate check, wrapping the caller's callback in GateCheckBiometricCallback and
 * using the session activity when no host activity is given.
 */
package org.kp.mdk.kpconsumerauth.controller

import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity

fun SessionController.showBiometricForGateCheckAction(
    isEnrolling: Boolean,
    hostActivity: FragmentActivity?,
    callback: BiometricPrompt.AuthenticationCallback?
) {
    biometricsWrapper.initBiometric(isEnrolling, hostActivity ?: activity, GateCheckBiometricCallback(isEnrolling,callback))
    biometricsWrapper.biometricGateCheck()

}
