/*
 * Supplies the letters NavigationLauncher, which NavigationModule maps to
 * MMRLettersNavigator.INSTANCE. The factory holds no fields, so a single instance from
 * InstanceHolder serves every create() caller.
 */
package org.kp.m.mmr.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class NavigationToLettersScreenFactory implements Factory<NavigationLauncher> {

    public abstract static class InstanceHolder {
        public static final NavigationToLettersScreenFactory instance = new NavigationToLettersScreenFactory();

        public static NavigationToLettersScreenFactory getInstance() {
            return instance;
        }
    }

    public static NavigationToLettersScreenFactory create() {
        return InstanceHolder.getInstance();
    }

    public static NavigationLauncher provideNavigationToLettersScreen() {
        NavigationLauncher provideNavigationToLettersScreen = NavigationModule.INSTANCE.provideNavigationToLettersScreen();
        // A null launcher from the module throws NullPointerException.
        Preconditions.checkNotNullFromProvides(provideNavigationToLettersScreen);
        return provideNavigationToLettersScreen;
    }

    @Override
    public NavigationLauncher get() {
        // No providers are consulted, so the result depends only on NavigationModule.
        return provideNavigationToLettersScreen();
    }
}
