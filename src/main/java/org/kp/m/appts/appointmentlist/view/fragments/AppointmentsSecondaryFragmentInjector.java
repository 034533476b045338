/*
 * Static setters that write a view model factory, a logger and a navigator straight into an
 * EpicAppointmentListFragment's fields, one field each with no null check, so those fields cannot
 * be private.
 */
package org.kp.m.appts.appointmentlist.view.fragments;

import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class AppointmentsSecondaryFragmentInjector {
    public static void injectViewModelFactory(EpicAppointmentListFragment fragment, ViewModelFactory2 factory) {
        fragment.viewModelFactory = factory;
    }

    public static void injectKaiserDeviceLog(EpicAppointmentListFragment fragment, KaiserDeviceLog kaiserDeviceLog) {
        fragment.kaiserDeviceLog = kaiserDeviceLog;
    }

    public static void injectNavigator(EpicAppointmentListFragment fragment, Navigator navigator) {
        fragment.navigator = navigator;
    }
}
