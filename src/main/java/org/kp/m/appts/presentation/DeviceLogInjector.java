/*
 * Static helper that assigns a KaiserDeviceLog to a BaseChooseDateFragment's deviceLog field.
 */
package org.kp.m.appts.presentation;

import org.kp.mdk.log.KaiserDeviceLog;

public abstract class DeviceLogInjector {
    public static void injectMKaiserDeviceLog(BaseChooseDateFragment baseChooseDateFragment, KaiserDeviceLog kaiserDeviceLog) {
        baseChooseDateFragment.deviceLog = kaiserDeviceLog;
    }
}
