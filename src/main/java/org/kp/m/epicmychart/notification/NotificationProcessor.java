/*
 * Handles an incoming notification for MyChart in three forms: a parsed deep link, a raw FCM
 * RemoteMessage, or a string value. Each form takes the hosting activity and a DeepLinkHandler,
 * and may throw MyChartError.
 */
package org.kp.m.epicmychart.notification;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.messaging.RemoteMessage;

import epic.mychart.android.library.api.interfaces.IWPDeepLink;

import org.kp.m.epicmychart.MyChartError;
import org.kp.m.epicmychart.feature.DeepLinkHandler;

public interface NotificationProcessor {
    void precessNotification(FragmentActivity fragmentActivity, IWPDeepLink deepLink, DeepLinkHandler deepLinkHandler) throws MyChartError;

    void precessNotification(FragmentActivity fragmentActivity, RemoteMessage remoteMessage, DeepLinkHandler deepLinkHandler) throws MyChartError;

    void precessNotification(FragmentActivity fragmentActivity, String value, DeepLinkHandler deepLinkHandler) throws MyChartError;
}
