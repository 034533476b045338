package org.kp.m.finddoctor.presentation.activity;

import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Static setters for DisclaimerActivity. Field names differ from the method names, e.g. the device
 * log lands in deviceLog.
 */
public abstract class DisclaimerActivityMembersInjector {
    public static void injectMKaiserDeviceLog(DisclaimerActivity instance, KaiserDeviceLog kaiserDeviceLog) {
        instance.deviceLog = kaiserDeviceLog;
    }

    public static void injectMSessionManager(DisclaimerActivity instance, UserSessionManager sessionManager) {
        instance.userSessionManager = sessionManager;
    }
}
