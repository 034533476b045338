/*
 * Lists the notification channels. Each entry pairs a fixed channel id with string resource ids
 * for its name and description and an importance level. There is one entry, Arrivals, at high
 * importance.
 */
package org.kp.m.core.notifications

import androidx.annotation.StringRes
import androidx.core.app.NotificationManagerCompat
import org.kp.mobile.core.R

enum class NotificationChannels(
    val channelId: String,
    @StringRes val channelName: Int,
    @StringRes val channelDescription: Int,
    val channelImportance: Int
) {
    Arrivals(
        "ArrivalsChannelId",
        R.string.arrivals_channel_name,
        R.string.arrivals_channel_description,
        NotificationManagerCompat.IMPORTANCE_HIGH
    );
}
