/*
 * Supplies the NavigationLauncher for the remaining balance screen from the singleton
 * BillPayNavigationModule.INSTANCE. The factory is stateless, so create() always returns the one
 * shared instance from InstanceHolder.
 */
package org.kp.m.billpay.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import org.kp.m.navigation.di.NavigationLauncher;

public final class RemainingBalanceNavigationFactory implements Factory<NavigationLauncher> {
    @Override
    public NavigationLauncher get() {
        return providesNavigationToRemainingBalanceScreen();
    }

    public static RemainingBalanceNavigationFactory create() {
        return InstanceHolder.instance();
    }

    public static NavigationLauncher providesNavigationToRemainingBalanceScreen() {
        return Preconditions.checkNotNullFromProvides(BillPayNavigationModule.INSTANCE.providesNavigationToRemainingBalanceScreen());
    }

    /* Holds the shared stateless factory instance. */
    public static abstract class InstanceHolder {
        /**
         * The JVM creates this exactly once, when InstanceHolder is first initialised by
         * instance(). Concurrent first callers still get the same object without any locking.
         */
        public static final RemainingBalanceNavigationFactory INSTANCE = new RemainingBalanceNavigationFactory();

        public static RemainingBalanceNavigationFactory instance() {
            return INSTANCE;
        }
    }
}
