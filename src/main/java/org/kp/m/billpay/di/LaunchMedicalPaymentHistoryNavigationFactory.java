/*
 * Provides the NavigationLauncher for the medical payment history screen. get() calls the static
 * provides method, which reads the launcher from BillPayNavigationModule.INSTANCE and throws on
 * null. Since there are no fields, one shared factory is enough, and create() returns it from
 * SingletonHolder on every call.
 */
package org.kp.m.billpay.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class LaunchMedicalPaymentHistoryNavigationFactory implements Factory<NavigationLauncher> {
    @Override
    public NavigationLauncher get() {
        return providesNavigationToLaunchMedicalPaymentHistoryScreen();
    }

    public static LaunchMedicalPaymentHistoryNavigationFactory create() {
        return SingletonHolder.getInstance();
    }

    public static NavigationLauncher providesNavigationToLaunchMedicalPaymentHistoryScreen() {
        // The module is consulted on each call; nothing is cached in this class.
        return Preconditions.checkNotNullFromProvides(BillPayNavigationModule.INSTANCE.providesNavigationToLaunchMedicalPaymentHistoryScreen());
    }

    public abstract static class SingletonHolder {
        /**
         * Created lazily by JVM class initialisation, once per class loader.
         */
        public static final LaunchMedicalPaymentHistoryNavigationFactory INSTANCE = new LaunchMedicalPaymentHistoryNavigationFactory();

        public static LaunchMedicalPaymentHistoryNavigationFactory getInstance() {
            return INSTANCE;
        }
    }
}
