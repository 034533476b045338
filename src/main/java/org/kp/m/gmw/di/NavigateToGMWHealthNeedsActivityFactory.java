/*
 * Supplies the health-needs screen's NavigationLauncher by calling GmwNavigationModule.instance
 * and turning a null result into an exception. The factory keeps no state, so create() returns one
 * shared instance.
 */
package org.kp.m.gmw.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class NavigateToGMWHealthNeedsActivityFactory implements Factory {
    /**
     * The JVM initializes this holder once, on first use, so INSTANCE is built lazily and only
     * once even under concurrent calls.
     */
    public static abstract class InstanceHolder {
        public static final NavigateToGMWHealthNeedsActivityFactory INSTANCE = new NavigateToGMWHealthNeedsActivityFactory();

        public static NavigateToGMWHealthNeedsActivityFactory getInstance() {
            return INSTANCE;
        }
    }

    public static NavigateToGMWHealthNeedsActivityFactory create() {
        return InstanceHolder.getInstance();
    }

    public static NavigationLauncher providesNavigateToGMWHealthNeedsActivity() {
        NavigationLauncher v = GmwNavigationModule.instance.providesNavigateToGMWHealthNeedsActivity();
        Preconditions.checkNotNullFromProvides(v);
        return v;
    }

    @Override
    public NavigationLauncher get() {
        return providesNavigateToGMWHealthNeedsActivity();
    }
}
