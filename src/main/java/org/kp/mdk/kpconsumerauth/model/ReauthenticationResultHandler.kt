package org.kp.mdk.kpconsumerauth.model

import java.io.Serializable

/**
 * Interface for handling reauthentication responses.
 */
interface ReauthenticationResultHandler : Serializable {
    /**
     * Receives the session during a successful reauthentication.
     *
     * @param session the final session after successful reauthentication
     */
    fun reauthResultAvailable(session: OAuthSession)
}
