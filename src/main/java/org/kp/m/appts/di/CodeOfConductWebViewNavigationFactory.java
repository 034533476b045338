/*
 * Hands the code-of-conduct web view launcher from AppointmentNavigationModule to Dagger after
 * checking that it is not null. The factory has no inputs, so create() returns one shared
 * instance.
 */
package org.kp.m.appts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class CodeOfConductWebViewNavigationFactory implements Factory {
    @Override
    public NavigationLauncher get() {
        return provideLaunchCodeOfConductWebViewActivity();
    }

    /**
     * The JVM initializes this holder only on its first use and does so once, so INSTANCE is
     * created lazily, exactly once, without locking.
     */
    private static final class InstanceHolder {
        private static final CodeOfConductWebViewNavigationFactory INSTANCE = new CodeOfConductWebViewNavigationFactory();
    }

    public static CodeOfConductWebViewNavigationFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static NavigationLauncher provideLaunchCodeOfConductWebViewActivity() {
        return Preconditions.checkNotNullFromProvides(AppointmentNavigationModule.INSTANCE.provideLaunchCodeOfConductWebViewActivity());
    }
}
