/*
 * Static helpers that set four injected fields on a PendingClaimsActivity: navigator, view-model
 * factory, AppFlow and logger. Each call writes one field directly, without checks.
 */
package org.kp.m.coverageandcosts.pendingclaims.view;

import org.kp.m.appflow.AppFlow;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class PendingClaimsActivityInjector {

    public static void injectNavigator(PendingClaimsActivity instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectViewModelFactory(PendingClaimsActivity instance, ViewModelFactory2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectAppFlow(PendingClaimsActivity instance, AppFlow appFlow) {
        instance.appFlow = appFlow;
    }

    public static void injectKaiserDeviceLog(PendingClaimsActivity instance, KaiserDeviceLog logger) {
        // The target field name differs from the one the add-info injector uses, so the two
        // injectors are not interchangeable.
        instance.kaiserDeviceLog = logger;
    }
}
