package org.kp.mdk.kpconsumerauth.interrupt

import java.io.Serializable

/**
 * Serializable, so implementations must hold only serializable state.
 */
interface InterruptHandler : Serializable {

    /**
     * Processes the user's response to the given interrupt.
     */
    suspend fun processInterrupt(authInterrupt: AuthInterrupt, userResponse: Any?)

    /**
     * Called when the interrupt is canceled.
     */
    suspend fun canceled()
}
