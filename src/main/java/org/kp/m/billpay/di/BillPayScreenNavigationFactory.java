/*
 * Hands out the NavigationLauncher for the bill pay screen. get() and the static provides method
 * both resolve to BillPayNavigationModule.INSTANCE, and a null from the module is rejected.
 * Because the factory carries no fields, create() returns one shared instance.
 */
package org.kp.m.billpay.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class BillPayScreenNavigationFactory implements Factory<NavigationLauncher> {
    @Override
    public NavigationLauncher get() {
        return providesNavigationToBillPayScreen();
    }

    public static BillPayScreenNavigationFactory create() {
        // Each call returns the same object, so identity comparisons between results of create()
        // hold.
        return SingletonHolder.getInstance();
    }

    public static NavigationLauncher providesNavigationToBillPayScreen() {
        return Preconditions.checkNotNullFromProvides(BillPayNavigationModule.INSTANCE.providesNavigationToBillPayScreen());
    }

    public abstract static class SingletonHolder {
        public static final BillPayScreenNavigationFactory INSTANCE = new BillPayScreenNavigationFactory();

        public static BillPayScreenNavigationFactory getInstance() {
            return INSTANCE;
        }
    }
}
