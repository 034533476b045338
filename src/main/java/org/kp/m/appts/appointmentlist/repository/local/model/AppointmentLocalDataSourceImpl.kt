/*
 * Stores appointment notification data in SharedPreferences under fixed keys. Reminder data is
 * kept as Gson JSON, while the banner-dismissed flag and the manage-notification text are stored
 * as plain values. Each getter reads its key directly with a default for when nothing was saved,
 * and each saver writes through an editor with apply, which commits asynchronously.
 */
package org.kp.m.appts.appointmentlist.repository.local.model

import android.content.SharedPreferences
import com.google.gson.Gson
import org.kp.m.appts.appointmentlist.repository.remote.responsemodel.RemindersDataModel

class AppointmentLocalDataSourceImpl(private val gson: Gson,
                                     private val sharedPreference: SharedPreferences) : AppointmentsNotificationLocalStore {

    companion object {
        const val NOTIFICATION_REMINDER_DATA = "appts.notification.reminder.data"
        const val BANNER_DISMISSED = "appts.update.notification.banner.dismissed"
        const val MISSING_INFORMATION_STATUS = "appts.manage.notification.banner"

    }

    private var cache: MutableMap<Any, Any> = mutableMapOf<Any, Any>()

    override fun getAppointmentsNotificationReminderData(): RemindersDataModel {
        val jsonData = sharedPreference.getString(NOTIFICATION_REMINDER_DATA, null)
        // When no reminder data has been saved, "{}" is parsed instead, so callers get a model
        // with default fields rather than null.
        return gson.fromJson(jsonData ?: "{}", RemindersDataModel::class.java)
    }

    override fun saveAppointmentsNotificationReminderData(reminderData: RemindersDataModel) {
        sharedPreference.edit().putString(NOTIFICATION_REMINDER_DATA, gson.toJson(reminderData)).apply()
    }

    override fun getNotificationBannerStatus(): Boolean {
        // Reads false until a dismissal has been saved.
        return sharedPreference.getBoolean(BANNER_DISMISSED, false)
    }

    override fun saveNotificationBannerStatus(bannerDismissed: Boolean) {
        sharedPreference.edit().putBoolean(BANNER_DISMISSED, bannerDismissed).apply()
    }

    override fun getManageNotificationText(): String {
        // Returns an empty string when no text has been saved under this key.
        return sharedPreference.getString(MISSING_INFORMATION_STATUS, "").toString()
    }

    override fun saveManageNotificationText(response: String) {
        sharedPreference.edit().putString(MISSING_INFORMATION_STATUS, response).apply()
    }
}
