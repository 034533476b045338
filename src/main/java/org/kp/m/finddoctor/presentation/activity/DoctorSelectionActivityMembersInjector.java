package org.kp.m.finddoctor.presentation.activity;

import org.kp.m.appflow.AppFlow;
import org.kp.m.navigation.di.Navigator;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Static setters for DoctorSelectionActivity. Navigator goes to interimLoginNavigator, AppFlow to
 * appFlowRecorder and the device log to deviceLog.
 */
public abstract class DoctorSelectionActivityMembersInjector {
    public static void injectMNavigator(DoctorSelectionActivity instance, Navigator navigator) {
        instance.interimLoginNavigator = navigator;
    }

    public static void injectAppFlow(DoctorSelectionActivity instance, AppFlow appFlow) {
        instance.appFlowRecorder = appFlow;
    }

    public static void injectMKaiserDeviceLog(DoctorSelectionActivity instance, KaiserDeviceLog kaiserDeviceLog) {
        instance.deviceLog = kaiserDeviceLog;
    }
}
