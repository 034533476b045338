/*
 * Ignores the given auth error and resumes the suspended coroutine successfully with Unit.
 */
package org.kp.mdk.kpconsumerauth.controller

import kotlinx.coroutines.CancellableContinuation
import org.kp.mdk.kpconsumerauth.model.error.AuthError

class ReturnSessionNestedAuthErrorResume (private val cont: CancellableContinuation<Unit>) : (AuthError) -> Unit {
    override fun invoke(it: AuthError) {
        cont.resumeWith(Result.success(Unit))
    }

}
