/*
 * Sets the navigator, app flow and view model factory directly on a FrontDoorPayBillsActivity's
 * fields, with one static method per field. Those fields must be visible from this package. A null
 * instance throws, and a repeated call overwrites the earlier value.
 */
package org.kp.m.billpay.frontdoorbillpay.view;

import org.kp.m.appflow.AppFlow;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;

public abstract class FrontDoorPayBillsInjector  {

    public static void injectNavigator(FrontDoorPayBillsActivity instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectAppFlow(FrontDoorPayBillsActivity instance, AppFlow appFlow) {
        instance.appFlow = appFlow;
    }

    public static void injectViewModelFactory(FrontDoorPayBillsActivity instance, ViewModelFactory2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
