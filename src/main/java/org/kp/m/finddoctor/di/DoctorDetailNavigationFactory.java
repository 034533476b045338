/*
 * Supplies the NavigationLauncher for the doctor detail screen, taken from NavigationDestinations.
 * The factory is stateless, so one shared instance serves every create() call.
 */
package org.kp.m.finddoctor.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class DoctorDetailNavigationFactory implements Factory {
    @Override
    public NavigationLauncher get() {
        return providesNavigationToDoctorDetailActivity();
    }

    public static DoctorDetailNavigationFactory create() {
        // InstanceHolder initialises once, on first use, so every call returns the same object.
        return InstanceHolder.getInstance();
    }

    public static NavigationLauncher providesNavigationToDoctorDetailActivity() {
        // Throws NullPointerException if NavigationDestinations returns null.
        return Preconditions.checkNotNullFromProvides(NavigationDestinations.INSTANCE.providesNavigationToDoctorDetailActivity());
    }

    public static abstract class InstanceHolder {
        public static final DoctorDetailNavigationFactory INSTANCE = new DoctorDetailNavigationFactory();

        public static DoctorDetailNavigationFactory getInstance() {
            return INSTANCE;
        }
    }
}
