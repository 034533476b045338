/*
 * Reports whether location services are on by asking the system location manager through the
 * AndroidX compat helper, so one call works across platform levels.
 */
package com.brivitra.patientengagement.core.utilities;

import android.content.Context;
import android.location.LocationManager;

import androidx.annotation.NonNull;
import androidx.core.location.LocationManagerCompat;

/**
 * Location helpers.
 */
public final class LocationUtil2 {

    private LocationUtil2() {
    }

    /**
     * Whether the device's location services are switched on.
     */
    public static boolean isLocationEnabled(@NonNull Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A missing location service counts as switched off instead of throwing.
        return manager != null && LocationManagerCompat.isLocationEnabled(manager);
    }
}
