/*
 * Obtains a device location fix through a process-wide singleton: getInstance builds it once,
 * keeps the application context, logger and calling activity in static fields, and starts updates.
 * startLocationUpdates checks fine-location permission, offers a settings dialog when GPS is off,
 * returns early once LocationState already holds a fix, and otherwise registers a listener and
 * schedules LastKnownLocationTask. Whichever callback or timer task first takes the shared
 * FinishedFlag under its lock delivers the result to LocationState and unregisters the listeners,
 * so the rest do nothing. LocationState keeps the latest coordinates and ignores fixes that move
 * less than 0.005 degrees on both axes.
 */
package org.kp.m.commons.model.locator;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import java.util.Timer;
import java.util.TimerTask;

import org.kp.m.commons.R;
import org.kp.mdk.log.KaiserDeviceLog;

public class LocationFinder {

    /**
     * These statics are shared by every caller of getInstance; log and appContext are set only on
     * the first call, allowGpsDialog on every call, and activity on each call that passes one.
     */
    public static KaiserDeviceLog log;
    public static LocationFinder instance;
    /**
     * One lock for both listeners and the timer task; its finished value decides which of them
     * records the result, and startLocationUpdates clears it before each new request.
     */
    public static FinishedFlag finishedLock = new FinishedFlag();
    public static Activity activity;
    public static Location lastLocation = null;
    public static Context appContext;
    public static boolean allowGpsDialog;
    public LocationState state = new LocationState();
    public LocationManager locationManager = null;
    /**
     * A listener that wins cancels this timer and sets it to null, because a cancelled Timer
     * cannot schedule again; getInstance and startLocationUpdates then create a fresh one.
     */
    public Timer timer = new Timer();
    /**
     * Delay in milliseconds before LastKnownLocationTask falls back to cached fixes.
     */
    public int timeoutMs = 10000;
    public boolean gpsEnabled = false;
    public boolean networkEnabled = false;

    /**
     * Becomes false when looking up the location service throws; startLocationUpdates then skips
     * all provider work and still returns true.
     */
    public boolean locationAvailable = true;
    public boolean fineLocationGranted = false;

    /**
     * The first fix to arrive while finished is false wins: it sets the flag, stops the fallback
     * timer, records the fix and unregisters both listeners, so later callbacks and the timer task
     * see finished and return.
     */
    public LocationListener gpsListener = new LocationListener() {
        public void onLocationChanged(Location location) {
            synchronized (getFinishedLock()) {
                if (!getFinishedLock().getFinished()) {
                    getFinishedLock().setFinished(true);
                    timer.cancel();
                    timer = null;
                    state.locationReceived(location);
                    locationManager.removeUpdates(this);
                    locationManager.removeUpdates(networkListener);
                }
            }
        }

        public void onProviderDisabled(String provider) {
        }

        public void onProviderEnabled(String provider) {
        }

        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    };
    /**
     * Same first-fix-wins handling as gpsListener, with an extra verbose log line.
     */
    public LocationListener networkListener = new LocationListener() {
        public void onLocationChanged(Location location) {
            synchronized (getFinishedLock()) {
                if (!getFinishedLock().getFinished()) {
                    getFinishedLock().setFinished(true);
                    getLog().v("MyLocation", "!!!!!!!!!!!!!!!!!!!!!!!!! Spoofing task onLocationChanged()");
                    timer.cancel();
                    timer = null;
                    state.locationReceived(location);
                    locationManager.removeUpdates(this);
                    locationManager.removeUpdates(gpsListener);
                }
            }
        }

        public void onProviderDisabled(String provider) {
        }

        public void onProviderEnabled(String provider) {
        }

        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    };

    public static boolean hasFineLocationPermission(LocationFinder locationFinder, Context context) {
        return locationFinder.checkFineLocationPermission(context);
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static KaiserDeviceLog getLog() {
        return log;
    }

    public static FinishedFlag getFinishedLock() {
        return finishedLock;
    }

    /**
     * Creates the singleton and starts updates only on the first call; later calls request no new
     * fix and only refresh the dialog flag, the activity and the timer. A null callingActivity
     * leaves the earlier activity in place.
     */
    public static LocationFinder getInstance(Context context, FinderCallback listener, Activity callingActivity, boolean enableGps,
                                             KaiserDeviceLog Logger) {
        if (instance == null) {
            instance = new LocationFinder();
            // Later lookups of the location service and the fallback permission check go through
            // this stored context.
            appContext = context.getApplicationContext();
            log = Logger;
            instance.startLocationUpdates(context, listener);
        }
        allowGpsDialog = enableGps;
        if (callingActivity != null) {
            activity = callingActivity;
            instance.state.setParentClass(instance);
        }
        // Recreates the timer after a winning listener cancelled and cleared it, so the next
        // request can schedule its fallback.
        if (instance.timer == null) {
            instance.timer = new Timer();
        }
        return instance;
    }

    /**
     * Relies on the static activity; showGpsDisabledDialog is only reached when it is set.
     */
    public static void openLocationSettings(DialogInterface dialog, int id) {
        Intent settingsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        activity.startActivity(settingsIntent);
    }

    public static void dismissDialog(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    /**
     * The negative button opens the system location settings and the positive one closes the
     * dialog. Showing waits 500 ms on a Handler bound to the calling thread's Looper, so this must
     * run on a Looper thread; a failure to show, such as the activity having gone, is logged
     * instead of thrown.
     */
    public final void showGpsDisabledDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(R.string.gps_disabled_dialog_body)
                .setTitle(R.string.gps_disabled_dialog_title)
                .setCancelable(true)
                .setNegativeButton(R.string.gps_disabled_button_negative,
                        (dialog, id) -> LocationFinder.openLocationSettings(dialog, id))
                .setPositiveButton(R.string.cancel, (dialog, id) -> LocationFinder.dismissDialog(dialog,
                        id));
        final AlertDialog alertDialog = builder.create();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                try {
                    alertDialog.show();
                } catch (Exception e) {
                    getLog().w("Commons:MyLocation", "Could not add \"GPS is disabled\" error dialog.  "
                            + "Likely an activity has been quickly switched and reference is gone.");
                }
            }
        }, 500);
    }

    public void getLocationResult() {

        Context context = getAppContext();
        FinderCallback listener = state.getListener();
        refreshLocation(context, null);
    }

    /**
     * Only ACCESS_FINE_LOCATION counts; a coarse-only grant makes this false.
     */
    public final boolean checkFineLocationPermission(Context context) {
        return (ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Returns false only when permission is missing or neither provider is enabled; a disabled GPS
     * provider, an already found location or an unavailable location service all return true.
     */
    public final boolean startLocationUpdates(Context context, FinderCallback listener) {
        // Only continues while the fine location permission is granted.
        if (!checkFineLocationPermission(context)) {
            return false;
        }
        if (this.locationManager == null) {
            try {
                // Uses the stored application context, so getInstance must have set appContext
                // before this runs, which it does on the first call.
                this.locationManager = (LocationManager) getAppContext().getSystemService(Context.LOCATION_SERVICE);
            } catch (Exception e2) {
                this.locationAvailable = false;
            }
        }

        if (this.locationAvailable) {
            gpsEnabled = this.locationManager.isProviderEnabled(
                    LocationManager.GPS_PROVIDER);

            // With GPS off the method returns here without trying the network provider; the dialog
            // appears only when an activity is set and allowGpsDialog is true.
            if ((!gpsEnabled)) {
                if (activity != null) {
                    if (!allowGpsDialog) {
                        return true;
                    }
                    showGpsDisabledDialog();
                } else {
                    getLog().v("MyLocation", "Did not show GPS alert since this was the boot strap, not an activity asking for it.");
                }
                return true;
            }

            // If they found it, give it back
            if (state.returnFoundCurrentLocation()) {
                return true;
            }

            try {
                // Drops any earlier registration of gpsListener before the new request below.
                locationManager.removeUpdates(gpsListener);
            } catch (Exception ignore) {
            }
            //exceptions will be thrown if provider is not permitted.
            try {
                gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            } catch (Exception ex) {
            }

            try {
                networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            } catch (Exception ex) {
            }
            if (gpsEnabled || networkEnabled) {
                synchronized (getFinishedLock()) {
                    // Cleared before registering so the first callback or timeout of this round is
                    // handled.
                    getFinishedLock().setFinished(false);
                }

                // A minimum time and distance of 0 ask for every update; the first one ends the
                // round.
                if (gpsEnabled)
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, gpsListener);
                if (networkEnabled)
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, gpsListener);

                // Fall back to the last known location after the timeout.
                if (timer == null) {
                    timer = new Timer();
                }
                // One-shot fallback: if nothing has finished within timeoutMs,
                // LastKnownLocationTask uses cached fixes.
                timer.schedule(new LastKnownLocationTask(), timeoutMs);
            } else {
                // Neither provider is enabled.
                return false;
            }
        }

        return true;
    }

    public void refreshLocation(Context context, FinderCallback listener) {
        boolean ok = startLocationUpdates(context, listener);

        if (!ok) {
            getLog().v("MyLocation", "Cannot find location due to no GPS or Network!  =(");
        }
    }

    /**
     * Runs on the Timer's background thread. It holds the shared lock while testing and setting
     * finished and while reading cached fixes, so a listener callback arriving at the same moment
     * waits and then sees finished.
     */
    public class LastKnownLocationTask extends TimerTask {
        @Override
        public void run() {
            synchronized (getFinishedLock()) {
                if (getFinishedLock().getFinished())
                    return;
                getFinishedLock().setFinished(true);
                useLastKnownLocation();
            }
        }

        @SuppressWarnings("ResourceType")
        private void useLastKnownLocation() {

            Context context = getAppContext();
            // getLastKnownLocation needs this permission, so the fallback ends here without
            // touching LocationState when it is not granted.
            boolean isFound = hasFineLocationPermission(LocationFinder.this, context);

            if (!isFound)
                return;

            locationManager.removeUpdates(gpsListener);
            locationManager.removeUpdates(networkListener);

            // Only providers seen as enabled in startLocationUpdates are read; the others count as
            // having no fix.
            Location gpsLocation = gpsEnabled ? locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER) : null;
            Location networkLocation = networkEnabled ? locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER) : null;

            // If there are both values use the latest one.
            if (gpsLocation != null && networkLocation != null) {
                // Compares fix times in milliseconds; on a tie the network fix is used.
                if (gpsLocation.getTime() > networkLocation.getTime())
                    state.locationReceived(gpsLocation);
                else
                    state.locationReceived(networkLocation);
                return;
            }

            if (gpsLocation != null) {
                state.locationReceived(gpsLocation);
                return;
            }

            if (networkLocation != null) {
                state.locationReceived(networkLocation);
                return;
            }

            // With no cached fix from either provider the stored location is cleared.
            state.locationReceived(null);
        }
    }

    public abstract static class FinderCallback {
    }

    /**
     * Every shown read and write of finished happens inside a synchronized block on this same
     * object.
     */
    public static class FinishedFlag {
        public boolean finished = false;

        public boolean getFinished() {
            return finished;
        }

        public void setFinished(boolean value) {
            this.finished = value;
        }
    }

    /**
     * Keeps the latest accepted fix as float degrees plus a GeoPoint2 copy in microdegrees.
     */
    public static class LocationState {

        public LocationFinder parent = null;

        public boolean hasLocation = false;
        public float currentLatitude = 0;
        public float currentLongitude = 0;
        public GeoPoint2 currentPoint = null;
        public String providerName = null;

        public LocationState() {
        }

        /**
         * Inclusive band of 0.005 degrees on each side: for checkValue 10.0, any b from 9.995 to
         * 10.005 passes, within float rounding.
         */
        public final boolean isWithinTolerance(float checkValue, float b) {

            float tolerance = 0.005f;
            return ((checkValue - tolerance <= b) && (b <= checkValue + tolerance));
        }

        // external api to compare LocationState
        public boolean equals(Object obj) {
            // Equal when both coordinates lie within tolerance, so equality is not transitive:
            // latitudes 0.000, 0.004 and 0.008 give two equal neighbouring pairs while the outer
            // pair differs.
            if (obj == null)
                return false;

            if (!(obj instanceof LocationState))
                return false;

            LocationState lhs = (LocationState) obj;
            if (
                    isWithinTolerance(currentLatitude, lhs.getCurrentLatitude())
                            && isWithinTolerance(currentLongitude, lhs.getCurrentLongitude())
            )
                return true;
            return false;
        }

        public float getCurrentLatitude() {
            return currentLatitude;
        }

        public float getCurrentLongitude() {
            return currentLongitude;
        }

        public FinderCallback getListener() {
            return null;
        }

        @Override
        public int hashCode() {
            // equals matches within a tolerance, so states it treats as equal must share one hash.
            return 1;
        }

        /**
         * A non-null fix sets hasLocation, but the coordinates and currentPoint change only when
         * it moves outside tolerance on at least one axis, so small jitter keeps the earlier
         * point; a new latitude of 37.5 stores currentPoint with 37500000.
         */
        public void locationReceived(final Location loc) {
            if (loc != null) {
                hasLocation = true;

                if(
                        !isWithinTolerance(currentLatitude, (float)loc.getLatitude()) ||
                                !isWithinTolerance(currentLongitude, (float)loc.getLongitude())
                )
                {
                    currentLongitude = (float)loc.getLongitude();
                    currentLatitude = (float)loc.getLatitude();
                    currentPoint  = new GeoPoint2((int)(currentLatitude * 1E6), (int)(currentLongitude * 1E6));
                }
            }
            else
            {
                if(loc == null)
                {
                    hasLocation = false;
                    currentLatitude = 0;
                    currentPoint = null;
                }
            }
        }

        public boolean returnFoundCurrentLocation() {

            // Reports whether a location has already been found.
            if (hasLocation) {
                return true;
            }
            return false;
        }

        public void setParentClass(LocationFinder locationFinder) {
            parent = locationFinder;
        }

    }
}
