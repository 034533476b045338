/*
 * Posts and cancels status-bar notifications by integer id. showNotification first calls
 * createNotificationChannel when DeviceUtils.hasO() is true, returns early with a warning if the
 * user has turned notifications off, and otherwise builds and posts the notification.
 * clearNotification cancels by the same id, so a caller keeps its id to update or remove what it
 * posted.
 */
package com.brabevel.core.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.brabevel.core.R
import com.brabevel.core.nativecore.wrappers.Plog
import com.brabevel.core.util.internal.orElse

internal object NotificationHelper {

    const val  DEFAULT_POINTR_NOTIFICATION_CHANNEL = "com.brabevel.core.INFO_CHANNEL"

    @RequiresApi(Build.VERSION_CODES.O)
    fun createNotificationChannel(context: Context, channel: String) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        notificationManager.getNotificationChannel(channel).orElse {
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val notificationChannel = NotificationChannel(channel, "Pointr Notification", importance).apply {
                description = "Pointr Service Notification"
                // Sound, lights and vibration are switched off on the channel; on O and later
                // these channel settings, not the builder, decide how a notification alerts.
                setSound(null, null)
                enableLights(false)
                enableVibration(false)
            }
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }

    fun showNotification(
        context: Context,
        id: Int,
        title: String,
        message: String,
        @DrawableRes smallIcon: Int? = null,
        contentIntent: PendingIntent,
        notificationChannel: String = DEFAULT_POINTR_NOTIFICATION_CHANNEL
    ) {
        if (DeviceUtils.hasO()) {
            // This runs before the enabled check, so the channel is set up even when nothing gets
            // posted.
            createNotificationChannel(context, notificationChannel)
        }

        val notificationManagerCompat = NotificationManagerCompat.from(context)
        if (!notificationManagerCompat.areNotificationsEnabled()) {
            Plog.w("Notifications are disabled. Can't display notifications")
            return
        }
        // PRIORITY_HIGH only matters below O, where channels do not exist; a null smallIcon falls
        // back to the pointr_mark drawable.
        val notification = NotificationCompat.Builder(context, notificationChannel)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentTitle(title)
            .setContentText(message)
            .setSmallIcon(smallIcon ?: R.drawable.pointr_mark)
            .setContentIntent(contentIntent)
            .build()

        // Reusing an id that is still shown replaces that notification.
        notificationManagerCompat.notify(id, notification)
    }

    fun clearNotification(context: Context, id: Int) {
        NotificationManagerCompat.from(context).cancel(id)
    }
}
