/*
 * Static setters that put an AppFlow, a SessionManager and a ViewModelFactory2 into fields of an
 * AppointmentConfirmationActivity for a dependency injector. Each setter writes one field, keeps
 * the value it is given, null included, and returns nothing.
 */
package org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.view;

import org.kp.m.appflow.AppFlow;
import org.kp.m.commons.SessionManager;
import org.kp.m.core.di.ViewModelFactory2;

public abstract class AppointmentConfirmationActivityMembersInjector {
    public static void injectAppFlow(AppointmentConfirmationActivity instance, AppFlow appFlow) {
        instance.appFlow = appFlow;
    }

    public static void injectKpSessionManager(
            AppointmentConfirmationActivity instance, SessionManager kpSessionManager) {
        instance.kpSessionManager = kpSessionManager;
    }

    public static void injectViewModelFactory(
            AppointmentConfirmationActivity instance, ViewModelFactory2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
