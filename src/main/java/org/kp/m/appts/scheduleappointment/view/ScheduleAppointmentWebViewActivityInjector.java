/*
 * Sets the view-model factory and the navigator straight into ScheduleAppointmentWebViewActivity
 * fields, so both fields must stay visible to this package.
 */
package org.kp.m.appts.scheduleappointment.view;

import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;

public abstract class ScheduleAppointmentWebViewActivityInjector {

    public static void injectViewModelFactory(ScheduleAppointmentWebViewActivity targetActivity, ViewModelFactory2 factory) {
        targetActivity.viewModelFactory = factory;
    }

    public static void injectNavigator(ScheduleAppointmentWebViewActivity activity, Navigator navigator) {
        activity.navigator = navigator;
    }

}
