/*
 * Handles a beacon location event by waiting for the location database to settle, resolving the
 * beacon to a facility, reporting the detection, and then, if the notification rules allow it,
 * queuing a background worker for that facility. beginArrivalDetection drives the chain.
 * findFacilityByBeacon maps beacon major and minor to a facility and persists on-prem status.
 * reportBleSignal and recordBeaconDetectedEvent send trace and analytics data on a match, and
 * reportNoBeaconFound covers the empty case. shouldNotify combines the cooldown check with
 * permission checks supplied by the injected ArrivalDetectionUseCase. Each event's subscriptions
 * live in their own CompositeDisposable nested inside the shared disposables field.
 */
package org.kp.m.arrivalnotification.usecase

import android.content.Context

import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable

import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.arrivalnotification.caregapsbff.BleBeaconWorker
import org.kp.m.commons.SessionManager
import org.kp.m.commons.config.UserFeatureConfig
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.domain.isKpBlank
import org.kp.m.dynatrace.TraceManager
import org.kp.m.locationsprovider.arrivalnotification.local.OnPremBeaconSettings
import org.kp.m.locationsprovider.itemstate.ActionState
import org.kp.m.locationsprovider.locationdb.repository.local.BeaconDao
import org.kp.m.locationsprovider.locationdb.repository.local.FacilityDao
import org.kp.m.locationsprovider.locationdb.repository.local.FacilityEntity
import org.kp.m.locationsprovider.usecase.LocationProviderUseCase
import org.kp.mcoe.kplocationawareness.AwarenessManager
import org.kp.mdk.log.KaiserDeviceLog

internal class ArrivalDetectionUseCaseImpl(private val context: Context,
        private val facilityDao: FacilityDao,
        private val beaconDao: BeaconDao,
        private val arrivalNotificationsUseCase: ArrivalDetectionUseCase,
        private val config: UserFeatureConfig,
        private val logger: KaiserDeviceLog,
        private val traceManager: TraceManager,
        private val analyticsManager: AnalyticsManager2,
        private val kpSessionManager: SessionManager,
        private val beaconDetectedStateChangeNotifier: BeaconDetectionNotifier,
        private val onPremBeaconNotificationLocalRepo: OnPremBeaconSettings,
        private val locationStatusUseCase: LocationProviderUseCase) : ArrivalDetectionHandler {

    /**
     * Holds one nested CompositeDisposable per event; each is removed by doFinally once its
     * facility lookup chain terminates or is disposed.
     */
    private val disposables = CompositeDisposable()

    lateinit var locationUseCase: LocationProviderUseCase

    companion object ArrivalUseCaseCompanion {
        private const val TAG = "ArrivalNotification:ArrivalDetectionServiceUseCase"
    }

    /**
     * isApplicationInBackground only selects the "background" or "foreground" label sent with the
     * trace and analytics data.
     */
    override fun beginArrivalDetection(event: AwarenessManager.LocationEvent, isApplicationInBackground: Boolean) {
        logger.d(TAG, "enteredFacility")

        // The first qualifying database state starts one facility lookup for this event. Later
        // emissions do not run the lookup, analytics and worker steps again.
        val eventDisposables = CompositeDisposable()
        // Registering the per-event set in the shared set keeps it reachable until doFinally
        // removes it; CompositeDisposable.delete removes it without disposing it.
        disposables.add(eventDisposables)
        eventDisposables.add(locationStatusUseCase.getLocationDbStatusObserver()
                // Continue only once the location database reports one of these states
                .filter { it == ActionState.Submitting || it == ActionState.Confirmed || it == ActionState.Cancelled }
                .firstElement()
                .subscribe {
                    // The inner lookup chain is added to the same per-event set, so the
                    // database-state subscription and the lookup are tracked together.
                    eventDisposables.add(findFacilityByBeacon(event.beaconMajor, event.beaconMinor)
                            .doOnSuccess { facility ->
                                facility?.let { facilityEntity ->
                                    reportBleSignal(facilityEntity, event, appStateName(isApplicationInBackground))
                                    recordBeaconDetectedEvent(facilityEntity, event, appStateName(isApplicationInBackground))
                                }
                            }
                            .doOnEvent { facility, error ->
                                if (facility == null && error == null) {
                                    // doOnEvent fires on success, on empty completion and on
                                    // error. Both arguments null means the Maybe completed empty
                                    // because no beacon row or no facility row matched. An error
                                    // skips this report and reaches the error handler below.
                                    reportNoBeaconFound(event, isApplicationInBackground)
                                }
                            }
                            .filter {
                                logger.d(TAG, "Checking when was last notification shown")
                                // Because this filter comes after the reporting steps, trace and
                                // analytics data are sent for every matched facility even when no
                                // worker is queued.
                                shouldNotify()
                            }
                            .doFinally { disposables.delete(eventDisposables) }
                            .iOSubscribeMainThreadObserve()
                            .subscribe({ facility ->
                                logger.d(TAG, "Staring Care Gap Call")
                                // Reached only for a matched facility that passed shouldNotify;
                                // the worker is given the Context held by this class.
                                enqueueBeaconWorker(facility)
                            }, { throwable ->
                                logger.e(TAG, "Beacon Detection failed : ", throwable)
                            }))
                })
    }

    override fun canStartArrivalDetection(): Boolean {
        return arrivalNotificationsUseCase.canStartArrivalDetection()
    }

    /**
     * With the permission-based feature on, three checks must all pass: notification permission
     * granted, cooldown elapsed and no manual opt-out. With the feature off, only the cooldown
     * counts.
     */
    private fun shouldNotify(): Boolean = if (arrivalNotificationsUseCase.isPermissionBasedGeolocationFeatureEnabled()) {
        arrivalNotificationsUseCase.isNotificationPermissionGranted() &&
                isNotificationCooldownElapsed() &&
                arrivalNotificationsUseCase.hasUserManuallyDisabledLocationNotification().not()
    } else {
        isNotificationCooldownElapsed()
    }

    private fun enqueueBeaconWorker(facility: FacilityEntity) {
        BleBeaconWorker.enqueueWork(context, facility)
    }

    private fun appStateName(isInBackground: Boolean): String = if (isInBackground) "background" else "foreground"

    private fun isNotificationCooldownElapsed(): Boolean {
        val lastShownTime = arrivalNotificationsUseCase.whenWasLastArrivalNotificationShown()
        // Cooldown minutes are converted to milliseconds. With a last shown time of 1,000,000 ms
        // and a 5-minute cooldown, the sum is 1,300,000, so notifying resumes once the clock
        // reaches that value. A stored 0 is treated as never shown.
        return lastShownTime == 0L || (lastShownTime + (onPremBeaconNotificationLocalRepo.getOnPremBeaconNotificationData().localNotificationCooldownPeriodMinutes * 60 * 1000L)) <= System.currentTimeMillis()
    }

    private fun findFacilityByBeacon(beaconMajor: Int, beaconMinor: Int): Maybe<FacilityEntity> {
        logger.i(TAG, "Looking for Facility with  beaconMajor $beaconMajor Minor $beaconMinor")
        // Chains two DAO lookups: first the beacon row by major and minor, then the facility by
        // that beacon's facilityId. If either lookup yields nothing, the result is an empty Maybe.
        return beaconDao.findBeacon(beaconMajor, beaconMinor)
                .flatMap { facilityDao.getFacility(it.facilityId) }
                .flatMap { facility ->
                    logger.i(TAG, "Mapping successfully completed")
                    // Only a facility with a non-null id triggers the detection notifier and the
                    // on-prem status write, and it is emitted only after that write completes. A
                    // facility without an id is passed through unchanged.
                    facility.id?.let {
                        beaconDetectedStateChangeNotifier.notifyBeaconDetected()
                        arrivalNotificationsUseCase.persistOnPremStatus(it).toSingleDefault(facility).toMaybe()
                    } ?: Maybe.just(facility)
                }
    }

    private fun recordBeaconDetectedEvent(facility: FacilityEntity, locationEvent: AwarenessManager.LocationEvent, activeApp: String) {
        val currentPageData = HashMap<String, String>()
        currentPageData["linkInfo_name"] = "BeaconDetected"
        currentPageData["linkInfo_tap"] = "1"
        currentPageData["user-guid"] = kpSessionManager.guId
        currentPageData["user_segment_region"] = facility.region.toString()

        // beaconData joins beacon UUID, major, minor, facility id, name, region and RSSI with
        // pipes, e.g. uuid|100|7|42|Name|Region|-60. It is built only when none of the checked
        // values is blank by isKpBlank; otherwise the key is sent with an empty string.
        val beaconData = if (!facility.region.isKpBlank()
                && !kpSessionManager.guId.isKpBlank()
                && !locationEvent.beaconUUID.isKpBlank()
                && !locationEvent.beaconMajor.toString().isKpBlank()
                && !facility.id.toString().isKpBlank()
                && !facility.name.isKpBlank()
                && !facility.region.isKpBlank()
                && !locationEvent.rssi.toString().isKpBlank()) {
            locationEvent.beaconUUID + "|" + locationEvent.beaconMajor + "|" + locationEvent.beaconMinor + "|" + facility.id + "|" + facility.name + "|" + facility.region + "|" + locationEvent.rssi
        } else ""

        currentPageData["beaconData"] = beaconData
        currentPageData["activeApp"] = activeApp
        analyticsManager.recordEvent("BeaconDetected", currentPageData)
    }

    private fun reportBleSignal(facility: FacilityEntity, locationEvent: AwarenessManager.LocationEvent, appState: String) {
        val bleData = HashMap<String, String>()
        bleData["user-guid"] = kpSessionManager.guId
        bleData["region-code"] = facility.region.toString()
        bleData["beacon-uuid"] = locationEvent.beaconUUID
        bleData["beacon-major"] = locationEvent.beaconMajor.toString()
        bleData["beacon-minor"] = locationEvent.beaconMinor.toString()
        bleData["fds-facility-id"] = facility.id.toString()
        bleData["fds-facility-name"] = facility.name.toString()
        bleData["signal-strength"] = locationEvent.rssi.toString()
        bleData["app-state"] = appState

        // Unlike the analytics event, each value goes out as its own key under the
        // BLEBluetoothSignal action.
        traceManager.reportValuesForAction("BLEBluetoothSignal", bleData)
    }

    private fun reportNoBeaconFound(locationEvent: AwarenessManager.LocationEvent, isInBackground: Boolean) {
        val bleData = HashMap<String, String>()
        bleData["beacon-uuid"] = locationEvent.beaconUUID
        bleData["beacon-major"] = locationEvent.beaconMajor.toString()
        bleData["beacon-minor"] = locationEvent.beaconMinor.toString()
        bleData["signal-strength"] = locationEvent.rssi.toString()
        bleData["app-state"] = appStateName(isInBackground)

        // Only beacon fields are sent here, since no facility matched.
        traceManager.reportValuesForAction("BLENoBeaconFoundInDB", bleData)
    }
}
