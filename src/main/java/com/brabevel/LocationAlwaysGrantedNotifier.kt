package com.brabevel

import com.brabevel.core.management.LocationPermissionState
import com.brabevel.core.management.PermissionManager

/**
 * Notifies all [PermissionManager.Listener] implementations
 * that Location permission is granted always.
 */
internal object LocationAlwaysGrantedNotifier : (@JvmSuppressWildcards PermissionManager.Listener) -> Unit {

    override fun invoke(listener: PermissionManager.Listener) {
        // Stateless singleton; every listener receives Always, with no check of the current
        // permission.
        listener.onLocationPermissionGranted(LocationPermissionState.Always)
    }
}
