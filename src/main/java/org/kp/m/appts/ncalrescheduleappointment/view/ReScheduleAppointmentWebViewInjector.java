/*
 * Static helpers that set the view-model factory and the navigator on the reschedule web-view
 * activity's fields. Each one only assigns, so the order of the two calls does not matter.
 */
package org.kp.m.appts.ncalrescheduleappointment.view;

import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;

public abstract class ReScheduleAppointmentWebViewInjector {

    public static void injectViewModelFactory(ReScheduleAppointmentWebViewActivity activity, ViewModelFactory2 viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }

    public static void injectNavigator(ReScheduleAppointmentWebViewActivity activity, Navigator navigator){
        activity.navigator = navigator;
    }

}
