/*
 * Hands out a NavigationLauncher for the prescribed-by medication list screen by calling
 * PharmacyNavigationModule.INSTANCE each time get runs. A null result is rejected. With no fields
 * to configure, create always returns the same InstanceHolder instance.
 */
package org.kp.m.pharmacy.di;

import org.kp.m.navigation.di.NavigationLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigateToMedListPrescribedByScreenFactory implements Factory<NavigationLauncher> {

    public static NavigateToMedListPrescribedByScreenFactory create() {
        return InstanceHolder.getInstance();
    }

    public static NavigationLauncher providesNavigateToMedListPrescribedByScreen() {
        return Preconditions.checkNotNullFromProvides(
                PharmacyNavigationModule.INSTANCE.providesNavigateToMedListPrescribedByScreen());
    }

    @Override // javax.inject.Provider
    public NavigationLauncher get() {
        return providesNavigateToMedListPrescribedByScreen();
    }

    /**
     * Holds the one factory instance, created on the holder's first use by the JVM's class
     * initialization. Every call to create or getInstance returns this object.
     */
    public abstract static class InstanceHolder {
        public static final NavigateToMedListPrescribedByScreenFactory INSTANCE = new NavigateToMedListPrescribedByScreenFactory();

        public static NavigateToMedListPrescribedByScreenFactory getInstance() {
            return INSTANCE;
        }
    }
}
