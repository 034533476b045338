/*
 * Hands out the feature's CoverageAndCostsContract. get() forwards to
 * providesCoverageAndCostsModule, which takes the value from CoverageAndCostsModule.Companion and
 * throws NullPointerException if it is null.
 */
package org.kp.m.coverageandcosts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.coverageandcosts.CoverageAndCostsContract;

public final class CoverageAndCostsModuleFactory implements Factory {
    @Override
    public CoverageAndCostsContract get() {
        return providesCoverageAndCostsModule();
    }

    public static CoverageAndCostsModuleFactory create() {
        return InstanceHolder.getInstance();
    }

    public static CoverageAndCostsContract providesCoverageAndCostsModule() {
        return Preconditions.checkNotNullFromProvides(CoverageAndCostsModule.Companion.providesCoverageAndCostsModule());
    }

    /**
     * The factory holds no state, so one instance is enough. The holder is initialised on first
     * access, and the JVM runs that step once under a lock, so create() returns the same object on
     * every thread.
     */
    public abstract static class InstanceHolder {
        public static final CoverageAndCostsModuleFactory INSTANCE = new CoverageAndCostsModuleFactory();

        public static CoverageAndCostsModuleFactory getInstance() {
            return INSTANCE;
        }
    }
}
