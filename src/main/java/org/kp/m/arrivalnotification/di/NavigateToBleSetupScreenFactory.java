/*
 * Provides the NavigationLauncher for ArrivalNotificationsSetupActivity. It goes through the
 * shared ArrivalNavigationModule instance and rejects a null result.
 */
package org.kp.m.arrivalnotification.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class NavigateToBleSetupScreenFactory implements Factory {

    @Override
    public NavigationLauncher get() {
        return providesNavigateToBleSetupScreen();
    }

    public static NavigateToBleSetupScreenFactory create() {
        return InstanceHolder.getInstance();
    }

    public static NavigationLauncher providesNavigateToBleSetupScreen() {
        return Preconditions.checkNotNullFromProvides(ArrivalNavigationModule.INSTANCE.providesNavigateToBleSetupScreen());
    }

    /**
     * INSTANCE is built when create() first touches this holder class, not when the outer class
     * loads. The factory has no fields, so one object serves every caller.
     */
    public abstract static class InstanceHolder {
        public static final NavigateToBleSetupScreenFactory INSTANCE = new NavigateToBleSetupScreenFactory();

        public static NavigateToBleSetupScreenFactory getInstance() {
            return INSTANCE;
        }
    }
}
