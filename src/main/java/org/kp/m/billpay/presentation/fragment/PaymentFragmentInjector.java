/*
 * Static setters that fill five fields of a MyChartBillPayFragment (trace manager, app flow,
 * device log, view model factory and navigator) by assigning them directly, so those fields must
 * be visible from this package. The setters are independent and need no call order. Calling one
 * again replaces the earlier value, and a null argument is stored as given.
 */
package org.kp.m.billpay.presentation.fragment;

import org.kp.m.appflow.AppFlow;
import org.kp.m.dynatrace.TraceManager;
import org.kp.m.navigation.di.Navigator;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class PaymentFragmentInjector {

    public static void injectTraceManager(MyChartBillPayFragment injectedInstance, TraceManager traceManager) {
        injectedInstance.traceManager = traceManager;
    }

    public static void injectAppFlow(MyChartBillPayFragment injectedInstance, AppFlow appFlow) {
        injectedInstance.appFlow = appFlow;
    }

    public static void injectKaiserDeviceLog(MyChartBillPayFragment injectedInstance, KaiserDeviceLog deviceLog) {
        injectedInstance.deviceLog = deviceLog;
    }

    public static void injectViewModelFactory(MyChartBillPayFragment instance, ViewModelFactory2 viewModelFactory2) {
        instance.viewModelFactory = viewModelFactory2;
    }

    public static void injectNavigator(MyChartBillPayFragment instance, Navigator navigator) {
        instance.navigator = navigator;
    }
}
