/*
 * Supplies the my-documents NavigationLauncher from SettingsNavigationModule.INSTANCE on each get.
 * It needs no inputs, so create returns one factory for all callers, and a null launcher becomes a
 * NullPointerException.
 */
package org.kp.m.settings.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigateToMyDocumentsFactory implements Factory {
    @Override
    public org.kp.m.navigation.di.NavigationLauncher get() {
        return providesNavigateToMyDocuments();
    }

    public static NavigateToMyDocumentsFactory create() {
        return InstanceHolder.getInstance();
    }

    public static org.kp.m.navigation.di.NavigationLauncher providesNavigateToMyDocuments() {
        return Preconditions.checkNotNullFromProvides(SettingsNavigationModule.INSTANCE.providesNavigateToMyDocuments());
    }

    /**
     * The JVM builds INSTANCE the first time this holder is touched, once and thread-safely.
     */
    public static abstract class InstanceHolder {
        public static final NavigateToMyDocumentsFactory INSTANCE = new NavigateToMyDocumentsFactory();

        public static NavigateToMyDocumentsFactory getInstance() {
            return INSTANCE;
        }
    }
}
