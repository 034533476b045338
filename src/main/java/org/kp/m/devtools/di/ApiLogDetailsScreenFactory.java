/*
 * Supplies the launcher for the API log details screen, which DevToolsNavigationModule returns as
 * ApiLogDetailsActivity.Companion, through one shared factory instance.
 */
package org.kp.m.devtools.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class ApiLogDetailsScreenFactory implements Factory<NavigationLauncher> {
    @Override // javax.inject.Provider
    public NavigationLauncher get() {
        return providesNavigateToApiLogDetailsScreen();
    }

    public static ApiLogDetailsScreenFactory create() {
        return SingletonHolder.getInstance();
    }

    public static NavigationLauncher providesNavigateToApiLogDetailsScreen() {
        return Preconditions.checkNotNullFromProvides(DevToolsNavigationModule.instance.providesNavigateToApiLogDetailsScreen());
    }

    public abstract static class SingletonHolder {
        /**
         * Built once when SingletonHolder is first loaded, so every create() call returns this
         * same factory, which holds no state.
         */
        public static final ApiLogDetailsScreenFactory instance = new ApiLogDetailsScreenFactory();

        public static ApiLogDetailsScreenFactory getInstance() {
            return instance;
        }
    }
}
