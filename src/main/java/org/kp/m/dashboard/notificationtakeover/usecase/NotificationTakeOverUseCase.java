package org.kp.m.dashboard.notificationtakeover.usecase;

import io.reactivex.Single;
/**
 * Take-over screen state: closing date, closed count, entitlement and push opt-in.
 */
public interface NotificationTakeOverUseCase {
    long getNotificationTakeOverScreenDate();

    void setCurrentDateOnClosingNotificationTakeOverScreen();

    void updateTakeOverScreenClosedCount();

    boolean isDeviceLevelNotificationEnabled();

    Single createDeviceAppProfile();

    Single callPutPreferenceForPush();

    boolean isNotificationTakeOverEntitled();

    void setTakeOverNotificationTurnedOn(boolean isTurnedOn);
}
