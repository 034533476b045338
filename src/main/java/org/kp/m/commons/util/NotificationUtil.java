package org.kp.m.commons.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import org.kp.m.commons.NavigationFeatures;

/**
 * Written from its callers (KpFirebaseMessagingService): the push notifications' channel, and whether a push
 * notification's source names a feature the app's navigation opens for care companion (NavigationFeatures).
 */
public final class NotificationUtil {
    /** The channel every push notification is posted on. */
    public static final String FCM_CHANNEL_ID = "pushhandler_channel_id";

    private NotificationUtil() {
    }

    /** Creates the push notifications' channel (a no-op when it already exists) before a notification is posted on it. */
    public static void registerFCMNotification(NotificationManager notificationManager, String title, String message) {
        if (notificationManager == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationChannel channel = new NotificationChannel(FCM_CHANNEL_ID, title, NotificationManager.IMPORTANCE_HIGH);
        channel.setDescription(message);
        notificationManager.createNotificationChannel(channel);
    }

    /** True when the notification's source is one of the features care companion notifications open. */
    public static boolean isCareCompanionNotification(String notificationSource) {
        return notificationSource != null && NavigationFeatures.features.contains(notificationSource);
    }
}
