/*
 * Supplies the launcher for the immunizations "New" destination, which NavigationModule maps to
 * ImmunizationActivity's companion. NavigationToImmunizationsScreenFactory serves the navigator
 * object instead. create() hands back the one instance held by InstanceHolder.
 */
package org.kp.m.mmr.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class NavigationToImmunizationsNewScreenFactory implements Factory<NavigationLauncher> {

    public abstract static class InstanceHolder {
        public static final NavigationToImmunizationsNewScreenFactory instance = new NavigationToImmunizationsNewScreenFactory();

        public static NavigationToImmunizationsNewScreenFactory getInstance() {
            return instance;
        }
    }

    public static NavigationToImmunizationsNewScreenFactory create() {
        return InstanceHolder.getInstance();
    }

    public static NavigationLauncher provideNavigationToImmunizationsNewScreen() {
        NavigationLauncher provideNavigationToImmunizationsNewScreen = NavigationModule.INSTANCE.provideNavigationToImmunizationsNewScreen();
        // Dagger's null check; a null launcher throws NullPointerException.
        Preconditions.checkNotNullFromProvides(provideNavigationToImmunizationsNewScreen);
        return provideNavigationToImmunizationsNewScreen;
    }

    @Override
    public NavigationLauncher get() {
        // Stateless: no providers are resolved, only the module singleton is read.
        return provideNavigationToImmunizationsNewScreen();
    }
}
