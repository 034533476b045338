package org.kp.mdk.kpconsumerauth.model

import java.io.Serializable
import org.kp.mdk.kpconsumerauth.model.error.AuthError

/**
 * Interface for handling reauth responses.
 *
 * Includes methods for receiving a session in the case of successful sign-in, or [AuthError] in failures and
 * cancellations.
 */
interface ReauthResultHandler : Serializable {
    /**
     * Receives session during successful sign-in.
     *
     * @param session the final session from successful re-authentication.
     */
    fun reauthResultAvailable(session: OAuthSession)

    /**
     * Receives failure information.
     *
     * @param error the error describing the failure.
     */
    fun reauthResultAvailable(error: AuthError)
}
