/*
 * Supplies the launcher for the all-dev-tools screen by asking DevToolsNavigationModule's shared
 * instance, which returns AllDevToolsActivity.NAVIGATOR, and rejects a null result.
 */
package org.kp.m.devtools.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class AllDevToolsNavigationFactory implements Factory<NavigationLauncher> {
    @Override // javax.inject.Provider
    public NavigationLauncher get() {
        return providesNavigateToAllDevTools();
    }

    public static AllDevToolsNavigationFactory create() {
        return SingletonHolder.getInstance();
    }

    public static NavigationLauncher providesNavigateToAllDevTools() {
        // checkNotNullFromProvides throws a NullPointerException if the module hands back null, so
        // callers never receive null.
        return Preconditions.checkNotNullFromProvides(DevToolsNavigationModule.instance.providesNavigateToAllDevTools());
    }

    public abstract static class SingletonHolder {
        public static final AllDevToolsNavigationFactory instance = new AllDevToolsNavigationFactory();

        public static AllDevToolsNavigationFactory getInstance() {
            return instance;
        }
    }
}
