/*
 * Supplies the launcher for the day frequency screen as a Dagger Factory. get() calls the static
 * provide method, which reads PharmacyNavigationModule.INSTANCE and throws on a null result. The
 * factory holds no state, so create() returns the single instance that Holder builds once.
 */
package org.kp.m.pharmacy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class DayFrequencyNavigationFactory implements Factory<NavigationLauncher> {
    public DayFrequencyNavigationFactory() {
    }

    @Override
    public NavigationLauncher get() {
        return providesNavigateToDayFrequencyTypeScreen();
    }

    public static DayFrequencyNavigationFactory create() {
        return Holder.getInstance();
    }

    public static NavigationLauncher providesNavigateToDayFrequencyTypeScreen() {
        return Preconditions.checkNotNullFromProvides(PharmacyNavigationModule.INSTANCE.providesNavigateToDayFrequencyTypeScreen());
    }

    public static abstract class Holder {
        public static final DayFrequencyNavigationFactory INSTANCE = new DayFrequencyNavigationFactory();

        public static DayFrequencyNavigationFactory getInstance() {
            return INSTANCE;
        }
    }
}
