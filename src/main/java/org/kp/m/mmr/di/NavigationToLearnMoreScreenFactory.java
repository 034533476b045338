/*
 * Supplies the learn-more NavigationLauncher, which NavigationModule maps to
 * MMRLearnMoreNavigator.INSTANCE, through a stateless factory shared via InstanceHolder.
 */
package org.kp.m.mmr.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class NavigationToLearnMoreScreenFactory implements Factory<NavigationLauncher> {

    public abstract static class InstanceHolder {
        public static final NavigationToLearnMoreScreenFactory instance = new NavigationToLearnMoreScreenFactory();

        public static NavigationToLearnMoreScreenFactory getInstance() {
            return instance;
        }
    }

    public static NavigationToLearnMoreScreenFactory create() {
        // Takes no arguments and allocates nothing after the first call: the holder's instance is
        // returned each time.
        return InstanceHolder.getInstance();
    }

    public static NavigationLauncher provideNavigationToLearnMoreScreen() {
        NavigationLauncher provideNavigationToLearnMoreScreen = NavigationModule.INSTANCE.provideNavigationToLearnMoreScreen();
        // Dagger's null check throws NullPointerException on a null result.
        Preconditions.checkNotNullFromProvides(provideNavigationToLearnMoreScreen);
        return provideNavigationToLearnMoreScreen;
    }

    @Override
    public NavigationLauncher get() {
        // Calls the module on each get(); the module returns the same object every time.
        return provideNavigationToLearnMoreScreen();
    }
}
