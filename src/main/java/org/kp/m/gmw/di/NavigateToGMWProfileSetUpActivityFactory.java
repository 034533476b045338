/*
 * Returns the profile-setup screen's NavigationLauncher by delegating to the shared
 * GmwNavigationModule instance and checking the result for null.
 */
package org.kp.m.gmw.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class NavigateToGMWProfileSetUpActivityFactory implements Factory {
    /**
     * Lazy holder: INSTANCE is created when the holder is first initialized, which the JVM does
     * once, so create() always returns the same object.
     */
    public static abstract class InstanceHolder {
        public static final NavigateToGMWProfileSetUpActivityFactory INSTANCE = new NavigateToGMWProfileSetUpActivityFactory();

        public static NavigateToGMWProfileSetUpActivityFactory getInstance() {
            return INSTANCE;
        }
    }

    public static NavigateToGMWProfileSetUpActivityFactory create() {
        return InstanceHolder.getInstance();
    }

    public static NavigationLauncher providesNavigateToGMWProfileSetUpActivity() {
        NavigationLauncher v = GmwNavigationModule.instance.providesNavigateToGMWProfileSetUpActivity();
        Preconditions.checkNotNullFromProvides(v);
        return v;
    }

    @Override
    public NavigationLauncher get() {
        // Nothing is cached here; each call asks the module again.
        return providesNavigateToGMWProfileSetUpActivity();
    }
}
