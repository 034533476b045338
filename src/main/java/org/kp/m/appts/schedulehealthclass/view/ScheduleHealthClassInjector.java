/*
 * Static setters that assign a Navigator and a ViewModelFactory2 directly to fields of a
 * ScheduleHealthClassWebViewActivity; each call writes one field and returns nothing.
 */
package org.kp.m.appts.schedulehealthclass.view;

import org.kp.m.navigation.di.Navigator;
import org.kp.m.core.di.ViewModelFactory2;

public abstract class ScheduleHealthClassInjector {

    public static void injectNavigator(ScheduleHealthClassWebViewActivity instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectViewModelFactory(ScheduleHealthClassWebViewActivity instance, ViewModelFactory2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
