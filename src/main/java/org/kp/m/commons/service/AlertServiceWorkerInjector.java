/*
 * Sets an AlertServiceWorker's dependencies by assigning its fields directly: session manager,
 * alert manager, alerts repository and device log. Each method sets one field and they can run in
 * any order, but all four must have run before the worker uses those fields, since nothing here
 * checks for null.
 */
package org.kp.m.commons.service;

import org.kp.m.commons.SessionManager;
import org.kp.m.commons.model.alerts.AlertManager;
import org.kp.m.commons.repository.alerts.AlertsRepository;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class AlertServiceWorkerInjector {
    public static void injectKpSessionManager(AlertServiceWorker alertServiceWorker, SessionManager kpSessionManager) {
        alertServiceWorker.kpSessionManager = kpSessionManager;
    }

    public static void injectAlertManager(AlertServiceWorker alertServiceWorker, AlertManager alertManager) {
        alertServiceWorker.alertManager = alertManager;
    }

    public static void injectMAlertsRepository(AlertServiceWorker alertServiceWorker, AlertsRepository alertsRepository) {
        alertServiceWorker.mAlertsRepository = alertsRepository;
    }

    public static void injectMKaiserDeviceLog(AlertServiceWorker alertServiceWorker, KaiserDeviceLog kaiserDeviceLog) {
        alertServiceWorker.mKaiserDeviceLog = kaiserDeviceLog;
    }
}
