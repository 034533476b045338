/*
 * Provides the NavigationLauncher for the privacy statement screen. It takes the Companion of
 * PrivacyStatementInfoActivity through ArrivalNavigationModule.INSTANCE and checks the result for
 * null.
 */
package org.kp.m.arrivalnotification.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class PrivacyPolicyActivityFactory implements Factory {

    @Override
    public NavigationLauncher get() {
        return providesPrivacyPolicyActivity();
    }

    /**
     * Returns the single factory kept in InstanceHolder, which is created on first use.
     */
    public static PrivacyPolicyActivityFactory create() {
        return InstanceHolder.getInstance();
    }

    public static NavigationLauncher providesPrivacyPolicyActivity() {
        return Preconditions.checkNotNullFromProvides(ArrivalNavigationModule.INSTANCE.providesPrivacyPolicyActivity());
    }

    public abstract static class InstanceHolder {
        public static final PrivacyPolicyActivityFactory INSTANCE = new PrivacyPolicyActivityFactory();

        public static PrivacyPolicyActivityFactory getInstance() {
            return INSTANCE;
        }
    }
}
