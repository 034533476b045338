/*
 * Supplies the PharmacyApiStatusObservables that the landing use case consumes. The factory holds
 * no state, so create() hands out one shared instance, while each get() asks the module's
 * companion for the publisher and throws if it returns null.
 */
package org.kp.m.rxtransfer.di;

import dagger.internal.Preconditions;

import org.kp.m.pharmacy.observables.PharmacyApiStatusObservables;

public final class PharmacyRefreshEventPublisherProvider implements dagger.internal.Factory {
    @Override // javax.inject.Provider
    public PharmacyApiStatusObservables get() {
        return providePharmacyRefreshEventPublisher();
    }

    public static PharmacyRefreshEventPublisherProvider create() {
        // Every create() call returns the same held instance.
        return SingletonHolder.getInstance();
    }

    public static PharmacyApiStatusObservables providePharmacyRefreshEventPublisher() {
        return Preconditions.checkNotNullFromProvides(RxTransferModule.Companion.providePharmacyRefreshEventPublisher());
    }

    /**
     * The holder class delays construction of the shared instance until create() first touches it.
     */
    public abstract static class SingletonHolder {
        public static final PharmacyRefreshEventPublisherProvider INSTANCE = new PharmacyRefreshEventPublisherProvider();

        public static PharmacyRefreshEventPublisherProvider getInstance() {
            return INSTANCE;
        }
    }
}
