/*
 * Web chrome client that holds a page's geolocation request while the app asks the user for
 * permission, then answers that request with the user's choice.
 */
package org.kp.m.commons

import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient

class GeolocationWebChromeClient(private val permissionPromptCallback: () -> Unit) :
    WebChromeClient() {

    var geolocationOrigin: String? = null
    var geolocationCallback: GeolocationPermissions.Callback? = null

    override fun onGeolocationPermissionsShowPrompt(
        origin: String,
        callback: GeolocationPermissions.Callback
    ) {
        super.onGeolocationPermissionsShowPrompt(origin, callback)
        // Kept so that onPermissionGranted or onPermissionDenied can answer later; a new prompt
        // replaces the earlier pair, and before any prompt both calls do nothing.
        geolocationOrigin = origin
        geolocationCallback = callback
        permissionPromptCallback()
    }

    /**
     * The false third argument means the choice is not remembered for the origin.
     */
    fun onPermissionGranted() =
        geolocationCallback?.invoke(geolocationOrigin, true, false)

    fun onPermissionDenied() =
        geolocationCallback?.invoke(geolocationOrigin, false, false)
}
