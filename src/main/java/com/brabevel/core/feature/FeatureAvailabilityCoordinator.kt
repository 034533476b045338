/*
 * Keeps a concurrent map from feature number to state number. start() fills it from the permission
 * manager's current readings, and the permission manager's callbacks keep it current after that.
 * Every change goes through update, which stores the new state and advertises it to this
 * coordinator's own listeners only when it differs from the stored value. stop() only unregisters,
 * so the last states stay readable through getFeatureState.
 */
package com.brabevel.core.feature

import android.content.Context
import com.brabevel.PermissionManagerImpl
import com.brabevel.core.db.InternalKeyValueStore
import com.brabevel.core.management.BluetoothPermissionState
import com.brabevel.core.management.BluetoothServiceState
import com.brabevel.core.management.LocationPermissionState
import com.brabevel.core.management.PTRListener
import com.brabevel.core.management.PermissionManager
import com.brabevel.core.util.CppSharedPtr
import com.brabevel.core.util.PTRAdvertiserImpl
import com.brabevel.core.util.PermissionRegistry
import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps the availability state of the device features positioning needs and tells listeners when
 * one changes.
 *
 * Features: 1 location services, 2 Bluetooth service, 3 location permission, 4 Bluetooth
 * permission. Service states: 2 off, 3 on, 4 corrupted. Location permission: 4 while in use,
 * 5 always, 8 denied. Bluetooth permission: 3 granted, 8 denied. 0 is unknown.
 */
class FeatureAvailabilityCoordinator internal constructor(
    private val cppCoordinator: CppSharedPtr,
    private val context: Context,
    private val keyValueStore: InternalKeyValueStore,
    private val permissionRegistry: PermissionRegistry,
    private val permissionManager: PermissionManagerImpl
) : PTRAdvertiserImpl<FeatureAvailabilityCoordinator.Listener>(), PermissionManager.Listener {

    interface Listener : PTRListener {
        fun onFeatureAvailabilityCoordinatorFeatureStateChanged(feature: Int, state: Int)
    }

    /**
     * A ConcurrentHashMap, so put and get need no extra locking. A feature that was never reported
     * has no entry.
     */
    private val states = ConcurrentHashMap<Int, Int>()

    /**
     * Registers first and then seeds all four features. On a first start every seed is advertised,
     * because nothing is stored yet.
     */
    fun start() {
        permissionManager.addListener(this)
        update(1, if (permissionManager.isLocationServicesEnabled()) 3 else 2)
        update(2, if (permissionManager.isBluetoothServicesEnabled()) 3 else 2)
        onLocationPermissionGranted(permissionManager.locationPermissionState)
        onBluetoothPermissionGranted(permissionManager.bluetoothPermissionState)
    }

    fun stop() {
        permissionManager.removeListener(this)
    }

    /**
     * A feature never updated gives 0, the unknown state, as every feature does before start().
     */
    fun getFeatureState(feature: Int): Int = states[feature] ?: 0

    private fun update(feature: Int, state: Int) {
        // put returns the previous value, or null on first sight, so the first report of a feature
        // is always advertised. A repeat is not: Bluetooth reported on (3) twice advertises once.
        if (states.put(feature, state) != state) {
            advertise { it.onFeatureAvailabilityCoordinatorFeatureStateChanged(feature, state) }
        }
    }

    override fun onLocationPermissionGranted(state: LocationPermissionState?) {
        // Null and Indeterminate both fall to the else branch and count as denied (8).
        update(3, when (state) {
            LocationPermissionState.Always -> 5
            LocationPermissionState.WhileInUse -> 4
            else -> 8
        })
    }

    override fun onLocationServiceStateUpdate(enabled: Boolean) = update(1, if (enabled) 3 else 2)

    override fun onBluetoothPermissionGranted(state: BluetoothPermissionState?) {
        // Ineligible counts as granted (3) just like Granted, while null and Indeterminate give 8.
        update(4, if (state == BluetoothPermissionState.Granted || state == BluetoothPermissionState.Ineligible) 3 else 8)
    }

    override fun onBluetoothServiceStateUpdate(state: BluetoothServiceState?) {
        // Off and null both give 2, and only Corrupted gives 4.
        update(2, when (state) {
            BluetoothServiceState.On -> 3
            BluetoothServiceState.Corrupted -> 4
            else -> 2
        })
    }

    /**
     * Camera and notification permissions are not tracked features, so these callbacks change
     * nothing.
     */
    override fun onCameraPermissionGranted() = Unit

    override fun onNotificationPermissionGranted() = Unit
}
