/*
 * Decides what the location view should do when the user picks current location, and records
 * analytics for the location snackbar. The view is held as nullable and cleared in onDestroy,
 * after which selectCurrentLocationOption returns at once. Checks run in order: disabled location
 * services first, then missing foreground permission, and only when both pass is the
 * current-location option set.
 */
package org.kp.m.finddoctor.presentation.presenter

import org.kp.m.analytics.AnalyticsManager
import org.kp.m.commons.util.LocationProvider

internal open class LocationPresenter2(
    private var view: LocationOptionsView?,
    private val locationProvider: LocationProvider
) :
    LocationSnackbarPresenter {

    override fun onDestroy() {
        view = null
    }

    override fun recordAppLocationClickedEvent() {
        val map = HashMap<String, String>()
        // The same link name is both the event name and a map entry, and the tap count is sent as
        // the string "1".
        map["linkInfo_name"] = "fdl:doctor search:snackbar-go to settings"
        map["linkInfo_tap"] = "1"
        AnalyticsManager.recordEvent(
            "fdl:doctor search:snackbar-go to settings",
            map as Map<String, String>
        )
    }

    override fun recordAppLocationSnackbarView() {
        val map = HashMap<String, String>()
        map["page_category_primaryCategory"] = "fdl"
        AnalyticsManager.recordEvent("fdl:doctor search:snackbar", map as Map<String, String>)
    }

    override fun selectCurrentLocationOption() {
        if (view == null) return
        // When services are off and permission is also missing, only enableLocationServices is
        // called, because the services check runs first and returns.
        if (locationProvider.isLocationServicesDisabled() || !locationProvider.hasForegroundLocationPermission()) {
            if (locationProvider.isLocationServicesDisabled()) {
                view?.enableLocationServices()
                return
            }
            if (!locationProvider.hasForegroundLocationPermission()) {
                // If the provider says a permission prompt should be shown, the prompt is
                // displayed; otherwise the user is sent to the permission settings.
                val shouldShowLocationPermissions: Boolean = locationProvider.shouldShowLocationPermissions()
                if (shouldShowLocationPermissions) {
                    view?.displayLocationPermissions()
                } else if (shouldShowLocationPermissions.not()) {
                    view?.displayLocationPermissionSettings()
                }
            }
            // Returning here stops a missing permission from falling through to
            // setCurrentLocationOption.
            return
        }
        view?.setCurrentLocationOption()
    }
}
