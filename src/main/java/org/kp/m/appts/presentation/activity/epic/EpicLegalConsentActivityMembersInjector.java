/*
 * Static setters copy a view-model factory, a device log and the appointments module into an
 * EpicLegalConsentActivity's fields, one field per call, with no required order.
 */
package org.kp.m.appts.presentation.activity.epic;

import org.kp.m.appts.AppointmentsModule;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class EpicLegalConsentActivityMembersInjector {
    public static void injectViewModelFactory(EpicLegalConsentActivity instance, ViewModelFactory2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectKaiserDeviceLog(EpicLegalConsentActivity instance, KaiserDeviceLog kaiserDeviceLog) {
        instance.kaiserDeviceLog = kaiserDeviceLog;
    }

    /**
     * The parameter fills the field named appointmentsModule.
     */
    public static void injectAppointmentModule(EpicLegalConsentActivity instance, AppointmentsModule appointmentModule) {
        instance.appointmentsModule = appointmentModule;
    }

}
