/*
 * Hands out a NavigationLauncher for the filter medication list screen. The launcher comes from
 * PharmacyNavigationModule.INSTANCE, with a null result rejected. The factory has no fields and no
 * dependencies, so create always returns the one shared instance kept by InstanceHolder.
 */
package org.kp.m.pharmacy.di;

import org.kp.m.navigation.di.NavigationLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigateToFilterMedListScreenFactory implements Factory<NavigationLauncher> {

    public static NavigateToFilterMedListScreenFactory create() {
        return InstanceHolder.getInstance();
    }

    public static NavigationLauncher providesNavigateToFilterMedListScreen() {
        return Preconditions.checkNotNullFromProvides(
                PharmacyNavigationModule.INSTANCE.providesNavigateToFilterMedListScreen());
    }

    @Override // javax.inject.Provider
    public NavigationLauncher get() {
        return providesNavigateToFilterMedListScreen();
    }

    /**
     * The JVM initializes this holder on first access, so INSTANCE is built at most once per class
     * loader. The factory holds no state, so sharing that one instance between callers changes
     * nothing.
     */
    public abstract static class InstanceHolder {
        public static final NavigateToFilterMedListScreenFactory INSTANCE = new NavigateToFilterMedListScreenFactory();

        public static NavigateToFilterMedListScreenFactory getInstance() {
            return INSTANCE;
        }
    }
}
