/*
 * Supplies the NavigationLauncher for doctor selection, taken from NavigationDestinations. The
 * factory is stateless, so one shared instance serves every create() call.
 */
package org.kp.m.finddoctor.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class DoctorSelectionNavigationFactory implements Factory {
    @Override
    public NavigationLauncher get() {
        return providesNavigationToDoctorSelection();
    }

    public static DoctorSelectionNavigationFactory create() {
        // InstanceHolder initialises once, on first use, so every call returns the same object.
        return InstanceHolder.getInstance();
    }

    public static NavigationLauncher providesNavigationToDoctorSelection() {
        // Throws NullPointerException if NavigationDestinations returns null.
        return Preconditions.checkNotNullFromProvides(NavigationDestinations.INSTANCE.providesNavigationToDoctorSelection());
    }

    public static abstract class InstanceHolder {
        public static final DoctorSelectionNavigationFactory INSTANCE = new DoctorSelectionNavigationFactory();

        public static DoctorSelectionNavigationFactory getInstance() {
            return INSTANCE;
        }
    }
}
