/*
 * Static setters that each write one of four dependencies straight into a field of the record-list
 * activity. Every call just overwrites its field with the value given, null included, so the calls
 * can run in any order.
 */
package org.kp.m.mmr.recordlist.view;

import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.epicmychart.feature.FeatureLoader;
import org.kp.m.epicmychart.proxy.ProxyManager;
import org.kp.m.navigation.di.Navigator;

public abstract class MyChartRecordListInjector {
    /**
     * Stores a FeatureLoader even though the field is named as a feature manager; code reading
     * that field receives the loader.
     */
    public static void injectMyChartFeatureManager(MyChartRecordListActivity myChartRecordListActivity, FeatureLoader featureLoader) {
        myChartRecordListActivity.myChartFeatureManager = featureLoader;
    }

    public static void injectMyChartProxyManager(MyChartRecordListActivity myChartRecordListActivity, ProxyManager proxyManager) {
        myChartRecordListActivity.myChartProxyManager = proxyManager;
    }

    public static void injectNavigator(MyChartRecordListActivity myChartRecordListActivity, Navigator navigator) {
        myChartRecordListActivity.navigator = navigator;
    }

    public static void injectViewModelFactory(MyChartRecordListActivity myChartRecordListActivity, ViewModelFactory2 viewModelFactory2) {
        myChartRecordListActivity.viewModelFactory = viewModelFactory2;
    }
}
