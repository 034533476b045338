/*
 * Opts the user in to biometric sign-in: it sends the enabled audit log, marks the opt-in on the
 * biometrics wrapper, then, inside the injected executor, asks whether a biometric gate check can
 * be added for the current refresh token controller. When the answer is yes, the gate-check prompt
 * is shown on the main thread and an "Opted-In" event is logged; when it is no, the event handler
 * is told.
 */
package org.kp.mdk.kpconsumerauth.controller

import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import org.kp.analytics.core.KPAnalytics
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper

internal class BiometricOptInAction(private val activity: FragmentActivity?, private val callback:BiometricPrompt.AuthenticationCallback) : () -> Unit {
    override fun invoke() {
        SessionController.sendFingerPrintEnabledAuditLog()
        SessionController.biometricsWrapper.biometricOptIn()

        DaggerWrapper.getComponent(SessionController.mContext).executor.run {
            // Show the biometric gate check only when the biometrics wrapper reports it is ready
            // for the current refresh token controller.

            val readyToAddBioMetrics = SessionController.refreshTokenController?.let {
                SessionController.biometricsWrapper.isReadyToAddBiometricsGateCheck(it)
            }

            // A null result, which comes from a null refresh token controller, skips both
            // branches, so neither the prompt nor the not-ready callback happens.
            readyToAddBioMetrics?.let {
                if (it) {
                    launchMain {
                        // When no activity was passed, falls back to
                        // SessionController.startActivity() and makes the result the context used
                        // below.
                        SessionController.mContext = activity ?: SessionController.startActivity()
                        SessionController.showBiometricForGateCheck(
                            true,
                            callback,
                            activity ?: SessionController.activity
                        )

                        DaggerWrapper.getComponent(SessionController.mContext).libUtil.createAnalyticsEntry(
                            SessionController.mContext,
                            "Opted-In",
                            null,
                            KPAnalytics.EventType.VIEW
                        )
                    }
                } else {
                    SessionController.mEventHandler?.onNotReadyToAddBiometricsGateCheck()
                }
            }
        }
    }
}
