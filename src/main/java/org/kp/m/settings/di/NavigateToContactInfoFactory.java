/*
 * Supplies the contact-info NavigationLauncher from SettingsNavigationModule.INSTANCE. create
 * returns one shared, stateless factory; get queries the module on each call and throws a
 * NullPointerException if it gets null.
 */
package org.kp.m.settings.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigateToContactInfoFactory implements Factory {
    @Override
    public org.kp.m.navigation.di.NavigationLauncher get() {
        return providesNavigateToContactInfo();
    }

    public static NavigateToContactInfoFactory create() {
        return InstanceHolder.getInstance();
    }

    public static org.kp.m.navigation.di.NavigationLauncher providesNavigateToContactInfo() {
        return Preconditions.checkNotNullFromProvides(SettingsNavigationModule.INSTANCE.providesNavigateToContactInfo());
    }

    /**
     * The JVM creates INSTANCE on first use of this holder, once and thread-safely.
     */
    public static abstract class InstanceHolder {
        public static final NavigateToContactInfoFactory INSTANCE = new NavigateToContactInfoFactory();

        public static NavigateToContactInfoFactory getInstance() {
            return INSTANCE;
        }
    }
}
