package org.kp.m.appts.notifications.usecase;

import io.reactivex.Single;
import org.kp.m.appts.data.remote.responsemodel.ContextualAppointmentNotificationReminderAem;
import org.kp.m.notificationsettingsprovider.NotificationChannelType;

/**
 * Loads, edits and saves notification preferences, addressed by a preference type or an entity id.
 */
public interface NotificationsUseCase {

    Single fetchPreferences();

    void updatePreferenceList(String preferenceType, boolean isNotificationChecked,
                                     NotificationChannelType channelType, String accessibilityText);

    Single updateNotificationPreferences(String preferenceType);

    String getUserName(String preferenceType);

    ContextualAppointmentNotificationReminderAem getNotificationAemContent();

    Single getNotificationReminderData(String selectedEntityId);

    boolean checkIfPhoneNumberIsAvailable(String preferenceType);
}
