/*
 * Sets the appFlow, navigator and viewModelFactory fields of an RxTransferLandingScreenActivity by
 * plain assignment, so those fields must be reachable from this package.
 */
package org.kp.m.rxtransfer.landingscreen.view;

import org.kp.m.appflow.AppFlow;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;

public abstract class LandingScreenInjector {
    public static void injectAppFlow(RxTransferLandingScreenActivity instance, AppFlow appFlow) {
        // Overwrites any earlier value, and a null argument is stored as given.
        instance.appFlow = appFlow;
    }

    public static void injectNavigator(RxTransferLandingScreenActivity instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectViewModelFactory(RxTransferLandingScreenActivity instance, ViewModelFactory2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
