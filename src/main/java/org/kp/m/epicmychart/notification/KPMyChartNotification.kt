/*
 * Carries a push message, a library deep link or a deep link string, each nullable.
 */
package org.kp.m.epicmychart.notification

import com.google.firebase.messaging.RemoteMessage
import epic.mychart.android.library.api.interfaces.IWPDeepLink

data class KPMyChartNotification(
    val remoteMessage: RemoteMessage?,
    val iwpDeepLink: IWPDeepLink?,
    val deepLink: String?
)
