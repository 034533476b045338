/*
 * Use-case contract for arrival notification. It covers setup and toggle state, permission checks
 * and dialog or error flags, AEM content and timestamps, starting and ending detection, on-prem
 * facility status, care-gap checks and analytics events. Simple reads return plain values. Content
 * loads, on-prem status persistence and timestamp saves return RxJava Single, Maybe or Completable
 * types that callers compose.
 */
package org.kp.m.arrivalnotification.usecase;

import androidx.work.ListenableWorker;
import io.reactivex.Single;
import org.kp.mobile.core.aem.GeolocationPermissions;
import org.kp.mobile.core.aem.LocationPermissions;
import java.util.List;
import org.kp.m.locationsprovider.locationdb.repository.local.FacilityEntity;

import org.kp.m.core.appConfig.GeolocationConfig;
import org.kp.m.locationsprovider.arrivalnotification.local.model.PermissionItem;

public interface ArrivalDetectionUseCase {
    long whenWasLastArrivalNotificationShown();

    void saveDashboardGeoLocationConfigDetails(GeolocationConfig optInFlowConfig);

    void onSetupComplete();

    boolean isArrivalNotificationSetupCompleted();

    boolean canStartArrivalDetection();

    boolean canStartPermissionBasedArrivalDetection();

    boolean isPermissionBasedGeolocationFeatureEnabled();

    void startArrivalDetection();

    void setIfAllPermissionAllowed();

    boolean areAllPermissionsGranted();

    boolean isLocationPermissionGranted();

    boolean isBackgroundLocationPermissionGranted();

    boolean isForegroundLocationPermissionGranted();

    boolean isBluetoothPermissionGranted();

    boolean isNotificationPermissionGranted();

    List<PermissionItem> getPermissionItems();

    boolean isPermissionDialogIsShown();

    /**
     * Setters such as this one take no argument, so through this interface a flag can be set but
     * not cleared.
     */
    void setPermissionDialogIsShown();

    boolean isBluetoothPermissionDialogShown();

    void setBluetoothPermissionDialogIsShown();

    boolean isBluetoothPermissionError();

    void setBluetoothPermissionError();

    boolean isBluetoothPermissionAllowedPreviously();

    boolean isLocationPermissionError();

    void setLocationPermissionError();

    boolean isLocationPermissionAllowedPreviously();

    /**
     * This method and the two AEM timestamp methods have the same signatures as those in
     * ArrivalAemLocalSource. getGeoLocationPermissionsAEMContent below matches its geolocation
     * read.
     */
    Single<LocationPermissions> getPermissionAEMContent();

    int getSavedAemTimeStamp();

    io.reactivex.Completable saveAemTimeStamp();

    boolean isAPIAbove30();

    void recordGeoLocationOnClickEvent(boolean isLoggedIn);

    Single<GeolocationPermissions> getGeoLocationPermissionsAEMContent();

    void endArrivalDetection();

    /**
     * Returns a Maybe, so it emits at most one FacilityEntity or completes with none.
     */
    io.reactivex.Maybe<FacilityEntity> isUserAtOnPrem();

    void startObservingArrivalNotificationToggleValue();

    void endObservingArrivalNotificationToggleValue();

    void saveArrivalNotificationToggleStatus(boolean enable);

    void userManuallyDisabledLocationNotification(boolean disable);

    boolean hasUserManuallyDisabledLocationNotification();

    /**
     * Returns a WorkManager ListenableWorker.Result, so a worker can return the outcome for the
     * given facility id directly.
     */
    Single<ListenableWorker.Result> verifyCareGapPresent(int facilityId);

    boolean isSetUpDroppedByUser();

    void saveSetUpDroppedByUserStatus(boolean status);

    void saveGuidAndRegion();

    void saveNotificationTimestamp();

    boolean isAllMandatoryGeoLocPermissionsGiven();

    io.reactivex.Completable persistOnPremStatus(int beaconStatus);

    io.reactivex.Completable clearOnPremStatus();

    void userDeniedOnPremOnBoarding();

    void recordBLENotificationClickEvent();

    void recordBLENotificationTriggeredEvent();
}
