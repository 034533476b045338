/*
 * Given a session, hands the continuation to the biometrics wrapper's enrollment dialog check
 * rather than resuming it directly.
 */
package org.kp.mdk.kpconsumerauth.controller

import kotlinx.coroutines.CancellableContinuation
import org.kp.mdk.kpconsumerauth.model.Session

class ReturnSessionNestedEnrollOnSession(private val cont: CancellableContinuation<Unit>) : (Session) -> Unit {
    override fun invoke(it: Session) {
        SessionController.biometricsWrapper.maybeEnrollInBiometricDialog(cont)

    }

}
