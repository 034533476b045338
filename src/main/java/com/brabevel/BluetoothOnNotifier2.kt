package com.brabevel

import com.brabevel.core.management.BluetoothServiceState
import com.brabevel.core.management.PermissionManager

/**
 * Notifies all [PermissionManager.Listener] implementations
 * that Bluetooth service is enabled.
 */
internal object BluetoothOnNotifier2 : (@JvmSuppressWildcards PermissionManager.Listener) -> Unit {

    override fun invoke(listener: PermissionManager.Listener) {
        // Stateless singleton that always reports On and reads no current Bluetooth state.
        listener.onBluetoothServiceStateUpdate(BluetoothServiceState.On)
    }
}
