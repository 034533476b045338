/*
 * Five static setters, one per dependency, each writing its argument straight into a
 * RomiListActivity field: a FeatureLoader, a ProxyManager, a device log, a Navigator and a
 * ViewModelFactory2. Each call replaces the field's value, null included, so they can run in any
 * order.
 */
package org.kp.m.mmr.romilist.view.activity;

import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.epicmychart.feature.FeatureLoader;
import org.kp.m.epicmychart.proxy.ProxyManager;
import org.kp.m.navigation.di.Navigator;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class RomiListActivityInjector {
    /**
     * The FeatureLoader lands in a field named as a feature manager; code reading that field
     * receives the loader.
     */
    public static void injectKpMyChartFeatureManager(RomiListActivity romiListActivity, FeatureLoader featureLoader) {
        romiListActivity.kpMyChartFeatureManager = featureLoader;
    }

    public static void injectKpMyChartProxyManager(RomiListActivity romiListActivity, ProxyManager proxyManager) {
        romiListActivity.kpMyChartProxyManager = proxyManager;
    }

    public static void injectMKaiserDeviceLog(RomiListActivity romiListActivity, KaiserDeviceLog kaiserDeviceLog) {
        romiListActivity.mKaiserDeviceLog = kaiserDeviceLog;
    }

    public static void injectNavigator(RomiListActivity romiListActivity, Navigator navigator) {
        romiListActivity.navigator = navigator;
    }

    public static void injectViewModelFactory(RomiListActivity romiListActivity, ViewModelFactory2 viewModelFactory2) {
        romiListActivity.viewModelFactory = viewModelFactory2;
    }
}
