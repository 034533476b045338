/*
 * Static setters that write a navigator, a pharmacy cache, a logger and a view-model factory
 * straight into fields of an OrderDetailsActivity. Those fields must be visible from this package
 * for the assignments to compile.
 */
package org.kp.m.pharmacy.orderdetails.view;

import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;
import org.kp.m.pharmacy.repository.local.PharmacyCache;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class OrderDetailsActivityInjector {
    public static void injectNavigator(OrderDetailsActivity orderDetailsActivity, Navigator navigator) {
        orderDetailsActivity.navigator = navigator;
    }

    /**
     * The PharmacyCache goes into the field named localRepository.
     */
    public static void injectPharmacyLocalRepository(OrderDetailsActivity orderDetailsActivity, PharmacyCache pharmacyCache) {
        orderDetailsActivity.localRepository = pharmacyCache;
    }

    /**
     * The logger is stored in the screen's logger field.
     */
    public static void injectLogger(OrderDetailsActivity orderDetailsActivity, KaiserDeviceLog kaiserDeviceLog) {
        orderDetailsActivity.logger = kaiserDeviceLog;
    }

    public static void injectViewModelFactory(OrderDetailsActivity orderDetailsActivity, ViewModelFactory2 viewModelFactory2) {
        orderDetailsActivity.viewModelFactory = viewModelFactory2;
    }
}
