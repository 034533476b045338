/*
 * Static setters that assign a navigator and a view model factory to a
 * CareAwayUserAccessBlockerActivity's fields. Each field stays unset until its setter is called,
 * and no null check is made.
 */
package org.kp.m.settings.careawayuseraction.view;

import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;

public abstract class CareAwayUserAccessBlockerActivityMembersInjector {

    public static void injectNavigator(CareAwayUserAccessBlockerActivity instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectViewModelFactory(
            CareAwayUserAccessBlockerActivity instance, ViewModelFactory2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
