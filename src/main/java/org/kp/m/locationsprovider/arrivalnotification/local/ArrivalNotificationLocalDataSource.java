/*
 * Declares the local state behind arrival notifications: permission checks, one-time flags for
 * permissions and dialogs, setup and toggle status, a notification timestamp, cached guid and
 * region strings, and FacilityEntity lookups. Most reads return synchronous booleans, strings or
 * longs. Facility lookups return Maybe, and on-prem status writes return Completable.
 */
package org.kp.m.locationsprovider.arrivalnotification.local;

import io.reactivex.Maybe;
import java.util.List;
import org.kp.m.locationsprovider.locationdb.repository.local.FacilityEntity;

import org.kp.m.locationsprovider.arrivalnotification.local.model.PermissionItem;

public interface ArrivalNotificationLocalDataSource {

    boolean areAllPermissionsGranted();

    boolean canStartPermissionBasedArrivalDetection();

    boolean canStartPermissionBasedArrivalDetectionForApiAbove30();

    boolean areAllPermissionsGrantedForApiAbove30();

    boolean isBackgroundLocationPermissionGranted();

    boolean isForegroundLocationPermissionGranted();

    boolean isLocationPermissionGranted();

    boolean isBluetoothPermissionGranted();

    boolean isNotificationPermissionGranted();

    boolean isBluetoothPermissionAllowedPreviously();

    /**
     * The set methods for the allowed-previously, error and dialog-shown flags take no argument,
     * so through this interface these flags can only be switched on.
     */
    void setBluetoothPermissionAllowedPreviously();

    boolean isLocationPermissionAllowedPreviously();

    void setLocationPermissionAllowedPreviously();

    void setLocationPermissionError();

    boolean isLocationPermissionError();

    void setBluetoothPermissionError();

    boolean isBluetoothPermissionError();

    boolean isBluetoothPermissionDialogShown();

    void setBluetoothPermissionDialogIsShown();

    boolean isPermissionDialogIsShown();

    void setPermissionDialogIsShown();

    boolean isSetUpDroppedByUser();

    void saveSetUpDroppedByUserStatus(boolean status);

    boolean isArrivalNotificationSetupCompleted();

    void saveArrivalNotificationSetUpCompleteStatus(boolean complete);

    /**
     * Takes no time argument, so the implementation chooses the timestamp that
     * whenWasLastArrivalNotificationShown later reads back.
     */
    void saveNotificationTimestamp();

    long whenWasLastArrivalNotificationShown();

    void userDeniedOnPremOnBoarding();

    /**
     * A Maybe can complete without a value, so callers must handle the empty case as well as
     * success and error.
     */
    Maybe<FacilityEntity> getFacility(String facilityId);

    Maybe<FacilityEntity> isUserAtOnPrem();

    void saveGuidAndRegion(final String rxHubGuid, final String rxHubRegion);

    String getCachedGuid();

    String getCachedRegion();

    /**
     * The returned Completable tells callers only whether the write completed or failed; no value
     * comes back.
     */
    io.reactivex.Completable persistOnPremStatus(int status);

    io.reactivex.Completable clearOnPremStatus();

    String getEnterPriseBookingAbodeFlagExperience();

    boolean isArrivalNotificationToggleIsOn();

    void saveArrivalNotificationToggleStatus(boolean toggleIsOn);

    void userManuallyDisabledLocationNotification(boolean isDisabled);

    boolean hasUserManuallyDisabledLocationNotification();

    List<PermissionItem> getPermissionItems();
}
