/*
 * updatePreferenceList is a synchronous void call that takes one communication code, value,
 * channel and relationship id. updateNotificationPreferences takes only a relationship id and
 * returns a Single of the resulting preference categories. Fetching and saving return RxJava
 * Singles wrapping a DataResult, while the content, user name and phone check are returned
 * directly.
 */
package org.kp.m.appts.notifications.usecase;

import io.reactivex.Single;
import java.util.List;
import org.kp.m.appts.appointmentlist.repository.remote.responsemodel.RemindersDataModel;
import org.kp.m.appts.data.remote.responsemodel.ContextualAppointmentNotificationReminderAem;
import org.kp.m.notificationsettingsprovider.NotificationChannelType;
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.PreferenceCategories;
import org.kp.mobile.core.DataResult;

/**
 * Loads, edits and saves notification preferences, addressed by a relationship id.
 */
public interface NotificationsUseCase {

    Single<DataResult<?>> fetchPreferences();

    void updatePreferenceList(String communicationCode, boolean value,
                                     NotificationChannelType notificationChannelType, String relationshipId);

    Single<DataResult<List<PreferenceCategories>>> updateNotificationPreferences(String relationshipId);

    String getUserName(String relationshipId);

    ContextualAppointmentNotificationReminderAem getNotificationAemContent();

    /**
     * Unlike the content getter above, reminder data comes back asynchronously as a Single.
     */
    Single<RemindersDataModel> getNotificationReminderData(String relationshipId);

    boolean checkIfPhoneNumberIsAvailable(String relationshipId);
}
