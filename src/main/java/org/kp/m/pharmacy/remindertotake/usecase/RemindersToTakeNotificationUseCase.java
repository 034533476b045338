package org.kp.m.pharmacy.remindertotake.usecase;

import io.reactivex.Single;
import org.kp.m.notificationsettingsprovider.NotificationChannelType;
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.PreferencesItem;

public interface RemindersToTakeNotificationUseCase {
    Single createDeviceAppProfile();

    Single fetchPreferences();

    /**
     * Looks up the preference for one channel type.
     */
    PreferencesItem getPreferenceItem(NotificationChannelType notificationChannelType);

    boolean hasSeenPushNotificationConfirmDialog();

    boolean isDeviceIdAvailable();

    boolean isDeviceLevelNotificationEnabled();

    Single saveReminderDataAndScheduleNotifications();

    void setPushNotificationConfirmDialogSeen(boolean seen);

    /**
     * Sets one preference entry, picked by id and channel type, to the enabled state given.
     */
    void updatePreferenceList(String id, boolean enabled, NotificationChannelType notificationChannelType);
}
