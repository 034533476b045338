package org.kp.m.appts.notifications.subscriberandproxynotifications.usecase;

import io.reactivex.Single;
import org.kp.m.appts.appointmentlist.repository.remote.responsemodel.RemindersDataModel;
import org.kp.m.appts.data.remote.responsemodel.AppointmentRemindersAem;

/**
 * Reads notification preferences, reminder data and content for the subscriber and their proxies.
 */
public interface SubscriberAndProxyNotificationsUseCase {

    Single getPreferenceAndProfileInfoForProxy();

    RemindersDataModel getProxyAppointmentsNotificationReminderData(String proxyId);

    /**
     * Maps a relationship id and whether it is the user's own to a status string.
     */
    String getPreferenceStatus(String relId, boolean self);

    AppointmentRemindersAem getAppointmentRemindersAemContent();
}
