package com.brabevel

import com.brabevel.core.management.PermissionManager

/**
 * Notifies all [PermissionManager.Listener] implementations
 * that Camera permission is granted.
 */
internal object CameraPermissionNotifier : (@JvmSuppressWildcards PermissionManager.Listener) -> Unit {

    override fun invoke(listener: PermissionManager.Listener) {
        // Carries no data; the call itself signals the grant.
        listener.onCameraPermissionGranted()
    }
}
