/*
 * Makes SettingsNavigationModule.providesNavigateToPaymentMethod available to Dagger as a Factory,
 * via one stateless shared instance.
 */
package org.kp.m.settings.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class PaymentMethodNavigateFactory implements Factory<NavigationLauncher> {

    public static PaymentMethodNavigateFactory create() {
        // Returns the holder's single instance, created on first use.
        return InstanceHolder.INSTANCE;
    }

    public static NavigationLauncher providesNavigateToPaymentMethod() {
        // A null result from the module triggers a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(SettingsNavigationModule.INSTANCE.providesNavigateToPaymentMethod());
    }

    @Override
    public NavigationLauncher get() {
        return providesNavigateToPaymentMethod();
    }

    private static abstract class InstanceHolder {

        static final PaymentMethodNavigateFactory INSTANCE = new PaymentMethodNavigateFactory();

    }
}
