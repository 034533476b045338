/*
 * Supplies the NavigationLauncher for the payment plan balance screen from the singleton
 * BillPayNavigationModule.INSTANCE. The factory has no state, so create() always returns the one
 * shared instance from InstanceHolder instead of a new object.
 */
package org.kp.m.billpay.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import org.kp.m.navigation.di.NavigationLauncher;

public final class PaymentPlanBalanceNavigationFactory implements Factory<NavigationLauncher> {
    @Override
    public NavigationLauncher get() {
        return providesNavigationToPaymentPlanBalanceScreen();
    }

    public static PaymentPlanBalanceNavigationFactory create() {
        return InstanceHolder.instance();
    }

    public static NavigationLauncher providesNavigationToPaymentPlanBalanceScreen() {
        return Preconditions.checkNotNullFromProvides(BillPayNavigationModule.INSTANCE.providesNavigationToPaymentPlanBalanceScreen());
    }

    /* Holds the shared stateless factory instance. */
    public static abstract class InstanceHolder {
        /**
         * Built when the JVM initialises InstanceHolder, which happens on the first call to
         * instance(). Creation is therefore lazy and happens once, even under concurrent first
         * calls, with no locking.
         */
        public static final PaymentPlanBalanceNavigationFactory INSTANCE = new PaymentPlanBalanceNavigationFactory();

        public static PaymentPlanBalanceNavigationFactory instance() {
            return INSTANCE;
        }
    }
}
