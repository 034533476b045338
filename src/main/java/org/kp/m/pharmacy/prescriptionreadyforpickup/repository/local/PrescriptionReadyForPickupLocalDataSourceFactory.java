/*
 * A dagger Factory that holds one Context provider. On each get(), it casts the provider's value
 * to Context and builds a new PrescriptionReadyForPickUpDataSource. create wraps a provider, and
 * newInstance builds directly from a Context.
 */
package org.kp.m.pharmacy.prescriptionreadyforpickup.repository.local;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrescriptionReadyForPickupLocalDataSourceFactory implements Factory {
    public final Provider contextProvider;

    public PrescriptionReadyForPickupLocalDataSourceFactory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public PrescriptionReadyForPickUpDataSource get() {
        return newInstance((Context) this.contextProvider.get());
    }

    public static PrescriptionReadyForPickupLocalDataSourceFactory create(Provider contextProvider) {
        return new PrescriptionReadyForPickupLocalDataSourceFactory(contextProvider);
    }

    public static PrescriptionReadyForPickUpDataSource newInstance(Context context) {
        return new PrescriptionReadyForPickUpDataSource(context);
    }
}
