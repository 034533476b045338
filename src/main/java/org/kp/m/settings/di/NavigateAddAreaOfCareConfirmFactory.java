/*
 * Supplies the NavigationLauncher for confirming an added area of care, taken from the settings
 * navigation module. One shared instance is enough because the factory has no inputs.
 */
package org.kp.m.settings.di;

import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class NavigateAddAreaOfCareConfirmFactory implements dagger.internal.Factory {
    @Override
    public NavigationLauncher get() {
        return providesNavigateAddAreaOfCareConfirm();
    }

    /**
     * Holds the single factory, which is created when the holder is first used.
     */
    public abstract static class InstanceHolder {
        public static final NavigateAddAreaOfCareConfirmFactory INSTANCE = new NavigateAddAreaOfCareConfirmFactory();

        public static NavigateAddAreaOfCareConfirmFactory instance() {
            return INSTANCE;
        }
    }

    public static NavigateAddAreaOfCareConfirmFactory create() {
        return InstanceHolder.instance();
    }

    /**
     * A null launcher from the module means NullPointerException.
     */
    public static NavigationLauncher providesNavigateAddAreaOfCareConfirm() {
        return Preconditions.checkNotNullFromProvides(SettingsNavigationModule.INSTANCE.providesNavigateAddAreaOfCareConfirm());
    }
}
