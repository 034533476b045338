/*
 * Gives MessageDetailActivity its device logger by assigning the supplied instance to the
 * activity's deviceLog field.
 */
package org.kp.m.messages.presentation.activity;

import org.kp.mdk.log.KaiserDeviceLog;

abstract public class MessageDetailActivityInjector {

    public static void injectMKaiserDeviceLog(MessageDetailActivity instance, KaiserDeviceLog mKaiserDeviceLog) {
        instance.deviceLog = mKaiserDeviceLog;
    }
}
