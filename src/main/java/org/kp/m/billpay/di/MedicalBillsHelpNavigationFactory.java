/*
 * Hands out the NavigationLauncher for the medical bills help screen. get() delegates to the
 * static provides method, which obtains the launcher from BillPayNavigationModule.INSTANCE and
 * fails fast if it is null. The factory is stateless, so create() shares the one instance from
 * SingletonHolder.
 */
package org.kp.m.billpay.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class MedicalBillsHelpNavigationFactory implements Factory<NavigationLauncher> {
    @Override
    public NavigationLauncher get() {
        return providesNavigationToMedicalBillsHelpScreen();
    }

    public static MedicalBillsHelpNavigationFactory create() {
        return SingletonHolder.getInstance();
    }

    public static NavigationLauncher providesNavigationToMedicalBillsHelpScreen() {
        // A null from the module throws at this point rather than surfacing later as a navigation
        // failure.
        return Preconditions.checkNotNullFromProvides(BillPayNavigationModule.INSTANCE.providesNavigationToMedicalBillsHelpScreen());
    }

    public abstract static class SingletonHolder {
        public static final MedicalBillsHelpNavigationFactory INSTANCE = new MedicalBillsHelpNavigationFactory();

        /**
         * Returns the same object every time.
         */
        public static MedicalBillsHelpNavigationFactory getInstance() {
            return INSTANCE;
        }
    }
}
