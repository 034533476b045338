/*
 * Writes each dependency straight into the matching field of a ProxyListFragment. There is one
 * static setter per field, and each does nothing else, so the component can call only the ones it
 * needs in any order. Those fields must be visible to this package for the assignments to compile.
 */
package org.kp.m.mmr.proxylist.view;

import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.epicmychart.feature.FeatureLoader;
import org.kp.m.epicmychart.proxy.ProxyManager;
import org.kp.m.navigation.di.Navigator;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Sets the proxy list fragment's injected fields, as the medical-records component calls it.
 */
public abstract class ProxyListFragmentMembersInjector {
    /**
     * Plain assignment: a second call overwrites the earlier value, and a null argument is stored
     * as given.
     */
    public static void injectViewModelFactory(ProxyListFragment fragment, ViewModelFactory2 viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }

    public static void injectKaiserDeviceLog(ProxyListFragment fragment, KaiserDeviceLog kaiserDeviceLog) {
        fragment.kaiserDeviceLog = kaiserDeviceLog;
    }

    public static void injectNavigator(ProxyListFragment fragment, Navigator navigator) {
        fragment.navigator = navigator;
    }

    public static void injectMyChartProxyManager(ProxyListFragment fragment, ProxyManager myChartProxyManager) {
        fragment.myChartProxyManager = myChartProxyManager;
    }

    public static void injectMyChartFeatureManager(ProxyListFragment fragment, FeatureLoader myChartFeatureManager) {
        fragment.myChartFeatureManager = myChartFeatureManager;
    }
}
