/*
 * Registers an Android notification channel built from a NotificationChannels entry. It resolves
 * the channel's name and description from string resources and returns early on versions below
 * Android O.
 */
package org.kp.m.core.notifications

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import org.kp.mobile.core.OsVersionUtils
import org.kp.mobile.core.OsVersions

object NotificationChannelCreator {
    /**
     * Lint cannot see through the OsVersionUtils check, so this suppression covers the
     * NotificationChannel calls below it.
     */
    @SuppressLint("NewApi")
    fun createNew(context: Context, channel: NotificationChannels) {
        // Notification channels only exist from Android O on
        if (OsVersionUtils.isLessThan(OsVersions.OREO_8)) {
            return
        }

        NotificationChannel(
            channel.channelId,
            context.getString(channel.channelName),
            channel.channelImportance
        ).apply {
            description = context.getString(channel.channelDescription)

        }.run {
            with(NotificationManagerCompat.from(context)) {
                // Inside with(), this is the NotificationManagerCompat, so this@run is needed to
                // refer to the channel that was built.
                createNotificationChannel(this@run)
            }
        }
    }
}
