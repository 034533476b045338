/*
 * Static setters that place a KaiserDeviceLog and a ViewModelFactory2 into fields of an
 * AppointmentSlottingPageActivity for a dependency injector. Each setter writes its field
 * directly, with no null check.
 */
package org.kp.m.finddoctor.enterprisebooking.appointmentslotting.view;

import org.kp.m.core.di.ViewModelFactory2;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class AppointmentSlottingPageActivityMembersInjector {
    public static void injectKaiserDeviceLog(
            AppointmentSlottingPageActivity instance, KaiserDeviceLog kaiserDeviceLog) {
        instance.kaiserDeviceLog = kaiserDeviceLog;
    }

    public static void injectViewModelFactory(
            AppointmentSlottingPageActivity instance, ViewModelFactory2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
