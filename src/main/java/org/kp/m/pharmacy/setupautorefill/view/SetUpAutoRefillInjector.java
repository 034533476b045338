/*
 * Static setters that assign a KaiserDeviceLog, a Navigator and a ViewModelFactory2 to matching
 * fields of a SetUpAutoRefillActivity; each writes exactly one field, so calling them in any order
 * gives the same result.
 */
package org.kp.m.pharmacy.setupautorefill.view;

import org.kp.m.navigation.di.Navigator;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class SetUpAutoRefillInjector {

    public static void injectKaiserDeviceLog(SetUpAutoRefillActivity activity, KaiserDeviceLog kaiserDeviceLog) {
        activity.kaiserDeviceLog = kaiserDeviceLog;
    }

    public static void injectNavigator(SetUpAutoRefillActivity activity, Navigator navigator) {
        activity.navigator = navigator;
    }

    public static void injectViewModelFactory(SetUpAutoRefillActivity activity, ViewModelFactory2 viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }

}
