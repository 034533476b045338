/*
 * Static setters that assign three fields on a VaccinationRecordInjectTarget: the view-model
 * factory, the user session manager and the build configuration. Each one writes its field
 * directly with no null check, and the setters need no particular call order.
 */
package org.kp.m.mmr.vaccinationrecord.view;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.core.usersession.usecase.UserSessionManager;

public abstract class VaccinationRecordFragmentMembersInjector {

    public static void injectViewModelFactory(VaccinationRecordInjectTarget instance, ViewModelFactory2 viewModelFactory2) {
        instance.viewModelFactory = viewModelFactory2;
    }

    public static void injectSessionManager(VaccinationRecordInjectTarget instance, UserSessionManager userSessionManager) {
        instance.sessionManager = userSessionManager;
    }

    public static void injectBuildConfiguration(VaccinationRecordInjectTarget instance, BuildConfiguration buildConfiguration) {
        instance.buildConfiguration = buildConfiguration;
    }
}
