package org.kp.m.appts.appointmentlist.repository.local.model;

import org.kp.m.appts.appointmentlist.repository.remote.responsemodel.RemindersDataModel;

/**
 * Storage contract for appointment notification settings: a banner flag, reminder data and
 * manage-notification text, each with a paired save and read.
 */
public interface AppointmentsNotificationLocalStore {
    boolean getNotificationBannerStatus();
    void saveNotificationBannerStatus(boolean isNotificationBannerSelected);
    void saveAppointmentsNotificationReminderData(RemindersDataModel remindersDataModel);
    RemindersDataModel getAppointmentsNotificationReminderData();
    String getManageNotificationText();
    void saveManageNotificationText(String manageNotificationText);
}
