/*
 * Static helpers that write the view model factory, navigator and logger directly into fields of a
 * PharmacyLocatorListActivity. Those fields must be visible from this package, and each call
 * overwrites any earlier value.
 */
package org.kp.m.locator.pharmacylocator.pharmacylist.view;

import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class PharmacyLocatorListActivityInjector {


    public static void injectViewModelFactory(PharmacyLocatorListActivity target, ViewModelFactory2 viewModelFactory2) {
        target.viewModelFactory = viewModelFactory2;
    }

    public static void injectNavigator(PharmacyLocatorListActivity target, Navigator navigator) {
        target.navigator = navigator;
    }

    public static void injectLogger(PharmacyLocatorListActivity target, KaiserDeviceLog logger) {
        target.logger = logger;
    }



}
