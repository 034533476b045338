package com.brabevel

import android.location.Location
import com.brabevel.core.configuration.PositionManagerConfiguration
import com.brabevel.core.feature.FeatureAvailabilityCoordinator
import com.brabevel.core.management.AppStateManager
import com.brabevel.core.management.ConfigurationManager
import com.brabevel.core.nativecore.wrappers.Plog
import com.brabevel.core.positioning.internal.gps.GpsTracker
import com.brabevel.core.positioning.internal.gps.PTRGpsLocationProviderClient
import com.brabevel.core.util.PTRAdvertiserImpl
import com.brabevel.core.util.internal.advertise
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Holds the decision logic of when to listen to the gps location provider and when not to as well as the
 * config for listening to it. Received locations are advertised to [GpsTracker.Listener]s.
 */
class GpsTrackingController(
    private val configurationManager: ConfigurationManager,
    private val appStateManager: AppStateManager,
    private val gpsLocationProviderClient: GpsLocationProvider,
    private val featureAvailabilityCoordinator: FeatureAvailabilityCoordinator
) : PTRAdvertiserImpl<GpsTracker.Listener>(),
    AppStateManager.Listener,
    ConfigurationManager.Listener,
    PTRGpsLocationProviderClient.Listener,
    FeatureAvailabilityCoordinator.Listener
{

    // State (0: unknown, 2: foreground, 3: background)
    private var appState: Int = 0

    // Configurable params
    private var gpsAccuracyMode: Int = 0
    // Starting at zero/false means the first resolution in a known app state reports a change for
    // any non-default configured value.
    private var updateIntervalSeconds: Float = 0f
    private var fastestUpdateIntervalSeconds: Float = 0f
    private var gpsTrackingEnabled: Boolean = false
    private var configValid: Boolean = false

    // Recomputed at the start of every callback before updateGpsTracking reads it, so a stale
    // value never decides a start.
    private val servicesAvailable = AtomicBoolean(false)
    private val started = AtomicBoolean(false)


    /**
     * Checks the location services and the location permissions.
     *
     * @return True if location services are enabled and (location permission is fully granted
     * or the app is in foreground)
     */
    private fun isLocationAvailable(): Boolean {

        // Location services (feature 1) must be enabled (state 3)
        if (featureAvailabilityCoordinator.getFeatureState(1) != 3) {
            Plog.w("Location services is disabled. Gps Tracking will restart when the location services enabled.")
            return false
        }

        // Location permission (feature 3)
        val locationPermissionState = featureAvailabilityCoordinator.getFeatureState(3)

        // Any state other than 5 or 8 is treated as foreground-only permission.
        if (locationPermissionState == 5) {
            Plog.v("Location permission is granted. Gps tracking will work properly")
            return true
        } else if (locationPermissionState == 8) {
            Plog.w("Location permission is not granted. Gps Tracking will restart when the location permission granted")
            return false
        } else {
            // Foreground mode only location permission, gps tracking works while the app is in foreground
            if (appState == 2) {
                Plog.i("Background location permission is not granted but gps tracking will work as long as the app in foreground")
                return true
            }
            Plog.w("Background location permission is not granted and app is in background. Gps Tracking will work when background location permission granted")
            return false
        }
    }

    /**
     * Will modify the state of the [gpsLocationProviderClient] based on the existing [appState] in addition to the
     * resolved configuration. It will register or deregister the listener if needed and will start or stop
     * updating location
     *
     * As a pre requirement to start updating location, the following need to be met:
     * [isLocationAvailable] shall return true
     * [gpsTrackingEnabled] shall be true
     * [configValid] shall be true
     */
    private fun updateGpsTracking() {
        // Deregister and stop
        gpsLocationProviderClient.removeListener(this)
        // Always stops before deciding, so repeated calls never stack registrations, and every
        // early return below leaves tracking stopped.
        gpsLocationProviderClient.stopLocationUpdates()

        if (!servicesAvailable.get()) {
            Plog.v("Won't start listening to gps updated due to missing service and/or permissions")
            return
        }

        if (!gpsTrackingEnabled) {
            Plog.v("GpsTracking is not enabled. Won't start gps tracking")
            return
        }

        if (!configValid) {
            Plog.e("Config for gps tracking is not valid. Can't start gps tracking")
            return
        }

        // Register and start
        gpsLocationProviderClient.addListener(this)

        // Intervals are passed in seconds as Floats, exactly as resolved from configuration.
        val params = LocationRequestParams(
            gpsAccuracyMode,
            updateIntervalSeconds,
            fastestUpdateIntervalSeconds
        )

        gpsLocationProviderClient.startLocationUpdates(params)
    }

    /**
     * Resolves the gps configuration, either from the background or the foreground values of
     * [PositionManagerConfiguration] and stores in-memory what is relevant for gps tracking to function.
     *
     * @return: True if config have changed or the decision is now different from the current state
     */
    @Synchronized
    private fun applyConfiguration(): Boolean {
        // Reset to valid on the start of the resolution
        configValid = true

        // Stored values are left untouched, and false is returned so onConfigurationUpdate will
        // not restart tracking while the state is unknown.
        if (appState == 0) {
            configValid = false
            Plog.w("App state is unknown. Returning false to indicate the config is not updated")
            return false
        }

        val pmConfig: PositionManagerConfiguration = configurationManager.globalConfiguration.positionManagerConfiguration


        // Any known state other than 3 resolves to the foreground values.
        val isGpsTrackingEnabled = if (appState == 3) pmConfig.isGpsTrackingEnabledInBackground else pmConfig.isGpsTrackingEnabledInForeground
        val updateIntervalInSeconds = if (appState == 3) pmConfig.gpsUpdateIntervalInSecondsInBackground else pmConfig.gpsUpdateIntervalInSecondsInForeground
        val fastestGpsUpdateIntervalSeconds = if (appState == 3) pmConfig.gpsFastestUpdateIntervalInSecondsInBackground else pmConfig.gpsFastestUpdateIntervalInSecondsInForeground
        val gpsAccuracyMode = if (appState == 3) pmConfig.gpsAccuracyModeInBackground else pmConfig.gpsAccuracyModeInForeground

        // The core location flag must also be on; a false here disables tracking whatever the
        // per-state flag says.
        val trackingEnabled = isGpsTrackingEnabled && pmConfig.isCoreLocationEnabled

        var configUpdated = false

        // Each value is compared against the stored one and replaced; the result is true if any
        // differed, but validity alone never counts as a change.
        if (trackingEnabled != gpsTrackingEnabled) {
            gpsTrackingEnabled = trackingEnabled
            configUpdated = true
        }

        if (updateIntervalInSeconds != updateIntervalSeconds) {
            updateIntervalSeconds = updateIntervalInSeconds
            configUpdated = true
        }

        if (fastestGpsUpdateIntervalSeconds != fastestUpdateIntervalSeconds) {
            fastestUpdateIntervalSeconds = fastestGpsUpdateIntervalSeconds
            configUpdated = true
        }

        if (gpsAccuracyMode != this.gpsAccuracyMode) {
            this.gpsAccuracyMode = gpsAccuracyMode
            configUpdated = true
        }

        /*
        Validate configuration
         */

        // Validate update interval
        if (updateIntervalSeconds == 0.0f) {
            Plog.w("Setting updateIntervalInSeconds to zero is not advised. Please consider to update it to a value greater then zero")
        }

        // Only a negative interval blocks starting; zero only logs a warning.
        if (updateIntervalSeconds < 0.0f) {
            Plog.e("updateIntervalInSeconds must be greater then zero")
            configValid = false
        }

        if (fastestUpdateIntervalSeconds == 0.0f) {
            Plog.w("Setting fastestUpdateIntervalInSeconds to zero is not advised. Please consider to update it to a value greater then zero")
        }

        // Validation reads the stored values, which were just overwritten above, so it always
        // checks the newly resolved configuration.
        if (fastestUpdateIntervalSeconds < 0.0f) {
            Plog.e("updateIntervalInSeconds must be greater then zero")
            configValid = false
        }

        // Warning only, e.g. update 5 and fastest 5 warns, fastest 2 does not; configValid is
        // unaffected.
        if (fastestUpdateIntervalSeconds >= updateIntervalSeconds) {
            Plog.w("Setting fastestUpdateIntervalInSeconds to a value greater then updateIntervalInSeconds is not advised. Please update it to match updateIntervalInSeconds > fastestUpdateIntervalInSeconds")
        }

        return configUpdated
    }


    // The result of applyConfiguration is ignored here; tracking is reapplied on every app state
    // change, changed or not.
    override fun onAppStateManagerChangeState(appState: Int, previousState: Int) {
        this.appState = appState

        servicesAvailable.set(isLocationAvailable())

        applyConfiguration()

        updateGpsTracking()
    }

    // Tracking is only restarted when a stored value actually changed.
    override fun onConfigurationUpdate() {
        servicesAvailable.set(isLocationAvailable())

        if (applyConfiguration()) {
            updateGpsTracking()
        }
    }

    // Configuration is not re-resolved here; tracking restarts or stops using the values already
    // stored.
    override fun onFeatureAvailabilityCoordinatorFeatureStateChanged(feature: Int, state: Int) {
        servicesAvailable.set(isLocationAvailable())
        updateGpsTracking()
    }

    // Forwards each provider location to all GpsTracker.Listeners.
    override fun onGpsLocationReceived(location: Location) {
        advertise(GpsLocationDispatcher(location))
    }

    fun start() {
        // compareAndSet lets only the first call subscribe; later calls return until stop resets
        // the flag.
        if (!started.compareAndSet(false, true)) {
            Plog.v("${GpsTrackingController::class.java.toString()} is started. Won't start again")
            return
        }

        // Run on the context the start is invoked.
        appStateManager.addListener(this)
        // Read after registering, so a state change landing in between still arrives through the
        // callback.
        appState = appStateManager.appState
        configurationManager.addListener(this)
        featureAvailabilityCoordinator.addListener(this)

        // Resolve the config
        applyConfiguration()

        /*
        Attempt to start the updates.
        In case the location permissions are not granted at this moment,
        gps tracking will be configured upon a feature state change.
         */
        servicesAvailable.set(isLocationAvailable())

        if (servicesAvailable.get()) {
            Plog.v("Location permission is granted. Configuring the ${GpsTrackingController::class.java.toString()}")
            updateGpsTracking()
        } else {
            Plog.v("Location permission is not granted yet, will configure ${GpsTrackingController::class.java.toString()} once permission is granted")
        }
    }

    fun stop() {
        // Succeeds only after a successful start, so listeners are never removed twice.
        if (!started.compareAndSet(true, false)) {
            Plog.v("${GpsTrackingController::class.java.toString()} is already stopped. Won't stop again")
            return
        }

        // The provider is detached first, so no location arrives after the manager listeners are
        // removed.
        gpsLocationProviderClient.removeListener(this)
        gpsLocationProviderClient.stopLocationUpdates()
        configurationManager.removeListener(this)
        appStateManager.removeListener(this)
        featureAvailabilityCoordinator.removeListener(this)
    }
}
