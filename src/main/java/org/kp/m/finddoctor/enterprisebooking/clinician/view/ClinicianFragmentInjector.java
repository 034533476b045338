/*
 * Static setters that give a ClinicianInjectable its view-model factory, user session manager and
 * build configuration, each written directly into the field of the same name. Unlike the care team
 * setters, this set injects no navigator, so a navigator field would have to be filled some other
 * way.
 */
package org.kp.m.finddoctor.enterprisebooking.clinician.view;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.core.usersession.usecase.UserSessionManager;

public abstract class ClinicianFragmentInjector {

    public static void injectViewModelFactory(ClinicianInjectable clinicianInjectable, ViewModelFactory2 viewModelFactory) {
        clinicianInjectable.viewModelFactory = viewModelFactory;
    }

    public static void injectSessionManager(ClinicianInjectable clinicianInjectable, UserSessionManager sessionManager) {
        clinicianInjectable.sessionManager = sessionManager;
    }

    public static void injectBuildConfiguration(ClinicianInjectable clinicianInjectable, BuildConfiguration buildConfiguration) {
        clinicianInjectable.buildConfiguration = buildConfiguration;
    }
}
