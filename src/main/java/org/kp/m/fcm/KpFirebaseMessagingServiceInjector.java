/*
 * Static setters that write each argument straight into the matching public field of a
 * KpFirebaseMessagingService. They may run in any order, but all four must run before messages or
 * tokens arrive, because the service dereferences each field.
 */
package org.kp.m.fcm;

import com.google.gson.Gson;

import org.kp.m.appflow.AppFlow;
import org.kp.m.commons.AppSettingsStore;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class KpFirebaseMessagingServiceInjector {

    public static void injectMSettingsManager(KpFirebaseMessagingService kpFirebaseMessagingService, AppSettingsStore appSettingsStore) {
        kpFirebaseMessagingService.settingsManager = appSettingsStore;
    }

    public static void injectMDeviceLog(KpFirebaseMessagingService kpFirebaseMessagingService, KaiserDeviceLog kaiserDeviceLog) {
        kpFirebaseMessagingService.deviceLog = kaiserDeviceLog;
    }

    public static void injectAppFlow(KpFirebaseMessagingService kpFirebaseMessagingService, AppFlow appFlow) {
        kpFirebaseMessagingService.appFlow = appFlow;
    }

    public static void injectMGson(KpFirebaseMessagingService kpFirebaseMessagingService, Gson gson) {
        kpFirebaseMessagingService.gson = gson;
    }
}
