/*
 * Assigns the given KaiserDeviceLog to an AppInformationActivity's deviceLog field, supplying its
 * logger from outside.
 */
package org.kp.m.commons.activity;

import org.kp.mdk.log.KaiserDeviceLog;

public abstract class AppInformationLogInjector {
    public static void injectMKaiserDeviceLog(AppInformationActivity instance, KaiserDeviceLog mKaiserDeviceLog){
        instance.deviceLog = mKaiserDeviceLog;
    }
}
