/*
 * Supplies the go-paperless NavigationLauncher from SettingsNavigationModule.INSTANCE. It needs no
 * dependencies, so create returns one shared factory, and get asks the module on every call,
 * failing with a NullPointerException on null.
 */
package org.kp.m.settings.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigateGoPaperlessFactory implements Factory {
    @Override
    public org.kp.m.navigation.di.NavigationLauncher get() {
        return providesNavigateGoPaperless();
    }

    public static NavigateGoPaperlessFactory create() {
        return InstanceHolder.getInstance();
    }

    public static org.kp.m.navigation.di.NavigationLauncher providesNavigateGoPaperless() {
        return Preconditions.checkNotNullFromProvides(SettingsNavigationModule.INSTANCE.providesNavigateGoPaperless());
    }

    /**
     * Built once, on first use of this holder, and JVM class initialisation makes that safe across
     * threads.
     */
    public static abstract class InstanceHolder {
        public static final NavigateGoPaperlessFactory INSTANCE = new NavigateGoPaperlessFactory();

        public static NavigateGoPaperlessFactory getInstance() {
            return INSTANCE;
        }
    }
}
