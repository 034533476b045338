/*
 * Supplies the confirm-mobile-number NavigationLauncher from SettingsNavigationModule.INSTANCE. It
 * has no dependencies, so create reuses one factory, and each get calls the module again and
 * rejects a null result with a NullPointerException.
 */
package org.kp.m.settings.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigateToConfirmMobileNumberFactory implements Factory {
    @Override
    public org.kp.m.navigation.di.NavigationLauncher get() {
        return providesNavigateToConfirmMobileNumber();
    }

    public static NavigateToConfirmMobileNumberFactory create() {
        return InstanceHolder.getInstance();
    }

    public static org.kp.m.navigation.di.NavigationLauncher providesNavigateToConfirmMobileNumber() {
        return Preconditions.checkNotNullFromProvides(SettingsNavigationModule.INSTANCE.providesNavigateToConfirmMobileNumber());
    }

    /**
     * Keeps the single factory; JVM class initialisation builds it lazily and exactly once.
     */
    public static abstract class InstanceHolder {
        public static final NavigateToConfirmMobileNumberFactory INSTANCE = new NavigateToConfirmMobileNumberFactory();

        public static NavigateToConfirmMobileNumberFactory getInstance() {
            return INSTANCE;
        }
    }
}
