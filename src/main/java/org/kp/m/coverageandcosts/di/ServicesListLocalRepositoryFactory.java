/*
 * Supplies the ServicesListCache by forwarding to CoverageAndCostsModule.Companion. create()
 * returns a single stateless factory from InstanceHolder.
 */
package org.kp.m.coverageandcosts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.coverageandcosts.repository.local.ServicesListCache;

public final class ServicesListLocalRepositoryFactory implements Factory {
    @Override
    public ServicesListCache get() {
        return providesServicesListLocalRepository();
    }

    public static ServicesListLocalRepositoryFactory create() {
        return InstanceHolder.getInstance();
    }

    /**
     * Each call asks the module again, so whether callers share one cache or get a new one is
     * decided by the module, not here. A null result throws NullPointerException.
     */
    public static ServicesListCache providesServicesListLocalRepository() {
        return Preconditions.checkNotNullFromProvides(CoverageAndCostsModule.Companion.providesServicesListLocalRepository());
    }

    /**
     * Initialised once, on first access.
     */
    public abstract static class InstanceHolder {
        public static final ServicesListLocalRepositoryFactory INSTANCE = new ServicesListLocalRepositoryFactory();

        public static ServicesListLocalRepositoryFactory getInstance() {
            return INSTANCE;
        }
    }
}
