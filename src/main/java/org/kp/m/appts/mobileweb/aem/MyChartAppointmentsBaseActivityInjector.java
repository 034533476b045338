/*
 * Static helper that stores an AppointmentDataChangePublisher in the dataChangePublisher field of
 * a given MyChartAppointmentsBaseActivity, replacing any earlier value.
 */
package org.kp.m.appts.mobileweb.aem;

import org.kp.m.sharedfeatures.enterprisebooking.utils.AppointmentDataChangePublisher;

public abstract class MyChartAppointmentsBaseActivityInjector {

    public static void injectAppointmentListDataChangeNotifier(MyChartAppointmentsBaseActivity receiver, AppointmentDataChangePublisher appointmentListDataChangeNotifier) {
        receiver.dataChangePublisher = appointmentListDataChangeNotifier;
    }

}
