/*
 * Provides the NavigationLauncher for coverage information. get() delegates to the static method,
 * which reads the launcher from BillPayNavigationModule.INSTANCE and fails fast on null. One
 * stateless factory object is shared through SingletonHolder.
 */
package org.kp.m.billpay.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class CoverageInformationNavigationFactory implements Factory<NavigationLauncher> {
    @Override
    public NavigationLauncher get() {
        return providesNavigationToCoverageInformation();
    }

    public static CoverageInformationNavigationFactory create() {
        return SingletonHolder.getInstance();
    }

    public static NavigationLauncher providesNavigationToCoverageInformation() {
        // The static form lets callers obtain the launcher without a factory; the result is still
        // null-checked.
        return Preconditions.checkNotNullFromProvides(BillPayNavigationModule.INSTANCE.providesNavigationToCoverageInformation());
    }

    public abstract static class SingletonHolder {
        /**
         * Initialised lazily with SingletonHolder's class, once per class loader.
         */
        public static final CoverageInformationNavigationFactory INSTANCE = new CoverageInformationNavigationFactory();

        public static CoverageInformationNavigationFactory getInstance() {
            return INSTANCE;
        }
    }
}
