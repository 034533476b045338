/*
 * Feeds made-up positioning inputs into the SDK's real managers: calculated locations, GPS fixes,
 * sensor readings, beacon sightings and geofence events. The timed simulations run as
 * self-rescheduling runnables on one low-priority PointrExecutor. stop cancels pending jobs on
 * that executor, so startBeaconSimulation and the sensor path of startLocationSimulation cut short
 * any simulation already in progress. The runnables read this object through a WeakReference on
 * each tick. The two update methods instead push geofence, beacon and GPS parameters to the
 * ConfigurationManager as a runtime configuration change.
 */
package com.brabevel.core.debug

import android.location.Location
import android.os.Process
import androidx.collection.ArrayMap
import com.brabevel.core.bluetooth.models.RawBeaconDataBuilder
import com.brabevel.core.configuration.MutableConfiguration
import com.brabevel.core.geofence.Geofence
import com.brabevel.core.management.ConfigurationManager
import com.brabevel.core.management.internal.PositionManagerImpl
import com.brabevel.core.management.models.MappedBeacon
import com.brabevel.core.nativecore.wrappers.Plog
import com.brabevel.core.positioning.internal.LocationDataSupplierImpl
import com.brabevel.core.positioning.model.CalculatedLocation
import com.brabevel.core.positioning.model.LocationAware
import com.brabevel.core.sensor.SensorDataSupplierImpl
import com.brabevel.core.util.PointrExecutor
import java.lang.ref.WeakReference
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Class for debugging purposes. Can simulate location without making real positioning calculation.
 */
class PointrDebug constructor(
        val configurationManager: ConfigurationManager,
        val positionManager: PositionManagerImpl,
        val locationDataSupplierImpl: LocationDataSupplierImpl,
        val sensorDataSupplierImpl: SensorDataSupplierImpl) {

    /**
     * Signal strength given to every simulated beacon sighting.
     */
    private val referenceRssi = -40
    /**
     * Fixed location fed as GPS input before the sensor loops; built once, on first use.
     */
    private val atlanticOceanPosition by lazy {
        Location("example-simulator").apply {
            latitude = 41.44785616779197
            longitude = -18.77212941644781
            altitude = 0.0
            accuracy = 5F
        }
    }
    /**
     * Fixed sample values, passed unchanged to feedSensorData on every sensor tick.
     */
    private val linearAcceleration = floatArrayOf(0.00018333475F, -0.00016405364F, 0.0011869073F)
    private val gravity = floatArrayOf(-0.00085102953F, 0.0024128866F, -0.9999967F)
    private val gyroscope = floatArrayOf(-0.0020973561F, 0.00015873322F, 0.00060465327F)
    private val rotationVector = floatArrayOf(0.9999992F, -0.0012064584F, -0.00042547475F, -3.344047E-5F)

    /**
     * One executor shared by all simulations, which is why stop affects every one of them.
     */
    private val executor = PointrExecutor("PointrDebug", Process.THREAD_PRIORITY_LOWEST)

    fun simulateLocation(calculatedLocation: CalculatedLocation) {
        // Pushes a single location straight to the position manager, with no scheduling or
        // repetition.
        WeakReference(this).get()?.positionManager?.feedCalculatedLocation(calculatedLocation)
    }

    /**
     * Runs for 5 seconds
     */
    fun startBeaconSimulation(beacon: MappedBeacon, durationSeconds: Long = 5L) {

        val uuidList = configurationManager.globalConfiguration.sdkConfiguration.uuidList
        var contains = false
        // Matching ignores case, and the loop checks every configured UUID even after a match.
        uuidList.forEach {
            if (it.equals(beacon.uuid, true)) {
                contains = true
            }
        }

        if (!contains) {
            Plog.e("SDK configuration does not have UUID: ${beacon.uuid}. Cannot simulate!!!")
            return
        }

        // Cancels any simulation still running before new jobs are queued.
        stop()

        startGpsSimulation(atlanticOceanPosition)
        stop()

        // Need to feed sensor data
        val weakReference = WeakReference(this)
        val executionStartDate = Date()
        // Sensor loop: feeds the same samples every 100 ms until durationSeconds have elapsed.
        val runnable = object : Runnable {
            override fun run() {
                weakReference.get()?.sensorDataSupplierImpl?.feedSensorData(linearAcceleration, gravity, gyroscope, rotationVector)
                // The elapsed time truncates to whole seconds: 4999 ms counts as 4, so ticks
                // continue until 5000 ms. This check uses durationSeconds, like the beacon loop.
                if (TimeUnit.SECONDS.convert(Date().time - executionStartDate.time, TimeUnit.MILLISECONDS) < durationSeconds) {
                    weakReference.get()?.executor?.runOnBackgroundDelayed(100, this)
                } else {
                    // Whichever of the sensor or beacon loops finishes first calls stop, which
                    // also cancels the other's pending tick.
                    weakReference.get()?.stop()
                }
            }
        }

        executor.runOnBackground(runnable)

        // Need to feed beacon data
        val executionStartDate2 = Date()
        val runnable2 = object : Runnable {
            override fun run() {
                // A fresh sighting with an empty advertisement map and the current timestamp is
                // built on every tick.
                val advertisementData = ArrayMap<Int, ByteArray>()
                // toShort keeps the low 16 bits, so a major or minor above 32767 wraps negative:
                // 40000 becomes -25536.
                val rawBeaconData = RawBeaconDataBuilder()
                    .setMajor(beacon.major.toShort())
                    .setMinor(beacon.minor.toShort())
                    .setUuid(beacon.uuid)
                    .setRssi(referenceRssi)
                    .setAdvertisementData(advertisementData)
                    .setTimestamp(System.currentTimeMillis())
                    .build()

                // The supplier is a non-null property, so this branch is taken only once this
                // PointrDebug instance has been collected.
                if (weakReference.get()?.locationDataSupplierImpl == null) {
                    Plog.e("Location Data Supplier is null")
                } else {
                    weakReference.get()?.locationDataSupplierImpl?.feedBeaconData(rawBeaconData)
                }

                // Same whole-second cutoff as the sensor loop, measured from its own start time.
                if (TimeUnit.SECONDS.convert(Date().time - executionStartDate2.time, TimeUnit.MILLISECONDS) < durationSeconds) {
                    weakReference.get()?.executor?.runOnBackgroundDelayed(100, this)
                } else {
                    weakReference.get()?.stop()
                }
            }
        }

        executor.runOnBackground(runnable2)

    }

    /**
     * Runs for 10 seconds
     *
     */
    fun startGeofenceSimulation(geofence: Geofence, calculatedLocation: CalculatedLocation, durationSeconds: Long = 10L, updatePosition: Boolean = true) {
        val weakReference = WeakReference(this)
        // Absolute deadline in milliseconds; with the default 10 seconds it falls 10000 ms after
        // this call.
        val finishTimeStamp = (durationSeconds * 1000) + System.currentTimeMillis()

        val runnable = object : Runnable {
            override fun run() {
                val mutableList = mutableListOf(geofence.id)

                weakReference.get()?.let { debug ->
                    if (updatePosition) {
                        debug.positionManager.feedCalculatedLocation(calculatedLocation)
                        debug.locationDataSupplierImpl.onGeofenceEvent(mutableList, 1)
                    } else {
                        debug.locationDataSupplierImpl.onGeofenceEvent(mutableList, 2)
                    }

                    // Reschedules once a second while before the deadline, so a 10-second run
                    // fires about 11 events; it ends without calling stop, and also ends once the
                    // weak reference is cleared.
                    if (System.currentTimeMillis() < finishTimeStamp) {
                        debug.executor.runOnBackgroundDelayed(1000, this)
                    }
                }
            }
        }

        executor.runOnBackground(runnable)
    }

    /**
     * Runs for 5 seconds
     *
     */
    fun startGpsSimulation(location: Location, durationSeconds: Long = 5L) {
        val weakReference = WeakReference(this)
        // Deadline handed to GpsSimulationTask, which receives the weak reference and location as
        // well.
        val finishTimeStamp = (durationSeconds * 1000) + System.currentTimeMillis()

        executor.runOnBackground(GpsSimulationTask(weakReference, location, finishTimeStamp))
    }

    /**
     * Runs for 5 seconds
     */
    fun startLocationSimulation(location: LocationAware, durationMillis: Long = 5000L, useLocation: Boolean) {
        // With useLocation, LocationSimulationTask replays the location until durationMillis from
        // now. Otherwise the fixed GPS location is queued, executor jobs are cancelled, and a
        // sensor-only loop runs.
        if (useLocation) {
            val weakReference = WeakReference(this)
            executor.runOnBackground(LocationSimulationTask(location, weakReference, durationMillis + System.currentTimeMillis()))
        } else {
            startGpsSimulation(atlanticOceanPosition)
            stop()

            // Need to feed sensor data
            val weakReference = WeakReference(this)
            val executionStartDate = Date()
            val runnable = object : Runnable {
                override fun run() {
                    weakReference.get()?.sensorDataSupplierImpl?.feedSensorData(linearAcceleration, gravity, gyroscope, rotationVector)
                    // This loop uses a fixed 5 seconds; durationMillis is read only on the
                    // useLocation path.
                    if (TimeUnit.SECONDS.convert(Date().time - executionStartDate.time, TimeUnit.MILLISECONDS) < 5) {

                        weakReference.get()?.executor?.runOnBackgroundDelayed(100, this)
                    } else {
                        weakReference.get()?.stop()
                    }
                }
            }

            executor.runOnBackground(runnable)
        }
    }

    fun stop() {
        // Cancels pending jobs on the shared executor, which ends every running simulation loop at
        // once.
        executor.cancelJobs()
    }

    fun updateGeofenceParameters(geofenceIgnorePeriodInSeconds: Float = 1F, geofenceRecheckingPeriodInSeconds: Float = 2F, beaconSilenceTimeInSeconds: Float = 2F) {
        val mutableConfiguration = MutableConfiguration()
        // The global and the level geofence ignore periods both receive the same value.
        mutableConfiguration.geofenceManagerConfiguration.globalGeofenceIgnorePeriodSinceLastTriggerInSeconds = geofenceIgnorePeriodInSeconds
        mutableConfiguration.geofenceManagerConfiguration.levelGeofenceIgnorePeriodSinceLastTriggerInSeconds = geofenceIgnorePeriodInSeconds
        mutableConfiguration.geofenceManagerConfiguration.geofenceRecheckingPeriodInSeconds = geofenceRecheckingPeriodInSeconds
        mutableConfiguration.positionManagerConfiguration.beaconSilenceTimeInSeconds = beaconSilenceTimeInSeconds
        configurationManager.updateRuntimeConfiguration(mutableConfiguration)
    }

    fun updateBleParams(beaconSilenceTimeInSeconds: Float = 2F, gpsTrackingEnabled: Boolean = false, gpsTrackingEnabledInBackground: Boolean = false) {
        val mutableConfiguration = MutableConfiguration()
        // gpsTrackingEnabled sets the foreground, isGpsEnabled and isGpsTrackingEnabled flags
        // together; only the background flag has its own argument.
        mutableConfiguration.positionManagerConfiguration.isGpsTrackingEnabledInForeground = gpsTrackingEnabled
        mutableConfiguration.positionManagerConfiguration.isGpsTrackingEnabledInBackground = gpsTrackingEnabledInBackground
        mutableConfiguration.positionManagerConfiguration.isGpsEnabled = gpsTrackingEnabled
        mutableConfiguration.positionManagerConfiguration.isGpsTrackingEnabled = gpsTrackingEnabled
        mutableConfiguration.positionManagerConfiguration.beaconSilenceTimeInSeconds = beaconSilenceTimeInSeconds
        configurationManager.updateRuntimeConfiguration(mutableConfiguration)
    }
}
