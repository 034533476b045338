/*
 * Supplies the web-view screen's NavigationLauncher, taken from the shared GmwNavigationModule
 * instance. Because the factory carries no state, one instance kept in InstanceHolder is returned
 * by every create() call.
 */
package org.kp.m.gmw.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class NavigateToGmwHarringtonHealthWebViewActivityFactory implements Factory {
    public static abstract class InstanceHolder {
        public static final NavigateToGmwHarringtonHealthWebViewActivityFactory INSTANCE = new NavigateToGmwHarringtonHealthWebViewActivityFactory();

        public static NavigateToGmwHarringtonHealthWebViewActivityFactory getInstance() {
            return INSTANCE;
        }
    }

    public static NavigateToGmwHarringtonHealthWebViewActivityFactory create() {
        return InstanceHolder.getInstance();
    }

    public static NavigationLauncher providesNavigateToGmwHarrigntonHealthWebViewActivity() {
        NavigationLauncher v = GmwNavigationModule.instance.providesNavigateToGmwHarrigntonHealthWebViewActivity();
        // Turns a null launcher into an exception, so callers of get() always receive one.
        Preconditions.checkNotNullFromProvides(v);
        return v;
    }

    @Override
    public NavigationLauncher get() {
        // Calls the module again on each call; nothing is cached in the factory.
        return providesNavigateToGmwHarrigntonHealthWebViewActivity();
    }
}
