/*
 * Supplies the terms and conditions NavigationLauncher from the settings navigation module. With
 * no dependencies, create() always hands back one shared factory.
 */
package org.kp.m.settings.di;

import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class TermsAndConditionsScreenFactory implements dagger.internal.Factory {
    @Override
    public NavigationLauncher get() {
        return provideTermsAndConditionsScreen();
    }

    /**
     * Creates that factory once, when the holder class is first used.
     */
    public abstract static class InstanceHolder {
        public static final TermsAndConditionsScreenFactory INSTANCE = new TermsAndConditionsScreenFactory();

        public static TermsAndConditionsScreenFactory instance() {
            return INSTANCE;
        }
    }

    public static TermsAndConditionsScreenFactory create() {
        return InstanceHolder.instance();
    }

    /**
     * A null launcher throws NullPointerException.
     */
    public static NavigationLauncher provideTermsAndConditionsScreen() {
        return Preconditions.checkNotNullFromProvides(SettingsNavigationModule.INSTANCE.provideTermsAndConditionsScreen());
    }
}
