/*
 * Gives MessageQuestionnaireActivity its device logger by assigning the supplied instance to the
 * activity's deviceLog field.
 */
package org.kp.m.messages.presentation.activity;

import org.kp.mdk.log.KaiserDeviceLog;

abstract public class MessageQuestionnaireActivityInjector {

    public static void injectMKaiserDeviceLog(MessageQuestionnaireActivity instance, KaiserDeviceLog mKaiserDeviceLog) {
        instance.deviceLog = mKaiserDeviceLog;
    }
}
