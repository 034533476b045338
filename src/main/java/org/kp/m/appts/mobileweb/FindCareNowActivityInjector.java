/*
 * Static setters that fill a FindCareNowActivity's dependencies, each by plain assignment with no
 * checks, so the activity holds nothing until they are called.
 */
package org.kp.m.appts.mobileweb;

import org.kp.m.commons.SessionManager;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.navigation.di.Navigator;
import org.kp.m.core.di.ViewModelFactory2;

/**
 * Plain setters. injectEntitlementManager fills entitlementsManager, and injectKpSessionManager
 * fills kpSessionManager.
 */
public abstract class FindCareNowActivityInjector {

    public static void injectEntitlementManager(FindCareNowActivity instance, EntitlementRepository entitlementsManagerRepo) {
        instance.entitlementsManager = entitlementsManagerRepo;
    }

    public static void injectKpSessionManager(FindCareNowActivity instance, SessionManager sessionManager) {
        instance.kpSessionManager = sessionManager;
    }

    /**
     * The navigator and the view model factory are set the same way, and each overwrites any
     * earlier value.
     */
    public static void injectNavigator(FindCareNowActivity instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectViewModelFactory(FindCareNowActivity instance, ViewModelFactory2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
