/*
 * Static entry point for the notification processor, which needs a session manager, a proxy
 * manager and the log. These are forwarded to the shared module instance, and
 * checkNotNullFromProvides turns a null result into a NullPointerException.
 */
package org.kp.m.core.di.kpmychart;

import dagger.internal.Preconditions;

import org.kp.m.epicmychart.notification.NotificationProcessor;
import org.kp.m.epicmychart.proxy.ProxyManager;
import org.kp.m.epicmychart.session.SessionManager;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class MyChartNotificationModule implements dagger.internal.Factory {

    public static NotificationProcessor providesMyChartNotificationManager(final SessionManager sessionManager,
                                                                           final ProxyManager proxyManager,
                                                                           final KaiserDeviceLog log) {
        // Argument order must match the module method's parameters exactly.
        return Preconditions.checkNotNullFromProvides(
                MyChartModule.INSTANCE.providesMyChartNotificationManager(sessionManager, proxyManager, log));
    }
}
