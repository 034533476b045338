/*
 * Declares the contract for checking and requesting Android location, Bluetooth, camera and
 * notification permissions, and the location and Bluetooth services. Read-only properties report
 * the current grant state, and the should-request flags are writable settings. Request methods
 * take the calling Activity and a request code, and results reach registered listeners through the
 * Listener callbacks.
 */
package com.brabevel.core.management

import android.app.Activity
import android.bluetooth.BluetoothManager
import androidx.annotation.RequiresApi
import com.brabevel.core.management.interfaces.Advertiser

interface PermissionManager: Advertiser<PermissionManager.Listener> {


    fun isLocationServicesEnabled(): Boolean
    fun isBluetoothServicesEnabled(): Boolean
    val bluetoothManager: BluetoothManager?

    val locationPermissionState: LocationPermissionState?
    val hasLocationPermissionAlways: Boolean
    val hasLocationPermissionWhileInUse: Boolean
    val hasLocationPermissionAlwaysOrWhileInUse: Boolean

    val bluetoothPermissionState: BluetoothPermissionState?
    val hasBluetoothPermission: Boolean

    val hasCameraPermission: Boolean

    val hasNotificationPermission: Boolean

    var shouldRequestLocationPermissionForAlways: Boolean
    var shouldRequestLocationPermissionForWhileInUse: Boolean
    var shouldRequestLocationService: Boolean

    var shouldRequestBluetoothPermission: Boolean
    var shouldRequestBluetoothService: Boolean

    /**
     * The API-level annotations tell lint that callers must check the SDK version first: Android
     * has runtime permissions from 23, a separate background location grant from 29 and Bluetooth
     * runtime permissions from 31.
     */
    @RequiresApi(api = 23)
    fun requestLocationPermissionForWhileInUse(activity: Activity, requestCode: Int)

    @RequiresApi(api = 29)
    fun requestLocationPermissionForAlways(activity: Activity, requestCode: Int)

    fun requestLocationService(activity: Activity)

    @RequiresApi(api = 31)
    fun requestBluetoothPermission(activity: Activity, requestCode: Int)

    fun requestBluetoothService()

    var shouldRequestCameraPermission: Boolean

    fun requestCameraPermission(activity: Activity, requestCode: Int)

    var shouldRequestNotificationPermission: Boolean

    fun requestNotificationPermission(activity: Activity, requestCode: Int)

    @RequiresApi(api = 23)
    fun requestOnlyNecessaryPermissions(activity: Activity, requestCode: Int)

    /**
     * Unlike the data manager's listener, these six callbacks have no default bodies, so every
     * implementer must define all of them.
     */
    interface Listener: PTRListener {
        fun onLocationPermissionGranted(state: LocationPermissionState?)

        fun onLocationServiceStateUpdate(enabled: Boolean)

        fun onBluetoothPermissionGranted(state: BluetoothPermissionState?)

        fun onBluetoothServiceStateUpdate(state: BluetoothServiceState?)

        fun onCameraPermissionGranted()

        fun onNotificationPermissionGranted()
    }
}
