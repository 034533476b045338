package com.brabevel.core.positioning.internal.interfaces

import android.bluetooth.BluetoothDevice
import com.brabevel.core.positioning.model.PositioningTypes

/**
 * Supplies the native positioning with beacon, GPS and geofence data, including beacons found by
 * the background scan of Android O and later.
 */
interface LocationDataSupplier {
    fun getState(): PositioningTypes.PositioningServiceState

    fun processBackgroundLeScan(device: BluetoothDevice, rssi: Int, scanRecord: ByteArray)

    fun startAndroidOBackgroundScan()

    fun stopAndroidOBackgroundScan()
}
