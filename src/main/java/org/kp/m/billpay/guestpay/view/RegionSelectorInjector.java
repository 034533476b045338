/*
 * Assigns the navigator, app flow, view model factory and trace manager to a
 * RegionSelectorActivity, writing the activity's fields directly with one static setter each. No
 * setter reads another, so they can run in any order, but each must run before the activity uses
 * its field.
 */
package org.kp.m.billpay.guestpay.view;

import org.kp.m.appflow.AppFlow;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.dynatrace.TraceManager;
import org.kp.m.navigation.di.Navigator;

public abstract class RegionSelectorInjector  {

    public static void injectNavigator(RegionSelectorActivity instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectAppFlow(RegionSelectorActivity instance, AppFlow appFlow) {
        instance.appFlow = appFlow;
    }

    public static void injectViewModelFactory(RegionSelectorActivity instance, ViewModelFactory2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectTraceManager(RegionSelectorActivity instance, TraceManager traceManager) {
        instance.traceManager = traceManager;
    }
}
