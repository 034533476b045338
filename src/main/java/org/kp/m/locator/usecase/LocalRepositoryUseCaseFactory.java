/*
 * Supplies ServiceAtGlanceUseCaseImpl instances through the Dagger Factory interface. The factory
 * holds two raw Providers, one for the data source and one for the log. When get is called, it
 * takes a value from each Provider, casts it, and passes both to newInstance. The create method
 * and the constructor build the same factory, and newInstance builds the use case from values that
 * are already resolved.
 */
package org.kp.m.locator.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;

import org.kp.m.locator.repository.local.ServiceAtGlanceDataSource;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Factory to generate a use case instance
 *
 */
public final class LocalRepositoryUseCaseFactory implements Factory {
    /**
     * The Provider is raw, so get casts its value to ServiceAtGlanceDataSource, and a Provider of
     * some other type fails with ClassCastException only when get runs.
     */
    public final Provider repositoryProvider;
    public final Provider logProvider;

    @Override
    public ServiceAtGlanceUseCaseImpl get() {
        // Every call creates a new ServiceAtGlanceUseCaseImpl, and nothing is cached here.
        return newInstance((ServiceAtGlanceDataSource) repositoryProvider.get(), (KaiserDeviceLog) logProvider.get());
    }

    public LocalRepositoryUseCaseFactory(Provider repositoryProvider, Provider logProvider) {
        this.repositoryProvider = repositoryProvider;
        this.logProvider = logProvider;
    }

    public static LocalRepositoryUseCaseFactory create(Provider repositoryProvider, Provider logProvider) {
        return new LocalRepositoryUseCaseFactory(repositoryProvider, logProvider);
    }

    /**
     * Takes the repository first and the log second, which is the same order that get passes them
     * in.
     */
    public static ServiceAtGlanceUseCaseImpl newInstance(ServiceAtGlanceDataSource repository, KaiserDeviceLog log) {
        return new ServiceAtGlanceUseCaseImpl(repository, log);
    }
}
