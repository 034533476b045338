/*
 * Bundles the app's name, version and API key with optional settings: skipped interrupts and
 * business errors, a custom URL handler, an interrupt version defaulting to V1, and two behavior
 * overrides defaulting to false, all in one Serializable data class.
 */
package org.kp.mdk.kpconsumerauth.model

import java.io.Serializable
import org.kp.mdk.kpconsumerauth.interrupt.InterruptVersion
import org.kp.mdk.kpconsumerauth.interrupt.SkippedInterrupt

data class ClientInfo(
        var appName: String,
        var appVersion: String,
        var apiKey: String,
        val dynatraceInfo: DynatraceInfo? = null,
        var signInHelpContactNumber: String? = null,
        var ignoredInterrupts: List<SkippedInterrupt>? = null,
        var ignoredBusinessErrors: List<SkippedBusinessError>? = null,
        var customURLHandler: CustomURLHandler? = null,
        var stayInTouchVersion: InterruptVersion = InterruptVersion.V1,
        var shouldOverrideDefaultCallBehavior: Boolean = false,
        var shouldOverrideDefaultRegistrationSignInBehavior: Boolean = false)
    : Serializable {
    /**
     * Joins name and version with one space, so "App" and "2.1" give "App 2.1".
     */
    fun getAppNameAndVersion(): String {
        return "$appName $appVersion"
    }
}
