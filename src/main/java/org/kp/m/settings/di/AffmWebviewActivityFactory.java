/*
 * Supplies the NavigationLauncher from SettingsNavigationModule.provideAFFMWebviewActivity to
 * Dagger, using one shared factory object that holds no state.
 */
package org.kp.m.settings.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class AffmWebviewActivityFactory implements Factory<NavigationLauncher> {

    public static AffmWebviewActivityFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static NavigationLauncher provideAFFMWebviewActivity() {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
        // get() never yields null.
        return Preconditions.checkNotNullFromProvides(SettingsNavigationModule.INSTANCE.provideAFFMWebviewActivity());
    }

    @Override
    public NavigationLauncher get() {
        return provideAFFMWebviewActivity();
    }

    private static abstract class InstanceHolder {

        /**
         * Built when the holder class is first initialized, on the first create() call; JVM class
         * initialization runs this once, even across threads.
         */
        static final AffmWebviewActivityFactory INSTANCE = new AffmWebviewActivityFactory();

    }
}
