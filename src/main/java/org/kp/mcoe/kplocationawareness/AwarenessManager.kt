/*
 * Coordinates beacon-based arrival detection and care region requests for one client callback.
 * addLocationAwarenessCallback must be called first: it creates both helpers, and until then the
 * start, stop and request methods do nothing because the helpers are null. Beacon events from
 * AltBeaconHelper pass through a wrapping listener that forwards them to the client. Entry alerts
 * are throttled by a minimum interval, and the last alert time is kept in private shared
 * preferences so it persists across instances. Facility updates requested on demand skip that
 * throttle.
 */
package org.kp.mcoe.kplocationawareness

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.SharedPreferences
import java.util.UUID
import org.kp.mcoe.kplocationawareness.beacon.AltBeaconHelper
import org.kp.mcoe.kplocationawareness.careregion.CareRegionHelper
import org.kp.mcoe.kplocationawareness.model.CareRegionEventData
import org.kp.mcoe.kplocationawareness.model.PermissionUtil

class AwarenessManager(val applicationContext: Context) {

    enum class LocationAwarenessError {
        LOCATION_ERROR_BLUETOOTH_UNAVAILABLE,
        LOCATION_ERROR_PERMISSION_DENIED,
        LOCATION_ERROR_BEACON_DETECTION_FAILURE
    }

    enum class LocationUpdatePreference {
        FAST,
        FRESH
    }

    enum class CareRegion(val description: String) {
        MRN("California - Northern"),
        SCA("California - Southern"),
        COL("Colorado"),
        GGA("Georgia"),
        HAW("Hawaii"),
        MID("Maryland/Virginia/Washington D.C."),
        KNW("Oregon/Washington"),
        WAS("Washington"),
        NO_REGION("Outside Care Regions"),
        LOCATION_UNKNOWN("Unknown Location")
    }

    data class LocationEvent (
        val beaconUUID: String,
        val beaconMajor: Int,
        val beaconMinor: Int,
        val rssi: Int,
        val updateType: LocationEventTrigger
    )

    enum class LocationEventTrigger {
        DETECTION, REQUEST
    }

    companion object {
        protected const val TAG = "AwarenessManager"
    }

    private var callBack: LocationAwarenessInterface? = null

    private var lastTimeAlerted: Long = 0

    /**
     * Minimum milliseconds between forwarded entry alerts: 24*60*60*1000 = 86,400,000 ms, one day.
     * It is set only through beginArrivalDetection and is not persisted, so each new instance
     * starts at one day again.
     */
    internal var mMinDetectionInterval: Long = 24*60*60*1000

    internal var minDetectionIntervalDefault: Long = 24*60*60*1000 // One Day

    internal val LAST_TIME_ALERTED_KEY = "LAST_TIME_ALERTED_KEY"

    internal val PREFERENCE_KEY = "AwarenessManagerKey"

    internal val sharedPref: SharedPreferences = applicationContext.getSharedPreferences(
            PREFERENCE_KEY, Context.MODE_PRIVATE)

    private var careRegionHelper: CareRegionHelper? = null
    private var altBeaconHelper: AltBeaconHelper? = null

    /**
     * Returns false both when the device has no Bluetooth adapter (getDefaultAdapter gives null)
     * and when the adapter is turned off.
     */
    private fun isBluetoothEnabled(): Boolean {
        val ba = BluetoothAdapter.getDefaultAdapter()
        return ba?.isEnabled ?: false
    }

    /**
     * Decides whether an entry alert may reach the client and, if so, stores the current time as
     * the last alert, so a true result uses up the allowance. A stored 0 means no alert has been
     * sent yet. With a one-day interval and a last alert at T, a detection at T+23h returns false,
     * while one at T+25h returns true and stores T+25h. An elapsed time exactly equal to the
     * interval still returns false because the comparison is strict.
     */
    private fun shouldAlertClient(): Boolean {

        lastTimeAlerted = sharedPref.getLong(LAST_TIME_ALERTED_KEY,0)
        if (lastTimeAlerted == 0L) {

            //Nothing saved yet or it's first time running save return true
            lastTimeAlerted = System.currentTimeMillis()
            // apply() writes to disk asynchronously, but later reads from the same preferences see
            // the new value at once.
            sharedPref.edit().putLong(LAST_TIME_ALERTED_KEY,lastTimeAlerted).apply()

            return true

        } else {
            //There was a value
            if (System.currentTimeMillis() - lastTimeAlerted > mMinDetectionInterval) {

                //Save and  Return true
                lastTimeAlerted = System.currentTimeMillis()
                sharedPref.edit().putLong(LAST_TIME_ALERTED_KEY,lastTimeAlerted).apply()

                return true
            } else {
                return false
            }
        }
    }

    /**
     * Calling this again replaces the callback and builds new helpers. Call it before
     * beginArrivalDetection, requestCareRegion or requestFacilityUpdate.
     */
    fun addLocationAwarenessCallback(locationAwarenessInterface: LocationAwarenessInterface) {

        callBack = locationAwarenessInterface

        careRegionHelper = CareRegionHelper(applicationContext)
        // Each event goes to whatever callBack holds at that moment. Only enteredFacility is gated
        // by shouldAlertClient, so exits and errors always pass through.
        altBeaconHelper = AltBeaconHelper(applicationContext, object: LocationAwarenessInterface {
            override fun existedFacility(beaconUUID: String) {
                callBack?.existedFacility(beaconUUID)
            }

            override fun enteredFacility(locationEventList: List<LocationEvent>) {

                if (shouldAlertClient()) {
                    callBack?.enteredFacility(locationEventList)
                }
            }

            override fun provideMonitoredProximityIds(): List<UUID> {
                // With no client callback, the helper receives an empty list of proximity UUIDs.
                return callBack?.provideMonitoredProximityIds() ?: listOf()
            }

            override fun errorListener(error: LocationAwarenessError?) {
                callBack?.errorListener(error)
            }

            override fun careRegionDetected(careRegionEventData: CareRegionEventData) {
                TODO("Not yet implemented")
            }
        })
    }

    /**
     * Start monitoring beacons. If no interval is given, the current
     * interval (initially one day) is kept.
     */
    fun beginArrivalDetection(minDetectionInterval: Long? = null) {

        // When permissions are missing, nothing starts and the interval stays unchanged.
        if (!PermissionUtil.hasPermissions(applicationContext)) {
            callBack?.errorListener(LocationAwarenessError.LOCATION_ERROR_PERMISSION_DENIED)
        } else {
            // Bluetooth being off is only reported; the interval is still applied and the helper
            // still started.
            if (!isBluetoothEnabled()) {
                callBack?.errorListener(LocationAwarenessError.LOCATION_ERROR_BLUETOOTH_UNAVAILABLE)
            }

            // Null keeps the current interval. A new value applies to later checks against the
            // stored last alert time.
            minDetectionInterval?.let {
                mMinDetectionInterval = it
            }

            altBeaconHelper?.start()
        }
    }

    fun endArrivalDetection() {
        altBeaconHelper?.stopBeaconMonitoring()
    }

    fun isDetectingArrivals(): Boolean {
        // Also false when no callback has been registered.
        return altBeaconHelper?.isMonitoring() ?: false
    }

    /**
     * Request a care region update
     */
    fun requestCareRegion(preference: LocationUpdatePreference = LocationUpdatePreference.FAST) {
        // Passes the current client callback to the helper, which receives the result of this
        // request.
        careRegionHelper?.requestCareRegion(callBack, preference)
    }

    // Request a facility update
    fun requestFacilityUpdate() {
        // Unlike the listener built in addLocationAwarenessCallback, entries reported for this
        // request are forwarded without the shouldAlertClient throttle and leave the stored alert
        // time untouched.
        altBeaconHelper?.requestUpdate(object: LocationAwarenessInterface {
            override fun existedFacility(beaconUUID: String) {
                callBack?.existedFacility(beaconUUID)
            }

            override fun enteredFacility(locationEventList: List<LocationEvent>) {
                callBack?.enteredFacility(locationEventList)
            }

            override fun provideMonitoredProximityIds(): List<UUID> {
                return callBack?.provideMonitoredProximityIds() ?: listOf()
            }

            override fun errorListener(error: LocationAwarenessError?) {
                callBack?.errorListener(error)
            }

            override fun careRegionDetected(careRegionEventData: CareRegionEventData) {
                TODO("Not yet implemented")
            }
        })
    }
}
