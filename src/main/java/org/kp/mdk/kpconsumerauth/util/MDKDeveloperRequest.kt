package org.kp.mdk.kpconsumerauth.util

/**
 * Asks the host app to kill the current process and call SessionController.Initialize() again.
 *
 * @property EXCEPTION_MESSAGE The exception message
 */
internal class MDKDeveloperRequest : IllegalStateException() {

    private val EXCEPTION_MESSAGE =
        "Request from MDK library developers: \n Kill the current process and call SessionController.Initialize() again."

    /**
     * This ignores any superclass message and always returns the fixed developer request text.
     */
    override val message: String
        get() {
            super.message
            return EXCEPTION_MESSAGE.trimMargin()
        }

}
