/*
 * Supplies the documents NavigationLauncher by delegating to SettingsNavigationModule.INSTANCE on
 * each get. It takes no inputs, so create always returns the same factory, and a null launcher is
 * turned into a NullPointerException.
 */
package org.kp.m.settings.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigateToDocumentsFactory implements Factory {
    @Override
    public org.kp.m.navigation.di.NavigationLauncher get() {
        return providesNavigateToDocuments();
    }

    public static NavigateToDocumentsFactory create() {
        return InstanceHolder.getInstance();
    }

    public static org.kp.m.navigation.di.NavigationLauncher providesNavigateToDocuments() {
        return Preconditions.checkNotNullFromProvides(SettingsNavigationModule.INSTANCE.providesNavigateToDocuments());
    }

    /**
     * Lazy single instance, built by JVM class initialisation on first access.
     */
    public static abstract class InstanceHolder {
        public static final NavigateToDocumentsFactory INSTANCE = new NavigateToDocumentsFactory();

        public static NavigateToDocumentsFactory getInstance() {
            return INSTANCE;
        }
    }
}
