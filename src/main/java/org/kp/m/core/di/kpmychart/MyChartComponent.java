/*
 * Declares the service graph: a factory that builds it and four accessors for the session, proxy,
 * notification and feature services.
 */
package org.kp.m.core.di.kpmychart;

import org.kp.m.epicmychart.feature.FeatureLoader;
import org.kp.m.epicmychart.notification.NotificationProcessor;
import org.kp.m.epicmychart.proxy.ProxyManager;
import org.kp.m.epicmychart.session.SessionManager;

public interface MyChartComponent {
    interface MyChartComponentFactory {
        MyChartComponent create();
    }

    SessionManager provideMyChartSessionManager();

    ProxyManager provideMyChartProxyManager();

    NotificationProcessor provideMyChartNotificationManager();

    FeatureLoader provideMyChartFeatureManager();
}
