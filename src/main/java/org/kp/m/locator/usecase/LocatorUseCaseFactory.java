/*
 * Supplies LocatorDetailsUseCaseImpl instances through the Dagger Factory interface. The factory
 * keeps three raw Providers, for the facility details repository, an Android Geocoder and the log.
 * When get is called, it takes one value from each Provider, casts each to its expected type, and
 * passes them to newInstance in that order. The create method is a static wrapper around the
 * constructor, and newInstance builds the use case without going through any Provider.
 */
package org.kp.m.locator.usecase;

import android.location.Geocoder;

import dagger.internal.Factory;
import javax.inject.Provider;

import org.kp.m.locator.repository.local.LocatorFacilityDetailsRepository;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Factory to generate a use case instance
 *
 */
public final class LocatorUseCaseFactory implements Factory {
    /**
     * All three Providers are raw, so the casts in get are the only type check, and a Provider of
     * the wrong type fails with ClassCastException only when get is called.
     */
    public final Provider repositoryProvider;
    public final Provider geocoderProvider;
    public final Provider logProvider;

    @Override
    public LocatorDetailsUseCaseImpl get() {
        // Builds a new LocatorDetailsUseCaseImpl on every call, since this factory caches nothing.
        return newInstance((LocatorFacilityDetailsRepository) repositoryProvider.get(),
                (Geocoder) geocoderProvider.get(),
                (KaiserDeviceLog) logProvider.get());
    }

    public LocatorUseCaseFactory(
            final Provider repositoryProvider,
            final Provider geocoderProvider,
            final Provider logProvider) {
        this.repositoryProvider = repositoryProvider;
        this.geocoderProvider = geocoderProvider;
        this.logProvider = logProvider;
    }

    public static LocatorUseCaseFactory create(
            final Provider repositoryProvider,
            final Provider geocoderProvider,
            final Provider logProvider) {
        return new LocatorUseCaseFactory(repositoryProvider, geocoderProvider, logProvider);
    }

    /**
     * For callers that already hold a repository, a Geocoder and a log, this builds the use case
     * without the factory's Providers.
     */
    public static LocatorDetailsUseCaseImpl newInstance(
            final LocatorFacilityDetailsRepository repository,
            final Geocoder geocoder,
            final KaiserDeviceLog log) {
        return new LocatorDetailsUseCaseImpl(repository, geocoder, log);
    }
}
