/*
 * Supplies the NavigationLauncher for the doctor search results screen, taken from
 * NavigationDestinations. The factory is stateless, so one shared instance serves every create()
 * call.
 */
package org.kp.m.finddoctor.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class DoctorSearchResultsNavigationFactory implements Factory {
    @Override
    public NavigationLauncher get() {
        return providesNavigationToDoctorSearchResultsActivity();
    }

    public static DoctorSearchResultsNavigationFactory create() {
        // InstanceHolder initialises once, on first use, so this always returns the same object.
        return InstanceHolder.getInstance();
    }

    public static NavigationLauncher providesNavigationToDoctorSearchResultsActivity() {
        // Throws NullPointerException if NavigationDestinations returns null.
        return Preconditions.checkNotNullFromProvides(NavigationDestinations.INSTANCE.providesNavigationToDoctorSearchResultsActivity());
    }

    public static abstract class InstanceHolder {
        public static final DoctorSearchResultsNavigationFactory INSTANCE = new DoctorSearchResultsNavigationFactory();

        public static DoctorSearchResultsNavigationFactory getInstance() {
            return INSTANCE;
        }
    }
}
