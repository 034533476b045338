/*
 * Exposes the benefits-and-coverage NavigationLauncher as a factory. get() reads it from
 * NavigationDestinationsModule.INSTANCE, and create() returns one shared, stateless factory from
 * InstanceHolder.
 */
package org.kp.m.coverageandcosts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class NavigationToBenefitsAndCoverageFactory implements Factory {
    @Override
    public NavigationLauncher get() {
        return providesNavigationToBenefitsAndCoverage();
    }

    public static NavigationToBenefitsAndCoverageFactory create() {
        return InstanceHolder.getInstance();
    }

    /**
     * Throws NullPointerException through Preconditions.checkNotNullFromProvides if the module's
     * launcher is null.
     */
    public static NavigationLauncher providesNavigationToBenefitsAndCoverage() {
        return Preconditions.checkNotNullFromProvides(NavigationDestinationsModule.INSTANCE.providesNavigationToBenefitsAndCoverage());
    }

    /**
     * Initialised once, on first access, so every create() call returns the same factory.
     */
    public abstract static class InstanceHolder {
        public static final NavigationToBenefitsAndCoverageFactory INSTANCE = new NavigationToBenefitsAndCoverageFactory();

        public static NavigationToBenefitsAndCoverageFactory getInstance() {
            return INSTANCE;
        }
    }
}
