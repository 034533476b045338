/*
 * Builds the AutoRefillLocalDataSource for Dagger from three inputs: the Application, a
 * PrescriptionDataStoreImpl and an AutoRefillStatusDao. The instance stores one provider for each.
 * get() resolves them in that order and passes them to the static provide method, which calls
 * PharmacyModule.Companion.providePharmacyDetailLocalRepository and rejects a null result. The
 * static method can also be called directly when all three values are at hand.
 */
package org.kp.m.pharmacy.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.pharmacy.data.model.PrescriptionDataStoreImpl;
import org.kp.m.pharmacy.repository.local.AutoRefillLocalDataSource;
import org.kp.m.pharmacy.repository.local.AutoRefillStatusDao;

public final class PharmacyDetailLocalRepositoryFactory implements Factory {
    public final Provider<Application> applicationProvider;
    /**
     * reminderProvider yields the PrescriptionDataStoreImpl and localRepositoryProvider yields the
     * AutoRefillStatusDao; the names do not repeat the types.
     */
    public final Provider<PrescriptionDataStoreImpl> reminderProvider;
    public final Provider<AutoRefillStatusDao> localRepositoryProvider;

    public PharmacyDetailLocalRepositoryFactory(Provider<Application> applicationProvider, Provider<PrescriptionDataStoreImpl> reminderProvider, Provider<AutoRefillStatusDao> localRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.reminderProvider = reminderProvider;
        this.localRepositoryProvider = localRepositoryProvider;
    }

    public static PharmacyDetailLocalRepositoryFactory create(Provider<Application> applicationProvider, Provider<PrescriptionDataStoreImpl> reminderProvider, Provider<AutoRefillStatusDao> localRepositoryProvider) {
        return new PharmacyDetailLocalRepositoryFactory(applicationProvider, reminderProvider, localRepositoryProvider);
    }

    public static AutoRefillLocalDataSource providePharmacyDetailLocalRepository(Application application, PrescriptionDataStoreImpl prescriptionDataStoreImpl, AutoRefillStatusDao autoRefillStatusDao) {
        return Preconditions.checkNotNullFromProvides(PharmacyModule.Companion.providePharmacyDetailLocalRepository(application, prescriptionDataStoreImpl, autoRefillStatusDao));
    }

    /**
     * Every call resolves all three providers again; nothing is cached here.
     */
    @Override
    public AutoRefillLocalDataSource get() {
        return providePharmacyDetailLocalRepository(this.applicationProvider.get(), this.reminderProvider.get(), this.localRepositoryProvider.get());
    }
}
