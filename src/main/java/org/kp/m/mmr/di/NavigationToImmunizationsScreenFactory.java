/*
 * Supplies the ImmunizationViewModel-independent ImmunizationNavigator launcher through
 * NavigationModule.INSTANCE; NavigationToImmunizationsNewScreenFactory serves the activity-based
 * destination. The factory is stateless and shared through InstanceHolder.
 */
package org.kp.m.mmr.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class NavigationToImmunizationsScreenFactory implements Factory<NavigationLauncher> {

    public abstract static class InstanceHolder {
        public static final NavigationToImmunizationsScreenFactory instance = new NavigationToImmunizationsScreenFactory();

        public static NavigationToImmunizationsScreenFactory getInstance() {
            return instance;
        }
    }

    /**
     * Returns the same shared instance on every call, so factories obtained from separate create()
     * calls are identical.
     */
    public static NavigationToImmunizationsScreenFactory create() {
        return InstanceHolder.getInstance();
    }

    public static NavigationLauncher provideNavigationToImmunizationsScreen() {
        NavigationLauncher provideNavigationToImmunizationsScreen = NavigationModule.INSTANCE.provideNavigationToImmunizationsScreen();
        // Throws NullPointerException if the module returns null.
        Preconditions.checkNotNullFromProvides(provideNavigationToImmunizationsScreen);
        return provideNavigationToImmunizationsScreen;
    }

    @Override
    public NavigationLauncher get() {
        return provideNavigationToImmunizationsScreen();
    }
}
