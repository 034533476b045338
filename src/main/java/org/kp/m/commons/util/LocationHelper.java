/*
 * Keeps one shared helper that connects to the fused location provider in Google Play services,
 * caches the latest known location and forwards live fixes to registered listeners for a short
 * window. getInstance builds the helper, and init then takes the application context from
 * SessionCleaner, builds and connects the GoogleApiClient, and starts an asynchronous settings
 * check whose callback sets available. Once the client connects, onConnected reads the last
 * location and, if there is one, starts updates. Each requestLocationUpdates on a connected client
 * subscribes this helper and schedules a timer that removes updates and clears every listener five
 * seconds later. Every location read is gated on the fine location permission.
 */
package org.kp.m.commons.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.kp.mdk.log.KaiserDeviceLog;


public class LocationHelper implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        LocationListener {
    private static final String APP_TAG = "Commons:LocationUtil";
    /**
     * Delay before StopUpdatesTask ends updates: 5 * 1000 = 5000 ms.
     */
    private static final long FIVE_SECS_IN_MILLIS = 5 * 1000;
    /**
     * Created lazily by getInstance and then shared.
     */
    public static LocationHelper instance;
    /**
     * Set by the settings callback (true only on SUCCESS) and overwritten by isLocationAvailable
     * with the provider state.
     */
    public boolean available;
    /**
     * Written by onConnected, isLocationAvailable and onLocationChanged; null until a fix exists.
     */
    public Location currentLocation;
    public Context context = null;
    public LocationRequest locationRequest;
    /**
     * Raw list of LocationListener objects; onLocationChanged casts each entry, and
     * stopLocationUpdates empties it.
     */
    public List listeners;
    public LocationManager locationManager;
    public GoogleApiClient apiClient = null;
    /**
     * Both provider flags are refreshed only inside isLocationAvailable.
     */
    public boolean gpsEnabled = false;
    public boolean networkEnabled = false;

    /**
     * Assigned only on the first getInstance call; later calls ignore their logger argument.
     */
    public static KaiserDeviceLog logger;

    /**
     * Runs init at once, so SessionCleaner must already hold the application context.
     */
    public LocationHelper() {
        init();
    }

    public static LocationHelper getInstance(KaiserDeviceLog logger) {
        if (instance == null) {
            LocationHelper.logger = logger;
            instance = new LocationHelper();
        }
        return instance;
    }

    // Location calls are only made once fine location permission is granted.
    public final boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Builds the high-accuracy request that requestLocationUpdates needs to be non-null, then asks
     * the settings API whether the device can satisfy it.
     */
    public final void checkLocationSettings() {
        locationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(1000);
        locationRequest.setFastestInterval(1000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(
                apiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(@NonNull LocationSettingsResult result) {
                final Status status = result.getStatus();
                switch (status.getStatusCode()) {
                    // SUCCESS marks location available; both failure codes mark it unavailable,
                    // and any other code leaves the flag unchanged.
                    case LocationSettingsStatusCodes.SUCCESS:
                        LocationHelper.setAvailable(LocationHelper.this, true);
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        LocationHelper.setAvailable(LocationHelper.this, false);
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        LocationHelper.setAvailable(LocationHelper.this, false);
                        break;
                }
            }
        });
    }

    public final void requestLocationUpdates(LocationListener listener) {
        // Permission is checked first, so without it no listener is even registered.
        if (!hasLocationPermission()) {
            return;
        }
        if (listener != null) {
            // Duplicate listeners are skipped; a null listener only starts updates for this
            // helper.
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
        // Without a connected client and a built request, the listener stays registered but no
        // updates start until a later call.
        if (apiClient != null && locationRequest != null && apiClient.isConnected()) {
            LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, this);
            // Each successful call makes a new Timer, and its stop also clears listeners added
            // after it was scheduled.
            Timer timerStopLocationUpdatesTask = new Timer();
            timerStopLocationUpdatesTask.schedule(new StopUpdatesTask(),
                    FIVE_SECS_IN_MILLIS);
        }
    }

    public Location getCurrentLocation() {
        return currentLocation;
    }

    public void init() {
        context = SessionCleaner.getInstance().getApplicationContext();
        listeners = new ArrayList();
        available = false;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // The guard keeps init from building a second client on this instance.
        if (apiClient == null) {
            apiClient = new GoogleApiClient.Builder(context)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
            // connect is asynchronous; the result arrives later through onConnected or
            // onConnectionFailed.
            apiClient.connect();
            checkLocationSettings();
        }
    }

    /**
     * Returns true only when GPS or the network provider is enabled and a cached location exists,
     * e.g. GPS off, network on, last location present gives true.
     */
    public boolean isLocationAvailable() {
        if (locationManager != null) {
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            if (apiClient != null) {
                if (hasLocationPermission()) {
                    // getLastLocation can return null, which replaces any earlier cached fix.
                    currentLocation = LocationServices.FusedLocationApi.getLastLocation(apiClient);
                }
            }
        }
        available = gpsEnabled | networkEnabled;
        return available && currentLocation != null;
    }

    @Override
    @SuppressWarnings({"MissingPermission"})
    public void onConnected(@Nullable Bundle bundle) {
        if (!hasLocationPermission()) {
            return;
        }
        currentLocation = LocationServices.FusedLocationApi.getLastLocation(apiClient);
        // Updates start only when a last location already exists; passing null subscribes just
        // this helper.
        if (currentLocation != null) {
            requestLocationUpdates(null);
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        logger.d(APP_TAG, "Failed to connect to GoogleAPI with error code: " + connectionResult.getErrorCode());
    }

    @Override
    public void onConnectionSuspended(int i) {
        logger.d(APP_TAG, "Google Play API connection suspended.");
        // The client is not reconnected here, so later isConnected checks fail until connect runs
        // again.
        apiClient.disconnect();
    }

    @Override
    public void onLocationChanged(Location location) {
        // The new fix is cached before being passed, unchanged, to each listener in registration
        // order.
        this.currentLocation = location;
        logger.d(APP_TAG, "location update received: lat: " + location.getLatitude() + ", long: " + location.getLongitude());
        // Pass the new location to the registered listeners.
        if (this.listeners.size() > 0) {
            for (Object listener : this.listeners) {
                if (listener != null) {
                    ((LocationListener) listener).onLocationChanged(this.currentLocation);
                }

            }
        }
    }

    /**
     * Static setter used by the anonymous settings callback to write the flag.
     */
    public static void setAvailable(LocationHelper helper, boolean available) {
        helper.available = available;
    }


    public void stopLocationUpdates() {
        // When the client is not connected, nothing is removed and listeners stay registered.
        if (apiClient != null && apiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, this);
            listeners.clear();
        }
    }

    /**
     * Runs on the Timer's background thread, not the main thread.
     */
    public class StopUpdatesTask extends TimerTask {
        @Override
        public void run() {
            stopLocationUpdates();
        }
    }

}
