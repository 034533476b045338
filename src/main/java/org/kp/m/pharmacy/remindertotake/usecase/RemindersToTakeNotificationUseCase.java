/*
 * Contract for reminder-to-take notification setup. It covers creating a device app profile,
 * fetching notification preferences, and reading or updating the preference item for a
 * NotificationChannelType. It also checks whether a device id is available and whether
 * device-level notifications are enabled, and tracks whether the push-notification confirm dialog
 * has been seen. The save call stores reminder data, schedules notifications, and emits a Pair of
 * a DataResult and the RttScheduleUserPreference list.
 */
package org.kp.m.pharmacy.remindertotake.usecase;

import io.reactivex.Single;
import java.util.List;
import kotlin.Pair;
import kotlin.Unit;
import org.kp.mobile.core.DataResult;
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.GetPreferenceResponse;
import org.kp.m.remindertotakeprovider.repository.local.RttScheduleUserPreference;
import org.kp.m.notificationsettingsprovider.NotificationChannelType;
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.PreferencesItem;

public interface RemindersToTakeNotificationUseCase {
    Single<DataResult<Unit>> createDeviceAppProfile();

    Single<DataResult<GetPreferenceResponse>> fetchPreferences();

    PreferencesItem getPreferenceItem(NotificationChannelType notificationChannelType);

    boolean hasSeenPushNotificationConfirmDialog();

    boolean isDeviceIdAvailable();

    boolean isDeviceLevelNotificationEnabled();

    Single<Pair<DataResult<Object>, List<RttScheduleUserPreference>>> saveReminderDataAndScheduleNotifications();

    void setPushNotificationConfirmDialogSeen(boolean seen);

    void updatePreferenceList(String id, boolean enabled, NotificationChannelType notificationChannelType);
}
