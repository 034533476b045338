/*
 * Static helpers that assign the navigator, logger, app flow and view model factory directly into
 * fields of a PharmacyCheckoutFlowActivity. Each helper sets one field with no checks, so those
 * fields must be visible to this package.
 */
package org.kp.m.pharmacy.checkoutflow.view;

import org.kp.m.appflow.AppFlow;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class PharmacyCheckoutFlowMembersInjector {
    public static void injectNavigator(PharmacyCheckoutFlowActivity instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectLogger(PharmacyCheckoutFlowActivity instance, KaiserDeviceLog kaiserDeviceLog) {
        instance.logger = kaiserDeviceLog;
    }

    public static void injectAppFlow(PharmacyCheckoutFlowActivity instance, AppFlow appFlow) {
        instance.appFlow = appFlow;
    }

    public static void injectViewModelFactory(PharmacyCheckoutFlowActivity instance, ViewModelFactory2 viewModelFactory2) {
        instance.viewModelFactory = viewModelFactory2;
    }
}
