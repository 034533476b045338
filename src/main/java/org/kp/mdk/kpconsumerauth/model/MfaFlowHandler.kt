/*
 * Suspending callbacks that report a one-time code's failure with an AuthError, or its acceptance.
 */
package org.kp.mdk.kpconsumerauth.model

import java.io.Serializable
import org.kp.mdk.kpconsumerauth.model.error.AuthError

interface MfaFlowHandler: Serializable {
    suspend fun onOtpFailure(error: AuthError)
    suspend fun onCodeAccepted()
}
