/*
 * Supplies the launcher for the web view tools screen, which DevToolsNavigationModule returns as
 * WebToolsActivity.Companion, after checking that it is not null.
 */
package org.kp.m.devtools.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class NavigateToWebViewToolsFactory implements Factory<NavigationLauncher> {
    @Override // javax.inject.Provider
    public NavigationLauncher get() {
        return providesNavigateToWebViewTools();
    }

    /**
     * The factory has no fields, so one instance from SingletonHolder serves every caller.
     */
    public static NavigateToWebViewToolsFactory create() {
        return SingletonHolder.getInstance();
    }

    public static NavigationLauncher providesNavigateToWebViewTools() {
        // Reads the module's shared instance rather than an injected one.
        return Preconditions.checkNotNullFromProvides(DevToolsNavigationModule.instance.providesNavigateToWebViewTools());
    }

    public abstract static class SingletonHolder {
        public static final NavigateToWebViewToolsFactory instance = new NavigateToWebViewToolsFactory();

        public static NavigateToWebViewToolsFactory getInstance() {
            return instance;
        }
    }
}
