/*
 * Static helpers that assign the view model factory, navigator and logger straight into fields of
 * a PharmacyLocatorSearchActivity. Those fields must be reachable from this package, and a later
 * call replaces any value set earlier.
 */
package org.kp.m.locator.pharmacylocator.pharmacysearch.view;

import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class PharmacyLocatorSearchActivityInjector {

    public static void injectViewModelFactory(PharmacyLocatorSearchActivity pharmacyLocatorSearchActivity, ViewModelFactory2 viewModelFactory2) {
        pharmacyLocatorSearchActivity.viewModelFactory = viewModelFactory2;
    }

    public static void injectNavigator(PharmacyLocatorSearchActivity target, Navigator navigator) {
        target.navigator = navigator;
    }

    public static void injectLogger(PharmacyLocatorSearchActivity target, KaiserDeviceLog logger) {
        target.logger = logger;
    }



}
