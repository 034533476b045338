/*
 * Provides the NavigationLauncher for ArrivalPermissionsActivity, read from
 * ArrivalNavigationModule.INSTANCE. The factory has no fields, so create() returns a single
 * instance from InstanceHolder.
 */
package org.kp.m.arrivalnotification.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class NavigateToPermissionsScreenFactory implements Factory {

    @Override
    public NavigationLauncher get() {
        return providesNavigateToArrivalPermissionsScreen();
    }

    public static NavigateToPermissionsScreenFactory create() {
        return InstanceHolder.getInstance();
    }

    public static NavigationLauncher providesNavigateToArrivalPermissionsScreen() {
        // checkNotNullFromProvides throws NullPointerException when the module returns null, so
        // injection points never receive a missing launcher.
        return Preconditions.checkNotNullFromProvides(ArrivalNavigationModule.INSTANCE.providesNavigateToArrivalPermissionsScreen());
    }

    public abstract static class InstanceHolder {
        public static final NavigateToPermissionsScreenFactory INSTANCE = new NavigateToPermissionsScreenFactory();

        public static NavigateToPermissionsScreenFactory getInstance() {
            return INSTANCE;
        }
    }
}
