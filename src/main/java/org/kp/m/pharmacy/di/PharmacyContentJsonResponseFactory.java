/*
 * Builds a PharmacyContentJsonResponse for Dagger, with a KaiserDeviceLog as its only input. get()
 * fetches the log from the stored provider and passes it to the static provide method, which
 * delegates to PharmacyModule.Companion and turns a null result into a NullPointerException.
 */
package org.kp.m.pharmacy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.pharmacy.data.model.PharmacyContentJsonResponse;
import org.kp.mdk.log.KaiserDeviceLog;

public final class PharmacyContentJsonResponseFactory implements Factory {
    public final Provider<KaiserDeviceLog> logProvider;

    public PharmacyContentJsonResponseFactory(Provider<KaiserDeviceLog> logProvider) {
        this.logProvider = logProvider;
    }

    public static PharmacyContentJsonResponseFactory create(Provider<KaiserDeviceLog> logProvider) {
        return new PharmacyContentJsonResponseFactory(logProvider);
    }

    public static PharmacyContentJsonResponse providePharmacyContentJsonResponse(KaiserDeviceLog kaiserDeviceLog) {
        return Preconditions.checkNotNullFromProvides(PharmacyModule.Companion.providePharmacyContentJsonResponse(kaiserDeviceLog));
    }

    /**
     * No caching: every call fetches the log again and calls the module again.
     */
    @Override
    public PharmacyContentJsonResponse get() {
        return providePharmacyContentJsonResponse(this.logProvider.get());
    }
}
