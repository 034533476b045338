/*
 * Static setters that write a navigator, view model factory and logger into a
 * DmcBackCardFragment's fields; each method assigns one field and does no other work.
 */
package org.kp.m.dmc.memberidcard.details.view;

import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class MemberIdCardDetailsInjector {
    public static void injectNavigator(DmcBackCardFragment instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectViewModelFactory(DmcBackCardFragment instance, ViewModelFactory2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectLogger(DmcBackCardFragment instance, KaiserDeviceLog logger) {
        instance.logger = logger;
    }
}
