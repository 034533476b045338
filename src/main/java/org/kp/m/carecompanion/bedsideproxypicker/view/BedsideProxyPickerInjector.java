/*
 * Static setters that place a Navigator, an AppFlow and a ViewModelFactory2 into fields of a
 * BedsideProxyPickerActivity. Each one only assigns its field, so the activity holds a value only
 * after the caller has run the matching setter.
 */
package org.kp.m.carecompanion.bedsideproxypicker.view;

import org.kp.m.appflow.AppFlow;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;

public abstract class BedsideProxyPickerInjector {

    public static void injectNavigator(BedsideProxyPickerActivity bedsideProxyPickerActivity, Navigator navigator) {
        bedsideProxyPickerActivity.navigator = navigator;
    }

    public static void injectAppFlow(BedsideProxyPickerActivity bedsideProxyPickerActivity,
                                     AppFlow appFlow) {
        bedsideProxyPickerActivity.appFlow = appFlow;
    }

    public static void injectViewModelFactory(BedsideProxyPickerActivity bedsideProxyPickerActivity, ViewModelFactory2 v) {
        bedsideProxyPickerActivity.viewModelFactory = v;
    }

}
