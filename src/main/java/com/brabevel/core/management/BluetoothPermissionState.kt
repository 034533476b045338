package com.brabevel.core.management

/**
 * The Bluetooth permission the app holds.
 */
enum class BluetoothPermissionState {
    Indeterminate, Granted, Ineligible
}
