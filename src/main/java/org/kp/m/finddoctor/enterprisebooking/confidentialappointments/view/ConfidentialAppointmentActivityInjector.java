/*
 * Static setters that fill four fields of a ConfidentialAppointmentActivity: a device logger, a
 * view-model factory, a navigator and an AppFlow. Each assigns its argument directly, with no null
 * check and no dependency on the other calls, so the activity ends up holding exactly the
 * instances passed in.
 */
package org.kp.m.finddoctor.enterprisebooking.confidentialappointments.view;

import org.kp.m.appflow.AppFlow;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class ConfidentialAppointmentActivityInjector {

    public static void injectKaiserDeviceLog(ConfidentialAppointmentActivity confidentialAppointmentActivity, KaiserDeviceLog kaiserDeviceLog) {
        confidentialAppointmentActivity.kaiserDeviceLog = kaiserDeviceLog;
    }

    public static void injectViewModelFactory(ConfidentialAppointmentActivity confidentialAppointmentActivity, ViewModelFactory2 viewModelFactory2) {
        confidentialAppointmentActivity.viewModelFactory = viewModelFactory2;
    }

    public static void injectNavigator(ConfidentialAppointmentActivity confidentialAppointmentActivity, Navigator navigator) {
        confidentialAppointmentActivity.navigator = navigator;
    }

    /**
     * AppFlow is the one dependency in this set that the care team activity setters do not supply.
     */
    public static void injectAppFlow(ConfidentialAppointmentActivity confidentialAppointmentActivity, AppFlow appFlow) {
        confidentialAppointmentActivity.appFlow = appFlow;
    }
}
