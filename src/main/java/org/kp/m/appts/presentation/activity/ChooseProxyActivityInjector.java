/*
 * Static helpers, one per injected field, that assign a dependency directly onto a
 * ChooseProxyActivity's public field. Being abstract with only static methods, the class is used
 * without creating an instance.
 */
package org.kp.m.appts.presentation.activity;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.epicmychart.feature.FeatureLoader;
import org.kp.m.epicmychart.proxy.ProxyManager;
import org.kp.m.navigation.di.Navigator;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class ChooseProxyActivityInjector {

    /**
     * Parameter and method names differ from the field written; for example, mAnalyticsManager
     * goes to analyticsManager.
     */
    public static void injectMAnalyticsManager(ChooseProxyActivity instance, AnalyticsManager2 mAnalyticsManager) {
        instance.analyticsManager = mAnalyticsManager;
    }

    public static void injectKpMyChartProxyManager(ChooseProxyActivity instance, ProxyManager kpMyChartProxyManager) {
        instance.proxyManager = kpMyChartProxyManager;
    }

    public static void injectKpMyChartFeatureManager(ChooseProxyActivity instance, FeatureLoader kpMyChartFeatureManager) {
        instance.featureManager = kpMyChartFeatureManager;
    }

    public static void injectMNavigator(ChooseProxyActivity instance, Navigator mNavigator) {
        instance.navigator = mNavigator;
    }

    public static void injectMKaiserDeviceLog(ChooseProxyActivity instance, KaiserDeviceLog mKaiserDeviceLog) {
        instance.deviceLog = mKaiserDeviceLog;
    }

}
