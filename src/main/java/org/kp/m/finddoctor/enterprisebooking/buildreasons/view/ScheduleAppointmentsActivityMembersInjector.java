/*
 * Static setters that put a Navigator and a ViewModelFactory2 into fields of a
 * ScheduleAppointmentsActivity for a dependency injector.
 */
package org.kp.m.finddoctor.enterprisebooking.buildreasons.view;

import org.kp.m.navigation.di.Navigator;
import org.kp.m.core.di.ViewModelFactory2;

public abstract class ScheduleAppointmentsActivityMembersInjector {
    /**
     * The Navigator goes into the field navigationComponent, not into a field named navigator.
     */
    public static void injectNavigator(
            ScheduleAppointmentsActivity instance, Navigator navigator) {
        instance.navigationComponent = navigator;
    }

    public static void injectViewModelFactory(
            ScheduleAppointmentsActivity instance, ViewModelFactory2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
