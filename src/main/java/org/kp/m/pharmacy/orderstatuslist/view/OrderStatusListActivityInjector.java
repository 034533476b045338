/*
 * Static setters that assign a navigator, a logger and a view-model factory straight into fields
 * of an OrderStatusListActivity. Each call overwrites any earlier value, so calling one twice
 * keeps only the last argument.
 */
package org.kp.m.pharmacy.orderstatuslist.view;

import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class OrderStatusListActivityInjector {
    public static void injectNavigator(OrderStatusListActivity orderStatusListActivity, Navigator navigator) {
        orderStatusListActivity.navigator = navigator;
    }

    /**
     * The logger is stored in the screen's logger field.
     */
    public static void injectLogger(OrderStatusListActivity orderStatusListActivity, KaiserDeviceLog kaiserDeviceLog) {
        orderStatusListActivity.logger = kaiserDeviceLog;
    }

    /**
     * The argument is stored as given, including null.
     */
    public static void injectViewModelFactory(OrderStatusListActivity orderStatusListActivity, ViewModelFactory2 viewModelFactory2) {
        orderStatusListActivity.viewModelFactory = viewModelFactory2;
    }
}
