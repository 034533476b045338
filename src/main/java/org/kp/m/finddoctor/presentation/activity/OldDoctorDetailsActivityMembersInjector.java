/*
 * A single static setter that assigns the given device log as is, with no null check.
 */
package org.kp.m.finddoctor.presentation.activity;

import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Stores the device log in FindDoctorBaseActivity's deviceLog.
 */
public abstract class OldDoctorDetailsActivityMembersInjector {
    public static void injectMKaiserDeviceLog(OldDoctorDetailsActivity instance, KaiserDeviceLog kaiserDeviceLog) {
        instance.deviceLog = kaiserDeviceLog;
    }
}
