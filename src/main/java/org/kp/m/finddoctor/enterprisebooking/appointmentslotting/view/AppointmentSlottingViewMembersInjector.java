/*
 * Static setters that put a KaiserDeviceLog, a Navigator and a ViewModelFactory2 into fields of an
 * AppointmentSlotListFragment for a dependency injector. Each setter writes one field and keeps
 * the value it is given.
 */
package org.kp.m.finddoctor.enterprisebooking.appointmentslotting.view;

import org.kp.m.navigation.di.Navigator;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * The class name speaks of a view, but every setter here targets AppointmentSlotListFragment.
 */
public abstract class AppointmentSlottingViewMembersInjector {
    public static void injectKaiserDeviceLog(
            AppointmentSlotListFragment instance, KaiserDeviceLog kaiserDeviceLog) {
        instance.kaiserDeviceLog = kaiserDeviceLog;
    }

    public static void injectNavigator(
            AppointmentSlotListFragment instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectViewModelFactory(
            AppointmentSlotListFragment instance, ViewModelFactory2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
