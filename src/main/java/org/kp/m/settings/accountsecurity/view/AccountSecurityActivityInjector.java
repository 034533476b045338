/*
 * Dagger members-injector helpers that write seven dependencies into fields of an
 * AccountSecurityActivity: app flow, build configuration, session facade, navigator, user session
 * service, trace manager and view model factory. Each static method assigns exactly one field, so
 * those fields must be non-private and visible to this package. They stay unset until the matching
 * method runs.
 */
package org.kp.m.settings.accountsecurity.view;

import org.kp.m.appflow.AppFlow;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.core.usersession.usecase.UserSessionService;
import org.kp.m.dynatrace.TraceManager;
import org.kp.m.navigation.di.Navigator;
import org.kp.mobile.session.SessionFacade;

public abstract class AccountSecurityActivityInjector {
    public static void injectAppFlow(AccountSecurityActivity accountSecurityActivity, AppFlow appFlow) {
        accountSecurityActivity.appFlow = appFlow;
    }

    public static void injectBuildConfiguration(AccountSecurityActivity accountSecurityActivity, BuildConfiguration buildConfiguration) {
        // The target field is named configuration, not buildConfiguration.
        accountSecurityActivity.configuration = buildConfiguration;
    }

    public static void injectLoginWrapper(AccountSecurityActivity accountSecurityActivity, SessionFacade sessionFacade) {
        // The session facade is stored in a field named loginWrapper.
        accountSecurityActivity.loginWrapper = sessionFacade;
    }

    public static void injectNavigator(AccountSecurityActivity accountSecurityActivity, Navigator navigator) {
        accountSecurityActivity.navigator = navigator;
    }

    public static void injectSessionUtil(AccountSecurityActivity accountSecurityActivity, UserSessionService userSessionService) {
        // The user session service is stored in a field named sessionUtil.
        accountSecurityActivity.sessionUtil = userSessionService;
    }

    public static void injectTraceManager(AccountSecurityActivity accountSecurityActivity, TraceManager traceManager) {
        accountSecurityActivity.traceManager = traceManager;
    }

    public static void injectViewModelFactory(AccountSecurityActivity accountSecurityActivity, ViewModelFactory2 viewModelFactory2) {
        accountSecurityActivity.viewModelFactory = viewModelFactory2;
    }
}
