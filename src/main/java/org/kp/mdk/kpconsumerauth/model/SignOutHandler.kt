package org.kp.mdk.kpconsumerauth.model

import java.io.Serializable

/**
 * Interface for handling signout callback.
 */
interface SignOutHandler : Serializable {
    /**
     * Callback invoked when sign-out has finished on the client.
     */
    fun onSignOutCompletion()

    /**
     * Callback invoked when the session sign-out has completed.
     */
    fun onSessionSignOutCompletion()
}
