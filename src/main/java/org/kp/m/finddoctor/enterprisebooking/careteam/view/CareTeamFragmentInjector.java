/*
 * Static setters that fill the dependency fields of a CareTeamInjectable: a view-model factory, a
 * user session manager, a navigator and a build configuration. Each setter writes its argument
 * straight into one field with no null check, so a field holds whatever its setter was last given.
 */
package org.kp.m.finddoctor.enterprisebooking.careteam.view;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.navigation.di.Navigator;

public abstract class CareTeamFragmentInjector {

    public static void injectViewModelFactory(CareTeamInjectable careTeamInjectable, ViewModelFactory2 viewModelFactory) {
        careTeamInjectable.viewModelFactory = viewModelFactory;
    }

    public static void injectSessionManager(CareTeamInjectable careTeamInjectable, UserSessionManager sessionManager) {
        careTeamInjectable.sessionManager = sessionManager;
    }

    public static void injectNavigator(CareTeamInjectable careTeamInjectable, Navigator navigator) {
        // The navigator is stored in the field named navigationComponent, not navigator.
        careTeamInjectable.navigationComponent = navigator;
    }

    public static void injectBuildConfiguration(CareTeamInjectable careTeamInjectable, BuildConfiguration buildConfiguration) {
        careTeamInjectable.buildConfiguration = buildConfiguration;
    }
}
