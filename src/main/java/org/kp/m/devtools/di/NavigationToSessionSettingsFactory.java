/*
 * Supplies the session settings launcher, which DevToolsNavigationModule maps to
 * SessionTimeoutActivity.Companion, passing it through a null check.
 */
package org.kp.m.devtools.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class NavigationToSessionSettingsFactory implements Factory<NavigationLauncher> {
    @Override // javax.inject.Provider
    public NavigationLauncher get() {
        // Each call asks the module again; the module reads SessionTimeoutActivity's static
        // Companion field and creates nothing.
        return providesNavigationToSessionSettings();
    }

    public static NavigationToSessionSettingsFactory create() {
        return SingletonHolder.getInstance();
    }

    public static NavigationLauncher providesNavigationToSessionSettings() {
        return Preconditions.checkNotNullFromProvides(DevToolsNavigationModule.instance.providesNavigationToSessionSettings());
    }

    public abstract static class SingletonHolder {
        /**
         * Created once when SingletonHolder loads; create() returns it to every caller.
         */
        public static final NavigationToSessionSettingsFactory instance = new NavigationToSessionSettingsFactory();

        public static NavigationToSessionSettingsFactory getInstance() {
            return instance;
        }
    }
}
