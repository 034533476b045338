/*
 * Static helpers that write dependencies straight into the fields of a
 * CoverageInformationActivity. Each method assigns exactly one field and does nothing else. None
 * checks for null, so the order of calls does not matter, and a field that is never set keeps
 * whatever value it already had.
 */
package org.kp.m.billpay.coveragecosts.view;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.access.AccessLevelProvider;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.navigation.di.Navigator;

public abstract class CoverageInformationInjector {

    public static void injectSessionManager(CoverageInformationActivity instance, UserSessionManager sessionManager) {
        instance.sessionManager = sessionManager;
    }

    /**
     * The AccessLevelProvider is stored in the activity's accessLevelProvider field, even though
     * the method name says feature access manager.
     */
    public static void injectFeatureAccessManager(CoverageInformationActivity instance, AccessLevelProvider accessManager) {
        instance.accessLevelProvider = accessManager;
    }

    public static void injectNavigator(CoverageInformationActivity coverageInformationActivity, Navigator navigator) {

        coverageInformationActivity.navigator = navigator;
    }

    public static void injectViewModelFactory(CoverageInformationActivity coverageInformationActivity, ViewModelFactory2 viewModelFactory) {
        coverageInformationActivity.viewModelFactory = viewModelFactory;
    }

    public static void injectBuildConfiguration(CoverageInformationActivity instance, BuildConfiguration buildConfiguration) {
        instance.buildConfiguration = buildConfiguration;
    }
}
