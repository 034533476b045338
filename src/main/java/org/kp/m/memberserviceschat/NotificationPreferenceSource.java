package org.kp.m.memberserviceschat;

import io.reactivex.Single;
/**
 * Supplies push notification preference checks and the call that fetches them.
 */
public interface NotificationPreferenceSource {
    boolean preferencesNeedToFetch();

    boolean isEligibleForPushNotification();

    boolean isEntitledForSmartNotification();

    boolean isNotificationChannelEnabled();

    Single fetchPreferences();
}
