package org.kp.mdk.kpconsumerauth.handler

/**
 * Handle the logic when the device has no internet connection.
 */
interface InternetFailureHandler {
    /**
     * Takes no arguments and returns nothing, so implementations hold whatever state they need.
     */
    fun handleNoInternetLogic()
}
