/*
 * Stateless function object that hands one listener the Granted Bluetooth permission state per
 * call, so one instance serves every listener.
 */
package com.brabevel

import com.brabevel.core.management.BluetoothPermissionState
import com.brabevel.core.management.PermissionManager

/**
 * Notifies all [PermissionManager.Listener] implementations
 * that Bluetooth permission is granted.
 */
internal object BluetoothPermissionNotifier : (@JvmSuppressWildcards PermissionManager.Listener) -> Unit {

    override fun invoke(listener: PermissionManager.Listener) {
        // Reports Granted unconditionally; nothing here checks the actual permission.
        listener.onBluetoothPermissionGranted(BluetoothPermissionState.Granted)
    }
}
