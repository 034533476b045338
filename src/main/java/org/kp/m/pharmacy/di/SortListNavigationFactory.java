/*
 * Supplies the navigation launcher for the sort list activity from the pharmacy navigation
 * module's singleton instance, with a null check on the result.
 */
package org.kp.m.pharmacy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class SortListNavigationFactory implements Factory {
    @Override
    public NavigationLauncher get() {
        // Each call asks the navigation module again; nothing is cached in this factory.
        return providesNavigateToSortListActivity();
    }

    public static SortListNavigationFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static NavigationLauncher providesNavigateToSortListActivity() {
        return Preconditions.checkNotNullFromProvides(PharmacyNavigationModule.INSTANCE.providesNavigateToSortListActivity());
    }

    public abstract static class InstanceHolder {
        public static final SortListNavigationFactory INSTANCE = new SortListNavigationFactory();
    }
}
