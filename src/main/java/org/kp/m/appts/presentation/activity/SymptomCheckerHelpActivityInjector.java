/*
 * Static helper that assigns the device log to a SymptomCheckerHelpActivity's kaiserDeviceLog
 * field.
 */
package org.kp.m.appts.presentation.activity;

import org.kp.mdk.log.KaiserDeviceLog;

public abstract class SymptomCheckerHelpActivityInjector {

    public static void injectKaiserDeviceLog(SymptomCheckerHelpActivity instance, KaiserDeviceLog kaiserDeviceLog) {
        instance.kaiserDeviceLog = kaiserDeviceLog;
    }
}
