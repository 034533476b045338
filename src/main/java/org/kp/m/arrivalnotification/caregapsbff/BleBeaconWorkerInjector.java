/*
 * Static setters that write an ArrivalDetectionUseCase and a logger into a BleBeaconWorker;
 * CaregapsBffComponent calls them, use case first, when it injects the worker.
 */
package org.kp.m.arrivalnotification.caregapsbff;

import org.kp.m.arrivalnotification.usecase.ArrivalDetectionUseCase;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class BleBeaconWorkerInjector {

    public static void injectArrivalNotificationsUseCase(BleBeaconWorker instance, ArrivalDetectionUseCase arrivalDetectionUseCase) {
        instance.arrivalNotificationsUseCase = arrivalDetectionUseCase;
    }

    public static void injectLogger(BleBeaconWorker instance, KaiserDeviceLog logger) {
        instance.logger = logger;
    }
}
