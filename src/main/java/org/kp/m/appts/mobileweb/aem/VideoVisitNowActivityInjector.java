/*
 * Static helpers that each assign one dependency, the appointments module, device log, session
 * manager or view model factory, into the matching field of a given VideoVisitNowActivity.
 */
package org.kp.m.appts.mobileweb.aem;

import org.kp.m.appts.AppointmentsModule;
import org.kp.m.commons.SessionManager;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class VideoVisitNowActivityInjector {

    public static void injectAppointmentModule(VideoVisitNowActivity receiver,
                                               AppointmentsModule appointmentModule) {
        // Each helper overwrites the field unconditionally, so a later call replaces an earlier
        // value, including with null.
        receiver.appointmentsModule = appointmentModule;
    }

    public static void injectKaiserDeviceLog(VideoVisitNowActivity receiver, KaiserDeviceLog kaiserDeviceLog) {
        receiver.kaiserDeviceLog = kaiserDeviceLog;
    }

    public static void injectKpSessionManager(VideoVisitNowActivity receiver, SessionManager kpSessionManager) {
        receiver.kpSessionManager = kpSessionManager;
    }

    public static void injectViewModelFactory(VideoVisitNowActivity receiver, ViewModelFactory2 viewModelFactory) {
        receiver.viewModelFactory = viewModelFactory;
    }

}
