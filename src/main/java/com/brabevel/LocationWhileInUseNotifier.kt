package com.brabevel

import com.brabevel.core.management.LocationPermissionState
import com.brabevel.core.management.PermissionManager

/**
 * Notifies all [PermissionManager.Listener] implementations
 * that Location permission is granted while in use.
 */
internal object LocationWhileInUseNotifier : (@JvmSuppressWildcards PermissionManager.Listener) -> Unit {

    override fun invoke(listener: PermissionManager.Listener) {
        // Stateless singleton; every listener receives WhileInUse, with no check of the current
        // permission.
        listener.onLocationPermissionGranted(LocationPermissionState.WhileInUse)
    }
}
