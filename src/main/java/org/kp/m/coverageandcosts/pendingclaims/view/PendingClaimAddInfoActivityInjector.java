/*
 * Static helpers that set four injected fields on a PendingClaimAddInfoActivity: navigator,
 * view-model factory, AppFlow and logger. Each call writes one field, with no checks.
 */
package org.kp.m.coverageandcosts.pendingclaims.view;

import org.kp.m.appflow.AppFlow;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class PendingClaimAddInfoActivityInjector {

    public static void injectNavigator(PendingClaimAddInfoActivity instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectViewModelFactory(PendingClaimAddInfoActivity instance, ViewModelFactory2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectAppFlow(PendingClaimAddInfoActivity instance, AppFlow appFlow) {
        instance.appFlow = appFlow;
    }

    public static void injectKaiserDeviceLog(PendingClaimAddInfoActivity instance, KaiserDeviceLog logger) {
        // The logger goes into the field named deviceLog, not into a field named after the
        // parameter.
        instance.deviceLog = logger;
    }
}
