package org.kp.m.appts.notifications.usecase;

import io.reactivex.Single;
import java.util.List;
import org.kp.m.appts.appointmentlist.repository.remote.responsemodel.RemindersDataModel;
import org.kp.m.appts.data.remote.responsemodel.ContextualAppointmentNotificationReminderAem;
import org.kp.m.notificationsettingsprovider.NotificationChannelType;
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.PreferenceCategories;
import org.kp.mobile.core.DataResult;

/**
 * Loads, edits and saves notification preferences, addressed by a preference type or an entity id.
 */
public interface NotificationsUseCase {

    Single<DataResult<?>> fetchPreferences();

    void updatePreferenceList(String preferenceType, boolean isNotificationChecked,
                                     NotificationChannelType channelType, String accessibilityText);

    Single<DataResult<List<PreferenceCategories>>> updateNotificationPreferences(String preferenceType);

    String getUserName(String preferenceType);

    ContextualAppointmentNotificationReminderAem getNotificationAemContent();

    Single<RemindersDataModel> getNotificationReminderData(String selectedEntityId);

    boolean checkIfPhoneNumberIsAvailable(String preferenceType);
}
