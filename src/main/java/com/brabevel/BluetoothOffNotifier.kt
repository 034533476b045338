/*
 * Stateless function object that, invoked with a permission listener, tells it the Bluetooth
 * service state is Off.
 */
package com.brabevel

import com.brabevel.core.management.BluetoothServiceState
import com.brabevel.core.management.PermissionManager

internal object BluetoothOffNotifier : (PermissionManager.Listener) -> Unit {

    override fun invoke(listener: PermissionManager.Listener) {
        listener.onBluetoothServiceStateUpdate(BluetoothServiceState.Off)
    }
}
