/*
 * Waits for the permission manager to report that location permission has reached the 'Always'
 * level, then hands the supplier's stored geofence events to its Google registration method and
 * detaches itself from the permission manager. Every other permission and service callback is an
 * empty method, so only that one transition has any effect.
 */
package com.brabevel.core.positioning.internal;

import com.brabevel.core.management.BluetoothPermissionState;
import com.brabevel.core.management.BluetoothServiceState;
import com.brabevel.core.management.LocationPermissionState;
import com.brabevel.core.management.PermissionManager;
import com.brabevel.core.management.Pointr;
import com.brabevel.core.nativecore.wrappers.Plog;

import java.util.ArrayList;

/**
 * Registers the pending geofence events once the 'Always' location permission is granted.
 */
final class GeofenceRegistrationListener implements PermissionManager.Listener {
    /**
     * Supplier whose geofence events are read and which performs the registration; set once in the
     * constructor.
     */
    final LocationDataSupplierImpl locationDataSupplier;

    @Override // com.brabevel.core.management.PermissionManager.Listener
    public final void onBluetoothPermissionGranted(BluetoothPermissionState bluetoothPermissionState) {
    }

    @Override // com.brabevel.core.management.PermissionManager.Listener
    public final void onBluetoothServiceStateUpdate(BluetoothServiceState bluetoothServiceState) {
    }

    @Override // com.brabevel.core.management.PermissionManager.Listener
    public final void onCameraPermissionGranted() {
    }

    @Override // com.brabevel.core.management.PermissionManager.Listener
    public final void onLocationServiceStateUpdate(boolean enabled) {
    }

    @Override // com.brabevel.core.management.PermissionManager.Listener
    public final void onNotificationPermissionGranted() {
    }

    public GeofenceRegistrationListener(LocationDataSupplierImpl locationDataSupplierImpl) {
        this.locationDataSupplier = locationDataSupplierImpl;
    }

    @Override // com.brabevel.core.management.PermissionManager.Listener
    public final void onLocationPermissionGranted(LocationPermissionState locationPermissionState) {
        // Any weaker grant is ignored and the listener stays attached, so a later upgrade to
        // Always still triggers registration.
        if (locationPermissionState == LocationPermissionState.Always) {
            Plog.v("'Always' location permission granted. Will register to geofences.");
            // The events are copied into a new list before registering, so the registration call
            // works on a snapshot rather than on the supplier's own collection.
            ArrayList geofenceEvents = new ArrayList<>(LocationDataSupplierImpl.getGeofenceEvents(this.locationDataSupplier));
            this.locationDataSupplier.registerGeofenceEventsToGoogle(geofenceEvents);
            // Removing itself after registering means a repeated Always grant does not register
            // the same geofences again.
            Pointr.getPointr().getPermissionManager().removeListener(this);
        }
    }
}
