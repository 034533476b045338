/*
 * Resumes the waiting coroutine normally with Unit when an auth error arrives, ignoring the error
 * itself.
 */
package org.kp.mdk.kpconsumerauth.controller

import kotlinx.coroutines.CancellableContinuation
import org.kp.mdk.kpconsumerauth.model.error.AuthError

class ReturnSessionAuthErrorResume(private val cancellableContinuation: CancellableContinuation<Unit>)  : (AuthError) -> Unit {
    override fun invoke(it: AuthError) {
        cancellableContinuation.resumeWith(Result.success(Unit))
    }

}
