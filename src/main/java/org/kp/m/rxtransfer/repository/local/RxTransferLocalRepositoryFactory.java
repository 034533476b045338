/*
 * Supplies LocalRxTransferRepositoryImpl objects through Dagger's Factory: get reads an
 * RxTransferFeature from the held provider and hands it to newInstance, which calls the
 * constructor.
 */
package org.kp.m.rxtransfer.repository.local;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.rxtransfer.RxTransferFeature;

public final class RxTransferLocalRepositoryFactory implements Factory<LocalRxTransferRepositoryImpl> {
    public final Provider<RxTransferFeature> provider;

    public RxTransferLocalRepositoryFactory(Provider<RxTransferFeature> provider) {
        this.provider = provider;
    }

    public static RxTransferLocalRepositoryFactory create(Provider<RxTransferFeature> provider) {
        return new RxTransferLocalRepositoryFactory(provider);
    }

    /**
     * Usable without a provider when an RxTransferFeature is already at hand.
     */
    public static LocalRxTransferRepositoryImpl newInstance(RxTransferFeature rxTransferFeature) {
        return new LocalRxTransferRepositoryImpl(rxTransferFeature);
    }

    @Override // javax.inject.Provider
    public LocalRxTransferRepositoryImpl get() {
        // Runs on every call, so each call yields a new repository.
        return newInstance(this.provider.get());
    }
}
