/*
 * Sets the view model factory and the ProxyManager on a ProxyPickerActivity by writing its fields
 * directly. Because of these writes, both fields must be visible from this package.
 */
package org.kp.m.sharedfeatures.proxy.view;

import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.epicmychart.proxy.ProxyManager;

public abstract class ProxyPickerActivityMembersInjector {

    public static void injectViewModelFactory(
            ProxyPickerActivity activity, ViewModelFactory2 viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }

    public static void injectKpMyChartProxyManager(
            ProxyPickerActivity activity, ProxyManager kpMyChartProxyManager) {
        activity.kpMyChartProxyManager = kpMyChartProxyManager;
    }

}
