/*
 * Supplies the launcher for the medical record detail "New" destination, which NavigationModule
 * maps to MMRItemsActivity's companion rather than to MMRItemNavigator. create() returns the
 * shared, lazily initialized instance from InstanceHolder.
 */
package org.kp.m.mmr.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class NavigationToMedicalRecordDetailNewScreenFactory implements Factory<NavigationLauncher> {

    public abstract static class InstanceHolder {
        public static final NavigationToMedicalRecordDetailNewScreenFactory instance = new NavigationToMedicalRecordDetailNewScreenFactory();

        /**
         * Returns the holder's static field, which the first access to the holder initializes
         * once.
         */
        public static NavigationToMedicalRecordDetailNewScreenFactory getInstance() {
            return instance;
        }
    }

    public static NavigationToMedicalRecordDetailNewScreenFactory create() {
        return InstanceHolder.getInstance();
    }

    public static NavigationLauncher provideNavigationToMedicalRecordDetailNewScreen() {
        NavigationLauncher provideNavigationToMedicalRecordDetailNewScreen = NavigationModule.INSTANCE.provideNavigationToMedicalRecordDetailNewScreen();
        // Throws NullPointerException if the module yields null.
        Preconditions.checkNotNullFromProvides(provideNavigationToMedicalRecordDetailNewScreen);
        return provideNavigationToMedicalRecordDetailNewScreen;
    }

    @Override
    public NavigationLauncher get() {
        return provideNavigationToMedicalRecordDetailNewScreen();
    }
}
