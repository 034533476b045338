/*
 * Provides the launcher for the PCD auto-enabled screen, which GmwNavigationModule returns as
 * GmwPcdNavigator. The factory has no fields, so one instance held in InstanceHolder serves every
 * create() call, and get() asks the module again each time.
 */
package org.kp.m.gmw.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class NavigateToGMWPcdAutoEnabledActivityFactory implements Factory {
    public static abstract class InstanceHolder {
        public static final NavigateToGMWPcdAutoEnabledActivityFactory INSTANCE = new NavigateToGMWPcdAutoEnabledActivityFactory();

        public static NavigateToGMWPcdAutoEnabledActivityFactory getInstance() {
            return INSTANCE;
        }
    }

    public static NavigateToGMWPcdAutoEnabledActivityFactory create() {
        return InstanceHolder.getInstance();
    }

    public static NavigationLauncher providesNavigateToGMWPcdAutoEnabledActivity() {
        NavigationLauncher v = GmwNavigationModule.instance.providesNavigateToGMWPcdAutoEnabledActivity();
        // A null launcher from the module fails here with an exception rather than being returned.
        Preconditions.checkNotNullFromProvides(v);
        return v;
    }

    @Override
    public NavigationLauncher get() {
        return providesNavigateToGMWPcdAutoEnabledActivity();
    }
}
