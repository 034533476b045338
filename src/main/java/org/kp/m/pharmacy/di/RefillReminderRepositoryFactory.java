/*
 * Supplies the refill reminder local data source by resolving the Android Application and the
 * prescription data store implementation and passing both to the pharmacy module's companion
 * method, whose result is checked for null.
 */
package org.kp.m.pharmacy.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.pharmacy.data.model.PrescriptionDataStoreImpl;
import org.kp.m.pharmacy.repository.local.RefillReminderLocalDataSource;

public final class RefillReminderRepositoryFactory implements Factory {
    public final Provider applicationProvider;
    /**
     * This provider is named pharmacyCache, but get casts its value to the prescription data store
     * implementation.
     */
    public final Provider pharmacyCacheProvider;

    public RefillReminderRepositoryFactory(Provider application, Provider pharmacyCache) {
        this.applicationProvider = application;
        this.pharmacyCacheProvider = pharmacyCache;
    }

    @Override
    public RefillReminderLocalDataSource get() {
        // The application is resolved first; both providers are resolved again on every call.
        return providesRefillReminderRepository((Application) this.applicationProvider.get(), (PrescriptionDataStoreImpl) this.pharmacyCacheProvider.get());
    }

    public static RefillReminderRepositoryFactory create(Provider application, Provider pharmacyCache) {
        return new RefillReminderRepositoryFactory(application, pharmacyCache);
    }

    public static RefillReminderLocalDataSource providesRefillReminderRepository(Application application, PrescriptionDataStoreImpl pharmacyCache) {
        return Preconditions.checkNotNullFromProvides(PharmacyModule.Companion.providesRefillReminderRepository(application, pharmacyCache));
    }
}
