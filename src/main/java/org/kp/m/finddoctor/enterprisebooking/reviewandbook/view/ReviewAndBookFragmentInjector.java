/*
 * Static setters that fill the navigator, view-model factory, user session manager and build
 * configuration fields of a ReviewAndBookInjectable. Each setter writes one field directly, so
 * they can run in any order, and a setter that is never called leaves its field untouched.
 */
package org.kp.m.finddoctor.enterprisebooking.reviewandbook.view;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.navigation.di.Navigator;

public abstract class ReviewAndBookFragmentInjector {
    /**
     * The target is the ReviewAndBookInjectable type rather than a concrete fragment, so these
     * setters work on anything of that type.
     */
    public static void injectNavigator(ReviewAndBookInjectable reviewAndBookInjectable, Navigator navigator) {
        reviewAndBookInjectable.navigator = navigator;
    }

    public static void injectViewModelFactory(ReviewAndBookInjectable reviewAndBookInjectable, ViewModelFactory2 viewModelFactory) {
        reviewAndBookInjectable.viewModelFactory = viewModelFactory;
    }

    public static void injectSessionManager(ReviewAndBookInjectable reviewAndBookInjectable, UserSessionManager sessionManager) {
        reviewAndBookInjectable.sessionManager = sessionManager;
    }

    public static void injectBuildConfiguration(ReviewAndBookInjectable reviewAndBookInjectable, BuildConfiguration buildConfiguration) {
        reviewAndBookInjectable.buildConfiguration = buildConfiguration;
    }
}
