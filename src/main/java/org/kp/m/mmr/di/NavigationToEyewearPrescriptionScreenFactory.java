/*
 * Supplies the eyewear prescription NavigationLauncher by reading NavigationModule.INSTANCE, which
 * returns DataTileEyewearPrescriptionActivity.Router. create() returns the single InstanceHolder
 * instance rather than a new factory, since the factory carries no fields.
 */
package org.kp.m.mmr.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class NavigationToEyewearPrescriptionScreenFactory implements Factory<NavigationLauncher> {

    /**
     * The JVM initializes the holder's static field once, under class initialization locking, so
     * concurrent first calls see one instance.
     */
    public abstract static class InstanceHolder {
        public static final NavigationToEyewearPrescriptionScreenFactory instance = new NavigationToEyewearPrescriptionScreenFactory();

        public static NavigationToEyewearPrescriptionScreenFactory getInstance() {
            return instance;
        }
    }

    public static NavigationToEyewearPrescriptionScreenFactory create() {
        return InstanceHolder.getInstance();
    }

    public static NavigationLauncher provideNavigationToEyewearPrescriptionScreen() {
        NavigationLauncher provideNavigationToEyewearPrescriptionScreen = NavigationModule.INSTANCE.provideNavigationToEyewearPrescriptionScreen();
        Preconditions.checkNotNullFromProvides(provideNavigationToEyewearPrescriptionScreen);
        return provideNavigationToEyewearPrescriptionScreen;
    }

    @Override
    public NavigationLauncher get() {
        return provideNavigationToEyewearPrescriptionScreen();
    }
}
