/*
 * Static setters that write dependencies straight into fields of a CovidResourceListActivity. Each
 * one touches a single field and has no checks, so they can run in any order and a later call
 * overwrites an earlier one.
 */
package org.kp.m.dashboard.covidresource.view;

import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.epicmychart.feature.FeatureLoader;
import org.kp.m.epicmychart.proxy.ProxyManager;
import org.kp.m.navigation.di.Navigator;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class CovidResourceListMembersInjector {
    /**
     * The FeatureLoader goes into the field named kpMyChartFeatureManager, so the field and
     * parameter names differ.
     */
    public static void injectKpMyChartFeatureManager(CovidResourceListActivity covidResourceListActivity, FeatureLoader featureLoader) {
        covidResourceListActivity.kpMyChartFeatureManager = featureLoader;
    }

    public static void injectKpMyChartProxyManager(CovidResourceListActivity covidResourceListActivity, ProxyManager proxyManager) {
        covidResourceListActivity.kpMyChartProxyManager = proxyManager;
    }

    public static void injectLogger(CovidResourceListActivity covidResourceListActivity, KaiserDeviceLog kaiserDeviceLog) {
        covidResourceListActivity.logger = kaiserDeviceLog;
    }

    public static void injectNavigator(CovidResourceListActivity covidResourceListActivity, Navigator navigator) {
        covidResourceListActivity.navigator = navigator;
    }

    /**
     * The ViewModelFactory2 is stored in the viewModelFactory field.
     */
    public static void injectViewModelFactory(CovidResourceListActivity covidResourceListActivity, ViewModelFactory2 viewModelFactory2) {
        covidResourceListActivity.viewModelFactory = viewModelFactory2;
    }
}
