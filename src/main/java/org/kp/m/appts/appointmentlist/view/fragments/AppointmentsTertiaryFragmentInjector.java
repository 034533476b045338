/*
 * Static setters that write a logger, a navigator and a view model factory straight into an
 * AppointmentListFragment's fields, one field each with no null check, so those fields cannot be
 * private.
 */
package org.kp.m.appts.appointmentlist.view.fragments;

import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class AppointmentsTertiaryFragmentInjector {

    public static void injectKaiserDeviceLog(AppointmentListFragment fragment, KaiserDeviceLog kaiserDeviceLog) {
        fragment.kaiserDeviceLog = kaiserDeviceLog;
    }

    public static void injectNavigator(AppointmentListFragment fragment, Navigator navigator) {
        fragment.navigator = navigator;
    }

    public static void injectViewModelFactory(AppointmentListFragment fragment, ViewModelFactory2 viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
