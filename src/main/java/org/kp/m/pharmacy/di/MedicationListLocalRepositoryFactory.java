/*
 * Creates the local data source for the medication list from four providers: prescription data
 * store, Application, device log and RxDetailDao. The constructor and create store the providers
 * in declaration order. Each get call resolves all four and passes them to
 * PharmacyModule.Companion.provideMedicationListLocalRepository through the static method of the
 * same name, which rejects a null result.
 */
package org.kp.m.pharmacy.di;

import android.app.Application;

import org.kp.m.pharmacy.medicationlist.repository.local.MedicationListLocalDataSource;
import org.kp.m.pharmacy.data.model.PrescriptionDataStoreImpl;
import org.kp.m.pharmacy.repository.local.RxDetailDao;
import org.kp.mdk.log.KaiserDeviceLog;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MedicationListLocalRepositoryFactory implements Factory<MedicationListLocalDataSource> {
    /**
     * Declared with the concrete PrescriptionDataStoreImpl type, so whatever binding backs this
     * provider must supply that class, not an interface.
     */
    public final Provider<PrescriptionDataStoreImpl> prescriptionDataStoreProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<KaiserDeviceLog> kaiserDeviceLogProvider;
    public final Provider<RxDetailDao> rxDetailDaoProvider;

    /**
     * The parameters map to the fields in the order they are declared. The four types are all
     * distinct, so passing them out of position fails to compile instead of silently miswiring.
     */
    public MedicationListLocalRepositoryFactory(Provider<PrescriptionDataStoreImpl> provider,
                                                Provider<Application> provider2, Provider<KaiserDeviceLog> provider3,
                                                Provider<RxDetailDao> provider4) {
        this.prescriptionDataStoreProvider = provider;
        this.applicationProvider = provider2;
        this.kaiserDeviceLogProvider = provider3;
        this.rxDetailDaoProvider = provider4;
    }

    public static MedicationListLocalRepositoryFactory create(Provider<PrescriptionDataStoreImpl> provider,
                                                              Provider<Application> provider2,
                                                              Provider<KaiserDeviceLog> provider3,
                                                              Provider<RxDetailDao> provider4) {
        return new MedicationListLocalRepositoryFactory(provider, provider2, provider3, provider4);
    }

    /**
     * Resolves every provider on each call, in the order the module method takes its arguments.
     * Any provider that throws stops construction before the module method runs.
     */
    @Override // javax.inject.Provider
    public MedicationListLocalDataSource get() {
        return provideMedicationListLocalRepository(this.prescriptionDataStoreProvider.get(),
                this.applicationProvider.get(), this.kaiserDeviceLogProvider.get(), this.rxDetailDaoProvider.get());
    }

    /**
     * Static form taking already-resolved dependencies. It forwards them unchanged and throws a
     * NullPointerException if the module returns null, so callers never see a null data source.
     */
    public static MedicationListLocalDataSource provideMedicationListLocalRepository(
            PrescriptionDataStoreImpl prescriptionDataStoreImpl, Application application,
            KaiserDeviceLog kaiserDeviceLog, RxDetailDao rxDetailDao) {
        return Preconditions.checkNotNullFromProvides(
                PharmacyModule.Companion.provideMedicationListLocalRepository(prescriptionDataStoreImpl, application,
                        kaiserDeviceLog, rxDetailDao));
    }
}
