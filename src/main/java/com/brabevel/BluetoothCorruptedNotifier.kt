/*
 * Stateless function object that, invoked with a permission listener, tells it the Bluetooth
 * service state is Corrupted.
 */
package com.brabevel

import com.brabevel.core.management.BluetoothServiceState
import com.brabevel.core.management.PermissionManager

internal object BluetoothCorruptedNotifier : (PermissionManager.Listener) -> Unit {

    override fun invoke(listener: PermissionManager.Listener) {
        listener.onBluetoothServiceStateUpdate(BluetoothServiceState.Corrupted)
    }
}
