/*
 * Static setter that puts a device log into the deviceLog field of the given
 * AppointmentGeneralQuestionnaireActivity.
 */
package org.kp.m.appts.presentation;

import org.kp.mdk.log.KaiserDeviceLog;

public abstract class AppointmentGeneralQuestionnaireInjector {

    public static void injectMKaiserDeviceLog(AppointmentGeneralQuestionnaireActivity appointmentGeneralQuestionnaireActivity, KaiserDeviceLog kaiserDeviceLog) {
        appointmentGeneralQuestionnaireActivity.deviceLog = kaiserDeviceLog;
    }
}
