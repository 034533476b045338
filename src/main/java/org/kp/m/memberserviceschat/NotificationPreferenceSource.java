package org.kp.m.memberserviceschat;

import io.reactivex.z;

/**
 * Supplies push notification preference checks and the call that fetches them.
 */
public interface NotificationPreferenceSource {
    boolean preferencesNeedToFetch();

    boolean isEligibleForPushNotification();

    boolean isEntitledForSmartNotification();

    boolean isNotificationChannelEnabled();

    z fetchPreferences();
}
