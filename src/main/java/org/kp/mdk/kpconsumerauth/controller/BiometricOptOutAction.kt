/*
 * Opts the user out of biometric sign-in as a singleton action: sends the disabled audit log,
 * marks the opt-out on the biometrics wrapper and logs an "Opted-Out" view event.
 */
package org.kp.mdk.kpconsumerauth.controller

import org.kp.analytics.core.KPAnalytics
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper

internal object BiometricOptOutAction : () -> Unit {
    override fun invoke() {
        SessionController.sendFingerPrintDisabledAuditLog()
        SessionController.biometricsWrapper.biometricOptOut()

        DaggerWrapper.getComponent(SessionController.mContext).libUtil.createAnalyticsEntry(
            SessionController.mContext,
            "Opted-Out",
            null,
            KPAnalytics.EventType.VIEW
        )
    }
}
