/*
 * Static helpers that write the view-model factory and the navigator into the health-class
 * reschedule web-view activity's fields. Each one is a plain assignment with no checks.
 */
package org.kp.m.appts.ncalreschedulehealthclass.view;

import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;

public abstract class ReScheduleHealthClassWebViewInjector {

    public static void injectViewModelFactory(ReScheduleHealthClassWebViewActivity activity, ViewModelFactory2 viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }

    public static void injectNavigator(ReScheduleHealthClassWebViewActivity activity, Navigator navigator){
        activity.navigator = navigator;
    }

}
