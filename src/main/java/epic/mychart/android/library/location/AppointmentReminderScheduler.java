package epic.mychart.android.library.location;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.Priority;

import epic.mychart.android.library.location.interfaces.LocationCallbacks;

/**
 * Gets the device's location for arrival reminders: one fix on request (after checking that the
 * location settings allow it), or continuous updates while a page shares its location.
 */
public final class AppointmentReminderScheduler {

    private static final long UPDATE_INTERVAL_MILLIS = 10000;

    @SuppressLint("StaticFieldLeak")
    private static AppointmentReminderScheduler instance;

    private final Context context;
    @Nullable
    private LocationCallback updatesCallback;

    private AppointmentReminderScheduler(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized AppointmentReminderScheduler getInstance(Context context) {
        if (instance == null) {
            instance = new AppointmentReminderScheduler(context);
        }
        return instance;
    }

    /**
     * Checks the location settings, then reads one location. The callbacks hear of a settings
     * problem the user can fix, of location services being unusable, of the location, or that
     * none could be read.
     */
    @SuppressLint("MissingPermission")
    public void requestLocation(final LocationCallbacks callbacks) {
        final LocationRequest request = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, UPDATE_INTERVAL_MILLIS).build();
        LocationServices.getSettingsClient(context)
                .checkLocationSettings(new LocationSettingsRequest.Builder().addLocationRequest(request).build())
                .addOnSuccessListener(response -> readLocation(callbacks))
                .addOnFailureListener(e -> {
                    if (e instanceof ResolvableApiException) {
                        callbacks.onResolutionRequired((ResolvableApiException) e);
                    } else {
                        callbacks.onLocationServicesUnavailable();
                    }
                });
    }

    @SuppressLint("MissingPermission")
    private void readLocation(final LocationCallbacks callbacks) {
        try {
            client().getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, null)
                    .addOnSuccessListener(location -> {
                        if (location != null) {
                            callbacks.onLocationReceived(location);
                        } else {
                            callbacks.onLocationUnavailable();
                        }
                    })
                    .addOnFailureListener(e -> callbacks.onLocationUnavailable());
        } catch (SecurityException e) {
            callbacks.onLocationUnavailable();
        }
    }

    /** The user chose arrival reminders: the monitored appointment is picked from a new location. */
    public void scheduleReminders(LocationCallbacks callbacks) {
        requestLocation(callbacks);
    }

    /** Picks the appointment to monitor again, from a new location. */
    public void refresh() {
        requestLocation(AppointmentLocationManager.getLocationCallback(context));
    }

    /** Keeps the device's location current while a page shares it (until stopped). */
    @SuppressLint("MissingPermission")
    public void startLocationUpdates(Activity activity) {
        stopLocationUpdates();
        updatesCallback = new LocationCallback() {
            @Override
            public void onLocationResult(@NonNull LocationResult result) {
                Location location = result.getLastLocation();
                if (location != null) {
                    AppointmentLocationManager.setLastLocation(location);
                }
            }
        };
        try {
            client().requestLocationUpdates(new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, UPDATE_INTERVAL_MILLIS).build(),
                    updatesCallback, Looper.getMainLooper());
        } catch (SecurityException e) {
            updatesCallback = null;
        }
    }

    public void stopLocationUpdates() {
        if (updatesCallback != null) {
            client().removeLocationUpdates(updatesCallback);
            updatesCallback = null;
        }
    }

    private FusedLocationProviderClient client() {
        return LocationServices.getFusedLocationProviderClient(context);
    }
}
