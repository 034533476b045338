package com.brabevel.core.management

/**
 * State of the Bluetooth service of the device.
 */
enum class BluetoothServiceState {
    Off, On, Corrupted
}
