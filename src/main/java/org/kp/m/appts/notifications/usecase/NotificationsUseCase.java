package org.kp.m.appts.notifications.usecase;

import io.reactivex.z;

import org.kp.m.appts.data.remote.responsemodel.ContextualNotificationReminder;
import org.kp.m.notificationsettingsprovider.NotificationChannelType;

/**
 * Loads, edits and saves notification preferences, addressed by a preference type or an entity id.
 */
public interface NotificationsUseCase {

    z fetchPreferences();

    void updatePreferenceList(String preferenceType, boolean isNotificationChecked,
                                     NotificationChannelType channelType, String accessibilityText);

    z updateNotificationPreferences(String preferenceType);

    String getUserName(String preferenceType);

    ContextualNotificationReminder getNotificationAemContent();

    z getNotificationReminderData(String selectedEntityId);

    boolean checkIfPhoneNumberIsAvailable(String preferenceType);
}
