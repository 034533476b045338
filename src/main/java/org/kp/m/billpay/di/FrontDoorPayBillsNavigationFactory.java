/*
 * Yields the NavigationLauncher for the front-door pay bills screen. The work happens in the
 * static provides method: it asks BillPayNavigationModule.INSTANCE and throws if the answer is
 * null. create() always returns the single holder instance, since nothing here varies per caller.
 */
package org.kp.m.billpay.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class FrontDoorPayBillsNavigationFactory implements Factory<NavigationLauncher> {
    @Override
    public NavigationLauncher get() {
        return providesNavigationToFrontDoorPayBillsScreen();
    }

    public static FrontDoorPayBillsNavigationFactory create() {
        return SingletonHolder.getInstance();
    }

    public static NavigationLauncher providesNavigationToFrontDoorPayBillsScreen() {
        // A null launcher from the module raises an exception here instead of entering the
        // dependency graph.
        return Preconditions.checkNotNullFromProvides(BillPayNavigationModule.INSTANCE.providesNavigationToFrontDoorPayBillsScreen());
    }

    public abstract static class SingletonHolder {
        public static final FrontDoorPayBillsNavigationFactory INSTANCE = new FrontDoorPayBillsNavigationFactory();

        /**
         * Returns the same object on every call.
         */
        public static FrontDoorPayBillsNavigationFactory getInstance() {
            return INSTANCE;
        }
    }
}
