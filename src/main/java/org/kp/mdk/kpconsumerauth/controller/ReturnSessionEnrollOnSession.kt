/*
 * On a session result, passes the continuation to the biometrics wrapper's enrollment dialog check
 * instead of resuming it here.
 */
package org.kp.mdk.kpconsumerauth.controller

import kotlinx.coroutines.CancellableContinuation
import org.kp.mdk.kpconsumerauth.model.Session

  class ReturnSessionEnrollOnSession(private val cancellableContinuation: CancellableContinuation<Unit>) : (Session) -> Unit {
    override fun invoke(it: Session) {
        SessionController.biometricsWrapper.maybeEnrollInBiometricDialog(cancellableContinuation)

    }
}
