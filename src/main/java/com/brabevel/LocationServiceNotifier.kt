package com.brabevel

import com.brabevel.core.management.PermissionManager

/**
 * Notifies all [PermissionManager.Listener] implementations
 * that Location service is enabled or disabled.
 */
internal class LocationServiceNotifier(private val locationSource: PermissionManagerImpl) :
    (@JvmSuppressWildcards PermissionManager.Listener) -> Unit{

    override fun invoke(listener: PermissionManager.Listener) {
        // Queries locationSource at invoke time, once per listener, so a mid-dispatch change gives
        // listeners different values.
        listener.onLocationServiceStateUpdate(locationSource.isLocationServicesEnabled())
    }
}
