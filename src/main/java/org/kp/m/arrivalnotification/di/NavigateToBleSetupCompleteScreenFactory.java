/*
 * Provides the NavigationLauncher for the setup-complete screen. It reads
 * ArrivalNavigationModule.INSTANCE, which returns the Companion of
 * ArrivalNotificationSetupCompleteActivity, and create() hands out the one factory kept in
 * InstanceHolder.
 */
package org.kp.m.arrivalnotification.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class NavigateToBleSetupCompleteScreenFactory implements Factory {

    @Override
    public NavigationLauncher get() {
        return providesNavigateToBleSetupCompleteScreen();
    }

    public static NavigateToBleSetupCompleteScreenFactory create() {
        return InstanceHolder.getInstance();
    }

    public static NavigationLauncher providesNavigateToBleSetupCompleteScreen() {
        // The module result is checked, so a null launcher fails here with NullPointerException.
        return Preconditions.checkNotNullFromProvides(ArrivalNavigationModule.INSTANCE.providesNavigateToBleSetupCompleteScreen());
    }

    public abstract static class InstanceHolder {
        public static final NavigateToBleSetupCompleteScreenFactory INSTANCE = new NavigateToBleSetupCompleteScreenFactory();

        public static NavigateToBleSetupCompleteScreenFactory getInstance() {
            return INSTANCE;
        }
    }
}
