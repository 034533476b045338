/*
 * Supplies the account-security NavigationLauncher by calling SettingsNavigationModule.INSTANCE on
 * every get. The factory has no inputs, so create hands out one shared instance, and a null
 * launcher raises a NullPointerException.
 */
package org.kp.m.settings.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigateToAccountSecurityFactory implements Factory {
    @Override
    public org.kp.m.navigation.di.NavigationLauncher get() {
        return providesNavigateToAccountSecurity();
    }

    public static NavigateToAccountSecurityFactory create() {
        return InstanceHolder.getInstance();
    }

    public static org.kp.m.navigation.di.NavigationLauncher providesNavigateToAccountSecurity() {
        return Preconditions.checkNotNullFromProvides(SettingsNavigationModule.INSTANCE.providesNavigateToAccountSecurity());
    }

    /**
     * Holder whose static field the JVM initialises once, on first access, so create needs no
     * locking.
     */
    public static abstract class InstanceHolder {
        public static final NavigateToAccountSecurityFactory INSTANCE = new NavigateToAccountSecurityFactory();

        public static NavigateToAccountSecurityFactory getInstance() {
            return INSTANCE;
        }
    }
}
