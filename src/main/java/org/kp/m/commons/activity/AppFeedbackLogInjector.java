/*
 * Assigns the given KaiserDeviceLog to an AppFeedbackActivity's deviceLog field, supplying its
 * logger from outside.
 */
package org.kp.m.commons.activity;

import org.kp.mdk.log.KaiserDeviceLog;

public abstract class AppFeedbackLogInjector {
    public static void injectMKaiserDeviceLog(AppFeedbackActivity instance, KaiserDeviceLog mKaiserDeviceLog) {
        instance.deviceLog = mKaiserDeviceLog;
    }
}
