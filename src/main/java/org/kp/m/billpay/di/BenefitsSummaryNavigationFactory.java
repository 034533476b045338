/*
 * Supplies the NavigationLauncher for the benefits summary screen through Dagger's Factory
 * contract. get() forwards to the static provides method, which asks
 * BillPayNavigationModule.INSTANCE for the launcher. The factory holds no state, so create() gives
 * every caller the one shared instance.
 */
package org.kp.m.billpay.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class BenefitsSummaryNavigationFactory implements Factory<NavigationLauncher> {
    @Override
    public NavigationLauncher get() {
        return providesNavigationToBenefitsSummary();
    }

    public static BenefitsSummaryNavigationFactory create() {
        return SingletonHolder.getInstance();
    }

    public static NavigationLauncher providesNavigationToBenefitsSummary() {
        // checkNotNullFromProvides throws if the module returns null, so a missing launcher fails
        // at this point rather than later at the call site.
        return Preconditions.checkNotNullFromProvides(BillPayNavigationModule.INSTANCE.providesNavigationToBenefitsSummary());
    }

    public abstract static class SingletonHolder {
        /**
         * Built the first time SingletonHolder is touched; the JVM runs that class initialisation
         * once, even under concurrent access.
         */
        public static final BenefitsSummaryNavigationFactory INSTANCE = new BenefitsSummaryNavigationFactory();

        public static BenefitsSummaryNavigationFactory getInstance() {
            return INSTANCE;
        }
    }
}
