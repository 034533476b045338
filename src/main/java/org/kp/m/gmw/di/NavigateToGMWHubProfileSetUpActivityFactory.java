/*
 * Wraps GmwNavigationModule's hub profile-setup launcher as a factory. get() delegates each time
 * to the static provides method, which asks the shared module instance and rejects null. create()
 * needs no arguments and returns a single shared factory.
 */
package org.kp.m.gmw.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class NavigateToGMWHubProfileSetUpActivityFactory implements Factory {
    public static abstract class InstanceHolder {
        /**
         * Built once, when InstanceHolder is first initialized.
         */
        public static final NavigateToGMWHubProfileSetUpActivityFactory INSTANCE = new NavigateToGMWHubProfileSetUpActivityFactory();

        public static NavigateToGMWHubProfileSetUpActivityFactory getInstance() {
            return INSTANCE;
        }
    }

    public static NavigateToGMWHubProfileSetUpActivityFactory create() {
        return InstanceHolder.getInstance();
    }

    public static NavigationLauncher providesNavigateToGMWHubProfileSetUpActivity() {
        NavigationLauncher v = GmwNavigationModule.instance.providesNavigateToGMWHubProfileSetUpActivity();
        // Throws if the module yields null.
        Preconditions.checkNotNullFromProvides(v);
        return v;
    }

    @Override
    public NavigationLauncher get() {
        return providesNavigateToGMWHubProfileSetUpActivity();
    }
}
