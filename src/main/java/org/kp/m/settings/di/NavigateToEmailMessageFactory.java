/*
 * Supplies the email-message NavigationLauncher from SettingsNavigationModule.INSTANCE. create
 * always returns the shared stateless factory, and each get fetches a launcher from the module,
 * throwing a NullPointerException on null.
 */
package org.kp.m.settings.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigateToEmailMessageFactory implements Factory {
    @Override
    public org.kp.m.navigation.di.NavigationLauncher get() {
        return providesNavigateToEmailMessage();
    }

    public static NavigateToEmailMessageFactory create() {
        return InstanceHolder.getInstance();
    }

    public static org.kp.m.navigation.di.NavigationLauncher providesNavigateToEmailMessage() {
        return Preconditions.checkNotNullFromProvides(SettingsNavigationModule.INSTANCE.providesNavigateToEmailMessage());
    }

    /**
     * Single instance, created lazily and only once through JVM class initialisation.
     */
    public static abstract class InstanceHolder {
        public static final NavigateToEmailMessageFactory INSTANCE = new NavigateToEmailMessageFactory();

        public static NavigateToEmailMessageFactory getInstance() {
            return INSTANCE;
        }
    }
}
