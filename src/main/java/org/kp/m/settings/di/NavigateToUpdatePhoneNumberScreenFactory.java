/*
 * Supplies the NavigationLauncher for the update phone number screen, obtained from the settings
 * navigation module through a single shared factory instance.
 */
package org.kp.m.settings.di;

import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class NavigateToUpdatePhoneNumberScreenFactory implements dagger.internal.Factory {
    @Override
    public NavigationLauncher get() {
        // Each get() asks the navigation module again, because this class keeps no launcher of its
        // own.
        return providesNavigateToUpdatePhoneNumberActivity();
    }

    public abstract static class InstanceHolder {
        public static final NavigateToUpdatePhoneNumberScreenFactory INSTANCE = new NavigateToUpdatePhoneNumberScreenFactory();

        public static NavigateToUpdatePhoneNumberScreenFactory instance() {
            return INSTANCE;
        }
    }

    public static NavigateToUpdatePhoneNumberScreenFactory create() {
        return InstanceHolder.instance();
    }

    /**
     * Throws NullPointerException if the module returns null, so callers never receive a null
     * launcher.
     */
    public static NavigationLauncher providesNavigateToUpdatePhoneNumberActivity() {
        return Preconditions.checkNotNullFromProvides(SettingsNavigationModule.INSTANCE.providesNavigateToUpdatePhoneNumberActivity());
    }
}
