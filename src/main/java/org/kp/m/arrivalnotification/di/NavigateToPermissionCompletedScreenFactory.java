/*
 * Provides the NavigationLauncher for ArrivalPermissionCompletedActivity. get() and the static
 * method both return the module's Companion-based launcher after a null check, and create() reuses
 * a single factory that has no fields.
 */
package org.kp.m.arrivalnotification.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class NavigateToPermissionCompletedScreenFactory implements Factory {

    @Override
    public NavigationLauncher get() {
        return providesNavigateToArrivalPermissionCompletedScreen();
    }

    /**
     * Every call returns the same object held by InstanceHolder, and no new factory is allocated.
     */
    public static NavigateToPermissionCompletedScreenFactory create() {
        return InstanceHolder.getInstance();
    }

    public static NavigationLauncher providesNavigateToArrivalPermissionCompletedScreen() {
        return Preconditions.checkNotNullFromProvides(ArrivalNavigationModule.INSTANCE.providesNavigateToArrivalPermissionCompletedScreen());
    }

    public abstract static class InstanceHolder {
        public static final NavigateToPermissionCompletedScreenFactory INSTANCE = new NavigateToPermissionCompletedScreenFactory();

        public static NavigateToPermissionCompletedScreenFactory getInstance() {
            return INSTANCE;
        }
    }
}
