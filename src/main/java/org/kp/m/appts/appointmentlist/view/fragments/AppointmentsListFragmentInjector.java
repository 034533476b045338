/*
 * Static setters that fill an appointment options bottom sheet fragment's fields with a logger, a
 * navigator, a view model factory, a session manager and a build configuration. Each method writes
 * one field directly with no null check, so those fields cannot be private. Every method targets
 * AppointmentOptionsBottomSheetFragment, not a list fragment.
 */
package org.kp.m.appts.appointmentlist.view.fragments;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.navigation.di.Navigator;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class AppointmentsListFragmentInjector {
    public static void injectKaiserDeviceLog(AppointmentOptionsBottomSheetFragment fragment, KaiserDeviceLog kaiserDeviceLog) {
        fragment.kaiserDeviceLog = kaiserDeviceLog;
    }

    public static void injectNavigator(AppointmentOptionsBottomSheetFragment fragment, Navigator navigator) {
        fragment.navigator = navigator;
    }

    public static void injectViewModelFactory(AppointmentOptionsBottomSheetFragment fragment, ViewModelFactory2 factory) {
        fragment.viewModelFactory = factory;
    }

    public static void injectSessionManager(AppointmentOptionsBottomSheetFragment fragment, UserSessionManager sessionManager) {
        fragment.sessionManager = sessionManager;
    }

    public static void injectBuildConfiguration(AppointmentOptionsBottomSheetFragment fragment, BuildConfiguration buildConfiguration) {
        fragment.buildConfiguration = buildConfiguration;
    }
}
