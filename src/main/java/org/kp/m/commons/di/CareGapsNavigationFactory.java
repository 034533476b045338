/*
 * Supplies the NavigationLauncher that NavigationModule returns for the care-gaps web view and
 * throws NullPointerException on a null result. The factory has no state, so create() hands out
 * one shared instance instead of allocating a new one.
 */
package org.kp.m.commons.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class CareGapsNavigationFactory implements Factory<NavigationLauncher> {

    @Override
    public NavigationLauncher get() {
        return providesNavigationToCareGapsGenericWebview();
    }

    public static CareGapsNavigationFactory create() {
        return InstanceHolder.getInstance();
    }

    public static NavigationLauncher providesNavigationToCareGapsGenericWebview() {
        return Preconditions.checkNotNullFromProvides(NavigationModule.instance.providesNavigationToCareGapsGenericWebview());
    }

    /**
     * The holder's static field is initialized the first time the holder class is used, which is
     * the first create() call.
     */
    public abstract static class InstanceHolder {
        public static final CareGapsNavigationFactory instance = new CareGapsNavigationFactory();

        public static CareGapsNavigationFactory getInstance() {
            return instance;
        }
    }
}
