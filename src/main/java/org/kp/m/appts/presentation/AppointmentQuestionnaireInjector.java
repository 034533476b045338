/*
 * Static setters that put a device log and a view model factory into the public fields of
 * AppointmentQuestionnaireActivity, which its onCreate then reads to build the presenter and view
 * model.
 */
package org.kp.m.appts.presentation;

import org.kp.m.core.di.ViewModelFactory2;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class AppointmentQuestionnaireInjector {

    public static void injectMKaiserDeviceLog(AppointmentQuestionnaireActivity appointmentQuestionnaireActivity, KaiserDeviceLog kaiserDeviceLog) {
        appointmentQuestionnaireActivity.kaiserDeviceLog = kaiserDeviceLog;
    }

    public static void injectViewModelFactory(AppointmentQuestionnaireActivity appointmentQuestionnaireActivity, ViewModelFactory2 viewModelFactory) {
        appointmentQuestionnaireActivity.viewModelFactory = viewModelFactory;
    }

}
