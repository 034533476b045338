/*
 * Posts and removes a persistent notification that opens the all-developer-tools screen, for
 * non-release builds only. initDeveloperTools builds the notification, registers its channel on
 * Oreo and later, and posts it; removeDeveloperTools cancels it. Both use one notification ID, so
 * calling init again replaces the posted notification rather than adding a second.
 */
package org.kp.m.devtools.view

import android.annotation.SuppressLint
import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.OsVersionUtils
import org.kp.mobile.core.OsVersions
import org.kp.m.devtools.R
import org.kp.m.devtools.alltools.view.AllDevToolsActivity

/**
 * NewApi is suppressed because the NotificationChannel use is guarded by OsVersionUtils, a check
 * lint does not recognise.
 */
@SuppressLint("NewApi")
fun Application.initDeveloperTools(
    @StringRes developerActivityTitleResource: Int,
    buildConfiguration: BuildConfiguration
) {
    if (buildConfiguration.isRunningReleaseVariant) {
        return
    }

    // Without a notification service the function returns silently and posts nothing.
    val notificationManager =
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
            ?: return

    val developerToolsString = getString(R.string.developer_tools_title)
    // The header is the caller's title string, a space, then the developer tools title.
    val developerToolsHeader =
        getString(developerActivityTitleResource) + " " + developerToolsString
    val allDevToolsIntent = Intent(this, AllDevToolsActivity::class.java)
    // With both flags, a tap brings an existing AllDevToolsActivity forward and clears activities
    // above it instead of stacking a new copy.
    allDevToolsIntent.flags =
        Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP

    // Uses the same channel ID as the channel registered below, since on Oreo and later a
    // notification on an unregistered channel is not shown. FLAG_IMMUTABLE is required for
    // PendingIntents on Android 12 and later, and UPDATE_CURRENT refreshes an existing intent with
    // request code 0.
    val notificationBuilder: NotificationCompat.Builder =
        NotificationCompat.Builder(this, DEVELOPER_NOTIFICATION_CHANNEL_ID)
            .setContentTitle(developerToolsHeader)
            .setContentText(getString(R.string.all_developer_tools_title))
            .setTicker(developerToolsHeader)
            .setAutoCancel(false)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setSmallIcon(R.drawable.ic_dev_tools)
            .setColor(Color.parseColor("#006ba6"))
            .setStyle(
                NotificationCompat
                    .BigTextStyle()
                    .bigText(getString(R.string.all_developer_tools_title))
            )
            .setBadgeIconType(NotificationCompat.BADGE_ICON_NONE)
            .setContentIntent(
                PendingIntent.getActivity(
                    this,
                    0,
                    allDevToolsIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )

    val notification = notificationBuilder.build()
    // Ongoing and no-clear flags are added after build so the user cannot swipe the notification
    // away or remove it with clear all; only a cancel by ID removes it.
    notification.flags = notification.flags or
            Notification.FLAG_ONGOING_EVENT or Notification.FLAG_NO_CLEAR

    // The channel must exist before notify on Oreo and later; creating it again with the same ID
    // does not make a duplicate.
    if (OsVersionUtils.isGreaterThanOrEqual(OsVersions.OREO_8)) {
        val notificationChannel = NotificationChannel(
            DEVELOPER_NOTIFICATION_CHANNEL_ID, developerToolsHeader,
            NotificationManager.IMPORTANCE_DEFAULT
        )
        notificationChannel.enableLights(false)
        notificationChannel.setShowBadge(false)
        notificationManager.createNotificationChannel(notificationChannel)
    }
    notificationManager.notify(DEVELOPER_NOTIFICATION_ID, notification)
}

/**
 * Cancels by the shared ID; nothing happens if the service is missing or no notification is
 * posted.
 */
fun Application.removeDeveloperTools() {
    val notificationManager =
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
            ?: return

    notificationManager.cancel(DEVELOPER_NOTIFICATION_ID)
}

/**
 * Shared by notify and cancel, so both functions must keep using this value.
 */
private const val DEVELOPER_NOTIFICATION_ID = 1999

private const val DEVELOPER_NOTIFICATION_CHANNEL_ID =
    "developer_tools_notification_channel"
