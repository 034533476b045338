/*
 * Static setters that fill KPathAppointmentsActivity's four injected fields by direct assignment;
 * the setter names carry an M prefix that the fields lack.
 */
package org.kp.m.appts.mobileweb;

import org.kp.m.commons.SessionManager;
import org.kp.m.navigation.di.Navigator;
import org.kp.m.qualtrics.QualtricsManager;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class KPathAppointmentsActivityInjector {

    public static void injectMKaiserDeviceLog(KPathAppointmentsActivity instance, KaiserDeviceLog deviceLog) {
        instance.deviceLog = deviceLog;
    }

    /**
     * This setter fills the field named sessionManager3, which startUpcomingAppointmentsActivity
     * reads for the NCal flag.
     */
    public static void injectMKpSessionManager(KPathAppointmentsActivity instance, SessionManager sessionManager) {
        instance.sessionManager3 = sessionManager;
    }

    public static void injectMNavigator(KPathAppointmentsActivity instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectMQualtricsProvider(KPathAppointmentsActivity instance, QualtricsManager qualtricsProvider) {
        instance.qualtricsProvider = qualtricsProvider;
    }
}
