/*
 * Static setters that fill an appointment details activity's fields with its logger, navigator,
 * view model factory, appointments module, static map fetcher and survey manager. Each method
 * writes one field directly, so those fields cannot be private to the activity.
 */
package org.kp.m.appts.appointmentdetail.ncal.ui.activity;

import org.kp.m.appts.AppointmentsModule;
import org.kp.m.appts.staticmap.StaticMapFetcher;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;
import org.kp.m.qualtrics.QualtricsManager;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class NCalAppointmentDetailsActivityInjector {

    /**
     * Assigns with no null check, so a null argument leaves the field null.
     */
    public static void injectKaiserDeviceLog(NCalAppointmentDetailsActivity activity, KaiserDeviceLog kaiserDeviceLog) {
        activity.kaiserDeviceLog = kaiserDeviceLog;
    }

    public static void injectNavigator(NCalAppointmentDetailsActivity activity, Navigator navigator) {
        activity.navigator = navigator;
    }

    public static void injectViewModelFactory(NCalAppointmentDetailsActivity activity, ViewModelFactory2 viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }

    public static void injectAppointmentModule(NCalAppointmentDetailsActivity activity, AppointmentsModule appointmentsModule) {
        activity.appointmentsModule = appointmentsModule;
    }

    /**
     * The StaticMapFetcher is stored in the field named staticMapImageDownloader.
     */
    public static void injectStaticMapImageDownloader(NCalAppointmentDetailsActivity activity, StaticMapFetcher staticMapImageDownloader) {
        activity.staticMapImageDownloader = staticMapImageDownloader;
    }

    /**
     * The QualtricsManager is stored in the field named qualtricsProvider.
     */
    public static void injectQualtricsProvider(NCalAppointmentDetailsActivity activity, QualtricsManager qualtricsProvider) {
        activity.qualtricsProvider = qualtricsProvider;
    }
}
