/*
 * Supplies the PharmacyApiStatusObservables instance from
 * PharmacyModule.Companion.providePharmacyRefreshEventPublisher, with null rejected. The factory
 * needs no inputs and keeps no fields, so create returns one shared instance from InstanceHolder.
 */
package org.kp.m.pharmacy.di;

import org.kp.m.pharmacy.observables.PharmacyApiStatusObservables;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PharmacyRefreshEventPublisherFactory implements Factory<PharmacyApiStatusObservables> {

    public static PharmacyRefreshEventPublisherFactory create() {
        return InstanceHolder.getInstance();
    }

    /**
     * This factory stores nothing, so whether repeated calls see the same observables depends
     * entirely on the module method. A null return throws a NullPointerException.
     */
    public static PharmacyApiStatusObservables providePharmacyRefreshEventPublisher() {
        return Preconditions.checkNotNullFromProvides(
                PharmacyModule.Companion.providePharmacyRefreshEventPublisher());
    }

    @Override // javax.inject.Provider
    public PharmacyApiStatusObservables get() {
        return providePharmacyRefreshEventPublisher();
    }

    public abstract static class InstanceHolder {
        public static final PharmacyRefreshEventPublisherFactory INSTANCE = new PharmacyRefreshEventPublisherFactory();

        public static PharmacyRefreshEventPublisherFactory getInstance() {
            return INSTANCE;
        }
    }
}
