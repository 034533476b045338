/*
 * Static setters that write the view-model factory, the device log and the navigator straight into
 * an OrderByRxNumberActivity's fields. Each touches a separate field, so the three may run in any
 * order; none checks for null.
 */
package org.kp.m.pharmacy.findByRx.view;

import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class OrderByRxInjector {
    public static void injectViewModelFactory(OrderByRxNumberActivity orderByRxNumberActivity, ViewModelFactory2 viewModelFactory) {
        orderByRxNumberActivity.viewModelFactory = viewModelFactory;
    }

    public static void injectKaiserDeviceLog(OrderByRxNumberActivity orderByRxNumberActivity, KaiserDeviceLog deviceLog) {
        orderByRxNumberActivity.kaiserDeviceLog = deviceLog;
    }

    public static void injectNavigator(OrderByRxNumberActivity orderByRxNumberActivity, Navigator navigator) {
        orderByRxNumberActivity.navigator = navigator;
    }
}
