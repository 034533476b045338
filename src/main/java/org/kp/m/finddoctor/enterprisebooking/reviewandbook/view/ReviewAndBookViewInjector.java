/*
 * Static setters for the same four dependencies as the ReviewAndBookInjectable setters (navigator,
 * view-model factory, user session manager and build configuration), but aimed directly at a
 * ReviewAndBookFragment. Each is a plain field assignment with no null check, and the setters do
 * not depend on one another.
 */
package org.kp.m.finddoctor.enterprisebooking.reviewandbook.view;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.navigation.di.Navigator;

public abstract class ReviewAndBookViewInjector {

    public static void injectNavigator(ReviewAndBookFragment reviewAndBookFragment, Navigator navigator) {
        reviewAndBookFragment.navigator = navigator;
    }

    public static void injectViewModelFactory(ReviewAndBookFragment reviewAndBookFragment, ViewModelFactory2 viewModelFactory) {
        reviewAndBookFragment.viewModelFactory = viewModelFactory;
    }

    public static void injectSessionManager(ReviewAndBookFragment reviewAndBookFragment, UserSessionManager sessionManager) {
        reviewAndBookFragment.sessionManager = sessionManager;
    }

    public static void injectBuildConfiguration(ReviewAndBookFragment reviewAndBookFragment, BuildConfiguration buildConfiguration) {
        reviewAndBookFragment.buildConfiguration = buildConfiguration;
    }
}
