/*
 * Reports whether the app may post notifications at the device level by asking
 * NotificationManagerCompat for the held Application; instances are built only through create,
 * which returns the interface type.
 */
package org.kp.m.settings.notifications

import android.app.Application

import androidx.core.app.NotificationManagerCompat

class DeviceNotificationSettingsImpl private constructor(private val application: Application) : DeviceNotificationSettings{

    override fun isDeviceLevelNotificationEnabled() : Boolean {
        return NotificationManagerCompat.from(application).areNotificationsEnabled()
    }

    companion object{
        fun create(application: Application) : DeviceNotificationSettings{
            return DeviceNotificationSettingsImpl(application)
        }
    }
}
