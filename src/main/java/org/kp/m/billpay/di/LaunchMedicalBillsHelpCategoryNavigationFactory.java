/*
 * Provides the NavigationLauncher for the medical bills help category screen. get() forwards to
 * the static provides method; that method obtains the launcher from
 * BillPayNavigationModule.INSTANCE and throws on null. Since the factory is stateless, create()
 * returns one instance held in SingletonHolder, so repeated calls never allocate.
 */
package org.kp.m.billpay.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class LaunchMedicalBillsHelpCategoryNavigationFactory implements Factory<NavigationLauncher> {
    @Override
    public NavigationLauncher get() {
        return providesNavigationToLaunchMedicalBillsHelpCategoryScreen();
    }

    public static LaunchMedicalBillsHelpCategoryNavigationFactory create() {
        return SingletonHolder.getInstance();
    }

    public static NavigationLauncher providesNavigationToLaunchMedicalBillsHelpCategoryScreen() {
        // Callable directly when no factory object is needed; the null check still applies.
        return Preconditions.checkNotNullFromProvides(BillPayNavigationModule.INSTANCE.providesNavigationToLaunchMedicalBillsHelpCategoryScreen());
    }

    public abstract static class SingletonHolder {
        /**
         * Initialised lazily and only once, by the class-initialisation rules of the JVM.
         */
        public static final LaunchMedicalBillsHelpCategoryNavigationFactory INSTANCE = new LaunchMedicalBillsHelpCategoryNavigationFactory();

        public static LaunchMedicalBillsHelpCategoryNavigationFactory getInstance() {
            return INSTANCE;
        }
    }
}
