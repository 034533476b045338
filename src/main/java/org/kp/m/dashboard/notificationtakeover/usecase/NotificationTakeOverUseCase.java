/*
 * Declares the take-over screen contract: a screen date as a long, setters that record the close
 * date, the close count and a turned-on flag, two boolean checks, and two DataResult Singles for
 * the device profile and push preference calls.
 */
package org.kp.m.dashboard.notificationtakeover.usecase;

import io.reactivex.Single;
import kotlin.Unit;
import org.kp.mobile.core.DataResult;
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.PreferenceUpdateResponse;
public interface NotificationTakeOverUseCase {
    long getNotificationTakeOverScreenDate();

    void setCurrentDateOnClosingNotificationTakeOverScreen();

    void updateTakeOverScreenClosedCount();

    boolean isDeviceLevelNotificationEnabled();

    Single<DataResult<Unit>> createDeviceAppProfile();

    Single<DataResult<PreferenceUpdateResponse>> callPutPreferenceForPush();

    boolean isNotificationTakeOverEntitled();

    void setTakeOverNotificationTurnedOn(boolean isTurnedOn);
}
