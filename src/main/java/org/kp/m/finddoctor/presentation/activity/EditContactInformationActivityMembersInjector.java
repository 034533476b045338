package org.kp.m.finddoctor.presentation.activity;

import org.kp.m.appflow.AppFlow;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Static setters for EditContactInformationActivity. AppFlow goes to flowRecorder and the device
 * log to deviceLog.
 */
public abstract class EditContactInformationActivityMembersInjector {
    public static void injectAppFlow(EditContactInformationActivity instance, AppFlow appFlow) {
        instance.flowRecorder = appFlow;
    }

    public static void injectMKaiserDeviceLog(EditContactInformationActivity instance, KaiserDeviceLog kaiserDeviceLog) {
        instance.deviceLog = kaiserDeviceLog;
    }
}
