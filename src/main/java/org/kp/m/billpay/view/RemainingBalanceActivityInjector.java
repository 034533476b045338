/*
 * Static setters that write the trace manager, app flow and view model factory into same-named
 * fields of a RemainingBalanceActivity, each overwriting any earlier value without checks.
 */
package org.kp.m.billpay.view;

import org.kp.m.appflow.AppFlow;
import org.kp.m.dynatrace.TraceManager;
import org.kp.m.navigation.di.Navigator;
import org.kp.m.core.di.ViewModelFactory2;

public abstract class RemainingBalanceActivityInjector {

    public static void injectTraceManager(RemainingBalanceActivity instance, TraceManager traceManager) {
        instance.traceManager = traceManager;
    }

    public static void injectAppFlow(RemainingBalanceActivity injectedInstance, AppFlow appFlow) {
        injectedInstance.appFlow = appFlow;
    }

    public static void injectViewModelFactory(RemainingBalanceActivity instance, ViewModelFactory2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    /**
     * The navigator goes into the field named navigationComponent, not navigator, so a rename on
     * either side must keep this pairing.
     */
    public static void injectNavigator(RemainingBalanceActivity instance, Navigator navigator) {
        instance.navigationComponent = navigator;
    }
}
